/*
 * Adds a tab for a class's additional fields to a TabHost and tracks whether the user has opened
 * that tab. Callers set the TabHost, Context and class name through the chained setters before
 * calling adicionarAbaNoTabHost. That method adds a tab launching actAbaCamposAdicionais only when
 * CamposAuxiliares reports fields for the class. Tab ids passed to setAbriuAbaCamposAdicionais
 * then mark the tab as opened.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actAbaCamposAdicionais;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;

public class AbaCamposAdicionaisBuilder {

    /**
     * Id given to the new tab spec; setAbriuAbaCamposAdicionais compares incoming ids against it.
     */
    public final static String TAG_ABA_CAMPOS_ADICIONAIS = "aba_campos_adicionais";
    private TabHost tabHost;
    private Context context;
    private String nomeClasse;
    /**
     * Once set to true it stays true, since nothing in this class clears it.
     */
    private boolean abriuAbaCamposAdicionais = false;

    public AbaCamposAdicionaisBuilder comTabHost(TabHost tabHost) {
        this.tabHost = tabHost;
        return this;
    }

    public AbaCamposAdicionaisBuilder comContext(Context context) {
        this.context = context;
        return this;
    }

    public AbaCamposAdicionaisBuilder comNomeClasse(String nomeClasse) {
        this.nomeClasse = nomeClasse;
        return this;
    }

    public void adicionarAbaNoTabHost() {
        if (CamposAuxiliares.temCamposAdicionaisPraClasse(nomeClasse)) {
            Intent i = new Intent(context, actAbaCamposAdicionais.class);
            // The class name travels under the key classeCamposAuxiliares, so the launched
            // activity receives whose fields to show.
            i.putExtra("classeCamposAuxiliares", nomeClasse);
            tabHost.addTab(tabHost.newTabSpec(TAG_ABA_CAMPOS_ADICIONAIS)
                    .setIndicator(context.getString(R.string.Campos_Adicionais), context.getResources().getDrawable(R.layout.img_aba_adicionais))
                    .setContent(i));
        }
    }

    public void setAbriuAbaCamposAdicionais(String id) {
        // id must be non-null, because equals is called on it.
        if (id.equals(TAG_ABA_CAMPOS_ADICIONAIS))
            abriuAbaCamposAdicionais = true;
    }

    public boolean abaProntaParaExecutarAcao() {
        // Ready means the class has additional fields and their tab was opened; a class with no
        // such fields yields false.
        if (CamposAuxiliares.temCamposAdicionaisPraClasse(nomeClasse))
            return abriuAbaCamposAdicionais;
        return false;
    }

    public boolean temCamposAdicionaisObrigatoriosParaClasse() {
        if (CamposAuxiliares.temCamposAdicionaisPraClasse(nomeClasse))
            return CamposAuxiliares.temCamposAdicionaisObrigatorios(nomeClasse);
        return false;
    }
}

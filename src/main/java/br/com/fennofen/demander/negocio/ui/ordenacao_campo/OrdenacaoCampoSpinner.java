/*
 * Fills a MySpinner with OrdenacaoCampo entries and can remember the chosen one in a Preferences
 * setting, keyed by its description. Callers set the list, and optionally the preference, through
 * the chainable setters, then call inicializar. That method builds the adapter and restores the
 * remembered choice. obterSelecionado returns the current entry and saves its description again.
 */
package br.com.fennofen.demander.negocio.ui.ordenacao_campo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.ui.MySpinner;

import java.util.List;

public class OrdenacaoCampoSpinner extends MySpinner {

    private Context context;
    private List<OrdenacaoCampo> lista;
    private Preferences.Config preferenceFiltroLembrado;

    /**
     * The setters return this for chaining before inicializar, which reads lista and the
     * preference. Setting them afterwards changes nothing shown until inicializar runs again.
     */
    public OrdenacaoCampoSpinner setContext(Context context) {
        this.context = context;
        return this;
    }
    public OrdenacaoCampoSpinner setListaOrdenacaoCampos(List<OrdenacaoCampo> lista) {
        this.lista = lista;
        return this;
    }
    public OrdenacaoCampoSpinner setPreferenceFiltroLembrado(Preferences.Config preferenceFiltroLembrado) {
        this.preferenceFiltroLembrado = preferenceFiltroLembrado;
        return this;
    }

    public OrdenacaoCampoSpinner(Context context) {
        super(context);
        this.context = context;
    }

    public OrdenacaoCampoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void inicializar()
    {
        OrdenacaoCampoSpinnerAdapter spinnerArrayAdapter = new OrdenacaoCampoSpinnerAdapter(
                context,
                android.R.layout.simple_spinner_item,
                lista);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.setAdapter(spinnerArrayAdapter);

        // seta para a preferencia
        if (this.preferenceFiltroLembrado != null) {
            // A missing or unknown stored description ends at position 0 through
            // setarOrdenacaoCampoPorDescricao.
            String descricaoFiltroLembrado = Preferences.getPreference(this.preferenceFiltroLembrado, "");
            setarOrdenacaoCampoPorDescricao( descricaoFiltroLembrado );
        } else {
            // seta para o primeiro campo
            this.setSelection(0);
        }

        // aplica um observer de acordo com a seleção dos itens
        this.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            // Both callbacks are empty, so a selection change triggers nothing; callers read the
            // choice through obterSelecionado.
            @Override
            public void onItemSelected(AdapterView<?> parentAdapter, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public OrdenacaoCampo obterSelecionado() {
        // Reading also saves: when a preference is set, each call writes the selected entry's
        // description to it.
        OrdenacaoCampo ordenacaoSelecionado = (OrdenacaoCampo)getSelectedItem();

        // lembra a preferencia
        if (this.preferenceFiltroLembrado != null)
            Preferences.SavePreference(this.preferenceFiltroLembrado, ordenacaoSelecionado.getDescricao());

        return ordenacaoSelecionado;
    }

    public void setarOrdenacaoCampoPorDescricao(String descricao) {
        // valor padrão
        int positionSelected = 0;

        // The scan covers the whole list without breaking, so the last match wins: with Nome,
        // Data, Nome, "Nome" selects position 2, and a description found nowhere keeps 0.
        for (int i = 0; i < lista.size(); i++) {
            if (descricao.equals(lista.get(i).getDescricao())) {
                positionSelected = i;
            }
        }

        this.setSelection( positionSelected );
    }
}

/*
 * Prospect registration screen built on the client form. The saved Cliente is flagged as a
 * prospect, saving requires a ClienteFennofen record, the order-financial tab is left out, and the
 * extra-fields tab is registered under "actProspecto".
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.widget.TabHost;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.AbaCamposAdicionaisBuilder;
import br.com.fennofen.demander.infraestrutura.util.RString;

public class actProspectoCad extends actClienteCad
{

    @Override
    protected void ajustaProspecto(Cliente cliente)
    {
        cliente.setProspecto(true);
    }

    @Override
    protected void salvarClick() throws Exception
    {
        // Saving is refused with an exception when no ClienteFennofen record is found.
        if (ClienteFennofenDAO.getInstance().getClienteFennofen() == null)
            throw new Exception();
        Salvar(true);
    }

    /**
     * Empty override, so prospects get no order-financial tab.
     */
    @Override
    protected void addAbaPedidoFinanceiro()
    {

    }

    @Override
    protected void addAbaFinanceiro()
    {
        tabHost.addTab(tabHost
                .newTabSpec("aba_configuracao")
                .setIndicator(
                        RString.obter(R.string.Financeiro),
                        getResources().getDrawable(R.layout.img_cliente_tab4))
                .setContent(R.id.abaFinanceiro));
    }

    @Override
    protected String getTituloTela()
    {
        return getString(R.string.CadastrarProspecto);
    }

    @Override
    protected void addAbaCamposAuxiliares()
    {
        abaCamposAdicionaisBuilder = new AbaCamposAdicionaisBuilder();
        // The extra-fields tab is built for the name "actProspecto" rather than for this class's
        // own name.
        abaCamposAdicionaisBuilder.comContext(this).comNomeClasse("actProspecto")
                .comTabHost(tabHost).adicionarAbaNoTabHost();
        // TabHost keeps a single tab-change listener, so this one replaces any set earlier. Each
        // tab switch recolours the tabs and tells the builder which tab was opened.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String tabId)
            {
                ajustarCorDasAbas();
                abaCamposAdicionaisBuilder.setAbriuAbaCamposAdicionais(tabId);
            }
        });
    }
}

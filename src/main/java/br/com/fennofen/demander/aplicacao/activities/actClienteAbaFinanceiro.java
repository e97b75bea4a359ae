/*
 * Reuses the financial title search screen as a client tab. It hides the header, filters, context
 * menu button, close button, description field, clear-filter button and list-type image, and shows
 * the client code and name row. It then applies the client tab's default filter through
 * SetarFiltroPadraoClienteAbaFinanceiro, after super.MapearCampos has set up the inherited views.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.fennofen.demander.R;

public class actClienteAbaFinanceiro extends actTituloFinanceiroPes {

    private LinearLayout filtros;
    private RelativeLayout cabecalho;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MapearCampos();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        cabecalho = findViewById(R.id.cabecalho);
        cabecalho.setVisibility(View.GONE);

        // The client code and name row is shown here because the header and filters that would
        // otherwise identify the client are hidden.
        findViewById(R.id.lnlCodNomeCliente).setVisibility(View.VISIBLE);

        filtros = findViewById(R.id.lnlFiltros);
        filtros.setVisibility(View.GONE);

        //Esconder menu padrão
        btnMenuContexto = findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        //Esconder botão fechar listagem
        btnFechar.setVisibility(View.GONE);

        //Esconder edtDescrição
        edtDescricao.setVisibility(View.GONE);

        //Esconder botão limpar filtros
        btnLimparFiltro.setVisibility(View.GONE);

        //Esconder imgTipoLista
        imgTipoLista.setVisibility(View.GONE);

        // Runs last, once all inherited fields are mapped and the filter controls are hidden.
        SetarFiltroPadraoClienteAbaFinanceiro();
    }
}

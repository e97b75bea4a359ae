/*
 * Lists financial receipts stored in Realm and keeps the list and the received total in step with
 * a live query. Pesquisar gets a RealmResults from the controller and attaches one shared change
 * listener. The list is filled only from inside that listener: it stores the results, counts them,
 * sums their values for the controller to display, and rebuilds the adapter. Row taps and the
 * context menu pass the chosen record to controller actions. The controller must exist before
 * Pesquisar runs, and its Realm is closed in onDestroy.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.RecebimentoFinanceiroListAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca.RecebimentoFinanceiroListagemController;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actRecebimentoFinanceiroListagem extends actPesquisaPadrao<RecebimentoFinanceiro> {

    /**
     * Kept as one final instance so Pesquisar can detach the exact listener it attached to the
     * previous query before observing a new one.
     */
    private final RealmChangeListener<RealmResults<RecebimentoFinanceiro>> realmChangeListener = new RealmChangeListener<RealmResults<RecebimentoFinanceiro>>() {
        @Override
        public void onChange(RealmResults<RecebimentoFinanceiro> recebimentoFinanceiros) {
            // The live results go into the shared lista field first, so the count, the total and
            // the new adapter all read the same collection.
            lista = recebimentoFinanceiros;
            contador = lista.size();
            OnPesquisaPostExecute();
            exibirValorTotalRecebido();
            setListAdapter(new RecebimentoFinanceiroListAdapter(actRecebimentoFinanceiroListagem.this, lista));
        }

        // Adds getValor of every record and hands the sum to the controller. For example, values
        // 10.5 and 4.5 give 15.0, and empty results give 0. The sum is a double, so cents can
        // carry rounding error.
        private void exibirValorTotalRecebido() {
            double total = 0;
            for (RecebimentoFinanceiro financeiro : lista) {
                total += financeiro.getValor();
            }
            controller.exibirTotalRecebido(total);
        }
    };
    /**
     * Created in inicializarController; its realm field is the one closed in onDestroy.
     */
    private RecebimentoFinanceiroListagemController controller;
    /**
     * Results currently being observed, or null before the first search; kept only so the next
     * Pesquisar can remove the listener from them.
     */
    private RealmResults<RecebimentoFinanceiro> registrosCobrancaAtuais;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inicializarController must come before Pesquisar, because Pesquisar asks the controller
        // for the query. Any exception skips the remaining steps and is shown as an alert.
        try {
            setContentView(R.layout.pesquisa);
            MapearCampos();
            inicializarController();
            Pesquisar();
            VinculaClickListener();

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Hides the context-menu button, the list-type toggle and the filter bar, shows the new
     * button, and attaches the receipt column header row inside llGradeMatriz.
     */
    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        Util.InflarCabecalho(this, getTituloTela());
        this.btnMenuContexto.setVisibility(View.GONE);
        this.btnNovo.setVisibility(View.VISIBLE);

        ImageView btnTipoLista = (ImageView) findViewById(R.id.btnTipoLista);
        btnTipoLista.setVisibility(View.GONE);

        LinearLayout linearFiltro = (LinearLayout) findViewById(R.id.linearFiltro);
        linearFiltro.setVisibility(View.GONE);
        LinearLayout llGradeMatriz = (LinearLayout) findViewById(R.id.llGradeMatriz);
        getLayoutInflater().inflate(R.layout.row_titulo_financeiro_com_linha, llGradeMatriz, true);
    }

    private void inicializarController() throws Exception {
        // setActivity returns the controller, so inicializar can be chained onto it; an exception
        // from inicializar reaches the catch in onCreate.
        controller = new RecebimentoFinanceiroListagemController().setActivity(this).inicializar();
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A negative position returns without action.
                if (position < 0)
                    return;

                try {
                    RecebimentoFinanceiro recebimentoFinanceiro = (RecebimentoFinanceiro) arg0.getItemAtPosition(position);
                    controller.editarRegistroCobranca(recebimentoFinanceiro);
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own buttons first; here only btnNovo opens the new-record
        // screen.
        super.onClick(v);
        try {
            if (v.getId() == R.id.btnNovo)
                controller.abrirTelaNovoRegistroCobranca();
        }
        catch (Exception e) {
            ExibeExceptionAlert(e);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
        // Ids 11 to 14 are the values onContextItemSelected compares against, so both places must
        // change together.
        menu.add(0, 11, 1, br.com.fennofen.framework.R.string.editar);
        menu.add(0, 12, 2, R.string.excluir);
        menu.add(0, 13, 3, R.string.imprimir_recibo);
        menu.add(0, 14, 3, R.string.visualizar_recibo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // info.position indexes whatever adapter is set now, and the listener replaces that
            // adapter on every change. A failed cast or lookup is shown and returns false;
            // otherwise the method returns true even when no id matches.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            ListAdapter adapter = getListView().getAdapter();
            RecebimentoFinanceiro recebimentoFinanceiro = (RecebimentoFinanceiro) adapter.getItem(info.position);

            if (item.getItemId() == 11)
                controller.editarRegistroCobranca(recebimentoFinanceiro);
            else if (item.getItemId() == 12)
                controller.excluirRegistroCobranca(recebimentoFinanceiro);
            else if (item.getItemId() == 13)
                controller.imprimirRegistroCobranca(recebimentoFinanceiro);
            else if (item.getItemId() == 14)
                controller.visualizarImpressaoRegistroCobranca(recebimentoFinanceiro);

            return true;
        } catch (Exception e) {
            ExibeExceptionAlert(e);
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request codes 10 and 11 with RESULT_OK trigger a new search; every other result is
        // ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Pesquisar();
        } else if (requestCode == 10 && resultCode == RESULT_OK) {
            Pesquisar();
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            OnPesquisaPreExecute();
            // Detaching from the old results first keeps an earlier query from continuing to
            // refresh the screen after a new search.
            if (registrosCobrancaAtuais != null) {
                registrosCobrancaAtuais.removeChangeListener(realmChangeListener);
            }
            RealmResults<RecebimentoFinanceiro> registrosCobranca = this.controller.obterRegistrosCobranca();
            registrosCobrancaAtuais = registrosCobranca;
            registrosCobranca.addChangeListener(realmChangeListener);
        } catch (Exception e) {
            ExibirRunableException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that failed before the controller or its Realm was
        // created.
        if (controller != null && controller.realm != null) {
            controller.realm.close();
        }
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected String getTituloTela() {
        return "Recebimentos";
    }


    /**
     * All three list-type hooks return 0; the list-type toggle they relate to is hidden in
     * MapearCampos.
     */
    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }
}

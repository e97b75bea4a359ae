/*
 * Displays chart cards for a seller's goal: a line chart of goal versus invoiced amount and a pie
 * chart of sales by product group. Each search runs a PesquisaTask that works off the UI thread.
 * It settles the seller, falling back to the logged-in one, then the goal, which is auto-picked
 * when the seller has exactly one, and loads both charts through a fresh MobileChartBuilder;
 * onPostExecute binds the builder's charts to the list. The side drawer holds the filters: a
 * spinner, a button that opens the goal picker and returns seller and goal through
 * onActivityResult, and buttons to apply or clear. The fields vendedor and metaValor are shared
 * between the UI thread and the background task.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyActionBarDrawerTogle;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaValorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.MetaValor;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.graficos.CriteriaMetaXFaturado;
import br.com.fennofen.demander.infraestrutura.util.graficos.CriteriaVendasXGrupoProduto;
import br.com.fennofen.demander.infraestrutura.util.graficos.GraficoLinha;
import br.com.fennofen.demander.infraestrutura.util.graficos.GraficoPizza;
import br.com.fennofen.demander.infraestrutura.util.graficos.MobileChartBuilder;
import br.com.fennofen.demander.infraestrutura.util.graficos.TipoChartCustom;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class actFeedGraficos extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that links the goal picker's result back to onSelecionadoMeta.
     */
    private static final int REQUEST_ACT_METAS_PES = 1;
    private DrawerLayout drawer;
    /**
     * Current goal and seller filters; null means none has been chosen yet, and PesquisaTask fills
     * them in.
     */
    private MetaValor metaValor;
    private Vendedor vendedor;
    private MyButton btnNovo;
    private TextView tvTitulo, tvVendedor;
    private ProgressBar progress;
    private MyButton btnMenuGaveta;
    private MyButton btnSelecionarMeta;
    private TextView tvTotalRegistros;
    private ListView listaGraficos;
    private Spinner spnTipoGrafico;
    private MyButton btnAplicar, btnFechar, btnLimpar;
    private TextView tvMessage;
    private LinearLayout llFiltrosGraficosMeta;
    private MyButton btnMenuContexto;
    private ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.act_graficos_demander);
            // The fields must be mapped before the spinner setup and the drawer use them.
            mapearCampos();
            preencherSpinnerTipoGrafico();
            inflarCabecalho();
            inicializarGaveta();
            pesquisar();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    private void mapearCampos() {
        btnMenuContexto = findViewById(R.id.btnMenuContexto);
        // The context-menu and new-record buttons of the shared layout are hidden on this screen.
        btnMenuContexto.setVisibility(View.GONE);
        listaGraficos = findViewById(R.id.listaGraficos);
        registerForContextMenu(listaGraficos);
        btnMenuGaveta = findViewById(R.id.btnMenuGaveta);
        btnMenuGaveta.setOnClickListener(this);
        btnSelecionarMeta = findViewById(R.id.btnSelecionarMeta);
        btnSelecionarMeta.setOnClickListener(this);

        btnAplicar = findViewById(R.id.btnAplicar);
        btnAplicar.setOnClickListener(this);
        btnLimpar = findViewById(R.id.btnLimpar);
        btnLimpar.setOnClickListener(this);
        btnFechar = findViewById(R.id.btnFechar);
        btnFechar.setOnClickListener(this);
        btnNovo = findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.GONE);
        tvVendedor = findViewById(R.id.tvVendedor);
        tvMessage = findViewById(R.id.tvMessage);
        tvTitulo = findViewById(R.id.tvTitulo);
        btnFechar.setImageLeft(R.drawable.fechar);
        tvTotalRegistros = findViewById(R.id.tvTotalRegistros);
        progress = findViewById(R.id.progress);
        // The action bar is hidden; the screen's header comes from inflarCabecalho instead.
        actionBar = getSupportActionBar();
        actionBar.hide();
        spnTipoGrafico = findViewById(R.id.spnTipoGrafico);
        llFiltrosGraficosMeta = findViewById(R.id.llFiltrosGraficosMeta);

    }

    private void preencherSpinnerTipoGrafico() {
        List<Object> lista = new ArrayList<>();
        lista.add(RString.obter(R.string.feed));
        lista.add(RString.obter(R.string.meta));

        // Two fixed entries: position 0 (feed) hides the goal filter panel and position 1 (goal)
        // shows it.
        ArrayAdapter adapterGrupoProdutoSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, lista);
        spnTipoGrafico.setAdapter(adapterGrupoProdutoSpinner);
        spnTipoGrafico.setSelection(0);
        vincularEventoSpinnerItemSelected();
    }

    private void vincularEventoSpinnerItemSelected() {
        spnTipoGrafico.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spnTipoGrafico.getSelectedItemPosition() != 0) {
                    llFiltrosGraficosMeta.setVisibility(View.VISIBLE);
                    llFiltrosGraficosMeta.requestFocus();
                } else {
                    llFiltrosGraficosMeta.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void inflarCabecalho() {
        Util.InflarCabecalho(this, RString.obter(R.string.graficos));
    }

    private void inicializarGaveta() {
        drawer = findViewById(R.id.navigation_drawer_graficos);
        // The toggle's drawer indicator is disabled, and btnMenuGaveta opens the drawer instead.
        MyActionBarDrawerTogle toggle = new MyActionBarDrawerTogle(this, drawer, R.string.ABRIR, R.string.Fechar);
        drawer.setDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnMenuGaveta:
                    drawer.openDrawer(Gravity.LEFT);
                    break;
                case R.id.btnSelecionarMeta:
                    Intent intent = new Intent(this, actMetaPes.class);
                    // Passes the current seller code, or an empty string when no seller has been
                    // chosen yet.
                    intent.putExtra("codVendedor", vendedor == null ? "" : vendedor.getCodigo());
                    startActivityForResult(intent, REQUEST_ACT_METAS_PES);
                    break;
                case R.id.btnAplicar:
                    drawer.closeDrawer(Gravity.LEFT);
                    pesquisar();
                    break;
                case R.id.btnLimpar:
                    limparFiltros();
                    break;
                case R.id.btnFechar:
                    finish();
                    break;
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    private void limparFiltros() {
        // Clearing resets both filters to null, so the next search falls back to the logged-in
        // seller and runs the single-goal auto-pick again; the button label returns to the feed
        // text.
        spnTipoGrafico.setSelection(0);
        btnSelecionarMeta.setText(RString.obter(R.string.feed));
        metaValor = null;
        vendedor = null;
        drawer.closeDrawer(Gravity.LEFT);
        pesquisar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that isn't OK is dropped here without reaching super, whatever its request
        // code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_ACT_METAS_PES:
                onSelecionadoMeta(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onSelecionadoMeta(Intent data) {
        // A missing idRetaguarda extra reads as 0. Both fields are overwritten even when a lookup
        // finds nothing, but the seller label changes only when a seller is found and the button
        // text only when a goal is found.
        metaValor = MetaValorDAO.getInstance().FindOneByIdRetaguarda(data.getIntExtra("idRetaguarda", 0));
        vendedor = VendedorDAO.getInstance().FindOneByCodigo(data.getStringExtra("codVendedor"));
        if (vendedor != null)
            tvVendedor.setText(vendedor.getNome());
        if (metaValor == null)
            return;
        btnSelecionarMeta.setText(metaValor.getDescricaoPeriodoParaVisualizacao());
    }

    private void pesquisar() {
        try {
            // Each call starts a new task with its own builder, and earlier tasks are not
            // cancelled.
            PesquisaTask threadPesquisa = new PesquisaTask();
            threadPesquisa.execute("");
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    class PesquisaTask extends AsyncTask<String, Void, List<TipoChartCustom>> {
        /**
         * A new builder per task, so charts from an earlier search don't pile up in the list.
         */
        private MobileChartBuilder mobileChartBuilder = new MobileChartBuilder(actFeedGraficos.this);
        /**
         * Stays null until onPostExecute sets it; doInBackground returns it only to satisfy the
         * AsyncTask signature.
         */
        private List<TipoChartCustom> lista;

        @Override
        protected void onPreExecute() {
            ViewUtils.exibirView(progress);
            ViewUtils.ocultarView(tvMessage);
        }

        @Override
        protected void onPostExecute(List<TipoChartCustom> lista) {
            try {
                // The result parameter is ignored and the charts come from the builder. When no
                // goal was found the builder is empty, so the list is empty and the total reads 0.
                this.lista = mobileChartBuilder.obterGraficos();
                // The seller label is refreshed because doInBackground may have put the logged-in
                // seller in place.
                if (vendedor != null)
                    tvVendedor.setText(vendedor.getNome());
                ViewUtils.ocultarView(progress);
                listaGraficos.setAdapter(new GraficoAdapter(actFeedGraficos.this, this.lista));
                tvTotalRegistros.setText(RString.obter(R.string.Total_de_registros_X, this.lista.size()));
            } catch (Exception e) {
                Messages.ExibeExceptionAlert(actFeedGraficos.this, e);
            }
        }

        @Override
        protected List<TipoChartCustom> doInBackground(String... params) {
            try {
                // This runs off the UI thread but writes vendedor and metaValor, which later
                // clicks and onPostExecute read.
                if (vendedor == null)
                    vendedor = Util.getVendedorLogado();
                if (metaValor == null) {
                    List<MetaValor> metas = MetaValorDAO.getInstance().listarByCodVendedor(vendedor);
                    // With zero goals or several goals nothing is auto-selected, and the search
                    // yields no charts until the user picks a goal.
                    if (metas.size() == 1)
                        metaValor = metas.get(0);
                }
                if (metaValor == null)
                    return lista;
                MetaPerspectiva perspectivaMeta = MetaPerspectivaDAO.getInstance().FindOneByCodigo(metaValor.getCodPerspectivaMeta());
                // The line chart's title joins the perspective description, the goal period and
                // the goal value on three lines. carregarDados loads the data for both charts
                // here, off the UI thread.
                mobileChartBuilder
                        .addGrafico(
                                new GraficoLinha()
                                        .comTitulo(perspectivaMeta.getDescricao() + "\n" + metaValor.getDescricaoPeriodoParaVisualizacao() + "\nValor da Meta: " + Formatacao.FormatarMoeda(metaValor.getValorMeta()))
                                        .comCriteriaDadosChartCustom(
                                                new CriteriaMetaXFaturado()
                                                        .setVendedor(vendedor)
                                                        .setMetaValor(metaValor)))
                        .addGrafico(
                                new GraficoPizza()
                                        .comTitulo("")
                                        .comCriteriaDadosChartCustom(
                                                new CriteriaVendasXGrupoProduto()))
                        .carregarDados();
            } catch (Exception e) {
                // The error is handed to a handler on the main looper so the alert can be shown
                // from this background thread.
                MetodosBaseActivity.ExibirRunableException(actFeedGraficos.this, e, new Handler(Looper.getMainLooper()));
            }
            return lista;
        }
    }

    class GraficoAdapter extends MyBaseAdapter<TipoChartCustom> {
        public GraficoAdapter(Context context, List<TipoChartCustom> lista) {
            super(context, handler, lista);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_chart_card_view;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                view.setBackgroundColor(Util.getColorWrapper(view.getContext(), R.color.background_sistema));

                LinearLayout chart = view.findViewById(R.id.chart);

                TextView tvTituloGrafico = this.view.findViewById(R.id.tvTituloGrafico);
                // An empty chart title, such as the pie chart's, falls back to the generic chart
                // label.
                tvTituloGrafico.setText(Util.isEmpty(obj.obterTitulo()) ? RString.obter(R.string.grafico) : obj.obterTitulo());
                tvTituloGrafico.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                View viewChart = obj.obterChart();
                // A View can have only one parent, and addView throws if it already has one, so a
                // chart still attached to an earlier container is detached first. The cast assumes
                // that container is a LinearLayout.
                if(viewChart.getParent() != null)
                    ((LinearLayout)viewChart.getParent()).removeView(viewChart);
                chart.addView(viewChart);

            } catch (Exception e) {
                Messages.ExibeExceptionAlert(actFeedGraficos.this, e);
            }
        }
    }
}

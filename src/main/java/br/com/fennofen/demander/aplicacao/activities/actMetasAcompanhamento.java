/*
 * Shows sales-goal tracking rows for a chosen perspective, period and goal type, and lets the user
 * drill down level by level. onCreate checks that data exists, fixes the current level, builds the
 * spinners and, on a drill-down screen, restores the parent's period, type and filter chain from
 * Intent extras. Spinner selections call criarTabelaTemporaria. Its CriarViewTask rebuilds the
 * base view at level 1, then calls Pesquisar, whose PesquisaTask reads the UI state, queries
 * MetaAcompanhamentoDAO and installs the adapter. Clicking a row opens a new instance of this
 * screen at the next level, carrying the accumulated filters.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaAcompanhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaNivelPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.OpcoesMetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VW_DadosBaseMetaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MetaAcompanhamento;
import br.com.fennofen.demander.dominio.sqlite.model.MetaNivelPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.MetaPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.meta.FiltroAcompanhamentoMeta;
import br.com.fennofen.demander.negocio.meta.ListaFiltrosTransfer;
import br.com.fennofen.demander.negocio.ui.MyMetaPerspectivaPeriodoSpinner;
import br.com.fennofen.demander.negocio.ui.MyMetaPerspectivaSpinner;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyPbPercent;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list row is a MetaAcompanhamento; searching, sorting and the list view come from the
 * generic base screen.
 */
public class actMetasAcompanhamento extends
        actPesquisaPadrao<MetaAcompanhamento> {

    /**
     * Holds the perspective spinner; painelFiltroStatus2 holds the period and goal-type spinners,
     * in that order.
     */
    private LinearLayout painelFiltroStatus;
    private LinearLayout painelFiltroStatus2;
    /**
     * The selected position is the goal type: 0 value, 1 quantity, 2 net weight, 3 gross weight,
     * in the order montarSpinnerTipoMeta adds them. It is passed to the DAO query and also chooses
     * the number format of each row.
     */
    private MySpinner spinnerTipoMeta;
    /**
     * Set to 1 on the first screen and to the level of the "proximoNivel" extra on a drill-down
     * screen; a row click looks up this value plus one.
     */
    public int numNivelPerspectivaAtual;

    @Override
    protected String getTituloTela() {
        return "Expectativa de Vendas";
    }

    /**
     * No listing-type array is supplied for this screen, here or in the two overrides below.
     */
    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    /**
     * Level record of this screen. A drill-down screen takes it from extras, and
     * atualizaSpinnerPerspectiva replaces it. PesquisaTask refuses to query while it is null.
     */
    public MetaNivelPerspectiva curNivelPerspectiva;
    /**
     * Created while the activity is constructed on the main thread and handed to every adapter
     * instance.
     */
    private Handler handler = new Handler();
    public MyMetaPerspectivaSpinner spinnerPerspectiva;
    private MyMetaPerspectivaPeriodoSpinner spinnerPeriodo;
    /**
     * Non-null only on a drill-down screen. It then overrides the period spinner's selection in
     * the build task, the period handler and the perspective refresh.
     */
    private OpcoesMetaPerspectiva spnPeriodoSelecionado;
    /**
     * Kept so that a new search can cancel the previous one; threadCriaView plays the same role
     * for builds.
     */
    private PesquisaTask threadPesquisa;
    private CriarViewTask threadCriaView;
    /**
     * Each instance of this screen, including the stacked drill-down screens, keeps its own build
     * task. Cancelling it from one instance leaves a build started by another untouched.
     */
    public List<FiltroAcompanhamentoMeta> filtrosMetas = new ArrayList<FiltroAcompanhamentoMeta>();
    /**
     * Inserted into two of the sort-option labels in ObterListaDeCampos.
     */
    private String nomeModuloMetas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            nomeModuloMetas = Util.getClienteFennofen().getNomeModuloMetas();
            // The layout is set before inflarCabecalho, because the header needs the content views
            // in place.
            setContentView(R.layout.metas);
            inflarCabecalho();
            // When nothing can be shown, temMetasParaMostrar has already called finish and shown a
            // toast; returning here skips mapping views that would never be used.
            if (!temMetasParaMostrar()) {
                return;
            }
            // The level is fixed before any spinner exists, because their listeners and the
            // filter-row lookups read numNivelPerspectivaAtual.
            DefineNivelAtualPerspectiva();
            MapearCampos();
            // Must follow MapearCampos, since it writes into the spinners created there.
            // AjustarVisibilidadeCamposDeFiltro comes after it because it reads the restored
            // filtrosMetas.
            MontaSpinnersEFiltrosAnteriores();
            AjustarVisibilidadeCamposDeFiltro();
            preencherDescricaoNivelAtual();

        } catch (Exception e) {
            // Any setup failure is shown as an alert and the screen stays open.
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Runs only when extras exist, that is, on a screen opened by a row click. It locks the
     * perspective and period spinners to the parent's period and restores the goal-type position,
     * defaulting to 0. It also takes over the parent's filter chain.
     */
    private void MontaSpinnersEFiltrosAnteriores() {
        if (getIntent().getExtras() != null) {
            spnPeriodoSelecionado = (OpcoesMetaPerspectiva) getIntent()
                    .getExtras().getSerializable("OpcoesMetaPerspectivaSelecionado");

            spinnerPerspectiva.setMetaPerspectivaSelecionado(spnPeriodoSelecionado.getMetaPerspectiva());
            spinnerPerspectiva.setEnabled(false);

            spinnerPeriodo.setOpcoesMetaPerspectivaSelecionado(spnPeriodoSelecionado);
            spinnerPeriodo.setEnabled(false);

            spinnerTipoMeta.setSelection(getIntent().getExtras().getInt("opcaoSpinnerTipoMeta", 0));

            ListaFiltrosTransfer lista = (ListaFiltrosTransfer) getIntent()
                    .getExtras().get("ListaFiltrosTransfer");
            // The list holds one entry per level already drilled through, in level order.
            // AjustarVisibilidadeCamposDeFiltro reads it by index nivel - 1, so a level numbered 2
            // uses index 1.
            filtrosMetas = lista.getLista();
        }
    }

    /**
     * Only the presence of extras decides the level. On the first screen curNivelPerspectiva stays
     * null until the perspective listener looks it up.
     */
    private void DefineNivelAtualPerspectiva() {
        if (getIntent().getExtras() == null) {
            numNivelPerspectivaAtual = 1;
        } else {
            curNivelPerspectiva = (MetaNivelPerspectiva) getIntent()
                    .getExtras().getSerializable("proximoNivel");
            numNivelPerspectivaAtual = curNivelPerspectiva.getNivel();
        }
    }

    /**
     * Cancels any previous build, then starts a new one seeded with the period to build for.
     */
    public void criarTabelaTemporaria() {
        try {
            cancelarThreadCriarViewEmExecucao();
            threadCriaView = new CriarViewTask();

            synchronized (threadCriaView) {
                // A drill-down screen always uses its fixed period; the first screen uses whatever
                // the period spinner shows.
                if (spnPeriodoSelecionado == null) {
                    threadCriaView.setObjSelecionado(spinnerPeriodo.getObjetoSelecionado());
                } else {
                    threadCriaView.setObjSelecionado(spnPeriodoSelecionado);
                }
                threadCriaView.execute();
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * At level 1 it rebuilds the base view for the period in the background, then chains into
     * Pesquisar, so every search after a period or type change waits for the build. At deeper
     * levels the background step does nothing, and the screen searches what the level-1 screen
     * built.
     */
    class CriarViewTask extends AsyncTask<String, Void, Void> {
        private OpcoesMetaPerspectiva opcoesMetaPerspectiva;

        @Override
        protected void onPreExecute() {
            // The description field is disabled so that no typed search runs while the base view
            // is being rebuilt.
            ViewUtils.ocultarView(getListView());
            ViewUtils.exibirView(findViewById(R.id.linearLoadig));
            edtDescricao.setEnabled(false);

            // Re-reads the period on the main thread by the same rule as criarTabelaTemporaria,
            // replacing the value set through setObjSelecionado.
            if (spnPeriodoSelecionado == null) {
                opcoesMetaPerspectiva = spinnerPeriodo.getObjetoSelecionado();
            } else {
                opcoesMetaPerspectiva = spnPeriodoSelecionado;
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                // With no period nothing is built, but onPostExecute still starts a search, which
                // then yields an empty list.
                if (opcoesMetaPerspectiva == null) {
                    return null;
                }

                if (numNivelPerspectivaAtual == 1) {
                    VW_DadosBaseMetaDAO.getInstance()
                            .criarViewBaseApuracao(opcoesMetaPerspectiva);
                }
            } catch (Exception e) {
                // Errors are reported from the background thread; onPostExecute still runs and
                // searches.
                ExibirRunableException(e);
            }
            return null;
        }

        public void setObjSelecionado(OpcoesMetaPerspectiva obj) {
            opcoesMetaPerspectiva = obj;
        }

        /**
         * The period handlers compare this with the new selection to decide whether a running
         * build can be kept.
         */
        public OpcoesMetaPerspectiva getObjSelecionado() {
            return opcoesMetaPerspectiva;
        }

        /**
         * A task cancelled by a newer build gets onCancelled instead of this method, so only the
         * latest build starts a search.
         */
        @Override
        protected void onPostExecute(Void result) {
            ViewUtils.exibirView(getListView());
            ViewUtils.ocultarView(findViewById(R.id.linearLoadig));
            edtDescricao.setEnabled(true);

            Pesquisar();
        }
    }

    /**
     * Called after each build and whenever a lookup result is stored in onActivityResult; only the
     * newest search is allowed to finish.
     */
    @Override
    protected void Pesquisar() {
        try {
            cancelarThreadPesquisaEmExecucao();
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * onPreExecute copies every UI value the query needs on the main thread: the period, the type
     * position, the search text and the filters. doInBackground then touches only those copies and
     * the DAO.
     */
    class PesquisaTask extends
            AsyncTask<String, Void, List<MetaAcompanhamento>> {

        private OpcoesMetaPerspectiva opcoesMetaPerspectiva;
        private int tipoMeta;
        private String descPesquisa;
        private List<FiltroAcompanhamentoMeta> filtros;
        private Exception erroFiltro;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();

            ViewUtils.ocultarView(getListView());
            ViewUtils.exibirView(findViewById(R.id.linearLoadig));

            // Reads the spinner even on a drill-down screen; MontaSpinnersEFiltrosAnteriores has
            // already set it to the fixed period.
            opcoesMetaPerspectiva = spinnerPeriodo.getObjetoSelecionado();

            tipoMeta = spinnerTipoMeta.getSelectedItemPosition();
            descPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            // A failure while reading the filter rows is stored here and rethrown in
            // doInBackground, so the same error path reports it.
            try {
                filtros = montarListaDeFiltros();
            } catch (Exception e) {
                erroFiltro = e;
            }
        }

        @Override
        protected List<MetaAcompanhamento> doInBackground(String... params) {

            try {
                // Writes the screen-wide lista field and starts it empty. A skipped or failed
                // query therefore clears the rows instead of leaving the old ones.
                lista = new ArrayList<MetaAcompanhamento>();
                if (opcoesMetaPerspectiva == null) {
                    return null;
                }

                // This happens on the first screen when the perspective listener has not yet
                // resolved the level. The error is shown and lista stays empty.
                if (curNivelPerspectiva == null) {
                    throw new ETryedExceptionSemSentry(
                            getString(R.string.falha_ao_obter_o_nivel_atual_da_perspectiva));
                }
                if (erroFiltro != null) {
                    throw erroFiltro;
                }

                lista = MetaAcompanhamentoDAO.getInstance().listar(
                        opcoesMetaPerspectiva,
                        curNivelPerspectiva,
                        tipoMeta,
                        filtros,
                        descPesquisa,
                        ObterColunaOrdenacao());
            } catch (Exception e) {
                ExibirRunableException(e);
            }
            return lista;
        }

        @Override
        protected void onPostExecute(List<MetaAcompanhamento> result) {
            OnPesquisaPostExecute();

            ViewUtils.exibirView(getListView());
            ViewUtils.ocultarView(findViewById(R.id.linearLoadig));

            // Tests the lista field rather than result. When the period is missing, result is null
            // but lista is an empty list, so the adapter is still replaced and the list shows no
            // rows.
            if (lista != null) {
                setListAdapter(new OpcoesMetaPerspectivaAdapter(
                        actMetasAcompanhamento.this, handler, lista));
            }
        }
    }

    /**
     * Returns true when at least one perspective has values. Otherwise it closes the screen and
     * shows a two-line toast asking the user to synchronize.
     */
    public boolean temMetasParaMostrar() {
        if (OpcoesMetaPerspectivaDAO.getInstance().listaPerspectivaComValores().size() <= 0) {
            finish();
            MetodosBaseActivity.ExibeMensagemToast(this,
                    String.format("%s\n%s", RString.obter(R.string.voce_nao_tem_nenhuma_meta_cadatrada), RString.obter(R.string.tente_realizar_uma_sincronizacao)));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hides every filter row, then shows one row for each level returned by
     * listarNiveisInferiores, matched by the view tag equal to the level's description. The row's
     * second child gets the saved filter's code as its tag and its description as its text. Rows
     * whose tag is not found are skipped.
     */
    private void AjustarVisibilidadeCamposDeFiltro() {
        ViewGroup campos = (ViewGroup) findViewById(R.id.linearFiltros);
        for (int i = 0; i < campos.getChildCount(); i++) {
            View view = campos.getChildAt(i);
            view.setVisibility(View.GONE);
        }

        // On the first screen with no period selected yet, every filter row stays hidden.
        if (spinnerPeriodo != null
                && spinnerPeriodo.getObjetoSelecionado() != null) {
            List<MetaNivelPerspectiva> listNiveisFiltro = MetaNivelPerspectivaDAO
                    .getInstance()
                    .listarNiveisInferiores(
                            spinnerPerspectiva.getObjetoSelecionado(),
                            numNivelPerspectivaAtual);
            for (MetaNivelPerspectiva item : listNiveisFiltro) {
                ViewGroup linear = (ViewGroup) campos
                        .findViewWithTag(item.getDescricao());
                ViewUtils.exibirView(linear);
                if (linear == null) {
                    continue;
                }
                TextView textView = (TextView) linear.getChildAt(1);
                if (textView != null) {
                    FiltroAcompanhamentoMeta filtro = filtrosMetas
                            .get(item.getNivel() - 1);
                    // The code is kept in the tag so that montarListaDeFiltros can read it back as
                    // the filter code.
                    textView.setTag(filtro.getCodigo());
                    textView.setText(filtro.getDescricao());
                }

            }
        }
    }

    /**
     * Rebuilds the filter list from the same rows, taking the code from the TextView tag and the
     * description from its text, in the order the levels are returned. Both the search and the
     * drill-down use this list.
     */
    private List<FiltroAcompanhamentoMeta> montarListaDeFiltros() {

        List<FiltroAcompanhamentoMeta> listFiltros = new ArrayList<FiltroAcompanhamentoMeta>();

        ViewGroup campos = (ViewGroup) findViewById(R.id.linearFiltros);
        List<MetaNivelPerspectiva> listNiveisFiltro = MetaNivelPerspectivaDAO
                .getInstance()
                .listarNiveisInferiores(
                        spinnerPerspectiva.getObjetoSelecionado(),
                        numNivelPerspectivaAtual);

        for (MetaNivelPerspectiva item : listNiveisFiltro) {
            ViewGroup linear = (ViewGroup) campos
                    .findViewWithTag(item.getDescricao());
            if (linear == null) {
                continue;
            }
            TextView textView = (TextView) linear.getChildAt(1);
            if (textView != null) {
                listFiltros.add(new FiltroAcompanhamentoMeta(textView
                        .getTag().toString(), textView.getText()
                        .toString()));
            }

        }

        return listFiltros;
    }

    /**
     * Shows the caption built from the current level's description, or hides the caption when no
     * level is known.
     */
    private void preencherDescricaoNivelAtual() {
        if (curNivelPerspectiva == null) {
            ViewUtils.ocultarView(findViewById(R.id.tvDetalhamento));
        } else {
            String descricao = RString.obter(R.string.detalhamento_de_x_por_x,
                    curNivelPerspectiva.getDescricao());
            ViewUtils.preencherTextView((TextView) findViewById(R.id.tvDetalhamento),
                    descricao);
        }
    }

    /**
     * Binds each row to its identifier and description, its goal, achieved and remaining amounts
     * formatted by goal type, and a percentage progress bar.
     */
    class OpcoesMetaPerspectivaAdapter extends
            MyBaseAdapter<MetaAcompanhamento> {

        public OpcoesMetaPerspectivaAdapter(Context context, Handler handler,
                                            List<MetaAcompanhamento> lista) {
            super(context, handler, lista);
        }

        @Override
        protected void montarViewRegistro() {

            double valorMeta = this.obj.getValorMeta();
            double valorAtingido = this.obj.getValorMetaAtingida();

            // Example: goal 100 and achieved 80 give -20, shown as 20 remaining. Achieved 130
            // gives 30, labelled as exceeded.
            double diferenca = trataDiferenca(obj.getValorMetaAtingida() - obj.getValorMeta());

            preencheRowMeta(valorMeta, valorAtingido, diferenca);

            preencheProgressMeta(valorMeta, valorAtingido);
        }

        private void preencheProgressMeta(double valorMeta, double valorAtingido) {
            // Example: 80 / 100 * 100 = 80. Only a NaN result, such as a goal and achieved value
            // both zero, skips the bar.
            double percentual = (valorAtingido / valorMeta) * 100;
            if (!Double.isNaN(percentual)) {
                MyPbPercent pbPercent = (MyPbPercent) view
                        .findViewById(R.id.pgBarPercent);
                pbPercent.incrementaProgress(percentual, false);
            }
        }

        private void preencheRowMeta(double valorMeta, double valorAtingido, double diferenca) {
            view.setBackgroundColor(Color.TRANSPARENT);

            preencherTextView(view,
                    R.id.tvDescRegistro,
                    obj.getIdentificador() + " - " + this.obj.getDescricao());

            // Position 0 and anything unexpected use currency. Position 1 uses FormatDouble.
            // Positions 2 and 3, the two weights, use FormatarCasaMilhar with 3. In every case the
            // label shows the chosen option's text followed by a colon.
            switch (spinnerTipoMeta.getSelectedItemPosition()) {
                case(1):
                    preencherTextView(view, R.id.tvValorMeta, Formatacao.FormatDouble(valorMeta));
                    preencherTextView(view, R.id.tvValorAtingido, Formatacao.FormatDouble(valorAtingido));
                    preencherTextView(view, R.id.tvQtdRestante, Formatacao.FormatDouble(diferenca));
                    preencherTextView(view, R.id.tvQuantidade, spinnerTipoMeta.getSelectedItem().toString() + ":");
                    break;
                case(2):
                    preencherTextView(view, R.id.tvValorMeta, Formatacao.FormatarCasaMilhar(valorMeta, 3));
                    preencherTextView(view, R.id.tvValorAtingido, Formatacao.FormatarCasaMilhar(valorAtingido, 3));
                    preencherTextView(view, R.id.tvQtdRestante, Formatacao.FormatarCasaMilhar(diferenca, 3));
                    preencherTextView(view, R.id.tvQuantidade, spinnerTipoMeta.getSelectedItem().toString() + ":");
                    break;
                case(3):
                    preencherTextView(view, R.id.tvValorMeta, Formatacao.FormatarCasaMilhar(valorMeta, 3));
                    preencherTextView(view, R.id.tvValorAtingido, Formatacao.FormatarCasaMilhar(valorAtingido, 3));
                    preencherTextView(view, R.id.tvQtdRestante, Formatacao.FormatarCasaMilhar(diferenca, 3));
                    preencherTextView(view, R.id.tvQuantidade, spinnerTipoMeta.getSelectedItem().toString() + ":");
                    break;
                default:
                    preencherTextView(view, R.id.tvValorMeta, Formatacao.FormatarMoeda(valorMeta));
                    preencherTextView(view, R.id.tvValorAtingido, Formatacao.FormatarMoeda(valorAtingido));
                    preencherTextView(view, R.id.tvQtdRestante, Formatacao.FormatarMoeda(diferenca));
                    preencherTextView(view, R.id.tvQuantidade, spinnerTipoMeta.getSelectedItem().toString() + ":");
            }
        }

        /**
         * A positive difference keeps its value and changes the tvRestante label to the "exceeded
         * by" text. Zero or negative is negated to its magnitude and leaves the label as it is.
         */
        private double trataDiferenca(double diferenca) {
            if (diferenca > 0) {
                preencherTextView(view, R.id.tvRestante, getString(R.string.superado_em));
            } else {
                diferenca *= -1;
            }
            return diferenca;
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_meta;
        }
    }

    private void MapearEventosDeFiltro() {
        ExibirTelaPesquisa(R.id.tvDescVendedor);
        ExibirTelaPesquisa(R.id.btnDescFilialUnidade);
        ExibirTelaPesquisa(R.id.btnDescGrupoProduto);
        ExibirTelaPesquisa(R.id.btnDescMarca);
        ExibirTelaPesquisa(R.id.btnDescProduto);
        ExibirTelaPesquisa(R.id.btnDescEstado);
        ExibirTelaPesquisa(R.id.btnDescCidade);
        ExibirTelaPesquisa(R.id.btnDescCliente);
    }

    /**
     * The request code is used as a view id. Only a result whose code matches a Button stores the
     * returned "codigo" in its tag and "descricao" in its text and searches again. A drill-down
     * screen returning under code 1111 changes nothing unless a Button has that id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK) {
                Button button = (Button) findViewById(requestCode);
                if (button != null) {
                    button.setTag(data.getStringExtra("codigo"));
                    button.setText(data.getStringExtra("descricao"));
                    Pesquisar();
                }
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void ExibirTelaPesquisa(int idBotao) {
        TextView button = (TextView) findViewById(idBotao);
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    /**
     * The spinners are created in code. The perspective spinner is added first, so the period
     * spinner can be seeded with its selection. Android reports each spinner's initial selection
     * to its listener after layout, and these listeners drive the first level lookup and the first
     * build and search.
     */
    @Override
    public void MapearCampos() {
        super.MapearCampos();

        painelFiltroStatus = (LinearLayout) findViewById(R.id.llGradeMatriz);
        painelFiltroStatus2 = (LinearLayout) findViewById(R.id.linearInflar2);

        this.spinnerPerspectiva = new MyMetaPerspectivaSpinner(this, null, false);
        this.spinnerPeriodo = new MyMetaPerspectivaPeriodoSpinner(this, null, false);
        this.spinnerTipoMeta = new MySpinner(this);

        this.spinnerPerspectiva.setLayoutParams(defineLinearSpinner());
        this.spinnerPerspectiva.setOnItemSelectedListener(onPerspectivaSelected);

        painelFiltroStatus.addView(this.spinnerPerspectiva);
        spinnerPeriodo.setMetaPerspectiva(this.spinnerPerspectiva.getObjetoSelecionado());
        spinnerPeriodo.setOnItemSelectedListener(onPeriodoSelected);
        painelFiltroStatus2.addView(spinnerPeriodo);

        montarSpinnerTipoMeta();

        VinculaClickListener();

        MapearEventosDeFiltro();
    }

    /**
     * The order of this list fixes the positions used by the adapter's switch and sent to the DAO
     * as tipoMeta.
     */
    private void montarSpinnerTipoMeta() {
        List<String> listTipoMeta = new ArrayList<String>();
        listTipoMeta.add(RString.obter(R.string.Valor));
        listTipoMeta.add(RString.obter(R.string.Quantidade));
        listTipoMeta.add(RString.obter(R.string.PesoLiquido));
        listTipoMeta.add(RString.obter(R.string.PesoBruto));
        this.spinnerTipoMeta.setListOptions(this, listTipoMeta);
        this.spinnerTipoMeta.setOnItemSelectedListener(onTipoMetaSelected);
        this.spinnerTipoMeta.setLayoutParams(defineLinearSpinner());
        painelFiltroStatus2.addView(spinnerTipoMeta);
    }

    /**
     * cancel(true) keeps onPostExecute from running; the background step itself is not checked for
     * cancellation here. cancelarThreadPesquisaEmExecucao works the same way.
     */
    public void cancelarThreadCriarViewEmExecucao() {
        if (threadCriaView != null) {
            threadCriaView.cancel(true);
        }
    }

    public void cancelarThreadPesquisaEmExecucao() {
        if (threadPesquisa != null) {
            threadPesquisa.cancel(true);
        }
    }

    /**
     * Only a level-1 screen, or one whose level never resolved, cancels tasks and closes the
     * database. Drill-down screens share the DAO instance and leave it to the first screen beneath
     * them.
     */
    @Override
    protected void onDestroy() {
        try {
            if (curNivelPerspectiva == null
                    || curNivelPerspectiva.getNivel() == 1) {
                cancelarThreadPesquisaEmExecucao();
                cancelarThreadCriarViewEmExecucao();
                MetaAcompanhamentoDAO.getInstance().closeDB();
            }
        } catch (Exception e) {
            // Failures are only logged, so super.onDestroy always runs.
            Log.e("", "Erro - " + e.getMessage(), e);
        }

        super.onDestroy();
    }

    /**
     * Period changes go through periodoSpinner; any exception becomes an alert instead of escaping
     * the UI callback. The goal-type and perspective listeners below do the same.
     */
    private AdapterView.OnItemSelectedListener onPeriodoSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                periodoSpinner();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private AdapterView.OnItemSelectedListener onTipoMetaSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                tipoMetaSpinner();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * A perspective with no record for the current level makes atualizaSpinnerPerspectiva throw,
     * and the alert shows it.
     */
    private AdapterView.OnItemSelectedListener onPerspectivaSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                atualizaSpinnerPerspectiva();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Full width and content height; the perspective and goal-type spinners use it, while the
     * period spinner keeps its own parameters.
     */
    protected android.view.ViewGroup.LayoutParams defineLinearSpinner() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens the next level for the clicked row. No next level means the deepest level is reached,
     * and the click is ignored.
     */
    private void VinculaClickListener() {
        getListView().setOnItemClickListener((parent, view, position, id) -> {

            if (position < 0) {
                return;
            }

            try {
                Object itemClicado = parent.getItemAtPosition(position);
                MetaAcompanhamento observada = (MetaAcompanhamento) itemClicado;
                // Looks up the record for current level + 1 of the selected perspective; a screen
                // at level 2 asks for level 3.
                MetaNivelPerspectiva proximaPerspectiva = MetaNivelPerspectivaDAO
                        .getInstance().listarPorOpcaoENivel(
                                spinnerPerspectiva.getObjetoSelecionado(),
                                numNivelPerspectivaAtual + 1);

                if (proximaPerspectiva == null) {
                    return;
                }

                Intent intent = new Intent(actMetasAcompanhamento.this,
                        actMetasAcompanhamento.class);

                intent.putExtra("proximoNivel", proximaPerspectiva);
                // Sends the period spinner's selection. On a drill-down screen that selection is
                // the fixed period, so the period chain stays the same.
                intent.putExtra("OpcoesMetaPerspectivaSelecionado",
                        spinnerPeriodo.getObjetoSelecionado());
                intent.putExtra("opcaoSpinnerTipoMeta", spinnerTipoMeta.getSelectedItemPosition());

                // The child receives this screen's filters with the clicked row appended last. Its
                // list is therefore one entry longer, matching the nivel - 1 indexing in
                // AjustarVisibilidadeCamposDeFiltro.
                List<FiltroAcompanhamentoMeta> list = montarListaDeFiltros();

                list.add(new FiltroAcompanhamentoMeta(observada.getIdentificador(),
                        observada.getDescricao()));
                Bundle b = new Bundle();
                b.putSerializable("ListaFiltrosTransfer",
                        new ListaFiltrosTransfer(list));
                intent.putExtras(b);

                startActivityForResult(intent, 1111);
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(actMetasAcompanhamento.this, e);
            }

        });
    }

    /**
     * Each option pairs a label with the ordering expression the base screen passes to the DAO
     * through ObterColunaOrdenacao. The percentage options order by the achieved-to-goal ratio.
     */
    @Override
    protected List<CampoOrdenacao> ObterListaDeCampos()
            throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> campo = new ArrayList<CampoOrdenacao>();

        String strAux = RString.obter(R.string.maior_percentual_atingido);
        campo.add(new CampoOrdenacao(strAux, "valorAtingido/valorMeta DESC"));

        strAux = RString.obter(R.string.menor_percentual_atingido);
        campo.add(new CampoOrdenacao(strAux, "valorAtingido/valorMeta ASC"));

        strAux = RString.obter(R.string.maior_valor_atingido);
        campo.add(new CampoOrdenacao(strAux, "valorAtingido DESC"));

        strAux = RString.obter(R.string.menor_valor_atingido);
        campo.add(new CampoOrdenacao(strAux, "valorAtingido ASC"));

        strAux = RString.obter(R.string.maior_valor_x, nomeModuloMetas);
        campo.add(new CampoOrdenacao(strAux, "valorMeta DESC"));

        strAux = RString.obter(R.string.menor_valor_x, nomeModuloMetas);
        campo.add(new CampoOrdenacao(strAux, "valorMeta ASC"));

        strAux = RString.obter(R.string.Descricao);
        campo.add(new CampoOrdenacao(strAux, "descricao"));

        return campo;
    }

    /**
     * A type change does not restart a build already running for the same period. The search that
     * follows that build reads the current type position in its onPreExecute anyway. In every
     * other case, including no build yet or a finished one, a new build starts.
     */
    private void tipoMetaSpinner() {
        if (threadCriaView == null) {
            criarTabelaTemporaria();
        } else {
            if (threadCriaView.getStatus() != AsyncTask.Status.RUNNING) {
                criarTabelaTemporaria();
            } else if (threadCriaView.getStatus() == AsyncTask.Status.RUNNING) {

                if (threadCriaView.getObjSelecionado().getDescricaoExibicaoSpinner()
                        .equals(spinnerPeriodo.getObjetoSelecionado().getDescricaoExibicaoSpinner())) {
                    return;
                }

                criarTabelaTemporaria();
            }
        }
    }

    /**
     * On a drill-down screen the perspective comes from the fixed period instead of the spinner.
     * The period spinner is reseeded and restored to that period. The level record for the current
     * level is then looked up and must exist, or the method throws.
     */
    public void atualizaSpinnerPerspectiva() throws ETryedExceptionSemSentry {
        MetaPerspectiva metaPerspectiva = spinnerPerspectiva.getObjetoSelecionado();
        if(spnPeriodoSelecionado != null) {
            metaPerspectiva = spnPeriodoSelecionado.getMetaPerspectiva();
        }

        spinnerPeriodo.setMetaPerspectiva(metaPerspectiva);

        if(spnPeriodoSelecionado != null) {
            spinnerPeriodo.setOpcoesMetaPerspectivaSelecionado(spnPeriodoSelecionado);
        }

        curNivelPerspectiva = MetaNivelPerspectivaDAO.getInstance()
                .listarPorOpcaoENivel(
                        metaPerspectiva,
                        numNivelPerspectivaAtual);

        if (curNivelPerspectiva == null) {
            throw new ETryedExceptionSemSentry(
                    getString(R.string.falha_ao_obter_nivel_da_perspectiva));
        }

        preencherDescricaoNivelAtual();
    }

    /**
     * Works like tipoMetaSpinner, except that a drill-down screen compares the running build with
     * its fixed period instead of the spinner's selection.
     */
    private void periodoSpinner() throws ETryedException {
        if (threadCriaView == null) {
            criarTabelaTemporaria();
        } else {
            if (threadCriaView.getStatus() != AsyncTask.Status.RUNNING) {
                criarTabelaTemporaria();
            } else if (threadCriaView.getStatus() == AsyncTask.Status.RUNNING) {
                String threadDescSelecionado = threadCriaView.getObjSelecionado().getDescricaoExibicaoSpinner();

                String periodoDescSelecionado = spinnerPeriodo.getObjetoSelecionado().getDescricaoExibicaoSpinner();

                if(spnPeriodoSelecionado != null) {
                    periodoDescSelecionado = spnPeriodoSelecionado.getDescricaoExibicaoSpinner();
                }

                if (threadDescSelecionado
                        .equals(periodoDescSelecionado)) {
                    return;
                }

                criarTabelaTemporaria();
            }
        }
    }
}

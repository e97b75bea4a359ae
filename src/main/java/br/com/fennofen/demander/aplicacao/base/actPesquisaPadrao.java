/*
 * Base screen for searchable lists: it looks up shared header controls (each one optional in the
 * layout), re-runs Pesquisar whenever the filter text, seller, list type or sort choice changes,
 * and shows progress and totals around a search. A search result is copied into shared fields by
 * preencherRetornoSql. Those fields then set the total-records text and decide whether the action
 * menu offers the SQL and applied-filter viewers. Subclasses supply the list-type resources, the
 * configuration id, the action menu items and, optionally, the sort fields. The chosen sort index
 * is kept per concrete class in Preferences.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actVendedorLista;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ValorConfiguracao;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.sql_listagem.VisualizacaoSqlListagem;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the row type held in lista; subclasses fill the list and implement the abstract hooks
 * below.
 */
public abstract class actPesquisaPadrao<T> extends MyListActivity implements View.OnClickListener {
    protected   MyButton                   btnMenuContexto;
    protected   LinearLayout               linearFiltro;
    protected   ImageView                  imgTipoLista;
    protected   MyButton                   btnNovo;
    protected   MyButton                   btnFechar;
    protected   ImageButton                btnLimparFiltro;
    public      MyEditText                 edtDescricao;
    public      TextView                   tvTotalRegistros;
    public      ProgressBar                pbProcessando;
    public      TextView                   tvTotalVendas;
    public      TextView                   tvTotalVendasPedidos;

    public      MyButton                   btnDescVendedor;
    public      ImageButton                btnRemoverVendedor;
    public      RelativeLayout             rlPesquisaVendedor;

    /**
     * A null lista is shown as an error by OnPesquisaPostExecute, while an empty one is shown as
     * "no records".
     */
    protected List<T>                   lista;
    protected String                    sqlListagem;
    /**
     * Optional total count; when set, it replaces lista.size() in the total text.
     */
    protected Integer                   contador;
    protected List<FiltroAplicado>      filtrosAplicados;

    protected final int MN_NOVO    = 37;
    protected final int MN_EDICAO  = 47;
    protected final int MN_EXCLUIR = 57;

    protected abstract int GetResArrayTipoListagem();

    /**
     * Array resource whose entries label the list types offered by ExibeTelaTipoListagem.
     */
    protected abstract int GetResIdArrayTipoListagem();

    /**
     * Id of the configuration row that stores the selected list-type index.
     */
    protected abstract int GetIDConfigTipoLista();

    /**
     * Each view is null-checked because layouts are not required to contain the progress bar or
     * the total label.
     */
    protected void OnPesquisaPreExecute() {
        if (pbProcessando != null)
            pbProcessando.setVisibility(View.VISIBLE);

        if (tvTotalRegistros != null)
            tvTotalRegistros.setText(R.string.Aguarde_);
    }

    protected void OnPesquisaPostExecute() {
        if (pbProcessando != null)
            pbProcessando.setVisibility(View.INVISIBLE);

        // Order of checks: null list gives the error text, empty list gives "none found",
        // otherwise a count. For example, 20 loaded rows with contador 340 show 340, and with
        // contador null they show 20.
        if (lista == null)
            ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.Ocorreu_um_erro));
        else {
            if (lista.isEmpty())
                ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.Nenhum_registro_encontrado));
            else {
                if (contador == null)
                    ViewUtils.preencherTextView(tvTotalRegistros, String.format(getString(R.string.Total_de_registros_X), lista.size()));
                else
                    ViewUtils.preencherTextView(tvTotalRegistros, String.format(getString(R.string.Total_de_registros_X), contador));
            }

        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // findViewById returns null when the current layout lacks the id, hence the null check
        // before each listener is attached.
        imgTipoLista = (ImageView) findViewById(R.id.btnTipoLista);
        if (imgTipoLista != null)
            imgTipoLista.setOnClickListener(this);

        linearFiltro = (LinearLayout) findViewById(R.id.linearFiltro);

        btnNovo = (MyButton) findViewById(R.id.btnNovo);
        if (btnNovo != null) {
            btnNovo.setOnClickListener(this);
            // The "new" button starts hidden and is only shown by exibeComponentesLista.
            btnNovo.setVisibility(View.GONE);
        }

        btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);
        if (btnMenuContexto != null) {
            btnMenuContexto.setOnClickListener(this);
            btnMenuContexto.setImageRight(R.drawable.mais_opcoes);
        }

        btnFechar = (MyButton) findViewById(R.id.btnFechar);
        if (btnFechar != null)
            btnFechar.setOnClickListener(this);

        btnLimparFiltro = (ImageButton) findViewById(R.id.btnLimparFiltro);
        if (btnLimparFiltro != null)
            btnLimparFiltro.setOnClickListener(this);

        edtDescricao = (MyEditText) findViewById(R.id.edtDescricao);

        tvTotalRegistros = (TextView) findViewById(R.id.tvTotalRegistros);

        pbProcessando = (ProgressBar) findViewById(R.id.pbProcessando);

        tvTotalVendas = (TextView) findViewById(R.id.tvTotalVendas);
        tvTotalVendasPedidos = (TextView) findViewById(R.id.tvTotalVendasPedidos);

        // Only afterTextChanged acts, so every edit of the filter text, typed or set in code, runs
        // a full Pesquisar.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Pesquisar();
                } catch (ETryedException e) {
                    ExibeExceptionAlert(e);
                }

            }
        };
        if (edtDescricao != null)
            edtDescricao.addTextChangedListener(watcher);

        rlPesquisaVendedor = (RelativeLayout) findViewById(R.id.rlPesquisaVendedor);

        btnDescVendedor = (MyButton) findViewById(R.id.btnDescVendedor);
        if (btnDescVendedor != null)
            btnDescVendedor.setOnClickListener(this);

        btnRemoverVendedor = (ImageButton) findViewById(R.id.btnRemoverVendedor);
        if (btnRemoverVendedor != null)
            btnRemoverVendedor.setOnClickListener(this);


        // The list view is registered for context menus and the soft keyboard is kept hidden when
        // the screen opens.
        registerForContextMenu(getListView());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * retornoListagem must not be null; count and filters may be null, and the menu and total text
     * handle that.
     */
    protected void preencherRetornoSql(RetornoListagem<T> retornoListagem) {
        lista = retornoListagem.getLista();
        sqlListagem = retornoListagem.getSql();
        filtrosAplicados = retornoListagem.getFiltrosAplicados();
        contador = retornoListagem.getCount();
    }

    @Override
    public void onClick(View view) {
        // Any exception from a branch is caught here and shown as an alert instead of escaping the
        // click handler.
        try {
            if (view.getId() == R.id.btnFechar) {
                getListView().clearFocus();
                this.onBackPressed();
            } else if (view.getId() == R.id.btnMenuContexto) {
                actionMenuOnClick();
            } else if (view.getId() == R.id.btnTipoLista)
                ExibeTelaTipoListagem();
            else if (view.getId() == R.id.btnLimparFiltro) {
                getListView().clearFocus();
                // Clearing the text fires the watcher, which already runs Pesquisar, so this
                // branch needs no explicit search.
                edtDescricao.setText("");
                edtDescricao.requestFocus();
            } else if (view.getId() == R.id.btnDescVendedor) {
                // request code of the seller selection screen
                startActivityForResult(new Intent(getApplicationContext(), actVendedorLista.class), RequestCode.ACT_VENDEDOR_LISTA_PES_PADRAO);
            } else if (view.getId() == R.id.btnRemoverVendedor) {
                // The "all sellers" choice is stored first so that both the button label and the
                // new search read the updated selection.
                VendedorDAO.getInstance().salvarVendedorTODOSSelecionado();
                definirDescricaoVendedorNoBotao();
                Pesquisar();
            }

        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is handled only when the seller screen returns RESULT_OK; a cancel leaves the
        // selection and the list unchanged.
        if (requestCode == RequestCode.ACT_VENDEDOR_LISTA_PES_PADRAO) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    definirDescricaoVendedorNoBotao();
                    Pesquisar();
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        }
    }

    /**
     * Requires the layout to contain rlPesquisaVendedor and btnDescVendedor; neither is
     * null-checked here.
     */
    public void adicionarFiltroPorVendedor() {
        rlPesquisaVendedor.setVisibility(View.VISIBLE);
        definirDescricaoVendedorNoBotao();
    }

    public void ocultarFiltroPorVendedor() {
        rlPesquisaVendedor.setVisibility(View.GONE);
    }

    /**
     * Shows the prompt text while "all sellers" is selected, otherwise the seller's code and name,
     * and stores the selected Vendedor as the button's tag.
     */
    public void definirDescricaoVendedorNoBotao() {

        Vendedor vendedorSelecionado = Util.getVendedorSelecionado();
        String descricao = RString.obter(R.string.selecione_o_vendedor);

        if (!vendedorSelecionado.isVendedorTODOS()) {
            descricao = vendedorSelecionado.getCodigoENome();
        }

        inflarCabecalho();
        btnDescVendedor.setTag(vendedorSelecionado);
        btnDescVendedor.setText(descricao);
    }

    //region Menu Contexto
    private void actionMenuOnClick() {
        // A subclass may return null; an empty list is used instead so the generic entries can
        // still be appended.
        List<ItemActionMenu> itemActionMenus = MontarItensActionMenu();
        if (itemActionMenus == null)
            itemActionMenus = new ArrayList<>();

        // The filters entry is added before the SQL entry, so it appears first when both apply.
        adicionarMenuFiltrosAplicados(itemActionMenus);
        adicionarMenuVerSqlDaTela(itemActionMenus);

        new DialogActionMenu()
                .setContext(this)
                .setListaItensActionMenu(itemActionMenus)
                .executar();
    }

    protected abstract List<ItemActionMenu> MontarItensActionMenu();

    private void adicionarMenuVerSqlDaTela(List<ItemActionMenu> itemActionMenus) {
        // The SQL entry appears only after a search has produced a non-empty SQL string.
        if (Util.isEmpty(sqlListagem))
            return;
        itemActionMenus.add(new ItemActionMenu(RString.obter(R.string.visualizar_sql), this::onClickVerSqlDaTela));
    }

    private void adicionarMenuFiltrosAplicados(List<ItemActionMenu> itemActionMenus) {
        // The filters entry needs a list with at least one applied filter.
        if (filtrosAplicados == null) return;
        if (filtrosAplicados.isEmpty()) return;

        itemActionMenus.add(new ItemActionMenu(RString.obter(R.string.visualizar_filtros), this::onClickVerFiltrosAplicados));
    }
    //endregion

    protected void exibeComponentesLista() {
        imgTipoLista.setVisibility(View.VISIBLE);
        btnNovo.setVisibility(View.VISIBLE);
    }

    protected void ExibeTelaTipoListagem() {
        // The pre-checked item is the stored configuration value; choosing an entry stores its
        // index, e.g. picking the third label stores 2, and then searches again.
        final CharSequence[] items = getResources().getTextArray(GetResIdArrayTipoListagem());

        android.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(actPesquisaPadrao.this);
        alertDialog.setTitle(getString(R.string.SelecioneTipoLista));
        alertDialog.setSingleChoiceItems(items, ValorConfiguracaoDAO.getconfiguracao(getApplicationContext(), GetIDConfigTipoLista()).getValorAsInt(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before saving and searching, so a failing search shows its
                // alert over the list rather than over the dialog.
                dialog.dismiss();

                ValorConfiguracaoDAO valorConfiguracaoDAO = ValorConfiguracaoDAO.getInstance();
                // The configuration is read again at click time, not reused from when the dialog
                // opened.
                ValorConfiguracao configuracao = ValorConfiguracaoDAO.getconfiguracao(getApplicationContext(), GetIDConfigTipoLista());
                configuracao.setValor(which);
                valorConfiguracaoDAO.salvar(configuracao);
                try {
                    Pesquisar();
                } catch (ETryedException e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    //region Ordenacao
    protected void ExibeDialogTipoOrdenacao() {
        // Catches the exception thrown by the default ObterListaDeCampos, so screens without sort
        // fields show an alert instead of the dialog.
        try {
            android.app.AlertDialog.Builder builder =
                    new android.app.AlertDialog.Builder(actPesquisaPadrao.this);
            builder.setTitle(R.string.Por_qual_campo_voce_quer_ordenar_a_listagem_);
            builder.setSingleChoiceItems(ObterArrayDePreferencias(),
                    ObterIndexDaPreferenciaDeOrdenacao(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SalvarPreferenciaDeOrdenacao(which);

                            try {
                                Pesquisar();
                            } catch (ETryedException e) {
                                ExibeExceptionAlert(e);
                            }
                        }
                    });
            builder.create().show();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Labels keep the order of the field list, so the index returned by the dialog maps straight
     * back to a CampoOrdenacao.
     */
    protected CharSequence[] ObterArrayDePreferencias() throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> listaCamposOrdenacao = ObterListaDeCampos();
        CharSequence[] descricaoCampos = new CharSequence[listaCamposOrdenacao.size()];
        for (int i = 0; i < listaCamposOrdenacao.size(); i++) {
            descricaoCampos[i] = listaCamposOrdenacao.get(i).nomeExibicao;
        }
        return descricaoCampos;
    }

    protected List<CampoOrdenacao> ObterListaDeCampos() throws ETryedExceptionSemSentry {
        // Default for screens without sorting; subclasses override it to return their sortable
        // fields.
        throw new ETryedExceptionSemSentry(getString(R.string.Esta_tela_ainda_nao_possui_a_funcionalidade_de_ordenacao));
    }

    protected void SalvarPreferenciaDeOrdenacao(int index) {
        // The key includes the concrete class name, so each screen keeps its own sort choice,
        // stored as text.
        Preferences.SavePreference("Ordenacao-" + getClass().getName(), String.valueOf(index));
    }

    protected int ObterIndexDaPreferenciaDeOrdenacao() {
        int index;
        try {
            // A missing key yields "0", and stored text that does not parse also falls back to 0.
            index = Integer.parseInt(Preferences.getPreference("Ordenacao-" + getClass().getName(), "0"));
        } catch (Exception e) {
            index = 0;
        }
        return index;
    }

    /**
     * Returns the field name at the stored index, or "" when the index is out of range; with 3
     * fields, index 3 or -1 both give "".
     */
    protected String ObterColunaOrdenacao() throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> listaCamposOrdenacao = ObterListaDeCampos();
        int indexPreferenciaOrdenacao = ObterIndexDaPreferenciaDeOrdenacao();

        if (listaCamposOrdenacao.size() <= indexPreferenciaOrdenacao)
            return "";

        if (indexPreferenciaOrdenacao < 0)
            return "";

        return listaCamposOrdenacao.get(indexPreferenciaOrdenacao).nomeCampo;
    }
    //endregion

    private void onClickVerSqlDaTela() {
        // Both viewers receive the same SQL, filters and title and differ only in the final call.
        new VisualizacaoSqlListagem().setActivity(this)
                .setSqlListagem(this.sqlListagem)
                .setFiltrosAplicados(this.filtrosAplicados)
                .setTituloDaTela(getTituloTela())
                .onClickVerSqlDaTela();
    }

    private void onClickVerFiltrosAplicados() {
        new VisualizacaoSqlListagem().setActivity(this)
                .setSqlListagem(this.sqlListagem)
                .setFiltrosAplicados(this.filtrosAplicados)
                .setTituloDaTela(getTituloTela())
                .onClickVerFiltrosAplicados();
    }

    //region Posicao da lista
    protected int distanciaTopoAteRegistroVisivel = 0;
    protected int posicaoPrimeiroRegistroVisivel = 0;

    public void salvarPosicaoAtual() {
        posicaoPrimeiroRegistroVisivel = getListView().getFirstVisiblePosition();

        View v = getListView().getChildAt(0);
        // With no visible child, for example an empty list, the offset falls back to 0.
        distanciaTopoAteRegistroVisivel = (v == null) ? 0 : v.getTop();
    }

    /**
     * Restores the pair saved by salvarPosicaoAtual; if nothing was saved, both values are 0 and
     * the list returns to the top.
     */
    public void retornarParaPosicaoAtual() {
        getListView().setSelectionFromTop(posicaoPrimeiroRegistroVisivel, distanciaTopoAteRegistroVisivel);
    }
    //endregion
}

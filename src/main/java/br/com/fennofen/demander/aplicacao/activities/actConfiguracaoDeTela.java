/*
 * Shows the editable settings of one screen and saves them when the user taps Save. A background
 * task loads the entries for the screen name passed in the intent into the inherited lista field.
 * The adapter then draws each entry with a layout chosen by its row type: title, checkbox, radio
 * group, font-size slider, search button, action button or purchase-history preview. Each widget
 * carries its ConfiguracaoTela as its tag, and its listener writes edits back into that object.
 * Save persists the whole list and finishes with RESULT_OK. A product-group search result that
 * arrives before the list has loaded is held and applied once loading ends.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoBackupDatabasesTask;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.CenarioHistoricoCompra;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.ConstrutorTabelaUltimaVendas;
import br.com.fennofen.framework.ui.MyButton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actConfiguracaoDeTela extends actPesquisaPadrao<ConfiguracaoTela> {
    /**
     * Holds the group button whose search is pending. onActivityResult writes the chosen group
     * into this button's text when it still shows a row of the current list. It is static, so it
     * outlives the activity instance.
     */
    private static MyButton btnClicado;
    // Group returned before the list finished loading. It is applied once the list is loaded.
    private GrupoProduto grupoProdutoPendente;
    /**
     * Opened in onCreate and closed in onDestroy only while still open.
     */
    private Realm realm;
    /**
     * Screen name read from the "nome_tela" extra in MapearCampos; the background load passes it
     * to obterConfiguracoesDaTela.
     */
    private String tela;

  /* Overrides */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is shown in an alert rather than crashing the activity.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);

            inflarCabecalho();

            // MapearCampos runs before Pesquisar, so tela is already set when the background task
            // reads it.
            realm = RealmUtils.getRealm();

            MapearCampos();

            Pesquisar();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // The isClosed check avoids closing an already closed Realm.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // The inherited "new" button is reused as Save; onClick routes its id to
        // salvarConfiguracao.
        btnNovo.setText(RString.obter(R.string.salvar));
        btnNovo.setVisibility(View.VISIBLE);
        btnNovo.setOnClickListener(this);

        // The menu, record count, text filter and clear-filter controls are hidden because this
        // list is not searched or filtered.
        btnMenuContexto.setVisibility(View.GONE);

        tvTotalRegistros.setVisibility(View.GONE);

        edtDescricao.setVisibility(View.GONE);

        btnLimparFiltro.setVisibility(View.GONE);

        // Rows are drawn with no divider between them.
        getListView().setDividerHeight(0);

        tela = getIntent().getStringExtra("nome_tela");
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first; only the Save button id is handled here.
        super.onClick(v);
        try {
            if (v.getId() == R.id.btnNovo) {
                salvarConfiguracao();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Persists every entry of lista with the values the row listeners wrote into them. RESULT_OK
     * and finish happen only if saving did not throw; on failure the screen stays open with an
     * alert.
     */
    private void salvarConfiguracao() {
        try {
            ConfiguracaoTela.salvarConfiguracoesDeTela(lista);
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            // A new task is created on each call, since an AsyncTask instance can execute only
            // once.
            new PesquisaTask().execute();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 64969: retorno da pesquisa de grupo de produto
        if (requestCode == RequestCode.ACT_GRUPO_PRODUTO_LISTA) {
            // Only the group row is updated. A cancelled search leaves its value untouched.
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                // The chosen group comes back in the "objGrupoProduto" extra.
                GrupoProduto grupoProduto = (GrupoProduto) data.getExtras().get("objGrupoProduto");
                // A null lista means loading has not finished or failed, so the group is kept and
                // applied in onPostExecute.
                if (lista == null) {
                    grupoProdutoPendente = grupoProduto;
                } else {
                    ConfiguracaoTela configuracao = aplicarGrupoProduto(grupoProduto);
                    // The tag comparison is by identity: the button's tag is the entry bound when
                    // its row was drawn. If the static button belongs to a row whose entry is not
                    // the one just updated, the adapter is rebuilt instead, so the group row
                    // redraws from the new code.
                    if (btnClicado != null && configuracao != null && btnClicado.getTag() == configuracao) {
                        btnClicado.setText(grupoProduto.getDescricao());
                    } else {
                        setListAdapter(new ConfiguracaoTelaAdapter(this, lista));
                    }
                }
            }
        }
    }

    /**
     * Scans lista for the first entry with the group key and stores the group code as its value.
     * It returns that entry, or null when no entry has the key. The key text must match the one
     * tested in carregarRowButton.
     */
    private ConfiguracaoTela aplicarGrupoProduto(GrupoProduto grupoProduto) {
        for (ConfiguracaoTela configuracao : lista) {
            if ("CONFIG_COD_GRUPO_RODUTO".equals(configuracao.getDescricaoConfiguracao())) {
                configuracao.setValorConfigurado(grupoProduto.getCodigo());
                return configuracao;
            }
        }
        return null;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.configuracao_de_tela);
    }

    /**
     * The list-type and action-menu hooks of the base class return 0 and null here.
     */
    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    /* AsyncTask */
    class PesquisaTask extends AsyncTask<String, Void, List<ConfiguracaoTela>> {

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
        }

        /**
         * The lista parameter is not used; the outer field, which doInBackground assigned, is read
         * instead.
         */
        @Override
        protected void onPostExecute(List<ConfiguracaoTela> lista) {
            OnPesquisaPostExecute();

            // The record count is hidden again after the base post-execute step, as in
            // MapearCampos.
            tvTotalRegistros.setVisibility(View.GONE);

            // If loading failed and lista is still null, no adapter is set.
            if (actConfiguracaoDeTela.this.lista != null) {
                // The pending group is written into its entry before the adapter is built, so the
                // group row is drawn with the new code. Clearing it stops a later reload from
                // applying it again.
                if (grupoProdutoPendente != null) {
                    aplicarGrupoProduto(grupoProdutoPendente);
                    grupoProdutoPendente = null;
                }
                setListAdapter(new ConfiguracaoTelaAdapter(actConfiguracaoDeTela.this, actConfiguracaoDeTela.this.lista));
            }
        }

        /**
         * Assigns the outer lista field from the background thread and reports any failure through
         * ExibirRunableException. It returns whatever lista then holds, which stays null if the
         * load threw on the first attempt.
         */
        @Override
        protected List<ConfiguracaoTela> doInBackground(String... params) {
            try {
                lista = ConfiguracaoTela.obterConfiguracoesDaTela(tela);
            } catch (Exception ex) {
                ExibirRunableException(ex);
            }
            return lista;
        }
    }

    /* Adapter Listagem*/

    class ConfiguracaoTelaAdapter extends MyBaseAdapter<ConfiguracaoTela> {

        public ConfiguracaoTelaAdapter(Context context, List<ConfiguracaoTela> lista) {
            // Passes the activity's handler to the base adapter.
            super(context, handler, lista);
        }

        /**
         * Sets the shared posicao and obj fields and assigns view. The montarViewRegistro and
         * carregarRow methods read these fields rather than parameters. convertView is ignored, so
         * every call inflates a fresh row. Entries with podeExibir false get the empty layout and
         * no binding.
         */
        @Override
        public View getView(int posicao, View convertView, ViewGroup group) {
            try {
                this.posicao = posicao;
                obj = lista.get(posicao);

                final LayoutInflater mInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (!obj.podeExibir()) {
                    view = mInflater.inflate(R.layout.row_config_tela_empty, null);
                    return view;
                }

                // The row type picks the layout, and montarViewRegistro then binds it by the same
                // code. For example, type 10 inflates the checkbox layout and then runs
                // carregarRowCheckbox.
                switch (obj.getTipoRowListagem()) {
                    case 0: // titulo
                        view = mInflater.inflate(R.layout.row_config_tela_titulo, null);
                        break;
                    case 1: // separador
                        view = mInflater.inflate(R.layout.row_config_tela_separador, null);
                        break;
                    case 10: // checkbox
                        view = mInflater.inflate(R.layout.row_config_tela_checkbox, null);
                        break;
                    case 25: // botao de pesquisa
                        view = mInflater.inflate(R.layout.row_config_tela_botao_pesquisa, null);
                        break;
                    case 35: // botao de acao
                        view = mInflater.inflate(R.layout.row_config_tela_botao_acao, null);
                        break;
                    case 20: // radio button
                        view = mInflater.inflate(R.layout.row_config_tela_radio, null);
                        break;
                    case 15: // tamanho da fonte
                        view = mInflater.inflate(R.layout.row_config_tela_tamanho_fonte, null);
                        break;
                    // Type 30 returns before binding. Only the product legend key gets its own
                    // static layout; other keys get the empty one.
                    case 30: // recycler view do item de pedido
                        switch (obj.getDescricaoConfiguracao()) {
                            case "CONFIG_LEGENDA_PRODUTOS":
                                view = mInflater.inflate(R.layout.row_config_tela_legenda_produtos, null);
                                break;
                            default:
                                view = mInflater.inflate(R.layout.row_config_tela_empty, null);
                        }
                        return view;
                    case 50: // quantidade de linhas do historico
                        view = mInflater.inflate(R.layout.row_config_tela_historico_compras, null);
                        break;
                    // Unknown types get the empty layout. montarViewRegistro has no case for them,
                    // so nothing is bound.
                    default:
                        view = mInflater.inflate(R.layout.row_config_tela_empty, null);
                }
                montarViewRegistro();
            } catch (Exception ex) {
                // On an exception, the view inflated so far is still returned.
                exibirRunableException(ex);
            }
            return view;
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }

        /**
         * Binds the row inflated by getView. Type 1 (separator) has no case because its layout
         * needs no data.
         */
        @Override
        protected void montarViewRegistro() {
            switch (obj.getTipoRowListagem()) {
                case 0:
                    carregarRowTitulo();
                    break;
                case 10:
                    carregarRowCheckbox();
                    break;
                case 25:
                    carregarRowButton();
                    break;
                case 35:
                    carregarRowButaoAcao();
                    break;
                case 20:
                    carregarRowRadioButton();
                    break;
                case 15:
                    carregarRowTamanhoFonte();
                    break;
                case 50:
                    carregarRowQtdeHistoricoCompras();
                    break;
            }
        }

        /**
         * The stored value is a JSON object with "fatorTamanhoFonte" and "qtdeLinhas". Both
         * sliders share this one JSONObject, so each write keeps the other slider's key. If
         * parsing or binding fails, the row is left partly bound without any message.
         */
        private void carregarRowQtdeHistoricoCompras() {
            try {
                JSONObject json = new JSONObject(obj.getValorConfigurado());
                TableLayout tableHistoricoCompras = view.findViewById(R.id.tableHistoricoCompras);
                TextView tvQtdeLinhas = view.findViewById(R.id.tvQtdeLinhas);
                TextView tvNenhumHistorico = view.findViewById(R.id.tvNenhumHistorico);
                adiconarLinearTamanhoFonteHistorico(tableHistoricoCompras, tvQtdeLinhas, tvNenhumHistorico, json);
                adicionarLinearQtdeLinhasHistorico(tableHistoricoCompras, tvQtdeLinhas, tvNenhumHistorico, json);
            } catch (Exception ex) {
                // do nothing
            }
        }

        /**
         * The progress is set while the SeekBar max is still its default, and setMax(4) then
         * clamps any larger stored value to 4. The listener is attached afterwards, so this
         * initial value does not trigger a write.
         */
        private void adiconarLinearTamanhoFonteHistorico(TableLayout tableHistoricoCompras, TextView tvQtdeLinhas, TextView tvNenhumHistorico, JSONObject json) throws JSONException {
            int qtdeLinhas = json.getInt("fatorTamanhoFonte");
            SeekBar seekBar = view.findViewById(R.id.seekBarTamanhoFonte);
            seekBar.setProgress(qtdeLinhas);
            seekBar.setMax(4);
            // The tag lets the listener update the entry bound to this row.
            seekBar.setTag(obj);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progresso, boolean b) {
                    try {
                        // Each move rewrites the whole JSON string into the entry and redraws the
                        // preview at the new font factor.
                        json.put("fatorTamanhoFonte", progresso);
                        ((ConfiguracaoTela) seekBar.getTag()).setValorConfigurado(json.toString());
                        construirTabelaHistoricoCompras(tableHistoricoCompras, tvQtdeLinhas, tvNenhumHistorico, json);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }
            });
        }

        /**
         * Same pattern as the font slider, with a range of 0 to 10 lines. The first preview is
         * built here, after both keys have been read.
         */
        private void adicionarLinearQtdeLinhasHistorico(TableLayout tableHistoricoCompras, TextView tvQtdeLinhas, TextView tvNenhumHistorico, JSONObject json) throws JSONException {
            int qtdeLinhas = json.getInt("qtdeLinhas");
            SeekBar seekBar = view.findViewById(R.id.seekBarQtdeLinhas);
            seekBar.setProgress(qtdeLinhas);
            seekBar.setMax(10);
            seekBar.setTag(obj);
            construirTabelaHistoricoCompras(tableHistoricoCompras, tvQtdeLinhas, tvNenhumHistorico, json);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progresso, boolean b) {
                    try {
                        json.put("qtdeLinhas", progresso);
                        ((ConfiguracaoTela) seekBar.getTag()).setValorConfigurado(json.toString());
                        construirTabelaHistoricoCompras(tableHistoricoCompras, tvQtdeLinhas, tvNenhumHistorico, json);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }
            });
        }

        /**
         * Clears the table, then fills it with qtdeLinhas identical rows of fixed sample values.
         * For example, qtdeLinhas 3 with font position 4 gives three rows drawn at factor 2. A
         * value of 0 hides the table and shows the empty-history text. Exceptions are ignored,
         * which can leave the table empty.
         */
        private void construirTabelaHistoricoCompras(TableLayout tableHistoricoCompras, TextView tvQtdeLinhas, TextView tvNenhumHistorico, JSONObject json) {
            try {
                tableHistoricoCompras.removeAllViews();

                int qtdeLinhas = json.getInt("qtdeLinhas");

                if (qtdeLinhas == 0) {
                    tvQtdeLinhas.setText("Oculto");
                    tvNenhumHistorico.setVisibility(View.VISIBLE);
                    return;
                }

                tvQtdeLinhas.setText(String.format("%s linhas", qtdeLinhas));
                tvNenhumHistorico.setVisibility(View.GONE);

                List<CenarioHistoricoCompra> historicoCompras = new ArrayList<>();
                for (int i = 0; i < qtdeLinhas; i++) {
                    historicoCompras.add(new CenarioHistoricoCompra("Pedido", "01/10/24", "12UN", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(123.45), "1111"));
                }

                double fator = obterFatorTamanhoFonte(json.getInt("fatorTamanhoFonte"));
                new ConstrutorTabelaUltimaVendas()
                        .setContext(context)
                        .setCenarios(historicoCompras)
                        .setExibirContagemEstoque(false)
                        .setTableLayout(tableHistoricoCompras)
                        .setFatorFonte(fator)
                        .executar();
            } catch (Exception ex) {
                // do nothing
            }
        }

        private void carregarRowTamanhoFonte() {
            // The stored value is a slider position from 0 to 4 as text. A non-numeric value
            // throws, and getView catches it.
            int progresso = Integer.parseInt(obj.getValorConfigurado());
            SeekBar seekBar = view.findViewById(R.id.seekBar);
            seekBar.setProgress(progresso);
            seekBar.setMax(4);
            seekBar.setTag(obj);

            double fator = obterFatorTamanhoFonte(progresso);
            // The fontRowProduto pixel size is captured once and passed with each new factor when
            // the slider moves.
            final float dimPadrao = getResources().getDimensionPixelSize(R.dimen.fontRowProduto);
            TextView tvExemploFonte = view.findViewById(R.id.tvExemploFonte);
            // The initial sample size uses the two-argument overload; slider changes use the
            // overload that also takes dimPadrao.
            EscalonamentoDeView.aplicarFonte(tvExemploFonte, fator);

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progresso, boolean b) {
                    double fator = obterFatorTamanhoFonte(progresso);
                    ((ConfiguracaoTela) seekBar.getTag()).setValorConfigurado(String.valueOf(progresso));
                    EscalonamentoDeView.aplicarFonte(tvExemploFonte, dimPadrao, fator);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // do nothing
                }
            });
        }

        private void carregarRowTitulo() {
            TextView tvDescricao = view.findViewById(R.id.tvDescricao);
            tvDescricao.setText(obj.getDescricaoExibicao());
            // The additional line is made visible only when there is text; otherwise it keeps its
            // layout visibility.
            if (Util.isNotEmpty(obj.getAdicional())) {
                TextView tvDescricaoAdicional = view.findViewById(R.id.tvDescricaoAdicional);
                tvDescricaoAdicional.setVisibility(View.VISIBLE);
                tvDescricaoAdicional.setText(obj.getAdicional());
            }
        }

        /**
         * Only the product-group key gets a search action. The clear button works for any
         * search-button row.
         */
        private void carregarRowButton() {
            MyButton btnObjeto = view.findViewById(R.id.btnObjeto);
            ImageButton btnLimparObjeto = view.findViewById(R.id.btnLimparObjeto);
            btnObjeto.setTag(obj);
            switch (obj.getDescricaoConfiguracao()) {
                case "CONFIG_COD_GRUPO_RODUTO":
                    btnObjeto.setOnClickListener(v -> {
                        // Stored in the static field so onActivityResult can write the chosen
                        // group's description onto this button.
                        btnClicado = btnObjeto;
                        btnClicado.setTag(btnClicado.getTag());
                        Intent intent = new Intent(actConfiguracaoDeTela.this, actPesquisaGrupoProduto.class);
                        startActivityForResult(intent, RequestCode.ACT_GRUPO_PRODUTO_LISTA);
                    });

                    // An empty value shows the entry label. Otherwise the group is looked up by
                    // code, and an unknown code falls back to the label too.
                    if (Util.isEmpty(obj.getValorConfigurado())) {
                        btnObjeto.setText(obj.getDescricaoExibicao());
                    } else {
                        GrupoProduto gp = GrupoProdutoDAO.getInstance().FindOneByCodigo(obj.getValorConfigurado());
                        if (gp != null) {
                            btnObjeto.setText(gp.getDescricao());
                        } else {
                            btnObjeto.setText(obj.getDescricaoExibicao());
                        }
                    }
                    break;
                default:
                    // do nothing
                    break;
            }

            // Clearing stores an empty string, so the next draw takes the empty-value branch and
            // shows the label.
            btnLimparObjeto.setOnClickListener(v -> {
                ((ConfiguracaoTela) btnObjeto.getTag()).setValorConfigurado("");
                btnObjeto.setText(((ConfiguracaoTela) btnObjeto.getTag()).getDescricaoExibicao());
            });
        }

        /**
         * Only the backup key gets a click action. Other action keys show a labelled button that
         * does nothing.
         */
        private void carregarRowButaoAcao() {
            MyButton btnObjeto = view.findViewById(R.id.btnAcao);
            btnObjeto.setTag(obj);
            btnObjeto.setText(obj.getDescricaoExibicao());
            switch (obj.getDescricaoConfiguracao()) {
                case "CONFIG_GERAR_BACKUP_DB":
                    // Starts a GeracaoBackupDatabasesTask on each tap, built with this activity as
                    // its context.
                    btnObjeto.setOnClickListener(v -> new GeracaoBackupDatabasesTask()
                            .setContext(actConfiguracaoDeTela.this)
                            .compactar()
                            .podeCompartilhar()
                            .execute());
                    break;
            }
        }

        private void carregarRowCheckbox() {
            CheckBox checkBox = view.findViewById(R.id.checbok);
            checkBox.setText(obj.getDescricaoExibicao());
            // Only "1" counts as checked; the listener stores "1" or "0". The state is set before
            // the listener is attached, so drawing the row writes nothing.
            checkBox.setChecked(obj.getValorConfigurado().equals("1"));
            checkBox.setTag(obj);
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> ((ConfiguracaoTela) checkBox.getTag()).setValorConfigurado(isChecked ? "1" : "0"));
        }

        private void carregarRowRadioButton() {
            RadioGroup mRadioGroup = view.findViewById(R.id.mRadioGroup);
            // The additional field holds semicolon-separated labels for the group's children in
            // order. The stored value is the 1-based position of the chosen child. For example,
            // "A;B;C" with value "2" checks the second button. Children beyond the label count
            // keep their layout state.
            String[] adicional = obj.getAdicional().split(";");
            for (int i = 0; i < adicional.length; i++) {
                RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);
                // Options for which ocultarItemRadioButton returns true are hidden, but they keep
                // their position, so the numbering of the remaining options does not shift.
                if (obj.ocultarItemRadioButton(adicional[i])) {
                    radioButton.setVisibility(View.GONE);
                } else {
                    radioButton.setVisibility(View.VISIBLE);
                    radioButton.setText(adicional[i]);
                    if (obj.getValorConfigurado().equals(String.valueOf(i + 1))) {
                        radioButton.setChecked(true);
                    }
                }
            }
            mRadioGroup.setTag(obj);
            // Finds the index of the child whose id was checked and stores index plus one. This
            // mirrors the numbering used when the row was drawn.
            mRadioGroup.setOnCheckedChangeListener((radioGroup, optionId) -> {
                if (radioGroup.getId() == mRadioGroup.getId()) {
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);
                        if (radioButton.getId() == optionId) {
                            ((ConfiguracaoTela) mRadioGroup.getTag()).setValorConfigurado(String.valueOf(i + 1));
                        }
                    }
                }
            });
        }

        /**
         * Maps a slider position to a font factor: 0 gives 0.75, 1 gives 0.9, 3 gives 1.5 and 4
         * gives 2. Position 2 and any other value give 1.
         */
        private double obterFatorTamanhoFonte(int posicao) {
            switch (posicao) {
                case 4:
                    return 2;
                case 3:
                    return 1.5;
                case 1:
                    return 0.9;
                case 0:
                    return 0.75;
                default:
                    return 1;
            }
        }

    }
}

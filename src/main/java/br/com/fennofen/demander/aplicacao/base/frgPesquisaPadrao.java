/*
 * Base fragment for search lists. It wires the description field so that each text change calls
 * the subclass's Pesquisar. It also brackets each search with OnPesquisaPreExecute and
 * OnPesquisaPostExecute, which show progress and then a total taken from lista or contador. Sort
 * and filter choices are stored as index preferences keyed by the concrete class name. The
 * list-type choice is stored in a ValorConfiguracao record. Each selection dialog saves the picked
 * index and runs Pesquisar again. MapearCampos must have filled the view fields before any other
 * UI method here runs, since they all use them directly.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ValorConfiguracao;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.classes.CampoFiltro;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;

import java.util.List;

/**
 * T is the element type of lista, which subclasses fill during Pesquisar.
 */
public abstract class frgPesquisaPadrao<T> extends MyListFragment implements View.OnClickListener {

    protected LinearLayout linearFiltro;
    protected MyButton btnNovo;
    protected MyButton btnFechar;
    public ProgressBar pbProcessando;
    public MyEditText edtDescricao;
    public TextView tvTotalRegistros;
    public TextView tvTotalVendas;
    public TextView tvTotalVendasPedidos;

    /**
     * OnPesquisaPostExecute reports a null lista as an error and an empty one as "no records".
     */
    protected List<T> lista;
    /**
     * When non-null, this value is shown as the total instead of lista.size(), so a subclass can
     * report a count other than the number of loaded items.
     */
    protected Integer contador;
    protected ImageButton btnLimparFiltro;

    // Ids e Constantes do MenuContexto
    protected final int MN_NOVO = 37;
    protected final int MN_EDICAO = 47;
    protected final int MN_EXCLUIR = 57;
    protected final int MN_ORDENAR = 67;
    protected final int MN_FILTROS = 77;

    // Tipo de listagem
    protected ImageView imgTipoLista;

    protected abstract int GetResArrayTipoListagem();

    /**
     * Text array resource whose entries become the choices in the list-type dialog, in
     * stored-index order.
     */
    protected abstract int GetResIdArrayTipoListagem();

    /**
     * Id of the ValorConfiguracao record whose value holds the selected list-type index.
     */
    protected abstract int GetIDConfigTipoLista();

    /**
     * Runs on every description edit, after each dialog choice and after the list-type change, so
     * it may be called many times in a row.
     */
    @Override
    protected abstract void Pesquisar();

    /**
     * Pairs with OnPesquisaPostExecute, which hides the progress bar again.
     */
    protected void OnPesquisaPreExecute() {
        pbProcessando.setVisibility(View.VISIBLE);
        tvTotalRegistros.setText(RString.obter(R.string.Aguarde_));
    }

    /**
     * The outcome is chosen in order: null list gives the error text, empty list gives "none
     * found", otherwise the total. For example, 20 loaded items with contador 135 shows 135.
     */
    protected void OnPesquisaPostExecute() {
        if (lista != null) {
            if (lista.isEmpty()) {
                tvTotalRegistros.setText(RString.obter(R.string.Nenhum_registro_encontrado));
            } else {
                if (contador == null) {
                    tvTotalRegistros.setText(String.format(RString.obter(R.string.Total_de_registros_X), lista.size()));
                } else {
                    tvTotalRegistros.setText(String.format(RString.obter(R.string.Total_de_registros_X), contador));
                }
            }
        } else {
            tvTotalRegistros.setText(RString.obter(R.string.Ocorreu_um_erro));
        }
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        pbProcessando.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // Without a view no field is assigned, so every view field stays null.
        if (getView() == null) return;

        imgTipoLista = getView().findViewById(R.id.btnTipoLista);
        imgTipoLista.setOnClickListener(this);

        linearFiltro = getView().findViewById(R.id.linearFiltro);

        btnNovo = getView().findViewById(R.id.btnNovo);
        btnNovo.setOnClickListener(this);
        // Hidden by default, and nothing in this class makes it visible again.
        btnNovo.setVisibility(View.GONE);

        btnFechar = getView().findViewById(R.id.btnFechar);
        btnFechar.setOnClickListener(this);

        btnLimparFiltro = getView().findViewById(R.id.btnLimparFiltro);
        btnLimparFiltro.setOnClickListener(this);

        edtDescricao = getView().findViewById(R.id.edtDescricao);
        tvTotalRegistros = getView().findViewById(R.id.tvTotalRegistros);
        pbProcessando = getView().findViewById(R.id.pbProcessando);
        tvTotalVendas = getView().findViewById(R.id.tvTotalVendas);
        tvTotalVendasPedidos = getView().findViewById(R.id.tvTotalVendasPedidos);

        // afterTextChanged runs the search on every edit, including the setText("") done by the
        // clear-filter button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Pesquisar();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        // The null check lets layouts without a description field reuse this mapping.
        if (edtDescricao != null)
            edtDescricao.addTextChangedListener(watcher);

        // Lets a long press on a list row open the fragment's context menu.
        registerForContextMenu(getListView());

        // Keeps the soft keyboard closed when the screen opens, even though the description field
        // can take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Dispatches by view id, and any exception becomes an alert instead of escaping the click
     * handler.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnFechar) {
                FecharTela();
            } else if (v.getId() == R.id.btnTipoLista) {
                ExibeTelaTipoListagem();
            } else if (v.getId() == R.id.btnLimparFiltro) {
                // Clearing the text fires the watcher, so this re-runs the search with an empty
                // filter before focus returns to the field.
                getListView().clearFocus();
                edtDescricao.setText("");
                edtDescricao.requestFocus();
            }
        } catch (Exception theException) {
            ExibeExceptionAlert(theException);
        }
    }

    protected void FecharTela() {
        getActivity().finish();
    }

    /**
     * The dialog pre-checks the stored index. On a pick, the config is reloaded, the chosen
     * position is saved as its value and the list is searched again.
     */
    protected void ExibeTelaTipoListagem() {
        android.content.DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            ValorConfiguracao config = ValorConfiguracaoDAO.getconfiguracao(getActivity(), GetIDConfigTipoLista());
            config.setValor(which);
            ValorConfiguracaoDAO.getInstance().salvar(config);
            Pesquisar();
        };

        CharSequence[] items = getResources().getTextArray(GetResIdArrayTipoListagem());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(RString.obter(R.string.SelecioneTipoLista));
        ValorConfiguracao valorConfiguracao = ValorConfiguracaoDAO.getconfiguracao(getActivity(), GetIDConfigTipoLista());
        // This number is used as the checked position, so it must be a valid index into the
        // resource array or -1.
        int check = valorConfiguracao.getValorAsInt();
        builder.setSingleChoiceItems(items, check, listener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Default for screens without filtering; subclasses with filters override it to return their
     * fields.
     */
    protected List<CampoFiltro> obterListaDeCamposFiltro() throws ETryedExceptionSemSentry {
        throw new ETryedExceptionSemSentry(RString.obter(R.string.Esta_tela_ainda_nao_possui_a_funcionalidade_de_filtro));
    }

    protected void setHintFiltro() {
        edtDescricao.setHint(obterLabelParaPesquisa(ObterIndexDaPreferenciaDeFiltro()));
    }

    /**
     * Only the no-filter exception is caught here. In that case the user sees the alert and the
     * hint falls back to the plain "procurar " label.
     */
    protected String obterLabelParaPesquisa(int index) {
        try {
            return obterListaDeCamposFiltro().get(index).labelParaPesquisa;
        } catch (ETryedExceptionSemSentry etryedExceptionSemSentry) {
            Messages.ExibeExceptionAlert(getContext(), etryedExceptionSemSentry);
            return String.format("%s ", RString.obter(R.string.procurar));
        }
    }

    protected List<CampoOrdenacao> obterListaDeCampos() throws ETryedExceptionSemSentry {
        throw new ETryedExceptionSemSentry(RString.obter(R.string.Esta_tela_ainda_nao_possui_a_funcionalidade_de_ordenacao));
    }

    /**
     * Keyed by the concrete class name, so each screen keeps its own choice. A missing preference
     * yields "0", and unparsable text also yields 0.
     */
    protected int ObterIndexDaPreferenciaDeOrdenacao() {
        try {
            return Integer.parseInt(Preferences.getPreference("Ordenacao-" + getClass().getName(), "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same scheme as the sort index, with its own key prefix per class.
     */
    protected int ObterIndexDaPreferenciaDeFiltro() {
        try {
            return Integer.parseInt(Preferences.getPreference("FiltroAcompanhamentoMeta-" + getClass().getName(), "0"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * With three fields, index 1 returns field 1 and index 3 (equal to the size) falls back to
     * field 0. Index 4 or -1 returns an empty string.
     */
    protected String obterColunaOrdenacao() throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> campos = obterListaDeCampos();
        Integer index = ObterIndexDaPreferenciaDeOrdenacao();
        if ((campos.size() < index) || (index < 0)) {
            return "";
        }
        if (campos.size() == index) {
            return campos.get(0).nomeCampo;
        }
        return campos.get(index).nomeCampo;
    }

    /**
     * Returns the chosen field's indexFiltro value, not its position in the list.
     */
    protected Integer obterColunaFiltro() throws ETryedExceptionSemSentry {
        List<CampoFiltro> campos = obterListaDeCamposFiltro();
        Integer index = ObterIndexDaPreferenciaDeFiltro();
        // An index equal to or larger than the size, or negative, returns 1 instead of a field's indexFiltro.
        if ((campos.size() <= index) || (index < 0)) {
            return 1;
        }
        return campos.get(index).indexFiltro;
    }

    /**
     * Items come from obterArrayDePreferencias, so the clicked position matches the index that
     * obterColunaOrdenacao reads. If the screen has no sort fields, the exception is shown and no
     * dialog opens.
     */
    protected void exibeDialogTipoOrdenacao() {
        try {
            android.content.DialogInterface.OnClickListener listener = (dialog, which) -> {
                dialog.dismiss();
                salvarPreferenciaDeOrdenacao(which);
                Pesquisar();
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.Por_qual_campo_voce_quer_ordenar_a_listagem_);
            builder.setSingleChoiceItems(obterArrayDePreferencias(), ObterIndexDaPreferenciaDeOrdenacao(), listener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception theException) {
            ExibeExceptionAlert(theException);
        }
    }

    /**
     * Besides saving the pick and searching again, this updates the field hint straight from the
     * clicked position, without re-reading the preference.
     */
    protected void exibeDialogFiltros() {
        try {
            android.content.DialogInterface.OnClickListener listener = (dialog, which) -> {
                dialog.dismiss();
                salvarPreferenciaDeFiltro(which);
                edtDescricao.setHint(obterLabelParaPesquisa(which));
                Pesquisar();
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.Por_qual_campo_voce_quer_ordenar_a_listagem_);
            builder.setSingleChoiceItems(obterArrayDePreferenciasFiltro(), ObterIndexDaPreferenciaDeFiltro(), listener);
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Keeps the field order, so array position equals list index.
     */
    protected CharSequence[] obterArrayDePreferencias() throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> lista = obterListaDeCampos();
        CharSequence[] arrayItens = new CharSequence[lista.size()];
        for (int i = 0; i < lista.size(); i++)
            arrayItens[i] = lista.get(i).nomeExibicao;
        return arrayItens;
    }

    protected CharSequence[] obterArrayDePreferenciasFiltro() throws ETryedExceptionSemSentry {
        List<CampoFiltro> lista = obterListaDeCamposFiltro();
        CharSequence[] arrayItens = new CharSequence[lista.size()];
        for (int i = 0; i < lista.size(); i++)
            arrayItens[i] = lista.get(i).nomeExibicao;
        return arrayItens;
    }

    /**
     * Stored as text, and ObterIndexDaPreferenciaDeOrdenacao parses it back.
     */
    protected void salvarPreferenciaDeOrdenacao(int index) {
        Preferences.SavePreference("Ordenacao-" + getClass().getName(), String.valueOf(index));
    }

    protected void salvarPreferenciaDeFiltro(int index) {
        Preferences.SavePreference("FiltroAcompanhamentoMeta-" + getClass().getName(), String.valueOf(index));
    }
}

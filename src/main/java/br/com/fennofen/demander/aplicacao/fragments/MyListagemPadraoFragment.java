/*
 * Base for list screens: a subclass loads `lista` (and optionally `contador`) in Pesquisar,
 * wrapping the load with OnPesquisaPreExecute and OnPesquisaPostExecute to drive the progress bar
 * and the record-count text. MapearCampos must run once the fragment's view exists, binding the
 * shared widgets and routing their clicks to this fragment's onClick. The list-type choice is
 * stored through ValorConfiguracaoDAO under the subclass's configuration id. The sort choice is
 * stored in Preferences keyed by the runtime class name. After saving, each dialog reruns
 * Pesquisar so the list reflects the new choice.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ValorConfiguracao;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

abstract public class MyListagemPadraoFragment<T> extends Fragment implements View.OnClickListener {

    /**
     * Both launchers are created as field initializers, so registration happens while the fragment
     * is being constructed.
     */
    protected final MyStartActivityResult<Intent, ActivityResult> myStartActivityResult = MyStartActivityResult.registerActivityForResult(this);
    protected final MyRequestPermissionResult<String, Boolean> myRequestPermissionResult = MyRequestPermissionResult.registerActivityForResult(this);

    /**
     * Menu item ids; of these, onOptionsItemSelected here reacts only to MN_ORDENAR.
     */
    protected final int MN_NOVO = 37;
    protected final int MN_EDICAO = 47;
    protected final int MN_EXCLUIR = 57;
    protected final int MN_ORDENAR = 67;

    abstract protected void Pesquisar() throws ETryedException;

    protected LinearLayout linearFiltro;
    protected MyButton btnNovo;
    protected MyButton btnFechar;
    protected ImageButton btnLimparFiltro;
    protected ImageView imgTipoLista;

    public MyEditText edtDescricao;
    public TextView tvTotalRegistros;
    public TextView tvTotalVendas;
    public TextView tvTotalVendasPedidos;
    public ProgressBar pbProcessando;

    /**
     * When set, shown as the total instead of lista.size(), so a screen holding 20 rows out of 150
     * can report 150.
     */
    protected Integer contador;

    /**
     * Null after a search is read as a failure by OnPesquisaPostExecute, which is different from
     * an empty list.
     */
    protected List<T> lista;


    protected void OnPesquisaPreExecute(){
        if(pbProcessando != null) {
            pbProcessando.setVisibility(View.VISIBLE);
        }

        if(tvTotalRegistros != null){
            tvTotalRegistros.setText(R.string.Aguarde_);
        }
    }

    /**
     * Three outcomes: null list shows the error text, empty list shows "no records", otherwise the
     * count is shown, from contador if non-null, else from the list size.
     */
    protected void OnPesquisaPostExecute(){
        if(pbProcessando != null){
            pbProcessando.setVisibility(View.INVISIBLE);
        }
        if(lista == null){
            ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.Ocorreu_um_erro));
        }else{
            if (lista.isEmpty()) {
                ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.Nenhum_registro_encontrado));
            } else {
                if(contador == null) {
                    ViewUtils.preencherTextView(tvTotalRegistros, String.format(getString(R.string.Total_de_registros_X), lista.size()));
                } else {
                    ViewUtils.preencherTextView(tvTotalRegistros, String.format(getString(R.string.Total_de_registros_X), contador));
                }
            }
        }
    }

    protected abstract int GetResArrayTipoListagem();

    protected abstract int GetResIdArrayTipoListagem();

    /**
     * Returns without binding when the view is not yet created. Each widget is optional per
     * layout, hence the null checks. btnNovo starts hidden until exibeComponentesLista shows it.
     */
    protected void MapearCampos() {

        if(getView() == null){
            return;
        }

        imgTipoLista = (ImageView) getView().findViewById(R.id.btnTipoLista);
        if(imgTipoLista != null) {
            imgTipoLista.setOnClickListener(this);
        }


        linearFiltro = (LinearLayout) getView().findViewById(R.id.linearFiltro);
        btnNovo = (MyButton) getView().findViewById(R.id.btnNovo);
        if(btnNovo != null){
            btnNovo.setOnClickListener(this);
            btnNovo.setVisibility(View.GONE);
        }

        btnFechar = (MyButton) getView().findViewById(R.id.btnFechar);
        if(btnFechar != null) {
            btnFechar.setOnClickListener(this);
        }

        btnLimparFiltro = (ImageButton) getView().findViewById(R.id.btnLimparFiltro);
        if(btnLimparFiltro != null) {
            btnLimparFiltro.setOnClickListener(this);
        }


        edtDescricao = (MyEditText) getView().findViewById(R.id.edtDescricao);

        tvTotalRegistros = getView().findViewById(R.id.tvTotalRegistros);
        pbProcessando = (ProgressBar) getView().findViewById(R.id.pbProcessando);


        tvTotalVendas = getView().findViewById(R.id.tvTotalVendas);
        tvTotalVendasPedidos = getView().findViewById(R.id.tvTotalVendasPedidos);

    }




    /**
     * Assumes MapearCampos found both btnTipoLista and btnNovo in the layout.
     */
    protected void exibeComponentesLista(){
        imgTipoLista.setVisibility(View.VISIBLE);
        btnNovo.setVisibility(View.VISIBLE);
    }

    protected abstract int GetIDConfigTipoLista();

    protected void ExibeTelaTipoListagem(){

        CharSequence items[] = getResources().getTextArray(GetResIdArrayTipoListagem());

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.SelecioneTipoLista));
        // The saved configuration value is used as the preselected index, so it must lie within
        // the items array.
        builder.setSingleChoiceItems(items, ValorConfiguracaoDAO.getconfiguracao(getContext(), this.GetIDConfigTipoLista()).getValorAsInt(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();

                ValorConfiguracaoDAO dao = ValorConfiguracaoDAO.getInstance();
                // The configuration is fetched again inside the callback, and the chosen index is
                // stored as its value before searching again.
                ValorConfiguracao conf = ValorConfiguracaoDAO.getconfiguracao(getContext(), GetIDConfigTipoLista());
                conf.setValor(item);
                dao.salvar(conf);

                // A failed search here is only printed, and the dialog is already dismissed.
                try {
                    Pesquisar();
                } catch (ETryedException e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The default ObterListaDeCampos throws, so choosing sort on a screen without sort fields
        // ends here. Its message is passed to MyException.capturarMessagem, and the call still
        // falls through to super.
        try {

            switch (item.getItemId()) {
                case MN_ORDENAR:
                    ExibeDialogTipoOrdenacao();
                    break;
            }

        } catch (Exception ex) {

            MyException.capturarMessagem(ex.getMessage());
        }

        return super.onOptionsItemSelected(item);
    }

    protected void ExibeDialogTipoOrdenacao() throws ETryedExceptionSemSentry {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.Por_qual_campo_voce_quer_ordenar_a_listagem_);
        // Labels and preselected index come from separate calls; a stored index beyond the label
        // count is not adjusted.
        builder.setSingleChoiceItems(
                ObterArrayDePreferencias(), ObterIndexDaPreferenciaDeOrdenacao(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                SalvarPreferenciaDeOrdenacao(item);
                try {
                    Pesquisar();
                } catch (ETryedException e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Keeps the order of ObterListaDeCampos, so the dialog position equals the list index that
     * SalvarPreferenciaDeOrdenacao stores.
     */
    protected CharSequence[] ObterArrayDePreferencias() throws ETryedExceptionSemSentry {
        List<CampoOrdenacao> campos = ObterListaDeCampos();
        CharSequence[] retorno = new CharSequence[campos.size()];
        for (int i = 0; i < campos.size(); i++) {
            retorno[i] = campos.get(i).nomeExibicao;
        }
        return retorno;
    }

    /**
     * Subclasses override this to enable sorting; the base version always throws with a "not
     * available" message.
     */
    protected List<CampoOrdenacao> ObterListaDeCampos() throws ETryedExceptionSemSentry {
        throw new ETryedExceptionSemSentry(getString(R.string.Esta_tela_ainda_nao_possui_a_funcionalidade_de_ordenacao));
    }

    protected void SalvarPreferenciaDeOrdenacao(int index) {
        // Using the full class name gives each concrete screen its own key. The index is stored as
        // text, for example "2".
        Preferences.SavePreference("Ordenacao-" + this.getClass().getName(), String.valueOf(index));
    }

    protected int ObterIndexDaPreferenciaDeOrdenacao() {
        try {
            // A missing key yields "0", and text that fails to parse, such as "abc", also falls
            // back to 0.
            String ordenationPreference = Preferences.getPreference("Ordenacao-" + this.getClass().getName(), "0");
            return Integer.parseInt(ordenationPreference);

        } catch (Exception ex) {
            return 0;
        }
    }






}

/*
 * Shows the clients returned by ClienteDAO.ListarAniversariantesProximos7Dias for the search
 * field's text. Each row shows the client's name, contact, first phone and the day and month of
 * birth. onCreate maps the fields, hides the new and context-menu buttons and runs one search
 * right away. Each Pesquisar call starts a PesquisaTask, which reads the filter on the UI thread,
 * queries in the background into the shared lista and then binds a ClienteAdapter. When the list
 * is empty, the total label is replaced by a no-birthdays message.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.Date;
import java.util.List;

public class actListagemAniversariantes extends actPesquisaPadrao<Cliente> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            MapearCampos();
            Pesquisar();
            inflarCabecalho();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    public void MapearCampos() {
        super.MapearCampos();
        btnNovo.setVisibility(View.GONE);

        btnMenuContexto.setVisibility(View.GONE);

        edtDescricaoDialog = new MyEditText(this);
        edtDescricaoDialog.setRequired(true);
    }

    /**
     * Each of the three list-type hooks returns 0, and the action-menu hook returns null.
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
    protected String getTituloTela() {
        return getString(R.string.ProximosAniversarios);
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    MyEditText edtDescricaoDialog = null;

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected void Pesquisar() {

        try {
            // Each call starts a new PesquisaTask; no reference is kept, so earlier tasks are
            // neither tracked nor cancelled.
            new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Cliente>> {
        private String pesquisa;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // The filter text is validated on the UI thread, before the background query reads it.
            pesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<Cliente> result) {
            OnPesquisaPostExecute();
            // The adapter is still set after the message, so an empty result clears the visible
            // rows.
            if (lista.isEmpty()){
                ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.NenhumAniversarianteEncontrado));
            }
            setListAdapter(new ClienteAdapter(actListagemAniversariantes.this, lista));
        }

        @Override
        protected List<Cliente> doInBackground(String... params) {
            try {
                // The result goes into the shared lista and is also returned; onPostExecute
                // ignores its parameter and reads lista. On failure, lista keeps its previous
                // value.
                lista = ClienteDAO.getInstance().ListarAniversariantesProximos7Dias(pesquisa);

            } catch (Exception e) {
                ExibirRunableException(e);
            }
            return lista;
        }
    }

    class ClienteAdapter extends MyBaseAdapter<Cliente> {

        public ClienteAdapter(Context context, List<Cliente> list) {
            super(context, handler, list);
        }

        @Override
        protected void montarViewRegistro() {
            try {
                String nome = obj.getCodigoERazaoSocial();
                // The label defaults to code plus legal name. When nomeRazao is null or empty, it
                // falls back to code plus trade name.
                if (obj.getNomeRazao() == null || obj.getNomeRazao().isEmpty()) {
                    nome = obj.getCodigoENomeFantasia();
                }
                Date dt = obj.getDataNascimento();
                String nasc = "";
                if (dt != null) {
                    // Only day and month are shown, so a birth date of 5 March 1980 prints
                    // "05/03". With no birth date, the field gets an empty value after the label.
                    nasc = Data.FormatDate("dd/MM", dt);
                }
                ViewUtils.preencherTextView(view, R.id.tvCodDescCliente, nome);

                // Each line is "label: value" with the label from string resources; String.format
                // prints a null contact or phone as "null".
                ViewUtils.preencherTextView(view, R.id.tvDescContato,
                        String.format("%s: %s", RString.obter(R.string.Contato), obj.getContato()));

                ViewUtils.preencherTextView(view, R.id.tvTelefone1,
                        String.format("%s: %s", RString.obter(R.string.Fone), obj.getTelefone1()));

                ViewUtils.preencherTextView(view, R.id.tvDataAniversario,
                        String.format("%s: %s", RString.obter(R.string.aniversario), nasc));


            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_aniversariantes;
        }
    }
}

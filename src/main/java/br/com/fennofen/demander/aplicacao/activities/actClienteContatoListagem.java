/*
 * Lists the contacts that ClienteContato.listarAtivosDoIdClienteComFiltro returns for one client,
 * given by the uniqueIdCliente and codCliente extras and filtered by the search field text. Each
 * search attaches a Realm change listener to the query results, and that listener fills the
 * adapter, the total label and the scroll position when results arrive. Tapping a row either
 * returns the contact's idClienteContato to the caller, when the modoPesquisa extra is set, or
 * opens actClienteContatoCad in edit mode. The new button opens the same screen for a new contact,
 * and a RESULT_OK from either runs the search again. The inner adapter draws each row with code,
 * name, one extra detail and a status icon.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.ClienteContato;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actClienteContatoListagem extends actPesquisaPadrao<ClienteContato> implements View.OnClickListener {

    private String uniqueIdCliente;
    private int codCliente;
    /**
     * Set in vinculaClickListener. It is still null during the first Pesquisar call in onCreate.
     */
    private ListView listaPesquisa = null;
    /**
     * Index of the last tapped row. The change listener scrolls back to it after a reload, so
     * returning from an edit keeps the user's place.
     */
    private int posicao = 0;
    private Realm realm;
    /**
     * The current query results are kept so their listener can be detached before a new query
     * replaces them.
     */
    private RealmResults<ClienteContato> resultados;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pesquisa);
        inflarCabecalho();

        // The Realm instance is opened before Pesquisar, which queries through it. It is closed in
        // onDestroy.
        realm = RealmUtils.getRealm();

        mapearCampos();
        exibirBotaoNovo();
        obterInformacaoDoCliente();
        Pesquisar();
        vinculaClickListener();
        vincularEventoRolagem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    protected void mapearCampos() {
        try {
            super.MapearCampos();
            this.btnMenuContexto.setVisibility(View.GONE);
            this.edtDescricao.setHint(getString(R.string.contato_ou_codigo));
            // Selects all text in the search field when it gets focus.
            edtDescricao.VinculaAcaoSelecionarTudo(true);
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void vinculaClickListener() {
        listaPesquisa = getListView();
        listaPesquisa.setOnItemClickListener((parent, view, position, id) -> {
            posicao = position;
            try {
                // The modoPesquisa extra is read at each tap. When set, the tap returns the
                // contact to the caller instead of opening it for editing.
                boolean modoPesquisa = getIntent().getBooleanExtra("modoPesquisa", false);
                if (modoPesquisa) {
                    retornaRegistro(position);
                } else {
                    editarRegistro(position);
                }
            } catch (Exception c_err) {
                ExibeExceptionAlert(c_err);
            }
        });
    }

    public void retornaRegistro(int pos) {
        try {
            // The contact is taken from the current adapter. The result is put into the same
            // intent that started this screen, and a null item does nothing.
            ClienteContato contato = (ClienteContato) getListView().getAdapter().getItem(pos);
            if (contato != null) {
                Intent retorno = getIntent();
                retorno.putExtra("idClienteContato", contato.getIdClienteContato());
                setResult(RESULT_OK, retorno);
                finish();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }

    }

    public void editarRegistro(int pos) {
        ClienteContato contato = (ClienteContato) getListView().getAdapter().getItem(pos);
        if (contato != null) {
            // The client identifiers are passed on so the edit screen can resolve the client's
            // idRetaguarda again.
            Intent intentEdicao = new Intent(getApplicationContext(), actClienteContatoCad.class);
            intentEdicao.putExtra("modoEdicao", true);
            intentEdicao.putExtra("uniqueIdCliente", uniqueIdCliente);
            intentEdicao.putExtra("codCliente", codCliente);
            intentEdicao.putExtra("idClienteContato", contato.getIdClienteContato());
            startActivityForResult(intentEdicao, MN_EDICAO);
        }
    }

    private void exibirBotaoNovo() {
        this.btnNovo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        try {
            super.onClick(v);
            if (v.getId() == R.id.btnNovo) {
                exibeTelaCadastro();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void exibeTelaCadastro() {
        // No modoEdicao extra is sent, so the form treats this as a new contact and asks for
        // confirmation before leaving.
        Intent incluirContatoIntent = new Intent(this, actClienteContatoCad.class);
        incluirContatoIntent.putExtra("uniqueIdCliente", uniqueIdCliente);
        incluirContatoIntent.putExtra("codCliente", codCliente);
        startActivityForResult(incluirContatoIntent, MN_NOVO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved new contact (37) or edit (47) is read again, as the change listener is removed after the first result.
        if ((requestCode == MN_NOVO || requestCode == MN_EDICAO) && resultCode == RESULT_OK) {
            Pesquisar();
        }
    }

    private void obterInformacaoDoCliente() {
        uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");
        codCliente = getIntent().getIntExtra("codCliente", 0);
    }

    @Override
    protected void Pesquisar() {
        try {
            filtrarRegistros();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Runs when Realm delivers the query results. It swaps in a new adapter over those results
     * instead of updating the existing one.
     */
    private final RealmChangeListener<RealmResults<ClienteContato>> retornoDadosRealm = new RealmChangeListener<RealmResults<ClienteContato>>() {
        @Override
        public void onChange(RealmResults<ClienteContato> element) {
            try {
                lista = element;
                contador = lista.size();
                OnPesquisaPostExecute();

                if (lista.isEmpty()) {
                    // With no results, the "nothing found" text replaces the count. Otherwise the
                    // count, for example 3, fills the Total_de_registros_X format.
                    ViewUtils.preencherTextView(tvTotalRegistros, getString(R.string.Nenhum_registro_encontrado));
                } else {
                    ViewUtils.preencherTextView(tvTotalRegistros, String.format(getString(R.string.Total_de_registros_X), contador));
                }

                //atualiza o adapter com a nova lista retornada.
                setListAdapter(new ClienteContatoAdapter(actClienteContatoListagem.this, lista));

                // Restores the last tapped row. The null check covers the first search, which runs
                // before vinculaClickListener sets listaPesquisa.
                if (listaPesquisa != null) {
                    listaPesquisa.setSelection(posicao);
                }

                //remove os listeners para que alterações posteriores no Realm não disparem nova atualização
                realm.removeAllChangeListeners();
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        }
    };

    public void filtrarRegistros() {
        // OnPesquisaPreExecute runs before the query, and OnPesquisaPostExecute runs in the change
        // listener once results arrive.
        OnPesquisaPreExecute();
        try {
            // The filter text comes from edtDescricao through ValidadorDeCampoPesquisa, and any
            // exception it throws is shown before a new query is made.
            String filtro = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);

            // The listener is detached from the previous results so that only the newest query can
            // refill the list.
            if (resultados != null) {
                resultados.removeChangeListener(retornoDadosRealm);
            }
            resultados = ClienteContato.listarAtivosDoIdClienteComFiltro(realm, uniqueIdCliente, filtro);
            resultados.addChangeListener(retornoDadosRealm);
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(R.string.listagem_contatos);
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 7;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // Returning null means the list offers no context menu items.
        return null;    //sem opções de menu de contexto
    }

    class ClienteContatoAdapter extends MyBaseAdapter<ClienteContato> {
        ClienteContatoAdapter(Context context, List<ClienteContato> aItems) {
            super(context, handler, aItems);
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // The row label is "codigo - contato". For example, codigo "12" and contato "X"
                // give "12 - X". When contato is empty, the label is not set.
                if (Util.isNotEmpty(obj.getContato())) {
                    // codigo vazio é exibido como 0
                    String campo;
                    if (Util.isEmpty(obj.getCodigo())) {
                        campo = "0 - " + obj.getContato();
                    } else {
                        campo = obj.getCodigo() + " - " + obj.getContato();
                    }

                    preencherTextView(view, R.id.tvContato, campo);
                }

                // Only one extra detail is shown, the first non-empty one in this order: email,
                // tipo, cargo, departamento, telefones. For example, a contact with an empty email
                // and tipo but cargo "C" shows the cargo label followed by ": C". With none of
                // them filled, the line is hidden.
                if (Util.isNotEmpty(obj.getEmail())) {
                    preencherTextView(view, R.id.tvAdicional, String.format("%s: %s", RString.obter(R.string.Email), obj.getEmail()));
                } else if (Util.isNotEmpty(obj.getTipo())) {
                    preencherTextView(view, R.id.tvAdicional, String.format("%s: %s", RString.obter(R.string.tipo), obj.getTipo()));
                } else if (Util.isNotEmpty(obj.getCargo())) {
                    preencherTextView(view, R.id.tvAdicional, String.format("%s: %s", RString.obter(R.string.cargo), obj.getCargo()));
                } else if (Util.isNotEmpty(obj.getDepartamento())) {
                    preencherTextView(view, R.id.tvAdicional, String.format("%s: %s", RString.obter(R.string.departamento), obj.getDepartamento()));
                } else if (Util.isNotEmpty(obj.getTelefones())) {
                    preencherTextView(view, R.id.tvAdicional, String.format("%s: %s", RString.obter(R.string.Telefone), obj.getTelefones()));
                } else {
                    ocultarView(view, R.id.tvAdicional);
                }


                // The status image is loaded only while the list is not scrolling.
                if (!actClienteContatoListagem.this.isScrolling()) {
                    CarregarImagemStatus();
                }

            } catch (Exception ex) {
                exibirRunableException(ex);
            }
        }

        /**
         * Pending sync takes priority over the inactive icon. When neither applies, the image is
         * made INVISIBLE, which keeps its space in the row.
         */
        private void CarregarImagemStatus() {
            ImageView imagem = (ImageView) view.findViewById(R.id.imgStatus);
            if (imagem != null) {
                if (obj.isPrecisaSincronizar()) {
                    imagem.setImageResource(R.drawable.pode_exportar);
                } else if (!obj.isAtivo()) {
                    imagem.setImageResource(R.drawable.inativo);
                } else {
                    imagem.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_cliente_contato;
        }
    }
}

/*
 * Shows the active delivery addresses of one customer from Realm, filtered by the search text, and
 * either hands the tapped address back to the caller or opens it for editing. onCreate opens
 * Realm, maps the fields and reads the customer id from the intent before the first search,
 * because the query needs all three. Each search replaces a live RealmResults and moves the change
 * listener onto it. The listener, not the query call, fills lista, the counter and the adapter.
 * Deleting marks the address inactive inside a Realm transaction unless a pending order uses it.
 * Results from the register screen re-run the search.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class actEnderecoEntregaLista extends actPesquisaPadrao<EnderecoEntrega> implements View.OnClickListener {

    /**
     * Opened in onCreate and closed in onDestroy; the queries and the delete transaction run on
     * this instance, so results taken from it are only valid while the activity is alive.
     */
    private Realm realm;
    private ListView listaPesquisa = null;
    /**
     * Last tapped row, reapplied by the change listener so a refresh scrolls back to roughly the
     * same place.
     */
    private int posicao = 0;
    /**
     * Taken from the launching intent; stays null if the extra is absent, and is passed on
     * unchanged to the query and to the register screen.
     */
    private String uniqueIdCliente = null;
    /**
     * Held so its listener can be detached before a new query replaces it; otherwise earlier
     * result sets would keep firing onChange and overwrite the adapter.
     */
    private RealmResults<EnderecoEntrega> resultadosAtuais = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            // Must come before Pesquisar, which queries this instance; mapearCampos and
            // preencherIdCliente must also run first, since the search reads edtDescricao and
            // uniqueIdCliente.
            realm = RealmUtils.getRealm();
            mapearCampos();
            preencherIdCliente();
            Pesquisar();
            vinculaClickListener();
            exibeComponentesLista();
            vincularEventoRolagem();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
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

            btnMenuContexto.setVisibility(View.GONE);
            edtDescricao.setHint(getString(R.string.DescricaoRuaRefrencia));
            edtDescricao.VinculaAcaoSelecionarTudo(true);

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void preencherIdCliente() {
        uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");
    }

    @Override
    public void onClick(View v) {
        try {
            super.onClick(v);

            if (v.getId() == R.id.btnNovo) {
                exibeTelaCadastro();
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.EnderecoEntregaLista);
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 7;
    }

    private void vinculaClickListener() {

        listaPesquisa = getListView();
        // The "modoPesquisa" extra decides the tap action: in search mode the address is returned
        // to the caller, otherwise the edit screen opens.
        listaPesquisa.setOnItemClickListener((parent, view, position, id) -> {

            posicao = position;

            try {
                boolean modoPesquisa = getIntent().getBooleanExtra("modoPesquisa", false);

                if (modoPesquisa) {
                    retornaRegistro(position);
                } else {
                    editarRegistro(position);
                }

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        });
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getString(R.string.Selecione_uma_acao));

        // The order values 5 and 4 place "view record" above "delete" in the context menu.
        menu.add(Menu.NONE, MN_EXCLUIR, 5, getString(R.string.Excluir));
        menu.add(Menu.NONE, MN_EDICAO, 4, getString(R.string.Visualizar_cadastro));
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        try {

            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            int itemID = item.getItemId();

            if (itemID == MN_EDICAO) {
                editarRegistro(info.position);
                return true;

            } else if (itemID == MN_EXCLUIR) {
                excluirRegistro(info.position);
                return true;
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
        // Any other menu item, or an exception in the branches above, reports the selection as not
        // handled.
        return false;
    }

    public void retornaRegistro(int position) {
        try {
            ListView listView = getListView();
            EnderecoEntrega item = (EnderecoEntrega) listView.getAdapter().getItem(position);

            if (item != null) {
                // When the logged-in seller requires coordinates on order addresses, an address
                // without a valid lat/lng is refused with a toast and the screen stays open.
                if(Util.getVendedorLogado().validarCoordenadasDoEnderecoNoPedido() && !Util.isLatLngValida(item.getLatitude(), item.getLongitude())){
                    MyToast.longoComFundoPreto(getString(R.string.endereco_nao_utilizado_pedido_sem_lat_lng), Gravity.BOTTOM);
                    return;
                }
                // Reuses the launching intent as result data, so the caller's own extras come back
                // together with idEnderecoEntrega.
                Intent data = getIntent();
                data.putExtra("idEnderecoEntrega", item.getUniqueId());
                setResult(RESULT_OK, data);
                finish();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    public void editarRegistro(int position) {
        ListView listView = getListView();
        EnderecoEntrega item = (EnderecoEntrega) listView.getAdapter().getItem(position);

        if (item != null) {
            Intent intent = new Intent(this.getApplicationContext(), actEnderecoEntregaCad.class);
            intent.putExtra("modoEdicao", true);
            intent.putExtra("uniqueId", item.getUniqueId());
            intent.putExtra("uniqueIdCliente", uniqueIdCliente);
            // Using MN_EDICAO as the request code lets onActivityResult show the "saved" message
            // and refresh.
            startActivityForResult(intent, MN_EDICAO);
        }
    }

    public void excluirRegistro(int position) {

        AlertDialog.Builder alerta = new AlertDialog.Builder(this);

        alerta.setTitle(getString(R.string.excluir_registro));
        alerta.setMessage(getString(R.string.DesejaExcluirRegistro));
        alerta.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    // The row is looked up when the user confirms, not when the dialog is built;
                    // position is the value captured at long-press time.
                    final EnderecoEntrega obj = (EnderecoEntrega) getListView().getItemAtPosition(position);

                    if(isEnderecoUsadoNoPedido(obj)){
                        // Thrown so the catch below shows the message as an alert and the
                        // transaction is skipped.
                        throw new ETryedExceptionSemSentry(getString(R.string.nao_e_possivel_excluir_o_endereco_de_entrega_pois_ele_esta_sendo_usado_num_pedido));
                    }

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The record is changed rather than removed from Realm; the refresh
                            // that follows re-runs the filtered query.
                            obj.inativar();
                        }
                    });

                    ExibeMensagemToast(getString(R.string.endereco_excluido_com_sucesso));
                    Pesquisar();
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });

        alerta.setNegativeButton(R.string.Nao, null);
        alerta.show();
    }

    private boolean isEnderecoUsadoNoPedido(EnderecoEntrega obj){
        // Only the single order returned for this address is checked, and it blocks deletion only
        // while it still needs export. If no order is found, or the order was already exported,
        // deletion goes ahead.
        Pedido pedido = PedidoDAO.getInstance().FindOneByUniqueIDEndereco(obj.getUniqueId());
        if(pedido != null && pedido.getPrecisaExportar()){
            return true;
        }

        return false;
    }

    private void exibeTelaCadastro() {
        Intent intent = new Intent(this, actEnderecoEntregaCad.class);
        intent.putExtra("uniqueIdCliente", uniqueIdCliente);
        // Tells the register screen whether to offer filling the form from the customer's own
        // address.
        intent.putExtra("exibirDialogUtilizarEnderecoCliente", exibirDialogPreencherComEnderecoCliente());
        startActivityForResult(intent, MN_NOVO);
    }

    /**
     * True only when opened from the order screen (the "actPedidoCad" extra) and no addresses are
     * listed yet, for example a customer's first delivery address; a null lista counts as empty.
     */
    private boolean exibirDialogPreencherComEnderecoCliente() {

        if (!getIntent().getBooleanExtra("actPedidoCad", false)) {
            return false;
        }

        if (this.lista == null) {
            return true;
        }

        if (this.lista.isEmpty()) {
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // A successful new-address result also falls into the else branch below and so reaches
            // the base class handler as well.
            if (requestCode == MN_NOVO && resultCode == RESULT_OK) {
                ExibeMensagemToast(getString(R.string.EnderecoEntregaCadastrado));
                Pesquisar();
            }

            if (requestCode == MN_EDICAO && resultCode == RESULT_OK) {
                ExibeMensagemToast(getString(R.string.EnderecoEntregaSalvo));
                Pesquisar();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            filtrarRegistros();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    public void filtrarRegistros() {
        OnPesquisaPreExecute();
        try {
            String conteudo = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            if (resultadosAtuais != null) {
                // Detaching first keeps only one result set wired to retornoDadosRealm.
                resultadosAtuais.removeChangeListener(retornoDadosRealm);
            }
            resultadosAtuais = EnderecoEntrega.listarAtivosDoIdClienteComFiltro(realm, uniqueIdCliente, conteudo);
            // The list and adapter are updated only from retornoDadosRealm, never directly here.
            resultadosAtuais.addChangeListener(retornoDadosRealm);
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
            // On failure, lista is left as an empty list rather than null, so later checks such as
            // exibirDialogPreencherComEnderecoCliente treat it as having no addresses.
            if (this.lista == null) {
                this.lista = new ArrayList<EnderecoEntrega>();
            }
        }
    }

    /**
     * On every change of the current results, stores them as lista and updates contador. It then
     * ends the search-progress state, binds a fresh adapter and restores the last tapped position.
     */
    private RealmChangeListener<RealmResults<EnderecoEntrega>> retornoDadosRealm = new RealmChangeListener<RealmResults<EnderecoEntrega>>() {
        @Override
        public void onChange(RealmResults<EnderecoEntrega> results) {
            actEnderecoEntregaLista.this.lista = results;
            actEnderecoEntregaLista.this.contador = actEnderecoEntregaLista.this.lista.size();
            OnPesquisaPostExecute();

            setListAdapter(new EnderecoEntregaAdapter(actEnderecoEntregaLista.this, actEnderecoEntregaLista.this.lista));

            if (listaPesquisa != null) {
                listaPesquisa.setSelection(posicao);
            }
        }
    };


    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    /**
     * Row adapter: montarViewRegistro fills the base adapter's current view from its current obj.
     */
    class EnderecoEntregaAdapter extends MyBaseAdapter<EnderecoEntrega> {

        EnderecoEntregaAdapter(Context context, List<EnderecoEntrega> list) {
            super(context, handler, list);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_endereco_entrega;
        }

        @Override
        protected void montarViewRegistro() {

            try {

                // An address without a description is shown by its street instead.
                if (Util.isEmpty(obj.getDescricao())) {
                    preencherTextView(view, R.id.tvDescricao, obj.getRua());
                } else {
                    preencherTextView(view, R.id.tvDescricao, obj.getDescricao());
                }

                preencherTextView(view, R.id.tvEndereco, obj.obterEnderecoParaExibicao());

                // The status icon is only set while the list is not scrolling.
                if (!actEnderecoEntregaLista.this.isScrolling()) {
                    CarregarImagemStatus();
                }

            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                exibirRunableException(e);
            }
        }

        private void CarregarImagemStatus() {
            ImageView imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
            if (imgStatus != null) {

                // Needing sync takes precedence over being inactive. Active, synced rows hide the
                // icon.
                if (obj.isPrecisaSincronizar()) {
                    imgStatus.setImageResource(R.drawable.pode_exportar);

                } else if (!obj.isAtivo()) {
                    imgStatus.setImageResource(R.drawable.inativo);

                } else {
                    imgStatus.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}

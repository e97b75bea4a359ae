/*
 * Shows a list of Cliente records passed in through the launching intent's
 * "clientesNaoEncontrados" extra, with no text search or creation controls. Tapping a row either
 * returns that Cliente to the caller, when the "modoPesquisa" extra is true, or opens its
 * registration for editing. A long press opens a context menu with new order, visit without sale,
 * open titles, view and delete. Each screen started for a result reports back through
 * onActivityResult, which shows a toast and calls Pesquisar again. Pesquisar cancels any running
 * PesquisaTask and starts a new one, whose onPostExecute rebuilds a ClienteAdapter over the shared
 * lista field.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.tasks.PositivacaoLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.UltimaVisitaLoadTask;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.framework.ui.MyButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class actClientesRotaNaoEncontrados extends actPesquisaPadrao<Cliente> implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult. A successful result sets btnDescCidade's text,
     * saves the returned code as the default city and searches again.
     */
    final int PES_CIDADE = 5;
    MyButton btnDescCidade;
    /**
     * The latest search task. Pesquisar cancels it before replacing it, so a cancelled older task
     * gets onCancelled instead of onPostExecute and does not rebuild the adapter.
     */
    PesquisaTask threadPesquisa;

    /**
     * These serve both as context menu item ids and, for new order and visit without sale, as
     * request codes, so onActivityResult can tell the results apart. They must not collide with
     * the inherited MN_EXCLUIR, MN_EDICAO and MN_NOVO ids or with PES_CIDADE.
     */
    final int MN_VISITA_SEM_VENDA = 7;
    final int MN_NOVO_PEDIDO = 8;
    final int MN_TITULO_FINANCEIRO = 9;

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.pesquisa);

            // The layout is set before the header and fields are mapped, so those views exist.
            // Pesquisar then starts the asynchronous load, and any exception is shown in an alert.
            inflarCabecalho();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();
            vincularEventoRolagem();
            exibeComponentesLista();
        }
        catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void exibeComponentesLista()
    {
        // Hides the list-type image, new button, description field and clear-filter button,
        // because the rows come only from the passed list.
        this.imgTipoLista.setVisibility(View.GONE);
        this.btnNovo.setVisibility(View.GONE);
        this.edtDescricao.setVisibility(View.GONE);
        this.btnLimparFiltro.setVisibility(View.GONE);
    }

    private void VinculaClickListener()
    {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id)
            {
                try
                {
                    // Read on every click. A missing extra defaults to false, which means edit
                    // mode.
                    boolean modoPesquisa = getIntent().getBooleanExtra("modoPesquisa", false);
                    if (modoPesquisa) {
                        RetornaRegistro(position);
                    } else {
                        EditarRegistro(position);
                    }
                }
                catch (Exception ex){
                    ExibeExceptionAlert(ex);
                }
            }

        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The Cliente is looked up before the menu is built so the open-titles entry can be
        // decided for this row.
        Cliente cliente = (Cliente) getListView().getAdapter().getItem(adapterContextMenuInfo.position);

        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle(getString(R.string.Selecione_uma_acao));

        // In search mode only the view-registration entry is added.
        if (!getIntent().getBooleanExtra("modoPesquisa", false)) {
            menu.add(Menu.NONE, MN_NOVO_PEDIDO, 1, getString(R.string.Fazer_novo_pedido));
            menu.add(Menu.NONE, MN_VISITA_SEM_VENDA, 2, getString(R.string.Cadastrar_visita_sem_venda));
            // Ids MN_EXCLUIR and MN_EDICAO are matched in onContextItemSelected, and MN_EDICAO is also the edit
            // request code. The order values place the entries as new order, visit, titles, view,
            // delete.
            menu.add(Menu.NONE, MN_EXCLUIR, 5, getString(R.string.Excluir));

            // The titles entry is added only when the Cliente has open titles. Its order value of
            // 3 still places it between visit and view.
            TituloFinanceiro tituloFinanceiro = new TituloFinanceiro();
            if (tituloFinanceiro.possuiTitulosEmAberto(cliente)) {
                menu.add(Menu.NONE, MN_TITULO_FINANCEIRO, 3, getString(R.string.Visualizar_titulos_em_aberto));
            }
        }
        menu.add(Menu.NONE, MN_EDICAO, 4, getString(R.string.Visualizar_cadastro));
    }


    @Override
    public boolean onContextItemSelected(MenuItem aItem)
    {
        try {
            // info.position is the long-pressed row. An id not listed below, or any exception
            // shown through ExibeExceptionAlert, ends with a return of false.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) aItem.getMenuInfo();
            switch (aItem.getItemId())
            {
                case MN_EXCLUIR:
                    ExcluirRegistro(info.position);

                    return true;
                case MN_EDICAO:
                    EditarRegistro(info.position);

                    return true;
                case MN_NOVO_PEDIDO:
                    IniciaNovoPedido(info.position);

                    return true;
                case MN_VISITA_SEM_VENDA:
                    VisitaSemVenda(info.position);
                    return true;

                case MN_TITULO_FINANCEIRO:
                    VisualizarTitulosEmAberto(info.position);
                    return true;
            }
        }
        catch (Exception ex){
            ExibeExceptionAlert(ex);
        }

        return false;
    }

    /**
     * Inactive Cliente records get a toast instead of an order. Otherwise UcAbrirPedidoCad starts
     * with MN_NOVO_PEDIDO as the request code, so a RESULT_OK shows PedidoCadastrado and refreshes
     * the list.
     */
    protected void IniciaNovoPedido(int pPosition)
    {
        Cliente cliente = (Cliente) getListView().getAdapter().getItem(pPosition);
        if (cliente != null) {
            if (!cliente.getAtivo()) {
                ExibeMensagemToast(getString(R.string.ClienteInativoNaoPodeEmitirPedido));
            } else {
                new UcAbrirPedidoCad()
                        .setActivity(this)
                        .setCliente(cliente)
                        .setRequestCode(MN_NOVO_PEDIDO)
                        .executar();
            }
        }
    }

    protected void VisitaSemVenda(int pPosition)
    {
        Cliente cliente = (Cliente) getListView().getAdapter().getItem(pPosition);

        if (cliente != null) {
            // A code of "0" is the case this screen treats as a new Cliente. ExcluirRegistro also
            // allows deletion only for that code.
            if (cliente.getCodigo().equals("0")) {
                ExibeMensagemToast(getString(R.string.NaoPossivelCadastrarVisitaSemVendaParaCLientesNovos));
            } else if (!(cliente.isProspecto() || cliente.podeCadastrarVisitaSemVendaSeInativo())) {
                ExibeMensagemToast(RString.obter(R.string.nao_permitido_visita_cliente_inativo));
            } else {
                // These extras go to actVisitaSemVendaCad. The request code MN_VISITA_SEM_VENDA
                // lets onActivityResult show VisitaSemVendaSalva.
                Intent intent = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
                intent.putExtra("modoCadastro", true);
                intent.putExtra("codigo", cliente.getCodigo());
                intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
                intent.putExtra("descricao", cliente.getNomeFantasia());
                startActivityForResult(intent, MN_VISITA_SEM_VENDA);
            }
        }
    }

    public void VisualizarTitulosEmAberto(int position){
        Cliente cliente = (Cliente) this.getListView().getAdapter().getItem(position);
        if ( cliente != null ) {
            TituloFinanceiro tituloFinanceiro = new TituloFinanceiro();
            // Titles are checked again here. When there are none, a toast is shown and
            // UcAbrirListagemTitulos is not started.
            if (!tituloFinanceiro.possuiTitulosEmAberto(cliente)) {
                ExibeMensagemToast(getString(R.string.este_cliente_nao_possui_titulos_em_aberto));
            } else {
                new UcAbrirListagemTitulos()
                        .setActivity(this)
                        .setCliente(cliente)
                        .executar();
            }
        }
    }

    public void RetornaRegistro(int position)
    {
       Cliente cliente = (Cliente)getListView().getAdapter().getItem(position);
        if (cliente != null) {
            // A code "0" Cliente is refused only when the caller set "cadVisitaSemVenda".
            // Otherwise any row can be returned.
            if (getIntent().getBooleanExtra("cadVisitaSemVenda", false)) {
                if (cliente.getCodigo().equals("0")) {
                    ExibeMensagemToast(getString(R.string.NaoPossivelCadastrarVisitaSemVendaParaCLientesNovos));
                    return;
                }
            }

            // The result is written onto the launching intent itself and sent back with RESULT_OK.
            // objCliente carries the whole object, which compiles only because Cliente is
            // Serializable or Parcelable.
            Intent intent = getIntent();
            intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
            intent.putExtra("codigo", cliente.getCodigo());
            intent.putExtra("descricao", cliente.getNomeFantasia());
            intent.putExtra("cpfCNPJ", cliente.getCpfCnpj());
            intent.putExtra("objCliente", cliente);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void EditarRegistro(int position)
    {
        Cliente cliente = (Cliente)this.getListView().getAdapter().getItem(position);
        if (cliente != null) {
            // The cadastro screen receives modoEdicao and uniqueIdCliente, and MN_EDICAO is the
            // request code, so a RESULT_OK shows ClienteSalvo and refreshes the list.
            HashMap<String, Object> hashMapParams = new HashMap<String, Object>();
            hashMapParams.put("modoEdicao", true);
            hashMapParams.put("uniqueIdCliente", cliente.getUniqueId());
            new ClienteUtils().abrirCadastroEdicao(this, cliente, MN_EDICAO, hashMapParams);
        }
    }

    public void ExcluirRegistro(final int posicao)
    {
        Cliente cliente = (Cliente) getListView().getItemAtPosition(posicao);
        // The first check rejects any code other than "0" before the confirmation dialog is shown.
        if (!cliente.getCodigo().equals("0")) {
            ExibeMensagemAlert(getString(R.string.nao_e_possivel_excluir_clients_ja_sincronizados));
            return;
        }
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder.setTitle(getString(R.string.excluir_registro));
        localBuilder.setMessage(getString(R.string.DesejaExcluirRegistro));
        localBuilder.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface pDialog, int pWhich)
            {
              try {
                    // The row is fetched again at confirm time. Deletion then also needs
                    // precisaExportar to be true and no order for this Cliente in PedidoDAO, and
                    // the record is deleted by its SQLite id.
                    Cliente cliente = (Cliente) getListView().getItemAtPosition(posicao);
                    if (cliente != null)
                    {
                        if (!cliente.getPrecisaExportar()){
                            ExibeMensagemAlert(getString(R.string.nao_e_possivel_excluir_clients_ja_sincronizados));
                            return;
                        }

                        PedidoDAO pedidoDAO = PedidoDAO.getInstance();
                        if (pedidoDAO.ClienteJaFezPedido(cliente))
                        {
                            ExibeMensagemAlert(getString(R.string.nao_e_possivel_excluir_clientes_que_ja_possuem_pedidos));
                            return;
                        }
                        ClienteDAO.getInstance().excluir(cliente.getSQLLiteId().intValue());
                        // The Cliente is removed from the shared list the adapter shows. Pesquisar
                        // then builds a new adapter over that list.
                        lista.remove(cliente);
                        ExibeMensagemToast(getString(R.string.cliente_excluido_com_sucesso));
                        Pesquisar();
                    }
                } catch (Exception ex){
                  ExibeExceptionAlert(ex);
               }
            }
        });
        // A null listener means "Não" only dismisses the dialog.
        localBuilder.setNegativeButton(R.string.Nao, null);
        localBuilder.show();
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // The menu holds one entry whose label follows the current ExibirClientesInativos setting.
        // Both labels call the same toggle.
        List<ItemActionMenu> lista = new ArrayList<>();
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirClientesInativos)) {
            lista.add(new ItemActionMenu(RString.obter(R.string.ocultar_clientes_inativos), this::ExibirClientesInativos));
        } else {
            lista.add(new ItemActionMenu(RString.obter(R.string.exibir_clientes_inativos), this::ExibirClientesInativos));
        }
        return lista;
    }

    private void ExibirClientesInativos() {
        // Flips the stored flag and searches again. For example, a stored or missing value (read
        // as false) saves true.
        boolean exibir = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirClientesInativos, false);
        Preferences.SavePreference(Preferences.Config.ExibirClientesInativos, !exibir);
        Pesquisar();
    }

    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent){
        try {
            // Each successful result below shows its own toast and runs Pesquisar again.
            if ((pRequestCode == MN_NOVO) && (pResultCode == RESULT_OK)) {
                ExibeMensagemToast(getString(R.string.ClienteCadastrado));
                Pesquisar();
            }
            // MN_EDICAO matches the edit request in EditarRegistro.
            if ((pRequestCode == MN_EDICAO) && (pResultCode == RESULT_OK)) {
                ExibeMensagemToast(getString(R.string.ClienteSalvo));
                Pesquisar();
            }
            if ((pRequestCode == MN_NOVO_PEDIDO) && (pResultCode == RESULT_OK)) {
                ExibeMensagemToast(getString(R.string.PedidoCadastrado));
                Pesquisar();
            }
            if ((pRequestCode == MN_VISITA_SEM_VENDA) && (pResultCode == RESULT_OK)) {
                ExibeMensagemToast(getString(R.string.VisitaSemVendaSalva));
                Pesquisar();
            }
            // Only this branch has an else, so super.onActivityResult
            // runs for every result except a successful city pick, including the codes handled
            // above.
            if ((pRequestCode == PES_CIDADE) && (pResultCode == RESULT_OK))
            {
                this.btnDescCidade.setText(pIntent.getStringExtra("descricao"));

                // A "codigo" that is not numeric makes parseInt throw. The catch below shows that
                // in an alert, after the button text has already changed.
                Preferences.SavePreference(Preferences.Config.CodCidadeDefault, Integer.parseInt(pIntent.getStringExtra("codigo")));
                Pesquisar();
            } else {
                super.onActivityResult(pRequestCode, pResultCode, pIntent);
            }
        } catch (Exception ex){
            ExibeExceptionAlert(ex);
        }
    }

    protected void Pesquisar() {
        try {
            if (this.threadPesquisa != null) {
                this.threadPesquisa.cancel(true);
            }

            this.threadPesquisa = new PesquisaTask();
            // No parameters are passed, and doInBackground does not read any.
            this.threadPesquisa.execute(new String[0]);
        }
        catch (Exception ex){
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Runs the load off the UI thread. onPreExecute and onPostExecute run on the UI thread and
     * call the base class's search hooks around it.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<Cliente>> {
        PesquisaTask() {
        }

        @Override
        protected void onPreExecute() {
            actClientesRotaNaoEncontrados.this.OnPesquisaPreExecute();
        }

        @Override
        protected void onPostExecute(List<Cliente> pResultado) {
            actClientesRotaNaoEncontrados.this.OnPesquisaPostExecute();
            // pResultado is not used. The adapter is built over lista, which is the same list
            // doInBackground returned.
            actClientesRotaNaoEncontrados.this.setListAdapter(new ClienteAdapter(actClientesRotaNaoEncontrados.this, actClientesRotaNaoEncontrados.this.lista));
        }

        @Override
        protected List<Cliente> doInBackground(String... params) {
            try {
                 // The list comes from the launching intent, not from a database query. If the
                 // extra is absent, lista keeps its current contents. If getExtras() fails, the
                 // exception is reported through ExibirRunableException and lista is returned
                 // unchanged.
                 ArrayList<Cliente> listaPassada = (ArrayList<Cliente>) getIntent().getExtras().get("clientesNaoEncontrados");
                 if (listaPassada != null) {
                     lista = listaPassada;
                 }
            } catch (Exception ex) {
                ExibirRunableException(ex);
            }
            return actClientesRotaNaoEncontrados.this.lista;
        }
    }

    class ClienteAdapter extends MyBaseAdapter<Cliente> {
        public ClienteAdapter(Context applicationContext, List<Cliente> list) {
            // handler is the outer activity's, and the base adapter provides the view and obj
            // fields used below for the current row.
            super(applicationContext, handler, list);
        }

        @Override
        protected void montarViewRegistro() {
            try {

                preencherTextView(view, R.id.tvCodigo, obj.getCodigo());
                preencherTextView(view, R.id.tvDescricao, obj.getNomeFantasia());

                preencherTextView(view, R.id.tvNomeRazao, obj.getNomeRazao());
                // The description line already shows the trade name, so the separate trade-name
                // field is blanked when it equals the legal name. For example, "ACME" and "ACME"
                // leave tvNomeFantasia empty.
                if (obj.getNomeRazao().equals(obj.getNomeFantasia())) {
                    preencherTextView(view, R.id.tvNomeFantasia, "");
                } else {
                    preencherTextView(view, R.id.tvNomeFantasia, obj.getNomeFantasia());
                }

                preencherTextView(view, R.id.tvTelefone1, obj.getTelefone1());
                preencherTextView(view, R.id.tvCidade, obj.getEnderecoCompletoComCidade());
                preencherTextView(view, R.id.tvCpfCnpj, obj.getCpfCnpj());

                // Rows bound while the list scrolls get only their text. The status checks and
                // background loads run only when isScrolling is false.
                if(!actClientesRotaNaoEncontrados.this.isScrolling()) {
                    CarregarIntervaloUltimaVisita();
                    CarregarImagemStatus();
                    CarregarImagemInadimplencia();
                    CarregarImagemPositivacao();
                }
            }
            catch (RejectedExecutionException ex) {
                //silently
            }
            catch (Exception ex){
                exibirRunableException(ex);
            }
        }

        private void CarregarIntervaloUltimaVisita() {
            // A code "0" Cliente gets no last-visit lookup. Otherwise the view is made visible
            // first, and UltimaVisitaLoadTask fills it in the background.
            if (obj.getCodigo().equals("0")) {
                return;
            }

            TextView tvIntervaloUltimaVisita = view.findViewById(R.id.tvIntervaloVisita);
            if (tvIntervaloUltimaVisita != null) {
                tvIntervaloUltimaVisita.setVisibility(View.VISIBLE);
                new UltimaVisitaLoadTask(obj, tvIntervaloUltimaVisita, actClientesRotaNaoEncontrados.this).execute();
            }
        }

        private void CarregarImagemInadimplencia(){
            ImageView imgInadimplencia = view.findViewById(R.id.imgInadimplencia);
            if (imgInadimplencia != null){
                TituloFinanceiro tituloFinanceiro = new TituloFinanceiro();
                // Only sets the icon visible when clienteTemTituloVencido is true. It is never
                // hidden here.
                if (tituloFinanceiro.clienteTemTituloVencido(obj)) {
                    imgInadimplencia.setVisibility(View.VISIBLE);
                }
            }
        }
        private void CarregarImagemPositivacao(){
            ImageView imgPositivacao = view.findViewById(R.id.imgPositivacao);
            if (imgPositivacao != null) {
                imgPositivacao.setVisibility(View.VISIBLE);
                // The icon is shown first, and PositivacaoLoadTask updates it in the background.
                new PositivacaoLoadTask(obj, imgPositivacao).execute();
            }
        }

        private void CarregarImagemStatus(){
            ImageView imgStatus = view.findViewById(R.id.imgStatus);
            if (imgStatus != null) {
                // The first matching state wins: precisaExportar, then inactive, then blocked. For
                // example, a blocked, inactive Cliente that needs no export shows the inactive
                // icon. With no match the icon is INVISIBLE, so it still takes its space.
                if (obj.getPrecisaExportar()) {
                    imgStatus.setImageResource(R.drawable.pode_exportar);

                } else if (!obj.getAtivo()) {
                    imgStatus.setImageResource(R.drawable.inativo);

                } else if (obj.getBloqueado()) {
                    imgStatus.setImageResource(R.drawable.atencao);
                } else {
                    imgStatus.setVisibility(View.INVISIBLE);
                }
            }
        }

        protected int setViewResource() {
            // The layout inflated for each row, whose view ids are filled in montarViewRegistro.
            return R.layout.row_cliente3;
        }
    }

    protected int GetIDConfigTipoLista() {
        return 3;
    }

    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_cliente;
    }

    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_cliente;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.ClientesRotaNaoListados);
    }

}

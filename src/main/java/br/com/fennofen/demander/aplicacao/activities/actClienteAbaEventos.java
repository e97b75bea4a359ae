/*
 * Lists one client's events as a timeline and lets the user filter by open and closed, create,
 * edit or delete them. MapearCampos loads the client by unique id, inflates the event layout into
 * the base search screen and hides the parts it does not use. Pesquisar runs PesquisaTask, which
 * reads both checkboxes on the UI thread, loads events in the background and sets a
 * TimelineAdapter on the list. Clicking a checkbox, deleting an event, or getting RESULT_OK back
 * from the create or edit screen runs the search again.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.TimelineAdapter;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;

import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actClienteAbaEventos extends actPesquisaPadrao<Evento> implements View.OnClickListener {

    private Cliente cliente;
    private CheckBox ckbEncerrado;
    private CheckBox ckbAberto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before MapearCampos because every findViewById there needs the
        // inflated pesquisa layout, and Pesquisar needs the client that MapearCampos loads.
        try {
            setContentView(R.layout.pesquisa);
            MapearCampos();
            Pesquisar();
        } catch (Exception exception) {
            Messages.ExibeExceptionAlert(this, exception);
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        String uniqueIdCliente = actClienteCad.obterOuGerarUniqueIdCliente();
        // The client is loaded once here and reused by every search and by the create and edit
        // intents.
        cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);

        LinearLayout parent = findViewById(R.id.llGradeMatriz);
        // attachToRoot is true, so the event layout becomes a child of llGradeMatriz, and the
        // checkboxes and button looked up below come from it.
        getLayoutInflater().inflate(R.layout.cliente_aba_eventos, parent, true);

        linearFiltro = findViewById(R.id.linearFiltro);
        linearFiltro.setVisibility(View.GONE);

        RelativeLayout cabecalho = findViewById(R.id.cabecalho);
        cabecalho.setVisibility(View.GONE);

        LinearLayout linearSalvar = findViewById(R.id.linearSalvar);
        linearSalvar.setVisibility(View.GONE);

        ckbEncerrado = findViewById(R.id.ckbEncerrado);
        ckbAberto = findViewById(R.id.ckbAberto);

        ckbAberto.setText(getString(R.string.abertos));
        ckbEncerrado.setText(getString(R.string.encerrados));

        // Both boxes start checked, so the first search asks for open and closed events together.
        ckbAberto.setChecked(true);
        ckbEncerrado.setChecked(true);

        MyButton btnCadastrarEvento = findViewById(R.id.btnCadastrarEvento);
        Drawable img = AppCompatResources.getDrawable(this, R.drawable.btn_menu_eventos);

        if (img != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so without a 50x50 box
            // the icon would not show. If the drawable is null, the button simply has no
            // right-hand icon.
            img.setBounds(0, 0, 50, 50);
        }

        btnCadastrarEvento.setCompoundDrawables(null, null, img, null);
        btnCadastrarEvento.setOnClickListener(this);

        ckbAberto.setOnClickListener(this);
        ckbEncerrado.setOnClickListener(this);

        getListView().setDivider(null);
    }

    /**
     * Each value is used as group id, item id and order in onCreateContextMenu, and as the case
     * label in onContextItemSelected.
     */
    private final int MENU_EDITAR = 10;
    private final int MENU_EXCLUIR = 20;

    @Override
    protected int GetIDConfigTipoLista() {
        // These three overrides return 0, and what 0 means is decided by the base search class.
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected void Pesquisar() {
        try {
            // The "" argument is not read by doInBackground. The task takes its inputs from the
            // checkboxes and the client field.
            new PesquisaTask().execute("");
        } catch (Exception exception) {
            Messages.ExibeExceptionAlert(this, exception);
        }
    }

    @Override
    protected String getTituloTela() {
        return "Eventos";
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnCadastrarEvento) {
                abrirTelaNovoCadastro();
            } else if (v.getId() == R.id.ckbAberto) {
                Pesquisar();
            } else if (v.getId() == R.id.ckbEncerrado) {
                Pesquisar();
            }
        } catch (Exception exception) {
            ExibeExceptionAlert(exception);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
        menu.add(MENU_EDITAR, MENU_EDITAR, 10, "Editar");
        menu.add(MENU_EXCLUIR, MENU_EXCLUIR, 20, "Excluir");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Stays false for an unknown item id, and also when excluirEvento throws before the
        // assignment. For example, trying to delete a closed event shows the alert and returns
        // false.
        boolean salvo = false;

        try {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            switch (item.getItemId()) {
                case MENU_EDITAR:
                    // menuInfo.position is the pressed row in the list, so the adapter item there
                    // is the Evento to act on.
                    abrirTelaEdicaoCadastro((Evento) getListAdapter().getItem(menuInfo.position));
                    salvo = true;
                    break;
                case MENU_EXCLUIR:
                    excluirEvento((Evento) getListAdapter().getItem(menuInfo.position));
                    salvo = true;
                    break;
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }

        return salvo;
    }

    private void abrirTelaNovoCadastro() {
        Intent intent = new Intent(this, actEventoCad.class);
        Bundle bundle = new Bundle();

        bundle.putString("uniqueIdCliente", cliente.getUniqueId());
        // The same two values are sent for both create and edit, so the event screen is tied to
        // this client with its client button blocked.
        bundle.putBoolean("bloqueiaBotaoCliente", true);

        intent.putExtras(bundle);

        startActivityForResult(intent, RequestCode.CAD_NOVO_EVENTO);
    }

    private void abrirTelaEdicaoCadastro(final Evento evento) {
        if (evento == null) return;

        Intent intent = new Intent(this, actEventoCad.class);
        intent.putExtra("uniqueId", evento.getUniqueId());
        intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
        intent.putExtra("bloqueiaBotaoCliente", true);

        startActivityForResult(intent, RequestCode.CAD_EDITAR_EVENTO);
    }

    private void excluirEvento(final Evento evento) throws ETryedExceptionSemSentry {
        if (evento == null) return;
        // Deletion is allowed only when the event is not encerrado and isPrecisaExportar is still
        // true. Otherwise an ETryedExceptionSemSentry carrying the string resource message is
        // thrown, and onContextItemSelected turns it into an alert.
        if (evento.isEncerrado())
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_possivel_excluir_evento_ja_encerrado));

        if (!evento.isPrecisaExportar())
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_possivel_excluir_evento_ja_sincronizado));

        // Removes the row matching the event's uniqueId, then the search runs again so the
        // timeline drops it.
        CustomRealmQuerys.excluirUmByColunaValor(Evento.class, "uniqueId", evento.getUniqueId());
        Pesquisar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit or create screen reloads the list. Cancelled results leave
        // it as it was.
        if (requestCode == RequestCode.CAD_EDITAR_EVENTO && resultCode == RESULT_OK) {
            Pesquisar();
        }

        if (requestCode == RequestCode.CAD_NOVO_EVENTO && resultCode == RESULT_OK) {
            Pesquisar();
        }
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Evento>> {

        private Handler handler;
        private boolean isAberto;
        private boolean isEncerrado;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // Created in onPreExecute, which runs on the UI thread, so an exception from the
            // background load is shown on the main thread through this handler.
            handler = new Handler();
            // The checkbox states are copied here so the background thread works from fixed values
            // and never touches the views.
            isAberto = ckbAberto.isChecked();
            isEncerrado = ckbEncerrado.isChecked();
        }

        @Override
        protected List<Evento> doInBackground(String... params) {
            try {
                // Writes the inherited lista field and returns it. If listarAtivos throws, lista
                // keeps whatever it held before and that is returned.
                lista = Evento.listarAtivos(cliente, isAberto, isEncerrado);
            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(actClienteAbaEventos.this, e, handler);
            }
            return lista;
        }

        @Override
        protected void onPostExecute(List<Evento> result) {
            OnPesquisaPostExecute();
            // When lista is null, no new adapter is set and the list keeps its current contents.
            if (lista != null) {
                setListAdapter(new TimelineAdapter(actClienteAbaEventos.this, lista, false));
            }
        }

    }

}

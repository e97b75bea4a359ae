/*
 * Shows the events (Evento) in a filterable timeline whose filters sit in a side drawer: period,
 * sort order, event type, open or closed checkboxes, description text and a client picked on
 * another screen. Filter changes, deletions and successful results from the new, edit and
 * client-pick screens all end in pesquisar(), which starts a PesquisaTask. The task copies the
 * filter widgets on the UI thread, queries Evento.listarAtivos in the background, then installs a
 * TimelineAdapter and refreshes the summary labels and record count. The chosen client is carried
 * between these steps as the tag of btnCodCliente.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyActionBarDrawerTogle;
import br.com.fennofen.demander.aplicacao.adapter.TimelineAdapter;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.TipoEvento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.ui.ordenacao_campo.OrdenacaoCampo;
import br.com.fennofen.demander.negocio.ui.ordenacao_campo.OrdenacaoCampoSpinner;
import br.com.fennofen.demander.negocio.ui.periodo_spinner.PeriodoData;
import br.com.fennofen.demander.negocio.ui.periodo_spinner.PeriodoSpinner;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actTimeline extends AppCompatActivity implements View.OnClickListener {

    /**
     * These values serve as the menu group, item id and order in onCreateContextMenu. PES_CLIENTE
     * is a request code and must differ from RequestCode.CAD_NOVO_EVENTO (1000, new event) and
     * CAD_EDITAR_EVENTO (1001, edit event).
     */
    private final int MENU_EDITAR = 10;
    private final int MENU_EXCLUIR = 20;
    private final int PES_CLIENTE = 30;

    private DrawerLayout drawer;
    private TextView tvTipoEvento, tvEncerradoAberto, tvEntreDatas, tvTotalRegistros, tvMessage;
    private ListView listaEventos;
    private MyButton btnCodCliente, btnDescCliente;
    private Spinner spnTipoEvento;
    private PeriodoSpinner spnPeriodo;
    private MyEditText edtDescricao;
    private CheckBox ckbEncerrado, ckbAberto;
    private MyDateBox edtDataInicio, edtDataFinal;
    private OrdenacaoCampoSpinner spnOrdenacaoCampo;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.timeline);

            // mapearCampos must run first, because the spinner filling and the first search read
            // the fields it assigns. Any exception in this chain is shown as an alert and leaves
            // the screen only partly set up.
            mapearCampos();
            inflarCabecalho();
            preencherSpinnerTiposEvento();
            inicializarGaveta();
            // The first search uses whatever selections the period and sort spinners' inicializar
            // calls left in place.
            pesquisar();

        } catch (Exception err) {
            Messages.ExibeExceptionAlert(this, err);
        }
    }

    private void mapearCampos() {

        listaEventos = (ListView) findViewById(R.id.listaEventos);
        listaEventos.setDivider(null);
        listaEventos.setDividerHeight(0);
        // Long-pressing a row builds the menu in onCreateContextMenu, and onContextItemSelected
        // gets the row position from the AdapterContextMenuInfo.
        registerForContextMenu(listaEventos);

        tvMessage = (TextView) findViewById(R.id.tvMessage);

        ckbEncerrado = (CheckBox) findViewById(R.id.ckbEncerrado);
        ckbAberto = (CheckBox) findViewById(R.id.ckbAberto);

        edtDataInicio = (MyDateBox) findViewById(R.id.edtDataInicio);
        edtDataFinal = (MyDateBox) findViewById(R.id.edtDataFinal);

        spnTipoEvento = (Spinner) findViewById(R.id.spnTipoEvento);

        //preenchendo o spinner de período
        List<PeriodoData> periodos = new ArrayList<>();
        // The labels are handed to PeriodoSpinner in this order. The date range attached to each
        // entry is resolved by PeriodoSpinner and read back through obterSelecionado.
        periodos.add(new PeriodoData("Hoje"));
        periodos.add(new PeriodoData("Amanhã"));
        periodos.add(new PeriodoData("Ontem"));
        periodos.add(new PeriodoData("Este mês"));
        periodos.add(new PeriodoData("Próximos 7 dias"));
        periodos.add(new PeriodoData("Últimos 7 dias"));
        periodos.add(new PeriodoData("Próximos 30 dias"));
        periodos.add(new PeriodoData("Últimos 30 dias"));
        periodos.add(new PeriodoData("Este ano"));
        periodos.add(new PeriodoData("Ano passado"));
        periodos.add(new PeriodoData("Sem filtro por data"));
        periodos.add(new PeriodoData("Personalizado"));

        LinearLayout llCamposDataPersonalizada =
                (LinearLayout) findViewById(R.id.llCamposDataPersonalizada);
        spnPeriodo =
                (PeriodoSpinner) findViewById(R.id.spnPeriodo);
        // Each setter returns the spinner, so the chain configures it and ends in inicializar. The
        // custom-date layout and the two date boxes are the views it is given to work with.
        spnPeriodo.setContext(this)
                .setLlCamposDataPesonalizada(llCamposDataPersonalizada)
                .setPreferenceFiltroLembrado(Preferences.Config.descFiltroPeriodoTimeline)
                .setListaPeriodos(periodos)
                .setEdtDataBoxes(edtDataInicio, edtDataFinal)
                .inicializar();

        //preenchendo o spinner de ordenação
        List<OrdenacaoCampo> opcoesOrdenacaoList = new ArrayList<>();
        // Each option holds a label, the Evento field to sort on and a flag. The flag is true
        // exactly for the two "mais antigos no topo" entries, so true pairs with oldest-first
        // ordering.
        opcoesOrdenacaoList.add(new OrdenacaoCampo("Agenda (mais antigos no topo)", "dataAgendamento", true));
        opcoesOrdenacaoList.add(new OrdenacaoCampo("Agenda (mais recentes no topo)", "dataAgendamento", false));
        opcoesOrdenacaoList.add(new OrdenacaoCampo("Criação (mais antigos no topo)", "dataInclusao", true));
        opcoesOrdenacaoList.add(new OrdenacaoCampo("Criação (mais recentes no topo)", "dataInclusao", false));

        spnOrdenacaoCampo = (OrdenacaoCampoSpinner) findViewById(R.id.spnTipoOrdenacao);
        spnOrdenacaoCampo.setContext(this)
                .setListaOrdenacaoCampos(opcoesOrdenacaoList)
                .setPreferenceFiltroLembrado(Preferences.Config.descFiltroOrdenacaoCampoTimeline)
                .inicializar();

        btnCodCliente = (MyButton) findViewById(R.id.btnCodCliente);
        btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
        // Only the description button opens the client search. btnCodCliente is never clicked; it
        // stores the selected Cliente in its tag, and PesquisaTask reads that tag as the client
        // filter.
        btnDescCliente.setOnClickListener(this);

        findViewById(R.id.tvCliente).setVisibility(View.GONE);

        MyButton btnLimpar = (MyButton) findViewById(R.id.btnLimpar);
        btnLimpar.setOnClickListener(this);
        MyButton btnAplicar = (MyButton) findViewById(R.id.btnAplicar);
        btnAplicar.setOnClickListener(this);
        ImageButton btnMenuGaveta = (ImageButton) findViewById(R.id.btnMenuGaveta);
        btnMenuGaveta.setOnClickListener(this);

        MyButton btnFechar = (MyButton) findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(this);

        MyButton btnNovo = (MyButton) findViewById(R.id.btnNovo);
        btnNovo.setImageLeft(R.drawable.adicionar);
        btnNovo.setOnClickListener(this);

        findViewById(R.id.btnRemoverFiltroCliente).setOnClickListener(this);
        findViewById(R.id.btnRemoverDescricao).setOnClickListener(this);

        MyButton btnMenu = (MyButton) findViewById(R.id.btnMenuContexto);
        btnMenu.setVisibility(View.GONE);

        tvTipoEvento = (TextView) findViewById(R.id.tvTipoEvento);
        tvEncerradoAberto = (TextView) findViewById(R.id.tvEncerradoAberto);
        tvEntreDatas = (TextView) findViewById(R.id.tvEntreDatas);
        tvTotalRegistros = (TextView) findViewById(R.id.tvTotalRegistros);

        progress = (ProgressBar) findViewById(R.id.progress);

        this.getSupportActionBar().hide();

        edtDescricao = (MyEditText) findViewById(R.id.edtDescricao);
        edtDescricao.clearFocus();

        // afterTextChanged starts a search on every edit, so the description filter applies while
        // typing without the Aplicar button. Android also calls it on programmatic setText, as in
        // limparFiltros and btnRemoverDescricao.
        edtDescricao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                pesquisar();
            }
        });
    }

    public void inflarCabecalho() {
        Util.InflarCabecalho(this, RString.obter(R.string.listagem_eventos));
    }

    private void preencherSpinnerTiposEvento() {

        List<String> opcoesArray = new ArrayList<>();
        List<TipoEvento> listaDeEventos = TipoEvento.listarAtivos("");

        opcoesArray.add(RString.obter(R.string.todos));
        for (TipoEvento tipoEvento : listaDeEventos) {
            opcoesArray.add(tipoEvento.getDescricao());
        }

        ArrayAdapter<String> adapterStatus = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                opcoesArray);

        spnTipoEvento.setAdapter(adapterStatus);
        spnTipoEvento.setSelection(0);
    }

    private void inicializarGaveta(){
        drawer = (DrawerLayout) findViewById(R.id.navigation_drawer);

        // The drawer indicator is disabled, so the drawer is opened by btnMenuGaveta in onClick
        // rather than by the toggle.
        MyActionBarDrawerTogle drawerToggle = new MyActionBarDrawerTogle(this, drawer, R.string.ABRIR, R.string.Fechar);
        drawer.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
    }

    /**
     * Only the checkboxes, type spinner, description, date boxes and client are reset; the period
     * and sort spinners keep their selections. Setting the client tag to null is what removes the
     * client filter in PesquisaTask.
     */
    private void limparFiltros() {
        //seta todos os spinners para posição inicial e os edts vazios

        ckbEncerrado.setChecked(false);
        ckbAberto.setChecked(false);

        spnTipoEvento.setSelection(0);

        edtDescricao.setText("");
        edtDataInicio.setText("");
        edtDataFinal.setText("");

        btnCodCliente.setTag(null);
        btnCodCliente.setText(null);
        btnDescCliente.setText("");
    }

    /**
     * The client screen returns only a unique id under "uniqueIdCliente", so the Cliente is
     * reloaded through ClienteDAO. If no client is found, the buttons keep their previous values
     * and no search runs.
     */
    private void preencherCliente (Intent data) {

        Cliente cliente =
                ClienteDAO.getInstance().FindOneByUniqueId(
                        data.getStringExtra("uniqueIdCliente"));

        if (cliente != null) {
            btnDescCliente.setText(cliente.getDescricaoParaExibirNosBotoes());
            btnCodCliente.setText(cliente.getCodigo());
            btnCodCliente.setTag(cliente);

            pesquisar();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The constants serve as group, id and order, so the menu lists edit before delete and
        // onContextItemSelected can switch on the item id.
        menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
        menu.add(MENU_EDITAR, MENU_EDITAR, MENU_EDITAR, RString.obter(br.com.fennofen.framework.R.string.editar));
        menu.add(MENU_EXCLUIR, MENU_EXCLUIR, MENU_EXCLUIR, RString.obter(R.string.excluir));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        try{
            // info.position indexes the current TimelineAdapter, so the Evento is read from the
            // list that was on screen when the menu opened. Any exception, including the rule
            // violations thrown by excluirEvento, becomes an alert and the method returns false.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)
                    item.getMenuInfo();

            switch (item.getItemId()){
                case MENU_EDITAR:{
                    Evento eventoSelecionado =
                            (Evento) listaEventos.getAdapter().getItem(info.position);
                    abrirTelaEdicao(eventoSelecionado);
                    return true;
                }
                case MENU_EXCLUIR:{
                    Evento eventoSelecionado =
                            (Evento) listaEventos.getAdapter().getItem(info.position);
                    excluirEvento(eventoSelecionado);
                    return true;
                }
            }

        }catch (Exception err){
            Messages.ExibeExceptionAlert(this, err);
        }
        return false;
    }

    /**
     * Only the event's uniqueId is passed. The list is reloaded in onActivityResult when the edit
     * screen returns RESULT_OK.
     */
    private void abrirTelaEdicao(Evento evento) {
        if(evento == null)
            return;

        Intent intent =
                new Intent(this, actEventoCad.class);
        intent.putExtra("uniqueId", evento.getUniqueId());
        this.startActivityForResult(intent, RequestCode.CAD_EDITAR_EVENTO);
    }

    /**
     * Only events that are still open and still flagged as needing export are deleted. The other
     * cases throw with a message, which onContextItemSelected shows. Deletion is by uniqueId, and
     * the list is then searched again.
     */
    private void excluirEvento(Evento evento) throws ETryedExceptionSemSentry {
        if(evento == null)
            return;

        if (evento.isEncerrado())
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_possivel_excluir_evento_ja_encerrado));

        if (!evento.isPrecisaExportar())
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_possivel_excluir_evento_ja_sincronizado));

        CustomRealmQuerys.excluirUmByColunaValor(Evento.class, "uniqueId", evento.getUniqueId());
        pesquisar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New and edited events refresh the list only on RESULT_OK; a cancelled screen leaves the
        // current results on display.
        if ((requestCode == RequestCode.CAD_EDITAR_EVENTO) && (resultCode == RESULT_OK))
            pesquisar();

        if ((requestCode == RequestCode.CAD_NOVO_EVENTO) && (resultCode == RESULT_OK))
            pesquisar();

        switch (requestCode) {

            // A picked client is applied through preencherCliente, which starts its own search.
            case PES_CLIENTE:
                if (resultCode == RESULT_OK) {
                    preencherCliente(data);
                }
                break;
        }
    }

    /**
     * Each call builds a new task, because an AsyncTask instance can be executed only once.
     * execute uses AsyncTask's serial executor, so overlapping searches from fast typing run one
     * after another, and the last one started is the last to set the adapter.
     */
    private void pesquisar() {

        try {

            PesquisaTask pesquisaTask = new PesquisaTask();
            pesquisaTask.execute("");

        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Drawer filters other than the description take effect only when a search runs, so
            // Aplicar closes the drawer and then searches.
            case R.id.btnAplicar:
                drawer.closeDrawer(Gravity.LEFT);
                pesquisar();
                break;

            case R.id.btnLimpar:
                limparFiltros();
                pesquisar();
                break;

            case R.id.btnFechar:
                finish();
                break;
            case R.id.btnMenuGaveta:
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.btnNovo:
                this.startActivityForResult(new Intent(this, actEventoCad.class), RequestCode.CAD_NOVO_EVENTO);
                break;
            case R.id.btnRemoverDescricao:
                edtDescricao.setText("");
                pesquisar();
                break;
            // Clearing the tag and both button texts removes the client filter in the same way
            // limparFiltros does, then searches.
            case R.id.btnRemoverFiltroCliente:
                btnCodCliente.setTag(null);
                btnCodCliente.setText(null);
                btnDescCliente.setText("");
                pesquisar();
                break;
            case R.id.btnDescCliente:
                ExibirPesquisaDeCliente();
                break;


        }
    }

    /**
     * The client listing is opened in search mode, and its answer comes back to onActivityResult
     * under PES_CLIENTE.
     */
    private void ExibirPesquisaDeCliente() {
        Intent intent = new Intent(getApplicationContext(), actClienteListagem.class);
        intent.putExtra("modoPesquisa", true);
        intent.putExtra("origemCadasdtroPesquisa", false);
        startActivityForResult(intent, PES_CLIENTE);
    }

    /**
     * The fields are a snapshot of the filters taken in onPreExecute on the UI thread, so
     * doInBackground never touches views. objetoNoSpinner and cliente stay null when no type or
     * client is chosen, because each search uses a new task.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<Evento>> {

        List<Evento> lista;
        Cliente cliente;
        PeriodoData periodoDataSelecionado;
        OrdenacaoCampo ordenacaoCampoSelecionado;
        String objetoNoSpinner;
        boolean isEncerrado, isAberto;
        String descricao;
        Handler handler;

        @Override
        protected void onPreExecute() {
            ViewUtils.exibirView(progress);
            ViewUtils.ocultarView(tvMessage);

            // Handler() binds to the current thread's looper, and onPreExecute runs on the main
            // thread, so doInBackground can post its error report back to the UI through it.
            handler = new Handler();

            periodoDataSelecionado = spnPeriodo.obterSelecionado();
            ordenacaoCampoSelecionado = spnOrdenacaoCampo.obterSelecionado();

            if (spnTipoEvento.getSelectedItemPosition() != 0)
                objetoNoSpinner = spnTipoEvento.getSelectedItem().toString();

            isAberto = ckbAberto.isChecked();
            isEncerrado = ckbEncerrado.isChecked();

            if (btnCodCliente.getTag() != null)
                cliente = (Cliente) btnCodCliente.getTag();

            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);

        }

        @Override
        protected List<Evento> doInBackground(String... strings) {

            try {
                // The spinner holds only descriptions, so the type's code is recovered from the
                // first TipoEvento whose description matches. When nothing matches, a null code is
                // passed to the query.
                TipoEvento tipoEvento =
                        (TipoEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoEvento.class, "descricao", objetoNoSpinner);

                String codigoTipoDeEvento = tipoEvento != null ? tipoEvento.getCodigo() : null;

                lista = Evento.listarAtivos(cliente, descricao, codigoTipoDeEvento, isAberto,
                        isEncerrado, periodoDataSelecionado, ordenacaoCampoSelecionado);
            } catch (Exception err) {
                // On failure the error is posted through the handler and an empty list is
                // returned, so onPostExecute shows the "no events found" message.
                MetodosBaseActivity.ExibirRunableException(actTimeline.this, err, handler);
                lista = new ArrayList<>();
            }
            return lista;

        }

        @Override
        protected void onPostExecute(List<Evento> eventos) {
            ViewUtils.ocultarView(progress);

            TimelineAdapter timelineAdapter = new TimelineAdapter(actTimeline.this, lista);
            listaEventos.setAdapter(timelineAdapter);

            // The open/closed and type labels read the live checkboxes and spinner, while the
            // period label uses the snapshot taken in onPreExecute.
            preencherDadosDaPesquisa();

            // The empty-state message and the total replace each other. For example, 3 events hide
            // tvMessage and show the total with the value 3.
            if (lista.size() == 0) {
                ViewUtils.ocultarView(tvTotalRegistros);
                ViewUtils.exibirView(tvMessage);
                ViewUtils.preencherTextView(tvMessage, RString.obter(R.string.nenhum_evento_encontrado));
            } else {
                ViewUtils.ocultarView(tvMessage);
                ViewUtils.exibirView(tvTotalRegistros);
                tvTotalRegistros.setText(RString.obter(R.string.Total_de_registros_X, lista.size()));
            }

        }

        private void preencherDadosDaPesquisa() {

            // "Em aberto" is tested first, so with both boxes ticked the label reads only open;
            // with neither ticked it reads open and closed.
            if (ckbAberto.isChecked())
                tvEncerradoAberto.setText(String.format("Somente %s", RString.obter(R.string.Em_Aberto)));
            else if (ckbEncerrado.isChecked())
                tvEncerradoAberto.setText(String.format("Somente %s", RString.obter(R.string.encerrados)));
            else
                tvEncerradoAberto.setText(RString.obter(R.string.em_aberto_e_encerrados));

            if (spnTipoEvento.getSelectedItemPosition() == 0)
                tvTipoEvento.setVisibility(View.GONE);
            else {
                tvTipoEvento.setVisibility(View.VISIBLE);
                tvTipoEvento.setText(String.format("Somente %s", spnTipoEvento.getSelectedItem().toString()));
            }

            // A period description is shown only when both dates are set; a missing start or end
            // date gives the "no date filled" text.
            if ((periodoDataSelecionado.getDataInicial() != null ) &&
                    (periodoDataSelecionado.getDataFinal() != null)) {
                tvEntreDatas.setText(periodoDataSelecionado.getDescricaoExibicaoPeriodo());
            }
            else
                tvEntreDatas.setText(RString.obter(R.string.sem_data_preenchida));

        }
    }
}

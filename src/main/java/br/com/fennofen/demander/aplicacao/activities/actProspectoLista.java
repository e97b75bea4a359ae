/*
 * Lists the selected seller's prospects (Cliente records), filtered by the search text, a city and
 * optionally a neighborhood, and sends row taps and context-menu choices to the prospect form, the
 * client form, map navigation or deletion. City and neighborhood choices come back from picker
 * activities through onActivityResult and are saved to Preferences, so CarregaCidadeEBairroDefault
 * restores them on the next start. Each city or neighborhood change ends in Pesquisar, which
 * cancels any running PesquisaTask and starts a new one. The task reads the filters on the UI
 * thread, queries ClienteDAO in the background and binds the rows through ProspectoAdapter. The
 * neighborhood row shows only when a known city is selected and the show-neighborhood preference
 * is on.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * Builds on the generic search screen actPesquisaPadrao and handles the filter buttons itself;
 * onClick passes each click to the base class first.
 */
public class actProspectoLista extends actPesquisaPadrao<Cliente> implements View.OnClickListener {

    /**
     * btnCodCidade holds the selected city code as its text and is the only source
     * obterCodCidadeSelecionada reads, while btnDescCidade shows the description with the UF
     * suffix.
     */
    private MyButton btnCodCidade, btnDescCidade, btnBairro;

    /**
     * Request codes for the city and neighborhood pickers; onActivityResult tells results apart by
     * them, so they must not clash with MN_NOVO or MN_EDICAO.
     */
    final int  PES_CIDADE = 5, PES_BAIRRO=6;

    /**
     * Context-menu item ids added next to MN_EDICAO and MN_EXCLUIR, which come from the base
     * class.
     */
    private static final int MN_VISUALIZAR = 11;
    private static final int MN_VISUALIZAR_NO_MAPA = 12;
    private static final int MN_COMO_CHEGAR = 13;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            // Must run before MapearCampos, because the city and neighborhood buttons live in the
            // layout inflated here and findViewById would find nothing.
            InflarPesquisaCidade();
            MapearCampos();
            // Saved defaults are loaded before the first Pesquisar, so the first query's
            // onPreExecute already reads the restored city and neighborhood.
            CarregaCidadeEBairroDefault();
            Pesquisar();
            VinculaClickListener();
            vincularEventoRolagem();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    protected void InflarPesquisaCidade(){
        final LinearLayout llGradeMatriz = (LinearLayout)findViewById(R.id.llGradeMatriz);
        // With attachToRoot true, the filter layout is appended to llGradeMatriz itself.
        getLayoutInflater().inflate(R.layout.inflar_pesquisa_cidade, llGradeMatriz, true);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        ViewUtils.exibirView(btnNovo);

        // btnCodCidade gets no click listener; the city picker opens only from the description
        // button.
        btnCodCidade = (MyButton)findViewById(R.id.btnCodCidade);
        btnDescCidade = (MyButton)findViewById(R.id.btnDescCidade);
        btnDescCidade.setOnClickListener(this);
        ImageButton btnRemoverCidade = (ImageButton)findViewById(R.id.btnRemoverCidade);
        btnRemoverCidade.setOnClickListener(this);

        btnBairro = (MyButton)findViewById(R.id.btnBairro);
        btnBairro.setOnClickListener(this);
        ImageButton btnRemoverBairro = (ImageButton)findViewById(R.id.btnRemoverBairro);
        btnRemoverBairro.setOnClickListener(this);
    }

    /**
     * Restores the saved city through CidadeDAO, so an unknown or empty code leaves both buttons
     * blank. For example, a city "Curitiba" with UF "PR" shows "Curitiba - PR", and one with an
     * empty UF shows just "Curitiba".
     */
    private void CarregaCidadeEBairroDefault(){
        String coCidadeDefault = Preferences.getPreference(Preferences.Config.CodCidadeDefault);
        Cidade ci = CidadeDAO.getInstance().FindOneByCodigo(coCidadeDefault);
        if (ci != null){
            btnCodCidade.setText(ci.getCodigo());
            btnDescCidade.setText(String.format("%s%s", ci.getDescricao(), !Util.isEmpty(ci.getUf()) ? " - " +  ci.getUf() : ""));
        }

        String deBairroDefault = Preferences.getPreference(Preferences.Config.BairroDefault);
        if(!Util.isEmpty(deBairroDefault)){
            if(btnBairro != null) btnBairro.setText(deBairroDefault);
        }

        // Visibility depends on the city just restored, so this runs after the city buttons are
        // filled.
        AjustaVisibilidadeCampoBairro();
    }

    /**
     * Builds one action-menu item whose title names the opposite of the current show-neighborhood
     * preference and runs ExibirFiltroBairro when chosen.
     */
    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        List<ItemActionMenu> tas = new ArrayList<>();

        String titulo = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirFiltroBairro) ?
                getString(R.string.Ocultar_filtro_por_bairro) : getString(R.string.Exibir_filtro_por_bairro);
        tas.add(new ItemActionMenu(titulo, this::ExibirFiltroBairro));

        return tas;
    }

    /**
     * Flips the stored preference. When the filter is being hidden it also clears the neighborhood
     * text and its saved default, so a hidden filter no longer narrows the search before the list
     * is refreshed.
     */
    private void ExibirFiltroBairro() {
        boolean exibirFiltro = !Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirFiltroBairro, false);

        Preferences.SavePreference(Preferences.Config.ExibirFiltroBairro, exibirFiltro);

        if(!exibirFiltro)
            RemoverFiltroBairro();

        AjustaVisibilidadeCampoBairro();
        Pesquisar();
    }

    private void AjustaVisibilidadeCampoBairro(){
        String codCidade = obterCodCidadeSelecionada();
        // Example: with no city selected the row is GONE even when the preference is true.
        boolean exibirFiltroBairro = (!Util.isEmpty(codCidade) && Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirFiltroBairro, false));

        findViewById(R.id.linhaBairro).setVisibility(exibirFiltroBairro ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the button text against CidadeDAO, so text that matches no stored city counts as no
     * city and yields "".
     */
    private String obterCodCidadeSelecionada(){
        String codCidade = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : "";
        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codCidade);

        return cidade != null ? cidade.getCodigo() : "";
    }

    /**
     * Returns the raw button text without any lookup, or "" when the text is null.
     */
    private String obterBairroSelecionado(){
        return btnBairro.getText() != null ? btnBairro.getText().toString() : "";
    }

    /**
     * Clears both the screen and the saved default, so the neighborhood is not restored on the
     * next start.
     */
    private void RemoverFiltroBairro(){
        btnBairro.setText("");
        Preferences.SavePreference(Preferences.Config.BairroDefault, "");
    }

    @Override
    public void onClick(View v) {
        try {
            super.onClick(v);
            if (v.getId() == R.id.btnNovo) {
                // New prospects require a ClienteFennofen record; without one the user gets a toast
                // and no form is opened.
                if(ClienteFennofenDAO.getInstance().getClienteFennofen() == null){
                    ExibeMensagemToast(RString.obter(R.string.necessario_cbenviarpedidonaproximasincronizacao_antes_cadastrar_novos_prospectos));
                    return;
                }

                Intent it = new Intent(this, actProspectoCad.class);
                // A RESULT_OK answer for MN_NOVO makes onActivityResult show a toast and refresh
                // the list.
                startActivityForResult(it, MN_NOVO);
            } else if (v.getId() == R.id.btnDescCidade) {
                    Intent it = new Intent(getApplicationContext(), actListagemCidades.class);
                    // The picker receives the current city code under "cadastroCidade", or "" when
                    // none is selected.
                    it.putExtra("cadastroCidade", obterCodCidadeSelecionada());
                    startActivityForResult(it, PES_CIDADE);
            } else if (v.getId() == R.id.btnRemoverCidade) {
                btnCodCidade.setText("");
                btnDescCidade.setText("");
                // Saves the now-empty text, which erases the saved default city.
                Preferences.SavePreference(Preferences.Config.CodCidadeDefault, btnCodCidade.getText().toString());
                // The neighborhood is cleared with the city, since the neighborhood row hides once
                // no city is selected.
                RemoverFiltroBairro();
                AjustaVisibilidadeCampoBairro();
                Pesquisar();
            } else if (v.getId() == R.id.btnBairro) {
                Intent it = new Intent(getApplicationContext(), actListagemBairros.class);
                // The picker receives the city code under "CIDADE"; it is "" when no known city is
                // selected.
                it.putExtra("CIDADE", obterCodCidadeSelecionada());
                startActivityForResult(it, PES_BAIRRO);
            } else if (v.getId() == R.id.btnRemoverBairro) {
                RemoverFiltroBairro();
                Pesquisar();
            }

        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * The third argument of menu.add orders the items (Menu.FIRST is 1, then 2, 6, 7, 8). The
     * "transform into client" item reuses MN_EDICAO.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(RString.obter(R.string.selecione_uma_acao));
        menu.add(Menu.NONE, MN_EDICAO, Menu.FIRST, RString.obter(R.string.transformar_em_cliente));
        menu.add(Menu.NONE, MN_VISUALIZAR, 2, RString.obter(R.string.Visualizar_cadastro));
        menu.add(Menu.NONE, MN_VISUALIZAR_NO_MAPA, 6, R.string.Visualizar_no_mapa);
        menu.add(Menu.NONE, MN_COMO_CHEGAR, 7, R.string.Como_chegar);
        menu.add(Menu.NONE, MN_EXCLUIR, 8, RString.obter(R.string.Excluir));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // The long-pressed row's position picks the Cliente from the list adapter.
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
                    .getMenuInfo();

            Cliente cli = (Cliente) getListView().getAdapter().getItem(
                    menuInfo.position);

            ClienteUtils utils = new ClienteUtils();

            switch (item.getItemId()) {
                case MN_VISUALIZAR_NO_MAPA:
                    utils.IniciaNavegacao(this, cli, false);
                    return true;
                case MN_COMO_CHEGAR:
                    utils.IniciaNavegacao(this, cli, true);
                    return true;
                // Both ids open actClienteCad through editarRegistro(cli, true); ids not listed
                // here still return true.
                case MN_VISUALIZAR:
                case MN_EDICAO:
                    editarRegistro(cli, true);
                    return true;
                case MN_EXCLUIR:
                    excluirRegistro(cli);
                    return true;
            }
            return true;
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
            return false;
        }
    }

    /**
     * Only prospects whose code is "0" may be deleted; any other code gets a message instead, and
     * deletion also needs the user's confirmation. Exceptions here are only printed, not shown.
     */
    private void excluirRegistro(final Cliente cliente)
    {
        if(cliente == null) return;

        try {
            if(!cliente.getCodigo().equals("0")){
                ExibeMensagemAlert(RString.obter(R.string.nao_possivel_excluir_prospectos_sincronizados));
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        actProspectoLista.this);

                builder.setTitle(RString.obter(R.string.excluir_registro));
                builder.setMessage(getString(R.string.DesejaExcluirRegistro));
                builder.setPositiveButton(R.string.Sim,
                        (dialog, which) -> excluirClienteProspecto(cliente));

                builder.setNegativeButton(R.string.Nao, null);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after confirmation and checks again: a record that no longer needs export is refused.
     * Otherwise it deletes by the SQLite id and refreshes the list.
     */
    private void excluirClienteProspecto(Cliente cliente){
        try {
            if(!cliente.getPrecisaExportar()){
                ExibeMensagemAlert(RString.obter(R.string.nao_possivel_excluir_prospectos_sincronizados));
            }else{
                ClienteDAO.getInstance().excluir(cliente.getSQLLiteId());
                ExibeMensagemToast(RString.obter(R.string.prospecto_excluido_com_sucesso));
                Pesquisar();
            }
        }catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Reads the "codigo" and "descricao" extras from the city picker and appends " - UF" only when
     * the city is found locally with a non-empty UF.
     */
    private void PreencheDadosCidade(Intent data) {

        String codigo = data.getStringExtra("codigo");
        String descricao = data.getStringExtra("descricao");

        btnCodCidade.setText(codigo);

        Cidade ci = CidadeDAO.getInstance().FindOneByCodigo(codigo);
        String descricaoCidade = ci != null ? String.format("%s%s", descricao, !Util.isEmpty(ci.getUf()) ? " - " +  ci.getUf() : "") : descricao;

        btnDescCidade.setText(descricaoCidade);

        // The code is saved as an int. A code "123" is stored as 123, while a non-numeric code
        // throws NumberFormatException, which reaches the alert in onActivityResult after the
        // buttons have already changed.
        Preferences.SavePreference(Preferences.Config.CodCidadeDefault ,Integer.parseInt(btnCodCidade.getText().toString()));

        // A neighborhood chosen for the previous city no longer applies, so it is cleared.
        RemoverFiltroBairro();
        AjustaVisibilidadeCampoBairro();
    }

    private void PreencheDadosBairro(Intent data) {
        // The picker's "descricao" extra becomes both the filter text and the saved default.
        btnBairro.setText(data.getStringExtra("descricao"));
        Preferences.SavePreference(Preferences.Config.BairroDefault, btnBairro.getText().toString());

        AjustaVisibilidadeCampoBairro();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        try {
            // Only RESULT_OK is handled, so a cancelled picker or form leaves the filters and list
            // unchanged. MN_EDICAO covers both prospect edits and conversions to client.
            if ((requestCode == MN_NOVO || requestCode == MN_EDICAO)
                    && (resultCode == Activity.RESULT_OK)) {
                ExibeMensagemToast(getString(R.string.ProspectoCadastrado));

                Pesquisar();
            } else if ((requestCode == PES_CIDADE)
                    && (resultCode == Activity.RESULT_OK)) {
                PreencheDadosCidade(data);
                Pesquisar();
            } else if ((requestCode == PES_BAIRRO)
                    && (resultCode == Activity.RESULT_OK)) {
                PreencheDadosBairro(data);
                Pesquisar();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void VinculaClickListener() {

        // A tap opens the prospect form (isCliente false); the client form is reached only through
        // the context menu.
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            try {
                Cliente cli = (Cliente) parent.getItemAtPosition(position);

                editarRegistro(cli, false);
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        });
    }

    /**
     * isCliente picks actClienteCad or actProspectoCad. Both get modoEdicao true and the
     * prospect's unique id under request code MN_EDICAO, and a null cli does nothing.
     */
    public void editarRegistro(final Cliente cli, final boolean isCliente)
    {
        if (cli != null) {

            Intent it;
            if(isCliente){
                it = new Intent(getApplicationContext(), actClienteCad.class);
            }else{
                it = new Intent(getApplicationContext(), actProspectoCad.class);
            }

            it.putExtra("modoEdicao", true);
            it.putExtra("uniqueIdCliente", cli.getUniqueId());
            startActivityForResult(it, MN_EDICAO);
        }
    }

    /**
     * Holds the last started search. AsyncTask does not call onPostExecute for a cancelled task,
     * so only the newest search binds its rows.
     */
    PesquisaTask threadPesquisa;
    @Override
    protected void Pesquisar() {
        try {
            if(threadPesquisa != null)
                threadPesquisa.cancel(true);

            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * The filters are captured in onPreExecute on the UI thread, so doInBackground never reads
     * views.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<Cliente>> {
        private String codCidade;
        private String bairro;
        private String filtro;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            codCidade = obterCodCidadeSelecionada();
            bairro = obterBairroSelecionado();
            filtro = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<Cliente> doInBackground(final String... params) {
            try {
                // Writes the outer fields lista and contador; the list and the count use the same
                // four filters.
                lista = ClienteDAO.getInstance().ListarProspectos(Util.getVendedorSelecionado(), filtro, codCidade, bairro);
                contador = ClienteDAO.getInstance().ListarProspectosCount(Util.getVendedorSelecionado(), filtro, codCidade, bairro);
            } catch (final Exception ex) {
                // Reports the error and makes sure lista is not null, so onPostExecute binds an
                // empty list rather than null. A list left from an earlier search is kept.
                ExibirRunableException(ex);
                if (lista == null)
                    lista = new ArrayList<>();
            }

            return lista;
        }

        @Override
        protected void onPostExecute(final List<Cliente> result) {
            OnPesquisaPostExecute();
            // Binds the shared field lista, which doInBackground also returned as result.
            setListAdapter(new ProspectoAdapter(actProspectoLista.this, lista));
        }
    }

    class ProspectoAdapter extends MyBaseAdapter<Cliente> {

        public ProspectoAdapter(final Context context, final List<Cliente> lista) {
            // Passes the activity's handler to MyBaseAdapter together with the rows.
            super(context, actProspectoLista.this.handler, lista);
        }

        @Override
        protected void montarViewRegistro() {
            try {
                preencherTextView(view, R.id.tvNome, obj.getNomeFantasia());
                preencherTextView(view, R.id.tvFone, obj.getTelefone1());
                // Leaves the city column empty (null) when the prospect has no city.
                preencherTextView(view, R.id.tvCidade, obj.getCidade() != null ? obj.getCidade().getDescricao() : null);

                final ImageView imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
                // The pending-export icon is set only for prospects that still need export.
                if (obj.getPrecisaExportar())
                    imgStatus.setImageResource(R.drawable.pode_exportar);

            } catch (final RejectedExecutionException ex) {
            } catch (final Exception e) {
                exibirRunableException(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_prospecto;
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.ProspectosLista);
    }

    /**
     * These three list-type hooks all return 0 on this screen.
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
}

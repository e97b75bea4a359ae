/*
 * Shows a searchable list of cities and returns the tapped city's code and description to the
 * caller. The flow matches the other listing screen: onCreate maps the fields, starts PesquisaTask
 * and attaches the click handler. The task reads the search text on the UI thread and fills the
 * shared lista field in the background, and onPostExecute binds it to a CidadeAdapter. Which
 * CidadeDAO query runs depends on Intent extras and one static flag, checked in a fixed order
 * inside doInBackground.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.OportunidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.util.List;

public class actListagemCidades extends actPesquisaPadrao<Cidade> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }

    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // Both buttons are hidden inside MapearCampos, after the base mapping has assigned them.
        btnNovo.setVisibility(View.GONE);
        btnMenuContexto.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {

        getListView().setOnItemClickListener((parent, v, position, id) -> {
            if (position >= 0) {
                try {

                    Cidade lc = (Cidade) parent.getItemAtPosition(position);
                    Intent it = getIntent();
                    // The code and description are added to the launching Intent, so its original
                    // extras also travel back with RESULT_OK.
                    it.putExtra("codigo", lc.getCodigo());
                    it.putExtra("descricao", lc.getDescricao());
                    setResult(RESULT_OK, it);
                    finish();
                } catch (Exception ex) {
                    ExibeExceptionAlert(ex);
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            new PesquisaTask().execute("");
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.CidadePesquisa);
    }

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

    class PesquisaTask extends AsyncTask<String, Void, List<Cidade>> {
        private String descricao;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<Cidade> param) {
            OnPesquisaPostExecute();

            if (lista != null) {
                setListAdapter(new CidadeAdapter(actListagemCidades.this, lista));
            }
        }

        @Override
        protected List<Cidade> doInBackground(String... prm) {
            try {
                // The checks run in order: a true listarCidadesDosClientesDaRota wins even if
                // listarCidadesComOportunidades is also true. When neither flag is set, the
                // general listing below runs.
                if (getIntent().getBooleanExtra("listarCidadesDosClientesDaRota", false)) {
                    boolean isExibirTodosClientesRota = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirTodosClientesRota);
                    // The route code comes from preferences and the hide-after-days value from
                    // ConfiguracoesAdicionais. The same ExibirTodosClientesRota preference is
                    // passed for two parameters.
                    lista = CidadeDAO.getInstance().ListarCidadesComClientesNaRota(descricao, Preferences.getPreference(Preferences.Config.CodRotaDefault), ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota(), isExibirTodosClientesRota, isExibirTodosClientesRota, "");

                } else if (getIntent().getBooleanExtra("listarCidadesComOportunidades", false)) {

                    // This builds an extra SQL restriction from the opportunity city codes. For
                    // example, if listaIntEmStringSql yields 10,20, the clause becomes " AND
                    // cid.codigo IN ( 10,20 ) ".
                    String clausulaCidades = " AND cid.codigo IN ( " + ListUtils.listaIntEmStringSql(OportunidadeDAO.getInstance().obterCodCidadesOportunidades()) + " ) ";

                    // Here the third argument is fixed at true, whereas the general branch takes
                    // it from the clientesCidadesAtivas extra.
                    lista = CidadeDAO.getInstance().listarCidadesAtivasComClientes(descricao, clausulaCidades, true);

                } else {

                    String cadastroCidade = getIntent().getStringExtra("cadastroCidade");
                    boolean isListarTodasCidades = getIntent().getBooleanExtra("listartTodas", false);
                    boolean isClientesCidadesAtivas = getIntent().getBooleanExtra("clientesCidadesAtivas", false);

                    // A missing cadastroCidade is turned into an empty string so that the isEmpty
                    // check below cannot throw.
                    if (cadastroCidade == null) { cadastroCidade = ""; }

                    // The static IS_CAD_ENDERECO_ENTREGA flag on actEnderecoEntregaCad forces the
                    // full active list whatever the other extras say.
                    if (isListarTodasCidades || actEnderecoEntregaCad.IS_CAD_ENDERECO_ENTREGA) {

                        lista = CidadeDAO.getInstance().ListarSomenteAtivos(descricao);

                    } else {

                        // With no cadastroCidade, only active cities with clients are listed, with
                        // no extra clause. Otherwise the value is parsed as a city code and passed
                        // to listarCidadesAtivasEAtual. A non-numeric value throws
                        // NumberFormatException, which is caught below and leaves lista unchanged.
                        if (cadastroCidade.isEmpty()) {

                            lista = CidadeDAO.getInstance().listarCidadesAtivasComClientes(descricao, null, isClientesCidadesAtivas);
                        } else {
                            lista = CidadeDAO.getInstance().listarCidadesAtivasEAtual(Integer.parseInt(cadastroCidade), descricao);
                        }
                    }
                }
            } catch (Exception ex) {
                ExibirRunableException(ex);
            }

            return lista;
        }

    }

    class CidadeAdapter extends MyBaseAdapter<Cidade> {

        public CidadeAdapter(Context context, List<Cidade> objects) {
            super(context, handler, objects);
        }

        @Override
        protected int setViewResource() {
            // row_padrao is used here because city rows fill in the code column as well as the
            // description.
            return R.layout.row_padrao;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null && obj.getCodigo() != null) {
                    tvCodigo.setText(obj.getCodigo());
                }

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null && obj.getDescricao() != null) {
                    // The state abbreviation is appended only when Util.isEmpty reports it as not
                    // empty. For example, Campinas with SP shows "Campinas - SP", while an empty
                    // UF shows just "Campinas".
                    tvDescricao.setText(obj.getDescricao() + (Util.isEmpty(obj.getUf()) ? "" : " - " + obj.getUf()));
                }
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        }
    }

}

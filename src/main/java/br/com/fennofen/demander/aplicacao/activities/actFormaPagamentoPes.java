/*
 * Runs a search screen for FormaPagamento records filtered by a client, an order-type
 * configuration and a payment condition, and returns the chosen one to the caller. All three
 * filters are looked up from keys in the launching intent inside the background task, together
 * with the search text. The result flows through preencherRetornoSql into the inherited lista. A
 * FormaPagamentoAdapter then renders each row with its code, description, optional minimum order
 * value and interest or discount percentage. Tapping a row writes codigo and descricao into the
 * launching intent, sets RESULT_OK and finishes. The new-record button is hidden, so the screen
 * only selects.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class actFormaPagamentoPes extends actPesquisaPadrao<FormaPagamento> {

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // Hides the inherited new-record button so this screen can only pick an existing record.
        btnNovo.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            try {
                if (position >= 0) {
                    FormaPagamento item = (FormaPagamento) parent.getItemAtPosition(position);
                    // The caller's own intent is sent back, so its extras (uniqueID,
                    // codTipoPedido, codCondicaoPagamento) return along with codigo and descricao.
                    Intent intent = getIntent();
                    intent.putExtra("codigo", item.getCodigo());
                    intent.putExtra("descricao", item.getDescricao());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        });
    }

    class PesquisaTask extends AsyncTask<String, Void, List<FormaPagamento>> {
        private String textoPesquisa;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // Read here on the UI thread; doInBackground only uses the stored copy.
            textoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<FormaPagamento> result) {
            OnPesquisaPostExecute();
            setListAdapter(new FormaPagamentoAdapter(actFormaPagamentoPes.this, lista));
        }

        @Override
        protected List<FormaPagamento> doInBackground(String... params) {
            try {
                // The three filter lookups go to DAOs, so they run on the background thread
                // together with the listing query. Each one reads its key from the launching
                // intent.
                Cliente cliente = obterClienteParaPesquisa();
                ConfigTipoPedido configTipoPedido = obterConfigTipoPedidoParaPesquisa();
                CondicaoPagamento condicaoPagamento = obterCondicaoPagamentoParaPesquisa();
                RetornoListagem<FormaPagamento> retornoSql =
                        FormaPagamentoDAO
                                .getInstance()
                                .listarFormasPagamento(textoPesquisa, cliente, configTipoPedido, condicaoPagamento);

                preencherRetornoSql(retornoSql);
            } catch (Exception e) {
                // Errors are reported, and lista is still returned so onPostExecute rebinds it.
                ExibirRunableException(e);
            }
            return lista;
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            // The "" argument is unused; doInBackground takes its input from fields and the
            // intent.
            new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private Cliente obterClienteParaPesquisa() {
        // Identifies the client by the "uniqueID" string extra.
        String uniqueId = getIntent().getStringExtra("uniqueID");
        return ClienteDAO.getInstance().FindOneByUniqueId(uniqueId);
    }

    private CondicaoPagamento obterCondicaoPagamentoParaPesquisa() {
        String codCondicao = getIntent().getStringExtra("codCondicaoPagamento");
        return CondicaoPagamentoDAO.getInstance().FindOneByCodigo(codCondicao);
    }

    private ConfigTipoPedido obterConfigTipoPedidoParaPesquisa() {
        // A missing codTipoPedido extra yields 0, which is then used as the lookup value for
        // column codTipoPedido.
        int codTipoPedido = getIntent().getIntExtra("codTipoPedido", 0);
        return ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", codTipoPedido);
    }

    class FormaPagamentoAdapter extends MyBaseAdapter<FormaPagamento> {

        public FormaPagamentoAdapter(Context context, List<FormaPagamento> listaFormaPagamento) {
            super(context, handler, listaFormaPagamento);
        }

        @Override
        protected void montarViewRegistro() {
            try {
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null)
                    tvCodigo.setText(obj.getCodigo());

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null)
                    tvDescricao.setText(obj.getDescricao());

                TextView tvValorMinimo = (TextView) view.findViewById(R.id.tvValorMinimo);
                boolean temValorMinimo = false;
                // The minimum-value line is filled only when the view exists and the value is
                // nonzero; for example, 0 skips it and leaves temValorMinimo false.
                if (tvValorMinimo != null && obj.getValorMinimoPedido().doubleValue() != 0) {
                    ViewUtils.preencherTextView(
                            tvValorMinimo,
                            (RString.obter(R.string.Valor_minimo_X, obj.getValorMinimoPedidoEmFormatoMoeda())));
                    temValorMinimo = true;
                }

                boolean temJuros = false;
                if (obj.temJuros()) {
                    temJuros = true;

                    //preencher o tvPercent
                    TextView tvPercent = view.findViewById(R.id.tvPercent);
                    // A negative percentage is coloured green and any other value red; for
                    // example, -5 is green and 3 is red. This check only runs when temJuros() is
                    // true.
                    if (obj.getPercJurosDesconto() < 0) {
                        tvPercent.setTextColor(getResources().getColor(R.color.verde));
                    } else {
                        tvPercent.setTextColor(getResources().getColor(R.color.vermelho));
                    }
                    ViewUtils.preencherTextView(
                            tvPercent,
                            FormaPagamento.montarDescricaoJuros(obj.getPercJurosDesconto())
                    );
                }

                // tvCodigo is dereferenced here without a null check, unlike the lines above, so
                // row_condicao_and_forma_pagamento must contain it.
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) tvCodigo.getLayoutParams();
                // When a second line (minimum value or percentage) is shown, the code label is
                // pinned to the top of the row; otherwise it is centred vertically. The rule is
                // added to the label's existing layout params.
                if (temJuros || temValorMinimo) {
                    llp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    llp.addRule(RelativeLayout.CENTER_VERTICAL);
                }
                tvCodigo.setLayoutParams(llp);


            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            // The row layout holds the tvValorMinimo and tvPercent fields that montarViewRegistro
            // fills.
            return R.layout.row_condicao_and_forma_pagamento;
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.FormaPagamentoPesquisa);
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }
}

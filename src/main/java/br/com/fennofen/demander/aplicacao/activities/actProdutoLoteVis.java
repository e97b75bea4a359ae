/*
 * Shows the lots of the product passed in the "PRODUTO" intent extra, one row per lot with its
 * description, its stock balance plus the product's sale unit, and its validity date. Pesquisar
 * starts PesquisaTask, which loads the lots through ProdutoLoteDAO on a background thread into the
 * shared lista field. onPostExecute then builds the adapter from that field. Each row asks the DAO
 * for a validity alert status and colours the date and status icon from it. The filter bar is
 * hidden because the list depends only on the product.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoLoteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoLote;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.util.Data;

import java.util.Objects;

import java.util.List;

public class actProdutoLoteVis extends
        actPesquisaPadrao<ProdutoLote> implements View.OnClickListener
{

    private LinearLayout layoutInflar;
    private Produto produto;
    private LinearLayout linearFiltro;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pesquisa);

        inflarCabecalho();

        MapearCampos();

        // produto must be set before Pesquisar, because both the background query and every row's
        // unit text read it. If the extras bundle or the entry is absent, onCreate fails here or
        // at the description line below.
        produto = (Produto) getIntent().getExtras().get("PRODUTO");

        linearFiltro = (LinearLayout) findViewById(R.id.linearFiltro);

        linearFiltro.setVisibility(View.GONE);

        layoutInflar = (LinearLayout) findViewById(R.id.llGradeMatriz);

        // The lot list header layout is attached into llGradeMatriz with attachToRoot true, so its
        // views become part of this screen's hierarchy.
        getLayoutInflater().inflate(R.layout.produto_lote_lista, layoutInflar,
                true);

        TextView txtDescricaoProduto = (TextView) findViewById(R.id.tvProduto);
        txtDescricaoProduto.setText(produto.getDescricao());

        Pesquisar();
    }

    PesquisaTask threadPesquisa;

    @Override
    protected void Pesquisar()
    {
        try
        {

            // cancel(true) may interrupt a load that is still running. AsyncTask then calls
            // onCancelled instead of onPostExecute, so only the newest task installs an adapter.
            if (threadPesquisa != null)
                threadPesquisa.cancel(true);
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();

        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }

    }

    class PesquisaTask extends AsyncTask<String, Void, List<ProdutoLote>>
    {

        @Override
        protected void onPreExecute()
        {
            OnPesquisaPreExecute();
        }

        @Override
        protected void onPostExecute(List<ProdutoLote> result)
        {
            OnPesquisaPostExecute();

            // The adapter is built from the field lista rather than from the result parameter.
            // When the query throws, lista keeps whatever an earlier load left there.
            if (lista != null)
                setListAdapter(new ProdutoLoteAdapter(actProdutoLoteVis.this,
                        lista));
        }

        @Override
        protected List<ProdutoLote> doInBackground(String... params)
        {
            try
            {

                // Assigned on the worker thread and read afterwards by onPostExecute on the UI
                // thread.
                lista = ProdutoLoteDAO.getInstance()
                        .ListarByProduto(produto);
                return lista;
            }
            catch (Exception e)
            {
                // After the error is reported, null is returned, so onPostExecute still runs
                // OnPesquisaPostExecute.
                ExibirRunableException(e);
            }
            return null;
        }
    }

    class ProdutoLoteAdapter extends MyBaseAdapter<ProdutoLote>
    {

        public ProdutoLoteAdapter(Context context, List<ProdutoLote> list)
        {
            super(context, handler, list);
        }

        @Override
        protected void montarViewRegistro()
        {
            try
            {
                preencherTextView(view, R.id.tvDescricao, obj.getDescricao());
                // The balance text is the formatted stock quantity, a space, and the product's
                // sale unit. The saldo is converted to a double before formatting.
                preencherTextView(
                        view,
                        R.id.tvSaldo,
                        Formatacao.formatarQuantidadeParaEstoque(obj
                                .getSaldoEstoque().doubleValue()) + " " + produto.getUnidadeVenda());

                TextView tvValidade = ((TextView) view
                        .findViewById(R.id.tvValidade));

                // When there is no validity date, the field is cleared to an empty string.
                if (obj.getValidade() != null)
                {
                    tvValidade.setText(Data.DateToStr(obj.getValidade()));
                }
                else
                    tvValidade.setText("");

                ProdutoLoteDAO loteDAO = ProdutoLoteDAO.getInstance();
                // The status is fetched from the DAO for each row. Any value other than 1 or 0
                // only sets the date colour to black and leaves the status icon unchanged.
                int status = loteDAO.AlertaValidade(obj);

                Objects.requireNonNull(loteDAO);
                // 1 = lote vencendo
                if (status == 1)
                {
                    tvValidade.setTextColor(getResources().getColor(
                            R.color.laranja));
                    ((ImageView) view.findViewById(R.id.imgStatus))
                            .setImageResource(R.drawable.alerta_lote_vencendo);
                }
                // 0 = lote vencido
                else if (status == 0)
                {
                    tvValidade.setTextColor(Color.RED);
                    ((ImageView) view.findViewById(R.id.imgStatus))
                            .setImageResource(R.drawable.alerta_lote_vencido);
                }
                else
                    tvValidade.setTextColor(Color.BLACK);
            }
            catch (Exception ex)
            {
                ExibeExceptionAlert(ex);
            }
        }

        @Override
        protected int setViewResource()
        {
            return R.layout.row_produto_lote;
        }

    }

    @Override
    protected int GetResArrayTipoListagem()
    {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem()
    {
        return 0;
    }

    @Override
    protected String getTituloTela()
    {
        return getString(R.string.ProdutoLotes);
    }

    @Override
    protected int GetIDConfigTipoLista()
    {
        return 0;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu()
    {
        return null;
    }
}

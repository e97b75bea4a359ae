/*
 * Decides which lot-expiry warning icon, if any, a product's ImageView shows. doInBackground picks
 * one lot through ProdutoLoteDAO and maps its AlertaValidade level to a drawable id or to null.
 * onPostExecute then runs on the UI thread and either shows that drawable or hides the view.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoLoteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoLote;

public class AlertaVencimentoLoteTask extends AsyncTask<Produto, Void, Integer> {
    private ImageView imageView;

    public AlertaVencimentoLoteTask(ImageView imv) {
        this.imageView = imv;
    }

    @Override
    protected Integer doInBackground(Produto... produtos) {

        Produto p = produtos[0];
        if(!p.getControlePorLote())
            return null;

        ProdutoLoteDAO dao = ProdutoLoteDAO.getInstance();
        // Takes the first lot, in the order ListarByProduto returns them, that has positive stock
        // and a validity date, so lots without stock are never flagged.
        ProdutoLote menorPrazoValidade = dao.ListarByProduto(p).stream()
                .filter(n -> n.getSaldoEstoque() > 0 && n.getValidade() != null)
                .findFirst()
                .orElse(null);

        if (menorPrazoValidade == null)
            return null;

        int intValidade = dao.AlertaValidade(menorPrazoValidade);
        //0 = Vencida 1 = Proxima de vencer 2 = dentro do prazo
        if (intValidade == dao.VALIDADE_ALERTA)
            return R.drawable.alerta_lote_vencendo;

        if (intValidade == dao.VALIDADE_VENCIDA)
            return R.drawable.alerta_lote_vencido;

        // A lot whose level matches neither constant yields null, which hides the icon.
        return null;
    }

    @Override
    protected void onPostExecute(Integer i) {
        if (i != null) {
            this.imageView.setVisibility(View.VISIBLE);
            this.imageView.setImageResource(i);
        } else {
            this.imageView.setVisibility(View.GONE);
        }
    }
}

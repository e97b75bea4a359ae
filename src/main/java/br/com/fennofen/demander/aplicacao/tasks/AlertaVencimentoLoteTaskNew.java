/*
 * Runs the same lot check as AlertaVencimentoLoteTask but only toggles a plain View.
 * doInBackground returns true when the chosen lot is at the alert or expired level. onPostExecute
 * shows the view for true and hides it for false.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;
import android.view.View;

import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoLoteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ProdutoLote;

public class AlertaVencimentoLoteTaskNew extends AsyncTask<Produto, Void, Boolean> {
    private View imageView;

    public AlertaVencimentoLoteTaskNew(View imv) {
        this.imageView = imv;
    }

    @Override
    protected Boolean doInBackground(Produto... produtos) {

        Produto p = produtos[0];
        // Products without lot control never show the warning.
        if(!p.getControlePorLote())
            return false;

        ProdutoLoteDAO dao = ProdutoLoteDAO.getInstance();
        // Only the first listed lot with positive stock and a non-null validity date is examined.
        ProdutoLote menorPrazoValidade = dao.ListarByProduto(p).stream()
                .filter(n -> n.getSaldoEstoque() > 0 && n.getValidade() != null)
                .findFirst()
                .orElse(null);

        if (menorPrazoValidade == null)
            return false;

        int intValidade = dao.AlertaValidade(menorPrazoValidade);
        //0 = Vencida 1 = Proxima de vencer 2 = dentro do prazo
        if (intValidade == dao.VALIDADE_ALERTA || intValidade == dao.VALIDADE_VENCIDA)
            return true;

        return false;
    }

    @Override
    protected void onPostExecute(Boolean existeAlerta) {
        if (existeAlerta)
            this.imageView.setVisibility(View.VISIBLE);
        else
            this.imageView.setVisibility(View.GONE);
    }
}

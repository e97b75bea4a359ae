/*
 * Saves or clears one stock count for a customer and product in Realm. A quantity of exactly 0
 * marks an existing record as deleted on the device with a quantity of 0.0. Any other quantity
 * updates the record, or creates a new one, and flags it for export. The same logic runs on a
 * background thread through execute(), where errors are posted via the handler, or synchronously
 * through executarForaDaTask(), where they are shown as an alert. The setters must be called
 * first, because cliente and produto are dereferenced without checks.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ContagemEstoqueDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SalvaQtdeContagemEstoqueRealmTask extends AsyncTask<Void, Void, Void> {

    private Handler handler;
    private WeakReference<Context> contextWeakReference;
    private Cliente cliente;
    private Produto produto;
    private Date dataContagem;
    /**
     * Whatever the setter supplies is overwritten by the Realm lookup in both paths, so this field
     * acts only as a working variable.
     */
    private ContagemEstoqueRealm contagemEstoqueRealm;
    private double quantidade;

    public SalvaQtdeContagemEstoqueRealmTask setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setDataContagem(Date dataContagem) {
        this.dataContagem = dataContagem;
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setContagemEstoqueRealm(ContagemEstoqueRealm contagemEstoqueRealm) {
        this.contagemEstoqueRealm = contagemEstoqueRealm;
        return this;
    }

    public SalvaQtdeContagemEstoqueRealmTask setQuantidade(double quantidade) {
        this.quantidade = quantidade;
        return this;
    }

    /**
     * Runs on the caller's thread, so when it is called from the UI thread the Realm write blocks
     * that thread.
     */
    public void executarForaDaTask() {
        try {
            salvarQtdeNoRealm();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(contextWeakReference.get(), e);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            salvarQtdeNoRealm();
        } catch (Exception e) {
            MetodosBaseActivity.ExibirRunableException(contextWeakReference.get(), e, handler);
        }
        return null;
    }

    private void salvarQtdeNoRealm() throws Exception {
        // An exact comparison: only 0 deletes, and any other value, negative ones included, goes
        // to the update path.
        if (quantidade == 0) {
            excluirItemDoRealm();
        } else {
            atualizarItemNoRealm();
        }
    }

    private void atualizarItemNoRealm() throws Exception {
        try ( Realm realm = RealmUtils.getRealm() ) {
            
            // The record is found by customer, product and the supplied count date, but it is
            // saved below with today's date.
            contagemEstoqueRealm = ContagemEstoqueRealm.obterByClienteProduto(realm, cliente.getCodigo(), produto.getCodigo(), dataContagem);

            realm.executeTransaction(transactionRealm -> {
                try {

                    if (contagemEstoqueRealm == null) {
                        // A new record gets a primary key from Util.gerarUId() and a separate
                        // unique ID from the DAO, and it is tied to the selected seller.
                        contagemEstoqueRealm = transactionRealm.createObject(ContagemEstoqueRealm.class, Util.gerarUId());
                        contagemEstoqueRealm.setUniqueID(ContagemEstoqueDAO.getInstance().GerarProximoUniqueID());
                        contagemEstoqueRealm.setCodCliente(cliente.getCodigo());
                        contagemEstoqueRealm.setCodProduto(produto.getCodigo());
                        contagemEstoqueRealm.setCodVendedor(Util.getVendedorSelecionado().getCodigo());
                    }

                    contagemEstoqueRealm.setExcluidoNoMobile(false);
                    contagemEstoqueRealm.setPrecisaExportar(true);
                    // Formatting the current time to yyyy-MM-dd and parsing it back drops the time
                    // of day.
                    Date hoje = Data.StrSqlLiteToDate(new SimpleDateFormat("yyyy-MM-dd").format(Data.Agora()));
                    contagemEstoqueRealm.setData(hoje);
                    contagemEstoqueRealm.setQtdeEmEstoque(quantidade);
                    transactionRealm.insertOrUpdate(contagemEstoqueRealm);

                } catch (Exception e) {
                    // Checked exceptions are wrapped, because the transaction lambda cannot throw
                    // them; Realm cancels the transaction and rethrows, so nothing partial is
                    // committed.
                    throw new RuntimeException(e);
                }
            });
        }
    }

    private void excluirItemDoRealm() {
        try ( Realm realm = RealmUtils.getRealm() ) {
            contagemEstoqueRealm = ContagemEstoqueRealm.obterByClienteProduto(realm, cliente.getCodigo(), produto.getCodigo(), dataContagem);

            // With no matching record, there is nothing to clear and no transaction is opened.
            if (contagemEstoqueRealm == null) {
                return;
            }

            realm.executeTransaction(transactionRealm -> {
                try {
                    contagemEstoqueRealm.setQtdeEmEstoque(0.0);
                    contagemEstoqueRealm.setExcluidoNoMobile(true);
                    transactionRealm.insertOrUpdate(contagemEstoqueRealm);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });

            // The field is reset so it does not keep pointing at an object from the Realm just
            // closed.
            contagemEstoqueRealm = null;
        }
    }
}

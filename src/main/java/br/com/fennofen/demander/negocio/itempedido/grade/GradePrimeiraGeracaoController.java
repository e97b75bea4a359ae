/*
 * Turns a quantity field into a trigger for a product grade dialog, and keeps the grade lines
 * chosen there so they can be totaled and saved. The setters configure the controller fluently,
 * and inicializar must run after them: it locks the field, loads any saved grade lines for the
 * edited item's product, and builds the dialog with that list. Confirming the dialog copies its
 * total into the field, passes it to the optional callback and replaces the held lines. Canceling
 * resets the field to the sum of the held lines. salvarGradeProdutos then replaces the stored
 * lines for the item, validates them and records a log tag.
 */
package br.com.fennofen.demander.negocio.itempedido.grade;

import android.app.Activity;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.gambiarras.UcValidarGradeNoItemPedido;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.ui.MyGradeProdutoDialog;

import java.util.List;

public class GradePrimeiraGeracaoController {
    private Activity activity;
    private ItemPedido itemPedidoEdicao;
    private Produto produto;
    private MyDoubleEditText edtQuantidade;
    private AoSalvarGrade executarAoSalvar;
    /**
     * Null until lines are loaded for an item in edition or a dialog is confirmed; every total,
     * save and log below reads this list.
     */
    private List<ItemPedidoGrade> itensPedidoGrade;
    private MyGradeProdutoDialog gradeDialog;

    /**
     * Receives the dialog total after the user confirms the grade.
     */
    public interface AoSalvarGrade{
        void salvar(Double quantidadeTotal);
    }

    //Metodos SET
    public GradePrimeiraGeracaoController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public GradePrimeiraGeracaoController setItemPedidoEdicao(ItemPedido itemPedidoEdicao) {
        this.itemPedidoEdicao = itemPedidoEdicao;
        return this;
    }

    public GradePrimeiraGeracaoController setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public GradePrimeiraGeracaoController setEdtQuantidade(MyDoubleEditText edtQuantidade) {
        this.edtQuantidade = edtQuantidade;
        return this;
    }

    public GradePrimeiraGeracaoController setExecutarAoSalvar(AoSalvarGrade executarAoSalvar) {
        this.executarAoSalvar = executarAoSalvar;
        return this;
    }

    //Metodos
    public GradePrimeiraGeracaoController inicializar() {
        // Lines must be loaded before the dialog is built, because the dialog receives the list
        // when it is constructed.
        ajustarCampoQtdeParaGradeDeProduto();

        carregarItensPedidoGrade();

        inicializarDialogGrade();
        return this;
    }

    private void carregarItensPedidoGrade() {
        // With no item in edition nothing is loaded, so the dialog starts with a null list.
        if (itemPedidoEdicao == null) {
            return;
        }
        itensPedidoGrade = ItemPedidoGradeTempDAO.getInstance().listarByCodProduto(itemPedidoEdicao.getCodProduto());
    }

    /**
     * Deixa o campo de quantidade não focavel e adiciona um click listener para
     * exibir o dialog com a grade de produtos, assim não é possível editar o campo.
     */
    private void ajustarCampoQtdeParaGradeDeProduto() {
        edtQuantidade.setFocusable(false);
        edtQuantidade.setKeyListener(null);

        // The dialog is rebuilt on every click so that it receives the currently held lines, which
        // change after each confirmation.
        edtQuantidade.setOnClickListener(view -> {
            inicializarDialogGrade();
            exibirDialogGradeDeProdutos();
        });
    }

    private void inicializarDialogGrade() {
        gradeDialog =
                new MyGradeProdutoDialog(activity, produto.getCodigo(), executarAposPreencherGrade, executarAoCancelarGrade, itensPedidoGrade);
    }

    /**
     * Reads gradeDialog when it runs, so it always sees the dialog that was built last.
     */
    private final Runnable executarAposPreencherGrade = new Runnable() {
        @Override public void run() {
            try {
                edtQuantidade.setValue(gradeDialog.getTotal());

                if (executarAoSalvar != null) {
                    executarAoSalvar.salvar(gradeDialog.getTotal());
                }

                // Assigned only after the field and the callback succeed; if either throws, the
                // alert is shown and the previous lines are kept.
                itensPedidoGrade = gradeDialog.getItensGrade();
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(activity, e);
            }
        }
    };

    private final  Runnable executarAoCancelarGrade = new Runnable() {
        @Override public void run() {
            try {
                // Cancel discards the dialog's edits by showing the held total; for example, held
                // quantities 2 and 3.5 put 5.5 in the field.
                edtQuantidade.setValue(obterQtdeTotalItensPedidograde());
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(activity, e);
            }
        }
    };

    public void exibirDialogGradeDeProdutos() {
        gradeDialog.show();
    }

    public double obterQtdeTotalItensPedidograde() {
        double soma = 0;
        // A null or empty list gives 0.
        if (itensPedidoGrade == null || itensPedidoGrade.isEmpty()) {
            return soma;
        }
        for (ItemPedidoGrade itemPedidoGrade : itensPedidoGrade) {
            soma += itemPedidoGrade.getQuantidade();
        }
        return soma;
    }

    public void salvarGradeProdutos(ItemPedido itemPedidoEdicao) throws Exception {
        // While editing is blocked, the stored lines are left untouched.
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            return;
        }

        // The old lines are deleted before the null check, so an item with no held lines ends up
        // with none stored.
        ItemPedidoGradeTempDAO.getInstance().excluirByCodProduto(itemPedidoEdicao);
        if(this.obterItensPedidoGrade() == null) {
            return;
        }

        ItemPedidoGradeTempDAO.getInstance().salvar(itensPedidoGrade);

        // Validation receives every temporary grade line, not only this product's, and skips the
        // quantity check.
        new UcValidarGradeNoItemPedido()
                .doItemPedido(itemPedidoEdicao)
                .comOsItensDeGrades(ItemPedidoGradeTempDAO.getInstance().ListarTodos())
                .naoValidarQtdeGrades()
                .executar();
        salvarLog(itemPedidoEdicao);
    }

    public List<ItemPedidoGrade> obterItensPedidoGrade() {
        return this.itensPedidoGrade;
    }

    private void salvarLog(ItemPedido itemPedidoEdicao) {
        String descricao = "";
        // Each line adds one segment of the form codProdutoGrade:'X' qtde:N followed by a
        // semicolon, so two lines give two segments.
        for (ItemPedidoGrade grade : itensPedidoGrade) {
            descricao += "codProdutoGrade:'" + grade.getCodProdutoGrade() + "' qtde:" + grade.getQuantidade();
            descricao += ";";
        }

        // Stored under the item's product tag with the name salvarGrade.
        LogFuncionalidadePedidoController.adicionarOuSubstituirTag(
                LogFuncionalidadePedidoController.montarTagItemPedido(itemPedidoEdicao.getCodProduto()),
                "salvarGrade",
                descricao);
    }
}

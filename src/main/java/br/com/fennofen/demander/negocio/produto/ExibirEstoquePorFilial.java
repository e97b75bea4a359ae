/*
 * Shows a modal dialog listing a product's available stock in each branch unit returned by
 * FilialUnidadeDAO. executar runs four steps in a required order. It loads the branch list, then
 * queries Realm for the product's EstoqueFilial rows limited to those branches (and, when
 * configured, to codFilial). Next it builds one text line per matching row, and finally shows the
 * text in a dialog. A missing branch list, a missing product or no matching rows end with
 * ETryedExceptionSemSentry before any dialog appears.
 */
package br.com.fennofen.demander.negocio.produto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.EstoqueFilial;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class ExibirEstoquePorFilial {
    private Context ctx;
    private Produto produto;
    private List<FilialUnidade> filiaisDoVendedorList;
    private List<EstoqueFilial> estoquePorFilialList;
    private String mensagem = "";
    private String codFilial;
    /**
     * A no-op listener: the OK button only dismisses the dialog.
     */
    private DialogInterface.OnClickListener eventoFilial = (paramDialogInterface, paramInt) -> {
        // no action.
    };

    public ExibirEstoquePorFilial setCodFilial(String codFilial) {
        this.codFilial = codFilial;
        return this;
    }

    public ExibirEstoquePorFilial comContexto(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    public ExibirEstoquePorFilial comProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    /**
     * Call comContexto and comProduto first, because ctx is used for every error message and for
     * the dialog. The steps fill fields that the next step reads, so their order cannot change.
     */
    public void executar() throws Exception {
        obterTodasFiliaisAtivas();
        inicializarEstoquePorFilialDoProduto();
        montarMensagemEstoquePorFilial();
        criarDialogComEstoquePorFilial();
    }

    private void obterTodasFiliaisAtivas() {
        filiaisDoVendedorList = FilialUnidadeDAO.getInstance().listar("").getLista();
    }

    private void inicializarEstoquePorFilialDoProduto() throws Exception {
        // A null branch list stops here. An empty list does not stop here; it goes on to the
        // query.
        if (this.filiaisDoVendedorList == null) {
            throw new ETryedExceptionSemSentry(ctx.getString(R.string.nenhuma_filial_unidade_encontrada));
        }
        if (produto == null) {
            throw new ETryedExceptionSemSentry(ctx.getString(R.string.nenhum_produto_selecionado));
        }

        try (Realm realm = RealmUtils.getRealm()) {
            // The first group keeps only rows whose branch code is present and not "0". The open
            // second group is filled by the loop below.
            RealmQuery<EstoqueFilial> query = realm
                    .where(EstoqueFilial.class)
                    .equalTo("codProduto", produto.getCodigo())
                    .beginGroup()
                    .isNotEmpty("codFilialUnidade")
                    .isNotNull("codFilialUnidade")
                    .notEqualTo("codFilialUnidade", "0")
                    .endGroup()
                    .beginGroup();

            // Builds an OR chain of branch codes inside the second group and closes the group at
            // the last branch. Example: branches A, B and C give (codFilialUnidade = A or = B or =
            // C), combined by AND with the product and the valid-code group.
            for (int i = 0; i < this.filiaisDoVendedorList.size(); i++) {
                if (i != 0) query.or();

                query.equalTo("codFilialUnidade", this.filiaisDoVendedorList.get(i).getCodigo());

                if (i == this.filiaisDoVendedorList.size() - 1) {
                    query.endGroup();
                }
            }

            // Quando configurado para exibir somente o estoque com base nos dados do pedido, mostrar somente o estoque da filial informada.
            if (Util.isNotEmpty(codFilial) && ConfiguracoesAdicionais.exibirSomenteEstoqueComBaseNosDadosDoPedido()) {
                query.equalTo("codFilialUnidade", codFilial);
            }

            // copyFromRealm detaches the results, so they stay readable after try-with-resources
            // closes the Realm.
            this.estoquePorFilialList = realm.copyFromRealm(query.findAll());
        }
    }

    private void montarMensagemEstoquePorFilial() throws Exception {
        if (estoquePorFilialList.isEmpty()) {
            throw new ETryedExceptionSemSentry(ctx.getString(R.string.este_produto_nao_possui_detalhamento_de_estoque_por_filial));
        }
        StringBuilder builder = new StringBuilder();
        // The outer loop over branches keeps the lines in branch-list order and supplies each
        // description. A branch with several stock rows gets one line per row, formatted as
        // "description: balance unit".
        for (FilialUnidade filial : filiaisDoVendedorList) {
            for (EstoqueFilial estoque : estoquePorFilialList) {
                if (!filial.getCodigo().equals(estoque.getCodFilialUnidade())) {
                    continue;
                }
                builder.append(
                        String.format("%s: %s %s\n",
                                filial.getDescricao(), estoque.getSaldoEstoqueDisponivel(), produto.getUnidadeVenda()
                        )
                );
            }

        }
        mensagem = builder.toString();
    }

    private void criarDialogComEstoquePorFilial() {
        AlertDialog.Builder alerta;
        alerta = new AlertDialog.Builder(ctx);
        alerta.setTitle(ctx.getString(R.string.estoque_por_filial));
        alerta.setMessage(mensagem);
        // Not cancelable, so the back key and taps outside the dialog do not close it; only OK
        // does.
        alerta.setCancelable(false);
        alerta.setPositiveButton(ctx.getString(R.string.ok), eventoFilial);
        alerta.create();
        alerta.show();
    }
}

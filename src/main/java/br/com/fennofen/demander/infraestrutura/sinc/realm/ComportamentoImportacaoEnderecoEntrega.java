/*
 * Adjusts delivery-address columns during Realm import. executar applies three column rules in
 * turn and then a null rule, leaving the outcome in the inherited fields that the importer reads
 * back.
 */
package br.com.fennofen.demander.infraestrutura.sinc.realm;

import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;

public class ComportamentoImportacaoEnderecoEntrega extends ComportamentoImportacaoRealmCustom {

    @Override
    public void executar() {
        executarParaColunaidCliente();
        executarParaColunaIdEnderecoEntrega();
        executarParaColunaIdCidade();

        // Runs after the column rules: for String columns, null or empty content is written as
        // null and the column is always filled.
        tratamentoParaNull();
    }

    private void tratamentoParaNull() {
        if (tipoDeDados == String.class) {
            if (conteudo == null || conteudo.isEmpty()) {
                conteudo = null;
                precisaPreencher = true;
            }
        }
    }

    private void executarParaColunaIdCidade() {
        // Replaces the city code with the local SQLite id of the matching city, written to
        // idCidade as an Integer; an unknown code leaves empty content but still fills the column.
        if (nomeColuna.equals("codCidade")) {
            nomeColuna = "idCidade";
            tipoDeDados = Integer.class;
            Cidade cidade = CidadeDAO
                    .getInstance()
                    .FindOneByCodigo(conteudo);

            conteudo = "";
            if (cidade != null)
                conteudo = cidade.getSQLLiteId().toString();
            precisaPreencher = true;
        }
    }

    /**
     * The line's idEnderecoEntrega and idCliente values are skipped unless the null rule then
     * forces them.
     */
    private void executarParaColunaIdEnderecoEntrega() {
        if (nomeColuna.equals("idEnderecoEntrega")) {
            precisaPreencher = false;
        }
    }

    private void executarParaColunaidCliente() {
        if (nomeColuna.equals("idCliente")) {
            precisaPreencher = false;
        }
    }

    @Override
    public boolean gerarProximoId() {
        return true;
    }
}

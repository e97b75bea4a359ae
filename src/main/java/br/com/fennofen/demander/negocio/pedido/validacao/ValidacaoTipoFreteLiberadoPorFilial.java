/*
 * Checks that the chosen freight type is among the codes the branch releases. A missing branch, a
 * missing freight type or an empty release list all pass. Otherwise the list is converted to an
 * array and each entry is compared with the freight type's code, and
 * ETipoFreteNaoLiberadoPelaFilial is thrown when no entry matches.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.infraestrutura.exception.ETipoFreteNaoLiberadoPelaFilial;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class ValidacaoTipoFreteLiberadoPorFilial {

    private FilialUnidade filialUnidade;
    private TipoFrete tipoFrete;

    public ValidacaoTipoFreteLiberadoPorFilial setFilialUnidade(FilialUnidade filialUnidade) {
        this.filialUnidade = filialUnidade;
        return this;
    }

    public ValidacaoTipoFreteLiberadoPorFilial setTipoFrete(TipoFrete tipoFrete) {
        this.tipoFrete = tipoFrete;
        return this;
    }

    public void executar() throws Exception {

        if (filialUnidade == null) {
            return;
        }

        if (tipoFrete == null) {
            return;
        }

        // An empty release list means the branch places no restriction.
        if (Util.isEmpty(filialUnidade.getTiposFreteLiberados())) {
            return;
        }

        String[] tiposFreteFilial = ListUtils.converterEmArray(this.filialUnidade.getTiposFreteLiberados());

        for (String codTipoFreteFilial : tiposFreteFilial) {
            // This is a text comparison with the code's decimal string, so code 5 matches the
            // entry "5"; the first match ends the method.
            if(codTipoFreteFilial.equals(String.valueOf(tipoFrete.getCodigo()))) {
                return;
            }
        }

        throw new ETipoFreteNaoLiberadoPelaFilial(filialUnidade, tipoFrete);
    }
}

/*
 * Exception whose message is formatted once, at construction. The freight type's code and
 * description come first and the branch's second, so both arguments must be non-null or the
 * constructor throws NullPointerException.
 */
package br.com.fennofen.demander.infraestrutura.exception;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ETipoFreteNaoLiberadoPelaFilial extends ETryedExceptionSemSentry {
    private static final long serialVersionUID = 1L;

    public ETipoFreteNaoLiberadoPelaFilial(FilialUnidade filialUnidade, TipoFrete tipoFrete) {
        super(String.format(RString.obter(R.string.o_tipo_de_frete_s_n_o_pode_ser_usado_com_a_filial_s), tipoFrete.getCodigoAndDescricao(), filialUnidade.getCodigoAndDescricao()));
    }
}

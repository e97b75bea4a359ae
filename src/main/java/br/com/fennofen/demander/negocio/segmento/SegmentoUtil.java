/*
 * Checks whether any segment code from one array appears in another, set through chained setters
 * before seEncontrouSegmento is called, and records the codes tested without a match. A static
 * helper picks the related-segments string to filter products by, choosing between the client's
 * and the logged-in seller's depending on configuration.
 */
package br.com.fennofen.demander.negocio.segmento;

import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class SegmentoUtil {

    private String[] listaParaProcurar = null;
    private String[] listaOndeProcurar = null;
    /**
     * Grows across calls on the same instance, since seEncontrouSegmento appends to it and nothing
     * resets it.
     */
    private String segmentoNaoEncontrado = "";

    public SegmentoUtil comListaParaProcurar(String[] listaParaProcurar) {
        this.listaParaProcurar = listaParaProcurar;
        return this;
    }


    public SegmentoUtil comListaOndeProcurar(String[] listaOndeProcurar) {
        this.listaOndeProcurar = listaOndeProcurar;
        return this;
    }


    public String getSegmentoNaoEncontrado() {
        return segmentoNaoEncontrado;
    }


    public String getNomeSegmento() {
        return ConfiguracoesAdicionais.obterTextoLabelSegmento();
    }


    /**
     * Returns an empty string when the filter type is PADRAO_DEMANDER or when neither source has
     * segments. The client's value is considered only when the CONF_FILTRAR_PRODUTOS_SEGMENTO key
     * equals "0"; otherwise the seller's value is used.
     */
    public static String obterSegmentosParaFiltrar(Cliente cliente) {
        if (ConfiguracoesAdicionais.getTipoFiltroSegmento() != TipoFiltroSegmentoEnum.PADRAO_DEMANDER) {
            // PRIORIDADE 1 - Segmento do cliente
            if (ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_FILTRAR_PRODUTOS_SEGMENTO).equals("0")) {
                if (cliente != null && cliente.getSegmentosRelacionados() != null && !cliente.getSegmentosRelacionados().isEmpty())
                    return cliente.getSegmentosRelacionados();
            }
            // PRIORIDADE 2 - Segmento do vendedor
            Vendedor vendedor = Util.getVendedorLogado();
            if (vendedor != null && vendedor.getSegmentosRelacionados() != null && !vendedor.getSegmentosRelacionados().isEmpty())
                return vendedor.getSegmentosRelacionados();
        }
        return "";
    }


    /**
     * Both arrays must be set first. The loop stops at the first match, so searching {"A","B"} in
     * {"B"} appends "A, " and returns true.
     */
    public boolean seEncontrouSegmento() {
        for (String segmento : listaParaProcurar) {
            if (seEncontrarSegmentoNaLista(segmento, listaOndeProcurar)) {
                return true;
            } else {
                segmentoNaoEncontrado += segmento + ", ";
            }
        }
        return false;
    }

    public static boolean seEncontrarSegmentoNaLista(String segmento, String[] lista) {
        // Exact, case-sensitive comparison using equals on each list item.
        for (String item : lista) {
            if (item.equals(segmento)) {
                return true;
            }
        }
        return false;
    }
}

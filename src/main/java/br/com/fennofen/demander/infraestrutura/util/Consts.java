package br.com.fennofen.demander.infraestrutura.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * Constants shared by the order item table, the map picker and the legacy Bluetooth printing.
 */
public class Consts {

    /**
     * Column names of ItemPedido (and ItemPedidoTemp) that match the ItemPedido fields.
     */
    public static final String TEM_DESCONTO_MIX = "temDescontoMix";
    public static final String VALOR_PRODUTOS_COMPLETO = "valorProdutosCompleto";

    /**
     * Where the location picker starts when there is no position to show: Lajeado (RS).
     */
    public static final LatLng DEFAULT_LATLNG_LAJEADO = new LatLng(-29.4669, -51.9614);

    /**
     * Bluetooth names of the printers the NF-e/boleto printing accepts besides the DPP-350, the
     * same names ProcessoNfeBoleto looks for.
     */
    public static final List<String> impressorasPermitidas = Arrays.asList("MPT-III", "Leopardo A7", "Leopardo A7 Light");

    /**
     * The Leopardo A7 models, which get the A7 layout of the NF-e and boleto.
     */
    public static final List<String> impressorasA7 = Arrays.asList("Leopardo A7", "Leopardo A7 Light");
}

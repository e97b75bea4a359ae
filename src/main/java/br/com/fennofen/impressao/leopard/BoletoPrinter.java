/*
 * Builds the boleto as a list of text lines and sends them one by one through the inherited
 * mobileprint, then sends the barcode as a command sequence followed by its digit bytes. The list
 * order is the print order: bank header, payment and document fields, instructions, amounts, then
 * the payer block, with separator lines between the groups. Labelled fields are joined by string
 * concatenation, so an unset value prints as the text null.
 */
package br.com.fennofen.impressao.leopard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints boletos on a Leopardo A7 (48 columns): the fields of the boleto, then its barcode
 * (interleaved 2 of 5).
 */
public class BoletoPrinter extends Printer {

    private static final String SEPARADOR = "------------------------------------------------";
    /**
     * Sent as a single command byte, so it has to stay below 256 to survive the cast.
     */
    private static final int ALTURA_CODIGO_BARRAS = 80;

    public void printStringLine(String linha) throws UnsupportedEncodingException {
        mobileprint.SendString(linha);
    }

    /**
     * Sends the lines in list order and adds nothing between them.
     */
    public void printListText(List<String> linhas) throws UnsupportedEncodingException {
        for (String linha : linhas) {
            mobileprint.SendString(linha);
        }
    }

    public void printBoleto(BoletoUtils boleto) throws UnsupportedEncodingException {
        List<String> linhas = new ArrayList<>();
        linhas.add(SEPARADOR);
        linhas.add(boleto.getNomeBanco() + " | " + boleto.getCodBanco());
        linhas.add(boleto.getLinhaDigitavel());
        linhas.add(SEPARADOR);
        linhas.add("Local de pagamento: " + boleto.getLocalPagamento());
        linhas.add(boleto.getLocalOpcionalPagamento());
        linhas.add("Vencimento: " + boleto.getVencimento());
        linhas.add("Cedente: " + boleto.getCedente());
        linhas.add("Agencia/Cod. cedente: " + boleto.getAgenciaCodigoCedente());
        linhas.add("Data do documento: " + boleto.getDatadocumento());
        linhas.add("N. do documento: " + boleto.getNumeroDocumento());
        linhas.add("Especie doc.: " + boleto.getEspecieDoc() + "  Aceite: " + boleto.getAceite());
        linhas.add("Data do processamento: " + boleto.getDataProcessameto());
        linhas.add("Nosso numero: " + boleto.getNossoNumero());
        linhas.add("Uso do banco: " + boleto.getUsoDoBanco() + "  Cip: " + boleto.getCip());
        linhas.add("Carteira: " + boleto.getCarteira() + "  Especie moeda: " + boleto.getEspecieMoeda());
        linhas.add("Quantidade: " + boleto.getQuantidade() + "  Valor: " + boleto.getValor());
        linhas.add("(=) Valor do documento: " + boleto.getValorDocumento());
        linhas.add("Instrucoes:");
        // A null array gives no instruction lines; null or blank entries are skipped, so they
        // leave no empty lines.
        if (boleto.getInstrucoesCedente() != null) {
            for (String instrucao : boleto.getInstrucoesCedente()) {
                if (instrucao != null && !instrucao.trim().isEmpty()) {
                    linhas.add(instrucao);
                }
            }
        }
        linhas.add("(-) Desconto/Abatimento: " + boleto.getDesconto());
        linhas.add("(-) Outras deducoes: " + boleto.getDeducoes());
        linhas.add("(+) Mora/Multa: " + boleto.getMulta());
        linhas.add("(+) Outros acrescimos: " + boleto.getAcrescimos());
        linhas.add("(=) Valor cobrado: " + boleto.getValorCobrado());
        linhas.add(SEPARADOR);
        linhas.add("Sacado: " + boleto.getSacadoNome());
        linhas.add("CNPJ/CPF: " + boleto.getSacadoCnpj());
        linhas.add(boleto.getSacadoEndereco());
        // trim removes the edge space left when the CEP or UF is empty, e.g. "" + " Cidade UF"
        // becomes "Cidade UF".
        linhas.add((boleto.getSacadoCep() + " " + boleto.getSacadoCidade() + " " + boleto.getSacadoUF()).trim());
        linhas.add(SEPARADOR);
        printListText(linhas);
        // The text goes out first, so the barcode prints below the payer block.
        imprimirCodigoBarras(boleto.getNumeroCodBarras());
    }

    /** Interleaved 2 of 5 takes digit pairs: an odd count gets a leading zero. */
    private void imprimirCodigoBarras(String numero) throws UnsupportedEncodingException {
        if (numero == null || numero.isEmpty()) {
            return;
        }
        // e.g. 12345 becomes 012345, which is three pairs.
        String digitos = numero.length() % 2 == 0 ? numero : "0" + numero;
        byte[] dados = digitos.getBytes(MobilePrinter.CHARSET);
        // The last byte of this sequence gives the printer the count of data bytes that follow.
        mobileprint.enviar((byte) 0x1B, (byte) 0x61, (byte) 0x01, (byte) 0x1D, (byte) 0x48, (byte) 0x00,
                (byte) 0x1D, (byte) 0x77, (byte) 0x01, (byte) 0x1D, (byte) 0x68, (byte) ALTURA_CODIGO_BARRAS,
                (byte) 0x1D, (byte) 0x6B, (byte) 70, (byte) dados.length);
        mobileprint.enviar(dados);
        // The line feed ends the barcode line before the closing bytes, so later text starts below
        // it.
        mobileprint.enviar((byte) 0x0A, (byte) 0x1B, (byte) 0x61, (byte) 0x00);
    }
}

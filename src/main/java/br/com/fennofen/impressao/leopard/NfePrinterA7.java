package br.com.fennofen.impressao.leopard;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Prints the simplified DANFE of an NF-e on a Leopardo A7 (48 columns). Each section is a
 * template whose tags are replaced by the caller's values in order.
 */
public class NfePrinterA7 extends Printer {

    private static final int ALTURA_CODIGO_BARRAS = 48;

    /** Nature of operation: the caller splits it in lines of 33, after the 15-column label. */
    public String templateNatOp1 = "Nat. Operacao: [natOp1]\n"
            + "               [natOp2]\n"
            + "               [natOp3]";
    public String[] tagsNatOp1 = {"[natOp1]", "[natOp2]", "[natOp3]"};

    public String templateEmitter = "EMITENTE\n"
            + "Nome:          [xNome]\n"
            + "Endereco:      [endereco]\n"
            + "Bairro/Mun/UF: [bairro]\n"
            + "CEP:           [cep]\n"
            + "Telefone:      [fone]\n"
            + "CNPJ:          [cnpj]\n"
            + "IE:            [ie]";
    public String[] tagsEmitter = {"[xNome]", "[endereco]", "[bairro]", "[cep]", "[fone]", "[cnpj]", "[ie]"};

    public String templateReceiver = "DESTINATARIO\n"
            + "Nome:             [xNome]\n"
            + "Data de emissao:  [emissao]\n"
            + "Endereco:         [endereco]\n"
            + "Mun/Bairro/UF:    [municipio]\n"
            + "Data de saida:    [saida]\n"
            + "CEP:              [cep]\n"
            + "Fone:             [fone]\n"
            + "CNPJ/CPF:         [cnpj]\n"
            + "Hora de saida:    [hora]\n"
            + "IE:               [ie]";
    public String[] tagsReceiver = {"[xNome]", "[emissao]", "[endereco]", "[municipio]", "[saida]", "[cep]", "[fone]", "[cnpj]", "[hora]", "[ie]"};
    /** Widths of the receiver's values: what is left of the 48 columns after the label. */
    public int[] sizeslastitem = {30, 30, 30, 30, 30, 30, 30, 30, 30, 30};

    /** The access key in groups of four digits, centred. */
    public void genAccessKey(String chave) throws UnsupportedEncodingException {
        mobileprint.enviar((byte) 0x1B, (byte) 0x61, (byte) 0x01);
        mobileprint.SendString("Chave de acesso");
        StringBuilder linha = new StringBuilder();
        for (int i = 0; i < chave.length(); i += 4) {
            if (linha.length() + 5 > 48) {
                mobileprint.SendString(linha.toString().trim());
                linha.setLength(0);
            }
            linha.append(chave, i, Math.min(i + 4, chave.length())).append(' ');
        }
        mobileprint.SendString(linha.toString().trim());
        mobileprint.enviar((byte) 0x1B, (byte) 0x61, (byte) 0x00);
    }

    /** The key as a horizontal CODE128 barcode (set C), centred, 6 mm high, no text under it. */
    public void genBarCode128HorNRI6(String chave) {
        String digitos = chave.length() % 2 == 0 ? chave : "0" + chave;
        byte[] dados = new byte[digitos.length() / 2 + 2];
        dados[0] = '{';
        dados[1] = 'C';
        for (int i = 0; i < digitos.length(); i += 2) {
            dados[2 + i / 2] = (byte) Integer.parseInt(digitos.substring(i, i + 2));
        }
        mobileprint.enviar((byte) 0x1B, (byte) 0x61, (byte) 0x01, (byte) 0x1D, (byte) 0x48, (byte) 0x00,
                (byte) 0x1D, (byte) 0x77, (byte) 0x02, (byte) 0x1D, (byte) 0x68, (byte) ALTURA_CODIGO_BARRAS,
                (byte) 0x1D, (byte) 0x6B, (byte) 73, (byte) dados.length);
        mobileprint.enviar(dados);
        mobileprint.enviar((byte) 0x0A, (byte) 0x1B, (byte) 0x61, (byte) 0x00);
    }

    public void genAllByFields(String template, String[] tags, String[] valores) throws UnsupportedEncodingException {
        genAllByFields(template, tags, valores, 0, null, 0);
    }

    /**
     * Replaces each tag by the value at its index (missing values leave it blank), cutting a value
     * to its width in tamanhos when given, and prints the lines between linhasAntes and
     * linhasDepois blank lines.
     */
    public void genAllByFields(String template, String[] tags, String[] valores, int linhasAntes, int[] tamanhos, int linhasDepois) throws UnsupportedEncodingException {
        String texto = template;
        for (int i = 0; i < tags.length; i++) {
            String valor = i < valores.length && valores[i] != null ? valores[i] : "";
            if (tamanhos != null && i < tamanhos.length && valor.length() > tamanhos[i]) {
                valor = valor.substring(0, tamanhos[i]);
            }
            texto = texto.replace(tags[i], valor);
        }
        if (linhasAntes > 0) {
            mobileprint.FeedLines(linhasAntes);
        }
        for (String linha : texto.split("\n")) {
            mobileprint.SendString(linha);
        }
        if (linhasDepois > 0) {
            mobileprint.FeedLines(linhasDepois);
        }
    }

    public void ImprimirLista(List<String> linhas) throws UnsupportedEncodingException {
        for (String linha : linhas) {
            mobileprint.SendString(linha);
        }
    }
}

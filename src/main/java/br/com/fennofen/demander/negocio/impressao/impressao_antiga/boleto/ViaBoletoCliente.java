/*
 * Builds the customer copy of a boleto from the JSON object given to comJsonObjectBoleto, in one
 * of two forms. viaBoletoClienteDPP350 returns a StringBuffer whose lines carry brace markup tags
 * such as {reset}, {br} and {center}. imprimirViaBoletoClienteA7 builds the same rows as a list of
 * plain lines and prints them through the static receiptprinter, which it creates on demand and
 * always releases and nulls afterwards. The builder methods return this so setup can be chained,
 * and the JSON must be set before either output method runs.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto;

import android.bluetooth.BluetoothDevice;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViaBoletoCliente {

    /**
     * Stateless helper shared by every instance; only its line-building overloads are used here.
     */
    private static Impressao ImpressaoUtil = new Impressao();
    /**
     * Static, so every instance shares one printer; imprimirViaBoletoClienteA7 sets it back to
     * null after each run, so the next call builds a fresh one.
     */
    public static ImpressaoLivreA8 receiptprinter;
    private BluetoothDevice device;
    /**
     * Line width for the A7 output; it matches the 47 underscores in each separator row.
     */
    private static final int QUANTIDADE_CARACTERE_A7 = 47;
    /**
     * Width given for the left column of each two-column value row.
     */
    private static final int METAE_CARACTERE_A7 = 24;
    /**
     * Width given to the right column of the A7 value rows; the DPP350 version appends those
     * right-hand values unpadded.
     */
    private static final int OUTRA_METADE_A7 = 20;

    private JSONObject boletoImprimir;

    public ViaBoletoCliente comJsonObjectBoleto(JSONObject pJsonBoleto) {
        this.boletoImprimir = pJsonBoleto;
        return this;
    }

    public ViaBoletoCliente comDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    /**
     * Every required key is read with getString, so a missing key throws JSONException and nothing
     * is returned. Each line opens with {reset} and closes with {br}. The left cell is built by
     * the helper at width METAE_CARACTERE_A7, while the right-hand value is concatenated as is.
     */
    public StringBuffer viaBoletoClienteDPP350() throws Exception {


        StringBuffer conteudo = new StringBuffer();

        conteudo.append("{reset}_______________________________________________{br}")
                .append(String.format("{reset}%s: %s{br}", RString.obter(R.string.cedente), boletoImprimir.getString("cedente_nome")))
                .append(String.format("{reset}%s: %s{br}", RString.obter(R.string.cnpj_cpf_cedente), boletoImprimir.getString("cedente_cnpj")))
                .append(String.format("{reset}%s: %s{br}", RString.obter(R.string.pagador), boletoImprimir.getString("pagador_nome")))
                .append("{reset}_______________________________________________{br}")
                .append("{reset}_______________________________________________{br}");

        // The runs of spaces in these header literals line the "|" up with the separator in the
        // value row below, so a longer label shifts the columns.
        conteudo.append(String.format("{reset}%s             | %s{br}",
                RString.obter(R.string.vencimento),
                RString.obter(R.string.agencia_cod_benefic)));

        conteudo
                .append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(
                        boletoImprimir.getString("vencimento"), "", "|", METAE_CARACTERE_A7) + "{br}");

        conteudo.append("{reset}_______________________________________________{br}");

        conteudo.append(String.format("{reset}%s        | %s{br}",
                RString.obter(R.string.valor_documento),
                RString.obter(R.string.desc_abatimento)));

        // desconto_destacado is appended straight after the left cell, so its length is not
        // bounded by the line width.
        conteudo
                .append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(
                        boletoImprimir.getString("doc_valor"), "",
                        "|", METAE_CARACTERE_A7) + boletoImprimir.getString("desconto_destacado") + "{br}");

        conteudo.append("{reset}_______________________________________________{br}");

        conteudo.append(String.format("{reset}%s          | %s{br}",
                RString.obter(R.string.valor_cobrado),
                RString.obter(R.string.mora_multa)));

        conteudo
                .append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(
                        boletoImprimir.getString("valor"), "",
                        "|", METAE_CARACTERE_A7) + boletoImprimir.getString("mora_multa") + "{br}");

        conteudo.append("{reset}_______________________________________________{br}");

        conteudo.append(String.format("{reset}%s          | %s{br}",
                RString.obter(R.string.num_documento),
                RString.obter(R.string.nosso_numero)));

        conteudo
                .append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(boletoImprimir.getString("doc_numero")
                        , "", "|", METAE_CARACTERE_A7) + boletoImprimir.getString("nosso_numero") + "{br}");

        conteudo.append("{reset}_______________________________________________{br}");

        conteudo.append(String.format("{reset}{center}%s{br}",
                RString.obter(R.string.autenticacao_mecanica)));

        // Four empty {reset}{br} lines leave blank space after the authentication label.
        conteudo.append("{reset}{br}");

        conteudo.append("{reset}{br}");

        conteudo.append("{reset}{br}");

        conteudo.append("{reset}{br}");

        return conteudo;

    }

    /**
     * Validates the data, connects, builds the rows, sets the line width and prints. Every
     * exception, including the ones thrown inside the try, reaches the caller as an
     * ETryedExceptionSemSentry whose message starts with the generic boleto failure text.
     */
    public void imprimirViaBoletoClienteA7() throws Exception {

        try {

            // Checked before any printer is created or connected. The finally block still runs,
            // and its null check makes that harmless.
            if (boletoImprimir == null) {

                throw new ETryedExceptionSemSentry(RString.obter(R.string.boleto_nao_encontrado));
            }

            // Reuses a printer left in the static field; otherwise a new one is created.
            if (receiptprinter == null) {
                receiptprinter = new ImpressaoLivreA8();
            }

            // connect(true) returning false becomes an exception, which the catch below rewraps.
            if (!receiptprinter.connect(true)) {

                throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conectar_impressora));
            }

            List<String> lista = new ArrayList<>();

            lista.add("_______________________________________________");

            lista.add(String.format("%s: %s", RString.obter(R.string.cedente), boletoImprimir.getString("cedente_nome")));
            lista.add(String.format("%s: %s", RString.obter(R.string.cnpj_cpf_cedente), boletoImprimir.getString("cedente_cnpj")));
            lista.add(String.format("%s: %s", RString.obter(R.string.pagador), boletoImprimir.getString("pagador_nome")));

            lista.add("_______________________________________________");
            lista.add("_______________________________________________");

            lista.add(String.format("%s             | %s",
                    RString.obter(R.string.vencimento),
                    RString.obter(R.string.agencia_cod_benefic)));

            // The right half comes from the three-argument overload at width OUTRA_METADE_A7, here
            // with empty text.
            lista
                    .add(ImpressaoUtil.criaLinhaNaImpressao(
                            boletoImprimir.getString("vencimento"), "", "|", METAE_CARACTERE_A7) +
                            ImpressaoUtil.criaLinhaNaImpressao("", "", OUTRA_METADE_A7));

            lista.add("_______________________________________________");

            lista.add(String.format("%s        | %s",
                    RString.obter(R.string.valor_documento),
                    RString.obter(R.string.desc_abatimento)));

            lista
                    .add(ImpressaoUtil.criaLinhaNaImpressao(
                            boletoImprimir.getString("doc_valor"), "",
                            "|", METAE_CARACTERE_A7) +
                            ImpressaoUtil.criaLinhaNaImpressao(
                                    boletoImprimir.getString("desconto_destacado"),
                                    "", OUTRA_METADE_A7));

            lista.add("_______________________________________________");

            lista.add(String.format("%s          | %s",
                    RString.obter(R.string.valor_cobrado),
                    RString.obter(R.string.mora_multa)));

            lista
                    .add(ImpressaoUtil.criaLinhaNaImpressao(
                            boletoImprimir.getString("valor"), "",
                            "|", METAE_CARACTERE_A7) +
                            ImpressaoUtil.criaLinhaNaImpressao(
                                    boletoImprimir.getString("mora_multa"), "",
                                    OUTRA_METADE_A7));

            lista.add("_______________________________________________");

            lista.add(String.format("%s          | %s",
                    RString.obter(R.string.num_documento),
                    RString.obter(R.string.nosso_numero)));

            lista
                    .add(ImpressaoUtil.criaLinhaNaImpressao(boletoImprimir.getString("doc_numero")
                            , "", "|", METAE_CARACTERE_A7) +
                            ImpressaoUtil.criaLinhaNaImpressao(
                                    boletoImprimir.getString("nosso_numero"), "", OUTRA_METADE_A7));

            lista.add("_______________________________________________");

            // Plain list lines have no {center} tag, so the label is centred with literal spaces
            // instead.
            lista.add(String.format("             %s             ",
                    RString.obter(R.string.autenticacao_mecanica)));

            // Four blank lines of the full 47-character width, mirroring the four trailing breaks
            // in the DPP350 version.
            lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "", QUANTIDADE_CARACTERE_A7));

            lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "", QUANTIDADE_CARACTERE_A7));

            lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "", QUANTIDADE_CARACTERE_A7));

            lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "", QUANTIDADE_CARACTERE_A7));

            // The width must be set before imprimirLista, because the call chain applies it to the
            // same printer object.
            receiptprinter.setQuantidadeDeCaracteresPorLinha(QUANTIDADE_CARACTERE_A7)
                    .imprimirLista(lista);

        } catch (Exception e) {

            // Only the message text of the original exception is kept, joined under the failure
            // label by a newline.
            throw new ETryedExceptionSemSentry(String.format("%s\n%s",
                    RString.obter(R.string.falha_imprimir_boleto_cliente), e.getMessage()));

        }

        finally {
            // Runs after success or failure and blocks the calling thread for three seconds before
            // teardown. An interruption here escapes as InterruptedException.
            Thread.sleep(3000);

            // Resets and closes the mobile printer, disconnects, then clears the shared field so
            // no later call reuses this connection.
            if (ViaBoletoCliente.receiptprinter != null){
                receiptprinter.getMobilePrinter().Reset();
                receiptprinter.getMobilePrinter().CloseConnect();

                ViaBoletoCliente.receiptprinter.disconnect();
                ViaBoletoCliente.receiptprinter = null;
            }
        }
    }

}

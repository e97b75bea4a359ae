/*
 * Holds the texts shown to the user during a print run, with Portuguese defaults that callers may
 * replace through the setters or the public fields. ImpressaoListaDeDadosTask reads the initial
 * text when its progress dialog opens, the connection and printing texts as background progress,
 * and the success text on completion.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

public class FluxoMensagensImpressao {

    public String tituloGeral = "Impressão";
    public String textoConclusaoSucesso = "Impressão concluída com sucesso";
    public String textoConclusaoErro = "Erro ao imprimir";
    /**
     * First dialog message, set before any background work starts.
     */
    public String textoInicial = "Inicializando impressão..";
    /**
     * Published while the paired devices are read and a supported printer is chosen.
     */
    public String textoConexaoImpressora = "Conectando na impressora..";
    /**
     * Published after a supported printer width is found, just before the lines are sent.
     */
    public String textoImpressaoEmAndamento = "Imprimindo..";

    public FluxoMensagensImpressao() {
    }

    public String getTituloGeral() {
        return tituloGeral;
    }

    public void setTituloGeral(String tituloGeral) {
        this.tituloGeral = tituloGeral;
    }

    public String getTextoConclusaoSucesso() {
        return textoConclusaoSucesso;
    }

    public void setTextoConclusaoSucesso(String textoConclusaoSucesso) {
        this.textoConclusaoSucesso = textoConclusaoSucesso;
    }

    public String getTextoConclusaoErro() {
        return textoConclusaoErro;
    }

    public void setTextoConclusaoErro(String textoConclusaoErro) {
        this.textoConclusaoErro = textoConclusaoErro;
    }

    public String getTextoInicial() {
        return textoInicial;
    }

    public void setTextoInicial(String textoInicial) {
        this.textoInicial = textoInicial;
    }

    public String getTextoConexaoImpressora() {
        return textoConexaoImpressora;
    }

    public void setTextoConexaoImpressora(String textoConexaoImpressora) {
        this.textoConexaoImpressora = textoConexaoImpressora;
    }

    public String getTextoImpressaoEmAndamento() {
        return textoImpressaoEmAndamento;
    }

    public void setTextoImpressaoEmAndamento(String textoImpressaoEmAndamento) {
        this.textoImpressaoEmAndamento = textoImpressaoEmAndamento;
    }
}

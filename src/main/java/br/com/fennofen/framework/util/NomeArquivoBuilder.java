/*
 * Builds file names of the form "<titulo> <timestamp>.<extension>": a chain of comFormato calls
 * picks the extension and construirNome stamps the current time.
 */
package br.com.fennofen.framework.util;

@SuppressWarnings("ALL")
public class NomeArquivoBuilder {

    private String extensaoArquivo;
    private String titulo;

    public NomeArquivoBuilder(String titulo){
        this.titulo = titulo;
        // CSV is the default; every later comFormato call overwrites it, so the last call wins.
        comFormatoCSV();
    }

    public NomeArquivoBuilder comFormatoPDF(){
        extensaoArquivo = "pdf";
        return this;
    }

    public NomeArquivoBuilder comFormatoTXT(){
        extensaoArquivo = "txt";
        return this;
    }

    public NomeArquivoBuilder comFormatoCSV(){
        extensaoArquivo = "csv";
        return this;
    }

    public NomeArquivoBuilder comFormatoXLSX(){
        extensaoArquivo = "xlsx";
        return this;
    }

    public NomeArquivoBuilder comFormatoXLS(){
        extensaoArquivo = "xls";
        return this;
    }

    public NomeArquivoBuilder comFormatoZIP(){
        extensaoArquivo = "zip";
        return this;
    }

    public String construirNome(){
        // Reads the clock on each call, so two calls on one builder can return different names.
        // E.g. titulo "Relatorio" with comFormatoPDF gives "Relatorio " followed by the formatted
        // time and ".pdf".
        String dataBaixaFormatado = Data.FormatDate("yyyy-MM-dd-kk-mm-ss", Data.Agora());
        return titulo + " " + dataBaixaFormatado + "." + extensaoArquivo;
    }

}

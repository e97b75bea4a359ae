package br.com.fennofen.framework.sinc;

/**
 * Imports one line of the sync file; Sincronizacao calls it for every line it reads.
 */
public interface IImportarLinha {
    void ImportarRegistro(String linha, Boolean precisaPesquisarAntesDeSalvar) throws Exception;
}

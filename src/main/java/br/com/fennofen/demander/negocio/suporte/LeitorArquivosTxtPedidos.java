/*
 * Loads saved order backups as JSON. It asks DirectoryUtils for the entries in the order-backup
 * directory limited by diasAtras, and replaces each subfolder with its newest file. It sorts the
 * resulting files with Util.organizarListaPorArquivoMaisRecente, then reads each whole file and
 * parses it as one JSONObject, in that sorted order.
 */
package br.com.fennofen.demander.negocio.suporte;

import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LeitorArquivosTxtPedidos {
    /**
     * Stays 0 unless setDiasAtras is called before executar; it is passed unchanged to
     * DirectoryUtils.obterArquivosAte.
     */
    private int diasAtras;

    public LeitorArquivosTxtPedidos setDiasAtras(int diasAtras) {
        this.diasAtras = diasAtras;
        return this;
    }

    /**
     * Any file that fails to read or whose content is not a single JSON object throws out of the
     * whole call, and no partial list is returned.
     */
    public List<JSONObject> executar() throws Exception {
        List<File> arquivos = new ArrayList<>();
        // identificar quais arquivos serão lidos
        File[] arquivosBruto = DirectoryUtils.obterArquivosAte(DirectoryUtils.diretorioBackupsPedido().getAbsolutePath(), diasAtras);

        for (File file : arquivosBruto) {
            if (file.isFile()) {
                arquivos.add(file);
            } else {
                // For a folder, only its most recent file is kept; a folder that yields null or a
                // missing file adds nothing.
                file = DirectoryUtils.obterArquivoMaisRecente(file.getAbsolutePath());
                if (file != null && file.exists()) {
                    arquivos.add(file);
                }
            }
        }

        Util.organizarListaPorArquivoMaisRecente(arquivos);

        List<JSONObject> jsonsPedidos = new ArrayList<>();
        StringBuilder s;
        for (File file : arquivos) {
            s = new StringBuilder();

            try (BufferedReader br = new BufferedReader(new FileReader(file.getAbsoluteFile()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine drops line terminators and lines are joined with no separator, so
                    // the parsed text is the file content with its line breaks removed.
                    s.append(line);
                }
            }

            jsonsPedidos.add(new JSONObject(s.toString()));
        }

        return jsonsPedidos;
    }
}

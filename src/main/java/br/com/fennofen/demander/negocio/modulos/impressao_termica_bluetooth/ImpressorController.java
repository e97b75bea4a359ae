/*
 * Sends a list of text lines to a Bluetooth printer at a given address and always closes the
 * connection afterwards. executar rejects a null or empty list before connecting, opens the
 * connection through PrinterConector, wraps each line in the printer's markup and prints
 * everything in one call.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

import android.app.Activity;
import android.os.Handler;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class ImpressorController {

    private Handler handler;
    private String endereco;
    private Activity act;
    private PrinterConector printerConntroller;
    public List<String> listaDados;

    public ImpressorController setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressorController comEndereco(String endereco) {
        this.endereco = endereco;
        return this;
    }

    public ImpressorController comActivity(Activity act) {
        this.act = act;
        return this;
    }

    public ImpressorController setListaDados(List<String> listaDados) {
        this.listaDados = listaDados;
        return this;
    }

    public void executar() throws Exception {
        try {
            if (listaDados == null)
                throw new ETryedExceptionSemSentry("Lista de dados não foi inicializada.");
            if (listaDados.isEmpty())
                throw new ETryedExceptionSemSentry("Lista de dados não foi preenchida.");

            this.printerConntroller = new PrinterConector()
                    .setActivity(act)
                    .setHandler(handler)
                    .setEndereco(endereco)
                    .conectar();

            StringBuffer qtdespace = new StringBuffer();

            // Example: lines A and B become {reset}A{br}{reset}B{br}, followed by two lines
            // holding a single space.
            for (String linha : listaDados) {
                qtdespace.append("{reset}" + linha + "{br}");
            }

            qtdespace.append("{reset} {br}").append("{reset} {br}");

            printerConntroller.imprimirTexto(qtdespace);

        } finally {
            // Runs after both success and failure, so an opened connection is closed even when
            // printing throws.
            if (this.printerConntroller != null) {
                printerConntroller.fecharConexoesAtivas();
            }
        }
    }
}

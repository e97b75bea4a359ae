/*
 * Reads an order's auxiliary-document lines from the file parsed as JSON by Impressao.lerArquivo.
 * It then either returns them as one {br}-delimited buffer for DPP350 printing or prints them
 * directly through an ImpressaoLivreA8 connection. comArquivoPadrao sets the file, and comDevice
 * and comImpressaora prepare the direct path. docAuxiliarDPP350 and executar both load the file
 * through buscarDadosDoArquivo, which appends to the shared linhasParaImpresao list.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.documentoauxiliar;

import android.bluetooth.BluetoothDevice;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressaoDocumentoAuxiliar {
    ImpressaoLivreA8 impressaoA8;
    BluetoothDevice device;
    File arquivoPadrao;
    /**
     * Never cleared: every buscarDadosDoArquivo call appends the file's lines to it again.
     */
    List<String> linhasParaImpresao = new ArrayList<>();

    public ImpressaoDocumentoAuxiliar comDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    public ImpressaoDocumentoAuxiliar comArquivoPadrao(String codPedido) {
        String caminho = DirectoryUtils
                .CriarCaminhoDocumentoAuxiliar(true,
                        codPedido,
                        "documentoAuxiliar.xml");
        arquivoPadrao = new File(caminho);
        return this;
    }

    public ImpressaoDocumentoAuxiliar comImpressaora(Object classeImpressora) {
        // Only an argument whose exact class is ImpressaoLivreA8 enables direct printing, and a
        // new instance is created instead of using the argument. Any other class leaves
        // impressaoA8 unset, so executar prints nothing.
        if (classeImpressora.getClass() == ImpressaoLivreA8.class) {
            impressaoA8 = new ImpressaoLivreA8();
        }
        return this;
    }

    /**
     * Returns null when no file is set, the file does not exist, it reads as null, or it lacks
     * DOCUMENTO_AUXILIAR; empty lines become a single space.
     */
    private ImpressaoDocumentoAuxiliar buscarDadosDoArquivo() throws Exception {
        if (arquivoPadrao == null) return null;
        if (!arquivoPadrao.exists()) return null;
        Impressao leituraArquivo = new Impressao();
        JSONObject jsonDoc = leituraArquivo.lerArquivo(arquivoPadrao);
        if (jsonDoc == null) return null;
        if (!jsonDoc.has("DOCUMENTO_AUXILIAR")) return null;

        JSONObject valor = jsonDoc.getJSONObject("DOCUMENTO_AUXILIAR");
        JSONArray arrayLinhasImpressora = valor.getJSONArray("LINHA");
        for (int j = 0; j < arrayLinhasImpressora.length(); j++) {
            String linha = arrayLinhasImpressora.get(j).toString();
            if (linha.length() < 1) linha = " ";
            linhasParaImpresao.add(linha);
        }
        return this;
    }

    public StringBuffer docAuxiliarDPP350() throws Exception {
        ImpressaoDocumentoAuxiliar dados = buscarDadosDoArquivo();
        if (dados == null) return null;
        if (linhasParaImpresao == null) return null;
        if (linhasParaImpresao.size() == 0) return null;
        StringBuffer strLinhas = new StringBuffer();
        for (String linha : linhasParaImpresao) {
            // Each line ends with exactly one {br}, either its own or an added one, and three more
            // follow the last line; lines A and B{br} give A{br}B{br}{br}{br}{br}.
            if (!linha.endsWith("{br}")) {
                linha += "{br}";
            }
            strLinhas.append(linha);
        }
        strLinhas.append("{br}{br}{br}");
        return strLinhas;
    }


    public void executar() throws Exception {
        buscarDadosDoArquivo();
        if (linhasParaImpresao == null) return;
        if (linhasParaImpresao.size() == 0) return;
        if (impressaoA8 != null) {
            try {
                if (impressaoA8.connect(this.device.getName(), true)) {
                    impressaoA8
                            .setQuantidadeDeCaracteresPorLinha(47)
                            .imprimirLista(linhasParaImpresao);
                }
            } catch (Exception e) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_imprimir_documentos_auxiliares));
            } finally {
                // Runs even when connect returns false or printing fails. After a 2-second pause
                // the printer is reset, closed and disconnected, and impressaoA8 is nulled, so
                // another executar needs comImpressaora again.
                Thread.sleep(2000);
                impressaoA8.getMobilePrinter().Reset();
                impressaoA8.getMobilePrinter().CloseConnect();
                if (impressaoA8 != null) {
                    this.impressaoA8.disconnect();
                    this.impressaoA8 = null;
                }
            }
        }
    }
}

/*
 * Prints an order on a paired Bluetooth printer, chosen by name, and then marks the order as
 * printed. Before `executar`, the progress callback, activity, order and handler must be set.
 * `executar` reports progress, reads the bonded devices and the two allowed-name lists, and prints
 * on the first device whose name is allowed. The order is then saved, and any 32-column connection
 * is closed in `finally`, even on failure. 47-column printers get the order lines through
 * `ConexaoDPP350Task`; 32-column printers get them through an `ImpressaoLivreA8` that this class
 * connects and releases.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.ConexaoDPP350Task;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class ImpressaoPedido {

    private ImpressaoLivreA8 impressaoLivreA8;
    private Pedido pedido;
    private Activity activity;
    private Set<BluetoothDevice> pairedDevices;
    private Handler handler;
    /**
     * Allowed printer names, loaded from resource arrays on each `executar` and compared
     * case-insensitively after trimming.
     */
    private List<String> listaImpressoras47carac;
    private List<String> listaImpressoras32Carac;
    private IAtualizaMensagemProgresso iAtualizaMensagemProgresso;

    public ImpressaoPedido setIAtualizaMensagemProgresso(IAtualizaMensagemProgresso iAtualizaMensagemProgresso) {
        this.iAtualizaMensagemProgresso = iAtualizaMensagemProgresso;
        return this;
    }

    public ImpressaoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoPedido setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoPedido setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public void executar() throws Exception {
        try {
            atualizarLoading(activity.getString(R.string.procurando_impressora));
            inicializarAtributos();
            iniciarProcessoDeImpressao();
            // This runs only when printing threw nothing, so a failed print leaves the order
            // unmarked.
            salvarPedido();
        } finally {
            desconectarImpressora();
        }
    }

    private void atualizarLoading(String conteudo) {
        iAtualizaMensagemProgresso.atualizar(conteudo);
    }

    private void inicializarAtributos() {
        pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        listaImpressoras47carac = Arrays.asList(activity.getResources().getStringArray(R.array.lista_impressoras_47_caract));
        listaImpressoras32Carac = Arrays.asList(activity.getResources().getStringArray(R.array.lista_impressoras_32_caract));
    }

    private void iniciarProcessoDeImpressao() throws Exception {
        if (pairedDevices == null || pairedDevices.isEmpty()) {
            // With no bonded devices, it stops at once with the "no printer found" message.
            throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhuma_impressora_encontrada));
        }

        String listaDevices = "";

        // Devices are tried in the Set's iteration order, and the first allowed one wins. Within a
        // device, the 47-column list is checked before the 32-column list.
        for (BluetoothDevice dispositivo : pairedDevices) {
            if (dispositivo.getName() == null) continue;
            // Every named device is collected as "[name]", so the final error can list what was
            // paired but not recognised.
            listaDevices += "[" + dispositivo.getName().trim() + "]";
            if (isImpressora47Permitida(dispositivo)) {
                imprimirPara47Caracteres(dispositivo);
                return;
            } else if (isImpressora32Permitida(dispositivo)) {
                imprimirPara32Caracteres(dispositivo);
                return;
            }
        }
        throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.foram_encontrados_os_seguintes_dispositivos_pareados), listaDevices));
    }

    private boolean isImpressora47Permitida(BluetoothDevice device) {
        if (device == null)
            return false;

        for (String nomeOriginal : listaImpressoras47carac) {
            String nomeComparacao = nomeOriginal.toLowerCase().trim();
            if (nomeComparacao.equals(device.getName().toLowerCase().trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean isImpressora32Permitida(BluetoothDevice device) {
        if (device == null)
            return false;

        for (String nomeOriginal : listaImpressoras32Carac) {
            String nomeComparacao = nomeOriginal.toLowerCase().trim();
            if (nomeComparacao.equals(device.getName().toLowerCase().trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean isImpressoraLeopardoA7Light(BluetoothDevice device) {
        // Only the device name is lowercased. The resource text is used as stored, so it matches
        // only if written in lowercase without surrounding spaces.
        return device.getName().toLowerCase().trim().equals(RString.obter(R.string.leopardo_a7_Light));
    }

    private void imprimirPara32Caracteres(BluetoothDevice device) throws Exception {
        if (impressaoLivreA8 == null) {
            impressaoLivreA8 = new ImpressaoLivreA8();
        }
        atualizarLoading(activity.getString(R.string.conectando));
        conectarImpressora32(device);
        atualizarLoading(activity.getString(R.string.conectado_iniciando_impressao));
        // Lines are built only after the connection succeeds, so a failed connection builds no
        // text.
        List<String> listaTextoImpressao = new ConstrucaoListaDadosImpressaoPedido().setPedido(pedido).setQtdeCaracteres(32).executar();
        atualizarLoading(activity.getString(R.string.imprimindo_pedido));
        impressaoLivreA8.setQuantidadeDeCaracteresPorLinha(32).setPedido(pedido).imprimirLista(listaTextoImpressao);

    }

    private void conectarImpressora32(BluetoothDevice device) throws ETryedExceptionSemSentry {
        int contador = 1;
        // This allows three attempts. Each failure discards the printer object and makes a new
        // one; after the third failure, the exception names the device. For example: attempt 1
        // fails, the count goes to 2 and "2" is shown; attempt 2 fails, the count goes to 3;
        // attempt 3 fails and throws.
        while (!impressaoLivreA8.connect(false) && contador <= 3) {
            desconectarImpressora();
            impressaoLivreA8 = new ImpressaoLivreA8();
            if (contador == 3) {
                atualizarLoading(activity.getString(R.string.tentativa_de_conexao_falhou));
                throw new ETryedExceptionSemSentry(String.format(activity.getString(R.string.tentativa_de_conexao_com_a_impressora_x_falhou), device.getName().trim()));
            }
            contador++;
            atualizarLoading(String.format(activity.getString(R.string.conectando_x_tentativa), contador));
        }
    }

    private void imprimirPara47Caracteres(BluetoothDevice device) {
        List<String> listaDadosImpressaoForaDaActivity = new ConstrucaoListaDadosImpressaoPedido().setPedido(pedido).setQtdeCaracteres(47).executar();
        atualizarLoading(activity.getString(R.string.imprimindo_pedido));
        // The encoding flag is set from whether the device name matches the A7 Light resource
        // string, and the device address is passed for the connection.
        new ConexaoDPP350Task().setEncodePadrao(isImpressoraLeopardoA7Light(device))
                .comHandler(handler).comActivity(activity).comListaTextoImpressao(listaDadosImpressaoForaDaActivity)
                .comPedido(pedido).comEndereco(device.getAddress()).executarForaDaTask();
    }

    private void desconectarImpressora() {
        // Resets the printer, closes the connection, disconnects, then drops the reference, so a
        // repeated call, such as from `finally`, does nothing.
        if (impressaoLivreA8 != null) {
            impressaoLivreA8.getMobilePrinter().Reset();
            impressaoLivreA8.getMobilePrinter().CloseConnect();
            impressaoLivreA8.disconnect();
            impressaoLivreA8 = null;
        }
    }

    private void salvarPedido() {
        pedido.setPedidoImpresso(true);
        PedidoDAO.getInstance().salvar(pedido);
    }


}

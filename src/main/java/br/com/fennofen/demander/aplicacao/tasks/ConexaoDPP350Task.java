/*
 * Prints an order's documents on a Bluetooth printer, either as an AsyncTask or directly on the
 * caller's thread. Callers set the address, activity, handler, order, optional text lines and
 * encoding flag through the chained setters, then execute the task or call executarForaDaTask.
 * executar opens an RFCOMM socket, wraps its streams in a ProtocolAdapter and Printer, and then
 * either prints the supplied text lines or runs the full sequence: NFe and boleto files read into
 * JSON, stub and NFe, boletos, then auxiliary documents. When run as a task, a non-cancelable
 * progress dialog shows stage messages and is dismissed at the end. Failures are reported to the
 * user through Mensagem with the handler.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades.Printer;
import br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades.ProtocolAdapter;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.BoletoA7;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ViaBoletoCliente;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.canhoto.ImpressaoCanhoto;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.documentoauxiliar.ImpressaoDocumentoAuxiliar;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.notafiscal.NotaFiscalA7;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.ImpressaoBitmapUtils;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.mensagem.Mensagem;
import br.com.fennofen.framework.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConexaoDPP350Task extends AsyncTask<Void,String,Boolean> {

    private Pedido pedido;
    private boolean encodePadrao;
    private Activity act;
    private Handler handler;
    private String endereco;
    private ProgressDialog dialog;
    /**
     * Fetched when the task is constructed; a null adapter means the device has no Bluetooth, and
     * conectarDPP350 then returns false without trying.
     */
    private BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothSocket mBtSocket;
    /**
     * These raw socket streams are set by conectarDPP350 and handed to initPrinter, which decides
     * whether the Printer writes to them directly or through a protocol channel.
     */
    private InputStream in = null;
    private OutputStream out = null;
    /**
     * Parsed NFe file; it stays null if reading failed, and imprimirCanhotoENfe then prints
     * nothing.
     */
    private JSONObject jsonNfe;
    /**
     * Parsed boleto file, used both for the boletos and by the stub builder in
     * imprimirCanhotoENfe.
     */
    private JSONObject jsonBoleto;
    /**
     * When non-null, executar prints only these lines and skips the NFe, boleto and auxiliary
     * documents.
     */
    private List<String> listaTextoImpressao = null;

    /**
     * A reused buffer holding whichever NFe section was built last, overwritten before each send.
     */
    private StringBuffer nfe;
    /**
     * Set only by validaSeOsArquivoExistemPeloPedido; converterArquivosBoletoNfeEmJson builds its
     * file paths from it, so validation has to run first.
     */
    private String uniqueId;


    /**
     * Built by initPrinter on top of either the protocol channel or the raw streams; every print
     * helper needs it to be non-null.
     */
    private Printer mPrinter;
    private ProtocolAdapter mProtocolAdapter;
    private ProtocolAdapter.Channel mPrinterChannel;

    /**
     * True prints with the printer's default charset; false makes every text helper pass
     * ISO-8859-1 explicitly.
     */
    public ConexaoDPP350Task setEncodePadrao(boolean encodePadrao){
        this.encodePadrao = encodePadrao;
        return this;
    }

    public ConexaoDPP350Task comHandler(Handler handler){
        this.handler = handler;
        return this;
    }

    public ConexaoDPP350Task comPedido(Pedido pedido){
        this.pedido = pedido;
        return this;
    }

    public ConexaoDPP350Task comEndereco(String endereco){
        this.endereco = endereco;
        return this;
    }

    public ConexaoDPP350Task comActivity(Activity act){
        this.act = act;
        return this;
    }

    public ConexaoDPP350Task comListaTextoImpressao(List<String> listaTextoImpressao){
        this.listaTextoImpressao = listaTextoImpressao;
        return this;
    }


    /**
     * Runs on the UI thread from onPreExecute, so act must be set before execute is called.
     */
    private void criarDialogTentandoConectar(){

        dialog = new ProgressDialog(act);
        dialog.setTitle(RString.obter(R.string.aguarde_));
        dialog.setMessage(RString.obter(R.string.conectando_dispositivo));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Returns false without trying when the address or adapter is null. An IOException while
     * creating, connecting or initialising the printer closes whatever was opened and returns
     * false. Any other exception, such as an invalid address rejected by getRemoteDevice, also
     * returns false.
     */
    private boolean conectarDPP350() {

        if (endereco == null){
            return false;
        }

        if (btAdapter == null) {
            return false;
        }

        try {
            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            BluetoothDevice device = btAdapter.getRemoteDevice(endereco);
            BluetoothSocket tmp;

            try {
                tmp = device.createRfcommSocketToServiceRecord(uuid);
                // Stored before connect so that closeActiveConnection can close this socket if
                // connect throws.
                mBtSocket = tmp;
                tmp.connect();
                in = mBtSocket.getInputStream();
                out = mBtSocket.getOutputStream();
                // The printer layers are built only after the socket connects, because they wrap
                // its streams.
                initPrinter(in, out);
                return true;
            }
            catch (IOException e) {
                closeActiveConnection();
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A connectivity probe: on success the new connection is closed at once, and on failure
     * conectarDPP350 has already cleaned up.
     */
    public boolean tentarConectar(){
        boolean tentativa = conectarDPP350();

        if(tentativa){
            closeActiveConnection();
        }

        return tentativa;
    }

    /**
     * Validation also sets uniqueId, which the conversion needs to locate both files.
     */
    private void buscarEPreencherNfeEBoleto(){

        if(!validaSeOsArquivoExistemPeloPedido()){
            Mensagem.exibirRunableException(this.act, new ETryedException(RString.obter(R.string.arquivos_nao_encontrados)), handler);
        }

        converterArquivosBoletoNfeEmJson();
    }

    /**
     * The logo prints at the bitmap's own size, and only when the setting is on and the file
     * exists.
     */
    private void imprimirLogoTipoDaEmpresaSeConfigurado() throws Exception {

        if(!ConfiguracoesAdicionais.isAtivadoImprimirLogotipoNoPedido()) return;

        File logotipo = DirectoryUtils.getArquivoLogoTelaInicial();

        if(!logotipo.exists()) return;

        Bitmap bitmap = BitmapFactory.decodeFile(logotipo.getAbsolutePath());

        int[] imgDecodificado = new ImpressaoBitmapUtils().getIntArray(bitmap);

        mPrinter.reset();

        mPrinter.printImage(imgDecodificado, bitmap.getWidth(), bitmap.getHeight(), 1, true);

        mPrinter.flush();
    }

    private void imprimirAssinaturaDoPedidoSeConfigurado() throws Exception {

        if(!ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido()) return;

        File assinatura = new AquisicaoFotoAsinaturaMenorDoPedido().setPedido(pedido).executar();

        if(assinatura == null || !assinatura.exists()) return;

        Bitmap bitmap = BitmapFactory.decodeFile(assinatura.getAbsolutePath());

        // Scaled to a fixed 350 by 100 so that the pixel array and the size passed to printImage
        // agree.
        bitmap = Bitmap.createScaledBitmap(bitmap, 350, 100, false);

        int[] imgDecodificado = new ImpressaoBitmapUtils().getIntArray(bitmap, 350, 100);

        mPrinter.reset();

        mPrinter.printImage(imgDecodificado, 350, 100, 1, true);

        mPrinter.flush();
    }

    /**
     * Checks the same two conditions as imprimirAssinaturaDoPedidoSeConfigurado, in the reverse
     * order, and fetches the signature file again to do so.
     */
    private boolean podeImprimirAssinaturaDoPedido() {

        File assinatura = new AquisicaoFotoAsinaturaMenorDoPedido().setPedido(pedido).executar();

        if(assinatura == null || !assinatura.exists()) return false;

        if(!ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido()) return false;

        return true;
    }
    
    /**
     * Prints the logo, then wraps each line as {reset}line{br}. A line containing the signature
     * placeholder, when a signature is printable, sends the text so far, waits, prints the
     * signature image, and is dropped itself. Whatever text remains is sent after a 1.5 s pause.
     */
    private void imprimirLinhaTexto() throws Exception {
    	
    	StringBuffer impressao = new StringBuffer();

        imprimirLogoTipoDaEmpresaSeConfigurado();

    	for (String texto : listaTextoImpressao) {

            // Without a printable signature, the placeholder line falls through and prints as
            // ordinary text.
            if (texto.contains("Ass...........") && podeImprimirAssinaturaDoPedido()) {

		    	// Feeds only 1, so the signature image follows the text closely.
		    	imprimirTexto(impressao, 1);

                // A fresh buffer, so the lines already sent are not printed again in the final
                // send.
                impressao = new StringBuffer();

                Thread.sleep(milisParaEsperarEnquantoImprimeItens());

                //A assinatura só é impressa depois de aguardar a impressão dos itens já enviados.
                imprimirAssinaturaDoPedidoSeConfigurado();

                continue;
            }

			impressao.append("{reset}" + texto + "{br}");
		}

        Thread.sleep(1500);
		imprimirTexto(impressao);
	}

    private int milisParaEsperarEnquantoImprimeItens(){
        // Allows about a third of a second per item, with a floor. For 12 items, 12/3 × 1000 =
        // 4000 ms; for 6 items, 6/3 × 1000 = 2000 ms, which is raised to 3000.
        int milis = (int)(((double)pedido.getQtdeItens()/3) * 1000);
        return  (milis < 3000) ? 3000 : milis;
    }

    /**
     * For each configured copy, prints the stub, the NFe header sections, the key barcode, the
     * nature of operation, issuer, recipient, tax totals, products and, when present,
     * observations.
     */
    private void imprimirCanhotoENfe() throws Exception {

    	ImpressaoCanhoto impressaoCanhoto = new ImpressaoCanhoto();
        NotaFiscalA7 notaFiscal = new NotaFiscalA7();


    	// Without the NFe JSON or "nfeProc", neither the stub nor the NFe is printed, and execution
    	// moves on to the boletos.
    	if(jsonNfe == null || !jsonNfe.has("nfeProc")) return;

        // The copy count comes from settings, and a count of zero prints nothing.
        for (int i = 0; i < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoNFe(); i++) {
            //Imprimir Canhoto
        	nfe = impressaoCanhoto.comPedido(pedido).comJsonBoleto(jsonBoleto).getCanhotoDPP350(jsonNfe.getJSONObject("nfeProc")
                                                                                                 .getJSONObject("NFe")
                                                                                                 .getJSONObject("infNFe"));
        	
        	imprimirTexto(nfe);
        	
        	//Imprimir NFe
        	nfe = notaFiscal.cabecalhoUmNotaFiscalDPP350(jsonNfe.getJSONObject("nfeProc")
                                                                .getJSONObject("NFe")
                                                                .getJSONObject("infNFe")
                                                                .getJSONObject("ide"));
            
        	imprimirTexto(nfe);
        	
        	nfe = notaFiscal.cabecalhoDoisNotaFiscalDPP350(jsonNfe.getJSONObject("nfeProc")
                                                                  .getJSONObject("protNFe")
                                                                  .getJSONObject("infProt"));
        	
        	imprimirTexto(nfe);
        	
        	nfe = notaFiscal.keyBarCodeDPP350(jsonNfe.getJSONObject("nfeProc")
                                                     .getJSONObject("protNFe")
                                                     .getJSONObject("infProt"));
        	
        	// This section is printed as a barcode instead of tagged text.
        	imprimirBarCode128(nfe.toString());
        	
        	nfe = notaFiscal.natOpDPP350(jsonNfe.getJSONObject("nfeProc")
                                                .getJSONObject("NFe")
                                                .getJSONObject("infNFe")
                                                .getJSONObject("ide"));
        	
        	imprimirTexto(nfe);
        	
        	nfe = notaFiscal.emitenteDPP350(jsonNfe.getJSONObject("nfeProc")
                                                   .getJSONObject("NFe")
                                                   .getJSONObject("infNFe")
                                                   .getJSONObject("emit"), jsonNfe.getJSONObject("nfeProc")
                                                                                  .getJSONObject("NFe")
                                                                                  .getJSONObject("infNFe")
                                                                                  .getJSONObject("emit")
                                                                                  .getJSONObject("enderEmit"));
        	
        	imprimirTexto(nfe);
        	
        	nfe = notaFiscal.destinatarioDPP350(jsonNfe.getJSONObject("nfeProc")
                                                       .getJSONObject("NFe")
                                                       .getJSONObject("infNFe"));
        	
        	imprimirTexto(nfe);
        	
        	nfe = notaFiscal.calculoImpostosDPP350(jsonNfe.getJSONObject("nfeProc")
                                                          .getJSONObject("NFe")
                                                          .getJSONObject("infNFe")
                                                          .getJSONObject("total")
                                                          .getJSONObject("ICMSTot"));
        	
        	imprimirTexto(nfe);

            // Read with get rather than getJSONArray, so "det" is passed on as whatever type the
            // JSON holds, single object or array.
            Object jsonArrayItens = jsonNfe.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe").get("det");

        	nfe = notaFiscal.calculoProdutoDPP350(jsonNfe.getJSONObject("nfeProc")
                                                         .getJSONObject("NFe")
                                                         .getJSONObject("infNFe")
                                                         .getJSONObject("total")
                                                         .getJSONObject("ICMSTot"), jsonArrayItens);
        	
        	imprimirTexto(nfe);

        	// Observations are printed only when infAdic is present.
        	if (jsonNfe.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe").has("infAdic")){
        		
        		nfe = notaFiscal.observacaoesDPP350(jsonNfe.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe").getJSONObject("infAdic"));
	        	
	        	imprimirTexto(nfe);
	        }
        }
    }

    /**
     * Resets the printer and sets the barcode parameters before printing, then flushes so the
     * barcode goes out before the next section.
     */
    private void imprimirBarCode128(String s) throws Exception {
    	mPrinter.reset();
    	mPrinter.setBarcode(1, false, 2, 3, 100);
        mPrinter.printBarcode(75, s);
        mPrinter.flush();
    }

    /**
     * Text passes through StringUtils.replaceSpecial before it is sent, and every call ends with a
     * 50 feed and a flush.
     */
    private void imprimirTexto(StringBuffer texto) throws IOException {
    	mPrinter.reset();
    	if(this.encodePadrao){
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(texto.toString(), null, null));
	    } else{
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(texto.toString(), null, null), "ISO-8859-1");
	    }
    	
    	mPrinter.feedPaper(50);
        mPrinter.flush();
    }

    /**
     * Same as the method above, but the caller chooses the feed amount.
     */
    private void imprimirTexto(StringBuffer texto, int linha) throws IOException {
    	mPrinter.reset();
    	if(this.encodePadrao){
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(texto.toString(), null, null));
	    } else{
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(texto.toString(), null, null), "ISO-8859-1");
	    }
    	
    	mPrinter.feedPaper(linha);
        mPrinter.flush();
    }

    /**
     * Uses page mode: the text and the optional barcode are laid out inside the page region and
     * printed together by printPage. The printer is then returned to standard mode and fed 110. A
     * null codBarras prints the text with no barcode.
     */
    private void imprimirBoleto(String codBarras, StringBuffer impressao) throws IOException {
        mPrinter.reset();
        mPrinter.selectPageMode();
        mPrinter.setPageRegion(0, 0, 640, 1600, 3);
    	if(this.encodePadrao){
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(impressao.toString(), null, null));
	    } else{
	    	mPrinter.printTaggedText(StringUtils.replaceSpecial(impressao.toString(), null, null), "ISO-8859-1");
	    }

        if (codBarras != null) {
            mPrinter.setBarcode(0, false, 2, 0, 100);
            mPrinter.printBarcode(70, codBarras);
        }

        mPrinter.printPage();
        mPrinter.selectStandardMode();
        mPrinter.feedPaper(110);
        mPrinter.flush();
    }

    /**
     * If the first file reads and the second fails, jsonNfe stays set while jsonBoleto stays null.
     * Either failure shows one message and is not thrown.
     */
    private void converterArquivosBoletoNfeEmJson(){
        try {
            Impressao impressao = new Impressao();
            jsonNfe = impressao.lerArquivo(DirectoryUtils.CriarCaminhoNfe(true, uniqueId, "Nfe" + uniqueId + ".xml"));
            jsonBoleto = impressao.lerArquivo(DirectoryUtils.CriarCaminhoNfe(true, uniqueId, "Boleto" + uniqueId + ".txt"));
        } catch (Exception e){
            Mensagem.exibirRunableException(this.act, new ETryedException(RString.obter(R.string.falha_ler_arquivos)), handler);
        }
    }

    /**
     * Returns the array as it stands when "boleto" holds one. A single object is wrapped into a
     * one-element array. When the key is missing or holds any other type, it returns null, meaning
     * there is nothing to print. A null jsonBoleto throws, which aborts executar with a print
     * failure message.
     */
    private JSONArray trasformaBoletoJsonObjectEmJsonArraySeNecessario() throws Exception {
        if(jsonBoleto == null) throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhum_boleto_impresso_nenhum_arquivo_encontrado));

        if(!jsonBoleto.has("boleto")) return null;

        // The class is compared exactly, so only JSONArray and JSONObject values are recognised.
        if(jsonBoleto.get("boleto").getClass().equals(JSONArray.class)){
            return (JSONArray)jsonBoleto.get("boleto");
        } else if(jsonBoleto.get("boleto").getClass().equals(JSONObject.class)) {
            JSONArray jsonArray = new JSONArray();
            // This local hides the field of the same name, which the code reads explicitly through
            // this.jsonBoleto.
            JSONObject jsonBoleto = ((JSONObject) this.jsonBoleto.get("boleto"));
            return jsonArray.put(jsonBoleto);
        }

        return null;
    }

    /**
     * For each configured copy and each boleto, prints the customer copy as text, pauses 2 s,
     * prints the boleto page with its barcode, then pauses 6 s. A boleto without "codigo_barras"
     * throws a JSONException, which stops all remaining printing.
     */
    private void imprimirBoletoEAtualizaProgress() throws Exception {

        JSONArray jsonArray = trasformaBoletoJsonObjectEmJsonArraySeNecessario();

        if(jsonArray == null){
            return;
        }

        for (int x = 0; x < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoBoleto(); x++) {

            for (int i = 0; i < jsonArray.length(); i++) {

                // The "x of y" counter restarts at 1 on every copy, because it uses the inner
                // index.
                publishProgress(RString.obter(R.string.imprimindo_via_cliente_x_de_x, i+1, jsonArray.length()));

                ViaBoletoCliente viaBoletoCliente = new ViaBoletoCliente().comJsonObjectBoleto(jsonArray.getJSONObject(i));

                StringBuffer impressao = viaBoletoCliente.viaBoletoClienteDPP350();

                imprimirTexto(impressao);

                Thread.sleep(2000);

                publishProgress(RString.obter(R.string.imprimindo_boleto_x_de_x, i+1, jsonArray.length()));

                BoletoA7 boleto = new BoletoA7().comJsonBoleto(jsonArray.getJSONObject(i));

                impressao = boleto.boletoDPP350();

                imprimirBoleto(jsonArray.getJSONObject(i).getString("codigo_barras"), impressao);

                Thread.sleep(6000);
            }
        }
    }
    
    /**
     * Returns true only when both the NFe and boleto files exist; a null order returns false. Sets
     * uniqueId from the order as a side effect.
     */
    private boolean validaSeOsArquivoExistemPeloPedido(){
        if(pedido == null) return false;

        boolean parGerado = true;

        uniqueId = pedido.getUniqueID();

        File arquivoNfe = new File(DirectoryUtils.CriarCaminhoNfe(true, uniqueId, "Nfe" + uniqueId + ".xml"));
        File arquivoBoleto = new File(DirectoryUtils.CriarCaminhoNfe(true, uniqueId, "Boleto" + uniqueId + ".txt"));

        parGerado = arquivoNfe.exists();
        parGerado = parGerado && arquivoBoleto.exists();

        return parGerado;
    }

    /**
     * Besides the dialog, this releases the Printer and ProtocolAdapter, which executar does not
     * close itself.
     */
    private void fecharDialogTentandoConectar(){
        dialog.dismiss();
        closeActiveConnection();
    }

    /**
     * Builds the auxiliary document from the order's default file. A null result prints nothing;
     * otherwise it prints once per configured copy, with a 1 s pause between copies.
     */
    private void imprimirDocAux() throws Exception {

        if(pedido == null) return;

        StringBuffer docAux = new ImpressaoDocumentoAuxiliar().comArquivoPadrao(pedido.getUniqueID())
                                                              .docAuxiliarDPP350();

        if(docAux == null) return;

        for (int x = 0; x < ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoDocAuxiliar(); x++){
            imprimirTexto(docAux);
            Thread.sleep(1000);
        }
    }

    @Override
    protected void onProgressUpdate(String... mensagem) {
        // Only the first message is shown. The dialog is null when the work runs through
        // executarForaDaTask, so the update is skipped.
        if (dialog != null) dialog.setMessage(mensagem[0]);
    }

    @Override
    protected void onPreExecute() {
		super.onPreExecute();
        criarDialogTentandoConectar();
    }

	@Override
    protected Boolean doInBackground(Void... recursos) {
		return executar();
	}

	@Override
    protected void onPostExecute(Boolean result) {
		fecharDialogTentandoConectar();
	}
    
    /**
     * Runs without a dialog and blocks the calling thread through the connection, the printing and
     * every sleep.
     */
    public void executarForaDaTask() {
    	executar();
    }


    /**
     * Returns true after the text-list path or the full sequence, and false after a connect or
     * print failure, which is also shown to the user. Once connected, the socket is closed however
     * printing ends.
     */
    private boolean executar(){
        if(conectarDPP350()) {
            try {

                // The text-list path returns early, but the finally block below still closes the
                // socket.
                if(listaTextoImpressao != null) {
                    imprimirLinhaTexto();
                    return true;
                }

                publishProgress(RString.obter(R.string.buscando_preenchendo_info_nfe_boletos));

                buscarEPreencherNfeEBoleto();

                publishProgress(RString.obter(R.string.imprimindo_nfe));

                imprimirCanhotoENfe();

                publishProgress(RString.obter(R.string.imprimindo_boletos));

                imprimirBoletoEAtualizaProgress();

                publishProgress(RString.obter(R.string.imprimindo_documentos_auxiliares));

                imprimirDocAux();

            } catch (Exception e) {
                String mensagem = String.format("%s %s", RString.obter(R.string.falha_imprimir), RString.obter(R.string.entre_contato_suporte));
                // The exception text goes on a second line, under the failure and support notice.
                mensagem = String.format("%s\n%s", mensagem, e.toString());
                ETryedException exception = new ETryedException(mensagem);
                Mensagem.exibirRunableException(this.act, exception, handler);
                return false;
            } finally {
                try {
                    // A failure while closing is passed to MyException and does not change the
                    // return value.
                    mBtSocket.close();
                } catch (Exception e) {
                    MyException.capturarException(e);
                }
            }

            return true;

        } else {
            String mensagem = String.format("%s %s", RString.obter(R.string.falha_conectar_impressora), RString.obter(R.string.verifique_sua_conexao));
            ETryedExceptionSemSentry exception = new ETryedExceptionSemSentry(mensagem);
            Mensagem.exibirRunableException(this.act, exception, handler);
            return false;
        }
    }
    
    /**
     * When the printer uses its protocol, a listener is installed and the Printer writes to
     * channel 1; otherwise the Printer writes to the raw streams. The listener shows a message
     * only when a state turns bad: overheat, no paper or low battery. Recovery is ignored.
     */
    protected void initPrinter(InputStream in, OutputStream out) throws IOException {
        
        // A static setting, so it applies to every Printer in the process, not just this one.
        Printer.setDebug(true);
        
        mProtocolAdapter = new ProtocolAdapter(in, out);
        
        if (mProtocolAdapter.isProtocolEnabled()) {
        	
            mProtocolAdapter.setPrinterListener(new ProtocolAdapter.PrinterListener() {
                
            	@Override
                public void onThermalHeadStateChanged(boolean overheat) {
                    if (overheat) {
                        ETryedExceptionSemSentry exception = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_muito_quente));
                        Mensagem.exibirRunableException(ConexaoDPP350Task.this.act, exception, handler);
                    }
                }
                
                @Override
                public void onPaperStateChanged(boolean noPaper) {
                    if (noPaper) {
                        ETryedExceptionSemSentry exception = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_sem_papel));
                        Mensagem.exibirRunableException(ConexaoDPP350Task.this.act, exception, handler);
                    
                    }
                }
                
                @Override
                public void onBatteryStateChanged(boolean lowBattery) {
                    if (lowBattery) {
                        ETryedExceptionSemSentry exception = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_pouca_bateria));
                        Mensagem.exibirRunableException(ConexaoDPP350Task.this.act, exception, handler);
                    }
                }
            });
            
            mPrinterChannel = mProtocolAdapter.getChannel(1);
            
            mPrinter = new Printer(mPrinterChannel.getInputStream(), mPrinterChannel.getOutputStream());
            
        } else {
            
            mPrinter = new Printer(mProtocolAdapter.getRawInputStream(), mProtocolAdapter.getRawOutputStream());
        }
	}
    
    /**
     * The printer layers are closed before the socket that carries them.
     */
    private synchronized void closeActiveConnection() {
        closePrinterConnection();
        closeBluetoothConnection();
    }
    
    private synchronized void closePrinterConnection() {
        if (mPrinter != null) {
            mPrinter.close();
        }
        if (mProtocolAdapter != null) {
            mProtocolAdapter.close();
        }
    }
    
    private synchronized void closeBluetoothConnection() {
        
        // The field is cleared before closing, so a second call finds null and does nothing.
        BluetoothSocket socket = mBtSocket;
        mBtSocket = null;
        
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Close errors here are only printed, never passed on to the caller.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Writes the JSON of the order being edited to a new text file in a per-order backup folder.
 * executar takes the original order from the PedidoEmEdicao singleton and keeps it and its
 * getJsonPedidoComItensEGrade JSON in fields, which the private helpers then read; so those
 * assignments must come first. Any failure is rethrown wrapped in a plain Exception.
 */
package br.com.fennofen.demander.negocio.pedido.backup;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Data;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.json.JSONObject;

public class BackupArquivoJsonPedido {
	private JSONObject json;
	private Pedido pedido;

	public void executar() throws Exception { 
		try {
			pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
			json = pedido.getJsonPedidoComItensEGrade();
			gravarJsonEmArquivoTxt();
		} catch (Exception e) {
			 throw new Exception(e);
		} 
	}

	private void gravarJsonEmArquivoTxt() throws Exception { 
		File arquivoTxt = criarArquivoTxt();  
		gravarNoArquivo(arquivoTxt, json.toString()); 
	}

	private File criarArquivoTxt() throws Exception { 
		File diretorioPedido = new File(DirectoryUtils.diretorioBackupsPedido().getAbsolutePath(), "Pedido-" + pedido.getNumPedido()); 
		Date agora = Data.Agora();
		if(!diretorioPedido.exists())
			diretorioPedido.mkdirs();
		// The file name is the order number plus the default text form of the current Date, which
		// holds a time with colons. The replace calls then strip every '?' and ':' from the whole
		// absolute path, directory included, so names stay valid.
		String caminhoArquivoTxt = diretorioPedido.getAbsolutePath() + "/" + pedido.getNumPedido() + "_" + agora + ".txt";  
		caminhoArquivoTxt = caminhoArquivoTxt.replace("?", "");
		caminhoArquivoTxt = caminhoArquivoTxt.replace(":", "");
		
		File arquivoTxt = new File(caminhoArquivoTxt);	
		
		// Creating the file is not strictly needed, because FileOutputStream creates or truncates
		// it anyway. A second backup in the same second overwrites the first.
		if(!arquivoTxt.exists())
			arquivoTxt.createNewFile();
		
		return arquivoTxt;  
	}
	
	private void gravarNoArquivo(File arquivo, String texto) throws Exception { 
		// With null text the empty file made by criarArquivoTxt stays on disk. getBytes uses the
		// platform default charset.
		if(texto == null)
			return;
		FileOutputStream arquivoOutResposta = new FileOutputStream(arquivo);
		arquivoOutResposta.write(texto.getBytes());
		arquivoOutResposta.flush();
		arquivoOutResposta.close();	 
	}

}

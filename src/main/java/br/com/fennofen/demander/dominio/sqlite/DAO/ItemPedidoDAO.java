/*
 * Stores order line items (ItemPedido) in the SQLite table ItemPedido through the CustomDAO base
 * class. fillObject turns a cursor row into an item, getContentValues turns an item back into
 * column values, and criarByTokenizer builds an item from a delimited import stream whose fields
 * come in a fixed order. Updates are keyed by chaveComposta, which is uniqueIDPedido and
 * codProduto joined by "-", while deletes are keyed by codigo. A single shared instance holds the
 * database handle, and getInstance reopens that handle when it is missing or closed. salvar looks
 * up an existing row for the same product and order before handing the item to the base save, and
 * the query methods serve order listing, printing, a client's last purchases and the sold quantity
 * used for stock control.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Consts;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class ItemPedidoDAO extends CustomDAO<ItemPedido> {

	/**
	 * Created eagerly and shared by every caller; its db field stays unset until the first
	 * getInstance call.
	 */
	private  static ItemPedidoDAO instance = new ItemPedidoDAO();
	
	@Override
	protected String Tabela() {
		return "ItemPedido";
	}

	@Override
	protected boolean colunaDeleteUpdateSaoAsMesmas() {
		return false;
	}

	@Override
	protected String colunaDeleteUpdate() {
		return "chaveComposta";
	}

	@Override
	protected String colunaUpdate() {
		return "chaveComposta";
	}

	@Override
	protected String colunaDelete() {
		return "codigo";
	}

	@Override
	protected String valorDeleteUpdate(ItemPedido itemPedido) {
		return itemPedido.getChaveComposta();
	}
	
	public synchronized static ItemPedidoDAO getInstance() {
		// Synchronized, so concurrent first calls cannot both open the handle. A handle that was
		// closed elsewhere is replaced by a fresh writable one.
		if (instance.db==null || !instance.db.isOpen())
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext())
					.getWritableDatabase();
		// Runs on every call, not only after a reopen. With locking off, SQLiteDatabase does not
		// serialize access to the shared handle itself.
		instance.db.setLockingEnabled(false);
		return instance;
	};
	
	@Override
	protected ItemPedido fillObject(Cursor cursor) {
		ItemPedido result = new ItemPedido();

		// The SQLite row id becomes SQLLiteId, which salvar and
		// ExistOneByCodProdutoAndUniqueIdPedido use to tell a stored row from a new one.
		result.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
		result.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
		result.setUniqueIDPedido(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIDPedido")));
		result.setCodProduto(cursor.getString(cursor.getColumnIndexOrThrow("codProduto")));
		result.setQuantidade(cursor.getDouble(cursor.getColumnIndexOrThrow("qtde")));
		result.setQuantidadeAnterior(cursor.getDouble(cursor.getColumnIndexOrThrow("quantidadeAnterior")));
		// Only 0 maps to Desconto and any other stored value maps to Acrescimo, mirroring the 0/1
		// that getContentValues writes.
		result.setAcrescimoDesconto(cursor.getInt(cursor.getColumnIndexOrThrow("tipoAcrescimoDesconto")) == 0 ? ItemPedido.TipoDescontoAcrescimo.Desconto : ItemPedido.TipoDescontoAcrescimo.Acrescimo);		
		result.setValorDescontoUnitario(cursor.getDouble(cursor.getColumnIndexOrThrow("valorDesconto")));
		result.setValorAcrescimoUnitario(cursor.getDouble(cursor.getColumnIndexOrThrow("valorAcrescimo")));
		result.setPercentualDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDesconto")));
		result.setPercentualAcrescimo(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualAcrescimo")));
		// Column names differ from the property names: valorUnitarioSemDesconto holds the table
		// price and valorUnitarioComDesconto holds the sale price.
		result.setValorUnitarioDeTabela(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioSemDesconto")));
		result.setValorUnitarioDeVenda(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioComDesconto")));
		result.setValorTotalProdutosComDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalProdutosComDesconto")));
		// Booleans are stored as integers, and only 1 reads back as true.
		result.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
		result.setObservacao(cursor.getString(cursor.getColumnIndexOrThrow("observacao")));
		result.setValorTotalIPI(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalIPI")));
		result.setValorTotalICMSProprio(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalICMSProprio")));
		result.setValorTotalICMSST(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalICMSST")));
		result.setValorTotalComImpostos(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalComImpostos")));
		result.setValorUnitarioComImpostos(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioComImpostos")));
		result.setUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("uniqueID")));
		result.setValorTotalDescontoRateado(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalDescontoRateado")));
		result.setValorProdutosSemRateioDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("valorProdutosSemRateioDesconto")));
		result.setValorUnitarioSemRateioDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioSemRateioDesconto")));
		result.setQtdeCancelado(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeCancelado")));
		result.setQtdeFaturado(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeFaturado")));
		result.setValorFlexMovimentado(cursor.getDouble(cursor.getColumnIndexOrThrow("valorFlexMovimentado")));
		result.setValorTotalProdutosSemPercCondPag(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalProdutosSemPercCondPag")));
		result.setNumOpcaoPrecoPreFixado(cursor.getInt(cursor.getColumnIndexOrThrow("numOpcaoPrecoPreFixado")));
		// The registration timestamp is stored as SQLite text and converted by the Data helper,
		// the reverse of DateTimeToSqlLite in getContentValues.
		result.setDataHoraCadastro(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataHoraCadastro"))));
		result.setTipoTelaEmissao(cursor.getInt(cursor.getColumnIndexOrThrow("tipoTelaEmissao")));
		result.setPercComissao(cursor.getDouble(cursor.getColumnIndexOrThrow("percComissao")));
		result.setValorTotalComissao(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalComissao")));
		result.setDescontoManual(cursor.getInt(cursor.getColumnIndexOrThrow("descontoManual")));
		result.setQtdeEmbalagem(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeEmbalagem")));
		result.setUsouTabelaDesconto(cursor.getInt(cursor.getColumnIndexOrThrow("usouTabelaDesconto")) == 1);
		result.setValorUnitarioListaPreco(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioListaPreco")));
		result.setValorTaxaAdicional(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTaxaAdicional")));
		result.setValorAbaterBCComissao(cursor.getDouble(cursor.getColumnIndexOrThrow("valorAbaterBCComissao")));
		// These column names come from Consts, and getContentValues uses the same constants, so
		// both sides stay in step.
		result.setTemDescontoMix(cursor.getInt(cursor.getColumnIndexOrThrow(Consts.TEM_DESCONTO_MIX))==1);
		result.setValorProdutosCompleto(cursor.getDouble(cursor.getColumnIndexOrThrow(Consts.VALOR_PRODUTOS_COMPLETO)));
		result.setPesoBruto(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoBruto")));
		result.setPesoLiquido(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoLiquido")));
		result.setCubagem(cursor.getDouble(cursor.getColumnIndexOrThrow("cubagem")));
		result.setValorFrete(cursor.getDouble(cursor.getColumnIndexOrThrow("valorFrete")));
		result.setValorFreteSugerido(cursor.getDouble(cursor.getColumnIndexOrThrow("valorFreteSugerido")));
		result.setPercMargemContribuicao(cursor.getDouble(cursor.getColumnIndexOrThrow("percMargemContribuicao")));
		result.setCustoReposicaoNaVenda(cursor.getDouble(cursor.getColumnIndexOrThrow("custoReposicaoNaVenda")));				
		result.setJsonDescontosAcrescimos(cursor.getString(cursor.getColumnIndexOrThrow("jsonDescontosAcrescimos")));
		result.setMotivoBloqueio(cursor.getString(cursor.getColumnIndexOrThrow("motivoBloqueio")));
		result.setCodListaPreco(cursor.getString(cursor.getColumnIndexOrThrow("codListaPreco")));
		result.setValorUnitarioRedespacho(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioRedespacho")));
		result.setAliquotaIPI(cursor.getDouble(cursor.getColumnIndexOrThrow("aliquotaIPI")));
		result.setAliquotaICMS(cursor.getDouble(cursor.getColumnIndexOrThrow("aliquotaICMS")));
		result.setAliquotaICMSST(cursor.getDouble(cursor.getColumnIndexOrThrow("aliquotaICMSST")));
		// Empty or zero values fall back to the sale unit price / discount percentage
		double valorUnitarioSemDescontoSobreDesconto = cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioSemDescontoSobreDesconto"));
		// Example: a stored 0 with valorUnitarioComDesconto 12.5 loads as 12.5. A stored zero can
		// therefore never be read back as zero.
		if (Util.isEmptyOrZero(valorUnitarioSemDescontoSobreDesconto))
			valorUnitarioSemDescontoSobreDesconto = result.getValorUnitarioDeVenda();
		result.setValorUnitarioSemDescontoSobreDesconto(valorUnitarioSemDescontoSobreDesconto);
		// Same fallback for the typed discount: a stored 0 with percentualDesconto 5 loads as 5.
		double percDescontoDigitado = cursor.getDouble(cursor.getColumnIndexOrThrow("percDescontoDigitado"));
		if (Util.isEmptyOrZero(percDescontoDigitado))
			percDescontoDigitado = result.getPercentualDesconto();
		result.setPercDescontoDigitado(percDescontoDigitado);
		// The key is read exactly as stored, so valorDeleteUpdate returns the value that is
		// actually in the row.
		result.setChaveComposta(cursor.getString(cursor.getColumnIndexOrThrow("chaveComposta")));
		return result;
	}

	@Override
	protected ContentValues getContentValues(ItemPedido itemPedido) {
		ContentValues values = new ContentValues();
		values.put("codigo", itemPedido.getCodigo());
		values.put("uniqueIDPedido", itemPedido.getUniqueIDPedido());
		values.put("codProduto", itemPedido.getCodProduto());
		values.put("qtde", itemPedido.getQuantidade());
		values.put("quantidadeAnterior", itemPedido.getQuantidadeAnterior());
		// Desconto is written as 0 and every other type as 1, matching the read in fillObject.
		values.put("tipoAcrescimoDesconto", itemPedido.getAcrescimoDesconto() == ItemPedido.TipoDescontoAcrescimo.Desconto ? 0 : 1);
		values.put("valorDesconto", itemPedido.getValorDescontoUnitario());
		values.put("valorAcrescimo", itemPedido.getValorAcrescimoUnitario());
		values.put("percentualDesconto", itemPedido.getPercentualDesconto());
		values.put("percentualAcrescimo", itemPedido.getPercentualAcrescimo());
		values.put("valorUnitarioSemDesconto", itemPedido.getValorUnitarioDeTabela());
		values.put("valorUnitarioComDesconto", itemPedido.getValorUnitarioDeVenda());
		// The column is filled from getValorTotalProdutosComDescontoRateado, and fillObject loads
		// it through setValorTotalProdutosComDesconto. The value read back is therefore the
		// apportioned total.
		values.put("valorTotalProdutosComDesconto", itemPedido.getValorTotalProdutosComDescontoRateado());
		values.put("precisaExportar", itemPedido.getPrecisaExportar() ? 1 : 0);
		values.put("observacao", itemPedido.getObservacao());
		values.put("valorTotalIPI", itemPedido.getValorTotalIPI());
		values.put("valorTotalICMSProprio", itemPedido.getValorTotalICMSProprio());
		values.put("valorTotalICMSST", itemPedido.getValorTotalICMSST());
		values.put("valorTotalComImpostos", itemPedido.getValorTotalComImpostos());
		values.put("valorUnitarioComImpostos", itemPedido.getValorUnitarioComImpostos());
		values.put("uniqueID", itemPedido.getUniqueId());
		values.put("valorTotalDescontoRateado", itemPedido.getValorTotalDescontoRateado());
		values.put("valorProdutosSemRateioDesconto", itemPedido.getValorProdutosSemRateioDesconto());
		values.put("valorUnitarioSemRateioDesconto", itemPedido.getValorUnitarioSemRateioDesconto());
		values.put("qtdeCancelado", itemPedido.getQtdeCancelado());
		values.put("qtdeFaturado", itemPedido.getQtdeFaturado());
		values.put("valorFlexMovimentado", itemPedido.getValorFlexMovimentado());
		values.put("valorTotalProdutosSemPercCondPag", itemPedido.getValorTotalProdutosSemPercCondPag());
		values.put("numOpcaoPrecoPreFixado", itemPedido.getNumOpcaoPrecoPreFixado());
		// Converted to SQLite text. calcularQtdeTotalVendida compares this text with a cut-off
		// date converted the same way.
		values.put("dataHoraCadastro", Data.DateTimeToSqlLite(itemPedido.getDataHoraCadastro()));
		values.put("tipoTelaEmissao", itemPedido.getTipoTelaEmissao());
		values.put("percComissao", itemPedido.getPercComissao());
		values.put("valorTotalComissao", itemPedido.getValorTotalComissao());
		values.put("descontoManual", itemPedido.getDescontoManual());
		values.put("qtdeEmbalagem", itemPedido.getQtdeEmbalagem());
		values.put("usouTabelaDesconto", itemPedido.getUsouTabelaDesconto() ? 1: 0);
		values.put("valorUnitarioListaPreco", itemPedido.getValorUnitarioListaPreco());
		values.put("valorTaxaAdicional", itemPedido.getValorTaxaAdicional());
		values.put("valorAbaterBCComissao", itemPedido.getValorAbaterBCComissao());
		values.put(Consts.TEM_DESCONTO_MIX, itemPedido.getTemDescontoMix() ? 1 : 0);
		values.put(Consts.VALOR_PRODUTOS_COMPLETO, itemPedido.getValorProdutosCompleto());
		values.put("pesoBruto", itemPedido.getPesoBruto());
		values.put("pesoLiquido", itemPedido.getPesoLiquido());
		values.put("cubagem", itemPedido.getCubagem());
		values.put("valorFrete", itemPedido.getValorFrete());
		values.put("valorFreteSugerido", itemPedido.getValorFreteSugerido());
		values.put("percMargemContribuicao", itemPedido.getPercMargemContribuicao());
		values.put("custoReposicaoNaVenda", itemPedido.getCustoReposicaoNaVenda());		
		values.put("valorUnitarioSemDescontoSobreDesconto", itemPedido.getValorUnitarioSemDescontoSobreDesconto()); 
		values.put("percDescontoDigitado", itemPedido.getPercDescontoDigitado()); 
		values.put("jsonDescontosAcrescimos", itemPedido.getJsonDescontosAcrescimos()); 
		values.put("motivoBloqueio", itemPedido.getMotivoBloqueio()); 
		values.put("codListaPreco", itemPedido.getCodListaPreco()); 
		values.put("valorUnitarioRedespacho", itemPedido.getValorUnitarioRedespacho());
		values.put("aliquotaIPI", itemPedido.getAliquotaIPI());
		values.put("aliquotaICMS", itemPedido.getAliquotaICMS());
		values.put("aliquotaICMSST", itemPedido.getAliquotaICMSST());
		// Recomputed from the two fields on every write, ignoring the item's own chaveComposta
		// property. Example: order "P1" and product "0042" give "P1-0042". A null field becomes
		// the text "null" through string concatenation.
		values.put("chaveComposta", itemPedido.getUniqueIDPedido() + "-" + itemPedido.getCodProduto());
		return values;
	}

	@Override
	public ItemPedido criarByTokenizer(StringTokenizer tk)
	{
		// Tokens are consumed strictly by position, so the order of these reads must match the
		// import layout exactly. The first three tokens are codigo, codProduto and uniqueIDPedido,
		// from which the key is built with the same formula as getContentValues.
		String codigo = MStringTokenizer.converterParaString(tk);
		String codProduto = MStringTokenizer.converterParaString(tk);
		String uniqueIDPedido = MStringTokenizer.converterParaString(tk);
		String chaveComposta= uniqueIDPedido + "-" + codProduto;				
		ItemPedido result = new ItemPedido();
		result.setChaveComposta(chaveComposta);
		result.setCodigo(codigo);	
		result.setCodProduto(codProduto);
		result.setUniqueIDPedido(uniqueIDPedido);
		result.setPercentualDesconto(MStringTokenizer.converterParaDouble(tk));
		result.setPercentualAcrescimo(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalProdutosComDesconto(MStringTokenizer.converterParaDouble(tk));
		result.setValorUnitarioDeTabela(MStringTokenizer.converterParaDouble(tk));
		result.setValorUnitarioDeVenda(MStringTokenizer.converterParaDouble(tk));
		result.setQuantidade(MStringTokenizer.converterParaDouble(tk));
		result.setObservacao(MStringTokenizer.converterParaString(tk));
		result.setValorTotalIPI(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalICMSST(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalComImpostos(MStringTokenizer.converterParaDouble(tk));
		result.setValorUnitarioComImpostos(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalDescontoRateado(MStringTokenizer.converterParaDouble(tk));
		result.setValorProdutosSemRateioDesconto(MStringTokenizer.converterParaDouble(tk));
		result.setValorUnitarioSemRateioDesconto(MStringTokenizer.converterParaDouble(tk));
		result.setQtdeCancelado(MStringTokenizer.converterParaDouble(tk));
		result.setQtdeFaturado(MStringTokenizer.converterParaDouble(tk));
		result.setValorFlexMovimentado(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalProdutosSemPercCondPag(MStringTokenizer.converterParaDouble(tk));
		result.setNumOpcaoPrecoPreFixado(MStringTokenizer.converterParaInt(tk));
		result.setDataHoraCadastro(MStringTokenizer.converterParaData(tk));
		result.setPercComissao(MStringTokenizer.converterParaDouble(tk));
		result.setValorTotalComissao(MStringTokenizer.converterParaDouble(tk));
		// Read with nextToken directly, which throws NoSuchElementException when the stream is
		// exhausted. The fresh item's own uniqueId is kept if it is not empty. Otherwise the token
		// is used, or codigo when the token is empty too.
		String uniqueId = tk.nextToken();
		if (Util.isEmpty(result.getUniqueId())) {
			if (Util.isEmpty(uniqueId))
				result.setUniqueId(result.getCodigo());
			else
				result.setUniqueId(uniqueId);
		}
		// Positional reads continue here. ValorTotalICMSProprio arrives near the end of the
		// stream, not beside the other tax totals.
		result.setQtdeEmbalagem(MStringTokenizer.converterParaDouble(tk));
		result.setUsouTabelaDesconto(MStringTokenizer.converterParaBoolean(tk));
		result.setValorUnitarioListaPreco(MStringTokenizer.converterParaDouble(tk));
		result.setValorTaxaAdicional(MStringTokenizer.converterParaDouble(tk));
		result.setValorAbaterBCComissao(MStringTokenizer.converterParaDouble(tk));
		result.setPesoBruto(MStringTokenizer.converterParaDouble(tk));
		result.setPesoLiquido(MStringTokenizer.converterParaDouble(tk));
		result.setCubagem(MStringTokenizer.converterParaDouble(tk));
		result.setValorFrete(MStringTokenizer.converterParaDouble(tk));
		result.setValorFreteSugerido(MStringTokenizer.converterParaDouble(tk));
		result.setPercMargemContribuicao(MStringTokenizer.converterParaDouble(tk));
		result.setCustoReposicaoNaVenda(MStringTokenizer.converterParaDouble(tk));		
		result.setValorUnitarioSemDescontoSobreDesconto(MStringTokenizer.converterParaDouble(tk)); 
		result.setPercDescontoDigitado(MStringTokenizer.converterParaDouble(tk)); 
		result.setJsonDescontosAcrescimos(MStringTokenizer.converterParaString(tk)); 
		result.setCodListaPreco(MStringTokenizer.converterParaString(tk)); 
		// Followed by the tax rates and redespacho value, the last fields of the layout. Any field
		// appended to the stream must be read after these.
		result.setValorTotalICMSProprio(MStringTokenizer.converterParaDouble(tk));
		result.setAliquotaIPI(MStringTokenizer.converterParaDouble(tk));
		result.setAliquotaICMS(MStringTokenizer.converterParaDouble(tk));
		result.setAliquotaICMSST(MStringTokenizer.converterParaDouble(tk));
		result.setValorUnitarioRedespacho(MStringTokenizer.converterParaDouble(tk));
		return result;
	}

	public static String gerarUniqueIDItemPedido(int deviceVendedor,
			int idPedido) throws ETryedException {
		// Format is "A-device-order-millis". Example: device 3, order 17, clock 1000 gives
		// "A-3-17-1000". Two calls with the same arguments in the same millisecond return the same
		// string.
		String uniqueIDItemPedido = "A-" + deviceVendedor + "-" + idPedido + "-"
		+ Calendar.getInstance().getTimeInMillis();
		return uniqueIDItemPedido;
	}
	
	public List<ItemPedido> ListarByUniqueIDPedido(String uniqueIDPedido) {
		// String.valueOf on a null String yields "null", so a null argument matches the literal
		// text "null" rather than raising an error.
		Cursor cursor = db.query(Tabela(), null,"uniqueIDPedido=?", new String[] { String.valueOf(uniqueIDPedido) }, null, null, null);
		return cursorToList(cursor);
	}

	public List<ItemPedido> ListarParaImpressaoPedido(String uniqueIDPedido){
		// Only IP columns are selected, so fillObject can map each row. The LEFT JOIN keeps items
		// whose product is missing. Rows are sorted by IP.id first, and the product columns only
		// order rows that share an id.
		String sql =  " SELECT IP.* FROM ItemPedido AS IP " 
				    + " LEFT JOIN Produto AS P "
				    + " ON P.codigo = IP.codProduto"
					+ " WHERE IP.uniqueIDPedido = ? "
					+ " ORDER BY IP.id, P.codProdutoPrincipal, P.descricao";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(uniqueIDPedido) });
		return cursorToList(cursor);
	}


	public ItemPedido FindOneByUniqueID(String uniqueId ){
		// Limited to one row, so among duplicate uniqueIDs the first one SQLite returns wins.
		Cursor cursor = db.query(Tabela(), null, "uniqueID =?", new String[] { String.valueOf(uniqueId) }, null, null, null, "1");
		return cursorToObject(cursor);
	}

	public void excluirByUniqueIdPedido(String uniqueIdPedido) {
		// Removes every item of the order in one statement, whatever their codigo.
		db.delete(Tabela(), "uniqueIDPedido = ? ", new String[] { String.valueOf(uniqueIdPedido) });
	}

	/**
	 * Counts the order's item rows with count(*) and does not add up qtde. Example: three rows
	 * with qtde 2 each return 3. The aggregate always yields one row, so moveToFirst has data to
	 * read.
	 */
	public int SomaQuantidadeItensPedido(String uniqueIdPedido) {
		String uniqueIDPedidoWhere = "uniqueIDPedido=?";  
		String SQL = "SELECT count(*) FROM "+Tabela()+" WHERE "+uniqueIDPedidoWhere;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(SQL, new String[] { String.valueOf(uniqueIdPedido) });
			cursor.moveToFirst();
			return cursor.getInt(0);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Returns null, not an empty list, when the product or client is missing.
	 */
	public List<ItemPedido> GetUltimasNCompras(Produto produto,Cliente cliente, int numCompras) {
		if (produto==null) return null;
		if (cliente==null) return null;
		
		// These codes are pasted straight into the IN(...) clause, so the string must already be a
		// valid SQL list of values.
		String codigosConsideraUltimasCompras = ConfigTipoPedidoDAO.getInstance().getCodigosConsideraUltimasCompras();

		List<String> args = new ArrayList<String>();
		StringBuilder builder = new StringBuilder("SELECT IP.* FROM ItemPedido IP INNER JOIN Pedido P on P.uniqueID=IP.uniqueIDPedido");
		builder.append(" WHERE IP.codProduto= ?");
		args.add(String.valueOf(produto.getCodigo()));
		// Only orders with precisaExportar = 0 count as past purchases.
		builder.append(" AND P.codTipoPedido IN(" + codigosConsideraUltimasCompras + ")" + " AND P.precisaExportar = 0");
		// A new client has no code yet, so it is matched by CPF/CNPJ. Other clients are matched by
		// their client code.
		if (cliente.isClienteNovo()) {
			builder.append("  AND P.cpfCNPJCliente = ?");
			args.add(String.valueOf(cliente.getCpfCnpj()));
		} else {
			builder.append(" AND P.codCliente= ?");
			args.add(String.valueOf(cliente.getCodigo()));
		}
			
		// Newest orders come first by dataEmissao. The limit counts item rows, which is numCompras
		// and is concatenated into the SQL.
		builder.append(" ORDER BY P.dataEmissao DESC ").append("LIMIT "+ numCompras);
		Cursor cursor = db.rawQuery(builder.toString(), args.toArray(new String[0]));
		return cursorToList(cursor);
	}

	public List<ItemPedido> ObterDuasUltimasCompras(Produto produto,Cliente cliente){
		// Fixed case of GetUltimasNCompras with two purchases.
		return GetUltimasNCompras(produto,cliente, 2);
	}

	public List<ItemPedido> ObterUltimasCompras(Produto produto, Cliente cliente, int numCompras) {
		return GetUltimasNCompras(produto,cliente,numCompras);
	}

	public boolean ExistOneByCodProduto(String codProduto) {
		
		Cursor cursor = null;
		try {
			// In this seven-argument query overload the last argument is orderBy, so "1" sorts by
			// the first column and does not limit rows. Only getCount() > 0 decides the result.
			cursor = db.query(Tabela(), null, "codProduto = ?", new String[] { String.valueOf(codProduto) },null, null, "1");
			cursor.moveToFirst();
			
			return cursor.getCount() > 0;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
	
	public int ExistOneByCodProdutoAndUniqueIdPedido(String codProduto, String uniqueIDPedido) {		
		Cursor cursor = null;
		try {
			cursor = db.query(Tabela(), null, "codProduto = ?" + " AND uniqueIDPedido = ?",
					new String[] { String.valueOf(codProduto), String.valueOf(uniqueIDPedido) }, null, null, "1");
			// Returns the SQLite id of the first matching row, or 0 when none exists. The whole
			// row is mapped just to read that id, and "1" is again an orderBy value.
			if (cursor.moveToFirst())
				return this.fillObject(cursor).getSQLLiteId();
			else
				return 0;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	@Override
	public long salvar(ItemPedido obj) {
		// A null or 0 id triggers a lookup by product and order. Example: the item is new but the
		// order already holds a row id 8 for that product, so the item gets id 8 before the base
		// save. When no row is found, the id is set to 0.
		if (obj.getSQLLiteId() == null || obj.getSQLLiteId() == 0)
			obj.setSQLLiteId(this.ExistOneByCodProdutoAndUniqueIdPedido(obj.getCodProduto(), obj.getUniqueIDPedido()));
		return super.salvar(obj);
	}
	
	/**
	 * Adds up qtde for the product over items registered strictly after dataCorte. It can skip one
	 * order and can limit the sum to a branch.
	 */
	public double calcularQtdeTotalVendida(String codProduto, String codFilial, String uniqueIDPedidoExcluido, Date dataCorte){			
		String joinFilial ="";
		String whereFilial ="";		
		String argFilial = null;
		// The branch filter applies only when codFilial is given and stock is controlled per
		// branch. Its argument is the branch of PedidoEmEdicao, not the codFilial parameter.
		if (Util.isNotEmpty(codFilial) && ConfiguracaoControleEstoque.obter().isEstoqueFilial() ){			
			// The join aliases ItemPedido as IP, and the unqualified columns below still resolve
			// to it.
			joinFilial = " IP INNER JOIN Pedido P ON P.uniqueId = IP.uniqueIDPedido ";
			whereFilial = " AND P.codFilial= ? ";
			argFilial = String.valueOf(PedidoEmEdicao.getInstance().getCodFilialUnidade());
		}					
		List<String> args = new ArrayList<String>();
				
		final StringBuilder builder = new StringBuilder("SELECT SUM (qtde) ");	    
		
		builder.append(" FROM " + Tabela());
		builder.append(joinFilial);		
		builder.append(" WHERE codProduto= ?");
		args.add(String.valueOf(codProduto));
		// Compares SQLite text timestamps, so both sides must come from DateTimeToSqlLite to sort
		// correctly.
		builder.append(" AND dataHoraCadastro> ?");		
		args.add(String.valueOf(Data.DateTimeToSqlLite(dataCorte)));
		if (Util.isNotEmpty(uniqueIDPedidoExcluido)) {
			builder.append(" AND uniqueIDPedido<> ?");
			args.add(String.valueOf(uniqueIDPedidoExcluido));
		}
		// The branch condition and its argument are both added last, keeping the placeholders and
		// the args list in the same order.
		builder.append(whereFilial);
		if (argFilial != null)
			args.add(argFilial);
	
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(builder.toString(), args.toArray(new String[0]));
			// An aggregate without GROUP BY always returns one row, so the first row holds the
			// sum.
			if (cursor.moveToFirst())
				return cursor.getDouble(0);
			return 0;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
	
}

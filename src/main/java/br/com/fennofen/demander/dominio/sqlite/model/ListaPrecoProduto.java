/*
 * Holds one product's entry in a price list and derives the unit price shown or charged from it,
 * choosing in order among a locked price, preset price options, a dated promotion and the table
 * value. Most price getters pass their stored value through Calculo.aplicarFatoresDeJurosDesc with
 * the fatoresDeJurosDesc list, so that list must be set before prices are read. Packaging rules
 * come from qtdeEmbalagem plus a free-text list of allowed multiples. That list is parsed on every
 * call and used both to check a sale quantity and to build a user message. Quantity-based pricing
 * is stored as a JSON array and counts only when a global module setting is on.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.ConfigArredondamento;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaPrecoProduto extends IdObject {
	private static final long serialVersionUID = 1L;

	private double custoReposicao;
	private String unidadeEmbalagem;
	private String codCliente;
	private String opcoesDePrecoPreFixado;
	private String multiplosPermitidosPorEmbalagem;
	private String codListaPreco;
	private String codProduto;
	private String unidade;
	private double qtdeEmbalagem, percAcrescimoMaximo;
	private Double  valor;
	private String codigo;
	private boolean permiteVendaFracionaria;
	private Double promocaoValor;
	private Date promocaoDataInicio;
	private Date promocaoDataFim;
	private Date lancamentoAte = null;
	private Double valorIpiPorUnidade;
	private Double precoTravado;
	private Double percentualDescontoMaximo;
	private String jsonPrecoPorQuantidade;
	private Date dataAlteracaoSincronizacao;
	private Date dataAlteracao;

	/**
	 * Cache for temPromocao(): null means not yet computed. Once set, later calls return it
	 * without rechecking the dates or the value.
	 */
	private Boolean temPromocao = null;
	/**
	 * Factors applied through Calculo.aplicarFatoresDeJurosDesc by getValorUnitarioDeTabela,
	 * getPromocaoValor, getPrecoTravado and the formatted preset values. The non-promotion branch
	 * of getValor and getValorTabela return the raw valor instead.
	 */
	private List<Double>	fatoresDeJurosDesc = new ArrayList<>();
	private double pesoBruto = 0D;
	private double pesoLiquido = 0D;
	private double cubagem = 0D;

	public Date getDataAlteracaoSincronizacao() {
		return dataAlteracaoSincronizacao;
	}

	public void setDataAlteracaoSincronizacao(Date dataAlteracaoSincronizacao) {
		this.dataAlteracaoSincronizacao = dataAlteracaoSincronizacao;
	}

	public void setJsonPrecoPorQuantidade(String jsonPrecoPorQuantidade) {
		this.jsonPrecoPorQuantidade = jsonPrecoPorQuantidade;
	}

	public String getJsonPrecoPorQuantidade() {
		return jsonPrecoPorQuantidade;
	}

	/**
	 * True only when the JSON text is non-empty and ConfiguracoesAdicionais has the
	 * price-by-quantity module enabled. The JSON content itself is not checked here.
	 */
	public boolean temPrecoPorQuantidade() {
		if (Util.isEmpty(getJsonPrecoPorQuantidade())) {
			return false;
		}

		boolean result = ConfiguracoesAdicionais
				.getInstance().isHabilitadoModuloPrecoPorQtde();

		return result;
	}

	/**
	 * Turns any exception from isJsonPrecoPorQuantidadeValido, including a JSON parse failure,
	 * into false.
	 */
	public boolean temPrecoPorQuantidadeValido() {
		if (!temPrecoPorQuantidade()) {
			return false;
		}

		try {
			isJsonPrecoPorQuantidadeValido();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns normally when the text parses as a JSON array whose every element is an object with
	 * both qtdeInicial and valorUnitario keys, such as [{"qtdeInicial":10,"valorUnitario":5.0}].
	 * An empty array passes. Otherwise it throws, so callers treat a normal return as success.
	 */
	public void isJsonPrecoPorQuantidadeValido() throws Exception {
		JSONArray array = new JSONArray(getJsonPrecoPorQuantidade());
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			if (!object.has("qtdeInicial")) {
				throw new Exception("qtdeInicial não informada");
			}
			if (!object.has("valorUnitario")) {
				throw new Exception("valorUnitario não informado");
			}
		}
	}

	public void setDataAlteracao(Date dataAlteracao) {
		this.dataAlteracao = dataAlteracao;
	}

	public Date getDataAlteracao() {
		return dataAlteracao;
	}

	public double getCustoReposicao() {
		return custoReposicao;
	}

	public void setCustoReposicao(double custoReposicao) {
		this.custoReposicao = custoReposicao;
	}

	public String getUnidadeEmbalagem() {
		return unidadeEmbalagem;
	}

	public void setUnidadeEmbalagem(String unidadeEmbalagem) {
		this.unidadeEmbalagem = unidadeEmbalagem;
	}

	public double getPercAcrescimoMaximo() {
		return percAcrescimoMaximo;
	}

	public void setPercAcrescimoMaximo(double percAcrescimoMaximo) {
		this.percAcrescimoMaximo = percAcrescimoMaximo;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getOpcoesDePrecoPreFixado() {
		return opcoesDePrecoPreFixado;
	}

	public void setOpcoesDePrecoPreFixado(String opcoesDePrecoPreFixado) {
		this.opcoesDePrecoPreFixado = opcoesDePrecoPreFixado;
	}

	/**
	 * A null value or the exact text "0" both mean no extra multiples and give an empty string,
	 * which getMultiplosPermitidosEmbalagem then parses into an empty list.
	 */
	public String getMultiplosPermitidosPorEmbalagem() {
		if (multiplosPermitidosPorEmbalagem == null)
			return "";
		else if (multiplosPermitidosPorEmbalagem.equals("0"))
			return "";
		else
			return multiplosPermitidosPorEmbalagem.trim();
	}

	/**
	 * Joins qtdeEmbalagem and the parsed extra multiples into one sorted text: the HashSet drops
	 * duplicates and the TreeSet orders them ascending. For qtdeEmbalagem 6 and multiples "12;6"
	 * the set is {6, 12}. Each value is formatted by Formatacao.formatarMilhar, the values are
	 * joined by ", ", and the unit follows the last one.
	 */
	public String obterTodosMultiplosPermitidosParaMsg() {
		StringBuilder multiplos = new StringBuilder();
		Set<Double> todosOsMultiplos = new HashSet<Double>();
		todosOsMultiplos.add(this.getQtdeEmbalagem());
		todosOsMultiplos.addAll(this.getMultiplosPermitidosEmbalagem());

		Set<Double> colecaoDeMultiplosOrdenados = new TreeSet<Double>(todosOsMultiplos);
		for(double m : colecaoDeMultiplosOrdenados )
			multiplos.append(Formatacao.formatarMilhar(m)).append(", ");
		if (multiplos.length() > 0) {
			multiplos.deleteCharAt(multiplos.length() - 1); //apaga o espaço
			multiplos.deleteCharAt(multiplos.length() - 1); //apaga a vírgula
			multiplos.append(" ").append(this.getUnidade());
		}
		return multiplos.toString().trim();
	}

	public void setMultiplosPermitidosPorEmbalagem(
			String multiplosPermitidosPorEmbalagem) {
		this.multiplosPermitidosPorEmbalagem = multiplosPermitidosPorEmbalagem;
	}

	public String getCodListaPreco() {
		return codListaPreco;
	}

	/**
	 * A promotion applies when getPromocaoValor, after factors and rounding, is neither null nor
	 * zero, the start date is absent or already past, and the end date is absent or still ahead.
	 * Both dates are compared with Data.Agora(). Example: value 9.9, start yesterday and no end
	 * gives true.
	 */
	public boolean temPromocao()
	{
		if(temPromocao != null)
			return temPromocao;

		boolean promocaoValorVazio = getPromocaoValor() == null || getPromocaoValor() == 0;
		boolean promocaoDataInicioInvalida = getPromocaoDataInicio() != null && !getPromocaoDataInicio().before(Data.Agora());
		boolean promocaoDataFimInvalida = getPromocaoDataFim() != null && !getPromocaoDataFim().after(Data.Agora());
		this.temPromocao = !promocaoValorVazio && !promocaoDataInicioInvalida && !promocaoDataFimInvalida;
		return temPromocao;
	}

	/**
	 * Sets the precedence: a locked price or any valid preset price option hides the promotion
	 * even when temPromocao is true.
	 */
	public boolean isExibirPrecoPromocao() {
		if (temPrecoTravado()) {
			return false;
		}
		if (temValoresPreFixadosValidos()) {
			return false;
		}
		return temPromocao();
	}
	/**
	 * Compares against Data.Hoje(), so the launch flag holds only while lancamentoAte is later
	 * than that moment. A null date means not a launch.
	 */
	public boolean IsLancamento() {
		return getLancamentoAte() != null && getLancamentoAte().after(Data.Hoje());
	}

	public String getMensagemValorPromocional() {
		return getMensagemValorPromocional(getPromocaoValor());
	}

	/**
	 * Builds an HTML snippet that shows the factor-adjusted table value struck through and the
	 * given value highlighted, both formatted with the client's product decimal places. The
	 * until-date part is added only when promocaoDataFim is set.
	 */
	public String getMensagemValorPromocional(double valor) {
		String validade = "";
		if(getPromocaoDataFim() != null) {
			validade += "<font color='#000000'> até " + Data.DateToStrCurto(getPromocaoDataFim()) + "</font>";
		}
		return "<html><body>"
				+ "<font color='#888888'>"
				+ "De <strike>" + br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais(getValorUnitarioDeTabela(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto() ) + "</strike>"
				+ "</font>"
				+ " <font color='#f17823'>"
				+ "<b>"
				+ "por " + br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais( valor, Util.getClienteFennofen().getQtdeCasasDecimaisProduto() )
				+ "</b>"
				+ "</font>"
				+ validade
				+ "</body></html>";
	}

	public void setCodListaPreco(String codListaPreco) {
		this.codListaPreco = codListaPreco;
	}

	public String getCodProduto() {
		return codProduto;
	}

	public void setCodProduto(String codProduto) {
		this.codProduto = codProduto;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * A zero package size reads as 1, but a negative stored value is returned as is, unlike
	 * getQtdeEmbalagemOuUm.
	 */
	public double getQtdeEmbalagem() {
		return qtdeEmbalagem == 0 ? 1 : qtdeEmbalagem;
	}

	/**
	 * Any value at or below zero reads as 1, so the result is always positive.
	 */
	public double getQtdeEmbalagemOuUm() {
		return qtdeEmbalagem <= 0 ? 1 : qtdeEmbalagem;
	}

	public void setQtdeEmbalagem(double qtdeEmbalagem) {
		this.qtdeEmbalagem = qtdeEmbalagem;
	}

	/**
	 * Returns the factor-adjusted, rounded promotion value while a promotion applies, otherwise
	 * the raw valor without factors.
	 */
	public Double getValor() {
		if(temPromocao())
			return getPromocaoValor();
		return  valor;
	}

	public Double getValorTabela() {
		return valor;
	}

	/**
	 * Price before payment-condition interest. The factor-adjusted locked price wins unless
	 * settings allow discounts on locked prices. Next comes the raw promocaoValor field, not the
	 * adjusted getter, when a promotion applies; otherwise the raw valor.
	 */
	public Double getValorSemJurosCondPag()
	{
		if(temPrecoTravado() && !ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado()) {
			return getPrecoTravado();
		}

		if(temPromocao())
			return promocaoValor;

		return valor;
	}

	/**
	 * Table value with the factor list applied; it is the struck-through price in the promotion
	 * message.
	 */
	public Double getValorUnitarioDeTabela()
	{
		return Calculo.aplicarFatoresDeJurosDesc(valor, fatoresDeJurosDesc);
	}

	public void setValor(Double valor) {
		this.valor = valor;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	public double getPercentualDescontoMaximo() {
		return percentualDescontoMaximo;
	}

	public void setPercentualDescontoMaximo(Double percentualDescontoMaximo) {
		this.percentualDescontoMaximo = percentualDescontoMaximo;
	}

	public boolean getPermiteVendaFracionaria() {
		return permiteVendaFracionaria;
	}

	public void setPermiteVendaFracionaria(boolean permiteVendaFracionaria) {
		this.permiteVendaFracionaria = permiteVendaFracionaria;
	}

	/**
	 * Applies the factors and then ConfigArredondamento rounding, so temPromocao and getValor both
	 * see the rounded figure.
	 */
	public Double getPromocaoValor() {
		Double doubleValor = Calculo.aplicarFatoresDeJurosDesc(promocaoValor, fatoresDeJurosDesc);
		return ConfigArredondamento.getDoubleValue(doubleValor);
	}

	public void setPromocaoValor(Double promocaoValor) {
		this.promocaoValor = promocaoValor;
	}

	public Date getPromocaoDataInicio() {
		return promocaoDataInicio;
	}

	public void setPromocaoDataInicio(Date promocaoDataInicio) {
		this.promocaoDataInicio = promocaoDataInicio;
	}

	public Date getPromocaoDataFim() {
		return promocaoDataFim;
	}

	public void setPromocaoDataFim(Date promocaoDataFim) {
		this.promocaoDataFim = promocaoDataFim;
	}

	public Date getLancamentoAte() {
		return lancamentoAte;
	}

	public void setLancamentoAte(Date lancamentoAte) {
		this.lancamentoAte = lancamentoAte;
	}

	public List<Double> getFatoresDeJurosDesc() {
		return fatoresDeJurosDesc;
	}

	public void setFatoresDeJurosDesc(List<Double> fatoresDeJurosDesc) {
		this.fatoresDeJurosDesc = fatoresDeJurosDesc;
	}

	public Double getValorIpiPorUnidade() {
		return valorIpiPorUnidade;
	}

	public void setValorIpiPorUnidade(Double valorIpiPorUnidade) {
		this.valorIpiPorUnidade = valorIpiPorUnidade;
	}

	public Double getPrecoTravado() {
		return Calculo.aplicarFatoresDeJurosDesc(precoTravado, fatoresDeJurosDesc);
	}

	public void setPrecoTravado(Double precoTravado) {
		this.precoTravado = precoTravado;
	}

	/**
	 * Uses the factor-adjusted value, so a locked price counts only when that result is above
	 * zero.
	 */
	public boolean temPrecoTravado() {
		Double preco = getPrecoTravado();
		if (preco == null)
			return false;

		return getPrecoTravado() > 0;
	}

	/**
	 * Parses the allowed-multiples text on each call into a fresh list the caller may modify.
	 * Example: "6 cx; 12" loses letters and spaces to become "6;12", then "6,12", giving [6.0,
	 * 12.0]. An empty text splits into one empty piece, which fails to parse, so the list is
	 * empty.
	 */
	public List<Double> getMultiplosPermitidosEmbalagem() {
		String multiplos = getMultiplosPermitidosPorEmbalagem();
		List<Double> list = new ArrayList<>();

		// remove letras e espaços
		multiplos = multiplos.replaceAll("([a-zA-Z]| )*", "");

		// troca o caracter ; por ,
		while (multiplos.contains(";")) {
			multiplos = multiplos.replace(";", ",");
		}

		String separador = ",";
		String[] multiplo = multiplos.split(separador);
		for (int i = 0; i < multiplo.length; i++) {
			try {
				list.add(Double.valueOf(multiplo[i]));

			} catch (Exception e) {
				// valores inválidos são ignorados
			}
		}
		return list;
	}

	/**
	 * A quantity is compatible when it is a whole multiple of any parsed multiple or of the
	 * package size from getQtdeEmbalagemOuUm. Example: package 6, multiples [12], qtde 18: 18 % 12
	 * = 6 fails, but 18 % 6 = 0 passes.
	 */
	public boolean isQtdeVendaCompativelComEmbalagem(double qtde) {
		List<Double> multiplosPermitidosEmbalagem = this.getMultiplosPermitidosEmbalagem();
		// Adding to this list is harmless because getMultiplosPermitidosEmbalagem returns a new
		// list on each call.
		multiplosPermitidosEmbalagem.add(this.getQtdeEmbalagemOuUm());

		if (multiplosPermitidosEmbalagem.size() == 1 && multiplosPermitidosEmbalagem.get(0) == 0) {
			return true;
		}
		for (double multiploPermitido : multiplosPermitidosEmbalagem) {
			// A zero multiple gives NaN here, which matches neither test below, so it never makes
			// a quantity compatible.
			double resto = qtde % multiploPermitido;

			//fix float... (método rápido, não exato!!!)
			resto = Calculo.arredondar(resto, Util.getClienteFennofen().getQtdeCasasDecimaisProduto());
			// Rounding to the product's decimal places absorbs floating error. A remainder that
			// rounds up to the full multiple, like 5.9999 with multiple 6, also counts as exact.
			if ( ( resto >= -0.001 && resto <= 0.001 ) || resto == multiploPermitido )
				return true;
		}
		return false;
	}

	private boolean temValoresPreFixados() {
		return opcoesDePrecoPreFixado != null && opcoesDePrecoPreFixado.length() > 0;
	}


	/**
	 * getValoresPreFixadosValidos returns null when the text is empty, so null and an empty list
	 * both mean no preset options.
	 */
	public boolean temValoresPreFixadosValidos() {
		List<Double> listaVal = getValoresPreFixadosValidos();
		if(listaVal == null)
		{
			return false;
		}
		return getValoresPreFixadosValidos().size() > 0;
	}

	/**
	 * Splits the preset-price text on ';' and keeps only values that parse and are above zero.
	 * Unparsable pieces print a stack trace and are dropped. Example: "10.5;abc;0;20" gives [10.5,
	 * 20.0]. Returns null, not an empty list, when the text is null or empty.
	 */
	public List<Double> getValoresPreFixadosValidos() {
		if (!temValoresPreFixados()) {
			return null;
		}
		String[] valoresStr = this.opcoesDePrecoPreFixado.split(";");

		List<Double> valoresValidos = new ArrayList<>();
		for (String str : valoresStr) {
			try {
				double valor = Double.parseDouble(str);
				if (valor > 0)
					valoresValidos.add( valor );
			} catch(NumberFormatException e) {

				e.printStackTrace();
			}
		}
		return valoresValidos;
	}

	/**
	 * Preset prices take part in the price hierarchy only when there is no locked price.
	 */
	public boolean isPrecoPrefixadoEnquadradoNaHierarquia() {
		if (temPrecoTravado()) {
			return false;
		}
		return temValoresPreFixadosValidos();
	}
	/**
	 * posição começa em 1. Fora do intervalo de valores válidos, retorna zero.
	 */
	public double getValorPreFixadoSemJurosDaCondicaoByPosicao(int posicao) {
		if (posicao < 1) {
			return 0D;
		}

		List<Double> lista = getValoresPreFixadosValidos();
		if (lista == null) {
			return 0D;
		}
		int size = lista.size();

		if (posicao > size) {
			return 0D;
		}
		int index = posicao - 1;
		// The value is returned without the factor list applied; only the formatted getters below
		// apply the factors.
		return lista.get( index );
	}

	public double getPrimeiroPrecoPreFixadoValido() {
		return getValorPreFixadoSemJurosDaCondicaoByPosicao(1);
	}

	/**
	 * Joins the factor-adjusted values, each formatted as currency with the client's product
	 * decimal places, with " - ". Returns an empty string when there are no preset options. For
	 * options 10 and 20 the result is the first formatted value, " - ", then the second.
	 */
	public String getTodosValoresPreFixadosFormatados() {
		String todosValores = "";

		List<Double> valores = getValoresPreFixadosValidos();
		if (valores == null) {
			return todosValores;
		}
		for(double currentValue : valores) {
			double valor = Calculo.aplicarFatoresDeJurosDesc(currentValue, fatoresDeJurosDesc);
			String valorFormatado = br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais( valor, Util.getClienteFennofen().getQtdeCasasDecimaisProduto() );
			if(todosValores.isEmpty())
				todosValores = valorFormatado;
			else
				todosValores = todosValores + " - " + valorFormatado;
		}

		return todosValores;
	}
	/**
	 * Uses the same factor-adjusted currency formatting as getTodosValoresPreFixadosFormatados,
	 * but gives one entry per option. Returns an empty list when none exist.
	 */
	public List<String> getValoresPreFixadosFormatados() {
		List<String> valores = new ArrayList<String>();
		List<Double> valoresValidos = getValoresPreFixadosValidos();
		if (valoresValidos == null) {
			return valores;
		}
		for(double currentValue : valoresValidos) {
			double valor = Calculo.aplicarFatoresDeJurosDesc(currentValue, fatoresDeJurosDesc);
			String valorFormatado = br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais( valor, Util.getClienteFennofen().getQtdeCasasDecimaisProduto() );
			valores.add(valorFormatado);
		}
		return valores;
	}

	public double getPesoBruto() {
		return pesoBruto;
	}

	/**
	 * The weight and volume setters return this so they can be chained, e.g.
	 * comPesoBruto(2).comPesoLiquido(1.8).
	 */
	public ListaPrecoProduto comPesoBruto(double pesoBruto) {
		this.pesoBruto = pesoBruto;
		return this;
	}

	public double getPesoLiquido() {
		return pesoLiquido;
	}

	public ListaPrecoProduto comPesoLiquido(double pesoLiquido) {
		this.pesoLiquido = pesoLiquido;
		return this;
	}

	public double getCubagem() {
		return cubagem;
	}

	public ListaPrecoProduto comCubagem(double cubagem) {
		this.cubagem = cubagem;
		return this;
	}

	/**
	 * Only a strictly positive redispatch unit value counts as present; zero, the default, means
	 * none.
	 */
	public boolean temValorUnitarioRedespachoValido(){
		return valorUnitarioRedespacho > 0D;
	}

	public double getValorUnitarioRedespacho() { return valorUnitarioRedespacho; }
	public void setValorUnitarioRedespacho(double valorUnitarioRedespacho) { this.valorUnitarioRedespacho = valorUnitarioRedespacho; }
	private double valorUnitarioRedespacho;
}

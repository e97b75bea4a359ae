/*
 * Reads and writes payment conditions in the SQLite table "CondicaoPagamento", and builds the
 * filtered list of conditions offered when placing an order. The class is a lazily reconnected
 * singleton whose cursor mapping, ContentValues and tokenizer parsing plug into CustomDAO. listar
 * builds one SQL string from several clause builders. Each builder returns either " " or a
 * fragment and records what it applied through addDescFiltroAplicado. The appended OR branch can
 * bring the client's own condition back into the result.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento_Restricoes;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class CondicaoPagamentoDAO extends CustomDAO<CondicaoPagamento>{
	
	protected static CondicaoPagamentoDAO instance = new CondicaoPagamentoDAO();
	
	@Override
	protected String Tabela() {
		return "CondicaoPagamento";
	}

	@Override
	protected String colunaDeleteUpdate() {
		return "codigo";
	}

	@Override
	protected String valorDeleteUpdate(CondicaoPagamento model) {
		return model.getCodigo();
	}
	/**
	 * Synchronized so concurrent callers share one static instance; the database handle is
	 * reopened whenever it is missing or has been closed.
	 */
	public static synchronized CondicaoPagamentoDAO getInstance() {
		if (instance.db == null || !instance.db.isOpen()){
			instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
		}
		return instance;
	}
	
	@Override
	protected CondicaoPagamento fillObject(Cursor cursor) {
		CondicaoPagamento condPagamento = new CondicaoPagamento();
		// Boolean flags are stored as integers, and only the value 1 counts as true.
		condPagamento.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		condPagamento.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
		condPagamento.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
		condPagamento.setPercentualAcrescimo(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualAcrescimo")));
		condPagamento.setPercentualDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDesconto")));
		condPagamento.setAtivo((cursor.getInt(cursor.getColumnIndex("ativo")) == 1));
		condPagamento.setValorMinimoPedido(cursor.getDouble(cursor.getColumnIndexOrThrow("valorPedidoMinimo")));
		condPagamento.setPercJurosDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("percJurosDesconto")));
		condPagamento.setBloqueiaUsoDemander((cursor.getInt(cursor.getColumnIndex("bloqueiaUsoDemander")) == 1));
		condPagamento.setConsideraLimiteCredito((cursor.getInt(cursor.getColumnIndex("consideraLimiteCredito")) == 1));
		condPagamento.setPrazoMedioPagamento(cursor.getDouble(cursor.getColumnIndex("prazoMedioPagamento")));
		return condPagamento;
	}

	@Override
	protected ContentValues getContentValues(CondicaoPagamento model) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("codigo", model.getCodigo());
		initialValues.put("descricao", model.getDescricao());
		initialValues.put("percentualAcrescimo", model.getPercentualAcrescimo());
		initialValues.put("percentualDesconto", model.getPercentualDesconto());
		// Flags are put as booleans, and fillObject reads them back as integers equal to 1.
		initialValues.put("ativo", model.getAtivo());
		initialValues.put("valorPedidoMinimo", model.getValorMinimoPedido());
		initialValues.put("percJurosDesconto", model.getPercJurosDesconto());
		initialValues.put("bloqueiaUsoDemander", model.getBloqueiaUsoDemander());
		initialValues.put("consideraLimiteCredito", model.isConsideraLimiteCredito());
		initialValues.put("prazoMedioPagamento", model.getPrazoMedioPagamento());
		
		return initialValues;
	}

	@Override
	public CondicaoPagamento criarByTokenizer(StringTokenizer st) {
		// Tokens are consumed in a fixed order that differs from the column order: code,
		// description, discount, surcharge, active, minimum order, interest/discount percent,
		// blocked flag.
		String cod = MStringTokenizer.converterParaString(st);
		CondicaoPagamento ret = new CondicaoPagamento();
		ret.setCodigo(cod);
		ret.setDescricao(MStringTokenizer.converterParaString(st));
		ret.setPercentualDesconto(MStringTokenizer.converterParaDouble(st));
		ret.setPercentualAcrescimo(MStringTokenizer.converterParaDouble(st));
		ret.setAtivo(MStringTokenizer.converterParaBoolean(st));
		ret.setValorMinimoPedido(MStringTokenizer.converterParaDouble(st));
		ret.setPercJurosDesconto(MStringTokenizer.converterParaDouble(st));
		ret.setBloqueiaUsoDemander(MStringTokenizer.converterParaBoolean(st));
		// dois campos ignorados
		st.nextToken();
		st.nextToken();
		// The credit-limit flag is optional at the end of the line and defaults to false when no
		// tokens remain.
		ret.setConsideraLimiteCredito(st.hasMoreElements()? MStringTokenizer.converterParaBoolean(st) : false);
		String prazoMedioPagamento = MStringTokenizer.converterParaString(st);
		// An empty average-term token becomes null rather than 0, so that condition fails the "IS
		// NOT NULL" test of the average-term filter.
		ret.setPrazoMedioPagamento(Util.isEmpty(prazoMedioPagamento) ? null : Double.valueOf(prazoMedioPagamento));
		return ret;
	}
	
	public RetornoListagem<CondicaoPagamento> listar(String filtro, Cliente cliente, ConfigTipoPedido tp, ListaPreco listaPreco) {
		// Clears the descriptions left by a previous call, so obterFiltrosAplicado reports only
		// the clauses added below.
		limparDescFiltroAplicado();
		
		String sqlQuery = addSelectPadrao();
		// The order matters: the active clause is the only one without a leading AND, and the OR
		// branch must come after every AND clause and before ORDER BY.
		sqlQuery += addWhereFiltroPorAtivos();
		sqlQuery += addWhereFiltroDigitado(filtro);
		sqlQuery += addWhereNaoBloqueadoParaUsoDemander();
		sqlQuery += addWhereCondicoesRestritasPorTipoPedido(tp);
		sqlQuery += addWhereCondicoesAdicionaisDoClienteEListaPreco(cliente, listaPreco);
		sqlQuery += getWhereCondicoesComPrazoMedio(cliente);
		// SQL gives AND precedence over OR, so this branch admits the client's active condition
		// even when it is blocked, restricted by order type or outside the average-term limit.
		sqlQuery += addWhereOrCondicaoDefinidaNoCliente(cliente);
		sqlQuery += addOrderBy();
		
		Cursor mCursor = db.rawQuery(sqlQuery, null);
		List<CondicaoPagamento> lista = cursorToList(mCursor);
		return new RetornoListagem<CondicaoPagamento>(lista, sqlQuery, obterFiltrosAplicado(), lista.size());
	}

	private String addWhereFiltroPorAtivos(){
		
		String sql = String.format(" %s = '1' ", "ativo");
		addDescFiltroAplicado(RString.obter(R.string.somente_ativos), sql);
		return sql ;
	}
	private String addWhereFiltroDigitado(String filtro) {
		if(Util.isEmpty(filtro))
			return " ";
		// Both the code and the description are matched with the fragment from
		// Util.ajustarFiltroBuscaInicioDesc, and the description text first passes through
		// Util.FiltroMagico.
		String sql = String.format(" AND ( %s%s OR %s%s ) ", "codigo", Util.ajustarFiltroBuscaInicioDesc(filtro), "descricao", Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(filtro)));
		addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), sql);
		return sql ;
	}

	private String addWhereNaoBloqueadoParaUsoDemander() {

		String sql = String.format(" AND %s <> 1 ", "bloqueiaUsoDemander");
		addDescFiltroAplicado(RString.obter(R.string.nao_bloqueado_para_uso_no_demander), sql);
		return sql;
	}
	private String addWhereCondicoesRestritasPorTipoPedido(ConfigTipoPedido tp) {

		if(tp == null){
			return " ";
		}
		
		// Restriction rows name the conditions an order type may not use, and these codes are
		// excluded from the list.
		List<CondicaoPagamento_Restricoes> listaRestricoes = CondicaoPagamento_RestricoesDAO.getInstance().ListarCondicoesRestritasByCodTipoPedido(tp.getCodTipoPedido());
		List<String> listaCodigosCondPagRestritos = new ArrayList<String>();
		for (CondicaoPagamento_Restricoes condicaoRestrita: listaRestricoes) {
			listaCodigosCondPagRestritos.add(condicaoRestrita.getCodCondicaoPagamento());
		}

		if(listaCodigosCondPagRestritos.isEmpty()){
			return " ";
		}

		String sql = String.format(" AND %s NOT IN ( %s ) ", "codigo", Util.obterListaValoresParaSql(listaCodigosCondPagRestritos));
		addDescFiltroAplicado(RString.obter(R.string.condicoes_restritas_por_tipo_de_pedido), sql);
		return sql;
	}
	private String addWhereCondicoesAdicionaisDoClienteEListaPreco(Cliente cliente, ListaPreco listaPreco) {

		// The set merges the client's codes with the price list's codes and drops duplicates; when
		// any code is present, the result is limited to those codes alone.
		Set<String> listaCondPagamentoAdicional = new HashSet<String>();
		if(cliente != null){
			listaCondPagamentoAdicional.addAll(cliente.getListaCondicoesAdicionais());
		}
		if(listaPreco != null){
			listaCondPagamentoAdicional.addAll(listaPreco.getListaCondicoesAdicionais());
		}
		if(listaCondPagamentoAdicional.isEmpty()){
			return " ";
		}

		String sql = String.format(" AND %s IN ( %s ) ", "codigo", Util.obterListaValoresParaSql(new ArrayList<String>(listaCondPagamentoAdicional)));
		addDescFiltroAplicado(RString.obter(R.string.condicoes_adicionais_do_cliente_e_da_lista_de_preco), sql);
		return sql;
	}

	private String getWhereCondicoesComPrazoMedio(Cliente cliente) {
		// Skipped unless the additional configuration enables average-term validation.
		if (!ConfiguracoesAdicionais.getInstance().validarPrazoMedioDaCondicaoDePagamento()){
			return " ";
		}

		if (cliente != null && Util.isNotEmpty(cliente.getCondicoesAdicionais())){
			//o prazo medio não é aplicado para as condições adicionais do cliente
			return " ";
		}

		// Stays 0 when the client has no condition code and is not new, or when the code is not
		// found; then only conditions with a term of 0 or less pass.
		double prazoMedio = 0.0;
		StringBuilder sql = new StringBuilder();
		sql.append(" AND prazoMedioPagamento IS NOT NULL  AND prazoMedioPagamento <> ''  AND prazoMedioPagamento <= ");

		try {
			// An inactive or blocked client condition falls back to the configured term. Otherwise
			// the condition's own term is used; for example, a term of 30 gives
			// "prazoMedioPagamento <= 30.0".
			if (cliente != null && Util.isNotEmpty(cliente.getCodCondPagamento())){
				CondicaoPagamento cp = getInstance().FindOneByCodigo(cliente.getCodCondPagamento());
				if (cp != null){
					if (cp.isInativo()){
						prazoMedio = ConfiguracoesAdicionais.getPrazoMedioPagemento();
					} else if (cp.getBloqueiaUsoDemander()) {
						prazoMedio = ConfiguracoesAdicionais.getPrazoMedioPagemento();
					} else {
						// condicao definida no cliente: usa o prazo medio da propria condicao
						prazoMedio = cp.getPrazoMedioPagamento();
					}
				}
			} else if (cliente != null && cliente.isClienteNovo()){
				// Cliente novo sem condicao definida: usa o prazo medio configurado
				prazoMedio = ConfiguracoesAdicionais.getPrazoMedioPagemento();
			}
		} catch (Exception e){
			//se der exceção, mantém o prazo médio já obtido (0 por padrão)
		}
		// The double is appended in its decimal form, such as "0.0" or "30.0".
		sql.append(prazoMedio).append(" ");

		addDescFiltroAplicado(String.format(RString.obter(R.string.prazo_medio_menor_ou_igual_a_x_dias), prazoMedio), sql.toString());
		return sql.toString();
	}


	/**
	 * Condição de pagamento bloqueada para o vendedor,
	 * mas que o cliente tem a condição definida no cadastro.<br><br>
	 *
	 * 1º Esta condição tem que estar <b>Ativa</b><br>
	 * 2° a condição de pagamento deve ter <b>=</b> ao cod da condicão de pgto do cliente<br>
	 */
	private String addWhereOrCondicaoDefinidaNoCliente(Cliente cliente){
		
		if(cliente == null){
			return " ";
		}

		if(Util.isEmpty(cliente.getCodCondPagamento())){
			return " ";
		}

		if(!ConfiguracoesAdicionais.getInstance().podeUsarCondiFormaDoClienteSeRestrita()){
			return " ";
		}
		
		// Single quotes in the code are doubled to keep the SQL literal intact, so A'B becomes
		// 'A''B'.
		String sql = String.format(" OR ( %s = '%s' AND %s = 1 ) ", "codigo", cliente.getCodCondPagamento().replace("'", "''"), "ativo");
		addDescFiltroAplicado(RString.obter(R.string.condicao_do_cliente), sql);
		return sql ;
	}

	private String addOrderBy(){
		return String.format(" ORDER BY %s", "descricao");
	}
	
	public static boolean naoPodeUtilizarNoPedido(String codCondPagamento){
		// NÃO pode: 1.Não tem código da condição de pagamento
		// 			 2.Cód da condição de pagamento não está associda em nenhuma condição de pagamento
		// 			 3.É associado à uma condição de pagamento que não está marcada como ativa
		
		if(Util.isEmpty(codCondPagamento)){
			return true;
		}

		// Only existence and the active flag are checked here; the blocked-for-use flag is not
		// considered.
		CondicaoPagamento cp = CondicaoPagamentoDAO.getInstance().FindOneByCodigo(codCondPagamento);
		if (cp == null){
			return true;
		}
		
		return !cp.getAtivo();
	}
}

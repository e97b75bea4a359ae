/*
 * Fills a caller-supplied map that ties each import table code, a string key such as "02" or
 * "18-2", to an ImportacaoSqlite that pairs that table's DAO instance with a display label.
 * Callers chain setMap and setCtx and then call executar. The map is filled in place, so the
 * entries land directly in the object the caller already holds. The Context is used only to
 * resolve label strings, so it has to be set before executar runs.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDetalhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ComissaoConfigDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ComissaoNivelDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamento_RestricoesDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigValorMinimoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVenda_GerenteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVenda_VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FaturamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GradeProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MarcaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaNivelPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaPerspectivaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaValorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MotivoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ObrigatoriedadeCampoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.OportunidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoLoteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoNaoEsquecerDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.StatusDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TamanhoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TipoAcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TipoClienteTributarioDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TransportadoraDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.ImportacaoSqlite;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.Map;

/**
 * Builder-style configurator with no return value of its own: its whole effect is the change it
 * makes to the map it was given.
 */
public class ConstrucaoHashMapTabelasImportacaoSqlite {
	/**
	 * Target registry owned by the caller; executar clears and refills this same object rather
	 * than swapping the reference, so anyone else holding the map sees the new entries.
	 */
	private Map<String, ImportacaoSqlite> map;
	/**
	 * Used only for label lookups, passed to RString.obter for every entry except keys 22 and 30.
	 */
	private Context ctx;
	
	/**
	 * Keeps the reference as given and returns this so setCtx and executar can be chained; the map
	 * must accept clear and put, since executar calls both on it.
	 */
	public ConstrucaoHashMapTabelasImportacaoSqlite setMap(Map<String, ImportacaoSqlite> map) {
		this.map = map;
		return this;
	}

	/**
	 * Returns this for chaining; if it is never called, every label lookup in executar receives a
	 * null Context.
	 */
	public ConstrucaoHashMapTabelasImportacaoSqlite setCtx(Context ctx) {
		this.ctx = ctx;
		return this;
	}
	
	/**
	 * Requires setMap first, otherwise map is null and the clear call throws NullPointerException.
	 * Keys are strings rather than numbers, which lets a suffixed code such as "18-2" sit beside
	 * "18" as its own entry.
	 */
	public void executar(){
		// Clearing first makes every run start from an empty registry, so a code that is no longer
		// listed here does not linger from an earlier call.
		map.clear();
		// Each DAO comes from getInstance, so the entry holds whatever instance that method
		// returns rather than one built here; the label is resolved once, at the moment this entry
		// is built.
		map.put("02",  new ImportacaoSqlite(VendedorDAO.getInstance(), 					RString.obter(ctx, R.string.vendedores)));
		map.put("03",  new ImportacaoSqlite(CidadeDAO.getInstance(),					RString.obter(ctx, R.string.cidades)));
		map.put("04",  new ImportacaoSqlite(CondicaoPagamentoDAO.getInstance(), 		RString.obter(ctx, R.string.condicoes_de_pagamento)));
		map.put("05",  new ImportacaoSqlite(FilialUnidadeDAO.getInstance(),			RString.obter(ctx, R.string.filial_unidade)));
		map.put("06",  new ImportacaoSqlite(FormaPagamentoDAO.getInstance(),			RString.obter(ctx, R.string.formas_de_pagamento)));
		map.put("07",  new ImportacaoSqlite(GrupoProdutoDAO.getInstance(),			RString.obter(ctx, R.string.grupo_de_produto)));
		map.put("08",  new ImportacaoSqlite(MarcaDAO.getInstance(),					RString.obter(ctx, R.string.marcas)));
		map.put("09",  new ImportacaoSqlite(ListaPrecoDAO.getInstance(),				RString.obter(ctx, R.string.listas_de_precos)));
		map.put("10",  new ImportacaoSqlite(StatusDAO.getInstance(),					RString.obter(ctx, R.string.status_de_pedidos)));
		map.put("11",  new ImportacaoSqlite(MotivoDAO.getInstance(),					RString.obter(ctx, R.string.motivos_da_visita_sem_venda)));
		map.put("12",  new ImportacaoSqlite(ConfigTipoPedidoDAO.getInstance(),			RString.obter(ctx, R.string.tipos_de_pedido)));
		map.put("13",  new ImportacaoSqlite(ListaPrecoProdutoDAO.getInstance(),		RString.obter(ctx, R.string.precos_de_produtos)));
		map.put("14",  new ImportacaoSqlite(VisitaSemVendaDAO.getInstance(),			RString.obter(ctx, R.string.visita_sem_venda)));
		map.put("15",  new ImportacaoSqlite(ProdutoDAO.getInstance(),					RString.obter(ctx, R.string.produtos)));
		map.put("16",  new ImportacaoSqlite(PedidoDAO.getInstance(),					RString.obter(ctx, R.string.pedidos)));
		map.put("17",  new ImportacaoSqlite(ItemPedidoDAO.getInstance(),				RString.obter(ctx, R.string.itens_de_pedido)));
		map.put("18",  new ImportacaoSqlite(ClienteDAO.getInstance(),					RString.obter(ctx, R.string.Clientes)));
		// The route and route-client entries use the three-argument ImportacaoSqlite constructor;
		// the extra integer is passed straight through, while every other entry uses the
		// two-argument form.
		map.put("20",  new ImportacaoSqlite(RotaDAO.getInstance(),						RString.obter(ctx, R.string.rota), 2));
		map.put("21",  new ImportacaoSqlite(RotaClientesDAO.getInstance(),				RString.obter(ctx, R.string.clientes_da_rota), 3));
		// This label uses the RString.obter overload that takes no Context, so it does not depend
		// on ctx.
		map.put("22",  new ImportacaoSqlite(ObrigatoriedadeCampoDAO.getInstance(), 	RString.obter(R.string.obrigatoriedades)));
		map.put("23",  new ImportacaoSqlite(ProdutoLoteDAO.getInstance(),				RString.obter(ctx, R.string.lotes_de_produto)));
		map.put("25",  new ImportacaoSqlite(GradeProdutoDAO.getInstance(),				RString.obter(ctx, R.string.grade_de_produtos)));
		map.put("26",  new ImportacaoSqlite(ItemPedidoGradeDAO.getInstance(),			RString.obter(ctx, R.string.item_de_pedido_grade)));
		map.put("27",  new ImportacaoSqlite(FaturamentoDAO.getInstance(),				RString.obter(ctx, R.string.faturamentos)));
		map.put("29",  new ImportacaoSqlite(TransportadoraDAO.getInstance(),			RString.obter(ctx, R.string.transportadoras)));
		// Registered with a literal string as its label instead of a string resource.
		map.put("30",  new ImportacaoSqlite(ClienteFennofenDAO.getInstance(), 			""));
		map.put("31",  new ImportacaoSqlite(ComissaoNivelDAO.getInstance(), 			RString.obter(ctx, R.string.niveis_de_comissao)));
		map.put("32",  new ImportacaoSqlite(ComissaoConfigDAO.getInstance(), 			RString.obter(ctx, R.string.configuracoes_de_comissoes)));
		map.put("41",  new ImportacaoSqlite(TipoClienteTributarioDAO.getInstance(),	RString.obter(ctx, R.string.tipos_clientes_tributarios)));
		map.put("51",  new ImportacaoSqlite(EquipeDeVendaDAO.getInstance(),			RString.obter(ctx, R.string.equipes_de_venda)));
		map.put("52",  new ImportacaoSqlite(EquipeDeVenda_VendedorDAO.getInstance(),	RString.obter(ctx, R.string.vendedores_das_equipes_de_vendas)));
		map.put("53",  new ImportacaoSqlite(EquipeDeVenda_GerenteDAO.getInstance(),		RString.obter(ctx, R.string.gerentes_das_equipes_de_venda)));
		map.put("57",  new ImportacaoSqlite(EstoqueTipoPedidoVendedorDAO.getInstance(),			RString.obter(ctx, R.string.estoque_por_tipo_pedido_por_vendedor)));
		map.put("60",  new ImportacaoSqlite(MetaPerspectivaDAO.getInstance(), 			RString.obter(ctx, R.string.perspectivas_de_meta)));
		map.put("61",  new ImportacaoSqlite(MetaNivelPerspectivaDAO.getInstance(),		RString.obter(ctx, R.string.niveis_da_perspectiva)));
		map.put("62",  new ImportacaoSqlite(MetaValorDAO.getInstance(),					RString.obter(ctx, R.string.valores_de_metas)));
		map.put("70",  new ImportacaoSqlite(TipoAcaoVendaDAO.getInstance(), 			RString.obter(ctx, R.string.tipos_de_acao_de_venda)));
		map.put("71",  new ImportacaoSqlite(AcaoVendaDAO.getInstance(), 				RString.obter(ctx, R.string.acao_de_venda)));
		map.put("72",  new ImportacaoSqlite(AcaoVendaDetalhamentoDAO.getInstance(), 	RString.obter(ctx, R.string.detalhamento_da_acao_de_venda)));
		map.put("73",  new ImportacaoSqlite(ProdutoNaoEsquecerDAO.getInstance(), 		RString.obter(ctx, R.string.produto_nao_esquecer)));
		// Codes are not in numeric order here (189 comes before 100); put replaces any earlier
		// value under the same key, so each code must appear only once, and whether insertion
		// order shows up later depends on the Map implementation the caller passes.
		map.put("189", new ImportacaoSqlite(CondicaoPagamento_RestricoesDAO.getInstance(), RString.obter(ctx, R.string.condicao_pagamento_restricoes)));
		map.put("100", new ImportacaoSqlite(ConfigValorMinimoPedidoDAO.getInstance(), 	RString.obter(ctx, R.string.valor_minimo_do_pedido)));
		map.put("101", new ImportacaoSqlite(TamanhoDAO.getInstance(), 					RString.obter(ctx, R.string.tamanhos)));
		map.put("170", new ImportacaoSqlite(OportunidadeDAO.getInstance(), 				RString.obter(ctx, R.string.Oportunidades)));
		// "18-2" is a separate key from "18", so the client-by-seller table gets its own entry
		// alongside the plain client table.
		map.put("18-2", new ImportacaoSqlite(ClienteVendedorDAO.getInstance(), 			RString.obter(ctx, R.string.cliente_x_vendedor)));
		
	}
}

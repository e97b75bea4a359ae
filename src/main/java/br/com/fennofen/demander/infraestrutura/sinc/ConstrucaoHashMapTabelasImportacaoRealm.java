/*
 * Fills a caller-supplied map with the import table definitions, keyed by a string tag, so other
 * code can find the Realm model class and display label for each tag. The caller must first hand
 * over the map through setIdent and then call executar, which empties that map and puts in one
 * ImportacaoRealm per tag. The map is shared, not copied, so the caller sees the filled entries
 * directly and loses whatever it held before. Calling executar without setIdent throws a
 * NullPointerException when it clears the map.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.ClienteContato;
import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;
import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor;
import br.com.fennofen.demander.dominio.realm.model.DadosDiversos;
import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.realm.model.DivisaoVendas;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.EstoqueFilial;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.FaixaFrete;
import br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento;
import br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes;
import br.com.fennofen.demander.dominio.realm.model.GrupoEconomico;
import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao;
import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe;
import br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil;
import br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.SegmentoGrade;
import br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade;
import br.com.fennofen.demander.dominio.realm.model.StatusEvento;
import br.com.fennofen.demander.dominio.realm.model.TipoCliente;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoEvento;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.realm.model.TipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.infraestrutura.realm.ImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

import java.util.Map;

/**
 * Holds no table data of its own; every entry goes into the map that setIdent supplies, and each
 * executar run rebuilds that map from scratch.
 */
public class ConstrucaoHashMapTabelasImportacaoRealm {

    /**
     * Reference to the caller's map, kept as given; it stays null until setIdent is called, and
     * executar depends on it being set.
     */
    private Map<String, ImportacaoRealm> id;

    /**
     * Stores the map and returns this so the call can be chained, as in new
     * ConstrucaoHashMapTabelasImportacaoRealm().setIdent(map).executar(); passing null here makes
     * the later executar fail.
     */
    public ConstrucaoHashMapTabelasImportacaoRealm setIdent(Map<String, ImportacaoRealm> id) {
        this.id = id;
        return this;
    }

    /**
     * Registers 42 entries, each with a different tag, so no put overwrites another within one
     * run. Each entry gets a new model instance, and its label is looked up through RString.obter
     * each time executar runs. Whether the map keeps this insertion order depends on the Map
     * implementation the caller passes in.
     */
    public void executar() {
        // Clearing first means running executar twice leaves the same 42 entries rather than
        // adding to old ones, but it also removes any entries the caller put in before this call.
        id.clear();

        //ident tag                 //var nome identificacao                            //String nome segundo strings.xml
        id.put("24", new ImportacaoRealm("ContagemEstoqueRealm", RString.obter(R.string.contagem_de_estoque), new ContagemEstoqueRealm(), ContagemEstoqueRealm.class));

        // Each tag is a String, not a number, so a lookup with "119" finds this entry while an
        // Integer 119 or a differently formatted string such as "0119" finds nothing.
        id.put("119", new ImportacaoRealm("RecebimentoFinanceiro", RString.obter(R.string.recebimento_financeiro), new RecebimentoFinanceiro(), RecebimentoFinanceiro.class));
        id.put("230", new ImportacaoRealm("CotaCarregamentoVendedor", RString.obter(R.string.cota_de_carregamento_por_vendedor), new CotaCarregamentoVendedor(), CotaCarregamentoVendedor.class));

        // Tags 220 and 221 use model classes from the atualizacao_cadastral business package,
        // while the other entries use classes from dominio.realm.model.
        id.put("220", new ImportacaoRealm("ConfigAtualizacaoCadastral", RString.obter(R.string.configuracao_de_atualizacao_cadastral), new ConfigAtualizacaoCadastral(), ConfigAtualizacaoCadastral.class));
        id.put("221", new ImportacaoRealm("AtualizacaoCadastral", RString.obter(R.string.atualizacao_cadastral), new AtualizacaoCadastral(), AtualizacaoCadastral.class));
        // The only tag that is not numeric, and the only entry given a literal label instead of a
        // string resource looked up through RString.obter.
        id.put("ANPS", new ImportacaoRealm("AvaliacaoNPS", "", new AvaliacaoNPS(), AvaliacaoNPS.class));


        // Tag 211 is placed apart from tag 210, which is registered further down. The order of the
        // put calls does not affect lookups by tag, since no two calls share a key.
        id.put("211", new ImportacaoRealm("HierarquiaLiberacaoDetalhe", RString.obter(R.string.detalhamento_da_hierarquia_de_liberacao), new HierarquiaLiberacaoDetalhe(), HierarquiaLiberacaoDetalhe.class));

        // From here on, each put follows the same pattern as the header comment lists: the tag,
        // the model name as text, the label from strings.xml, then a fresh instance and the Class
        // object of that same model.
        id.put("45", new ImportacaoRealm("TipoCliente", RString.obter(R.string.tipo_de_cliente), new TipoCliente(), TipoCliente.class));
        id.put("46", new ImportacaoRealm("DivisaoVendas", RString.obter(R.string.divisao_de_vendas), new DivisaoVendas(), DivisaoVendas.class));
        // Tags 75, 76 and 77 hold the three levels of the price policy model. If a new level is
        // added, it needs its own tag, otherwise its put replaces one of these.
        id.put("75", new ImportacaoRealm("PoliticaPrecoNivel1", RString.obter(R.string.politica_de_preco_nivel_1), new PoliticaPrecoNivel1(), PoliticaPrecoNivel1.class));
        id.put("76", new ImportacaoRealm("PoliticaPrecoNivel2", RString.obter(R.string.politica_de_preco_novel_2), new PoliticaPrecoNivel2(), PoliticaPrecoNivel2.class));
        id.put("77", new ImportacaoRealm("PoliticaPrecoNivel3", RString.obter(R.string.politica_de_preco_nivel_3), new PoliticaPrecoNivel3(), PoliticaPrecoNivel3.class));
        id.put("78", new ImportacaoRealm("ClienteFilialVendedor", RString.obter(R.string.cliente_filial_vendedor), new ClienteFilialVendedor(), ClienteFilialVendedor.class));
        id.put("210", new ImportacaoRealm("HierarquiaLiberacao", RString.obter(R.string.hierarquia_de_liberacao), new HierarquiaLiberacao(), HierarquiaLiberacao.class));
        id.put("190", new ImportacaoRealm("CondicaoFormaPagamentoRestricao", RString.obter(R.string.condicao_x_forma_pagamento_restricao), new CondicaoFormaPagamentoRestricao(), CondicaoFormaPagamentoRestricao.class));

        id.put("192", new ImportacaoRealm("ImpressoraPortatil", RString.obter(R.string.impressoras_portateis), new ImpressoraPortatil(), ImpressoraPortatil.class));

        // The numeric tags are not in ascending order; 180 and 19 sit next to each other here, so
        // any check for a free tag has to look at the whole method.
        id.put("180", new ImportacaoRealm("ListaPrecoFaixaFlex", RString.obter(R.string.faixa_flex), new ListaPrecoFaixaFlex(), ListaPrecoFaixaFlex.class));
        id.put("19", new ImportacaoRealm("TituloFinanceiro", RString.obter(R.string.titulos_financeiros), new TituloFinanceiro(), TituloFinanceiro.class));
        id.put("34", new ImportacaoRealm("ClienteContato", RString.obter(R.string.cliente_contato), new ClienteContato(), ClienteContato.class));
        id.put("35", new ImportacaoRealm("GrupoEconomico", RString.obter(R.string.grupo_economico), new GrupoEconomico(), GrupoEconomico.class));
        id.put("42", new ImportacaoRealm("TributacaoConfig", RString.obter(R.string.configuracoes_tributarias), new TributacaoConfig(), TributacaoConfig.class));
        id.put("56", new ImportacaoRealm("EstoqueFilial", RString.obter(R.string.estoque_dos_produtos_por_filial), new EstoqueFilial(), EstoqueFilial.class));
        id.put("58", new ImportacaoRealm("DescontoValorPedido", RString.obter(R.string.desconto_por_valor_do_pedido), new DescontoValorPedido(), DescontoValorPedido.class));
        id.put("85", new ImportacaoRealm("FormaPagamento_Restricoes", RString.obter(R.string.restricoes_da_forma_de_pagamento), new FormaPagamento_Restricoes(), FormaPagamento_Restricoes.class));
        id.put("90", new ImportacaoRealm("TipoEvento", RString.obter(R.string.tipos_eventos), new TipoEvento(), TipoEvento.class));
        id.put("91", new ImportacaoRealm("Evento", RString.obter(R.string.eventos), new Evento(), Evento.class));
        id.put("92", new ImportacaoRealm("StatusEvento", RString.obter(R.string.status_evento), new StatusEvento(), StatusEvento.class));
        id.put("93", new ImportacaoRealm("PoliticaRestricaoProduto", RString.obter(R.string.politica_restricao_produto), new PoliticaRestricaoProduto(), PoliticaRestricaoProduto.class));
        // The name text passed as the first argument must stay the same as the class passed last.
        // The method does not check this, so a mismatch would only show up in whatever code reads
        // these entries.
        id.put("111", new ImportacaoRealm("ConfigChaveValorCliente", RString.obter(R.string.configuracoes_cliente_fennofen), new ConfigChaveValorCliente(), ConfigChaveValorCliente.class));
        id.put("116", new ImportacaoRealm("Segmento", RString.obter(R.string.segmentos_de_produtos), new Segmento(), Segmento.class));
        id.put("120", new ImportacaoRealm("DadosDiversos", RString.obter(R.string.dados_diversos), new DadosDiversos(), DadosDiversos.class));
        id.put("121", new ImportacaoRealm("CamposAuxiliares", RString.obter(R.string.campos_auxiliares), new CamposAuxiliares(), CamposAuxiliares.class));
        id.put("130", new ImportacaoRealm("TipoDesconto", RString.obter(R.string.tipo_de_desconto), new TipoDesconto(), TipoDesconto.class));
        id.put("131", new ImportacaoRealm("TipoGrade", RString.obter(R.string.tipo_de_grade), new TipoGrade(), TipoGrade.class));
        id.put("132", new ImportacaoRealm("TipoGradeVariacao", RString.obter(R.string.variacoes_do_tipo_de_grade), new TipoGradeVariacao(), TipoGradeVariacao.class));
        id.put("133", new ImportacaoRealm("SegmentoGrade", RString.obter(R.string.segmento_de_grade), new SegmentoGrade(), SegmentoGrade.class));
        id.put("134", new ImportacaoRealm("SegmentoGradeTipoGrade", RString.obter(R.string.segmentos_de_grade_tipo_grade), new SegmentoGradeTipoGrade(), SegmentoGradeTipoGrade.class));
        id.put("150", new ImportacaoRealm("ProdutoTipoPedido", RString.obter(R.string.produtos_por_tipo_pedido), new ProdutoTipoPedido(), ProdutoTipoPedido.class));
        id.put("160", new ImportacaoRealm("FaixaFrete", RString.obter(R.string.faixa_frete), new FaixaFrete(), FaixaFrete.class));
        id.put("161", new ImportacaoRealm("FaixaFreteDetalhamento", RString.obter(R.string.detalhamento_faixa_frete), new FaixaFreteDetalhamento(), FaixaFreteDetalhamento.class));
        id.put("162", new ImportacaoRealm("TipoFrete", RString.obter(R.string.TipoFrete), new TipoFrete(), TipoFrete.class));
        // Tag 115 comes last, after 162, and is the final entry. A new table is added by adding
        // one more put with a tag not already used, since a repeated tag silently replaces the
        // earlier entry.
        id.put("115", new ImportacaoRealm("EnderecoEntrega", RString.obter(R.string.enderecos_entrega), new EnderecoEntrega(), EnderecoEntrega.class));
    }
}

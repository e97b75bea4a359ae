/*
 * Registers the fifty Realm model classes of this module with Realm. A static block fills an
 * unmodifiable set of the model classes once, when the class is first initialised.
 * getExpectedObjectSchemaInfoMap pairs each of the same classes with the schema description
 * returned by its matching proxy class. The two lists must name the same classes; a model added to
 * only one of them leaves the set and the map out of step. No instance state is kept: the set is
 * static and final, the map is rebuilt on every call, and the JVM runs the static block before any
 * method can run.
 */
package io.realm;

import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.ClienteContato;
import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;
import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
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
import br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia;
import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao;
import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe;
import br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex;
import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade;
import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao;
import br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial;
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
import br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator that registers the Realm model classes.
 * It builds the static set of model classes and provides the expected schema info map.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of every model class this module covers, 50 in all. Being static final and filled
     * in the static block, it is built once per class loader and shared by all instances.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // 50 is only a sizing hint, not a limit. HashSet rounds it up to a table of 64 buckets,
        // which at the default 0.75 load factor holds 48 entries, so the 49th add grows the table
        // to 128 and the set ends with all 50 classes. Adding more models stays correct; at most
        // another resize happens.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(50);
        // The order of the adds has no effect, because a HashSet keeps no insertion order. Adding
        // a class twice leaves one entry, so the size is the count of distinct classes, not of add
        // calls.
        modelClasses.add(ConfigAtualizacaoCadastral.class);
        // This class and the one above come from the negocio.atualizacao_cadastral.model package,
        // while every other class here comes from dominio.realm.model. Each must stay importable
        // for this class to compile.
        modelClasses.add(AtualizacaoCadastral.class);
        modelClasses.add(UltimosValoresVendaTemp.class);
        modelClasses.add(TributacaoConfig.class);
        modelClasses.add(TituloFinanceiro.class);
        modelClasses.add(TipoGradeVariacao.class);
        modelClasses.add(TipoGrade.class);
        modelClasses.add(TipoFrete.class);
        modelClasses.add(TipoEvento.class);
        modelClasses.add(TipoDesconto.class);
        modelClasses.add(TipoCliente.class);
        modelClasses.add(StatusEvento.class);
        modelClasses.add(SegmentoGradeTipoGrade.class);
        modelClasses.add(SegmentoGrade.class);
        modelClasses.add(Segmento.class);
        modelClasses.add(RecebimentoFinanceiro.class);
        modelClasses.add(ProdutoTipoPedido.class);
        modelClasses.add(ProdutoBloqueioVendedorFilial.class);
        modelClasses.add(PoliticaRestricaoProduto.class);
        modelClasses.add(PoliticaPrecoNivel3.class);
        modelClasses.add(PoliticaPrecoNivel2.class);
        modelClasses.add(PoliticaPrecoNivel1.class);
        modelClasses.add(LogSincronizacaoImportacao.class);
        modelClasses.add(LogFuncionalidadePadrao.class);
        modelClasses.add(LogFuncionalidade.class);
        modelClasses.add(ListaPrecoFaixaFlex.class);
        modelClasses.add(ItemPedidoRealmModel.class);
        modelClasses.add(ImpressoraPortatil.class);
        modelClasses.add(HierarquiaLiberacaoDetalhe.class);
        modelClasses.add(HierarquiaLiberacao.class);
        modelClasses.add(GruposProdutoHierarquia.class);
        modelClasses.add(GrupoEconomico.class);
        modelClasses.add(FormaPagamento_Restricoes.class);
        modelClasses.add(FaixaFreteDetalhamento.class);
        modelClasses.add(FaixaFrete.class);
        modelClasses.add(Evento.class);
        modelClasses.add(EstoqueFilial.class);
        modelClasses.add(EnderecoEntrega.class);
        modelClasses.add(DivisaoVendas.class);
        modelClasses.add(DescontoValorPedido.class);
        modelClasses.add(DadosDiversos.class);
        modelClasses.add(CotaCarregamentoVendedor.class);
        modelClasses.add(ContagemEstoqueRealm.class);
        modelClasses.add(ConfiguracaoTela.class);
        modelClasses.add(ConfigChaveValorCliente.class);
        modelClasses.add(CondicaoFormaPagamentoRestricao.class);
        modelClasses.add(ClienteFilialVendedor.class);
        modelClasses.add(ClienteContato.class);
        modelClasses.add(CamposAuxiliares.class);
        modelClasses.add(AvaliacaoNPS.class);
        // Wrapping the set in an unmodifiable view means any add or remove through MODEL_CLASSES
        // throws UnsupportedOperationException. The local modelClasses reference goes out of scope
        // here, so the view is the only remaining path to the set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema description Realm expects for each model by asking that model's proxy
     * class for it. The keys are exactly the 50 classes in MODEL_CLASSES, listed in the same
     * order.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh HashMap is made on every call, so a caller that adds or removes entries changes
        // only the map it received, not later results. As with the set, 50 is a sizing hint: the
        // 64-bucket table grows once, on the 49th put.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(50);
        // Each proxy name is the model's package and class name with dots turned into underscores,
        // followed by RealmProxy. For example,
        // br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral
        // pairs with
        // br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.
        // A model that is renamed or moved needs this reference updated to match.
        infoMap.put(ConfigAtualizacaoCadastral.class, br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.getExpectedObjectSchemaInfo());
        // The package segment atualizacao_cadastral already holds underscores, which stay as they
        // are in the proxy name. An underscore in a proxy name therefore does not always mark a
        // former dot.
        infoMap.put(AtualizacaoCadastral.class, br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.getExpectedObjectSchemaInfo());
        // Models in the dominio.realm.model package all share the
        // br_com_fennofen_demander_dominio_realm_model_ prefix. Moving one of them to another
        // package changes the prefix for that entry alone.
        infoMap.put(UltimosValoresVendaTemp.class, br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TributacaoConfig.class, br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TituloFinanceiro.class, br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoGradeVariacao.class, br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoGrade.class, br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoFrete.class, br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoEvento.class, br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoDesconto.class, br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TipoCliente.class, br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StatusEvento.class, br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SegmentoGradeTipoGrade.class, br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SegmentoGrade.class, br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Segmento.class, br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RecebimentoFinanceiro.class, br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProdutoTipoPedido.class, br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProdutoBloqueioVendedorFilial.class, br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PoliticaRestricaoProduto.class, br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PoliticaPrecoNivel3.class, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PoliticaPrecoNivel2.class, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PoliticaPrecoNivel1.class, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LogSincronizacaoImportacao.class, br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LogFuncionalidadePadrao.class, br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LogFuncionalidade.class, br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ListaPrecoFaixaFlex.class, br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.getExpectedObjectSchemaInfo());
        // ItemPedidoRealmModel keeps its full class name, including the Realm part, so its proxy
        // is ItemPedidoRealmModelRealmProxy.
        infoMap.put(ItemPedidoRealmModel.class, br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ImpressoraPortatil.class, br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HierarquiaLiberacaoDetalhe.class, br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HierarquiaLiberacao.class, br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GruposProdutoHierarquia.class, br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GrupoEconomico.class, br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.getExpectedObjectSchemaInfo());
        // The class name FormaPagamento_Restricoes keeps its own underscore, giving a proxy name
        // ending in model_FormaPagamento_RestricoesRealmProxy. Only the dots of the qualified name
        // are replaced.
        infoMap.put(FormaPagamento_Restricoes.class, br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FaixaFreteDetalhamento.class, br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FaixaFrete.class, br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Evento.class, br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EstoqueFilial.class, br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EnderecoEntrega.class, br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DivisaoVendas.class, br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DescontoValorPedido.class, br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DadosDiversos.class, br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CotaCarregamentoVendedor.class, br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.getExpectedObjectSchemaInfo());
        // A model whose own name ends in Realm still gets the RealmProxy suffix appended, which is
        // why the proxy name reads ContagemEstoqueRealmRealmProxy.
        infoMap.put(ContagemEstoqueRealm.class, br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConfiguracaoTela.class, br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConfigChaveValorCliente.class, br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CondicaoFormaPagamentoRestricao.class, br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ClienteFilialVendedor.class, br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ClienteContato.class, br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CamposAuxiliares.class, br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 50 pairs. A model added to MODEL_CLASSES must also get a
        // matching put here, or it would be in the set but absent from this map, and a get for it
        // would return null.
        infoMap.put(AvaliacaoNPS.class, br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map is modifiable and keyed by Class objects, whose equality is identity.
        // Lookups must therefore use the model class itself; a subclass of a model is a different
        // key and finds nothing.
        return infoMap;
    }

}

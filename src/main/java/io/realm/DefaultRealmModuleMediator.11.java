/*
 * Makes detached copies of managed objects and answers whether a model class is embedded. It does
 * this for a fixed list of fifty model classes, each paired with its generated proxy class.
 * createDetachedCopy finds the model class as the superclass of the object's runtime class and
 * hands the object to that proxy's static copy method. isEmbedded compares the class it is given
 * directly and returns false for every listed class. Both methods check the same fifty classes in
 * the same order, keep no state of their own, and throw the inherited missing-proxy exception for
 * any class not on the list.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The class is marked as a Realm module and extends the runtime's proxy mediator, so the library
 * calls its overrides for per-class work. Every class a method below handles appears there as an
 * explicit equality branch.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

// Detached copies are built by the proxy of the model's class; the proxy is a subclass of the model,
// so the superclass of the object's runtime class is the model class.
@SuppressWarnings("cast")
@Override
public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null realmObject fails here with a NullPointerException from getClass, before any branch
    // is tried. An object whose runtime class is the model class itself, rather than its proxy,
    // gives the model's own superclass here. That matches a branch only if that superclass is one
    // of the listed models; otherwise the method ends in the exception at the bottom.
    Class clazz = realmObject.getClass().getSuperclass();

    // Each branch uses Class.equals, so it matches one exact class and never a subclass or a class
    // that merely has a similar name. The first branch that matches returns, and the rest are
    // skipped. Adding a model means adding a branch here that names both the model class and its
    // proxy, plus a matching branch in isEmbedded.
    if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral.class)) {
        // The proxy gets the object cast to its model type, a current depth of 0, and the caller's
        // maxDepth and cache unchanged. For example, maxDepth = 2 becomes the call (object, 0, 2,
        // cache). clazz.cast then checks at run time that the copy is an instance of the model
        // class, and the unchecked (E) cast adapts it to the caller's type.
        return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.createDetachedCopy((br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral) realmObject, 0, maxDepth, cache));
    }
    // The first two models come from a different package than the rest. Because each check names
    // the fully qualified class, two models with the same simple name in different packages would
    // still go to different branches.
    if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.createDetachedCopy((br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral) realmObject, 0, maxDepth, cache));
    }
    // Each proxy class is named after the model's fully qualified name with dots turned into
    // underscores and "RealmProxy" appended. The branch for a new model must follow the same
    // pattern so that it names the right proxy.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TributacaoConfig.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TributacaoConfig) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGrade.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoGrade) realmObject, 0, maxDepth, cache));
    }
    // Branch order does not affect which proxy is chosen, because the classes are distinct and
    // each match is exact. Order only sets how many comparisons run first: a TipoFrete object is
    // matched on the eighth equals check.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoFrete.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoFrete) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoEvento.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoEvento) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoDesconto.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoDesconto) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoCliente.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.TipoCliente) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.StatusEvento.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.StatusEvento) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGrade.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.SegmentoGrade) realmObject, 0, maxDepth, cache));
    }
    // Segmento, SegmentoGrade and SegmentoGradeTipoGrade share a name prefix but are three
    // separate classes. Exact equality keeps them apart whatever order their branches appear in.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Segmento.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.Segmento) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex) realmObject, 0, maxDepth, cache));
    }
    // The model's own name already ends in "RealmModel", so its proxy name simply gains
    // "RealmProxy" after it. No part of the model name is dropped when the proxy name is formed.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GrupoEconomico.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.GrupoEconomico) realmObject, 0, maxDepth, cache));
    }
    // An underscore inside a model's simple name is kept in the proxy name.
    // FormaPagamento_Restricoes therefore pairs with a proxy whose name ends in
    // "FormaPagamento_RestricoesRealmProxy". This means the underscores alone do not show where
    // the package ends and the class name begins.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFrete.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.FaixaFrete) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Evento.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.Evento) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EstoqueFilial.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.EstoqueFilial) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DivisaoVendas.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.DivisaoVendas) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.DadosDiversos) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor) realmObject, 0, maxDepth, cache));
    }
    // The same naming rule gives a doubled "Realm" for this model: ContagemEstoqueRealm pairs with
    // a proxy ending in "ContagemEstoqueRealmRealmProxy".
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteContato.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.ClienteContato) realmObject, 0, maxDepth, cache));
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares) realmObject, 0, maxDepth, cache));
    }
    // This is the fiftieth and last check, so an AvaliacaoNPS object runs through all fifty equals
    // comparisons before its copy is made. An unknown class also runs through all fifty and then
    // reaches the throw below.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS.class)) {
        return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.createDetachedCopy((br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS) realmObject, 0, maxDepth, cache));
    }
    // This is reached when the derived class matches no branch. Examples are an object whose
    // superclass is not a listed model, or a model that was added to the module without a branch
    // here. The inherited helper builds the exception for that class, and the explicit throw means
    // the method never falls off its end without a return value.
    throw getMissingProxyClassException(clazz);
}

/**
 * Here the caller passes the class itself, and no superclass is taken. A model class matches its
 * branch, but a proxy class matches none and ends in the exception. A null clazz fails with a
 * NullPointerException at the first equals call.
 */
@Override
public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
    // Every branch returns false, so no listed class is reported as embedded. Returning false at
    // the first match gives the same answer as any other order would.
    if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral.class)) {
        return false;
    }
    // The branches follow the same order and the same classes as createDetachedCopy. A class added
    // to only one of the two methods still works there but throws the missing-proxy exception in
    // the other.
    if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TributacaoConfig.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGrade.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoFrete.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoEvento.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoDesconto.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoCliente.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.StatusEvento.class)) {
        return false;
    }
    // As in the copy method, the check matches this exact class only. Other classes whose names
    // start with Segmento need their own branches, and each of them has one below.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGrade.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Segmento.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex.class)) {
        return false;
    }
    // Each branch is a plain constant answer and calls no proxy. Unlike the copy method, this
    // check needs no object, cache or depth, only the class.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GrupoEconomico.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFrete.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Evento.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EstoqueFilial.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DivisaoVendas.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteContato.class)) {
        return false;
    }
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares.class)) {
        return false;
    }
    // This is the last of the fifty checks. A class that reaches past it is not part of this
    // module's list.
    if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS.class)) {
        return false;
    }
    // An unknown class gets the same inherited exception as in createDetachedCopy, rather than a
    // default false. Callers therefore cannot treat an unlisted class as non-embedded by mistake.
    throw getMissingProxyClassException(clazz);
}

}

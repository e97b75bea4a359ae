/*
 * Routes a bulk insert-or-update of Realm model objects to the proxy class that writes that model
 * type. The method reads the class of the first element, unwrapping a managed proxy to its model
 * superclass, and writes that element through the matching proxy's single-object insertOrUpdate.
 * It then hands the same iterator, now past the first element, to that proxy's iterator-based
 * insertOrUpdate for the rest. One HashMap cache, created up front, is passed to both calls, so
 * both phases share it. Both phases test the same model classes in the same order by exact class
 * equality, and a class without a branch throws the exception built by
 * getMissingProxyClassException.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator for this module whose insertOrUpdate picks a proxy class by exact model class. Each
 * proxy it calls is named from the model's fully qualified name with dots turned into underscores
 * and a RealmProxy suffix appended. Supporting another model type therefore means an import plus a
 * matching branch in both if-else chains below, with the two chains kept in step.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Insert a collection of native objects into the Realm.
     * If the same object (primary key value) is already in Realm, the field values is overwritten with the new values.
     *
     * @param objects objects to insert or update.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is pulled off it here, and the same
        // iterator, by then positioned at the second element, is what the bulk call receives.
        // Passing a fresh objects.iterator() to the bulk call instead would hand it the first
        // element again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Created once and sized to objects.size(), the number of objects to write. The same map
        // goes to the single-object call and then to the bulk call, so whatever the first call
        // records in it is there while the remaining elements are written.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Stays null for an empty collection. The second phase tests iterator.hasNext() before
        // reading clazz, so an empty collection never dereferences it.
        Class clazz = null;
        // An empty collection skips both phases, and the method returns without using the realm at
        // all.
        if (iterator.hasNext()) {
            // A null first element fails the instanceof test and then throws NullPointerException
            // at getClass(), before anything is written.
            RealmModel model = iterator.next();
            // Managed objects are proxy subclasses of their model, so their own class would match
            // no branch; taking the superclass recovers the model class. Example: a managed
            // TipoFrete is an instance of
            // br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy, whose superclass
            // is TipoFrete, so the TipoFrete branch is chosen. An unmanaged TipoFrete already
            // reports TipoFrete from getClass().
            if (model instanceof RealmObjectProxy) {
                //noinspection unchecked
                clazz = model.getClass().getSuperclass();
            } else {
                //noinspection unchecked
                clazz = model.getClass();
            }
            // Matching uses equals on Class rather than instanceof, so only the exact model class
            // is accepted. A subclass of a model that is not a RealmObjectProxy matches nothing
            // and ends in the missing-proxy exception. Because every test is exact, the order of
            // the branches never changes which one is taken.
            if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
                // First phase: only the element already taken from the iterator is written,
                // through the proxy's single-object overload, with the shared cache.
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.insertOrUpdate(realm, (ConfigAtualizacaoCadastral) model, cache);
            } else if (clazz.equals(AtualizacaoCadastral.class)) {
                // The two atualizacao_cadastral model classes live in another package, so their
                // proxy names carry negocio_atualizacao_cadastral_model where the other branches
                // carry dominio_realm_model.
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.insertOrUpdate(realm, (AtualizacaoCadastral) model, cache);
            } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
                br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.insertOrUpdate(realm, (UltimosValoresVendaTemp) model, cache);
            } else if (clazz.equals(TributacaoConfig.class)) {
                br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.insertOrUpdate(realm, (TributacaoConfig) model, cache);
            } else if (clazz.equals(TituloFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.insertOrUpdate(realm, (TituloFinanceiro) model, cache);
            } else if (clazz.equals(TipoGradeVariacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.insertOrUpdate(realm, (TipoGradeVariacao) model, cache);
            } else if (clazz.equals(TipoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.insertOrUpdate(realm, (TipoGrade) model, cache);
            } else if (clazz.equals(TipoFrete.class)) {
                // Example: for a list [a, b, c] of unmanaged TipoFrete objects, clazz is TipoFrete
                // and this call writes a. The iterator is then positioned at b for the second
                // phase.
                br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.insertOrUpdate(realm, (TipoFrete) model, cache);
            } else if (clazz.equals(TipoEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.insertOrUpdate(realm, (TipoEvento) model, cache);
            } else if (clazz.equals(TipoDesconto.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.insertOrUpdate(realm, (TipoDesconto) model, cache);
            } else if (clazz.equals(TipoCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.insertOrUpdate(realm, (TipoCliente) model, cache);
            } else if (clazz.equals(StatusEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.insertOrUpdate(realm, (StatusEvento) model, cache);
            } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.insertOrUpdate(realm, (SegmentoGradeTipoGrade) model, cache);
            } else if (clazz.equals(SegmentoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.insertOrUpdate(realm, (SegmentoGrade) model, cache);
            } else if (clazz.equals(Segmento.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.insertOrUpdate(realm, (Segmento) model, cache);
            } else if (clazz.equals(RecebimentoFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.insertOrUpdate(realm, (RecebimentoFinanceiro) model, cache);
            } else if (clazz.equals(ProdutoTipoPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.insertOrUpdate(realm, (ProdutoTipoPedido) model, cache);
            } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.insertOrUpdate(realm, (ProdutoBloqueioVendedorFilial) model, cache);
            } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.insertOrUpdate(realm, (PoliticaRestricaoProduto) model, cache);
            } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
                // PoliticaPrecoNivel3, PoliticaPrecoNivel2 and PoliticaPrecoNivel1 each have their
                // own exact test, so an object of one level is never routed to another level's
                // proxy.
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.insertOrUpdate(realm, (PoliticaPrecoNivel3) model, cache);
            } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.insertOrUpdate(realm, (PoliticaPrecoNivel2) model, cache);
            } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.insertOrUpdate(realm, (PoliticaPrecoNivel1) model, cache);
            } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.insertOrUpdate(realm, (LogSincronizacaoImportacao) model, cache);
            } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.insertOrUpdate(realm, (LogFuncionalidadePadrao) model, cache);
            } else if (clazz.equals(LogFuncionalidade.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.insertOrUpdate(realm, (LogFuncionalidade) model, cache);
            } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
                br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.insertOrUpdate(realm, (ListaPrecoFaixaFlex) model, cache);
            } else if (clazz.equals(ItemPedidoRealmModel.class)) {
                // The suffix is appended to the full model name even when the name already ends in
                // RealmModel, giving ItemPedidoRealmModelRealmProxy.
                br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.insertOrUpdate(realm, (ItemPedidoRealmModel) model, cache);
            } else if (clazz.equals(ImpressoraPortatil.class)) {
                br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.insertOrUpdate(realm, (ImpressoraPortatil) model, cache);
            } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.insertOrUpdate(realm, (HierarquiaLiberacaoDetalhe) model, cache);
            } else if (clazz.equals(HierarquiaLiberacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.insertOrUpdate(realm, (HierarquiaLiberacao) model, cache);
            } else if (clazz.equals(GruposProdutoHierarquia.class)) {
                br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.insertOrUpdate(realm, (GruposProdutoHierarquia) model, cache);
            } else if (clazz.equals(GrupoEconomico.class)) {
                br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.insertOrUpdate(realm, (GrupoEconomico) model, cache);
            } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
                // The underscore inside FormaPagamento_Restricoes is kept in the proxy name next
                // to the underscores that replace package dots, so the branch has to name this
                // proxy class explicitly.
                br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.insertOrUpdate(realm, (FormaPagamento_Restricoes) model, cache);
            } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.insertOrUpdate(realm, (FaixaFreteDetalhamento) model, cache);
            } else if (clazz.equals(FaixaFrete.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.insertOrUpdate(realm, (FaixaFrete) model, cache);
            } else if (clazz.equals(Evento.class)) {
                br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.insertOrUpdate(realm, (Evento) model, cache);
            } else if (clazz.equals(EstoqueFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.insertOrUpdate(realm, (EstoqueFilial) model, cache);
            } else if (clazz.equals(EnderecoEntrega.class)) {
                br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.insertOrUpdate(realm, (EnderecoEntrega) model, cache);
            } else if (clazz.equals(DivisaoVendas.class)) {
                br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.insertOrUpdate(realm, (DivisaoVendas) model, cache);
            } else if (clazz.equals(DescontoValorPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.insertOrUpdate(realm, (DescontoValorPedido) model, cache);
            } else if (clazz.equals(DadosDiversos.class)) {
                br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.insertOrUpdate(realm, (DadosDiversos) model, cache);
            } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.insertOrUpdate(realm, (CotaCarregamentoVendedor) model, cache);
            } else if (clazz.equals(ContagemEstoqueRealm.class)) {
                // As with ItemPedidoRealmModel, the suffix is not merged with the trailing Realm
                // of the model name, so the proxy is ContagemEstoqueRealmRealmProxy.
                br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.insertOrUpdate(realm, (ContagemEstoqueRealm) model, cache);
            } else if (clazz.equals(ConfiguracaoTela.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.insertOrUpdate(realm, (ConfiguracaoTela) model, cache);
            } else if (clazz.equals(ConfigChaveValorCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.insertOrUpdate(realm, (ConfigChaveValorCliente) model, cache);
            } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
                br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.insertOrUpdate(realm, (CondicaoFormaPagamentoRestricao) model, cache);
            } else if (clazz.equals(ClienteFilialVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.insertOrUpdate(realm, (ClienteFilialVendedor) model, cache);
            } else if (clazz.equals(ClienteContato.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.insertOrUpdate(realm, (ClienteContato) model, cache);
            } else if (clazz.equals(CamposAuxiliares.class)) {
                br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.insertOrUpdate(realm, (CamposAuxiliares) model, cache);
            } else if (clazz.equals(AvaliacaoNPS.class)) {
                // Last class tested in the first chain. Any model class not matched by this point
                // falls to the exception below.
                br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.insertOrUpdate(realm, (AvaliacaoNPS) model, cache);
            } else {
                // Reached when the first element's model class has no branch. The exception from
                // getMissingProxyClassException is thrown before any proxy write is made, so this
                // method writes none of the collection in that case.
                throw getMissingProxyClassException(clazz);
            }
        }

        // Second phase runs only when at least two elements were given; a one-element collection
        // was fully handled above. In the [a, b, c] TipoFrete example, the iterator now yields b
        // and then c.
        if (iterator.hasNext()) {
            // clazz is non-null here, because reaching this point with elements left means the
            // first phase matched a branch; an unmatched class would already have thrown. The
            // proxy for every remaining element is chosen from the first element's class alone,
            // and later elements are not inspected here.
            if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
                // The bulk overload receives the iterator, not the collection, so it starts at the
                // second element. It also receives the same cache the first element was written
                // with.
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AtualizacaoCadastral.class)) {
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
                br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TributacaoConfig.class)) {
                br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TituloFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoGradeVariacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoFrete.class)) {
                // Continuing the [a, b, c] TipoFrete example, this call receives the iterator
                // positioned at b and the cache that already went through the single-object write
                // of a.
                br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoDesconto.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TipoCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StatusEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SegmentoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Segmento.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RecebimentoFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ProdutoTipoPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
                // Example: if a LogSincronizacaoImportacao comes first and a LogFuncionalidade
                // second, the second element is still handed to this LogSincronizacaoImportacao
                // proxy call, since routing here depends only on the first element's class.
                br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LogFuncionalidade.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
                br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ItemPedidoRealmModel.class)) {
                // The second phase reaches this branch only after the ItemPedidoRealmModel branch
                // of the first chain has already written the first element. Both calls therefore
                // go to the same proxy class.
                br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ImpressoraPortatil.class)) {
                br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(HierarquiaLiberacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(GruposProdutoHierarquia.class)) {
                br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(GrupoEconomico.class)) {
                br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
                br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(FaixaFrete.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Evento.class)) {
                br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(EstoqueFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(EnderecoEntrega.class)) {
                br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DivisaoVendas.class)) {
                br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DescontoValorPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DadosDiversos.class)) {
                br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ContagemEstoqueRealm.class)) {
                br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ConfiguracaoTela.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ConfigChaveValorCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
                br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ClienteFilialVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ClienteContato.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CamposAuxiliares.class)) {
                br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AvaliacaoNPS.class)) {
                // Both chains must list the same classes. If a class appeared only in the first
                // chain, a one-element collection of that class would be written, but a
                // two-element collection would write its first element and then throw below.
                br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}

/*
 * Routes a bulk insert of Realm model objects to the generated proxy class that matches their
 * model type. The single insert method reads the first element of the collection and finds its
 * model class, taking the superclass when the element is a Realm proxy instance. It passes that
 * element to the matching proxy's single-object insert, then hands any remaining elements to the
 * same proxy's iterator-based insert through the same, already advanced iterator. Each call
 * creates one cache map, which both proxy calls share. A class with no matching branch ends the
 * call with the exception built by getMissingProxyClassException.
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
import java.util.Map;

/**
 * Generated mediator that routes Realm model classes to their proxy classes.
 * Bulk insert picks the proxy for the first model in a collection and inserts
 * the collection through it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Only the first element's class decides the route, so every later element goes to that same
     * proxy. Trace with three TipoFrete objects: the first is taken by next, clazz resolves to
     * TipoFrete, and the single-object TipoFrete proxy insert runs. hasNext is then true, so the
     * iterator, now at the second element, goes to the iterator overload of the same proxy and
     * yields the second and third. An empty collection inserts nothing and returns normally. A
     * null collection fails with NullPointerException at the iterator call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps, so its position marks where the first element ends and
        // the rest begin when it is handed to the second proxy call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so it can hold the first element. It stays null only for an
        // empty collection, and then it is never read.
        RealmModel object = null;
        // Sized to the collection's element count and passed to both proxy inserts below, so the
        // first object and the rest share one RealmModel-to-Long map. It is a new local map on
        // each call, so nothing carries over between bulk inserts. Keys are looked up through the
        // model objects' own equals and hashCode.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Everything else sits inside this check. For an empty collection neither chain runs and
        // no missing-proxy exception is thrown, even though no class was resolved.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // For performance introspecting the first object, we expect all Realms/RealmObjects
            // to come from the same schema.
            @SuppressWarnings("unchecked")
            Class<? extends RealmModel> clazz = object instanceof RealmObjectProxy
                    ? (Class<? extends RealmModel>) object.getClass().getSuperclass()
                    : object.getClass();

            // Each test is exact Class equality, not instanceof, so a class matches only its own
            // branch, and the order of the branches never changes which one runs. An object whose
            // resolved class is a plain subclass of a listed model matches no branch and reaches
            // the throw below. The second chain lists the same classes in the same order. A model
            // given a branch here but not there would have its first object inserted and then
            // throw when a collection holds two or more.
            if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
                // This cast cannot fail, because clazz is either the object's own class or, for a
                // proxy instance, its direct superclass, and the object is an instance of either
                // one. The shared cache goes in with the realm so the second proxy call sees the
                // same map.
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.insert(realm, (ConfigAtualizacaoCadastral) object, cache);
            } else if (clazz.equals(AtualizacaoCadastral.class)) {
                // Models from the atualizacao_cadastral package are routed the same way. Only the
                // package part of the proxy name differs, here
                // br_com_fennofen_demander_negocio_atualizacao_cadastral_model.
                br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.insert(realm, (AtualizacaoCadastral) object, cache);
            } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
                br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.insert(realm, (UltimosValoresVendaTemp) object, cache);
            } else if (clazz.equals(TributacaoConfig.class)) {
                br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.insert(realm, (TributacaoConfig) object, cache);
            } else if (clazz.equals(TituloFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.insert(realm, (TituloFinanceiro) object, cache);
            } else if (clazz.equals(TipoGradeVariacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.insert(realm, (TipoGradeVariacao) object, cache);
            } else if (clazz.equals(TipoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.insert(realm, (TipoGrade) object, cache);
            } else if (clazz.equals(TipoFrete.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.insert(realm, (TipoFrete) object, cache);
            } else if (clazz.equals(TipoEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.insert(realm, (TipoEvento) object, cache);
            } else if (clazz.equals(TipoDesconto.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.insert(realm, (TipoDesconto) object, cache);
            } else if (clazz.equals(TipoCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.insert(realm, (TipoCliente) object, cache);
            } else if (clazz.equals(StatusEvento.class)) {
                br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.insert(realm, (StatusEvento) object, cache);
            } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
                // SegmentoGradeTipoGrade, SegmentoGrade and Segmento are separate classes with
                // separate proxies. Because the tests use exact equality, an object reaches only
                // the branch for the class it resolves to, whatever prefix the names share.
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.insert(realm, (SegmentoGradeTipoGrade) object, cache);
            } else if (clazz.equals(SegmentoGrade.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.insert(realm, (SegmentoGrade) object, cache);
            } else if (clazz.equals(Segmento.class)) {
                br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.insert(realm, (Segmento) object, cache);
            } else if (clazz.equals(RecebimentoFinanceiro.class)) {
                br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.insert(realm, (RecebimentoFinanceiro) object, cache);
            } else if (clazz.equals(ProdutoTipoPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.insert(realm, (ProdutoTipoPedido) object, cache);
            } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.insert(realm, (ProdutoBloqueioVendedorFilial) object, cache);
            } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.insert(realm, (PoliticaRestricaoProduto) object, cache);
            } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
                // The three PoliticaPrecoNivel levels are distinct model classes, each routed to
                // its own numbered proxy. Mixing levels in one collection sends every element to
                // the proxy of the first element's level.
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.insert(realm, (PoliticaPrecoNivel3) object, cache);
            } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.insert(realm, (PoliticaPrecoNivel2) object, cache);
            } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.insert(realm, (PoliticaPrecoNivel1) object, cache);
            } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.insert(realm, (LogSincronizacaoImportacao) object, cache);
            } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.insert(realm, (LogFuncionalidadePadrao) object, cache);
            } else if (clazz.equals(LogFuncionalidade.class)) {
                br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.insert(realm, (LogFuncionalidade) object, cache);
            } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
                br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.insert(realm, (ListaPrecoFaixaFlex) object, cache);
            } else if (clazz.equals(ItemPedidoRealmModel.class)) {
                // Each proxy class name is the model's fully qualified name with dots replaced by
                // underscores and RealmProxy appended. For example, ItemPedidoRealmModel maps to
                // br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.
                br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.insert(realm, (ItemPedidoRealmModel) object, cache);
            } else if (clazz.equals(ImpressoraPortatil.class)) {
                br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.insert(realm, (ImpressoraPortatil) object, cache);
            } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
                // HierarquiaLiberacaoDetalhe and HierarquiaLiberacao each have their own branch
                // and proxy. An object of one is never handled by the other's proxy here.
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.insert(realm, (HierarquiaLiberacaoDetalhe) object, cache);
            } else if (clazz.equals(HierarquiaLiberacao.class)) {
                br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.insert(realm, (HierarquiaLiberacao) object, cache);
            } else if (clazz.equals(GruposProdutoHierarquia.class)) {
                br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.insert(realm, (GruposProdutoHierarquia) object, cache);
            } else if (clazz.equals(GrupoEconomico.class)) {
                br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.insert(realm, (GrupoEconomico) object, cache);
            } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
                // The underscore inside the model name is kept by the naming rule, so
                // FormaPagamento_Restricoes gives
                // br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.
                br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.insert(realm, (FormaPagamento_Restricoes) object, cache);
            } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.insert(realm, (FaixaFreteDetalhamento) object, cache);
            } else if (clazz.equals(FaixaFrete.class)) {
                br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.insert(realm, (FaixaFrete) object, cache);
            } else if (clazz.equals(Evento.class)) {
                br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.insert(realm, (Evento) object, cache);
            } else if (clazz.equals(EstoqueFilial.class)) {
                br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.insert(realm, (EstoqueFilial) object, cache);
            } else if (clazz.equals(EnderecoEntrega.class)) {
                br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.insert(realm, (EnderecoEntrega) object, cache);
            } else if (clazz.equals(DivisaoVendas.class)) {
                br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.insert(realm, (DivisaoVendas) object, cache);
            } else if (clazz.equals(DescontoValorPedido.class)) {
                br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.insert(realm, (DescontoValorPedido) object, cache);
            } else if (clazz.equals(DadosDiversos.class)) {
                br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.insert(realm, (DadosDiversos) object, cache);
            } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.insert(realm, (CotaCarregamentoVendedor) object, cache);
            } else if (clazz.equals(ContagemEstoqueRealm.class)) {
                // The same naming rule doubles a word here: model ContagemEstoqueRealm gives
                // ContagemEstoqueRealmRealmProxy.
                br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.insert(realm, (ContagemEstoqueRealm) object, cache);
            } else if (clazz.equals(ConfiguracaoTela.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.insert(realm, (ConfiguracaoTela) object, cache);
            } else if (clazz.equals(ConfigChaveValorCliente.class)) {
                br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.insert(realm, (ConfigChaveValorCliente) object, cache);
            } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
                br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.insert(realm, (CondicaoFormaPagamentoRestricao) object, cache);
            } else if (clazz.equals(ClienteFilialVendedor.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.insert(realm, (ClienteFilialVendedor) object, cache);
            } else if (clazz.equals(ClienteContato.class)) {
                br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.insert(realm, (ClienteContato) object, cache);
            } else if (clazz.equals(CamposAuxiliares.class)) {
                br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.insert(realm, (CamposAuxiliares) object, cache);
            } else if (clazz.equals(AvaliacaoNPS.class)) {
                br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.insert(realm, (AvaliacaoNPS) object, cache);
            } else {
                // Nothing has been inserted when this throw is reached, because the first element
                // is passed to a proxy only inside a matching branch. The exception comes from the
                // inherited getMissingProxyClassException for the resolved clazz. For a proxy
                // instance, that is its superclass, not the proxy type.
                throw getMissingProxyClassException(clazz);
            }
            // Entered only when the collection held two or more elements. With a single element,
            // the single-object insert above is the whole job. The iterator is not reset, so the
            // proxy sees only the elements after the first. Passing a fresh iterator from objects
            // here would insert the first element a second time.
            if (iterator.hasNext()) {
                // This chain reuses clazz from the first element and does not check the class of
                // each remaining element. In a collection that mixes model classes, the later
                // objects go to the first element's proxy whatever their own class.
                if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
                    // The iterator overload takes the iterator as it stands, together with the
                    // same cache map. Whatever the first element's insert placed in the cache is
                    // therefore visible while the rest are processed.
                    br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AtualizacaoCadastral.class)) {
                    br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
                    br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TributacaoConfig.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TituloFinanceiro.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoGradeVariacao.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoGrade.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoFrete.class)) {
                    // In the TipoFrete trace from the method comment, this call receives the
                    // iterator positioned at the second element and is given the second and third
                    // objects.
                    br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoEvento.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoDesconto.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TipoCliente.class)) {
                    br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StatusEvento.class)) {
                    br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
                    br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SegmentoGrade.class)) {
                    // As in the first chain, SegmentoGrade is matched only by exact class, so the
                    // Segmento and SegmentoGradeTipoGrade branches next to it never take its
                    // elements.
                    br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Segmento.class)) {
                    br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecebimentoFinanceiro.class)) {
                    br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProdutoTipoPedido.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
                    br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
                    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
                    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
                    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
                    br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
                    br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LogFuncionalidade.class)) {
                    br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemPedidoRealmModel.class)) {
                    // No cast is needed in this chain, because the iterator is passed as declared,
                    // with elements of any RealmModel subtype. Its elements are never read or
                    // checked here.
                    br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ImpressoraPortatil.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
                    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HierarquiaLiberacao.class)) {
                    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GruposProdutoHierarquia.class)) {
                    br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GrupoEconomico.class)) {
                    br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
                    br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
                    br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FaixaFrete.class)) {
                    br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Evento.class)) {
                    br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EstoqueFilial.class)) {
                    br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EnderecoEntrega.class)) {
                    br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DivisaoVendas.class)) {
                    br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DescontoValorPedido.class)) {
                    br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DadosDiversos.class)) {
                    br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
                    br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContagemEstoqueRealm.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfiguracaoTela.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConfigChaveValorCliente.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
                    br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClienteFilialVendedor.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClienteContato.class)) {
                    br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CamposAuxiliares.class)) {
                    br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AvaliacaoNPS.class)) {
                    // Last branch of the second chain. After any branch here the method ends,
                    // because the whole rest of the iterator has been handed to the proxy and no
                    // element is read back afterwards.
                    br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}

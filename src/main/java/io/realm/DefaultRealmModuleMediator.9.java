/*
 * Routes a request to build or update a stored Realm object from a JSONObject to the proxy class
 * that handles that model type. The single method compares the requested Class against a fixed
 * list of 50 model classes in order. On the first exact match it calls that proxy's static
 * createOrUpdateUsingJsonObject with the same realm, json and update arguments, then casts the
 * result back to the caller's type E. A class not in the list reaches the final branch and gets an
 * exception instead of a result, so supporting another model type through this method takes
 * another branch here.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields, so calls share no state and need no setup on this object; each result
 * depends only on the arguments and on what the chosen proxy does with the Realm.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The inherited checkClass runs before any comparison, so its checks on clazz apply before
        // any proxy is reached. Without some guard, a null clazz would fail at the first
        // clazz.equals call with a NullPointerException.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact model class matches. A subclass of
        // ConfigAtualizacaoCadastral, or any other class assignable to it, falls through every
        // branch to the exception. Each of the 50 classes appears once, so the order of branches
        // changes only how many comparisons run, never which proxy is chosen.
        if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of clazz and
            // throws ClassCastException if it is not. This turns the unchecked generic return into
            // a checked one. The update flag is passed through untouched, so what it changes is
            // decided inside the proxy.
            return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TributacaoConfig.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoGrade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoFrete.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoEvento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoDesconto.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.TipoCliente.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.StatusEvento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.SegmentoGrade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Segmento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.GrupoEconomico.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.FaixaFrete.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.Evento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EstoqueFilial.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DivisaoVendas.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.ClienteContato.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The exception comes from the inherited getMissingProxyClassException and is thrown,
            // not returned. No proxy has been called at this point, so this method has written
            // nothing to the realm for the unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }

}

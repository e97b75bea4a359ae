/*
 * Reads a JSON stream into a Realm object of a model class the caller chooses. It does this by
 * finding that class's generated proxy and handing the stream to it. The one method checks the
 * requested class, then walks a chain of exact class tests over fifty model types from two
 * packages. The first match passes the same realm and reader to that proxy's static
 * createUsingJsonStream and casts the result back to the requested type. No state is kept between
 * calls. A class with no branch ends in the exception the base mediator builds.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * A RealmProxyMediator that aggregates all of the RealmProxy classes in the project.
 */

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a new object of type E, read from reader into realm. Only clazz decides which proxy
     * reads the stream; nothing in the JSON does. A caller asking for TipoFrete gets the TipoFrete
     * proxy reading the data even if the data describes another model. Nothing here catches
     * IOException, so any that the chosen proxy throws while reading reaches the caller unchanged,
     * as the throws clause allows.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Runs the inherited check on clazz before any comparison. It has to stay first, because
        // every test below calls clazz.equals, and that is the point where a null clazz would
        // otherwise fail.
        checkClass(clazz);

        // Class.equals compares identity, so matching is exact. A subclass of a model, or a
        // generated proxy class passed in as clazz, matches none of these tests. Because the tests
        // exclude each other, branch order affects only how many comparisons run, not which proxy
        // is called. The chain runs in reverse alphabetical order of fully qualified names, which
        // puts the negocio package ahead of dominio.
        if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
            // Each proxy name is the model's package, with dots turned into underscores, followed
            // by the class name and then "RealmProxy". For example, ConfigAtualizacaoCadastral in
            // br.com.fennofen.demander.negocio.atualizacao_cadastral.model maps to the proxy on this
            // line. Renaming or moving a model class means renaming its proxy reference here to
            // match. clazz.cast checks the runtime type and lets null through. The extra (E) cast
            // is unchecked, which is what the annotation on the method suppresses.
            return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AtualizacaoCadastral.class)) {
            // This model is in the same package as the branch above, so the proxy prefix is
            // identical and only the class-name part changes. AtualizacaoCadastral becomes the
            // package prefix, then AtualizacaoCadastral, then RealmProxy.
            return (E) clazz.cast(br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
            // From here to the end of the chain, every model lives in
            // br.com.fennofen.demander.dominio.realm.model. Each proxy name therefore starts with
            // br_com_fennofen_demander_dominio_realm_model_.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TributacaoConfig.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TituloFinanceiro.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoGradeVariacao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoGrade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoFrete.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoEvento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoDesconto.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TipoCliente.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StatusEvento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
            // Segmento, SegmentoGrade and SegmentoGradeTipoGrade share a name prefix but not a
            // Class object. The exact test keeps each on its own proxy. The longest name happens
            // to be tested first, but with exact matching that has no effect.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SegmentoGrade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Segmento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecebimentoFinanceiro.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProdutoTipoPedido.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
            // The three price-policy levels are separate model classes with separate proxies. A
            // request for PoliticaPrecoNivel3 is served only here, and levels 2 and 1 go to the
            // next two branches.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
            // LogFuncionalidadePadrao and LogFuncionalidade differ only by a suffix. Exact
            // matching means neither can capture the other's requests, whichever of the two is
            // tested first.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LogFuncionalidade.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemPedidoRealmModel.class)) {
            // The model name already contains RealmModel, so the proxy name carries both parts:
            // ItemPedidoRealmModel followed by RealmProxy. The proxy name has to be formed this
            // way even though it looks repetitive.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ImpressoraPortatil.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HierarquiaLiberacao.class)) {
            // HierarquiaLiberacao and HierarquiaLiberacaoDetalhe (tested just above) are distinct
            // classes. Asking for one never reads the stream with the other's proxy.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GruposProdutoHierarquia.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GrupoEconomico.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
            // The underscore in FormaPagamento_Restricoes is part of the class name and is kept as
            // is. This proxy name therefore contains one underscore that does not stand for a
            // package dot. Renaming the class to drop it means renaming this proxy reference too.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FaixaFrete.class)) {
            // FaixaFrete and FaixaFreteDetalhamento are dispatched separately. The branch above
            // handles only FaixaFreteDetalhamento, and this one handles only FaixaFrete.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Evento.class)) {
            // Evento, TipoEvento and StatusEvento each have their own branch and proxy. None of
            // them is served by another's branch, even though they share a name part.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EstoqueFilial.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EnderecoEntrega.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DivisaoVendas.class)) {
            // DivisaoVendas follows the same rule as the rest of the dominio models: package
            // prefix, class name, then RealmProxy. The identifier called here is exactly that
            // concatenation.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DescontoValorPedido.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DadosDiversos.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContagemEstoqueRealm.class)) {
            // ContagemEstoqueRealm already ends in Realm, so appending RealmProxy gives a name
            // with Realm twice: ContagemEstoqueRealmRealmProxy. That doubled part is how the proxy
            // name is formed and has to stay.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfiguracaoTela.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConfigChaveValorCliente.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
            // CondicaoFormaPagamentoRestricao, unlike FormaPagamento_Restricoes, has no underscore
            // in its class name. Its proxy name has underscores only where the package dots were.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ClienteFilialVendedor.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ClienteContato.class)) {
            // ClienteContato and ClienteFilialVendedor (just above) share a prefix but match
            // separately. Each request reads the stream with only its own proxy.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CamposAuxiliares.class)) {
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AvaliacaoNPS.class)) {
            // This is the last model tested. A model added later needs its import and a branch
            // somewhere in this chain; otherwise requests for it fall through to the exception
            // below. Where the branch goes makes no difference to the result.
            return (E) clazz.cast(br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached for any clazz that is not one of the fifty classes tested above. The
            // exception the base mediator builds for that class is thrown, and this method reads
            // nothing from reader in that case.
            throw getMissingProxyClassException(clazz);
        }
    }

}

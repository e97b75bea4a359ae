/*
 * Maps each persisted model class of the app to its Realm proxy class, so Realm can look up the
 * column layout and the schema name of each class from a Class object. The two methods check the
 * same fifty model classes, in the same order, through matching if-else chains. Each method first
 * passes the class through the inherited checkClass and then compares it by exact Class equality.
 * A class outside the list falls through to the exception built by getMissingProxyClassException.
 * Adding or removing a model means editing both chains together, or one lookup will succeed while
 * the other throws.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The RealmModule annotation marks this mediator as a Realm module covering the listed model
 * classes. It holds no fields and no state, so every call depends only on its argument. Both
 * overrides answer per-class questions that the RealmProxyMediator base class dispatches to them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the ColumnInfo for one model class by handing schemaInfo to that class's proxy. Each
     * proxy's name is the model's full package name with dots replaced by underscores, followed by
     * the simple name and the suffix RealmProxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so its own rules on the argument apply
        // before the chain below is reached.
        checkClass(clazz);
        // Class.equals is an identity test, so only the exact model class matches. A subclass, or
        // a proxy class passed in place of its model, matches no branch and reaches the throw at
        // the end. The order of the branches does not change any result, because each class can
        // equal at most one literal.
        if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
            // Worked example of the naming rule: the package
            // br.com.fennofen.demander.negocio.atualizacao_cadastral.model and the simple name
            // ConfigAtualizacaoCadastral combine to
            // br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.
            // The underscore already inside atualizacao_cadastral stays as it is.
            return br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AtualizacaoCadastral.class)) {
            // Only this branch and the one above use the negocio.atualizacao_cadastral.model
            // package. Every other branch maps a class from dominio.realm.model, so its proxy name
            // begins with br_com_fennofen_demander_dominio_realm_model_.
            return br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
            return br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TributacaoConfig.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TituloFinanceiro.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoGradeVariacao.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoGrade.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoFrete.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoEvento.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoDesconto.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TipoCliente.class)) {
            return br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatusEvento.class)) {
            return br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
            return br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SegmentoGrade.class)) {
            return br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Segmento.class)) {
            return br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecebimentoFinanceiro.class)) {
            return br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProdutoTipoPedido.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
            return br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
            // The three PoliticaPrecoNivel classes are separate model classes, each with its own
            // proxy and its own column info. They are checked from level 3 down to level 1, but
            // because each test is exact, that order has no effect.
            return br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
            return br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
            return br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
            return br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
            return br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LogFuncionalidade.class)) {
            return br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemPedidoRealmModel.class)) {
            // The model's simple name already ends in RealmModel, and the suffix is still added
            // after it. The result is ItemPedidoRealmModelRealmProxy, not a shortened form.
            return br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ImpressoraPortatil.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
            return br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HierarquiaLiberacao.class)) {
            return br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GruposProdutoHierarquia.class)) {
            return br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GrupoEconomico.class)) {
            return br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
            // The underscore in FormaPagamento_Restricoes is kept as it is in the proxy name. An
            // underscore in the middle of a proxy name can therefore come from the model's own
            // name as well as from a replaced package dot.
            return br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
            return br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FaixaFrete.class)) {
            return br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Evento.class)) {
            return br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EstoqueFilial.class)) {
            return br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EnderecoEntrega.class)) {
            return br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DivisaoVendas.class)) {
            return br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DescontoValorPedido.class)) {
            return br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DadosDiversos.class)) {
            return br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
            return br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContagemEstoqueRealm.class)) {
            // ContagemEstoqueRealm follows the same rule and becomes
            // ContagemEstoqueRealmRealmProxy, with Realm appearing twice.
            return br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfiguracaoTela.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConfigChaveValorCliente.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
            return br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClienteFilialVendedor.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ClienteContato.class)) {
            return br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CamposAuxiliares.class)) {
            return br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AvaliacaoNPS.class)) {
            // AvaliacaoNPS is the last of the fifty classes. A new model needs a branch added here
            // and a matching branch in getSimpleClassNameImpl.
            return br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception for the class, so the throw
            // keyword is needed. Because every branch returns or throws, the method never returns
            // null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name under which a model class is known in the Realm schema. In each branch the
     * name is the class's Java simple name spelled out as a literal, with no package.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same inherited check as in createColumnInfo runs first. The two lookups therefore
        // reject the same inputs before comparing.
        checkClass(clazz);
        // This chain repeats the fifty classes and the order of createColumnInfo, one branch for
        // each. Keeping the two chains aligned lets a maintainer check them side by side.
        if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
            // The literal equals the class's simple name but is not read from Class.getSimpleName,
            // so renaming the model class does not rename this entry. Example:
            // ConfigAtualizacaoCadastral.class gives "ConfigAtualizacaoCadastral" only because
            // this string says so.
            return "ConfigAtualizacaoCadastral";
        } else if (clazz.equals(AtualizacaoCadastral.class)) {
            // The names carry no package, so AtualizacaoCadastral from the negocio package and the
            // dominio classes share one flat namespace. In the list shown the fifty names are
            // distinct. A new model whose simple name matched an existing one would return the
            // same string here.
            return "AtualizacaoCadastral";
        } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
            return "UltimosValoresVendaTemp";
        } else if (clazz.equals(TributacaoConfig.class)) {
            return "TributacaoConfig";
        } else if (clazz.equals(TituloFinanceiro.class)) {
            return "TituloFinanceiro";
        } else if (clazz.equals(TipoGradeVariacao.class)) {
            return "TipoGradeVariacao";
        } else if (clazz.equals(TipoGrade.class)) {
            return "TipoGrade";
        } else if (clazz.equals(TipoFrete.class)) {
            return "TipoFrete";
        } else if (clazz.equals(TipoEvento.class)) {
            return "TipoEvento";
        } else if (clazz.equals(TipoDesconto.class)) {
            return "TipoDesconto";
        } else if (clazz.equals(TipoCliente.class)) {
            return "TipoCliente";
        } else if (clazz.equals(StatusEvento.class)) {
            return "StatusEvento";
        } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
            return "SegmentoGradeTipoGrade";
        } else if (clazz.equals(SegmentoGrade.class)) {
            return "SegmentoGrade";
        } else if (clazz.equals(Segmento.class)) {
            return "Segmento";
        } else if (clazz.equals(RecebimentoFinanceiro.class)) {
            return "RecebimentoFinanceiro";
        } else if (clazz.equals(ProdutoTipoPedido.class)) {
            return "ProdutoTipoPedido";
        } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
            return "ProdutoBloqueioVendedorFilial";
        } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
            return "PoliticaRestricaoProduto";
        } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
            return "PoliticaPrecoNivel3";
        } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
            return "PoliticaPrecoNivel2";
        } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
            // The level digit is part of the returned name. The three pricing-level classes
            // therefore get three separate names: "PoliticaPrecoNivel1", "PoliticaPrecoNivel2" and
            // "PoliticaPrecoNivel3".
            return "PoliticaPrecoNivel1";
        } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
            return "LogSincronizacaoImportacao";
        } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
            return "LogFuncionalidadePadrao";
        } else if (clazz.equals(LogFuncionalidade.class)) {
            return "LogFuncionalidade";
        } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
            return "ListaPrecoFaixaFlex";
        } else if (clazz.equals(ItemPedidoRealmModel.class)) {
            // The name is "ItemPedidoRealmModel" exactly as the class is written, RealmModel
            // included. Unlike the proxy class, the schema name gets no added suffix.
            return "ItemPedidoRealmModel";
        } else if (clazz.equals(ImpressoraPortatil.class)) {
            return "ImpressoraPortatil";
        } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
            return "HierarquiaLiberacaoDetalhe";
        } else if (clazz.equals(HierarquiaLiberacao.class)) {
            return "HierarquiaLiberacao";
        } else if (clazz.equals(GruposProdutoHierarquia.class)) {
            return "GruposProdutoHierarquia";
        } else if (clazz.equals(GrupoEconomico.class)) {
            return "GrupoEconomico";
        } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
            // The underscore is kept here as well, so the schema name is
            // "FormaPagamento_Restricoes". That is the same text that appears after the package
            // prefix in the proxy class name.
            return "FormaPagamento_Restricoes";
        } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
            return "FaixaFreteDetalhamento";
        } else if (clazz.equals(FaixaFrete.class)) {
            return "FaixaFrete";
        } else if (clazz.equals(Evento.class)) {
            return "Evento";
        } else if (clazz.equals(EstoqueFilial.class)) {
            return "EstoqueFilial";
        } else if (clazz.equals(EnderecoEntrega.class)) {
            return "EnderecoEntrega";
        } else if (clazz.equals(DivisaoVendas.class)) {
            return "DivisaoVendas";
        } else if (clazz.equals(DescontoValorPedido.class)) {
            return "DescontoValorPedido";
        } else if (clazz.equals(DadosDiversos.class)) {
            return "DadosDiversos";
        } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
            return "CotaCarregamentoVendedor";
        } else if (clazz.equals(ContagemEstoqueRealm.class)) {
            // The schema name is "ContagemEstoqueRealm", with Realm appearing once. The proxy
            // class is ContagemEstoqueRealmRealmProxy, with Realm twice.
            return "ContagemEstoqueRealm";
        } else if (clazz.equals(ConfiguracaoTela.class)) {
            return "ConfiguracaoTela";
        } else if (clazz.equals(ConfigChaveValorCliente.class)) {
            return "ConfigChaveValorCliente";
        } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
            return "CondicaoFormaPagamentoRestricao";
        } else if (clazz.equals(ClienteFilialVendedor.class)) {
            return "ClienteFilialVendedor";
        } else if (clazz.equals(ClienteContato.class)) {
            return "ClienteContato";
        } else if (clazz.equals(CamposAuxiliares.class)) {
            return "CamposAuxiliares";
        } else if (clazz.equals(AvaliacaoNPS.class)) {
            // The last branch mirrors the last branch of createColumnInfo, so any class named by
            // one method is also named by the other.
            return "AvaliacaoNPS";
        } else {
            // An unlisted class ends here just as it does in createColumnInfo, with the same
            // exception from getMissingProxyClassException. A caller never gets a null or empty
            // name back.
            throw getMissingProxyClassException(clazz);
        }
    }


}

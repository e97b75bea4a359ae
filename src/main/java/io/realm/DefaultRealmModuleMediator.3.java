/*
 * Maps the model classes of a Realm database schema to names, primary-key flags and proxy objects,
 * answering the lookups declared by RealmProxyMediator. getClazzImpl turns a simple class name
 * into a model class. hasPrimaryKeyImpl reports which models carry a primary key. newInstance
 * builds the proxy for one exact model class while a shared object context holds the realm, row
 * and column info, and getModelClasses hands out a static set of models. The three lookup methods
 * each run through their own hard-coded chain of the same imported models, so adding or removing a
 * model means editing every chain and the imports together. Unknown names and classes end in the
 * exception built by getMissingProxyClassException, except in hasPrimaryKeyImpl, which simply
 * answers false.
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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Marks the class as a Realm module and extends RealmProxyMediator, supplying its lookup hooks for
 * the fixed list of models imported above. The class has no access modifier, so only code in the
 * io.realm package can refer to it by name.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the model classes of this module. Because it is static and final, the reference is
     * fixed once for the class and shared by every instance of the mediator.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Resolves a simple class name, without its package, to the model class by an exact,
     * case-sensitive string comparison. For example, "Evento" yields Evento.class, while "evento"
     * or "br.com.fennofen.demander.dominio.realm.model.Evento" match no branch and reach the throw
     * at the end. Only simple names are compared, so models from the two imported packages share
     * one namespace, and two models with the same simple name could not be told apart here.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name goes through checkClassName before any comparison, so if that check throws, no
        // branch below is tried.
        checkClassName(className);

        // Names come from two packages: ConfigAtualizacaoCadastral and AtualizacaoCadastral sit
        // under negocio.atualizacao_cadastral.model, and the rest sit under dominio.realm.model.
        // All of them are looked up here the same way, by simple name alone.
        if (className.equals("ConfigAtualizacaoCadastral")) {
            return ConfigAtualizacaoCadastral.class;
        } else if (className.equals("AtualizacaoCadastral")) {
            return AtualizacaoCadastral.class;
        } else if (className.equals("UltimosValoresVendaTemp")) {
            return UltimosValoresVendaTemp.class;
        } else if (className.equals("TributacaoConfig")) {
            return TributacaoConfig.class;
        } else if (className.equals("TituloFinanceiro")) {
            return TituloFinanceiro.class;
        } else if (className.equals("TipoGradeVariacao")) {
            return TipoGradeVariacao.class;
        } else if (className.equals("TipoGrade")) {
            return TipoGrade.class;
        } else if (className.equals("TipoFrete")) {
            return TipoFrete.class;
        } else if (className.equals("TipoEvento")) {
            return TipoEvento.class;
        } else if (className.equals("TipoDesconto")) {
            return TipoDesconto.class;
        } else if (className.equals("TipoCliente")) {
            return TipoCliente.class;
        } else if (className.equals("StatusEvento")) {
            return StatusEvento.class;
        } else if (className.equals("SegmentoGradeTipoGrade")) {
            return SegmentoGradeTipoGrade.class;
        } else if (className.equals("SegmentoGrade")) {
            return SegmentoGrade.class;
        } else if (className.equals("Segmento")) {
            return Segmento.class;
        } else if (className.equals("RecebimentoFinanceiro")) {
            return RecebimentoFinanceiro.class;
        } else if (className.equals("ProdutoTipoPedido")) {
            return ProdutoTipoPedido.class;
        } else if (className.equals("ProdutoBloqueioVendedorFilial")) {
            return ProdutoBloqueioVendedorFilial.class;
        } else if (className.equals("PoliticaRestricaoProduto")) {
            return PoliticaRestricaoProduto.class;
        } else if (className.equals("PoliticaPrecoNivel3")) {
            return PoliticaPrecoNivel3.class;
        } else if (className.equals("PoliticaPrecoNivel2")) {
            return PoliticaPrecoNivel2.class;
        } else if (className.equals("PoliticaPrecoNivel1")) {
            return PoliticaPrecoNivel1.class;
        } else if (className.equals("LogSincronizacaoImportacao")) {
            return LogSincronizacaoImportacao.class;
        } else if (className.equals("LogFuncionalidadePadrao")) {
            return LogFuncionalidadePadrao.class;
        } else if (className.equals("LogFuncionalidade")) {
            return LogFuncionalidade.class;
        } else if (className.equals("ListaPrecoFaixaFlex")) {
            return ListaPrecoFaixaFlex.class;
        } else if (className.equals("ItemPedidoRealmModel")) {
            return ItemPedidoRealmModel.class;
        } else if (className.equals("ImpressoraPortatil")) {
            return ImpressoraPortatil.class;
        } else if (className.equals("HierarquiaLiberacaoDetalhe")) {
            return HierarquiaLiberacaoDetalhe.class;
        } else if (className.equals("HierarquiaLiberacao")) {
            return HierarquiaLiberacao.class;
        } else if (className.equals("GruposProdutoHierarquia")) {
            return GruposProdutoHierarquia.class;
        } else if (className.equals("GrupoEconomico")) {
            return GrupoEconomico.class;
        } else if (className.equals("FormaPagamento_Restricoes")) {
            return FormaPagamento_Restricoes.class;
        } else if (className.equals("FaixaFreteDetalhamento")) {
            return FaixaFreteDetalhamento.class;
        } else if (className.equals("FaixaFrete")) {
            return FaixaFrete.class;
        } else if (className.equals("Evento")) {
            return Evento.class;
        } else if (className.equals("EstoqueFilial")) {
            return EstoqueFilial.class;
        } else if (className.equals("EnderecoEntrega")) {
            return EnderecoEntrega.class;
        } else if (className.equals("DivisaoVendas")) {
            return DivisaoVendas.class;
        } else if (className.equals("DescontoValorPedido")) {
            return DescontoValorPedido.class;
        } else if (className.equals("DadosDiversos")) {
            return DadosDiversos.class;
        } else if (className.equals("CotaCarregamentoVendedor")) {
            return CotaCarregamentoVendedor.class;
        } else if (className.equals("ContagemEstoqueRealm")) {
            return ContagemEstoqueRealm.class;
        } else if (className.equals("ConfiguracaoTela")) {
            return ConfiguracaoTela.class;
        } else if (className.equals("ConfigChaveValorCliente")) {
            return ConfigChaveValorCliente.class;
        } else if (className.equals("CondicaoFormaPagamentoRestricao")) {
            return CondicaoFormaPagamentoRestricao.class;
        } else if (className.equals("ClienteFilialVendedor")) {
            return ClienteFilialVendedor.class;
        } else if (className.equals("ClienteContato")) {
            return ClienteContato.class;
        } else if (className.equals("CamposAuxiliares")) {
            return CamposAuxiliares.class;
        } else if (className.equals("AvaliacaoNPS")) {
            return AvaliacaoNPS.class;
        } else {
            // Any name outside the chain lands here. The method throws the exception that
            // getMissingProxyClassException builds instead of returning, so it never hands a null
            // class back to its caller.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model class has a primary key by testing it against each listed model with
     * isAssignableFrom. That test is true for the listed class itself and for any class that
     * extends one of them. UltimosValoresVendaTemp is the one imported model left out, so the
     * method answers false for it. It also answers false, rather than throwing, for any class that
     * is not listed.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> modelClass) {
        // The chain of || stops at the first true test. Passing null makes isAssignableFrom throw
        // NullPointerException on the first term, before any other term is evaluated.
        return ConfigAtualizacaoCadastral.class.isAssignableFrom(modelClass)
                || AtualizacaoCadastral.class.isAssignableFrom(modelClass)
                || TributacaoConfig.class.isAssignableFrom(modelClass)
                || TituloFinanceiro.class.isAssignableFrom(modelClass)
                || TipoGradeVariacao.class.isAssignableFrom(modelClass)
                || TipoGrade.class.isAssignableFrom(modelClass)
                || TipoFrete.class.isAssignableFrom(modelClass)
                || TipoEvento.class.isAssignableFrom(modelClass)
                || TipoDesconto.class.isAssignableFrom(modelClass)
                || TipoCliente.class.isAssignableFrom(modelClass)
                || StatusEvento.class.isAssignableFrom(modelClass)
                || SegmentoGradeTipoGrade.class.isAssignableFrom(modelClass)
                || SegmentoGrade.class.isAssignableFrom(modelClass)
                || Segmento.class.isAssignableFrom(modelClass)
                || RecebimentoFinanceiro.class.isAssignableFrom(modelClass)
                || ProdutoTipoPedido.class.isAssignableFrom(modelClass)
                || ProdutoBloqueioVendedorFilial.class.isAssignableFrom(modelClass)
                || PoliticaRestricaoProduto.class.isAssignableFrom(modelClass)
                || PoliticaPrecoNivel3.class.isAssignableFrom(modelClass)
                || PoliticaPrecoNivel2.class.isAssignableFrom(modelClass)
                || PoliticaPrecoNivel1.class.isAssignableFrom(modelClass)
                || LogSincronizacaoImportacao.class.isAssignableFrom(modelClass)
                || LogFuncionalidadePadrao.class.isAssignableFrom(modelClass)
                || LogFuncionalidade.class.isAssignableFrom(modelClass)
                || ListaPrecoFaixaFlex.class.isAssignableFrom(modelClass)
                || ItemPedidoRealmModel.class.isAssignableFrom(modelClass)
                || ImpressoraPortatil.class.isAssignableFrom(modelClass)
                || HierarquiaLiberacaoDetalhe.class.isAssignableFrom(modelClass)
                || HierarquiaLiberacao.class.isAssignableFrom(modelClass)
                || GruposProdutoHierarquia.class.isAssignableFrom(modelClass)
                || GrupoEconomico.class.isAssignableFrom(modelClass)
                || FormaPagamento_Restricoes.class.isAssignableFrom(modelClass)
                || FaixaFreteDetalhamento.class.isAssignableFrom(modelClass)
                || FaixaFrete.class.isAssignableFrom(modelClass)
                || Evento.class.isAssignableFrom(modelClass)
                || EstoqueFilial.class.isAssignableFrom(modelClass)
                || EnderecoEntrega.class.isAssignableFrom(modelClass)
                || DivisaoVendas.class.isAssignableFrom(modelClass)
                || DescontoValorPedido.class.isAssignableFrom(modelClass)
                || DadosDiversos.class.isAssignableFrom(modelClass)
                || CotaCarregamentoVendedor.class.isAssignableFrom(modelClass)
                || ContagemEstoqueRealm.class.isAssignableFrom(modelClass)
                || ConfiguracaoTela.class.isAssignableFrom(modelClass)
                || ConfigChaveValorCliente.class.isAssignableFrom(modelClass)
                || CondicaoFormaPagamentoRestricao.class.isAssignableFrom(modelClass)
                || ClienteFilialVendedor.class.isAssignableFrom(modelClass)
                || ClienteContato.class.isAssignableFrom(modelClass)
                || CamposAuxiliares.class.isAssignableFrom(modelClass)
                || AvaliacaoNPS.class.isAssignableFrom(modelClass);
    }

    /**
     * Builds the proxy object for one exact model class while the shared object context holds the
     * realm, row, column info, default-value flag and excluded field names that the caller passed
     * in. baseRealm arrives as Object and is cast to BaseRealm when it is stored. A value of
     * another type therefore makes that cast throw ClassCastException inside the try, and the
     * finally block still clears the context.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, final Row row, final ColumnInfo columnInfo, boolean acceptDefaultValue, final List<String> excludeFields) {
        // The context is fetched once and kept in a local variable, so the set call and the clear
        // call below act on the same object even though a proxy is built between them.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs and before any proxy is constructed, so
            // this call's realm, row and column info are in place for the whole span in which the
            // proxy is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so if it throws, the finally block still clears the
            // context that was set just above.
            checkClass(clazz);

            // Compares with equals, not isAssignableFrom, so passing a proxy class or a subclass
            // of a model falls through to the exception below. The proxy name is the package with
            // dots replaced by underscores, then the class name, then "RealmProxy". For example,
            // br.com.fennofen.demander.dominio.realm.model.Evento becomes
            // br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy.
            if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
                // clazz.cast checks the new proxy at run time and throws ClassCastException if it
                // is not an instance of clazz, while the (E) cast adds no check of its own. For
                // the two atualizacao_cadastral models, the underscore in the package name stays
                // as it is, so the prefix reads negocio_atualizacao_cadastral_model.
                return (E) clazz.cast(new br_com_fennofen_demander_negocio_atualizacao_cadastral_model_ConfigAtualizacaoCadastralRealmProxy());
            } else if (clazz.equals(AtualizacaoCadastral.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_negocio_atualizacao_cadastral_model_AtualizacaoCadastralRealmProxy());
            } else if (clazz.equals(UltimosValoresVendaTemp.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_UltimosValoresVendaTempRealmProxy());
            } else if (clazz.equals(TributacaoConfig.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy());
            } else if (clazz.equals(TituloFinanceiro.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy());
            } else if (clazz.equals(TipoGradeVariacao.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy());
            } else if (clazz.equals(TipoGrade.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoGradeRealmProxy());
            } else if (clazz.equals(TipoFrete.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy());
            } else if (clazz.equals(TipoEvento.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy());
            } else if (clazz.equals(TipoDesconto.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoDescontoRealmProxy());
            } else if (clazz.equals(TipoCliente.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_TipoClienteRealmProxy());
            } else if (clazz.equals(StatusEvento.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_StatusEventoRealmProxy());
            } else if (clazz.equals(SegmentoGradeTipoGrade.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_SegmentoGradeTipoGradeRealmProxy());
            } else if (clazz.equals(SegmentoGrade.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy());
            } else if (clazz.equals(Segmento.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy());
            } else if (clazz.equals(RecebimentoFinanceiro.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy());
            } else if (clazz.equals(ProdutoTipoPedido.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxy());
            } else if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy());
            } else if (clazz.equals(PoliticaRestricaoProduto.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_PoliticaRestricaoProdutoRealmProxy());
            } else if (clazz.equals(PoliticaPrecoNivel3.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy());
            } else if (clazz.equals(PoliticaPrecoNivel2.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy());
            } else if (clazz.equals(PoliticaPrecoNivel1.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy());
            } else if (clazz.equals(LogSincronizacaoImportacao.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy());
            } else if (clazz.equals(LogFuncionalidadePadrao.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy());
            } else if (clazz.equals(LogFuncionalidade.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy());
            } else if (clazz.equals(ListaPrecoFaixaFlex.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy());
            } else if (clazz.equals(ItemPedidoRealmModel.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxy());
            } else if (clazz.equals(ImpressoraPortatil.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy());
            } else if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy());
            } else if (clazz.equals(HierarquiaLiberacao.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoRealmProxy());
            } else if (clazz.equals(GruposProdutoHierarquia.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_GruposProdutoHierarquiaRealmProxy());
            } else if (clazz.equals(GrupoEconomico.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_GrupoEconomicoRealmProxy());
            } else if (clazz.equals(FormaPagamento_Restricoes.class)) {
                // The underscore already in FormaPagamento_Restricoes is kept, giving
                // br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy.
                // A proxy name therefore cannot be turned back into a class name just by swapping
                // every underscore for a dot.
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_FormaPagamento_RestricoesRealmProxy());
            } else if (clazz.equals(FaixaFreteDetalhamento.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy());
            } else if (clazz.equals(FaixaFrete.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_FaixaFreteRealmProxy());
            } else if (clazz.equals(Evento.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy());
            } else if (clazz.equals(EstoqueFilial.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_EstoqueFilialRealmProxy());
            } else if (clazz.equals(EnderecoEntrega.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy());
            } else if (clazz.equals(DivisaoVendas.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_DivisaoVendasRealmProxy());
            } else if (clazz.equals(DescontoValorPedido.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy());
            } else if (clazz.equals(DadosDiversos.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy());
            } else if (clazz.equals(CotaCarregamentoVendedor.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_CotaCarregamentoVendedorRealmProxy());
            } else if (clazz.equals(ContagemEstoqueRealm.class)) {
                // The RealmProxy suffix is appended even when the model name already ends in
                // Realm, which gives ContagemEstoqueRealmRealmProxy.
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy());
            } else if (clazz.equals(ConfiguracaoTela.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy());
            } else if (clazz.equals(ConfigChaveValorCliente.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy());
            } else if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_CondicaoFormaPagamentoRestricaoRealmProxy());
            } else if (clazz.equals(ClienteFilialVendedor.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy());
            } else if (clazz.equals(ClienteContato.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy());
            } else if (clazz.equals(CamposAuxiliares.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy());
            } else if (clazz.equals(AvaliacaoNPS.class)) {
                return (E) clazz.cast(new br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy());
            } else {
                // A class that matches no branch exactly lands here, and that includes a subclass
                // of a listed model. hasPrimaryKeyImpl accepts such subclasses, but this method
                // builds proxies only for the listed classes themselves.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a proxy is returned or an exception propagates, so the
            // values from this call never stay in the context for the next code that fetches it.
            objectContext.clear();
        }
    }

    /**
     * Returns the static MODEL_CLASSES reference itself, without wrapping it, so every call yields
     * the identical set object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}

/*
 * Supplies two of the per-model operations the Realm library expects from a RealmProxyMediator,
 * for the app's Realm model classes. The embedded-object update hook finds the model type behind a
 * managed target by stepping from its class to that class's superclass. It then compares that type
 * with each of the fifty imported model classes in turn. Every path through that hook ends in a
 * thrown exception, so callers never get a normal return from it. The transformer flag is a fixed
 * constant, and neither override keeps any state of its own between calls.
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
import java.util.Map;
import java.util.Set;

/**
 * Marked as a Realm module and built on RealmProxyMediator, so Realm can route work for each model
 * type through this object. Only the two methods below are overridden here. Both behave the same
 * on every call and read no fields.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    // None of the known model classes is embedded, so each of them raises an error here.
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed Realm object is an instance of a generated proxy class that extends the model
        // class, so the superclass is the model type itself. For example, a managed TipoFrete
        // proxy has TipoFrete as its superclass and stops at the TipoFrete check below. An
        // unmanaged plain model instance instead yields its own parent class, which matches none
        // of the checks and reaches the final throw. A null managedTarget fails here with a
        // NullPointerException before any check runs.
        Class<?> clazz = (Class<?>) managedTarget.getClass().getSuperclass();
        // Each check tests for exact class equality, so at most one branch can fire, and their
        // order never changes which exception is thrown. The name handed to
        // getNotEmbeddedClassException is a literal written out in full and is not taken from
        // clazz. It must be kept in step by hand if a model class is renamed or moved to another
        // package.
        if (clazz.equals(ConfigAtualizacaoCadastral.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral");
        }
        // This class and the one above sit in the atualizacao_cadastral package rather than the
        // dominio.realm.model package the other models share. Their name literals spell out that
        // other path.
        if (clazz.equals(AtualizacaoCadastral.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral");
        }
        if (clazz.equals(UltimosValoresVendaTemp.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.UltimosValoresVendaTemp");
        }
        if (clazz.equals(TributacaoConfig.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TributacaoConfig");
        }
        if (clazz.equals(TituloFinanceiro.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro");
        }
        if (clazz.equals(TipoGradeVariacao.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao");
        }
        if (clazz.equals(TipoGrade.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoGrade");
        }
        if (clazz.equals(TipoFrete.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoFrete");
        }
        if (clazz.equals(TipoEvento.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoEvento");
        }
        if (clazz.equals(TipoDesconto.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoDesconto");
        }
        if (clazz.equals(TipoCliente.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.TipoCliente");
        }
        if (clazz.equals(StatusEvento.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.StatusEvento");
        }
        if (clazz.equals(SegmentoGradeTipoGrade.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.SegmentoGradeTipoGrade");
        }
        if (clazz.equals(SegmentoGrade.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.SegmentoGrade");
        }
        if (clazz.equals(Segmento.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.Segmento");
        }
        if (clazz.equals(RecebimentoFinanceiro.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro");
        }
        if (clazz.equals(ProdutoTipoPedido.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido");
        }
        if (clazz.equals(ProdutoBloqueioVendedorFilial.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial");
        }
        if (clazz.equals(PoliticaRestricaoProduto.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto");
        }
        // The three PoliticaPreco level classes are separate types, each with its own branch. A
        // similar name or a shared parent does not make one check match another, because only an
        // exact class match counts.
        if (clazz.equals(PoliticaPrecoNivel3.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3");
        }
        if (clazz.equals(PoliticaPrecoNivel2.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2");
        }
        if (clazz.equals(PoliticaPrecoNivel1.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1");
        }
        if (clazz.equals(LogSincronizacaoImportacao.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao");
        }
        if (clazz.equals(LogFuncionalidadePadrao.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao");
        }
        if (clazz.equals(LogFuncionalidade.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade");
        }
        if (clazz.equals(ListaPrecoFaixaFlex.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex");
        }
        if (clazz.equals(ItemPedidoRealmModel.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel");
        }
        if (clazz.equals(ImpressoraPortatil.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil");
        }
        if (clazz.equals(HierarquiaLiberacaoDetalhe.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe");
        }
        if (clazz.equals(HierarquiaLiberacao.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacao");
        }
        if (clazz.equals(GruposProdutoHierarquia.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia");
        }
        if (clazz.equals(GrupoEconomico.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.GrupoEconomico");
        }
        if (clazz.equals(FormaPagamento_Restricoes.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes");
        }
        // FaixaFreteDetalhamento and FaixaFrete are tested one after the other but do not overlap.
        // Equality on class objects ignores the shared name prefix, so a FaixaFrete target passes
        // this check and is caught by the next one.
        if (clazz.equals(FaixaFreteDetalhamento.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento");
        }
        if (clazz.equals(FaixaFrete.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.FaixaFrete");
        }
        if (clazz.equals(Evento.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.Evento");
        }
        if (clazz.equals(EstoqueFilial.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.EstoqueFilial");
        }
        if (clazz.equals(EnderecoEntrega.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega");
        }
        if (clazz.equals(DivisaoVendas.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.DivisaoVendas");
        }
        if (clazz.equals(DescontoValorPedido.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido");
        }
        if (clazz.equals(DadosDiversos.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.DadosDiversos");
        }
        if (clazz.equals(CotaCarregamentoVendedor.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor");
        }
        if (clazz.equals(ContagemEstoqueRealm.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm");
        }
        if (clazz.equals(ConfiguracaoTela.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela");
        }
        if (clazz.equals(ConfigChaveValorCliente.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente");
        }
        if (clazz.equals(CondicaoFormaPagamentoRestricao.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao");
        }
        if (clazz.equals(ClienteFilialVendedor.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor");
        }
        if (clazz.equals(ClienteContato.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.ClienteContato");
        }
        if (clazz.equals(CamposAuxiliares.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares");
        }
        // This is the last model branch. A model type added to the schema gets the not-embedded
        // error only if a matching check with its full name is added among these. Without one, it
        // falls through to the missing-proxy error instead.
        if (clazz.equals(AvaliacaoNPS.class)) {
            throw getNotEmbeddedClassException("br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS");
        }
        // Reached when the resolved class matches no model above, for instance an unmanaged target
        // or a type outside this module. The resulting exception is built from clazz itself rather
        // than from a literal. With this line the method never completes normally, even though its
        // return type is void.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Realm reads this flag to learn whether its bytecode transformer ran over the model classes.
     */
    @Override
    public boolean transformerApplied() {
        // The value is fixed at true. It does not depend on any realm, argument or model class.
        return true;
    }
}

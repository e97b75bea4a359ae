/*
 * Groups database maintenance steps, each a thin call into a DAO, a Realm model or the preference
 * store, with the caller choosing the order. Two steps are guarded: the product group hierarchy is
 * rebuilt only after a group import raised a static flag, and the seller-related steps apply only
 * to a manager.
 */
package br.com.fennofen.demander.negocio.sincronizacao;

import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;
import br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia;
import br.com.fennofen.demander.dominio.sqlite.DAO.ContagemEstoqueDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

public class AtualizacaoBaseDeDados {

    public void recriarTabelaProdutosTemp() {
        ProdutoDAO.getInstance().CriarTabelaTemporia();
    }

    public void atualizarContagemEstoque() {
        ContagemEstoqueRealm.salvar(ContagemEstoqueDAO.getInstance().ListarTodos());
    }

    public void limparMemoriaTempRealmDB() {
        RealmUtils.compactarBanco();
    }

    public void atualizarDescricaoPesquisaProdutos() {
        ProdutoDAO.getInstance().preencherDescPesquisaDosProdutosSemDescPesquisa();
    }

    /**
     * Skipped while the price policy module is disabled or while
     * GrupoProdutoDAO.importouGrupoProduto is false.
     */
    public void atualizarGrupoProdutoHierarquia() {
        if(ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado())
            return;

        if(GrupoProdutoDAO.importouGrupoProduto == false)
            return;

        GruposProdutoHierarquia.popularTabela();
        // Cleared only after popularTabela returns, so a throw leaves the flag set and a later
        // call rebuilds again.
        GrupoProdutoDAO.importouGrupoProduto = false;
    }

    public void excluirRegistrosDescontoValorPedidoSemId() {
        DescontoValorPedido.excluirRegistrosSemId();
    }

    public void criarVendedorTODOSSeNaoExistir() {
        // Expects a logged-in seller; for non-managers nothing is created.
        if (!Util.getVendedorLogado().isGerente())
            return;
        VendedorDAO.getInstance().criarVendedorTODOSSeNaoExistir();
    }

    public void definirVendedorTODOSSelecionadoSePrecisar() {
        // Runs only before the first completed synchronization and only for a manager, so later
        // syncs keep the stored selection untouched.
        if(Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou, false))
            return; // não é necessário pois já sincronizou alguma vez

        if (!Util.getVendedorLogado().isGerente())
            return;

        Preferences.SavePreference(Preferences.Config.idVendedorSelecionado, 999999999);
    }
}

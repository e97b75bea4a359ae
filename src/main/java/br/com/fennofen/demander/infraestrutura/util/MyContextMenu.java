/*
 * Adds entries to an Android context menu. Each entry has a fixed item ID, a caller-chosen order
 * and a title read from string resources through the application context. Every add helper puts
 * its item in group 1 and returns the menu it was given, so calls can be chained while building
 * the menu. The selected item is later told apart by matching its ID against these constants.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.view.ContextMenu;
import android.view.Menu;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;

public class MyContextMenu {

    /**
     * Item IDs passed to Menu.add. Each must stay distinct from all the others so that a selected
     * MenuItem's getItemId maps back to exactly one action.
     */
    public static final int EDITAR = 100;
    public static final int EXCLUIR = 101;
    public static final int VER_MIX_PRODUTOS = 103;
    public static final int CADASTRAR_CHECKIN = 104;
    public static final int CADASTRAR_NOVO_PEDIDO = 105;
    public static final int CADASTRAR_VISITA_SEM_VENDA = 106;
    public static final int CADASTRAR_EVENTO = 107;
    public static final int VISUALIZAR_TITULOS_EM_ABERTO = 108;
    public static final int VISUALIZAR_HISTORICO_DE_COMPRAS = 109;
    public static final int VISUALIZAR_CADASTRO = 110;
    public static final int CADASTRAR_CHECKOUT = 111;
    public static final int VISUALIZAR_VISITA_SEM_VENDA = 112;
    /**
     * The route-related IDs 113 to 115 are declared out of numeric order but are still unique;
     * only distinctness matters for matching.
     */
    public static final int ROTA_EDITAR_POSICAO = 113;
    public static final int VISUALIZAR_NO_MAPA = 114;
    public static final int ROTA_COMO_CHEGAR = 115;
    public static final int VISUALIZAR_ACOES_DE_VENDA = 116;

    /**
     * Numbered apart from the 100-range item IDs. Any new ID has to avoid every existing value to
     * keep selection unambiguous.
     */
    public static final int VER_DESCONTOS_ACRESCIMOS = 200;

    public static final int MENSAGEM_NO_WHATSAPP = 201;

    /**
     * All items share group ID 1, so a caller can act on them together through Menu group calls
     * such as setGroupVisible. The order argument decides position, with lower values listed
     * first.
     */
    public static Menu addContextMenuEditar(ContextMenu menu, int order) {
        // This title comes from the framework module's resources, while the other entries read the
        // app's own R class.
        menu.add(1, EDITAR, order, MyApplication.getContext().getString(br.com.fennofen.framework.R.string.editar));
        return menu;
    }

    public static Menu addContextMenuExcluir(ContextMenu menu, int order) {
        menu.add(1, EXCLUIR, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.excluir));
        return menu;
    }

    public static Menu addContextMenuVerMixDeProdutos(ContextMenu menu, int order) {
        menu.add(1, VER_MIX_PRODUTOS, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.ver_mix_de_produtos));
        return menu;
    }

    public static Menu addContextMenuCadastrarCheckin(ContextMenu menu, int order) {
        menu.add(1, CADASTRAR_CHECKIN, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.cadastrar_checkin));
        return menu;
    }

    public static Menu addContextMenuCadastrarCheckout(ContextMenu menu, int order) {
        menu.add(1, CADASTRAR_CHECKOUT, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.cadastrar_checkout));
        return menu;
    }

    public static Menu addContextMenuCadastrarNovoPedido(ContextMenu menu, int order) {
        menu.add(1, CADASTRAR_NOVO_PEDIDO, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.cadastrar_novo_pedido));
        return menu;
    }

    public static Menu addContextMenuCadastrarVisitaSemVenda(ContextMenu menu, int order) {
        // The short R here and the fully qualified name used by other helpers refer to the same
        // imported app resource class.
        menu.add(1, CADASTRAR_VISITA_SEM_VENDA, order, MyApplication.getContext().getString(R.string.cadastrar_visita_sem_venda));
        return menu;
    }

    public static Menu addContextMenuVisualizarVisitaSemVenda(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_VISITA_SEM_VENDA, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.visualizar_visita_sem_venda));
        return menu;
    }

    public static Menu addContextMenuCadastrarEvento(ContextMenu menu, int order) {
        menu.add(1, CADASTRAR_EVENTO, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.cadastrar_evento));
        return menu;
    }

    public static Menu addContextMenuVisualizarTitulosEmAberto(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_TITULOS_EM_ABERTO, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.visualizar_titulos_em_aberto));
        return menu;
    }

    public static Menu addContextMenuVisualizarHistoricoDeCompras(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_HISTORICO_DE_COMPRAS, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.visualizar_historico_de_compras));
        return menu;
    }

    public static Menu addContextMenuVisualizarCadastro(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_CADASTRO, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.Visualizar_cadastro));
        return menu;
    }

    /**
     * Sets the menu header instead of adding an item, so it takes no order and can be called
     * before or after the add helpers.
     */
    public static Menu addContextMenuTitle(ContextMenu menu, String title) {
        menu.setHeaderTitle(title);
        return menu;
    }

    public static Menu addContextMenuComoChegar(ContextMenu menu, int order) {
        menu.add(1, ROTA_COMO_CHEGAR, order, MyApplication.getContext().getString(R.string.Como_chegar));
        return menu;
    }

    public static Menu addContextMenuVisualizarAcoesDeVenda(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_ACOES_DE_VENDA, order, MyApplication.getContext().getString(br.com.fennofen.demander.R.string.visualizar_acoes_de_venda));
        return menu;
    }

    public static Menu addContextMenuVisualizarNoMapa(ContextMenu menu, int order) {
        menu.add(1, VISUALIZAR_NO_MAPA, order, MyApplication.getContext().getString(R.string.visualizar_no_mapa));
        return menu;
    }

    public static Menu addContextMenuRotaEditarPosicao(ContextMenu menu, int order) {
        menu.add(1, ROTA_EDITAR_POSICAO, order, MyApplication.getContext().getString(R.string.editar_posicao));
        return menu;
    }

    /**
     * Follows the same pattern as the other add helpers, with its ID in the 200 range rather than
     * the 100 range.
     */
    public static Menu addContextMenuMensagemNoWhatsapp(ContextMenu menu, int order) {
        menu.add(1, MENSAGEM_NO_WHATSAPP, order, MyApplication.getContext().getString(R.string.mensagem_no_whatsapp));
        return menu;
    }


}

/*
 * Copies the items of a saved order into the new order being edited. executar requires at least
 * one item and clears both temporary item tables first. It then skips an item when its product is
 * missing or inactive, when its price-list product or that product's list code is missing, or when
 * the product falls outside the allowed segments. Every other item is duplicated through
 * DuplicarItemPedido. The kept items become the item list of PedidoEmEdicao, and only after that
 * does an exception list any products skipped for segment. Context must be set, since the
 * empty-order message is read through it.
 */
package br.com.fennofen.demander.negocio.pedido.duplicar;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que realiza a duplicação dos itens de um pedido salvo no BD
 */

class DuplicarItensDoPedido {
    private Pedido pedidoOriginal;
    private Pedido pedidoNovo;
    private List<ItemPedido> itensDoPedido;
    private Context context;
    /**
     * Collects the code and description of products skipped for segment only; the other reasons
     * for skipping leave no entry here.
     */
    private ArrayList<String> listaDeMensagensPorItem = new ArrayList<>();

    public DuplicarItensDoPedido setPedidoNovo(Pedido pedidoNovo) {
        this.pedidoNovo = pedidoNovo;
        return this;
    }

    public DuplicarItensDoPedido setPedidoOriginal(Pedido pedidoOriginal) {
        this.pedidoOriginal = pedidoOriginal;
        return this;
    }

    public DuplicarItensDoPedido setContext(Context context){
        this.context = context;
        return this;
    }

    public void executar() throws Exception {
        inicializarAtributos();
        validarRegrasDeNegocio();

        // Clears rows left in the temporary tables by earlier runs, because each
        // DuplicarItemPedido adds its grade rows to the temporary grade table.
        ItemPedidoTempDAO.getInstance().excluirTodos();
        ItemPedidoGradeTempDAO.getInstance().excluirTodos();
        List<ItemPedido> listaItemPedido = new ArrayList<>();

        for (ItemPedido itemPedido : itensDoPedido) {

            if(itemNaoPodeSerAdicionado(itemPedido)){
                continue;
            }

            // Every item passes item number 0 into the unique id generation.
            new DuplicarItemPedido()
                    .setPedidoNovo(pedidoNovo)
                    .setPedidoOriginal(pedidoOriginal)
                    .setNumItem(0)
                    .setItemPedido(itemPedido)
                    .executar();
            // The objects from the original order's list are added as they are, already changed in
            // place to belong to the new order.
            listaItemPedido.add(itemPedido);
        }
        PedidoEmEdicao.getInstance().setItensDoPedido(listaItemPedido);

        exibirAlertaDeItensSemSegmento();
    }

    private void inicializarAtributos() {
        itensDoPedido = pedidoOriginal.getItensPedido();
    }

    private void validarRegrasDeNegocio() throws Exception {
        // This check runs before the temporary tables are cleared, so an order with no items
        // leaves those tables untouched.
        if(itensDoPedido.isEmpty()){
            throw new ETryedException(context.getString(R.string.nao_e_possivel_duplicar_pedido_sem_itens));
        }

    }

    private boolean itemNaoPodeSerAdicionado(ItemPedido pItemPedido) throws Exception {
        //Descarta itens sem produto ativo, sem LPP válida ou fora do segmento
        Produto produto = pItemPedido.getProduto();
        if(produto == null){
            return true;
        }

        if(!produto.getAtivo()){
            return true;
        }

        //Pode acontecer da uma LLP nula caso isso aconteça, chamar getCodListaPreco() vai gerar uma excessão.
        ListaPrecoProduto listaPrecoProduto = pItemPedido.getListaPrecoProduto();

        if(listaPrecoProduto == null) {
            return true;
        }

        if(listaPrecoProduto.getCodListaPreco() == null){
            return true;
        }

        if(segmentoNaoEncontrado(pItemPedido)){
            return true;
        }

        return false;
    }

    private boolean segmentoNaoEncontrado(ItemPedido pItemPedido){
        // With the default filter type, segments are never checked and no item is skipped for
        // segment.
        if(ConfiguracoesAdicionais.getTipoFiltroSegmento() == TipoFiltroSegmentoEnum.PADRAO_DEMANDER) {
            return false;
        }

        String[] segmentosDoProduto = null;

        if(pItemPedido.getProduto().getSegmentosRelacionados() != null) {
            // When the product has no related segments, null is passed to SegmentoUtil as the list
            // to search for.
            segmentosDoProduto = pItemPedido.getProduto().getSegmentosRelacionados().split(",");
        }

        String[] listaOndeProcurar = obterListaSegmentoOndeProcurar();

        // When the first entry of the list to search in is empty, the segment check is skipped and
        // the item is kept.
        if(!listaOndeProcurar[0].isEmpty()
                && !new SegmentoUtil()
                .comListaOndeProcurar(listaOndeProcurar)
                .comListaParaProcurar(segmentosDoProduto)
                .seEncontrouSegmento()){

            listaDeMensagensPorItem.add(pItemPedido.getProduto().getCodigoEDescricao());

            return true;
        }

        return false;
    }

    /**
     * A segment set on the new order limits the search to that single id; otherwise the client's
     * filter segments are split on commas.
     */
    private String[] obterListaSegmentoOndeProcurar() {
        //Para analisar se o item ultrapassar o segmento do cliente, ou seja, caso possuir segmentos
        //Se o pedido do clone possuir um segmento específico, o item não pode pertencer a outro segmento
        //caso isso aconteça, o item deve ser descartado.
        if(pedidoNovo.getIdSegmento() == null){
            return SegmentoUtil.obterSegmentosParaFiltrar(pedidoNovo.getCliente()).split(",");
        }else{
            return new String[]{pedidoNovo.getIdSegmento()};
        }
    }

    private void exibirAlertaDeItensSemSegmento() throws Exception {
        if(listaDeMensagensPorItem.isEmpty()){
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // A single product gets a message with its name placed inside it; several products get a
        // header followed by one product per line.
        if(listaDeMensagensPorItem.size() == 1){
            stringBuilder.append(String.format(RString.obter(R.string.nao_possivel_duplicar_pedido_segmento_x_nao_encontrado), listaDeMensagensPorItem.get(0)));
        }else{
            stringBuilder.append(RString.obter(R.string.nao_possivel_duplicar_pedido_segmento_produtos_nao_encontrados));

            for(String produtoNaoEncontrado : listaDeMensagensPorItem){
                stringBuilder.append(produtoNaoEncontrado);
                stringBuilder.append("\n");
            }
        }

        // This is thrown after the kept items were stored in PedidoEmEdicao, so those items are
        // already set when the message reaches the caller.
        throw new ETryedExceptionSemSentry(stringBuilder.toString());
    }
}

/*
 * Builds a product's quantity-based price tiers from the JSON array stored on a ListaPrecoProduto
 * and looks up the tier that applies to a given quantity. A caller first sets either an order item
 * (which also resolves its price list from the order being edited) or a price list directly, then
 * calls getInstance or getInstanceByLLP to parse the tiers. Parsed tiers are kept in reverse of
 * PrecoPorQuantidade's natural order, and lookup returns the first tier whose starting quantity
 * the requested quantity reaches. Errors are passed to MyException.capturarException instead of
 * being thrown, so a failed setup leaves an empty tier list.
 */
package br.com.fennofen.demander.negocio.pedido;

import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrecoPorQuantidadeController {
    private ItemPedido itemPedido;
    private ListaPrecoProduto listaPrecoProduto;
    /**
     * Filled only by inicializar, which appends to it without clearing it first.
     */
    private List<PrecoPorQuantidade> precosPorQuantidade = new ArrayList<>();

    /**
     * Requires an item that has a product. If either is missing, the error is captured, no tiers
     * are parsed, and the same instance is still returned.
     */
    public PrecoPorQuantidadeController getInstance() {
        try {
            if (this.itemPedido == null) {
                throw new ETryedExceptionSemSentry("Item de pedido é parâmetro obrigatório e chegou nulo.");
            } else if (this.itemPedido.getProduto() == null) {
                throw new ETryedExceptionSemSentry("Produto é parâmetro obrigatório e chegou nulo.");
            }
            this.inicializar();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return this;
    }

    /**
     * Needs only the price list, so itemPedido may stay null. Tiers built this way then carry no
     * discount or surcharge from an item.
     */
    public PrecoPorQuantidadeController getInstanceByLLP() {
        try {
            if (this.listaPrecoProduto == null) {
                throw new ETryedExceptionSemSentry("A lista de preço produto é parâmetro obrigatório e chegou nulo.");
            }
            this.inicializar();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return this;
    }

    public PrecoPorQuantidadeController setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        // itemPedido must not be null here, because it is dereferenced before getInstance runs its
        // null check. The price list is the item's entry for the price list code of the order
        // being edited.
        this.listaPrecoProduto = itemPedido.getListaPrecoProduto(PedidoEmEdicao.getInstance().getCodListaPreco());
        return this;
    }

    public PrecoPorQuantidadeController setListaPrecoProduto(ListaPrecoProduto listaPrecoProduto) {
        this.listaPrecoProduto = listaPrecoProduto;
        return this;
    }

    /**
     * Requires itemPedido to be set. When no tier matches, for example because the list is empty
     * or the quantity is below every starting quantity, a default tier built from the item and
     * price list is returned.
     */
    public PrecoPorQuantidade obterPrecoPorQuantidade() {
        PrecoPorQuantidade pqt = this.obterPrecoPorQuantidade(this.itemPedido.getQuantidade());
        if (pqt != null) {
            return pqt;
        }
        return PrecoPorQuantidade.criarDefault(this.itemPedido, this.listaPrecoProduto);
    }

    /**
     * Depends on the list order. With tiers ordered 10, 5, 1, a quantity of 7 skips the tier at 10
     * and returns the one at 5. A quantity of 0.5 matches none of them and yields null.
     */
    public PrecoPorQuantidade obterPrecoPorQuantidade(double quantidade) {
        try {
            for (PrecoPorQuantidade p : this.precosPorQuantidade) {
                if (quantidade >= p.getQtdeInicial()) {
                    return p;
                }
            }
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return null;
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it also change later
     * lookups.
     */
    public List<PrecoPorQuantidade> obterListaPrecoPorQuantidade() {
        return this.precosPorQuantidade;
    }

    private void inicializar() {
        try {
            String jsonPrecoPorQuantidade = this.listaPrecoProduto.getJsonPrecoPorQuantidade();
            // An empty value or a value that is not a JSON array leaves the tier list empty, and
            // lookups then fall back to defaults.
            if (Util.isEmpty(jsonPrecoPorQuantidade)) {
                return;
            }
            if (!Util.isStringAnJSONArray(jsonPrecoPorQuantidade)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(jsonPrecoPorQuantidade);
            for (int i = 0; i < jsonArray.length(); i++) {
                PrecoPorQuantidade pqt = this.criarPrecoPorQuantidadeByJSONObject(jsonArray.getJSONObject(i));
                this.precosPorQuantidade.add(pqt);
            }
            // The list is sorted once after every element has been added, which gives
            // obterPrecoPorQuantidade its first-match order.
            Collections.sort(this.precosPorQuantidade, Collections.<PrecoPorQuantidade>reverseOrder());
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    public boolean isJsonValido() {
        return validarJson() == null;
    }

    /**
     * Returns the exception thrown by the price list's own check instead of rethrowing it. A null
     * return means the JSON passed that check.
     */
    public Exception validarJson() {
        try {
            this.listaPrecoProduto.isJsonPrecoPorQuantidadeValido();
        } catch (Exception e) {
            return e;
        }
        return null;
    }

    private PrecoPorQuantidade criarPrecoPorQuantidadeByJSONObject(JSONObject obj) {
        try {
            if (obj == null) {
                return PrecoPorQuantidade.criarDefault(this.itemPedido, this.listaPrecoProduto);
            }

            PrecoPorQuantidade pqt = new PrecoPorQuantidade();
            // Both valorUnitario and qtdeInicial are required. An element missing either one
            // becomes a default tier instead of being skipped.
            if (!obj.has("valorUnitario")) {
                return PrecoPorQuantidade.criarDefault(this.itemPedido, this.listaPrecoProduto);
            } if (!obj.has("qtdeInicial")) {
                return PrecoPorQuantidade.criarDefault(this.itemPedido, this.listaPrecoProduto);
            }

            // The tier's base price is adjusted by the interest and discount factors of the edited
            // order's payment condition. Selling and table price both start from that adjusted
            // value.
            double valorUnitario = Calculo.aplicarFatoresDeJurosDesc(obj.getDouble("valorUnitario"), PedidoEmEdicao.getInstance().obterFatoresDeJurosDescCondFormaPag());
            pqt.setValorUnitarioDeVenda(valorUnitario);
            pqt.setValorUnitarioDeTabela(valorUnitario);
            pqt.setQtdeInicial(obj.getDouble("qtdeInicial"));

            // Aplica descontos / acréscimos caso já aplicados no item de pedido.
            if (this.itemPedido != null && this.itemPedido.getValorUnitarioDeVenda() != pqt.getValorUnitarioDeVenda()) {
                // Desconto
                if (this.itemPedido.getPercentualDesconto() > 0) {
                    // Reached only when the item's current selling price differs from this tier's
                    // price. A positive discount takes precedence, and the surcharge is checked
                    // only when there is no discount.
                    pqt.setValorUnitarioDeVenda(Calculo.subtrairPercentual(valorUnitario, this.itemPedido.getPercentualDesconto()));

                // Acréscimo
                } else if (this.itemPedido.getPercentualAcrescimo() > 0) {
                    pqt.setValorUnitarioDeVenda(Calculo.acrescentarPercentual(valorUnitario, this.itemPedido.getPercentualAcrescimo()));
                }
            }

            if (obj.has("descricao")) {
                pqt.setDescricao(obj.getString("descricao"));
            }
            // Per-tier limits override the price list's limits, and the list's values are used
            // only when the key is absent.
            if (obj.has("percDescontoMaximo")) {
                pqt.setPercDescontoMaximo(obj.getDouble("percDescontoMaximo"));
            } else {
                pqt.setPercDescontoMaximo(this.listaPrecoProduto.getPercentualDescontoMaximo());
            }
            if (obj.has("percAcrescimoMaximo")) {
                pqt.setPercAcrescimoMaximo(obj.getDouble("percAcrescimoMaximo"));
            } else {
                pqt.setPercAcrescimoMaximo(this.listaPrecoProduto.getPercAcrescimoMaximo());
            }
            if (obj.has("permiteVendaFracionaria")) {
                pqt.setPermiteVendaFracionaria(obj.getBoolean("permiteVendaFracionaria"));
            } else {
                // Fractional sale is allowed unless the tier explicitly says otherwise.
                pqt.setPermiteVendaFracionaria(true);
            }


            return pqt;
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        // A parsing failure in any element yields a default tier, so one bad entry does not stop
        // the remaining elements from being read.
        return PrecoPorQuantidade.criarDefault(this.itemPedido, this.listaPrecoProduto);
    }

    public String getJsonPrecoPorQuantidade() {
        return this.listaPrecoProduto.getJsonPrecoPorQuantidade();
    }

}

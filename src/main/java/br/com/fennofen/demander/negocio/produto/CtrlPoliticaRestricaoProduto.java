/*
 * Loads product restriction policies for the order being edited and shows a blocked product in the
 * UI. Each lookup takes the vendor, the branch unit from PedidoEmEdicao and the numeric customer
 * code, then stores the found policy on the Produto. The dialog and message helpers read that
 * stored policy, so a lookup must run before them.
 */
package br.com.fennofen.demander.negocio.produto;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

import java.util.List;

public class CtrlPoliticaRestricaoProduto {
	
	/**
	 * Opens and closes its own Realm for a single product. For many products, the overload taking
	 * a Realm avoids reopening it each time.
	 */
	public static void carregarProdutoBloqueado(int codVendedor, Produto produto) {
		try(Realm realm = RealmUtils.getRealm()) {
			carregarProdutoBloqueado(realm, codVendedor, produto);
		}
	}
	
	public static void carregarProdutoBloqueado(Realm realm, int codVendedor, Produto produto) {
		// Needs a customer on the order in edition whose code parses as an int. The result
		// replaces any policy already set on the product.
		PoliticaRestricaoProduto politica = PoliticaRestricaoProduto.obterSeProdutoEstaBloqueado(realm, codVendedor, PedidoEmEdicao.getInstance().getCodFilialUnidade(), Integer.parseInt(PedidoEmEdicao.getInstance().getCliente().getCodigo()), produto.getCodigo());
		produto.setPoliticaRestricaoBloqueio(politica);	
	}

	/**
	 * Leaves the products untouched when the policy table holds no values or the order has no
	 * customer. Otherwise one Realm and one parsed vendor code serve the whole list.
	 */
	public static void carregarProdutosBloqueados(List<Produto> produtos) throws Exception {
		if(!PoliticaRestricaoProduto.existeValorNaTabela()) {
			return;
		}
		
		if(PedidoEmEdicao.getInstance().getCliente() == null) {
			return;
		}
		
		try(Realm realm = RealmUtils.getRealm()) {
			int codVendedor = Integer.parseInt(Util.getVendedorSelecionado().getCodigo());
			for(Produto iProduto: produtos) {
				carregarProdutoBloqueado(realm, codVendedor, iProduto);
			}
		}
    }
	
	/**
	 * Needs a policy already loaded on the product. Its motivo is shown when not empty; otherwise
	 * a default sentence with the product's code and description is used.
	 */
	public static void exibirDialogComMotivoDoBloqueio(Activity act, Produto produto) {
		String defaultMsg = String.format("O Produto %s está bloqueado e não pode ser utilizado no pedido.", produto.getCodigoEDescricao());
		String msg = Util.isNotEmpty(produto.getPoliticaRestricaoBloqueio().getMotivo()) ? produto.getPoliticaRestricaoBloqueio().getMotivo() : defaultMsg;
		MetodosBaseActivity.ExibeMensagemAlert(act, "Produto bloqueado", msg);
	}
	
	/**
	 * Clears the touch listener so only the click opens the reason dialog. It then hides, disables
	 * and empties the quantity field, so a blocked product keeps no typed value.
	 */
	public static void definirLeiauteBloqueado(Activity activity, Button btBloqueado, MyDoubleEditText etDecimal, Produto produto) {
		btBloqueado.setVisibility(View.VISIBLE);
		btBloqueado.setOnTouchListener(null);
		btBloqueado.setOnClickListener(view -> exibirDialogComMotivoDoBloqueio(activity, produto));
		
		etDecimal.setClickable(false);
		etDecimal.setEnabled(false);
		etDecimal.setVisibility(View.INVISIBLE);
		etDecimal.setText("");
	}
	
	/**
	 * For example, comportamento 1 with motivo "X" gives "...está oculto pelo motivo abaixo:"
	 * followed by X. Any other value, such as 2, uses "bloqueado" instead; with an empty motivo
	 * the shorter sentence is returned.
	 */
	public static String montarMensagemOcultoOuBloqueado(PoliticaRestricaoProduto politicaRestricaoProduto, Produto produto) {
		String msg;
		// comportamento 1 = oculto
		String stTipoRestricao = politicaRestricaoProduto.getComportamento().intValue() == 1 ? "oculto" : "bloqueado";
		
		if(Util.isNotEmpty(politicaRestricaoProduto.getMotivo())) {
			msg = String.format("O produto %s está %s pelo motivo abaixo:\n\n%s\n", produto.getCodigoEDescricao(), stTipoRestricao, politicaRestricaoProduto.getMotivo());
		} else {
			msg = String.format("O produto %s está %s e não pode ser utilizado no pedido.", produto.getCodigoEDescricao(), stTipoRestricao);
		}
		
		return msg;
	}
}

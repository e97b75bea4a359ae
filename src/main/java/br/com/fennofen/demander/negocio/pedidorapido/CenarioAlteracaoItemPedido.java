/*
 * Mutable holder that carries one item change out of the quick-order editor: the order item, its
 * product, the exception from the last recalculation (if any) and a set of Android views.
 * EdtPedidoRapidoCustomController fills item, produto and exception in its UI-thread callback,
 * then hands this same object to each registered OnAlterarQtdeIncremental. The view fields are
 * only stored and returned here. Setters keep whatever reference they get, null included. The
 * controller reuses one instance across recalculations, so a listener that keeps it will see later
 * values.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;

public class CenarioAlteracaoItemPedido {
	private LinearLayout linearValorRedespacho;
	private View viewItemBloqueado;
	/**
	 * Written by the controller on each notification, together with produto, whose own item
	 * reference is pointed at this same object first.
	 */
	private ItemPedido item;
	private Produto produto;
	private TextView tvVerDescontosAcrescimos;
	private TextView tvValorUnitarioDeVenda;
	private TextView tvValorUnitarioDeVendaComImpostos;
	private TextView tvEstoqueCalculado;
	private TextView tvPercMC;
	private TextView tvDescValorTotalComImpostos;
	private TextView tvDescPrecoQtdeInvalido;
	private LinearLayout painelBotaoDescontosAcrescimos;
	/**
	 * Null after a recalculation that finished without error. Otherwise it is the exception caught
	 * in the background step, returned rather than thrown.
	 */
	private Exception exception;

	public LinearLayout getLinearValorRedespacho( ) {
		return linearValorRedespacho;
	}

	public void setLinearValorRedespacho( LinearLayout linearValorRedespacho ) {
		this.linearValorRedespacho = linearValorRedespacho;
	}

	public View getViewItemBloqueado( ) {
		return viewItemBloqueado;
	}

	public void setViewItemBloqueado( View viewItemBloqueado ) {
		this.viewItemBloqueado = viewItemBloqueado;
	}

	public TextView getTvVerDescontosAcrescimos( ) {
		return tvVerDescontosAcrescimos;
	}

	public void setTvVerDescontosAcrescimos( TextView tvVerDescontosAcrescimos ) {
		this.tvVerDescontosAcrescimos = tvVerDescontosAcrescimos;
	}

	public ItemPedido getItem( ) {
		return item;
	}

	public void setItem( ItemPedido item ) {
		this.item = item;
	}

	public Produto getProduto( ) {
		return produto;
	}

	public void setProduto( Produto produto ) {
		this.produto = produto;
	}

	public TextView getTvValorUnitarioDeVenda( ) {
		return tvValorUnitarioDeVenda;
	}

	public void setTvValorUnitarioDeVenda( TextView tvValorUnitarioDeVenda ) {
		this.tvValorUnitarioDeVenda = tvValorUnitarioDeVenda;
	}

	public TextView getTvValorUnitarioDeVendaComImpostos( ) {
		return tvValorUnitarioDeVendaComImpostos;
	}

	public void setTvValorUnitarioDeVendaComImpostos( TextView tvValorUnitarioDeVendaComImpostos ) {
		this.tvValorUnitarioDeVendaComImpostos = tvValorUnitarioDeVendaComImpostos;
	}

	public TextView getTvEstoqueCalculado( ) {
		return tvEstoqueCalculado;
	}

	public void setTvEstoqueCalculado( TextView tvEstoqueCalculado ) {
		this.tvEstoqueCalculado = tvEstoqueCalculado;
	}

	public TextView getTvPercMC( ) {
		return tvPercMC;
	}

	public void setTvPercMC( TextView tvPercMC ) {
		this.tvPercMC = tvPercMC;
	}

	public TextView getTvDescValorTotalComImpostos( ) {
		return tvDescValorTotalComImpostos;
	}

	public void setTvDescValorTotalComImpostos( TextView tvDescValorTotalComImpostos ) {
		this.tvDescValorTotalComImpostos = tvDescValorTotalComImpostos;
	}

	public TextView getTvDescPrecoQtdeInvalido( ) {
		return tvDescPrecoQtdeInvalido;
	}

	public void setTvDescPrecoQtdeInvalido( TextView tvDescPrecoQtdeInvalido ) {
		this.tvDescPrecoQtdeInvalido = tvDescPrecoQtdeInvalido;
	}

	public LinearLayout getPainelBotaoDescontosAcrescimos( ) {
		return painelBotaoDescontosAcrescimos;
	}

	public void setPainelBotaoDescontosAcrescimos( LinearLayout painelBotaoDescontosAcrescimos ) {
		this.painelBotaoDescontosAcrescimos = painelBotaoDescontosAcrescimos;
	}

	public Exception getException( ) {
		return exception;
	}

	/**
	 * The controller calls this on every notification, so a success overwrites the exception left
	 * by an earlier failure.
	 */
	public void setException( Exception exception ) {
		this.exception = exception;
	}

}

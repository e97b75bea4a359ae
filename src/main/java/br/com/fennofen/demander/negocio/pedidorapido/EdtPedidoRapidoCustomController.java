/*
 * Abstract base for quick-order item editors. Subclasses supply inicializar, onAlterarText and
 * recalcularItem, and this class persists, deletes and checks the item against Realm and the
 * shared PedidoEmEdicao. It is configured through chained setters. recalcularEValidarItem queues a
 * serial background task that flags the activity as saving, then saves or deletes the item, checks
 * the credit limit and runs the item rules. Back on the UI thread, it fills the shared
 * CenarioAlteracaoItemPedido, notifies each listener and then refreshes the screen. itemPedido,
 * produto and tributacaoConfig are shared between the UI thread and that task.
 */
package br.com.fennofen.demander.negocio.pedidorapido;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.itempedido.grade.GradePrimeiraGeracaoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public abstract class EdtPedidoRapidoCustomController {
	public ItemPedido itemPedido;
	/**
	 * Used only by carregarItemPedidoDoBanco. The background task opens its own instance instead,
	 * because Realm instances are bound to the thread that opened them.
	 */
	public Realm realm;
	public Produto produto;
	public MyDoubleEditText edtValorUnitarioDeVenda;
	public TributacaoConfig tributacaoConfig;
	/**
	 * Optional. When null, no grid is saved with the item.
	 */
	public GradePrimeiraGeracaoController gradePrimeiraGeracaoController;
	/**
	 * Notified in registration order. A listener added twice is notified twice.
	 */
	public final List< OnAlterarQtdeIncremental > onAlteraQuantidade = new ArrayList<>( );
	public Activity activity;
	public OnAlterarPedidoRapido onAlterarPedidoRapido;
	/**
	 * Must be set before a recalculation completes whenever listeners are registered, because
	 * onPostExecute writes into it.
	 */
	public CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido;

	public EdtPedidoRapidoCustomController( ) {
		//Construtor vazio proposital
	}

	public EdtPedidoRapidoCustomController setCenarioAlteracaoItemPedido( CenarioAlteracaoItemPedido cenarioAlteracaoItemPedido ) {
		this.cenarioAlteracaoItemPedido = cenarioAlteracaoItemPedido;
		return this;
	}

	public EdtPedidoRapidoCustomController setRealm( Realm realm ) {
		this.realm = realm;
		return this;
	}

	public EdtPedidoRapidoCustomController setActivity( Activity activity ) {
		this.activity = activity;
		return this;
	}

	public EdtPedidoRapidoCustomController setOnAlterarPedidoRapido( OnAlterarPedidoRapido onAlterarPedidoRapido ) {
		this.onAlterarPedidoRapido = onAlterarPedidoRapido;
		return this;
	}

	/**
	 * The product must not be null, since it is dereferenced at once. The current branch from
	 * PedidoEmEdicao is copied into it for stock lookups.
	 */
	public EdtPedidoRapidoCustomController setProduto( Produto produto ) {
		this.produto = produto;
		this.produto.setCodigoFilialParaEstoque( PedidoEmEdicao.getInstance( ).getCodFilialUnidade() );
		return this;
	}

	public EdtPedidoRapidoCustomController setEdtValorUnitario( MyDoubleEditText edtValorUnitarioDeVenda ) {
		this.edtValorUnitarioDeVenda = edtValorUnitarioDeVenda;
		return this;
	}

	public EdtPedidoRapidoCustomController addEventoChanged( OnAlterarQtdeIncremental onAlterarQtdeIncremental ) {
		this.onAlteraQuantidade.add( onAlterarQtdeIncremental );
		return this;
	}

	public abstract void onAlterarText( String valor );

	public abstract void inicializar( ) throws Exception;

	public void carregarItemPedidoDoBanco( ) throws Exception {
		this.itemPedido = ItemPedidoRealmModel.resturarItemDoBanco( this.realm, null, this.produto.getCodigo( ) );
	}

	/**
	 * SERIAL_EXECUTOR queues repeated calls one after another, so two saves of the item never run
	 * at the same time.
	 */
	public void recalcularEValidarItem( ) {
		new AsyncTask< Void, Void, Exception >( ) {
			@Override
			protected Exception doInBackground( Void... params ) {
				try {
					actPedidoRapido.estaSalvando = true;
					actPedidoRapido.setSalvando( true );
					// This Realm is opened on the worker thread and closed before the rule check
					// runs.
					try ( Realm realm = RealmUtils.getRealm( ) ) {
						recalcularESalvarItemNoBanco( realm );
						validarLimiteDeCredito( realm );
					}
					new FluxoValidacaoRegrasItemPedido( ).setItemPedido( itemPedido ).executar( );
				} catch ( final Exception e ) {
					// The exception is returned so onPostExecute receives it. The finally block
					// clears both saving flags on success and on failure.
					return e;
				} finally {
					actPedidoRapido.estaSalvando = false;
					actPedidoRapido.setSalvando( false );
				}
				return null;
			}

			@Override
			protected void onPostExecute( final Exception exception ) {
				// With no listeners, the scenario object is left untouched. The screen refresh
				// below still runs.
				for ( OnAlterarQtdeIncremental onAlterarQtdeIncremental : onAlteraQuantidade ) {
					produto.setItemPedido( itemPedido );
					cenarioAlteracaoItemPedido.setProduto( produto );
					cenarioAlteracaoItemPedido.setItem( itemPedido );
					cenarioAlteracaoItemPedido.setException( exception );
					onAlterarQtdeIncremental.alterouItem( cenarioAlteracaoItemPedido );
				}
				if ( onAlterarPedidoRapido != null ) {
					onAlterarPedidoRapido.atualizarTela( );
				}
				super.onPostExecute( exception );
			}
		}.executeOnExecutor( AsyncTask.SERIAL_EXECUTOR );

	}

	public void validarLimiteDeCredito( final Realm realm ) throws Exception {
		// The new total is the other items with taxes plus display price times quantity. Example:
		// 100.0 + 12.5 × 4 = 150.0. Only an exception thrown by precisaBloquear affects the
		// caller.
		final double valorItens = ItemPedidoRealmModel.valorTotalComImpostosSemEsseItem( realm, this.produto.getCodigo( ) );
		final double totalDoPedido = valorItens + ( this.produto.getPrecoVendaExibicao( ) * this.itemPedido.getQuantidade( ) );
		PedidoEmEdicao.getInstance( ).getValidacaoLimiteDeCredito( ).precisaBloquear( totalDoPedido );
	}

	public void recalcularESalvarItemNoBanco( final Realm realm ) throws Exception {

		try {
			// Quantity 0 deletes the item instead of saving it. Errors are printed and rethrown, so
			// callers see them.
			if ( this.itemPedido.getQuantidade( ) == 0 ) {
				excluirItemDoRealm( realm );
			} else {
				atualizarItemNoRealm( realm );
			}
		} catch ( Exception e ) {
			e.printStackTrace( );
			throw e;
		}
	}

	/**
	 * Loads the tax config first so that recalcularItem can read it through
	 * getAtualTributacaoConfig. Then it marks the item for export, timestamps it, recalculates,
	 * saves it to Realm and registers it with PedidoEmEdicao.
	 */
	public void atualizarItemNoRealm( final Realm realm ) throws Exception {
		// obter config de Tributacao
		this.tributacaoConfig = TributacaoConfig.obter( realm, PedidoEmEdicao.getInstance( ).getPedidoOriginal( ), this.produto );
		this.itemPedido.setPrecisaExportar( true );
		this.itemPedido.setDataHoraCadastro( Data.Agora( ) );
		this.itemPedido.setTipoTelaEmissao( 1 );
		// Salvando a Grade
		if ( gradePrimeiraGeracaoController != null ) {
			gradePrimeiraGeracaoController.salvarGradeProdutos( itemPedido );
		}
		
		// Captured before recalcularItem, which may overwrite it. Example: 10.00 before, 9.87
		// after recalculation, and with reverse calculation on, the item keeps 10.00. A value of 0
		// is never restored.
		double valorUnitarioComImpostos = this.itemPedido.getValorUnitarioComImpostos( );
		recalcularItem( );

		// no calculo reversivo mantem o valor unitario com impostos anterior ao recalculo
		if ( valorUnitarioComImpostos > 0 && Util.getClienteFennofen( ).isCalcularImpostos( ) && Util.getClienteFennofen( ).isFazerCalculoReversivo( ) ) {
			this.itemPedido.setValorUnitarioComImpostos( valorUnitarioComImpostos );
		}

		// calcular comissao
		if ( Util.getClienteFennofen( ).isHabilitarModuloComissionamento( ) ) {
			// Commission is computed after the unit price is final, so it uses the restored value.
			this.itemPedido.recalcularValorDaComissaoDoItem( PedidoEmEdicao.getInstance( ).getPedidoOriginal( ) );
		}

		ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB( realm, this.itemPedido );
		// atualizar pedido no controle de edicao de pedido
		PedidoEmEdicao.getInstance( ).adicionarItemPedido( this.itemPedido );
	}

	public void excluirItemDoRealm( final Realm realm ) throws Exception {
		// A null item means nothing was ever saved, so there is nothing to delete.
		if ( this.itemPedido == null ) {
			return;
		}
		// Quantity is zeroed before the SQLite exclusion, so the in-memory item also reads as
		// removed.
		this.itemPedido.setQuantidade( 0 );
		PedidoEmEdicao.getInstance( ).excluirItemPedidoSQLIte( this.itemPedido );

		// excluir do realm
		CustomRealmQuerys.excluirTodosByColunaValor( realm, ItemPedidoRealmModel.class, "codProduto", this.itemPedido.getCodProduto( ) );
	}

	public abstract void recalcularItem( ) throws Exception;

	/**
	 * With fewer than two preset prices, the first one is used with no dialog. An empty list makes
	 * get(0) throw, and the alert shows that error. Otherwise the dialog index selects from the
	 * same list. Both paths set the field and pass String.valueOf(preco) to onAlterarText, for
	 * example 12.5 becomes "12.5".
	 */
	public void solicitarPrecoPrefixado( ) {
		final List< String > valoresPreFixadosFormatados = this.produto.getListaPrecoProduto( ).getValoresPreFixadosFormatados( );
		final CharSequence[] items = valoresPreFixadosFormatados.toArray( new CharSequence[ valoresPreFixadosFormatados.size( ) ] );
		if ( valoresPreFixadosFormatados.size( ) < 2 ) {
			try {
				final double preco = Formatacao.obterDoubleDaString( valoresPreFixadosFormatados.get( 0 ) );
				edtValorUnitarioDeVenda.setText( preco );
				onAlterarText( String.valueOf( preco ) );
			} catch ( final Exception e ) {
				MetodosBaseActivity.ExibeExceptionAlert( activity, e );
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder( activity );
			builder.setTitle( RString.obter( R.string.escolha_o_preco ) ).setItems( items, ( dialog, which ) -> {
				try {
					final double preco = Formatacao.obterDoubleDaString( valoresPreFixadosFormatados.get( which ) );
					edtValorUnitarioDeVenda.setText( preco );
					onAlterarText( String.valueOf( preco ) );
				} catch ( final Exception e ) {
					MetodosBaseActivity.ExibeExceptionAlert( activity, e );
				}
			} );
			AlertDialog dialog = builder.create( );
			dialog.show( );
		}
	}

	public Produto getProduto( ) {
		return produto;
	}

	/**
	 * Null until atualizarItemNoRealm has run at least once.
	 */
	public TributacaoConfig getAtualTributacaoConfig( ) {
		return tributacaoConfig;
	}

}

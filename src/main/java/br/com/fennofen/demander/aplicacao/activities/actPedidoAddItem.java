/*
 * Hosts frgPedidoAddItem to add or edit an order item, and rebuilds it when the other-prices
 * screen returns a choice. On first creation, the caller's product, id and three flags are copied
 * into fragment arguments and the fragment is added to the container. When
 * REQUEST_TELA_OUTROS_PRECOS comes back with RESULT_OK and a product, the current fragment is
 * removed. A new one replaces it, carrying the chosen price, price-list code, quantity and note,
 * with retornouTelaOutrosPrecos set to true.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.fragments.frgPedidoAddItem;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.framework.ui.Messages;

public class actPedidoAddItem extends FragmentActivity {
	/**
	 * Set only when this instance creates the fragment, so after recreation from saved state it
	 * stays null until a price result arrives.
	 */
	private frgPedidoAddItem fragment;
	private FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pedido_add_item);

		// savedInstanceState is non-null when there is fragment state
		// saved from previous configurations of this activity
		// (e.g. when rotating the screen from portrait to landscape).
		// In this case, the fragment will automatically be re-added
		// to its container so we don't need to manually add it.
		if (savedInstanceState == null) {

			fragmentTransaction =getSupportFragmentManager().beginTransaction();

			Bundle arguments = new Bundle();
			arguments.putSerializable("produto", getIntent().getSerializableExtra("produto"));
			// Missing extras default to id 0 and false for each flag.
			arguments.putInt("id", getIntent().getIntExtra("id", 0));
			arguments.putBoolean("modoEdicao", getIntent().getBooleanExtra("modoEdicao", false));
			arguments.putBoolean("veioConfiguracaoItem", getIntent().getBooleanExtra("veioConfiguracaoItem", false));
			arguments.putBoolean("novaTelaPedido", getIntent().getBooleanExtra("novaTelaPedido", false));
			fragment = new frgPedidoAddItem();
			fragment.setArguments(arguments);
			
			fragmentTransaction.add(R.id.produto_detail_container, fragment);
			fragmentTransaction.commit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any other request code, or a cancelled result, gets nothing beyond the superclass
		// handling.
		if(requestCode == frgPedidoAddItem.REQUEST_TELA_OUTROS_PRECOS && resultCode == RESULT_OK) {
			try {
				Produto produto = (Produto) data.getSerializableExtra("produto");
				// A result without a product leaves the current fragment in place.
				if(produto == null){
					return;
				}
				// Looks the fragment up in the container, which also finds one re-added after
				// recreation when this.fragment is still null.
				Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.produto_detail_container);
				if(fragment == null){
					return;
				}
				getSupportFragmentManager().beginTransaction().remove(fragment).commit();
				if(this.fragment != null){
					this.fragment.onDestroy();
				}
				fragmentTransaction =getSupportFragmentManager().beginTransaction();
				if(this.fragment != null){
					fragmentTransaction.remove(this.fragment);
				}
				this.fragment = new frgPedidoAddItem();
				
				Bundle arguments = new Bundle();
				arguments.putSerializable("produto", produto);
				// The price defaults to 0.0 if the result carries none.
				arguments.putDouble("valorOutrosPrecos", data.getDoubleExtra("valorOutrosPrecos", 0.0));
				arguments.putString("codListaPreco", data.getStringExtra("codListaPreco"));
				arguments.putString("qtdeOutrosPrecos", data.getStringExtra("qtdeOutrosPrecos"));
				arguments.putString("observacaoOutrosPrecos", data.getStringExtra("observacaoOutrosPrecos"));
				arguments.putInt("id", getIntent().getIntExtra("id", 0));
				// The rebuilt fragment is never in edit mode, whatever the original extra said,
				// and retornouTelaOutrosPrecos marks that it came back from the price list.
				arguments.putBoolean("modoEdicao", false);
				arguments.putBoolean("veioConfiguracaoItem", getIntent().getBooleanExtra("veioConfiguracaoItem", false));
				arguments.putBoolean("novaTelaPedido", getIntent().getBooleanExtra("novaTelaPedido", false));
				arguments.putBoolean("retornouTelaOutrosPrecos", true);
				this.fragment.setArguments(arguments);
				
				fragmentTransaction.replace(R.id.produto_detail_container, this.fragment).commit();
			} catch (Exception e) {
				// Any failure while rebuilding is shown in an alert on this activity.
				Messages.ExibeExceptionAlert(this, e);
			}
		}
	}

}

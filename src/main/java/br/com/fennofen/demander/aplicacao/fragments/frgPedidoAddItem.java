/*
 * Shows the screen for adding or editing one order item, either on its own, reading its inputs
 * from the hosting activity's intent, or beside a product list (a frgProdutoLista under
 * R.id.produto_list), reading them from the fragment arguments. onCreateView and onViewCreated
 * both test the "avisoAddItem" argument: when it is set, only a notice layout with a back button
 * is shown. Otherwise onViewCreated opens a Realm, adjusts the header and builds a
 * ContextoTelaItemPedido from arguments, intent extras and the PedidoEmEdicao singleton, then
 * hands it to ItemPedidoControler, which owns the screen views. The Realm opened there is closed
 * in onDestroy.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.Button;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actOutrosPrecosLista;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapido;
import br.com.fennofen.demander.aplicacao.base.MyFragmant;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.negocio.itempedido.ContextoTelaItemPedido;
import br.com.fennofen.demander.negocio.itempedido.ItemPedidoControler;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;

public class frgPedidoAddItem extends MyFragmant {

	/**
	 * Request code for the other-prices screen; it is passed to the activity's
	 * startActivityForResult, so the result reaches the host activity's onActivityResult rather
	 * than this fragment's.
	 */
	public static int REQUEST_TELA_OUTROS_PRECOS = 600;
	/**
	 * Stays null on the notice path or when onViewCreated throws before it is assigned, which is
	 * why the listener binding checks for null.
	 */
	private ItemPedidoControler controler;

	/**
	 * Opened only on the item path of onViewCreated and shared with the controller; onDestroy
	 * closes it when it is not null.
	 */
	private Realm realm;

    @Override
    protected String getTituloTela() {
        return getString(R.string.AdicionarItem);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Uses the same argument as onCreateView, so the notice layout only gets its back
            // button wired, and realm and controler stay null.
            if (PrecisaExibirAvisoParaSelecionarProdutoNaTelaBipartida())
            {
                vincularEventoBotaoVoltar_TelaBipartida();
                return;
            }

            // Opened before the controller, which receives it in its constructor.
            realm = RealmUtils.getRealm();

            ajustarCabecalhoConformeModoDaTela();

            // Objeto que acopla o contexto no qual a activity está sendo executado
            ContextoTelaItemPedido contextoTelaItemPedido = criarContextoParaOControler();
            controler = new ItemPedidoControler(contextoTelaItemPedido, realm);

            // Screen initialization runs only when IsPrimeiraExecucao accepts this saved state,
            // while the other-prices listener below is bound in both cases.
            if (IsPrimeiraExecucao(savedInstanceState))
                controler.InicializarTela();

            vincularEventoBotaoOutrosPrecosProduto();

            // Reached only when every step above succeeded, since any exception jumps to the alert
            // and skips the remaining steps.
            actPedidoRapido.voltouTelaItemPedido = true;
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must agree with the check in onViewCreated so that the layout matches the code that
        // binds it.
        if (PrecisaExibirAvisoParaSelecionarProdutoNaTelaBipartida())
            return inflater.inflate(R.layout.aviso_selecionar_produto_ao_lado, container, false);

        return inflater.inflate(R.layout.pedido_adicionar_item_2, container, false);
    }

    private void vincularEventoBotaoOutrosPrecosProduto() {
		// Guards the notice path and a failed setup, where no controller or screen views exist.
		if(controler == null) return;
		controler.getTela().btnOutrosPrecosProduto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), actOutrosPrecosLista.class);
				// Sends the product chosen by the same source rules as the context, the quantity
				// text, and the note only when the current layout has that field.
				i.putExtra("produto", obterProdutoSelecionado());
				i.putExtra("qtdeOutrosPrecos", controler.getTela().edtQuantidade.getText().toString());
				if (controler.getTela().edtObservacao != null)
				    i.putExtra("observacaoOutrosPrecos", controler.getTela().edtObservacao.getText().toString());
				// Started from the activity, so the REQUEST_TELA_OUTROS_PRECOS result is delivered
				// to the activity.
				getActivity().startActivityForResult(i, REQUEST_TELA_OUTROS_PRECOS);
			}
		});
	}

	/**
	 * Gathers everything the controller needs; getArguments() must not be null, and the selected
	 * product must exist, because its price list code is overwritten on the next steps.
	 */
	private ContextoTelaItemPedido criarContextoParaOControler() throws Exception {

		ContextoTelaItemPedido contexto = new ContextoTelaItemPedido();
		contexto.activity = getActivity();
		contexto.isEdicao = isModoEdicao();
		contexto.isNovaTelaPedido = isNovaTelaDePedido();
		contexto.isTelaBipartida = isModoPedidoRapido();
		contexto.itemPedidoEdicao = obterItemPedidoParaEdicao();
		contexto.produto = obterProdutoSelecionado();
		// Forces the product onto the price list of the order being edited, whatever the product
		// carried before.
		contexto.produto.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
		contexto.pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
		contexto.fragmentPesquisaDeProdutos = obterFragmentPesquisaDeProduto();
		 // The optional other-prices values are copied only when their keys are present, so on a
		 // plain open these context fields keep their defaults.
		 if (getArguments().containsKey("qtdeOutrosPrecos"))
			 contexto.quantidadeOutrosPrecos = getArguments().getString("qtdeOutrosPrecos");
		 if (getArguments().containsKey("valorOutrosPrecos"))
			 contexto.valorOutrosPrecos = getArguments().getDouble("valorOutrosPrecos");
		 if(getArguments().containsKey("codListaPreco"))
			 contexto.codListaPrecoOutrosPrecos = getArguments().getString("codListaPreco");
		 if(getArguments().containsKey("observacaoOutrosPrecos"))
			 contexto.observacaoOutrosPrecos= getArguments().getString("observacaoOutrosPrecos");

		 return contexto;
	}

	/**
	 * Returns null when the host layout has no product list, and that null is what makes every
	 * mode check below choose the standalone path.
	 */
	private frgProdutoLista obterFragmentPesquisaDeProduto() {
		return (frgProdutoLista)getFragmentManager().findFragmentById(R.id.produto_list);
	}

    /**
     * getBoolean yields false when the key is absent, so missing arguments mean the normal item
     * screen.
     */
    private boolean PrecisaExibirAvisoParaSelecionarProdutoNaTelaBipartida() {
        return getArguments().getBoolean("avisoAddItem");
    }

    private void vincularEventoBotaoVoltar_TelaBipartida() {
        //vincular o evento voltar com o botão na modal
        Button btnVoltar = (Button) getActivity().findViewById(R.id.btnVoltar);
        btnVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

	private void ajustarCabecalhoConformeModoDaTela() {
		// In split mode the product header is removed; otherwise the base class inflates it.
		if(isModoPedidoRapido())
			ocultarCabecalhoEmModoBipartido();
		else
			inflarCabecalho();
	}

	private void ocultarCabecalhoEmModoBipartido() {
		// ocultar apenas o cabeçalho do produto e deixar os itens do pedido visíveis
		View viewCabecalhoProduto = getView().findViewById(R.id.cabecalhoFrame);
		// The header frame is removed from its parent rather than hidden; when the layout has no
		// such frame nothing happens.
		if(viewCabecalhoProduto != null)
		{
			ViewManager viewPaiDoCabecalho  = (ViewManager)viewCabecalhoProduto.getParent();
			viewPaiDoCabecalho.removeView(viewCabecalhoProduto);
		}
	}

	/**
	 * Source priority: a return from the other-prices screen reads the arguments even in
	 * standalone mode, then split mode reads the arguments, else the activity's intent extras are
	 * used.
	 */
	private Produto obterProdutoSelecionado()
	{
		if (getArguments().getBoolean("retornouTelaOutrosPrecos", false))
			return (Produto) getArguments().getSerializable("produto");
		else if (isModoPedidoRapido()) {
            return (Produto) getArguments().getSerializable("produto");
        } else {
            return (Produto)getActivity().getIntent().getExtras().get("produto");
        }

	}

	private boolean isModoPedidoRapido() {
		return obterFragmentPesquisaDeProduto() != null;
	}

	/**
	 * A return from the other-prices screen is always treated as a new item, never as an edit; the
	 * intent flag defaults to false.
	 */
	private boolean isModoEdicao()
	{
		if (getArguments().getBoolean("retornouTelaOutrosPrecos"))
			return false;
		else if (isModoPedidoRapido())
			return getArguments().getBoolean("modoEdicao");

		return getActivity().getIntent().getBooleanExtra("modoEdicao", false);
	}

	private boolean isNovaTelaDePedido() {
		return getArguments().getBoolean("novaTelaPedido");
	}

	/**
	 * On the new order screen the item is copied from Realm by product code, with null when none
	 * exists; otherwise it is loaded by id from ItemPedidoDAO when editing is blocked, or from
	 * ItemPedidoTempDAO when it is not.
	 */
	private ItemPedido obterItemPedidoParaEdicao() throws Exception {
		if(isNovaTelaDePedido())
		{
			ItemPedidoRealmModel itemPedidoModel;
			itemPedidoModel = ItemPedidoRealmModel.copiarUmPorCodProduto(obterProdutoSelecionado().getCodigo());
			if(itemPedidoModel == null)
				return null;
			return itemPedidoModel.criarItemPedidoSqlite();
		}
		else
		{
			if (PedidoEmEdicao.getInstance().isEdicaoBloqueada())
				return ItemPedidoDAO.getInstance().ListarById(getIdItemPedido());
			else
				return ItemPedidoTempDAO.getInstance().ListarById(getIdItemPedido());
		}
	}

	/**
	 * Returns -1 when the "id" key is absent from the arguments or the intent.
	 */
	private int getIdItemPedido() {
		if(isModoPedidoRapido())
			return getArguments().getInt("id", -1);
		else
			return getActivity().getIntent().getIntExtra("id", -1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {

		// The null check covers the notice path and failures before the Realm was opened.
		if (realm != null) realm.close();
		super.onDestroy();

	}
}

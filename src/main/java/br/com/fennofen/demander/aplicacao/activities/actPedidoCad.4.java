package br.com.fennofen.demander.aplicacao.activities;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.exception.SimpleReturnException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcAbreCadClienteSeAtualizacaoCadastralNecessaria;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.InfoAparelho;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.Arrays;

public class actPedidoCad extends MyTabActivity implements View.OnClickListener {

	//region INPUTS
	private MyButton btnCodCliente;
	private MyButton btnDescCliente;
	private MyButton btnCodEnderecoEntrega;
	private MyButton btnDescEnderecoEntrega;
	private MyButton btnCodEnderecoFaturamento;
	private MyButton btnDescEnderecoFaturamento;
	private MyButton btnCodEnderecoCobranca;
	private MyButton btnDescEnderecoCobranca;
	private MyButton btnCodFilialUnidade;
	private MyButton btnCodTipoDesconto;
	private MyButton btnDescTipoDesconto;
	private MyButton btnDescPedidoPrincipal;
	private MyButton btnCodRedespacho;
	private MyButton btnDescRedespacho;
	private MyButton btnCodTransportadora;
	private MyButton btnDescTransportadora;
	private MyButton btnCodTipoFrete;
	private MyButton btnDescTipoFrete;
	private MyButton btnCodSegmento;
	private MyButton btnDescSegmento;
	//endregion

	private void validarSeTemItensAdicionados(String nomeCampo) throws ETryedExceptionSemSentry {
        // The message resource is a format string whose placeholder takes the field name. It
        // throws rather than shows a message, so each caller decides how the user sees it.
        if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
            String msg = getString(R.string.nao_e_possivel_alterar_x_apos_adicionar_itens);
            msg = String.format(msg, nomeCampo);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

	@SuppressWarnings("unused")
	private void onClicarFilialUnidade() throws ETryedExceptionSemSentry {
	    // The items-already-added check is skipped entirely when the additional configuration
	    // allows order data to change after items exist.
	    if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
	        validarSeTemItensAdicionados(getString(R.string.a_filial));
        }

		Intent it = new Intent(getApplicationContext(), actFilialUnidadePes.class);
		// The request code must match the case in onActivityResult that handles the selected
		// branch.
		this.startActivityForResult(it, 64989);
	}

	@SuppressWarnings("unused")
	private void onClicarListaPreco() throws ETryedExceptionSemSentry {

	    if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            validarSeTemItensAdicionados(getString(R.string.a_lista_de_preco));
        }

		// The customer comes from the button tag here, while other pickers read it from
		// PedidoEmEdicao. With no customer selected, an empty id is sent.
		String uniqueIdCliente = (btnCodCliente.getTag() != null)? ((Cliente) btnCodCliente.getTag()).getUniqueId() : "";
		
		Intent it = new Intent(getApplicationContext(), actListaPrecoPes.class);
		it.putExtra("codFilialUnidade", btnCodFilialUnidade.getText());
		it.putExtra("uniqueIdCliente", uniqueIdCliente);
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		this.startActivityForResult(it, 64988);
	}

	@SuppressWarnings("unused")
	private void onClicarCondicaoPagamento() throws Exception {
		// Order types are validated against the current customer before the picker opens. Any
		// failure propagates out of this method and the screen is never started.
		ConfigTipoPedidoDAO.getInstance().validarTiposPedido(PedidoEmEdicao.getInstance().getCliente());

		Intent it = new Intent(getApplicationContext(), actCondicaoPagamentoPes.class);
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		it.putExtra("uniqueID", obterUniqueIdClienteParaFiltros());
		it.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
		it.putExtra("codFormaPagamento", PedidoEmEdicao.getInstance().getCodFormaPagamento());
		this.startActivityForResult(it, 64991);
	}

	private String obterUniqueIdClienteParaFiltros() {
		return PedidoEmEdicao.getInstance().getCliente() == null ? "": PedidoEmEdicao.getInstance().getCliente().getUniqueId();
	}

	@SuppressWarnings("unused")
	private void onClicarTransportadora() {
		Intent it = new Intent(getApplicationContext(), actTransportadoraPes.class);
		// Transportadora and redespacho use the same search screen and differ only in the second
		// type code in this filter list.
		it.putExtra("codigosTiposTransportadoras", (Serializable)Arrays.asList(0,1));
		this.startActivityForResult(it, 64986);
	}

	@SuppressWarnings("unused")
	private void onClicarRedespacho() {
		Intent it = new Intent(getApplicationContext(), actTransportadoraPes.class);
		it.putExtra("codigosTiposTransportadoras", (Serializable)Arrays.asList(0,2));
		this.startActivityForResult(it, 64985);
	}

	@SuppressWarnings("unused")
	private void onClicarPedidoPrincipal() {
		try {
			verificarSeSelecionouCliente();
			Intent it = new Intent(getApplicationContext(), actPedidoPrincipalList.class);
			it.putExtra("retornarCodigo", true);
			it.putExtra("uniqueIdCliente", PedidoEmEdicao.getInstance().getCliente().getUniqueId());
			it.putExtra("uniqueIDPedido", PedidoEmEdicao.getInstance().getUniqueIdPedido());
			this.startActivityForResult(it, 64987);
		} catch (Exception e) {
			ExibeMensagemAlert(e.getMessage());
		}
	}

	/**
	 * requestResult decides which handler in onActivityResult receives the chosen address: 64992
	 * for delivery, 64993 for billing, 64994 for collection.
	 */
	@SuppressWarnings("unused")
    private void onClicarEnderecoEntrega(int requestResult) {
        try {
            verificarSeSelecionouCliente();
            // For an order already saved and locked for editing, the current address opens
            // read-only instead of the selection list.
            if (isEdicao() && PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                Intent it = new Intent(getApplicationContext(), actEnderecoEntregaCad.class);
                it.putExtra("modoEdicao", true);
                it.putExtra("modoEdicaoNaoAlteravel", true);
                it.putExtra("uniqueId", extrairPedidoDaTela().getUniqueIdEnderecoEntrega());
                it.putExtra("uniqueIdCliente", PedidoEmEdicao.getInstance().getCliente().getUniqueId());
                this.startActivityForResult(it, requestResult);
            } else {
                Intent it = new Intent(getApplicationContext(), actEnderecoEntregaLista.class);
                it.putExtra("modoPesquisa", true);
                it.putExtra("actPedidoCad", true);
                it.putExtra("uniqueIdCliente", PedidoEmEdicao.getInstance().getCliente().getUniqueId());
                this.startActivityForResult(it, requestResult);
            }
        } catch (Exception e) {
            ExibeMensagemAlert(e.getMessage());
        }
    }

    @SuppressWarnings("unused")
    private void onClicarSegmento() {
        try{
            // Unlike validarSeTemItensAdicionados, this check ignores the additional configuration
            // and only shows a toast. It runs before the customer check, so with items added the
            // user never sees the missing-customer message.
            if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
                String msg = getString(R.string.nao_e_possivel_alterar_x_apos_adicionar_itens);
                msg = String.format(msg, new SegmentoUtil().getNomeSegmento());
                ExibeMensagemToast(msg);
                return;
            }
            verificarSeSelecionouCliente();
            Intent it = new Intent(getApplicationContext(), actPesquisaSegmento.class);
            it.putExtra("segmento", SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente()));
            startActivityForResult(it, 64984);
        } catch (Exception e) {
            ExibeMensagemAlert(e.getMessage());
        }
    }

    private int obterCodTipoPedidoParaFiltros() {
		ConfigTipoPedido configTipoPedido = obterConfigTipoPedido();
		// With no order type configured, 0 is sent as the filter code.
		return (configTipoPedido == null)? 0 : configTipoPedido.getCodTipoPedido();
	}

    private void impedirAlteracaoSeTiverSegmento() throws ETryedExceptionSemSentry {
        String descSegmento =  String.valueOf(btnDescSegmento.getText());
        // With no segment chosen, nothing is blocked. Any non-empty description blocks the change.
        if (Util.isEmpty(descSegmento)) { return; }

        String msg = getString(R.string.nao_e_possivel_trocar_cliente_com_itens_para_o_segmento_informado_favor_excluir_os_itens_para_prosseguir);
        throw new ETryedExceptionSemSentry(msg);
    }

    private void verificarSeSelecionouCliente() throws ETryedExceptionSemSentry {
        if (PedidoEmEdicao.getInstance().getCliente() == null) {
            String msg = getString(R.string.E_necessario_selecionar_um_cliente_antes_de_prosseguir);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

    @SuppressWarnings("unused")
	private void onClicarFormaPagamento() {
		Intent it = new Intent(getApplicationContext(), actFormaPagamentoPes.class);
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		it.putExtra("uniqueID", obterUniqueIdClienteParaFiltros());
		it.putExtra("codCondicaoPagamento", PedidoEmEdicao.getInstance().getCodCondicaoPagamento());
		this.startActivityForResult(it, 64990);
	}

	public void setPrecisaAtualizarResumo() {
		// The flag is only set once the summary tab exists.
		if (PedidoEmEdicao.getInstance().getActPedidoAbaResumo() == null){return;}
		PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(true);
	}
	
	public void atualizarAbaItens() {
		if (PedidoEmEdicao.getInstance().getActPedidoAbaItens() == null){return;}
		PedidoEmEdicao.getInstance().getActPedidoAbaItens().atualizarAba();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {   
        	// These two request codes are handled whatever the result code, so a cancelled return
        	// still runs them. Every other code is acted on only with RESULT_OK.
        	if (requestCode == 64956) {
        		onRetornarAtualizacaoCadastral(data, resultCode == RESULT_OK);
			}else if (requestCode == 64966){
        		verificarLimpezaCamposClienteInadimplente();
			}else if (resultCode == RESULT_OK) {
            	    	
	            switch (requestCode) {
	                case 64992:
                        onSelecionarEnderecoEntrega(data);
                        break;
	            	case 64993:
                        onSelecionarEnderecoFaturamento(data);
                        break;
                    case 64994:
                        onSelecionarEnderecoCobranca(data);
                        break;
	            	case 64989:
	            		onSelecionadoFilialUnidade(data);
	            		break;
	            	case 64984:
                        onSelecionadoSegmento(data);
                        break;
	            	case 64998:
	            		verificaSelecaodoClienteByUniqueId(data.getStringExtra("uniqueIdCliente"));
	            		break;
	                case 64967:
	                    onSelecionadoTipoFrete(data);
	                    break;
					case 64960:
						onSelecionadoTipoDesconto(data);
						break;
	                case 64987:
	                    onSelecionarListagemPedido(data);
	                    break;
	                case 65000:
	                	onCapturarPosicaoGeografica();
	                	break;
	            	case 64988:
	            		onSelecionadaListaPreco(data);
	                    break;
	            	case 64986:
                        Util.PreencheCodigoDescricao(btnCodTransportadora, btnDescTransportadora, data);
                        break;
	            	case 64985:
                        Util.PreencheCodigoDescricao(btnCodRedespacho, btnDescRedespacho, data);
                        break;
	            	case 64991:
	            		onSelecionadaCondicaoDePagamento(data);
	            		break;
	            	case 64990:
	            		onSelecionadaFormaDePagamento(data);
	            		break;
	            	case 64968:
						verificarSelecaoDoTipoPedido(data);
						break;
					// Both request codes share one handler, and the code is passed on as the flag
					// that decides whether a failed sync closes the screen.
					case 1:
					case 2:
						onSincronizouAntesEmitirPedido(data, requestCode);
						break;
	            	default:
	                	break;
	            }
            }
        } catch (SimpleReturnException e) {

            Mensagem.exibeToastLong(this, "Alteração cancelada.");

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
        // super is called after local handling and also after a caught exception.
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * On failure the customer is cleared from both the order and the buttons before throwing.
	 * onActivityResult turns the exception into an alert.
	 */
	private void onRetornarAtualizacaoCadastral(Intent data, boolean sucesso) throws Exception{
		if(sucesso){
			Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(data.getStringExtra("uniqueIdCliente"));
			onSelecionadoCliente(cliente);
			// -1 is used when the extra is absent, and is passed as-is to the order-type lookup.
			int codTipoPedido = data.getIntExtra("codTipoPedido", -1);
			onSelecionadoTipoPedido(ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", codTipoPedido));
		}else{
			PedidoEmEdicao.getInstance().setClienteDoPedido(null);
			btnCodCliente.setText("");
			btnDescCliente.setText("");
			btnCodCliente.setTag(null);
			throw new ETryedExceptionSemSentry("ï¿½ necessï¿½rio fazer a atualizaï¿½ï¿½o cadastral deste cliente para prosseguir.");
		}
	}

	/**
	 * The customer fields are cleared only when a customer exists and is not allowed to order
	 * while in default.
	 */
	private void verificarLimpezaCamposClienteInadimplente() {
		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
		if(cliente == null)return;
		// Mantém os dados do cliente somente se ele puder emitir pedido mesmo inadimplente
		if(cliente.podeEmitirPedidoQuandoInadimplente())return;

		limparDadosCliente();
	}

	private void onSelecionadoTipoFrete(Intent data) {
        // -1 means the picker returned no id, and the current freight stays unchanged.
        int id = data.getIntExtra("idTipoFrete", -1);
        if (id == -1) {
            return;
        }
        TipoFrete tipoFrete = null;
        RealmObject objectFrete = CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoFrete.class, "idTipoFrete", id);
        if (objectFrete == null) {
            // An id with no matching record clears the order's freight but leaves the buttons
            // showing the previous one.
            PedidoEmEdicao.getInstance().setTipoFrete(null);
            return;
        }
        tipoFrete = (TipoFrete) objectFrete;

        PedidoEmEdicao.getInstance().setTipoFrete(tipoFrete);
        btnCodTipoFrete.setText(String.valueOf(tipoFrete.getCodigo()));
        btnDescTipoFrete.setText(tipoFrete.getCodigoAndDescricao());

        // Items are recalculated only after the new freight is set on the order.
        recalcularItensDoPedido();
    }

	private void onSelecionadoTipoDesconto(Intent data) {
    	try {
			// A missing or unknown id returns early, keeping the previous discount type.
			int idTipoDesconto = data.getIntExtra("idTipoDesconto", -1);
			if (idTipoDesconto == -1) {
				return;
			}
			TipoDesconto tipoDesconto = null;
			RealmObject objectTipoDesconto = CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoDesconto.class, "idTipoDesconto", idTipoDesconto);
			if (objectTipoDesconto == null) {
				return;
			}
			tipoDesconto = (TipoDesconto) objectTipoDesconto;

			PedidoEmEdicao.getInstance().setTipoDesconto(tipoDesconto);
			// The discount is stored before recalculating so the items use it. Errors are shown
			// here, so they never reach onActivityResult's handler.
			recalcularItensDoPedido(false);
			btnCodTipoDesconto.setText(String.valueOf(tipoDesconto.getCodTipoDesconto()));
			btnDescTipoDesconto.setText(tipoDesconto.getCodigoAndDescricao());


		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(this,e);
		}
	}

    private void onSincronizouAntesEmitirPedido(Intent data, int flag) {
		// The customer is reloaded from the one last edited in actClienteCad before the null-data
		// check, so it is refreshed even when no result data comes back.
		if(Util.isNotEmpty(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO)) {
			Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO);
			PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);
		}

		if (data == null) {
            return;
        }

        // A missing SUCESSO extra counts as success.
        boolean deuErro = !data.getBooleanExtra("SUCESSO", true);
        if (!deuErro) {
            return;
        }
        if (flag == 1) {
            return;
        }
        // Only a failed sync under flag 2 closes the screen. Flag 1 ignores the failure.
        if (flag == 2) {
            String msg = getString(R.string.configuracao_sincronizacao_obrigatoria);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            finish();
        }
    }
	
	private void onSelecionarListagemPedido(Intent data) {
		String uniqueIDPedido = data.getStringExtra("uniqueIDPedido");

		Pedido pedido = PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedido);
		// The tag is replaced even when no order is found, while the old description text stays.
		btnDescPedidoPrincipal.setTag(pedido);
		if (pedido != null) {
            btnDescPedidoPrincipal.setText(pedido.obterDescricaoPedido());
        }
	}

	private void onSelecionadaCondicaoDePagamento(Intent data) {
		String codCondicaoPagamento = data.getStringExtra("codigo");
		preencherLinearCondicaoPagamento(CondicaoPagamentoDAO.getInstance().FindOneByCodigo(codCondicaoPagamento));
	}
	
	private void onSelecionadaFormaDePagamento(Intent data) {
		String codFormaPagamento = data.getStringExtra("codigo");
		preencherLinearFormaPagamento(FormaPagamentoDAO.getInstance().FindOneByCodigo(codFormaPagamento));
	}
	
	private void onSelecionarEnderecoEntrega(Intent data) {
		// All three address pickers return their id in the idEnderecoEntrega extra.
		String uniqueIDEnderecoCobranca = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoCobranca)) {
            return;
        }
		EnderecoEntrega enderecoEntrega = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoCobranca);
		preencherEnderecoEntrega(enderecoEntrega);
	}
	
	private void preencherEnderecoEntrega(EnderecoEntrega enderecoEntrega) {
		if (enderecoEntrega == null) {
            return;
        }

		// Coordinates are checked only for the delivery address and only when the logged-in seller
		// requires it. An address without valid coordinates is rejected and the delivery fields
		// are cleared.
		if (Util.getVendedorLogado().validarCoordenadasDoEnderecoNoPedido()) {
            if (!Util.isLatLngValida(enderecoEntrega.getLatitude(), enderecoEntrega.getLongitude())) {
                String msg = getString(R.string.endereco_nao_utilizado_pedido_sem_lat_lng);
                MyToast.longoComFundoPreto(msg, Gravity.BOTTOM);
                btnDescEnderecoEntrega.setText("");
                btnCodEnderecoEntrega.setText("");
                btnCodEnderecoEntrega.setTag(null);
                return;
            }
        }

		btnCodEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getUniqueId()));

		// When the address has no description, the street is shown instead.
		if (Util.isEmpty( String.valueOf(enderecoEntrega.getDescricao()) )){
			btnDescEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getRua()));
		}	else {
			btnDescEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getDescricao()));
		}
	}

	private void onSelecionarEnderecoCobranca(Intent data) {
		String uniqueIDEnderecoCobranca = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoCobranca)) {
            return;
        }
		EnderecoEntrega enderecoEntrega = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoCobranca);
		preencherEnderecoCobranca(enderecoEntrega);
	}
	
	private void preencherEnderecoCobranca(EnderecoEntrega enderecoEntrega) {
		if (enderecoEntrega == null) {
            return;
        }

		btnCodEnderecoCobranca.setText(String.valueOf(enderecoEntrega.getUniqueId()));

		if (Util.isEmpty( String.valueOf(enderecoEntrega.getDescricao()) )){
			btnDescEnderecoCobranca.setText(String.valueOf(enderecoEntrega.getRua()));
		}	else {
			btnDescEnderecoCobranca.setText(String.valueOf(enderecoEntrega.getDescricao()));
		}
	}

	private void onSelecionarEnderecoFaturamento(Intent data) {
		String uniqueIDEnderecoFaturamento = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoFaturamento)) {
            return;
        }
		EnderecoEntrega enderecoFaturamento = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoFaturamento);
		preencherEnderecoFaturamento(enderecoFaturamento);
	}
	
	private void preencherEnderecoFaturamento(EnderecoEntrega enderecoEntrega) {
		if (enderecoEntrega == null) {
            return;
        }

		btnCodEnderecoFaturamento.setText(String.valueOf(enderecoEntrega.getUniqueId()));

		if (Util.isEmpty( String.valueOf(enderecoEntrega.getDescricao()) )){
			btnDescEnderecoFaturamento.setText(String.valueOf(enderecoEntrega.getRua()));
		}	else {
			btnDescEnderecoFaturamento.setText(String.valueOf(enderecoEntrega.getDescricao()));
		}
	}

	private void onSelecionadoSegmento(Intent data) {
        String codigo = data.getStringExtra("codigo");
        PedidoEmEdicao.getInstance().setCodSegmento(codigo);

        // The buttons are updated only when a segment with that code exists. Otherwise the code is
        // stored on the order while the old text stays.
        if (!PedidoEmEdicao.getInstance().getCodSegmento().isEmpty()) {
            Segmento segmento = Segmento.obterPeloCodigo(PedidoEmEdicao.getInstance().getCodSegmento());
            if (segmento != null) {
                btnCodSegmento.setText(segmento.getCodSegmento());
                btnDescSegmento.setText(segmento.getCodigoAndDescricao());
            }
        }
    }

    @SuppressWarnings("unused")
	private void onCapturarPosicaoGeografica() throws Exception {

    	// With GPS off, the user is asked to turn it on and neither the order-type dialog nor the
    	// position lookup runs.
    	if (!InfoAparelho.isGPSAtivo(this)) {
			Util.SolicitarAtivacaoGPS(this, getString(R.string.Emissao_do_Pedido));
    		return;
		}

    	// The order-type dialog is shown before the position lookup starts.
    	exibirDialogTipoPedido();
    	BuscarPosicaoGeografica();

	}

	private void verificaSelecaodoClienteByUniqueId(String uniqueIdCliente) {
		Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
		// Abre o cadastro do cliente se a atualização cadastral for necessária; senão seleciona o cliente
		new UcAbreCadClienteSeAtualizacaoCadastralNecessaria()
				.setActivity(this)
				.setCliente(cliente)
				.setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
				.setOnExecutarSeNaoPrecisar(() -> onSelecionadoCliente(cliente))
				.executar();
	}

}

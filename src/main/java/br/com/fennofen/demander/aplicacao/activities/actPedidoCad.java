package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.tasks.AtualizarSugestaoPrecoTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IEnabledHandler;
import br.com.fennofen.demander.infraestrutura.interfaces.IHandlerCondicaoFormaPagamento;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.BackupInstanceStateActPedidoCad;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoFreteSugeridoPedido;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.pedido.sincronizacao.VerificacaoObrigatoriedadeSincronizacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import java.util.List;
import java.util.Timer;

public class actPedidoCad extends MyTabActivity implements
		android.view.View.OnClickListener {
	// --VARIAVEIS-------------------------------------------------------------------------------------
	private TabHost tabHost;
	// --CABECALHO------------------------------------------------------------------------------------
	// --BOTAO FECHAR E IMAGEM---------------------------------------//
	private MyButton btnMenuContexto, btnSalvar, btnCancelar;
	private ImageView imgLimiteDeCredito;
	// --DADOS GERAIS----------------------------------------//
	private MyButton btnDescCliente, btnDescPedidoPrincipal,
			btnDescFilialUnidade, btnDescTransportadora,
			btnDescRedespacho, btnDescCondicaoPagamento,
			btnDescFormaPagamento, btnDescTipoFrete, btnCodCondicaoPagamento,
			btnCodFormaPagamento, btnCodCliente, btnCodRedespacho,
			btnCodTipoDesconto, btnCodTipoFrete, btnCodTransportadora;
	private TextView tvLimiteDeCredito, tvStatus, tvValorFrete,
			tvPedidoPrincipal, tvFilialUnidade, tvFormaPagamento,
			tvCondicaoPagamento, tvOrdemCompra, tvTipoFrete,
			tvTransportadora, tvRedespacho, tvPrevisaoEntrega,
			tvEnderecoCobranca, tvValorMinForma, tvValorMinCondicao,
			tvFormaPagJuros, tvCondicaoJuros, tvEnderecoFaturamento,
			tvEnderecoEntrega, tvIdentificadorPedidoERP, tvTipoDesconto,
			tvDataMinMax, tvObservacoes, tvObservacoesCliente,
			tvObservacoesClienteSemEdicao, tvObservacoesInternasSemEdicao,
			tvValorDespesasAcessorias;
	private MyEditText edtNumPedido, edtOrdemCompra, edtObservacao,
			edtStatus, edtObservacaoCliente, edtIdentificadorPedidoERP;
	private CheckBox cbEnviarPedidoNaProximaSincronizacao;
	private RelativeLayout rlEnviarPedidoProximaSinc;

	private MyDateBox edtDataEmissao, edtPrevisaoEntrega;
	private MyDoubleEditText edtValorFrete, edtValorDespesasAcessorias;
	private MyButton btnDescSegmento, btnCodSegmento, btnCodEnderecoEntrega,
			btnDescEnderecoEntrega, btnCodEnderecoFaturamento,
			btnDescEnderecoFaturamento, btnCodEnderecoCobranca,
			btnDescEnderecoCobranca, btnCodFilialUnidade,
			btnDescTipoDesconto;
	private TextView tvSegmento;
	private PedidoCadDadosHolder holder;

	private Timer timerTextChangeValorFrete;
	private UltimaPosicaoGeografica ultimaPosicaoGeografica;
	/**
	 * Recalculates the order on every keystroke in the freight field. Errors are shown, not
	 * thrown, so typing is never interrupted.
	 */
	private final TextWatcher onChangedValorFrete = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				recalcularPedidoAposInserirNovosValores();
			} catch (Exception e) {
				MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
			}

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * When focus leaves freight, the suggested freight is applied again, and it may overwrite what
	 * was typed if suggestion is enabled.
	 */
	private final View.OnFocusChangeListener focusChangeValorFrete = (v, hasFocus) -> {
        if (!hasFocus) {
            try {
                preencherValorFreteSugerido();
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
            }
        }
    };



	/**
	 * Keystrokes in accessory expenses recalculate the order just as freight does.
	 */
	private final TextWatcher onChangedValorDespesasAcess = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				recalcularPedidoAposInserirNovosValores();
			} catch (Exception e) {
				MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
			}
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private OnPosicaoGeograficaCapturada posicaoGeograficaCapturada = new OnPosicaoGeograficaCapturada() {
		@Override
		public void sucesso(Location location) {
			// Each fix replaces the stored position. Latitude and longitude are kept as strings.
			PedidoEmEdicao.getInstance().setPosicaoGeografica(new PosicaoGeografica());
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setLatitude(String.valueOf(location.getLatitude()));
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setLongitude(String.valueOf(location.getLongitude()));
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setProvider(location.getProvider());
		}

		@Override
		public void erro(Exception e) {
			// Location errors are only logged, and a failed capture is ignored, so the order may
			// have no position.
			MyException.capturarException(e);
		}

		@Override
		public void insucesso(String mensagem) {
		}
	};

	private IEnabledHandler btnSalvarEnableHandler = new IEnabledHandler() {
		@Override
		public void habilitar() {
			// This lets other code turn saving on and off without touching the button directly.
			btnSalvar.setEnabled(true);
		}

		@Override
		public void desabilitar() {
			btnSalvar.setEnabled(false);
		}
	};

	/**
	 * This lets payment logic clear or fill the condition and method buttons of this screen.
	 */
	private final IHandlerCondicaoFormaPagamento iCondicaoFormaPagamento = new IHandlerCondicaoFormaPagamento() {
		@Override
		public void limparCondicaoPagamento() {
			limparBtnCondicaoPagamento();
		}

		@Override
		public void limparFormaPagamento() {
			limparBtnFormaPagamento();
		}

		@Override
		public void preencherFormaPagamento(FormaPagamento pagamento) {
			preencherBtnFormaPagamento(pagamento);
		}

		@Override
		public void preencherCondicaoPagamento(CondicaoPagamento pagamento) {
			preencherBtnCondicaoPagamento(pagamento);
		}
	};

	// Devolve o pedido da tela como resultado e encerra a activity
	private Runnable fecharTela = new Runnable() {
		@Override
		public void run() {
			try {
				// Releases any orientation lock, then returns the order with RESULT_OK (-1). If
				// building the order throws, no result is set, but the activity still closes.
				setRequestedOrientation(-1);
				Intent intent = getIntent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("Pedido", extrairPedidoDaTela());
				intent.putExtra("salvouRegistro", true);
				intent.putExtras(bundle);
				setResult(-1, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The shared order is cleared only after extrairPedidoDaTela has read it, and on both
			// paths, so the next screen never sees this order's state.
			PedidoEmEdicao.getInstance().limparVariaveis();
			finish();
		}
	};


	/**
	 * Any exception during setup shows a non-cancelable dialog whose only button finishes the
	 * activity, so the screen is never left half built.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        try {
            // This must run first: it creates the PedidoEmEdicao instance that every later step
            // reads.
            inicializarAtributos();

            // The sync check runs only on a fresh start, not when the system recreates the
            // activity.
            if(savedInstanceState == null){
                verificarObrigatoriedadeDeSincronizacao();
            }
            setContentView(R.layout.pedido_cadastrar);
            inflarCabecalho();
            AtualizarAbas();
            MapearCampos();

            // This is created only after the layout and fields exist. If an earlier step throws,
            // it stays null, which is why onStart and onStop check it.
            ultimaPosicaoGeografica = new UltimaPosicaoGeografica(this, this);


            definirObrigatoriedadeCampos();
            executarNaPrimeiraExecucao(savedInstanceState);
            verificaOrigemNovoPedido();
            sePrecisarAbrirTelaTiposPedido(savedInstanceState);
            sePrecisarBloquearCampos();
            exibirDatasPrevisaoEntrega();
        } catch (Exception e){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.emissao_pedido_nao_permitida);
            dialog.setMessage(e.getMessage());
            dialog.setCancelable(false);
            dialog.setPositiveButton(RString.obter(this, R.string.fechar), (dialog1, which) -> finish());
            AlertDialog dlg = dialog.create();
            dlg.show();
        }


    }

	@Override
    protected void onStart() {
        if(ultimaPosicaoGeografica != null){
            ultimaPosicaoGeografica.iniciar();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if(ultimaPosicaoGeografica != null){
            ultimaPosicaoGeografica.parar();
        }
        super.onStop();
    }

	protected void onRestoreInstanceState(Bundle savedInstanceState) {

            try {
                super.onRestoreInstanceState(savedInstanceState);

                if (savedInstanceState == null) {
                    return;
                }

                // The order saved in onSaveInstanceState is rebuilt from the bundle and then
                // reloaded into the fields as a new order.
                new BackupInstanceStateActPedidoCad()
                        .setOutState(savedInstanceState)
                        .obterPedido();

                CarregaDadosEdicao(TipoCadastroPedido.NOVO);
            } catch (Exception e){
                ExibeExceptionAlert(e);
            }
    }

	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		try {
            // The state is taken from what is on screen, so unsaved edits survive recreation.
            Pedido pedido = extrairPedidoDaTela();

            new BackupInstanceStateActPedidoCad()
                    .setPedido(pedido)
                    .setOutState(outState)
                    .salvar();

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

    @Override
    protected void onResume() {
        // Runs on every resume, so freight and unloading values follow item changes made in the
        // other tabs.
        super.onResume();
        preencherValorFreteSugerido();
        preencherValorDescarga();
    }


    private void inicializarAtributos() {
        // A fresh singleton per screen. Its flags default to a new, editable order unless the
        // intent extras "modoEdicao" and "modoBloqueado" say otherwise.
        PedidoEmEdicao.criarNovaInstancia();

        PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
        PedidoEmEdicao.getInstance().limparVariaveis();
        PedidoEmEdicao.getInstance().setActPedidoCad(this);
        PedidoEmEdicao.getInstance().setExibirBannerPromocial(true);

        PedidoEmEdicao.getInstance().setEdicao(getIntent().getBooleanExtra("modoEdicao", false));
        PedidoEmEdicao.getInstance().setEdicaoBloqueada(getIntent().getBooleanExtra("modoBloqueado", false));

        // Both serialized extras may be absent, which leaves the duplicate and the original null.
        Pedido pedidoOriginalPedidoDuplicado = (Pedido) this.getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal");
        PedidoEmEdicao.getInstance().setPedidoDuplicado(pedidoOriginalPedidoDuplicado);

        Pedido pedidoOriginal = (Pedido) this.getIntent().getSerializableExtra("objetoPedidoOriginal");
        PedidoEmEdicao.getInstance().setPedidoOriginal(pedidoOriginal);
    }

    private void executarNaPrimeiraExecucao(Bundle savedInstanceState) throws Exception {
        // Temp tables are cleared and the order loaded only on the first creation. On recreation
        // the data comes from onRestoreInstanceState.
        if(!IsPrimeiraExecucao(savedInstanceState)) return;

        limparTabelaItemPedidoTemp();

        if(isEdicao()){

            if(isPedidoDuplicado())
                executarSeForPedidoDuplicado();
            else
                executarSeForSomenteEdicao();

            // When an existing order is reopened or duplicated, the reminder to add products is
            // turned off.
            PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(false);

            preencherValorFreteSugerido();
            definirObrigatoriedadeCampoFilial();
        }else
            executarSeForPedidoNovo();

        PedidoEmEdicao.getInstance().inserirLogFuncionalidadeIniciarPedido();
    }

    private void limparTabelaItemPedidoTemp() {
        // Realm grid rows are wiped only when the grid temp table has rows. The item temp table is
        // kept for a duplicated order.
        if(ItemPedidoGradeTempDAO.getInstance().CountTodos() > 0)
            CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);

        if(this.isPedidoDuplicado()) return;

        ItemPedidoTempDAO.getInstance().excluirTodos();
    }

    private void executarSeForPedidoDuplicado() throws Exception {
        // The fields must be filled before extrairPedidoDaTela, because the order type is read
        // back from the screen.
        CarregaDadosEdicao(TipoCadastroPedido.DUPLICADO);
        iniciarTaskSugestaoPreco();
        PedidoEmEdicao.getInstance().setConfigTipoPedido(extrairPedidoDaTela().getConfigTipoPedido());
        definirPrevisaoEntregaSugeridaPorTipoPedido();

        // This relies on the original order coming in the "objetoPedidoOriginal" extra with a
        // client.
        PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
    }

    private void executarSeForSomenteEdicao() {
        // If the "id" extra is missing, -1 is looked up. The order loaded here replaces any
        // original passed as an extra.
        final int idOriginal = getIntent().getIntExtra("id", -1);
        PedidoEmEdicao.getInstance().setPedidoOriginal(PedidoDAO.getInstance().ListarById(idOriginal));

        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            CarregaDadosEdicao(TipoCadastroPedido.EDICAO_BLOQUEADA);
        else
            CarregaDadosEdicao(TipoCadastroPedido.EDICAO);
    }

    private void executarSeForPedidoNovo() throws Exception {
        // The usage policy is checked before anything is filled in. If it throws, the dialog in
        // onCreate closes the screen.
        new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.IniciarPedido);

        preencherNovoPedido();
        ajustarCampoTipoPedido();
        AjustarCampoListaPreco();
        AjustarCampoFilialUnidade();
        ajustarTransportadora();
        ajustarRedespacho();
        PrecisaBuscarPosicaoGeografica();
        verificarPermissaoEmissaoPedidoClienteInativo();
        verificarPermissaoEmissaoPedidoClienteComPendencias();
        verificarClienteBloqueado();
        preencheDadosVendedor();

    }

    private void verificarObrigatoriedadeDeSincronizacao()  throws Exception{
        // Only new orders are subject to the mandatory sync check.
        if(isEdicao())return;

        new VerificacaoObrigatoriedadeSincronizacao()
                .setActivity(this)
                .executar();

    }

	public void preencherValorFreteSugerido() {
		// This can be called from onResume or a focus change before the fields are mapped, or
		// after onCreate failed.
		if(edtValorFrete == null) return;
		
		if (PedidoEmEdicao.getInstance().isSugerirFrete()) {
            setarValorFreteNoEdt(CalculoFreteSugeridoPedido.obterValorFreteSugerido());
        }

		// The freight on screen is always copied to the order, even when no suggestion is made.
		PedidoEmEdicao.getInstance().setValorFrete(edtValorFrete.getValue());
	}

    public void preencherValorDescarga() {
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;
        if(!PedidoEmEdicao.getInstance().precisaCalcularValorDeDescarga()) return;

        try {
            new RecalculoItensDoPedido()
                    .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                    .executar();

            // The watcher is detached while the value is set in code, so the change does not
            // trigger another recalculation. It is reattached afterwards.
            edtValorDespesasAcessorias.removeTextChangedListener(onChangedValorDespesasAcess);
            edtValorDespesasAcessorias.setValue(PedidoEmEdicao.getInstance().calcularValorDeDescarga());
            // Manual editing of accessory expenses is allowed only when the order's client permits
            // it.
            edtValorDespesasAcessorias.setEnabled(PedidoEmEdicao.getInstance().getCliente().isPermiteAlterarDespesasAcessorias());
            edtValorDespesasAcessorias.addTextChangedListener(onChangedValorDespesasAcess);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void exibirDialogTipoPedido() throws Exception {
        if(!PedidoEmEdicao.getInstance().isExibirTiposDePedido()) return;
        if(!Util.getClienteFennofen().isSolicitarTipoPedido()) return;

        // The flag is reset before the single-type check, so this dialog is attempted at most once
        // per order.
        PedidoEmEdicao.getInstance().setExibirTiposDePedido(false);

        // With exactly one available order type there is nothing to choose, so no picker is
        // opened.
        if(PedidoEmEdicao.getInstance().getTiposPedidoDisponiveis().size() == 1) return;

        Intent mIntent = new Intent(getApplicationContext(), actConfigTipoPedidoPes.class);
        // Request code 64968 identifies the picker's result when it comes back.
        startActivityForResult(mIntent, 64968);
    }

	
	/**
	 * Returns the item list held by PedidoEmEdicao, not one read from this screen.
	 */
	public List<ItemPedido> obterItensDoPedidoAtualizados() {
		return PedidoEmEdicao.getInstance().getItensDoPedido();
	}

	private void BloquearBotao(MyButton botao) {
		botao.setClickable(false);
		botao.setEnabled(false);
		botao.setTextColor(Color.parseColor("#A4A4A4"));
	}

	private void LiberarBotao(MyButton botao) {
		// A button whose obligation type is 4 is never re-enabled here, so it keeps whatever state
		// it already had.
		if (botao.getTipoObrigatoriedade() == 4)
			return;
		else {
			botao.setClickable(true);
			botao.setEnabled(true);
			botao.setTextColor(Color.parseColor("#000000"));
		}
	}

	private void ajustarBloqueioDosCampos() {
        // Without a client no lock flags apply, so the buttons keep their current state.
        if(PedidoEmEdicao.getInstance().getCliente() == null) return;

		if (PedidoEmEdicao.getInstance().isBloquearConfigTipoPedido()) BloquearBotao(holder.btnTipoPedido);
		else LiberarBotao(holder.btnTipoPedido);

		if (PedidoEmEdicao.getInstance().isBloquearFilialUnidade()) BloquearBotao(btnDescFilialUnidade);
		else LiberarBotao(btnDescFilialUnidade);

		if (PedidoEmEdicao.getInstance().isBloquearListaPreco()) BloquearBotao(holder.btnDescListaPreco);
		else LiberarBotao(holder.btnDescListaPreco);

		if (PedidoEmEdicao.getInstance().isBloquearCondPagamento()) BloquearBotao(btnDescCondicaoPagamento);
		else LiberarBotao(btnDescCondicaoPagamento);

		if (PedidoEmEdicao.getInstance().isBloquearFormaPagamento()) BloquearBotao(btnDescFormaPagamento);
		else LiberarBotao(btnDescFormaPagamento);
	}

	private void iniciarTaskSugestaoPreco() {
        new AtualizarSugestaoPrecoTask()
                .setContext(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .execute();
	}

	private void AtualizarAbas() {
		try {
			// Tabs are added in this order: data, items, summary, event, additional. The tab
			// returned by the additional-tab step is handed to the change listener.
			tabHostInicializar();
			tabHostAdicionarAbaDados();
			tabHostAdicionarAbaItens();
			tabHostAdicionarAbaResumo();
			tabHostAdicionarAbaEvento();
			tabHost.setOnTabChangedListener(onTabChanged(
					tabHostAdicionarAbaAdicionais()));

			ajustarCorDasAbas();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void tabHostInicializar() {
		tabHost = getTabHost();
		tabHost.setVisibility(View.VISIBLE);
	}

	private void tabHostAdicionarAbaDados() {
		tabHost.addTab(tabHost
				.newTabSpec("aba_dados")
				.setIndicator(getString(R.string.dados),
						getResources().getDrawable(R.layout.img_pedido_tab1))
				.setContent(R.id.abaDados));
	}

	private void tabHostAdicionarAbaItens() {
		// The items and summary tabs each host a separate activity, and those activities share the
		// order only through PedidoEmEdicao.
		Intent itIntent = new Intent(this, actPedidoAbaItens.class);
		tabHost.addTab(tabHost
				.newTabSpec("aba_itens")
				.setIndicator(getString(R.string.itens_do_pedido),
						getResources().getDrawable(R.layout.img_pedido_tab2))
				.setContent(itIntent));
	}

	private void tabHostAdicionarAbaResumo() {
		Intent registerIntent = new Intent(this, actPedidoAbaResumo.class);
		tabHost.addTab(tabHost
				.newTabSpec("aba_resumo")
				.setIndicator(getString(R.string.resumo),
						getResources().getDrawable(R.layout.img_pedido_tab3))
				.setContent(registerIntent));
	}

		
}

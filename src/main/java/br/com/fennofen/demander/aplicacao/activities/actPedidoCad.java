/*
 * Runs the order header tab of a tabbed order editor, covering new orders, edits, duplicates and
 * read-only (locked) edits. onCreate resets the PedidoEmEdicao singleton, builds the tabs, maps
 * the views, sets each field's obligation and then picks one loading path from the intent extras
 * and the saved state. Each picker is opened with startActivityForResult; onActivityResult fills
 * the matching code/description button pair, updates the singleton, runs the cross-field
 * validations in validarCenarioDeDados and usually recalculates the items through
 * RecalculoItensDoPedidoTask. extrairPedidoDaTela reads the views and the singleton back into a
 * Pedido and also writes several values back into the singleton, so it runs before saving, on each
 * tab change, on state saves and before each recalculation. Saving runs the required-field checks,
 * an optional unloading-charge dialog and SalvaPedidoTask, whose finish callback fecharTela
 * returns the order to the caller.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.tasks.AtualizarSugestaoPrecoTask;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.aplicacao.tasks.RecalculoItensDoPedidoTask;
import br.com.fennofen.demander.aplicacao.tasks.SalvaPedidoTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.domain.tipo_pedido.UcValidarListaPrecoPeloTipoPedido;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaAcompanhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.DadosResumoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.exception.EListaPrecoNaoLiberadaPeloTipoPedido;
import br.com.fennofen.demander.infraestrutura.exception.SimpleReturnException;
import br.com.fennofen.demander.infraestrutura.interfaces.IEnabledHandler;
import br.com.fennofen.demander.infraestrutura.interfaces.IHandlerCondicaoFormaPagamento;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.AbaCamposAdicionaisBuilder;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcAbreCadClienteSeAtualizacaoCadastralNecessaria;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcAtualizaValorRedespachoUnitarioItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcRecalculaReteioDoFreteNosItensPedido;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.AlteracaoCorDaAba;
import br.com.fennofen.demander.negocio.pedido.cadastro.BackupInstanceStateActPedidoCad;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoAdicionaisCondicaoPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoAdicionaisFormaPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoBtnCondicaoPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoBtnFormaPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoCampoSegmento;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoFreteSugeridoPedido;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoPesosECubagem;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.demander.negocio.pedido.controllers.AlteracaoDadosPedidoController;
import br.com.fennofen.demander.negocio.pedido.edicao.ExibicaoStatusPedido;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.pedido.sincronizacao.VerificacaoObrigatoriedadeSincronizacao;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoBloqueioPedidoImpresso;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoCondPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoEmissaoPedidoClienteComPendencias;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoEmissaoPedidoClienteInativo;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoFormaPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoListaPrecoRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoTipoFreteLiberadoPorFilial;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.demander.negocio.ui.CustomLimitChangeListner;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.InfoAparelho;
import br.com.fennofen.framework.util.ViewUtils;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Order-entry tab screen. It fills the order fields from the seller, client and branch, mirrors
 * each choice into the PedidoEmEdicao singleton, and builds the Pedido to be saved from the
 * screen.
 *
 * Order header tab. Each selection is stored in PedidoEmEdicao and refreshes dependent fields;
 * when changes are allowed with items already added, AlteracaoDadosPedidoController validates them
 * and the change is applied only in its success callback.
 */
@SuppressWarnings("ConstantConditions")
public class actPedidoCad extends MyTabActivity implements
		android.view.View.OnClickListener {
	// --VARIAVEIS-------------------------------------------------------------------------------------
	private TabHost tabHost;
	// --CABECALHO------------------------------------------------------------------------------------
	// --BOTAO FECHAR E IMAGEM---------------------------------------//
	private MyButton btnMenuContexto, btnSalvar, btnCancelar;
	/**
	 * Credit-limit icon; atualizarLimiteDeCredito hands it, with tvLimiteDeCredito, to
	 * PedidoEmEdicao.inicializarLimiteDeCredito each time the client, payment term or payment
	 * method changes.
	 */
	private ImageView imgLimiteDeCredito;
	// --DADOS GERAIS----------------------------------------//
	private MyButton btnDescCliente, btnDescPedidoPrincipal,
			btnDescFilialUnidade, btnDescTransportadora,
			btnDescRedespacho, btnDescCondicaoPagamento,
			btnDescFormaPagamento, btnDescTipoFrete, btnCodCondicaoPagamento,
			btnCodFormaPagamento, btnCodCliente, btnCodRedespacho,
			btnCodTipoDesconto, btnCodTipoFrete, btnCodTransportadora;
	/**
	 * Labels passed to setObrigatoriedade with their fields, plus informational texts such as
	 * minimum values and interest rates, which the ExibicaoAdicionais* helpers fill for payment
	 * terms and methods.
	 */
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
	/**
	 * edtNumPedido and edtStatus are made non-focusable and disabled in MapearCampos; the order
	 * number comes from PedidoDAO and is parsed back to an int by extrairPedidoDaTela for orders
	 * that already exist.
	 */
	private MyEditText edtNumPedido, edtOrdemCompra, edtObservacao,
			edtStatus, edtObservacaoCliente, edtIdentificadorPedidoERP;
	/**
	 * Its checked state is passed to pedido.liberarPedidoParaExportacao;
	 * definirObrigatoriedadeCampoEnviarNaProximaSincronizacao and preencherNovoPedido check it,
	 * and only its visibility depends on configuration.
	 */
	private CheckBox cbEnviarPedidoNaProximaSincronizacao;
	/**
	 * Row around the checkbox; hidden by configuration or by BloquearCampos on locked edits.
	 */
	private RelativeLayout rlEnviarPedidoProximaSinc;

	/**
	 * Dates are exchanged as text: Data.DateTimeToStr and StrToDateTime for the emission date,
	 * DateToStr and StrToDate for the delivery forecast.
	 */
	private MyDateBox edtDataEmissao, edtPrevisaoEntrega;
	/**
	 * Numeric fields whose text watchers schedule a debounced recalculation; code that sets them
	 * removes the watcher first so the change is not taken as user typing.
	 */
	private MyDoubleEditText edtValorFrete, edtValorDespesasAcessorias;
	/**
	 * Segment, address, branch and discount-type pickers; the three address buttons share one
	 * picker screen and differ only in request code.
	 */
	private MyButton btnDescSegmento, btnCodSegmento, btnCodEnderecoEntrega,
			btnDescEnderecoEntrega, btnCodEnderecoFaturamento,
			btnDescEnderecoFaturamento, btnCodEnderecoCobranca,
			btnDescEnderecoCobranca, btnCodFilialUnidade,
			btnDescTipoDesconto;
	/**
	 * Segment label; its text is also the field name shown when validarPreenchimentoSegmento
	 * reports a missing segment.
	 */
	private TextView tvSegmento;
	/**
	 * Holds the order-type and price-list views; the ConfigTipoPedido stored in
	 * holder.btnTipoPedido's tag is what obterConfigTipoPedido returns, so that tag is the
	 * screen's source of truth for the order type.
	 */
	private PedidoCadDadosHolder holder;

	/**
	 * Debounce timer for the freight and accessory-expense fields; each keystroke cancels the
	 * previous instance and schedules a new one, so only the last change within 500 ms triggers a
	 * recalculation.
	 */
	private Timer timerTextChangeValorFrete;
	/**
	 * Last-known-location source, started in onStart and stopped in onStop; extrairPedidoDaTela
	 * uses its coordinates when no fresh capture is stored in the singleton. It is null until
	 * onCreate reaches the line that builds it, hence the null checks in onStart and onStop.
	 */
	private UltimaPosicaoGeografica ultimaPosicaoGeografica;
	/**
	 * Listener is detached by setarValorFreteNoEdt during programmatic writes, so only user edits
	 * reach recalcularPedidoAposInserirNovosValores.
	 */
	private final TextWatcher onChangedValorFrete = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				// Only schedules the recalculation; the new freight value is stored in the
				// singleton when the timer fires, not here.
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
	 * When the freight field loses focus, the suggested freight is reapplied if the singleton says
	 * to suggest it, and the field value is stored in PedidoEmEdicao either way. Salvar clears
	 * focus before saving so this runs first.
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
	 * Same debounce path as the freight watcher; preencherValorDescarga removes this watcher while
	 * writing the computed unloading charge, so that write does not schedule a recalculation.
	 */
	private final TextWatcher onChangedValorDespesasAcess = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				// Both watchers share one timer, so editing freight and then expenses within 500
				// ms gives a single recalculation that reads both fields.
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

	/**
	 * Receives the result of CapturaPosicaoGeograficaTask; a success replaces the singleton's
	 * position, which extrairPedidoDaTela copies into new and duplicated orders when latitude and
	 * longitude are non-empty.
	 */
	private OnPosicaoGeograficaCapturada posicaoGeograficaCapturada = new OnPosicaoGeograficaCapturada() {
		@Override
		public void sucesso(Location location) {
			// A new PosicaoGeografica is created before the setters because the singleton may not
			// hold one yet; the coordinates are stored as strings.
			PedidoEmEdicao.getInstance().setPosicaoGeografica(new PosicaoGeografica());
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setLatitude(String.valueOf(location.getLatitude()));
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setLongitude(String.valueOf(location.getLongitude()));
			PedidoEmEdicao.getInstance().getPosicaoGeografica().setProvider(location.getProvider());
		}

		@Override
		public void erro(Exception e) {
			// Errors are only reported, and the stored position stays as it was, so
			// extrairPedidoDaTela falls back to the last known location.
			MyException.capturarException(e);
		}

		// No action on a failed capture; the same last-known-location fallback applies when the
		// order is built.
		@Override
		public void insucesso(String mensagem) {
		}
	};

	/**
	 * Passed to SalvaPedidoTask and used by Salvar: the button is disabled before validation to
	 * block a second tap and re-enabled when validation or setup throws.
	 */
	private IEnabledHandler btnSalvarEnableHandler = new IEnabledHandler() {
		@Override
		public void habilitar() {
			btnSalvar.setEnabled(true);
		}

		@Override
		public void desabilitar() {
			btnSalvar.setEnabled(false);
		}
	};

	/**
	 * Bridge given to ExibicaoBtnCondicaoPagamento and ExibicaoBtnFormaPagamento so they can fill
	 * or clear the other payment button pair, keeping the singleton and the discount percentages
	 * in step with the views.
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
		// Runs when SalvaPedidoTask finishes.
		@Override
		public void run() {
			try {
				// Releases any orientation lock before the screen closes.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				Intent intent = getIntent();
				Bundle bundle = new Bundle();
				// Rebuilds the order from the screen after the save, so the caller receives the
				// current values in the "Pedido" extra together with salvouRegistro=true.
				bundle.putSerializable("Pedido", extrairPedidoDaTela());
				intent.putExtra("salvouRegistro", true);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
			} catch (Exception e) {
				// If building the result throws, the error is only printed and setResult is
				// skipped; the singleton is still cleared and the activity still closes.
				e.printStackTrace();
			}
			// Cleared only after extrairPedidoDaTela, because building the result reads the
			// client, codes and totals from the singleton.
			PedidoEmEdicao.getInstance().limparVariaveis();
			finish();
		}
	};


	/**
	 * Setup order matters: the singleton must exist before anything reads it, setContentView must
	 * come before the header, tabs and view mapping that use findViewById, and obligations are set
	 * before the data loads so the loaders see the final visibility of each field.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        try {
            // Creates the fresh PedidoEmEdicao instance and reads the mode flags from the intent;
            // every later step in onCreate depends on it.
            inicializarAtributos();

            // The mandatory-sync check runs only on a fresh start, not after the activity is
            // recreated from saved state.
            if(savedInstanceState == null){
                verificarObrigatoriedadeDeSincronizacao();
            }
            setContentView(R.layout.pedido_cadastrar);
            inflarCabecalho();
            AtualizarAbas();
            MapearCampos();

            ultimaPosicaoGeografica = new UltimaPosicaoGeografica(this, this);


            // Runs before data loading because ajustarCamposEndereco, exibirDatasPrevisaoEntrega
            // and extrairPedidoDaTela depend on the visibility and the flags set here.
            definirObrigatoriedadeCampos();
            // Loads the new, edited or duplicated order only on the first execution; recreated
            // activities are restored through onRestoreInstanceState.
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
        // onCreate may have failed before this object was created.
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

	/**
	 * Restores the order from the bundle written by onSaveInstanceState and reloads the screen
	 * through CarregaDadosEdicao(NOVO), which takes the items from the temporary item table, so
	 * items entered before the recreation are kept.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

            try {
                super.onRestoreInstanceState(savedInstanceState);

                // Nothing to restore without a bundle.
                if (savedInstanceState == null) {
                    return;
                }

                new BackupInstanceStateActPedidoCad()
                        .setOutState(savedInstanceState)
                        .obterPedido();

                CarregaDadosEdicao(TipoCadastroPedido.NOVO);
            } catch (Exception e){
                ExibeExceptionAlert(e);
            }
    }

	/**
	 * extrairPedidoDaTela also stores the built Pedido as the singleton's original order, so the
	 * bundle receives the current screen values; failures are shown and the state is saved without
	 * the order.
	 */
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		try {
            Pedido pedido = extrairPedidoDaTela();

            new BackupInstanceStateActPedidoCad()
                    .setPedido(pedido)
                    .setOutState(outState)
                    .salvar();

		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

    /**
     * Runs on every return to the screen, including returns from pickers, so the suggested freight
     * and the unloading charge reflect any change made while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        preencherValorFreteSugerido();
        preencherValorDescarga();
    }


    /**
     * Resets the shared order state and reads the intent extras: modoEdicao and modoBloqueado
     * select edit and locked modes, objetoPedidoDuplicadoOriginal marks a duplicate
     * (isPedidoDuplicado tests it for null) and objetoPedidoOriginal seeds the original order.
     */
    private void inicializarAtributos() {
        // A new instance is created and then also cleared, so no value from a previous order
        // screen survives.
        PedidoEmEdicao.criarNovaInstancia();

        PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
        PedidoEmEdicao.getInstance().limparVariaveis();
        // Registers this activity in the singleton, so the other tab activities can reach it.
        PedidoEmEdicao.getInstance().setActPedidoCad(this);
        PedidoEmEdicao.getInstance().setExibirBannerPromocial(true);

        PedidoEmEdicao.getInstance().setEdicao(getIntent().getBooleanExtra("modoEdicao", false));
        PedidoEmEdicao.getInstance().setEdicaoBloqueada(getIntent().getBooleanExtra("modoBloqueado", false));

        Pedido pedidoOriginalPedidoDuplicado = (Pedido) this.getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal");
        PedidoEmEdicao.getInstance().setPedidoDuplicado(pedidoOriginalPedidoDuplicado);

        Pedido pedidoOriginal = (Pedido) this.getIntent().getSerializableExtra("objetoPedidoOriginal");
        PedidoEmEdicao.getInstance().setPedidoOriginal(pedidoOriginal);
    }

    /**
     * Chooses the load path. Example: modoEdicao=true with a duplicate object takes the duplicate
     * path; modoEdicao=true without one takes the plain edit path; modoEdicao=false takes the
     * new-order path, even if a duplicate object was passed.
     */
    private void executarNaPrimeiraExecucao(Bundle savedInstanceState) throws Exception {
        // On recreation the data comes from onRestoreInstanceState instead.
        if(!IsPrimeiraExecucao(savedInstanceState)) return;

        // Runs before loading so the temporary tables do not mix items from an earlier order.
        limparTabelaItemPedidoTemp();

        if(isEdicao()){

            if(isPedidoDuplicado())
                executarSeForPedidoDuplicado();
            else
                executarSeForSomenteEdicao();

            // Edits and duplicates start with the "don't forget to add products" reminder off;
            // preencherBtnListaPreco turns it on when a price list is chosen.
            PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(false);

            // Suggested freight is computed only after the order and its items are loaded, since
            // the suggestion depends on them.
            preencherValorFreteSugerido();
            definirObrigatoriedadeCampoFilial();
        }else
            executarSeForPedidoNovo();

        // Logged for every path, after the load completes.
        PedidoEmEdicao.getInstance().inserirLogFuncionalidadeIniciarPedido();
    }

    /**
     * Clears the temporary item storage before a load. For duplicates the temporary item table is
     * kept, because CarregaDadosEdicao(DUPLICADO) reads the duplicated items from it.
     */
    private void limparTabelaItemPedidoTemp() {
        // When the grid temp DAO reports any rows, every ItemPedidoRealmModel object is deleted
        // through CustomRealmQuerys.
        if(ItemPedidoGradeTempDAO.getInstance().CountTodos() > 0)
            CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);

        // Duplicates stop here; the items prepared for the copy live in the temp table.
        if(this.isPedidoDuplicado()) return;

        ItemPedidoTempDAO.getInstance().excluirTodos();
    }

    /**
     * Loads the duplicate, starts price suggestions for its client, stores the type resolved from
     * the rebuilt order and suggests a delivery date from that type.
     */
    private void executarSeForPedidoDuplicado() throws Exception {
        CarregaDadosEdicao(TipoCadastroPedido.DUPLICADO);
        iniciarTaskSugestaoPreco();
        // extrairPedidoDaTela stores the built Pedido as the singleton's original order, so
        // getPedidoOriginal on the next step refers to this rebuilt order, not the one from the
        // intent.
        PedidoEmEdicao.getInstance().setConfigTipoPedido(extrairPedidoDaTela().getConfigTipoPedido());
        definirPrevisaoEntregaSugeridaPorTipoPedido();

        // Shows the client's integration notes if that client needs it.
        PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
    }

    /**
     * Reloads the stored order by the intent's "id" (default -1) and chooses locked or normal edit
     * from the flag read in inicializarAtributos.
     */
    private void executarSeForSomenteEdicao() {
        final int idOriginal = getIntent().getIntExtra("id", -1);
        PedidoEmEdicao.getInstance().setPedidoOriginal(PedidoDAO.getInstance().ListarById(idOriginal));

        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            CarregaDadosEdicao(TipoCadastroPedido.EDICAO_BLOQUEADA);
        else
            CarregaDadosEdicao(TipoCadastroPedido.EDICAO);
    }

    /**
     * New-order setup. A usage-policy block thrown by the first call propagates to onCreate's
     * catch and closes the screen through its dialog.
     */
    private void executarSeForPedidoNovo() throws Exception {
        new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.IniciarPedido);

        // Must run first: it assigns the unique id and number and clears the price list and
        // discounts that the following adjustments build on.
        preencherNovoPedido();
        ajustarCampoTipoPedido();
        AjustarCampoListaPreco();
        AjustarCampoFilialUnidade();
        ajustarTransportadora();
        ajustarRedespacho();
        // May ask for GPS activation; the answer comes back through onActivityResult with
        // ATIVAR_GPS.
        PrecisaBuscarPosicaoGeografica();
        verificarPermissaoEmissaoPedidoClienteInativo();
        verificarPermissaoEmissaoPedidoClienteComPendencias();
        verificarClienteBloqueado();
        preencheDadosVendedor();

    }

    /**
     * Applies only to new orders; edits skip the mandatory synchronization.
     */
    private void verificarObrigatoriedadeDeSincronizacao()  throws Exception{
        if(isEdicao())return;

        new VerificacaoObrigatoriedadeSincronizacao()
                .setActivity(this)
                .executar();

    }

	/**
	 * The null guard covers calls made before MapearCampos or after a failed onCreate. When
	 * suggestion is on, the value is written with the watcher detached; in every other case the
	 * field keeps its value, which is then stored in the singleton.
	 */
	public void preencherValorFreteSugerido() {
		if(edtValorFrete == null) return;
		
		if (PedidoEmEdicao.getInstance().isSugerirFrete()) {
            setarValorFreteNoEdt(CalculoFreteSugeridoPedido.obterValorFreteSugerido());
        }

		PedidoEmEdicao.getInstance().setValorFrete(edtValorFrete.getValue());
	}

    /**
     * Recalculates the items synchronously, then writes the unloading charge computed by the
     * singleton into the expenses field. The field stays editable only when the client allows
     * changing accessory expenses. Locked edits and orders that need no unloading charge are left
     * untouched.
     */
    public void preencherValorDescarga() {
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;
        if(!PedidoEmEdicao.getInstance().precisaCalcularValorDeDescarga()) return;

        try {
            new RecalculoItensDoPedido()
                    .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                    .executar();

            // Watcher removed so the computed value does not schedule a second recalculation.
            edtValorDespesasAcessorias.removeTextChangedListener(onChangedValorDespesasAcess);
            edtValorDespesasAcessorias.setValue(PedidoEmEdicao.getInstance().calcularValorDeDescarga());
            edtValorDespesasAcessorias.setEnabled(PedidoEmEdicao.getInstance().getCliente().isPermiteAlterarDespesasAcessorias());
            edtValorDespesasAcessorias.addTextChangedListener(onChangedValorDespesasAcess);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Opens the order-type picker at most once per screen: the flag is cleared before the count
     * check, so a list with exactly one type consumes the chance without opening the picker. It is
     * also skipped when the company settings do not ask for a type.
     */
    private void exibirDialogTipoPedido() throws Exception {
        if(!PedidoEmEdicao.getInstance().isExibirTiposDePedido()) return;
        if(!Util.getClienteFennofen().isSolicitarTipoPedido()) return;

        // Cleared before the count test, so later calls return at the first check even if no
        // picker opened.
        PedidoEmEdicao.getInstance().setExibirTiposDePedido(false);

        if(PedidoEmEdicao.getInstance().getTiposPedidoDisponiveis().size() == 1) return;

        Intent mIntent = new Intent(getApplicationContext(), actConfigTipoPedidoPes.class);
        startActivityForResult(mIntent, RequestCode.ACT_CONFIG_TIPO_PEDIDO_PES);
    }

	
	/**
	 * Returns the singleton's own list, so changes made through it are seen by every tab.
	 */
	public List<ItemPedido> obterItensDoPedidoAtualizados() {
		return PedidoEmEdicao.getInstance().getItensDoPedido();
	}

	/**
	 * Disables the button and greys its text.
	 */
	private void BloquearBotao(MyButton botao) {
		botao.setClickable(false);
		botao.setEnabled(false);
		botao.setTextColor(Color.parseColor("#A4A4A4"));
	}

	/**
	 * Buttons marked NAO_EDITAVEL are left disabled, so a per-field lock released by the order
	 * rules cannot override a field configured as non-editable.
	 */
	private void LiberarBotao(MyButton botao) {
		if (botao.getTipoObrigatoriedade() == MyButton.NAO_EDITAVEL)
			return;
		else {
			botao.setClickable(true);
			botao.setEnabled(true);
			botao.setTextColor(Color.parseColor("#000000"));
		}
	}

	/**
	 * Applies the singleton's per-field locks (order type, branch, price list, payment term and
	 * method) after a client is chosen or an order is loaded; without a client nothing changes.
	 */
	private void ajustarBloqueioDosCampos() {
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

	/**
	 * Runs with AsyncTask.execute, using the client currently in the singleton.
	 */
	private void iniciarTaskSugestaoPreco() {
        new AtualizarSugestaoPrecoTask()
                .setContext(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .execute();
	}

	/**
	 * Tabs are added in a fixed order: data (index 0), items (1), summary (2), optional events,
	 * then extra fields. setCurrentTab(0) and setCurrentTab(1) elsewhere rely on these indexes.
	 * Errors are shown but do not stop onCreate.
	 */
	private void AtualizarAbas() {
		try {
			tabHostInicializar();
			tabHostAdicionarAbaDados();
			tabHostAdicionarAbaItens();
			tabHostAdicionarAbaResumo();
			tabHostAdicionarAbaEvento();
			// The listener is registered after every addTab call, so adding the tabs does not
			// trigger it; the extra-fields tab is added while this argument is evaluated.
			tabHost.setOnTabChangedListener(onTabChanged(
					tabHostAdicionarAbaAdicionais()));

			// Colours the tabs once here; the listener repeats it on each change.
			ajustarCorDasAbas();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * getTabHost comes from the tab activity base class; the host is made visible before any tab
	 * is added.
	 */
	private void tabHostInicializar() {
		tabHost = getTabHost();
		tabHost.setVisibility(View.VISIBLE);
	}

	/**
	 * The data tab shows the R.id.abaDados view of this layout, so its fields live in this
	 * activity; the items and summary tabs host separate activities.
	 */
	private void tabHostAdicionarAbaDados() {
		tabHost.addTab(tabHost
				.newTabSpec("aba_dados")
				.setIndicator(getString(R.string.dados),
						getResources().getDrawable(R.layout.img_pedido_tab1))
				.setContent(R.id.abaDados));
	}

	/**
	 * The items tab is a separate activity; this screen reaches it through
	 * PedidoEmEdicao.getActPedidoAbaItens, which can be null, as tratamentoAbaItens checks.
	 */
	private void tabHostAdicionarAbaItens() {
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

		


    /**
     * Added only when the event button is not hidden by configuration; when it is absent, the
     * extra-fields tab follows the summary tab.
     */
    private void tabHostAdicionarAbaEvento() {

        //Oculta aba de evento conforme configuração
        if (!ConfiguracoesAdicionais.isOcultarBotaoEventos()) {

            //Adiciona ABA de Evento
            Intent it = new Intent(this, actEventoCad.class);
            // Tells the event screen it runs inside an order.
            it.putExtra("isPedido", true);

            tabHost.addTab(tabHost.newTabSpec("aba_evento").setIndicator(getString(R.string.evento),
                    getResources().getDrawable(R.layout.img_pedido_tab4)).setContent(it));
        }
    }

    /**
     * Stores the builder in the singleton because obterJsonCamposAuxiliares and
     * validarPreenchimentoCamposAdicionais read it from there, not from a field.
     */
    private AbaCamposAdicionaisBuilder tabHostAdicionarAbaAdicionais() {

        AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder = new AbaCamposAdicionaisBuilder();
        abaCamposAdicionaisBuilder
                .comContext(this)
                .comNomeClasse("actPedido")
                .comTabHost(tabHost)
                .adicionarAbaNoTabHost();

        // validarPreenchimentoCamposAdicionais calls methods on this stored builder without a null
        // check.
        PedidoEmEdicao.getInstance().setAbaCamposAdicionaisBuilder(abaCamposAdicionaisBuilder);

        return abaCamposAdicionaisBuilder;
    }

    /**
     * Tab-change handling: the context menu button shows only on the data and items tabs. The
     * order is rebuilt from the screen before the tab-specific refresh, so the items and summary
     * tabs see the current client, codes and totals in the singleton.
     */
    private TabHost.OnTabChangeListener onTabChanged(AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder) {

        return tabId -> {

            // The data and items tabs each have their own action menu, dispatched in onClick.
            if (tabId.equals("aba_itens") || tabId.equals("aba_dados")) {
                btnMenuContexto.setVisibility(View.VISIBLE);

            } else {
                btnMenuContexto.setVisibility(View.GONE);

            }

            ajustarCorDasAbas();

            try {
                // The result is discarded; the call is made for its writes into PedidoEmEdicao.
                extrairPedidoDaTela();
                tratamentosAbas(tabId);
            } catch (Exception e) {
                ExibirRunableException(e);
            }

            // Runs after the refresh even when it failed, so the extra-fields tab is still told
            // which tab opened.
            abaCamposAdicionaisBuilder.setAbriuAbaCamposAdicionais(tabId);
        };
    }

    /**
     * Re-applied on each tab change.
     */
    private void ajustarCorDasAbas() {
        new AlteracaoCorDaAba()
                .setContext(this)
                .setTabHost(tabHost)
                .executar();
    }

    /**
     * Only the items and summary tabs need work on entry; other tags do nothing.
     */
    private void tratamentosAbas(String abaCorrente) {

        if (abaCorrente.equals("aba_itens")) {
            tratamentoAbaItens();
        }
        if (abaCorrente.equals("aba_resumo")) {
            tratamentoAbaResumo();
        }
    }

    /**
     * Offers automatic item entry on every visit, then refreshes the list only when a change
     * elsewhere set the flag; the flag is cleared before the refresh.
     */
    private void tratamentoAbaItens() {

        if (PedidoEmEdicao.getInstance().getActPedidoAbaItens() == null)
            return;

        // Runs before the refresh flag is checked, so it happens on every entry into the items
        // tab.
        PedidoEmEdicao.getInstance().getActPedidoAbaItens().abrirInclusaoItensAutomaticamente();

        // Set by changes made elsewhere that affect the item list.
        if (!PedidoEmEdicao.getInstance().isPrecisaAtualizarItens())
            return;

        PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(false);
        PedidoEmEdicao.getInstance().getActPedidoAbaItens().atualizarAba();
    }

    /**
     * Lazy refresh of the summary: the flag is tested first and kept if the summary activity does
     * not exist yet, so the refresh waits for a later visit.
     */
    private void tratamentoAbaResumo() {

        if (!PedidoEmEdicao.getInstance().isPrecisaAtualizarResumo())
            return;

        // The flag stays set here and is consumed on a later visit once the activity exists.
        if (PedidoEmEdicao.getInstance().getActPedidoAbaResumo() == null)
            return;

        // Cleared before refreshing so a failure in atualizarTela does not repeat on every tab
        // change.
        PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(false);
        PedidoEmEdicao.getInstance().getActPedidoAbaResumo().atualizarTela();
    }

    /**
     * Finds the views, wires click and text listeners, applies the observation length limits and
     * the large-font preference. definirObrigatoriedadeCampos and every loader assume this ran.
     */
    @Override
    protected void MapearCampos() {

        super.MapearCampos();

        // Creates the holder for the order-type and price-list views; obterConfigTipoPedido and
        // the price-list helpers read its fields.
        holder = new PedidoCadDadosHolder(this, this);

        btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setOnClickListener(this);
        btnMenuContexto.setImageRight(R.drawable.mais_opcoes);

        rlEnviarPedidoProximaSinc = (RelativeLayout) findViewById(R.id.rlEnviaPedido);

        // The order number is shown but never typed; it comes from PedidoDAO for new orders and
        // from the stored order for edits.
        edtNumPedido = (MyEditText) findViewById(R.id.edtNumPedido);
        edtNumPedido.setFocusable(false);
        edtNumPedido.setEnabled(false);

        tvStatus = (TextView) findViewById(R.id.tvStatus);

        edtStatus = (MyEditText) findViewById(R.id.edtStatus);
        edtStatus.setFocusable(false);
        edtStatus.setEnabled(false);

        edtIdentificadorPedidoERP = (MyEditText) findViewById(R.id.edtIdentificadorPedidoERP);
        tvIdentificadorPedidoERP = (TextView) findViewById(R.id.tvIdentificadorPedidoERP);

        btnCodCliente = (MyButton) findViewById(R.id.btnCodCliente);
        btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);

        tvEnderecoCobranca = (TextView) findViewById(R.id.tvEnderecoCobranca);
        btnCodEnderecoCobranca = (MyButton) findViewById(R.id.btnCodEnderecoCobranca);

        tvEnderecoFaturamento = (TextView) findViewById(R.id.tvEnderecoFaturamento);
        btnCodEnderecoFaturamento = (MyButton) findViewById(R.id.btnCodEnderecoFaturamento);

        tvPedidoPrincipal = (TextView) findViewById(R.id.tvPedidoPrincipal);
        btnDescPedidoPrincipal = (MyButton) findViewById(R.id.btnDescPedidoPrincipal);
        btnDescPedidoPrincipal.setOnClickListener(this);

        tvFilialUnidade = (TextView) findViewById(R.id.tvFilialUnidade);
        btnCodFilialUnidade = (MyButton) findViewById(R.id.btnCodFilialUnidade);

        tvCondicaoPagamento = (TextView) findViewById(R.id.tvCondicaoPagamento);
        btnCodCondicaoPagamento = (MyButton) findViewById(R.id.btnCodCondicaoPagamento);
        btnDescCondicaoPagamento = (MyButton) findViewById(R.id.btnDescCondicaoPagamento);
        btnDescCondicaoPagamento.setOnClickListener(this);

        tvValorMinCondicao = (TextView) findViewById(R.id.tvValorMinCondicao);

        tvFormaPagamento = (TextView) findViewById(R.id.tvFormaPagamento);
        btnCodFormaPagamento = (MyButton) findViewById(R.id.btnCodFormaPagamento);

        tvValorMinForma = (TextView) findViewById(R.id.tvValorMinForma);

        tvTransportadora = (TextView) findViewById(R.id.tvTransportadora);
        btnCodTransportadora = (MyButton) findViewById(R.id.btnCodTransportadora);

        tvRedespacho = (TextView) findViewById(R.id.tvRedespacho);
        btnCodRedespacho = (MyButton) findViewById(R.id.btnCodRedespacho);

        edtDataEmissao = (MyDateBox) findViewById(R.id.edtDataEmissao);

        tvPrevisaoEntrega = (TextView) findViewById(R.id.tvPrevisaoEntrega);
        tvDataMinMax = (TextView) findViewById(R.id.tvDataMinMax);
        tvEnderecoEntrega = (TextView) findViewById(R.id.tvEnderecoEntrega);
        tvSegmento = (TextView) findViewById(R.id.tvSegmento);

        btnCodEnderecoEntrega = (MyButton) findViewById(R.id.btnCodEnderecoEntrega);
        btnCodSegmento = (MyButton) findViewById(R.id.btnCodSegmento);

        tvCondicaoJuros = (TextView) findViewById(R.id.tvCondicaoJuros);
        tvFormaPagJuros = (TextView) findViewById(R.id.tvFormaPagJuros);

        cbEnviarPedidoNaProximaSincronizacao = (CheckBox) findViewById(R.id.cbEnviarPedidoNaProximaSincronizacao);

        tvValorFrete = (TextView) findViewById(R.id.tvValorFrete);
        // edtValorFrete gets both the focus listener and the text watcher; setarValorFreteNoEdt
        // detaches only the watcher.
        edtValorFrete = (MyDoubleEditText) findViewById(R.id.edtValorFrete);
        edtValorFrete.setOnFocusChangeListener(focusChangeValorFrete);
        // Added after the focus listener; removed temporarily whenever code writes the value.
        edtValorFrete.addTextChangedListener(onChangedValorFrete);

        tvValorDespesasAcessorias = (TextView) findViewById(R.id.tvValorDespesasAcessorias);
        edtValorDespesasAcessorias = (MyDoubleEditText) findViewById(R.id.edtValorDespesasAcessorias);
        edtValorDespesasAcessorias.addTextChangedListener(onChangedValorDespesasAcess);

        tvTipoFrete = (TextView) findViewById(R.id.tvTipoFrete);
        btnDescTipoFrete = (MyButton) findViewById(R.id.btnDescTipoFrete);
        btnCodTipoFrete = (MyButton) findViewById(R.id.btnCodTipoFrete);
        btnDescTipoFrete.setOnClickListener(this);

        tvTipoDesconto = (TextView) findViewById(R.id.tvTipoDesconto);
        // The discount-type label and the picker text both come from configuration, so the field
        // name shown to the user is configurable.
        tvTipoDesconto.setText(ConfiguracoesAdicionais.getDescricaoTipoDesconto());
        btnCodTipoDesconto = (MyButton) findViewById(R.id.btnCodTipoDesconto);
        btnDescTipoDesconto = (MyButton) findViewById(R.id.btnDescTipoDesconto);
        btnDescTipoDesconto.setText("Selecionar " + ConfiguracoesAdicionais.getDescricaoTipoDesconto());
        btnDescTipoDesconto.setOnClickListener(this);

        edtPrevisaoEntrega = (MyDateBox) findViewById(R.id.edtPrevisaoEntrega);

        tvOrdemCompra = (TextView) findViewById(R.id.tvOrdemCompra);
        edtOrdemCompra = (MyEditText) findViewById(R.id.edtOrdemCompra);

        edtObservacao = (MyEditText) findViewById(R.id.edtObservacao);
        edtObservacaoCliente = (MyEditText) findViewById(R.id.edtObservacaoCliente);

        tvObservacoes = (TextView) findViewById(R.id.tvObservacao);
        tvObservacoesCliente = (TextView) findViewById(R.id.tvObservacaoCliente);

        tvObservacoesClienteSemEdicao = (TextView) findViewById(R.id.tvObservacoesClienteSemEdicao);
        tvObservacoesInternasSemEdicao = (TextView) findViewById(R.id.tvObservacoesInternasSemEdicao);

        // Both observation fields take the same character limit from configuration, and each label
        // shows the count through CustomLimitChangeListner.
        new CustomLimitChangeListner()
                .setObjTextView(tvObservacoes)
                .setObjEditText(edtObservacao)
                .setIntLimit(ConfiguracoesAdicionais.getQtdeCaracteresNaObservacaoPedido())
                .setFilters();

        new CustomLimitChangeListner()
                .setObjTextView(tvObservacoesCliente)
                .setObjEditText(edtObservacaoCliente)
                .setIntLimit(ConfiguracoesAdicionais.getQtdeCaracteresNaObservacaoPedido())
                .setFilters();

        // The client is always required, whatever the field configuration says.
        btnDescCliente.setRequired(true);
        btnDescCliente.setOnClickListener(this);

        // Salvar
        btnSalvar = ((MyButton) findViewById(R.id.btnSalvar));
        btnSalvar.setOnClickListener(this);

        //Cancelar
        btnCancelar = ((MyButton) findViewById(R.id.btnCancelar));
        btnCancelar.setOnClickListener(this);

        btnDescSegmento = (MyButton) findViewById(R.id.btnDescSegmento);
        btnDescSegmento.setOnClickListener(this);

        btnDescEnderecoEntrega = (MyButton) findViewById(R.id.btnDescEnderecoEntrega);
        btnDescEnderecoEntrega.setOnClickListener(this);

        btnDescEnderecoFaturamento = (MyButton) findViewById(R.id.btnDescEnderecoFaturamento);
        btnDescEnderecoFaturamento.setOnClickListener(this);

        btnDescEnderecoCobranca = (MyButton) findViewById(R.id.btnDescEnderecoCobranca);
        btnDescEnderecoCobranca.setOnClickListener(this);

        btnDescFilialUnidade = (MyButton) findViewById(R.id.btnDescFilialUnidade);
        btnDescFilialUnidade.setOnClickListener(this);

        btnDescTransportadora = (MyButton) findViewById(R.id.btnDescTransportadora);
        btnDescTransportadora.setOnClickListener(this);

        btnDescRedespacho = (MyButton) findViewById(R.id.btnDescRedespacho);
        btnDescRedespacho.setOnClickListener(this);

        btnDescFormaPagamento = (MyButton) findViewById(R.id.btnDescFormaPagamento);
        btnDescFormaPagamento.setOnClickListener(this);

        // The emission date is not editable; it is set to the current date and time for new orders
        // and loaded from the stored order otherwise.
        edtDataEmissao.setFocusable(false);
        edtDataEmissao.setEnabled(false);

        tvLimiteDeCredito = (TextView) findViewById(R.id.tvLimiteDeCredito);
        imgLimiteDeCredito = (ImageView) findViewById(R.id.imgLimiteDeCredito);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ajustarFonte();
    }

    /**
     * Applies the 1.5 scale to the data tab at start-up when the large-font preference is on; the
     * default font needs no action.
     */
    private void ajustarFonte() {
        LinearLayout fundoAbaDadosPedido = (LinearLayout) findViewById(R.id.fundoAbaDadosPedido);

        final boolean yesNo = Preferences.getPreferenceAsBoolean(Preferences.Config.fonteAumentadaNoPedido, false);

        // Scaling is applied once to the whole data-tab layout.
        if (yesNo)
            EscalonamentoDeView.aplicarEscalonamento(fundoAbaDadosPedido, 1.5d);

    }

    /**
     * Enlarging applies the 1.5 scale in place and saves the preference. Shrinking cannot be
     * undone in place, so after confirmation it saves the preference and closes the screen,
     * dropping the data typed so far without the exit dialog of onBackPressed.
     */
    private void onClickAumentarDiminuirFonte(boolean aumentar) {

        try {
            if (!aumentar) {

                //Diminuir
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(RString.obter(R.string.ajuste_de_fonte));
                alertDialog.setMessage(RString.obter(R.string.este_ajuste_requer_a_reinicializa_o_da_tela_os_dados_do_pedido_at_aqui_ser_o_perdidos_deseja_continuar));

                alertDialog.setCancelable(true);

                // finish() closes the screen directly; the temporary item tables are not cleared
                // on this path.
                alertDialog.setPositiveButton(RString.obter(R.string.sim), (dialog, which) -> {

                    Preferences.SavePreference(Preferences.Config.fonteAumentadaNoPedido, false);
                    finish();

                });

                alertDialog.setNegativeButton(RString.obter(br.com.fennofen.framework.R.string.cancelar), null);
                alertDialog.create().show();

            } else {

                // Scales the current views at once; the saved preference makes the next start-up
                // do the same.
                LinearLayout fundoAbaDadosPedido = (LinearLayout) findViewById(R.id.fundoAbaDadosPedido);

                EscalonamentoDeView.aplicarEscalonamento(fundoAbaDadosPedido, 1.5d);

                Preferences.SavePreference(Preferences.Config.fonteAumentadaNoPedido, true);
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Debounces typing in the freight and expense fields: each call cancels the pending timer and
     * schedules a new one 500 ms later. The Timer thread only posts to a Handler created here on
     * the UI thread, so reading the views and recalculating happen on the main thread.
     */
    private void recalcularPedidoAposInserirNovosValores() {

        try {
            // Cancelling drops the pending run, so only the last edit within the window is
            // processed.
            if (timerTextChangeValorFrete != null)
                timerTextChangeValorFrete.cancel();

            // Aguarda o usuário parar de digitar antes de recalcular o pedido.
            final Handler handler = new Handler();
            timerTextChangeValorFrete = new Timer();
            // Example: typing "1", "2", "5" 200 ms apart cancels two timers; 500 ms after the "5"
            // a single run stores 125 and recalculates.
            timerTextChangeValorFrete.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {

                            // Both values are read at run time, so the run picks up edits made to
                            // either field during the wait.
                            handler.post(() -> {
                                try {
                                    PedidoEmEdicao.getInstance().setValorFrete(edtValorFrete.getValueAsDouble());
                                    PedidoEmEdicao.getInstance().setValorDespesasAcessorias(edtValorDespesasAcessorias.getValueAsDouble());

                                    setPrecisaAtualizarResumo();
                                    recalcularItensDoPedido(false);
                                } catch (Exception e) {
                                    MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
                                }
                            });
                        }
                    }, 500);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Gives each field the obligation configured under its view name and registers its label. Some
     * values are mirrored into the singleton (freight-type and discount-type visibility) because
     * extrairPedidoDaTela and CarregaDadosEdicao check those flags rather than the views.
     */
    public void definirObrigatoriedadeCampos() {
        definirObrigatoriedadeCampoEnviarNaProximaSincronizacao();
        btnDescEnderecoCobranca.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoCobranca.getName()), tvEnderecoCobranca);
        btnDescEnderecoFaturamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoFaturamento.getName()), tvEnderecoFaturamento);
        btnDescEnderecoEntrega.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoEntrega.getName()), tvEnderecoEntrega);
        // Payment term and method are each set twice, once for the main label and once for the
        // interest label, so both labels follow the same configured obligation.
        btnDescCondicaoPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescCondicaoPagamento.getName()), tvCondicaoPagamento);
        btnDescCondicaoPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescCondicaoPagamento.getName()), tvCondicaoJuros);
        btnDescFormaPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFormaPagamento.getName()), tvFormaPagamento);
        btnDescFormaPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFormaPagamento.getName()), tvFormaPagJuros);
        btnDescTransportadora.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescTransportadora.getName()), tvTransportadora);
        btnDescRedespacho.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescRedespacho.getName()), tvRedespacho);
        edtObservacao.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtObservacao.getName()), tvObservacoes);
        edtObservacaoCliente.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtObservacaoCliente.getName()), tvObservacoesCliente);
        edtPrevisaoEntrega.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtPrevisaoEntrega.getName()), tvPrevisaoEntrega);
        edtOrdemCompra.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtOrdemCompra.getName()), tvOrdemCompra);
        // The order type is required regardless of configuration;
        // validarConfigTipoPedidoSelecionado enforces it at save time.
        holder.btnTipoPedido.setObrigatoriedade(MyButton.OBRIGATORIO, holder.tvTipoPedido);

        // Freight type is looked up by the fixed key "spTipoFrete", not by the button name.
        btnDescTipoFrete.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoFrete"), tvTipoFrete);
        // True unless the configuration marks the field hidden and unused; extrairPedidoDaTela and
        // CarregaDadosEdicao read freight type only when this flag is true.
        PedidoEmEdicao.getInstance().setTipoFreteVisivel(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoFrete") != ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO);

        edtValorFrete.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtValorFrete.getName()), tvValorFrete);
        edtValorDespesasAcessorias.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtValorDespesasAcessorias.getName()), tvValorDespesasAcessorias);
        // Starts unused; verificarModuloPedidoPrincipal shows it and makes it required when the
        // order type demands a linked order.
        btnDescPedidoPrincipal.setObrigatoriedade(MyButton.NAO_UTILIZADO, tvPedidoPrincipal);

        btnDescTipoDesconto.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoDesconto"), tvTipoDesconto);
        // The flag is true unless the configured value for "spTipoDesconto" equals 3.
        // extrairPedidoDaTela decides on the discount-type code from the button visibility instead
        // of this flag.
        PedidoEmEdicao.getInstance().setTipoDescontoVisivel(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoDesconto") != 3);

        // Branch obligation is also recomputed after type changes and edit loads, because stock
        // control can force it.
        definirObrigatoriedadeCampoFilial();
        new ExibicaoCampoSegmento()
                .setBtnDescSegmento(this.btnDescSegmento)
                .setTvSegmento(this.tvSegmento)
                .executar();
    }

    /**
     * The branch takes its configured obligation but is forced to required when stock is
     * controlled per branch, overriding a configured optional state.
     */
    private void definirObrigatoriedadeCampoFilial() {
        btnDescFilialUnidade.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFilialUnidade.getName()), tvFilialUnidade);
        // Per-branch stock needs a branch on every order.
        if (ConfiguracaoControleEstoque.obter().isEstoqueFilial()) {
            btnDescFilialUnidade.setRequired(true);
        }
    }

    /**
     * Both branches check the box; the configuration only decides whether its row is shown,
     * visible only when the configured value equals 2. Loading an existing order later sets the
     * box from pedido.isSincronizar.
     */
    private void definirObrigatoriedadeCampoEnviarNaProximaSincronizacao() {
        if (cbEnviarPedidoNaProximaSincronizacao == null) {
            return;
        }
        // Any value other than 2 hides the row, leaving the order marked to be sent.
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, "cbEnviarPedidoNaProximaSincronizacao") != 2) {
            cbEnviarPedidoNaProximaSincronizacao.setChecked(true);
            rlEnviarPedidoProximaSinc.setVisibility(View.GONE);

        } else {
            cbEnviarPedidoNaProximaSincronizacao.setChecked(true);
            rlEnviarPedidoProximaSinc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preselects the client when the screen was opened for a known client. The static flags set by
     * the client screens are cleared once used, so a later order screen does not pick up the same
     * client again.
     */
    private void verificaOrigemNovoPedido() {
        try {
            // Static flag from the client's order tab; the client comes from the static
            // UNIQUE_ID_CLIENTE_EDICAO of the client form.
            if (actClienteAbaPedidos.PEDIDO_CLIENTE) {
                verificaSelecaodoClienteByUniqueId(String.valueOf(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO));
                actPedidoLista.NOVO = false;
                actClienteAbaPedidos.PEDIDO_CLIENTE = false;
            } else if (getIntent().getBooleanExtra("novoPedido", false)) {
                verificaSelecaodoClienteByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));
                PedidoEmEdicao.getInstance().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void preencherNovoPedido() throws Exception {
        // Novo pedido!
        PedidoEmEdicao.getInstance().setUniqueIdPedido(PedidoDAO.getInstance().GerarProximoUniqueID());
        // The number and unique id are reserved from PedidoDAO when the screen opens;
        // extrairPedidoDaTela reads the unique id back from the singleton when it builds a new
        // Pedido.
        PedidoEmEdicao.getInstance().setNumPedido(PedidoDAO.getInstance().GetNextNumPedido());

        cbEnviarPedidoNaProximaSincronizacao.setChecked(true);

        edtNumPedido.setText(String.valueOf(PedidoEmEdicao.getInstance().getNumPedido()));
        edtDataEmissao.setText(Data.DateTimeToStr(new Date()));

        PedidoEmEdicao.getInstance().setEdicaoBloqueada(false);

        // No price list is assumed; AjustarCampoListaPreco and the branch rules may fill one later
        // in executarSeForPedidoNovo.
        PedidoEmEdicao.getInstance().setCodListaPreco(null);

        // Order-level discount starts at zero value, zero percent and "%" as the discount kind.
        PedidoEmEdicao.getInstance().setValorDescontoPedido(0d);
        PedidoEmEdicao.getInstance().setPercentualDescontoPedido(0d);
        PedidoEmEdicao.getInstance().setTipodescontoPedido("%");
    }

    /**
     * Captura a posição geográfica quando configurado; se o GPS não estiver ativo, solicita a sua ativação.
     */
    private void PrecisaBuscarPosicaoGeografica() {
        // Applies only when both the company settings and the logged seller require capturing the
        // position. A device without GPS gets an exception shown as an alert, caught here so
        // onCreate continues. With GPS off the type picker is held back and activation is
        // requested; onCapturarPosicaoGeografica continues once the user returns.
        try {
            Vendedor vendedor = Util.getVendedorLogado();

            // Both flags must be true; either one off skips capture and the order uses the last
            // known location.
            if (Util.getClienteFennofen().isCapturarPosGeoNoPedido() && vendedor.isCapturarPosGeoNoPedido()) {
                // The error is caught a few lines below, so the order screen stays open without a
                // captured position.
                if (!InfoAparelho.hasGPS(this))
                    throw new ETryedExceptionSemSentry(getString(R.string.o_aparelho_nao_possui_gps_para_prosseguir_com_o_pedido));
                if (InfoAparelho.isGPSAtivo(this))
                    BuscarPosicaoGeografica();
                else {
                    // This flag makes sePrecisarAbrirTelaTiposPedido skip the type picker when the
                    // client also has restrictions; onCapturarPosicaoGeografica opens it after GPS
                    // is turned on.
                    PedidoEmEdicao.getInstance().setImpedidoExibicaoTiposDePedido(true);
                    Util.SolicitarAtivacaoGPS(this, getString(R.string.emissao_do_pedido));
                }
            }
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    private void BuscarPosicaoGeografica() {
        // Runs on THREAD_POOL_EXECUTOR so the capture does not wait behind tasks started with
        // execute(), such as AtualizarSugestaoPrecoTask; GPS monitoring is on with a minimum of 2,
        // and the result goes to posicaoGeograficaCapturada.
        new CapturaPosicaoGeograficaTask()
                .setContext(this)
                .setActivity(this)
                .setOnPosicaoGeograficaCapturada(posicaoGeograficaCapturada)
                .setUsarMonitoramentoGps(true).setMinMonitoramentoGps(2)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id; any exception from a handler, such as the "cannot change
        // after adding items" check, is shown as an alert and the picker is not opened.
        try {
            switch (v.getId()) {
                case R.id.edtDataEmissao:
                    // onCreateDialog returns null for every id.
                    showDialog(16);
                    break;
                case R.id.btnDescCliente:
                    onClicarCliente();
                    break;
                case R.id.btnDescTipoDesconto:
                    onClicarTipoDesconto();
                    break;
                case R.id.btnSalvar:
                    Salvar();
                    break;
                case R.id.btnMenuContexto:
                    // The context menu belongs to the visible tab: on the items tab the call is
                    // forwarded to the child activity, on the data tab this screen's font menu is
                    // built.
                    if (isAbaItens()) {
                        ((actPedidoAbaItens) getCurrentActivity()).montarActionMenu();
                    } else if (isAbaDados()) {
                        montarActionMenu();
                    }
                    break;
                case R.id.btnCancelar:
                    // Cancel follows the same path as the back key, including the exit
                    // confirmation.
                    onBackPressed();
                    break;
                case R.id.btnDescFormaPagamento:
                    onClicarFormaPagamento();
                    break;
                case R.id.btnDescCondicaoPagamento:
                    onClicarCondicaoPagamento();
                    break;
                case R.id.btnDescListaPreco:
                    onClicarListaPreco();
                    break;
                case R.id.btnDescFilialUnidade:
                    onClicarFilialUnidade();
                    break;
                case R.id.btnDescEnderecoFaturamento:
                    onClicarEnderecoEntrega(RequestCode.ACT_ENDERECO_FATURAMENTO);
                    break;
                case R.id.btnDescEnderecoCobranca:
                    onClicarEnderecoEntrega(RequestCode.ACT_ENDERECO_COBRANCA);
                    break;
                case R.id.btnDescEnderecoEntrega:
                    onClicarEnderecoEntrega(RequestCode.ACT_ENDERECO_ENTREGA);
                    break;
                case R.id.btnDescRedespacho:
                    onClicarRedespacho();
                    break;
                case R.id.btnDescPedidoPrincipal:
                    onClicarPedidoPrincipal();
                    break;
                case R.id.btnDescTransportadora:
                    onClicarTransportadora();
                    break;
                case R.id.btnTipoPedido:
                    onClicarTipoPedido();
                    break;
                case R.id.btnDescTipoFrete:
                    onClicarTipoFrete();
                    break;
                case R.id.btnDescSegmento:
                    onClicarSegmento();
                    break;
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * The menu holds a single item that toggles between the original and the enlarged font, chosen
     * from the saved preference.
     */
    public void montarActionMenu() {
        List<ItemActionMenu> listaItens = new ArrayList<>();

        // The preference is read without a default here, unlike ajustarFonte which passes false.
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.fonteAumentadaNoPedido))
            listaItens.add(new ItemActionMenu("Fonte original", () -> onClickAumentarDiminuirFonte(false)));
        else
            listaItens.add(new ItemActionMenu("Fonte aumentada", () -> onClickAumentarDiminuirFonte(true)));

        new DialogActionMenu().setContext(this).setListaItensActionMenu(listaItens).executar();
    }

    /**
     * Result handled by onSelecionadoTipoFrete through ACT_TIPO_FRETE.
     */
    private void onClicarTipoFrete() {
        Intent in = new Intent(getApplicationContext(), actTipoFreteListagem.class);
        startActivityForResult(in, RequestCode.ACT_TIPO_FRETE);
    }

    private void onClicarTipoDesconto() {
        Intent in = new Intent(getApplicationContext(), actTipoDescontoListagem.class);
        startActivityForResult(in, RequestCode.ACT_TIPO_DESCONTO);
    }

    /**
     * When changes with items are not allowed, the type picker is refused once any item exists;
     * when allowed, validation happens on return, in onSelecionadoTipoPedido through
     * AlteracaoDadosPedidoController.
     */
    private void onClicarTipoPedido() throws ETryedExceptionSemSentry {
        if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds())
            validarSeTemItensAdicionados(getString(R.string.TipoPedido));
        Intent in = new Intent(getApplicationContext(), actConfigTipoPedidoPes.class);
        startActivityForResult(in, RequestCode.ACT_CONFIG_TIPO_PEDIDO_PES);
    }

    /**
     * False when the host or its current tag is not available yet.
     */
    private boolean isAbaItens() {
        if (tabHost == null) {
            return false;
        }
        if (tabHost.getCurrentTabTag() == null) {
            return false;
        }
        return tabHost.getCurrentTabTag().equals("aba_itens");
    }

    private boolean isAbaDados() {
        if (tabHost == null) {
            return false;
        }
        if (tabHost.getCurrentTabTag() == null) {
            return false;
        }
        return tabHost.getCurrentTabTag().equals("aba_dados");
    }

    /**
     * Save entry point: usage policy, then disabling the button, required-field validation,
     * clearing focus and starting the save. Any exception re-enables the button and shows an
     * alert, so the user can fix the field and try again.
     */
    public void Salvar() {
        try {
            // A policy block throws here, before the button is disabled.
            new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.SalvarPedido);

            // Disabled before validation so a double tap cannot start two saves.
            btnSalvarEnableHandler.desabilitar();

            validarPreenchimentoObrigatorio();

            // Clearing focus fires the freight field's focus listener, so a value typed just
            // before tapping save reaches the singleton before the order is built.
            View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }

            // When the unloading-charge dialog is shown, the button stays disabled until the user
            // chooses, because the dialog is not cancellable.
            iniciarTaskSalvarPedido();
        } catch (Exception ex) {
            btnSalvarEnableHandler.habilitar();
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Either defers to the unloading-charge dialog, whose buttons start the save, or rebuilds the
     * order from the screen and saves at once.
     */
    private void iniciarTaskSalvarPedido() throws Exception {
        // True means a dialog is showing and owns the rest of the flow.
        if (precisaVerificarValorDeDescarga()) {
            return;
        }

        // Refreshes the singleton's codes and totals before SalvaPedidoTask reads them.
        extrairPedidoDaTela();

        chamarTaskSalvar();
    }

    /**
     * Returns false when no unloading charge applies or its value is zero or negative. Otherwise
     * shows a dialog and returns true. Example: a charge of 35.0 for a client who cannot change
     * expenses shows only OK, which keeps 35.0 and saves; if the client may change them, "Sim"
     * keeps it and "Não" sets 0 and saves.
     */
    private boolean precisaVerificarValorDeDescarga() {
        if (!PedidoEmEdicao.getInstance().precisaCalcularValorDeDescarga()) {
            return false;
        }

        // Nothing to confirm when no positive charge exists.
        if (PedidoEmEdicao.getInstance().getValorDespesasAcessorias() <= 0) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.valor_de_descarga);

        // Clients who may not change accessory expenses only get an acknowledgement; the charge is
        // recomputed and saved.
        if (!PedidoEmEdicao.getInstance().getCliente().isPermiteAlterarDespesasAcessorias()) {
            builder.setMessage(RString.obter(R.string.foi_gerado_valor_de_descarga_para_o_pedido));
            builder.setPositiveButton(RString.obter(R.string.ok), (dialog, which) -> {
                try {
                    PedidoEmEdicao.getInstance().calcularValorDeDescarga();
                    extrairPedidoDaTela();

                    chamarTaskSalvar();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
        } else {
            builder.setMessage(RString.obter(R.string.foi_gerado_valor_de_descarga_para_o_pedido_deseja_mante_l));
            builder.setPositiveButton(RString.obter(R.string.Sim), (dialog, which) -> {
                try {
                    PedidoEmEdicao.getInstance().calcularValorDeDescarga();
                    extrairPedidoDaTela();

                    chamarTaskSalvar();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
            // Declining zeroes the charge in the singleton, rebuilds the order and saves with the
            // same task settings used by chamarTaskSalvar.
            builder.setNegativeButton(RString.obter(R.string.Nao), (dialog, which) -> {
                try {
                    PedidoEmEdicao.getInstance().setValorDespesasAcessorias(0d);
                    extrairPedidoDaTela();

                    new SalvaPedidoTask()
                            .setActivity(this)
                            .setIEnabledView(btnSalvarEnableHandler)
                            .setEdicao(isEdicao())
                            .setPosicaoGeografica(PedidoEmEdicao.getInstance().getPosicaoGeografica())
                            .setExecutarAoFinalizar(fecharTela)
                            .execute();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
        }

        // Not cancellable, so one of the buttons must be chosen and the save button is re-enabled
        // only through the task or an error.
        builder.setCancelable(false);
        builder.create().show();

        // Tells iniciarTaskSalvarPedido to stop; the dialog buttons continue the save.
        return true;
    }

    /**
     * SalvaPedidoTask gets the save-button handler, the edit flag, the stored position and
     * fecharTela to run when it finishes.
     */
    private void chamarTaskSalvar() {
        new SalvaPedidoTask()
                .setActivity(this)
                .setIEnabledView(btnSalvarEnableHandler)
                .setEdicao(isEdicao())
                .setPosicaoGeografica(PedidoEmEdicao.getInstance().getPosicaoGeografica())
                .setExecutarAoFinalizar(fecharTela)
                .execute();
    }

    /**
     * Locked edits close at once, dropping the client and freight from the singleton with
     * RESULT_CANCELED; editable orders go through the exit confirmation, which also clears the
     * temporary item tables.
     */
    @Override
    public void onBackPressed() {
        // Same rule as the static onFecharTelaPedido, used by other activities.
        if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            solicitaConfirmacaoParaFecharTela(this);
        else {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            PedidoEmEdicao.getInstance().setValorFrete(0);
            this.setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * When changes with items are not allowed, the client picker is refused if items exist or a
     * segment is shown; when allowed, AlteracaoDadosPedidoController validates the change after
     * the pick.
     */
    private void onClicarCliente() throws ETryedExceptionSemSentry {
        // Both checks run only in the restricted mode.
        if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            validarSeTemItensAdicionados(getString(R.string.o_cliente));
            impedirAlteracaoSeTiverSegmento();
        }
        Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
        it.putExtra("modoPesquisa", true);
        it.putExtra("origemCadasdtroPesquisa", true);
        startActivityForResult(it, RequestCode.ACT_CLIENTE_LISTA);
    }
	
	/**
	 * Throws with the field name filled into the message template when any item exists; callers
	 * pass a localized name such as the client, branch or price list.
	 */
	private void validarSeTemItensAdicionados(String nomeCampo) throws ETryedExceptionSemSentry {
        if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
            String msg = getString(R.string.nao_e_possivel_alterar_x_apos_adicionar_itens);
            msg = String.format(msg, nomeCampo);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

	/**
	 * Branch change follows the same rule as the client: refused with items unless changes with
	 * items are allowed.
	 */
	@SuppressWarnings("unused")
	private void onClicarFilialUnidade() throws ETryedExceptionSemSentry {
	    if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
	        validarSeTemItensAdicionados(getString(R.string.a_filial));
        }

		Intent it = new Intent(getApplicationContext(), actFilialUnidadePes.class);
		this.startActivityForResult(it, RequestCode.ACT_FILIAL_UNIDADE_PES);
	}

	/**
	 * Opens the price-list picker filtered by the branch code shown, the client unique id ("" with
	 * no client) and the order-type code (0 with no type).
	 */
	@SuppressWarnings("unused")
	private void onClicarListaPreco() throws ETryedExceptionSemSentry {

	    if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            validarSeTemItensAdicionados(getString(R.string.a_lista_de_preco));
        }

		// The client comes from btnCodCliente's tag, which holds the Cliente object set when a
		// client is chosen or loaded.
		String uniqueIdCliente = (btnCodCliente.getTag() != null)? ((Cliente) btnCodCliente.getTag()).getUniqueId() : "";
		
		Intent it = new Intent(getApplicationContext(), actListaPrecoPes.class);
		it.putExtra("codFilialUnidade", btnCodFilialUnidade.getText());
		it.putExtra("uniqueIdCliente", uniqueIdCliente);
		// Uses the type in the button tag, which may differ from the singleton until
		// extrairPedidoDaTela syncs them.
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		this.startActivityForResult(it, RequestCode.ACT_LISTA_PRECO_PES);
	}

	/**
	 * The payment-term picker is filtered by type, client, price list and payment method;
	 * validarTiposPedido can throw first and stop the picker.
	 */
	@SuppressWarnings("unused")
	private void onClicarCondicaoPagamento() throws Exception {
		// An exception here is shown by onClick and no picker opens.
		ConfigTipoPedidoDAO.getInstance().validarTiposPedido(PedidoEmEdicao.getInstance().getCliente());

		Intent it = new Intent(getApplicationContext(), actCondicaoPagamentoPes.class);
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		it.putExtra("uniqueID", obterUniqueIdClienteParaFiltros());
		it.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
		it.putExtra("codFormaPagamento", PedidoEmEdicao.getInstance().getCodFormaPagamento());
		this.startActivityForResult(it, RequestCode.ACT_CONDICAO_PAGAMENTO_PES);
	}

	/**
	 * Returns "" when no client is chosen, so filters still receive a string.
	 */
	private String obterUniqueIdClienteParaFiltros() {
		return PedidoEmEdicao.getInstance().getCliente() == null ? "": PedidoEmEdicao.getInstance().getCliente().getUniqueId();
	}

	/**
	 * Carriers are filtered by type codes 0 and 1.
	 */
	@SuppressWarnings("unused")
	private void onClicarTransportadora() {
		Intent it = new Intent(getApplicationContext(), actTransportadoraPes.class);
		// The list is cast to Serializable to go through the intent extras.
		it.putExtra("codigosTiposTransportadoras", (Serializable)Arrays.asList(0,1));
		this.startActivityForResult(it, RequestCode.ACT_TRANSPORTADORA_PES);
	}

	/**
	 * The redispatch picker uses the same screen as the carrier picker, filtered by type codes 0
	 * and 2, and returns through its own request code.
	 */
	@SuppressWarnings("unused")
	private void onClicarRedespacho() {
		Intent it = new Intent(getApplicationContext(), actTransportadoraPes.class);
		it.putExtra("codigosTiposTransportadoras", (Serializable)Arrays.asList(0,2));
		this.startActivityForResult(it, RequestCode.ACT_REDESPACHO_PES);
	}

	/**
	 * Opens the list of orders that can be linked as the main order, filtered by client and by
	 * this order's unique id; a missing client is reported with a message alert instead of opening
	 * the picker.
	 */
	@SuppressWarnings("unused")
	private void onClicarPedidoPrincipal() {
		try {
			// Throws when no client is chosen.
			verificarSeSelecionouCliente();
			Intent it = new Intent(getApplicationContext(), actPedidoPrincipalList.class);
			it.putExtra("retornarCodigo", true);
			it.putExtra("uniqueIdCliente", PedidoEmEdicao.getInstance().getCliente().getUniqueId());
			it.putExtra("uniqueIDPedido", PedidoEmEdicao.getInstance().getUniqueIdPedido());
			this.startActivityForResult(it, RequestCode.ACT_PEDIDO_PRINCIPAL_LIST);
		} catch (Exception e) {
			// Only the message is shown, unlike onClick's exception alert.
			ExibeMensagemAlert(e.getMessage());
		}
	}

	/**
	 * One handler for the delivery, billing and collection addresses; the request code tells
	 * onActivityResult which button to fill.
	 */
	@SuppressWarnings("unused")
    private void onClicarEnderecoEntrega(int requestResult) {
        try {
            verificarSeSelecionouCliente();
            // In a locked edit, a read-only address form opens instead of the list.
            if (isEdicao() && PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                Intent it = new Intent(getApplicationContext(), actEnderecoEntregaCad.class);
                it.putExtra("modoEdicao", true);
                it.putExtra("modoEdicaoNaoAlteravel", true);
                // Passes the order's delivery-address id for any of the three buttons.
                it.putExtra("uniqueId", extrairPedidoDaTela().getUniqueIdEnderecoEntrega());
                it.putExtra("uniqueIdCliente", PedidoEmEdicao.getInstance().getCliente().getUniqueId());
                this.startActivityForResult(it, requestResult);
            } else {
                // Otherwise the client's address list opens in search mode.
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

    /**
     * Segment picker: with items already added it only shows a toast and returns instead of
     * throwing, then it requires a client and filters segments through SegmentoUtil for that
     * client.
     */
    @SuppressWarnings("unused")
    private void onClicarSegmento() {
        try{
            // Refused with items regardless of the configuration that allows other changes with
            // items.
            if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
                String msg = getString(R.string.nao_e_possivel_alterar_x_apos_adicionar_itens);
                msg = String.format(msg, new SegmentoUtil().getNomeSegmento());
                ExibeMensagemToast(msg);
                return;
            }
            verificarSeSelecionouCliente();
            Intent it = new Intent(getApplicationContext(), actPesquisaSegmento.class);
            // The segments the picker may offer depend on the client.
            it.putExtra("segmento", SegmentoUtil.obterSegmentosParaFiltrar(PedidoEmEdicao.getInstance().getCliente()));
            startActivityForResult(it, RequestCode.ACT_PESQUISA_SEGMENTO);
        } catch (Exception e) {
            ExibeMensagemAlert(e.getMessage());
        }
    }

    /**
     * Returns 0 when no type is selected, a value the picker filters receive as "no type".
     */
    private int obterCodTipoPedidoParaFiltros() {
		ConfigTipoPedido configTipoPedido = obterConfigTipoPedido();
		return (configTipoPedido == null)? 0 : configTipoPedido.getCodTipoPedido();
	}

    /**
     * Throws whenever the segment button shows any text. It runs only after
     * validarSeTemItensAdicionados passed, so it refuses a client change when a segment is filled
     * even with no items.
     */
    private void impedirAlteracaoSeTiverSegmento() throws ETryedExceptionSemSentry {
        String descSegmento =  String.valueOf(btnDescSegmento.getText());
        // An empty description means no segment is set.
        if (Util.isEmpty(descSegmento)) { return; }

        String msg = getString(R.string.nao_e_possivel_trocar_cliente_com_itens_para_o_segmento_informado_favor_excluir_os_itens_para_prosseguir);
        throw new ETryedExceptionSemSentry(msg);
    }

    /**
     * Throws when the singleton holds no client; every picker that needs the client's unique id
     * calls this first.
     */
    private void verificarSeSelecionouCliente() throws ETryedExceptionSemSentry {
        if (PedidoEmEdicao.getInstance().getCliente() == null) {
            String msg = getString(R.string.E_necessario_selecionar_um_cliente_antes_de_prosseguir);
            throw new ETryedExceptionSemSentry(msg);
        }
    }

    /**
     * The payment-method picker is filtered by type, client and the current payment-term code.
     */
    @SuppressWarnings("unused")
	private void onClicarFormaPagamento() {
		Intent it = new Intent(getApplicationContext(), actFormaPagamentoPes.class);
		it.putExtra("codTipoPedido", obterCodTipoPedidoParaFiltros());
		it.putExtra("uniqueID", obterUniqueIdClienteParaFiltros());
		// The current term code travels with the intent; payment term and method are picked in
		// relation to each other.
		it.putExtra("codCondicaoPagamento", PedidoEmEdicao.getInstance().getCodCondicaoPagamento());
		this.startActivityForResult(it, RequestCode.ACT_FORMA_PAGAMENTO_PES);
	}

	/**
	 * Marks the summary for a refresh on its next visit; nothing is flagged while the summary
	 * activity does not exist.
	 */
	public void setPrecisaAtualizarResumo() {
		if (PedidoEmEdicao.getInstance().getActPedidoAbaResumo() == null){return;}
		PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(true);
	}
	
	/**
	 * Refreshes the items tab at once when it exists, unlike the summary, which is refreshed
	 * lazily.
	 */
	public void atualizarAbaItens() {
		if (PedidoEmEdicao.getInstance().getActPedidoAbaItens() == null){return;}
		PedidoEmEdicao.getInstance().getActPedidoAbaItens().atualizarAba();
	}

    /**
     * Routes picker results. The cadastral-update and overdue-title codes are handled for any
     * result code; the rest only on RESULT_OK. A SimpleReturnException raised by a handler shows
     * "Alteração cancelada." and other exceptions an alert; super runs after every branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {   
        	// A failed update must still clear the client, so this code is checked before the
        	// RESULT_OK test.
        	if (requestCode == RequestCode.ACT_ATUALIZACAO_CADASTRAL) {
        		onRetornarAtualizacaoCadastral(data, resultCode == RESULT_OK);
			}else if (requestCode == RequestCode.ACT_TITULO_FINANCEIRO_INADIMPLENTE){
        		verificarLimpezaCamposClienteInadimplente();
			}else if (resultCode == RESULT_OK) {
            	    	
	            // Dispatch of the RESULT_OK results by request code.
	            switch (requestCode) {
	                case RequestCode.ACT_ENDERECO_ENTREGA:
                        onSelecionarEnderecoEntrega(data);
                        break;
	            	case RequestCode.ACT_ENDERECO_FATURAMENTO:
                        onSelecionarEnderecoFaturamento(data);
                        break;
                    case RequestCode.ACT_ENDERECO_COBRANCA:
                        onSelecionarEnderecoCobranca(data);
                        break;
	            	case RequestCode.ACT_FILIAL_UNIDADE_PES:
	            		onSelecionadoFilialUnidade(data);
	            		break;
	            	case RequestCode.ACT_PESQUISA_SEGMENTO:
                        onSelecionadoSegmento(data);
                        break;
	            	case RequestCode.ACT_CLIENTE_LISTA:
	            		verificaSelecaodoClienteByUniqueId(data.getStringExtra("uniqueIdCliente"));
	            		break;
	                case RequestCode.ACT_TIPO_FRETE:
	                    onSelecionadoTipoFrete(data);
	                    break;
					case RequestCode.ACT_TIPO_DESCONTO:
						onSelecionadoTipoDesconto(data);
						break;
	                case RequestCode.ACT_PEDIDO_PRINCIPAL_LIST:
	                    onSelecionarListagemPedido(data);
	                    break;
	                case RequestCode.ATIVAR_GPS:
	                	onCapturarPosicaoGeografica();
	                	break;
	            	case RequestCode.ACT_LISTA_PRECO_PES:
	            		onSelecionadaListaPreco(data);
	                    break;
	            	case RequestCode.ACT_TRANSPORTADORA_PES:
                        // Carrier and redispatch are filled straight from the returned intent,
                        // without touching the singleton or triggering a recalculation.
                        Util.PreencheCodigoDescricao(btnCodTransportadora, btnDescTransportadora, data);
                        break;
	            	case RequestCode.ACT_REDESPACHO_PES:
                        Util.PreencheCodigoDescricao(btnCodRedespacho, btnDescRedespacho, data);
                        break;
	            	case RequestCode.ACT_CONDICAO_PAGAMENTO_PES:
	            		onSelecionadaCondicaoDePagamento(data);
	            		break;
	            	case RequestCode.ACT_FORMA_PAGAMENTO_PES:
	            		onSelecionadaFormaDePagamento(data);
	            		break;
	            	case RequestCode.ACT_CONFIG_TIPO_PEDIDO_PES:
						verificarSelecaoDoTipoPedido(data);
						break;
					// Request codes 1 and 2 are handled as the return from the mandatory
					// synchronization; onSincronizouAntesEmitirPedido receives the code as its
					// flag.
					case 1:
					case 2:
						onSincronizouAntesEmitirPedido(data, requestCode);
						break;
	            	default:
	                	break;
	            }
            }
        } catch (SimpleReturnException e) {

            // Raised by handlers whose change was cancelled; only a short toast is shown.
            Mensagem.exibeToastLong(this, "Alteração cancelada.");

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
        // Called after every branch, including the error paths.
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * After a successful update, reloads the client by unique id and applies both the client and
	 * the returned order type, which goes through the same rules as a type picked by hand. Without
	 * success, the client is cleared and an exception is thrown for onActivityResult to show.
	 */
	private void onRetornarAtualizacaoCadastral(Intent data, boolean sucesso) throws Exception{
		if(sucesso){
			// The client is read from the database again, so the updated registration is used.
			Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(data.getStringExtra("uniqueIdCliente"));
			onSelecionadoCliente(cliente);
			int codTipoPedido = data.getIntExtra("codTipoPedido", -1);
			// A missing "codTipoPedido" extra becomes -1 in the lookup.
			onSelecionadoTipoPedido(ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", codTipoPedido));
		}else{
			// The client is removed from the singleton and both buttons, so the order cannot keep
			// a client whose update was refused.
			PedidoEmEdicao.getInstance().setClienteDoPedido(null);
			btnCodCliente.setText("");
			btnDescCliente.setText("");
			btnCodCliente.setTag(null);
			throw new ETryedExceptionSemSentry("ï¿½ necessï¿½rio fazer a atualizaï¿½ï¿½o cadastral deste cliente para prosseguir.");
		}
	}

	/**
	 * Keeps the client after the overdue-titles screen only if it may still order while in
	 * default; otherwise every client field is cleared.
	 */
	private void verificarLimpezaCamposClienteInadimplente() {
		Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
		if(cliente == null)return;
		// Mantém os dados do cliente somente se ele puder emitir pedido mesmo inadimplente
		if(cliente.podeEmitirPedidoQuandoInadimplente())return;

		limparDadosCliente();
	}

	/**
	 * Applies the chosen freight type: an id of -1 means nothing was returned. A type missing from
	 * Realm clears the singleton value but leaves the buttons as they were. A found type fills
	 * both buttons and recalculates the items.
	 */
	private void onSelecionadoTipoFrete(Intent data) {
        int id = data.getIntExtra("idTipoFrete", -1);
        // -1 is the default of getIntExtra, so a missing extra is ignored.
        if (id == -1) {
            return;
        }
        TipoFrete tipoFrete = null;
        RealmObject objectFrete = CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoFrete.class, "idTipoFrete", id);
        // copiarPrimeiroByColunaValor returns a copy, so the object stays usable outside a Realm
        // transaction.
        if (objectFrete == null) {
            PedidoEmEdicao.getInstance().setTipoFrete(null);
            return;
        }
        tipoFrete = (TipoFrete) objectFrete;

        // Stored before the recalculation, which reads the freight type from the singleton.
        PedidoEmEdicao.getInstance().setTipoFrete(tipoFrete);
        btnCodTipoFrete.setText(String.valueOf(tipoFrete.getCodigo()));
        btnDescTipoFrete.setText(tipoFrete.getCodigoAndDescricao());

        // Recalculates without reloading the client's price data.
        recalcularItensDoPedido();
    }

	/**
	 * Applies the chosen discount type. The recalculation starts before the buttons are filled,
	 * and an unknown id or a missing record leaves both the singleton and the buttons unchanged.
	 * Errors are shown in an alert.
	 */
	private void onSelecionadoTipoDesconto(Intent data) {
    	try {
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
			// Runs with the new discount type already in the singleton.
			recalcularItensDoPedido(false);
			btnCodTipoDesconto.setText(String.valueOf(tipoDesconto.getCodTipoDesconto()));
			btnDescTipoDesconto.setText(tipoDesconto.getCodigoAndDescricao());


		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(this,e);
		}
	}

    /**
     * Handles the return from the mandatory synchronization. The client is reloaded from the
     * static client-form id, because the sync may have changed it. A missing "SUCESSO" extra
     * counts as success; a failure is ignored for flag 1 and closes the screen with a toast for
     * flag 2.
     */
    private void onSincronizouAntesEmitirPedido(Intent data, int flag) {
		// The static id is set when the order was opened from a client form.
		if(Util.isNotEmpty(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO)) {
			Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO);
			PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);
		}

		if (data == null) {
            return;
        }

        // The default of true means a result without the extra is treated as success.
        boolean deuErro = !data.getBooleanExtra("SUCESSO", true);
        if (!deuErro) {
            return;
        }
        // A failed optional sync (flag 1) lets the order continue.
        if (flag == 1) {
            return;
        }
        // A failed required sync (flag 2) closes the order screen.
        if (flag == 2) {
            String msg = getString(R.string.configuracao_sincronizacao_obrigatoria);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            finish();
        }
    }
	
	/**
	 * Links the order chosen as the main order. The tag is set even when the lookup returns null,
	 * which removes a previous link, while the text is updated only when the order exists.
	 */
	private void onSelecionarListagemPedido(Intent data) {
		String uniqueIDPedido = data.getStringExtra("uniqueIDPedido");

		Pedido pedido = PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedido);
		// extrairPedidoDaTela reads the link from this tag, not from the text.
		btnDescPedidoPrincipal.setTag(pedido);
		if (pedido != null) {
            btnDescPedidoPrincipal.setText(pedido.obterDescricaoPedido());
        }
	}

	/**
	 * The picker returns the code; the full CondicaoPagamento is looked up and passed through the
	 * same path used when a client is chosen.
	 */
	private void onSelecionadaCondicaoDePagamento(Intent data) {
		String codCondicaoPagamento = data.getStringExtra("codigo");
		preencherLinearCondicaoPagamento(CondicaoPagamentoDAO.getInstance().FindOneByCodigo(codCondicaoPagamento));
	}
	
	private void onSelecionadaFormaDePagamento(Intent data) {
		String codFormaPagamento = data.getStringExtra("codigo");
		preencherLinearFormaPagamento(FormaPagamentoDAO.getInstance().FindOneByCodigo(codFormaPagamento));
	}
	
	/**
	 * All three address pickers return the id in the "idEnderecoEntrega" extra; an empty id leaves
	 * the buttons unchanged.
	 */
	private void onSelecionarEnderecoEntrega(Intent data) {
		// The same extra name serves the delivery, billing and collection addresses.
		String uniqueIDEnderecoCobranca = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoCobranca)) {
            return;
        }
		EnderecoEntrega enderecoEntrega = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoCobranca);
		preencherEnderecoEntrega(enderecoEntrega);
	}
	
	/**
	 * Fills the delivery-address pair. When the logged seller requires validated coordinates and
	 * the address has none, both buttons are cleared with a toast, so the order carries no
	 * address. The description is shown when present; otherwise the street.
	 */
	private void preencherEnderecoEntrega(EnderecoEntrega enderecoEntrega) {
		if (enderecoEntrega == null) {
            return;
        }

		// Only the delivery address is checked for coordinates; billing and collection are filled
		// without this check.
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

		// The button holds the address unique id, which extrairPedidoDaTela saves as the order's
		// delivery address.
		btnCodEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getUniqueId()));

		// Falls back to the street when the address has no description.
		if (Util.isEmpty( String.valueOf(enderecoEntrega.getDescricao()) )){
			btnDescEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getRua()));
		}	else {
			btnDescEnderecoEntrega.setText(String.valueOf(enderecoEntrega.getDescricao()));
		}
	}

	/**
	 * Collection address: same lookup as the delivery address, but without the coordinate check.
	 */
	private void onSelecionarEnderecoCobranca(Intent data) {
		String uniqueIDEnderecoCobranca = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoCobranca)) {
            return;
        }
		EnderecoEntrega enderecoEntrega = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoCobranca);
		preencherEnderecoCobranca(enderecoEntrega);
	}
	
	/**
	 * Fills the collection-address pair with the unique id and the description or street.
	 */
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

	/**
	 * Billing address, using the same extra name as the other two pickers.
	 */
	private void onSelecionarEnderecoFaturamento(Intent data) {
		String uniqueIDEnderecoFaturamento = data.getStringExtra("idEnderecoEntrega");
		if (Util.isEmpty(uniqueIDEnderecoFaturamento)) {
            return;
        }
		EnderecoEntrega enderecoFaturamento = EnderecoEntrega.copiarByUniqueId(uniqueIDEnderecoFaturamento);
		preencherEnderecoFaturamento(enderecoFaturamento);
	}
	
	/**
	 * Fills the billing-address pair with the unique id and the description or street.
	 */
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

	/**
	 * The code goes to the singleton first; the buttons are filled only when it is non-empty and
	 * the segment exists, so an unknown code is stored without being shown.
	 */
	private void onSelecionadoSegmento(Intent data) {
        String codigo = data.getStringExtra("codigo");
        PedidoEmEdicao.getInstance().setCodSegmento(codigo);

        // An empty code keeps the buttons as they were.
        if (!PedidoEmEdicao.getInstance().getCodSegmento().isEmpty()) {
            Segmento segmento = Segmento.obterPeloCodigo(PedidoEmEdicao.getInstance().getCodSegmento());
            if (segmento != null) {
                btnCodSegmento.setText(segmento.getCodSegmento());
                btnDescSegmento.setText(segmento.getCodigoAndDescricao());
            }
        }
    }

    /**
     * Return from the GPS settings. While GPS is still off, activation is requested again. Once it
     * is on, the type picker that PrecisaBuscarPosicaoGeografica held back opens and the capture
     * starts.
     */
    @SuppressWarnings("unused")
	private void onCapturarPosicaoGeografica() throws Exception {

    	// Asks again and waits for the next ATIVAR_GPS result.
    	if (!InfoAparelho.isGPSAtivo(this)) {
			Util.SolicitarAtivacaoGPS(this, getString(R.string.Emissao_do_Pedido));
    		return;
		}

    	// Still limited by the one-shot flag and the company setting inside
    	// exibirDialogTipoPedido.
    	exibirDialogTipoPedido();
    	BuscarPosicaoGeografica();

	}

	/**
	 * Looks up the client and checks whether its registration must be updated for the current
	 * order type. If so, the client form opens and the answer returns through
	 * ACT_ATUALIZACAO_CADASTRAL; otherwise the client is applied at once.
	 */
	private void verificaSelecaodoClienteByUniqueId(String uniqueIdCliente) {
		// A client that is not found is still passed on to the update check.
		Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
		// Abre o cadastro do cliente se a atualização cadastral for necessária; senão seleciona o cliente
		new UcAbreCadClienteSeAtualizacaoCadastralNecessaria()
				.setActivity(this)
				.setCliente(cliente)
				.setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
				.setOnExecutarSeNaoPrecisar(() -> onSelecionadoCliente(cliente))
				.executar();
	}

    
    /**
     * Applies a selected client. When changes with items are allowed, the client rules run only if
     * AlteracaoDadosPedidoController accepts the change; the delivery-date hint, the
     * purchase-order obligation and the product-table flag are refreshed right after the
     * controller call, whatever its outcome.
     */
    private void onSelecionadoCliente(Cliente cliente){
        try {
            // In the restricted mode, the item checks already ran in onClicarCliente.
            if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
                new AlteracaoDadosPedidoController()
                        .setContext(this)
                        .setCliente(cliente)
                        .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                        .setExecutarValidacaoSucesso(()->{
                            try {
                                repassarRegrasDoCliente(cliente);
                            } catch (Exception e) {
                                ExibeExceptionAlert(e);
                            }
                        })
                        .validarAlteracaoCliente();
            }else {
                repassarRegrasDoCliente(cliente);
            }
            // Uses the type chosen before the client rules ran when the controller applies them
            // later.
            exibirDatasPrevisaoEntrega();
            definirObrigatoriedadeCampoOrdemDeCompra();
            // Tells the items tab to rebuild its temporary product code tables for the new client.
            PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
        }catch (Exception e){
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Applies every rule that follows from a client. Order matters: the change flag is computed
     * before the singleton is overwritten, the eligibility checks come next and throw to stop the
     * flow, and the branch is set before the price list because price-list access is checked
     * against the branch.
     */
    private void repassarRegrasDoCliente(Cliente cliente) throws Exception{
        // Compared against the client still in the singleton; the first client is not counted as a
        // change.
        boolean trocouDeCliente = this.trocouDeCliente(cliente);

        PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);
        // Throws and clears the client when a new client (code "0") has no CPF/CNPJ.
        validarClienteNovoSemCpfCnpj();
        // An inactive client closes the screen; a client with pending issues gets a dialog whose
        // exit also closes the screen.
        verificarPermissaoEmissaoPedidoClienteInativo();
        verificarPermissaoEmissaoPedidoClienteComPendencias();
        verificarClienteBloqueado();
        verificarSeClienteEstaNumaRotaAtiva();
        ajustarBtnClienteDeAcordoComCliente();

        // The order type is applied before the branch and price list, whose validations depend on
        // it.
        ajustarTipoPedidoDeAcordoComCliente();

        // The branch comes before the price list, since the list may be chosen per branch.
        ajustarFilialDeAcordoComCliente();
        // Checks the price list against the client and the branch set just before.
        ajustarListaPrecoDeAcordoComCliente();

        // The payment term and method come from the client; each refill revalidates the other and
        // may clear it.
        preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCliente().getCondicaoPagamento());
        preencherLinearFormaPagamento(PedidoEmEdicao.getInstance().getCliente().getFormaPagamento());

        ajustarTransportadoraDeAcordoComCliente();

        ajustarRedespachoDeAcordoComCliente();

        // Clears the segment, because the segment choices depend on the client.
        limparBtnSegmento();

        // Clears the address buttons when the client changed and may preselect an address from the
        // configuration.
        this.ajustarCamposEndereco(cliente, trocouDeCliente);

        atualizarLimiteDeCredito();

        iniciarTaskSugestaoPreco();

        verificarModuloPedidoPrincipal();

        // Passing the change flag makes the recalculation reload the client's price data when the
        // client changed.
        recalcularItensDoPedido(trocouDeCliente);

        // May open the client's goals screen on top of the order.
        abrirMetas();

        // Per-field locks depend on the client, so they are applied last.
        ajustarBloqueioDosCampos();

        PedidoEmEdicao.getInstance().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
    }

    /**
     * Preselects addresses for the client. Old addresses are cleared on a client change, before
     * any early return. Nothing more happens when all three address buttons are hidden, when
     * suggestions are off, or when the client has no active address. Errors are only reported.
     */
    private void ajustarCamposEndereco(Cliente cliente, boolean trocouDeCliente){
        try {
            // The Realm instance is closed when the block ends.
            try (Realm realm = RealmUtils.getRealm()) {
                // Cleared first so a new client never keeps the previous client's addresses, even
                // if none is suggested.
                if (trocouDeCliente)
                    this.limparCamposEndereco();
                // True only when all three address buttons are hidden.
                if (naoUtilizaEnderecosNoPedido()) return;
                int selecionarEnderecosAutomaticamente = ConfiguracoesAdicionais.selecionarEnderecosAutomaticamente();
                // The NAO_SUGERIR setting leaves the buttons empty.
                if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_NAO_SUGERIR)
                    return;
                // Only active addresses of the client are considered.
                RealmResults<EnderecoEntrega> enderecoEntregas = EnderecoEntrega.listarAtivosDoCliente(realm, cliente.getUniqueId());
                if (enderecoEntregas.isEmpty())
                    return;
                EnderecoEntrega enderecoEntrega;
                // Example: with three active addresses, SUGERIR_PRIMEIRO picks the first, while
                // SUGERIR_UNICO picks nothing and returns; with exactly one, both settings pick
                // it. copyFromRealm detaches the object so it stays usable after the Realm closes.
                if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_SUGERIR_PRIMEIRO)
                    enderecoEntrega = realm.copyFromRealm(enderecoEntregas.first());
                else if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_SUGERIR_UNICO && enderecoEntregas.size() == 1)
                    enderecoEntrega = realm.copyFromRealm(enderecoEntregas.first());
                else
                    return;

                // The same address fills each visible button among delivery, billing and
                // collection; the delivery one still goes through the coordinate check.
                if (this.btnDescEnderecoEntrega.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoEntrega(enderecoEntrega);
                if (this.btnDescEnderecoFaturamento.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoFaturamento(enderecoEntrega);
                if (this.btnDescEnderecoCobranca.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoCobranca(enderecoEntrega);
            }
        }catch (Exception e){
            // Reported without an alert; the order continues without preselected addresses.
            MyException.capturarException(e);
        }
    }

    /**
     * True only when the delivery, billing and collection buttons are all hidden.
     */
    private boolean naoUtilizaEnderecosNoPedido() {
        return this.btnDescEnderecoEntrega.getVisibility() != View.VISIBLE &&
                this.btnDescEnderecoFaturamento.getVisibility() != View.VISIBLE &&
                this.btnDescEnderecoCobranca.getVisibility() != View.VISIBLE;
    }

    /**
     * The type picker returns a serialized ConfigTipoPedido in "tipoPedido"; before it is applied,
     * the client's registration is checked against the new type.
     */
    private void verificarSelecaoDoTipoPedido(Intent data){
        if (data == null) return;
        // No type means the picker closed without a choice.
        final ConfigTipoPedido configTipoPedido = (ConfigTipoPedido) data.getSerializableExtra("tipoPedido");
        if (configTipoPedido == null) return;

        // If an update is needed, the client form opens and onRetornarAtualizacaoCadastral applies
        // the type afterward.
        new UcAbreCadClienteSeAtualizacaoCadastralNecessaria().setActivity(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .setConfigTipoPedido(configTipoPedido)
                .setOnExecutarSeNaoPrecisar(()->onSelecionadoTipoPedido(configTipoPedido))
                .executar();
    }

    /**
     * Applies a selected order type. The product-table flag is set whenever the type code changes.
     * With changes-with-items allowed, the type and its dependent fields are applied only when the
     * controller accepts; in the other mode they are applied at once. The date hint and the field
     * obligations are refreshed in both modes.
     */
    private void onSelecionadoTipoPedido(ConfigTipoPedido configTipoPedido){
        try{
            // False for the first type, since there is no previous one to compare.
            boolean trocouDeTipoDePedido = trocouDeTipoDePedido(configTipoPedido);
            if (trocouDeTipoDePedido)
                PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);

            // The type is applied inside the success callback, so a rejected change leaves the
            // previous type in place.
            if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
                new AlteracaoDadosPedidoController()
                        .setContext(this)
                        .setConfigTipoPedido(configTipoPedido)
                        .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                        .setExecutarValidacaoSucesso(()->{
                            try {
                                preencherLinearConfigTipoPedido(configTipoPedido);
                                verificarModuloPedidoPrincipal();
                                preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
                                atualizarLimiteDeCredito();
                                recalcularItensDoPedido(trocouDeTipoDePedido);
                                definirPrevisaoEntregaSugeridaPorTipoPedido();
                            } catch (Exception e) {
                                ExibeExceptionAlert(e);
                            }
                        })
                        .validarAlteracaoTipoPedido();
            }
            else {
                preencherLinearConfigTipoPedido(configTipoPedido);
                verificarModuloPedidoPrincipal();
                preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
                atualizarLimiteDeCredito();
                recalcularItensDoPedido(trocouDeTipoDePedido);
            }

            // The obligations are refreshed even when the controller later rejects the change.
            exibirDatasPrevisaoEntrega();
            definirObrigatoriedadeCampoOrdemDeCompra();
            definirObrigatoriedadeCampoFilial();
        }catch (Exception e){
            ExibeExceptionAlert(e);
        }
    }

    /**
     * When the type asks for it, sets the forecast to today plus the type's default delivery time
     * in business days. Example: a default of 3 gives the third business day after today, as
     * computed by DataUtils.somarDiasUteis.
     */
    void definirPrevisaoEntregaSugeridaPorTipoPedido(){
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null) return;
        if (!PedidoEmEdicao.getInstance().getConfigTipoPedido().sugerirPrazoEntrega()) return;

        // Overwrites any date already typed in the field.
        Date dataPrevisaoEntrega = DataUtils.somarDiasUteis(Data.Hoje(), PedidoEmEdicao.getInstance().getConfigTipoPedido().getPrazoEntregaDefault());
        edtPrevisaoEntrega.setText(Data.DateToStr(dataPrevisaoEntrega));
    }

    /**
     * Shows the type's allowed delivery window as "Min: D+n, Max: D+m" next to the forecast.
     * Nothing happens when the field is hidden, in locked edits or without a type.
     */
    private void exibirDatasPrevisaoEntrega(){
        if(edtPrevisaoEntrega.getVisibility() == View.GONE) return;
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;

        ConfigTipoPedido configTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();
        if(configTipoPedido ==  null) return;

        // With no valid interval the hint is hidden.
        if(configTipoPedido.temIntervaloEntregaValido()){
            String min = "Min: D+" + configTipoPedido.getPrazoMinimoEntrega();
            // A maximum of 0 means no upper limit, so with minimum 2 and maximum 0 the text reads
            // "Min: D+2".
            String max = configTipoPedido.getPrazoMaximoEntrega() == 0 ? "" : ", Max: D+" + configTipoPedido.getPrazoMaximoEntrega();
            tvDataMinMax.setText(min + max);
            tvDataMinMax.setVisibility(View.VISIBLE);
        }
        else{
            tvDataMinMax.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the type in the button tag, which obterConfigTipoPedido reads, and in the singleton,
     * then runs the type checks and suggests a delivery date. Null clears the button, its tag and
     * the singleton value.
     */
    private void preencherLinearConfigTipoPedido(ConfigTipoPedido configTipoPedido){
        if (configTipoPedido == null){
            holder.btnTipoPedido.setText("");
            holder.btnTipoPedido.setTag(null);
            PedidoEmEdicao.getInstance().setConfigTipoPedido(null);
            return;
        }
        holder.btnTipoPedido.setText(configTipoPedido.getCodigoAndDescricao());
        holder.btnTipoPedido.setTag(configTipoPedido);
        PedidoEmEdicao.getInstance().setConfigTipoPedido(configTipoPedido);
        // May clear the payment term or the price list when the new type restricts them.
        validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_TIPO_PEDIDO);

        definirPrevisaoEntregaSugeridaPorTipoPedido();
    }

    /**
     * Fills the client pair from the singleton; the tag keeps the Cliente object that
     * extrairPedidoDaTela reads for CPF/CNPJ and unique id.
     */
    private void ajustarBtnClienteDeAcordoComCliente(){
        this.btnCodCliente.setText(PedidoEmEdicao.getInstance().getCliente().getCodigo());
        this.btnCodCliente.setTag    (PedidoEmEdicao.getInstance().getCliente());
        // The client button stays disabled when the opening screen passed "bloqueiaBotaoCliente".
        this.btnDescCliente.setEnabled(!getIntent().getBooleanExtra("bloqueiaBotaoCliente",false));
        this.btnDescCliente.setText  (PedidoEmEdicao.getInstance().getCliente().getDescricaoComCodigoParaExibirNosBotoes());
    }

    /**
     * Recalculates without reloading the client's price data.
     */
    public void recalcularItensDoPedido(){
        recalcularItensDoPedido(false);
    }



    /**
     * Starts an asynchronous recalculation of the items when any exists. The order is rebuilt
     * first so the singleton holds the current codes, and freight is spread over the items before
     * the task. When the task ends, the items tab refreshes, the summary is flagged and the
     * suggested freight is reapplied. Errors are reported without an alert.
     */
    public void recalcularItensDoPedido(boolean trocouDeCliente){
        try {
            // Without items there is nothing to recalculate.
            if (!PedidoEmEdicao.getInstance().temItensAdicionado())
                return;

            // Syncs the singleton with the screen; the built Pedido is discarded.
            this.extrairPedidoDaTela();

            // Apportions the current freight over the items before they are recalculated.
            ratearValorDoFreteNosItens();

            // recarregarLPP receives the change flag, so reloading happens only when the caller
            // reports a change.
            new RecalculoItensDoPedidoTask()
                    .setContext(this)
                    .setActivity(this)
                    .recarregarLPP(trocouDeCliente)
                    .comExecutarAoFinalizar(()-> {
                        atualizarAbaItens();
                        setPrecisaAtualizarResumo();
                        preencherValorFreteSugerido();
                    })
                    .execute();
        } catch (Exception e) {
            // Reported only; the user sees no alert.
            MyException.capturarException(e);
        }
    }

    /**
     * Opens the client's goals screen when configured, when a client with a code other than "0" is
     * selected, and when goal data exists for that code.
     */
    private void abrirMetas(){
        if(!ConfiguracoesAdicionais.isExibirMetaClienteEmissaoPedido())
            return;

        if(PedidoEmEdicao.getInstance().getCliente() == null)
            return;

        // Code "0" is the one isClienteNovoComCpfCnpjEmpty treats as a new client.
        if(PedidoEmEdicao.getInstance().getCliente().getCodigo().equals("0"))
            return;

        // The screen opens only when the goal list for the client is non-empty.
        if (MetaAcompanhamentoDAO.getInstance().obterListaParaUmGrafico(PedidoEmEdicao.getInstance().getCliente().getCodigo()).size() > 0){
            Intent intent = new Intent(this, actListaMetaCliente.class);
            intent.putExtra("COD_CLIENTE", PedidoEmEdicao.getInstance().getCliente().getCodigo());
            startActivity(intent);
        }
    }

    /**
     * The apportionment uses the freight field's current value, not the one stored in the
     * singleton.
     */
    private void ratearValorDoFreteNosItens(){
        new UcRecalculaReteioDoFreteNosItensPedido()
                .setValorFrete(edtValorFrete.getValue())
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .executar();
    }

    /**
     * Updates each item's redispatch unit value from the given price list.
     */
    private void atualizarValorUnitarioRedespachoNosItens(ListaPreco listaPreco){
        new UcAtualizaValorRedespachoUnitarioItemPedido()
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .setListaPreco(listaPreco)
                .executar();
    }

    /**
     * Fills the payment-term pair through ExibicaoBtnCondicaoPagamento, which may refill or clear
     * the payment method through iCondicaoFormaPagamento and calls recalcularItensDoPedido when
     * data changes. The credit limit is then refreshed and the payment method is checked against
     * the new term.
     */
    private void preencherLinearCondicaoPagamento(CondicaoPagamento condicaoPagamento){
        try {
            // A null term is passed through, so this also serves to clear or reapply the current
            // term.
            new ExibicaoBtnCondicaoPagamento()
                    .setActivity(this)
                    .setCondicaoPagamento(condicaoPagamento)
                    .setAoAlterarDados(this::recalcularItensDoPedido)
                    .setiCondicaoFormaPagamento(iCondicaoFormaPagamento)
                    .executar();

            // Payment terms can change the credit situation shown.
            atualizarLimiteDeCredito();
            // Checks the payment method; a restricted method is cleared with a toast.
            validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_CONDICAO_PAGAMENTO);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Mirror of the payment-term path: after the method is filled, the term is checked against it
     * and cleared with a toast if it is restricted.
     */
    private void preencherLinearFormaPagamento(FormaPagamento formaPagamento){
        try {
            new ExibicaoBtnFormaPagamento()
                    .setActivity(this)
                    .setAoAlterarDados(this::recalcularItensDoPedido)
                    .setFormaPagamento(formaPagamento)
                    .setiCondicaoFormaPagamento(iCondicaoFormaPagamento)
                    .executar();

            atualizarLimiteDeCredito();
            // Checks the payment term; a restricted term is cleared with a toast.
            validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_FORMA_PAGAMENTO);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Reinitializes the credit-limit view pair in the singleton and redraws its text.
     */
    private void atualizarLimiteDeCredito(){
        PedidoEmEdicao.getInstance().inicializarLimiteDeCredito(tvLimiteDeCredito, imgLimiteDeCredito);
        PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito().atualizarTextview();
    }

    /**
     * Applies a selected branch: an unknown code does nothing. The change flag is compared against
     * the branch in the singleton, and the branch is applied directly or through the controller as
     * for the other fields. The product-table flag is set once a branch is found, whatever the
     * controller decides.
     */
    private void onSelecionadoFilialUnidade(Intent data)throws Exception{
        FilialUnidade filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        // A missing branch leaves everything unchanged.
        if(filialUnidade == null) return;
        // Computed before the branch is stored, so the comparison uses the previous branch.
        boolean trocouDeFilialUnidade = trocouDeFilialUnidade(filialUnidade);
        if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            new AlteracaoDadosPedidoController()
                    .setContext(this)
                    .setFilialUnidade(filialUnidade)
                    .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                    .setExecutarValidacaoSucesso(()->{
                        this.preencherLinearFilialUnidade(filialUnidade);
                        recalcularItensDoPedido(trocouDeFilialUnidade);
                    })
                    .validarAlteracaoFilialUnidade();
        }
        else {
            this.preencherLinearFilialUnidade(filialUnidade);
            recalcularItensDoPedido(trocouDeFilialUnidade);
        }

        // Set as soon as the controller call returns, without waiting for its decision.
        PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
    }

    /**
     * Fills the branch pair and the singleton, applies the branch's single price list if there is
     * one, then checks the current price list and freight type against the branch, which may clear
     * either.
     */
    private void preencherLinearFilialUnidade(FilialUnidade filialUnidade){
        this.btnCodFilialUnidade.setText(filialUnidade.getCodigo());
        this.btnDescFilialUnidade.setText(filialUnidade.getCodigoAndDescricao());
        PedidoEmEdicao.getInstance().setFilialUnidade(filialUnidade);
        // Only a branch with exactly one price list changes the list here.
        AjustaListaPrecoPorFilial(filialUnidade.getCodigo());
        // Runs after the list adjustment, so the list being checked is the one that results from
        // it.
        this.validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_FILIAL_UNIDADE);
    }

    /**
     * Applies a selected price list. In the controller path the redispatch unit values are also
     * updated from the new list; the direct path only fills the list and recalculates.
     */
    private void onSelecionadaListaPreco(Intent data)throws Exception{
        ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if(listaPreco == null) return;
        boolean trocouDeListaDePreco = trocouDeListaDePreco(listaPreco);
        // Same pattern as the branch and type: the list is applied only when the controller
        // accepts.
        if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            new AlteracaoDadosPedidoController()
                    .setContext(this)
                    .setListaPreco(listaPreco)
                    .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                    .setExecutarValidacaoSucesso(()->{
                        try {
                            preencherBtnListaPreco(listaPreco);
                            recalcularItensDoPedido(trocouDeListaDePreco);
                            // Recomputes each item's redispatch value from the new list after the
                            // recalculation starts.
                            atualizarValorUnitarioRedespachoNosItens(listaPreco);
                        } catch (Exception e) {
                            ExibeExceptionAlert(e);
                        }
                    })
                    .validarAlteracaoListaPreco();
        }
        else {
            // Direct path: fill, then recalculate with reload when the list changed.
            this.preencherBtnListaPreco(listaPreco);
            recalcularItensDoPedido(trocouDeListaDePreco);
        }
    }

    /**
     * Fills the price-list views and the singleton, shows the minimum order value when there is
     * one, turns on the reminder flag and runs the list checks. A null list changes nothing.
     */
    private void preencherBtnListaPreco(ListaPreco listaPreco){

        if (listaPreco == null) return;

        // Holder views are null-checked before use.
        if (this.holder.btnCodListaPreco != null)
            this.holder.btnCodListaPreco.setText(listaPreco.getCodigo());

        if (this.holder.btnDescListaPreco != null) {
            this.holder.btnDescListaPreco.setText(listaPreco.getCodigoAndDescricao());
        }
        // Example: a minimum of 150.0 shows the "valor_minimo_x" text with 150.0 formatted as
        // currency; zero or empty hides the text view.
        if (Util.isNotEmptyOrZero(listaPreco.getValorMinimoPedido()))
            ViewUtils.preencherTextView(this.holder.tvValorMinimoListaPreco, this.obterDescricaoValorMinimo(listaPreco.getValorMinimoPedido()));
        else
            ViewUtils.ocultarView(this.holder.tvValorMinimoListaPreco);

        PedidoEmEdicao.getInstance().setListaPreco(listaPreco);
        // Turned on whenever a list is applied.
        PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(true);
        // Checks payment term and list against the order type and zeroes redispatch values when
        // the list does not use redispatch.
        this.validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_LISTA_PRECO);
    }

    /**
     * Picks a default order type. With none, validarTiposPedido is asked to explain the reason in
     * an alert and the field is cleared. With exactly one, it is chosen. With several and none
     * selected yet, the first that counts as an order is chosen. Example: [A (does not count), B
     * (counts), C (counts)] selects B.
     */
    private void ajustarCampoTipoPedido(){
        List<ConfigTipoPedido> listaTiposPedido = ConfigTipoPedidoDAO.getInstance().listar("").getLista();
        // Any exception from the type validation is shown, and the field is still cleared.
        if(listaTiposPedido.isEmpty()){
            try {
                ConfigTipoPedidoDAO.getInstance().validarTiposPedido(PedidoEmEdicao.getInstance().getCliente());
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
            this.preencherLinearConfigTipoPedido(null);
            return;
        }
        // A single type is applied even if another one is already selected.
        if(listaTiposPedido.size() == 1) {
            this.preencherLinearConfigTipoPedido(listaTiposPedido.get(0));
        }
        else if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null){ // Se ainda não existe Tipo de Pedido definido
            // If no type counts as an order, none is selected.
            for(ConfigTipoPedido configTipoPedido : listaTiposPedido){
                if(configTipoPedido.isConsideraPedido()) {
                    this.preencherLinearConfigTipoPedido(configTipoPedido);
                    break;
                }
            }
        }
    }

    /**
     * With exactly one active price list, fills it in the views and the singleton code; otherwise
     * clears the list.
     */
    private void AjustarCampoListaPreco(){
        // The count comes from the singleton.
        if(isQtdeListasPrecoAtivasUm()){
            ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOne("ativo", "1");
            holder.btnDescListaPreco.setText(listaPreco.getCodigoAndDescricao());
            holder.btnCodListaPreco.setText(listaPreco.getCodigo());
            PedidoEmEdicao.getInstance().setCodListaPreco(listaPreco.getCodigo());
        }
        else{
            this.limparBtnListaPreco();
        }

        // Como depende da lista de preço
        preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
    }
    
    /**
     * With exactly one active branch, fills it and applies that branch's single price list, if
     * any; otherwise the branch is left as it is.
     */
    private void AjustarCampoFilialUnidade() {
        if (FilialUnidadeDAO.getInstance().getQtdeFiliaisAtivas() == 1) {
            FilialUnidade unidade = FilialUnidadeDAO.getInstance().FindOne("ativo", "1");
            this.btnDescFilialUnidade.setText(unidade.getCodigoAndDescricao());
            this.btnCodFilialUnidade.setText(unidade.getCodigo());
            PedidoEmEdicao.getInstance().setFilialUnidade(unidade);
            AjustaListaPrecoPorFilial(unidade.getCodigo());
        }
    }

    /**
     * Changes the price list only when the branch has exactly one; with zero or several lists the
     * current choice stays, and the payment term is re-checked after a change.
     */
    private void AjustaListaPrecoPorFilial(String codigoFilial) {
        List<ListaPreco> lp = ListaPrecoDAO.getInstance().getListaPrecosPorFilial(codigoFilial);
        // Example: a branch with lists [5] fills list 5; a branch with lists [5, 7] keeps whatever
        // was chosen.
        if (lp.size() == 1) {
            holder.btnDescListaPreco.setText(lp.get(0).getCodigoAndDescricao());
            holder.btnCodListaPreco.setText(lp.get(0).getCodigo());
            PedidoEmEdicao.getInstance().setCodListaPreco(lp.get(0).getCodigo());
            this.preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
        }
    }

    /**
     * Seller-specific defaults; at present this is only the branch.
     */
    private void preencheDadosVendedor() {
        ajustarFilialConformeVendedorSelecionado();
    }

    /**
     * When the selected seller has exactly one released branch and it exists and is active, it
     * fills the branch pair and the singleton and applies the branch's single price list.
     */
    private void ajustarFilialConformeVendedorSelecionado() {
        Vendedor vendedor = Util.getVendedorSelecionado();
        if (vendedor == null) return;
        // Zero or several released branches leave the choice to the user.
        if (vendedor.getListaDeFiliaisLiberadas().size() != 1) return;

        //região validação caso o vendedor tenha apenas uma filial ativa

        FilialUnidade unidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(vendedor.getFiliais());
        // The branch code comes from the seller's getFiliais value.
        if (unidade == null) return;
        // Inactive branches are not preselected.
        if (!unidade.getAtivo()) return;

        //endregion

        this.btnCodFilialUnidade.setText(unidade.getCodigo());
        this.btnDescFilialUnidade.setText(unidade.getCodigoAndDescricao());

        //região encaminhamento da alteração para a classe PedidoEmEdicao

        PedidoEmEdicao.getInstance().setFilialUnidade(unidade);

        //endregion

        this.AjustaListaPrecoPorFilial(unidade.getCodigo());
    }

    /**
     * Método para validar se existe Cpf ou Cnpj cadastrado antes de emitir um pedido
     */
    private void validarClienteNovoSemCpfCnpj() throws ETryedExceptionSemSentry {
        // The client is removed from the singleton before the exception, so later code sees no
        // client; the exception also stops the rest of repassarRegrasDoCliente.
        if (this.isClienteNovoComCpfCnpjEmpty()) {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_permitida_a_emissao_de_pedido_para_cliente_sem_cpf_cnpj));
        }
    }

    /**
     * Método para tratar se o Cliente é novo e esta sem CPF/CNPJ
     */
    private boolean isClienteNovoComCpfCnpjEmpty() {
        // A client counts as new when its code is "0"; such a client with an empty CPF/CNPJ blocks
        // the order.
        return Util.isEmpty(PedidoEmEdicao.getInstance().getCliente().getCpfCnpj()) && PedidoEmEdicao.getInstance().getCliente().getCodigo().equals("0");
    }

    /**
     * Uses the client's price list when it is set and active, then checks that the resulting list
     * is available for this client and branch; if not, the list is cleared. Example: a client list
     * "5" not released for its branch ends with an empty list.
     */
    public void ajustarListaPrecoDeAcordoComCliente() {
        if (this.temListaDePrecoValidaNoCliente()) {
            this.holder.btnCodListaPreco.setText(PedidoEmEdicao.getInstance().getCliente().getCodListaPreco());
            this.holder.btnDescListaPreco.setText(PedidoEmEdicao.getInstance().getCliente().getListaPreco().getCodigoAndDescricao());

            PedidoEmEdicao.getInstance().setCodListaPreco(PedidoEmEdicao.getInstance().getCliente().getCodListaPreco());
        }

        // The check runs even when the client has no list, against whatever list the singleton
        // already holds.
        boolean temAcessoListaPreco = ListaPrecoDAO.getInstance().isListaPrecoDisponivelParaoCliente(
                PedidoEmEdicao.getInstance().getCodListaPreco(),
                PedidoEmEdicao.getInstance().getCliente().getUniqueId(),
                PedidoEmEdicao.getInstance().getCodFilialUnidade());

        // Clearing sets the singleton code to null as well.
        if (!temAcessoListaPreco)
            this.limparBtnListaPreco();
    }

    /**
     * True only when the client has a price list and that list is active.
     */
    private boolean temListaDePrecoValidaNoCliente() {
        return PedidoEmEdicao.getInstance().getCliente().getListaPreco() != null && PedidoEmEdicao.getInstance().getCliente().getListaPreco().getAtivo();
    }

    /**
     * Uses the client's carrier when it exists and is active; otherwise the pair is cleared.
     */
    public void ajustarTransportadoraDeAcordoComCliente() {
        if (PedidoEmEdicao.getInstance().getCliente().getTransportadora() != null && PedidoEmEdicao.getInstance().getCliente().getTransportadora().getAtivo()) {
            this.btnCodTransportadora.setText(PedidoEmEdicao.getInstance().getCliente().getCodTransportadora());
            this.btnDescTransportadora.setText(PedidoEmEdicao.getInstance().getCliente().getTransportadora().getCodigoAndDescricao());
        } else {
            this.btnCodTransportadora.setText("");
            this.btnDescTransportadora.setText("");
            this.btnDescTransportadora.setFocusable(true);
        }
    }

    /**
     * New orders start with no carrier.
     */
    public void ajustarTransportadora() {
        this.btnCodTransportadora.setText("");
        this.btnDescTransportadora.setText("");
        this.btnDescTransportadora.setFocusable(true);
    }

    /**
     * Same rule for redispatch, but the description shown is the plain description, not code and
     * description.
     */
    public void ajustarRedespachoDeAcordoComCliente() {
        if (PedidoEmEdicao.getInstance().getCliente().getRedespacho() != null && PedidoEmEdicao.getInstance().getCliente().getRedespacho().getAtivo()) {
            this.btnCodRedespacho.setText(PedidoEmEdicao.getInstance().getCliente().getCodRedespacho());
            this.btnDescRedespacho.setText(PedidoEmEdicao.getInstance().getCliente().getRedespacho().getDescricao());
        } else {
            this.btnCodRedespacho.setText("");
            this.btnDescRedespacho.setText("");
            this.btnDescRedespacho.setFocusable(true);
        }
    }

    /**
     * New orders start with no redispatch.
     */
    public void ajustarRedespacho() {
        this.btnCodRedespacho.setText("");
        this.btnDescRedespacho.setText("");
        this.btnDescRedespacho.setFocusable(true);
    }

    /**
     * Uses the client's own order type when it is set and still exists; otherwise falls back to
     * the general default rule.
     */
    public void ajustarTipoPedidoDeAcordoComCliente() {
        // No type on the client means the default choice applies.
        if (PedidoEmEdicao.getInstance().getCliente().getConfigTipoPedido() == null) {
            ajustarCampoTipoPedido();
            return;
        }

        //buscar tipo pedido para preecnher os campos necessários
        ConfigTipoPedido pedido = ConfigTipoPedidoDAO.getInstance().obterUmByCodigo(
                PedidoEmEdicao.getInstance().getCliente().getCodTipoPedido()
        );
        // A code that no longer exists also falls back to the default.
        if (pedido == null) {
            ajustarCampoTipoPedido();
            return;
        }

        preencherLinearConfigTipoPedido(pedido);
    }

    /**
     * Uses the client's branch when it exists and is active, applying its single price list;
     * otherwise the single-active-branch rule applies.
     */
    public void ajustarFilialDeAcordoComCliente() {
        if (temFilialValidaNoCliente()) {
            this.btnCodFilialUnidade.setText(PedidoEmEdicao.getInstance().getCliente().getCodFilialUnidade());
            PedidoEmEdicao.getInstance().setFilialUnidade(PedidoEmEdicao.getInstance().getCliente().getFilialUnidade());
            this.btnDescFilialUnidade.setText(PedidoEmEdicao.getInstance().getCliente().getFilialUnidade().getCodigoAndDescricao());
            this.AjustaListaPrecoPorFilial(PedidoEmEdicao.getInstance().getCliente().getCodFilialUnidade());
        } else
            this.AjustarCampoFilialUnidade();
    }

    /**
     * True only when the client has a branch and that branch is active.
     */
    private boolean temFilialValidaNoCliente() {
        return PedidoEmEdicao.getInstance().getCliente().getFilialUnidade() != null && PedidoEmEdicao.getInstance().getCliente().getFilialUnidade().getAtivo();
    }

    /**
     * Builds the Pedido from the screen and the singleton. Existing orders start from the database
     * row named by the intent "id"; otherwise a new Pedido gets seller, emitter, next number, the
     * reserved unique id and origin 1. After filling the fields and totals, it writes number,
     * unique id, client, branch, list and segment back into the singleton and stores the result as
     * the original order, so getPedidoOriginal returns the last built order.
     */
    private Pedido extrairPedidoDaTela() throws Exception {
        // -1 when the intent has no id, which leads to a new Pedido.
        Pedido pedido = PedidoDAO.getInstance().ListarById(getIntent().getIntExtra("id", -1));

        List<ItemPedido> itens = this.obterItensDoPedidoAtualizados();

        // New and duplicated orders take this branch unless the intent carries an id.
        if (pedido == null) {
            pedido = new Pedido();
            pedido.setCodVendedor(Util.getVendedorSelecionado().getCodigo());
            pedido.setCodVendedorEmissor(Util.getVendedorLogado().getCodigo());
            // Asked of PedidoDAO on each build of a new order.
            pedido.setNumPedido(PedidoDAO.getInstance().GetNextNumPedido());
            pedido.setUniqueID(PedidoEmEdicao.getInstance().getUniqueIdPedido());
            pedido.setOrigemPedido(1);
        } else {
            // For stored orders the number shown on screen wins over the stored one.
            if (this.edtNumPedido != null && Util.isNotEmpty(this.edtNumPedido.getText().toString())) {
                pedido.setNumPedido(Integer.parseInt(this.edtNumPedido.getText().toString()));
            }
        }

        // Coordinates are written only for new and duplicated orders; a fresh capture wins,
        // otherwise the last known location is used with provider "lastPosition".
        if (preencherCordenadasDoPedido()) {
            if (isPosicaoGeograficaValida()) {
                pedido.setLatitude(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLatitude());
                pedido.setLongitude(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLongitude());
                pedido.setProvider(PedidoEmEdicao.getInstance().getPosicaoGeografica().getProvider());
            } else if (this.ultimaPosicaoGeografica != null) {
                pedido.setLatitude(this.ultimaPosicaoGeografica.ObterUltimaLatitude());
                pedido.setLongitude(this.ultimaPosicaoGeografica.ObterUltimaLongitude());
                pedido.setProvider("lastPosition");
            }
        }

        // The order-level discount fields come from the singleton, not from views.
        pedido.setTipoDesconto(PedidoEmEdicao.getInstance().getTipodescontoPedido());
        pedido.setValorDescontoDoPedido(PedidoEmEdicao.getInstance().getValorDescontoPedido());
        pedido.setPercentualDescontoANivelDePedido(PedidoEmEdicao.getInstance().getPercentualDescontoPedido());

        // The order code is the order number.
        pedido.setCodigo(pedido.getNumPedido());

        // The client comes from the button tag; an empty tag gives "" for CPF/CNPJ and null for
        // the unique id.
        if (this.btnCodCliente != null) {
            pedido.setCodCliente(this.btnCodCliente.getText().toString());
            Cliente cliente = (Cliente) this.btnCodCliente.getTag();
            // Read from the tag, not the singleton.
            pedido.setCpfCNPJCliente(cliente == null ? "" : cliente.getCpfCnpj());
            pedido.setUniqueIdCliente(cliente == null ? null : cliente.getUniqueId());
        }

        // Only a tagged link sets the main order and the origin number; a button without a tag
        // leaves them as loaded.
        if (this.btnDescPedidoPrincipal != null) {
            if (this.btnDescPedidoPrincipal.getTag() != null) {
                Pedido pedidoPrincipal = (Pedido) this.btnDescPedidoPrincipal.getTag();
                pedido.setUniqueIDPedidoPrincipal(pedidoPrincipal.getUniqueID());
                pedido.setNumPedidoOrigem(String.valueOf(pedidoPrincipal.getCodigo()));
            }
        } else {
            // Runs only when the main-order view was never mapped.
            pedido.setNumPedidoOrigem(PedidoEmEdicao.getInstance().getNumPedidoOrigem());
        }

        if (this.btnCodFilialUnidade != null) {
            pedido.setCodFilialUnidade(this.btnCodFilialUnidade.getText().toString());
        }

        if (this.holder.btnCodListaPreco != null) {
            pedido.setCodListaPreco(this.holder.btnCodListaPreco.getText().toString());
        }

        if (this.btnCodFormaPagamento != null) {
            pedido.setCodFormaPagamento(this.btnCodFormaPagamento.getText().toString());
        }

        if (this.btnCodCondicaoPagamento != null) {
            pedido.setCodCondicaoPagamento(this.btnCodCondicaoPagamento.getText().toString());
        }

        if (this.btnCodTransportadora != null) {
            pedido.setCodTransportadora(this.btnCodTransportadora.getText().toString());
        }

        if (this.btnCodRedespacho != null) {
            pedido.setCodRedespacho(this.btnCodRedespacho.getText().toString());
        }

        if (this.edtDataEmissao != null) {
            pedido.setDataEmissao(Data.StrToDateTime(this.edtDataEmissao.getText().toString()));
        }

        if (this.edtObservacao != null) {
            pedido.setObservacao(this.edtObservacao.getText().toString());
        }

        if (this.edtObservacaoCliente != null) {
            pedido.setObservacaoCliente(this.edtObservacaoCliente.getText().toString());
        }

        //region Dados de Valores

        pedido.setQtdeItens(ItemPedidoTempDAO.getInstance().getQuantidadeItens());

        // Totals come from the summary data computed in the singleton.
        DadosResumoPedido d = PedidoEmEdicao.getInstance().getDadosResumoPedido();
        pedido.setValorProdutosSemDescAcres(d.getValorBrutoPedido());
        pedido.setValorProdutosComDescAcres(d.getValorLiquidoPedido());
        pedido.setValorIPI(d.getValorIPI());
        pedido.setValorICMS_ST(d.getValorIcmsSt());
        pedido.setTotalTaxaAdicional(d.getTaxaAdicional());
        pedido.setDescontoDestacado(d.getDescontoDestacado());
        pedido.setValorDespesasAcessorias(d.getValorDespesasAcessorias());

        //endregion

        ConfigTipoPedido configTipoPedido = this.obterConfigTipoPedido();
        // Also copies the tag's type into the singleton, so both agree after each build.
        if (configTipoPedido != null) {
            pedido.setCodTipoPedido(configTipoPedido.getCodTipoPedido());
            PedidoEmEdicao.getInstance().setConfigTipoPedido(configTipoPedido);
        }

        // The checkbox decides whether the order is released for export.
        if (this.cbEnviarPedidoNaProximaSincronizacao != null) {
            pedido.liberarPedidoParaExportacao(this.cbEnviarPedidoNaProximaSincronizacao.isChecked());
        }

        if (this.edtPrevisaoEntrega != null) {
            pedido.setPrevisaoEntrega(Data.StrToDate(this.edtPrevisaoEntrega.getText().toString()));
        }

        // Freight type is read only when visible and non-empty; the button text is parsed as an
        // int.
        if (PedidoEmEdicao.getInstance().isTipoFreteVisivel()) {
            if (Util.isNotEmpty(btnCodTipoFrete.getText().toString())) {
                pedido.setTipoFrete(Integer.parseInt(btnCodTipoFrete.getText().toString()));
            }
        }

        // Reapplies the suggested freight first, so the order receives the suggestion when
        // suggestion is on.
        if (this.edtValorFrete != null) {
            // Writes to the field with the watcher detached, so building the order does not
            // schedule a recalculation.
            this.preencherValorFreteSugerido();
            pedido.setValorFrete(edtValorFrete.getValue());
        } else {
            pedido.setValorFrete(0d);
        }

        if (this.edtOrdemCompra != null) {
            pedido.setNumOrdemCompra(this.edtOrdemCompra.getText().toString());
        }

        //setar peso e cubagem bruta e liquida

        new CalculoPesosECubagem()
                .setItensDoPedido(itens)
                .setPedido(pedido)
                .executar();

        // Replaces the additional-fee total set from the summary with the sum over the items.
        pedido.setTotalTaxaAdicional(this.calcularTotalTaxaAdicional(itens));

        // Computed after weights, fees and freight are set, so the total includes them.
        pedido.setValorTotalPedido(pedido.obterValorTotalPedido());

        pedido.setPercJurosCondPag(PedidoEmEdicao.getInstance().obterPercentualJurosDescCondFormaPag());

        // Empty address buttons leave the values the loaded Pedido already had.
        if (this.btnCodEnderecoEntrega != null && !Util.isEmpty(this.btnCodEnderecoEntrega.getText().toString())) {
            pedido.setUniqueIdEnderecoEntrega(this.btnCodEnderecoEntrega.getText().toString());
        }

        if (this.btnCodEnderecoCobranca != null && !Util.isEmpty(this.btnCodEnderecoCobranca.getText().toString())) {
            pedido.setUniqueIdEnderecoCobranca(this.btnCodEnderecoCobranca.getText().toString());
        }

        if (this.btnCodEnderecoFaturamento != null && !Util.isEmpty(this.btnCodEnderecoFaturamento.getText().toString())) {
            pedido.setUniqueIdEnderecoFaturamento(this.btnCodEnderecoFaturamento.getText().toString());
        }

        // Every built order is marked for export.
        pedido.setPrecisaExportar(true);

        // Null or empty JSON leaves the Pedido's own extra-field data unchanged.
        String jsonCamposAuxiliares = this.obterJsonCamposAuxiliares();
        if (Util.isNotEmpty(jsonCamposAuxiliares)) {
            pedido.setJsonCamposAuxiliares(jsonCamposAuxiliares);
        }

        pedido.setIdSegmento(PedidoEmEdicao.getInstance().getCodSegmento());

        // The discount-type code is read only while its button is visible.
        if (this.btnDescTipoDesconto != null && this.btnDescTipoDesconto.getVisibility() == View.VISIBLE) {
            pedido.setCodTipoDesconto(btnCodTipoDesconto.getText().toString());
        }

        // True when any item used the discount table.
        pedido.setUsouTabelaDesconto(usouTabelaDesconto(itens));

        // A non-null origin number in the singleton overrides the one set from the main-order
        // link.
        if (PedidoEmEdicao.getInstance().getNumPedidoOrigem() != null)
            pedido.setNumPedidoOrigem(PedidoEmEdicao.getInstance().getNumPedidoOrigem());

        // Edits keep the commission-base deduction of the original order; new orders reset it to
        // 0.
        if (this.isEdicao()) {
            Pedido pedidoOriginal = PedidoEmEdicao.getInstance().getPedidoOriginal();
            if (pedidoOriginal != null) {
                pedido.setValorAbaterBCComissao(pedidoOriginal.getValorAbaterBCComissao());
            }
        } else {
            // Duplicates not opened in edit mode also take this branch.
            pedido.setValorAbaterBCComissao(0d);
        }

        pedido.setPercDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());

        //Regra de Margem de Contribuição

        MargemContribuicaoController margem = new MargemContribuicaoController().calcularESetarPercMargemDoPedido(itens);
        // The contribution margin is computed over the same item list used for weights and fees.
        pedido.setPercMargemContribuicao(margem.getPercMargemContribuicao());
        pedido.setCustoReposicaoNaVenda(margem.getValorTotalCustoReposicao());

        pedido.setJsonDescontosAcrescimos(PedidoEmEdicao.getInstance().getJsonDescontosAcrescimos());

        // Routes come from the optional "NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO" extra, parsed as an
        // int when non-empty.
        if (this.getIntent().hasExtra("NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO")) {
            String codRota = this.getIntent().getStringExtra("NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO");
            if (Util.isNotEmpty(codRota)) {
                pedido.setCodRota(Integer.parseInt(codRota));
            }
        }

        // Write-back into the singleton; later readers of the number and unique id see the built
        // order.
        PedidoEmEdicao.getInstance().setNumPedido(pedido.getNumPedido());
        PedidoEmEdicao.getInstance().setUniqueIdPedido(pedido.getUniqueID());

        // The singleton client is replaced by the client the Pedido resolves.
        PedidoEmEdicao.getInstance().setClienteDoPedido(pedido.getCliente());

        PedidoEmEdicao.getInstance().setCodFilialUnidade(pedido.getCodFilialUnidade());
        PedidoEmEdicao.getInstance().setCodListaPreco(pedido.getCodListaPreco());

        PedidoEmEdicao.getInstance().setCodSegmento(pedido.getIdSegmento());

        // After this line, getPedidoOriginal returns this newly built Pedido.
        PedidoEmEdicao.getInstance().setPedidoOriginal(pedido);

        return pedido;
    }

    /**
     * Coordinates are taken for duplicates, and for any order that is neither an edit nor a locked
     * edit.
     */
    private boolean preencherCordenadasDoPedido() {
        // Duplicates count as new orders for location purposes.
        if (isPedidoDuplicado())
            return true;
        return !(PedidoEmEdicao.getInstance().isEdicao() || PedidoEmEdicao.getInstance().isEdicaoBloqueada());
    }


    /**
     * Returns the extra-field JSON: from the extra-fields tab when it is ready, otherwise for
     * duplicates the JSON of the singleton's original order, otherwise null.
     */
    private String obterJsonCamposAuxiliares() throws Exception {
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder() == null) {
            return null;
        }
        // Ready means the tab was opened and its fields can be read.
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().abaProntaParaExecutarAcao()) {
            return actAbaCamposAdicionais.obterJsonDosCampos();
        }
        // Outside duplicates there is no fallback.
        if (getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal") == null) {
            return null;
        }
        Pedido pedidoDuplicadoOriginal = (Pedido) getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal");
        if (pedidoDuplicadoOriginal == null) {
            return null;
        }
        // Reads the singleton's original order, which an earlier call to extrairPedidoDaTela may
        // already have replaced.
        return PedidoEmEdicao.getInstance().getPedidoOriginal().getJsonCamposAuxiliares();
    }

    /**
     * True when a position is stored and both latitude and longitude are non-empty strings.
     */
    private boolean isPosicaoGeograficaValida() {
        return PedidoEmEdicao.getInstance().getPosicaoGeografica() != null &&
                !Util.isEmpty(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLatitude()) &&
                !Util.isEmpty(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLongitude());
    }

    /**
     * Sums each item's additional fee. Example: fees 1.5 and 2.0 give 3.5; an empty list gives 0.
     */
    private double calcularTotalTaxaAdicional(List<ItemPedido> itens) {
        double total = 0;
        for (ItemPedido itemPedido : itens) {
            total += itemPedido.getValorTaxaAdicional();
        }
        return total;
    }

    /**
     * Stops at the first item that used the discount table.
     */
    private boolean usouTabelaDesconto(List<ItemPedido> itens) {
        boolean tabelaDesconto = false;
        for (ItemPedido itemPedido : itens) {
            if (itemPedido.getUsouTabelaDesconto()) {
                tabelaDesconto = true;
                break;
            }
        }
        return tabelaDesconto;
    }

    /**
     * Checks that the order type allows the current price list; a refusal clears the list and
     * shows its message in a toast. Locked edits skip the check.
     */
    private void verificarListaPrecoLiberada() {
        try {
            // Locked orders keep their stored list.
            if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                return;
            }
            new UcValidarListaPrecoPeloTipoPedido()
                    .setTipoPedido(obterConfigTipoPedido())
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco())
                    .executar();
        } catch (EListaPrecoNaoLiberadaPeloTipoPedido excecao) {
            // Only this exception clears the list; other exceptions are shown without clearing it.
            limparBtnListaPreco();
            MyToast.longoComFundoPreto(excecao.getMessage(), Gravity.BOTTOM);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Shows or hides the main-order link according to the selected type. When the type needs a
     * link and the client differs from the one recorded as previous, the link is cleared and the
     * method runs once more; the second run finds the clients equal and stops. Example: the first
     * client after opening, with no previous client, clears the link and recurses once.
     */
    private void verificarModuloPedidoPrincipal() {
        ConfigTipoPedido configTipo = obterConfigTipoPedido();
        if (configTipo == null) {
            return;
        }
        // Types without the requirement also drop any link.
        if (!configTipo.isExigeVinculoComPedido()) {
            LimparEOcultarCamposPedidoPrincipal();
            return;
        }
        // Required types show the field and make it mandatory.
        ajustarVisibilidadeCamposPedidoPrincipal(View.VISIBLE);
        if (configTipo.isExigeVinculoComPedido()) {
            btnDescPedidoPrincipal.setObrigatoriedade(MyButton.OBRIGATORIO, tvPedidoPrincipal);
        }
        // verifica se alterou o cliente (vale em edição de pedidos, quando o cliente do pedido for diferente do cliente original)
        boolean clienteAntigoEhNulo = (false);
        // Stays false when either client is null.
        boolean clienteAtualEhDiferente = (false);
        // Covers the first client chosen after opening.
        if (PedidoEmEdicao.getInstance().getClienteAntigo() == null && PedidoEmEdicao.getInstance().getCliente() != null) {
            clienteAntigoEhNulo = (true);
        }
        if (PedidoEmEdicao.getInstance().getClienteAntigo() != null && PedidoEmEdicao.getInstance().getCliente() != null) {
            clienteAtualEhDiferente = !PedidoEmEdicao.getInstance().getClienteAntigo().getUniqueId().equals(PedidoEmEdicao.getInstance().getCliente().getUniqueId());
        }
        // The current client is stored as the previous one before recursing, which is what ends
        // the recursion.
        if (clienteAntigoEhNulo || clienteAtualEhDiferente) {
            //determina o cliente atual como o cliente antigo
            PedidoEmEdicao.getInstance().setClienteAntigo(PedidoEmEdicao.getInstance().getCliente());
            // A link to another client's order is not kept.
            limparPedidoPrincipal();
            // One more pass with equal clients only reapplies visibility and obligation.
            verificarModuloPedidoPrincipal();
        }
    }

    /**
     * Returns the Tag of holder.btnTipoPedido, or null when no type is set.
     */
    private ConfigTipoPedido obterConfigTipoPedido() {
        return (ConfigTipoPedido) holder.btnTipoPedido.getTag();
    }

    /**
     * Drops the link and hides both the label and the button.
     */
    private void LimparEOcultarCamposPedidoPrincipal() {
        limparPedidoPrincipal();
        ajustarVisibilidadeCamposPedidoPrincipal(View.GONE);
    }

    /**
     * Clears the text and the tag; the tag is what extrairPedidoDaTela reads.
     */
    private void limparPedidoPrincipal() {
        if (btnDescPedidoPrincipal != null) {
            btnDescPedidoPrincipal.setText("");
            btnDescPedidoPrincipal.setTag(null);
        }
    }

    /**
     * Applies the same visibility to the label and the button.
     */
    private void ajustarVisibilidadeCamposPedidoPrincipal(int visibilidade) {
        if (tvPedidoPrincipal != null) {
            tvPedidoPrincipal.setVisibility(visibilidade);
        }
        if (btnDescPedidoPrincipal != null) {
            btnDescPedidoPrincipal.setVisibility(visibilidade);
        }
    }

    //carrega na tela os dados do pedido original
    private void CarregaDadosEdicao(TipoCadastroPedido tipoCadastro) {
        // Reads the order before the singleton is cleared, because clearing could drop it. The
        // mode decides where the items come from: NOVO and DUPLICADO read the temp table, EDICAO
        // copies stored items and grids into the temp tables, and EDICAO_BLOQUEADA uses the stored
        // items directly and copies only the grids. Then the header state and every view are
        // filled from the order; errors show an alert.
        try {
            // Taken first, while the singleton still holds it.
            Pedido pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            //limpa a classe
            PedidoEmEdicao.getInstance().limparVariaveis();
            // Loaded orders start with the product reminder off.
            PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(false);
            List<ItemPedido> itens = new ArrayList<>();
            // Only these four modes are handled; each branch sets the origin number and the item
            // list.
            switch (tipoCadastro) {
                case NOVO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    // The items come from the temp table, which keeps what was entered before a
                    // recreation.
                    itens = ItemPedidoTempDAO.getInstance().ListarTodos();
                    // Records a log tag for the item grid through
                    // LogFuncionalidadePedidoController.
                    LogFuncionalidadePedidoController
                            .adicionarOuSubstituirTag(LogFuncionalidadePedidoController.montarTagItemPedido("AINDA_SEM_GRADE"),
                                    "salvarGrade", "CarregaDadosEdicao(NOVO) teria excluido as grades.");
                    break;
                case EDICAO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    //jogar os dados em uma tabela temporária
                    itens = ItemPedidoTempDAO.getInstance().CopiaItemPedidoParaItemPedidoTemp(pedido.getUniqueID());
                    // Copies the grids of those items into their temp table as well.
                    ItemPedidoGradeTempDAO.getInstance().copiaItemPedidoGradeParaItemPedidoGradeTemp(itens, pedido.getUniqueID());
                    // Redispatch values are recomputed from the stored order's price list.
                    atualizarValorUnitarioRedespachoNosItens(pedido.getListaPreco());
                    break;
                case DUPLICADO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(String.valueOf(PedidoEmEdicao.getInstance().getPedidoDuplicado().getCodigo()));
                    // The items were left in the temp table by limparTabelaItemPedidoTemp, which
                    // skips duplicates.
                    itens = ItemPedidoTempDAO.getInstance().ListarTodos();
                    break;
                case EDICAO_BLOQUEADA:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    //jogar as grades em uma tabela temporária
                    itens = pedido.getItensPedido();
                    // In a locked edit the item rows are used directly; only the grids are copied
                    // to the temp table.
                    ItemPedidoGradeTempDAO.getInstance().copiaItemPedidoGradeParaItemPedidoGradeTemp(itens, pedido.getUniqueID());
                    break;
            }
            //jogar os dados para uma classe global
            PedidoEmEdicao.getInstance().setItensDoPedido(itens);
            // The singleton receives the loaded header values before any view is filled, because
            // the view helpers read them.
            PedidoEmEdicao.getInstance().setUniqueIdPedido(pedido.getUniqueID());
            PedidoEmEdicao.getInstance().setCodListaPreco(pedido.getCodListaPreco());
            PedidoEmEdicao.getInstance().setConfigTipoPedido(pedido.getConfigTipoPedido());
            PedidoEmEdicao.getInstance().setValorDescontoPedido(pedido.getValorDescontoDoPedido());
            PedidoEmEdicao.getInstance().setPercentualDescontoPedido(pedido.getPercentualDescontoANivelDePedido());
            PedidoEmEdicao.getInstance().setTipodescontoPedido(pedido.getTipoDesconto());
            PedidoEmEdicao.getInstance().setClienteDoPedido(pedido.getCliente());
            PedidoEmEdicao.getInstance().setValorDescontoDestacado(pedido.getDescontoDestacado());
            PedidoEmEdicao.getInstance().setPercDescontoSobreDesconto(pedido.getPercDescontoSobreDesconto());
            PedidoEmEdicao.getInstance().setJsonDescontosAcrescimos(pedido.getJsonDescontosAcrescimos());
            // Stored expenses are set in the singleton and then in the field; the field write may
            // fire its watcher.
            PedidoEmEdicao.getInstance().setValorDespesasAcessorias(pedido.getValorDespesasAcessorias());

            //exibe as datas de previsão de entrega
            exibirDatasPrevisaoEntrega();

            // Written with the expenses watcher attached.
            if (edtValorDespesasAcessorias != null) {
                edtValorDespesasAcessorias.setValue(pedido.getValorDespesasAcessorias());
            }

            // The ERP number and its label are shown only when the order has one.
            if (Util.isNotEmpty(pedido.getNumPedidoERP())) {
                edtIdentificadorPedidoERP.setVisibility(View.VISIBLE);
                tvIdentificadorPedidoERP.setVisibility(View.VISIBLE);
                edtIdentificadorPedidoERP.setText(pedido.getNumPedidoERP());
            } else {
                edtIdentificadorPedidoERP.setVisibility(View.GONE);
                tvIdentificadorPedidoERP.setVisibility(View.GONE);
            }

            // seta num pedido
            if (edtNumPedido != null) {
                edtNumPedido.setText(String.valueOf(pedido.getNumPedido()));
            }

            //carrega informações na tab de cliente
            carregarDadosSpinnerTipoPedido(pedido);

            // The client pair is filled from the singleton client set just above.
            if (PedidoEmEdicao.getInstance().getCliente() != null) {
                if (btnCodCliente != null) {
                    btnCodCliente.setText(PedidoEmEdicao.getInstance().getCliente().getCodigo());
                    btnCodCliente.setTag(PedidoEmEdicao.getInstance().getCliente());
                }
                if (btnDescCliente != null) {
                    btnDescCliente.setText(PedidoEmEdicao.getInstance().getCliente().getDescricaoComCodigoParaExibirNosBotoes());
                }
            }

            // The branch is filled only when the order resolves a branch.
            if (pedido.getFilialUnidade() != null) {
                PedidoEmEdicao.getInstance().setCodFilialUnidade(pedido.getCodFilialUnidade());
                if (btnCodFilialUnidade != null) {
                    btnCodFilialUnidade.setText(pedido.getCodFilialUnidade());
                }
                if (btnDescFilialUnidade != null) {
                    btnDescFilialUnidade.setText(pedido.getFilialUnidade().getCodigoAndDescricao());
                }
            }

            // Reuses the normal price-list path, which also runs its checks.
            preencherBtnListaPreco(pedido.getListaPreco());

            //carrega informações na tab de forma de pagamento
            preencherLinearCondicaoPagamento(pedido.getCondicaoPagamento());
            // Term and method go through the same helpers as a manual pick, including the mutual
            // restriction checks.
            preencherLinearFormaPagamento(pedido.getFormaPagamento());

            //carrega informações na tab de Transportadora
            if (pedido.getEnderecoEntrega() != null) {
                // The delivery pair shows the stored address without the coordinate check used for
                // picks.
                if (btnCodEnderecoEntrega != null) {
                    btnCodEnderecoEntrega.setText(pedido.getUniqueIdEnderecoEntrega());
                }
                if (btnDescEnderecoEntrega != null) {
                    if (Util.isEmpty(pedido.getEnderecoEntrega().getDescricao())) {
                        btnDescEnderecoEntrega.setText(pedido.getEnderecoEntrega().getRua());
                    } else {
                        btnDescEnderecoEntrega.setText(pedido.getEnderecoEntrega().getDescricao());
                    }
                }
            }

            // Collection address, same rule as delivery.
            if (pedido.getEnderecoCobranca() != null) {
                if (btnCodEnderecoCobranca != null) {
                    btnCodEnderecoCobranca.setText(pedido.getUniqueIdEnderecoCobranca());
                }
                if (btnDescEnderecoCobranca != null) {
                    if (Util.isEmpty(pedido.getEnderecoCobranca().getDescricao())) {
                        btnDescEnderecoCobranca.setText(pedido.getEnderecoCobranca().getRua());
                    } else {
                        btnDescEnderecoCobranca.setText(pedido.getEnderecoCobranca().getDescricao());
                    }
                }
            }
            // Billing address, same rule.
            if (pedido.getEnderecoFaturamento() != null) {
                if (btnCodEnderecoFaturamento != null) {
                    btnCodEnderecoFaturamento.setText(pedido.getUniqueIdEnderecoFaturamento());
                }
                if (btnDescEnderecoFaturamento != null) {
                    if (Util.isEmpty(pedido.getEnderecoFaturamento().getDescricao())) {
                        btnDescEnderecoFaturamento.setText(pedido.getEnderecoFaturamento().getRua());
                    } else {
                        btnDescEnderecoFaturamento.setText(pedido.getEnderecoFaturamento().getDescricao());
                    }
                }
            }
            // Carrier is filled only when the order resolves one.
            if (pedido.getTransportadora() != null) {
                if (btnCodTransportadora != null) {
                    btnCodTransportadora.setText(pedido.getCodTransportadora());
                }
                if (btnDescTransportadora != null) {
                    btnDescTransportadora.setText(pedido.getTransportadora().getCodigoAndDescricao());
                }
            }
            if (pedido.getRedespacho() != null) {
                if (btnCodRedespacho != null) {
                    btnCodRedespacho.setText(pedido.getCodRedespacho());
                }
                if (btnDescRedespacho != null) {
                    btnDescRedespacho.setText(pedido.getRedespacho().getCodigoAndDescricao());
                }
            }

            // The stored forecast overrides any suggested date.
            if (pedido.getPrevisaoEntrega() != null) {
                if (edtPrevisaoEntrega != null) {
                    edtPrevisaoEntrega.setText(Data.DateToStr(pedido.getPrevisaoEntrega()));
                }
            }

            // The box mirrors the stored sync flag.
            if (cbEnviarPedidoNaProximaSincronizacao != null) {
                cbEnviarPedidoNaProximaSincronizacao.setChecked(pedido.isSincronizar());
            }

            if (edtDataEmissao != null) {
                edtDataEmissao.setText(Data.DateTimeToStr(pedido.getDataEmissao()));
            }

            if (edtOrdemCompra != null) {
                edtOrdemCompra.setText(pedido.getNumOrdemCompra());
            }

            // Locked edits swap the editable field for a read-only text view.
            if (edtObservacao != null) {
                // The same rule applies to the client observations below.
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    edtObservacao.setVisibility(View.GONE);
                    tvObservacoesInternasSemEdicao.setVisibility(View.VISIBLE);
                    tvObservacoesInternasSemEdicao.setText(pedido.getObservacao());
                } else {
                    edtObservacao.setText(pedido.getObservacao());
                }
            }

            // The segment code goes to the singleton, then to the buttons.
            if (pedido.getSegmento() != null) {
                PedidoEmEdicao.getInstance().setCodSegmento(pedido.getIdSegmento());
                if (btnCodSegmento != null) {
                    btnCodSegmento.setText(pedido.getIdSegmento());
                }
                if (btnDescSegmento != null) {
                    btnDescSegmento.setText(pedido.getSegmento().getCodigoAndDescricao());
                }
            }

            // Client observations: read-only text in locked edits.
            if (edtObservacaoCliente != null) {
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    edtObservacaoCliente.setVisibility(View.GONE);
                    tvObservacoesClienteSemEdicao.setVisibility(View.VISIBLE);
                    tvObservacoesClienteSemEdicao.setText(pedido.getObservacaoCliente());
                } else {
                    edtObservacaoCliente.setText(pedido.getObservacaoCliente());
                }
            }

            // Freight type is loaded only when the field is in use.
            if (PedidoEmEdicao.getInstance().isTipoFreteVisivel()) {
                TipoFrete tipoFrete = pedido.getObjTipoFrete();
                if (tipoFrete != null) {
                    PedidoEmEdicao.getInstance().setTipoFrete(tipoFrete);
                    if (btnCodTipoFrete != null) {
                        btnCodTipoFrete.setText(String.valueOf(pedido.getTipoFrete()));
                    }
                    btnDescTipoFrete.setText(tipoFrete.getCodigoAndDescricao());
                }
            }

            // A hidden freight field is left empty; the value is written with the watcher
            // detached.
            if (edtValorFrete != null && edtValorFrete.getVisibility() == View.VISIBLE) {
                setarValorFreteNoEdt(pedido.getValorFrete());
            }

            // Locked edits open on the items tab (index 1).
            if (tabHost != null) {
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    tabHost.setCurrentTab(1);
                }
            }

            // Per-field locks need a client.
            if (PedidoEmEdicao.getInstance().getCliente() != null) {
                ajustarBloqueioDosCampos();
            }

            //status do pedido
            new ExibicaoStatusPedido().setEdtStatus(edtStatus).setTvStatus(tvStatus).executar();

            // The discount type is shown when it still exists and is active, or in any locked
            // edit, where inactive types are kept for display.
            if (pedido.getCodTipoDesconto() != null) {
                TipoDesconto tipoDesconto = pedido.getObjTipoDesconto(pedido.getCodTipoDesconto());
                // Inactive types are dropped from editable orders.
                if (tipoDesconto != null && (PedidoEmEdicao.getInstance().isEdicaoBloqueada() || tipoDesconto.isAtivo())) {
                    btnCodTipoDesconto.setText(pedido.getCodTipoDesconto());
                    btnDescTipoDesconto.setText(tipoDesconto.getCodigoAndDescricao());
                    PedidoEmEdicao.getInstance().setTipoDesconto(tipoDesconto);
                }
            }
            // The purchase-order obligation depends on the loaded type.
            definirObrigatoriedadeCampoOrdemDeCompra();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }
    /**
     * The purchase order becomes required when the singleton says so; otherwise the field goes
     * back to its configured obligation.
     */
    private void definirObrigatoriedadeCampoOrdemDeCompra() {
        // This takes precedence over the configuration.
        if (PedidoEmEdicao.getInstance().getExigeOrdemDeCompra()) {
            edtOrdemCompra.setObrigatoriedade(ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO, tvOrdemCompra);
        } else {
            int obrigatoriedade = ObrigatoriedadeCampo.getObrigatoriedade(this, "edtOrdemCompra");
            edtOrdemCompra.setObrigatoriedade(obrigatoriedade, tvOrdemCompra);
        }
    }

    /**
     * The watcher is detached around the write so setting the value does not schedule a
     * recalculation.
     */
    private void setarValorFreteNoEdt(double valor) {
        // Must be re-added afterward, or user edits would stop recalculating.
        edtValorFrete.removeTextChangedListener(onChangedValorFrete);
        edtValorFrete.setValue(valor);
        edtValorFrete.addTextChangedListener(onChangedValorFrete);
    }

    /**
     * Restores the order type and its main-order link from a loaded order, then records the
     * current client as the previous one, so verificarModuloPedidoPrincipal does not take the
     * loaded client as a change and clear the saved link.
     */
    private void carregarDadosSpinnerTipoPedido(Pedido pedido) {
        ConfigTipoPedido configTipoPedido = pedido.getConfigTipoPedido();

        // Without a type nothing is restored.
        if (configTipoPedido == null)
            return;

        holder.btnTipoPedido.setTag(configTipoPedido);
        holder.btnTipoPedido.setText(configTipoPedido.getCodigoAndDescricao());

        // Types without the requirement hide and clear the link.
        if (!configTipoPedido.isExigeVinculoComPedido()) {
            LimparEOcultarCamposPedidoPrincipal();
            return;
        }

        // Shows the link field, then looks up the linked order by its stored unique id.
        ajustarVisibilidadeCamposPedidoPrincipal(View.VISIBLE);
        //buscar e orientar o botao com o pedido vinculado já salvo quando houver.
        String uniqueIDPedidoPrincipal = pedido.getUniqueIDPedidoPrincipal();
        // An empty id leaves the field shown but empty.
        if (Util.isNotEmpty(uniqueIDPedidoPrincipal)) {
            Pedido pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedidoPrincipal);
            if (pedidoPrincipal != null && btnDescPedidoPrincipal != null) {
                btnDescPedidoPrincipal.setText(pedidoPrincipal.obterDescricaoPedido());
                btnDescPedidoPrincipal.setTag(pedidoPrincipal);
            }
        }
        // Prevents the next verificarModuloPedidoPrincipal from clearing this link.
        PedidoEmEdicao.getInstance().setClienteAntigo(PedidoEmEdicao.getInstance().getCliente());
    }


    /**
     * Makes the data tab read-only. The direct children of the tab layout are disabled, except
     * address buttons whose address the order holds, so the read-only address form can still open.
     * Named fields are then disabled one by one, cancel becomes "close", save is hidden and the
     * sync row is removed.
     */
    private void BloquearCampos() throws Exception {

        // Only direct children of this layout are walked; the explicit calls below cover the named
        // controls.
        LinearLayout ll = findViewById(R.id.fundoAbaDadosPedido);
        Pedido pedido = extrairPedidoDaTela();

        // Each child is compared by identity with the three address buttons.
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (ll.getChildAt(i) == btnDescEnderecoEntrega && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoEntrega()))) {
                //manter botão de endereco de entrega se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else if (ll.getChildAt(i) == btnDescEnderecoCobranca && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoCobranca()))) {
                //manter botão de endereco de cobrança se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else if (ll.getChildAt(i) == btnDescEnderecoFaturamento && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoFaturamento()))) {
                //manter botão de endereco de faturamento se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else {
                ll.getChildAt(i).setEnabled(false);
            }
        }
        // Disabled individually in case they sit deeper than the direct children.
        btnDescCliente.setEnabled(false);
        btnDescTipoDesconto.setEnabled(false);
        btnDescTipoFrete.setEnabled(false);
        btnDescTransportadora.setEnabled(false);
        btnDescRedespacho.setEnabled(false);
        btnDescFilialUnidade.setEnabled(false);
        btnDescCondicaoPagamento.setEnabled(false);
        btnDescFormaPagamento.setEnabled(false);
        btnDescSegmento.setEnabled(false);
        btnDescPedidoPrincipal.setEnabled(false);
        holder.btnTipoPedido.setEnabled(false);
        holder.btnDescListaPreco.setEnabled(false);
        edtPrevisaoEntrega.setEnabled(false);
        edtOrdemCompra.setEnabled(false);
        edtObservacao.setEnabled(false);
        edtObservacaoCliente.setEnabled(false);

        // With no save, cancel acts as close.
        btnCancelar.setText(getString(R.string.Fechar));
        btnSalvar.setVisibility(View.GONE);

        // Greyed text marks the fields as not editable.
        btnDescCliente.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescFilialUnidade.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        holder.btnDescListaPreco.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescCondicaoPagamento.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescFormaPagamento.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescTransportadora.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescRedespacho.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        btnDescPedidoPrincipal.setTextColor(getResources().getColor(R.color.Preto_Transparente));
        // Locked orders cannot change their sync flag.
        rlEnviarPedidoProximaSinc.setVisibility(View.GONE);
    }

    /**
     * Runs the save checks in a fixed order and stops at the first failure; Salvar re-enables the
     * button and shows the exception. The type check comes first because several later checks read
     * the type.
     */
    private void validarPreenchimentoObrigatorio() throws Exception {
        // Throws when there is no type, its code is 0, or it is inactive.
        validarConfigTipoPedidoSelecionado();
        validarPreenchimentoObservacaoQuandoNaoPedido();
        validarVinculoComPedido();
        validarPreenchimentoBotoesPadrao();
        validarPreenchimentoPrevisaoEntrega();
        validarQuantidadeItensZero();
        validarPreenchimentoCamposAdicionais();
        validarPreenchimentoSegmento();
    }

    /**
     * When the company settings require it, an order type that does not count as an order needs
     * internal observations; the field gets focus before the error is thrown.
     */
    private void validarPreenchimentoObservacaoQuandoNaoPedido() throws ERequiredException {
        if (!Util.getClienteFennofen().isObrigatorioObservacaoQuandoNaoPedido())
            return;

        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();
        if (configTipoPedidoSelecionado == null)
            return;

        // Types that count as orders skip the rule.
        if (configTipoPedidoSelecionado.isConsideraPedido())
            return;

        // Whitespace only counts as empty.
        if (edtObservacao.getText().toString().trim().isEmpty()) {
            edtObservacao.requestFocus();
            throw new ERequiredException( getString(R.string.Observacoes));
        }
    }

    /**
     * Needs a main-order link only when the selected type demands one; a failure points to tab 0.
     */
    private void validarVinculoComPedido() throws ERequiredException {
        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();
        if (configTipoPedidoSelecionado ==null) return;
        if (!configTipoPedidoSelecionado.isExigeVinculoComPedido()) return;

        // The label is the field name shown in the error.
        ViewUtils.validarPreenchimentoBotao(btnDescPedidoPrincipal, tabHost, 0, getString(R.string.PedidoPrincipal)
        );
    }

    /**
     * Each helper receives tab 0 and the field name, and throws ERequiredException when its
     * control is empty; the obligation set earlier decides whether each control is checked.
     */
    private void validarPreenchimentoBotoesPadrao() throws ERequiredException {
        // The client comes first, so a missing client is reported before any other field.
        ViewUtils.validarPreenchimentoBotao(btnDescCliente, tabHost, 0, getString(R.string.Cliente));
        ViewUtils.validarPreenchimentoBotao(btnDescFilialUnidade, tabHost, 0, getString(R.string.FilialUnidade));
        ViewUtils.validarPreenchimentoBotao(holder.btnDescListaPreco, tabHost, 0, getString(R.string.ListaPreco));
        ViewUtils.validarPreenchimentoBotao(btnDescCondicaoPagamento, tabHost, 0, getString(R.string.CondicaoPagamento));
        ViewUtils.validarPreenchimentoBotao(btnDescFormaPagamento, tabHost, 0, getString(R.string.FormaPagamento));
        ViewUtils.validarPreenchimentoBotao(btnDescTransportadora, tabHost, 0, getString(R.string.Transportadora));
        ViewUtils.validarPreenchimentoBotao(btnDescRedespacho, tabHost, 0, getString(R.string.Redespacho));
        ViewUtils.validarPreenchimentoCampo(edtDataEmissao, tabHost, 0, getString(R.string.DataEmissao));
        ViewUtils.validarPreenchimentoCampo(edtPrevisaoEntrega, tabHost, 0, getString(R.string.PrevisaoEntrega));
        // The address buttons use their own labels; the collection one takes its label text from
        // the screen.
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoEntrega, tabHost, 0, getString(R.string.enderecos_entrega));
        // The label text of the view is used as the field name.
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoCobranca, tabHost, 0, tvEnderecoCobranca.getText().toString());
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoFaturamento, tabHost, 0, getString(R.string.endereco_faturamento));
        ViewUtils.validarPreenchimentoCampo(edtObservacao, tabHost, 0, getString(R.string.ObservacoesInternas));
        ViewUtils.validarPreenchimentoCampo(edtObservacaoCliente, tabHost, 0, getString(R.string.ObservacoesCliente));
        ViewUtils.validarPreenchimentoCampo(edtOrdemCompra, tabHost, 0, getString(R.string.OrdemCompra));
        ViewUtils.validarPreenchimentoCampo(edtValorFrete, tabHost, 0, getString(R.string.ValorFrete));
        ViewUtils.validarPreenchimentoBotao(btnDescTipoFrete, tabHost, 0, getString(R.string.TipoFrete));
        ViewUtils.validarPreenchimentoBotao(btnDescTipoDesconto, tabHost, 0, getString(R.string.TipoDesconto));
    }

    /**
     * Checks the forecast: an empty field passes. A date before today fails on tab 0 with focus on
     * the field. When the type has a valid window, dates outside its minimum and maximum fail with
     * the limit in the message.
     */
    private void validarPreenchimentoPrevisaoEntrega() throws ETryedExceptionSemSentry {

        // The forecast is optional unless its obligation makes validarPreenchimentoBotoesPadrao
        // require it.
        if (edtPrevisaoEntrega.isEmpty())
            return;

        Date previsaoEntrega = Data.StrToDate(edtPrevisaoEntrega.getText().toString());

        // Compared with today from Data.Hoje.
        if (previsaoEntrega.before(Data.Hoje())) {
            tabHost.setCurrentTab(0);
            edtPrevisaoEntrega.requestFocus();
            String texto = getString(R.string.DataPrevisaoMenorQueHoje);
            throw new ETryedExceptionSemSentry(texto);
        }

        // Uses the singleton's type; validarConfigTipoPedidoSelecionado already required the
        // button tag's type to be set.
        ConfigTipoPedido configTipoPedidoSelecionado = PedidoEmEdicao.getInstance().getConfigTipoPedido();
        // Without a valid window only the "not in the past" rule applies.
        if (configTipoPedidoSelecionado.temIntervaloEntregaValido()) {
            // Example: a minimum of 2 fills 2 into the error template; the dates come from
            // obterDataMinimaEntrega and obterDataMaximaEntrega.
            if (previsaoEntrega.before(configTipoPedidoSelecionado.obterDataMinimaEntrega())) {

                String texto = String.format(getString(R.string.prazo_entrega_minimo_invalido),
                        configTipoPedidoSelecionado.getPrazoMinimoEntrega());

                throw new ETryedExceptionSemSentry(texto);

            } else if (previsaoEntrega.after(configTipoPedidoSelecionado.obterDataMaximaEntrega())) {
                String texto = String.format(getString(R.string.prazo_entrega_maximo_invalido),
                        configTipoPedidoSelecionado.getPrazoMaximoEntrega());

                throw new ETryedExceptionSemSentry(texto);
            }
        }
    }

    /**
     * An order without items fails on the items tab (index 1); when stock counting is visible and
     * a count was saved from this order, the message adds that the count is kept.
     */
    private void validarQuantidadeItensZero() throws ETryedExceptionSemSentry {
        if (!PedidoEmEdicao.getInstance().temItensAdicionado()) {
            // Moves the user to the tab where items are added.
            tabHost.setCurrentTab(1);

            String texto = getString(R.string.NenhumItemAdicionadoAoPedido);

            // Same extra sentence as the exit confirmation.
            if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente() &&
                    PedidoEmEdicao.getInstance().isSalvouContagemEstoquePeloPedido()) {
                texto += getString(R.string.A_contagem_de_estoque_esta_salva_e_nao_sera_perdida_mesmo_que_voce_descarte_este_pedido);
            }

            throw new ETryedExceptionSemSentry(texto);
        }
    }

    /**
     * Validates mandatory extra fields. A ready tab is validated directly. A tab never opened is
     * opened first so its fields exist, except in edits, where validation is skipped when the tab
     * is not ready.
     */
    private void validarPreenchimentoCamposAdicionais() throws Exception {
        // The builder stored in the singleton by tabHostAdicionarAbaAdicionais is used here
        // without a null check.
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().temCamposAdicionaisObrigatoriosParaClasse()) {
            // Ready means the tab's fields are loaded and can be read.
            if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().abaProntaParaExecutarAcao()) {
                actAbaCamposAdicionais.validarCamposObrigatorios(this);
            } else {
                //se salvar um aba que não esta pronta para execuatr uma acao (validar, obter valor, xml...), significa
                //que a aba nem chegou a ser exibida, portanto devemos exibila
                //e validar antes de salvar.
                //Obs: se for uma edicao do pedido, os campos serao carregados de uma vez,
                //nao é necessario ir a aba. Somente se n for edicao.
                if (!isEdicao()) {
                    // Opening the tab loads its fields before the check.
                    tabHost.setCurrentTabByTag("aba_campos_adicionais");
                    actAbaCamposAdicionais.validarCamposObrigatorios(this);
                }
            }
        }
    }

    /**
     * The segment is required only under APLICAR_MOSTRAR_GRAVAR; other filter modes accept an
     * empty segment.
     */
    private void validarPreenchimentoSegmento() throws ERequiredException {
        TipoFiltroSegmentoEnum tipoFiltroSegmentoEnum = ConfiguracoesAdicionais.getTipoFiltroSegmento();

        // The label text of the view names the field in the error.
        if (tipoFiltroSegmentoEnum == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
            ViewUtils.validarPreenchimentoBotao(btnDescSegmento, tabHost, 0, tvSegmento.getText().toString());
        }
    }

    /**
     * Three outcomes fail: no type in the button tag, a type with code 0, and an inactive type;
     * each throws with its own message.
     */
    private void validarConfigTipoPedidoSelecionado() throws Exception {

        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();

        // The type comes from the button tag, not the singleton.
        if (configTipoPedidoSelecionado == null) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.e_preciso_selecionar_tipo_pedido));

        }else if (configTipoPedidoSelecionado.getCodTipoPedido() == 0) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.tipo_pedido_invalido));

        }else if (!configTipoPedidoSelecionado.isAtivo()) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.tipo_pedido_nao_esta_mais_disponivel));

        }
    }

    /**
     * For inactive clients that may not order: clears the client, closes the screen and shows a
     * toast.
     */
    private void verificarPermissaoEmissaoPedidoClienteInativo() {
        new ValidacaoEmissaoPedidoClienteInativo()
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .executarSeNaoPermite(() -> {
                    PedidoEmEdicao.getInstance().setClienteDoPedido(null);
                    finish();
                    ExibeMensagemToast(getString( R.string.Nao_e_possevel_emitir_pedido_para_clientes_inativos));
                }).executar();
    }

    /**
     * Clients with pending issues get a dialog: continuing opens the type picker, leaving clears
     * the client and closes the screen.
     */
    private void verificarPermissaoEmissaoPedidoClienteComPendencias() {

        new ValidacaoEmissaoPedidoClienteComPendencias()
                .setActivity(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .setExecutarAoProsseguir(this::aoAceitarEmissaoClienteInadimplente)
                .setExecutarAoSair(this::limparClienteESair)
                .executar();

    }

    /**
     * Accepting the default opens the type picker; errors are only reported.
     */
    private void aoAceitarEmissaoClienteInadimplente() {
        try {
            exibirDialogTipoPedido();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    /**
     * Clears the client, shows the refusal toast through the application context because this
     * activity is about to finish, then closes.
     */
    private void limparClienteESair() {
        limparDadosCliente();

        // The application context lets the toast outlive the finishing activity.
        Toast.makeText(
                MyApplication.getContext(),
                MyApplication.getContext().getString(R.string.nao_possivel_emitir_pedido_cliente_inadimplente),
                Toast.LENGTH_LONG).show();

        finish();
    }

    /**
     * Clears the singleton client and both client buttons, texts and tags, so extrairPedidoDaTela
     * sees no client.
     */
    private void limparDadosCliente() {
        PedidoEmEdicao.getInstance().setClienteDoPedido(null);
        btnCodCliente.setText("");
        btnDescCliente.setText("");
        btnCodCliente.setTag(null);
        // Both tags are cleared, although only btnCodCliente's tag is read when building the
        // order.
        btnDescCliente.setTag(null);
    }

    /**
     * Throws when the client is blocked for new orders; the exception stops
     * repassarRegrasDoCliente.
     */
    private void verificarClienteBloqueado() throws ETryedExceptionSemSentry {
        CtrlRegraEmissaoPedidoParaCliente.validarClienteBloqueado(PedidoEmEdicao.getInstance().getCliente());
    }

    /**
     * Without a client there is nothing to check; otherwise the client throws when it is not on an
     * active route.
     */
    private void verificarSeClienteEstaNumaRotaAtiva() throws ETryedExceptionSemSentry {
        if (PedidoEmEdicao.getInstance().getCliente() == null)
            return;

        PedidoEmEdicao.getInstance().getCliente().validarSeClienteEstaNumaRotaAtiva();
    }

    /**
     * Opens the type picker at start-up for new orders only. It is skipped when GPS activation
     * held it back and the client has restrictions, and after a recreation.
     */
    private void sePrecisarAbrirTelaTiposPedido(Bundle savedInstanceState) throws Exception {
        if (isEdicao())
            return;

        // Both conditions must hold to skip.
        if (PedidoEmEdicao.getInstance().isImpedidoExibicaoTiposDePedido() && PedidoEmEdicao.getInstance().isClienteComRestricao())
            return;

        // After a recreation the picker is not opened again.
        if (savedInstanceState == null) {
            exibirDialogTipoPedido();
        }
    }

    /**
     * Locked edits become read-only and show why they cannot be edited.
     */
    private void sePrecisarBloquearCampos() throws Exception {
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            BloquearCampos();
            exibirToastPedidoEmEdicao();
        }
    }

    /**
     * Clears the six address buttons' text; the singleton is not touched.
     */
    private void limparCamposEndereco() {
        btnCodEnderecoEntrega.setText("");
        btnDescEnderecoEntrega.setText("");
        btnCodEnderecoCobranca.setText("");
        btnDescEnderecoCobranca.setText("");
        btnCodEnderecoFaturamento.setText("");
        btnDescEnderecoFaturamento.setText("");
    }

    /**
     * Chooses the locked-edit message: the default sync message, replaced by the ERP-order message
     * when ERP orders may not be edited, and in the end by the printed-order message whenever that
     * one is non-empty.
     */
    private void exibirToastPedidoEmEdicao() {
        String mensagem = getString(R.string.pedido_sincronizado_nao_pode_ser_editado);

        // origem 2: pedido vindo do ERP
        if (PedidoEmEdicao.getInstance().getPedidoOriginal().getOrigemPedido() == 2) {
            // Replaced only when the configuration forbids editing ERP orders.
            if (!ConfiguracoesAdicionais.getInstance().isPermitidoEditarPedidosDoERP()) {
                mensagem = getString(R.string.pedido_erp_nao_permitido);
            }
        }

        // An empty result means the print rule does not apply.
        String mensagemImpressao = new ValidacaoBloqueioPedidoImpresso()
                .setTipoValidacao(2)
                .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                .obterMensagem();

        // A non-empty print message takes precedence over the other two.
        if (!mensagemImpressao.isEmpty()) {
            mensagem = mensagemImpressao;
        }

        ExibeMensagemToast(mensagem);
    }

    /**
    Solicita confirmação se realmente deseja fechar a tela,
    e confirmando esta ação perderá alguns dados.
    E se a edição estiver bloqueada, vai fechar sem solicitar confirmação
     **/
    public static void onFecharTelaPedido(Activity activity) {
        // Lets other activities close the order with the same rules as onBackPressed here; the
        // locked case closes without setting a result.
        if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            solicitaConfirmacaoParaFecharTela(activity);
        } else {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            PedidoEmEdicao.getInstance().setValorFrete(0.0d);
            activity.finish();
        }
    }

    /**
    solicita a confirmação para fechar a tela.
    Apos a confirmação perdera alguns dados.
     **/
    public static void solicitaConfirmacaoParaFecharTela(Activity activity) {
        // On confirmation, clears the client and freight in the singleton, deletes both temporary
        // item tables and finishes the given activity with RESULT_CANCELED; "Não" only dismisses
        // the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(MyApplication.getContext().getString(R.string.sair_sem_salvar));

        String mensagem = activity.getString(R.string.tem_certeza_que_deseja_sair_do_pedido_sem_salvar);

        // Adds the note about the saved stock count when stock counting is visible and a count was
        // saved.
        if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente() &&
                PedidoEmEdicao.getInstance().isSalvouContagemEstoquePeloPedido()) {
            mensagem += MyApplication.getContext().getString(R.string.A_contagem_de_estoque_esta_salva_e_nao_sera_perdida_mesmo_que_voce_descarte_este_pedido);
        }

        dialog.setMessage(mensagem);

        // Errors while clearing are shown, and the activity stays open.
        dialog.setPositiveButton(R.string.Sim, (di, i) -> {
            try {
                PedidoEmEdicao.getInstance().setClienteDoPedido(null);
                PedidoEmEdicao.getInstance().setValorFrete(0.0d);
                // Deleting the temp tables discards the items entered on this screen.
                ItemPedidoTempDAO.getInstance().excluirTodos();
                ItemPedidoGradeTempDAO.getInstance().excluirTodos();

                // The result is set on the activity passed in, which may be a tab activity.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();

            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(activity, e);
            }
        });
        dialog.setNegativeButton(R.string.Nao, null);
        dialog.show();
    }

    /**
     * Clears the list pair and sets the singleton list code to null.
     */
    private void limparBtnListaPreco() {
        holder.btnCodListaPreco.setText("");
        holder.btnDescListaPreco.setText("");

        PedidoEmEdicao.getInstance().setCodListaPreco(null);
    }

    /**
     * Clears the freight-type pair and the singleton freight type.
     */
    private void limparBtnTipoFrete() {
        btnCodTipoFrete.setText("");
        btnDescTipoFrete.setText("");

        PedidoEmEdicao.getInstance().setTipoFrete(null);
    }

    /**
     * Clears the term pair and the singleton term, resets the term discount to 0 and refreshes the
     * interest and minimum-value texts for no term.
     */
    private void limparBtnCondicaoPagamento() {
        btnCodCondicaoPagamento.setText("");
        btnDescCondicaoPagamento.setText("");

        PedidoEmEdicao.getInstance().setCondicaoPagamento(null);
        // Zeroed together with the term, so no discount from a removed term remains.
        PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(0.0);

        // Null makes the helper show the state without a term.
        exibirAdicionaisCondicaoPagamento(null);
    }

    /**
     * Same as the term: clears the pair and the singleton, zeroes the discount and refreshes the
     * extra texts.
     */
    private void limparBtnFormaPagamento() {
        btnCodFormaPagamento.setText("");
        btnDescFormaPagamento.setText("");

        PedidoEmEdicao.getInstance().setFormaPagamento(null);
        PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(0.0);

        exibirAdicionaisFormaPagamento(null);
    }

    /**
     * Besides the shared state, this one also writes to the order returned by
     * extrairPedidoDaTela() and passes on its exceptions.
     */
    private void limparBtnSegmento() throws Exception {
        // Clears the buttons first, so the built order no longer shows a segment on screen.
        btnDescSegmento.setText("");
        btnCodSegmento.setText("");

        // The built order receives a null segment.
        extrairPedidoDaTela().setIdSegmento(null);
        // Cleared after the extraction, because extrairPedidoDaTela writes the segment back into
        // the singleton; the order of these two lines keeps the cleared value.
        PedidoEmEdicao.getInstance().setCodSegmento(null);
    }

    /**
     * Fills the term pair and stores the term and its interest/discount percentage in the
     * singleton, then refreshes the extra texts.
     */
    private void preencherBtnCondicaoPagamento(CondicaoPagamento condPag) {

        ViewUtils.preencherTextView(btnCodCondicaoPagamento, condPag.getCodigo(), false);
        ViewUtils.preencherTextView(btnDescCondicaoPagamento, condPag.getCodigoAndDescricao(),
                false);

        // The singleton copy is what the restriction validations read.
        PedidoEmEdicao.getInstance().setCondicaoPagamento(condPag);
        PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(condPag.getPercJurosDesconto());

        exibirAdicionaisCondicaoPagamento(condPag);
    }

    /**
     * Mirror of the term fill for the payment method.
     */
    private void preencherBtnFormaPagamento(FormaPagamento formaPag) {
        ViewUtils.preencherTextView(btnCodFormaPagamento, formaPag.getCodigo(), false);
        ViewUtils.preencherTextView(btnDescFormaPagamento, formaPag.getCodigoAndDescricao(),
                false);

        PedidoEmEdicao.getInstance().setFormaPagamento(formaPag);
        PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(formaPag.getPercJurosDesconto());

        exibirAdicionaisFormaPagamento(formaPag);
    }

    /**
     * Updates the method's interest and minimum-value texts; null shows the empty state.
     */
    private void exibirAdicionaisFormaPagamento(FormaPagamento formaPag) {
        new ExibicaoAdicionaisFormaPagamento().
                setActivity(this).
                setBtnDescFormaPagamento(btnDescFormaPagamento).
                setFormaPagamento(formaPag).
                setTvFormaPagJuros(tvFormaPagJuros).
                setTvValorMinForma(tvValorMinForma).executar();

    }

    /**
     * Updates the term's interest and minimum-value texts; null shows the empty state.
     */
    private void exibirAdicionaisCondicaoPagamento(CondicaoPagamento condPag) {
        new ExibicaoAdicionaisCondicaoPagamento().
                setActivity(this).
                setBtnDescCondicaoPagamento(btnDescCondicaoPagamento).
                setCondicaoPagamento(condPag).
                setTvCondicaoJuros(tvCondicaoJuros).
                setTvValorMinCondicao(tvValorMinCondicao).executar();
    }

    /**
     * Nothing on this screen is refreshed after a synchronization.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao() {
    }

    /**
     * Read from the singleton, set from the "modoEdicao" extra.
     */
    private boolean isEdicao() {
        return PedidoEmEdicao.getInstance().isEdicao();
    }

    /**
     * Only the duplicate object set in inicializarAtributos marks a duplicate.
     */
    private boolean isPedidoDuplicado() {
        return PedidoEmEdicao.getInstance().getPedidoDuplicado() != null;
    }

    /**
     * Returns null for every id.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    /**
     * Delegates to the singleton.
     */
    private boolean isQtdeListasPrecoAtivasUm() {
        return PedidoEmEdicao.getInstance().isQtdeListasPrecoAtivasUm();
    }

    /**
     * Fills the localized template with the currency-formatted value, such as a minimum of 150.0.
     */
    private String obterDescricaoValorMinimo(double valorMinimo) {
        String descricaoMinimo = RString.obter(this, R.string.valor_minimo_x);
        return String.format(descricaoMinimo, Formatacao.FormatarMoeda(valorMinimo));
    }

    /**
     * A change is reported only when a previous client exists and its code differs; example:
     * previous "12", new "15" gives true, while the first client chosen gives false.
     */
    private boolean trocouDeCliente(Cliente clienteAtual) {
        // No previous client means no change.
        if (PedidoEmEdicao.getInstance().getCliente() == null)
            return false;

        return !clienteAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getCliente().getCodigo());
    }

    /**
     * Price lists are compared by code; no previous list gives false.
     */
    private boolean trocouDeListaDePreco(ListaPreco listaPrecoAtual) {
        if (PedidoEmEdicao.getInstance().getListaPreco() == null)
            return false;

        return !listaPrecoAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getListaPreco().getCodigo());
    }

    /**
     * Types are compared by their int code; no previous type gives false.
     */
    private boolean trocouDeTipoDePedido(ConfigTipoPedido tipoPedidoAtugl) {
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null)
            return false;

        return tipoPedidoAtugl.getCodTipoPedido() != PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido();
    }

    /**
     * Branches are compared by code; no previous branch gives false.
     */
    private boolean trocouDeFilialUnidade(FilialUnidade filialUnidadeAtual) {
        if (PedidoEmEdicao.getInstance().getFilialUnidade() == null)
            return false;

        return !filialUnidadeAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getFilialUnidade().getCodigo());
    }

    /**
     * Runs the checks that follow a given choice. A term checks the method and a method checks the
     * term. Type and list check the term and the list permission, and the list also zeroes
     * redispatch. A branch checks the list and freight type. Each failing check clears the field
     * it tested.
     */
    private void validarCenarioDeDados(TipoSelecaoDados tipoSelecaoDados) {

        switch (tipoSelecaoDados) {

            case SELECIONOU_FORMA_PAGAMENTO:
                validarCondicaoRestrita();
                break;

            case SELECIONOU_CONDICAO_PAGAMENTO:
                validarFomaPagamentoRestrita();
                break;

            // A type change can restrict the term and the price list.
            case SELECIONOU_TIPO_PEDIDO:
                validarCondicaoRestrita();
                verificarListaPrecoLiberada();
                break;

            // A list change also resets redispatch values when the list does not use redispatch.
            case SELECIONOU_LISTA_PRECO:
                validarCondicaoRestrita();
                verificarListaPrecoLiberada();
                zerarValorSeListaNaoUtilizaRedespacho();
                break;

            // A branch change can invalidate both the list and the freight type.
            case SELECIONOU_FILIAL_UNIDADE:
                validarListaPrecoPorFilial();
                validarTipoFreteLiberadosPorFilial();
                break;
        }
    }

    /**
     * When the current setup does not use redispatch, every item's redispatch unit value becomes
     * 0.
     */
    private void zerarValorSeListaNaoUtilizaRedespacho() {
        if (PedidoEmEdicao.getInstance().utilizaRedespacho())
            return;

        // Changes the items in the singleton list, which every tab shares.
        for (ItemPedido itemPedido : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            itemPedido.setValorUnitarioRedespacho(0d);
        }
    }

    /**
     * Checks the term against client, method, type and list; any exception clears the term and
     * shows the message in a toast.
     */
    private void validarCondicaoRestrita() {
        try {
            new ValidacaoCondPagRestrita().setCliente(PedidoEmEdicao.getInstance().getCliente())
                    .setCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento())
                    .setFormaPagamento(PedidoEmEdicao.getInstance().getFormaPagamento())
                    .setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco()).executar();
        } catch (Exception e) {
            // Clearing also resets the term discount to 0.
            limparBtnCondicaoPagamento();
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
        }
    }

    /**
     * Checks the method against type, client and term; any exception clears the method and shows
     * the message.
     */
    private void validarFomaPagamentoRestrita() {
        try {
            new ValidacaoFormaPagRestrita()
                    .setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
                    .setCliente(PedidoEmEdicao.getInstance().getCliente())
                    .setCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento())
                    .setFormaPagamento(PedidoEmEdicao.getInstance().getFormaPagamento())
                    .executar();
        } catch (Exception e) {
            limparBtnFormaPagamento();
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
        }
    }

    /**
     * Checks that the list is allowed for the branch; any exception shows the message and clears
     * the list.
     */
    private void validarListaPrecoPorFilial() {
        try {

            new ValidacaoListaPrecoRestrita()
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco())
                    .setFilialUnidade(PedidoEmEdicao.getInstance().getFilialUnidade())
                    .executar();

        } catch (Exception e) {
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
            limparBtnListaPreco();
        }

    }

    /**
     * Checks that the freight type is allowed for the branch; any exception shows the message and
     * clears the freight type.
     */
    private void validarTipoFreteLiberadosPorFilial() {

        try {
            new ValidacaoTipoFreteLiberadoPorFilial()
                    .setFilialUnidade(PedidoEmEdicao.getInstance().getFilialUnidade())
                    .setTipoFrete(PedidoEmEdicao.getInstance().getTipoFrete())
                    .executar();

        } catch (Exception e) {
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
            limparBtnTipoFrete();
        }
    }

    /**
     * Title shown by the base class.
     */
    @Override
    protected String getTituloTela() {
        return getString(R.string.CadastrarPedido);
    }
}

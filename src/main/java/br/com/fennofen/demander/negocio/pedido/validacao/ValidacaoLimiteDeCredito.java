/*
 * Checks a customer's credit limit against the order being edited, and reports the result as a
 * toast, a yes/no alert check, a blocking exception, or a label with an info dialog. Each public
 * entry point first runs inicializar, which reloads the order and customer from the PedidoEmEdicao
 * singleton, decides whether the check applies, and re-reads open titles, open orders and
 * receipts. calcularValorDisponivel then derives the available amounts from those fields. The
 * message, label and dialog methods only read what these two steps leave behind, so the dialog
 * shows the figures from the last check. Builder-style setters attach the optional label and icon.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.exceptions.LimiteDeCreditoException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.util.List;

public class ValidacaoLimiteDeCredito {

	private TextView textView;
	private ImageView imageView;
	private Pedido pedido;
	private Cliente cliente;
	/**
	 * True when no order or customer is loaded, or when the configured percent, payment form,
	 * payment condition or order type turns the check off.
	 */
	private boolean naoPrecisaValidar;
	private boolean precisaRecalcular;

	/**
	 * Titles plus open orders minus financial receipts, which is the amount already using the
	 * limit.
	 */
	private double valorPedidosAndTitulosEmAberto;
	private double percentualSobreValorEmAberto;
	private double percentualConfigurado;
	private double limiteCreditoCliente;
	private double valorPedidosEmAberto;
	/**
	 * Limit left after the open amount and the current order, e.g. 1000 - 400 - 150 = 450; this is
	 * the value shown in the toast.
	 */
	private double valorLimiteDisponivel;
	/**
	 * Limit left before the current order, e.g. 1000 - 400 = 600; it is compared with the order
	 * value when blocking, and shown in the label and dialog.
	 */
	private double valorLimiteTotalDisponivel;

	private double valorTitulosEmAberto;
	private double valorRecebimentosFinanceiros;

	public ValidacaoLimiteDeCredito setTextView(TextView textView) {
		this.textView = textView;
		return this;
	}

	public ValidacaoLimiteDeCredito setImageView(ImageView imageView) {
		this.imageView = imageView;
		if (imageView != null) {
			// The click handler opens the detail dialog, which takes this view's context.
			this.imageView.setOnClickListener(view -> onClickInfoLimiteDeCredito());
		}
		return this;
	}

	/**
	 * Shows the toast when the order's percent reaches the configured percent; unlike
	 * precisaAlertar, it has no cut-off above 100.
	 */
	public void alertarLimiteComToast(double valorPedido) {
		inicializar();
		if (naoPrecisaValidar) {
			return;
		}
		calcularValorDisponivel(valorPedido);
		if (percentualSobreValorEmAberto >= percentualConfigurado) {
			atualizarToast();
		}
	}

	public boolean precisaAlertar(double valorPedido) {
		inicializar();
		if (naoPrecisaValidar) {
			return false;
		}
		calcularValorDisponivel(valorPedido);
		// A configured percent above 100 switches the alert off here.
		if (percentualConfigurado > 100.0) {
			return false;
		}
		return percentualSobreValorEmAberto >= percentualConfigurado;
	}

	public void precisaBloquear(double valorPedido) throws Exception {
		inicializar();
		if (naoPrecisaValidar) {
			return;
		}
		calcularValorDisponivel(valorPedido);
		// An order equal to or below the availability passes, e.g. availability 600 with an order
		// of 600; an order of 700 throws LimiteDeCreditoException.
		if (valorLimiteTotalDisponivel >= valorPedido) {
			return;
		}
		// A negative availability is shown as zero in the block message.
		if (valorLimiteTotalDisponivel < 0) {
			valorLimiteTotalDisponivel = 0.0;
		}
		String mensagem = montarMensagemBloqueio(valorPedido);
		throw new LimiteDeCreditoException(mensagem, null);
	}

	public void atualizarTextview() {
		inicializar();
		// Passing 0 leaves only the total available relevant for the label; the views are hidden
		// when the check does not apply.
		calcularValorDisponivel(0);
		if (naoPrecisaValidar) {
			ocultarTextView();
		} else {
			exibirTextView();
		}
	}

	private void inicializar() {
		naoPrecisaValidar = naoPrecisaValidar();
		if (naoPrecisaValidar) {
			return;
		}
		// This runs after naoPrecisaValidar has loaded the customer's own limit, so for the
		// customer with code "0" the configured limit replaces it.
		if (cliente.getCodigo().equals("0")) {
			limiteCreditoCliente = ConfiguracoesAdicionais.getInstance().obterValorLimiteCreditoParaClienteDeCodigoZero();
		}
		// naoPrecisaValidar sets precisaRecalcular to true on every call, so reaching this point
		// re-reads the open amounts.
		if (!precisaRecalcular) {
			return;
		}
		// Receipts paid on open titles are subtracted only when the billing registration module is
		// on.
		if (ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca()) {
			valorRecebimentosFinanceiros = RecebimentoFinanceiro.obterValorPagoNosTitulosEmAbertoDoCliente(cliente);
		} else {
			valorRecebimentosFinanceiros = 0.0;
		}
		valorTitulosEmAberto = TituloFinanceiro.obterValorDosTitulosEmAbertoDoCliente(cliente);
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: valorTitulosEmAberto", valorTitulosEmAberto + "");        valorPedidosEmAberto = PedidoDAO.getInstance().obterValorDosPedidosEmAbertoNoLimiteDeCredito(pedido);
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: valorPedidosEmAberto", valorPedidosEmAberto + "");
		// Example: titles 300 plus open orders 200 minus receipts 100 gives 400 in use.
		valorPedidosAndTitulosEmAberto = valorTitulosEmAberto + valorPedidosEmAberto - valorRecebimentosFinanceiros;
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: valorPedidosAndTitulosEmAberto", valorPedidosAndTitulosEmAberto + "");
	}

	private boolean naoPrecisaValidar() {
		// Both pedido and cliente are reloaded from PedidoEmEdicao, also on a client change, and
		// precisaRecalcular is true.
		if (trocouCliente()) {
			pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
			cliente = PedidoEmEdicao.getInstance().getCliente();
			precisaRecalcular = true;
		} else {
			pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
			cliente = PedidoEmEdicao.getInstance().getCliente();
			precisaRecalcular = true;
		}
		if (pedido == null) {
			return true;
		}
		if (cliente == null) {
			return true;
		}
		if (pedido.getCliente() == null) {
			this.pedido.setCodCliente(cliente.getCodigo());
		}
		percentualConfigurado = ConfiguracoesAdicionais.getInstance().obterPercentualLimiteCreditoParaAlertar();
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: percentualConfigurado chave valor", percentualConfigurado + "");
		limiteCreditoCliente = cliente.getLimiteCredito();
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: limite do cliente", limiteCreditoCliente + "");
		boolean formaPagConsideraLimite = formaPagConsideraLimite();
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: formaPagConsideraLimite", formaPagConsideraLimite + "");
		boolean condicaoPagConsideraLimite = condicaoPagConsideraLimite();
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: condicaoPagConsideraLimite", condicaoPagConsideraLimite + "");
		boolean tipoPedidoConsideraLimite = tipoPedidoConsideraLimite();
		PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido("limite_credito: tipoPedidoConsideraLimite", tipoPedidoConsideraLimite + "");
		// Each of the three flags is false when neither the order nor PedidoEmEdicao holds that
		// setting, so a missing setting also skips the check, as does a configured percent of
		// zero.
		return percentualConfigurado == 0.0 || !formaPagConsideraLimite || !condicaoPagConsideraLimite || !tipoPedidoConsideraLimite;
	}

	/**
	 * Reports a change only when both customers have a non-empty unique id and the ids differ; any
	 * missing value counts as no change.
	 */
	private boolean trocouCliente() {
		if (PedidoEmEdicao.getInstance().getCliente() != null) {
			if (!Util.isEmpty(PedidoEmEdicao.getInstance().getCliente().getUniqueId())) {
				if (cliente != null && !Util.isEmpty(cliente.getUniqueId())) {
					return !cliente.getUniqueId().equals(PedidoEmEdicao.getInstance().getCliente().getUniqueId());
				}
			}
		}
		return  false;
	}

	private void calcularValorDisponivel(double valorPedido) {
		valorLimiteTotalDisponivel = limiteCreditoCliente - valorPedidosAndTitulosEmAberto;
		valorLimiteDisponivel = limiteCreditoCliente - valorPedidosAndTitulosEmAberto - valorPedido;
		// Calculo derives the percent from the total available and the order value; the alert
		// methods compare it with the configured percent.
		percentualSobreValorEmAberto = Calculo.obterPercentualByValor(valorLimiteTotalDisponivel, valorPedido);
	}

	private String getMensagemValorDisponivel() {
		return String.format(RString.obter(R.string.limite_de_credito_disponivel_x), Formatacao.FormatarMoeda(valorLimiteDisponivel));
	}

	public String montarMensagemAlerta(double valorPedido) {
		// Joins five parts in order: the reached percent with order value and total available,
		// open orders, open titles, the receipts line (empty when the billing module is off), and
		// a closing notice.
		return String.format("%1$s%2$s%3$s%4$s%5$s",
				String.format(RString.obter(R.string.perc_limite_credito_atingido),
				Formatacao.FormatarMoeda(valorPedido),
				Formatacao.FormatarPercentual(percentualSobreValorEmAberto),
				Formatacao.FormatarMoeda(valorLimiteTotalDisponivel)),
				String.format(RString.obter(R.string.limite_credito_pedidos_em_aberto), Formatacao.FormatarMoeda(valorPedidosEmAberto)),
				String.format(RString.obter(R.string.limite_credito_titulos_em_aberto), Formatacao.FormatarMoeda(valorTitulosEmAberto)),
				ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca() ? String.format(RString.obter(R.string.limite_credito_recebimentos_financeiros), Formatacao.FormatarMoeda(valorRecebimentosFinanceiros)) : "",
				RString.obter(R.string.isto_so_aviso));
	}

	private String montarMensagemBloqueio(double valorPedido) {
		// Uses the same parts as the alert, without the percent and the notice, and is led by the
		// order value that has no room.
		return String.format("%1$s%2$s%3$s%4$s%5$s",
						String.format(RString.obter(R.string.sem_limite_disponivel), Formatacao.FormatarMoeda(valorPedido)),
						String.format(RString.obter(R.string.limite_credito_disponivel), Formatacao.FormatarMoeda(valorLimiteTotalDisponivel)),
						String.format(RString.obter(R.string.limite_credito_pedidos_em_aberto), Formatacao.FormatarMoeda(valorPedidosEmAberto)),
						String.format(RString.obter(R.string.limite_credito_titulos_em_aberto), Formatacao.FormatarMoeda(valorTitulosEmAberto)),
						ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca() ? String.format(RString.obter(R.string.limite_credito_recebimentos_financeiros), Formatacao.FormatarMoeda(valorRecebimentosFinanceiros)) : "");
	}

	/**
	 * The order's own setting comes first and PedidoEmEdicao's is the fallback; the two methods
	 * below follow the same order.
	 */
	private boolean tipoPedidoConsideraLimite() {
		if (pedido.getConfigTipoPedido() != null) {
			return pedido.tipoPedidoConsideraLimiteDeCredito();
		} else if (PedidoEmEdicao.getInstance().getConfigTipoPedido() != null) {
			return PedidoEmEdicao.getInstance().getConfigTipoPedido().isConsideraLimiteCredito();
		}
		return false;
	}

	private boolean condicaoPagConsideraLimite() {
		if (pedido.getCondicaoPagamento() != null) {
			return pedido.condicaoConsideraLimiteDeCredito();
		} else if (PedidoEmEdicao.getInstance().getCondicaoPagamento() != null) {
			return PedidoEmEdicao.getInstance().getCondicaoPagamento().isConsideraLimiteCredito();
		}
		return false;
	}

	private boolean formaPagConsideraLimite() {
		if (pedido.getFormaPagamento() != null) {
			return pedido.formaConsideraLimiteDeCredito();
		} else if (PedidoEmEdicao.getInstance().getFormaPagamento() != null) {
			return PedidoEmEdicao.getInstance().getFormaPagamento().isConsideraLimiteCredito();
		}
		return false;
	}

	/**
	 * Static, so every instance reuses one toast; an existing toast gets new text rather than a
	 * second toast being created.
	 */
	private static Toast toast;
	private void atualizarToast() {
		if (toast != null) {
			toast.setText(getMensagemValorDisponivel());
		} else {
			toast = Toast.makeText(MyApplication.getContext(), getMensagemValorDisponivel(), Toast.LENGTH_SHORT);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	private void ocultarTextView() {
		if (this.textView != null) {
			ViewUtils.ocultarView(this.textView);
		}
		if (this.imageView != null) {
			ViewUtils.ocultarView(this.imageView);
		}
	}

	private void exibirTextView() {
		if (textView != null) {
			ViewUtils.preencherTextView(this.textView, String.format(RString.obter(R.string.cr_dito_dispon_vel_s), Formatacao.FormatarMoeda(valorLimiteTotalDisponivel)));
			// Logs the shown availability under the customer's unique id.
			PedidoEmEdicao.getInstance().inserirLogFuncionalidadePedido(String.format("limite_credito: disponível do cliente %s", cliente.getUniqueId()), valorLimiteTotalDisponivel + "");
		}
		if (imageView != null) {
			ViewUtils.exibirView(this.imageView);
		}
	}

	/**
	 * Totals come from the fields of the last check; the Realm and DAO queries here supply only
	 * the item lists, and each section appears only when its list is not empty.
	 */
	private void onClickInfoLimiteDeCredito() {
		List<TituloFinanceiro> titulos;
		try (Realm realm = RealmUtils.getRealm()) {
			titulos = TituloFinanceiro.obterTitulosEmAbertoDoCliente(realm, cliente);
		}
		List<Pedido> pedidos = PedidoDAO.getInstance().obterPedidosEmAbertoNoLimiteDeCredito(pedido);
		final String CRLF = "\n";
		String mensagem = "";
		mensagem += String.format(RString.obter(R.string.l_mite_de_cr_dito_s_), Formatacao.FormatarMoeda(limiteCreditoCliente));
		mensagem += String.format(RString.obter(R.string.cr_dito_dispon_vel_s_), Formatacao.FormatarMoeda(valorLimiteTotalDisponivel));
		mensagem += CRLF;
		if (!titulos.isEmpty()) {
			mensagem += CRLF;
			mensagem += CRLF;
			mensagem += String.format(RString.obter(R.string.t_tulos_abertos_s_s_), Formatacao.FormatarMoeda(valorTitulosEmAberto), titulos.size());
			for (TituloFinanceiro titulo : titulos) {
				mensagem += CRLF;
				// Each title line shows its value plus fines and interest.
				mensagem += String.format("* %s - %s", titulo.getCodigo(), Formatacao.FormatarMoeda(titulo.getValor() + titulo.getValorMultaJuros()));
			}
		}
		if (!pedidos.isEmpty()) {
			mensagem += CRLF;
			mensagem += CRLF;
			mensagem += String.format(RString.obter(R.string.pedidos_abertos_s_s__), Formatacao.FormatarMoeda(valorPedidosEmAberto), pedidos.size());
			for (Pedido pedido : pedidos) {
				mensagem += CRLF;
				mensagem += String.format("* %s - %s", pedido.getNumPedido(), Formatacao.FormatarMoeda(pedido.getValorTotalPedido()));
			}
		}
		// This method runs only from the icon's click listener, so imageView is set here.
		AlertDialog.Builder dlg = new AlertDialog.Builder(imageView.getContext());
		dlg.setMessage(mensagem);
		dlg.setTitle(RString.obter(R.string.limite_de_cr_dito));
		dlg.setPositiveButton(RString.obter(R.string.ok), null);
		dlg.create().show();
	}
}

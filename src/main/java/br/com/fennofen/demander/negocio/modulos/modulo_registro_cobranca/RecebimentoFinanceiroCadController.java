/*
 * Drives the screen for registering a new payment against a financial title, or editing an
 * existing one. inicializar must run after setActivity, setTela and setClickListener. It loads the
 * record (edit mode when the intent's "uid" matches one) or else the title from "idRetaguarda". It
 * then computes the amount still open, binds views into the tela's fields and fills them. A text
 * watcher recomputes the pending value as the user types. salvar validates the input, writes the
 * record in a Realm transaction and finishes the activity with RESULT_OK.
 */
package br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actFormaPagamentoPes;
import br.com.fennofen.demander.aplicacao.activities.actRecebimentoFinanceiroCad;
import br.com.fennofen.demander.aplicacao.views.MyCampoMoeda;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class RecebimentoFinanceiroCadController {

	private actRecebimentoFinanceiroCad tela;
	private Activity activity;
	private View.OnClickListener clickListener;

	public Realm realm;
	/**
	 * The title's value with penalties and interest minus every other payment of the title,
	 * excluding the one being edited. Example: a title of 100.00 with other payments of 30.00 and
	 * 20.00 gives 50.00.
	 */
	public double valorTotalPendente;
	public TituloFinanceiro tituloFinanceiro;
	public RecebimentoFinanceiro registroCobrancaEdicao;
	public List<RecebimentoFinanceiro> outrasCobrancas;

	public RecebimentoFinanceiroCadController setActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

	public RecebimentoFinanceiroCadController setTela(actRecebimentoFinanceiroCad tela) {
		this.tela = tela;
		return this;
	}

	public RecebimentoFinanceiroCadController setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	/**
	 * The order matters: the title mapping reads tituloFinanceiro loaded by inicializarAtributos,
	 * and the fill methods use views stored in tela by mapearCampos. Any exception thrown here
	 * stops the screen setup.
	 */
	public RecebimentoFinanceiroCadController inicializar() throws Exception {
		inicializarAtributos();
		mapearCampos();
		preencherLinearOutrasCobrancas();
		preencherLinearInfoCobranca();
		return this;
	}

	private void inicializarAtributos() throws Exception {
		realm = RealmUtils.getRealm();
		inicializarAttrRegistroCobranca();

		// Edit mode is chosen only when inicializarAttrRegistroCobranca found a record.
		if(registroCobrancaEdicao != null){
			inicializarAttrParaEdicao();
		}
		else {
			inicializarAttrParaNovoCadastro();
		}

		calcularValorTotalPendente();
	}

	private void inicializarAttrRegistroCobranca() {
		// Without a "uid" extra this is null, and the query result alone decides the mode.
		String uidRegistro = activity.getIntent().getStringExtra("uid");

		RealmObject result = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, RecebimentoFinanceiro.class, "uid", uidRegistro);
		if(result != null)
		{
			// copyFromRealm yields an unmanaged copy, so salvar can change it freely and persist
			// it with copyToRealmOrUpdate.
			registroCobrancaEdicao = realm.copyFromRealm((RecebimentoFinanceiro)result);
		}
	}

	private void inicializarAttrParaEdicao() throws Exception {
		// The title is reached through the record; when none is found, the exception aborts
		// inicializar.
		TituloFinanceiro resultadoTitulo = registroCobrancaEdicao.obterObjTituloFinanceiro(true);
		tituloFinanceiro = resultadoTitulo;
		if(resultadoTitulo == null)
		{
			throw new Exception("Título Financeiro não encontrado ou está nulo.");
		}

		// The edited record is left out, so its own value is not subtracted. Example: title 100,
		// this record 40, another 30 gives a pending amount of 70, of which 40 is pre-filled.
		outrasCobrancas = RecebimentoFinanceiro.obterTodosExcetoEmEdicaoDoTituloFinanceiro(realm, resultadoTitulo, registroCobrancaEdicao);
	}

	private void inicializarAttrParaNovoCadastro() throws Exception {
		// A missing extra defaults to 0, which is then looked up as id 0.
		int idRetaTituloFinanceiro = activity.getIntent().getIntExtra("idRetaguarda", 0);
		RealmObject resultadoTitulo = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, TituloFinanceiro.class, "id", idRetaTituloFinanceiro);
		if(resultadoTitulo == null)
		{
			throw new Exception("Título Financeiro não encontrado ou está nulo.");
		}
		else {
			tituloFinanceiro = realm.copyFromRealm((TituloFinanceiro)resultadoTitulo);
		}

		outrasCobrancas = RecebimentoFinanceiro.obterTodosExcetoEmEdicaoDoTituloFinanceiro(realm, tituloFinanceiro, null);
	}

	/**
	 * No clamping: if other payments exceed the total, the result is negative.
	 */
	private void calcularValorTotalPendente() {
		valorTotalPendente = tituloFinanceiro.obterValorComMultaJuros();
		for (RecebimentoFinanceiro cobranca : outrasCobrancas) {
			valorTotalPendente -= cobranca.getValor();
		}
	}

	public void onClickFormaPagamento() {
		Intent intentFormasPagamentos = new Intent(activity, actFormaPagamentoPes.class);
		activity.startActivityForResult(intentFormasPagamentos, RequestCode.ACT_FORMA_PAGAMENTO_PES);
	}

	/**
	 * Expects a non-null Intent carrying "codigo"; an unknown code leaves the buttons unchanged.
	 */
	public void onActivityResultFormaPagamento(Intent data) {
		FormaPagamento formaPagamentoSelecionada = FormaPagamentoDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
		preencherBtnFormaPagamento(formaPagamentoSelecionada);
	}

	private void preencherBtnFormaPagamento(FormaPagamento formaPagamentoSelecionada) {
		if (formaPagamentoSelecionada == null) {
			return;
		}

		tela.btnCodFormaPagamento.setText(formaPagamentoSelecionada.getCodigo());
		tela.btnDescFormaPagamento.setText(formaPagamentoSelecionada.getCodigoAndDescricao());
	}

	/**
	 * Validation runs before the transaction, so invalid input throws without writing anything. If
	 * anything fails inside the transaction, it propagates out of executeTransaction and the
	 * activity is not finished.
	 */
	public void salvar() throws Exception {
		validarDadosAntesDeSalvar();

		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					RecebimentoFinanceiro recebimento;
					// In edit mode the stored date, title code and installment number are kept.
					// Only the payment form, seller, value, note and export flag are overwritten.
					if(registroCobrancaEdicao != null) {
						recebimento = registroCobrancaEdicao;
					}
					else {
						recebimento = RecebimentoFinanceiro.criarNovo(realm);
						recebimento.setDataRecebimento(tela.edtDataEmissao.getData());
						recebimento.setCodTituloFinanceiro(tituloFinanceiro.getCodigo());
						recebimento.setNumParcela(tituloFinanceiro.getNumParcela());
					}

					recebimento.setCodFormaPagamento(tela.btnCodFormaPagamento.getText().toString());
					// A non-numeric seller code throws NumberFormatException, which the catch
					// below passes on to the caller, so nothing is saved.
					recebimento.setCodVendedor(Integer.parseInt(Util.getVendedorLogado().getCodigo()));
					recebimento.setValor(tela.edtValorPago.getValue());
					recebimento.setObservacao(tela.edtObservacao.getText().toString());
					// Every save, including edits, marks the record for export again.
					recebimento.setPrecisaExportar(true);

					realm.copyToRealmOrUpdate(recebimento);
				}
				catch (Exception e) {
					// Realm.Transaction.execute cannot throw checked exceptions, so they are
					// wrapped; the runtime exception makes Realm cancel the transaction and
					// rethrow.
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		});

		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}

	private void validarDadosAntesDeSalvar() throws Exception {
		CharSequence formaPagamento = tela.btnCodFormaPagamento.getText();

		if(formaPagamento == null || formaPagamento.toString().isEmpty()) {
			throw new ETryedExceptionSemSentry("É necessário definir a Forma de Pagamento da cobrança.");
		}
		// Only zero is rejected here; the upper limit comes from setarValorMaximoPermitido in
		// preencherLinearInfoCobranca.
		if(tela.edtValorPago.getValue() == 0) {
			throw new ETryedExceptionSemSentry("É necessário definir o valor da cobrança.");
		}
	}

	/**
	 * Attached to edtValorPago in mapearCamposLinearInfoCobranca, so every edit of the paid value
	 * refreshes the pending field.
	 */
	private final TextWatcher textWatcherValorDaCobranca = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
		@Override
		public void afterTextChanged(Editable s) {
			alterarValorPendente();
		}
	};

	private void alterarValorPendente(){
		double valorPago = tela.edtValorPago.getValue();
		// Example: pending 70.00 with 25.00 typed shows 45.00 in edtValorPendente.
		double valorPendente = valorTotalPendente - valorPago;

		tela.edtValorPendente.setValue(valorPendente);
	}

	private void mapearCampos(){
		mapearCamposLinearTituloFinanceiro();
		mapearCamposLinearInfoCobranca();
		mapearCamposLinearSalvar();
	}

	private void preencherLinearOutrasCobrancas() {
		LinearLayout linear = obterLinearOutrasCobrancas();
		if(linear == null) {
			return;
		}

		// The section is made visible only when other payments exist, which
		// obterLinearOutrasCobrancas signals by returning non-null.
		tela.llOutrasCobrancasRegistradas.setVisibility(View.VISIBLE);
		tela.linearOutrasCobrancas.addView(linear);
		tela.tvValorTotalPendente.setText(obterDescValorPendente());
		tela.tvValorTotalPago.setText(obterDescValorPago());
	}

	private void preencherLinearInfoCobranca() {
		// The paid field's ceiling is the pending amount computed without the edited record.
		tela.edtValorPago.setarValorMaximoPermitido(valorTotalPendente);

		// A data de emissão não pode ser alterada pelo usuário.
		tela.edtDataEmissao.setEnabled(false);

		// Exibir os botões de salvar e cancelar.
		tela.btnSalvar.setVisibility(View.VISIBLE);
		tela.btnCancelar.setVisibility(View.VISIBLE);

		// Se estiver em modo de edição, preenchê-lo.
		if(registroCobrancaEdicao != null) {
			tela.edtObservacao.setText(registroCobrancaEdicao.getObservacao());
			tela.edtValorPago.setValue(registroCobrancaEdicao.getValor());
			tela.edtDataEmissao.setData(registroCobrancaEdicao.getDataRecebimento());
			preencherBtnFormaPagamento(registroCobrancaEdicao.obterObjFormaPagamento(true));

			// Caso não seja permitido a edição do registro atual, bloquear os campos da tela.
			if(!registroCobrancaEdicao.isPermitidoEditar()) {
				bloquearCampos();
			}
		}
		else
		{
			// Padrões quando for novo registro.
			tela.edtDataEmissao.setData(Data.Agora());
			// A new record defaults to paying the whole pending amount.
			tela.edtValorPago.setValue(valorTotalPendente);
		}
	}

	private void bloquearCampos(){
		tela.edtValorPago.setEnabled(false);
		tela.edtObservacao.setEnabled(false);
		tela.btnCodFormaPagamento.setEnabled(false);
		tela.btnDescFormaPagamento.setEnabled(false);
		tela.btnSalvar.setVisibility(View.GONE);
	}

	private void mapearCamposLinearTituloFinanceiro() {
		TextView tvCodigoRazao = activity.findViewById(R.id.tvCodigoRazao);
		TextView tvNomeFantasia = activity.findViewById(R.id.tvNomeFantasia);
		TextView tvDescCodTitulo = activity.findViewById(R.id.tvDescCodTitulo);
		TextView tvDescTipoTitulo = activity.findViewById(R.id.tvDescTipoTitulo);
		TextView tvNumeroDocumento = activity.findViewById(R.id.tvNumeroDocumento);
		TextView tvDescDataTitulo = activity.findViewById(R.id.tvDescDataTitulo);
		TextView tvDescValor = activity.findViewById(R.id.tvDescValor);
		TextView tvDescDataVencimento = activity.findViewById(R.id.tvDescDataVencimento);
		TextView tvValorMulta = activity.findViewById(R.id.tvValorMulta);
		TextView tvValorTotal = activity.findViewById(R.id.tvValorTotal);
		TextView tvDescValorTotal = activity.findViewById(R.id.tvDescValorTotal);
		TextView tvDescValorMulta = activity.findViewById(R.id.tvDescValorMulta);

		// Without a linked client, the CPF/CNPJ goes into the name view and the trade name is
		// hidden.
		Cliente cliente = tituloFinanceiro.getCliente();
		if (cliente != null){
			ViewUtils.preencherTextView(tvCodigoRazao, cliente.getCodigoERazaoSocial());
			if (cliente.IsNomeFantasiaIgualRazaoSocial()){
				ViewUtils.ocultarView(tvNomeFantasia);
			}
			else{
				ViewUtils.preencherTextView(tvNomeFantasia, cliente.getNomeFantasia());
			}
		}
		else{
			ViewUtils.preencherTextView(tvCodigoRazao, tituloFinanceiro.getCpfCnpjCliente());
			ViewUtils.ocultarView(tvNomeFantasia);
		}
		ViewUtils.preencherTextView(tvDescCodTitulo, tituloFinanceiro.getCodTitulo());
		ViewUtils.preencherTextView(tvDescTipoTitulo, tituloFinanceiro.getTipoTitulo());
		ViewUtils.preencherTextView(tvNumeroDocumento, tituloFinanceiro.getNumeroDocumento());
		ViewUtils.preencherTextView(tvDescValor, Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValor()));
		ViewUtils.preencherTextView(tvDescDataTitulo, Data.DateToStr(tituloFinanceiro.getDataTitulo()));
		ViewUtils.preencherTextView(tvDescDataVencimento, Data.DateToStr(tituloFinanceiro.getDataVencimento()));

		// The penalty and total rows appear only when penalties or interest are positive. Example:
		// value 100.00 plus 5.50 shows a total of 105.50.
		if (tituloFinanceiro.getValorMultaJuros() > 0) {
			ViewUtils.preencherTextView(tvValorMulta, Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValorMultaJuros()));
			ViewUtils.preencherTextView(tvValorTotal, Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValorMultaJuros() + tituloFinanceiro.getValor()));

			ViewUtils.exibirView(tvDescValorTotal);
			ViewUtils.exibirView(tvDescValorMulta);
		}
		else {
			ViewUtils.ocultarView(tvValorMulta);
			ViewUtils.ocultarView(tvValorTotal);
			ViewUtils.ocultarView(tvDescValorTotal);
			ViewUtils.ocultarView(tvDescValorMulta);
		}

		// These views must be stored in tela before preencherLinearOutrasCobrancas uses them.
		tela.llOutrasCobrancasRegistradas = activity.findViewById(R.id.llOutrasCobrancasRegistradas);
		tela.linearOutrasCobrancas = activity.findViewById(R.id.linearOutrasCobrancas);
		tela.linearTotalOutrasCobrancas = activity.findViewById(R.id.linearTotalOutrasCobrancas);
		tela.tvValorTotalPendente = activity.findViewById(R.id.tvValorTotalPendente);
		tela.tvValorTotalPago = activity.findViewById(R.id.tvValorTotalPago);
	}

	private void mapearCamposLinearInfoCobranca() {
		tela.edtValorPago = activity.findViewById(R.id.edtValorPago);
		tela.edtValorPago.addTextChangedListener(textWatcherValorDaCobranca);
		tela.edtValorPendente = activity.findViewById(R.id.edtValorPendente);
		tela.edtDataEmissao = activity.findViewById(R.id.edtDataEmissao);
		tela.btnCodFormaPagamento = activity.findViewById(R.id.btnCodFormaPagamento);
		tela.btnDescFormaPagamento = activity.findViewById(R.id.btnDescFormaPagamento);
		// Only the description button gets the click listener; the code button only displays the
		// selected code.
		tela.btnDescFormaPagamento.setOnClickListener(clickListener);
		tela.edtObservacao = activity.findViewById(R.id.edtObservacao);
	}

	private void mapearCamposLinearSalvar() {
		ViewUtils.ocultarView(activity.findViewById(R.id.btnMenuContexto));
		tela.btnSalvar = activity.findViewById(R.id.btnSalvar);
		tela.btnCancelar = activity.findViewById(R.id.btnCancelar);
		tela.btnSalvar.setOnClickListener(clickListener);
		tela.btnCancelar.setOnClickListener(clickListener);
	}

	/**
	 * An empty list returns null, which the caller treats as "hide the section". Otherwise one
	 * inflated row is stacked vertically for each other payment.
	 */
	private LinearLayout obterLinearOutrasCobrancas() {
		if(outrasCobrancas.isEmpty()) {
			return null;
		}

		LinearLayout linearOutrasCobrancas = new LinearLayout(activity);
		linearOutrasCobrancas.setOrientation(LinearLayout.VERTICAL);
		linearOutrasCobrancas.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		for (RecebimentoFinanceiro cobranca : outrasCobrancas) {
			LinearLayout linearCobranca = montarLinhaRegistroCobranca(cobranca);
			linearOutrasCobrancas.addView(linearCobranca);
		}

		return linearOutrasCobrancas;
	}

	private String obterDescValorPendente() {
		return String.format("Valor em aberto: %s", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valorTotalPendente));
	}

	private String obterDescValorPago() {
		// The result equals the sum of the other payments. Example: a total of 100.00 with 50.00
		// pending shows 50.00 received.
		double valorPago = tituloFinanceiro.obterValorComMultaJuros() - valorTotalPendente;
		return String.format("Valor recebido: %s", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valorPago));
	}

	private LinearLayout montarLinhaRegistroCobranca(RecebimentoFinanceiro outraCobranca) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout_* attributes on the row's root element are not applied when
		// it is inflated.
		LinearLayout linhaRegistroCobranca = (LinearLayout) inflater.inflate(R.layout.row_registro_cobranca_cadastro, null);

		TextView tvDataEmissao = linhaRegistroCobranca.findViewById(R.id.tvDataEmissao);
		TextView tvValorPago = linhaRegistroCobranca.findViewById(R.id.tvValorPago);
		TextView tvFormaPagamento = linhaRegistroCobranca.findViewById(R.id.tvFormaPagamento);

		tvDataEmissao.setText(String.format("%s", Data.DateToStr(outraCobranca.getDataRecebimento())));
		tvValorPago.setText(String.format("%s", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(outraCobranca.getValor())));
		tvFormaPagamento.setText(String.format("%s", outraCobranca.obterDescFormaPagamento()));

		return linhaRegistroCobranca;
	}
}

/*
 * Screen for recording or viewing a visit without a sale. It reads its mode, client and record id
 * from Intent extras. Client and reason are picked in child activities whose results arrive in
 * onActivityResult. A GPS fix, with a network fallback, is captured in the background. On save the
 * record is written through VisitaSemVendaDAO, and the screen then either finishes with RESULT_OK
 * or first opens the sales action popup. Two pieces of shared state hold it together:
 * btnCodCliente's tag carries the chosen Cliente for validation and saving, and posicao holds the
 * latest fix, with ultimaPosicaoGeografica as the fallback.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.acaodevenda.CadastroAcaoDeVenda;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.gps.GPSLocationListener;
import br.com.fennofen.framework.gps.GpsLocationDownTimer;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;

import java.util.Date;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Acts as its own click listener for the buttons and as the GPS listener that receives fixes from
 * both GpsLocationDownTimer runs.
 */
public class actVisitaSemVendaCad extends MyActivity implements
		View.OnClickListener, GPSLocationListener{

	MyDateBox edtData;
	MyButton btnCodCliente;
	MyButton btnDescCliente;
	MyButton btnCodMotivo;
	MyButton btnDescMotivo;
	MyEditText edtObservacao;
	MyButton btnSalvar;
	MyButton btnCancelar;
	CheckBox cbRealizado;

	/**
	 * Created at the end of onCreate and started and stopped with onStart and onStop; its last
	 * latitude and longitude are saved whenever posicao is still null.
	 */
	private UltimaPosicaoGeografica ultimaPosicaoGeografica;
	/**
	 * Stays null until onLocationChanged receives a non-null Location.
	 */
	private PosicaoGeografica posicao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.visita_sem_venda);
			inflarCabecalho();
			MapearCampos();
			// Data loading and the position request run only when IsPrimeiraExecucao returns true,
			// so the reason picker and GPS prompt are not reopened just because the activity is
			// recreated.
			if (IsPrimeiraExecucao(savedInstanceState)) {
				carregaDados();
				precisaBuscarPosicaoGeografica();
			}
			ultimaPosicaoGeografica = new UltimaPosicaoGeografica(this,this);
		} catch (Exception e) {
			ExibeMensagemAlert(e.getMessage());
		}
	}

	@Override
	protected void onStart() {
		ultimaPosicaoGeografica.iniciar();
		super.onStart();
	}

	@Override
	protected void onStop() {
		ultimaPosicaoGeografica.parar();
		super.onStop();
	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();
		try {
			((MyButton) findViewById(R.id.btnMenuContexto))
					.setVisibility(View.GONE);
			edtData = (MyDateBox) findViewById(R.id.edtData);
			btnCodCliente = (MyButton) findViewById(R.id.btnCodCliente);
			btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);
			btnCodMotivo = (MyButton) findViewById(R.id.btnCodMotivo);
			btnDescMotivo = (MyButton) findViewById(R.id.btnDescMotivo);
			edtObservacao = (MyEditText) findViewById(R.id.edtObservacao);
			cbRealizado = (CheckBox) findViewById(R.id.cbRealizado);
			
			edtData.setFocusable(false);
			edtData.setEnabled(false);
			btnDescCliente.setOnClickListener(this);
			btnDescCliente.setRequired(true);
			btnDescMotivo.setOnClickListener(this);
			btnDescMotivo.setRequired(true);
			btnSalvar = (MyButton) findViewById(R.id.btnSalvar);
			btnSalvar.setOnClickListener(this);
			btnCancelar = (MyButton) findViewById(R.id.btnCancelar);
			btnCancelar.setOnClickListener(this);
			
			getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * The order matters: cadastro mode fills the client first, edit mode then overwrites every
	 * field from the stored record, and blocked mode disables the already filled fields last.
	 */
	private void carregaDados() {
		boolean isModoCadastro = getIntent().getBooleanExtra(
				"modoCadastro", false);
		if (isModoCadastro) {
			carregarCliente();
		}
		
		boolean isModoEdicao = getIntent().getBooleanExtra("modoEdicao", false);
		if (isModoEdicao) {
			carregarDadosDeEdicao();
		} else {
			// data e hora atual
			edtData.setText(Data.DateTimeToStr(new Date()));
			// For a record that is not being edited, the reason picker opens at once, so the user
			// chooses a reason before anything else.
			onClick(btnDescMotivo);
		}
		
		boolean isModoBloqueado = getIntent().getBooleanExtra("modoBloqueado", false);
		if (isModoBloqueado) {
			bloquearCampos();
			ExibeMensagemToast(getMensagemVisitaEditadas());
		}
	}

	private String getMensagemVisitaEditadas() {
		if (Util.getClienteFennofen().isHabilitarModuloVisita()){
			return getString(R.string.EditarVisita);
		}
		return getString(R.string.EditarVisitaSemVenda);
	}

	/**
	 * Dispatches on the view id; the client picker is opened in search mode with the
	 * cadVisitaSemVenda flag, and its result returns under ACT_CLIENTE_LISTA.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.btnSalvar) {
				Salvar();
			} else if (v.getId() == R.id.btnCancelar) {
				onBackPressed();
			} else if (v.getId() == R.id.btnDescCliente) {
				Intent it = new Intent(getApplicationContext(),actClienteListagem.class);
				it.putExtra("cadVisitaSemVenda", true);
				it.putExtra("modoPesquisa", true);
				startActivityForResult(it, RequestCode.ACT_CLIENTE_LISTA);
			} else if (v.getId() == R.id.btnDescMotivo) {
				startActivityForResult(new Intent(getApplicationContext(),actMotivoPes.class),RequestCode.ACT_MOTIVO_VISITA_SEM_VENDA);
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * The client and reason branches act only on RESULT_OK, while the ATIVAR_GPS branch ignores
	 * resultCode and checks the device instead: if GPS is still off, activation is requested
	 * again, so the prompt repeats until it is on.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (requestCode == RequestCode.ACT_CLIENTE_LISTA
					&& resultCode == RESULT_OK) {
				onSelecionarCliente(data);
			} else if (requestCode == RequestCode.ACT_MOTIVO_VISITA_SEM_VENDA
					&& resultCode == RESULT_OK) {
				Util.PreencheCodigoDescricao(btnCodMotivo, btnDescMotivo, data);
			} else if (requestCode == RequestCode.ATIVAR_GPS) {
				if (InfoAparelho.isGPSAtivo(this)) {
					buscarPosicaoGeografica();
				} else {
					Util.SolicitarAtivacaoGPS(this, ObterNomeTela());
				}
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The client is looked up by the unique id returned by the picker; the rule is checked before
	 * any button is filled, so a rejected client leaves the previous selection on screen.
	 */
	private void onSelecionarCliente(Intent data) throws Exception {
		String uniqueId = data.getStringExtra("uniqueIdCliente");
		Cliente clienteRetornado = ClienteDAO.getInstance().FindOneByUniqueId(uniqueId); 
		// A client passes when it is a prospect or may receive a visit while inactive; a
		// non-prospect without that permission raises the inactive-client message instead.
		if(!clienteRetornado.isProspecto() && !clienteRetornado.podeCadastrarVisitaSemVendaSeInativo()){
			throw new ETryedExceptionSemSentry(RString.obter(R.string.nao_permitido_visita_cliente_inativo));
		}
		Util.PreencheCodigoDescricao(btnCodCliente, btnDescCliente, data);
		btnCodCliente.setTag(clienteRetornado);
	}

	public void Salvar() {
		try {
			validarAntesDeSalvar();
			SalvarRegistro();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private String ObterNomeTela() {
		if (Util.getClienteFennofen().isHabilitarModuloVisita()){
			return getString(R.string.visita);
		}
		return getString(R.string.visita_sem_venda);
	}
	
	/**
	 * Only the code buttons are checked for text, and whitespace-only text counts as empty. The
	 * client rule is checked again because carregarCliente only shows a toast for a disallowed
	 * client.
	 */
	public void validarAntesDeSalvar() throws Exception {
		validarPreenchimentoBotao(btnCodCliente, getString(R.string.Cliente));
		validarPreenchimentoBotao(btnCodMotivo, getString(R.string.Motivo));
		Cliente cliente = (Cliente) btnCodCliente.getTag();
		if (!cliente.isProspecto() && !cliente.podeCadastrarVisitaSemVendaSeInativo()) {
			throw new ETryedExceptionSemSentry(RString.obter(R.string.nao_permitido_visita_cliente_inativo));
		}
	}

	/**
	 * Looks up the record by the id extra, which defaults to -1. A null result means a new record
	 * and isEdicao is false; otherwise the stored record is updated in place.
	 */
	private void SalvarRegistro() {

		final boolean isEdicao;
		
		try {
			VisitaSemVenda visita = VisitaSemVendaDAO.getInstance().ListarById(getIntent().getIntExtra("id", -1));
			if (visita==null){
				visita = new VisitaSemVenda();
				isEdicao = false;
			}else{
				isEdicao = true;
			}
			
			// A fix captured on this screen wins; otherwise the last known coordinates are stored
			// with provider "lastPosition" and precision 0.0.
			if(posicao!=null){
				visita.setLatitude(posicao.getLatitude());
				visita.setLongitude(posicao.getLongitude());
				visita.setProvider(posicao.getProvider());
				visita.setPrecisaoGPS(posicao.getPrecisaoGPS());
			}
			else{
				visita.setLatitude(ultimaPosicaoGeografica.ObterUltimaLatitude());
				visita.setLongitude(ultimaPosicaoGeografica.ObterUltimaLongitude());
				visita.setProvider("lastPosition");
				visita.setPrecisaoGPS(0.0);
			}
			final Cliente cliente = (Cliente) btnCodCliente.getTag();
			Vendedor vendedor = Util.getVendedorSelecionado();
			if (vendedor.isVendedorTODOS()){
				vendedor = Util.getVendedorLogado();
				visita.setCodVendedor(vendedor.getCodigo());
			}else{
				visita.setCodVendedor(vendedor.getCodigo());
			}
			visita.setCodCliente(btnCodCliente.getText().toString());
			visita.setCodMotivo(btnCodMotivo.getText().toString());
			visita.setUniqueIdCliente(cliente.getUniqueId());
			visita.setCpfCnpjCliente(cliente.getCpfCnpj());
			// The date box text, written by DateTimeToStr, is parsed back into the timestamp that
			// is saved.
			visita.setDataHora(Data.StrToDateTime(edtData.getText().toString()));
			visita.setObservacao(edtObservacao.getText().toString());
			visita.setRealizado(cbRealizado.isChecked());
			// Both new and edited records are marked for export on every save.
			visita.setPrecisaExportar(true);
			long id = VisitaSemVendaDAO.getInstance().salvar(visita);
			// Only an id above zero counts as saved; otherwise nothing further happens and the
			// screen stays open.
			if (id > 0) {
				
				// Edits, or setups that hide the sales action, finish right away. A new visit
				// opens CadastroAcaoDeVenda instead, and its Runnable finishes this screen with
				// the same salvouRegistro result once that popup calls it.
				if(ConfiguracoesAdicionais.isOcultarAcaoVenda() || isEdicao){
					Intent it = getIntent();
					it.putExtra("salvouRegistro", true);
					setResult(RESULT_OK, it);
					finish();
				}
				else{
					//abre o popup de acao de venda						
						CadastroAcaoDeVenda cadAcao = new CadastroAcaoDeVenda(this, new Runnable() {
							
							@Override
							public void run() {
								//action handler salvar Acao de Venda
								Intent it = getIntent();
								it.putExtra("salvouRegistro", true);
								setResult(RESULT_OK, it);
								finish();
							}
						}, null, cliente, visita);
						cadAcao.executar();
						
					}
				}
			
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Loads the stored record for the id extra and sets btnCodCliente's tag to the matching
	 * Cliente, which both validation and saving cast and use. Descriptions are filled only when
	 * their codes are non-null.
	 */
	private void carregarDadosDeEdicao() {
		try {
			int id = getIntent().getIntExtra("id", -1);
			VisitaSemVenda visita = VisitaSemVendaDAO.getInstance().ListarById(id);
			Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(visita.getUniqueIdCliente());
			
			edtData.setText(Data.DateTimeToStr(visita.getDataHora()));
			edtObservacao.setText(visita.getObservacao());
			btnCodCliente.setText(visita.getCodCliente());
			btnCodCliente.setTag(cliente);
			
			if(visita.getCodCliente() != null)
				btnDescCliente.setText(visita.getCliente().getNomeRazao());
			
			btnCodMotivo.setText(visita.getCodMotivo());
			
			if(visita.getCodMotivo() != null)
				btnDescMotivo.setText(visita.getMotivo().getDescricao());
			
			cbRealizado.setChecked(visita.isRealizado());
			
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Returns quietly when the uniqueIdCliente extra is empty or no client matches. A disallowed
	 * client is still loaded after the toast, and the save is then stopped by
	 * validarAntesDeSalvar.
	 */
	private void carregarCliente() {
		try {
			if(Util.isEmpty(getIntent().getStringExtra("uniqueIdCliente"))){
				return;
			}
			Cliente cliente =ClienteDAO.getInstance().FindOneByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));
			if(cliente==null)
				return;
			if(!cliente.isProspecto() && !cliente.podeCadastrarVisitaSemVendaSeInativo()){
				MyToast.longoComFundoPreto(RString.obter(R.string.nao_permitido_visita_cliente_inativo), Gravity.BOTTOM);
			}
			btnCodCliente.setTag(cliente);
			btnCodCliente.setText(cliente.getCodigo());
			btnDescCliente.setText(cliente.getNomeFantasia());
			// The client picker stays enabled unless the caller passes bloqueiaBotaoCliente as
			// true.
			btnDescCliente.setEnabled(!getIntent().getBooleanExtra("bloqueiaBotaoCliente", false));
			
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	/**
	 * Only the direct children of bgFundoVisita are disabled. Salvar is hidden and Cancelar is
	 * relabelled Fechar, so the only way out is onBackPressed with RESULT_CANCELED.
	 */
	@SuppressWarnings("deprecation")
	private void bloquearCampos() {

		LinearLayout visitaView = (LinearLayout) findViewById(R.id.bgFundoVisita);

		for (int i = 0; i < visitaView.getChildCount(); i++) {
			visitaView.getChildAt(i).setEnabled(false);
		}
		
		btnCancelar.setText(getString(R.string.Fechar));
		btnSalvar.setVisibility(View.GONE);
		
		// setTextColor espera a cor resolvida, não o id do recurso
		int corTexto = getResources().getColor(R.color.Preto_Transparente);
		btnDescCliente.setTextColor(corTexto);
		btnDescMotivo.setTextColor(corTexto);
		edtData.setTextColor(corTexto);
		edtObservacao.setTextColor(corTexto);
		cbRealizado.setTextColor(corTexto);
	}

	/**
	 * For example, a button whose text is "  " trims to "" and raises ERequiredException naming
	 * the field.
	 */
	private void validarPreenchimentoBotao(MyButton botao, String nomeCampo) throws ERequiredException {
		String desc = botao.getText().toString().trim();
		if (desc.isEmpty())
			throw new ERequiredException(nomeCampo);
	}

	@Override
	protected String getTituloTela() {
		// The title is the cadastro_de_ string followed by either the visit or the
		// visit-without-sale name, depending on whether the visit module is enabled.
		return getString(R.string.cadastro_de_) + ObterNomeTela();
	}

	/**
	 * Restarts with the same Intent so the screen reloads from its extras after a sync.
	 */
	@Override
	protected void AtualizarTelaAposSincronizacao() {
		startActivity(getIntent());
		finish();
	}

	/**
	 * Returns silently unless both the client-level and the seller-level capture flags are on. A
	 * device without GPS raises an alert; if GPS is off, activation is requested and the answer
	 * comes back as ATIVAR_GPS.
	 */
	private void precisaBuscarPosicaoGeografica() {

		try {
			Vendedor vendedor = Util.getVendedorLogado();

			if (!vendedor.getClienteFennofen().isCapturarPosGeoNoPedido()
					|| !vendedor.isCapturarPosGeoNoPedido()) {
				return;
			}

			if (!InfoAparelho.hasGPS(this)) {
				throw new ETryedExceptionSemSentry(
						getString(R.string.o_aparelho_nao_possui_gps_para_prosseguir_com_a_)
								+ ObterNomeTela());
			}

			if (InfoAparelho.isGPSAtivo(this)) {
				buscarPosicaoGeografica();
			} else {
				Util.SolicitarAtivacaoGPS(this, ObterNomeTela());
			}
		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(this, e);
		}
	}

	/**
	 * Picks the best enabled provider for fine accuracy, leaving provider null when no
	 * LocationManager is available. It tries for at most 5 and then hands over to the network
	 * fallback.
	 */
	private void buscarPosicaoGeografica() {
		LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);

		String provider = null;
		
		if(locManager != null){
			provider = locManager.getBestProvider(criteria, true);
		}
		
		new GpsLocationDownTimer(this).semProgressBar().comProvider(provider)
				.tempoMaximoTentando(5)
				.aposTerCapturadoPosicao(this)
				.seNaoConseguiCapturarDentroDoTempo(
						tentaCapturarPosicaoPelaRedeMovel).Executar();
	}

	/**
	 * The second attempt uses the network provider with a limit of 40 and no further fallback; if
	 * it also fails, posicao stays null and the save uses the last known position.
	 */
	private final Runnable tentaCapturarPosicaoPelaRedeMovel = new Runnable() {

		@Override
		public void run() {
			new GpsLocationDownTimer(actVisitaSemVendaCad.this)
					.semProgressBar().comProvider("network")
					.tempoMaximoTentando(40)
					.aposTerCapturadoPosicao(actVisitaSemVendaCad.this)
					.seNaoConseguiCapturarDentroDoTempo(null).Executar();

		}
	};

	@Override
	public void onLocationChanged(Location location) {
		if(location==null){
			return;
		}
		
		this.posicao = new PosicaoGeografica();
		this.posicao.setLatitude(String.valueOf(location.getLatitude()));
		this.posicao.setLongitude(String.valueOf(location.getLongitude()));
		this.posicao.setProvider(location.getProvider());
		this.posicao.setPrecisaoGPS(location.getAccuracy());
	}

}

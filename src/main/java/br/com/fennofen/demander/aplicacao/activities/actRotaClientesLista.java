/*
 * Shows the clients of the route stored in preferences, narrowed by a text search and optional
 * city and neighborhood filters, and offers actions on each row through a context menu. onCreate
 * maps the views, restores the stored route, city and neighborhood, and searches. Pesquisar
 * cancels any running PesquisaTask and starts a new one: it reads the filters on the UI thread,
 * queries RotaClientesDAO in the background, then installs a RotaClientesAdapter. Child screens
 * (route, city and neighborhood pickers, client edit, order, camera) report back through
 * onActivityResult, which updates the filters and searches again. When the seller requires
 * check-in/checkout, a GPS fix taken at start gates the check-in menu entry, and a client with a
 * pending checkout replaces the whole list.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.aplicacao.tasks.PositivacaoLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.UltimaVisitaLoadTask;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.exception.GpsDisableException;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.MyContextMenu;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;
import br.com.fennofen.demander.negocio.checkin.CheckinUtils;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ProcessoNfeBoleto;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImpressoraDPP350;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;
import br.com.fennofen.demander.negocio.whatsapp.EnviarMensagemWhatsapp;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.ViewUtils;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actRotaClientesLista extends actPesquisaPadrao<RotaClientes> implements View.OnClickListener {

	/**
	 * The search task in flight. Pesquisar cancels it before replacing it, and a cancelled
	 * AsyncTask does not run onPostExecute, so a superseded search does not install its adapter.
	 */
	PesquisaTask        threadPesquisa;
	MyButton btnCodRota, btnDescRota, btnCodCidade, btnDescCidade, btnBairro, btnVerRota, btnDescCliente;
	ImageButton btnRemoverBairro, btnRemoverCidade;

	/**
	 * PES_CIDADE and PES_BAIRRO are request codes, checked again in onActivityResult.
	 */
	final int PES_CIDADE   = 5, PES_BAIRRO = 6, CAPTURA_FOTO_CHECKIN = 1234;
	/**
	 * Built lazily by ShowMyDialog and reused between openings; a successful SalvarRegistro
	 * dismisses it and sets it back to null, so the next opening builds fresh views.
	 */
	Dialog dialog = null;

	// EDIÇÃO DE REGISTRO
	RotaClientes rotaClienteSelecionada = null;
	/**
	 * Client being added or edited in the dialog. onSelecionadoCliente and EditarClienteRota set
	 * it, SalvarRegistro reads its CPF/CNPJ and unique id, and
	 * impedirAdicionarClienteQueJaEstaEmOutraRota clears it when the client already belongs to
	 * another route.
	 */
	Cliente clientePesquisado = null;
	/**
	 * edtPosicao and btnCodCliente are views of the dialog layout and stay null until ShowMyDialog
	 * first runs.
	 */
	MyEditText edtPosicao = null;
	MyButton btnCodCliente = null;

	/**
	 * Kept as a field because a check-in that needs a photo finishes only when the camera returns,
	 * in onActivityResult, and somenteCadastrarEventoOuIniciarPedido reads the client from here
	 * then.
	 */
	private Cliente clienteCheckinClicado;
	/**
	 * Last GPS fix; null until the capture task calls sucesso. Check-in needs it both to offer the
	 * menu entry and to register the event.
	 */
	private Location mLocation;
	private CheckinUtils checkinUtils;

	/**
	 * Callback given to CapturaPosicaoGeograficaTask: a fix is stored in mLocation, insucesso is
	 * ignored, and erro either asks the user to turn on GPS or shows a failure toast.
	 */
	private OnPosicaoGeograficaCapturada posicaoGeograficaCapturada =  new OnPosicaoGeograficaCapturada() {
		@Override
		public void sucesso(Location location) {
			mLocation = location;
			MyToast.longoComFundoPreto(getString(R.string.localiza_o_obtida_com_sucesso));
		}
		@Override
		public void insucesso(String mensagem) {
		}
		@Override
		public void erro(Exception e) {
			// Exact class comparison, so only a GpsDisableException itself, not a subclass, leads
			// to the GPS activation request.
			if(GpsDisableException.class.equals(e.getClass())){
				Util.SolicitarAtivacaoGPS(actRotaClientesLista.this, RString.obter(R.string.utilizacao));
			} else {
				MyToast.longoComFundoPreto(getString(R.string.falha_ao_obter_localiza_o));
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout, the route filter rows and the field mapping must come before
		// CarregaRotaDefault and CarregaCidadeEBairroDefault, which write into those buttons.
		// MapearCampos also creates checkinUtils, which the search task uses.
		// ajustarVisibilidadeCampos searches twice more, and each search cancels the one before.
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pesquisa_clientes_rota);
			inflarCabecalho();
			InflarPesquisaPadrao();
			MapearCampos();
			CarregaRotaDefault();
			CarregaCidadeEBairroDefault();
			Pesquisar();
			VinculaClickListener();
			vincularEventoRolagem();
			exibeComponentesLista();
			ajustarVisibilidadeCampos();
			// The location is only needed for check-in, so the GPS task starts only for sellers
			// that require check-in/checkout.
			if (Util.getVendedorSelecionado().getExigeCheckinCheckout()) {
				buscarPosicaoGeografica();
			}
		}
		catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	protected void InflarPesquisaPadrao() {
		// Inflating with attachToRoot true adds the route filter layout under llGradeMatriz, so
		// its views can be found through the activity's findViewById.
		LinearLayout llGradeMatriz = (LinearLayout) findViewById(R.id.llGradeMatriz);
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.inflar_pesquisa_rota, llGradeMatriz, true);
	}

	// ********************************************** //
	// MAPEANDO E CONFIGURANDO CAMPOS DA PESQUISA
	// ********************************************** //
	protected void MapearCampos(){
		try {
			// The base mapping runs first so inherited fields such as btnNovo and edtDescricao
			// exist before they are configured here.
			super.MapearCampos();
			btnNovo.setText(RString.obter(R.string.Adicionar));
			btnVerRota = (MyButton) findViewById(R.id.btnVerRota);
			btnVerRota.setImageLeft(R.drawable.btn_menu_rotas);
			btnVerRota.setOnClickListener(this);
			btnDescRota = (MyButton) findViewById(R.id.btnDescRota);
			btnDescRota.setOnClickListener(this);
			btnCodRota = (MyButton) findViewById(R.id.btnCodRotaA);
			edtDescricao.setHint(getString(R.string.RazaoSocialNomeFantasiaCpfCnpj));

			btnCodCidade = (MyButton) findViewById(R.id.btnCodCidade);
			btnDescCidade = (MyButton) findViewById(R.id.btnDescCidade);
			btnDescCidade.setOnClickListener(this);
			btnRemoverCidade = (ImageButton) findViewById(R.id.btnRemoverCidade);
			btnRemoverCidade.setOnClickListener(this);

			btnBairro = (MyButton) findViewById(R.id.btnBairro);
			btnBairro.setOnClickListener(this);
			btnRemoverBairro = (ImageButton) findViewById(R.id.btnRemoverBairro);
			btnRemoverBairro.setOnClickListener(this);
			// Created here and used later by the search task, the context menu and the check-in
			// actions, so MapearCampos must run before the first Pesquisar.
			checkinUtils = new CheckinUtils();
		}
		catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void buscarPosicaoGeografica() {
		MyToast.longoComFundoPreto(getString(R.string.buscando_localiza_o));
		// Runs on the thread pool executor, so the location lookup does not queue behind the
		// search tasks started with execute(); the result arrives through
		// posicaoGeograficaCapturada.
		new CapturaPosicaoGeograficaTask()
				.setContext(actRotaClientesLista.this)
				.setActivity(this)
				.setOnPosicaoGeograficaCapturada(posicaoGeograficaCapturada)
				.setUsarMonitoramentoGps(true)
				.setMinMonitoramentoGps(4)
				.setTimerEspera(24)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onClick(View view) {
		try {
			// The base class handles its own buttons first; the rest are dispatched by view id.
			// Any exception, including the ETryedExceptionSemSentry thrown by abrirRotaNoMaps,
			// ends in the alert below.
			super.onClick(view);
			if (view.getId() == R.id.btnNovo) {
				abrirCadastroNovoClienteDaRota();
			} else if (view.getId() == R.id.btnDescRota) {
				abrirListagemRotas();
			} else if (view.getId() == R.id.btnVerRota) {
				abrirRotaNoMaps();
			} else if (view.getId() == R.id.btnDescCidade) {
				abrirListagemCidades();
			} else if (view.getId() == R.id.btnBairro) {
				abrirListagemBairros();
			} else if (view.getId() == R.id.btnRemoverCidade) {
				limparFiltrosCidadeBairroEPesquisar();
			} else if (view.getId() == R.id.btnRemoverBairro) {
				limparFiltrosBairroEPesquisar();
			}
		}
		catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	private void abrirCadastroNovoClienteDaRota() {
		// Two guards: the seller must be allowed to add clients to routes, and a route must be
		// shown (an empty route description means none was picked).
		if (!Util.getVendedorSelecionado().getPermiteAdicionarRotaClientes()){
			ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_adicionar_clientes_rota));
			return;
		}
		// Verifica se o usuario ha selecionado uma rota
		if(btnDescRota.getText().toString().isEmpty()) {
			ExibeMensagemToast(RString.obter(R.string.nenhuma_rota_selecionada));
			return;
		}
		// Opens the client listing in selection mode; the chosen client returns under
		// ACT_ADICIONAR_CLIENTE_ROTA and is handled by onSelecionadoCliente.
		Intent intent = new Intent(this, actClienteListagem.class);
		intent.putExtra("modoAddClienteRota", true);
		intent.putExtra("modoPesquisa", true);
		startActivityForResult(intent, RequestCode.ACT_ADICIONAR_CLIENTE_ROTA);
	}

	private void abrirListagemRotas() {
		// The picked Rota comes back as a serializable extra under ACT_MAPS_CLIENTE_ROTA; a
		// cancelled pick falls to the final branch of onActivityResult.
		Intent loIntent = new Intent(getApplicationContext(), actRotaLista.class);
		startActivityForResult(loIntent, RequestCode.ACT_MAPS_CLIENTE_ROTA);
	}

	private void abrirRotaNoMaps() throws ETryedExceptionSemSentry {
		// Three checks in order, each throwing a message the caller displays: an internet
		// connection, a stored route that still exists, and at least one client on that route for
		// the map.
		if(!Util.TemConexaoInternet(this)){
			throw new ETryedExceptionSemSentry(RString.obter(R.string.verifique_conexao_internet));
		}
		Rota unselecionada = RotaDAO.getInstance().FindOneByUniqueId(Preferences.getPreference(Preferences.Config.CodRotaDefault));
		if(unselecionada == null){
			throw new ETryedExceptionSemSentry(RString.obter(R.string.rota_selecionada_invalida));
		}
		boolean existeAlgumClienteNaRota = RotaClientesDAO.getInstance().ExisteClientesRotaMapa(unselecionada.getCodigo().toString());
		if (!existeAlgumClienteNaRota) {
			throw new ETryedExceptionSemSentry(RString.obter(R.string.rota_selecionada_nao_pussui_clientes_registrados));
		}
		Intent loIntent = new Intent(getApplicationContext(), actMapaRotaClientes.class);
		// The map gets the same text, city and neighborhood filters as the list, so it shows the
		// same subset; returning under ACT_MAPA_ROTA_CLIENTES searches again whatever the result
		// code.
		loIntent.putExtra("descricao", ValidadorDeCampoPesquisa.validarConteudo(edtDescricao));
		loIntent.putExtra("codCidade", obterCodCidadeSelecionada());
		loIntent.putExtra("bairro", ObterBairroSelecionado());
		Bundle params = new Bundle();
		params.putSerializable("objrota", unselecionada);
		loIntent.putExtras(params);
		startActivityForResult(loIntent, RequestCode.ACT_MAPA_ROTA_CLIENTES);
	}

	private void abrirListagemCidades(){
		Intent loIntent = new Intent(getApplicationContext(), actListagemCidades.class);
		// Limits the picker to cities that have clients on the route; the result returns under
		// PES_CIDADE.
		loIntent.putExtra("listarCidadesDosClientesDaRota", true);
		startActivityForResult(loIntent, PES_CIDADE);
	}

	private void abrirListagemBairros(){
		Intent loIntent = new Intent(getApplicationContext(), actListagemBairros.class);
		// Passes the current city code, or "" when none is valid, so the neighborhood picker can
		// narrow to that city.
		loIntent.putExtra("CIDADE", obterCodCidadeSelecionada());
		loIntent.putExtra("isFiltrarBairrosDeCidadesNaRota", true);
		startActivityForResult(loIntent, PES_BAIRRO);
	}

	private void limparFiltrosCidadeBairroEPesquisar() {
		// The neighborhood is cleared together with the city, matching PreencheDadosCidade, which
		// resets the neighborhood whenever a city is picked.
		LimparFiltroCidade();
		LimparFiltroBairro();
		Pesquisar();
	}

	private void limparFiltrosBairroEPesquisar() {
		LimparFiltroBairro();
		Pesquisar();
	}

	private void CarregaCidadeEBairroDefault(){
		// Restores the last city and neighborhood from preferences. A city with description
		// "Centro" and UF "SP" shows "Centro - SP"; an empty UF shows "Centro". When no city
		// matches the stored code, the buttons keep their layout text.
		String codigo = Preferences.getPreference(Preferences.Config.CodCidadeRotaDefault);
		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codigo);
		if(cidade != null){
			btnCodCidade.setText(cidade.getCodigo());
			String descrCidade = cidade.getDescricao();
			btnDescCidade.setText(String.format("%s%s", descrCidade, !Util.isEmpty(cidade.getUf()) ? " - " + cidade.getUf() : ""));
		}
		String descrBairro = Preferences.getPreference(Preferences.Config.BairroRotaDefault);
		if(!Util.isEmpty(descrBairro) && btnBairro != null){
			btnBairro.setText(descrBairro);
		}
	}

	private void exibirFiltroCidade() {
		// Only row visibility changes here; the city button text stays, and
		// obterCodCidadeSelecionada still reads it for the search. Hiding the city also hides the
		// neighborhood row and stores that choice.
		if(Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroCidadeNaRota, false)){
			AdicionarFiltroCidade();
		} else {
			RemoverFiltroCidade();
			RemoverFiltroBairro();
		}
		Pesquisar();
	}

	private void exibirFiltroBairro() {
		if(Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroBairroNaRota, false)){
			AdicionarFiltroBairro();
		} else {
			RemoverFiltroBairro();
		}
		Pesquisar();
	}

	private void LimparFiltroBairro() {
		// Clears both the button and the stored default, so the next start restores no
		// neighborhood.
		btnBairro.setText("");
		Preferences.SavePreference(Preferences.Config.BairroRotaDefault, "");
	}

	private void LimparFiltroCidade() {
		btnCodCidade.setText("");
		btnDescCidade.setText("");
		// An empty stored code matches no city in CarregaCidadeEBairroDefault, so the city buttons
		// stay blank on the next start.
		Preferences.SavePreference(Preferences.Config.CodCidadeRotaDefault, "");
	}

	private void AdicionarFiltroCidade() {
		// Saves the flag as well as showing the row, so exibirFiltroCidade and
		// MontarItensActionMenu read the same state.
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroCidadeNaRota, true);
		View filtroCidade = findViewById(R.id.linhaCidade);
		filtroCidade.setVisibility(View.VISIBLE);
	}

	private void AdicionarFiltroBairro() {
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroBairroNaRota, true);
		View filtroCidade = findViewById(R.id.linhaBairro);
		filtroCidade.setVisibility(View.VISIBLE);
	}

	private void RemoverFiltroCidade() {
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroCidadeNaRota, false);
		View filtroCidade = findViewById(R.id.linhaCidade);
		filtroCidade.setVisibility(View.GONE);
	}

	private void RemoverFiltroBairro() {
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroBairroNaRota, false);
		View filtroCidade = findViewById(R.id.linhaBairro);
		filtroCidade.setVisibility(View.GONE);
	}

	// ********************************************** //
	// EVENTOS DA PESQUISA
	// ********************************************** //
	private void VinculaClickListener(){
		// A row click opens the client record; the position indexes the current adapter.
		getListView().setOnItemClickListener((adapter, arg1, posicao, id) -> {
            try {
                EditarRegistro(posicao);
            }
            catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        });
	}

	private void ajustarVisibilidadeCampos(){
		// City goes first because hiding the city also turns the neighborhood flag off. With city
		// false and neighborhood true, exibirFiltroCidade saves neighborhood false, and
		// exibirFiltroBairro then reads false and keeps its row hidden.
		exibirFiltroCidade();
		exibirFiltroBairro();
	}

	private String obterCodCidadeSelecionada() {
		// The button text is checked against CidadeDAO, so a code with no matching city yields ""
		// instead of being passed to the search.
		String codigo = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : "";
		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codigo);
		return cidade != null ? cidade.getCodigo() : "";
	}

	private String ObterBairroSelecionado() {
		// Returns the neighborhood text as shown, or "" when the button has no text.
		return btnBairro.getText() != null ? btnBairro.getText().toString() : "";
	}

	// ********************************************** //
	// INICIANDO AS THREADS DE BUSCA E AS OPERACOES
	// ********************************************** //
	class PesquisaTask extends AsyncTask<String, Void, List<RotaClientes>> {
		private String descricao;
		private String codCidade;
		private String bairro;
		private Exception erroFiltro;

		@Override
		 protected void onPreExecute() {
			OnPesquisaPreExecute();
			try {
				// validarConteudo may throw; the error is kept in erroFiltro and raised only when
				// a route is set, so with no route the list is simply empty.
				descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
				codCidade = obterCodCidadeSelecionada();
				bairro = ObterBairroSelecionado();
			} catch (Exception e) {
				erroFiltro = e;
			}
		}

		@Override
		protected List<RotaClientes> doInBackground(String... params) {
			// Writes the activity's shared lista field, which the adapter and
			// preencherDescricaoCheckinCheckout read, instead of a local list.
			lista = new ArrayList<RotaClientes>();
			try {
				boolean exibirTodosClientesDaRota = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirTodosClientesRota);

				// While a checkout is pending, only that client's row is listed and all filters
				// are ignored, so the seller deals with that visit first.
				RotaClientes rotaClienteQueEstaComCheckoutPendente = obterRotaClienteComCheckoutPendente();
				if(rotaClienteQueEstaComCheckoutPendente != null) {
					lista.add(rotaClienteQueEstaComCheckoutPendente);
					return lista;
				}

				// No route stored means an empty list without querying.
				if(Preferences.getPreference(Preferences.Config.CodRotaDefault).isEmpty()){
					lista = new ArrayList<RotaClientes>();
				} else {
					if (erroFiltro != null) {
						throw erroFiltro;
					}
					// The same exibirTodosClientesDaRota flag fills two consecutive arguments; the
					// hidden-days setting comes from ConfiguracoesAdicionais and the city and
					// neighborhood from onPreExecute.
					lista = RotaClientesDAO.getInstance().ListarClientesRota(descricao,
							Preferences.getPreference(Preferences.Config.CodRotaDefault),
							ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota(),
							exibirTodosClientesDaRota,
							exibirTodosClientesDaRota,
							"",
							codCidade,
							bairro);
				}
			} catch(Exception ex){
				// Errors are reported and whatever list exists at that point is returned and
				// shown.
				ExibirRunableException(ex);
			}
			return lista;
		}

		@Override
	     protected void onPostExecute(List<RotaClientes> result) {
			OnPesquisaPostExecute();
            try {
                // Uses the field lista, the same object doInBackground returned;
                // retornarParaPosicaoAtual restores the scroll position saved by
                // salvarPosicaoAtual before the user left.
                setListAdapter(new RotaClientesAdapter(actRotaClientesLista.this, lista));
				retornarParaPosicaoAtual();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
	}

	public void EditarRegistro(int posicao){
		// A null item just returns. The scroll position is saved before leaving so the list comes
		// back to the same place.
		RotaClientes loRotaClientes = (RotaClientes)getListView().getAdapter().getItem(posicao);
		if (loRotaClientes == null) return;
		salvarPosicaoAtual();

		// Prospects open actProspectoCad directly; other clients go through ClienteUtils with the
		// same extras in a map. Both use ACT_CLIENTE_CAD_EDICAO, which on RESULT_OK shows a saved
		// toast and searches again.
		if (loRotaClientes.getCliente().isProspecto()){
			Intent loIntent = new Intent(getApplicationContext(), actProspectoCad.class);
			loIntent.putExtra("modoEdicao", true);
			loIntent.putExtra("uniqueIdCliente", loRotaClientes.getCliente().getUniqueId());
			loIntent.putExtra("PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", ocultarBotaoNovoCadParaCheckin());
			startActivityForResult(loIntent, RequestCode.ACT_CLIENTE_CAD_EDICAO);
		}
		else {

			HashMap<String, Object> paramExtras = new HashMap<>();
			paramExtras.put("modoEdicao", true);
			paramExtras.put("uniqueIdCliente", loRotaClientes.getCliente().getUniqueId());
			paramExtras.put("PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", ocultarBotaoNovoCadParaCheckin());

			Cliente objCliente = loRotaClientes.getCliente();
			new ClienteUtils().abrirCadastroEdicao(this, objCliente, RequestCode.ACT_CLIENTE_CAD_EDICAO, paramExtras);
		}
	}

	// ********** EVENTO acionado ao clicar em salvar *********** //
	private View.OnClickListener AcaoConfirma= new View.OnClickListener() {
		// **************************************************
		// Botao para salvar  EVT_ON_CLICK_SAVE
		// **************************************************
		public void onClick(View view) {
			// Confirm button of the dialog, used for both add and edit; rotaClienteSelecionada
			// tells SalvarRegistro which one.
			Salvar();
		}
	};

	// ********** GRAVAR OS DADOS *********** //
	public void Salvar() {
		try {
			// A missing field throws before anything is saved. SalvarRegistro handles its own
			// exceptions and does not rethrow, so Pesquisar runs after both a successful and a
			// failed save.
			ValidaPreenchimentoObrigatorio();
			SalvarRegistro(rotaClienteSelecionada);
			Pesquisar();
		}
		catch(Exception e) {
			ExibeExceptionAlert(e);
		}
	}


	// ********************************************** //
	// VERIFICANDO SE OS CAMPOS OBRIGATORIOS FORAM PREENCHIDOS
	// ********************************************** //
	public void ValidaPreenchimentoObrigatorio() throws ERequiredException {
		// btnDescCliente and edtPosicao belong to the dialog, so this works only after
		// ShowMyDialog has run.
		Util.ValidarPreenchimentoBotao(btnDescCliente, RString.obter(R.string.Cliente));
		Util.ValidarPreenchimentoCampo(edtPosicao, RString.obter(R.string.posicao));
	}

	// ********************************************** //
	// Preenchendo o objeto com os dados da tela
	// ********************************************** //
	private void SalvarRegistro(RotaClientes entity) {
		try {
			// Modo Novo
			if(entity == null){
				// Add mode builds a new entity linked to the route stored in preferences; in edit
				// mode the existing entity keeps its unique id and route id.
				entity = new RotaClientes();
				Random random = new Random();
				Rota rota = RotaDAO.getInstance().FindOneByUniqueId(Preferences.getPreference(Preferences.Config.CodRotaDefault));
				// The id is the route code, client code, current milliseconds and a random number
				// below 1000000 joined as text; route 3, client "45" and random 12 give "345",
				// then the milliseconds, then "12".
				String codigoReltorio = rota.getCodigo() + btnCodCliente.getText().toString() + System.currentTimeMillis() + random.nextInt(1000000);
				entity.setUniqueId(codigoReltorio);
				entity.setUniqueIdRota(rota.getUniqueId());
			}
			// Code fields come from the dialog and filter buttons, while uniqueIdRota (add mode
			// only) comes from the preference route.
			entity.setCodCliente(btnCodCliente.getText().toString());
			entity.setCodRota(btnCodRota.getText().toString());
            entity.setCpfCNPJCliente(clientePesquisado.getCpfCnpj());
			entity.setUniqueIdCliente(clientePesquisado.getUniqueId());
			try{
				// Non-numeric text or a value outside int range, such as "99999999999", throws
				// inside parseInt and is reported as an invalid position.
				entity.setPosicao(Integer.parseInt(edtPosicao.getText().toString()));
			} catch(Exception e){
				throw new ETryedException(getString(R.string.posicao_invalida_excede_limite_permitido));
			}
			entity.setCodVendedor(Integer.parseInt(Util.getVendedorSelecionado().getCodigo()));
			entity.setAtivo(true);
			// Every save marks the row active and flags it for export, which CarregarImagemStatus
			// shows as the pode_exportar icon.
			entity.setPrecisaExportar(true);
			RotaClientesDAO.getInstance().salvar(entity);
			// Dismissed and reset only after a successful save; on an error the dialog stays open
			// with its content so the user can correct it.
			dialog.dismiss();
			dialog = null;
			rotaClienteSelecionada = null;
		}
		catch(Exception e)
		{
			ExibeExceptionAlert(e);
		}
	}

	// ********************************************** //
	// Criando Janela de Edicao/Gravacao
	// ********************************************** //
	private void ShowMyDialog(String tittle, View.OnClickListener acao) {
		// The views and the confirm listener are set up only when the dialog is first created, so
		// a later acao argument has no effect; both callers pass AcaoConfirma. Cancel only
		// dismisses, so the instance is reused.
		if (dialog == null) {
			dialog = new Dialog(this);
			dialog.setContentView(R.layout.mydialog_cad_clientes_rota);
			MyButton btnConfirmar = (MyButton) dialog.findViewById(R.id.btnConfirmar);
			MyButton btnCancelar = (MyButton) dialog.findViewById(R.id.btnCancelar);
			btnConfirmar.setImageLeft(R.drawable.salvar);
			btnCancelar.setImageLeft(R.drawable.fechar);
			btnConfirmar.setOnClickListener(acao);
			btnDescCliente = (MyButton) dialog.findViewById(R.id.btnDescCliente);
			// The client can only be chosen through the listing, so its description button is
			// disabled and greyed.
			btnDescCliente.setEnabled(false);
			btnDescCliente.setClickable(false);
			btnDescCliente.setTextColor(getResources().getColor(R.color.Preto_Transparente));
			btnCodCliente = (MyButton) dialog.findViewById(R.id.btnCodCliente);
			edtPosicao = (MyEditText) dialog.findViewById(R.id.edtPosicao);
			// Numeric keyboard for the position, which SalvarRegistro parses as an int.
			edtPosicao.setInputType(InputType.TYPE_CLASS_NUMBER);
			edtPosicao.setRequired(true);
			btnCancelar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					rotaClienteSelecionada = null;
				}
			});
		}
		TextView tvTitulo = (TextView) dialog.findViewById(R.id.tvTitulo);
		tvTitulo.setText(tittle);
		dialog.show();
	}

	/**
	 * Static, so it keeps its value across instances of this screen in the same process. With no
	 * stored route, the first call opens the route picker and sets the flag; a later call with the
	 * route still empty resets it without reopening. For example, cancelling the picker falls to
	 * the final branch of onActivityResult, which calls this and does not reopen the picker at
	 * once.
	 */
	public static boolean JaAbriuPesquisaRota = false;
	private void CarregaRotaDefault() throws ETryedException {
		if(Preferences.getPreference(Preferences.Config.CodRotaDefault).isEmpty()){
			if(!JaAbriuPesquisaRota) {
				JaAbriuPesquisaRota = true;
				abrirListagemRotas();
			} else
				JaAbriuPesquisaRota = false;
		} else {
			// A stored route that is missing or not allowed is replaced with -1 in preferences and
			// the route buttons are cleared.
			Rota rotaDefault = RotaDAO.getInstance().obterRotaDefaultSePermitida();
			if(rotaDefault != null){
				btnCodRota.setText(String.valueOf(rotaDefault.getCodigo()));
				btnDescRota.setText(rotaDefault.getDescricao());
			} else {
				Preferences.SavePreference(Preferences.Config.CodRotaDefault, -1);
				btnCodRota.setText("");
				btnDescRota.setText("");
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,	ContextMenu.ContextMenuInfo menuInfo) {
		// Flags are computed before the menu is built. A null client leaves all four false: no
		// WhatsApp or open-titles entries, while the non-prospect entries are still offered.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		Cliente cliente = ((RotaClientes) getListView().getItemAtPosition(info.position)).getCliente();
		boolean okWhatsappTelefone1 = false, okWhatsappTelefone2 = false, isProspecto = false, temTituloEmAberto = false;
		if (cliente != null) {
			okWhatsappTelefone1 = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone1());
			okWhatsappTelefone2 = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone2());
			isProspecto = cliente.isProspecto();
			temTituloEmAberto = new TituloFinanceiro().possuiTitulosEmAberto(cliente);
		}
		super.onCreateContextMenu(menu, v, menuInfo);

		MyContextMenu.addContextMenuTitle(menu, getString(R.string.selecione_uma_acao));
		
		if(okWhatsappTelefone1 || okWhatsappTelefone2) {
			MyContextMenu.addContextMenuMensagemNoWhatsapp(menu, 1);
		}

		if(!isProspecto) {
			// The callback adds the new-order and visit-without-sale entries;
			// adicionarMenuAcoesCheckinPedido decides whether it runs, so with check-in required
			// these entries may be absent.
			adicionarMenuAcoesCheckinPedido(menu, cliente, () -> {
				// menu = Cadastrar Novo Pedido
				MyContextMenu.addContextMenuCadastrarNovoPedido(menu, 2);
				MyContextMenu.addContextMenuCadastrarVisitaSemVenda(menu, 3); // menu = Cadastrar Visita sem venda
			});
		}

		MyContextMenu.addContextMenuVisualizarVisitaSemVenda(menu, 4); // menu = Visualizar Visita sem venda
		if(temTituloEmAberto && !isProspecto)
			MyContextMenu.addContextMenuVisualizarTitulosEmAberto(menu, 5);
		MyContextMenu.addContextMenuVisualizarCadastro(menu, 6); // menu = Visualizar Cadastro(Ficha)
		MyContextMenu.addContextMenuRotaEditarPosicao(menu, 7);// menu = Editar Posição
		MyContextMenu.addContextMenuExcluir(menu, 8); // menu = Remover Desta Rota
		MyContextMenu.addContextMenuVisualizarNoMapa(menu, 9); // menu = Visualizar no mapa
		MyContextMenu.addContextMenuComoChegar(menu, 10); // menu = Como Chegar

		if(!ConfiguracoesAdicionais.isOcultarAcaoVenda()) {
			MyContextMenu.addContextMenuVisualizarAcoesDeVenda(menu, 11); // menu = Visualizar Ações De Venda
		}

		if(!isProspecto) {
			MyContextMenu.addContextMenuVisualizarHistoricoDeCompras(menu, 12); // menu = Visualizar histórico de compras
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			// Dispatches by MyContextMenu item id; an exception from any action is shown and the
			// method returns false, as it does for ids not listed.
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			RotaClientes cli;
			switch (item.getItemId()){
			case MyContextMenu.CADASTRAR_CHECKIN:
				return onClickCadastrarCheckin(info);
			case MyContextMenu.CADASTRAR_NOVO_PEDIDO:
				inicializarEmissaoPedido(info.position);
				return true;
			case MyContextMenu.CADASTRAR_VISITA_SEM_VENDA: //Visita sem venda
				VisitaSemVenda(info.position);
				return true;
			case MyContextMenu.VISUALIZAR_TITULOS_EM_ABERTO:
				VisualizarTitulosEmAberto(info.position);
				return true;
			case MyContextMenu.MENSAGEM_NO_WHATSAPP:
				enviarMensagemPorWhats(info.position);
				return true;
			case MyContextMenu.EXCLUIR:
				ExcluirRegistro(info.position);
				return true;
			case MyContextMenu.VISUALIZAR_VISITA_SEM_VENDA: //Visualizar Visita sem venda
				ExibirVisitasSemVenda(info.position);
				return true;
			case MyContextMenu.ROTA_EDITAR_POSICAO: //Editar Cliente Rota
				EditarClienteRota(info.position);
				return true;
			case MyContextMenu.VISUALIZAR_CADASTRO: // editar cadastro cliente
				EditarRegistro(info.position);
				return true;
			case MyContextMenu.CADASTRAR_CHECKOUT:
				return onClickCadastrarCheckout(info);
			case MyContextMenu.VISUALIZAR_NO_MAPA: //Visualizar no mapa
				ExibirClienteNoMapa(info.position, false);
				return true;
			case MyContextMenu.ROTA_COMO_CHEGAR: //Como chegar
				ExibirClienteNoMapa(info.position, true);
				return true;
			case MyContextMenu.VISUALIZAR_HISTORICO_DE_COMPRAS:
				ExibirHistoricoCompras(info.position);
				return true;
			case MyContextMenu.VISUALIZAR_ACOES_DE_VENDA: // Visualizar Ações De Venda
				// Saves the scroll position before the sales actions open so the list comes back
				// to the same place.
				cli = (RotaClientes)getListView().getAdapter().getItem(info.position);
				salvarPosicaoAtual();
				AcaoVendaDAO.ExibirAcoesVenda(actRotaClientesLista.this,cli.getCliente());
				return true;
			}
		}
		catch (Exception e) {
			ExibeExceptionAlert(e);
        }

		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A denial shows a toast. A grant, or an empty grantResults array (an interrupted
		// request), retries the capture, which checks the permission again.
		if(requestCode == PermissaoController.REQUEST_ACCESS_CAMERA) {
			if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED ) {
				MyToast.longoComFundoPreto("Camera", Gravity.BOTTOM);
			} else {
				executarCapturaDaFotoDoCheckin();
			}
		}
	}

	public void enviarMensagemPorWhats(int posicao) {
		ListAdapter lvadapter = getListView().getAdapter();
		RotaClientes objRotaCliente = (RotaClientes) lvadapter.getItem(posicao);
		// Both phone numbers are passed; EnviarMensagemWhatsapp chooses between them.
		Cliente cliente = objRotaCliente.getCliente();
		if (cliente != null) {
			new EnviarMensagemWhatsapp()
					.setActivity(this)
					.setTelefone1(cliente.getTelefone1())
					.setTelefone2(cliente.getTelefone2())
					.executar();
		}
	}

	private void ExibirHistoricoCompras(int position) {
		ListAdapter lvAdapter = getListView().getAdapter();
		RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(position);
		if(objRotaCliente != null) {
			final Cliente itemSelecionado = objRotaCliente.getCliente();
			Intent intent = new Intent(getApplicationContext(), actHistoricoComprasCliente.class);
			intent.putExtra("objCliente",itemSelecionado);
			startActivity(intent);
		} else {
			ExibeMensagemAlert(RString.obter(R.string.Cliente_nao_foi_encontrado));
		}
	}

	protected void inicializarEmissaoPedido(int posicao) {
        ListAdapter lvAdapter = getListView().getAdapter();
        final RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(posicao);
        // A null row does nothing; otherwise the order is started for that row's client.
        if (objRotaCliente == null) return;
		iniciaNovoPedido(objRotaCliente.getCliente());
    }

	private void iniciaNovoPedido(Cliente cliente) {
		// An inactive client is refused before the blocked check, so an inactive and blocked
		// client gets the inactive message.
		if (!cliente.getAtivo()) {
			ExibeMensagemToast(getString(R.string.ClienteInativoNaoPodeEmitirPedido));
			return;
		} else if (cliente.getBloqueado()) {
			ExibeMensagemToast(getString(R.string.ClienteBloqueadoNaoPodeEmitirPedido));
			return;
		}

		salvarPosicaoAtual();
		// The route code from the button goes to the order screen; a saved order returns under
		// ACT_PEDIDO_CAD and reaches onAcabouDeSalvarPedido.
		new UcAbrirPedidoCad()
				.setActivity(this)
				.setCliente(cliente)
				.setRequestCode(RequestCode.ACT_PEDIDO_CAD)
				.setBloquearBotaoCliente(true)
				.addParamExtra("NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO", btnCodRota.getText().toString())
				.executar();
	}

	protected void VisitaSemVenda(int posicao) {
        ListAdapter lvAdapter = getListView().getAdapter();
        final RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(posicao);
		salvarPosicaoAtual();
        if (objRotaCliente != null) {
        	final Cliente itemSelecionado = objRotaCliente.getCliente();

            // Only non-prospects are checked for whether an inactive client may get a visit
            // without sale; prospects skip that check.
            if(!itemSelecionado.isProspecto()){
				if(!itemSelecionado.podeCadastrarVisitaSemVendaSeInativo()) {
					MyToast.longoComFundoPreto(RString.obter(R.string.nao_permitido_visita_cliente_inativo), Gravity.BOTTOM);
					return;
				}
			}

            Intent loIntent = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
        	// Passa os parâmetros para exibir
			loIntent.putExtra("modoCadastro", true);
			loIntent.putExtra("codigo", itemSelecionado.getCodigo());
			loIntent.putExtra("uniqueIdCliente", itemSelecionado.getUniqueId());
			loIntent.putExtra("descricao", itemSelecionado.getNomeFantasia());
			// A saved visit returns under ACT_VISITA_SEM_VENDA_CAD with RESULT_OK and triggers a
			// new search.
			startActivityForResult(loIntent, RequestCode.ACT_VISITA_SEM_VENDA_CAD);
        }
	}
	
	public void VisualizarTitulosEmAberto(int posicao) {
		ListAdapter lvAdapter = getListView().getAdapter();
		final RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(posicao);
		salvarPosicaoAtual();
		if (objRotaCliente != null) {
			// Checked again at click time, so a client whose titles were settled after the menu
			// was built gets a toast instead of the listing.
			if (new TituloFinanceiro().possuiTitulosEmAberto(objRotaCliente.getCliente())) {
				new UcAbrirListagemTitulos()
						.setActivity(actRotaClientesLista.this)
						.setCliente(objRotaCliente.getCliente())
						.executar();
			} else {
				ExibeMensagemToast(RString.obter(R.string.Este_cliente_nao_possui_titulos_em_aberto));
			}
		}
	}

	public void EditarClienteRota(int posicao) {
		// The seller must be allowed to control route clients before the dialog opens.
		if (!Util.getVendedorSelecionado().getPermiteControlarRotaClientes()){
			ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_editar_clientes_pertencem_rota));
			return;
		}
		ListAdapter lvAdapter = getListView().getAdapter();
		RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(posicao);
		if (objRotaCliente != null) {
			// EDITAR
			rotaClienteSelecionada = objRotaCliente;
			clientePesquisado = objRotaCliente.getCliente();
			// ShowMyDialog must run before the fields below are filled, because it creates the
			// dialog views they refer to.
			ShowMyDialog(RString.obter(R.string.editar_cliente_rota), AcaoConfirma);
			btnDescCliente.setText(objRotaCliente.getCliente().getDescricaoParaExibirNosBotoes());
			btnCodCliente.setText(objRotaCliente.getCliente().getCodigo());
			edtPosicao.setText(String.valueOf(objRotaCliente.getPosicao()));
		}
	}

	// ********** EVENTO CHAMADO AO CONFIRMAR EXCLUSAO *********** //
	public void ExcluirRegistro(final int posicao) {
		// Same permission as editing. The row is read again by position only when the user
		// confirms; Pesquisar runs whenever the row exists, even if excluir returned false.
		if (!Util.getVendedorSelecionado().getPermiteControlarRotaClientes()){
			ExibeMensagemToast(RString.obter(R.string.configuracoes_nao_permitem_excluir_clientes_pertencem_rota));
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder( this);
	    builder.setTitle(RString.obter(R.string.excluir_registro));
	    builder.setMessage(getString(R.string.DesejaExcluirRegistro));
		builder.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) {
	    	try
	    	{
	    		RotaClientes obj = (RotaClientes) getListView().getItemAtPosition(posicao);
				salvarPosicaoAtual();
				if(obj!=null) {
					if(RotaClientesDAO.getInstance().excluir(obj))
						ExibeMensagemToast(RString.obter(R.string.cliente_removido_com_sucesso_rota));
					Pesquisar();
	    		}
	    	} catch (Exception e) {
	    		ExibeExceptionAlert(e);
	    	}
	    }
	 });
	 builder.setNegativeButton(R.string.Nao, null);
	 builder.show();
	}

    private void ExibirClienteNoMapa(int position, boolean abrirRotaMapa) throws Exception {
        // The flag chooses directions (true) or just showing the client on the map (false). Only
        // ETryedException is handled here; other exceptions reach onContextItemSelected's alert.
        RotaClientes objRotaCliente = (RotaClientes) getListView().getItemAtPosition(position);
		salvarPosicaoAtual();
        Cliente objCliente = objRotaCliente.getCliente();
        if(objCliente != null){
            try {
                objCliente.ExibirClienteMapa(this, objCliente, abrirRotaMapa);
            } catch (ETryedException ex) {
                ExibeExceptionAlert(ex);
            }
        }
    }

    private void ExibirVisitasSemVenda(Integer position){
		// Opens the list of visits without sale for the client and passes the same flag that hides
		// new-record buttons during check-in.
		RotaClientes objRotaCliente = (RotaClientes) getListView().getItemAtPosition(position);
		salvarPosicaoAtual();
		Cliente cliente = objRotaCliente.getCliente();

		Intent loIntent = new Intent(this, actVisitaSemVendaLista.class);
		Bundle params = new Bundle();
		params.putSerializable("objCliente", cliente);
		params.putBoolean("PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", ocultarBotaoNovoCadParaCheckin());
		loIntent.putExtras(params);
		startActivity(loIntent);
	}

	/**
	 * Configuration id read by RotaClientesAdapter.setViewResource to choose the row layout.
	 */
	protected int GetIDConfigTipoLista() {
		return ValorConfiguracaoDAO.CONFIG_LISTA_CLIENTE;
	}

	/**
	 * Both array getters return the client list-type array, so this screen offers the same layout
	 * choices as the client listing.
	 */
	protected int GetResArrayTipoListagem() {
		return R.array.tipo_lista_cliente;
	}

	protected int GetResIdArrayTipoListagem() {
		return R.array.tipo_lista_cliente;
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		// Labels follow the current preferences: each entry offers the opposite of the active
		// state, and the neighborhood entry is offered only while the city filter is visible.
		List<ItemActionMenu> itens = new ArrayList<>();
		if(!Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirTodosClientesRota)) {
			itens.add(new ItemActionMenu(RString.obter(R.string.mostrar_todos_clientes_da_rota),
					this::mostrarTodosClientesDaRota));
		} else {
			itens.add(new ItemActionMenu(RString.obter(R.string.clientes_ativos_e_ainda_nao_visitados),
					this::mostrarClientesAtivosENaoVisitados));
		}
		boolean filtro = Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroCidadeNaRota, false);
		if(!filtro) {
			itens.add(new ItemActionMenu(RString.obter(R.string.Exibir_filtro_cidade),
					this::exibirOuOculstarFiltroPorCidade));
		} else {
			itens.add(new ItemActionMenu(RString.obter(R.string.Ocultar_filtro_cidade),
					this::exibirOuOculstarFiltroPorCidade));
		}
		if(filtro){
			filtro = Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroBairroNaRota, false);
			if(!filtro) {
				itens.add(new ItemActionMenu(RString.obter(R.string.Exibir_filtro_bairro),
						this::exibirOuOculstarFiltroPorBairro));
			} else {
				itens.add(new ItemActionMenu(RString.obter(R.string.Ocultar_filtro_bairro),
						this::exibirOuOculstarFiltroPorBairro));
			}
		}
		return itens;
	}

	private void exibirOuOculstarFiltroPorBairro() {
		// Inverts the stored flag, then applies it to the row and searches again.
		boolean filtro = Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroBairroNaRota, false);
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroBairroNaRota, !filtro);
		exibirFiltroBairro();
	}
	private void exibirOuOculstarFiltroPorCidade() {
		// Inverts the stored flag; hiding the city through exibirFiltroCidade also hides the
		// neighborhood row.
		boolean filtro = Preferences.getPreferenceAsBoolean(Preferences.Config.isVisivelFiltroCidadeNaRota, false);
		Preferences.SavePreference(Preferences.Config.isVisivelFiltroCidadeNaRota, !filtro);
		exibirFiltroCidade();
	}

	private void mostrarClientesAtivosENaoVisitados() {
		// The flag is read by doInBackground and MontarItensActionMenu, so the search and the menu
		// label both follow it.
		Preferences.SavePreference(Preferences.Config.ExibirTodosClientesRota, false);
		Pesquisar();
	}

	private void mostrarTodosClientesDaRota() {
		Preferences.SavePreference(Preferences.Config.ExibirTodosClientesRota, true);
		Pesquisar();
	}

	// ******************************************************** //
	// RECEBER DADOS DE INTENT
	// ******************************************************** //
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Each known request code with RESULT_OK gets its own handling; anything else, including
		// cancelled results, reloads the default route, searches again and passes to the base
		// class.
		try {
			if (requestCode == RequestCode.ACT_MAPA_ROTA_CLIENTES) { // quando o usuário clica para voltar do mapa
				Pesquisar();
			} else if (requestCode == RequestCode.ACT_MAPS_CLIENTE_ROTA && resultCode == Activity.RESULT_OK) { // quando seleciona uma rota
				// The route extra is keyed by the model's full class name.
				Rota rota = (Rota)data.getSerializableExtra("br.com.fennofen.demander.dominio.sqlite.model.Rota");
				btnDescRota.setText(rota.getDescricao());
				btnCodRota.setText(String.valueOf(rota.getCodigo()));
				Pesquisar();
			} else if (requestCode == RequestCode.ACT_CLIENTE_CAD_EDICAO && resultCode == Activity.RESULT_OK) { // quando clica para cadastrar Cliente ou Prospecto
				ExibeMensagemToast(getString(R.string.ClienteSalvo));
				Pesquisar();
			} else if (requestCode == RequestCode.ACT_VISITA_SEM_VENDA_CAD && resultCode == Activity.RESULT_OK) { // quando clica para voltar da EmitirVisitaSemVenda
				Pesquisar();
			} else if (requestCode == RequestCode.ACT_PEDIDO_CAD && resultCode == Activity.RESULT_OK) {
				// The list is refreshed first; the printing started by onAcabouDeSalvarPedido
				// searches again when it finishes.
				Pesquisar();
				onAcabouDeSalvarPedido(data);
			} else if (requestCode == RequestCode.ACT_ADICIONAR_CLIENTE_ROTA && resultCode == Activity.RESULT_OK) { // CADASTRO DE ROTA --> SELECÇÃO DO CLIENTE
				onSelecionadoCliente(data);
			} else if (requestCode == PES_CIDADE && resultCode == Activity.RESULT_OK) {
				PreencheDadosCidade(data);
				Pesquisar();
			} else if (requestCode == PES_BAIRRO && resultCode == Activity.RESULT_OK) {
				PreencheDadosBairro(data);
				Pesquisar();
			} else if (requestCode == CAPTURA_FOTO_CHECKIN && resultCode == RESULT_OK) {
				// The camera wrote the photo to the FileProvider file, so the check-in can be
				// registered now.
				somenteCadastrarEventoOuIniciarPedido();
			} else {
				CarregaRotaDefault();
				Pesquisar();
				super.onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void onSelecionadoCliente(Intent data) {
		try {
			// The other-route check runs before the dialog opens; if it throws, no dialog appears
			// and clientePesquisado is null.
			clientePesquisado = ClienteDAO.getInstance().FindOneByUniqueId(data.getStringExtra("uniqueIdCliente"));
			impedirAdicionarClienteQueJaEstaEmOutraRota();
			ShowMyDialog(RString.obter(R.string.cadastro_cliente_rota), AcaoConfirma);
			btnDescCliente.setText(clientePesquisado.getDescricaoParaExibirNosBotoes());
			btnCodCliente.setText(clientePesquisado.getCodigo());
			// The client is also kept as the button's tag.
			btnCodCliente.setTag(clientePesquisado);
		} catch (Exception e){
			ExibeExceptionAlert(e);
		}
	}

	private void impedirAdicionarClienteQueJaEstaEmOutraRota() throws ETryedExceptionSemSentry {
		// Only applies when the setting is on; a client on no route, or a null result, passes.
		if(!ConfiguracoesAdicionais.impedirAdicionarClienteQueJaEstaEmOutraRota()) return;
		List<Rota> rotasQueClienteEsta = RotaDAO.getInstance().obterRotasQueClienteEsta(clientePesquisado, false);
		if(rotasQueClienteEsta == null || rotasQueClienteEsta.isEmpty()) return;

		// Cleared before throwing so a later save cannot use the refused client.
		clientePesquisado = null;

		StringBuilder sb = new StringBuilder();
		// Singular or plural heading, then one line per route; two routes give the plural heading
		// followed by two lines of code and description.
		if(rotasQueClienteEsta.size() > 1){
			sb.append(RString.obter(R.string.este_cliente_ja_esta_adicionado_em_outras_rotas));
		} else {
			sb.append(RString.obter(R.string.este_cliente_ja_esta_adicionado_em_outra_rota));
		}
		for(Rota rota : rotasQueClienteEsta){
			sb.append(String.format("\n%s", rota.getCodigoEDescricao()));
		}
		throw new ETryedExceptionSemSentry(sb.toString());
	}


	private void PreencheDadosCidade(Intent data){
		// The UF is appended only when the code matches a city with a non-empty UF.
		String cod = data.getStringExtra("codigo");
		String descr = data.getStringExtra("descricao");
		btnCodCidade.setText(cod);
		Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(cod);
		String descrCidade = descr;
		descrCidade += cidade != null ? (!Util.isEmpty(cidade.getUf()) ? " - " + cidade.getUf() : "" ) : "";
		btnDescCidade.setText(descrCidade);
		// The code is stored as an int, so a non-numeric code throws and is shown by
		// onActivityResult.
		Preferences.SavePreference(Preferences.Config.CodCidadeRotaDefault, Integer.parseInt(btnCodCidade.getText().toString()));
		// A new city clears the neighborhood, which may belong to the previous city.
		LimparFiltroBairro();
	}

	private void PreencheDadosBairro(Intent data){
		String descr = data.getStringExtra("descricao");
		btnBairro.setText(descr);
		// Stored so CarregaCidadeEBairroDefault restores it next time.
		Preferences.SavePreference(Preferences.Config.BairroRotaDefault, btnBairro.getText().toString());
	}

	public void onAcabouDeSalvarPedido(Intent data) throws Exception{
		// A result without a Pedido extra prints nothing.
		Pedido pedido = (Pedido) data.getExtras().get("Pedido");
		if (pedido == null) {
			return;
		}
		// Imprime nota fiscal
		emitirNfeSeNecessario(pedido);
	}

	public void emitirNfeSeNecessario(Pedido pedido) throws Exception {
		// The seller's setting picks image-based portable printing or the NFe/boleto process on
		// the DPP-350 printer; both run Pesquisar when they finish.
		if (Util.getVendedorLogado().isTipoImpressaoPortatilPorImagem()) {
			new ImpressaoPortatilController()
					.setActivity(this)
					.setHandler(new Handler())
					.setPedido(pedido)
					.setTipoImpressaoPortatil(TipoImpressaoPortatil.NFE)
					.setExecutarAoFinalizar(this::Pesquisar)
					.setImprimirDireto(true)
					.executar();
		} else {
			new ProcessoNfeBoleto()
					.comPedido(pedido)
					.comHandler(new Handler())
					.comActivity(this)
					.comImpressoraDPP(new ImpressoraDPP350())
					.aoTerminar(this::Pesquisar)
					.executar();
		}
	}

	@Override
	protected void Pesquisar() {
		try {
			//Pesquisa do list
			if (threadPesquisa != null) {
				// cancel(true) may interrupt the running thread and keeps the old task's
				// onPostExecute from running.
				threadPesquisa.cancel(true);
			}
			threadPesquisa = new PesquisaTask();
			// execute() uses AsyncTask's default serial executor, so search tasks run one after
			// another.
			threadPesquisa.execute();
		} catch (Exception ex) {
			ExibeExceptionAlert(ex);
		}
	}

	protected String getTituloTela() {
		return getString(R.string.ListaClientesRota);
	}

	class RotaClientesAdapter extends MyBaseAdapter<RotaClientes> {

		public RotaClientesAdapter(Context context, List<RotaClientes> lista) {
			// handler is passed to MyBaseAdapter as it stands.
			super(context, handler, lista);
		}

		@Override
		protected int setViewResource() {
			// Layout type 0 gives row_cliente1, 1 gives row_cliente2, and any other value
			// row_cliente3.
			int tipoLista = ValorConfiguracaoDAO.getconfiguracao(context, GetIDConfigTipoLista()).getValorAsInt();
            return switch (tipoLista) {
                case 0 -> R.layout.row_cliente1;
                case 1 -> R.layout.row_cliente2;
                default -> R.layout.row_cliente3;
            };
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// posicao, view and obj are adapter fields shared by the helper methods below, so they
			// must be set before montarViewRegistro runs; convertView is not reused, so each call
			// inflates a new row.
			posicao = position;
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(viewResource, null);
			obj = lista.get(position);

			ImageView imgObservacaoIntegracao = view.findViewById(R.id.imgObservacaoIntegracao);
			if(imgObservacaoIntegracao != null){
				if(obj.getCliente().temObservacaoIntegracao()){
					imgObservacaoIntegracao.setVisibility(View.VISIBLE);
					// The row's object is kept in the tag and read back when the icon is clicked,
					// to open its integration note as HTML.
					imgObservacaoIntegracao.setTag(obj);
					imgObservacaoIntegracao.setOnClickListener(clickView -> {
						RotaClientes rotaCliente = (RotaClientes)imgObservacaoIntegracao.getTag();
						Cliente cliente = rotaCliente.getCliente();
						new WebViewDialog(actRotaClientesLista.this).abrirHtml(cliente.getObservacaoIntegracao());
						});
				}
			}

			mudarCorLinha(position, view);
			montarViewRegistro();
			return view;
		}

		protected void montarViewRegistro() {
			try {
				preencherTextView(view, R.id.tvCodigo, obj.getCliente().getCodigo());
				preencherTextView(view, R.id.tvDescricao, obj.getCliente().getCodigoENomeFantasia());
				preencherTextView(view, R.id.tvNomeRazao, obj.getCliente().getCodigoERazaoSocial());

				// The fantasy-name line is left empty when it equals the corporate name, so the
				// same text is not shown twice.
				if(obj.getCliente().getNomeRazao().equals(obj.getCliente().getNomeFantasia()))
					preencherTextView(view, R.id.tvNomeFantasia, "");
				else
					preencherTextView(view, R.id.tvNomeFantasia, obj.getCliente().getNomeFantasia());

				preencherTextView(view, R.id.tvTelefone1, obj.getCliente().getTelefone1());
				preencherTextView(view, R.id.tvCidade, obj.getCliente().getEnderecoCompletoComCidade());
				preencherTextView(view, R.id.tvCpfCnpj, (Util.isEmpty(obj.getCliente().getCpfCnpj()) ? "-" : obj.getCliente().getCpfCnpj()));
				preencherTextView(view, R.id.tvPosicaoRota, obj.getPosicao().toString());
				// Shows the check-in time only in the single-row pending-checkout case; see
				// preencherDescricaoCheckinCheckout.
				preencherDescricaoCheckinCheckout(view, obj.getCliente());
				ImageView imgRota = view.findViewById(R.id.imgRota);
				if(imgRota != null){
					imgRota.setVisibility(View.VISIBLE);
				}
				// Skipped while the list scrolls; last visit and positivation start background
				// tasks per row, and status, overdue and new-client checks read data for each
				// client.
				if(!isScrolling()) {
					CarregarIntervaloUltimaVisita();
					CarregarImagemStatus();
					CarregarImagemInadimplencia();
					CarregarImagemPositivacao();
					CarregaImagemClienteNovo();
				}
			}
			catch(RejectedExecutionException e){
				// tarefas de carregamento recusadas pelo executor são ignoradas
			} catch (Exception e) {
				exibirRunableException(e);
			}
		}

		private void CarregaImagemClienteNovo() {
			ImageView imgClienteNovo = view.findViewById(R.id.imgClienteNovo);
			if(imgClienteNovo != null){
				// A client flagged as new shows the highlight image; any other client hides the
				// view but keeps its space.
				if(obj.getCliente().isDestacarClienteNovo()){
					imgClienteNovo.setImageResource(R.drawable.nova_funcionalidade);
				} else {
					imgClienteNovo.setVisibility(View.INVISIBLE);
				}
			}
		}

		private void CarregarIntervaloUltimaVisita()
		{
			// Code "0" gets no last-visit lookup, and the interval text keeps its layout
			// visibility.
			if (obj.getCliente().getCodigo().equals("0"))
				return;
			TextView tvIntervaloVisita = view.findViewById(R.id.tvIntervaloVisita);
			if (tvIntervaloVisita != null)
			{
				tvIntervaloVisita.setVisibility(View.VISIBLE);
				// The task fills tvIntervaloVisita when it finishes, after getView has returned.
				UltimaVisitaLoadTask loadTask = new UltimaVisitaLoadTask(obj.getCliente(), tvIntervaloVisita, actRotaClientesLista.this);
				loadTask.execute();
			}
		}

		private void CarregarImagemInadimplencia() {
			ImageView imgInadimplencia = view.findViewById(R.id.imgInadimplencia);
			if(imgInadimplencia != null) {
				// The icon only ever becomes visible here; without overdue titles it keeps the
				// visibility set in the layout.
				if(new TituloFinanceiro().clienteTemTituloVencido(obj.getCliente())) {
					imgInadimplencia.setVisibility(View.VISIBLE);
				}
			}
		}

		private void CarregarImagemPositivacao() {
			ImageView imgPositivacao = view.findViewById(R.id.imgPositivacao);
			if (imgPositivacao != null) {
				imgPositivacao.setVisibility(View.VISIBLE);
				// The task sets imgPositivacao when it finishes, after getView has returned.
				PositivacaoLoadTask loadTask = new PositivacaoLoadTask(obj.getCliente(), imgPositivacao);
				loadTask.execute();
			}
		}

		private void CarregarImagemStatus() {
			ImageView imgStatus = view.findViewById(R.id.imgStatus);
			if(imgStatus != null)
			{
				// Checked in priority order: export pending, then inactive, then blocked. A row
				// needing export whose client is also blocked shows pode_exportar; with none of
				// the three, the icon hides.
				if (obj.getPrecisaExportar())
					imgStatus.setImageResource(R.drawable.pode_exportar);
				else if (!obj.getAtivo())
					imgStatus.setImageResource(R.drawable.inativo);
				else if (obj.getCliente().getBloqueado())
					imgStatus.setImageResource(R.drawable.atencao);
				else
					imgStatus.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void adicionarMenuAcoesCheckinPedido(ContextMenu menu, Cliente cliente, Runnable smallCallback) {
		// Without check-in rules, the order and visit entries are added directly.
		if(!Util.getVendedorSelecionado().getExigeCheckinCheckout()) {
			smallCallback.run();
			return;
		}
		// With a checkout pending, the checkout entry is offered together with the order and visit
		// entries instead of check-in.
		if(Util.getVendedorSelecionado().isExigeCheckout() && checkinUtils.precisaCadastrarCheckout()) {
			MyContextMenu.addContextMenuCadastrarCheckout(menu, 2);
			smallCallback.run();
			return;
		}

		LatLng latLng;
		try{
			// A null mLocation throws here; the toast explains the fix is missing and the method
			// returns, so neither the check-in nor the order and visit entries appear.
			latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
		} catch (Exception e){
			MyToast.longoComFundoPreto(getString(R.string.a_localiza_o_ainda_n_o_obtida));
			return;
		}
		// Only check-in is offered when allowed; the callback does not run, so order and visit
		// entries appear only after check-in.
		boolean canRealizarCheckin = checkinUtils.podeFazerCheckIn(cliente, latLng);
		if(!canRealizarCheckin) return;
		MyContextMenu.addContextMenuCadastrarCheckin(menu, 2);
	}

	private boolean onClickCadastrarCheckin(AdapterView.AdapterContextMenuInfo info) throws Exception {
		ListAdapter lvAdapter = getListView().getAdapter();
		RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(info.position);
		clienteCheckinClicado = objRotaCliente.getCliente();
		if(clienteCheckinClicado != null){
			// With a photo required, the camera opens and the check-in is registered later from
			// onActivityResult; otherwise it is registered now.
			if(Vendedor.exigeFotoNoCadastroDeEvento()) {
				executarCapturaDaFotoDoCheckin();
			} else {
				somenteCadastrarEventoOuIniciarPedido();
			}
		} else {
			MyToast.longoComFundoPreto(RString.obter(R.string.cliente_nao_encontrado), Gravity.BOTTOM);
		}
		return true;
	}

	private boolean onClickCadastrarCheckout(AdapterView.AdapterContextMenuInfo info) {
		ListAdapter lvAdapter = getListView().getAdapter();
		RotaClientes objRotaCliente = (RotaClientes) lvAdapter.getItem(info.position);
		clienteCheckinClicado = objRotaCliente.getCliente();
		if(clienteCheckinClicado != null){
			// After a checkout the pending-checkout row is no longer forced, so the search below
			// restores the normal list.
			checkinUtils.cadastrarCheckout(actRotaClientesLista.this, clienteCheckinClicado);
		} else {
			MyToast.longoComFundoPreto(RString.obter(R.string.cliente_nao_encontrado), Gravity.BOTTOM);
		}
		Pesquisar();
		return true;
	}

	private RotaClientes obterRotaClienteComCheckoutPendente() {
		// Returns null unless check-in is required, checkout is required, a checkout is pending
		// and that client is found; null lets doInBackground run the normal search.
		if(!Util.getVendedorSelecionado().getExigeCheckinCheckout()) {
			return null;
		}
		if(!Util.getVendedorSelecionado().isExigeCheckout()) {
			return null;
		}
		if(!checkinUtils.precisaCadastrarCheckout()) {
			return null;
		}
		Cliente clienteCheckoutPendente = checkinUtils.obterClienteComCheckoutPendente(Util.getVendedorSelecionado());
		if(clienteCheckoutPendente == null) {
			return null;
		}
		// The row is looked up in the route stored in preferences; a client not on that route
		// gives null and the normal list.
		return RotaClientesDAO.getInstance().obterRotaClienteDoCliente(
				clienteCheckoutPendente.getUniqueId(),
				Preferences.getPreference(Preferences.Config.CodRotaDefault));
	}

	private void somenteCadastrarEventoOuIniciarPedido() throws ETryedExceptionSemSentry {
		// Uses the current fix, so a check-in started without a location fails here; the setting
		// then decides between refreshing the list and opening an order.
		checkinUtils.efetuarCheckIn(actRotaClientesLista.this, clienteCheckinClicado, mLocation.getLatitude(), mLocation.getLongitude());
		if(ConfiguracoesAdicionais.getInstance().isCheckinCheckoutSomenteCadastrarEvento()){
			Pesquisar();
			return;
		}
		iniciaNovoPedido(clienteCheckinClicado);
	}

	public void executarCapturaDaFotoDoCheckin() {
		try {
			// Without camera permission this asks for it and returns; onRequestPermissionsResult
			// calls this method again after the answer.
			if(!Permissao.ACCESS_CAMERA().isPermissaoAceita()){
				new PermissaoController().exibirDialogSolicitarPermissao(actRotaClientesLista.this, Permissao.ACCESS_CAMERA(), false, PermissaoController.REQUEST_ACCESS_CAMERA);
				return;
			}

			// Cria Um arquivo vazio no diretório temp e depois pena streamer para esse arquivo
			File foto = DirectoryUtils.getFotoEventoCheckinTemp();
			if (!foto.exists()) foto.createNewFile();
			File fotoAux = new File(foto.getAbsolutePath());
			if (!fotoAux.exists()) fotoAux.createNewFile();
			Intent mediaCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			mediaCapture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(actRotaClientesLista.this,
					"br.com.fennofen.demander.provider", fotoAux));
			startActivityForResult(mediaCapture, CAPTURA_FOTO_CHECKIN);
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	private void preencherDescricaoCheckinCheckout(View view, Cliente cliente) {
		// The check-in time shows only when the list holds exactly one row and both check-in and
		// checkout are required, matching the pending-checkout list from doInBackground; every
		// other case hides the text.
		if(lista == null) {
			ViewUtils.ocultarView(view, R.id.tvDataCheckinCheckout);
			return;
		}
		if(lista.size() != 1) {
			ViewUtils.ocultarView(view, R.id.tvDataCheckinCheckout);
			return;
		}
		if(!Util.getVendedorSelecionado().getExigeCheckinCheckout()) {
			ViewUtils.ocultarView(view, R.id.tvDataCheckinCheckout);
			return;
		}
		if(!Util.getVendedorSelecionado().isExigeCheckout()) {
			ViewUtils.ocultarView(view, R.id.tvDataCheckinCheckout);
			return;
		}

		// try-with-resources closes the Realm instance once the last check-in event has been read.
		try(Realm realm = RealmUtils.getRealm()) {
			Evento evento = Evento.obterUltimoEventoCheckinDoCliente(realm, cliente.getUniqueId());
			if(evento == null) {
				ViewUtils.ocultarView(view, R.id.tvDataCheckinCheckout);
				return;
			}

			ViewUtils.preencherTextView(view, R.id.tvDataCheckinCheckout, String.format(RString.obter(R.string.checkin_realizado_em_s_checkout_pendente),
					DataUtils.dataHora_dd_mm_yy_hh_mm_ss(evento.getDataInclusao())));
		}
	}

	private boolean ocultarBotaoNovoCadParaCheckin(){
		// Result by case: check-in not required gives false; checkout not required gives true; no
		// pending checkout gives true; a pending checkout gives false.
		if(!Util.getVendedorSelecionado().getExigeCheckinCheckout()) {
			return false;
		}
		if(!Util.getVendedorSelecionado().isExigeCheckout()) {
			return true;
		}
		if(!checkinUtils.precisaCadastrarCheckout()) {
			return true;
		}
		return false;
	}
}

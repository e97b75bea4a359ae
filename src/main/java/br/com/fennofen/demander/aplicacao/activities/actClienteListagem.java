/*
 * Lists clients for the selected seller in a searchable screen and lets the user act on a row:
 * open or edit the record, start an order or visit, view titles, sales actions, purchase history,
 * map or route, send a WhatsApp message, delete, or return the chosen client to the caller when
 * opened in a search mode. Filters for city, neighborhood, branch and description live on buttons
 * and in Preferences. Every filter change ends in Pesquisar, which cancels the running
 * PesquisaTask and starts a new one. That task reads the filters on the UI thread, queries
 * ClienteDAO in the background into retornoListagem, and rebuilds the list in onPostExecute. When
 * scrolling stops near the end of a list shorter than contador, carregarMaisProdutos pages more
 * rows with the saved SQL, offset by the current list size.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.tasks.PositivacaoLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.UltimaVisitaLoadTask;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Preferences.Config;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;
import br.com.fennofen.demander.negocio.apoio_suporte.DialogInformacoesApoio;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.tk.TkExibeOuOcultaViewAtualizacaoPendente;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto.ProcessoNfeBoleto;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImpressoraDPP350;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.demander.negocio.whatsapp.EnviarMensagemWhatsapp;
import br.com.fennofen.framework.ui.MyButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Handles clicks on the filter buttons itself, through onClick. The generic Cliente ties the
 * inherited search and list machinery to client rows.
 */
public class actClienteListagem extends actPesquisaPadrao<Cliente> implements View.OnClickListener {
   /**
    * These ids serve as context-menu item ids and as request codes for startActivityForResult. The
    * ids MN_NOVO, MN_EDICAO, MN_EXCLUIR (37, 47, 57) and RequestCode.ACT_FILIAL_UNIDADE_PES (64989) are used the same way below
    * and must not collide with them; MN_EDICAO is both the "view record" menu id and the edit request code.
    */
   final int PES_CIDADE = 5, PES_BAIRRO = 6, MN_VISITA_SEM_VENDA = 7, MN_NOVO_PEDIDO = 8, MN_TITULO_FINANCEIRO = 9,
         MN_VISUALIZAR_NO_MAPA = 10, MN_COMO_CHEGAR = 11, MN_ACOES_DE_VENDA = 12, MN_HISTORICO_COMPRAS = 13, MN_MENSAGEM_WHATSAPP = 14 
         ;
   /**
    * Set from the intent. It hides the new-client button, switches the query to
    * listarClienteRecebedorPagador, and turns off paging.
    */
   private boolean isPesquisaClienteRecebedorPagador = false;
   /**
    * Economic group code passed to listarClienteRecebedorPagador; it is null when the caller sent
    * no such extra.
    */
   private String codGrupoEconomico;
   /**
    * Replaced by a new adapter at the end of every search; the paging task only notifies it after
    * appending rows.
    */
   private ClienteAdapter listAdapter;
   /**
    * Holds the current load-more task so that a new request can cancel the previous one before
    * starting.
    */
   private AsyncTask<Void, Void, List<Cliente>> taskCarregarMaisRegistros;
   /**
    * Footer button created lazily and reused; each search either re-adds it or removes it.
    */
   private Button btnLoadMore;
   MyButton btnCodCidade;
   MyButton btnDescCidade;
   MyButton btnBairro;
   ImageButton btnRemoverCidade;
   ImageButton btnRemoverBairro;
   /**
    * Latest search task. Pesquisar cancels it before replacing it, and onBackPressed checks its
    * status.
    */
   PesquisaTask threadPesquisa;
   /**
    * All three flags come from intent extras in obterDadosDaNavegacaoDeTela and default to false.
    */
   private boolean isModoAdicionarClienteNaRota = false, isExibirProspectos = false, isModoPesquisa = false;
   /**
    * Read from the extra naoRetornarClienteRecebedorPagador, defaulting to true; when false,
    * tapping a row in payer/receiver mode does nothing.
    */
   private boolean retornarClienteRecebedorPagador = false;
   /**
    * Segment filter computed once in onCreate and reused by every later search; it is "" when no
    * segment restriction applies.
    */
   private String segmentos;
   /**
    * Help button that PesquisaTask shows only for an empty result with no text and no city filter.
    */
   private MyButton btnNaoVejoClientes;
   /**
    * Result of the last search, written from the background thread; carregarMaisProdutos reuses
    * its SQL to fetch further pages.
    */
   private RetornoListagem<Cliente> retornoListagem;
   /**
    * The code button holds the branch code that PesquisaTask reads as the branch filter; the
    * description button opens the branch picker.
    */
   MyButton btnCodFilialUnidade, btnDescFilialUnidade;
   ImageButton btnRemoverFilialUnidade;

   /**
    * The order of steps matters: views are inflated and mapped before anything reads the buttons,
    * intent flags are read before the first search picks its query, and the branch filter is
    * cleared or restored before Pesquisar reads it. Any failure is shown as an alert and the
    * screen stays open.
    */
   @Override
   public void onCreate(Bundle icicle) {
      super.onCreate(icicle);
      try {
         setContentView(R.layout.pesquisa);
         inflarCabecalho();
         // The city filter views must be in the hierarchy before MapearCampos looks them up with
         // findViewById.
         InflarPesquisaCidade();
         MapearCampos();
         
         // Must run before Pesquisar, because doInBackground chooses its DAO call from these
         // flags, and before ocultaBotaoNovoSePrecisar reads one of them.
         obterDadosDaNavegacaoDeTela();
         
         // Needs btnCodCidade and btnBairro, which MapearCampos has just assigned.
         CarregaCidadeEBairroDefault();   
         // When the branch filter is disabled by configuration, this blanks the branch code so
         // that a saved value cannot narrow the first search.
         verificarExibicaoBotaoFilial();         
         
         // Computed before the first search because doInBackground passes it to two of the three
         // queries.
         segmentos = obterFiltroSegmentos();
         Pesquisar();
         VinculaClickListener();
         exibeComponentesLista();
         
         vincularEventoRolagem();
         
         // Runs after the intent flags are read; it only hides, so the button keeps its layout
         // visibility in the other modes.
         ocultaBotaoNovoSePrecisar();
         
      } catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }

   private void ocultaBotaoNovoSePrecisar() {
      if (isPesquisaClienteRecebedorPagador) {
         btnNovo.setVisibility(View.GONE);
      }
   }
   
   /**
    * Absent boolean extras give false, except retornarClienteRecebedorPagador, which gives true;
    * codGrupoEconomico stays null when missing.
    */
   private void obterDadosDaNavegacaoDeTela() {
      isPesquisaClienteRecebedorPagador = getIntent().getBooleanExtra("isPesquisaClienteRecebedorPagador", false);
      codGrupoEconomico = getIntent().getStringExtra("codGrupoEconomico");
      isModoAdicionarClienteNaRota = getIntent().getBooleanExtra("modoAddClienteRota", false);
      isExibirProspectos = precisaExibirProspectos();
      isModoPesquisa = getIntent().getBooleanExtra("modoPesquisa", false);
      retornarClienteRecebedorPagador = getIntent().getBooleanExtra("naoRetornarClienteRecebedorPagador", true);
   }

   /**
    * Prospects are listed when the caller is a sales-action registration, an event registration
    * (unless configuration hides the prospect button), or a no-sale visit registration. For
    * example, origemActEventoCad true with the prospect button hidden, and no other extras, gives
    * false.
    */
   private boolean precisaExibirProspectos() {
      boolean origemEventoCad = getIntent().getBooleanExtra("origemActEventoCad", false) && !ConfiguracoesAdicionais.isOcultarBotaoProspecto();
      boolean cadVisitaSemVenda = getIntent().getBooleanExtra("cadVisitaSemVenda", false);
      return getIntent().getBooleanExtra("cadAcaoDeVenda", false) || origemEventoCad || cadVisitaSemVenda;
   }

   /**
    * Returns "" when the default Demander segment filter is configured, or when there is no
    * selected seller or it has no segments; otherwise it returns the seller's related segments
    * unchanged.
    */
   private String obterFiltroSegmentos() {
      if(ConfiguracoesAdicionais.isFiltroSegmentoPadraoDemander()) {
         return "";
      }
      
      Vendedor vendedorSelecionado = Util.getVendedorSelecionado();
      if(vendedorSelecionado != null 
            && vendedorSelecionado.getSegmentosRelacionados() != null
            && !vendedorSelecionado.getSegmentosRelacionados().isEmpty()) {
         return vendedorSelecionado.getSegmentosRelacionados();
      }
      
      return "";
   }
   
   /**
    * Inflates the city filter layout directly into llGradeMatriz, because attachToRoot is true.
    */
   protected void InflarPesquisaCidade() {
      LinearLayout llGradeMatriz = findViewById(R.id.llGradeMatriz);
      getLayoutInflater().inflate(R.layout.inflar_pesquisa_cidade, llGradeMatriz, true);  
   }

   /**
    * Restores the saved city from Preferences, showing "description - UF", or only the description
    * when UF is empty. For example, a city "Lagoa" with UF "MG" displays "Lagoa - MG". If the
    * saved code matches no city, the buttons keep their layout text. The neighborhood is restored
    * only when non-empty.
    */
   private void CarregaCidadeEBairroDefault() {
      Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Config.CodCidadeDefault));
      if (cidade != null) {
         btnCodCidade.setText(cidade.getCodigo());
         btnDescCidade.setText(String.format("%s%s",
               cidade.getDescricao(), Util.isEmpty(cidade.getUf()) ? "" : " - " + cidade.getUf()));
      }
      String bairro = Preferences.getPreference(Config.BairroDefault);
      if (Util.isEmpty(bairro) == false) {
         if (btnBairro != null) {
            btnBairro.setText(bairro);
         }
      }
      AjustaVisibilidadeCampoBairro();
   }

   /**
    * The neighborhood row is visible only when a city code that exists in the database is selected
    * and ExibirFiltroBairro is true (default false). An unknown code therefore counts as no city.
    */
   private void AjustaVisibilidadeCampoBairro() {
      boolean cidadeSelecionada = !Util.isEmpty(obterCodCidadeSelecionada());
      boolean exibirFiltroPorBairro = Preferences.getPreferenceAsBoolean(Config.ExibirFiltroBairro, false);
      findViewById(R.id.linhaBairro).setVisibility(cidadeSelecionada && exibirFiltroPorBairro ? View.VISIBLE : View.GONE);
   }

   /**
    * Clears both the button and the saved preference, so the removed filter does not come back
    * when the screen is reopened.
    */
   private void RemoverFiltroBairro() {
      btnBairro.setText("");
      Preferences.SavePreference(Config.BairroDefault, "");      
   }

   /**
    * super.MapearCampos runs first; the fields it maps, such as edtDescricao, are used below.
    * Every filter button here routes its clicks to this class's onClick.
    */
   @Override
   protected void MapearCampos() {
      try {
         super.MapearCampos();
         btnCodCidade = findViewById(R.id.btnCodCidade);
         btnDescCidade = findViewById(R.id.btnDescCidade);
         btnDescCidade.setOnClickListener(this);
         btnRemoverCidade = findViewById(R.id.btnRemoverCidade);
         btnRemoverCidade.setOnClickListener(this);
         btnNaoVejoClientes = findViewById(R.id.btnNaoVejoClientes);
         btnNaoVejoClientes.setOnClickListener(this);
         edtDescricao.setHint(getString(R.string.RazaoSocialNomeFantasiaCpfCnpj));
         edtDescricao.VinculaAcaoSelecionarTudo(true);
         btnBairro = findViewById(R.id.btnBairro);
         btnBairro.setOnClickListener(this);
         btnRemoverBairro = findViewById(R.id.btnRemoverBairro);
         btnRemoverBairro.setOnClickListener(this);
         btnCodFilialUnidade = findViewById(R.id.btnCodFilialUnidade);
         btnDescFilialUnidade = findViewById(R.id.btnDescFilialUnidade);
         btnDescFilialUnidade.setOnClickListener(this);
         btnRemoverFilialUnidade = findViewById(R.id.btnRemoverFilialUnidade);
         btnRemoverFilialUnidade.setOnClickListener(this);
         
         // Only a logged-in seller flagged as manager gets the extra filter by seller.
         if (Util.getVendedorLogado().isGerente()) {
            adicionarFiltroPorVendedor();
         }
      }
      catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }

   /**
    * When configuration does not consider the seller's branch, the branch filter is blanked and
    * saved empty, so it cannot restrict searches while hidden. Otherwise the row is shown and the
    * saved branch is restored.
    */
   private void verificarExibicaoBotaoFilial() {
      if (!exibirBotaoFiltroFilialUnidade()) {
         limparFiltroPorFililaUnidade();         
         return;
      }
      
      RelativeLayout rlPesquisaFilial = findViewById(R.id.rlPesquisaFilial);
      rlPesquisaFilial.setVisibility(View.VISIBLE);
      carregaFilialDefault();
   }

   /**
    * If the saved code matches no branch, the buttons are left as they were.
    */
   private void carregaFilialDefault() {
      FilialUnidade filial = FilialUnidadeDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Config.CodFilialDefault));
      if (filial != null) {
         btnCodFilialUnidade.setText(filial.getCodigo());
         btnDescFilialUnidade.setText(filial.getDescricao());
      }
   }

   /**
    * The preference is written from the button text after it has been cleared, so the saved value
    * is the empty string.
    */
   private void limparFiltroPorFililaUnidade() {
      btnCodFilialUnidade.setText("");
      btnDescFilialUnidade.setText("");
      Preferences.SavePreference(Preferences.Config.CodFilialDefault, btnCodFilialUnidade.getText().toString());
   }

   private boolean exibirBotaoFiltroFilialUnidade() {
      return ConfiguracoesAdicionais.getInstance().isConsiderarClienteFilialVendedor();
   }
   
   /**
    * super.onClick handles the inherited buttons first. Filter pickers are opened with
    * startActivityForResult and their choices are applied in onActivityResult. Removals persist
    * the change and search again at once.
    */
   @Override
   public void onClick(View v) {
      try {
         super.onClick(v);
         if (v.getId() == R.id.btnNovo) {
            // The request code MN_NOVO routes the result to onActivityResult, which refreshes the
            // list.
            new ClienteUtils().abrirNovoCadastro(this, MN_NOVO, new HashMap<>());
         } else if (v.getId() == R.id.btnDescCidade) {
            Intent i = new Intent(getApplicationContext(), actListagemCidades.class);
            // Sends the currently valid city code ("" when none) and asks for cities with active
            // clients unless inactive clients are being shown.
            i.putExtra("cadastroCidade", obterCodCidadeSelecionada());
            i.putExtra("clientesCidadesAtivas", !Preferences.getPreferenceAsBoolean(Config.ExibirClientesInativos, false));
            startActivityForResult(i, PES_CIDADE);
         } else if (v.getId() == R.id.btnRemoverCidade) {
            // Removing the city also clears the neighborhood, since that filter is only offered
            // with a city. Then the row visibility is adjusted before searching.
            btnCodCidade.setText("");
            btnDescCidade.setText("");
            Preferences.SavePreference(Config.CodCidadeDefault, btnCodCidade.getText().toString());
            RemoverFiltroBairro();         
            AjustaVisibilidadeCampoBairro();
            Pesquisar();
         } else if (v.getId() == R.id.btnBairro) {
            Intent i = new Intent(getApplicationContext(), actListagemBairros.class);
            // The neighborhood picker is scoped to the validated city code, which is "" when no
            // city is selected.
            i.putExtra("CIDADE", obterCodCidadeSelecionada());
            startActivityForResult(i, PES_BAIRRO);
         } else if (v.getId() == R.id.btnRemoverBairro) {
            RemoverFiltroBairro();         
            Pesquisar();
         } else if (v.getId() == R.id.btnNaoVejoClientes) {
            // Opens the support information dialog that the empty-result button offers.
            new DialogInformacoesApoio()
                  .setActivity(this)
                  .executar();
         } else if (v.getId() == R.id.btnDescFilialUnidade) {
            // The result arrives under RequestCode.ACT_FILIAL_UNIDADE_PES and is applied by
            // PreencheDadosFilial.
            startActivityForResult(new Intent(getApplicationContext(), actFilialUnidadePes.class), RequestCode.ACT_FILIAL_UNIDADE_PES);
         } else if (v.getId() == R.id.btnRemoverFilialUnidade) {
            limparFiltroPorFililaUnidade();
            Pesquisar();
         }   
      } catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }

   /**
    * Returns the button code only when it matches a city in the database, so stale or blank text
    * gives "". For example, the text "123" with no city 123 returns "".
    */
   private String obterCodCidadeSelecionada() {
      String codCidade = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : "";      
      Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codCidade);
      return cidade != null ? cidade.getCodigo() : "";   
   }

   /**
    * Returns the raw button text without checking it against any table.
    */
   private String ObterBairroSelecionado() {
      return btnBairro.getText() != null ? btnBairro.getText().toString() : "";
   }
   
   /**
    * Payer/receiver mode returns the row only when retornarClienteRecebedorPagador is true, and
    * otherwise ignores the tap. Search mode always returns the row; any other mode opens the
    * record for editing.
    */
   private void VinculaClickListener() {
      getListView().setOnItemClickListener((arg0, arg1, posicao, arg3) -> {
         try {
            if (isPesquisaClienteRecebedorPagador) {
               if (retornarClienteRecebedorPagador) {
                  RetornaRegistro(posicao);
               }
            } else if (isModoPesquisa) {
               RetornaRegistro(posicao);
            } else {
               EditarRegistro(posicao);
            }
         } catch (Exception e) {
            ExibeExceptionAlert(e);
         }
      });
   }
       
   /**
    * The order argument fixes the display order: WhatsApp 1, order 2, visit 3, titles 4, view
    * record 5, delete 6, map 7, route 8, sales actions 9, history 10. Actions that start work for
    * the client are added only outside search mode.
    */
   @Override
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
      AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
      Cliente cliente = (Cliente) getListView().getAdapter().getItem(info.position);
      
      // Either phone number being a WhatsApp number is enough to offer the message item.
      boolean temWhatsapp1 = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone1());
      boolean temWhatsapp2 = ValidarTelefoneIsWhatsapp.executar(cliente.getTelefone2());
      
      super.onCreateContextMenu(menu, v, menuInfo);
      menu.setHeaderTitle(R.string.Selecione_uma_acao);
      if (getIntent().getBooleanExtra("modoPesquisa", false) == false) {
         
         if (temWhatsapp1 || temWhatsapp2) {
            menu.add(Menu.NONE, MN_MENSAGEM_WHATSAPP, 1, R.string.mensagem_no_whatsapp);         
         }
         
         menu.add(Menu.NONE, MN_NOVO_PEDIDO, 2, R.string.Fazer_novo_pedido);
         
         if (!ConfiguracoesAdicionais.isOcultarBotaoVisitaSemVenda()) {
            menu.add(Menu.NONE, MN_VISITA_SEM_VENDA, 3, cadastrarVisitaOuVisitaSemVenda());
         }

         // Delete is offered only for a client whose code is "0" and that still needs export;
         // ExcluirRegistro checks both again.
         if (cliente.getCodigo().equals("0") && cliente.getPrecisaExportar() == true) {
            menu.add(Menu.NONE, MN_EXCLUIR, 6, getString(R.string.Excluir));
         }
         if (new TituloFinanceiro().possuiTitulosEmAberto(cliente)) {
            menu.add(Menu.NONE, MN_TITULO_FINANCEIRO, 4, R.string.Visualizar_titulos_em_aberto);
         }
         if(!ConfiguracoesAdicionais.isOcultarAcaoVenda()) {
            menu.add(Menu.NONE, MN_ACOES_DE_VENDA, 9, R.string.Visualizar_acoes_de_venda);
         }
      }
      // View record uses MN_EDICAO, the same id the edit screen's result comes back under.
      if (!ConfiguracoesAdicionais.isOcultarBotaoClientes()) {
         menu.add(Menu.NONE, MN_EDICAO, 5, getString(R.string.Visualizar_cadastro));  
      }   
      menu.add(Menu.NONE, MN_VISUALIZAR_NO_MAPA, 7, R.string.Visualizar_no_mapa);
      menu.add(Menu.NONE, MN_COMO_CHEGAR, 8, R.string.Como_chegar);
      menu.add(Menu.NONE, MN_HISTORICO_COMPRAS, 10, R.string.Visualizar_historico_de_compras);
      
   }

   /**
    * The menu label depends on whether the visit module is enabled for the client company.
    */
   private String cadastrarVisitaOuVisitaSemVenda() {
      if (Util.getClienteFennofen().isHabilitarModuloVisita()) {
         return getString(R.string.Cadastrar_visita);
      }
      return getString(R.string.Cadastrar_visita_sem_venda);
   }
   

   /**
    * When configuration requires waiting for the listing, back leaves only after the search task
    * has finished; a running task shows a wait message, and a null task makes the press do
    * nothing.
    */
   @Override
   public void onBackPressed() {
      if (!ConfiguracoesAdicionais.esperarListagemCarregarParaSair()) {
         super.onBackPressed();
         return;
      }
      if (threadPesquisa != null) {
         if (threadPesquisa.getStatus() == AsyncTask.Status.FINISHED) {
            super.onBackPressed();
         } else {
            MetodosBaseActivity.ExibeMensagemAlert(this, 
                  getString(R.string.Aguarde_a_pesquisa_finalizar));
         }
      }
   }



   /**
    * The client at the menu position is read once for the items that need the object; the others
    * take the position. Unknown ids and caught exceptions return false.
    */
   @Override
   public boolean onContextItemSelected(MenuItem item) {
      try {
         AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
         Cliente cliente = (Cliente) getListView().getAdapter().getItem(info.position);
         ClienteUtils clienteUtils = new ClienteUtils();
         switch (item.getItemId()) {
            case MN_EDICAO:
               EditarRegistro(info.position);
               return true;
            case MN_NOVO_PEDIDO:
               IniciaNovoPedido(info.position);
               return true;
            case MN_VISITA_SEM_VENDA:
               VisitaSemVenda(info.position);
               return true;
            case MN_TITULO_FINANCEIRO:
               VisualizarTitulosEmAberto(info.position);
               return true;
            case MN_VISUALIZAR_NO_MAPA:
               clienteUtils.IniciaNavegacao(this, cliente, false);
               return true;
            case MN_COMO_CHEGAR:
               clienteUtils.IniciaNavegacao(this, cliente, true);
               return true;
            case MN_EXCLUIR:
               ExcluirRegistro(info.position);
               return true;
            case MN_ACOES_DE_VENDA:
               // Saves the list position before leaving; each search ends with
               // retornarParaPosicaoAtual in onPostExecute.
               salvarPosicaoAtual();
               AcaoVendaDAO.ExibirAcoesVenda(this, cliente);
               return true;
            case MN_HISTORICO_COMPRAS:
               ExibirHistoricoCompras(cliente);
               return true;   
            case MN_MENSAGEM_WHATSAPP:
               enviarMensagemPorWhats(cliente);
               return true;
         }
      } catch (Exception e) {
         ExibeExceptionAlert(e);
      }
      return false;
   }

   /**
    * Passes the whole client as the extra "objCliente" for the purchase history screen.
    */
   private void ExibirHistoricoCompras(Cliente cliente) {
      Intent i = new Intent(getApplicationContext(), actHistoricoComprasCliente.class);
      i.putExtra("objCliente", cliente);
      startActivity(i);
   }
   
   /**
    * Both phone numbers are handed over, and EnviarMensagemWhatsapp works with whichever it
    * accepts.
    */
   public void enviarMensagemPorWhats(Cliente cliente) {
      new EnviarMensagemWhatsapp()
            .setActivity(this)
            .setTelefone1(cliente.getTelefone1())
            .setTelefone2(cliente.getTelefone2())
            .executar();
   }
   

   /**
    * Opened with request code MN_NOVO_PEDIDO; on RESULT_OK, onActivityResult shows a toast, runs
    * the NF-e step for the returned order, and searches again.
    */
   protected void IniciaNovoPedido(int position) {
      Cliente cliente = (Cliente) getListView().getAdapter().getItem(position);
      salvarPosicaoAtual();
      
      new UcAbrirPedidoCad()
         .setActivity(this)
         .setCliente(cliente)
         .setRequestCode(MN_NOVO_PEDIDO)
         .executar();
   }

   /**
    * A client that is not a prospect and cannot take a no-sale visit while inactive is refused
    * with a toast. Prospects always pass. The visit screen receives the unique id, code and
    * fantasy name, and its result comes back under MN_VISITA_SEM_VENDA.
    */
   protected void VisitaSemVenda(int position) {
      Cliente cliente = (Cliente) getListView().getAdapter().getItem(position);
      if (cliente != null) {
         
         if(!cliente.isProspecto() && !cliente.podeCadastrarVisitaSemVendaSeInativo()) {
            MyToast.longoComFundoPreto(RString.obter(R.string.nao_permitido_visita_cliente_inativo), Gravity.BOTTOM);
            return;
         }
      
         salvarPosicaoAtual();
         Intent intent = new Intent(getApplicationContext(), actVisitaSemVendaCad.class);
         intent.putExtra("modoCadastro", true);
         intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
         intent.putExtra("codigo", cliente.getCodigo());
         intent.putExtra("descricao", cliente.getNomeFantasia());
         startActivityForResult(intent, MN_VISITA_SEM_VENDA);
      }
   }

   /**
    * Checks the open titles again before opening, so a direct call for a client without them only
    * shows a toast.
    */
   public void VisualizarTitulosEmAberto(int position) {
      Cliente cliente = (Cliente) getListView().getAdapter().getItem(position);
      if (cliente != null) {
         if (new TituloFinanceiro().possuiTitulosEmAberto(cliente) == false) {
            ExibeMensagemToast(getString(R.string.Este_cliente_nao_possui_titulos_em_aberto));
         } else {
            salvarPosicaoAtual();
            
            new UcAbrirListagemTitulos()
               .setActivity(this)
               .setCliente(cliente)
               .executar();
         }
      }
   }

      /**
       * Hands the client back through the activity's own intent: unique id, code, fantasy name,
       * CPF/CNPJ and the object, with RESULT_OK, then finishes. When origemCadasdtroPesquisa is
       * set, the order emission rule runs first; if it throws, the alert is shown and no result is
       * set.
       */
      public void RetornaRegistro(int position) {
      try {
         Cliente cliente = (Cliente) getListView().getAdapter().getItem(position);
         if (cliente != null) {            
            
            if (getIntent().getBooleanExtra("origemCadasdtroPesquisa", false)) {
               CtrlRegraEmissaoPedidoParaCliente.verificarEmissaoPedidoParaEsseCliente(Util.getVendedorSelecionado(), cliente);               
            }
            
            Intent intent = getIntent();
            intent.putExtra("uniqueIdCliente", cliente.getUniqueId());
            intent.putExtra("codigo", cliente.getCodigo());
            intent.putExtra("descricao", cliente.getNomeFantasia());
            intent.putExtra("cpfCNPJ", cliente.getCpfCnpj());
            intent.putExtra("objCliente", cliente);
            setResult(RESULT_OK, intent);
            finish();
         }
      } catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }

   /**
    * Opens the client form in edit mode under MN_EDICAO; on RESULT_OK the list shows a toast and
    * refreshes.
    */
   public void EditarRegistro(int position) {
      Cliente cliente = (Cliente) getListView().getAdapter().getItem(position);
      if (cliente != null) {
         salvarPosicaoAtual();

         HashMap<String, Object> parametros = new HashMap<>();
         parametros.put("modoEdicao", true);
         parametros.put("uniqueIdCliente", cliente.getUniqueId());
         
         new ClienteUtils().abrirCadastroEdicao(this, cliente, MN_EDICAO, parametros);
      }
   }

   /**
    * A client whose code is not "0" is refused at once. Otherwise the user confirms, and the
    * client at the same position must still need export and have no orders before it is deleted by
    * its SQLite id and the list is searched again. For example, code "0", pending export and no
    * orders means the client is deleted.
    */
   public void ExcluirRegistro(int position) {
      Cliente cliente = ((Cliente) getListView().getItemAtPosition(position));
      if (cliente.getCodigo().equals("0") == false) {
         ExibeMensagemAlert(getString(R.string.Nao_e_possivel_excluir_clientes_ja_sincronizados));
      } else {
         salvarPosicaoAtual();         
         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(actClienteListagem.this);
         alertDialogBuilder.setTitle(R.string.Excluir_registro);
         alertDialogBuilder.setMessage(getString(R.string.DesejaExcluirRegistro));
         alertDialogBuilder.setPositiveButton(R.string.Sim, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               try {
                  Cliente cliente = (Cliente) getListView().getItemAtPosition(position);
                  if (cliente != null) {
                     if (!cliente.getPrecisaExportar()) {
                        ExibeMensagemAlert(getString(R.string.Nao_e_possivel_excluir_clientes_ja_sincronizados));
                     } else {
                        if (PedidoDAO.getInstance().ClienteJaFezPedido(cliente)) {
                           ExibeMensagemAlert(getString(R.string.Nao_e_possivel_excluir_clientes_que_ja_possuem_pedidos));
                        } else {
                           // Deletes by the local SQLite id converted to int, not by the client
                           // code, which is "0" for every client that reaches this point.
                           ClienteDAO.getInstance().excluir(cliente.getSQLLiteId().intValue());
                           ExibeMensagemToast(getString(R.string.Cliente_excluido_com_sucesso));
                           Pesquisar();
                        }
                     }
                  }
               } catch (Exception e) {
                  ExibeExceptionAlert(e);
               }
            }
         });
         alertDialogBuilder.setNegativeButton(R.string.Nao, null);
         alertDialogBuilder.show();
      }
   }

   /**
    * Each label reflects the current preference, so the item reads as the action that will happen.
    * For example, with ExibirClientesInativos true the first item says hide inactive clients, and
    * choosing it flips the preference.
    */
   @Override
   protected List<ItemActionMenu> MontarItensActionMenu() {
      List<ItemActionMenu> lista = new ArrayList<>();
      String configExibirClientesInativos = Preferences.getPreferenceAsBoolean(Config.ExibirClientesInativos) ? getString(R.string.Ocultar_clientes_inativos) : getString(R.string.Exibir_clientes_inativos); 
      lista.add(new ItemActionMenu(configExibirClientesInativos, this::ExibirClientesInativos));
      String configExibirFiltroBairro = Preferences.getPreferenceAsBoolean(Config.ExibirFiltroBairro) ? getString(R.string.Ocultar_filtro_por_bairro) : getString(R.string.Exibir_filtro_por_bairro);  
      lista.add(new ItemActionMenu(configExibirFiltroBairro, this::ExibirFiltroBairro));
      
      String configFiltroClientesNovos = Preferences.getPreferenceAsBoolean(Config.FiltroClientesNovos) ? getString(R.string.Remover_filtro_clinetes_novos) : getString(R.string.Exibir_clientes_novos);  
      lista.add(new ItemActionMenu(configFiltroClientesNovos, this::menuFiltroExibirNovosClientes));
      
      lista.add(new ItemActionMenu(RString.obter(R.string.Proximos_aniversarios), this::abrirProximosAniversarios));
      
      return lista;
   }

   /**
    * Flips the saved new-clients preference (default false) and searches again with it.
    */
   private void menuFiltroExibirNovosClientes() {
      Preferences.SavePreference(Config.FiltroClientesNovos, !Preferences.getPreferenceAsBoolean(Config.FiltroClientesNovos, false));
      Pesquisar();
   }

   /**
    * Opens the upcoming birthdays listing without a request code, so nothing is refreshed when it
    * returns.
    */
   private void abrirProximosAniversarios() {
      Intent i = new Intent(getApplicationContext(), actListagemAniversariantes.class);
      startActivity(i); 
   }

   /**
    * Hiding the neighborhood filter also erases the saved neighborhood, so a hidden filter cannot
    * still narrow the results.
    */
   private void ExibirFiltroBairro() {
      boolean exibirFiltroBairro = !Preferences.getPreferenceAsBoolean(Config.ExibirFiltroBairro, false);
      Preferences.SavePreference(Config.ExibirFiltroBairro, exibirFiltroBairro);
      if (!exibirFiltroBairro) {
         RemoverFiltroBairro();         
      }
      AjustaVisibilidadeCampoBairro();
      Pesquisar();
   }
   
   /**
    * The flipped value is read by the listar query in doInBackground and by the city picker
    * request in onClick.
    */
   private void ExibirClientesInativos() {
      boolean clientesInativos = Preferences.getPreferenceAsBoolean(Config.ExibirClientesInativos, false);
      Preferences.SavePreference(Config.ExibirClientesInativos, !clientesInativos);
      Pesquisar();
   }

   /**
    * Only RESULT_OK results are acted on. The else belongs only to the PES_BAIRRO test, so
    * super.onActivityResult also receives every other request code, including those handled above.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      try {
         if (requestCode == MN_NOVO && resultCode == RESULT_OK) {
            // A client linked through the API refreshes the list without the "registered" toast;
            // data must be non-null here.
            if (data.hasExtra("vinculouClienteViaApi")) {
               Pesquisar();
            } else {
               ExibeMensagemToast(getString(R.string.ClienteCadastrado));
               Pesquisar();
            }   
         }
         if (requestCode == MN_EDICAO && resultCode == RESULT_OK) {
            ExibeMensagemToast(getString(R.string.ClienteSalvo));
            Pesquisar();
         }
         if (requestCode == MN_NOVO_PEDIDO && resultCode == RESULT_OK) {
            ExibeMensagemToast(getString(R.string.PedidoCadastrado));
            // The NF-e step runs before the refresh, and its completion callback calls Pesquisar
            // again.
            onAcabouDeSalvarPedido(data);
            Pesquisar();
         }   
         if (requestCode == MN_VISITA_SEM_VENDA && resultCode == RESULT_OK) {
            ExibeMensagemToast(getString(R.string.VisitaSemVendaSalva));
            Pesquisar();
         }   
         if (requestCode == PES_CIDADE && resultCode == RESULT_OK) {
            PreencheDadosCidade(data);
            Pesquisar();
         }
         if (requestCode == RequestCode.ACT_FILIAL_UNIDADE_PES && resultCode == RESULT_OK) {
            PreencheDadosFilial(data);
            Pesquisar();
         }   
         if (requestCode == PES_BAIRRO && resultCode == RESULT_OK) {
            PreencheDadosBairro(data);
            Pesquisar();
         } else {
            super.onActivityResult(requestCode, resultCode, data);
         }
      }
      catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }
   
   /**
    * Returns quietly when the result has no extras or no "Pedido" entry, so orders saved without
    * one skip NF-e.
    */
   public void onAcabouDeSalvarPedido(Intent data) throws Exception {
      if(data.getExtras() == null) {
         return;
      }
      
      Pedido pedido = (Pedido) data.getExtras().get("Pedido");
      if(pedido == null) {
         return;
      }
      
      emitirNfeSeNecessario(pedido);
   }
   
   /**
    * Sellers with image-based portable printing use ImpressaoPortatilController for an NFE print
    * sent directly; everyone else goes through ProcessoNfeBoleto with a DPP350 printer. Both are
    * given a Handler made on the calling thread and refresh the list when done.
    */
   public void emitirNfeSeNecessario(Pedido pedido) throws Exception {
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

   /**
    * Appends " - UF" when the returned code matches a city with a UF. The code is saved as an int,
    * so a non-numeric code throws NumberFormatException after the buttons have changed. Choosing a
    * new city also clears the neighborhood.
    */
   private void PreencheDadosCidade(Intent data) {
      String codCidade = data.getStringExtra("codigo");      
      String desCidade = data.getStringExtra("descricao");
      btnCodCidade.setText(codCidade);
      Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codCidade);
      desCidade = cidade != null ? 
            desCidade + (Util.isEmpty(cidade.getUf()) ? "" : " - " + cidade.getUf() ) 
            : desCidade;
      btnDescCidade.setText(desCidade);
      Preferences.SavePreference(Config.CodCidadeDefault, Integer.parseInt(btnCodCidade.getText().toString()));
      RemoverFiltroBairro();         
      AjustaVisibilidadeCampoBairro();
   }

   /**
    * Applies the branch picker's "codigo" and "descricao" extras and saves the code text as the
    * default branch.
    */
   private void PreencheDadosFilial(Intent data) {
      String codCidade = data.getStringExtra("codigo");      
      String desCidade = data.getStringExtra("descricao");
      btnCodFilialUnidade.setText(codCidade);
      btnDescFilialUnidade.setText(desCidade);      
      Preferences.SavePreference(Config.CodFilialDefault, btnCodFilialUnidade.getText().toString());
   }
   
   /**
    * Saves the chosen neighborhood so it is restored on the next opening.
    */
   private void PreencheDadosBairro(Intent data) {
      btnBairro.setText(data.getStringExtra("descricao"));
      Preferences.SavePreference(Config.BairroDefault, btnBairro.getText().toString());
      AjustaVisibilidadeCampoBairro();
   }

   /**
    * A task canceled with cancel(true) gets onCancelled instead of onPostExecute, so only the
    * newest search rebuilds the list. Exceptions are shown, not thrown.
    */
   @Override
   protected void Pesquisar() {
      try {
         if (threadPesquisa != null) {
            threadPesquisa.cancel(true);
         }
         threadPesquisa = new PesquisaTask();
         threadPesquisa.execute();
      }
      catch (Exception e) {
         ExibeExceptionAlert(e);
      }
   }


   /**
    * One search run: the filters are copied into fields in onPreExecute, so the background query
    * never touches views. Mode flags, segmentos and preferences are read directly in
    * doInBackground.
    */
   class PesquisaTask extends AsyncTask<String, Void, List<Cliente>> {
      private String codCidade;
      private String codFilialUnidade;
      private String descricaoParaPesquisar;
      private String bairro;

      @Override
      protected void onPreExecute() {
         // The inherited pre-search hook runs before the filter values are captured.
         OnPesquisaPreExecute();
         // The filters are captured on the UI thread before doInBackground starts.
         this.codCidade = btnCodCidade.getText() != null ? btnCodCidade.getText().toString() : ""; 
         this.codFilialUnidade = btnCodFilialUnidade.getText() != null ? btnCodFilialUnidade.getText().toString() : "";
         // The description goes through ValidadorDeCampoPesquisa rather than being read straight
         // from the field.
         this.descricaoParaPesquisar = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
         this.bairro = ObterBairroSelecionado();
      }

      /**
       * Three queries, chosen in this order: route mode (adds the saved default route code),
       * payer/receiver mode (scoped to codGrupoEconomico), or the general listing for the selected
       * seller with the inactive and prospect flags.
       */
      @Override
      protected List<Cliente> doInBackground(String... params) {
         try {
            if(isModoAdicionarClienteNaRota) {
               retornoListagem = ClienteDAO.getInstance().listarParaCadastrarRota(descricaoParaPesquisar
                   , Preferences.getPreference(Config.CodRotaDefault)
                   , codCidade
                   , bairro
                   , segmentos
                   , codFilialUnidade);
            } else if (isPesquisaClienteRecebedorPagador) {
               retornoListagem = ClienteDAO.getInstance().listarClienteRecebedorPagador(codGrupoEconomico, descricaoParaPesquisar, codCidade, bairro, this.codFilialUnidade);
            } else {
               retornoListagem = ClienteDAO.getInstance().listar(Util.getVendedorSelecionado(), 
                     descricaoParaPesquisar,
                     codCidade, 
                     bairro, 
                     Preferences.getPreferenceAsBoolean(Config.ExibirClientesInativos, false),
                     isExibirProspectos,
                     segmentos,
                     true,
                     this.codFilialUnidade
                     );
            }

            // Returns the shared lista rather than a local list. After a failure the error is
            // reported, and lista is made empty if null, so onPostExecute can call size on it.
            preencherRetornoSql(retornoListagem);
         }
         catch (Exception e) {
            ExibirRunableException(e);
            if (lista == null) {
               lista = new ArrayList<>();
            }
         }
         return lista;
      }

      /**
       * Builds from the shared lista, not from the result parameter. The footer is added before
       * setListAdapter, which older Android versions require. The saved scroll position is
       * restored last, after the adapter is in place.
       */
      @Override
      protected void onPostExecute(List<Cliente> result) {
         OnPesquisaPostExecute();
         
         mostrarBotaoNaoEstouVendoClientes();
         listAdapter = new ClienteAdapter(actClienteListagem.this, lista);
         getListView().setOnScrollListener(onScrollListener());
         if (adicionarBotaoCarregarMaisRegistros()) {
            actClienteListagem.this.criarBotaoCarregarMais();
         } else {
            getListView().removeFooterView(btnLoadMore);
         }
         setListAdapter(listAdapter);
         retornarParaPosicaoAtual();
      }

      /**
       * Paging is off in route and payer/receiver modes; otherwise the button appears while lista
       * is shorter than contador.
       */
      private boolean adicionarBotaoCarregarMaisRegistros() {
         if (isModoAdicionarClienteNaRota) {
            return false;
         }
         if (isPesquisaClienteRecebedorPagador) {
            return false;
         }
         return lista.size() < contador;
      }     
      
      /**
       * Shows the help button only for zero results when both the description and the captured
       * city code are empty.
       */
      private void mostrarBotaoNaoEstouVendoClientes() {
         if (lista.size() == 0 && (edtDescricao.isEmpty() && (codCidade == null || codCidade.isEmpty()))) {
            btnNaoVejoClientes.setVisibility(View.VISIBLE);
         } else {
            btnNaoVejoClientes.setVisibility(View.GONE);
         }
      }
      
   }
 
   /**
    * Fetches the next page with the SQL saved in retornoListagem, using the current size as
    * offset, and appends it to lista. For example, with contador 120 and 50 rows loaded, a page of
    * 50 gives 100 and keeps the footer; a later page of 20 reaches 120 and removes it. A null or
    * empty page changes nothing.
    */
   public void carregarMaisProdutos() {
      if (taskCarregarMaisRegistros != null) {
         taskCarregarMaisRegistros.cancel(true);
      }
      taskCarregarMaisRegistros = new AsyncTask<Void, Void, List<Cliente>>() {

         @Override
         protected List<Cliente> doInBackground(Void... params) {
            List<Cliente> listaNova = null;
            try {
               // retornoListagem must already hold a search, which holds because only the scroll
               // listener set in onPostExecute calls this.
               listaNova = ClienteDAO.getInstance().listarMaisClientes(retornoListagem.getSql(), lista.size());
            }
            catch (Exception e) {
               ExibirRunableException(e);
            }
            return listaNova;
         }

         @Override
         protected void onPostExecute(List<Cliente> result) {
            try {
               if (result == null || result.size() == 0) {
                  return;
               }
               lista.addAll(result);
               if (listAdapter != null) {
                  listAdapter.notifyDataSetChanged();
               }
               if (lista.size() >= contador) {
                  getListView().removeFooterView(btnLoadMore);
               }
            }
            catch (Exception e) {
               ExibeExceptionAlert(e);
            }
            // btnNovo is enabled again after each non-empty page, after the merge whether or not
            // it failed.
            btnNovo.setEnabled(true);
         }
      };
      taskCarregarMaisRegistros.execute();
   }

   /**
    * A single footer button is reused; removing it before adding keeps the list from getting two
    * copies.
    */
   public void criarBotaoCarregarMais() {
      if (btnLoadMore == null) {
         btnLoadMore = new Button(this);
         btnLoadMore.setText(R.string.aguarde_carregando_mais_clientes);
      }
      getListView().removeFooterView(btnLoadMore);
      getListView().addFooterView(btnLoadMore);
   }

   /**
    * Any scroll state change closes the keyboard. On idle, more rows load when the item count,
    * footer included, is at most contador and the last visible position is within the last two.
    * For example, 50 rows plus the footer give count 51, so position 49 or later triggers a load.
    */
   private AbsListView.OnScrollListener onScrollListener() {
      return new AbsListView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(AbsListView view, int scrollState) {
            Util.fecharTeclado(actClienteListagem.this);
            switch (scrollState) {
               case SCROLL_STATE_FLING: break;
               // list stopped: load more records when the end of the list is reached
               case SCROLL_STATE_IDLE:
                  int count = getListView().getCount();
                  int lastItemPos = getListView().getLastVisiblePosition();
                  if (count > contador) {
                     break;
                  }
                  if (lastItemPos < (count - 2)) {
                     break;
                  }
                  actClienteListagem.this.carregarMaisProdutos();
                  break;
               case SCROLL_STATE_TOUCH_SCROLL: break;
            }
         }

         @Override
         public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
         }
      };
   }

   @Override
   protected String getTituloTela() {
      return getString(R.string.ClienteLista);
   }

   /**
    * The configuration id whose integer value setViewResource uses to choose the row layout.
    */
   @Override
   protected int GetIDConfigTipoLista() {
      return ValorConfiguracaoDAO.CONFIG_LISTA_CLIENTE;
   }

   @Override
   protected int GetResArrayTipoListagem() {
      return R.array.tipo_lista_cliente;
   }

   /**
    * Returns the same array resource as GetResArrayTipoListagem.
    */
   @Override
   protected int GetResIdArrayTipoListagem() {
      return R.array.tipo_lista_cliente;
   }


   /**
    * Reads the update-approval configuration and the selected seller once per adapter; since every
    * search creates a new adapter, these snapshots are refreshed with each search.
    */
   class ClienteAdapter extends MyBaseAdapter<Cliente> {
      
      private ConfigAtualizacaoCadastral configAtualizacaoCadastral;
      private boolean ocultarLabelLiberadoBloqueado;
      private Vendedor vendSelecionado;
      
      public ClienteAdapter(Context context, List<Cliente> lista) {
         super(context, handler, lista);
         // Copies the first stored configuration from Realm; a null result makes
         // carregarMsgAtualizacaoPendente do nothing.
         configAtualizacaoCadastral = (ConfigAtualizacaoCadastral) CustomRealmQuerys.copiarPrimeiro(ConfigAtualizacaoCadastral.class);
         vendSelecionado = Util.getVendedorSelecionado();
         // When the rule for other sellers' clients follows the company configuration, the
         // LIBERADO/BLOQUEADO label is skipped for every row.
         ocultarLabelLiberadoBloqueado = vendSelecionado.obterRegraPedidoClienteOutroVendedor().isConformeConfigEmpresa();
         
      }
      
      /**
       * Layout is chosen from the saved list type: 0 gives row_cliente1, 1 gives row_cliente2, and
       * any other value gives row_cliente3.
       */
      @Override
      protected int setViewResource() {
         int tipoLista = ValorConfiguracaoDAO.getconfiguracao(context, actClienteListagem.this.GetIDConfigTipoLista()).getValorAsInt();
         switch (tipoLista) {
            case 0:
               return R.layout.row_cliente1;

            case 1:
               return R.layout.row_cliente2;
               
            default:
               return R.layout.row_cliente3;
         }
      }

      /**
       * Inflates a fresh row on every call, ignoring convertView, so icons set for one client
       * never carry over to another. posicao, view and obj are shared adapter fields that
       * montarViewRegistro and the loaders read, so those helpers must run within this call.
       */
      @Override
      public View getView(final int posicao, View convertView, ViewGroup parent) {
         this.posicao = posicao;

         LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         view = inflater.inflate(viewResource, null);
         obj = lista.get(posicao);  
         
         ImageView imgObservacao = view.findViewById(R.id.imgObservacaoIntegracao);
         if (imgObservacao != null 
               && obj.temObservacaoIntegracao()) {
            imgObservacao.setVisibility(View.VISIBLE);
            // The client is stored in the tag, so the click opens the integration note of the
            // client this row was built for.
            imgObservacao.setTag(obj);
            imgObservacao.setOnClickListener(clikedView -> {
               final Cliente clienteSelecionado = (Cliente) imgObservacao.getTag();
               new WebViewDialog(actClienteListagem.this)
                  .abrirHtml(clienteSelecionado.getObservacaoIntegracao());
            });
         }   
         
         mudarCorLinha(posicao, view);

         montarViewRegistro();
         
         return view;
      }

      /**
       * Text fields are always filled. The icons and background loaders run only when the list is
       * not scrolling, so a fast fling does not start tasks for rows passing by. A
       * RejectedExecutionException from task executors is only recorded; other errors are shown.
       */
      @Override
      protected void montarViewRegistro() {
         try {
            preencherTextView(view, R.id.tvCodigo, obj.getCodigo());
            preencherTextView(view, R.id.tvDescricao, obj.getCodigoENomeFantasia());
            preencherTextView(view, R.id.tvNomeRazao, obj.getCodigoERazaoSocial());
            // The fantasy name line is left blank when it equals the legal name, to avoid showing
            // the same text twice.
            if (obj.IsNomeFantasiaIgualRazaoSocial()) {
               preencherTextView(view, R.id.tvNomeFantasia, "");
            } else {
               preencherTextView(view, R.id.tvNomeFantasia, obj.getNomeFantasia());
            }
            preencherTextView(view, R.id.tvTelefone1, obj.getTelefone1());
            preencherTextView(view, R.id.tvCidade, obj.getEnderecoCompletoComCidade());
            // Shows "-" when the CPF/CNPJ is empty, so the field is never blank.
            preencherTextView(view, R.id.tvCpfCnpj, Util.isEmpty(obj.getCpfCnpj()) ? "-" : obj.getCpfCnpj());
            
            if (!actClienteListagem.this.isScrolling()) {
               CarregarIntervaloUltimaVisita();
               CarregarImagemStatus();
               CarregarImagemInadimplencia();
               CarregarImagemPositivacao();
               CarregaImagemClienteNovo();
               carregarImagemProspecto();   
               carregarMsgAtualizacaoPendente();
               carregarRegraPedidoOutroVendedor();
            }
         } catch (RejectedExecutionException e) {
            MyException.capturarMessagem(e.getMessage());
         }
         catch (Exception e) {
            exibirRunableException(e);
         }
      }

      /**
       * Skipped for clients whose code is "0". UltimaVisitaLoadTask fills the text view
       * asynchronously after the row is returned.
       */
      private void CarregarIntervaloUltimaVisita() {
         if (obj.getCodigo().equals("0")) {
            return;
         }
         TextView tvIntervaloVisita = view.findViewById(R.id.tvIntervaloVisita);
         if (tvIntervaloVisita != null) {
            tvIntervaloVisita.setVisibility(View.VISIBLE);
            
            new UltimaVisitaLoadTask(obj, tvIntervaloVisita, actClienteListagem.this)
               .execute();
         }
      }
      
      /**
       * Only one status icon is shown, chosen by priority: pending export, then inactive, then
       * blocked, otherwise hidden. For example, an inactive and blocked client shows the inactive
       * icon.
       */
      private void CarregarImagemStatus() {
         ImageView imgStatus = view.findViewById(R.id.imgStatus);
         if (imgStatus != null) {
            if (obj.getPrecisaExportar()) { 
               imgStatus.setImageResource(R.drawable.pode_exportar);
            } else if (!obj.getAtivo()) {
               imgStatus.setImageResource(R.drawable.inativo);
            } else if (obj.getBloqueado()) {
               imgStatus.setImageResource(R.drawable.atencao);
            } else {
               imgStatus.setVisibility(View.INVISIBLE);
            }
         }
      }
      
      /**
       * The icon is only ever made visible here; a new row starts with the layout's default
       * visibility.
       */
      private void CarregarImagemInadimplencia() {
         ImageView imgInadimplencia = view.findViewById(R.id.imgInadimplencia);
         if (imgInadimplencia != null) {
            if (new TituloFinanceiro().clienteTemTituloVencido(obj)) {
               imgInadimplencia.setVisibility(View.VISIBLE);            
            }
         }
      }
      
      /**
       * The icon is made visible right away, and PositivacaoLoadTask supplies its image in the
       * background.
       */
      private void CarregarImagemPositivacao() {
         ImageView imgPositivacao = view.findViewById(R.id.imgPositivacao);
         if (imgPositivacao != null) {
            imgPositivacao.setVisibility(View.VISIBLE);
            PositivacaoLoadTask task = new PositivacaoLoadTask(obj, imgPositivacao);            
            task.execute();
         }
      }
      
      /**
       * Highlighted new clients get the feature image; others keep space with INVISIBLE.
       */
      private void CarregaImagemClienteNovo() {
         ImageView imgClienteNovo = view.findViewById(R.id.imgClienteNovo);
         if (imgClienteNovo != null) {
            if (obj.isDestacarClienteNovo()) {
               imgClienteNovo.setImageResource(R.drawable.nova_funcionalidade);
            } else {
               imgClienteNovo.setVisibility(View.INVISIBLE);
            }
         }
      }
      
      /**
       * Unlike the other icons, GONE is used here, so non-prospect rows give up the icon's space.
       */
      private void carregarImagemProspecto() {
         ImageView imgProspecto = view.findViewById(R.id.imgProspecto);
         if (imgProspecto != null) {
            if (obj.isProspecto()) {
               imgProspecto.setVisibility(View.VISIBLE);
            } else {
               imgProspecto.setVisibility(View.GONE);
            }
         }
      }
      
      /**
       * Runs the same rule check that RetornaRegistro uses: it shows LIBERADO when the check
       * returns normally and BLOQUEADO when it throws any exception.
       */
      private void carregarRegraPedidoOutroVendedor() {
         if (ocultarLabelLiberadoBloqueado) {
            return;
         }
         
         TextView tvStatusClienteOutroVendedor = view.findViewById(R.id.tvStatusClienteOutroVendedor);
         if(tvStatusClienteOutroVendedor == null) {
            return;
         }
         
         try {
            CtrlRegraEmissaoPedidoParaCliente.verificarEmissaoPedidoParaEsseCliente(vendSelecionado, obj);
            tvStatusClienteOutroVendedor.setText("LIBERADO");
            setarCorVerde(tvStatusClienteOutroVendedor);
         } catch (Exception e) {
            tvStatusClienteOutroVendedor.setText("BLOQUEADO");
            setarCorVermelha(tvStatusClienteOutroVendedor);
         }
      }
      

      /**
       * Runs only when the configuration exists, the module is configured, and approval is
       * required. The task also receives the status icon, which may be null for layouts without
       * one.
       */
      private void carregarMsgAtualizacaoPendente() {
         if (configAtualizacaoCadastral == null) {
            return;
         }
         
         if (!configAtualizacaoCadastral.isModuloConfigurado()) {
            return;
         }
         
         if (!configAtualizacaoCadastral.isExigeAprovacao()) {
           return;
         }
         
         TextView tvAtualizacaoCadastralPendente = view.findViewById(R.id.tvAtualicaoCadastralPendente);
         if (tvAtualizacaoCadastralPendente == null) {
            return;
         }
         
         ImageView imgStatus = view.findViewById(R.id.imgStatus);
         
         new TkExibeOuOcultaViewAtualizacaoPendente(obj, tvAtualizacaoCadastralPendente, imgStatus)
                  .execute();
        }
   }
   
}

/*
 * Drives the Android screen where a sales order item is added or edited. It fills the fields from
 * the product's price list or from the item being edited, shapes the layout by configuration
 * flags, recalculates values as the user types, and saves the result into the order under edit.
 * The constructor gathers the product, order and screen context, and InicializarTela must then be
 * called once to fill, adjust and wire the screen. TextWatchers and a spinner listener hand each
 * edit to Alteracao* recalculation classes, which read and write the shared CamposTelaItemPedido
 * fields. Saving detaches those watchers, validates, rebuilds an ItemPedido from the screen,
 * optionally computes commission asynchronously, stores the item, and then either closes the
 * activity or, on the split screen, stays open for the next product.
 */
package br.com.fennofen.demander.negocio.itempedido;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actComissaoConfigListagem;
import br.com.fennofen.demander.aplicacao.adapter.PrecoPorQuantidadeListAdapter;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.fragments.frgPedidoAddItem;
import br.com.fennofen.demander.aplicacao.fragments.frgProdutoLista;
import br.com.fennofen.demander.aplicacao.tasks.CalcularComissaoTask;
import br.com.fennofen.demander.aplicacao.tasks.CarregaHistoricoComprasTask;
import br.com.fennofen.demander.dominio.models_utilitarios.PrecoPorQuantidade;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ComissaoConfig;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.MensagemAlerta;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.AbrirPageGenerica;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.ExibicaoMensagens;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.CenarioEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.estoque.pronta_entrega.PopupEstoqueProntaEntrega;
import br.com.fennofen.demander.negocio.itempedido.alertas.AlertaQuebraQtdeEmabalagem;
import br.com.fennofen.demander.negocio.itempedido.calculo.CalculoPercentualDescontoNoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.grade.GradePrimeiraGeracaoController;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.CenarioHistoricoCompra;
import br.com.fennofen.demander.negocio.itempedido.ultimosprecos.ConstrutorTabelaUltimaVendas;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoSaldoEstoqueInsuficiente;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.PrecoPorQuantidadeController;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.TipoValidacaoItemPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui.DialogPoliticaDescAcresItem;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.NumberKeyDecimalListener;
import br.com.fennofen.framework.util.NumberKeyIntegerListener;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemPedidoControler
{
  /**
   * Created only when the product has a grid and stays null otherwise; salvarGradeDoProduto relies
   * on that null to skip grid saving.
   */
  private GradePrimeiraGeracaoController gradePrimeiraGeracaoController;
  private Realm realm;
  private Handler mHandler;
  private Activity activity;
  private ItemPedido itemPedidoEdicao;
  private Produto produto;
  private TributacaoConfig atualTributacaoConfig;
  private Pedido pedido;
  private CamposTelaItemPedido tela;
  /**
   * isEdicao alone does not mean edit mode; isEdicao() also requires itemPedidoEdicao to be
   * non-null.
   */
  private boolean isEdicao, isTelaBipartida;
  /**
   * Computed once in the constructor. It decides whether the per-package value field gets a
   * watcher or is disabled, so the add and remove listener methods must test it the same way.
   */
  private boolean isQtdeEmbalagemMenorQueUm;
  private frgProdutoLista fragmentPesquisaDeProdutos;
  private boolean isNovaTelaPedido;

  /**
   * Text placed in the quantity field for a new item; it is replaced by the quantity passed from
   * the other-prices flow when one is present.
   */
  private String qtdeInicial = "1";
  /**
   * Values from the other-prices flow. When set, they override the sale price, price list code and
   * observation that would otherwise come from the price list or the edited item.
   */
  private Double valorUnitarioDeVendaOutrosPrecos;
  private String codListaPrecoOutrosPrecos;
  private String observacaoOutrosPrecos;

  /**
   * Set by ajustarFlagTemDescontoManual when a discount percentage above zero is on screen; it is
   * copied to the item as 1 or 0 on save.
   */
  private boolean temDescontoManul = false;
  /**
   * JSON of the discount/surcharge policies applied to the item. It starts from the edited item
   * and is replaced when the policy dialog saves.
   */
  private String arrPoliticasEnquadradas;
  /**
   * Unit price returned by the policy dialog. It is held between the dialog's save callback and
   * the after-save callback that writes it into the sale price field.
   */
  private double novoValorUnitarioDoDescAcres;
  /**
   * Raw percentage as typed, captured in onTextChanged before the recalculation runs. It is stored
   * on the item separately from the computed discount percentage.
   */
  private double percDescontoDigitado;
  /**
   * Reset at the start of each extrairItemDaTela call. True tells aoClicarEmSalvar to stop, since
   * extraction reports its own error and still returns the partly filled item.
   */
  private boolean extracaoFalhou;

  private PrecoPorQuantidadeController precoPorQuantidadeController;

  /**
   * Chooses between the tier list and an error popup on each click, so JSON validity is checked at
   * click time, not once.
   */
  private final View.OnClickListener exibirListaPrecosPorQuantidadeClick = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      if (precoPorQuantidadeController.isJsonValido())
        exibirPopUpListaPrecosPorQuantidade();
      else
        exibirPopUpErroListaPrecosPorQuantidade();
    }
  };

  /**
   * Throws when the product has no price list, before any screen work, so the caller must handle
   * the failure. Product setup order matters: interest/discount percentages are set, the price
   * list is reloaded, and only then are the factors copied onto the freshly loaded list. Values
   * from the edited item are read first so that non-null values from the other-prices flow
   * overwrite them.
   */
  public ItemPedidoControler(ContextoTelaItemPedido pedido, Realm realm) throws Exception
  {
    this.mHandler = new Handler();
    this.activity = pedido.activity;
    this.realm = realm;

    this.produto = pedido.produto;
    this.produto.setPercentuaisDeJurosDesc(PedidoEmEdicao.getInstance().getPercentualJurosDescCondFormaPag());
    this.produto.recarregarLPP();

    if (this.produto.getListaPrecoProduto() == null)
      throw new ETryedExceptionSemSentry(RString.obter(this.activity, R.string.lista_de_preco_do_produto_nao_encontrada));

    this.produto.getListaPrecoProduto().setFatoresDeJurosDesc(this.produto.getFatoresDeJurosDesc());
    this.produto.setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());
    this.produto.setItemPedido(pedido.itemPedidoEdicao);

    this.itemPedidoEdicao = pedido.itemPedidoEdicao;

    if (this.itemPedidoEdicao != null)
    {
      this.arrPoliticasEnquadradas = this.itemPedidoEdicao.getJsonDescontosAcrescimos();
      this.codListaPrecoOutrosPrecos = this.itemPedidoEdicao.getCodListaPreco();
    }

    this.pedido = pedido.pedido;
    this.isEdicao = pedido.isEdicao;
    this.isTelaBipartida = pedido.isTelaBipartida;
    this.fragmentPesquisaDeProdutos = pedido.fragmentPesquisaDeProdutos;
    this.isNovaTelaPedido = pedido.isNovaTelaPedido;
    // Tax configuration is looked up once per screen for this order and product, and reused when
    // tax rates are written to the item.
    this.atualTributacaoConfig = TributacaoConfig.obter(realm, this.pedido, this.produto);
    this.tela = CamposTelaItemPedido.costruirObjeto(this.activity);

    tela.tvProduto.setText(String.format("%s: %s", RString.obter(R.string.Produto2), this.produto.getCodigoEDescricao()));

    this.isQtdeEmbalagemMenorQueUm = this.produto.getListaPrecoProduto().getQtdeEmbalagem() < 1;

    if (Util.isNotEmpty(pedido.quantidadeOutrosPrecos))
      this.qtdeInicial = String.valueOf(pedido.quantidadeOutrosPrecos);
    else
      this.qtdeInicial = "1";

    if (pedido.valorOutrosPrecos != null)
      this.valorUnitarioDeVendaOutrosPrecos = pedido.valorOutrosPrecos;

    if (pedido.codListaPrecoOutrosPrecos != null)
      this.codListaPrecoOutrosPrecos = pedido.codListaPrecoOutrosPrecos;

    if (Util.isNotEmpty(pedido.observacaoOutrosPrecos))
      this.observacaoOutrosPrecos = pedido.observacaoOutrosPrecos;

    // The tier controller is bound to the reloaded price list, so it must be built after the
    // recarregarLPP call above.
    this.precoPorQuantidadeController = new PrecoPorQuantidadeController().setListaPrecoProduto(this.produto.getListaPrecoProduto()).getInstanceByLLP();
  }

  /**
   * Call once after construction. Fields are filled before vincularEventosNaTela attaches the
   * TextWatchers, so the initial setText calls do not trigger the recalculation classes; the
   * recalculation is instead run explicitly here.
   */
  public void InicializarTela() throws Exception
  {
    this.vincularEventoBotaoCancelar();
    this.ocultarCampos();

    if (this.isEdicao())
      this.carregarDadosEdicao(this.itemPedidoEdicao);
    else
      this.iniciarTelaParaNovoItem();

    this.ajustarLayoutDaTela();
    this.recalcularValoresSeNecessario();
    this.vincularEventosNaTela();
    this.exibirListaPrecoEnquadrada();
  }

  private void vincularEventoBotaoCancelar()
  {
    this.tela.btnCancelar.setOnClickListener(view -> this.fecharTela(Activity.RESULT_CANCELED));
  }

  /**
   * The table price comes from the price list without the discount-over-discount, and the sale
   * price with it applied. The hidden field keeps the table value so the DSD can be recomputed
   * later. Discount value and percentage start at zero, and a price from the other-prices flow
   * replaces the computed sale price.
   */
  private void iniciarTelaParaNovoItem()
  {
    this.tela.valorUnitarioSemDescontoSobreDesconto = new RetornoValorUnitarioDeTabelaInicial().setProduto(this.produto).executar();
    this.tela.valorUnitarioComDescontoSobreDesconto = new RetornoValorUnitarioDeVendaInicial()
      .setProduto(this.produto).aplicarDSD().setRealm(this.realm).executar();

    this.tela.edtValorUnitarioSemDescontoSobreDesconto_oculto.setValue(this.tela.valorUnitarioSemDescontoSobreDesconto);
    this.tela.edtValorUnitarioDeTabela.setText(this.tela.valorUnitarioSemDescontoSobreDesconto);
    this.tela.edtValorUnitVenda.setText(this.tela.valorUnitarioComDescontoSobreDesconto);
    this.tela.edtValorDescontoAcrescimo.setText(0D);
    this.tela.edtPercentualDescontoAcrescimo.setText(0D);
    this.tela.edtQuantidade.setText(this.qtdeInicial);

    if (valorUnitarioDeVendaOutrosPrecos != null)
      this.tela.edtValorUnitVenda.setText(this.valorUnitarioDeVendaOutrosPrecos.doubleValue());
  }

  private void ocultarCampos()
  {
    if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDeCubagemNoPedido())
      this.tela.panelCubagem.setVisibility(View.GONE);

    if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoDePesoNoPedido())
      this.tela.panelPesos.setVisibility(View.GONE);
  }

  /**
   * Order matters. Blocked-edit locking runs first, then required flags and visibility, then the
   * price-kind adjustments, which may switch the spinner to surcharge and lock more fields.
   * Keyboard and focus come last, because they depend on whether the price is locked.
   */
  private void ajustarLayoutDaTela() throws Exception
  {
    if (this.isEdicaoBloqueada())
      this.bloquearCampos();

    this.tela.setarObrigatoriedadeDosCampos();

    this.ocultarCamposAntesDeAjustarTela();

    this.setarQtdeCasasDecimaisNosEditTexts();

    this.ajustarTelaParaCalculoImposto();

    this.ajustarTelaParaSaldoFlex();

    // ajustando tela para grade de produto.
    this.ajustarTelaParaGradeDeProduto();
    this.ajustarLabelUnidadeMedida();
    this.ajustarFracionamentoDoCampoQtde();
    this.ajustarCamposMargemContribuicao();
    this.bloquearCamposSeValorProdutoZerado();
    this.ajustarTelaParaPrecoDeVendaEspecial();
    this.ajustarTelaParaQtdePorEmbalagem();
    this.ajustarTelaParaComissao();
    this.ajustarTelaConformeMultiplosPermitidos();
    this.ajustarTelaConformeSaldoDisponivel();
    this.ajustarTelaConformeQuantidadeEmbalagem();
    this.ajustarVisibilidadeDescontoSobreDesconto();

    this.ajustarBtnPrecoPorQuantidade();
    this.ajustarTelaParaPoliticasDescontoAcrescimo();
    this.ocultarPrecoDeTabelaEmModoBipartido();
    this.ajustarTelaParaRedespacho();
    this.ajustarBotaoAnexosProduto(this.produto);
    tela.exibirOuOcultarCampoValorTabelaFixo(this.produto);

    this.iniciarTaskHistoricoDeCompras();
    this.forcarExibicaoDoTeclado();

    if (Util.isNotEmpty(observacaoOutrosPrecos))
      tela.edtObservacao.setText(this.observacaoOutrosPrecos);

    this.ajustarBotaoDescontosAcrescimos(this.itemPedidoEdicao);
  }

  private void ajustarBotaoAnexosProduto(Produto produto)
  {
    // The button keeps its layout default state when the product has no attachments; otherwise the
    // count is shown in brackets, such as "(3)".
    if (produto.getQtdeAnexos() > 0)
    {
      tela.frameAnexos.setVisibility(View.VISIBLE);
      tela.tvQtdeAnexos.setText(String.format("(%d)", produto.getQtdeAnexos()));
    }
  }

  /**
   * The label is refreshed only when the pricing policy module is on and an existing item is
   * given; for a new item the label keeps its layout text.
   */
  private void ajustarBotaoDescontosAcrescimos(ItemPedido itemPedido)
  {
    if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado())
      return;

    if (itemPedido == null)
      return;

    String descQtdePoliticas = PedidoEmEdicao.getInstance().obterDescQtdePoliticasPreco(itemPedido);
    tela.btnDescontosAcrescimos.setText(String.format(RString.obter(R.string.descontos_e_acr_scimos_s), descQtdePoliticas));
  }

  /**
   * In edit mode the freight values come from the stored item. For a new item the unit value comes
   * from the price list and is also shown as the total.
   */
  private void ajustarTelaParaRedespacho()
  {
    if (!PedidoEmEdicao.getInstance().utilizaRedespacho())
    {
      tela.linearValorRedespacho.setVisibility(View.GONE);
      tela.linearValorTotalRedespacho.setVisibility(View.GONE);
    }
    else
    {
      tela.linearValorRedespacho.setVisibility(View.VISIBLE);
      tela.linearValorTotalRedespacho.setVisibility(View.VISIBLE);

      if (this.itemPedidoEdicao != null)
      {
        tela.edtValorUnitarioRedespacho.setValue(this.itemPedidoEdicao.getValorUnitarioRedespacho());
        tela.tvValorTotalRedespacho.setText(Formatacao.FormatarMoeda(this.itemPedidoEdicao.obterValorTotalRedespacho()));
      }
      else
      {
        tela.edtValorUnitarioRedespacho.setValue(this.produto.getListaPrecoProduto().getValorUnitarioRedespacho());
        tela.tvValorTotalRedespacho.setText(Formatacao.FormatarMoeda(this.produto.getListaPrecoProduto().getValorUnitarioRedespacho()));
      }
    }
  }

  /**
   * With the policy module on, the price, discount and per-package fields are read-only; the price
   * reaches the sale price field only through the policy dialog.
   */
  private void ajustarTelaParaPoliticasDescontoAcrescimo()
  {
    if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado())
      return;

    // nesse modo, não permite o user editar os campos abaixo:
    this.bloquearCamposValorUnitarioEmbalagem();
    this.tela.spAcrescimoDesconto.setEnabled(false);
    this.tela.spAcrescimoDesconto.setClickable(false);
    this.tela.edtPercentualDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorUnitVenda.setEnabled(false);
    this.tela.edtValorUnitComImpostos.setEnabled(false);
  }

  private void ocultarCamposAntesDeAjustarTela()
  {
    this.tela.edtValorPromocional.setVisibility(View.INVISIBLE);
    this.tela.valorPromocional.setVisibility(View.INVISIBLE);
  }

  /**
   * Precedence: a locked price wins over prefixed prices, which win over a promotion; only a plain
   * price falls through to the discount permission check.
   */
  private void ajustarTelaParaPrecoDeVendaEspecial()
  {
    if (this.produto.getListaPrecoProduto().temPrecoTravado())
      this.ajustarTelaParaPrecoTravado();
    else if (this.produto.getListaPrecoProduto().temValoresPreFixadosValidos())
      this.ajustarTelaParaPrecoPrefixado();
    else if (this.produto.getListaPrecoProduto().temPromocao())
      this.ajustarTelaParaPromocao();
    else
      this.ajustarTelaParaPrecoValor();
  }

  private void ajustarTelaParaPrecoValor()
  {
    if (!this.isPermiteDesconto())
      this.ajustarTelaParaNaoPermiteDesconto();
  }

  private void ajustarTelaParaNaoPermiteDesconto()
  {
    ViewUtils.exibirView(this.tela.linearNaoPermiteDesconto);
    this.selecionarAcrescimoEAjustarTela();
  }

  private boolean isEdicao()
  {
    return this.isEdicao && this.itemPedidoEdicao != null;
  }

  /**
   * Always true when the policy module is on. Otherwise the price list's maximum discount applies,
   * replaced by the tier matching the current quantity when tier prices are valid and one matches.
   * Zero means no discount is allowed; any other value allows it. Example: a list maximum of 5 and
   * a tier for quantity 10 with maximum 0 gives false at quantity 10.
   */
  private boolean isPermiteDesconto()
  {
    if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado())
      return true;

    double percentualDescontoMaximo = this.produto.getListaPrecoProduto().getPercentualDescontoMaximo();

    if (this.produto.getListaPrecoProduto().temPrecoPorQuantidadeValido())
    {
      double qtde = this.tela.edtQuantidade.getValueAsDouble();
      PrecoPorQuantidade precoPorQuantidade = this.precoPorQuantidadeController.obterPrecoPorQuantidade(qtde);

      if (precoPorQuantidade != null)
        percentualDescontoMaximo = precoPorQuantidade.getPercDescontoMaximo();
    }

    return percentualDescontoMaximo != 0;
  }

  public Activity getActivity()
  {
    return activity;
  }

  public Handler getHandler()
  {
    return mHandler;
  }

  /**
   * Spinner position 1 is surcharge and position 0 is discount, matching the check in
   * ajustarFlagTemDescontoManual.
   */
  void selecionarAcrescimoEAjustarTela()
  {
    this.selecionarOpcaoNoSpinner(1);
  }

  void selecionarDescontoEAjustarTela()
  {
    this.selecionarOpcaoNoSpinner(0);
  }

  /**
   * A programmatic selection fires onSpinnerSelect just like a user tap, so the counter is raised
   * to make that handler skip the next event and run no recalculation for it. Nothing happens when
   * the position is already selected, so the counter is not raised for an event that will never
   * arrive.
   */
  private void selecionarOpcaoNoSpinner(int posicao)
  {
    if (this.tela.spAcrescimoDesconto.getSelectedItemPosition() != posicao)
    {
      this.tela.selecionarTipoDescontoOuAcrescimo(posicao);
      this.bloquearExecucaoSpinner();
    }
  }

  /**
   * Skipped for blocked orders so their stored values are not rewritten. Otherwise it runs the
   * sale-price recalculation with the quantity field as the source, without touching the event
   * wiring.
   */
  private void recalcularValoresSeNecessario() throws Exception
  {
    if (this.isEdicaoBloqueada())
      return;

    new AlteracaoValorUnitarioVendaItemPedido(this, this.tela.edtQuantidade).executarSemAlterarEventos();
  }

  /**
   * Runs asynchronously. Each callback switches between the history table and the "no history"
   * text, and a found result clears the old rows before the table is rebuilt.
   */
  private void iniciarTaskHistoricoDeCompras()
  {
    new CarregaHistoricoComprasTask()
      .setCliente(PedidoEmEdicao.getInstance().getCliente())
      .setProduto(this.produto)
      .setDataEstoqueCliente(null)
      .setLinhasDeHistoricoCompras(ConfiguracoesAdicionais.getQtdeLinhasHistoricoCompras())
      .setOnCarregarHistoricoComprasListener(new CarregaHistoricoComprasTask.OnCarregarHistoricoComprasListener()
      {
        @Override
        public void onHistoricoEncontrado(List<CenarioHistoricoCompra> cenarios)
        {
          tela.tableHistoricoCompras.removeAllViews();
          ViewUtils.exibirView(tela.tableHistoricoCompras);
          ViewUtils.ocultarView(tela.tvNaoExisteHistorico);

          new ConstrutorTabelaUltimaVendas()
            .setContext(activity)
            .setTableLayout(tela.tableHistoricoCompras)
            .setCenarios(cenarios)
            .setExibirContagemEstoque(false)
            .executar();
        }

        @Override
        public void onHistoricoNaoEncontrado()
        {
          ViewUtils.ocultarView(tela.tableHistoricoCompras);
          ViewUtils.exibirView(tela.tvNaoExisteHistorico);
        }
      })
      .execute();
  }

  /**
   * The discount percentage field shows either the typed percentage or the computed one, depending
   * on the screen setting; a surcharge shows its stored percentage and total. The DSD percentage
   * comes from the order, not from the item.
   */
  private void carregarDadosEdicao(ItemPedido itemPedido) throws Exception
  {
    if (itemPedido == null)
      return;

    // preenchendo os campos valor de tabela e quantidade
    this.tela.edtValorUnitarioDeTabela.setValue(itemPedido.getValorUnitarioDeTabela());
    this.tela.edtQuantidade.setText(Formatacao.AjustarCasaDecimal(String.valueOf(itemPedido.getQuantidade())));

    // preenchendo o campo valor unitario de venda
    this.tela.edtValorUnitVenda.setValue(itemPedido.getValorUnitarioDeVenda());

    // Preenchendo o campo observacao
    this.tela.edtObservacao.setText(itemPedido.getObservacao());

    this.tela.edtValorUnidadeEmbalagem.setValue(itemPedido.CalculaValorUnidadeEmbalagem());

    this.tela.edtValorUnidadeEmbalagemComImpostos.setValue(itemPedido.CalculaValorUnidadeEmbalagemComImposto());

    this.tela.selecionarTipoDescontoOuAcrescimo(itemPedido.getAcrescimoDesconto());

    if (itemPedido.getAcrescimoDesconto() == ItemPedido.TipoDescontoAcrescimo.Desconto)
    {
      if (this.tela.isSetarDescontoDigitadoNoCampoPercDesconto())
        this.tela.edtPercentualDescontoAcrescimo.setValue(itemPedido.getPercDescontoDigitado());
      else
        this.tela.edtPercentualDescontoAcrescimo.setValue(itemPedido.getPercentualDesconto());

      this.tela.edtValorDescontoAcrescimo.setValue(itemPedido.calcularValorTotaldeDesconto());
    }
    else
    {
      this.tela.edtPercentualDescontoAcrescimo.setValue(itemPedido.getPercentualAcrescimo());
      this.tela.edtValorDescontoAcrescimo.setValue(itemPedido.calcularValorTotalDeAcrescimo());
    }

    this.percDescontoDigitado = itemPedido.getPercDescontoDigitado();

    this.tela.tvValorProdutos.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalProdutosComDescontoRateado()));

    this.tela.tvValorIPI.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalIPI()));
    this.tela.tvValorIcmsProprio.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalICMSProprio()));
    this.tela.tvValorIcmsSt.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalICMSST()));
    this.tela.tvValorTaxaAdicional.setText(Formatacao.FormatarMoeda(itemPedido.getValorTaxaAdicional()));
    this.tela.tvValorPesoBruto.setText(Formatacao.FormatarMoeda(itemPedido.getPesoBruto()));
    this.tela.tvValorPesoLiquido.setText(Formatacao.FormatarMoeda(itemPedido.getPesoLiquido()));
    this.tela.tvValorCubagem.setText(Formatacao.FormatarMoeda(itemPedido.getCubagem()));

    if (ConfiguracoesAdicionais.isExibitBCPedidoPrincipal())
    {
      this.tela.lineValorAbaterBCPedidoVinculado.setVisibility(View.VISIBLE);
      this.tela.tvValorAbaterBCPedidoVinculado.setText(Formatacao.FormatarMoeda(itemPedido.getValorAbaterBCComissao()));
    }
    else
      this.tela.lineValorAbaterBCPedidoVinculado.setVisibility(View.GONE);

    this.tela.tvTotalComImpostos.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalComImpostos()));
    this.tela.edtValorUnitComImpostos.setValue(itemPedido.getValorUnitarioComImpostos());
    this.tela.tvValorComissao.setText(Formatacao.FormatarMoeda(itemPedido.getValorTotalComissao()));
    this.tela.atualizarFlexMovimentado(itemPedido.getValorFlexMovimentado());

    this.tela.edtPercentualDescontoSobreDesconto.setValue(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());
    this.tela.edtValorUnitarioSemDescontoSobreDesconto_oculto.setValue(itemPedido.getValorUnitarioSemDescontoSobreDesconto());
    this.tela.edtValorTotalDescontoSobreDesconto.setValue(Formatacao.ObterDoubleDuasCasas(itemPedido.calcularValorTotalDoDSD()));

    this.tela.edtValorUnitarioRedespacho.setValue(this.itemPedidoEdicao.getValorUnitarioRedespacho());
    this.tela.tvValorTotalRedespacho.setText(Formatacao.FormatarMoeda(this.itemPedidoEdicao.obterValorTotalRedespacho()));
  }

  /**
   * When editing, this writes into the edited item itself, so screen values replace its fields
   * even if saving later fails; a new item gets code "0". Any exception is shown to the user and
   * flagged in extracaoFalhou, and the item is returned either way.
   */
  public ItemPedido extrairItemDaTela()
  {
    ItemPedido itemPedido = this.itemPedidoEdicao;
    this.extracaoFalhou = false;

    try
    {
      if (itemPedido == null)
      {
        itemPedido = new ItemPedido();
        itemPedido.setCodigo("0");
      }

      itemPedido.setUniqueIDPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());
      itemPedido.setPrecisaExportar(true);

      // Under an active, unlocked promotion on an editable order, the table price is the promotion
      // value rather than the field value; obterPrecoDeTabela applies the same rule for the
      // discount math.
      if (!this.isEdicaoBloqueada() && this.produto.getListaPrecoProduto().temPromocao() && !this.produto.getListaPrecoProduto().temPrecoTravado())
        itemPedido.setValorUnitarioDeTabela(this.produto.getListaPrecoProduto().getPromocaoValor());
      else
        itemPedido.setValorUnitarioDeTabela(this.tela.edtValorUnitarioDeTabela.getValueAsDouble());

      itemPedido.setValorUnitarioDeVenda(this.tela.edtValorUnitVenda.getValueAsDouble());
      itemPedido.setValorUnitarioSemRateioDesconto(this.tela.edtValorUnitVenda.getValueAsDouble());
      itemPedido.setObservacao(this.tela.edtObservacao.getText().toString());
      itemPedido.setQuantidade(this.tela.edtQuantidade.getValueAsDouble());

      // A quantity of zero is stored as 1, which also keeps the division by quantity below from
      // dividing by zero.
      if (itemPedido.getQuantidade() == 0)
        itemPedido.setQuantidade(1D);

      ItemPedido.TipoDescontoAcrescimo acrescimoDesconto = this.obterTipoDescontoAcrescimo();

      itemPedido.setAcrescimoDesconto(acrescimoDesconto);

      // The discount percentage is derived from the table and sale prices, not read from the
      // percentage field. Surcharge values are zeroed so that only one kind is stored.
      if (acrescimoDesconto == ItemPedido.TipoDescontoAcrescimo.Desconto)
      {
        double percentualDesconto = new CalculoPercentualDescontoNoItemPedido()
          .setValorUnitarioDeTabela(this.obterPrecoDeTabela())
          .setValorUnitarioDeVenda(this.tela.edtValorUnitVenda.getValue()).executar().doubleValue();

        itemPedido.setPercentualDesconto(percentualDesconto);
        itemPedido.setValorDescontoUnitario(Calculo.obterValorByPercentual(this.obterPrecoDeTabela(), percentualDesconto));
        itemPedido.setPercentualAcrescimo(0D);
        itemPedido.setValorAcrescimoUnitario(0D);
      }
      else
      {
        itemPedido.setPercentualAcrescimo(this.tela.edtPercentualDescontoAcrescimo.getValueAsDouble());
        // The field holds the surcharge total for the line, so it is split per unit: 10.00 over a
        // quantity of 4 gives 2.50.
        double acrescimoUnitario = this.tela.edtValorDescontoAcrescimo.getValueAsDouble() / itemPedido.getQuantidade();
        itemPedido.setValorAcrescimoUnitario(acrescimoUnitario);
        itemPedido.setPercentualDesconto(0D);
        itemPedido.setValorDescontoUnitario(0D);
      }

      itemPedido.setValorUnitarioSemDescontoSobreDesconto(this.tela.edtValorUnitarioSemDescontoSobreDesconto_oculto.getValue());
      itemPedido.setValorUnitarioComImpostos(this.tela.edtValorUnitComImpostos.getValueAsDouble());
      itemPedido.setCodProduto(this.produto.getCodigo());
      itemPedido.getProduto().setCodListaPreco(this.pedido.getCodListaPreco());
      itemPedido.getProduto().setFatoresDeJurosDesc(this.produto.getFatoresDeJurosDesc());
      itemPedido.setValorUnitarioRedespacho(this.tela.edtValorUnitarioRedespacho.getValue());

      // Prefixed options are stored 1-based, so spinner position 0 becomes option 1, and 0 means
      // no option. Here only an item without an option gets one; adicionarPrecosPreFixados below
      // sets it again from the visible spinner.
      if (itemPedido.getNumOpcaoPrecoPreFixado() == 0 && itemPedido.getListaPrecoProduto().temValoresPreFixadosValidos())
        itemPedido.setNumOpcaoPrecoPreFixado(this.tela.spValoresPreFixados.getSelectedItemPosition() + 1);

      // The rateio fields are reset here. No discount is spread onto the item yet, so the values
      // without spreading equal the current ones.
      itemPedido.setValorTotalProdutosComDesconto(itemPedido.calcularValorVendaDosProdutos_ComRateio());
      itemPedido.setValorTotalProdutosSemPercCondPag(itemPedido.calcularValorSemPerDescontoDaCondicao(this.produto));
      itemPedido.setValorTotalDescontoRateado(0D);
      itemPedido.setValorProdutosSemRateioDesconto(itemPedido.getValorTotalProdutosComDescontoRateado());
      itemPedido.setValorUnitarioSemRateioDesconto(itemPedido.getValorUnitarioDeVenda());

      // The flex value is read from the tag the recalculation leaves on the flex label, not from
      // the label's text.
      if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
        itemPedido.setValorFlexMovimentado(this.extrairValorDaTag(this.tela.tvValorSaldoFlex));
      else
        itemPedido.setValorFlexMovimentado(0D);

      // Tax values are set before the package quantity is filled. The prefixed price step can
      // throw when no option is selected, which marks the extraction as failed.
      this.adicionarValoresDeImposto(itemPedido);
      this.adicionarPrecosPreFixados(itemPedido);

      itemPedido.setValorTaxaAdicional(extrairValorDaTag(this.tela.tvValorTaxaAdicional));
      itemPedido.preencherQtdeEmbalagemItemPedido();

      itemPedido.setPercDescontoDigitado(this.percDescontoDigitado);
      itemPedido.setJsonDescontosAcrescimos(this.arrPoliticasEnquadradas);
      itemPedido.setCodListaPreco(this.codListaPrecoOutrosPrecos);
    }
    catch (Exception ex)
    {
      this.extracaoFalhou = true;
      this.tratarException(ex);
    }

    return itemPedido;
  }

  private double obterPrecoDeTabela()
  {
    if (!this.isEdicaoBloqueada() && this.produto.getListaPrecoProduto().temPromocao() && !this.produto.getListaPrecoProduto().temPrecoTravado())
      return this.produto.getListaPrecoProduto().getPromocaoValor();

    return this.tela.edtValorUnitarioDeTabela.getValue();
  }

  /**
   * The selection is compared against the localized "Desconto" label; any other selection,
   * including an unexpected label, counts as surcharge.
   */
  private ItemPedido.TipoDescontoAcrescimo obterTipoDescontoAcrescimo()
  {
    if (this.tela.spAcrescimoDesconto.getSelectedItem().toString().equals(RString.obter(R.string.Desconto)))
      return ItemPedido.TipoDescontoAcrescimo.Desconto;

    return ItemPedido.TipoDescontoAcrescimo.Acrescimo;
  }

  /**
   * The save, spinner and text listeners are attached only here, at the end of InicializarTela.
   */
  private void vincularEventosNaTela()
  {
    this.vincularEventoBotaoSalvar();
    this.vincularEventoBotaoPoliticaDescAcres();
    this.vincularEventoBotaoMenuContexto();
    this.vincularEventoBotaoMais();
    this.vincularEventoBotaoMenos();
    this.vincularEventoSpinnerPrecoPreFixado();
    this.adicionarTextChangeListeners();
    this.vincularEventoBotaoAnexosProduto();
  }

  private void vincularEventoBotaoAnexosProduto()
  {
    tela.btnAnexosProduto.setOnClickListener(view ->
    {
      try
      {
        AbrirPageGenerica.abrirFichaDeProduto(this.activity, this.produto.getCodigo());
      }
      catch (Exception ex)
      {
        tratarException(ex);
      }
    });
  }

  /**
   * The package line is shown only for more than one unit per package, as the quantity formatted
   * with thousand separators followed by the list's unit, such as "12 CX".
   */
  private void ajustarTelaConformeQuantidadeEmbalagem()
  {
    ViewUtils.ocultarView(this.tela.linearQtdeEmbalagem);

    double qtdeEmbalagem = this.produto.getListaPrecoProduto().getQtdeEmbalagem();

    if (qtdeEmbalagem > 1)
    {
      ViewUtils.exibirView(this.tela.linearQtdeEmbalagem);

      String strQtdeEmbalagem = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMilhar(qtdeEmbalagem);
      ViewUtils.preencherTextView(this.tela.tvValorQtdeEmbalagem, String.format("%s %s", strQtdeEmbalagem, this.produto.getListaPrecoProduto().getUnidade()));
    }
  }

  private void ajustarVisibilidadeDescontoSobreDesconto()
  {
    if (ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto())
      ViewUtils.exibirView(this.tela.linearDescontoSobreDesconto);
    else
      ViewUtils.ocultarView(this.tela.linearDescontoSobreDesconto);
  }

  /**
   * The commission row follows the customer-level commissioning flag, the same flag that decides
   * whether saving computes commission.
   */
  private void ajustarTelaParaComissao()
  {
    if (Util.getClienteFennofen().isHabilitarModuloComissionamento())
      this.tela.exibirLinhaDaComissao();
    else
      this.tela.ocultarLinhaDaComissao();
  }

  /**
   * With reverse calculation enabled, the user may type the price with taxes and the base price is
   * derived from it.
   */
  private void ajustarTelaParaCalculoImposto()
  {
    if (Util.getClienteFennofen().isModuloCalculoImpostoAtivo())
    {
      this.tela.exibirCamposDeImpostos();

      if (Util.getClienteFennofen().isFazerCalculoReversivo())
        this.tela.habilitarCampoValorUnitarioComImposto();
      else
        this.tela.desabilitarCampoValorUnitarioComImposto();
    }
    else
      this.tela.ocultarCamposDeImpostos();

    this.tela.tvCalculoImpostos.setPaintFlags(this.tela.tvCalculoImpostos.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  /**
   * Hidden unless the customer computes per-package values and the package holds a number of units
   * other than 0 or 1. A new item divides the initial sale price by the package quantity, so
   * 120.00 over 12 gives 10.00; an edited item uses its own calculation.
   */
  private void ajustarTelaParaQtdePorEmbalagem() throws Exception
  {
    ViewUtils.ocultarView(this.tela.linearValorUnitarioEmbalagem);

    if (!Util.getClienteFennofen().isCalcularValorUnidadeEmbalagem())
      return;

    double qtdeEmbalagem = this.produto.getListaPrecoProduto().getQtdeEmbalagem();

    if (qtdeEmbalagem == 0 || qtdeEmbalagem == 1)
      return;

    if (itemPedidoEdicao == null)
      this.tela.edtValorUnidadeEmbalagem.setValue(this.tela.valorUnitarioComDescontoSobreDesconto / qtdeEmbalagem);
    else
      this.tela.edtValorUnidadeEmbalagem.setValue(this.itemPedidoEdicao.CalculaValorUnidadeEmbalagem());

    ViewUtils.exibirView(this.tela.linearValorUnitarioEmbalagem);
  }

  private void ajustarTelaParaSaldoFlex()
  {
    if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
      this.tela.exibirLinhaSaldoFlex();
    else
      this.tela.ocultarDadosSaldoFlex();
  }

  /**
   * The quantity label shows the sale unit, such as "Quantidade (UN)". The per-package labels use
   * the packaging unit when the product asks for it and one is set, otherwise the sale unit; the
   * second label adds " com impostos".
   */
  private void ajustarLabelUnidadeMedida()
  {
    if (this.produto == null || this.tela.tvQuantidade == null)
      return;

    String unidadeVenda = this.produto.getUnidadeVenda();
    String strQtd = String.format("%s (%s)", RString.obter(R.string.Quantidade), unidadeVenda);

    this.tela.tvQuantidade.setText(strQtd);

    if (this.produto.precisaExibirValorPorUnidadeDaEmbalagem() && this.produto.getListaPrecoProduto() != null)
    {
      String unidadeEmbalagem = this.produto.getListaPrecoProduto().getUnidadeEmbalagem();

      if (Util.isNotEmpty(unidadeEmbalagem))
        unidadeVenda = unidadeEmbalagem;
    }

    String strVlrUnitEmbalagem = String.format(RString.obter(R.string.ValorUnidadeEmbalagem), unidadeVenda);
    this.tela.tvValorUnitarioEmbalagem.setText(strVlrUnitEmbalagem);

    strVlrUnitEmbalagem = String.format("%s com impostos", strVlrUnitEmbalagem);
    this.tela.tvValorUnitarioEmbalagemComImpostos.setText(strVlrUnitEmbalagem);
  }

  /**
   * Decimal key input is allowed only when fractional sales are permitted; otherwise the field
   * accepts integers only.
   */
  private void ajustarFracionamentoDoCampoQtde()
  {
    if (this.produto == null || this.produto.getListaPrecoProduto() == null)
      return;

    if (this.produto.getListaPrecoProduto().getPermiteVendaFracionaria())
      this.tela.edtQuantidade.setKeyListener(new NumberKeyDecimalListener());
    else
      this.tela.edtQuantidade.setKeyListener(new NumberKeyIntegerListener());
  }

  private void ajustarCamposMargemContribuicao()
  {
    if (PedidoEmEdicao.getInstance().podeExibirMargemContribuicao())
      this.tela.panelMargemContribuicao.setVisibility(View.VISIBLE);
    else
      this.tela.panelMargemContribuicao.setVisibility(View.GONE);
  }

  /**
   * With a zero or negative table price there is nothing to discount from, so the discount fields
   * are disabled and cannot take focus.
   */
  private void bloquearCamposSeValorProdutoZerado()
  {
    if (tela.edtValorUnitarioDeTabela.getValueAsDouble() > 0)
      return;

    this.tela.edtValorDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorDescontoAcrescimo.setFocusable(false);
    this.tela.edtPercentualDescontoAcrescimo.setEnabled(false);
    this.tela.edtPercentualDescontoAcrescimo.setFocusable(false);
  }

  /**
   * Shows the promotion value. Unless the customer allows discounts on promotions, the screen is
   * switched to surcharge-only.
   */
  private void ajustarTelaParaPromocao()
  {
    ViewUtils.ocultarView(this.tela.valorPromocional);
    ViewUtils.ocultarView(this.tela.edtValorPromocional);

    this.tela.edtValorPromocional.setValue(this.produto.getListaPrecoProduto().getPromocaoValor());

    ViewUtils.exibirView(this.tela.valorPromocional);
    ViewUtils.exibirView(this.tela.edtValorPromocional);

    if (Util.getClienteFennofen().isPermiteDescontoEmPromocao())
      return;

    this.ajustarTelaParaNaoPermiteDesconto();
  }

  /**
   * Marks the price label as locked and makes the quantity required. Unless discounts on locked
   * prices are allowed, the screen goes surcharge-only and the price, discount and per-package
   * fields are locked.
   */
  private void ajustarTelaParaPrecoTravado()
  {
    tela.tvValorUnitario.setText(String.format("%s %s", this.tela.tvValorUnitario.getText(), RString.obter(R.string.travado)));
    tela.edtQuantidade.setRequired(true);

    // AJUSTANDO PARA NAO PERMITIR DESCONTO
    if (ConfiguracoesAdicionais.getInstance().isPermitirDescontoEmProdutoComPrecoTravado())
      return;

    this.ajustarTelaParaNaoPermiteDesconto();

    this.bloquearCamposValorUnitarioEmbalagem();
    this.tela.spAcrescimoDesconto.setEnabled(false);
    this.tela.spAcrescimoDesconto.setClickable(false);

    this.tela.edtPercentualDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorUnitVenda.setEnabled(false);
    this.tela.edtValorUnitComImpostos.setEnabled(false);
  }

  /**
   * Stock is shown only for editable orders of the order type (not, for example, quotes) and only
   * in the three stock modes listed; other modes keep the line hidden.
   */
  private void ajustarTelaConformeSaldoDisponivel()
  {
    ViewUtils.ocultarView(this.tela.linearSaldoEstoque);

    if (this.isEdicaoBloqueada())
      return;

    // caso nao seja 'um pedido' (ex: orcamento) entao sai fora.
    if (!pedido.isTipoPedido())
      return;

    switch (Util.getClienteFennofen().getConfiguracaoEstoque())
    {
      case VALIDAR_SALDO:
      case SOMENTE_EXIBIR:
      case SOMENTE_ALERTAR:
        exibirSaldoEstoque();
        break;
      default:
        break;
    }
  }

  /**
   * The label depends on the stock control mode; the branch and ready-delivery modes fall back to
   * the company label when stock is computed per product. Ready-delivery reads its balance through
   * the popup helper instead of the product.
   */
  private void exibirSaldoEstoque()
  {
    ViewUtils.exibirView(this.tela.linearSaldoEstoque);

    String txtDescEstoqueEmpresa = activity.getString(R.string.estoque_da_empresa);

    switch (ConfiguracaoControleEstoque.obter())
    {
      case ESTOQUE_PRODUTO:
      {
        ViewUtils.preencherTextView(this.tela.tvDescSaldoEstoque, txtDescEstoqueEmpresa);
        ViewUtils.preencherTextView(this.tela.tvValorSaldoEstoque, this.produto.getSaldoDisponivelComUnidade());
        break;
      }

      case ESTOQUE_FILIAL:
      {
        txtDescEstoqueEmpresa = !ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto() ? activity.getString(R.string.estoque_da_filial) : txtDescEstoqueEmpresa;

        ViewUtils.preencherTextView(this.tela.tvDescSaldoEstoque, txtDescEstoqueEmpresa);
        ViewUtils.preencherTextView(this.tela.tvValorSaldoEstoque, this.produto.getSaldoDisponivelComUnidade());
        break;
      }

      case ESTOQUE_PRONTA_ENTREGA:
      {
        txtDescEstoqueEmpresa = !ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto() ? activity.getString(R.string.estoque_etpv) : txtDescEstoqueEmpresa;

        ViewUtils.preencherTextView(this.tela.tvDescSaldoEstoque, txtDescEstoqueEmpresa);
        ViewUtils.preencherTextView(this.tela.tvValorSaldoEstoque, this.getEstoqueDisponivelETPV());
        break;
      }

      default:
        break;
    }
  }

  /**
   * Value and unit are joined with no space, so 12.0 and "UN" give "12.0UN". Any failure, or a
   * null value, yields "0" with the unit instead of an error.
   */
  private String getEstoqueDisponivelETPV()
  {
    try
    {
      CenarioEstoqueProntaEntrega cenario = new CenarioEstoqueProntaEntrega();

      cenario.comUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
        .comProduto(this.produto.getCodigo())
        .comTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido());

      Double valor = new PopupEstoqueProntaEntrega()
        .comCenarioEstoqueTipoPedidoVendedor(cenario)
        .comTelaPedido(true)
        .obterValorDisponivelEstoqueTipoPedidoVendedor();

      return (valor != null ? valor : "0") + this.produto.getUnidadeVenda();
    }
    catch (Exception ex)
    {
      return "0" + this.produto.getUnidadeVenda();
    }
  }

  /**
   * Permitted package multiples are shown only for editable orders whose order type validates
   * package breaks and whose price list has at least one multiple.
   */
  private void ajustarTelaConformeMultiplosPermitidos()
  {
    ViewUtils.ocultarView(tela.linearMultiplosPorEmbalagem);

    if (isEdicaoBloqueada())
      return;

    if (PedidoEmEdicao.getInstance().getConfigTipoPedido().naoValidarQuebraEmbalagem())
      return;

    if (this.produto.getListaPrecoProduto().getMultiplosPermitidosPorEmbalagem().isEmpty())
      return;

    ViewUtils.exibirView(tela.linearMultiplosPorEmbalagem);

    ViewUtils.preencherTextView(tela.tvValorMultiplosNaoPermitido, this.produto.getListaPrecoProduto().obterTodosMultiplosPermitidosParaMsg());
    ViewUtils.preencherTextView(tela.tvDescMultiplosNaoPermitido, this.activity.getString(R.string.multiplos_permitidos_por_embalagem));
  }

  /**
   * Prefixed prices replace free editing: value fields and flex are hidden and the screen is
   * surcharge-only. A new item opens the selection dialog at once, and a blocked order gets the
   * spinner disabled.
   */
  private void ajustarTelaParaPrecoPrefixado()
  {
    this.tela.exibirLinhaValoresPrefixados();
    this.tela.ocultarDadosSaldoFlex();
    this.ajustarSpinnerDePrecosPrefixados();
    this.tela.ocultarCamposDeEdicaoDeValores();
    this.bloquearCamposValorUnitarioEmbalagem();
    this.ajustarTelaParaNaoPermiteDesconto();

    if (this.isModoInsercao())
      tela.exibirDialogPrecoPrefixado();

    if (this.isEdicaoBloqueada())
      this.tela.desabilitarSpinnerPrecoPrefixado();
  }

  private void bloquearCamposValorUnitarioEmbalagem()
  {
    this.tela.tvValorUnitarioEmbalagem.setEnabled(false);
    this.tela.edtValorUnidadeEmbalagem.setEnabled(false);
    this.tela.tvValorUnitarioEmbalagemComImpostos.setEnabled(false);
    this.tela.edtValorUnidadeEmbalagemComImpostos.setEnabled(false);
  }

  private boolean isModoInsercao()
  {
    return !this.isEdicao();
  }

  /**
   * Stored options are 1-based, so option 2 selects position 1. If the edited item's table price,
   * formatted with the product's decimal places, is not among the options, it is appended and
   * selected. With three options it lands at position 3 and is saved back as option 4.
   */
  private void ajustarSpinnerDePrecosPrefixados()
  {
    List<String> listaPrecoPrefixado = produto.getListaPrecoProduto().getValoresPreFixadosFormatados();

    int posicaoSelecao = 0;

    if (itemPedidoEdicao != null && itemPedidoEdicao.getNumOpcaoPrecoPreFixado() > 0)
    {
      posicaoSelecao = itemPedidoEdicao.getNumOpcaoPrecoPreFixado() - 1;

      // Força adicionar o preço do item caso ele não esteja na lista.
      String itemPedidoPrecoDeTabela = Formatacao.FormatarMoedaPorCasasDecimais(this.itemPedidoEdicao.getValorUnitarioDeTabela(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto());

      if (!listaPrecoPrefixado.contains(itemPedidoPrecoDeTabela))
      {
        listaPrecoPrefixado.add(itemPedidoPrecoDeTabela);
        posicaoSelecao = listaPrecoPrefixado.size() - 1;
      }
    }

    this.tela.spValoresPreFixados.setListOptions(this.activity, listaPrecoPrefixado);
    this.tela.spValoresPreFixados.setSelection(posicaoSelecao);
  }

  private Boolean isEdicaoBloqueada()
  {
    return PedidoEmEdicao.getInstance().isEdicaoBloqueada();
  }

  /**
   * Read-only mode for a blocked order. The quantity, price, discount, observation, freight and
   * DSD fields are disabled, save is hidden, cancel becomes the close button, and the soft
   * keyboard is kept hidden.
   */
  private void bloquearCampos()
  {
    this.tela.btnMais.setEnabled(false);
    this.tela.btnMenos.setEnabled(false);
    this.tela.btnMais.setTextColor(this.tela.activity.getResources().getColor(R.color.Preto_Transparente));
    this.tela.btnMenos.setTextColor(this.tela.activity.getResources().getColor(R.color.Preto_Transparente));

    this.tela.edtQuantidade.setTextColor(this.tela.activity.getResources().getColor(R.color.Preto_Transparente));
    this.tela.edtQuantidade.setFocusable(false);
    this.tela.edtQuantidade.setKeyListener(null);

    this.tela.edtPercentualDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorDescontoAcrescimo.setEnabled(false);
    this.tela.edtValorUnitVenda.setEnabled(false);
    this.tela.spAcrescimoDesconto.setEnabled(false);

    this.tela.edtValorDescontoAcrescimo.setFocusable(false);
    this.tela.edtPercentualDescontoAcrescimo.setFocusable(false);
    this.tela.edtQuantidade.setFocusable(false);
    this.tela.edtValorUnitVenda.setFocusable(false);
    this.tela.edtObservacao.setFocusable(false);
    this.tela.edtObservacao.setTextColor(this.tela.activity.getResources().getColor(R.color.Preto_Transparente));
    this.tela.edtObservacao.setEnabled(false);
    this.tela.edtValorUnitComImpostos.setFocusable(false);
    this.tela.edtValorUnitComImpostos.setEnabled(false);
    this.tela.edtValorUnidadeEmbalagem.setEnabled(false);

    this.tela.btnSalvar.setVisibility(View.GONE);
    this.tela.btnCancelar.setText(activity.getString(R.string.fechar));
    this.tela.btnOutrosPrecosProduto.setEnabled(false);

    this.tela.edtValorUnitarioRedespacho.setEnabled(false);
    this.tela.edtPercentualDescontoSobreDesconto.setEnabled(false);
    this.tela.edtValorUnitarioSemDescontoSobreDesconto_oculto.setEnabled(false);
    this.tela.edtValorTotalDescontoSobreDesconto.setEnabled(false);

    this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  /**
   * The table price is hidden only on the split screen, and only when the customer setting asks
   * for it.
   */
  private void ocultarPrecoDeTabelaEmModoBipartido()
  {
    if (!this.isTelaBipartida)
      return;

    if (Util.getClienteFennofen().isOcultarPrecoDeTabelaTelaPedido())
      this.tela.ocultarPrecoDeTabela();
  }

  /**
   * Posted to the handler so it runs after the current initialization finishes. The keyboard is
   * hidden and shown again on the quantity field. Focus then follows the customer setting on the
   * new order screen with an unlocked price, and otherwise goes to quantity. Errors are only
   * reported, not shown.
   */
  private void forcarExibicaoDoTeclado()
  {
    this.mHandler.post(() ->
    {
      try
      {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (imm != null)
          imm.hideSoftInputFromWindow(this.tela.edtQuantidade.getWindowToken(), 0);

        if (imm != null)
          imm.showSoftInput(this.tela.edtQuantidade, 0);

        if(isNovaTelaPedido && !produto.getListaPrecoProduto().temPrecoTravado())
          this.verificarFocoDoCampoByConfig();
        else
          this.definirFocoNoCampoQtde();
      }
      catch (Exception e)
      {
        MyApplication.tratarException(e);
      }
    });
  }

  private void definirFocoNoCampoQtde()
  {
    this.tela.edtQuantidade.requestFocus();
    this.tela.edtQuantidade.selectAll();
  }

  /**
   * Only the exact value "Valor" moves focus to a price field; anything else focuses quantity.
   */
  private void verificarFocoDoCampoByConfig()
  {
    if (Util.getClienteFennofen().getCampoFocoItemPedido().equals("Valor"))
      this.definirFocoNoCampoValorVenda();
    else
      this.definirFocoNoCampoQtde();
  }

  /**
   * With reverse tax calculation, the price with taxes gets focus. Otherwise the sale price does,
   * unless prefixed prices are in use, in which case no field is focused.
   */
  private void definirFocoNoCampoValorVenda()
  {
    if (Util.getClienteFennofen().isCalculoImpostoReversoAtivo())
    {
      this.tela.edtValorUnitComImpostos.requestFocus();
      this.tela.edtValorUnitComImpostos.selectAll();
    }
    else
    {
      if (!this.getProduto().getListaPrecoProduto().temValoresPreFixadosValidos())
      {
        this.tela.edtValorUnitVenda.requestFocus();
        this.tela.edtValorUnitVenda.selectAll();
      }
    }
  }

  /**
   * Only the sale price and discount value fields follow the product's decimal places setting.
   */
  private void setarQtdeCasasDecimaisNosEditTexts()
  {
    int qtdDecimal = Util.getClienteFennofen().getQtdeCasasDecimaisProduto();

    this.tela.edtValorUnitVenda.setQtdeCasasDecimais(qtdDecimal);
    this.tela.edtValorDescontoAcrescimo.setQtdeCasasDecimais(qtdDecimal);
  }

  private void vincularEventoBotaoSalvar()
  {
    this.tela.btnSalvar.setOnClickListener(view -> aoClicarEmSalvar());
  }

  /**
   * The dialog receives a snapshot extracted from the screen. On save, the item is extracted
   * again, recalculated against the original order without reloading the price list, and validated
   * for a unit price change. Only if those steps do not throw are the policies and new price kept.
   * The after-save step then writes that price into the sale field and refreshes the button label.
   */
  private void vincularEventoBotaoPoliticaDescAcres()
  {
    this.tela.btnDescontosAcrescimos.setOnClickListener(view ->
    {
      try
      {
        new DialogPoliticaDescAcresItem()
          .setActivity(this.activity)
          .setProduto(this.produto)
          .setItemPedido(this.extrairItemDaTela())
          .setValorBaseInicial(this.tela.edtValorUnitarioDeTabela.getValue())
          .setQtdeJaAdicionada(this.tela.edtQuantidade.getValue())
          .setOnSalvarPoliticasDescAcres((arrPoliticas, novoValor) ->
          {
            ItemPedido itemPedidoRespaldo = ItemPedidoControler.this.extrairItemDaTela();

            new RecalculoItemPedido()
              .setItemPedido(itemPedidoRespaldo)
              .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
              .recarregarLPP(false)
              .executar();

            new FluxoValidacaoRegrasItemPedido()
              .setItemPedido(itemPedidoRespaldo)
              .setTipoValidacaoItemPedido(TipoValidacaoItemPedido.SOMENTE_ALTERACAO_VALOR_UNITARIO)
              .executar();

            ItemPedidoControler.this.arrPoliticasEnquadradas = arrPoliticas;
            ItemPedidoControler.this.novoValorUnitarioDoDescAcres = novoValor;
          })
          .setExecutarAposSalvar(() ->
          {
            this.tela.edtValorUnitVenda.setValue(ItemPedidoControler.this.novoValorUnitarioDoDescAcres);
            this.ajustarBotaoDescontosAcrescimos(this.itemPedidoEdicao);
          })
          .inicializar();
      }
      catch (Exception ex)
      {
        MetodosBaseActivity.ExibeExceptionAlert(this.activity, ex);
      }
    });
  }

  private void vincularEventoBotaoMenuContexto()
  {
    this.tela.btnMenuContexto.setOnClickListener(view -> this.exibirDialogActionMenu());
  }

  /**
   * The menu may be empty; its one entry, the commission table, appears only when commissioning is
   * on.
   */
  private void exibirDialogActionMenu()
  {
    List<ItemActionMenu> listaItensActionMenu = new ArrayList<>();

    if (this.produto != null && Util.getClienteFennofen().isHabilitarModuloComissionamento())
      listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.tabela_comissoes), this::exibirTelaDeComissoes));

    new DialogActionMenu()
      .setContext(activity)
      .setListaItensActionMenu(listaItensActionMenu)
      .executar();
  }

  /**
   * The value to subtract from the commission base is spread per unit and removed from the sale
   * price: 30.00 over a quantity of 3 lowers the sale price by 10.00.
   */
  private void exibirTelaDeComissoes()
  {
    ItemPedido itemPedido = this.extrairItemDaTela();

    double valorAbaterBCUnitario = 0D;

    if (itemPedido.getValorAbaterBCComissao() > 0)
      valorAbaterBCUnitario = itemPedido.getValorAbaterBCComissao() / itemPedido.getQuantidade();

    CenarioComissao cenarioComissao = new CenarioComissao()
      .doPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
      .doProduto(this.produto)
      .comQtde(this.tela.edtQuantidade.getValue())
      .comValorUnitarioDeTabela(this.tela.edtValorUnitarioDeTabela.getValueAsDouble())
      .comValorUnitarioDeVenda(this.tela.edtValorUnitVenda.getValueAsDouble() - valorAbaterBCUnitario);

    Intent intent = new Intent(this.getActivity(), actComissaoConfigListagem.class);
    intent.putExtra("cenario", cenarioComissao);
    this.activity.startActivity(intent);
  }

  /**
   * The tier button appears whenever the list has tier prices, and gets a red border when their
   * JSON does not validate; clicking it then shows the error popup instead.
   */
  private void ajustarBtnPrecoPorQuantidade()
  {
    if (this.produto.getListaPrecoProduto().temPrecoPorQuantidade())
    {
      ViewUtils.exibirView(this.tela.btnExibirPrecoPorQuantidade);
      this.tela.btnExibirPrecoPorQuantidade.setOnClickListener(this.exibirListaPrecosPorQuantidadeClick);

      if (!this.precoPorQuantidadeController.isJsonValido())
        this.tela.btnExibirPrecoPorQuantidade.setBackgroundResource(R.drawable.xml_borda_vermelha_arrendondada);
    }
    else
      ViewUtils.ocultarView(this.tela.btnExibirPrecoPorQuantidade);
  }

  /**
   * Each tier gets the price list's unit, and the list is sorted by the tiers' natural order
   * before being shown in a non-cancellable dialog.
   */
  private void exibirPopUpListaPrecosPorQuantidade()
  {
    try
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(RString.obter(R.string.lista_preco_por_quantidade));
      builder.setCancelable(false);
      builder.setPositiveButton(RString.obter(R.string.fechar), (dialog, which) -> dialog.dismiss());

      List<PrecoPorQuantidade> listaPrecoPorQuantidade = this.precoPorQuantidadeController.obterListaPrecoPorQuantidade();

      for (PrecoPorQuantidade precoPorQuantidade : listaPrecoPorQuantidade)
        precoPorQuantidade.setUnidade(this.produto.getListaPrecoProduto().getUnidade());

      Collections.sort(listaPrecoPorQuantidade);

      PrecoPorQuantidadeListAdapter itemsAdapter = new PrecoPorQuantidadeListAdapter(this.activity, listaPrecoPorQuantidade);
      builder.setAdapter(itemsAdapter, null);

      builder.show();
    }
    catch (Exception ex)
    {
      tratarException(ex);
    }
  }

  /**
   * Shows the validation error message and offers to copy the raw tier JSON to the clipboard.
   */
  private void exibirPopUpErroListaPrecosPorQuantidade()
  {
    try
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(RString.obter(R.string.lista_preco_por_quantidade));

      Exception erroEncontrado = this.precoPorQuantidadeController.validarJson();
      builder.setMessage("O JSON está inválido: \n\n" + erroEncontrado.getMessage());

      builder.setCancelable(false);
      builder.setPositiveButton(RString.obter(R.string.fechar), (dialog, which) -> dialog.dismiss());

      builder.setNeutralButton("Copiar JSON", (dialog, which) ->
      {
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("JSON", this.precoPorQuantidadeController.getJsonPrecoPorQuantidade());
        clipboard.setPrimaryClip(clip);
        Mensagem.exibeToastShort(this.activity, "JSON copiado");
      });

      builder.show();
    }
    catch (Exception ex)
    {
      tratarException(ex);
    }
  }

  /**
   * The step is the package quantity when package increments are on, and 1 otherwise. The DAO
   * computes the new value, and writing it fires the quantity watcher when that watcher is
   * attached.
   */
  private void aumentarQtdeProduto()
  {
    double novaQtd = ProdutoDAO.IncrementarQtdeProduto(this.tela.edtQuantidade.getValue(), this.obterQtdeEmbalagem());
    this.setarQtdeNoCampo(novaQtd);
  }

  private void diminuirQtdeProduto()
  {
    double novaQtd = ProdutoDAO.DiminuiQtdeProduto(this.tela.edtQuantidade.getValue(), this.obterQtdeEmbalagem());
    this.setarQtdeNoCampo(novaQtd);
  }

  private void setarQtdeNoCampo(double quantidade)
  {
    this.tela.edtQuantidade.setText(Formatacao.AjustarCasaDecimal(Double.valueOf(quantidade)));
    this.tela.posisionarFocoNoCampoQtde();
  }

  /**
   * The stock check runs before the package break alert. An exception from either is shown as a
   * short toast rather than an alert, so a dialog does not interrupt typing.
   */
  public void validarQtde(double qtd)
  {
    try
    {
      new ValidacaoSaldoEstoqueInsuficiente()
        .setProduto(this.produto)
        .setQuantidadeComparacao(qtd)
        .setEdtQuantidade(this.tela.edtQuantidade)
        .executar();

      new AlertaQuebraQtdeEmabalagem()
        .setProduto(this.produto)
        .setmTimerHandler(this.getHandler())
        .setQuantidadeComparacao(qtd)
        .executar();
    }
    catch (Exception ex)
    {
      MyToast.rapidoComFundoPreto(ex.getMessage(), Gravity.CENTER);
    }
  }

  /**
   * The package quantity is used only when the customer setting is on and the list's package
   * quantity is above zero; otherwise the step is 1.
   */
  private double obterQtdeEmbalagem()
  {
    if (this.isIncrementarQuantidadeProEmbalagem())
      return this.produto.getListaPrecoProduto().getQtdeEmbalagem();

    return 1;
  }

  /**
   * Errors are only printed, so a failure in the stock or multiples display never blocks editing.
   */
  void ajustarTelaConformeQtdeDoProduto()
  {
    try
    {
      this.ajustarTelaConformeMultiplosPermitidos();
      this.ajustarTelaConformeSaldoDisponivel();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private boolean isIncrementarQuantidadeProEmbalagem()
  {
    return Util.getClienteFennofen().isIncrementarQtdePorEmbalagem() && produto.getListaPrecoProduto().getQtdeEmbalagem() > 0;

  }

  /**
   * Grid products take their quantity from the grid. The plus and minus buttons are removed, the
   * quantity field gets a 25 pixel left margin in their place, and a new item opens the grid
   * selection dialog straight away.
   */
  private void ajustarTelaParaGradeDeProduto()
  {
    if (!this.produto.temGrade())
      return;

    // REMOVE BOTOES DE MAIS E MENOS
    this.tela.btnMais.setVisibility(View.GONE);
    this.tela.btnMenos.setVisibility(View.GONE);

    // CRIA UM MARGIN PARA AJUSTAR O CAMPO QUANTIDADE
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tela.edtQuantidade.getLayoutParams();
    layoutParams.setMargins(25, 0, 0, 0);
    this.tela.edtQuantidade.setLayoutParams(layoutParams);

    // INICIALIZANDO O CONTROLER DE GRADE DE PRODUTOS
    this.gradePrimeiraGeracaoController = new GradePrimeiraGeracaoController()
      .setActivity(this.activity)
      .setProduto(this.produto)
      .setItemPedidoEdicao(itemPedidoEdicao)
      .setEdtQuantidade(this.tela.edtQuantidade)
      .inicializar();

    if (!this.isEdicao())
    {
      // TRAZ A TELA DE SELECAO DOS ITENS DA GRADE
      gradePrimeiraGeracaoController.exibirDialogGradeDeProdutos();
    }
  }

  public Produto getProduto()
  {
    return produto;
  }

  public TributacaoConfig getAtualTributacaoConfig()
  {
    return atualTributacaoConfig;
  }

  public CamposTelaItemPedido getTela()
  {
    return tela;
  }

  /**
   * Listeners are detached so the recalculation and extraction below do not fire watchers. They
   * are reattached in finally, along with the save button, including when extraction fails and the
   * method returns early. With commission on, the item is saved later by the task callback, and
   * recalcularTodosItensSePrecisar runs without waiting for it.
   */
  private void aoClicarEmSalvar()
  {
    try
    {
      this.tela.desabilitarBotaoSalvar();

      this.removerTextChangeListners();
      this.validarPreenchimentoObrigatorio();
      this.recalcularValoresSeNecessario();

      ItemPedido item = this.extrairItemDaTela();

      if (this.extracaoFalhou)
        return;

      // Full rule validation runs on the extracted item; a thrown rule violation stops the save
      // and is shown by the catch below.
      new FluxoValidacaoRegrasItemPedido().setItemPedido(item).executar();

      this.verificaSeDeuDescontoOuAcrescimoManualmente(item);
      this.salvarItemDoPedido(item);
      this.recalcularTodosItensSePrecisar();
    }
    catch (Exception ex)
    {
      this.tratarException(ex);
    }
    finally
    {
      this.adicionarTextChangeListeners();
      this.tela.habilitarBotaoSalvar();
    }
  }

  private void recalcularTodosItensSePrecisar() throws Exception
  {
    new RecalculoItensDoPedido().somenteRecalcularSeNecessario().executar();
  }

  private void salvarItemDoPedido(ItemPedido item) throws Exception
  {
    if (Util.getClienteFennofen().isHabilitarModuloComissionamento())
      setarComissaoESalvarNoBanco(item);
    else
      this.salvarItemPedidoNoBanco(item);
  }

  /**
   * Commission is computed on a serial background executor. The callback saves the item, and when
   * no commission config is found the item is saved without commission values.
   */
  private void setarComissaoESalvarNoBanco(final ItemPedido item)
  {
    CenarioComissao cenarioComissao = new CenarioComissao()
      .comQtde(item.getQuantidade())
      .doPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
      .doProduto(this.produto)
      .comValorUnitarioDeTabela(item.getValorUnitarioDeTabela())
      .comValorUnitarioDeVenda(item.obterValorUnitarioDeVendaSubtraidoPeloDescontoBCComissao());

    OnIdentificaComissao onIdentificaComissao = getOnIdentificaComissao(item);

    new CalcularComissaoTask(this.activity, this.getHandler())
      .comCenario(cenarioComissao)
      .AoEncontrarComissao(onIdentificaComissao)
      .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  /**
   * Runs when the task finishes. Saving and error display happen here, and the save button is
   * enabled again in finally.
   */
  private OnIdentificaComissao getOnIdentificaComissao(final ItemPedido item)
  {
    return (ComissaoConfig config) ->
    {
      try
      {
        if (config != null)
        {
          item.setPercComissao(config.getPercentualComissao());
          item.setValorTotalComissao(item.calcularValorComissao(config));
        }

        ItemPedidoControler.this.salvarItemPedidoNoBanco(item);
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
      finally
      {
        ItemPedidoControler.this.tela.habilitarBotaoSalvar();
      }
    };
  }

  /**
   * Items from the new order screen get emission type 3 and are also written to Realm; others get
   * type 0. After the item joins the order and its grid is stored, any block reason is shown as an
   * alert, and executarAoTerminarDeSalvar runs once the queued messages are done.
   */
  private void salvarItemPedidoNoBanco(ItemPedido item) throws Exception
  {
    item.setDataHoraCadastro(Data.Agora());

    if (this.isNovaTelaPedido)
    {
      item.setTipoTelaEmissao(3);
      ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(item);
    }
    else
      item.setTipoTelaEmissao(0);

    PedidoEmEdicao.getInstance().adicionarItemPedido(item);

    this.salvarGradeDoProduto(item);

    ExibicaoMensagens exMensagens = new ExibicaoMensagens(activity);
    exMensagens.ExecutarNoFinal(executarAoTerminarDeSalvar);

    if (Util.isNotEmpty(item.getMotivoBloqueio()))
    {
      MensagemAlerta msg = new MensagemAlerta()
        .ComMensagem(item.obterMensagemDeBloqueioCompleta())
        .ComTitulo(RString.obter(R.string.atencao))
        .setPositiveButtonTexto(RString.obter(R.string.ok));

      exMensagens.AddMensagem(msg);
    }

    exMensagens.Executar();
  }

  private final Runnable executarAoTerminarDeSalvar = new Runnable()
  {
    @Override
    public void run()
    {
      try
      {
        ItemPedidoControler.this.ajustarTelaAposAdicionarItem();
      }
      catch (Exception ex)
      {
        MetodosBaseActivity.ExibeExceptionAlert(ItemPedidoControler.this.activity, ex);
      }
    }
  };

  /**
   * The split screen stays open with a toast and a prompt to pick the next product; otherwise the
   * activity finishes with RESULT_OK.
   */
  private void ajustarTelaAposAdicionarItem()
  {
    if (this.isTelaBipartida)
    {
      MyToast.rapidoComFundoPreto(RString.obter(R.string.item_adicionado_sucesso), Gravity.BOTTOM);
      this.ocultarTecladoAoSalvarItem();
      this.exibirAvisoParaSelecionarProduto();
    }
    else
    {
      this.fecharTela(Activity.RESULT_OK);
    }
  }

  /**
   * Refreshes the product list and replaces the detail pane with the add-item notice fragment.
   */
  private void exibirAvisoParaSelecionarProduto()
  {
    if (this.fragmentPesquisaDeProdutos != null)
    {
      this.fragmentPesquisaDeProdutos.AtualizaTela();
      frgPedidoAddItem fragmentAvisoAddItem = new frgPedidoAddItem();

      Bundle arguments = new Bundle();
      arguments.putBoolean("avisoAddItem", true);
      fragmentAvisoAddItem.setArguments(arguments);

      this.fragmentPesquisaDeProdutos.getFragmentManager().beginTransaction()
        .replace(R.id.produto_detail_container, fragmentAvisoAddItem)
        .commit();
    }
  }

  private void ocultarTecladoAoSalvarItem()
  {
    InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    if (inputManager != null)
    {
      inputManager.showSoftInput(this.tela.edtQuantidade, 0);
      inputManager.hideSoftInputFromWindow(this.tela.edtQuantidade.getWindowToken(), 0);
    }
  }

  /**
   * Both the save and cancel paths put salvouRegistro = true on the intent; only the result code
   * tells them apart.
   */
  private void fecharTela(int resultCode)
  {
    Intent intent = this.activity.getIntent();
    intent.putExtra("salvouRegistro", true);
    this.activity.setResult(resultCode, intent);
    this.activity.finish();
  }

  /**
   * Spinner positions are 0-based and options are 1-based. With no selection, Android reports
   * position -1, which becomes option 0 and raises the error. When the prefixed row is hidden, the
   * option is cleared to 0.
   */
  private void adicionarPrecosPreFixados(ItemPedido itemPedido) throws Exception
  {
    if (tela.linearValoresPreFixados.getVisibility() == View.VISIBLE)
    {
      itemPedido.setNumOpcaoPrecoPreFixado(tela.spValoresPreFixados.getSelectedItemPosition() + 1);

      if (itemPedido.getNumOpcaoPrecoPreFixado() == 0)
        throw new Exception(RString.obter(R.string.sistema_nao_conseguiu_identificar_opcao_preco_selecionada));
    }
    else
    {
      itemPedido.setNumOpcaoPrecoPreFixado(0);
    }
  }

  /**
   * Blocked orders keep their stored tax values. With tax calculation on, totals come from label
   * tags and rates start at zero, then take the configured rates only for the tax kinds the order
   * type lists; the ICMS rate is set only under the ICMS_ST option. With it off, taxes are zero
   * and the with-tax values equal the product values.
   */
  private void adicionarValoresDeImposto(ItemPedido itemPedido)
  {
    if (this.isEdicaoBloqueada())
      return;

    TributacaoConfig tributacao = this.atualTributacaoConfig;

    if (Util.getClienteFennofen().isCalcularImpostos())
    {
      itemPedido.setValorTotalIPI(extrairValorDaTag(tela.tvValorIPI));
      itemPedido.setValorTotalICMSProprio(extrairValorDaTag(tela.tvValorIcmsProprio));
      itemPedido.setValorTotalICMSST(extrairValorDaTag(tela.tvValorIcmsSt));
      itemPedido.setValorTotalComImpostos(extrairValorDaTag(tela.tvTotalComImpostos));
      itemPedido.setValorUnitarioComImpostos(this.tela.edtValorUnitComImpostos.getValueAsDouble());

      // caso não encontre tributacao do produto, então vai gravar a aliquota 0.
      itemPedido.setAliquotaIPI(0D);
      itemPedido.setAliquotaICMS(0D);
      itemPedido.setAliquotaICMSST(0D);

      if (tributacao != null)
      {
        if (this.pedido.getConfigTipoPedido().getOpcoesCalculoImposto().contains("IPI"))
          itemPedido.setAliquotaIPI(tributacao.getAliquotaIPI());

        if (this.pedido.getConfigTipoPedido().getOpcoesCalculoImposto().contains("ICMS_ST"))
        {
          itemPedido.setAliquotaICMS(tributacao.getAliquotaICMS());
          itemPedido.setAliquotaICMSST(tributacao.getAliquotaIcmsSt());
        }
      }
    }
    else
    {
      itemPedido.setValorTotalIPI(0D);
      itemPedido.setValorTotalICMSProprio(0D);
      itemPedido.setValorTotalICMSST(0D);
      itemPedido.setAliquotaIPI(0D);
      itemPedido.setAliquotaICMS(0D);
      itemPedido.setAliquotaICMSST(0D);
      itemPedido.setValorTotalComImpostos(itemPedido.getValorTotalProdutosComDescontoRateado());
      itemPedido.setValorUnitarioComImpostos(itemPedido.getValorUnitarioDeVenda());
    }
  }

  private void salvarGradeDoProduto(ItemPedido itemPedido) throws Exception
  {
    if (this.gradePrimeiraGeracaoController == null)
      return;

    this.gradePrimeiraGeracaoController.salvarGradeProdutos(itemPedido);
  }

  /**
   * Recalculation classes store numbers on the labels as tags. The tag must hold a Double for the
   * cast to work, and a missing tag reads as 0.
   */
  private double extrairValorDaTag(TextView textView)
  {
    if (textView.getTag() != null)
      return (double) textView.getTag();

    return 0D;
  }

  private void verificaSeDeuDescontoOuAcrescimoManualmente(ItemPedido itemPedido)
  {
    itemPedido.setDescontoManual(this.temDescontoManul ? 1 : 0);
  }

  /**
   * Checks run in screen order, and the first failure focuses its field and throws. For grid
   * products, the grid must hold at least one entry and its total must equal the quantity field.
   */
  private void validarPreenchimentoObrigatorio() throws Exception
  {
    if (tela.edtQuantidade.isEmpty())
    {
      tela.edtQuantidade.requestFocus();
      throw new ERequiredException(RString.obter(R.string.Quantidade));
    }

    if (tela.edtQuantidade.getValue() == 0D)
    {
      tela.edtQuantidade.requestFocus();
      throw new ETryedExceptionSemSentry(RString.obter(R.string.quantidade_deve_ser_maior_que_zero));
    }

    if (tela.edtValorUnitVenda.isEmpty())
    {
      tela.edtValorUnitVenda.requestFocus();
      throw new ERequiredException(RString.obter(R.string.valor_unitario_venda));
    }

    if (tela.edtObservacao.isRequired() && tela.edtObservacao.isEmpty())
    {
      tela.edtObservacao.requestFocus();
      throw new ERequiredException(RString.obter(R.string.Observacoes));
    }

    if (this.produto.temGrade() && gradePrimeiraGeracaoController.obterItensPedidoGrade().isEmpty())
      throw new ETryedExceptionSemSentry(RString.obter(R.string.quantidade_deve_ser_maior_que_zero));

    if (this.produto.temGrade() && gradePrimeiraGeracaoController.obterQtdeTotalItensPedidograde() != tela.edtQuantidade.getValue())
      throw new ETryedExceptionSemSentry(RString.obter(R.string.qtde_produto_diferente_qtde_grade));
  }

  /**
   * Picking a prefixed option puts that value into both the table price and sale price fields.
   */
  private void vincularEventoSpinnerPrecoPreFixado()
  {
    this.tela.spValoresPreFixados.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
      {
        try
        {
          double valor = Formatacao.obterDoubleDaString(ItemPedidoControler.this.tela.spValoresPreFixados.getSelectedItem().toString());

          ItemPedidoControler.this.tela.edtValorUnitarioDeTabela.setValue(valor);
          ItemPedidoControler.this.tela.edtValorUnitVenda.setValue(valor);
        }
        catch (Exception ex)
        {
          ItemPedidoControler.this.tratarException(ex);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent)
      {
      }
    });
  }

  private void vincularEventoBotaoMenos()
  {
    this.tela.btnMenos.setOnClickListener(view ->
    {
      try
      {
        this.diminuirQtdeProduto();
      }
      catch (Exception ex)
      {
        this.tratarException(ex);
      }
    });
  }

  private void vincularEventoBotaoMais()
  {
    this.tela.btnMais.setOnClickListener(view ->
    {
      try
      {
        this.aumentarQtdeProduto();
      }
      catch (Exception ex)
      {
        this.tratarException(ex);
      }
    });
  }

  /**
   * Skips events caused by programmatic selection, consuming one blocked count each. A user change
   * recalculates using the current discount/surcharge value and then adjusts the screen for the
   * chosen kind.
   */
  private final AdapterView.OnItemSelectedListener onSpinnerSelect = new AdapterView.OnItemSelectedListener()
  {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
      try
      {
        if (!ItemPedidoControler.this.podeExecutarEventoSpinner())
          return;

        new AlteracaoSpinnerDescontoAcrescimo(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorDescontoAcrescimo)
          .setPosicaoSelecionada(ItemPedidoControler.this.tela.spAcrescimoDesconto.getSelectedItemPosition())
          .setValorDescAcresAplicado(ItemPedidoControler.this.tela.edtValorDescontoAcrescimo.getValue())
          .executar();

        ItemPedidoControler.this.tela.ajustarTelaConformeDescontoOuAcrescimo();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
  };

  /**
   * onTextChanged stores the typed percentage before afterTextChanged recalculates, so the raw
   * value survives the recalculation; parse errors there are only logged.
   */
  private final TextWatcher onPercentualDescontoTextChange = new TextWatcher()
  {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      try
      {
        ItemPedidoControler.this.percDescontoDigitado = Formatacao.obterDoubleDaString(s.toString());
      }
      catch (Exception ex)
      {
        MyException.capturarException(ex);
      }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        new AlteracaoPercentualDescontoAcrescimo(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtPercentualDescontoAcrescimo).executar();

        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
  };

  /**
   * Stock and package checks run before the recalculation, and the credit limit alert follows it.
   */
  private final TextWatcher onQtdeTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        ItemPedidoControler.this.validarQtde(ItemPedidoControler.this.tela.edtQuantidade.getValueAsDouble());

        new AlteracaoQtdeItemPedido(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtQuantidade).executar();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  /**
   * Freight changes reuse the quantity recalculation, with the freight field passed as the changed
   * field.
   */
  private final TextWatcher onValorRedespachoTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        AlteracaoQtdeItemPedido itemPedido = new AlteracaoQtdeItemPedido(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorUnitarioRedespacho);
        itemPedido.executar();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  /**
   * After recalculating, the matching price list for the new price is refreshed before the manual
   * discount flag and credit alert are updated.
   */
  private final TextWatcher onValorUnitarioTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        new AlteracaoValorUnitarioVendaItemPedido(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorUnitVenda).executar();

        ItemPedidoControler.this.exibirListaPrecoEnquadrada();
        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  private final TextWatcher onValorDescontoTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        double valor = ItemPedidoControler.this.tela.edtValorDescontoAcrescimo.getValueAsDouble();

        new AlteracaoValorDescontoOuAcrescimoTotal(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorDescontoAcrescimo)
          .ComValorDescontoAcrescimoTotal(valor)
          .executar();

        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  private final TextWatcher onValorUnidadeEmbalagemTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        new AlteracaoValorPorUnidadeEmbalagem(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorUnidadeEmbalagem).executar();

        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  private final TextWatcher onValorUnidadeEmbalagemComImpostoTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        new AlteracaoValorPorUnidadeEmbalagemComImposto(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorUnidadeEmbalagemComImpostos).executar();

        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  private final TextWatcher onVlUnitComDescTextChange = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable s)
    {
      try
      {
        new AlteracaoValorUnitarioComImposto(ItemPedidoControler.this, ItemPedidoControler.this.tela.edtValorUnitComImpostos).executar();

        ItemPedidoControler.this.ajustarFlagTemDescontoManual();
        ItemPedidoControler.this.alertarLimiteDeCredito();
      }
      catch (Exception ex)
      {
        ItemPedidoControler.this.tratarException(ex);
      }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
  };

  /**
   * Number of programmatic spinner selections whose events onSpinnerSelect must still ignore. It
   * is raised by bloquearExecucaoSpinner and lowered by one for each ignored event.
   */
  private int qtdeExecucoesBloqueadas = 0;

  private boolean podeExecutarEventoSpinner()
  {
    if (this.qtdeExecucoesBloqueadas <= 0)
      return true;

    this.liberarUmaExecucao();

    return false;
  }

  private void liberarUmaExecucao()
  {
    this.qtdeExecucoesBloqueadas--;
  }

  private void bloquearExecucaoSpinner()
  {
    this.qtdeExecucoesBloqueadas++;
  }

  /**
   * Must be paired with removerTextChangeListners, because calling it twice without a removal adds
   * each TextWatcher twice. When the package holds less than one unit, the per-package field is
   * disabled instead of watched.
   */
  void adicionarTextChangeListeners()
  {
    this.tela.edtQuantidade.addTextChangedListener(this.onQtdeTextChange);
    this.tela.edtValorUnitarioRedespacho.addTextChangedListener(this.onValorRedespachoTextChange);
    this.tela.edtValorUnitVenda.addTextChangedListener(this.onValorUnitarioTextChange);
    this.tela.edtValorDescontoAcrescimo.addTextChangedListener(this.onValorDescontoTextChange);
    this.tela.edtPercentualDescontoAcrescimo.addTextChangedListener(this.onPercentualDescontoTextChange);

    if (this.isQtdeEmbalagemMenorQueUm)
      this.tela.edtValorUnidadeEmbalagem.setEnabled(false);
    else
      this.tela.edtValorUnidadeEmbalagem.addTextChangedListener(this.onValorUnidadeEmbalagemTextChange);

    this.tela.edtValorUnidadeEmbalagemComImpostos.addTextChangedListener(this.onValorUnidadeEmbalagemComImpostoTextChange);
    this.tela.edtValorUnitComImpostos.addTextChangedListener(this.onVlUnitComDescTextChange);
    this.tela.spAcrescimoDesconto.setOnItemSelectedListener(this.onSpinnerSelect);
    this.tela.spAcrescimoDesconto.setTag(null);
  }

  /**
   * Mirrors adicionarTextChangeListeners, including the per-package field condition, and clears
   * the spinner listener.
   */
  void removerTextChangeListners()
  {
    this.tela.edtQuantidade.removeTextChangedListener(onQtdeTextChange);
    this.tela.edtValorUnitarioRedespacho.removeTextChangedListener(onValorRedespachoTextChange);
    this.tela.edtValorUnitVenda.removeTextChangedListener(onValorUnitarioTextChange);
    this.tela.edtValorDescontoAcrescimo.removeTextChangedListener(onValorDescontoTextChange);
    this.tela.edtPercentualDescontoAcrescimo.removeTextChangedListener(onPercentualDescontoTextChange);

    if (!this.isQtdeEmbalagemMenorQueUm)
      this.tela.edtValorUnidadeEmbalagem.removeTextChangedListener(this.onValorUnidadeEmbalagemTextChange);

    this.tela.edtValorUnidadeEmbalagemComImpostos.removeTextChangedListener(onValorUnidadeEmbalagemComImpostoTextChange);
    this.tela.edtValorUnitComImpostos.removeTextChangedListener(onVlUnitComDescTextChange);
    this.tela.spAcrescimoDesconto.setOnItemSelectedListener(null);
  }

  /**
   * Acts only when the row is visible and the order has a customer. It looks up the price list
   * matching the current sale price and shows "code - description" in green, or the no-list text
   * in red when none matches.
   */
  private void exibirListaPrecoEnquadrada()
  {
    if (this.tela.linearListaPrecoEnquadrada.getVisibility() == View.GONE)
      return;

    if (PedidoEmEdicao.getInstance().getCliente() == null)
      return;

    double valorUnitarioVenda = this.tela.edtValorUnitVenda.getValue();

    Produto produto = ProdutoDAO.getInstance().getListaPrecoProdutoEnquadrada(valorUnitarioVenda, this.produto.getCodigo(), PedidoEmEdicao.getInstance().getCliente().getCodigo());

    if (produto == null)
    {
      this.tela.tvListaPrecoEnquadrada.setText(this.tela.activity.getResources().getString(R.string.nenhuma_lista_enquadrada));
      this.tela.tvListaPrecoEnquadrada.setTextColor(this.tela.activity.getResources().getColor(R.color.vermelho));
      return;
    }

    ListaPreco listaPreco = produto.getListaPreco();

    if (listaPreco == null)
    {
      this.tela.tvListaPrecoEnquadrada.setText(this.tela.activity.getResources().getString(R.string.nenhuma_lista_enquadrada));
      this.tela.tvListaPrecoEnquadrada.setTextColor(this.tela.activity.getResources().getColor(R.color.vermelho));
      return;
    }

    this.tela.tvListaPrecoEnquadrada.setText(String.format("%s - %s", listaPreco.getCodigo(), listaPreco.getDescricao()));
    this.tela.tvListaPrecoEnquadrada.setTextColor(this.tela.activity.getResources().getColor(R.color.verde));
  }

  /**
   * Position 1 is surcharge, which leaves the flag unchanged; otherwise the flag is true only for
   * a percentage above zero.
   */
  private void ajustarFlagTemDescontoManual()
  {
    int posicao = this.tela.spAcrescimoDesconto.getSelectedItemPosition();

    if (posicao == 1) // acrescimo
      return;

    this.temDescontoManul = this.tela.edtPercentualDescontoAcrescimo.getValue() > 0;
  }

  /**
   * Runs only when editing. It adds the edited item's discounted product total to the value from
   * ItemPedidoRealmModel and passes the sum to the credit limit toast.
   */
  private void alertarLimiteDeCredito()
  {
    if (this.itemPedidoEdicao == null)
      return;

    double valorTotalItem = this.itemPedidoEdicao.getValorTotalProdutosComDesconto() + ItemPedidoRealmModel.valorTotalComImpostos();

    PedidoEmEdicao.getInstance()
      .getValidacaoLimiteDeCredito()
      .alertarLimiteComToast(valorTotalItem);
  }

  /**
   * Every error reported through this method appears as an alert dialog on the activity.
   */
  private void tratarException(Exception ex)
  {
    MetodosBaseActivity.ExibeExceptionAlert(this.activity, ex);
  }
}

/*
 * Exposes the client's key/value configuration table as typed answers, with booleans, numbers,
 * enums and clamped ranges read through ConfigChaveValorCliente. A single shared object is reached
 * through getInstance, and most of its instance getters load a key once into a boxed field, where
 * null means "not read yet", and then return that cached value. Calling newInstance swaps in a
 * fresh object, so every instance getter reads the table again on its next call. The static
 * helpers further down never cache and query the table on each call. Several of them treat a key
 * as on unless its text is exactly "Não", or as hidden unless it is exactly "1".
 */
package br.com.fennofen.demander.negocio.configuracao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;
import br.com.fennofen.demander.infraestrutura.util.Enum.ComportamentoDuplicarPedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.estoque.ControleEstoque;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.ComportamentoPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.ComportamentoPopupDescAcres;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe responsável por criar um objeto instanciado com as configurações adicionais.
 * Utiliza os dados salvos localmente na tabela de configurações para carregar cada
 * chave de configuração.
 */
public class ConfiguracoesAdicionais {
    /**
     * Shared object returned by getInstance; replacing it through newInstance throws away every
     * value cached by the old object's getters.
     */
    public static ConfiguracoesAdicionais instance;
    /**
     * Lower bound applied by obterIntervaloDeMinutosSemSincronizar; a stored interval below 10
     * minutes is raised to 10.
     */
    public static int minutosMinimosSemSincronizar = 10;
    /**
     * Upper bound for the same interval: 40320 minutes is 28 days (28 × 24 × 60), and larger
     * stored values are cut down to it.
     */
    public static int minutosMaximosSemSincronizar = 40320;
    /**
     * Seven days expressed in minutes: 7 × 24 × 60 = 10080.
     */
    public static int seteDiasEmMinutos = 10080;
    /**
     * Left without an initializer, so it holds the int default 0 next to the explicit 1 and 2 of
     * its siblings; these sit beside selecionarEnderecosAutomaticamente, which returns the raw int
     * of the delivery-address suggestion key.
     */
    public static int COMP_ENDERECO_NAO_SUGERIR;
    public static int COMP_ENDERECO_SUGERIR_PRIMEIRO = 1;
    public static int COMP_ENDERECO_SUGERIR_UNICO = 2;
    /**
     * Each boxed field below caches one configuration key; null means the matching getter has not
     * read the key yet, and once set the value lasts as long as this object.
     */
    private Boolean habilitarFlutterNativoAndroidEmissaoPedido;
    private Boolean filtrarCampoLivre3EObservacaoNosProdutos;
    private Boolean habilitarFlutterNativoAndroidListagemPedidos;
    private Boolean habilitarFlutterNativoAndroidLiberacaoPedidos;
    private Boolean habilitarFlutterNativoAndroidListagemTitulos;
    private Boolean habilitarFlutterNativoAndroidListagemClientes;
    private Boolean considerarFreteBaseCalculoImposto;
    private Boolean considerarClienteFilialVendedor;
    private Boolean utilizarRedespacho;
    private Boolean habilitarSincronizacaoDePedidosAoSalvarPedido;
    private Boolean exibirFotoProdutoGradeMatriz;
    private Boolean validarPrazoMedioDaCondicaoDePagamento;
    private Boolean exibirObservacaoIntegracaoClienteNoPedido;
    private Integer tipoCalculoDescontoFormaCondicao;
    private Integer comportamentoModuloPoliticaPreco;
    private Integer comportamentoPopupDescAcres;
    private Boolean permitidoUsarCondFormaPagDoClienteSeRestrita;
    private Integer diasOcultarClientesNaRota;
    private Boolean podeUtilizarCreditoFlexDoPedidoNoPedido;
    private Integer nomeClienteImpressoPedido;
    private Integer numViasNFeNFeAmbulante;
    private Integer numViasBoletoNFeAmbulante;
    private Integer numViasDocAuxiliarNFeAmbulante;
    private Integer tempoDeEsperaEntreImpressaoBoletos;
    private Boolean ocultarLabelPercentualDescontoItem;
    private Boolean validaCoordenadasDoEnderecoNoPedido;
    private Boolean ocultarProdutosSemEstoque;
    private Boolean isHabilitadoValidacaoAcrescimo;
    private Boolean isHabilitadoPrecoPorQtde;
    /**
     * Both values are filled by parsing the key text with Double.valueOf and fall back to 0 when
     * parsing fails; see the two methods near the end.
     */
    private Double percLimiteCreditoParaAlertar, percLimiteCreditoParaClienteCodZero;
    private Boolean isHabilitadoConsultaDocumentoCliente;
    private Boolean isHabilitadoCalculoSaldoFlex;
    private Boolean ativadoModuloSaldoFlexMensal;
    private Boolean permiteAcrescimoResumoPedido;
    private Boolean exibirBotaoDashboard;
    private Boolean exibirBotaoOportunidades;
    private Boolean moduloOportunidadesIsAtivo;
    private Boolean impedirNovoCadastroDeClienteExistente;
    private Boolean habilitarValidacaoCotaCarregamento;
    private Integer modalidadeRegistroCobranca;
    private Boolean permiteAlterarRegistroCobrancaAposImpresso;
    private Boolean isTipoCalculoFlexPorListaDePreco;
    private Boolean isOcultarBotaoEstoqueCliente;
    private Double toleranciaDescontoMaximoCliente;
    private Boolean permiteValorZeradoNoItemPedido;
    private Boolean checkinCheckoutSomenteCadastrarEvento;
    private Boolean permiteEditarPedidosComOrigemNoErp;
    private Boolean prepostoVisualizaPedidosDoVendedorPai;
    private Boolean permiteDescontoEmProdutoComPrecoTravado;
    private Boolean exibirIndicadoresTelaInicialMobile;
    private Integer modoResolucaoPoliticaPreco;
    /**
     * Integer list parsed once from a delimited key by obterRankingsPoliticaPrecoExessoes; tokens
     * that do not parse are dropped.
     */
    private List<Integer> listaExcessaoPoliticaPreco;

    /**
     * Codes for the commission base key: isBaseCalculoComissaoTotalProdutos tests for 0 and
     * isBaseCalculoComissaoTotalPedido tests for 1, so any other stored number makes both return
     * false.
     */
    public static final int BCC_CAMPO_TOTAL_PRODUTOS = 0;
    public static final int BCC_CAMPO_TOTAL_PEDIDO = 1;
    /**
     * Codes for the portable printing key; the two isHabilitadoImpressaoPortatil getters compare
     * against them, and a value other than 0 or 1 turns both off.
     */
    public static final int IMPRESSAO_LINHA_LINHA = 0;
    public static final int IMPRESSAO_POR_IMAGEM = 1;
    /**
     * Codes for the product-grid key; isHabilitadoGradePorMatriz and isHabilitadoGradePorListagem
     * compare against the literals 1 and 2, which match these constants, so 0 or any other value
     * means no grid mode.
     */
    public static final int CGP_SEM_GRADE = 0;
    public static final int CGP_GRADE_MATRIZ = 1;
    public static final int CGP_GRADE_LISTAGEM = 2;
    private Boolean isHabilitadoCalculoDePesoNoPedido;
    private Integer qtdeCasasDecimaisEstoque;
    private Boolean isHabilitadoCalculoDeCubagemNoPedido;
    /**
     * Codes for the charge-registration mode read by modalidadeRegistroCobranca and branched on in
     * isHabilitadoModuloRegistroCobranca.
     */
    public static final int MRC_DESABILITADO = 0;
    public static final int MRC_TODOS_VENDEDORES = 1;
    public static final int MRC_POR_VENDEDOR = 2;
    public static final int IMC_AMBOS = 0;
    public static final int IMC_NOME_FANTASIA = 1;
    public static final int IMC_NOME_RAZAO = 2;

    private Integer configurarTipoImpressao;
    private Integer baseCalculoComissao;
    private Boolean isHabilitadoEstoqueCalculado;
    private Boolean isHabilitadoEstoqueCalculoPorFilial;
    /**
     * Shared by isHabilitadoGradePorListagem and isHabilitadoGradePorMatriz; whichever runs first
     * loads it for both.
     */
    private Integer comportamentoGradeProdutos;
    private Double percCustoVariavelMargemContribuicao;
    private Double limiteMargemContribuicao;
    /**
     * Cached as raw text and returned unchanged by obterComportamentoValorUnitarioDeVenda, with no
     * validation.
     */
    private String comportamentoValorUnitarioDeVenda;
    /**
     * Raw text of the item ordering key; obterModoOrdenacaoItensPedido maps it to the enum on
     * every call.
     */
    private String modoOrdenacaoItensPedido;

    /**
     * Creates the shared object on first use without any locking; later calls return the same
     * object until newInstance replaces it.
     */
    public static ConfiguracoesAdicionais getInstance() {
        if (instance == null) {
            newInstance();
        }
        return instance;
    }

    /**
     * Unconditionally builds a new object, so every cached key is read again from the table on the
     * next getter call.
     */
    public static void newInstance() {
        instance = new ConfiguracoesAdicionais();
    }

    /**
     * Unlike most getters, this one and the next five pass the key name as a string literal and a
     * second argument of false, rather than a constant from ConfigChaveValorCliente.
     */
    public boolean habilitarFlutterNativoAndroidEmissaoPedido() {
        if (habilitarFlutterNativoAndroidEmissaoPedido == null) {
            habilitarFlutterNativoAndroidEmissaoPedido = ConfigChaveValorCliente.obterBooleanDaChave(
                    "habilitarFlutterNativoAndroidEmissaoPedido",
                    false);
        }
        return habilitarFlutterNativoAndroidEmissaoPedido;
    }

    public boolean filtrarCampoLivre3EObservacaoNosProdutos() {
        if (filtrarCampoLivre3EObservacaoNosProdutos == null) {
            filtrarCampoLivre3EObservacaoNosProdutos = ConfigChaveValorCliente.obterBooleanDaChave(
                    "filtrarCampoLivre3EObservacaoNosProdutos",
                    false);
        }
        return filtrarCampoLivre3EObservacaoNosProdutos;
    }

    public boolean habilitarFlutterNativoAndroidListagemPedidos() {
        if (habilitarFlutterNativoAndroidListagemPedidos == null) {
            habilitarFlutterNativoAndroidListagemPedidos = ConfigChaveValorCliente.obterBooleanDaChave(
                    "habilitarFlutterNativoAndroidListagemPedidos",
                    false);
        }
        return habilitarFlutterNativoAndroidListagemPedidos;
    }

    public boolean habilitarFlutterNativoAndroidLiberacaoPedidos() {
        if (habilitarFlutterNativoAndroidLiberacaoPedidos == null) {
            habilitarFlutterNativoAndroidLiberacaoPedidos = ConfigChaveValorCliente.obterBooleanDaChave(
                    "habilitarFlutterNativoAndroidLiberacaoPedidos",
                    false);
        }
        return habilitarFlutterNativoAndroidLiberacaoPedidos;
    }

    public boolean habilitarFlutterNativoAndroidListagemTitulos() {
        if (habilitarFlutterNativoAndroidListagemTitulos == null) {
            habilitarFlutterNativoAndroidListagemTitulos = ConfigChaveValorCliente.obterBooleanDaChave(
                    "habilitarFlutterNativoAndroidListagemTitulos",
                    false);
        }
        return habilitarFlutterNativoAndroidListagemTitulos;
    }

    public boolean habilitarFlutterNativoAndroidListagemClientes() {
        if (habilitarFlutterNativoAndroidListagemClientes == null) {
            habilitarFlutterNativoAndroidListagemClientes = ConfigChaveValorCliente.obterBooleanDaChave(
                    "habilitarFlutterNativoAndroidListagemClientes",
                    false);
        }
        return habilitarFlutterNativoAndroidListagemClientes;
    }

    /**
     * From here on most getters use the one-argument lookup with a key constant; the value is
     * cached on first call.
     */
    public boolean utilizarRedespacho() {
        if (utilizarRedespacho == null) {
            utilizarRedespacho = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.utilizarRedespacho);
        }
        return utilizarRedespacho;
    }

    public boolean isHabilitadoValidacaoCotaCarregamento() {
        if (habilitarValidacaoCotaCarregamento == null) {
            habilitarValidacaoCotaCarregamento = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.habilitarValidacaoCotaCarregamento);
        }
        return habilitarValidacaoCotaCarregamento;
    }

    public boolean isExibirFotoProdutoNaGradeMatriz() {
        if (exibirFotoProdutoGradeMatriz == null) {
            exibirFotoProdutoGradeMatriz = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.exibirFotoProdutoGradeMatriz);
        }
        return exibirFotoProdutoGradeMatriz;
    }

    /**
     * Reads the flag that blocks new registrations of existing clients and returns its negation,
     * so a stored true means linking is not allowed; the cached field keeps the un-negated value.
     */
    public boolean isPermiteVincularClienteVendedor() {
        if (impedirNovoCadastroDeClienteExistente == null) {
            impedirNovoCadastroDeClienteExistente = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.impedirNovoCadastroDeClienteExistente);
        }
        return !impedirNovoCadastroDeClienteExistente;
    }

    /**
     * The raw string is cached, but the switch runs on every call: "codProdutoAsc" and
     * "descProdutoAsc" map to their constants, and any other text, including unexpected spellings
     * or casing, falls back to dataInsercao.
     */
    public ModoOrdenacaoItemPedido obterModoOrdenacaoItensPedido() {
        if (modoOrdenacaoItensPedido == null) {
            modoOrdenacaoItensPedido = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.modoOrdenacaoItensPedido);
        }

        switch (modoOrdenacaoItensPedido) {
            case "codProdutoAsc":
                return ModoOrdenacaoItemPedido.codProdutoAsc;
            case "descProdutoAsc":
                return ModoOrdenacaoItemPedido.descProdutoAsc;
            default:
                return ModoOrdenacaoItemPedido.dataInsercao;
        }
    }

    /**
     * The key switches the client stock button on, so it is negated before caching: a stored true
     * caches false and the button is not hidden.
     */
    public boolean isOcultarBotaoEstoqueCliente() {
        if (isOcultarBotaoEstoqueCliente == null) {
            isOcultarBotaoEstoqueCliente = !ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_BOTAO_ESTOQUE_CLIENTE);
        }
        return isOcultarBotaoEstoqueCliente;

    }

    /**
     * The same CONF_TIPO_CALCULO_SALDO_FLEX key is read here as a boolean and, by the static
     * isTipoCalculoFlexPadrao, as text compared with "0".
     */
    public boolean isTipoCalculoFlexPorFaixaListaPreco() {
        if (isTipoCalculoFlexPorListaDePreco == null) {
            isTipoCalculoFlexPorListaDePreco = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_TIPO_CALCULO_SALDO_FLEX);
        }
        return isTipoCalculoFlexPorListaDePreco;
    }

    /**
     * Read through obterDoubleDaChave and cached as a Double; callers get the unboxed value as a
     * percentage number.
     */
    public double obterPercToleranciaMaximoDeDescontoDoCliente() {
        if (toleranciaDescontoMaximoCliente == null) {
            toleranciaDescontoMaximoCliente = ConfigChaveValorCliente.obterDoubleDaChave(ConfigChaveValorCliente.CONF_TOLERANCIA_DESCONTO_MAXIMO_CLIENTE);
        }
        return toleranciaDescontoMaximoCliente;
    }

    public boolean ativadaVendaDeProdutosComValorZerado() {
        if (permiteValorZeradoNoItemPedido == null) {
            permiteValorZeradoNoItemPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_VENDER_VALOR_ZERADO);
        }
        return permiteValorZeradoNoItemPedido;
    }

    public boolean isCheckinCheckoutSomenteCadastrarEvento() {
        if (checkinCheckoutSomenteCadastrarEvento == null) {
            checkinCheckoutSomenteCadastrarEvento = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_CHECKIN_CHECKOUT_SOMENTE_CAD_EVENTO);
        }
        return checkinCheckoutSomenteCadastrarEvento;
    }

    public boolean isPermitidoEditarPedidosDoERP() {
        if (permiteEditarPedidosComOrigemNoErp == null) {
            permiteEditarPedidosComOrigemNoErp = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.permiteEditarPedidosComOrigemNoErp);
        }
        return permiteEditarPedidosComOrigemNoErp;
    }

    public boolean isOcultarLabelDescontoNoItem() {
        if (ocultarLabelPercentualDescontoItem == null) {
            ocultarLabelPercentualDescontoItem = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.ocultarLabelPercentualDescontoItem);
        }
        return ocultarLabelPercentualDescontoItem;
    }

    public boolean prepostoPodeVisualizaePedidosDoVendedorPai() {
        if (prepostoVisualizaPedidosDoVendedorPai == null) {
            prepostoVisualizaPedidosDoVendedorPai = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.prepostoVisualizaPedidosDoVendedorPai);
        }
        return prepostoVisualizaPedidosDoVendedorPai;
    }

    public boolean podeUtilizarFlexCreditoDoPedidoNoPedido() {
        if (podeUtilizarCreditoFlexDoPedidoNoPedido == null) {
            podeUtilizarCreditoFlexDoPedidoNoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.podeUtilizarCreditoFlexDoPedidoNoPedido);
        }
        return podeUtilizarCreditoFlexDoPedidoNoPedido;
    }

    /**
     * The stored int is cached; ModoResolucaoPoliticaPreco.converter turns it into the enum on
     * each call.
     */
    public ModoResolucaoPoliticaPreco obterModoResolucaoPoliticaPreco() {
        if (modoResolucaoPoliticaPreco == null) {
            modoResolucaoPoliticaPreco = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.modoResolucaoPoliticaPreco);
        }
        return ModoResolucaoPoliticaPreco.converter(modoResolucaoPoliticaPreco);
    }

    /**
     * Built once: the key text has every ';' replaced by ',' and is split on ','; each token is
     * trimmed and parsed, and a token that fails to parse is skipped silently. For example "3;
     * 5,x" yields [3, 5].
     */
    public List<Integer> obterRankingsPoliticaPrecoExessoes() {
        if (listaExcessaoPoliticaPreco == null) {
            String[] ids = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.rankingExcessaoPoliticaPreco).replace(";", ",").split(",");
            // The list is built into the field and returned as that same object, so a caller that
            // modifies it changes what later calls see.
            listaExcessaoPoliticaPreco = new ArrayList<>();
            for (String id : ids) {
                try {
                    listaExcessaoPoliticaPreco.add(Integer.parseInt(id.trim()));
                } catch (Exception ignored) {
                }
            }
        }
        return listaExcessaoPoliticaPreco;
    }

    /**
     * The three copy counts below are plain ints cached from their own keys, with no range check.
     */
    public int obterNumViasImpressaoNFe() {
        if (numViasNFeNFeAmbulante == null) {
            numViasNFeNFeAmbulante = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.NUM_VIAS_NFE_NFE_AMBULANTE);
        }
        return numViasNFeNFeAmbulante;
    }

    public int obterNumViasImpressaoBoleto() {
        if (numViasBoletoNFeAmbulante == null) {
            numViasBoletoNFeAmbulante = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.NUM_VIAS_IMPRESSAO_BOLETO_NFE_AMBULANTE);
        }
        return numViasBoletoNFeAmbulante;
    }

    public int obterNumViasImpressaoDocAuxiliar() {
        if (numViasDocAuxiliarNFeAmbulante == null) {
            numViasDocAuxiliarNFeAmbulante = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.NUM_VIAS_IMPRESSAO_DOC_AUX_NFE_AMBULANTE);
        }
        return numViasDocAuxiliarNFeAmbulante;
    }

    /**
     * Caches the raw stored number and clamps it on each call to the range 0 to 20: a stored 35
     * returns 20, a stored -3 returns 0, and 7 returns 7.
     */
    public int obterTempoDeEsperaEntreImpressaoBoletos() {
        try {
            if (tempoDeEsperaEntreImpressaoBoletos == null) {
                tempoDeEsperaEntreImpressaoBoletos = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.tempoDeEsperaEntreImpressaoBoletos);
            }
            if (tempoDeEsperaEntreImpressaoBoletos < 0) {
                return 0;
            }
            if (tempoDeEsperaEntreImpressaoBoletos > 20) {
                return 20;
            }
            return tempoDeEsperaEntreImpressaoBoletos;
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isConsiderarFreteBaseCalculoImposto() {
        if (considerarFreteBaseCalculoImposto == null) {
            considerarFreteBaseCalculoImposto = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.considerarFreteBaseCalculoImposto);
        }
        return considerarFreteBaseCalculoImposto;
    }

    /**
     * Retorna o comportamento setado em chave_valor_cliente para o campo tipoCalculoDescontoFormaCondicao.
     *
     * @see ComportamentoJurosDesconto
     */
    public ComportamentoJurosDesconto obterComportamentoJurosDesconto() {
        // The stored int is cached, and ComportamentoJurosDesconto.converter maps it to the enum
        // on every call.
        if (tipoCalculoDescontoFormaCondicao == null) {
            tipoCalculoDescontoFormaCondicao = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.tipoCalculoDescontoFormaCondicao);
        }
        return ComportamentoJurosDesconto.converter(tipoCalculoDescontoFormaCondicao);
    }

    /**
     * Alias with no key of its own; it returns exactly what isConsiderarClienteFilialVendedor
     * returns and shares its cache.
     */
    public boolean isConsiderarEquipeDeVendaFilial() {
        return isConsiderarClienteFilialVendedor();
    }

    public boolean isConsiderarClienteFilialVendedor() {
        if (considerarClienteFilialVendedor == null) {
            considerarClienteFilialVendedor = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.considerarClienteFilialVendedor);
        }
        return considerarClienteFilialVendedor;
    }

    public boolean isAtivadoModuloSaldoFlexMensal() {
        if (ativadoModuloSaldoFlexMensal == null) {
            ativadoModuloSaldoFlexMensal = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_SALDO_FLEX_MENSAL);
        }
        return ativadoModuloSaldoFlexMensal;
    }

    public boolean isPermitidoAcrescimoResumoPedido() {
        if (permiteAcrescimoResumoPedido == null) {
            permiteAcrescimoResumoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.PERMITE_ACRESCIMO_RESUMO_EPEDIDO);
        }
        return permiteAcrescimoResumoPedido;
    }

    /**
     * Backed by CONF_PERMITE_CONDICAO_PRAZO_CLIENTE, so the answer is the value of that key as a
     * boolean.
     */
    public boolean validarPrazoMedioDaCondicaoDePagamento() {
        if (validarPrazoMedioDaCondicaoDePagamento == null) {
            validarPrazoMedioDaCondicaoDePagamento = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_CONDICAO_PRAZO_CLIENTE);
        }
        return validarPrazoMedioDaCondicaoDePagamento;
    }

    /**
     * The key asks to hide the client's payment condition when restricted by order type, so its
     * value is negated: a stored true means the client's condition may not be used.
     */
    public boolean podeUsarCondiFormaDoClienteSeRestrita() {
        if (permitidoUsarCondFormaPagDoClienteSeRestrita == null) {
            permitidoUsarCondFormaPagDoClienteSeRestrita = !ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_OCULTAR_COND_PAG_CLIENTE_SE_RESTRITA_POR_TIPO_PEDIDO);
        }
        return permitidoUsarCondFormaPagDoClienteSeRestrita;
    }

    /**
     * True when the price-policy module reports itself enabled, or failing that when the
     * discount/surcharge popup mode allows it for the whole order; both parts come from cached
     * ints.
     */
    public boolean podeExibirDialogDescontosAcrescimosNoPedido() {
        return comportamentoModuloPoliticaDePreco().estaHabilitado() || comportamentoDialogDescontosAcrescimos().isHabilitadoParaPedido();
    }

    /**
     * Same rule as the order-level check, but the popup mode is asked about single order items.
     */
    public boolean podeExibirDialogDescontosAcrescimosNoItemPedido() {
        return comportamentoModuloPoliticaDePreco().estaHabilitado() || comportamentoDialogDescontosAcrescimos().isHabilitadoParaItemPedido();
    }

    /**
     * Caches the stored int and maps it with ComportamentoPopupDescAcres.fromInt on every call.
     */
    public ComportamentoPopupDescAcres comportamentoDialogDescontosAcrescimos() {
        if (comportamentoPopupDescAcres == null) {
            comportamentoPopupDescAcres = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_COMPORTAMENTO_POPUP_DESC_ACRES);
        }
        return ComportamentoPopupDescAcres.fromInt(comportamentoPopupDescAcres);
    }

    /**
     * Caches the stored int and maps it with ComportamentoPoliticaDePreco.fromInt on every call;
     * the two dialog checks above call this first.
     */
    public ComportamentoPoliticaDePreco comportamentoModuloPoliticaDePreco() {
        if (comportamentoModuloPoliticaPreco == null) {
            comportamentoModuloPoliticaPreco = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_COMPORTAMENTO_POLITICA_DE_PRECO);
        }
        return ComportamentoPoliticaDePreco.fromInt(comportamentoModuloPoliticaPreco);
    }

    public boolean isPermitirDescontoEmProdutoComPrecoTravado() {
        if (permiteDescontoEmProdutoComPrecoTravado == null) {
            permiteDescontoEmProdutoComPrecoTravado = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_DESCONTO_PRODUTO_COM_PRECO_TRAVADO);
        }
        return permiteDescontoEmProdutoComPrecoTravado;
    }

    /**
     * Retorna se a chave esta ativa ou não
     */
    public Boolean habilitarSincronizacaoDePedidosAoSalvarPedido() {
        if (habilitarSincronizacaoDePedidosAoSalvarPedido == null) {
            habilitarSincronizacaoDePedidosAoSalvarPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_HABILITAR_SINCRONIZACAO_PEDIDOS_AO_SALVAR_PEDIDOS);
        }
        return habilitarSincronizacaoDePedidosAoSalvarPedido;
    }

    /**
     * Retorna o valor parametrizado via CHAVE_VALOR_CLIENTE para a quantidade de dias que os clientes
     * serão ocultados da rota. Usa 5 quando o valor não é numérico.
     */
    public int obterValorDiasOcultarClienteRota() {
        // Parses the key text as an int on first use; any failure, such as non-numeric text,
        // stores 5 instead, and that fallback is cached like a real value.
        if (diasOcultarClientesNaRota == null) {
            int valor;
            try {
                valor = Integer.parseInt(ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_DIAS_OCULTAR_CLIENTE_ROTA));
            } catch (Exception e) {
                valor = 5;
            }
            diasOcultarClientesNaRota = valor;
        }
        return diasOcultarClientesNaRota;
    }

    /**
     * Cached raw int with no mapping; the IMC_* constants above are declared next to the other
     * code sets.
     */
    public int obterNomeClienteParaImpressaoPedido() {
        if (nomeClienteImpressoPedido == null) {
            nomeClienteImpressoPedido = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_NOME_CLIENTE_IMPRESSO_NO_PEDIDO);
        }
        return nomeClienteImpressoPedido;
    }

    public boolean isHabilitadoGradePorListagem() {
        if (comportamentoGradeProdutos == null) {
            comportamentoGradeProdutos = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.COMPORTAMENTO_GRADE_PRODUTOS);
        }
        // Compares with the literal 2, the same value as CGP_GRADE_LISTAGEM.
        return comportamentoGradeProdutos == 2;
    }

    public boolean isHabilitadoGradePorMatriz() {
        if (comportamentoGradeProdutos == null) {
            comportamentoGradeProdutos = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.COMPORTAMENTO_GRADE_PRODUTOS);
        }
        // Compares with the literal 1, the same value as CGP_GRADE_MATRIZ.
        return comportamentoGradeProdutos == 1;
    }

    public boolean isExibirObservacaoIntegracaoClienteNoPedido() {
        if (exibirObservacaoIntegracaoClienteNoPedido == null) {
            exibirObservacaoIntegracaoClienteNoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.MOSTRAR_OBS_INT_CLIENTE_EMISSAO_PEDIDO);
        }
        return exibirObservacaoIntegracaoClienteNoPedido;
    }

    /**
     * The two margin values are cached Doubles read through obterDoubleDaChave, with no range
     * checks.
     */
    public double obterPercCustoVariavelDaMargemContribuicao() {
        if (percCustoVariavelMargemContribuicao == null) {
            percCustoVariavelMargemContribuicao = ConfigChaveValorCliente.obterDoubleDaChave(ConfigChaveValorCliente.PERC_CUSTO_VARIAVEL_MARGEM_CONTRIB);
        }
        return percCustoVariavelMargemContribuicao;
    }

    public double obterLimiteMargemContribuicao() {
        if (limiteMargemContribuicao == null) {
            limiteMargemContribuicao = ConfigChaveValorCliente.obterDoubleDaChave(ConfigChaveValorCliente.CONF_LIMITE_MARGEM_CONTRIBUICAO);
        }
        return limiteMargemContribuicao;
    }

    public boolean isExibirIndicadoresTelaInicialMobile() {
        if (exibirIndicadoresTelaInicialMobile == null) {
            exibirIndicadoresTelaInicialMobile = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.EXIBIR_INDICADORES_TELA_INICIAL);
        }
        return exibirIndicadoresTelaInicialMobile;
    }

    public boolean isOcultarProdutosSemEstoque() {
        if (ocultarProdutosSemEstoque == null) {
            ocultarProdutosSemEstoque = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.OCULTAR_PRODUTOS_SEM_ESTOQUE);
        }
        return ocultarProdutosSemEstoque;
    }

    public boolean exibirBotaoDashboard() {
        if (exibirBotaoDashboard == null) {
            exibirBotaoDashboard = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.EXIBIR_DASHBOARD);
        }
        return exibirBotaoDashboard;
    }

    public boolean exibirBotaoOportunidades() {
        if (exibirBotaoOportunidades == null) {
            exibirBotaoOportunidades = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_BOTAO_OPORTUNIDADES);
        }
        return exibirBotaoOportunidades;
    }

    public boolean moduloOportunidadesIsAtivo() {
        if (moduloOportunidadesIsAtivo == null) {
            moduloOportunidadesIsAtivo = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.HABILITAR_MODULO_OPORTUNIDADES);
        }
        return moduloOportunidadesIsAtivo;
    }

    /**
     * Shares baseCalculoComissao with the next getter; true only when the stored code is 0.
     */
    public boolean isBaseCalculoComissaoTotalProdutos() {
        if (baseCalculoComissao == null) {
            baseCalculoComissao = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.BASE_CALCULO_COMISSAO);
        }
        return baseCalculoComissao == BCC_CAMPO_TOTAL_PRODUTOS;
    }

    /**
     * True only when the stored code is 1.
     */
    public boolean isBaseCalculoComissaoTotalPedido() {
        if (baseCalculoComissao == null) {
            baseCalculoComissao = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.BASE_CALCULO_COMISSAO);
        }
        return baseCalculoComissao == BCC_CAMPO_TOTAL_PEDIDO;
    }

    public boolean validarCoordenadasDoEnderecoNoPedido() {
        if (validaCoordenadasDoEnderecoNoPedido == null) {
            validaCoordenadasDoEnderecoNoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.VALIDA_COORDENADAS_DO_ENDERECO_NO_PEDIDO);
        }
        return validaCoordenadasDoEnderecoNoPedido;
    }

    /**
     * Shares configurarTipoImpressao with the next getter; true only for code 0.
     */
    public boolean isHabilitadoImpressaoPortatilLinhaLinha() {
        if (configurarTipoImpressao == null) {
            configurarTipoImpressao = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.TIPO_IMPRESSAO_PORTATIL);
        }
        return configurarTipoImpressao == IMPRESSAO_LINHA_LINHA;
    }

    /**
     * True only for code 1.
     */
    public boolean isHabilitadoImpressaoPortatilPorImagem() {
        if (configurarTipoImpressao == null) {
            configurarTipoImpressao = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.TIPO_IMPRESSAO_PORTATIL);
        }
        return configurarTipoImpressao == IMPRESSAO_POR_IMAGEM;
    }

    public boolean isPermitidoAlterarRecebimentoFinanceiroAposImpresso() {
        if (permiteAlterarRegistroCobrancaAposImpresso == null) {
            permiteAlterarRegistroCobrancaAposImpresso = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.PERMITIDO_ALTERAR_RECEBIMENTO_FINANCEIRO_APOS_IMPRESSO);
        }
        return permiteAlterarRegistroCobrancaAposImpresso;
    }

    /**
     * Raw cached int; isHabilitadoModuloRegistroCobranca interprets it against the MRC_* codes.
     */
    public int modalidadeRegistroCobranca() {
        if (modalidadeRegistroCobranca == null) {
            modalidadeRegistroCobranca = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.MODALIDADE_REGISTRO_COBRANCA);
        }
        return modalidadeRegistroCobranca;
    }

    /**
     * The logged seller having "all sellers selected" disables the module before the key is read.
     * Then mode 0 gives false, mode 1 gives true for everyone, and mode 2 defers to the logged
     * seller's own permission. Any other code gives false, and repeated calls to
     * modalidadeRegistroCobranca hit the cache.
     */
    public boolean isHabilitadoModuloRegistroCobranca() {
        if (Util.getVendedorLogado().isVendedorTodosSelecionados()) return false;
        if (modalidadeRegistroCobranca() == MRC_DESABILITADO) {
            return false;
        } else if (modalidadeRegistroCobranca() == MRC_TODOS_VENDEDORES) {
            return true;
        } else if (modalidadeRegistroCobranca() == MRC_POR_VENDEDOR) {
            return Util.getVendedorLogado().isPermiteRegistroCobranca();
        }
        return false;
    }

    public boolean isHabilitadaValidacaoAcrescimo() {
        if (isHabilitadoValidacaoAcrescimo == null) {
            isHabilitadoValidacaoAcrescimo = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.VALIDAR_ACRESCIMO_MAXIMO_POR_PRODUTO);
        }
        return isHabilitadoValidacaoAcrescimo;
    }

    public boolean isHabilitadoModuloPrecoPorQtde() {
        if (isHabilitadoPrecoPorQtde == null) {
            isHabilitadoPrecoPorQtde = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.HABILITADO_PRECO_POR_QUANTIDADE);
        }
        return isHabilitadoPrecoPorQtde;
    }

    public boolean isHabilitadoConsultaDocumentoCliente() {
        if (isHabilitadoConsultaDocumentoCliente == null) {
            isHabilitadoConsultaDocumentoCliente = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.HABILITAR_CONSULTA_DOCUMENTO_CLIENTE);
        }
        return isHabilitadoConsultaDocumentoCliente;
    }

    /**
     * The key is cached, but the selected seller is checked on every call: a seller setting of 1
     * forces true and 2 forces false. Any other setting, or no selected seller, falls back to the
     * cached key value.
     */
    public boolean isHabilitadoCalculoSaldoFlex() {
        if (isHabilitadoCalculoSaldoFlex == null) {
            isHabilitadoCalculoSaldoFlex = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_BOTAO_SALDO_FLEX);
        }

        if (Util.getVendedorSelecionado() != null) {
            // O comportamento do vendedor selecionado prevalece sobre a chave de configuração
            switch (Util.getVendedorSelecionado().getComportamentoSaldoFlex()) {
                case 1:
                    return true;
                case 2:
                    return false;
                default:
                    return isHabilitadoCalculoSaldoFlex;
            }
        } else {
            return isHabilitadoCalculoSaldoFlex;
        }

    }

    /**
     * Loads the stored int once and forces anything outside 0 to 2 to 0 before caching; for
     * example 5 or -1 both become 0, while 2 stays 2. ControleEstoque.fromConfigChaveValor maps
     * the result on each call.
     */
    public ControleEstoque obterControleEstoque() {

        if (tipoControleEstoque == null) {
            tipoControleEstoque = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_TIPO_CONTROLE_ESTOQUE);
            if (tipoControleEstoque > 2) {
                tipoControleEstoque = 0;
            }
            if (tipoControleEstoque < 0) {
                tipoControleEstoque = 0;
            }
        }
        return ControleEstoque.fromConfigChaveValor(tipoControleEstoque);
    }

    /**
     * Cache for obterControleEstoque; it always holds a value from 0 to 2 once loaded.
     */
    private Integer tipoControleEstoque;

    public boolean isHabilitadoEstoqueCalculadoDoProduto() {
        if (isHabilitadoEstoqueCalculado == null) {
            isHabilitadoEstoqueCalculado = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_EXIBIR_ESTOQUE_GERAL_ADICIONAR_PRODUTOS);
        }
        return isHabilitadoEstoqueCalculado;
    }

    public boolean isHabilitadoEstoqueCalculoPorFilial() {
        if (isHabilitadoEstoqueCalculoPorFilial == null) {
            isHabilitadoEstoqueCalculoPorFilial = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.HABILITAR_ESTOQUE_CALCULADO_FILIAL_UNIDADE);
        }
        return isHabilitadoEstoqueCalculoPorFilial;
    }

    /**
     * Raw text, cached on first read and passed through unchanged.
     */
    public String obterComportamentoValorUnitarioDeVenda() {
        if (comportamentoValorUnitarioDeVenda == null) {
            comportamentoValorUnitarioDeVenda = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_COMPORTAMENTO_VALOR_UNITARIO_VENDA);
        }
        return comportamentoValorUnitarioDeVenda;
    }

    /**
     * Retorna o texto informado para o emitente na impressão do pedido
     *
     * @return String
     */
    public String obterTextoEmitenteParaImpressaoPedido() {
        // Not cached: the key is read from the table on every call.
        return ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_TEXTO_EMITENTE_IMPRESSAO_PEDIDO);
    }

    /**
     * Retorna o texto informado para o destinatário na impressão do pedido
     *
     * @return String
     */
    public String obterTextoDestinatarioParaImpressaoPedido() {
        // Not cached either, so edits to the key show up without replacing the shared object.
        return ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_TEXTO_DESTINATARIO_IMPRESSAO_PEDIDO);
    }

    public boolean isHabilitadoCalculoDePesoNoPedido() {
        if (isHabilitadoCalculoDePesoNoPedido == null) {
            isHabilitadoCalculoDePesoNoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_CALCULAR_PESOS_PEDIDO);
        }
        return isHabilitadoCalculoDePesoNoPedido;
    }

    public boolean isHabilitadoCalculoDeCubagemNoPedido() {
        if (isHabilitadoCalculoDeCubagemNoPedido == null) {
            isHabilitadoCalculoDeCubagemNoPedido = ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_CALCULAR_CUBAGEM_PEDIDO);
        }
        return isHabilitadoCalculoDeCubagemNoPedido;
    }

    /**
     * Number of decimal places for stock quantities, cached as the raw int with no range check.
     */
    public int getQtdeCasasDecimaisEstoque() {
        if (qtdeCasasDecimaisEstoque == null) {
            qtdeCasasDecimaisEstoque = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_QUANTIDADE_CASAS_DECIMAIS_ESTOQUE);
        }
        return qtdeCasasDecimaisEstoque;
    }

    /**
     * Credit-limit handling counts as enabled only when the alert percentage is above zero; a
     * missing or unparseable value becomes 0 and disables it.
     */
    public boolean isHabilitadoLimiteDeCredito() {
        double percentual = obterPercentualLimiteCreditoParaAlertar();
        return percentual > 0;
    }

    /**
     * Parses the key text with Double.valueOf; any failure caches 0, so a bad value is not retried
     * until newInstance is called.
     */
    public double obterPercentualLimiteCreditoParaAlertar() {
        if (percLimiteCreditoParaAlertar == null) {
            try {
                percLimiteCreditoParaAlertar = Double.valueOf(ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_PERCENTUAL_LIMITE_CREDITO_PARA_ALERTAR));
            } catch (Exception e) {
                percLimiteCreditoParaAlertar = 0d;
            }
        }

        return percLimiteCreditoParaAlertar;
    }

    /**
     * Parsed the same way as the alert percentage, but from the limit key for clients whose code
     * is zero; a failure caches 0.
     */
    public double obterValorLimiteCreditoParaClienteDeCodigoZero() {
        if (percLimiteCreditoParaClienteCodZero == null) {
            try {
                percLimiteCreditoParaClienteCodZero = Double.valueOf(ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_VALOR_LIMITE_CREDITO_PARA_CLIENTE_CODIGO_ZERO));
            } catch (Exception e) {
                percLimiteCreditoParaClienteCodZero = 0d;
            }
        }

        return percLimiteCreditoParaClienteCodZero;
    }

    /**
     * Static helpers from here on query the table on every call and keep no cached state.
     */
    public static boolean ocultarProdutosSemSaldoNaProntaEntrega() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.OCULTAR_PRODUTOS_SEM_SALDO_NO_ESTOQUE_PRONTA_ENTREGA);
    }

    public static boolean bloquearEmissaoPedidoParaClienteSemRota() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.BLOQUEAR_PEDIDO_CLIENTE_SEM_ROTA);
    }

    public static boolean impedirAdicionarClienteQueJaEstaEmOutraRota() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.IMPEDIR_CLIENTES_EM_MAIS_DE_UMA_ROTA);
    }

    /**
     * Returns the raw int of the delivery-address suggestion key; the COMP_ENDERECO_* fields hold
     * the 0, 1 and 2 declared beside them.
     */
    public static int selecionarEnderecosAutomaticamente() {
        return ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.COMPORTAMENTO_SUGESTAO_ENDERECO_ENTREGA);
    }

    public static boolean exibirSomenteEstoqueComBaseNosDadosDoPedido() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.EXIBIR_SOMENTE_ESTOQUE_COM_BASE_NOS_DADOS_DO_PEDIDO);
    }

    /**
     * Raw value of the order observation length key; getQtdeCaracteresNaObservacaoPedido reads the
     * same key but turns 0 into 1000.
     */
    public static Integer obterQtdeCaractersObservacaoPedido() {
        return ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_OBSERVACAO_PEDIDO);
    }

    /**
     * A stored 0 selects the "Segmento" label resource; every other number selects "Familia".
     */
    public static String obterTextoLabelSegmento(){
        int posicao =  ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_TEXTO_LABEL_CAMPO_SEGMENTO);
        if (posicao == 0){
            return RString.obter(R.string.Segmento);
        }
        return RString.obter(R.string.Familia);
    }

    /**
     * Code 0 of CONF_FILTRAR_SEGMENTOS; isFiltroSegmentoPadraoDemander is true only for that
     * value.
     */
    private static int FILTRO_SEGMENTO_PADRAO_DEMANDER = 0;

    public static boolean isFiltroSegmentoPadraoDemander(){
        return ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_FILTRAR_SEGMENTOS) == FILTRO_SEGMENTO_PADRAO_DEMANDER;
    }

    /**
     * Further codes of the same segment filter key; only 2 and 3 are checked by
     * isAplicarFiltroEMostrarCampoOuGravarSegmento.
     */
    private static int APLICAR_FILTRO_NAO_MOSTRAR_CAMPO = 1;
    private static int APLICAR_FILTRO_MOSTRAR_CAMPO = 2;
    private static int APLICAR_FILTRO_MOSTRAR_CAMPO_GRAVAR_SEGMENTO = 3;

    /**
     * True when the filter key holds 2 or 3; a stored 0 or 1 gives false.
     */
    public static boolean isAplicarFiltroEMostrarCampoOuGravarSegmento(){
        int filtroAplicado = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_FILTRAR_SEGMENTOS);
        return filtroAplicado ==  APLICAR_FILTRO_MOSTRAR_CAMPO || filtroAplicado == APLICAR_FILTRO_MOSTRAR_CAMPO_GRAVAR_SEGMENTO;
    }

    public static boolean isHabilitadoModuloDescontoSobreDesconto(){
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.HABILITAR_DESCONTO_SOBRE_DESCONTO);
    }

    /**
     * Clamps the stored interval to the range 10 to 40320 minutes: a stored 5 returns 10, 50000
     * returns 40320, and 1440 passes through unchanged.
     */
    public static int obterIntervaloDeMinutosSemSincronizar(){
        int chave = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.INTERVALO_MAXIMO_EM_MINUTOS_SEM_SICRONIZAR);
        if (chave < minutosMinimosSemSincronizar) {
            return minutosMinimosSemSincronizar;
        } else if (chave > minutosMaximosSemSincronizar) {
            return minutosMaximosSemSincronizar;
        }
        return chave;
    }

    public static boolean isPermitidoAlterarDadosDoPedidoComItensJaAdds(){
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_ALTERAR_DADOS_DO_PEDIDO);
    }

    public static boolean isPermitidoImpressaoNFe(){
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_IMPRIMIR_NFE);
    }

    public static boolean isBloqueadoImpressaoTermicaSemSincronizar(){
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.BLOQUEAR_IMPRESSAO_TERMICA_PEDIDO_SEM_SINCRONIZAR);
    }

    public static boolean permiteVincularPedidoRelacionadoSincronizado(){
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_PERMITE_VINCULAR_PEDIDO_RELACIONADO_SINCRONIZADO);
    }

    /**
     * Returns the stored line count plus one, so a stored 3 yields 4; if the text is not a number
     * the result is 2.
     */
    public static int getQtdeLinhasHistoricoCompras() {
        try {
            int qnt = Integer.parseInt(ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_QTDE_LINHAS_HISTORICO_COMPRAS));
            return ++qnt;
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Reads the same key that isTipoCalculoFlexPorFaixaListaPreco reads as a boolean, but here
     * compares the raw text with "0".
     */
    public static boolean isTipoCalculoFlexPadrao() {
        String chavetipoCalculoFlex = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_TIPO_CALCULO_SALDO_FLEX);
        return chavetipoCalculoFlex.equals("0");
    }

    public static boolean isBloquearPedidosImpressos() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_BLOQUEAR_PEDIDO_IMPRESSOS);
    }

    public static boolean isConsiderarValorDescontoDoPedidoPrincipalNoDescontoDaBonificacao() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_CONSIDERAR_VALOR_DESCONTO_PEDIDO_PRINCIPAL_PARA_BONIFICACAO);
    }

    /**
     * A stored 0 is replaced by a 1000-character limit; any other number, including negatives, is
     * returned as is.
     */
    public static int getQtdeCaracteresNaObservacaoPedido() {
        int qtdeCarcteres = ConfigChaveValorCliente.obterIntDaChave(ConfigChaveValorCliente.CONF_OBSERVACAO_PEDIDO);
        if (qtdeCarcteres == 0) {
            return 1000;
        } else {
            return qtdeCarcteres;
        }
    }

    public static boolean esperarListagemCarregarParaSair() {
        return ConfigChaveValorCliente.obterBooleanDaChave(ConfigChaveValorCliente.CONF_ESPERAR_LISTAGEM_PARA_CARREGAR);
    }

    /**
     * Returns the raw text of the additional fee name key.
     */
    public static String getDescricaoTipoDesconto() {
        return ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_NOME_TAXA_ADICIONAL);
    }

    /**
     * Null text, empty text and "0" all give 0 without parsing; other text is parsed as a double,
     * and text that fails to parse also gives 0.
     */
    public static double getPrazoMedioPagemento() {
        try {
            String prazoMedioPag = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_PRAZO_MEDIO_PAGAMENTO);
            if (prazoMedioPag == null) {
                return 0;
            } else if (prazoMedioPag.isEmpty()) {
                return 0;
            } else if (prazoMedioPag.equals("0")) {
                return 0;
            } else {
                return Double.valueOf(prazoMedioPag);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The "Não" pattern starts here: only the exact text "Não" turns the option off, so any other
     * text, including "nao" or "Sim", counts as on.
     */
    public static boolean descontarValorBonificacaoBCComissao() {
        String descontarValorBCBonificacao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_DESCONTAR_BC_PEDIDO_PRINCIPAL);
        return !descontarValorBCBonificacao.equals("Não");
    }

    /**
     * Editing after sync stays on unless the key is exactly "Não".
     */
    public static boolean isPossibilitarEdicaoPedidosAposSincronizacao() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_POSSIBILITAR_EDICAO_PEDIDO_SINCRONIZADO);
        return !configuracao.equals("Não");
    }

    public static boolean isExibirMetaClienteEmissaoPedido() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_EXIBIR_META_CLIENTE_EMISSAO_PEDIDO);
        return !configuracao.equals("Não");
    }

    public static boolean isGravarLogSalvarPedido() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ATIVAR_LOG_SALVAR_PEDIDOS);
        return !configuracao.equals("Não");
    }

    public static boolean adicionarAcrescDescCondicaoPDF() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ADICIONAR_ACRES_DESC_CONDICAO_PAGAMENTO);
        return !configuracao.equals("Não");
    }

    public static boolean isExibitBCPedidoPrincipal() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_EXIBIR_BC_PEDIDO_PRINCIPAL);
        return !configuracao.equals("Não");
    }

    public static boolean isComportamentoPadraoValorUnitarioFinal() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_COMPORTAMENTO_VALOR_UNITARIO_FINAL);
        // True only when the stored text is exactly "0".
        return configuracao.equals("0");
    }

    public static ComportamentoDuplicarPedido getComportamentoDuplicarPedido() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_COMPORTAMENTO_DUPLICAR_PEDIDO);
        // Only the text "1" keeps the original values when an order is duplicated; any other text
        // uses updated values.
        switch (configuracao) {
            case "1":
                return ComportamentoDuplicarPedido.VALORES_ORIGINAIS;
            default:
                return ComportamentoDuplicarPedido.VALORES_ATUALIZADOS;
        }
    }

    public static boolean isUtilizaDadosFilialCabecalho() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_UTILIZA_DADOS_FILIAL_CABECALHO);
        return !configuracao.equals("Não");
    }

    public static boolean isRetirarDistinctDaViewProdutoLista() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_RETIRAR_DISTINCT_VIEW_PRODUTO_LISTA);
        return !configuracao.equals("Não");
    }

    /**
     * Inverted use of the "Não" pattern: true only when the freight suggestion key is exactly
     * "Não".
     */
    public static boolean isSugestaoFreteNaoSugerir() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_SUGERIR_FRETE);
        return configuracao.equals("Não");
    }

    public static boolean isAtivadoCadastroFotosProduto() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ATIVAR_CADASTRO_FOTOS_PRODUTO);
        return !configuracao.equals("Não");
    }

    public static boolean isAtivadoImprimirLogotipoNoPedido() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_IMPRIMIR_LOGOTIPO_NO_PEDIDO);
        return !configuracao.equals("Não");
    }

    public static boolean isAtivadoImprimirAssinaturaNoPedido() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_IMPRIMIR_ASSINATURA_NO_PEDIDO);
        return !configuracao.equals("Não");
    }

    public static boolean isOcultarMenuReenviarPedido() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_OCULTA_MENU_REENVIAR_PEDIDO);
        return !configuracao.equals("Não");
    }

    /**
     * The "1" pattern starts here: the key stores 1 to show an element, so anything other than the
     * exact text "1" hides it.
     */
    public static boolean isOcultarBotaoRelatorio() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_RELATORIO);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoSair() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_SAIR);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoTitulosFinanceiros() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_TITULOS_FINANCEIROS);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoVisitaSemVenda() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_VISITA_SEM_VENDA);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoEventos() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_EVENTOS);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoMetas() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_METAS);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoProdutos() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_PRODUTOS);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoClientes() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_CLIENTES);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoProspecto() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_PROSPECTO);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoPedido() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_PEDIDO);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarBotaoRotas() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_ROTAS);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarAcaoVenda() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ACAO_VENDA);
        return !configuracao.equals("1");
    }

    public static boolean isOcultarNovoPedido() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_NOVO_PEDIDO);
        return !configuracao.equals("1");
    }

    public static boolean isImprimirDadosVendedorEmissorPDF() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_IMPRIMIR_DADOS_VENDEDOR_EMISSOR_PDF);
        return !configuracao.equals("Não");
    }

    /**
     * Hidden unless the check-in key is exactly "1"; isAtivoCheckin below reads the same key and
     * always returns the opposite.
     */
    public static boolean isOcultarCheckin() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_CHECK_IN);
        return !configuracao.equals("1");
    }

    /**
     * Exact inverse of isOcultarCheckin, since both compare the same key with "1".
     */
    public static boolean isAtivoCheckin() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_CHECK_IN);
        return configuracao.equals("1");
    }

    public static boolean isOcultarBotaoGraficos() {
        final String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_BOTAO_GRAFICOS);
        return !configuracao.equals("1");
    }

    public static boolean isPermitidoAlterarClienteNoPedidoQuandoVindoDaRota() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ALTERAR_CLIENTE_NO_PEDIDO_QUANDO_VINDO_DA_ROTA);
        // True only for the exact text "1".
        return configuracao.equals("1");
    }

    /**
     * Always the negation of isPermitidoAlterarClienteNoPedidoQuandoVindoDaRota, because both
     * depend on the same key.
     */
    public static boolean precisaExibirSomenteClientesDeRotasAtivas() {
        return !isPermitidoAlterarClienteNoPedidoQuandoVindoDaRota();
    }

    public static double percMaximoPedidoVinculadoAoPedidoPrincipal() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_PERC_MAXIMO_PEDIDO_VINCULADO_AO_PEDIDO_PRINCIPAL);
        // No fallback here: text that does not parse makes Double.valueOf throw to the caller,
        // unlike the getters above that catch the failure.
        return Double.valueOf(configuracao);
    }

    public static boolean listarPedidosVinculadosDoPedido() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_LISTAR_PEDIDOS_VINCULADOS_DO_PEDIDO);
        return !configuracao.equals("Não");
    }

    public static boolean retirarClienteDaRotaParaTiposPedidoNaoConsideraPedido() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_RETIRAR_CLIENTE_DA_ROTA_TIPO_PEDIDO_NAO_CONSIDERA_PEDIDO);
        return !configuracao.equals("Não");
    }

    public static boolean ativarPdfPedidoNovo() {
        String configuracao = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_ATIVAR_PDF_PEDIDO_NOVO);
        return !configuracao.equals("Não");
    }

    public static TipoFiltroSegmentoEnum getTipoFiltroSegmento() {
        try {
            String tipoFiltro = ConfigChaveValorCliente.obterValorDaChave(ConfigChaveValorCliente.CONF_FILTRAR_SEGMENTOS);
            // The stored number is used as an index into the enum's declaration order, so "1"
            // selects the second constant. Non-numeric text or an index outside the enum lands in
            // the catch and gives PADRAO_DEMANDER.
            return TipoFiltroSegmentoEnum.values()[Integer.parseInt(tipoFiltro)];
        } catch (Exception e) {
            return TipoFiltroSegmentoEnum.PADRAO_DEMANDER;
        }
    }

    /**
     * Ordering options chosen by obterModoOrdenacaoItensPedido; the names of the last two match
     * the key strings exactly, and dataInsercao is what any unmatched text maps to.
     */
    public enum ModoOrdenacaoItemPedido {
        dataInsercao,
        descProdutoAsc,
        codProdutoAsc
    }
}

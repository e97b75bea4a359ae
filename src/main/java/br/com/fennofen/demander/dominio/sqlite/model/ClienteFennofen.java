/*
 * Holds one company's settings for the order-taking app: identity and contact data (names, tax
 * registrations, address, phones, e-mail, code), on/off switches for optional modules, and integer
 * codes that choose how stock, discounts, the order screen and synchronisation behave. Most
 * members are plain fields with accessors. A group of derived readers turns the integer codes into
 * booleans or a ConfiguracaoEstoque value using the constants declared here, and gives a default
 * of 5 when a nullable Integer field was never set. Derived readers compute from the current
 * fields each time they are called, so setters may run in any order. isFazerCalculoReversivo also
 * reads a static setting in ConfiguracoesAdicionais, and isPeriodoParaExibicaoBanner reads today's
 * date through Data, so those two results also depend on state outside the object.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Enum.ConfiguracaoEstoque;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

/**
 * Until a setter runs, primitive fields hold 0 or false and object fields hold null. Each derived
 * reader below uses those defaults as it finds them, so a newly created instance already answers
 * every question. For example, a tipoRateioDescontoPorPedido of 0 means "spread the discount over
 * all items".
 */
public class ClienteFennofen extends IdObject {

    private final static long serialVersionUID = 1L;

    public static final int STATUS_EM_TESTES = 10;
    public static final int STATUS_EM_HOMOLOGACAO = 20;
    public static final int STATUS_EM_PRODUCAO = 30;
    public static final int STATUS_DEIXOU_DE_USAR = 40;
    public static final int STATUS_TESTE_PARCEIRO = 50;

    public static final int STATUS_EXCLUIDO = 99;

    public static final String CAMPO_VALOR = "Valor";

    public static final boolean DESCONTAR_A_PARTIR_DO_PRECO_DE_TABELA = false;

    private String tokenEmpresa;
    private String razaoSocial;
    private String nomeFantasia;
    private String CNPJ;
    private String IE;
    private String endereco;
    private String cidade;
    private String telefones;
    private String email;
    private String site;
    private boolean ativo;
    private String codigo;


    private boolean exibirQtdeEstoque;              // Exibir quantidade em estoque no cadastro de Produtos
    /**
     * Stays null until set. getPeriodoInadimpTolerado then reports 5 instead of null, so callers
     * always get an int.
     */
    private Integer periodoInadimpTolerado;         // Período Tolerado de Atraso em Títulos (em dias)
    private boolean buscaInicioDesc;                // Permite busca a partir da descrição
    private boolean bloquearPdfPedidoNaoSincronizado; // Bloquear visualização de PDF e envio de e-mail antes de sincronizar o Pedido
    private String assuntoEmailPedido;          // Assunto do e-mail enviado a clientes
    private String corpoEmailPedidoPdf;         // Corpo do e-mail enviado a clientes
    private boolean permiteCadastroCliente;         // Permitir que vendedores criem clientes
    private boolean permiteEdicaoCliente;           // Permitir que vendedores alterem clientes
    private boolean permitePedidoClienteInativo;    // Permitir a criação de pedidos de clientes inativos
    private boolean controlaStatusPedido;           // Controla Status de Pedidos
    private boolean controlaFretePedido;            // Controle tipo de Frete em Emissão de Pedidos (Modalidade de Transporte)
    private boolean controlaTransportadora;         // Controle Transportadora em Emissão de Pedidos
    private boolean controlaRedespacho;             // Controla Redespacho em Emissão de Pedidos
    /**
     * Stays null until set, and getPeriodoExibicao then reports 5. setPeriodoExibicao takes an
     * int, so that setter cannot put null back once a value is stored.
     */
    private Integer periodoExibicao;                // Período de Exibição para Clientes e Pedidos (em dias)
    /**
     * Read only through isBloquearEmissaoPedido, so the getter's name does not match this field's
     * name.
     */
    private boolean bloquearPedidoClenteInadimplente;
    private boolean gerentesSeVem;                    // Gerentes podem visualizar cliente dos vendedores
    private Integer diasAlertaValidadeProdutos;
    private boolean habilitarModuloComissionamento;   // Habilitar cálculo de comissão
    private Double percentualDescontoMaximoPorPedido;
    /**
     * Only the value DESCONTO_EM_PROMOCAO_LIBERADO (1) makes isPermiteDescontoEmPromocao answer
     * true. Any other stored number means discounts on promoted products are not allowed.
     */
    private Integer comportamentoDescontoEmPromocao;        // Permitir desconto em produtos com promoção
    private boolean permitirDescontoGeralPorPedido;
    /**
     * Expected codes are PERCENTUAL_MAXIMO_PRODUTOS (1), PERCENTUAL_MAXIMO_PEDIDO (2) and AMBOS
     * (3). Any other value, including the default 0, makes all three
     * isValidacaoDescontoMaximoPedido_* readers answer false.
     */
    private int tipoValidacaoDescontoMaximoPorPedido;     // Validação do desconto máximo: nos itens, no pedido ou em ambos
    /**
     * A value of ITENS_SEM_DESCONTO_INFORMADO (1) limits the order discount to items with no
     * discount of their own. Every other value, including 0, spreads it over all items.
     */
    private int tipoRateioDescontoPorPedido;              // Itens que recebem o desconto por pedido: todos ou só os que não têm desconto

    /**
     * isPeriodoParaExibicaoBanner compares this date with today.
     */
    private Date dataLimiteExibicaoBanner;            // Data de Final da Exibição

    /**
     * The numeric constants reuse the same numbers for unrelated settings.
     * ITENS_SEM_DESCONTO_INFORMADO and RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS are both 1, and
     * APLICAR_DESCONTO_MAXIMO_NOS_ITENS and PERCENTUAL_MAXIMO_PEDIDO are both 2. Each constant
     * only has meaning against the field whose reader compares with it.
     */
    public static final int ITENS_SEM_DESCONTO_INFORMADO = 1;
    public static final int RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS = 1;

    /**
     * Compared with comportamentoDescMaximo. PERCENTUAL_MAXIMO_PEDIDO on the next line is compared
     * with tipoValidacaoDescontoMaximoPorPedido instead.
     */
    public static final int APLICAR_DESCONTO_MAXIMO_NOS_ITENS = 2;
    public static final int PERCENTUAL_MAXIMO_PEDIDO = 2;

    /**
     * PERCENTUAL_MAXIMO_PRODUTOS and AMBOS are codes for tipoValidacaoDescontoMaximoPorPedido: 1
     * checks items only, and 3 checks both items and the whole order.
     */
    public static final int PERCENTUAL_MAXIMO_PRODUTOS = 1;
    public static final int AMBOS = 3;

    private boolean habilitarModuloSaldoFlex;
    private boolean habilitarModuloAcaoVendas;
    private boolean habilitarModuloCobracaPorCartao;
    private boolean habilitarModuloVisita;
    private boolean permitirExcederDescontoMinimo;
    private String nomeModuloMetas;

    /**
     * 0 makes isNovaTelaPedidoDesabilitada and isExibirSomenteAdicionarItens true. 1 makes
     * isExibirSomentePedidoRapido true. Any other value makes all three false.
     */
    private int comportamentoNovaTelaPedido;     // Habilitar Nova Tela de Pedidos
    private int tempoVidaHistoricoEmMeses;       // Período de Exibição para Clientes e Pedidos (em meses)
    private boolean saldoFlexMensal;             // Período de Referência do Saldo Flex

    // Status do Pedido para Liberado/Bloqueado
    private String codStatusNaoLiberado;
    private String codStatusLiberadoParaERP;

    private boolean ocultarFiltroPromocoes;         // Ocultar opção de filtro de 'Promoções' nos produtos.
    private boolean ocultarFiltroLotesVencendo;     // Ocultar opção de filtro de 'Lotes/Produtos vencendo' nos produtos.
    private boolean ocultarFiltroLancamentos;       // Ocultar opção de filtro de 'Lançamentos' nos produtos.

    private boolean exibirNomeFantasiaBotoes;       // Exibir o nome fantasia dentro dos botões de 'Pedido' e 'PDF/Email'.
    private boolean considerarValorImpostosNaMeta;          // Considerar o valor dos impostos na meta.
    private boolean moduloContagemEstoqueAtivo;           // Módulo Contagem de estoque.
    private boolean moduloMetasHabilitado;                 // Habilitar módulo de metas
    /**
     * Readable only through getComportamentoQuebraEmbalagem_descontinuado.
     */
    private int comportamentoQuebraEmbalagem;              // Controla quebra de Embalagem
    /**
     * Codes 2, 3 and 4 map to SOMENTE_EXIBIR, VALIDAR_SALDO and SOMENTE_ALERTAR in
     * getConfiguracaoEstoque. ControlaSaldoEstoque treats only 1 as "no control".
     */
    private int comportamentoSaldoEstoque;                 // Controla saldo de estoque
    private int avisoEstoqueTipoPedidoVendedor;         // Habilitar alertas para estoque do tipo de pedido e para estoque do vendedor no pedido
    private int qtdeCasasDecimaisProduto;               // Quantidade de casas decimais de quantidades dos produtos
    /**
     * Holds only the stored choice. isFazerCalculoReversivo returns false whenever the
     * discount-on-discount module is enabled globally, no matter what this field holds.
     */
    private boolean fazerCalculoReversivo;                 // Realizar cálculo reverso do preço líquido baseado no valor do desconto informado
    private boolean sugerirUltimoPreco;                    // Sugerir último preço
    private boolean solicitarTipoPedido;
    private boolean possuiIntegracaoErp;
    private boolean habilitarModoPedidoRapido;
    private boolean exibirTelaLiberacaoPedidos;

    private boolean destacarDescontoNaNota;
    private boolean habilitarModuloRotas;

    /**
     * Kept as an int, but isSoListaProdutosValorMaiorZero treats it as a flag: any value above 0
     * means true.
     */
    private int soListarProdutosValorMaiorZero;
    private boolean destacarClientesNovos;
    private int qtdeDiasClienteNovo;
    private int tipoConfigClienteNovo;
    private boolean habilitarEventos;
    private boolean ocultarMarca;
    private boolean ocultarPrecoDeTabelaTelaPedido;
    private boolean ocultarMenuDuplicarPedido;
    private boolean calcularImpostos;
    private boolean habilitarProspeccao;
    private boolean soListaProdutosComFotoDemander;
    /**
     * 1 (RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS) spreads the discount value over the items, and 2
     * (APLICAR_DESCONTO_MAXIMO_NOS_ITENS) applies the maximum discount to them. Other values make
     * both readers false.
     */
    private int comportamentoDescMaximo;
    private boolean saldoFlexPrecoTabela;

    private boolean habilitarMonitoramentoGPS;
    /**
     * Held in seconds. getIntervaloMonitoramentoGPSinMiliseconds multiplies it by 1000.
     */
    private int intervaloMonitoramentoGPS;
    private boolean calcularValorUnidadeEmbalagem;
    private boolean incrementarQtdePorEmbalagem;
    private String campoFocoItemPedido;

    //parâmetros para Web Services de retorno do status do boleto
    private boolean wsNfeBoletoAtivo;
    private String wsNfeBoletoLink;
    private String wsNfeBoletoPorta;
    private String wsNfeBoletoUsuario;
    private String wsNfeBoletoSenha;

    private boolean moduloWebserviceNfe;
    /**
     * An instance-level constant, the only value of comportamentoDescontoEmPromocao that allows
     * discounts on promoted products.
     */
    private final int DESCONTO_EM_PROMOCAO_LIBERADO = 1;
    private int maximoDiasPedidoPrincipal = 2;
    private boolean capturarPosGeoNoPedido;

    private int obrigatoriedadeDeSincronizacao;
    private int qtdeDiasMaximoSemSincronizar;
    private boolean controlaPedidosPorFaixa;

    public String getCodStatusNaoLiberado() {
        return codStatusNaoLiberado;
    }

    public void setCodStatusNaoLiberado(String codStatusNaoLiberado) {
        this.codStatusNaoLiberado = codStatusNaoLiberado;
    }

    public String getCodStatusLiberadoParaERP() {
        return codStatusLiberadoParaERP;
    }

    public void setCodStatusLiberadoParaERP(String codStatusLiberadoParaERP) {
        this.codStatusLiberadoParaERP = codStatusLiberadoParaERP;
    }

    public String getTokenEmpresa() {
        return tokenEmpresa;
    }

    public void setTokenEmpresa(String tokenEmpresa) {
        this.tokenEmpresa = tokenEmpresa;
    }

    public int getSoListarProdutosValorMaiorZero() {
        return soListarProdutosValorMaiorZero;
    }

    /**
     * Takes the raw code as it is. Readers treat any positive value as "list only products priced
     * above zero".
     */
    public void setSoListarProdutosValorMaiorZero(int valorCampo) {
        soListarProdutosValorMaiorZero = valorCampo;
    }

    public boolean isSaldoFlexPrecoTabela() {
        return saldoFlexPrecoTabela;
    }

    /**
     * Returns exactly what isSaldoFlexPrecoTabela returns. True means the flex balance is tied to
     * the table price.
     */
    public boolean tipoDescontoFlex() {
        return isSaldoFlexPrecoTabela();
    }

    public void setSaldoFlexPrecoTabela(boolean saldoFlexPrecoTabela) {
        this.saldoFlexPrecoTabela = saldoFlexPrecoTabela;
    }

    public boolean isPermitirExcederDescontoMinimo() {
        return permitirExcederDescontoMinimo;
    }

    public void setPermitirExcederDescontoMinimo(boolean permitirExcederDescontoMinimo) {
        this.permitirExcederDescontoMinimo = permitirExcederDescontoMinimo;
    }

    public String getNomeModuloMetas() {
        return nomeModuloMetas;
    }

    public void setNomeModuloMetas(String nomeModuloMetas) {
        this.nomeModuloMetas = nomeModuloMetas;
    }

    public int getComportamentoNovaTelaPedido() {
        return comportamentoNovaTelaPedido;
    }

    public void setComportamentoNovaTelaPedido(int comportamentoNovaTelaPedido) {
        this.comportamentoNovaTelaPedido = comportamentoNovaTelaPedido;
    }

    public int getTempoVidaHistoricoEmMeses() {
        return tempoVidaHistoricoEmMeses;
    }

    public void setTempoVidaHistoricoEmMeses(int tempoVidaHistoricoEmMeses) {
        this.tempoVidaHistoricoEmMeses = tempoVidaHistoricoEmMeses;
    }

    public boolean isSaldoFlexMensal() {
        return saldoFlexMensal;
    }

    public void setSaldoFlexMensal(boolean saldoFlexMensal) {
        this.saldoFlexMensal = saldoFlexMensal;
    }

    public boolean isHabilitarModuloAcaoVendas() {
        return habilitarModuloAcaoVendas;
    }

    public void setHabilitarModuloAcaoVendas(boolean habilitarModuloAcaoVendas) {
        this.habilitarModuloAcaoVendas = habilitarModuloAcaoVendas;
    }

    public boolean isHabilitarModuloSaldoFlex() {
        return habilitarModuloSaldoFlex;
    }

    public void setHabilitarModuloSaldoFlex(boolean habilitarModuloSaldoFlex) {
        this.habilitarModuloSaldoFlex = habilitarModuloSaldoFlex;
    }

    public boolean isPermitirDescontoGeralPorPedido() {
        return permitirDescontoGeralPorPedido;
    }

    public void setPermitirDescontoGeralPorPedido(boolean permitirDescontoGeralPorPedido) {
        this.permitirDescontoGeralPorPedido = permitirDescontoGeralPorPedido;
    }

    public int getTipoValidacaoDescontoMaximoPorPedido() {
        return tipoValidacaoDescontoMaximoPorPedido;
    }

    public void setTipoValidacaoDescontoMaximoPorPedido(int tipoValidacaoDescontoMaximoPorPedido) {
        this.tipoValidacaoDescontoMaximoPorPedido = tipoValidacaoDescontoMaximoPorPedido;
    }

    public Double getPercentualDescontoMaximoPorPedido() {
        return percentualDescontoMaximoPorPedido;
    }

    public void setPercentualDescontoMaximoPorPedido(Double percentualDescontoMaximoPorPedido) {
        this.percentualDescontoMaximoPorPedido = percentualDescontoMaximoPorPedido;
    }

    public int getTipoRateioDescontoPorPedido() {
        return tipoRateioDescontoPorPedido;
    }

    /**
     * The opposite of isRatearDescontoPedidoEmProdutosSemDesconto, so exactly one of the two is
     * true. Example: a stored 1 gives false here and true there, while 0 or 2 gives true here and
     * false there.
     */
    public boolean isRatearDescontoPedidoEmTodosProdutos() {
        return getTipoRateioDescontoPorPedido() != ITENS_SEM_DESCONTO_INFORMADO;
    }

    /**
     * True only when the code equals ITENS_SEM_DESCONTO_INFORMADO (1). The order discount then
     * goes only to items that have no discount of their own.
     */
    public boolean isRatearDescontoPedidoEmProdutosSemDesconto() {
        return getTipoRateioDescontoPorPedido() == ITENS_SEM_DESCONTO_INFORMADO;
    }

    public void setTipoRateioDescontoPorPedido(int tipoRateioDescontoPorPedido) {
        this.tipoRateioDescontoPorPedido = tipoRateioDescontoPorPedido;
    }

    public Date getDataLimiteExibicaoBanner() {
        return dataLimiteExibicaoBanner;
    }

    public void setDataLimiteExibicaoBanner(Date dataLimiteExibicaoBanner) {
        this.dataLimiteExibicaoBanner = dataLimiteExibicaoBanner;
    }

    /**
     * Passes today and the stored limit to Data.menorIgual, so the banner stays visible through
     * the limit date itself. The result changes from day to day with no setter being called.
     */
    public boolean isPeriodoParaExibicaoBanner() {
        return Data.menorIgual(Data.Hoje(), dataLimiteExibicaoBanner);
    }

    public boolean isExibirTelaLiberacaoPedidos() {
        return exibirTelaLiberacaoPedidos;
    }

    public void setExibirTelaLiberacaoPedidos(boolean exibirTelaLiberacaoPedidos) {
        this.exibirTelaLiberacaoPedidos = exibirTelaLiberacaoPedidos;
    }

    public boolean isModuloMetasHabilitado() {
        return moduloMetasHabilitado;
    }

    public void setModuloMetasHabilitado(boolean metasHabilitado) {
        moduloMetasHabilitado = metasHabilitado;
    }

    public boolean isConsiderarValorImpostosNaMeta() {
        return considerarValorImpostosNaMeta;
    }

    public void setConsiderarValorImpostosNaMeta(boolean considerarValorImpostosNaMeta) {
        this.considerarValorImpostosNaMeta = considerarValorImpostosNaMeta;
    }

    public boolean isCalcularValorUnidadeEmbalagem() {
        return calcularValorUnidadeEmbalagem;
    }

    public void setCalcularValorUnidadeEmbalagem(boolean calcularValorUnidadeEmbalagem) {
        this.calcularValorUnidadeEmbalagem = calcularValorUnidadeEmbalagem;
    }

    public boolean isOcultarFiltroPromocoes() {
        return ocultarFiltroPromocoes;
    }

    public void setOcultarFiltroPromocoes(boolean ocultarFiltroPromocoes) {
        this.ocultarFiltroPromocoes = ocultarFiltroPromocoes;
    }

    public boolean isOcultarFiltroLotesVencendo() {
        return ocultarFiltroLotesVencendo;
    }

    public void setOcultarFiltroLotesVencendo(boolean ocultarFiltroLotesVencendo) {
        this.ocultarFiltroLotesVencendo = ocultarFiltroLotesVencendo;
    }

    public boolean isOcultarFiltroLancamentos() {
        return ocultarFiltroLancamentos;
    }

    public void setOcultarFiltroLancamentos(boolean ocultarFiltroLancamentos) {
        this.ocultarFiltroLancamentos = ocultarFiltroLancamentos;
    }

    public boolean isExibirNomeFantasiaBotoes() {
        return exibirNomeFantasiaBotoes;
    }

    public void setExibirNomeFantasiaBotoes(boolean exibirNomeFantasiaBotoes) {
        this.exibirNomeFantasiaBotoes = exibirNomeFantasiaBotoes;
    }

    public boolean isSolicitarTipoPedido() {
        return solicitarTipoPedido;
    }

    public void setSolicitarTipoPedido(boolean solicitarTipoPedido) {
        this.solicitarTipoPedido = solicitarTipoPedido;
    }

    public boolean isHabilitarModuloRotas() {
        return habilitarModuloRotas;
    }

    public void setHabilitarModuloRotas(boolean habilitarModuloRotas) {
        this.habilitarModuloRotas = habilitarModuloRotas;
    }

    public int getComportamentoQuebraEmbalagem_descontinuado() {
        return comportamentoQuebraEmbalagem;
    }

    public void setComportamentoQuebraEmbalagem(int comportamentoQuebraEmbalagem) {
        this.comportamentoQuebraEmbalagem = comportamentoQuebraEmbalagem;
    }

    public int getComportamentoSaldoEstoque() {
        return comportamentoSaldoEstoque;
    }

    /**
     * Translates the stored code: 2 gives SOMENTE_EXIBIR, 3 gives VALIDAR_SALDO and 4 gives
     * SOMENTE_ALERTAR. The switch has no default branch, so 1, 0 and any other number fall through
     * to NAO_CONTROLA.
     */
    public ConfiguracaoEstoque getConfiguracaoEstoque() {
        switch (getComportamentoSaldoEstoque()) {
            case 2:
                return ConfiguracaoEstoque.SOMENTE_EXIBIR;
            case 3:
                return ConfiguracaoEstoque.VALIDAR_SALDO;
            case 4:
                return ConfiguracaoEstoque.SOMENTE_ALERTAR;
        }
        return ConfiguracaoEstoque.NAO_CONTROLA;
    }

    public void setComportamentoSaldoEstoque(int comportamentoSaldoEstoque) {
        this.comportamentoSaldoEstoque = comportamentoSaldoEstoque;
    }

    /**
     * The static ConfiguracoesAdicionais check comes first, so that global switch overrides this
     * company's setting. Example: with the module enabled, setFazerCalculoReversivo(true) still
     * makes this return false.
     */
    public boolean isFazerCalculoReversivo() {
        if (ConfiguracoesAdicionais.isHabilitadoModuloDescontoSobreDesconto()) {
            return false;
        }
        return fazerCalculoReversivo;
    }

    public void setFazerCalculoReversivo(boolean fazerCalculoReversivo) {
        this.fazerCalculoReversivo = fazerCalculoReversivo;
    }

    public boolean isModuloContagemEstoqueAtivo() {
        return moduloContagemEstoqueAtivo;
    }

    public void setModuloContagemEstoqueAtivo(boolean moduloContagemEstoqueAtivo) {
        this.moduloContagemEstoqueAtivo = moduloContagemEstoqueAtivo;
    }

    public boolean isSugerirUltimoPreco() {
        return sugerirUltimoPreco;
    }

    public void setSugerirUltimoPreco(boolean sugerirUltimoPreco) {
        this.sugerirUltimoPreco = sugerirUltimoPreco;
    }

    public boolean isHabilitarModoPedidoRapido() {
        return habilitarModoPedidoRapido;
    }

    public void setHabilitarModoPedidoRapido(boolean habilitarModoPedidoRapido) {
        this.habilitarModoPedidoRapido = habilitarModoPedidoRapido;
    }

    public boolean isOcultarMarca() {
        return ocultarMarca;
    }

    public void setOcultarMarca(boolean ocultarMarca) {
        this.ocultarMarca = ocultarMarca;
    }

    public int getQtdeCasasDecimaisProduto() {
        return qtdeCasasDecimaisProduto;
    }

    public void setQtdeCasasDecimaisProduto(int qtdeCasasDecimaisProduto) {
        this.qtdeCasasDecimaisProduto = qtdeCasasDecimaisProduto;
    }

    public boolean isDestacarDescontoNaNota() {
        return destacarDescontoNaNota;
    }

    public void setDestacarDescontoNaNota(boolean destacarDescontoNaNota) {
        this.destacarDescontoNaNota = destacarDescontoNaNota;
    }

    public boolean isCalcularImpostos() {
        return calcularImpostos;
    }

    /**
     * Needs both the tax module and the reverse calculation. It goes through
     * isFazerCalculoReversivo, so it also becomes false when the discount-on-discount module is
     * enabled globally.
     */
    public boolean isCalculoImpostoReversoAtivo() {
        return isCalcularImpostos() && isFazerCalculoReversivo();
    }


    /**
     * Returns the same as isCalcularImpostos.
     */
    public boolean isModuloCalculoImpostoAtivo() {
        return isCalcularImpostos();
    }


    public void setCalcularImpostos(boolean calcularImpostos) {
        this.calcularImpostos = calcularImpostos;
    }

    /**
     * Joins street and city with " - ". If cidade is null, the street is returned unchanged. If
     * the street is empty, the city alone is returned. Example: street "X" with city "Y" gives "X
     * - Y", and street "" with city "Y" gives "Y".
     */
    public String EnderecoCompleto() {
        String ret = getEndereco();
        if (getCidade() != null) {
            if (ret.isEmpty()) {
                ret = getCidade();
            } else {
                ret = ret + " - " + getCidade();
            }
        }
        return ret;
    }

    /**
     * Compares the stored code with DESCONTO_EM_PROMOCAO_LIBERADO (1). Only 1 allows a discount on
     * products already in promotion.
     */
    public boolean isPermiteDescontoEmPromocao(){
        return this.getComportamentoDescontoEmPromocao() == DESCONTO_EM_PROMOCAO_LIBERADO;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public String getIE() {
        return IE;
    }

    public void setIE(String IE) {
        this.IE = IE;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setTelefones(String fones) {
        this.telefones = fones;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Uses plain string concatenation, so a null field appears as the text "null". Example: codigo
     * "12" with razaoSocial "ABC" gives "12 - ABC".
     */
    public String getCodigoEDescricao(){
        return this.codigo + " - " + this.razaoSocial;
    }

    public boolean getPermiteCadastroCliente() {
        return permiteCadastroCliente;
    }

    public void setPermiteCadastroCliente(boolean permiteCadastroCliente) {
        this.permiteCadastroCliente = permiteCadastroCliente;
    }

    public boolean getPermiteEdicaoCliente() {
        return permiteEdicaoCliente;
    }

    public void setPermiteEdicaoCliente(boolean permiteEdicaoCliente) {
        this.permiteEdicaoCliente = permiteEdicaoCliente;
    }

    public boolean getControlaStatusPedido() {
        return controlaStatusPedido;
    }

    public void setControlaStatusPedido(boolean controlaStatusPedido) {
        this.controlaStatusPedido = controlaStatusPedido;
    }

    /**
     * Returns 5 when nothing was ever stored, otherwise the stored number. The unboxing only
     * happens on the non-null branch.
     */
    public int getPeriodoExibicao() {
        if (periodoExibicao == null)
            return 5;
        else
            return periodoExibicao;
    }

    public void setPeriodoExibicao(int periodoExibicao) {
        this.periodoExibicao = periodoExibicao;
    }

    public boolean getBuscaInicioDesc() {
        return buscaInicioDesc;
    }

    public void setBuscaInicioDesc(boolean buscaInicioDesc) {
        this.buscaInicioDesc = buscaInicioDesc;
    }

    public boolean isExibirQtdeEstoque() {
        return exibirQtdeEstoque;
    }

    public void setExibirQtdeEstoque(boolean exibirQtdeEstoque) {
        this.exibirQtdeEstoque = exibirQtdeEstoque;
    }

    public boolean isCapturarPosGeoNoPedido() {
        return capturarPosGeoNoPedido;
    }

    public void setCapturarPosGeoNoPedido(boolean capturarPosGeoNoPedido) {
        this.capturarPosGeoNoPedido = capturarPosGeoNoPedido;
    }

    public boolean getControlaPedidosPorFaixa() {
        return controlaPedidosPorFaixa;
    }

    public void setControlaPedidosPorFaixa(boolean controlaPedidosPorFaixa) {
        this.controlaPedidosPorFaixa = controlaPedidosPorFaixa;
    }

    public Integer getComportamentoDescontoEmPromocao() {
        return comportamentoDescontoEmPromocao;
    }

    public void setComportamentoDescontoEmPromocao(Integer comportamentoDescontoEmPromocao) {
        this.comportamentoDescontoEmPromocao = comportamentoDescontoEmPromocao;
    }

    /**
     * Compares codigo with one fixed literal code. The null test comes first, so a missing code
     * returns false instead of throwing.
     */
    public boolean isObrigatorioObservacaoQuandoNaoPedido() {
        return codigo != null && codigo.equals("436");
    }

    /**
     * Reads bloquearPedidoClenteInadimplente. True blocks new orders for customers marked as in
     * default.
     */
    public boolean isBloquearEmissaoPedido() {
        return bloquearPedidoClenteInadimplente;
    }

    public void setBloquearPedidoClenteInadimplente(boolean bloquearPedidoClenteInadimplente) {
        this.bloquearPedidoClenteInadimplente = bloquearPedidoClenteInadimplente;
    }

    /**
     * Returns 5 days when the field is null. setPeriodoInadimpTolerado accepts an Integer, so it
     * can set null again and bring back this default.
     */
    public int getPeriodoInadimpTolerado() {
        if (periodoInadimpTolerado == null)
            return 5;
        else return periodoInadimpTolerado;
    }

    public void setPeriodoInadimpTolerado(Integer periodoInadimpTolerado) {
        this.periodoInadimpTolerado = periodoInadimpTolerado;
    }

    /**
     * Reads permitePedidoClienteInativo. True lets orders be created for inactive customers.
     */
    public boolean isPermiteEmitirInativo() {
        return permitePedidoClienteInativo;
    }

    public void setPermitePedidoClienteInativo(boolean permitePedidoClienteInativo) {
        this.permitePedidoClienteInativo = permitePedidoClienteInativo;
    }

    public String getAssuntoEmailPedido() {
        return assuntoEmailPedido;
    }

    public void setAssuntoEmailPedido(String assuntoEmailPedido) {
        this.assuntoEmailPedido = assuntoEmailPedido;
    }

    public String getCorpoEmailPedidoPdf() {
        return corpoEmailPedidoPdf;
    }

    public void setCorpoEmailPedidoPdf(String corpoEmailPedidoPdf) {
        this.corpoEmailPedidoPdf = corpoEmailPedidoPdf;
    }

    public boolean isBloquearPdfPedidoNaoSincronizado() {
        return bloquearPdfPedidoNaoSincronizado;
    }

    public void setBloquearPdfPedidoNaoSincronizado(boolean bloquearPdfPedidoNaoSincronizado) {
        this.bloquearPdfPedidoNaoSincronizado = bloquearPdfPedidoNaoSincronizado;
    }

    public boolean isControlaFretePedido() {
        return controlaFretePedido;
    }

    public boolean isControlaTransportadora() {
        return controlaTransportadora;
    }

    public void setControlaFretePedido(boolean controlaFretePedido) {
        this.controlaFretePedido = controlaFretePedido;
    }

    public void setControlaTransportadora(boolean controlaTransportadora) {
        this.controlaTransportadora = controlaTransportadora;
    }

    public void setControlaRedespacho(boolean controlaRedespacho) {
        this.controlaRedespacho = controlaRedespacho;
    }

    public boolean isGerentesSeVem() {
        return gerentesSeVem;
    }

    public void setGerentesSeVem(boolean gerentesSeVem) {
        this.gerentesSeVem = gerentesSeVem;
    }

    public Integer getDiasAlertaValidadeProdutos() {
        return diasAlertaValidadeProdutos;
    }

    public void setDiasAlertaValidadeProdutos(Integer diasAlertaValidadeProdutos) {
        this.diasAlertaValidadeProdutos = diasAlertaValidadeProdutos;
    }

    public boolean isHabilitarModuloComissionamento() {
        return habilitarModuloComissionamento;
    }

    public void setHabilitarModuloComissionamento(boolean habilitarModuloComissionamento) {
        this.habilitarModuloComissionamento = habilitarModuloComissionamento;
    }

    /**
     * Treats only the code 1 as "does not control stock", so 0, 2, 3, 4 and any other value all
     * give true. getConfiguracaoEstoque maps 0 to NAO_CONTROLA, so the two readers give different
     * answers for the default 0.
     */
    public boolean ControlaSaldoEstoque(){
        // 1 = não controla saldo de estoque
        return getComportamentoSaldoEstoque() != 1;
    }

    /**
     * Performs the same comparison as isValidacaoDescontoMaximoPedido_DescontoMaximoPedido. It is
     * true only for code 2 and not for AMBOS (3).
     */
    public boolean isDescontoMaximoLimitadoAoPedido(){
        return this.getTipoValidacaoDescontoMaximoPorPedido() == PERCENTUAL_MAXIMO_PEDIDO;
    }

    public boolean isOcultarPrecoDeTabelaTelaPedido() {
        return ocultarPrecoDeTabelaTelaPedido;
    }

    public void setOcultarPrecoDeTabelaTelaPedido(boolean ocultarPrecoDeTabelaTelaPedido) {
        this.ocultarPrecoDeTabelaTelaPedido = ocultarPrecoDeTabelaTelaPedido;
    }

    public boolean isOcultarMenuDuplicarPedido() {
        return ocultarMenuDuplicarPedido;
    }

    public void setOcultarMenuDuplicarPedido(boolean ocultarMenuDuplicarPedido) {
        this.ocultarMenuDuplicarPedido = ocultarMenuDuplicarPedido;
    }

    public boolean isHabilitarMonitoramentoGPS() {
        return habilitarMonitoramentoGPS;
    }

    public void setHabilitarMonitoramentoGPS(boolean habilitarMonitoramentoGPS) {
        this.habilitarMonitoramentoGPS = habilitarMonitoramentoGPS;
    }

    public int getIntervaloMonitoramentoGPS() {
        return intervaloMonitoramentoGPS;
    }


    public void setIntervaloMonitoramentoGPS(int intervaloMonitoramentoGPS) {
        this.intervaloMonitoramentoGPS = intervaloMonitoramentoGPS;
    }

    /**
     * Converts the stored seconds to milliseconds. Example: 30 gives 30000. The multiplication is
     * done in int arithmetic, so a stored value above 2147483 no longer fits and wraps around.
     */
    public int getIntervaloMonitoramentoGPSinMiliseconds(){
        return intervaloMonitoramentoGPS * 1000;
    }

    public boolean isHabilitarProspeccao() {
        return habilitarProspeccao;
    }

    public void setHabilitarProspeccao(boolean habilitarProspeccao) {
        this.habilitarProspeccao = habilitarProspeccao;
    }

    /**
     * True only for code 0. It gives the same answer as isExibirSomenteAdicionarItens.
     */
    public boolean isNovaTelaPedidoDesabilitada() {
        return getComportamentoNovaTelaPedido() == 0;
    }

    /**
     * True only for code 0, the same test as isNovaTelaPedidoDesabilitada.
     */
    public boolean isExibirSomenteAdicionarItens() {
        return getComportamentoNovaTelaPedido() == 0;
    }

    /**
     * True only for code 1. A code of 2 or higher makes this and both readers above false.
     */
    public boolean isExibirSomentePedidoRapido() {
        return getComportamentoNovaTelaPedido() == 1;
    }

    /**
     * Calls equals on the literal, so a null codigo gives false rather than an exception.
     */
    public boolean isClienteDemo() {
        return "100".equals(codigo);
    }


    public boolean isDestacarClientesNovos() {
        return destacarClientesNovos;
    }

    public void setDestacarClientesNovos(boolean destacarClientesNovos) {
        this.destacarClientesNovos = destacarClientesNovos;
    }

    public int getQtdeDiasClienteNovo() {
        return qtdeDiasClienteNovo;
    }

    public void setQtdeDiasClienteNovo(int qtdeDiasClienteNovo) {
        this.qtdeDiasClienteNovo = qtdeDiasClienteNovo;
    }

    public int getTipoConfigClienteNovo() {
        return tipoConfigClienteNovo;
    }

    public void setTipoConfigClienteNovo(int tipoConfigClienteNovo) {
        this.tipoConfigClienteNovo = tipoConfigClienteNovo;
    }

    public boolean isHabilitarEventos() {
        return habilitarEventos;
    }

    public void setHabilitarEventos(boolean habilitarEventos) {
        this.habilitarEventos = habilitarEventos;
    }

    public boolean isIncrementarQtdePorEmbalagem() {
        return incrementarQtdePorEmbalagem;
    }

    public void setIncrementarQtdePorEmbalagem(boolean incrementarQtdePorEmbalagem) {
        this.incrementarQtdePorEmbalagem = incrementarQtdePorEmbalagem;
    }

    public String getCampoFocoItemPedido() {
        return campoFocoItemPedido;
    }

    public void setCampoFocoItemPedido(String campoFocoItemPedido) {
        this.campoFocoItemPedido = campoFocoItemPedido;
    }

    public String getWsNfeBoletoLink() {
        return wsNfeBoletoLink;
    }

    public void setWsNfeBoletoLink(String wsNfeBoletoLink) {
        this.wsNfeBoletoLink = wsNfeBoletoLink;
    }

    public String getWsNfeBoletoPorta() {
        return wsNfeBoletoPorta;
    }

    public void setWsNfeBoletoPorta(String wsNfeBoletoPorta) {
        this.wsNfeBoletoPorta = wsNfeBoletoPorta;
    }

    public String getWsNfeBoletoUsuario() {
        return wsNfeBoletoUsuario;
    }

    public void setWsNfeBoletoUsuario(String wsNfeBoletoUsuario) {
        this.wsNfeBoletoUsuario = wsNfeBoletoUsuario;
    }

    public String getWsNfeBoletoSenha() {
        return wsNfeBoletoSenha;
    }

    public void setWsNfeBoletoSenha(String wsNfeBoletoSenha) {
        this.wsNfeBoletoSenha = wsNfeBoletoSenha;
    }

    public boolean isWsNfeBoletoAtivo() {
        return wsNfeBoletoAtivo;
    }

    public void setWsNfeBoletoAtivo(boolean wsNfeBoletoAtivo) {
        this.wsNfeBoletoAtivo = wsNfeBoletoAtivo;
    }

    public boolean isModuloWebserviceNfe() {
        return moduloWebserviceNfe;
    }

    public void setModuloWebserviceNfe(boolean moduloWebserviceNfe) {
        this.moduloWebserviceNfe = moduloWebserviceNfe;
    }

    public boolean isHabilitarModuloCobracaPorCartao() {
        return habilitarModuloCobracaPorCartao;
    }

    public void setHabilitarModuloCobracaPorCartao(boolean habilitarModuloCobracaPorCartao) {
        this.habilitarModuloCobracaPorCartao = habilitarModuloCobracaPorCartao;
    }

    public boolean isHabilitarModuloVisita() {
        return habilitarModuloVisita;
    }

    public void setHabilitarModuloVisita(boolean habilitarModuloVisita) {
        this.habilitarModuloVisita = habilitarModuloVisita;
    }

    public int getQtdeDiasMaximoSemSincronizar() {
        return qtdeDiasMaximoSemSincronizar;
    }

    public void setQtdeDiasMaximoSemSincronizar(int qtdeDiasMaximoSemSincronizar) {
        this.qtdeDiasMaximoSemSincronizar = qtdeDiasMaximoSemSincronizar;
    }

    public boolean isSoListaProdutosComFotoDemander() {
        return soListaProdutosComFotoDemander;
    }

    public void setSoListaProdutosComFotoDemander(boolean soListaProdutosComFotoDemander) {
        this.soListaProdutosComFotoDemander = soListaProdutosComFotoDemander;
    }

    public int getComportamentoDescMaximo() {
        return comportamentoDescMaximo;
    }

    /**
     * True only when comportamentoDescMaximo equals 2 (APLICAR_DESCONTO_MAXIMO_NOS_ITENS).
     */
    public boolean isComportamentoDescMaximoAplicarMaximo(){
        return getComportamentoDescMaximo() == APLICAR_DESCONTO_MAXIMO_NOS_ITENS;
    }

    /**
     * True only when comportamentoDescMaximo equals 1 (RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS). For
     * any one stored value, at most one of these two readers is true.
     */
    public boolean isComportamentoDescMaximoRatear(){
        return getComportamentoDescMaximo() == RATEIO_DO_VALOR_DO_DESCONTO_NOS_ITENS;
    }

    public void setComportamentoDescMaximo(int comportamentoDescMaximo) {
        this.comportamentoDescMaximo = comportamentoDescMaximo;
    }

    /**
     * True for any positive code, false for 0 or a negative number.
     */
    public boolean isSoListaProdutosValorMaiorZero() {
        return getSoListarProdutosValorMaiorZero() > 0;
    }

    public int getAvisoEstoqueTipoPedidoVendedor() {
        return avisoEstoqueTipoPedidoVendedor;
    }

    public void setAvisoEstoqueTipoPedidoVendedor(int avisoEstoqueTipoPedidoVendedor) {
        this.avisoEstoqueTipoPedidoVendedor = avisoEstoqueTipoPedidoVendedor;
    }

    public int getObrigatoriedadeDeSincronizacao() {
        return obrigatoriedadeDeSincronizacao;
    }

    public void setObrigatoriedadeDeSincronizacao(int obrigatoriedadeDeSincronizacao) {
        this.obrigatoriedadeDeSincronizacao = obrigatoriedadeDeSincronizacao;
    }

    public boolean getPossuiIntegracaoErp() {
        return possuiIntegracaoErp;
    }

    public void setPossuiIntegracaoErp(boolean possuiIntegracaoErp) {
        this.possuiIntegracaoErp = possuiIntegracaoErp;
    }

    /**
     * True only for code 1, meaning each product's own maximum discount is checked.
     */
    public boolean isValidacaoDescontoMaximoPedido_DescontoMaximoProdutos(){
        return this.getTipoValidacaoDescontoMaximoPorPedido() == PERCENTUAL_MAXIMO_PRODUTOS;
    }

    /**
     * True only for code 2, meaning the maximum discount is checked against the whole order.
     */
    public boolean isValidacaoDescontoMaximoPedido_DescontoMaximoPedido(){
        return this.getTipoValidacaoDescontoMaximoPorPedido() == PERCENTUAL_MAXIMO_PEDIDO;
    }

    /**
     * True only for code 3, meaning both checks apply. Each code makes exactly one of these three
     * readers true, and any other value makes all three false.
     */
    public boolean isValidacaoDescontoMaximoPedido_Ambos(){
        return this.getTipoValidacaoDescontoMaximoPorPedido() == AMBOS;
    }
}

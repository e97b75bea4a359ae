/*
 * Stores client configuration settings as key/value rows in a Realm database and offers static
 * readers that turn a setting into a string, boolean, int or double. Each public constant pairs a
 * key with the default that a reader returns when no row holds that key or when the stored value
 * is empty. Readers without a Realm argument open and close their own Realm on every call. The
 * Realm-taking overload reads through an instance the caller already has open. Rows are built by
 * criarByTokenizer from a tokenized record, and the import interface is given the numeric id
 * column, not the uid, as the column for deleting or updating rows.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ConfigChaveValorDefault;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.StringTokenizer;

/**
 * Realm-persisted class that also implements the import interface for its own type and the Realm
 * proxy accessor interface. Its four instance fields hold the stored data and are reached through
 * the realmGet$/realmSet$ methods near the end of the class.
 */
public class ConfigChaveValorCliente extends RealmObject implements iImportacaoRealm<ConfigChaveValorCliente>,
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface
{


    /**
     * The annotation binds only to this one declaration; none of the constants that follow carry
     * it. The default "0" makes obterBooleanDaChave return false when the setting is absent.
     */
    @Ignore
    public static final ConfigChaveValorDefault utilizarRedespacho = new ConfigChaveValorDefault("utilizarRedespacho", "0");
    /**
     * Empty default. obterValorDaChave returns "" when the key is absent. obterIntDaChave and
     * obterDoubleDaChave fall back to 0 because parsing an empty string throws. The boolean reader
     * returns false.
     */
    public static final ConfigChaveValorDefault telasNativasAppDemanderNoAndroidAndroid=new ConfigChaveValorDefault("telasNativasAppDemanderNoAndroidAndroid","");
    public static final ConfigChaveValorDefault habilitarValidacaoCotaCarregamento=new ConfigChaveValorDefault("habilitarValidacaoCotaCarregamento","0");
    public static final ConfigChaveValorDefault exibirFotoProdutoGradeMatriz=new ConfigChaveValorDefault("exibirFotoProdutoGradeMatriz","0");
    /**
     * Default "Sim" is read as true by obterBooleanDaChave, which accepts "1" or "sim" in any
     * letter case; obterIntDaChave on the same value yields 0.
     */
    public static final ConfigChaveValorDefault impedirNovoCadastroDeClienteExistente=new ConfigChaveValorDefault("impedirNovoCadastroDeClienteExistente","Sim");
    public static final ConfigChaveValorDefault tempoDeEsperaEntreImpressaoBoletos=new ConfigChaveValorDefault("tempoDeEsperaEntreImpressaoBoletos", "0");
    /**
     * A text default: only obterValorDaChave returns it unchanged, while obterIntDaChave on
     * "dataInsercao" fails to parse and yields 0.
     */
    public static final ConfigChaveValorDefault modoOrdenacaoItensPedido = new ConfigChaveValorDefault("modoOrdenacaoItensPedido", "dataInsercao");
    public static final ConfigChaveValorDefault prepostoVisualizaPedidosDoVendedorPai = new ConfigChaveValorDefault("prepostoVisualizaPedidosDoVendedorPai", "0");
    public static final ConfigChaveValorDefault ocultarLabelPercentualDescontoItem = new ConfigChaveValorDefault("ocultarLabelPercentualDescontoItem", "0");
    public static final ConfigChaveValorDefault permiteEditarPedidosComOrigemNoErp = new ConfigChaveValorDefault("permiteEditarPedidosComOrigemNoErp", "0");
    /**
     * Default "1" makes the boolean reader return true when no row exists, so a row is needed to
     * turn this off.
     */
    public static final ConfigChaveValorDefault podeUtilizarCreditoFlexDoPedidoNoPedido = new ConfigChaveValorDefault("podeUtilizarCreditoFlexDoPedidoNoPedido", "1");
    /**
     * Empty default, so an absent key and an empty stored value both read as "".
     */
    public static final ConfigChaveValorDefault rankingExcessaoPoliticaPreco = new ConfigChaveValorDefault("rankingExcessaoPoliticaPreco", "");
    public static final ConfigChaveValorDefault modoResolucaoPoliticaPreco = new ConfigChaveValorDefault("modoResolucaoPoliticaPreco", "0");
    public static final ConfigChaveValorDefault considerarClienteFilialVendedor = new ConfigChaveValorDefault("considerarClienteFilialVendedor", "0");
    public static final ConfigChaveValorDefault tipoCalculoDescontoFormaCondicao = new ConfigChaveValorDefault("tipoCalculoDescontoFormaCondicao", "0");
    /**
     * From here on many constant names differ from their key strings. Readers look up
     * ccvd.getChave() and never the field name, so renaming the constant leaves the lookup
     * unchanged but editing the string points it at another row.
     */
    public static final ConfigChaveValorDefault PERMITE_ACRESCIMO_RESUMO_EPEDIDO = new ConfigChaveValorDefault("permiteAcrescimoResumoPedido", "0");
    public static final ConfigChaveValorDefault COMPORTAMENTO_GRADE_PRODUTOS = new ConfigChaveValorDefault("comportamentoGradeProdutos", "0");
    /**
     * Read as a number with obterDoubleDaChave. A stored "12,5" becomes 12.5 because commas are
     * turned into dots before parsing, and the default "0" gives 0.0.
     */
    public static final ConfigChaveValorDefault PERC_CUSTO_VARIAVEL_MARGEM_CONTRIB = new ConfigChaveValorDefault("percCustoVariavelMargemContribuicao", "0");
    public static final ConfigChaveValorDefault EXIBIR_INDICADORES = new ConfigChaveValorDefault("habilitarIndicadoresMobile", "0");
    public static final ConfigChaveValorDefault MOSTRAR_OBS_INT_CLIENTE_EMISSAO_PEDIDO = new ConfigChaveValorDefault("mostrarObservacaoIntegracaoClienteNoPedido", "0");
    public static final ConfigChaveValorDefault EXIBIR_INDICADORES_TELA_INICIAL = new ConfigChaveValorDefault("exibirIndicadoresTelaInicialMobile", "0");
    public static final ConfigChaveValorDefault EXIBIR_DASHBOARD = new ConfigChaveValorDefault("habilitarDashboardMobile", "0");

    public static final ConfigChaveValorDefault HABILITAR_MODULO_OPORTUNIDADES= new ConfigChaveValorDefault("habilitarModuloOportunidades", "0");
    public static final ConfigChaveValorDefault BASE_CALCULO_COMISSAO= new ConfigChaveValorDefault("baseCalculoComissao", "0");
    public static final ConfigChaveValorDefault OCULTAR_PRODUTOS_SEM_ESTOQUE= new ConfigChaveValorDefault("ocultarProdutosSemEstoque", "0");
    public static final ConfigChaveValorDefault VALIDA_COORDENADAS_DO_ENDERECO_NO_PEDIDO= new ConfigChaveValorDefault("validaCoordenadasDoEnderecoNoPedido", "0");
    /**
     * Numeric mode settings default to "0". obterIntDaChave also returns 0 for an unparseable
     * stored value, so a malformed row and an absent one look the same to callers.
     */
    public static final ConfigChaveValorDefault MODALIDADE_REGISTRO_COBRANCA = new ConfigChaveValorDefault("modalidadeRegistroCobranca", "0" );
    public static final ConfigChaveValorDefault TIPO_IMPRESSAO_PORTATIL = new ConfigChaveValorDefault("tipoImpressaoPortatil", "0" );
    public static final ConfigChaveValorDefault HABILITADO_MODULO_REGISTRO_DE_COBRANCA = new ConfigChaveValorDefault("habilitarRegistroCobranca", "0" );
    public static final ConfigChaveValorDefault PERMITIDO_ALTERAR_RECEBIMENTO_FINANCEIRO_APOS_IMPRESSO = new ConfigChaveValorDefault("permiteAlterarRecebimentoFinanceiroAposImpresso", "0" );
    public static final ConfigChaveValorDefault HABILITADO_PRECO_POR_QUANTIDADE = new ConfigChaveValorDefault("habilitarPrecoPorQuantidade", "0" );
    /**
     * The key begins with a capital letter and is passed to the query exactly as written here.
     */
    public static final ConfigChaveValorDefault HABILITAR_CONSULTA_DOCUMENTO_CLIENTE = new ConfigChaveValorDefault("HabilitarConsultaDocumentoCliente", "1" );
    /**
     * Default "1", so the boolean reader gives true unless a row stores something other than "1"
     * or "sim".
     */
    public static final ConfigChaveValorDefault HABILITAR_ESTOQUE_CALCULADO_FILIAL_UNIDADE = new ConfigChaveValorDefault("habilitarEstoqueCalculadoFilialUnidade", "1" );

    public static final ConfigChaveValorDefault OCULTAR_PRODUTOS_SEM_SALDO_NO_ESTOQUE_PRONTA_ENTREGA = new ConfigChaveValorDefault("ocultarProdutosSemSaldoNaProntaEntrega", "0" );
    public static final ConfigChaveValorDefault BLOQUEAR_PEDIDO_CLIENTE_SEM_ROTA = new ConfigChaveValorDefault("bloquearPedidoClienteSemRota", "0" );
    public static final ConfigChaveValorDefault IMPEDIR_CLIENTES_EM_MAIS_DE_UMA_ROTA = new ConfigChaveValorDefault("impedirClientesEmMaisDeUmaRota", "0" );
    public static final ConfigChaveValorDefault COMPORTAMENTO_SUGESTAO_ENDERECO_ENTREGA = new ConfigChaveValorDefault("comportamentoSugestaoEndereco", "0" );
    /**
     * Default "Não" reads as false in obterBooleanDaChave, since only "1" or "sim" count as true.
     * A stored "Nao", "não" or "true" is false as well.
     */
    public static final ConfigChaveValorDefault BLOQUEAR_IMPRESSAO_TERMICA_PEDIDO_SEM_SINCRONIZAR = new ConfigChaveValorDefault("bloquearImpressaoTermicaPedidoNaoSincronizado", "Não" );

    public static final ConfigChaveValorDefault EXIBIR_SOMENTE_ESTOQUE_COM_BASE_NOS_DADOS_DO_PEDIDO = new ConfigChaveValorDefault("exibirSomenteEstoqueComBaseNoDadosDoPedido", "Não" );

    /**
     * Copy counts read with obterIntDaChave: 1 when absent and 2 for a stored "2". A stored "2 "
     * with a trailing space throws inside parseInt and becomes 0.
     */
    public static final ConfigChaveValorDefault NUM_VIAS_IMPRESSAO_DOC_AUX_NFE_AMBULANTE = new ConfigChaveValorDefault("numViasDocAuxiliarNFeAmbulante", "1" );
    public static final ConfigChaveValorDefault NUM_VIAS_IMPRESSAO_BOLETO_NFE_AMBULANTE = new ConfigChaveValorDefault("numViasBoletoNFeAmbulante", "1" );
    public static final ConfigChaveValorDefault NUM_VIAS_NFE_NFE_AMBULANTE = new ConfigChaveValorDefault("numViasNFeNFeAmbulante", "1" );
    public static final ConfigChaveValorDefault HABILITAR_DESCONTO_SOBRE_DESCONTO = new ConfigChaveValorDefault("habilitarDescontoSobreDesconto", "Não");

    /**
     * Default of 21600 minutes, which obterIntDaChave returns as 21600, equal to 360 hours or 15
     * days.
     */
    public static final ConfigChaveValorDefault INTERVALO_MAXIMO_EM_MINUTOS_SEM_SICRONIZAR = new ConfigChaveValorDefault("intervaloMaximoEmMinutosSemSincronizar", "21600");

    public static final ConfigChaveValorDefault CONF_PERMITE_ALTERAR_DADOS_DO_PEDIDO = new ConfigChaveValorDefault("permiteAlterarDadoDoPedido", "Não");
    public static final ConfigChaveValorDefault VALIDAR_ACRESCIMO_MAXIMO_POR_PRODUTO = new ConfigChaveValorDefault( "validarAcrescimoMaximoPorProduto", "Não");
    public static final ConfigChaveValorDefault CONF_OCULTAR_COND_PAG_CLIENTE_SE_RESTRITA_POR_TIPO_PEDIDO = new ConfigChaveValorDefault("ocultarCondPagClienteSeRestrita", "0");
    public static final ConfigChaveValorDefault CONF_PERMITE_IMPRIMIR_NFE = new ConfigChaveValorDefault("permiteImprimirNfe", "Sim");
    /**
     * Label text returned as is by obterValorDaChave. A blank stored value falls back to
     * "Segmento" rather than showing an empty label.
     */
    public static final ConfigChaveValorDefault CONF_TEXTO_LABEL_CAMPO_SEGMENTO = new ConfigChaveValorDefault( "textoLabelCampoSegmento" , "Segmento");
    public static final ConfigChaveValorDefault CONF_PERMITE_VINCULAR_PEDIDO_RELACIONADO_SINCRONIZADO = new ConfigChaveValorDefault("permiteVincularPedidoRelacionadoSincronizado", "0");
    public static final ConfigChaveValorDefault CONF_COMPORTAMENTO_POLITICA_DE_PRECO = new ConfigChaveValorDefault("comportamentoModuloPoliticasDePreco", "0");
    public static final ConfigChaveValorDefault CONF_COMPORTAMENTO_POPUP_DESC_ACRES = new ConfigChaveValorDefault("comportamentoTelaDescontosAcrescimos", "0");
    public static final ConfigChaveValorDefault CONF_TEXTO_EMITENTE_IMPRESSAO_PEDIDO = new ConfigChaveValorDefault("textoEmitenteParaImpressaoPedido", "");
    public static final ConfigChaveValorDefault CONF_TEXTO_DESTINATARIO_IMPRESSAO_PEDIDO = new ConfigChaveValorDefault("textoDestinatarioParaImpressaoPedido", "");
    /**
     * Default "1" read as an int line count when the setting is absent.
     */
    public static final ConfigChaveValorDefault CONF_QTDE_LINHAS_HISTORICO_COMPRAS = new ConfigChaveValorDefault("quantidadeLinhasHistoricoCompras", "1");
    public static final ConfigChaveValorDefault CONF_TIPO_CALCULO_SALDO_FLEX = new ConfigChaveValorDefault("tipoCalculoSaldoFlex", "0");
    public static final ConfigChaveValorDefault CONF_BLOQUEAR_PEDIDO_IMPRESSOS = new ConfigChaveValorDefault("bloquearPedidosImpressos", "Não");
    public static final ConfigChaveValorDefault CONF_FILTRAR_PRODUTOS_SEGMENTO = new ConfigChaveValorDefault("filtrarProdutosSegmento", "1");
    public static final ConfigChaveValorDefault CONF_ESPERAR_LISTAGEM_PARA_CARREGAR = new ConfigChaveValorDefault("esperarCarregarTelaParaSair", "Não");
    /**
     * Free-text default returned by obterValorDaChave when no non-empty value is stored.
     */
    public static final ConfigChaveValorDefault CONF_NOME_TAXA_ADICIONAL = new ConfigChaveValorDefault("nomeTaxaAdicionalImpostos", "Taxa adicional");
    public static final ConfigChaveValorDefault CONF_PERMITE_VENDER_VALOR_ZERADO = new ConfigChaveValorDefault("naoPermitePrecoZeradoItemPedido", "Não");
    public static final ConfigChaveValorDefault CONF_CHECKIN_CHECKOUT_SOMENTE_CAD_EVENTO = new ConfigChaveValorDefault("checkinCheckoutSomenteCadastrarEvento", "Não");
    /**
     * Same key and default as CONF_EXIBIR_BC_PEDIDO_PRINCIPAL further down, so both constants
     * resolve to the same row and always yield the same value.
     */
    public static final ConfigChaveValorDefault CONF_DESCONTAR_BC_PEDIDO_PRINCIPAL = new ConfigChaveValorDefault("pedidosRelacionadosDescontarBCComissaoPedidoPrincipal", "Não");
    public static final ConfigChaveValorDefault CONF_POSSIBILITAR_EDICAO_PEDIDO_SINCRONIZADO = new ConfigChaveValorDefault("possibilitarEdicaoPedidosAposSincronizacao", "Não");
    public static final ConfigChaveValorDefault CONF_EXIBIR_META_CLIENTE_EMISSAO_PEDIDO = new ConfigChaveValorDefault("exibirMetaClienteEmissaoPedido", "Não");
    public static final ConfigChaveValorDefault CONF_ATIVAR_LOG_SALVAR_PEDIDOS = new ConfigChaveValorDefault("ativarLogSalvarPedidos", "Não");
    /**
     * Text option with default "Ambos", compared by callers as a string rather than read through
     * the boolean or int readers.
     */
    public static final ConfigChaveValorDefault CONF_NOME_CLIENTE_IMPRESSO_NO_PEDIDO = new ConfigChaveValorDefault("nomeClienteImprimirPedido", "Ambos");
    public static final ConfigChaveValorDefault CONF_ADICIONAR_ACRES_DESC_CONDICAO_PAGAMENTO = new ConfigChaveValorDefault("adicionarAcrescDescCondicaoPDF", "Não");
    public static final ConfigChaveValorDefault CONF_TIPO_CONTROLE_ESTOQUE = new ConfigChaveValorDefault("tipoControleEstoque", "0");
    /**
     * Shares its key string with CONF_DESCONTAR_BC_PEDIDO_PRINCIPAL, so changing the stored row
     * changes both.
     */
    public static final ConfigChaveValorDefault CONF_EXIBIR_BC_PEDIDO_PRINCIPAL = new ConfigChaveValorDefault("pedidosRelacionadosDescontarBCComissaoPedidoPrincipal", "Não");
    /**
     * Default "0.0" gives 0.0 from obterDoubleDaChave. obterIntDaChave would fail on the dot and
     * also return 0. A stored "1,5" reads as 1.5 through the comma replacement.
     */
    public static final ConfigChaveValorDefault CONF_TOLERANCIA_DESCONTO_MAXIMO_CLIENTE = new ConfigChaveValorDefault("toleranciaDescontoMaximoDoCliente", "0.0");
    public static final ConfigChaveValorDefault CONF_COMPORTAMENTO_VALOR_UNITARIO_VENDA = new ConfigChaveValorDefault("comportamentoValorUnitarioAposAplicadoJurosCondFormaPag", "0");
    public static final ConfigChaveValorDefault CONF_COMPORTAMENTO_VALOR_UNITARIO_FINAL = new ConfigChaveValorDefault("comportamentoValorUnitarioFinal", "0");
    public static final ConfigChaveValorDefault CONF_CALCULAR_PESOS_PEDIDO = new ConfigChaveValorDefault("calcularPesosPedido", "Não");
    public static final ConfigChaveValorDefault CONF_CALCULAR_CUBAGEM_PEDIDO = new ConfigChaveValorDefault("calcularCubagemPedido", "Não");
    public static final ConfigChaveValorDefault CONF_COMPORTAMENTO_DUPLICAR_PEDIDO = new ConfigChaveValorDefault("comportamentoDuplicarPedido", "0");
    public static final ConfigChaveValorDefault CONF_PERMITE_DESCONTO_PRODUTO_COM_PRECO_TRAVADO = new ConfigChaveValorDefault("permitirDescontoProdutosPrecoTravado", "Não");
    public static final ConfigChaveValorDefault CONF_UTILIZA_DADOS_FILIAL_CABECALHO = new ConfigChaveValorDefault("utilizaDadosFilialCabecalho", "Não");
    public static final ConfigChaveValorDefault CONF_RETIRAR_DISTINCT_VIEW_PRODUTO_LISTA = new ConfigChaveValorDefault("retirarDistinctDaViewProdutoLista", "Não");
    public static final ConfigChaveValorDefault CONF_EXIBIR_ESTOQUE_GERAL_ADICIONAR_PRODUTOS = new ConfigChaveValorDefault("exibirEstoqueGeralAdicionarProdutos", "Não");
    public static final ConfigChaveValorDefault considerarFreteBaseCalculoImposto = new ConfigChaveValorDefault("considerarFreteBaseCalculoImposto", "Não");
    public static final ConfigChaveValorDefault CONF_ATIVAR_CADASTRO_FOTOS_PRODUTO = new ConfigChaveValorDefault("ativarCadastroFotosProduto", "Não");
    public static final ConfigChaveValorDefault CONF_IMPRIMIR_LOGOTIPO_NO_PEDIDO = new ConfigChaveValorDefault("imprimirLogotipoNoPedido", "Não");
    public static final ConfigChaveValorDefault CONF_IMPRIMIR_ASSINATURA_NO_PEDIDO = new ConfigChaveValorDefault("imprimirAssinaturaNoPedido", "Não");
    public static final ConfigChaveValorDefault CONF_OCULTA_MENU_REENVIAR_PEDIDO = new ConfigChaveValorDefault("ocultarMenuReenviarPedido", "Não");
    public static final ConfigChaveValorDefault CONF_SUGERIR_FRETE = new ConfigChaveValorDefault("sugerirFrete", "Não");
    /**
     * Toggles whose default is "1" are on when absent, and those with "0" are off, under the
     * "1"/"sim" rule of obterBooleanDaChave.
     */
    public static final ConfigChaveValorDefault CONF_BOTAO_RELATORIO = new ConfigChaveValorDefault( "relatorioMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_SAIR = new ConfigChaveValorDefault( "sairMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_TITULOS_FINANCEIROS = new ConfigChaveValorDefault( "tituloFinanceiroMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_VISITA_SEM_VENDA = new ConfigChaveValorDefault( "visitaSemVendaMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_EVENTOS = new ConfigChaveValorDefault( "eventoMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_SALDO_FLEX = new ConfigChaveValorDefault( "saldoFlexMobile", "0");
    public static final ConfigChaveValorDefault CONF_PERCENTUAL_LIMITE_CREDITO_PARA_ALERTAR = new ConfigChaveValorDefault( "percentualLimiteCreditoParaAlertar", "0");
    public static final ConfigChaveValorDefault CONF_VALOR_LIMITE_CREDITO_PARA_CLIENTE_CODIGO_ZERO = new ConfigChaveValorDefault( "valorLimiteCreditoParaClienteCodigoZero", "0");
    public static final ConfigChaveValorDefault CONF_PRAZO_MEDIO_PAGAMENTO = new ConfigChaveValorDefault( "prazoMedioPagamento", "0");
    public static final ConfigChaveValorDefault CONF_PERMITE_CONDICAO_PRAZO_CLIENTE = new ConfigChaveValorDefault( "permiteCondicaoPrazoCliente", "0");
    public static final ConfigChaveValorDefault CONF_FILTRAR_SEGMENTOS = new ConfigChaveValorDefault( "filtrarSegmentos", "0");
    public static final ConfigChaveValorDefault CONF_SALDO_FLEX_MENSAL = new ConfigChaveValorDefault( "saldoFlexMensal", "Não");
    public static final ConfigChaveValorDefault CONF_BOTAO_METAS = new ConfigChaveValorDefault( "metaMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_PRODUTOS = new ConfigChaveValorDefault( "produtoMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_CLIENTES = new ConfigChaveValorDefault( "clienteMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_GRAFICOS = new ConfigChaveValorDefault( "graficosMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_PROSPECTO = new ConfigChaveValorDefault( "prospectoMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_ESTOQUE_CLIENTE = new ConfigChaveValorDefault( "estoqueClienteMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_PEDIDO = new ConfigChaveValorDefault( "pedidoMobile", "1");
    public static final ConfigChaveValorDefault CONF_BOTAO_ROTAS = new ConfigChaveValorDefault( "rotaMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_CHECK_IN = new ConfigChaveValorDefault( "checkinMobile", "0");
    public static final ConfigChaveValorDefault CONF_BOTAO_OPORTUNIDADES = new ConfigChaveValorDefault( "exibirBotaoOportunidades", "1");
    /**
     * Default "5" read as an int day count when no row overrides it.
     */
    public static final ConfigChaveValorDefault CONF_DIAS_OCULTAR_CLIENTE_ROTA = new ConfigChaveValorDefault( "diasOcultarClienteRota", "5");
    public static final ConfigChaveValorDefault CONF_ACAO_VENDA = new ConfigChaveValorDefault( "acaoVendaMobile", "0");
    public static final ConfigChaveValorDefault CONF_NOVO_PEDIDO = new ConfigChaveValorDefault( "novoPedidoMobile", "1");
    public static final ConfigChaveValorDefault CONF_LISTAR_PEDIDOS_VINCULADOS_DO_PEDIDO = new ConfigChaveValorDefault( "listarPedidosVinculadoPedido", "Não");
    public static final ConfigChaveValorDefault CONF_RETIRAR_CLIENTE_DA_ROTA_TIPO_PEDIDO_NAO_CONSIDERA_PEDIDO = new ConfigChaveValorDefault( "naoRetirarClienteRotaPedidoNaoConsideraPedido", "Não");
    /**
     * The key is written in upper case and is passed to the query unchanged.
     */
    public static final ConfigChaveValorDefault CONF_ATIVAR_PDF_PEDIDO_NOVO = new ConfigChaveValorDefault( "ATIVAR_PDF_PEDIDO_NOVO", "Não");
    public static final ConfigChaveValorDefault CONF_IMPRIMIR_DADOS_VENDEDOR_EMISSOR_PDF = new ConfigChaveValorDefault( "imprimirDadosVendedorEmissorPDF", "Não");
    public static final ConfigChaveValorDefault CONF_ALTERAR_CLIENTE_NO_PEDIDO_QUANDO_VINDO_DA_ROTA = new ConfigChaveValorDefault( "permitirAlterarClienteNoPedidoQuandoVindoDaRota", "1");
    /**
     * Numeric text default "1000"; obterIntDaChave returns 1000 when the setting is absent.
     */
    public static final ConfigChaveValorDefault CONF_OBSERVACAO_PEDIDO = new ConfigChaveValorDefault( "observacaoPedido", "1000");
    public static final ConfigChaveValorDefault CONF_CONSIDERAR_VALOR_DESCONTO_PEDIDO_PRINCIPAL_PARA_BONIFICACAO = new ConfigChaveValorDefault( "consideraValorDescontoPedidoPrincipalParaBonificacao", "1");
    public static final ConfigChaveValorDefault CONF_PERC_MAXIMO_PEDIDO_VINCULADO_AO_PEDIDO_PRINCIPAL = new ConfigChaveValorDefault( "percMaximoPedidoVinculadoDoPedidoPrincipal", "0");
    public static final ConfigChaveValorDefault CONF_LIMITE_MARGEM_CONTRIBUICAO = new ConfigChaveValorDefault( "limiteMargemContribuicao", "0");
    /**
     * Number of decimal places read as an int; a stored "2" gives 2, and anything unparseable
     * gives 0.
     */
    public static final ConfigChaveValorDefault CONF_QUANTIDADE_CASAS_DECIMAIS_ESTOQUE = new ConfigChaveValorDefault("qtdeDecimaisCampoQtdePedidoWeb", "0");
    public static final ConfigChaveValorDefault CONF_HABILITAR_SINCRONIZACAO_PEDIDOS_AO_SALVAR_PEDIDOS = new ConfigChaveValorDefault("habilitarSincronizacaoDePedidosAoSalvarPedido", "0");


    /**
     * Primary key. criarByTokenizer fills it from Util.gerarUId on every parse, so it is not
     * derived from the record and is not what imports match on.
     */
    @PrimaryKey
    private String uid;

    /**
     * Setting key. obterValorDaChave queries this column by the literal name
     * "chaveConfigChaveClienteFennofen", so renaming the field requires updating those strings.
     */
    private String chaveConfigChaveClienteFennofen;

    /**
     * Numeric id read from the first token of an imported record. colunaDeleteUpdate names this
     * field by string, so the two must stay in step.
     */
    private int idConfigChaveValorClienteFennofen;


    /**
     * Stored value text. Readers treat an empty value as missing and return the constant's default
     * instead.
     */
    private String valorConfiguradoConfigClienteFennofen;

    /**
     * When the instance is a Realm proxy subclass, this injects its object context during
     * construction; a plain new instance skips the call and stays unmanaged.
     */
    public ConfigChaveValorCliente()
    {
        if ( this instanceof RealmObjectProxy )
            ((RealmObjectProxy)this).realm$injectObjectContext();
    }

    /**
     * Public accessors go through realmGet$/realmSet$ instead of the fields, so a subclass
     * overriding those methods decides where data is read and written.
     */
    public String getUid()
    {
        return realmGet$uid();
    }

    public void setUid( String uid )
    {
        realmSet$uid( uid );
    }

    public int getIdConfigChaveValorClienteFennofen()
    {
        return realmGet$idConfigChaveValorClienteFennofen();
    }

    public void setIdConfigChaveValorClienteFennofen( int idConfigChaveValorClienteFennofen )
    {
        realmSet$idConfigChaveValorClienteFennofen( idConfigChaveValorClienteFennofen );
    }

    public String getChaveConfigChaveClienteFennofen()
    {
        return realmGet$chaveConfigChaveClienteFennofen();
    }

    public void setChaveConfigChaveClienteFennofen( String chaveConfigChaveClienteFennofen )
    {
        realmSet$chaveConfigChaveClienteFennofen( chaveConfigChaveClienteFennofen );
    }

    public String getValorConfiguradoConfigClienteFennofen()
    {
        return realmGet$valorConfiguradoConfigClienteFennofen();
    }

    public void setValorConfiguradoConfigClienteFennofen( String valorConfiguradoConfigClienteFennofen )
    {
        realmSet$valorConfiguradoConfigClienteFennofen( valorConfiguradoConfigClienteFennofen );
    }

    /**
     * Opens and closes a Realm on every call through the String overload. Reading many keys this
     * way opens one Realm per key.
     */
    public static String obterValorDaChave(ConfigChaveValorDefault ccvd )
    {
        return obterValorDaChave( ccvd.getChave(), ccvd.getValorDefault());
    }

    /**
     * Reads through the caller's Realm, which this method neither opens nor closes; the caller
     * keeps ownership of it.
     */
    public static String obterValorDaChave( Realm realm, ConfigChaveValorDefault ccvd )
    {
        return obterValorDaChave( realm, ccvd.getChave(), ccvd.getValorDefault() );
    }

    /**
     * True only for "1" or "sim" in any case: "SIM" and "1" give true, while "0", "Não", "S" and
     * "true" give false. The constant's default goes through the same test when no row exists.
     */
    public static boolean obterBooleanDaChave(ConfigChaveValorDefault ccvd )
    {
        String valor = obterValorDaChave( ccvd.getChave(), ccvd.getValorDefault());
        return valor.equals( "1" ) || valor.toLowerCase().equals( "Sim" .toLowerCase());
    }

    /**
     * The boolean default is turned into "1" or "0", so an absent key returns valorPadrao. A
     * stored "Sim" is true regardless of valorPadrao.
     */
    public static boolean obterBooleanDaChave( String chave, boolean valorPadrao )
    {
        String valor = obterValorDaChave( chave, valorPadrao ? "1" : "0" );
        return valor.equals( "1" ) || valor.toLowerCase().equals( "Sim".toLowerCase() );
    }

    /**
     * Any parse failure returns 0: "3" gives 3, while "1.5", "Sim" and "" all give 0, so 0 cannot
     * tell a real zero from bad data.
     */
    public static int obterIntDaChave(ConfigChaveValorDefault ccvd )
    {
        String valor = obterValorDaChave( ccvd.getChave(), ccvd.getValorDefault());
        try
        {
            return Integer.parseInt( valor );
        }
        catch (Exception ex){}
        return 0;
    }

    /**
     * Commas are replaced before parsing, so "2,5" gives 2.5. "1.234,5" becomes "1.234.5", fails
     * to parse and returns 0, as does "Não".
     */
    public static double obterDoubleDaChave(ConfigChaveValorDefault ccvd )
    {
        String valor = obterValorDaChave( ccvd.getChave(), ccvd.getValorDefault());
        try
        {
            return Double.parseDouble(valor.replace(",", "."));
        }
        catch (Exception ex){}
        return 0;
    }


    /**
     * Reads one setting with a Realm opened here and closed by try-with-resources before
     * returning. Only the first row whose chaveConfigChaveClienteFennofen equals chave is looked at;
     * further rows with the same key are ignored. The default is returned when no row exists and
     * also when a row exists but Util.isEmpty reports its stored value empty, so a blank value in
     * the database never overrides the default.
     */
    public static String obterValorDaChave( String chave, String valorPadrao )
    {
        // The try-with-resources block closes this Realm on every return path inside it.
        try ( Realm realm = RealmUtils.getRealm() )
        {
            ConfigChaveValorCliente ccvc = CustomRealmQuerys.obterPrimeiroByColunaValor( realm,
                                                                                         ConfigChaveValorCliente.class,
                                                                                         "chaveConfigChaveClienteFennofen",
                                                                                         chave );
            if ( ccvc != null )
            {
                if ( ! Util.isEmpty( ccvc.getValorConfiguradoConfigClienteFennofen() ) )
                    return ccvc.getValorConfiguradoConfigClienteFennofen();
            }
            else
                return valorPadrao;
        }
        // Reached only when a row exists but its value is empty, because both other outcomes
        // return inside the block.
        return valorPadrao;
    }

    /**
     * Same lookup rule as the public String overload, but on the caller's open Realm. It
     * overwrites the valorPadrao parameter to keep a single return.
     */
    private static String obterValorDaChave( Realm realm, String chave, String valorPadrao )
    {
        ConfigChaveValorCliente ccvc = CustomRealmQuerys.obterPrimeiroByColunaValor( realm,
                                                                                     ConfigChaveValorCliente.class,
                                                                                     "chaveConfigChaveClienteFennofen",
                                                                                     chave );
        // A missing row leaves valorPadrao untouched, as does a row with an empty value.
        if ( ccvc != null )
        {
            if ( ! Util.isEmpty( ccvc.getValorConfiguradoConfigClienteFennofen() ) )
                valorPadrao = ccvc.getValorConfiguradoConfigClienteFennofen();
        }

        return valorPadrao;
    }

    /**
     * Reads exactly three tokens in order: numeric id, key, value. The result is a new unmanaged
     * object; nothing is written to Realm here.
     */
    @Override
    public ConfigChaveValorCliente criarByTokenizer( StringTokenizer stringTokenizer )
    {
        // Reading the id first fixes the field order of the record; reordering these reads would
        // shift every column.
        int idConfigChaveValorClienteFennofen = MStringTokenizer.converterParaInt( stringTokenizer );
        ConfigChaveValorCliente configChaveValorCliente = new ConfigChaveValorCliente();
        // A fresh uid on each call means parsing the same record twice gives two objects with
        // different primary keys.
        configChaveValorCliente.setUid( Util.gerarUId() );
        configChaveValorCliente.setIdConfigChaveValorClienteFennofen( idConfigChaveValorClienteFennofen );
        configChaveValorCliente.setChaveConfigChaveClienteFennofen( MStringTokenizer.converterParaString( stringTokenizer ) );
        configChaveValorCliente.setValorConfiguradoConfigClienteFennofen( MStringTokenizer.converterParaString( stringTokenizer ) );

        return configChaveValorCliente;
    }

    /**
     * Column name handed to the import interface for delete and update; it must match the field
     * name exactly.
     */
    @Override
    public String colunaDeleteUpdate()
    {
        return "idConfigChaveValorClienteFennofen";
    }

    /**
     * The id rendered as text for that column, for example 42 becomes "42".
     */
    @Override
    public String valorDeleteUpdate( ConfigChaveValorCliente importacao )
    {
        return  String.valueOf( importacao.getIdConfigChaveValorClienteFennofen() );
    }

    /**
     * Plain field reads for an unmanaged instance; the public getters reach the fields only
     * through these methods.
     */
    @Override
    public String realmGet$chaveConfigChaveClienteFennofen()
    {
        return chaveConfigChaveClienteFennofen;
    }

    @Override
    public int realmGet$idConfigChaveValorClienteFennofen()
    {
        return idConfigChaveValorClienteFennofen;
    }

    @Override
    public String realmGet$uid()
    {
        return uid;
    }

    @Override
    public String realmGet$valorConfiguradoConfigClienteFennofen()
    {
        return valorConfiguradoConfigClienteFennofen;
    }

    /**
     * Plain field writes for an unmanaged instance, reached through the public setters.
     */
    @Override
    public void realmSet$chaveConfigChaveClienteFennofen( String chaveConfigChaveClienteFennofen )
    {
        this.chaveConfigChaveClienteFennofen = chaveConfigChaveClienteFennofen;
    }

    @Override
    public void realmSet$idConfigChaveValorClienteFennofen( int idConfigChaveValorClienteFennofen )
    {
        this.idConfigChaveValorClienteFennofen = idConfigChaveValorClienteFennofen;
    }

    @Override
    public void realmSet$uid( String uid )
    {
        this.uid = uid;
    }

    @Override
    public void realmSet$valorConfiguradoConfigClienteFennofen( String valorConfiguradoConfigClienteFennofen )
    {
        this.valorConfiguradoConfigClienteFennofen = valorConfiguradoConfigClienteFennofen;
    }

}

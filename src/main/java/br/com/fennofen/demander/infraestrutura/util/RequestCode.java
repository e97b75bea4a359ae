/*
 * Holds the integer request codes that screens pass to startActivityForResult and compare in their
 * result handlers to tell apart which launched screen is answering. Every value in the class is
 * distinct, so a result can be traced back to exactly one launcher.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class RequestCode
{
    /**
     * The ACT_ and ATIVAR_GPS codes together fill 0xFDBA through 0xFDE8 with no gaps, but are not
     * declared in value order (0xFDCD precedes 0xFDCA, 0xFDDB precedes 0xFDD9), so check the whole
     * class before reusing a value; the next free one above this range is 0xFDE9.
     */
    public static final int ACT_CONFIG_TIPO_PEDIDO_PES = 0xFDC8;
    public static final int ACT_GRUPO_PRODUTO_LISTA = 0xFDC9;
    public static final int ACT_ADICIONAR_CLIENTE_ROTA = 0xFDCD;
    public static final int ACT_GRUPO_ECONOMICO = 0xFDCA;
    public static final int ACT_CLIENTE_CONTATO = 0xFDCB;
    public static final int ACT_MAPS_CLIENTE_ROTA = 0xFDCC;
    public static final int ACT_STATUS_EVENTO_LISTA = 0xFDCE;
    public static final int ACT_TIPO_EVENTO_LISTA = 0xFDCF;
    public static final int ACT_BAIRRO_PES = 0xFDD0;
    public static final int ACT_CIDADE_PES = 0xFDD1;
    public static final int ACT_CLIENTE_CAD = 0xFDD2;
    public static final int ACT_EVENTO_CAD = 0xFDD3;
    public static final int ACT_VISITA_SEM_VENDA_CAD = 0xFDD4;
    public static final int ACT_CLIENTE_CAD_EDICAO = 0xFDD5;
    public static final int ACT_PEDIDO_CAD = 0xFDD6;
    public static final int ACT_TITULO_FINANCEIRO_PES = 0xFDD7;
    public static final int ACT_PEDIDO_PRINCIPAL_LIST = 0xFDDB;
    public static final int ACT_REDESPACHO_PES = 0xFDD9;
    public static final int ACT_TRANSPORTADORA_PES = 0xFDDA;
    public static final int ACT_PESQUISA_SEGMENTO = 0xFDD8;
    public static final int ACT_LISTA_PRECO_PES = 0xFDDC;
    public static final int ACT_FILIAL_UNIDADE_PES = 0xFDDD;
    public static final int ACT_FORMA_PAGAMENTO_PES = 0xFDDE;
    public static final int ACT_CONDICAO_PAGAMENTO_PES = 0xFDDF;
    public static final int ACT_ENDERECO_ENTREGA = 0xFDE0;
    public static final int ACT_ENDERECO_FATURAMENTO = 0xFDE1;
    public static final int ACT_ENDERECO_COBRANCA = 0xFDE2;
    public static final int ACT_PEDIDO_ADD_ITENS = 0xFDE3;
    public static final int ACT_MIX_PRODUTOS = 0xFDE4;
    public static final int ACT_PESQUISA_ADICIONAR_PRODUTO = 0xFDE5;
    public static final int ACT_CLIENTE_LISTA = 0xFDE6;
    public static final int ACT_MOTIVO_VISITA_SEM_VENDA = 0xFDE7;
    /**
     * The 0X prefix is the same hexadecimal literal as 0x.
     */
    public static final int ATIVAR_GPS = 0XFDE8;
    //constantes usadas como requestCode para startActivityForResult.
    public static final int ACTION_TIRAR_FOTO = 0x9c40;
    /**
     * One below ACTION_TIRAR_FOTO: 39999 against 40000, kept apart from the 0xFD.. block.
     */
    public static final int ACTION_OBTER_FOTO_GALERIA = 0x9c3f;
    public static final int TELA_ATUALIZACAO_LOGO = 0xBB9;
    /**
     * 1000 and 1001, a consecutive pair for creating and editing an event.
     */
    public static final int CAD_NOVO_EVENTO = 0X3E8;
    public static final int CAD_EDITAR_EVENTO = 0x3E9;

    /**
     * This block fills 0xFDBA to 0xFDC7, directly below ACT_CONFIG_TIPO_PEDIDO_PES at 0xFDC8. All
     * codes here are below 0x10000, so each fits in 16 bits, as AndroidX fragments have required
     * for request codes.
     */
    public static final int ACT_VENDEDOR_LISTA_PES_PADRAO = 0XFDBB;
    public static final int ACT_SINCRONIZACAO = 0XFDBA;
    public static final int ACT_ATUALIZACAO_CADASTRAL = 0xFDBC;
    public static final int ACT_OPORTUNIDADE = 0XFDBD;
    public static final int ACT_PESQUISA_TIPO_CLIENTE = 0XFDBE;
    public static final int ACT_PESQUISA_DIVISAO_VENDAS = 0XFDBF;
    public static final int ACT_TIPO_DESCONTO = 0XFDC0;
    public static final int ACT_CONIFIGURACAO_DE_TELA = 0XFDC1;
    public static final int ACT_MAPA_ROTA_CLIENTES = 0XFDC2;
    public static final int ACT_GRADE_PRODUTO_FLUTTER = 0XFDC3;
    public static final int ACT_VENDEDOR_LISTA = 0XFDC4;
    public static final int ACT_IMPRESSAO_PORTATIL_FLUTTER = 0XFDC5;
    public static final int ACT_TITULO_FINANCEIRO_INADIMPLENTE = 0XFDC6;
    public static final int ACT_TIPO_FRETE = 0xFDC7;
}

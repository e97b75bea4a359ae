/*
 * Lists the kinds of request MyRequisicaoPost can send; the chosen value selects which reply
 * checks trataRetornoWebService runs after the shared ones.
 */
package br.com.fennofen.demander.infraestrutura.requisicoes;

public enum MyTipoRequisicao {
    IMPORTACAO_DADOS,
    EXPORTACAO_DADOS,
    AUTENTICA_VENDEDOR,
    DOWNLOAD_FOTOS_PRODUTO,
    CONSULTA_DOCUMENTO_PESSOA,
    RELACIONAR_VENDEDOR_CLIENTE,
    UPLOAD_FOTOS_CAMPOS_AUX,
    UPLOAD_FOTOS_EVENTO,
    ATUALIZACAO_DATA_ULTIMA_SINC,
    AVALIACAO_NPS,
    TESTES_MOBILE,
    NAO_ESPERA_RETORNO, WS_CADASTRADO_INSERCAO, API_APP_DEMANDER, WS_PROGRAMADO_INSERCAO
}

/*
 * Printer line widths of 32 or 47 characters, or a rejected printer.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

enum ECaracteresPorLinha {
    QTDE_32,
    QTDE_47,
    IMPRESSORA_NAO_PERMITIDA
}

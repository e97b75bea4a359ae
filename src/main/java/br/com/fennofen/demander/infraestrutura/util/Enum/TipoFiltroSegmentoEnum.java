package br.com.fennofen.demander.infraestrutura.util.Enum;

/**
 * Four constants with no fields; their ordinals run from 0 for PADRAO_DEMANDER to 3 for
 * APLICAR_MOSTRAR_GRAVAR.
 */
public enum TipoFiltroSegmentoEnum {
    PADRAO_DEMANDER,
    APLICAR_SOMENTE,
    APLICAR_MOSTRAR,
    APLICAR_MOSTRAR_GRAVAR
}

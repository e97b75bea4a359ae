package br.com.fennofen.demander.infraestrutura.util.Enum;

/**
 * Four constants with no fields; their ordinals run from 0 for NAO_CONTROLA to 3 for
 * VALIDAR_SALDO.
 */
public enum ConfiguracaoEstoque {
    NAO_CONTROLA,
    SOMENTE_EXIBIR,
    SOMENTE_ALERTAR,
    VALIDAR_SALDO
}

package br.com.fennofen.demander.infraestrutura.util.Enum;

/**
 * Three constants with no fields; their ordinals are 0 for NAO_VALIDAR, 1 for ALERTAR and 2 for
 * BLOQUEAR.
 */
public enum LimiteDeCreditoEnum {
    NAO_VALIDAR,
    ALERTAR,
    BLOQUEAR
}

package br.com.fennofen.framework.interfaces;

/**
 * Implemented by fields that take part in the required-field check of a form.
 */
public interface ICampoValidavel {
    String getTextLabel();

    boolean isCampoObrigatorioNaoPreenchido();
}

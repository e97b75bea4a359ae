package br.com.fennofen.framework.base;

/**
 * Receives the exceptions passed to MyBaseApplication.tratarException.
 */
public interface IManipuladorDeException {
    void onException(Exception e);
}

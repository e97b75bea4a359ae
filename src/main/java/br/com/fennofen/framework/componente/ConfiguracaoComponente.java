/*
 * Component-specific configuration that only passes its key and context on to the Configuracao
 * base class.
 */
package br.com.fennofen.framework.componente;

import android.content.Context;

import br.com.fennofen.framework.configuracao.Configuracao;

public class ConfiguracaoComponente extends Configuracao {

	public ConfiguracaoComponente(String chave, Context context) {
		super(chave, context);
	}

}

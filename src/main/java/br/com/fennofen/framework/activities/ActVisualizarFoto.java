package br.com.fennofen.framework.activities;

import br.com.fennofen.demander.aplicacao.activities.actVisualizarFoto;

/**
 * The framework's name for the app's photo viewer: same extras ("arquivo", "titulo",
 * "exibirEditarSalvar", "visualizar", "podeEditar") and result (RESULT_SALVAR).
 */
public class ActVisualizarFoto extends actVisualizarFoto {
}

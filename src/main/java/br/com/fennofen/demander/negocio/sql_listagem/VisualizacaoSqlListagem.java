/*
 * A chained-setter helper for a list screen: the setters store what the screen knows and return
 * this, then either click handler builds a message text and hands it to exibir, which opens the
 * dialog. Fields are only read when a handler runs, so every setter a handler needs must be called
 * before the click.
 */
package br.com.fennofen.demander.negocio.sql_listagem;

import android.app.Activity;
import android.app.AlertDialog;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.FiltroAplicado;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

/**
 * Shows, over a list screen, the SQL that produced its list or the filters applied to it (each
 * filter's description followed by its SQL fragment), in a dialog titled with the screen's title.
 */
public class VisualizacaoSqlListagem {
    private Activity activity;
    private String sqlListagem;
    private List<FiltroAplicado> filtrosAplicados;
    private String tituloDaTela;

    public VisualizacaoSqlListagem setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public VisualizacaoSqlListagem setSqlListagem(String sqlListagem) {
        this.sqlListagem = sqlListagem;
        return this;
    }

    public VisualizacaoSqlListagem setFiltrosAplicados(List<FiltroAplicado> filtrosAplicados) {
        this.filtrosAplicados = filtrosAplicados;
        return this;
    }

    public VisualizacaoSqlListagem setTituloDaTela(String tituloDaTela) {
        this.tituloDaTela = tituloDaTela;
        return this;
    }

    public void onClickVerSqlDaTela() {
        // A null SQL shows an empty message instead of failing.
        exibir(RString.obter(R.string.visualizar_sql), sqlListagem == null ? "" : sqlListagem);
    }

    public void onClickVerFiltrosAplicados() {
        StringBuilder texto = new StringBuilder();
        if (filtrosAplicados != null) {
            for (FiltroAplicado filtro : filtrosAplicados) {
                // Each filter adds a description line, a SQL line and a blank line; filters
                // "A"/"x=1" and "B"/"y=2" give "A\nx=1\n\nB\ny=2\n\n".
                texto.append(filtro.getDescricao()).append('\n')
                        .append(filtro.getSqlFiltro()).append("\n\n");
            }
        }
        // trim drops the final "\n\n"; a null or empty list shows an empty message.
        exibir(RString.obter(R.string.visualizar_filtros), texto.toString().trim());
    }

    private void exibir(String assunto, String texto) {
        // The title reads "<screen title> - <subject>"; the OK button has no listener and only
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(tituloDaTela + " - " + assunto)
                .setMessage(texto)
                .setPositiveButton(RString.obter(R.string.ok), null)
                .show();
    }
}

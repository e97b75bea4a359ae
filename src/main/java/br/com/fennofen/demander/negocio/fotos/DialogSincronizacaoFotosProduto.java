/*
 * Starts the product photo download. When a last-download date is stored, it first asks the user
 * whether to fetch all photos or only those since that date. executar reads the date from
 * preferences. With no date, it starts SincronizaFotosProdutoTask at once; otherwise it shows a
 * two-button dialog, and both buttons start that same task. The "all" choice clears the stored
 * date before starting it.
 */
package br.com.fennofen.demander.negocio.fotos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.SincronizaFotosProdutoTask;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.lang.ref.WeakReference;

public class DialogSincronizacaoFotosProduto {

    /**
     * The context is held weakly and read again with get() at each use, so setContext must be
     * called before executar, and a collected context yields null at those calls.
     */
    private WeakReference<Context> contextWeakReference;

    public DialogSincronizacaoFotosProduto setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public void executar() {
        final String dataUltimoDownload = Preferences.getPreference(Preferences.Config.dataUltimoDownloadFoto);

        if (Util.isEmpty(dataUltimoDownload)) {
            iniciarTaskDownloadFotosProduto();
        } else {
            exibirDialogOpcoes(dataUltimoDownload);
        }
    }

    private void exibirDialogOpcoes(String dataUltimoDownload) {
        // The stored text is parsed as an SQLite date-time and shown as day/month/year
        // hours:minutes inside the localized question.
        final String dataUltimoDownloadFormatada = Data.FormatDate("dd/MM/yyyy HH:mm", Data.StrSqlLiteToDateTime(dataUltimoDownload));
        final String mensagem = String.format(RString.obter(contextWeakReference.get(), R.string.deseja_baixar_todas_fotos_ou_ultima_data), dataUltimoDownloadFormatada);

        AlertDialog.Builder dialogOpcoes = new AlertDialog.Builder(contextWeakReference.get());
        dialogOpcoes.setTitle(RString.obter(contextWeakReference.get(), R.string.download_fotos_produto));
        dialogOpcoes.setMessage(mensagem);
        dialogOpcoes.setPositiveButton(RString.obter(contextWeakReference.get(), R.string.todas), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // limpando data última busca para baixar todas as fotos
                Preferences.SavePreference(Preferences.Config.dataUltimoDownloadFoto, null);

                // The stored date is cleared before the task starts, so whatever the download
                // reads next no longer carries the old date.
                iniciarTaskDownloadFotosProduto();
            }
        });
        dialogOpcoes.setNegativeButton(RString.obter(contextWeakReference.get(), R.string.ultima_data), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored date is left in place; this is the only way this button differs from
                // the positive one.
                iniciarTaskDownloadFotosProduto();
            }
        });

        dialogOpcoes.create().show();
    }

    private void iniciarTaskDownloadFotosProduto() {
        new SincronizaFotosProdutoTask()
                .setContext(contextWeakReference.get())
                .execute();
    }
}

/*
 * Lets the user pick a file from external storage and, if it is a .txt file, opens the sync screen
 * to import it. setActivity must be called before executar, because both the dialog and the
 * launched Intent use that activity.
 */
package br.com.fennofen.demander.negocio.sincronizacao;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;

import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.framework.classes.ChooseFileDialog;

import java.io.File;

public class SincronizacaoArquivoTxt {
    private Activity activity;

    public SincronizacaoArquivoTxt setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void executar() {
        ChooseFileDialog fileDialog = new ChooseFileDialog(activity, Environment.getExternalStorageDirectory().getPath());
        fileDialog.showDialog();

        fileDialog.addFileListener(new ChooseFileDialog.FileSelectedListener() {
            @Override
            public void fileSelected(File file) {
                try {
                    // The suffix check is case-sensitive, so a name ending in .TXT gets the toast
                    // instead.
                    if (file.getPath().endsWith(".txt")) {
                        Intent it = new Intent(activity, actSincronizacao.class);
                        it.putExtra("sincronizar", true);
                        it.putExtra("path_arquivo_sincronizacao", file.getAbsolutePath());
                        // Request code 20 identifies this launch in the activity's
                        // onActivityResult.
                        activity.startActivityForResult(it, 20);

                    } else {
                        MyToast.rapidoComFundoPreto("Nenhum arquivo compatível para sincronização.", Gravity.BOTTOM);
                    }
                } catch (Exception ex) {
                    MyException.capturarException(ex);
                }
            }
        });
    }


}

/*
 * Restores app databases from a file the user picks. executar opens a file chooser rooted at
 * external storage. A picked zip is extracted with the backup password into a descompactado folder
 * beside it, and each extracted file is restored; a lone .realm or .sqllite file is restored
 * directly. Each successful copy sets a shared flag, and the callback's onSucess fires only when
 * that flag is set; any exception goes to onError.
 */
package br.com.fennofen.demander.negocio.backup;

import android.app.Activity;
import android.os.Environment;

import br.com.fennofen.demander.infraestrutura.interfaces.ISucessOrError;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DescompactadorArquivoZip;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.framework.classes.ChooseFileDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.List;

public class RestauracaoBackupDatabases
{
    /**
     * Set to true by either restore method once its copy completes, and read after each selection
     * to decide whether to report success. Nothing in the class sets it back to false.
     */
    private boolean restaurouAlgumBanco = false;
    private Activity activity;
    /**
     * Must be set before executar; every outcome, including an error while opening the dialog, is
     * reported through it.
     */
    private ISucessOrError iSucessOrError;

    public RestauracaoBackupDatabases setActivity(Activity activity)
    {
        this.activity = activity;
        return this;
    }
    public RestauracaoBackupDatabases setiSucessOrError(ISucessOrError iSucessOrError)
    {
        this.iSucessOrError = iSucessOrError;
        return this;
    }

    public void executar()
    {
        try
        {
            ChooseFileDialog fd = new ChooseFileDialog(activity, Environment.getExternalStorageDirectory().getPath());
            fd.showDialog();

            fd.addPermitedFile("*");

            // The restore work runs only when this listener is called for a selection, not during
            // executar itself.
            fd.addFileListener(new ChooseFileDialog.FileSelectedListener()
            {
                @Override
                public void fileSelected (File file)
                {
                    try
                    {
                        // Extracted entries are routed by extension in iniciarRestauracao, so
                        // entries that are neither Realm nor SQLite are skipped without an error.
                        if (file.getPath().endsWith(".zip"))
                        {
                            DescompactadorArquivoZip de = new DescompactadorArquivoZip();
                            List<File> files = de.setArquivoZip(file)
                                    .setDiretorioDestino(file.getParent() + "/descompactado/")
                                    .setSenha("BACKUP_ZIP_PASSWORD")
                                    .descompactar();

                            for (File arquivoDescompactado : files)
                                iniciarRestauracao(arquivoDescompactado);
                        }
                        else if (file.getPath().endsWith(".realm") || file.getPath().endsWith(".sqllite"))
                        {
                            iniciarRestauracao(file);
                        }
                        else
                        {
                            // An unsupported extension is reported as an error, and nothing is
                            // copied for that selection.
                            iSucessOrError.onError(new Exception("Nenhum arquivo compatível para restauração."));
                        }

                        if (restaurouAlgumBanco)
                            iSucessOrError.onSucess();
                    }
                    catch (Exception e)
                    {
                        iSucessOrError.onError(e);
                    }
                }
            });
        }
        catch (Exception e)
        {
            iSucessOrError.onError(e);
        }
    }
    /**
     * Matches on the path suffix without the dot, so any name ending in realm goes to the Realm
     * restore and any ending in sqllite to the SQLite restore. Files matching neither are ignored.
     */
    private void iniciarRestauracao(File file) throws Exception
    {
        if (file.getPath().endsWith("realm"))
            restaurarBancoRealm(file);
        else if (file.getPath().endsWith("sqllite"))
        {
            restaurarBancoSqlite(file);
        }
    }
    /**
     * Overwrites the live Realm file named by the current configuration with the backup's bytes.
     * Opening the output stream truncates the live file before anything is read from the backup.
     */
    private void restaurarBancoRealm(File file) throws Exception
    {
        File arquivoRealmOriginal = new File(RealmUtils.configuracao.getPath());

        FileOutputStream fos = new FileOutputStream(arquivoRealmOriginal);
        try
        {
            FileInputStream in = new FileInputStream(file);
            try
            {
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read reports the end of the stream.
                while ((len = in.read(buf)) > 0)
                    fos.write(buf, 0, len);
            }
            finally
            {
                in.close();
            }
        }
        finally
        {
            fos.close();
        }
        restaurouAlgumBanco = true;
    }
    /**
     * Copies the whole source into the internal database location using a channel transfer.
     */
    private void restaurarBancoSqlite(File file) throws Exception
    {
        // Returns without restoring, and without flagging success, when the source is not readable
        // or the internal database directory is absent.
        if (!file.canRead())
            return;

        File dirInternalStorageDB = DirectoryUtils.getDirInternalStorageDB();
        if (!dirInternalStorageDB.exists())
            return;

        FileInputStream fis = new FileInputStream(file);
        try
        {
            FileOutputStream fos = new FileOutputStream(dirInternalStorageDB);
            try
            {
                FileChannel src = fis.getChannel();
                FileChannel dst = fos.getChannel();

                // Requests src.size() bytes from the start of the source channel, written into dst
                // from position 0.
                dst.transferFrom(src, 0, src.size());

                src.close();
                dst.close();
            }
            finally
            {
                fos.close();
            }
        }
        finally
        {
            fis.close();
        }

        restaurouAlgumBanco = true;
    }
}

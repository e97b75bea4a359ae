/*
 * Produces a backup of the app's SQLite and Realm databases. Callers chain the setters, with the
 * context set first because every step reads resources or paths from it, and then call executar.
 * It checks that free internal memory can hold both live database files. It then exports each
 * database to its backup path on the memory card and, if requested, replaces the two exports with
 * a single password-protected zip. Progress messages go to an optional listener at each stage, and
 * failures surface as ETryedExceptionSemSentry or as exceptions from the export and zip helpers.
 */
package br.com.fennofen.demander.negocio.backup;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ExportarRealm;
import br.com.fennofen.demander.infraestrutura.util.GeradorArquivoZip;
import br.com.fennofen.demander.infraestrutura.util.MemoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.ExportarSqlite;
import br.com.fennofen.framework.util.InfoAparelho;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class GeracaoBackupDatabases
{
    /**
     * Must be set before executar; it supplies string resources and the SQLite database path.
     */
    private Context context;
    private IAtualizaMensagemProgresso atualizaMensagemProgresso;
    /**
     * When true, executar returns one zip file instead of the two exported files; it defaults to
     * false.
     */
    private boolean compactar = false;

    public GeracaoBackupDatabases setContext(Context context)
    {
        this.context = context;
        return this;
    }
    public GeracaoBackupDatabases precisaCompactar(boolean compactar)
    {
        this.compactar = compactar;
        return this;
    }
    public GeracaoBackupDatabases setAtualizaMensagemProgresso(IAtualizaMensagemProgresso atualizaMensagemProgresso)
    {
        this.atualizaMensagemProgresso = atualizaMensagemProgresso;
        return this;
    }

    /**
     * Returns the exported files with SQLite at index 0 and Realm at index 1, or a one-element
     * array holding the zip when compaction is on. It throws before exporting anything if space is
     * short or there is no memory card.
     */
    public File[] executar() throws Exception
    {
        atualizarProgresso(RString.obter(context, R.string.verificando_expaco_disponivel));
        verificarEspacoDisponivel();

        // exportarParaCartaoDeMemoria relies on this order, writing SQLite to index 0 and Realm to
        // index 1.
        File[] files = new File[]
        {
          DirectoryUtils.getArquivoBackup(DirectoryUtils.BACKUP_SQL_LITE)
        , DirectoryUtils.getArquivoBackup(DirectoryUtils.BACKUP_REALM)
        };

        // Without a memory card nothing can be exported, so no backup paths are returned or zipped.
        if (InfoAparelho.temCartaoDeMemoria())
        {
            atualizarProgresso(RString.obter(context, R.string.exportando_para_cartao_de_memoria));
            exportarParaCartaoDeMemoria(files);
        }
        else
        {
            throw new ETryedExceptionSemSentry("Cartão de memória não disponível para gerar o backup.");
        }

        if (compactar)
        {
            atualizarProgresso(RString.obter(context, R.string.gerando_arquivo_zip_dos_bancos));
            return executarCompactacao(files);
        }

        return files;
    }

    /**
     * Compares the combined size of both live database files with free internal memory. For
     * example, a 30 MB Realm file plus a 20 MB SQLite file with 40 MB free throws, with the needed
     * size and then the available size formatted into the message.
     */
    private void verificarEspacoDisponivel () throws Exception
    {
        File arquivoSqlLite = context.getDatabasePath("forcadevenda.db");
        File arquivoRealm = new File(RealmUtils.configuracao.getPath());

        long tamanhoNecessario = arquivoRealm.length() + arquivoSqlLite.length();
        long availableInternalMemorySize = MemoryUtils.getAvailableInternalMemorySize();

        if (tamanhoNecessario > availableInternalMemorySize)
        {
            String strTamDisponivel = MemoryUtils.formatarTamanhoToString(availableInternalMemorySize);
            String strTamNecessario = MemoryUtils.formatarTamanhoToString(tamanhoNecessario);

            throw new ETryedExceptionSemSentry(String.format(RString.obter(context, R.string.sem_espaco_disponivel_para_gerar_backup), strTamNecessario, strTamDisponivel));
        }
    }
    private void atualizarProgresso(String mensagemProgresso)
    {
        // The listener is optional; if none is set, progress updates are dropped.
        if (atualizaMensagemProgresso == null)
            return;

        atualizaMensagemProgresso.atualizar(mensagemProgresso);
    }
    private void exportarParaCartaoDeMemoria(File [] files) throws IOException
    {
        // Each helper writes into the backup path already chosen in executar, so the paths
        // returned to the caller are the files written here.
        ExportarSqlite.Exportar("forcadevenda.db", files[0], context);
        ExportarRealm.Exportar(files[1]);
    }
    /**
     * The zip holds both exported files, and the caller receives only the zip.
     */
    private File[] executarCompactacao(File[] files) throws Exception
    {
        File arquivoBackupCompactado = DirectoryUtils.getArquivoBackupCompactado();
        compactarArquivo(files, arquivoBackupCompactado);

        return new File[]{ arquivoBackupCompactado };
    }
    private void compactarArquivo(File[] files, File arquivoBackupCompactado) throws Exception
    {
        // Deletes any existing zip first so the generator writes to a fresh destination instead of
        // an older backup.
        if (arquivoBackupCompactado.exists())
            arquivoBackupCompactado.delete();

        new GeradorArquivoZip()
                .setDestinoCompleto(arquivoBackupCompactado.getAbsolutePath())
                .setPassword("BACKUP_ZIP_PASSWORD")
                .setListaArquivos(Arrays.asList(files))
                .compactar();
    }
}

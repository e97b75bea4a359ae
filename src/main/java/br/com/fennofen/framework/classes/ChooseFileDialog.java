package br.com.fennofen.framework.classes;

import android.app.Activity;
import android.app.AlertDialog;

import br.com.fennofen.framework.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists a folder's subfolders and files in a dialog. Tapping a folder (or ".." for the parent)
 * lists that folder; tapping a file closes the dialog and hands the file to every listener added.
 */
public class ChooseFileDialog {
    private static final String PASTA_ACIMA = "..";

    private final Activity activity;
    private File pastaAtual;
    private final List<String> arquivosPermitidos = new ArrayList<>();
    private final List<FileSelectedListener> listeners = new ArrayList<>();

    public interface FileSelectedListener {
        void fileSelected(File file);
    }

    public ChooseFileDialog(Activity activity, String caminhoInicial) {
        this.activity = activity;
        this.pastaAtual = new File(caminhoInicial);
    }

    /**
     * Ending of the files to list, e.g. ".zip"; "*" (or adding none) lists every file. Applies to
     * the folders listed from then on.
     */
    public void addPermitedFile(String terminacao) {
        arquivosPermitidos.add(terminacao.toLowerCase());
    }

    public void addFileListener(FileSelectedListener listener) {
        listeners.add(listener);
    }

    public void showDialog() {
        final List<File> arquivos = listarPastaAtual();
        String[] nomes = new String[arquivos.size()];
        for (int i = 0; i < nomes.length; i++) {
            File f = arquivos.get(i);
            boolean ehPastaAcima = f.equals(pastaAtual.getParentFile());
            nomes[i] = ehPastaAcima ? PASTA_ACIMA : f.isDirectory() ? f.getName() + "/" : f.getName();
        }

        new AlertDialog.Builder(activity)
                .setTitle(pastaAtual.getPath())
                .setItems(nomes, (dialog, which) -> {
                    File escolhido = arquivos.get(which);
                    dialog.dismiss();
                    if (escolhido.isDirectory()) {
                        pastaAtual = escolhido;
                        showDialog();
                    } else {
                        for (FileSelectedListener listener : new ArrayList<>(listeners))
                            listener.fileSelected(escolhido);
                    }
                })
                .setNegativeButton(R.string.cancelar, null)
                .show();
    }

    /**
     * The parent first (if any), then the subfolders and the accepted files, each by name.
     */
    private List<File> listarPastaAtual() {
        List<File> lista = new ArrayList<>();
        File[] conteudo = pastaAtual.listFiles();
        if (conteudo != null) {
            for (File f : conteudo) {
                if (f.isDirectory() || isPermitido(f.getName()))
                    lista.add(f);
            }
        }
        lista.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(f -> f.getName().toLowerCase()));
        if (pastaAtual.getParentFile() != null)
            lista.add(0, pastaAtual.getParentFile());
        return lista;
    }

    private boolean isPermitido(String nome) {
        if (arquivosPermitidos.isEmpty() || arquivosPermitidos.contains("*"))
            return true;
        for (String terminacao : arquivosPermitidos) {
            if (nome.toLowerCase().endsWith(terminacao))
                return true;
        }
        return false;
    }
}

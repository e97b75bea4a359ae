/*
 * Writes a copy of the open Realm database to a file. The destination is either a File the caller
 * gives, or a named .realm file in the shared external storage root.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.os.Environment;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

public class ExportarRealm {

    public static void Exportar(File fileDestino) throws IOException {
        ExportarBase(fileDestino);
    }

    public static void Exportar(String nomeDadosExportados) throws IOException {
        File dest = new File(Environment.getExternalStorageDirectory() + "/" + nomeDadosExportados + ".realm");
        ExportarBase(dest);
    }

    private static void ExportarBase(File fileDestino) throws IOException {
        // try-with-resources closes the Realm instance after the copy. Any existing destination is
        // deleted first because writeCopyTo does not overwrite an existing file.
        try (Realm realm = RealmUtils.getRealm()) {

            if (fileDestino.exists()) {
                fileDestino.delete();
            }
            realm.writeCopyTo(fileDestino);
        }
    }
}

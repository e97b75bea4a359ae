/*
 * Helper fragment that receives the result of photo-related activities and finishes the photo work
 * for a named component. Callers chain the with* setters, which fill static fields shared by every
 * instance, and the fragment then gets the result in onActivityResult. For the camera request, a
 * saved result moves the temporary capture onto the component's photo file and runs the callbacks;
 * any other result discards the capture. For the editor request, runnable runs only on save. After
 * either of these two requests the fragment removes itself through the stored FragmentManager.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.fennofen.demander.aplicacao.activities.actVisualizarFoto;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.framework.ui.Messages;

import java.io.File;

public class FragmentStatica {
    public static class FragmentFoto extends Fragment {
        public static final int VISUALIZAR_IMAGEM_EDITOR = 20;

        /**
         * These fields are static, so all FragmentFoto instances share one configuration and the
         * latest with* call wins, even though the setters assign through this.
         */
        private static String nomeComponente;
        private static FragmentManager fragmentManager;
        private static Runnable runnable;
        private static Handler handler;
        private static Context context;
        private static Runnable atualizarFotoParaEnviar;

        public FragmentFoto comNomeComponente(String nomeComponente) {
            this.nomeComponente = nomeComponente;
            return this;
        }

        /**
         * This must be set before a result arrives, because both handled request codes remove the
         * fragment through it.
         */
        public FragmentFoto comFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public FragmentFoto comRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public FragmentFoto comHandler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public FragmentFoto comContext(Context context) {
            this.context = context;
            return this;
        }

        public FragmentFoto comAtualizarFotoParaEnviar(Runnable runnable) {
            this.atualizarFotoParaEnviar = runnable;
            return this;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // 50: retorno da camera; 10: foto salva
            if (requestCode == 50) {
                try {
                    if (resultCode == actVisualizarFoto.RESULT_SALVAR) {
                        // The capture sits in the root directory under one fixed name, so a new
                        // capture overwrites any pending one.
                        File fileTemp = new File(DirectoryUtils.DiretorioRaizDemander() + "//temp.jpeg");

                        if (fileTemp.exists()) {
                            // Any earlier photo for the same component is deleted first, so the
                            // renamed capture takes its place.
                            File fileAntigareCampoAdicional = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeComponente);
                            if (fileAntigareCampoAdicional.exists()) {
                                fileAntigareCampoAdicional.delete();
                            }
                            fileTemp.renameTo(DirectoryUtils.criarArquivoCampoAdicionalFoto(nomeComponente));
                        }
                        // runnable runs after the file move, so it sees the new photo;
                        // atualizarFotoParaEnviar runs only on this save path.
                        if (runnable != null) {
                            runnable.run();
                        }
                        if (atualizarFotoParaEnviar != null) {
                            atualizarFotoParaEnviar.run();
                        }
                    } else {
                        // Cancelled or other result codes drop the temporary file, yet runnable
                        // still runs, so it must cope with no new photo.
                        File fileTemp = new File(DirectoryUtils.DiretorioRaizDemander() + "//temp.jpeg");
                        if (fileTemp.exists()) {
                            fileTemp.delete();
                        }
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                } catch (Exception e) {
                    // Errors from the file steps become an alert on the shared context, and the
                    // fragment is still removed afterwards.
                    Messages.ExibeExceptionAlert(context, e);
                }
                fragmentManager.beginTransaction().remove(this).commit();
            }
            // Editor return: nothing is touched on disk here; only runnable is signalled when the
            // viewer reports save.
            if (requestCode == VISUALIZAR_IMAGEM_EDITOR) {
                if(resultCode == actVisualizarFoto.RESULT_SALVAR) {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                fragmentManager.beginTransaction().remove(this).commit();
            }
        }
    }
}

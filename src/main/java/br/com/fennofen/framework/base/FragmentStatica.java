/*
 * Hosts a fragment that receives the camera result for a photo field. It re-encodes the captured
 * temp.jpeg, opens actVisualizarFoto to review it, and on the review result either moves the temp
 * file over the field's file or discards it. Every value set by the com... methods lives in a
 * static field, so all FragmentFoto instances share it, the last configured values win, and they
 * must be set before results arrive. onActivityResult drives the flow: request 10 starts
 * SalvarFotoTask, whose background step opens the review with request 50, and requests 50 and 20
 * run the callbacks and then remove the fragment.
 */
package br.com.fennofen.framework.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.fennofen.demander.aplicacao.activities.actVisualizarFoto;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.FileUtils;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;

import java.io.File;

public class FragmentStatica {

	public static class FragmentFoto extends Fragment {
		// Constants
		public static final int REQUEST_IMAGE_CAPTURE = 10;
		public static final int VISUALIZAR_IMAGEM_EDITOR = 20;

		// Private Fields
		private static String nomeComponente;
		/**
		 * Must be set before a request 50 or 20 result arrives, because both paths use it to
		 * remove this fragment.
		 */
		private static FragmentManager fragmentManager;
		/**
		 * Runs only after a saved review on request 50, and after runnable.
		 */
		private static Runnable atualizarFotoParaEnviar;
		private static Handler handler;
		/**
		 * Runs after both a save and a discard on request 50, and after a save on request 20.
		 */
		private static Runnable runnable;
		private static Context context;
		/**
		 * Folder that holds temp.jpeg and the component's photo file; every step rebuilds the temp
		 * path from it.
		 */
		private static File diretorioImagens;
		/**
		 * Passed to the review screen as the "podeEditar" extra.
		 */
		private static boolean habilitarBotaoEdicao;

		public FragmentFoto() {
		}

		public FragmentFoto comNomeComponente(String nomeComponente) {
            // Writes the shared static field, so configuring another FragmentFoto later changes
            // what this one uses too.
            FragmentFoto.nomeComponente = nomeComponente;
			return this;
		}

		public FragmentFoto comFragmentManager(FragmentManager fragmentManager) {
			FragmentFoto.fragmentManager = fragmentManager;
			return this;
		}

		public FragmentFoto comRunnable(Runnable runnable) {
			FragmentFoto.runnable = runnable;
			return this;
		}

		public FragmentFoto comHandler(Handler handler) {
			FragmentFoto.handler = handler;
			return this;
		}

		public FragmentFoto comContext(Context context) {
			FragmentFoto.context = context;
			return this;
		}

		public FragmentFoto comDiretorioImagens(File diretorioImagens) {
			FragmentFoto.diretorioImagens = diretorioImagens;
			return this;
		}

		public FragmentFoto comAtualizarFotoParaEnviar(Runnable atualizarFotoParaEnviar) {
			FragmentFoto.atualizarFotoParaEnviar = atualizarFotoParaEnviar;
			return this;
		}

        public FragmentFoto comHabilitarBotaoEdicao(boolean habilitarBotaoEdicao) {
            FragmentFoto.habilitarBotaoEdicao = habilitarBotaoEdicao;
            return this;
        }

		/**
		 * Tarefa que salva a foto temporária e abre a visualização
		 */
		private class SalvarFotoTask extends AsyncTask<String, String, String> {
			private Context context;
			private Handler handler;
			public ProgressDialog pbProcessando;
			private Fragment fragment;

			public SalvarFotoTask() {
			}

			/**
			 * Inicializa objeto
			 */
			public SalvarFotoTask inicializar() {
				// Must run after comContext, because the dialog is built from whatever context is
				// set at this moment.
				pbProcessando = new ProgressDialog(context);
				pbProcessando.setIndeterminate(true);
				// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
				pbProcessando.setCancelable(false);
				pbProcessando.setMessage("Salvando imagem...");
				return this;
			}

			public Fragment getFragment() {
				return fragment;
			}

			public SalvarFotoTask comFragment(Fragment fragment) {
				this.fragment = fragment;
				return this;
			}

			public Context getContext() {
				return context;
			}

			public SalvarFotoTask comContext(Context context) {
				this.context = context;
				return this;
			}

			public Handler getHandler() {
				return handler;
			}

			public SalvarFotoTask comHandler(Handler handler) {
				this.handler = handler;
				return this;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pbProcessando.show();
			}

			@Override
			protected String doInBackground(String... params) {

				try {
					// If temp.jpeg is missing, nothing is opened and the task only closes its
					// dialog.
					File temp = new File(diretorioImagens.getAbsolutePath() + "//temp.jpeg");
					if(temp.exists()) {
						Bitmap foto = android.provider.MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), Uri.fromFile(temp));
                        // The decoded bitmap is saved back onto temp itself, so the review screen
                        // and the later rename both use the re-encoded file.
                        ImageUtil.saveBitmapToLowQualityJpg(foto, temp, 96);
						Intent i = new Intent(context, actVisualizarFoto.class);
						Bundle myBundle = new Bundle();
						myBundle.putSerializable("arquivo", temp);
						i.putExtras(myBundle);
						i.putExtra("exibirEditarSalvar", true);
                        i.putExtra("podeEditar", habilitarBotaoEdicao);
						i.putExtra("titulo", "Salvar imagem");
						// Request code 50 routes the review result to the requestCode == 50 branch
						// of the enclosing fragment's onActivityResult.
						startActivityForResult(i, 50);
					}
				} catch (Exception e) {
					// This runs off the main thread, so the error alert is posted through the
					// handler instead of being shown directly.
					MetodosBaseActivity.ExibirRunableException(context, e, handler);
				}

				// The result is always null; onPostExecute only closes the dialog.
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				pbProcessando.dismiss();
			}
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only a successful capture starts the task; a cancelled capture leaves the fragment
			// in place and does nothing.
			if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
                SalvarFotoTask salvarFotoTask = new SalvarFotoTask()
						.comContext(context)
						.comFragment(this)
						.comHandler(handler)
						.inicializar();
                salvarFotoTask.execute();
			}
			if (requestCode == 50) {
				try {
					if(resultCode == actVisualizarFoto.RESULT_SALVAR) {
						File temp = new File(diretorioImagens.getAbsolutePath() + "//temp.jpeg");
						if(temp.exists()){
							// Substitui o arquivo do componente pela imagem temporária
                            File novoArquivo = FileUtils.fileArquivoCampoAdicionalFotoExiste(nomeComponente, diretorioImagens);
                            // The existing file for the component is deleted first, so the rename
                            // target is free when temp.jpeg is moved onto the name
                            // criarArquivoCampoAdicionalFoto gives.
                            if (novoArquivo.exists()) {
                                novoArquivo.delete();
                            }

                            temp.renameTo(FileUtils.criarArquivoCampoAdicionalFoto(nomeComponente, diretorioImagens));
						}
						if (runnable != null) {
							runnable.run();
						}
                        if (atualizarFotoParaEnviar != null) {
                            atualizarFotoParaEnviar.run();
                        }
					}
					else{
						// Any other result, cancel included, deletes temp.jpeg and still runs
						// runnable, but never atualizarFotoParaEnviar.
						File temp = new File(diretorioImagens.getAbsolutePath() + "//temp.jpeg");
						if(temp.exists()){
							temp.delete();
						}
						if(runnable != null) {
							runnable.run();
						}
					}
				} catch (Exception e) {
					Messages.ExibeExceptionAlert(context, e);
				}
				// Destrói o fragment
                fragmentManager.beginTransaction()
                        .remove(this)
                        .commit();
			}
			// Request 20 does no file handling: it runs runnable only on a save, then removes the
			// fragment either way.
			if (requestCode == VISUALIZAR_IMAGEM_EDITOR) {
				if(resultCode == actVisualizarFoto.RESULT_SALVAR) {
					if (runnable != null) {
						runnable.run();
					}
				}
                fragmentManager.beginTransaction()
                        .remove(this)
                        .commit();
			}
		}
	}
}

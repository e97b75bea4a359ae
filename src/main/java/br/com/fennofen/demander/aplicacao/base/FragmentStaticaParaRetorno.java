/*
 * Helper fragment that forwards every activity result it receives, unchanged, to a callback set
 * through comRetornoOnActivityResult. This lets code that is not itself a Fragment receive
 * onActivityResult.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FragmentStaticaParaRetorno {
    public static class FragmentAuxiliar extends Fragment {
        private RetornoOnActivityResult retornoOnActivityResult;

        public RetornoOnActivityResult getRetornoOnActivityResult() {
            return retornoOnActivityResult;
        }

        public FragmentAuxiliar comRetornoOnActivityResult(RetornoOnActivityResult retornoOnActivityResult) {
            this.retornoOnActivityResult = retornoOnActivityResult;
            return this;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // A result that arrives before a callback is set is dropped. An exception from the
            // callback becomes an alert on getContext(); if the fragment is detached that context
            // is null, and only the exception handler runs.
            try {
                if (this.retornoOnActivityResult != null) {
                    this.retornoOnActivityResult.onActivityResultReturn(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(this.getContext(), e);
            }
        }

    }

    /**
     * Receives the raw request code, result code and data Intent exactly as delivered.
     */
    public interface RetornoOnActivityResult {
        void onActivityResultReturn(int requestCode, int resultCode, Intent data);
    }
}

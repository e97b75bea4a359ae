/*
 * Collects a host Activity or Fragment, an image File and display flags, then opens
 * actVisualizarFoto with them as Intent extras. Each setter returns this for chaining, and
 * executar must be called last. When activity is set it serves as both the Intent context and the
 * launcher, taking precedence over fragment; otherwise fragment and its host activity are used. A
 * non-null request code launches for a result; otherwise the screen is started plainly.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actVisualizarFoto;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;

import java.io.File;

public class VisualizadorDeImagem
{
    private Activity activity;
    private Fragment fragment;
    private File foto;
    private boolean podeEditar = false;
    private boolean exibirEditarSalvar = false;
    /**
     * null means no result is expected; set a RequestCode value to receive the result in the
     * launcher's result handler.
     */
    private Integer requestCodeForResult;

    public VisualizadorDeImagem()
    {
    }

    public VisualizadorDeImagem setActivity(Activity activity)
    {
        this.activity = activity;

        return this;
    }

    public VisualizadorDeImagem setFragment(Fragment fragment)
    {
        this.fragment = fragment;

        return this;
    }

    public VisualizadorDeImagem setFoto(File foto)
    {
        this.foto = foto;

        return this;
    }

    public VisualizadorDeImagem setPodeEditar(boolean podeEditar)
    {
        this.podeEditar = podeEditar;

        return this;
    }

    public VisualizadorDeImagem setExibirEditarSalvar(boolean exibirEditarSalvar)
    {
        this.exibirEditarSalvar = exibirEditarSalvar;

        return this;
    }

    public VisualizadorDeImagem setRequestCodeForResult(Integer requestCode)
    {
        this.requestCodeForResult = requestCode;

        return this;
    }

    /**
     * Any exception raised while building the Intent or launching it is caught and shown through
     * MetodosBaseActivity.ExibeExceptionAlert instead of propagating.
     */
    public void executar()
    {
        try
        {
            Intent intent = construirIntent();

            if (activity != null)
            {
                if (requestCodeForResult != null)
                {
                    activity.startActivityForResult(intent, requestCodeForResult);
                }
                else
                {
                    activity.startActivity(intent);
                }
            }
            else
            {
                if (requestCodeForResult != null)
                {
                    fragment.startActivityForResult(intent, requestCodeForResult);
                }
                else
                {
                    fragment.startActivity(intent);
                }
            }
        }
        catch (Exception ex)
        {
            MetodosBaseActivity.ExibeExceptionAlert(activity, ex);
        }
    }

    private Intent construirIntent()
    {
        Intent intent;

        if (activity != null)
        {
            intent = new Intent(activity, actVisualizarFoto.class);
        }
        else
        {
            intent = new Intent(fragment.getActivity(), actVisualizarFoto.class);
        }

        Bundle bundle = new Bundle();
        // The File travels as a Serializable under "arquivo"; the receiving activity must read
        // these same keys.
        bundle.putSerializable("arquivo", foto);
        intent.putExtras(bundle);
        // "visualizar" is always the negation of exibirEditarSalvar, so view-only mode and the
        // edit/save option are never on together; podeEditar is sent independently of both.
        intent.putExtra("visualizar", !exibirEditarSalvar);
        intent.putExtra("podeEditar", podeEditar);
        intent.putExtra("exibirEditarSalvar", exibirEditarSalvar);
        intent.putExtra("titulo", RString.obter(R.string.visualizar_imagem));

        return intent;
    }
}

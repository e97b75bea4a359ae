/*
 * Looks up a string resource by id, optionally formats it with String.format, and throws it as the
 * message of an Exception, ETryedException or ETryedExceptionSemSentry. No public method returns
 * normally: each ends by throwing, either directly or through one of the three private
 * String-taking helpers. Overloads without a Context read resources through
 * MyBaseApplication.getContext().
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;

import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class RStringException
{
    public static void lancarException(Context context, Integer res) throws Exception
    {
        // An unknown id throws Resources.NotFoundException instead of the requested exception
        // type.
        lancarException(context.getResources().getString(res));
    }

    public static void lancarETryedException(Context context, Integer res) throws ETryedException
    {
        lancarETryedException(context.getResources().getString(res));
    }

    public static void lancarETryedExceptionSemSentry(Context context, Integer res) throws ETryedExceptionSemSentry
    {
        lancarETryedExceptionSemSentry(context.getResources().getString(res));
    }

    /**
     * A call with no args binds to the fixed-arity overload above; too few args for the resource's
     * specifiers throw an IllegalFormatException before the intended exception is built.
     */
    public static void lancarException(Context context, Integer res, Object... args) throws Exception
    {
        lancarException(String.format(context.getResources().getString(res), args));
    }

    public static void lancarETryedException(Context context, Integer res, Object... args) throws ETryedException
    {
        lancarETryedException(String.format(context.getResources().getString(res), args));
    }

    public static void lancarETryedExceptionSemSentry(Context context, Integer res, Object... args) throws ETryedExceptionSemSentry
    {
        lancarETryedExceptionSemSentry(String.format(context.getResources().getString(res), args));
    }

    public static void lancarException(Integer res) throws Exception
    {
        lancarException(MyBaseApplication.getContext().getResources().getString(res));
    }

    /**
     * Declared to return String, but the throw is its only exit, so a call can stand where a value
     * is expected, such as after return.
     */
    public static String lancarETryedException(Integer res) throws ETryedException
    {
        String mensagem = MyBaseApplication.getContext().getResources().getString(res);

        throw new ETryedException(mensagem);
    }

    public static String lancarETryedExceptionSemSentry(Integer res) throws ETryedExceptionSemSentry
    {
        String mensagem = MyBaseApplication.getContext().getResources().getString(res);

        throw new ETryedExceptionSemSentry(mensagem);
    }

    public static void lancarException(Integer res, Object... args) throws Exception
    {
        lancarException(String.format(MyBaseApplication.getContext().getResources().getString(res), args));
    }

    public static void lancarETryedException(Integer res, Object... args) throws ETryedException
    {
        String mensagem = String.format(MyBaseApplication.getContext().getResources().getString(res), args);

        throw new ETryedException(mensagem);
    }


    public static void lancarETryedExceptionSemSentry(Integer res, Object... args) throws ETryedExceptionSemSentry
    {
        String mensagem = String.format(MyBaseApplication.getContext().getResources().getString(res), args);

        throw new ETryedExceptionSemSentry(mensagem);
    }

    /**
     * These private String overloads are reachable only from inside this class; outside callers
     * pass an Integer and always reach the resource-resolving overloads.
     */
    private static void lancarException(String mensagem) throws Exception
    {
        throw new Exception(mensagem);
    }

    private static void lancarETryedException(String mensagem) throws ETryedException
    {
        throw new ETryedException(mensagem);
    }

    private static void lancarETryedExceptionSemSentry(String mensagem) throws ETryedExceptionSemSentry
    {
        throw new ETryedExceptionSemSentry(mensagem);
    }
}

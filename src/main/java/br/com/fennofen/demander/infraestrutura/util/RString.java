/*
 * Resolves Android string resources by id, optionally formatting them with String.format, changing
 * their case or passing them through StringUtils.replaceSpecial. Overloads without a Context use
 * MyBaseApplication.getContext().
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;

import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.StringUtils;

public class RString
{
    public static String obterSemAcentos(Integer res)
    {
        return StringUtils.replaceSpecial(obter(MyBaseApplication.getContext(), res));
    }

    public static String obterSemAcentos(Context context, Integer res)
    {
        return StringUtils.replaceSpecial(obter(context, res));
    }

    /**
     * toLowerCase and toUpperCase use the default locale, so results can vary with the device
     * language.
     */
    public static String obterToLower(Integer res)
    {
        return obter(MyBaseApplication.getContext(), res).toLowerCase();
    }

    public static String obterToLower(Context context, Integer res)
    {
        return obter(context, res).toLowerCase();
    }

    public static String obterToUpper(Integer res)
    {
        return obter(MyBaseApplication.getContext(), res).toUpperCase();
    }

    public static String obterToUpper(Context context, Integer res)
    {
        return obter(context, res).toUpperCase();
    }

    public static String obter(Integer res)
    {
        return obter(MyBaseApplication.getContext(), res);
    }

    /**
     * A call with only an id binds to the fixed-arity obter(Integer), which leaves format
     * specifiers unformatted; too few args for the specifiers throws an IllegalFormatException.
     */
    public static String obter(Integer res, Object... args)
    {
        return String.format(obter(MyBaseApplication.getContext(), res), args);
    }

    public static String obter(Context context, Integer res)
    {
        // An unknown id throws Resources.NotFoundException, and a null res throws
        // NullPointerException when it is unboxed.
        return context.getResources().getString(res);
    }

    public static String obter(Context context, Integer res, Object... args)
    {
        return String.format(context.getResources().getString(res), args);
    }
}

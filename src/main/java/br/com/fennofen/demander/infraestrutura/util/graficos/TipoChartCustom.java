/*
 * Abstract base for one custom chart. Callers set the criteria, Android context and title with
 * chained with-setters. A subclass loads its data of type T in carregarDados and assigns chartView
 * in construirChart. obterChart runs the build and returns that view, so the context must be set
 * before anything that reads it. obterStrDoAsset reads an asset file as text for subclasses to
 * use.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class TipoChartCustom<T> {
    protected CriteriaDadosChartCustom criteriaDadosChartCustom;
    protected Context context;
    protected T dados;
    protected String[] labelEixoX;
    protected View chartView;
    /**
     * Eight colors repeated three times give 24 entries, so index i and i+8 always share a color.
     */
    protected int[] cores = new int[]{
            Color.BLUE, Color.MAGENTA, Color.LTGRAY, Color.YELLOW, Color.GREEN, Color.RED,
            Color.DKGRAY, Color.BLACK,
            Color.BLUE, Color.MAGENTA, Color.LTGRAY, Color.YELLOW, Color.GREEN, Color.RED,
            Color.DKGRAY, Color.BLACK,
            Color.BLUE, Color.MAGENTA, Color.LTGRAY, Color.YELLOW, Color.GREEN, Color.RED,
            Color.DKGRAY, Color.BLACK
    };

    public abstract String obterTitulo();
    
    protected String titulo;

    /**
     * Each with-setter returns this so calls can chain; the return type is raw, so a chained call
     * loses T.
     */
    public TipoChartCustom comCriteriaDadosChartCustom(CriteriaDadosChartCustom criteriaDadosChartCustom) {
        this.criteriaDadosChartCustom = criteriaDadosChartCustom;
        return this;
    }

    public TipoChartCustom comContext(Context _context) {
        context = _context;
        return this;
    }

    public TipoChartCustom comTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public abstract void carregarDados();

    protected abstract void construirChart();

    /**
     * Builds again on every call and returns whatever view construirChart last assigned.
     */
    public View obterChart() {
        construirChart();
        return chartView;
    }

    public String obterStrDoAsset(final String path) {
        try {
            StringBuilder builder = new StringBuilder();
            InputStream inputStream = context.getAssets().open(path);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String str;
            // readLine drops line breaks, so all lines of the asset come back joined with no
            // separator.
            while ((str = in.readLine()) != null) {
                builder.append(str);
            }
            in.close();
            return builder.toString();
        }
        catch (IOException e) {
            // On a read failure this returns a localized error text instead of throwing, so the
            // caller gets a string either way.
            return String.format("%s %s", RString.obter(R.string.ops), RString.obter(R.string.erro_ler));
        }
    }
}

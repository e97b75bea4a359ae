/*
 * Base class for chart data sources: obterDados runs the subclass's construirDados to fill dados
 * and then returns that same list.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import java.util.ArrayList;
import java.util.List;

public abstract class CriteriaDadosChartCustom {
    protected List<Object> dados = new ArrayList<>();

    public List<Object> obterDados() {
        // dados is never cleared here, so each call to obterDados appends onto what earlier calls
        // added.
        construirDados();
        return dados;
    }
    protected abstract void construirDados();
}

/*
 * Holds four separate lists of variation code strings, one per grade level from 1 to 4. Each list
 * starts empty and is returned directly by its getter, so callers fill the lists in place.
 * getListaPeloNivel maps a level number to its list, and temVariacoes reports whether any level
 * has codes.
 */
package br.com.fennofen.demander.negocio.grade;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TipoGradeVariacoesListas implements Serializable {
    private List<String> codigosVariacoesTipoGrade1 = new ArrayList<>();
    private List<String> codigosVariacoesTipoGrade2 = new ArrayList<>();
    private List<String> codigosVariacoesTipoGrade3 = new ArrayList<>();
    private List<String> codigosVariacoesTipoGrade4 = new ArrayList<>();

    public TipoGradeVariacoesListas() {
    }

    public List<String> getCodigosVariacoesTipoGrade1() {
        return codigosVariacoesTipoGrade1;
    }

    public List<String> getCodigosVariacoesTipoGrade2() {
        return codigosVariacoesTipoGrade2;
    }

    public List<String> getCodigosVariacoesTipoGrade3() {
        return codigosVariacoesTipoGrade3;
    }

    public List<String> getCodigosVariacoesTipoGrade4() {
        return codigosVariacoesTipoGrade4;
    }

    /**
     * For a level outside 1 to 4, such as 0 or 5, a new empty list is returned, so anything added
     * to it is not kept by this object.
     */
    public List<String> getListaPeloNivel(int nivelGrade) {
        switch (nivelGrade) {
            case 1: return getCodigosVariacoesTipoGrade1();
            case 2: return getCodigosVariacoesTipoGrade2();
            case 3: return getCodigosVariacoesTipoGrade3();
            case 4: return getCodigosVariacoesTipoGrade4();
        }
        return new ArrayList<String>();
    }

    /**
     * Checks levels 1 to 4 in order and returns true at the first non-empty list, so it returns
     * false only when all four are empty.
     */
    public boolean temVariacoes() {
        if (getCodigosVariacoesTipoGrade1().size() > 0) { return true; }
        if (getCodigosVariacoesTipoGrade2().size() > 0) { return true; }
        if (getCodigosVariacoesTipoGrade3().size() > 0) { return true; }
        if (getCodigosVariacoesTipoGrade4().size() > 0) { return true; }
        return false;
    }
}

/*
 * Models one pricing rule entry, built from three registered policy records, from a JSON object,
 * or as a placeholder row that flags an add button or a summary. Lists of entries are sorted with
 * compareTo: hierarchy order first, then registered before typed, then ranking, sequenciaN1, linha
 * and sequenciaN3. recalcularValorBaseEValorCalculado walks a sorted list so that each entry's
 * result feeds the next entry's base. toJSONObject and the JSON constructor use the same keys, so
 * a list can be stored as a string and read back in sorted order. The attached views hold user
 * edits until salvarValoresAplicadosCalculados copies them into the fields.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller;

import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.DescontoAcrescimo;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.StatusPoliticaDePreco;
import br.com.fennofen.demander.negocio.ui.MySpinnerDescontoAcrescimo;
import br.com.fennofen.framework.ui.MyEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Natural ordering is used by both Collections.sort calls in this class, so any change to
 * compareTo also changes the order in which values are chained during recalculation.
 */
public class CenarioPoliticaDePreco implements Comparable<CenarioPoliticaDePreco> {

    //propriedades simples
    public int ranking;
    /**
     * Together with ranking, sequenciaN1 and sequenciaN3, this is a tie-breaker in compareTo and
     * appears in the identification text.
     */
    public int linha;
    public int sequenciaN1;
    public int sequenciaN3;
    public String codNivel3;
    public String observacao;

    //faixa de qtde (de - ate)
    public double qtdeInicial;
    /**
     * The quantity range copied from the level 2 record; these values are stored and serialized
     * here, but nothing in this class reads them.
     */
    public double qtdeFinal;

    //propriedades para a adição da nova política
    public boolean isBotaoAdicionar;
    /**
     * Both flags mark rows that are not real policies; isPoliticaInvalida returns true when either
     * is set.
     */
    public boolean isResumoPolitica;

    //Valores
    public double minimo;
    /**
     * Negative values express a discount limit; bloquearDescontoAcrescimo checks whether the range
     * min..max crosses zero.
     */
    public double maximo;

    public double valorDefault;
    /**
     * Starts equal to valorDefault for registered entries; salvarValoresAplicadosCalculados
     * overwrites it with the typed amount, negated for a discount.
     */
    public double valorAplicado;

    public double valorBase;
    /**
     * Filled only by recalcularValorBaseEValorCalculado: valorBase is the running value before
     * this entry and valorCalculado is the value after it.
     */
    public double valorCalculado;

    //Views de edicao da observacao, do valor e do tipo
    public MyEditText edtDescricao;
    public MyDoubleEditText edtValor;

    /**
     * These views are only read by salvarValoresAplicadosCalculados, which needs all three to be
     * set first.
     */
    public MySpinnerDescontoAcrescimo spDescontoAcrescimo;

    //TIPOS
    public DescontoAcrescimo politicaDescAcresTipo;
    public StatusPoliticaDePreco statusPoliticaDePreco;
    public PoliticaAplicacao politicaAplicacao;


    public CenarioPoliticaDePreco() {

    }

    /**
     * Placeholder row: its numbers are zeroed and its status is INVALIDA, but its type and
     * aplicacao stay null, so toJSONObject and compareTo fail on it until both are set.
     */
    public CenarioPoliticaDePreco(boolean isBotaoAdicionar, boolean isResumoPolitica) {
        setBotaoAdicionar(isBotaoAdicionar);
        setResumoPolitica(isResumoPolitica);
        setMinimo(0);
        setMaximo(0);
        setValorBase(0);
        setValorDefault(0);
        setValorAplicado(0);
        setStatusPoliticaDePreco(StatusPoliticaDePreco.INVALIDA);
    }

    public CenarioPoliticaDePreco(PoliticaPrecoNivel1 pn1, PoliticaPrecoNivel2 pn2, PoliticaPrecoNivel3 pn3) {
        setCodNivel3(pn3.getCodigo());
        setObservacao(pn3.getDescricao());

        setRanking(pn1.getRanking());
        setSequenciaN1(pn1.getSequencia());
        setSequenciaN3(pn3.getSequencia());

        setMinimo(pn3.getMinimo());
        setMaximo(pn3.getMaximo());

        // The applied value starts equal to the default, so an entry that the user never edits
        // contributes its registered value to the recalculation.
        setValorDefault(pn3.obterValorDefaultValido());
        setValorAplicado(getValorDefault());

        setQtdeInicial(pn2.getQtdeInicial());
        setQtdeFinal(pn2.getQtdeFinal());

        setLinha(pn2.getLinha());

        setStatusPoliticaDePreco(StatusPoliticaDePreco.CADASTRO_WS);
        // The discount or surcharge type is derived from the default value rather than read from
        // the record.
        setTipoValorPoliticaDePreco(DescontoAcrescimo.fromValor(getValorDefault()));
        setPoliticaAplicacao(PoliticaAplicacao.fromInt(pn1.getAplicacao()));
    }

    /**
     * Each key is optional; a missing key leaves the field at its Java default (0, null or false).
     * Enum fields are restored from the same descriptions that toJSONObject writes.
     */
    public CenarioPoliticaDePreco(JSONObject jsonObject) throws Exception {
        if (jsonObject.has("ranking"))
            setRanking(jsonObject.getInt("ranking"));
        if (jsonObject.has("sequenciaN1"))
            setSequenciaN1(jsonObject.getInt("sequenciaN1"));
        if (jsonObject.has("sequenciaN3"))
            setSequenciaN3(jsonObject.getInt("sequenciaN3"));
        if (jsonObject.has("squenciaN1"))
            setSequenciaN1(jsonObject.getInt("squenciaN1"));
        if (jsonObject.has("squenciaN1"))
            setSequenciaN3(jsonObject.getInt("squenciaN1"));
        if (jsonObject.has("linha"))
            setLinha(jsonObject.getInt("linha"));

        if (jsonObject.has("codNivel3"))
            setCodNivel3(jsonObject.getString("codNivel3"));
        if (jsonObject.has("observacao"))
            setObservacao(jsonObject.getString("observacao"));

        if (jsonObject.has("minimo"))
            setMinimo(jsonObject.getDouble("minimo"));
        if (jsonObject.has("maximo"))
            setMaximo(jsonObject.getDouble("maximo"));
        if (jsonObject.has("qtdeInicial"))
            setQtdeInicial(jsonObject.getDouble("qtdeInicial"));
        if (jsonObject.has("qtdeFinal"))
            setQtdeFinal(jsonObject.getDouble("qtdeFinal"));

        if (jsonObject.has("valorDefault"))
            setValorDefault(jsonObject.getDouble("valorDefault"));
        if (jsonObject.has("valorAplicado"))
            setValorAplicado(jsonObject.getDouble("valorAplicado"));

        if (jsonObject.has("valorBase"))
            setValorBase(jsonObject.getDouble("valorBase"));
        if (jsonObject.has("valorCalculado"))
            setValorCalculado(jsonObject.getDouble("valorCalculado"));

        if (jsonObject.has("politicaDescAcresTipo"))
            setTipoValorPoliticaDePreco(DescontoAcrescimo.fromDescricao(jsonObject.getString("politicaDescAcresTipo")));
        if (jsonObject.has("status"))
            setStatusPoliticaDePreco(StatusPoliticaDePreco.fromDescricao(jsonObject.getString("status")));
        if (jsonObject.has("aplicacao"))
            setPoliticaAplicacao(PoliticaAplicacao.fromInt(jsonObject.getInt("aplicacao")));

    }

    /**
     * The list is sorted in place, so the caller's list order changes. With an empty list nothing
     * is set. Every entry must have a non-null type, or the call throws a NullPointerException.
     */
    public static void recalcularValorBaseEValorCalculado(List<CenarioPoliticaDePreco> listaPoliticas, double valor){

        //Ordena pela ordem de exibição (aplicação -> ranking -> sequenciaN1 -> linha -> sequenciaN3)
        Collections.sort(listaPoliticas);

        double valorInicial = valor;
        double valorBase = valorInicial;
        double valorCalculado = valorInicial;
        // Chaining: the first entry's base is the input valor, and each later entry's base is the
        // previous entry's calculated value. For example, with valor 100, if the first entry
        // yields 90, the second entry's base is 90.
        for(CenarioPoliticaDePreco politica :listaPoliticas ){

            //Base
            valorBase = valorCalculado;
            politica.setValorBase(valorBase);

            //Escolhe o tipo de Calculo com base no DescAcresTipo
            valorCalculado = politica.getPoliticaDescAcresTipo().aplicarCalculoConfigurado(valorBase, politica.getValorAplicado());

            //Calculado
            politica.setValorCalculado(valorCalculado);
        }
    }

    public static String toStringJSONArray(List<CenarioPoliticaDePreco> listaPoliticas) throws Exception {
        return toJSONArray(listaPoliticas).toString();
    }

    /**
     * Entries are written in list order, without sorting; fromJSONArray sorts when the array is
     * read back.
     */
    public static JSONArray toJSONArray(List<CenarioPoliticaDePreco> listaPoliticas) throws Exception {
        JSONArray jsonArray = new JSONArray();
        for (CenarioPoliticaDePreco cenarioPolitica : listaPoliticas)
            jsonArray.put(cenarioPolitica.toJSONObject());
        return jsonArray;
    }

    public JSONObject toJSONObject() throws Exception {
        JSONObject jsonObjectPolitica = new JSONObject();
        jsonObjectPolitica.put("ranking", getRanking());
        jsonObjectPolitica.put("sequenciaN1", getSequenciaN1());
        jsonObjectPolitica.put("sequenciaN3", getSequenciaN3());
        jsonObjectPolitica.put("linha", getLinha());

        jsonObjectPolitica.put("codNivel3", getCodNivel3());
        jsonObjectPolitica.put("observacao", getObservacao());

        jsonObjectPolitica.put("minimo", getMinimo());
        jsonObjectPolitica.put("maximo", getMaximo());

        jsonObjectPolitica.put("valorDefault", getValorDefault());
        jsonObjectPolitica.put("valorAplicado", getValorAplicado());

        jsonObjectPolitica.put("valorBase", getValorBase());
        jsonObjectPolitica.put("valorCalculado", getValorCalculado());

        jsonObjectPolitica.put("qtdeInicial", getQtdeInicial());
        jsonObjectPolitica.put("qtdeFinal", getQtdeFinal());

        // The type, status and aplicacao fields must be non-null here, or a NullPointerException
        // aborts the whole serialization.
        jsonObjectPolitica.put("politicaDescAcresTipo", getPoliticaDescAcresTipo().obterDescricaoSpinner());
        jsonObjectPolitica.put("status", getStatusPoliticaDePreco().obterDescricao());
        jsonObjectPolitica.put("aplicacao", getPoliticaAplicacao().toInt());

        return jsonObjectPolitica;
    }

    public static List<CenarioPoliticaDePreco> fromStringJSONArray(String jsonArrayString) throws Exception {
        // An empty or missing string gives an empty mutable list rather than a parse error.
        if (Util.isEmpty(jsonArrayString)) return new ArrayList<>();
        return fromJSONArray(new JSONArray(jsonArrayString));
    }

    public static List<CenarioPoliticaDePreco> fromJSONArray(JSONArray jsonArray) throws Exception {
        List<CenarioPoliticaDePreco> listaPoliticas = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            listaPoliticas.add(new CenarioPoliticaDePreco(jsonArray.getJSONObject(i)));
        }
        // Sorting here means callers get entries in display order, whatever order the stored array
        // had.
        Collections.sort(listaPoliticas);
        return listaPoliticas;
    }

    /**
     * Typed entries are labelled as manual discount or surcharge. Registered entries, and typed
     * entries with neither option selected, get the code form; for example, ranking 2, sequenciaN1
     * 1, linha 3 and code A1 give "Política (2/1/3) - A1".
     */
    public String obterDescricaoIdentificacao() {
        String descricao = "";
        if (getStatusPoliticaDePreco().isStatusDigitado()) {
            if (getPoliticaDescAcresTipo().isDescontoSelecionado())
                descricao = "Desconto manual";
            else if (getPoliticaDescAcresTipo().isAcrescimoSelecionado())
                descricao = "Acréscimo manual";
            else
                descricao = String.format("Política (%d/%d/%d) - %s", getRanking(), getSequenciaN1(), getLinha(), getCodNivel3());
        } else {//Cadastrados
            descricao = String.format("Política (%d/%d/%d) - %s", getRanking(), getSequenciaN1(), getLinha(), getCodNivel3());
        }
        return descricao;
    }

    public boolean isValoresMinMaxIguais() {
        return getMinimo() == getMaximo();
    }

    /**
     * Typed entries are never locked. A registered entry stays editable only when its range allows
     * both signs; for example, min -10 with max 5 returns false, while min 0 with max 10 or min -5
     * with max 0 returns true.
     */
    public boolean bloquearDescontoAcrescimo() {
        if (getStatusPoliticaDePreco().isStatusDigitado()) return false;

        if (getMinimo() < 0 && getMaximo() > 0)
            return false;
        else
            return true;
    }

    /**
     * Must run after the views are attached. A discount is stored as a negative value: typing 5
     * with discount selected stores -5, while a surcharge stores 5.
     */
    public void salvarValoresAplicadosCalculados() {
        //Tipo de Desconto ou Acrescimo
        setTipoValorPoliticaDePreco(getSpDescontoAcrescimo().obterSelecionado());
        //Valor Aplicado
        double valor = getEdtValor().getValue();
        setValorAplicado(getPoliticaDescAcresTipo().isDescontoSelecionado() ? valor * -1 : valor);
        //Descricao
        setObservacao(getEdtDescricao().getText().toString());
    }

    public void setBotaoAdicionar(boolean isBotaoAdicionar) {
        this.isBotaoAdicionar = isBotaoAdicionar;
    }

    public void setResumoPolitica(boolean resumoPolitica) {
        isResumoPolitica = resumoPolitica;
    }

    public boolean isPoliticaInvalida() {
        return isBotaoAdicionar() || isResumoPolitica();
    }

    /**
     * Only typed entries can fail this check, and they fail when no amount was entered
     * (valorAplicado exactly 0).
     */
    public boolean isPoliticaDigitadaInvalida(){
        if (statusPoliticaDePreco.isStatusDigitado()){
            return (valorAplicado == 0);
        }
        return false;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getLinha() {
        return linha;
    }

    public void setLinha(int linha) {
        this.linha = linha;
    }

    public int getSequenciaN1() {
        return sequenciaN1;
    }

    public void setSequenciaN1(int sequenciaN1) {
        this.sequenciaN1 = sequenciaN1;
    }

    public String getCodNivel3() {
        return codNivel3;
    }

    public void setCodNivel3(String codNivel3) {
        this.codNivel3 = codNivel3;
    }

    public double getMinimo() {
        return minimo;
    }

    public void setMinimo(double minimo) {
        this.minimo = minimo;
    }

    public double getMaximo() {
        return maximo;
    }

    public void setMaximo(double maximo) {
        this.maximo = maximo;
    }

    public double getValorDefault() {
        return valorDefault;
    }

    public void setValorDefault(double valorDefault) {
        this.valorDefault = valorDefault;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public double getValorAplicado() {
        return valorAplicado;
    }

    /**
     * The four Positivo getters return the absolute value, so -7.5 becomes 7.5; the stored signed
     * value is left unchanged.
     */
    public double getValorDefaultPositivo() {
        if (getValorDefault() < 0)
            return getValorDefault() * -1;
        return getValorDefault();
    }

    public double getValorAplicadoPositivo() {
        if (getValorAplicado() < 0)
            return getValorAplicado() * -1;
        return getValorAplicado();
    }

    public double getMinimoPositivo() {
        if (getMinimo() < 0)
            return getMinimo() * -1;
        return getMinimo();
    }

    public double getMaximoPositivo() {
        if (getMaximo() < 0)
            return getMaximo() * -1;
        return getMaximo();
    }

    public boolean isBotaoAdicionar() {
        return isBotaoAdicionar;
    }

    public boolean isResumoPolitica() {
        return isResumoPolitica;
    }

    public void setValorAplicado(double valor) {
        this.valorAplicado = valor;
    }

    public double getValorBase() {
        return valorBase;
    }

    public void setValorBase(double valorBase) {
        this.valorBase = valorBase;
    }

    public double getValorCalculado() {
        return valorCalculado;
    }

    public void setValorCalculado(double valorCalculado) {
        this.valorCalculado = valorCalculado;
    }

    public DescontoAcrescimo getPoliticaDescAcresTipo() {
        return politicaDescAcresTipo;
    }

    /**
     * This is the setter for politicaDescAcresTipo, even though its name differs from the
     * getter's.
     */
    public void setTipoValorPoliticaDePreco(DescontoAcrescimo tipoValorPoliticaDePreco) {
        this.politicaDescAcresTipo = tipoValorPoliticaDePreco;
    }

    public MyEditText getEdtDescricao() {
        return edtDescricao;
    }

    public void setEdtDescricao(MyEditText edtDescricao) {
        this.edtDescricao = edtDescricao;
    }

    public MyDoubleEditText getEdtValor() {
        return edtValor;
    }

    public void setEdtValor(MyDoubleEditText edtValor) {
        this.edtValor = edtValor;
    }

    public MySpinnerDescontoAcrescimo getSpDescontoAcrescimo() {
        return spDescontoAcrescimo;
    }

    public void setSpDescontoAcrescimo(MySpinnerDescontoAcrescimo spDescontoAcrescimo) {
        this.spDescontoAcrescimo = spDescontoAcrescimo;
    }

    public StatusPoliticaDePreco getStatusPoliticaDePreco() {
        return statusPoliticaDePreco;
    }

    public void setStatusPoliticaDePreco(StatusPoliticaDePreco statusPoliticaDePreco) {
        this.statusPoliticaDePreco = statusPoliticaDePreco;
    }

    public PoliticaAplicacao getPoliticaAplicacao() {
        return politicaAplicacao;
    }

    public void setPoliticaAplicacao(PoliticaAplicacao politicaAplicacao) {
        this.politicaAplicacao = politicaAplicacao;
    }

    public int getSequenciaN3() {
        return sequenciaN3;
    }

    public void setSequenciaN3(int sequenciaN3) {
        this.sequenciaN3 = sequenciaN3;
    }

    public double getQtdeInicial() {
        return qtdeInicial;
    }

    public void setQtdeInicial(double qtdeInicial) {
        this.qtdeInicial = qtdeInicial;
    }

    public double getQtdeFinal() {
        return qtdeFinal;
    }

    public void setQtdeFinal(double qtdeFinal) {
        this.qtdeFinal = qtdeFinal;
    }

    /**
     * The hierarchy order of the aplicacao always decides first. Within the same order, a typed
     * entry sorts after the registered ones, and typed entries among themselves follow the display order.
     * politicaAplicacao must be non-null on both sides.
     */
    @Override
    public int compareTo(CenarioPoliticaDePreco politica2) {

        //ORDEM HIERARQUICA SOBRE TUDO SEMPRE
        int comparedAplicacao = this.getPoliticaAplicacao().obterOrdenacaoHierarquia() -  politica2.getPoliticaAplicacao().obterOrdenacaoHierarquia() ;
        // A difference in hierarchy order decides the result before status or display fields are
        // checked.
        if (comparedAplicacao != 0) return comparedAplicacao;

        //Digitado sempre vem depois
        int comparedDigitado = Boolean.compare(this.getStatusPoliticaDePreco().isStatusDigitado(), politica2.getStatusPoliticaDePreco().isStatusDigitado());
        // Boolean.compare puts false before true, so a typed entry sorts after a registered one
        // with the same hierarchy order.
        if (comparedDigitado != 0) return comparedDigitado;

        //ORDEM DE EXIBICAO
        int compared = 0;
        // Differences are returned as raw subtractions; only their sign matters to
        // Collections.sort.
        if ((this.getRanking() - politica2.getRanking()) != 0) {
            compared = this.getRanking() - politica2.getRanking();
        } else if ((this.getSequenciaN1() - politica2.getSequenciaN1()) != 0) {
            compared = this.getSequenciaN1() - politica2.getSequenciaN1();
        } else if ((this.getLinha() - politica2.getLinha()) != 0) {
            compared = this.getLinha() - politica2.getLinha();
        } else {
            // sequenciaN3 is compared last, after ranking, sequenciaN1 and linha are all equal; if
            // it is also equal the result is 0 and the two entries keep their relative order,
            // because Collections.sort is stable.
            compared = this.getSequenciaN3() - politica2.getSequenciaN3();
        }
        return compared;
    }
}

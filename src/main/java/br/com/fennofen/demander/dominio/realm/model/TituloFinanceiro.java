/*
 * Stores financial titles in Realm and queries them by client, status, due date and seller.
 * criarByTokenizer builds one title from a tokenized import line and gives it a new uid, while the
 * import matches rows for delete and update on the back-office id column. Most public queries open
 * a Realm through RealmUtils in try-with-resources and return either detached copies or plain
 * numbers, so nothing they return depends on the closed Realm. The private helpers instead return
 * live RealmResults that are valid only while the caller's Realm stays open. Titles due before
 * Data.Hoje() count as overdue, and the rest count as upcoming.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.util.Data;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class TituloFinanceiro extends RealmObject implements iImportacaoRealm<TituloFinanceiro> {

    /**
     * The primary key is generated locally by criarByTokenizer and does not come from the import
     * data.
     */
    @PrimaryKey
    private String uid;

    /**
     * This is a nullable Integer: listarTitulos treats a null code as "match this title by
     * CPF/CNPJ instead".
     */
    private Integer codCliente;
    @Ignore
    private Cliente cliente;

    /**
     * This flag records that the lookup ran even when it found no client, so a missing client is
     * not queried again on every call.
     */
    @Ignore
    private boolean clienteLoaded;

    /**
     * This value is not persisted and is only read and written through its accessors here.
     */
    @Ignore
    private double valorRecebido;

    private String numeroDocumento;

    /**
     * This is the back-office id, exposed as getIdRetaguarda; its Realm field name "id" is what
     * colunaDeleteUpdate returns.
     */
    private int id;
    private String codigo;
    private String numParcela;
    private String cpfCNPJCliente;
    /**
     * dataEmissao is read and written through getDataTitulo/setDataTitulo, and
     * dataUltimaAtualizacao falls back to it when null.
     */
    private Date dataEmissao,dataVencimento, dataUltimaAtualizacao;
    private String tipoTitulo;
    private boolean quitado;
    private boolean ativo;
    private double valor;
    private double valorMultaJuros;


    /**
     * Realm needs a public no-argument constructor on a RealmObject, and criarByTokenizer also
     * uses this one.
     */
    public TituloFinanceiro() {
        clienteLoaded = false;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(Integer codCliente) {
        this.codCliente = codCliente;
    }

    /**
     * Carrega o cliente na primeira chamada e reaproveita nas seguintes.
     */
    public Cliente getCliente() {
        if (!clienteLoaded){
            // Both the code and the CPF/CNPJ are handed to the DAO, which decides how they are
            // matched.
            cliente = ClienteDAO.getInstance().FindOneByCodigoOrCpfCnpj(String.valueOf(codCliente), cpfCNPJCliente);
            clienteLoaded = true;
        }
        return cliente;
    }

    public double getValorRecebido() {
        return valorRecebido;
    }

    public void setValorRecebido(double valorRecebido) {
        this.valorRecebido = valorRecebido;
    }

    public int getIdRetaguarda(){
        return id;
    }

    public void setIdRetaguarda(int id){
        this.id = id;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo(){
        return codigo;
    }


    public String getNumParcela() {
        return numParcela;
    }

    public void setNumParcela(String numParcela) {
        this.numParcela = numParcela;
    }

    public String getCpfCnpjCliente() {
        return cpfCNPJCliente;
    }

    public void setCpfCnpjCliente(String cpfCnpjCliente) {
        this.cpfCNPJCliente = cpfCnpjCliente;
    }

    public Date getDataTitulo() {
        return dataEmissao;
    }

    public void setDataTitulo(Date dataTitulo) {
        this.dataEmissao = dataTitulo;
    }

    public Date getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public String getTipoTitulo() {
        return tipoTitulo;
    }

    public void setTipoTitulo(String tipoTitulo) {
        this.tipoTitulo = tipoTitulo;
    }

    public boolean isQuitado() {
        return quitado;
    }

    public void setQuitado(boolean quitado) {
        this.quitado = quitado;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getValorMultaJuros() {
        return valorMultaJuros;
    }

    /**
     * A title imported without an update date reports its emission date, so this getter returns
     * null only when both dates are null.
     */
    public Date getDataUltimaAtualizacao() {
        if (dataUltimaAtualizacao == null) {
            return getDataTitulo();
        }
        return dataUltimaAtualizacao;
    }

    public void setDataUltimaAtualizacao(Date dataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }

    public void setValorMultaJuros(double valorMultaJuros) {
        this.valorMultaJuros = valorMultaJuros;
    }

    /**
     * Example: codigo "123" with numParcela "2" gives "123 - 2", and a null or empty parcela gives
     * just "123".
     */
    public String getCodTitulo(){
        if (this.numParcela != null && !this.numParcela.isEmpty()) {
            return this.codigo + " - " + this.numParcela;
        }
        return this.codigo;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    /**
     * Example: valor 100.0 and valorMultaJuros 5.5 give 105.5.
     */
    public double obterValorComMultaJuros(){
        return this.getValor() + this.getValorMultaJuros();
    }

    @Override
    public TituloFinanceiro criarByTokenizer(StringTokenizer stringTokenizer) {
        // Fields are read from the tokenizer in sequence, so the order of these calls must match
        // the column order of the import line; moving one call shifts every later field.
        int idRetaguarda = MStringTokenizer.converterParaInt(stringTokenizer);

        TituloFinanceiro titulo = new TituloFinanceiro();
        titulo.setIdRetaguarda(idRetaguarda);
        // Each parse creates a new uid, so identity across imports is carried by the id column
        // named in colunaDeleteUpdate.
        titulo.setUid(Util.gerarUId());
        titulo.setCodigo(MStringTokenizer.converterParaString(stringTokenizer));
        stringTokenizer.nextToken(); // Ignora a coluna 2
        titulo.setNumParcela(MStringTokenizer.converterParaString(stringTokenizer));
        titulo.setCpfCnpjCliente(MStringTokenizer.converterParaString(stringTokenizer));
        titulo.setDataTitulo(MStringTokenizer.converterParaData(stringTokenizer));
        titulo.setDataVencimento(MStringTokenizer.converterParaData(stringTokenizer));
        titulo.setTipoTitulo(MStringTokenizer.converterParaString(stringTokenizer));
        titulo.setValor(MStringTokenizer.converterParaDouble(stringTokenizer));
        titulo.setQuitado(MStringTokenizer.converterParaBoolean(stringTokenizer));
        titulo.setAtivo(MStringTokenizer.converterParaBoolean(stringTokenizer));
        titulo.setValorMultaJuros(MStringTokenizer.converterParaDouble(stringTokenizer));
        titulo.setCodCliente(MStringTokenizer.converterParaInt(stringTokenizer));
        titulo.setDataUltimaAtualizacao(MStringTokenizer.converterParaData(stringTokenizer));
        titulo.setNumeroDocumento(MStringTokenizer.converterParaString(stringTokenizer));

        return titulo;
    }

    @Override
    public String colunaDeleteUpdate() {
        // This returns the Realm field name "id", not the getter name getIdRetaguarda.
        return "id";
    }

    @Override
    public String valorDeleteUpdate(TituloFinanceiro obj) {
        return String.valueOf(obj.getIdRetaguarda());
    }


    /**
     * The query keeps only active titles and then narrows them by client, text, status, the
     * due-date range and the selected seller's clients before sorting. It returns detached copies.
     */
    public static List<TituloFinanceiro> listarTitulos(Cliente cliente, String StrContains, Object status, Date Inicio, Date Fim, String Ordenacao){

        try (Realm realm = RealmUtils.getRealm()) {
            RealmQuery query = realm.where(TituloFinanceiro.class)
                    .equalTo("ativo", true);

            if (cliente != null) {
                // For a client with a CPF/CNPJ, a title matches if its codCliente equals the
                // client code, or if it has no codCliente and its cpfCNPJCliente contains the
                // client's CPF/CNPJ. The client code must be numeric text for Integer.parseInt.
                if (Util.isNotEmpty(cliente.getCpfCnpj()))
                    query.beginGroup()
                            .equalTo("codCliente", Integer.parseInt(cliente.getCodigo())).or().beginGroup().isNull("codCliente").contains("cpfCNPJCliente", cliente.getCpfCnpj(), Case.INSENSITIVE).endGroup()
                            .endGroup();
                else
                    query.equalTo("codCliente", Integer.parseInt(cliente.getCodigo()));
            }

            // The text search matches codigo or tipoTitulo, ignoring case, and the group keeps the
            // OR from binding with the earlier conditions.
            if (Util.isNotEmpty(StrContains))
                query.beginGroup()
                        .contains("codigo", StrContains, Case.INSENSITIVE).or().contains("tipoTitulo", StrContains, Case.INSENSITIVE)
                        .endGroup();

            query = gerarFiltroPorStatus(status, query);
            // The range applies only when both bounds are given; a single bound is ignored.
            if (Inicio != null && Fim != null)
                query = gerarFiltroDataVencimento(Inicio, Fim, query);

            // When a specific seller is selected and no client was passed, results are limited to
            // that seller's client codes. An empty code list returns an empty list without running
            // the query.
            if (!Util.getVendedorSelecionado().isVendedorTODOS() && cliente == null) {
                List<Integer> Listclientes = ClienteDAO.getInstance().ListarCodigos(Util.getVendedorSelecionado(), "", "", "", true, false, "", 2, "");
                int count = Listclientes.size();
                if (count == 0)
                    return new ArrayList<>();
                // Codes [5, 8, 9] become (codCliente==5 OR ==8 OR ==9). The group keeps the ORs
                // from mixing with the earlier AND conditions, and a single code needs no group.
                if (count > 1)
                    query.beginGroup();
                for (int i = 0; i < count; i++) {
                    query.equalTo("codCliente", Listclientes.get(i));
                    if (i < count-1)
                        query.or();
                }
                if (count > 1)
                    query.endGroup();
            }

            RealmResults<TituloFinanceiro> results = null;
            String _ordenacao = "";
            Sort _sort = Sort.ASCENDING;
            // Ordenacao no formato "T.campo [DESC]"
            String[] ordenar = Pattern.compile("\\ ").split(Ordenacao);
            if (ordenar.length >= 1) {
                if (ordenar.length > 1 && ordenar[1].equals("DESC"))
                    _sort = Sort.DESCENDING;

                // substring(2) strips the "T." prefix to leave the Realm field name.
                _ordenacao = ordenar[0].contains("T.") ? ordenar[0].substring(2) : _ordenacao;
                results = query.sort(_ordenacao, _sort).findAll();
            } else
                results = query.findAll();

            // Copying detaches the titles before try-with-resources closes the Realm.
            return realm.copyFromRealm(results);
        }
    }


    /**
     * The status is compared through toString() against localized string resources, so it must
     * equal one of those labels exactly; an unknown label or null adds no filter. The query passed
     * in is modified and returned.
     */
    private static RealmQuery<TituloFinanceiro> gerarFiltroPorStatus(Object status, RealmQuery<TituloFinanceiro> query){
        if (status == null)
            return query;
        else {
            String strTypeSeleted = status.toString();
            if (strTypeSeleted.equals(MyApplication.getContext().getString(R.string.Vencidos))){
                query.lessThan("dataVencimento", Data.Hoje())
                        .equalTo("quitado", false);
            }
            else if (strTypeSeleted.equals(MyApplication.getContext().getString(R.string.A_vencer))){
                query.greaterThanOrEqualTo("dataVencimento", Data.Hoje())
                        .equalTo("quitado", false);
            }
            else if (strTypeSeleted.equals(MyApplication.getContext().getString(R.string.Em_Aberto))){
                // Open titles are unpaid titles that are either overdue or due from today on.
                query.beginGroup().lessThan("dataVencimento", Data.Hoje())
                        .equalTo("quitado", false)
                        .or()
                        .greaterThanOrEqualTo("dataVencimento", Data.Hoje())
                        .equalTo("quitado", false).endGroup();
            }
            else if (strTypeSeleted.equals(MyApplication.getContext().getString(R.string.Quitados))){
                query.equalTo("quitado", true);
            }
        }
        return query;
    }

    /**
     * Both bounds are inclusive and are compared against dataVencimento only.
     */
    private static RealmQuery<TituloFinanceiro> gerarFiltroDataVencimento(Date inicio, Date fim, RealmQuery<TituloFinanceiro> query){
        query.greaterThanOrEqualTo("dataVencimento", inicio)
                .lessThanOrEqualTo("dataVencimento", fim);
        return query;
    }

    /**
     * The total is principal plus fines and interest. Example: overdue titles of 100 + 2 and 50 +
     * 0 give 152.
     */
    public Double ObterValorTitulosVencidos(Cliente cliente) {

        try (Realm realm = RealmUtils.getRealm()) {
            final RealmResults<TituloFinanceiro> results = obterTitulosVencidosDoCliente(realm, cliente);
            final Double sumValor = results.sum("valor").doubleValue();
            final Double sumValorMultaJuros = results.sum("valorMultaJuros").doubleValue();
            return sumValor + sumValorMultaJuros;
        }
    }

    public int ObterQtdeTitulosVencidos(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            // clienteTemTituloVencido opens its own Realm and runs the same overdue query, so for
            // a client with overdue titles the query runs twice.
            if (clienteTemTituloVencido(cliente)) {
                final RealmResults<TituloFinanceiro> results = obterTitulosVencidosDoCliente(realm, cliente);
                return results.size();
            }
            return 0;
        }
    }

    public Double ObterValorTitulosAVencer(Cliente cliente) {

        try (Realm realm = RealmUtils.getRealm()) {
            final RealmResults<TituloFinanceiro> results = obterTitulosAVencerDoCliente(realm, cliente);
            final Double sumValor = results.sum("valor").doubleValue();
            final Double sumValorMultaJuros = results.sum("valorMultaJuros").doubleValue();
            return sumValor + sumValorMultaJuros;
        }
    }

    /**
     * Results are sorted by ascending due date, so first() is the oldest overdue title; the method
     * returns null when there are none.
     */
    public TituloFinanceiro ObterPrimeiroTituloVencido(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            final RealmResults<TituloFinanceiro> titulosOrdenados = obterTitulosVencidosDoCliente(realm, cliente);

            if (titulosOrdenados.isEmpty())
                return null;

            return realm.copyFromRealm(titulosOrdenados.first());
        }
    }

    public int ObterQtdeTitulosAVencer(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            return obterTitulosAVencerDoCliente(realm, cliente).size();
        }
    }

    /**
     * Only this method accepts a null client and answers false; the others call
     * cliente.getCodigo() directly.
     */
    public boolean possuiTitulosEmAberto(Cliente cliente) {
        if (cliente == null) return false;

        try (Realm realm = RealmUtils.getRealm()) {
            final RealmQuery<TituloFinanceiro> queryTitulosEmAberto = realm.where(TituloFinanceiro.class)
                    .equalTo("quitado", false)
                    .equalTo("ativo", true)
                    .equalTo("codCliente", Integer.parseInt(cliente.getCodigo()));

            return queryTitulosEmAberto.count() > 0;
        }
    }

    public boolean clienteTemTituloVencido(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            return !obterTitulosVencidosDoCliente(realm, cliente).isEmpty();
        }
    }

    /**
     * The sum covers every unpaid active title of the client, overdue or not, including fines and
     * interest.
     */
    public static double obterValorDosTitulosEmAbertoDoCliente(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            final RealmResults<TituloFinanceiro> results = realmResultsTitulosEmAbertoDoCliente(realm, cliente);
            final Double sumValor = results.sum("valor").doubleValue();
            final Double sumValorMultaJuros = results.sum("valorMultaJuros").doubleValue();
            return sumValor + sumValorMultaJuros;
        }
    }


    /**
     * @param realm Instancia Realm.
     */
    public static List<TituloFinanceiro> obterTitulosEmAbertoDoCliente(Realm realm, Cliente cliente) {
        // Força uma transação para o arquivo Realm ser atualizado imediatamente.
        realm.executeTransaction((realm1) -> {});

        // The caller owns the Realm. A new empty list is returned when there are no matches, and
        // otherwise detached copies that stay usable after the Realm closes.
        final RealmResults<TituloFinanceiro> results = realmResultsTitulosEmAbertoDoCliente(realm, cliente);
        if (results.isEmpty())
            return new ArrayList<>();

        return realm.copyFromRealm(results);
    }

    private static RealmResults<TituloFinanceiro> realmResultsTitulosEmAbertoDoCliente(Realm realm, Cliente cliente) {
        // "Open" here means unpaid and active with no date bound. The results are live and sorted
        // by ascending due date.
        final RealmQuery<TituloFinanceiro> queryTitulosEmAberto = realm.where(TituloFinanceiro.class)
                .equalTo("quitado", false)
                .equalTo("ativo", true)
                .equalTo("codCliente", Integer.parseInt(cliente.getCodigo()));

        return queryTitulosEmAberto
                .sort("dataVencimento")
                .findAll();
    }

    private RealmResults<TituloFinanceiro> obterTitulosVencidosDoCliente(Realm realm, Cliente cliente) {
        // Força uma transação para o arquivo Realm ser atualizado imediatamente.
        realm.executeTransaction((realm1) -> {});

        // The comparison is strict, so a title due exactly on Data.Hoje() is not overdue.
        final RealmQuery<TituloFinanceiro> queryTitulosVencidos = realm.where(TituloFinanceiro.class)
                .equalTo("quitado", false)
                .equalTo("ativo", true)
                .equalTo("codCliente", Integer.parseInt(cliente.getCodigo()))
                .lessThan("dataVencimento", Data.Hoje());

        return queryTitulosVencidos
                .sort("dataVencimento")
                .findAll();
    }

    /**
     * Like the overdue query, the results are live and sorted by due date, and the lower bound
     * here is Data.Hoje(), the overdue query's upper bound.
     */
    private RealmResults<TituloFinanceiro> obterTitulosAVencerDoCliente(Realm realm, Cliente cliente) {
        // Força uma transação para o arquivo Realm ser atualizado imediatamente.
        realm.executeTransaction((realm1) -> {});

        // A title due exactly on Data.Hoje() lands here and not in the overdue set.
        final RealmQuery<TituloFinanceiro> queryTitulosAVencer = realm.where(TituloFinanceiro.class)
                .equalTo("quitado", false)
                .equalTo("ativo", true)
                .equalTo("codCliente", Integer.parseInt(cliente.getCodigo()))
                .greaterThanOrEqualTo("dataVencimento", Data.Hoje());

        return queryTitulosAVencer
                .sort("dataVencimento")
                .findAll();
    }

    public static TituloFinanceiro obterByCodigoAndParcela(String codigo, String parcela) {
        try (Realm realm = RealmUtils.getRealm()) {
            // Both values must match exactly, and only the first match is returned as a detached
            // copy, or null when there is none.
            final TituloFinanceiro result = realm.where(TituloFinanceiro.class).equalTo("codigo", codigo).equalTo("numParcela", parcela).findFirst();
            if (result == null)
                return null;

            return realm.copyFromRealm(result);
        }
    }
}

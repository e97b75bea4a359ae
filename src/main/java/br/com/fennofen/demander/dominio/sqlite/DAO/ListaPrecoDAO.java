/*
 * Maps price lists between the ListaPreco table, ContentValues, cursor rows and tokenized text
 * records, and selects the lists a seller or client may use. listar first clears the
 * applied-filter descriptions, then appends SQL fragments in a fixed order: active lists, typed
 * text, seller lists, branch, order-type lists, the client's additional lists, and an OR for the
 * client's own list. Each fragment that applies registers its description. The SQL, those
 * descriptions and the row count are returned with the rows. The availability, per-branch and
 * seller helpers build on listar or run direct queries by code.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class ListaPrecoDAO extends CustomDAO<ListaPreco> {

    /**
     * Singleton whose database handle getInstance reopens when it is null or closed.
     */
    protected static ListaPrecoDAO instance = new ListaPrecoDAO();

    @Override
    protected String Tabela() {
        return "ListaPreco";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(ListaPreco listaPreco) {
        return listaPreco.getCodigo();
    }

    public static synchronized ListaPrecoDAO getInstance(){
        if (instance.db == null || !instance.db.isOpen()){
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected ListaPreco fillObject(Cursor c){
        ListaPreco obj = new ListaPreco();
        obj.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
        obj.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
        obj.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
        obj.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo")) == 1);
        obj.setCodFilialUnidade(c.getString(c.getColumnIndexOrThrow("codFilialUnidade")));
        obj.setTemFreteEmbutidoNoValor(c.getInt(c.getColumnIndexOrThrow("temFreteEmbutidoNoValor")) == 1);
        obj.setPrecoComImpostos(c.getInt(c.getColumnIndexOrThrow("precoComImpostos")) == 1);
        obj.setCondicoesAdicionais(c.getString(c.getColumnIndexOrThrow("condicoesAdicionais")));
        obj.setValorMinimoPedido(c.getDouble(c.getColumnIndexOrThrow("valorPedidoMinimo")));
        obj.setUtilizaRedespacho(c.getInt(c.getColumnIndexOrThrow("utilizaRedespacho")) == 1);
        return obj;
    }

    @Override
    protected ContentValues getContentValues(ListaPreco listaPreco){
        ContentValues contentValues = new ContentValues();
        contentValues.put("codigo", listaPreco.getCodigo());
        contentValues.put("descricao", listaPreco.getDescricao());
        contentValues.put("ativo", listaPreco.getAtivo());
        contentValues.put("codFilialUnidade", listaPreco.getCodFilialUnidade());
        contentValues.put("temFreteEmbutidoNoValor", listaPreco.isTemFreteEmbutidoNoValor());
        contentValues.put("precoComImpostos", listaPreco.isPrecoComImpostos());
        contentValues.put("condicoesAdicionais", listaPreco.getCondicoesAdicionais());
        contentValues.put("valorPedidoMinimo", listaPreco.getValorMinimoPedido());
        contentValues.put("utilizaRedespacho", listaPreco.isUtilizaRedespacho());
        return contentValues;
    }

    @Override
    public ListaPreco criarByTokenizer(StringTokenizer st){
        String codigo = MStringTokenizer.converterParaString(st);
        ListaPreco listaPreco = new ListaPreco();
        listaPreco.setCodigo(codigo);
        listaPreco.setDescricao(MStringTokenizer.converterParaString(st));
        listaPreco.setAtivo(MStringTokenizer.converterParaBoolean(st));
        listaPreco.setCodFilialUnidade(MStringTokenizer.converterParaString(st));
        listaPreco.setTemFreteEmbutidoNoValor(MStringTokenizer.converterParaBoolean(st));
        listaPreco.setCondicoesAdicionais(MStringTokenizer.converterParaString(st));
        listaPreco.setValorMinimoPedido(st.hasMoreTokens() ? MStringTokenizer.converterParaDouble(st).doubleValue() : 0.0);
        listaPreco.setPrecoComImpostos(MStringTokenizer.converterParaBoolean(st));
        listaPreco.setUtilizaRedespacho(MStringTokenizer.converterParaBoolean(st));
        return listaPreco;
    }

    public RetornoListagem<ListaPreco> listar(String filtro, String filial, String codCliente){
        // A codTipoPedido of 0 applies no order-type restriction.
        return this.listar(filtro, filial, codCliente, 0);
    }

    public RetornoListagem<ListaPreco> listar(String filtro, String filial, String codCliente, int codTipoPedido){
        // Clears the descriptions kept by the previous call, since the add methods below
        // accumulate them on this shared instance.
        limparDescFiltroAplicado();
        List<ListaPreco> listaPreco;
        String sql;
        Cliente cliente = null;

        if (Util.isNotEmpty(codCliente)){
            cliente = ClienteDAO.getInstance().FindOneByUniqueId(codCliente);
        }

        sql = addSelectPadrao();
        // This is the only fragment without a leading AND or OR, so it must come right after
        // addSelectPadrao.
        sql += addWhereFiltroPorAtivos();
        sql += addWhereFiltroDigitado(filtro);
        sql += addWhereListasDePrecoDoVendedor();
        sql += addWhereListasDePrecoDaFilial(filial);
        sql += addWhereListaDePrecoLiberadasPeloTipoPedido(codTipoPedido);
        sql += addWhereListasDePrecoAdicionaisDoCliente(cliente);
        // SQL binds AND tighter than OR, so this fragment admits the client's own active list
        // regardless of all earlier AND filters. Example: seller lists A and B and a client list C
        // give "... AND codigo IN (A, B) OR (codigo = 'C' AND ativo = '1')", which returns C as
        // well.
        sql += addWhereOrListaDePrecoDefinidaNoCliente(cliente, codTipoPedido);
        sql += addOrderBy();
        listaPreco = cursorToList(db.rawQuery(sql, null));
        return new RetornoListagem<>(listaPreco, sql, obterFiltrosAplicado(), listaPreco.size());
    }

    private String addWhereFiltroPorAtivos(){
        String where =  String.format(" %s = '1' ", "ativo");
        addDescFiltroAplicado(RString.obter(R.string.somente_ativos), where);
        return where;
    }

    private String addWhereFiltroDigitado(String filtro){
        if (Util.isEmpty(filtro)){
            return " ";
        }
        // The helper output is placed directly after the column name with no space, so it must
        // carry its own operator. The code is matched against the raw text and the description
        // against its FiltroMagico form.
        String where =  String.format(" AND ( %s%s OR %s%s ) ", "codigo", Util.ajustarFiltroBuscaInicioDesc(filtro), "descricao", Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(filtro)));
        addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), where);
        return where;
    }

    private String addWhereListasDePrecoDoVendedor(){
        // The set merges the selected seller's lists with the logged-in seller's lists, the latter
        // only for a manager, and drops duplicates. An empty set adds no restriction, so every
        // list passes this step.
        Set<String> listaPrecos = new HashSet<>(Util.getVendedorSelecionado().obterCodListasDePreco());

        if (Util.getVendedorLogado().isGerente()){
            listaPrecos.addAll(Util.getVendedorLogado().obterCodListasDePreco());
        }

        if (listaPrecos.isEmpty()){
            return " ";
        }

        String where =  String.format(" AND %s IN ( %s ) ", "codigo", ListUtils.converterListStringParaStringSql(new ArrayList<>(listaPrecos)));
        addDescFiltroAplicado(RString.obter(R.string.listas_de_preco_do_vendedor), where);
        return where;
    }

    private String addWhereListasDePrecoDaFilial(String filial){
        if (Util.isEmpty(filial)){
            return "";
        }
        // Lists with no branch, whether NULL or empty, are kept for any branch, and single quotes
        // in the branch are doubled.
        String where = String.format(" AND ( %s = '%s' OR %s IS NULL OR %s = '' ) ", "codFilialUnidade", filial.replace("'", "''"), "codFilialUnidade", "codFilialUnidade");
        addDescFiltroAplicado(RString.obter(R.string.listas_de_preco_da_filial), where);
        return where;
    }

    private String addWhereListasDePrecoAdicionaisDoCliente(Cliente cliente){
        if (cliente == null){
            return " ";
        }

        if (!cliente.temListasDePrecoAdicionais()) {
            return " ";
        }

        // The client's additional lists are split on commas only; no spaces are trimmed.
        String where = String.format(" AND %s IN ( %s )", "codigo", ListUtils.converterListStringParaStringSql(Arrays.asList(cliente.getListaPrecosAdicionais().split(","))));
        addDescFiltroAplicado(RString.obter(R.string.listas_de_preco_adicionais_do_cliente), where);
        return where;
    }

    private String addWhereOrListaDePrecoDefinidaNoCliente(Cliente cliente, int codTipoPedido){
        if (cliente == null){
            return " ";
        }

        if (Util.isEmpty(cliente.getCodListaPreco())){
            return " ";
        }

        // When the order type restricts lists, the OR is skipped, so the client's own list cannot
        // bypass that restriction.
        if (!obterCodLstasLiberadasPeloTipoPedido(codTipoPedido).isEmpty()) {
            return " ";
        }

        String where = String.format(" OR ( %s = '%s' AND %s = '%s' ) ", "codigo", cliente.getCodListaPreco().replace("'", "''"), "ativo", "1");
        addDescFiltroAplicado(RString.obter(R.string.lista_de_preco_do_cliente), where);
        return where;
    }

    private String addWhereListaDePrecoLiberadasPeloTipoPedido(int codTipoPedido){
        List<String> listaPreco = obterCodLstasLiberadasPeloTipoPedido(codTipoPedido);

        if (listaPreco.isEmpty()){
            return " ";
        }

        String where = String.format(" AND %s IN ( %s )", "codigo", ListUtils.converterListStringParaStringSql(listaPreco));
        addDescFiltroAplicado(RString.obter(R.string.listas_liberadas_pelo_tipo_de_pedido), where);
        return where;
    }

    private List<String> obterCodLstasLiberadasPeloTipoPedido(int codTipoPedido){
        // Both an order type of 0 and an unknown configuration yield an empty list, which callers
        // treat as no restriction.
        if (codTipoPedido == 0){
            return new ArrayList<>();
        }

        ConfigTipoPedido configTipoPedido = ConfigTipoPedidoDAO.getInstance().FindOneByCodigo(codTipoPedido);

        if (configTipoPedido == null){
            return new ArrayList<>();
        }

        return configTipoPedido.obterListasPrecoLiberadas();
    }

    private String addOrderBy(){
        return String.format(" ORDER BY %s", "codigo");
    }

    public boolean isListaPrecoDisponivelParaoCliente(String codListaPreco, String codCliente, String codFilial){
        // Returns true only when the code is among the lists listar returns for that client and
        // branch, with no typed filter and no order type.
        if (Util.isEmpty(codListaPreco)){
            return false;
        }

        if (Util.isEmpty(codCliente)){
            return false;
        }

        List<ListaPreco> listaListaPreco = listar("", codFilial, codCliente).getLista();

        if (listaListaPreco == null){
            return false;
        }

        if (listaListaPreco.isEmpty()){
            return false;
        }

        for (ListaPreco listaPreco : listaListaPreco) {
            if (codListaPreco.equals(listaPreco.getCodigo())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Restricts the search to active lists and, when the selected seller's list string is
     * non-empty, to those codes. It returns null when no seller is selected.
     */
    public ListaPreco FindListaPrecoDisponivel(String codigo){
        String sql;
        Vendedor vendedor = Util.getVendedorSelecionado();
        if (vendedor == null) {
            return null;
        }
        String listaPreco = vendedor.getListasDePrecoToSql();
        sql = "SELECT * FROM " + Tabela() + " WHERE ativo = 1 AND codigo = ?";
        if ((listaPreco != null && !listaPreco.isEmpty())) {
            sql = sql + " AND codigo IN ("+listaPreco+")";
        }

        return cursorToObject(db.rawQuery(sql, new String[]{String.valueOf(codigo)}));
    }

    /**
     * An empty codCliente loads no client, so the client fragments add nothing.
     */
    public List<ListaPreco> getListaPrecosPorFilial(String codFilial) {
        return listar("", codFilial, "").getLista();
    }

    public int getQtdeListasPrecoAtivas() {
        String sql;
        Cursor cursor = null;

        try {
            sql = "SELECT * FROM " + Tabela();
            sql += " WHERE ativo = 1";
            cursor = db.rawQuery(sql, null);
            // moveToFirst fails on an empty result, giving 0; the finally block closes the cursor
            // even if the query throws.
            return cursor.moveToFirst() ? cursor.getCount() : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean isQtdeListasPrecoAtivasEquals(int quantidade) {
        return getQtdeListasPrecoAtivas() == quantidade;
    }

    public ListaPreco getListaPrecoAtivaByCodigo(String codListaPreco) {
        String sql;

        // LIMIT 1 returns only the first active match for the code.
        sql = " SELECT * FROM " + Tabela() + " WHERE ativo = 1 AND codigo = ? LIMIT 1";

        return cursorToObject(db.rawQuery(sql, new String[]{String.valueOf(codListaPreco)}));
    }

}

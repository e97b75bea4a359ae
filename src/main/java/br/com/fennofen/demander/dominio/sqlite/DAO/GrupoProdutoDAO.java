/*
 * Reads and writes product groups in the GrupoProduto table, keyed by codigo, where each group
 * points to its parent through codGrupoPai. The list queries are built by joining clause builders
 * in a fixed order: select, active-only, the selected seller's groups, caller-allowed codes, typed
 * text, then an optional parent condition and ORDER BY. Each builder also records a readable
 * description of the filter it added; these are cleared first and returned with the result. The
 * code-expansion methods walk the parent/child links one query per level until no new codes
 * appear. A single shared instance reopens its writable database when needed.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class GrupoProdutoDAO extends CustomDAO<GrupoProduto> {

    /**
     * Single shared instance handed out by getInstance, which fills its db lazily.
     */
    protected static GrupoProdutoDAO instance = new GrupoProdutoDAO();
    /**
     * Set to true by criarByTokenizer each time a group row is parsed from import text; nothing in
     * this class resets it.
     */
    public static boolean importouGrupoProduto = false;

    @Override
    protected String Tabela() {
        return "GrupoProduto";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(GrupoProduto model) {
        return model.getCodigo();
    }

    /**
     * Synchronized so concurrent callers do not race on the connection check; reopens the writable
     * database whenever it is missing or closed, then returns the same instance.
     */
    public static synchronized GrupoProdutoDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected GrupoProduto fillObject(Cursor cursor) {
        GrupoProduto model = new GrupoProduto();

        model.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        model.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        // The ativo column reads as true only when it holds exactly 1; any other value, including
        // 0, gives false.
        model.setAtivo(cursor.getInt(cursor.getColumnIndex("ativo")) == 1);
        model.setCodGrupoPai(cursor.getString(cursor.getColumnIndex("codGrupoPai")));

        return model;
    }

    @Override
    protected ContentValues getContentValues(GrupoProduto model) {
        ContentValues values = new ContentValues();

        values.put("codigo", model.getCodigo());
        values.put("descricao", model.getDescricao());
        values.put("ativo", model.getAtivo());
        values.put("codGrupoPai", model.getCodGrupoPai());

        return values;
    }

    @Override
    public GrupoProduto criarByTokenizer(StringTokenizer tokens) {

        // Tokens are consumed strictly in the order codigo, descricao, ativo, codGrupoPai, so the
        // import line must list its fields in that order.
        String codigo = MStringTokenizer.converterParaString(tokens);

        GrupoProduto item = new GrupoProduto();

        item.setCodigo(codigo);
        item.setDescricao(MStringTokenizer.converterParaString(tokens));
        item.setAtivo(MStringTokenizer.converterParaBoolean(tokens));
        item.setCodGrupoPai(MStringTokenizer.converterParaString(tokens));

        GrupoProdutoDAO.importouGrupoProduto = true;

        return item;
    }

    public RetornoListagem<GrupoProduto> listar(String utilFiltro, String codigos, String orderby) {
        String sql = "";

        limparDescFiltroAplicado();
        // The active-only fragment has no leading AND, so it goes directly after what
        // addSelectPadrao returns; each later fragment starts with AND.
        sql += addSelectPadrao();
        sql += addWhereFiltroPorAtivos();
        sql += addWhereGruposDoVendedor();
        sql += addWhereGruposPermitidos(codigos);
        sql += addWhereFiltroDigitado(utilFiltro);
        // orderby is inserted verbatim, so it must be a valid column list for this table.
        sql += String.format(" ORDER BY %s", orderby);

        Cursor cursor = db.rawQuery(sql, null);

        List<GrupoProduto> lista = cursorToList(cursor);
        // The result carries the rows, the exact SQL text, the filter descriptions gathered by the
        // builders above, and the row count.
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
    }

    private String addWhereFiltroPorAtivos() {
        String sql = String.format(" %s = '1' ", "ativo");
        addDescFiltroAplicado(RString.obter(R.string.somente_ativos), sql);
        return sql;
    }

    private String addWhereGruposDoVendedor() {
        String sql = "";
        Vendedor vendedor = Util.getVendedorSelecionado();
        // The seller's group codes are joined into one text that goes verbatim inside IN (...);
        // when the joined text is empty, a single space is returned and no filter description is
        // recorded.
        String codigos = Util.ConcatenadorTexto(vendedor.getGruposProduto());
        if (Util.isEmpty(codigos)) {
            sql = " ";
        } else {
            // With ocultar set, the listed groups are excluded (NOT IN); otherwise only those
            // groups are kept (IN).
            String acao = vendedor.isOcultarGruposDeProduto() ? "NOT IN" : "IN";
            sql = String.format(" AND %s %s (%s)", "codigo", acao, codigos);
            addDescFiltroAplicado(RString.obter(R.string.grupos_do_vendedor), sql);
        }
        return sql;
    }

    private String addWhereGruposPermitidos(String codigos) {
        String sql = "";
        // codigos must already be a SQL list usable inside IN (...); an empty value adds no
        // clause.
        if (!Util.isEmpty(codigos)) {
            sql = String.format(" AND %s IN (%s)", "codigo", codigos);
            addDescFiltroAplicado(RString.obter(R.string.grupos_permitidos), sql);
        }

        return sql;
    }

    private String addWhereFiltroDigitado(String filtroDigitado) {
        String sql = "";
        if (!Util.isEmpty(filtroDigitado)) {
            // The adjusted filter is appended right after each column name, so
            // Util.ajustarFiltroBuscaInicioDesc must supply both the operator and the pattern; a
            // match on either codigo or descricao is enough.
            sql = String.format(" AND ( %s%s OR %s%s)", "codigo", Util.ajustarFiltroBuscaInicioDesc(filtroDigitado),
                    "descricao", Util.ajustarFiltroBuscaInicioDesc(filtroDigitado));
            addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), sql);
        }

        return sql;
    }


    /**
     * Root groups are those whose parent code is empty text or NULL; both forms count as having no
     * parent.
     */
    private String addWhereSomenteGruposQueNaoTemPai() {
        // Obtendo Grupos que não tem pai
        String sql = String.format(" AND ( %s = '' OR %s IS NULL ) ", "codGrupoPai", "codGrupoPai");
        addDescFiltroAplicado(RString.obter(R.string.somente_grupos_que_n_o_tem_pai), sql);
        return sql;
    }

    private String addWhereSomenteGruposDoPai(String codPai) {
        // Escapando aspas simples do código do pai
        String codPaiSql = codPai == null ? null : codPai.replace("'", "''");
        // The parent code sits between single quotes, so each quote inside it is doubled first;
        // for example O'K becomes 'O''K'.
        String sql = String.format(" AND %s = '%s' ", "codGrupoPai", codPaiSql);
        addDescFiltroAplicado(RString.obter(R.string.somente_grupos_do_pai), sql);
        return sql;
    }


    /**
     * Same pipeline as listar, but it keeps only root groups and always orders by codigo.
     */
    public RetornoListagem<GrupoProduto> listarSomenteGruposPai(String utilFiltro, String codigos) {
        String sql = "";

        limparDescFiltroAplicado();
        sql += addSelectPadrao();
        sql += addWhereFiltroPorAtivos();
        sql += addWhereGruposDoVendedor();
        sql += addWhereGruposPermitidos(codigos);
        sql += addWhereFiltroDigitado(utilFiltro);
        sql += addWhereSomenteGruposQueNaoTemPai();
        sql += String.format(" ORDER BY %s", "codigo");

        Cursor cursor = db.rawQuery(sql, null);

        List<GrupoProduto> lista = cursorToList(cursor);
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
    }

    /**
     * Same pipeline as listar, but it keeps only the direct children of codPai, ordered by codigo;
     * grandchildren are not included.
     */
    public RetornoListagem<GrupoProduto> listarSomenteGruposFilhosDoPai(String utilFiltro, String codigos, String codPai) {
        String sql = "";

        limparDescFiltroAplicado();
        sql += addSelectPadrao();
        sql += addWhereFiltroPorAtivos();
        sql += addWhereGruposDoVendedor();
        sql += addWhereGruposPermitidos(codigos);
        sql += addWhereFiltroDigitado(utilFiltro);
        sql += addWhereSomenteGruposDoPai(codPai);
        sql += String.format(" ORDER BY %s", "codigo");

        Cursor cursor = db.rawQuery(sql, null);

        List<GrupoProduto> lista = cursorToList(cursor);
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
    }


    /**
     * Returns the given codes plus the ancestors reachable through codGrupoPai, deduplicated in a
     * set and in no set order. Each pass asks for the parents of the previous pass's codes. It
     * stops when a pass returns nothing or the set did not grow, which also ends a cycle in the
     * parent links. Example: start {C}, with C's parent B and B's parent A. The first query adds
     * B; the loop adds A (size 3) and goes on until a pass adds nothing new.
     */
    public List<String> obterCodigosDestesFilhosComSeusPaisEAvos(List<String> codigos) {
        Set<String> novaLista = new HashSet<>(codigos);

        List<String> codigosPai = obterCodigosGrupoPai(codigos);
        novaLista.addAll(codigosPai);

        int count = 0;
        while (!codigosPai.isEmpty()) {
            codigosPai = new ArrayList<String>(codigosPai);
            codigosPai = obterCodigosGrupoPai(codigosPai);
            novaLista.addAll(codigosPai);
            // count holds the set size after the previous pass; because it starts at 0, the first
            // pass never breaks here.
            if (novaLista.size() == count) {
                break;
            }

            count = novaLista.size();
        }
        return new ArrayList<>(novaLista);
    }

    private List<String> obterCodigosGrupoPai(List<String> codigos) {

        String in = ListUtils.listaStringEmStringSql(codigos);

        // Only active groups inside the selected seller's base are searched, because
        // montarWherePadrao with empty filter and codes adds just those conditions; ListUtils
        // turns the codes into the IN list.
        String sql = String.format(" SELECT DISTINCT %s FROM %s %s AND %s IN ( %s ) ", "codGrupoPai", Tabela(), montarWherePadrao("", ""), "codigo", in);
        Cursor cursor = db.rawQuery(sql, null);

        return cursorToColumnStringList(cursor, "codGrupoPai");
    }

    public List<String> obterCodigosDestesPaisComSeusFilhos(String codigo) {
        List<String> codigos = new ArrayList<>();
        codigos.add(codigo);
        return obterCodigosDestesPaisComSeusFilhos(codigos);
    }


    /**
     * Mirror of the ancestor walk: it collects the given codes and all their descendants level by
     * level through codGrupoPai, stopping when a level is empty or adds no new code.
     */
    public List<String> obterCodigosDestesPaisComSeusFilhos(List<String> codigos) {
        Set<String> novaLista = new HashSet<>(codigos);

        List<String> codigosFilhos = obterCodigosFilhos(codigos);
        novaLista.addAll(codigosFilhos);

        int count = 0;
        while (!codigosFilhos.isEmpty()) {
            codigosFilhos = obterCodigosFilhos(codigosFilhos);
            novaLista.addAll(codigosFilhos);
            if (novaLista.size() == count) {
                break;
            }

            count = novaLista.size();
        }
        return new ArrayList<>(novaLista);
    }

    private List<String> obterCodigosFilhos(List<String> codigos) {

        String in = ListUtils.listaStringEmStringSql(codigos);

        // Selects the children, meaning the groups whose codGrupoPai is in the given list, under
        // the same active and seller restrictions.
        String sql = String.format(" SELECT DISTINCT %s FROM %s %s AND %s IN ( %s ) ", "codigo", Tabela(), montarWherePadrao("", ""), "codGrupoPai", in);

        Cursor cursor = db.rawQuery(sql, null);

        return cursorToColumnStringList(cursor, "codigo");
    }

    /**
     * Returns the distinct parent codes of groups whose parent is in codPais and that pass the
     * standard filters; codPais is inserted verbatim inside IN (...).
     */
    public List<String> listarCodGruposPaiDosFilhosDosPais(String utilFiltro, String codigos, String codPais) {
        String sql = "";
        // Turned off around montarWherePadrao and back on after it, bracketing the builders that
        // call addDescFiltroAplicado.
        this.podeAdicionarFiltroAplicado(false);

        String where = this.montarWherePadrao(utilFiltro, codigos);

        String where2 = String.format(" AND %s IN ( %s ) ", "codGrupoPai", codPais);

        String orderby = String.format(" ORDER BY %s", "codigo");
        sql = String.format("SELECT DISTINCT %s FROM %s %s %s %s", "codGrupoPai", Tabela(), where, where2, orderby);

        this.podeAdicionarFiltroAplicado(true);

        Cursor cursor = db.rawQuery(sql, null);

        return cursorToColumnStringList(cursor, "codGrupoPai");
    }

    private String montarWherePadrao(String utilFiltro, String codigos) {
        String sql = "";
        // Starts with WHERE because addWhereFiltroPorAtivos has no leading AND; callers append
        // further AND clauses after it.
        sql = " WHERE ";
        sql += addWhereFiltroPorAtivos();
        sql += addWhereGruposDoVendedor();
        sql += addWhereGruposPermitidos(codigos);
        sql += addWhereFiltroDigitado(utilFiltro);
        return sql;
    }

    /**
     * Busca o grupo de produto na base do vendedor selecionado
     *
     * @return O grupo desejado, caso exista
     * @throws ETryedException Exceção de vendedor padrão não encontrado
     */
    public GrupoProduto BuscarGrupoProdutoDisponivel(String codigoGrupoProduto) throws ETryedException {

        // A missing selected seller is checked before the code, so the method throws even for an
        // empty code when no seller is set.
        Vendedor vendedor = Util.getVendedorSelecionado();
        if (vendedor == null)
            throw new ETryedException(R.string.VendedorPadraoNaoEncontrado);

        // An empty code returns null without running any query.
        if (Util.isEmpty(codigoGrupoProduto))
            return null;

        // Obtendo base do vendedor
        String codigos = Util.ConcatenadorTexto(vendedor.getGruposProduto());

        // Montando select
        String select = "SELECT *  FROM " + Tabela();

        // Montando where
        String where;
        // The seller restriction is written inline, matching addWhereGruposDoVendedor: NOT IN when
        // groups are hidden, IN otherwise, and nothing when the seller has no groups.
        if (!Util.isEmpty(codigos)) {
            if (vendedor.isOcultarGruposDeProduto()) {
                where = " WHERE ativo = 1 "
                        + " AND codigo NOT IN (" + codigos + ")";
            } else {
                where = " WHERE ativo = 1 "
                        + " AND codigo IN (" + codigos + ")";
            }
        } else {
            where = " WHERE ativo = 1 ";
        }

        // Acrescentando o filtro por campo chave
        where += !Util.isEmpty(codigoGrupoProduto) ?
                " AND codigo = ?"
                : "";
        // The group code is bound as a query argument instead of being placed in the SQL text.
        String[] args = !Util.isEmpty(codigoGrupoProduto) ? new String[]{codigoGrupoProduto} : null;

        // LIMIT 1 returns at most the first matching row.
        String sql = select + where + " LIMIT 1";

        // Executando a consulta
        Cursor cursor = db.rawQuery(sql, args);

        // Obtendo o grupo em modelo SQLite
        return cursorToObject(cursor);
    }
}

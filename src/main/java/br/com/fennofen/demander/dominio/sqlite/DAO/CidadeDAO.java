/*
 * Stores and queries cities in the "Cidade" table, keyed by codigo. Cities are listed only when
 * Cliente rows reference them, with optional filters for active status, the selected seller,
 * search text and route. Seller filtering comes from filtroVendedores, which expects the Cliente
 * table to be aliased C. Lists are built from raw SQL strings, and the results are mapped back to
 * rows by fillObject.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class CidadeDAO extends CustomDAO<Cidade> {

    protected static CidadeDAO instance = new CidadeDAO();

    @Override
    protected String Tabela() {
        return "Cidade";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Cidade obj) {
        return obj.getCodigo();
    }

    public static synchronized CidadeDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected Cidade fillObject(Cursor cursor) {
        Cidade cidade = new Cidade();
        cidade.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        // Missing columns are not checked: getColumnIndex returns -1 here instead of throwing.
        cidade.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        cidade.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        cidade.setAtivo(cursor.getInt(cursor.getColumnIndex("ativo")) == 1);
        cidade.setUf(cursor.getString(cursor.getColumnIndex("uf")));
        return cidade;
    }

    @Override
    protected ContentValues getContentValues(Cidade item) {
        final ContentValues values = new ContentValues();
        values.put("codigo", item.getCodigo());
        values.put("descricao", item.getDescricao());
        values.put("ativo", item.getAtivo());
        values.put("uf", item.getUf());
        return values;
    }

    @Override
    public Cidade criarByTokenizer(StringTokenizer tokenizer) {
        String codigo = MStringTokenizer.converterParaString(tokenizer);
        Cidade obj = new Cidade();
        obj.setCodigo(codigo);
        obj.setDescricao(MStringTokenizer.converterParaString(tokenizer));
        obj.setUf(MStringTokenizer.converterParaString(tokenizer));
        obj.setAtivo(MStringTokenizer.converterParaBoolean(tokenizer));
        return obj;
    }

    public List<Cidade> listarCidadesAtivasEAtual(Integer codigoCidadeAtual, String q) {
        String stAtual = "";
        // The clause closes the "(cid.ativo = 1" group opened in sql, so the current city is
        // listed even when inactive. For example, 42 gives "(cid.ativo = 1 OR cid.codigo = 42 )";
        // null gives "(cid.ativo = 1 )".
        if (codigoCidadeAtual != null) stAtual += " OR cid.codigo = " + codigoCidadeAtual;
        stAtual += " ) ";

        if (!Util.getVendedorSelecionado().getEmail().equals("TODOS"))
            stAtual += filtroVendedores();

        // q must not be null. The join yields one row per client, so GROUP BY cid.codigo collapses
        // them to one row per city.
        String sql = "SELECT DISTINCT cid.*  FROM Cidade cid  inner join Cliente C on cid.codigo = C.codCidade WHERE 1=1 AND C.ativo=1 AND (cid.ativo = 1" +
                (q.isEmpty() ?
                        stAtual :
                        stAtual + " AND ( cid.codigo" + Util.ajustarFiltroBuscaInicioDesc(q)
                                + " OR cid.descricao" + Util.ajustarFiltroBuscaInicioDesc(q) + ") ") +
                " GROUP BY cid.codigo ORDER BY  cid.descricao ASC";

        return cursorToList(db.rawQuery(sql, null));
    }

    public List<Cidade> listarCidadesAtivasComClientes(String q, String sqlRota, boolean exibirSomenteAtivos) {
        String sequelRota = "";
        // When exibirSomenteAtivos is false, neither clients nor cities are filtered by ativo.
        String sql = exibirSomenteAtivos ? "SELECT cid.* FROM Cidade cid  INNER JOIN Cliente C ON cid.codigo = C.codCidade WHERE 1=1 AND C.ativo=1 AND cid.ativo=1"
                : "SELECT cid.* FROM Cidade cid  INNER JOIN Cliente C ON cid.codigo = C.codCidade WHERE 1=1";

        if (!Util.getVendedorSelecionado().getEmail().equals("TODOS"))
            sequelRota += filtroVendedores();

        if (!q.isEmpty()) {
            // The search text is upper-cased before it is matched against both code and
            // description.
            sequelRota += " AND (cid.codigo" + Util.ajustarFiltroBuscaInicioDesc(q.toUpperCase())
                    + " OR cid.descricao" + Util.ajustarFiltroBuscaInicioDesc(q.toUpperCase()) + ") ";
        }

        // sqlRota is appended as raw SQL after the seller and search clauses, so it must begin
        // with its own AND.
        if (Util.isNotEmpty(sqlRota)) {
            sql += sequelRota + String.format(" %s ", sqlRota);
        } else {
            sql += sequelRota;
        }
        sql += " GROUP BY cid.codigo ORDER BY  cid.descricao ASC";

        return cursorToList(db.rawQuery(sql, null));
    }

    public List<Cidade> ListarCidadesComClientesNaRota(String codRota, String codMicroRegiao,
                                                       int diasOcultarRota, boolean exibirAtivosInativos,
                                                       boolean existsSemRota, String busca) throws Exception {

        // The city list follows from the client uniqueIDs that RotaClientesDAO returns; the IN
        // subquery means each matching city appears once without GROUP BY.
        List<String> lUniqueId = RotaClientesDAO.getInstance()
                .ListarUniqueIdClienteDeClientesNaRota(codRota, codMicroRegiao, diasOcultarRota, exibirAtivosInativos, existsSemRota, busca, "");

        String sql = "SELECT * FROM " + Tabela() +
                " WHERE codigo IN (" +
                "  SELECT codCidade" +
                " FROM Cliente" +
                " WHERE  uniqueID IN ( " +
                Util.obterListaValoresParaSql(lUniqueId) + " ) ) ";

        return cursorToList(db.rawQuery(sql, null));
    }

    /**
     * Builds an AND clause that keeps a client when its codVendedor is the selected seller, when
     * the seller's code appears in vendedoresRelacionados, or when both fields are empty. For the
     * list check, spaces are removed and the list is wrapped in commas: "3, 15" becomes ",3,15,",
     * which matches code 15 through '%,15,%' but does not match code 1.
     */
    private String filtroVendedores() {
        Vendedor vendedorSelecionado = VendedorDAO.getInstance().obterVendedorSelecionado();
        String sql = "";
        sql += " AND ((" + " C." + "codVendedor" + "=" +
                vendedorSelecionado.getCodigo(); //O cliente deve estar associado ao vendedor em questão
        sql += " OR ";
        //ou o vendedor em questão deve estar relacionado ao cliente através da lista de vendedores relacionados
        sql += "','||replace(C." + "vendedoresRelacionados" + ", ' ', '')||',' like '%," +
                vendedorSelecionado.getCodigo() + ",%')";
        sql += " OR ";
        //ou o vendedor pode ser nulo ou não ter sido informado, se todos os vendedores forem nulos, então todos os vendedores vêem o cliente
        sql += "((";
        sql += "C." + "codVendedor" + "=0 OR C." + "codVendedor" + " IS NULL";
        sql += ") AND (";
        sql += "C." + "vendedoresRelacionados" + "='' OR C." + "vendedoresRelacionados" + " IS NULL";
        sql += ")))";
        return sql;
    }
}

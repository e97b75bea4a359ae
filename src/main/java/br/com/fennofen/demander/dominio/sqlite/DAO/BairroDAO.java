/*
 * Lists the neighborhoods of a city as the distinct, non-empty "bairro" values found on Cliente
 * rows with that city code, returned as DcObject items that carry only a description. The result
 * can be narrowed by seller, by clients on the default route and by a search term. The write and
 * import hooks return null, so this DAO only reads, and it never uses the table named by Tabela.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.DcObject;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class BairroDAO extends CustomDAO<DcObject> {

    protected static BairroDAO instance = new BairroDAO();

    @Override
    protected String Tabela() {
        return "Cidade";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(DcObject obj) {
        return null;
    }

    public static synchronized BairroDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    @Override
    protected DcObject fillObject(Cursor cursor) {
        DcObject obj = new DcObject();
        // Reads "descricao", which exists because ListarBairrosDaCidade aliases bairro to that
        // name.
        obj.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        return obj;
    }

    @Override
    protected ContentValues getContentValues(DcObject item) {
        return null;
    }

    @Override
    public DcObject criarByTokenizer(StringTokenizer tokenizer) {
        return null;
    }

    public List<DcObject> ListarBairrosDaCidade(String codCidade,
                                                Vendedor vendedor,
                                                String q,
                                                boolean filtrarByRota) {
        // An empty city code returns an empty list without running a query.
        if (Util.isEmpty(codCidade)) {
            return new ArrayList<>();
        }
        // Only codCidade is bound as a parameter; every later clause is appended as text, in this
        // order: seller, route, search, then ORDER BY.
        String sql = String.format("SELECT DISTINCT %s AS '%s' FROM %s C WHERE C.%s = ? AND C.%s IS NOT NULL AND C.%s <> '' ",
                "bairro", "descricao", "Cliente",
                "codCidade",
                "bairro",
                "bairro"
        );

        String filtroRota = "";
        if (filtrarByRota) {
            filtroRota = String.format(" AND C.%s IN (%s) ",
                    "uniqueID",
                    obterUniqueIdClientesNaRota(q, codCidade));
        }

        if (vendedor != null && vendedor.getEmail().equals("TODOS")) {
            vendedor = null;
        }
        if (vendedor != null) {
            sql += ClienteDAO.getInstance().addWhereClienteXVendedor(vendedor);
        }

        // The search applies only to the bairro column, using the condition that
        // Util.ajustarFiltroBuscaInicioDesc builds from q.
        String filtro = !Util.isEmpty(q) ?
                String.format(" AND ( C.%s %s ) ", "bairro", Util.ajustarFiltroBuscaInicioDesc(q))
                : "";

        sql += filtroRota + filtro +
                String.format(" ORDER BY C.%s ASC ", "bairro");

        return cursorToList(db.rawQuery(sql, new String[]{codCidade}));
    }

    private String obterUniqueIdClientesNaRota(String q, String codCidade) {
        // The same "show all clients on route" preference is passed for two arguments. The default
        // route code and the days-to-hide setting also come from configuration, and the resulting
        // uniqueIDs are formatted by Util into the text of an IN list.
        boolean exibirTodosClientes = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirTodosClientesRota);
        List<String> lUniqueId =
                RotaClientesDAO.getInstance().ListarUniqueIdClienteDeClientesNaRota(q,
                        Preferences.getPreference(Preferences.Config.CodRotaDefault),
                        ConfiguracoesAdicionais.getInstance().obterValorDiasOcultarClienteRota(),
                        exibirTodosClientes,
                        exibirTodosClientes,
                        "",
                        codCidade
                );

        return Util.obterListaValoresParaSql(lUniqueId);
    }
}

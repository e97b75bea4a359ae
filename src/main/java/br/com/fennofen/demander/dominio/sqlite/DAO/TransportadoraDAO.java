/*
 * Stores carrier records in the Transportadora SQLite table and reads them back, using the same
 * cursor, ContentValues and tokenizer mapping plus tax id, city, address, phone and carrier-type
 * fields. On top of the mapping it counts active carriers, decides whether a carrier code may be
 * used on an order, and lists active carriers filtered by text and type, sorted by description.
 * Every query goes through the writable database that getInstance keeps open on the shared
 * instance.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Transportadora;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.List;
import java.util.StringTokenizer;

public class TransportadoraDAO extends CustomDAO<Transportadora> {

    protected static TransportadoraDAO instance = new TransportadoraDAO();

    public static synchronized TransportadoraDAO getInstance() {
        // Same lazy reconnect as the other DAOs: a null or closed handle is replaced before the
        // instance is returned.
        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }


    @Override
    protected String Tabela() {
        return "Transportadora";
    }

    @Override
    protected String valorDeleteUpdate(Transportadora object) {
        return object.getCodigo();
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected Transportadora fillObject(Cursor cursor) {
        Transportadora item = new Transportadora();
        item.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));

        item.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        item.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
        item.setAtivo((cursor.getInt(cursor.getColumnIndex("ativo")) == 1));

        item.setCnpj(cursor.getString(cursor.getColumnIndex("CNPJ")));
        item.setCodCidade(cursor.getInt(cursor.getColumnIndex("codCidade")));
        item.setEndereco(cursor.getString(cursor.getColumnIndex("endereco")));
        item.setTelefone(cursor.getString(cursor.getColumnIndex("telefone")));
        item.setCodTipoTransportadora(cursor.getInt(cursor.getColumnIndex("codTipoTransportadora")));

        return item;
    }

    @Override
    protected ContentValues getContentValues(Transportadora object) {
        ContentValues values = new ContentValues();
        values.put("codigo", object.getCodigo());
        values.put("descricao", object.getDescricao());
        values.put("ativo", object.getAtivo());
        values.put("CNPJ", object.getCnpj());
        values.put("codCidade", object.getCodCidade());
        values.put("endereco", object.getEndereco());
        values.put("telefone", object.getTelefone());
        values.put("codTipoTransportadora", object.getCodTipoTransportadora());
        return values;
    }

    @Override
    public Transportadora criarByTokenizer(StringTokenizer st) {

        // After ativo the tokens are CNPJ, codCidade, endereco, telefone, codTipoTransportadora;
        // swapping any two of these lines shifts every field read after them.
        String codigo = MStringTokenizer.converterParaString(st);

        Transportadora transportadora = new Transportadora();
        transportadora.setCodigo(codigo);
        transportadora.setDescricao(MStringTokenizer.converterParaString(st));
        transportadora.setAtivo(MStringTokenizer.converterParaBoolean(st));

        transportadora.setCnpj(MStringTokenizer.converterParaString(st));
        transportadora.setCodCidade(MStringTokenizer.converterParaInt(st));
        transportadora.setEndereco(MStringTokenizer.converterParaString(st));
        transportadora.setTelefone(MStringTokenizer.converterParaString(st));
        transportadora.setCodTipoTransportadora(MStringTokenizer.converterParaInt(st));

        return transportadora;
    }


    public int getQtdeTransportadorasAtivas() {
        Cursor cursor = null;
        int i = 0;
        try {
            // Selects full rows only to count them; the count comes from the cursor, not from SQL.
            String SQL = "SELECT * FROM " + Tabela();
            SQL += " WHERE ativo = 1";

            cursor = db.rawQuery(SQL, null);

            // moveToFirst returns false on an empty result, which leaves the count at 0.
            if (cursor.moveToFirst()) {
                i = cursor.getCount();
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return i;

    }

    /**
     * Returns true when the code is empty, no carrier has that code, or the carrier is inactive;
     * for example, an existing carrier with ativo false gives true and an active one gives false.
     */
    public static boolean naoPodeUtilizarNoPedido(String codigo) {
        if (Util.isEmpty(codigo)) {
            return true;
        }
        // The method is static, so it goes through getInstance to have an open database before the
        // lookup.
        Transportadora t = getInstance().FindOneByCodigo(codigo);
        if (t == null) {
            return true;
        }

        return !t.getAtivo();
    }

    /**
     * Both arguments must be non-null, since isEmpty is called on each; an empty search text or an
     * empty type list just drops that condition. The where clause starts from 1=1 so every later
     * condition can be appended with AND; the text matches either codigo or descricao, and only
     * rows with ativo = '1' are kept.
     */
    public List<Transportadora> ListarTransportadoras(String filtroBusca, List<Integer> codTipoTransportadora) {
        //transportadoras
        String filtro = !filtroBusca.isEmpty() ? "1=1 AND (codigo" + Util.ajustarFiltroBuscaInicioDesc(filtroBusca) +
                " OR descricao" + Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(filtroBusca)) + ")" : "1=1";
        //somente ativas
        filtro += " AND ativo = '1'";

        //tipo de transportadora
        if (!codTipoTransportadora.isEmpty()) {
            // ListUtils turns the type codes into SQL list text, which goes inside IN ( ... ), so
            // only carriers of those types remain.
            String codigos = ListUtils.converterListIntegerParaStringSql(codTipoTransportadora);
            filtro += " AND codTipoTransportadora IN ( " + codigos + " ) ";
        }

        // Results are sorted by descricao and mapped to entities through cursorToList.
        Cursor c = db().query(Tabela(), null, filtro, null, null, null, "descricao");

        return cursorToList(c);
    }

}

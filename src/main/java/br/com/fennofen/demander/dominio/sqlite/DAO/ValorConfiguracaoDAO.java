/*
 * Reads and writes ValorConfiguracao rows, each pairing a configuration code with a text value,
 * through a shared singleton that reopens its database when needed. getconfiguracao gives callers
 * a value even when nothing is stored for the code.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ValorConfiguracao;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.StringTokenizer;

public class ValorConfiguracaoDAO extends CustomDAO<ValorConfiguracao> {

    protected static ValorConfiguracaoDAO instance = new ValorConfiguracaoDAO();

    /**
     * Configuration codes passed as codigo to getconfiguracao and looked up through
     * FindOneByCodigo.
     */
    public static final int CONFIG_LISTA_CLIENTE = 3;
    public static final int CONFIG_LISTA_PRODUTO = 4;
    public static final int CONFIG_LISTA_COMISSOES = 5;
    public static final int CONFIG_LISTA_ENDERECO_ENTREGA = 7;
    public static final int CONFIG_MODULO_DINAMICO_REGISTROS = 8;
    public static final int CONFIG_FILTRO_PERIODO_PEDIDO = 9;

    /**
     * Replaces a null or closed handle with a writable database before returning the shared
     * instance.
     */
    public static synchronized ValorConfiguracaoDAO getInstance() {

        if ((instance.db == null) || (!instance.db.isOpen())) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        return instance;
    }

    @Override
    protected String Tabela() {
        return "ValorConfiguracao";
    }

    @Override
    protected String valorDeleteUpdate(ValorConfiguracao item) {
        return null;
    }

    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected ValorConfiguracao fillObject(Cursor cursor) {
        ValorConfiguracao item = new ValorConfiguracao();

        item.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));

        item.setCodigo(cursor.getInt(cursor.getColumnIndex("codigo")));

        item.setCodConfiguracao(cursor.getInt(cursor.getColumnIndex("codConfiguracao")));

        // valor uses getColumnIndexOrThrow, so a missing column raises IllegalArgumentException
        // instead of yielding index -1.
        item.setValor(cursor.getString(cursor.getColumnIndexOrThrow("valor")));

        return item;
    }

    @Override
    protected ContentValues getContentValues(ValorConfiguracao item) {
        ContentValues cv = new ContentValues();

        cv.put("codigo", item.getCodigo());
        cv.put("codConfiguracao", item.getCodConfiguracao());
        cv.put("valor", item.getValor());

        return cv;
    }

    // Sem registro salvo, devolve a configuração com valor "-1"
    public static ValorConfiguracao getconfiguracao(Context context, int codigo) {
        // The code is turned into text for FindOneByCodigo, and the context argument is not used.
        // For example, with nothing stored for CONFIG_FILTRO_PERIODO_PEDIDO the result is
        // ValorConfiguracao(9, "-1").
        ValorConfiguracao item = getInstance().FindOneByCodigo("" + codigo);
        if (item == null) {
            item = new ValorConfiguracao(codigo, "-1");
        }
        return item;
    }

    @Override
    public ValorConfiguracao criarByTokenizer(StringTokenizer tokens) {
        // Returns null rather than parsing tokens.
        return null;
    }
}

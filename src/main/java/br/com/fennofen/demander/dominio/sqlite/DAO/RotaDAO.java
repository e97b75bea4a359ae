/*
 * Maps route (Rota) rows of the Rota table to and from model objects and runs route queries
 * through one lazily reopened SQLite handle. fillObject and getContentValues translate between
 * cursor columns and Rota fields, and criarByTokenizer builds a Rota from tokenized text. The
 * listing and lookup queries are scoped to the seller returned by Util.getVendedorSelecionado.
 * ExcluirRota links this class to the Rota_Deletado table and to RotaClientesDAO: it deletes the
 * route, records the deletion for export and removes the route's client links.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class RotaDAO extends CustomDAO<Rota> {
    /**
     * Shared singleton; its db field stays unset until the first getInstance call opens it.
     */
    protected static RotaDAO instance = new RotaDAO();

    /**
     * Synchronized so two threads cannot both see a closed handle and reopen it at once; the check
     * runs on every call, so a handle closed elsewhere is replaced on the next call.
     */
    public static synchronized RotaDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            Context context = MyBaseApplication.getContext();
            DBHelper helper = DBHelper.getInstance(context);
            instance.db = helper.getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected String Tabela() {
        return "Rota";
    }

    @Override
    protected Rota fillObject(Cursor cursor) {

        Rota rota = new Rota();
        // getColumnIndexOrThrow makes a missing column fail at once instead of returning index -1.
        rota.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        rota.setCodigo(cursor.getInt(cursor.getColumnIndexOrThrow("codigo")));
        rota.setDescricao(cursor.getString(cursor.getColumnIndexOrThrow("descricao")));
        rota.setCodVendedor(cursor.getString(cursor.getColumnIndexOrThrow("codVendedor")));
        rota.setUniqueId(cursor.getString(cursor.getColumnIndexOrThrow("uniqueId")));
        // SQLite has no boolean type, so flags are stored as integers and only the value 1 reads
        // as true; 0, 2 or any other number reads as false.
        rota.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        rota.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")) == 1);

        return rota;
    }

    @Override
    protected ContentValues getContentValues(Rota p) {
        ContentValues values = new ContentValues();
        values.put("id", p.getSQLLiteId());
        values.put("codigo", p.getCodigo());
        values.put("precisaExportar", p.getPrecisaExportar() ? 1 : 0);
        values.put("descricao", p.getDescricao());
        values.put("codVendedor", p.getCodVendedor());
        values.put("uniqueId", p.getUniqueId());
        // ativo is put as a Boolean, which Android binds as 1 or 0, matching the == 1 test in
        // fillObject.
        values.put("ativo", p.isAtivo());
        return values;
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Together with valorDeleteUpdate this gives CustomDAO the pair uniqueId = getUniqueId()
        // rather than the local id.
        return "uniqueId";
    }

    @Override
    protected String valorDeleteUpdate(Rota r) {
        return r.getUniqueId();
    }

    @Override
    public Rota criarByTokenizer(StringTokenizer st) {

        // Tokens are read in the fixed order codigo, codVendedor, descricao, uniqueId, ativo.
        // Integer.parseInt throws NumberFormatException on a non-numeric codigo. The id and
        // precisaExportar fields keep the Rota defaults.
        String codigo = MStringTokenizer.converterParaString(st);
        String codVendedor = MStringTokenizer.converterParaString(st);
        String descricao = MStringTokenizer.converterParaString(st);
        String uniqueId = MStringTokenizer.converterParaString(st);
        boolean ativo = MStringTokenizer.converterParaBoolean(st);

        Rota rota = new Rota();
        rota.setCodigo(Integer.parseInt(codigo));
        rota.setCodVendedor(codVendedor);
        rota.setDescricao(descricao);
        rota.setUniqueId(uniqueId);
        rota.setAtivo(ativo);

        return rota;
    }

    /**
     * The steps run in this order: the route row is deleted, then a Rota_Deletado row flagged for
     * export is written, then each RotaClientes link that ListarClientesRota returns is deleted
     * one at a time.
     */
    public void ExcluirRota(br.com.fennofen.demander.dominio.sqlite.model.Rota Rota) {
        super.excluir(Rota);
        getInstance().InserirRegistroDeletado(Rota);

        RotaClientesDAO daoRC = br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDAO.getInstance();
        List<RotaClientes> listaCliRot = daoRC.ListarClientesRota(Rota);
        for(RotaClientes rc :listaCliRot){
            RotaClientesDAO.getInstance().excluir(rc);
        }
    }

    public List<Rota> ListarParaExpotacao(){
        // Only rows flagged precisaExportar = 1 are returned; the flag is not cleared here.
        String strCondicao = "precisaExportar = 1" ;
        Cursor registros = db.query(Tabela(), null, strCondicao, null, null, null, null);
        return cursorToList(registros);
    }

    /**
     * Returns null when no default route code is configured, when no seller is selected, or when
     * the configured value matches no active route of that seller. The preference holds a
     * uniqueId, which is bound as the query parameter.
     */
    public Rota obterRotaDefaultSePermitida(){

        String codRota = Preferences.getPreference(Preferences.Config.CodRotaDefault);
        if(Util.isEmpty(codRota)){
            return  null;
        }
        Vendedor vendedor = Util.getVendedorSelecionado();
        if(vendedor == null){
            return null;
        }

        String Sql = "SELECT *  FROM " + Tabela() ;
        String strCondicao =  " WHERE codVendedor = " + vendedor.getCodigo();
        strCondicao += " AND uniqueId = ? " ;
        strCondicao += " AND ativo = 1 ";
        // ORDER BY codigo fixes the row order handed to cursorToObject when several rows match.
        strCondicao += " ORDER BY codigo";
        Sql += strCondicao ;
        Cursor cursor = db.rawQuery(Sql, new String[]{codRota});

        return  cursorToObject(cursor);
    }

    /**
     * Returns an empty list when no seller is selected. Otherwise it returns the seller's active
     * routes ordered by codigo. A non-empty Filtro adds an OR over codigo and descricao using the
     * clause text from Util.ajustarFiltroBuscaInicioDesc, and an empty Filtro lists them all.
     */
    public List<Rota> ListarRotaAtivo(String Filtro) throws Exception {
        Vendedor vendedor = Util.getVendedorSelecionado();
        if(vendedor == null){
             return new ArrayList<>();
        }

        String SQL = "SELECT *  FROM " +
        Tabela() ;

        String StrCOndicao = " WHERE codVendedor = " +vendedor.getCodigo();

        if(!Filtro.isEmpty()) {
            StrCOndicao +=" AND ( codigo"+ Util.ajustarFiltroBuscaInicioDesc(Filtro) + " OR " +
                    "descricao" + Util.ajustarFiltroBuscaInicioDesc(Filtro) + ")";
        }

        StrCOndicao += " AND ativo = 1 ";
        StrCOndicao += " ORDER BY codigo";
        SQL += StrCOndicao;
        Cursor cursor = db.rawQuery(SQL, null);

        return  cursorToList(cursor);
    }

    /**
     * The next code is computed per seller as MAX(codigo)+1: with codes 3 and 7 it returns 8. When
     * the seller has no routes, MAX yields NULL, getInt reads it as 0 and the result is 1.
     */
    public int GetNextCodigoRota(){
        int rotaCodigo;
        Vendedor vendedor = Util.getVendedorSelecionado();

        String SQL = "SELECT MAX(c.codigo) FROM ";
        SQL += Tabela();
        SQL += " c WHERE c.codVendedor = " +vendedor.getCodigo();

        Cursor registros = db.rawQuery(SQL, null);

        registros.moveToFirst();
        rotaCodigo = registros.getInt(0) + 1;
        registros.close();

        return rotaCodigo;
    }

    /**
     * Writes a deletion record into Rota_Deletado with precisaExportar fixed at 1, so
     * RotaDeletadaDAO.ListarExcluidosParaExpotacao picks it up. uniqueId is bound as a parameter.
     */
    public void InserirRegistroDeletado(br.com.fennofen.demander.dominio.sqlite.model.Rota Rota){


        String Sql = "INSERT INTO "+ Tabela()+"_Deletado (codigo, codVendedor, precisaExportar, uniqueId) ";
        Sql += " VALUES ("+ Rota.getCodigo()+ ",";
        Sql += Rota.getCodVendedor() + ", 1, ?);";

        db.execSQL(Sql, new Object[]{String.valueOf(Rota.getUniqueId())});
    }

    /**
     * Joins Rota to RotaClientes on R.uniqueId = RC.uniqueIdRota to list the routes the client is
     * linked to for the selected seller; apenasAtivas adds R.ativo = 1.
     */
    public List<Rota> obterRotasQueClienteEsta(Cliente cliente, boolean apenasAtivas){

        Cursor cursor = null;

        try {
            String codVendedor = Util.getVendedorSelecionado().getCodigo();

            StringBuilder sql = new StringBuilder();
            sql.append(String.format("SELECT * FROM %s R INNER JOIN %s RC ON R.%s = RC.%s ", Tabela(), "RotaClientes", "uniqueId", "uniqueIdRota"));
            sql.append(String.format(" WHERE RC.%s = ? ", "uniqueIdCliente"));
            sql.append(String.format(" AND   RC.%s = %s   ", "codVendedor", codVendedor));

            if(apenasAtivas){
                sql.append(String.format(" AND   R.%s = 1   ", "ativo"));
            }

            cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(cliente.getUniqueId())});

            // cursorToList runs before the finally block closes the cursor, so the list is built
            // while the cursor is still open.
            return cursorToList(cursor);

        } finally {

            if(cursor != null){
                cursor.close();
            }
        }
    }
}

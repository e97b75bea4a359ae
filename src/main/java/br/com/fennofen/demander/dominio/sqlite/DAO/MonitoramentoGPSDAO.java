/*
 * Stores GPS captures in the MonitoramentoGPS table and reads back either the captures still
 * waiting for export or the latest recent capture. getInstance shares one DAO and reopens its
 * writable database when needed. fillObject and getContentValues mirror each other, keeping the
 * capture time as date-time text and the export flag as 1 or 0.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MonitoramentoGPS;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class MonitoramentoGPSDAO extends CustomDAO<MonitoramentoGPS> {

    protected static MonitoramentoGPSDAO instance = new MonitoramentoGPSDAO();

    @Override
    protected String Tabela() { return  "MonitoramentoGPS"; }

    /**
     * Returning null gives the base class no key column for updates or deletes by key.
     */
    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    @Override
    protected String valorDeleteUpdate(MonitoramentoGPS m) {
        return null;
    }
    
    public static synchronized MonitoramentoGPSDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected MonitoramentoGPS fillObject(Cursor _cursor) {
        MonitoramentoGPS m = new MonitoramentoGPS();
        m.setSQLLiteId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
        m.setUniqueIDMonitoramentoGPS(_cursor.getString(_cursor.getColumnIndexOrThrow("uniqueIDMonitoramentoGPS")));
        m.setCodVendedor(_cursor.getString(_cursor.getColumnIndexOrThrow("codVendedor")));
        m.setIdStatusMonitoramento(_cursor.getInt(_cursor.getColumnIndexOrThrow("idStatusMonitoramento")));
        m.setDataHoraCaptura(Data.StrSqlLiteToDateTime(_cursor.getString(_cursor.getColumnIndexOrThrow("dataHoraCaptura"))));
        m.setLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("latitude")));
        m.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
        m.setPrecisao(_cursor.getDouble(_cursor.getColumnIndexOrThrow("precisao")));
        m.setProvider(_cursor.getString(_cursor.getColumnIndexOrThrow("provider")));
        // Only a stored 1 reads as true; getContentValues writes 1 or 0.
        m.setPrecisaExportar(_cursor.getInt(_cursor.getColumnIndexOrThrow("precisaExportar")) == 1);

        return m;
    }

    @Override
    protected ContentValues getContentValues(MonitoramentoGPS monitoramentoGPS) {
        ContentValues values = new ContentValues();
        values.put("uniqueIDMonitoramentoGPS", monitoramentoGPS.getUniqueIDMonitoramentoGPS());
        values.put("codVendedor", monitoramentoGPS.getCodVendedor());
        values.put("idStatusMonitoramento", monitoramentoGPS.getIdStatusMonitoramento());
        values.put("dataHoraCaptura", Data.DateTimeToSqlLite(monitoramentoGPS.getDataHoraCaptura()));
        values.put("latitude", monitoramentoGPS.getLatitude());
        values.put("longitude", monitoramentoGPS.getLongitude());
        values.put("precisao", monitoramentoGPS.getPrecisao());
        values.put("provider", monitoramentoGPS.getProvider());
        values.put("precisaExportar", monitoramentoGPS.isPrecisaExportar() ? 1 : 0);
        return values;
    }

    @Override
    public MonitoramentoGPS criarByTokenizer(StringTokenizer stk) {
        // No token-stream layout is defined for captures, so this always returns null.
        return null;
    }

    /**
     * Returns every row still flagged with precisaExportar = 1.
     */
    public List<MonitoramentoGPS> listaParaExpotacao(){
        Cursor _cursor = db.query(Tabela(), null, " precisaExportar = 1", null,null,null,null);
        return cursorToList(_cursor);

    }

    /**
     * Builds a cutoff of now minus the given minutes and returns the newest capture at or after
     * it, using descending dataHoraCaptura order and LIMIT 1. With now at 10:07 and minutos 5, the
     * cutoff is 10:02, so a 10:03 capture qualifies and a 10:01 one does not. The comparison is
     * made on text produced by the same DateTimeToSqlLite used when saving.
     */
    public MonitoramentoGPS obterUltimaCapturaNosUltimosMinutos(int minutos){

        Calendar c = Calendar.getInstance();
        c.setTime(Data.Agora());
        c.add(Calendar.MINUTE, -minutos );
        Date ultimos5Minutos = c.getTime();

        Cursor _cursor = db.query(Tabela(), null, " dataHoraCaptura >= '" + Data.DateTimeToSqlLite(ultimos5Minutos)+"'", null,null,null," dataHoraCaptura DESC ","1");
        return cursorToObject(_cursor);
    }
}

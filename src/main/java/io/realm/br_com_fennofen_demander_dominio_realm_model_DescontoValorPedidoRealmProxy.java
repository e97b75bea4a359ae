/*
 * Binds DescontoValorPedido objects to rows of a six-column Realm table keyed by the string uid,
 * and supplies that table's schema, JSON import, copy, insert and identity routines. A managed
 * instance is made in three steps: BaseRealm.objectContext is filled with realm, row and column
 * info, the no-argument constructor is called, and the context is cleared.
 * realm$injectObjectContext copies that context into columnInfo and proxyState, after which the
 * accessors read and write the bound Row. copyOrUpdate, copy and update build rows through
 * OsObjectBuilder with a source-to-proxy cache, while insert and insertOrUpdate write through
 * native table calls and record object keys in a source-to-key cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.DescontoValorPedido;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every realmGet$ and realmSet$ defined here goes to the row held in proxyState rather than to
 * inherited state, so an instance is usable only after realm$injectObjectContext has bound it to a
 * row.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy extends DescontoValorPedido
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface {

    /**
     * Caches the column key of each of the six persisted properties. Each key is looked up by name
     * once per schema, so the accessors and static writers can address cells by key instead of by
     * name.
     */
    static final class DescontoValorPedidoColumnInfo extends ColumnInfo {
        /**
         * Each key is filled in by the schema constructor or copied by copy(ColumnInfo,
         * ColumnInfo); a property added to the schema needs a field here and a line in both
         * places, or its key is never set.
         */
        long uidColKey;
        long idDescontoValorPedidoColKey;
        long codigoColKey;
        long valorInicialPedidoColKey;
        long percDescontoPermititoColKey;
        long ativoColKey;

        /**
         * The 6 passed to super sizes the base mapping for the six addColumnDetails calls below,
         * so the two must change together.
         */
        DescontoValorPedidoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // Looks up the table description under the internal class name, the same name
            // createExpectedObjectSchemaInfo registers, so the two must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DescontoValorPedido");
            // Each call pairs the Java field name with the stored column name, identical for all
            // six here, and returns that column's key in this schema.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idDescontoValorPedidoColKey = addColumnDetails("idDescontoValorPedido", "idDescontoValorPedido", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.valorInicialPedidoColKey = addColumnDetails("valorInicialPedido", "valorInicialPedido", objectSchemaInfo);
            this.percDescontoPermititoColKey = addColumnDetails("percDescontoPermitito", "percDescontoPermitito", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
        }

        /**
         * Builds a second instance holding the same keys; the mutable flag goes to the base class,
         * and copy(src, this) then fills the six key fields.
         */
        DescontoValorPedidoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info; it delegates to the copying constructor, which
         * carries all six keys across.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DescontoValorPedidoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DescontoValorPedidoColumnInfo, or the casts throw
         * ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DescontoValorPedidoColumnInfo src = (DescontoValorPedidoColumnInfo) rawSrc;
            final DescontoValorPedidoColumnInfo dst = (DescontoValorPedidoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idDescontoValorPedidoColKey = src.idDescontoValorPedidoColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.valorInicialPedidoColKey = src.valorInicialPedidoColKey;
            dst.percDescontoPermititoColKey = src.percDescontoPermititoColKey;
            dst.ativoColKey = src.ativoColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema-builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initialises and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and are not reassigned
     * afterwards because that method returns early once proxyState is set.
     */
    private DescontoValorPedidoColumnInfo columnInfo;
    private ProxyState<DescontoValorPedido> proxyState;

    /**
     * The body uses proxyState, so realm$injectObjectContext must have run first; every
     * construction site in this class fills BaseRealm.objectContext beforehand so that method
     * finds a realm and row to bind. Marking construction finished ends the phase in which the
     * setters take their isUnderConstruction branch.
     */
    br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value policy and excluded fields from the shared
     * object context into a new ProxyState. The acceptDefaultValue setting copied here is what the
     * numeric setters consult while the proxy is still under construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // Binding happens once; a second call would otherwise replace the row and column info of a
        // proxy that is already in use.
        if (this.proxyState != null) {
            return;
        }
        // The cast relies on the context holding this class's column info, as every set(...) call
        // in this file provides via getColumnInfo(DescontoValorPedido.class).
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DescontoValorPedidoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DescontoValorPedido>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key cell as a String; checkIfValid runs before the row is touched, so a
     * read through an invalid realm fails at that check.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid can only be given when the row is created, through createObjectInternal or
     * OsObjectBuilder. On a constructed proxy this setter always ends in an exception: either from
     * the validity check or from the RealmException below.
     */
    public void realmSet$uid(String value) {
        // The value is dropped without touching the row, because the row already carries the uid
        // it was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * A null cell comes back as null; otherwise the stored long is narrowed to int, which keeps
     * every value this class writes intact, since they all come from Integer or int sources.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$idDescontoValorPedido() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idDescontoValorPedidoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idDescontoValorPedidoColKey);
    }

    /**
     * Outside construction this validates the realm and writes through the Row, with null clearing
     * the cell. During construction it writes only when the context allowed default values, and
     * then goes through the Table by object key, flagged as a default value.
     */
    public void realmSet$idDescontoValorPedido(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as set by newProxyInstance, copyOrUpdate and the
            // update path of createOrUpdateUsingJsonObject, a value assigned while the proxy is
            // being built never reaches the row, so the row keeps its existing content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idDescontoValorPedidoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idDescontoValorPedidoColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears the cell, which is how a JSON null in createOrUpdateUsingJsonObject ends
            // up stored.
            proxyState.getRow$realm().setNull(columnInfo.idDescontoValorPedidoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idDescontoValorPedidoColKey, (long) value);
        }
    }

    /**
     * codigo uses the same nullable-integer handling as idDescontoValorPedido: a null cell gives
     * null, anything else is the long narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codigoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codigoColKey);
    }

    /**
     * The same construction and validity rules as realmSet$idDescontoValorPedido apply, here to
     * the codigo column.
     */
    public void realmSet$codigo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.codigoColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codigoColKey, (long) value);
        }
    }

    /**
     * Returns the stored double boxed, or null for a null cell; unlike the integer getters there
     * is no narrowing step, so the value comes back exactly as it was written.
     */
    @SuppressWarnings("cast")
    public Double realmGet$valorInicialPedido() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.valorInicialPedidoColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.valorInicialPedidoColKey);
    }

    /**
     * Null clears the cell and any other value is unboxed into the double column, under the same
     * construction rules as the integer setters.
     */
    public void realmSet$valorInicialPedido(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorInicialPedidoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.valorInicialPedidoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorInicialPedidoColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.valorInicialPedidoColKey, value);
        }
    }

    /**
     * Reads the percDescontoPermitito double column, returning null for a null cell so callers can
     * tell "not set" apart from 0.0.
     */
    @SuppressWarnings("cast")
    public Double realmGet$percDescontoPermitito() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.percDescontoPermititoColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.percDescontoPermititoColKey);
    }

    /**
     * Follows the same pattern as realmSet$valorInicialPedido, writing the percDescontoPermitito
     * column instead.
     */
    public void realmSet$percDescontoPermitito(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.percDescontoPermititoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.percDescontoPermititoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.percDescontoPermititoColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.percDescontoPermititoColKey, value);
        }
    }

    /**
     * ativo is a nullable integer column, not a boolean, so any int value, and null, round-trips
     * through this getter and its setter.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ativoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ativoColKey);
    }

    /**
     * Writes ativo under the same rules as the other integer setters; a value such as 2 is stored
     * as is, since nothing here restricts the range.
     */
    public void realmSet$ativo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ativoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.ativoColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ativoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.ativoColKey, (long) value);
        }
    }

    /**
     * Describes the table as this class expects it: the DescontoValorPedido class, with room for
     * six persisted properties and no computed ones. The names and types must agree with
     * DescontoValorPedidoColumnInfo and with the accessors: STRING for uid, INTEGER for the
     * Integer fields, DOUBLE for the Double fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DescontoValorPedido", false, 6, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // Only uid is flagged as primary key; no column is indexed or required, which is why the
        // five value columns may hold null and their getters can return null.
        builder.addPersistedProperty(NO_ALIAS, "idDescontoValorPedido", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "valorInicialPedido", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "percDescontoPermitito", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation, so all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema; each call resolves the six names again.
     */
    public static DescontoValorPedidoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DescontoValorPedidoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the table and schema lookups throughout this file.
     */
    public static String getSimpleClassName() {
        return "DescontoValorPedido";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DescontoValorPedido";
    }

    /**
     * Applies a JSONObject to the table. With update true it first looks for a row whose uid
     * matches; when one is found, the proxy is bound to it and only keys present in json are
     * written. Otherwise a new row is created with that uid. Example: row "a1" holds codigo 3 and
     * valorInicialPedido 10.0; {"uid":"a1","codigo":5} with update true sets codigo to 5 and
     * leaves valorInicialPedido at 10.0.
     */
    @SuppressWarnings("cast")
    public static DescontoValorPedido createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from an object created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DescontoValorPedido.class);
            DescontoValorPedidoColumnInfo columnInfo = (DescontoValorPedidoColumnInfo) realm.getSchema().getColumnInfo(DescontoValorPedido.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update true, a json
            // lacking uid updates a row whose uid is null if one exists. If none exists, the
            // method still ends in the IllegalArgumentException below.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false stops values assigned during construction from being written, so the
                    // found row keeps its content until the json keys are applied. The finally
                    // block clears the context even if construction throws, so it cannot carry
                    // over into a later construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DescontoValorPedido.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // has separates a missing uid, which is rejected, from an explicit null uid, which
            // creates a row with a null primary key.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // The primary key is handed to createObjectInternal at creation because
                    // realmSet$uid refuses any change once the object exists.
                    obj = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy) realm.createObjectInternal(DescontoValorPedido.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy) realm.createObjectInternal(DescontoValorPedido.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) obj;
        // Each value key is optional: an absent key leaves the column as it is, a JSON null clears
        // it, and anything else is converted and written.
        if (json.has("idDescontoValorPedido")) {
            if (json.isNull("idDescontoValorPedido")) {
                objProxy.realmSet$idDescontoValorPedido(null);
            } else {
                // org.json's getInt coerces other numbers and numeric strings, so 5.7 is stored as
                // 5 and "5" as 5. A value it cannot convert throws JSONException partway through,
                // after the earlier columns have already been written.
                objProxy.realmSet$idDescontoValorPedido((int) json.getInt("idDescontoValorPedido"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((int) json.getInt("codigo"));
            }
        }
        if (json.has("valorInicialPedido")) {
            if (json.isNull("valorInicialPedido")) {
                objProxy.realmSet$valorInicialPedido(null);
            } else {
                // getDouble likewise accepts numeric strings, so "12.5" is stored as 12.5.
                objProxy.realmSet$valorInicialPedido((double) json.getDouble("valorInicialPedido"));
            }
        }
        if (json.has("percDescontoPermitito")) {
            if (json.isNull("percDescontoPermitito")) {
                objProxy.realmSet$percDescontoPermitito(null);
            } else {
                objProxy.realmSet$percDescontoPermitito((double) json.getDouble("percDescontoPermitito"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                objProxy.realmSet$ativo(null);
            } else {
                // ativo goes through getInt, so a JSON true is not accepted here and raises
                // JSONException.
                objProxy.realmSet$ativo((int) json.getInt("ativo"));
            }
        }
        // Returns the managed proxy; for a matched row it is that existing row, now with the
        // json's changes applied.
        return obj;
    }

    /**
     * Reads one JSON object field by field into a new unmanaged DescontoValorPedido. It then
     * passes the whole object to copyToRealmOrUpdate and returns the managed result that call
     * produces; the local object itself stays unmanaged.
     */
    @SuppressWarnings("cast")
    public static DescontoValorPedido createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain DescontoValorPedido, not this proxy, so the proxy's rule against
        // changing uid does not apply to the calls below.
        final DescontoValorPedido obj = new DescontoValorPedido();
        final br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek is checked before reading because nextString or nextInt would fail on a
                // JSON null; skipValue consumes the null token before the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set even for an explicit null uid, so {"uid":null} passes the check below while
                // a missing uid does not.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idDescontoValorPedido")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for a number that is not an
                    // exact int, such as 5.7, where the JSONObject path truncates it to 5.
                    objProxy.realmSet$idDescontoValorPedido((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idDescontoValorPedido(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("valorInicialPedido")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valorInicialPedido((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorInicialPedido(null);
                }
            } else if (name.equals("percDescontoPermitito")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$percDescontoPermitito((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$percDescontoPermitito(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ativo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ativo(null);
                }
            } else {
                // Unrecognised names are skipped along with their values, nested objects included,
                // so extra keys in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a stream without uid is fully
        // consumed before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy: the context is filled, the constructor binds the proxy to
     * the context, and the context is cleared so the next construction starts empty.
     */
    static br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DescontoValorPedido.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DescontoValorPedido for object in realm. A managed, unfrozen object from
     * another thread is rejected, and one already in a realm with the same path is returned as it
     * is. Otherwise, if update is true and a row with the same uid exists, update() overwrites
     * that row; in every other case copy() adds a new row. Example: update true and uid "a1"
     * absent from the table makes canUpdate false, so copy() runs.
     */
    public static DescontoValorPedido copyOrUpdate(Realm realm, DescontoValorPedidoColumnInfo columnInfo, DescontoValorPedido object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip both checks below and are handled like unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to results produced earlier with the same cache, so a
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DescontoValorPedido) cachedRealmObject;
        }

        DescontoValorPedido realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DescontoValorPedido.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy();
                    // The proxy is cached before update() runs, so a later encounter of the same
                    // source reuses this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's six values. A cached result for the same source is
     * returned unchanged. Otherwise every value, nulls included, is staged in an OsObjectBuilder,
     * createNewObject makes the row, and newProxyInstance wraps it.
     */
    public static DescontoValorPedido copy(Realm realm, DescontoValorPedidoColumnInfo columnInfo, DescontoValorPedido newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DescontoValorPedido) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) newObject;

        Table table = realm.getTable(DescontoValorPedido.class);
        // The builder collects values per column key and creates the row in one step when
        // createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idDescontoValorPedidoColKey, realmObjectSource.realmGet$idDescontoValorPedido());
        builder.addInteger(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addDouble(columnInfo.valorInicialPedidoColKey, realmObjectSource.realmGet$valorInicialPedido());
        builder.addDouble(columnInfo.percDescontoPermititoColKey, realmObjectSource.realmGet$percDescontoPermitito());
        builder.addInteger(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());

        // Create the underlying object and cache it
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so later copies of the same source with this cache
        // return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object as a new row and returns its object key. An object already managed by a
     * realm with the same path returns its existing key, with nothing written. A uid already
     * present in the table goes to throwDuplicatePrimaryKeyException. Otherwise the row is created
     * with that uid and only non-null values are written; for example, codigo 4 and ativo null
     * write codigo only.
     */
    public static long insert(Realm realm, DescontoValorPedido object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DescontoValorPedido.class);
        long tableNativePtr = table.getNativePtr();
        DescontoValorPedidoColumnInfo columnInfo = (DescontoValorPedidoColumnInfo) realm.getSchema().getColumnInfo(DescontoValorPedido.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) object;
        String primaryKeyValue = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the column writes, recording which row this source object
        // became.
        cache.put(object, rowIndex);
        Integer realmGet$idDescontoValorPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$idDescontoValorPedido();
        if (realmGet$idDescontoValorPedido != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, realmGet$idDescontoValorPedido, false);
        }
        Integer realmGet$codigo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        Double realmGet$valorInicialPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$valorInicialPedido();
        if (realmGet$valorInicialPedido != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, realmGet$valorInicialPedido, false);
        }
        Double realmGet$percDescontoPermitito = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$percDescontoPermitito();
        if (realmGet$percDescontoPermitito != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, realmGet$percDescontoPermitito, false);
        }
        Integer realmGet$ativo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert; the table, column info and primary key column are resolved once for the
     * whole iterator. A source already in cache is skipped, so an object listed twice is inserted
     * once. Two different objects sharing a uid still reach throwDuplicatePrimaryKeyException on
     * the second.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DescontoValorPedido.class);
        long tableNativePtr = table.getNativePtr();
        DescontoValorPedidoColumnInfo columnInfo = (DescontoValorPedidoColumnInfo) realm.getSchema().getColumnInfo(DescontoValorPedido.class);
        long pkColumnKey = columnInfo.uidColKey;
        DescontoValorPedido object = null;
        while (objects.hasNext()) {
            object = (DescontoValorPedido) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a realm with this path are only recorded with their
            // existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) object;
            String primaryKeyValue = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$idDescontoValorPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$idDescontoValorPedido();
            if (realmGet$idDescontoValorPedido != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, realmGet$idDescontoValorPedido, false);
            }
            Integer realmGet$codigo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            }
            Double realmGet$valorInicialPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$valorInicialPedido();
            if (realmGet$valorInicialPedido != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, realmGet$valorInicialPedido, false);
            }
            Double realmGet$percDescontoPermitito = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$percDescontoPermitito();
            if (realmGet$percDescontoPermitito != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, realmGet$percDescontoPermitito, false);
            }
            Integer realmGet$ativo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$ativo();
            if (realmGet$ativo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
            }
        }
    }

    /**
     * Like insert, except that a matching uid is updated in place instead of reaching the
     * duplicate-key exception, and every column is written, a null field storing null. Example:
     * row "a1" holds codigo 5; an object with uid "a1" and codigo null sets codigo to null, and
     * the method returns that row's key.
     */
    public static long insertOrUpdate(Realm realm, DescontoValorPedido object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DescontoValorPedido.class);
        long tableNativePtr = table.getNativePtr();
        DescontoValorPedidoColumnInfo columnInfo = (DescontoValorPedidoColumnInfo) realm.getSchema().getColumnInfo(DescontoValorPedido.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) object;
        String primaryKeyValue = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a uid with no match creates a row; a match reuses the found key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$idDescontoValorPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$idDescontoValorPedido();
        if (realmGet$idDescontoValorPedido != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, realmGet$idDescontoValorPedido, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, false);
        }
        Integer realmGet$codigo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        Double realmGet$valorInicialPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$valorInicialPedido();
        if (realmGet$valorInicialPedido != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, realmGet$valorInicialPedido, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, false);
        }
        Double realmGet$percDescontoPermitito = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$percDescontoPermitito();
        if (realmGet$percDescontoPermitito != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, realmGet$percDescontoPermitito, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, false);
        }
        Integer realmGet$ativo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, resolving table and column info once. A source already in cache
     * is skipped, so an object listed twice is written once. Two objects sharing a uid both write
     * to the same row, and the later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DescontoValorPedido.class);
        long tableNativePtr = table.getNativePtr();
        DescontoValorPedidoColumnInfo columnInfo = (DescontoValorPedidoColumnInfo) realm.getSchema().getColumnInfo(DescontoValorPedido.class);
        long pkColumnKey = columnInfo.uidColKey;
        DescontoValorPedido object = null;
        while (objects.hasNext()) {
            object = (DescontoValorPedido) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) object;
            String primaryKeyValue = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$idDescontoValorPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$idDescontoValorPedido();
            if (realmGet$idDescontoValorPedido != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, realmGet$idDescontoValorPedido, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idDescontoValorPedidoColKey, rowIndex, false);
            }
            Integer realmGet$codigo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
            }
            Double realmGet$valorInicialPedido = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$valorInicialPedido();
            if (realmGet$valorInicialPedido != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, realmGet$valorInicialPedido, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valorInicialPedidoColKey, rowIndex, false);
            }
            Double realmGet$percDescontoPermitito = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$percDescontoPermitito();
            if (realmGet$percDescontoPermitito != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, realmGet$percDescontoPermitito, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.percDescontoPermititoColKey, rowIndex, false);
            }
            Integer realmGet$ativo = object_br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface.realmGet$ativo();
            if (realmGet$ativo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged DescontoValorPedido holding realmObject's values. A null source, or
     * one reached beyond maxDepth, yields null; for example, with maxDepth 0 it copies at depth 0
     * and returns null at depth 1. A source seen before is returned as cached unless it is now
     * reached at a lower depth; in that case the same object is refilled and minDepth is lowered.
     */
    public static DescontoValorPedido createDetachedCopy(DescontoValorPedido realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DescontoValorPedido unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DescontoValorPedido();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DescontoValorPedido) cachedObject.object;
            }
            unmanagedObject = (DescontoValorPedido) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the managed row at this moment, and the value is passed straight into
        // the unmanaged copy's setter.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idDescontoValorPedido(realmSource.realmGet$idDescontoValorPedido());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$valorInicialPedido(realmSource.realmGet$valorInicialPedido());
        unmanagedCopy.realmSet$percDescontoPermitito(realmSource.realmGet$percDescontoPermitito());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values and returns realmObject, the proxy
     * already bound to that row. All six values, uid and nulls included, are staged, and
     * updateExistingTopLevelObject applies them as an update of the existing object rather than
     * creating a new one.
     */
    static DescontoValorPedido update(Realm realm, DescontoValorPedidoColumnInfo columnInfo, DescontoValorPedido realmObject, DescontoValorPedido newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface) newObject;
        Table table = realm.getTable(DescontoValorPedido.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idDescontoValorPedidoColKey, realmObjectSource.realmGet$idDescontoValorPedido());
        builder.addInteger(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addDouble(columnInfo.valorInicialPedidoColKey, realmObjectSource.realmGet$valorInicialPedido());
        builder.addDouble(columnInfo.percDescontoPermititoColKey, realmObjectSource.realmGet$percDescontoPermitito());
        builder.addInteger(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a one-line description from the current cell values, e.g. DescontoValorPedido =
     * proxy[{uid:a1},{idDescontoValorPedido:null},{codigo:5},{valorInicialPedido:10.0},{percDescontoPermitito:null},{ativo:1}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because each getter below calls checkIfValid and reads the row; an invalid
        // object yields only the fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DescontoValorPedido = proxy[");
        stringBuilder.append("{uid:");
        // Each getter runs twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idDescontoValorPedido:");
        stringBuilder.append(realmGet$idDescontoValorPedido() != null ? realmGet$idDescontoValorPedido() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorInicialPedido:");
        stringBuilder.append(realmGet$valorInicialPedido() != null ? realmGet$valorInicialPedido() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percDescontoPermitito:");
        stringBuilder.append(realmGet$percDescontoPermitito() != null ? realmGet$percDescontoPermitito() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo() != null ? realmGet$ativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding, so the static routines here can reach the realm and row of any proxy,
     * as copyOrUpdate and insert do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, not the field values, so editing
     * columns does not change the hash. equals compares all three of these as well, so equal
     * proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and folds in each part with the multiplier 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; for key 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share class, realm path, frozen state, realm version and
     * table, and point at the same object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain DescontoValorPedido never equals a proxy, even if it
        // holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy aDescontoValorPedido = (br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxy)o;

        BaseRealm otherRealm = aDescontoValorPedido.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version test makes the same row seen through realms at different versions compare
        // unequal, e.g. two frozen snapshots of one row taken at different versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDescontoValorPedido.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDescontoValorPedido.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

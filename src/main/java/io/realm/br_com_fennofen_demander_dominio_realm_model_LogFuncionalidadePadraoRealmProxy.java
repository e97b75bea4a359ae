/*
 * Binds the LogFuncionalidadePadrao model to a Realm table row. Each proxy instance wraps one row
 * through proxyState and reads or writes its eight columns using the column keys held in
 * columnInfo. Static methods bring data into the table from JSON objects, JSON streams or plain
 * model objects. Depending on the method, they create rows, refuse a uid already in the table, or
 * overwrite the row that already holds that uid. Before a proxy is constructed, a thread-local
 * object context has to be filled, and it is cleared afterwards, because construction takes the
 * Realm, row and column info from it. The schema this class expects is built once and handed out
 * by getExpectedObjectSchemaInfo.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidadePadrao;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so that getters and setters go to the stored row instead of Java fields.
 * Equality and hashing rest on Realm path, table and object key, not on field values.
 */
public class br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy extends LogFuncionalidadePadrao
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted properties, looked up by name in the
     * schema passed in, so accessors address columns by these keys rather than by position.
     */
    static final class LogFuncionalidadePadraoColumnInfo extends ColumnInfo {
        long uidColKey;
        long idTipoLogFuncionalidadeColKey;
        long descricao1ColKey;
        long descricao2ColKey;
        long descricao3ColKey;
        long erroColKey;
        long sucessoColKey;
        long dataInsercaoColKey;

        LogFuncionalidadePadraoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity given here matches the eight addColumnDetails calls below and the eight
            // properties declared in createExpectedObjectSchemaInfo.
            super(8);
            // Looks the class up under the same internal name that
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogFuncionalidadePadrao");
            // Each property passes one string as both Java field name and internal column name,
            // and the key returned is what every accessor of that property uses.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idTipoLogFuncionalidadeColKey = addColumnDetails("idTipoLogFuncionalidade", "idTipoLogFuncionalidade", objectSchemaInfo);
            this.descricao1ColKey = addColumnDetails("descricao1", "descricao1", objectSchemaInfo);
            this.descricao2ColKey = addColumnDetails("descricao2", "descricao2", objectSchemaInfo);
            this.descricao3ColKey = addColumnDetails("descricao3", "descricao3", objectSchemaInfo);
            this.erroColKey = addColumnDetails("erro", "erro", objectSchemaInfo);
            this.sucessoColKey = addColumnDetails("sucesso", "sucesso", objectSchemaInfo);
            this.dataInsercaoColKey = addColumnDetails("dataInsercao", "dataInsercao", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutable flag, and the key fields are
         * then filled from src by the copy override below.
         */
        LogFuncionalidadePadraoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance carrying the same eight keys, mutable or not as requested.
            return new LogFuncionalidadePadraoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be instances of this class, or the casts throw
            // ClassCastException. Every key field must be listed here, or a fresh copy keeps the
            // Java default 0 for the missing one.
            final LogFuncionalidadePadraoColumnInfo src = (LogFuncionalidadePadraoColumnInfo) rawSrc;
            final LogFuncionalidadePadraoColumnInfo dst = (LogFuncionalidadePadraoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idTipoLogFuncionalidadeColKey = src.idTipoLogFuncionalidadeColKey;
            dst.descricao1ColKey = src.descricao1ColKey;
            dst.descricao2ColKey = src.descricao2ColKey;
            dst.descricao3ColKey = src.descricao3ColKey;
            dst.erroColKey = src.erroColKey;
            dst.sucessoColKey = src.sucessoColKey;
            dst.dataInsercaoColKey = src.dataInsercaoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, toString,
     * hashCode and equals dereferences proxyState, so a proxy works only after the context has
     * been injected.
     */
    private LogFuncionalidadePadraoColumnInfo columnInfo;
    private ProxyState<LogFuncionalidadePadrao> proxyState;

    br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy() {
        // proxyState must already be set here, so realm$injectObjectContext has to run while the
        // superclass part is being built, reading a context filled on this thread. Marking
        // construction finished moves every setter from the default-value path to the checked
        // write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the Realm and row from the first instead
        // of reading the thread's context again.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that callers such as newProxyInstance store on this thread just before
        // calling the constructor. Its Realm, row, column info, default-value flag and excluded
        // fields become this proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LogFuncionalidadePadraoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LogFuncionalidadePadrao>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction reach the row. Every
        // objectContext.set call in this class passes false, so those calls are dropped and stored
        // values survive.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        // checkIfValid runs before every read and write, so an unusable Realm instance raises an
        // exception before the row is touched. The other getters follow the same pattern.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null, since the expected schema declares uid as not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction, any assignment, even of the value already stored, checks the Realm
        // and then throws. uid can therefore only be set when the row is created.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$idTipoLogFuncionalidade() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so isNull is checked first and null is returned for an empty
        // cell instead of reading it as a long.
        if (proxyState.getRow$realm().isNull(columnInfo.idTipoLogFuncionalidadeColKey)) {
            return null;
        }
        // The stored long is narrowed to int. A value above Integer.MAX_VALUE written by other
        // means wraps, for example 2147483648 reads as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTipoLogFuncionalidadeColKey);
    }

    @Override
    public void realmSet$idTipoLogFuncionalidade(Integer value) {
        // While the proxy is being constructed, the value is written through the table as a
        // default, or dropped when the context does not accept defaults. Every setter below except
        // uid's works the same way.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the Table by object key, without the Realm validity check used on
                // the normal path. The trailing true marks the write as a default value.
                row.getTable().setNull(columnInfo.idTipoLogFuncionalidadeColKey, row.getObjectKey(), true);
                return;
            }
            // longValue widens the Integer without loss, so every int round-trips exactly through
            // the getter.
            row.getTable().setLong(columnInfo.idTipoLogFuncionalidadeColKey, row.getObjectKey(), value.longValue(), true);
            return;
        }

        // After construction, writes first need a valid Realm, and Realm only permits row setters
        // like these inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell with setNull; any other value is unboxed and stored as a long.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idTipoLogFuncionalidadeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idTipoLogFuncionalidadeColKey, value.longValue());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$descricao1() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read path as uid. A description never set reads back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricao1ColKey);
    }

    @Override
    public void realmSet$descricao1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default is stored as a null cell, not as a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.descricao1ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricao1ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell; otherwise the string is stored as given, with no trimming or
        // length check in this class.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricao1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricao1ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$descricao2() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable like descricao1, so null is both a valid result here and a valid argument to
        // the setter below.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricao2ColKey);
    }

    @Override
    public void realmSet$descricao2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricao2ColKey, row.getObjectKey(), true);
                return;
            }
            // The string is stored as the default for this row only when the context accepts
            // defaults, as checked above.
            row.getTable().setString(columnInfo.descricao2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricao2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricao2ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$descricao3() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable read as the other description columns.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricao3ColKey);
    }

    @Override
    public void realmSet$descricao3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricao3ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricao3ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricao3ColKey);
        } else {
            // Writes go straight to the row of this proxy, so every other managed object on the
            // same row sees the new value after the transaction commits.
            proxyState.getRow$realm().setString(columnInfo.descricao3ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$erro() {
        proxyState.getRealm$realm().checkIfValid();
        // erro is a nullable string column like the descriptions.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.erroColKey);
    }

    @Override
    public void realmSet$erro(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the cell; the other setters follow the same null rule.
                row.getTable().setNull(columnInfo.erroColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.erroColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.erroColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.erroColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$sucesso() {
        proxyState.getRealm$realm().checkIfValid();
        // Three states are kept: null, true and false. The isNull check keeps an empty cell
        // distinct from false.
        if (proxyState.getRow$realm().isNull(columnInfo.sucessoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sucessoColKey);
    }

    @Override
    public void realmSet$sucesso(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sucessoColKey, row.getObjectKey(), true);
                return;
            }
            // value is auto-unboxed here. null never reaches this line because of the branch
            // above.
            row.getTable().setBoolean(columnInfo.sucessoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sucessoColKey);
        } else {
            // Unboxes the Boolean; the null case is handled one branch earlier.
            proxyState.getRow$realm().setBoolean(columnInfo.sucessoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dataInsercao() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty cell returns null rather than a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.dataInsercaoColKey)) {
            return null;
        }
        // Reads the DATE column declared in the schema below.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInsercaoColKey);
    }

    @Override
    public void realmSet$dataInsercao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataInsercaoColKey, row.getObjectKey(), true);
                return;
            }
            // Stores the Date in the DATE column as a default value for the new row.
            row.getTable().setDate(columnInfo.dataInsercaoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInsercaoColKey);
        } else {
            // Outside construction, the date replaces the stored one on the live row.
            proxyState.getRow$realm().setDate(columnInfo.dataInsercaoColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class under its internal name, with room for eight persisted and no
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "LogFuncionalidadePadrao", false, 8, 0);
        // The boolean after the type marks uid as the primary key. The next two flags are false,
        // so uid is not required and a null uid is allowed, which the lookups below handle with
        // findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // The remaining seven properties are neither primary key, indexed nor required, so each
        // can hold null, matching the nullable getters.
        builder.addPersistedProperty(NO_ALIAS, "idTipoLogFuncionalidade", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "erro", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "sucesso", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataInsercao", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // All callers share the single instance built at class initialisation.
        return expectedObjectSchemaInfo;
    }

    public static LogFuncionalidadePadraoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds the key map from the schema passed in, not from the expected schema above.
        return new LogFuncionalidadePadraoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same string as the schema's class name and ClassNameHelper.INTERNAL_CLASS_NAME.
        return "LogFuncionalidadePadrao";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the table's internal class name as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "LogFuncionalidadePadrao";
    }

    @SuppressWarnings("cast")
    public static LogFuncionalidadePadrao createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        LogFuncionalidadePadrao obj = null;
        // With update true, an existing row with the same uid is looked up first, and the JSON
        // values are then written onto it.
        if (update) {
            Table table = realm.getTable(LogFuncionalidadePadrao.class);
            // Column keys come from this Realm's schema, so the uid key matches the file actually
            // open.
            LogFuncionalidadePadraoColumnInfo columnInfo = (LogFuncionalidadePadraoColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update true and no
            // "uid" key, this therefore searches for a row whose uid is null. If one exists it is
            // updated; otherwise the has check below throws.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // NO_MATCH means no row holds this uid, and control falls through to create one.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled only around the constructor call and cleared in
                    // finally, so an exception during construction leaves no stale context on the
                    // thread. Defaults are refused, so the existing row keeps its data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new row needs its primary key at creation, since realmSet$uid refuses changes
            // afterwards. A JSON object without "uid" is rejected, while an explicit JSON null
            // creates a row with a null uid.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy) realm.createObjectInternal(LogFuncionalidadePadrao.class, null, true, excludeFields);
                } else {
                    // The non-null uid is read with getString, so a numeric uid such as 42 is
                    // stored as the string "42".
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy) realm.createObjectInternal(LogFuncionalidadePadrao.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }

        // From here on, each field is touched only if its key is present. A missing key leaves the
        // column unchanged, and a JSON null stores null. For example, {"uid":"a","erro":null} on
        // an existing row clears erro and keeps every other column.
        final br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) obj;
        if (json.has("idTipoLogFuncionalidade")) {
            if (json.isNull("idTipoLogFuncionalidade")) {
                objProxy.realmSet$idTipoLogFuncionalidade(null);
            } else {
                // getInt coerces any JSON number or numeric string, truncating fractions, so 3.7
                // is stored as 3. A non-numeric string throws JSONException.
                objProxy.realmSet$idTipoLogFuncionalidade((int) json.getInt("idTipoLogFuncionalidade"));
            }
        }
        if (json.has("descricao1")) {
            if (json.isNull("descricao1")) {
                objProxy.realmSet$descricao1(null);
            } else {
                // getString turns non-string JSON values into their text, so true becomes "true".
                objProxy.realmSet$descricao1((String) json.getString("descricao1"));
            }
        }
        if (json.has("descricao2")) {
            if (json.isNull("descricao2")) {
                objProxy.realmSet$descricao2(null);
            } else {
                objProxy.realmSet$descricao2((String) json.getString("descricao2"));
            }
        }
        if (json.has("descricao3")) {
            if (json.isNull("descricao3")) {
                objProxy.realmSet$descricao3(null);
            } else {
                objProxy.realmSet$descricao3((String) json.getString("descricao3"));
            }
        }
        if (json.has("erro")) {
            if (json.isNull("erro")) {
                objProxy.realmSet$erro(null);
            } else {
                objProxy.realmSet$erro((String) json.getString("erro"));
            }
        }
        if (json.has("sucesso")) {
            if (json.isNull("sucesso")) {
                objProxy.realmSet$sucesso(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case;
                // anything else throws JSONException.
                objProxy.realmSet$sucesso((boolean) json.getBoolean("sucesso"));
            }
        }
        if (json.has("dataInsercao")) {
            if (json.isNull("dataInsercao")) {
                objProxy.realmSet$dataInsercao(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds since the epoch, so 1000 becomes one second after the
                // epoch.
                Object timestamp = json.get("dataInsercao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataInsercao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataInsercao(new Date(json.getLong("dataInsercao")));
                }
            }
        }
        // The same object that was created or found is returned, now carrying the JSON values.
        return obj;
    }

    @SuppressWarnings("cast")
    public static LogFuncionalidadePadrao createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, values are first collected on a new plain model object and
        // written to the Realm only at the end.
        final LogFuncionalidadePadrao obj = new LogFuncionalidadePadrao();
        final br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Names may come in any order and may repeat; a later value for the same name replaces the
        // earlier one on the plain object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A uid key counts as found even when its value is null. Only its absence makes the
            // method throw after the loop.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // objProxy is a plain model object, not this proxy, so the primary-key guard
                    // in this class's realmSet$uid is not involved.
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token, which has to be read before the reader
                    // can move to the next name.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("idTipoLogFuncionalidade")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a number that is not a whole int,
                    // such as 3.5.
                    objProxy.realmSet$idTipoLogFuncionalidade((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idTipoLogFuncionalidade(null);
                }
            } else if (name.equals("descricao1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao1(null);
                }
            } else if (name.equals("descricao2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao2(null);
                }
            } else if (name.equals("descricao3")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao3((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao3(null);
                }
            } else if (name.equals("erro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$erro((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$erro(null);
                }
            } else if (name.equals("sucesso")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token.
                    objProxy.realmSet$sucesso((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sucesso(null);
                }
            } else if (name.equals("dataInsercao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInsercao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInsercao(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString, which throws for an object, array
                    // or boolean.
                    objProxy.realmSet$dataInsercao((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed even when the key is
        // missing.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // copyToRealmOrUpdate writes the plain object into the Realm, overwriting a row that
        // already has the same uid, and returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    static br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's schema for this class, and the empty list
        // excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class), false, Collections.<String> emptyList());
        io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy();
        // Clearing right after construction keeps this context from being picked up by the next
        // proxy built on the thread.
        objectContext.clear();
        return obj;
    }

    public static LogFuncionalidadePadrao copyOrUpdate(Realm realm, LogFuncionalidadePadraoColumnInfo columnInfo, LogFuncionalidadePadrao object, boolean update,
        Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy is checked against this Realm. One from another thread's Realm throws, and
        // one from the same file is returned unchanged. Frozen and plain objects skip this check
        // and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this file, so nothing is
                // copied or updated, even with update true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results already produced in this pass, so one source
        // object yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogFuncionalidadePadrao) cachedRealmObject;
        }

        if (update) {
            Table table = realm.getTable(LogFuncionalidadePadrao.class);
            long pkColumnKey = columnInfo.uidColKey;
            // uid is read from the source; a null uid selects the row whose uid is null.
            Object value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$uid();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, (String) value);
            }
            // No row has this uid, so update is switched off and the object is copied into a new
            // row instead.
            if (objKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // Wraps the found row in a proxy and caches it before update writes the new
                    // values.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    cachedRealmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy();
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either overwrites every column of the matched row from object, or inserts a new row
        // built from it.
        return (update) ? update(realm, columnInfo, (LogFuncionalidadePadrao) cachedRealmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    @SuppressWarnings("cast")
    public static LogFuncionalidadePadrao copy(Realm realm, LogFuncionalidadePadraoColumnInfo columnInfo, LogFuncionalidadePadrao newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // A source object already handled in this pass returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LogFuncionalidadePadrao) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) newObject;

        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        // flags go to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // All eight values are gathered before the row exists, so the row is created already
        // holding them, uid included.
        builder.addInteger(columnInfo.idTipoLogFuncionalidadeColKey, realmObjectSource.realmGet$idTipoLogFuncionalidade());
        builder.addString(columnInfo.descricao1ColKey, realmObjectSource.realmGet$descricao1());
        builder.addString(columnInfo.descricao2ColKey, realmObjectSource.realmGet$descricao2());
        builder.addString(columnInfo.descricao3ColKey, realmObjectSource.realmGet$descricao3());
        builder.addString(columnInfo.erroColKey, realmObjectSource.realmGet$erro());
        builder.addBoolean(columnInfo.sucessoColKey, realmObjectSource.realmGet$sucesso());
        builder.addDate(columnInfo.dataInsercaoColKey, realmObjectSource.realmGet$dataInsercao());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with defaults refused, so setter calls during its
        // construction leave the row as the builder wrote it.
        io.realm.br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later calls in the same pass return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Unlike copyOrUpdate, this writes through native table calls without building a proxy and
     * returns the row's object key. The cache records that key per source object.
     */
    public static long insert(Realm realm, LogFuncionalidadePadrao object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same path is not inserted again; its own
            // key is returned.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys and the native table pointer are looked up once and reused for every column
        // write below.
        LogFuncionalidadePadraoColumnInfo columnInfo = (LogFuncionalidadePadraoColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class);
        long pkColumnKey = columnInfo.uidColKey;
        Object value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)value);
        }
        // With no row holding this uid, a new row is created with uid set. The existing-row case
        // goes to Table.throwDuplicatePrimaryKeyException instead of creating a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // The key is cached before the columns are filled.
        cache.put(object, rowIndex);
        Number realmGet$idTipoLogFuncionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$idTipoLogFuncionalidade();
        // Only non-null values are written. A null field is skipped and leaves the cell as the new
        // row was created.
        if (realmGet$idTipoLogFuncionalidade != null) {
            // The final false marks these as ordinary writes, not default values.
            Table.nativeSetLong(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, realmGet$idTipoLogFuncionalidade.longValue(), false);
        }
        String realmGet$descricao1 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao1();
        if (realmGet$descricao1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, realmGet$descricao1, false);
        }
        String realmGet$descricao2 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao2();
        if (realmGet$descricao2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, realmGet$descricao2, false);
        }
        String realmGet$descricao3 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao3();
        if (realmGet$descricao3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, realmGet$descricao3, false);
        }
        String realmGet$erro = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$erro();
        if (realmGet$erro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.erroColKey, rowIndex, realmGet$erro, false);
        }
        Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$sucesso();
        if (realmGet$sucesso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
        }
        Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$dataInsercao();
        if (realmGet$dataInsercao != null) {
            // Dates are stored as their getTime milliseconds through the timestamp setter.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
        }
        // The value returned is the new row's object key, despite the local's name.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, column info and native pointer are resolved once for all
     * objects the iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadePadraoColumnInfo columnInfo = (LogFuncionalidadePadraoColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogFuncionalidadePadrao object = null;
        while (objects.hasNext()) {
            object = (LogFuncionalidadePadrao) objects.next();
            // Objects already in the cache, from this batch or an earlier call sharing it, are
            // skipped, so a repeated reference is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects already managed by this Realm file are only recorded under their own
                // key.
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)value);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            } else {
                // As in the single insert, a uid already in the table does not create a row.
                Table.throwDuplicatePrimaryKeyException(value);
            }
            cache.put(object, rowIndex);
            Number realmGet$idTipoLogFuncionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$idTipoLogFuncionalidade();
            if (realmGet$idTipoLogFuncionalidade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, realmGet$idTipoLogFuncionalidade.longValue(), false);
            }
            String realmGet$descricao1 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao1();
            if (realmGet$descricao1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, realmGet$descricao1, false);
            }
            String realmGet$descricao2 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao2();
            if (realmGet$descricao2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, realmGet$descricao2, false);
            }
            String realmGet$descricao3 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao3();
            if (realmGet$descricao3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, realmGet$descricao3, false);
            }
            String realmGet$erro = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$erro();
            if (realmGet$erro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.erroColKey, rowIndex, realmGet$erro, false);
            }
            Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$sucesso();
            if (realmGet$sucesso != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
            }
            Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$dataInsercao();
            if (realmGet$dataInsercao != null) {
                // Each object's values go into the row created for it in the same iteration.
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same uid is reused and overwritten instead of refused.
     */
    public static long insertOrUpdate(Realm realm, LogFuncionalidadePadrao object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadePadraoColumnInfo columnInfo = (LogFuncionalidadePadraoColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class);
        long pkColumnKey = columnInfo.uidColKey;
        Object value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)value);
        }
        // Only a missing uid creates a row; otherwise rowIndex is the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        cache.put(object, rowIndex);
        Number realmGet$idTipoLogFuncionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$idTipoLogFuncionalidade();
        // Unlike insert, a null field is written as null with nativeSetNull, so an update clears
        // columns the source leaves null. For example, a row with erro "x" and a source whose erro
        // is null ends with erro null.
        if (realmGet$idTipoLogFuncionalidade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, realmGet$idTipoLogFuncionalidade.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, false);
        }
        String realmGet$descricao1 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao1();
        if (realmGet$descricao1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, realmGet$descricao1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, false);
        }
        String realmGet$descricao2 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao2();
        if (realmGet$descricao2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, realmGet$descricao2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, false);
        }
        String realmGet$descricao3 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao3();
        if (realmGet$descricao3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, realmGet$descricao3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, false);
        }
        String realmGet$erro = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$erro();
        if (realmGet$erro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.erroColKey, rowIndex, realmGet$erro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.erroColKey, rowIndex, false);
        }
        Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$sucesso();
        if (realmGet$sucesso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sucessoColKey, rowIndex, false);
        }
        Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$dataInsercao();
        if (realmGet$dataInsercao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether new or reused.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-file rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadePadraoColumnInfo columnInfo = (LogFuncionalidadePadraoColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidadePadrao.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogFuncionalidadePadrao object = null;
        while (objects.hasNext()) {
            object = (LogFuncionalidadePadrao) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)value);
            }
            // There is no duplicate check here; a matching uid just selects the row to overwrite.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
            }
            cache.put(object, rowIndex);
            Number realmGet$idTipoLogFuncionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$idTipoLogFuncionalidade();
            if (realmGet$idTipoLogFuncionalidade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, realmGet$idTipoLogFuncionalidade.longValue(), false);
            } else {
                // null clears the column, as in the single-object insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.idTipoLogFuncionalidadeColKey, rowIndex, false);
            }
            String realmGet$descricao1 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao1();
            if (realmGet$descricao1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, realmGet$descricao1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricao1ColKey, rowIndex, false);
            }
            String realmGet$descricao2 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao2();
            if (realmGet$descricao2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, realmGet$descricao2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricao2ColKey, rowIndex, false);
            }
            String realmGet$descricao3 = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$descricao3();
            if (realmGet$descricao3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, realmGet$descricao3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricao3ColKey, rowIndex, false);
            }
            String realmGet$erro = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$erro();
            if (realmGet$erro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.erroColKey, rowIndex, realmGet$erro, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.erroColKey, rowIndex, false);
            }
            Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$sucesso();
            if (realmGet$sucesso != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sucessoColKey, rowIndex, false);
            }
            Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) object).realmGet$dataInsercao();
            if (realmGet$dataInsercao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, using a depth limit and a cache so that
     * each source yields one copy.
     */
    @SuppressWarnings("cast")
    public static LogFuncionalidadePadrao createDetachedCopy(LogFuncionalidadePadrao realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for null input, the result is null. For example, with maxDepth 0, a
        // call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LogFuncionalidadePadrao unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LogFuncionalidadePadrao();
            // The cache entry records the depth at which this object was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same or a deeper level, the existing copy is returned as it is;
                // for example, cached at depth 2 and met at depth 3.
                return (LogFuncionalidadePadrao)cachedObject.object;
            }
            // Met at a shallower level, for example cached at 2 and met at 1, the same plain
            // object is refilled and minDepth becomes 1.
            unmanagedObject = (LogFuncionalidadePadrao)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of all unmanaged fields
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        // Each getter reads the managed row, so the source Realm must still be valid here. The
        // copy then holds plain values with no tie to the row.
        unmanagedCopy.realmSet$idTipoLogFuncionalidade(realmSource.realmGet$idTipoLogFuncionalidade());
        unmanagedCopy.realmSet$descricao1(realmSource.realmGet$descricao1());
        unmanagedCopy.realmSet$descricao2(realmSource.realmGet$descricao2());
        unmanagedCopy.realmSet$descricao3(realmSource.realmGet$descricao3());
        unmanagedCopy.realmSet$erro(realmSource.realmGet$erro());
        unmanagedCopy.realmSet$sucesso(realmSource.realmGet$sucesso());
        unmanagedCopy.realmSet$dataInsercao(realmSource.realmGet$dataInsercao());

        // Returns the copy registered in the cache, so repeated calls with the same cache hand
        // back the same instance.
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, nulls included, through one builder. copyOrUpdate calls
     * this only after finding a row with newObject's uid, and realmObject is that row's proxy,
     * returned as the result.
     */
    static LogFuncionalidadePadrao update(Realm realm, LogFuncionalidadePadraoColumnInfo columnInfo, LogFuncionalidadePadrao realmObject, LogFuncionalidadePadrao newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxyInterface) newObject;
        Table table = realm.getTable(LogFuncionalidadePadrao.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is added as well; it equals the stored value, since the row was found by it.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTipoLogFuncionalidadeColKey, realmObjectSource.realmGet$idTipoLogFuncionalidade());
        builder.addString(columnInfo.descricao1ColKey, realmObjectSource.realmGet$descricao1());
        builder.addString(columnInfo.descricao2ColKey, realmObjectSource.realmGet$descricao2());
        builder.addString(columnInfo.descricao3ColKey, realmObjectSource.realmGet$descricao3());
        builder.addString(columnInfo.erroColKey, realmObjectSource.realmGet$erro());
        builder.addBoolean(columnInfo.sucessoColKey, realmObjectSource.realmGet$sucesso());
        builder.addDate(columnInfo.dataInsercaoColKey, realmObjectSource.realmGet$dataInsercao());
        // The flags given to the builder also govern how this update writes.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is deleted or whose Realm is closed prints as "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like LogFuncionalidadePadrao =
        // proxy[{uid:a},{idTipoLogFuncionalidade:null},...], with "null" for empty cells. Each
        // getter is called twice per field.
        StringBuilder stringBuilder = new StringBuilder("LogFuncionalidadePadrao = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idTipoLogFuncionalidade:");
        stringBuilder.append(realmGet$idTipoLogFuncionalidade() != null ? realmGet$idTipoLogFuncionalidade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao1:");
        stringBuilder.append(realmGet$descricao1() != null ? realmGet$descricao1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao2:");
        stringBuilder.append(realmGet$descricao2() != null ? realmGet$descricao2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao3:");
        stringBuilder.append(realmGet$descricao3() != null ? realmGet$descricao3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{erro:");
        stringBuilder.append(realmGet$erro() != null ? realmGet$erro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sucesso:");
        stringBuilder.append(realmGet$sucesso() != null ? realmGet$sucesso() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInsercao:");
        stringBuilder.append(realmGet$dataInsercao() != null ? realmGet$dataInsercao() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state set by realm$injectObjectContext; copyOrUpdate and insert read other
        // objects' Realm and row through it.
        return proxyState;
    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // Mixes Realm path, table name and object key with the usual 17 and 31 factors. equals
        // compares all three, so equal proxies always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded to 32 bits by xoring its halves: key 5 gives 5, and key
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain model object with the same
        // values is not.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy aLogFuncionalidadePadrao = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadePadraoRealmProxy) o;

        BaseRealm otherRealm = aLogFuncionalidadePadrao.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Compares paths in a null-safe way, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live object for the same row differ, and so do two objects read at
        // different Realm versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLogFuncionalidadePadrao.proxyState.getRow$realm().getTable().getName();

        // Compared in the same null-safe way as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object keys must match last; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aLogFuncionalidadePadrao.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

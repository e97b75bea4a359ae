/*
 * Stores LogFuncionalidade records in a Realm table and gives them a managed form, whose getters
 * and setters read and write one database row instead of Java fields. LogFuncionalidadeColumnInfo
 * maps the six property names to column keys, and every accessor goes through the ProxyState,
 * which holds the owning Realm, the row and the construction flags. The static helpers cover the
 * other ways in: JSON objects and streams, copying or updating unmanaged objects into a Realm,
 * bulk inserts by raw table pointer, and detached copies back out. Rows are always matched on the
 * "uid" primary key, which may be null and can never change once the object exists. The proxy's
 * state comes from a thread-local object context, so each static helper fills that context before
 * creating a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * The managed subclass of LogFuncionalidade. An instance has no usable state until
 * realm$injectObjectContext has bound it to a Realm row, and equality and hashing compare row
 * identity, not field values.
 */
public class br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy extends LogFuncionalidade
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface {

    /**
     * Caches the column key of each of the six LogFuncionalidade properties for one schema, so
     * accessors can address a column by key without looking up its name on each call.
     */
    static final class LogFuncionalidadeColumnInfo extends ColumnInfo {
        long uidColKey;
        long funcionalidadeColKey;
        long identificadorColKey;
        long descricaoColKey;
        long valorColKey;
        long dataInsercaoColKey;

        /**
         * Looks up the "LogFuncionalidade" object schema and records a key for each property. Each
         * key is resolved once here, and every getter, setter and insert path then uses these
         * fields.
         */
        LogFuncionalidadeColumnInfo(OsSchemaInfo schemaInfo) {
            // The ColumnInfo base is sized for exactly the six columns registered below; adding a
            // property means changing this count and adding an addColumnDetails line.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogFuncionalidade");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.funcionalidadeColKey = addColumnDetails("funcionalidade", "funcionalidade", objectSchemaInfo);
            this.identificadorColKey = addColumnDetails("identificador", "identificador", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.valorColKey = addColumnDetails("valor", "valor", objectSchemaInfo);
            this.dataInsercaoColKey = addColumnDetails("dataInsercao", "dataInsercao", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes the mutability flag, and
         * copy(src, this) then carries over all six keys so the new instance points at the same
         * columns.
         */
        LogFuncionalidadeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a typed copy with the requested mutability, keeping the column keys
         * of this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutableColumns) {
            return new LogFuncionalidadeColumnInfo(this, mutableColumns);
        }

        /**
         * Both arguments must be LogFuncionalidadeColumnInfo instances or the casts throw
         * ClassCastException. A new property also needs its key copied here, or copies would keep
         * a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LogFuncionalidadeColumnInfo src = (LogFuncionalidadeColumnInfo) rawSrc;
            final LogFuncionalidadeColumnInfo dst = (LogFuncionalidadeColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.funcionalidadeColKey = src.funcionalidadeColKey;
            dst.identificadorColKey = src.identificadorColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.valorColKey = src.valorColKey;
            dst.dataInsercaoColKey = src.dataInsercaoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext, from the column info the object context holds for
     * this row's Realm.
     */
    private LogFuncionalidadeColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it, so a proxy that
     * was never bound throws NullPointerException on first use.
     */
    private ProxyState<LogFuncionalidade> proxyState;

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must already have
     * run, with BaseRealm.objectContext filled, before this body. Until setConstructionFinished
     * runs, setters take their under-construction branch.
     */
    br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context. Callers here set that context right before "new" and
     * clear it right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Binding happens only once; any later call keeps the first row rather than reading a
        // context that may have been cleared or reused.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (LogFuncionalidadeColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their values into the
        // row or drop them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning Realm first, then reads the primary key straight from the row, so the
     * result always reflects the stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * Only the construction phase may call this without an exception. After that, any value, even
     * the current one, throws RealmException once the Realm check passes.
     */
    public void realmSet$uid(String value) {
        // The key was already given when the row was created, so a default assigned during
        // construction is dropped and cannot overwrite it.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once an object has been created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$funcionalidade() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.funcionalidadeColKey);
    }

    /**
     * The same two-phase pattern appears in every non-key setter: during construction the write
     * goes through the Table with the default flag set, and afterwards straight to the row.
     */
    public void realmSet$funcionalidade(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disables defaults, as newProxyInstance and the JSON update lookup
            // do, values assigned during construction never reach an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table and object key with the
            // final argument true, which marks it as a default value rather than an ordinary set.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.funcionalidadeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.funcionalidadeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Ordinary writes happen only after the Realm check, so a write on an unusable Realm fails
        // there before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // All four string columns are declared NOT_REQUIRED in the schema, so null is stored
            // as a real null and not as an empty string.
            proxyState.getRow$realm().setNull(columnInfo.funcionalidadeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.funcionalidadeColKey, value);
    }

    /**
     * Like every getter, this returns the stored value at the time of the call; nothing is cached
     * in the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$identificador() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.identificadorColKey);
    }

    public void realmSet$identificador(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.identificadorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.identificadorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.identificadorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.identificadorColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    public void realmSet$descricao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricaoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$valor() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.valorColKey);
    }

    public void realmSet$valor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valorColKey, value);
    }

    /**
     * The date is returned only after checking for null, because getDate is called only on a
     * column that holds a value.
     */
    @SuppressWarnings("cast")
    public Date realmGet$dataInsercao() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to a null Date. Otherwise the row's stored timestamp comes back as a
        // java.util.Date.
        if (proxyState.getRow$realm().isNull(columnInfo.dataInsercaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInsercaoColKey);
    }

    /**
     * Same two-phase rules as the string setters, using setDate in place of setString.
     */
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
            row.getTable().setDate(columnInfo.dataInsercaoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInsercaoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataInsercaoColKey, value);
    }

    /**
     * Declares the schema this class expects: class "LogFuncionalidade" with five nullable string
     * properties and one nullable date, checked against or used to create the table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "LogFuncionalidade", false, 6, 0);
        // uid is the only property marked PRIMARY_KEY, and it is NOT_REQUIRED, so a single row may
        // have a null key. That is why every lookup below has a separate null branch.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "funcionalidade", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "identificador", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "descricao", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "valor", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // None of the six properties is indexed, so besides the primary key, queries on these
        // columns have no index to use.
        builder.addPersistedProperty(NO_ALIAS, "dataInsercao", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded; callers share it and get no copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for the given schema; call it once per schema, since the keys can
     * differ between schemas.
     */
    public static LogFuncionalidadeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LogFuncionalidadeColumnInfo(schemaInfo);
    }

    /**
     * The public and internal class names are both "LogFuncionalidade", matching the name used for
     * the schema lookup in the column info constructor.
     */
    public static String getSimpleClassName() {
        return "LogFuncionalidade";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LogFuncionalidade";
    }

    /**
     * Turns a JSON object into a managed object. With update true and a matching uid, the existing
     * row is changed in place; otherwise a new row is created. Only keys present in the JSON are
     * written, so absent keys keep the old values of an updated row.
     */
    @SuppressWarnings("cast")
    public static LogFuncionalidade createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy obj = null;
        // The update path looks for an existing row first. If none matches, control falls through
        // to creation as if update were false.
        if (update) {
            Table table = realm.getTable(LogFuncionalidade.class);
            LogFuncionalidadeColumnInfo columnInfo = (LogFuncionalidadeColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidade.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without "uid" looks for the row whose key is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // The context carries acceptDefaultValue=false, so default assignments during proxy
            // construction cannot overwrite the found row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LogFuncionalidade.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Creation needs the key to be present; with "uid":null a row with a null key is created,
        // and if one already exists, creation is left to createObjectInternal.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy) realm.createObjectInternal(LogFuncionalidade.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy) realm.createObjectInternal(LogFuncionalidade.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // Reached when no row was matched and the JSON has no "uid" member at all.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) obj;
        // The has/isNull pair gives three outcomes for each field: absent leaves the value
        // untouched, null writes null, and any other value is read with getString.
        if (json.has("funcionalidade")) {
            if (json.isNull("funcionalidade")) {
                objProxy.realmSet$funcionalidade(null);
            } else {
                objProxy.realmSet$funcionalidade((String) json.getString("funcionalidade"));
            }
        }
        if (json.has("identificador")) {
            if (json.isNull("identificador")) {
                objProxy.realmSet$identificador(null);
            } else {
                objProxy.realmSet$identificador((String) json.getString("identificador"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("valor")) {
            if (json.isNull("valor")) {
                objProxy.realmSet$valor(null);
            } else {
                objProxy.realmSet$valor((String) json.getString("valor"));
            }
        }
        // Dates accept two forms: a string handed to JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch.
        if (json.has("dataInsercao")) {
            if (json.isNull("dataInsercao")) {
                objProxy.realmSet$dataInsercao(null);
            } else {
                // The raw value is inspected so that, for example, 1500000000000 becomes new
                // Date(1500000000000L), while a string goes through the date parser.
                Object timestamp = json.get("dataInsercao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataInsercao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataInsercao(new Date(json.getLong("dataInsercao")));
                }
            }
        }
        return obj;
    }


    /**
     * Reads one JSON object from a stream into an unmanaged LogFuncionalidade, then stores it with
     * copyToRealmOrUpdate, so a matching uid updates that row and a new uid inserts one.
     */
    public static LogFuncionalidade createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain unmanaged instance collects the values first, so nothing touches the Realm until
        // the whole object has been read.
        final LogFuncionalidade obj = new LogFuncionalidade();
        final br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A JSON null must still be consumed with skipValue, or the reader stays on that
                // token and the next nextName fails.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set even when the value is null: "uid":null counts as a key, while an object
                // lacking the "uid" name is rejected after parsing.
                jsonHasPrimaryKey = true;
            } else if (name.equals("funcionalidade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$funcionalidade((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$funcionalidade(null);
                }
            } else if (name.equals("identificador")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$identificador((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$identificador(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("valor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valor(null);
                }
            } else if (name.equals("dataInsercao")) {
                // The token type picks the parse: NULL clears the field, NUMBER is taken as epoch
                // milliseconds, and anything else goes to the string date parser.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInsercao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of zero or more are stored; -1 or any lower number is
                    // consumed and the field stays at the value the unmanaged object already
                    // holds.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInsercao(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither NULL nor NUMBER is read with nextString, so a
                    // boolean or nested object here makes the reader throw.
                    objProxy.realmSet$dataInsercao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects included, so
                // extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the full object is consumed, so the reader is already past the
        // closing brace when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The object is written through copyToRealmOrUpdate, which returns the managed object for
        // that uid.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context carries acceptDefaultValue=false so
     * defaults assigned during construction leave the row unchanged.
     */
    static br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LogFuncionalidade.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy();
        // Clears the thread-local context so a later construction cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an object into this Realm. A live proxy already in this Realm comes
     * back unchanged; otherwise the object becomes an update of the row with the same uid or a new
     * copy, and the cache maps each source object to its managed result.
     */
    public static LogFuncionalidade copyOrUpdate(Realm realm, LogFuncionalidadeColumnInfo columnInfo, LogFuncionalidade object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from another thread's Realm instance is rejected before any of its
                // fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object is already managed here, so it
                // is returned as the result without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source met earlier in this operation returns its managed counterpart, so repeated
        // references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogFuncionalidade) cachedRealmObject;
        }
        // canUpdate starts as the caller's update flag and drops to false when no row has this
        // uid, sending the object to copy.
        boolean canUpdate = update;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy realmObject = null;
        if (canUpdate) {
            Table table = realm.getTable(LogFuncionalidade.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with defaults disabled, then cached before update
                    // runs, so later references to the same source reuse this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites all six columns of the found row; copy creates a new row and passes
        // the update flag through unused.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all six values of newObject. Callers must already know that no row
     * has this uid, as copyOrUpdate checks first.
     */
    public static LogFuncionalidade copy(Realm realm, LogFuncionalidadeColumnInfo columnInfo, LogFuncionalidade newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // If this source was copied earlier in the same operation, that copy is returned and no
        // second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LogFuncionalidade) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface source = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) newObject;
        Table table = realm.getTable(LogFuncionalidade.class);
        // The builder gathers column values and applies them in one createNewObject call; flags is
        // passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, source.realmGet$uid());
        builder.addString(columnInfo.funcionalidadeColKey, source.realmGet$funcionalidade());
        builder.addString(columnInfo.identificadorColKey, source.realmGet$identificador());
        builder.addString(columnInfo.descricaoColKey, source.realmGet$descricao());
        builder.addString(columnInfo.valorColKey, source.realmGet$valor());
        builder.addDate(columnInfo.dataInsercaoColKey, source.realmGet$dataInsercao());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, which binds the proxy without applying
        // default values.
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching against the source lets later references to the same unmanaged object in this
        // operation return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through raw table calls without building a proxy and returns the object
     * key of its row. A uid already in the table makes it throw, since this path never updates.
     */
    public static long insert(Realm realm, LogFuncionalidade object, Map<RealmModel,Long> cache) {
        // A live proxy from this same Realm file is not written again; its existing object key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        // The native table pointer is fetched once so every field write below can call the static
        // native setters directly.
        Table table = realm.getTable(LogFuncionalidade.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadeColumnInfo columnInfo = (LogFuncionalidadeColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidade.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = null;
        primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        // The null-key branch is needed because uid is nullable; at most one row can have a null
        // key, and it is found with findFirstNull.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created with the key already set, so uid never goes through the setter that
        // rejects changes.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key counts as a duplicate, and this call throws, so
            // insert does not update existing rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the fields are written, so callers can map this object to its
        // row key.
        cache.put(object, rowIndex);
        // In this path null fields are skipped and not written, leaving those columns at whatever
        // the freshly created row holds.
        String realmGet$funcionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$funcionalidade();
        if (realmGet$funcionalidade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, realmGet$funcionalidade, false);
        }
        String realmGet$identificador = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$identificador();
        if (realmGet$identificador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identificadorColKey, rowIndex, realmGet$identificador, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        String realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$valor();
        if (realmGet$valor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
        }
        java.util.Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$dataInsercao();
        if (realmGet$dataInsercao != null) {
            // Dates are stored through getTime, as milliseconds since the epoch; for example, new
            // Date(1000) is written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insert: the table pointer and column keys are resolved once and then
     * reused for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogFuncionalidade.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadeColumnInfo columnInfo = (LogFuncionalidadeColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidade.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogFuncionalidade object = null;
        while (objects.hasNext()) {
            object = (LogFuncionalidade) objects.next();
            // Objects already in the cache are skipped, so an instance that appears twice in one
            // batch is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Live proxies from this Realm are recorded under their existing key and not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // From here on each element follows the single-object insert, including the
            // duplicate-key exception, which stops the rest of the batch.
            String primaryKeyValue = null;
            primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A duplicate key on any element ends the loop there; elements before it are already
            // written and stay in the cache.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Caching the key before the field writes means a repeat of this instance later in the
            // iterator is skipped at the containsKey check.
            cache.put(object, rowIndex);
            String realmGet$funcionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$funcionalidade();
            if (realmGet$funcionalidade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, realmGet$funcionalidade, false);
            }
            String realmGet$identificador = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$identificador();
            if (realmGet$identificador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identificadorColKey, rowIndex, realmGet$identificador, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            }
            String realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$valor();
            if (realmGet$valor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
            }
            java.util.Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$dataInsercao();
            if (realmGet$dataInsercao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same uid is reused instead of causing an error, and every
     * column is overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, LogFuncionalidade object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(LogFuncionalidade.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadeColumnInfo columnInfo = (LogFuncionalidadeColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidade.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = null;
        primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A missing key creates a new row; an existing one is simply reused, with no duplicate
        // check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache maps the source to the row key, whether the row was new or already present.
        cache.put(object, rowIndex);
        String realmGet$funcionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$funcionalidade();
        if (realmGet$funcionalidade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, realmGet$funcionalidade, false);
        } else {
            // An explicit null write is needed here because the row may be an existing one with an
            // old value; skipping it, as insert does, would keep stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, false);
        }
        String realmGet$identificador = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$identificador();
        if (realmGet$identificador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.identificadorColKey, rowIndex, realmGet$identificador, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.identificadorColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        String realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$valor();
        if (realmGet$valor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorColKey, rowIndex, false);
        }
        java.util.Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$dataInsercao();
        if (realmGet$dataInsercao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate, with the same per-object rules as the single call and the
     * same cache-based skipping of repeats.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogFuncionalidade.class);
        long tableNativePtr = table.getNativePtr();
        LogFuncionalidadeColumnInfo columnInfo = (LogFuncionalidadeColumnInfo) realm.getSchema().getColumnInfo(LogFuncionalidade.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogFuncionalidade object = null;
        while (objects.hasNext()) {
            object = (LogFuncionalidade) objects.next();
            // Objects already processed in this batch are skipped, so a later duplicate in the
            // iterator does not write a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            String primaryKeyValue = null;
            primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Unlike the batch insert, an existing row is reused, so duplicate keys never stop the
            // loop.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$funcionalidade = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$funcionalidade();
            if (realmGet$funcionalidade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, realmGet$funcionalidade, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.funcionalidadeColKey, rowIndex, false);
            }
            String realmGet$identificador = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$identificador();
            if (realmGet$identificador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.identificadorColKey, rowIndex, realmGet$identificador, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.identificadorColKey, rowIndex, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
            String realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$valor();
            if (realmGet$valor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valorColKey, rowIndex, false);
            }
            java.util.Date realmGet$dataInsercao = ((br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) object).realmGet$dataInsercao();
            if (realmGet$dataInsercao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, realmGet$dataInsercao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInsercaoColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged LogFuncionalidade holding the current values of a managed one. The
     * cache and depth values come from the caller's walk over related objects; this class has no
     * links, so depth only decides whether a copy is made.
     */
    public static LogFuncionalidade createDetachedCopy(LogFuncionalidade realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null. For example, currentDepth
        // 0 with maxDepth 0 still copies, while currentDepth 1 with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its copy and the lowest depth it was reached at,
        // so one source yields one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LogFuncionalidade unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LogFuncionalidade();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same depth or shallower is reused as it stands. For example, one
            // cached at depth 2 is returned when it is reached again at depth 2 or 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (LogFuncionalidade) cachedObject.object;
            }
            unmanagedObject = (LogFuncionalidade) cachedObject.object;
            // Reached at a shallower depth than before, the cached copy is refilled and its
            // recorded depth lowered to the current one.
            cachedObject.minDepth = currentDepth;
        }
        // uid is set on the unmanaged copy through the setter; since the copy is not a proxy, the
        // primary-key rule of the proxy's setter does not apply to it.
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface unmanagedObjectProxy = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObjectProxy.realmSet$uid(realmObjectSource.realmGet$uid());
        unmanagedObjectProxy.realmSet$funcionalidade(realmObjectSource.realmGet$funcionalidade());
        unmanagedObjectProxy.realmSet$identificador(realmObjectSource.realmGet$identificador());
        unmanagedObjectProxy.realmSet$descricao(realmObjectSource.realmGet$descricao());
        unmanagedObjectProxy.realmSet$valor(realmObjectSource.realmGet$valor());
        unmanagedObjectProxy.realmSet$dataInsercao(realmObjectSource.realmGet$dataInsercao());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject into the row behind realmObject, the proxy copyOrUpdate
     * found for the same uid, and returns that proxy.
     */
    static LogFuncionalidade update(Realm realm, LogFuncionalidadeColumnInfo columnInfo, LogFuncionalidade realmObject, LogFuncionalidade newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxyInterface) newObject;
        Table table = realm.getTable(LogFuncionalidade.class);
        // The builder collects all six values, including uid, which has the same value as the key
        // of the found row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.funcionalidadeColKey, realmObjectSource.realmGet$funcionalidade());
        builder.addString(columnInfo.identificadorColKey, realmObjectSource.realmGet$identificador());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.valorColKey, realmObjectSource.realmGet$valor());
        builder.addDate(columnInfo.dataInsercaoColKey, realmObjectSource.realmGet$dataInsercao());
        // Writes the collected values into the existing top-level object for this table instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        // The managed target is returned, not the source, so callers get the object that now
        // reflects the new values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" once the proxy is no longer valid, since reading the row would then
     * fail.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The format is one {name:value} pair per property, comma-separated inside "proxy[...]";
        // for example "LogFuncionalidade = proxy[{uid:a1},{funcionalidade:null},...]".
        StringBuilder stringBuilder = new StringBuilder("LogFuncionalidade = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{funcionalidade:");
        stringBuilder.append(realmGet$funcionalidade() != null ? realmGet$funcionalidade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identificador:");
        stringBuilder.append(realmGet$identificador() != null ? realmGet$identificador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valor:");
        stringBuilder.append(realmGet$valor() != null ? realmGet$valor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInsercao:");
        // The Date is appended with its own toString, so its text follows the JVM's default time
        // zone and format.
        stringBuilder.append(realmGet$dataInsercao() != null ? realmGet$dataInsercao() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state so the static helpers can read this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity from the Realm path, the table name and the object key. Field values
     * play no part, so edits to the row leave the hash unchanged.
     */
    @Override
    public int hashCode() {
        // The Realm and row must still be reachable, since nothing here handles a proxy that was
        // never bound.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 form the usual prime-based combine: each part is mixed into the result as 31 *
        // result + part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR of its two halves; for example key 5 gives
        // 5, and key 4294967297 gives 0, because its high and low halves are both 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row in the same Realm file, both are
     * frozen or both live, and both see the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so only another instance of this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy aLogFuncionalidade = (br_com_fennofen_demander_dominio_realm_model_LogFuncionalidadeRealmProxy)o;

        BaseRealm otherRealm = aLogFuncionalidade.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Paths are compared with a null-aware check, so two null paths count as equal.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live proxy of the same row are not equal, even when they hold the same
        // data.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions differ even for the same row, and hashCode
        // leaves the version out, so equal objects always share one hash value.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLogFuncionalidade.proxyState.getRow$realm().getTable().getName();
        // The table name is compared too, since the same object key can exist in another table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key, which identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aLogFuncionalidade.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

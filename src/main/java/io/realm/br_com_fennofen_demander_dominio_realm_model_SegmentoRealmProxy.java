/*
 * Binds the Segmento model to a Realm table: each proxy instance reads and writes one row through
 * its ProxyState, while static helpers describe the expected schema and move data into and out of
 * the database. A proxy is wired up by putting the realm, row and column info into the
 * thread-local BaseRealm.objectContext before the constructor runs, where
 * realm$injectObjectContext picks them up; the factories here clear that context right after.
 * SegmentoColumnInfo turns each of the seven field names into a column key once per schema, and
 * the getters, setters, builders and native insert calls reach columns only through those keys.
 * Incoming data comes from a JSONObject, a streaming JsonReader or another Segmento and is matched
 * on the uid primary key. It is then either copied into a new row or written over an existing one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.Segmento;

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
 * Extends Segmento so callers keep using the model type, but overrides each realmGet$/realmSet$
 * accessor to work on the bound row. An instance can be used only after realm$injectObjectContext
 * has filled proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy extends Segmento
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface {

    /**
     * Holds the column key of each persisted field, looked up by name in the schema of the
     * Segmento table. The keys belong to one schema, so a proxy must use the column info of the
     * realm its row lives in.
     */
    static final class SegmentoColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds the key of the column with the same name. Renaming a property
         * means changing the name strings here, in createExpectedObjectSchemaInfo and in both JSON
         * readers together.
         */
        long uidColKey;
        long idSegmentoColKey;
        long codSegmentoColKey;
        long descricaoColKey;
        long ativoColKey;
        long calcularDescargaColKey;
        long codSegmentoPaiColKey;

        SegmentoColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 is the number of columns registered below. Adding a field means raising it
            // together with the property count given to the schema builder.
            super(7);
            // The class name looked up here must match INTERNAL_CLASS_NAME, getSimpleClassName and
            // the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Segmento");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // identical for every field here, and returns the key that the Row and Table calls
            // later use.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idSegmentoColKey = addColumnDetails("idSegmento", "idSegmento", objectSchemaInfo);
            this.codSegmentoColKey = addColumnDetails("codSegmento", "codSegmento", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.calcularDescargaColKey = addColumnDetails("calcularDescarga", "calcularDescarga", objectSchemaInfo);
            this.codSegmentoPaiColKey = addColumnDetails("codSegmentoPai", "codSegmentoPai", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes the mutability flag, and
         * copy(src, this) then carries over the seven keys.
         */
        SegmentoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SegmentoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SegmentoColumnInfo src = (SegmentoColumnInfo) rawSrc;
            final SegmentoColumnInfo dst = (SegmentoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idSegmentoColKey = src.idSegmentoColKey;
            dst.codSegmentoColKey = src.codSegmentoColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.calcularDescargaColKey = src.calcularDescargaColKey;
            dst.codSegmentoPaiColKey = src.codSegmentoPaiColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs. Every accessor dereferences them, so a
     * proxy built without that step fails on first use.
     */
    private SegmentoColumnInfo columnInfo;
    private ProxyState<Segmento> proxyState;

    /**
     * proxyState must already be set when this body runs. setConstructionFinished ends the phase
     * in which isUnderConstruction is true and the setters either drop writes or store them as
     * default values.
     */
    br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already bound, so a second call cannot rebind the proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }

        // Reads what the caller staged in the thread-local context just before the constructor was
        // invoked. The callers here clear that context as soon as the constructor returns, so it
        // only holds meaningful data during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SegmentoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Segmento>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Each getter first calls checkIfValid, which throws if the realm can no longer be used
        // from here. It then reads straight from the row, so the proxy never caches a value.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    public void realmSet$uid(String value) {
        // uid is the primary key and is fixed when the row is created. During construction the
        // call is therefore ignored, and afterwards any attempt to change it throws once the
        // validity check passes.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    public int realmGet$idSegmento() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong returns a long, and the cast keeps its low 32 bits. This class writes the column
        // only from int values, so a stored 7 comes back as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idSegmentoColKey);
    }

    public void realmSet$idSegmento(int value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, the write is dropped unless the context accepts default
            // values. When it does, the write goes through the Table, and the trailing true marks
            // it as a default-value write rather than a normal set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setLong(columnInfo.idSegmentoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, writes go straight to the row once the realm is confirmed usable.
        proxyState.getRow$realm().setLong(columnInfo.idSegmentoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$codSegmento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codSegmentoColKey);
    }

    public void realmSet$codSegmento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is declared nullable, so null is stored with setNull instead of
            // setString; the post-construction branch below follows the same rule.
            if (value == null) {
                row.getTable().setNull(columnInfo.codSegmentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codSegmentoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codSegmentoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codSegmentoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    public void realmSet$descricao(String value) {
        // Same construction rules as codSegmento: the write is dropped unless default values are
        // accepted, and null becomes setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
        }
    }

    public boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        // ativo is a required column, so the boolean read always has a value to return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    public void realmSet$ativo(boolean value) {
        // Under construction the value is stored as a default only when the context accepts
        // defaults; otherwise the call has no effect.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
    }

    public boolean realmGet$calcularDescarga() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.calcularDescargaColKey);
    }

    public void realmSet$calcularDescarga(boolean value) {
        // Same pattern as ativo: the write is dropped or stored as a default during construction,
        // and is a normal row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            Table table = row.getTable();
            table.setBoolean(columnInfo.calcularDescargaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.calcularDescargaColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$codSegmentoPai() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codSegmentoPaiColKey);
    }

    public void realmSet$codSegmentoPai(String value) {
        // codSegmentoPai is nullable like the other strings, so both branches map null to setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codSegmentoPaiColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codSegmentoPaiColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codSegmentoPaiColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codSegmentoPaiColKey, value);
        }
    }

    /**
     * Describes the table this class expects: seven persisted properties, none computed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Segmento", false, 7, 0);
        // uid has primary key true, indexed false and required false, so one row may hold a null
        // key; the lookups elsewhere handle that case with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // Required true here and for the two booleans: both JSON readers reject null for these
        // fields, while the three other strings accept it.
        builder.addPersistedProperty(NO_ALIAS, "idSegmento", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codSegmento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "calcularDescarga", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codSegmentoPai", RealmFieldType.STRING, false, false, false);
        // Built once, when expectedObjectSchemaInfo is initialized at class load.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns that one shared instance, so every caller sees the same schema description.
        return expectedObjectSchemaInfo;
    }

    public static SegmentoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Called with a schema to resolve that schema's own column keys.
        return new SegmentoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Segmento";
    }

    /**
     * Must match getSimpleClassName and the table name used in the schema and column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Segmento";
    }

    /**
     * With update, first looks for a row whose uid equals the JSON value and wraps it. Otherwise,
     * or when no row matches, it creates a row keyed by the JSON uid. Only keys present in the
     * JSON are then written, so absent fields keep their stored or default values. Example:
     * {"uid":"a","ativo":true} with update true against an existing row "a" changes only ativo.
     */
    @SuppressWarnings("cast")
    public static Segmento createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Segmento obj = null;
        if (update) {
            Table table = realm.getTable(Segmento.class);
            SegmentoColumnInfo columnInfo = (SegmentoColumnInfo) realm.getSchema().getColumnInfo(Segmento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without uid looks
            // up the row whose key is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the row from this thread-local context. The finally
                // clears it even if construction throws, so a later construction on this thread
                // cannot pick up a stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false because the row already holds data that
                    // construction must not alter.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Segmento.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A uid key is required to create the
            // row, although its value may be JSON null.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // The key is supplied at creation because realmSet$uid refuses any change once the
                // object exists.
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy) realm.createObjectInternal(Segmento.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy) realm.createObjectInternal(Segmento.class, json.getString("uid"), true, excludeFields);
            }
        }
        // From here on the object's construction is finished, so each setter below writes to the
        // row.
        final br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) obj;
        // Each block writes one field only if its key is present. Null on an int or boolean field
        // throws, while null on a string field clears the column.
        if (json.has("idSegmento")) {
            if (json.isNull("idSegmento")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idSegmento' to null.");
            } else {
                // org.json getInt converts numbers through intValue, so a JSON value of 3.9 is
                // stored as 3.
                objProxy.realmSet$idSegmento((int) json.getInt("idSegmento"));
            }
        }
        if (json.has("codSegmento")) {
            if (json.isNull("codSegmento")) {
                objProxy.realmSet$codSegmento(null);
            } else {
                objProxy.realmSet$codSegmento((String) json.getString("codSegmento"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("calcularDescarga")) {
            if (json.isNull("calcularDescarga")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'calcularDescarga' to null.");
            } else {
                objProxy.realmSet$calcularDescarga((boolean) json.getBoolean("calcularDescarga"));
            }
        }
        if (json.has("codSegmentoPai")) {
            if (json.isNull("codSegmentoPai")) {
                objProxy.realmSet$codSegmentoPai(null);
            } else {
                objProxy.realmSet$codSegmentoPai((String) json.getString("codSegmentoPai"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Segmento, then hands it to
     * copyToRealmOrUpdate. A row with the same uid is overwritten; otherwise a new row is created.
     * Fields may arrive in any order.
     */
    @SuppressWarnings("cast")
    public static Segmento createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracked on its own because uid may legitimately be null. Only a missing key is an error,
        // and that is checked after the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        final Segmento obj = new Segmento();
        final br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idSegmento")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader has already
                    // moved past the value when it is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idSegmento' to null.");
                } else {
                    // Android's JsonReader nextInt throws when the token is not an exact int, for
                    // example 3.5.
                    objProxy.realmSet$idSegmento((int) reader.nextInt());
                }
            } else if (name.equals("codSegmento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codSegmento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codSegmento(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                } else {
                    // nextBoolean accepts only a JSON boolean token and throws on anything else.
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("calcularDescarga")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calcularDescarga' to null.");
                } else {
                    objProxy.realmSet$calcularDescarga((boolean) reader.nextBoolean());
                }
            } else if (name.equals("codSegmentoPai")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codSegmentoPai((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codSegmentoPai(null);
                }
            } else {
                // Unrecognized names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"descricao":"x"} is read completely, then fails here because uid never
        // appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // copyToRealmOrUpdate returns the managed object; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by staging the row in the thread-local context for the
     * constructor and clearing it once the proxy exists. acceptDefaultValue is false, so
     * construction cannot change the row.
     */
    static br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Segmento.class), false, Collections.<String> emptyList());
        io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a live object of this same realm file, and
     * refuses objects owned by a realm on another thread. Otherwise it produces a managed
     * counterpart. With update, a row whose uid matches, null included, is reused and overwritten
     * through update; without a match, or without update, copy creates a new row. The cache maps
     * each source to its managed result, so a source seen twice in one operation yields one row.
     */
    public static Segmento copyOrUpdate(Realm realm, SegmentoColumnInfo columnInfo, Segmento object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are handled like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object may only be used on the thread of its own realm, so a thread
                // mismatch is rejected before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object already lives here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source handled earlier in this same operation returns its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Segmento) cachedRealmObject;
        }

        Segmento realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Segmento.class);
            long pkColumnKey = columnInfo.uidColKey;
            Object value = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) value);
            }
            // No existing row: fall back to copy, which creates one with the source's key.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy();
                    // Cached before update runs so that later references to the same source map to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the row found above; copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding all seven values from the source, then wraps it in a proxy and
     * caches it. A cache hit returns the earlier copy without touching the table.
     */
    public static Segmento copy(Realm realm, SegmentoColumnInfo columnInfo, Segmento newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Segmento) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) newObject;

        Table table = realm.getTable(Segmento.class);
        // The builder collects all values first and creates the row in one step, so uid is already
        // in place when the row comes into existence.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idSegmentoColKey, realmObjectSource.realmGet$idSegmento());
        builder.addString(columnInfo.codSegmentoColKey, realmObjectSource.realmGet$codSegmento());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.calcularDescargaColKey, realmObjectSource.realmGet$calcularDescarga());
        builder.addString(columnInfo.codSegmentoPaiColKey, realmObjectSource.realmGet$codSegmentoPai());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, which binds the proxy via the
        // thread-local context.
        io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a second reference to it within the same operation
        // returns this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object to the table through native calls without building a proxy, and returns
     * the row's object key. An object already managed by this realm file just returns its own key.
     * Otherwise uid is looked up first: a match is passed to throwDuplicatePrimaryKeyException,
     * and a miss creates a row with that key before the other columns are set.
     */
    public static long insert(Realm realm, Segmento object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Segmento.class);
        // The native pointer is what the static Table.native* calls below take.
        long tableNativePtr = table.getNativePtr();
        SegmentoColumnInfo columnInfo = (SegmentoColumnInfo) realm.getSchema().getColumnInfo(Segmento.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is searched with findFirstNull, since uid is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written, keyed by the source object.
        cache.put(object, rowIndex);
        // The final false is the default-value flag, so these count as normal writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$idSegmento(), false);
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmento();
        // Null strings are skipped here rather than written, leaving the new row's column at its
        // initial value. insertOrUpdate writes null explicitly instead, because its row may
        // already hold data.
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.calcularDescargaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$calcularDescarga(), false);
        String realmGet$codSegmentoPai = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmentoPai();
        if (realmGet$codSegmentoPai != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, realmGet$codSegmentoPai, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with table, pointer and column info fetched once
     * for the whole iterator. Objects already in the cache are skipped, so an object that appears
     * twice is written once. A managed object of this realm file only records its existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Segmento.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoColumnInfo columnInfo = (SegmentoColumnInfo) realm.getSchema().getColumnInfo(Segmento.class);
        long pkColumnKey = columnInfo.uidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            // Each element is cast to Segmento, so a different model type in the iterator throws
            // ClassCastException.
            object = (Segmento) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$uid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A uid already in the table is passed to the duplicate-key exception, as in
                    // the single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the columns are written, so a repeat of this object later in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$idSegmento(), false);
                String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmento();
                if (realmGet$codSegmento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
                }
                String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$ativo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.calcularDescargaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$calcularDescarga(), false);
                String realmGet$codSegmentoPai = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmentoPai();
                if (realmGet$codSegmentoPai != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, realmGet$codSegmentoPai, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching uid reuses that row instead of raising a duplicate error, and
     * every column is written, nulls included, so the row ends up mirroring the object. Example: a
     * stored row with descricao "old" and an object with null descricao leaves the column null.
     */
    public static long insertOrUpdate(Realm realm, Segmento object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Segmento.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoColumnInfo columnInfo = (SegmentoColumnInfo) realm.getSchema().getColumnInfo(Segmento.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this key; otherwise the existing row is
            // overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$idSegmento(), false);
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmento();
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
        } else {
            // Written explicitly because a reused row may still hold an older non-null value.
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.calcularDescargaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$calcularDescarga(), false);
        String realmGet$codSegmentoPai = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmentoPai();
        if (realmGet$codSegmentoPai != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, realmGet$codSegmentoPai, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the cache check and the same-realm shortcut with the
     * batch insert, and it overwrites matching rows instead of reporting duplicates.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Segmento.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoColumnInfo columnInfo = (SegmentoColumnInfo) realm.getSchema().getColumnInfo(Segmento.class);
        long pkColumnKey = columnInfo.uidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            // As in the batch insert, every element must be a Segmento or the cast throws.
            object = (Segmento) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$uid();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$idSegmento(), false);
                String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmento();
                if (realmGet$codSegmento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, false);
                }
                String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$ativo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.calcularDescargaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$calcularDescarga(), false);
                String realmGet$codSegmentoPai = ((br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) object).realmGet$codSegmentoPai();
                if (realmGet$codSegmentoPai != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, realmGet$codSegmentoPai, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoPaiColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Segmento holding the row's current values for use outside the realm. It
     * returns null when the depth limit is passed or the source is null. The cache records, for
     * each source, the copy and the smallest depth at which it was reached.
     */
    public static Segmento createDetachedCopy(Segmento realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Segmento unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Segmento();
            // First visit: the copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Segmento) cachedObject.object;
            }
            // Reached only when the current depth is lower than any earlier one, so the existing
            // copy is refilled and its depth lowered. Example: cached at minDepth 2 and met again
            // at depth 3 returns the cached copy as is; met at depth 1, 1 >= 2 fails, so the same
            // object is refilled and minDepth becomes 1.
            unmanagedObject = (Segmento) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        // Deep copy of idSegmento
        unmanagedCopy.realmSet$idSegmento(realmSource.realmGet$idSegmento());
        // Deep copy of codSegmento
        unmanagedCopy.realmSet$codSegmento(realmSource.realmGet$codSegmento());
        // Deep copy of descricao
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());
        // Deep copy of ativo
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
        // Deep copy of calcularDescarga
        unmanagedCopy.realmSet$calcularDescarga(realmSource.realmGet$calcularDescarga());
        // Deep copy of codSegmentoPai
        unmanagedCopy.realmSet$codSegmentoPai(realmSource.realmGet$codSegmentoPai());

        // All seven fields are plain values, so the copy holds no link back to the realm.
        return unmanagedObject;
    }

    /**
     * Overwrites all seven columns of an existing row with the source's values. The builder is
     * given only the table and values, not a row, so the uid written here identifies the target
     * row for updateExistingTopLevelObject. The managed realmObject passed in is returned and now
     * shows the new data.
     */
    static Segmento update(Realm realm, SegmentoColumnInfo columnInfo, Segmento realmObject, Segmento newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxyInterface) newObject;
        Table table = realm.getTable(Segmento.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idSegmentoColKey, realmObjectSource.realmGet$idSegmento());
        builder.addString(columnInfo.codSegmentoColKey, realmObjectSource.realmGet$codSegmento());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.calcularDescargaColKey, realmObjectSource.realmGet$calcularDescarga());
        builder.addString(columnInfo.codSegmentoPaiColKey, realmObjectSource.realmGet$codSegmentoPai());
        // Nothing is written to the table until this call; the add calls above only collect
        // values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an object that RealmObject.isValid rejects, without touching
     * the row. Otherwise it lists every field, for example Segmento =
     * proxy[{uid:a},{idSegmento:3},{codSegmento:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Segmento = proxy[");
        stringBuilder.append("{uid:");
        // A null string is printed as the word null; each string getter reads the row once for the
        // check and once for the value.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idSegmento:");
        stringBuilder.append(realmGet$idSegmento());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codSegmento:");
        stringBuilder.append(realmGet$codSegmento() != null ? realmGet$codSegmento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{calcularDescarga:");
        stringBuilder.append(realmGet$calcularDescarga());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codSegmentoPai:");
        stringBuilder.append(realmGet$codSegmentoPai() != null ? realmGet$codSegmentoPai() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The seed is 17 and each part is added after multiplying by 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 2^32+3 gives (2^32+3) ^ 1 = 2^32+2, and
        // the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class comparison means a plain Segmento or any other subclass never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy aSegmento = (br_com_fennofen_demander_dominio_realm_model_SegmentoRealmProxy)o;

        BaseRealm otherRealm = aSegmento.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on realms reading different versions count as different even when they point at
        // the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSegmento.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compared last, after path, frozen state, version and table name have all matched.
        if (proxyState.getRow$realm().getObjectKey() != aSegmento.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Binds TipoGradeVariacao objects to rows of a Realm table with six columns keyed by the string
 * uid, and moves data between those rows, unmanaged objects and JSON. Each proxy reads and writes
 * its row through a ProxyState and a map of column keys. Both are filled by
 * realm$injectObjectContext from the shared object context, which callers set just before
 * constructing a proxy and clear right after. The static methods offer several routes into the
 * table: JSON import, copy or update from an unmanaged object through OsObjectBuilder, and direct
 * native inserts that report object keys. Most of these routes first look up an existing row by
 * uid, while createDetachedCopy runs the other way, out of Realm.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;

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
 * Subclass of the model whose accessors are overridden so that, once bound, each get and set goes
 * to the stored row. The equals and hashCode below compare row identity rather than field values.
 */
public class br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy extends br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface {

    /**
     * Holds the table's column key for each of the six persisted fields. The keys are looked up
     * once per schema so the accessors need no name lookups. The copy methods let the whole key
     * set be cloned into a mutable or immutable instance.
     */
    static final class TipoGradeVariacaoColumnInfo extends ColumnInfo {
        long uidColKey;
        long idTipoGradeVariacaoColKey;
        long codTipoGradeColKey;
        long codTipoGradeVariacaoColKey;
        long descTipoGradeVariacaoColKey;
        long ordenacaoTipoGradeVariacaoColKey;

        /**
         * Resolves every key from the schema entry named TipoGradeVariacao. The capacity 6 passed
         * to super matches the six addColumnDetails calls. Each call pairs the Java field name
         * with the internal column name, which are identical here.
         */
        TipoGradeVariacaoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TipoGradeVariacao");
            // addColumnDetails returns the key the opened file uses for that column, so these
            // values depend on the schema passed in and are not fixed numbers.
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idTipoGradeVariacaoColKey = this.addColumnDetails("idTipoGradeVariacao", "idTipoGradeVariacao", objectSchemaInfo);
            this.codTipoGradeColKey = this.addColumnDetails("codTipoGrade", "codTipoGrade", objectSchemaInfo);
            this.codTipoGradeVariacaoColKey = this.addColumnDetails("codTipoGradeVariacao", "codTipoGradeVariacao", objectSchemaInfo);
            this.descTipoGradeVariacaoColKey = this.addColumnDetails("descTipoGradeVariacao", "descTipoGradeVariacao", objectSchemaInfo);
            this.ordenacaoTipoGradeVariacaoColKey = this.addColumnDetails("ordenacaoTipoGradeVariacao", "ordenacaoTipoGradeVariacao", objectSchemaInfo);
        }

        /**
         * Copy constructor. super copies the base ColumnInfo state with the requested mutability,
         * then copy(src, this) moves the six keys. src must be a TipoGradeVariacaoColumnInfo, or
         * the cast in copy fails with ClassCastException.
         */
        TipoGradeVariacaoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TipoGradeVariacaoColumnInfo(this, mutable);
        }

        /**
         * Overwrites all six keys of dst with those of src, and both arguments must be of this
         * class. Adding a persisted field means adding a line here, in the schema constructor and
         * in the schema builder; otherwise a copy leaves that key at its default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TipoGradeVariacaoColumnInfo src = (TipoGradeVariacaoColumnInfo) rawSrc;
            final TipoGradeVariacaoColumnInfo dst = (TipoGradeVariacaoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idTipoGradeVariacaoColKey = src.idTipoGradeVariacaoColKey;
            dst.codTipoGradeColKey = src.codTipoGradeColKey;
            dst.codTipoGradeVariacaoColKey = src.codTipoGradeVariacaoColKey;
            dst.descTipoGradeVariacaoColKey = src.descTipoGradeVariacaoColKey;
            dst.ordenacaoTipoGradeVariacaoColKey = src.ordenacaoTipoGradeVariacaoColKey;
        }
    }

    /**
     * Passed as the alias argument of every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once at class load by createExpectedObjectSchemaInfo and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private TipoGradeVariacaoColumnInfo columnInfo;
    private ProxyState<br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao> proxyState;

    /**
     * Nothing here assigns proxyState, so the body expects realm$injectObjectContext to have set
     * it already. Each creation path in this class fills BaseRealm.objectContext before calling
     * new for that reason. Marking construction finished switches the setters from their
     * construction-time branch to normal validated writes.
     */
    br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy: a second call finds proxyState already set and leaves the
        // existing binding alone.
        if (this.proxyState != null) {
            return;
        }

        // Everything the proxy needs comes from the context the caller filled: the column keys,
        // the Realm, the row, whether default values are accepted during construction, and the
        // excluded fields. The caller must set the context before construction and clear it
        // afterwards, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TipoGradeVariacaoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Each getter checks the owning Realm first, so reading a proxy whose Realm is closed or
        // used from the wrong thread throws instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // During construction a primary key write is dropped, because the key comes from the row
        // being bound and not from this call.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        }

        // After construction uid can never be set. The validity check runs first, so a closed
        // Realm reports that error rather than the RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$idTipoGradeVariacao() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits. A stored 4294967297
        // (2^32 + 1) therefore reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTipoGradeVariacaoColKey);
    }

    @Override
    public void realmSet$idTipoGradeVariacao(int value) {
        // While constructing, a write counts only if the context accepts default values; otherwise
        // it is dropped and the row's stored value stays. When accepted, the value goes straight
        // to the table by object key, and the trailing true marks it as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.idTipoGradeVariacaoColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path after construction: validate the Realm, then write through the row. An int
        // widens to long without loss, and the column is required, so this setter has no null
        // branch.
        proxyState.getRow$realm().setLong(columnInfo.idTipoGradeVariacaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codTipoGrade() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codTipoGradeColKey);
    }

    @Override
    public void realmSet$codTipoGrade(String value) {
        // Follows the same construction rule as idTipoGradeVariacao. Null is mapped to setNull
        // because this string column is nullable in the schema.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codTipoGradeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.codTipoGradeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null must go through setNull, so setString is only reached with a non-null value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoGradeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codTipoGradeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codTipoGradeVariacao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codTipoGradeVariacaoColKey);
    }

    /**
     * Mirrors realmSet$codTipoGrade for its own column. While constructing, the value is dropped
     * or written as a default. Afterwards it is validated and written through the row, with null
     * cleared via setNull.
     */
    @Override
    public void realmSet$codTipoGradeVariacao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codTipoGradeVariacaoColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.codTipoGradeVariacaoColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoGradeVariacaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codTipoGradeVariacaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$descTipoGradeVariacao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descTipoGradeVariacaoColKey);
    }

    /**
     * Same three-way handling as the other nullable string setters, applied to the
     * descTipoGradeVariacao column.
     */
    @Override
    public void realmSet$descTipoGradeVariacao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descTipoGradeVariacaoColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.descTipoGradeVariacaoColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descTipoGradeVariacaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descTipoGradeVariacaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$ordenacaoTipoGradeVariacao() {
        proxyState.getRealm$realm().checkIfValid();
        // This integer column is nullable, so the null check comes before getLong and turns a null
        // cell into a null Integer rather than a number.
        if (proxyState.getRow$realm().isNull(columnInfo.ordenacaoTipoGradeVariacaoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ordenacaoTipoGradeVariacaoColKey);
    }

    @Override
    public void realmSet$ordenacaoTipoGradeVariacao(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The value is unboxed only after the null test, so passing null never throws
            // NullPointerException here. A value such as 3 is widened to the long 3 for setLong.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ordenacaoTipoGradeVariacaoColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.ordenacaoTipoGradeVariacaoColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordenacaoTipoGradeVariacaoColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ordenacaoTipoGradeVariacaoColKey, value);
    }

    /**
     * Describes the table this proxy expects: class TipoGradeVariacao with room for six persisted
     * properties and none computed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TipoGradeVariacao", false, 6, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // Only uid is the primary key, and it is not required, which is why the lookups below
        // handle a null uid. idTipoGradeVariacao is the one required column, matching its int
        // type. The other four columns, including ordenacaoTipoGradeVariacao, accept null, and
        // none are indexed.
        builder.addPersistedProperty(NO_ALIAS, "idTipoGradeVariacao", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codTipoGrade", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codTipoGradeVariacao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descTipoGradeVariacao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ordenacaoTipoGradeVariacao", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the key map for one opened schema. That schema must contain TipoGradeVariacao with
     * these six column names.
     */
    public static TipoGradeVariacaoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TipoGradeVariacaoColumnInfo(schemaInfo);
    }

    /**
     * The same name is used by the schema builder and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "TipoGradeVariacao";
    }

    /**
     * Creates a row, or with update set reuses the row whose uid matches the JSON, and then
     * applies the other keys present in the JSON. Keys absent from the JSON leave the row
     * untouched. An explicit JSON null clears a nullable column but is rejected for
     * idTipoGradeVariacao. Unknown keys are ignored.
     */
    public static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields;
        br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao obj = null;
        excludeFields = Collections.emptyList();
        if (update) {
            Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
            TipoGradeVariacaoColumnInfo columnInfo = (TipoGradeVariacaoColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update set, a JSON
            // without uid looks up the row whose uid is null, and the missing-key error further
            // down is raised only when no such row exists.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound to the found row through the shared context. The finally
                // block clears that context even if construction throws, so a later construction
                // on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // With no existing row to reuse, a new one is created with the JSON's uid, or with a null
        // uid if the JSON holds null. The true argument asks createObjectInternal to accept
        // default values, so writes made during construction are stored.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) obj;
        // Required column: a JSON null fails with IllegalArgumentException. This method does not
        // remove the row already created or found above.
        if (json.has("idTipoGradeVariacao")) {
            if (json.isNull("idTipoGradeVariacao")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idTipoGradeVariacao' to null.");
            } else {
                // getInt also accepts a numeric string, so "12" gives 12, while a non-numeric
                // value raises JSONException.
                objProxy.realmSet$idTipoGradeVariacao((int) json.getInt("idTipoGradeVariacao"));
            }
        }
        if (json.has("codTipoGrade")) {
            if (json.isNull("codTipoGrade")) {
                objProxy.realmSet$codTipoGrade(null);
            } else {
                objProxy.realmSet$codTipoGrade((String) json.getString("codTipoGrade"));
            }
        }
        if (json.has("codTipoGradeVariacao")) {
            if (json.isNull("codTipoGradeVariacao")) {
                objProxy.realmSet$codTipoGradeVariacao(null);
            } else {
                objProxy.realmSet$codTipoGradeVariacao((String) json.getString("codTipoGradeVariacao"));
            }
        }
        if (json.has("descTipoGradeVariacao")) {
            if (json.isNull("descTipoGradeVariacao")) {
                objProxy.realmSet$descTipoGradeVariacao(null);
            } else {
                objProxy.realmSet$descTipoGradeVariacao((String) json.getString("descTipoGradeVariacao"));
            }
        }
        // For the nullable integer, a JSON null clears it and any other value goes through getInt;
        // the setter call boxes the int.
        if (json.has("ordenacaoTipoGradeVariacao")) {
            if (json.isNull("ordenacaoTipoGradeVariacao")) {
                objProxy.realmSet$ordenacaoTipoGradeVariacao(null);
            } else {
                objProxy.realmSet$ordenacaoTipoGradeVariacao((int) json.getInt("ordenacaoTipoGradeVariacao"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a fresh TipoGradeVariacao, then hands it to copyToRealmOrUpdate,
     * which updates a row with the same uid or creates one. Keys may come in any order.
     */
    public static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is built outside the Realm with new; the Realm is called only in the final
        // copyToRealmOrUpdate.
        final br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao obj = new br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao();
        final br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // Either branch counts as having the primary key, so an explicit JSON null uid is
                // accepted and copied as a null key. skipValue consumes the null token before the
                // setter runs.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idTipoGradeVariacao")) {
                // The null token is consumed before throwing so the reader is not left sitting on
                // it. The error then aborts the whole read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idTipoGradeVariacao' to null.");
                } else {
                    objProxy.realmSet$idTipoGradeVariacao((int) reader.nextInt());
                }
            } else if (name.equals("codTipoGrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoGrade((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoGrade(null);
                }
            } else if (name.equals("codTipoGradeVariacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoGradeVariacao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoGradeVariacao(null);
                }
            } else if (name.equals("descTipoGradeVariacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descTipoGradeVariacao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descTipoGradeVariacao(null);
                }
            } else if (name.equals("ordenacaoTipoGradeVariacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ordenacaoTipoGradeVariacao((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ordenacaoTipoGradeVariacao(null);
                }
            } else {
                // For unknown names, skipValue consumes the whole value, including nested objects
                // or arrays, which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check waits until endObject because uid may appear anywhere in the object.
        // Without a uid the method throws and copies nothing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row. The context is filled with this Realm's column keys,
     * with default values refused and no excluded fields, and the constructor reads it. The
     * context is then cleared so it cannot carry over into the next construction on this thread.
     */
    static io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class), false, Collections.<String> emptyList());
        io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. A live proxy of this same Realm file comes back as
     * is, and one from another thread is rejected. Otherwise the cache is checked first, then,
     * with update set, a uid lookup decides between updating the found row and copying into a new
     * row.
     */
    public static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao copyOrUpdate(Realm realm, TipoGradeVariacaoColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are handled below like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a proxy from another thread fails even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already handled in this operation to their managed
        // proxies, so a source reached twice yields one row instead of two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TipoGradeVariacao) cachedRealmObject;
        }

        br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao realmObject = null;
        boolean canUpdate = update;

        if (canUpdate) {
            // The uid of object is read through its getter and searched for. A null uid looks for
            // the row whose key is null, which the nullable key column allows.
            final Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
            final long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // When no row has this uid, canUpdate turns false and the object goes to copy, which
            // still receives the original update flag.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy();
                    // Caching before update means any later reference to the same source in this
                    // operation resolves to this existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row filled from all six fields of newObject and returns a proxy bound to it.
     * The cache is checked first so that repeated sources in one operation map to a single row.
     * flags are passed to the builder unchanged.
     */
    public static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao copy(Realm realm, TipoGradeVariacaoColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TipoGradeVariacao) cachedRealmObject;
        }

        final br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) newObject;

        final Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // Values are read through the interface getters, so newObject may be an unmanaged object
        // or a proxy from another Realm.
        builder.addInteger(columnInfo.idTipoGradeVariacaoColKey, realmObjectSource.realmGet$idTipoGradeVariacao());
        builder.addString(columnInfo.codTipoGradeColKey, realmObjectSource.realmGet$codTipoGrade());
        builder.addString(columnInfo.codTipoGradeVariacaoColKey, realmObjectSource.realmGet$codTipoGradeVariacao());
        builder.addString(columnInfo.descTipoGradeVariacaoColKey, realmObjectSource.realmGet$descTipoGradeVariacao());
        builder.addInteger(columnInfo.ordenacaoTipoGradeVariacaoColKey, realmObjectSource.realmGet$ordenacaoTipoGradeVariacao());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so later references in the same operation resolve to this
        // row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row through native table calls, records its object key in cache and
     * returns that key. A live proxy of this same Realm file is not rewritten; its existing key is
     * returned instead. A uid already present in the table raises the duplicate primary key
     * exception.
     */
    public static long insert(Realm realm, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long tableNativePtr = table.getNativePtr();
        TipoGradeVariacaoColumnInfo columnInfo = (TipoGradeVariacaoColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // insert never overwrites. createRowWithPrimaryKey runs only when the uid, or a null uid,
        // is absent, and a match goes to throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The required int is always written. Null values of the nullable columns are skipped
        // because the row was just created and those cells start out null.
        Table.nativeSetLong(tableNativePtr, columnInfo.idTipoGradeVariacaoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$idTipoGradeVariacao(), false);
        String realmGet$codTipoGrade = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGrade();
        if (realmGet$codTipoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, realmGet$codTipoGrade, false);
        }
        String realmGet$codTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGradeVariacao();
        if (realmGet$codTipoGradeVariacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, realmGet$codTipoGradeVariacao, false);
        }
        String realmGet$descTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$descTipoGradeVariacao();
        if (realmGet$descTipoGradeVariacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, realmGet$descTipoGradeVariacao, false);
        }
        Integer realmGet$ordenacaoTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$ordenacaoTipoGradeVariacao();
        if (realmGet$ordenacaoTipoGradeVariacao != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, realmGet$ordenacaoTipoGradeVariacao, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that fetches the table, its native pointer and the column keys once for
     * the whole iterator. Objects already in cache are skipped, and a live proxy of this Realm
     * file is only recorded with its existing key. Every element must be a TipoGradeVariacao, or
     * the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long tableNativePtr = table.getNativePtr();
        TipoGradeVariacaoColumnInfo columnInfo = (TipoGradeVariacaoColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a uid already present is a duplicate, including one
                    // written earlier in this same loop by a different object. An element that is
                    // the very same object is skipped by the cache check instead.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoGradeVariacaoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$idTipoGradeVariacao(), false);
                String realmGet$codTipoGrade = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGrade();
                if (realmGet$codTipoGrade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, realmGet$codTipoGrade, false);
                }
                String realmGet$codTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGradeVariacao();
                if (realmGet$codTipoGradeVariacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, realmGet$codTipoGradeVariacao, false);
                }
                String realmGet$descTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$descTipoGradeVariacao();
                if (realmGet$descTipoGradeVariacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, realmGet$descTipoGradeVariacao, false);
                }
                Integer realmGet$ordenacaoTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$ordenacaoTipoGradeVariacao();
                if (realmGet$ordenacaoTipoGradeVariacao != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, realmGet$ordenacaoTipoGradeVariacao, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same uid is overwritten instead of rejected. The
     * object key of the new or reused row is returned and recorded in cache.
     */
    public static long insertOrUpdate(Realm realm, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long tableNativePtr = table.getNativePtr();
        TipoGradeVariacaoColumnInfo columnInfo = (TipoGradeVariacaoColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A missing uid creates the row; otherwise the found key is reused without error, unlike
        // insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idTipoGradeVariacaoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$idTipoGradeVariacao(), false);
        // Every nullable column gets an explicit setNull when the source value is null, because a
        // reused row may still hold an old value. insert can skip this only because its rows are
        // always new.
        String realmGet$codTipoGrade = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGrade();
        if (realmGet$codTipoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, realmGet$codTipoGrade, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, false);
        }
        String realmGet$codTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGradeVariacao();
        if (realmGet$codTipoGradeVariacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, realmGet$codTipoGradeVariacao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, false);
        }
        String realmGet$descTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$descTipoGradeVariacao();
        if (realmGet$descTipoGradeVariacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, realmGet$descTipoGradeVariacao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, false);
        }
        Integer realmGet$ordenacaoTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$ordenacaoTipoGradeVariacao();
        if (realmGet$ordenacaoTipoGradeVariacao != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, realmGet$ordenacaoTipoGradeVariacao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache and managed-proxy rules as the bulk insert.
     * When two distinct objects in one iterator share a uid, the row ends with the later object's
     * values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long tableNativePtr = table.getNativePtr();
        TipoGradeVariacaoColumnInfo columnInfo = (TipoGradeVariacaoColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoGradeVariacaoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$idTipoGradeVariacao(), false);
                String realmGet$codTipoGrade = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGrade();
                if (realmGet$codTipoGrade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, realmGet$codTipoGrade, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codTipoGradeColKey, rowIndex, false);
                }
                String realmGet$codTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$codTipoGradeVariacao();
                if (realmGet$codTipoGradeVariacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, realmGet$codTipoGradeVariacao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codTipoGradeVariacaoColKey, rowIndex, false);
                }
                String realmGet$descTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$descTipoGradeVariacao();
                if (realmGet$descTipoGradeVariacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, realmGet$descTipoGradeVariacao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descTipoGradeVariacaoColKey, rowIndex, false);
                }
                Integer realmGet$ordenacaoTipoGradeVariacao = ((br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) object).realmGet$ordenacaoTipoGradeVariacao();
                if (realmGet$ordenacaoTipoGradeVariacao != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, realmGet$ordenacaoTipoGradeVariacao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordenacaoTipoGradeVariacaoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged one, reusing copies through cache so an object
     * reached twice yields one copy. Returns null when realmObject is null or currentDepth is past
     * maxDepth. With maxDepth 0, a call at depth 0 still copies, while depth 1 returns null.
     */
    public static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao createDetachedCopy(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao) cachedObject.object;
            }
            // Example: an object copied first at depth 2 and then reached at depth 1 gives 1 < 2,
            // so the same instance is filled again and minDepth drops to 1. A later visit at depth
            // 3 returns it as is.
            unmanagedObject = (br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All six fields are plain values, so depth matters here only for the cache bookkeeping.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idTipoGradeVariacao(realmSource.realmGet$idTipoGradeVariacao());
        unmanagedCopy.realmSet$codTipoGrade(realmSource.realmGet$codTipoGrade());
        unmanagedCopy.realmSet$codTipoGradeVariacao(realmSource.realmGet$codTipoGradeVariacao());
        unmanagedCopy.realmSet$descTipoGradeVariacao(realmSource.realmGet$descTipoGradeVariacao());
        unmanagedCopy.realmSet$ordenacaoTipoGradeVariacao(realmSource.realmGet$ordenacaoTipoGradeVariacao());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row behind realmObject with newObject's values and
     * returns realmObject itself. Callers must have found realmObject by the same uid, as
     * copyOrUpdate does, because uid is written again along with the other five.
     */
    static br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao update(Realm realm, TipoGradeVariacaoColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao realmObject, br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) realmObject;
        final br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxyInterface) newObject;
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTipoGradeVariacaoColKey, realmObjectSource.realmGet$idTipoGradeVariacao());
        builder.addString(columnInfo.codTipoGradeColKey, realmObjectSource.realmGet$codTipoGrade());
        builder.addString(columnInfo.codTipoGradeVariacaoColKey, realmObjectSource.realmGet$codTipoGradeVariacao());
        builder.addString(columnInfo.descTipoGradeVariacaoColKey, realmObjectSource.realmGet$descTipoGradeVariacao());
        builder.addInteger(columnInfo.ordenacaoTipoGradeVariacaoColKey, realmObjectSource.realmGet$ordenacaoTipoGradeVariacao());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one whose Realm is closed prints Invalid object instead of failing
        // in the getters. Otherwise the output looks like TipoGradeVariacao =
        // proxy[{uid:a1},{idTipoGradeVariacao:5},{codTipoGrade:null}, and so on, with null printed
        // for empty nullable fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipoGradeVariacao = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idTipoGradeVariacao:");
        stringBuilder.append(realmGet$idTipoGradeVariacao());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoGrade:");
        stringBuilder.append(realmGet$codTipoGrade() != null ? realmGet$codTipoGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoGradeVariacao:");
        stringBuilder.append(realmGet$codTipoGradeVariacao() != null ? realmGet$codTipoGradeVariacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descTipoGradeVariacao:");
        stringBuilder.append(realmGet$descTipoGradeVariacao() != null ? realmGet$descTipoGradeVariacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordenacaoTipoGradeVariacao:");
        stringBuilder.append(realmGet$ordenacaoTipoGradeVariacao() != null ? realmGet$ordenacaoTipoGradeVariacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to other code, such as the same-file checks in copyOrUpdate and
        // insert.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes only the Realm path, table name and object key, so the hash stays the same when
        // field values change. Starting at 17, each part is folded in as 31 * result + part. Equal
        // proxies share these three values and so hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is reduced by XOR of its two halves: key 5 adds 5, and key 4294967298 (high
        // half 1, low half 2) adds 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies are equal only for the same row in the same file, seen in the same frozen state
        // and at the same Realm version. Two proxies of one row read at different versions are
        // therefore not equal, and field values are never compared.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy aTipoGradeVariacao = (br_com_fennofen_demander_dominio_realm_model_TipoGradeVariacaoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTipoGradeVariacao.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTipoGradeVariacao.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within one table the object key identifies the row, so matching keys complete the
        // comparison.
        if (proxyState.getRow$realm().getObjectKey() != aTipoGradeVariacao.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name as a compile-time constant, the same name used in the schema
     * builder and by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TipoGradeVariacao";
    }
}

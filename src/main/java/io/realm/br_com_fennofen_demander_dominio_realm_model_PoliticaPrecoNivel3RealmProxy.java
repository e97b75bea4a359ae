/*
 * Binds PoliticaPrecoNivel3 objects to rows of a Realm table keyed by the string column uid, so
 * property reads and writes on a managed instance go to a row, not to Java fields. A thread-local
 * object context carries the realm, row and column keys; the factory methods set it just before
 * constructing a proxy and clear it afterwards, and realm$injectObjectContext copies it into
 * proxyState. Static helpers describe the expected schema, copy unmanaged objects into the table
 * or update the row with the same uid, write values straight through native table calls for bulk
 * inserts, build objects from JSON, and make detached unmanaged copies. The uid setter rejects
 * changes once construction ends; the other setters write through the table during construction
 * only when default values are accepted, and through the row afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3;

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
 * Managed PoliticaPrecoNivel3 instances are this subclass, so callers use them as the model type
 * while every accessor below reads or writes the bound row instead of fields.
 */
public class br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy extends PoliticaPrecoNivel3
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface {

    /**
     * Holds the column key of each of the nine persisted properties, resolved by name from the
     * schema of the open realm file rather than fixed. Accessors and the insert helpers use these
     * keys to address columns.
     */
    static final class PoliticaPrecoNivel3ColumnInfo extends ColumnInfo {
        long uidColKey;
        long idPoliticaPrecoNivel3ColKey;
        long sequenciaColKey;
        long codigoColKey;
        long codNivel2ColKey;
        long descricaoColKey;
        long minimoColKey;
        long maximoColKey;
        long valorDefaultColKey;

        PoliticaPrecoNivel3ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 passed to the base class matches the nine addColumnDetails calls below and the
            // persisted-property count in createExpectedObjectSchemaInfo; adding a property means
            // changing all three together.
            super(9);
            // The schema lookup uses "PoliticaPrecoNivel3", the same name returned by
            // getSimpleClassName and held in ClassNameHelper.INTERNAL_CLASS_NAME, so the three
            // strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PoliticaPrecoNivel3");
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idPoliticaPrecoNivel3ColKey = this.addColumnDetails("idPoliticaPrecoNivel3", "idPoliticaPrecoNivel3", objectSchemaInfo);
            this.sequenciaColKey = this.addColumnDetails("sequencia", "sequencia", objectSchemaInfo);
            this.codigoColKey = this.addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.codNivel2ColKey = this.addColumnDetails("codNivel2", "codNivel2", objectSchemaInfo);
            this.descricaoColKey = this.addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.minimoColKey = this.addColumnDetails("minimo", "minimo", objectSchemaInfo);
            this.maximoColKey = this.addColumnDetails("maximo", "maximo", objectSchemaInfo);
            this.valorDefaultColKey = this.addColumnDetails("valorDefault", "valorDefault", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies the shared state, then copy(src,
         * this) fills the nine key fields that the base class does not know about.
         */
        PoliticaPrecoNivel3ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Gives the base class a copy of the right subclass, so the key fields survive when
            // column info is duplicated with a different mutability.
            return new PoliticaPrecoNivel3ColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so passing column info of another model
            // class throws ClassCastException. A key field left out of this list would keep its
            // zero default in the copy.
            final PoliticaPrecoNivel3ColumnInfo src = (PoliticaPrecoNivel3ColumnInfo) rawSrc;
            final PoliticaPrecoNivel3ColumnInfo dst = (PoliticaPrecoNivel3ColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idPoliticaPrecoNivel3ColKey = src.idPoliticaPrecoNivel3ColKey;
            dst.sequenciaColKey = src.sequenciaColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.codNivel2ColKey = src.codNivel2ColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.minimoColKey = src.minimoColKey;
            dst.maximoColKey = src.maximoColKey;
            dst.valorDefaultColKey = src.valorDefaultColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, toString,
     * hashCode and equals dereference them.
     */
    private PoliticaPrecoNivel3ColumnInfo columnInfo;
    private ProxyState<PoliticaPrecoNivel3> proxyState;

    /**
     * Works only if realm$injectObjectContext has already run for this instance; otherwise
     * proxyState is still null and this line throws NullPointerException. Marking construction
     * finished switches the setters from their construction path to direct row writes and makes
     * realmSet$uid throw.
     */
    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call returns early, so an existing realm and row
        // binding is never replaced by whatever the thread-local context holds later.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is only meaningful between a caller's set and clear, as in
        // newProxyInstance and copyOrUpdate; this copies realm, row, column info, the
        // default-value flag and the excluded fields into proxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PoliticaPrecoNivel3ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PoliticaPrecoNivel3>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$uid() {
        // checkIfValid throws when the realm cannot be used from here, such as after it has been
        // closed, so a stale proxy fails before touching its row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // While constructing, a uid assignment is ignored: the key has already been written when
        // the row was created, for example by createObjectInternal with the JSON uid or by
        // OsObjectBuilder.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the key is immutable; the validity check still runs first, so a
        // closed realm reports that problem instead of this RealmException.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$idPoliticaPrecoNivel3() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column maps to a null Integer rather than 0, keeping "not set" distinct from
        // zero.
        if (proxyState.getRow$realm().isNull(columnInfo.idPoliticaPrecoNivel3ColKey)) {
            return null;
        }
        // The stored long is narrowed to int by the cast, which keeps only the low 32 bits; a
        // stored 4294967297 would read back as 1. Values written through the matching setter come
        // from an Integer and fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idPoliticaPrecoNivel3ColKey);
    }

    @Override
    public void realmSet$idPoliticaPrecoNivel3(Integer value) {
        // During construction the write goes to the table, not the row accessor, and the trailing
        // true flags it as a default value. When acceptDefaultValue is false, as every
        // objectContext.set call in this class passes, the assignment is dropped and the existing
        // row keeps its data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idPoliticaPrecoNivel3ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.idPoliticaPrecoNivel3ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, a write first checks the realm, then stores a null or the unboxed
        // value; outside a write transaction the row write fails inside Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idPoliticaPrecoNivel3ColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idPoliticaPrecoNivel3ColKey, value);
        }
    }

    @Override
    public Integer realmGet$sequencia() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-to-null mapping and int narrowing as the idPoliticaPrecoNivel3 getter, applied
        // to the sequencia column.
        if (proxyState.getRow$realm().isNull(columnInfo.sequenciaColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sequenciaColKey);
    }

    @Override
    public void realmSet$sequencia(Integer value) {
        // Follows the same two-phase pattern as realmSet$idPoliticaPrecoNivel3: table writes
        // flagged as defaults during construction, row writes afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.sequenciaColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.sequenciaColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sequenciaColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sequenciaColKey, value);
        }
    }

    @Override
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        // Strings come straight from the row with no separate isNull check, unlike the boxed
        // numeric getters, which must test for null before reading a primitive.
        return proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    @Override
    public void realmSet$codigo(String value) {
        // Null becomes an explicit setNull call because the String setters of the table and row
        // take a value to store, and a null column is stored separately.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codigoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.codigoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codigoColKey, value);
        }
    }

    @Override
    public String realmGet$codNivel2() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads codNivel2 as a plain String column; nothing here links it to any other table, so
        // it is just text stored on the row.
        return proxyState.getRow$realm().getString(columnInfo.codNivel2ColKey);
    }

    @Override
    public void realmSet$codNivel2(String value) {
        // Same construction and after-construction paths as the other String setters, for the
        // codNivel2 column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codNivel2ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.codNivel2ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codNivel2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codNivel2ColKey, value);
        }
    }

    @Override
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    @Override
    public void realmSet$descricao(String value) {
        // Same pattern for descricao; a null value clears the column instead of storing an empty
        // string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descricaoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.descricaoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
        }
    }

    @Override
    public Double realmGet$minimo() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column yields a null Double, so callers must not unbox the result without
        // checking.
        if (proxyState.getRow$realm().isNull(columnInfo.minimoColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.minimoColKey);
    }

    @Override
    public void realmSet$minimo(Double value) {
        // Double setter with the same two paths; during construction the value is only kept when
        // defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.minimoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.minimoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimoColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.minimoColKey, value);
        }
    }

    @Override
    public Double realmGet$maximo() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable Double read as minimo, for the maximo column; no ordering between minimo
        // and maximo is checked anywhere in this class.
        if (proxyState.getRow$realm().isNull(columnInfo.maximoColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.maximoColKey);
    }

    @Override
    public void realmSet$maximo(Double value) {
        // Writes maximo following the same rules as realmSet$minimo.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.maximoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.maximoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maximoColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.maximoColKey, value);
        }
    }

    @Override
    public Double realmGet$valorDefault() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable Double read, for valorDefault.
        if (proxyState.getRow$realm().isNull(columnInfo.valorDefaultColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.valorDefaultColKey);
    }

    @Override
    public void realmSet$valorDefault(Double value) {
        // Writes valorDefault following the same construction and after-construction rules as the
        // other Double setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.valorDefaultColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDouble(columnInfo.valorDefaultColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorDefaultColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.valorDefaultColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 and 0 size the builder for nine persisted properties and no computed ones, and
        // must match the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PoliticaPrecoNivel3", false, 9, 0);
        // For uid the first flag marks the primary key while the property is neither indexed nor
        // required, so a null uid is a storable key; that is why every key lookup below searches
        // with findFirstNull when the uid is null.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // All remaining properties are non-key, unindexed and nullable, matching the boxed
        // Integer, Double and String types used by the accessors.
        builder.addPersistedProperty("", "idPoliticaPrecoNivel3", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "sequencia", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codNivel2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "minimo", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "maximo", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "valorDefault", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the nine column keys against the given schema; the result is what copyOrUpdate,
     * copy and update expect as their columnInfo argument.
     */
    public static PoliticaPrecoNivel3ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PoliticaPrecoNivel3ColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PoliticaPrecoNivel3";
    }

    /**
     * Exposes the internal table name as a compile-time constant; it must equal the name used by
     * the schema builder and the ColumnInfo lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PoliticaPrecoNivel3";
    }

    /**
     * With update true, looks for an existing row by uid and binds a proxy to it; otherwise, or
     * when no row matches, creates a new object whose key is the JSON uid. Then each property
     * present in the JSON is written, an explicit JSON null clears it, and an absent key leaves
     * the stored value alone. For example {"uid":"a","minimo":1.5} with update on an existing row
     * "a" changes only minimo.
     */
    public static PoliticaPrecoNivel3 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PoliticaPrecoNivel3 obj = null;
        if (update) {
            Table table = realm.getTable(PoliticaPrecoNivel3.class);
            long pkColumnKey = ((PoliticaPrecoNivel3ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "uid" is missing entirely, so an update without
            // a uid key searches for the row whose uid is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for acceptDefaultValue makes setter calls made during
                    // construction leave the found row untouched; the finally block clears the
                    // thread-local context even if construction throws, so no later proxy picks up
                    // this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched; a missing uid key is rejected here
            // because a new row cannot be created without a key value.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // An explicit JSON null uid creates the object under a null key, which the
                    // schema allows since uid is not required.
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel3.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel3.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // obj is now a managed proxy whose construction has finished, so each setter below writes
        // straight to the row and needs an open write transaction.
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) obj;
        if (json.has("idPoliticaPrecoNivel3")) {
            if (json.isNull("idPoliticaPrecoNivel3")) {
                objProxy.realmSet$idPoliticaPrecoNivel3(null);
            } else {
                // JSONObject.getInt converts numeric values, so 2.9 becomes 2, and throws
                // JSONException when the value cannot be read as a number.
                objProxy.realmSet$idPoliticaPrecoNivel3(json.getInt("idPoliticaPrecoNivel3"));
            }
        }
        if (json.has("sequencia")) {
            if (json.isNull("sequencia")) {
                objProxy.realmSet$sequencia(null);
            } else {
                objProxy.realmSet$sequencia(json.getInt("sequencia"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo(json.getString("codigo"));
            }
        }
        if (json.has("codNivel2")) {
            if (json.isNull("codNivel2")) {
                objProxy.realmSet$codNivel2(null);
            } else {
                objProxy.realmSet$codNivel2(json.getString("codNivel2"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao(json.getString("descricao"));
            }
        }
        if (json.has("minimo")) {
            if (json.isNull("minimo")) {
                objProxy.realmSet$minimo(null);
            } else {
                // getDouble also accepts numeric strings such as "1.5"; anything unconvertible
                // throws JSONException and stops the import with the earlier fields already
                // written.
                objProxy.realmSet$minimo(json.getDouble("minimo"));
            }
        }
        if (json.has("maximo")) {
            if (json.isNull("maximo")) {
                objProxy.realmSet$maximo(null);
            } else {
                objProxy.realmSet$maximo(json.getDouble("maximo"));
            }
        }
        if (json.has("valorDefault")) {
            if (json.isNull("valorDefault")) {
                objProxy.realmSet$valorDefault(null);
            } else {
                objProxy.realmSet$valorDefault(json.getDouble("valorDefault"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new PoliticaPrecoNivel3 that is not bound to
     * any row, then hands it to copyToRealmOrUpdate, which inserts it or updates the row with the
     * same uid. Unknown names are skipped, so extra fields in the input are harmless.
     */
    public static PoliticaPrecoNivel3 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PoliticaPrecoNivel3 obj = new PoliticaPrecoNivel3();
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) obj;
        boolean hasUid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek is needed because nextString and the other typed reads fail on a JSON null;
                // null tokens are consumed with skipValue before the property is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // hasUid records that the key appeared even when its value was null, so
                // {"uid":null} passes the check below while an object without a uid key is
                // rejected.
                hasUid = true;
            } else if (name.equals("idPoliticaPrecoNivel3")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails when the token cannot be read as an int, such as 2.5, and the
                    // exception ends parsing with nothing written to the realm yet.
                    objProxy.realmSet$idPoliticaPrecoNivel3(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idPoliticaPrecoNivel3(null);
                }
            } else if (name.equals("sequencia")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sequencia(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sequencia(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("codNivel2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codNivel2(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codNivel2(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("minimo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$minimo(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$minimo(null);
                }
            } else if (name.equals("maximo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maximo(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maximo(null);
                }
            } else if (name.equals("valorDefault")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valorDefault(reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorDefault(null);
                }
            } else {
                // Skips the whole value for any other name, including nested objects or arrays, so
                // the reader stays positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read; a missing uid throws
        // before anything reaches the realm.
        if (!hasUid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread-local context for the duration of the
     * constructor, with defaults rejected so construction leaves the row unchanged.
     */
    static br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this realm for the given model, copying or updating as needed.
     * A managed, non-frozen proxy from another thread is rejected, and one already in a realm at
     * the same path is returned unchanged. Otherwise, with update true and a row already holding
     * the same uid, that row is overwritten via update; with update false or no match, copy
     * creates a new row.
     */
    public static PoliticaPrecoNivel3 copyOrUpdate(Realm realm, PoliticaPrecoNivel3ColumnInfo columnInfo, PoliticaPrecoNivel3 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their realm instance, so reading one
                // from a different thread to copy it is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so there is nothing
                // to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one copy operation, so an object
        // reached twice yields the same managed instance instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel3) cachedRealmObject;
        }

        PoliticaPrecoNivel3 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PoliticaPrecoNivel3.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this uid exists, so the update path is abandoned and copy inserts a new
            // row instead.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy();
                    // The managed target is cached before update runs, so any later reference to
                    // the same source in this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and uid "a" already stored, update rewrites that row; with uid
        // "b" not stored, or with update false, copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static PoliticaPrecoNivel3 copy(Realm realm, PoliticaPrecoNivel3ColumnInfo columnInfo, PoliticaPrecoNivel3 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already copied in this operation returns its earlier result, avoiding a
        // duplicate-key insert for the same source.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel3) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) newObject;

        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        // The builder gathers all nine values first, then createNewObject inserts one complete
        // row; flags are passed through to control how the builder writes them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel3ColKey, realmObjectSource.realmGet$idPoliticaPrecoNivel3());
        builder.addInteger(columnInfo.sequenciaColKey, realmObjectSource.realmGet$sequencia());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codNivel2ColKey, realmObjectSource.realmGet$codNivel2());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addDouble(columnInfo.minimoColKey, realmObjectSource.realmGet$minimo());
        builder.addDouble(columnInfo.maximoColKey, realmObjectSource.realmGet$maximo());
        builder.addDouble(columnInfo.valorDefaultColKey, realmObjectSource.realmGet$valorDefault());

        // newProxyInstance wraps the new row, and the source-to-copy mapping is cached so later
        // references reuse it.
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy and returns the row's object key. A managed
     * object already in a realm at the same path is not written again; its existing key is
     * returned. A uid that is already stored throws a duplicate primary key exception instead of
     * overwriting.
     */
    public static long insert(Realm realm, PoliticaPrecoNivel3 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        // The native table pointer lets the setters below write straight to the row by key without
        // building Row or proxy objects.
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel3ColumnInfo columnInfo = (PoliticaPrecoNivel3ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = objectSource.realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key already set, so the key column is never written
            // separately.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key in the cache lets callers map this source object to its row.
        cache.put(object, rowIndex);
        Integer realmGet$idPoliticaPrecoNivel3 = objectSource.realmGet$idPoliticaPrecoNivel3();
        // Null properties are skipped because the row was just created, leaving those columns at
        // their initial value; the trailing false marks each write as a regular value, not a
        // default.
        if (realmGet$idPoliticaPrecoNivel3 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, realmGet$idPoliticaPrecoNivel3, false);
        }
        Integer realmGet$sequencia = objectSource.realmGet$sequencia();
        if (realmGet$sequencia != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia, false);
        }
        String realmGet$codigo = objectSource.realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$codNivel2 = objectSource.realmGet$codNivel2();
        if (realmGet$codNivel2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, realmGet$codNivel2, false);
        }
        String realmGet$descricao = objectSource.realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        Double realmGet$minimo = objectSource.realmGet$minimo();
        if (realmGet$minimo != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minimoColKey, rowIndex, realmGet$minimo, false);
        }
        Double realmGet$maximo = objectSource.realmGet$maximo();
        if (realmGet$maximo != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maximoColKey, rowIndex, realmGet$maximo, false);
        }
        Double realmGet$valorDefault = objectSource.realmGet$valorDefault();
        if (realmGet$valorDefault != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, realmGet$valorDefault, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are looked up once and reused
     * for every object. Objects already in the cache are skipped, so a source repeated in the
     * iterator is written once; managed objects already in a realm at this path only have their
     * keys recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel3ColumnInfo columnInfo = (PoliticaPrecoNivel3ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel3 object = null;
        while (objects.hasNext()) {
            object = (PoliticaPrecoNivel3) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = objectSource.realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Any stored uid equal to this one throws, which also ends the loop for the
                    // remaining objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$idPoliticaPrecoNivel3 = objectSource.realmGet$idPoliticaPrecoNivel3();
                if (realmGet$idPoliticaPrecoNivel3 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, realmGet$idPoliticaPrecoNivel3, false);
                }
                Integer realmGet$sequencia = objectSource.realmGet$sequencia();
                if (realmGet$sequencia != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia, false);
                }
                String realmGet$codigo = objectSource.realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                }
                String realmGet$codNivel2 = objectSource.realmGet$codNivel2();
                if (realmGet$codNivel2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, realmGet$codNivel2, false);
                }
                String realmGet$descricao = objectSource.realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                }
                Double realmGet$minimo = objectSource.realmGet$minimo();
                if (realmGet$minimo != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.minimoColKey, rowIndex, realmGet$minimo, false);
                }
                Double realmGet$maximo = objectSource.realmGet$maximo();
                if (realmGet$maximo != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.maximoColKey, rowIndex, realmGet$maximo, false);
                }
                Double realmGet$valorDefault = objectSource.realmGet$valorDefault();
                if (realmGet$valorDefault != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, realmGet$valorDefault, false);
                }
            }
        }
    }

    /**
     * Like insert, but a uid already stored reuses that row instead of throwing, and every
     * property is written. Null properties are stored as explicit nulls, so the row ends up
     * matching the object; for example a stored minimo of 2.0 becomes null when the object's
     * minimo is null.
     */
    public static long insertOrUpdate(Realm realm, PoliticaPrecoNivel3 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel3ColumnInfo columnInfo = (PoliticaPrecoNivel3ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = objectSource.realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$idPoliticaPrecoNivel3 = objectSource.realmGet$idPoliticaPrecoNivel3();
        if (realmGet$idPoliticaPrecoNivel3 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, realmGet$idPoliticaPrecoNivel3, false);
        } else {
            // Unlike insert, nulls are written here because the row may be an existing one holding
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, false);
        }
        Integer realmGet$sequencia = objectSource.realmGet$sequencia();
        if (realmGet$sequencia != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, false);
        }
        String realmGet$codigo = objectSource.realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$codNivel2 = objectSource.realmGet$codNivel2();
        if (realmGet$codNivel2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, realmGet$codNivel2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, false);
        }
        String realmGet$descricao = objectSource.realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        Double realmGet$minimo = objectSource.realmGet$minimo();
        if (realmGet$minimo != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.minimoColKey, rowIndex, realmGet$minimo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimoColKey, rowIndex, false);
        }
        Double realmGet$maximo = objectSource.realmGet$maximo();
        if (realmGet$maximo != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.maximoColKey, rowIndex, realmGet$maximo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maximoColKey, rowIndex, false);
        }
        Double realmGet$valorDefault = objectSource.realmGet$valorDefault();
        if (realmGet$valorDefault != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, realmGet$valorDefault, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules; cached objects are skipped and
     * lookups are set up once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel3ColumnInfo columnInfo = (PoliticaPrecoNivel3ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel3.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel3 object = null;
        while (objects.hasNext()) {
            object = (PoliticaPrecoNivel3) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface objectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = objectSource.realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Caching the key before the column writes means a repeat of this object later in
                // the iterator is skipped by the containsKey check above.
                cache.put(object, rowIndex);
                Integer realmGet$idPoliticaPrecoNivel3 = objectSource.realmGet$idPoliticaPrecoNivel3();
                if (realmGet$idPoliticaPrecoNivel3 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, realmGet$idPoliticaPrecoNivel3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel3ColKey, rowIndex, false);
                }
                Integer realmGet$sequencia = objectSource.realmGet$sequencia();
                if (realmGet$sequencia != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, false);
                }
                String realmGet$codigo = objectSource.realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
                }
                String realmGet$codNivel2 = objectSource.realmGet$codNivel2();
                if (realmGet$codNivel2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, realmGet$codNivel2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codNivel2ColKey, rowIndex, false);
                }
                String realmGet$descricao = objectSource.realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
                }
                Double realmGet$minimo = objectSource.realmGet$minimo();
                if (realmGet$minimo != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.minimoColKey, rowIndex, realmGet$minimo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimoColKey, rowIndex, false);
                }
                Double realmGet$maximo = objectSource.realmGet$maximo();
                if (realmGet$maximo != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.maximoColKey, rowIndex, realmGet$maximo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maximoColKey, rowIndex, false);
                }
                Double realmGet$valorDefault = objectSource.realmGet$valorDefault();
                if (realmGet$valorDefault != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, realmGet$valorDefault, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valorDefaultColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or returns null when realmObject is null or
     * currentDepth exceeds maxDepth. With maxDepth 0, depth 0 is copied and depth 1 returns null.
     * The cache keeps, per source, the copy and the smallest depth it was reached at, so repeated
     * objects share one copy.
     */
    public static PoliticaPrecoNivel3 createDetachedCopy(PoliticaPrecoNivel3 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PoliticaPrecoNivel3 unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PoliticaPrecoNivel3();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is already complete and is returned as
            // is; reaching the object at a shallower depth instead lowers minDepth and refills the
            // same copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (PoliticaPrecoNivel3) cachedObject.object;
            }
            unmanagedObject = (PoliticaPrecoNivel3) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is not a proxy, so its realmSet$uid stores the key like any other field.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idPoliticaPrecoNivel3(realmSource.realmGet$idPoliticaPrecoNivel3());
        unmanagedCopy.realmSet$sequencia(realmSource.realmGet$sequencia());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$codNivel2(realmSource.realmGet$codNivel2());
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());
        unmanagedCopy.realmSet$minimo(realmSource.realmGet$minimo());
        unmanagedCopy.realmSet$maximo(realmSource.realmGet$maximo());
        unmanagedCopy.realmSet$valorDefault(realmSource.realmGet$valorDefault());
        return unmanagedObject;
    }

    /**
     * Collects all nine values of newObject, including uid, and writes them onto the existing row
     * with that same uid through updateExistingTopLevelObject. realmObject is the proxy already
     * bound to that row, so it is returned and reads the new values.
     */
    static PoliticaPrecoNivel3 update(Realm realm, PoliticaPrecoNivel3ColumnInfo columnInfo, PoliticaPrecoNivel3 realmObject, PoliticaPrecoNivel3 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxyInterface) newObject;
        Table table = realm.getTable(PoliticaPrecoNivel3.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel3ColKey, realmObjectSource.realmGet$idPoliticaPrecoNivel3());
        builder.addInteger(columnInfo.sequenciaColKey, realmObjectSource.realmGet$sequencia());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codNivel2ColKey, realmObjectSource.realmGet$codNivel2());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addDouble(columnInfo.minimoColKey, realmObjectSource.realmGet$minimo());
        builder.addDouble(columnInfo.maximoColKey, realmObjectSource.realmGet$maximo());
        builder.addDouble(columnInfo.valorDefaultColKey, realmObjectSource.realmGet$valorDefault());
        // Every property is written, so nulls in newObject clear the corresponding columns rather
        // than keeping older stored values.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first avoids getters throwing when the row has been deleted or the
        // realm closed; such objects print as "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like PoliticaPrecoNivel3 = proxy[{uid:a},{idPoliticaPrecoNivel3:null},...],
        // with "null" shown for unset columns; each getter is called twice per field.
        StringBuilder stringBuilder = new StringBuilder("PoliticaPrecoNivel3 = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPoliticaPrecoNivel3:");
        stringBuilder.append(realmGet$idPoliticaPrecoNivel3() != null ? realmGet$idPoliticaPrecoNivel3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequencia:");
        stringBuilder.append(realmGet$sequencia() != null ? realmGet$sequencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codNivel2:");
        stringBuilder.append(realmGet$codNivel2() != null ? realmGet$codNivel2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimo:");
        stringBuilder.append(realmGet$minimo() != null ? realmGet$minimo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximo:");
        stringBuilder.append(realmGet$maximo() != null ? realmGet$maximo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorDefault:");
        stringBuilder.append(realmGet$valorDefault() != null ? realmGet$valorDefault() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the realm path, table name and object key, not from property values, so
     * updating fields does not change it. Example: for object key 5 the last step adds (int)(5 ^
     * 0), which is 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are this exact class and point at the same object key
     * in the same table of a realm at the same path, with the same frozen state and the same
     * version. A live proxy and a frozen one for the same row therefore differ, and equal proxies
     * share path, table and key, so their hashes agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy aPoliticaPrecoNivel3 = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel3RealmProxy)o;

        BaseRealm otherRealm = aPoliticaPrecoNivel3.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs separates frozen proxies taken at different versions even when
        // they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoliticaPrecoNivel3.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the last test, after path, state, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aPoliticaPrecoNivel3.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

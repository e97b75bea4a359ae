/*
 * Backs the ConfiguracaoTela model with a Realm table row. The realmGet$ and realmSet$ accessors
 * read and write the eight columns of the bound row through proxyState, using column keys held in
 * ConfiguracaoTelaColumnInfo. The static methods move data into and out of the database: JSON
 * import from a tree or a stream, copyOrUpdate with copy and update for whole objects, insert and
 * insertOrUpdate for native writes that build no proxies, and createDetachedCopy for unmanaged
 * snapshots. Every proxy here is built by filling the thread-local BaseRealm.objectContext,
 * calling the constructor and clearing the context, because realm$injectObjectContext reads it to
 * bind the proxy. The string column uid is the primary key, found with findFirstString or
 * findFirstNull to choose between creating and updating a row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;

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
 * Every realmGet$ and realmSet$ accessor of ConfiguracaoTela is overridden to go through
 * proxyState and columnInfo, so an instance of this subclass reads and writes its bound row rather
 * than plain Java fields.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy extends ConfiguracaoTela
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface {

    /**
     * Caches the column keys of the eight ConfiguracaoTela columns as resolved in one opened
     * schema, so accessors and writers never look columns up by name. The keys are only meaningful
     * for the schema they were read from.
     */
    static final class ConfiguracaoTelaColumnInfo extends ColumnInfo {
        /**
         * Each key is set by the schema constructor or by copy(ColumnInfo, ColumnInfo). A new
         * column needs a field here, a line in both places and a property in
         * createExpectedObjectSchemaInfo, or its key stays zero.
         */
        long uidColKey;
        long descricaoTelaColKey;
        long descricaoConfiguracaoColKey;
        long descricaoExibicaoColKey;
        long valorConfiguradoColKey;
        long adicionalColKey;
        long tipoRowListagemColKey;
        long posicaoListagemColKey;

        ConfiguracaoTelaColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 given to the superclass matches the eight columns registered below and the
            // property count passed to the schema builder.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConfiguracaoTela");
            // addColumnDetails maps the Java field name to the stored column name, identical for
            // every column here, and returns the key the schema assigned to that column.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.descricaoTelaColKey = addColumnDetails("descricaoTela", "descricaoTela", objectSchemaInfo);
            this.descricaoConfiguracaoColKey = addColumnDetails("descricaoConfiguracao", "descricaoConfiguracao", objectSchemaInfo);
            this.descricaoExibicaoColKey = addColumnDetails("descricaoExibicao", "descricaoExibicao", objectSchemaInfo);
            this.valorConfiguradoColKey = addColumnDetails("valorConfigurado", "valorConfigurado", objectSchemaInfo);
            this.adicionalColKey = addColumnDetails("adicional", "adicional", objectSchemaInfo);
            this.tipoRowListagemColKey = addColumnDetails("tipoRowListagem", "tipoRowListagem", objectSchemaInfo);
            this.posicaoListagemColKey = addColumnDetails("posicaoListagem", "posicaoListagem", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass copies its own state first, then copy(src, this)
         * transfers the eight keys.
         */
        ConfiguracaoTelaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConfiguracaoTelaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConfiguracaoTelaColumnInfo src = (ConfiguracaoTelaColumnInfo) rawSrc;
            final ConfiguracaoTelaColumnInfo dst = (ConfiguracaoTelaColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.descricaoTelaColKey = src.descricaoTelaColKey;
            dst.descricaoConfiguracaoColKey = src.descricaoConfiguracaoColKey;
            dst.descricaoExibicaoColKey = src.descricaoExibicaoColKey;
            dst.valorConfiguradoColKey = src.valorConfiguradoColKey;
            dst.adicionalColKey = src.adicionalColKey;
            dst.tipoRowListagemColKey = src.tipoRowListagemColKey;
            dst.posicaoListagemColKey = src.posicaoListagemColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. It describes the table layout this proxy expects, and
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences columnInfo and
     * proxyState, so a proxy used before injection fails with a NullPointerException.
     */
    private ConfiguracaoTelaColumnInfo columnInfo;
    private ProxyState<ConfiguracaoTela> proxyState;

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * run first with BaseRealm.objectContext filled. Each construction site in this class fills
     * that context before calling new. Marking construction finished ends the phase in which
     * setters act as default-value writes.
     */
    br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so it must be set on this thread just before construction.
        // The callers in this class clear it again afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConfiguracaoTelaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ConfiguracaoTela>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$uid() {
        // checkIfValid runs before the row is read, so a closed realm or a call from the wrong
        // thread fails before the row is touched. A null result means the nullable string column
        // holds null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // The primary key cannot change once the object is managed; during construction the call is ignored.
        if (!proxyState.isUnderConstruction()) {
            // The realm is checked before the primary-key error is raised, so a realm-state error
            // is reported first when both apply.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$descricaoTela() {
        // Reads from the bound row on every call, with no field cache, so the value reflects the
        // realm's current state.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descricaoTelaColKey);
    }

    @Override
    public void realmSet$descricaoTela(String value) {
        // A write takes one of two paths. During construction it goes straight to the table
        // through the object key, and the final true flags it as a default value. After
        // construction the realm is validated and the write goes through the row.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults, assignments made during construction are
            // dropped. This is what keeps field initializers from overwriting an existing row when
            // copyOrUpdate or the JSON update path wraps that row in a new proxy.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema declares this string column nullable, so a null value stores null instead
            // of being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoTelaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descricaoTelaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction a write needs a valid realm, and the row write inside it is subject
        // to Realm's usual write-transaction rule.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoTelaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoTelaColKey, value);
        }
    }

    @Override
    public String realmGet$descricaoConfiguracao() {
        // Same row read as realmGet$descricaoTela, on the descricaoConfiguracao column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descricaoConfiguracaoColKey);
    }

    @Override
    public void realmSet$descricaoConfiguracao(String value) {
        // Same two-path write as realmSet$descricaoTela: a default-flagged table write during
        // construction, dropped when defaults are not accepted, and a validated row write
        // otherwise. null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoConfiguracaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descricaoConfiguracaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoConfiguracaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoConfiguracaoColKey, value);
        }
    }

    @Override
    public String realmGet$descricaoExibicao() {
        // Reads the nullable descricaoExibicao column of the bound row after the realm check.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descricaoExibicaoColKey);
    }

    @Override
    public void realmSet$descricaoExibicao(String value) {
        // Construction-time writes are honoured only when the context accepts defaults. Later
        // writes validate the realm first, and a null argument becomes setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoExibicaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descricaoExibicaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoExibicaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoExibicaoColKey, value);
        }
    }

    @Override
    public String realmGet$valorConfigurado() {
        // Returns null when the valorConfigurado column holds null, which
        // createExpectedObjectSchemaInfo allows.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valorConfiguradoColKey);
    }

    @Override
    public void realmSet$valorConfigurado(String value) {
        // Follows the same construction and post-construction paths as the other string setters.
        // Only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorConfiguradoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.valorConfiguradoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorConfiguradoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.valorConfiguradoColKey, value);
        }
    }

    @Override
    public String realmGet$adicional() {
        // Row read of the nullable adicional column, guarded by the realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adicionalColKey);
    }

    @Override
    public void realmSet$adicional(String value) {
        // Same rules as the other string setters. Defaults are accepted only when the context
        // allows them, and null stores null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adicionalColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.adicionalColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adicionalColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.adicionalColKey, value);
        }
    }

    @Override
    public int realmGet$tipoRowListagem() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps its low 32 bits, so a stored
        // 4294967297 would read back as 1. Values written by realmSet$tipoRowListagem are ints, so
        // they read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.tipoRowListagemColKey);
    }

    @Override
    public void realmSet$tipoRowListagem(int value) {
        // There is no null branch because the parameter is a primitive int and the column is
        // required. Each write stores a number widened to long, and the default-value rule is the
        // same as for the string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tipoRowListagemColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tipoRowListagemColKey, value);
    }

    @Override
    public int realmGet$posicaoListagem() {
        proxyState.getRealm$realm().checkIfValid();
        // The same long-to-int narrowing as realmGet$tipoRowListagem applies to the
        // posicaoListagem column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.posicaoListagemColKey);
    }

    @Override
    public void realmSet$posicaoListagem(int value) {
        // Same construction-time default handling as the other setters. After construction the int
        // is written as a long through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.posicaoListagemColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.posicaoListagemColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares eight persisted properties and no computed ones. uid is flagged as the primary
        // key, and the two integer columns are flagged required, which is why both JSON readers
        // refuse null for them while the five other strings stay nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConfiguracaoTela", false, 8, 0);
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "descricaoTela", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricaoConfiguracao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricaoExibicao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valorConfigurado", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "adicional", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipoRowListagem", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "posicaoListagem", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the layout built at class load, used to compare against or create the table for
     * ConfiguracaoTela.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against a concrete schema. The resulting object is what proxies
     * later receive through the object context.
     */
    public static ConfiguracaoTelaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfiguracaoTelaColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ConfiguracaoTela";
    }

    public static final class ClassNameHelper {
        /**
         * Table name for this class. It must equal the name given to the schema builder and to
         * getObjectSchemaInfo in ConfiguracaoTelaColumnInfo, or the column keys cannot be
         * resolved.
         */
        public static final String INTERNAL_CLASS_NAME = "ConfiguracaoTela";
    }

    @SuppressWarnings("cast")
    public static ConfiguracaoTela createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ConfiguracaoTela.class);
            long pkColumnKey = ((ConfiguracaoTelaColumnInfo) realm.getSchema().getColumnInfo(ConfiguracaoTela.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true, a JSON
            // object lacking uid matches a row whose uid is null, if one exists, and updates it
            // instead of reaching the missing-key error below.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false stops assignments made while the proxy is
                    // constructed from overwriting the row just found. The finally block clears
                    // the thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ConfiguracaoTela.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. The uid goes into
            // createObjectInternal so the row is created with its primary key already set, and a
            // JSON null creates a row with a null uid.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // The true argument accepts default values, so assignments made while this new
                    // proxy is under construction are written into the new row.
                    obj = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy) realm.createObjectInternal(ConfiguracaoTela.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy) realm.createObjectInternal(ConfiguracaoTela.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // The proxy is fully constructed by now, so each setter call below writes through the row
        // rather than as a default value.
        final br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) obj;
        if (json.has("descricaoTela")) {
            if (json.isNull("descricaoTela")) {
                objProxy.realmSet$descricaoTela(null);
            } else {
                objProxy.realmSet$descricaoTela((String) json.getString("descricaoTela"));
            }
        }
        if (json.has("descricaoConfiguracao")) {
            if (json.isNull("descricaoConfiguracao")) {
                objProxy.realmSet$descricaoConfiguracao(null);
            } else {
                objProxy.realmSet$descricaoConfiguracao((String) json.getString("descricaoConfiguracao"));
            }
        }
        if (json.has("descricaoExibicao")) {
            if (json.isNull("descricaoExibicao")) {
                objProxy.realmSet$descricaoExibicao(null);
            } else {
                objProxy.realmSet$descricaoExibicao((String) json.getString("descricaoExibicao"));
            }
        }
        if (json.has("valorConfigurado")) {
            if (json.isNull("valorConfigurado")) {
                objProxy.realmSet$valorConfigurado(null);
            } else {
                objProxy.realmSet$valorConfigurado((String) json.getString("valorConfigurado"));
            }
        }
        if (json.has("adicional")) {
            if (json.isNull("adicional")) {
                objProxy.realmSet$adicional(null);
            } else {
                objProxy.realmSet$adicional((String) json.getString("adicional"));
            }
        }
        // An explicit null for this required integer is refused. A missing key leaves the stored
        // or default value untouched.
        if (json.has("tipoRowListagem")) {
            if (json.isNull("tipoRowListagem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tipoRowListagem' to null.");
            } else {
                objProxy.realmSet$tipoRowListagem((int) json.getInt("tipoRowListagem"));
            }
        }
        // Same rule as tipoRowListagem: a present null throws, and an absent key is skipped.
        if (json.has("posicaoListagem")) {
            if (json.isNull("posicaoListagem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'posicaoListagem' to null.");
            } else {
                objProxy.realmSet$posicaoListagem((int) json.getInt("posicaoListagem"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ConfiguracaoTela createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final ConfiguracaoTela obj = new ConfiguracaoTela();
        final br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("uid")) {
                // peek chooses between reading a string and consuming the null token. skipValue
                // has to run before the setter so the reader moves past the null value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set for a null uid too, so an explicit "uid": null counts as a present primary
                // key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("descricaoTela")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricaoTela((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricaoTela(null);
                }
            } else if (name.equals("descricaoConfiguracao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricaoConfiguracao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricaoConfiguracao(null);
                }
            } else if (name.equals("descricaoExibicao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricaoExibicao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricaoExibicao(null);
                }
            } else if (name.equals("valorConfigurado")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valorConfigurado((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorConfigurado(null);
                }
            } else if (name.equals("adicional")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$adicional((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$adicional(null);
                }
            } else if (name.equals("tipoRowListagem")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipoRowListagem((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned after this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tipoRowListagem' to null.");
                }
            } else if (name.equals("posicaoListagem")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$posicaoListagem((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'posicaoListagem' to null.");
                }
            } else {
                // An unknown key's value, including a nested object or array, is skipped whole so
                // the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream with no uid key fails here, after endObject, so the reader has already consumed
        // the entire object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // copyToRealmOrUpdate stores the assembled object. Fields the stream did not mention carry
        // whatever values the unmanaged object held when it was created.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing and
     * clearing the context. acceptDefaultValue false keeps construction from altering the row.
     * copy uses it after OsObjectBuilder has created the row.
     */
    static br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfiguracaoTela.class), false, Collections.<String>emptyList());
        br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ConfiguracaoTela for object. A live proxy already in a realm at the same
     * path is returned unchanged, and one belonging to another thread's realm is rejected. Frozen
     * objects skip both checks and are copied by value. The cache maps source objects to managed
     * results so a source met twice in one operation yields a single row.
     */
    public static ConfiguracaoTela copyOrUpdate(Realm realm, ConfiguracaoTelaColumnInfo columnInfo, ConfiguracaoTela object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            // Only a proxy whose state names a realm is compared by thread and path. Otherwise the
            // object is handled as new data below.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same database file, so the object is already stored
                // there and no copy is made. A different path falls through and copies it across.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConfiguracaoTela) cachedRealmObject;
        } else {
            ConfiguracaoTela realmObject = null;
            // With update, a row with the same uid is searched for, and a null uid matches a row
            // whose key is null. A match is bound to a proxy and cached before update overwrites
            // it. Without a match, update is switched off so copy creates a fresh row.
            if (update) {
                Table table = realm.getTable(ConfiguracaoTela.class);
                long pkColumnKey = columnInfo.uidColKey;
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    update = false;
                } else {
                    try {
                        // acceptDefaultValue false, so constructing the proxy leaves the row as it
                        // is until update writes the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (update) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates one new row holding all eight values of newObject through a single OsObjectBuilder,
     * wraps it with newProxyInstance and caches it. newObject must implement the proxy interface
     * because its values are read through that cast.
     */
    public static ConfiguracaoTela copy(Realm realm, ConfiguracaoTelaColumnInfo columnInfo, ConfiguracaoTela newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConfiguracaoTela) cachedRealmObject;
        } else {
            final br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface source = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) newObject;
            Table table = realm.getTable(ConfiguracaoTela.class);
            // The builder collects every value first and the row is created in one step
            // afterwards, so the primary key and the other columns are set together.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.uidColKey, source.realmGet$uid());
            builder.addString(columnInfo.descricaoTelaColKey, source.realmGet$descricaoTela());
            builder.addString(columnInfo.descricaoConfiguracaoColKey, source.realmGet$descricaoConfiguracao());
            builder.addString(columnInfo.descricaoExibicaoColKey, source.realmGet$descricaoExibicao());
            builder.addString(columnInfo.valorConfiguradoColKey, source.realmGet$valorConfigurado());
            builder.addString(columnInfo.adicionalColKey, source.realmGet$adicional());
            builder.addInteger(columnInfo.tipoRowListagemColKey, source.realmGet$tipoRowListagem());
            builder.addInteger(columnInfo.posicaoListagemColKey, source.realmGet$posicaoListagem());

            // createNewObject inserts the row with the collected values, uid included, and returns
            // it for wrapping.
            Row row = builder.createNewObject();
            br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Caching the result lets later references to the same source object in this operation
            // reuse this row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes object straight into the table, without creating a proxy, and returns the row's
     * object key. A proxy already stored in a realm at the same path returns its existing key.
     * Otherwise a row is created for the uid, and an existing row with that uid raises the
     * duplicate-key exception, so insert never overwrites a row.
     */
    public static long insert(Realm realm, ConfiguracaoTela object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConfiguracaoTela.class);
        long tableNativePtr = table.getNativePtr();
        ConfiguracaoTelaColumnInfo columnInfo = (ConfiguracaoTelaColumnInfo) realm.getSchema().getColumnInfo(ConfiguracaoTela.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        // Typed as Object so the same value can feed both the null lookup and
        // createRowWithPrimaryKey.
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with uid already set, so the following writes
            // only fill the remaining seven columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source-to-row mapping that the batch overload checks to skip objects it has
        // already written.
        cache.put(object, rowIndex);
        String realmGet$descricaoTela = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoTela();
        // Null strings are not written because the row was just created for this object, so there
        // is no earlier value to clear. insertOrUpdate writes null explicitly instead.
        if (realmGet$descricaoTela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, realmGet$descricaoTela, false);
        }
        String realmGet$descricaoConfiguracao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoConfiguracao();
        if (realmGet$descricaoConfiguracao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, realmGet$descricaoConfiguracao, false);
        }
        String realmGet$descricaoExibicao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoExibicao();
        if (realmGet$descricaoExibicao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, realmGet$descricaoExibicao, false);
        }
        String realmGet$valorConfigurado = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$valorConfigurado();
        if (realmGet$valorConfigurado != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, realmGet$valorConfigurado, false);
        }
        String realmGet$adicional = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalColKey, rowIndex, realmGet$adicional, false);
        }
        // Integer columns are always written, since they cannot be null. The final false marks
        // these as ordinary writes rather than default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.tipoRowListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$tipoRowListagem(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posicaoListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$posicaoListagem(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table, native pointer and column keys once for all
     * objects. Objects already in cache are skipped, so a repeated element is written once.
     * Managed objects of a realm at the same path are cached with their existing key and not
     * rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfiguracaoTela.class);
        long tableNativePtr = table.getNativePtr();
        ConfiguracaoTelaColumnInfo columnInfo = (ConfiguracaoTelaColumnInfo) realm.getSchema().getColumnInfo(ConfiguracaoTela.class);
        long pkColumnKey = columnInfo.uidColKey;
        ConfiguracaoTela object = null;
        while (objects.hasNext()) {
            object = (ConfiguracaoTela) objects.next();
            // The cache is shared with the caller, so objects written earlier through that cache
            // are skipped here as well.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object,  proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Each object is looked up before its row is created. Given two different
                    // objects A and B both with uid "x", A creates the row and B finds it and
                    // raises the duplicate-key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$descricaoTela = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoTela();
                if (realmGet$descricaoTela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, realmGet$descricaoTela, false);
                }
                String realmGet$descricaoConfiguracao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoConfiguracao();
                if (realmGet$descricaoConfiguracao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, realmGet$descricaoConfiguracao, false);
                }
                String realmGet$descricaoExibicao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoExibicao();
                if (realmGet$descricaoExibicao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, realmGet$descricaoExibicao, false);
                }
                String realmGet$valorConfigurado = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$valorConfigurado();
                if (realmGet$valorConfigurado != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, realmGet$valorConfigurado, false);
                }
                String realmGet$adicional = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$adicional();
                if (realmGet$adicional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adicionalColKey, rowIndex, realmGet$adicional, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tipoRowListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$tipoRowListagem(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.posicaoListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$posicaoListagem(), false);
            }
        }
    }

    /**
     * Works like insert, but a row with a matching uid is reused and every column is overwritten,
     * so the stored row ends up matching the object. Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, ConfiguracaoTela object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConfiguracaoTela.class);
        long tableNativePtr = table.getNativePtr();
        ConfiguracaoTelaColumnInfo columnInfo = (ConfiguracaoTelaColumnInfo) realm.getSchema().getColumnInfo(ConfiguracaoTela.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing uid creates a row. A found row is reused rather than treated as a
        // duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$descricaoTela = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoTela();
        if (realmGet$descricaoTela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, realmGet$descricaoTela, false);
        } else {
            // Null is written explicitly because the row may already hold a value from an earlier
            // write, and skipping it would leave that value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, false);
        }
        String realmGet$descricaoConfiguracao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoConfiguracao();
        if (realmGet$descricaoConfiguracao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, realmGet$descricaoConfiguracao, false);
        } else {
            // Same explicit clearing for descricaoConfiguracao, so a null in the object replaces
            // any stored text.
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, false);
        }
        String realmGet$descricaoExibicao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoExibicao();
        if (realmGet$descricaoExibicao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, realmGet$descricaoExibicao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, false);
        }
        String realmGet$valorConfigurado = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$valorConfigurado();
        if (realmGet$valorConfigurado != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, realmGet$valorConfigurado, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, false);
        }
        String realmGet$adicional = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$adicional();
        if (realmGet$adicional != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adicionalColKey, rowIndex, realmGet$adicional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adicionalColKey, rowIndex, false);
        }
        // Integers are overwritten unconditionally, which completes the rule that every column
        // reflects the object after this call.
        Table.nativeSetLong(tableNativePtr, columnInfo.tipoRowListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$tipoRowListagem(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posicaoListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$posicaoListagem(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache and same-realm skipping as the batch
     * insert. Objects sharing a uid collapse onto one row: given A then B with uid "x", A creates
     * row r, B finds r and rewrites every column, and the cache maps both A and B to r, which ends
     * up holding B's values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfiguracaoTela.class);
        long tableNativePtr = table.getNativePtr();
        ConfiguracaoTelaColumnInfo columnInfo = (ConfiguracaoTelaColumnInfo) realm.getSchema().getColumnInfo(ConfiguracaoTela.class);
        long pkColumnKey = columnInfo.uidColKey;
        ConfiguracaoTela object = null;
        while (objects.hasNext()) {
            object = (ConfiguracaoTela) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object,  proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$descricaoTela = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoTela();
                if (realmGet$descricaoTela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, realmGet$descricaoTela, false);
                } else {
                    // Clears the column when the object's value is null, because the found row may
                    // be an existing one with older data.
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoTelaColKey, rowIndex, false);
                }
                String realmGet$descricaoConfiguracao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoConfiguracao();
                if (realmGet$descricaoConfiguracao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, realmGet$descricaoConfiguracao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoConfiguracaoColKey, rowIndex, false);
                }
                String realmGet$descricaoExibicao = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$descricaoExibicao();
                if (realmGet$descricaoExibicao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, realmGet$descricaoExibicao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoExibicaoColKey, rowIndex, false);
                }
                String realmGet$valorConfigurado = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$valorConfigurado();
                if (realmGet$valorConfigurado != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, realmGet$valorConfigurado, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valorConfiguradoColKey, rowIndex, false);
                }
                String realmGet$adicional = ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$adicional();
                if (realmGet$adicional != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adicionalColKey, rowIndex, realmGet$adicional, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adicionalColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tipoRowListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$tipoRowListagem(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.posicaoListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) object).realmGet$posicaoListagem(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ConfiguracaoTela holding the row's current values. A call deeper than
     * maxDepth, or with null, returns null. The cache maps each managed object to its copy and the
     * smallest depth at which that copy was filled.
     */
    public static ConfiguracaoTela createDetachedCopy(ConfiguracaoTela realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConfiguracaoTela unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ConfiguracaoTela();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An existing copy is returned as is when reached at the same or a greater depth.
            // Reached at a shallower depth, it is refilled and minDepth lowered: cached at depth
            // 3, a visit at depth 1 refills it and sets minDepth to 1, and a later visit at depth
            // 2 returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConfiguracaoTela) cachedObject.object;
            }
            unmanagedObject = (ConfiguracaoTela) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain ConfiguracaoTela made with new, not this proxy class, so the
        // proxy's primary-key restriction on realmSet$uid does not apply to it. Each value is read
        // from the managed row as it stands now.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$descricaoTela(realmSource.realmGet$descricaoTela());
        unmanagedCopy.realmSet$descricaoConfiguracao(realmSource.realmGet$descricaoConfiguracao());
        unmanagedCopy.realmSet$descricaoExibicao(realmSource.realmGet$descricaoExibicao());
        unmanagedCopy.realmSet$valorConfigurado(realmSource.realmGet$valorConfigurado());
        unmanagedCopy.realmSet$adicional(realmSource.realmGet$adicional());
        unmanagedCopy.realmSet$tipoRowListagem(realmSource.realmGet$tipoRowListagem());
        unmanagedCopy.realmSet$posicaoListagem(realmSource.realmGet$posicaoListagem());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, uid included,
     * through one OsObjectBuilder, then returns the same realmObject. Fields that are null in
     * newObject become null in the row.
     */
    static ConfiguracaoTela update(Realm realm, ConfiguracaoTelaColumnInfo columnInfo, ConfiguracaoTela realmObject, ConfiguracaoTela newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) realmObject;
        final br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxyInterface) newObject;
        Table table = realm.getTable(ConfiguracaoTela.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.descricaoTelaColKey, realmObjectSource.realmGet$descricaoTela());
        builder.addString(columnInfo.descricaoConfiguracaoColKey, realmObjectSource.realmGet$descricaoConfiguracao());
        builder.addString(columnInfo.descricaoExibicaoColKey, realmObjectSource.realmGet$descricaoExibicao());
        builder.addString(columnInfo.valorConfiguradoColKey, realmObjectSource.realmGet$valorConfigurado());
        builder.addString(columnInfo.adicionalColKey, realmObjectSource.realmGet$adicional());
        builder.addInteger(columnInfo.tipoRowListagemColKey, realmObjectSource.realmGet$tipoRowListagem());
        builder.addInteger(columnInfo.posicaoListagemColKey, realmObjectSource.realmGet$posicaoListagem());

        // updateExistingTopLevelObject writes the collected values to the existing row whose
        // primary key matches, instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConfiguracaoTela = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricaoTela:");
        stringBuilder.append(realmGet$descricaoTela() != null ? realmGet$descricaoTela() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricaoConfiguracao:");
        stringBuilder.append(realmGet$descricaoConfiguracao() != null ? realmGet$descricaoConfiguracao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricaoExibicao:");
        stringBuilder.append(realmGet$descricaoExibicao() != null ? realmGet$descricaoExibicao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorConfigurado:");
        stringBuilder.append(realmGet$valorConfigurado() != null ? realmGet$valorConfigurado() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adicional:");
        stringBuilder.append(realmGet$adicional() != null ? realmGet$adicional() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipoRowListagem:");
        stringBuilder.append(realmGet$tipoRowListagem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posicaoListagem:");
        stringBuilder.append(realmGet$posicaoListagem());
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy aConfiguracaoTela = (br_com_fennofen_demander_dominio_realm_model_ConfiguracaoTelaRealmProxy)o;

        BaseRealm otherRealm = aConfiguracaoTela.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // A frozen proxy never equals a live one, even for the same row and version.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Different versions are different snapshots, so the same row seen at two versions is not
        // equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConfiguracaoTela.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Checked last, after path, frozen state, version and table name all match, since only
        // then does the object key identify the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aConfiguracaoTela.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Backs the ListaPrecoFaixaFlex model with a row of the Realm table of the same name. Its seven
 * columns are uid as the primary key, a nullable Integer, two nullable Strings, two required
 * doubles and a required boolean, and each has getter and setter methods that read and write the
 * row directly. Column keys are resolved per schema into the nested column-info holder, which the
 * static import paths share: JSON object and stream parsing, copy or update from plain objects,
 * bulk insert and insert-or-update through native table calls, and detached copying back to plain
 * objects. Proxies built here are constructed after the thread's object context has been filled
 * with a realm, row and column info. realm$injectObjectContext consumes that context, and the
 * callers here clear it afterwards. Equality and hashing depend on realm path, table name and
 * object key, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ListaPrecoFaixaFlex;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * Extends the model class so that a managed object can stand wherever a ListaPrecoFaixaFlex is
 * expected. The accessors overridden below route reads and writes to the backing row through
 * proxyState instead of to Java fields.
 */
public class br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy extends ListaPrecoFaixaFlex
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface {

    /**
     * Holds one column key per persisted field for a given schema. Keys are looked up by property
     * name in the ListaPrecoFaixaFlex object schema, not assumed from column position.
     */
    static final class ListaPrecoFaixaFlexColumnInfo extends ColumnInfo {
        long uidColKey;
        long idListaPrecoFaixaFlexColKey;
        long codigoColKey;
        long codListaPrecoColKey;
        long valorInicialPedidoColKey;
        long percDescontoInicioFlexColKey;
        long ativoColKey;

        ListaPrecoFaixaFlexColumnInfo(OsSchemaInfo schemaInfo) {
            // 7 matches the number of addColumnDetails calls below and the persisted property
            // count given to the schema builder in createExpectedObjectSchemaInfo.
            super(7);
            // The lookup uses the internal class name, which must equal the name passed to the
            // schema builder, getSimpleClassName and ClassNameHelper, or no matching object schema
            // is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ListaPrecoFaixaFlex");
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idListaPrecoFaixaFlexColKey = this.addColumnDetails("idListaPrecoFaixaFlex", "idListaPrecoFaixaFlex", objectSchemaInfo);
            this.codigoColKey = this.addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.codListaPrecoColKey = this.addColumnDetails("codListaPreco", "codListaPreco", objectSchemaInfo);
            this.valorInicialPedidoColKey = this.addColumnDetails("valorInicialPedido", "valorInicialPedido", objectSchemaInfo);
            this.percDescontoInicioFlexColKey = this.addColumnDetails("percDescontoInicioFlex", "percDescontoInicioFlex", objectSchemaInfo);
            this.ativoColKey = this.addColumnDetails("ativo", "ativo", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class receives the mutable flag, and copy(src, this)
         * then fills in the seven keys from the source holder.
         */
        ListaPrecoFaixaFlexColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a new holder carrying the same column keys, passing the mutable flag through to
         * the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ListaPrecoFaixaFlexColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this holder type, so passing column info of another model
         * class fails with ClassCastException. All seven keys are copied field by field.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ListaPrecoFaixaFlexColumnInfo src = (ListaPrecoFaixaFlexColumnInfo)rawSrc;
            ListaPrecoFaixaFlexColumnInfo dst = (ListaPrecoFaixaFlexColumnInfo)rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idListaPrecoFaixaFlexColKey = src.idListaPrecoFaixaFlexColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.codListaPrecoColKey = src.codListaPrecoColKey;
            dst.valorInicialPedidoColKey = src.valorInicialPedidoColKey;
            dst.percDescontoInicioFlexColKey = src.percDescontoInicioFlexColKey;
            dst.ativoColKey = src.ativoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, so every getExpectedObjectSchemaInfo call returns
     * this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext, together with proxyState. The accessors dereference both
     * without null checks, so they must be bound before any getter or setter runs.
     */
    private ListaPrecoFaixaFlexColumnInfo columnInfo;
    private ProxyState<ListaPrecoFaixaFlex> proxyState;

    /**
     * The body dereferences proxyState, which has no initializer here, so it must already be
     * bound. The static helpers in this file fill the thread's object context right before calling
     * new, and realm$injectObjectContext reads that context.
     */
    br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the caller stored in the current
     * thread's object context. The early return means a second call does not rebind an already
     * initialised proxy. The acceptDefaultValue and excludeFields flags are copied so the setters'
     * under-construction branch can consult them.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        this.columnInfo = (ListaPrecoFaixaFlexColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState((RealmModel)this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public String realmGet$uid() {
        // The realm is validated before the row is touched, so an unusable realm fails here rather
        // than inside the native row access.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.uidColKey);
    }

    /**
     * Outside construction, every call throws, even when the value equals the stored one. The
     * primary key is what createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate
     * use to find the row.
     */
    public void realmSet$uid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created.
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    public Integer realmGet$idListaPrecoFaixaFlex() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because a null cell has no long value to read. A stored long
        // is narrowed to int for the Integer result. For example, stored 42 returns Integer 42 and
        // a null cell returns null.
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.idListaPrecoFaixaFlexColKey) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.idListaPrecoFaixaFlexColKey) : null;
    }

    public void realmSet$idListaPrecoFaixaFlex(Integer value) {
        // During construction, a write is applied only when the object context accepts default
        // values. The paths here that wrap an existing row construct with false, so that row keeps
        // its stored values.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // While under construction, the write goes through the table by object key with a
            // trailing true, whereas the post-construction branch below writes through the row
            // accessor.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.idListaPrecoFaixaFlexColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(this.columnInfo.idListaPrecoFaixaFlexColKey, row.getObjectKey(), (long)value, true);
            }

        } else {
            // After construction, null is stored as a real null because this column is not marked
            // required in the expected schema.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.idListaPrecoFaixaFlexColKey);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.idListaPrecoFaixaFlexColKey, (long)value);
            }

        }
    }

    public String realmGet$codigo() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.codigoColKey);
    }

    /**
     * Follows the same construction and null rules as realmSet$idListaPrecoFaixaFlex, storing a
     * String instead of a long.
     */
    public void realmSet$codigo(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.codigoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.codigoColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.codigoColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.codigoColKey, value);
            }

        }
    }

    public String realmGet$codListaPreco() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.codListaPrecoColKey);
    }

    /**
     * Follows the same pattern as realmSet$codigo. A null value clears the cell because
     * codListaPreco is not a required column.
     */
    public void realmSet$codListaPreco(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.codListaPrecoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.codListaPrecoColKey, row.getObjectKey(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.codListaPrecoColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.codListaPrecoColKey, value);
            }

        }
    }

    /**
     * Returns the raw double. The column is required in the expected schema, so there is no null
     * case to handle.
     */
    public double realmGet$valorInicialPedido() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.valorInicialPedidoColKey);
    }

    /**
     * The primitive parameter leaves no null branch. During construction, the value is still
     * dropped when defaults are not accepted.
     */
    public void realmSet$valorInicialPedido(double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(this.columnInfo.valorInicialPedidoColKey, row.getObjectKey(), value, true);

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setDouble(this.columnInfo.valorInicialPedidoColKey, value);
        }
    }

    /**
     * Same shape as realmGet$valorInicialPedido: a required double read directly from the row.
     */
    public double realmGet$percDescontoInicioFlex() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.percDescontoInicioFlexColKey);
    }

    /**
     * Same construction rule as the other setters: the value is ignored during construction unless
     * defaults are accepted.
     */
    public void realmSet$percDescontoInicioFlex(double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(this.columnInfo.percDescontoInicioFlexColKey, row.getObjectKey(), value, true);

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setDouble(this.columnInfo.percDescontoInicioFlexColKey, value);
        }
    }

    /**
     * Reads the required boolean column directly. No null state exists for it.
     */
    public boolean realmGet$ativo() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.ativoColKey);
    }

    /**
     * Setting after construction requires a valid realm, and the write goes straight to the row.
     */
    public void realmSet$ativo(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.ativoColKey, row.getObjectKey(), value, true);

        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.ativoColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 here matches the seven addPersistedProperty calls below. The name must agree with
        // the one used to look up column details.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ListaPrecoFaixaFlex", false, 7, 0);
        // The three flags after the type are primary key, indexed and required. Only uid is the
        // primary key, and only valorInicialPedido, percDescontoInicioFlex and ativo are required,
        // which is why both JSON paths reject null for exactly those three.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "idListaPrecoFaixaFlex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codListaPreco", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valorInicialPedido", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "percDescontoInicioFlex", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "ativo", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Produces the key holder for the given schema. Callers pass this holder as columnInfo to
     * copyOrUpdate, copy and update.
     */
    public static ListaPrecoFaixaFlexColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ListaPrecoFaixaFlexColumnInfo(schemaInfo);
    }

    /**
     * Returns the same text as ClassNameHelper.INTERNAL_CLASS_NAME and the schema name used above.
     */
    public static String getSimpleClassName() {
        return "ListaPrecoFaixaFlex";
    }

    /**
     * Writes one JSON object into the realm. With update, a row whose uid matches is reused.
     * Otherwise, a new row is created with that uid, and then only the properties present in the
     * JSON are applied.
     */
    public static ListaPrecoFaixaFlex createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Empty, so no field is excluded when a new object is created below.
        List<String> excludeFields = Collections.emptyList();
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ListaPrecoFaixaFlex.class);
            ListaPrecoFaixaFlexColumnInfo columnInfo = (ListaPrecoFaixaFlexColumnInfo)realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class);
            long pkColumnKey = columnInfo.uidColKey;
            long objKey;
            // A JSON null uid is matched with findFirstNull, so a row stored with a null primary
            // key can be found and updated as well.
            if (json.isNull("uid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }

            // -1 means no row has this uid, so obj stays null and the creation branch below runs.
            if (objKey != -1L) {
                BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();

                // The false argument stops values assigned during construction from overwriting
                // the existing row. The finally clears the context even if the constructor throws,
                // so the next proxy built on this thread does not pick up stale state.
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class), false, Collections.emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }

        // Reached when update is false or when no row matched the uid.
        if (obj == null) {
            // A missing key and an explicit null differ: a missing key throws, while a null
            // creates a row whose primary key is null.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }

            if (json.isNull("uid")) {
                // Passing true lets values assigned while the new proxy is constructed be written
                // into the fresh row.
                obj = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy)realm.createObjectInternal(ListaPrecoFaixaFlex.class, null, true, excludeFields);
            } else {
                obj = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy)realm.createObjectInternal(ListaPrecoFaixaFlex.class, json.getString("uid"), true, excludeFields);
            }
        }

        // From here on, only keys present in the JSON are written. For example, with update true,
        // an existing row with uid "A1" and input {"uid":"A1","ativo":false}, only ativo changes
        // and codigo keeps its stored value.
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)obj;
        if (json.has("idListaPrecoFaixaFlex")) {
            // For the nullable columns, an explicit JSON null clears the stored value instead of
            // being skipped.
            if (json.isNull("idListaPrecoFaixaFlex")) {
                objProxy.realmSet$idListaPrecoFaixaFlex((Integer)null);
            } else {
                objProxy.realmSet$idListaPrecoFaixaFlex(json.getInt("idListaPrecoFaixaFlex"));
            }
        }

        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo((String)null);
            } else {
                objProxy.realmSet$codigo(json.getString("codigo"));
            }
        }

        if (json.has("codListaPreco")) {
            if (json.isNull("codListaPreco")) {
                objProxy.realmSet$codListaPreco((String)null);
            } else {
                objProxy.realmSet$codListaPreco(json.getString("codListaPreco"));
            }
        }

        // This column is required, so an explicit null throws, while an absent key leaves the
        // column unchanged.
        if (json.has("valorInicialPedido")) {
            if (json.isNull("valorInicialPedido")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valorInicialPedido' to null.");
            }

            objProxy.realmSet$valorInicialPedido(json.getDouble("valorInicialPedido"));
        }

        // Same rule as valorInicialPedido: null is rejected and an absent key leaves the value as
        // it is.
        if (json.has("percDescontoInicioFlex")) {
            if (json.isNull("percDescontoInicioFlex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'percDescontoInicioFlex' to null.");
            }

            objProxy.realmSet$percDescontoInicioFlex(json.getDouble("percDescontoInicioFlex"));
        }

        // The required boolean follows the same null rule as the two doubles above.
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            }

            objProxy.realmSet$ativo(json.getBoolean("ativo"));
        }

        return obj;
    }

    /**
     * Parses one JSON object from a stream into a plain ListaPrecoFaixaFlex and then stores it
     * with copyToRealmOrUpdate. An existing row with the same uid is overwritten rather than
     * rejected.
     */
    public static ListaPrecoFaixaFlex createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ListaPrecoFaixaFlex obj = new ListaPrecoFaixaFlex();
        // obj is a plain model instance, not a proxy, so these setter calls go to the model
        // class's own implementations instead of to a row.
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)obj;
        reader.beginObject();
        // Becomes true once the uid name has been read, even when its value is null.
        boolean jsonHasPrimaryKey = false;

        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek chooses the branch without consuming anything. In the null case, skipValue
                // must still consume the null token so that the next nextName call sees a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid((String)null);
                }

                jsonHasPrimaryKey = true;
            } else if (name.equals("idListaPrecoFaixaFlex")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idListaPrecoFaixaFlex(reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idListaPrecoFaixaFlex((Integer)null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo((String)null);
                }
            } else if (name.equals("codListaPreco")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codListaPreco(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codListaPreco((String)null);
                }
            } else if (name.equals("valorInicialPedido")) {
                // The null token is consumed before the throw. The exception still ends parsing,
                // and nothing has been written to the realm yet at this point.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valorInicialPedido' to null.");
                }

                objProxy.realmSet$valorInicialPedido(reader.nextDouble());
            } else if (name.equals("percDescontoInicioFlex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'percDescontoInicioFlex' to null.");
                }

                objProxy.realmSet$percDescontoInicioFlex(reader.nextDouble());
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                }

                objProxy.realmSet$ativo(reader.nextBoolean());
            } else {
                // Unrecognised names have their whole value skipped, so extra JSON properties are
                // ignored instead of causing an error.
                reader.skipValue();
            }
        }

        reader.endObject();
        // The check runs only after the whole object has been read. For example, {"codigo":"X"} is
        // parsed completely and then rejected for lacking uid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        } else {
            return (ListaPrecoFaixaFlex)realm.copyToRealmOrUpdate((RealmModel)obj);
        }
    }

    /**
     * Wraps an existing row in a proxy. The thread's object context is filled for the constructor
     * and cleared afterwards. acceptDefaultValue is false, so construction leaves the row's stored
     * values alone.
     */
    static br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ListaPrecoFaixaFlex for the given object. It either returns the object as
     * it is, reuses an earlier result from the cache, overwrites an existing row through update,
     * or creates a new row through copy.
     */
    public static ListaPrecoFaixaFlex copyOrUpdate(Realm realm, ListaPrecoFaixaFlexColumnInfo columnInfo, ListaPrecoFaixaFlex object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and plain instances skip this block and are treated as data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // A proxy whose state holds no realm is handled like a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects from a realm on another thread are refused outright, before any lookup
                // or write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same thread and the same path mean the object already lives in this realm,
                // so it is returned untouched. A proxy from another realm file continues below and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this import, so a source
        // reached twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (ListaPrecoFaixaFlex)cachedRealmObject;
        } else {
            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy realmObject1 = null;
            // canUpdate starts equal to update and drops to false when no row carries the uid,
            // which turns the update into a plain copy.
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(ListaPrecoFaixaFlex.class);
                long pkColumnKey = columnInfo.uidColKey;
                long objKey = -1L;
                String value = ((br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)object).realmGet$uid();
                // A null uid is matched with findFirstNull, in the same way as the JSON path.
                if (value == null) {
                    objKey = table.findFirstNull(pkColumnKey);
                } else {
                    objKey = table.findFirstString(pkColumnKey, value);
                }

                if (objKey == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is bound with defaults disabled, so constructing it cannot
                        // alter the row before update writes the new values.
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                        realmObject1 = new br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy();
                        // The new proxy is cached before update runs, so later references to the
                        // same source reuse it.
                        cache.put(object, (RealmObjectProxy)realmObject1);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            // For example, with update true and a stored row with uid "A1", update overwrites that
            // row. With no such row, or with update false, copy creates a new row from the
            // object's values.
            return canUpdate ? update(realm, columnInfo, realmObject1, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from a plain or foreign object and returns a proxy bound to it. An earlier
     * copy recorded in the cache for the same source is reused.
     */
    public static ListaPrecoFaixaFlex copy(Realm realm, ListaPrecoFaixaFlexColumnInfo columnInfo, ListaPrecoFaixaFlex newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListaPrecoFaixaFlex)cachedRealmObject;
        } else {
            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)newObject;
            Table table = realm.getTable(ListaPrecoFaixaFlex.class);
            // The builder collects all seven values, including nulls, and then creates the row in
            // one step. The flags are handed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
            builder.addInteger(columnInfo.idListaPrecoFaixaFlexColKey, realmObjectSource.realmGet$idListaPrecoFaixaFlex());
            builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
            builder.addString(columnInfo.codListaPrecoColKey, realmObjectSource.realmGet$codListaPreco());
            builder.addDouble(columnInfo.valorInicialPedidoColKey, realmObjectSource.realmGet$valorInicialPedido());
            builder.addDouble(columnInfo.percDescontoInicioFlexColKey, realmObjectSource.realmGet$percDescontoInicioFlex());
            builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
            UncheckedRow row = builder.createNewObject();
            // newProxyInstance binds the fresh row, so the returned object reads its values from
            // the realm instead of from newObject.
            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // The cache entry lets copyOrUpdate, and later references to newObject in the same
            // import, return this same proxy.
            cache.put(newObject, (RealmObjectProxy)realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object through native table calls and returns its object key without building a
     * proxy. An object already managed by this realm returns its existing key and writes nothing.
     */
    public static long insert(Realm realm, ListaPrecoFaixaFlex object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(ListaPrecoFaixaFlex.class);
        // The native pointer is fetched once and reused by each native set call below.
        long tableNativePtr = table.getNativePtr();
        ListaPrecoFaixaFlexColumnInfo columnInfo = (ListaPrecoFaixaFlexColumnInfo)realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface object2 = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)object;
        String primaryKeyValue = object2.realmGet$uid();
        long objKey = -1L;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }

        // For example, uid "A1" absent from the table creates a new row keyed by "A1", while uid
        // "A1" already present throws via throwDuplicatePrimaryKeyException.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }

        // Recording the key in the cache lets the batch form recognise this object as already
        // written.
        cache.put(object, objKey);
        Integer idListaPrecoFaixaFlex = object2.realmGet$idListaPrecoFaixaFlex();
        // Nullable values are written only when non-null. A null Integer or String leaves the
        // freshly created cell as it was created.
        if (idListaPrecoFaixaFlex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, (long)idListaPrecoFaixaFlex, false);
        }

        String codigo = object2.realmGet$codigo();
        if (codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, objKey, codigo, false);
        }

        String codListaPreco = object2.realmGet$codListaPreco();
        if (codListaPreco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, codListaPreco, false);
        }

        // Required columns are written unconditionally. The trailing false marks these as
        // ordinary, non-default writes.
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, objKey, object2.realmGet$valorInicialPedido(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoInicioFlexColKey, objKey, object2.realmGet$percDescontoInicioFlex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, objKey, object2.realmGet$ativo(), false);
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once for the
     * whole iterator, and then each object is handled as in the single-object version.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ListaPrecoFaixaFlex.class);
        long tableNativePtr = table.getNativePtr();
        ListaPrecoFaixaFlexColumnInfo columnInfo = (ListaPrecoFaixaFlexColumnInfo)realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class);
        long pkColumnKey = columnInfo.uidColKey;

        while(true) {
            while(true) {
                while(objects.hasNext()) {
                    ListaPrecoFaixaFlex object = (ListaPrecoFaixaFlex)objects.next();
                    // Objects already in the cache are skipped, so the same instance repeated in
                    // the iterator is written once. Two different instances sharing a uid still
                    // end in a duplicate-key exception.
                    if (!cache.containsKey(object)) {
                        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                            RealmObjectProxy objProxy = (RealmObjectProxy)object;
                            // An object already managed by this realm only has its key recorded,
                            // with no writes.
                            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }

                        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface object2 = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)object;
                        String primaryKeyValue = object2.realmGet$uid();
                        long objKey = -1L;
                        if (primaryKeyValue == null) {
                            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                        } else {
                            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                        }

                        if (objKey == -1L) {
                            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                        } else {
                            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                        }

                        cache.put(object, objKey);
                        Integer idListaPrecoFaixaFlex = object2.realmGet$idListaPrecoFaixaFlex();
                        if (idListaPrecoFaixaFlex != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, (long)idListaPrecoFaixaFlex, false);
                        }

                        String codigo = object2.realmGet$codigo();
                        if (codigo != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, objKey, codigo, false);
                        }

                        String codListaPreco = object2.realmGet$codListaPreco();
                        if (codListaPreco != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, codListaPreco, false);
                        }

                        Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, objKey, object2.realmGet$valorInicialPedido(), false);
                        Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoInicioFlexColKey, objKey, object2.realmGet$percDescontoInicioFlex(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, objKey, object2.realmGet$ativo(), false);
                    }
                }

                // Reached once the iterator has no more elements.
                return;
            }
        }
    }

    /**
     * Same as the single insert, except that a row already holding the uid is reused and
     * overwritten instead of causing an exception.
     */
    public static long insertOrUpdate(Realm realm, ListaPrecoFaixaFlex object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(ListaPrecoFaixaFlex.class);
        long tableNativePtr = table.getNativePtr();
        ListaPrecoFaixaFlexColumnInfo columnInfo = (ListaPrecoFaixaFlexColumnInfo)realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class);
        long pkColumnKey = columnInfo.uidColKey;
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface object2 = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)object;
        String primaryKeyValue = object2.realmGet$uid();
        long objKey = -1L;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }

        // For example, uid "A1" stored at key 5 sends every write below to key 5. Only a missing
        // uid creates a row.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }

        cache.put(object, objKey);
        Integer idListaPrecoFaixaFlex = object2.realmGet$idListaPrecoFaixaFlex();
        if (idListaPrecoFaixaFlex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, (long)idListaPrecoFaixaFlex, false);
        } else {
            // Nulls are written explicitly because a reused row may hold an older value. For
            // example, stored codigo "X" with source codigo null ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, false);
        }

        String codigo = object2.realmGet$codigo();
        if (codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, objKey, codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, objKey, false);
        }

        String codListaPreco = object2.realmGet$codListaPreco();
        if (codListaPreco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, codListaPreco, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, false);
        }

        // Required columns are overwritten in every case, whether the row is new or reused.
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, objKey, object2.realmGet$valorInicialPedido(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoInicioFlexColKey, objKey, object2.realmGet$percDescontoInicioFlex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, objKey, object2.realmGet$ativo(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Lookups and writes match the single-object version, with the
     * table and column info resolved once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ListaPrecoFaixaFlex.class);
        long tableNativePtr = table.getNativePtr();
        ListaPrecoFaixaFlexColumnInfo columnInfo = (ListaPrecoFaixaFlexColumnInfo)realm.getSchema().getColumnInfo(ListaPrecoFaixaFlex.class);
        long pkColumnKey = columnInfo.uidColKey;

        while(true) {
            while(objects.hasNext()) {
                ListaPrecoFaixaFlex object = (ListaPrecoFaixaFlex)objects.next();
                // Skips instances already written earlier in this batch, so a repeated instance is
                // written once. Distinct instances sharing a uid write to the same row, and the
                // last one's values remain.
                if (!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                        RealmObjectProxy objProxy = (RealmObjectProxy)object;
                        if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }

                    br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface object2 = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)object;
                    String primaryKeyValue = object2.realmGet$uid();
                    long objKey = -1L;
                    if (primaryKeyValue == null) {
                        objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                    } else {
                        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }

                    if (objKey == -1L) {
                        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                    }

                    cache.put(object, objKey);
                    Integer idListaPrecoFaixaFlex = object2.realmGet$idListaPrecoFaixaFlex();
                    if (idListaPrecoFaixaFlex != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, (long)idListaPrecoFaixaFlex, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.idListaPrecoFaixaFlexColKey, objKey, false);
                    }

                    String codigo = object2.realmGet$codigo();
                    if (codigo != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, objKey, codigo, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, objKey, false);
                    }

                    String codListaPreco = object2.realmGet$codListaPreco();
                    if (codListaPreco != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, codListaPreco, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.codListaPrecoColKey, objKey, false);
                    }

                    Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialPedidoColKey, objKey, object2.realmGet$valorInicialPedido(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.percDescontoInicioFlexColKey, objKey, object2.realmGet$percDescontoInicioFlex(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, objKey, object2.realmGet$ativo(), false);
                }
            }

            // Reached once the iterator is exhausted.
            return;
        }
    }

    /**
     * Copies a managed object into a new plain ListaPrecoFaixaFlex. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0, a call
     * at depth 0 copies and a call at depth 1 returns null.
     */
    public static ListaPrecoFaixaFlex createDetachedCopy(ListaPrecoFaixaFlex realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
            ListaPrecoFaixaFlex unmanagedObject;
            // On the first visit, a new plain object is created and recorded with the depth at
            // which it was reached.
            if (cachedObject == null) {
                unmanagedObject = new ListaPrecoFaixaFlex();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
            } else {
                // A repeat visit at the same or a deeper depth returns the earlier copy as it is.
                // A shallower visit refills it: for example, cached minDepth 2 and currentDepth 1
                // copy again into the same object and lower minDepth to 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (ListaPrecoFaixaFlex)cachedObject.object;
                }

                unmanagedObject = (ListaPrecoFaixaFlex)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)unmanagedObject;
            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)realmObject;
            Realm objectRealm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
            // Values are read through this proxy's row-backed getters and written with the plain
            // object's own setters, so the result no longer depends on the realm.
            unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
            unmanagedCopy.realmSet$idListaPrecoFaixaFlex(realmSource.realmGet$idListaPrecoFaixaFlex());
            unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
            unmanagedCopy.realmSet$codListaPreco(realmSource.realmGet$codListaPreco());
            unmanagedCopy.realmSet$valorInicialPedido(realmSource.realmGet$valorInicialPedido());
            unmanagedCopy.realmSet$percDescontoInicioFlex(realmSource.realmGet$percDescontoInicioFlex());
            unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Writes newObject's values into the row behind the managed realmObject and returns
     * realmObject itself. All seven columns are collected, so nulls in the source overwrite stored
     * values.
     */
    static ListaPrecoFaixaFlex update(Realm realm, ListaPrecoFaixaFlexColumnInfo columnInfo, ListaPrecoFaixaFlex realmObject, ListaPrecoFaixaFlex newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)realmObject;
        br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxyInterface)newObject;
        Table table = realm.getTable(ListaPrecoFaixaFlex.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idListaPrecoFaixaFlexColKey, realmObjectSource.realmGet$idListaPrecoFaixaFlex());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codListaPrecoColKey, realmObjectSource.realmGet$codListaPreco());
        builder.addDouble(columnInfo.valorInicialPedidoColKey, realmObjectSource.realmGet$valorInicialPedido());
        builder.addDouble(columnInfo.percDescontoInicioFlexColKey, realmObjectSource.realmGet$percDescontoInicioFlex());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        // Applies the collected values to an existing object instead of creating one, which is the
        // difference from copy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Validity is checked first, so a deleted object or closed realm gives "Invalid object"
     * instead of an exception from a getter. For example, uid "A1", null nullable fields, zero
     * doubles and ativo true give ListaPrecoFaixaFlex =
     * proxy[{uid:A1},{idListaPrecoFaixaFlex:null},{codigo:null},{codListaPreco:null},{valorInicialPedido:0.0},{percDescontoInicioFlex:0.0},{ativo:true}].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ListaPrecoFaixaFlex = proxy[");
            stringBuilder.append("{uid:");
            // A null String or Integer is printed as the literal text null. The getter is called
            // again when it is non-null.
            stringBuilder.append(this.realmGet$uid() != null ? this.realmGet$uid() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{idListaPrecoFaixaFlex:");
            stringBuilder.append(this.realmGet$idListaPrecoFaixaFlex() != null ? this.realmGet$idListaPrecoFaixaFlex() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{codigo:");
            stringBuilder.append(this.realmGet$codigo() != null ? this.realmGet$codigo() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{codListaPreco:");
            stringBuilder.append(this.realmGet$codListaPreco() != null ? this.realmGet$codListaPreco() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{valorInicialPedido:");
            stringBuilder.append(this.realmGet$valorInicialPedido());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{percDescontoInicioFlex:");
            stringBuilder.append(this.realmGet$percDescontoInicioFlex());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{ativo:");
            stringBuilder.append(this.realmGet$ativo());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Exposes the binding to the static helpers, which read the realm and row from it to decide
     * whether an object is already managed here.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Derived from row identity, not field values, so the hash does not change when fields are
     * edited. The 64-bit key is folded by XORing its high and low halves. For example, key 5
     * contributes 5.
     */
    public int hashCode() {
        // The frozen flag and version are left out, but objects that equals accepts share path,
        // table and key, so they still get equal hashes.
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same realm file, in the same
     * frozen state and at the same version.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy aListaPrecoFaixaFlex = (br_com_fennofen_demander_dominio_realm_model_ListaPrecoFaixaFlexRealmProxy)o;
            BaseRealm otherRealm = this.proxyState.getRealm$realm();
            BaseRealm realm = aListaPrecoFaixaFlex.proxyState.getRealm$realm();
            // Paths are compared in a null-safe way: two null paths count as a match, and a null
            // path against a non-null one does not.
            String path1 = otherRealm.getPath();
            String path2 = realm.getPath();
            if (path1 == null) {
                if (path2 != null) {
                    return false;
                }
            } else if (!path1.equals(path2)) {
                return false;
            }

            // A live and a frozen view of the same row differ. Two frozen snapshots of one row
            // taken at different versions are also unequal.
            if (otherRealm.isFrozen() != realm.isFrozen()) {
                return false;
            } else if (!otherRealm.sharedRealm.getVersionID().equals(realm.sharedRealm.getVersionID())) {
                return false;
            } else {
                // Table names are compared with the same null-safe rule as the paths.
                String tableName = this.proxyState.getRow$realm().getTable().getName();
                String tableName2 = aListaPrecoFaixaFlex.proxyState.getRow$realm().getTable().getName();
                if (tableName == null) {
                    if (tableName2 != null) {
                        return false;
                    }
                } else if (!tableName.equals(tableName2)) {
                    return false;
                }

                // Last check: the same table and realm still need the same object key.
                if (this.proxyState.getRow$realm().getObjectKey() != aListaPrecoFaixaFlex.proxyState.getRow$realm().getObjectKey()) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Exposes the internal class name as a constant. It must match getSimpleClassName and the name
     * given to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ListaPrecoFaixaFlex";
    }
}

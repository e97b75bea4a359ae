/*
 * Maps ContagemEstoqueRealm objects onto rows of a Realm table with nine columns, keyed by the
 * nullable string primary key uid. A managed instance reads and writes each field straight through
 * the Row held in its ProxyState, using column keys resolved once per schema into
 * ContagemEstoqueRealmColumnInfo. Static entry points bring data into the Realm: JSON objects and
 * JSON streams, copyOrUpdate with copy and update through OsObjectBuilder, and insert and
 * insertOrUpdate, which write through the native table pointer without building proxies.
 * createDetachedCopy goes the other way, into unmanaged objects. Within this code, each proxy
 * construction is preceded by setting the row and column info on the thread-local
 * BaseRealm.objectContext and followed by clearing it, because realm$injectObjectContext reads its
 * state from there.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;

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
 * Classe proxy auxiliadora do Realm para gerenciar as operações de acesso e modificação dos dados da classe ContagemEstoqueRealm,
 * assim como seu estado e ligação com a tabela do banco.
 * O acesso e a mudança de dados nos objetos de domínio são proxiados por essa classe, através de métodos
 * que ecapsulam o acesso aos campos no banco, como os getters e setters, mas de forma protegida.
 *
 */

@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy extends ContagemEstoqueRealm
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface {

    /**
     * Holds one column key for each of the nine persisted properties, looked up by property name
     * in the schema. Getters, setters, builders and the native insert calls all address columns
     * only through these keys, so a property added to the model needs a key here, a line in the
     * schema constructor and a line in copy.
     */
    static final class ContagemEstoqueRealmColumnInfo extends ColumnInfo {
        long uidColKey;
        long uniqueIDColKey;
        long codClienteColKey;
        long codProdutoColKey;
        long codVendedorColKey;
        long dataColKey;
        long qtdeEmEstoqueColKey;
        long precisaExportarColKey;
        long excluidoNoMobileColKey;

        /**
         * super(9) sizes the base for nine columns, matching the nine addColumnDetails calls
         * below. In each call the Java field name and the internal column name are the same
         * string, so no property is stored under an alias. The keys come from the object schema
         * registered under "ContagemEstoqueRealm", which must exist in schemaInfo.
         */
        ContagemEstoqueRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContagemEstoqueRealm");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.uniqueIDColKey = addColumnDetails("uniqueID", "uniqueID", objectSchemaInfo);
            this.codClienteColKey = addColumnDetails("codCliente", "codCliente", objectSchemaInfo);
            this.codProdutoColKey = addColumnDetails("codProduto", "codProduto", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
            this.dataColKey = addColumnDetails("data", "data", objectSchemaInfo);
            this.qtdeEmEstoqueColKey = addColumnDetails("qtdeEmEstoque", "qtdeEmEstoque", objectSchemaInfo);
            this.precisaExportarColKey = addColumnDetails("precisaExportar", "precisaExportar", objectSchemaInfo);
            this.excluidoNoMobileColKey = addColumnDetails("excluidoNoMobile", "excluidoNoMobile", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base constructor takes over the shared state and the mutability
         * flag, then copy(src, this) moves the nine keys, which the base class knows nothing
         * about.
         */
        ContagemEstoqueRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class produce a copy with a chosen mutability without knowing the concrete
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ContagemEstoqueRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing the ColumnInfo of another model throws
         * ClassCastException. Every key field must be copied here, or the copy keeps a stale key
         * for that column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ContagemEstoqueRealmColumnInfo src = (ContagemEstoqueRealmColumnInfo) rawSrc;
            final ContagemEstoqueRealmColumnInfo dst = (ContagemEstoqueRealmColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.uniqueIDColKey = src.uniqueIDColKey;
            dst.codClienteColKey = src.codClienteColKey;
            dst.codProdutoColKey = src.codProdutoColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
            dst.dataColKey = src.dataColKey;
            dst.qtdeEmEstoqueColKey = src.qtdeEmEstoqueColKey;
            dst.precisaExportarColKey = src.precisaExportarColKey;
            dst.excluidoNoMobileColKey = src.excluidoNoMobileColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and then shared by getExpectedObjectSchemaInfo, so the
     * schema description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs. Every accessor dereferences them, so a
     * proxy used before injection fails with NullPointerException.
     */
    private ContagemEstoqueRealmColumnInfo columnInfo;
    private ProxyState<ContagemEstoqueRealm> proxyState;

    /**
     * proxyState has to be set before this body runs, which happens through
     * realm$injectObjectContext reading the thread-local context that the callers in this file
     * fill just before construction. Finishing construction here switches the setters from the
     * default-value path to the normal write path.
     */
    br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes the call idempotent: a second call keeps the first realm and row
     * instead of taking whatever the thread-local context holds by then. The realm, row,
     * default-value flag and excluded fields all come from the context set by the caller, so the
     * caller must set it before constructing and clear it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContagemEstoqueRealmColumnInfo) context.getColumnInfo();
        // A fresh ProxyState counts as under construction until the constructor calls
        // setConstructionFinished; each setter checks that state to choose between the
        // default-value write and the normal write.
        this.proxyState = new ProxyState<ContagemEstoqueRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read so a Realm that cannot be used fails at once instead of
     * reading a row through it. The value comes straight from the row on every call, so nothing is
     * cached in the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid is the primary key, so this setter never writes. During construction it returns without
     * writing whether or not defaults are accepted, because the key was already fixed when the row
     * was created, for example by createObjectInternal or createRowWithPrimaryKey. Once
     * construction is over, any call validates the Realm and then throws RealmException, even with
     * a value equal to the stored one.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        }
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$uniqueID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIDColKey);
    }

    /**
     * Two write paths. While the object is under construction the value counts as a field default:
     * it is dropped when the context does not accept defaults, and otherwise written through the
     * Table with the trailing true flag marking a default-value write. After construction the
     * Realm is validated and the value goes through the Row. A null value clears the column with
     * setNull in both paths, since this column is nullable in the schema.
     */
    public void realmSet$uniqueID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from ProxyState here because the Realm is not validated on this path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uniqueIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uniqueIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$codCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codClienteColKey);
    }

    /**
     * Same two-path pattern as realmSet$uniqueID; this column is the indexed one in the schema,
     * which affects lookups and not how it is written.
     */
    public void realmSet$codCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codClienteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codClienteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codClienteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codClienteColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$codProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codProdutoColKey);
    }

    /**
     * Same two-path pattern as realmSet$uniqueID, for a nullable string column.
     */
    public void realmSet$codProduto(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codProdutoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codProdutoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codProdutoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codProdutoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$codVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codVendedorColKey);
    }

    /**
     * Same two-path pattern as realmSet$uniqueID, for a nullable string column.
     */
    public void realmSet$codVendedor(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codVendedorColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codVendedorColKey, value);
    }

    /**
     * The column is a nullable date, so the null test comes first and a stored null comes back as
     * null instead of being read through getDate.
     */
    @SuppressWarnings("cast")
    public Date realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataColKey);
    }

    /**
     * Same two-path pattern as the string setters; a null Date clears the column, any other Date
     * is stored as a date value.
     */
    public void realmSet$data(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataColKey, value);
    }

    /**
     * qtdeEmEstoque is a required double column, so the value is returned without a null test.
     */
    @SuppressWarnings("cast")
    public double realmGet$qtdeEmEstoque() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.qtdeEmEstoqueColKey);
    }

    /**
     * No null branch, since a primitive double cannot be null; otherwise it follows the same
     * default-value and normal write paths as the other setters.
     */
    public void realmSet$qtdeEmEstoque(double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.qtdeEmEstoqueColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.qtdeEmEstoqueColKey, value);
    }

    /**
     * Required boolean column, returned without a null test.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$precisaExportar() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaExportarColKey);
    }

    /**
     * Same two-path pattern as realmSet$qtdeEmEstoque, for a required boolean column.
     */
    public void realmSet$precisaExportar(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.precisaExportarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.precisaExportarColKey, value);
    }

    /**
     * Required boolean column, returned without a null test.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$excluidoNoMobile() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.excluidoNoMobileColKey);
    }

    /**
     * Same two-path pattern as realmSet$qtdeEmEstoque, for a required boolean column.
     */
    public void realmSet$excluidoNoMobile(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.excluidoNoMobileColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.excluidoNoMobileColKey, value);
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told to expect nine persisted and zero computed properties, matching the
        // nine calls below. Only uid is the primary key, only codCliente is indexed, and only
        // qtdeEmEstoque, precisaExportar and excluidoNoMobile are required; the other five columns
        // accept null, uid included.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContagemEstoqueRealm", false, 9, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "uniqueID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codCliente", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "codProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codVendedor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "data", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "qtdeEmEstoque", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("", "precisaExportar", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "excluidoNoMobile", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the description built at class load, shared by all callers.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a new set of column keys against the given schema; callers need a new one for each
     * schema they work with.
     */
    public static ContagemEstoqueRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContagemEstoqueRealmColumnInfo(schemaInfo);
    }

    /**
     * The name is the same string as the internal class name and the schema object name used
     * above.
     */
    public static String getSimpleClassName() {
        return "ContagemEstoqueRealm";
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ContagemEstoqueRealm";
    }

    /**
     * With update true, the row whose uid matches the JSON uid is looked up first (a JSON null uid
     * looks for the row with a null key) and wrapped in a proxy. When no row matches, or update is
     * false, a new object is created with the JSON uid as its key, and a missing uid key is
     * rejected. Only keys present in the JSON are then written, so absent keys keep their stored
     * values. Example: {"uid":"A1","qtdeEmEstoque":3} with update true and an existing row A1
     * changes only qtdeEmEstoque to 3.0.
     */
    @SuppressWarnings("cast")
    public static ContagemEstoqueRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ContagemEstoqueRealm.class);
            ContagemEstoqueRealmColumnInfo columnInfo = (ContagemEstoqueRealmColumnInfo) realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class);
            long colKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true for a missing key, so with update true a JSON object without uid
            // searches for a null primary key; without a match it still reaches the missing-key
            // exception below.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(colKey);
            } else {
                rowIndex = table.findFirstString(colKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from this thread-local context, so the
                // context is set just before construction and cleared in finally, which keeps a
                // failure from leaving a stale row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are not accepted for the existing row, so field initializers that
                    // run during construction cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // The schema leaves uid nullable, so a JSON null creates an object whose
                    // primary key is null; a second such object would collide with it.
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy) realm.createObjectInternal(ContagemEstoqueRealm.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy) realm.createObjectInternal(ContagemEstoqueRealm.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // From here on the proxy is fully constructed, so each setter takes its normal write path
        // and validates the Realm on every call.
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) obj;
        if (json.has("uniqueID")) {
            if (json.isNull("uniqueID")) {
                objProxy.realmSet$uniqueID(null);
            } else {
                objProxy.realmSet$uniqueID((String) json.getString("uniqueID"));
            }
        }
        if (json.has("codCliente")) {
            if (json.isNull("codCliente")) {
                objProxy.realmSet$codCliente(null);
            } else {
                objProxy.realmSet$codCliente((String) json.getString("codCliente"));
            }
        }
        if (json.has("codProduto")) {
            if (json.isNull("codProduto")) {
                objProxy.realmSet$codProduto(null);
            } else {
                objProxy.realmSet$codProduto((String) json.getString("codProduto"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                objProxy.realmSet$codVendedor((String) json.getString("codVendedor"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                // The date may arrive as a string, parsed by JsonUtils.stringToDate, or as a
                // number of milliseconds since the epoch; for example 0 becomes the epoch itself.
                // A value that is neither makes getLong throw JSONException.
                Object timestamp = json.get("data");
                if (timestamp instanceof String) {
                    objProxy.realmSet$data(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$data(new Date(json.getLong("data")));
                }
            }
        }
        // The three required columns reject JSON null with IllegalArgumentException. Fields set
        // above this point stay written, since this method does not undo them.
        if (json.has("qtdeEmEstoque")) {
            if (json.isNull("qtdeEmEstoque")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qtdeEmEstoque' to null.");
            } else {
                objProxy.realmSet$qtdeEmEstoque((double) json.getDouble("qtdeEmEstoque"));
            }
        }
        if (json.has("precisaExportar")) {
            if (json.isNull("precisaExportar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precisaExportar' to null.");
            } else {
                objProxy.realmSet$precisaExportar((boolean) json.getBoolean("precisaExportar"));
            }
        }
        if (json.has("excluidoNoMobile")) {
            if (json.isNull("excluidoNoMobile")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'excluidoNoMobile' to null.");
            } else {
                objProxy.realmSet$excluidoNoMobile((boolean) json.getBoolean("excluidoNoMobile"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole stream into an unmanaged ContagemEstoqueRealm, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same uid gets the read values. Names other
     * than the nine properties are skipped, and a property given twice keeps its last value.
     * Whether uid was present is only known after the whole object has been read, so a missing uid
     * fails after the stream has been consumed.
     */
    @SuppressWarnings("cast")
    public static ContagemEstoqueRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        ContagemEstoqueRealm obj = new ContagemEstoqueRealm();
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // The next token is peeked before reading, because nextString on a JSON null would
                // throw; skipValue consumes the null so the reader stays in step with the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set whether uid was a string or a null, so a JSON null uid counts as present and
                // yields a null primary key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("uniqueID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueID(null);
                }
            } else if (name.equals("codCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codCliente(null);
                }
            } else if (name.equals("codProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codProduto(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else if (name.equals("data")) {
                // A numeric date is taken as milliseconds only when it is zero or more: 1000 sets
                // one second past the epoch, while -5 leaves data untouched. Any other token is
                // read as a string and parsed with JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$data(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$data((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("qtdeEmEstoque")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, although the exception ends the read
                    // either way.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qtdeEmEstoque' to null.");
                } else {
                    objProxy.realmSet$qtdeEmEstoque((double) reader.nextDouble());
                }
            } else if (name.equals("precisaExportar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precisaExportar' to null.");
                } else {
                    objProxy.realmSet$precisaExportar((boolean) reader.nextBoolean());
                }
            } else if (name.equals("excluidoNoMobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'excluidoNoMobile' to null.");
                } else {
                    objProxy.realmSet$excluidoNoMobile((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with their whole value, objects and arrays included,
                // so extra JSON properties do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream without uid is read to the end of the object
        // before it is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * A live proxy that already belongs to a Realm on the same path is returned as it is, and one
     * from a Realm on another thread is rejected. Frozen objects skip both checks and are copied
     * like unmanaged ones. The cache maps each source object to its managed copy, so an object
     * reached twice in one call is copied only once. With update true, the uid decides between
     * updating the matching row and creating a new one.
     */
    public static ContagemEstoqueRealm copyOrUpdate(Realm realm, ContagemEstoqueRealmColumnInfo columnInfo, ContagemEstoqueRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the copy already made in this operation, before any lookup by primary key.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (ContagemEstoqueRealm) realmObject;
        }
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy realmObjectCopy = null;
        if (update) {
            Table table = realm.getTable(ContagemEstoqueRealm.class);
            long colKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(colKey);
            } else {
                rowIndex = table.findFirstString(colKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row holds this uid, so the update request turns into a plain copy that
                // creates the row.
                update = false;
            } else {
                try {
                    // The existing row is wrapped with defaults turned off and cached before
                    // update runs, so later lookups of the same source object resolve to this
                    // proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update receives the proxy over the existing row as the target and the caller's object as
        // the source of the values.
        return (update) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all nine values from the source into an OsObjectBuilder and creates the row in one
     * createNewObject call, so the new row is filled with every value at once instead of through
     * one setter per field. The cache check at the top returns a copy already made for the same
     * source object.
     */
    public static ContagemEstoqueRealm copy(Realm realm, ContagemEstoqueRealmColumnInfo columnInfo, ContagemEstoqueRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ContagemEstoqueRealm) realmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) newObject;

        Table table = realm.getTable(ContagemEstoqueRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.uniqueIDColKey, realmObjectSource.realmGet$uniqueID());
        builder.addString(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addString(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addDate(columnInfo.dataColKey, realmObjectSource.realmGet$data());
        builder.addDouble(columnInfo.qtdeEmEstoqueColKey, realmObjectSource.realmGet$qtdeEmEstoque());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addBoolean(columnInfo.excluidoNoMobileColKey, realmObjectSource.realmGet$excluidoNoMobile());

        // Create the underlying object and cache it
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached by source object so a later copy of the same object in this operation returns
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through the native table pointer and returns its object key without
     * building a proxy. A proxy of a Realm on the same path is not written again; its existing key
     * is returned. When another row already holds the uid, throwDuplicatePrimaryKeyException is
     * called instead of overwriting it.
     */
    public static long insert(Realm realm, ContagemEstoqueRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContagemEstoqueRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContagemEstoqueRealmColumnInfo columnInfo = (ContagemEstoqueRealmColumnInfo) realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created already holding its primary key, which is why uid is not among
            // the values written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, so other objects in the same operation
        // that point at this one can find its row.
        cache.put(object, rowIndex);
        String realmGet$uniqueID = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uniqueID();
        // Nullable fields are written only when non-null; a null value is left to the state of the
        // freshly created row rather than written.
        if (realmGet$uniqueID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, realmGet$uniqueID, false);
        }
        String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        }
        String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        }
        java.util.Date realmGet$data = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data.getTime(), false);
        }
        // The three primitive fields are written on every call, since they cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeEmEstoqueColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$qtdeEmEstoque(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$precisaExportar(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.excluidoNoMobileColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$excluidoNoMobile(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer and column keys are resolved once for the whole
     * iterator. Objects already present in the cache are skipped, so the same instance repeated in
     * the iterator, or already handled in this operation, is written once. A proxy of a Realm on
     * the same path is only recorded with its existing object key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContagemEstoqueRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContagemEstoqueRealmColumnInfo columnInfo = (ContagemEstoqueRealmColumnInfo) realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class);
        long pkColumnKey = columnInfo.uidColKey;
        ContagemEstoqueRealm object = null;
        while (objects.hasNext()) {
            object = (ContagemEstoqueRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, a uid already stored leads to the duplicate-key
                // exception instead of an overwrite.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$uniqueID = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uniqueID();
            if (realmGet$uniqueID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, realmGet$uniqueID, false);
            }
            String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codCliente();
            if (realmGet$codCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
            }
            String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codProduto();
            if (realmGet$codProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
            }
            String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
            }
            java.util.Date realmGet$data = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data.getTime(), false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeEmEstoqueColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$qtdeEmEstoque(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$precisaExportar(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.excluidoNoMobileColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$excluidoNoMobile(), false);
        }
    }

    /**
     * Like insert, except that an existing row with the same uid is reused instead of raising a
     * duplicate-key error, and null values are written as nulls. Example: a stored row with
     * codProduto "P9" and an object with codProduto null ends with codProduto null, so the row
     * mirrors the object field by field.
     */
    public static long insertOrUpdate(Realm realm, ContagemEstoqueRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContagemEstoqueRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContagemEstoqueRealmColumnInfo columnInfo = (ContagemEstoqueRealmColumnInfo) realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check here: a found row is written over in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$uniqueID = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uniqueID();
        if (realmGet$uniqueID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, realmGet$uniqueID, false);
        } else {
            // The explicit null clears the value an existing row may still hold; insert skips this
            // step because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, false);
        }
        String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
        }
        String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
        }
        java.util.Date realmGet$data = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeEmEstoqueColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$qtdeEmEstoque(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$precisaExportar(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.excluidoNoMobileColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$excluidoNoMobile(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with column keys resolved once and cached objects skipped. Two
     * different instances with the same uid end up on the same row, with the later one's values
     * written last.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContagemEstoqueRealm.class);
        long tableNativePtr = table.getNativePtr();
        ContagemEstoqueRealmColumnInfo columnInfo = (ContagemEstoqueRealmColumnInfo) realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class);
        long pkColumnKey = columnInfo.uidColKey;
        ContagemEstoqueRealm object = null;
        while (objects.hasNext()) {
            object = (ContagemEstoqueRealm) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$uniqueID = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$uniqueID();
            if (realmGet$uniqueID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, realmGet$uniqueID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIDColKey, rowIndex, false);
            }
            String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codCliente();
            if (realmGet$codCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
            }
            String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codProduto();
            if (realmGet$codProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
            }
            String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
            }
            java.util.Date realmGet$data = ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$data();
            if (realmGet$data != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeEmEstoqueColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$qtdeEmEstoque(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$precisaExportar(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.excluidoNoMobileColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) object).realmGet$excluidoNoMobile(), false);
        }
    }

    /**
     * Copies a managed object into a new unmanaged ContagemEstoqueRealm. It returns null for a
     * null object or when currentDepth is past maxDepth. The cache records the shallowest depth at
     * which each source was copied: a copy found at a depth no deeper than the current one is
     * returned as it is, and otherwise it is refilled and its minDepth lowered. Example: cached at
     * minDepth 1, a request at depth 2 returns the cached copy; cached at depth 3, a request at
     * depth 1 refills it and sets minDepth to 1.
     */
    public static ContagemEstoqueRealm createDetachedCopy(ContagemEstoqueRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ContagemEstoqueRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContagemEstoqueRealm();
            // Cached before the fields are filled, so a reference back to this object met during
            // the copy resolves to the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ContagemEstoqueRealm) cachedObject.object;
            }
            unmanagedObject = (ContagemEstoqueRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a managed proxy; an unmanaged object would fail here
        // with ClassCastException.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so every read validates the source
        // Realm.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$uniqueID(realmSource.realmGet$uniqueID());
        unmanagedCopy.realmSet$codCliente(realmSource.realmGet$codCliente());
        unmanagedCopy.realmSet$codProduto(realmSource.realmGet$codProduto());
        unmanagedCopy.realmSet$codVendedor(realmSource.realmGet$codVendedor());
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());
        unmanagedCopy.realmSet$qtdeEmEstoque(realmSource.realmGet$qtdeEmEstoque());
        unmanagedCopy.realmSet$precisaExportar(realmSource.realmGet$precisaExportar());
        unmanagedCopy.realmSet$excluidoNoMobile(realmSource.realmGet$excluidoNoMobile());

        return unmanagedObject;
    }

    /**
     * Wraps an existing row in a new proxy: the context supplies the row and the column info of
     * the given Realm's schema, with defaults turned off so construction does not overwrite stored
     * values, and it is cleared once the proxy exists.
     */
    static br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContagemEstoqueRealm.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * All nine source values, uid included, go into an OsObjectBuilder and are applied to the
     * existing object through updateExistingTopLevelObject, so every column of that row takes the
     * source's value, nulls included. The import flags pass through to the builder. The returned
     * object is the managed target, not the source the caller passed in.
     */
    static ContagemEstoqueRealm update(Realm realm, ContagemEstoqueRealmColumnInfo columnInfo, ContagemEstoqueRealm realmObject, ContagemEstoqueRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxyInterface) newObject;
        Table table = realm.getTable(ContagemEstoqueRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.uniqueIDColKey, realmObjectSource.realmGet$uniqueID());
        builder.addString(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addString(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addDate(columnInfo.dataColKey, realmObjectSource.realmGet$data());
        builder.addDouble(columnInfo.qtdeEmEstoqueColKey, realmObjectSource.realmGet$qtdeEmEstoque());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addBoolean(columnInfo.excluidoNoMobileColKey, realmObjectSource.realmGet$excluidoNoMobile());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An object that is no longer valid is reported as "Invalid object" without reading any
     * column. Otherwise each field is read from the row, and nullable fields print "null" when
     * empty. Example: uid "A1", qtdeEmEstoque 3 and nothing else set gives ContagemEstoqueRealm =
     * proxy[{uid:A1},{uniqueID:null},{codCliente:null},{codProduto:null},{codVendedor:null},{data:null},{qtdeEmEstoque:3.0},{precisaExportar:false},{excluidoNoMobile:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContagemEstoqueRealm = proxy[");
        stringBuilder.append("{uid:");
        // Nullable getters are called twice, once for the test and once for the value, so each
        // such field takes two reads from the row.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueID:");
        stringBuilder.append(realmGet$uniqueID() != null ? realmGet$uniqueID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codCliente:");
        stringBuilder.append(realmGet$codCliente() != null ? realmGet$codCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codProduto:");
        stringBuilder.append(realmGet$codProduto() != null ? realmGet$codProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qtdeEmEstoque:");
        stringBuilder.append(realmGet$qtdeEmEstoque());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaExportar:");
        stringBuilder.append(realmGet$precisaExportar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{excluidoNoMobile:");
        stringBuilder.append(realmGet$excluidoNoMobile());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the proxy's realm and row; it is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from where the object lives, Realm path, table name and object key, and not
     * from its field values, so it does not change when fields are edited. The 64-bit key is
     * folded into an int by XORing its high and low halves; for a key of 5 that term is just 5.
     * Proxies equal under equals share path, table and key, so their hashes match.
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
     * Two proxies are equal only when they point at the same object key in the same table of a
     * Realm with the same path, the same frozen state and the same version. Field values are not
     * compared: two rows with identical data but different keys are unequal, and two proxies of
     * one row read at different versions are also unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof means an unmanaged ContagemEstoqueRealm is
        // never equal to a proxy, even with the same data.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy aContagemEstoqueRealm = (br_com_fennofen_demander_dominio_realm_model_ContagemEstoqueRealmRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContagemEstoqueRealm.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check keeps proxies of the same row taken from different snapshots, such as
        // a frozen copy at an older version, from counting as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aContagemEstoqueRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Object keys are compared last, after path, frozen state, version and table name have
        // matched.
        if (proxyState.getRow$realm().getObjectKey() != aContagemEstoqueRealm.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Binds the ImpressoraPortatil model to a Realm table of eight nullable columns keyed by the
 * string column uid. A managed instance holds a ProxyState (realm plus row) taken from the
 * per-thread BaseRealm.objectContext, and its realmGet$/realmSet$ accessors read and write that
 * row through column keys cached in ImpressoraPortatilColumnInfo. Static helpers bring data in
 * from JSON objects and streams, from copy, copyOrUpdate and update through OsObjectBuilder, and
 * from insert and insertOrUpdate writing straight to the native table; createDetachedCopy copies
 * data back out into a plain ImpressoraPortatil. Callers must fill the object context before
 * constructing a proxy and clear it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil;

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

public class br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy extends ImpressoraPortatil
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface {

    /**
     * Caches one column key per persisted property, so accessors address a column by a long key
     * instead of by name. super(8) sizes the storage for these eight columns, and a property added
     * to the model needs a key field here, a line in each constructor and a line in copy.
     */
    static final class ImpressoraPortatilColumnInfo extends ColumnInfo {
        long uidColKey;
        long idImpressoraPortatilColKey;
        long descricaoColKey;
        long larguraColKey;
        long permiteImprimirPedidoColKey;
        long permiteImprimirNFeColKey;
        long permiteImprimirReciboCobrancaColKey;
        long ativoColKey;

        /**
         * Resolves every key against the live schema entry named ImpressoraPortatil, which must
         * already exist in schemaInfo. Each call passes the same string for both name arguments,
         * and the returned key is kept in the matching field.
         */
        ImpressoraPortatilColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImpressoraPortatil");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idImpressoraPortatilColKey = addColumnDetails("idImpressoraPortatil", "idImpressoraPortatil", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.larguraColKey = addColumnDetails("largura", "largura", objectSchemaInfo);
            this.permiteImprimirPedidoColKey = addColumnDetails("permiteImprimirPedido", "permiteImprimirPedido", objectSchemaInfo);
            this.permiteImprimirNFeColKey = addColumnDetails("permiteImprimirNFe", "permiteImprimirNFe", objectSchemaInfo);
            this.permiteImprimirReciboCobrancaColKey = addColumnDetails("permiteImprimirReciboCobranca", "permiteImprimirReciboCobranca", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of another column info with the mutability chosen by the caller, then
         * runs copy(src, this) so every key matches src.
         */
        ImpressoraPortatilColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the ColumnInfo base clone this instance; it delegates to the copy constructor, so
         * both stay in step.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ImpressoraPortatilColumnInfo(this, mutable);
        }

        /**
         * Copies all eight keys field by field. Both arguments must really be
         * ImpressoraPortatilColumnInfo or the casts throw ClassCastException, and a key left out
         * here would keep its default 0 in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ImpressoraPortatilColumnInfo src = (ImpressoraPortatilColumnInfo) rawSrc;
            ImpressoraPortatilColumnInfo dst = (ImpressoraPortatilColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idImpressoraPortatilColKey = src.idImpressoraPortatilColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.larguraColKey = src.larguraColKey;
            dst.permiteImprimirPedidoColKey = src.permiteImprimirPedidoColKey;
            dst.permiteImprimirNFeColKey = src.permiteImprimirNFeColKey;
            dst.permiteImprimirReciboCobrancaColKey = src.permiteImprimirReciboCobrancaColKey;
            dst.ativoColKey = src.ativoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the realm this proxy belongs to; set from the object context together with
     * proxyState and read by every accessor.
     */
    private ImpressoraPortatilColumnInfo columnInfo;
    /**
     * Realm and row backing this proxy. It is null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals dereference it.
     */
    private ProxyState<ImpressoraPortatil> proxyState;

    /**
     * Package-private and reached only through newProxyInstance and createOrUpdateUsingJsonObject,
     * which fill BaseRealm.objectContext first. The body expects proxyState to be set already;
     * marking construction finished moves the setters from their under-construction branch to
     * checked row writes.
     */
    br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields out of the
     * per-thread context. The early return keeps a second call from replacing a state that already
     * points at a row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is filled by the caller just before construction and cleared right after, so
        // this is the only moment these values can be taken.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImpressoraPortatilColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImpressoraPortatil>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first calls checkIfValid, so a read on a closed realm or from another thread
     * fails there instead of inside the native row. The string is read directly, with no isNull
     * check as the number and boolean getters have.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The primary key is write-once. During construction the value is dropped, because the row was
     * already created with its key; after construction every call throws RealmException, even one
     * that passes the current value.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // 'uid' is the primary key, can only be set during the object's creation.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * A null cell returns null; otherwise the stored 64-bit value is narrowed to int. For example,
     * a stored 4294967297 (2^32 + 1) would read back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$idImpressoraPortatil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idImpressoraPortatilColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idImpressoraPortatilColKey);
    }

    /**
     * During construction a write happens only when the context accepts default values, and it
     * goes through the Table with the trailing true flag marking it as a default. After
     * construction the realm is checked, and the value goes to the row, with null stored as a null
     * cell.
     */
    @Override
    public void realmSet$idImpressoraPortatil(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Field initializers running while the proxy is built land here. With defaults not
                // accepted, as every caller in this class passes, they are dropped, so the stored
                // row keeps its values.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idImpressoraPortatilColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idImpressoraPortatilColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // This check sits after the construction branch, so writes made during construction do not
        // require a valid realm on this path.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idImpressoraPortatilColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idImpressoraPortatilColKey, value);
        }
    }

    /**
     * Like uid, the string comes straight from getString without a separate isNull test; the boxed
     * number and boolean getters need that test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    /**
     * Same two-branch shape as the other nullable setters. Null maps to setNull, and any other
     * string maps to setString, both during construction (through the Table) and after it (through
     * the row).
     */
    @Override
    public void realmSet$descricao(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descricaoColKey, row.getObjectKey(), value, true);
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

    /**
     * The boxed return keeps a null cell distinct from 0. The long is cast to int in the same way
     * as idImpressoraPortatil, so the same narrowing applies.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$largura() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.larguraColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.larguraColKey);
    }

    /**
     * The null test runs before setLong, so a null Integer is never unboxed; that prevents a
     * NullPointerException and stores a null cell instead.
     */
    @Override
    public void realmSet$largura(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.larguraColKey, row.getObjectKey(), true);
            } else {
                // The Integer is unboxed and widened to long for the native call; for example 58
                // is stored as 58L.
                row.getTable().setLong(columnInfo.larguraColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.larguraColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.larguraColKey, value);
        }
    }

    /**
     * Three states: null, true or false. isNull must be checked first because getBoolean alone
     * cannot report a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$permiteImprimirPedido() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.permiteImprimirPedidoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.permiteImprimirPedidoColKey);
    }

    /**
     * Accepts null to clear the flag. Outside construction the write happens only after
     * checkIfValid, so a setter on a closed realm throws before any change.
     */
    @Override
    public void realmSet$permiteImprimirPedido(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permiteImprimirPedidoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.permiteImprimirPedidoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permiteImprimirPedidoColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.permiteImprimirPedidoColKey, value);
        }
    }

    /**
     * Same null-first read as the other boolean getters; a missing value reads as null, not false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$permiteImprimirNFe() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.permiteImprimirNFeColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.permiteImprimirNFeColKey);
    }

    /**
     * The construction branch and the live branch write the same column in different ways: through
     * the Table with the default flag during construction, and through the row afterwards.
     */
    @Override
    public void realmSet$permiteImprimirNFe(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permiteImprimirNFeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.permiteImprimirNFeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permiteImprimirNFeColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.permiteImprimirNFeColKey, value);
        }
    }

    /**
     * Returns the boxed Boolean as stored; callers that unbox it must handle null, because every
     * column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$permiteImprimirReciboCobranca() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.permiteImprimirReciboCobrancaColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.permiteImprimirReciboCobrancaColKey);
    }

    /**
     * The null branch comes first so setBoolean never unboxes a null Boolean.
     */
    @Override
    public void realmSet$permiteImprimirReciboCobranca(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.permiteImprimirReciboCobrancaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.permiteImprimirReciboCobrancaColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.permiteImprimirReciboCobrancaColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.permiteImprimirReciboCobrancaColKey, value);
        }
    }

    /**
     * Reads like the other boolean flags: null-first, then getBoolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ativoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    /**
     * During construction, a value is written only when default values are accepted; otherwise the
     * call has no effect. After construction it is a checked write, with null clearing the cell.
     */
    @Override
    public void realmSet$ativo(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ativoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ativoColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
        }
    }

    /**
     * Describes the eight persisted properties in the same order the column info resolves them,
     * and 8 matches that count. Only uid has its first flag set, in line with its write-once
     * handling in realmSet$uid. The getters and setters treat every column, uid included, as
     * nullable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ImpressoraPortatil", false, 8, 0);
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "idImpressoraPortatil", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "largura", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "permiteImprimirPedido", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "permiteImprimirNFe", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "permiteImprimirReciboCobranca", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "ativo", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column info whose keys come from the given schema. That schema must contain the
     * ImpressoraPortatil object schema, because the constructor looks it up by that name.
     */
    public static ImpressoraPortatilColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImpressoraPortatilColumnInfo(schemaInfo);
    }

    /**
     * The same name is spelled in the schema lookups and in ClassNameHelper, so the copies must
     * change together or the table lookup breaks.
     */
    public static String getSimpleClassName() {
        return "ImpressoraPortatil";
    }

    /**
     * With update set, looks for an existing row by uid and wraps it in a proxy. Otherwise, or
     * when no row matches, it creates a row with the JSON uid and throws IllegalArgumentException
     * if that key is absent. Then each other property present in the JSON is written: a JSON null
     * clears the column and an absent key leaves it as it was. For example,
     * {"uid":"a","largura":null} on an existing row a nulls largura and keeps descricao.
     */
    public static ImpressoraPortatil createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ImpressoraPortatil obj = null;
        if (update) {
            Table table = realm.getTable(ImpressoraPortatil.class);
            final ImpressoraPortatilColumnInfo columnInfo = (ImpressoraPortatilColumnInfo) realm.getSchema().getColumnInfo(ImpressoraPortatil.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is true both for a JSON null and for a missing key, so with update
            // set, a JSON without uid searches for a row with a null key. If none is found, the
            // code below then throws for the missing key.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only around the proxy constructor and cleared in finally,
                // so a failure during construction does not leave this row in the context for the
                // next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ImpressoraPortatil.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key goes into row creation because
        // realmSet$uid would ignore it during construction and reject it afterwards.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy) realm.createObjectInternal(ImpressoraPortatil.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy) realm.createObjectInternal(ImpressoraPortatil.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Construction has finished by now, so each setter below checks the realm and writes
        // directly to the row.
        final br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) obj;
        if (json.has("idImpressoraPortatil")) {
            if (json.isNull("idImpressoraPortatil")) {
                objProxy.realmSet$idImpressoraPortatil(null);
            } else {
                // Android's getInt coerces numbers and numeric strings and drops any fraction, so
                // 80.9 or "80.9" is stored as 80.
                objProxy.realmSet$idImpressoraPortatil((int) json.getInt("idImpressoraPortatil"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("largura")) {
            if (json.isNull("largura")) {
                objProxy.realmSet$largura(null);
            } else {
                objProxy.realmSet$largura((int) json.getInt("largura"));
            }
        }
        if (json.has("permiteImprimirPedido")) {
            if (json.isNull("permiteImprimirPedido")) {
                objProxy.realmSet$permiteImprimirPedido(null);
            } else {
                // getBoolean accepts true/false and the strings "true"/"false" in any case; any
                // other value throws JSONException and stops the import partway through.
                objProxy.realmSet$permiteImprimirPedido((boolean) json.getBoolean("permiteImprimirPedido"));
            }
        }
        if (json.has("permiteImprimirNFe")) {
            if (json.isNull("permiteImprimirNFe")) {
                objProxy.realmSet$permiteImprimirNFe(null);
            } else {
                objProxy.realmSet$permiteImprimirNFe((boolean) json.getBoolean("permiteImprimirNFe"));
            }
        }
        if (json.has("permiteImprimirReciboCobranca")) {
            if (json.isNull("permiteImprimirReciboCobranca")) {
                objProxy.realmSet$permiteImprimirReciboCobranca(null);
            } else {
                objProxy.realmSet$permiteImprimirReciboCobranca((boolean) json.getBoolean("permiteImprimirReciboCobranca"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                objProxy.realmSet$ativo(null);
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole object into a new plain ImpressoraPortatil, then hands it to
     * copyToRealmOrUpdate, so a row that already has the same uid is overwritten rather than
     * duplicated. uid may appear anywhere in the stream, which is why the key check waits until
     * endObject.
     */
    public static ImpressoraPortatil createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain object, not a proxy, so setting uid here does not meet the write-once
        // rule in realmSet$uid.
        final ImpressoraPortatil obj = new ImpressoraPortatil();
        final br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) obj;
        // Tracks whether the name appeared, not its value: {"uid":null} still counts and proceeds
        // with a null key.
        boolean hasUid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // Peeking first lets a JSON null be consumed with skipValue and stored as null,
                // since nextString throws on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                hasUid = true;
            } else if (name.equals("idImpressoraPortatil")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Android JsonReader.nextInt throws NumberFormatException for values that are
                    // not exact ints, such as 80.5 or 3000000000.
                    objProxy.realmSet$idImpressoraPortatil((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idImpressoraPortatil(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("largura")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$largura((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$largura(null);
                }
            } else if (name.equals("permiteImprimirPedido")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean takes only true or false literals; a quoted "true" throws
                    // IllegalStateException, unlike the JSONObject path above.
                    objProxy.realmSet$permiteImprimirPedido((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$permiteImprimirPedido(null);
                }
            } else if (name.equals("permiteImprimirNFe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$permiteImprimirNFe((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$permiteImprimirNFe(null);
                }
            } else if (name.equals("permiteImprimirReciboCobranca")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$permiteImprimirReciboCobranca((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$permiteImprimirReciboCobranca(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ativo(null);
                }
            } else {
                // Skips the whole value of an unknown name, nested objects and arrays included, so
                // extra fields leave the reader at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object without a uid name throws after being read in full; nothing has been written
        // to the realm by then.
        if (hasUid) {
            return realm.copyToRealmOrUpdate(obj);
        } else {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
    }

    /**
     * Wraps an existing row in a proxy. The per-thread context carries realm, row and column info
     * into realm$injectObjectContext, and the false flag makes the setters drop field-initializer
     * values so the row is not overwritten.
     */
    static br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ImpressoraPortatil.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy();
        // Cleared right away so a later construction on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live proxy of a realm at the same path, and
     * rejects proxies belonging to another thread's realm. Otherwise it checks the cache, so the
     * same source reached twice in one operation gives one managed object. It then either updates
     * the row matching uid or creates a new one through copy.
     */
    public static ImpressoraPortatil copyOrUpdate(Realm realm, ImpressoraPortatilColumnInfo columnInfo, ImpressoraPortatil object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied field by field, like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy of a different realm file on the same thread falls through and is copied
                // into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ImpressoraPortatil) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(ImpressoraPortatil.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With update requested but no row holding this uid, the flag is cleared so the call
            // ends in copy and inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy();
                    // The source is cached against the managed proxy before update writes its
                    // fields, recording the pairing for later lookups in the same operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the matched row; copy builds a new one.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all eight values in one OsObjectBuilder call, then wraps it through
     * newProxyInstance. Checking the cache first makes repeat copies of the same source in one
     * operation return the first copy.
     */
    public static ImpressoraPortatil copy(Realm realm, ImpressoraPortatilColumnInfo columnInfo, ImpressoraPortatil newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImpressoraPortatil) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface unmanagedSource = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) newObject;

        Table table = realm.getTable(ImpressoraPortatil.class);
        // The caller's import flags go to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, unmanagedSource.realmGet$uid());
        builder.addInteger(columnInfo.idImpressoraPortatilColKey, unmanagedSource.realmGet$idImpressoraPortatil());
        builder.addString(columnInfo.descricaoColKey, unmanagedSource.realmGet$descricao());
        builder.addInteger(columnInfo.larguraColKey, unmanagedSource.realmGet$largura());
        builder.addBoolean(columnInfo.permiteImprimirPedidoColKey, unmanagedSource.realmGet$permiteImprimirPedido());
        builder.addBoolean(columnInfo.permiteImprimirNFeColKey, unmanagedSource.realmGet$permiteImprimirNFe());
        builder.addBoolean(columnInfo.permiteImprimirReciboCobrancaColKey, unmanagedSource.realmGet$permiteImprimirReciboCobranca());
        builder.addBoolean(columnInfo.ativoColKey, unmanagedSource.realmGet$ativo());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The row already holds every value, so the proxy only needs to be bound to it; its
        // setters drop any initializer values.
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so later copy and copyOrUpdate calls in the same operation
        // find this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight to the native table without building a proxy, and returns the row
     * key. A live proxy of the same realm just returns its own key. A uid already in the table
     * makes throwDuplicatePrimaryKeyException throw, so insert never overwrites. Null fields are
     * skipped rather than written.
     */
    public static long insert(Realm realm, ImpressoraPortatil object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImpressoraPortatil.class);
        long tableNativePtr = table.getNativePtr();
        ImpressoraPortatilColumnInfo columnInfo = (ImpressoraPortatilColumnInfo) realm.getSchema().getColumnInfo(ImpressoraPortatil.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        // Read through the proxy interface, so plain objects and proxies of another realm both
        // give their key.
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // This call throws, so the writes below run only for a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key for each source object, for the caller's use.
        cache.put(object, rowIndex);
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object;
        Integer realmGet$idImpressoraPortatil = objProxy.realmGet$idImpressoraPortatil();
        if (realmGet$idImpressoraPortatil != null) {
            // The trailing false marks these as ordinary writes, unlike the default-flagged writes
            // that setters make during construction.
            Table.nativeSetLong(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, realmGet$idImpressoraPortatil, false);
        }
        String realmGet$descricao = objProxy.realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        Integer realmGet$largura = objProxy.realmGet$largura();
        if (realmGet$largura != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.larguraColKey, rowIndex, realmGet$largura, false);
        }
        Boolean realmGet$permiteImprimirPedido = objProxy.realmGet$permiteImprimirPedido();
        if (realmGet$permiteImprimirPedido != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, realmGet$permiteImprimirPedido, false);
        }
        Boolean realmGet$permiteImprimirNFe = objProxy.realmGet$permiteImprimirNFe();
        if (realmGet$permiteImprimirNFe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, realmGet$permiteImprimirNFe, false);
        }
        Boolean realmGet$permiteImprimirReciboCobranca = objProxy.realmGet$permiteImprimirReciboCobranca();
        if (realmGet$permiteImprimirReciboCobranca != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, realmGet$permiteImprimirReciboCobranca, false);
        }
        Boolean realmGet$ativo = objProxy.realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, its native pointer and the column info once, then inserts each object as
     * the single-object insert does. Objects already in the cache are skipped, so an object
     * repeated in the iterator is written once. Proxies of this realm are recorded under their own
     * key and left unchanged.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImpressoraPortatil.class);
        long tableNativePtr = table.getNativePtr();
        ImpressoraPortatilColumnInfo columnInfo = (ImpressoraPortatilColumnInfo) realm.getSchema().getColumnInfo(ImpressoraPortatil.class);
        long pkColumnKey = columnInfo.uidColKey;
        ImpressoraPortatil object = null;
        while (objects.hasNext()) {
            object = (ImpressoraPortatil) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate uid throws and ends the loop; objects earlier in the iterator
                    // have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object;
                Integer realmGet$idImpressoraPortatil = objProxy.realmGet$idImpressoraPortatil();
                if (realmGet$idImpressoraPortatil != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, realmGet$idImpressoraPortatil, false);
                }
                String realmGet$descricao = objProxy.realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                }
                Integer realmGet$largura = objProxy.realmGet$largura();
                if (realmGet$largura != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.larguraColKey, rowIndex, realmGet$largura, false);
                }
                Boolean realmGet$permiteImprimirPedido = objProxy.realmGet$permiteImprimirPedido();
                if (realmGet$permiteImprimirPedido != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, realmGet$permiteImprimirPedido, false);
                }
                Boolean realmGet$permiteImprimirNFe = objProxy.realmGet$permiteImprimirNFe();
                if (realmGet$permiteImprimirNFe != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, realmGet$permiteImprimirNFe, false);
                }
                Boolean realmGet$permiteImprimirReciboCobranca = objProxy.realmGet$permiteImprimirReciboCobranca();
                if (realmGet$permiteImprimirReciboCobranca != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, realmGet$permiteImprimirReciboCobranca, false);
                }
                Boolean realmGet$ativo = objProxy.realmGet$ativo();
                if (realmGet$ativo != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is reused instead of rejected. Every
     * column is written, nulls included, so the row ends up matching the object. For example, an
     * object with descricao null, saved over a row holding a description, clears that description.
     */
    public static long insertOrUpdate(Realm realm, ImpressoraPortatil object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ImpressoraPortatil.class);
        long tableNativePtr = table.getNativePtr();
        ImpressoraPortatilColumnInfo columnInfo = (ImpressoraPortatilColumnInfo) realm.getSchema().getColumnInfo(ImpressoraPortatil.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object;
        Integer realmGet$idImpressoraPortatil = objProxy.realmGet$idImpressoraPortatil();
        if (realmGet$idImpressoraPortatil != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, realmGet$idImpressoraPortatil, false);
        } else {
            // The explicit null write is what separates this from insert: without it, an earlier
            // value in a reused row would survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, false);
        }
        String realmGet$descricao = objProxy.realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        Integer realmGet$largura = objProxy.realmGet$largura();
        if (realmGet$largura != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.larguraColKey, rowIndex, realmGet$largura, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.larguraColKey, rowIndex, false);
        }
        Boolean realmGet$permiteImprimirPedido = objProxy.realmGet$permiteImprimirPedido();
        if (realmGet$permiteImprimirPedido != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, realmGet$permiteImprimirPedido, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, false);
        }
        Boolean realmGet$permiteImprimirNFe = objProxy.realmGet$permiteImprimirNFe();
        if (realmGet$permiteImprimirNFe != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, realmGet$permiteImprimirNFe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, false);
        }
        Boolean realmGet$permiteImprimirReciboCobranca = objProxy.realmGet$permiteImprimirReciboCobranca();
        if (realmGet$permiteImprimirReciboCobranca != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, realmGet$permiteImprimirReciboCobranca, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, false);
        }
        Boolean realmGet$ativo = objProxy.realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip. When two distinct objects in the
     * iterator share a uid, the second finds the row made by the first, and its values overwrite
     * that row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ImpressoraPortatil.class);
        long tableNativePtr = table.getNativePtr();
        ImpressoraPortatilColumnInfo columnInfo = (ImpressoraPortatilColumnInfo) realm.getSchema().getColumnInfo(ImpressoraPortatil.class);
        long pkColumnKey = columnInfo.uidColKey;
        ImpressoraPortatil object = null;
        while (objects.hasNext()) {
            object = (ImpressoraPortatil) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) object;
                Integer realmGet$idImpressoraPortatil = objProxy.realmGet$idImpressoraPortatil();
                if (realmGet$idImpressoraPortatil != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, realmGet$idImpressoraPortatil, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idImpressoraPortatilColKey, rowIndex, false);
                }
                String realmGet$descricao = objProxy.realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
                }
                Integer realmGet$largura = objProxy.realmGet$largura();
                if (realmGet$largura != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.larguraColKey, rowIndex, realmGet$largura, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.larguraColKey, rowIndex, false);
                }
                Boolean realmGet$permiteImprimirPedido = objProxy.realmGet$permiteImprimirPedido();
                if (realmGet$permiteImprimirPedido != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, realmGet$permiteImprimirPedido, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirPedidoColKey, rowIndex, false);
                }
                Boolean realmGet$permiteImprimirNFe = objProxy.realmGet$permiteImprimirNFe();
                if (realmGet$permiteImprimirNFe != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, realmGet$permiteImprimirNFe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirNFeColKey, rowIndex, false);
                }
                Boolean realmGet$permiteImprimirReciboCobranca = objProxy.realmGet$permiteImprimirReciboCobranca();
                if (realmGet$permiteImprimirReciboCobranca != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, realmGet$permiteImprimirReciboCobranca, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permiteImprimirReciboCobrancaColKey, rowIndex, false);
                }
                Boolean realmGet$ativo = objProxy.realmGet$ativo();
                if (realmGet$ativo != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain ImpressoraPortatil holding the row's eight values, and returns null past
     * maxDepth or for null input. The cache maps each managed object to its copy and the
     * shallowest depth it was copied at: a hit at the same or greater depth is reused as is, while
     * a hit at a smaller depth recopies the fields and lowers minDepth. For example, an object
     * cached at depth 2 and requested at depth 1 is recopied, and minDepth becomes 1.
     */
    public static ImpressoraPortatil createDetachedCopy(ImpressoraPortatil realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 2, currentDepth 3 returns null; when the depths are equal the object is
        // still copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // see if it's already in cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImpressoraPortatil unmanagedObject;
        if (cachedObject == null) {
            // not in cache, create a detached object and add it to cache
            unmanagedObject = new ImpressoraPortatil();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // already in cache, see if it's fresh enough to use.
            // If so just return. Otherwise update it.
            if (currentDepth >= cachedObject.minDepth) {
                return (ImpressoraPortatil) cachedObject.object;
            }
            unmanagedObject = (ImpressoraPortatil) cachedObject.object;
            // Reset min depth as we might want to use it again later
            cachedObject.minDepth = currentDepth;
        }

        // Copy of all fields
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // uid can be set because unmanagedCopy is a plain object; the getters on realmSource each
        // check the realm, so a closed realm throws partway through.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idImpressoraPortatil(realmSource.realmGet$idImpressoraPortatil());
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());
        unmanagedCopy.realmSet$largura(realmSource.realmGet$largura());
        unmanagedCopy.realmSet$permiteImprimirPedido(realmSource.realmGet$permiteImprimirPedido());
        unmanagedCopy.realmSet$permiteImprimirNFe(realmSource.realmGet$permiteImprimirNFe());
        unmanagedCopy.realmSet$permiteImprimirReciboCobranca(realmSource.realmGet$permiteImprimirReciboCobranca());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());

        return unmanagedObject;
    }

    /**
     * Rewrites all eight columns of the row matched by uid with newObject's values, nulls
     * included, and returns the managed realmObject that already wraps that row. uid is written
     * with the same value the row was found by.
     */
    static ImpressoraPortatil update(Realm realm, ImpressoraPortatilColumnInfo columnInfo, ImpressoraPortatil realmObject, ImpressoraPortatil newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxyInterface) newObject;
        Table table = realm.getTable(ImpressoraPortatil.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idImpressoraPortatilColKey, realmObjectSource.realmGet$idImpressoraPortatil());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addInteger(columnInfo.larguraColKey, realmObjectSource.realmGet$largura());
        builder.addBoolean(columnInfo.permiteImprimirPedidoColKey, realmObjectSource.realmGet$permiteImprimirPedido());
        builder.addBoolean(columnInfo.permiteImprimirNFeColKey, realmObjectSource.realmGet$permiteImprimirNFe());
        builder.addBoolean(columnInfo.permiteImprimirReciboCobrancaColKey, realmObjectSource.realmGet$permiteImprimirReciboCobranca());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());

        // Applies the collected values to the existing row matched by primary key instead of
        // creating a row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints every field as {name:value} inside "ImpressoraPortatil = proxy[...]", with null shown
     * as the text null. For example: ImpressoraPortatil =
     * proxy[{uid:a},{idImpressoraPortatil:null},...]. An object that is no longer valid gives
     * "Invalid object" instead of failing inside the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImpressoraPortatil = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idImpressoraPortatil:");
        stringBuilder.append(realmGet$idImpressoraPortatil() != null ? realmGet$idImpressoraPortatil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{largura:");
        stringBuilder.append(realmGet$largura() != null ? realmGet$largura() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permiteImprimirPedido:");
        stringBuilder.append(realmGet$permiteImprimirPedido() != null ? realmGet$permiteImprimirPedido() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permiteImprimirNFe:");
        stringBuilder.append(realmGet$permiteImprimirNFe() != null ? realmGet$permiteImprimirNFe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permiteImprimirReciboCobranca:");
        stringBuilder.append(realmGet$permiteImprimirReciboCobranca() != null ? realmGet$permiteImprimirReciboCobranca() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo() != null ? realmGet$ativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key using the usual 17/31 scheme, so two proxies of
     * the same row in the same file hash equal whatever their field values. Because field values
     * are ignored, editing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the key's upper 32 bits into the lower ones by XOR; for example, key 5 contributes
        // 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for proxies of this exact class that share realm path, frozen state, version,
     * table name and row key; field values are not compared. A frozen proxy and a live proxy of
     * the same row are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain ImpressoraPortatil never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy otherImpressoraPortatil = (br_com_fennofen_demander_dominio_realm_model_ImpressoraPortatilRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherImpressoraPortatil.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of one row seen at different versions count as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherImpressoraPortatil.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != otherImpressoraPortatil.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant. It must stay in step with getSimpleClassName
     * and with the schema lookups that spell the same name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ImpressoraPortatil";
    }
}

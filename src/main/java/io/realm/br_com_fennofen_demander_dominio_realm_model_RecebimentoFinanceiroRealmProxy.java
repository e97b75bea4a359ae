/*
 * Maps the RecebimentoFinanceiro model onto a Realm table of 13 persisted columns keyed by a
 * nullable string uid, so that a managed instance reads and writes its row directly instead of
 * Java fields. The nested column-info class resolves one column key per property from the open
 * schema. Every accessor goes through proxyState, which holds the Realm, the row and the
 * default-value flag injected from the thread-local object context when a proxy is constructed.
 * Static helpers turn JSON, plain objects and iterators into rows: copyOrUpdate chooses between
 * copy (a new row through OsObjectBuilder) and update (overwrite the row found by uid), insert
 * rejects an existing uid, and insertOrUpdate reuses it. createDetachedCopy goes the other way and
 * produces an unmanaged object, and the Map caches passed through these calls keep one result per
 * source object within a single operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;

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
 * Managed subclass of RecebimentoFinanceiro: every realmGet$/realmSet$ override reads or writes
 * the backing row and never calls the superclass accessors, so once an instance is bound to a row
 * the superclass field values play no part.
 */
public class br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy extends RecebimentoFinanceiro
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface {

    /**
     * Holds the native column key of each persisted property, resolved once per schema, so
     * accessors pass a stored key to the row instead of looking up a column by name on every call.
     */
    static final class RecebimentoFinanceiroColumnInfo extends ColumnInfo {
        /**
         * Each key is filled by addColumnDetails in the schema constructor and carried over by
         * copy(); adding a column needs a field here, a line in both of those places and a
         * property in createExpectedObjectSchemaInfo, or the new key stays at zero.
         */
        long uidColKey;
        long idColKey;
        long idRecebimentoFinanceiroColKey;
        long uniqueIdColKey;
        long codTituloFinanceiroColKey;
        long numParcelaColKey;
        long codVendedorColKey;
        long codFormaPagamentoColKey;
        long precisaExportarColKey;
        long reciboImpressoColKey;
        long observacaoColKey;
        long valorColKey;
        long dataRecebimentoColKey;

        /**
         * Resolves the keys from the schema entry named RecebimentoFinanceiro; the 13 handed to
         * super matches the 13 addColumnDetails calls that follow, so the number and the calls
         * must change together.
         */
        RecebimentoFinanceiroColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecebimentoFinanceiro");
            // addColumnDetails takes the Java field name and the stored property name, identical
            // here, and returns the column key that the getters, setters and insert helpers later
            // pass to the row or table.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.idRecebimentoFinanceiroColKey = addColumnDetails("idRecebimentoFinanceiro", "idRecebimentoFinanceiro", objectSchemaInfo);
            this.uniqueIdColKey = addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.codTituloFinanceiroColKey = addColumnDetails("codTituloFinanceiro", "codTituloFinanceiro", objectSchemaInfo);
            this.numParcelaColKey = addColumnDetails("numParcela", "numParcela", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
            this.codFormaPagamentoColKey = addColumnDetails("codFormaPagamento", "codFormaPagamento", objectSchemaInfo);
            this.precisaExportarColKey = addColumnDetails("precisaExportar", "precisaExportar", objectSchemaInfo);
            this.reciboImpressoColKey = addColumnDetails("reciboImpresso", "reciboImpresso", objectSchemaInfo);
            this.observacaoColKey = addColumnDetails("observacao", "observacao", objectSchemaInfo);
            this.valorColKey = addColumnDetails("valor", "valor", objectSchemaInfo);
            this.dataRecebimentoColKey = addColumnDetails("dataRecebimento", "dataRecebimento", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state first, then
         * copy(src, this) fills the 13 key fields that the base class does not know about.
         */
        RecebimentoFinanceiroColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecebimentoFinanceiroColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecebimentoFinanceiroColumnInfo src = (RecebimentoFinanceiroColumnInfo) rawSrc;
            final RecebimentoFinanceiroColumnInfo dst = (RecebimentoFinanceiroColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idColKey = src.idColKey;
            dst.idRecebimentoFinanceiroColKey = src.idRecebimentoFinanceiroColKey;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.codTituloFinanceiroColKey = src.codTituloFinanceiroColKey;
            dst.numParcelaColKey = src.numParcelaColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
            dst.codFormaPagamentoColKey = src.codFormaPagamentoColKey;
            dst.precisaExportarColKey = src.precisaExportarColKey;
            dst.reciboImpressoColKey = src.reciboImpressoColKey;
            dst.observacaoColKey = src.observacaoColKey;
            dst.valorColKey = src.valorColKey;
            dst.dataRecebimentoColKey = src.dataRecebimentoColKey;
        }
    }

    /**
     * Passed as the public class name when the expected schema is built, in place of a separate
     * alias.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and handed out by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key table for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every accessor dereferences it, so it must be set before any
     * getter or setter runs.
     */
    private RecebimentoFinanceiroColumnInfo columnInfo;
    /**
     * Binds this proxy to a Realm and a row, and carries the under-construction flag and the
     * accept-default-value flag that each setter consults before writing.
     */
    private ProxyState<RecebimentoFinanceiro> proxyState;

    /**
     * Relies on proxyState having been set from the thread-local object context before this line;
     * each factory in this file fills that context before calling new, and once construction is
     * marked finished the setters stop taking their construction branch.
     */
    br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller must already have filled this context with objectContext.set; the realm, row
        // and flags are copied out at this moment, which is why every factory clears the context
        // only after the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecebimentoFinanceiroColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecebimentoFinanceiro>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether writes made while the object is still under construction are
        // stored or dropped; see the construction branch of each setter below.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, writes made during construction are discarded and the
            // row keeps whatever it already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the direct Row
                // writes used once construction is finished.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the cell; a non-null Integer is widened to long, for example 42
        // is stored as 42L and read back by realmGet$id as 42.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$idRecebimentoFinanceiro() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idRecebimentoFinanceiroColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idRecebimentoFinanceiroColKey);
    }

    @Override
    public void realmSet$idRecebimentoFinanceiro(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idRecebimentoFinanceiroColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idRecebimentoFinanceiroColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idRecebimentoFinanceiroColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idRecebimentoFinanceiroColKey, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$uniqueId() {
        // No isNull test is made for string columns; the value from getString is returned as it
        // is, after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdColKey);
    }

    @Override
    public void realmSet$uniqueId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uniqueIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uniqueIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$codTituloFinanceiro() {
        // Plain string read after the validity check, following the same pattern as uniqueId.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codTituloFinanceiroColKey);
    }

    @Override
    public void realmSet$codTituloFinanceiro(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTituloFinanceiroColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codTituloFinanceiroColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTituloFinanceiroColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codTituloFinanceiroColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$numParcela() {
        // String column; the caller gets back the stored text as is, or whatever getString yields
        // for a null cell.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numParcelaColKey);
    }

    @Override
    public void realmSet$numParcela(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numParcelaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.numParcelaColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numParcelaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numParcelaColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$codVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codVendedorColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codVendedorColKey);
    }

    @Override
    public void realmSet$codVendedor(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.codVendedorColKey, row.getObjectKey(), (long) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codVendedorColKey, (long) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$codFormaPagamento() {
        // String column read without an isNull test, returning the stored text after the validity
        // check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codFormaPagamentoColKey);
    }

    @Override
    public void realmSet$codFormaPagamento(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codFormaPagamentoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codFormaPagamentoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codFormaPagamentoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codFormaPagamentoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$precisaExportar() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precisaExportarColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaExportarColKey);
    }

    @Override
    public void realmSet$precisaExportar(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precisaExportarColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.precisaExportarColKey, row.getObjectKey(), (boolean) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precisaExportarColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.precisaExportarColKey, (boolean) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$reciboImpresso() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.reciboImpressoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.reciboImpressoColKey);
    }

    @Override
    public void realmSet$reciboImpresso(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reciboImpressoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.reciboImpressoColKey, row.getObjectKey(), (boolean) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reciboImpressoColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.reciboImpressoColKey, (boolean) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$observacao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.observacaoColKey);
    }

    @Override
    public void realmSet$observacao(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.observacaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.observacaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.observacaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.observacaoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Double realmGet$valor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.valorColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.valorColKey);
    }

    @Override
    public void realmSet$valor(java.lang.Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.valorColKey, row.getObjectKey(), (double) value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.valorColKey, (double) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$dataRecebimento() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataRecebimentoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataRecebimentoColKey);
    }

    @Override
    public void realmSet$dataRecebimento(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataRecebimentoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataRecebimentoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataRecebimentoColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataRecebimentoColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: 13 persisted properties in a fixed order, with uid
     * as the only primary key; the three booleans after each type are the flags named in the
     * comment above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "RecebimentoFinanceiro", false, 13, 0);
        // uid is primary key, not indexed and not required, so a null uid is an accepted key
        // value; the lookups elsewhere in this file use findFirstNull for exactly that case.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Every remaining property has all three flags false: not a key, not indexed and not
        // required, so each of them can hold null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "idRecebimentoFinanceiro", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "uniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codTituloFinanceiro", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "numParcela", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codVendedor", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codFormaPagamento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "precisaExportar", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "reciboImpresso", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "observacao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valor", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "dataRecebimento", RealmFieldType.DATE, false, false, false);
        // The finished description becomes the value of expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; the same object is handed to
     * every caller.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for the given schema, resolving every key through the schema
     * constructor of the nested class.
     */
    public static RecebimentoFinanceiroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecebimentoFinanceiroColumnInfo(schemaInfo);
    }

    /**
     * Table name for this model; it must match the name used in createExpectedObjectSchemaInfo and
     * in the column info lookup, or the schema entry would not be found.
     */
    public static String getSimpleClassName() {
        return "RecebimentoFinanceiro";
    }

    /**
     * Exposes the same internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RecebimentoFinanceiro";

    }

    /**
     * Applies a JSONObject to a managed object. With update true the row whose uid equals the JSON
     * uid, or whose uid is null when the JSON has none, is reused; otherwise a new row is created
     * with that key. Only keys present in the JSON are written, so absent keys keep their stored
     * or default values.
     */
    public static RecebimentoFinanceiro createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RecebimentoFinanceiro.class);
            long pkColumnKey = ((RecebimentoFinanceiroColumnInfo) realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when uid is missing, so a JSON object without uid
            // searches for the null-key row here; the missing-key error below is raised only if no
            // such row is found.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // On a match a proxy for the existing row is built under a filled object context,
            // which the finally block clears so a failing constructor cannot leave the context
            // pointing at this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false passed here turns acceptDefaultValue off, so any writes made while
                    // the proxy is constructed are ignored and the stored row stays untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the uid.
        if (obj == null) {
            // uid must be present as a key, but its value may be JSON null, which creates the row
            // with a null primary key.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy) realm.createObjectInternal(RecebimentoFinanceiro.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy) realm.createObjectInternal(RecebimentoFinanceiro.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // From here on every write goes through the proxy setters, which check validity and write
        // the row immediately.
        final br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) obj;
        // Pattern for every field below: key absent means leave alone, JSON null means clear,
        // anything else is converted by the matching JSONObject getter; for example
        // {"uid":"A1","valor":10.5} with update true over an existing row A1 changes only valor.
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getInt converts numbers and numeric strings as JSONObject allows and throws
                // JSONException otherwise, which ends the method with the fields before this one
                // already written.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("idRecebimentoFinanceiro")) {
            if (json.isNull("idRecebimentoFinanceiro")) {
                objProxy.realmSet$idRecebimentoFinanceiro(null);
            } else {
                // Same conversion as id; a JSON value of 3.9 becomes 3 through getInt's
                // truncation.
                objProxy.realmSet$idRecebimentoFinanceiro((int) json.getInt("idRecebimentoFinanceiro"));
            }
        }
        if (json.has("uniqueId")) {
            if (json.isNull("uniqueId")) {
                objProxy.realmSet$uniqueId(null);
            } else {
                // A non-null JSON value is fetched with getString, which turns numbers into their
                // text form, for example 12 becomes "12".
                objProxy.realmSet$uniqueId((java.lang.String) json.getString("uniqueId"));
            }
        }
        if (json.has("codTituloFinanceiro")) {
            if (json.isNull("codTituloFinanceiro")) {
                objProxy.realmSet$codTituloFinanceiro(null);
            } else {
                // Same absent, null or string handling as uniqueId.
                objProxy.realmSet$codTituloFinanceiro((java.lang.String) json.getString("codTituloFinanceiro"));
            }
        }
        if (json.has("numParcela")) {
            if (json.isNull("numParcela")) {
                objProxy.realmSet$numParcela(null);
            } else {
                // Numbers in the JSON are accepted and stored as their text, since getString
                // converts them.
                objProxy.realmSet$numParcela((java.lang.String) json.getString("numParcela"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                // Integer field read with getInt; a missing key leaves the current value in place.
                objProxy.realmSet$codVendedor((int) json.getInt("codVendedor"));
            }
        }
        if (json.has("codFormaPagamento")) {
            if (json.isNull("codFormaPagamento")) {
                objProxy.realmSet$codFormaPagamento(null);
            } else {
                // String field with the same three-way handling.
                objProxy.realmSet$codFormaPagamento((java.lang.String) json.getString("codFormaPagamento"));
            }
        }
        if (json.has("precisaExportar")) {
            if (json.isNull("precisaExportar")) {
                objProxy.realmSet$precisaExportar(null);
            } else {
                // getBoolean accepts JSON true and false and the strings "true" and "false" in any
                // case; any other value throws JSONException.
                objProxy.realmSet$precisaExportar((boolean) json.getBoolean("precisaExportar"));
            }
        }
        if (json.has("reciboImpresso")) {
            if (json.isNull("reciboImpresso")) {
                objProxy.realmSet$reciboImpresso(null);
            } else {
                // Same Boolean handling as precisaExportar.
                objProxy.realmSet$reciboImpresso((boolean) json.getBoolean("reciboImpresso"));
            }
        }
        if (json.has("observacao")) {
            if (json.isNull("observacao")) {
                objProxy.realmSet$observacao(null);
            } else {
                // String field; an explicit JSON null clears it.
                objProxy.realmSet$observacao((java.lang.String) json.getString("observacao"));
            }
        }
        if (json.has("valor")) {
            if (json.isNull("valor")) {
                objProxy.realmSet$valor(null);
            } else {
                // getDouble accepts numbers and numeric strings, for example "10.5" becomes 10.5.
                objProxy.realmSet$valor((double) json.getDouble("valor"));
            }
        }
        if (json.has("dataRecebimento")) {
            if (json.isNull("dataRecebimento")) {
                objProxy.realmSet$dataRecebimento(null);
            } else {
                // Dates accept two encodings: a string is parsed by JsonUtils.stringToDate, and
                // any other value is read with getLong as milliseconds since the epoch, for
                // example 0 gives the epoch instant.
                Object timestamp = json.get("dataRecebimento");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataRecebimento(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataRecebimento(new Date(json.getLong("dataRecebimento")));
                }
            }
        }
        // Returns the proxy that was modified, managed by realm.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged RecebimentoFinanceiro and then copies it in
     * with copyToRealmOrUpdate, so an existing row with the same uid is overwritten rather than
     * rejected.
     */
    @SuppressWarnings("cast")
    public static RecebimentoFinanceiro createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain model instance, not a proxy: its setters belong to the model class, so nothing
        // touches the realm until the final copy.
        final RecebimentoFinanceiro obj = new RecebimentoFinanceiro();
        final br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as the uid key appears, even with a JSON null value; only a missing key is
        // an error.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // Each known key checks for a NULL token first: the typed readers do not accept
                // null, so the token is skipped and null is assigned instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads the number as an int; a value that is not an integer number
                    // makes the reader throw and aborts the whole import.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("idRecebimentoFinanceiro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idRecebimentoFinanceiro((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idRecebimentoFinanceiro(null);
                }
            } else if (name.equals("uniqueId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId(null);
                }
            } else if (name.equals("codTituloFinanceiro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTituloFinanceiro((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTituloFinanceiro(null);
                }
            } else if (name.equals("numParcela")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numParcela((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numParcela(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else if (name.equals("codFormaPagamento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFormaPagamento((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFormaPagamento(null);
                }
            } else if (name.equals("precisaExportar")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean expects a JSON boolean token for this field.
                    objProxy.realmSet$precisaExportar((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$precisaExportar(null);
                }
            } else if (name.equals("reciboImpresso")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reciboImpresso((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reciboImpresso(null);
                }
            } else if (name.equals("observacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$observacao((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$observacao(null);
                }
            } else if (name.equals("valor")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble reads the numeric value; a NULL token has already been handled
                    // above.
                    objProxy.realmSet$valor((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valor(null);
                }
            } else if (name.equals("dataRecebimento")) {
                // Dates: NULL clears the field, a NUMBER token is epoch milliseconds, and any
                // other token is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataRecebimento(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp below zero is consumed but not assigned, leaving
                    // dataRecebimento as the plain object already had it; for example -5 is
                    // dropped while 0 becomes the epoch instant.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataRecebimento(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataRecebimento(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys and their values, nested objects and arrays included, are skipped,
                // so extra JSON fields do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader is already past
        // endObject when the exception is thrown.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The managed copy, not the plain object, is what the caller receives.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: fills the thread-local context, constructs, then
     * clears it; acceptDefaultValue is false, so construction leaves the row as stored.
     */
    static br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Use the Row to create a RealmObject instance
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object. A live proxy already in this realm's file is returned
     * unchanged and one from another thread is refused. Otherwise the cache is consulted, then
     * with update true an existing row with the same uid is reused and overwritten by update, and
     * every other case goes to copy, which creates a new row.
     */
    public static RecebimentoFinanceiro copyOrUpdate(Realm realm, RecebimentoFinanceiroColumnInfo columnInfo, RecebimentoFinanceiro object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and continue to the cache, update or copy path like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared first, so an object from another thread throws even when
                // it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread: the object is already managed here, so it is
                // returned without any copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in the same operation, so a
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecebimentoFinanceiro) cachedRealmObject;
        }

        RecebimentoFinanceiro realmObject = null;
        // canUpdate starts as update and is turned off when no row matches the uid, which sends
        // the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RecebimentoFinanceiro.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // The uid is read through the interface, which works both for unmanaged objects and
            // for proxies from other realms.
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uid();
            // A null uid is a valid key value, so the row whose uid is null is searched for.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy();
                    // The existing row's proxy is cached before update runs, so later lookups of
                    // the same source in this operation return it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with uid "A1" already stored leads to update overwriting row
        // A1; update true with no match, or update false, leads to copy creating a new row with
        // uid A1.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns its proxy; a result already
     * cached for the same source is returned instead.
     */
    public static RecebimentoFinanceiro copy(Realm realm, RecebimentoFinanceiroColumnInfo columnInfo, RecebimentoFinanceiro newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecebimentoFinanceiro) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) newObject;

        Table table = realm.getTable(RecebimentoFinanceiro.class);
        // The builder gathers all column values first and creates the row in a single step; flags
        // are passed through to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // Values are handed to the builder per column key, nulls included; the key, not the
        // position in this list, decides the column each value lands in.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.idRecebimentoFinanceiroColKey, realmObjectSource.realmGet$idRecebimentoFinanceiro());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codTituloFinanceiroColKey, realmObjectSource.realmGet$codTituloFinanceiro());
        builder.addString(columnInfo.numParcelaColKey, realmObjectSource.realmGet$numParcela());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addString(columnInfo.codFormaPagamentoColKey, realmObjectSource.realmGet$codFormaPagamento());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addBoolean(columnInfo.reciboImpressoColKey, realmObjectSource.realmGet$reciboImpresso());
        builder.addString(columnInfo.observacaoColKey, realmObjectSource.realmGet$observacao());
        builder.addDouble(columnInfo.valorColKey, realmObjectSource.realmGet$valor());
        builder.addDate(columnInfo.dataRecebimentoColKey, realmObjectSource.realmGet$dataRecebimento());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built over the new row by newProxyInstance and recorded in the cache under
        // the source object.
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object without building a proxy and returns its object key. An object already
     * managed by this realm file returns its current key with no write, and a uid already present
     * in the table goes to the duplicate-primary-key error.
     */
    public static long insert(Realm realm, RecebimentoFinanceiro object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Same realm file: the row already exists, so its key is returned and nothing is
            // written or cached.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RecebimentoFinanceiro.class);
        // Native handle used by the static Table setters below to write cells without creating Row
        // objects.
        long tableNativePtr = table.getNativePtr();
        RecebimentoFinanceiroColumnInfo columnInfo = (RecebimentoFinanceiroColumnInfo) realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uid();
        // A null uid is searched with the null lookup, a non-null one with the string lookup.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // With no match the row is created with its key already set; any match is passed to
        // throwDuplicatePrimaryKeyException before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source object is mapped to its row key before the field writes.
        cache.put(object, rowIndex);
        Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$id();
        // Only non-null values are written here, so a null field leaves the freshly created cell
        // as it was created; the last argument false marks these as ordinary writes, not default
        // values.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        }
        Integer realmGet$idRecebimentoFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$idRecebimentoFinanceiro();
        if (realmGet$idRecebimentoFinanceiro != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, realmGet$idRecebimentoFinanceiro, false);
        }
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        }
        String realmGet$codTituloFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codTituloFinanceiro();
        if (realmGet$codTituloFinanceiro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, realmGet$codTituloFinanceiro, false);
        }
        String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$numParcela();
        if (realmGet$numParcela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
        }
        Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        }
        String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codFormaPagamento();
        if (realmGet$codFormaPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, realmGet$codFormaPagamento, false);
        }
        Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$precisaExportar();
        if (realmGet$precisaExportar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
        }
        Boolean realmGet$reciboImpresso = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$reciboImpresso();
        if (realmGet$reciboImpresso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, realmGet$reciboImpresso, false);
        }
        String realmGet$observacao = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$observacao();
        if (realmGet$observacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.observacaoColKey, rowIndex, realmGet$observacao, false);
        }
        Double realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$valor();
        if (realmGet$valor != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
        }
        Date realmGet$dataRecebimento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$dataRecebimento();
        if (realmGet$dataRecebimento != null) {
            // Dates are stored as epoch milliseconds from getTime, for example new Date(1000) is
            // written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, realmGet$dataRecebimento.getTime(), false);
        }
        // Returns the key of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are resolved once, then each
     * object is handled in iteration order.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RecebimentoFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        RecebimentoFinanceiroColumnInfo columnInfo = (RecebimentoFinanceiroColumnInfo) realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        RecebimentoFinanceiro object = null;
        while (objects.hasNext()) {
            object = (RecebimentoFinanceiro) objects.next();
            // Objects already in the cache are skipped, so an object listed twice, or already
            // inserted through another call sharing the cache, yields one row and no duplicate-key
            // error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Managed objects of this realm file are only recorded with their current key
                    // and are not rewritten.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Same duplicate handling as the single insert: only an unmatched uid creates a
                // row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its fields are written, mirroring the single insert.
                cache.put(object, rowIndex);
                Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$id();
                // As in the single insert, null fields are skipped rather than cleared, which is
                // fine only because every row reaching this point is new.
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                }
                Integer realmGet$idRecebimentoFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$idRecebimentoFinanceiro();
                if (realmGet$idRecebimentoFinanceiro != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, realmGet$idRecebimentoFinanceiro, false);
                }
                String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
                }
                String realmGet$codTituloFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codTituloFinanceiro();
                if (realmGet$codTituloFinanceiro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, realmGet$codTituloFinanceiro, false);
                }
                String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$numParcela();
                if (realmGet$numParcela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
                }
                Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                }
                String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codFormaPagamento();
                if (realmGet$codFormaPagamento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, realmGet$codFormaPagamento, false);
                }
                Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$precisaExportar();
                if (realmGet$precisaExportar != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
                }
                Boolean realmGet$reciboImpresso = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$reciboImpresso();
                if (realmGet$reciboImpresso != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, realmGet$reciboImpresso, false);
                }
                String realmGet$observacao = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$observacao();
                if (realmGet$observacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.observacaoColKey, rowIndex, realmGet$observacao, false);
                }
                Double realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$valor();
                if (realmGet$valor != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
                }
                Date realmGet$dataRecebimento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$dataRecebimento();
                if (realmGet$dataRecebimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, realmGet$dataRecebimento.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert but as an upsert: a row with the same uid is reused instead of rejected, and
     * every field is written with nulls cleared explicitly, so the stored row ends up matching the
     * object exactly.
     */
    public static long insertOrUpdate(Realm realm, RecebimentoFinanceiro object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RecebimentoFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        RecebimentoFinanceiroColumnInfo columnInfo = (RecebimentoFinanceiroColumnInfo) realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing row is created; an existing one is kept and overwritten field by field
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$id();
        // Each field has an else branch calling nativeSetNull because the reused row may hold an
        // old value; for example an object with id null over a row storing 5 leaves id null.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        Integer realmGet$idRecebimentoFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$idRecebimentoFinanceiro();
        if (realmGet$idRecebimentoFinanceiro != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, realmGet$idRecebimentoFinanceiro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, false);
        }
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
        }
        String realmGet$codTituloFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codTituloFinanceiro();
        if (realmGet$codTituloFinanceiro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, realmGet$codTituloFinanceiro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, false);
        }
        String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$numParcela();
        if (realmGet$numParcela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, false);
        }
        Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
        }
        String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codFormaPagamento();
        if (realmGet$codFormaPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, realmGet$codFormaPagamento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, false);
        }
        Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$precisaExportar();
        if (realmGet$precisaExportar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, false);
        }
        Boolean realmGet$reciboImpresso = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$reciboImpresso();
        if (realmGet$reciboImpresso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, realmGet$reciboImpresso, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, false);
        }
        String realmGet$observacao = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$observacao();
        if (realmGet$observacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.observacaoColKey, rowIndex, realmGet$observacao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.observacaoColKey, rowIndex, false);
        }
        Double realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$valor();
        if (realmGet$valor != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorColKey, rowIndex, false);
        }
        Date realmGet$dataRecebimento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$dataRecebimento();
        if (realmGet$dataRecebimento != null) {
            // Stored as epoch milliseconds; a null date clears the cell instead of keeping the old
            // timestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, realmGet$dataRecebimento.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, false);
        }
        // Returns the key of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Batch upsert that applies the same per-object steps as the single insertOrUpdate, resolving
     * table and column info once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RecebimentoFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        RecebimentoFinanceiroColumnInfo columnInfo = (RecebimentoFinanceiroColumnInfo) realm.getSchema().getColumnInfo(RecebimentoFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        RecebimentoFinanceiro object = null;
        while (objects.hasNext()) {
            object = (RecebimentoFinanceiro) objects.next();
            // Skipping cached objects means an object that appears twice in one batch is written
            // only on its first appearance.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // Managed objects of this realm file are recorded with their key and left as
                    // they are.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // An existing uid is reused here rather than treated as a duplicate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$id();
                // Every field below is either written or cleared, so nothing from the row's
                // previous contents survives.
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                Integer realmGet$idRecebimentoFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$idRecebimentoFinanceiro();
                if (realmGet$idRecebimentoFinanceiro != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, realmGet$idRecebimentoFinanceiro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idRecebimentoFinanceiroColKey, rowIndex, false);
                }
                String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$uniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
                }
                String realmGet$codTituloFinanceiro = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codTituloFinanceiro();
                if (realmGet$codTituloFinanceiro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, realmGet$codTituloFinanceiro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codTituloFinanceiroColKey, rowIndex, false);
                }
                String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$numParcela();
                if (realmGet$numParcela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, false);
                }
                Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
                }
                String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$codFormaPagamento();
                if (realmGet$codFormaPagamento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, realmGet$codFormaPagamento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowIndex, false);
                }
                Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$precisaExportar();
                if (realmGet$precisaExportar != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, false);
                }
                Boolean realmGet$reciboImpresso = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$reciboImpresso();
                if (realmGet$reciboImpresso != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, realmGet$reciboImpresso, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reciboImpressoColKey, rowIndex, false);
                }
                String realmGet$observacao = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$observacao();
                if (realmGet$observacao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.observacaoColKey, rowIndex, realmGet$observacao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.observacaoColKey, rowIndex, false);
                }
                Double realmGet$valor = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$valor();
                if (realmGet$valor != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, realmGet$valor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.valorColKey, rowIndex, false);
                }
                Date realmGet$dataRecebimento = ((br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) object).realmGet$dataRecebimento();
                if (realmGet$dataRecebimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, realmGet$dataRecebimento.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataRecebimentoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by maxDepth. It returns null past the
     * depth limit or for null input, and the cache keeps one unmanaged copy per source together
     * with the shallowest depth at which it was filled.
     */
    public static RecebimentoFinanceiro createDetachedCopy(RecebimentoFinanceiro realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecebimentoFinanceiro unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RecebimentoFinanceiro();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is reused as is, for example minDepth
            // 1 and currentDepth 2; if the object is now reached shallower, for example minDepth 3
            // and currentDepth 1, the same copy is refilled and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RecebimentoFinanceiro) cachedObject.object;
            }
            unmanagedObject = (RecebimentoFinanceiro) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) realmObject;
        Realm baseRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of idRecebimentoFinanceiro
        unmanagedCopy.realmSet$idRecebimentoFinanceiro(realmSource.realmGet$idRecebimentoFinanceiro());

        // Deep copy of uniqueId
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());

        // Deep copy of codTituloFinanceiro
        unmanagedCopy.realmSet$codTituloFinanceiro(realmSource.realmGet$codTituloFinanceiro());

        // Deep copy of numParcela
        unmanagedCopy.realmSet$numParcela(realmSource.realmGet$numParcela());

        // Deep copy of codVendedor
        unmanagedCopy.realmSet$codVendedor(realmSource.realmGet$codVendedor());

        // Deep copy of codFormaPagamento
        unmanagedCopy.realmSet$codFormaPagamento(realmSource.realmGet$codFormaPagamento());

        // Deep copy of precisaExportar
        unmanagedCopy.realmSet$precisaExportar(realmSource.realmGet$precisaExportar());

        // Deep copy of reciboImpresso
        unmanagedCopy.realmSet$reciboImpresso(realmSource.realmGet$reciboImpresso());

        // Deep copy of observacao
        unmanagedCopy.realmSet$observacao(realmSource.realmGet$observacao());

        // Deep copy of valor
        unmanagedCopy.realmSet$valor(realmSource.realmGet$valor());

        // Deep copy of dataRecebimento
        unmanagedCopy.realmSet$dataRecebimento(realmSource.realmGet$dataRecebimento());

        // Every field is a number, boolean, string or date, so the returned copy holds no object
        // links back to the realm.
        return unmanagedObject;
    }

    /**
     * Overwrites realmObject's row with every field of newObject and returns realmObject itself;
     * copyOrUpdate calls it after finding that row by uid.
     */
    static RecebimentoFinanceiro update(Realm realm, RecebimentoFinanceiroColumnInfo columnInfo, RecebimentoFinanceiro realmObject, RecebimentoFinanceiro newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxyInterface) newObject;
        Table table = realm.getTable(RecebimentoFinanceiro.class);
        // All 13 values, the matching uid and any nulls included, are collected and then written
        // in one step by updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.idRecebimentoFinanceiroColKey, realmObjectSource.realmGet$idRecebimentoFinanceiro());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codTituloFinanceiroColKey, realmObjectSource.realmGet$codTituloFinanceiro());
        builder.addString(columnInfo.numParcelaColKey, realmObjectSource.realmGet$numParcela());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addString(columnInfo.codFormaPagamentoColKey, realmObjectSource.realmGet$codFormaPagamento());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addBoolean(columnInfo.reciboImpressoColKey, realmObjectSource.realmGet$reciboImpresso());
        builder.addString(columnInfo.observacaoColKey, realmObjectSource.realmGet$observacao());
        builder.addDouble(columnInfo.valorColKey, realmObjectSource.realmGet$valor());
        builder.addDate(columnInfo.dataRecebimentoColKey, realmObjectSource.realmGet$dataRecebimento());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields a fixed text instead of reading its row, since each getter
        // starts with a validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output example: RecebimentoFinanceiro =
        // proxy[{uid:A1},{id:null},...,{dataRecebimento:null}], fields in schema order; each
        // getter runs twice per field, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("RecebimentoFinanceiro = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idRecebimentoFinanceiro:");
        stringBuilder.append(realmGet$idRecebimentoFinanceiro() != null ? realmGet$idRecebimentoFinanceiro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTituloFinanceiro:");
        stringBuilder.append(realmGet$codTituloFinanceiro() != null ? realmGet$codTituloFinanceiro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numParcela:");
        stringBuilder.append(realmGet$numParcela() != null ? realmGet$numParcela() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFormaPagamento:");
        stringBuilder.append(realmGet$codFormaPagamento() != null ? realmGet$codFormaPagamento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaExportar:");
        stringBuilder.append(realmGet$precisaExportar() != null ? realmGet$precisaExportar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reciboImpresso:");
        stringBuilder.append(realmGet$reciboImpresso() != null ? realmGet$reciboImpresso() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{observacao:");
        stringBuilder.append(realmGet$observacao() != null ? realmGet$observacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valor:");
        stringBuilder.append(realmGet$valor() != null ? realmGet$valor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataRecebimento:");
        stringBuilder.append(realmGet$dataRecebimento() != null ? realmGet$dataRecebimento() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding that the static helpers use to find this object's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key; the realm version and frozen state are
        // left out, which keeps objects that equals accepts hashing alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by xoring its halves, for example key 5 contributes 5 and key
        // 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged RecebimentoFinanceiro never equals a proxy,
        // even with the same uid.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy aRecebimentoFinanceiro = (br_com_fennofen_demander_dominio_realm_model_RecebimentoFinanceiroRealmProxy)o;

        BaseRealm otherRealm = aRecebimentoFinanceiro.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row read at different realm versions compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecebimentoFinanceiro.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final check: the same row key in the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRecebimentoFinanceiro.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

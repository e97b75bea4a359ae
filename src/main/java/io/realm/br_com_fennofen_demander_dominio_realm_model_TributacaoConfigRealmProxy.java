/*
 * Maps the TributacaoConfig model onto rows of a Realm table. The nested column-info class looks
 * up the 26 column keys by name once per schema. The instance getters and setters then read and
 * write the row those keys address, through a ProxyState that realm$injectObjectContext fills from
 * the per-thread object context. The static methods move data in and out: two JSON readers, copy
 * and update paths that build rows with OsObjectBuilder keyed on the string primary key uid,
 * insert and insertOrUpdate that write columns through native table calls, and createDetachedCopy
 * that reads a managed row back into a plain object. Every proxy built here is constructed with
 * the thread's object context set just before and cleared after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.TributacaoConfig;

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
 * Subclass of the model whose accessors read and write a database row instead of Java fields.
 * Implementing the proxy interface lets the static methods treat plain model objects and proxies
 * alike, calling realmGet$ and realmSet$ on either.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy extends TributacaoConfig
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface {

    /**
     * Holds, for one schema, the numeric key of every TributacaoConfig column, looked up by column
     * name. All accessors and static writers address columns only through these keys, so a new
     * model field needs a key field here, an addColumnDetails line and a line in copy(ColumnInfo,
     * ColumnInfo).
     */
    static final class TributacaoConfigColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The JSON, copyOrUpdate, insert and insertOrUpdate paths
         * search this column to choose between an existing row and a new one.
         */
        long uidColKey;
        long idTributacaoConfigColKey;
        long idClienteFennofenColKey;
        long codFilialUnidadeColKey;
        long codNCMColKey;
        long codProdutoColKey;
        long ufDestinoColKey;
        long codTipoClienteColKey;
        long codSegmentoColKey;
        long baseCalculoIPIColKey;
        long aliquotaIPIColKey;
        long baseCalculoICMSColKey;
        long aliquotaICMSColKey;
        long modalidadeCalculoSTColKey;
        long percComparacaoPrecoPautaColKey;
        long usarPrecoPautaColKey;
        long MVAColKey;
        long baseCalculoIcmsStColKey;
        long aliquotaIcmsStColKey;
        long precoPautaColKey;
        long percReducaoPrecoPautaColKey;
        long modalidadeCalculoIPIColKey;
        long codTipoDescontoColKey;
        long modalidadeTaxaAdicionalColKey;
        long taxaAdicionalColKey;
        long utilizarIPINaBaseCalcSTColKey;

        TributacaoConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 26 matches the count of addColumnDetails calls below and of persisted properties
            // declared in createExpectedObjectSchemaInfo.
            super(26);
            // Looks the class up under the name "TributacaoConfig", the same literal that
            // getSimpleClassName and ClassNameHelper return. Each addColumnDetails call records a
            // Java field name against a column name, which are equal here, and returns the column
            // key stored in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TributacaoConfig");
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idTributacaoConfigColKey = this.addColumnDetails("idTributacaoConfig", "idTributacaoConfig", objectSchemaInfo);
            this.idClienteFennofenColKey = this.addColumnDetails("idClienteFennofen", "idClienteFennofen", objectSchemaInfo);
            this.codFilialUnidadeColKey = this.addColumnDetails("codFilialUnidade", "codFilialUnidade", objectSchemaInfo);
            this.codNCMColKey = this.addColumnDetails("codNCM", "codNCM", objectSchemaInfo);
            this.codProdutoColKey = this.addColumnDetails("codProduto", "codProduto", objectSchemaInfo);
            this.ufDestinoColKey = this.addColumnDetails("ufDestino", "ufDestino", objectSchemaInfo);
            this.codTipoClienteColKey = this.addColumnDetails("codTipoCliente", "codTipoCliente", objectSchemaInfo);
            this.codSegmentoColKey = this.addColumnDetails("codSegmento", "codSegmento", objectSchemaInfo);
            this.baseCalculoIPIColKey = this.addColumnDetails("baseCalculoIPI", "baseCalculoIPI", objectSchemaInfo);
            this.aliquotaIPIColKey = this.addColumnDetails("aliquotaIPI", "aliquotaIPI", objectSchemaInfo);
            this.baseCalculoICMSColKey = this.addColumnDetails("baseCalculoICMS", "baseCalculoICMS", objectSchemaInfo);
            this.aliquotaICMSColKey = this.addColumnDetails("aliquotaICMS", "aliquotaICMS", objectSchemaInfo);
            this.modalidadeCalculoSTColKey = this.addColumnDetails("modalidadeCalculoST", "modalidadeCalculoST", objectSchemaInfo);
            this.percComparacaoPrecoPautaColKey = this.addColumnDetails("percComparacaoPrecoPauta", "percComparacaoPrecoPauta", objectSchemaInfo);
            this.usarPrecoPautaColKey = this.addColumnDetails("usarPrecoPauta", "usarPrecoPauta", objectSchemaInfo);
            this.MVAColKey = this.addColumnDetails("MVA", "MVA", objectSchemaInfo);
            this.baseCalculoIcmsStColKey = this.addColumnDetails("baseCalculoIcmsSt", "baseCalculoIcmsSt", objectSchemaInfo);
            this.aliquotaIcmsStColKey = this.addColumnDetails("aliquotaIcmsSt", "aliquotaIcmsSt", objectSchemaInfo);
            this.precoPautaColKey = this.addColumnDetails("precoPauta", "precoPauta", objectSchemaInfo);
            this.percReducaoPrecoPautaColKey = this.addColumnDetails("percReducaoPrecoPauta", "percReducaoPrecoPauta", objectSchemaInfo);
            this.modalidadeCalculoIPIColKey = this.addColumnDetails("modalidadeCalculoIPI", "modalidadeCalculoIPI", objectSchemaInfo);
            this.codTipoDescontoColKey = this.addColumnDetails("codTipoDesconto", "codTipoDesconto", objectSchemaInfo);
            this.modalidadeTaxaAdicionalColKey = this.addColumnDetails("modalidadeTaxaAdicional", "modalidadeTaxaAdicional", objectSchemaInfo);
            this.taxaAdicionalColKey = this.addColumnDetails("taxaAdicional", "taxaAdicional", objectSchemaInfo);
            this.utilizarIPINaBaseCalcSTColKey = this.addColumnDetails("utilizarIPINaBaseCalcST", "utilizarIPINaBaseCalcST", objectSchemaInfo);
        }

        /**
         * Snapshot constructor. The base class receives the source and the mutability flag, then
         * copy(src, this) fills this class's own key fields from src.
         */
        TributacaoConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the 26 key fields would stay at their Java default of 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TributacaoConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            TributacaoConfigColumnInfo src = (TributacaoConfigColumnInfo) rawSrc;
            TributacaoConfigColumnInfo dst = (TributacaoConfigColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idTributacaoConfigColKey = src.idTributacaoConfigColKey;
            dst.idClienteFennofenColKey = src.idClienteFennofenColKey;
            dst.codFilialUnidadeColKey = src.codFilialUnidadeColKey;
            dst.codNCMColKey = src.codNCMColKey;
            dst.codProdutoColKey = src.codProdutoColKey;
            dst.ufDestinoColKey = src.ufDestinoColKey;
            dst.codTipoClienteColKey = src.codTipoClienteColKey;
            dst.codSegmentoColKey = src.codSegmentoColKey;
            dst.baseCalculoIPIColKey = src.baseCalculoIPIColKey;
            dst.aliquotaIPIColKey = src.aliquotaIPIColKey;
            dst.baseCalculoICMSColKey = src.baseCalculoICMSColKey;
            dst.aliquotaICMSColKey = src.aliquotaICMSColKey;
            dst.modalidadeCalculoSTColKey = src.modalidadeCalculoSTColKey;
            dst.percComparacaoPrecoPautaColKey = src.percComparacaoPrecoPautaColKey;
            dst.usarPrecoPautaColKey = src.usarPrecoPautaColKey;
            dst.MVAColKey = src.MVAColKey;
            dst.baseCalculoIcmsStColKey = src.baseCalculoIcmsStColKey;
            dst.aliquotaIcmsStColKey = src.aliquotaIcmsStColKey;
            dst.precoPautaColKey = src.precoPautaColKey;
            dst.percReducaoPrecoPautaColKey = src.percReducaoPrecoPautaColKey;
            dst.modalidadeCalculoIPIColKey = src.modalidadeCalculoIPIColKey;
            dst.codTipoDescontoColKey = src.codTipoDescontoColKey;
            dst.modalidadeTaxaAdicionalColKey = src.modalidadeTaxaAdicionalColKey;
            dst.taxaAdicionalColKey = src.taxaAdicionalColKey;
            dst.utilizarIPINaBaseCalcSTColKey = src.utilizarIPINaBaseCalcSTColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared. getExpectedObjectSchemaInfo hands
     * out this same object on every call instead of building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy is bound to. Set together with proxyState in
     * realm$injectObjectContext and read by every getter and setter.
     */
    private TributacaoConfigColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the realm, the row, the
     * accept-default-value flag and the excluded field names. Every accessor dereferences it, so
     * touching a field before injection throws NullPointerException.
     */
    private ProxyState<TributacaoConfig> proxyState;

    /**
     * The body dereferences proxyState, so proxyState must already be non-null when this runs. In
     * this file only realm$injectObjectContext sets it, from the per-thread context, which is why
     * each new instance here is created between objectContext.set and objectContext.clear.
     */
    br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy() {
        // Ends the construction phase. Setter calls made before this line take the
        // under-construction branch and count as default values; later calls write to the row
        // directly.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info held in the current thread's object
     * context. The early return makes a second call do nothing, so the first binding is kept.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context of the current thread only, so the caller must have set it on the same
        // thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with the column info for TributacaoConfig, as
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all do.
        this.columnInfo = (TributacaoConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TributacaoConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copied from the context. True makes construction-time setter calls store their values as
        // defaults; false turns them into no-ops. Every objectContext.set call in this file passes
        // false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded names are kept in the proxy state, but none of the accessors in this file
        // reads them.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        // Every read first confirms that the realm can still be used. A closed realm, or a call
        // from another thread, makes checkIfValid throw instead of reading.
        proxyState.getRealm$realm().checkIfValid();
        // Returns the uid string of the bound row. A row stored with a null primary key gives back
        // null.
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped.
     * After construction the call throws RealmException once the realm has been confirmed valid,
     * so uid cannot be changed through this setter.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key field
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");

    }

    /**
     * Rows store integers as 64-bit longs, and the cast keeps only the low 32 bits. A stored
     * 4294967297 would read as 1, while any int written through the matching setter reads back
     * unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$idTributacaoConfig() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTributacaoConfigColKey);
    }

    /**
     * Two paths. While the object is under construction, the value is stored as a default only if
     * the context accepted defaults, and is otherwise ignored. After construction it is a normal
     * write, preceded by a validity check.
     */
    @Override
    public void realmSet$idTributacaoConfig(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table, using the object key and a trailing true that flags the
            // value as a default, rather than through the row as the normal path does.
            row.getTable().setLong(columnInfo.idTributacaoConfigColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The int is widened to long for storage, so a negative value such as -5 is stored as
            // -5 and reads back as -5.
            proxyState.getRow$realm().setLong(columnInfo.idTributacaoConfigColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$idClienteFennofen() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idClienteFennofenColKey);
    }

    /**
     * Same construction/normal split as realmSet$idTributacaoConfig. The column is required and
     * the parameter is a primitive, so there is no null branch.
     */
    @Override
    public void realmSet$idClienteFennofen(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idClienteFennofenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idClienteFennofenColKey, value);
        }
    }

    /**
     * Returns null when the column holds null, which the schema allows because codFilialUnidade is
     * not required.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$codFilialUnidade() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codFilialUnidadeColKey);
    }

    /**
     * Nullable string setter. Both branches test for null first, because null goes through setNull
     * while a real string goes through setString. The construction branch again honours the
     * accept-default-value flag.
     */
    @Override
    public void realmSet$codFilialUnidade(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null during construction is stored as an explicit null default rather than
            // skipped.
            if (value == null) {
                row.getTable().setNull(columnInfo.codFilialUnidadeColKey, row.getObjectKey(), true);
                return;
            }
            // Reached only with a non-null value, because the null case returned just above.
            row.getTable().setString(columnInfo.codFilialUnidadeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction a null clears the column through the row, after the realm was
            // confirmed valid on the line before.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codFilialUnidadeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codFilialUnidadeColKey, value);
        }
    }

    /**
     * Same nullable string read as codFilialUnidade, for the codNCM column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$codNCM() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codNCMColKey);
    }

    /**
     * Same null-aware write pattern as realmSet$codFilialUnidade; only the column key differs.
     */
    @Override
    public void realmSet$codNCM(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codNCMColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codNCMColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codNCMColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codNCMColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$codProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codProdutoColKey);
    }

    @Override
    public void realmSet$codProduto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codProdutoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codProdutoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codProdutoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codProdutoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ufDestino() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ufDestinoColKey);
    }

    @Override
    public void realmSet$ufDestino(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ufDestinoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ufDestinoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ufDestinoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.ufDestinoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$codTipoCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codTipoClienteColKey);
    }

    @Override
    public void realmSet$codTipoCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoClienteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codTipoClienteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codTipoClienteColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codTipoClienteColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$codSegmento() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codSegmentoColKey);
    }

    @Override
    public void realmSet$codSegmento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codSegmentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codSegmentoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codSegmentoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codSegmentoColKey, value);
        }
    }

    /**
     * Double columns of this kind are required, so the getter returns the primitive directly,
     * without a null test.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$baseCalculoIPI() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.baseCalculoIPIColKey);
    }

    /**
     * Required double with no null branch, since the parameter is a primitive. The construction
     * and normal paths mirror the integer setters, using setDouble.
     */
    @Override
    public void realmSet$baseCalculoIPI(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.baseCalculoIPIColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.baseCalculoIPIColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$aliquotaIPI() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.aliquotaIPIColKey);
    }

    @Override
    public void realmSet$aliquotaIPI(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.aliquotaIPIColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.aliquotaIPIColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$baseCalculoICMS() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.baseCalculoICMSColKey);
    }

    @Override
    public void realmSet$baseCalculoICMS(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.baseCalculoICMSColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.baseCalculoICMSColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$aliquotaICMS() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.aliquotaICMSColKey);
    }

    @Override
    public void realmSet$aliquotaICMS(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.aliquotaICMSColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.aliquotaICMSColKey, value);
        }
    }

    /**
     * Required integer column read as int, with the same 32-bit narrowing as idTributacaoConfig
     * for longs written by other code.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$modalidadeCalculoST() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.modalidadeCalculoSTColKey);
    }

    @Override
    public void realmSet$modalidadeCalculoST(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modalidadeCalculoSTColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.modalidadeCalculoSTColKey, value);
        }
    }

    /**
     * Nullable double. The null test comes first, so a stored null is returned as null rather than
     * a number; a stored 12.5 comes back boxed as 12.5.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$percComparacaoPrecoPauta() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is checked on the row before getDouble, so the primitive read is never reached
        // for a null column.
        if (proxyState.getRow$realm().isNull(columnInfo.percComparacaoPrecoPautaColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.percComparacaoPrecoPautaColKey);
    }

    /**
     * Accepts null to clear the column. A non-null Double is unboxed when passed to setDouble.
     */
    @Override
    public void realmSet$percComparacaoPrecoPauta(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null test must come before setDouble, because unboxing a null Double would throw
            // NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.percComparacaoPrecoPautaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.percComparacaoPrecoPautaColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.percComparacaoPrecoPautaColKey);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.percComparacaoPrecoPautaColKey, value);
        }
    }

    /**
     * Required boolean column, read directly without a null test.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$usarPrecoPauta() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usarPrecoPautaColKey);
    }

    @Override
    public void realmSet$usarPrecoPauta(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.usarPrecoPautaColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.usarPrecoPautaColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$MVA() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.MVAColKey);
    }

    @Override
    public void realmSet$MVA(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.MVAColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.MVAColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$baseCalculoIcmsSt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.baseCalculoIcmsStColKey);
    }

    @Override
    public void realmSet$baseCalculoIcmsSt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.baseCalculoIcmsStColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.baseCalculoIcmsStColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$aliquotaIcmsSt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.aliquotaIcmsStColKey);
    }

    @Override
    public void realmSet$aliquotaIcmsSt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.aliquotaIcmsStColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.aliquotaIcmsStColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$precoPauta() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.precoPautaColKey);
    }

    @Override
    public void realmSet$precoPauta(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.precoPautaColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.precoPautaColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double realmGet$percReducaoPrecoPauta() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.percReducaoPrecoPautaColKey);
    }

    @Override
    public void realmSet$percReducaoPrecoPauta(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.percReducaoPrecoPautaColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.percReducaoPrecoPautaColKey, value);
        }
    }

    /**
     * Required integer read, narrowed from long to int like the other required integer columns.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$modalidadeCalculoIPI() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.modalidadeCalculoIPIColKey);
    }

    @Override
    public void realmSet$modalidadeCalculoIPI(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.modalidadeCalculoIPIColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.modalidadeCalculoIPIColKey, value);
        }
    }

    /**
     * Nullable string for codTipoDesconto, with the same null handling as the other string
     * columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$codTipoDesconto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codTipoDescontoColKey);
    }

    @Override
    public void realmSet$codTipoDesconto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoDescontoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codTipoDescontoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codTipoDescontoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codTipoDescontoColKey, value);
        }
    }

    /**
     * Nullable integer. Returns null for a stored null; otherwise it returns the stored long
     * narrowed to int and boxed as an Integer.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$modalidadeTaxaAdicional() {
        proxyState.getRealm$realm().checkIfValid();
        // The null test must come first, since the (int) cast below produces a primitive that is
        // then boxed.
        if (proxyState.getRow$realm().isNull(columnInfo.modalidadeTaxaAdicionalColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.modalidadeTaxaAdicionalColKey);
    }

    /**
     * Boxed Integer setter. Non-null values are widened with longValue before storage, so Integer
     * 3 is stored as long 3.
     */
    @Override
    public void realmSet$modalidadeTaxaAdicional(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modalidadeTaxaAdicionalColKey, row.getObjectKey(), true);
                return;
            }
            // longValue is called only after the null case has returned, so a null Integer never
            // reaches the unboxing.
            row.getTable().setLong(columnInfo.modalidadeTaxaAdicionalColKey, row.getObjectKey(), value.longValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.modalidadeTaxaAdicionalColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.modalidadeTaxaAdicionalColKey, value.longValue());
        }
    }

    /**
     * Nullable double read with the same null-first test as percComparacaoPrecoPauta.
     */
    @SuppressWarnings("cast")
    @Override
    public Double realmGet$taxaAdicional() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.taxaAdicionalColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.taxaAdicionalColKey);
    }

    @Override
    public void realmSet$taxaAdicional(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taxaAdicionalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.taxaAdicionalColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.taxaAdicionalColKey);
                return;
            }
            proxyState.getRow$realm().setDouble(columnInfo.taxaAdicionalColKey, value);
        }
    }

    /**
     * Nullable boolean with three possible results, null, true or false, unlike the required
     * usarPrecoPauta.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$utilizarIPINaBaseCalcST() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.utilizarIPINaBaseCalcSTColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.utilizarIPINaBaseCalcSTColKey);
    }

    /**
     * booleanValue() unboxes only after the null branch has returned, so a null Boolean never
     * reaches setBoolean.
     */
    @Override
    public void realmSet$utilizarIPINaBaseCalcST(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.utilizarIPINaBaseCalcSTColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.utilizarIPINaBaseCalcSTColKey, row.getObjectKey(), value.booleanValue(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.utilizarIPINaBaseCalcSTColKey);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.utilizarIPINaBaseCalcSTColKey, value.booleanValue());
        }
    }

    /**
     * Describes the table this proxy expects: one addPersistedProperty per field, with its storage
     * type and flags, in the same order as the column-info fields. uid is the primary key but not
     * required, so null is a legal key; fields with primitive Java types are required and the rest
     * are not.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 26 here matches the number of addPersistedProperty calls below, and the 0 is the
        // count for computed properties, of which this class declares none.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TributacaoConfig", false, 26, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // First required column. Matching this flag, both JSON readers throw
        // IllegalArgumentException on a null idTributacaoConfig instead of storing it.
        builder.addPersistedProperty(NO_ALIAS, "idTributacaoConfig", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "idClienteFennofen", RealmFieldType.INTEGER, false, false, true);
        // Not required, which is why the accessors for this and the other string columns have null
        // branches.
        builder.addPersistedProperty(NO_ALIAS, "codFilialUnidade", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codNCM", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ufDestino", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codTipoCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codSegmento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "baseCalculoIPI", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "aliquotaIPI", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "baseCalculoICMS", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "aliquotaICMS", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "modalidadeCalculoST", RealmFieldType.INTEGER, false, false, true);
        // Nullable double, which is why its accessors take and return Double rather than double.
        builder.addPersistedProperty(NO_ALIAS, "percComparacaoPrecoPauta", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "usarPrecoPauta", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "MVA", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "baseCalculoIcmsSt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "aliquotaIcmsSt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "precoPauta", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "percReducaoPrecoPauta", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "modalidadeCalculoIPI", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codTipoDesconto", RealmFieldType.STRING, false, false, false);
        // Nullable integer, backing the Integer-typed accessors of modalidadeTaxaAdicional.
        builder.addPersistedProperty(NO_ALIAS, "modalidadeTaxaAdicional", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "taxaAdicional", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "utilizarIPINaBaseCalcST", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class initialisation; all callers share that one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column-key table for the given schema. The key lookups by name happen in the
     * constructor called here.
     */
    public static TributacaoConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TributacaoConfigColumnInfo(schemaInfo);
    }

    /**
     * The class name under which the table is registered, the same literal used in the column info
     * and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "TributacaoConfig";
    }

    /**
     * Applies a JSONObject to a managed TributacaoConfig. With update set it reuses the row whose
     * uid matches; otherwise it creates a row with the JSON's uid. Each key present in the JSON is
     * then written through the proxy setters, absent keys are left as they are, and a null for a
     * required field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static TributacaoConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to createObjectInternal, so no field is excluded from the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        TributacaoConfig obj = null;
        if (update) {
            Table table = realm.getTable(TributacaoConfig.class);
            // Column key of uid in this realm's schema, used for the primary-key search below.
            long pkColumnKey = ((TributacaoConfigColumnInfo) realm.getSchema().getColumnInfo(TributacaoConfig.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set and no uid in the JSON, the search is for a row whose uid is null. If
            // such a row exists it is updated, and the missing-key check further down is never
            // reached.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // A match wraps the existing row in a new proxy. No match leaves obj null, so the
            // creation branch below runs even though update was requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context holds the row and column info only while the constructor runs.
                    // The false stops construction-time setter calls from writing defaults into
                    // the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TributacaoConfig.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this
                    // thread's context pointing at the row for the next construction.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Creation needs the primary key up front,
        // because uid cannot be set afterwards.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // The true lets construction-time defaults be written to the new row. A JSON
                    // null uid creates the row with a null key.
                    obj = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy) realm.createObjectInternal(TributacaoConfig.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy) realm.createObjectInternal(TributacaoConfig.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // Without uid there is no key to create the row with, so the method stops here
                // before touching any other field.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Cast to the proxy interface, so the setters below go through the managed accessors of
        // the row.
        final br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) obj;
        // Presence is tested with has before isNull, so an absent key is skipped entirely, and
        // only an explicit null reaches the exception for this required field.
        if (json.has("idTributacaoConfig")) {
            if (json.isNull("idTributacaoConfig")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idTributacaoConfig' to null.");
            } else {
                // org.json getInt also accepts a numeric string or a double: "7" stores 7, and 7.9
                // stores 7 after truncation.
                objProxy.realmSet$idTributacaoConfig((int) json.getInt("idTributacaoConfig"));
            }
        }
        if (json.has("idClienteFennofen")) {
            if (json.isNull("idClienteFennofen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idClienteFennofen' to null.");
            } else {
                objProxy.realmSet$idClienteFennofen((int) json.getInt("idClienteFennofen"));
            }
        }
        if (json.has("codFilialUnidade")) {
            if (json.isNull("codFilialUnidade")) {
                // An explicit JSON null clears this nullable column, which differs from an absent
                // key, which leaves the current value in place.
                objProxy.realmSet$codFilialUnidade(null);
            } else {
                objProxy.realmSet$codFilialUnidade((String) json.getString("codFilialUnidade"));
            }
        }
        if (json.has("codNCM")) {
            if (json.isNull("codNCM")) {
                objProxy.realmSet$codNCM(null);
            } else {
                objProxy.realmSet$codNCM((String) json.getString("codNCM"));
            }
        }
        if (json.has("codProduto")) {
            if (json.isNull("codProduto")) {
                objProxy.realmSet$codProduto(null);
            } else {
                objProxy.realmSet$codProduto((String) json.getString("codProduto"));
            }
        }
        if (json.has("ufDestino")) {
            if (json.isNull("ufDestino")) {
                objProxy.realmSet$ufDestino(null);
            } else {
                objProxy.realmSet$ufDestino((String) json.getString("ufDestino"));
            }
        }
        if (json.has("codTipoCliente")) {
            if (json.isNull("codTipoCliente")) {
                objProxy.realmSet$codTipoCliente(null);
            } else {
                objProxy.realmSet$codTipoCliente((String) json.getString("codTipoCliente"));
            }
        }
        if (json.has("codSegmento")) {
            if (json.isNull("codSegmento")) {
                objProxy.realmSet$codSegmento(null);
            } else {
                objProxy.realmSet$codSegmento((String) json.getString("codSegmento"));
            }
        }
        if (json.has("baseCalculoIPI")) {
            if (json.isNull("baseCalculoIPI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoIPI' to null.");
            } else {
                // getDouble likewise converts numeric strings, so a JSON value "1.5" stores 1.5.
                objProxy.realmSet$baseCalculoIPI((double) json.getDouble("baseCalculoIPI"));
            }
        }
        if (json.has("aliquotaIPI")) {
            if (json.isNull("aliquotaIPI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaIPI' to null.");
            } else {
                objProxy.realmSet$aliquotaIPI((double) json.getDouble("aliquotaIPI"));
            }
        }
        if (json.has("baseCalculoICMS")) {
            if (json.isNull("baseCalculoICMS")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoICMS' to null.");
            } else {
                objProxy.realmSet$baseCalculoICMS((double) json.getDouble("baseCalculoICMS"));
            }
        }
        if (json.has("aliquotaICMS")) {
            if (json.isNull("aliquotaICMS")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaICMS' to null.");
            } else {
                objProxy.realmSet$aliquotaICMS((double) json.getDouble("aliquotaICMS"));
            }
        }
        // Required integer; a null throws, so the exception can leave fields written above already
        // changed on the row.
        if (json.has("modalidadeCalculoST")) {
            if (json.isNull("modalidadeCalculoST")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modalidadeCalculoST' to null.");
            } else {
                objProxy.realmSet$modalidadeCalculoST((int) json.getInt("modalidadeCalculoST"));
            }
        }
        // Nullable double; a JSON null reaches the setter as null and clears the column.
        if (json.has("percComparacaoPrecoPauta")) {
            if (json.isNull("percComparacaoPrecoPauta")) {
                objProxy.realmSet$percComparacaoPrecoPauta(null);
            } else {
                objProxy.realmSet$percComparacaoPrecoPauta((double) json.getDouble("percComparacaoPrecoPauta"));
            }
        }
        if (json.has("usarPrecoPauta")) {
            if (json.isNull("usarPrecoPauta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usarPrecoPauta' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false", ignoring case.
                objProxy.realmSet$usarPrecoPauta((boolean) json.getBoolean("usarPrecoPauta"));
            }
        }
        if (json.has("MVA")) {
            if (json.isNull("MVA")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MVA' to null.");
            } else {
                objProxy.realmSet$MVA((double) json.getDouble("MVA"));
            }
        }
        if (json.has("baseCalculoIcmsSt")) {
            if (json.isNull("baseCalculoIcmsSt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoIcmsSt' to null.");
            } else {
                objProxy.realmSet$baseCalculoIcmsSt((double) json.getDouble("baseCalculoIcmsSt"));
            }
        }
        if (json.has("aliquotaIcmsSt")) {
            if (json.isNull("aliquotaIcmsSt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaIcmsSt' to null.");
            } else {
                objProxy.realmSet$aliquotaIcmsSt((double) json.getDouble("aliquotaIcmsSt"));
            }
        }
        if (json.has("precoPauta")) {
            if (json.isNull("precoPauta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precoPauta' to null.");
            } else {
                objProxy.realmSet$precoPauta((double) json.getDouble("precoPauta"));
            }
        }
        if (json.has("percReducaoPrecoPauta")) {
            if (json.isNull("percReducaoPrecoPauta")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'percReducaoPrecoPauta' to null.");
            } else {
                objProxy.realmSet$percReducaoPrecoPauta((double) json.getDouble("percReducaoPrecoPauta"));
            }
        }
        if (json.has("modalidadeCalculoIPI")) {
            if (json.isNull("modalidadeCalculoIPI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'modalidadeCalculoIPI' to null.");
            } else {
                objProxy.realmSet$modalidadeCalculoIPI((int) json.getInt("modalidadeCalculoIPI"));
            }
        }
        // Nullable string handled like codFilialUnidade: null clears, a value replaces, absence
        // keeps the current value.
        if (json.has("codTipoDesconto")) {
            if (json.isNull("codTipoDesconto")) {
                objProxy.realmSet$codTipoDesconto(null);
            } else {
                objProxy.realmSet$codTipoDesconto((String) json.getString("codTipoDesconto"));
            }
        }
        if (json.has("modalidadeTaxaAdicional")) {
            if (json.isNull("modalidadeTaxaAdicional")) {
                objProxy.realmSet$modalidadeTaxaAdicional(null);
            } else {
                // The int from getInt is boxed into the Integer parameter, so it takes the
                // non-null path of realmSet$modalidadeTaxaAdicional.
                objProxy.realmSet$modalidadeTaxaAdicional((int) json.getInt("modalidadeTaxaAdicional"));
            }
        }
        if (json.has("taxaAdicional")) {
            if (json.isNull("taxaAdicional")) {
                objProxy.realmSet$taxaAdicional(null);
            } else {
                objProxy.realmSet$taxaAdicional((double) json.getDouble("taxaAdicional"));
            }
        }
        // Last field; a JSON null clears the nullable boolean, unlike usarPrecoPauta, where a null
        // throws.
        if (json.has("utilizarIPINaBaseCalcST")) {
            if (json.isNull("utilizarIPINaBaseCalcST")) {
                objProxy.realmSet$utilizarIPINaBaseCalcST(null);
            } else {
                objProxy.realmSet$utilizarIPINaBaseCalcST((boolean) json.getBoolean("utilizarIPINaBaseCalcST"));
            }
        }
        // Returns the managed proxy, whether it was found by uid or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged TributacaoConfig, then hands it to
     * copyToRealmOrUpdate, so a matching uid updates the existing row and otherwise a row is
     * created. Unlike the JSONObject version, the values are gathered off the row first and reach
     * the realm in one step at the end.
     */
    @SuppressWarnings("cast")
    public static TributacaoConfig createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain model instance with no row behind it; nothing reaches the realm until
        // copyToRealmOrUpdate at the end.
        TributacaoConfig obj = new TributacaoConfig();
        final br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Each pass of the loop consumes
        // one name and exactly one value, which keeps the reader in step with the stream.
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively through equals.
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null uid is accepted and still counts as finding the key; the record then
                    // maps to the row with a null primary key.
                    objProxy.realmSet$uid(null);
                } else {
                    objProxy.realmSet$uid((String) reader.nextString());
                }
                // Set for null and non-null uid alike, so only a missing uid name fails the check
                // after the loop.
                foundPrimaryKey = true;
            } else if (name.equals("idTributacaoConfig")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, and the exception ends the
                    // parse.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idTributacaoConfig' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value such as 7.5 that
                    // is not an exact int, rather than truncating it as the JSONObject path does.
                    objProxy.realmSet$idTributacaoConfig((int) reader.nextInt());
                }
            } else if (name.equals("idClienteFennofen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idClienteFennofen' to null.");
                } else {
                    objProxy.realmSet$idClienteFennofen((int) reader.nextInt());
                }
            } else if (name.equals("codFilialUnidade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codFilialUnidade(null);
                } else {
                    objProxy.realmSet$codFilialUnidade((String) reader.nextString());
                }
            } else if (name.equals("codNCM")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codNCM(null);
                } else {
                    objProxy.realmSet$codNCM((String) reader.nextString());
                }
            } else if (name.equals("codProduto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codProduto(null);
                } else {
                    objProxy.realmSet$codProduto((String) reader.nextString());
                }
            } else if (name.equals("ufDestino")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ufDestino(null);
                } else {
                    objProxy.realmSet$ufDestino((String) reader.nextString());
                }
            } else if (name.equals("codTipoCliente")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codTipoCliente(null);
                } else {
                    objProxy.realmSet$codTipoCliente((String) reader.nextString());
                }
            } else if (name.equals("codSegmento")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codSegmento(null);
                } else {
                    objProxy.realmSet$codSegmento((String) reader.nextString());
                }
            } else if (name.equals("baseCalculoIPI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoIPI' to null.");
                } else {
                    // nextDouble also parses a quoted number, so "2.5" stores 2.5.
                    objProxy.realmSet$baseCalculoIPI((double) reader.nextDouble());
                }
            } else if (name.equals("aliquotaIPI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaIPI' to null.");
                } else {
                    objProxy.realmSet$aliquotaIPI((double) reader.nextDouble());
                }
            } else if (name.equals("baseCalculoICMS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoICMS' to null.");
                } else {
                    objProxy.realmSet$baseCalculoICMS((double) reader.nextDouble());
                }
            } else if (name.equals("aliquotaICMS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaICMS' to null.");
                } else {
                    objProxy.realmSet$aliquotaICMS((double) reader.nextDouble());
                }
            } else if (name.equals("modalidadeCalculoST")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modalidadeCalculoST' to null.");
                } else {
                    objProxy.realmSet$modalidadeCalculoST((int) reader.nextInt());
                }
            } else if (name.equals("percComparacaoPrecoPauta")) {
                // Nullable double; a null token is skipped and the field is set to null on the
                // unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$percComparacaoPrecoPauta(null);
                } else {
                    objProxy.realmSet$percComparacaoPrecoPauta((double) reader.nextDouble());
                }
            } else if (name.equals("usarPrecoPauta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'usarPrecoPauta' to null.");
                } else {
                    // nextBoolean needs a real JSON boolean token; any other token type makes the
                    // reader throw.
                    objProxy.realmSet$usarPrecoPauta((boolean) reader.nextBoolean());
                }
            } else if (name.equals("MVA")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MVA' to null.");
                } else {
                    objProxy.realmSet$MVA((double) reader.nextDouble());
                }
            } else if (name.equals("baseCalculoIcmsSt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'baseCalculoIcmsSt' to null.");
                } else {
                    objProxy.realmSet$baseCalculoIcmsSt((double) reader.nextDouble());
                }
            } else if (name.equals("aliquotaIcmsSt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'aliquotaIcmsSt' to null.");
                } else {
                    objProxy.realmSet$aliquotaIcmsSt((double) reader.nextDouble());
                }
            } else if (name.equals("precoPauta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precoPauta' to null.");
                } else {
                    objProxy.realmSet$precoPauta((double) reader.nextDouble());
                }
            } else if (name.equals("percReducaoPrecoPauta")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'percReducaoPrecoPauta' to null.");
                } else {
                    objProxy.realmSet$percReducaoPrecoPauta((double) reader.nextDouble());
                }
            } else if (name.equals("modalidadeCalculoIPI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'modalidadeCalculoIPI' to null.");
                } else {
                    objProxy.realmSet$modalidadeCalculoIPI((int) reader.nextInt());
                }
            } else if (name.equals("codTipoDesconto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$codTipoDesconto(null);
                } else {
                    objProxy.realmSet$codTipoDesconto((String) reader.nextString());
                }
            } else if (name.equals("modalidadeTaxaAdicional")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modalidadeTaxaAdicional(null);
                } else {
                    // The int from nextInt is boxed into the Integer parameter of the setter.
                    objProxy.realmSet$modalidadeTaxaAdicional((int) reader.nextInt());
                }
            } else if (name.equals("taxaAdicional")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$taxaAdicional(null);
                } else {
                    objProxy.realmSet$taxaAdicional((double) reader.nextDouble());
                }
            } else if (name.equals("utilizarIPINaBaseCalcST")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$utilizarIPINaBaseCalcST(null);
                } else {
                    objProxy.realmSet$utilizarIPINaBaseCalcST((boolean) reader.nextBoolean());
                }
            } else {
                // Names that are not in the schema are skipped together with their whole value,
                // including nested objects or arrays, so extra keys do not break the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any caller reading
        // a larger stream.
        reader.endObject();
        // Checked only after the whole object is read, so a missing uid is reported even when
        // every other field parsed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Copies the gathered values into the realm: an existing row with the same uid is updated,
        // otherwise a new row is created, and the managed object is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is loaded with the realm, row and column
     * info, the new proxy reads them through realm$injectObjectContext, and the context is then
     * cleared so the next construction on this thread starts empty.
     */
    static br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false means construction-time defaults are not written over the row's existing
        // values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TributacaoConfig.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by a realm at the same
     * path is returned unchanged, and a source already in this call's cache returns its earlier
     * result. Otherwise, when update is requested and a row with the same uid exists, that row is
     * overwritten; in every other case a new row is copied in.
     */
    public static TributacaoConfig copyOrUpdate(Realm realm, TributacaoConfigColumnInfo columnInfo, TributacaoConfig object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip this block and go straight to the cache and
        // copy/update steps below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot be moved across threads; the check compares the thread ids of
            // the two realms.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file means the object already lives in this realm, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Fetched early because the update branch needs it to construct a proxy for the matched
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so a
        // source met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TributacaoConfig) cachedRealmObject;
        }

        TributacaoConfig realmObject = null;
        // canUpdate starts as the caller's request and is dropped when no row with this uid
        // exists, which sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TributacaoConfig.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // Reads uid through the interface, which works whether the source is a plain model or
            // a proxy from another realm.
            String value = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) object).realmGet$uid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy();
                    // Cached before update runs, so any later reference to the same source
                    // resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with an existing row whose uid is "A" goes to update(); update true
        // with no such row, or update false, goes to copy().
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's current values and returns a proxy over it. A source
     * already in the cache returns its earlier proxy instead of a second row.
     */
    public static TributacaoConfig copy(Realm realm, TributacaoConfigColumnInfo columnInfo, TributacaoConfig newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache test because copy can also be called without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TributacaoConfig) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(TributacaoConfig.class);
        // The builder gathers every column value first and then creates the row with all of them
        // at once; flags are the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTributacaoConfigColKey, realmObjectSource.realmGet$idTributacaoConfig());
        builder.addInteger(columnInfo.idClienteFennofenColKey, realmObjectSource.realmGet$idClienteFennofen());
        builder.addString(columnInfo.codFilialUnidadeColKey, realmObjectSource.realmGet$codFilialUnidade());
        builder.addString(columnInfo.codNCMColKey, realmObjectSource.realmGet$codNCM());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addString(columnInfo.ufDestinoColKey, realmObjectSource.realmGet$ufDestino());
        builder.addString(columnInfo.codTipoClienteColKey, realmObjectSource.realmGet$codTipoCliente());
        builder.addString(columnInfo.codSegmentoColKey, realmObjectSource.realmGet$codSegmento());
        builder.addDouble(columnInfo.baseCalculoIPIColKey, realmObjectSource.realmGet$baseCalculoIPI());
        builder.addDouble(columnInfo.aliquotaIPIColKey, realmObjectSource.realmGet$aliquotaIPI());
        builder.addDouble(columnInfo.baseCalculoICMSColKey, realmObjectSource.realmGet$baseCalculoICMS());
        builder.addDouble(columnInfo.aliquotaICMSColKey, realmObjectSource.realmGet$aliquotaICMS());
        builder.addInteger(columnInfo.modalidadeCalculoSTColKey, realmObjectSource.realmGet$modalidadeCalculoST());
        // Nullable values are passed boxed, so a null percComparacaoPrecoPauta reaches the builder
        // as null rather than as a number.
        builder.addDouble(columnInfo.percComparacaoPrecoPautaColKey, realmObjectSource.realmGet$percComparacaoPrecoPauta());
        builder.addBoolean(columnInfo.usarPrecoPautaColKey, realmObjectSource.realmGet$usarPrecoPauta());
        builder.addDouble(columnInfo.MVAColKey, realmObjectSource.realmGet$MVA());
        builder.addDouble(columnInfo.baseCalculoIcmsStColKey, realmObjectSource.realmGet$baseCalculoIcmsSt());
        builder.addDouble(columnInfo.aliquotaIcmsStColKey, realmObjectSource.realmGet$aliquotaIcmsSt());
        builder.addDouble(columnInfo.precoPautaColKey, realmObjectSource.realmGet$precoPauta());
        builder.addDouble(columnInfo.percReducaoPrecoPautaColKey, realmObjectSource.realmGet$percReducaoPrecoPauta());
        builder.addInteger(columnInfo.modalidadeCalculoIPIColKey, realmObjectSource.realmGet$modalidadeCalculoIPI());
        builder.addString(columnInfo.codTipoDescontoColKey, realmObjectSource.realmGet$codTipoDesconto());
        builder.addInteger(columnInfo.modalidadeTaxaAdicionalColKey, realmObjectSource.realmGet$modalidadeTaxaAdicional());
        builder.addDouble(columnInfo.taxaAdicionalColKey, realmObjectSource.realmGet$taxaAdicional());
        builder.addBoolean(columnInfo.utilizarIPINaBaseCalcSTColKey, realmObjectSource.realmGet$utilizarIPINaBaseCalcST());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the fresh row in a proxy and records it against the source, so a second reference
        // to the same source within one copy returns this object.
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its object key, without creating a
     * proxy. An object already managed by this realm path returns its own key. A uid already in
     * the table throws a duplicate-key exception. Otherwise a row is created with that uid and
     * filled column by column.
     */
    public static long insert(Realm realm, TributacaoConfig object, Map<RealmModel,Long> cache) {
        // Only the realm path is compared here, not the thread as in copyOrUpdate.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TributacaoConfig.class);
        long tableNativePtr = table.getNativePtr();
        TributacaoConfigColumnInfo columnInfo = (TributacaoConfigColumnInfo) realm.getSchema().getColumnInfo(TributacaoConfig.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key is searched with the null lookup, matching the nullable uid column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, because uid cannot be assigned
            // once the row exists.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Plain insert never overwrites: a row with this uid ends the call here with an
            // exception, before any column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written, mapping the source object to its new key for
        // the caller.
        cache.put(object, rowIndex);
        // The final false on each native set marks the value as an ordinary write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idTributacaoConfigColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idTributacaoConfig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFennofenColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idClienteFennofen(), false);
        String realmGet$codFilialUnidade = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codFilialUnidade();
        // Null strings are not written at all, so the new row keeps its starting value for that
        // column. insert can skip them because the row is new; insertOrUpdate cannot.
        if (realmGet$codFilialUnidade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, realmGet$codFilialUnidade, false);
        }
        String realmGet$codNCM = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codNCM();
        if (realmGet$codNCM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNCMColKey, rowIndex, realmGet$codNCM, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        }
        String realmGet$ufDestino = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$ufDestino();
        if (realmGet$ufDestino != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, realmGet$ufDestino, false);
        }
        String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoCliente();
        if (realmGet$codTipoCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, realmGet$codTipoCliente, false);
        }
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codSegmento();
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
        }
        // Required doubles are written unconditionally, since the getter returns a primitive that
        // cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIPI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIPI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoICMS(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaICMS(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoSTColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoST(), false);
        // Boxed Double; a null skips the write, while a value is unboxed for nativeSetDouble.
        Double realmGet$percComparacaoPrecoPauta = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percComparacaoPrecoPauta();
        if (realmGet$percComparacaoPrecoPauta != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, realmGet$percComparacaoPrecoPauta, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usarPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$usarPrecoPauta(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MVAColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$MVA(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIcmsSt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIcmsSt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.precoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$precoPauta(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percReducaoPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percReducaoPrecoPauta(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoIPI(), false);
        String realmGet$codTipoDesconto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoDesconto();
        if (realmGet$codTipoDesconto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, realmGet$codTipoDesconto, false);
        }
        // Read as Number so that longValue() can widen it; Integer 2, for example, is written as
        // long 2.
        Number realmGet$modalidadeTaxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeTaxaAdicional();
        if (realmGet$modalidadeTaxaAdicional != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, realmGet$modalidadeTaxaAdicional.longValue(), false);
        }
        Double realmGet$taxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$taxaAdicional();
        if (realmGet$taxaAdicional != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, realmGet$taxaAdicional, false);
        }
        // Nullable boolean, written only when the source holds true or false.
        Boolean realmGet$utilizarIPINaBaseCalcST = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$utilizarIPINaBaseCalcST();
        if (realmGet$utilizarIPINaBaseCalcST != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, realmGet$utilizarIPINaBaseCalcST.booleanValue(), false);
        }
        // The object key of the new row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer, column info and key column are looked up
     * once. Each object not already in the cache is then written as in the single-object version.
     * A duplicate uid throws mid-loop, after the objects before it have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TributacaoConfig.class);
        long tableNativePtr = table.getNativePtr();
        TributacaoConfigColumnInfo columnInfo = (TributacaoConfigColumnInfo) realm.getSchema().getColumnInfo(TributacaoConfig.class);
        long pkColumnKey = columnInfo.uidColKey;
        TributacaoConfig object = null;
        while (objects.hasNext()) {
            object = (TributacaoConfig) objects.next();
            // Objects already in the cache, whether from this loop or from an earlier call sharing
            // the map, are skipped entirely. A repeated element is therefore inserted once and
            // does not trip the duplicate check.
            if(!cache.containsKey(object)) {
                // Managed objects of this realm are recorded with their existing key and not
                // rewritten.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Same duplicate rule as the single insert: an existing uid aborts the rest of the
                // loop.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The key is cached before the columns are filled, as in the single-object insert.
            cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTributacaoConfigColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idTributacaoConfig(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFennofenColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idClienteFennofen(), false);
                String realmGet$codFilialUnidade = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codFilialUnidade();
                if (realmGet$codFilialUnidade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, realmGet$codFilialUnidade, false);
                }
                String realmGet$codNCM = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codNCM();
                if (realmGet$codNCM != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codNCMColKey, rowIndex, realmGet$codNCM, false);
                }
                String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codProduto();
                if (realmGet$codProduto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
                }
                String realmGet$ufDestino = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$ufDestino();
                if (realmGet$ufDestino != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, realmGet$ufDestino, false);
                }
                String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoCliente();
                if (realmGet$codTipoCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, realmGet$codTipoCliente, false);
                }
                String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codSegmento();
                if (realmGet$codSegmento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIPI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIPI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoICMS(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaICMS(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoSTColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoST(), false);
                Double realmGet$percComparacaoPrecoPauta = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percComparacaoPrecoPauta();
                if (realmGet$percComparacaoPrecoPauta != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, realmGet$percComparacaoPrecoPauta, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usarPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$usarPrecoPauta(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.MVAColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$MVA(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIcmsSt(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIcmsSt(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.precoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$precoPauta(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.percReducaoPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percReducaoPrecoPauta(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoIPI(), false);
                String realmGet$codTipoDesconto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoDesconto();
                if (realmGet$codTipoDesconto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, realmGet$codTipoDesconto, false);
                }
                Number realmGet$modalidadeTaxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeTaxaAdicional();
                if (realmGet$modalidadeTaxaAdicional != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, realmGet$modalidadeTaxaAdicional.longValue(), false);
                }
                Double realmGet$taxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$taxaAdicional();
                if (realmGet$taxaAdicional != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, realmGet$taxaAdicional, false);
                }
                Boolean realmGet$utilizarIPINaBaseCalcST = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$utilizarIPINaBaseCalcST();
                if (realmGet$utilizarIPINaBaseCalcST != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, realmGet$utilizarIPINaBaseCalcST.booleanValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is overwritten instead of raising an
     * error. Because that row may hold earlier data, each nullable column is written explicitly,
     * using setNull where the source value is null.
     */
    public static long insertOrUpdate(Realm realm, TributacaoConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TributacaoConfig.class);
        long tableNativePtr = table.getNativePtr();
        TributacaoConfigColumnInfo columnInfo = (TributacaoConfigColumnInfo) realm.getSchema().getColumnInfo(TributacaoConfig.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing uid creates a row; otherwise rowIndex is the existing row, and its
        // columns are replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idTributacaoConfigColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idTributacaoConfig(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFennofenColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idClienteFennofen(), false);
        String realmGet$codFilialUnidade = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codFilialUnidade();
        if (realmGet$codFilialUnidade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, realmGet$codFilialUnidade, false);
        } else {
            // Clearing is needed because an updated row may still carry an old value: a stored
            // codFilialUnidade "01" would stay "01" unless a null is written here.
            Table.nativeSetNull(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, false);
        }
        String realmGet$codNCM = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codNCM();
        if (realmGet$codNCM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNCMColKey, rowIndex, realmGet$codNCM, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codNCMColKey, rowIndex, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
        }
        String realmGet$ufDestino = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$ufDestino();
        if (realmGet$ufDestino != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, realmGet$ufDestino, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, false);
        }
        String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoCliente();
        if (realmGet$codTipoCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, realmGet$codTipoCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, false);
        }
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codSegmento();
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, false);
        }
        // Required columns are overwritten with the source values, exactly as in insert.
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIPI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIPI(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoICMS(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaICMS(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoSTColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoST(), false);
        Double realmGet$percComparacaoPrecoPauta = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percComparacaoPrecoPauta();
        if (realmGet$percComparacaoPrecoPauta != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, realmGet$percComparacaoPrecoPauta, false);
        } else {
            // Clears an old percComparacaoPrecoPauta on an existing row when the source holds
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usarPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$usarPrecoPauta(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.MVAColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$MVA(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIcmsSt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIcmsSt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.precoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$precoPauta(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.percReducaoPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percReducaoPrecoPauta(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoIPI(), false);
        String realmGet$codTipoDesconto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoDesconto();
        if (realmGet$codTipoDesconto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, realmGet$codTipoDesconto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, false);
        }
        Number realmGet$modalidadeTaxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeTaxaAdicional();
        if (realmGet$modalidadeTaxaAdicional != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, realmGet$modalidadeTaxaAdicional.longValue(), false);
        } else {
            // Clears an old modalidadeTaxaAdicional when the source value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, false);
        }
        Double realmGet$taxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$taxaAdicional();
        if (realmGet$taxaAdicional != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, realmGet$taxaAdicional, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, false);
        }
        Boolean realmGet$utilizarIPINaBaseCalcST = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$utilizarIPINaBaseCalcST();
        if (realmGet$utilizarIPINaBaseCalcST != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, realmGet$utilizarIPINaBaseCalcST.booleanValue(), false);
        } else {
            // Clears the nullable boolean, so a row that held true reads null after an update with
            // a null source.
            Table.nativeSetNull(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether it was new or existing.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: same per-object logic as the single version, with the lookups hoisted
     * out of the loop and cache-based skipping of repeated or managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TributacaoConfig.class);
        long tableNativePtr = table.getNativePtr();
        TributacaoConfigColumnInfo columnInfo = (TributacaoConfigColumnInfo) realm.getSchema().getColumnInfo(TributacaoConfig.class);
        long pkColumnKey = columnInfo.uidColKey;
        TributacaoConfig object = null;
        while (objects.hasNext()) {
            object = (TributacaoConfig) objects.next();
            // A source seen before through the shared cache is not written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate error on this path; a matching uid selects the existing row for
            // overwriting.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTributacaoConfigColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idTributacaoConfig(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFennofenColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$idClienteFennofen(), false);
                String realmGet$codFilialUnidade = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codFilialUnidade();
                if (realmGet$codFilialUnidade != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, realmGet$codFilialUnidade, false);
                } else {
                    // As in the single-object version, null sources clear the column, so stale
                    // values on an existing row are not kept.
                    Table.nativeSetNull(tableNativePtr, columnInfo.codFilialUnidadeColKey, rowIndex, false);
                }
                String realmGet$codNCM = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codNCM();
                if (realmGet$codNCM != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codNCMColKey, rowIndex, realmGet$codNCM, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codNCMColKey, rowIndex, false);
                }
                String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codProduto();
                if (realmGet$codProduto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
                }
                String realmGet$ufDestino = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$ufDestino();
                if (realmGet$ufDestino != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, realmGet$ufDestino, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ufDestinoColKey, rowIndex, false);
                }
                String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoCliente();
                if (realmGet$codTipoCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, realmGet$codTipoCliente, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codTipoClienteColKey, rowIndex, false);
                }
                String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codSegmento();
                if (realmGet$codSegmento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, realmGet$codSegmento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIPI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIPI(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoICMS(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaICMSColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaICMS(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoSTColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoST(), false);
                Double realmGet$percComparacaoPrecoPauta = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percComparacaoPrecoPauta();
                if (realmGet$percComparacaoPrecoPauta != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, realmGet$percComparacaoPrecoPauta, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.percComparacaoPrecoPautaColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usarPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$usarPrecoPauta(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.MVAColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$MVA(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseCalculoIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$baseCalculoIcmsSt(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.aliquotaIcmsStColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$aliquotaIcmsSt(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.precoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$precoPauta(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.percReducaoPrecoPautaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$percReducaoPrecoPauta(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeCalculoIPIColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeCalculoIPI(), false);
                String realmGet$codTipoDesconto = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$codTipoDesconto();
                if (realmGet$codTipoDesconto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, realmGet$codTipoDesconto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codTipoDescontoColKey, rowIndex, false);
                }
                Number realmGet$modalidadeTaxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$modalidadeTaxaAdicional();
                if (realmGet$modalidadeTaxaAdicional != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, realmGet$modalidadeTaxaAdicional.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modalidadeTaxaAdicionalColKey, rowIndex, false);
                }
                Double realmGet$taxaAdicional = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$taxaAdicional();
                if (realmGet$taxaAdicional != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, realmGet$taxaAdicional, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.taxaAdicionalColKey, rowIndex, false);
                }
                Boolean realmGet$utilizarIPINaBaseCalcST = ((br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface)object).realmGet$utilizarIPINaBaseCalcST();
                if (realmGet$utilizarIPINaBaseCalcST != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, realmGet$utilizarIPINaBaseCalcST.booleanValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.utilizarIPINaBaseCalcSTColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged TributacaoConfig holding the managed object's current values, or null
     * when the object is null or currentDepth exceeds maxDepth. The cache, keyed by source,
     * records the object made for each source and the smallest depth at which it was seen, so one
     * source copied at several depths yields one object.
     */
    public static TributacaoConfig createDetachedCopy(TributacaoConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, the top-level call at depth 0 is copied, and any call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Lookup by the managed source, so repeated visits to the same row share one result.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TributacaoConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TributacaoConfig();
            // Cached before the fields are filled, with the depth of this first visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source already copied at this depth or a shallower one is returned as it
                // stands: cached at depth 1 and met again at depth 2, it returns the cached copy.
                return (TributacaoConfig)cachedObject.object;
            }
            // Met at a shallower depth than before, the same object is refilled and the recorded
            // depth lowered, for example from 2 to 1.
            unmanagedObject = (TributacaoConfig)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of idTributacaoConfig
        unmanagedCopy.realmSet$idTributacaoConfig(realmSource.realmGet$idTributacaoConfig());

        // Deep copy of idClienteFennofen
        unmanagedCopy.realmSet$idClienteFennofen(realmSource.realmGet$idClienteFennofen());

        // Deep copy of codFilialUnidade
        unmanagedCopy.realmSet$codFilialUnidade(realmSource.realmGet$codFilialUnidade());

        // Deep copy of codNCM
        unmanagedCopy.realmSet$codNCM(realmSource.realmGet$codNCM());

        // Deep copy of codProduto
        unmanagedCopy.realmSet$codProduto(realmSource.realmGet$codProduto());

        // Deep copy of ufDestino
        unmanagedCopy.realmSet$ufDestino(realmSource.realmGet$ufDestino());

        // Deep copy of codTipoCliente
        unmanagedCopy.realmSet$codTipoCliente(realmSource.realmGet$codTipoCliente());

        // Deep copy of codSegmento
        unmanagedCopy.realmSet$codSegmento(realmSource.realmGet$codSegmento());

        // Deep copy of baseCalculoIPI
        unmanagedCopy.realmSet$baseCalculoIPI(realmSource.realmGet$baseCalculoIPI());

        // Deep copy of aliquotaIPI
        unmanagedCopy.realmSet$aliquotaIPI(realmSource.realmGet$aliquotaIPI());

        // Deep copy of baseCalculoICMS
        unmanagedCopy.realmSet$baseCalculoICMS(realmSource.realmGet$baseCalculoICMS());

        // Deep copy of aliquotaICMS
        unmanagedCopy.realmSet$aliquotaICMS(realmSource.realmGet$aliquotaICMS());

        // Deep copy of modalidadeCalculoST
        unmanagedCopy.realmSet$modalidadeCalculoST(realmSource.realmGet$modalidadeCalculoST());

        // Deep copy of percComparacaoPrecoPauta
        unmanagedCopy.realmSet$percComparacaoPrecoPauta(realmSource.realmGet$percComparacaoPrecoPauta());

        // Deep copy of usarPrecoPauta
        unmanagedCopy.realmSet$usarPrecoPauta(realmSource.realmGet$usarPrecoPauta());

        // Deep copy of MVA
        unmanagedCopy.realmSet$MVA(realmSource.realmGet$MVA());

        // Deep copy of baseCalculoIcmsSt
        unmanagedCopy.realmSet$baseCalculoIcmsSt(realmSource.realmGet$baseCalculoIcmsSt());

        // Deep copy of aliquotaIcmsSt
        unmanagedCopy.realmSet$aliquotaIcmsSt(realmSource.realmGet$aliquotaIcmsSt());

        // Deep copy of precoPauta
        unmanagedCopy.realmSet$precoPauta(realmSource.realmGet$precoPauta());

        // Deep copy of percReducaoPrecoPauta
        unmanagedCopy.realmSet$percReducaoPrecoPauta(realmSource.realmGet$percReducaoPrecoPauta());

        // Deep copy of modalidadeCalculoIPI
        unmanagedCopy.realmSet$modalidadeCalculoIPI(realmSource.realmGet$modalidadeCalculoIPI());

        // Deep copy of codTipoDesconto
        unmanagedCopy.realmSet$codTipoDesconto(realmSource.realmGet$codTipoDesconto());

        // Deep copy of modalidadeTaxaAdicional
        unmanagedCopy.realmSet$modalidadeTaxaAdicional(realmSource.realmGet$modalidadeTaxaAdicional());

        // Deep copy of taxaAdicional
        unmanagedCopy.realmSet$taxaAdicional(realmSource.realmGet$taxaAdicional());

        // Deep copy of utilizarIPINaBaseCalcST
        unmanagedCopy.realmSet$utilizarIPINaBaseCalcST(realmSource.realmGet$utilizarIPINaBaseCalcST());

        // All 26 values have been copied by plain getter-to-setter calls; nullable fields keep
        // their nulls.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, nullable ones included,
     * so a null in newObject clears that column. uid is added as well, matching the primary key of
     * the row that copyOrUpdate selected. Returns the managed realmObject.
     */
    static TributacaoConfig update(Realm realm, TributacaoConfigColumnInfo columnInfo, TributacaoConfig realmObject, TributacaoConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(TributacaoConfig.class);
        // A builder fresh to this call collects the values; nothing is written until
        // updateExistingTopLevelObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTributacaoConfigColKey, realmObjectSource.realmGet$idTributacaoConfig());
        builder.addInteger(columnInfo.idClienteFennofenColKey, realmObjectSource.realmGet$idClienteFennofen());
        builder.addString(columnInfo.codFilialUnidadeColKey, realmObjectSource.realmGet$codFilialUnidade());
        builder.addString(columnInfo.codNCMColKey, realmObjectSource.realmGet$codNCM());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addString(columnInfo.ufDestinoColKey, realmObjectSource.realmGet$ufDestino());
        builder.addString(columnInfo.codTipoClienteColKey, realmObjectSource.realmGet$codTipoCliente());
        builder.addString(columnInfo.codSegmentoColKey, realmObjectSource.realmGet$codSegmento());
        builder.addDouble(columnInfo.baseCalculoIPIColKey, realmObjectSource.realmGet$baseCalculoIPI());
        builder.addDouble(columnInfo.aliquotaIPIColKey, realmObjectSource.realmGet$aliquotaIPI());
        builder.addDouble(columnInfo.baseCalculoICMSColKey, realmObjectSource.realmGet$baseCalculoICMS());
        builder.addDouble(columnInfo.aliquotaICMSColKey, realmObjectSource.realmGet$aliquotaICMS());
        builder.addInteger(columnInfo.modalidadeCalculoSTColKey, realmObjectSource.realmGet$modalidadeCalculoST());
        builder.addDouble(columnInfo.percComparacaoPrecoPautaColKey, realmObjectSource.realmGet$percComparacaoPrecoPauta());
        builder.addBoolean(columnInfo.usarPrecoPautaColKey, realmObjectSource.realmGet$usarPrecoPauta());
        builder.addDouble(columnInfo.MVAColKey, realmObjectSource.realmGet$MVA());
        builder.addDouble(columnInfo.baseCalculoIcmsStColKey, realmObjectSource.realmGet$baseCalculoIcmsSt());
        builder.addDouble(columnInfo.aliquotaIcmsStColKey, realmObjectSource.realmGet$aliquotaIcmsSt());
        builder.addDouble(columnInfo.precoPautaColKey, realmObjectSource.realmGet$precoPauta());
        builder.addDouble(columnInfo.percReducaoPrecoPautaColKey, realmObjectSource.realmGet$percReducaoPrecoPauta());
        builder.addInteger(columnInfo.modalidadeCalculoIPIColKey, realmObjectSource.realmGet$modalidadeCalculoIPI());
        builder.addString(columnInfo.codTipoDescontoColKey, realmObjectSource.realmGet$codTipoDesconto());
        // A null Integer is passed as null, clearing the column on the existing row.
        builder.addInteger(columnInfo.modalidadeTaxaAdicionalColKey, realmObjectSource.realmGet$modalidadeTaxaAdicional());
        builder.addDouble(columnInfo.taxaAdicionalColKey, realmObjectSource.realmGet$taxaAdicional());
        builder.addBoolean(columnInfo.utilizarIPINaBaseCalcSTColKey, realmObjectSource.realmGet$utilizarIPINaBaseCalcST());

        // Applies the collected values to the existing row with the same primary key instead of
        // creating a new one, which is what sets this apart from copy().
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the proxy state, which the static methods use to read the realm, row and frozen
     * status of a managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the realm path, table name and object key, so it does not change when
     * field values change, and two proxies for one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Usual 17/31 combination; null names contribute 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 5 the high half is 0, so the term is 5. For
        // key 4294967297 the halves 1 and 1 XOR to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key of the same table, in
     * realms with the same path, frozen state and version. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a plain TributacaoConfig never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy aTributacaoConfig = (br_com_fennofen_demander_dominio_realm_model_TributacaoConfigRealmProxy)o;

        BaseRealm otherRealm = aTributacaoConfig.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();

        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-aware, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        // A frozen and a live proxy for the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for one row read at different versions, such as two frozen snapshots taken
        // at different times, are unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aTributacaoConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last test: same table but a different object key means a different row.
        if (proxyState.getRow$realm().getObjectKey() != aTributacaoConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant, equal to the string returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TributacaoConfig";
    }
}

/*
 * Maps the TituloFinanceiro model onto one row of a Realm table. It is a proxy subclass whose
 * getters and setters read and write cells by the column keys held in the nested column-info
 * class, reached through a ProxyState. A static schema description declares the fifteen persisted
 * properties, with uid as the primary key. Data enters the table from JSON objects or streams,
 * through copyOrUpdate, copy and update from another instance, or through bulk insert and
 * insertOrUpdate using native setters; createDetachedCopy makes unmanaged copies. Proxies take
 * their state from a thread-local object context, which each building path sets before
 * construction and clears afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;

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

@SuppressWarnings("all")

public class br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy extends TituloFinanceiro
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface {

    /**
     * Holds the column key of every persisted property, resolved by name from the schema, so
     * accessors and write paths address cells by key rather than by name. The 15 passed to super
     * matches the fifteen keys below. Adding a persisted property means updating that count, the
     * key fields, the schema constructor's assignments, copy(src, dst) and
     * createExpectedObjectSchemaInfo together.
     */
    static final class TituloFinanceiroColumnInfo extends ColumnInfo {

        /**
         * Key of the uid column, the primary key. copyOrUpdate, the JSON import and all four
         * insert methods search this column for an existing row before deciding whether to create,
         * update or reject.
         */
        long uidColKey;
        long idColKey;
        long codigoColKey;
        long numParcelaColKey;
        long cpfCNPJClienteColKey;
        long dataEmissaoColKey;
        long dataVencimentoColKey;
        long dataUltimaAtualizacaoColKey;
        long tipoTituloColKey;
        long numeroDocumentoColKey;
        long valorColKey;
        long valorMultaJurosColKey;
        long quitadoColKey;
        long ativoColKey;
        long codClienteColKey;

        /**
         * Resolves each key by looking the property up in the schema's TituloFinanceiro object.
         * The two name arguments passed to addColumnDetails are the same string for every column
         * here.
         */
        TituloFinanceiroColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TituloFinanceiro");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.numParcelaColKey = addColumnDetails("numParcela", "numParcela", objectSchemaInfo);
            this.cpfCNPJClienteColKey = addColumnDetails("cpfCNPJCliente", "cpfCNPJCliente", objectSchemaInfo);
            this.dataEmissaoColKey = addColumnDetails("dataEmissao", "dataEmissao", objectSchemaInfo);
            this.dataVencimentoColKey = addColumnDetails("dataVencimento", "dataVencimento", objectSchemaInfo);
            this.dataUltimaAtualizacaoColKey = addColumnDetails("dataUltimaAtualizacao", "dataUltimaAtualizacao", objectSchemaInfo);
            this.tipoTituloColKey = addColumnDetails("tipoTitulo", "tipoTitulo", objectSchemaInfo);
            this.numeroDocumentoColKey = addColumnDetails("numeroDocumento", "numeroDocumento", objectSchemaInfo);
            this.valorColKey = addColumnDetails("valor", "valor", objectSchemaInfo);
            this.valorMultaJurosColKey = addColumnDetails("valorMultaJuros", "valorMultaJuros", objectSchemaInfo);
            this.quitadoColKey = addColumnDetails("quitado", "quitado", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.codClienteColKey = addColumnDetails("codCliente", "codCliente", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives the source and the
         * mutability flag, then copy(src, this) fills in the fifteen keys, which are declared only
         * in this subclass.
         */
        TituloFinanceiroColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this column-info as mutable or immutable without knowing
         * its concrete type. The result carries the same keys as this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TituloFinanceiroColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing any other ColumnInfo subtype throws
         * ClassCastException. Each key field has to be listed here. A field left out would stay
         * unset on the destination, and that property would then be read and written through a key
         * that was never resolved for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TituloFinanceiroColumnInfo src = (TituloFinanceiroColumnInfo) rawSrc;
            final TituloFinanceiroColumnInfo dst = (TituloFinanceiroColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idColKey = src.idColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.numParcelaColKey = src.numParcelaColKey;
            dst.cpfCNPJClienteColKey = src.cpfCNPJClienteColKey;
            dst.dataEmissaoColKey = src.dataEmissaoColKey;
            dst.dataVencimentoColKey = src.dataVencimentoColKey;
            dst.dataUltimaAtualizacaoColKey = src.dataUltimaAtualizacaoColKey;
            dst.tipoTituloColKey = src.tipoTituloColKey;
            dst.numeroDocumentoColKey = src.numeroDocumentoColKey;
            dst.valorColKey = src.valorColKey;
            dst.valorMultaJurosColKey = src.valorMultaJurosColKey;
            dst.quitadoColKey = src.quitadoColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.codClienteColKey = src.codClienteColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class initialisation and handed out unchanged by getExpectedObjectSchemaInfo,
     * so every caller shares one description instead of rebuilding it per request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields are set only in realm$injectObjectContext. Every accessor, equals and hashCode
     * dereferences them, so a proxy whose context was never injected fails with a
     * NullPointerException on first use.
     */
    private TituloFinanceiroColumnInfo columnInfo;
    private ProxyState<TituloFinanceiro> proxyState;

    /**
     * Ends the construction phase. From here on, setters check the Realm and write to the row, and
     * the uid setter throws. The body dereferences proxyState, so realm$injectObjectContext must
     * already have filled it from a context set by the caller before this line runs.
     */
    br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list from the
     * thread-local context into a fresh ProxyState. The early return makes the injection happen at
     * most once, so a later call cannot rebind a proxy to another row. Because the context is per
     * thread, the values read are whatever the code building the proxy on this thread set just
     * before constructing it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TituloFinanceiroColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TituloFinanceiro>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter in this class runs checkIfValid on the owning Realm before touching the row, so
     * reading from a Realm that is no longer usable fails at that check. It then reads the cell
     * under the property's column key from the row bound at injection.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * While under construction, the value is discarded no matter what the default-value flag says,
     * because the row was created with its key already in place. Once construction has finished,
     * every call fails, even one passing the current value. checkIfValid runs first, so a Realm
     * that is no longer usable reports that problem instead of the RealmException.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Every setter except uid's follows this shape. Under construction, it writes only if the
     * context allowed default values. That write goes through the table with the row's object key
     * and a trailing true that flags it as a default, and it skips checkIfValid. After
     * construction, the setter checks the Realm and sets the cell on the row directly. The int is
     * widened to long for storage and narrowed back by the getter without loss.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update branches of copyOrUpdate and the JSON import set
            // this flag to false. As a result, setter calls made while a proxy for an existing row
            // is being constructed cannot overwrite the values already stored there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    @Override
    public void realmSet$codigo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null clears a nullable string cell with setNull instead of storing a string. The
            // same null split is repeated in the normal branch below and in every other nullable
            // setter in this class.
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codigoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codigoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$numParcela() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numParcelaColKey);
    }

    @Override
    public void realmSet$numParcela(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numParcelaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.numParcelaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numParcelaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numParcelaColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cpfCNPJCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cpfCNPJClienteColKey);
    }

    @Override
    public void realmSet$cpfCNPJCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cpfCNPJClienteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cpfCNPJClienteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cpfCNPJClienteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cpfCNPJClienteColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataEmissao() {
        proxyState.getRealm$realm().checkIfValid();
        // Date cells are tested for null first and read with getDate only when set, so an unset
        // dataEmissao comes back as null. dataVencimento and dataUltimaAtualizacao are read the
        // same way.
        if (proxyState.getRow$realm().isNull(columnInfo.dataEmissaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataEmissaoColKey);
    }

    @Override
    public void realmSet$dataEmissao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataEmissaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataEmissaoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataEmissaoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataEmissaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataVencimento() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataVencimentoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataVencimentoColKey);
    }

    @Override
    public void realmSet$dataVencimento(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataVencimentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataVencimentoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataVencimentoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataVencimentoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataUltimaAtualizacao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataUltimaAtualizacaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataUltimaAtualizacaoColKey);
    }

    @Override
    public void realmSet$dataUltimaAtualizacao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataUltimaAtualizacaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataUltimaAtualizacaoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataUltimaAtualizacaoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataUltimaAtualizacaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$tipoTitulo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipoTituloColKey);
    }

    @Override
    public void realmSet$tipoTitulo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipoTituloColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tipoTituloColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipoTituloColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tipoTituloColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$numeroDocumento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numeroDocumentoColKey);
    }

    @Override
    public void realmSet$numeroDocumento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numeroDocumentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.numeroDocumentoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numeroDocumentoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.numeroDocumentoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$valor() {
        proxyState.getRealm$realm().checkIfValid();
        // valor and valorMultaJuros are required double columns, so the getter reads the cell
        // directly with no null test. This is also why both JSON paths reject null for them.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.valorColKey);
    }

    @Override
    public void realmSet$valor(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.valorColKey, row.getObjectKey(), (double) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.valorColKey, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$valorMultaJuros() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.valorMultaJurosColKey);
    }

    @Override
    public void realmSet$valorMultaJuros(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.valorMultaJurosColKey, row.getObjectKey(), (double) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.valorMultaJurosColKey, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$quitado() {
        proxyState.getRealm$realm().checkIfValid();
        // quitado and ativo are required boolean columns as well, read without a null test. An
        // unset flag therefore cannot be told apart from its stored value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.quitadoColKey);
    }

    @Override
    public void realmSet$quitado(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.quitadoColKey, row.getObjectKey(), (boolean) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.quitadoColKey, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    @Override
    public void realmSet$ativo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), (boolean) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$codCliente() {
        proxyState.getRealm$realm().checkIfValid();
        // codCliente is the only nullable integer. The getter returns null for an unset cell and
        // otherwise narrows the stored long to int. Values written through this class come from an
        // Integer, so they survive the round trip: 42 is stored as 42L and read back as 42.
        if (proxyState.getRow$realm().isNull(columnInfo.codClienteColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codClienteColKey);
    }

    @Override
    public void realmSet$codCliente(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codClienteColKey, row.getObjectKey(), true);
                return;
            }
            // The null case already returned just above, so unboxing value here cannot throw. The
            // Integer is widened to long to match the integer column type.
            row.getTable().setLong(columnInfo.codClienteColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codClienteColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.codClienteColKey, (long) value);
    }

    /**
     * Describes the table this proxy expects: class TituloFinanceiro, not embedded, with 15
     * persisted and 0 computed properties. Per the builder's signature, each property's three
     * flags are primary key, indexed and required. uid is the primary key but not required, so a
     * null key is allowed. id, valor, valorMultaJuros, quitado and ativo are required, matching
     * their primitive getters. The other strings, the three dates and codCliente may be null.
     * Properties appear in the same order as the column keys and toString.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TituloFinanceiro", false, 15, 0);
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "numParcela", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cpfCNPJCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataEmissao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataVencimento", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataUltimaAtualizacao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "tipoTitulo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "numeroDocumento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "valor", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "valorMultaJuros", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "quitado", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "codCliente", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves every column key against the given schema by building a new column-info. Nothing
     * here keeps the result, so each call repeats the fifteen lookups.
     */
    public static TituloFinanceiroColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TituloFinanceiroColumnInfo(schemaInfo);
    }

    /**
     * The same name appears as separate literals in the schema builder, the column lookups, the
     * JSON paths and ClassNameHelper, so a change to one has to be repeated in the others.
     */
    public static String getSimpleClassName() {
        return "TituloFinanceiro";
    }

    /**
     * Imports one JSONObject into a managed object. With update true, it looks for an existing row
     * by uid and binds a proxy to it. Otherwise, or with no match, it creates a new object keyed
     * by the JSON uid. It then writes each property the JSON contains. Absent keys keep the stored
     * or default value, and an explicit null clears nullable fields. Null for id, valor,
     * valorMultaJuros, quitado or ativo throws IllegalArgumentException after the fields before it
     * have already been written.
     */
    @SuppressWarnings("cast")
    public static TituloFinanceiro createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal, so no field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TituloFinanceiro.class);
            TituloFinanceiroColumnInfo columnInfo = (TituloFinanceiroColumnInfo) realm.getSchema().getColumnInfo(TituloFinanceiro.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set and no uid key at all, this searches for a row whose uid is null. If one
            // exists, it is updated and the missing-key error below is never reached.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor and cleared in finally, so an
                // exception during construction cannot leave this row in the thread-local context
                // for the next proxy built on this thread. The false flag discards
                // construction-time defaults, which keeps the existing row's values.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TituloFinanceiro.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Here has() separates an absent key, which throws, from an explicit null, which
            // creates an object whose primary key is null. The true passed to createObjectInternal
            // lets values assigned during construction be stored in the new row.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy) realm.createObjectInternal(TituloFinanceiro.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy) realm.createObjectInternal(TituloFinanceiro.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }

        // From here on, obj is a managed proxy, so each setter call writes its cell straight to
        // the row rather than collecting values first.
        final br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt follows org.json's coercion: a JSON 7 gives 7, the string "7" also gives
                // 7, and a fractional 3.9 is truncated to 3. A non-numeric value throws
                // JSONException.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("numParcela")) {
            if (json.isNull("numParcela")) {
                objProxy.realmSet$numParcela(null);
            } else {
                objProxy.realmSet$numParcela((String) json.getString("numParcela"));
            }
        }
        if (json.has("cpfCNPJCliente")) {
            if (json.isNull("cpfCNPJCliente")) {
                objProxy.realmSet$cpfCNPJCliente(null);
            } else {
                objProxy.realmSet$cpfCNPJCliente((String) json.getString("cpfCNPJCliente"));
            }
        }
        if (json.has("dataEmissao")) {
            if (json.isNull("dataEmissao")) {
                objProxy.realmSet$dataEmissao(null);
            } else {
                // Each date accepts either a string, converted by JsonUtils.stringToDate, or a
                // number read with getLong as milliseconds since the epoch; 86400000, for example,
                // is exactly one day after it. Any other value type, such as a boolean, makes
                // getLong throw JSONException.
                Object timestamp = json.get("dataEmissao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataEmissao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataEmissao(new Date(json.getLong("dataEmissao")));
                }
            }
        }
        if (json.has("dataVencimento")) {
            if (json.isNull("dataVencimento")) {
                objProxy.realmSet$dataVencimento(null);
            } else {
                Object timestamp = json.get("dataVencimento");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataVencimento(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataVencimento(new Date(json.getLong("dataVencimento")));
                }
            }
        }
        if (json.has("dataUltimaAtualizacao")) {
            if (json.isNull("dataUltimaAtualizacao")) {
                objProxy.realmSet$dataUltimaAtualizacao(null);
            } else {
                Object timestamp = json.get("dataUltimaAtualizacao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataUltimaAtualizacao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataUltimaAtualizacao(new Date(json.getLong("dataUltimaAtualizacao")));
                }
            }
        }
        if (json.has("tipoTitulo")) {
            if (json.isNull("tipoTitulo")) {
                objProxy.realmSet$tipoTitulo(null);
            } else {
                objProxy.realmSet$tipoTitulo((String) json.getString("tipoTitulo"));
            }
        }
        if (json.has("numeroDocumento")) {
            if (json.isNull("numeroDocumento")) {
                objProxy.realmSet$numeroDocumento(null);
            } else {
                objProxy.realmSet$numeroDocumento((String) json.getString("numeroDocumento"));
            }
        }
        // Required fields have no null state, so a JSON null is refused outright. The same refusal
        // applies to valorMultaJuros, quitado and ativo below.
        if (json.has("valor")) {
            if (json.isNull("valor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valor' to null.");
            } else {
                // getDouble accepts numbers and numeric strings alike, so both 12.5 and "12.5"
                // store 12.5. A non-numeric string throws JSONException.
                objProxy.realmSet$valor((double) json.getDouble("valor"));
            }
        }
        if (json.has("valorMultaJuros")) {
            if (json.isNull("valorMultaJuros")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valorMultaJuros' to null.");
            } else {
                objProxy.realmSet$valorMultaJuros((double) json.getDouble("valorMultaJuros"));
            }
        }
        if (json.has("quitado")) {
            if (json.isNull("quitado")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quitado' to null.");
            } else {
                // getBoolean accepts true and false, and also the strings "true" and "false" in
                // any letter case. Any other value throws JSONException.
                objProxy.realmSet$quitado((boolean) json.getBoolean("quitado"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("codCliente")) {
            if (json.isNull("codCliente")) {
                objProxy.realmSet$codCliente(null);
            } else {
                objProxy.realmSet$codCliente((int) json.getInt("codCliente"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged TituloFinanceiro, then hands it
     * to copyToRealmOrUpdate. A row that already has the same uid is therefore overwritten rather
     * than reported as a duplicate. Names not listed below are skipped along with their values. A
     * null for a required field, or a uid missing after endObject, throws IllegalArgumentException
     * before anything reaches the Realm.
     */
    @SuppressWarnings("cast")
    public static TituloFinanceiro createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is unmanaged, so the realmSet$ calls below only fill the instance. The database is
        // touched once, by the copy at the end.
        final TituloFinanceiro obj = new TituloFinanceiro();
        final br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) obj;
        boolean hasUid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek inspects the next token without consuming it. A null must still be consumed
                // with skipValue before the field is set, or the next nextName call would find a
                // value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set for a null uid too, so an explicit null key counts as present and leads to a
                // copy with a null primary key.
                hasUid = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null before the throw, but the enclosing object stays
                    // open. A caller that catches this and reuses the reader is positioned in the
                    // middle of the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("numParcela")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numParcela((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numParcela(null);
                }
            } else if (name.equals("cpfCNPJCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cpfCNPJCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cpfCNPJCliente(null);
                }
            } else if (name.equals("dataEmissao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataEmissao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are milliseconds since the epoch, and only values above
                    // -1 are applied. 0 is stored as the epoch itself, while -5 is consumed and
                    // leaves dataEmissao at whatever the new instance already held. The same test
                    // guards dataVencimento and dataUltimaAtualizacao.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataEmissao(new Date(timestamp));
                    }
                } else {
                    // Any remaining token goes to nextString, which accepts a string. A boolean,
                    // array or object here makes JsonReader throw IllegalStateException.
                    objProxy.realmSet$dataEmissao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataVencimento")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataVencimento(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataVencimento(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataVencimento(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataUltimaAtualizacao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataUltimaAtualizacao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataUltimaAtualizacao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataUltimaAtualizacao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("tipoTitulo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipoTitulo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipoTitulo(null);
                }
            } else if (name.equals("numeroDocumento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numeroDocumento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numeroDocumento(null);
                }
            } else if (name.equals("valor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valor' to null.");
                } else {
                    // nextDouble also parses a quoted number such as "12.5". NaN and infinities
                    // are refused with NumberFormatException unless the reader is lenient.
                    objProxy.realmSet$valor((double) reader.nextDouble());
                }
            } else if (name.equals("valorMultaJuros")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valorMultaJuros' to null.");
                } else {
                    objProxy.realmSet$valorMultaJuros((double) reader.nextDouble());
                }
            } else if (name.equals("quitado")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'quitado' to null.");
                } else {
                    objProxy.realmSet$quitado((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                } else {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("codCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt refuses numbers that do not fit an int exactly, so 1.5 or 3000000000
                    // throws NumberFormatException instead of being truncated.
                    objProxy.realmSet$codCliente((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codCliente(null);
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra fields in the JSON are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the reader has already left the object when a
        // missing uid is reported.
        if (!hasUid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Going through copyToRealmOrUpdate rather than a plain copy means an existing row with
        // this uid is overwritten. The object returned is the managed one, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row: the context is set, the constructor runs while it is
     * in place, and the context is cleared. The false default-value flag drops setter calls made
     * during construction, so the row keeps its stored values. copy uses this to wrap the row it
     * has just created.
     */
    static br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TituloFinanceiro.class), false, Collections.<String> emptyList());
        io.realm.br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy of the same Realm file is returned
     * as is, and one from a Realm on another thread is refused. Frozen proxies and proxies of
     * other files are copied like unmanaged objects. With update true, an existing row with the
     * same uid is overwritten through update. Otherwise, or when no such row exists, copy inserts
     * a new one. The cache keeps one result per source for the whole operation.
     */
    public static TituloFinanceiro copyOrUpdate(Realm realm, TituloFinanceiroColumnInfo columnInfo, TituloFinanceiro object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread test comes before the path test, so a proxy of the very same file but
                // from another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled during this operation, for example one referenced twice,
        // returns the proxy made the first time instead of being created or updated again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TituloFinanceiro) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TituloFinanceiro.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$uid();
            long objKey = Table.NO_MATCH;
            // A null uid is looked up with findFirstNull, since the primary key column admits
            // null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                // With no existing row, the call falls through to copy, which still receives the
                // original update flag.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy();
                    // The proxy is cached before update writes any field, so the same source met
                    // again during this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row whose cells all come from newObject. OsObjectBuilder collects every
     * value, primary key included, and createNewObject writes them in one step using the import
     * flags passed in. The row is then wrapped by newProxyInstance. A source already in the cache
     * returns its earlier copy without a second insert.
     */
    public static TituloFinanceiro copy(Realm realm, TituloFinanceiroColumnInfo columnInfo, TituloFinanceiro newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TituloFinanceiro) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) newObject;

        Table table = realm.getTable(TituloFinanceiro.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.numParcelaColKey, realmObjectSource.realmGet$numParcela());
        builder.addString(columnInfo.cpfCNPJClienteColKey, realmObjectSource.realmGet$cpfCNPJCliente());
        builder.addDate(columnInfo.dataEmissaoColKey, realmObjectSource.realmGet$dataEmissao());
        builder.addDate(columnInfo.dataVencimentoColKey, realmObjectSource.realmGet$dataVencimento());
        builder.addDate(columnInfo.dataUltimaAtualizacaoColKey, realmObjectSource.realmGet$dataUltimaAtualizacao());
        builder.addString(columnInfo.tipoTituloColKey, realmObjectSource.realmGet$tipoTitulo());
        builder.addString(columnInfo.numeroDocumentoColKey, realmObjectSource.realmGet$numeroDocumento());
        builder.addDouble(columnInfo.valorColKey, realmObjectSource.realmGet$valor());
        builder.addDouble(columnInfo.valorMultaJurosColKey, realmObjectSource.realmGet$valorMultaJuros());
        builder.addBoolean(columnInfo.quitadoColKey, realmObjectSource.realmGet$quitado());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());

        Row row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching under the source object, not the copy, is what lets a later copyOrUpdate or copy
        // in the same operation recognise a repeated source.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object with native setters and returns its row key, without building a proxy. A
     * live proxy of the same file only reports its own key. Otherwise a new row is created for the
     * uid, and an existing row with that uid makes throwDuplicatePrimaryKeyException throw. Null
     * nullable fields are skipped, leaving the new row's cells as created, while required fields
     * are always written. The trailing false on each setter marks the value as not a default.
     */
    public static long insert(Realm realm, TituloFinanceiro object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TituloFinanceiro.class);
        // The static native setters below take this pointer plus a column key and a row key, so no
        // Row object is needed for the writes.
        long tableNativePtr = table.getNativePtr();
        TituloFinanceiroColumnInfo columnInfo = (TituloFinanceiroColumnInfo) realm.getSchema().getColumnInfo(TituloFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // This lookup decides between creating the row with its key set and rejecting the object.
        // createRowWithPrimaryKey returns the new row's key, which every setter below uses.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, mapping the source to its row key for callers that
        // resolve references to it.
        cache.put(object, rowIndex);
        long nativeIdValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$id();
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, nativeIdValue, false);
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numParcela();
        if (realmGet$numParcela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
        }
        String realmGet$cpfCNPJCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$cpfCNPJCliente();
        if (realmGet$cpfCNPJCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, realmGet$cpfCNPJCliente, false);
        }
        java.util.Date realmGet$dataEmissao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataEmissao();
        if (realmGet$dataEmissao != null) {
            // getTime gives the milliseconds since the epoch, which is what the timestamp setter
            // stores.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, realmGet$dataEmissao.getTime(), false);
        }
        java.util.Date realmGet$dataVencimento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataVencimento();
        if (realmGet$dataVencimento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, realmGet$dataVencimento.getTime(), false);
        }
        java.util.Date realmGet$dataUltimaAtualizacao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataUltimaAtualizacao();
        if (realmGet$dataUltimaAtualizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, realmGet$dataUltimaAtualizacao.getTime(), false);
        }
        String realmGet$tipoTitulo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$tipoTitulo();
        if (realmGet$tipoTitulo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, realmGet$tipoTitulo, false);
        }
        String realmGet$numeroDocumento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numeroDocumento();
        if (realmGet$numeroDocumento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, realmGet$numeroDocumento, false);
        }
        // Required doubles and booleans have no null state, so they are written unconditionally,
        // including values such as 0.0 and false.
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valor(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorMultaJurosColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valorMultaJuros(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.quitadoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$quitado(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$ativo(), false);
        // codCliente is read as a Number so that its null check happens before longValue. A
        // primitive int here would unbox and throw on null.
        Number realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for every object in the iterator, sharing one table
     * pointer and one column-info. Objects already in the cache are skipped, so each source is
     * written at most once even if it repeats. Live proxies of this file are only recorded with
     * their own key. A duplicate uid throws partway through, after earlier objects in the
     * iteration have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TituloFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        TituloFinanceiroColumnInfo columnInfo = (TituloFinanceiroColumnInfo) realm.getSchema().getColumnInfo(TituloFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        TituloFinanceiro object = null;
        while (objects.hasNext()) {
            object = (TituloFinanceiro) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue moves on to the next object without touching the table.
                        continue;
                    }
                }
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$uid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long nativeIdValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, nativeIdValue, false);
                String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                }
                String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numParcela();
                if (realmGet$numParcela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
                }
                String realmGet$cpfCNPJCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$cpfCNPJCliente();
                if (realmGet$cpfCNPJCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, realmGet$cpfCNPJCliente, false);
                }
                java.util.Date realmGet$dataEmissao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataEmissao();
                if (realmGet$dataEmissao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, realmGet$dataEmissao.getTime(), false);
                }
                java.util.Date realmGet$dataVencimento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataVencimento();
                if (realmGet$dataVencimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, realmGet$dataVencimento.getTime(), false);
                }
                java.util.Date realmGet$dataUltimaAtualizacao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataUltimaAtualizacao();
                if (realmGet$dataUltimaAtualizacao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, realmGet$dataUltimaAtualizacao.getTime(), false);
                }
                String realmGet$tipoTitulo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$tipoTitulo();
                if (realmGet$tipoTitulo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, realmGet$tipoTitulo, false);
                }
                String realmGet$numeroDocumento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numeroDocumento();
                if (realmGet$numeroDocumento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, realmGet$numeroDocumento, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valor(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorMultaJurosColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valorMultaJuros(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.quitadoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$quitado(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$ativo(), false);
                Number realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codCliente();
                if (realmGet$codCliente != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is reused instead of rejected, and every
     * nullable field is written even when null. The row therefore ends up matching the object
     * completely: a null codigo clears a codigo stored earlier. Returns the row key, which is also
     * cached for the source.
     */
    public static long insertOrUpdate(Realm realm, TituloFinanceiro object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TituloFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        TituloFinanceiroColumnInfo columnInfo = (TituloFinanceiroColumnInfo) realm.getSchema().getColumnInfo(TituloFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no match, the row is created with its key. A match keeps rowIndex, so the setters
        // below overwrite the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long nativeIdValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$id();
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, nativeIdValue, false);
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            // The explicit setNull is what separates this from insert. Without it, an update would
            // keep the old value whenever the object's field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numParcela();
        if (realmGet$numParcela != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, false);
        }
        String realmGet$cpfCNPJCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$cpfCNPJCliente();
        if (realmGet$cpfCNPJCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, realmGet$cpfCNPJCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, false);
        }
        java.util.Date realmGet$dataEmissao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataEmissao();
        if (realmGet$dataEmissao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, realmGet$dataEmissao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, false);
        }
        java.util.Date realmGet$dataVencimento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataVencimento();
        if (realmGet$dataVencimento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, realmGet$dataVencimento.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, false);
        }
        java.util.Date realmGet$dataUltimaAtualizacao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataUltimaAtualizacao();
        if (realmGet$dataUltimaAtualizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, realmGet$dataUltimaAtualizacao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, false);
        }
        String realmGet$tipoTitulo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$tipoTitulo();
        if (realmGet$tipoTitulo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, realmGet$tipoTitulo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, false);
        }
        String realmGet$numeroDocumento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numeroDocumento();
        if (realmGet$numeroDocumento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, realmGet$numeroDocumento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valor(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorMultaJurosColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valorMultaJuros(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.quitadoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$quitado(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$ativo(), false);
        Number realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with one table pointer and column-info for the whole iterator.
     * Cached objects and live proxies of this file are handled as in the batch insert. Every other
     * object creates or overwrites the row with its uid, nulls included. Two distinct objects with
     * the same uid in one call both reach the table, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TituloFinanceiro.class);
        long tableNativePtr = table.getNativePtr();
        TituloFinanceiroColumnInfo columnInfo = (TituloFinanceiroColumnInfo) realm.getSchema().getColumnInfo(TituloFinanceiro.class);
        long pkColumnKey = columnInfo.uidColKey;
        TituloFinanceiro object = null;
        while (objects.hasNext()) {
            object = (TituloFinanceiro) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$uid();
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
                long nativeIdValue = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$id();
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, nativeIdValue, false);
                String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
                }
                String realmGet$numParcela = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numParcela();
                if (realmGet$numParcela != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, realmGet$numParcela, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numParcelaColKey, rowIndex, false);
                }
                String realmGet$cpfCNPJCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$cpfCNPJCliente();
                if (realmGet$cpfCNPJCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, realmGet$cpfCNPJCliente, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cpfCNPJClienteColKey, rowIndex, false);
                }
                java.util.Date realmGet$dataEmissao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataEmissao();
                if (realmGet$dataEmissao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, realmGet$dataEmissao.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataEmissaoColKey, rowIndex, false);
                }
                java.util.Date realmGet$dataVencimento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataVencimento();
                if (realmGet$dataVencimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, realmGet$dataVencimento.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataVencimentoColKey, rowIndex, false);
                }
                java.util.Date realmGet$dataUltimaAtualizacao = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$dataUltimaAtualizacao();
                if (realmGet$dataUltimaAtualizacao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, realmGet$dataUltimaAtualizacao.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataUltimaAtualizacaoColKey, rowIndex, false);
                }
                String realmGet$tipoTitulo = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$tipoTitulo();
                if (realmGet$tipoTitulo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, realmGet$tipoTitulo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tipoTituloColKey, rowIndex, false);
                }
                String realmGet$numeroDocumento = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$numeroDocumento();
                if (realmGet$numeroDocumento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, realmGet$numeroDocumento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numeroDocumentoColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valor(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorMultaJurosColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$valorMultaJuros(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.quitadoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$quitado(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$ativo(), false);
                Number realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) object).realmGet$codCliente();
                if (realmGet$codCliente != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object for depth-limited detaching, returning null
     * past maxDepth or for null input. The cache is keyed by the managed object and records the
     * shallowest depth at which it was copied. A visit at the same or a deeper level returns the
     * existing copy. A shallower visit refills that same instance and lowers minDepth: reached
     * first at depth 2 and then at depth 1, the second visit rewrites the fields and stores 1.
     */
    public static TituloFinanceiro createDetachedCopy(TituloFinanceiro realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TituloFinanceiro unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TituloFinanceiro();
            // The new copy is cached before its fields are filled, with the current depth as its
            // minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TituloFinanceiro)cachedObject.object;
            }
            // The copy made earlier is refilled below rather than replaced, so anything already
            // holding it sees the new values.
            unmanagedObject = (TituloFinanceiro)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) realmObject;
        Realm baseRealm$realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        io.realm.br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface currentStateUnmanagedObject = (io.realm.br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) unmanagedObject;

        // uid can be set here because unmanagedObject is a plain instance, not a proxy. Called on
        // a finished proxy, the same setter would throw.
        currentStateUnmanagedObject.realmSet$uid(realmSource.realmGet$uid());
        currentStateUnmanagedObject.realmSet$id(realmSource.realmGet$id());
        currentStateUnmanagedObject.realmSet$codigo(realmSource.realmGet$codigo());
        currentStateUnmanagedObject.realmSet$numParcela(realmSource.realmGet$numParcela());
        currentStateUnmanagedObject.realmSet$cpfCNPJCliente(realmSource.realmGet$cpfCNPJCliente());
        currentStateUnmanagedObject.realmSet$dataEmissao(realmSource.realmGet$dataEmissao());
        currentStateUnmanagedObject.realmSet$dataVencimento(realmSource.realmGet$dataVencimento());
        currentStateUnmanagedObject.realmSet$dataUltimaAtualizacao(realmSource.realmGet$dataUltimaAtualizacao());
        currentStateUnmanagedObject.realmSet$tipoTitulo(realmSource.realmGet$tipoTitulo());
        currentStateUnmanagedObject.realmSet$numeroDocumento(realmSource.realmGet$numeroDocumento());
        currentStateUnmanagedObject.realmSet$valor(realmSource.realmGet$valor());
        currentStateUnmanagedObject.realmSet$valorMultaJuros(realmSource.realmGet$valorMultaJuros());
        currentStateUnmanagedObject.realmSet$quitado(realmSource.realmGet$quitado());
        currentStateUnmanagedObject.realmSet$ativo(realmSource.realmGet$ativo());
        currentStateUnmanagedObject.realmSet$codCliente(realmSource.realmGet$codCliente());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every column of newObject, uid included, through
     * updateExistingTopLevelObject. It returns realmObject itself, which is already managed. Null
     * fields of newObject are handed to the builder too, so nulls in the source are written as
     * nulls. The uid written equals the stored one, since copyOrUpdate found the row by it.
     */
    static TituloFinanceiro update(Realm realm, TituloFinanceiroColumnInfo columnInfo, TituloFinanceiro realmObject, TituloFinanceiro newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxyInterface) newObject;
        Table table = realm.getTable(TituloFinanceiro.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.numParcelaColKey, realmObjectSource.realmGet$numParcela());
        builder.addString(columnInfo.cpfCNPJClienteColKey, realmObjectSource.realmGet$cpfCNPJCliente());
        builder.addDate(columnInfo.dataEmissaoColKey, realmObjectSource.realmGet$dataEmissao());
        builder.addDate(columnInfo.dataVencimentoColKey, realmObjectSource.realmGet$dataVencimento());
        builder.addDate(columnInfo.dataUltimaAtualizacaoColKey, realmObjectSource.realmGet$dataUltimaAtualizacao());
        builder.addString(columnInfo.tipoTituloColKey, realmObjectSource.realmGet$tipoTitulo());
        builder.addString(columnInfo.numeroDocumentoColKey, realmObjectSource.realmGet$numeroDocumento());
        builder.addDouble(columnInfo.valorColKey, realmObjectSource.realmGet$valor());
        builder.addDouble(columnInfo.valorMultaJurosColKey, realmObjectSource.realmGet$valorMultaJuros());
        builder.addBoolean(columnInfo.quitadoColKey, realmObjectSource.realmGet$quitado());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, before any getter can fail.
     * Otherwise it lists each field in schema order as {name:value}, comma separated, inside
     * "TituloFinanceiro = proxy[...]". Empty nullable fields are written as the word null, e.g.
     * TituloFinanceiro = proxy[{uid:A1},{id:7},{codigo:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TituloFinanceiro = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("uid");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("codigo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("numParcela");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$numParcela() != null ? realmGet$numParcela() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("cpfCNPJCliente");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$cpfCNPJCliente() != null ? realmGet$cpfCNPJCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataEmissao");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$dataEmissao() != null ? realmGet$dataEmissao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataVencimento");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$dataVencimento() != null ? realmGet$dataVencimento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("dataUltimaAtualizacao");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$dataUltimaAtualizacao() != null ? realmGet$dataUltimaAtualizacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tipoTitulo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$tipoTitulo() != null ? realmGet$tipoTitulo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("numeroDocumento");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$numeroDocumento() != null ? realmGet$numeroDocumento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("valor");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$valor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("valorMultaJuros");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$valorMultaJuros());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("quitado");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$quitado());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ativo");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$ativo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("codCliente");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$codCliente() != null ? realmGet$codCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state injected at construction. copyOrUpdate, the insert methods and
     * createDetachedCopy read the Realm and row of other objects through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: file path, table name and row key. The
     * 64-bit key folds into 32 bits by xoring its halves. For key 4294967297, the xor with 1 gives
     * 4294967296, whose low 32 bits are 0. Equal proxies share path, table and key, so they hash
     * alike even though equals also compares version and frozen state.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and share file path, frozen state,
     * Realm version, table name and row key. Field values are never compared, so two rows holding
     * identical data are unequal. A proxy never equals an unmanaged TituloFinanceiro, because
     * getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy aTituloFinanceiro = (br_com_fennofen_demander_dominio_realm_model_TituloFinanceiroRealmProxy)o;

        BaseRealm otherRealm = aTituloFinanceiro.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Comparing version IDs makes objects read at different versions of the same file unequal,
        // for example two frozen snapshots taken at different times.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTituloFinanceiro.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTituloFinanceiro.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Keeps the class name as a compile-time constant. It matches the literal in
     * getSimpleClassName and the schema code.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TituloFinanceiro";
    }
}

/*
 * Maps the PoliticaPrecoNivel2 model onto a Realm table of 25 columns. The string column uid is
 * the primary key, and the class moves data between that table and plain objects, JSON input and
 * other Realm instances. A proxy object reads and writes its row through a ProxyState holding the
 * Realm, the row and the column keys. realm$injectObjectContext fills these from a thread-local
 * object context, which the lookup helpers set around each proxy's construction. Static helpers
 * create rows from a JSONObject or a JsonReader stream, copy or upsert unmanaged objects through
 * OsObjectBuilder, insert directly through native Table calls, and build detached unmanaged
 * copies. Each write path first searches the uid column, and that result decides whether a row is
 * created, overwritten or rejected as a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2;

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
 * Subclass of the model whose realmGet$ and realmSet$ accessors go to a database row through
 * proxyState instead of to the model's own fields. In this file, instances are only built by the
 * static helpers, after the thread's object context has been set. columnInfo and proxyState stay
 * null until realm$injectObjectContext runs, and each field accessor uses both, so an instance
 * that was never injected cannot read or write.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy extends PoliticaPrecoNivel2
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * NO_ALIAS is declared further down, but a static final String initialised with a literal is a
     * compile-time constant, so it already holds its value when this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this model in the proxy's Realm, taken from the object context. Each
     * accessor passes one of these keys to the Row, so a wrong mapping would read or write the
     * wrong column.
     */
    private PoliticaPrecoNivel2ColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the default-value flag and the excluded fields for this
     * proxy. It is null until realm$injectObjectContext assigns it, and the constructor and each
     * accessor dereference it.
     */
    private ProxyState<PoliticaPrecoNivel2> proxyState;

    /**
     * Maps each of the 25 persisted model fields to its column key in one Realm schema. Keys are
     * read from the schema once; after that, a copy is made instead of a second lookup. The copy
     * methods let the base class take a snapshot of the mapping with a chosen mutability.
     */
    static final class PoliticaPrecoNivel2ColumnInfo extends ColumnInfo {
        /**
         * Key of the uid column, the primary key; the searches in copyOrUpdate, insert,
         * insertOrUpdate and createOrUpdateUsingJsonObject all go through this column.
         */
        long uidColKey;
        long idPoliticaPrecoNivel2ColKey;
        long codigoColKey;
        long codNivel1ColKey;
        long linhaColKey;
        long dataInicioVigenciaColKey;
        long dataFimVigenciaColKey;
        long valorInicialColKey;
        long valorFinalColKey;
        long qtdeInicialColKey;
        long qtdeFinalColKey;
        long codFilialColKey;
        long codVendedorColKey;
        long codClienteColKey;
        long ufColKey;
        long codSegmentoColKey;
        long codGrupoProdutoColKey;
        long codProdutoColKey;
        long codTipoClienteColKey;
        long codDivisaoVendasColKey;
        long codListaPrecoColKey;
        long codCondicaoPagamentoColKey;
        long codFormaPagamentoColKey;
        long codSegmentoProdutoColKey;
        long codTipoFreteColKey;

        /**
         * Reads the column keys from the live schema. The 25 passed to super matches the number of
         * addColumnDetails calls below, so a field added to the model needs both a new call here
         * and a larger count.
         */
        PoliticaPrecoNivel2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(25);
            // This name must equal the internal class name given to the builder in
            // createExpectedObjectSchemaInfo and held in ClassNameHelper, or the schema entry for
            // the table is not found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PoliticaPrecoNivel2");
            // Field name and column name are passed the same because no property here has an
            // alias. The returned key is stored so that the accessors never look a column up by
            // name per call.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idPoliticaPrecoNivel2ColKey = addColumnDetails("idPoliticaPrecoNivel2", "idPoliticaPrecoNivel2", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.codNivel1ColKey = addColumnDetails("codNivel1", "codNivel1", objectSchemaInfo);
            this.linhaColKey = addColumnDetails("linha", "linha", objectSchemaInfo);
            this.dataInicioVigenciaColKey = addColumnDetails("dataInicioVigencia", "dataInicioVigencia", objectSchemaInfo);
            this.dataFimVigenciaColKey = addColumnDetails("dataFimVigencia", "dataFimVigencia", objectSchemaInfo);
            this.valorInicialColKey = addColumnDetails("valorInicial", "valorInicial", objectSchemaInfo);
            this.valorFinalColKey = addColumnDetails("valorFinal", "valorFinal", objectSchemaInfo);
            this.qtdeInicialColKey = addColumnDetails("qtdeInicial", "qtdeInicial", objectSchemaInfo);
            this.qtdeFinalColKey = addColumnDetails("qtdeFinal", "qtdeFinal", objectSchemaInfo);
            this.codFilialColKey = addColumnDetails("codFilial", "codFilial", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
            this.codClienteColKey = addColumnDetails("codCliente", "codCliente", objectSchemaInfo);
            this.ufColKey = addColumnDetails("uf", "uf", objectSchemaInfo);
            this.codSegmentoColKey = addColumnDetails("codSegmento", "codSegmento", objectSchemaInfo);
            this.codGrupoProdutoColKey = addColumnDetails("codGrupoProduto", "codGrupoProduto", objectSchemaInfo);
            this.codProdutoColKey = addColumnDetails("codProduto", "codProduto", objectSchemaInfo);
            this.codTipoClienteColKey = addColumnDetails("codTipoCliente", "codTipoCliente", objectSchemaInfo);
            this.codDivisaoVendasColKey = addColumnDetails("codDivisaoVendas", "codDivisaoVendas", objectSchemaInfo);
            this.codListaPrecoColKey = addColumnDetails("codListaPreco", "codListaPreco", objectSchemaInfo);
            this.codCondicaoPagamentoColKey = addColumnDetails("codCondicaoPagamento", "codCondicaoPagamento", objectSchemaInfo);
            this.codFormaPagamentoColKey = addColumnDetails("codFormaPagamento", "codFormaPagamento", objectSchemaInfo);
            this.codSegmentoProdutoColKey = addColumnDetails("codSegmentoProduto", "codSegmentoProduto", objectSchemaInfo);
            this.codTipoFreteColKey = addColumnDetails("codTipoFrete", "codTipoFrete", objectSchemaInfo);
        }

        /**
         * Builds a second mapping from an existing one: the base constructor records the
         * mutability, then copy fills in all 25 keys, so the new object starts with exactly the
         * same mapping as src.
         */
        PoliticaPrecoNivel2ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this mapping without knowing its fields, by routing
         * through the copy constructor above with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PoliticaPrecoNivel2ColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one mapping to the other. Both arguments are cast, so a
         * ColumnInfo of another model fails with ClassCastException. A field added to the model
         * must also be copied here, or copies would leave its key unset.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PoliticaPrecoNivel2ColumnInfo src = (PoliticaPrecoNivel2ColumnInfo) rawSrc;
            final PoliticaPrecoNivel2ColumnInfo dst = (PoliticaPrecoNivel2ColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idPoliticaPrecoNivel2ColKey = src.idPoliticaPrecoNivel2ColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.codNivel1ColKey = src.codNivel1ColKey;
            dst.linhaColKey = src.linhaColKey;
            dst.dataInicioVigenciaColKey = src.dataInicioVigenciaColKey;
            dst.dataFimVigenciaColKey = src.dataFimVigenciaColKey;
            dst.valorInicialColKey = src.valorInicialColKey;
            dst.valorFinalColKey = src.valorFinalColKey;
            dst.qtdeInicialColKey = src.qtdeInicialColKey;
            dst.qtdeFinalColKey = src.qtdeFinalColKey;
            dst.codFilialColKey = src.codFilialColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
            dst.codClienteColKey = src.codClienteColKey;
            dst.ufColKey = src.ufColKey;
            dst.codSegmentoColKey = src.codSegmentoColKey;
            dst.codGrupoProdutoColKey = src.codGrupoProdutoColKey;
            dst.codProdutoColKey = src.codProdutoColKey;
            dst.codTipoClienteColKey = src.codTipoClienteColKey;
            dst.codDivisaoVendasColKey = src.codDivisaoVendasColKey;
            dst.codListaPrecoColKey = src.codListaPrecoColKey;
            dst.codCondicaoPagamentoColKey = src.codCondicaoPagamentoColKey;
            dst.codFormaPagamentoColKey = src.codFormaPagamentoColKey;
            dst.codSegmentoProdutoColKey = src.codSegmentoProdutoColKey;
            dst.codTipoFreteColKey = src.codTipoFreteColKey;
        }
    }

    /**
     * Passed as the public-name argument for the class and for each property in
     * createExpectedObjectSchemaInfo, next to the internal names.
     */
    private static final String NO_ALIAS = "";

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns, so that
     * method must have run with the thread's object context set before this point. Otherwise this
     * line throws NullPointerException. Marking construction finished switches the setters from
     * their construction-time default branch to their normal write branch.
     */
    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the thread-local object context. The early return
     * makes a second call do nothing, so the first injection wins and a later context cannot move
     * the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The helpers in this file set this context just before creating a proxy and clear it
        // afterwards, so at this moment it describes exactly the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's mapping; the callers here pass the
        // column info obtained for PoliticaPrecoNivel2.
        this.columnInfo = (PoliticaPrecoNivel2ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PoliticaPrecoNivel2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The lookups in this file pass false here, which makes the setters ignore any value
        // assigned while the proxy is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored with the rest of the state; the callers in this file each pass an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads uid from the row on each call rather than from a Java field, after asking the owning
     * Realm to check it is still usable, so the result is whatever the row holds at that moment.
     */
    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid is the primary key and is fixed when the row is created: a value given during
     * construction is ignored, and any later call throws.
     */
    @Override
    public void realmSet$uid(String value) {
        // This cannot be changed after object has been created.
        if (proxyState.isUnderConstruction()) {
            // Returning quietly lets a model constructor or field initializer that assigns uid run
            // while the proxy is built, without touching the key the row was created with.
            return;
        } else {
            // The validity check runs before the exception, so an unusable Realm is reported by
            // that check first and the primary-key error only for a usable one.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * INTEGER columns hold 64-bit values and getLong returns a primitive, so a null cell has to be
     * detected with isNull first. The cast keeps the low 32 bits, so a value written through the
     * Integer setter, such as 42, comes back unchanged.
     */
    @Override
    public Integer realmGet$idPoliticaPrecoNivel2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idPoliticaPrecoNivel2ColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idPoliticaPrecoNivel2ColKey);
    }

    /**
     * Writes in one of two phases. While the proxy is under construction, the value is stored as a
     * default, and only if the context accepts defaults. Afterwards it is a normal write through
     * the Row. A null is stored as a null cell rather than 0, so the getter can tell the two
     * apart.
     */
    @Override
    public void realmSet$idPoliticaPrecoNivel2(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies for rows that already exist are built with this flag false, so a constructor
            // or initializer that assigns this field cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the row's object key; the final true marks the value
            // as a default rather than an explicit change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idPoliticaPrecoNivel2ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idPoliticaPrecoNivel2ColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction the Realm must be valid and, as Realm requires for any change,
        // inside a write transaction. The Integer is unboxed and widened to long for setLong.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idPoliticaPrecoNivel2ColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idPoliticaPrecoNivel2ColKey, value);
        }
    }

    /**
     * codigo is a nullable STRING column. The row's string is returned directly, with no separate
     * isNull branch such as the Integer, Double and Date getters need.
     */
    @Override
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    /**
     * Same two-phase write as the Integer setter, but with setString; a null argument clears the
     * cell with setNull, so null stays a real null in the column.
     */
    @Override
    public void realmSet$codigo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and used for both its table and its object key, so the
            // default lands on the same object the proxy wraps.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codigoColKey, row.getObjectKey(), value, true);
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

    /**
     * Reads codNivel1 through its own column key, after the same Realm validity check as the other
     * getters.
     */
    @Override
    public String realmGet$codNivel1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codNivel1ColKey);
    }

    /**
     * A default written during construction goes through the Table with isDefault true. A later
     * write goes through the Row, which addresses the same object key.
     */
    @Override
    public void realmSet$codNivel1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Default writes are reached only when the context accepts default values, which is
            // the case for newly created objects, not for wrapped existing rows.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codNivel1ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codNivel1ColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codNivel1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codNivel1ColKey, value);
        }
    }

    /**
     * linha is an INTEGER column exposed as Integer. A null cell returns null; a stored 7 returns
     * 7 after the long-to-int cast.
     */
    @Override
    public Integer realmGet$linha() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.linhaColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.linhaColKey);
    }

    /**
     * Accepts null to clear the column. A non-null Integer is widened to long, so -3 is stored as
     * the 64-bit value -3 with its sign kept.
     */
    @Override
    public void realmSet$linha(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linhaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.linhaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null and non-null take separate Row calls because setLong takes a primitive and cannot
        // carry a null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linhaColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.linhaColKey, value);
        }
    }

    /**
     * DATE column returned as java.util.Date. The isNull test comes first, so an empty cell
     * returns null instead of the row being asked for a date value that is not there.
     */
    @Override
    public Date realmGet$dataInicioVigencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataInicioVigenciaColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dataInicioVigenciaColKey);
    }

    /**
     * Stores the Date as a Realm timestamp, and a null argument clears the cell. The proxy keeps
     * no reference to the Date passed in; reads go back to the row.
     */
    @Override
    public void realmSet$dataInicioVigencia(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataInicioVigenciaColKey, row.getObjectKey(), true);
            } else {
                // During construction the date goes in as a default value through the table, keyed
                // by this row's object key.
                row.getTable().setDate(columnInfo.dataInicioVigenciaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInicioVigenciaColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataInicioVigenciaColKey, value);
        }
    }

    /**
     * Read the same way as dataInicioVigencia but through its own column key, so the two dates are
     * stored and cleared independently.
     */
    @Override
    public Date realmGet$dataFimVigencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataFimVigenciaColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dataFimVigenciaColKey);
    }

    /**
     * Writes only the dataFimVigencia column; setting it leaves dataInicioVigencia as it was.
     */
    @Override
    public void realmSet$dataFimVigencia(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataFimVigenciaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataFimVigenciaColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataFimVigenciaColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataFimVigenciaColKey, value);
        }
    }

    /**
     * DOUBLE column returned boxed. An empty cell gives null and a stored zero gives 0.0, so
     * callers can tell an unset value from zero.
     */
    @Override
    public Double realmGet$valorInicial() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.valorInicialColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.valorInicialColKey);
    }

    /**
     * A null argument clears the cell; any other Double is unboxed and stored as is, so 12.5 reads
     * back as 12.5.
     */
    @Override
    public void realmSet$valorInicial(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorInicialColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.valorInicialColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorInicialColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.valorInicialColKey, value);
        }
    }

    /**
     * Same null-first read as valorInicial, against the valorFinal column.
     */
    @Override
    public Double realmGet$valorFinal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.valorFinalColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.valorFinalColKey);
    }

    /**
     * Writes only the valorFinal column, with the same construction-time default rule as the other
     * setters.
     */
    @Override
    public void realmSet$valorFinal(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorFinalColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.valorFinalColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorFinalColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.valorFinalColKey, value);
        }
    }

    /**
     * Boxed Double read: the isNull test runs first because getDouble returns a primitive that has
     * no way to express a missing value.
     */
    @Override
    public Double realmGet$qtdeInicial() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.qtdeInicialColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.qtdeInicialColKey);
    }

    /**
     * Same two-phase write as the other Double setters, aimed at the qtdeInicial column key.
     */
    @Override
    public void realmSet$qtdeInicial(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qtdeInicialColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.qtdeInicialColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qtdeInicialColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.qtdeInicialColKey, value);
        }
    }

    /**
     * Reads qtdeFinal with the same null check as the other Double getters.
     */
    @Override
    public Double realmGet$qtdeFinal() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.qtdeFinalColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.qtdeFinalColKey);
    }

    /**
     * Writes only qtdeFinal. During construction it becomes a default value, and afterwards it
     * needs a valid Realm.
     */
    @Override
    public void realmSet$qtdeFinal(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qtdeFinalColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.qtdeFinalColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qtdeFinalColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.qtdeFinalColKey, value);
        }
    }

    /**
     * codFilial is a nullable STRING column read straight from the row on each call.
     */
    @Override
    public String realmGet$codFilial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codFilialColKey);
    }

    /**
     * Null clears the column and any other string is stored as given. The construction-time branch
     * applies only when defaults are accepted.
     */
    @Override
    public void realmSet$codFilial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codFilialColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codFilialColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codFilialColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codFilialColKey, value);
        }
    }

    /**
     * Reads codVendedor from the row after the usual validity check.
     */
    @Override
    public String realmGet$codVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codVendedorColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codVendedor column.
     */
    @Override
    public void realmSet$codVendedor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codVendedorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codVendedorColKey, value);
        }
    }

    /**
     * Reads codCliente from the row after the usual validity check.
     */
    @Override
    public String realmGet$codCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codClienteColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codCliente column; null stores a null cell.
     */
    @Override
    public void realmSet$codCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codClienteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codClienteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codClienteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codClienteColKey, value);
        }
    }

    /**
     * Reads uf from the row; the column is nullable, so a row without a value can be read here
     * too.
     */
    @Override
    public String realmGet$uf() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ufColKey);
    }

    /**
     * Follows the shared string-setter pattern for uf. The value is stored as given, with no
     * length or content check in this method.
     */
    @Override
    public void realmSet$uf(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ufColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ufColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ufColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ufColKey, value);
        }
    }

    /**
     * Reads codSegmento from the row after the usual validity check.
     */
    @Override
    public String realmGet$codSegmento() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codSegmentoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codSegmento column.
     */
    @Override
    public void realmSet$codSegmento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codSegmentoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codSegmentoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codSegmentoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codSegmentoColKey, value);
        }
    }

    /**
     * Reads codGrupoProduto through its own column key.
     */
    @Override
    public String realmGet$codGrupoProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codGrupoProdutoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codGrupoProduto column.
     */
    @Override
    public void realmSet$codGrupoProduto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codGrupoProdutoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codGrupoProdutoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codGrupoProdutoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codGrupoProdutoColKey, value);
        }
    }

    /**
     * Reads codProduto through its own column key.
     */
    @Override
    public String realmGet$codProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codProdutoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codProduto column.
     */
    @Override
    public void realmSet$codProduto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codProdutoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codProdutoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codProdutoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codProdutoColKey, value);
        }
    }

    /**
     * Reads codTipoCliente through its own column key.
     */
    @Override
    public String realmGet$codTipoCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codTipoClienteColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codTipoCliente column.
     */
    @Override
    public void realmSet$codTipoCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoClienteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codTipoClienteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoClienteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codTipoClienteColKey, value);
        }
    }

    /**
     * Reads codDivisaoVendas through its own column key.
     */
    @Override
    public String realmGet$codDivisaoVendas() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codDivisaoVendasColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codDivisaoVendas column.
     */
    @Override
    public void realmSet$codDivisaoVendas(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codDivisaoVendasColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codDivisaoVendasColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codDivisaoVendasColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codDivisaoVendasColKey, value);
        }
    }

    /**
     * Reads codListaPreco through its own column key.
     */
    @Override
    public String realmGet$codListaPreco() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codListaPrecoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codListaPreco column.
     */
    @Override
    public void realmSet$codListaPreco(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codListaPrecoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codListaPrecoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codListaPrecoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codListaPrecoColKey, value);
        }
    }

    /**
     * Reads codCondicaoPagamento through its own column key.
     */
    @Override
    public String realmGet$codCondicaoPagamento() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codCondicaoPagamentoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codCondicaoPagamento column.
     */
    @Override
    public void realmSet$codCondicaoPagamento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codCondicaoPagamentoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codCondicaoPagamentoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codCondicaoPagamentoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codCondicaoPagamentoColKey, value);
        }
    }

    /**
     * Reads codFormaPagamento through its own column key.
     */
    @Override
    public String realmGet$codFormaPagamento() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codFormaPagamentoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codFormaPagamento column.
     */
    @Override
    public void realmSet$codFormaPagamento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Reads codSegmentoProduto through its own column key.
     */
    @Override
    public String realmGet$codSegmentoProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codSegmentoProdutoColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codSegmentoProduto column.
     */
    @Override
    public void realmSet$codSegmentoProduto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codSegmentoProdutoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codSegmentoProdutoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codSegmentoProdutoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codSegmentoProdutoColKey, value);
        }
    }

    /**
     * Reads codTipoFrete, the last of the 25 columns, through its own key.
     */
    @Override
    public String realmGet$codTipoFrete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codTipoFreteColKey);
    }

    /**
     * Follows the shared string-setter pattern for the codTipoFrete column, the last one the
     * accessors cover.
     */
    @Override
    public void realmSet$codTipoFrete(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoFreteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codTipoFreteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoFreteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codTipoFreteColKey, value);
        }
    }

    /**
     * Describes the table this class expects. The builder is given room for 25 persisted
     * properties and 0 computed ones, and exactly 25 properties are added below. The last two
     * flags are false for each property, and among the primary-key flags only uid's is true.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PoliticaPrecoNivel2", false, 25, 0);
        // uid is the only property with the primary-key flag; the uid searches in the copy and
        // insert methods, and the duplicate check in insert, depend on it.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // Integer fields map to INTEGER, Date fields to DATE, Double fields to DOUBLE and Strings
        // to STRING, matching the Row calls each accessor uses.
        builder.addPersistedProperty(NO_ALIAS, "idPoliticaPrecoNivel2", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codNivel1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "linha", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataInicioVigencia", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataFimVigencia", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "valorInicial", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "valorFinal", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "qtdeInicial", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "qtdeFinal", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codFilial", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codVendedor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "uf", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codSegmento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codGrupoProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codTipoCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codDivisaoVendas", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codListaPreco", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codCondicaoPagamento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codFormaPagamento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codSegmentoProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codTipoFrete", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load; every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column mapping from the given schema; keys are specific to that schema, so a
     * mapping from one schema is not reused for another.
     */
    public static PoliticaPrecoNivel2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PoliticaPrecoNivel2ColumnInfo(schemaInfo);
    }

    /**
     * The model's class name as stored in the schema, without a package prefix.
     */
    public static String getSimpleClassName() {
        return "PoliticaPrecoNivel2";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PoliticaPrecoNivel2";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, a row whose uid
     * matches the JSON value is reused. A JSON null uid is matched against the row whose uid is
     * null. Otherwise a new row is created with the JSON uid. Each other field is written only
     * when its key is present, and a JSON null clears it.
     */
    @SuppressWarnings("cast")
    public static PoliticaPrecoNivel2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PoliticaPrecoNivel2.class);
            final PoliticaPrecoNivel2ColumnInfo columnInfo = (PoliticaPrecoNivel2ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class);
            long pkColumnKey = columnInfo.uidColKey;
            // Searches the primary-key column. The variable holds the matching row's object key,
            // or Table.NO_MATCH when no row has that uid.
            long colKey = json.isNull("uid") ? table.findFirstNull(pkColumnKey) : table.findFirstString(pkColumnKey, json.getString("uid"));
            if (colKey != Table.NO_MATCH) {
                // The context is filled so that the proxy constructor can inject this row, with
                // defaults not accepted. It is cleared in finally so that an exception during
                // construction does not leave it set on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. A new object then needs a uid key in the
        // JSON, even if that key's value is null.
        if (obj == null) {
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            // A JSON null becomes a null primary key. createObjectInternal is told to accept
            // default values, so initializers may write defaults while the new proxy is being
            // built.
            obj = json.isNull("uid") ?
                    (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel2.class, null, true, excludeFields)
                    : (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel2.class, json.getString("uid"), true, excludeFields);
        }

        // Writes below go through the realmSet$ methods via the accessor interface, so each one
        // passes the Realm validity check of a normal write.
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) obj;
        // Three cases per field, repeated for each field below. An absent key leaves the column as
        // it is, which keeps stored values on an update. A JSON null clears the column. Any other
        // value is converted and written.
        if (json.has("idPoliticaPrecoNivel2")) {
            if (json.isNull("idPoliticaPrecoNivel2")) {
                objProxy.realmSet$idPoliticaPrecoNivel2(null);
            } else {
                // getInt truncates fractional numbers and parses numeric strings, so a JSON 3.9 is
                // stored as 3.
                objProxy.realmSet$idPoliticaPrecoNivel2((int) json.getInt("idPoliticaPrecoNivel2"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("codNivel1")) {
            if (json.isNull("codNivel1")) {
                objProxy.realmSet$codNivel1(null);
            } else {
                objProxy.realmSet$codNivel1((String) json.getString("codNivel1"));
            }
        }
        if (json.has("linha")) {
            if (json.isNull("linha")) {
                objProxy.realmSet$linha(null);
            } else {
                // Same conversion as the other Integer field: a numeric string such as "12" is
                // accepted and stored as 12.
                objProxy.realmSet$linha((int) json.getInt("linha"));
            }
        }
        if (json.has("dataInicioVigencia")) {
            if (json.isNull("dataInicioVigencia")) {
                objProxy.realmSet$dataInicioVigencia(null);
            } else {
                // Dates accept two shapes: a string parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch, so 86400000 is one day after the epoch.
                Object timestamp = json.get("dataInicioVigencia");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataInicioVigencia(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // getLong reads the value again by key; a value that is neither a string nor
                    // numeric makes it throw JSONException.
                    objProxy.realmSet$dataInicioVigencia(new Date(json.getLong("dataInicioVigencia")));
                }
            }
        }
        if (json.has("dataFimVigencia")) {
            if (json.isNull("dataFimVigencia")) {
                objProxy.realmSet$dataFimVigencia(null);
            } else {
                // Same two-shape date handling as dataInicioVigencia, for the end date.
                Object timestamp = json.get("dataFimVigencia");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataFimVigencia(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataFimVigencia(new Date(json.getLong("dataFimVigencia")));
                }
            }
        }
        if (json.has("valorInicial")) {
            if (json.isNull("valorInicial")) {
                objProxy.realmSet$valorInicial(null);
            } else {
                // getDouble accepts any JSON number, so an integer 10 is stored as 10.0.
                objProxy.realmSet$valorInicial((double) json.getDouble("valorInicial"));
            }
        }
        if (json.has("valorFinal")) {
            if (json.isNull("valorFinal")) {
                objProxy.realmSet$valorFinal(null);
            } else {
                objProxy.realmSet$valorFinal((double) json.getDouble("valorFinal"));
            }
        }
        if (json.has("qtdeInicial")) {
            if (json.isNull("qtdeInicial")) {
                objProxy.realmSet$qtdeInicial(null);
            } else {
                objProxy.realmSet$qtdeInicial((double) json.getDouble("qtdeInicial"));
            }
        }
        if (json.has("qtdeFinal")) {
            if (json.isNull("qtdeFinal")) {
                objProxy.realmSet$qtdeFinal(null);
            } else {
                objProxy.realmSet$qtdeFinal((double) json.getDouble("qtdeFinal"));
            }
        }
        if (json.has("codFilial")) {
            if (json.isNull("codFilial")) {
                objProxy.realmSet$codFilial(null);
            } else {
                objProxy.realmSet$codFilial((String) json.getString("codFilial"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                objProxy.realmSet$codVendedor((String) json.getString("codVendedor"));
            }
        }
        if (json.has("codCliente")) {
            if (json.isNull("codCliente")) {
                objProxy.realmSet$codCliente(null);
            } else {
                objProxy.realmSet$codCliente((String) json.getString("codCliente"));
            }
        }
        if (json.has("uf")) {
            if (json.isNull("uf")) {
                objProxy.realmSet$uf(null);
            } else {
                objProxy.realmSet$uf((String) json.getString("uf"));
            }
        }
        if (json.has("codSegmento")) {
            if (json.isNull("codSegmento")) {
                objProxy.realmSet$codSegmento(null);
            } else {
                objProxy.realmSet$codSegmento((String) json.getString("codSegmento"));
            }
        }
        if (json.has("codGrupoProduto")) {
            if (json.isNull("codGrupoProduto")) {
                objProxy.realmSet$codGrupoProduto(null);
            } else {
                objProxy.realmSet$codGrupoProduto((String) json.getString("codGrupoProduto"));
            }
        }
        if (json.has("codProduto")) {
            if (json.isNull("codProduto")) {
                objProxy.realmSet$codProduto(null);
            } else {
                objProxy.realmSet$codProduto((String) json.getString("codProduto"));
            }
        }
        if (json.has("codTipoCliente")) {
            if (json.isNull("codTipoCliente")) {
                objProxy.realmSet$codTipoCliente(null);
            } else {
                objProxy.realmSet$codTipoCliente((String) json.getString("codTipoCliente"));
            }
        }
        if (json.has("codDivisaoVendas")) {
            if (json.isNull("codDivisaoVendas")) {
                objProxy.realmSet$codDivisaoVendas(null);
            } else {
                objProxy.realmSet$codDivisaoVendas((String) json.getString("codDivisaoVendas"));
            }
        }
        if (json.has("codListaPreco")) {
            if (json.isNull("codListaPreco")) {
                objProxy.realmSet$codListaPreco(null);
            } else {
                objProxy.realmSet$codListaPreco((String) json.getString("codListaPreco"));
            }
        }
        if (json.has("codCondicaoPagamento")) {
            if (json.isNull("codCondicaoPagamento")) {
                objProxy.realmSet$codCondicaoPagamento(null);
            } else {
                objProxy.realmSet$codCondicaoPagamento((String) json.getString("codCondicaoPagamento"));
            }
        }
        if (json.has("codFormaPagamento")) {
            if (json.isNull("codFormaPagamento")) {
                objProxy.realmSet$codFormaPagamento(null);
            } else {
                objProxy.realmSet$codFormaPagamento((String) json.getString("codFormaPagamento"));
            }
        }
        if (json.has("codSegmentoProduto")) {
            if (json.isNull("codSegmentoProduto")) {
                objProxy.realmSet$codSegmentoProduto(null);
            } else {
                objProxy.realmSet$codSegmentoProduto((String) json.getString("codSegmentoProduto"));
            }
        }
        if (json.has("codTipoFrete")) {
            if (json.isNull("codTipoFrete")) {
                objProxy.realmSet$codTipoFrete(null);
            } else {
                objProxy.realmSet$codTipoFrete((String) json.getString("codTipoFrete"));
            }
        }
        // Returns the managed proxy, whether it wraps a found row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged PoliticaPrecoNivel2, then writes
     * it with copyToRealmOrUpdate. An existing row with the same uid is updated, and a new uid
     * creates a row. The whole object is read before the uid check, so a missing uid throws only
     * after reading, and nothing is written to the Realm.
     */
    @SuppressWarnings("cast")
    public static PoliticaPrecoNivel2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is unmanaged, so the setters below store into its plain fields; nothing
        // touches the Realm until the final copy.
        PoliticaPrecoNivel2 obj = new PoliticaPrecoNivel2();
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) obj;
        reader.beginObject();
        // Set as soon as a uid name appears, even with a null value, so a null uid counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A name repeated in the stream is read again, and the later value replaces the
            // earlier one in the unmanaged object.
            if (name.equals("uid")) {
                // peek chooses between reading a value and handling null; the null token is still
                // skipped so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idPoliticaPrecoNivel2")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the number is not an exact int, so 3.9 fails here
                    // instead of being truncated as on the JSONObject path.
                    objProxy.realmSet$idPoliticaPrecoNivel2((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idPoliticaPrecoNivel2(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("codNivel1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codNivel1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codNivel1(null);
                }
            } else if (name.equals("linha")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$linha((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$linha(null);
                }
            } else if (name.equals("dataInicioVigencia")) {
                // Three token shapes for dates: null clears the field, a number is milliseconds
                // since the epoch, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInicioVigencia(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only zero and positive timestamps are applied: 0 sets the epoch itself,
                    // while -1 or lower leaves the field at the unmanaged object's initial value.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInicioVigencia(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataInicioVigencia((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataFimVigencia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataFimVigencia(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule for the end date: a negative number leaves dataFimVigencia as the
                    // unmanaged object had it.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataFimVigencia(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataFimVigencia((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("valorInicial")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts a numeric string token, so "2.5" and 2.5 produce the
                    // same value.
                    objProxy.realmSet$valorInicial((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorInicial(null);
                }
            } else if (name.equals("valorFinal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valorFinal((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorFinal(null);
                }
            } else if (name.equals("qtdeInicial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qtdeInicial((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qtdeInicial(null);
                }
            } else if (name.equals("qtdeFinal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qtdeFinal((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qtdeFinal(null);
                }
            } else if (name.equals("codFilial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFilial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFilial(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else if (name.equals("codCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codCliente(null);
                }
            } else if (name.equals("uf")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uf((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uf(null);
                }
            } else if (name.equals("codSegmento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codSegmento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codSegmento(null);
                }
            } else if (name.equals("codGrupoProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codGrupoProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codGrupoProduto(null);
                }
            } else if (name.equals("codProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codProduto(null);
                }
            } else if (name.equals("codTipoCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoCliente(null);
                }
            } else if (name.equals("codDivisaoVendas")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codDivisaoVendas((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codDivisaoVendas(null);
                }
            } else if (name.equals("codListaPreco")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codListaPreco((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codListaPreco(null);
                }
            } else if (name.equals("codCondicaoPagamento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codCondicaoPagamento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codCondicaoPagamento(null);
                }
            } else if (name.equals("codFormaPagamento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFormaPagamento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFormaPagamento(null);
                }
            } else if (name.equals("codSegmentoProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codSegmentoProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codSegmentoProduto(null);
                }
            } else if (name.equals("codTipoFrete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoFrete((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoFrete(null);
                }
            } else {
                // Names that are not model fields are consumed and ignored, nested objects or
                // arrays included, so extra keys do not stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Persists the unmanaged object and returns the managed result rather than obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row of otherRealm in a proxy. The context is filled with this model's
     * column info and with defaults not accepted, so model initializers cannot overwrite the row
     * while the proxy is built.
     */
    static br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy();
        // Clearing the context keeps it from describing this row when another proxy is created
        // later on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object in realm for object. Managed, unfrozen objects are first checked
     * for thread and file path. Then, with update set and a row holding the same uid, that row is
     * overwritten through update. In any other case a new row is made through copy.
     */
    public static PoliticaPrecoNivel2 copyOrUpdate(Realm realm, PoliticaPrecoNivel2ColumnInfo columnInfo, PoliticaPrecoNivel2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        //noinspection unchecked
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm instance on another thread are rejected with
            // IllegalArgumentException before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this Realm, so it is returned
            // as is. A different path on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for one copy operation, so an
        // object reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel2) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy realmObject = null;
        // Starts as the caller's update flag and is switched off when no row has this uid, which
        // sends the call to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PoliticaPrecoNivel2.class);
            long pkColumnKey = columnInfo.uidColKey;
            long colKey = Table.NO_MATCH;
            String value = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uid();
            // A null uid is matched against the row whose uid is null, the same rule the other uid
            // searches here follow.
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with the mapping the caller supplied, defaults not
                    // accepted. The proxy is cached before update runs, so the source already maps
                    // to this row.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Either overwrites the found row with every field of object or inserts a new row built
        // from it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject and returns its proxy. The cache check comes
     * first, so an object already copied in this operation is not inserted twice. The result is
     * cached before it is returned.
     */
    public static PoliticaPrecoNivel2 copy(Realm realm, PoliticaPrecoNivel2ColumnInfo columnInfo, PoliticaPrecoNivel2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel2) cachedRealmObject;
        }

        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface unmanagedSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) newObject;

        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        // The builder gathers all 25 values, nulls included, and creates the row in one step; the
        // flags are handed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid goes in with the other values, so the row is created with its primary key already
        // set.
        builder.addString(columnInfo.uidColKey, unmanagedSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel2ColKey, unmanagedSource.realmGet$idPoliticaPrecoNivel2());
        builder.addString(columnInfo.codigoColKey, unmanagedSource.realmGet$codigo());
        builder.addString(columnInfo.codNivel1ColKey, unmanagedSource.realmGet$codNivel1());
        builder.addInteger(columnInfo.linhaColKey, unmanagedSource.realmGet$linha());
        builder.addDate(columnInfo.dataInicioVigenciaColKey, unmanagedSource.realmGet$dataInicioVigencia());
        builder.addDate(columnInfo.dataFimVigenciaColKey, unmanagedSource.realmGet$dataFimVigencia());
        builder.addDouble(columnInfo.valorInicialColKey, unmanagedSource.realmGet$valorInicial());
        builder.addDouble(columnInfo.valorFinalColKey, unmanagedSource.realmGet$valorFinal());
        builder.addDouble(columnInfo.qtdeInicialColKey, unmanagedSource.realmGet$qtdeInicial());
        builder.addDouble(columnInfo.qtdeFinalColKey, unmanagedSource.realmGet$qtdeFinal());
        builder.addString(columnInfo.codFilialColKey, unmanagedSource.realmGet$codFilial());
        builder.addString(columnInfo.codVendedorColKey, unmanagedSource.realmGet$codVendedor());
        builder.addString(columnInfo.codClienteColKey, unmanagedSource.realmGet$codCliente());
        builder.addString(columnInfo.ufColKey, unmanagedSource.realmGet$uf());
        builder.addString(columnInfo.codSegmentoColKey, unmanagedSource.realmGet$codSegmento());
        builder.addString(columnInfo.codGrupoProdutoColKey, unmanagedSource.realmGet$codGrupoProduto());
        builder.addString(columnInfo.codProdutoColKey, unmanagedSource.realmGet$codProduto());
        builder.addString(columnInfo.codTipoClienteColKey, unmanagedSource.realmGet$codTipoCliente());
        builder.addString(columnInfo.codDivisaoVendasColKey, unmanagedSource.realmGet$codDivisaoVendas());
        builder.addString(columnInfo.codListaPrecoColKey, unmanagedSource.realmGet$codListaPreco());
        builder.addString(columnInfo.codCondicaoPagamentoColKey, unmanagedSource.realmGet$codCondicaoPagamento());
        builder.addString(columnInfo.codFormaPagamentoColKey, unmanagedSource.realmGet$codFormaPagamento());
        builder.addString(columnInfo.codSegmentoProdutoColKey, unmanagedSource.realmGet$codSegmentoProduto());
        builder.addString(columnInfo.codTipoFreteColKey, unmanagedSource.realmGet$codTipoFrete());

        // newProxyInstance binds a proxy to the newly created row in this Realm.
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes object as a new row with native table calls and returns its object key. A managed
     * object of the same Realm path returns its own key without any write. A row that already has
     * the same uid makes it throw. Only non-null fields are written, because a new row starts out
     * with these nullable columns empty.
     */
    public static long insert(Realm realm, PoliticaPrecoNivel2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        // The native pointer is read once and reused by the native calls below, which bypass the
        // Row wrapper.
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel2ColumnInfo columnInfo = (PoliticaPrecoNivel2ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uid();
        long rowKey = Table.NO_MATCH;
        // Looks for an existing row with this uid; a null uid matches the row whose uid is null.
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so the primary-key
            // column is never written separately.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing match means a duplicate uid, reported through this call's exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the new row key for this object, so code sharing the cache can find the row for
        // an object already inserted.
        cache.put(object, rowKey);
        Number realmGet$idPoliticaPrecoNivel2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel2();
        if (realmGet$idPoliticaPrecoNivel2 != null) {
            // Integers are stored through longValue, and the final false marks an explicit value
            // rather than a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, realmGet$idPoliticaPrecoNivel2.longValue(), false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowKey, realmGet$codigo, false);
        }
        String realmGet$codNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codNivel1();
        if (realmGet$codNivel1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, realmGet$codNivel1, false);
        }
        Number realmGet$linha = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$linha();
        if (realmGet$linha != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.linhaColKey, rowKey, realmGet$linha.longValue(), false);
        }
        java.util.Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataInicioVigencia();
        if (realmGet$dataInicioVigencia != null) {
            // Dates are stored as their millisecond count from getTime, so new Date(1000) is
            // stored as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, realmGet$dataInicioVigencia.getTime(), false);
        }
        java.util.Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataFimVigencia();
        if (realmGet$dataFimVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, realmGet$dataFimVigencia.getTime(), false);
        }
        Double realmGet$valorInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorInicial();
        if (realmGet$valorInicial != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialColKey, rowKey, realmGet$valorInicial, false);
        }
        Double realmGet$valorFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorFinal();
        if (realmGet$valorFinal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorFinalColKey, rowKey, realmGet$valorFinal, false);
        }
        Double realmGet$qtdeInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeInicial();
        if (realmGet$qtdeInicial != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, realmGet$qtdeInicial, false);
        }
        Double realmGet$qtdeFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeFinal();
        if (realmGet$qtdeFinal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, realmGet$qtdeFinal, false);
        }
        String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowKey, realmGet$codFilial, false);
        }
        String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowKey, realmGet$codVendedor, false);
        }
        String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowKey, realmGet$codCliente, false);
        }
        String realmGet$uf = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uf();
        if (realmGet$uf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ufColKey, rowKey, realmGet$uf, false);
        }
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmento();
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, realmGet$codSegmento, false);
        }
        String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codGrupoProduto();
        if (realmGet$codGrupoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, realmGet$codGrupoProduto, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowKey, realmGet$codProduto, false);
        }
        String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoCliente();
        if (realmGet$codTipoCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, realmGet$codTipoCliente, false);
        }
        String realmGet$codDivisaoVendas = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codDivisaoVendas();
        if (realmGet$codDivisaoVendas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, realmGet$codDivisaoVendas, false);
        }
        String realmGet$codListaPreco = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codListaPreco();
        if (realmGet$codListaPreco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, realmGet$codListaPreco, false);
        }
        String realmGet$codCondicaoPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCondicaoPagamento();
        if (realmGet$codCondicaoPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, realmGet$codCondicaoPagamento, false);
        }
        String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFormaPagamento();
        if (realmGet$codFormaPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, realmGet$codFormaPagamento, false);
        }
        String realmGet$codSegmentoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmentoProduto();
        if (realmGet$codSegmentoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, realmGet$codSegmentoProduto, false);
        }
        String realmGet$codTipoFrete = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoFrete();
        if (realmGet$codTipoFrete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, realmGet$codTipoFrete, false);
        }
        // Returns the object key of the newly created row.
        return rowKey;
    }

    /**
     * Bulk form of insert. The table, native pointer, column mapping and primary-key column are
     * looked up once and reused for all objects. Cached objects are skipped, and managed objects
     * of this Realm path are recorded by their own key. Each other object gets a new row with its
     * non-null fields. A second object with an already-present uid throws, and rows written for
     * earlier objects are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel2ColumnInfo columnInfo = (PoliticaPrecoNivel2ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel2 object = null;
        while (objects.hasNext()) {
            object = (PoliticaPrecoNivel2) objects.next();
            // Skips an object met earlier in this iterator or through the same cache, so it is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this Realm path is not copied; its existing key goes into the
            // cache so later lookups find it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uid();
            long rowKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate uid ends the loop through this exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, matching the single-object insert.
            cache.put(object, rowKey);
            Number realmGet$idPoliticaPrecoNivel2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel2();
            if (realmGet$idPoliticaPrecoNivel2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, realmGet$idPoliticaPrecoNivel2.longValue(), false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowKey, realmGet$codigo, false);
            }
            String realmGet$codNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codNivel1();
            if (realmGet$codNivel1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, realmGet$codNivel1, false);
            }
            Number realmGet$linha = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$linha();
            if (realmGet$linha != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.linhaColKey, rowKey, realmGet$linha.longValue(), false);
            }
            java.util.Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataInicioVigencia();
            if (realmGet$dataInicioVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, realmGet$dataInicioVigencia.getTime(), false);
            }
            java.util.Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataFimVigencia();
            if (realmGet$dataFimVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, realmGet$dataFimVigencia.getTime(), false);
            }
            Double realmGet$valorInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorInicial();
            if (realmGet$valorInicial != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialColKey, rowKey, realmGet$valorInicial, false);
            }
            Double realmGet$valorFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorFinal();
            if (realmGet$valorFinal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorFinalColKey, rowKey, realmGet$valorFinal, false);
            }
            Double realmGet$qtdeInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeInicial();
            if (realmGet$qtdeInicial != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, realmGet$qtdeInicial, false);
            }
            Double realmGet$qtdeFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeFinal();
            if (realmGet$qtdeFinal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, realmGet$qtdeFinal, false);
            }
            String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFilial();
            if (realmGet$codFilial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowKey, realmGet$codFilial, false);
            }
            String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowKey, realmGet$codVendedor, false);
            }
            String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCliente();
            if (realmGet$codCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowKey, realmGet$codCliente, false);
            }
            String realmGet$uf = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uf();
            if (realmGet$uf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ufColKey, rowKey, realmGet$uf, false);
            }
            String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmento();
            if (realmGet$codSegmento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, realmGet$codSegmento, false);
            }
            String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codGrupoProduto();
            if (realmGet$codGrupoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, realmGet$codGrupoProduto, false);
            }
            String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codProduto();
            if (realmGet$codProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowKey, realmGet$codProduto, false);
            }
            String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoCliente();
            if (realmGet$codTipoCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, realmGet$codTipoCliente, false);
            }
            String realmGet$codDivisaoVendas = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codDivisaoVendas();
            if (realmGet$codDivisaoVendas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, realmGet$codDivisaoVendas, false);
            }
            String realmGet$codListaPreco = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codListaPreco();
            if (realmGet$codListaPreco != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, realmGet$codListaPreco, false);
            }
            String realmGet$codCondicaoPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCondicaoPagamento();
            if (realmGet$codCondicaoPagamento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, realmGet$codCondicaoPagamento, false);
            }
            String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFormaPagamento();
            if (realmGet$codFormaPagamento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, realmGet$codFormaPagamento, false);
            }
            String realmGet$codSegmentoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmentoProduto();
            if (realmGet$codSegmentoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, realmGet$codSegmentoProduto, false);
            }
            String realmGet$codTipoFrete = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoFrete();
            if (realmGet$codTipoFrete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, realmGet$codTipoFrete, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same uid is overwritten instead of rejected. All fields are
     * written, null ones set to null, so stale values on an existing row are cleared. For example,
     * a stored codigo "A" with an object codigo of null leaves the column null.
     */
    public static long insertOrUpdate(Realm realm, PoliticaPrecoNivel2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel2ColumnInfo columnInfo = (PoliticaPrecoNivel2ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uid();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A uid not yet present creates a row; an existing row is reused and overwritten below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Number realmGet$idPoliticaPrecoNivel2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel2();
        if (realmGet$idPoliticaPrecoNivel2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, realmGet$idPoliticaPrecoNivel2.longValue(), false);
        } else {
            // The explicit null write is needed here, unlike in insert, because the row may
            // already hold a value.
            Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowKey, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowKey, false);
        }
        String realmGet$codNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codNivel1();
        if (realmGet$codNivel1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, realmGet$codNivel1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, false);
        }
        Number realmGet$linha = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$linha();
        if (realmGet$linha != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.linhaColKey, rowKey, realmGet$linha.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linhaColKey, rowKey, false);
        }
        java.util.Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataInicioVigencia();
        if (realmGet$dataInicioVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, realmGet$dataInicioVigencia.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, false);
        }
        java.util.Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataFimVigencia();
        if (realmGet$dataFimVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, realmGet$dataFimVigencia.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, false);
        }
        Double realmGet$valorInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorInicial();
        if (realmGet$valorInicial != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialColKey, rowKey, realmGet$valorInicial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorInicialColKey, rowKey, false);
        }
        Double realmGet$valorFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorFinal();
        if (realmGet$valorFinal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorFinalColKey, rowKey, realmGet$valorFinal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorFinalColKey, rowKey, false);
        }
        Double realmGet$qtdeInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeInicial();
        if (realmGet$qtdeInicial != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, realmGet$qtdeInicial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, false);
        }
        Double realmGet$qtdeFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeFinal();
        if (realmGet$qtdeFinal != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, realmGet$qtdeFinal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, false);
        }
        String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowKey, realmGet$codFilial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowKey, false);
        }
        String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowKey, realmGet$codVendedor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowKey, false);
        }
        String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowKey, realmGet$codCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowKey, false);
        }
        String realmGet$uf = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uf();
        if (realmGet$uf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ufColKey, rowKey, realmGet$uf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ufColKey, rowKey, false);
        }
        String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmento();
        if (realmGet$codSegmento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, realmGet$codSegmento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, false);
        }
        String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codGrupoProduto();
        if (realmGet$codGrupoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, realmGet$codGrupoProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowKey, realmGet$codProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowKey, false);
        }
        String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoCliente();
        if (realmGet$codTipoCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, realmGet$codTipoCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, false);
        }
        String realmGet$codDivisaoVendas = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codDivisaoVendas();
        if (realmGet$codDivisaoVendas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, realmGet$codDivisaoVendas, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, false);
        }
        String realmGet$codListaPreco = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codListaPreco();
        if (realmGet$codListaPreco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, realmGet$codListaPreco, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, false);
        }
        String realmGet$codCondicaoPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCondicaoPagamento();
        if (realmGet$codCondicaoPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, realmGet$codCondicaoPagamento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, false);
        }
        String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFormaPagamento();
        if (realmGet$codFormaPagamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, realmGet$codFormaPagamento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, false);
        }
        String realmGet$codSegmentoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmentoProduto();
        if (realmGet$codSegmentoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, realmGet$codSegmentoProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, false);
        }
        String realmGet$codTipoFrete = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoFrete();
        if (realmGet$codTipoFrete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, realmGet$codTipoFrete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the per-table lookups done once. Within one call, two
     * distinct objects with the same uid end in the same row, and the later object's fields win.
     * The same object met twice is written once because of the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel2ColumnInfo columnInfo = (PoliticaPrecoNivel2ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel2.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel2 object = null;
        while (objects.hasNext()) {
            object = (PoliticaPrecoNivel2) objects.next();
            // Objects met earlier in this iterator or through the same cache are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm path keep their row; only their key is recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uid();
            long rowKey = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Found rows are reused, and only a uid not yet present gets a new row.
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowKey);
            Number realmGet$idPoliticaPrecoNivel2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel2();
            if (realmGet$idPoliticaPrecoNivel2 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, realmGet$idPoliticaPrecoNivel2.longValue(), false);
            } else {
                // Nulls overwrite old values field by field, the same as the single-object
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel2ColKey, rowKey, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowKey, realmGet$codigo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowKey, false);
            }
            String realmGet$codNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codNivel1();
            if (realmGet$codNivel1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, realmGet$codNivel1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codNivel1ColKey, rowKey, false);
            }
            Number realmGet$linha = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$linha();
            if (realmGet$linha != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.linhaColKey, rowKey, realmGet$linha.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linhaColKey, rowKey, false);
            }
            java.util.Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataInicioVigencia();
            if (realmGet$dataInicioVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, realmGet$dataInicioVigencia.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowKey, false);
            }
            java.util.Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$dataFimVigencia();
            if (realmGet$dataFimVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, realmGet$dataFimVigencia.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowKey, false);
            }
            Double realmGet$valorInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorInicial();
            if (realmGet$valorInicial != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorInicialColKey, rowKey, realmGet$valorInicial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valorInicialColKey, rowKey, false);
            }
            Double realmGet$valorFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$valorFinal();
            if (realmGet$valorFinal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.valorFinalColKey, rowKey, realmGet$valorFinal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valorFinalColKey, rowKey, false);
            }
            Double realmGet$qtdeInicial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeInicial();
            if (realmGet$qtdeInicial != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, realmGet$qtdeInicial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qtdeInicialColKey, rowKey, false);
            }
            Double realmGet$qtdeFinal = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$qtdeFinal();
            if (realmGet$qtdeFinal != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, realmGet$qtdeFinal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.qtdeFinalColKey, rowKey, false);
            }
            String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFilial();
            if (realmGet$codFilial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowKey, realmGet$codFilial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowKey, false);
            }
            String realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codVendedorColKey, rowKey, realmGet$codVendedor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowKey, false);
            }
            String realmGet$codCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCliente();
            if (realmGet$codCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codClienteColKey, rowKey, realmGet$codCliente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowKey, false);
            }
            String realmGet$uf = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$uf();
            if (realmGet$uf != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ufColKey, rowKey, realmGet$uf, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ufColKey, rowKey, false);
            }
            String realmGet$codSegmento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmento();
            if (realmGet$codSegmento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, realmGet$codSegmento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoColKey, rowKey, false);
            }
            String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codGrupoProduto();
            if (realmGet$codGrupoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, realmGet$codGrupoProduto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowKey, false);
            }
            String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codProduto();
            if (realmGet$codProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowKey, realmGet$codProduto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowKey, false);
            }
            String realmGet$codTipoCliente = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoCliente();
            if (realmGet$codTipoCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, realmGet$codTipoCliente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codTipoClienteColKey, rowKey, false);
            }
            String realmGet$codDivisaoVendas = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codDivisaoVendas();
            if (realmGet$codDivisaoVendas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, realmGet$codDivisaoVendas, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codDivisaoVendasColKey, rowKey, false);
            }
            String realmGet$codListaPreco = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codListaPreco();
            if (realmGet$codListaPreco != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, realmGet$codListaPreco, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codListaPrecoColKey, rowKey, false);
            }
            String realmGet$codCondicaoPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codCondicaoPagamento();
            if (realmGet$codCondicaoPagamento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, realmGet$codCondicaoPagamento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codCondicaoPagamentoColKey, rowKey, false);
            }
            String realmGet$codFormaPagamento = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codFormaPagamento();
            if (realmGet$codFormaPagamento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, realmGet$codFormaPagamento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codFormaPagamentoColKey, rowKey, false);
            }
            String realmGet$codSegmentoProduto = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codSegmentoProduto();
            if (realmGet$codSegmentoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, realmGet$codSegmentoProduto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoProdutoColKey, rowKey, false);
            }
            String realmGet$codTipoFrete = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) object).realmGet$codTipoFrete();
            if (realmGet$codTipoFrete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, realmGet$codTipoFrete, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codTipoFreteColKey, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It returns null for a null source or for any
     * call deeper than maxDepth. The cache keeps one copy per source with the lowest depth at
     * which it was reached. Reaching the source again at that depth or deeper returns the existing
     * copy. A shallower visit refills that same copy and lowers its recorded depth.
     */
    public static PoliticaPrecoNivel2 createDetachedCopy(PoliticaPrecoNivel2 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PoliticaPrecoNivel2 unmanagedObject;
        // First visit: a new plain object is created and cached with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new PoliticaPrecoNivel2();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy cached at depth 1 is returned unchanged when the source is reached again
                // at depth 1 or 2.
                return (PoliticaPrecoNivel2)cachedObject.object;
            }
            unmanagedObject = (PoliticaPrecoNivel2) cachedObject.object;
            // A visit shallower than before records the new depth, then the fields below are
            // written into the cached copy again.
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the row and set on the plain object, whose setters store into
        // its own fields, so uid can be set like any other field here.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idPoliticaPrecoNivel2(realmSource.realmGet$idPoliticaPrecoNivel2());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$codNivel1(realmSource.realmGet$codNivel1());
        unmanagedCopy.realmSet$linha(realmSource.realmGet$linha());
        unmanagedCopy.realmSet$dataInicioVigencia(realmSource.realmGet$dataInicioVigencia());
        unmanagedCopy.realmSet$dataFimVigencia(realmSource.realmGet$dataFimVigencia());
        unmanagedCopy.realmSet$valorInicial(realmSource.realmGet$valorInicial());
        unmanagedCopy.realmSet$valorFinal(realmSource.realmGet$valorFinal());
        unmanagedCopy.realmSet$qtdeInicial(realmSource.realmGet$qtdeInicial());
        unmanagedCopy.realmSet$qtdeFinal(realmSource.realmGet$qtdeFinal());
        unmanagedCopy.realmSet$codFilial(realmSource.realmGet$codFilial());
        unmanagedCopy.realmSet$codVendedor(realmSource.realmGet$codVendedor());
        unmanagedCopy.realmSet$codCliente(realmSource.realmGet$codCliente());
        unmanagedCopy.realmSet$uf(realmSource.realmGet$uf());
        unmanagedCopy.realmSet$codSegmento(realmSource.realmGet$codSegmento());
        unmanagedCopy.realmSet$codGrupoProduto(realmSource.realmGet$codGrupoProduto());
        unmanagedCopy.realmSet$codProduto(realmSource.realmGet$codProduto());
        unmanagedCopy.realmSet$codTipoCliente(realmSource.realmGet$codTipoCliente());
        unmanagedCopy.realmSet$codDivisaoVendas(realmSource.realmGet$codDivisaoVendas());
        unmanagedCopy.realmSet$codListaPreco(realmSource.realmGet$codListaPreco());
        unmanagedCopy.realmSet$codCondicaoPagamento(realmSource.realmGet$codCondicaoPagamento());
        unmanagedCopy.realmSet$codFormaPagamento(realmSource.realmGet$codFormaPagamento());
        unmanagedCopy.realmSet$codSegmentoProduto(realmSource.realmGet$codSegmentoProduto());
        unmanagedCopy.realmSet$codTipoFrete(realmSource.realmGet$codTipoFrete());

        // Returns the unmanaged copy, which is the same object that is stored in the cache for
        // this source.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, nulls
     * included, and returns realmObject, the managed proxy.
     */
    static PoliticaPrecoNivel2 update(Realm realm, PoliticaPrecoNivel2ColumnInfo columnInfo, PoliticaPrecoNivel2 realmObject, PoliticaPrecoNivel2 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxyInterface) newObject;
        Table table = realm.getTable(PoliticaPrecoNivel2.class);
        // The builder collects all 25 values again, so fields null on newObject become null in the
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is part of the gathered values, so the builder carries the primary key together with
        // the other fields.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel2ColKey, realmObjectSource.realmGet$idPoliticaPrecoNivel2());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codNivel1ColKey, realmObjectSource.realmGet$codNivel1());
        builder.addInteger(columnInfo.linhaColKey, realmObjectSource.realmGet$linha());
        builder.addDate(columnInfo.dataInicioVigenciaColKey, realmObjectSource.realmGet$dataInicioVigencia());
        builder.addDate(columnInfo.dataFimVigenciaColKey, realmObjectSource.realmGet$dataFimVigencia());
        builder.addDouble(columnInfo.valorInicialColKey, realmObjectSource.realmGet$valorInicial());
        builder.addDouble(columnInfo.valorFinalColKey, realmObjectSource.realmGet$valorFinal());
        builder.addDouble(columnInfo.qtdeInicialColKey, realmObjectSource.realmGet$qtdeInicial());
        builder.addDouble(columnInfo.qtdeFinalColKey, realmObjectSource.realmGet$qtdeFinal());
        builder.addString(columnInfo.codFilialColKey, realmObjectSource.realmGet$codFilial());
        builder.addString(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addString(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.ufColKey, realmObjectSource.realmGet$uf());
        builder.addString(columnInfo.codSegmentoColKey, realmObjectSource.realmGet$codSegmento());
        builder.addString(columnInfo.codGrupoProdutoColKey, realmObjectSource.realmGet$codGrupoProduto());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addString(columnInfo.codTipoClienteColKey, realmObjectSource.realmGet$codTipoCliente());
        builder.addString(columnInfo.codDivisaoVendasColKey, realmObjectSource.realmGet$codDivisaoVendas());
        builder.addString(columnInfo.codListaPrecoColKey, realmObjectSource.realmGet$codListaPreco());
        builder.addString(columnInfo.codCondicaoPagamentoColKey, realmObjectSource.realmGet$codCondicaoPagamento());
        builder.addString(columnInfo.codFormaPagamentoColKey, realmObjectSource.realmGet$codFormaPagamento());
        builder.addString(columnInfo.codSegmentoProdutoColKey, realmObjectSource.realmGet$codSegmentoProduto());
        builder.addString(columnInfo.codTipoFreteColKey, realmObjectSource.realmGet$codTipoFrete());

        // Writes the gathered values into the existing top-level object instead of creating one.
        builder.updateExistingTopLevelObject();
        // Returns the managed target, not the unmanaged source.
        return realmObject;
    }

    /**
     * Lists each field as {name:value} inside "PoliticaPrecoNivel2 = proxy[...]". A null field
     * appears as the text null, and dates appear in Date.toString form.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns early, because reading its fields would hit the validity
        // checks in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PoliticaPrecoNivel2 = proxy[");
        stringBuilder.append("{uid:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call reads the row.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPoliticaPrecoNivel2:");
        stringBuilder.append(realmGet$idPoliticaPrecoNivel2() != null ? realmGet$idPoliticaPrecoNivel2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codNivel1:");
        stringBuilder.append(realmGet$codNivel1() != null ? realmGet$codNivel1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linha:");
        stringBuilder.append(realmGet$linha() != null ? realmGet$linha() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInicioVigencia:");
        stringBuilder.append(realmGet$dataInicioVigencia() != null ? realmGet$dataInicioVigencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataFimVigencia:");
        stringBuilder.append(realmGet$dataFimVigencia() != null ? realmGet$dataFimVigencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorInicial:");
        stringBuilder.append(realmGet$valorInicial() != null ? realmGet$valorInicial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorFinal:");
        stringBuilder.append(realmGet$valorFinal() != null ? realmGet$valorFinal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qtdeInicial:");
        stringBuilder.append(realmGet$qtdeInicial() != null ? realmGet$qtdeInicial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qtdeFinal:");
        stringBuilder.append(realmGet$qtdeFinal() != null ? realmGet$qtdeFinal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFilial:");
        stringBuilder.append(realmGet$codFilial() != null ? realmGet$codFilial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codCliente:");
        stringBuilder.append(realmGet$codCliente() != null ? realmGet$codCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uf:");
        stringBuilder.append(realmGet$uf() != null ? realmGet$uf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codSegmento:");
        stringBuilder.append(realmGet$codSegmento() != null ? realmGet$codSegmento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codGrupoProduto:");
        stringBuilder.append(realmGet$codGrupoProduto() != null ? realmGet$codGrupoProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codProduto:");
        stringBuilder.append(realmGet$codProduto() != null ? realmGet$codProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoCliente:");
        stringBuilder.append(realmGet$codTipoCliente() != null ? realmGet$codTipoCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codDivisaoVendas:");
        stringBuilder.append(realmGet$codDivisaoVendas() != null ? realmGet$codDivisaoVendas() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codListaPreco:");
        stringBuilder.append(realmGet$codListaPreco() != null ? realmGet$codListaPreco() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codCondicaoPagamento:");
        stringBuilder.append(realmGet$codCondicaoPagamento() != null ? realmGet$codCondicaoPagamento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFormaPagamento:");
        stringBuilder.append(realmGet$codFormaPagamento() != null ? realmGet$codFormaPagamento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codSegmentoProduto:");
        stringBuilder.append(realmGet$codSegmentoProduto() != null ? realmGet$codSegmentoProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoFrete:");
        stringBuilder.append(realmGet$codTipoFrete() != null ? realmGet$codTipoFrete() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened with the class name; the field entries before it are separated
        // by commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code this proxy's Realm and row; the helpers above use it to check ownership
     * and to read object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, the table name and the object key, all of which equals also
     * compares, so equal proxies hash alike. No field values are read, so changing a field leaves
     * the hash as it was.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Usual 17/31 mix: each part multiplies the running result by 31 before its own hash is
        // added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967297 (high and low halves both 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, Realm path, frozen state, version,
     * table name and object key. Field values are not compared, so two rows with identical data
     * are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a plain unmanaged PoliticaPrecoNivel2 is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy aPoliticaPrecoNivel2 = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel2RealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPoliticaPrecoNivel2.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-aware, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version must match as well, so proxies read at different versions are unequal even for
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoliticaPrecoNivel2.proxyState.getRow$realm().getTable().getName();
        // The table name separates rows of different tables that could share an object key.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The final test: within one table, the object key identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aPoliticaPrecoNivel2.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

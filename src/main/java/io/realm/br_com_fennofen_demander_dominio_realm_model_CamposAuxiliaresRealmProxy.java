/*
 * Binds CamposAuxiliares model objects to rows of a Realm table with fifteen columns, whose
 * primary key is a nullable string uid. A per-schema column-info object resolves each field name
 * to a column key once, and each field getter and setter reads or writes the row through those
 * keys, checking the realm first except while a proxy is still being constructed. The static
 * methods move data into the realm from org.json objects, from an Android JsonReader stream, and
 * from unmanaged instances through copy, copyOrUpdate, insert and insertOrUpdate. They also move
 * it back out as detached copies. A proxy gets its realm, row and column info only from the
 * thread-local object context, which callers fill just before constructing it and clear right
 * after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;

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
 * Classe gerada automaticamente pelo Realm
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy extends CamposAuxiliares
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface {

    /**
     * Holds the column key of each of the fifteen persisted fields for one schema. Keys are
     * resolved by property name, so nothing in this class depends on column order. Every accessor
     * and bulk writer below reads its key from this object rather than from the table.
     */
    static final class CamposAuxiliaresColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the same-named property. The
         * copy method below must list every one of them, or a copied column info would leave that
         * key at its default of zero.
         */
        long uidColKey;
        long idCamposAuxiliaresColKey;
        long nomeCampoAuxiliarColKey;
        long descricaoCampoAuxiliarColKey;
        long classeColKey;
        long ordemAgrupadorColKey;
        long auxiliarColKey;
        long ordemColKey;
        long obrigatorioColKey;
        long tipoColKey;
        long ativoColKey;
        long descricaoAgrupadorColKey;
        long mostrarNaListagemColKey;
        long nomeAbaColKey;
        long tiposEventoColKey;

        /**
         * Looks up the CamposAuxiliares object schema and records each property's key in turn. The
         * 15 given to the base matches the fifteen addColumnDetails calls and the fifteen key
         * fields, so adding or removing a property means keeping all three in step.
         */
        CamposAuxiliaresColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CamposAuxiliares");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idCamposAuxiliaresColKey = addColumnDetails("idCamposAuxiliares", "idCamposAuxiliares", objectSchemaInfo);
            this.nomeCampoAuxiliarColKey = addColumnDetails("nomeCampoAuxiliar", "nomeCampoAuxiliar", objectSchemaInfo);
            this.descricaoCampoAuxiliarColKey = addColumnDetails("descricaoCampoAuxiliar", "descricaoCampoAuxiliar", objectSchemaInfo);
            this.classeColKey = addColumnDetails("classe", "classe", objectSchemaInfo);
            this.ordemAgrupadorColKey = addColumnDetails("ordemAgrupador", "ordemAgrupador", objectSchemaInfo);
            this.auxiliarColKey = addColumnDetails("auxiliar", "auxiliar", objectSchemaInfo);
            this.ordemColKey = addColumnDetails("ordem", "ordem", objectSchemaInfo);
            this.obrigatorioColKey = addColumnDetails("obrigatorio", "obrigatorio", objectSchemaInfo);
            this.tipoColKey = addColumnDetails("tipo", "tipo", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.descricaoAgrupadorColKey = addColumnDetails("descricaoAgrupador", "descricaoAgrupador", objectSchemaInfo);
            this.mostrarNaListagemColKey = addColumnDetails("mostrarNaListagem", "mostrarNaListagem", objectSchemaInfo);
            this.nomeAbaColKey = addColumnDetails("nomeAba", "nomeAba", objectSchemaInfo);
            this.tiposEventoColKey = addColumnDetails("tiposEvento", "tiposEvento", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor copies its own
         * state, then copy(src, this) fills the fifteen key fields, which the base class has no
         * knowledge of.
         */
        CamposAuxiliaresColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info carrying the same keys. The mutable flag is passed straight
         * through to the base constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CamposAuxiliaresColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to this type, so it may only receive column infos built for
         * CamposAuxiliares; a column info of any other model throws ClassCastException here before
         * any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CamposAuxiliaresColumnInfo src = (CamposAuxiliaresColumnInfo) rawSrc;
            final CamposAuxiliaresColumnInfo dst = (CamposAuxiliaresColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idCamposAuxiliaresColKey = src.idCamposAuxiliaresColKey;
            dst.nomeCampoAuxiliarColKey = src.nomeCampoAuxiliarColKey;
            dst.descricaoCampoAuxiliarColKey = src.descricaoCampoAuxiliarColKey;
            dst.classeColKey = src.classeColKey;
            dst.ordemAgrupadorColKey = src.ordemAgrupadorColKey;
            dst.auxiliarColKey = src.auxiliarColKey;
            dst.ordemColKey = src.ordemColKey;
            dst.obrigatorioColKey = src.obrigatorioColKey;
            dst.tipoColKey = src.tipoColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.descricaoAgrupadorColKey = src.descricaoAgrupadorColKey;
            dst.mostrarNaListagemColKey = src.mostrarNaListagemColKey;
            dst.nomeAbaColKey = src.nomeAbaColKey;
            dst.tiposEventoColKey = src.tiposEventoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo. It describes the table shape this proxy expects, not the shape
     * found in an opened file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null on a new instance until realm$injectObjectContext runs. Every accessor
     * dereferences them, so a proxy that was never injected fails with NullPointerException on
     * first use.
     */
    private CamposAuxiliaresColumnInfo columnInfo;
    private ProxyState<CamposAuxiliares> proxyState;

    /**
     * Ends the construction phase, so by this point proxyState must already exist, set up by
     * realm$injectObjectContext from the thread-local context. Setter calls made before this line
     * are treated as construction-time defaults; those made after it are ordinary updates of the
     * row.
     */
    br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local context, which newProxyInstance and the lookups in copyOrUpdate and
     * createOrUpdateUsingJsonObject fill before calling the constructor. The early return makes
     * any second call a no-op, so the state from the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been set on this same thread with this class's column info; the
        // cast on the next line throws ClassCastException if it carries another model's column
        // info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CamposAuxiliaresColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<CamposAuxiliares>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // Every context set in this class passes false, so for those proxies such calls are
        // dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The uid column is nullable, so this can return null. The cast only restates the declared
     * type and converts nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // checkIfValid runs before the row is touched, so a read through a closed or unusable
        // realm fails with the realm's own error instead of reaching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * During construction the call is dropped, because the key was already fixed when the row was
     * created with it. After construction every call throws RealmException, even one that passes
     * the current value, so a different uid means a different object.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null. Otherwise it narrows the stored long with an int
     * cast, which keeps the low 32 bits. Values written through this class come from an Integer,
     * so they fit without loss.
     */
    public Integer realmGet$idCamposAuxiliares() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idCamposAuxiliaresColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idCamposAuxiliaresColKey);
    }

    /**
     * Works in two modes. While the proxy is being built, a write is kept only if
     * acceptDefaultValue is set, and it then goes through the table with the default flag set to
     * true. Once built, it goes through the row after a validity check. In both modes a null
     * Integer becomes a column null, not zero.
     */
    public void realmSet$idCamposAuxiliares(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, any call made while the proxy is still under
            // construction leaves the row exactly as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCamposAuxiliaresColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.idCamposAuxiliaresColKey, row.getObjectKey(), value, true);
            return;
        }

        // No validity check is made in the construction branch above; it starts only here, once
        // the proxy is finished.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idCamposAuxiliaresColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idCamposAuxiliaresColKey, value);
    }

    /**
     * Returns the stored string or null. No conversion takes place here.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomeCampoAuxiliar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomeCampoAuxiliarColKey);
    }

    /**
     * Uses the same two-mode pattern as realmSet$idCamposAuxiliares, with setString in place of
     * setLong.
     */
    public void realmSet$nomeCampoAuxiliar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value; the row setters used after
                // construction take no such flag.
                row.getTable().setNull(columnInfo.nomeCampoAuxiliarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomeCampoAuxiliarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomeCampoAuxiliarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomeCampoAuxiliarColKey, value);
    }

    /**
     * Returns the description column as stored, with null when the column is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$descricaoCampoAuxiliar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoCampoAuxiliarColKey);
    }

    /**
     * The column is nullable per the schema below, so null is stored as a null and not as an empty
     * string.
     */
    public void realmSet$descricaoCampoAuxiliar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoCampoAuxiliarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricaoCampoAuxiliarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoCampoAuxiliarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descricaoCampoAuxiliarColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$classe() {
        // The validity check comes before any row access, in the getters and setters alike, so a
        // closed realm fails on the first touch.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classeColKey);
    }

    public void realmSet$classe(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.classeColKey, row.getObjectKey(), value, true);
            return;
        }

        // checkIfValid runs before the null test, so a null write through a closed realm fails the
        // same way as any other write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.classeColKey, value);
    }

    /**
     * Worked example: a row holding 7 returns Integer 7, while a null column returns null rather
     * than 0. A caller that unboxes the result into an int must handle the null case.
     */
    public Integer realmGet$ordemAgrupador() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ordemAgrupadorColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ordemAgrupadorColKey);
    }

    /**
     * A null value clears the column, and any Integer is widened to long for setLong. The 7 from
     * the getter example round-trips unchanged.
     */
    public void realmSet$ordemAgrupador(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ordemAgrupadorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ordemAgrupadorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordemAgrupadorColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ordemAgrupadorColKey, value);
    }

    /**
     * Like the other string getters, this returns null for a null column and the stored text
     * otherwise.
     */
    @SuppressWarnings("cast")
    public String realmGet$auxiliar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auxiliarColKey);
    }

    /**
     * The construction-time branch writes through the table with the default flag; the later
     * branch writes through the row, so either way only this one column of this one row changes.
     */
    public void realmSet$auxiliar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auxiliarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auxiliarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auxiliarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auxiliarColKey, value);
    }

    /**
     * Returns the ordem column, narrowed to int, or null; the same narrowing rule as
     * realmGet$idCamposAuxiliares applies.
     */
    public Integer realmGet$ordem() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ordemColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ordemColKey);
    }

    /**
     * A null clears the column; any other value is stored as a long. Ordering by this column
     * therefore sees nulls as distinct from zero.
     */
    public void realmSet$ordem(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ordemColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.ordemColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ordemColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.ordemColKey, value);
    }

    /**
     * The column is declared required in the schema below, so no null check is made and the result
     * is a plain true or false.
     */
    public boolean realmGet$obrigatorio() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.obrigatorioColKey);
    }

    /**
     * There is no null branch, because the parameter is a primitive and the column is required.
     * The construction-time path still honours acceptDefaultValue.
     */
    public void realmSet$obrigatorio(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.obrigatorioColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.obrigatorioColKey, value);
    }

    /**
     * Returns the tipo string or null, after the usual validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$tipo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipoColKey);
    }

    /**
     * Uses the same pattern as the other string setters; null becomes a column null.
     */
    public void realmSet$tipo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tipoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tipoColKey, value);
    }

    /**
     * Required boolean column, read with no null handling, like obrigatorio.
     */
    public boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    /**
     * Has no null branch, for the same reason as realmSet$obrigatorio. A write after construction
     * replaces the stored value immediately on the row.
     */
    public void realmSet$ativo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
    }

    /**
     * Returns descricaoAgrupador or null; the cast converts nothing.
     */
    @SuppressWarnings("cast")
    public String realmGet$descricaoAgrupador() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoAgrupadorColKey);
    }

    /**
     * Uses the same two-mode string write as the other text columns.
     */
    public void realmSet$descricaoAgrupador(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoAgrupadorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricaoAgrupadorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoAgrupadorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descricaoAgrupadorColKey, value);
    }

    /**
     * The third required boolean; its getter returns a primitive, so the stored false and true are
     * the only results.
     */
    public boolean realmGet$mostrarNaListagem() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.mostrarNaListagemColKey);
    }

    /**
     * Writes the flag through the table while under construction, and through the row after it.
     */
    public void realmSet$mostrarNaListagem(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.mostrarNaListagemColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.mostrarNaListagemColKey, value);
    }

    /**
     * Returns nomeAba or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$nomeAba() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nomeAbaColKey);
    }

    /**
     * A null argument clears the column instead of storing an empty string.
     */
    public void realmSet$nomeAba(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nomeAbaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nomeAbaColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nomeAbaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nomeAbaColKey, value);
    }

    /**
     * Returns the last persisted column, tiposEvento, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tiposEvento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tiposEventoColKey);
    }

    /**
     * Like each setter here, it writes one column of this proxy's row and leaves the other
     * fourteen untouched.
     */
    public void realmSet$tiposEvento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tiposEventoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tiposEventoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tiposEventoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tiposEventoColKey, value);
    }

    /**
     * Describes the table this class expects: one entry per persisted field, in the same order and
     * with the same names as the column info constructor uses.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for fifteen persisted properties and no computed ones, matching the
        // fifteen addPersistedProperty calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CamposAuxiliares", false, 15, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Only uid passes true as primary key. No property is indexed, and only the three boolean
        // properties are required, so every string and Integer column accepts null.
        builder.addPersistedProperty("", "idCamposAuxiliares", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "nomeCampoAuxiliar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricaoCampoAuxiliar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "classe", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ordemAgrupador", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "auxiliar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ordem", RealmFieldType.INTEGER, false, false, false);
        // Required, matching the primitive boolean accessors. Both JSON readers below reject an
        // explicit null for this field.
        builder.addPersistedProperty("", "obrigatorio", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "tipo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ativo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "descricaoAgrupador", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mostrarNaListagem", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "nomeAba", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tiposEvento", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class was initialised, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info bound to the key assignments of the given schema. Keys from one
     * schema are not valid for another.
     */
    public static CamposAuxiliaresColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CamposAuxiliaresColumnInfo(schemaInfo);
    }

    /**
     * Returns the model name; the same string names the object schema looked up in the column info
     * constructor and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "CamposAuxiliares";
    }

    /**
     * Finds or creates a managed object from a JSONObject and then applies only the keys present
     * in it. With update true the uid is looked up first, and a matching row is reused. Otherwise,
     * or when nothing matches, a new object is created with that uid. Fields absent from the JSON
     * keep the found row's values or the new row's defaults.
     */
    public static CamposAuxiliares createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // With an empty exclusion list, no field is skipped when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(CamposAuxiliares.class);
            final long pkColumnKey = ((CamposAuxiliaresColumnInfo) realm.getSchema().getColumnInfo(CamposAuxiliares.class)).uidColKey;
            long objKey = Table.NO_MATCH;
            // isNull returns true both for an explicit null and for a missing uid key, so either
            // case searches for the row whose key is null. In update mode a JSON without uid can
            // therefore reuse a null-keyed row instead of reaching the missing-key exception
            // below.
            if (json.isNull("uid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // When a row matched, the context is set on this thread so the constructor can inject
            // it, and it is cleared in the finally block so that a failing constructor does not
            // leave it set for the next construction.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(CamposAuxiliares.class), false, Collections.emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The has check runs before isNull,
        // because isNull alone cannot tell a missing key from an explicit null.
        if (obj == null) {
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // An explicit null uid creates the object with a null primary key, which the
                // nullable key column allows.
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy) realm.createObjectInternal(CamposAuxiliares.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy) realm.createObjectInternal(CamposAuxiliares.class, json.getString("uid"), true, excludeFields);
            }
        }

        // Every field follows the same rule. An absent key leaves the column untouched, an
        // explicit null stores null, and any other value is converted by getInt or getString,
        // which throw JSONException when the value cannot be converted.
        if (json.has("idCamposAuxiliares")) {
            if (json.isNull("idCamposAuxiliares")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$idCamposAuxiliares(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$idCamposAuxiliares((int) json.getInt("idCamposAuxiliares"));
            }
        }
        if (json.has("nomeCampoAuxiliar")) {
            if (json.isNull("nomeCampoAuxiliar")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$nomeCampoAuxiliar(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$nomeCampoAuxiliar((String) json.getString("nomeCampoAuxiliar"));
            }
        }
        if (json.has("descricaoCampoAuxiliar")) {
            if (json.isNull("descricaoCampoAuxiliar")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$descricaoCampoAuxiliar(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$descricaoCampoAuxiliar((String) json.getString("descricaoCampoAuxiliar"));
            }
        }
        if (json.has("classe")) {
            if (json.isNull("classe")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$classe(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$classe((String) json.getString("classe"));
            }
        }
        // Because the proxy is already constructed, these setter calls take the after-construction
        // branch and write straight to the row.
        if (json.has("ordemAgrupador")) {
            if (json.isNull("ordemAgrupador")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$ordemAgrupador(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$ordemAgrupador((int) json.getInt("ordemAgrupador"));
            }
        }
        if (json.has("auxiliar")) {
            if (json.isNull("auxiliar")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$auxiliar(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$auxiliar((String) json.getString("auxiliar"));
            }
        }
        // Worked example: {"uid":"a","ordem":null} with update true and an existing row "a" sets
        // ordem to null and leaves the other thirteen non-key columns as they were.
        if (json.has("ordem")) {
            if (json.isNull("ordem")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$ordem(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$ordem((int) json.getInt("ordem"));
            }
        }
        // Null is refused for the three required booleans. The object has already been created or
        // fetched at this point, so whether it stays in the realm depends on what the caller does
        // with its write transaction.
        if (json.has("obrigatorio")) {
            if (json.isNull("obrigatorio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'obrigatorio' to null.");
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$obrigatorio((boolean) json.getBoolean("obrigatorio"));
            }
        }
        if (json.has("tipo")) {
            if (json.isNull("tipo")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$tipo(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$tipo((String) json.getString("tipo"));
            }
        }
        // Same refusal for ativo; a JSON boolean stores it, and getBoolean throws JSONException
        // for a value it cannot read as a boolean.
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("descricaoAgrupador")) {
            if (json.isNull("descricaoAgrupador")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$descricaoAgrupador(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$descricaoAgrupador((String) json.getString("descricaoAgrupador"));
            }
        }
        // Same refusal for mostrarNaListagem, the last of the three required fields.
        if (json.has("mostrarNaListagem")) {
            if (json.isNull("mostrarNaListagem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mostrarNaListagem' to null.");
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$mostrarNaListagem((boolean) json.getBoolean("mostrarNaListagem"));
            }
        }
        if (json.has("nomeAba")) {
            if (json.isNull("nomeAba")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$nomeAba(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$nomeAba((String) json.getString("nomeAba"));
            }
        }
        if (json.has("tiposEvento")) {
            if (json.isNull("tiposEvento")) {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$tiposEvento(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj).realmSet$tiposEvento((String) json.getString("tiposEvento"));
            }
        }
        // Returns the managed proxy that was found or created above, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged instance, then hands it to copyToRealmOrUpdate.
     * Unlike createOrUpdateUsingJsonObject, a matching row is then overwritten with every field of
     * the instance, so fields missing from the stream get the instance's defaults instead of
     * keeping their old values.
     */
    @SuppressWarnings("cast")
    public static CamposAuxiliares createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final CamposAuxiliares obj = new CamposAuxiliares();
        final br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) obj;
        reader.beginObject();
        // Set for any uid entry, null included, and checked only after the whole object has been
        // read, so uid may appear anywhere in the stream.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek chooses the branch. A null token still has to be consumed with skipValue,
                // otherwise the next nextName call would meet the value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // A null uid is accepted here and carried through as a null primary key.
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idCamposAuxiliares")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException when the literal cannot be parsed as a
                    // number or is not exactly an int, for example 2.5.
                    objProxy.realmSet$idCamposAuxiliares((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idCamposAuxiliares(null);
                }
            } else if (name.equals("nomeCampoAuxiliar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nomeCampoAuxiliar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nomeCampoAuxiliar(null);
                }
            } else if (name.equals("descricaoCampoAuxiliar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricaoCampoAuxiliar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricaoCampoAuxiliar(null);
                }
            } else if (name.equals("classe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classe((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classe(null);
                }
            } else if (name.equals("ordemAgrupador")) {
                // The same null-or-int handling applies to ordemAgrupador and ordem. If a name
                // appears twice, the last value read wins, since each one simply calls the setter
                // again.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ordemAgrupador((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ordemAgrupador(null);
                }
            } else if (name.equals("auxiliar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auxiliar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auxiliar(null);
                }
            } else if (name.equals("ordem")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ordem((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ordem(null);
                }
            } else if (name.equals("obrigatorio")) {
                // For the required booleans the test is reversed. The null token is consumed, then
                // IllegalArgumentException is thrown before anything reaches the realm, because
                // the instance at this stage is still unmanaged.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obrigatorio' to null.");
                } else {
                    // nextBoolean accepts only JSON true or false; a quoted string or a number
                    // throws.
                    objProxy.realmSet$obrigatorio((boolean) reader.nextBoolean());
                }
            } else if (name.equals("tipo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                } else {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("descricaoAgrupador")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricaoAgrupador((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricaoAgrupador(null);
                }
            } else if (name.equals("mostrarNaListagem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mostrarNaListagem' to null.");
                } else {
                    objProxy.realmSet$mostrarNaListagem((boolean) reader.nextBoolean());
                }
            } else if (name.equals("nomeAba")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nomeAba((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nomeAba(null);
                }
            } else if (name.equals("tiposEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tiposEvento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tiposEvento(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream without a uid entry is refused only after it has been read completely, and in
        // that case nothing is written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Only here does the data reach the realm; the instance built above stays unmanaged, and
        // the caller receives the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, then
     * clearing it. The constructor's injection step is what moves the realm and row from the
     * context into the new instance.
     */
    static br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CamposAuxiliares.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given source. With update true, a row with the same uid is
     * reused and overwritten through update; otherwise, or when no row matches, copy creates a new
     * one. The cache is shared with the caller across one whole operation.
     */
    public static CamposAuxiliares copyOrUpdate(Realm realm, CamposAuxiliaresColumnInfo columnInfo, CamposAuxiliares object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from this same realm file is returned as it is. Frozen proxies and proxies
        // from another file fall through and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Checked before the path test, so an object from another thread is refused even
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
        // The cache maps each source object to the proxy already made for it during this
        // operation, so a source met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CamposAuxiliares) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CamposAuxiliares.class);
            final long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                // A null uid matches the row whose key is null, mirroring how the key column
                // allows null.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // The proxy for the matched row is cached before update runs, so later references to
            // the same source within the operation resolve to it.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this uid, so control falls to copy, which creates a new object; the
                // original update flag is still passed on.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object through OsObjectBuilder, passing every field,
     * nulls included, together with the caller's import flags. It returns the cached proxy instead
     * if this source was already handled.
     */
    public static CamposAuxiliares copy(Realm realm, CamposAuxiliaresColumnInfo columnInfo, CamposAuxiliares newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CamposAuxiliares) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface unmanagedSource = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) newObject;

        Table table = realm.getTable(CamposAuxiliares.class);
        // The flags travel with the builder, so they apply to every value added below and to the
        // object creation itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, unmanagedSource.realmGet$uid());
        builder.addInteger(columnInfo.idCamposAuxiliaresColKey, unmanagedSource.realmGet$idCamposAuxiliares());
        builder.addString(columnInfo.nomeCampoAuxiliarColKey, unmanagedSource.realmGet$nomeCampoAuxiliar());
        builder.addString(columnInfo.descricaoCampoAuxiliarColKey, unmanagedSource.realmGet$descricaoCampoAuxiliar());
        builder.addString(columnInfo.classeColKey, unmanagedSource.realmGet$classe());
        builder.addInteger(columnInfo.ordemAgrupadorColKey, unmanagedSource.realmGet$ordemAgrupador());
        builder.addString(columnInfo.auxiliarColKey, unmanagedSource.realmGet$auxiliar());
        builder.addInteger(columnInfo.ordemColKey, unmanagedSource.realmGet$ordem());
        builder.addBoolean(columnInfo.obrigatorioColKey, unmanagedSource.realmGet$obrigatorio());
        builder.addString(columnInfo.tipoColKey, unmanagedSource.realmGet$tipo());
        builder.addBoolean(columnInfo.ativoColKey, unmanagedSource.realmGet$ativo());
        builder.addString(columnInfo.descricaoAgrupadorColKey, unmanagedSource.realmGet$descricaoAgrupador());
        builder.addBoolean(columnInfo.mostrarNaListagemColKey, unmanagedSource.realmGet$mostrarNaListagem());
        builder.addString(columnInfo.nomeAbaColKey, unmanagedSource.realmGet$nomeAba());
        builder.addString(columnInfo.tiposEventoColKey, unmanagedSource.realmGet$tiposEvento());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row becomes a proxy via newProxyInstance and is cached under the source, so
        // repeated references resolve to the same managed copy.
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object straight into the table without making a proxy and returns its object key.
     * A managed object of the same realm file only returns its key. A uid that already exists
     * throws through throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, CamposAuxiliares object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CamposAuxiliares.class);
        // The native table pointer is taken once and reused for every lookup and write below.
        long tableNativePtr = table.getNativePtr();
        CamposAuxiliaresColumnInfo columnInfo = (CamposAuxiliaresColumnInfo) realm.getSchema().getColumnInfo(CamposAuxiliares.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$uid();
        // Lookup by key: a null uid searches for the null-keyed row, any other uid for the
        // matching string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Worked example: inserting uid "x" into a table that already holds "x" throws instead of
        // overwriting. insertOrUpdate takes the other path and reuses that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the fields are written, so the caller's map records this source
        // object under its new key.
        cache.put(object, rowIndex);
        // Nullable columns are written only when the value is non-null. A freshly created row
        // already holds null in them, so skipping the write leaves them null.
        Integer idCamposAuxiliaresValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$idCamposAuxiliares();
        if (idCamposAuxiliaresValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, idCamposAuxiliaresValue, false);
        }
        String nomeCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeCampoAuxiliar();
        if (nomeCampoAuxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, nomeCampoAuxiliarValue, false);
        }
        String descricaoCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoCampoAuxiliar();
        if (descricaoCampoAuxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, descricaoCampoAuxiliarValue, false);
        }
        String classeValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$classe();
        if (classeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classeColKey, rowIndex, classeValue, false);
        }
        Integer ordemAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordemAgrupador();
        if (ordemAgrupadorValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, ordemAgrupadorValue, false);
        }
        String auxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$auxiliar();
        if (auxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, auxiliarValue, false);
        }
        Integer ordemValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordem();
        if (ordemValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordemColKey, rowIndex, ordemValue, false);
        }
        // Required booleans are written unconditionally, since a primitive getter has no null
        // state to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.obrigatorioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$obrigatorio(), false);
        String tipoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tipo();
        if (tipoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, tipoValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ativo(), false);
        String descricaoAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoAgrupador();
        if (descricaoAgrupadorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, descricaoAgrupadorValue, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mostrarNaListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$mostrarNaListagem(), false);
        String nomeAbaValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeAba();
        if (nomeAbaValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, nomeAbaValue, false);
        }
        String tiposEventoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tiposEvento();
        if (tiposEventoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, tiposEventoValue, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, the native pointer and the column info are fetched once for
     * all objects. A source already in the cache is skipped, so the same reference appearing twice
     * is inserted once. Two distinct sources with the same uid still hit the duplicate check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CamposAuxiliares.class);
        long tableNativePtr = table.getNativePtr();
        CamposAuxiliaresColumnInfo columnInfo = (CamposAuxiliaresColumnInfo) realm.getSchema().getColumnInfo(CamposAuxiliares.class);
        long pkColumnKey = columnInfo.uidColKey;
        CamposAuxiliares object = null;
        while (objects.hasNext()) {
            object = (CamposAuxiliares) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A managed object of this realm file is not rewritten; only its existing key
                    // is recorded for the caller.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate throws partway through the batch. Rows written for earlier
                    // elements remain in the open transaction unless the caller cancels it.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer idCamposAuxiliaresValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$idCamposAuxiliares();
                if (idCamposAuxiliaresValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, idCamposAuxiliaresValue, false);
                }
                String nomeCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeCampoAuxiliar();
                if (nomeCampoAuxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, nomeCampoAuxiliarValue, false);
                }
                String descricaoCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoCampoAuxiliar();
                if (descricaoCampoAuxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, descricaoCampoAuxiliarValue, false);
                }
                String classeValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$classe();
                if (classeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classeColKey, rowIndex, classeValue, false);
                }
                Integer ordemAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordemAgrupador();
                if (ordemAgrupadorValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, ordemAgrupadorValue, false);
                }
                // Same null-skipping rule as the single-object insert, applied per element.
                String auxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$auxiliar();
                if (auxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, auxiliarValue, false);
                }
                Integer ordemValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordem();
                if (ordemValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordemColKey, rowIndex, ordemValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.obrigatorioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$obrigatorio(), false);
                String tipoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tipo();
                if (tipoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, tipoValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ativo(), false);
                String descricaoAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoAgrupador();
                if (descricaoAgrupadorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, descricaoAgrupadorValue, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mostrarNaListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$mostrarNaListagem(), false);
                String nomeAbaValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeAba();
                if (nomeAbaValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, nomeAbaValue, false);
                }
                String tiposEventoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tiposEvento();
                if (tiposEventoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, tiposEventoValue, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching uid is reused instead of rejected. Every nullable
     * column is then written, null included, so null values in the source clear the stored ones.
     */
    public static long insertOrUpdate(Realm realm, CamposAuxiliares object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CamposAuxiliares.class);
        long tableNativePtr = table.getNativePtr();
        CamposAuxiliaresColumnInfo columnInfo = (CamposAuxiliaresColumnInfo) realm.getSchema().getColumnInfo(CamposAuxiliares.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing row is created; a found row is kept and its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer idCamposAuxiliaresValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$idCamposAuxiliares();
        if (idCamposAuxiliaresValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, idCamposAuxiliaresValue, false);
        } else {
            // This explicit null write is what distinguishes the update: without it, a reused row
            // would keep its old value for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, false);
        }
        String nomeCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeCampoAuxiliar();
        if (nomeCampoAuxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, nomeCampoAuxiliarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, false);
        }
        String descricaoCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoCampoAuxiliar();
        if (descricaoCampoAuxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, descricaoCampoAuxiliarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, false);
        }
        String classeValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$classe();
        if (classeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classeColKey, rowIndex, classeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classeColKey, rowIndex, false);
        }
        Integer ordemAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordemAgrupador();
        if (ordemAgrupadorValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, ordemAgrupadorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, false);
        }
        String auxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$auxiliar();
        if (auxiliarValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, auxiliarValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, false);
        }
        Integer ordemValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordem();
        if (ordemValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ordemColKey, rowIndex, ordemValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ordemColKey, rowIndex, false);
        }
        // Required booleans carry no null case, so they are simply written, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.obrigatorioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$obrigatorio(), false);
        String tipoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tipo();
        if (tipoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, tipoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipoColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ativo(), false);
        String descricaoAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoAgrupador();
        if (descricaoAgrupadorValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, descricaoAgrupadorValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.mostrarNaListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$mostrarNaListagem(), false);
        String nomeAbaValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeAba();
        if (nomeAbaValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, nomeAbaValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, false);
        }
        String tiposEventoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tiposEvento();
        if (tiposEventoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, tiposEventoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table handles are fetched once, sources already in the
     * cache are skipped, and a uid seen again from a different source overwrites the row that an
     * earlier element wrote.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CamposAuxiliares.class);
        long tableNativePtr = table.getNativePtr();
        CamposAuxiliaresColumnInfo columnInfo = (CamposAuxiliaresColumnInfo) realm.getSchema().getColumnInfo(CamposAuxiliares.class);
        long pkColumnKey = columnInfo.uidColKey;
        CamposAuxiliares object = null;
        while (objects.hasNext()) {
            object = (CamposAuxiliares) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // No duplicate check is made here; an existing key simply selects the row to
                // overwrite.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer idCamposAuxiliaresValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$idCamposAuxiliares();
                if (idCamposAuxiliaresValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, idCamposAuxiliaresValue, false);
                } else {
                    // As in the single-object form, nulls are written explicitly so reused rows do
                    // not keep stale values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idCamposAuxiliaresColKey, rowIndex, false);
                }
                String nomeCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeCampoAuxiliar();
                if (nomeCampoAuxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, nomeCampoAuxiliarValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomeCampoAuxiliarColKey, rowIndex, false);
                }
                String descricaoCampoAuxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoCampoAuxiliar();
                if (descricaoCampoAuxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, descricaoCampoAuxiliarValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoCampoAuxiliarColKey, rowIndex, false);
                }
                String classeValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$classe();
                if (classeValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.classeColKey, rowIndex, classeValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.classeColKey, rowIndex, false);
                }
                Integer ordemAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordemAgrupador();
                if (ordemAgrupadorValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, ordemAgrupadorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordemAgrupadorColKey, rowIndex, false);
                }
                String auxiliarValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$auxiliar();
                if (auxiliarValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, auxiliarValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.auxiliarColKey, rowIndex, false);
                }
                Integer ordemValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ordem();
                if (ordemValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ordemColKey, rowIndex, ordemValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ordemColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.obrigatorioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$obrigatorio(), false);
                String tipoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tipo();
                if (tipoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, tipoValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tipoColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$ativo(), false);
                String descricaoAgrupadorValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$descricaoAgrupador();
                if (descricaoAgrupadorValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, descricaoAgrupadorValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoAgrupadorColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mostrarNaListagemColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$mostrarNaListagem(), false);
                String nomeAbaValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$nomeAba();
                if (nomeAbaValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, nomeAbaValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nomeAbaColKey, rowIndex, false);
                }
                String tiposEventoValue = ((br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) object).realmGet$tiposEvento();
                if (tiposEventoValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, tiposEventoValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tiposEventoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. The cache maps each managed source to the copy
     * made for it and records the smallest depth at which that source was reached. Returns null
     * past maxDepth or for a null input.
     */
    public static CamposAuxiliares createDetachedCopy(CamposAuxiliares realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Worked example: with maxDepth 0, a call at depth 0 copies the object and a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CamposAuxiliares unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CamposAuxiliares();
            // The new copy is cached before its fields are filled, so any later lookup of the same
            // source during this operation finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CamposAuxiliares) cachedObject.object;
            }
            // Worked example: a source first copied at depth 3 and then reached at depth 1 passes
            // the check above, since 1 < 3. Its existing copy is refilled and minDepth drops to 1;
            // a later visit at depth 2 then returns the copy unchanged.
            unmanagedObject = (CamposAuxiliares) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) realmObject;
        Realm objectContext = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
        // The target is a plain model instance, not a proxy, so setting uid here does not hit the
        // proxy rule that throws once a key is fixed.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idCamposAuxiliares(realmSource.realmGet$idCamposAuxiliares());
        unmanagedCopy.realmSet$nomeCampoAuxiliar(realmSource.realmGet$nomeCampoAuxiliar());
        unmanagedCopy.realmSet$descricaoCampoAuxiliar(realmSource.realmGet$descricaoCampoAuxiliar());
        unmanagedCopy.realmSet$classe(realmSource.realmGet$classe());
        unmanagedCopy.realmSet$ordemAgrupador(realmSource.realmGet$ordemAgrupador());
        unmanagedCopy.realmSet$auxiliar(realmSource.realmGet$auxiliar());
        unmanagedCopy.realmSet$ordem(realmSource.realmGet$ordem());
        unmanagedCopy.realmSet$obrigatorio(realmSource.realmGet$obrigatorio());
        unmanagedCopy.realmSet$tipo(realmSource.realmGet$tipo());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
        unmanagedCopy.realmSet$descricaoAgrupador(realmSource.realmGet$descricaoAgrupador());
        unmanagedCopy.realmSet$mostrarNaListagem(realmSource.realmGet$mostrarNaListagem());
        unmanagedCopy.realmSet$nomeAba(realmSource.realmGet$nomeAba());
        unmanagedCopy.realmSet$tiposEvento(realmSource.realmGet$tiposEvento());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing managed row with the source's values, nulls
     * included, via updateExistingTopLevelObject. It returns the managed object it was given, not
     * the source.
     */
    static CamposAuxiliares update(Realm realm, CamposAuxiliaresColumnInfo columnInfo, CamposAuxiliares realmObject, CamposAuxiliares newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxyInterface) newObject;
        Table table = realm.getTable(CamposAuxiliares.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is passed as well; copyOrUpdate found realmObject by this same value, so it matches
        // the row being updated.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idCamposAuxiliaresColKey, realmObjectSource.realmGet$idCamposAuxiliares());
        builder.addString(columnInfo.nomeCampoAuxiliarColKey, realmObjectSource.realmGet$nomeCampoAuxiliar());
        builder.addString(columnInfo.descricaoCampoAuxiliarColKey, realmObjectSource.realmGet$descricaoCampoAuxiliar());
        builder.addString(columnInfo.classeColKey, realmObjectSource.realmGet$classe());
        builder.addInteger(columnInfo.ordemAgrupadorColKey, realmObjectSource.realmGet$ordemAgrupador());
        builder.addString(columnInfo.auxiliarColKey, realmObjectSource.realmGet$auxiliar());
        builder.addInteger(columnInfo.ordemColKey, realmObjectSource.realmGet$ordem());
        builder.addBoolean(columnInfo.obrigatorioColKey, realmObjectSource.realmGet$obrigatorio());
        builder.addString(columnInfo.tipoColKey, realmObjectSource.realmGet$tipo());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addString(columnInfo.descricaoAgrupadorColKey, realmObjectSource.realmGet$descricaoAgrupador());
        builder.addBoolean(columnInfo.mostrarNaListagemColKey, realmObjectSource.realmGet$mostrarNaListagem());
        builder.addString(columnInfo.nomeAbaColKey, realmObjectSource.realmGet$nomeAba());
        builder.addString(columnInfo.tiposEventoColKey, realmObjectSource.realmGet$tiposEvento());
        // All fifteen values are gathered in the builder first and applied together in this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every field in order; for example a row with uid "a", ordem 2 and the other nullable
     * fields empty starts as CamposAuxiliares = proxy[{uid:a},{idCamposAuxiliares:null},...] and
     * includes {ordem:2} further on.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without touching its row, since each getter below would
        // otherwise fail its validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CamposAuxiliares = proxy[");
        stringBuilder.append("{uid:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // each call reads the row again.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCamposAuxiliares:");
        stringBuilder.append(realmGet$idCamposAuxiliares() != null ? realmGet$idCamposAuxiliares() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomeCampoAuxiliar:");
        stringBuilder.append(realmGet$nomeCampoAuxiliar() != null ? realmGet$nomeCampoAuxiliar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricaoCampoAuxiliar:");
        stringBuilder.append(realmGet$descricaoCampoAuxiliar() != null ? realmGet$descricaoCampoAuxiliar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classe:");
        stringBuilder.append(realmGet$classe() != null ? realmGet$classe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordemAgrupador:");
        stringBuilder.append(realmGet$ordemAgrupador() != null ? realmGet$ordemAgrupador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auxiliar:");
        stringBuilder.append(realmGet$auxiliar() != null ? realmGet$auxiliar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordem:");
        stringBuilder.append(realmGet$ordem() != null ? realmGet$ordem() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obrigatorio:");
        // The booleans are appended directly, printing true or false, because they cannot be null.
        stringBuilder.append(realmGet$obrigatorio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo:");
        stringBuilder.append(realmGet$tipo() != null ? realmGet$tipo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricaoAgrupador:");
        stringBuilder.append(realmGet$descricaoAgrupador() != null ? realmGet$descricaoAgrupador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mostrarNaListagem:");
        stringBuilder.append(realmGet$mostrarNaListagem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nomeAba:");
        stringBuilder.append(realmGet$nomeAba() != null ? realmGet$nomeAba() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tiposEvento:");
        stringBuilder.append(realmGet$tiposEvento() != null ? realmGet$tiposEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that realm$injectObjectContext set, or null before injection.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same identity that equals compares,
     * leaving out the frozen flag and version. Two equal proxies therefore share a hash code,
     * while proxies of the same row at different versions may share one without being equal.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // With path p and table name t the result is ((17*31 + hash(p))*31 + hash(t))*31 + folded
        // key, in int arithmetic that may wrap around.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5 ^ 0 = 5, and key 2^32 + 1 gives 1 after
        // the shift, an xor of 2^32, and 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share the realm path, the frozen
     * state, the version, the table name and the object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy aCamposAuxiliares = (br_com_fennofen_demander_dominio_realm_model_CamposAuxiliaresRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aCamposAuxiliares.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live proxy of the same row are never equal, and neither are two proxies
        // pinned to different versions of the file.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCamposAuxiliares.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Object keys are compared last, once the realm and table are known to match, since a key
        // alone identifies a row only within one table.
        if (proxyState.getRow$realm().getObjectKey() != aCamposAuxiliares.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal model name as a compile-time constant, the same string that
     * getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CamposAuxiliares";
    }
}

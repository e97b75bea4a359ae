/*
 * Binds the PoliticaPrecoNivel1 model to a Realm table. Each proxy instance reads and writes the
 * fifteen columns of one row, while static methods build the schema description, resolve column
 * keys, import JSON, copy objects in and out, and bulk-insert. Column keys live in
 * PoliticaPrecoNivel1ColumnInfo, resolved against the live schema and used by every accessor and
 * static writer. A proxy is only constructed after BaseRealm.objectContext holds the realm, row
 * and column info, because realm$injectObjectContext reads that thread-local state; the context is
 * cleared right afterwards. Every write path locates rows by the uid primary key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1;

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
 * Each instance stands for one row. Its accessors override those of PoliticaPrecoNivel1 and call
 * checkIfValid on the owning Realm before every read or write, so use after that Realm is closed
 * fails at the check instead of reaching the native row. Static helpers read other objects'
 * ProxyState through realmGet$proxyState to decide whether an object is already managed by the
 * target Realm.
 */
@SuppressWarnings("all") public  class br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy extends PoliticaPrecoNivel1 implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface {

    /**
     * Holds the column key of each persisted property, looked up by name in the live schema. Every
     * getter, setter and native write in the outer class addresses the row through these keys. A
     * property added to the model therefore needs a field here, a line in the schema constructor,
     * a line in copy(src, dst) and an entry in createExpectedObjectSchemaInfo, or its key stays 0.
     */
    static final class PoliticaPrecoNivel1ColumnInfo extends ColumnInfo {
        /**
         * Opaque keys returned by addColumnDetails. They are only meaningful for the schema they
         * were resolved against and are not derived from declaration order.
         */
        long uidColKey;
        long idPoliticaPrecoNivel1ColKey;
        long codigoColKey;
        long rankingColKey;
        long sequenciaColKey;
        long descricaoColKey;
        long tipo1ColKey;
        long tipo2ColKey;
        long tipo3ColKey;
        long tipo4ColKey;
        long tipo5ColKey;
        long tipo6ColKey;
        long dataInicioVigenciaColKey;
        long dataFimVigenciaColKey;
        long aplicacaoColKey;

        /**
         * Passes 15, the number of columns registered below, to the base class. Each
         * addColumnDetails call maps a Java field name to the same-named column of the
         * PoliticaPrecoNivel1 object schema and yields its key.
         */
        PoliticaPrecoNivel1ColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PoliticaPrecoNivel1");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idPoliticaPrecoNivel1ColKey = addColumnDetails("idPoliticaPrecoNivel1", "idPoliticaPrecoNivel1", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.rankingColKey = addColumnDetails("ranking", "ranking", objectSchemaInfo);
            this.sequenciaColKey = addColumnDetails("sequencia", "sequencia", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.tipo1ColKey = addColumnDetails("tipo1", "tipo1", objectSchemaInfo);
            this.tipo2ColKey = addColumnDetails("tipo2", "tipo2", objectSchemaInfo);
            this.tipo3ColKey = addColumnDetails("tipo3", "tipo3", objectSchemaInfo);
            this.tipo4ColKey = addColumnDetails("tipo4", "tipo4", objectSchemaInfo);
            this.tipo5ColKey = addColumnDetails("tipo5", "tipo5", objectSchemaInfo);
            this.tipo6ColKey = addColumnDetails("tipo6", "tipo6", objectSchemaInfo);
            this.dataInicioVigenciaColKey = addColumnDetails("dataInicioVigencia", "dataInicioVigencia", objectSchemaInfo);
            this.dataFimVigenciaColKey = addColumnDetails("dataFimVigencia", "dataFimVigencia", objectSchemaInfo);
            this.aplicacaoColKey = addColumnDetails("aplicacao", "aplicacao", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state together
         * with the mutability flag, then copy(src, this) transfers the fifteen subclass keys,
         * which the base class cannot see.
         */
        PoliticaPrecoNivel1ColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the schema request an independent copy, mutable or not, without knowing the
         * concrete column-info type.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PoliticaPrecoNivel1ColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PoliticaPrecoNivel1ColumnInfo, otherwise the casts throw
         * ClassCastException. A key left out of this list would read as 0 in the copy rather than
         * as the resolved key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PoliticaPrecoNivel1ColumnInfo src = (PoliticaPrecoNivel1ColumnInfo) rawSrc;
            final PoliticaPrecoNivel1ColumnInfo dst = (PoliticaPrecoNivel1ColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idPoliticaPrecoNivel1ColKey = src.idPoliticaPrecoNivel1ColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.rankingColKey = src.rankingColKey;
            dst.sequenciaColKey = src.sequenciaColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.tipo1ColKey = src.tipo1ColKey;
            dst.tipo2ColKey = src.tipo2ColKey;
            dst.tipo3ColKey = src.tipo3ColKey;
            dst.tipo4ColKey = src.tipo4ColKey;
            dst.tipo5ColKey = src.tipo5ColKey;
            dst.tipo6ColKey = src.tipo6ColKey;
            dst.dataInicioVigenciaColKey = src.dataInicioVigenciaColKey;
            dst.dataFimVigenciaColKey = src.dataFimVigenciaColKey;
            dst.aplicacaoColKey = src.aplicacaoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread-local context. It is null until
     * then, and every accessor dereferences it without a check.
     */
    private PoliticaPrecoNivel1ColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the bound row, the construction flag, the accept-default-value
     * flag and the excluded fields that the setters consult. Static helpers reach it through
     * realmGet$proxyState.
     */
    private ProxyState<PoliticaPrecoNivel1> proxyState;

    /**
     * proxyState is dereferenced here without a null check, so realm$injectObjectContext must
     * already have run against a filled BaseRealm.objectContext; every construction site in this
     * class sets that context first. Marking construction finished switches the setters from the
     * default-value path to validated direct writes.
     */
    br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps a proxy that is already bound on its row, even if the thread-local
     * context has since been refilled for another object. Otherwise the column info, Realm, row,
     * default-value flag and excluded fields are all taken from the context, so a caller that
     * skips objectContext.set binds the proxy to whatever the context holds at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PoliticaPrecoNivel1ColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PoliticaPrecoNivel1>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads from the row on each call rather than from a cached field, so the result follows the
     * row's current value. checkIfValid runs first, so a closed Realm fails before the native
     * read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The uid column is never written through this setter. During construction the call does
     * nothing, and afterwards it throws after the validity check. The key is written when the row
     * is created instead, by createObjectInternal, OsObject.createRowWithPrimaryKey or
     * OsObjectBuilder.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$uid(String value) {
        // the primary key can only be set while the object is being built
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * A null column comes back as null. Otherwise the stored long is narrowed to int. Values
     * written by this class come from Integer, so they fit: setLong with 42 reads back as 42. A
     * long outside the int range would wrap on the cast.
     */
    @Override
    public Integer realmGet$idPoliticaPrecoNivel1() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idPoliticaPrecoNivel1ColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idPoliticaPrecoNivel1ColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written only if
     * acceptDefaultValue is set, through the table with the trailing true that marks it as a
     * default. With the flag off, as in every lookup of an existing row in this class, the call is
     * dropped and the row's data stays. After construction, the Realm is checked and the row is
     * written directly, with null clearing the column.
     */
    @Override
    public void realmSet$idPoliticaPrecoNivel1(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idPoliticaPrecoNivel1ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.idPoliticaPrecoNivel1ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idPoliticaPrecoNivel1ColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idPoliticaPrecoNivel1ColKey, value);
        }
    }

    /**
     * The cast documents the column type. A null stored in codigo is returned as null without a
     * separate isNull check, unlike the Integer and Date getters.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    /**
     * Uses the same two paths as realmSet$idPoliticaPrecoNivel1, with setString in place of
     * setLong. In the construction path the value goes through the table by object key, not
     * through the Row.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$codigo(String value) {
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

    /**
     * Example: after realmSet$ranking(null), isNull is true and this returns null rather than 0.
     * After realmSet$ranking(7), it returns 7.
     */
    @Override
    public Integer realmGet$ranking() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rankingColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankingColKey);
    }

    /**
     * Example on a managed proxy: realmSet$ranking(7) calls setLong(rankingColKey, 7), while
     * realmSet$ranking(null) calls setNull. A construction-time call with acceptDefaultValue off
     * leaves ranking untouched.
     */
    @Override
    public void realmSet$ranking(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.rankingColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.rankingColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rankingColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.rankingColKey, value);
        }
    }

    /**
     * The isNull check must precede getLong, so that an unset sequencia is reported as null rather
     * than as a number.
     */
    @Override
    public Integer realmGet$sequencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sequenciaColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sequenciaColKey);
    }

    /**
     * The Integer is unboxed and widened to long for setLong, so every int value, negative ones
     * included, is stored exactly.
     */
    @Override
    public void realmSet$sequencia(Integer value) {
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

    /**
     * Returns the column value as stored. No trimming or conversion happens on read.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    /**
     * Writes the string as given. No length limit or normalisation is applied at this level.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$descricao(String value) {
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

    /**
     * All six tipo getters share this shape and differ only in the column key they read, so a
     * mistyped key would silently read a sibling column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo1ColKey);
    }

    /**
     * Each tipo setter is independent. Setting tipo1 does not touch tipo2 through tipo6, and a
     * null here clears only tipo1.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo1ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo1ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo1ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo2ColKey);
    }

    /**
     * The under-construction check comes first, so during construction the Realm validity check is
     * skipped and only the default-value flag decides whether anything is written.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo2ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo2ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo2ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo3ColKey);
    }

    /**
     * Writes during construction pass true as the last table argument and direct writes do not, so
     * only the construction path records the value as a default.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo3ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo3ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo3ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo3ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo4() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo4ColKey);
    }

    /**
     * Outside construction, checkIfValid runs before the null test, so even a null write on a
     * closed Realm fails at the check.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo4(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo4ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo4ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo4ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo4ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo5ColKey);
    }

    /**
     * Same contract as the other tipo setters: null maps to setNull and any string, however long,
     * maps to setString.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo5(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo5ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo5ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo5ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo5ColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tipo6() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipo6ColKey);
    }

    /**
     * Last of the six tipo setters. Its column key is the final String key resolved in the
     * column-info constructor before the two Date columns.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$tipo6(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.tipo6ColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.tipo6ColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipo6ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipo6ColKey, value);
        }
    }

    /**
     * Date columns check isNull before getDate, so an unset dataInicioVigencia yields null. Each
     * call returns the Date produced by getDate at that moment.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dataInicioVigencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataInicioVigenciaColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInicioVigenciaColKey);
    }

    /**
     * No check against dataFimVigencia is made. Any Date, including one later than the end date,
     * is stored as given.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$dataInicioVigencia(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dataInicioVigenciaColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.dataInicioVigenciaColKey, row$realm.getObjectKey(), value, true);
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
     * Reads independently of dataInicioVigencia. The two dates are separate nullable columns.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$dataFimVigencia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataFimVigenciaColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataFimVigenciaColKey);
    }

    /**
     * Null goes through setNull and clears the column. A Date goes through setDate on either the
     * construction path or the direct path.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$dataFimVigencia(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dataFimVigenciaColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.dataFimVigenciaColKey, row$realm.getObjectKey(), value, true);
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
     * Like the other Integer getters, narrows the stored long with an int cast after the null
     * check.
     */
    @Override
    public Integer realmGet$aplicacao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.aplicacaoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.aplicacaoColKey);
    }

    /**
     * During construction with acceptDefaultValue off the value is discarded, so reading aplicacao
     * afterwards shows the row's existing value, not the one passed here.
     */
    @Override
    public void realmSet$aplicacao(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.aplicacaoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.aplicacaoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aplicacaoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.aplicacaoColKey, value);
        }
    }

    /**
     * Describes the schema the model expects: fifteen persisted properties, and the 15 passed to
     * the builder matches the number of addPersistedProperty calls. Only uid has the primary-key
     * flag set. No property is marked indexed or required, so every column accepts null, uid
     * included, which is why each uid lookup below has a findFirstNull branch.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PoliticaPrecoNivel1", false, 15, 0);
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "idPoliticaPrecoNivel1", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ranking", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "sequencia", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo4", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo5", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipo6", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dataInicioVigencia", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataFimVigencia", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "aplicacao", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation, not a fresh description per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The static writers below obtain an
     * instance of this type from realm.getSchema().getColumnInfo and cast it.
     */
    public static PoliticaPrecoNivel1ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PoliticaPrecoNivel1ColumnInfo(schemaInfo);
    }

    /**
     * Returns the name also used for the object schema and for
     * ClassNameHelper.INTERNAL_CLASS_NAME, so all three must change together.
     */
    public static String getSimpleClassName() {
        return "PoliticaPrecoNivel1";
    }

    /**
     * With update true, it looks for a row whose uid equals the JSON value and binds a proxy to
     * it. Otherwise, or when nothing matches, it creates a new object keyed by the JSON uid. Each
     * key present in the JSON is then written through the setters, and absent keys leave their
     * column as it was: {"uid":"a","ranking":3} against an existing row "a" changes only ranking.
     */
    @SuppressWarnings("cast")
    public static PoliticaPrecoNivel1 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy objProxy = null;
        if (update) {
            Table table = realm.getTable(PoliticaPrecoNivel1.class);
            PoliticaPrecoNivel1ColumnInfo columnInfo = (PoliticaPrecoNivel1ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class);
            long pkColumnKey = columnInfo.uidColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update true and no
            // uid in the JSON, the lookup searches for a row whose uid is null; if one exists, it
            // is updated and the missing-key exception below is not reached.
            if (json.isNull("uid")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // colKey holds the matching object's key, not a column key. NO_MATCH leaves objProxy
            // null, so control falls through to creation.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps the existing row's data during construction.
                    // The finally clear stops the thread-local context from reaching later
                    // constructions on this thread even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class), false, Collections.<String> emptyList());
                    objProxy = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (objProxy == null) {
            // Creation requires an explicit uid key. A JSON null creates the object with a null
            // primary key. createObjectInternal receives true for acceptDefaultValue, unlike the
            // update lookup, so construction-time setter calls on the new object are stored.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel1.class, null, true, excludeFields);
                } else {
                    objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy) realm.createObjectInternal(PoliticaPrecoNivel1.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface objProxyInterface = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) objProxy;
        // Fields are written one at a time in this order. If getInt or getString throws
        // JSONException midway, the fields already set stay written within the caller's
        // transaction.
        if (json.has("idPoliticaPrecoNivel1")) {
            if (json.isNull("idPoliticaPrecoNivel1")) {
                objProxyInterface.realmSet$idPoliticaPrecoNivel1(null);
            } else {
                objProxyInterface.realmSet$idPoliticaPrecoNivel1((int) json.getInt("idPoliticaPrecoNivel1"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxyInterface.realmSet$codigo(null);
            } else {
                objProxyInterface.realmSet$codigo((java.lang.String) json.getString("codigo"));
            }
        }
        if (json.has("ranking")) {
            if (json.isNull("ranking")) {
                objProxyInterface.realmSet$ranking(null);
            } else {
                objProxyInterface.realmSet$ranking((int) json.getInt("ranking"));
            }
        }
        if (json.has("sequencia")) {
            if (json.isNull("sequencia")) {
                objProxyInterface.realmSet$sequencia(null);
            } else {
                objProxyInterface.realmSet$sequencia((int) json.getInt("sequencia"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxyInterface.realmSet$descricao(null);
            } else {
                objProxyInterface.realmSet$descricao((java.lang.String) json.getString("descricao"));
            }
        }
        if (json.has("tipo1")) {
            if (json.isNull("tipo1")) {
                objProxyInterface.realmSet$tipo1(null);
            } else {
                objProxyInterface.realmSet$tipo1((java.lang.String) json.getString("tipo1"));
            }
        }
        if (json.has("tipo2")) {
            if (json.isNull("tipo2")) {
                objProxyInterface.realmSet$tipo2(null);
            } else {
                objProxyInterface.realmSet$tipo2((java.lang.String) json.getString("tipo2"));
            }
        }
        if (json.has("tipo3")) {
            if (json.isNull("tipo3")) {
                objProxyInterface.realmSet$tipo3(null);
            } else {
                objProxyInterface.realmSet$tipo3((java.lang.String) json.getString("tipo3"));
            }
        }
        if (json.has("tipo4")) {
            if (json.isNull("tipo4")) {
                objProxyInterface.realmSet$tipo4(null);
            } else {
                objProxyInterface.realmSet$tipo4((java.lang.String) json.getString("tipo4"));
            }
        }
        if (json.has("tipo5")) {
            if (json.isNull("tipo5")) {
                objProxyInterface.realmSet$tipo5(null);
            } else {
                objProxyInterface.realmSet$tipo5((java.lang.String) json.getString("tipo5"));
            }
        }
        if (json.has("tipo6")) {
            if (json.isNull("tipo6")) {
                objProxyInterface.realmSet$tipo6(null);
            } else {
                objProxyInterface.realmSet$tipo6((java.lang.String) json.getString("tipo6"));
            }
        }
        if (json.has("dataInicioVigencia")) {
            if (json.isNull("dataInicioVigencia")) {
                objProxyInterface.realmSet$dataInicioVigencia(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other non-null value
                // is read with getLong as milliseconds since the epoch, so 86400000 becomes one
                // day past the epoch.
                Object timestamp = json.get("dataInicioVigencia");
                if (timestamp instanceof String) {
                    objProxyInterface.realmSet$dataInicioVigencia(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxyInterface.realmSet$dataInicioVigencia(new Date(json.getLong("dataInicioVigencia")));
                }
            }
        }
        if (json.has("dataFimVigencia")) {
            if (json.isNull("dataFimVigencia")) {
                objProxyInterface.realmSet$dataFimVigencia(null);
            } else {
                // Same string-or-number rule as dataInicioVigencia. Negative numbers are accepted
                // here and become dates before the epoch, unlike in the stream reader.
                Object timestamp = json.get("dataFimVigencia");
                if (timestamp instanceof String) {
                    objProxyInterface.realmSet$dataFimVigencia(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxyInterface.realmSet$dataFimVigencia(new Date(json.getLong("dataFimVigencia")));
                }
            }
        }
        if (json.has("aplicacao")) {
            if (json.isNull("aplicacao")) {
                objProxyInterface.realmSet$aplicacao(null);
            } else {
                objProxyInterface.realmSet$aplicacao((int) json.getInt("aplicacao"));
            }
        }
        return objProxy;
    }

    @SuppressWarnings("cast")
    public static PoliticaPrecoNivel1 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PoliticaPrecoNivel1 obj = new PoliticaPrecoNivel1();
        final br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) obj;
        reader.beginObject();
        // Set by any uid entry, even a JSON null. Only a missing key triggers the exception after
        // the loop.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // The null branch must consume the token with skipValue, otherwise the next
                // nextName call would find a value where it expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idPoliticaPrecoNivel1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idPoliticaPrecoNivel1((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idPoliticaPrecoNivel1(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("ranking")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ranking((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ranking(null);
                }
            } else if (name.equals("sequencia")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sequencia((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sequencia(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("tipo1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo1((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo1(null);
                }
            } else if (name.equals("tipo2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo2(null);
                }
            } else if (name.equals("tipo3")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo3((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo3(null);
                }
            } else if (name.equals("tipo4")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo4((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo4(null);
                }
            } else if (name.equals("tipo5")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo5((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo5(null);
                }
            } else if (name.equals("tipo6")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo6((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo6(null);
                }
            } else if (name.equals("dataInicioVigencia")) {
                // Date fields accept three token kinds: null clears the field, NUMBER is taken as
                // epoch milliseconds, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInicioVigencia(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of zero or more are applied. -1 or -5000 is consumed and
                    // dropped, leaving the field as the new object had it, while 0 sets the epoch.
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
                    // Same threshold as dataInicioVigencia: a negative number is read and
                    // discarded, so the token stream stays aligned.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataFimVigencia(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataFimVigencia((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("aplicacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aplicacao((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aplicacao(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra keys do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the entire object has been consumed from the reader
        // even when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The unmanaged object is handed over only here. The managed result is returned, not obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context, constructing, and
     * clearing the context. Construction reads that context through realm$injectObjectContext, so
     * the three steps must stay in this order. acceptDefaultValue false and an empty exclude list
     * keep the row's contents as they are.
     */
    static br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class), false, Collections.<String>emptyList());
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the object as is, reusing a cached copy, updating the row with the
     * same uid, or creating a new row. An object managed by a Realm at the same path on the same
     * thread comes back unchanged. One managed on another thread throws. A frozen object, or one
     * from a Realm at another path, is copied like an unmanaged one.
     */
    public static PoliticaPrecoNivel1 copyOrUpdate(Realm realm, PoliticaPrecoNivel1ColumnInfo columnInfo, PoliticaPrecoNivel1 object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts within one copy operation,
        // so the same source met twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel1) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy realmObject = null;
        boolean canUpdate = update;
        // A uid match is sought only when update is true. A miss turns canUpdate off and the
        // object is created by copy. With uid "x" absent the result is a new row; with "x"
        // present, update writes every field of the source into that row.
        if (canUpdate) {
            Table table = realm.getTable(PoliticaPrecoNivel1.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$uid();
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
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy();
                    // Caching before update means a later lookup of the same source during this
                    // operation finds the managed proxy instead of creating another.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding every field of newObject, uid included, wraps it with
     * newProxyInstance and records it in the cache. No uid lookup is done here; that lookup
     * belongs to copyOrUpdate when update is true.
     */
    public static PoliticaPrecoNivel1 copy(Realm realm, PoliticaPrecoNivel1ColumnInfo columnInfo, PoliticaPrecoNivel1 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PoliticaPrecoNivel1) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) newObject;

        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel1ColKey, realmObjectSource.realmGet$idPoliticaPrecoNivel1());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addInteger(columnInfo.sequenciaColKey, realmObjectSource.realmGet$sequencia());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.tipo1ColKey, realmObjectSource.realmGet$tipo1());
        builder.addString(columnInfo.tipo2ColKey, realmObjectSource.realmGet$tipo2());
        builder.addString(columnInfo.tipo3ColKey, realmObjectSource.realmGet$tipo3());
        builder.addString(columnInfo.tipo4ColKey, realmObjectSource.realmGet$tipo4());
        builder.addString(columnInfo.tipo5ColKey, realmObjectSource.realmGet$tipo5());
        builder.addString(columnInfo.tipo6ColKey, realmObjectSource.realmGet$tipo6());
        builder.addDate(columnInfo.dataInicioVigenciaColKey, realmObjectSource.realmGet$dataInicioVigencia());
        builder.addDate(columnInfo.dataFimVigenciaColKey, realmObjectSource.realmGet$dataFimVigencia());
        builder.addInteger(columnInfo.aplicacaoColKey, realmObjectSource.realmGet$aplicacao());

        // The proxy is made only after createNewObject returns the Row, because newProxyInstance
        // binds to that row.
        Row row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without creating a proxy. An object already managed by a non-frozen Realm
     * at the same path just returns its key. Otherwise the uid must be new: a match makes
     * throwDuplicatePrimaryKeyException throw, and a miss creates a row holding only the key. Null
     * fields are skipped, so those columns keep whatever the new row starts with.
     */
    public static long insert(Realm realm, PoliticaPrecoNivel1 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel1ColumnInfo columnInfo = (PoliticaPrecoNivel1ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$uid();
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
        // The key is cached before the field writes. It is the same kind of value getObjectKey
        // returns in the managed branch, even though the variable is called rowIndex.
        cache.put(object, rowIndex);
        Number realmGet$idPoliticaPrecoNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel1();
        if (realmGet$idPoliticaPrecoNivel1 != null) {
            // The trailing false marks each native write as an ordinary value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, realmGet$idPoliticaPrecoNivel1.longValue(), false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        Number realmGet$ranking = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$ranking();
        if (realmGet$ranking != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, realmGet$ranking.longValue(), false);
        }
        Number realmGet$sequencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$sequencia();
        if (realmGet$sequencia != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia.longValue(), false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        String realmGet$tipo1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo1();
        if (realmGet$tipo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, realmGet$tipo1, false);
        }
        String realmGet$tipo2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo2();
        if (realmGet$tipo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, realmGet$tipo2, false);
        }
        String realmGet$tipo3 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo3();
        if (realmGet$tipo3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, realmGet$tipo3, false);
        }
        String realmGet$tipo4 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo4();
        if (realmGet$tipo4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, realmGet$tipo4, false);
        }
        String realmGet$tipo5 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo5();
        if (realmGet$tipo5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, realmGet$tipo5, false);
        }
        String realmGet$tipo6 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo6();
        if (realmGet$tipo6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, realmGet$tipo6, false);
        }
        Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataInicioVigencia();
        if (realmGet$dataInicioVigencia != null) {
            // Dates are stored through nativeSetTimestamp from getTime(), milliseconds since the
            // epoch: new Date(1500) writes 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, realmGet$dataInicioVigencia.getTime(), false);
        }
        Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataFimVigencia();
        if (realmGet$dataFimVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, realmGet$dataFimVigencia.getTime(), false);
        }
        Number realmGet$aplicacao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$aplicacao();
        if (realmGet$aplicacao != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, realmGet$aplicacao.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Same as the single-object insert, but the table pointer and column info are resolved once
     * for the whole iterator. Objects already in the cache are skipped, and same-realm managed
     * objects only have their existing key recorded. A list holding the same instance twice is
     * therefore inserted once and does not reach the duplicate-key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel1ColumnInfo columnInfo = (PoliticaPrecoNivel1ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel1 object = null;
        while (objects.hasNext()) {
            // Every element must be a PoliticaPrecoNivel1, otherwise this cast throws
            // ClassCastException and the elements processed so far stay written.
            object = (PoliticaPrecoNivel1) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A second, distinct object whose uid is already in the table, whether inserted
                // earlier in this loop or before the call, throws here. Rows written for earlier
                // elements remain.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$idPoliticaPrecoNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel1();
            if (realmGet$idPoliticaPrecoNivel1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, realmGet$idPoliticaPrecoNivel1.longValue(), false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            }
            Number realmGet$ranking = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$ranking();
            if (realmGet$ranking != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, realmGet$ranking.longValue(), false);
            }
            Number realmGet$sequencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$sequencia();
            if (realmGet$sequencia != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia.longValue(), false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            }
            String realmGet$tipo1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo1();
            if (realmGet$tipo1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, realmGet$tipo1, false);
            }
            String realmGet$tipo2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo2();
            if (realmGet$tipo2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, realmGet$tipo2, false);
            }
            String realmGet$tipo3 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo3();
            if (realmGet$tipo3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, realmGet$tipo3, false);
            }
            String realmGet$tipo4 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo4();
            if (realmGet$tipo4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, realmGet$tipo4, false);
            }
            String realmGet$tipo5 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo5();
            if (realmGet$tipo5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, realmGet$tipo5, false);
            }
            String realmGet$tipo6 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo6();
            if (realmGet$tipo6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, realmGet$tipo6, false);
            }
            Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataInicioVigencia();
            if (realmGet$dataInicioVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, realmGet$dataInicioVigencia.getTime(), false);
            }
            Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataFimVigencia();
            if (realmGet$dataFimVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, realmGet$dataFimVigencia.getTime(), false);
            }
            Number realmGet$aplicacao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$aplicacao();
            if (realmGet$aplicacao != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, realmGet$aplicacao.longValue(), false);
            }
        }
    }

    /**
     * Like insert, but an existing uid is reused instead of rejected, and every column is written.
     * A null field calls nativeSetNull, so an object with codigo null clears codigo on the
     * matching row instead of keeping the old value.
     */
    public static long insertOrUpdate(Realm realm, PoliticaPrecoNivel1 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel1ColumnInfo columnInfo = (PoliticaPrecoNivel1ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a miss creates a row. A hit writes over the matched object, key unchanged.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Number realmGet$idPoliticaPrecoNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel1();
        if (realmGet$idPoliticaPrecoNivel1 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, realmGet$idPoliticaPrecoNivel1.longValue(), false);
        } else {
            // Clearing on null is what separates this from insert, whose freshly created row needs
            // no clearing.
            Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        Number realmGet$ranking = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$ranking();
        if (realmGet$ranking != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, realmGet$ranking.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankingColKey, rowIndex, false);
        }
        Number realmGet$sequencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$sequencia();
        if (realmGet$sequencia != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        String realmGet$tipo1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo1();
        if (realmGet$tipo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, realmGet$tipo1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, false);
        }
        String realmGet$tipo2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo2();
        if (realmGet$tipo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, realmGet$tipo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, false);
        }
        String realmGet$tipo3 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo3();
        if (realmGet$tipo3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, realmGet$tipo3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, false);
        }
        String realmGet$tipo4 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo4();
        if (realmGet$tipo4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, realmGet$tipo4, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, false);
        }
        String realmGet$tipo5 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo5();
        if (realmGet$tipo5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, realmGet$tipo5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, false);
        }
        String realmGet$tipo6 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo6();
        if (realmGet$tipo6 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, realmGet$tipo6, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, false);
        }
        Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataInicioVigencia();
        if (realmGet$dataInicioVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, realmGet$dataInicioVigencia.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, false);
        }
        Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataFimVigencia();
        if (realmGet$dataFimVigencia != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, realmGet$dataFimVigencia.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, false);
        }
        Number realmGet$aplicacao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$aplicacao();
        if (realmGet$aplicacao != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, realmGet$aplicacao.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the table and column info resolved once. The cache check
     * makes a repeated instance cost one write. Two different instances sharing a uid both write
     * to the same row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        long tableNativePtr = table.getNativePtr();
        PoliticaPrecoNivel1ColumnInfo columnInfo = (PoliticaPrecoNivel1ColumnInfo) realm.getSchema().getColumnInfo(PoliticaPrecoNivel1.class);
        long pkColumnKey = columnInfo.uidColKey;
        PoliticaPrecoNivel1 object = null;
        while (objects.hasNext()) {
            object = (PoliticaPrecoNivel1) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Number realmGet$idPoliticaPrecoNivel1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$idPoliticaPrecoNivel1();
            if (realmGet$idPoliticaPrecoNivel1 != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, realmGet$idPoliticaPrecoNivel1.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idPoliticaPrecoNivel1ColKey, rowIndex, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
            }
            Number realmGet$ranking = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$ranking();
            if (realmGet$ranking != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.rankingColKey, rowIndex, realmGet$ranking.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rankingColKey, rowIndex, false);
            }
            Number realmGet$sequencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$sequencia();
            if (realmGet$sequencia != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, realmGet$sequencia.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sequenciaColKey, rowIndex, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
            String realmGet$tipo1 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo1();
            if (realmGet$tipo1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, realmGet$tipo1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo1ColKey, rowIndex, false);
            }
            String realmGet$tipo2 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo2();
            if (realmGet$tipo2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, realmGet$tipo2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo2ColKey, rowIndex, false);
            }
            String realmGet$tipo3 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo3();
            if (realmGet$tipo3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, realmGet$tipo3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo3ColKey, rowIndex, false);
            }
            String realmGet$tipo4 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo4();
            if (realmGet$tipo4 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, realmGet$tipo4, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo4ColKey, rowIndex, false);
            }
            String realmGet$tipo5 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo5();
            if (realmGet$tipo5 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, realmGet$tipo5, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo5ColKey, rowIndex, false);
            }
            String realmGet$tipo6 = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$tipo6();
            if (realmGet$tipo6 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, realmGet$tipo6, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipo6ColKey, rowIndex, false);
            }
            Date realmGet$dataInicioVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataInicioVigencia();
            if (realmGet$dataInicioVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, realmGet$dataInicioVigencia.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInicioVigenciaColKey, rowIndex, false);
            }
            Date realmGet$dataFimVigencia = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$dataFimVigencia();
            if (realmGet$dataFimVigencia != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, realmGet$dataFimVigencia.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataFimVigenciaColKey, rowIndex, false);
            }
            Number realmGet$aplicacao = ((br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) object).realmGet$aplicacao();
            if (realmGet$aplicacao != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, realmGet$aplicacao.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aplicacaoColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. The cache maps each source to one copy, and
     * each copy records the shallowest depth at which it was filled.
     */
    public static PoliticaPrecoNivel1 createDetachedCopy(PoliticaPrecoNivel1 realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth. With maxDepth 0, a call at depth 0 copies and a call at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        PoliticaPrecoNivel1 standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new PoliticaPrecoNivel1();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else {
            // A copy cached at the same or a shallower depth is reused as is. If this call is
            // shallower, for example first reached at depth 3 and now at depth 1, the same
            // instance is refilled and minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (PoliticaPrecoNivel1) cachedObject.object;
            }
            standaloneObject = (PoliticaPrecoNivel1) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface standaloneObjectProxy = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) standaloneObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // The copy's setters are those of the plain model, so values are just assigned. The
        // getters on realmSource run checkIfValid, so the source's Realm must still be open while
        // this runs.
        standaloneObjectProxy.realmSet$uid(realmSource.realmGet$uid());
        standaloneObjectProxy.realmSet$idPoliticaPrecoNivel1(realmSource.realmGet$idPoliticaPrecoNivel1());
        standaloneObjectProxy.realmSet$codigo(realmSource.realmGet$codigo());
        standaloneObjectProxy.realmSet$ranking(realmSource.realmGet$ranking());
        standaloneObjectProxy.realmSet$sequencia(realmSource.realmGet$sequencia());
        standaloneObjectProxy.realmSet$descricao(realmSource.realmGet$descricao());
        standaloneObjectProxy.realmSet$tipo1(realmSource.realmGet$tipo1());
        standaloneObjectProxy.realmSet$tipo2(realmSource.realmGet$tipo2());
        standaloneObjectProxy.realmSet$tipo3(realmSource.realmGet$tipo3());
        standaloneObjectProxy.realmSet$tipo4(realmSource.realmGet$tipo4());
        standaloneObjectProxy.realmSet$tipo5(realmSource.realmGet$tipo5());
        standaloneObjectProxy.realmSet$tipo6(realmSource.realmGet$tipo6());
        standaloneObjectProxy.realmSet$dataInicioVigencia(realmSource.realmGet$dataInicioVigencia());
        standaloneObjectProxy.realmSet$dataFimVigencia(realmSource.realmGet$dataFimVigencia());
        standaloneObjectProxy.realmSet$aplicacao(realmSource.realmGet$aplicacao());

        return standaloneObject;
    }

    /**
     * Overwrites the matched managed object with every field of newObject, uid included, through
     * OsObjectBuilder.updateExistingTopLevelObject, then returns the proxy that copyOrUpdate bound
     * earlier. Every column is added to the builder, so the source supplies all values, not only
     * the changed ones.
     */
    static PoliticaPrecoNivel1 update(Realm realm, PoliticaPrecoNivel1ColumnInfo columnInfo, PoliticaPrecoNivel1 realmObject, PoliticaPrecoNivel1 newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxyInterface) newObject;
        Table table = realm.getTable(PoliticaPrecoNivel1.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idPoliticaPrecoNivel1ColKey, realmObjectSource.realmGet$idPoliticaPrecoNivel1());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addInteger(columnInfo.rankingColKey, realmObjectSource.realmGet$ranking());
        builder.addInteger(columnInfo.sequenciaColKey, realmObjectSource.realmGet$sequencia());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.tipo1ColKey, realmObjectSource.realmGet$tipo1());
        builder.addString(columnInfo.tipo2ColKey, realmObjectSource.realmGet$tipo2());
        builder.addString(columnInfo.tipo3ColKey, realmObjectSource.realmGet$tipo3());
        builder.addString(columnInfo.tipo4ColKey, realmObjectSource.realmGet$tipo4());
        builder.addString(columnInfo.tipo5ColKey, realmObjectSource.realmGet$tipo5());
        builder.addString(columnInfo.tipo6ColKey, realmObjectSource.realmGet$tipo6());
        builder.addDate(columnInfo.dataInicioVigenciaColKey, realmObjectSource.realmGet$dataInicioVigencia());
        builder.addDate(columnInfo.dataFimVigenciaColKey, realmObjectSource.realmGet$dataFimVigencia());
        builder.addInteger(columnInfo.aplicacaoColKey, realmObjectSource.realmGet$aplicacao());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid proxy, for example one that was deleted or whose Realm was closed, prints Invalid
     * object instead of reaching getters that would fail their validity check. A valid one prints
     * each field in braces, such as PoliticaPrecoNivel1 =
     * proxy[{uid:a},{idPoliticaPrecoNivel1:null},...]. Each getter runs twice, once for the null
     * test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PoliticaPrecoNivel1 = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPoliticaPrecoNivel1:");
        stringBuilder.append(realmGet$idPoliticaPrecoNivel1() != null ? realmGet$idPoliticaPrecoNivel1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ranking:");
        stringBuilder.append(realmGet$ranking() != null ? realmGet$ranking() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequencia:");
        stringBuilder.append(realmGet$sequencia() != null ? realmGet$sequencia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo1:");
        stringBuilder.append(realmGet$tipo1() != null ? realmGet$tipo1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo2:");
        stringBuilder.append(realmGet$tipo2() != null ? realmGet$tipo2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo3:");
        stringBuilder.append(realmGet$tipo3() != null ? realmGet$tipo3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo4:");
        stringBuilder.append(realmGet$tipo4() != null ? realmGet$tipo4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo5:");
        stringBuilder.append(realmGet$tipo5() != null ? realmGet$tipo5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo6:");
        stringBuilder.append(realmGet$tipo6() != null ? realmGet$tipo6() : "null");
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
        stringBuilder.append("{aplicacao:");
        stringBuilder.append(realmGet$aplicacao() != null ? realmGet$aplicacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row. The same-realm checks in
     * copyOrUpdate, insert and insertOrUpdate read other objects through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm path, table name and object key, combined with the usual 17/31
     * scheme. The 64-bit key is folded into an int by XOR of its halves: key 5 contributes 5, and
     * key 2^32 contributes 1. Field values are not used, so edits to a managed object leave its
     * hash unchanged.
     */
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

    /**
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table and object key. A frozen snapshot and the live object for the same row are unequal.
     * Field contents are never compared, and every input to hashCode is checked here, so equal
     * proxies hash alike.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy aPoliticaPrecoNivel1 = (br_com_fennofen_demander_dominio_realm_model_PoliticaPrecoNivel1RealmProxy)o;

        BaseRealm otherRealm = aPoliticaPrecoNivel1.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies for the same row from Realms at the same path but at different versions are not
        // equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPoliticaPrecoNivel1.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPoliticaPrecoNivel1.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the schema name as a constant. It must stay equal to the name used in
     * createExpectedObjectSchemaInfo, in the column-info constructor and in getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PoliticaPrecoNivel1";
    }
}

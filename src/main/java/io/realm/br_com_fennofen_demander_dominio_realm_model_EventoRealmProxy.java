/*
 * Binds the Evento model to one row of a Realm table: each realmGet$/realmSet$ accessor reads or
 * writes one of 23 columns of the bound row, using column keys resolved once per schema into
 * EventoColumnInfo. Instances are built only after BaseRealm.objectContext has been given a realm,
 * row and column info, which realm$injectObjectContext copies into proxyState before the
 * constructor marks construction finished. The static methods carry data into the table from JSON
 * objects, JSON streams, unmanaged Evento objects and bulk iterators, and each of them locates or
 * creates the row by its uid primary key. createDetachedCopy goes the other way and reads a row
 * back into a plain Evento. Because rows are found by uid, uid is fixed when the row is created,
 * and its setter refuses any later change.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.Evento;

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
 * Proxy class for connecting {@link Evento} fields to Realm object's fields.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy extends Evento
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the 23 columns this proxy expects the Evento table to have, with uid as the only
     * primary key.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound row's table, taken from the object context in
     * realm$injectObjectContext. Every accessor indexes the row with these keys, so they have to
     * come from the same schema as the row that proxyState holds.
     */
    private EventoColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this proxy. It
     * stays null until realm$injectObjectContext runs. Every accessor, and also hashCode and
     * equals, dereferences it.
     */
    private ProxyState<Evento> proxyState;

    /**
     * Maps each Evento property to the key of its column in the schema it was built from, so the
     * accessors never look up column names at runtime. There is one long field per persisted
     * property, and both the schema constructor and copy(ColumnInfo, ColumnInfo) list all 23 of
     * them in schema order.
     */
    @SuppressWarnings("unused")
    static final class EventoColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey is written once, either by the schema constructor or by copy, and is only
         * read afterwards by the accessors and the static write paths. A key added here but left
         * out of copy would keep its Java default in copied instances.
         */
        long uidColKey;
        long idEventoColKey;
        long uniqueIdClienteColKey;
        long uniqueIDPedidoColKey;
        long numEventoColKey;
        long codTipoEventoColKey;
        long dataInclusaoColKey;
        long dataAgendamentoColKey;
        long dataRealizacaoColKey;
        long contatoColKey;
        long descricaoColKey;
        long conclusaoColKey;
        long codVendedorColKey;
        long encerradoColKey;
        long precisaExportarColKey;
        long uniqueIdColKey;
        long codStatusEventoColKey;
        long latitudeColKey;
        long longitudeColKey;
        long jsonFotosColKey;
        long precisaBaixarFotoColKey;
        long codVendedorContatoColKey;
        long jsonCamposAuxiliaresColKey;

        /**
         * Resolves all 23 keys from the Evento object schema. addColumnDetails receives the Java
         * field name and the column name, which are identical for every property here, and returns
         * the key stored into the matching field.
         */
        EventoColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 matches the number of addColumnDetails calls below and the persisted-property
            // count given to the builder in createExpectedObjectSchemaInfo.
            super(23);
            // Looks the table up by the internal name Evento. This is the same name that
            // ClassNameHelper, getSimpleClassName and the schema builder use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Evento");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idEventoColKey = addColumnDetails("idEvento", "idEvento", objectSchemaInfo);
            this.uniqueIdClienteColKey = addColumnDetails("uniqueIdCliente", "uniqueIdCliente", objectSchemaInfo);
            this.uniqueIDPedidoColKey = addColumnDetails("uniqueIDPedido", "uniqueIDPedido", objectSchemaInfo);
            this.numEventoColKey = addColumnDetails("numEvento", "numEvento", objectSchemaInfo);
            this.codTipoEventoColKey = addColumnDetails("codTipoEvento", "codTipoEvento", objectSchemaInfo);
            this.dataInclusaoColKey = addColumnDetails("dataInclusao", "dataInclusao", objectSchemaInfo);
            this.dataAgendamentoColKey = addColumnDetails("dataAgendamento", "dataAgendamento", objectSchemaInfo);
            this.dataRealizacaoColKey = addColumnDetails("dataRealizacao", "dataRealizacao", objectSchemaInfo);
            this.contatoColKey = addColumnDetails("contato", "contato", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.conclusaoColKey = addColumnDetails("conclusao", "conclusao", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
            this.encerradoColKey = addColumnDetails("encerrado", "encerrado", objectSchemaInfo);
            this.precisaExportarColKey = addColumnDetails("precisaExportar", "precisaExportar", objectSchemaInfo);
            this.uniqueIdColKey = addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.codStatusEventoColKey = addColumnDetails("codStatusEvento", "codStatusEvento", objectSchemaInfo);
            this.latitudeColKey = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColKey = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.jsonFotosColKey = addColumnDetails("jsonFotos", "jsonFotos", objectSchemaInfo);
            this.precisaBaixarFotoColKey = addColumnDetails("precisaBaixarFoto", "precisaBaixarFoto", objectSchemaInfo);
            this.codVendedorContatoColKey = addColumnDetails("codVendedorContato", "codVendedorContato", objectSchemaInfo);
            this.jsonCamposAuxiliaresColKey = addColumnDetails("jsonCamposAuxiliares", "jsonCamposAuxiliares", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super(src, mutable) handles what ColumnInfo
         * itself holds, and copy(src, this) then fills in the 23 keys that only this subclass
         * declares.
         */
        EventoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new EventoColumnInfo with the same keys and the requested mutability, built
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventoColumnInfo(this, mutable);
        }

        /**
         * Copies every key from one EventoColumnInfo to another, one field at a time. Both
         * arguments are cast to EventoColumnInfo, so passing any other ColumnInfo subtype throws
         * ClassCastException before anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventoColumnInfo src = (EventoColumnInfo) rawSrc;
            final EventoColumnInfo dst = (EventoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idEventoColKey = src.idEventoColKey;
            dst.uniqueIdClienteColKey = src.uniqueIdClienteColKey;
            dst.uniqueIDPedidoColKey = src.uniqueIDPedidoColKey;
            dst.numEventoColKey = src.numEventoColKey;
            dst.codTipoEventoColKey = src.codTipoEventoColKey;
            dst.dataInclusaoColKey = src.dataInclusaoColKey;
            dst.dataAgendamentoColKey = src.dataAgendamentoColKey;
            dst.dataRealizacaoColKey = src.dataRealizacaoColKey;
            dst.contatoColKey = src.contatoColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.conclusaoColKey = src.conclusaoColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
            dst.encerradoColKey = src.encerradoColKey;
            dst.precisaExportarColKey = src.precisaExportarColKey;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.codStatusEventoColKey = src.codStatusEventoColKey;
            dst.latitudeColKey = src.latitudeColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.jsonFotosColKey = src.jsonFotosColKey;
            dst.precisaBaixarFotoColKey = src.precisaBaixarFotoColKey;
            dst.codVendedorContatoColKey = src.codVendedorContatoColKey;
            dst.jsonCamposAuxiliaresColKey = src.jsonCamposAuxiliaresColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Exposes the internal table name Evento as a compile-time constant, so callers can name the
     * table without holding a proxy instance.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Evento";
    }

    /**
     * Package-private. Every call site in this class fills BaseRealm.objectContext before calling
     * it, so that realm$injectObjectContext can bind the new proxy to a realm and a row.
     */
    br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy() {
        // proxyState has no field initializer, so this call depends on realm$injectObjectContext
        // having assigned it while the superclass was being constructed. Once this call returns,
        // isUnderConstruction is false, and the setters write through the row instead of taking
        // their construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields
     * stored in the object context. Because of the null check, it takes effect at most once per
     * instance.
     */
    @Override
    public void realm$injectObjectContext() {
        // A repeated call returns here and leaves the first binding intact. Without this check, a
        // second call would replace proxyState and detach the proxy from its row.
        if (this.proxyState != null) {
            return;
        }
        // The creating code fills the context just before construction and clears it right after,
        // so the values read here belong to this object only.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Evento's column info, which is true of
        // every fill in this class because each one passes the column info for Evento.class.
        this.columnInfo = (EventoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Evento>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance, copyOrUpdate and the JSON update path pass false here, so values set
        // while Evento is still being constructed cannot overwrite columns the row already holds.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads uid straight from the bound row. String columns are returned exactly as getString
     * gives them, without the isNull check that the Integer, Boolean and Date getters make first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Every accessor calls checkIfValid before it touches the row, so a closed or otherwise
        // unusable realm fails here instead of inside a row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The primary key can only be set as part of row creation: through createObjectInternal,
     * through OsObjectBuilder in copy, or through createRowWithPrimaryKey in insert. This setter
     * therefore never stores anything.
     */
    @Override
    public void realmSet$uid(String value) {
        // Calls made while the superclass is still being constructed are dropped silently, so the
        // key already stored in the row stays as it is.
        if (proxyState.isUnderConstruction()) {
            // default value of the field 'uid' cannot be changed after object was created.
            return;
        }

        // This is the primary key, and it can only be set after the row is created in object store.
        proxyState.getRealm$realm().checkIfValid();
        // Every call on a finished proxy ends here, after the validity check. The caller gets a
        // RealmException even when the value equals the current uid.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * The Integer columns are nullable, so isNull is checked first and a stored null comes back as
     * null instead of being read with getLong.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$idEvento() {
        proxyState.getRealm$realm().checkIfValid();
        // The isNull test distinguishes an empty cell from a stored 0. Both exist, because the
        // schema marks idEvento as not required.
        if (proxyState.getRow$realm().isNull(columnInfo.idEventoColKey)) {
            return null;
        }
        // The narrowing cast keeps the low 32 bits of the stored long. Values written by
        // realmSet$idEvento and the insert paths start from an Integer, so they fit without loss.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idEventoColKey);
    }

    /**
     * Writes idEvento into the bound row. A null argument clears the cell instead of being
     * unboxed, which would throw NullPointerException.
     */
    @Override
    public void realmSet$idEvento(Integer value) {
        // While the object is being built, the write goes straight to the table using the row's
        // object key, but only if the context allowed default values; otherwise the value is
        // discarded.
        if (proxyState.isUnderConstruction()) {
            // The flag is false when a proxy wraps a row that already holds data, so a value
            // assigned during Evento's construction cannot replace what is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Here the Row supplies only its table and its object key. The trailing true flag
            // passed to setNull and setLong appears only in this construction branch; the native
            // insert paths pass false.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idEventoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idEventoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, each write first checks the realm and then goes through the Row, so
        // it applies only to this object. The usual Realm rule that writes happen inside a write
        // transaction applies here.
        proxyState.getRealm$realm().checkIfValid();
        // Example: realmSet$idEvento(null) clears the cell, and realmSet$idEvento(12) widens 12 to
        // a long for setLong.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idEventoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idEventoColKey, value);
        }
    }

    /**
     * Same shape as realmGet$uid: a validity check, then getString on the cached key for
     * uniqueIdCliente.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uniqueIdCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdClienteColKey);
    }

    /**
     * Same two-branch pattern as realmSet$idEvento, but writes through setString. A null clears
     * the column in both branches.
     */
    @Override
    public void realmSet$uniqueIdCliente(String value) {
        // The construction branch writes through the table and honours the default-value flag; the
        // managed branch below writes through the row after checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIdClienteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uniqueIdClienteColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIdClienteColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uniqueIdClienteColKey, value);
        }
    }

    /**
     * The column name is spelled uniqueIDPedido with a capital ID, matching ColumnInfo and the
     * schema builder exactly. It is a different column from uniqueIdCliente and uniqueId.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uniqueIDPedido() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIDPedidoColKey);
    }

    /**
     * Writes uniqueIDPedido. As with every nullable String column here, null is stored through
     * setNull rather than passed to setString.
     */
    @Override
    public void realmSet$uniqueIDPedido(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIDPedidoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.uniqueIDPedidoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIDPedidoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uniqueIDPedidoColKey, value);
        }
    }

    /**
     * numEvento follows the idEvento pattern. Example: a stored 42 returns Integer 42, and an
     * empty cell returns null instead of 0.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$numEvento() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.numEventoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.numEventoColKey);
    }

    /**
     * Writes numEvento. Example: realmSet$numEvento(7) unboxes 7 and stores 7L with setLong, while
     * null clears the cell.
     */
    @Override
    public void realmSet$numEvento(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numEventoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.numEventoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numEventoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.numEventoColKey, value);
        }
    }

    /**
     * Returns codTipoEvento as a String; this class does not check it against any fixed set of
     * codes.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codTipoEvento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codTipoEventoColKey);
    }

    /**
     * Writes codTipoEvento with the same construction and managed branches as the other String
     * setters.
     */
    @Override
    public void realmSet$codTipoEvento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoEventoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codTipoEventoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoEventoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codTipoEventoColKey, value);
        }
    }

    /**
     * The Date columns are nullable, so isNull is checked before getDate and an empty cell comes
     * back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataInclusao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataInclusaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInclusaoColKey);
    }

    /**
     * Writes dataInclusao. A non-null Date goes to setDate, and null clears the cell.
     */
    @Override
    public void realmSet$dataInclusao(Date value) {
        // During construction the write happens only if the context accepts default values, which
        // keeps stored timestamps when an existing row is wrapped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataInclusaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataInclusaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInclusaoColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataInclusaoColKey, value);
        }
    }

    /**
     * Reads dataAgendamento with the same null handling as dataInclusao.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataAgendamento() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataAgendamentoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataAgendamentoColKey);
    }

    /**
     * Writes dataAgendamento. The value is passed through unchanged, with no rounding or
     * validation in this class.
     */
    @Override
    public void realmSet$dataAgendamento(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataAgendamentoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataAgendamentoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataAgendamentoColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataAgendamentoColKey, value);
        }
    }

    /**
     * Reads dataRealizacao. It returns null when no realization time is stored, which is distinct
     * from any valid Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$dataRealizacao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataRealizacaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataRealizacaoColKey);
    }

    /**
     * Writes dataRealizacao with the same two branches as the other Date setters.
     */
    @Override
    public void realmSet$dataRealizacao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataRealizacaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataRealizacaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataRealizacaoColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataRealizacaoColKey, value);
        }
    }

    /**
     * Reads contato as stored; this class does no trimming or formatting.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$contato() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contatoColKey);
    }

    /**
     * Writes contato, storing null through setNull.
     */
    @Override
    public void realmSet$contato(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contatoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contatoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contatoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contatoColKey, value);
        }
    }

    /**
     * Reads descricao exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    /**
     * Writes descricao; empty and null values are kept distinct, because only null takes the
     * setNull path.
     */
    @Override
    public void realmSet$descricao(String value) {
        if (proxyState.isUnderConstruction()) {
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
     * Reads conclusao exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$conclusao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conclusaoColKey);
    }

    /**
     * Writes conclusao with the usual construction branch and managed branch.
     */
    @Override
    public void realmSet$conclusao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conclusaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.conclusaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conclusaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conclusaoColKey, value);
        }
    }

    /**
     * Reads codVendedor as a nullable Integer. It is cast from the stored long in the same way as
     * idEvento.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$codVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codVendedorColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codVendedorColKey);
    }

    /**
     * Writes codVendedor. A non-null value is widened to long for setLong.
     */
    @Override
    public void realmSet$codVendedor(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.codVendedorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codVendedorColKey, value);
        }
    }

    /**
     * Boolean columns hold three states here: true, false and null. The isNull check separates
     * null from false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$encerrado() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.encerradoColKey)) {
            return null;
        }
        // Reached only for a non-null cell, so the boxed result is never a default false that
        // stands in for a missing value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.encerradoColKey);
    }

    /**
     * Writes encerrado. The Boolean is unboxed for setBoolean only after null has been ruled out.
     */
    @Override
    public void realmSet$encerrado(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.encerradoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.encerradoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.encerradoColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.encerradoColKey, value);
        }
    }

    /**
     * Reads precisaExportar with the same three-state handling as encerrado.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$precisaExportar() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precisaExportarColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaExportarColKey);
    }

    /**
     * Writes precisaExportar. Example: false stores false and null clears the cell, so a later
     * read returns null.
     */
    @Override
    public void realmSet$precisaExportar(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precisaExportarColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.precisaExportarColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precisaExportarColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.precisaExportarColKey, value);
        }
    }

    /**
     * uniqueId is an ordinary nullable String column and has nothing to do with the uid primary
     * key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdColKey);
    }

    /**
     * Unlike realmSet$uid, this setter changes the stored value after creation, because uniqueId
     * is not the primary key.
     */
    @Override
    public void realmSet$uniqueId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Reads codStatusEvento as stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codStatusEvento() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codStatusEventoColKey);
    }

    /**
     * Writes codStatusEvento with no check of its content.
     */
    @Override
    public void realmSet$codStatusEvento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codStatusEventoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codStatusEventoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codStatusEventoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codStatusEventoColKey, value);
        }
    }

    /**
     * latitude is stored as text, not as a number, so the getter returns the exact string that was
     * written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latitudeColKey);
    }

    /**
     * Writes latitude without parsing it, so any string, including a non-numeric one, is accepted.
     */
    @Override
    public void realmSet$latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.latitudeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latitudeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.latitudeColKey, value);
        }
    }

    /**
     * Reads longitude as text, like latitude.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longitudeColKey);
    }

    /**
     * Writes longitude without parsing it, in the same way as latitude.
     */
    @Override
    public void realmSet$longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.longitudeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longitudeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.longitudeColKey, value);
        }
    }

    /**
     * jsonFotos is an opaque String column, and the getter returns it without any JSON parsing.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jsonFotos() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonFotosColKey);
    }

    /**
     * Writes jsonFotos as plain text; its content is not checked or parsed here.
     */
    @Override
    public void realmSet$jsonFotos(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonFotosColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.jsonFotosColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonFotosColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jsonFotosColKey, value);
        }
    }

    /**
     * Reads precisaBaixarFoto with three-state Boolean handling.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$precisaBaixarFoto() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.precisaBaixarFotoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaBaixarFotoColKey);
    }

    /**
     * Writes precisaBaixarFoto. null clears the cell instead of storing false.
     */
    @Override
    public void realmSet$precisaBaixarFoto(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.precisaBaixarFotoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.precisaBaixarFotoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.precisaBaixarFotoColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.precisaBaixarFotoColKey, value);
        }
    }

    /**
     * Reads codVendedorContato as a nullable Integer, narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$codVendedorContato() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codVendedorContatoColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codVendedorContatoColKey);
    }

    /**
     * Writes codVendedorContato; it is a separate column from codVendedor.
     */
    @Override
    public void realmSet$codVendedorContato(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorContatoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.codVendedorContatoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorContatoColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codVendedorContatoColKey, value);
        }
    }

    /**
     * Reads jsonCamposAuxiliares as an opaque String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$jsonCamposAuxiliares() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonCamposAuxiliaresColKey);
    }

    /**
     * Writes jsonCamposAuxiliares as plain text with no parsing, using the same branches as the
     * other String setters.
     */
    @Override
    public void realmSet$jsonCamposAuxiliares(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonCamposAuxiliaresColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.jsonCamposAuxiliaresColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonCamposAuxiliaresColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jsonCamposAuxiliaresColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects. It lists the same 23 properties, in the same order,
     * that EventoColumnInfo registers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class Evento with 23 persisted and 0 computed properties; the 23 matches
        // the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Evento", false, 23, 0);
        // uid is a String whose first flag is true, which makes it the primary key. Its last flag
        // is false, so it is not required and may be null, which is why the lookups elsewhere use
        // findFirstNull when the key is null.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // The other 22 properties pass false for all three flags: none is a key, none is indexed
        // and none is required. That is why their getters and setters use boxed, nullable types.
        builder.addPersistedProperty("", "idEvento", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "uniqueIdCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uniqueIDPedido", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "numEvento", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codTipoEvento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dataInclusao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataAgendamento", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataRealizacao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "contato", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "conclusao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codVendedor", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "encerrado", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "precisaExportar", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "uniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codStatusEvento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "jsonFotos", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "precisaBaixarFoto", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "codVendedorContato", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "jsonCamposAuxiliares", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new EventoColumnInfo from the given schema. Each call resolves the 23 column keys
     * again.
     */
    public static EventoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventoColumnInfo(schemaInfo);
    }

    /**
     * Returns the table's internal name, the same Evento used by ClassNameHelper and the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "Evento";
    }

    /**
     * Creates or updates one Evento row from a JSONObject. With update set, an existing row with
     * the same uid is wrapped and patched; otherwise a new row is created with uid as its key.
     * After that, only the keys present in the JSON are written, field by field, through the
     * managed proxy.
     */
    @SuppressWarnings("cast")
    public static Evento createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy obj = null;
        // With update, an existing row is looked up by uid first. Without it, the method always
        // goes to createObjectInternal.
        if (update) {
            Table table = realm.getTable(Evento.class);
            EventoColumnInfo columnInfo = (EventoColumnInfo) realm.getSchema().getColumnInfo(Evento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long colKey = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set, a JSON without uid searches for the row whose uid is null.
            if (json.isNull("uid")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // Despite its name, colKey holds the object key of the matching row. NO_MATCH means no
            // row has this uid, and creation follows below.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds a proxy to the found row with default values disabled, so construction
                    // cannot overwrite stored columns. The finally block clears the context even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Evento.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. The uid key must be present here, although
        // its value may be null.
        if (obj == null) {
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            // The uid value becomes the primary key at creation. The field loop below never
            // touches uid, because realmSet$uid would throw on a finished proxy.
            if (json.isNull("uid")) {
                obj = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy) realm.createObjectInternal(Evento.class, null, true, excludeFields);
            } else {
                obj = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy) realm.createObjectInternal(Evento.class, json.getString("uid"), true, excludeFields);
            }
        }

        // The field setters are called through the interface on the managed proxy, so each one
        // writes straight to the row.
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) obj;
        // Only keys present in the JSON are written, and absent keys leave the row as it was.
        // Example: {"uid":"A1","numEvento":7} with update on and an existing A1 row changes
        // numEvento and nothing else.
        if (json.has("idEvento")) {
            if (json.isNull("idEvento")) {
                objProxy.realmSet$idEvento(null);
            } else {
                // getInt converts numeric values and throws JSONException for anything else.
                // Fields written before that point have already reached the row.
                objProxy.realmSet$idEvento((int) json.getInt("idEvento"));
            }
        }
        if (json.has("uniqueIdCliente")) {
            if (json.isNull("uniqueIdCliente")) {
                objProxy.realmSet$uniqueIdCliente(null);
            } else {
                objProxy.realmSet$uniqueIdCliente((String) json.getString("uniqueIdCliente"));
            }
        }
        if (json.has("uniqueIDPedido")) {
            if (json.isNull("uniqueIDPedido")) {
                objProxy.realmSet$uniqueIDPedido(null);
            } else {
                objProxy.realmSet$uniqueIDPedido((String) json.getString("uniqueIDPedido"));
            }
        }
        if (json.has("numEvento")) {
            if (json.isNull("numEvento")) {
                objProxy.realmSet$numEvento(null);
            } else {
                objProxy.realmSet$numEvento((int) json.getInt("numEvento"));
            }
        }
        if (json.has("codTipoEvento")) {
            if (json.isNull("codTipoEvento")) {
                objProxy.realmSet$codTipoEvento(null);
            } else {
                objProxy.realmSet$codTipoEvento((String) json.getString("codTipoEvento"));
            }
        }
        // Dates accept two forms: a string, which JsonUtils.stringToDate parses, or a number taken
        // as milliseconds since the epoch. Example: 1000 becomes new Date(1000).
        if (json.has("dataInclusao")) {
            if (json.isNull("dataInclusao")) {
                objProxy.realmSet$dataInclusao(null);
            } else {
                // json.get returns the raw value, so its runtime type chooses the parser. getLong
                // is used only when the value is not a String.
                Object timestamp = json.get("dataInclusao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataInclusao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataInclusao(new Date(json.getLong("dataInclusao")));
                }
            }
        }
        if (json.has("dataAgendamento")) {
            if (json.isNull("dataAgendamento")) {
                objProxy.realmSet$dataAgendamento(null);
            } else {
                Object timestamp = json.get("dataAgendamento");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataAgendamento(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataAgendamento(new Date(json.getLong("dataAgendamento")));
                }
            }
        }
        if (json.has("dataRealizacao")) {
            if (json.isNull("dataRealizacao")) {
                objProxy.realmSet$dataRealizacao(null);
            } else {
                Object timestamp = json.get("dataRealizacao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataRealizacao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataRealizacao(new Date(json.getLong("dataRealizacao")));
                }
            }
        }
        if (json.has("contato")) {
            if (json.isNull("contato")) {
                objProxy.realmSet$contato(null);
            } else {
                objProxy.realmSet$contato((String) json.getString("contato"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("conclusao")) {
            if (json.isNull("conclusao")) {
                objProxy.realmSet$conclusao(null);
            } else {
                objProxy.realmSet$conclusao((String) json.getString("conclusao"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                objProxy.realmSet$codVendedor((int) json.getInt("codVendedor"));
            }
        }
        if (json.has("encerrado")) {
            if (json.isNull("encerrado")) {
                objProxy.realmSet$encerrado(null);
            } else {
                objProxy.realmSet$encerrado((boolean) json.getBoolean("encerrado"));
            }
        }
        if (json.has("precisaExportar")) {
            if (json.isNull("precisaExportar")) {
                objProxy.realmSet$precisaExportar(null);
            } else {
                objProxy.realmSet$precisaExportar((boolean) json.getBoolean("precisaExportar"));
            }
        }
        if (json.has("uniqueId")) {
            if (json.isNull("uniqueId")) {
                objProxy.realmSet$uniqueId(null);
            } else {
                objProxy.realmSet$uniqueId((String) json.getString("uniqueId"));
            }
        }
        if (json.has("codStatusEvento")) {
            if (json.isNull("codStatusEvento")) {
                objProxy.realmSet$codStatusEvento(null);
            } else {
                objProxy.realmSet$codStatusEvento((String) json.getString("codStatusEvento"));
            }
        }
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                objProxy.realmSet$latitude(null);
            } else {
                objProxy.realmSet$latitude((String) json.getString("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((String) json.getString("longitude"));
            }
        }
        if (json.has("jsonFotos")) {
            if (json.isNull("jsonFotos")) {
                objProxy.realmSet$jsonFotos(null);
            } else {
                objProxy.realmSet$jsonFotos((String) json.getString("jsonFotos"));
            }
        }
        if (json.has("precisaBaixarFoto")) {
            if (json.isNull("precisaBaixarFoto")) {
                objProxy.realmSet$precisaBaixarFoto(null);
            } else {
                objProxy.realmSet$precisaBaixarFoto((boolean) json.getBoolean("precisaBaixarFoto"));
            }
        }
        if (json.has("codVendedorContato")) {
            if (json.isNull("codVendedorContato")) {
                objProxy.realmSet$codVendedorContato(null);
            } else {
                objProxy.realmSet$codVendedorContato((int) json.getInt("codVendedorContato"));
            }
        }
        if (json.has("jsonCamposAuxiliares")) {
            if (json.isNull("jsonCamposAuxiliares")) {
                objProxy.realmSet$jsonCamposAuxiliares(null);
            } else {
                objProxy.realmSet$jsonCamposAuxiliares((String) json.getString("jsonCamposAuxiliares"));
            }
        }
        // Returns the managed proxy whose setters wrote the row, whether the row was found or
        // newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain Evento and then stores it with
     * copyToRealmOrUpdate. The call fails if the object has no uid name.
     */
    @SuppressWarnings("cast")
    public static Evento createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set as soon as the uid name appears, even with a null value, and checked only after the
        // whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // The stream first fills a plain Evento, which becomes a row only at copyToRealmOrUpdate.
        // If parsing stops part way through, nothing reaches the table.
        final Evento obj = new Evento();
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively. Any other name falls through to
            // skipValue at the end.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    // A JSON null is consumed with skipValue and then stored as null, so the
                    // reader stays positioned for the next name.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // An explicit "uid": null also counts as having the key, so that object goes on to
                // copyToRealmOrUpdate with a null uid.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Android's nextInt throws NumberFormatException for a number that does not
                    // fit an int, such as 1.5, and this ends the whole parse.
                    objProxy.realmSet$idEvento((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idEvento(null);
                }
            } else if (name.equals("uniqueIdCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueIdCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueIdCliente(null);
                }
            } else if (name.equals("uniqueIDPedido")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueIDPedido((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueIDPedido(null);
                }
            } else if (name.equals("numEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numEvento((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numEvento(null);
                }
            } else if (name.equals("codTipoEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoEvento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoEvento(null);
                }
            } else if (name.equals("dataInclusao")) {
                // Dates take three forms here: null, a number of milliseconds, or any other token
                // read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInclusao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. A value of -1 or lower is consumed but
                    // leaves the field as it was. Example: 0 gives new Date(0), while -5 leaves
                    // dataInclusao unset.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInclusao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataInclusao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataAgendamento")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataAgendamento(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule as for dataInclusao; a negative number is read and
                    // dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataAgendamento(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataAgendamento(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataRealizacao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataRealizacao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule, applied to dataRealizacao.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataRealizacao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataRealizacao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("contato")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contato((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contato(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("conclusao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$conclusao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$conclusao(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else if (name.equals("encerrado")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$encerrado((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$encerrado(null);
                }
            } else if (name.equals("precisaExportar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$precisaExportar((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$precisaExportar(null);
                }
            } else if (name.equals("uniqueId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId(null);
                }
            } else if (name.equals("codStatusEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codStatusEvento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codStatusEvento(null);
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$latitude((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$latitude(null);
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$longitude((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$longitude(null);
                }
            } else if (name.equals("jsonFotos")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jsonFotos((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jsonFotos(null);
                }
            } else if (name.equals("precisaBaixarFoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$precisaBaixarFoto((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$precisaBaixarFoto(null);
                }
            } else if (name.equals("codVendedorContato")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedorContato((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedorContato(null);
                }
            } else if (name.equals("jsonCamposAuxiliares")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jsonCamposAuxiliares((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jsonCamposAuxiliares(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra fields in the JSON do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object with no uid name is rejected only after it has been read completely, which
        // leaves the reader past the closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // copyToRealmOrUpdate either creates the row or overwrites the row that has the same uid,
        // and returns the managed object. The plain Evento built above stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    static br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Provides the realm, the row and this realm's Evento column info, with defaults off and
        // no excluded fields, for the constructor to read.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Evento.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy();
        // Cleared right after construction, so a later construction does not see this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Evento for the given object. It may return the object itself, an earlier
     * copy from the cache, an existing row updated by uid, or a newly created row.
     */
    public static Evento copyOrUpdate(Realm realm, EventoColumnInfo columnInfo, Evento object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object that belongs to a realm on another thread is refused before any of
                // its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned as it is, with
                // no copy and no update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one copy operation. A hit
        // returns the earlier result, so one source never produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Evento) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update set, the uid decides: a matching row is updated, and otherwise a new row is
        // created.
        if (canUpdate) {
            Table table = realm.getTable(Evento.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uid();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row has this uid, so the method falls back to copy, which creates one. Example:
            // if uid B2 is absent, copy is used; if A1 is present, update is used.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with default values off, so construction leaves its
                    // columns alone.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy();
                    // Cached before update runs, so any later reference to the same source in this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row through the builder, and copy inserts a new row built
        // from the source.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 23 fields of newObject and returns a proxy bound to it. The cache
     * entry links the source object to the new proxy.
     */
    public static Evento copy(Realm realm, EventoColumnInfo columnInfo, Evento newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the result made earlier in this operation for the same source instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Evento) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) newObject;

        Table table = realm.getTable(Evento.class);
        // Collects all 23 values and creates the row in one step, so the primary key and the
        // fields are stored together. flags are the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // The boxed getters pass null through, so unset Integer, Boolean and Date fields reach the
        // builder as null.
        builder.addInteger(columnInfo.idEventoColKey, realmObjectSource.realmGet$idEvento());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addString(columnInfo.uniqueIDPedidoColKey, realmObjectSource.realmGet$uniqueIDPedido());
        builder.addInteger(columnInfo.numEventoColKey, realmObjectSource.realmGet$numEvento());
        builder.addString(columnInfo.codTipoEventoColKey, realmObjectSource.realmGet$codTipoEvento());
        builder.addDate(columnInfo.dataInclusaoColKey, realmObjectSource.realmGet$dataInclusao());
        builder.addDate(columnInfo.dataAgendamentoColKey, realmObjectSource.realmGet$dataAgendamento());
        builder.addDate(columnInfo.dataRealizacaoColKey, realmObjectSource.realmGet$dataRealizacao());
        builder.addString(columnInfo.contatoColKey, realmObjectSource.realmGet$contato());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.conclusaoColKey, realmObjectSource.realmGet$conclusao());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addBoolean(columnInfo.encerradoColKey, realmObjectSource.realmGet$encerrado());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codStatusEventoColKey, realmObjectSource.realmGet$codStatusEvento());
        builder.addString(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addString(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.jsonFotosColKey, realmObjectSource.realmGet$jsonFotos());
        builder.addBoolean(columnInfo.precisaBaixarFotoColKey, realmObjectSource.realmGet$precisaBaixarFoto());
        builder.addInteger(columnInfo.codVendedorContatoColKey, realmObjectSource.realmGet$codVendedorContato());
        builder.addString(columnInfo.jsonCamposAuxiliaresColKey, realmObjectSource.realmGet$jsonCamposAuxiliares());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy with default values off. The source object stays unmanaged.
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a second reference to it in the same operation receives
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row through native table calls, with no proxy created, and
     * returns the row's object key. An object whose uid is already used is rejected.
     */
    public static long insert(Realm realm, Evento object, Map<RealmModel,Long> cache) {
        // A live object already in a realm at this path is not inserted again, and its existing
        // key is returned. Frozen objects are always written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Evento.class);
        // The native pointer is read once, and every setter below uses it directly instead of
        // going through Row objects.
        long tableNativePtr = table.getNativePtr();
        EventoColumnInfo columnInfo = (EventoColumnInfo) realm.getSchema().getColumnInfo(Evento.class);
        long pkColumnKey = columnInfo.uidColKey;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uid();
        // Despite its name, rowIndex holds an object key. NO_MATCH means the uid is still free.
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A free uid gets a new row that already carries its key. An existing uid throws instead,
        // so insert never overwrites a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written. The cached value is the object key that is also
        // returned.
        cache.put(object, rowIndex);
        // Only non-null values are written, and a null leaves the new row's column untouched.
        // Numbers go through Number.longValue to match the long-based setter.
        Number realmGet$idEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$idEvento();
        if (realmGet$idEvento != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idEventoColKey, rowIndex, realmGet$idEvento.longValue(), false);
        }
        String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (realmGet$uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
        }
        String realmGet$uniqueIDPedido = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIDPedido();
        if (realmGet$uniqueIDPedido != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, realmGet$uniqueIDPedido, false);
        }
        Number realmGet$numEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$numEvento();
        if (realmGet$numEvento != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numEventoColKey, rowIndex, realmGet$numEvento.longValue(), false);
        }
        String realmGet$codTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codTipoEvento();
        if (realmGet$codTipoEvento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, realmGet$codTipoEvento, false);
        }
        // Dates are stored as the milliseconds from Date.getTime through nativeSetTimestamp.
        Date realmGet$dataInclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataInclusao();
        if (realmGet$dataInclusao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, realmGet$dataInclusao.getTime(), false);
        }
        Date realmGet$dataAgendamento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataAgendamento();
        if (realmGet$dataAgendamento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, realmGet$dataAgendamento.getTime(), false);
        }
        Date realmGet$dataRealizacao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataRealizacao();
        if (realmGet$dataRealizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, realmGet$dataRealizacao.getTime(), false);
        }
        String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$contato();
        if (realmGet$contato != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        String realmGet$conclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$conclusao();
        if (realmGet$conclusao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, realmGet$conclusao, false);
        }
        Number realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor.longValue(), false);
        }
        Boolean realmGet$encerrado = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$encerrado();
        if (realmGet$encerrado != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.encerradoColKey, rowIndex, realmGet$encerrado, false);
        }
        Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaExportar();
        if (realmGet$precisaExportar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
        }
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        }
        String realmGet$codStatusEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codStatusEvento();
        if (realmGet$codStatusEvento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, realmGet$codStatusEvento, false);
        }
        String realmGet$latitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
        }
        String realmGet$longitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        }
        String realmGet$jsonFotos = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonFotos();
        if (realmGet$jsonFotos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, realmGet$jsonFotos, false);
        }
        Boolean realmGet$precisaBaixarFoto = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaBaixarFoto();
        if (realmGet$precisaBaixarFoto != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, realmGet$precisaBaixarFoto, false);
        }
        Number realmGet$codVendedorContato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedorContato();
        if (realmGet$codVendedorContato != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, realmGet$codVendedorContato.longValue(), false);
        }
        String realmGet$jsonCamposAuxiliares = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonCamposAuxiliares();
        if (realmGet$jsonCamposAuxiliares != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, realmGet$jsonCamposAuxiliares, false);
        }
        // Returns the object key of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert. It applies the same per-object rules and reuses one table lookup for
     * the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are looked up once for the whole batch.
        Table table = realm.getTable(Evento.class);
        long tableNativePtr = table.getNativePtr();
        EventoColumnInfo columnInfo = (EventoColumnInfo) realm.getSchema().getColumnInfo(Evento.class);
        long pkColumnKey = columnInfo.uidColKey;
        Evento object = null;
        while (objects.hasNext()) {
            object = (Evento) objects.next();
            // An object already in the cache was handled earlier in this call or by the caller, so
            // it is skipped. A repeated entry in the iterator is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Live objects of this realm are recorded in the cache with their own key but are
                // not written again.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reset for each object. Holds the found or new object key, not a position.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate uid throws out of the loop. Objects earlier in the iterator have
                // already been written by the time the exception leaves.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the fields are written, as in the single-object insert.
            cache.put(object, rowIndex);
            Number realmGet$idEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$idEvento();
            if (realmGet$idEvento != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idEventoColKey, rowIndex, realmGet$idEvento.longValue(), false);
            }
            String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIdCliente();
            if (realmGet$uniqueIdCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
            }
            String realmGet$uniqueIDPedido = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIDPedido();
            if (realmGet$uniqueIDPedido != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, realmGet$uniqueIDPedido, false);
            }
            Number realmGet$numEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$numEvento();
            if (realmGet$numEvento != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.numEventoColKey, rowIndex, realmGet$numEvento.longValue(), false);
            }
            String realmGet$codTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codTipoEvento();
            if (realmGet$codTipoEvento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, realmGet$codTipoEvento, false);
            }
            Date realmGet$dataInclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataInclusao();
            if (realmGet$dataInclusao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, realmGet$dataInclusao.getTime(), false);
            }
            Date realmGet$dataAgendamento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataAgendamento();
            if (realmGet$dataAgendamento != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, realmGet$dataAgendamento.getTime(), false);
            }
            Date realmGet$dataRealizacao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataRealizacao();
            if (realmGet$dataRealizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, realmGet$dataRealizacao.getTime(), false);
            }
            String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$contato();
            if (realmGet$contato != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            }
            String realmGet$conclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$conclusao();
            if (realmGet$conclusao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, realmGet$conclusao, false);
            }
            Number realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor.longValue(), false);
            }
            Boolean realmGet$encerrado = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$encerrado();
            if (realmGet$encerrado != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.encerradoColKey, rowIndex, realmGet$encerrado, false);
            }
            Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaExportar();
            if (realmGet$precisaExportar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
            }
            String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueId();
            if (realmGet$uniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
            }
            String realmGet$codStatusEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codStatusEvento();
            if (realmGet$codStatusEvento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, realmGet$codStatusEvento, false);
            }
            String realmGet$latitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
            }
            String realmGet$longitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
            }
            String realmGet$jsonFotos = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonFotos();
            if (realmGet$jsonFotos != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, realmGet$jsonFotos, false);
            }
            Boolean realmGet$precisaBaixarFoto = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaBaixarFoto();
            if (realmGet$precisaBaixarFoto != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, realmGet$precisaBaixarFoto, false);
            }
            Number realmGet$codVendedorContato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedorContato();
            if (realmGet$codVendedorContato != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, realmGet$codVendedorContato.longValue(), false);
            }
            String realmGet$jsonCamposAuxiliares = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonCamposAuxiliares();
            if (realmGet$jsonCamposAuxiliares != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, realmGet$jsonCamposAuxiliares, false);
            }
        }
    }

    /**
     * Writes one object into the row with the same uid, creating the row if needed, and returns
     * its object key. Unlike insert, an existing uid is accepted.
     */
    public static long insertOrUpdate(Realm realm, Evento object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Evento.class);
        long tableNativePtr = table.getNativePtr();
        EventoColumnInfo columnInfo = (EventoColumnInfo) realm.getSchema().getColumnInfo(Evento.class);
        long pkColumnKey = columnInfo.uidColKey;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // An existing row with this uid is reused here rather than rejected.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records the object key for the caller, whether the row was reused or created.
        cache.put(object, rowIndex);
        Number realmGet$idEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$idEvento();
        if (realmGet$idEvento != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idEventoColKey, rowIndex, realmGet$idEvento.longValue(), false);
        } else {
            // Nulls are written explicitly, so the row ends up matching the object in every
            // column. Example: an existing row with contato X and an object whose contato is null
            // ends with contato null.
            Table.nativeSetNull(tableNativePtr, columnInfo.idEventoColKey, rowIndex, false);
        }
        String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (realmGet$uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
        }
        String realmGet$uniqueIDPedido = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIDPedido();
        if (realmGet$uniqueIDPedido != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, realmGet$uniqueIDPedido, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, false);
        }
        Number realmGet$numEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$numEvento();
        if (realmGet$numEvento != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.numEventoColKey, rowIndex, realmGet$numEvento.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numEventoColKey, rowIndex, false);
        }
        String realmGet$codTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codTipoEvento();
        if (realmGet$codTipoEvento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, realmGet$codTipoEvento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, false);
        }
        Date realmGet$dataInclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataInclusao();
        if (realmGet$dataInclusao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, realmGet$dataInclusao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, false);
        }
        Date realmGet$dataAgendamento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataAgendamento();
        if (realmGet$dataAgendamento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, realmGet$dataAgendamento.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, false);
        }
        Date realmGet$dataRealizacao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataRealizacao();
        if (realmGet$dataRealizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, realmGet$dataRealizacao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, false);
        }
        String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$contato();
        if (realmGet$contato != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contatoColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        String realmGet$conclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$conclusao();
        if (realmGet$conclusao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, realmGet$conclusao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, false);
        }
        Number realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
        }
        Boolean realmGet$encerrado = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$encerrado();
        if (realmGet$encerrado != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.encerradoColKey, rowIndex, realmGet$encerrado, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encerradoColKey, rowIndex, false);
        }
        Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaExportar();
        if (realmGet$precisaExportar != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, false);
        }
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
        }
        String realmGet$codStatusEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codStatusEvento();
        if (realmGet$codStatusEvento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, realmGet$codStatusEvento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, false);
        }
        String realmGet$latitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
        }
        String realmGet$longitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
        }
        String realmGet$jsonFotos = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonFotos();
        if (realmGet$jsonFotos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, realmGet$jsonFotos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, false);
        }
        Boolean realmGet$precisaBaixarFoto = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaBaixarFoto();
        if (realmGet$precisaBaixarFoto != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, realmGet$precisaBaixarFoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, false);
        }
        Number realmGet$codVendedorContato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedorContato();
        if (realmGet$codVendedorContato != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, realmGet$codVendedorContato.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, false);
        }
        String realmGet$jsonCamposAuxiliares = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonCamposAuxiliares();
        if (realmGet$jsonCamposAuxiliares != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, realmGet$jsonCamposAuxiliares, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, false);
        }
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Rows with a matching uid are overwritten in full, and new uids
     * get new rows.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Evento.class);
        long tableNativePtr = table.getNativePtr();
        EventoColumnInfo columnInfo = (EventoColumnInfo) realm.getSchema().getColumnInfo(Evento.class);
        long pkColumnKey = columnInfo.uidColKey;
        Evento object = null;
        while (objects.hasNext()) {
            object = (Evento) objects.next();
            // Skips objects already handled, so a repeated entry is written only once.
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
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Only a missing uid creates a row; a found one is reused and overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Recorded before the column writes, as in the single-object form.
            cache.put(object, rowIndex);
            Number realmGet$idEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$idEvento();
            if (realmGet$idEvento != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idEventoColKey, rowIndex, realmGet$idEvento.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idEventoColKey, rowIndex, false);
            }
            String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIdCliente();
            if (realmGet$uniqueIdCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
            }
            String realmGet$uniqueIDPedido = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueIDPedido();
            if (realmGet$uniqueIDPedido != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, realmGet$uniqueIDPedido, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIDPedidoColKey, rowIndex, false);
            }
            Number realmGet$numEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$numEvento();
            if (realmGet$numEvento != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.numEventoColKey, rowIndex, realmGet$numEvento.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numEventoColKey, rowIndex, false);
            }
            String realmGet$codTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codTipoEvento();
            if (realmGet$codTipoEvento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, realmGet$codTipoEvento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codTipoEventoColKey, rowIndex, false);
            }
            Date realmGet$dataInclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataInclusao();
            if (realmGet$dataInclusao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, realmGet$dataInclusao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInclusaoColKey, rowIndex, false);
            }
            Date realmGet$dataAgendamento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataAgendamento();
            if (realmGet$dataAgendamento != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, realmGet$dataAgendamento.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataAgendamentoColKey, rowIndex, false);
            }
            Date realmGet$dataRealizacao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$dataRealizacao();
            if (realmGet$dataRealizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, realmGet$dataRealizacao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataRealizacaoColKey, rowIndex, false);
            }
            String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$contato();
            if (realmGet$contato != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contatoColKey, rowIndex, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
            String realmGet$conclusao = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$conclusao();
            if (realmGet$conclusao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, realmGet$conclusao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.conclusaoColKey, rowIndex, false);
            }
            Number realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedor();
            if (realmGet$codVendedor != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
            }
            Boolean realmGet$encerrado = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$encerrado();
            if (realmGet$encerrado != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.encerradoColKey, rowIndex, realmGet$encerrado, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.encerradoColKey, rowIndex, false);
            }
            Boolean realmGet$precisaExportar = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaExportar();
            if (realmGet$precisaExportar != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, realmGet$precisaExportar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, false);
            }
            String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$uniqueId();
            if (realmGet$uniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
            }
            String realmGet$codStatusEvento = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codStatusEvento();
            if (realmGet$codStatusEvento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, realmGet$codStatusEvento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codStatusEventoColKey, rowIndex, false);
            }
            String realmGet$latitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$latitude();
            if (realmGet$latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
            }
            String realmGet$longitude = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$longitude();
            if (realmGet$longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
            }
            String realmGet$jsonFotos = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonFotos();
            if (realmGet$jsonFotos != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, realmGet$jsonFotos, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonFotosColKey, rowIndex, false);
            }
            Boolean realmGet$precisaBaixarFoto = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$precisaBaixarFoto();
            if (realmGet$precisaBaixarFoto != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, realmGet$precisaBaixarFoto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.precisaBaixarFotoColKey, rowIndex, false);
            }
            Number realmGet$codVendedorContato = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$codVendedorContato();
            if (realmGet$codVendedorContato != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, realmGet$codVendedorContato.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorContatoColKey, rowIndex, false);
            }
            String realmGet$jsonCamposAuxiliares = ((br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) object).realmGet$jsonCamposAuxiliares();
            if (realmGet$jsonCamposAuxiliares != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, realmGet$jsonCamposAuxiliares, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.jsonCamposAuxiliaresColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed Evento into a new plain Evento, up to maxDepth. The cache keeps one copy
     * per source object and tracks the smallest depth at which each was reached.
     */
    public static Evento createDetachedCopy(Evento realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or with no object, the result is null. Example: with maxDepth 0, a call
        // at currentDepth 0 copies, and a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps managed objects to the unmanaged copies made in this call, each with the
        // smallest depth seen so far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Evento unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Evento();
            // A new entry records currentDepth as its minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was seen before at the same or a smaller depth, so the earlier copy
                // is returned unchanged.
                return (Evento) cachedObject.object;
            }
            // The object was seen only at a deeper level, so the same unmanaged object is filled
            // again below and its recorded depth is lowered.
            unmanagedObject = (Evento) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface unmanagedObjectProxy = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is copied, uid included. The result is a plain Evento that is not bound to a
        // row, so later changes to it do not reach the table unless it is copied back.
        unmanagedObjectProxy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedObjectProxy.realmSet$idEvento(realmSource.realmGet$idEvento());
        unmanagedObjectProxy.realmSet$uniqueIdCliente(realmSource.realmGet$uniqueIdCliente());
        unmanagedObjectProxy.realmSet$uniqueIDPedido(realmSource.realmGet$uniqueIDPedido());
        unmanagedObjectProxy.realmSet$numEvento(realmSource.realmGet$numEvento());
        unmanagedObjectProxy.realmSet$codTipoEvento(realmSource.realmGet$codTipoEvento());
        unmanagedObjectProxy.realmSet$dataInclusao(realmSource.realmGet$dataInclusao());
        unmanagedObjectProxy.realmSet$dataAgendamento(realmSource.realmGet$dataAgendamento());
        unmanagedObjectProxy.realmSet$dataRealizacao(realmSource.realmGet$dataRealizacao());
        unmanagedObjectProxy.realmSet$contato(realmSource.realmGet$contato());
        unmanagedObjectProxy.realmSet$descricao(realmSource.realmGet$descricao());
        unmanagedObjectProxy.realmSet$conclusao(realmSource.realmGet$conclusao());
        unmanagedObjectProxy.realmSet$codVendedor(realmSource.realmGet$codVendedor());
        unmanagedObjectProxy.realmSet$encerrado(realmSource.realmGet$encerrado());
        unmanagedObjectProxy.realmSet$precisaExportar(realmSource.realmGet$precisaExportar());
        unmanagedObjectProxy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
        unmanagedObjectProxy.realmSet$codStatusEvento(realmSource.realmGet$codStatusEvento());
        unmanagedObjectProxy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedObjectProxy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedObjectProxy.realmSet$jsonFotos(realmSource.realmGet$jsonFotos());
        unmanagedObjectProxy.realmSet$precisaBaixarFoto(realmSource.realmGet$precisaBaixarFoto());
        unmanagedObjectProxy.realmSet$codVendedorContato(realmSource.realmGet$codVendedorContato());
        unmanagedObjectProxy.realmSet$jsonCamposAuxiliares(realmSource.realmGet$jsonCamposAuxiliares());

        // Returns the filled copy. Repeated references to the same source share this one object.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every field of newObject. It is called from copyOrUpdate
     * after the row has been found by uid and wrapped in realmObject.
     */
    static Evento update(Realm realm, EventoColumnInfo columnInfo, Evento realmObject, Evento newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface) newObject;
        Table table = realm.getTable(Evento.class);
        // A fresh builder created with the caller's import flags. Values are read from newObject
        // only.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // uid is passed as well. It equals the target row's key, because copyOrUpdate found that
        // row by this value.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idEventoColKey, realmObjectSource.realmGet$idEvento());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addString(columnInfo.uniqueIDPedidoColKey, realmObjectSource.realmGet$uniqueIDPedido());
        builder.addInteger(columnInfo.numEventoColKey, realmObjectSource.realmGet$numEvento());
        builder.addString(columnInfo.codTipoEventoColKey, realmObjectSource.realmGet$codTipoEvento());
        builder.addDate(columnInfo.dataInclusaoColKey, realmObjectSource.realmGet$dataInclusao());
        builder.addDate(columnInfo.dataAgendamentoColKey, realmObjectSource.realmGet$dataAgendamento());
        builder.addDate(columnInfo.dataRealizacaoColKey, realmObjectSource.realmGet$dataRealizacao());
        builder.addString(columnInfo.contatoColKey, realmObjectSource.realmGet$contato());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.conclusaoColKey, realmObjectSource.realmGet$conclusao());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addBoolean(columnInfo.encerradoColKey, realmObjectSource.realmGet$encerrado());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codStatusEventoColKey, realmObjectSource.realmGet$codStatusEvento());
        builder.addString(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addString(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.jsonFotosColKey, realmObjectSource.realmGet$jsonFotos());
        builder.addBoolean(columnInfo.precisaBaixarFotoColKey, realmObjectSource.realmGet$precisaBaixarFoto());
        builder.addInteger(columnInfo.codVendedorContatoColKey, realmObjectSource.realmGet$codVendedorContato());
        builder.addString(columnInfo.jsonCamposAuxiliaresColKey, realmObjectSource.realmGet$jsonCamposAuxiliares());

        // Writes all 23 collected values into the existing row of this table in one step, instead
        // of calling the setters one at a time.
        builder.updateExistingTopLevelObject();
        // Returns the managed proxy that was passed in, now holding newObject's values; newObject
        // itself stays unmanaged.
        return realmObject;
    }

    /**
     * Prints every field in schema order, reading each one from the row.
     */
    @Override
    public String toString() {
        // A deleted object or a closed realm returns "Invalid object" without reading any column,
        // so checkIfValid is never reached.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: Evento = proxy[{uid:A1},{idEvento:null},...], with each field in braces,
        // fields separated by commas, and a closing bracket.
        StringBuilder stringBuilder = new StringBuilder("Evento = proxy[");
        stringBuilder.append("{uid:");
        // Each getter runs twice, once for the null test and once for the value. A null prints as
        // the text null.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idEvento:");
        stringBuilder.append(realmGet$idEvento() != null ? realmGet$idEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIdCliente:");
        stringBuilder.append(realmGet$uniqueIdCliente() != null ? realmGet$uniqueIdCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIDPedido:");
        stringBuilder.append(realmGet$uniqueIDPedido() != null ? realmGet$uniqueIDPedido() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numEvento:");
        stringBuilder.append(realmGet$numEvento() != null ? realmGet$numEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoEvento:");
        stringBuilder.append(realmGet$codTipoEvento() != null ? realmGet$codTipoEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInclusao:");
        stringBuilder.append(realmGet$dataInclusao() != null ? realmGet$dataInclusao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataAgendamento:");
        stringBuilder.append(realmGet$dataAgendamento() != null ? realmGet$dataAgendamento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataRealizacao:");
        stringBuilder.append(realmGet$dataRealizacao() != null ? realmGet$dataRealizacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contato:");
        stringBuilder.append(realmGet$contato() != null ? realmGet$contato() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conclusao:");
        stringBuilder.append(realmGet$conclusao() != null ? realmGet$conclusao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{encerrado:");
        stringBuilder.append(realmGet$encerrado() != null ? realmGet$encerrado() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaExportar:");
        stringBuilder.append(realmGet$precisaExportar() != null ? realmGet$precisaExportar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codStatusEvento:");
        stringBuilder.append(realmGet$codStatusEvento() != null ? realmGet$codStatusEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(realmGet$latitude() != null ? realmGet$latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(realmGet$longitude() != null ? realmGet$longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonFotos:");
        stringBuilder.append(realmGet$jsonFotos() != null ? realmGet$jsonFotos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaBaixarFoto:");
        stringBuilder.append(realmGet$precisaBaixarFoto() != null ? realmGet$precisaBaixarFoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedorContato:");
        stringBuilder.append(realmGet$codVendedorContato() != null ? realmGet$codVendedorContato() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonCamposAuxiliares:");
        stringBuilder.append(realmGet$jsonCamposAuxiliares() != null ? realmGet$jsonCamposAuxiliares() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other Realm code access to this proxy's realm and row, as copyOrUpdate and insert do
     * through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, the table name and the object key, which equals also compares, so
     * equal proxies produce equal hashes. It reads proxyState, so the proxy has to be bound.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves, so a key of 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they view the same row in the same file, at the same version and
     * with the same frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain Evento never equals a proxy, even if both have
        // the same uid.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy aEvento = (br_com_fennofen_demander_dominio_realm_model_EventoRealmProxy)o;

        BaseRealm otherRealm = aEvento.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe comparison of the realm file paths.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        boolean isFrozen1 = thisRealm.isFrozen();
        boolean isFrozen2 = otherRealm.isFrozen();
        // A frozen view and a live view of the same row are not equal.
        if (isFrozen1 != isFrozen2) return false;
        // Views of the same row at different versions are not equal, even though their hash codes
        // match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aEvento.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Same table and same object key means the same row, so the proxies are equal.
        if (proxyState.getRow$realm().getObjectKey() != aEvento.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

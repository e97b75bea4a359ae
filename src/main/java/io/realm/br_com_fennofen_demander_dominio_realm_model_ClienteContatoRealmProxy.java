/*
 * Binds the ClienteContato model to a Realm table: each instance wraps one database row, and its
 * realmGet$/realmSet$ accessors read and write that row's columns through column keys held in
 * ClienteContatoColumnInfo. Static entry points bring outside data into rows: JSON objects and
 * JSON streams, copies of unmanaged objects (copyOrUpdate, copy, update) and bulk native writes
 * (insert, insertOrUpdate). createDetachedCopy goes the other way, from a managed row to a plain
 * object. A proxy becomes usable only after a thread-local object context holds the Realm, row and
 * column info, and the creators clear that context right after construction. The string primary
 * key uid drives every lookup that decides between creating a row and reusing one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ClienteContato;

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
 * Each instance is bound to one row. Equality and hashing follow that row rather than field
 * values, so two proxies for the same row, Realm file and version compare equal.
 */
public class br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy extends br.com.fennofen.demander.dominio.realm.model.ClienteContato
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface {

    /**
     * Holds the column key of every persisted property. The keys are looked up by name once, so
     * the accessors never resolve names while they run. Keys are fetched from the schema given to
     * the first constructor, and other instances get them through the copy methods below.
     */
    static final class ClienteContatoColumnInfo extends ColumnInfo {
        /**
         * There is one key per property, in the same order as the schema built by
         * createExpectedObjectSchemaInfo. Every accessor, insert and builder call below reaches
         * its column only through these fields.
         */
        long uidColKey;
        long idClienteContatoColKey;
        long uniqueIdColKey;
        long codigoColKey;
        long uniqueIdClienteColKey;
        long codClienteColKey;
        long contatoColKey;
        long tipoColKey;
        long cargoColKey;
        long departamentoColKey;
        long emailColKey;
        long observacoesColKey;
        long dataNascimentoColKey;
        long telefonesColKey;
        long ativoColKey;
        long precisaSincronizarColKey;
        long id_ClienteColKey;
        long cpfCNPJColKey;

        /**
         * Looks up the schema entry named ClienteContato and records each property's key.
         * super(18) sizes the base for the 18 columns added below, which matches the property
         * count given to the schema builder. Each addColumnDetails call receives the same name
         * twice, once for the Java field and once for the stored property.
         */
        ClienteContatoColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClienteContato");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idClienteContatoColKey = addColumnDetails("idClienteContato", "idClienteContato", objectSchemaInfo);
            this.uniqueIdColKey = addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.uniqueIdClienteColKey = addColumnDetails("uniqueIdCliente", "uniqueIdCliente", objectSchemaInfo);
            this.codClienteColKey = addColumnDetails("codCliente", "codCliente", objectSchemaInfo);
            this.contatoColKey = addColumnDetails("contato", "contato", objectSchemaInfo);
            this.tipoColKey = addColumnDetails("tipo", "tipo", objectSchemaInfo);
            this.cargoColKey = addColumnDetails("cargo", "cargo", objectSchemaInfo);
            this.departamentoColKey = addColumnDetails("departamento", "departamento", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.observacoesColKey = addColumnDetails("observacoes", "observacoes", objectSchemaInfo);
            this.dataNascimentoColKey = addColumnDetails("dataNascimento", "dataNascimento", objectSchemaInfo);
            this.telefonesColKey = addColumnDetails("telefones", "telefones", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.precisaSincronizarColKey = addColumnDetails("precisaSincronizar", "precisaSincronizar", objectSchemaInfo);
            this.id_ClienteColKey = addColumnDetails("id_Cliente", "id_Cliente", objectSchemaInfo);
            this.cpfCNPJColKey = addColumnDetails("cpfCNPJ", "cpfCNPJ", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing info object. The base constructor takes the mutable flag,
         * and copy(src, this) then fills the 18 key fields, which a base-class constructor cannot
         * reach.
         */
        ClienteContatoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Factory hook called through the base class, so callers get a copy of the right subclass
         * without naming it.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClienteContatoColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this subclass and copies every key field. A property added to the
         * outer class needs a line here as well as in the schema constructor; otherwise copies
         * would keep the field's default value 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClienteContatoColumnInfo src = (ClienteContatoColumnInfo) rawSrc;
            final ClienteContatoColumnInfo dst = (ClienteContatoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idClienteContatoColKey = src.idClienteContatoColKey;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.uniqueIdClienteColKey = src.uniqueIdClienteColKey;
            dst.codClienteColKey = src.codClienteColKey;
            dst.contatoColKey = src.contatoColKey;
            dst.tipoColKey = src.tipoColKey;
            dst.cargoColKey = src.cargoColKey;
            dst.departamentoColKey = src.departamentoColKey;
            dst.emailColKey = src.emailColKey;
            dst.observacoesColKey = src.observacoesColKey;
            dst.dataNascimentoColKey = src.dataNascimentoColKey;
            dst.telefonesColKey = src.telefonesColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.precisaSincronizarColKey = src.precisaSincronizarColKey;
            dst.id_ClienteColKey = src.id_ClienteColKey;
            dst.cpfCNPJColKey = src.cpfCNPJColKey;
        }
    }

    /**
     * Passed as the alias argument of every schema builder call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. They are assigned once in
     * realm$injectObjectContext and read by every accessor.
     */
    private ClienteContatoColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm, its row and its construction flags. It stays null until
     * realm$injectObjectContext runs, which is what makes that method's early return a run-once
     * guard.
     */
    private ProxyState<br.com.fennofen.demander.dominio.realm.model.ClienteContato> proxyState;

    /**
     * Marks construction as over, so later setter calls write straight to the row instead of
     * taking the default-value path. The body reads proxyState, so the object context must already
     * have been injected; newProxyInstance and the other creators arrange this by filling
     * BaseRealm.objectContext before calling new.
     */
    br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, accept-default-value flag and excluded fields out of the
     * thread-local context into a new ProxyState. The context is per thread and the creators clear
     * it right after construction, so these values are available only while one proxy is being
     * built.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once when a state already exists, so a second call cannot rebind the proxy to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been set on this same thread, because BaseRealm.objectContext is a
        // thread-local.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ClienteContatoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<br.com.fennofen.demander.dominio.realm.model.ClienteContato>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first calls checkIfValid on the Realm, which fails fast when the instance can
     * no longer be used. It then reads the column straight from the row; no value is cached in a
     * Java field.
     */
    @Override
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid is the primary key. While the proxy is under construction the call does nothing, because
     * the key is fixed when the row is created through createObjectInternal or
     * createRowWithPrimaryKey. After construction any call throws RealmException after the
     * validity check, even one that passes the current value.
     */
    @Override
    public void realmSet$uid(String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * The value is stored as a long, and the cast keeps only the low 32 bits; a stored 4294967297
     * would come back as 1.
     */
    @Override
    public int realmGet$idClienteContato() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idClienteContatoColKey);
    }

    /**
     * Setters follow two paths. During construction the value is written through the table with
     * the default flag set, and only when the context accepts default values; otherwise it is
     * dropped and the row's stored value stands. After construction the write goes straight to the
     * row, after a validity check.
     */
    @Override
    public void realmSet$idClienteContato(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The final true marks this as a default-value write rather than a normal update.
            row.getTable().setLong(columnInfo.idClienteContatoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idClienteContatoColKey, value);
    }

    @Override
    public String realmGet$uniqueId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uniqueIdColKey);
    }

    @Override
    public void realmSet$uniqueId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is nullable, so on both paths null is stored as a real null through
            // setNull, and realmGet$uniqueId returns null again afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uniqueIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, checkIfValid runs before the write, so a Realm that can no longer
        // be used fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uniqueIdColKey, value);
    }

    @Override
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    @Override
    public void realmSet$codigo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
    public String realmGet$uniqueIdCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uniqueIdClienteColKey);
    }

    @Override
    public void realmSet$uniqueIdCliente(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uniqueIdClienteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uniqueIdClienteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uniqueIdClienteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uniqueIdClienteColKey, value);
    }

    /**
     * Truncated to int the same way as idClienteContato. The schema declares this column required,
     * so it never holds null.
     */
    @Override
    public int realmGet$codCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.codClienteColKey);
    }

    @Override
    public void realmSet$codCliente(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.codClienteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.codClienteColKey, value);
    }

    @Override
    public String realmGet$contato() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contatoColKey);
    }

    @Override
    public void realmSet$contato(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contatoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contatoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contatoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contatoColKey, value);
    }

    @Override
    public String realmGet$tipo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tipoColKey);
    }

    @Override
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

    @Override
    public String realmGet$cargo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cargoColKey);
    }

    @Override
    public void realmSet$cargo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cargoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cargoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cargoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cargoColKey, value);
    }

    @Override
    public String realmGet$departamento() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.departamentoColKey);
    }

    @Override
    public void realmSet$departamento(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departamentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.departamentoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departamentoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.departamentoColKey, value);
    }

    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
    }

    @Override
    public String realmGet$observacoes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.observacoesColKey);
    }

    @Override
    public void realmSet$observacoes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.observacoesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.observacoesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.observacoesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.observacoesColKey, value);
    }

    /**
     * The Date column is nullable, so the getter checks for null first and reaches getDate only
     * when a value is stored.
     */
    @Override
    public Date realmGet$dataNascimento() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataNascimentoColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dataNascimentoColKey);
    }

    /**
     * Mirrors the string setters: null goes to setNull on either path, and any other value goes to
     * setDate.
     */
    @Override
    public void realmSet$dataNascimento(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataNascimentoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataNascimentoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataNascimentoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataNascimentoColKey, value);
    }

    @Override
    public String realmGet$telefones() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.telefonesColKey);
    }

    @Override
    public void realmSet$telefones(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telefonesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.telefonesColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telefonesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.telefonesColKey, value);
    }

    /**
     * Boolean columns are declared required, so the getter returns the stored value without a null
     * check.
     */
    @Override
    public boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    @Override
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

    @Override
    public boolean realmGet$precisaSincronizar() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.precisaSincronizarColKey);
    }

    @Override
    public void realmSet$precisaSincronizar(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.precisaSincronizarColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.precisaSincronizarColKey, value);
    }

    /**
     * Returns a boxed Integer because id_Cliente is a nullable integer column, unlike
     * idClienteContato and codCliente. The null check comes before getLong, and a stored value is
     * cut to int in the same way.
     */
    @Override
    public Integer realmGet$id_Cliente() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.id_ClienteColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.id_ClienteColKey);
    }

    /**
     * The Integer is unboxed into setLong only after null has been routed to setNull, so unboxing
     * never sees null.
     */
    @Override
    public void realmSet$id_Cliente(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_ClienteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.id_ClienteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_ClienteColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.id_ClienteColKey, value);
    }

    @Override
    public String realmGet$cpfCNPJ() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cpfCNPJColKey);
    }

    @Override
    public void realmSet$cpfCNPJ(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cpfCNPJColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.cpfCNPJColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cpfCNPJColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cpfCNPJColKey, value);
    }

    /**
     * Describes the table this class expects. The builder is told 18 persisted and 0 computed
     * properties. Each addPersistedProperty call passes the alias, the stored name, the field type
     * and three flags, which read as primary key, indexed and required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "ClienteContato", false, 18, 0);
        // uid is the only property whose primary-key flag is set. Its required flag is off, which
        // is why the lookups below also search for a null key.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        // The int and boolean properties carry the required flag, matching the JSON readers that
        // reject null for them. The strings, the date and the boxed id_Cliente stay nullable.
        builder.addPersistedProperty(NO_ALIAS, "idClienteContato", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "uniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "uniqueIdCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codCliente", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "contato", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "tipo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cargo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "departamento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "observacoes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataNascimento", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "telefones", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "precisaSincronizar", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "id_Cliente", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "cpfCNPJ", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the same static instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys are resolved from the schema passed in, so each schema gets its own info object.
     */
    public static ClienteContatoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClienteContatoColumnInfo(schemaInfo);
    }

    /**
     * The same name given to the schema builder and used for the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "ClienteContato";
    }

    /**
     * Fills a managed object from a JSONObject. With update set, it first tries to reuse the row
     * whose uid matches; otherwise, or when no row matches, it creates a row with that uid. Only
     * keys present in the JSON are then applied, so a missing key leaves a reused row's value
     * alone and a new row's value at its default. An exception thrown midway leaves the fields
     * already set in place.
     */
    public static ClienteContato createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list, so no field is excluded when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ClienteContato.class);
            ClienteContatoColumnInfo columnInfo = (ClienteContatoColumnInfo) realm.getSchema().getColumnInfo(ClienteContato.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for a JSON null and for an absent key, so either
            // case searches for a row with a null uid.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // On a match, the proxy is built around the existing row with default values refused.
            // The finally block clears the thread-local context even if construction throws, so a
            // later construction on this thread cannot pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClienteContato.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present: a JSON null
        // creates a row with a null uid, a string creates one with that uid, and a missing key
        // throws before anything is written.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy) realm.createObjectInternal(ClienteContato.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy) realm.createObjectInternal(ClienteContato.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // From here on, values go through the proxy setters, which write straight to the row
        // because construction has finished.
        final br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) obj;
        // Each field follows the same pattern. An absent key is skipped. A JSON null is stored as
        // null, or throws for a required column. Any other value is converted with the matching
        // JSONObject getter, and getInt may coerce, so a value like 7.9 would be stored as 7.
        if (json.has("idClienteContato")) {
            if (json.isNull("idClienteContato")) {
                // idClienteContato is required, so a null is refused with IllegalArgumentException
                // instead of being stored as 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'idClienteContato' to null.");
            } else {
                objProxy.realmSet$idClienteContato((int) json.getInt("idClienteContato"));
            }
        }
        if (json.has("uniqueId")) {
            if (json.isNull("uniqueId")) {
                objProxy.realmSet$uniqueId(null);
            } else {
                objProxy.realmSet$uniqueId((String) json.getString("uniqueId"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("uniqueIdCliente")) {
            if (json.isNull("uniqueIdCliente")) {
                objProxy.realmSet$uniqueIdCliente(null);
            } else {
                objProxy.realmSet$uniqueIdCliente((String) json.getString("uniqueIdCliente"));
            }
        }
        if (json.has("codCliente")) {
            if (json.isNull("codCliente")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'codCliente' to null.");
            } else {
                objProxy.realmSet$codCliente((int) json.getInt("codCliente"));
            }
        }
        if (json.has("contato")) {
            if (json.isNull("contato")) {
                objProxy.realmSet$contato(null);
            } else {
                objProxy.realmSet$contato((String) json.getString("contato"));
            }
        }
        if (json.has("tipo")) {
            if (json.isNull("tipo")) {
                objProxy.realmSet$tipo(null);
            } else {
                objProxy.realmSet$tipo((String) json.getString("tipo"));
            }
        }
        if (json.has("cargo")) {
            if (json.isNull("cargo")) {
                objProxy.realmSet$cargo(null);
            } else {
                objProxy.realmSet$cargo((String) json.getString("cargo"));
            }
        }
        if (json.has("departamento")) {
            if (json.isNull("departamento")) {
                objProxy.realmSet$departamento(null);
            } else {
                objProxy.realmSet$departamento((String) json.getString("departamento"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("observacoes")) {
            if (json.isNull("observacoes")) {
                objProxy.realmSet$observacoes(null);
            } else {
                objProxy.realmSet$observacoes((String) json.getString("observacoes"));
            }
        }
        if (json.has("dataNascimento")) {
            if (json.isNull("dataNascimento")) {
                objProxy.realmSet$dataNascimento(null);
            } else {
                // A date arrives either as a string, parsed by JsonUtils.stringToDate, or as
                // another value read as epoch milliseconds with getLong. For example, 86400000
                // becomes a Date one day past the epoch.
                Object timestamp = json.get("dataNascimento");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataNascimento(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataNascimento(new Date(json.getLong("dataNascimento")));
                }
            }
        }
        if (json.has("telefones")) {
            if (json.isNull("telefones")) {
                objProxy.realmSet$telefones(null);
            } else {
                objProxy.realmSet$telefones((String) json.getString("telefones"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("precisaSincronizar")) {
            if (json.isNull("precisaSincronizar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precisaSincronizar' to null.");
            } else {
                objProxy.realmSet$precisaSincronizar((boolean) json.getBoolean("precisaSincronizar"));
            }
        }
        if (json.has("id_Cliente")) {
            if (json.isNull("id_Cliente")) {
                objProxy.realmSet$id_Cliente(null);
            } else {
                objProxy.realmSet$id_Cliente((int) json.getInt("id_Cliente"));
            }
        }
        if (json.has("cpfCNPJ")) {
            if (json.isNull("cpfCNPJ")) {
                objProxy.realmSet$cpfCNPJ(null);
            } else {
                objProxy.realmSet$cpfCNPJ((String) json.getString("cpfCNPJ"));
            }
        }
        // Returns the proxy itself, which is managed by realm.
        return obj;
    }

    /**
     * Streams a JSON object into a fresh unmanaged ClienteContato, then hands it to
     * copyToRealmOrUpdate. This path has no update flag: it always matches by uid and overwrites
     * an existing row.
     */
    @SuppressWarnings("cast")
    public static ClienteContato createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance, not a proxy. Its realmSet$ methods belong to the model, so the
        // values only gather here until the copy at the end.
        ClienteContato obj = new ClienteContato();
        final br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A string is read only when the next token isn't NULL. A NULL token must still be
                // consumed with skipValue; otherwise the reader would stay on the value instead of
                // moving to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid((String) null);
                }
                // Set for a null uid and a non-null uid alike. Only a missing uid name is
                // rejected, after the object closes.
                foundPrimaryKey = true;
            } else if (name.equals("idClienteContato")) {
                // A required field consumes the null token before throwing, and the exception then
                // ends the read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idClienteContato' to null.");
                } else {
                    objProxy.realmSet$idClienteContato((int) reader.nextInt());
                }
            } else if (name.equals("uniqueId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId((String) null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo((String) null);
                }
            } else if (name.equals("uniqueIdCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueIdCliente((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueIdCliente((String) null);
                }
            } else if (name.equals("codCliente")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'codCliente' to null.");
                } else {
                    objProxy.realmSet$codCliente((int) reader.nextInt());
                }
            } else if (name.equals("contato")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contato((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contato((String) null);
                }
            } else if (name.equals("tipo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipo((String) null);
                }
            } else if (name.equals("cargo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cargo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cargo((String) null);
                }
            } else if (name.equals("departamento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$departamento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$departamento((String) null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email((String) null);
                }
            } else if (name.equals("observacoes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$observacoes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$observacoes((String) null);
                }
            } else if (name.equals("dataNascimento")) {
                // Three forms are accepted. A NULL token clears the field, a NUMBER is taken as
                // epoch milliseconds, and any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
					reader.skipValue();
					objProxy.realmSet$dataNascimento(null);
				} else if (reader.peek() == JsonToken.NUMBER) {
					long timestamp = reader.nextLong();
					// Only timestamps above -1 are stored. A value such as -5 is read and dropped,
					// leaving the field at whatever it already held.
					if (timestamp > -1) {
						objProxy.realmSet$dataNascimento(new Date(timestamp));
					}
				} else {
					objProxy.realmSet$dataNascimento(JsonUtils.stringToDate(reader.nextString()));
				}
            } else if (name.equals("telefones")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$telefones((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$telefones((String) null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                } else {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("precisaSincronizar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precisaSincronizar' to null.");
                } else {
                    objProxy.realmSet$precisaSincronizar((boolean) reader.nextBoolean());
                }
            } else if (name.equals("id_Cliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Android's nextInt fails on a number outside int range or with a fractional
                    // part, instead of truncating it as the JSONObject path does.
                    objProxy.realmSet$id_Cliente((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_Cliente((Integer) null);
                }
            } else if (name.equals("cpfCNPJ")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cpfCNPJ((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cpfCNPJ((String) null);
                }
            } else {
                // A name that matches no property has its value skipped, so extra fields in the
                // input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed even when it is
        // rejected.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Matches by uid and returns the managed object, which is either a new row or the
        // overwritten existing one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Publishes the Realm, row and column info in the thread-local context, which
     * realm$injectObjectContext reads, then constructs the proxy and clears the context. Default
     * values are refused, so the row's stored values stand.
     */
    static br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ClienteContato.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Decides how an object enters realm. An object already managed by this same Realm file is
     * returned untouched, and one cached earlier in the same operation returns its copy. With
     * update, a row holding the same uid is overwritten through update; otherwise copy makes a new
     * row.
     */
    public static ClienteContato copyOrUpdate(Realm realm, ClienteContatoColumnInfo columnInfo, ClienteContato object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip these checks and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live managed object from another thread is refused before any of its columns are
            // read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // On the same thread and the same file path, the object already lives in this Realm,
            // so no copy is needed. Objects from a different path fall through and are copied
            // field by field.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one operation, the cache maps source objects to their managed copies, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClienteContato) cachedRealmObject;
        }
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy realmObject = null;
        // Finds the row for the object's uid, null included. On a hit, that row is wrapped in a
        // proxy and cached before the update, so repeated visits in the same operation reuse it.
        if (update) {
            Table table = realm.getTable(ClienteContato.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row holds that uid, so the call turns into a plain copy.
                update = false;
            }
        }

        // realmObject is non-null here whenever update is still true, because the flag was cleared
        // on a failed lookup.
        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged or foreign object. All 18 values, the primary key
     * included, are gathered in an OsObjectBuilder and written by a single createNewObject call,
     * so the row is created with its key already set.
     */
    public static ClienteContato copy(Realm realm, ClienteContatoColumnInfo columnInfo, ClienteContato newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClienteContato) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) newObject;

        Table table = realm.getTable(ClienteContato.class);
        // The builder collects column-key and value pairs, and the caller's import flags travel
        // with it to the native write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idClienteContatoColKey, realmObjectSource.realmGet$idClienteContato());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.contatoColKey, realmObjectSource.realmGet$contato());
        builder.addString(columnInfo.tipoColKey, realmObjectSource.realmGet$tipo());
        builder.addString(columnInfo.cargoColKey, realmObjectSource.realmGet$cargo());
        builder.addString(columnInfo.departamentoColKey, realmObjectSource.realmGet$departamento());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.observacoesColKey, realmObjectSource.realmGet$observacoes());
        builder.addDate(columnInfo.dataNascimentoColKey, realmObjectSource.realmGet$dataNascimento());
        builder.addString(columnInfo.telefonesColKey, realmObjectSource.realmGet$telefones());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.precisaSincronizarColKey, realmObjectSource.realmGet$precisaSincronizar());
        // id_Cliente goes in as an Integer, so a null reaches the builder as null rather than 0.
        builder.addInteger(columnInfo.id_ClienteColKey, realmObjectSource.realmGet$id_Cliente());
        builder.addString(columnInfo.cpfCNPJColKey, realmObjectSource.realmGet$cpfCNPJ());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy bound to this Realm.
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so later references to it in the same operation return
        // this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through raw native table calls, without creating a proxy, and returns its
     * object key. An object already managed by this Realm file returns its existing key. A uid
     * that already exists makes throwDuplicatePrimaryKeyException throw, so insert never
     * overwrites a row.
     */
    public static long insert(Realm realm, ClienteContato object, Map<RealmModel,Long> cache) {
        // Frozen objects, unmanaged ones and ones from another file skip this shortcut and are
        // written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ClienteContato.class);
        // The native pointer lets each field be written with a static Table call instead of
        // through a Row object.
        long tableNativePtr = table.getNativePtr();
        ClienteContatoColumnInfo columnInfo = (ClienteContatoColumnInfo) realm.getSchema().getColumnInfo(ClienteContato.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            // A null uid is searched with the null finder, since the key column is nullable.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its uid already set and returns the new
            // key, which every write below uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache is filled as soon as the row exists, mapping the source object to its key.
        cache.put(object, rowIndex);
        // Each write passes false for the default flag, marking the value as a normal one.
        Table.nativeSetLong(tableNativePtr, columnInfo.idClienteContatoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$idClienteContato(), false);
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueId();
        // A null string is skipped rather than written, so the new row keeps its initial value for
        // that column; insertOrUpdate writes nulls explicitly instead.
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (realmGet$uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codCliente(), false);
        String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$contato();
        if (realmGet$contato != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
        }
        String realmGet$tipo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$tipo();
        if (realmGet$tipo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, realmGet$tipo, false);
        }
        String realmGet$cargo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cargo();
        if (realmGet$cargo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cargoColKey, rowIndex, realmGet$cargo, false);
        }
        String realmGet$departamento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$departamento();
        if (realmGet$departamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departamentoColKey, rowIndex, realmGet$departamento, false);
        }
        String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        String realmGet$observacoes = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$observacoes();
        if (realmGet$observacoes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.observacoesColKey, rowIndex, realmGet$observacoes, false);
        }
        Date realmGet$dataNascimento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$dataNascimento();
        if (realmGet$dataNascimento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, realmGet$dataNascimento.getTime(), false);
        }
        String realmGet$telefones = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$telefones();
        if (realmGet$telefones != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefonesColKey, rowIndex, realmGet$telefones, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
        // Read as a Number so that a null Integer can be tested before longValue is called.
        Number c_nativeGetLong = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$id_Cliente();
        if (c_nativeGetLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, c_nativeGetLong.longValue(), false);
        }
        String realmGet$cpfCNPJ = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cpfCNPJ();
        if (realmGet$cpfCNPJ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, realmGet$cpfCNPJ, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for the whole
     * iterator. Objects already in the cache are skipped, so a repeated element produces no second
     * row and no duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClienteContato.class);
        long tableNativePtr = table.getNativePtr();
        ClienteContatoColumnInfo columnInfo = (ClienteContatoColumnInfo) realm.getSchema().getColumnInfo(ClienteContato.class);
        long pkColumnKey = columnInfo.uidColKey;
        ClienteContato object = null;
        while (objects.hasNext()) {
            object = (ClienteContato) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this same file only records its existing key, then the
                    // loop moves on.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A uid that already exists in the table ends the batch with an exception, and
                    // rows already written for earlier elements are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteContatoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$idClienteContato(), false);
                String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
                }
                String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                }
                String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueIdCliente();
                if (realmGet$uniqueIdCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codCliente(), false);
                String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$contato();
                if (realmGet$contato != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
                }
                String realmGet$tipo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$tipo();
                if (realmGet$tipo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, realmGet$tipo, false);
                }
                String realmGet$cargo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cargo();
                if (realmGet$cargo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cargoColKey, rowIndex, realmGet$cargo, false);
                }
                String realmGet$departamento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$departamento();
                if (realmGet$departamento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departamentoColKey, rowIndex, realmGet$departamento, false);
                }
                String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                }
                String realmGet$observacoes = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$observacoes();
                if (realmGet$observacoes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.observacoesColKey, rowIndex, realmGet$observacoes, false);
                }
                Date realmGet$dataNascimento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$dataNascimento();
                if (realmGet$dataNascimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, realmGet$dataNascimento.getTime(), false);
                }
                String realmGet$telefones = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$telefones();
                if (realmGet$telefones != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telefonesColKey, rowIndex, realmGet$telefones, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$ativo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
                Number c_nativeGetLong2 = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$id_Cliente();
                if (c_nativeGetLong2 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, c_nativeGetLong2.longValue(), false);
                }
                String realmGet$cpfCNPJ = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cpfCNPJ();
                if (realmGet$cpfCNPJ != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, realmGet$cpfCNPJ, false);
                }
            }
        }
    }

    /**
     * Upsert form of insert: a row with the same uid is reused or else created, and every column
     * is then rewritten from the object.
     */
    public static long insertOrUpdate(Realm realm, ClienteContato object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ClienteContato.class);
        long tableNativePtr = table.getNativePtr();
        ClienteContatoColumnInfo columnInfo = (ClienteContatoColumnInfo) realm.getSchema().getColumnInfo(ClienteContato.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a found row is simply reused, and only a missing uid
        // creates a new one.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idClienteContatoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$idClienteContato(), false);
        String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueId();
        if (realmGet$uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
        } else {
            // Unlike insert, nulls are written explicitly, so a reused row loses any old value the
            // object no longer has. For example, an existing uniqueId becomes null when the
            // object's uniqueId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (realmGet$uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codCliente(), false);
        String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$contato();
        if (realmGet$contato != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contatoColKey, rowIndex, false);
        }
        String realmGet$tipo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$tipo();
        if (realmGet$tipo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, realmGet$tipo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipoColKey, rowIndex, false);
        }
        String realmGet$cargo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cargo();
        if (realmGet$cargo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cargoColKey, rowIndex, realmGet$cargo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cargoColKey, rowIndex, false);
        }
        String realmGet$departamento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$departamento();
        if (realmGet$departamento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departamentoColKey, rowIndex, realmGet$departamento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departamentoColKey, rowIndex, false);
        }
        String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        String realmGet$observacoes = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$observacoes();
        if (realmGet$observacoes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.observacoesColKey, rowIndex, realmGet$observacoes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.observacoesColKey, rowIndex, false);
        }
        Date realmGet$dataNascimento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$dataNascimento();
        if (realmGet$dataNascimento != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, realmGet$dataNascimento.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, false);
        }
        String realmGet$telefones = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$telefones();
        if (realmGet$telefones != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefonesColKey, rowIndex, realmGet$telefones, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telefonesColKey, rowIndex, false);
        }
        // Required columns are written unconditionally, since they cannot hold null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
        Number c_nativeGetLong = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$id_Cliente();
        if (c_nativeGetLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, c_nativeGetLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, false);
        }
        String realmGet$cpfCNPJ = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cpfCNPJ();
        if (realmGet$cpfCNPJ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, realmGet$cpfCNPJ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skip of repeated elements as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClienteContato.class);
        long tableNativePtr = table.getNativePtr();
        ClienteContatoColumnInfo columnInfo = (ClienteContatoColumnInfo) realm.getSchema().getColumnInfo(ClienteContato.class);
        long pkColumnKey = columnInfo.uidColKey;
        ClienteContato object = null;
        while (objects.hasNext()) {
            object = (ClienteContato) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteContatoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$idClienteContato(), false);
                String realmGet$uniqueId = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueId();
                if (realmGet$uniqueId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, realmGet$uniqueId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
                }
                String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codigo();
                if (realmGet$codigo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
                }
                String realmGet$uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$uniqueIdCliente();
                if (realmGet$uniqueIdCliente != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, realmGet$uniqueIdCliente, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$codCliente(), false);
                String realmGet$contato = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$contato();
                if (realmGet$contato != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contatoColKey, rowIndex, realmGet$contato, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contatoColKey, rowIndex, false);
                }
                String realmGet$tipo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$tipo();
                if (realmGet$tipo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tipoColKey, rowIndex, realmGet$tipo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tipoColKey, rowIndex, false);
                }
                String realmGet$cargo = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cargo();
                if (realmGet$cargo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cargoColKey, rowIndex, realmGet$cargo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cargoColKey, rowIndex, false);
                }
                String realmGet$departamento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$departamento();
                if (realmGet$departamento != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departamentoColKey, rowIndex, realmGet$departamento, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departamentoColKey, rowIndex, false);
                }
                String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
                }
                String realmGet$observacoes = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$observacoes();
                if (realmGet$observacoes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.observacoesColKey, rowIndex, realmGet$observacoes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.observacoesColKey, rowIndex, false);
                }
                Date realmGet$dataNascimento = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$dataNascimento();
                if (realmGet$dataNascimento != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, realmGet$dataNascimento.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataNascimentoColKey, rowIndex, false);
                }
                String realmGet$telefones = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$telefones();
                if (realmGet$telefones != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.telefonesColKey, rowIndex, realmGet$telefones, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.telefonesColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$ativo(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
                Number c_nativeGetLong2 = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$id_Cliente();
                if (c_nativeGetLong2 != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, c_nativeGetLong2.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.id_ClienteColKey, rowIndex, false);
                }
                String realmGet$cpfCNPJ = ((br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) object).realmGet$cpfCNPJ();
                if (realmGet$cpfCNPJ != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, realmGet$cpfCNPJ, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cpfCNPJColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new unmanaged ClienteContato. currentDepth and maxDepth bound
     * the walk, and the cache records the shallowest depth at which each source was copied.
     */
    public static ClienteContato createDetachedCopy(ClienteContato realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or on a null source, the result is null; for example, depth 1 with
        // maxDepth 0 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ClienteContato unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClienteContato();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the source was seen before at the same or a shallower depth, that copy is
            // returned as it is. If it was seen only deeper, for example at 3 and now at 1, the
            // same instance is reused, its minDepth is lowered to 1 and its fields are copied
            // again below.
            if (currentDepth >= cachedObject.minDepth) {
                return (ClienteContato) cachedObject.object;
            }
            unmanagedObject = (ClienteContato) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the live source row, and each setter is the unmanaged copy's own, so
        // every value is taken at this moment.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idClienteContato(realmSource.realmGet$idClienteContato());
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$uniqueIdCliente(realmSource.realmGet$uniqueIdCliente());
        unmanagedCopy.realmSet$codCliente(realmSource.realmGet$codCliente());
        unmanagedCopy.realmSet$contato(realmSource.realmGet$contato());
        unmanagedCopy.realmSet$tipo(realmSource.realmGet$tipo());
        unmanagedCopy.realmSet$cargo(realmSource.realmGet$cargo());
        unmanagedCopy.realmSet$departamento(realmSource.realmGet$departamento());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$observacoes(realmSource.realmGet$observacoes());
        unmanagedCopy.realmSet$dataNascimento(realmSource.realmGet$dataNascimento());
        unmanagedCopy.realmSet$telefones(realmSource.realmGet$telefones());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
        unmanagedCopy.realmSet$precisaSincronizar(realmSource.realmGet$precisaSincronizar());
        unmanagedCopy.realmSet$id_Cliente(realmSource.realmGet$id_Cliente());
        unmanagedCopy.realmSet$cpfCNPJ(realmSource.realmGet$cpfCNPJ());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every value of newObject, the primary key included. The
     * gathered values mirror copy, but the final call updates an existing object instead of
     * creating one.
     */
    static ClienteContato update(Realm realm, ClienteContatoColumnInfo columnInfo, ClienteContato realmObject, ClienteContato newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface) newObject;
        Table table = realm.getTable(ClienteContato.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idClienteContatoColKey, realmObjectSource.realmGet$idClienteContato());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.contatoColKey, realmObjectSource.realmGet$contato());
        builder.addString(columnInfo.tipoColKey, realmObjectSource.realmGet$tipo());
        builder.addString(columnInfo.cargoColKey, realmObjectSource.realmGet$cargo());
        builder.addString(columnInfo.departamentoColKey, realmObjectSource.realmGet$departamento());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.observacoesColKey, realmObjectSource.realmGet$observacoes());
        builder.addDate(columnInfo.dataNascimentoColKey, realmObjectSource.realmGet$dataNascimento());
        builder.addString(columnInfo.telefonesColKey, realmObjectSource.realmGet$telefones());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.precisaSincronizarColKey, realmObjectSource.realmGet$precisaSincronizar());
        builder.addInteger(columnInfo.id_ClienteColKey, realmObjectSource.realmGet$id_Cliente());
        builder.addString(columnInfo.cpfCNPJColKey, realmObjectSource.realmGet$cpfCNPJ());
        // Writes the gathered values to the existing object rather than creating one. realmObject
        // already points at that row, so it is returned as it is.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds text such as ClienteContato = proxy[{uid:a1},{idClienteContato:3},...], showing null
     * fields as the word null. For nullable fields each getter runs twice, once for the test and
     * once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, gets a fixed string, so no column
        // is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClienteContato = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idClienteContato:");
        stringBuilder.append(realmGet$idClienteContato());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIdCliente:");
        stringBuilder.append(realmGet$uniqueIdCliente() != null ? realmGet$uniqueIdCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codCliente:");
        stringBuilder.append(realmGet$codCliente());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contato:");
        stringBuilder.append(realmGet$contato() != null ? realmGet$contato() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipo:");
        stringBuilder.append(realmGet$tipo() != null ? realmGet$tipo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cargo:");
        stringBuilder.append(realmGet$cargo() != null ? realmGet$cargo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departamento:");
        stringBuilder.append(realmGet$departamento() != null ? realmGet$departamento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{observacoes:");
        stringBuilder.append(realmGet$observacoes() != null ? realmGet$observacoes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataNascimento:");
        stringBuilder.append(realmGet$dataNascimento() != null ? realmGet$dataNascimento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telefones:");
        stringBuilder.append(realmGet$telefones() != null ? realmGet$telefones() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaSincronizar:");
        stringBuilder.append(realmGet$precisaSincronizar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_Cliente:");
        stringBuilder.append(realmGet$id_Cliente() != null ? realmGet$id_Cliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cpfCNPJ:");
        stringBuilder.append(realmGet$cpfCNPJ() != null ? realmGet$cpfCNPJ() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to library code that needs the Realm and row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key with the usual 17 and 31
     * multipliers. The hash follows row identity only, so changing field values does not move the
     * object within a hash set.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For key 5 the high half is 0 and the term is 5; for
        // key 4294967296 the term is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the Realm file path, frozen state, Realm version,
     * table name and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass rather than using instanceof, so only this exact proxy class can
        // match.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy aClienteContato = (br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxy)o;

        BaseRealm otherRealm = aClienteContato.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies on the same file with the same frozen state are still unequal when their
        // Realm versions differ, for example two frozen snapshots taken at different points.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClienteContato.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last test; it identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aClienteContato.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name as a constant, the same string used in the schema and the
     * column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClienteContato";
    }

}

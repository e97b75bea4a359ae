/*
 * Maps the EnderecoEntrega model onto a Realm table of 22 columns, so that a managed instance of
 * this subclass reads and writes each property straight from its database row instead of from Java
 * fields. EnderecoEntregaColumnInfo resolves the column keys once per schema.
 * realm$injectObjectContext takes the Realm, the row and those keys from a thread-local context,
 * which the factory methods fill just before they construct a proxy and clear right after. The
 * static methods bring data in from a JSON object or stream, by copying an unmanaged instance
 * (copyOrUpdate, copy, update), or by direct native writes (insert, insertOrUpdate).
 * createDetachedCopy takes data back out into an unmanaged instance. The string primary key uid
 * decides in each path whether an existing row is updated, reused or rejected as a duplicate.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;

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
 * A managed EnderecoEntrega: it extends the model so callers can use it wherever the model type is
 * expected, and it overrides every realmGet$/realmSet$ accessor of the proxy interface to go
 * through proxyState and columnInfo. Instances are made only through the static factories in this
 * class, which set the thread-local object context first; constructing one without that context
 * leaves proxyState null and the constructor fails at once.
 */
public class br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy extends br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface {

    /**
     * Holds the 22 column keys of the EnderecoEntrega table, one long per persisted property,
     * resolved by name against the schema that the Realm opened. Accessors index rows with these
     * keys rather than with names, so a lookup by name happens once per schema and not once per
     * read or write. Adding a property needs a new key field, a line in the schema constructor and
     * a line in copy(src, dst); otherwise the new key stays 0 in copies.
     */
    static final class EnderecoEntregaColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, insert and insertOrUpdate all search it to
         * find an existing row before they write.
         */
        long uidColKey;
        /**
         * Key of a required integer column; the schema marks it required, so it never holds null
         * and the JSON importers reject an explicit null for it.
         */
        long idEnderecoEntregaColKey;
        long idClienteColKey;
        long uniqueIdClienteColKey;
        long descricaoColKey;
        long ruaColKey;
        long numeroColKey;
        long bairroColKey;
        long idCidadeColKey;
        long cepColKey;
        long referenciaColKey;
        /**
         * Key of a required boolean column, written unconditionally by both insert variants
         * because a primitive boolean has no null state to skip.
         */
        long ativoColKey;
        /**
         * Key of the second required boolean column, handled exactly like ativo on every import
         * and copy path.
         */
        long precisaSincronizarColKey;
        long uniqueIdColKey;
        long telefone1ColKey;
        long telefone2ColKey;
        long contato1ColKey;
        long contato2ColKey;
        long tipoEnderecoColKey;
        long latitudeColKey;
        long longitudeColKey;
        long cpfCnpjColKey;

        /**
         * Builds the keys from the live schema. Each addColumnDetails call receives the Java field
         * name and the stored column name; the two are the same string here, so a field and its
         * column share one spelling. The returned key is whatever the schema assigned, and no key
         * value can be assumed in advance.
         */
        EnderecoEntregaColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 22 passed to the base class equals the number of addColumnDetails calls below
            // and the number of key fields above. Change all three together.
            super(22);
            // Finds the table description under the internal name "EnderecoEntrega", the same
            // literal that getSimpleClassName and ClassNameHelper return. If the schema had no
            // such class, every key lookup below would fail.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("EnderecoEntrega");
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idEnderecoEntregaColKey = this.addColumnDetails("idEnderecoEntrega", "idEnderecoEntrega", objectSchemaInfo);
            this.idClienteColKey = this.addColumnDetails("idCliente", "idCliente", objectSchemaInfo);
            this.uniqueIdClienteColKey = this.addColumnDetails("uniqueIdCliente", "uniqueIdCliente", objectSchemaInfo);
            this.descricaoColKey = this.addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.ruaColKey = this.addColumnDetails("rua", "rua", objectSchemaInfo);
            this.numeroColKey = this.addColumnDetails("numero", "numero", objectSchemaInfo);
            this.bairroColKey = this.addColumnDetails("bairro", "bairro", objectSchemaInfo);
            this.idCidadeColKey = this.addColumnDetails("idCidade", "idCidade", objectSchemaInfo);
            this.cepColKey = this.addColumnDetails("cep", "cep", objectSchemaInfo);
            this.referenciaColKey = this.addColumnDetails("referencia", "referencia", objectSchemaInfo);
            this.ativoColKey = this.addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.precisaSincronizarColKey = this.addColumnDetails("precisaSincronizar", "precisaSincronizar", objectSchemaInfo);
            this.uniqueIdColKey = this.addColumnDetails("uniqueId", "uniqueId", objectSchemaInfo);
            this.telefone1ColKey = this.addColumnDetails("telefone1", "telefone1", objectSchemaInfo);
            this.telefone2ColKey = this.addColumnDetails("telefone2", "telefone2", objectSchemaInfo);
            this.contato1ColKey = this.addColumnDetails("contato1", "contato1", objectSchemaInfo);
            this.contato2ColKey = this.addColumnDetails("contato2", "contato2", objectSchemaInfo);
            this.tipoEnderecoColKey = this.addColumnDetails("tipoEndereco", "tipoEndereco", objectSchemaInfo);
            this.latitudeColKey = this.addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeColKey = this.addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.cpfCnpjColKey = this.addColumnDetails("cpfCnpj", "cpfCnpj", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state with the
         * requested mutability, then copy(src, this) copies the 22 keys of this subclass.
         */
        EnderecoEntregaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EnderecoEntregaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EnderecoEntregaColumnInfo src = (EnderecoEntregaColumnInfo) rawSrc;
            final EnderecoEntregaColumnInfo dst = (EnderecoEntregaColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idEnderecoEntregaColKey = src.idEnderecoEntregaColKey;
            dst.idClienteColKey = src.idClienteColKey;
            dst.uniqueIdClienteColKey = src.uniqueIdClienteColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.ruaColKey = src.ruaColKey;
            dst.numeroColKey = src.numeroColKey;
            dst.bairroColKey = src.bairroColKey;
            dst.idCidadeColKey = src.idCidadeColKey;
            dst.cepColKey = src.cepColKey;
            dst.referenciaColKey = src.referenciaColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.precisaSincronizarColKey = src.precisaSincronizarColKey;
            dst.uniqueIdColKey = src.uniqueIdColKey;
            dst.telefone1ColKey = src.telefone1ColKey;
            dst.telefone2ColKey = src.telefone2ColKey;
            dst.contato1ColKey = src.contato1ColKey;
            dst.contato2ColKey = src.contato2ColKey;
            dst.tipoEnderecoColKey = src.tipoEnderecoColKey;
            dst.latitudeColKey = src.latitudeColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.cpfCnpjColKey = src.cpfCnpjColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and handed out unchanged
     * by getExpectedObjectSchemaInfo each time it is asked for.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. realm$injectObjectContext fills the field
     * from the thread-local context, and every accessor reads it.
     */
    private EnderecoEntregaColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row and construction flags. It stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega> proxyState;

    /**
     * The body runs after the superclass constructor, so proxyState must already be non-null here,
     * which means realm$injectObjectContext has run during superclass construction. Until this
     * line, setters see isUnderConstruction() and take their construction branch.
     */
    br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so only a proxy built on the thread that called
        // objectContext.set sees the Realm, row and keys meant for it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Takes the column keys from the context instead of looking them up again, so every proxy
        // of one Realm shares one set of keys.
        this.columnInfo = (EnderecoEntregaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Carries the factory's choice about default values. newProxyInstance and the update
        // lookups pass false, so model defaults assigned during construction do not overwrite data
        // already in the row.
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
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on any post-construction call, even one that passes the current value, so copy
        // code must never route uid through this setter on a managed object.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$idEnderecoEntrega() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idEnderecoEntregaColKey);
    }

    @Override
    public void realmSet$idEnderecoEntrega(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the final true argument, which marks this as a
            // default-value write rather than a normal user write.
            row.getTable().setLong(columnInfo.idEnderecoEntregaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A normal write: checkIfValid first, then the int is widened to long for the integer
        // column.
        proxyState.getRow$realm().setLong(columnInfo.idEnderecoEntregaColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$idCliente() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idClienteColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idClienteColKey);
    }

    @Override
    public void realmSet$idCliente(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default during construction is written as an explicit null, still flagged
                // as a default by the trailing true.
                row.getTable().setNull(columnInfo.idClienteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idClienteColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null after construction empties the cell, and the getter then returns null because
            // of its isNull check.
            proxyState.getRow$realm().setNull(columnInfo.idClienteColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idClienteColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$uniqueIdCliente() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdClienteColKey);
    }

    @Override
    public void realmSet$uniqueIdCliente(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    @Override
    public void realmSet$descricao(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$rua() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruaColKey);
    }

    @Override
    public void realmSet$rua(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ruaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ruaColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ruaColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$numero() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numeroColKey);
    }

    @Override
    public void realmSet$numero(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numeroColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.numeroColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numeroColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numeroColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$bairro() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bairroColKey);
    }

    @Override
    public void realmSet$bairro(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bairroColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bairroColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bairroColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bairroColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.Integer realmGet$idCidade() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idCidadeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idCidadeColKey);
    }

    @Override
    public void realmSet$idCidade(java.lang.Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idCidadeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idCidadeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idCidadeColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idCidadeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$cep() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cepColKey);
    }

    @Override
    public void realmSet$cep(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cepColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cepColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cepColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cepColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$referencia() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenciaColKey);
    }

    @Override
    public void realmSet$referencia(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referenciaColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.referenciaColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referenciaColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referenciaColKey, value);
        }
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
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$precisaSincronizar() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaSincronizarColKey);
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

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$uniqueId() {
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
    public java.lang.String realmGet$telefone1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.telefone1ColKey);
    }

    @Override
    public void realmSet$telefone1(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telefone1ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.telefone1ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telefone1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.telefone1ColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$telefone2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.telefone2ColKey);
    }

    @Override
    public void realmSet$telefone2(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.telefone2ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.telefone2ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.telefone2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.telefone2ColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$contato1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contato1ColKey);
    }

    @Override
    public void realmSet$contato1(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contato1ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contato1ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contato1ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contato1ColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$contato2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contato2ColKey);
    }

    @Override
    public void realmSet$contato2(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contato2ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contato2ColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contato2ColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contato2ColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$tipoEndereco() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tipoEnderecoColKey);
    }

    @Override
    public void realmSet$tipoEndereco(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tipoEnderecoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tipoEnderecoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tipoEnderecoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tipoEnderecoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latitudeColKey);
    }

    @Override
    public void realmSet$latitude(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longitudeColKey);
    }

    @Override
    public void realmSet$longitude(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$cpfCnpj() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cpfCnpjColKey);
    }

    @Override
    public void realmSet$cpfCnpj(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cpfCnpjColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cpfCnpjColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cpfCnpjColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cpfCnpjColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: primary key, indexed, required
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EnderecoEntrega", false, 22, 0);
        // uid is the primary key, is not separately indexed, and is not required. A nullable
        // string primary key is why every lookup path branches into findFirstNull when the key is
        // null.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // The required flag matches the primitive int accessor, and it makes the JSON importers
        // reject an explicit null for this property.
        builder.addPersistedProperty("", "idEnderecoEntrega", RealmFieldType.INTEGER, false, false, true);
        // Not required, so the column accepts null, matching the Integer accessors and the isNull
        // check in the getter.
        builder.addPersistedProperty("", "idCliente", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "uniqueIdCliente", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rua", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "numero", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bairro", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "idCidade", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "cep", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "referencia", RealmFieldType.STRING, false, false, false);
        // Required, matching the primitive boolean accessors; the JSON importers throw when ativo
        // is given as null.
        builder.addPersistedProperty("", "ativo", RealmFieldType.BOOLEAN, false, false, true);
        // Required as well, with the same null rejection in the JSON importers.
        builder.addPersistedProperty("", "precisaSincronizar", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "uniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "telefone1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "telefone2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contato1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "contato2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tipoEndereco", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cpfCnpj", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded, so callers share one
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column keys against the given schema; the keys depend on that schema,
     * so each schema gets its own set.
     */
    public static EnderecoEntregaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EnderecoEntregaColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same literal used for the schema lookup and by
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "EnderecoEntrega";
    }

    @SuppressWarnings("cast")
    public static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from the defaults applied when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega obj = null;
        // Only on the update path is an existing row searched for; with update false a new object
        // is always created, and a uid already in use then fails inside createObjectInternal.
        if (update) {
            final Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
            final long pkColumnKey = ((EnderecoEntregaColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key, so with update
            // true and no "uid" key the search targets the row whose primary key is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // A match is wrapped in a proxy. No match leaves obj null, which sends control to the
            // creation branch below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Publishes the Realm, row and keys for the proxy constructor. The false keeps
                    // model default values from overwriting the row being updated.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy();
                } finally {
                    // Runs even if construction throws, so the thread-local context never outlives
                    // the one proxy it was set for.
                    objectContext.clear();
                }
            }
        }
        // Reached with obj still null either because update was false or because no row matched; a
        // new object is created in both cases.
        if (obj == null) {
            // has() is false only for a missing key. An explicit "uid": null is accepted and
            // creates an object whose primary key is null.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // The true argument lets the model's default values be written to the new row,
                    // the opposite of the lookup path above.
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // With no primary key to create the row under, the import stops before anything is
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // The later calls go through the proxy interface, so on a managed object they reach this
        // class's setters and write straight to the row.
        final br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) obj;
        // A required field may be absent, which leaves the current or default value, but an
        // explicit null throws.
        if (json.has("idEnderecoEntrega")) {
            if (json.isNull("idEnderecoEntrega")) {
                // The object has already been created or located when this throws, so fields
                // handled before this point are already written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'idEnderecoEntrega' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$idEnderecoEntrega((int) json.getInt("idEnderecoEntrega"));
            }
        }
        // For nullable fields an explicit null clears the column, while an absent key leaves it
        // untouched: {"idCliente":null} sets null, and {} keeps the old value.
        if (json.has("idCliente")) {
            if (json.isNull("idCliente")) {
                objProxy.realmSet$idCliente(null);
            } else {
                objProxy.realmSet$idCliente((int) json.getInt("idCliente"));
            }
        }
        // Strings follow the same rule: absent keeps the old value, null clears the column, and
        // anything else goes through getString.
        if (json.has("uniqueIdCliente")) {
            if (json.isNull("uniqueIdCliente")) {
                objProxy.realmSet$uniqueIdCliente(null);
            } else {
                objProxy.realmSet$uniqueIdCliente((java.lang.String) json.getString("uniqueIdCliente"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((java.lang.String) json.getString("descricao"));
            }
        }
        if (json.has("rua")) {
            if (json.isNull("rua")) {
                objProxy.realmSet$rua(null);
            } else {
                objProxy.realmSet$rua((java.lang.String) json.getString("rua"));
            }
        }
        if (json.has("numero")) {
            if (json.isNull("numero")) {
                objProxy.realmSet$numero(null);
            } else {
                objProxy.realmSet$numero((java.lang.String) json.getString("numero"));
            }
        }
        if (json.has("bairro")) {
            if (json.isNull("bairro")) {
                objProxy.realmSet$bairro(null);
            } else {
                objProxy.realmSet$bairro((java.lang.String) json.getString("bairro"));
            }
        }
        // Nullable integer handled like idCliente: null is forwarded to the setter, which calls
        // setNull.
        if (json.has("idCidade")) {
            if (json.isNull("idCidade")) {
                objProxy.realmSet$idCidade(null);
            } else {
                objProxy.realmSet$idCidade((int) json.getInt("idCidade"));
            }
        }
        if (json.has("cep")) {
            if (json.isNull("cep")) {
                objProxy.realmSet$cep(null);
            } else {
                objProxy.realmSet$cep((java.lang.String) json.getString("cep"));
            }
        }
        if (json.has("referencia")) {
            if (json.isNull("referencia")) {
                objProxy.realmSet$referencia(null);
            } else {
                objProxy.realmSet$referencia((java.lang.String) json.getString("referencia"));
            }
        }
        // Required boolean: absent keeps the old value, and an explicit null throws with part of
        // the row already written.
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        // Handled exactly like ativo.
        if (json.has("precisaSincronizar")) {
            if (json.isNull("precisaSincronizar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precisaSincronizar' to null.");
            } else {
                objProxy.realmSet$precisaSincronizar((boolean) json.getBoolean("precisaSincronizar"));
            }
        }
        // This is not the primary key, so on the update path a new value goes straight into the
        // row.
        if (json.has("uniqueId")) {
            if (json.isNull("uniqueId")) {
                objProxy.realmSet$uniqueId(null);
            } else {
                objProxy.realmSet$uniqueId((java.lang.String) json.getString("uniqueId"));
            }
        }
        if (json.has("telefone1")) {
            if (json.isNull("telefone1")) {
                objProxy.realmSet$telefone1(null);
            } else {
                objProxy.realmSet$telefone1((java.lang.String) json.getString("telefone1"));
            }
        }
        if (json.has("telefone2")) {
            if (json.isNull("telefone2")) {
                objProxy.realmSet$telefone2(null);
            } else {
                objProxy.realmSet$telefone2((java.lang.String) json.getString("telefone2"));
            }
        }
        if (json.has("contato1")) {
            if (json.isNull("contato1")) {
                objProxy.realmSet$contato1(null);
            } else {
                objProxy.realmSet$contato1((java.lang.String) json.getString("contato1"));
            }
        }
        if (json.has("contato2")) {
            if (json.isNull("contato2")) {
                objProxy.realmSet$contato2(null);
            } else {
                objProxy.realmSet$contato2((java.lang.String) json.getString("contato2"));
            }
        }
        if (json.has("tipoEndereco")) {
            if (json.isNull("tipoEndereco")) {
                objProxy.realmSet$tipoEndereco(null);
            } else {
                objProxy.realmSet$tipoEndereco((java.lang.String) json.getString("tipoEndereco"));
            }
        }
        // The value is read with getString, so the stored text is whatever getString returns for
        // that JSON value, with no numeric parsing here.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                objProxy.realmSet$latitude(null);
            } else {
                objProxy.realmSet$latitude((java.lang.String) json.getString("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((java.lang.String) json.getString("longitude"));
            }
        }
        if (json.has("cpfCnpj")) {
            if (json.isNull("cpfCnpj")) {
                objProxy.realmSet$cpfCnpj(null);
            } else {
                objProxy.realmSet$cpfCnpj((java.lang.String) json.getString("cpfCnpj"));
            }
        }
        // Returns the managed proxy, either the one found for an existing row or the newly created
        // one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The instance is not yet tied to any Realm, so the setters called below are the model's
        // own and not this proxy's.
        final br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega obj = new br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega();
        // The cast needs the model type itself to implement the proxy interface; the unmanaged
        // object has no proxyState.
        final br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) obj;
        // Records whether "uid" appeared at all, since the primary key may arrive anywhere in the
        // object or not at all.
        boolean jsonHasPrimaryKey = false;
        // Consumes the opening brace; the loop then reads name and value pairs until hasNext
        // reports the end of the object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Allowed here even though the proxy's uid setter throws: obj is an unmanaged
                    // model instance, so the call reaches the model's own setter.
                    objProxy.realmSet$uid((java.lang.String) reader.nextString());
                } else {
                    // The null token must be consumed before the next nextName call, or the reader
                    // would be left on a value.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set for null as well, so "uid": null counts as present and leads to a null
                // primary key rather than to the missing-key error.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idEnderecoEntrega")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idEnderecoEntrega((int) reader.nextInt());
                } else {
                    // The null is skipped first so the reader stays consistent even though the
                    // method then throws; nothing has been written to the Realm at this point.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idEnderecoEntrega' to null.");
                }
            } else if (name.equals("idCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$idCliente((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idCliente(null);
                }
            } else if (name.equals("uniqueIdCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueIdCliente((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueIdCliente(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("rua")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rua((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rua(null);
                }
            } else if (name.equals("numero")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numero((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numero(null);
                }
            } else if (name.equals("bairro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bairro((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bairro(null);
                }
            } else if (name.equals("idCidade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idCidade((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idCidade(null);
                }
            } else if (name.equals("cep")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cep((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cep(null);
                }
            } else if (name.equals("referencia")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$referencia((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$referencia(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // A null for this required boolean aborts the import before
                    // copyToRealmOrUpdate, so nothing from this stream object is stored.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                }
            } else if (name.equals("precisaSincronizar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$precisaSincronizar((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precisaSincronizar' to null.");
                }
            } else if (name.equals("uniqueId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uniqueId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uniqueId(null);
                }
            } else if (name.equals("telefone1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$telefone1((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$telefone1(null);
                }
            } else if (name.equals("telefone2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$telefone2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$telefone2(null);
                }
            } else if (name.equals("contato1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contato1((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contato1(null);
                }
            } else if (name.equals("contato2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contato2((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contato2(null);
                }
            } else if (name.equals("tipoEndereco")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tipoEndereco((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tipoEndereco(null);
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$latitude((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$latitude(null);
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$longitude((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$longitude(null);
                }
            } else if (name.equals("cpfCnpj")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cpfCnpj((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cpfCnpj(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects or
                // arrays included, so extra fields in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. After this the reader is positioned after the object, and
        // the caller can continue with the next one.
        reader.endObject();
        // Checked only after the whole object, so a stream object without "uid" is fully read and
        // then rejected without any write.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The import is decided here: the uid-based upsert copies the unmanaged object and returns
        // the managed copy, not obj itself.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy for copy. The false passed to set keeps model defaults from
     * being written over the row that was just filled, and clear() afterwards removes the context
     * so the next proxy built on this thread cannot pick it up.
     */
    static br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class), false, Collections.<String>emptyList());
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed EnderecoEntrega for object. An object already managed by this Realm is
     * returned as-is. With update true and a matching uid, the existing row is overwritten through
     * update; otherwise a new row is created through copy. The cache maps each source already
     * handled to its managed counterpart, so a source met twice in one operation is handled once.
     */
    public static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega copyOrUpdate(Realm realm, EnderecoEntregaColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this block and are copied like any unmanaged
        // source.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A live object from another thread's Realm cannot be read here, so the method fails
            // before touching it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object already belongs to this Realm, so it is
            // returned without any write. A live object from another Realm file falls through and
            // is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is consulted before any lookup, so a source seen earlier in the same operation
        // resolves to the same managed object instead of being written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) cachedRealmObject;
        }
        br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega realmObject = null;
        // Starts as the caller's update flag and turns false when no row has this uid, which sends
        // control to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // The source's uid picks the row to update; null targets the row whose primary key is
            // null, if there is one.
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The false keeps the model's field defaults from overwriting the stored row
                    // while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy();
                    // The proxy is cached before update runs, so later lookups of the same source
                    // in this operation return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clears the thread-local context even if proxy construction threw.
                    objectContext.clear();
                }
            }
        }
        // Exactly one of the two paths runs: update for an existing row, copy for a new one.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged source. All 22 values, primary key included, are
     * gathered into an OsObjectBuilder and written in one createNewObject call, and the resulting
     * row is wrapped by newProxyInstance. A uid that already exists is not checked here; that is
     * left to createNewObject.
     */
    public static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega copy(Realm realm, EnderecoEntregaColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy, so the same object
        // is never turned into two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) cachedRealmObject;
        }
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) newObject;
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        // The flags from the caller go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes in like any other value; here, unlike the proxy setter, it is
        // written when the row is created.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idEnderecoEntregaColKey, realmObjectSource.realmGet$idEnderecoEntrega());
        // Boxed Integer: a null source value is passed to the builder as null, which matches the
        // nullable column.
        builder.addInteger(columnInfo.idClienteColKey, realmObjectSource.realmGet$idCliente());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.ruaColKey, realmObjectSource.realmGet$rua());
        builder.addString(columnInfo.numeroColKey, realmObjectSource.realmGet$numero());
        builder.addString(columnInfo.bairroColKey, realmObjectSource.realmGet$bairro());
        builder.addInteger(columnInfo.idCidadeColKey, realmObjectSource.realmGet$idCidade());
        builder.addString(columnInfo.cepColKey, realmObjectSource.realmGet$cep());
        builder.addString(columnInfo.referenciaColKey, realmObjectSource.realmGet$referencia());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.precisaSincronizarColKey, realmObjectSource.realmGet$precisaSincronizar());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.telefone1ColKey, realmObjectSource.realmGet$telefone1());
        builder.addString(columnInfo.telefone2ColKey, realmObjectSource.realmGet$telefone2());
        builder.addString(columnInfo.contato1ColKey, realmObjectSource.realmGet$contato1());
        builder.addString(columnInfo.contato2ColKey, realmObjectSource.realmGet$contato2());
        builder.addString(columnInfo.tipoEnderecoColKey, realmObjectSource.realmGet$tipoEndereco());
        builder.addString(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addString(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.cpfCnpjColKey, realmObjectSource.realmGet$cpfCnpj());

        // The single call that creates the row; nothing is written before this point, so a failure
        // earlier leaves the table unchanged.
        Row row = builder.createNewObject();
        // The new proxy gets acceptDefaultValue false, so the model's field initializers cannot
        // overwrite the values just written.
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Records the copy so repeated references to newObject in this operation resolve to this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object by writing straight to the native table, without building a proxy, and
     * returns the new row's object key. An object already managed by this Realm only returns its
     * key. A uid that already exists in the table makes the method throw instead of updating.
     */
    public static long insert(Realm realm, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega object, Map<RealmModel, Long> cache) {
        // Unlike copyOrUpdate there is no thread check here; a live object from this same Realm
        // file just reports its row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        // The native table pointer is fetched once and reused for every Table.native* call below.
        long tableNativePtr = table.getNativePtr();
        EnderecoEntregaColumnInfo columnInfo = (EnderecoEntregaColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        // Each native call identifies a column by its key from the column info taken from the
        // Realm's own schema.
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            // A null primary key is looked up with the null search, since a string search cannot
            // find null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this uid yet, so a row is created carrying the key; the variable then
            // holds that row's object key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row already has this uid, so insert refuses to overwrite it and throws here; only
            // insertOrUpdate reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is mapped to its row key before the other columns are written, so later
        // lookups in the same cache see it as already inserted.
        cache.put(object, rowIndex);
        // The required integer is written unconditionally; the final false marks it as an ordinary
        // write, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idEnderecoEntregaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idEnderecoEntrega(), false);
        java.lang.Integer idCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCliente();
        // Null values are skipped rather than written as null. The row is new, so the column keeps
        // whatever a fresh row holds.
        if (idCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idClienteColKey, rowIndex, idCliente, false);
        }
        String uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, uniqueIdCliente, false);
        }
        String descricao = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$descricao();
        if (descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, descricao, false);
        }
        String rua = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$rua();
        if (rua != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruaColKey, rowIndex, rua, false);
        }
        String numero = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$numero();
        if (numero != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroColKey, rowIndex, numero, false);
        }
        String bairro = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$bairro();
        if (bairro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bairroColKey, rowIndex, bairro, false);
        }
        java.lang.Integer idCidade = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCidade();
        if (idCidade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, idCidade, false);
        }
        String cep = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cep();
        if (cep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cepColKey, rowIndex, cep, false);
        }
        String referencia = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$referencia();
        if (referencia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenciaColKey, rowIndex, referencia, false);
        }
        // Both required booleans are written on every call, since primitives carry no null to
        // skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
        String uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueId();
        if (uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, uniqueId, false);
        }
        String telefone1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone1();
        if (telefone1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, telefone1, false);
        }
        String telefone2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone2();
        if (telefone2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, telefone2, false);
        }
        String contato1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato1();
        if (contato1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contato1ColKey, rowIndex, contato1, false);
        }
        String contato2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato2();
        if (contato2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contato2ColKey, rowIndex, contato2, false);
        }
        String tipoEndereco = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$tipoEndereco();
        if (tipoEndereco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, tipoEndereco, false);
        }
        String latitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, latitude, false);
        }
        String longitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, longitude, false);
        }
        String cpfCnpj = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cpfCnpj();
        if (cpfCnpj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, cpfCnpj, false);
        }
        // The returned value is the object key of the new row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, pointer and keys are resolved once for the whole batch.
     * An object already in the cache is skipped; an object already managed by this Realm is only
     * recorded with its key. Every other object gets a new row, and the first uid already present
     * in the table aborts the loop with an exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long tableNativePtr = table.getNativePtr();
        EnderecoEntregaColumnInfo columnInfo = (EnderecoEntregaColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) objects.next();
            // Skips objects handled earlier in this batch or before it, so the same instance
            // listed twice yields one row, not a duplicate-key error.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live object from this Realm file needs no write; its key is cached so the caller
            // can still map it to a row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Throws on the first duplicate; rows created for earlier objects in the batch are
                // not removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // The cache entry is made before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idEnderecoEntregaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idEnderecoEntrega(), false);
            java.lang.Integer idCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCliente();
            if (idCliente != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteColKey, rowIndex, idCliente, false);
            }
            String uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueIdCliente();
            if (uniqueIdCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, uniqueIdCliente, false);
            }
            String descricao = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$descricao();
            if (descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, descricao, false);
            }
            String rua = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$rua();
            if (rua != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruaColKey, rowIndex, rua, false);
            }
            String numero = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$numero();
            if (numero != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numeroColKey, rowIndex, numero, false);
            }
            String bairro = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$bairro();
            if (bairro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bairroColKey, rowIndex, bairro, false);
            }
            java.lang.Integer idCidade = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCidade();
            if (idCidade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, idCidade, false);
            }
            String cep = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cep();
            if (cep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cepColKey, rowIndex, cep, false);
            }
            String referencia = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$referencia();
            if (referencia != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenciaColKey, rowIndex, referencia, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$ativo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
            String uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueId();
            if (uniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, uniqueId, false);
            }
            String telefone1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone1();
            if (telefone1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, telefone1, false);
            }
            String telefone2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone2();
            if (telefone2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, telefone2, false);
            }
            String contato1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato1();
            if (contato1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contato1ColKey, rowIndex, contato1, false);
            }
            String contato2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato2();
            if (contato2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contato2ColKey, rowIndex, contato2, false);
            }
            String tipoEndereco = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$tipoEndereco();
            if (tipoEndereco != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, tipoEndereco, false);
            }
            String latitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$latitude();
            if (latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, latitude, false);
            }
            String longitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$longitude();
            if (longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, longitude, false);
            }
            String cpfCnpj = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cpfCnpj();
            if (cpfCnpj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, cpfCnpj, false);
            }
        }
    }

    /**
     * Adds or overwrites one object through direct native writes and returns its row's object key.
     * A matching uid reuses that row instead of throwing. Every column is then written from the
     * source, and nullable columns whose source value is null are explicitly set to null, so the
     * row ends up matching the source exactly.
     */
    public static long insertOrUpdate(Realm realm, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not rewritten; only its row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long tableNativePtr = table.getNativePtr();
        EnderecoEntregaColumnInfo columnInfo = (EnderecoEntregaColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing uid creates a row; an existing one falls through and is overwritten
        // column by column.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idEnderecoEntregaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idEnderecoEntrega(), false);
        java.lang.Integer idCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCliente();
        if (idCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idClienteColKey, rowIndex, idCliente, false);
        } else {
            // Unlike insert, a null source value clears the column. Without this, a row reused
            // from an earlier write would keep its old idCliente.
            Table.nativeSetNull(tableNativePtr, columnInfo.idClienteColKey, rowIndex, false);
        }
        String uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueIdCliente();
        if (uniqueIdCliente != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, uniqueIdCliente, false);
        } else {
            // Same clearing rule: a reused row must not keep a value that the new source no longer
            // has.
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
        }
        String descricao = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$descricao();
        if (descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        String rua = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$rua();
        if (rua != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruaColKey, rowIndex, rua, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruaColKey, rowIndex, false);
        }
        String numero = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$numero();
        if (numero != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numeroColKey, rowIndex, numero, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numeroColKey, rowIndex, false);
        }
        String bairro = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$bairro();
        if (bairro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bairroColKey, rowIndex, bairro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bairroColKey, rowIndex, false);
        }
        java.lang.Integer idCidade = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCidade();
        if (idCidade != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, idCidade, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, false);
        }
        String cep = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cep();
        if (cep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cepColKey, rowIndex, cep, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cepColKey, rowIndex, false);
        }
        String referencia = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$referencia();
        if (referencia != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenciaColKey, rowIndex, referencia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenciaColKey, rowIndex, false);
        }
        // Required booleans are overwritten unconditionally, so a reused row always takes the
        // source's values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$ativo(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
        String uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueId();
        if (uniqueId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, uniqueId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
        }
        String telefone1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone1();
        if (telefone1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, telefone1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, false);
        }
        String telefone2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone2();
        if (telefone2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, telefone2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, false);
        }
        String contato1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato1();
        if (contato1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contato1ColKey, rowIndex, contato1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contato1ColKey, rowIndex, false);
        }
        String contato2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato2();
        if (contato2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contato2ColKey, rowIndex, contato2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contato2ColKey, rowIndex, false);
        }
        String tipoEndereco = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$tipoEndereco();
        if (tipoEndereco != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, tipoEndereco, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, false);
        }
        String latitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$latitude();
        if (latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
        }
        String longitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$longitude();
        if (longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
        }
        String cpfCnpj = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cpfCnpj();
        if (cpfCnpj != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, cpfCnpj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, false);
        }
        // The returned value is the object key of the written row, whether it was newly created or
        // reused.
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the table, pointer and keys resolved once. Cached
     * objects are skipped, objects managed by this Realm are only recorded, and every other object
     * either reuses the row with its uid or gets a new one; all columns are then written with
     * explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long tableNativePtr = table.getNativePtr();
        EnderecoEntregaColumnInfo columnInfo = (EnderecoEntregaColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) objects.next();
            // Prevents writing the same instance twice in one batch; the first write stands.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // No duplicate check here: a uid already present means the existing row is
            // overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idEnderecoEntregaColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idEnderecoEntrega(), false);
            java.lang.Integer idCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCliente();
            if (idCliente != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idClienteColKey, rowIndex, idCliente, false);
            } else {
                // Clears the column so the reused row drops a value that the source no longer
                // holds.
                Table.nativeSetNull(tableNativePtr, columnInfo.idClienteColKey, rowIndex, false);
            }
            String uniqueIdCliente = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueIdCliente();
            if (uniqueIdCliente != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, uniqueIdCliente, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdClienteColKey, rowIndex, false);
            }
            String descricao = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$descricao();
            if (descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, descricao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
            String rua = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$rua();
            if (rua != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ruaColKey, rowIndex, rua, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ruaColKey, rowIndex, false);
            }
            String numero = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$numero();
            if (numero != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.numeroColKey, rowIndex, numero, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.numeroColKey, rowIndex, false);
            }
            String bairro = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$bairro();
            if (bairro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bairroColKey, rowIndex, bairro, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bairroColKey, rowIndex, false);
            }
            java.lang.Integer idCidade = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$idCidade();
            if (idCidade != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, idCidade, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idCidadeColKey, rowIndex, false);
            }
            String cep = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cep();
            if (cep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cepColKey, rowIndex, cep, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cepColKey, rowIndex, false);
            }
            String referencia = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$referencia();
            if (referencia != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenciaColKey, rowIndex, referencia, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenciaColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$ativo(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaSincronizarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$precisaSincronizar(), false);
            String uniqueId = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$uniqueId();
            if (uniqueId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, uniqueId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uniqueIdColKey, rowIndex, false);
            }
            String telefone1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone1();
            if (telefone1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, telefone1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.telefone1ColKey, rowIndex, false);
            }
            String telefone2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$telefone2();
            if (telefone2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, telefone2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.telefone2ColKey, rowIndex, false);
            }
            String contato1 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato1();
            if (contato1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contato1ColKey, rowIndex, contato1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contato1ColKey, rowIndex, false);
            }
            String contato2 = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$contato2();
            if (contato2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contato2ColKey, rowIndex, contato2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contato2ColKey, rowIndex, false);
            }
            String tipoEndereco = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$tipoEndereco();
            if (tipoEndereco != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, tipoEndereco, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tipoEnderecoColKey, rowIndex, false);
            }
            String latitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$latitude();
            if (latitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.latitudeColKey, rowIndex, latitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
            }
            String longitude = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$longitude();
            if (longitude != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longitudeColKey, rowIndex, longitude, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
            }
            String cpfCnpj = ((br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) object).realmGet$cpfCnpj();
            if (cpfCnpj != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, cpfCnpj, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cpfCnpjColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing earlier copies through a cache keyed
     * by source object. The depth limit returns null past maxDepth: with maxDepth 0, depth 0 is
     * copied and depth 1 yields null. When a cached copy was made at a greater depth than the
     * current one, it is reused and refilled, and its recorded depth is lowered.
     */
    public static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega createDetachedCopy(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, there is nothing to copy, so null is
        // returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega unmanagedObject;
        // First visit: a new unmanaged instance is cached together with the depth at which it was
        // made.
        if (cachedObject == null) {
            unmanagedObject = new br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is complete enough and is returned as
            // it is: cached at depth 1, requested at depth 2, reuse.
            if (currentDepth >= cachedObject.minDepth) {
                return (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) cachedObject.object;
            }
            // Cached at depth 2 and requested at depth 1: the same instance is reused, its
            // minDepth becomes 1, and the code below refills its fields.
            unmanagedObject = (br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The target is an unmanaged instance, so these setters are the model's own and may set
        // uid freely, unlike the proxy's uid setter.
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) unmanagedObject;
        // The source is read through the proxy getters, so each value comes from the row and needs
        // a usable Realm.
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of idEnderecoEntrega
        unmanagedCopy.realmSet$idEnderecoEntrega(realmSource.realmGet$idEnderecoEntrega());

        // Deep copy of idCliente
        unmanagedCopy.realmSet$idCliente(realmSource.realmGet$idCliente());

        // Deep copy of uniqueIdCliente
        unmanagedCopy.realmSet$uniqueIdCliente(realmSource.realmGet$uniqueIdCliente());

        // Deep copy of descricao
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());

        // Deep copy of rua
        unmanagedCopy.realmSet$rua(realmSource.realmGet$rua());

        // Deep copy of numero
        unmanagedCopy.realmSet$numero(realmSource.realmGet$numero());

        // Deep copy of bairro
        unmanagedCopy.realmSet$bairro(realmSource.realmGet$bairro());

        // Deep copy of idCidade
        unmanagedCopy.realmSet$idCidade(realmSource.realmGet$idCidade());

        // Deep copy of cep
        unmanagedCopy.realmSet$cep(realmSource.realmGet$cep());

        // Deep copy of referencia
        unmanagedCopy.realmSet$referencia(realmSource.realmGet$referencia());

        // Deep copy of ativo
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());

        // Deep copy of precisaSincronizar
        unmanagedCopy.realmSet$precisaSincronizar(realmSource.realmGet$precisaSincronizar());

        // Deep copy of uniqueId
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());

        // Deep copy of telefone1
        unmanagedCopy.realmSet$telefone1(realmSource.realmGet$telefone1());

        // Deep copy of telefone2
        unmanagedCopy.realmSet$telefone2(realmSource.realmGet$telefone2());

        // Deep copy of contato1
        unmanagedCopy.realmSet$contato1(realmSource.realmGet$contato1());

        // Deep copy of contato2
        unmanagedCopy.realmSet$contato2(realmSource.realmGet$contato2());

        // Deep copy of tipoEndereco
        unmanagedCopy.realmSet$tipoEndereco(realmSource.realmGet$tipoEndereco());

        // Deep copy of latitude
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());

        // Deep copy of longitude
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());

        // Deep copy of cpfCnpj
        unmanagedCopy.realmSet$cpfCnpj(realmSource.realmGet$cpfCnpj());

        // All 22 properties hold plain values with no links, so the copy is complete at any depth
        // within the limit.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject in one builder call
     * and returns realmObject. The uid value is included, matching the row that copyOrUpdate found
     * by that same key.
     */
    static br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega update(Realm realm, EnderecoEntregaColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega realmObject, br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface) newObject;
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega.class);
        // The flags from the caller reach the builder and govern how updateExistingTopLevelObject
        // applies the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key has to be present so the builder can address the existing row; it equals the
        // row's own uid because copyOrUpdate looked the row up by it.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idEnderecoEntregaColKey, realmObjectSource.realmGet$idEnderecoEntrega());
        // A null here clears the column in the existing row, so a null in the source replaces the
        // old value.
        builder.addInteger(columnInfo.idClienteColKey, realmObjectSource.realmGet$idCliente());
        builder.addString(columnInfo.uniqueIdClienteColKey, realmObjectSource.realmGet$uniqueIdCliente());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.ruaColKey, realmObjectSource.realmGet$rua());
        builder.addString(columnInfo.numeroColKey, realmObjectSource.realmGet$numero());
        builder.addString(columnInfo.bairroColKey, realmObjectSource.realmGet$bairro());
        builder.addInteger(columnInfo.idCidadeColKey, realmObjectSource.realmGet$idCidade());
        builder.addString(columnInfo.cepColKey, realmObjectSource.realmGet$cep());
        builder.addString(columnInfo.referenciaColKey, realmObjectSource.realmGet$referencia());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addBoolean(columnInfo.precisaSincronizarColKey, realmObjectSource.realmGet$precisaSincronizar());
        builder.addString(columnInfo.uniqueIdColKey, realmObjectSource.realmGet$uniqueId());
        builder.addString(columnInfo.telefone1ColKey, realmObjectSource.realmGet$telefone1());
        builder.addString(columnInfo.telefone2ColKey, realmObjectSource.realmGet$telefone2());
        builder.addString(columnInfo.contato1ColKey, realmObjectSource.realmGet$contato1());
        builder.addString(columnInfo.contato2ColKey, realmObjectSource.realmGet$contato2());
        builder.addString(columnInfo.tipoEnderecoColKey, realmObjectSource.realmGet$tipoEndereco());
        builder.addString(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addString(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.cpfCnpjColKey, realmObjectSource.realmGet$cpfCnpj());
        // Applies all collected values to the existing row at once; nothing is written before this
        // call.
        builder.updateExistingTopLevelObject();
        // Returns the proxy the caller already holds; its getters now read the updated row.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would throw on a deleted row or a closed Realm;
        // in that case the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The rest of the text is built from the row's current values, so two calls can differ if
        // the row changed in between.
        StringBuilder stringBuilder = new StringBuilder("EnderecoEntrega = proxy[");
        stringBuilder.append("{uid:");
        // Nullable values are tested before appending, so an empty column prints as null.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idEnderecoEntrega:");
        // Primitive values are appended directly; they cannot be null.
        stringBuilder.append(realmGet$idEnderecoEntrega());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCliente:");
        stringBuilder.append(realmGet$idCliente() != null ? realmGet$idCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uniqueIdCliente:");
        stringBuilder.append(realmGet$uniqueIdCliente() != null ? realmGet$uniqueIdCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rua:");
        stringBuilder.append(realmGet$rua() != null ? realmGet$rua() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numero:");
        stringBuilder.append(realmGet$numero() != null ? realmGet$numero() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bairro:");
        stringBuilder.append(realmGet$bairro() != null ? realmGet$bairro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idCidade:");
        stringBuilder.append(realmGet$idCidade() != null ? realmGet$idCidade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cep:");
        stringBuilder.append(realmGet$cep() != null ? realmGet$cep() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referencia:");
        stringBuilder.append(realmGet$referencia() != null ? realmGet$referencia() : "null");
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
        stringBuilder.append("{uniqueId:");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telefone1:");
        stringBuilder.append(realmGet$telefone1() != null ? realmGet$telefone1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{telefone2:");
        stringBuilder.append(realmGet$telefone2() != null ? realmGet$telefone2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contato1:");
        stringBuilder.append(realmGet$contato1() != null ? realmGet$contato1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contato2:");
        stringBuilder.append(realmGet$contato2() != null ? realmGet$contato2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tipoEndereco:");
        stringBuilder.append(realmGet$tipoEndereco() != null ? realmGet$tipoEndereco() : "null");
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
        stringBuilder.append("{cpfCnpj:");
        stringBuilder.append(realmGet$cpfCnpj() != null ? realmGet$cpfCnpj() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination: each part multiplies the running result by 31 and adds its
        // own hash, with 0 for a null part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half, so key 5
        // contributes 5 and key 2^32 contributes 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged EnderecoEntrega is never equal to a proxy,
        // even with the same uid.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy aEnderecoEntrega = (br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxy)o;

        BaseRealm otherRealm = aEnderecoEntrega.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different Realm files mean different rows even when the tables and keys match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Both Realms must be at the same version, so proxies read at different versions compare
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aEnderecoEntrega.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key identifies the row within the table; equal keys with every check above
        // passing mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aEnderecoEntrega.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        /**
         * Must stay equal to the name used in createExpectedObjectSchemaInfo and
         * getSimpleClassName, or lookups by this name would look for a different table.
         */
        public static final String INTERNAL_CLASS_NAME = "EnderecoEntrega";
    }
}

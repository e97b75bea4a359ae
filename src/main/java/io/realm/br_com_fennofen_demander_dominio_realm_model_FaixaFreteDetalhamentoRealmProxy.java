/*
 * Binds a FaixaFreteDetalhamento to one row of a Realm table and moves its eight persisted fields
 * between Java objects, JSON and that table. Instance getters and setters reach the row through
 * column keys held in a FaixaFreteDetalhamentoColumnInfo. Static helpers describe the expected
 * schema, build objects from JSON, copy or update objects into a Realm, write rows through native
 * table calls and make unmanaged detached copies. A proxy takes its Realm, row and column info
 * from BaseRealm.objectContext, so every path that constructs one sets that context first and
 * clears it afterwards. The nullable string uid is the primary key: every update or duplicate
 * check finds rows by it, null included, and it cannot change once construction is finished.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Managed form of FaixaFreteDetalhamento: none of its accessors keeps a value in a Java field, and
 * each read or write goes to the bound row. It also implements the companion proxy interface, so
 * the static helpers can call the realmGet$/realmSet$ accessors on both managed and unmanaged
 * instances through one cast.
 */
public class br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy extends FaixaFreteDetalhamento
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface {

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     * NO_ALIAS is declared further down, but it is a compile-time constant, so it is already
     * usable while this initialiser runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor reads its column key from here, so
     * calling one earlier throws NullPointerException.
     */
    private FaixaFreteDetalhamentoColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded fields for this instance.
     * Like columnInfo, it is set only by realm$injectObjectContext.
     */
    private ProxyState<FaixaFreteDetalhamento> proxyState;

    /**
     * Maps each of the eight persisted fields to the column key it has in the opened Realm's
     * schema. The keys are resolved at run time instead of fixed, so the accessors stay correct
     * for whatever keys the file assigned.
     */
    static final class FaixaFreteDetalhamentoColumnInfo extends ColumnInfo {
        long uidColKey;
        long idFaixaFreteDetalhamentoColKey;
        long codigoColKey;
        long codFaixaFreteColKey;
        long codGrupoProdutoColKey;
        long valorUnitarioColKey;
        long campoMultiplicadorColKey;
        long ativoColKey;

        /**
         * super(8) sizes the base class for eight columns. Each addColumnDetails call looks up one
         * property of the "FaixaFreteDetalhamento" object schema and returns its key. The Java
         * field name and the stored column name are identical for every field here.
         */
        FaixaFreteDetalhamentoColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FaixaFreteDetalhamento");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idFaixaFreteDetalhamentoColKey = addColumnDetails("idFaixaFreteDetalhamento", "idFaixaFreteDetalhamento", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.codFaixaFreteColKey = addColumnDetails("codFaixaFrete", "codFaixaFrete", objectSchemaInfo);
            this.codGrupoProdutoColKey = addColumnDetails("codGrupoProduto", "codGrupoProduto", objectSchemaInfo);
            this.valorUnitarioColKey = addColumnDetails("valorUnitario", "valorUnitario", objectSchemaInfo);
            this.campoMultiplicadorColKey = addColumnDetails("campoMultiplicador", "campoMultiplicador", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
        }

        /**
         * Creates a mutable or immutable copy. The base constructor copies its own state, and
         * copy(src, this) then pulls the eight keys across.
         */
        FaixaFreteDetalhamentoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class ask for a copy of this info without knowing the concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FaixaFreteDetalhamentoColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be FaixaFreteDetalhamentoColumnInfo instances, because the casts
         * below throw ClassCastException for any other ColumnInfo. A column key added to the class
         * must also be copied here, or copies made by the constructor above will not carry it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FaixaFreteDetalhamentoColumnInfo src = (FaixaFreteDetalhamentoColumnInfo) rawSrc;
            final FaixaFreteDetalhamentoColumnInfo dst = (FaixaFreteDetalhamentoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idFaixaFreteDetalhamentoColKey = src.idFaixaFreteDetalhamentoColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.codFaixaFreteColKey = src.codFaixaFreteColKey;
            dst.codGrupoProdutoColKey = src.codGrupoProdutoColKey;
            dst.valorUnitarioColKey = src.valorUnitarioColKey;
            dst.campoMultiplicadorColKey = src.campoMultiplicadorColKey;
            dst.ativoColKey = src.ativoColKey;
        }
    }

    /**
     * Passed in every alias position of the schema builder calls in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";

    /**
     * Only runs after realm$injectObjectContext has filled proxyState from the current object
     * context; otherwise this line throws NullPointerException. Marking construction finished
     * switches every setter from its construction branch to its normal branch, and it makes
     * realmSet$uid throw from then on.
     */
    @SuppressWarnings("unused")
    br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes a snapshot of BaseRealm.objectContext, which is why callers set that context before
     * they create a proxy. A second call returns early, so an instance cannot be rebound to
     * another row once it has state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already be set by the caller. This method reads it and does not clear
        // it; clearing it is left to whoever set it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FaixaFreteDetalhamentoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FaixaFreteDetalhamento>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the Realm can no longer be used, so a stale proxy fails here before
     * the row is read. The String cast is redundant, which is why the "cast" warning is
     * suppressed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid is the primary key. Its value is fixed when the row is created, through
     * createObjectInternal or OsObjectBuilder, not through this setter.
     */
    @Override
    public void realmSet$uid(String value) {
        // During construction the incoming value is dropped without a write, because the row
        // already holds its key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        } else {
            // The validity check comes first, so on a closed Realm that error wins over the
            // primary-key error below.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * The column is stored as a long and narrowed to int here. Every write path in this file
     * stores an int value, so the narrowing loses nothing for those values.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$idFaixaFreteDetalhamento() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idFaixaFreteDetalhamentoColKey);
    }

    /**
     * This setter shows the pattern that every non-key setter in this file follows. While the
     * object is under construction, it writes only if the context accepts default values. Once
     * construction is finished, it checks that the Realm is valid and writes straight to the row.
     */
    @Override
    public void realmSet$idFaixaFreteDetalhamento(int value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default false, as in newProxyInstance and the JSON update path, any
            // write made during construction is discarded and the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's object key. The final true marks the value
            // as a default, unlike the plain row write in the else branch.
            row.getTable().setLong(columnInfo.idFaixaFreteDetalhamentoColKey, row.getObjectKey(), value, true);
        } else {
            // After construction a write needs a usable Realm. Any transaction requirement is
            // enforced by the Realm call, not by this method.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idFaixaFreteDetalhamentoColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    /**
     * String fields are nullable in the schema, so a null value clears the column with setNull
     * instead of going through setString. The construction and default-value rules are the same as
     * in realmSet$idFaixaFreteDetalhamento.
     */
    @Override
    public void realmSet$codigo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null needs its own call in both branches: setNull during construction, with the
            // default flag, and setNull on the row afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codigoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codigoColKey, value);
        }
    }

    /**
     * Reads the nullable codFaixaFrete column; an empty cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codFaixaFrete() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codFaixaFreteColKey);
    }

    /**
     * Same construction, default-value and null handling as realmSet$codigo, applied to the
     * codFaixaFrete column.
     */
    @Override
    public void realmSet$codFaixaFrete(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codFaixaFreteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codFaixaFreteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codFaixaFreteColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codFaixaFreteColKey, value);
        }
    }

    /**
     * Reads the nullable codGrupoProduto column; an empty cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$codGrupoProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codGrupoProdutoColKey);
    }

    /**
     * Same construction, default-value and null handling as realmSet$codigo, applied to the
     * codGrupoProduto column.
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
                return;
            }
            row.getTable().setString(columnInfo.codGrupoProdutoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codGrupoProdutoColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codGrupoProdutoColKey, value);
        }
    }

    /**
     * valorUnitario is a required double column, so this read has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$valorUnitario() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.valorUnitarioColKey);
    }

    /**
     * A primitive double cannot be null, so this setter has no setNull branch. Otherwise it
     * follows the construction and default-value pattern of the int setter.
     */
    @Override
    public void realmSet$valorUnitario(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.valorUnitarioColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.valorUnitarioColKey, value);
        }
    }

    /**
     * Reads the nullable campoMultiplicador column; an empty cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$campoMultiplicador() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.campoMultiplicadorColKey);
    }

    /**
     * Same construction, default-value and null handling as realmSet$codigo, applied to the
     * campoMultiplicador column.
     */
    @Override
    public void realmSet$campoMultiplicador(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.campoMultiplicadorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.campoMultiplicadorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.campoMultiplicadorColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.campoMultiplicadorColKey, value);
        }
    }

    /**
     * ativo is a required boolean column, so this read has no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    /**
     * Follows the same construction and default-value pattern as the other primitive setters,
     * writing a boolean.
     */
    @Override
    public void realmSet$ativo(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
        }
    }

    /**
     * Describes the table this proxy expects: a non-embedded class named "FaixaFreteDetalhamento"
     * with 8 persisted properties and 0 computed ones. The property order and flags here must
     * match the columns registered in FaixaFreteDetalhamentoColumnInfo and the accessors above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "FaixaFreteDetalhamento", false, 8, 0);
        // uid is a primary key but is not REQUIRED, so one row may hold a null key. This is why
        // each lookup below searches with findFirstNull when the key is null.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The primitive fields, idFaixaFreteDetalhamento, valorUnitario and ativo, are REQUIRED.
        // The JSON readers reject an explicit null for them instead of storing one.
        builder.addPersistedProperty(NO_ALIAS, "idFaixaFreteDetalhamento", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "codFaixaFrete", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "codGrupoProduto", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "valorUnitario", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "campoMultiplicador", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; each call gets that same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema and returns a fresh
     * FaixaFreteDetalhamentoColumnInfo each time.
     */
    public static FaixaFreteDetalhamentoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FaixaFreteDetalhamentoColumnInfo(schemaInfo);
    }

    /**
     * The class name as it appears in the schema, the same string used in
     * createExpectedObjectSchemaInfo and the ColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "FaixaFreteDetalhamento";
    }

    /**
     * With update true, first looks for an existing row whose uid matches the JSON. If none
     * matches, or update is false, it creates a new row keyed by that uid. It then applies only
     * the JSON keys that are present, so fields the JSON omits keep their stored or default
     * values. Example: {"uid":"a","ativo":true} with update true on an existing "a" row changes
     * only ativo.
     */
    public static FaixaFreteDetalhamento createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // No field is excluded when creating an object, so each default value applies during
        // construction.
        final List<String> excludeFields = Collections.<String> emptyList();
        FaixaFreteDetalhamento obj = null;
        if (update) {
            Table table = realm.getTable(FaixaFreteDetalhamento.class);
            FaixaFreteDetalhamentoColumnInfo columnInfo = (FaixaFreteDetalhamentoColumnInfo) realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so a JSON
            // with no uid searches for the row with a null key here. If that row is not found, the
            // check further down still rejects the JSON.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds the new proxy to the found row with accept-default false, so the existing
                // row values are not overwritten while the proxy is being constructed.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this row
                    // bound to the shared context.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must be present even if its value is null, because the new row needs a
            // primary key at creation. A JSON that omits uid fails here whether update was true or
            // false.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // The third argument, true, lets defaults apply while this new object is being
                // constructed, unlike the update branch above.
                obj = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy) realm.createObjectInternal(FaixaFreteDetalhamento.class, null, true, excludeFields);
            } else {
                obj = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy) realm.createObjectInternal(FaixaFreteDetalhamento.class, json.getString("uid"), true, excludeFields);
            }
        }

        // obj is either the proxy bound to an existing row or a newly created managed object. Both
        // implement the proxy interface, so the setters below write through to the row.
        final br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) obj;
        if (json.has("idFaixaFreteDetalhamento")) {
            // An explicit null is rejected for this required int field. The exception leaves any
            // row found or created above in place; this method does not remove it.
            if (json.isNull("idFaixaFreteDetalhamento")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idFaixaFreteDetalhamento' to null.");
            } else {
                objProxy.realmSet$idFaixaFreteDetalhamento((int) json.getInt("idFaixaFreteDetalhamento"));
            }
        }
        // For nullable strings an explicit null clears the column, while a missing key leaves it
        // alone. Example: {"codigo":null} empties codigo, but {} keeps its value.
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("codFaixaFrete")) {
            if (json.isNull("codFaixaFrete")) {
                objProxy.realmSet$codFaixaFrete(null);
            } else {
                objProxy.realmSet$codFaixaFrete((String) json.getString("codFaixaFrete"));
            }
        }
        if (json.has("codGrupoProduto")) {
            if (json.isNull("codGrupoProduto")) {
                objProxy.realmSet$codGrupoProduto(null);
            } else {
                objProxy.realmSet$codGrupoProduto((String) json.getString("codGrupoProduto"));
            }
        }
        // valorUnitario is required, so an explicit null is rejected in the same way as
        // idFaixaFreteDetalhamento.
        if (json.has("valorUnitario")) {
            if (json.isNull("valorUnitario")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'valorUnitario' to null.");
            } else {
                objProxy.realmSet$valorUnitario((double) json.getDouble("valorUnitario"));
            }
        }
        if (json.has("campoMultiplicador")) {
            if (json.isNull("campoMultiplicador")) {
                objProxy.realmSet$campoMultiplicador(null);
            } else {
                objProxy.realmSet$campoMultiplicador((String) json.getString("campoMultiplicador"));
            }
        }
        // ativo is required, so an explicit null is rejected here too.
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        // Returns the managed object, bound either to an existing row or to the new one.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged FaixaFreteDetalhamento and then stores it with
     * copyToRealmOrUpdate. Unlike createOrUpdateUsingJsonObject, an existing row with the same uid
     * is always updated, and fields missing from the JSON are written from the unmanaged object's
     * own values.
     */
    @SuppressWarnings("cast")
    public static FaixaFreteDetalhamento createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model instance, not a proxy, so its setters only store in memory and
        // realmSet$uid is allowed to assign the key.
        final FaixaFreteDetalhamento obj = new FaixaFreteDetalhamento();
        final br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null uid is accepted and stored as a null key. The reader still consumes the null
            // token with skipValue before moving on.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set for a null key as well, because only the absence of the name is an error.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idFaixaFreteDetalhamento")) {
                // skipValue consumes the null token before throwing, so the reader is left past
                // the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idFaixaFreteDetalhamento' to null.");
                } else {
                    objProxy.realmSet$idFaixaFreteDetalhamento((int) reader.nextInt());
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("codFaixaFrete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFaixaFrete((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFaixaFrete(null);
                }
            } else if (name.equals("codGrupoProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codGrupoProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codGrupoProduto(null);
                }
            } else if (name.equals("valorUnitario")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'valorUnitario' to null.");
                } else {
                    objProxy.realmSet$valorUnitario((double) reader.nextDouble());
                }
            } else if (name.equals("campoMultiplicador")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$campoMultiplicador((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$campoMultiplicador(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ativo' to null.");
                } else {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects or
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so uid may appear at any position among the
        // keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Returns the managed copy; the unmanaged object built above is not itself attached to the
        // Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. Accept-default false means any setter call made during
     * construction returns without writing, so the row keeps its stored values. The context is
     * cleared straight after, so the next construction starts from a clean context.
     */
    static br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by this Realm's file
     * on this thread comes back unchanged. Otherwise, with update true and a row whose uid
     * matches, that row is overwritten by update(); in every remaining case copy() creates a new
     * row.
     */
    public static FaixaFreteDetalhamento copyOrUpdate(Realm realm, FaixaFreteDetalhamentoColumnInfo columnInfo,
            FaixaFreteDetalhamento object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Only live, unfrozen managed objects qualify for the shortcut; frozen or unmanaged
        // objects always go on to be copied.
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm opened on another thread is rejected instead of being
            // read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object already lives in this Realm, so nothing is copied. A
            // managed object from a different file is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one copy operation, so an
        // object reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FaixaFreteDetalhamento) cachedRealmObject;
        }

        FaixaFreteDetalhamento realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FaixaFreteDetalhamento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // The lookup uses the source object's uid, and a null uid matches the row whose key is
            // null, if one exists.
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // No matching row turns the update into a plain copy, which creates the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Column info is passed explicitly here instead of being read from the schema.
                    // The proxy gets accept-default false, so constructing it leaves the found
                    // row's values in place.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy();
                    // Cached before update() runs, so any later reference to the same source
                    // object within this operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all eight values of newObject in one builder call and returns a proxy
     * bound to it. The cache check at the top returns an earlier copy when the same source object
     * is reached again.
     */
    public static FaixaFreteDetalhamento copy(Realm realm, FaixaFreteDetalhamentoColumnInfo columnInfo,
            FaixaFreteDetalhamento newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // An earlier copy in the same operation is returned instead of creating a second row with
        // the same key.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FaixaFreteDetalhamento) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) newObject;

        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        // The flags go to the builder, which applies them when it creates the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // The builder collects every value first, so the row is created with all columns set
        // together instead of one setter call at a time.
        builder.addInteger(columnInfo.idFaixaFreteDetalhamentoColKey, realmObjectSource.realmGet$idFaixaFreteDetalhamento());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codFaixaFreteColKey, realmObjectSource.realmGet$codFaixaFrete());
        builder.addString(columnInfo.codGrupoProdutoColKey, realmObjectSource.realmGet$codGrupoProduto());
        builder.addDouble(columnInfo.valorUnitarioColKey, realmObjectSource.realmGet$valorUnitario());
        builder.addString(columnInfo.campoMultiplicadorColKey, realmObjectSource.realmGet$campoMultiplicador());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());

        // Create the underlying object and cache it
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded after creation, so later references to the same source object in this operation
        // map to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row through native table calls without creating a proxy, and
     * returns its object key. An object already managed by this Realm file is not written; its
     * existing key is returned instead.
     */
    public static long insert(Realm realm, FaixaFreteDetalhamento object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        long tableNativePtr = table.getNativePtr();
        FaixaFreteDetalhamentoColumnInfo columnInfo = (FaixaFreteDetalhamentoColumnInfo) realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$uid();
        // A null key is searched with the null lookup, matching the nullable primary-key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never overwrites: a new row is created only when no row holds this uid.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with the same uid already exists, so the call throws instead of writing over
            // it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the key before the other fields are written, so the cache links this object to
        // its row.
        cache.put(object, rowIndex);
        // The final false means none of these native writes is marked as a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.idFaixaFreteDetalhamentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$idFaixaFreteDetalhamento(), false);
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codigo();
        // A null string is not written. The new row is left with whatever its fresh column holds,
        // which differs from insertOrUpdate, where null is written explicitly.
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$codFaixaFrete = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codFaixaFrete();
        if (realmGet$codFaixaFrete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, realmGet$codFaixaFrete, false);
        }
        String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codGrupoProduto();
        if (realmGet$codGrupoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, realmGet$codGrupoProduto, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorUnitarioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$valorUnitario(), false);
        String realmGet$campoMultiplicador = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$campoMultiplicador();
        if (realmGet$campoMultiplicador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, realmGet$campoMultiplicador, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$ativo(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once outside the
     * loop, and each object is then handled like the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        long tableNativePtr = table.getNativePtr();
        FaixaFreteDetalhamentoColumnInfo columnInfo = (FaixaFreteDetalhamentoColumnInfo) realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class);
        long pkColumnKey = columnInfo.uidColKey;
        FaixaFreteDetalhamento object = null;
        while (objects.hasNext()) {
            object = (FaixaFreteDetalhamento) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with this cache, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this Realm file is recorded with its current key and not
                // rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // The exception stops the loop part way, and every row written for earlier objects
                // stays in place.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idFaixaFreteDetalhamentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$idFaixaFreteDetalhamento(), false);
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            }
            String realmGet$codFaixaFrete = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codFaixaFrete();
            if (realmGet$codFaixaFrete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, realmGet$codFaixaFrete, false);
            }
            String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codGrupoProduto();
            if (realmGet$codGrupoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, realmGet$codGrupoProduto, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorUnitarioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$valorUnitario(), false);
            String realmGet$campoMultiplicador = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$campoMultiplicador();
            if (realmGet$campoMultiplicador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, realmGet$campoMultiplicador, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$ativo(), false);
        }
    }

    /**
     * Like insert, except a row whose uid matches is reused and overwritten instead of causing an
     * exception. Example: inserting uid "a" twice leaves one row holding the second object's
     * values.
     */
    public static long insertOrUpdate(Realm realm, FaixaFreteDetalhamento object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        long tableNativePtr = table.getNativePtr();
        FaixaFreteDetalhamentoColumnInfo columnInfo = (FaixaFreteDetalhamentoColumnInfo) realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created only when the uid is not found; otherwise the fields below
            // overwrite the existing row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idFaixaFreteDetalhamentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$idFaixaFreteDetalhamento(), false);
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            // Null is written explicitly because the reused row may still hold an older value.
            // Skipping the write, as insert does, would leave that stale value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$codFaixaFrete = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codFaixaFrete();
        if (realmGet$codFaixaFrete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, realmGet$codFaixaFrete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, false);
        }
        String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codGrupoProduto();
        if (realmGet$codGrupoProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, realmGet$codGrupoProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.valorUnitarioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$valorUnitario(), false);
        String realmGet$campoMultiplicador = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$campoMultiplicador();
        if (realmGet$campoMultiplicador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, realmGet$campoMultiplicador, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$ativo(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It uses the same cache and managed-object shortcuts as the bulk
     * insert, but overwrites a matching row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        long tableNativePtr = table.getNativePtr();
        FaixaFreteDetalhamentoColumnInfo columnInfo = (FaixaFreteDetalhamentoColumnInfo) realm.getSchema().getColumnInfo(FaixaFreteDetalhamento.class);
        long pkColumnKey = columnInfo.uidColKey;
        FaixaFreteDetalhamento object = null;
        while (objects.hasNext()) {
            object = (FaixaFreteDetalhamento) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // As in the single-object insertOrUpdate, a missing uid creates the row and an
                // existing one is reused.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idFaixaFreteDetalhamentoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$idFaixaFreteDetalhamento(), false);
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            } else {
                // Null clears the column so that a reused row does not keep its old value.
                Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
            }
            String realmGet$codFaixaFrete = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codFaixaFrete();
            if (realmGet$codFaixaFrete != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, realmGet$codFaixaFrete, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codFaixaFreteColKey, rowIndex, false);
            }
            String realmGet$codGrupoProduto = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$codGrupoProduto();
            if (realmGet$codGrupoProduto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, realmGet$codGrupoProduto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codGrupoProdutoColKey, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.valorUnitarioColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$valorUnitario(), false);
            String realmGet$campoMultiplicador = ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$campoMultiplicador();
            if (realmGet$campoMultiplicador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, realmGet$campoMultiplicador, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.campoMultiplicadorColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) object).realmGet$ativo(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, going no deeper than maxDepth. Example: with
     * maxDepth 0 a call at depth 0 copies the fields, while a call at depth 1 returns null. A null
     * realmObject also returns null.
     */
    public static FaixaFreteDetalhamento createDetachedCopy(FaixaFreteDetalhamento realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FaixaFreteDetalhamento unmanagedObject;
        // First visit: the empty copy is cached with its depth before the fields are filled, so a
        // repeated visit finds it.
        if (cachedObject == null) {
            unmanagedObject = new FaixaFreteDetalhamento();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FaixaFreteDetalhamento) cachedObject.object;
            }
            // Reached at a shallower depth than before, so the same instance is refilled and
            // minDepth is lowered. Example: cached at depth 2 and now at depth 1, minDepth becomes
            // 1.
            unmanagedObject = (FaixaFreteDetalhamento) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedCopy is a plain model instance, so setting uid here is allowed, unlike on a
        // proxy after construction.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idFaixaFreteDetalhamento(realmSource.realmGet$idFaixaFreteDetalhamento());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$codFaixaFrete(realmSource.realmGet$codFaixaFrete());
        unmanagedCopy.realmSet$codGrupoProduto(realmSource.realmGet$codGrupoProduto());
        unmanagedCopy.realmSet$valorUnitario(realmSource.realmGet$valorUnitario());
        unmanagedCopy.realmSet$campoMultiplicador(realmSource.realmGet$campoMultiplicador());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed object with all values from newObject, uid included, and
     * returns the same realmObject found in copyOrUpdate. No new proxy is created.
     */
    static FaixaFreteDetalhamento update(Realm realm, FaixaFreteDetalhamentoColumnInfo columnInfo,
            FaixaFreteDetalhamento realmObject, FaixaFreteDetalhamento newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxyInterface) newObject;
        Table table = realm.getTable(FaixaFreteDetalhamento.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is passed as well, so the builder can match the object by its primary key;
        // copyOrUpdate found realmObject by this same uid.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idFaixaFreteDetalhamentoColKey, realmObjectSource.realmGet$idFaixaFreteDetalhamento());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.codFaixaFreteColKey, realmObjectSource.realmGet$codFaixaFrete());
        builder.addString(columnInfo.codGrupoProdutoColKey, realmObjectSource.realmGet$codGrupoProduto());
        builder.addDouble(columnInfo.valorUnitarioColKey, realmObjectSource.realmGet$valorUnitario());
        builder.addString(columnInfo.campoMultiplicadorColKey, realmObjectSource.realmGet$campoMultiplicador());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        // Writes the collected values as an update of the object whose primary key matches,
        // instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Checks validity first, because every getter below calls checkIfValid and would throw on a
     * deleted object or closed Realm. Example output: FaixaFreteDetalhamento =
     * proxy[{uid:a},{idFaixaFreteDetalhamento:3},{codigo:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FaixaFreteDetalhamento = proxy[");
        stringBuilder.append("{uid:");
        // Each nullable string prints the text "null" when empty. The getter is called twice, once
        // for the test and once for the value.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idFaixaFreteDetalhamento:");
        stringBuilder.append(realmGet$idFaixaFreteDetalhamento());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFaixaFrete:");
        stringBuilder.append(realmGet$codFaixaFrete() != null ? realmGet$codFaixaFrete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codGrupoProduto:");
        stringBuilder.append(realmGet$codGrupoProduto() != null ? realmGet$codGrupoProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorUnitario:");
        stringBuilder.append(realmGet$valorUnitario());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{campoMultiplicador:");
        stringBuilder.append(realmGet$campoMultiplicador() != null ? realmGet$campoMultiplicador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach this object's Realm and row through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, table name and object key, not from field values, so it
     * does not change when fields are edited. Objects that equals treats as equal share all three,
     * so their hashes match.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 combination; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. Example: key 5
        // gives 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they refer to the same row of the same table, in the same
     * Realm file, at the same version and with the same frozen state. The getClass test means a
     * plain unmanaged model instance is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy aFaixaFreteDetalhamento = (br_com_fennofen_demander_dominio_realm_model_FaixaFreteDetalhamentoRealmProxy)o;

        BaseRealm otherRealm = aFaixaFreteDetalhamento.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live object for the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different Realm versions are not equal, even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aFaixaFreteDetalhamento.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison as for the paths, applied to the table names.
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last comes the object key, which identifies the row within its table.
        if (proxyState.getRow$realm().getObjectKey() != aFaixaFreteDetalhamento.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Maps the HierarquiaLiberacaoDetalhe model onto a Realm table keyed by a nullable string uid,
 * with two nullable integers, one nullable string and two nullable doubles. A proxy instance is
 * bound to one row by realm$injectObjectContext, which reads the thread-local object context.
 * Callers such as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill that
 * context just before construction and clear it afterwards; the accessors then read and write the
 * bound row. The static methods bring data in: copy and update go through OsObjectBuilder, insert
 * and insertOrUpdate use native table calls plus a cache from source object to object key, and two
 * readers parse JSON. createDetachedCopy goes the other way, into a plain unmanaged instance.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.HierarquiaLiberacaoDetalhe;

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

@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy
        extends HierarquiaLiberacaoDetalhe
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface {
  /**
   * Holds the native column key of each of the six properties, resolved by name against the live
   * schema; every accessor and static writer in the outer class addresses columns only through
   * these keys.
   */
  static final class HierarquiaLiberacaoDetalheColumnInfo extends ColumnInfo {
    long uidColKey;
    long idHierarquiaLiberacaoDetalheColKey;
    long codHierarquiaLiberacaoColKey;
    long ordemLiberacaoColKey;
    long percentualDescontoMaximoColKey;
    long percentualMargemContribuicaoMaximaColKey;

    /**
     * super(6) sizes the info for six columns; each addColumnDetails call pairs the Java field
     * name with the internal column name, which are identical here, and returns the key found in
     * the schema for that class.
     */
    HierarquiaLiberacaoDetalheColumnInfo(OsSchemaInfo schemaInfo) {
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HierarquiaLiberacaoDetalhe");
      this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
      this.idHierarquiaLiberacaoDetalheColKey = addColumnDetails("idHierarquiaLiberacaoDetalhe", "idHierarquiaLiberacaoDetalhe", objectSchemaInfo);
      this.codHierarquiaLiberacaoColKey = addColumnDetails("codHierarquiaLiberacao", "codHierarquiaLiberacao", objectSchemaInfo);
      this.ordemLiberacaoColKey = addColumnDetails("ordemLiberacao", "ordemLiberacao", objectSchemaInfo);
      this.percentualDescontoMaximoColKey = addColumnDetails("percentualDescontoMaximo", "percentualDescontoMaximo", objectSchemaInfo);
      this.percentualMargemContribuicaoMaximaColKey = addColumnDetails("percentualMargemContribuicaoMaxima", "percentualMargemContribuicaoMaxima", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean) to produce a mutable or immutable duplicate; the superclass handles
     * the shared bookkeeping and copy(src, this) carries over the six keys.
     */
    HierarquiaLiberacaoDetalheColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new HierarquiaLiberacaoDetalheColumnInfo(this, mutable);
    }

    /**
     * Copies every key field one by one, so a new property needs a line here as well as in the
     * schema constructor, or copies keep the field's default of 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final HierarquiaLiberacaoDetalheColumnInfo src = (HierarquiaLiberacaoDetalheColumnInfo) rawSrc;
      final HierarquiaLiberacaoDetalheColumnInfo dst = (HierarquiaLiberacaoDetalheColumnInfo) rawDst;
      dst.uidColKey = src.uidColKey;
      dst.idHierarquiaLiberacaoDetalheColKey = src.idHierarquiaLiberacaoDetalheColKey;
      dst.codHierarquiaLiberacaoColKey = src.codHierarquiaLiberacaoColKey;
      dst.ordemLiberacaoColKey = src.ordemLiberacaoColKey;
      dst.percentualDescontoMaximoColKey = src.percentualDescontoMaximoColKey;
      dst.percentualMargemContribuicaoMaximaColKey = src.percentualMargemContribuicaoMaximaColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
   * them, so a proxy is only usable after that binding.
   */
  private HierarquiaLiberacaoDetalheColumnInfo columnInfo;
  private ProxyState<HierarquiaLiberacaoDetalhe> proxyState;

  /**
   * Ends the construction phase that each setter tests through isUnderConstruction; during that
   * phase uid writes are dropped and the other writes depend on the accept-default-value flag.
   */
  br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the realm, row, column info, default-value flag and exclude list that the
   * caller placed in the thread-local context. The early return keeps the first binding if this
   * runs more than once, so a later, different context cannot rebind an existing proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<HierarquiaLiberacaoDetalhe>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$uid() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
  }

  public void realmSet$uid(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Outside construction every call ends in the exception below, even with the current value, so
    // uid can only be set when the row is created, through createObjectInternal or
    // OsObjectBuilder.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key
    throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
  }

  /**
   * A null column gives null; otherwise the stored long is narrowed to int, so a stored value of
   * 4294967301 (2^32 + 5) comes back as 5.
   */
  public Integer realmGet$idHierarquiaLiberacaoDetalhe() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.idHierarquiaLiberacaoDetalheColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.idHierarquiaLiberacaoDetalheColKey);
  }

  /**
   * Has two paths. While the proxy is under construction, the write either is dropped, when
   * defaults are not accepted, or goes through the table by object key. After construction it goes
   * straight to the bound row once the realm has been validated.
   */
  public void realmSet$idHierarquiaLiberacaoDetalhe(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Writes through the table with the object key and passes true as the setter's default-value
      // flag, unlike the plain row writes used after construction.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.idHierarquiaLiberacaoDetalheColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.idHierarquiaLiberacaoDetalheColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    // Null clears the column instead of storing a value; the column is declared not required in
    // the expected schema, so null is allowed.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idHierarquiaLiberacaoDetalheColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.idHierarquiaLiberacaoDetalheColKey, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$codHierarquiaLiberacao() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codHierarquiaLiberacaoColKey);
  }

  /**
   * Same construction and normal-write split as the integer setter, using the string setters for
   * non-null values.
   */
  public void realmSet$codHierarquiaLiberacao(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.codHierarquiaLiberacaoColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.codHierarquiaLiberacaoColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.codHierarquiaLiberacaoColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.codHierarquiaLiberacaoColKey, value);
    }
  }

  /**
   * Same null handling and long-to-int narrowing as realmGet$idHierarquiaLiberacaoDetalhe.
   */
  public Integer realmGet$ordemLiberacao() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.ordemLiberacaoColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.ordemLiberacaoColKey);
  }

  /**
   * During construction a null clears the column through the table and a non-null value is stored
   * as a long; after construction the row is written directly.
   */
  public void realmSet$ordemLiberacao(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ordemLiberacaoColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.ordemLiberacaoColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ordemLiberacaoColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.ordemLiberacaoColKey, value);
    }
  }

  /**
   * A null column returns null instead of 0.0, so callers must check for null before unboxing.
   */
  public Double realmGet$percentualDescontoMaximo() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.percentualDescontoMaximoColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.percentualDescontoMaximoColKey);
  }

  /**
   * Same construction and normal-write split as the other setters, using the double setters for
   * non-null values.
   */
  public void realmSet$percentualDescontoMaximo(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.percentualDescontoMaximoColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDouble(columnInfo.percentualDescontoMaximoColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.percentualDescontoMaximoColKey);
    } else {
      proxyState.getRow$realm().setDouble(columnInfo.percentualDescontoMaximoColKey, value);
    }
  }

  /**
   * Returns null for an empty column, otherwise the stored double from the bound row.
   */
  public Double realmGet$percentualMargemContribuicaoMaxima() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.percentualMargemContribuicaoMaximaColKey)) {
      return null;
    }
    return (double) proxyState.getRow$realm().getDouble(columnInfo.percentualMargemContribuicaoMaximaColKey);
  }

  /**
   * Mirrors realmSet$percentualDescontoMaximo for this column, including the default-value path
   * during construction.
   */
  public void realmSet$percentualMargemContribuicaoMaxima(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.percentualMargemContribuicaoMaximaColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setDouble(columnInfo.percentualMargemContribuicaoMaximaColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.percentualMargemContribuicaoMaximaColKey);
    } else {
      proxyState.getRow$realm().setDouble(columnInfo.percentualMargemContribuicaoMaximaColKey, value);
    }
  }

  /**
   * Declares one non-embedded class with six persisted and zero computed properties. uid is the
   * primary key but not required, so a null key is allowed; no column is indexed and every column
   * accepts null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "HierarquiaLiberacaoDetalhe", false, 6, 0);
    builder.addPersistedProperty("", "uid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "idHierarquiaLiberacaoDetalhe", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "codHierarquiaLiberacao", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "ordemLiberacao", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "percentualDescontoMaximo", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    builder.addPersistedProperty("", "percentualMargemContribuicaoMaxima", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates column info that resolves the six keys against the given schema; the schema must
   * already contain this class or the lookups in the constructor cannot find it.
   */
  public static HierarquiaLiberacaoDetalheColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HierarquiaLiberacaoDetalheColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "HierarquiaLiberacaoDetalhe";
  }

  /**
   * Exposes the internal table class name as a constant, matching getSimpleClassName.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "HierarquiaLiberacaoDetalhe";
  }

  /**
   * With update, first looks for the row whose uid matches the JSON and binds a proxy to it;
   * otherwise creates a new object with that key. Only fields present in the JSON are written: an
   * absent field is left as is and an explicit null clears it. For example,
   * {"uid":"a","ordemLiberacao":3} with update on an existing row "a" changes only ordemLiberacao.
   */
  @SuppressWarnings("cast")
  public static HierarquiaLiberacaoDetalhe createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy obj = null;
    // When update is false the lookup is skipped and the method goes straight to creating a new
    // object with the JSON key.
    if (update) {
      Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
      HierarquiaLiberacaoDetalheColumnInfo columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class);
      long pkColumnKey = columnInfo.uidColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when the name is missing, so with update and no "uid" entry
      // the search is for a row with a null key; if one exists it is updated and the missing-key
      // error below is never reached.
      if (json.isNull("uid")) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The context is filled immediately before the constructor and cleared in finally, so a
        // failing construction cannot leave this row bound for the next proxy created on the
        // thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class), false, Collections.<String> emptyList());
          obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Reached only when no existing row was bound; creating a new object needs the key, so a
      // JSON without "uid" is rejected here.
      if (!json.has("uid")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
      }
      if (json.isNull("uid")) {
        // The key goes to createObjectInternal at creation time because realmSet$uid refuses
        // changes once construction has finished.
        obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy) realm.createObjectInternal(HierarquiaLiberacaoDetalhe.class, null, true, excludeFields);
      } else {
        obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy) realm.createObjectInternal(HierarquiaLiberacaoDetalhe.class, json.getString("uid"), true, excludeFields);
      }
    }

    final br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) obj;
    // Each optional field uses the same has/isNull test, which separates "leave unchanged" from
    // "set to null".
    if (json.has("idHierarquiaLiberacaoDetalhe")) {
      if (json.isNull("idHierarquiaLiberacaoDetalhe")) {
        objProxy.realmSet$idHierarquiaLiberacaoDetalhe(null);
      } else {
        // The value is read as an int and passed through the setter, which then stores it as a
        // long in the row.
        objProxy.realmSet$idHierarquiaLiberacaoDetalhe((int) json.getInt("idHierarquiaLiberacaoDetalhe"));
      }
    }
    if (json.has("codHierarquiaLiberacao")) {
      if (json.isNull("codHierarquiaLiberacao")) {
        objProxy.realmSet$codHierarquiaLiberacao(null);
      } else {
        objProxy.realmSet$codHierarquiaLiberacao((String) json.getString("codHierarquiaLiberacao"));
      }
    }
    if (json.has("ordemLiberacao")) {
      if (json.isNull("ordemLiberacao")) {
        objProxy.realmSet$ordemLiberacao(null);
      } else {
        objProxy.realmSet$ordemLiberacao((int) json.getInt("ordemLiberacao"));
      }
    }
    if (json.has("percentualDescontoMaximo")) {
      if (json.isNull("percentualDescontoMaximo")) {
        objProxy.realmSet$percentualDescontoMaximo(null);
      } else {
        objProxy.realmSet$percentualDescontoMaximo((double) json.getDouble("percentualDescontoMaximo"));
      }
    }
    if (json.has("percentualMargemContribuicaoMaxima")) {
      if (json.isNull("percentualMargemContribuicaoMaxima")) {
        objProxy.realmSet$percentualMargemContribuicaoMaxima(null);
      } else {
        objProxy.realmSet$percentualMargemContribuicaoMaxima((double) json.getDouble("percentualMargemContribuicaoMaxima"));
      }
    }
    return obj;
  }

  /**
   * Parses the stream into an unmanaged instance, so the setters here change only that object and
   * nothing reaches the realm until copyToRealmOrUpdate at the end. Unknown names are skipped, and
   * the key check happens only after the whole object has been read.
   */
  @SuppressWarnings("cast")
  public static HierarquiaLiberacaoDetalhe createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final HierarquiaLiberacaoDetalhe obj = new HierarquiaLiberacaoDetalhe();
    final br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) obj;
    reader.beginObject();
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uid")) {
        // Peeks first because reading a string from a NULL token would fail; for null the token is
        // consumed with skipValue and the field is set to null.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$uid((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$uid(null);
        }
        // Set for an explicit null too, so {"uid":null} passes the key check and is stored with a
        // null key.
        jsonHasPrimaryKey = true;
      } else if (name.equals("idHierarquiaLiberacaoDetalhe")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$idHierarquiaLiberacaoDetalhe((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$idHierarquiaLiberacaoDetalhe(null);
        }
      } else if (name.equals("codHierarquiaLiberacao")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$codHierarquiaLiberacao((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$codHierarquiaLiberacao(null);
        }
      } else if (name.equals("ordemLiberacao")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$ordemLiberacao((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$ordemLiberacao(null);
        }
      } else if (name.equals("percentualDescontoMaximo")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$percentualDescontoMaximo((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$percentualDescontoMaximo(null);
        }
      } else if (name.equals("percentualMargemContribuicaoMaxima")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$percentualMargemContribuicaoMaxima((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$percentualMargemContribuicaoMaxima(null);
        }
      } else {
        // Skipping consumes the whole value, nested objects and arrays included, so the next
        // nextName lines up with the following field.
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
    }
    // Uses the update variant, so a row already holding the same uid is overwritten with the
    // parsed values, including nulls for fields given as null.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Binds a new proxy to an existing row through the thread-local context; the context is cleared
   * right after construction so later proxies on the thread do not inherit this row.
   */
  static br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class), false, Collections.<String>emptyList());
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a live proxy of a realm at the same path unchanged and rejects one owned by another
   * thread. Otherwise, on update, it binds to the row with a matching uid and overwrites it; when
   * there is no such row, or update is off, it creates a copy. For example, an unmanaged object
   * with uid "a" and update on, with row "a" present, goes to update.
   */
  public static HierarquiaLiberacaoDetalhe copyOrUpdate(Realm realm,
      HierarquiaLiberacaoDetalheColumnInfo columnInfo, HierarquiaLiberacaoDetalhe object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are copied like unmanaged ones, even when they come
    // from the same file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same thread and same path means the object already lives in this realm, so nothing is
        // written.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache holds sources already handled in the current operation, so the same source object
    // seen twice maps to one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HierarquiaLiberacaoDetalhe) cachedRealmObject;
    }
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
      long pkColumnKey = columnInfo.uidColKey;
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$uid();
      if (primaryKeyValue == null) {
        rowIndex = table.findFirstNull(pkColumnKey);
      } else {
        rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
      }
      // No row with this key turns the update into a plain copy that creates the row.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy();
          // Cached before update runs, so any later reference to the same source within this
          // operation returns this proxy instead of another lookup.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // update overwrites the bound row in place; copy creates a new row whose key comes from the
    // source object.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Collects all six source values, key included, into an OsObjectBuilder, creates the row in one
   * call, wraps it with newProxyInstance and caches the result under the source object.
   */
  public static HierarquiaLiberacaoDetalhe copy(Realm realm,
      HierarquiaLiberacaoDetalheColumnInfo columnInfo, HierarquiaLiberacaoDetalhe newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HierarquiaLiberacaoDetalhe) cachedRealmObject;
    }

    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) newObject;

    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
    builder.addInteger(columnInfo.idHierarquiaLiberacaoDetalheColKey, realmObjectSource.realmGet$idHierarquiaLiberacaoDetalhe());
    builder.addString(columnInfo.codHierarquiaLiberacaoColKey, realmObjectSource.realmGet$codHierarquiaLiberacao());
    builder.addInteger(columnInfo.ordemLiberacaoColKey, realmObjectSource.realmGet$ordemLiberacao());
    builder.addDouble(columnInfo.percentualDescontoMaximoColKey, realmObjectSource.realmGet$percentualDescontoMaximo());
    builder.addDouble(columnInfo.percentualMargemContribuicaoMaximaColKey, realmObjectSource.realmGet$percentualMargemContribuicaoMaxima());

    // The flags passed to the builder control how the values are applied when the row is created.
    Row row = builder.createNewObject();
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * A managed proxy of a realm at the same path returns its existing object key without writing.
   * Otherwise a row is created for the source's uid, and an existing row with that key raises a
   * duplicate-key exception. Only non-null fields are then written, leaving the new row's other
   * columns untouched.
   */
  public static long insert(Realm realm, HierarquiaLiberacaoDetalhe object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    // The native pointer feeds the static native setters below, which address the column by key
    // and the row by object key; the trailing false is their default-value flag.
    long tableNativePtr = table.getNativePtr();
    HierarquiaLiberacaoDetalheColumnInfo columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class);
    long pkColumnKey = columnInfo.uidColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$uid();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      // Insert never overwrites: a second object with an existing uid, including a second null
      // key, ends here.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The cache records the object key created for this source, the same value the method returns.
    cache.put(object, rowIndex);
    Integer realmGet$idHierarquiaLiberacaoDetalhe = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$idHierarquiaLiberacaoDetalhe();
    if (realmGet$idHierarquiaLiberacaoDetalhe != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, realmGet$idHierarquiaLiberacaoDetalhe, false);
    }
    String realmGet$codHierarquiaLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$codHierarquiaLiberacao();
    if (realmGet$codHierarquiaLiberacao != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, realmGet$codHierarquiaLiberacao, false);
    }
    Integer realmGet$ordemLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$ordemLiberacao();
    if (realmGet$ordemLiberacao != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, realmGet$ordemLiberacao, false);
    }
    Double realmGet$percentualDescontoMaximo = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualDescontoMaximo();
    if (realmGet$percentualDescontoMaximo != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, realmGet$percentualDescontoMaximo, false);
    }
    Double realmGet$percentualMargemContribuicaoMaxima = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualMargemContribuicaoMaxima();
    if (realmGet$percentualMargemContribuicaoMaxima != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, realmGet$percentualMargemContribuicaoMaxima, false);
    }
    return rowIndex;
  }

  /**
   * Applies the single-object insert steps to each element, with the table, column info and key
   * column looked up once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    long tableNativePtr = table.getNativePtr();
    HierarquiaLiberacaoDetalheColumnInfo columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class);
    long pkColumnKey = columnInfo.uidColKey;
    HierarquiaLiberacaoDetalhe object = null;
    while (objects.hasNext()) {
      object = (HierarquiaLiberacaoDetalhe) objects.next();
      // An object already in the cache is skipped, so the same instance appearing twice in the
      // iterator is written once; two distinct instances sharing a uid still hit the duplicate-key
      // exception.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        // Managed objects from a realm at the same path are recorded with their existing object
        // key and not written again.
        if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$uid();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // Creates the row with its key set at once; the other columns are filled below, with null
        // values skipped as in the single insert.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Integer realmGet$idHierarquiaLiberacaoDetalhe = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$idHierarquiaLiberacaoDetalhe();
      if (realmGet$idHierarquiaLiberacaoDetalhe != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, realmGet$idHierarquiaLiberacaoDetalhe, false);
      }
      String realmGet$codHierarquiaLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$codHierarquiaLiberacao();
      if (realmGet$codHierarquiaLiberacao != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, realmGet$codHierarquiaLiberacao, false);
      }
      Integer realmGet$ordemLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$ordemLiberacao();
      if (realmGet$ordemLiberacao != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, realmGet$ordemLiberacao, false);
      }
      Double realmGet$percentualDescontoMaximo = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualDescontoMaximo();
      if (realmGet$percentualDescontoMaximo != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, realmGet$percentualDescontoMaximo, false);
      }
      Double realmGet$percentualMargemContribuicaoMaxima = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualMargemContribuicaoMaxima();
      if (realmGet$percentualMargemContribuicaoMaxima != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, realmGet$percentualMargemContribuicaoMaxima, false);
      }
    }
  }

  /**
   * Like insert, but an existing row with the same uid is reused instead of rejected, and a null
   * field is written as null. For example, an existing row with ordemLiberacao 3 and a source
   * holding null ends with null in that column.
   */
  public static long insertOrUpdate(Realm realm, HierarquiaLiberacaoDetalhe object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    long tableNativePtr = table.getNativePtr();
    HierarquiaLiberacaoDetalheColumnInfo columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class);
    long pkColumnKey = columnInfo.uidColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$uid();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
    }
    // Only a missing key creates a row; otherwise the found row is overwritten column by column
    // below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Integer realmGet$idHierarquiaLiberacaoDetalhe = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$idHierarquiaLiberacaoDetalhe();
    if (realmGet$idHierarquiaLiberacaoDetalhe != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, realmGet$idHierarquiaLiberacaoDetalhe, false);
    } else {
      // Writing null explicitly is what makes an update clear old values; insert can skip nulls
      // because its row is new.
      Table.nativeSetNull(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, false);
    }
    String realmGet$codHierarquiaLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$codHierarquiaLiberacao();
    if (realmGet$codHierarquiaLiberacao != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, realmGet$codHierarquiaLiberacao, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, false);
    }
    Integer realmGet$ordemLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$ordemLiberacao();
    if (realmGet$ordemLiberacao != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, realmGet$ordemLiberacao, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, false);
    }
    Double realmGet$percentualDescontoMaximo = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualDescontoMaximo();
    if (realmGet$percentualDescontoMaximo != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, realmGet$percentualDescontoMaximo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, false);
    }
    Double realmGet$percentualMargemContribuicaoMaxima = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualMargemContribuicaoMaxima();
    if (realmGet$percentualMargemContribuicaoMaxima != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, realmGet$percentualMargemContribuicaoMaxima, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate; every element goes through the same find-or-create and full
   * overwrite of its five non-key columns.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    long tableNativePtr = table.getNativePtr();
    HierarquiaLiberacaoDetalheColumnInfo columnInfo = (HierarquiaLiberacaoDetalheColumnInfo) realm.getSchema().getColumnInfo(HierarquiaLiberacaoDetalhe.class);
    long pkColumnKey = columnInfo.uidColKey;
    HierarquiaLiberacaoDetalhe object = null;
    while (objects.hasNext()) {
      object = (HierarquiaLiberacaoDetalhe) objects.next();
      // A source already in the cache is written only once per batch, even if the iterator returns
      // it again.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy objectProxy = (RealmObjectProxy) object;
        // A proxy already stored in this realm keeps its row and only has its key recorded.
        if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$uid();
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // Found rows are reused, so two distinct sources with the same uid both land on one row
        // and the later one's values win.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Integer realmGet$idHierarquiaLiberacaoDetalhe = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$idHierarquiaLiberacaoDetalhe();
      if (realmGet$idHierarquiaLiberacaoDetalhe != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, realmGet$idHierarquiaLiberacaoDetalhe, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idHierarquiaLiberacaoDetalheColKey, rowIndex, false);
      }
      String realmGet$codHierarquiaLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$codHierarquiaLiberacao();
      if (realmGet$codHierarquiaLiberacao != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, realmGet$codHierarquiaLiberacao, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.codHierarquiaLiberacaoColKey, rowIndex, false);
      }
      Integer realmGet$ordemLiberacao = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$ordemLiberacao();
      if (realmGet$ordemLiberacao != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, realmGet$ordemLiberacao, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.ordemLiberacaoColKey, rowIndex, false);
      }
      Double realmGet$percentualDescontoMaximo = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualDescontoMaximo();
      if (realmGet$percentualDescontoMaximo != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, realmGet$percentualDescontoMaximo, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.percentualDescontoMaximoColKey, rowIndex, false);
      }
      Double realmGet$percentualMargemContribuicaoMaxima = ((br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) object).realmGet$percentualMargemContribuicaoMaxima();
      if (realmGet$percentualMargemContribuicaoMaxima != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, realmGet$percentualMargemContribuicaoMaxima, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.percentualMargemContribuicaoMaximaColKey, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged instance holding the managed object's six values. The cache is keyed by
   * the managed object and records the shallowest depth at which it was copied; a depth beyond
   * maxDepth or a null input gives null. With no linked objects here, depth only limits whether
   * this one object is copied at all.
   */
  public static HierarquiaLiberacaoDetalhe createDetachedCopy(HierarquiaLiberacaoDetalhe realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    HierarquiaLiberacaoDetalhe unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new HierarquiaLiberacaoDetalhe();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // For example, cached at depth 1 and reached again at depth 2, the earlier copy is
        // returned as is.
        return (HierarquiaLiberacaoDetalhe) cachedObject.object;
      }
      // Reached at a shallower depth than before, the existing unmanaged object is refilled and
      // its depth lowered, so callers holding it see the same instance.
      unmanagedObject = (HierarquiaLiberacaoDetalhe) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) unmanagedObject;
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The copy is unmanaged, so setting uid here goes to the plain object instead of hitting the
    // primary-key guard in the proxy setter.
    unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
    unmanagedCopy.realmSet$idHierarquiaLiberacaoDetalhe(realmSource.realmGet$idHierarquiaLiberacaoDetalhe());
    unmanagedCopy.realmSet$codHierarquiaLiberacao(realmSource.realmGet$codHierarquiaLiberacao());
    unmanagedCopy.realmSet$ordemLiberacao(realmSource.realmGet$ordemLiberacao());
    unmanagedCopy.realmSet$percentualDescontoMaximo(realmSource.realmGet$percentualDescontoMaximo());
    unmanagedCopy.realmSet$percentualMargemContribuicaoMaxima(realmSource.realmGet$percentualMargemContribuicaoMaxima());
    return unmanagedObject;
  }

  /**
   * Writes all six source values, uid included, into the row the target proxy is bound to through
   * updateExistingTopLevelObject, and returns that managed target rather than the source.
   * copyOrUpdate only calls it with a row whose uid equals the source's uid.
   */
  static HierarquiaLiberacaoDetalhe update(Realm realm,
      HierarquiaLiberacaoDetalheColumnInfo columnInfo, HierarquiaLiberacaoDetalhe realmObject,
      HierarquiaLiberacaoDetalhe newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) realmObject;
    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxyInterface) newObject;
    Table table = realm.getTable(HierarquiaLiberacaoDetalhe.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
    builder.addInteger(columnInfo.idHierarquiaLiberacaoDetalheColKey, realmObjectSource.realmGet$idHierarquiaLiberacaoDetalhe());
    builder.addString(columnInfo.codHierarquiaLiberacaoColKey, realmObjectSource.realmGet$codHierarquiaLiberacao());
    builder.addInteger(columnInfo.ordemLiberacaoColKey, realmObjectSource.realmGet$ordemLiberacao());
    builder.addDouble(columnInfo.percentualDescontoMaximoColKey, realmObjectSource.realmGet$percentualDescontoMaximo());
    builder.addDouble(columnInfo.percentualMargemContribuicaoMaximaColKey, realmObjectSource.realmGet$percentualMargemContribuicaoMaxima());
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object, for instance one whose row was deleted, prints a fixed text instead of
    // reading columns that no longer exist.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Gives, for example, HierarquiaLiberacaoDetalhe =
    // proxy[{uid:a},{idHierarquiaLiberacaoDetalhe:null},...], with each field in braces and a null
    // shown as the word null.
    StringBuilder stringBuilder = new StringBuilder("HierarquiaLiberacaoDetalhe = proxy[");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{idHierarquiaLiberacaoDetalhe:");
    stringBuilder.append(realmGet$idHierarquiaLiberacaoDetalhe() != null ? realmGet$idHierarquiaLiberacaoDetalhe() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{codHierarquiaLiberacao:");
    stringBuilder.append(realmGet$codHierarquiaLiberacao() != null ? realmGet$codHierarquiaLiberacao() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ordemLiberacao:");
    stringBuilder.append(realmGet$ordemLiberacao() != null ? realmGet$ordemLiberacao() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{percentualDescontoMaximo:");
    stringBuilder.append(realmGet$percentualDescontoMaximo() != null ? realmGet$percentualDescontoMaximo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{percentualMargemContribuicaoMaxima:");
    stringBuilder.append(realmGet$percentualMargemContribuicaoMaxima() != null ? realmGet$percentualMargemContribuicaoMaxima() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the realm path, table name and object key, not the field values, so two proxies of
   * the same row hash alike and changing a field leaves the hash unchanged.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XORing its high and low halves; a key of 5 contributes
    // 5, and a key of 2^32 + 5 contributes 1 XOR 5 = 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal; an unmanaged model instance with the
    // same values never is.
    if (o == null || getClass() != o.getClass()) return false;

    br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy aHierarquiaLiberacaoDetalhe = (br_com_fennofen_demander_dominio_realm_model_HierarquiaLiberacaoDetalheRealmProxy)o;

    final BaseRealm otherRealm = aHierarquiaLiberacaoDetalhe.proxyState.getRealm$realm();
    final BaseRealm realm = proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Proxies of the same row are unequal when one is frozen and the other live, or when their
    // realms sit at different versions, even if the stored values match.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName1 = proxyState.getRow$realm().getTable().getName();
    String tableName2 = aHierarquiaLiberacaoDetalhe.proxyState.getRow$realm().getTable().getName();
    if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

    // After path, frozen state, version and table all match, the object key alone decides
    // equality.
    if (proxyState.getRow$realm().getObjectKey() != aHierarquiaLiberacaoDetalhe.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }
}

/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: upgrades stored data to a new schema version. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

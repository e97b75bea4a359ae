/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: the marker of model classes. */
package io.realm;

public interface RealmModel {
}

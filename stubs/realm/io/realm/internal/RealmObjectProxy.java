/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM. Realm's generated proxies
 * implement this; the stand-in makes none, so the models' "this instanceof RealmObjectProxy" checks
 * stay false and their fields hold the values.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

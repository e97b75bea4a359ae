/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: told when results load or change. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

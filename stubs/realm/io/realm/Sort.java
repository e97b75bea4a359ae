/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: sort direction. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

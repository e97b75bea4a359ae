/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: the stored type of a field. */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE
}

/* Stand-in for Realm (io.realm), whose native core can't run on the JVM: case sensitivity of string conditions. */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}

/*
 * Stand-in for Realm (io.realm), whose native core can't run on the JVM: where a realm lives (the
 * app's files dir, by name), its schema version and its migration.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File arquivo;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean compactOnLaunch;

    private RealmConfiguration(Builder builder) {
        this.arquivo = new File(builder.diretorio, builder.nome);
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.compactOnLaunch = builder.compactOnLaunch;
    }

    public String getPath() {
        return arquivo.getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    boolean isCompactOnLaunch() {
        return compactOnLaunch;
    }

    public static class Builder {
        private final File diretorio;
        private String nome = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private boolean compactOnLaunch;

        /** Realm.init must have run: the file goes into the app's files dir. */
        public Builder() {
            this.diretorio = Realm.diretorio();
        }

        public Builder name(String nome) {
            this.nome = nome;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** Realm's thread checks don't apply to the stand-in, which allows both. */
        public Builder allowWritesOnUiThread(boolean permitir) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean permitir) {
            return this;
        }

        public Builder compactOnLaunch() {
            this.compactOnLaunch = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

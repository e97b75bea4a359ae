/*
 * Contract each table migration implements: apply its changes given the schema and the previous
 * version.
 */
package br.com.fennofen.demander.dominio.realm.migrations;

import io.realm.RealmSchema;

public interface IBaseMigration {
    void execute( RealmSchema schema, long oldVersion );
}

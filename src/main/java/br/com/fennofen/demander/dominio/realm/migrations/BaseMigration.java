/*
 * Base for per-table Realm schema migrations: a subclass names its table in nomeTabela and puts
 * its steps in migration, which execute calls with the schema and the version being upgraded from.
 * The helpers act on that named table. They add or remove columns through CriacaoColunaRealm, fill
 * defaults, replace the primary key, change a column's type or rename one. Failures are logged
 * through MyException and rethrown, so the migration stops. sincronizarEssaTabela marks a table
 * for full synchronisation through SincronizacaoTodosRegistros.
 */
package br.com.fennofen.demander.dominio.realm.migrations;

import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.DynamicRealmObject;
import io.realm.RealmSchema;

import java.util.Date;

public abstract class BaseMigration implements IBaseMigration {

    protected abstract String nomeTabela();

    protected void sincronizarEssaTabela() {
        SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
    }

    /**
     * Overload for marking a table other than this migration's own.
     */
    protected void sincronizarEssaTabela( String nomeTabela ) {
        SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela);
    }

    @Override
    public void execute( RealmSchema schema, long oldVersion ) {
        migration( schema, oldVersion );
    }

    protected abstract void migration( RealmSchema schema, long oldVersion );

    public void addColuna( RealmSchema schema, String nomeColuna, Class classe ) {
        new CriacaoColunaRealm()
                .comSchema( schema )
                .comTabela( nomeTabela() )
                .addColunaMigration( new ColunaRealm().comNomeColuna( nomeColuna ).comClasse( classe ) )
                .executar();
    }

    /**
     * Adds the column, then writes the default into every existing row so rows stored before the
     * migration get it; the setter used (setString here, setInt and setBoolean below) has to fit
     * the column class passed in.
     */
    public void addColuna( RealmSchema schema, String nomeColuna, Class classe, final String valorDefault ) {
        addColuna(schema, nomeColuna, classe);
        schema.get( nomeTabela() ).transform( obj -> obj.setString( nomeColuna, valorDefault ) );
    }

    public void addColuna( RealmSchema schema, String nomeColuna, Class classe, final int valorDefault ) {
        addColuna(schema, nomeColuna, classe);
        schema.get( nomeTabela() ).transform( obj -> obj.setInt( nomeColuna, valorDefault ) );
    }

    public void addColuna( RealmSchema schema, String nomeColuna, Class classe, final boolean valorDefault ) {
        addColuna(schema, nomeColuna, classe);
        schema.get( nomeTabela() ).transform( obj -> obj.setBoolean( nomeColuna, valorDefault ) );
    }

    public void removeColuna( RealmSchema schema, String nomeColuna ) {
        new CriacaoColunaRealm()
                .comSchema( schema )
                .comTabela( nomeTabela() )
                .addColunaRemoverMigration( new ColunaRealm().comNomeColuna( nomeColuna ) )
                .executar();
    }

    public void addColunaChavePrimaria( RealmSchema schema, String nomeColuna, Class classe ) {
        new CriacaoColunaRealm()
                .comSchema( schema )
                .comTabela( nomeTabela() )
                .addColunaMigration( new ColunaRealm().definirComoChavePrimaria().comNomeColuna( nomeColuna ).comClasse( classe ) )
                .executar();
    }

    /**
     * Replaces the table's primary key with a generated string uid, keeping the old key values
     * under their original column name. When uid already exists it returns at once, so a second
     * run does nothing; the table must exist in the schema.
     */
    public void addNovaChavePrimaria( RealmSchema schema, final String nomeColuna, final Class<?> classChavePriamria ) {
        if(schema.get( nomeTabela() ).hasField( "uid" )) {
            return;
        }

        try {
            final String idColunaAntiga = "idOldChavePrimaria";

            // Order matters here. Each row gets its own uid value from Util.gerarUId before uid
            // becomes the primary key. The old key is copied to a temporary column, and only after
            // the old column is removed can the temporary one take its name.
            schema.get( nomeTabela() )
                    .addField( "uid", String.class )
                    .transform( obj -> obj.setString( "uid", Util.gerarUId() ) )

                    .addField( idColunaAntiga, classChavePriamria )
                    .transform( obj -> {
                        try {
                            // Only int, String and double keys are copied; for any other class the
                            // temporary column keeps its default value.
                            if( classChavePriamria == Integer.class || classChavePriamria == int.class ) {
                                obj.setInt(idColunaAntiga, obj.getInt(nomeColuna));
                            } else if( classChavePriamria == String.class ) {
                                obj.setString(idColunaAntiga, obj.getString(nomeColuna));
                            } else if( classChavePriamria == Double.class || classChavePriamria == double.class ) {
                                obj.setDouble(idColunaAntiga, obj.getDouble(nomeColuna));
                            }
                        } catch ( Exception e ) {
                            MyException.capturarException(e);
                            throw e;
                        }
                    })

                    .removeField( nomeColuna )
                    .addPrimaryKey( "uid" )

                    .renameField( idColunaAntiga, nomeColuna );
        } catch ( Exception e ) {
            MyException.capturarException(e);
            throw e;
        }
    }


    /**
     * Changes a column's type through a temporary column named new: each row's old value is
     * converted via its text form, then the old column is removed and new is renamed to the old
     * name. Example: a String "12" moved to Integer becomes 12, while "12a" makes parseInt throw,
     * which is logged and rethrown. A target class other than int, String or double leaves the new
     * column at its default.
     */
    public void alteraTipoColuna( RealmSchema schema, final String nomeColuna, final Class<?> classAntiga, final Class<?> classNova ) {
        try {
            schema.get( nomeTabela() )
                    .addField( "new", classNova )
                    .transform( obj -> {
                        try {
                            Object object = obterValorByTipo(classAntiga, obj, nomeColuna);

                            if( classNova == Integer.class || classNova == int.class ) {
                                obj.setInt("new", Integer.parseInt(object.toString()));
                            } else if( classNova == String.class ) {
                                obj.setString("new", object.toString());
                            } else if( classNova == Double.class || classNova == double.class ) {
                                obj.setDouble("new", Double.parseDouble(object.toString()));
                            }
                        } catch ( Exception e ) {
                            MyException.capturarException(e);
                            throw e;
                        }
                    })


                    .removeField( nomeColuna )

                    .renameField( "new", nomeColuna );
        } catch ( Exception e ) {
            MyException.capturarException(e);
            throw e;
        }
    }

    /**
     * Reads the column with the getter matching its old class; any class not listed is read as a
     * string.
     */
    private Object obterValorByTipo( Class<?> classAntiga, DynamicRealmObject obj, String nomeColuna ) {
        if( classAntiga == String.class ) {
            return obj.getString(nomeColuna);
        } else if( classAntiga == Integer.class || classAntiga == int.class  ) {
            return obj.getInt(nomeColuna);
        } else if( classAntiga == double.class || classAntiga == Double.class ) {
            return obj.getDouble(nomeColuna);
        } else if( classAntiga == Date.class ) {
            return obj.getDate(nomeColuna);
        } else if( classAntiga == boolean.class || classAntiga == Boolean.class ) {
            return obj.getBoolean(nomeColuna);
        } else {
            return obj.getString(nomeColuna);
        }
    }

    /**
     * The new name comes first in the parameters but second in renameField; the table must already
     * have nomeAntigoColuna.
     */
    public void renomearColuna( RealmSchema schema, String novoNomeColuna, String nomeAntigoColuna ) {
        try {
            schema.get( nomeTabela() )
                    .renameField( nomeAntigoColuna, novoNomeColuna );
        } catch ( Exception e ) {
            MyException.capturarException(e);
            throw e;
        }
    }
}

package br.com.fennofen.framework.classes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model getter with the options of its SQLite column; SqlUtils reads it by reflection
 * when it builds the CREATE TABLE command. A getter without it is a plain nullable column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Coluna {
    boolean chavePrimaria() default false;

    boolean autoIncrement() default false;

    boolean aceitaNulo() default true;

    boolean unique() default false;

    /**
     * Empty keeps the name taken from the getter.
     */
    String dbColumnName() default "";

    boolean ignorarColuna() default false;
}

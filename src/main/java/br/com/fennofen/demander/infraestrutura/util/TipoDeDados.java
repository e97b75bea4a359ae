/*
 * Maps a database column type name to a Java class by lowercase substring matching against five
 * keyword lists.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TipoDeDados
{
    public static final List<String> tiposString = Arrays.asList("string", "varchar");
    public static final List<String> tiposDate = Arrays.asList("date", "timestamp", "datetime");
    public static final List<String> tiposInt = Arrays.asList("int", "bigint", "tinyint", "integer");
    public static final List<String> tiposBoolean = Collections.singletonList("boolean");
    public static final List<String> tiposDouble = Arrays.asList("double", "decimal");

    /**
     * Lists are checked in a fixed order and the first match wins: "VARCHAR(50)" gives String,
     * "DATETIME" contains "date" and gives Date, "bigint" and "integer" contain "int" and give
     * int.class, "decimal(10,2)" gives double, and an unmatched name such as "blob" falls back to
     * String. A null argument throws NullPointerException.
     */
    public static Class<?> getClassePorTipoDados(String tipoDado)
    {
        String tipoMinusculo = tipoDado.toLowerCase();

        if (tiposString.stream().anyMatch(tipoMinusculo::contains)) {
            return String.class;
        }

        if (tiposDate.stream().anyMatch(tipoMinusculo::contains)) {
            return Date.class;
        }

        if (tiposInt.stream().anyMatch(tipoMinusculo::contains)) {
            return int.class;
        }

        if (tiposBoolean.stream().anyMatch(tipoMinusculo::contains)) {
            return boolean.class;
        }

        if (tiposDouble.stream().anyMatch(tipoMinusculo::contains)) {
            return double.class;
        }

        return String.class;
    }
}

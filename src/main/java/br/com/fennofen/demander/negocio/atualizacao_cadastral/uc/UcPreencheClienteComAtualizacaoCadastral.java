/*
 * Copies the field changes stored in an update's JSON back onto a Cliente by reflection. It reads
 * the camposAtualizados object from jsonDados. For each declared field of the client's class, it
 * looks up an entry with the same name and writes its "novo" value, converted by the field type.
 * An error on one field is printed and the loop goes on; an error reading the JSON itself skips
 * every field.
 */
package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.framework.util.Data;

import java.lang.reflect.Field;
import java.util.Date;

import org.json.JSONObject;

public class UcPreencheClienteComAtualizacaoCadastral {

    private Cliente cliente;
    private AtualizacaoCadastral atualizacaoCadastral;

    public UcPreencheClienteComAtualizacaoCadastral setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcPreencheClienteComAtualizacaoCadastral setAtualizacaoCadastral(AtualizacaoCadastral atualizacaoCadastral) {
        this.atualizacaoCadastral = atualizacaoCadastral;
        return this;
    }

    public void executar() {
        try {
            JSONObject camposAtualizados = new JSONObject(atualizacaoCadastral.getJsonDados()).getJSONObject("camposAtualizados");

            // getDeclaredFields returns only fields of the client's own runtime class, so
            // inherited fields are never filled.
            for (Field field : cliente.getClass().getDeclaredFields()) {

                boolean acessivel = field.isAccessible();
                String nomeCampo = field.getName();

                try {

                    // The client field codCondPagamento is keyed as codCondicaoPagamento in the
                    // JSON, so the name is translated before the lookup.
                    if (nomeCampo.equals("codCondPagamento")){
                        nomeCampo = "codCondicaoPagamento";
                    }

                    if (!camposAtualizados.has(nomeCampo)) {
                        continue;
                    }
                    JSONObject campoAtualizado = camposAtualizados.getJSONObject(nomeCampo);

                    field.setAccessible(true); // Torna publico o atributo

                    Class<?> tipoCampo = field.getType();

                    String novoConteudo = campoAtualizado.getString("novo");

                    // The literal text "null" clears the field; on a primitive field, Field.set
                    // with null throws IllegalArgumentException, which is only printed.
                    if (novoConteudo.equals("null")) {
                        field.set(cliente, null);
                    } else if (tipoCampo.equals(Integer.class) || tipoCampo.equals(int.class)) {
                        field.setInt(cliente, campoAtualizado.getInt("novo"));
                    } else if (tipoCampo.equals(Double.class) || tipoCampo.equals(double.class)) {
                        field.setDouble(cliente, campoAtualizado.getDouble("novo"));
                    } else if (tipoCampo.equals(Boolean.class) || tipoCampo.equals(boolean.class)) {
                        field.setBoolean(cliente, campoAtualizado.getBoolean("novo"));
                    }
                    else if (tipoCampo.equals(Date.class)) {
                        // Dates arrive as text and are parsed by Data.StrSqlLiteToDateTime before
                        // being set.
                        field.set(cliente, Data.StrSqlLiteToDateTime(campoAtualizado.getString("novo")));
                    } else {
                        // Every other type, such as String, receives the raw JSON value as it is.
                        field.set(cliente, campoAtualizado.get("novo"));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                     // Restores the original accessibility flag whether the field was written,
                     // skipped by an exception, or failed.
                     field.setAccessible(acessivel);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

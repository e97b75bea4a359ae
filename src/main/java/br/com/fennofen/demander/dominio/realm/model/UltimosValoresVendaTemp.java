/*
 * Realm record holding a client's last discounted unit price per product; Lombok generates the
 * accessors.
 */
package br.com.fennofen.demander.dominio.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@RealmClass
public class UltimosValoresVendaTemp extends RealmObject {

    private String codCliente;

    private String cpfCnpj;

    private String codProduto;

    private Double ultimoValorUnitarioComDesconto;

    public UltimosValoresVendaTemp() {
    }
}

/*
 * Returns the stored photo file for the auxiliary field of class "actPedido" and type
 * "assinatura_menor" in Realm, for the order set through setPedido. It returns null when no order
 * is set or no such field is registered; otherwise the file lookup is delegated to DirectoryUtils.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils;

import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;

import io.realm.Realm;

import java.io.File;

public class AquisicaoFotoAsinaturaMenorDoPedido {

    private Pedido pedido;

    public AquisicaoFotoAsinaturaMenorDoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public File executar(){
        if (pedido == null){
            return null;
        }
        // try-with-resources closes the Realm instance on every exit, including both early null
        // returns.
        try ( Realm realm = RealmUtils.getRealm()){
            CamposAuxiliares campoAuxiliar = realm.where(CamposAuxiliares.class)
                    .equalTo("classe","actPedido")
                    .equalTo("tipo","assinatura_menor")
                    .findFirst();
            if (campoAuxiliar == null){
                return null;
            }
            // The key is the field name, an underscore, the class, then the order number with no
            // separator; for example field "assin", class "actPedido" and order 15 give
            // "assin_actPedido15".
            return DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(campoAuxiliar.getNomeCampoAuxiliar()+"_"+ campoAuxiliar.getClasse()+""+pedido.getNumPedido());
        }

    }

}

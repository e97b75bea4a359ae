/*
 * Shows order types loaded from ConfigTipoPedidoDAO in a Spinner backed by MyAdapterTipoPedido.
 * Each constructor fills the shared lista field through CarregaLista and then installs the
 * adapter, so lista is loaded before setIdTipoPedidoSelecionado searches it. When
 * mostrarOpcaoDefault is set, getObjetoSelecionado treats position 0 as no choice.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;

import java.util.List;

public class MyTipoPedidoSpinner extends Spinner {

    List<ConfigTipoPedido> lista;
    boolean mostrarOpcaoDefault  = false;
    String  opcaoDefault         = "";
    MyAdapterTipoPedido adapter;


    /**
     * Inflation constructor: it always enables the default option and loads every type, because
     * CarregaLista(false) passes true to the DAO.
     */
    public MyTipoPedidoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mostrarOpcaoDefault = true;
        adapter =  new MyAdapterTipoPedido(CarregaLista(false),context, true);
        this.setAdapter(adapter);
    }
    public MyTipoPedidoSpinner(Context context, AttributeSet attrs, boolean mostrarOpcaoDefault, boolean selecionarApenasPermitidos) {
        super(context, attrs);
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
        adapter = new MyAdapterTipoPedido(CarregaLista(selecionarApenasPermitidos),context,this.mostrarOpcaoDefault);
        this.setAdapter(adapter);
    }

    /*Deve ser chamada depois do metodo SetAdapter*/
    public void setIdTipoPedidoSelecionado(int idItemSpinner){

        // Linear scan that selects the first type whose SQLite id matches; if none matches, the
        // current selection is left as it was.
        for(int a=0;a<lista.size(); a++){
            if(lista.get(a).getSQLLiteId()==idItemSpinner){
                this.setSelection(a);
                return;
            }
        }

    }

    public List<ConfigTipoPedido> CarregaLista(boolean selecionarApenasPermitidos) {
        ConfigTipoPedidoDAO dao = ConfigTipoPedidoDAO.getInstance();
        // Passes the negated flag to listar and stores the result in lista, replacing whatever
        // list setIdTipoPedidoSelecionado searched before.
        lista = dao.listar("",!selecionarApenasPermitidos).getLista();
        return lista;
    }

    public ConfigTipoPedido getObjetoSelecionado(){

        // With the default option on, position 0 gives null so callers can tell that nothing was
        // chosen.
        if(mostrarOpcaoDefault==true && this.getSelectedItemPosition() == 0)
            return null;
        else
            return (ConfigTipoPedido) this.getSelectedItem();

    }

    public void setMostrarOpcaoDefault(boolean mostrarOpcaoDefault) {
        this.mostrarOpcaoDefault = mostrarOpcaoDefault;
    }

    public void setOpcaoDefault(String opcaoDefault) {
        this.opcaoDefault = opcaoDefault;
    }

}

package br.com.fennofen.demander.aplicacao.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fennofen.demander.aplicacao.holder.ProdutoHolder;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

/**Classe responsável para montar o BaseAdapter customizado
 * @param <T> é o tipo dos registros da lista
 * @param <H> é o Holder usado para guardar as views de cada linha
 *
 * Classe Abstrata pois deve ser obrigatório implementar o método {@code criarHolder()}
 */
public abstract class MyHolderAdapter<T, H extends ProdutoHolder> extends MyBaseAdapter<T> {

    /**
     * Holder of the row being built. Each getView call overwrites it, so it only refers to the
     * latest row.
     */
    protected H holder;

    public MyHolderAdapter(Context contexto, List<T> pLista) {
        super(contexto, new Handler(), pLista);
    }

    protected abstract H criarHolder();

    /**
     * A recycled view reuses the holder stored in its tag. A new view is inflated from
     * viewResource and gets a fresh holder from criarHolder().
     */
    public View getView(int posicao, View view, ViewGroup parent) {
        holder = null;
        this.view = view;

        try {
            obj = lista.get(posicao);
            if (this.view == null) {
                this.view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(viewResource, null);
                holder = criarHolder();
                this.view.setTag(holder);
            } else {
                // If the tag is not a ProdutoHolder, the cast throws and the catch below handles
                // it.
                holder = (H) this.view.getTag();
            }
            // This is reached when a recycled view carries no tag or when criarHolder() returned
            // null.
            if (holder == null) {
                throw new ETryedExceptionSemSentry("O Holder está nulo.");
            }
            mudarCorLinha(posicao, this.view);
            montarViewRegistro();
        } catch (Exception ex) {
            // Errors are shown, not rethrown. The returned view may then be the unfilled
            // convertView, or null.
            exibirRunableException(ex);
        }
        return this.view;
    }


}

/*
 * Abstract list adapter that builds one row view per position from a layout resource chosen by the
 * subclass. For each row, getView inflates the layout, stores the row's position, view and item in
 * fields, applies alternating background colours, then calls montarViewRegistro so the subclass
 * can fill the view from those fields. Static helpers fill, colour, hide or show text views,
 * mostly through ViewUtils. Row errors are posted as alerts through a Handler shared by all
 * adapters.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected static final int TIPO_ITEM1 = 1;
    protected static final int TIPO_ITEM2 = 2;

    protected Context context;
    protected List<T> lista;
    /**
     * getView sets view, obj and posicao just before montarViewRegistro runs, and that method
     * reads them instead of taking parameters; they describe only the row being built.
     */
    protected View view;
    protected T obj;
    protected boolean adicionarZebrado = true;
    protected int posicao;
    protected int viewResource;
    /**
     * Static, so the handler from the most recently constructed adapter serves every instance.
     */
    protected static Handler handler;

    protected abstract void montarViewRegistro();

    protected abstract int setViewResource();

    public MyBaseAdapter(Context context, Handler handler, List<T> lista){
        this.context = context;
        this.lista = lista;
        // setViewResource runs inside the super constructor chain, before subclass field
        // initialisers, so implementations must not rely on subclass fields.
        this.viewResource = setViewResource();
        this.handler = handler;
    }

    @Override
    public int getCount(){
        // A null list counts as empty.
        if(lista == null)
            return 0;

        return lista.size();
    }

    @Override
    public Object getItem(int position){
        return lista.get(position);
    }

    @Override
    public long getItemId(int posicao){
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return posicao;
    }

    @Override
    public View getView(int posicao, View convertView, ViewGroup parent){
        try{
            this.posicao = posicao;
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new view is inflated for every call with a null parent, so convertView is not
            // reused and root layout params in the resource are ignored.
            view = li.inflate(viewResource, null);
            obj = lista.get(posicao);

            mudarCorLinha(posicao, view);
            montarViewRegistro();
        }
        catch (Exception e){
            // On failure the exception is posted through the handler, and the current view field
            // is returned; if inflation itself failed, that is the view built for an earlier row,
            // or null for the first.
            exibirRunableException(e);
        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions map to TIPO_ITEM1 and odd ones to TIPO_ITEM2, e.g. position 0 gives 1 and
        // position 3 gives 2.
        return (position % 2 == 0) ? TIPO_ITEM1 : TIPO_ITEM2;
    }

    /**
     * Striping follows getItemViewType, so position 0 gets linha_impar and position 1 gets
     * linha_par; setting adicionarZebrado to false leaves the layout's own background.
     */
    protected void mudarCorLinha(int position, View view){
        if(!adicionarZebrado){
            return;
        }

        // pegando um tipo do item
        final int tipo = getItemViewType(position);

        switch (tipo) {
            case MyBaseAdapter.TIPO_ITEM1:
                view.setBackgroundColor(Util.getColorWrapper(view.getContext(), R.color.linha_impar));
                break;

            case MyBaseAdapter.TIPO_ITEM2:
                view.setBackgroundColor(Util.getColorWrapper(view.getContext(), R.color.linha_par));
            default:
                break;
        }
    }

    public static void preencherTextView(final TextView textView, String labelValor, String valor){
        ViewUtils.preencherTextView(textView, labelValor, valor);
    }

    public static void preencherTextView(final TextView textView, String valor) {
        ViewUtils.preencherTextView(textView, valor);
    }

    public static void preencherTextView(final View view, int idTextView, final String valor) {
        ViewUtils.preencherTextView(view, idTextView, valor);
    }

    public static void preencherTextView(final View view, int idTextView, String labelValor, String valor) {
        ViewUtils.preencherTextView(view, idTextView, labelValor, valor);
    }

    public static void setarCorVermelha(TextView textView){
        // Colours are resolved through the context that MyApplication.getContext returns, not the
        // adapter's context.
        textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.vermelho));
    }

    public static void setarCorVerde(TextView textView){
        textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.verde));
    }

    public static void setarCorNormal(TextView textView){
        textView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.cinza_card));
    }

    public static void ocultarView(final View view, int id) {
        ViewUtils.ocultarView(view, id);
    }

    public static void ocultarView(final View rootView) {
        ViewUtils.ocultarView(rootView);
    }

    public static void exibirView(final View view, int id) {
        ViewUtils.exibirView(view, id);
    }

    public static void exibirView(final View rootView) {
        ViewUtils.exibirView(rootView);
    }

    /**
     * Does nothing when no handler was supplied; otherwise the alert is posted with the adapter's
     * context to the handler's thread.
     */
    public void exibirRunableException(final Exception e) {
        if (handler != null){
            MetodosBaseActivity.ExibirRunableException(context, e, handler);
        }
    }
}

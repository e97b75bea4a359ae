/*
 * Binds a list of InformacaoApoio entries to ListView rows, showing each entry's title and
 * description. getView either inflates a new row or reuses a recycled one with its holder, stores
 * the position and item in inherited fields, then calls montarViewRegistro, which fills the
 * holder's two text views from those fields.
 */
package br.com.fennofen.demander.negocio.apoio_suporte;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.holder.InformacoesApoioHolder;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

public class ApoioAdapter extends MyBaseAdapter<InformacaoApoio> {

    /**
     * Shared across calls: getView sets it for the current row just before montarViewRegistro
     * reads it.
     */
    private InformacoesApoioHolder holder;
    private Activity activity;

    public ApoioAdapter(Activity activity, List<InformacaoApoio> lista) {
        super(activity, handler, lista);
        this.activity = activity;
    }

    @Override
    public View getView(int posicao, View convertView, ViewGroup parent) {
        view = convertView;
        this.posicao = posicao;
        this.obj = lista.get(posicao);

        holder = null;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(viewResource, null);
            view.setBackgroundColor(Util.getColorWrapper(view.getContext(), R.color.background_sistema));
            holder = new InformacoesApoioHolder();
            holder.carregarHolder(view);
        } else {
            // A recycled view must carry an InformacoesApoioHolder as its tag, or this cast fails.
            holder = (InformacoesApoioHolder) view.getTag();
        }
        montarViewRegistro();
        return view;
    }

    @Override
    protected void montarViewRegistro() {
        try {
            preencherTextView(holder.tvTituloInformacao, obj.getTitulo());
            preencherTextView(holder.tvDescricaoInformacao, obj.getDescricao());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setViewResource() {
        return R.layout.row_informacao_apoio;
    }
}

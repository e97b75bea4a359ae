/*
 * Binds timeline events to card rows in a list and opens the event edit screen from each card's
 * edit icon. getView inflates or reuses a row, stores its TimelineHolder in the shared holder
 * field, wires the edit click, then calls montarViewRegistro. montarViewRegistro fills that same
 * holder from the current event held in obj, so it must run after getView has set both. The
 * constructor used decides two options: an optional callback run before the edit screen opens, and
 * whether the client labels are shown.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actEventoCad;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.holder.TimelineHolder;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.StatusEvento;
import br.com.fennofen.demander.dominio.realm.model.TipoEvento;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;

import java.util.List;

public class TimelineAdapter extends MyBaseAdapter<Evento> {

    /**
     * Shared between getView and montarViewRegistro, and replaced on every getView call.
     */
    private TimelineHolder holder;

    /**
     * Stays true unless the third constructor passes false, in which case both client name views
     * are hidden.
     */
    private boolean exibirLabelCliente = true;

    private Activity activity;
    /**
     * Optional and left null by the other two constructors, so it is checked before it runs.
     */
    private Runnable executarAposEditarEvento;

    public TimelineAdapter(Activity activity, List<Evento> lista) {
        super(activity, handler, lista);
        this.activity = activity;
    }

    public TimelineAdapter(Activity activity, List<Evento> lista, Runnable executarAposEditarEvento) {
        super(activity, handler, lista);
        this.activity = activity;
        this.executarAposEditarEvento = executarAposEditarEvento;
    }

    public TimelineAdapter(Activity activity, List<Evento> lista, boolean exibirLabelCliente) {
        super(activity, handler, lista);
        this.activity = activity;
        this.exibirLabelCliente = exibirLabelCliente;
    }

    @Override
    public View getView(final int posicao, View view, ViewGroup viewGroup) {

        this.view = view;
        this.posicao = posicao;
        obj = lista.get(posicao);
        holder = null;

        // A new row gets a new holder. A reused row is expected to already carry its
        // TimelineHolder as its tag, which the cast relies on.
        if (this.view == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            this.view = li.inflate(viewResource, null);
            this.view.setBackgroundColor(Util.getColorWrapper(this.view.getContext(), R.color.background_sistema));
            holder = new TimelineHolder();
            holder.carregarHolder(this.view);
        } else {
            holder = (TimelineHolder) this.view.getTag();
        }

        // The listener is set again on every bind, so a reused row always points at its current
        // position.
        holder.ivEditar.setOnClickListener(imageView -> {
            // Reaches the ListView through the icon's parent's parent. This assumes the icon sits
            // exactly two levels below the list, and the event is read back from the list at the
            // captured position.
            ListView lv = (ListView) (imageView.getParent()).getParent();
            Evento eventoAtual = (Evento) lv.getItemAtPosition(posicao);
            Intent it = new Intent(activity, actEventoCad.class);
            it.putExtra("uniqueId", eventoAtual.getUniqueId());
            // The callback runs before the edit activity starts, and its result comes back under
            // CAD_EDITAR_EVENTO.
            if (executarAposEditarEvento != null){
                executarAposEditarEvento.run();
            }
            activity.startActivityForResult(it, RequestCode.CAD_EDITAR_EVENTO);
        });

        montarViewRegistro();

        return this.view;
    }

    @Override
    protected void montarViewRegistro() {

        // Any failure, including a logged-in seller code that is not numeric, ends binding for
        // this row and shows an alert.
        try {
            TipoEvento tipoEvento = obj.getTipoEvento();
            StatusEvento statusEvento = obj.getStatusEvento();
            Cliente cliente = obj.getCliente();

            if(tipoEvento != null){
                preencherTextView(holder.tvTituloEvento, tipoEvento.getDescricao());
            }else{
                preencherTextView(holder.tvTituloEvento, "Tipo de Evento não encontrado");
            }

            preencherTextView(holder.tvDescricaoEvento, obj.getDescricao());

            preencherTextView(holder.tvDataInclusao, obj.getDataHoraInclusaoFormatada());

            // The seller name is hidden when the event belongs to the logged-in seller.
            if (obj.getCodVendedor() == Integer.parseInt(Util.getVendedorLogado().getCodigo())) {
                ocultarView(holder.tvVendedor);
            } else {
                preencherTextView(holder.tvVendedor, obj.getNomeVendedor());
            }

            if (exibirLabelCliente){
                if (cliente != null) {
                    if (cliente.nomeRazaoEstaIgualAoNomeFantasia()) {
                        preencherTextView(holder.tvNomeRazao, cliente.getDescricaoComCodigoParaExibirNosBotoes());
                        ocultarView(holder.tvNomeFantasia);
                    } else {
                        preencherTextView(holder.tvNomeRazao, cliente.getDescricaoComCodigoParaExibirNosBotoes());
                        preencherTextView(holder.tvNomeFantasia, cliente.getNomeFantasia());
                    }
                } else {
                    preencherTextView(holder.tvNomeRazao, "Cliente não encontrado");
                    ocultarView(holder.tvNomeFantasia);
                }
            } else {
                ocultarView(holder.tvNomeRazao);
                ocultarView(holder.tvNomeFantasia);
            }

            if(statusEvento != null){
                preencherTextView(holder.tvStatus, statusEvento.getDescricao());
            }else{
                ocultarView(holder.tvStatus);
            }

            String vendedorContato = "";
            // The contact seller is added only when it is present and differs from the event's
            // seller. For example, with contact 5 and seller 3 the text becomes "<scheduling text>
            // - <contact name>". Otherwise the text ends with a trailing space.
            if (obj.getCodVendedorContato() != null && !obj.getCodVendedorContato().equals(obj.getCodVendedor())){
                vendedorContato += String.format("- %s", obj.getNomeVendedorContato());
            }
            String dataAgendamento = String.format("%s %s", obj.obterDescricaoDataAgendamento(), vendedorContato);
            preencherTextView(holder.tvDataAgendamento, dataAgendamento);

            // The normal colour is set in both branches so a reused row that was red for an
            // overdue event is reset. Closed events get the green check icon; open ones get the
            // orange edit icon.
            if (statusEvento != null && statusEvento.getConsideraFechado()) {
                setarCorNormal(holder.tvDataAgendamento);
                holder.ivEditar.setImageResource(R.drawable.certo_verde);
            } else {
                setarCorNormal(holder.tvDataAgendamento);
                holder.ivEditar.setImageResource(R.drawable.editar_laranja);
                // An open event is overdue only if it has a scheduled date earlier than now.
                boolean eventoEstaVencido = obj.getDataAgendamento() != null && obj.getDataAgendamento().before(Data.Agora());
                if (eventoEstaVencido) {
                    setarCorVermelha(holder.tvDataAgendamento);
                }
            }

            // When the event type is missing, the icon is not set at all, so a reused row keeps
            // its earlier image.
            if(tipoEvento != null){
                String iconeTipoEvento = tipoEvento.getIcone();
                if (Util.isNotEmpty(iconeTipoEvento)) {
                    // The checks match substrings in lower case, and the first match wins. So
                    // "fa-envelope" maps to email, and any name containing "car" maps to the car
                    // image before later checks run. An unmatched non-empty name falls back to
                    // email, and an empty one to tab_evento.
                    if (iconeTipoEvento.toLowerCase().contains("envelope") || iconeTipoEvento.toLowerCase().contains("mail")) {
                        holder.ivEvento.setImageResource(R.drawable.email);
                    } else if (iconeTipoEvento.toLowerCase().contains("car")) {
                        holder.ivEvento.setImageResource(R.drawable.carro);
                    } else if (iconeTipoEvento.toLowerCase().contains("eye")) {
                        holder.ivEvento.setImageResource(R.drawable.olho);
                    } else if (iconeTipoEvento.toLowerCase().contains("money")) {
                        holder.ivEvento.setImageResource(R.drawable.sifrao);
                    } else if (iconeTipoEvento.toLowerCase().contains("phone")) {
                        holder.ivEvento.setImageResource(R.drawable.telefone);
                    } else if (iconeTipoEvento.toLowerCase().contains("suitcase")) {
                        holder.ivEvento.setImageResource(R.drawable.mala);
                    } else if (iconeTipoEvento.toLowerCase().contains("file")) {
                        holder.ivEvento.setImageResource(R.drawable.arquivo);
                    } else {
                        holder.ivEvento.setImageResource(R.drawable.email);
                    }
                } else {
                    holder.ivEvento.setImageResource(R.drawable.tab_evento);
                }
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(activity, e);
        }

    }

    /**
     * Supplies the event card layout resource to the base adapter hook.
     */
    @Override
    protected int setViewResource() {
        return R.layout.evento_card;
    }

}

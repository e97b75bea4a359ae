/*
 * Binds one financial receipt per list row. The row shows the receipt date, the amount formatted
 * with the company's decimal places, and the payment method description when one is found, plus
 * two status icons for a pending export and a printed receipt. Each optional element is explicitly
 * shown or hidden on every bind, so a reused row view does not keep the previous item's state. Any
 * exception is reported through an alert instead of being thrown to the list.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.util.Data;

import java.util.List;

public class RecebimentoFinanceiroListAdapter extends MyBaseAdapter<RecebimentoFinanceiro> {


    public RecebimentoFinanceiroListAdapter(Context context, List<RecebimentoFinanceiro> objs) {
        super(context, handler, objs);
    }

    @Override
    protected void montarViewRegistro() {
        try {

            TextView tvCodigo = view.findViewById(R.id.tvCodigo);
            // The date goes into the view with id tvCodigo, and the %s format only wraps the
            // string returned by Data.DateToStr.
            tvCodigo.setText(String.format("%s", Data.DateToStr(obj.getDataRecebimento())));


            TextView tvDescricao = view.findViewById(R.id.tvDescricao);
            tvDescricao.setText(String.format("Valor recebido: %s", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(obj.getValor())));

            TextView tvDescFormaPagamento = view.findViewById(R.id.tvDescFormaPagamento);
            // Visibility is reset before the lookup, so a view hidden for an earlier item with no
            // payment method appears again.
            tvDescFormaPagamento.setVisibility(View.VISIBLE);
            FormaPagamento formaPagamento = obj.obterObjFormaPagamento(true);

            if (formaPagamento != null) {
                tvDescFormaPagamento.setText(String.format("Forma de Pagamento: %s",formaPagamento.getDescricao()));
            } else {
                tvDescFormaPagamento.setVisibility(View.GONE);
            }

            ImageView imgStatus = view.findViewById(R.id.imgStatus);
            // The icon resource is set on every bind along with visibility, rather than relying on
            // what the layout provides.
            if (obj.getPrecisaExportar()) {
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.pode_exportar);
            } else {
                imgStatus.setVisibility(View.GONE);
            }

            ImageView imgReciboImpresso = view.findViewById(R.id.imgReciboImpresso);
            if (obj.getReciboImpresso()) {
                imgReciboImpresso.setVisibility(View.VISIBLE);
                imgReciboImpresso.setImageResource(R.drawable.imprimir);
            } else {
                imgReciboImpresso.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Catching here keeps one failing record from breaking the list, and the row stays
            // filled up to the step that failed.
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        }
    }

    @Override
    protected int setViewResource() {
        return R.layout.row_registro_cobranca_listagem;
    }

}

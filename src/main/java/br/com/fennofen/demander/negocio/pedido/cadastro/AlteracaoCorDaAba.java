package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.demander.R;

/**
 * Colours the tabs of a TabHost: every tab gets the default colours, then the current tab is
 * highlighted. That order is required, otherwise the highlight would be painted over.
 */
public class AlteracaoCorDaAba {
    private Context context;
    private TabHost tabHost;

    public AlteracaoCorDaAba setContext(Context context) {
        this.context = context;
        return this;
    }

    public AlteracaoCorDaAba setTabHost(TabHost tabHost) {
        this.tabHost = tabHost;
        return this;
    }

    public void executar() {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View tabInnerView = tabHost.getTabWidget().getChildAt(i);
            tabInnerView.setBackgroundResource(R.color.azulDemander);
            TextView textView = tabInnerView.findViewById(android.R.id.title);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }

        View abaAtual = tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab());
        abaAtual.setBackgroundResource(R.color.background_sistema);
        TextView textoAbaAtual = abaAtual.findViewById(android.R.id.title);
        textoAbaAtual.setTextColor(context.getResources().getColor(R.color.azulDemanderForte));
    }
}

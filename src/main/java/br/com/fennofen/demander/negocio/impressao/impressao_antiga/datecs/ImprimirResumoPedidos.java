/*
 * Builds a 47-column order summary and starts its printing. Chained setters capture the selected
 * period, status, type, activity, handler and order list. imprimir turns the list into per-type
 * totals, lays them out as text lines, packs those lines into a ProcessoImpressaoResumoPedido, and
 * then starts an EncontraImpressoraConectavelTask that receives that process through
 * aoLocalizarDevice. The setters must run before imprimir, and comDataInicialFinal must run before
 * comPeriodoSelecionado, because the latter copies textDatas at call time.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs;

import android.app.Activity;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.tasks.EncontraImpressoraConectavelTask;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.ValorPedidosPorTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido.ProcessoImpressaoResumoPedido;
import br.com.fennofen.demander.negocio.ui.MyStatusPedidoSpinner;
import br.com.fennofen.demander.negocio.ui.MyTipoPedidoSpinner;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImprimirResumoPedidos {

    private List<Pedido> listaPedidos;
    private List<ValorPedidosPorTipoPedido> listaResumoPedidos;
    private String periodo;
    private String statusPedido;
    private String tipoPedido;
    private Pedido pedido;
    private Activity activity;
    private List<String> linhasImpressao;
    private String textDatas;
    private ProcessoImpressaoResumoPedido processoImpressaoResumoPedido;
    private Handler handler;

    public List<Pedido> getListaPedidos() {
        return listaPedidos;
    }

    public ImprimirResumoPedidos comListaPedidos(List<Pedido> lista) {
        this.listaPedidos = lista;
        return this;
    }

    public ImprimirResumoPedidos comPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImprimirResumoPedidos comPeriodoSelecionado(Spinner spiPeriodo) {
        // Position 6 takes the date-range text built earlier by comDataInicialFinal (null if that
        // was not called yet); any other position prints the spinner item's own text.
        if (spiPeriodo.getSelectedItemPosition() == 6) {
            this.periodo = textDatas;
        } else {
            this.periodo = spiPeriodo.getSelectedItem().toString();
        }
        return this;
    }

    public ImprimirResumoPedidos comDataInicialFinal(EditText edDataInic, EditText edDataFim) {
        this.textDatas = RString.obter(R.string.de_x_ate_x, edDataInic.getText(), edDataFim.getText());
        return this;
    }

    public ImprimirResumoPedidos comStatusPedidoSelecionado(MyStatusPedidoSpinner statusSpinner) {
        // A null spinner or position 0 leaves statusPedido null, which makes montarStringImpressao
        // drop the status line entirely.
        if (statusSpinner == null || statusSpinner.getSelectedItemPosition() == 0) {
            this.statusPedido = null;
        } else {
            this.statusPedido = statusSpinner.getSelectedItem().toString();
        }
        return this;
    }

    public ImprimirResumoPedidos comTipoPedidoSelecionado(MyTipoPedidoSpinner tipoSpinner) {
        if (tipoSpinner == null || tipoSpinner.getSelectedItemPosition() == 0) {
            this.tipoPedido = "TODOS";
        } else {
            this.tipoPedido = tipoSpinner.getObjetoSelecionado().getDescTipoPedido();
        }
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public ImprimirResumoPedidos comActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public ImprimirResumoPedidos comHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * The steps run in a fixed order: summary list, text lines, process setup, then printer
     * search, since the search is given the process built by enviarParaImpressao. Any exception
     * becomes an ETryedException carrying only the original message.
     */
    public void imprimir() throws ETryedException {
        try {
            this.listaResumoPedidos = new ArrayList<>();
            this.listaResumoPedidos = new ValorPedidosPorTipoPedido().getListaValorResumoPedidos(listaPedidos);
            montarStringImpressao();
            enviarParaImpressao();
            procurarImpressoraDatecsEImprimir();
        } catch (Exception e) {
            throw new ETryedException(e.getMessage());
        }
    }

    private void procurarImpressoraDatecsEImprimir() {
        // Only printers named in getImpressorasPermitidas are allowed, and
        // processoImpressaoResumoPedido must already be configured when it is registered here
        // through aoLocalizarDevice.
        new EncontraImpressoraConectavelTask()
                .comActivity(activity)
                .comListaDeImpressorasPermitidas(getImpressorasPermitidas())
                .aoLocalizarDevice(processoImpressaoResumoPedido)
                .execute();
    }

    /**
     * Rebuilds linhasImpressao from scratch on each call: a header with company, report name and
     * emission time, then the filter lines, then one right-aligned line per type, a separator and
     * the grand total.
     */
    private void montarStringImpressao() {
        linhasImpressao = new ArrayList<>();
        linhasImpressao.add("                                               ");
        // Each label is uppercased and passed through StringUtils.replaceSpecial, then formatted
        // as label: value.
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.Empresa)), Util.getClienteFennofen().getNomeFantasia()));
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.relatorio)), RString.obter(R.string.resumo_pedidos)));
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.emissao)), Data.DateTimeToStr(Data.Agora())));
        linhasImpressao.add("-----------------------------------------------");
        linhasImpressao.add("                                               ");
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.Periodo)), StringUtils.replaceSpecial(periodo)));
        if (statusPedido != null) {
            linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.status_pedido)), StringUtils.replaceSpecial(statusPedido)));
        }
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.filtro)), StringUtils.replaceSpecial(tipoPedido)));
        linhasImpressao.add(String.format("%s: %s", StringUtils.replaceSpecial(RString.obterToUpper(R.string.representante)), StringUtils.replaceSpecial(Util.getVendedorSelecionado().getNome())));
        linhasImpressao.add("                                               ");
        linhasImpressao.add(String.format("%s                                %s",
                StringUtils.replaceSpecial(RString.obterToUpper(R.string.tipo)),
                StringUtils.replaceSpecial(RString.obterToUpper(R.string.ValorTotal))));
        linhasImpressao.add("-----------------------------------------------");
        // Running sum of every item's value for the total line; with an empty summary list it
        // stays 0.0, so only the header, the separators and a zero total print.
        Double total = 0.0;
        for (ValorPedidosPorTipoPedido item : listaResumoPedidos) {
            String valor = Formatacao.FormatarMoeda(item.getValorTotal());
            total += item.getValorTotal();
            // Example: a 5-character description and an 8-character formatted value get 34 spaces,
            // giving exactly 47 columns; if the two already reach 47, no space is added and the
            // line runs past 47.
            String impressao = StringUtils.replaceSpecial(item.getDescTipoPedido());
            // completa com espaços até 47 colunas, alinhando o valor à direita
            while (impressao.length() + valor.length() < 47) {
                impressao += " ";
            }
            impressao += valor;
            linhasImpressao.add(impressao);
        }
        linhasImpressao.add("-----------------------------------------------");
        String linhaTotal = StringUtils.replaceSpecial(RString.obterToUpper(R.string.Total));
        String valor = Formatacao.FormatarMoeda(total);
        // Same 47-column right alignment as the item lines, applied to the total label and the
        // formatted sum.
        while (linhaTotal.length() + valor.length() < 47) {
            linhaTotal += " ";
        }
        linhaTotal += valor;
        linhasImpressao.add(linhaTotal);
        linhasImpressao.add(" ");
        linhasImpressao.add(" ");
        linhasImpressao.add(" ");
    }

    private void enviarParaImpressao() {
        // Only creates and configures the process with the order, activity, handler and lines; the
        // printer search started next is what receives it.
        this.processoImpressaoResumoPedido = new ProcessoImpressaoResumoPedido();
        processoImpressaoResumoPedido
                .comPedido(pedido)
                .comActivity(this.activity)
                .comHandler(this.handler)
                .comAsLinhasParaImpressao(linhasImpressao);
    }

    private List<String> getImpressorasPermitidas() {
        // The allowed names come from string resources, so the accepted printers follow those
        // resource values.
        List<String> lista = new ArrayList<>();
        lista.add(RString.obter(R.string.mpt_III));
        lista.add(RString.obter(R.string.dpp_350));
        lista.add(RString.obter(R.string.leopardo_a7));
        return lista;
    }
}

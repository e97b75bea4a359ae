/*
 * Builder-style setters fill the fields and return the same object, so a caller can chain them and
 * then call executar once. Context, tableLayout and cenarios must be set before executar. The
 * other two setters are optional: the stock column stays off and the factor stays 1. executar only
 * appends views and never removes rows the layout already holds, so calling it twice on one layout
 * adds a second header and a second set of rows.
 */
package br.com.fennofen.demander.negocio.itempedido.ultimosprecos;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;

import java.util.List;

/**
 * Fills a TableLayout with the client's last purchases of a product: a bold header, then one row
 * per scenario (order type, date, quantity, unit price, order number), plus the counted stock
 * column when setExibirContagemEstoque is on. The font is scaled by the factor, 1 by default.
 */
public class ConstrutorTabelaUltimaVendas {

    private Context context;
    private TableLayout tableLayout;
    private List<CenarioHistoricoCompra> cenarios;
    private boolean exibirContagemEstoque;
    /**
     * With the default 1.0, the factor passed to EscalonamentoDeView leaves the base text size of
     * 13 as it is.
     */
    private double fatorFonte = 1.0;

    public ConstrutorTabelaUltimaVendas setContext(Context context) {
        this.context = context;
        return this;
    }

    public ConstrutorTabelaUltimaVendas setTableLayout(TableLayout tableLayout) {
        this.tableLayout = tableLayout;
        return this;
    }

    public ConstrutorTabelaUltimaVendas setCenarios(List<CenarioHistoricoCompra> cenarios) {
        this.cenarios = cenarios;
        return this;
    }

    public ConstrutorTabelaUltimaVendas setExibirContagemEstoque(boolean exibirContagemEstoque) {
        this.exibirContagemEstoque = exibirContagemEstoque;
        return this;
    }

    public ConstrutorTabelaUltimaVendas setFatorFonte(double fatorFonte) {
        this.fatorFonte = fatorFonte;
        return this;
    }

    /**
     * The header and every data row go through the same checks on exibirContagemEstoque, so the
     * column count stays equal in each row. An empty cenarios list gives a table with the header
     * alone. A null list fails in the for-each.
     */
    public void executar() {
        TableRow cabecalho = new TableRow(context);
        adicionarCelula(cabecalho, "Tipo", Gravity.LEFT, Typeface.BOLD);
        adicionarCelula(cabecalho, "Data", Gravity.LEFT, Typeface.BOLD);
        adicionarCelula(cabecalho, "Qtde", Gravity.RIGHT, Typeface.BOLD);
        adicionarCelula(cabecalho, "Valor unit.", Gravity.RIGHT, Typeface.BOLD);
        adicionarCelula(cabecalho, "Pedido", Gravity.RIGHT, Typeface.BOLD);
        if (exibirContagemEstoque)
            adicionarCelula(cabecalho, "Estoque", Gravity.RIGHT, Typeface.BOLD);
        tableLayout.addView(cabecalho);

        for (CenarioHistoricoCompra cenario : cenarios) {
            TableRow linha = new TableRow(context);
            adicionarCelula(linha, cenario.obterDescTipoPedido(), Gravity.LEFT, Typeface.NORMAL);
            adicionarCelula(linha, cenario.data, Gravity.LEFT, Typeface.NORMAL);
            adicionarCelula(linha, cenario.quantidade, Gravity.RIGHT, Typeface.NORMAL);
            adicionarCelula(linha, cenario.valorUnitario, Gravity.RIGHT, Typeface.NORMAL);
            adicionarCelula(linha, cenario.numPedido, Gravity.RIGHT, Typeface.NORMAL);
            if (exibirContagemEstoque)
                adicionarCelula(linha, cenario.estoque, Gravity.RIGHT, Typeface.NORMAL);
            tableLayout.addView(linha);
        }
    }

    private void adicionarCelula(TableRow tableRow, String texto, int cellGravity, int typeFaceStyle) {
        // Each cell is a new TextView inflated from the shared layout with no parent. The TableRow
        // it is added to is what places it.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.textview_table_historico_compras, null);
        textView.setGravity(cellGravity);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setText(texto);
        // The fixed size is set before the call to EscalonamentoDeView.aplicarFonte. If these two
        // lines were swapped, the 13 would overwrite any text size that call sets.
        textView.setTextSize(13);
        EscalonamentoDeView.aplicarFonte(textView, fatorFonte);
        textView.setTypeface(Typeface.defaultFromStyle(typeFaceStyle));
        // TextView.setPadding takes raw pixels, so this padding does not follow the font factor.
        textView.setPadding(12, 4, 12, 4);
        tableRow.addView(textView);
    }
}

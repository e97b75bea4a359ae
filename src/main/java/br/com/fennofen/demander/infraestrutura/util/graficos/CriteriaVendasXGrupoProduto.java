/*
 * Loads the sales value of each product group for the selected salesperson from
 * RelatorioCurvaABCDAO over a very wide date window. It then appends every returned
 * ItemRelatorioCurvaABC to dados.
 */
package br.com.fennofen.demander.infraestrutura.util.graficos;

import br.com.fennofen.demander.dominio.sqlite.DAO.RelatorioCurvaABCDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioCurvaABC;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CriteriaVendasXGrupoProduto extends CriteriaDadosChartCustom{

    @Override
    protected void construirDados() {
        // Any failure is logged, and dados keeps only what it already held.
        try {
            // The pattern has no seconds field, but SimpleDateFormat.parse stops once the pattern
            // is satisfied, so the trailing :00 is ignored and both strings still parse.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
           // The two bounds sit two centuries apart, which gives the DAO's date filter a very wide
           // window.
           Date data1 = format.parse("1950-01-01 00:00:00");
           Date data2 = format.parse("2150-01-01 00:00:00");

            List<ItemRelatorioCurvaABC> items = RelatorioCurvaABCDAO.getInstance().ListarValorVendasPorGrupoProduto(data1,
                                                                                                                        data2,
                                                                                                                        Util.getVendedorSelecionado(),
                                                                                                                        "");
            // Items are appended to dados rather than replacing it, so anything already in the
            // list stays ahead of them.
            for (ItemRelatorioCurvaABC item : items) {
                dados.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

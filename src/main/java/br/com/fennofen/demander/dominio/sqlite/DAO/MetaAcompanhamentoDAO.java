/*
 * Produces goal-tracking rows that pair a target value with the amount achieved, by running
 * aggregate SQL and mapping each result row. listar chooses which MetaValor column to compare with
 * which sales-view column. listarMeta then assembles the query for one perspective level, narrowed
 * by the codes chosen at lower levels through getFiltroNiveisInferiores. obterListaParaUmGrafico
 * is a separate per-client query over orders. closeDB closes the shared handle, and the next
 * getInstance call reopens it.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.MetaAcompanhamento;
import br.com.fennofen.demander.dominio.sqlite.model.MetaNivelPerspectiva;
import br.com.fennofen.demander.dominio.sqlite.model.OpcoesMetaPerspectiva;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.meta.FiltroAcompanhamentoMeta;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;

import java.util.List;

public class MetaAcompanhamentoDAO extends br.com.fennofen.framework.DAO.CustomDAO<MetaAcompanhamento>{

    protected static MetaAcompanhamentoDAO instance;

    static{

        instance = new MetaAcompanhamentoDAO();
    }

    @Override
    protected String Tabela() {
        return "MetaPerspectiva";
    }


    /**
     * Replaces a null or closed handle with a fresh writable database, which is what makes calling
     * getInstance after closeDB work.
     */
    public static synchronized MetaAcompanhamentoDAO getInstance(){
        if(instance.db ==null)
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        else if(!instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        return instance;
    }

    public int CountTodos() {
        String query = "SELECT COUNT(1) FROM " + Tabela();
        return cursorToCount(db.rawQuery(query, null));
    }

    /**
     * Returns at most one item because of LIMIT 1: the client's goal whose period contains today,
     * taking the earliest start date. The perspective's only level must be Cliente, since the NOT
     * IN excludes any perspective with another level. valorAtingido sums valorTotalComImpostos
     * over that client's non-cancelled orders issued inside the period whose order type has
     * consideraPedido = 1. descricao is the client's nomeFantasia.
     */
    public List<MetaAcompanhamento> obterListaParaUmGrafico(String codCliente) {

        String query = "select metavalor.codcliente as identificador, metavalor.valorMeta as valorMeta," +
                            "(SELECT sum(ip.valorTotalComImpostos) as totalValor FROM ItemPedido ip " +
                            "INNER JOIN Pedido p ON (p.uniqueID = ip.uniqueIDPedido " +
                                "AND (SELECT strftime('%Y-%m-%d', p.dataEmissao)) BETWEEN metavalor.datainicio  AND metavalor.datafim) " +
                                "INNER JOIN ConfigTipoPedido tp ON tp.codTipoPedido = p.codTipoPedido " +
                            "WHERE tp.consideraPedido = 1 AND p.cancelado = 0 AND p.codCliente = metavalor.codcliente) as valorAtingido, " +
                            "(SELECT cliente.nomeFantasia from Cliente cliente where cliente.codigo = metavalor.codcliente) as descricao " +
                        "from metanivelperspectiva, metavalor " +
                            "where metanivelperspectiva.codMEtaPerspectiva = metavalor.codMEtaPerspectiva " +
                            "and descricao = 'Cliente' "+
                            "and (SELECT strftime('%Y-%m-%d', '" + Data.DateToSqlLite(Data.Hoje()) + "')) " +
                                "BETWEEN metavalor.datainicio AND metavalor.datafim AND metavalor.codcliente = ? " +
                            "and metanivelperspectiva.codMetaPerspectiva not in " +
                            "( select codMetaPerspectiva from metanivelperspectiva where descricao <> 'Cliente' group by codMetaPerspectiva ) " +
                        "ORDER BY metavalor.datainicio " +
                        "LIMIT 1";

        return cursorToList(db.rawQuery(query, new String[]{codCliente}));
    }

    /**
     * Closes the shared connection, so obtain the DAO through getInstance again before the next
     * query to open a new handle.
     */
    public void closeDB() {
        db.close();
    }

    /**
     * The level's descricao serves as the table name (alias D) and as the suffix of the cod
     * columns in MetaValor and VW_DadosBaseMeta; "Vendedor" gives table Vendedor and column
     * codVendedor. valorMeta sums only positive campoMetaValor values for the exact
     * dataInicio/dataFim. valorAtingido sums campoVendasView with no date condition in this query.
     * Both subqueries and the IN list apply the same lower-level filters.
     */
    public List<MetaAcompanhamento> listarMeta(OpcoesMetaPerspectiva opcoes, MetaNivelPerspectiva meta, List<FiltroAcompanhamentoMeta> filtros, String filtro, String ordenacao, String campoMetaValor, String campoVendasView) throws ETryedException {

        String descricaoPerspectiva = meta.getDescricao();
        int nivel = meta.getNivel();

        List<MetaNivelPerspectiva> niveis = MetaNivelPerspectivaDAO.getInstance().listarNiveisInferiores(opcoes.getMetaPerspectiva(),nivel);

        StringBuilder query = new StringBuilder();

        query.append(String.format("SELECT D.%s as 'descricao', D.codigo as 'identificador' ,  ", meta.getCampoIdentificadoor()));

        query.append(String.format("(%s) as valorMeta,",String.format("SELECT SUM (MV."+ campoMetaValor +") FROM MetaValor MV  " +
                " WHERE D.codigo = MV.cod%s AND MV.codMetaPerspectiva = '%s' " +
                " AND MV.dataInicio = '%s' " +
                " AND MV.dataFim = '%s' %s AND ( " + campoMetaValor + " > 0 AND " + campoMetaValor + " IS NOT NULL ) ",
                descricaoPerspectiva,opcoes.getCodPerspectiva(),Data.DateToSqlLite(opcoes.getDataInicio()),Data.DateToSqlLite(opcoes.getDataFim()),  getFiltroNiveisInferiores(niveis,filtros,"MV."))
        ));

        query.append(String.format("(%s) as valorAtingido",String.format("SELECT SUM(View.%s)  FROM %s View " +
                " WHERE View.cod%s = D.codigo %s",campoVendasView,"VW_DadosBaseMeta",descricaoPerspectiva, getFiltroNiveisInferiores(niveis,filtros,"View."))
        ));

        query.append(" FROM " + descricaoPerspectiva + " D " +
                " WHERE 1=1");

        // At the Vendedor level, rows are limited to the codes in VendedorDAO's comma-separated
        // list.
        if(fazWhereParaVendedor(meta)){
            query.append(" AND  D.codigo IN (" + VendedorDAO.getInstance().ListarVendedoresGerenciadosSeparadosPorVirgula() + ")");
        }
        // Keeps only codes that have a MetaValor row for this perspective and period, so entries
        // with no goal are left out.
        query.append(String.format(" AND D.codigo IN (Select cod%s from MetaValor " +
                "where codMetaPerspectiva = '%s' " +
                "%s " +
                "AND dataInicio = '%s' " +
                "AND dataFim = '%s' " +
                ") ",descricaoPerspectiva, opcoes.getCodPerspectiva(), getFiltroNiveisInferiores(niveis,filtros,""), Data.DateToSqlLite(opcoes.getDataInicio()), Data.DateToSqlLite(opcoes.getDataFim())));

        // The built query is wrapped so the text filter and sort apply to its computed columns.
        // The same LIKE pattern is bound to both descricao and identificador, and ties under
        // ordenacao are broken by descricao.
        String sql = String.format("SELECT v.* FROM (%s) as v WHERE v.descricao LIKE ? or v.identificador LIKE ? ORDER BY %s, descricao" ,query.toString(),ordenacao);
        String filtroLike = "%" + Util.FiltroMagico(filtro) + "%";
        Cursor cursor =  db.rawQuery(sql,new String[]{filtroLike, filtroLike});

        return cursorToList(cursor);
    }


    /**
     * visualizacao selects the measured pair. 1 gives quantity (qtdeMeta vs qtde), 2 net weight, 3
     * gross weight, and any other value gives money: valorMeta vs the column from
     * getNomeCampoValorMetaApurado.
     */
    public List<MetaAcompanhamento> listar(OpcoesMetaPerspectiva opcoes, MetaNivelPerspectiva meta, int visualizacao, List<FiltroAcompanhamentoMeta> filtros, String filtro, String ordenacao) throws ETryedException {

        switch (visualizacao){
            case 1:
                return listarMeta(opcoes, meta, filtros,filtro,ordenacao,"qtdeMeta","qtde");
            case 2:
                return listarMeta(opcoes, meta, filtros,filtro,ordenacao,"pesoLiquidoMeta","pesoLiquido");
            case 3:
                return listarMeta(opcoes, meta, filtros,filtro,ordenacao,"pesoBrutoMeta","pesoBruto");
            default:
                return listarMeta(opcoes, meta, filtros,filtro,ordenacao,"valorMeta",getNomeCampoValorMetaApurado());

        }
    }

    /**
     * Compares goals against totals with taxes when the client configuration counts taxes toward
     * the goal, and otherwise against discounted product totals.
     */
    private String getNomeCampoValorMetaApurado(){
        if (Util.getClienteFennofen().isConsiderarValorImpostosNaMeta()){
            return "valorTotalComImpostos";
        }
        return "valorTotalProdutosComDesconto";
    }

    /**
     * Emits one "AND <prefix>cod<descricao> = '<code>'" clause per lower level, taking the code
     * from filtros at index nivel - 1. filtros must therefore hold an entry for every lower level.
     * Example: level 1 "Supervisor", filtros.get(0) code "10" and prefix "MV." give AND
     * MV.codSupervisor = '10'. An empty niveis list adds no condition.
     */
    private String getFiltroNiveisInferiores(List<MetaNivelPerspectiva> niveis, List<FiltroAcompanhamentoMeta> filtros, String nomeTabela){
        StringBuilder sb = new StringBuilder();
        for (MetaNivelPerspectiva p : niveis){
            sb.append("AND " + nomeTabela + "cod" + p.getDescricao() + " = '" +filtros.get(p.getNivel() -1).getCodigo() + "'");
        }
        return sb.toString();
    }

    protected boolean fazWhereParaVendedor(MetaNivelPerspectiva meta) {
        return meta.getDescricao().equals("Vendedor");
    }

    @Override
    protected MetaAcompanhamento fillObject(Cursor c) {
        MetaAcompanhamento perspectiva = new MetaAcompanhamento();
        perspectiva.setDescricao(c.getString(c.getColumnIndexOrThrow("descricao")));
        perspectiva.setValorMeta(c.getDouble(c.getColumnIndexOrThrow("valorMeta")));
        perspectiva.setValorMetaAtingida(c.getDouble(c.getColumnIndexOrThrow("valorAtingido")));
        perspectiva.setIdentificador(c.getString(c.getColumnIndexOrThrow("identificador")));
        return perspectiva;
    }

    @Override
    protected ContentValues getContentValues(MetaAcompanhamento metaPerspectivaAcompanhamento) {
        return null;
    }


}

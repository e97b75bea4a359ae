/*
 * Stores commission configuration rows and picks the one that applies to a sale.
 * CriarListaDadosComissoes maps the order's and product's codes by level name, and the
 * ComissaoNivel levels are read in ascending nivel order. For each level a probe query decides
 * whether that level filters on the sale's code or on the literal XX. The resulting LIKE clauses
 * and bound values form one SELECT ordered by faixaInicioPercentual descending, and the first row
 * whose isComissaoDaVenda accepts the scenario is returned. The remaining methods are the
 * CustomDAO mapping hooks for cursors, ContentValues and tokenized lines.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ComissaoConfig;
import br.com.fennofen.demander.dominio.sqlite.model.ComissaoNivel;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.comissao.CenarioComissao;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class ComissaoConfigDAO extends CustomDAO<ComissaoConfig> {

    /**
     * This is the single shared instance. Its db field is filled lazily by getInstance, so reach
     * it through getInstance rather than through this field.
     */
    protected static ComissaoConfigDAO instance = new ComissaoConfigDAO();

    @Override
    protected String Tabela() {
        return "ComissaoConfig";
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Rows are updated and deleted by idRetaguarda, which valorDeleteUpdate converts to text
        // for the selection argument.
        return "idRetaguarda";
    }

    @Override
    protected String valorDeleteUpdate(ComissaoConfig obj) {
        return String.valueOf(obj.getIdRetaguarda());
    }

    /**
     * A null or closed handle is replaced with a writable database from DBHelper before the
     * instance is returned.
     */
    public static synchronized ComissaoConfigDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected ComissaoConfig fillObject(Cursor cursor) {
        final ComissaoConfig entidade = new ComissaoConfig();

        // getColumnIndex returns -1 for a missing column instead of throwing, so these names must
        // match the table's columns exactly.
        entidade.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        entidade.setIdRetaguarda(cursor.getInt(cursor.getColumnIndex("idRetaguarda")));

        entidade.setCodVendedor(cursor.getString(cursor.getColumnIndex("codVendedor")));
        entidade.setCodEstado(cursor.getString(cursor.getColumnIndex("codEstado")));
        entidade.setCodCidade(cursor.getString(cursor.getColumnIndex("codCidade")));
        entidade.setCodRegiao(cursor.getString(cursor.getColumnIndex("codRegiao")));
        entidade.setCodCliente(cursor.getString(cursor.getColumnIndex("codCliente")));
        entidade.setCodGrupoCliente(cursor.getString(cursor.getColumnIndex("codGrupoCliente")));
        entidade.setCodGrupoProduto(cursor.getString(cursor.getColumnIndex("codGrupoProduto")));
        entidade.setCodMarca(cursor.getString(cursor.getColumnIndex("codMarca")));
        entidade.setCodProduto(cursor.getString(cursor.getColumnIndex("codProduto")));
        entidade.setCodListaPreco(cursor.getString(cursor.getColumnIndex("codListaPreco")));
        entidade.setCodCondicaoPagamento(cursor.getString(cursor.getColumnIndex("codCondicaoPagamento")));
        entidade.setCodFormaPagamento(cursor.getString(cursor.getColumnIndex("codFormaPagamento")));
        entidade.setCodFilialUnidade(cursor.getString(cursor.getColumnIndex("codFilialUnidade")));
        // The column is named codTipoPessoa while the property is TipoPessoa. getContentValues
        // uses the same pairing.
        entidade.setTipoPessoa(cursor.getString(cursor.getColumnIndex("codTipoPessoa")));

        entidade.setFaixaInicioPercentual(cursor.getDouble(cursor.getColumnIndex("faixaInicioPercentual")));
        entidade.setFaixaFimPercentual(cursor.getDouble(cursor.getColumnIndex("faixaFimPercentual")));
        entidade.setFaixaInicioQtde(cursor.getDouble(cursor.getColumnIndex("faixaInicioQtde")));
        entidade.setFaixaFimQtde(cursor.getDouble(cursor.getColumnIndex("faixaFimQtde")));
        entidade.setPercentualComissao(cursor.getDouble(cursor.getColumnIndex("percentualComissao")));
        return entidade;
    }

    @Override
    protected ContentValues getContentValues(ComissaoConfig obj) {
        ContentValues content = new ContentValues();

        // The local id is not written, only idRetaguarda, the criteria columns and the band
        // columns.
        content.put("idRetaguarda", obj.getIdRetaguarda());

        content.put("codVendedor", obj.getCodVendedor());
        content.put("codEstado", obj.getCodEstado());
        content.put("codCidade", obj.getCodCidade());
        content.put("codRegiao", obj.getCodRegiao());
        content.put("codCliente", obj.getCodCliente());
        content.put("codGrupoCliente", obj.getCodGrupoCliente());
        content.put("codGrupoProduto", obj.getCodGrupoProduto());
        content.put("codMarca", obj.getCodMarca());
        content.put("codProduto", obj.getCodProduto());
        content.put("codListaPreco", obj.getCodListaPreco());
        content.put("codCondicaoPagamento", obj.getCodCondicaoPagamento());
        content.put("codFormaPagamento", obj.getCodFormaPagamento());
        content.put("codFilialUnidade", obj.getCodFilialUnidade());
        content.put("codTipoPessoa", obj.getTipoPessoa());

        content.put("faixaInicioPercentual", obj.getFaixaInicioPercentual());
        content.put("faixaFimPercentual", obj.getFaixaFimPercentual());
        content.put("faixaInicioQtde", obj.getFaixaInicioQtde());
        content.put("faixaFimQtde", obj.getFaixaFimQtde());
        content.put("percentualComissao", obj.getPercentualComissao());

        return content;
    }

    @Override
    public ComissaoConfig criarByTokenizer(StringTokenizer st) {
        // Token order is fixed at 20 tokens: idRetaguarda, then 14 code strings from codVendedor
        // to tipoPessoa, then 5 doubles from faixaInicioPercentual to percentualComissao. The
        // incoming line must follow the same layout.
        Integer idRetaguarda = MStringTokenizer.converterParaInt(st);

        ComissaoConfig obj = new ComissaoConfig();
        obj.setIdRetaguarda(idRetaguarda);

        obj.setCodVendedor(MStringTokenizer.converterParaString(st));
        obj.setCodEstado(MStringTokenizer.converterParaString(st));
        obj.setCodCidade(MStringTokenizer.converterParaString(st));
        obj.setCodRegiao(MStringTokenizer.converterParaString(st));
        obj.setCodCliente(MStringTokenizer.converterParaString(st));
        obj.setCodGrupoCliente(MStringTokenizer.converterParaString(st));
        obj.setCodGrupoProduto(MStringTokenizer.converterParaString(st));
        obj.setCodMarca(MStringTokenizer.converterParaString(st));
        obj.setCodProduto(MStringTokenizer.converterParaString(st));
        obj.setCodListaPreco(MStringTokenizer.converterParaString(st));
        obj.setCodCondicaoPagamento(MStringTokenizer.converterParaString(st));
        obj.setCodFormaPagamento(MStringTokenizer.converterParaString(st));
        obj.setCodFilialUnidade(MStringTokenizer.converterParaString(st));
        obj.setTipoPessoa(MStringTokenizer.converterParaString(st));

        obj.setFaixaInicioPercentual(MStringTokenizer.converterParaDouble(st));
        obj.setFaixaFimPercentual(MStringTokenizer.converterParaDouble(st));
        obj.setFaixaInicioQtde(MStringTokenizer.converterParaDouble(st));
        obj.setFaixaFimQtde(MStringTokenizer.converterParaDouble(st));
        obj.setPercentualComissao(MStringTokenizer.converterParaDouble(st));

        return obj;
    }

    /**
     * Returns every config row that passes the scenario's level filters, highest
     * faixaInicioPercentual first. It throws if the scenario lacks an order or a product, and
     * returns an empty list when no levels exist.
     */
    public List<ComissaoConfig> listarTodasAsConfiguracoesDoCenario(final CenarioComissao cenario) throws Exception {
        //Recuperar Lista configuração
        HashMap<String, String> hash = CriarListaDadosComissoes(cenario.getPedido(), cenario.getProduto());
        // Ascending nivel order matters because each level's probe in MontarListaDeParametros is
        // narrowed by the values already chosen for the earlier levels.
        List<ComissaoNivel> comissaoNiveis = ComissaoNivelDAO.getInstance().FindAllToOrder("nivel ASC");

        if(comissaoNiveis.isEmpty())
            return new ArrayList<ComissaoConfig>();

        // MontarListaDeParametros fills this list with one bound value per returned clause, in the
        // same order, so placeholders and arguments line up.
        List<String> valores = new ArrayList<String>();
        List<String> ordens = MontarListaDeParametros(comissaoNiveis, hash, valores);

        final String montarSQLParaListaDeConfiguracoes = MontarSQLParaListaDeConfiguracoes(ordens);
        return ListarBySql(montarSQLParaListaDeConfiguracoes, valores);
    }

    /**
     * Recupera todas as configurações e busca a que corresponde aos critérios para a determinação
     * da comissão
     * @param cenario contexto de vendas.
     * @return configuração da comissão
     */
    public ComissaoConfig ObterConfiguracaoDeComissao(final CenarioComissao cenario) throws Exception {
        // Each guard returns null instead of throwing, so callers must handle a missing
        // configuration. An order whose type reports naoConsideraPedido also gets null.
        if(cenario == null) return null;

        if(cenario.getPedido() == null) return null;

        if(cenario.getPedido().getConfigTipoPedido() == null) return null;

        if(cenario.getPedido().getConfigTipoPedido().naoConsideraPedido()) return null;

        List<ComissaoConfig> sql = getInstance().listarTodasAsConfiguracoesDoCenario(cenario);

        // Rows arrive sorted by faixaInicioPercentual descending. When several rows accept the
        // scenario, the one with the highest starting percentage wins.
        for (ComissaoConfig config : sql) {
            if(config.isComissaoDaVenda(cenario)){
                return config;
            }
        }


        return null;
    }

    /**
     * Monta o SELECT da tabela unindo as cláusulas recebidas com WHERE/AND.
     */
    private String MontarSQLParaListaDeConfiguracoes(final List<String> ordens) {
        // With no clauses the query has no WHERE and selects every row. This happens when no level
        // description matches a key of the map.
        StringBuilder sql = new StringBuilder("SELECT * FROM " + this.Tabela());
        int intContadorParametro = 0;
        for(String parametro : ordens) {
            // The first clause gets WHERE and every later one gets AND. For example, two clauses
            // give SELECT * FROM ComissaoConfig WHERE codVendedor LIKE ? AND codCliente LIKE ?.
            final String clausuala = intContadorParametro == 0 ? " WHERE " : " AND ";
            sql.append(clausuala). append(parametro);
            intContadorParametro++;
        }
        return sql.toString();
    }

    /**
     * Método responsável por montar os parâmetros do sql, com a finalidade de recuperar todas as configuraçoes
     * referente a esses paramêtros, posteriormente usando critérios de comparação para avaliar qual enquadra a venda
     */
    private List<String> MontarListaDeParametros(final List<ComissaoNivel> comissaoNiveis, final HashMap<String, String> hash) {
        // Passes a fresh list, so the chosen bound values are dropped and only the clause texts
        // come back.
        return MontarListaDeParametros(comissaoNiveis, hash, new ArrayList<String>());
    }

    /**
     * Example: take levels Vendedor then Cliente with map values 10 and 55. The first probe runs
     * WHERE codVendedor LIKE ? with [10]; rows exist, so values becomes [10]. The second runs
     * WHERE codCliente LIKE ? AND codVendedor LIKE ? with [55, 10]; no rows match, so values
     * becomes [10, XX]. The returned clauses are codVendedor LIKE ? and codCliente LIKE ?.
     */
    private List<String> MontarListaDeParametros(final List<ComissaoNivel> comissaoNiveis, final HashMap<String, String> hash, final List<String> valores) {
        List<String> ordens = new ArrayList<String>();
        for(ComissaoNivel comissaoNivel : comissaoNiveis){
            final String descricao = comissaoNivel.getDescricao();
            final String key = descricao;
            // A level whose description is not a map key adds neither a clause nor a value, which
            // keeps the two lists the same length.
            if (!hash.containsKey(key))
                continue;
            // The description is also concatenated as the column suffix cod plus descricao, so
            // level descriptions must name existing columns of this table.
            final String value = String.valueOf(hash.get(key));

            StringBuilder strClausula = new StringBuilder();
            for (String clausula : ordens) {
                strClausula.append(" AND ").append(clausula);
            }

            // The new value goes first because its placeholder comes before the earlier clauses in
            // the probe's WHERE text.
            List<String> argumentos = new ArrayList<String>();
            argumentos.add(value);
            argumentos.addAll(valores);

            final String sql = "SELECT * FROM " + this.Tabela() + " WHERE cod" + descricao + " LIKE ? " + strClausula.toString();
            List<ComissaoConfig> comissaoConfigs = this.ListarBySql(sql, argumentos);
            ordens.add("cod" + descricao + " LIKE ?");
            // A level keeps the sale's own value only if some row matches it together with the
            // earlier choices. Otherwise it is pinned to the literal XX, and later probes and the
            // final query look for that literal in this column.
            if(comissaoConfigs.size() > 0 ){
                valores.add(value);
            }
            else{
                valores.add("XX");
            }
        }
        return ordens;
    }

    /**
     * Método que monta o hash para definir qual os níveis de configurações a prioridade é atribuída
     */
    private HashMap<String, String> CriarListaDadosComissoes(final Pedido pedido, final Produto produto) throws Exception {
        // Both checks throw rather than return, so listarTodasAsConfiguracoesDoCenario fails for a
        // scenario without an order or a product. pedido.getCliente() is dereferenced below and
        // must be present.
        if(pedido == null) throw new ETryedExceptionSemSentry(RString.obter(R.string.pedido_nao_pode_ser_nulo));

        if(produto == null) throw new ETryedExceptionSemSentry(RString.obter(R.string.produto_nao_pode_ser_nulo));

        HashMap<String, String> hash = new HashMap<String, String>();
        // The keys equal ComissaoNivel descriptions, and each empty code falls back to xx. The
        // seller comes from Util.getVendedorSelecionado(), not from the order.
        hash.put("Vendedor", Util.isEmpty(Util.getVendedorSelecionado().getCodigo()) ? "xx" : Util.getVendedorSelecionado().getCodigo());
        hash.put("Estado", pedido.getCliente().getCidade() != null && !Util.isEmpty(pedido.getCliente().getCidade().getUf()) ? pedido.getCliente().getCidade().getUf(): "xx");
        hash.put("Cidade", pedido.getCliente().getCidade() != null && !Util.isEmpty(pedido.getCliente().getCidade().getCodigo()) ? pedido.getCliente().getCidade().getCodigo(): "xx");
        hash.put("Regiao", Util.isEmpty(pedido.getCliente().getCodRegiao()) ? "xx": pedido.getCliente().getCodRegiao());
        hash.put("Cliente", Util.isEmpty(pedido.getCliente().getCodigo()) ? "xx": pedido.getCliente().getCodigo());
        // GrupoCliente is always xx. GrupoProduto falls back to an empty string, not xx, when the
        // product has no group.
        hash.put("GrupoCliente", "xx");
        hash.put("GrupoProduto", produto.getGrupoProduto() != null ?  produto.getGrupoProduto().getCodigo(): "");
        hash.put("Marca", Util.isEmpty(produto.getCodMarca()) ? "xx": produto.getCodMarca());
        hash.put("Produto", Util.isEmpty(produto.getCodigo()) ? "xx": produto.getCodigo());
        hash.put("ListaPreco", Util.isEmpty(pedido.getCodListaPreco()) ? "xx": pedido.getCodListaPreco());
        hash.put("CondicaoPagamento", Util.isEmpty(pedido.getCodCondicaoPagamento()) ? "xx": pedido.getCodCondicaoPagamento());
        hash.put("FormaPagamento", Util.isEmpty(pedido.getCodFormaPagamento()) ? "xx": pedido.getCodFormaPagamento());
        hash.put("FilialUnidade", Util.isEmpty(pedido.getCodFilialUnidade()) ? "xx": pedido.getCodFilialUnidade());
        hash.put("TipoPessoa", !Util.isEmpty(pedido.getCliente().getTipoPessoa()) ? pedido.getCliente().getTipoPessoa(): "xx");
        return hash;
    }

    private List<ComissaoConfig> ListarBySql(String sql) {
        return ListarBySql(sql, new ArrayList<String>());
    }

    private List<ComissaoConfig> ListarBySql(String sql, List<String> argumentos) {
        // An empty statement short-circuits to an empty list without touching the database.
        if(Util.isEmpty(sql))
            return new ArrayList<ComissaoConfig>();

        // Every statement that passes through here, including each probe in
        // MontarListaDeParametros, gets this ORDER BY appended, so callers must not add their own
        // ordering clause.
        sql += " ORDER BY faixaInicioPercentual DESC ";
        // The arguments bind to the ? placeholders in list order.
        Cursor cursor = db.rawQuery(sql, argumentos.toArray(new String[argumentos.size()]));
        return cursorToList(cursor);
    }

}

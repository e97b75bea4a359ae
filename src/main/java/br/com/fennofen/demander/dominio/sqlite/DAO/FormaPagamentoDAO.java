/*
 * Reads and writes the FormaPagamento table in SQLite and builds the list of payment methods
 * allowed for an order. Rows, column values and tokenized sync records are mapped to and from the
 * model by fillObject, getContentValues and criarByTokenizer. listarFormasPagamento joins SQL
 * fragments in a fixed order: active-only, typed text, order-type restrictions, methods released
 * by the payment condition, then an optional OR for the client's own method, then ORDER BY. Each
 * fragment records its description for obterFiltrosAplicado. naoPodeUtilizarNoPedido treats a
 * missing or inactive method as unusable.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.realm.model.CondicaoFormaPagamentoRestricao;
import br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FormaPagamentoDAO extends CustomDAO<FormaPagamento> {

    //region - CONSTRUTOR

    protected static FormaPagamentoDAO instance = new FormaPagamentoDAO();

    //endregion

    //region - CONFIG

    @Override
    protected String Tabela() {
        return "FormaPagamento";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(FormaPagamento o) {
        return o.getCodigo();
    }

    //endregion

    //region - GETINSTANCE

    public static synchronized FormaPagamentoDAO getInstance(){

        // Reopens the writable database when the handle is null or closed. The method is
        // synchronized, so only one thread replaces the handle at a time.
        if(instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();

        return instance;
    }

    //endregion

    //region - FILLOBJECT

    @Override
    protected FormaPagamento fillObject(Cursor c){

        FormaPagamento model = new FormaPagamento();
        model.setSQLLiteId(c.getInt(c.getColumnIndex("id")));
        model.setCodigo(c.getString(c.getColumnIndex("codigo")));
        model.setDescricao(c.getString(c.getColumnIndex("descricao")));
        model.setAtivo(c.getInt(c.getColumnIndex("ativo")) == 1);
        model.setIdOperadoraCartao(c.getInt(c.getColumnIndex("idOperadoraCartao")));
        // The column valorPedidoMinimo fills valorMinimoPedido; getContentValues writes the same
        // column name.
        model.setValorMinimoPedido(c.getDouble(c.getColumnIndex("valorPedidoMinimo")));
        model.setPercJurosDesconto(c.getDouble(c.getColumnIndex("percJurosDesconto")));
        // Boolean columns are stored as integers, and only the value 1 maps to true.
        model.setConsideraLimiteCredito(c.getInt(c.getColumnIndex("consideraLimiteCredito")) == 1);

        return model;
    }

    @Override
    protected ContentValues getContentValues(FormaPagamento o) {

        ContentValues valores = new ContentValues();
        valores.put("codigo", o.getCodigo());
        valores.put("descricao", o.getDescricao());
        valores.put("ativo", o.getAtivo());
        valores.put("idOperadoraCartao", o.getIdOperadoraCartao());
        valores.put("valorPedidoMinimo", o.getValorMinimoPedido());
        valores.put("percJurosDesconto", o.getPercJurosDesconto());
        valores.put("consideraLimiteCredito", o.isConsideraLimiteCredito());

        return valores;
    }

    @Override
    public FormaPagamento criarByTokenizer(StringTokenizer token){

        // Tokens are read in record order with the code first; this order must match the sync
        // record layout field by field.
        String codigo = MStringTokenizer.converterParaString(token);

        FormaPagamento model = new FormaPagamento();
        model.setCodigo(codigo);
        model.setDescricao(MStringTokenizer.converterParaString(token));
        model.setAtivo(MStringTokenizer.converterParaBoolean(token));
        model.setIdOperadoraCartao(MStringTokenizer.converterParaInt(token));
        model.setValorMinimoPedido(MStringTokenizer.converterParaDouble(token));
        model.setPercJurosDesconto(MStringTokenizer.converterParaDouble(token));

        // campo opcional: se não vier no registro, considera falso
        model.setConsideraLimiteCredito(token.hasMoreElements() && MStringTokenizer.converterParaBoolean(token));

        return model;
    }

    //endregion

    //region - LISTAGEM

    /** FINALIDADE: Listar formas de pagamentos conforme o filtro requisitado*/
    public RetornoListagem<FormaPagamento> listarFormasPagamento(String textoFiltroDigitado, Cliente clienteSelecionado, ConfigTipoPedido tipoPedidoSelecionado, CondicaoPagamento condicaoSelecionada)
    {
        // Resets the descriptions so that only the filters from this call are reported.
        limparDescFiltroAplicado();
        String query = addSelectPadrao() + addWhereFiltroPorAtivos();
        query += addWhereFiltroDigitado(textoFiltroDigitado);
        query += addWhereFormaRestritaPorTipoPedido(tipoPedidoSelecionado);
        query += addWhereFormaLiberadaPelaCondicao(condicaoSelecionada, clienteSelecionado);
        // This OR comes after all the AND fragments, and AND binds tighter than OR in SQL, so the
        // WHERE reads as (all earlier conditions) OR (codigo = client's method AND ativo = 1). For
        // example, a client method "5" excluded by the order type still appears in the list.
        query += addWhereOrFormaDefinidaNoCliente(clienteSelecionado);
        query += addOrderBy();

        List<FormaPagamento> listaCompleta = cursorToList(db.rawQuery(query, null));
        return new RetornoListagem<>(listaCompleta, query, obterFiltrosAplicado(), listaCompleta.size());
    }

    /** FINALIDADE: Condição de listar somente registros ativos*/
    private String addWhereFiltroPorAtivos()
    {
        String query = String.format(" %s = '1' ", "ativo");
        addDescFiltroAplicado(RString.obter(R.string.somente_ativos), query);
        return query;
    }

    /** FINALIDADE: Condições dos filtros digitados pelo usuário*/
    private String addWhereFiltroDigitado(String textoFiltroDigitado)
    {
        if(Util.isEmpty(textoFiltroDigitado))
            return " ";

        String palavra = Util.ajustarFiltroBuscaInicioDesc(textoFiltroDigitado);
        String query = String.format(" AND ( %s%s OR %s%s ) ", "codigo", palavra, "descricao", Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(textoFiltroDigitado)));
        addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), query);
        return query;
    }

    /** FINALIDADE: Condição de formas de pagamento restritas por tipo de pedido*/
    private String addWhereFormaRestritaPorTipoPedido(ConfigTipoPedido tipoPedidoSelecionado)
    {
        // With no order type selected, no restriction is added; the single space keeps the query
        // valid.
        if(tipoPedidoSelecionado == null)
            return " ";

        List<FormaPagamento_Restricoes> listaRestricoes = FormaPagamento_Restricoes.obterTodosByTipoPedido(tipoPedidoSelecionado.getCodTipoPedido());
        List<String> listaCodFormas = new ArrayList<>();
        for(FormaPagamento_Restricoes item : listaRestricoes)
            listaCodFormas.add(item.getCodFormaPagamento());

        if(listaCodFormas.isEmpty())
            return " ";

        // Methods restricted for the order type are excluded with NOT IN. An empty restriction
        // list returns early, so the IN list is never empty here.
        String query = String.format(" AND %s NOT IN ( %s ) ", "codigo", Util.obterListaValoresParaSql(listaCodFormas));
        addDescFiltroAplicado(RString.obter(R.string.forma_restrita_por_tipo_de_pedido), query);
        return query;
    }

    /** FINALIDADE: Condição de formas pagamento que estão liberadas pela condição de pagamento*/
    private String addWhereFormaLiberadaPelaCondicao(CondicaoPagamento condicaoSelecionada, Cliente clienteSelecionado)
    {
        // se a tabela de condição x forma de pag estiver vazia, deve considerar todas as formas ativas
        if(!CondicaoFormaPagamentoRestricao.existeRegistroNaTabela())
            return " ";

        // se não foi possível identificar a condição selecionada, deve considerar todas as formas ativas
        if(condicaoSelecionada == null)
            return " ";

        // forma de pagamento definida e bloqueada no cliente
        if(clienteSelecionado != null)
            if (Util.isNotEmpty(clienteSelecionado.getCodFormaPagamento())) {
                // When the client has its own method and blocks payment methods, the filter by
                // payment condition is skipped.
                if (clienteSelecionado.getBloqueiaFormaPagamento())
                    return " ";
            }

        // Only the methods released for the condition remain; if none are configured, all active
        // methods stay in the list.
        List<String> listaCodFormasLiberadas = CondicaoFormaPagamentoRestricao.obterCodFormasLiberadasByCondicaoPagamento(condicaoSelecionada.getCodigo());
        if(listaCodFormasLiberadas.isEmpty())
            return " ";

        String query = String.format(" AND %s IN ( %s ) ", "codigo", Util.obterListaValoresParaSql(listaCodFormasLiberadas));
        addDescFiltroAplicado(RString.obter(R.string.formas_liberadas_para_a_condicao_de_pagamento), query);
        return query;
    }

    /** FINALIDADE: Condição de considerar a FORMA definida pelo cliente*/
    private String addWhereOrFormaDefinidaNoCliente(Cliente clienteSelecionado)
    {
        if(clienteSelecionado == null)
            return " ";

        if(Util.isEmpty(clienteSelecionado.getCodFormaPagamento()))
            return " ";

        // When the setting forbids using the client's method, an empty string is returned, which
        // adds nothing, just as the single space does.
        if(!ConfiguracoesAdicionais.getInstance().podeUsarCondiFormaDoClienteSeRestrita())
            return "";

        // The client's method code is written inside quotes, and the fragment also requires the
        // method to be active.
        String query = String.format(" OR ( %s = '%s' AND %s = 1 ) "
                , "codigo", clienteSelecionado.getCodFormaPagamento()
                , "ativo");
        addDescFiltroAplicado(RString.obter(R.string.forma_de_pagamento_do_cliente), query);
        return query;
    }

    /** FINALIDADE: Ordenação padrão da listagem*/
    private String addOrderBy()
    {
        // The list is sorted by description, not by code.
        return String.format(" ORDER BY %s", "descricao");
    }

    //endregion

    /** Finalidade: Verificar se a forma de pagamento pode ser utilizada no pedido conforme cadastro*/
    public static boolean naoPodeUtilizarNoPedido(String codForma)
    {
        // An empty code is unusable, and so is a code with no matching row or an inactive method.
        if(Util.isEmpty(codForma))
            return true;
        FormaPagamento um = getInstance().FindOneByCodigo(codForma);
        return um == null || !um.getAtivo();
    }
}

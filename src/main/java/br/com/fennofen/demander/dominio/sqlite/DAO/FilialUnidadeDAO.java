/*
 * Reads and writes the FilialUnidade table in SQLite and builds the filtered branch lists shown to
 * the user. Rows become models through fillObject, models become column values for writes through
 * getContentValues, and sync records become models through criarByTokenizer, which also stores
 * each branch's logo hash in a map shared with Sincronizacao. listar resets the applied-filter
 * descriptions and then joins one SQL fragment per filter. Each fragment records its own
 * description, so obterFiltrosAplicado reports only the filters that were used.
 * naoPodeUtilizarNoPedido looks a branch up by code to decide whether an order may use it.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.sinc.Sincronizacao;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class FilialUnidadeDAO extends CustomDAO<FilialUnidade> {

    //region - CONSTRUTOR

    protected static FilialUnidadeDAO instance = new FilialUnidadeDAO();

    //endregion

    //region - CONFIG

    @Override
    protected String Tabela() {
        return "FilialUnidade";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(FilialUnidade modelo) {
        return modelo.getCodigo();
    }

    //endregion

    //region - GETINSTANCE

    public static synchronized FilialUnidadeDAO getInstance(){

        // Reopens the writable database when the handle is null or has been closed. The method is
        // synchronized, so two threads cannot race to replace the handle.
        if(instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        
        return instance;
    }

    //endregion

    //region - FILLOBJECT

    @Override
    protected FilialUnidade fillObject(Cursor c){

        FilialUnidade model = new FilialUnidade();
        // The first four columns use getColumnIndex, while the rest use getColumnIndexOrThrow,
        // which throws IllegalArgumentException if the column is missing.
        model.setSQLLiteId(c.getInt(c.getColumnIndex("id")));
        model.setCodigo(c.getString(c.getColumnIndex("codigo")));
        model.setDescricao(c.getString(c.getColumnIndex("descricao")));
        // ativo is stored as an integer, and only the value 1 maps to true.
        model.setAtivo(c.getInt(c.getColumnIndex("ativo")) == 1);

        model.setCpfCnpj(c.getString(c.getColumnIndexOrThrow("cpfCnpj")));
        // The column is named nomeRazao but fills razaoSocial; getContentValues writes the same
        // column name, so the two must change together.
        model.setRazaoSocial(c.getString(c.getColumnIndexOrThrow("nomeRazao")));
        model.setNomeFantasia(c.getString(c.getColumnIndexOrThrow("nomeFantasia")));
        model.setIE(c.getString(c.getColumnIndexOrThrow("IE")));
        model.setEndereco(c.getString(c.getColumnIndexOrThrow("endereco")));
        model.setCidade(c.getString(c.getColumnIndexOrThrow("cidade")));
        model.setTelefones(c.getString(c.getColumnIndexOrThrow("telefones")));
        model.setEmail(c.getString(c.getColumnIndexOrThrow("email")));
        model.setSite(c.getString(c.getColumnIndexOrThrow("site")));
        model.setValidarCotaCarregamento(c.getInt(c.getColumnIndexOrThrow("validarCotaCarregamento")) == 1);
        model.setTiposFreteLiberados(c.getString(c.getColumnIndexOrThrow("tiposFreteLiberados")));

        return model;
    }

    @Override
    protected ContentValues getContentValues(FilialUnidade o) {

        ContentValues valores = new ContentValues();
        valores.put("codigo", o.getCodigo());
        valores.put("descricao", o.getDescricao());
        // The boolean is stored and later read back in fillObject by comparing it with 1.
        valores.put("ativo", o.getAtivo());

        valores.put("cpfCnpj", o.getCpfCnpj());
        valores.put("nomeRazao", o.getRazaoSocial());
        valores.put("nomeFantasia", o.getNomeFantasia());
        valores.put("IE", o.getIE());
        valores.put("endereco", o.getEndereco());
        valores.put("cidade", o.getCidade());
        valores.put("telefones", o.getTelefones());
        valores.put("email", o.getEmail());
        valores.put("site", o.getSite());
        valores.put("validarCotaCarregamento", o.isValidarCotaCarregamento());
        valores.put("tiposFreteLiberados", o.getTiposFreteLiberados());

        return valores;
    }

    @Override
    public FilialUnidade criarByTokenizer(StringTokenizer token){

        // Tokens are read strictly in record order, and the first one is the branch code; adding
        // or moving a read shifts every field after it.
        String codigo = MStringTokenizer.converterParaString(token);

        FilialUnidade model = new FilialUnidade();
        model.setCodigo(codigo);
        model.setDescricao(MStringTokenizer.converterParaString(token));
        model.setAtivo(MStringTokenizer.converterParaBoolean(token));

        model.setCpfCnpj(MStringTokenizer.converterParaString(token));
        model.setRazaoSocial(MStringTokenizer.converterParaString(token));
        model.setNomeFantasia(MStringTokenizer.converterParaString(token));
        model.setIE(MStringTokenizer.converterParaString(token));
        model.setEndereco(MStringTokenizer.converterParaString(token));
        model.setCidade(MStringTokenizer.converterParaString(token));
        model.setTelefones(MStringTokenizer.converterParaString(token));
        model.setEmail(MStringTokenizer.converterParaString(token));
        model.setSite(MStringTokenizer.converterParaString(token));

        // hash do logo desta filial
        Sincronizacao.listaHashesLogoFilialPDFPedido.put(model.getCodigo(), MStringTokenizer.converterParaString(token));

        model.setValidarCotaCarregamento(MStringTokenizer.converterParaBoolean(token));
        model.setTiposFreteLiberados(MStringTokenizer.converterParaString(token));

        return model;
    }

    //endregion

    //region - LISTAGEM

    /** FINALIDADE: Listar filiais conforme o filtro requisitado*/
    public RetornoListagem<FilialUnidade> listar(String textoFiltroDigitado)
    {
        // Clears the descriptions from any earlier listing, so the result reports only the filters
        // added by this call.
        limparDescFiltroAplicado();
        Vendedor vendedor = Util.obterVendedorParaFiltros();

        // The active-only fragment has no leading AND, so it must come first after the select;
        // every later fragment starts with AND. Example: " ativo = '1'  AND codigo IN ( ... )
        // ORDER BY codigo".
        String query = addSelectPadrao() + addWhereFiltroPorAtivos();
        query += addWhereFiltroDigitado(textoFiltroDigitado);
        query += addWhereFiliaisDoVendedor(vendedor);
        query += addWhereClienteFilialVendedor(vendedor);
        query += addWherePorEquipeDeVendaFilial();
        query += addOrderBy();

        // The query runs with no bind arguments, because every value is already written into the
        // SQL text; the total returned is the size of the list.
        List<FilialUnidade> listaCompleta = cursorToList(db.rawQuery(query, null));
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
        // Returns a single space when nothing was typed, so the concatenation still gives valid
        // SQL.
        if(Util.isEmpty(textoFiltroDigitado))
            return " ";

        String palavra = Util.ajustarFiltroBuscaInicioDesc(textoFiltroDigitado);
        // The helper's output is appended directly after the column name, so it must carry the
        // comparison itself. codigo gets the typed text only adjusted, while descricao gets it
        // after FiltroMagico as well.
        String query = String.format(" AND ( %s%s OR %s%s ) ", "codigo", palavra, "descricao", Util.ajustarFiltroBuscaInicioDesc(Util.FiltroMagico(textoFiltroDigitado)));
        addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), query);
        return query;
    }

    /** FINALIDADE: Condição que deve considerar quais filiais estão atreladas ao vendedor*/
    private String addWhereFiliaisDoVendedor(Vendedor vendedor)
    {
        // An empty branch list from the seller means no branch restriction is added.
        String listaFiliaisSql = vendedor.getFiliaisToSql();
        if(Util.isEmpty(listaFiliaisSql))
            return "";

        String query = String.format(" AND codigo IN ( %s )", listaFiliaisSql);
        addDescFiltroAplicado(RString.obter(R.string.filiais_do_vendedor), query);
        return query;
    }

    /** FINALIDADE: Condição de cliente atrelado a um Vendedor específico atrelado a unidades específicas*/
    private String addWhereClienteFilialVendedor(Vendedor vendedor)
    {
        if(!ConfiguracoesAdicionais.getInstance().isConsiderarClienteFilialVendedor())
            return "";

        // The seller code is parsed before the client check, so a non-numeric code throws
        // NumberFormatException even when the method would then return an empty string.
        int codVendedor = Integer.parseInt(vendedor.getCodigo());

        // With no client on the order being edited, this filter adds nothing.
        if(PedidoEmEdicao.getInstance().getCliente() == null)
            return "";

        int codCliente = Integer.parseInt(PedidoEmEdicao.getInstance().getCliente().getCodigo());
        List<String> listaCodFiliaisCliente = ClienteFilialVendedor.obterListaCodFiliais(codCliente, codVendedor);
        String query = String.format(" AND %s IN ( %s ) ", "codigo", ListUtils.converterListStringParaStringSql(listaCodFiliaisCliente));
        addDescFiltroAplicado(RString.obter(R.string.cliente_x_filial_x_vendedor), query);
        return query;
    }

    /** FINALIDADE: Condição das EQUIPES DE VENDAS FILIAIS*/
    private String addWherePorEquipeDeVendaFilial()
    {
        // Applies only when the setting is enabled and the logged-in seller is a manager.
        if(!ConfiguracoesAdicionais.getInstance().isConsiderarEquipeDeVendaFilial())
            return "";

        if(!Util.getVendedorLogado().isGerente())
            return "";

        List<Integer> listaIntVendedorSelecionado = new ArrayList<>();
        // When "all sellers" is selected, every seller the manager manages is used; otherwise only
        // the selected seller's code is used.
        if(Util.getVendedorSelecionado().isVendedorTodosSelecionados())
            listaIntVendedorSelecionado = VendedorDAO.getInstance().obterListaIntegerCodVendedoresGerenciados();
        else
            listaIntVendedorSelecionado.add(Integer.parseInt(Util.getVendedorSelecionado().getCodigo()));

        // The branches come from the teams in which this manager manages the chosen sellers.
        List<String> listaCodFiliais = Util.getVendedorLogado().obterCodFiliaisDasEquipesQueGerenteGerenciaVendedorSelecionado(listaIntVendedorSelecionado);
        String query = String.format(" AND %s IN ( %s ) ", "codigo", ListUtils.converterListStringParaStringSql(listaCodFiliais));
        addDescFiltroAplicado(RString.obter(R.string.equipe_de_vendas_x_filial), query);
        return query;
    }

    /** FINALIDADE: Ordenação padrão da listagem*/
    private String addOrderBy()
    {
        return String.format(" ORDER BY %s", "codigo");
    }

    /** FINALIDADE: Obter a quantidade de unidades ativas*/
    public int getQtdeFiliaisAtivas()
    {
        Cursor c = null;
        try {
            // Counts rows with SELECT * and getCount. If moveToFirst finds no row, the method
            // returns 0, and the finally block closes the cursor on both paths.
            String query = "SELECT * FROM " + Tabela();
            query += " WHERE ativo = 1";
            c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                return c.getCount();
            }
        } finally {
            if (c != null)
                c.close();
        }

        return 0;
    }

    //endregion

    public static boolean naoPodeUtilizarNoPedido(String codigoFilial)
    {
        // An empty code is treated as unusable, and so is a code with no matching row or an
        // inactive branch.
        if(Util.isEmpty(codigoFilial))
            return true;
        FilialUnidade um = getInstance().FindOneByCodigo(codigoFilial);
        return um == null || !um.getAtivo();
    }
}

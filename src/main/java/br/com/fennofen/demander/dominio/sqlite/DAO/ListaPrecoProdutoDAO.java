/*
 * Maps price-list product rows between the SQLite table "ListaPrecoProduto", query cursors,
 * ContentValues for writes and token streams from import lines. A single shared instance carries
 * the database handle, which getInstance reopens when it is null or closed and which
 * usandoDatabase replaces. criarByTokenizer builds objects from an import line and appends each
 * parsed code to a list that keeps growing across calls until limparListaCodigosImportados clears
 * it. Lookups first try a row for the client of the order being edited, then fall back to a row
 * whose client code is empty.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.fennofen.demander.dominio.sqlite.model.ListaPrecoProduto;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ListaPrecoProdutoDAO extends CustomDAO<ListaPrecoProduto> {

    /**
     * Shared by every caller, so a database handed to usandoDatabase stays in use for later
     * getInstance callers for as long as it remains open.
     */
    protected static ListaPrecoProdutoDAO instance = new ListaPrecoProdutoDAO();
    /**
     * Codes parsed by criarByTokenizer, kept in import order with duplicates, until
     * limparListaCodigosImportados empties it; because the instance is shared, every user of the
     * DAO sees the same list.
     */
    private final List<Integer> listaCodigosImportados = new ArrayList<Integer>();

    @Override
    protected String Tabela() {
        return "ListaPrecoProduto";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(ListaPrecoProduto obj) {
        return obj.getCodigo();
    }

    /**
     * Synchronized on the class, so two threads cannot both find the handle closed and open it
     * twice; a new writable handle is obtained through DBHelper with the application context.
     */
    public static synchronized ListaPrecoProdutoDAO getInstance() {

        if (instance.db == null || !instance.db.isOpen())
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();

        return instance;
    }

    /**
     * Not synchronized and does no open check; the given database replaces the handle for all
     * callers, not just this one.
     */
    public static ListaPrecoProdutoDAO usandoDatabase(SQLiteDatabase database) {
        instance.db = database;
        return instance;
    }

    /**
     * Returns the field itself, so the caller sees later additions and any change it makes alters
     * the DAO's list.
     */
    public List<Integer> getListaCodigosImportados() {
        return listaCodigosImportados;
    }

    public void limparListaCodigosImportados() {
        listaCodigosImportados.clear();
    }

    @Override
    protected ListaPrecoProduto fillObject(Cursor cursor) {
        return CriarObjeto(cursor);
    }

    /**
     * Every column except the two aliased pairs is read with getColumnIndexOrThrow, so a cursor
     * missing any of them throws IllegalArgumentException; CriarObjetoParaAdicionarNoProduto is
     * the variant for cursors with fewer columns.
     */
    public ListaPrecoProduto CriarObjeto(Cursor cursor) {
        ListaPrecoProduto obj = new ListaPrecoProduto();

        // A cursor that carries sqlLiteIdLista supplies the row id under that name; otherwise the
        // plain id column must be present.
        if (cursor.getColumnIndex("sqlLiteIdLista") != -1)
            obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("sqlLiteIdLista")));
        else
            obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

        // Same aliasing for the code: codigoListaPreco wins when present, otherwise codigo is
        // required.
        if (cursor.getColumnIndex("codigoListaPreco") != -1)
            obj.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigoListaPreco")));
        else
            obj.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));

        obj.setCodListaPreco(cursor.getString(cursor.getColumnIndexOrThrow("codListaPreco")));
        obj.setCodProduto(cursor.getString(cursor.getColumnIndexOrThrow("codProduto")));
        obj.setUnidade(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
        obj.setJsonPrecoPorQuantidade(cursor.getString(cursor.getColumnIndexOrThrow("jsonPrecoPorQuantidade")));
        obj.setQtdeEmbalagem(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeEmbalagem")));
        obj.setValor(cursor.getDouble(cursor.getColumnIndexOrThrow("valor")));
        obj.setPercentualDescontoMaximo(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDescontoMaximo")));
        // Stored as an integer flag: 1 reads as true, while 0 or any other value, such as 2, reads
        // as false.
        obj.setPermiteVendaFracionaria(cursor.getInt(cursor.getColumnIndexOrThrow("permiteVendaFracionaria")) == 1);
        obj.setPromocaoValor(cursor.getDouble(cursor.getColumnIndexOrThrow("promocaoValor")));

        // Dates are kept as text and parsed with Data.StrSqlLiteToDateTime, the reverse of the
        // DateTimeToSqlLite used in getContentValues.
        obj.setPromocaoDataInicio(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("promocaoDataInicio"))));
        obj.setPromocaoDataFim(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("promocaoDataFim"))));
        obj.setLancamentoAte(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("lancamentoAte"))));

        obj.setMultiplosPermitidosPorEmbalagem(cursor.getString(cursor.getColumnIndexOrThrow("multiplosPermitidosPorEmbalagem")));
        obj.setValorIpiPorUnidade(cursor.getDouble(cursor.getColumnIndexOrThrow("valorIpiPorUnidade")));
        obj.setOpcoesDePrecoPreFixado(cursor.getString(cursor.getColumnIndexOrThrow("opcoesDePrecoPreFixado")));
        obj.setPrecoTravado(cursor.getDouble(cursor.getColumnIndexOrThrow("precoTravado")));

        obj.setCodCliente(cursor.getString(cursor.getColumnIndexOrThrow("codCliente")));

        obj.comPesoBruto(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoBruto")));

        obj.comPesoLiquido(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoLiquido")));
        obj.comCubagem(cursor.getDouble(cursor.getColumnIndexOrThrow("cubagem")));

        obj.setPercAcrescimoMaximo(cursor.getDouble(cursor.getColumnIndexOrThrow("percAcrescimoMaximo")));
        obj.setCustoReposicao(cursor.getDouble(cursor.getColumnIndexOrThrow("custoReposicao")));

        obj.setUnidadeEmbalagem(cursor.getString(cursor.getColumnIndexOrThrow("unidadeEmbalagem")));

        obj.setDataAlteracao(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataAlteracao"))));
        // This column is read only here; CriarObjetoParaAdicionarNoProduto never sets it.
        obj.setDataAlteracaoSincronizacao(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataAlteracaoSincronizacao"))));

        obj.setValorUnitarioRedespacho(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioRedespacho")));

        return obj;
    }

    /**
     * Cria o objeto lendo apenas as colunas presentes no cursor.
     */
    public static ListaPrecoProduto CriarObjetoParaAdicionarNoProduto(Cursor cursor) {
        // Only the id and the code are mandatory, each under either of its two names; every other
        // column is read only when the cursor has it, and an absent column leaves the field as a
        // new ListaPrecoProduto has it.
        ListaPrecoProduto obj = new ListaPrecoProduto();

        if (cursor.getColumnIndex("sqlLiteIdLista") != -1)
            obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("sqlLiteIdLista")));
        else
            obj.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));

        if (cursor.getColumnIndex("codigoListaPreco") != -1)
            obj.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigoListaPreco")));
        else
            obj.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));

        if (cursor.getColumnIndex("codListaPreco") != -1)
            obj.setCodListaPreco(cursor.getString(cursor.getColumnIndexOrThrow("codListaPreco")));

        if (cursor.getColumnIndex("codProduto") != -1)
            obj.setCodProduto(cursor.getString(cursor.getColumnIndexOrThrow("codProduto")));

        if (cursor.getColumnIndex("unidade") != -1)
            obj.setUnidade(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));

        if (cursor.getColumnIndex("jsonPrecoPorQuantidade") != -1)
            obj.setJsonPrecoPorQuantidade(cursor.getString(cursor.getColumnIndexOrThrow("jsonPrecoPorQuantidade")));

        if (cursor.getColumnIndex("qtdeEmbalagem") != -1)
            obj.setQtdeEmbalagem(cursor.getDouble(cursor.getColumnIndexOrThrow("qtdeEmbalagem")));

        if (cursor.getColumnIndex("valor") != -1)
            obj.setValor(cursor.getDouble(cursor.getColumnIndexOrThrow("valor")));

        if (cursor.getColumnIndex("percentualDescontoMaximo") != -1)
            obj.setPercentualDescontoMaximo(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDescontoMaximo")));

        if (cursor.getColumnIndex("permiteVendaFracionaria") != -1)
            obj.setPermiteVendaFracionaria(cursor.getInt(cursor.getColumnIndexOrThrow("permiteVendaFracionaria")) == 1);

        if (cursor.getColumnIndex("promocaoValor") != -1)
            obj.setPromocaoValor(cursor.getDouble(cursor.getColumnIndexOrThrow("promocaoValor")));

        if (cursor.getColumnIndex("promocaoDataInicio") != -1)
            obj.setPromocaoDataInicio(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("promocaoDataInicio"))));

        if (cursor.getColumnIndex("promocaoDataFim") != -1)
            obj.setPromocaoDataFim(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("promocaoDataFim"))));

        if (cursor.getColumnIndex("lancamentoAte") != -1)
            obj.setLancamentoAte(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("lancamentoAte"))));

        if (cursor.getColumnIndex("multiplosPermitidosPorEmbalagem") != -1)
            obj.setMultiplosPermitidosPorEmbalagem(cursor.getString(cursor.getColumnIndexOrThrow("multiplosPermitidosPorEmbalagem")));

        if (cursor.getColumnIndex("valorIpiPorUnidade") != -1)
            obj.setValorIpiPorUnidade(cursor.getDouble(cursor.getColumnIndexOrThrow("valorIpiPorUnidade")));

        if (cursor.getColumnIndex("opcoesDePrecoPreFixado") != -1)
            obj.setOpcoesDePrecoPreFixado(cursor.getString(cursor.getColumnIndexOrThrow("opcoesDePrecoPreFixado")));

        if (cursor.getColumnIndex("precoTravado") != -1)
            obj.setPrecoTravado(cursor.getDouble(cursor.getColumnIndexOrThrow("precoTravado")));

        if (cursor.getColumnIndex("codCliente") != -1)
            obj.setCodCliente(cursor.getString(cursor.getColumnIndexOrThrow("codCliente")));

        if (cursor.getColumnIndex("pesoBruto") != -1)
            obj.comPesoBruto(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoBruto")));

        if (cursor.getColumnIndex("pesoLiquido") != -1)
            obj.comPesoLiquido(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoLiquido")));

        if (cursor.getColumnIndex("cubagem") != -1)
            obj.comCubagem(cursor.getDouble(cursor.getColumnIndexOrThrow("cubagem")));

        if (cursor.getColumnIndex("percAcrescimoMaximo") != -1)
            obj.setPercAcrescimoMaximo(cursor.getDouble(cursor.getColumnIndexOrThrow("percAcrescimoMaximo")));

        if (cursor.getColumnIndex("custoReposicao") != -1)
            obj.setCustoReposicao(cursor.getDouble(cursor.getColumnIndexOrThrow("custoReposicao")));

        if (cursor.getColumnIndex("unidadeEmbalagem") != -1)
            obj.setUnidadeEmbalagem(cursor.getString(cursor.getColumnIndexOrThrow("unidadeEmbalagem")));

        if (cursor.getColumnIndex("dataAlteracao") != -1)
            obj.setDataAlteracao(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataAlteracao"))));

        if (cursor.getColumnIndex("valorUnitarioRedespacho") != -1)
            obj.setValorUnitarioRedespacho(cursor.getDouble(cursor.getColumnIndexOrThrow("valorUnitarioRedespacho")));

        return obj;
    }

    @Override
    protected ContentValues getContentValues(ListaPrecoProduto obj) {
        // Builds the full column set for inserts and updates; the id column is not written.
        ContentValues r = new ContentValues();
        r.put("codigo", obj.getCodigo());
        r.put("codListaPreco", obj.getCodListaPreco());
        r.put("codProduto", obj.getCodProduto());
        r.put("unidade", obj.getUnidade());
        r.put("jsonPrecoPorQuantidade", obj.getJsonPrecoPorQuantidade());
        r.put("qtdeEmbalagem", obj.getQtdeEmbalagem());
        // The stored valor comes from getValorUnitarioDeTabela, not from getValor, so what is
        // written is whatever that getter returns.
        r.put("valor", obj.getValorUnitarioDeTabela());
        r.put("percentualDescontoMaximo", obj.getPercentualDescontoMaximo());
        // Written as 1 or 0, matching the == 1 test used when reading.
        r.put("permiteVendaFracionaria", obj.getPermiteVendaFracionaria() ? 1 : 0);
        r.put("promocaoValor", obj.getPromocaoValor());

        r.put("promocaoDataInicio", Data.DateTimeToSqlLite(obj.getPromocaoDataInicio()));
        r.put("promocaoDataFim", Data.DateTimeToSqlLite(obj.getPromocaoDataFim()));
        r.put("lancamentoAte", Data.DateTimeToSqlLite(obj.getLancamentoAte()));

        r.put("multiplosPermitidosPorEmbalagem", obj.getMultiplosPermitidosPorEmbalagem());
        r.put("valorIpiPorUnidade", obj.getValorIpiPorUnidade());
        r.put("opcoesDePrecoPreFixado", obj.getOpcoesDePrecoPreFixado());
        r.put("precoTravado", obj.getPrecoTravado());
        r.put("codCliente", obj.getCodCliente());

        r.put("pesoBruto", obj.getPesoBruto());
        r.put("pesoLiquido", obj.getPesoLiquido());
        r.put("cubagem", obj.getCubagem());

        r.put("percAcrescimoMaximo", obj.getPercAcrescimoMaximo());
        r.put("custoReposicao", obj.getCustoReposicao());
        r.put("unidadeEmbalagem", obj.getUnidadeEmbalagem());
        r.put("dataAlteracao", Data.DateTimeToSqlLite(obj.getDataAlteracao()));
        // Both timestamps are written, although CriarObjetoParaAdicionarNoProduto reads back only
        // dataAlteracao.
        r.put("dataAlteracaoSincronizacao", Data.DateTimeToSqlLite(obj.getDataAlteracaoSincronizacao()));

        r.put("valorUnitarioRedespacho", obj.getValorUnitarioRedespacho());

        return r;
    }

    @Override
    public ListaPrecoProduto criarByTokenizer(StringTokenizer tokenizer) {
        String codigo = MStringTokenizer.converterParaString(tokenizer);
        ListaPrecoProduto obj = new ListaPrecoProduto();
        // The code is parsed and recorded before any other token is read; a non-numeric code
        // throws NumberFormatException here, and a failure in a later field still leaves this code
        // in the list.
        listaCodigosImportados.add(Integer.parseInt(codigo));
        obj.setCodigo(codigo);
        obj.setCodProduto(MStringTokenizer.converterParaString(tokenizer));
        obj.setCodListaPreco(MStringTokenizer.converterParaString(tokenizer));
        obj.setUnidade(MStringTokenizer.converterParaString(tokenizer));
        obj.setQtdeEmbalagem(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setValor(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setPercentualDescontoMaximo(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setPermiteVendaFracionaria(MStringTokenizer.converterParaBoolean(tokenizer));
        obj.setPromocaoValor(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setPromocaoDataInicio(MStringTokenizer.converterParaData(tokenizer));
        obj.setPromocaoDataFim(MStringTokenizer.converterParaData(tokenizer));
        obj.setLancamentoAte(MStringTokenizer.converterParaData(tokenizer));
        obj.setMultiplosPermitidosPorEmbalagem(MStringTokenizer.converterParaString(tokenizer));
        obj.setValorIpiPorUnidade(MStringTokenizer.converterParaDouble(tokenizer));

        obj.setOpcoesDePrecoPreFixado(MStringTokenizer.converterParaString(tokenizer));
        obj.setPrecoTravado(MStringTokenizer.converterParaDouble(tokenizer));

        obj.setCodCliente(MStringTokenizer.converterParaString(tokenizer));

        obj.comPesoBruto(MStringTokenizer.converterParaDouble(tokenizer));
        obj.comPesoLiquido(MStringTokenizer.converterParaDouble(tokenizer));
        obj.comCubagem(MStringTokenizer.converterParaDouble(tokenizer));

        obj.setPercAcrescimoMaximo(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setCustoReposicao(MStringTokenizer.converterParaDouble(tokenizer));
        obj.setUnidadeEmbalagem(MStringTokenizer.converterParaString(tokenizer));

        // Três campos lidos e ignorados.
        MStringTokenizer.converterParaString(tokenizer);
        MStringTokenizer.converterParaString(tokenizer);
        MStringTokenizer.converterParaString(tokenizer);
        // After the 23 mapped fields and the three skipped tokens (positions 24 to 26), the
        // price-by-quantity JSON is token 27 and the redespacho value is token 28.
        obj.setJsonPrecoPorQuantidade(MStringTokenizer.converterParaString(tokenizer));

        obj.setValorUnitarioRedespacho(MStringTokenizer.converterParaDouble(tokenizer));

        // Neither timestamp comes from the line; both take the current time when the object is
        // built.
        obj.setDataAlteracao(Data.Agora());
        obj.setDataAlteracaoSincronizacao(Data.Agora());

        return obj;
    }

    /**
     * A client-specific row for the order being edited is tried first; with no client on that
     * order, only the fallback query runs.
     */
    public ListaPrecoProduto FindOneByCodigoProdutoAndListaPreco(String codProduto, String codListaPreco) {
        ListaPrecoProduto lpp = null;

        if (PedidoEmEdicao.getInstance().getCliente() != null) {
            // The limit "1" with no ordering means that when several rows match, the row SQLite
            // happens to return first is used.
            lpp = cursorToObject(
                    db.query(Tabela(), null,
                            " codProduto                  = ? " +
                                    " AND codListaPreco = ? " +
                                    " AND codCliente    = ? "
                            , new String[]{String.valueOf(codProduto), String.valueOf(codListaPreco),
                                    String.valueOf(PedidoEmEdicao.getInstance().getCliente().getCodigo())},
                            null, null, null, "1"));
        }

        // Caso não exista nenhuma regra na lista de preço, então busca uma regra que se aplique a todos os clientes (coluna de cliente vazia "").
        if (lpp == null) {
            // SQLite column names are case-insensitive, so codCLiente matches the codCliente
            // column; rows whose codCliente is NULL do not equal '' and are never picked here.
            lpp = cursorToObject(
                    db.query(Tabela(), null,
                            " codProduto                  = ? " +
                                    " AND codListaPreco = ? " +
                                    " AND codCLiente = '' "
                            , new String[]{String.valueOf(codProduto), String.valueOf(codListaPreco)},
                            null, null, null, "1"));
        }

        return lpp;
    }

    /**
     * Compares with LIKE, so "%" or "_" inside a code act as wildcards, as in codProduto "10%"
     * also matching "100", and SQLite's LIKE ignores ASCII case; the int client code is turned
     * into its decimal string.
     */
    public ListaPrecoProduto FindOneByCodigoProdutoAndListaPrecoAndCodCliente(String codProduto, String codListaPreco, int codCliente) {
        return cursorToObject(
                db.query(Tabela(), null,
                        "codProduto like ?  AND codListaPreco LIKE ?  AND codCliente LIKE ?"
                        , new String[]{String.valueOf(codProduto), String.valueOf(codListaPreco), String.valueOf(codCliente)},
                        null, null, null, "1"));
    }

    /**
     * Retorna TRUE se o cliente NÃO possui uma lista de preço de produtos específica.
     */
    public boolean naoTemListaPrecoProdutoPoCliente(String codCliente) {
        // COUNT returns a single row, so LIMIT 1 does not cap the count: three rows for client
        // "42" give 3 and the method returns false, while no rows give 0 and it returns true.
        String countQuery = String.format("SELECT COUNT(1) FROM %s WHERE %s = ? LIMIT 1 ", Tabela(), "codCliente");
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(codCliente)});
        return cursorToCount(cursor) == 0;
    }
}

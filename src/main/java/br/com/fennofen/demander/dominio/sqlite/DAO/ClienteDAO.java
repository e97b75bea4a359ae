/*
 * Reads and writes the SQLite Cliente table through one shared instance. It maps rows to Cliente
 * in fillObject, Cliente to columns in getContentValues, and sync lines to Cliente in
 * criarByTokenizer. Listings are built from small filter methods that each return an " AND ..."
 * piece and record a description through addDescFiltroAplicado. montarWhere chains these pieces
 * after " WHERE 1=1 ", and each filter gets either a list to collect bound values in or null to
 * inline them. Paged listings keep their bound values keyed by SQL text, so listarMaisClientes can
 * run the same SQL again with an OFFSET. Other methods find single clients, birthdays and the days
 * since a client's last order or visit.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Clients and prospects (prospecto = 1) of the Cliente table. Rows are keyed for update and delete
 * by codigo; a client registered on the device has codigo "0" and precisaExportar = 1 until the
 * export gives it its code.
 * The where clauses handed to other DAOs (getClausulaWherePesquisaCliente, addWhere...) are joined
 * into SQL that those DAOs run with their own arguments, so they carry their values as escaped
 * literals; the queries run here bind their values as arguments.
 */
public class ClienteDAO extends CustomDAO<Cliente> {

    /**
     * getInstance attaches an open database to this instance before returning it, so the shared db
     * is set only through that method.
     */
    protected static ClienteDAO instance = new ClienteDAO();

    /** Rows per page of the client list; listarMaisClientes fetches the next ones. */
    private static final int QTDE_REGISTROS_PAGINA = 50;

    /**
     * Arguments of the recent paged listings, by their SQL (made unique by a numbered comment), bound
     * again when listarMaisClientes reruns that SQL.
     */
    private final Map<String, String[]> argumentosDasListagens = new LinkedHashMap<String, String[]>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String[]> maisAntiga) {
            // Only the 20 most recently inserted listings are kept. The map keeps insertion order
            // (get does not reorder it), so a listing that is paged often still drops out after 20
            // newer ones. From then on listarMaisClientes finds no arguments for it.
            return size() > 20;
        }
    };
    /**
     * Makes each paged SQL text unique. It is read and incremented only while holding the map's
     * lock.
     */
    private int numeroListagem;

    @Override
    protected String Tabela() {
        return "Cliente";
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Cliente obj) {
        return obj.getCodigo();
    }

    /**
     * synchronized so that two threads can't both open a connection at once. A database that was
     * never set or has been closed is replaced by DBHelper's writable one.
     */
    public static synchronized ClienteDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected Cliente fillObject(Cursor c) {
        // Columns are found by name with getColumnIndexOrThrow, so a query that does not select
        // every column read here (for example, only C.codigo) throws IllegalArgumentException.
        // That is why the listings that build Cliente objects select C.*.
        Cliente o = new Cliente();
        o.setSQLLiteId(c.getInt(c.getColumnIndexOrThrow("id")));
        o.setIdRetaguarda(c.getInt(c.getColumnIndexOrThrow("idRetaguarda")));
        o.setCodigo(c.getString(c.getColumnIndexOrThrow("codigo")));
        o.setCodCondPagamento(c.getString(c.getColumnIndexOrThrow("codCondicaoPagamento")));
        o.setCodFormaPagamento(c.getString(c.getColumnIndexOrThrow("codFormaPagamento")));
        o.setCodRegiao(c.getString(c.getColumnIndexOrThrow("codRegiao")));
        // codVendedor and checkinDias go through obterInteger so a NULL column stays null. getInt
        // on a SQLite cursor turns NULL into 0.
        o.setCodVendedor(obterInteger(c, "codVendedor"));
        o.setCodFilialUnidade(c.getString(c.getColumnIndexOrThrow("codFilial")));
        o.setCodListaPreco(c.getString(c.getColumnIndexOrThrow("codListaPreco")));
        o.setCodCidade(c.getString(c.getColumnIndexOrThrow("codCidade")));
        o.setNomeRazao(c.getString(c.getColumnIndexOrThrow("nomeRazao")));
        o.setNomeFantasia(c.getString(c.getColumnIndexOrThrow("nomeFantasia")));
        o.setTipoPessoa(c.getString(c.getColumnIndexOrThrow("tipoPessoa")));
        o.setCpfCnpj(c.getString(c.getColumnIndexOrThrow("cpfCNPJ")));
        o.setRgIE(c.getString(c.getColumnIndexOrThrow("rgIE")));
        o.setInscMunicipal(c.getString(c.getColumnIndexOrThrow("inscMunicipal")));
        o.setTelefone1(c.getString(c.getColumnIndexOrThrow("telefone1")));
        o.setTelefone2(c.getString(c.getColumnIndexOrThrow("telefone2")));
        o.setFax(c.getString(c.getColumnIndexOrThrow("fax")));
        o.setEmailComprador(c.getString(c.getColumnIndexOrThrow("emailComprador")));
        o.setEmailNfe(c.getString(c.getColumnIndexOrThrow("emailNfe")));
        o.setEmailFinanceiro(c.getString(c.getColumnIndexOrThrow("emailFinanceiro")));
        o.setContato(c.getString(c.getColumnIndexOrThrow("contato")));
        o.setEndereco(c.getString(c.getColumnIndexOrThrow("endereco")));
        o.setNumero(c.getInt(c.getColumnIndexOrThrow("numero")));
        o.setComplemento(c.getString(c.getColumnIndexOrThrow("complemento")));
        o.setCep(c.getString(c.getColumnIndexOrThrow("cep")));
        o.setBairro(c.getString(c.getColumnIndexOrThrow("bairro")));
        o.setUf(c.getString(c.getColumnIndexOrThrow("uf")));
        o.setLimiteCredito(c.getDouble(c.getColumnIndexOrThrow("limiteCredito")));
        o.setObservacao(c.getString(c.getColumnIndexOrThrow("observacao")));
        // Flags are stored as integers, and only 1 reads as true. Any other value, NULL included,
        // reads as false.
        o.setAtivo(c.getInt(c.getColumnIndexOrThrow("ativo")) == 1);
        o.setBloqueado(c.getInt(c.getColumnIndexOrThrow("bloqueado")) == 1);
        o.setIntervaloVisitas(c.getInt(c.getColumnIndexOrThrow("intervaloVisitas")));
        o.setCampoLivre1(c.getString(c.getColumnIndexOrThrow("campoLivre1")));
        o.setVendedoresRelacionados(c.getString(c.getColumnIndexOrThrow("vendedoresRelacionados")));
        o.setCampoLivre2(c.getString(c.getColumnIndexOrThrow("campoLivre2")));
        o.setCampoLivre3(c.getString(c.getColumnIndexOrThrow("campoLivre3")));
        o.setLatitude(c.getString(c.getColumnIndexOrThrow("latitude")));
        o.setLongitude(c.getString(c.getColumnIndexOrThrow("longitude")));
        o.setBloqueiaFilialUnidade(c.getInt(c.getColumnIndexOrThrow("bloqueiaFilialUnidade")) == 1);
        o.setBloqueiaListaPreco(c.getInt(c.getColumnIndexOrThrow("bloqueiaListaPreco")) == 1);
        o.setBloqueiaCondPagamento(c.getInt(c.getColumnIndexOrThrow("bloqueiaCondPagamento")) == 1);
        o.setBloqueiaFormaPagamento(c.getInt(c.getColumnIndexOrThrow("bloqueiaFormaPagamento")) == 1);
        o.setInscricaoEstadualPessoaFisica(c.getString(c.getColumnIndexOrThrow("inscricaoEstadualPessoaFisica")));
        o.setCodTipoClienteTributario(c.getString(c.getColumnIndexOrThrow("codTipoClienteTributario")));
        o.setPrecisaExportar(c.getInt(c.getColumnIndexOrThrow("precisaExportar")) == 1);
        o.setProspecto(c.getInt(c.getColumnIndexOrThrow("prospecto")) == 1);
        o.setUniqueId(c.getString(c.getColumnIndexOrThrow("uniqueId")));
        o.setDataInsercao(Data.StrSqlLiteToDateTime(c.getString(c.getColumnIndexOrThrow("dataInsercao"))));
        o.setIdAlteracaoERP(c.getString(c.getColumnIndexOrThrow("idAlteracaoERP")));
        o.setPercAcordoComercial(c.getDouble(c.getColumnIndexOrThrow("percAcordoComercial")));
        o.setCodTransportadora(c.getString(c.getColumnIndexOrThrow("codTransportadora")));
        o.setCodRedespacho(c.getString(c.getColumnIndexOrThrow("codRedespacho")));
        o.setSegmentosRelacionados(c.getString(c.getColumnIndexOrThrow("segmentosRelacionados")));
        o.setJsonCamposAuxiliares(c.getString(c.getColumnIndexOrThrow("jsonCamposAuxiliares")));
        o.setCro(c.getString(c.getColumnIndexOrThrow("cro")));
        o.setPercentualDescontoMaximo(c.getDouble(c.getColumnIndexOrThrow("percentualDescontoMaximo")));
        o.setValorDescarga(c.getDouble(c.getColumnIndexOrThrow("valorDescarga")));
        o.setDataNascimento(Data.StrSqlLiteToDate(c.getString(c.getColumnIndexOrThrow("dataNascimento"))));
        o.setCodFaixaFrete(c.getString(c.getColumnIndexOrThrow("codFaixaFrete")));
        o.setCodGrupoEconomico(c.getString(c.getColumnIndexOrThrow("codGrupoEconomico")));
        o.setCheckinDias(obterInteger(c, "checkinDias"));
        o.setCheckinRaio(c.getInt(c.getColumnIndexOrThrow("checkinRaio")));
        o.setListaPrecosAdicionais(c.getString(c.getColumnIndexOrThrow("listaPrecosAdicionais")));
        o.setCondicoesAdicionais(c.getString(c.getColumnIndexOrThrow("condicoesAdicionais")));
        o.setObservacaoIntegracao(c.getString(c.getColumnIndexOrThrow("observacaoIntegracao")));
        o.setPercMargemContribuicao(c.getDouble(c.getColumnIndexOrThrow("percMargemContribuicao")));
        o.setCodTipoCliente(c.getString(c.getColumnIndexOrThrow("codTipoCliente")));
        o.setCodTipoPedido(c.getInt(c.getColumnIndexOrThrow("codTipoPedido")));
        o.setBloqueiaTipoPedido(c.getInt(c.getColumnIndexOrThrow("bloqueiaTipoPedido")) == 1);
        o.setTipoPedidoAdicionais(c.getString(c.getColumnIndexOrThrow("tipoPedidoAdicionais")));
        o.setCodDivisaoVendas(c.getString(c.getColumnIndexOrThrow("codDivisaoVendas")));
        // The column is spelled permiteAlterarDespesaAcessoria (singular) while the Cliente
        // accessors use the plural. getContentValues has to use the same column spelling.
        o.setPermiteAlterarDespesasAcessorias(c.getInt(c.getColumnIndexOrThrow("permiteAlterarDespesaAcessoria")) == 1);
        o.setExigeOrdemDeCompra(c.getInt(c.getColumnIndexOrThrow("exigeOrdemDeCompra")) == 1);
        return o;
    }

    private Integer obterInteger(Cursor c, String coluna) {
        int indice = c.getColumnIndexOrThrow(coluna);
        // The index is taken once and used for both the NULL test and the read.
        return c.isNull(indice) ? null : c.getInt(indice);
    }

    @Override
    protected ContentValues getContentValues(Cliente o) {
        // id is never put, so these values never set the local row id.
        ContentValues cv = new ContentValues();
        cv.put("idRetaguarda", o.getIdRetaguarda());
        cv.put("codigo", o.getCodigo());
        cv.put("codCondicaoPagamento", o.getCodCondPagamento());
        cv.put("codFormaPagamento", o.getCodFormaPagamento());
        cv.put("codRegiao", o.getCodRegiao());
        cv.put("codVendedor", o.getCodVendedor());
        cv.put("codFilial", o.getCodFilialUnidade());
        cv.put("codListaPreco", o.getCodListaPreco());
        cv.put("codCidade", o.getCodCidade());
        cv.put("nomeRazao", o.getNomeRazao());
        cv.put("nomeFantasia", o.getNomeFantasia());
        cv.put("tipoPessoa", o.getTipoPessoa());
        cv.put("cpfCNPJ", o.getCpfCnpj());
        cv.put("rgIE", o.getRgIE());
        cv.put("inscMunicipal", o.getInscMunicipal());
        cv.put("telefone1", o.getTelefone1());
        cv.put("telefone2", o.getTelefone2());
        cv.put("fax", o.getFax());
        cv.put("emailComprador", o.getEmailComprador());
        cv.put("emailNfe", o.getEmailNfe());
        cv.put("emailFinanceiro", o.getEmailFinanceiro());
        cv.put("contato", o.getContato());
        cv.put("endereco", o.getEndereco());
        cv.put("numero", o.getNumero());
        cv.put("complemento", o.getComplemento());
        cv.put("cep", o.getCep());
        cv.put("bairro", o.getBairro());
        cv.put("uf", o.getUf());
        cv.put("limiteCredito", o.getLimiteCredito());
        cv.put("observacao", o.getObservacao());
        // ativo and precisaExportar go through Boolean.TRUE.equals, so a null Boolean is stored as
        // 0 rather than failing to unbox.
        cv.put("ativo", Boolean.TRUE.equals(o.getAtivo()) ? 1 : 0);
        cv.put("bloqueado", o.getBloqueado() ? 1 : 0);
        cv.put("intervaloVisitas", o.getIntervaloVisitas());
        cv.put("campoLivre1", o.getCampoLivre1());
        cv.put("vendedoresRelacionados", o.getVendedoresRelacionados());
        cv.put("campoLivre2", o.getCampoLivre2());
        cv.put("campoLivre3", o.getCampoLivre3());
        cv.put("latitude", o.getLatitude());
        cv.put("longitude", o.getLongitude());
        cv.put("bloqueiaFilialUnidade", o.getBloqueiaFilialUnidade() ? 1 : 0);
        cv.put("bloqueiaListaPreco", o.getBloqueiaListaPreco() ? 1 : 0);
        cv.put("bloqueiaCondPagamento", o.getBloqueiaCondPagamento() ? 1 : 0);
        cv.put("bloqueiaFormaPagamento", o.getBloqueiaFormaPagamento() ? 1 : 0);
        cv.put("inscricaoEstadualPessoaFisica", o.getInscricaoEstadualPessoaFisica());
        cv.put("codTipoClienteTributario", o.getCodTipoClienteTributario());
        cv.put("precisaExportar", Boolean.TRUE.equals(o.getPrecisaExportar()) ? 1 : 0);
        cv.put("prospecto", o.isProspecto() ? 1 : 0);
        cv.put("uniqueId", o.getUniqueId());
        cv.put("dataInsercao", Data.DateTimeToSqlLite(o.getDataInsercao()));
        cv.put("idAlteracaoERP", o.getIdAlteracaoERP());
        cv.put("percAcordoComercial", o.getPercAcordoComercial());
        // The search columns are derived from the names on every write, so they stay in step with
        // nomeRazao and nomeFantasia. For example, "São João" is stored as "SAO JOAO".
        cv.put("nomeRazaoPesquisa", textoPesquisa(o.getNomeRazao()));
        cv.put("nomeFantasiaPesquisa", textoPesquisa(o.getNomeFantasia()));
        cv.put("codTransportadora", o.getCodTransportadora());
        cv.put("codRedespacho", o.getCodRedespacho());
        cv.put("segmentosRelacionados", o.getSegmentosRelacionados());
        cv.put("jsonCamposAuxiliares", o.getJsonCamposAuxiliares());
        cv.put("cro", o.getCro());
        cv.put("percentualDescontoMaximo", o.getPercentualDescontoMaximo());
        cv.put("valorDescarga", o.getValorDescarga());
        cv.put("dataNascimento", Data.DateToSqlLite(o.getDataNascimento()));
        cv.put("codFaixaFrete", o.getCodFaixaFrete());
        cv.put("codGrupoEconomico", o.getCodGrupoEconomico());
        cv.put("checkinDias", o.getCheckinDias());
        cv.put("checkinRaio", o.getCheckinRaio());
        cv.put("listaPrecosAdicionais", o.getListaPrecosAdicionais());
        cv.put("condicoesAdicionais", o.getCondicoesAdicionais());
        cv.put("observacaoIntegracao", o.getObservacaoIntegracao());
        cv.put("percMargemContribuicao", o.getPercMargemContribuicao());
        cv.put("codTipoCliente", o.getCodTipoCliente());
        cv.put("codTipoPedido", o.getCodTipoPedido());
        cv.put("bloqueiaTipoPedido", o.isBloqueiaTipoPedido() ? 1 : 0);
        cv.put("tipoPedidoAdicionais", o.getTipoPedidoAdicionais());
        cv.put("codDivisaoVendas", o.getCodDivisaoVendas());
        cv.put("permiteAlterarDespesaAcessoria", o.isPermiteAlterarDespesasAcessorias() ? 1 : 0);
        cv.put("exigeOrdemDeCompra", o.getExigeOrdemDeCompra() ? 1 : 0);
        return cv;
    }

    /**
     * Sync table 18. Tokens follow the columns of the Cliente table, leaving out id and the columns
     * the device fills itself (precisaExportar, nomeRazaoPesquisa, nomeFantasiaPesquisa,
     * precisaCadastrarCheckout, uniqueIdEventoCheckin).
     */
    @Override
    public Cliente criarByTokenizer(StringTokenizer st) {
        Cliente o = new Cliente();
        // Each converter consumes the next token, so the calls must follow the sync line's order
        // exactly. One missing or extra column shifts every later field.
        o.setIdRetaguarda(MStringTokenizer.converterParaInt(st));
        o.setCodigo(MStringTokenizer.converterParaString(st));
        o.setCodCondPagamento(MStringTokenizer.converterParaString(st));
        o.setCodFormaPagamento(MStringTokenizer.converterParaString(st));
        o.setCodRegiao(MStringTokenizer.converterParaString(st));
        o.setCodVendedor(MStringTokenizer.converterParaInteger(st));
        o.setCodFilialUnidade(MStringTokenizer.converterParaString(st));
        o.setCodListaPreco(MStringTokenizer.converterParaString(st));
        o.setCodCidade(MStringTokenizer.converterParaString(st));
        o.setNomeRazao(MStringTokenizer.converterParaString(st));
        o.setNomeFantasia(MStringTokenizer.converterParaString(st));
        o.setTipoPessoa(MStringTokenizer.converterParaString(st));
        o.setCpfCnpj(MStringTokenizer.converterParaString(st));
        o.setRgIE(MStringTokenizer.converterParaString(st));
        o.setInscMunicipal(MStringTokenizer.converterParaString(st));
        o.setTelefone1(MStringTokenizer.converterParaString(st));
        o.setTelefone2(MStringTokenizer.converterParaString(st));
        o.setFax(MStringTokenizer.converterParaString(st));
        o.setEmailComprador(MStringTokenizer.converterParaString(st));
        o.setEmailNfe(MStringTokenizer.converterParaString(st));
        o.setEmailFinanceiro(MStringTokenizer.converterParaString(st));
        o.setContato(MStringTokenizer.converterParaString(st));
        o.setEndereco(MStringTokenizer.converterParaString(st));
        o.setNumero(MStringTokenizer.converterParaInt(st));
        o.setComplemento(MStringTokenizer.converterParaString(st));
        o.setCep(MStringTokenizer.converterParaString(st));
        o.setBairro(MStringTokenizer.converterParaString(st));
        o.setUf(MStringTokenizer.converterParaString(st));
        o.setLimiteCredito(MStringTokenizer.converterParaDouble(st));
        o.setObservacao(MStringTokenizer.converterParaString(st));
        o.setAtivo(MStringTokenizer.converterParaBoolean(st));
        o.setBloqueado(MStringTokenizer.converterParaBoolean(st));
        o.setIntervaloVisitas(MStringTokenizer.converterParaInt(st));
        o.setCampoLivre1(MStringTokenizer.converterParaString(st));
        o.setVendedoresRelacionados(MStringTokenizer.converterParaString(st));
        o.setCampoLivre2(MStringTokenizer.converterParaString(st));
        o.setCampoLivre3(MStringTokenizer.converterParaString(st));
        o.setLatitude(MStringTokenizer.converterParaString(st));
        o.setLongitude(MStringTokenizer.converterParaString(st));
        o.setBloqueiaFilialUnidade(MStringTokenizer.converterParaBoolean(st));
        o.setBloqueiaListaPreco(MStringTokenizer.converterParaBoolean(st));
        o.setBloqueiaCondPagamento(MStringTokenizer.converterParaBoolean(st));
        o.setBloqueiaFormaPagamento(MStringTokenizer.converterParaBoolean(st));
        o.setInscricaoEstadualPessoaFisica(MStringTokenizer.converterParaString(st));
        o.setCodTipoClienteTributario(MStringTokenizer.converterParaString(st));
        o.setProspecto(MStringTokenizer.converterParaBoolean(st));
        o.setUniqueId(MStringTokenizer.converterParaString(st));
        o.setDataInsercao(MStringTokenizer.converterParaData(st));
        o.setIdAlteracaoERP(MStringTokenizer.converterParaString(st));
        o.setPercAcordoComercial(MStringTokenizer.converterParaDouble(st));
        o.setCodTransportadora(MStringTokenizer.converterParaString(st));
        o.setCodRedespacho(MStringTokenizer.converterParaString(st));
        o.setSegmentosRelacionados(MStringTokenizer.converterParaString(st));
        o.setJsonCamposAuxiliares(MStringTokenizer.converterParaString(st));
        o.setCro(MStringTokenizer.converterParaString(st));
        o.setPercentualDescontoMaximo(MStringTokenizer.converterParaDouble(st));
        o.setValorDescarga(MStringTokenizer.converterParaDouble(st));
        o.setDataNascimento(MStringTokenizer.converterParaData(st));
        o.setCodFaixaFrete(MStringTokenizer.converterParaString(st));
        o.setCodGrupoEconomico(MStringTokenizer.converterParaString(st));
        o.setCheckinDias(MStringTokenizer.converterParaInteger(st));
        o.setCheckinRaio(MStringTokenizer.converterParaInteger(st));
        o.setListaPrecosAdicionais(MStringTokenizer.converterParaString(st));
        o.setCondicoesAdicionais(MStringTokenizer.converterParaString(st));
        o.setObservacaoIntegracao(MStringTokenizer.converterParaString(st));
        o.setPercMargemContribuicao(MStringTokenizer.converterParaDouble(st));
        o.setCodTipoCliente(MStringTokenizer.converterParaString(st));
        o.setCodTipoPedido(MStringTokenizer.converterParaInt(st));
        o.setBloqueiaTipoPedido(MStringTokenizer.converterParaBoolean(st));
        o.setTipoPedidoAdicionais(MStringTokenizer.converterParaString(st));
        o.setCodDivisaoVendas(MStringTokenizer.converterParaString(st));
        o.setPermiteAlterarDespesasAcessorias(MStringTokenizer.converterParaBoolean(st));
        o.setExigeOrdemDeCompra(MStringTokenizer.converterParaBoolean(st));
        // Imported rows are marked as not needing export, so ListarParaExpotacao returns only
        // clients registered or changed on the device.
        o.setPrecisaExportar(false);
        return o;
    }

    /** Upper case without accents, as kept in nomeRazaoPesquisa and nomeFantasiaPesquisa. */
    private static String textoPesquisa(String texto) {
        if (texto == null) {
            return null;
        }
        // NFD splits each accented letter into a base letter plus a combining mark, \p{M} removes
        // the marks, and Locale.ROOT keeps upper-casing independent of the device language. For
        // example, "Ação" becomes "ACAO".
        return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
    }

    /**
     * A value for the SQL being built: with args it becomes a "?" bound to the value, without args
     * (clauses given to other DAOs) an escaped literal.
     */
    private static String valor(String valor, List<String> args) {
        if (args == null) {
            // sqlEscapeString wraps the value in single quotes and doubles any quote inside, so
            // O'Brien becomes 'O''Brien'.
            return DatabaseUtils.sqlEscapeString(valor);
        }
        // Each value's position in args must match the position of its "?" in the SQL. That holds
        // because Java evaluates concatenation operands left to right, so valor is called in the
        // same order the pieces are written.
        args.add(valor);
        return "?";
    }

    // -- Filtros (alias C para a tabela Cliente)

    /**
     * Clients the seller works with: his own (codVendedor), the ones that list him among the related
     * sellers or in ClienteVendedor, and the ones assigned to no seller. "TODOS" sees every client.
     */
    public String addWhereClienteXVendedor(Vendedor vendedor) {
        // Passes null args, so the seller code is inlined as a literal for SQL run by another DAO.
        return addWhereClienteXVendedor(vendedor, null);
    }

    private String addWhereClienteXVendedor(Vendedor vendedor, List<String> args) {
        // A null seller also adds no condition.
        if (vendedor == null || vendedor.isVendedorTODOS()) {
            return "";
        }
        String codVendedor = vendedor.getCodigo();
        // Four ways a client is visible. For the related-sellers list, "12; 7" becomes ",12,7,"
        // once spaces are removed, ';' is turned into ',' and commas are added at both ends. The
        // pattern "%,7,%" then matches seller 7 but not 1 or 17. The last branch admits clients
        // with no seller in codVendedor, vendedoresRelacionados or ClienteVendedor.
        String sql = " AND ( C.codVendedor = " + valor(codVendedor, args)
                + " OR ',' || replace(replace(C.vendedoresRelacionados, ' ', ''), ';', ',') || ',' LIKE " + valor("%," + codVendedor + ",%", args)
                + " OR C.codigo IN (SELECT CV.codCliente FROM ClienteVendedor CV WHERE CV.codVendedor = " + valor(codVendedor, args) + ")"
                + " OR ( (C.codVendedor IS NULL OR C.codVendedor = 0)"
                + " AND (C.vendedoresRelacionados IS NULL OR C.vendedoresRelacionados = '')"
                + " AND NOT EXISTS (SELECT 1 FROM ClienteVendedor CV WHERE CV.codCliente = C.codigo) ) ) ";
        // The piece is recorded as an applied filter on every call, including the public one.
        addDescFiltroAplicado(RString.obter(R.string.Vendedor), sql);
        return sql;
    }

    /**
     * " WHERE " plus the typed-text condition, for queries that join Cliente C without other client
     * conditions.
     */
    public String addWherePorFiltroDigitado(String filtroDigitado) {
        // "1=1" gives the leading AND of the typed-text condition something to follow. With blank
        // text the result is just " WHERE 1=1 ". Values are inlined, since args is null.
        return " WHERE 1=1 " + addFiltroDigitado(filtroDigitado, null);
    }

    /**
     * Code, names (also without accents) or CPF/CNPJ containing the text; with the company's
     * "busca no início" setting the text must start the value. Spaces match any run of characters.
     */
    private String addFiltroDigitado(String filtroDigitado, List<String> args) {
        // Text made only of spaces adds no condition.
        if (Util.isEmpty(filtroDigitado) || filtroDigitado.trim().isEmpty()) {
            return "";
        }
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();
        // The leading % lets the text match anywhere in a value. When the setting is on, no % is
        // added at the start. When no company record is found, matching is anywhere.
        String inicio = clienteFennofen != null && clienteFennofen.getBuscaInicioDesc() ? "" : "%";
        // Inner runs of spaces become %, so "  joao  silva " gives the pattern "%joao%silva%",
        // which also matches "JOAO DA SILVA", because SQLite's LIKE ignores case for ASCII
        // letters.
        String texto = filtroDigitado.trim().replaceAll("\\s+", "%");
        String padrao = inicio + texto + "%";
        // The search pattern goes through textoPesquisa like the stored *Pesquisa columns, so
        // "joão%silva" becomes "JOAO%SILVA". Accented typed text still finds names stored without
        // accents, and the % signs pass through unchanged.
        String padraoPesquisa = inicio + textoPesquisa(texto) + "%";

        String sql = " AND ( C.codigo LIKE " + valor(padrao, args)
                + " OR C.nomeRazao LIKE " + valor(padrao, args)
                + " OR C.nomeFantasia LIKE " + valor(padrao, args)
                + " OR C.nomeRazaoPesquisa LIKE " + valor(padraoPesquisa, args)
                + " OR C.nomeFantasiaPesquisa LIKE " + valor(padraoPesquisa, args)
                + " OR C.cpfCNPJ LIKE " + valor(padrao, args) + " ) ";
        addDescFiltroAplicado(RString.obter(R.string.filtro_digitado), sql);
        return sql;
    }

    /**
     * Each filter is added only when its value is non-empty, and each is an exact equality with
     * its own description.
     */
    private String addFiltroCidadeBairroFilial(String codCidade, String bairro, String codFilialUnidade, List<String> args) {
        String sql = "";
        if (Util.isNotEmpty(codCidade)) {
            String filtro = " AND C.codCidade = " + valor(codCidade, args);
            addDescFiltroAplicado(RString.obter(R.string.Cidade), filtro);
            sql += filtro;
        }
        if (Util.isNotEmpty(bairro)) {
            String filtro = " AND C.bairro = " + valor(bairro, args);
            addDescFiltroAplicado(RString.obter(R.string.Bairro), filtro);
            sql += filtro;
        }
        if (Util.isNotEmpty(codFilialUnidade)) {
            String filtro = " AND C.codFilial = " + valor(codFilialUnidade, args);
            addDescFiltroAplicado(RString.obter(R.string.filial_unidade), filtro);
            sql += filtro;
        }
        return sql;
    }

    /**
     * Clients without segments, or with one of the given segments (comma separated).
     */
    private String addFiltroSegmentos(String segmentos, List<String> args) {
        if (Util.isEmpty(segmentos)) {
            return "";
        }
        // Clients with no segments, or only spaces there, pass every segment filter. Only spaces
        // are removed before matching; unlike the seller list, ';' is not turned into ','.
        String sql = " AND ( C.segmentosRelacionados IS NULL OR replace(C.segmentosRelacionados, ' ', '') = ''";
        for (String codSegmento : segmentos.split(",")) {
            // Parts are trimmed and empty ones are skipped. "3, ,5" gives the patterns "%,3,%" and
            // "%,5,%", and a client with "1,3" (",1,3,") matches the first.
            if (Util.isNotEmpty(codSegmento.trim())) {
                sql += " OR ',' || replace(C.segmentosRelacionados, ' ', '') || ',' LIKE " + valor("%," + codSegmento.trim() + ",%", args);
            }
        }
        sql += " ) ";
        addDescFiltroAplicado(RString.obter(R.string.Segmento), sql);
        return sql;
    }

    /**
     * New clients as Cliente.isDestacarClienteNovo counts them: at most the company's
     * qtdeDiasClienteNovo whole days between dataInsercao and today's midnight. dataInsercao is kept
     * as "yyyy-MM-dd HH:mm:ss", so the text comparison orders by date.
     */
    private String addFiltroClientesNovos(List<String> args) {
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();
        if (clienteFennofen == null) {
            return "";
        }
        int qtdeDias = clienteFennofen.getQtdeDiasClienteNovo();
        // The bound is qtdeDias + 1 days before Data.Hoje(), and only rows inserted strictly after
        // it pass. With qtdeDias 7, the bound is 8 days back.
        String sql = " AND C.dataInsercao > " + valor(Data.DateTimeToSqlLite(Data.somarDias(Data.Hoje(), -(qtdeDias + 1))), args) + " ";
        addDescFiltroAplicado(RString.obter(R.string.clientes_novos), sql);
        return sql;
    }

    private String montarWhere(Vendedor vendedor, String filtro, String codCidade, String bairro,
                               boolean exibirInativos, boolean exibirProspectos, String segmentos,
                               String codFilialUnidade, List<String> args) {
        String sql = " WHERE 1=1 ";
        // Hiding inactive clients is recorded as an applied filter; hiding prospects adds its
        // condition with no description.
        if (!exibirInativos) {
            String filtroAtivos = " AND C.ativo = 1 ";
            addDescFiltroAplicado(RString.obter(R.string.somente_ativos), filtroAtivos);
            sql += filtroAtivos;
        }
        if (!exibirProspectos) {
            sql += " AND C.prospecto = 0 ";
        }
        // The pieces are appended in the same order their values are added to args, which keeps
        // every "?" lined up with its value.
        sql += addWhereClienteXVendedor(vendedor, args);
        sql += addFiltroDigitado(filtro, args);
        sql += addFiltroCidadeBairroFilial(codCidade, bairro, codFilialUnidade, args);
        sql += addFiltroSegmentos(segmentos, args);
        return sql;
    }

    /**
     * The client conditions as " WHERE ..." over the alias C, for the queries of other DAOs.
     */
    public String getClausulaWherePesquisaCliente(Vendedor vendedor, String filtro, String codCidade, String bairro,
                                                  boolean exibirInativos, boolean exibirProspectos,
                                                  String segmentos, String codFilialUnidade) {
        // null args: every value is inlined as a literal, for SQL that runs elsewhere.
        return montarWhere(vendedor, filtro, codCidade, bairro, exibirInativos, exibirProspectos, segmentos, codFilialUnidade, null);
    }

    // -- Listagens

    /**
     * The client list. With paginar only the first page comes back (the count has them all) and
     * listarMaisClientes brings the next ones.
     */
    public RetornoListagem<Cliente> listar(Vendedor vendedor, String filtro, String codCidade, String bairro,
                                           boolean exibirInativos, boolean exibirProspectos, String segmentos,
                                           boolean paginar, String codFilialUnidade) {
        // Clears the descriptions of the previous listing before montarWhere records new ones.
        // obterFiltrosAplicado hands them to the result.
        limparDescFiltroAplicado();
        List<String> args = new ArrayList<>();
        String where = montarWhere(vendedor, filtro, codCidade, bairro, exibirInativos, exibirProspectos, segmentos, codFilialUnidade, args);
        // The new-clients filter depends on a preference and applies only to this listing. Its
        // values go after montarWhere's, matching the SQL order.
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.FiltroClientesNovos, false)) {
            where += addFiltroClientesNovos(args);
        }
        String[] argumentos = args.toArray(new String[0]);

        String sql = "SELECT C.* FROM Cliente C" + where + " ORDER BY C.nomeRazao ";
        if (paginar) {
            // The increment and the put share the map's lock, so two listings can't get the same
            // number. The numbered comment sits before LIMIT so that listarMaisClientes can append
            // " OFFSET n" after "LIMIT 50". It also keeps two listings with the same filters as
            // separate keys.
            synchronized (argumentosDasListagens) {
                sql += "/* listagem " + (++numeroListagem) + " */ LIMIT " + QTDE_REGISTROS_PAGINA;
                argumentosDasListagens.put(sql, argumentos);
            }
        }
        List<Cliente> lista = cursorToList(db().rawQuery(sql, argumentos));
        // The count reuses the same where clause and arguments without ORDER BY or LIMIT. It gives
        // the full total while lista holds at most 50 rows. Without paging, the list size is the
        // total.
        int count = paginar ? cursorToCount(db().rawQuery("SELECT COUNT(1) FROM Cliente C" + where, argumentos)) : lista.size();
        // The returned sql is the key listarMaisClientes needs to find the arguments again.
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), count);
    }

    /**
     * The next page of a paged listing: sql is the one listar returned, offset the rows already
     * loaded.
     */
    public List<Cliente> listarMaisClientes(String sql, int offset) {
        String[] argumentos;
        synchronized (argumentosDasListagens) {
            // An sql that was never stored, or that has dropped out of the map, gives null, and
            // the query then runs with no bound values.
            argumentos = argumentosDasListagens.get(sql);
        }
        // With sql ending "LIMIT 50" and offset 50, SQLite reads "LIMIT 50 OFFSET 50" and returns
        // rows 51 to 100 in the same order by nomeRazao.
        return cursorToList(db().rawQuery(sql + " OFFSET " + offset, argumentos));
    }

    /**
     * Codes of the clients the listing would show. origem tells the caller (1 orders, 2 titles); the
     * selection is the same for both.
     */
    public List<Integer> ListarCodigos(Vendedor vendedor, String filtro, String codCidade, String bairro,
                                       boolean exibirInativos, boolean exibirProspectos, String segmentos,
                                       int origem, String codFilialUnidade) {
        List<String> args = new ArrayList<>();
        // DISTINCT returns each code once, and no descriptions are cleared, so the filters add
        // theirs to whatever is already recorded.
        String sql = "SELECT DISTINCT C.codigo FROM Cliente C"
                + montarWhere(vendedor, filtro, codCidade, bairro, exibirInativos, exibirProspectos, segmentos, codFilialUnidade, args);
        return cursorToColumnIntegerList(db().rawQuery(sql, args.toArray(new String[0])), "codigo");
    }

    /**
     * Active clients and prospects of the selected seller that are not yet in the route.
     */
    public RetornoListagem<Cliente> listarParaCadastrarRota(String filtro, String uniqueIdRota, String codCidade,
                                                            String bairro, String segmentos, String codFilialUnidade) {
        limparDescFiltroAplicado();
        List<String> args = new ArrayList<>();
        String sql = "SELECT C.* FROM Cliente C"
                + montarWhere(Util.getVendedorSelecionado(), filtro, codCidade, bairro, false, true, segmentos, codFilialUnidade, args);
        // The IS NOT NULL test is needed because with NOT IN, one NULL in the subquery makes the
        // condition unknown for every client, and the list would come back empty.
        String filtroRota = " AND C.uniqueId NOT IN (SELECT RC.uniqueIdCliente FROM RotaClientes RC WHERE RC.uniqueIdRota = ? AND RC.uniqueIdCliente IS NOT NULL) ";
        // Added after montarWhere's values because its "?" comes after those conditions.
        // String.valueOf turns a null uniqueIdRota into the text "null".
        args.add(String.valueOf(uniqueIdRota));
        addDescFiltroAplicado(RString.obter(R.string.rota), filtroRota);
        sql += filtroRota + " ORDER BY C.nomeRazao ";

        List<Cliente> lista = cursorToList(db().rawQuery(sql, args.toArray(new String[0])));
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
    }

    /**
     * Active clients of the economic group, whatever their seller, to be chosen as receiver/payer.
     */
    public RetornoListagem<Cliente> listarClienteRecebedorPagador(String codGrupoEconomico, String filtro, String codCidade,
                                                                  String bairro, String codFilialUnidade) {
        limparDescFiltroAplicado();
        List<String> args = new ArrayList<>();
        String sql = "SELECT C.* FROM Cliente C"
                + montarWhere(null, filtro, codCidade, bairro, false, false, "", codFilialUnidade, args);
        String filtroGrupo = " AND C.codGrupoEconomico = ? ";
        // Bound after montarWhere's values, matching the position of the "?". A null code becomes
        // the text "null".
        args.add(String.valueOf(codGrupoEconomico));
        addDescFiltroAplicado(RString.obter(R.string.grupo_economico), filtroGrupo);
        sql += filtroGrupo + " ORDER BY C.nomeRazao ";

        List<Cliente> lista = cursorToList(db().rawQuery(sql, args.toArray(new String[0])));
        return new RetornoListagem<>(lista, sql, obterFiltrosAplicado(), lista.size());
    }

    private String montarWhereProspectos(Vendedor vendedor, String filtro, String codCidade, String bairro, List<String> args) {
        // Both prospect queries clear the descriptions here. With inactive clients and prospects
        // both allowed, prospecto = 1 narrows the result to prospects, inactive ones included.
        limparDescFiltroAplicado();
        return montarWhere(vendedor, filtro, codCidade, bairro, true, true, "", "", args) + " AND C.prospecto = 1 ";
    }

    public List<Cliente> ListarProspectos(Vendedor vendedor, String filtro, String codCidade, String bairro) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT C.* FROM Cliente C" + montarWhereProspectos(vendedor, filtro, codCidade, bairro, args)
                + " ORDER BY C.nomeRazao ";
        return cursorToList(db().rawQuery(sql, args.toArray(new String[0])));
    }

    public Integer ListarProspectosCount(Vendedor vendedor, String filtro, String codCidade, String bairro) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(1) FROM Cliente C" + montarWhereProspectos(vendedor, filtro, codCidade, bairro, args);
        return cursorToCount(db().rawQuery(sql, args.toArray(new String[0])));
    }

    /**
     * Clients registered or changed on the device and not yet sent.
     */
    public List<Cliente> ListarParaExpotacao() {
        // A fixed selection with no arguments. Rows come back in the table's own order.
        return cursorToList(db().query(Tabela(), null, "precisaExportar = 1", null, null, null, null));
    }

    /**
     * Already exported clients with a photo of an auxiliary field still to send ("enviado":"0" in
     * the field's JSON, kept as a string inside jsonCamposAuxiliares).
     */
    public List<Cliente> ListarFotosParaExpotacao() {
        // In Java source, each \\\" is a backslash followed by a quote, so the pattern is
        // %\"enviado\":\"0\"%. It matches the JSON escaped inside the text, and LIKE with no
        // ESCAPE clause treats the backslashes literally.
        return cursorToList(db().query(Tabela(), null, "precisaExportar = 0 AND jsonCamposAuxiliares LIKE ?",
                new String[]{"%\\\"enviado\\\":\\\"0\\\"%"}, null, null, null));
    }

    // -- Aniversariantes

    private static String diaMes(Calendar calendar) {
        // Zero-padded month and day, the same shape strftime('%m-%d') gives in SQL, so the two
        // compare as equal text.
        return new SimpleDateFormat("MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    /**
     * Active clients of the selected seller whose birthday (day and month) falls today or in the six
     * days after, the nearest first.
     */
    public List<Cliente> ListarAniversariantesProximos7Dias(String filtro) {
        limparDescFiltroAplicado();
        List<String> args = new ArrayList<>();
        String where = montarWhere(Util.getVendedorSelecionado(), filtro, "", "", false, true, "", "", args);

        Calendar dia = Calendar.getInstance();
        String hoje = diaMes(dia);
        StringBuilder dias = new StringBuilder();
        // Binds today and the next six days. Calendar.add carries over month and year ends, so a
        // window at the end of December includes the first days of January.
        for (int i = 0; i < 7; i++) {
            dias.append(i == 0 ? "?" : ",?");
            args.add(diaMes(dia));
            dia.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Bound last, for the "?" in ORDER BY. "day < today" is false (0) for days from today on,
        // so those sort first, and January days that follow December in the window come after the
        // December ones.
        args.add(hoje);
        // A NULL dataNascimento gives a NULL strftime, which matches nothing in IN, so clients
        // without a birth date never appear.
        String sql = "SELECT C.* FROM Cliente C" + where
                + " AND strftime('%m-%d', C.dataNascimento) IN (" + dias + ") "
                + " ORDER BY strftime('%m-%d', C.dataNascimento) < ?, strftime('%m-%d', C.dataNascimento), C.nomeRazao ";
        return cursorToList(db().rawQuery(sql, args.toArray(new String[0])));
    }

    public boolean PossuiAviversariantesHoje() {
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(1) FROM Cliente C"
                + montarWhere(Util.getVendedorSelecionado(), "", "", "", false, true, "", "", args)
                + " AND strftime('%m-%d', C.dataNascimento) = ? ";
        // Added after montarWhere's values, matching the position of its "?".
        args.add(diaMes(Calendar.getInstance()));
        return cursorToCount(db().rawQuery(sql, args.toArray(new String[0]))) > 0;
    }

    // -- Buscas

    public boolean ExisteClienteComCpfCnpj(String cpfCnpj) {
        // String.valueOf turns a null cpfCnpj into the text "null", so the query runs instead of
        // failing on a null argument.
        Cursor cursor = db().rawQuery("SELECT COUNT(1) FROM Cliente WHERE cpfCNPJ = ?", new String[]{String.valueOf(cpfCnpj)});
        return cursorToCount(cursor) > 0;
    }

    /**
     * By code first, then by CPF/CNPJ. An empty value, and the code "0" of clients not yet
     * exported, do not take part in the search.
     */
    public Cliente FindOneByCodigoOrCpfCnpj(String codigo, String cpfCnpj) {
        Cliente cliente = null;
        // Clients registered on the device share codigo "0", so that code is never looked up.
        if (Util.isNotEmpty(codigo) && !codigo.equals("0")) {
            cliente = FindOneByCodigo(codigo);
        }
        if (cliente == null && Util.isNotEmpty(cpfCnpj)) {
            cliente = FindOneByColunaValor("cpfCNPJ", cpfCnpj);
        }
        return cliente;
    }

    public Cliente FindOneByUniqueIdOrCodigo(String uniqueId, int codigo) {
        Cliente cliente = null;
        if (Util.isNotEmpty(uniqueId)) {
            cliente = FindOneByUniqueId(uniqueId);
        }
        // 0 is skipped, as no exported client is looked up by that code.
        if (cliente == null && codigo != 0) {
            cliente = FindOneByCodigo(String.valueOf(codigo));
        }
        return cliente;
    }

    public boolean isClienteDisponivelParaVendedor(String codigo, Vendedor vendedor) {
        List<String> args = new ArrayList<>();
        // Added first because C.codigo = ? comes before the seller condition's placeholders.
        args.add(String.valueOf(codigo));
        String sql = "SELECT COUNT(1) FROM Cliente C WHERE C.codigo = ? " + addWhereClienteXVendedor(vendedor, args);
        return cursorToCount(db().rawQuery(sql, args.toArray(new String[0]))) > 0;
    }

    /**
     * The person type most used among the clients ("J" or "F"), or null with no clients.
     */
    public String ObterPadraoTipoPessoa() {
        // Returns the most frequent non-empty value, whatever it is. On a tie, the one SQLite
        // returns first wins.
        Cursor cursor = db().rawQuery("SELECT tipoPessoa FROM Cliente WHERE tipoPessoa IS NOT NULL AND tipoPessoa <> ''"
                + " GROUP BY tipoPessoa ORDER BY COUNT(1) DESC LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // -- Intervalos (dias corridos desde a data até hoje; null sem registro)

    private Integer obterDiasDesde(String sql, String[] args) {
        Cursor cursor = db().rawQuery(sql, args);
        try {
            // MAX over no rows still gives one row holding NULL, so the NULL test is what detects
            // "no record". moveToFirst covers an empty cursor.
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Days since the client's last order that is not cancelled.
     */
    public Integer ObterIntervaloUltimaCompra(Cliente cliente) {
        // An empty code or "0" becomes "", and the codCliente <> 0 test also keeps code 0 from
        // matching. Such clients are found only by uniqueId.
        String codigo = Util.isEmpty(cliente.getCodigo()) || cliente.getCodigo().equals("0") ? "" : cliente.getCodigo();
        // date() drops the time, so the result counts calendar days from today's local date. An
        // order dated yesterday gives 1, whatever its hour.
        return obterDiasDesde("SELECT CAST(julianday(date('now', 'localtime')) - julianday(date(MAX(dataEmissao))) AS INTEGER)"
                        + " FROM Pedido WHERE cancelado = 0 AND (uniqueIdCliente = ? OR (codCliente = ? AND codCliente <> 0))",
                new String[]{String.valueOf(cliente.getUniqueId()), codigo});
    }

    /**
     * Days since the client's last visit without sale.
     */
    public Integer ObterIntervaloUltimaVisita(String codCliente) {
        // Same count over VisitaSemVenda, matched only by code. A null code is bound as the text
        // "null".
        return obterDiasDesde("SELECT CAST(julianday(date('now', 'localtime')) - julianday(date(MAX(dataHora))) AS INTEGER)"
                        + " FROM VisitaSemVenda WHERE codCliente = ?",
                new String[]{String.valueOf(codCliente)});
    }
}

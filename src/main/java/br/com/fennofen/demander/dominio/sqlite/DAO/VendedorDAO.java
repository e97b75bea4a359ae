package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Overrides supply the table name, the update/delete key and the row mapping for
 * CustomDAO<Vendedor>. The public methods add seller-specific lookups and calculations on the same
 * db handle.
 */
public class VendedorDAO extends CustomDAO<Vendedor> {

    /**
     * Created eagerly, but its db handle is only assigned inside getInstance, so code that uses
     * this field directly before any getInstance call has no opened database from this class.
     */
    protected static VendedorDAO instance = new VendedorDAO();

    @Override
    protected String Tabela() {
        // Same table name as the literal "Vendedor" used in the raw SQL strings below.
        return "Vendedor";
    }

    @Override
    protected String colunaDeleteUpdate() {
        // Updates and deletes are keyed by the business code, not by the SQLite "id" column.
        return "codigo";
    }

    @Override
    protected String valorDeleteUpdate(Vendedor el) {
        return el.getCodigo();
    }

    /**
     * Synchronized so two threads cannot both see a closed or missing handle and open the writable
     * database at the same time. A closed handle is replaced on the next call.
     */
    public static synchronized VendedorDAO getInstance() {
        if (instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    /**
     * Reads every column by name, so any cursor passed here must carry all of these columns; that
     * is why the listing queries select * or V.*. Flags are stored as integers: exactly 1 gives
     * true, and any other value, including 0, gives false.
     */
    @Override
    protected Vendedor fillObject(Cursor cursor) {
        Vendedor vendedor = new Vendedor();

        // The SQLite row id is kept apart from codigo and from idVendedor.
        vendedor.setSQLLiteId(cursor.getInt(cursor.getColumnIndex("id")));
        vendedor.setCodigo(cursor.getString(cursor.getColumnIndex("codigo")));
        vendedor.setNome(cursor.getString(cursor.getColumnIndex("nome")));
        vendedor.setIMEI(cursor.getString(cursor.getColumnIndex("IMEI")));
        vendedor.setEmail(cursor.getString(cursor.getColumnIndex("email")));

        vendedor.setSenha(cursor.getString(cursor.getColumnIndex("senha")));
        vendedor.setNumPedidoInicial(cursor.getInt(cursor.getColumnIndex("numPedidoInicial")));
        vendedor.setNumPedidoAtual(cursor.getInt(cursor.getColumnIndex("numPedidoAtual")));
        vendedor.setNumPedidoFinal(cursor.getInt(cursor.getColumnIndex("numPedidoFinal")));
        vendedor.setCodTipoUsuario(cursor.getInt(cursor.getColumnIndex("codTipoUsuario")));
        vendedor.setAtivo(cursor.getInt(cursor.getColumnIndex("ativo")) == 1);
        vendedor.setListasDePreco(cursor.getString(cursor.getColumnIndex("listasDePreco")));
        vendedor.setIdClienteFennofen(cursor.getString(cursor.getColumnIndex("idClienteFennofen")));
        vendedor.setGruposProduto(cursor.getString(cursor.getColumnIndex("gruposProduto")));
        vendedor.setPermiteControlarRota(cursor.getInt(cursor.getColumnIndex("permiteControlarRota")) == 1);
        vendedor.setPermiteAdicionarRota(cursor.getInt(cursor.getColumnIndex("permiteAdicionarRota")) == 1);
        vendedor.setPermiteControlarRotaClientes(cursor.getInt(cursor.getColumnIndex("permiteControlarRotaClientes")) == 1);
        vendedor.setPermiteAdicionarRotaClientes(cursor.getInt(cursor.getColumnIndex("permiteAdicionarRotaClientes")) == 1);
        vendedor.setIdVendedor(cursor.getInt(cursor.getColumnIndex("idVendedor")));
        vendedor.setCapturarPosGeoNoPedido(cursor.getInt(cursor.getColumnIndex("capturarPosGeoNoPedido")) == 1);
        vendedor.setOcultarGruposDeProduto(cursor.getInt(cursor.getColumnIndex("ocultarGruposDeProduto")) == 1);
        vendedor.setSaldoFlex(cursor.getDouble(cursor.getColumnIndex("saldoFlex")));
        // Column and setter names differ here and on the next line: "modoMestre" feeds setMestre
        // and "modoParceiro" feeds setParceiro.
        vendedor.setMestre(cursor.getInt(cursor.getColumnIndex("modoMestre")) == 1);
        vendedor.setParceiro(cursor.getInt(cursor.getColumnIndex("modoParceiro")) == 1);
        vendedor.setSegmentosRelacionados(cursor.getString(cursor.getColumnIndex("segmentosRelacionados")));
        vendedor.setFiliais(cursor.getString(cursor.getColumnIndex("filiais")));
        vendedor.setPermiteCadastroDeFotoDeProduto(cursor.getInt(cursor.getColumnIndex("permiteCadastroDeFotoDeProduto")) == 1);
        vendedor.setCodVendedorPai(cursor.getString(cursor.getColumnIndex("codVendedorPai")));
        vendedor.setCheckinRaio(cursor.getInt(cursor.getColumnIndex("checkinRaio")));
        vendedor.setCheckinDias(cursor.getInt(cursor.getColumnIndex("checkinDias")));
        vendedor.setExigeCheckinCheckout(cursor.getInt(cursor.getColumnIndex("exigeCheckinCheckout")) == 1);
        vendedor.setExigeFotoEventos(cursor.getInt(cursor.getColumnIndex("exigeFotoEventos")) == 1);
        vendedor.setPermiteCadastroCliente(cursor.getInt(cursor.getColumnIndex("permiteCadastroCliente")) == 1);
        vendedor.setPermiteEdicaoCliente(cursor.getInt(cursor.getColumnIndex("permiteEdicaoCliente")) == 1);
        vendedor.setExigeCapturaGPSEventos(cursor.getInt(cursor.getColumnIndex("exigeCapturaGPSEventos")) == 1);
        vendedor.setSaldoFlexAcumulado(cursor.getDouble(cursor.getColumnIndex("saldoFlexAcumulado")));
        vendedor.setExigeCheckout(cursor.getInt(cursor.getColumnIndex("exigeCheckout")) == 1);
        vendedor.setCodHierarquiaLiberacaoPedido(cursor.getString(cursor.getColumnIndex("codHierarquiaLiberacaoPedido")));
        vendedor.setPermiteRegistroCobranca(cursor.getInt(cursor.getColumnIndex("permiteRegistroCobranca")) == 1);
        vendedor.setComportamentoCoordenadasEnderecoPedido(cursor.getInt(cursor.getColumnIndex("comportamentoCoordenadasEnderecoPedido")));
        vendedor.setComportamentoTipoImpressao(cursor.getInt(cursor.getColumnIndex("comportamentoTipoImpressao")));
        vendedor.setExibirLiberacaoPedidos(cursor.getInt(cursor.getColumnIndex("exibirLiberacaoPedidos")) == 1);
        vendedor.setMobileApiToken(cursor.getString(cursor.getColumnIndex("mobileApiToken")));
        vendedor.setComportamentoBotaoDashboard(cursor.getInt(cursor.getColumnIndex("comportamentoBotaoDashboard")));
        vendedor.setComportamentoPainelIndicadores(cursor.getInt(cursor.getColumnIndex("comportamentoPainelIndicadores")));
        // Column "valorPedidoMinimo" maps to setValorMinimoPedido; getContentValues writes it back
        // under the same column name.
        vendedor.setValorMinimoPedido(cursor.getDouble(cursor.getColumnIndex("valorPedidoMinimo")));
        vendedor.setIdUsuario(cursor.getInt(cursor.getColumnIndex("idUsuario")));
        vendedor.setJsonPoliticaUtilizacao(cursor.getString(cursor.getColumnIndex("jsonPoliticaUtilizacao")));
        vendedor.setRegraPedidoClienteOutroVendedor(cursor.getString(cursor.getColumnIndex("regraPedidoClienteOutroVendedor")));
        vendedor.setTiposPedidoLiberados(cursor.getString(cursor.getColumnIndex("tiposPedidoLiberados")));
        vendedor.setComportamentoSaldoFlex(cursor.getInt(cursor.getColumnIndex("comportamentoSaldoFlex")));

        return vendedor;
    }

    /**
     * Builds the column set for inserts and updates. "id" is never put, so the row id stays under
     * the database's control. Some flags are put as explicit 1/0 and others as the getter's own
     * value. The column names must match fillObject, for example isMestre goes to "modoMestre".
     */
    @Override
    protected ContentValues getContentValues(Vendedor vendedor) {
        ContentValues values = new ContentValues();
        values.put("codigo", vendedor.getCodigo());
        values.put("nome", vendedor.getNome());
        values.put("IMEI", vendedor.getIMEI());
        values.put("email", vendedor.getEmail());
        values.put("senha", vendedor.getSenha());
        values.put("numPedidoInicial", vendedor.getNumPedidoInicial());
        values.put("numPedidoAtual", vendedor.getNumPedidoAtual());
        values.put("numPedidoFinal", vendedor.getNumPedidoFinal());
        values.put("codTipoUsuario", vendedor.getCodTipoUsuario());
        values.put("ativo", vendedor.getAtivo());
        values.put("listasDePreco", vendedor.getListasDePreco());
        values.put("idClienteFennofen", vendedor.getIdClienteFennofen());
        values.put("gruposProduto", vendedor.getGruposProduto());
        values.put("permiteControlarRota", vendedor.getPermiteControlarRota());
        values.put("permiteAdicionarRota", vendedor.getPermiteAdicionarRota());
        values.put("permiteControlarRotaClientes", vendedor.getPermiteControlarRotaClientes());
        values.put("permiteAdicionarRotaClientes", vendedor.getPermiteAdicionarRotaClientes());
        values.put("idVendedor", vendedor.getIdVendedor());
        values.put("capturarPosGeoNoPedido", vendedor.isCapturarPosGeoNoPedido() ? 1 : 0);
        values.put("idVendedor", vendedor.getIdVendedor());
        values.put("ocultarGruposDeProduto", vendedor.isOcultarGruposDeProduto());
        values.put("saldoFlex", vendedor.getSaldoFlex());
        values.put("modoMestre", vendedor.isMestre() ? 1 : 0);
        values.put("modoParceiro", vendedor.isParceiro() ? 1 : 0);
        values.put("segmentosRelacionados", vendedor.getSegmentosRelacionados());
        values.put("filiais", vendedor.getFiliais());
        values.put("permiteCadastroDeFotoDeProduto", vendedor.isPermiteCadastroDeFotoDeProduto());
        values.put("codVendedorPai", vendedor.getCodVendedorPai());
        values.put("checkinRaio", vendedor.getCheckinRaio());
        values.put("checkinDias", vendedor.getCheckinDias());
        values.put("exigeCheckinCheckout", vendedor.getExigeCheckinCheckout() ? 1 : 0);
        values.put("exigeFotoEventos", vendedor.getExigeFotoEventos() ? 1 : 0);
        values.put("permiteCadastroCliente", vendedor.getPermiteCadastroCliente() ? 1 : 0);
        values.put("permiteEdicaoCliente", vendedor.getPermiteEdicaoCliente() ? 1 : 0);
        values.put("exigeCapturaGPSEventos", vendedor.getExigeCapturaGPSEventos() ? 1 : 0);
        values.put("saldoFlexAcumulado", vendedor.getSaldoFlexAcumulado());
        values.put("exigeCheckout", vendedor.isExigeCheckout() ? 1 : 0);
        values.put("codHierarquiaLiberacaoPedido", vendedor.getCodHierarquiaLiberacaoPedido());
        values.put("permiteRegistroCobranca", vendedor.isPermiteRegistroCobranca() ? 1 : 0);
        values.put("comportamentoCoordenadasEnderecoPedido", vendedor.getComportamentoCoordenadasEnderecoPedido());
        values.put("comportamentoTipoImpressao", vendedor.getComportamentoTipoImpressao());
        values.put("exibirLiberacaoPedidos", vendedor.isExibirLiberacaoPedidos());
        values.put("mobileApiToken", vendedor.getMobileApiToken());
        values.put("comportamentoBotaoDashboard", vendedor.getComportamentoBotaoDashboard());
        values.put("comportamentoPainelIndicadores", vendedor.getComportamentoPainelIndicadores());
        values.put("valorPedidoMinimo", vendedor.getValorMinimoPedido());
        values.put("idUsuario", vendedor.getIdUsuario());
        values.put("jsonPoliticaUtilizacao", vendedor.getJsonPoliticaUtilizacao());
        values.put("regraPedidoClienteOutroVendedor", vendedor.getRegraPedidoClienteOutroVendedor());
        values.put("tiposPedidoLiberados", vendedor.getTiposPedidoLiberados());
        values.put("comportamentoSaldoFlex", vendedor.getComportamentoSaldoFlex());
        return values;
    }

    /**
     * Tokens are consumed strictly in the order of the setter calls below, so the sender's field
     * order must match exactly: inserting or moving one read shifts every later field. When the
     * code belongs to the logged-in seller, the stored row is reused. Fields not carried by tokens
     * then keep their local values, such as mobileApiToken, idUsuario, jsonPoliticaUtilizacao,
     * exibirLiberacaoPedidos and the dashboard settings. For any other seller those fields start
     * from a fresh Vendedor.
     */
    @Override
    public Vendedor criarByTokenizer(StringTokenizer tokens) {

        Vendedor vendedorLogado = Util.getVendedorLogado();
        // The code is always the first token and is read before anything else, because it decides
        // whether the stored row is loaded.
        String codigo = MStringTokenizer.converterParaString(tokens);

        Vendedor vendedor = new Vendedor();
        if (vendedorLogado != null && codigo.equals(vendedorLogado.getCodigo())) {
            // If the logged-in seller's row is not in the table, the lookup yields null and the
            // object falls back to a new one.
            vendedor =  getInstance().FindOneByCodigo(codigo);

            if (vendedor == null)
                vendedor = new Vendedor();
        }

        vendedor.setCodigo(codigo);
        vendedor.setNome(MStringTokenizer.converterParaString(tokens));
        vendedor.setIMEI(MStringTokenizer.converterParaString(tokens));
        vendedor.setEmail(MStringTokenizer.converterParaString(tokens));
        vendedor.setCodTipoUsuario(MStringTokenizer.converterParaInt(tokens));
        // The current order number arrives before the initial and final ones, unlike the column
        // order used elsewhere.
        vendedor.setNumPedidoAtual(MStringTokenizer.converterParaInt(tokens));
        vendedor.setNumPedidoInicial(MStringTokenizer.converterParaInt(tokens));
        vendedor.setNumPedidoFinal(MStringTokenizer.converterParaInt(tokens));
        vendedor.setAtivo(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setListasDePreco(MStringTokenizer.converterParaString(tokens));
        vendedor.setIdClienteFennofen(MStringTokenizer.converterParaString(tokens));
        vendedor.setGruposProduto(MStringTokenizer.converterParaString(tokens));
        vendedor.setPermiteControlarRota(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteAdicionarRota(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteControlarRotaClientes(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteAdicionarRotaClientes(MStringTokenizer.converterParaBoolean(tokens));
        // The password token sits between the four route flags and idVendedor.
        vendedor.setSenha(MStringTokenizer.converterParaString(tokens));
        vendedor.setIdVendedor(MStringTokenizer.converterParaInt(tokens));
        vendedor.setCapturarPosGeoNoPedido(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setOcultarGruposDeProduto(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setSaldoFlex(MStringTokenizer.converterParaDouble(tokens));

        //preservar o modo Mestre e Parceiro
        vendedor.setMestre(Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizouSenhaMestre));

        // Neither mode consumes a token. Both come from preferences, so the next token read is
        // segmentosRelacionados.
        vendedor.setParceiro(Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizouSenhaMestrePrceiro));

        vendedor.setSegmentosRelacionados(MStringTokenizer.converterParaString(tokens));
        vendedor.setFiliais(MStringTokenizer.converterParaString(tokens));
        vendedor.setPermiteCadastroDeFotoDeProduto(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setCodVendedorPai(MStringTokenizer.converterParaString(tokens));
        vendedor.setCheckinRaio(MStringTokenizer.converterParaInt(tokens));
        vendedor.setCheckinDias(MStringTokenizer.converterParaInt(tokens));
        vendedor.setExigeCheckinCheckout(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setExigeFotoEventos(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteCadastroCliente(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteEdicaoCliente(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setExigeCapturaGPSEventos(MStringTokenizer.converterParaBoolean(tokens));

        vendedor.setCodHierarquiaLiberacaoPedido(MStringTokenizer.converterParaString(tokens));
        vendedor.setSaldoFlexAcumulado(MStringTokenizer.converterParaDouble(tokens));

        vendedor.setExigeCheckout(MStringTokenizer.converterParaBoolean(tokens));
        vendedor.setPermiteRegistroCobranca(MStringTokenizer.converterParaBoolean(tokens));

        // Print behaviour is read before the address-coordinates behaviour, the reverse of
        // fillObject's order.
        vendedor.setComportamentoTipoImpressao(MStringTokenizer.converterParaInt(tokens));
        vendedor.setComportamentoCoordenadasEnderecoPedido(MStringTokenizer.converterParaInt(tokens));
        vendedor.setValorMinimoPedido(MStringTokenizer.converterParaDouble(tokens));
        vendedor.setRegraPedidoClienteOutroVendedor(MStringTokenizer.converterParaString(tokens));
        vendedor.setTiposPedidoLiberados(MStringTokenizer.converterParaString(tokens));
        vendedor.setComportamentoSaldoFlex(MStringTokenizer.converterParaInt(tokens));

        //verificar c há modificação da senha
        if(vendedorLogado != null && vendedorLogado.getCodigo().equals(vendedor.getCodigo())){
            // Any difference between the incoming password and the logged-in seller's stored one
            // raises the SenhaVendedorAlterada preference. This method only ever sets it to true.
            if(!vendedor.getSenha().equals(vendedorLogado.getSenha()))
                Preferences.SavePreference(Preferences.Config.SenhaVendedorAlterada, true);
        }
        // Nothing is saved here; the caller receives the populated object.
        return vendedor;
    }

    /**
     * Matches the idVendedor column, which is the value SalvarVendedorSelecionado stores, not the
     * SQLite row id.
     */
    public Vendedor FindOneById(Integer idVendedor) {
        String where = "idVendedor = " + idVendedor;
        Cursor pCursor = db.query(Tabela(), null, where, null, null, null, null);
        return cursorToObject(pCursor);
    }

    /**
     * A null seller yields an empty string; otherwise the stored price-list text goes through
     * Util.ConcatenadorTexto.
     */
    public String GetListasPrecoVendedor(Vendedor pVendedor) {
        if (pVendedor == null) {
            return "";
        }
        return Util.ConcatenadorTexto(pVendedor.getListasDePreco());
    }

    public void SalvarVendedorSelecionado(Vendedor pVendedor) {
        // Only idVendedor is persisted, and obterVendedorSelecionado reads the same preference key
        // back.
        Preferences.SavePreference(Preferences.Config.idVendedorSelecionado, pVendedor.getIdVendedor().intValue());
    }

    public Vendedor obterVendedorSelecionado() {
        // Defaults to 0 when nothing was saved. Any value of 0 or less falls back to the logged-in
        // seller instead of querying the table.
        Integer idVendedor = Preferences.getPreferenceAsInt(Preferences.Config.idVendedorSelecionado, 0);
        if (idVendedor > 0) return FindOneById(idVendedor);
        return Util.getVendedorLogado();
    }

    /**
     * Uses the logged-in seller with an empty filter.
     */
    public List<Vendedor> ListarVendedoresGerenciados() {
        return ListarVendedoresGerenciados(Util.getVendedorLogado(), false);
    }

    /**
     * Same as above with a caller-supplied name/code filter.
     */
    public List<Vendedor> ListarVendedoresGerenciados(String filtro, boolean exibirTodos) {
        return ListarVendedoresGerenciados(Util.getVendedorLogado(), filtro, exibirTodos);
    }

    /**
     * Example: managed codes "10", "XX", "12" give "10,12". An empty managed list gives "0" rather
     * than an empty string.
     */
    public String ListarVendedoresGerenciadosSeparadosPorVirgula() {
        List<Vendedor> lista = ListarVendedoresGerenciados();
        StringBuilder sb = new StringBuilder();
        if (lista.size() == 0)
            return "0";
        for (Vendedor vendedor : lista) {
            //não incluir o "TODOS na lista"
            if(vendedor.getCodigo().equals("XX"))
                continue;
            sb.append(vendedor.getCodigo())
                .append(",");
        }

        //remover último caractere "," da String
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    //retorna a lista de códigos (String) dos vendedores gerenciados.
    public List<String> obterListaCodVendedoresGerenciados(){
        List<Vendedor> lista = ListarVendedoresGerenciados();

        List<String> listaCodigosVendedores = new ArrayList<>();

        for (Vendedor vendedor: lista)
            listaCodigosVendedores.add(vendedor.getCodigo());

        return listaCodigosVendedores;
    }

    /**
     * Each remaining code must be numeric, since Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    public List<Integer> obterListaIntegerCodVendedoresGerenciados(){
        List<Vendedor> lista = ListarVendedoresGerenciados();

        List<Integer> listaCodigosVendedores = new ArrayList<>();

        for (Vendedor vendedor: lista) {
            //não inserir o Código do Vendedor TODOS na lista
            if(vendedor.isVendedorTODOS())
                continue;
            listaCodigosVendedores.add(Integer.parseInt(vendedor.getCodigo()));
        }

        return listaCodigosVendedores;
    }

    /**
     * Compares with Vendedor.equals against the list for the logged-in seller, fetched through
     * getInstance.
     */
    public boolean isVendedorSelecionadoNaListaDeVendedoresGerenciados(){
        Vendedor vendedorSelecionado = Util.getVendedorSelecionado();

        for (Vendedor vendedor : getInstance().ListarVendedoresGerenciados()) {
            if (vendedor.equals(vendedorSelecionado))
                return true;
        }

        return false;
    }

    /**
     * Delegates with an empty filter.
     */
    public List<Vendedor> ListarVendedoresGerenciados(Vendedor pVendedor, boolean exibeApenasAtivos) {
        return ListarVendedoresGerenciados(pVendedor, "", exibeApenasAtivos);
    }

    public List<Vendedor> ListarVendedoresGerenciados(Vendedor pVendedor, String filtro, boolean exibeApenasAtivos) {
        if (!pVendedor.isGerente()) {
            List<Vendedor> lst = new ArrayList<Vendedor>();
            lst.add(pVendedor);
            return lst;
        }

        StringBuilder sql = new StringBuilder();
        List<String> argumentos = new ArrayList<>();
        // Decides between the team-based join and the unrestricted listing below.
        boolean ehGerencia = EquipeDeVenda_GerenteDAO.getInstance().VendedorGerenciaAlgumaEquipe(pVendedor);
        // há registrado equipe cadastradas para esse gerente?
        if (ehGerencia) {

            // DISTINCT collapses the repeated rows the joins produce when a seller is in several
            // teams led by the same manager.
            sql.append("SELECT DISTINCT V.* ");
            sql.append(" FROM Vendedor V ");
            sql.append(" LEFT OUTER JOIN EquipeDeVenda_Vendedor E ON E.codVendedor = V.codigo ");
            sql.append(" LEFT OUTER JOIN EquipeDeVenda EV ON EV.codigo = E.codEquipeVenda ");
            sql.append(" LEFT OUTER JOIN EquipeDeVenda_Gerente EG ON EG.codEquipeVenda = EV.codigo ");
            // The constant true condition lets every later clause start with AND whether or not
            // the filter clause is added.
            sql.append(" WHERE 1 = 1 ");
            if(Util.isNotEmpty(filtro)) {
                sql.append(" AND (V.nome LIKE ? OR v.codigo LIKE ?) ");
                // Both LIKE placeholders receive the same pattern, appended in the same order as
                // the question marks.
                argumentos.add("%" + Util.FiltroMagico(filtro) + "%");
                argumentos.add("%" + Util.FiltroMagico(filtro) + "%");
            }
            // Although the joins are LEFT OUTER, these WHERE conditions on EG, EV and E require
            // matching rows. Only sellers in an active team whose active manager link names this
            // seller remain.
            sql.append(" AND EG.ativo = 1 AND EG.codGerente = " + pVendedor.getCodigo());
            sql.append(" AND EV.ativo = 1 ");

            sql.append(" AND E.ativo = 1 ");

            sql.append(" AND V.ativo = 1 ");

            sql.append("  ORDER BY nome");

        } else {
            sql.append("SELECT V.* ");
            sql.append(" FROM Vendedor V ");
            // Here the LIKE clause is always present, with its two arguments added
            // unconditionally.
            sql.append(" WHERE (V.nome LIKE ? OR v.codigo LIKE ?) ");
            argumentos.add("%" + Util.FiltroMagico(filtro) + "%");
            argumentos.add("%" + Util.FiltroMagico(filtro) + "%");
            sql.append(" AND V.ativo = 1 ");
            sql.append(" AND IFNULL(V.email, '') <> 'TODOS' ");

            //se gerentes não veem outros gerentes, excluir os usuários do tipo 2, exceto o próprio vendedor
            if (!Util.getClienteFennofen().isGerentesSeVem())
                sql.append(" AND (  V.codTipoUsuario<>2 OR V.codigo = " + pVendedor.getCodigo() + ")");

            sql.append(" ORDER BY  CASE WHEN nome = 'TODOS' THEN 'ZZ' ELSE nome END ");
        }

        //incluir o Vendedor "TODOS" na lista
        List<Vendedor> retorno = cursorToList(this.db.rawQuery("SELECT * FROM Vendedor WHERE email = 'TODOS'", null));
        retorno.addAll(cursorToList(this.db.rawQuery(sql.toString(), argumentos.toArray(new String[0]))));

        //se gerencia alguma equipe, incluir o próprio vendedor na lista caso ainda não esteja
        if (ehGerencia) {

            // With a filter, the manager is re-read only if its own name or code matches. The null
            // check below covers the case where no row comes back, so a non-matching manager is
            // not appended.
            if(Util.isNotEmpty(filtro)) {
                String consultaPorLoginConstraintSql = "SELECT * FROM Vendedor WHERE codigo = " + pVendedor.getCodigo();
                consultaPorLoginConstraintSql += " AND (" + "nome" + " LIKE ?" + " OR "
                        + "codigo" + " LIKE ? ) ";
                String filtroLike = "%" + Util.FiltroMagico(filtro) + "%";

                pVendedor = cursorToObject(this.db.rawQuery(consultaPorLoginConstraintSql, new String[]{filtroLike, filtroLike}));
            }

            //verificar se ele já não está na nova lista
            boolean vendedorJaEstaNosGerenciados = false;
            if(pVendedor != null) {
                for (Vendedor vendedor : retorno) {
                    // Presence is checked by codigo, not by equals, so a differently loaded copy
                    // of the same seller still counts as present.
                    if (vendedor.getCodigo().equals(pVendedor.getCodigo())) {
                        vendedorJaEstaNosGerenciados = true;
                        break;
                    }
                }

                // The manager goes at the end, after the name-ordered team members.
                if (!vendedorJaEstaNosGerenciados)
                    retorno.add(pVendedor);
            }
        }

        return retorno;
    }

    public void criarVendedorTODOSSeNaoExistir() {
        Vendedor vendedor = FindOneByColunaValor("email", "TODOS");
        if (vendedor != null) {
            return;
        }
        vendedor = new Vendedor();
        vendedor.setIdVendedor(999999999);
        vendedor.setCodigo("XX");
        vendedor.setNome("TODOS");
        vendedor.setEmail("TODOS");
        vendedor.setAtivo(true);

        // The other fields of the new row are left at Vendedor's defaults.
        inserir(vendedor);
    }

    public Vendedor FindOneByLogin(String email) {
        // Case-insensitive because both the column and the argument are lowercased. Under LIKE, a
        // % or _ in the email acts as a wildcard. The "1" limits the result to one row.
        Cursor cursor = db.query(Tabela(), null, "LOWER(email) like ?", new String[]{email.toLowerCase()}, null, null, "1");
        return cursorToObject(cursor);
    }

    @Override
    public Vendedor FindOneByCodigo(String codigo) {
        // Same case-insensitive LIKE lookup for the code, so "xx" also finds the "XX" sentinel.
        Cursor cursor = db.query(Tabela(), null, "LOWER(codigo) like ?", new String[]{codigo.toLowerCase()}, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * A master or partner account is returned without checking the password. Anyone else must
     * match either the encrypted or the plain password. Example: a stored "abc" accepts senha
     * "abc" even when senhaCriptografada differs.
     */
    public Vendedor FindOneByLoginAndSenha(String email, String senhaCriptografada, String senha) {
        Vendedor vendedor = FindOneByLogin(email);
        //se não existe nada no banco, a conta não pode estar cadastrada, retorna nulo
        if (vendedor == null) {
            return null;
        }

        //Caso o usuário não seja um Mestre ou  Parceiro e a senha esteja diferente de tudo, retorna nulo também;
        if (vendedor.isMestre() || vendedor.isParceiro()) {
            // fazer nada
        } else if (!vendedor.getSenha().equals(senhaCriptografada) && !vendedor.getSenha().equals(senha)) {
            return null;
        }
        return vendedor;
    }

    /**
     * Wipes every table except Vendedor, then calls limparTabelasRealm.
     */
    public void LimparTodasTabelasExcetoVendedor() throws Exception {
        List<String> ignorarTabelas = new ArrayList<>();
        ignorarTabelas.add("Vendedor");
        LimparTodasTabelasExceto(ignorarTabelas);
        limparTabelasRealm();
    }

    /**
     * Available flex = saldoFlex − (debit of other saved orders + debit of temporary items other
     * than the product being edited). Example: saldoFlex 100, other orders 30, temporary items 20
     * gives 50.
     */
    public double CalcularSaldoFlexDisponivel(Vendedor vendedor, String uniqueIDPedidoEditando, String codProdutoItemEditando) throws Exception {
        //obter os débitos de Flex dos outros itens de outros pedidos - fora o pedido em edição no momento.
        double debitoOutrosPedidos = ObterDebitoFlexDosOutrosPedidos(vendedor, uniqueIDPedidoEditando);

        //obter os débitos de Flex dos itens no pedido em edição no momento - que já estão salvos na tabela itemPedidoTEMP
        double debitoFlexItensPedidoEmEdicao = ObterDebitoFlexDosItensDoPedidoEmEdicao(codProdutoItemEditando);

        //escontar pendência de outrs pedidos e itens do pedido em edição.
        double saldoFlexDisponivel = vendedor.getSaldoFlex() - (debitoOutrosPedidos + debitoFlexItensPedidoEmEdicao);
        return saldoFlexDisponivel;
    }

    /**
     * Unlike the method above, temporary items of an order in edition are not subtracted, only
     * other orders.
     */
    public double CalcularSaldoFlexDisponivelParaOPedido(Vendedor vendedor, String uniqueID){
        //obter os débitos de Flex dos outros itens de outros pedidos menos do pedido
        double debitoOutrosPedidos = ObterDebitoFlexDosOutrosPedidos(vendedor, uniqueID);
        double saldoFlexDisponivel = vendedor.getSaldoFlex() - (debitoOutrosPedidos);
        return saldoFlexDisponivel;
    }

    /**
     * The SQL's SUM is read back as a single double through LookupDouble.
     */
    private double ObterDebitoFlexDosOutrosPedidos(Vendedor vendedor, String uniqueIDPedidoEditando) {
        return this.LookupDouble(
                getSQLDebitoFlexDosOutrosPedidos(vendedor, uniqueIDPedidoEditando));
    }

    /**
     * Only items with negative valorFlexMovimentado count, each weighted by its still-pending
     * share of qtde, and the sum is negated into a positive debit. Example: an item with -10 and
     * qtde 4 adds 10 when nothing is cancelled or invoiced, and 0 once all 4 are cancelled or
     * invoiced.
     */
    private String getSQLDebitoFlexDosOutrosPedidos(Vendedor vendedor, String uniqueIDPedidoEditando) {
        //o flex de cada item é ponderado pela quantidade ainda pendente (não cancelada nem faturada)
        StringBuilder sql = new StringBuilder();
        sql.append(String.format(" SELECT SUM( IP.%s * ( ( IP.%s - IP.%s - IP.%s ) / IP.%s ) )*-1 ",
                "valorFlexMovimentado",
                "qtde",
                "qtdeCancelado",
                "qtdeFaturado",
                "qtde"));
        sql.append(String.format(" FROM %s IP ", "ItemPedido"));
        // Restricts items to orders of this seller.
        sql.append(String.format(" INNER JOIN %s P ON P.%s = IP.%s AND P.%s = '%s' ",
                "Pedido",
                "uniqueID",
                "uniqueIDPedido",
                "codVendedor",
                vendedor.getCodigo()));
        // Leaves out the order being edited, so its items are not counted here.
        sql.append(String.format(" WHERE IP.%s != '%s' and  IP.%s < 0 ",
                "uniqueIDPedido",
                uniqueIDPedidoEditando,
                "valorFlexMovimentado"));
        sql.append(" AND P.cancelado = 0 ");

        //se o cliente ativou o módulo do saldo flex mensal, considerar no somatório o débito do flex somente deste mês
        if(ConfiguracoesAdicionais.getInstance().isAtivadoModuloSaldoFlexMensal()) {
            // The window starts on day 1 of the current month at 00:00:00 and ends at
            // Data.Agora().
            Calendar primeiroDiaDoMes = Calendar.getInstance();
            primeiroDiaDoMes.setTime(Data.Agora());
            primeiroDiaDoMes.set(Calendar.DAY_OF_MONTH, 1);
            primeiroDiaDoMes.set(Calendar.HOUR_OF_DAY, 0);
            primeiroDiaDoMes.set(Calendar.MINUTE, 0);
            primeiroDiaDoMes.set(Calendar.SECOND, 0);
            sql.append(" AND P.dataEmissao BETWEEN '"+Data.DateTimeToSqlLite(primeiroDiaDoMes.getTime())+"' AND '"+ Data.DateTimeToSqlLite(Data.Agora()) +"' ");
        }

        return sql.toString();
    }

    /**
     * Sums negative flex from ItemPedidoTemp, leaving out the item whose codProduto is being
     * edited, and negates it into a positive debit.
     */
    private double ObterDebitoFlexDosItensDoPedidoEmEdicao(String codProdutoItemEditando) {
        StringBuilder sql = new StringBuilder();
        sql.append(String.format(" SELECT SUM( IP.%s )*-1 ", "valorFlexMovimentado"));
        sql.append(String.format(" FROM %s IP ", "ItemPedidoTemp"));
        sql.append(String.format(" WHERE IP.%s <> '%s' and  IP.%s < 0 ",
                "codProduto",
                codProdutoItemEditando,
                "valorFlexMovimentado"));
        return this.LookupDouble(sql.toString());
    }

    //retorna o primeiro vendedor da tabela
    public Vendedor findAll(){
        // With no ORDER BY, "first" is whatever row SQLite returns first under the limit of 1.
        Cursor cursor = db.query(Tabela(), null, null, null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * Master is checked first, so a seller flagged as both is reported as master. An empty table
     * or no flag gives null.
     */
    public String getMestreOuParceiro(){
        Vendedor vendedor = findAll();

        if(vendedor == null){
            return null;
        }

        if(vendedor.isMestre()){
            return RString.obterToUpper(R.string.mestre);
        }else if(vendedor.isParceiro()){
            return RString.obterToUpper(R.string.parceiro);
        }
        return null;
    }

    /**
     * A null seller yields an empty string; otherwise the branch text goes through
     * Util.ConcatenadorTexto.
     */
    public String GetFiliaisVendedor(Vendedor pVendedor) {
        if (pVendedor == null) {
            return "";
        }
        return Util.ConcatenadorTexto(pVendedor.getFiliais());
    }

    //salvar o vendedor "TODOS" como selecionado, se ele existir
    public void salvarVendedorTODOSSelecionado() {
        // Does nothing when the sentinel was never created by criarVendedorTODOSSeNaoExistir.
        Vendedor vendedorTODOS = getInstance().FindOneByCodigo("XX");
        if(vendedorTODOS != null)
            getInstance().SalvarVendedorSelecionado(vendedorTODOS);
    }

}

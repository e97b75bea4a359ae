/*
 * Holds one seller as loaded from the local SQLite store: identity, credentials, per-seller
 * permission flags, order-number fields, and comma-separated lists of price lists, branches and
 * order types. Most members are plain accessors. The rest turn that raw state into decisions.
 * Several behaviour settings are integer codes where 0 hands the choice to the company-wide
 * ConfiguracoesAdicionais singleton and the other values decide for this seller alone. Some
 * methods also query DAO singletons or read the selected seller and company through Util, so their
 * answers depend on current database and app state, not just on this object's fields.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVenda_GerenteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EquipeDeVenda_VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.vendedor.RegraPedidoClienteOutroVendedor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Equality is by idVendedor when it is set. Several getters here run a database query on each call
 * instead of returning a stored value.
 */
public class Vendedor extends IdObject  {
    private static final long serialVersionUID = 1L;
    private Integer idVendedor;
    private String codigo;
    private String IMEI;
    public String nome;
    public String email;
    private String mobileApiToken;
    private String senha;
    private Boolean ativo;
    private Integer codTipoUsuario;
    /**
     * Comma-separated codes, split by obterCodListasDePreco; the SQL-ready form comes from the DAO
     * in getListasDePrecoToSql.
     */
    private String listasDePreco;
    private String idClienteFennofen;
    private String gruposProduto;
    private String segmentosRelacionados;
    private boolean permiteControlarRota;
    private boolean permiteAdicionarRota;
    private boolean permiteControlarRotaClientes;
    private boolean permiteAdicionarRotaClientes;
    private boolean ocultarGruposDeProduto;
    private boolean capturarPosGeoNoPedido;
    /**
     * Holds one of the CPI_ codes (0, 1 or 2) read by exibirIndicadoresTelaInicial; an
     * out-of-range value behaves like "do not show".
     */
    private int comportamentoPainelIndicadores;
    private Integer numPedidoInicial;
    private Integer numPedidoAtual;
    private Integer numPedidoFinal;
    private boolean mestre;
    private boolean parceiro;
    /**
     * Comma-separated branch codes, split by getListaDeFiliaisLiberadas and turned into SQL text
     * by the DAO in getFiliaisToSql.
     */
    private String filiais;
    private String codVendedorPai;
    private int checkinRaio;
    private int checkinDias;
    private boolean exigeCheckinCheckout;
    private boolean permiteCadastroCliente;
    private boolean exigeFotoEventos;
    private Integer idUsuario;
    private boolean exigeCapturaGPSEventos;
    private double valorMinimoPedido;
    private String jsonPoliticaUtilizacao;
    private boolean permiteEdicaoCliente;
    /**
     * These three values mark the pseudo-seller that stands for all sellers; isVendedorTODOS and
     * isVendedorTodosSelecionados recognise it by email alone.
     */
    public static final String codVendedorTodos = "XX";
    public static final int idVendedorTodos = 999999999;
    public static final String emailVendedorTodos = "TODOS";
    private String regraPedidoClienteOutroVendedor;
    private boolean exibirLiberacaoPedidos;
    private String codHierarquiaLiberacaoPedido;
    private boolean exigeCheckout;
    private boolean permiteRegistroCobranca;
    private double saldoFlex;
    private int comportamentoTipoImpressao;
    private int comportamentoCoordenadasEnderecoPedido;
    private double saldoFlexAcumulado;
    private int comportamentoBotaoDashboard;
    private int comportamentoSaldoFlex;
    /**
     * Comma-separated order type codes, parsed by obterListaTiposPedidoLiberados.
     */
    private String tiposPedidoLiberados;
    private boolean permiteCadastroDeFotoDeProduto;
    public Vendedor() {
        super();
    }

    public int getComportamentoSaldoFlex() {
        return comportamentoSaldoFlex;
    }

    public void setComportamentoSaldoFlex(int comportamentoSaldoFlex) {
        this.comportamentoSaldoFlex = comportamentoSaldoFlex;
    }

    public String getTiposPedidoLiberados() {
        return tiposPedidoLiberados;
    }

    public void setTiposPedidoLiberados(String tiposPedidoLiberados) {
        this.tiposPedidoLiberados = tiposPedidoLiberados;
    }

    /**
     * Null and empty both give a fresh, modifiable empty list, so ListUtils only ever sees a
     * non-empty string. Here the parser's own default separator applies, unlike
     * obterCodListasDePreco, which passes "," explicitly.
     */
    public List<String> obterListaTiposPedidoLiberados() {
        if (getTiposPedidoLiberados() == null) return new ArrayList<>();
        if (getTiposPedidoLiberados().isEmpty()) return new ArrayList<>();
        return ListUtils.converterStringEmLista(getTiposPedidoLiberados());
    }

    /**
     * Parsing the stored text into the enum is left to RegraPedidoClienteOutroVendedor.fromString,
     * including the case where the field is null.
     */
    public RegraPedidoClienteOutroVendedor obterRegraPedidoClienteOutroVendedor() {
        return RegraPedidoClienteOutroVendedor.fromString(getRegraPedidoClienteOutroVendedor());
    }

    public String getRegraPedidoClienteOutroVendedor() {
        return regraPedidoClienteOutroVendedor;
    }

    public void setRegraPedidoClienteOutroVendedor(String regraPedidoClienteOutroVendedor) {
        this.regraPedidoClienteOutroVendedor = regraPedidoClienteOutroVendedor;
    }

    public int getComportamentoPainelIndicadores() {
        return comportamentoPainelIndicadores;
    }

    public void setComportamentoPainelIndicadores(int comportamentoPainelIndicadores) {
        this.comportamentoPainelIndicadores = comportamentoPainelIndicadores;
    }

    /**
     * Three-way choice: 0 (CPI_CONFORME_EMPRESA) returns the company setting, 1 returns true, and
     * any other value returns false. For example, 2 gives false, and so does an unexpected 7.
     */
    public boolean exibirIndicadoresTelaInicial() {
        int configEspecifica = getComportamentoPainelIndicadores();
        if ( configEspecifica == CPI_CONFORME_EMPRESA ) {
            // Determinar o comportamento conforme a empresa
            ConfiguracoesAdicionais cfg = ConfiguracoesAdicionais.getInstance();
            return cfg.isExibirIndicadoresTelaInicialMobile();
        }
        else {
            return (configEspecifica == CPI_EXIBIR);
        }
    }

    public int getComportamentoBotaoDashboard() {
        return comportamentoBotaoDashboard;
    }

    public void setComportamentoBotaoDashboard(int comportamentoBotaoDashboard) {
        this.comportamentoBotaoDashboard = comportamentoBotaoDashboard;
    }

    /**
     * Same three-way pattern as exibirIndicadoresTelaInicial, using the CBD_ codes: 0 asks
     * ConfiguracoesAdicionais, 1 means show, anything else means hide.
     */
    public boolean exibirBotaoDashboard() {
        int configEspecifica = getComportamentoBotaoDashboard();
        if ( configEspecifica == CBD_CONFORME_EMPRESA ) {
            // Determinar o comportamento conforme a empresa
            ConfiguracoesAdicionais cfg = ConfiguracoesAdicionais.getInstance();
            return cfg.exibirBotaoDashboard();
        }
        else {
            return (configEspecifica == CBD_EXIBIR);
        }
    }

    public String getMobileApiToken() {
        return mobileApiToken;
    }

    public void setMobileApiToken(String mobileApiToken) {
        this.mobileApiToken = mobileApiToken;
    }

    public boolean isExibirLiberacaoPedidos() {
        return exibirLiberacaoPedidos;
    }

    public void setExibirLiberacaoPedidos(boolean exibirLiberacaoPedidos) {
        this.exibirLiberacaoPedidos = exibirLiberacaoPedidos;
    }

    public int getComportamentoCoordenadasEnderecoPedido() {
        return comportamentoCoordenadasEnderecoPedido;
    }

    public void setComportamentoCoordenadasEnderecoPedido(int comportamentoCoordenadasEnderecoPedido) {
        this.comportamentoCoordenadasEnderecoPedido = comportamentoCoordenadasEnderecoPedido;
    }

    public int getComportamentoTipoImpressao() {
        return comportamentoTipoImpressao;
    }

    public void setComportamentoTipoImpressao(int comportamentoTipoImpressao) {
        this.comportamentoTipoImpressao = comportamentoTipoImpressao;
    }

    public boolean isPermiteRegistroCobranca() {
        return permiteRegistroCobranca;
    }

    public void setPermiteRegistroCobranca(boolean permiteRegistroCobranca) {
        this.permiteRegistroCobranca = permiteRegistroCobranca;
    }

    public String getCodHierarquiaLiberacaoPedido() {
        return codHierarquiaLiberacaoPedido;
    }

    public void setCodHierarquiaLiberacaoPedido(String codHierarquiaLiberacaoPedido) {
        this.codHierarquiaLiberacaoPedido = codHierarquiaLiberacaoPedido;
    }

    public boolean isExigeCheckout() {
        return exigeCheckout;
    }

    public void setExigeCheckout(boolean exigeCheckout) {
        this.exigeCheckout = exigeCheckout;
    }

    public double getSaldoFlexAcumulado() {
        return saldoFlexAcumulado;
    }

    public void setSaldoFlexAcumulado(double saldoFlexAcumulado) {
        this.saldoFlexAcumulado = saldoFlexAcumulado;
    }

    /**
     * Requires a non-null email, since equals is called on it and a null email throws
     * NullPointerException. Gives the same answer as isVendedorTodosSelecionados.
     */
    public boolean isVendedorTODOS() {
        return getEmail().equals(Vendedor.emailVendedorTodos);
    }

    /**
     * Splits on bare commas without trimming, so "01, 02" yields "01" and " 02". A non-empty value
     * returns the fixed-size list from Arrays.asList; null or empty returns a new ArrayList.
     */
    public List<String> getListaDeFiliaisLiberadas() {
        ArrayList<String> list = new ArrayList<>();
        if (this.filiais == null) return list;
        if (this.filiais.isEmpty()) return list;
        return Arrays.asList(this.filiais.split(","));
    }

    public boolean isPermiteCadastroDeFotoDeProduto() {
        return permiteCadastroDeFotoDeProduto;
    }

    public void setPermiteCadastroDeFotoDeProduto(boolean permiteCadastroDeFotoDeProduto) {
        this.permiteCadastroDeFotoDeProduto = permiteCadastroDeFotoDeProduto;
    }

    public double getSaldoFlex() {
        return saldoFlex;
    }

    public void setSaldoFlex(double saldoFlex) {
        this.saldoFlex = saldoFlex;
    }

    @Override
    public boolean equals(Object o) {
        // With an id set, two sellers match when their ids match, whatever their other fields
        // hold. If this id is null or o is not a Vendedor, the decision falls to IdObject.equals.
        if ( getIdVendedor() != null && o instanceof Vendedor ) {
            return getIdVendedor().equals(((Vendedor) o).getIdVendedor());
        }
        return super.equals(o);
    }

    public boolean isGerente() {
        // The null check is needed because comparing an Integer with 2 unboxes it, and unboxing
        // null would throw. Only type code 2 counts as a manager.
        if ( this.codTipoUsuario == null ) return false;
        return this.codTipoUsuario == 2;
    }

    public String getSegmentosRelacionados() {
        return segmentosRelacionados;
    }

    public void setSegmentosRelacionados(String segmentosRelacionados) {
        this.segmentosRelacionados = segmentosRelacionados;
    }

    public Integer getIdVendedor() {
        return idVendedor;
    }

    public void setIdVendedor(Integer idVendedor) {
        this.idVendedor = idVendedor;
    }

    public String getListasDePreco() {
        return listasDePreco;
    }
    public void setListasDePreco(String listasDePreco) {
        this.listasDePreco = listasDePreco;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }


    public Integer getNumPedidoInicial() {
        return numPedidoInicial;
    }

    public void setNumPedidoInicial(Integer numPedidoInicial) {
        this.numPedidoInicial = numPedidoInicial;
    }

    public Integer getNumPedidoAtual() {
        return numPedidoAtual;
    }

    public void setNumPedidoAtual(Integer numPedidoAtual) {
        this.numPedidoAtual = numPedidoAtual;
    }

    public Integer getNumPedidoFinal() {
        return numPedidoFinal;
    }

    public void setNumPedidoFinal(Integer numPedidoFinal) {
        this.numPedidoFinal = numPedidoFinal;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Plain string concatenation, so a null code or name appears as the text "null", for example
     * "null - Ana".
     */
    public String getCodigoENome() {
        return codigo + " - " + nome;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getCodTipoUsuario() {
        return codTipoUsuario;
    }

    public void setCodTipoUsuario(Integer codTipoUsuario) {
        this.codTipoUsuario = codTipoUsuario;
    }

    public String getIdClienteFennofen() {
        return idClienteFennofen;
    }

    public void setIdClienteFennofen(String idClienteFennofen) {
        this.idClienteFennofen = idClienteFennofen;
    }

    /**
     * Queries the DAO on every call using idClienteFennofen as the code, and nothing is cached on
     * this object.
     */
    public ClienteFennofen getClienteFennofen() {
        return ClienteFennofenDAO.getInstance().FindOneByCodigo(idClienteFennofen);
    }

    /**
     * Reads the idVendedor preference and uses it as the seller code for the lookup. Each call
     * hits the database, and the result is whatever FindOneByCodigo returns for that code.
     */
    public static Vendedor getVendedorAtual() {
        return VendedorDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Preferences.Config.idVendedor));
    }

    public String getGruposProduto() {
        return gruposProduto;
    }
    public void setGruposProduto(String gruposProduto) {
        this.gruposProduto = gruposProduto;
    }

    public boolean getPermiteControlarRota() {
        return permiteControlarRota;
    }
    public void setPermiteControlarRota(boolean permiteControlarRota) {
        this.permiteControlarRota = permiteControlarRota;
    }

    public boolean getPermiteAdicionarRota() {
        return permiteAdicionarRota;
    }
    public void setPermiteAdicionarRota(boolean permiteAdicionarRota) {
        this.permiteAdicionarRota = permiteAdicionarRota;
    }

    public boolean getPermiteControlarRotaClientes() {
        return permiteControlarRotaClientes;
    }
    public void setPermiteControlarRotaClientes(boolean permiteControlarRotaClientes) {
        this.permiteControlarRotaClientes = permiteControlarRotaClientes;
    }

    public boolean getPermiteAdicionarRotaClientes() {
        return permiteAdicionarRotaClientes;
    }
    public void setPermiteAdicionarRotaClientes(boolean permiteAdicionarRotaClientes) {
        this.permiteAdicionarRotaClientes = permiteAdicionarRotaClientes;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public boolean isCapturarPosGeoNoPedido() {
        return capturarPosGeoNoPedido;
    }

    public void setCapturarPosGeoNoPedido(boolean capturarPosGeoNoPedido) {
        this.capturarPosGeoNoPedido = capturarPosGeoNoPedido;
    }

    public boolean isOcultarGruposDeProduto() {
        return ocultarGruposDeProduto;
    }

    public void setOcultarGruposDeProduto(boolean ocultarGruposDeProduto) {
        this.ocultarGruposDeProduto = ocultarGruposDeProduto;
    }

    /**
     * The SQL fragment is built by VendedorDAO from this seller; nothing is computed or cached
     * here.
     */
    public String getListasDePrecoToSql() {
        return VendedorDAO.getInstance().GetListasPrecoVendedor(this);
    }

    /**
     * Unlike obterListaTiposPedidoLiberados, there is no null or empty guard before delegating to
     * ListUtils.
     */
    public List<String> obterCodListasDePreco() {
        return ListUtils.converterStringEmLista(getListasDePreco(),",");
    }

    public boolean isMestre() {
        return mestre;
    }

    public void setMestre(boolean mestre) {
        this.mestre = mestre;
    }

    public boolean isParceiro() {
        return parceiro;
    }

    public void setParceiro(boolean parceiro) {
        this.parceiro = parceiro;
    }

    public void setFiliais(String filiais) {
        this.filiais = filiais;
    }

    public String getFiliais() {
        return filiais;
    }

    /**
     * Like getListasDePrecoToSql, this hands the whole object to the DAO, which produces the text
     * from it.
     */
    public String getFiliaisToSql() {
        return VendedorDAO.getInstance().GetFiliaisVendedor(this);
    }

    public String getCodVendedorPai() {
        return codVendedorPai;
    }

    public void setCodVendedorPai(String codVendedorPai) {
        this.codVendedorPai = codVendedorPai;
    }

    public int getCheckinRaio() {
        return checkinRaio;
    }

    public void setCheckinRaio(int checkinRaio) {
        this.checkinRaio = checkinRaio;
    }

    public int getCheckinDias() {
        return checkinDias;
    }

    public void setCheckinDias(int checkinDias) {
        this.checkinDias = checkinDias;
    }

    public boolean getExigeCheckinCheckout() {
        return exigeCheckinCheckout;
    }

    public void setExigeCheckinCheckout(boolean exigeCheckinCheckout) {
        this.exigeCheckinCheckout = exigeCheckinCheckout;
    }

    public boolean getExigeFotoEventos() {
        return exigeFotoEventos;
    }

    public void setExigeFotoEventos(boolean exigeFotoEventos) {
        this.exigeFotoEventos = exigeFotoEventos;
    }

    public boolean getPermiteCadastroCliente() {
        return permiteCadastroCliente;
    }

    public void setPermiteCadastroCliente(boolean permiteCadastroCliente) {
        this.permiteCadastroCliente = permiteCadastroCliente;
    }

    public boolean getPermiteEdicaoCliente() {
        return permiteEdicaoCliente;
    }

    public void setPermiteEdicaoCliente(boolean permiteEdicaoCliente) {
        this.permiteEdicaoCliente = permiteEdicaoCliente;
    }

    public boolean getExigeCapturaGPSEventos() {
        return exigeCapturaGPSEventos;
    }

    public void setExigeCapturaGPSEventos(boolean exigeCapturaGPSEventos) {
        this.exigeCapturaGPSEventos = exigeCapturaGPSEventos;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public double getValorMinimoPedido() {
        return valorMinimoPedido;
    }

    public void setValorMinimoPedido(double valorMinimoPedido) {
        this.valorMinimoPedido = valorMinimoPedido;
    }

    public String getJsonPoliticaUtilizacao() {
        return jsonPoliticaUtilizacao;
    }

    public void setJsonPoliticaUtilizacao(String jsonPoliticaUtilizacao) {
        this.jsonPoliticaUtilizacao = jsonPoliticaUtilizacao;
    }

    /**
     * Static: ignores any particular instance and reads the flag from the seller that Util reports
     * as selected.
     */
    public static boolean exigeFotoNoCadastroDeEvento() {
        return Util.getVendedorSelecionado().getExigeFotoEventos();
    }

    /**
     * Also static, reading the GPS flag from Util's selected seller rather than from a given
     * instance.
     */
    public static boolean exigeCapturaPosicaoGeograficaNoEvento() {
        return Util.getVendedorSelecionado().getExigeCapturaGPSEventos();
    }

    /**
     * Same email test as isVendedorTODOS, with the same non-null email requirement.
     */
    public boolean isVendedorTodosSelecionados() {
        return getEmail().equals(emailVendedorTodos);
    }

    /**
     * True when the approval hierarchy code is not empty by Util.isEmpty's rules.
     */
    public boolean temHierarquiaDeLiberacaoConfigurada() {
        return ! Util.isEmpty(getCodHierarquiaLiberacaoPedido());
    }

    /**
     * Shortens the name for a header to at most 25 characters where word choice allows. It tries
     * the whole name, then the first three words, then the first two, then the first word alone.
     */
    public String obterNomeParaCabecalho() {
        int tamMaxNome = 25;
        if ( Util.isEmpty(getNome()) ) {
            return "Nome não definido";
        }
        // Trimming and collapsing spaces first keeps the length checks and the word split free of
        // empty words.
        String out = getNome().trim();
        // Repeated replace until no double space remains: four spaces become two, then one.
        while (out.contains("  ")) {
            out = out.replace("  "," ");
        }
        if ( out.length() <= tamMaxNome ) {
            return out;
        }
        // Example: "Maximiliano Bartolomeu Albuquerque" is 34 characters. The three-word form is
        // the same 34, so the two-word form "Maximiliano Bartolomeu" (22) is returned.
        String[] arrNome = out.split(" ");
        // With five words, "Maria da Silva Santos Oliveira" (30) becomes "Maria da Silva" (14) and
        // is returned at the next check.
        if ( arrNome.length > 2 ) {
            out = String.format("%s %s %s", arrNome[0], arrNome[1], arrNome[2] );
        }
        if ( out.length() <= tamMaxNome ) {
            return out;
        }
        if ( arrNome.length > 1 ) {
            out = String.format("%s %s", arrNome[0], arrNome[1] );
        }
        if ( out.length() <= tamMaxNome ) {
            return out;
        }
        // A single word longer than 25 characters is returned whole; no characters are cut.
        if ( arrNome.length > 0 ) {
            return arrNome[0];
        }
        else {
            return out;
        }
    }

    /**
     * Codes for comportamentoTipoImpressao: 0 defers to the company, 1 means portable printing by
     * image, 2 means line by line. Unlike the CBD_ and CPI_ sets, these are private instance
     * constants.
     */
    private final int CII_CONFORME_EMPRESA = 0, CII_POR_IMAGEM = 1, CII_LINHA_A_LINHA = 2;

    /**
     * 0 returns the company's validarCoordenadasDoEnderecoNoPedido, 1 returns true, any other
     * value returns false. The comparison uses the CPI_ constants, whose values are 0 and 1.
     */
    public boolean validarCoordenadasDoEnderecoNoPedido() {
        int configEspecifica = getComportamentoCoordenadasEnderecoPedido();
        if ( configEspecifica == CPI_CONFORME_EMPRESA ) {
            // Determinar o comportamento conforme a empresa
            ConfiguracoesAdicionais cfg = ConfiguracoesAdicionais.getInstance();
            return cfg.validarCoordenadasDoEnderecoNoPedido();
        }
        else {
            return (configEspecifica == CPI_EXIBIR);
        }
    }

    /**
     * Shared codes for the three-way settings: 0 defers to the company, 1 turns the feature on, 2
     * turns it off.
     */
    public static final int CBD_CONFORME_EMPRESA = 0, CBD_EXIBIR = 1, CBD_NAO_EXIBIR = 2;
    public static final int CPI_CONFORME_EMPRESA = 0, CPI_EXIBIR = 1, CPI_NAO_EXIBIR = 2;

    /**
     * 0 returns whether the company enables image printing, 1 returns true, and 2 or any other
     * value returns false.
     */
    public boolean isTipoImpressaoPortatilPorImagem() {
        int configEspecifica = getComportamentoTipoImpressao();
        if ( configEspecifica == CII_CONFORME_EMPRESA ) {
            // Determinar o comportamento conforme a empresa
            ConfiguracoesAdicionais cfg = ConfiguracoesAdicionais.getInstance();
            return cfg.isHabilitadoImpressaoPortatilPorImagem();
        }
        else {
            return (configEspecifica == CII_POR_IMAGEM);
        }
    }

    // Combina a permissão individual + empresa
    public boolean isPermitidoEditarCliente() {
        // The company side comes from Util.getClienteFennofen(), not from this seller's own
        // getClienteFennofen() lookup. Both flags must be true.
        return Util.getClienteFennofen().getPermiteEdicaoCliente() && getPermiteEdicaoCliente();
    }

    // Combina a permissão individual + empresa
    public boolean isPermitidoCadastrarCliente() {
        // Same rule as editing: both the company from Util and this seller must allow registering
        // clients.
        return Util.getClienteFennofen().getPermiteCadastroCliente() && getPermiteCadastroCliente();
    }

    /**
     * Resolves the branches behind the given seller ids, limited to the teams this seller manages.
     * A non-manager gets an empty list without any database access.
     */
    public List<String> obterCodFiliaisDasEquipesQueGerenteGerenciaVendedorSelecionado(List<Integer> todosVendedoresEquipe) {
        if ( ! isGerente() ) return new ArrayList<>();

        // Team codes are looked up by this seller's codigo, not by idVendedor.
        List<String> codEquipesGerenteGerencia = EquipeDeVenda_GerenteDAO.getInstance().obterCodEquipeDeVendasGerenciadas(getCodigo());

        // Aqui obtenho a lista de equipes de vendas que os vendedores escolhidos pertencem,
        // dentre as equipes que o gerente gerencia.
        List<String> codEquipesVendas = EquipeDeVenda_VendedorDAO.getInstance().obterCodEquipeDeVendaOndeVendedorIsGerenciado(todosVendedoresEquipe, codEquipesGerenteGerencia);

        // The last step maps the team codes that remain to their branch codes. What an empty team
        // list yields depends on the DAO.
        return EquipeDeVendaDAO.getInstance().obterCodFilialDasEquipes(codEquipesVendas);
    }
}

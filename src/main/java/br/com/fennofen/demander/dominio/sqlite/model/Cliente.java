/*
 * Holds a customer record from the local SQLite store: its own fields plus related records (city,
 * branch, price list, payment terms and method, carrier, redispatch carrier, order type), each
 * fetched through a DAO singleton the first time its getter runs and cached after that. A customer
 * is built either through the setters or by reflection from a JSON object, and goes back out as a
 * JSON object or as HTTP form pairs that use the same key names the reflective constructor reads.
 * The other methods answer order-entry questions from these fields and from global settings:
 * display text for buttons, lists and map markers, discount ceilings, blocking for overdue titles,
 * check-in interval and radius, route requirement, and opening the Google Maps app at the
 * customer. Many of these answers read the application-level configuration through Util or
 * MyApplication and the ConfiguracoesAdicionais singleton, so those must be loaded before the
 * methods are called.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TransportadoraDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.infraestrutura.util.LatLngUtils;
import br.com.fennofen.demander.infraestrutura.util.NameValuePairUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MJSONUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Cliente extends IdObject
{
    public boolean isPermiteAlterarDespesasAcessorias() {
        return permiteAlterarDespesasAcessorias;
    }


    public void setPermiteAlterarDespesasAcessorias(boolean permiteAlterarDespesasAcessorias) {
        this.permiteAlterarDespesasAcessorias = permiteAlterarDespesasAcessorias;
    }


    private boolean permiteAlterarDespesasAcessorias;

    public double getValorDescarga()
    {
        return valorDescarga;
    }

    public void setValorDescarga(double valorDescarga)
    {
        this.valorDescarga = valorDescarga;
    }

    private double valorDescarga;

    public String getTipoPedidoAdicionais() {
        return tipoPedidoAdicionais;
    }

    public void setTipoPedidoAdicionais(String tipoPedidoAdicionais) {
        this.tipoPedidoAdicionais = tipoPedidoAdicionais;
    }

    private String tipoPedidoAdicionais;

    public int getCodTipoPedido() {
        return codTipoPedido;
    }

    public void setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
    }

    /**
     * Key that getConfigTipoPedido uses to find the order type configuration. It stays 0 until a
     * setter call or a JSON key fills it.
     */
    private int codTipoPedido;

    public boolean isBloqueiaTipoPedido() {
        return bloqueiaTipoPedido;
    }

    public void setBloqueiaTipoPedido(boolean bloqueiaTipoPedido) {
        this.bloqueiaTipoPedido = bloqueiaTipoPedido;
    }

    private boolean bloqueiaTipoPedido;

    public String getCodDivisaoVendas() {
        return codDivisaoVendas;
    }

    public void setCodDivisaoVendas(String codDivisaoVendas) {
        this.codDivisaoVendas = codDivisaoVendas;
    }



    public String getCodTipoCliente() {
        return codTipoCliente;
    }

    public void setCodTipoCliente(String codTipoCliente) {
        this.codTipoCliente = codTipoCliente;
    }

    private String codDivisaoVendas;
    private String codTipoCliente;

    public Double getPercMargemContribuicao() {
        // A null field, left that way when neither the setter nor the JSON constructor has filled
        // it, is reported as 0.0. Callers can therefore do arithmetic on the result without a null
        // check.
        return percMargemContribuicao == null ? 0.0 : percMargemContribuicao;
    }


    public void setPercMargemContribuicao(Double percMargemContribuicao) {
        // Null is stored as 0.0, so values that come in through this setter can never be null. The
        // JSON constructor writes the field directly and skips this conversion.
        this.percMargemContribuicao = percMargemContribuicao == null ? 0.0 : percMargemContribuicao;
    }


    private Double percMargemContribuicao;

    public boolean temObservacaoIntegracao()
    {
        // Used by abreObservacaoIntegracaoClienteSeNecessario to skip opening the dialog when
        // there is no note to show.
        return !Util.isEmpty(observacaoIntegracao);
    }

    public String getObservacaoIntegracao() {
        return observacaoIntegracao;
    }

    public void setObservacaoIntegracao(String observacaoIntegracao) {
        this.observacaoIntegracao = observacaoIntegracao;
    }

    private String observacaoIntegracao;

    public Integer getCheckinDias() {
        return checkinDias;
    }

    public void setCheckinDias(Integer checkinDias) {
        this.checkinDias = checkinDias;
    }

    public Integer getCheckinRaio() {
        return checkinRaio;
    }

    public void setCheckinRaio(Integer checkinRaio) {
        this.checkinRaio = checkinRaio;
    }

    /**
     * A null or zero value makes estaForaDoIntervaloCheckin and estaForaDoRaioCheckin fall back to
     * the seller's setting.
     */
    private Integer checkinDias;
    private Integer checkinRaio;

    /**
     * ExibirClienteMapa puts this object into an Intent bundle with putSerializable, so instances
     * are serialized. The fixed version number ties stored or passed forms to this class layout.
     */
    private static final long serialVersionUID = 1L;




    /**
     * The JSON constructor matches every declared field by name against the JSON keys. Renaming a
     * field changes the key that fills it, except for the three names it remaps.
     */
    private String codigo;
    private String codRegiao;
    private Integer codVendedor;
    private String nomeRazao;
    private String nomeFantasia;
    private String tipoPessoa;
    private String cpfCnpj;
    private String rgIE;
    private String inscMunicipal;
    private String telefone1;
    private String telefone2;
    private String fax;
    private String emailNfe;
    private String emailComprador;
    private String emailFinanceiro;
    private String endereco;
    private String complemento;
    private String bairro;
    private String cep;
    private String codCidade;
    private String idAlteracaoERP;
    /**
     * Nullable. getJson and obterParametrosExportacao send null instead of a number when it is
     * absent.
     */
    private Double limiteCredito;
    private String observacao;
    private boolean ativo;
    private boolean bloqueado;
    /**
     * Days between visits. getInformacoesUltimaVisita builds text only when this is above zero.
     */
    private int intervaloVisitas;
    private String campoLivre1;
    private String campoLivre2;
    private String campoLivre3;
    private String contato;
    private String codCondPagamento;
    private String codFormaPagamento;
    private String codListaPreco;
    private String uf;
    private boolean precisaExportar;
    private String codFilialUnidade;
    /**
     * These object-typed fields are never set from JSON, because the constructor handles none of
     * their types. They are filled only by their lazy getters, which read the matching code field
     * and record the lookup in a loaded flag declared further down.
     */
    private Cidade cidade;
    private ConfigTipoPedido configTipoPedido;
    private FilialUnidade filialUnidade;
    private ListaPreco listaPreco;
    private CondicaoPagamento condicaoPagamento;
    private Transportadora transportadora;
    private Transportadora redespacho;
    private FormaPagamento formaPagamento;
    private String posicao;
    /**
     * Primitive, so "no number" is 0. The address builders and both exports leave a zero number
     * out.
     */
    private int numero;
    /**
     * Coordinates are kept as text. They are parsed to double only in distanciaDe, and
     * ExibirClienteMapa may overwrite empty values with another customer's.
     */
    private String latitude;
    private String longitude;
    private boolean bloqueiaFilialUnidade;
    private boolean bloqueiaListaPreco;
    private boolean bloqueiaCondPagamento;
    private boolean bloqueiaFormaPagamento;
    private String inscricaoEstadualPessoaFisica;
    private boolean prospecto;

    public String getJsonCamposAuxiliares() {
        return jsonCamposAuxiliares;
    }

    public void setJsonCamposAuxiliares(String jsonCamposAuxiliares) {
        this.jsonCamposAuxiliares = jsonCamposAuxiliares;
    }

    /**
     * Device-generated key (see gerarUniqueId). It links this customer to visits without sale and
     * to check-in events.
     */
    private String uniqueId;
    private Date dataInsercao;
    private String codTransportadora;
    private String codRedespacho;
    private Date dataNascimento;
    private String cro;
    private String codGrupoEconomico;
    private String codFaixaFrete;
    /**
     * Added on top of the maximum discount in getPercDescontoComToleranciaEAcordoComercial.
     */
    private double percAcordoComercial;
    private String vendedoresRelacionados;
    private String jsonCamposAuxiliares;
    private String codTipoClienteTributario;
    private String segmentosRelacionados;

    public double getPercAcordoComercial() {
        return percAcordoComercial;
    }


    public void setPercAcordoComercial(double percAcordoComercial) {
        this.percAcordoComercial = percAcordoComercial;
    }

    public String getVendedoresRelacionados() {
        // A null field is reported as an empty string, so obterListaCodVendedoresRelacionados can
        // call string methods on the result without a null check.
        return vendedoresRelacionados == null ? "" : vendedoresRelacionados;
    }

    public boolean getExigeOrdemDeCompra() {
        return exigeOrdemDeCompra;
    }


    public void setExigeOrdemDeCompra(boolean exigeOrdemDeCompra) {
        this.exigeOrdemDeCompra = exigeOrdemDeCompra;
    }

    private boolean exigeOrdemDeCompra;

    /**
     * Matches exact strings only. With "12;15" stored, the code "15" is related but " 15" is not,
     * because the split entries are not trimmed. When no list is stored, the answer is false.
     */
    public boolean isVendedorRelacionado(String codVendedor)
    {
        List<String> codVendedoresRelacionados = obterListaCodVendedoresRelacionados();
        return codVendedoresRelacionados != null && codVendedoresRelacionados.contains(codVendedor);
    }

    public List<String> obterListaCodVendedoresRelacionados()
    {
        // Returns null rather than an empty list when nothing is stored, so callers must check for
        // null as isVendedorRelacionado does.
        if (Util.isEmpty(getVendedoresRelacionados()))
            return null;
        // Semicolons become commas so that both separators work. For example, "12;15,20" yields
        // ["12","15","20"]. Arrays.asList returns a fixed-size list, so callers cannot add or
        // remove entries.
        return Arrays.asList(getVendedoresRelacionados().replaceAll(";",",").split(","));
    }

    public void setVendedoresRelacionados(String vendedoresRelacionados) {
        this.vendedoresRelacionados = vendedoresRelacionados;
    }

    public String getCodTipoClienteTributario()
    {
        return codTipoClienteTributario;
    }

    public void setCodTipoClienteTributario(String codTipoClienteTributario)
    {
        this.codTipoClienteTributario = codTipoClienteTributario;
    }

    public String getSegmentosRelacionados()
    {
        return segmentosRelacionados;
    }

    public void setSegmentosRelacionados(String segmentosRelacionados)
    {
        this.segmentosRelacionados = segmentosRelacionados;
    }

    public boolean IsNomeFantasiaIgualRazaoSocial() {
        // getNomeFantasia returns the corporate name when the trade name is empty, so a blank
        // trade name counts as equal here. nomeRazao must be non-null because equals is called on
        // it.
        return getNomeRazao().equals(getNomeFantasia());
    }

    public String getCodigoERazaoSocial() {
        return this.getCodigo() + " - " + this.getNomeRazao();
    }

    /**
     * When the configuration asks for trade names on buttons, the trade name is used, or the
     * corporate name when the trade name is empty. Otherwise the corporate name is always used.
     */
    public String getDescricaoParaExibirNosBotoes()
    {
        String descricao;
        if (Util.getClienteFennofen().isExibirNomeFantasiaBotoes())
        {
            if (Util.isEmpty(this.getNomeFantasia()))
                descricao = this.getNomeRazao();
            else
                descricao = this.getNomeFantasia();
        }
        else
            descricao = this.getNomeRazao();
        return descricao;
    }

    public String getDescricaoComCodigoParaExibirNosBotoes()
    {
        // Example: code "105" with a displayed name "Loja A" gives "105 - Loja A".
        return this.getCodigo() + " - " + this.getDescricaoParaExibirNosBotoes();
    }


    /**
     * Joins street, number and neighbourhood. For example, street "Rua A", number 10 and
     * neighbourhood "Centro" give "Rua A, 10 - Centro". The complement and city are not included.
     */
    public String getEnderecoCompleto() {

        String enderecoCompleto = this.getEndereco();

        // A number rejected by Util.isNotEmptyOrZero, such as the default 0, is left out, so the
        // result is just "Rua A".
        if (Util.isNotEmptyOrZero(this.getNumero())) {

            enderecoCompleto += ", " + this.getNumero();

        }

        if (this.getBairro() != null)
        {
            // With an empty street and no number, the neighbourhood stands alone and gets no
            // leading " - ".
            if(enderecoCompleto.isEmpty()){
                enderecoCompleto = this.getBairro();
            }else{
                enderecoCompleto += " - " + this.getBairro();
            }
        }

        return enderecoCompleto;
    }

    public String getEnderecoCompletoComCidade()
    {
        // Example: "Rua A, 10 - Centro - Cidade B-SP". With no city, the text ends in " - "
        // followed by an empty string.
        return getEnderecoCompleto() + " - " + getCidadeUf();
    }


    /**
     * Calling getCidade here may trigger the one-time city lookup. The result is an empty string
     * when no city is found. The state is appended after a hyphen only when the city has one,
     * giving "Cidade B-SP" or just "Cidade B".
     */
    public String getCidadeUf() {

        String cidadeUf = "";

        if(this.getCidade() != null){

            cidadeUf = this.getCidade().getDescricao();

            if (!Util.isEmpty(this.getCidade().getUf())){
                cidadeUf += "-" + this.getCidade().getUf();
            }
        }

        return cidadeUf;
    }



    /**
     * Builds the four-line text for a map marker, joined with CRLF: trade name (with
     * corporate-name fallback), first phone, map address, and last-visit text. The last line is
     * empty when getInformacoesUltimaVisita has nothing to say. Building it runs database queries
     * each time.
     */
    public String getInfoMarker() {

        String infoMarker = "";
        infoMarker += this.getNomeFantasia() + "\r\n";
        infoMarker += this.getTelefone1() + "\r\n";

        infoMarker += this.getEnderecoMaps() + "\r\n";

        infoMarker += this.getInformacoesUltimaVisita();

        return infoMarker;

    }

    /**
     * Unlike getEnderecoCompleto, this leaves out the neighbourhood and adds the city name and
     * postal code. Example: "Rua A, 10, Cidade B, 13000-000".
     */
    public String getEnderecoMaps() {

        String endereco = this.getEndereco();

        if (Util.isNotEmptyOrZero(this.getNumero())) {
            endereco += ", " + this.getNumero();
        }
        if (this.getCidade() != null) {
            endereco += ", " + this.getCidade().getDescricao();
        }
        if (this.getCep() != null && !this.getCep().isEmpty()) {
            endereco += ", " + this.getCep();
        }

        return endereco;
    }

    /**
     * Combines the days since the last purchase with the days since the last visit without a sale,
     * both taken from the DAOs. The result is an empty string unless at least one interval is
     * known and intervaloVisitas is above zero.
     */
    public String getInformacoesUltimaVisita() {

        String infoVisita = "";
        String mensagemUltimaVisita = "";
        String mensalgemIntervaloVisitas = "";



        // Each call queries the database, so callers that render many customers pay one query or
        // more per customer.
        Integer intervaloUltimaCompra = ClienteDAO.getInstance().ObterIntervaloUltimaCompra(this);

        Integer intervaloVisitaSemVenda = null;

        // The visit interval is looked up by customer code, and only when a visit without a sale
        // exists for this uniqueId.
        if (VisitaSemVendaDAO.getInstance().ExisteVisitaSemVenda(this.getUniqueId()))
        {
            intervaloVisitaSemVenda = ClienteDAO.getInstance().ObterIntervaloUltimaVisita(this.getCodigo());
        }

        // usa o menor intervalo entre a última compra e a última visita sem venda
        if (intervaloUltimaCompra != null && intervaloVisitaSemVenda != null)
        {
            if (intervaloUltimaCompra > intervaloVisitaSemVenda)
                intervaloUltimaCompra = intervaloVisitaSemVenda;
        }
        else if (intervaloUltimaCompra == null)
        {
            if (intervaloVisitaSemVenda != null)
                intervaloUltimaCompra = intervaloVisitaSemVenda;
            else
                intervaloUltimaCompra = null;
        }

        // Worked cases with intervaloVisitas 15: a smallest interval of 0 gives the interval text,
        // " - ", and the last-visit text with "today". An interval of 1 uses "yesterday". An
        // interval of 4 gives the interval text followed by " - 4".
        if (intervaloUltimaCompra != null) {

            if(this.getIntervaloVisitas() > 0) {
                mensalgemIntervaloVisitas = (RString.obter(R.string.intervalo_visitas_x_dias, this.getIntervaloVisitas()));

                if (intervaloUltimaCompra == 0) {

                    mensagemUltimaVisita = RString.obter(R.string.ultima_visita_x, RString.obter(R.string.Hoje));

                } else if (intervaloUltimaCompra == 1) {

                    mensagemUltimaVisita = RString.obter(R.string.ultima_visita_x, RString.obter(R.string.Ontem));

                } else {
                    // For intervals other than 0 or 1, only the bare day count is used, with no
                    // last-visit wording around it.
                    mensagemUltimaVisita = intervaloUltimaCompra + "";
                }

                infoVisita = mensalgemIntervaloVisitas + " - " + mensagemUltimaVisita;
            }
        }

        return infoVisita;
    }

    /**
     * Opens the maps app at this customer. It checks the internet connection, fills missing
     * coordinates from clienteOrigem (this changes this object), builds the URI, limits the intent
     * to the Google Maps package and attaches this customer under "objCliente". Exceptions raised
     * inside, including the no-connection one, are shown through ExibeExceptionAlert instead of
     * being thrown.
     */
    public void ExibirClienteMapa(Context context,Cliente clienteOrigem, boolean navegarAteDestino) throws Exception
    {
        try
        {
            Uri uri = null;
            if (!InfoAparelho.TemConexaoInternet(context)) {
                throw new ETryedExceptionSemSentry(context.getString(R.string.Sem_conexao_com_internet));
            }

            // Both checks run before the URI is built, so the URI uses the copied coordinates. If
            // clienteOrigem also has none, temLatLongCadastrada fails and the address form is
            // used.
            if (this.latitude == null || this.latitude.trim().isEmpty()) {
                this.latitude = clienteOrigem.getLatitude();
            }
            if (this.longitude == null || this.longitude.trim().isEmpty()) {
                this.longitude = clienteOrigem.getLongitude();
            }

            uri = obterIntentUriMaps(clienteOrigem, navegarAteDestino);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With the package set, only Google Maps can handle the intent. If it is not
            // installed, startActivity throws ActivityNotFoundException, which the catch block
            // reports.
            intent.setPackage("com.google.android.apps.maps");
            Bundle bundle = new Bundle();
            bundle.putSerializable("objCliente", this);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            MetodosBaseActivity.ExibeExceptionAlert(context, e);
        }
    }

    /**
     * Chooses one of four URI forms. With coordinates, navigation gives
     * "google.navigation:q=-23.5,-46.6&mode=d" and viewing gives
     * "geo:-23.5,-46.6?q=-23.5,-46.6(Name)". Without coordinates, navigation gives
     * "google.navigation:q=<encoded address>" and viewing gives "geo:0,0?q=<encoded address>". The
     * label and the address come from clienteOrigem, while the coordinates come from this object.
     */
    private Uri obterIntentUriMaps(Cliente clienteOrigem, boolean navegarAteDestino)
    {
        String preFixo;
        Uri uri;
        if (navegarAteDestino)
            preFixo = "google.navigation:q=";
        else
            preFixo = "geo:";
        if (temLatLongCadastrada())
        {
            if (navegarAteDestino)
            {
                uri = Uri.parse(preFixo +
                        latitude + "," +
                        longitude
                        + "&mode=d");
            }
            else
            {
                uri = Uri.parse(preFixo +
                        latitude + "," +
                        longitude
                        + "?q=" + latitude + "," + longitude
                        + "(" + clienteOrigem.getNomeRazao() + ")");
            }
        }
        else
        {
            if (navegarAteDestino)
            {
                uri = Uri.parse(preFixo + Uri.encode(clienteOrigem.getEnderecoCompletoComCidade()));
            }
            else
            {
                uri = Uri.parse(preFixo + "0,0" + "?q=" + Uri.encode(clienteOrigem.getEnderecoCompletoComCidade()));
            }
        }
        return uri;
    }

    /**
     * Both coordinates must be non-empty. One alone does not count, and the address form is used
     * instead.
     */
    private boolean temLatLongCadastrada()
    {
        return Util.isNotEmpty(latitude) && Util.isNotEmpty(longitude);
    }

    /**
     * Fills fields by reflection from JSON keys with the same names. Only fields declared in this
     * class are visited, not those of IdObject. A missing key leaves the field's default. Fields
     * of unhandled types, such as the related objects and the static long, are skipped. This
     * constructor does not call the no-argument one, so ativo stays false unless the JSON has an
     * "ativo" key.
     */
    public Cliente(JSONObject jsonObject) throws Exception
    {
        Field[] fields = this.getClass().getDeclaredFields();

        for (Field field : fields)
        {
            // The accessibility flag is saved here and restored in finally, so it comes back even
            // when a conversion throws. That exception then leaves the constructor unhandled.
            boolean acessible = field.isAccessible();
            try
            {
                field.setAccessible(true);
                String nomeCampo = field.getName();

                // campos cuja chave no JSON tem outro nome
                if (nomeCampo.equals("codCondPagamento"))
                    nomeCampo = "codCondicaoPagamento";
                if (nomeCampo.equals("cpfCnpj"))
                    nomeCampo = "cpfCNPJ";
                if (nomeCampo.equals("codFilialUnidade"))
                    nomeCampo = "codFilial";


                if (jsonObject.has(nomeCampo))
                {
                    // Dispatch uses exact type equality. A field of a type not listed here is
                    // ignored even when its key is present.
                    if (field.getType().equals(String.class))
                        field.set(this, MJSONUtils.asString(jsonObject, nomeCampo));
                    else if (field.getType().equals(int.class))
                        field.set(this, MJSONUtils.asInt(jsonObject, nomeCampo));
                    else if  (field.getType().equals(Integer.class))
                        field.set(this, MJSONUtils.asInteger(jsonObject, nomeCampo));

                    else if (field.getType().equals(double.class))
                        field.set(this, MJSONUtils.asDouble(jsonObject, nomeCampo));
                    else if (field.getType().equals(Double.class))
                        field.set(this, MJSONUtils.asDouble(jsonObject, nomeCampo));
                    else if (field.getType().equals(boolean.class) || field.getType().equals(Boolean.class))
                        field.set(this, MJSONUtils.asBoolean(jsonObject, nomeCampo));
                    else if (field.getType().equals(Date.class))
                        field.set(this, MJSONUtils.asDate(jsonObject, nomeCampo));

                }
            }
            finally
            {
                field.setAccessible(acessible);
            }
        }
    }

    /**
     * Customers created in the app start active. Customers built from JSON do not get this
     * default.
     */
    public Cliente() {
        super();
        this.ativo = true;
    }

    public boolean existeDescontoConfigurado()
    {
        // Only a strictly positive maximum counts, so 0 means no discount is configured.
        return getPercentualDescontoMaximo() > 0;
    }

    /**
     * Adds three percentages. For example, a maximum of 10, a configured tolerance of 2 and a
     * commercial agreement of 3 give a ceiling of 15.
     */
    public double getPercDescontoComToleranciaEAcordoComercial()
    {
        return percentualDescontoMaximo + ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente() + percAcordoComercial;
    }


    /**
     * Checks run in order. If blocking is off in the configuration, the order is allowed. If the
     * collection module is on and the payments cover the open titles, it is allowed. If there is
     * no overdue title, it is allowed. Otherwise the day difference for the first overdue title is
     * compared with the tolerated period.
     */
    public boolean podeEmitirPedidoQuandoInadimplente() {

        if(!Util.getClienteFennofen().isBloquearEmissaoPedido()) return true;

        if (ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca())
        {
            double valorPagoNosTitulosEmAberto = RecebimentoFinanceiro.obterValorPagoNosTitulosEmAbertoDoCliente(this);
            double valorTotalDosTitulosEmAberto = TituloFinanceiro.obterValorDosTitulosEmAbertoDoCliente(this);
            // Example: open titles of 500 with 500 received allows the order without looking at
            // overdue titles. A received amount of 499 falls through to the overdue check.
            if (valorTotalDosTitulosEmAberto <= valorPagoNosTitulosEmAberto)
                return true;
        }

        TituloFinanceiro titulo = new TituloFinanceiro().ObterPrimeiroTituloVencido(this);
        if(titulo == null) return true;

        // Uses a strict comparison. With a tolerance of 5, a difference of 8 blocks the order,
        // while a difference of exactly 5 still allows it.
        if((Data.DiferencaDias(titulo.getDataVencimento())) > Util.getClienteFennofen().getPeriodoInadimpTolerado()) return false;

        return true;
    }


    /**
     * Active customers always pass. Inactive ones pass only when the configuration allows issuing
     * for inactive customers.
     */
    public boolean podeCadastrarVisitaSemVendaSeInativo()
    {
        if (getAtivo())
            return true;
        else
            return Util.getClienteFennofen().isPermiteEmitirInativo();
    }

    /**
     * A null code or exactly "0" marks a customer not yet known to the back office. A code such as
     * "00" does not count as new.
     */
    public boolean isClienteNovo(){

        if(this.getCodigo() == null) return true;

        return this.getCodigo().equals("0");
    }

    /**
     * The flag is set even when the lookup returns null, so a missing city is queried only once.
     * Changing codCidade after the first call does not refresh the cached city, because no code
     * shown here clears the flag.
     */
    public Cidade getCidade() {

        if(!cidadeLoaded) {

            cidade = CidadeDAO.getInstance().FindOneByCodigo(getCodCidade());

            cidadeLoaded = true;
        }

        return this.cidade;
    }

    public ConfigTipoPedido getConfigTipoPedido() {

        if(!tipoPedidoLoaded) {

            // Looks up by the int column codTipoPedido, so an unset code searches for 0.
            configTipoPedido = ConfigTipoPedidoDAO.getInstance().FindOneByColunaValor("codTipoPedido", this.getCodTipoPedido());

            tipoPedidoLoaded = true;
        }

        return this.configTipoPedido;
    }

    /**
     * Same lazy, one-time pattern as getCidade, keyed by codFilialUnidade.
     */
    public FilialUnidade getFilialUnidade() {

        if(!filialUnidadeLoaded) {

            filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(this.getCodFilialUnidade());

            filialUnidadeLoaded = true;
        }

        return this.filialUnidade;
    }

    /**
     * Same lazy, one-time pattern, keyed by codListaPreco. The additional price lists in
     * listaPrecosAdicionais are not loaded here.
     */
    public ListaPreco getListaPreco() {

        if(!listaPrecoLoaded) {

            listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(this.getCodListaPreco());

            listaPrecoLoaded = true;
        }

        return this.listaPreco;
    }

    /**
     * Same lazy, one-time pattern, keyed by codCondPagamento, the field that the JSON key
     * "codCondicaoPagamento" fills.
     */
    public CondicaoPagamento getCondicaoPagamento() {

        if(!condicaoPagamentoLoaded) {

            condicaoPagamento = CondicaoPagamentoDAO.getInstance().FindOneByCodigo(this.getCodCondPagamento());

            condicaoPagamentoLoaded = true;
        }

        return this.condicaoPagamento;
    }

    /**
     * Same lazy, one-time pattern, keyed by codTransportadora.
     */
    public Transportadora getTransportadora() {

        if(!transportadoraLoaded) {

            this.transportadora = TransportadoraDAO.getInstance().FindOneByCodigo(this.getCodTransportadora());

            transportadoraLoaded = true;
        }

        return this.transportadora;
    }

    public String obterNomeParaListagem()
    {
        // Falls back from corporate name to trade name to a fixed placeholder. Because
        // getNomeFantasia already falls back to the corporate name, the middle branch applies only
        // when the corporate name is empty and the trade name is not.
        return Util.isNotEmpty(getNomeRazao()) ? getNomeRazao() : Util.isNotEmpty(getNomeFantasia()) ? getNomeFantasia() : "CLIENTE SEM NOME";
    }

    public Transportadora getRedespacho() {

        if(!redespachoLoaded) {

            // Uses the same carrier DAO as getTransportadora, but keyed by codRedespacho and with
            // its own cache flag, so the two carriers are cached separately.
            this.redespacho = TransportadoraDAO.getInstance().FindOneByCodigo(this.getCodRedespacho());

            redespachoLoaded = true;
        }

        return this.redespacho;
    }

    /**
     * Same lazy, one-time pattern, keyed by codFormaPagamento.
     */
    public FormaPagamento getFormaPagamento() {

        if(!formaPagamentoLoaded) {

            formaPagamento = FormaPagamentoDAO.getInstance().FindOneByCodigo(this.getCodFormaPagamento());

            formaPagamentoLoaded = true;
        }

        return this.formaPagamento;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodRegiao() {
        return codRegiao;
    }

    public void setCodRegiao(String codRegiao) {
        this.codRegiao = codRegiao;
    }

    public Integer getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(Integer codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getNomeRazao() {
        return nomeRazao;
    }

    public void setNomeRazao(String nomeRazao) {
        this.nomeRazao = nomeRazao;
    }

    public String getNomeFantasia() {
        // An empty trade name is replaced by the corporate name. Every method here that reads the
        // trade name through this getter, including both exports, sees that fallback.
        return Util.isEmpty(nomeFantasia) ? getNomeRazao() : nomeFantasia;
    }

    public String getCodigoENomeFantasia() {
        return this.getCodigo() + " - " + this.getNomeFantasia();
    }

    public void setNomeFantasia(String nomeFantasia) {
        this.nomeFantasia = nomeFantasia;
    }

    /**
     * Both empty checks go through getters. Because of the trade-name fallback, an empty trade
     * name with corporate name "X" compares "X" with "X" and returns true. The first check returns
     * false only when the corporate name itself is empty.
     */
    public boolean nomeRazaoEstaIgualAoNomeFantasia() {

        if (Util.isEmpty(this.getNomeRazao())){
                return false;
        }

        if (Util.isEmpty(this.getNomeFantasia())){
            return false;
        }

        return this.getNomeRazao().equals(this.getNomeFantasia());
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public boolean isPessoaFisica() {
        // Case-sensitive match on "F". A null or lowercase value counts as not an individual.
        return "F".equals(tipoPessoa);
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public String getRgIE() {
        return rgIE;
    }

    public void setRgIE(String rgIE) {
        this.rgIE = rgIE;
    }

    public String getInscMunicipal() {
        return inscMunicipal;
    }

    public void setInscMunicipal(String inscMunicipal) {
        this.inscMunicipal = inscMunicipal;
    }

    public String getTelefone1() {
        return telefone1;
    }

    public void setTelefone1(String telefone1) {
        this.telefone1 = telefone1;
    }

    public String getTelefone2() {
        return telefone2;
    }

    public void setTelefone2(String telefone2) {
        this.telefone2 = telefone2;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmailNfe() {
        return emailNfe;
    }

    public void setEmailNfe(String emailNfe) {
        this.emailNfe = emailNfe;
    }

    public String getEmailComprador() {
        return emailComprador;
    }

    public void setEmailComprador(String emailComprador) {
        this.emailComprador = emailComprador;
    }

    public String getEmailFinanceiro() {
        return emailFinanceiro;
    }

    public void setEmailFinanceiro(String emailFinanceiro) {
        this.emailFinanceiro = emailFinanceiro;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getCodCidade() {
        return codCidade;
    }

    public void setCodCidade(String codCidade) {
        this.codCidade = codCidade;
    }

    public Double getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(Double limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * The field is primitive, so the boxed value is always non-null when read. setAtivo must be
     * given a non-null value, because assigning it unboxes.
     */
    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public int getIntervaloVisitas() {
        return intervaloVisitas;
    }

    public void setIntervaloVisitas(int intervaloVisitas) {
        this.intervaloVisitas = intervaloVisitas;
    }

    public String getCampoLivre1() {
        return campoLivre1;
    }

    public void setCampoLivre1(String campoLivre1) {
        this.campoLivre1 = campoLivre1;
    }

    public String getCampoLivre2() {
        return campoLivre2;
    }

    public void setCampoLivre2(String campoLivre2) {
        this.campoLivre2 = campoLivre2;
    }

    public String getCampoLivre3() {
        return campoLivre3;
    }

    public void setCampoLivre3(String campoLivre3) {
        this.campoLivre3 = campoLivre3;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public String getContato() {
        return contato;
    }


    /**
     * Each flag is set to true by its getter after the first lookup, so a related record is
     * fetched at most once per instance. No code shown here sets a flag back to false.
     */
    private boolean cidadeLoaded = false;
    private boolean tipoPedidoLoaded = false;
    private boolean filialUnidadeLoaded = false;
    private boolean listaPrecoLoaded = false;
    private boolean condicaoPagamentoLoaded = false;
    private boolean formaPagamentoLoaded = false;
    private boolean transportadoraLoaded = false;
    private boolean redespachoLoaded = false;

    public void setBloqueado(boolean bloqueado) {
        this.bloqueado = bloqueado;
    }

    public boolean getBloqueado() {
        return this.bloqueado;
    }

    public void setCodCondPagamento(String codCondPagamento) {
        this.codCondPagamento = codCondPagamento;
    }

    public String getCodCondPagamento() {
        return codCondPagamento;
    }

    public void setCodFormaPagamento(String codFormaPagamento) {
        this.codFormaPagamento = codFormaPagamento;
    }

    public String getCodFormaPagamento() {
        return codFormaPagamento;
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public void setCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }



    public void setPrecisaExportar(Boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    /**
     * Boxed view of a primitive flag. As with setAtivo, the setter's argument must be non-null
     * because assigning it unboxes.
     */
    public Boolean getPrecisaExportar() {
        return this.precisaExportar;
    }

    public void setCodFilialUnidade(String codFilialUnidade) {
        this.codFilialUnidade = codFilialUnidade;
    }

    public String getCodFilialUnidade() {
        return codFilialUnidade;
    }

    public String getPosicao() {
        return posicao;
    }

    public void setPosicao(String posicao) {
        this.posicao = posicao;
    }

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean getBloqueiaFilialUnidade() {
        return bloqueiaFilialUnidade;
    }

    public void setBloqueiaFilialUnidade(boolean bloqueiaFilialUnidade) {
        this.bloqueiaFilialUnidade = bloqueiaFilialUnidade;
    }

    public boolean getBloqueiaListaPreco() {
        return bloqueiaListaPreco;
    }

    public void setBloqueiaListaPreco(boolean bloqueiaListaPreco) {
        this.bloqueiaListaPreco = bloqueiaListaPreco;
    }

    public boolean getBloqueiaCondPagamento() {
        return bloqueiaCondPagamento;
    }

    public void setBloqueiaCondPagamento(boolean bloqueiaCondPagamento) {
        this.bloqueiaCondPagamento = bloqueiaCondPagamento;
    }

    public boolean getBloqueiaFormaPagamento() {
        return bloqueiaFormaPagamento;
    }

    public void setBloqueiaFormaPagamento(boolean bloqueiaFormaPagamento) {
        this.bloqueiaFormaPagamento = bloqueiaFormaPagamento;
    }

    public String getInscricaoEstadualPessoaFisica() {
        return inscricaoEstadualPessoaFisica;
    }

    public void setInscricaoEstadualPessoaFisica(String inscricaoEstadualPessoaFisica) {
        this.inscricaoEstadualPessoaFisica = inscricaoEstadualPessoaFisica;
    }


    public boolean isProspecto() {
        return prospecto;
    }

    public void setProspecto(boolean prospecto) {
        this.prospecto = prospecto;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Builds the configuration's code, then the current time in milliseconds, then a random number
     * from 0 to 999999, with no padding. For example, code "7" with time T and random 42 gives "7"
     * + T + "42". The loop runs once because tentativas is 1. If the DAO already has that id, a
     * random number below 100000000 is returned without checking the DAO.
     */
    public static String gerarUniqueId()
    {


        int tentativas = 1;
        for (int i = 0; i < tentativas; i++) {


            Random random = new Random();
            String idUnico = Util.getClienteFennofen().getCodigo() + String.valueOf(System.currentTimeMillis()) + String.valueOf(random.nextInt(1000000));

            if (!Util.isEmpty(idUnico))
            {
                Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(idUnico);

                if (cliente == null)
                    return idUnico;
            }
        }

        return String.valueOf(new Random().nextInt(100000000));
    }



    public Date getDataInsercao() {
        return dataInsercao;
    }

    public void setDataInsercao(Date dataInsercao) {
        this.dataInsercao = dataInsercao;
    }

    /**
     * Returns false when the configuration turns highlighting off. Otherwise it compares the days
     * since dataInsercao with the configured number of days. For example, with 7 configured, a
     * customer inserted 3 days ago is highlighted and one inserted 8 days ago is not. dataInsercao
     * must be set for the day difference.
     */
    public boolean isDestacarClienteNovo()
    {

        ClienteFennofen clienteFennofen = MyApplication.getClienteFennofen();

        if (!clienteFennofen.isDestacarClientesNovos())
            return false;

        Date dataReferencia = Data.Hoje();
        Date dataInsercao = this.dataInsercao;

        int nrDiasDesdeInsercao = Data.DiferencaDiasEntreDatas(dataInsercao, dataReferencia);

        return nrDiasDesdeInsercao <= clienteFennofen.getQtdeDiasClienteNovo();
    }

    public String getIdAlteracaoERP() {
        return idAlteracaoERP;
    }

    public void setIdAlteracaoERP(String idAlteracaoERP) {
        this.idAlteracaoERP = idAlteracaoERP;
    }


    public String getCodTransportadora() {
        return codTransportadora;
    }

    public void setCodTransportadora(String codTransportadora) {
        this.codTransportadora = codTransportadora;
    }


    public String getCodRedespacho() {
        return codRedespacho;
    }

    public void setCodRedespacho(String codRedespacho) {
        this.codRedespacho = codRedespacho;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getCro() {
        return cro;
    }

    public void setCro(String cro) {
        this.cro = cro;
    }

    public double getPercentualDescontoMaximo() {
        return percentualDescontoMaximo;
    }

    /**
     * Unlike the other setters, this one returns the instance so that calls can be chained.
     */
    public Cliente setPercentualDescontoMaximo(double percentualDescontoMaximo) {
        this.percentualDescontoMaximo = percentualDescontoMaximo;

        return this;
    }

    private double percentualDescontoMaximo;

    /**
     * Returns false when there is no previous check-in. It also returns false for a new customer
     * without its own day limit, even if the seller has one. Otherwise the days since the last
     * check-in are compared with the customer's limit, or with the seller's when the customer's is
     * null or zero.
     */
    public boolean estaForaDoIntervaloCheckin(Realm realm, Vendedor vendedor)
    {
        Evento ultimoEvento = Evento.obterUltimoEventoCheckinDoCliente(realm, getUniqueId());
        if (ultimoEvento == null)
            return false;
        else
        {
            if (isClienteNovo())
            {
                if (Util.isEmptyOuZero(getCheckinDias()))
                {
                    return false;
                }
            }
            int checkinDias = Data.DiferencaDiasEntreDatas(ultimoEvento.getDataInclusao(), Data.Agora());
            if (Util.isNotEmptyOrZero(this.getCheckinDias()))
            {
                // Uses a strict comparison. With a limit of 7, ten days since the last check-in is
                // outside the interval, while exactly seven is still inside.
                return this.getCheckinDias() < checkinDias;
            }
            else
            {
                if (Util.isNotEmptyOrZero(vendedor.getCheckinDias()))
                    return vendedor.getCheckinDias() < checkinDias;
                else
                    return false;
            }
        }
    }
    /**
     * The customer's radius wins over the selected seller's radius. When neither is above zero,
     * the answer is true, so the position counts as outside. Example: a radius of 200 m and a
     * distance of 250 m return true.
     */
    public boolean estaForaDoRaioCheckin(double latitude, double longitude)
    {
        double checkinRaio;
        if (this.getCheckinRaio() != null && this.getCheckinRaio() > 0)
            checkinRaio = this.getCheckinRaio();
        else if (Util.getVendedorSelecionado().getCheckinRaio() > 0)
            checkinRaio = Util.getVendedorSelecionado().getCheckinRaio();
        else
            return true;

        double distancia = distanciaDe(latitude, longitude);
        return distancia > checkinRaio;
    }
    // coordenadas ausentes ou inválidas retornam uma distância muito grande
    private double distanciaDe(double latitude, double longitude)
    {
        if (Util.isEmpty(this.getLatitude()))
            return 99999999999.99;
        if (Util.isEmpty(this.getLongitude()))
            return 99999999999.99;
        double latitudeDestino;
        double longitudeDestino;
        try
        {
            // Coordinates that fail to parse, such as "abc", or that fall out of range, such as a
            // latitude of 91, give the same very large distance. With that distance,
            // estaForaDoRaioCheckin reports the position as outside for any realistic radius.
            latitudeDestino = Double.parseDouble(this.getLatitude());
            if (latitudeDestino < -90 || latitudeDestino > 90)
                return 99999999999.99;
            longitudeDestino = Double.parseDouble(this.getLongitude());
            if (longitudeDestino < -180 || longitudeDestino > 180)
                return 99999999999.99;
        }
        catch (Exception ex)
        {
            return 99999999999.99;
        }
        // The stored customer point is passed first and the device point second. The result is in
        // metres, the same unit as the check-in radius it is compared with.
        return LatLngUtils.distanciaEntrePontosEmMetros(latitudeDestino, longitudeDestino, latitude, longitude);
    }

    public String getListaPrecosAdicionais() {
        return listaPrecosAdicionais;
    }

    public void setListaPrecosAdicionais(String listaPrecosAdicionais) {
        this.listaPrecosAdicionais = listaPrecosAdicionais;
    }

    private String listaPrecosAdicionais;
    public String getCondicoesAdicionais() {
        return condicoesAdicionais;
    }

    /**
     * Splits on commas only and trims each entry. For example, "A, B" gives ["A","B"]. An empty or
     * null setting gives an empty mutable list rather than null.
     */
    public List<String> getListaCondicoesAdicionais() {
        List<String> listaCondAdc = new ArrayList<>();
        if(Util.isEmpty(getCondicoesAdicionais())){
            return listaCondAdc;
        }
        String condicoesStr[] = getCondicoesAdicionais().split(",");
        for(String condicao: condicoesStr){
            listaCondAdc.add(condicao.trim());
        }
        return listaCondAdc;
    }

    public void setCondicoesAdicionais(String condicoesAdicionais) {
        this.condicoesAdicionais = condicoesAdicionais;
    }

    public boolean temCondicoesAdicionais() {
        return !Util.isEmpty(this.getCondicoesAdicionais());
    }
    public boolean temListasDePrecoAdicionais() {
        return !Util.isEmpty(this.getListaPrecosAdicionais());
    }

    private String condicoesAdicionais;

    /**
     * Sends the same keys the JSON constructor reads, including the remapped names cpfCNPJ,
     * codCondicaoPagamento and codFilial. Booleans become "1" or "0", and numbers become strings.
     * The key set matches obterParametrosExportacao except that this one sends
     * observacaoIntegracao, while the other sends segmentosRelacionados.
     */
    public JSONObject getJson() throws Exception
    {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("codigo", this.getCodigo());
        // Both "idRetaguarda" and "idCliente" below carry the same inherited value from
        // getIdRetaguarda.
        jsonObject.put("idRetaguarda", String.valueOf(this.getIdRetaguarda()));
        jsonObject.put("nomeRazao", this.getNomeRazao());
        jsonObject.put("nomeFantasia", this.getNomeFantasia());
        jsonObject.put("tipoPessoa", this.getTipoPessoa());
        jsonObject.put("cpfCNPJ", this.getCpfCnpj());
        jsonObject.put("rgIE", this.getRgIE());
        jsonObject.put("inscMunicipal", this.getInscMunicipal());
        // Spaces are removed from phone numbers. telefone1 must be non-null here because replace
        // is called on it, while telefone2 is guarded and may be null.
        jsonObject.put("telefone1", this.getTelefone1().replace(" ",""));
        jsonObject.put("telefone2", this.getTelefone2() == null ? null : this.getTelefone2().replace(" ",""));
        jsonObject.put("fax", this.getFax());
        jsonObject.put("emailFinanceiro", this.getEmailFinanceiro());
        jsonObject.put("emailNfe", this.getEmailNfe());
        jsonObject.put("emailComprador", this.getEmailComprador());
        jsonObject.put("contato", this.getContato());
        jsonObject.put("endereco", this.getEndereco());
        // A number of 0 is sent as an empty string instead of "0".
        jsonObject.put("numero", Util.isNotEmptyOrZero(this.getNumero()) ? String.valueOf(this.getNumero()) : "");
        jsonObject.put("complemento", this.getComplemento());
        jsonObject.put("bairro", this.getBairro());
        jsonObject.put("cep", this.getCep());
        jsonObject.put("uf", this.getUf());
        jsonObject.put("limiteCredito", this.getLimiteCredito() == null ? null : this.getLimiteCredito().toString());
        jsonObject.put("observacao", this.getObservacao());
        jsonObject.put("ativo", this.getAtivo() ? "1" : "0");
        jsonObject.put("bloqueado", this.getBloqueado() ? "1" : "0");
        jsonObject.put("intervaloVisitas", String.valueOf(this.getIntervaloVisitas()));
        jsonObject.put("campoLivre1", this.getCampoLivre1());
        jsonObject.put("campoLivre2", this.getCampoLivre2());
        jsonObject.put("campoLivre3", this.getCampoLivre3());
        jsonObject.put("codRegiao", this.getCodRegiao());
        jsonObject.put("codCidade", this.getCodCidade());
        jsonObject.put("codCondicaoPagamento", this.getCodCondPagamento());
        jsonObject.put("codFormaPagamento", this.getCodFormaPagamento());
        jsonObject.put("codFilial", this.getCodFilialUnidade());
        jsonObject.put("codVendedor", this.getCodVendedor() == null ? null : String.valueOf(this.getCodVendedor()));
        jsonObject.put("codListaPreco", this.getCodListaPreco());
        jsonObject.put("latitude", this.getLatitude());
        jsonObject.put("longitude", this.getLongitude());
        jsonObject.put("inscricaoEstadualPessoaFisica", this.getInscricaoEstadualPessoaFisica());
        jsonObject.put("idCliente", String.valueOf(getIdRetaguarda()));
        jsonObject.put("codTipoClienteTributario", NameValuePairUtils.obterValorNullEmVazio(String.valueOf(this.getCodTipoClienteTributario())));
        jsonObject.put("prospecto", isProspecto() ? "1" : "0");
        jsonObject.put("uniqueId", this.getUniqueId());
        jsonObject.put("idAlteracaoERP", NameValuePairUtils.obterValorNullEmVazio(getIdAlteracaoERP()));
        jsonObject.put("codTransportadora", this.getCodTransportadora());
        jsonObject.put("codRedespacho", this.getCodRedespacho());
        // Dates go out in the format produced by Data.DateToSqlLite.
        jsonObject.put("dataNascimento", Data.DateToSqlLite(this.getDataNascimento()));
        jsonObject.put("jsonCamposAuxiliares", this.getJsonCamposAuxiliares());
        jsonObject.put("cro", this.getCro());
        jsonObject.put("codGrupoEconomico", this.getCodGrupoEconomico());
        jsonObject.put("listaPrecosAdicionais", this.getListaPrecosAdicionais());
        jsonObject.put("observacaoIntegracao", this.getObservacaoIntegracao());
        jsonObject.put("codTipoCliente", this.getCodTipoCliente());
        jsonObject.put("codDivisaoVendas", this.getCodDivisaoVendas());

        return jsonObject;
    }

    public String getCodGrupoEconomico()
    {
        return codGrupoEconomico;
    }

    public void setCodGrupoEconomico(String codGrupoEconomico)
    {
        this.codGrupoEconomico = codGrupoEconomico;
    }

    public String getCodFaixaFrete()
    {
        return codFaixaFrete;
    }

    public void setCodFaixaFrete(String codFaixaFrete)
    {
        this.codFaixaFrete = codFaixaFrete;
    }

    /**
     * Shows the integration note as HTML in a WebViewDialog only when three conditions hold in
     * order: the additional setting is on, the customer is not new, and a note exists.
     */
    public void abreObservacaoIntegracaoClienteSeNecessario(Context context) {

        if (!ConfiguracoesAdicionais.getInstance().isExibirObservacaoIntegracaoClienteNoPedido()) {
            return;
        }

        // A missing code or code "0" marks a client not yet created in the back office, and no
        // integration note is shown for it.
        if (this.isClienteNovo()) {
            return;
        }

        if (!this.temObservacaoIntegracao()) {
            return;
        }

        WebViewDialog webViewDialog = new WebViewDialog(context);
        webViewDialog.abrirHtml(this.getObservacaoIntegracao());

    }

    public boolean isDisponivelParaVendedor(Vendedor vendedorLogado) {
        // Availability is decided entirely by the DAO from this customer's code and the given
        // seller.
        return ClienteDAO.getInstance().isClienteDisponivelParaVendedor(this.getCodigo(), vendedorLogado);
    }

    /**
     * Does nothing unless the setting that requires a route is on. It then asks RotaDAO for this
     * customer's routes, with the second argument true. A null or empty result throws
     * ETryedExceptionSemSentry with the localized "no route" message, which stops the caller's
     * order issuance.
     */
    public void validarSeClienteEstaNumaRotaAtiva() throws ETryedExceptionSemSentry {

        if (!ConfiguracoesAdicionais.bloquearEmissaoPedidoParaClienteSemRota()) {
            return;
        }

        List<Rota> rotasDoCliente = RotaDAO.getInstance().obterRotasQueClienteEsta(this, true);
        if (rotasDoCliente == null || rotasDoCliente.isEmpty()) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.nao_e_permitido_emissao_pedido_cliente_sem_rota));
        }
    }

    /**
     * Builds the form parameters sent when exporting the customer. It starts from the default POST
     * parameters returned by Util and appends fields that use the same keys, conversions and
     * fallbacks as getJson, with the differences noted there.
     */
    public List<NameValuePair> obterParametrosExportacao()
    {
        List<NameValuePair> parametros = Util.getDefaultPostParameters();

        parametros.add(new BasicNameValuePair("codigo", this.getCodigo()));
        parametros.add(new BasicNameValuePair("idRetaguarda", String.valueOf(this.getIdRetaguarda())));
        parametros.add(new BasicNameValuePair("nomeRazao", this.getNomeRazao()));
        parametros.add(new BasicNameValuePair("nomeFantasia", this.getNomeFantasia()));
        parametros.add(new BasicNameValuePair("tipoPessoa", this.getTipoPessoa()));
        parametros.add(new BasicNameValuePair("cpfCNPJ", this.getCpfCnpj()));
        parametros.add(new BasicNameValuePair("rgIE", this.getRgIE()));
        parametros.add(new BasicNameValuePair("inscMunicipal", this.getInscMunicipal()));
        // Same precondition as in getJson: telefone1 must be non-null, while telefone2 may be
        // null.
        parametros.add(new BasicNameValuePair("telefone1", this.getTelefone1().replace(" ","")));
        parametros.add(new BasicNameValuePair("telefone2", this.getTelefone2() == null ? null : this.getTelefone2().replace(" ","")));
        parametros.add(new BasicNameValuePair("fax", this.getFax()));
        parametros.add(new BasicNameValuePair("emailFinanceiro", this.getEmailFinanceiro()));
        parametros.add(new BasicNameValuePair("emailNfe", this.getEmailNfe()));
        parametros.add(new BasicNameValuePair("emailComprador", this.getEmailComprador()));
        parametros.add(new BasicNameValuePair("contato", this.getContato()));
        parametros.add(new BasicNameValuePair("endereco", this.getEndereco()));
        // A number of 0 goes out as an empty string, matching getJson.
        parametros.add(new BasicNameValuePair("numero", Util.isNotEmptyOrZero(this.getNumero()) ? String.valueOf(this.getNumero()) : ""));
        parametros.add(new BasicNameValuePair("complemento", this.getComplemento()));
        parametros.add(new BasicNameValuePair("bairro", this.getBairro()));
        parametros.add(new BasicNameValuePair("cep", this.getCep()));
        parametros.add(new BasicNameValuePair("uf", this.getUf()));
        parametros.add(new BasicNameValuePair("limiteCredito", this.getLimiteCredito() == null ? null : this.getLimiteCredito().toString()));
        parametros.add(new BasicNameValuePair("observacao", this.getObservacao()));
        parametros.add(new BasicNameValuePair("ativo", this.getAtivo() ? "1" : "0"));
        parametros.add(new BasicNameValuePair("bloqueado", this.getBloqueado() ? "1" : "0"));
        parametros.add(new BasicNameValuePair("intervaloVisitas", String.valueOf(this.getIntervaloVisitas())));
        parametros.add(new BasicNameValuePair("campoLivre1", this.getCampoLivre1()));
        parametros.add(new BasicNameValuePair("campoLivre2", this.getCampoLivre2()));
        parametros.add(new BasicNameValuePair("campoLivre3", this.getCampoLivre3()));
        parametros.add(new BasicNameValuePair("codRegiao", this.getCodRegiao()));
        parametros.add(new BasicNameValuePair("codCidade", this.getCodCidade()));
        parametros.add(new BasicNameValuePair("codCondicaoPagamento", this.getCodCondPagamento()));
        parametros.add(new BasicNameValuePair("codFormaPagamento", this.getCodFormaPagamento()));
        parametros.add(new BasicNameValuePair("codFilial", this.getCodFilialUnidade()));
        parametros.add(new BasicNameValuePair("codVendedor", this.getCodVendedor() == null ? null : String.valueOf(this.getCodVendedor())));
        parametros.add(new BasicNameValuePair("codListaPreco", this.getCodListaPreco()));
        parametros.add(new BasicNameValuePair("latitude", this.getLatitude()));
        parametros.add(new BasicNameValuePair("longitude", this.getLongitude()));
        parametros.add(new BasicNameValuePair("inscricaoEstadualPessoaFisica", this.getInscricaoEstadualPessoaFisica()));
        parametros.add(new BasicNameValuePair("idCliente", String.valueOf(getIdRetaguarda())));
        parametros.add(new BasicNameValuePair("codTipoClienteTributario", NameValuePairUtils.obterValorNullEmVazio(String.valueOf(this.getCodTipoClienteTributario()))));
        parametros.add(new BasicNameValuePair("prospecto", isProspecto() ? "1" : "0"));
        parametros.add(new BasicNameValuePair("uniqueId", this.getUniqueId()));
        parametros.add(new BasicNameValuePair("idAlteracaoERP", NameValuePairUtils.obterValorNullEmVazio(getIdAlteracaoERP())));
        parametros.add(new BasicNameValuePair("codTransportadora", this.getCodTransportadora()));
        parametros.add(new BasicNameValuePair("codRedespacho", this.getCodRedespacho()));
        parametros.add(new BasicNameValuePair("dataNascimento", Data.DateToSqlLite(this.getDataNascimento())));
        parametros.add(new BasicNameValuePair("jsonCamposAuxiliares", this.getJsonCamposAuxiliares()));
        parametros.add(new BasicNameValuePair("cro", this.getCro()));
        parametros.add(new BasicNameValuePair("codGrupoEconomico", this.getCodGrupoEconomico()));
        parametros.add(new BasicNameValuePair("listaPrecosAdicionais", this.getListaPrecosAdicionais()));
        parametros.add(new BasicNameValuePair("segmentosRelacionados", this.getSegmentosRelacionados()));
        parametros.add(new BasicNameValuePair("codTipoCliente", this.getCodTipoCliente()));
        parametros.add(new BasicNameValuePair("codDivisaoVendas", this.getCodDivisaoVendas()));

        return parametros;
    }

}

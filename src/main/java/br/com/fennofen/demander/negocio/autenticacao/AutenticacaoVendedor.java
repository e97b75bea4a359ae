/*
 * Authenticates a seller against the server and mirrors the answer locally. Callers configure the
 * instance through the chained setters and then call executar. executar checks connectivity, fills
 * in a missing email and password hash in validarParametros, and posts the form built by
 * obterParametrosPost. Unless somenteVerificarUsuarioPermitido was called, it then copies the
 * returned seller into a Vendedor record, several preferences and the VendedorDAO. The context
 * must be set before executar, because both the connectivity check and the device id parameter
 * read it.
 */
package br.com.fennofen.demander.negocio.autenticacao;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.GeraHash;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AutenticacaoVendedor {

    private Context context;
    private String email;
    private String senhaDescriptografada;
    private String senhaCriptografada;

    /**
     * When true, executar stops right after the server call returns, so a failed request still
     * throws but nothing is written to preferences or the database.
     */
    private boolean somenteVerificarUsuarioPermitido = false;


    public AutenticacaoVendedor() {

    }

    public AutenticacaoVendedor setContext(Context context) {
        this.context = context;
        return this;
    }

    public AutenticacaoVendedor setEmail(String email) {
        this.email = email;
        return this;
    }

    public AutenticacaoVendedor setSenhaDescriptografada(String senhaDescriptografada) {
        this.senhaDescriptografada = senhaDescriptografada;
        return this;
    }

    public AutenticacaoVendedor setSenhaCriptografada(String senhaCriptografada) {
        this.senhaCriptografada = senhaCriptografada;
        return this;
    }

    public AutenticacaoVendedor somenteVerificarUsuarioPermitido() {
        this.somenteVerificarUsuarioPermitido = true;
        return this;
    }

    /**
     * Order matters: the connectivity check runs before validarParametros, so an offline device
     * gets the no-connection error even when the email is also missing. Any exception from the
     * request propagates to the caller.
     */
    public void executar() throws Exception {
        verificaConexaoInternet();
        validarParametros();

        String result = new MyRequisicaoPost()
                .setUrlRequisicao("https://android.app.example/ws/mobile/autenticar")
                .setListaParametros(obterParametrosPost())
                .setTipoRequisitor(MyTipoRequisicao.AUTENTICA_VENDEDOR)
                .executar();


        if (somenteVerificarUsuarioPermitido) {
            return;
        }

        final JSONObject jsonReposta = new JSONObject(result);
        final JSONObject jsonVendedor = jsonReposta.getJSONObject("vendedor");

        // Looking up by codigo reuses an existing local record for this seller, so fields not
        // overwritten below are kept; a new Vendedor is created only when none matches.
        Vendedor novoVendedor = VendedorDAO.getInstance().FindOneByCodigo(jsonVendedor.getString("codigo"));
        if (novoVendedor == null) {
            novoVendedor = new Vendedor();
        }

        // idUsuario is read from the top-level response, not from the seller object, and is left
        // untouched when absent.
        if (jsonReposta.has("idUsuario")) {
            novoVendedor.setIdUsuario(jsonReposta.getInt("idUsuario"));
        }

        novoVendedor.setIdVendedor(jsonVendedor.getInt("idVendedor"));
        novoVendedor.setCodigo(jsonVendedor.getString("codigo"));
        novoVendedor.setIdClienteFennofen(jsonVendedor.getString("idClienteFennofen"));
        novoVendedor.setEmail(jsonVendedor.getString("email"));
        novoVendedor.setSenha(jsonVendedor.getString("senha"));
        novoVendedor.setNome(jsonVendedor.getString("nome"));
        // ativo arrives as a number; a missing or non-integer value reads as 0 through
        // obterIntDoJson, so the seller is stored as inactive.
        novoVendedor.setAtivo(obterIntDoJson(jsonVendedor, "ativo") == 1);
        novoVendedor.setIMEI(jsonVendedor.getString("IMEI"));
        novoVendedor.setMobileApiToken(jsonVendedor.getString("mobileApiToken"));
        novoVendedor.setExibirLiberacaoPedidos(obterBooleanDoJson(jsonVendedor, "exibirLiberacaoPedidos"));
        novoVendedor.setComportamentoBotaoDashboard(obterIntDoJson(jsonVendedor, "comportamentoBotaoDashboard"));
        novoVendedor.setComportamentoPainelIndicadores(obterIntDoJson(jsonVendedor, "comportamentoPainelIndicadores"));
        // A missing policy is stored as an empty string instead of keeping whatever the existing
        // record held.
        if (jsonVendedor.has("politicaUtilizacao")) {
            novoVendedor.setJsonPoliticaUtilizacao(jsonVendedor.getString("politicaUtilizacao"));
        } else {
            novoVendedor.setJsonPoliticaUtilizacao("");
        }
        Preferences.SavePreference(Preferences.Config.IdClienteFennofen, novoVendedor.getIdClienteFennofen());
        Preferences.SavePreference(Preferences.Config.idVendedor, novoVendedor.getIdVendedor().intValue());
        Preferences.SavePreference(Preferences.Config.mobileApiToken, jsonVendedor.getString("mobileApiToken"));

        // Unlike the optional fields above, usuario and apiToken are required: getJSONObject and
        // getString throw if they are missing, and by then the seller preferences above are
        // already saved.
        final JSONObject jsonUsuario = jsonReposta.getJSONObject("usuario");
        Preferences.SavePreference(Preferences.Config.apiToken, jsonUsuario.getString("apiToken"));

        // The selected seller is only seeded when none is stored, so re-authenticating does not
        // switch away from a seller already picked.
        if (Util.isEmpty(Preferences.getPreference(Preferences.Config.idVendedorSelecionado, ""))) {
            Preferences.SavePreference(Preferences.Config.idVendedorSelecionado, novoVendedor.getIdVendedor().intValue());
        }

        // Both master-password flags are written only while unset, and the seller fields below are
        // read back from preferences, so the first response wins. For example, a first login with
        // usouSenhaMestre true followed by one with false still leads to setMestre(true).
        if (Util.isEmpty(Preferences.getPreference(Preferences.Config.sincronizouSenhaMestre))) {
            Preferences.SavePreference(Preferences.Config.sincronizouSenhaMestre, jsonReposta.getBoolean("usouSenhaMestre"));
        }
        if (Util.isEmpty(Preferences.getPreference(Preferences.Config.sincronizouSenhaMestrePrceiro))) {
            Preferences.SavePreference(Preferences.Config.sincronizouSenhaMestrePrceiro, jsonReposta.getBoolean("usouSenhaMestreParceiro"));
        }
        novoVendedor.setMestre(Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizouSenhaMestre));
        novoVendedor.setParceiro(Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizouSenhaMestrePrceiro));
        VendedorDAO.getInstance().salvar(novoVendedor);
    }

    /**
     * Returns 0 instead of throwing when the property is missing or cannot be read as an int, so
     * optional numeric fields never abort authentication.
     */
    private int obterIntDoJson(JSONObject json, String propriedade) {
        try {
            return json.getInt(propriedade);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same fallback for booleans: a missing or unreadable property yields false.
     */
    private boolean obterBooleanDoJson(JSONObject json, String propriedade) {
        try {
            return json.getBoolean(propriedade);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Email falls back to the logged-in seller and throws only when there is neither. A value given
     * through setSenhaCriptografada is kept unless a plain password is also given, which is then
     * hashed instead.
     */
    private void validarParametros() throws Exception {


        final Vendedor vendedorLogado = Util.getVendedorLogado();


        if (Util.isEmpty(email)) {
            if (vendedorLogado == null) {
                throw new ETryedExceptionSemSentry("O email é obrigatório para efetuar a autenticação no servidor.");
            } else {
                this.email = vendedorLogado.getEmail();
            }
        }

        if (Util.isEmpty(senhaDescriptografada)) {
            if (!Util.isEmpty(senhaCriptografada)) {
                // A hash given through setSenhaCriptografada is kept as it is.
            } else if (vendedorLogado == null) {
                // With no logged-in seller and no password given, the hash comes from the
                // senhaCriptoParaLoginPosLimparBase preference.
                this.senhaCriptografada = Preferences.getPreference(Preferences.Config.senhaCriptoParaLoginPosLimparBase);
            } else {
                this.senhaCriptografada = vendedorLogado.getSenha();
            }
        } else {
            this.senhaCriptografada = GeraHash.gerarSuperHash(this.senhaDescriptografada);
        }
    }

    /**
     * Relies on validarParametros having run first, since email is trimmed here and the hash may
     * have been filled in there; the imei value is the Android id read through the context.
     */
    private List<NameValuePair> obterParametrosPost() {
        List<NameValuePair> listaParametros = new ArrayList<NameValuePair>(2);

        listaParametros.add(new BasicNameValuePair("imei", Util.getAndroidID(context)));
        listaParametros.add(new BasicNameValuePair("email", email.trim()));
        listaParametros.add(new BasicNameValuePair("senha_criptografada", senhaCriptografada));
        listaParametros.add(new BasicNameValuePair("versao_app", String.valueOf(Util.getVersionCode())));
        listaParametros.add(new BasicNameValuePair("dispositivo", "android"));
        listaParametros.add(new BasicNameValuePair("versaoSistemaOperacional", Util.obterVersaoOS()));

        return listaParametros;
    }

    private void verificaConexaoInternet() throws ETryedExceptionSemSentry {
        if (!Util.TemConexaoInternet(context)) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.Sem_conexao_com_internet));
        }
    }
}

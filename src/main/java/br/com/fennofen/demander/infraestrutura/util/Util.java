package br.com.fennofen.demander.infraestrutura.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.fennofen.demander.BuildConfig;
import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.FileUtils;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.InfoAparelho;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers shared by the app's screens, DAOs and uploads: the logged and selected seller, the
 * company (ClienteFennofen), the parameters every upload sends first, empty checks, dialogs and the
 * screen header. Where another class of the tree already does a job, the method delegates to it.
 */
public class Util {

    /**
     * The server's reason for a forced logoff, set by MyRequisicaoPost when a reply carries
     * forcarLoginOnline with an "erro" text. Shown by deslogarUsuarioInativoSePrecisar.
     */
    public static String mensagemMotivoLogoff;

    /**
     * Upper-cases an edit text's content when it loses focus.
     */
    public static final View.OnFocusChangeListener onFocusChangeUpper = (v, hasFocus) -> {
        if (!hasFocus && v instanceof EditText) {
            EditText edt = (EditText) v;
            String texto = edt.getText().toString();
            if (!texto.equals(texto.toUpperCase()))
                edt.setText(texto.toUpperCase());
        }
    };

    //region Vendedor e empresa

    /**
     * The seller saved at login: the row of the idVendedor preference that AutenticacaoVendedor
     * writes. Null when nobody has logged in yet.
     */
    public static Vendedor getVendedorLogado() {
        int idVendedor = Preferences.getPreferenceAsInt(Preferences.Config.idVendedor, 0);
        if (idVendedor <= 0)
            return null;
        return VendedorDAO.getInstance().FindOneById(idVendedor);
    }

    /**
     * The seller picked in the main menu (a manager may pick one of his team, or TODOS); the
     * logged seller when none is picked.
     */
    public static Vendedor getVendedorSelecionado() {
        return VendedorDAO.getInstance().obterVendedorSelecionado();
    }

    /**
     * The selected seller, except that TODOS is replaced by the logged seller, whose code can be
     * used in a filter.
     */
    public static Vendedor obterVendedorParaFiltros() {
        Vendedor vendedor = getVendedorSelecionado();
        if (vendedor == null || vendedor.isVendedorTODOS())
            return getVendedorLogado();
        return vendedor;
    }

    public static boolean vendedorSelecionadoDiferenteDeLogado() {
        Vendedor selecionado = getVendedorSelecionado();
        Vendedor logado = getVendedorLogado();
        if (selecionado == null || logado == null)
            return false;
        return !selecionado.getCodigo().equals(logado.getCodigo());
    }

    public static boolean IsVendedorLogadoGerenteDeVendas() {
        Vendedor vendedor = getVendedorLogado();
        return vendedor != null && vendedor.isGerente();
    }

    /**
     * The company of the IdClienteFennofen preference (kept by MyApplication until the next
     * sync). Null before the first sync has imported it.
     */
    public static ClienteFennofen getClienteFennofen() {
        return MyApplication.getClienteFennofen();
    }

    /**
     * A logoff forced by the server (forcarLoginOnline saved from its reply): tells the seller why,
     * then goes back to the login screen, which now asks for an online login.
     */
    public static void deslogarUsuarioInativoSePrecisar(final Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false))
            return;

        String motivo = isEmpty(mensagemMotivoLogoff)
                ? RString.obter(R.string.seu_usuario_esta_inativo_contate_o_suporte_da_sua_empresa)
                : mensagemMotivoLogoff;

        MetodosBaseActivity.ExibeMensagemAlertComClique(activity, RString.obter(R.string.atencao), motivo, (dialog, which) -> {
            Intent intent = new Intent(activity, actLogin.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });
    }

    //endregion

    //region Parametros das requisicoes

    /**
     * The fields every upload sends before its own: the company, the logged seller's e-mail and
     * password hash (as the login sends them), the installation id and the app version.
     */
    public static List<NameValuePair> getDefaultPostParameters() {
        List<NameValuePair> parametros = new ArrayList<>();
        parametros.add(new BasicNameValuePair("idClienteFennofen", Preferences.getPreference(Preferences.Config.IdClienteFennofen)));

        Vendedor vendedor = getVendedorLogado();
        if (vendedor != null) {
            parametros.add(new BasicNameValuePair("email", vendedor.getEmail()));
            parametros.add(new BasicNameValuePair("senha_criptografada", vendedor.getSenha()));
        }

        parametros.add(new BasicNameValuePair("imei", getAndroidID(MyApplication.getContext())));
        parametros.add(new BasicNameValuePair("versao_app", String.valueOf(getVersionCode())));
        parametros.add(new BasicNameValuePair("dispositivo", "android"));
        return parametros;
    }

    /**
     * The same fields as a URL query string, for the requests whose body is raw JSON.
     */
    public static String getDefaultPostParametersUrl() {
        return URLEncodedUtils.format(getDefaultPostParameters(), "UTF-8");
    }

    //endregion

    //region Aparelho e aplicacao

    public static boolean TemConexaoInternet(Context context) {
        return InfoAparelho.TemConexaoInternet(context);
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Version shown under the login logo and sent to crash reports.
     */
    public static String getNomeVersao() {
        return "Versão " + getVersionName();
    }

    public static String obterVersaoOS() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isVersaoSdkMaiorQue(int versao) {
        return Build.VERSION.SDK_INT > versao;
    }

    public static boolean isTelaGrandeNaHorizontal(Context context) {
        return InfoAparelho.isTelaGrandeNaHorizontal(context);
    }

    public static double obterAlturaDevice(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getColorWrapper(Context context, int idCor) {
        return ContextCompat.getColor(context, idCor);
    }

    public static boolean temWhatsappInstalado(Activity activity) {
        return br.com.fennofen.framework.util.Util.isAplicativoInstalado(activity, "com.whatsapp");
    }

    public static boolean temWhatsappBusinessInstalado(Activity activity) {
        return br.com.fennofen.framework.util.Util.isAplicativoInstalado(activity, "com.whatsapp.w4b");
    }

    public static void copiarParaClipboard(Context context, String texto) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("texto", texto));
    }

    public static void fecharTeclado(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //endregion

    //region Verificacoes de vazio

    /**
     * null, blank or the text "null" (see the framework's Util).
     */
    public static boolean isEmpty(String texto) {
        return br.com.fennofen.framework.util.Util.isEmpty(texto);
    }

    public static boolean isEmpty(Date data) {
        return data == null;
    }

    public static boolean isEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static boolean isNotEmpty(String texto) {
        return !isEmpty(texto);
    }

    public static boolean isNotEmpty(Date data) {
        return !isEmpty(data);
    }

    public static boolean isEmptyOrZero(Double valor) {
        return valor == null || valor == 0;
    }

    public static boolean isEmptyOuZero(Integer valor) {
        return valor == null || valor == 0;
    }

    public static boolean isNotEmptyOrZero(Integer valor) {
        return !isEmptyOuZero(valor);
    }

    public static boolean isNotEmptyOrZero(Double valor) {
        return !isEmptyOrZero(valor);
    }

    /**
     * Both coordinates present, numeric, inside the valid ranges and not the empty 0,0.
     */
    public static boolean isLatLngValida(String latitude, String longitude) {
        if (isEmpty(latitude) || isEmpty(longitude))
            return false;
        try {
            return isLatLngValida(new LatLng(Double.parseDouble(latitude.replace(",", ".")), Double.parseDouble(longitude.replace(",", "."))));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isLatLngValida(LatLng latLng) {
        if (latLng == null)
            return false;
        if (latLng.latitude == 0 && latLng.longitude == 0)
            return false;
        return Math.abs(latLng.latitude) <= 90 && Math.abs(latLng.longitude) <= 180;
    }

    public static boolean VerificaSeStrigEInteriro(String texto) {
        return NumberUtil.isInteger(texto);
    }

    public static boolean isStringAnJSONArray(String texto) {
        try {
            new JSONArray(texto);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean jsonTagIsJSONArray(JSONObject json, String tag) {
        return json != null && json.optJSONArray(tag) != null;
    }

    public static boolean jsonTagIsJSONObject(JSONObject json, String tag) {
        return json != null && json.optJSONObject(tag) != null;
    }

    //endregion

    //region Textos e valores

    public static String gerarUId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A list of codes separated by "," or ";" as an SQL list: "1;2" gives '1','2'. Empty gives "".
     */
    public static String ConcatenadorTexto(String codigos) {
        List<String> lista = new ArrayList<>();
        for (String codigo : ListUtils.converterEmArray(codigos)) {
            if (isNotEmpty(codigo))
                lista.add(codigo.trim());
        }
        return lista.isEmpty() ? "" : ListUtils.converterListStringParaStringSql(lista);
    }

    public static String obterListaValoresParaSql(List<String> valores) {
        return ListUtils.converterListStringParaStringSql(valores);
    }

    public static String obterListaValoresParaSqlInteger(List<Integer> valores) {
        if (valores.isEmpty())
            return " ";
        StringBuilder sb = new StringBuilder();
        for (Integer valor : valores) {
            if (sb.length() > 0)
                sb.append(",");
            sb.append(valor);
        }
        return sb.toString();
    }

    /**
     * Spaces in a typed search become wildcards, so "cafe pilao" finds "CAFE TORRADO PILAO".
     */
    public static String FiltroMagico(String filtro) {
        if (filtro == null)
            return "";
        return filtro.trim().replaceAll("\\s+", "%");
    }

    /**
     * The LIKE clause for a typed search: from the start of the text when the company set
     * BuscaInicioDescricao, anywhere otherwise. Quotes are doubled.
     */
    public static String ajustarFiltroBuscaInicioDesc(String filtro) {
        String texto = filtro == null ? "" : filtro.trim().replace("'", "''");
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.BuscaInicioDescricao))
            return " LIKE '" + texto + "%' ";
        return " LIKE '%" + texto + "%' ";
    }

    public static String[] converterStringEmArray(String texto, String separador) {
        return ListUtils.converterEmArray(texto, separador);
    }

    public static String removerCaracteresNaoNumerais(String texto) {
        if (texto == null)
            return "";
        return texto.replaceAll("[^0-9]", "");
    }

    /**
     * 11 digits as CPF (000.000.000-00), 14 as CNPJ (00.000.000/0000-00); anything else unchanged.
     */
    public static String obterMascaraCpfCnpj(String documento) {
        String n = removerCaracteresNaoNumerais(documento);
        if (n.length() == 11)
            return String.format("%s.%s.%s-%s", n.substring(0, 3), n.substring(3, 6), n.substring(6, 9), n.substring(9));
        if (n.length() == 14)
            return String.format("%s.%s.%s/%s-%s", n.substring(0, 2), n.substring(2, 5), n.substring(5, 8), n.substring(8, 12), n.substring(12));
        return documento;
    }

    /**
     * A value in cents, as card apps return it: "1050" gives 10.50.
     */
    public static double adicionaPontuacaoDuasCasas(String valor) {
        String numeros = removerCaracteresNaoNumerais(valor);
        if (numeros.isEmpty())
            return 0;
        return Long.parseLong(numeros) / 100.0;
    }

    /**
     * Whole numbers without decimals ("5"), others as they are ("5.5").
     */
    public static String converterDoubleExatoParaIntegerEmString(double valor) {
        if (valor == Math.rint(valor) && !Double.isInfinite(valor))
            return String.valueOf((long) valor);
        return String.valueOf(valor);
    }

    public static Date getDataHora00(Date data) {
        return DataUtils.inicioDoDia(data);
    }

    public static Date getDataHora23(Date data) {
        return DataUtils.fimDoDia(data);
    }

    /**
     * Null when the file can't be read.
     */
    public static String ObterUltimaLinhaDoArquivo(String caminho) {
        try {
            return FileUtils.lerUltimaLinha(new File(caminho));
        } catch (Exception e) {
            return null;
        }
    }

    public static void organizarListaPorArquivoMaisRecente(List<File> arquivos) {
        Collections.sort(arquivos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    //endregion

    //region Tela

    /**
     * Fills the screen's header (the empty "cabecalho" container of the layouts) with the company
     * logo, the screen title and the logged seller (and the selected one, when another).
     */
    public static void InflarCabecalho(Activity activity, String titulo) {
        InflarCabecalho(activity, activity.getWindow().getDecorView(), titulo);
    }

    public static void InflarCabecalho(Activity activity, View view, String titulo) {
        preencherCabecalho(activity, view, titulo, true);
    }

    public static void InflarCabecalhoSemInfoVendedor(Activity activity, View view, String titulo) {
        preencherCabecalho(activity, view, titulo, false);
    }

    private static void preencherCabecalho(Activity activity, View view, String titulo, boolean exibirVendedor) {
        View cabecalho = view == null ? null : view.findViewById(R.id.cabecalho);
        if (!(cabecalho instanceof ViewGroup))
            return;
        ViewGroup grupo = (ViewGroup) cabecalho;

        TextView tvTitulo = grupo.findViewWithTag("tituloCabecalho");
        TextView tvVendedor = grupo.findViewWithTag("vendedorCabecalho");
        if (tvTitulo == null) {
            LinearLayout linha = new LinearLayout(activity);
            linha.setOrientation(LinearLayout.HORIZONTAL);
            linha.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (6 * activity.getResources().getDisplayMetrics().density);
            linha.setPadding(padding, padding, padding, padding);

            ImageView imgLogo = new ImageView(activity);
            imgLogo.setAdjustViewBounds(true);
            imgLogo.setMaxHeight(padding * 8);
            setarLogotipoDaEmpresa(activity, imgLogo);
            linha.addView(imgLogo, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout textos = new LinearLayout(activity);
            textos.setOrientation(LinearLayout.VERTICAL);
            textos.setPadding(padding, 0, 0, 0);
            tvTitulo = new TextView(activity);
            tvTitulo.setTag("tituloCabecalho");
            tvTitulo.setTextSize(18);
            tvTitulo.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitulo.setTextColor(Color.BLACK);
            tvVendedor = new TextView(activity);
            tvVendedor.setTag("vendedorCabecalho");
            tvVendedor.setTextSize(12);
            textos.addView(tvTitulo);
            textos.addView(tvVendedor);
            linha.addView(textos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            grupo.addView(linha, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        tvTitulo.setText(titulo);

        Vendedor logado = exibirVendedor ? getVendedorLogado() : null;
        if (logado == null) {
            tvVendedor.setVisibility(View.GONE);
            return;
        }
        String descVendedor = logado.obterNomeParaCabecalho();
        Vendedor selecionado = getVendedorSelecionado();
        if (selecionado != null && !selecionado.getCodigo().equals(logado.getCodigo()))
            descVendedor += " / " + selecionado.obterNomeParaCabecalho();
        tvVendedor.setText(descVendedor);
        tvVendedor.setVisibility(View.VISIBLE);
    }

    /**
     * The logo downloaded with the sync (logo_inicial) when there is one, the app's logo otherwise.
     */
    public static void setarLogotipoDaEmpresa(Activity activity, ImageView imageView) {
        if (imageView == null)
            return;
        File arquivo = DirectoryUtils.getArquivoLogoTelaInicial();
        Bitmap logo = arquivo.exists() ? BitmapFactory.decodeFile(arquivo.getAbsolutePath()) : null;
        if (logo != null)
            imageView.setImageBitmap(logo);
        else
            imageView.setImageResource(R.drawable.logo);
    }

    public static int obterLogotipoDoCabecalho(Context context) {
        return R.drawable.logo;
    }

    /**
     * Shows the promotional banner downloaded with the sync, if the company has one.
     */
    public static void ExibirBannerPromocional(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        File arquivo = DirectoryUtils.getArquivoBannerPromocional();
        if (!arquivo.exists())
            return;
        Bitmap banner = BitmapFactory.decodeFile(arquivo.getAbsolutePath());
        if (banner == null)
            return;

        Dialog dialog = new Dialog(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(banner);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * Copies the "codigo" and "descricao" a picker returned into the code and description buttons.
     */
    public static void PreencheCodigoDescricao(MyButton btnCodigo, MyButton btnDescricao, Intent data) {
        if (data == null)
            return;
        btnCodigo.setText(data.getStringExtra("codigo"));
        btnDescricao.setText(data.getStringExtra("descricao"));
    }

    /**
     * Writes the value as money, red when negative, green when positive, black when zero.
     */
    public static void SetarVermelhoVerdePretoEmValores(View view, View tvValor, double valor) {
        if (!(tvValor instanceof TextView))
            return;
        TextView textView = (TextView) tvValor;
        textView.setText(Formatacao.FormatarMoeda(valor));
        textView.setTextColor(valor < 0 ? Color.RED : valor > 0 ? Color.parseColor("#2E7D32") : Color.BLACK);
    }

    public static void setVisibilidade(MySpinner spinner, int obrigatoriedade, TextView label) {
        spinner.setObrigatoriedade(obrigatoriedade, label);
    }

    public static void ValidarPreenchimentoCampo(MyEditText campo, String mensagem) throws ERequiredException {
        br.com.fennofen.framework.util.Util.ValidarPreenchimentoCampo(campo, mensagem);
    }

    public static void ValidarPreenchimentoBotao(MyButton botao, String mensagem) throws ERequiredException {
        if (botao.getText().toString().trim().equals("")) {
            botao.requestFocus();
            throw new ERequiredException(mensagem);
        }
    }

    public static void ShowDialog(Context context, DialogInterface.OnClickListener onClickPositivo, String labelPositivo,
                                  DialogInterface.OnClickListener onClickNegativo, String labelNegativo, String titulo, String mensagem) {
        MetodosBaseActivity.ExibeDialogDoisBotoes(context, titulo, mensagem, labelPositivo, labelNegativo, onClickPositivo, onClickNegativo);
    }

    /**
     * Asks to turn the GPS on for the named use; "Sim" opens the location settings, whose return
     * comes back to the activity with RequestCode.ATIVAR_GPS.
     */
    public static void SolicitarAtivacaoGPS(final Context context, String nomeTela) {
        MetodosBaseActivity.ExibeDialogDoisBotoes(context, "GPS desativado",
                String.format("É necessário ativar o GPS para %s. Deseja ativá-lo agora?", nomeTela),
                RString.obter(R.string.Sim), RString.obter(R.string.Nao),
                (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (context instanceof Activity)
                        ((Activity) context).startActivityForResult(intent, RequestCode.ATIVAR_GPS);
                    else
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }, null);
    }

    public static void exibirProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Dismisses the dialog unless its activity is already gone.
     */
    public static void fecharProgressDialog(Context context, ProgressDialog progressDialog) {
        if (progressDialog == null || !progressDialog.isShowing())
            return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
            return;
        progressDialog.dismiss();
    }

    //endregion
}

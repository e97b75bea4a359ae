package br.com.fennofen.framework.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.TabHost;

import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.MyEditText;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class Util {

    /**
     * Treats null, blank text and the literal word "null" in any case, even with spaces around it,
     * as empty.
     */
    public static boolean isEmpty(String textValue) {
        if (textValue == null)
            return true;
        if (textValue.trim().toLowerCase().equals("null"))
            return true;
        return textValue.trim().equals("");
    }

    public static boolean isNotEmpty(String textValue) {
        return !isEmpty(textValue);
    }

    /**
     * Valida se telefone está preenchido corretamente.
     * Exige ao menos 10 dígitos numéricos (telefone com DDD).
     */
    public static void validarPreenchimentoCorretoTelefone(final MyEditText telefone) throws ETryedException {
        // With no TabHost, no tab is switched before the field gets focus.
        validarPreenchimentoCorretoTelefone(telefone, null, 0);
    }

    /**
     * Valida se telefone está preenchido corretamente.
     * Exige ao menos 10 dígitos numéricos (telefone com DDD).
     */
    public static void validarPreenchimentoCorretoTelefone(final MyEditText telefone,TabHost th,int tab) throws ETryedException {
        // Only required fields are checked, so a filled but malformed optional phone passes.
        if(telefone.isRequired()) {
            // Counts digits only, so punctuation is ignored: "(xx) xxxx-xxxx" holds 10 digits and
            // passes.
            if (telefone.getText().toString().replaceAll("[^0-9]*", "").trim().length() < 10) {
                // This call always throws, so nothing after it runs.
                ViewUtils.setaFocusExibeErro(telefone,th,tab,telefone.getHint().toString());
            }
        }
    }

    public static void ValidarPreenchimentoCampo(MyEditText campo,String message) throws ERequiredException {
        if (campo.getText().toString().trim().equals("")){
            campo.requestFocus();
            throw new ERequiredException(message);
        }
    }

    public static void validarPreenchimentoCorretoEmail(final MyEditText campo) throws ETryedException {
        validarPreenchimentoCorretoEmail(campo, null, 0);
    }

    public static void validarPreenchimentoCorretoEmail(final MyEditText campo,TabHost th,int tab) throws ETryedException {
        if(campo.isRequired()) {
                // Loose check: needs an "@", a "." and at least 8 characters after trimming. Only
                // required fields are checked.
                if(!campo.getText().toString().contains("@") || !campo.getText().toString().contains(".") || campo.getText().toString().trim().length()<8){
                    ViewUtils.setaFocusExibeErro(campo,th,tab,"O "+campo.getHint().toString()+" não está correto");
                }
            }
        }

    public static boolean conectadoInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is only available, not yet connected, also counts as online.
        return activeNetInfo != null && (activeNetInfo.isAvailable() || activeNetInfo.isConnected());
    }

    /**
     * Verifica se está conectado em uma rede Wifi
     * @param context Contexto Pai
     * @return True se está na rede Wifi, False se não está na rede wifi ou se não está conectado em uma rede
     */
    public static boolean isConectadoNaWifi(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null result is treated as no Wi-Fi.
        if(mWifi==null || !mWifi.isConnected()){
            return false;
        }
        return true;
    }

    public static boolean verificaServicoDisponivel(String urlServico){
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlServico);
            connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase is limited to 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.connect();

            // Only an exact 200 counts as available. Any exception, such as a malformed URL or a
            // timeout, gives false.
            if (connection.getResponseCode() == 200){
                return true;
            }
        }catch (Exception exception){
            return false;
        }finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return false;
    }

    /**
     * Monta um objeto a partir de uma String de dados
     * */
    @SuppressWarnings("unchecked")
	public static <T> T montaObjeto(Class<T> contexto,String conteudo,Gson gson) throws IllegalAccessException, InstantiationException, ClassNotFoundException {

        // Parses the text after the first "=". For "dados={...}" that is "{...}". With no "=",
        // indexOf gives -1, so the whole string is parsed. The class must have a no-arg
        // constructor, because an instance is built only to get its class.
        return (T) gson.fromJson(
                conteudo.substring(
                        conteudo.indexOf("=")+1,
                        conteudo.length()),
                Class.forName(contexto.getName()).newInstance().getClass());
    }

	public static void abrirAplicativoOuGooglePlaySeNaoEncontrar(Context context,String pacote) {
		try {
			abrirAplicativoPeloPacote(context, pacote);
		} catch (PackageManager.NameNotFoundException e) {
			// Any app without a launch intent, installed or not, goes to the store.
			abrirAplicativoNoGooglePlay(context,pacote);
		}
	}

    /**
     * Abre o aplicativo usando o Package name e a Activity principal.
     * @param context Contexto Pai
     * @param packageName Nome do pacote
     * @throws PackageManager.NameNotFoundException lançará a exceção "PackageManager.NameNotFoundException" quando a activity principal não for encontrada.
     * */
	public static void abrirAplicativoPeloPacote(Context context, String packageName)
			throws PackageManager.NameNotFoundException {
		Intent intent = obterIntentTelaPrincipalDoApp(context, packageName);
		// The intent comes from getLaunchIntentForPackage; the launcher category is added on top
		// of it.
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		context.startActivity(intent);
	}

	/**
	 * Obtém um intent a partir packageName usado deve indicar para o Android qual a página principal do aplicativo deve ser aberto
	 * @param context Contexto Pai
	 * @param packageName Nome do pacote
	 * @return Um intent a partir packageName usado deve indicar para o Android qual a página principal do aplicativo deve ser aberto
     * */
	public static Intent obterIntentTelaPrincipalDoApp(Context context,
			String packageName) throws PackageManager.NameNotFoundException {
		Intent intent = context
				.getPackageManager().getLaunchIntentForPackage(packageName);
	
		// A null launch intent is turned into NameNotFoundException so callers can use one catch
		// for both cases.
		if (intent == null)
			throw new PackageManager.NameNotFoundException();
		
		return intent;
	}

	/**
	 * Método usando para saber se um aplicativo está instalado a partir de seu packageName
	 * @param context Contexto
	 * @param packageName Nome do pacote
     * @return Verdadeiro se o aplicativo está no celular, se não contrário
     */
	public static boolean isAplicativoInstalado(Context context, String packageName) {
		try{
			PackageManager pm = context.getPackageManager();
			// Throws NameNotFoundException when the package is not installed, which maps to false.
			pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
			return true;
		}catch (PackageManager.NameNotFoundException e){
			return false;
		}
	}
	
	/**
	 * Abre a Google Play para o aplicativo
	 * @param context Contexto
	 * @param pacote Nome do pacote
	 */
	public static void abrirAplicativoNoGooglePlay(Context context,String pacote) {
        try {
            // The market scheme needs a store app to handle it. Without one,
            // ActivityNotFoundException switches to the web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pacote)));
        } catch (ActivityNotFoundException anfe) {
            viewInBrowser(context, "https://play.google.com/store/apps/details?id=" + pacote);
        }
    }

	/**
	 * Abre uma url especifica no navegador do usuário
	 * @param context Contexto
	 * @param url String Url
     */
    public static void viewInBrowser(Context context,final String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no app can open the URL, nothing happens and no error is raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
	
	/**
	 * Formata um número para duas casas decimais com ponto entre a casa inteira e a decimal 00.00
	 * @param valor Valor a ser formatado
	 * @return valor formatado
	 */
	public static String FormatDoubleDuasCasas(Double valor) {	
		// valor must not be null, since it is unboxed to double. The replace makes the separator a
		// dot whatever the locale: 3.5 gives "3,50" in pt-BR and then "3.50". The pattern has no
		// grouping, so 1234.5 gives "1234.50".
		return FormatDouble("##0.00", valor).replace(",", ".");
	}

    /**
     * Formata um número decimal conforme o padrão recebido
     * @param padrao Padrão que se enquadra o número, ex: 00,00 ou 000.00
     * @param valor Valor a ser formatado
     * @return Texto formatado conforme o padrão
     */
    public static String FormatDouble(String padrao,double valor) {
        DecimalFormat dec = new DecimalFormat(padrao);
        dec.format(valor);
        return dec.format(valor);
    }

    /**
     * Verifica se existe uma classe
     * @param classe String classe
     * @return True se existir, False se não existir
     */
    public static boolean haveClass(String classe){
        try {
            // Loading by name also runs the class's static initialisation when it is found.
            Class.forName(classe);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String formatarPrimeiraLetraMaiuscula(String textoOriginal){
        // Needs at least one character; an empty string makes substring throw. Only the first
        // character changes.
        return textoOriginal.substring(0, 1).toUpperCase() + textoOriginal.substring(1);
    }
}

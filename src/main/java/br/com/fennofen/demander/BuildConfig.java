package br.com.fennofen.demander;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.fennofen.demander";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "demander_producao";
  public static final int VERSION_CODE = 50020002;
  public static final String VERSION_NAME = "5.2.2";
  public static final String AMBIENTE = "PRODUCAO";
  public static final String EMAIL_DEMO = " app@app-vendas.example";
  public static final String EMPRESA = "FENNOFEN";
  public static final String HOST = "https://mobile.app-vendas.example/app/producao/webservice/";
  public static final String HOST_DASHBOARD_TESTES_AUTOMATIZADOS = "https://android.app-vendas.example/ws/resultado-mobile-emissao-pedido";
  public static final String HOST_DOWNLOAD_FOTO_EVENTO = "http://s3-sa-east-1.amazonaws.com/fotos-evento/";
  public static final String HOST_FOTOS_CAMPOS_AUXILIAR = "https://s3-sa-east-1.amazonaws.com/fotos-campos-auxiliares/";
  public static final String HOST_GERACAO_PDF_ONLINE = "https://android.app-vendas.example/gerarpdf";
  public static final String HOST_IMG = "http://s3-sa-east-1.amazonaws.com/logotipos-app/";
  public static final String HOST_INSIDE_MOBILE = "https://inside-mobile.app-vendas.example/";
  public static final String HOST_SISTEMA = "https://android.app-vendas.example/";
  public static final String HOST_TESTES_AUTOMATIZADOS = "https://android.app-vendas.example/ws/CEnarios_testes_automatizados_mobile?";
  public static final String HOST_UPLOAD_FOTO_EVENTO = "https://mobile.app-vendas.example/app/producao/webservice/integracao/empresa/upload_foto_evento.php";
  public static final boolean DESABILITAR_DEMO = false;
  public static final boolean EXIBIR_HOST = false;
  public static final boolean IN_MEMORY = false;
}

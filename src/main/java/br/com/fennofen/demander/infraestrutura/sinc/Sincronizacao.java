package br.com.fennofen.demander.infraestrutura.sinc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.aplicacao.adapter.LogSincronizacaoAdapter;
import br.com.fennofen.demander.aplicacao.base.LogSincronizacao;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoBackupDatabasesTask;
import br.com.fennofen.demander.domain.cota_carregamento.UcValidarCotaDeCarregamento;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.ClienteContato;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDetalhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.LogImportacaoTabelaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaClientesDeletadosDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RotaDeletadaDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ScriptSQLiteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VisitaSemVendaDAO;
import br.com.fennofen.demander.dominio.sqlite.ImportacaoSqlite;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVenda;
import br.com.fennofen.demander.dominio.sqlite.model.AcaoVendaDetalhamento;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.LogImportacaoTabela;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Rota;
import br.com.fennofen.demander.dominio.sqlite.model.RotaClientes;
import br.com.fennofen.demander.dominio.sqlite.model.VisitaSemVenda;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.download.ArquivoDownload;
import br.com.fennofen.demander.infraestrutura.download.IOnDownloadEvent;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoCotaCarregamento;
import br.com.fennofen.demander.infraestrutura.exception.Status500Exception;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaLogExportacao;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.ImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.services.MyBackgroundWorkers;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcExportaAtualizacaoCadastral;
import br.com.fennofen.demander.negocio.autenticacao.AutenticacaoVendedor;
import br.com.fennofen.demander.negocio.avaliacao_nps.AvaliacaoNPSExportacaoWSController;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.demander.negocio.logs.LogFuncionalidadePadraoExportacao;
import br.com.fennofen.demander.negocio.logs.impressao_portatil.LogImpressaoPortatilController;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca.RecebimentoFinanceiroExportacaoWSController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.EBloqueadoPoliticaDeUtilizacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.demander.negocio.sincronizacao.AtualizacaoBaseDeDados;
import br.com.fennofen.demander.negocio.sincronizacao.IImportacaoController;
import br.com.fennofen.framework.exceptions.ESincException;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.GeraHash;
import br.com.fennofen.framework.util.ImageUtils;

import io.realm.Realm;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ctx, handler, the dialog and list fields, the ImportouAlgumRegistro flag and the progress and
 * log helpers used throughout, such as AtualizaProgressoSucesso and
 * AdicionaErroNoLogDaSincronizacao, come from the superclass.
 */
public class Sincronizacao extends Importacao {

    /**
     * Messages for the seller, taken from M lines. Executar replaces it with a fresh list before
     * each main import, and monthly files add to that same list; being static, it can still be
     * read after this instance is gone.
     */
    public static List<String> listaMensagensAoVendedor;

    /**
     * Expected hash for the start-screen logo, passed to the download list in SincronizarImagens
     * together with its target file.
     */
    public static String hashLogoTelaInicial;

    /**
     * Expected hash for the promotional banner, used the same way in SincronizarImagens.
     */
    public static String hashBannerPromocional;

    /**
     * Expected hash for the order PDF header logo, used the same way in SincronizarImagens.
     */
    public static String hashLogoPDFPedido;
    /**
     * Branch logo hashes keyed by a name suffix; SincronizarImagens adds one download per entry,
     * so a key of 02 yields the file logo_filial02.png.
     */
    public static Map<String, String> listaHashesLogoFilialPDFPedido = new HashMap<String, String>();

    /**
     * Position or count for the export method currently running; every export method of this class
     * that uses it resets it first, so its value does not carry from one table to the next.
     */
    private int totalExportacao = 0;
    /**
     * Number of lines handled in the current identifier block: set to 0 when the identifier
     * changes, incremented per imported or deleted line, then compared with totalRegistros to
     * detect the block's last line.
     */
    private int countRegistroAtual = 0;
    /**
     * Row count announced by the latest T or DT line, used as the progress total for the following
     * block and stored in the table import log.
     */
    private int totalRegistros = 0;
    /**
     * Tokenizer over the current line split on '|'. inicializarAtributos consumes the identifier,
     * and importers read the remaining fields from this same object through importacaoController,
     * so field order matters.
     */
    private StringTokenizer token;
    /**
     * Active destination importers for the current block. After a block change only the insertion
     * pair or only the deletion pair can be non-null, and processarLinha tries them in a fixed
     * order.
     */
    private ImportacaoSqlite insercaoSqlite, exclusaoSqlite;
    private ImportacaoRealm insercaoRealm, exclusaoRealm;
    /**
     * identificadorAnterior starts empty so that the first line always counts as a change of
     * identifier.
     */
    private String identificador, identificadorAnterior = "";
    /**
     * Raw text of the line being processed; percorrerLinha rewrites it before tokenizing, and
     * ShowESincException quotes it in error messages.
     */
    private String linha;
    private Realm realm;

    /**
     * Set by importacaoController when an importer reports a failure; the next call to
     * percorrerLinha throws it as an ESincException, which stops the import.
     */
    private String erroNaImportacao;

    /**
     * Importers keyed by line identifier, filled by mapearHashMapsTabelasImportacao before the
     * first line is read; deletion lines look up the same keys after the D is removed.
     */
    private final Map<String, ImportacaoRealm> mapTabelasImportacaoRealm = new HashMap<>();
    private final Map<String, ImportacaoSqlite> mapTabelasImportacaoSql = new HashMap<>();

    /**
     * Months announced by HistoricoMensal lines of the main file; each one gets its own download
     * after the main loop.
     */
    private List<HistoricoMensal> listaHistoricoMensal = new ArrayList();
    /**
     * Months whose monthly import failed. Because it is static, it survives to the next
     * Sincronizacao instance in the same process, where failed months are retried; a successful
     * retry removes the entry.
     */
    private static List<HistoricoMensal> listaHistoricoMensalComErro = new ArrayList();

    /**
     * True once any earlier sync has run. It enables exporting before the download, is passed to
     * the Realm importers and feeds setPrecisaExcluir on the SQLite DAOs.
     */
    private boolean isSincronizacaoParcial = false;

    /**
     * Server ids of the main and monthly sync runs, read from DADOS_SINCRONIZACAO lines and posted
     * back when each run is confirmed.
     */
    private String idLogSincronizacao;
    private String idLogSincronizacaoMensal;
    /**
     * Key of the local LogSincronizacaoImportacao record. Every DADOS_SINCRONIZACAO line generates
     * a new one, so Executar saves and restores it around the monthly files.
     */
    private String uidLogSincronizacaoImportacao;
    /**
     * Server date range as SQLite datetime text, read from DADOS_SINCRONIZACAO and saved to
     * preferences after a successful run.
     */
    private String dataInicialVindaDoWS;
    private String dataFinalVindaDoWS;
    /**
     * Start time of the line loop, stored in the Realm log record and passed along when imported
     * row counts are checked.
     */
    private Date dataInicioSincronizacao;

    /**
     * Callbacks handed to every importer. Importers read the current line's fields through
     * obterToken and the progress counters through the two count methods, and report a failure
     * through aconteceuErroAoImportar instead of throwing.
     */
    public IImportacaoController importacaoController = new IImportacaoController() {
        @Override
        public void aconteceuErroAoImportar(Exception e) {
            // The table name prefers the Realm importer's display name, then the SQLite one, and
            // is empty when neither is active; the message is kept for percorrerLinha to throw.
            String nomeTabelaSqlite = insercaoSqlite != null ? insercaoSqlite.getNomeTabelaExibicao() : "";
            String nomeTabela = insercaoRealm != null ? insercaoRealm.getNomeParaMostrar() : nomeTabelaSqlite;
            erroNaImportacao = String.format(ctx.getString(R.string.aconteceu_erro_na_importa_o_da_tabela_s_s),
                    nomeTabela, e.getMessage());
        }

        @Override
        public int obterTotalRegistros() {
            return totalRegistros;
        }

        @Override
        public int obterQtdeDeRegistrosImportados() {
            return countRegistroAtual;
        }

        @Override
        public StringTokenizer obterToken() {
            return token;
        }
    };


    public Sincronizacao() {

    }

    /**
     * Keeps the UI objects used to show progress and the sync log; the no-argument constructor
     * sets none of them.
     */
    public Sincronizacao(Context ctx, Handler handler, ListView lv, ProgressDialog dialog, LogSincronizacaoAdapter adapter, List<LogSincronizacao> listaLog) {
        this.ctx = ctx;
        this.handler = handler;
        this.lv = lv;

        this.adapter = adapter;
        this.listaLog = listaLog;
        this.dialog = dialog;
    }

    /**
     * Returns ImportouAlgumRegistro after a full run. On error it cancels any open Realm
     * transaction, writes the message into the Realm log record, restarts background jobs and
     * rethrows; the Realm instance is closed on every path.
     */
    public boolean Executar(String caminhoArquivo) throws Exception {

        try {
            // Opened first because the export methods, log records and importers all use this
            // instance; the outer finally closes it.
            realm = RealmUtils.getRealm();
            // Read before the cleanup below, which may reset preferences, so that the partial flag
            // reflects the state at the start of the run.
            isSincronizacaoParcial = PrecisaPesquisarAntesDeSalvar();

            // Wipes local data only when an earlier run started importing but never reached
            // salvarPreferences, which leaves a half-imported base.
            limparBaseDeDadosESingletons();

            // Background jobs stay stopped for the whole import; both the success path and the
            // error path restart them.
            cancelarJobsEServices();

            // With no path, this authenticates, exports and downloads; with a path, that file is
            // imported as it is.
            File arquivo = baixarArquivoTxtParaImportar(caminhoArquivo);

            atualizarLogIniciandoImportacao();

            BufferedReader br = new BufferedReader(new FileReader(arquivo.getAbsoluteFile()));

            try {
                // Checked before any data is touched: a file that does not end in |FIM| throws
                // ESincException, and nothing is imported.
                conferirUltimaLinhaDoArquivo(arquivo);

                // Set before the first line is imported. If the initial sync has not yet succeeded
                // and this run dies midway, the next run finds this flag without
                // sincronizacaoInicialSucesso and wipes the partial data.
                Preferences.SavePreference(Preferences.Config.JaExecutouSincronizacao, true);

                OcultaDialog();

                mapearHashMapsTabelasImportacao();

                listaMensagensAoVendedor = new ArrayList<>();

                dataInicioSincronizacao = Data.Agora();

                // Reads until end of file or a |FIM| line; each line goes through percorrerLinha,
                // which may throw and abort the whole import.
                for (;;) {

                    linha = br.readLine();

                    if (linha == null || linha.trim().equals("|FIM|"))
                        break;

                    percorrerLinha(false);

                }//FIM 1° FOR

                ListaPrecoProdutoDAO.getInstance().limparListaCodigosImportados();

                // Monthly files carry their own DADOS_SINCRONIZACAO line, which overwrites these
                // three fields, so the main run's values are saved here and put back after the
                // loop.
                String dataInicialPrincipal = dataInicialVindaDoWS;
                String dataFinalPrincipal = dataFinalVindaDoWS;
                String uidLogPrincipal = uidLogSincronizacaoImportacao;

                // The set merges this run's months with months that failed earlier;
                // HistoricoMensal's equals and hashCode make a month present in both lists run
                // only once. Set order is not defined, so months may run in any order.
                Set historicos = new HashSet();
                historicos.addAll(listaHistoricoMensal);
                historicos.addAll(listaHistoricoMensalComErro);
                for (Iterator iterator = historicos.iterator(); iterator.hasNext(); ) {
                    HistoricoMensal historicoMensal = (HistoricoMensal) iterator.next();

                    // Failures are caught inside, so one bad month does not stop the other months
                    // or the rest of the run.
                    executarSincronizacaoMensal(historicoMensal);

                }//FIM FOR

                dataInicialVindaDoWS = dataInicialPrincipal;
                dataFinalVindaDoWS = dataFinalPrincipal;
                uidLogSincronizacaoImportacao = uidLogPrincipal;

                // Runs after the restore above, so the saved date range belongs to the main file.
                salvarPreferences();

                ConfiguracoesAdicionais.newInstance();

                VerificarSeVendedorSelecionadoContinuaNaEquipe();

                SincronizarImagens();

                OcultaProgressBar();

                // Confirms the run on the server and marks the Realm log record as successful; a
                // failure here goes to the outer catch, and the caller sees the error.
                atualizarDataUltimaSincronizacao();

                // Maintenance errors are reported inside this call and not thrown.
                atualizarBaseDeDados();

            } catch (IOException ex) {

                // An IOException while reading is turned into an ESincException naming the current
                // line; it propagates to the outer catch, which logs it and restarts the jobs.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }

                ShowESincException(ex);

            } finally {
                // Closes the reader and hides the dialog whether the loop finished or failed.
                br.close();
                OcultaDialog();
            }

            // Reached only when the inner block finished without throwing.
            new MyBackgroundWorkers().iniciarJobs();

            return ImportouAlgumRegistro;

        } catch (Exception ex) {

            // Any transaction still open on this instance is cancelled before the finally below
            // closes it.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }

            exibirLogDetalhadoSeForDEBUG(ex);

            // Writes the message into this run's Realm log record; if no record was created yet,
            // this does nothing.
            atualizarErroRegistroLogSincronizacao(ex.getMessage());

            new MyBackgroundWorkers().iniciarJobs();

            throw ex;

        } finally {
            // Set in every outcome, so the next run is treated as partial even when this one
            // failed.
            Preferences.SavePreference(Preferences.Config.JaSincronizou, true);
            OcultaProgressBar();
            realm.close();
        }
    }

    /**
     * Both maps must be ready before the first data line, because inicializarAtributos looks
     * importers up by identifier and leaves them null for unknown keys.
     */
    private void mapearHashMapsTabelasImportacao() {

        new ConstrucaoHashMapTabelasImportacaoRealm()
                .setIdent(mapTabelasImportacaoRealm)
                .executar();

        new ConstrucaoHashMapTabelasImportacaoSqlite()
                .setCtx(ctx)
                .setMap(mapTabelasImportacaoSql)
                .executar();

    }

    /**
     * Imports one month's file the same way as the main file. Year and month stay in preferences
     * only while the month is processed. Any exception, whether from download, file check, import
     * or confirmation, is logged, and the month is added to the static error list instead of being
     * thrown.
     */
    private void executarSincronizacaoMensal(HistoricoMensal historicoMensal) throws Exception {

        Preferences.SavePreference(Preferences.Config.historicoMensalAno, historicoMensal.ano);
        Preferences.SavePreference(Preferences.Config.historicoMensalMes, historicoMensal.mes);
        OcultaDialog();
        OcultaProgressBar();

        BufferedReader br = null;

        try{

            // The text with month and year is handed to the downloader, unlike the main download,
            // which passes null.
            DownloaderArquivoSincronizacao dw = new DownloaderArquivoSincronizacao(ctx, handler);
            File arquivo = dw.obterArquivoDadosTXT(String.format(
                    RString.obter(R.string.sincronizando_m_s_s_s),
                    historicoMensal.mes, historicoMensal.ano));

            atualizarLogSincronizacaoMensal(historicoMensal);

            br = new BufferedReader(new FileReader(arquivo.getAbsoluteFile()));

            // A monthly file must also end with |FIM|; otherwise the catch below marks the month
            // for retry.
            conferirUltimaLinhaDoArquivo(arquivo);

            for (;;) {

                linha = br.readLine();

                if (linha == null || linha.trim().equals("|FIM|"))
                    break;

                // Passing true makes a DADOS_SINCRONIZACAO line in this file set
                // idLogSincronizacaoMensal instead of the main id.
                percorrerLinha(true);

            }

            // Posts the monthly id to the server and marks the current Realm log record as
            // successful.
            atualizarDataUltimaSincronizacaoMensal();

            // Removes the month from the retry list once it has been imported; equality on year
            // and month finds the entry.
            listaHistoricoMensalComErro.remove(historicoMensal);

        } catch (Exception e) {
            AdicionaErroNoLogDaSincronizacao(
                    String.format(RString.obter(R.string.falha_ao_importar_registros_mensais_de_s_s_nova_tentativa_ser_feita_na_pr_xima_sincroniza_o),
                            historicoMensal.mes, historicoMensal.ano));
            listaHistoricoMensalComErro.add(historicoMensal);
        } finally {

            if (br != null){
                br.close();
            }
            
            // Cleared on every outcome, so no month value is left in preferences after this call.
            Preferences.SavePreference(Preferences.Config.historicoMensalAno, "");
            Preferences.SavePreference(Preferences.Config.historicoMensalMes, "");

        }

    }

    /**
     * Stops the import if an importer reported a failure on an earlier line, skips blank lines,
     * fills empty fields and then hands the line to inicializarAtributos.
     */
    private void percorrerLinha(boolean ehMensal) throws Exception {

        if (erroNaImportacao != null) {

            throw new ESincException(erroNaImportacao);

        } else {

            if (linha.trim().isEmpty())
                return;

            // StringTokenizer drops empty fields between two separators, so each empty field is
            // filled with NULL to keep field positions. The loop is needed because replace works
            // on non-overlapping matches: A|||B becomes A|NULL||B after one pass and A|NULL|NULL|B
            // after the second.
            while (linha.contains("||")) {
                linha = linha.replace("||", "|NULL|");
            }

            inicializarAtributos(ehMensal);

            // Updated after processing, so the next line compares its identifier with this one.
            identificadorAnterior = identificador;

        }

    }//FIM FUNCAO

    /**
     * Reads the file's last line and requires it to be exactly |FIM|, without trimming; a
     * truncated download fails here.
     */
    private void conferirUltimaLinhaDoArquivo(File arquivo) throws ESincException {

        String ultimaLinha = Util.ObterUltimaLinhaDoArquivo(arquivo.getAbsolutePath());
        if (ultimaLinha == null || !ultimaLinha.equals("|FIM|")) {
            throw new ESincException(ctx.getString(R.string.arquivo_esta_corrompido_tente_novamente));
        }

    }

    /**
     * Shows the conversion message in the dialog and adds a timestamped start entry to the log
     * list.
     */
    private void atualizarLogIniciandoImportacao() {

        AtualizaDialog(RString.obter(R.string.convertendo_dados));
        AtualizaProgressoSucesso(String.format("%s %s",
                ctx.getString(R.string.importacao_iniciada),
                DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora())));

    }

    private void atualizarLogSincronizacaoMensal(HistoricoMensal historicoMensal) {

        AtualizaProgressoSucesso(String.format(RString.obter(R.string.sincronizando_hist_rico_do_m_s_s_s_s),
                historicoMensal.mes, historicoMensal.ano, DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora())));

    }

    /**
     * Returns the file to import. An empty path triggers authentication, export of pending records
     * and a fresh download; any exception from these propagates and aborts Executar.
     */
    private File baixarArquivoTxtParaImportar(String caminhoArquivo) throws Exception {

        File arquivo;

        if (Util.isEmpty(caminhoArquivo)) {

            AutenticaVendedor();

            // The export-start entry is shown only for partial syncs, the only case in which
            // ExportarRegistros sends anything.
            if (isSincronizacaoParcial) {
                AtualizaProgressoSucesso(RString.obter(R.string.exportacao_iniciada,
                        DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora())));
            }

            ExportarRegistros();

            if (isSincronizacaoParcial) {
                AtualizaProgressoSucesso(ctx.getString(R.string.exportacao_concluida_iniciando_download) + " " +
                        DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora()));
            } else {
                AtualizaProgressoSucesso(ctx.getString(R.string.iniciando_download) + " " +
                        DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora()));
            }

            DownloaderArquivoSincronizacao dw = new DownloaderArquivoSincronizacao(ctx, handler);
            // Called with null here, whereas monthly downloads pass a progress text.
            arquivo = dw.obterArquivoDadosTXT(null);

        } else {

            arquivo = new File(caminhoArquivo);

        }

        return arquivo;

    }

    private void cancelarJobsEServices() {

        MyBackgroundWorkers backgroundWorkers = new MyBackgroundWorkers();
        backgroundWorkers.cancelarJobs();

    }

    /**
     * Marks the initial sync as completed, which stops limparBaseDeDadosESingletons from wiping
     * the base on later runs. It also saves the server date range and clears forcarLoginOnline.
     */
    private void salvarPreferences() {

        Preferences.SavePreference(Preferences.Config.sincronizacaoInicialSucesso, true);
        Preferences.SavePreference(Preferences.Config.DataHoraInicialSincronizacaoComWS, dataInicialVindaDoWS);
        Preferences.SavePreference(Preferences.Config.DataHoraFinalSincronizacaoComWS, dataFinalVindaDoWS);
        Preferences.SavePreference(Preferences.Config.forcarLoginOnline, false);

        SincronizacaoTodosRegistros.limparPrefTabelasAposSincronizado();

    }

    /**
     * Runs only in partial syncs, in a fixed order. Contacts and clients go before orders, because
     * exporting a new client stores its server code and updates the orders that reference it. Most
     * export methods catch their own errors; anything that escapes is reported through MyException
     * and skips the remaining exports, and the send progress is hidden in every case.
     */
    private void ExportarRegistros() {

        try {

            if (isSincronizacaoParcial) {
                // Exportar dados à nuvem

                ExportarClientesContatos();
                ExportarClientes();
                exportarAtualizacaoCadastral();
                ExportarEnderecosEntrega();
                ExportarPedidos();
                ExportarVisitaSemVenda();
                ExportarRotas();
                ExportarRotasExcluidas();
                ExportarRotaClientes();
                ExportarRotaClientesExcluidos();
                ExportarContagemEstoque();
                ExportarAcoesDeVenda();
                ExportarEventos();
                exportarRegistrosCobrancas();
                new AvaliacaoNPSExportacaoWSController().executar();
                exportarLogFuncionalidadeImpressao();

            } // FIM IF SINCRONIZACAO PARCIAL

        } catch (Exception ex){
            MyException.capturarException(ex);

        } finally {
            OcultaProgressEnvio();
        }

    }

    /**
     * True unless JaSincronizou is missing or stored as false; the finally in Executar sets it
     * after every run.
     */
    private Boolean PrecisaPesquisarAntesDeSalvar() {
        return !Preferences.getPreference(Preferences.Config.JaSincronizou, "false").equals("false");
    }

    /**
     * Stores the expected row count announced by a T line. The T is removed before the map is
     * checked, so T12 is looked up as 12. The loop then calls salvarLogQtdeRegistrosTabela for
     * every entry, and only the entry whose key matches saves a record.
     */
    private void salvarLogsRegistrosAImportarDasTabelas(){

        if (!LogImportacaoTabela.mapTabelasParaVerificar.containsKey(identificador.replace("T",""))) {
            return;
        }else{

            for (Map.Entry<String, String> e : LogImportacaoTabela.mapTabelasParaVerificar.entrySet()) {
                salvarLogQtdeRegistrosTabela(e.getKey());
            }

        }
    }

    private void salvarLogQtdeRegistrosTabela(String identificadorTabela) {

        // Filters the caller's loop: with identificador T12, only the entry with key 12 goes on.
        if (!identificador.equals("T" + identificadorTabela))
            return;

        LogImportacaoTabela logImportacaoTabela = new LogImportacaoTabela();
        logImportacaoTabela.setIdImportacao(idLogSincronizacao);
        logImportacaoTabela.setTabela(identificadorTabela);
        logImportacaoTabela.setQtdeRegistrosTotal(totalRegistros);

        LogImportacaoTabelaDAO.getInstance().salvar(logImportacaoTabela);

    }

    /**
     * Called when a new block starts. If the block just finished is listed in
     * LogImportacaoTabela.mapTabelasParaVerificar, it asks the DAO to record how many rows
     * arrived. Errors are logged as sync errors and do not stop the import.
     */
    private void verificarLogsQtdeRegistrosImportadosDasTabelas(){

        try {
            if (!LogImportacaoTabela.mapTabelasParaVerificar.containsKey(identificadorAnterior)) {
                return;
            }else{

                for (Map.Entry<String, String> e : LogImportacaoTabela.mapTabelasParaVerificar.entrySet()) {
                    verificarQtdeRegistrosImportados(e.getKey(), e.getValue());
                }

            }
        } catch (Exception e){
            AdicionaErroNoLogDaSincronizacao(e.getMessage());
        }
    }

    /**
     * Only the map entry that matches the finished block goes on, and nothing happens when the
     * identifier did not actually change. The DAO receives the run id, table name, identifier and
     * the start time of the loop.
     */
    private void verificarQtdeRegistrosImportados(
            String identificadorTabelaVerificar,
            String nomeTabelaVerificar) throws Exception {

        if (!identificadorAnterior.equals(identificadorTabelaVerificar))
            return;

        if (identificadorAnterior.equals(identificador)){
            return;
        }

        LogImportacaoTabelaDAO.getInstance().salvarQtdeRegistrosImportados(
                    idLogSincronizacao,
                    nomeTabelaVerificar,
                    identificadorTabelaVerificar,
                    dataInicioSincronizacao);

    }

    /**
     * Starts a backup task, clears every table except vendors and resets preferences. The vendor
     * id is kept by reading it first and writing it back as both the logged and the selected
     * vendor. Failures are only logged, so the import carries on. Used by the first-run cleanup
     * and by LIMPEZA lines.
     */
    private void LimparBaseDeDados() {

        try {
            new GeracaoBackupDatabasesTask().setContext(ctx).execute();

            VendedorDAO.getInstance().LimparTodasTabelasExcetoVendedor();

            int idVendedor = Preferences.getPreferenceAsInt(Preferences.Config.idVendedor);

            Preferences.limparPreferences();

            Preferences.SavePreference(Preferences.Config.idVendedor, idVendedor);
            Preferences.SavePreference(Preferences.Config.idVendedorSelecionado, idVendedor);

            AdicionaNoLogDaSincronizacao(ctx.getString(R.string.limpeza_da_base_efetuada));

        } catch (Exception e) {
            AdicionaNoLogDaSincronizacao(ctx.getString(R.string.falha_executar_limpeza_da_base));
        }

    }

    /**
     * Always throws; the message quotes the raw line being processed together with the original
     * error.
     */
    private void ShowESincException(Exception ex) throws ESincException {

        String msg = String.format(ctx.getString(R.string.Falha_ao_importar_X_Erro_X), linha, ex.getMessage());
        throw new ESincException(msg);

    }

    /**
     * Deletion identifiers are the table identifier with a D in front, so D12 maps to 12; replace
     * removes every D in the string.
     */
    private String obterIdParaExclusao() {
        return identificador.replace("D", "");
    }

    /**
     * Handles a DADOS_SINCRONIZACAO line: the fields after the identifier are the run id, then the
     * start date and the end date. Any failure, including missing fields, becomes an
     * ETryedExceptionSemSentry with a generic message, which aborts the import.
     */
    private void ImportarHoraServidor(boolean ehMensal) throws Exception {

        try {

            // The monthly flag decides which id field is written. The dates always go to the
            // shared fields, which is why Executar restores them after the monthly files.
            if (ehMensal) {
                idLogSincronizacaoMensal = MStringTokenizer.converterParaString(token);
            }else{
                idLogSincronizacao = MStringTokenizer.converterParaString(token);
            }

            dataInicialVindaDoWS = token.nextToken();
            dataFinalVindaDoWS = token.nextToken();

            // The date range is shown only after an initial sync has succeeded.
            if (Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizacaoInicialSucesso, false)) {

                String data1 = DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.StrSqlLiteToDateTime(dataInicialVindaDoWS));
                String data2 = DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.StrSqlLiteToDateTime(dataFinalVindaDoWS));

                AtualizaProgressoSucesso(String.format(
                        RString.obter(R.string.importando_dados_de_x_ate_x), data1, data2));

            }

            // Each DADOS_SINCRONIZACAO line creates a new Realm log record.
            criarRegistroLogSincronizacao();

        } catch (Exception e) {
            throw new ETryedExceptionSemSentry(ctx.getString(R.string.falha_obter_id_da_sincronizacao));
        }

    }

    /**
     * Creates the log record with a new uid, the run id, the loop start time and the server dates,
     * marked unsuccessful until atualizarRegistroLogSincronizacao runs. Exceptions are captured
     * inside the lambda, so the transaction still commits.
     */
    private void criarRegistroLogSincronizacao() {
        realm.executeTransaction(r -> {

            try {

                uidLogSincronizacaoImportacao = Util.gerarUId();
                LogSincronizacaoImportacao logSinc = r.createObject(LogSincronizacaoImportacao.class, uidLogSincronizacaoImportacao);
                logSinc.setIdLogSincronizacao(idLogSincronizacao);
                logSinc.setDataInicialSincronizacao(dataInicioSincronizacao);
                logSinc.setDataInicialWS(Data.StrSqlLiteToDateTime(dataInicialVindaDoWS));
                logSinc.setDataFinalWS(Data.StrSqlLiteToDateTime(dataFinalVindaDoWS));
                logSinc.setSucesso(false);

            } catch (Exception e) {
                MyException.capturarException(e);
            }

        });
    }

    /**
     * Looks the record up by the current uid and stamps the end time and success. A missing record
     * is reported through MyException instead of being thrown, so the server confirmation already
     * sent stands.
     */
    private void atualizarRegistroLogSincronizacao() {
        realm.executeTransaction(r -> {

            try {

                LogSincronizacaoImportacao logSinc = r.where(LogSincronizacaoImportacao.class)
                        .equalTo("uid", uidLogSincronizacaoImportacao)
                        .findFirst();

                if (logSinc == null){
                    throw new Exception(String.format(RString.obter(R.string.logsincronizacao_n_o_foi_encontrado_s), idLogSincronizacao));
                }

                logSinc.setDataFinalSincronizacao(Data.Agora());
                logSinc.setSucesso(true);

            } catch (Exception e) {
                MyException.capturarException(e);
            }

        });
    }

    /**
     * Stores the error text on the current record; with no record yet, it returns without writing,
     * so errors before the first DADOS_SINCRONIZACAO line leave no record.
     */
    private void atualizarErroRegistroLogSincronizacao(String erro) {
        realm.executeTransaction(r -> {

            try {

                LogSincronizacaoImportacao logSinc = r.where(LogSincronizacaoImportacao.class)
                        .equalTo("uid", uidLogSincronizacaoImportacao)
                        .findFirst();

                if (logSinc == null){
                    return;
                }

                logSinc.setMensagemErro(erro);
                logSinc.setSucesso(false);

            } catch (Exception e) {
                MyException.capturarException(e);
            }

        });
    }

    // ACAO DE VENDA

    private void ExportarAcoesDeVenda() {

        // Each action is sent separately inside its own try, so one failure is logged and the rest
        // continue; unsent actions keep their flag for the next run.
        totalExportacao = 0;

        List<AcaoVenda> list = AcaoVendaDAO.getInstance().ListarParaExpotacao();

        for (int o = 0; o < list.size(); o++) {

            try {

                AtualizaProgressoExportacao(o + 1, list.size(), criarStringExportandoTabela(ctx.getString(R.string.acao_de_venda)), String.valueOf(list.get(o).getUniqueID()));
                ExportarAcaoVenda(list.get(o));

            } catch (Exception ex) {
                String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.acao_de_venda), null, ex.getMessage());
                AdicionaErroNoLogDaSincronizacao(msg);
            }
        }

    }

    /**
     * Clears the export flag on the action and on all its detail rows once the request returns
     * without an exception; the response text is not examined. A request that throws leaves every
     * flag set.
     */
    private void ExportarAcaoVenda(AcaoVenda acaoVenda) throws Exception {

        String retorno = EnviarAcaoDeVendaAoWebservice(acaoVenda);

        acaoVenda.setPrecisaExportar(false);
        AcaoVendaDAO.getInstance().salvar(acaoVenda);

        List<AcaoVendaDetalhamento> listDetalhamento = AcaoVendaDetalhamentoDAO.getInstance().ListarByAcaoVenda(acaoVenda.getUniqueID());

        for (AcaoVendaDetalhamento detalhamento : listDetalhamento) {
            detalhamento.setPrecisaExportar(false);
            AcaoVendaDetalhamentoDAO.getInstance().salvar(detalhamento);
        }

        totalExportacao++;
        adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.acao_de_venda)), totalExportacao);

    }

    /**
     * Builds one JSON object holding the action under AcaoVenda and its detail rows under
     * AcaoDetalhamentos, and posts it as a single form field, also named AcaoVenda, next to the
     * default parameters.
     */
    private String EnviarAcaoDeVendaAoWebservice(AcaoVenda acaoVenda) throws Exception {

        // JSON MAIN
        JSONObject AcaoVendaJson = new JSONObject();
        // Codes travel as strings and nenhumaAcaoRealizada as 1 or 0; dates use the SQLite
        // datetime text format.
        AcaoVendaJson.put("id", acaoVenda.getSQLLiteId());
        AcaoVendaJson.put("uniqueID", acaoVenda.getUniqueID());
        AcaoVendaJson.put("uniqueIDPedido", acaoVenda.getUniqueIDPedido());
        AcaoVendaJson.put("codVendedor", String.valueOf(acaoVenda.getCodVendedor()));
        AcaoVendaJson.put("dataHora", Data.DateTimeToSqlLite(acaoVenda.getDataHora()));
        AcaoVendaJson.put("cpfCNPJCliente", acaoVenda.getCpfCnpjCliente());
        AcaoVendaJson.put("codCliente", String.valueOf(acaoVenda.getCodCliente()));
        AcaoVendaJson.put("nenhumaAcaoRealizada", acaoVenda.isNenhumaAcaoRealizada() ? 1 : 0);
        AcaoVendaJson.put("uniqueIdCliente", acaoVenda.getUniqueIdCliente());


        // JSON ACOES DETALHAMENTO
        List<AcaoVendaDetalhamento> acoesDetalhamento =
                AcaoVendaDetalhamentoDAO.getInstance().ListarByAcaoVenda(acaoVenda.getUniqueID());

        // The detail rows are read from the DAO here, and ExportarAcaoVenda reads them again after
        // sending to clear their flags.
        JSONArray AcoesDetalhamentoJsonArray = new JSONArray();

        for (AcaoVendaDetalhamento acaoDetalhamento : acoesDetalhamento) {

            JSONObject AcoesDetalhamentoJson = new JSONObject();
            AcoesDetalhamentoJson.put("id", acaoDetalhamento.getSQLLiteId());
            AcoesDetalhamentoJson.put("uniqueID", acaoDetalhamento.getUniqueID());
            AcoesDetalhamentoJson.put("uniqueIDAcaoVenda", acaoDetalhamento.getUniqueIDAcaoVenda());
            AcoesDetalhamentoJson.put("codTipoAcaoVenda", acaoDetalhamento.getCodTipoAcaoVenda());

            AcoesDetalhamentoJsonArray.put(AcoesDetalhamentoJson);

        }

        // FORMA O JSON AO WEBSERVICE
        JSONObject jsonCompleto = new JSONObject();
        jsonCompleto.put("AcaoVenda", AcaoVendaJson);
        jsonCompleto.put("AcaoDetalhamentos", AcoesDetalhamentoJsonArray);

        List<NameValuePair> params = Util.getDefaultPostParameters();
        params.add(new BasicNameValuePair("AcaoVenda", jsonCompleto.toString()));

        MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
        requisicaoPost
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/acao_venda.php")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS);

        return requisicaoPost.executar();

    }

    // FIM ACOES DE VENDA

    // EXPORTAR EVENTOS
    private void ExportarEventos() {

        // All events are handled inside one Realm write transaction, because the loop changes
        // managed objects. totalExportacao works as the 1-based position of the next event and
        // advances only on success.
        List<Evento> eventos = Evento.listarParaExportacao(realm);

        if (eventos.isEmpty())
            return;

        int totalRegistros = eventos.size();

        totalExportacao = 1;

        realm.executeTransaction(r -> {

            for (Evento evento : eventos) {

                try {

                    String descricaoEvento = String.format("%s: %s",
                            RString.obter(R.string.evento),
                            evento.getNomeCliente());

                    AtualizaProgressoExportacao(totalExportacao, totalRegistros, criarStringExportandoTabela(ctx.getString(R.string.eventos)), descricaoEvento);

                    // copyFromRealm gives a detached copy to build the request parameters from;
                    // the flags are then set on the managed object.
                    List<NameValuePair> parametros = r.copyFromRealm(evento).obterParametrosExportacao();

                    MyRequisicaoPost requisicao = new MyRequisicaoPost();
                    String retorno = requisicao
                            .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/evento.php")
                            .setListaParametros(parametros)
                            .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                            .executar();

                    evento.setPrecisaExportar(false);

                    if (evento.getIdEvento() == null){
                        // New events take their server id from the response, the integer after the
                        // first '=': a response of id=57 stores 57.
                        evento.setIdEvento(Integer.parseInt(retorno.trim().split("=")[1]));
                    }


                    adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.eventos)), totalExportacao);

                    ++totalExportacao;

                } catch (Exception ex) {
                    String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.eventos), null, ex.getMessage());
                    AdicionaErroNoLogDaSincronizacao(msg);
                }

            }

        });

    }

    /**
     * Exports the order's client only when the client exists and is flagged. The response must
     * start with SUCESSO=; its second field is the server id and, for a new client, the third is
     * the new client code. So SUCESSO=45=1020 stores id 45 and code 1020 and rewrites the orders
     * that reference the client. Any other response throws with the response text.
     */
    public void ExportarCliente(Pedido pedido) throws Exception {

        Cliente cliente = pedido.getCliente();

        if (cliente != null && cliente.getPrecisaExportar()) {

            String retorno = ExportarCliente(cliente);

            if (retorno.trim().startsWith("SUCESSO=")) {

                cliente.setPrecisaExportar(false);
                cliente.setIdRetaguarda(getIdRetorno(retorno));

                if (cliente.isClienteNovo()) {
                    int idClienteNovo = Integer.valueOf(retorno.split("=")[2]);

                    cliente.setCodigo(String.valueOf(idClienteNovo));

                    PedidoDAO.getInstance().AtualizaCodigoClienteDosPedidos(cliente);

                }

                ClienteDAO.getInstance().salvar(cliente);

            } else {
                throw new Exception(String.format(ctx.getString(R.string.Erro_ao_expportar_cliente_), retorno));
            }

        }

    }

    /**
     * Each client's response is parsed here without the SUCESSO= prefix test used by
     * ExportarCliente(Pedido); the second field must be a number. Each client has its own try, so
     * a failure is logged with the client's trade name and the loop continues.
     */
    private void ExportarClientes() {

        try {

            totalExportacao = 0;

            List<Cliente> listCliente = ClienteDAO.getInstance().ListarParaExpotacao();

            for (int o = 0; o < listCliente.size(); o++) {

                try {

                    AtualizaProgressoExportacao(o + 1, listCliente.size(), criarStringExportandoTabela(ctx.getString(R.string.Clientes)), listCliente.get(o).getNomeRazao());

                    String retorno = ExportarCliente(listCliente.get(o));

                    adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.Clientes)), ++totalExportacao);

                    listCliente.get(o).setPrecisaExportar(false);
                    listCliente.get(o).setIdRetaguarda(getIdRetorno(retorno));

                    // A new client receives its code from the third field, and the orders that
                    // reference it are updated before they are exported later in the same run.
                    if (listCliente.get(o).isClienteNovo()) {
                        int idClienteNovo = Integer.valueOf(retorno.split("=")[2]);

                        listCliente.get(o).setCodigo(String.valueOf(idClienteNovo));

                        PedidoDAO.getInstance().AtualizaCodigoClienteDosPedidos(listCliente.get(o));

                    }

                    ClienteDAO.getInstance().salvar(listCliente.get(o));

                } catch (Exception ex) {

                    String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.Clientes), listCliente.get(o).getNomeFantasia(), ex.getMessage());
                    AdicionaErroNoLogDaSincronizacao(msg);

                }

            }

        } catch (Exception ex) {

            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.Clientes), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);

        }// FIM TRY

    }

    /**
     * Posts the client's own export parameters and returns the raw response; callers parse it.
     */
    private String ExportarCliente(Cliente cliente) throws Exception {

        List<NameValuePair> params = cliente.obterParametrosExportacao();

        MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
        String retorno = requisicaoPost
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/cliente.php")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();

        return retorno;

    }

    /**
     * Runs inside one Realm write transaction, since each address is changed by
     * exportarEnderecoEntrega; a failure on one address is logged with its description and the
     * loop continues.
     */
    public void ExportarEnderecosEntrega() {

        List<EnderecoEntrega> listaEnderecoEntrega =
                EnderecoEntrega.listarParaExportacao(realm);

        if (listaEnderecoEntrega.isEmpty())
            return;

        int totalRegistros = listaEnderecoEntrega.size();

        totalExportacao = 1;

        realm.executeTransaction(r -> {

            for (EnderecoEntrega enderecoEntrega : listaEnderecoEntrega) {

                try {

                    AtualizaProgressoExportacao(totalExportacao, totalRegistros, criarStringExportandoTabela(ctx.getString(R.string.enderecos_entrega)), enderecoEntrega.getDescricao());

                    exportarEnderecoEntrega(enderecoEntrega);

                    adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.enderecos_entrega)), totalExportacao);

                    ++totalExportacao;

                } catch (Exception ex) {
                    String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.enderecos_entrega), enderecoEntrega.getDescricao(), ex.getMessage());
                    AdicionaErroNoLogDaSincronizacao(msg);
                }

            } //fim for

        });

    }

    /**
     * Sends one delivery address, stores the trimmed second field of the response as its unique id
     * and clears the sync flag. It writes to the object, so a managed Realm object must be passed
     * inside a write transaction, as ExportarEnderecosEntrega does.
     */
    public void exportarEnderecoEntrega(EnderecoEntrega enderecoEntrega) throws Exception {

        List<NameValuePair> params = enderecoEntrega.obterParametrosExportacao();

        String retorno = new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/endereco_entrega.php")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();

        // With a response of ok= abc the stored id is abc; a response without '=' throws
        // ArrayIndexOutOfBoundsException, which the caller logs.
        String[] arrayRetorno = retorno.split("=");
        enderecoEntrega.setUniqueId(arrayRetorno[1].trim()); //ADD O UNIQUEID AO ENDERECO

        enderecoEntrega.setPrecisaSincronizar(false);

    }

    /**
     * Sends each pending client contact inside one Realm write transaction, stores the integer
     * after the first '=' of the response as its id and clears the sync flag; errors are logged
     * per contact.
     */
    private void ExportarClientesContatos() {

        List<ClienteContato> clienteContatos = ClienteContato.listarParaExportacao(realm);
        int totalClientes = clienteContatos.size();

        if(clienteContatos.isEmpty())
            return;

        totalExportacao = 1;

        realm.executeTransaction(r -> {

            for(ClienteContato clienteContato : clienteContatos){

                try {

                    AtualizaProgressoExportacao(totalExportacao, totalClientes,
                            criarStringExportandoTabela(ctx.getString(R.string.cliente_contato)),
                            clienteContato.obterDescricaoExportacao());

                    List<NameValuePair> params = clienteContato.obterParametrosExportacao();

                    String retorno = new MyRequisicaoPost()
                            .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/cliente_contato.php")
                            .setListaParametros(params)
                            .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                            .executar();

                    adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.cliente_contato)), totalExportacao);

                    // Example: a response of id=88 stores 88 as the contact id.
                    clienteContato.setIdClienteContato(Integer.parseInt(retorno.split("=")[1]));
                    clienteContato.setPrecisaSincronizar(false);

                    totalExportacao++;

                } catch (Exception e){
                    String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.cliente_contato), clienteContato.obterDescricaoExportacao(), e.getMessage());
                    AdicionaErroNoLogDaSincronizacao(msg);
                }

            }

        });

    }

    /**
     * Orders without a unique id are deleted with their items before listing. The usage policy is
     * checked once, and only when there is something to send; if it blocks, its message is logged
     * and no order is sent. Each order is then passed to EnviarPedido, which logs its own
     * failures.
     */
    private void ExportarPedidos() {

        try {

            totalExportacao = 0;

            PedidoDAO.getInstance().excluirPedidoEItensSemUniqueId();

            List<Pedido> list = PedidoDAO.getInstance().ListarParaExpotacao();

            if (!list.isEmpty())
                new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.EnviarPedidoParaWs);

            for (int pedido = 0; pedido < list.size(); pedido++) {

                EnviarPedido(list.get(pedido), pedido + 1, list.size());
            }

        } catch (EBloqueadoPoliticaDeUtilizacao e) {

            AdicionaErroNoLogDaSincronizacao(e.getMessage());

        } catch (Exception ex) {

            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.pedidos), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);

        }

    }

    /**
     * Delegates financial receipt export to its controller, sharing this Realm instance and
     * routing the controller's counts and errors into the sync log.
     */
    private void exportarRegistrosCobrancas(){

        new RecebimentoFinanceiroExportacaoWSController()
                .setRealm(realm)
                .setAtualizaLogExportacao(new IAtualizaLogExportacao() {
                    @Override
                    public void onAtualizar(String nomeTabela, int quantidadeRegistros) {
                        adicionarLogExportacao(criarStringTabelaExportados(nomeTabela), quantidadeRegistros);
                    }

                    @Override
                    public void onErro(String nomeTabela, Exception e) {
                        String msg = criarStringErroNaExportacaoDeTabela(nomeTabela, null, e.getMessage());
                        AdicionaErroNoLogDaSincronizacao(msg);
                    }
                })
                .executar();

    }

    /**
     * Sends stored portable printer logs through the generic log exporter; both callbacks are
     * empty, so this export adds neither counts nor errors to the sync log.
     */
    private void exportarLogFuncionalidadeImpressao(){

        new LogFuncionalidadePadraoExportacao()
                .setRealm(realm)
                .setUrl("https://android.app-vendas.example/ws/salvar_log_impressao_portatil")
                .setArrTipoLogs(LogImpressaoPortatilController.obterListaIdTopoLog())
                .setNomeTabela(RString.obter(R.string.log_funcionalidade_padrao))
                .setNomeParamDesc1("nomeImpressora")
                .setNomeParamDesc2("infoAdicional")
                .setAtualizaLogExportacao(new IAtualizaLogExportacao() {
                    @Override
                    public void onAtualizar(String nomeTabela, int quantidadeRegistros) {
                    }

                    @Override
                    public void onErro(String nomeTabela, Exception e) {
                    }
                })
                .executar();

    }

    /**
     * Exports registration updates through its use case, with the same log callbacks as
     * exportarRegistrosCobrancas.
     */
    private void exportarAtualizacaoCadastral(){

        new UcExportaAtualizacaoCadastral()
                .setRealm(realm)
                .setAtualizaLogExportacao(new IAtualizaLogExportacao() {
                    @Override
                    public void onAtualizar(String nomeTabela, int quantidadeRegistros) {
                        adicionarLogExportacao(criarStringTabelaExportados(nomeTabela), quantidadeRegistros);
                    }

                    @Override
                    public void onErro(String nomeTabela, Exception e) {
                        String msg = criarStringErroNaExportacaoDeTabela(nomeTabela, null, e.getMessage());
                        AdicionaErroNoLogDaSincronizacao(msg);
                    }
                })
                .executar();

    }

    /**
     * Exports one order by unique id, outside the batch loop. An unknown id returns without
     * sending. An item count that differs from the order's expected count, or zero items, throws
     * ETryedExceptionSemSentry with a message telling the seller to edit the order. The
     * principal-order, loading-quota and signature-photo steps of EnviarPedido are not run here.
     */
    public void ExportarPedido(String uniqueIDPedido) throws Exception {

        Pedido pedido = null;

        pedido = PedidoDAO.getInstance().ExportarUnicoPedido(uniqueIDPedido);

        if (pedido == null)
            return;

        // SomaQuantidadeItensPedido gives the count compared with getQtdeItens; for example, 5
        // expected against 4 found fails.
        int totalItens = ItemPedidoDAO.getInstance().SomaQuantidadeItensPedido(pedido.getUniqueID());

        if (pedido.getQtdeItens() != totalItens) {

            throw new ETryedExceptionSemSentry(ctx.getString(R.string.erro_o_pedido_numero) + pedido.getNumPedido() +
                    ctx.getString(R.string.do_cliente) + pedido.getCliente().getNomeRazao() +
                    ctx.getString(R.string.nao_foi_enviado_pois_a_quantidade_itens_encontrada) + totalItens +
                    ctx.getString(R.string.difere_da_quantidade_esperada) + pedido.getQtdeItens() +
                    ctx.getString(R.string.entre_no_pedido_edite_e_sincronize_novamente));

        }

        if (totalItens == 0) {

            throw new ETryedExceptionSemSentry(ctx.getString(R.string.o_pedido_numero) + pedido.getNumPedido() +
                    ctx.getString(R.string.nao_foi_enviado_pois_nao_possui_itens_edite_o_pedido));

        }

        String retorno = ExportarPedido(pedido);

        AtualizarPedidoESeuItens(pedido, retorno);

    }

    /**
     * Runs the checks for one order and returns after logging the first one that fails, leaving
     * the order flagged for the next sync. The item count must match and be non-zero, the
     * principal order must already be exported, and the loading quota must hold. Then the
     * signature photo is uploaded, the order is sent and its local rows are updated with server
     * ids. ETryedException messages are logged as they are; other errors are logged with the order
     * number.
     */
    private void EnviarPedido(Pedido pedido, int pedidoAtual, int totalPedidos) {

        try {

            int totalItens = ItemPedidoDAO.getInstance().SomaQuantidadeItensPedido(pedido.getUniqueID());

            if (pedido.getQtdeItens() != totalItens) {
                AdicionaErroNoLogDaSincronizacao(ctx.getString(R.string.o_pedido_numero) + " " + pedido.getNumPedido() + " " +
                        ctx.getString(R.string.docliente) + " " + pedido.getCliente().getNomeRazao() + " " +
                        ctx.getString(R.string.nao_foi_enviado_pois_a_quantidade_itens_encontrada) + " " + totalItens + " " +
                        ctx.getString(R.string.difere_da_quantidade_esperada) + " " + pedido.getQtdeItens() + " " +
                        ctx.getString(R.string.entre_no_pedido_edite_e_sincronize_novamente));
                return;
            }

            if (totalItens == 0) {
                AdicionaErroNoLogDaSincronizacao(ctx.getString(R.string.o_pedido_numero) + " " + pedido.getNumPedido() + " " +
                        ctx.getString(R.string.nao_foi_enviado_pois_nao_possui_itens_edite_o_pedido));
                return;
            }

            // A dependent order is skipped while its principal order is still flagged for export.
            if (pedido.getPedidoPrincipal() != null) {
                if (pedido.getPedidoPrincipal().getPrecisaExportar()) {
                    AdicionaErroNoLogDaSincronizacao(ctx.getString(R.string.o_pedido_numero) + " " + pedido.getNumPedido() + " " +
                            ctx.getString(R.string.nao_foi_enviado_pois_pedido_principal) + " " +
                            pedido.getPedidoPrincipal().getNumPedido() + " " +
                            ctx.getString(R.string.ainda_nao_esta_marcado_para_exportar));
                    return;
                }
            }

            try{
                validarCotaDeCarregamento(pedido);
            } catch (EValidacaoCotaCarregamento e){
                // The order code must parse as an integer to build this message.
                AdicionaErroNoLogDaSincronizacao(
                        String.format(RString.obter(R.string.cota_de_carragamento_excedida_pedido_n_s),
                                Integer.valueOf(pedido.getCodigo())) + e.getMessage()
                );
                return;
            }

            // The photo goes before the order; an exception here is caught below, and the order is
            // not sent.
            enviarFotoAssinaturaMenor(pedido, pedidoAtual, totalPedidos);

            AtualizaProgressoExportacaoPedido(pedidoAtual, totalPedidos, String.valueOf(pedido.getNumPedido()), ctx.getString(R.string.iniciado_envio_pedido));
            String retorno = ExportarPedido(pedido);
            AtualizarPedidoESeuItens(pedido, retorno);
            AtualizaProgressoExportacaoPedido(pedidoAtual, totalPedidos, String.valueOf(pedido.getNumPedido()), ctx.getString(R.string.finalizando_envio_pedido));

            // The log entry uses the order's position in the list as its count.
            adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.pedidos)), pedidoAtual);

        } catch (ETryedException e){
            AdicionaErroNoLogDaSincronizacao(e.getMessage());
        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.pedidos), String.valueOf(pedido.getNumPedido()), ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    private void validarCotaDeCarregamento(Pedido pedido) throws Exception {
        new UcValidarCotaDeCarregamento()
                .setPedido(pedido)
                .executar();
    }

    /**
     * Uploads the reduced signature photo of an order. It returns without sending when the file is
     * missing or smaller than 100 bytes, or when no auxiliary photo field is set up for actPedido;
     * it also returns without marking when the server answer is empty or its status is not
     * success. Only after a success is the photo marked enviado = 1 in the order's auxiliary JSON
     * and the order saved.
     */
    private void enviarFotoAssinaturaMenor(Pedido pedido, int pedidoAtual, int totalPedidos) throws Exception {

        // ASSINATURA DO CLIENTE
        File assinatura = new AquisicaoFotoAsinaturaMenorDoPedido()
                .setPedido(pedido)
                .executar();

        if (assinatura == null)
            return;

        if (!assinatura.exists())
            return;

        if (assinatura.length() < 100)
            return;

        // FOTO DA ASSINATURA
        CamposAuxiliares campoFotoAssinatura = CamposAuxiliares
                .listarCampoFotoAssinaturaMenor("actPedido");

        if (campoFotoAssinatura == null)
            return;

        JSONObject json = new JSONObject(pedido.getJsonCamposAuxiliares());
        // The field may hold a JSON object or a JSON text; calling toString and then parsing
        // handles both.
        String jsonFotosStr = json.get(campoFotoAssinatura.getNomeCampoAuxiliar()).toString();

        JSONObject fotoJson = new JSONObject(jsonFotosStr);
        String nomeFoto = fotoJson.getString("nomeFoto");
        String extensao = fotoJson.getString("extensao");

        AtualizaProgressoExportacaoPedido(
                pedidoAtual,
                totalPedidos,
                String.valueOf(pedido.getNumPedido()),
                RString.obter(R.string.enviando_foto_assinatura_pedido));

        // UPLOAD DA ASSINATURA
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("idClienteFennofen", Util.getClienteFennofen().getCodigo()));
        params.add(new BasicNameValuePair("nomeFoto", nomeFoto));
        params.add(new BasicNameValuePair("extensao", extensao));
        params.add(new BasicNameValuePair("uniqueIdPedido", pedido.getUniqueID()));

        // The MD5 is computed over the base64 text, not over the raw bytes, and is sent along with
        // it.
        String base64 = ImageUtils.ConverterFotoParaBase64(assinatura.getPath());
        params.add(new BasicNameValuePair("fotoB64", base64));

        String hashMD5 = GeraHash.gerarHashMD5(base64);
        params.add(new BasicNameValuePair("hashMD5", hashMD5));

        String retornoStr = new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/restapi/api.php/FotosCamposAuxiliares")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.UPLOAD_FOTOS_CAMPOS_AUX)
                .executar();

        if (retornoStr == null ||
                retornoStr.length() == 0) {
            return;
        }

        JSONObject retorno = new JSONObject(retornoStr);

        if (!retorno.getString("status").equals("success")) {
            return;
        }

        fotoJson.put("enviado", "1");
        // The updated photo entry is written back in the form it was found in: as an object if it
        // was stored as one, otherwise as text.
        json.put(campoFotoAssinatura.getNomeCampoAuxiliar(),
                json.get(campoFotoAssinatura.getNomeCampoAuxiliar()) instanceof JSONObject ? fotoJson : fotoJson.toString());

        pedido.setJsonCamposAuxiliares(json.toString());
        PedidoDAO.getInstance().salvar(pedido);

    }

    /**
     * Applies the server ids from an order response. The text after the first '=' must be JSON
     * with Pedido holding idPedido and idPedidoRetaguarda, and Itens holding ItemPedido entries
     * with uniqueID, idItemPedidoRetaguarda and ItensPedidoGrade rows. The order is reloaded by
     * the local id in the response. Its flags are cleared only after all items and grades are
     * saved, so a failure midway leaves it flagged; JSON errors are reported with the raw
     * response, and all errors are rethrown.
     */
    private void AtualizarPedidoESeuItens(Pedido pedido, String retorno) throws JSONException {

        try {

            String JSONIDS = retorno.split("=")[1];
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(JSONIDS);

            JSONObject PedidoGravado = jsonObject.getJSONObject("Pedido");


            PedidoEmEdicao.getInstance().setClienteDoPedido(pedido.getCliente());
            Pedido pedidoTemp = PedidoDAO.getInstance().FindOneByIdSqlLite(PedidoGravado.getString("idPedido"));

            pedidoTemp.setIdRetaguarda(PedidoGravado.getInt("idPedidoRetaguarda"));

            JSONArray ItensJson = jsonObject.getJSONArray("Itens");

            for (int j = 0; j < ItensJson.length(); j++) {

                JSONObject ItemPedidoJson = ItensJson.getJSONObject(j);
                ItemPedidoJson = ItemPedidoJson.getJSONObject("ItemPedido");

                ItemPedido itemTemp = ItemPedidoDAO.getInstance().FindOneByUniqueID(ItemPedidoJson.getString("uniqueID"));
                itemTemp.setCodigo(ItemPedidoJson.getString("idItemPedidoRetaguarda"));
                itemTemp.setPrecisaExportar(false);

                // Grade rows are pointed at the item's new server code before the item itself is
                // saved.
                ItemPedidoGradeDAO.getInstance().updateIdItemPedido(itemTemp.getCodigo(), itemTemp.getUniqueId());
                ItemPedidoDAO.getInstance().salvar(itemTemp);

                //ATUALIZAR O ID DO ITEMPEDIDOGRADE DOS ITENS
                JSONArray gradesJson = ItemPedidoJson.getJSONArray("ItensPedidoGrade");

                for (int k = 0; k < gradesJson.length(); k++) {
                    JSONObject gradeJson = gradesJson.getJSONObject(k);
                    gradeJson = gradeJson.getJSONObject("ItemPedidoGrade");

                    // Grades are matched by their local id from the response and given their
                    // server id.
                    ItemPedidoGrade gradeTemp = ItemPedidoGradeDAO.getInstance().FindOneByIdSqlLite(gradeJson.getString("idItemPedidoGrade"));

                    gradeTemp.setIdItemPedidoGrade(gradeJson.getInt("idItemPedidoGradeRetaguarda"));

                    ItemPedidoGradeDAO.getInstance().salvar(gradeTemp);

                }

            }// FIM FOR ITENS
            pedidoTemp.setPrecisaExportar(false);
            pedidoTemp.setPrecisaReenviar(false);
            PedidoDAO.getInstance().salvar(pedidoTemp);
            PedidoEmEdicao.getInstance().setClienteDoPedido(pedidoTemp.getCliente());

        } catch (Exception e) {

            if (e instanceof JSONException){
                String msg = String.format("%s. Retorno do WS: %s", e.getMessage(), retorno);
                MyException.capturarException(new JSONException(msg));
            }

            throw e;

        }

    }

    /**
     * Posts the order's export parameters and returns the raw response for
     * AtualizarPedidoESeuItens.
     */
    private String ExportarPedido(Pedido pedido) throws Exception {

        List<NameValuePair> params = pedido.obterParametrosExportacao();

        MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
        String retorno = requisicaoPost
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/pedido_novo.php")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();

        return retorno;

    }

    /**
     * One try surrounds the whole loop, so the first failure stops the remaining visits; visits
     * not reached keep their flag.
     */
    private void ExportarVisitaSemVenda() {

        try {

            totalExportacao = 0;

            List<VisitaSemVenda> list = VisitaSemVendaDAO.getInstance().ListarParaExpotacao();

            for (int o = 0; o < list.size(); o++) {

                AtualizaProgressoExportacao(o + 1, list.size(), criarStringExportandoTabela(ctx.getString(R.string.visita_sem_venda)), list.get(o).getSQLLiteId().toString());

                //SE A VISITA NÃO POSSUI GPS ADD GPS DA ULTIMA POSICAO REGISTRADA PELO APP
                if (list.get(o).getLatitude() == null || list.get(o).getLatitude().isEmpty() ||
                        list.get(o).getLongitude() == null || list.get(o).getLongitude().isEmpty()) {

                    // A visit without coordinates gets the app's last known position, marked with
                    // provider lastPosition and precision 0. It is saved before sending, so the
                    // fallback stays even if the send fails.
                    list.get(o).setLatitude(actSincronizacao.ultimaPosicaoGeografica.ObterUltimaLatitude());
                    list.get(o).setLongitude(actSincronizacao.ultimaPosicaoGeografica.ObterUltimaLongitude());

                    list.get(o).setProvider("lastPosition");
                    list.get(o).setPrecisaoGPS(0.0);

                    VisitaSemVendaDAO.getInstance().salvar(list.get(o));

                }

                List<NameValuePair> params = list.get(o).obterParametrosExportacao();

                MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
                String retorno = requisicaoPost
                        .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/visita_sem_venda.php")
                        .setListaParametros(params)
                        .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                        .executar();


                // The server code is the second '='-separated field of the response.
                String codigoVisitaSemVenda[] = retorno.split("=");

                list.get(o).setCodigo(codigoVisitaSemVenda[1]);

                adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.visita_sem_venda)), ++totalExportacao);

                list.get(o).setPrecisaExportar(false);

                VisitaSemVendaDAO.getInstance().salvar(list.get(o));

            }

        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.visita_sem_venda), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    /**
     * Sends each flagged route. Any response that arrives without an exception counts as success,
     * and the first failure ends the loop for the remaining routes.
     */
    private void ExportarRotas() {

        try {

            totalExportacao = 0;

            List<Rota> list = RotaDAO.getInstance().ListarParaExpotacao();

            for (int o = 0; o < list.size(); o++) {

                AtualizaProgressoExportacao(o + 1, list.size(), criarStringExportandoTabela(ctx.getString(R.string.rotas)), list.get(o).getDescricao());

                List<NameValuePair> params = list.get(o).obterParametrosExportacao();

                MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
                String retorno = requisicaoPost
                        .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/rota.php")
                        .setListaParametros(params)
                        .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                        .executar();

                adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.rotas)), ++totalExportacao);

                list.get(o).setPrecisaExportar(false);

                RotaDAO.getInstance().salvar(list.get(o));

            }

        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.rotas), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    /**
     * Sends the deletions of routes removed on the device, with the same single try around the
     * loop as ExportarRotas.
     */
    private void ExportarRotasExcluidas() {

        try {

            totalExportacao = 0;

            List<Rota> list = RotaDeletadaDAO.getInstance().ListarExcluidosParaExpotacao();

            for (int o = 0; o < list.size(); o++) {

                AtualizaProgressoExportacao(o + 1, list.size(), criarStringExportandoTabelaExcluida(ctx.getString(R.string.rotas)),
                        list.get(o).getDescricao());

                List<NameValuePair> params = list.get(o).obterParametrosExportacaoExclusao();

                MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
                String retorno = requisicaoPost
                        .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/excluir_rota.php")
                        .setListaParametros(params)
                        .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                        .executar();

                adicionarLogExportacao(criarStringTabelaExcluidaExportada(ctx.getString(R.string.rotas)), ++totalExportacao);

                list.get(o).setPrecisaExportar(false);

                RotaDeletadaDAO.getInstance().salvar(list.get(o));

            }

        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.rotas), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    /**
     * Sends route-client links; the progress text reads the trade name of the link's client.
     */
    private void ExportarRotaClientes() {

        try {

            totalExportacao = 0;

            List<RotaClientes> list = RotaClientesDAO.getInstance().ListarParaExpotacao();

            for (int o = 0; o < list.size(); o++) {

                AtualizaProgressoExportacao(o + 1, list.size(), criarStringExportandoTabela(ctx.getString(R.string.clientes_da_rota)), list.get(o).getCliente().getNomeFantasia());

                List<NameValuePair> params = list.get(o).obterParametrosExportacao();

                MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
                String retorno = requisicaoPost
                        .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/rota_clientes.php")
                        .setListaParametros(params)
                        .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                        .executar();

                adicionarLogExportacao(criarStringTabelaExportados(ctx.getString(R.string.clientes_da_rota)), ++totalExportacao);

                list.get(o).setPrecisaExportar(false);

                RotaClientesDAO.getInstance().salvar(list.get(o));

            }

        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.clientes_da_rota), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    /**
     * Sends removed route-client links. When the link has no client record, the progress shows the
     * CPF/CNPJ instead of the name; o is a separate 1-based counter used for progress.
     */
    private void ExportarRotaClientesExcluidos() {

        try {

            totalExportacao = 0;

            List<RotaClientes> list = RotaClientesDeletadosDAO.getInstance().ListarExcluidosParaExpotacao();

            String nomeCliente = "";

            int o = 1;
            for (RotaClientes cliente : list) {

                nomeCliente = cliente.getCliente() == null ? cliente.getCpfCNPJCliente() : cliente.getCliente().getNomeFantasia();

                AtualizaProgressoExportacao(o, list.size(), criarStringExportandoTabelaExcluida(ctx.getString(R.string.clientes_da_rota)), nomeCliente);

                List<NameValuePair> params = cliente.obterParametrosExportacaoExclusao();

                MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
                String retorno = requisicaoPost
                        .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/excluir_rota_clientes.php")
                        .setListaParametros(params)
                        .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                        .executar();

                adicionarLogExportacao(criarStringTabelaExcluida(ctx.getString(R.string.clientes_da_rota)), ++totalExportacao);

                cliente.setPrecisaExportar(false);

                RotaClientesDeletadosDAO.getInstance().salvar(cliente);

                ++o;

            }// FIM FOR

        } catch (Exception ex) {
            String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.clientes_da_rota), null, ex.getMessage());
            AdicionaErroNoLogDaSincronizacao(msg);
        }

    }

    /**
     * Sends all pending stock counts in one request, inside a Realm write transaction. The text
     * after the first '=' of the response must be JSON with a Contagens array of Contagem objects;
     * only counts whose uniqueID appears there get their flag cleared. The logged total is the
     * number sent, not the number confirmed.
     */
    private void ExportarContagemEstoque() {

        totalExportacao = 0;

        List<ContagemEstoqueRealm> contagens = ContagemEstoqueRealm.listarParaExportacao(realm);
        totalExportacao = contagens.size();

        if (totalExportacao == 0) {
            return;
        }

        realm.executeTransaction(r -> {

            try {

                String retorno = EnviarContagemEstoqueParaWebService(contagens);

                String[] retornoSplit = retorno.split("=");
                JSONObject json = new JSONObject(retornoSplit[1]);
                JSONArray Contagens = json.getJSONArray("Contagens");

                for (int i = 0; i < Contagens.length(); i++) {

                    JSONObject ContagemJson = Contagens.getJSONObject(i);
                    ContagemJson = ContagemJson.getJSONObject("Contagem");

                    try {

                        ContagemEstoqueRealm contagem = CustomRealmQuerys.obterPrimeiroByColunaValor(
                                r,
                                ContagemEstoqueRealm.class,
                                "uniqueID",
                                ContagemJson.getString("uniqueID"));

                        // A uniqueID that is not found locally is skipped.
                        if (contagem != null)
                            contagem.setPrecisaExportar(false);

                    } catch (Exception ex) {
                        String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.contagem_de_estoque), null, ex.getMessage());
                        AdicionaErroNoLogDaSincronizacao(msg);
                    }

                }

                if (totalExportacao > 0) {
                    AdicionaNoLogDaSincronizacao(criarStringTabelaExportados(ctx.getString(R.string.contagem_de_estoque)) + totalExportacao);
                }

            } catch (Exception ex) {
                String msg = criarStringErroNaExportacaoDeTabela(ctx.getString(R.string.contagem_de_estoque), null, ex.getMessage());
                AdicionaErroNoLogDaSincronizacao(msg);
            }

        }); // fim realm executeTransaction
    }

    /**
     * Each count is sent with its date as SQLite datetime text, its quantity as text and the
     * device deletion mark as 1 or 0; the array is wrapped under Contagens and posted as one form
     * field.
     */
    private String EnviarContagemEstoqueParaWebService(List<ContagemEstoqueRealm> contagens) throws Exception {

        AtualizaProgressoExportacao(1, 1, criarStringTabelaExportacao(ctx.getString(R.string.contagem_de_estoque)), "");

        JSONArray ArrayContagens = new JSONArray();

        for (ContagemEstoqueRealm contagemEstoque : contagens) {

            JSONObject contagemJson = new JSONObject();
            contagemJson.put("uniqueID", contagemEstoque.getUniqueID());
            contagemJson.put("codCliente", contagemEstoque.getCodCliente());
            contagemJson.put("codProduto", contagemEstoque.getCodProduto());
            contagemJson.put("codVendedor", contagemEstoque.getCodVendedor());
            contagemJson.put("data", Data.DateTimeToSqlLite(contagemEstoque.getData()));
            contagemJson.put("qtde", String.valueOf(contagemEstoque.getQtdeEmEstoque()));
            contagemJson.put("excluidoNoMobile", contagemEstoque.isExcluidoNoMobile() ? "1" : "0" );

            ArrayContagens.put(contagemJson);

        }

        JSONObject ObjEnvio = new JSONObject();
        ObjEnvio.put("Contagens", ArrayContagens);

        List<NameValuePair> params = Util.getDefaultPostParameters();
        params.add(new BasicNameValuePair("Contagens", ObjEnvio.toString()));

        return new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/integracao/common/contagem_estoque.php")
                .setListaParametros(params)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();
    }

    /**
     * Confirms the monthly run on the server with the monthly id and the logged seller, then marks
     * the Realm log record of the current uid as successful. A request failure throws, so the
     * month is kept for retry.
     */
    private void atualizarDataUltimaSincronizacaoMensal() throws Exception {

        List<NameValuePair> parameters = Util.getDefaultPostParameters();
        parameters.add(new BasicNameValuePair("idLogSincronizacao", idLogSincronizacaoMensal));
        parameters.add(new BasicNameValuePair("idVendedor", Util.getVendedorLogado().getIdVendedor().toString()));

        new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/mobile/atualiza_status_sincronizacao.php")
                .setListaParametros(parameters)
                .setTipoRequisitor(MyTipoRequisicao.ATUALIZACAO_DATA_ULTIMA_SINC)
                .executar();

        atualizarRegistroLogSincronizacao();

    }

    // SAVE LAST SINC DATE
    private void atualizarDataUltimaSincronizacao() throws Exception {

        // Confirms the main run with the main id. Executar has already restored the main uid, so
        // the main Realm record is the one marked successful.
        List<NameValuePair> parameters = Util.getDefaultPostParameters();
        parameters.add(new BasicNameValuePair("idLogSincronizacao", idLogSincronizacao));
        parameters.add(new BasicNameValuePair("idVendedor", Util.getVendedorLogado().getIdVendedor().toString()));

        new MyRequisicaoPost()
                .setUrlRequisicao("https://mobile.app-vendas.example/app/producao/webservice/mobile/atualiza_status_sincronizacao.php")
                .setListaParametros(parameters)
                .setTipoRequisitor(MyTipoRequisicao.ATUALIZACAO_DATA_ULTIMA_SINC)
                .executar();

        atualizarRegistroLogSincronizacao();

    }

    /**
     * Cleanup runs only if a sync has started before but the initial sync never reached
     * salvarPreferences.
     */
    private void limparBaseDeDadosESingletons() {

        if (Preferences.getPreferenceAsBoolean(Preferences.Config.JaExecutouSincronizacao) &&
                !Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizacaoInicialSucesso)) {
            LimparBaseDeDados();
        }

    }

    /**
     * Builds the list of logo and banner files, each with its expected hash and local target, and
     * lets SincronizaArquivos download those it finds are needed, showing a horizontal dialog with
     * file position and size. Nothing happens when there is no client record.
     */
    private void SincronizarImagens() throws Exception {

        ClienteFennofen cli = Util.getClienteFennofen();
        if (cli == null)
            return;

        String UrlPadraoFotos = "http://s3-sa-east-1.amazonaws.com/logotipos-app-vendas/" + cli.getCodigo();

        List<ArquivoDownload> arquivosParaBaixar = new ArrayList<>();


        arquivosParaBaixar.add(new ArquivoDownload(
                UrlPadraoFotos + "/logo_pedido.png",
                hashLogoPDFPedido,
                DirectoryUtils.ArquivoLogoCabecalhoPDFPedido()));

        arquivosParaBaixar.add(new ArquivoDownload(
                UrlPadraoFotos + "/logo_inicial.png",
                hashLogoTelaInicial,
                DirectoryUtils.getArquivoLogoTelaInicial()));

        arquivosParaBaixar.add(new ArquivoDownload(
                UrlPadraoFotos + "/banner_promocional.png",
                hashBannerPromocional,
                DirectoryUtils.getArquivoBannerPromocional()));

        // Each branch entry adds a logo whose file name ends with the entry's key.
        for (Map.Entry<String, String> entry : listaHashesLogoFilialPDFPedido.entrySet()) {

            String nome = entry.getKey();
            String hash = entry.getValue();

            arquivosParaBaixar.add(new ArquivoDownload(
                    UrlPadraoFotos + "/logo_filial" + nome + ".png",
                    hash,
                    DirectoryUtils.ArquivoLogoCabecalhoPDFPedidoFilial(nome)));

        }

        final SincronizaArquivos sinc = new SincronizaArquivos(ctx, handler, arquivosParaBaixar);

        // Counted once before downloading; the progress shows the current file as the files
        // already downloaded plus one, out of this total.
        final int qtdeTotal = sinc.QtdeArquivosPrecisamSerBaixados();

        sinc.setOnDownloadComplete(new IOnDownloadEvent() {
            @Override
            public void OnDownloadStart() {
                ConfigurarDialogProgresso();
            }

            @Override
            public void OnFileDownloadStart(File file) {

            }

            @Override
            public void OnUpdateProgress(long total, long progress) {
                OnUpdateDownloadProgress(progress, sinc.getQtdeArquivosBaixados() + 1, qtdeTotal);
            }

            @Override
            public void OnCompleteDownload(File file) {
                // Each finished file closes the dialog and adds a log entry with the decoded
                // image.
                actSincronizacao.progressDownload.dismiss();
                AdicionaNoLogDaSincronizacao(RString.obter(R.string.baixando_arquivo_x, file.getName()),
                        BitmapFactory.decodeFile(file.getPath()));
            }
        });

        sinc.BaixarArquivosSeNecessario();
    }

    /**
     * Hides the regular dialog, then configures and shows the download dialog through handler; ctx
     * must be an Activity, and nothing is shown when it is finishing.
     */
    private void ConfigurarDialogProgresso() {

        OcultaDialog();

        this.handler.post(new Runnable() {
            @Override
            public void run() {

                if (((Activity) ctx).isFinishing()) {
                    return;
                }

                actSincronizacao.progressDownload.setTitle(RString.obter(R.string.aguarde_));
                actSincronizacao.progressDownload.setMessage(RString.obter(R.string.processando_download));
                actSincronizacao.progressDownload.setIndeterminate(false);
                actSincronizacao.progressDownload.setMax(100);
                actSincronizacao.progressDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                actSincronizacao.progressDownload.show();
            }
        });

    }

    /**
     * The caller passes the downloaded byte count as total and the 1-based file position as
     * progress. For the second of four files after 3000 bytes, the title reads 2 of 4, the message
     * shows 2 KB by integer division and the bar is set to 2 * 100 / 4 = 50; a zero total sets the
     * bar to 0.
     */
    private void OnUpdateDownloadProgress(final long total, final int progress, final int qtdeTotal) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                actSincronizacao.progressDownload
                        .setTitle(RString.obter(R.string.baixando_imagem_x_de_x_, progress, qtdeTotal));

                actSincronizacao.progressDownload
                        .setMessage(RString.obter(R.string.x_kb, total / 1024));

                if (qtdeTotal > 0)
                    actSincronizacao.progressDownload.setProgress((progress * 100 / qtdeTotal));
                else
                    actSincronizacao.progressDownload.setProgress(0);

            }
        });

    }

    /**
     * Reads the identifier and, when it changes, decides how to handle the new block; lines that
     * repeat the previous identifier go straight to processarLinha with the importers already
     * chosen.
     */
    private void inicializarAtributos(boolean ehMensal) throws Exception {

        token = new StringTokenizer(linha, "|");
        identificador = MStringTokenizer.converterParaString(token);

        // Ao mudar de identificador, reconfigura a tabela de destino; linhas seguintes do mesmo bloco só são processadas
        if (!identificador.equals(identificadorAnterior)) {

            // Progress counting restarts with each block.
            countRegistroAtual = 0;

            if (identificador.startsWith("C")) {
                return;
            }

            // Checked before the D test, because DADOS_SINCRONIZACAO also starts with D; the line
            // is consumed here and not passed to processarLinha.
            if (identificador.equals("DADOS_SINCRONIZACAO")) {
                ImportarHoraServidor(ehMensal);
                return;
            }

            // Total lines are checked before the D branch for the same reason, since DT starts
            // with D; they only set totalRegistros.
            if (identificador.startsWith("T") || identificador.startsWith("DT")){
                definirTotalRegistros();
                return;
            }

            // Reached for every new identifier except C, DADOS_SINCRONIZACAO, T and DT lines, so
            // the finished block's imported count is checked just as the next block starts.
            verificarLogsQtdeRegistrosImportadosDasTabelas();

            if (identificador.startsWith("D")) {

                // Insertion importers are cleared because processarLinha tries them first.
                insercaoRealm = null;
                insercaoSqlite = null;

                exclusaoRealm = mapTabelasImportacaoRealm.get(obterIdParaExclusao());
                exclusaoSqlite = mapTabelasImportacaoSql.get(obterIdParaExclusao());

            } else {

                exclusaoRealm = null;
                exclusaoSqlite = null;

                // An identifier found in neither map leaves all four importers null, which lets
                // processarLinha handle the special identifiers.
                insercaoRealm = mapTabelasImportacaoRealm.get(identificador);
                insercaoSqlite = mapTabelasImportacaoSql.get(identificador);

                if (insercaoSqlite != null) {

                    // DAOs receive the partial flag, except VendedorDAO, which is always set to
                    // true.
                    insercaoSqlite.getCustomDAO().setPrecisaExcluir(isSincronizacaoParcial);

                    if (insercaoSqlite.getCustomDAO() instanceof VendedorDAO) {
                        insercaoSqlite.getCustomDAO().setPrecisaExcluir(true);
                    }

                }

            }

        }

        processarLinha();

    }

    /**
     * Dispatches in a fixed order: SQLite insert, Realm insert, SQLite delete, Realm delete, then
     * the special identifiers. An identifier present in both maps is therefore imported only into
     * SQLite. Unknown identifiers are ignored.
     */
    private void processarLinha() {

        if (insercaoSqlite != null) {
            importarTabelaSqlite();
            return;
        }

        if (insercaoRealm != null) {
            importarTabelaRealm();
            return;
        }

        if (exclusaoSqlite != null){
            excluirRegistrosSqlite();
            return;
        }

        if (exclusaoRealm != null){
            excluirRegistrosRealm();
            return;
        }

        if (identificador.equals("HistoricoMensal")) {

            // The first field is the year and the second is the month, matching the constructor's
            // parameter order.
            listaHistoricoMensal.add(new HistoricoMensal(
                    MStringTokenizer.converterParaString(token),
                    MStringTokenizer.converterParaString(token)
            ));

            return;
        }

        if (identificador.equals("LIMPEZA")) {
            LimparBaseDeDados();
            return;
        }

        // SQL lines run a statement taken from the file directly against SQLite.
        if (identificador.equals("SQL")) {
            String query = MStringTokenizer.converterParaString(token);
            ScriptSQLiteDAO.getInstance().Executar(query);
            return;
        }

        // M lines add a message for the seller to the list that can be read after the run.
        if (identificador.equals("M")) {

            String mensagem = MStringTokenizer.converterParaString(token);
            listaMensagensAoVendedor.add(mensagem);

        }

    }

    /**
     * Reads the count announced by a T or DT line; a zero count writes no import log.
     */
    private void definirTotalRegistros() {

        totalRegistros = MStringTokenizer.converterParaInt(token);

        if (totalRegistros == 0){
            return;
        }

        salvarLogsRegistrosAImportarDasTabelas();

    }

    /**
     * Counts and shows the deletion, then reads the record key as the next field and queues it on
     * the Realm object through addIdParaExclusao.
     */
    private void excluirRegistrosRealm() {

        atualizarInformacoesDeExclusao(++countRegistroAtual,
                totalRegistros,
                exclusaoRealm.getNomeParaMostrar());

        String identificadorExclusao = MStringTokenizer.converterParaString(token);

        exclusaoRealm
                .getCustomRealmObject()
                .addIdParaExclusao(importacaoController, exclusaoRealm, identificadorExclusao);
    }

    /**
     * Skips the configured number of leading fields before the key: with two fields to skip, the
     * line D12|a|b|99 yields key 99. The DAO also receives the total and the current position.
     * Progress is shown only when the table has a display name.
     */
    private void excluirRegistrosSqlite() {

        countRegistroAtual++;

        int qtdePulosToken = exclusaoSqlite.getQtdePulosToken();

        while((qtdePulosToken > 0)){
            MStringTokenizer.pular(token);
            qtdePulosToken--;
        }

        exclusaoSqlite
                .getCustomDAO()
                .adicionarNaListaParaExclusao(MStringTokenizer.converterParaString(token), totalRegistros, countRegistroAtual);

        String nomeTabela = exclusaoSqlite.getNomeTabelaExibicao();

        if (Util.isNotEmpty(nomeTabela))
            atualizarInformacoesDeExclusao(countRegistroAtual, totalRegistros, nomeTabela);
    }

    /**
     * Counts the line before showing progress, so the last line of a block reports a position
     * equal to the total; the Realm importer then reads the fields through importacaoController.
     */
    private void importarTabelaRealm() {

        atualizarInformacoesDeImportacao(++countRegistroAtual, totalRegistros, insercaoRealm.getNomeParaMostrar());

        insercaoRealm
                .getCustomRealmObject()
                .importarRegistros(importacaoController, insercaoRealm, isSincronizacaoParcial);

    }

    /**
     * Same as the Realm path, with the SQLite DAO reading the line's fields through
     * importacaoController.
     */
    private void importarTabelaSqlite() {

        atualizarInformacoesDeImportacao(++countRegistroAtual, totalRegistros, insercaoSqlite.getNomeTabelaExibicao());

        insercaoSqlite
                .getCustomDAO().importarRegistros(importacaoController);

    }

    private void atualizarBaseDeDados() {

        try {

            AtualizacaoBaseDeDados atualizacaoBaseDeDados = new AtualizacaoBaseDeDados();
            StringBuilder erro = new StringBuilder();

            try {
                atualizacaoBaseDeDados.criarVendedorTODOSSeNaoExistir();
                atualizacaoBaseDeDados.definirVendedorTODOSSelecionadoSePrecisar();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_ao_criar_o_vendedor_todos_erro_s), e.getMessage()));
            }


            try {
                AtualizaDialog(RString.obter(ctx, R.string.removendo_registros_temporarios));
                atualizacaoBaseDeDados.limparMemoriaTempRealmDB();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_limpeza_da_mem_ria_tempor_ria_do_banco_de_dados_erro_s),
                        e.getMessage()));
            }

            try {
                atualizacaoBaseDeDados.excluirRegistrosDescontoValorPedidoSemId();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_exclus_o_dos_registros_de_descontovalorpedido_sem_id_erro_s),
                        e.getMessage()));
            }

            if (! ImportouAlgumRegistro) {
                return;
            }

            try {
                AtualizaDialog(RString.obter(ctx, R.string.atualizando_contagens_de_estoque));
                atualizacaoBaseDeDados.atualizarContagemEstoque();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_atualiza_o_da_contagem_de_estoque_erro_s),
                        e.getMessage()));
            }

            try {
                AtualizaDialog(RString.obter(ctx, R.string.atualizando_tabela_de_produtos));
                atualizacaoBaseDeDados.atualizarDescricaoPesquisaProdutos();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_atualiza_o_da_descri_o_pesquisa_do_produto_erro_s),
                        e.getMessage()));
            }

            try {
                AtualizaDialog(RString.obter(R.string.atualizando_grupos_de_produto));
                atualizacaoBaseDeDados.atualizarGrupoProdutoHierarquia();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_atualiza_o_dos_grupos_de_produto_erro_s),
                        e.getMessage()));
            }

            try {
                atualizacaoBaseDeDados.recriarTabelaProdutosTemp();
            } catch (Exception e) {
                erro.append(String.format(RString.obter(R.string.aconteceu_o_erro_na_atualiza_o_da_tabela_temporaria_da_composi_o_pre_os_produtos_erro_s),
                        e.getMessage()));
            }

            // Not wrapped in its own try; an exception here goes to the outer handler and skips
            // the steps after it.
            LogFuncionalidadePedidoController.apagarRegistrosAntigos();

            // Falha na compactação é ignorada
            try {
                AtualizaDialog(RString.obter(ctx, R.string.compactando_banco_de_dados));
                RealmUtils.compactarBanco();
            } catch(Exception e){}

            if(erro.length() > 0)
                throw new Exception(erro.toString());

        } catch (Exception ex) {
            MyException.capturarException(ex);
        }

    }

    /**
     * A seller who is not a manager always has themselves as the selected vendor; a manager keeps
     * the current selection unless the selected vendor is no longer among those they manage.
     */
    private void VerificarSeVendedorSelecionadoContinuaNaEquipe(){

        if (!Util.getVendedorLogado().isGerente()) {

            VendedorDAO.getInstance().SalvarVendedorSelecionado(Util.getVendedorLogado());

        } else if (!VendedorDAO.getInstance().isVendedorSelecionadoNaListaDeVendedoresGerenciados()) {

            VendedorDAO.getInstance().SalvarVendedorSelecionado(Util.getVendedorLogado());

        }

    }

    /**
     * Reads the integer after the first '=': SUCESSO=45=1020 gives 45. A missing or non-numeric
     * field throws.
     */
    private int getIdRetorno(String retorno) {
        return Integer.valueOf(retorno.split("=")[1]);
    }

    /**
     * Authenticates the seller before exporting. Exceptions other than a server 500 abort the
     * sync, and the dialog is hidden in every case.
     */
    private void AutenticaVendedor() throws Exception {

        try {

            AutenticacaoVendedor autenticacaoVendedor = new AutenticacaoVendedor();
            autenticacaoVendedor
                    .setContext(ctx)
                    .executar();

        }catch (Status500Exception e){
            // Erro 500 na autenticação é ignorado e a sincronização continua
        } finally{
            OcultaDialog();
        }

    }

    // DEFINIÇÃO DE FUNÇÕES PARA PADRONIZAR AS MENSAGENS DA EXPORTAÇÃO

    private String criarStringTabelaExcluida(String nomeTabela){
        // Table name, then the plural deleted label and a trailing space.
        return String.format("%s %s ", nomeTabela, ctx.getString(R.string.excluidos));
    }

    private String criarStringTabelaExportacao(String nomeTabela){
        // Exporting label followed by the table name.
        return String.format("%s %s", ctx.getString(R.string.exportando), nomeTabela);
    }

    private String criarStringTabelaExportados(String nomeTabela){
        // Table name, then the exported label and a trailing space, so a count can follow, as
        // ExportarContagemEstoque appends one.
        return String.format("%s %s ", nomeTabela, ctx.getString(R.string.exporados));
    }

    // mesmo formato de criarStringTabelaExportacao
    private String criarStringExportandoTabela(String nomeTabela){
        return String.format("%s %s", ctx.getString(R.string.exportando), nomeTabela);
    }

    private String criarStringExportandoTabelaExcluida(String nomeTabela){
        // Exporting label, table name and the singular deleted label.
        return String.format("%s %s %s",
                ctx.getString(R.string.exportando),
                nomeTabela,
                ctx.getString(R.string.excluido));
    }

    private String criarStringTabelaExcluidaExportada(String nomeTabela){
        // Table name, deleted label and exported label, with a trailing space.
        return String.format("%s %s %s ",
                nomeTabela,
                ctx.getString(R.string.excluidos),
                ctx.getString(R.string.exporados));
    }

    /**
     * Without a complement, the message is the error label and the table name, with the error text
     * on the next line. With one, the complement follows the table name, and the error text is
     * preceded by the server-response label. Lines are separated by CRLF.
     */
    private String criarStringErroNaExportacaoDeTabela(String nomeTabela, String complemento, String msg){

        if (complemento == null){
            return String.format("%s %s.\r\n%s",
                    ctx.getString(R.string.ocorreu_erro_ao_exportar),
                    nomeTabela,
                    msg);
        }

        return String.format("%s %s %s.\r\n%s %s",
                ctx.getString(R.string.ocorreu_erro_ao_exportar),
                nomeTabela,
                complemento,
                ctx.getString(R.string.retorno_do_servidor),
                msg);
    }

    /**
     * Skips tables with no display name. The summary entry is added only when the position equals
     * the announced total exactly, so a block of 3 lines logs it on its third line with count 3.
     */
    private void atualizarInformacoesDeImportacao(int positionAtual,
                                                  int totalRegistros,
                                                  String nomeTabela){

        if (nomeTabela.isEmpty())
            return;

        AtualizaProgressoImportacao(positionAtual, totalRegistros, nomeTabela);

        if (positionAtual == totalRegistros) {

            String nomeTabelaAdicionar = String.format(RString.obter(ctx, R.string.x_importados_), nomeTabela );

            adicionarLogImportacao(nomeTabelaAdicionar, positionAtual);

        }
    }

    /**
     * Same as atualizarInformacoesDeImportacao, but with the deleted wording and without the
     * empty-name check; excluirRegistrosSqlite makes that check itself.
     */
    private void atualizarInformacoesDeExclusao(int positionAtual, int totalRegistros, String nomeTabela){

        AtualizaProgressoExclusao(positionAtual, totalRegistros, nomeTabela);

        if (positionAtual == totalRegistros){

            String nomeTabelaAdicionar = String.format(RString.obter(ctx, R.string.x_excluidos_), nomeTabela);

            adicionarLogImportacao(nomeTabelaAdicionar, positionAtual);

        }

    }

    private void exibirLogDetalhadoSeForDEBUG(Exception ex) {

    }

    /**
     * Year and month pair of a monthly file. Value equality on both fields lets the HashSet in
     * Executar merge duplicates and lets List.remove drop a retried month.
     */
    class HistoricoMensal {

        String mes;
        String ano;

        /**
         * Parameter order is year first, then month.
         */
        public HistoricoMensal(String ano, String mes) {
            this.ano = ano;
            this.mes = mes;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            HistoricoMensal that = (HistoricoMensal) o;
            return Objects.equals(ano, that.ano) && Objects.equals(mes, that.mes);
        }

        @Override
        public int hashCode() {
            return Objects.hash(ano, mes);
        }

    }

}

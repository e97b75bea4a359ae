/*
 * Stores visit and sales events in Realm: each one is tied to a client, an order and a vendor,
 * with dates, coordinates and photo metadata held as JSON text. Static helpers open their own
 * Realm through RealmUtils or take one from the caller; they create events for orders and
 * check-ins inside transactions, stamp check-outs, and build the filtered lists used by screens,
 * export and photo download. Most of these helpers depend on the logged-in vendor from Util. For
 * check-in photos, the camera's temporary file is saved under the event's uniqueId and described
 * by getJsonFoto with "enviado" set to "0"; that text is what the export queries search for. Rows
 * arrive from import through criarByTokenizer and leave through obterParametrosExportacao as Gson
 * JSON.
 */
package br.com.fennofen.demander.dominio.realm.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.ui.ordenacao_campo.OrdenacaoCampo;
import br.com.fennofen.demander.negocio.ui.periodo_spinner.PeriodoData;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import com.google.gson.GsonBuilder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Realm model and import target. Instances returned by the list helpers are mostly detached copies
 * made with copyFromRealm, but obterUltimoEventoCheckinDoCliente and the export lists return
 * managed objects bound to the caller's Realm.
 */
public class Evento extends RealmObject implements iImportacaoRealm<Evento> {
    /**
     * Primary key. It gets a fresh Util.gerarUId() value both when an event is created locally and
     * when one is imported, so it is not the key used for delete/update during import.
     */
    @PrimaryKey
    private String uid;
    /**
     * Numeric id. obterProximoId derives the next one from it, and colunaDeleteUpdate names it as
     * the import's match column.
     */
    private Integer idEvento;
    private Integer numEvento;
    private String descricao;
    private String contato;
    private String conclusao;
    private Integer codVendedor;
    private String codTipoEvento;
    private String codStatusEvento;
    /**
     * Text id built by gerarUniqueID, such as "V7-" followed by a timestamp and a sequence number.
     * Photo files are named after it.
     */
    private String uniqueId;
    private String uniqueIdCliente;
    private String uniqueIDPedido;
    private Date dataInclusao;
    private Date dataAgendamento;
    private Date dataRealizacao;
    private Boolean encerrado;
    /**
     * Flags the row for upload. listarParaExportacao matches only true, so a null value is never
     * exported.
     */
    private Boolean precisaExportar;
    private String latitude;
    private String longitude;
    /**
     * Holds a single JSON object such as the one getJsonFoto builds. Its "enviado" value tells
     * sent ("1") apart from pending ("0").
     */
    private String jsonFotos;
    private Integer codVendedorContato;
    private Boolean precisaBaixarFoto;
    private String jsonCamposAuxiliares;

    public String getJsonCamposAuxiliares() {
        return jsonCamposAuxiliares;
    }

    public void setJsonCamposAuxiliares(String jsonCamposAuxiliares) {
        this.jsonCamposAuxiliares = jsonCamposAuxiliares;
    }

    public Integer getCodVendedorContato() {
        return codVendedorContato;
    }

    public void setCodVendedorContato(Integer codVendedorContato) {
        this.codVendedorContato = codVendedorContato;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * True only when DirectoryUtils finds a most-recent photo file for this uniqueId and that file
     * exists on disk.
     */
    public boolean fotoExisteNoDispositivo() {
        File foto = DirectoryUtils.getFotoEventoMaisRecentePorNome(getUniqueId());
        return foto != null && foto.exists();
    }

    public Boolean getPrecisaBaixarFoto() {
        return precisaBaixarFoto;
    }

    public void setPrecisaBaixarFoto(Boolean precisaBaixarFoto) {
        this.precisaBaixarFoto = precisaBaixarFoto;
    }

    public String getJsonFotos() {
        return jsonFotos;
    }

    public void setJsonFotos(String jsonFotos) {
        this.jsonFotos = jsonFotos;
    }

    public boolean isPrecisaExportar() {
        // A null flag counts as not needing export, which matches listarParaExportacao, since that
        // query ignores null rows.
        if (getPrecisaExportar() == null) return false;
        return getPrecisaExportar();
    }

    public boolean isEncerrado() {
        // A null flag counts as closed here. The encerrado filters in listarAtivos compare against
        // true or false exactly, though, so null rows match neither of them.
        if (getEncerrado() == null) return true;
        return getEncerrado();
    }

    public Pedido getPedido() {
        // Looked up through the SQLite DAO on every call; nothing is cached on the event.
        return PedidoDAO.getInstance().FindOneByUniqueID(getUniqueIDPedido());
    }

    public Cliente getCliente() {
        return ClienteDAO.getInstance().FindOneByUniqueId(getUniqueIdCliente());
    }

    public Integer getIdEvento() {
        return idEvento;
    }

    public void setIdEvento(Integer idEvento) {
        this.idEvento = idEvento;
    }

    public String getUniqueIdCliente() {
        return uniqueIdCliente;
    }

    public void setUniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
    }

    public String getUniqueIDPedido() {
        return uniqueIDPedido;
    }

    public void setUniqueIDPedido(String uniqueIDPedido) {
        this.uniqueIDPedido = uniqueIDPedido;
    }

    public Integer getNumEvento() {
        return numEvento;
    }

    public void setNumEvento(Integer numEvento) {
        this.numEvento = numEvento;
    }

    public String getCodTipoEvento() {
        return codTipoEvento;
    }

    public void setCodTipoEvento(String codTipoEvento) {
        this.codTipoEvento = codTipoEvento;
    }

    public Date getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Date getDataAgendamento() {
        return dataAgendamento;
    }

    public void setDataAgendamento(Date dataAgendamento) {
        this.dataAgendamento = dataAgendamento;
    }

    public Date getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(Date dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getConclusao() {
        return conclusao;
    }

    public void setConclusao(String conclusao) {
        this.conclusao = conclusao;
    }

    public Integer getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(Integer codVendedor) {
        this.codVendedor = codVendedor;
    }

    public Boolean getEncerrado() {
        return encerrado;
    }

    public void setEncerrado(Boolean encerrado) {
        this.encerrado = encerrado;
    }

    public Boolean getPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(Boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCodStatusEvento() {
        return codStatusEvento;
    }

    public void setCodStatusEvento(String codStatusEvento) {
        this.codStatusEvento = codStatusEvento;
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

    /**
     * Without a scheduled date this returns the fixed text. Otherwise it prefixes the weekday from
     * DataUtils to the "date às time" string from getDataHoraAgendamentoFormatada.
     */
    public String obterDescricaoDataAgendamento() {
        if (this.getDataAgendamento() == null) {
            return "Sem data definida";
        }

        return String.format("%s %s", DataUtils.obterDiaDaSemana(getDataAgendamento()), getDataHoraAgendamentoFormatada());
    }

    /**
     * Scans the whole table for the largest idEvento. For example, a maximum of 41 gives 42, and
     * an empty table, where max returns null, gives 1.
     */
    public static Integer obterProximoId(Realm realm) {
        Number maiorId = realm.where(Evento.class).max("idEvento");
        if (maiorId != null) {
            return maiorId.intValue() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Falls back to the "not found" string resource when codTipoEvento matches no TipoEvento.
     */
    public String getTitulo() {
        if (getTipoEvento() == null) {
            return RString.obter(R.string.nao_encontrado);
        }

        return getTipoEvento().getDescricao();
    }

    public String getDataHoraInclusaoFormatada() {
        // A new formatter is built per call with the device's default locale. A null inclusion
        // date yields an empty string, not null.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm");
        if (this.getDataInclusao() == null) {
            return "";
        }

        return dateFormat.format(getDataInclusao());
    }

    public String getHoraAgendamentoFormatada() {
        if (this.getDataAgendamento() == null) {
            return "";
        }

        return Data.TimeToStr(getDataAgendamento());
    }

    public String getDataAgendamentoFormatada() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        if (this.getDataAgendamento() == null) {
            return "";
        }

        return dateFormat.format(getDataAgendamento());
    }

    /**
     * Returns null, not an empty string, if either part is empty. Otherwise it joins them as
     * "dd/MM/yy às " plus the time text from Data.TimeToStr.
     */
    public String getDataHoraAgendamentoFormatada() {
        if (Util.isEmpty(getDataAgendamentoFormatada()))
            return null;

        if (Util.isEmpty(getHoraAgendamentoFormatada()))
            return null;

        return String.format("%s %s %s", getDataAgendamentoFormatada(), "às", getHoraAgendamentoFormatada());
    }

    /**
     * The two name getters differ on a missing vendor code or record: this one returns null, while
     * getNomeVendedorContato returns "".
     */
    public String getNomeVendedor() {
        if (getCodVendedor() != null) {
            Vendedor vendedor = VendedorDAO.getInstance().FindOneByCodigo(Integer.toString(getCodVendedor()));

            if (vendedor != null) {
                return vendedor.getNome();
            }
        }

        return null;
    }

    public String getNomeVendedorContato() {
        if (getCodVendedorContato() != null) {
            Vendedor vendedor = VendedorDAO.getInstance().FindOneByCodigo(Integer.toString(getCodVendedorContato()));

            if (vendedor != null) {
                return vendedor.getNome();
            }
        }

        return "";
    }

    public String getNomeCliente() {
        Cliente cliente = getCliente();
        if (cliente != null) {
            return cliente.getDescricaoComCodigoParaExibirNosBotoes();
        }

        return null;
    }

    /**
     * Builds the photo descriptor stored in jsonFotos. "enviado" starts as "0", which is exactly
     * what obterFiltroFotoNaoEnviadaJson searches for, so a new photo is picked up by
     * listarComFotosParaExportacao.
     */
    public static JSONObject getJsonFoto(File file, String uniquiIdEvento) throws Exception {
        JSONObject objetoFoto = new JSONObject();

        objetoFoto.put("idClienteFennofen", Util.getClienteFennofen().getCodigo());
        objetoFoto.put("nomeFoto", file.getName());
        objetoFoto.put("extensao", "png");
        objetoFoto.put("uniqueIdEvento", uniquiIdEvento);
        objetoFoto.put("enviado", "0");

        return objetoFoto;
    }

    /**
     * Any failure, whether null or malformed jsonFotos or a missing "enviado" key, is swallowed
     * and reported as not sent.
     */
    public boolean jaEnviouFotoAoS3() {
        try {
            JSONObject objetoJSON = new JSONObject(getJsonFotos());
            return objetoJSON.getString("enviado").equals("1");
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * If a file named foto_evento.jpeg exists in the event images folder, it is first renamed to
     * "<uniqueID>.png", so the lookup below then finds it for whichever id asked first. Returns
     * null when no "<uniqueID>.png" exists.
     */
    public static File getFotoEvento(String uniqueID) {
        File antiga = new File(DirectoryUtils.getCaminhoPastaImagensEvento() + "/foto_evento" + ".jpeg");

        if (antiga.exists()) {
            File novaComUniqueID = new File(DirectoryUtils.getCaminhoPastaImagensEvento() + "/" + uniqueID + ".png");
            antiga.renameTo(novaComUniqueID);
        }

        File foto = new File(DirectoryUtils.getCaminhoPastaImagensEvento() + "/" + uniqueID + ".png");
        if (foto.exists()) {
            return foto;
        } else {
            return null;
        }
    }

    /**
     * Turns the camera's temporary capture into the event's permanent photo. The temp file is read
     * through a FileProvider content URI, decoded into a Bitmap and rotated by ImageUtil. It is
     * then written as JPEG at quality 75 to "<uniqueID>.png" in the event images folder, and the
     * temp file is deleted afterwards. Any failure throws, and when called from
     * criarEventoParaCheckin that aborts the whole check-in transaction.
     */
    public static File getFotoEventoCheckin(Context context, String uniqueID) throws Exception {
        File fotoEventoCheckinTemp = DirectoryUtils.getFotoEventoCheckinTemp();
        Uri uri = FileProvider.getUriForFile(context, "br.com.fennofen.demander.provider", DirectoryUtils.getFotoEventoCheckinTemp());
        Bitmap fotoEvento = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);

        File diretorio = new File(DirectoryUtils.getCaminhoPastaImagensEvento());

        // The images folder may not exist yet on first use, so it is created before the output
        // path is written.
        if (!diretorio.exists()) {
            diretorio.mkdirs();
        }

        String outputDirCompleto = diretorio.getAbsolutePath() + "/" + uniqueID + ".png";

        if (fotoEventoCheckinTemp != null) {
            fotoEvento = ImageUtil.rotacionarImagem(fotoEventoCheckinTemp, fotoEvento);
        }

        // Rotation can yield null, in which case nothing is written and the temp file is left in
        // place.
        if (fotoEvento == null) {
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        fotoEvento.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] byteArray = stream.toByteArray();

        try (FileOutputStream fileOutput = new FileOutputStream(outputDirCompleto)) {
            fileOutput.write(byteArray);
        }

        DirectoryUtils.getFotoEventoCheckinTemp().delete();

        return new File(outputDirCompleto);
    }

    /**
     * Finds the first TipoEvento whose "codigo" equals codTipoEvento, or returns null.
     */
    public TipoEvento getTipoEvento() {
        TipoEvento tipoEvento = (TipoEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoEvento.class, "codigo", codTipoEvento);

        if (tipoEvento != null) {
            return tipoEvento;
        }

        return null;
    }

    public Vendedor getVendedorContato() {
        if (getCodVendedorContato() == null) {
            return null;
        }

        return VendedorDAO.getInstance().FindOneByCodigo(getCodVendedorContato());
    }

    public StatusEvento getStatusEvento() {
        StatusEvento statusEvento = (StatusEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(StatusEvento.class, "codigo", codStatusEvento);

        if (statusEvento != null) {
            return statusEvento;
        }

        return null;
    }

    /**
     * Returns managed rows bound to the caller's Realm, which must stay open while they are used.
     * The logged vendor's code must parse as an int.
     */
    public static List<Evento> listarComFotosParaExportacao(Realm realm) {
        return realm.where(Evento.class)
                .equalTo("codVendedor", Integer.parseInt(Util.getVendedorLogado().getCodigo()))
                .contains("jsonFotos", obterFiltroFotoNaoEnviadaJson())
                .findAll();
    }

    /**
     * Same as the jsonFotos export, but it searches the escaped form described below. For example,
     * it matches \"enviado\":\"0\" inside a JSON string value.
     */
    public static List<Evento> listarCamposAuxiliaresComFotosParaExportacao(Realm realm) {
        return realm.where(Evento.class)
                .equalTo("codVendedor", Integer.parseInt(Util.getVendedorLogado().getCodigo()))
                .contains("jsonCamposAuxiliares", obterFiltroFotoNaoEnviadaCamposAuxiliaresJson())
                .findAll();
    }

    /**
     * Builds the literal text "enviado":"0", quotes included, for a substring match. It relies on
     * jsonFotos being stored without spaces around the colon.
     */
    private static String obterFiltroFotoNaoEnviadaJson() {
        String aspas = "\"";
        return aspas + "enviado" + aspas + ":" + aspas + "0" + aspas;
    }

    // Os campos auxiliares guardam o JSON da foto como texto escapado
    private static String obterFiltroFotoNaoEnviadaCamposAuxiliaresJson() {
        String aspasEscapadas = "\\\"";
        return aspasEscapadas + "enviado" + aspasEscapadas + ":" + aspasEscapadas + "0" + aspasEscapadas;
    }

    /**
     * No vendor filter here: every event with a non-null, non-empty jsonFotos is returned. The
     * results are copied out because the Realm closes when the try block ends.
     */
    public static List<Evento> listarEventosComFotoParaDownload() {
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.copyFromRealm(realm.where(Evento.class)
                    .beginGroup()
                    .isNotNull("jsonFotos")
                    .and()
                    .isNotEmpty("jsonFotos")
                    .endGroup()
                    .findAll());
        }
    }

    /**
     * Creates the event that records an emitted order. The code "10" is a TipoEvento operation
     * type; if no event type uses it, the method returns silently without creating anything.
     */
    public static void criarEventoParaPedido(Pedido pedido, double latitude, double longitude) {
        String codigoTipoOperacaoEventoPedido = "10";

        if (TipoEvento.seNaoexistirTipoEventoComTipoOperacaoEvento(codigoTipoOperacaoEventoPedido)) {
            return;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            // The RuntimeException thrown inside this lambda propagates out of the
            // try-with-resources to the caller after the Realm is closed.
            realm.executeTransaction(realmObjeto -> {
                // The catch sits inside the transaction and rethrows, so executeTransaction
                // cancels and nothing is written.
                try {
                    // Generated inside the transaction, so a missing logged-in vendor ends up in
                    // the catch below and is rethrown to the caller.
                    String uniqueId = Evento.gerarProximoUniqueID();
                    // The Realm primary key comes from Util.gerarUId(), separate from the
                    // vendor-based uniqueId above.
                    Evento evento = realmObjeto.createObject(Evento.class, Util.gerarUId());
                    evento.setNumEvento(0);
                    evento.setDataInclusao(Data.Agora());
                    evento.setDataAgendamento(Data.Agora());
                    evento.setUniqueId(uniqueId);
                    evento.setCodTipoEvento(TipoEvento.getCodTipoEventoComCodTipoOperacaoEvento(codigoTipoOperacaoEventoPedido));
                    evento.setCodStatusEvento(StatusEvento.getCodigoStatusQueConsideraFechado());
                    // The logged vendor's code must parse as an int; a non-numeric code lands in
                    // the catch and aborts the transaction.
                    evento.setCodVendedor(Integer.parseInt(Util.getVendedorLogado().getCodigo()));
                    evento.setEncerrado(false);
                    evento.setConclusao(RString.obter(R.string.pedido_emitido));
                    evento.setUniqueIdCliente(pedido.getCliente().getUniqueId());
                    evento.setUniqueIDPedido(pedido.getUniqueID());
                    // The description is filled from a string resource with the order code, its
                    // total value and the current date-time.
                    evento.setDescricao(RString.obter(R.string.pedido_x_feito_no_valor_de_x_em_x, pedido.getCodigo(), pedido.getValorTotalPedido(), Data.DateTimeToStr(Data.Agora())));
                    evento.setLatitude(Double.toString(latitude));
                    evento.setLongitude(Double.toString(longitude));
                    // This makes the new row part of listarParaExportacao.
                    evento.setPrecisaExportar(true);
                } catch (Exception e) {
                    MyException.capturarException(e);
                    Mensagem.exibeToastShort(MyApplication.getContext(), MyApplication.getContext().getString(R.string.problema_ao_cadastrar_checkin));
                    throw new RuntimeException(e);
                }
            });
        }
    }

    /**
     * Records a check-in at the client's location, using operation type "40". A missing event type
     * only shows a toast. The uniqueId is generated outside the transaction, so a missing logged
     * vendor surfaces as the declared ETryedExceptionSemSentry and skips both toasts below.
     */
    public static void criarEventoParaCheckin(Context context, Cliente cliente, double latitude, double longitude) throws ETryedExceptionSemSentry {
        String codigoTipoOperacaoEvento = "40";

        if (TipoEvento.seNaoexistirTipoEventoComTipoOperacaoEvento(codigoTipoOperacaoEvento)) {
            MyToast.longoComFundoPreto(RString.obter(R.string.nenhum_tipo_evento_acordo_para_checkin), Gravity.BOTTOM);
            return;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            String uniqueId = Evento.gerarProximoUniqueID();
            realm.executeTransaction(realmObjeto -> {
                // Every exception inside the transaction, including photo-saving errors, is
                // wrapped in a RuntimeException carrying the localized message. executeTransaction
                // then cancels, and the outer catch shows that message instead of the success
                // toast.
                try {
                    Evento evento = realmObjeto.createObject(Evento.class, Util.gerarUId());
                    evento.setNumEvento(0);
                    evento.setDataInclusao(Data.Agora());
                    evento.setDataAgendamento(Data.Agora());
                    evento.setUniqueId(uniqueId);
                    evento.setCodTipoEvento(TipoEvento.getCodTipoEventoComCodTipoOperacaoEvento(codigoTipoOperacaoEvento));
                    evento.setCodStatusEvento(StatusEvento.getCodigoStatusQueConsideraFechado());
                    evento.setCodVendedor(Integer.parseInt(Util.getVendedorLogado().getCodigo()));
                    evento.setEncerrado(false);
                    evento.setUniqueIdCliente(cliente.getUniqueId());
                    evento.setDescricao(RString.obter(R.string.checkin_efetuado));
                    evento.setLatitude(Double.toString(latitude));
                    evento.setLongitude(Double.toString(longitude));
                    evento.setPrecisaExportar(true);

                    // The photo is optional. With no usable photo the event is still saved, just
                    // without jsonFotos.
                    File fotoEvento = getFotoEventoCheckin(context, uniqueId);
                    if (fotoEvento != null && fotoEvento.exists()) {
                        evento.setJsonFotos(getJsonFoto(fotoEvento, uniqueId).toString());
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e.getLocalizedMessage(), e);
                }
            });

            Mensagem.exibeToastLong(context, context.getString(R.string.checkin_cadastrado_com_sucesso));
        } catch (RuntimeException e) {
            Mensagem.exibeToastLong(context, e.getLocalizedMessage());
        }
    }

    /**
     * Stamps the check-out time on the client's latest check-in event and queues it for export.
     * The same Realm is passed on because the returned event is managed and can only be changed
     * inside a transaction on that instance.
     */
    public static void cadastrarCheckout(Context context, Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            Evento evento = obterUltimoEventoCheckinDoCliente(realm, cliente.getUniqueId());
            if (evento != null) {
                realm.executeTransaction(realmObject -> {
                    evento.setDataRealizacao(Data.Agora());
                    evento.setPrecisaExportar(true);
                });
            }

            // Shown even when no matching event was found and nothing changed.
            Mensagem.exibeToastLong(context, context.getString(R.string.checkout_cadastrado_com_sucesso));
        } catch (Exception e) {
            Mensagem.exibeToastLong(context, e.getLocalizedMessage());
            MyException.capturarException(e);
        }
    }

    /**
     * Returns the logged vendor's most recently included type "40" event, but only while it has no
     * dataRealizacao. Older events are not examined, so a completed latest check-in yields null
     * even if an earlier one is open.
     */
    public static Evento obterUltimoEventoSeNaoTiverDataRealizacao() {
        String codTipoEventoComCodTipoOperacaoEvento = TipoEvento.getCodTipoEventoComCodTipoOperacaoEvento("40");
        if (Util.isEmpty(codTipoEventoComCodTipoOperacaoEvento)) return null;

        int codVendedor = Integer.parseInt(Util.getVendedorLogado().getCodigo());
        try (Realm realm = RealmUtils.getRealm()) {
            RealmResults<Evento> eventos = realm.where(Evento.class)
                    .equalTo("codTipoEvento", codTipoEventoComCodTipoOperacaoEvento)
                    .equalTo("codVendedor", codVendedor)
                    .sort("dataInclusao", Sort.DESCENDING)
                    .findAll();

            if (eventos.isEmpty()) return null;

            Evento evento = eventos.first();

            if (Util.isNotEmpty(evento.getDataRealizacao())) return null;

            // Copied so that the caller can use the event after the Realm closes.
            return realm.copyFromRealm(evento);
        }
    }

    /**
     * Matches events of this client and logged vendor whose type is the one mapped to operation
     * "50" or "40", newest inclusion first. The result is managed and bound to the given Realm.
     */
    public static Evento obterUltimoEventoCheckinDoCliente(Realm realm, String uniqueIdCliente) {
        int codVendedor = Integer.parseInt(Util.getVendedorLogado().getCodigo());
        RealmResults<Evento> eventos = realm.where(Evento.class)
                .equalTo("uniqueIdCliente", uniqueIdCliente)
                .beginGroup()
                .equalTo("codTipoEvento", TipoEvento.getCodTipoEventoComCodTipoOperacaoEvento("50"))
                .or()
                .equalTo("codTipoEvento", TipoEvento.getCodTipoEventoComCodTipoOperacaoEvento("40"))
                .endGroup()
                .equalTo("codVendedor", codVendedor)
                .sort("dataInclusao", Sort.DESCENDING)
                .findAll();

        if (eventos.isEmpty()) return null;

        return eventos.first();
    }

    /**
     * Only rows whose precisaExportar is exactly true are returned; nulls are left out.
     */
    public static List<Evento> listarParaExportacao(Realm realm) {
        return CustomRealmQuerys.obterTodosByColunaValor(realm, Evento.class, "precisaExportar", true);
    }

    /**
     * Without a logged vendor the vendor filter is skipped and every vendor's events for today are
     * returned. "Today" runs from Util's 00 time to its 23 time on Data.Hoje().
     */
    public static List<Evento> listarAtivosDeHojeDoVendedorLogado() {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmQuery<Evento> query = realm.where(Evento.class);
            Vendedor vendedor = Util.getVendedorLogado();

            if (vendedor != null) {
                query.equalTo("codVendedor", Integer.parseInt(vendedor.getCodigo()));
            }

            query.greaterThanOrEqualTo("dataAgendamento", Util.getDataHora00(Data.Hoje()))
                    .lessThanOrEqualTo("dataAgendamento", Util.getDataHora23(Data.Hoje()));

            query.sort("dataAgendamento", Sort.DESCENDING);

            return realm.copyFromRealm(query.findAll());
        }
    }

    /**
     * Passing empty text and type and null period and ordering disables those filters, so results
     * sort by dataInclusao, newest first.
     */
    public static List<Evento> listarAtivos(Cliente cliente, boolean mostrarAbertos, boolean mostrarEncerrados) {
        return listarAtivos(cliente, "", "", mostrarAbertos, mostrarEncerrados, null, null);
    }

    public static List<Evento> listarAtivos(Cliente cliente,
                                            String textoBusca,
                                            String codEventoTipo,
                                            boolean mostrarAbertos,
                                            boolean mostrarEncerrados,
                                            PeriodoData periodo,
                                            OrdenacaoCampo ordenacao) {
        try (Realm realm = RealmUtils.getRealm()) {
            RealmQuery<Evento> query = realm.where(Evento.class);
            // Numeric text searches contato or numEvento. For example, "123" matches contato
            // containing "123" (case-insensitive) or numEvento 123, while "abc" fails parseInt and
            // falls back to searching contato only.
            if (!Util.isEmpty(textoBusca)) {
                try {
                    int valorTextoNumerico = Integer.parseInt(textoBusca);
                    query.beginGroup()
                            .contains("contato", textoBusca, Case.INSENSITIVE)
                            .or()
                            .equalTo("numEvento", valorTextoNumerico)
                            .endGroup();
                } catch (Exception e) {
                    query.contains("contato", textoBusca, Case.INSENSITIVE);
                }
            }

            if (cliente != null) query.equalTo("uniqueIdCliente", cliente.getUniqueId());
            if (!Util.isEmpty(codEventoTipo)) query.equalTo("codTipoEvento", codEventoTipo);

            // When both flags are true, or both are false, no encerrado filter is added, so open
            // and closed events are listed together.
            if (mostrarAbertos && !mostrarEncerrados) {
                query.equalTo("encerrado", false);
            }
            if (!mostrarAbertos && mostrarEncerrados) {
                query.equalTo("encerrado", true);
            }

            Vendedor vendedorSelecionado = Util.getVendedorSelecionado();
            if (vendedorSelecionado != null && !vendedorSelecionado.isVendedorTODOS()) {
                query.beginGroup();
                query.equalTo("codVendedor", Integer.parseInt(vendedorSelecionado.getCodigo()));
                query.or();
                query.equalTo("codVendedorContato", Integer.parseInt(vendedorSelecionado.getCodigo()));
                query.endGroup();
            }

            // The period applies to the date field chosen by the ordering, from the start of the
            // first day to the end of the last. Rows where that field is null are kept too.
            // Without an ordering the period is ignored.
            if (ordenacao != null && periodo != null && periodo.getDataInicial() != null && periodo.getDataFinal() != null) {
                query.beginGroup();
                query.greaterThanOrEqualTo(ordenacao.getNomeCampo(), Util.getDataHora00(periodo.getDataInicial()))
                        .lessThanOrEqualTo(ordenacao.getNomeCampo(), Util.getDataHora23(periodo.getDataFinal()));
                query.or();
                query.isNull(ordenacao.getNomeCampo());
                query.endGroup();
            }

            if (ordenacao != null) {
                query.sort(ordenacao.getNomeCampo(), ordenacao.isAscending() ? Sort.ASCENDING : Sort.DESCENDING);
            } else {
                query.sort("dataInclusao", Sort.DESCENDING);
            }

            return realm.copyFromRealm(query.findAll());
        }
    }

    /**
     * Probes Realm with one query per candidate until a uniqueId is free. Each candidate re-reads
     * the clock, so later candidates differ in both time and sequence.
     */
    public static String gerarProximoUniqueID() throws ETryedExceptionSemSentry {
        Vendedor vendedor = Util.getVendedorLogado();

        int sequencia = 1;
        String uniqueIDGerado = gerarUniqueID(vendedor, sequencia);
        while (CustomRealmQuerys.temRegistroByColunaValor(Evento.class, "uniqueId", uniqueIDGerado)) {
            sequencia++;
            uniqueIDGerado = gerarUniqueID(vendedor, sequencia);
        }

        return uniqueIDGerado;
    }

    /**
     * A null vendor throws before any id is built. The format is "V", the vendor id, "-", epoch
     * milliseconds and the sequence with no separator; for example, vendor 7, clock 1234567890123
     * and sequence 1 give "V7-12345678901231".
     */
    private static String gerarUniqueID(Vendedor vendedor, int sequencia) throws ETryedExceptionSemSentry {
        if (vendedor == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhum_vendedor_informado));
        }

        return "V" + vendedor.getIdVendedor() + "-" + Calendar.getInstance().getTimeInMillis() + sequencia;
    }

    /**
     * Serializes this event with Gson, formatting dates as yyyy-MM-dd HH:mm:ss. The JSON is added
     * to the default POST parameters under the name held in the "evento" string resource.
     */
    public List<NameValuePair> obterParametrosExportacao() {
        List<NameValuePair> httpParametros = Util.getDefaultPostParameters();

        String jsonEvento = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
                .toJson(this);

        String nomeParametro = RString.obter(R.string.evento);
        httpParametros.add(new BasicNameValuePair(nomeParametro, jsonEvento));

        return httpParametros;
    }

    @Override
    public Evento criarByTokenizer(StringTokenizer stringTokenizer) {
        Evento evento = new Evento();

        evento.setUid(Util.gerarUId());
        evento.setIdEvento(MStringTokenizer.converterParaInt(stringTokenizer));
        evento.setNumEvento(MStringTokenizer.converterParaInt(stringTokenizer));
        evento.setDescricao(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setContato(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setConclusao(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setCodVendedor(MStringTokenizer.converterParaInt(stringTokenizer));
        evento.setCodTipoEvento(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setCodStatusEvento(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setUniqueId(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setUniqueIdCliente(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setUniqueIDPedido(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setDataInclusao(MStringTokenizer.converterParaData(stringTokenizer));
        evento.setDataAgendamento(MStringTokenizer.converterParaData(stringTokenizer));
        evento.setDataRealizacao(MStringTokenizer.converterParaData(stringTokenizer));
        evento.setEncerrado(MStringTokenizer.converterParaBoolean(stringTokenizer));
        evento.setLatitude(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setLongitude(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setJsonFotos(MStringTokenizer.converterParaString(stringTokenizer));
        evento.setCodVendedorContato(MStringTokenizer.converterParaInt(stringTokenizer));
        evento.setJsonCamposAuxiliares(MStringTokenizer.converterParaString(stringTokenizer));

        return evento;
    }

    /**
     * Realm needs a public no-argument constructor to build managed proxies and copies.
     */
    public Evento() {
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idEvento";
    }

    @Override
    public String valorDeleteUpdate(Evento objeto) {
        // String.valueOf on a null Integer yields the text "null", which is then used as the match
        // value.
        return String.valueOf(objeto.getIdEvento());
    }
}

/*
 * Form field for a single photo that is stored as a file and exchanged with the form as JSON text
 * holding "nomeFoto", "enviado" and "extensao". Taking or viewing a photo first adds a headless
 * FragmentFoto to the activity's fragment manager and runs the pending transactions, so the camera
 * controller or image viewer gets an attached activity; the fragment is handed executarAoFinal,
 * which reloads the field from the file named after the component. setText strips the extension
 * and shows the local file if there is one; when the photo was already sent but is missing
 * locally, it starts a background download that calls atualizarImagem to redraw. definirValor and
 * obterValorDoCampo round-trip the JSON and keep any extra keys from jsonDados. comHandler,
 * setMyStartActivityResult and setMyRequestPermissionResult supply what tirarFoto hands on to the
 * fragment and the camera controller.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.aplicacao.base.FragmentStatica;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.aplicacao.tasks.BaixarFotoCampoAdicionalTask;
import br.com.fennofen.demander.aplicacao.tasks.SalvaFotoCampoAuxiliarTask;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoPorCameraController;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CampoAdicFoto extends RelativeLayout implements ICampoValidavel, ICampoAuxiliar {

    private TextView tvLabel;
    private ImageView ivFotoTirada;
    private ImageButton ibTirarFoto;
    private ImageButton ibRemoverImagem;
    private boolean required = false;
    private String textLabel = "Texto";
    private String nomeFoto = "";
    private String nomeComponente = "";
    private FragmentStatica.FragmentFoto auxiliary;
    /**
     * Initialised after the View constructor has stored the context, so getContext() works here; a
     * context that is not a FragmentActivity makes construction throw ClassCastException.
     */
    private final FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
    private Handler handler;

    /**
     * Holds the last JSON received through definirValor; obterValorDoCampo builds on it, so keys
     * this class does not manage are kept.
     */
    private String jsonDados;
    /**
     * Becomes true only when incoming JSON has "enviado" equal to "1"; nothing in this class sets
     * it back to false.
     */
    private boolean fotoJaEnviada = false;

    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;
    private boolean podeEditar = true;

    private final View.OnClickListener clickTirarFoto = (view) -> tirarFoto();

    /**
     * Opens the viewer only when the photo file exists locally; executePendingTransactions
     * attaches the fragment at once, so auxiliary.getActivity() is non-null when passed to the
     * viewer.
     */
    private final View.OnClickListener clickVisualizarFoto = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFoto)){
                auxiliary = new FragmentStatica.FragmentFoto();
                auxiliary.comNomeComponente(nomeComponente)
                        .comContext(getContext())
                        .comHandler(handler)
                        .comFragmentManager(fm)
                        .comRunnable(executarAoFinal);

                fm.beginTransaction().add(auxiliary, "FRAG_VISUALIZAR_FOTO_" + getNomeComponente()).commit();
                fm.executePendingTransactions();

                new VisualizadorDeImagem()
                        .setActivity(auxiliary.getActivity())
                        .setFoto(DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto))
                        .setPodeEditar(podeEditar)
                        .setRequestCodeForResult(FragmentStatica.FragmentFoto.VISUALIZAR_IMAGEM_EDITOR)
                        .executar();
            } else {
                Messages.ExibeAlertDialog(getContext(), getContext().getString(R.string.alerta), getContext().getString(R.string.nao_ha_nenhuma_foto_para_exibir));
            }
        }
    };

    /**
     * Asks for confirmation with the label text in the question; the "No" button has a null
     * listener, so it only closes the dialog.
     */
    private final View.OnClickListener clickRemoverImagem = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Util.isEmpty(nomeFoto)) {
                Messages.ExibeAlertDialog(
                        getContext(), getContext().getString(R.string.remover_imagem),
                        getContext().getString(R.string.deseja_remover_imagem) + tvLabel.getText().toString() + "?", true,
                        RString.obter(R.string.Sim), removerImagemClickSim, RString.obter(R.string.Nao), null
                );
            } else {
                Messages.ExibeAlertDialog(getContext(), getContext().getString(R.string.alerta), getContext().getString(R.string.nao_ha_nenhuma_foto_para_remover));
            }
        }
    };

    /**
     * The file is deleted before the name is cleared, and the field reads empty even when there is
     * no file to delete.
     */
    private final DialogInterface.OnClickListener removerImagemClickSim = (dialog, which) -> {
        if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFoto)){
            DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto).delete();
        }
        setText("");
    };

    /**
     * On success, saves the captured photo with SalvaFotoCampoAuxiliarTask through the fragment
     * and handler; both branches use auxiliary, so they depend on tirarFoto having set it.
     */
    private final CapturaFotoPorCameraController.CallbackFotoCapturada callbackFotoCapturada = new CapturaFotoPorCameraController.CallbackFotoCapturada() {
        @Override
        public void sucesso() {
            MyException.capturarErroDeSingletomPerdida("callbackFotoCapturada.sucesso");
            new SalvaFotoCampoAuxiliarTask()
                    .comContext(auxiliary.getContext())
                    .comFragment(auxiliary)
                    .comHandler(handler)
                    .inicializar()
                    .execute();
        }

        @Override
        public void erro(Exception e) {
            MyException.capturarErroDeSingletomPerdida("callbackFotoCapturada.erro -> " + e.getMessage());
            MetodosBaseActivity.ExibeExceptionAlert(auxiliary.getContext(), e);
        }
    };

    /**
     * Looks up the file by component name, not by nomeFoto, so after a capture the field takes the
     * saved file's name, which setText then strips of its extension.
     */
    private final Runnable executarAoFinal = () -> setText(DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeComponente).getName());

    /**
     * Rewrites the stored JSON with "enviado" set to "0", so obterValorDoCampo reports the photo
     * as not sent; when no JSON was received it does nothing.
     */
    private final Runnable atualizarFotoParaEnviar = new Runnable() {
        @Override
        public void run() {
            try {
                if (jsonDados != null && !Util.isEmpty(jsonDados)){
                    JSONObject jsonObject = new JSONObject(jsonDados);
                    jsonObject.put("enviado", "0");
                    jsonDados = jsonObject.toString();
                }
            } catch (Exception e){
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        }
    };

    /**
     * Runs after the download task; it redraws and shows the image only if the file now exists,
     * otherwise the image stays as it was.
     */
    private final Runnable atualizarImagem = new Runnable() {
        @Override
        public void run() {
            if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFoto)) {
                String fotoUri = "file" + ":////" + DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto).getAbsolutePath();
                setarFotoCampoAssinatura(fotoUri);
                ivFotoTirada.setVisibility(VISIBLE);
            }
        }
    };

    public CampoAdicFoto(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicFoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicFoto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    public CampoAdicFoto comHandler(Handler handler){
        this.handler = handler;
        return this;
    }

    /**
     * Only the take and remove buttons are disabled; tapping the image still opens the viewer,
     * which receives the same flag.
     */
    public CampoAdicFoto setPodeEditar(boolean podeEditar){
        this.podeEditar = podeEditar;
        this.ibRemoverImagem.setEnabled(podeEditar);
        this.ibTirarFoto.setEnabled(podeEditar);
        return this;
    }

    public CampoAdicFoto setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult){
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    public CampoAdicFoto setMyRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult){
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_foto, this);
        tvLabel = findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel);
        ivFotoTirada = findViewById(R.id.ivFotoTirada);
        // The image stays invisible until setText finds a photo to show.
        ivFotoTirada.setVisibility(INVISIBLE);
        ivFotoTirada.setOnClickListener(clickVisualizarFoto);
        ibTirarFoto = findViewById(R.id.ibTirarFoto);
        ibTirarFoto.setOnClickListener(clickTirarFoto);
        ibRemoverImagem = findViewById(R.id.ibRemoverImagem);
        ibRemoverImagem.setOnClickListener(clickRemoverImagem);
    }

    /**
     * Attaches the fragment, makes sure temp.jpeg exists in the root directory, then starts the
     * camera controller with that path; any exception, including file errors, is shown as an alert
     * through the fragment's context.
     */
    private void tirarFoto(){
        try {
            auxiliary = new FragmentStatica.FragmentFoto();
            auxiliary.comNomeComponente(nomeComponente)
                    .comContext(getContext())
                    .comHandler(handler)
                    .comFragmentManager(fm)
                    .comAtualizarFotoParaEnviar(atualizarFotoParaEnviar)
                    .comRunnable(executarAoFinal);
            fm.beginTransaction().add(auxiliary, "FRAG_TIRAR_FOTO_" + getNomeComponente()).commit();
            fm.executePendingTransactions();

            File.createTempFile("foto", "jpeg", DirectoryUtils.DiretorioRaizDemander());
            // A fixed path, so every capture reuses the same temporary file.
            final File arquivoTemp = new File(DirectoryUtils.DiretorioRaizDemander() + "//temp.jpeg");
            if(!arquivoTemp.exists()){
                arquivoTemp.createNewFile();
            }

            MyException.capturarErroDeSingletomPerdida("tirarFoto()");
            new CapturaFotoPorCameraController()
                    .setActivity(auxiliary.getActivity())
                    .setMyRequestPermissionResult(myRequestPermissionResult)
                    .setMyStartActivityResult(myStartActivityResult)
                    .setPathFotoTemp(arquivoTemp.getAbsolutePath())
                    .setCallbackFotoCapturada(callbackFotoCapturada)
                    .executar();

        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(auxiliary.getContext(), e);
        }
    }

    /**
     * Only the local flag exists here, since this field has no inner input that tracks required
     * state.
     */
    public void setRequired(){
        this.required = true;
    }

    public String getNomeComponente(){
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente){
        this.nomeComponente = nomeComponente;
    }

    public boolean isRequired(){
        return required;
    }

    public void setTextLabel(String textLabel){
        this.textLabel = textLabel;
        tvLabel.setText(textLabel);
    }

    @Override
    public String getTextLabel() {
        return textLabel;
    }

    /**
     * For example, "abc.jpg" and "abc.jpeg" both become "abc"; ".jpeg" is removed first so that
     * ".jpg" cannot cut it to "e", and every occurrence in the name is removed, not only a
     * trailing one.
     */
    public void setText(String nomeFoto){

        String fotoUri = "";
        this.nomeFoto = nomeFoto.replace(".jpeg", "").replace(".jpg", "");

        if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(this.nomeFoto)) {
            fotoUri = "file" + ":////" + DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(this.nomeFoto).getAbsolutePath();
            ivFotoTirada.setVisibility(VISIBLE);
        } else {
            // Three cases: a local file is shown directly; a photo already sent but missing
            // locally is downloaded while a provisional image shows; otherwise the image is
            // hidden.
            if (fotoJaEnviada != false){
                if (!br.com.fennofen.framework.util.Util.isEmpty(this.nomeFoto)) {
                    ivFotoTirada.setVisibility(VISIBLE);

                    // Uses the handler from View.getHandler(), not the handler field, and turns
                    // off error display, so a failed download leaves the provisional image in
                    // place without an alert.
                    new BaixarFotoCampoAdicionalTask(getHandler(), getContext())
                            .comNomeFoto(this.nomeFoto)
                            .comRunnable(atualizarImagem)
                            .setExibirErros(false)
                            .execute();
                }
                // imagem provisória enquanto a foto é baixada
                fotoUri = "drawable://2131230962";
            } else {
                ivFotoTirada.setVisibility(INVISIBLE);
            }
        }

        // fotoUri stays empty only in the hidden case, so no image load is started then.
        if (Util.isNotEmpty(fotoUri)) {
            setarFotoCampoAssinatura(fotoUri);
        }
    }

    /**
     * Loads asynchronously through the shared Picasso instance; the placeholder and the error
     * image are the same drawable, so a pending load and a failed one look alike.
     */
    private void setarFotoCampoAssinatura(String fotoUri){
        ivFotoTirada.setLayerType(LAYER_TYPE_SOFTWARE, null);

        MPicasso.getInstance().picasso().load(fotoUri)
                .placeholder(R.drawable.imagem_indisponivel)
                .error(R.drawable.imagem_indisponivel)
                .into(ivFotoTirada);
        ivFotoTirada.invalidate();
    }

    /**
     * Returns the name without its extension, and "" after a removal or before any value is set.
     */
    public String getText(){
        return nomeFoto;
    }

    /**
     * Returns true only when the field is required, visible and has no photo name; removing the
     * photo sets the name to "", which counts as missing.
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {
        if(!isRequired()){
            return false;
        }
        if(this.getVisibility() != VISIBLE){
            return false;
        }
        if (this.getText() == null) {
            return true;
        }
        return this.getText().isEmpty();
    }

    @Override
    public String obterNomeComponente() {
        return nomeComponente;
    }

    /**
     * Null or empty input leaves the field unchanged; a missing "enviado" or "nomeFoto" key makes
     * getString throw, shown as an alert. For example, {"nomeFoto":"x.jpg","enviado":"1"} sets
     * fotoJaEnviada and the name "x".
     */
    @Override
    public void definirValor(String value) {
        try {
            if (value != null && !Util.isEmpty(value)){
                JSONObject original = new JSONObject(value);
                jsonDados = original.toString();
                if (original.getString("enviado").equals("1")){
                    fotoJaEnviada = true;
                }
                setText(original.getString("nomeFoto"));
            }
        } catch (Exception e){
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * The defaults for "enviado" and "extensao" apply only when no JSON was received, because
     * jsonDados replaces the object entirely; "nomeFoto" is always overwritten. With nothing
     * received and the name "x", the result holds enviado "0", extensao ".jpg" and nomeFoto "x".
     */
    @Override
    public String obterValorDoCampo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("enviado", "0");
            jsonObject.put("extensao", ".jpg");
            if (jsonDados != null && !Util.isEmpty(jsonDados)){
                jsonObject = new JSONObject(jsonDados);
            }
            jsonObject.put("nomeFoto", nomeFoto);
            return jsonObject.toString();
        } catch (JSONException je){
            Messages.ExibeExceptionAlert(getContext(), je);
            return "";
        }
    }
}

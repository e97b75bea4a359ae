/*
 * A form field that captures a signature image through ActAssinatura and keeps it as a JSON value
 * with enviado, extensao and nomeFoto keys. Tapping the capture button creates the target file and
 * attaches a headless FragmentAuxiliar under a per-component tag to receive the activity result.
 * On success it stores the file name through setText, which also chooses the image source: the
 * local file, or a placeholder plus a background download when the photo was already sent.
 * definirValor and obterValorDoCampo read and write the JSON kept in jsonDados.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.FragmentStaticaParaRetorno;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.aplicacao.tasks.BaixarFotoCampoAdicionalTask;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.VisualizadorDeImagem;
import br.com.fennofen.framework.activities.ActAssinatura;
import br.com.fennofen.framework.interfaces.ICampoValidavel;
import br.com.fennofen.framework.ui.Messages;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CampoAdicAssinatura extends RelativeLayout  implements  ICampoValidavel,ICampoAuxiliar {

    /**
     * Request code checked in the result callback; results with any other code are ignored.
     */
    static final int    REQUEST_COLETAR_ASSINATURA = 1;

    private ImageButton  ibTirarFoto;
    private ImageButton  ibRemoverImagem;
    private ImageView   ivFotoTirada ;
    private TextView    tvLabel;
    private boolean     required = false;
    private String      textLabel = "Texto";

    private String nomeFoto         ="";
    private String nomeComponente   ="";

    private FragmentStaticaParaRetorno.FragmentAuxiliar                    auxiliary   = new FragmentStaticaParaRetorno.FragmentAuxiliar();
    /**
     * Resolved while the view is constructed, so the view must be created with a FragmentActivity
     * context, otherwise construction fails with a ClassCastException.
     */
    private final FragmentManager                          fm          = ((FragmentActivity)getContext()).getSupportFragmentManager();
    /**
     * Last JSON value set by definirValor or by the capture callback; obterValorDoCampo uses it as
     * the base of the value it returns.
     */
    private String jsonDados;

    /**
     * Set only by definirValor when the stored enviado is "1"; it makes setText start a download
     * for a missing local file instead of hiding the image.
     */
    private boolean fotoJaEnviada = false;
    private boolean modoMenor = false;

    public CampoAdicAssinatura(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicAssinatura(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicAssinatura(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_assinatura, this);

        tvLabel = (TextView) findViewById(R.id.tvLabel);
        tvLabel.setText(textLabel);



        ivFotoTirada = (ImageView) findViewById(R.id.ivFotoTirada);
        // The image stays hidden until setText finds a local file or a photo that was already
        // sent.
        ivFotoTirada.setVisibility(View.INVISIBLE);
        ivFotoTirada.setOnClickListener(clickVisualizarFoto);

        ibTirarFoto = (ImageButton) findViewById(R.id.ibTirarFoto);
        ibTirarFoto.setOnClickListener(clickTirarFoto);

        ibRemoverImagem = (ImageButton) findViewById(R.id.ibRemoverImagem);
        ibRemoverImagem.setOnClickListener(clickRemoverImagem);
    }

    public boolean isModoMenor() {
        return modoMenor;
    }

    /**
     * Fluent setter; the value is read only when the next capture starts, as the MODO_MENOR extra.
     */
    public CampoAdicAssinatura comModoMenor(boolean modoMenor) {
        this.modoMenor = modoMenor;
        return this;
    }

    /**
     * Disables only capture and removal; the image view stays clickable, so the signature can
     * still be viewed.
     */
    public CampoAdicAssinatura setPodeEditar(boolean podeEditar){
        ibRemoverImagem.setEnabled(podeEditar);
        ibTirarFoto.setEnabled(podeEditar);

        return this;
    }

    private OnClickListener clickTirarFoto  = v -> {
        coletarAssinatura();
    };

    private OnClickListener clickVisualizarFoto  = v -> {
        // Opens the viewer only if the file for the current nomeFoto exists locally; a sent photo
        // that has not been downloaded yet shows the no-photo alert instead.
        if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFoto)) {

            new VisualizadorDeImagem().setActivity((FragmentActivity) getContext())
                    .setFoto(DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto))
                    .executar();
        }
        else
            Messages.ExibeAlertDialog(this.getContext(),MyApplication.getContext().getResources().getString(R.string.alerta), MyApplication.getContext().getResources().getString(R.string.nao_ha_nenhuma_foto_para_exibir));
    };


    private void coletarAssinatura() {

        try {

            // The target file is named after nomeComponente and created before the activity
            // starts; its absolute path is passed as path_ass so that ActAssinatura writes the
            // signature there.
            File arquivoFoto = DirectoryUtils.criarArquivoCampoAdicionalFoto(nomeComponente);

            // Com a tela recriada a tag já existe, mas o fragment deste campo não está anexado: anexa um novo
            if (fm.findFragmentByTag("FRAG_TIRAR_FOTO_"+getNomeComponente()) == null || !auxiliary.isAdded()) {

                FragmentTransaction ft = fm.beginTransaction();
                // The old helper fragment and its old callback are removed in the same transaction
                // that adds the new one.
                ft.remove(auxiliary);
                auxiliary = null;

                auxiliary = new FragmentStaticaParaRetorno.FragmentAuxiliar();
                auxiliary.comRetornoOnActivityResult(new FragmentStaticaParaRetorno.RetornoOnActivityResult() {
                    @Override
                    public void onActivityResultReturn(int requestCode, int resultCode, Intent data) {

                        if (requestCode == REQUEST_COLETAR_ASSINATURA && resultCode == Activity.RESULT_OK)
                            try {

                                File fileFoto = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeComponente);

                                // A cancelled or failed capture leaves the previous value
                                // unchanged, because only RESULT_OK with an existing file reaches
                                // setText.
                                if (fileFoto.exists()) {

                                    if(jsonDados != null && !Util.isEmpty(jsonDados)){
                                        JSONObject json = new JSONObject(jsonDados);
                                        // A newly captured signature is marked as not sent, e.g.
                                        // {"enviado":"1","nomeFoto":"a"} becomes
                                        // {"enviado":"0","nomeFoto":"a"}; the new nomeFoto is
                                        // written later by obterValorDoCampo.
                                        json.put("enviado", "0");

                                        jsonDados = json.toString();
                                    }

                                    setText(fileFoto.getName());
                                }


                            } catch (Exception e) {
                                Messages.ExibeExceptionAlert(getContext(), e);
                                ivFotoTirada.setVisibility(INVISIBLE);
                            }
                    }
                });

                ft.add(auxiliary,"FRAG_TIRAR_FOTO_"+getNomeComponente());
                ft.commit();
                // Runs the commit at once so the fragment is attached before
                // startActivityForResult is called on it; a fragment not yet added would throw
                // there.
                fm.executePendingTransactions();
            }

            Intent intent = new Intent(getContext(), ActAssinatura.class);
            intent.putExtra("MODO_MENOR",this.isModoMenor());
            intent.putExtra("path_ass", arquivoFoto.getAbsolutePath());
            auxiliary.startActivityForResult(intent, REQUEST_COLETAR_ASSINATURA);


        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(getContext(), ex);
        }

    }

    public void setRequired() { this.required = true; }

    public String getNomeComponente() {
        return nomeComponente;
    }

    public void setNomeComponente(String nomeComponente) {
        this.nomeComponente = nomeComponente;
    }

    public boolean isRequired() {
        return required;
    }

    public void setTextLabel(String label) {
        this.textLabel = label;
        this.tvLabel.setText(label);
    }

    @Override
    public String getTextLabel(){ return  this.textLabel;
    }

    public void setText(String nomeFoto) {
        String path ="";

        // Extensions are stripped, e.g. "ass_12.jpg" becomes "ass_12", so nomeFoto and getText
        // hold the bare name.
        this.nomeFoto =nomeFoto.replace(".jpeg","").replace(".jpg","");

        // Three cases: the local file exists and is shown; the photo was already sent but is
        // missing locally, so a placeholder is shown and a download starts; otherwise the image is
        // hidden and nothing is loaded.
        if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(this.nomeFoto)) {

            path = String.format("file:////%s", DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(this.nomeFoto).getAbsolutePath());
            ivFotoTirada.setVisibility(VISIBLE);

        }else if(fotoJaEnviada){
            path = String.format("drawable://%d", R.drawable.imagem_indisponivel);

            // With an empty name, as after removal, the placeholder is loaded but no download
            // starts and the visibility is left as it was.
            if(!br.com.fennofen.framework.util.Util.isEmpty(this.nomeFoto)) {
                ivFotoTirada.setVisibility(VISIBLE);
                // When the download finishes, atualizarImagem reloads the image from the file,
                // which is now local.
                new BaixarFotoCampoAdicionalTask(getHandler(),getContext())
                        .comNomeFoto(this.nomeFoto)
                        .setExibirErros(false)
                        .comRunnable(atualizarImagem)
                        .execute();

            }
        }
        else
            ivFotoTirada.setVisibility(INVISIBLE);

        // path stays empty only in the hidden case, so nothing is loaded then.
        if(Util.isNotEmpty(path)) {
            setarFotoCampoAssinatura(path);
        }
    }

    private void setarFotoCampoAssinatura(String path){
        ivFotoTirada.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The unavailable-image drawable is shown both while loading and when the load fails.
        MPicasso.getInstance().picasso().load(path)
                .placeholder(R.drawable.imagem_indisponivel)
                .error(R.drawable.imagem_indisponivel)
                .into(ivFotoTirada);

        ivFotoTirada.invalidate();

    }

    public String getText() {
        return nomeFoto;
    }

    /**
     * Verifica se o campo é obrigatório, está visível e não foi preenchido
     * @return true se obrigatório, visível e sem foto
     */
    @Override
    public boolean isCampoObrigatorioNaoPreenchido() {

        if (!isRequired()) return false;

        if (this.getVisibility() != VISIBLE)
            return false;

        if (this.getText() == null)
            return true;

        return this.getText().isEmpty();
    }

    @Override
    public String obterNomeComponente() {
        return nomeComponente;
    }

    @Override
    public void definirValor(String valor) {
        try{
            // A null or empty value leaves the field as it is.
            if(valor != null && !Util.isEmpty(valor)){
                JSONObject json = new JSONObject(valor);
                jsonDados = json.toString();

                // getString throws if enviado or nomeFoto is missing; the exception is shown in an
                // alert and setText is not reached, although jsonDados has already been stored.
                if(json.getString("enviado").equals("1"))
                    fotoJaEnviada = true;


                setText(json.getString("nomeFoto"));
            }
        }catch (Exception e){
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    @Override
    public String obterValorDoCampo() {
        try{
            // Defaults for a value that was never loaded: enviado "0" and extension ".jpg".
            JSONObject json = new JSONObject();
            json.put("enviado", "0");
            json.put("extensao", ".jpg");
            if(jsonDados != null && !Util.isEmpty(jsonDados)){
                // A stored JSON replaces the defaults entirely, so its own enviado and extensao
                // are kept and only nomeFoto is overwritten, e.g. stored
                // {"enviado":"1","extensao":".png"} with nomeFoto "x" gives
                // {"enviado":"1","extensao":".png","nomeFoto":"x"}.
                json = new JSONObject(jsonDados);
            }

            json.put("nomeFoto", nomeFoto);

            return json.toString();
        }catch (JSONException e){
            Messages.ExibeExceptionAlert(getContext(), e);
            // On a JSON error the alert is shown and an empty string is returned as the value.
            return "";
        }
    }

    private Runnable atualizarImagem = new Runnable() {
        @Override
        public void run() {
            // Runs after the download; if the file is still missing, the placeholder stays.
            if (DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFoto)) {

                String path = String.format("file:////%s", DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFoto).getAbsolutePath());

                setarFotoCampoAssinatura(path);
                ivFotoTirada.setVisibility(VISIBLE);

            }
        }
    };

    private final View.OnClickListener clickRemoverImagem  = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Confirmation is asked only when a name is set, and the question ends with the
            // field's current label.
            if(!Util.isEmpty(nomeFoto))
                Messages.ExibeAlertDialog(getContext(),
                        MyApplication.getContext().getResources().getString(R.string.remover_imagem),
                        MyApplication.getContext().getResources().getString(R.string.deseja_remover_imagem) + tvLabel.getText().toString() +"?",
                        true,
                        RString.obter(R.string.Sim),
                        removerImagemClickSim,
                        RString.obter(R.string.Nao),
                        null);

            else
                Messages.ExibeAlertDialog(getContext(),
                        MyApplication.getContext().getResources().getString(R.string.alerta),
                        MyApplication.getContext().getResources().getString(R.string.nao_ha_nenhuma_foto_para_remover));
        }
    };

    private DialogInterface.OnClickListener removerImagemClickSim = (dialog, which) -> {
        // Guarda o nome antes de limpar o campo, para apagar o arquivo certo
        String nomeFotoRemovida = nomeFoto;
        // Clearing first empties getText, so a required field counts as unfilled; the old file is
        // then deleted only if it exists.
        setText("");

        if(DirectoryUtils.arquivoCampoAdicionalFotoExiste(nomeFotoRemovida)) {
            File f = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(nomeFotoRemovida);
            f.delete();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {}
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };
}

/*
 * Shows an image file received through the launching intent, scaled to the screen, in a zoomable
 * view under a title, with close, save, edit and share actions. onCreate loads the layout and
 * calls MapearCampos, which reads the extras and then builds the image, title and buttons in that
 * order. inflarCabecalho runs only if that succeeds. The flags filled from the extras decide which
 * buttons appear. Save returns RESULT_SALVAR to the caller, while edit opens an external editor
 * and turns its OK result into RESULT_SALVAR. Each share action sends the file as a FileProvider
 * content URI.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.ImpressaoBitmapUtils;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.Utils;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.TouchImageView;
import br.com.fennofen.framework.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class actVisualizarFoto extends Activity {
    /**
     * These defaults stay in effect when the intent carries no extras, since definirParametros
     * then assigns nothing.
     */
    private boolean exibirEditarSalvar = false;
    private boolean visualizar = false;
    private boolean podeEditar = true;
    private File arquivoParaExibir;
    private String titulo;

    private MyButton btnEditar;
    private MyButton btnSalvar;
    private MyButton btnFechar;
    private MyButton btnMenuContexto;

    /**
     * Result code for "save" sent to the caller. It differs from RESULT_OK (-1), RESULT_CANCELED
     * (0) and RESULT_FIRST_USER (1).
     */
    public static final int RESULT_SALVAR = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.visualizar_imagem);

            // Mapeamento dos campos
            MapearCampos();

            // Skipped when MapearCampos throws: the alert is shown and the activity stays open
            // without its header.
            inflarCabecalho();
        } catch (ETryedException e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Mapeamento dos campos da tela.
     *
     * @throws ETryedException
     */
    public void MapearCampos() throws ETryedException {
        // Order matters here. definirParametros must fill arquivoParaExibir and the flags before
        // the image and buttons are built.
        try {
            // defineBotaoFechar runs last, so btnFechar always finishes the activity whatever
            // label exibeBotesEditarSalvar gave it.
            definirParametros();
            montarImagem();
            montarTitulo();
            exibeBotesEditarSalvar();
            defineBotaoFechar();
        } catch (Exception e) {
            // Any failure, including ETryedExceptionSemSentry from parameter validation, is
            // rewrapped with its toString() text for onCreate to show.
            throw new ETryedException(e.toString());
        }
    }

    private void inflarCabecalho() {
        br.com.fennofen.demander.infraestrutura.util.Util.InflarCabecalho(this, RString.obter(R.string.visualizar_foto));
    }

    /**
     * Exibe os botões salvar e editar.
     */
    private void exibeBotesEditarSalvar() {
        // When neither flag is set, the buttons keep their layout defaults and the context-menu
        // button gets no listener. With only exibirEditarSalvar set, edit and save show and close
        // reads "descartar". With visualizar set, save is hidden and close reads "fechar".
        // podeEditar false hides edit in either case.
        if (exibirEditarSalvar || visualizar) {
            btnEditar = (MyButton) findViewById(R.id.btnEditar);
            btnSalvar = (MyButton) findViewById(R.id.btnSalvar);
            btnFechar = (MyButton) findViewById(R.id.btnFechar);
            btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);

            btnFechar.setText(R.string.descartar);

            btnEditar.setVisibility(View.VISIBLE);
            btnSalvar.setVisibility(View.VISIBLE);

            btnSalvar.setOnClickListener(salvarClick);
            btnEditar.setOnClickListener(clickEditar);
            btnMenuContexto.setOnClickListener(abrirMenuContexto);

            if (visualizar) {
                btnSalvar.setVisibility(View.GONE);
                btnFechar.setText(R.string.fechar);
            }

            if (!podeEditar) {
                btnEditar.setVisibility(View.GONE);
            }
        }
    }

    private void defineBotaoFechar() {
        MyButton btnFechar = (MyButton) findViewById(R.id.btnFechar);

        if (btnFechar != null) {
            btnFechar.setOnClickListener(view -> finish());
        }
    }

    /**
     * Ao clickar no botão salvar.
     */
    private final View.OnClickListener salvarClick = view -> {
        // The caller tells a save apart from a plain close by this code, because the close button
        // just finishes with the default result.
        setResult(RESULT_SALVAR);
        finish();
    };

    private final View.OnClickListener abrirMenuContexto = view -> {
        List<ItemActionMenu> lista = new ArrayList<>();
        lista.add(new ItemActionMenu(RString.obter(R.string.compartilhar), this::compartilharImagem));
        lista.add(new ItemActionMenu(getString(R.string.compartilhar_whatsapp), this::compartilharImagemViaWhatsApp));
        lista.add(new ItemActionMenu(getString(R.string.compartilhar_com_whatsapp_business), this::compartilharImagemViaWhatsAppBusiness));

        // Each of the three items runs one share method on this activity's file.
        new DialogActionMenu()
                .setContext(actVisualizarFoto.this)
                .setListaItensActionMenu(lista)
                .executar();
    };

    /**
     * Ao clickar no botão editar.
     */
    private final View.OnClickListener clickEditar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Starts an explicit component in another package, passing the File under "file".
                // Request code 50 is matched in onActivityResult.
                Intent it = new Intent(Intent.ACTION_MAIN);
                it.setClassName("fennofen.com.br.editorimagemretta", "fennofen.com.br.editorimagemretta.MainActivity");
                Bundle b = new Bundle();
                b.putSerializable("file", arquivoParaExibir);
                it.putExtras(b);
                startActivityForResult(it, 50);
            } catch (Exception e) {
                // Reached when the editor is not installed, since startActivityForResult then
                // throws ActivityNotFoundException. Its store page opens instead.
                Util.abrirAplicativoNoGooglePlay(actVisualizarFoto.this, "fennofen.com.br.editorimagemretta");
            }
        }
    };

    /**
     * Defini os parâmetros passados pela classe chama.
     * <p>
     * Obs: Realiza validações para informar somente a exception se ocorrer algum erro.
     */
    protected void definirParametros() throws ETryedExceptionSemSentry {
        // With no extras, arquivoParaExibir stays null, and montarImagem then fails and reports
        // the failure message.
        if (getIntent().getExtras() != null) {
            arquivoParaExibir = (File) getIntent().getExtras().getSerializable("arquivo");
            if (arquivoParaExibir == null)
                throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhuma_imagem_informada));

            // The title is read through getSerializable and cast, so the caller must put a String
            // under "titulo".
            titulo = (String) getIntent().getExtras().getSerializable("titulo");
            if (titulo == null)
                throw new ETryedExceptionSemSentry(RString.obter(R.string.nenhum_titulo_informado));

            exibirEditarSalvar = getIntent().getBooleanExtra("exibirEditarSalvar", false);
            visualizar = getIntent().getBooleanExtra("visualizar", false);
            podeEditar = getIntent().getBooleanExtra("podeEditar", true);
        }
    }

    /**
     * Método que irá montar o título da imagem a ser exibida.
     */
    protected void montarTitulo() {
        TextView tvTitulo = (TextView) findViewById(R.id.tvTitulo);
        tvTitulo.setText(titulo);
    }

    /**
     * Método para exibir a imagem.
     */
    protected void montarImagem() throws ETryedException {
        try {
            // decodeFile returns null for a file it cannot decode. The getWidth call then throws,
            // and the catch below turns that into the "failed to build" message.
            Bitmap bitmapToShow = BitmapFactory.decodeFile(arquivoParaExibir.getAbsolutePath());

            // Square and landscape images take the first branch, so the else branch only sees
            // width < height. On a 1080×1920 screen the width target is 1080/1.1 ≈ 981.8 and the
            // height target is 1920/1.2 = 1600.
            if (bitmapToShow.getWidth() >= bitmapToShow.getHeight()) {
                bitmapToShow = ImpressaoBitmapUtils.getProportionalBitmap(bitmapToShow, Utils.getScreenWidth() / 1.1, "X");
            } else if (bitmapToShow.getWidth() <= bitmapToShow.getHeight()) {
                bitmapToShow = ImpressaoBitmapUtils.getProportionalBitmap(bitmapToShow, Utils.getScreenHeight() / 1.2, "Y");
            }

            TouchImageView tvi = (TouchImageView) findViewById(R.id.linearImage);
            tvi.setImageBitmap(bitmapToShow);
        } catch (Exception e) {
            String mensagem = RString.obter(R.string.falha_ao_montar_arquivo_x, e.toString());
            throw new ETryedException(mensagem);
        }
    }

    private void compartilharImagem() {
        try {
            // The authority must match a FileProvider declared by the app, and the file must be in
            // a path it exposes, or getUriForFile throws.
            Uri fileProvider = FileProvider.getUriForFile(this, "br.com.fennofen.demander.provider", arquivoParaExibir);

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, fileProvider);
            // The MIME type is fixed at image/jpeg whatever the file's real format.
            intent.setType("image/jpeg");

            startActivity(Intent.createChooser(intent, getString(R.string.enviar_para)));
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(actVisualizarFoto.this, e);
        }
    }

    private void compartilharImagemViaWhatsApp() {
        try {
            Uri fileProvider = FileProvider.getUriForFile(this, "br.com.fennofen.demander.provider", arquivoParaExibir);

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, fileProvider);
            intent.setType("image/jpeg");
            // Restricting to the WhatsApp package skips the chooser. If it is missing,
            // startActivity throws ActivityNotFoundException, which is handled below.
            intent.setPackage("com.whatsapp");

            startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            MetodosBaseActivity.ExibeMensagemAlert(actVisualizarFoto.this, getString(R.string.whatsapp_nao_encontrado));
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(actVisualizarFoto.this, e);
        }
    }

    private void compartilharImagemViaWhatsAppBusiness() {
        try {
            Uri fileProvider = FileProvider.getUriForFile(this, "br.com.fennofen.demander.provider", arquivoParaExibir);

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, fileProvider);
            intent.setType("image/jpeg");
            // Same flow as the WhatsApp share, but aimed at the WhatsApp Business package with its
            // own not-found message.
            intent.setPackage("com.whatsapp.w4b");

            startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            MetodosBaseActivity.ExibeMensagemAlert(actVisualizarFoto.this, getString(R.string.app_whatsapp_business_nao_encontrado));
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(actVisualizarFoto.this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the editor closes this screen. Only RESULT_OK is reported as
        // RESULT_SALVAR, and other outcomes leave the default cancelled result.
        if (requestCode == 50) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_SALVAR);
            }

            finish();
        }
    }
}

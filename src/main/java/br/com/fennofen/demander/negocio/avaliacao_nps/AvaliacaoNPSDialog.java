/*
 * Shows the NPS survey popup for one AvaliacaoNPS and stores the answer. executar first records
 * the display in Realm, then builds the dialog. It wires the rating bar to aoDefinirNota and the
 * send button to aoSalvarAvaliacao. aoDefinirNota keeps the chosen score in notaDefinida, which
 * aoSalvarAvaliacao later validates and persists along with the comment. Context and evaluation
 * must be set before executar.
 */
package br.com.fennofen.demander.negocio.avaliacao_nps;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.views.AvaliacaoNPSSeekBar;
import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

public class AvaliacaoNPSDialog {
    private Context context;
    private AvaliacaoNPS avaliacaoNPS;
    /**
     * 0 means no score chosen yet; aoSalvarAvaliacao refuses to save until the rating bar reports
     * a positive value.
     */
    private int notaDefinida = 0;
    public AvaliacaoNPSDialog() {

    }

    public AvaliacaoNPSDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public AvaliacaoNPSDialog setAvaliacaoNPS(AvaliacaoNPS avaliacaoNPS) {
        this.avaliacaoNPS = avaliacaoNPS;
        return this;
    }

    public void executar() {

        // Recorded before the dialog is built, so a display counts even if the user dismisses it
        // without answering.
        salvarInformacoesIniciaisDaAvaliacao();

        final Dialog myDialog = new Dialog(context);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.popup_avaliacao_nps);
        myDialog.setCancelable(true);

        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.copyFrom(myDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(params);

        TextView tvTitulo = myDialog.findViewById(R.id.tvTitulo);
        tvTitulo.setText("");

        TextView tvVersao = myDialog.findViewById(R.id.tvVersao);
        tvVersao.setVisibility(View.GONE);

        LinearLayout llComentarioEBotaoEnviar = myDialog.findViewById(R.id.llComentarioEBotaoEnviar);
        Button btnEnviar = myDialog.findViewById(R.id.btnEnviar);

        AvaliacaoNPSSeekBar avaliacaoNPSSeekBar = myDialog.findViewById(R.id.avaliacaoNPSSeekBar);
        MyEditText edtComntario = myDialog.findViewById(R.id.edtComentario);

        avaliacaoNPSSeekBar.setOnSeekBarChangeListener(new AvaliacaoNPSSeekBar.OnRatingSeekBarChangeListener() {

            @Override
            public void onProgressChanged(AvaliacaoNPSSeekBar seekBar, int progress) {
                aoDefinirNota(progress, llComentarioEBotaoEnviar, edtComntario);
            }
        });

        btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aoSalvarAvaliacao(edtComntario, myDialog);
            }
        });

        myDialog.show();
        // Keeps the soft keyboard from opening on its own when the dialog appears.
        myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Increments the display count, where null counts as 0, so a first display stores 1 and a
     * count of 3 becomes 4. It also stamps the current time and flags the evaluation for export,
     * all in one transaction; copyToRealmOrUpdate writes the object by its primary key.
     */
    private void salvarInformacoesIniciaisDaAvaliacao() {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(realm1 -> {
                Integer qtdeExibicoes = this.avaliacaoNPS.getQtdeExibicoes();
                this.avaliacaoNPS.setQtdeExibicoes((qtdeExibicoes == null) ? 1 : qtdeExibicoes + 1);
                this.avaliacaoNPS.setDataUltimaExibicao(Data.Agora());
                this.avaliacaoNPS.setPrecisaExportar(true);

                realm1.copyToRealmOrUpdate(this.avaliacaoNPS);
            });
        }
    }

    private void aoDefinirNota(int notaDefinida, LinearLayout llComentarioEBotaoEnviar, MyEditText edtComntario) {
        try {
            // The comment panel starts collapsed at height 0. It is expanded only on the first
            // positive score, and later score changes leave its height alone.
            if ((llComentarioEBotaoEnviar.getHeight() == 0) && (notaDefinida > 0)) {
                // Measures the panel at its current width with unbounded height to get the target
                // height for the animation.
                llComentarioEBotaoEnviar.measure(View.MeasureSpec.makeMeasureSpec(llComentarioEBotaoEnviar.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ValueAnimator va = ValueAnimator.ofInt(llComentarioEBotaoEnviar.getHeight(), llComentarioEBotaoEnviar.getMeasuredHeight());
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = llComentarioEBotaoEnviar.getLayoutParams();
                        // On the last frame the height goes back to WRAP_CONTENT, so the panel can
                        // still resize afterwards, for example when the hint text changes length.
                        layoutParams.height = (animation.getAnimatedFraction() < 1f) ? value : LinearLayout.LayoutParams.WRAP_CONTENT;
                        llComentarioEBotaoEnviar.setLayoutParams(layoutParams);
                    }
                });
                va.setInterpolator(new AccelerateInterpolator());
                va.setDuration(1000);
                va.start();
            }

            // Hint by score: 9 or 10 gets the first text, 7 or 8 the second, and 6 or below the
            // third, the same range in which aoSalvarAvaliacao requires a comment.
            String hintParaEnviarComentario = (notaDefinida > 8) ?
                    RString.obter(R.string.o_que_podemos_fazer_para_melhorar_ainda_mais) :
                    (notaDefinida > 6) ?
                            RString.obter(R.string.como_podemos_continuar_a_aprimorar_nossos_servi_os_para_atender_melhor_as_suas_necessidades) :
                            RString.obter(R.string.nao_atendemos_as_suas_expectativas_nos_diga_como_podemos_melhorar);

            edtComntario.setHint(hintParaEnviarComentario);
            this.notaDefinida = notaDefinida;
        } catch (Exception exception) {
            MyException.capturarException(exception);
        }
    }

    private void aoSalvarAvaliacao(MyEditText edtComntario, Dialog myDialog) {
        if (notaDefinida == 0) {
            MyToast.rapidoComFundoPreto("Defina uma nota entre 1 e 10 para conseguir salvar a sua avaliação.", Gravity.BOTTOM);
            return;
        } else if ((notaDefinida <= 6) && (edtComntario.isEmpty())) {
            MyToast.rapidoComFundoPreto("É nescessário informar uma mensagem", Gravity.BOTTOM);
            return;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            String comentario = edtComntario.getText().toString();

            avaliacaoNPS.setComentarioNPS(comentario);
            // precisaExportar was already set to true when the dialog was shown, so this save does
            // not set it again.
            avaliacaoNPS.setNotaNPS(notaDefinida);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(avaliacaoNPS);
            realm.commitTransaction();

        } catch (Exception exception) {
            MyException.capturarException(exception);
        } finally {
            // Runs even when saving throws, so the user is always thanked and the dialog closes; a
            // failed save is only reported through MyException.
            MyToast.rapidoComFundoPreto(RString.obter(R.string.obrigado_nos_realmente_apreciamos_o_seu_feedback), Gravity.BOTTOM);
            myDialog.dismiss();
        }
    }
}

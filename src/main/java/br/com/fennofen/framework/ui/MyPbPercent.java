package br.com.fennofen.framework.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.Formatacao;

/**
 * Classe personalizada para gerar um ProgressBar circular com porcentagem na centro do objeto.<br>
 * <u>Exemplo:</u><br>
 * <i>MyPbPercent percent = (MyPbPercent) contextView.findViewById(R.id.percent);</i><br>
 * -Método: setaAtributos.<br>
 * <i>percent.setaAtributos(double <b>proximaPorcentagem</b>, boolean <b>mostrarEfeito</b>);</i><br>
 *      #proximaPorcentagem: Porcentagem que você deseja que o ProgressBar chegue.<br>
 *      #mostrarEfeito: Como não é possivel setar uma animação no ProgressBar circular,<br>
 *                      os desenvolvedores do framework criaram um efeito similar à uma animação.<br>
 *                      Para chegar no valor informado, passe <i>true</i>.<br>
 *                      Não necessario passar esse atributo, pois, por padrão é <i>false</i>.<br>
 * -Método: setaAtributos.<br>
 * <i>percent.setaAtributos(double <b>proximaPorcentagem</b>);</i><br>
 * -Método: incrementaProgress.<br>
 * Após setar o objeto com o método anterior, se desejar alguma atualização:<br>
 * <i>percent.incrementaProgress(100, true);</i>
 *
 */
@SuppressWarnings("all")
public class MyPbPercent extends RelativeLayout {
    /**Faz o efeito de um carregamento de uma animaçao, pois não é suportado o carregamento de uma possivel animação
     * para este layout personalizado*/
    public boolean mostrarEfeito = false;
    private ProgressBar progressBar;
    private TextView txtPercent;
    public double currentPercent = 0, nextPercent;
    public final int timeToSleep = 50;

    /**
     * Only the XML constructor exists, so this view is built by layout inflation, and its inner
     * views exist only after onFinishInflate.
     */
    public MyPbPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The Handler binds to the calling thread, so call this from the UI thread for the posted
     * updates to reach the views. Call it after inflation, or progressBar is still null.
     */
    public void setaAtributos(double nextPercent, boolean mostrarEfeito) {
        handler = new Handler();
        this.mostrarEfeito = mostrarEfeito;
        this.nextPercent = nextPercent;
        defineProgress();
    }

    public void setaAtributos(double nextPercent) {
        handler = new Handler();
        this.nextPercent = nextPercent;
        defineProgress();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches progressbar_circular to this layout, so the
        // returned view is this and findViewById searches it.
        iniciarComponentes(((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progressbar_circular, this));
    }

    private void iniciarComponentes(View view) {
        try {
            // In the layout editor the inner views stay null.
            if (isInEditMode())
                return;

            txtPercent = (TextView) view.findViewById(R.id.tvtPercent);
            progressBar = (ProgressBar) view.findViewById(R.id.pgBar);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeMensagemToast(getContext(), e.toString());
        }
    }

    /**
     * Relies on the Handler created by setaAtributos.
     */
    public void incrementaProgress(double nextPercent, boolean mostrarEfeito) {
        this.nextPercent = nextPercent;
        this.mostrarEfeito = mostrarEfeito;
        defineProgress();
    }

    protected void defineProgress() {
        if (mostrarEfeito) {
            atualizaProgress();
        } else {
            progressBar.setProgress((int) nextPercent);
            txtPercent.setText(Formatacao.FormatDouble(nextPercent) + "%");
            txtPercent.setTextSize(8);
        }
    }

    Handler handler;
    private final Object lockProgresso = new Object();

    /**
     * Steps currentPercent toward nextPercent on a worker thread, one step every timeToSleep ms,
     * and posts each value to the UI. If nextPercent is not above currentPercent the loop never
     * runs, so the animated bar only grows. Only this method changes currentPercent, so an
     * animated call starts from the last animated value.
     */
    protected void atualizaProgress() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                synchronized (lockProgresso) {
                    while (currentPercent < nextPercent) {
                        currentPercent += trataValorDiferenca(nextPercent, currentPercent);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                progressBar.setProgress((int) currentPercent);
                                txtPercent.setText(Formatacao.FormatDouble(currentPercent) + "%");
                            }
                        });
                        try {
                            Thread.sleep(timeToSleep);
                        } catch (Exception e) {
                            MetodosBaseActivity.ExibeExceptionAlert(getContext(), e);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The step shrinks as the target nears. Below 1 the exact remainder is returned, so the loop
     * lands exactly on nextPercent. Example from 0 to 72: steps 15, 15, 10, 10, 10, 5, 5, 1, 1,
     * which is nine steps and about 450 ms.
     */
    public double trataValorDiferenca(double nextPercent, double currentPercent) {
        double diferenca = nextPercent - currentPercent;

        if (diferenca > 50)
            return 15;
        else if (diferenca > 20)
            return 10;
        else if (diferenca > 5)
            return 5;
        else if (diferenca > 3)
            return 3;
        else if (diferenca >= 1)
            return 1;

        return diferenca;
    }
}

package br.com.fennofen.framework.classes;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every intervalo milliseconds with the time left, then
 * onFinish. start returns the timer itself so it can be kept for cancel.
 */
public abstract class MyCountDownTimer {
    private final long duracao;
    private final long intervalo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long fimEm;
    private boolean cancelado;

    public MyCountDownTimer(long duracao, long intervalo) {
        this.duracao = duracao;
        this.intervalo = intervalo;
    }

    public abstract void onTick(long milliseconds);

    public abstract void onFinish();

    public synchronized MyCountDownTimer start() {
        cancelado = false;
        fimEm = SystemClock.elapsedRealtime() + duracao;
        handler.removeCallbacks(passo);
        handler.post(passo);
        return this;
    }

    public synchronized void cancel() {
        cancelado = true;
        handler.removeCallbacks(passo);
    }

    private final Runnable passo = new Runnable() {
        @Override
        public void run() {
            synchronized (MyCountDownTimer.this) {
                if (cancelado) return;
                long restante = fimEm - SystemClock.elapsedRealtime();
                if (restante <= 0) {
                    onFinish();
                    return;
                }
                onTick(restante);
                // onTick may have cancelled the timer.
                if (!cancelado) handler.postDelayed(this, Math.min(intervalo, restante));
            }
        }
    };
}

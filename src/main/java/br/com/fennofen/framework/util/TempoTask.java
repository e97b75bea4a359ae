/*
 * Runs a background loop that counts sleeps of about one millisecond. Each time the count reaches
 * tempoMaximo, it runs acaoParaExecutar once, but only if reiniciarTempo was called since the last
 * run. reiniciarTempo also zeroes the count, so repeated calls push the run back and the action
 * fires only after a quiet period. pararProcesso ends the loop.
 */
package br.com.fennofen.framework.util;

import android.os.AsyncTask;
import android.os.Handler;

public class TempoTask extends AsyncTask {

    /**
     * Volatile so that a stop request from another thread is seen on the next tick.
     */
    private volatile boolean continuarRodando = true;
    private boolean executarTarefa = false;
    private Integer tempo = 0;
    private Integer tempoMaximo = 200;

    private Runnable acaoParaExecutar;

    private Handler handler;

    public TempoTask(Handler handler){
        this.handler = handler;
    }

    public TempoTask comTempoMaximo(Integer tempoMaximo) {
        this.tempoMaximo = tempoMaximo;
        return this;
    }

    public TempoTask comAcaoParaExecutar(Runnable acaoParaExecutar) {
        this.acaoParaExecutar = acaoParaExecutar;
        return this;
    }

    public synchronized void reiniciarTempo(){
        this.executarTarefa = true;
        // Restarting the count delays the run; e.g. with the default 200, a call at tick 150 moves
        // the run to about 200 ticks later.
        this.tempo = 0;
    }

    public void pararProcesso(){
        this.continuarRodando = false;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            while (continuarRodando){
                // Sleeps at least 1 ms per tick, so a cycle lasts no less than tempoMaximo
                // milliseconds.
                Thread.sleep(1);
                boolean executar = false;
                synchronized (this) {
                    tempo++;
                    // The counter and flag are read and cleared under the lock, so a racing
                    // reiniciarTempo call is either consumed now or kept for the next cycle.
                    if(tempo >= tempoMaximo){
                        tempo = 0;
                        executar = executarTarefa;
                        executarTarefa = false;
                    }
                }
                if(executar && this.acaoParaExecutar != null){
                    // Runs on the background thread outside the lock, so reiniciarTempo is not
                    // blocked while the action runs.
                    this.acaoParaExecutar.run();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


}

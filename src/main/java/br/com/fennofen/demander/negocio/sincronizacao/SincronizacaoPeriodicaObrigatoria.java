/*
 * Measures the minutes since the last synchronization stored in preferences, then either offers a
 * sync or forces one with a non-cancelable dialog. Both dialogs share eventoSim, which launches
 * actSincronizacao with the code set by comCodigoDeResultado, so that setter must run before the
 * user taps Sincronizar. The dialogo field tracks the forced dialog so that repeated checks do not
 * stack copies.
 */
package br.com.fennofen.demander.negocio.sincronizacao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.DialogUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SincronizacaoPeriodicaObrigatoria {

    private Activity activity;
    private Integer resultCode = null;
    private AlertDialog.Builder dialogo = null;

    public SincronizacaoPeriodicaObrigatoria(Activity activity) {
        this.activity = activity;
    }

    public SincronizacaoPeriodicaObrigatoria comCodigoDeResultado(int codigoDeResultado) {
        this.resultCode = codigoDeResultado;
        return this;
    }

    public void sePrecisaAvisarUsuarioParaSincronizar() {
        // The optional question appears only after the seteDiasEmMinutos mark and up to the
        // configured maximum. Past the maximum, seUltrapassouIntervaloSemSincronizar forces a sync
        // instead.
        if (estaMaisQueSeteDiasSemSincronizar()) {
            if (aindaNaoUltrapassouIntervaloSemSincronizar())
                alertarSincronizacaoObrigatoria();
        }
    }

    public void seUltrapassouIntervaloSemSincronizar() {
        if (aindaNaoUltrapassouIntervaloSemSincronizar())
            return;
        forcarSincronizacaoObrigatoria();
    }

    private boolean estaMaisQueSeteDiasSemSincronizar() {
        return obterMinutosSemSincronizar() > ConfiguracoesAdicionais.seteDiasEmMinutos;
    }

    private boolean aindaNaoUltrapassouIntervaloSemSincronizar() {
        return obterMinutosSemSincronizar() <= obterMinutosMaximoSemSincronizar();
    }

    /**
     * With no stored date, or when the parsed Date is empty, returns minutosMaximosSemSincronizar.
     * Otherwise, a last sync two hours ago gives 7,200,000 ms, which toMinutes truncates to 120.
     */
    private int obterMinutosSemSincronizar() {
        if (Util.isEmpty(getDataUltimaSincronizacao()))
            return ConfiguracoesAdicionais.minutosMaximosSemSincronizar;

        Date dataUltimaSinc = Data.StrToDateTime(getDataUltimaSincronizacao());

        if (Util.isEmpty(dataUltimaSinc))
            return ConfiguracoesAdicionais.minutosMaximosSemSincronizar;

        long diferenca = Data.Agora().getTime() - dataUltimaSinc.getTime();
        long minutosSinc = TimeUnit.MILLISECONDS.toMinutes(diferenca);
        return (int) minutosSinc;
    }

    private String getDataUltimaSincronizacao() {
        return Preferences.getPreference(Preferences.Config.DataHoraUltimaSincronizacao, "");
    }

    private int obterMinutosMaximoSemSincronizar() {
        return ConfiguracoesAdicionais.obterIntervaloDeMinutosSemSincronizar();
    }

    private void forcarSincronizacaoObrigatoria() {

        // Returns while a forced dialog already exists; eventoSim clears the field, so the dialog
        // can be shown again on a later check.
        if(dialogo != null)
            return;

        dialogo = new AlertDialog.Builder(activity);
        dialogo.setTitle(activity.getString(R.string.alerta));
        dialogo.setMessage(String.format(activity.getString(R.string.Para_continuar_usando_o_demander_e_necessario_que_voce_faca_uma_sincronizacao_Ultima_sincronizacao_X), getDataUltimaSincronizacao()));
        dialogo.setNeutralButton(R.string.Sincronizar, eventoSim);
        // Not cancelable and offering only the Sincronizar button, so the user cannot dismiss it
        // without starting a sync.
        dialogo.setCancelable(false);
        dialogo.show();
    }

    private void alertarSincronizacaoObrigatoria() {
        DialogUtils.efetuarPergunta(activity, activity.getString(R.string.atencao), String.format(activity.getString(R.string.A_ultima_sincronizacao_do_demander_foi_feita_em_X_Deseja_sincronizar_agora), getDataUltimaSincronizacao()), eventoSim, eventoNao, null);
    }

    private DialogInterface.OnClickListener eventoSim = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            try {
                // Reset before launching, so a failure in iniciaSincronizacao still lets the
                // forced dialog be rebuilt.
                dialogo = null;
                iniciaSincronizacao();
            } catch (Exception e) {
                // Only the message is captured, including the ETryedException thrown when no
                // result code was set.
                MyException.capturarMessagem(e.getMessage());
            }
        }
    };

    /**
     * Declining the optional question does nothing, and the next check may ask again.
     */
    private DialogInterface.OnClickListener eventoNao = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

        }
    };

    private void iniciaSincronizacao() throws Exception {
        if (resultCode == null)
            throw new ETryedException(R.string.Codigo_do_resultado_esta_nulo);
        Intent intent = new Intent(activity, actSincronizacao.class);
        intent.putExtra("sincronizar", true);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * Checks only when a last-sync date is stored, so a device with no recorded sync is not forced
     * from here.
     */
    public void sincronizarSeNecessario() {
        String data = Preferences.getPreference(Preferences.Config.DataHoraUltimaSincronizacao, "");
        if (!(data == null || data.isEmpty()))
            seUltrapassouIntervaloSemSincronizar();
    }
}

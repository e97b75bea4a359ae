/*
 * Decides whether to show the NPS survey dialog. It returns without showing anything until the
 * first sync has happened, when no evaluation is available, or when the last display was at most
 * three hours ago. A null minute difference, meaning the stored date could not be compared, lets
 * the dialog show. Any exception is reported through MyException instead of reaching the caller.
 */
package br.com.fennofen.demander.negocio.avaliacao_nps;

import android.content.Context;

import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.util.Data;

public class AvaliacaoNPSController {
    private Context context;

    public AvaliacaoNPSController setContext(Context context) {
        this.context = context;
        return this;
    }

    public void inicializar() {
        try {

            if (!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou)) {
                return;
            }

            AvaliacaoNPS avaliacaoNPS = AvaliacaoNPS.obterAvaliacao();

            if (avaliacaoNPS == null) {
                return;
            }

            Integer tempoEmMinutosEntreDatas = DataUtils.diferencaEmMinutos(avaliacaoNPS.getDataUltimaExibicao(), Data.Agora());
            if(tempoEmMinutosEntreDatas == null){
                //Data inválida salva
            }
            else if(tempoEmMinutosEntreDatas <= DataUtils.TRES_HORAS_EM_MINUTOS){
                return;
            }

            new AvaliacaoNPSDialog()
                    .setContext(this.context)
                    .setAvaliacaoNPS(avaliacaoNPS)
                    .executar();

        } catch (Exception exception) {
            MyException.capturarException(exception);
        }
    }
}

package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

/**
 * Returns true when the client is due a data update: either there is no earlier request, or the
 * configured interval in days has passed.
 */
public class UcVerificaAtualizacaoCadastralForaIntervalo {

    private Cliente cliente;
    private ConfigAtualizacaoCadastral configAtualizacaoCadastral;

    public UcVerificaAtualizacaoCadastralForaIntervalo setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcVerificaAtualizacaoCadastralForaIntervalo setConfigAtualizacaoCadastral(ConfigAtualizacaoCadastral configAtualizacaoCadastral) {
        this.configAtualizacaoCadastral = configAtualizacaoCadastral;
        return this;
    }

    public boolean executar() {

        // The Realm lives only for this check, and the record read from it is not used after it
        // closes.
        try (Realm realm = RealmUtils.getRealm()) {

            // Recupera a ultima atualizacao do cliente
            AtualizacaoCadastral ultimaAtualizacao = new UcObterUltimaAtualizacaoCadastral()
                    .setRealm(realm)
                    .setCliente(cliente)
                    .executar();

            // Caso o cliente nunca fez uma atualizacao cadastral, entao precisa fazer no primeiro pedido
            if (ultimaAtualizacao == null) {
                return true;
            }

            // Caso o status dela esteja recusada, entao ele pode tentar solicitar novamente
            if (ultimaAtualizacao.getIdStatus() == 3) {
                return true;
            }

            // Caso ela foi aprovada, verifica o intervalo para poder cadastrar novamente
            if (ultimaAtualizacao.getDataHoraAprovacao() != null) {

                // The comparison is strict: with an interval of 30, 31 days since approval returns
                // true and exactly 30 returns false.
                return (configAtualizacaoCadastral.getIntervaloAtualizacao() < Data.DiferencaDiasEntreDatas(ultimaAtualizacao.getDataHoraAprovacao(), Data.Agora()));
            }
            // Caso ainda não tenha sido analisada, então ela ainda está a criar uma
            else if (ultimaAtualizacao.getDataHoraSolicitacao() == null) {
                return true;
            }
            // Se tiver aguardando aprovacao, verifica o intervalo de dias a partir da data da solicitacao
            else {

                // A pending request also blocks a new one until the interval has passed since it
                // was requested.
                return (configAtualizacaoCadastral.getIntervaloAtualizacao() < Data.DiferencaDiasEntreDatas(ultimaAtualizacao.getDataHoraSolicitacao(), Data.Agora()));
            }
        }
    }
}

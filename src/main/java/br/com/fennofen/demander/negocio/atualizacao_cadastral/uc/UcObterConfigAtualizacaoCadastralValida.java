package br.com.fennofen.demander.negocio.atualizacao_cadastral.uc;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.ConfigAtualizacaoCadastral;

/**
* Retorna as configuracoes da atualizacao cadastral se o modulo estiver totalmente configurado
*/
public class UcObterConfigAtualizacaoCadastralValida {

    /**
     * Only the first stored config is checked. Callers treat null as the module being unavailable.
     */
    public ConfigAtualizacaoCadastral executar() {

        ConfigAtualizacaoCadastral configAtualizacaoCadastral = (ConfigAtualizacaoCadastral) CustomRealmQuerys.copiarPrimeiro(ConfigAtualizacaoCadastral.class);

        // Retorna nulo caso nao tenha um registro
        if (configAtualizacaoCadastral == null){
            return null;
        }

        // Retorna nulo caso nao esteja configurado
        if (!configAtualizacaoCadastral.isModuloConfigurado()) {
            return null;
        }

        // Retorna config de atualizacao se tudo estiver configurado corretamente
        return configAtualizacaoCadastral;
    }
}

/*
 * Builds the fixed list of support-menu entries, each an ItemSuporte carrying a numeric code, a
 * title, a subtitle and a drawable. The int constants supply the codes, and the code is the only
 * field that tells two entries apart, since several entries share an icon. Entries are appended in
 * a fixed order that does not follow the numeric codes. The Android ID entry reads the device
 * identifier through Util and the application context while the list is being built.
 */
package br.com.fennofen.demander.negocio.suporte;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.models_utilitarios.ItemSuporte;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CriacaoItensDoSuporte {


    /**
     * Each code is distinct, running from 1 to 12 with none repeated, so a new entry needs a value
     * not already taken here.
     */
    public static final int LIMPAR_BASE_E_SINC = 2;
    public static final int BACKUP_PEDIDOS = 1;
    /**
     * Although its value is 12, the highest code, this entry is appended seventh, between
     * ENVIAR_BACKUP (6) and COMPACTAR_REALM (7).
     */
    public static final int BACKUP_PEDIDOS_TXT = 12;
    public static final int SUPORTE_TEAM_VIEWER = 3;
    public static final int SUPORTE_ANYDESK = 4;
    public static final int OTIMIZAR_DESEMPENHO = 5;
    public static final int ENVIAR_BACKUP = 6;
    public static final int COMPACTAR_REALM = 7;
    public static final int RESTAURAR_BACKUP = 8;
    public static final int BAIXAR_FOTOS = 9;
    public static final int SINCRONIZAR_ARQUIVO_TXT = 10;
    public static final int COPIAR_ANDROID_ID = 11;

    /**
     * Returns a new list on every call, holding eleven entries, so a caller can change it without
     * affecting later calls.
     */
    public List<ItemSuporte> montarListaItensSuporte() {
        List<ItemSuporte> itensSuporte = new ArrayList<>();

        ItemSuporte itemBackupPedidos = new ItemSuporte();
        itemBackupPedidos.setCodigo(BACKUP_PEDIDOS);
        itemBackupPedidos.setTitulo("Backup Pedidos");
        itemBackupPedidos.setSubTitulo("Force o envio de pedidos ainda não enviados.");
        // The listagem_pedidos icon is also used by the BACKUP_PEDIDOS_TXT and COPIAR_ANDROID_ID
        // entries, so the icon alone does not identify the action.
        itemBackupPedidos.setDrawable(R.drawable.listagem_pedidos);
        itensSuporte.add(itemBackupPedidos);

        ItemSuporte itemSincronizar = new ItemSuporte();
        itemSincronizar.setCodigo(LIMPAR_BASE_E_SINC);
        itemSincronizar.setTitulo("Limpar base e sincronizar");
        itemSincronizar.setSubTitulo("Limpe a base de dados e faça uma nova sincronização.");
        // SINCRONIZAR_ARQUIVO_TXT uses the same sincronizar icon, and the two remote-support
        // entries below share suporte_remoto.
        itemSincronizar.setDrawable(R.drawable.sincronizar);
        itensSuporte.add(itemSincronizar);

        ItemSuporte itemSuporteTeamViewer = new ItemSuporte();
        itemSuporteTeamViewer.setCodigo(SUPORTE_TEAM_VIEWER);
        itemSuporteTeamViewer.setTitulo("Abrir suporte remoto com Team Viewer");
        itemSuporteTeamViewer.setSubTitulo("Baixe o Team Viewer e deixe seu problema conosco.");
        itemSuporteTeamViewer.setDrawable(R.drawable.suporte_remoto);
        itensSuporte.add(itemSuporteTeamViewer);

        ItemSuporte itemSuporteAnydesk = new ItemSuporte();
        itemSuporteAnydesk.setCodigo(SUPORTE_ANYDESK);
        itemSuporteAnydesk.setTitulo("Abrir suporte remoto com AnyDesk");
        itemSuporteAnydesk.setSubTitulo("Baixe o AnyDesk e deixe seu problema conosco.");
        itemSuporteAnydesk.setDrawable(R.drawable.suporte_remoto);
        itensSuporte.add(itemSuporteAnydesk);

        ItemSuporte itemOtimizarDesempenho = new ItemSuporte();
        itemOtimizarDesempenho.setCodigo(OTIMIZAR_DESEMPENHO);
        itemOtimizarDesempenho.setTitulo("Otimizar desempenho");
        itemOtimizarDesempenho.setSubTitulo("Recrie tabelas e índices no banco de dados.");
        // COMPACTAR_REALM uses the same limpar_memoria icon.
        itemOtimizarDesempenho.setDrawable(R.drawable.limpar_memoria);
        itensSuporte.add(itemOtimizarDesempenho);

        ItemSuporte itemEnviarBackup = new ItemSuporte();
        itemEnviarBackup.setCodigo(ENVIAR_BACKUP);
        itemEnviarBackup.setTitulo("Gerar backup");
        itemEnviarBackup.setSubTitulo("Gere backup dos bancos de dados e compartilhe.");
        itemEnviarBackup.setDrawable(R.drawable.compartilhar);
        itensSuporte.add(itemEnviarBackup);

        ItemSuporte itemGerarBackuPedidosTxt = new ItemSuporte();
        itemGerarBackuPedidosTxt.setCodigo(BACKUP_PEDIDOS_TXT);
        itemGerarBackuPedidosTxt.setTitulo("Gerar backup Pedidos");
        itemGerarBackuPedidosTxt.setSubTitulo("Gere o backup dos pedidos salvos em txt e compartilhe.");
        itemGerarBackuPedidosTxt.setDrawable(R.drawable.listagem_pedidos);
        itensSuporte.add(itemGerarBackuPedidosTxt);

        // The constant name refers to compacting Realm, while the visible title speaks of clearing
        // temporary memory.
        ItemSuporte itemCompactarRealm = new ItemSuporte();
        itemCompactarRealm.setCodigo(COMPACTAR_REALM);
        itemCompactarRealm.setTitulo("Limpar memória temporária");
        itemCompactarRealm.setSubTitulo("Limpe a memória alocada pelo Realm sem perder dados.");
        itemCompactarRealm.setDrawable(R.drawable.limpar_memoria);
        itensSuporte.add(itemCompactarRealm);

        ItemSuporte itemBaixarFotos = new ItemSuporte();
        itemBaixarFotos.setCodigo(BAIXAR_FOTOS);
        itemBaixarFotos.setTitulo("Baixar fotos dos produtos");
        itemBaixarFotos.setSubTitulo("Baixe e atualize as fotos dos produtos.");
        itemBaixarFotos.setDrawable(R.drawable.imagem_indisponivel_azul);
        itensSuporte.add(itemBaixarFotos);

        ItemSuporte itemArquivo  = new ItemSuporte();
        itemArquivo.setCodigo(SINCRONIZAR_ARQUIVO_TXT);
        itemArquivo.setTitulo("Sincronizar arquivo");
        itemArquivo.setSubTitulo("Selecione um arquivo de dados para sincronizar.");
        itemArquivo.setDrawable(R.drawable.sincronizar);
        itensSuporte.add(itemArquivo);

        // The subtitle embeds the identifier as it is when the list is built. For an id of "abc"
        // it reads "abc. Copie para o clipboard.". It is not refreshed until
        // montarListaItensSuporte is called again, and MyApplication.getContext() must already be
        // available at that point.
        ItemSuporte itemAndroidId  = new ItemSuporte();
        itemAndroidId.setCodigo(COPIAR_ANDROID_ID);
        itemAndroidId.setTitulo("Identificador da instalação (Android ID)");
        itemAndroidId.setSubTitulo(
                String.format("%s. Copie para o clipboard.", Util.getAndroidID(MyApplication.getContext()))
        );
        itemAndroidId.setDrawable(R.drawable.listagem_pedidos);
        itensSuporte.add(itemAndroidId);

        return itensSuporte;
    }
}

/*
 * Stores each screen's settings as Realm rows and decides which of them the UI may show. Each row
 * has a uid, belongs to a screen through descricaoTela, and is matched by the key in
 * descricaoConfiguracao. The static methods each open their own Realm, which try-with-resources
 * closes. Reads return detached copies, and each write runs inside one transaction. podeExibir and
 * ocultarItemRadioButton combine a row's key with the ConfiguracoesAdicionais, PedidoEmEdicao and
 * Util.getClienteFennofen() flags to hide whole rows or single radio options.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * Classe para persistir as configurações de uma tela.
 *
 * ATENÇÃO: Se houverem alterações de campos, favor atualizar o RealmSchema.version
 */
public class ConfiguracaoTela extends RealmObject implements Serializable {

    // Constantes de posição do tipo de row a ser exibida na listagem das configurações.
    @Ignore //Constante não será persistida como campo
    public static final int TIPO_ROW_TITULO                  = 0;
    /**
     * Row-type codes are not contiguous (0, 1, 10, 15, 20, 25, 30, 35, 50), so code that uses them
     * as indexes must map them, not assume a dense range.
     */
    public static final int TIPO_ROW_SEPARADOR               = 1;
    public static final int TIPO_ROW_CHECKBOX                = 10;
    public static final int TIPO_ROW_RADIO_BUTTON            = 20;
    public static final int TIPO_ROW_BOTAO_PESQUISA          = 25;
    public static final int TIPO_ROW_TAMANHO_FONTE           = 15;
    public static final int TIPO_ROW_LAYOUT_PREDEFINIDO      = 30; //Layout simplificado, padrão e catálogo.
    public static final int TIPO_ROW_BOTAO_ACAO              = 35; //Botão com uma tarefa associada. Ex: Gerar backup manual.
    public static final int TIPO_ROW_CONFIG_HISTORICO_VENDAS = 50;

    /* Todas as configurações da tela de lista de produtos (opções, switch, radioButton) DEVEM ser uma ConfiguracaoTela
     * Não chamar diretamente nenhum camapo da ConfiguracoesAdicionais exceto na função podeExibir()
     */
    public static final String CONFIG_EXIBIR_CONTAGEM_ESTOQUE      = "CONFIG_EXIBIR_CONTAGEM_ESTOQUE";
    /**
     * The string value, not the constant name, is what gets stored in descricaoConfiguracao and
     * compared in queries and in podeExibir. Changing a value here would leave rows already saved
     * under the old value unmatched.
     */
    public static final String CONFIG_TIPO_ROW_MODO_VISUALIZACAO   = "CONFIG_TIPO_ROW_LISTAGEM";
    public static final String CONFIG_ORDENACAO_DA_LISTAGEM        = "CONFIG_ORDENACAO_DA_LISTAGEM";
    public static final String CONFIG_EXIBICAO_DOS_PRODUTOS        = "CONFIG_EXIBICAO_DOS_PRODUTOS";
    public static final String CONFIG_COD_GRUPO_RODUTO             = "CONFIG_COD_GRUPO_RODUTO";

    public static final String CONFIG_GERAR_BACKUP_DB              = "CONFIG_GERAR_BACKUP_DB";

    //'Campo livre' = UDF customizado.
    public static final String CONFIG_EXIBIR_CAMPO_LIVRE_1         = "CONFIG_EXIBIR_CAMPO_LIVRE_1";
    public static final String CONFIG_EXIBIR_CAMPO_LIVRE_2         = "CONFIG_EXIBIR_CAMPO_LIVRE_2";

    /**
     * The stored value is spelled differently from the constant name. Rows already saved use this
     * exact string, so it must be kept as is.
     */
    public static final String CONFIG_EXIBIR_MARGEM_CONTRIBUICAO   = "CONFIG_EXIBIR_MARGRM_CONTRIBUICAO";
    public static final String CONFIG_TAMANHO_FONTE                = "CONFIG_TAMANHO_FONTE";
    /**
     * The constant name and its stored string differ; the stored string is what identifies the
     * row.
     */
    public static final String CONFIG_HISTORICO_COMPRAS            = "CONFIG_TAMANHO_HISTORICO_VENDAS";
    public static final String CONFIG_LEGENDA_PRODUTOS             = "CONFIG_LEGENDA_PRODUTOS";

    public static final String CONFIG_EXIBIR_REDESPACHO            = "CONFIG_EXIBIR_REDESPACHO";
    public static final String CONFIG_EXIBIR_CODIGO_DO_PRODUTO     = "CONFIG_EXIBIR_CODIGO_DO_PRODUTO";
    public static final String CONFIG_EXIBIR_HISTORICO_VENDAS      = "CONFIG_EXIBIR_HISTORICO_VENDAS";
    public static final String CONFIG_EXIBIR_PRECOS_PRODUTO        = "CONFIG_EXIBIR_PRECOS_PRODUTO";
    public static final String CONFIG_EXIBIR_QTDE_ESTOQUE          = "CONFIG_EXIBIR_QTDE_ESTOQUE";
    public static final String CONFIG_EXIBIR_REFERENCIA_PRODUTO    = "CONFIG_EXIBIR_REFERENCIA_PRODUTO";
    public static final String CONFIG_EXIBIR_FOTO_PRODUTO          = "CONFIG_EXIBIR_FOTO_PRODUTO";
    public static final String CONFIG_EXIBIR_LEGENDA               = "CONFIG_EXIBIR_LEGENDA";
    public static final String CONFIG_EXIBIR_MARCA                 = "CONFIG_EXIBIR_MARCA";
    public static final String CONFIG_EXIBIR_BOTAO_POLITICA_PRECO  = "CONFIG_EXIBIR_BOTAO_POLITICA_PRECO";

    /**
     * Possible values for the display-mode setting, expected to be held as text in
     * valorConfigurado.
     */
    public static final int MODO_VISUALIZACAO_PADRAO      = 1;
    public static final int MODO_VISUALIZACAO_SIMPLIFICADA= 2;
    public static final int MODO_VISUALIZACAO_CATALOGO    = 3;

    /**
     * Lookups in salvarConfiguracoesDeTela and atualizarPosicoesX10 match rows by this uid.
     */
    @PrimaryKey
    private String uid;

    private String descricaoTela; // key para identificar a qual tela a ConfiguracaoTela pertence.

    private int tipoRowListagem; //Tipo de informação a ser exibida na row.

    /**
     * Kept as text whatever the row type, so callers parse it themselves, for example a
     * display-mode number or a checkbox state.
     */
    private String valorConfigurado; // Retorna o valor escolhido para a configuração

    private String descricaoExibicao; // Descrição que sera exibida no componente de UI
    private String descricaoConfiguracao; // Descrição para identificar a configuração.
    private String adicional; // pode ser utilizado para diversas finalidades
    /**
     * obterConfiguracoesDaTela sorts on this field in ascending order, and the two position
     * methods below rewrite it.
     */
    private int posicaoListagem; // campo utilizado para ordenar a listagem de configurações.

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDescricaoTela() {
        return descricaoTela;
    }

    public void setDescricaoTela(String viewgroupName) {
        this.descricaoTela = viewgroupName;
    }

    public int getTipoRowListagem() {
        return tipoRowListagem;
    }

    public void setTipoRowListagem(int tipoRowListagem) {
        this.tipoRowListagem = tipoRowListagem;
    }

    public String getValorConfigurado() {
        return valorConfigurado;
    }

    public void setValorConfigurado(String valorConfigurado) {
        this.valorConfigurado = valorConfigurado;
    }

    public String getDescricaoExibicao() {
        return descricaoExibicao;
    }

    public void setDescricaoExibicao(String descricaoExibicao) {
        this.descricaoExibicao = descricaoExibicao;
    }

    public String getDescricaoConfiguracao() {
        return descricaoConfiguracao;
    }

    public void setDescricaoConfiguracao(String descricaoConfiguracao) {
        this.descricaoConfiguracao = descricaoConfiguracao;
    }

    public String getAdicional() {
        return adicional;
    }

    public void setAdicional(String adicional) {
        this.adicional = adicional;
    }

    public int getPosicaoListagem() {
        return posicaoListagem;
    }

    public void setPosicaoListagem(int posicaoListagem) {
        this.posicaoListagem = posicaoListagem;
    }

    /**
     * Configurações ativadas ou desativadas através de flags das configurações adicionais
     * @return retorna verdadeiro quando a configuração está habilitada e vice-versa
     */
    public boolean podeExibir() {

        // A row with no key, or with a key not handled below, is always shown.
        if(this.getDescricaoConfiguracao() != null) {

            switch ( this.getDescricaoConfiguracao() ) {

                case CONFIG_EXIBIR_BOTAO_POLITICA_PRECO:
                    // Each case delegates to a global singleton, so the result reflects the
                    // current settings or order at call time and is not stored in the row.
                    return ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoItemPedido();
                case CONFIG_EXIBIR_QTDE_ESTOQUE:
                    return ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto();
                case CONFIG_EXIBIR_CONTAGEM_ESTOQUE:
                    return !ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente();
                case CONFIG_EXIBIR_REDESPACHO:
                    return ConfiguracoesAdicionais.getInstance().utilizarRedespacho();
                case CONFIG_EXIBIR_MARGEM_CONTRIBUICAO:
                    return PedidoEmEdicao.getInstance().podeExibirMargemContribuicao();
            }
        }
        return true;
    }

    /**
     * Os itens serão ocultados através de flags do cliente
     */
    public boolean ocultarItemRadioButton(String descricaoItem) {
        // Only radio options of the product-display setting can be hidden. Every other setting,
        // and a row with no key, keeps all its options.
        if(this.getDescricaoConfiguracao() != null) {

            if ( this.getDescricaoConfiguracao().equals(ConfiguracaoTela.CONFIG_EXIBICAO_DOS_PRODUTOS)) {
                // Options are matched by their localized label from RString, so descricaoItem must
                // be the text in the current language. A null descricaoItem would throw here once
                // the key matches. A label matching none of the three returns false.
                if ( descricaoItem.equals( RString.obter(R.string.Exibir_promocoes) ) )
                    return  Util.getClienteFennofen().isOcultarFiltroPromocoes();
                else if ( descricaoItem.equals( RString.obter(R.string.Exibir_lotes_vencendo) ) )
                    return  Util.getClienteFennofen().isOcultarFiltroLotesVencendo();
                else if ( descricaoItem.equals( RString.obter(R.string.Exibir_lancamentos) ) )
                    return  Util.getClienteFennofen().isOcultarFiltroLancamentos();
            }
        }
        return false;
    }

    //Métodos estáticos ----------------------------------------

    public static List<ConfiguracaoTela> obterConfiguracoesDaTela(String descricaoTela) {
        // The Realm closes when this block exits, so copyFromRealm detaches the results. Without
        // the copy, the returned objects would become invalid once the instance closed.
        try (Realm realm = RealmUtils.getRealm()) {

            return realm.copyFromRealm((realm.where(ConfiguracaoTela.class)
                    .equalTo("descricaoTela", descricaoTela)
                    .sort("posicaoListagem", Sort.ASCENDING)
                    .findAll()));

        }
    }

    /**
     * Upserts by uid. Existing rows get only their valorConfigurado replaced, so changed positions
     * or descriptions in the list are ignored for them.
     */
    public static void salvarConfiguracoesDeTela(List<ConfiguracaoTela> configuracoesTela) {
        try (Realm realm = RealmUtils.getRealm()){
            // All items are written in one transaction. If any step throws, none of the list is
            // committed.
            realm.executeTransaction(realmTransacao -> {

                for (ConfiguracaoTela item : configuracoesTela) {

                    ConfiguracaoTela ct = realmTransacao.where(ConfiguracaoTela.class)
                            .equalTo("uid", item.getUid()).findFirst();

                    if(ct != null) {

                        ct.setValorConfigurado(item.getValorConfigurado());

                        realmTransacao.insertOrUpdate(ct);

                    } else {

                        // A new row receives a freshly generated uid, not the item's uid. The
                        // caller's objects keep their old uid, so saving the same objects again
                        // without reloading inserts further rows instead of updating.
                        ct = realmTransacao.createObject(ConfiguracaoTela.class, Util.gerarUId());
                        ct.setDescricaoTela(item.getDescricaoTela());
                        ct.setDescricaoConfiguracao(item.getDescricaoConfiguracao());
                        ct.setTipoRowListagem(item.getTipoRowListagem());
                        ct.setDescricaoExibicao(item.getDescricaoExibicao());
                        ct.setValorConfigurado(item.getValorConfigurado());
                        ct.setPosicaoListagem(item.getPosicaoListagem());
                        ct.setAdicional(item.getAdicional());
                    }
                }
            });
        }
    }

    /**
     * Filters only by key, not by screen. Every row with this descricaoConfiguracao is deleted,
     * whatever its descricaoTela.
     */
    public static void excluirConfiguracoesDeTela(String descricaoConfiguracao) {
        try (Realm realm = RealmUtils.getRealm()){
            realm.executeTransaction(realmTransacao -> {
                RealmResults result = realmTransacao.where(ConfiguracaoTela.class)
                        .equalTo("descricaoConfiguracao", descricaoConfiguracao).findAll();

                result.deleteAllFromRealm();
            });
        }
    }

    /**
     * findFirst changes a single row. If the key is duplicated or shared across screens, the other
     * rows keep their old position. A missing key does nothing.
     */
    public static void atualizarPosicao(String descricaoConfiguracao, int novaPosicao) {
        try (Realm realm = RealmUtils.getRealm()){
            realm.executeTransaction(realmTransacao -> {

                ConfiguracaoTela ctx = realmTransacao.where(ConfiguracaoTela.class)
                        .equalTo("descricaoConfiguracao", descricaoConfiguracao).findFirst();

                if(ctx != null) {

                    ctx.setPosicaoListagem(novaPosicao);
                    realmTransacao.insertOrUpdate(ctx);
                }
            });
        }
    }

    /**
     * Multiplies the stored positions, not the positions held in the list, and matches by uid.
     * Positions 1, 2 and 3 become 10, 20 and 30, so a row moved with atualizarPosicao to 15 then
     * sorts between the first two. Each call multiplies again: 3 becomes 30, then 300.
     */
    public static void atualizarPosicoesX10(List<ConfiguracaoTela> configuracoesTela) {

        //Todas as posições serão multiplicadas por 10

        try (Realm realm = RealmUtils.getRealm()){
            realm.executeTransaction(realmTransacao -> {

                ConfiguracaoTela ctx;

                for (ConfiguracaoTela item : configuracoesTela)
                {
                    ctx = realmTransacao.where(ConfiguracaoTela.class)
                            .equalTo("uid", item.getUid()).findFirst();

                    if(ctx != null) {

                        // Items whose uid is not in the database are skipped without error.
                        ctx.setPosicaoListagem( ctx.getPosicaoListagem() * 10 );
                        realmTransacao.insertOrUpdate(ctx);
                    }
                }
            });
        }
    }

    /**
     * Keeps one row per key and deletes the rest, across all screens, since the query ignores
     * descricaoTela.
     */
    public static void removerConfigDuplicada(String descricaoConfiguracao) {

        try (Realm realm = RealmUtils.getRealm()){
            realm.executeTransaction(realmTransacao -> {

                //Possibilitará encontrar situações em que a config foi inserida de forma duplicada no BD.

                RealmResults results = realmTransacao.where(ConfiguracaoTela.class)
                        .equalTo("descricaoConfiguracao", descricaoConfiguracao).findAll();

                // With zero or one match nothing is deleted.
                if (results != null && results.size() > 1) {
                    // The query has no sort, so the row kept is whichever one Realm returns at
                    // index 0. Walking from the last index down to 1 means each delete never
                    // shifts an index still to be visited.
                    for (int i = results.size() - 1; i >= 1; i--) {

                        // Todas exceto a primeira do array serão removidas.
                        ConfiguracaoTela ct = ( (ConfiguracaoTela) results.get(i) );
                        ct.deleteFromRealm();
                    }
                }
            });
        }
    }

    /**
     * Searches an in-memory list, usually one from obterConfiguracoesDaTela, with no database
     * access. It returns the first item whose key equals descricaoConfiguracao. Items with a null
     * key are skipped, so a null argument never matches. An empty list, or no match, returns null.
     */
    public static ConfiguracaoTela obterPrimeiro(List<ConfiguracaoTela> configuracoesTela, String descricaoConfiguracao) {

        for (ConfiguracaoTela item : configuracoesTela) {

            if ( item.getDescricaoConfiguracao() != null
                    && item.getDescricaoConfiguracao().equals(descricaoConfiguracao) ) {

                return item;
            }
        }
        return null;
    }
}

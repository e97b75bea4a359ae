/*
 * Builds and upgrades the saved settings list for the quick-order screen, and reads those settings
 * back when the listing is drawn. executar runs a staged upgrade. It first multiplies existing
 * positions by ten, then adds or moves entries into fixed slots, and finally appends groups of
 * titles, toggles and choices at positions from obterProximaPosicao. Each new entry is tagged with
 * tela and added to the inherited lista. A key check before each stage ends the run once that
 * stage's key is already stored, so a later run stops at the first stage it finds done. The static
 * readers find the first entry with a given key in a list of the screen's entries and turn its
 * string value into a boolean, int or font factor, or return a default when the key is absent.
 */
package br.com.fennofen.demander.negocio.configuracao_tela;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.ConfiguracaoTela;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigTelaPedidoRapido extends ConfigTelaCustom {

    /**
     * Order matters here: positions are multiplied by ten before anything is added, so the fixed
     * slots 111 to 118 used below land between two former neighbours. For example, old positions
     * 11 and 12 become 110 and 120. Any exception in any step goes to ExibeExceptionAlert with the
     * inherited context, and the steps after it are not run.
     */
    @Override
    public void executar() {
        try {
            // CONFIG_TAMANHO_HISTORICO_VENDAS is only created by adicionarConfigHistoricoCompras,
            // after the rescaling. If it is present, the rescaling already ran, and returning here
            // keeps positions from being multiplied again (5 → 50 → 500).
            if (contemConfiguracao("CONFIG_TAMANHO_HISTORICO_VENDAS")) return;
            atualizarPosicoesParaMaiorFlexibilidade();

            adicionarConfigHistoricoCompras();

            adicionarOuAtualizarConfigReferencia();

            adicionarOuAtualizarConfigPrecosProduto();

            // Each check below returns at the first stage whose key already exists. Nothing after
            // that point runs, including the later stages.
            if (contemConfiguracao("CONFIG_EXIBIR_REDESPACHO")) return;
            adicionarConfigRedespacho();

            if (contemConfiguracao("CONFIG_EXIBIR_BOTAO_POLITICA_PRECO")) return;
            adicionarConfigBotaoPoliticaPreco();

            if (contemConfiguracao("CONFIG_TIPO_ROW_LISTAGEM")) return;
            // From here on, positions come from obterProximaPosicao rather than fixed numbers, and
            // every group ends with addSeparador. These entries are only added to lista, with no
            // salvarOnUpdate call between them. The single call at the end follows the whole
            // block.
            addConfigModoListagem();
            addSeparador();

            addConfigExibirOcultarCampos();
            addSeparador();

            addConfigExibirOcultarLegenda();
            addSeparador();

            addConfigTipoFiltroSql();
            addSeparador();

            addConfigTamFonte();
            addSeparador();

            addConfigGerarAdicional();
            addSeparador();

            salvarOnUpdate();
        }catch (Exception ex){
            // This also catches the JSONException that adicionarConfigHistoricoCompras can throw
            // while building its JSON value.
            MetodosBaseActivity.ExibeExceptionAlert(context, ex);
        }
    }

    /*  Adição da configuração para personalizar quantidade de linhas e tam fonte no histórico de vendas.
     */
    private void adicionarConfigHistoricoCompras() throws JSONException {
        // A first entry with no key and row type 1 goes into slot 117. It is saved before the
        // screen's entries are counted below.
        ConfiguracaoTela configuracaoTela = new ConfiguracaoTela();
        configuracaoTela.setDescricaoTela(tela);
        configuracaoTela.setPosicaoListagem(117);
        configuracaoTela.setTipoRowListagem(1);
        lista.add(configuracaoTela);
        salvarOnUpdate();

        // This stays 0 when the old toggle was off. A stored qtdeLinhas of 0 is what
        // exibirHistoricoDeVendas reads as hidden.
        int quantidadeLinhas = 0;

        // Verifica se a configuração 'CONFIG_EXIBIR_HISTORICO_VENDAS' está definida para NÃO para remover e definir como 0 linhas, cc. define no padrão da app
        int qtdeConfigPorTela = ConfiguracaoTela.obterConfiguracoesDaTela(tela).size();
        boolean exibirHistoricoDeVendas = true;
        // The old CONFIG_EXIBIR_HISTORICO_VENDAS entry is read and deleted only when the screen
        // holds exactly 30 entries. With any other count, exibirHistoricoDeVendas stays true and
        // the line count comes from ConfiguracoesAdicionais. Example: 30 entries with the old
        // toggle at "0" give quantidadeLinhas 0 and the value
        // {"fatorTamanhoFonte":2,"qtdeLinhas":0}.
        if (qtdeConfigPorTela == 30) {
            ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(ConfiguracaoTela.obterConfiguracoesDaTela(tela), "CONFIG_EXIBIR_HISTORICO_VENDAS");
            // Only the exact value "1" keeps the history shown. A missing entry leaves it true.
            if (config != null) exibirHistoricoDeVendas = config.getValorConfigurado().equals("1");
            excluir("CONFIG_EXIBIR_HISTORICO_VENDAS");
        }

        if (exibirHistoricoDeVendas) {
            quantidadeLinhas = ConfiguracoesAdicionais.getQtdeLinhasHistoricoCompras();
        }

        // Adicionando nova config do tamanho e qtde linhas no histortico
        JSONObject objectHistoricoConfig = new JSONObject();
        // Font step 2 maps to the factor 1.0 in obterFatorFonte, so the history starts at normal
        // size.
        objectHistoricoConfig.put("fatorTamanhoFonte", 2);
        objectHistoricoConfig.put("qtdeLinhas", quantidadeLinhas);

        configuracaoTela = new ConfiguracaoTela();
        configuracaoTela.setDescricaoTela(tela);
        // Row type 50 at slot 118 puts this JSON-valued entry right after the untitled entry at
        // 117.
        configuracaoTela.setTipoRowListagem(50);
        configuracaoTela.setDescricaoConfiguracao("CONFIG_TAMANHO_HISTORICO_VENDAS");
        configuracaoTela.setValorConfigurado(objectHistoricoConfig.toString());
        configuracaoTela.setPosicaoListagem(118);
        lista.add(configuracaoTela);
        salvarOnUpdate();
    }

    private void adicionarOuAtualizarConfigReferencia() {
        // An existing entry keeps its value and is only moved to slot 114. A new one starts
        // switched off ("0").
        if (contemConfiguracao("CONFIG_EXIBIR_REFERENCIA_PRODUTO")) {
            ConfiguracaoTela.atualizarPosicao("CONFIG_EXIBIR_REFERENCIA_PRODUTO", 114);
        }else {
            // Criando config para referência do produto
            ConfiguracaoTela configuracaoTela = new ConfiguracaoTela();
            configuracaoTela.setDescricaoTela(tela);
            configuracaoTela.setTipoRowListagem(10);
            configuracaoTela.setDescricaoConfiguracao("CONFIG_EXIBIR_REFERENCIA_PRODUTO");
            configuracaoTela.setDescricaoExibicao("Referência");
            configuracaoTela.setValorConfigurado("0"); // OFF
            configuracaoTela.setPosicaoListagem(114);
            lista.add(configuracaoTela);
            salvarOnUpdate();
        }
    }

    private void adicionarOuAtualizarConfigPrecosProduto() {
        // Same add-or-move pattern as the reference entry, at slot 112, but a new entry starts on.
        // Duplicates of this key were removed at the start of executar, before this check.
        if (contemConfiguracao("CONFIG_EXIBIR_PRECOS_PRODUTO")) {
            ConfiguracaoTela.atualizarPosicao("CONFIG_EXIBIR_PRECOS_PRODUTO", 112);
        } else {
            // Adicionando registro para exibição dos preços
            ConfiguracaoTela configuracaoTela = new ConfiguracaoTela();
            configuracaoTela.setDescricaoTela(tela);
            configuracaoTela.setTipoRowListagem(10);
            configuracaoTela.setDescricaoConfiguracao("CONFIG_EXIBIR_PRECOS_PRODUTO");
            configuracaoTela.setDescricaoExibicao("Preços do produto");
            configuracaoTela.setValorConfigurado("1"); // 1 = ON
            configuracaoTela.setPosicaoListagem(112);
            lista.add(configuracaoTela);
            salvarOnUpdate();
        }
    }

    private void adicionarConfigBotaoPoliticaPreco() {
        // Adicionando nova config "Botão Descontos e Acréscimos"
        ConfiguracaoTela configuracaoTela = new ConfiguracaoTela();
        configuracaoTela.setDescricaoTela(tela);
        configuracaoTela.setTipoRowListagem(10);
        configuracaoTela.setDescricaoConfiguracao("CONFIG_EXIBIR_BOTAO_POLITICA_PRECO");
        configuracaoTela.setDescricaoExibicao("Botão Descontos e Acréscimos");
        configuracaoTela.setValorConfigurado("1"); // 1 = ON
        // Slot 115 sits after the reference entry at 114 and before the history entries at 117 and
        // 118.
        configuracaoTela.setPosicaoListagem(115);
        lista.add(configuracaoTela);
        salvarOnUpdate();
    }

    private void adicionarConfigRedespacho() {
        // Adicionando nova config "Exibir REDESPACHO"
        ConfiguracaoTela configuracaoTela = new ConfiguracaoTela();
        configuracaoTela.setDescricaoTela(tela);
        configuracaoTela.setTipoRowListagem(10);
        configuracaoTela.setDescricaoConfiguracao("CONFIG_EXIBIR_REDESPACHO");
        configuracaoTela.setDescricaoExibicao("Valor de redespacho");
        configuracaoTela.setValorConfigurado("1"); // 1 = ON
        // Slot 111 is the lowest of the fixed slots, placed ahead of the prices entry at 112.
        configuracaoTela.setPosicaoListagem(111);
        lista.add(configuracaoTela);
        salvarOnUpdate();
    }

    /** Multiplica por 10 as posições de tela
     * • Propósito: Possibilitar uma maior flexibilidade para inserção de novas configurações na tela
     * • Exemplo: posição 5 passa para 50.
     */
    private void atualizarPosicoesParaMaiorFlexibilidade() {
        // This must run before any fixed-slot entry is added; otherwise slots such as 112 would be
        // multiplied to 1120.
        List<ConfiguracaoTela> configs = ConfiguracaoTela.obterConfiguracoesDaTela(tela);
        ConfiguracaoTela.atualizarPosicoesX10(configs);

        // Removendo configuração duplicada dos preços do produto
        ConfiguracaoTela.removerConfigDuplicada("CONFIG_EXIBIR_PRECOS_PRODUTO");
    }

    /**
     * Modo de listagem do produto (Padrão, simplificado e catálogo)
     */
    private void addConfigModoListagem() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        // Row type 0 with a display text and an adicional but no key serves as a group heading.
        // Every add* group here starts with one.
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Modo de visualização");
        config.setAdicional("Escolha o modo de visualização da listagem de produtos");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // The stored list type, defaulting to 1, becomes the initial mode, and 2 is turned into 3.
        // For example, a saved 2 is stored as "3", which isModoListagem reads as catalog mode.
        int tipoVisualizacaoConfiguracoesExistentes = Preferences.getPreferenceAsInt(Preferences.Config.TipoListaProduto, 1);
        final int TIPO_VISUALIZACAO_90_5 = 2;
        final int TIPO_VISUALIZACAO_FOTO = 3;
        // Modos de visualização
        if (tipoVisualizacaoConfiguracoesExistentes == TIPO_VISUALIZACAO_90_5) {
            // Atualizando modo de listagem
            tipoVisualizacaoConfiguracoesExistentes = TIPO_VISUALIZACAO_FOTO;
        }

        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setDescricaoConfiguracao("CONFIG_TIPO_ROW_LISTAGEM");
        config.setTipoRowListagem(20);
        config.setValorConfigurado(String.valueOf(tipoVisualizacaoConfiguracoesExistentes)); // 1 = Padrão
        // The choices are separated by ";" and listed in the same order as values 1, 2 and 3.
        // isModoVisualizacaoSimplificado checks for 2 and isModoListagem checks for 3.
        config.setAdicional("Padrão;Simplificado;Catálogo");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    private void addConfigExibirOcultarCampos() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Informações à exibir na listagem");
        config.setAdicional("Marque todos os itens que deseja ver na listagem");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config do código do produtos na listagem
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_CODIGO_DO_PRODUTO");
        config.setDescricaoExibicao("Código do produto");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Campo livre 1
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_CAMPO_LIVRE_1");
        config.setDescricaoExibicao("Campo livre 1");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Campo livre 2
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_CAMPO_LIVRE_2");
        config.setDescricaoExibicao("Campo livre 2");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config das marcas na listagem de produto
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_MARCA");
        config.setDescricaoExibicao("Marca");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config do estoque do produto na listagem
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_QTDE_ESTOQUE");
        config.setDescricaoExibicao("Quantidade em estoque");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config das fotos na listagem de produto
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_FOTO_PRODUTO");
        config.setDescricaoExibicao("Foto do produto");
        // This carries over the photo preference, which defaults to true and so gives "1".
        int exibeFoto = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibeFoto, true) ? 1 : 0;
        config.setValorConfigurado(String.valueOf(exibeFoto));
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config da contagem de estoque
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_CONTAGEM_ESTOQUE");
        config.setDescricaoExibicao("Contagem de estoque");
        // The preference is inverted: OcultarContagem true gives "0" (hidden), and false or unset
        // gives "1".
        int exibirContagem = Preferences.getPreferenceAsBoolean(Preferences.Config.OcultarContagem, false) ? 0 : 1;
        config.setValorConfigurado(String.valueOf(exibirContagem));
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Config da Margem de Contribuição
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_MARGRM_CONTRIBUICAO");
        config.setDescricaoExibicao("Margem de contribuição");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    private void addConfigExibirOcultarLegenda() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Exibir legendas na listagem");
        config.setAdicional("Marque se deseja mostrar as legendas nos produtos");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Exibir legendas nos produtos
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(10);
        config.setDescricaoConfiguracao("CONFIG_EXIBIR_LEGENDA");
        config.setDescricaoExibicao("Exibir legendas");
        config.setValorConfigurado("1"); // 1 = ON
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Tipo da legenda dos produtos
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        // Row type 30 is stored with no value. exibirLegenda reads only CONFIG_EXIBIR_LEGENDA.
        config.setTipoRowListagem(30);
        config.setDescricaoConfiguracao("CONFIG_LEGENDA_PRODUTOS");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    private void addConfigTipoFiltroSql() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Filtros para a listagem");
        config.setAdicional("Escolha como deseja filtrar na busca dos produtos");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Tipo de pesquisa para listagem do produto
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setDescricaoConfiguracao("CONFIG_ORDENACAO_DA_LISTAGEM");
        config.setTipoRowListagem(20);
        config.setValorConfigurado(Preferences.getPreference(Preferences.Config.DescFiltroProdutos));
        config.setValorConfigurado("1"); // 1 = Padrão
        // The three choices map to values 1 to 3, and obterFiltroEOrdenacaoListagem reads the
        // stored value with 1 as its default.
        config.setAdicional("Padrão (referência, código, descrição);Filtro por referência;Filtro por código do produto");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    private void addConfigTamFonte() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Tamanho da fonte");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Tamanho da fonte
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        // Row type 15 holds a font step from 0 to 4. The stored "2" gives the factor 1.0 in
        // obterFatorMultiplicadorFonte.
        config.setTipoRowListagem(15);
        config.setDescricaoConfiguracao("CONFIG_TAMANHO_FONTE");
        config.setValorConfigurado("2"); // 2 = Normal
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    private void addConfigGerarAdicional() {
        // Tittle
        ConfiguracaoTela config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        config.setTipoRowListagem(0);
        config.setDescricaoExibicao("Opções para suporte");
        config.setAdicional("Caso seja nescessário crie e envie um backup do pedido em edição.");
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);

        // Backup
        config = new ConfiguracaoTela();
        config.setDescricaoTela(tela);
        // Row type 35 is stored with no value. Its label comes from the enviar_backup_por_email
        // string resource through RString.
        config.setTipoRowListagem(35);
        config.setDescricaoConfiguracao("CONFIG_GERAR_BACKUP_DB");
        config.setDescricaoExibicao(RString.obter(R.string.enviar_backup_por_email));
        config.setPosicaoListagem(obterProximaPosicao());
        lista.add(config);
    }

    public static int obterTipoRowModoVisualizacao(List<ConfiguracaoTela> configuracaoTelas) {
        // A missing entry gives 1. A stored value that is not numeric makes Integer.parseInt throw
        // NumberFormatException to the caller.
        String config = obter(configuracaoTelas, "CONFIG_TIPO_ROW_LISTAGEM", "1");
        return Integer.parseInt(config);
    }

    public static int obterFiltroEOrdenacaoListagem(List<ConfiguracaoTela> configuracaoTelas) {
        String config = obter(configuracaoTelas, "CONFIG_ORDENACAO_DA_LISTAGEM", "1");
        return Integer.parseInt(config);
    }

    /**
     * Obtêm o valor configurado a partir da configuração interna ou pane-pre-definido (parâmetro)
     */
    private static String obter(List<ConfiguracaoTela> configuracaoTelas, String chaveConfiguracao, String valorDefault) {
        // The default is used only when no entry has the key. A found entry's value is returned
        // exactly as stored.
        String valor = valorDefault;

        ConfiguracaoTela configuracaoTela = ConfiguracaoTela.obterPrimeiro(
                configuracaoTelas,
                chaveConfiguracao
        );

        if (configuracaoTela != null) {
            valor = configuracaoTela.getValorConfigurado();
        }
        return valor;
    }
    private boolean contemConfiguracao(String chaveConfiguracao) {
        // This reads the screen's entries again from ConfiguracaoTela on every call rather than
        // from lista, so it sees entries stored earlier in the same run.
        List<ConfiguracaoTela> configuracaoTelas = ConfiguracaoTela.obterConfiguracoesDaTela(tela);
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracaoTelas, chaveConfiguracao);
        return config != null;
    }

    /**
     * Determina se a listagem exibirá o histórico de vendas
     */
    public static boolean exibirHistoricoDeVendas(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        boolean exibir = true;
        try {
            // With no entry, obter returns "", JSONObject throws, and the catch leaves exibir
            // true. Only a qtdeLinhas above 0 shows the history; for example, 0 gives false and 3
            // gives true.
            String jsonAsString = obter(configuracoesTelaPedidoRapido, "CONFIG_TAMANHO_HISTORICO_VENDAS", "");
            JSONObject configHistoricoCompras = new JSONObject(jsonAsString);
            exibir = configHistoricoCompras.getInt("qtdeLinhas") > 0; // 0 linhas = ocultar
        }catch (Exception ignored) {
        }
        return exibir;
    }

    public static int qtdeLinhasHistoricoDeVendas(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        // This returns 2 when the entry is missing, its JSON does not parse, or it lacks
        // qtdeLinhas.
        int qtdeLoja = 2;
        try {
            String jsonAsString = obter(configuracoesTelaPedidoRapido, "CONFIG_TAMANHO_HISTORICO_VENDAS", "");
            JSONObject configHistoricoCompras = new JSONObject(jsonAsString);
            qtdeLoja = configHistoricoCompras.getInt("qtdeLinhas");
        }catch (Exception ignored) {
        }
        return qtdeLoja;
    }

    /**
     * Determina se a listagem exibirá o botão de Descontos e Acréscimos
     */
    public static boolean exibirBotaoDescontosAcrescimos(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_BOTAO_POLITICA_PRECO");
    }

    /**
     * Determina se o campo REDESPACHO deve ser exibido na view
     */
    public static boolean exibirEdtRedespacho(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_REDESPACHO");
    }

    /**
     * Determina se a listagem exibirá legenda com TAGs
     */
    public static boolean exibirLegenda(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_LEGENDA");
    }

    /**
     * Determina se a listagem exibirá o campo da marca
     */
    public static boolean exibirMarca(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_MARCA");
    }

    /**
     * Determina se a listagem exibirá o campo livre 1
     */
    public static boolean exibirCampoLivre1(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_CAMPO_LIVRE_1");
    }

    public static boolean exibirCampoLivre2(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_CAMPO_LIVRE_2");
    }

    public static boolean exibirCodigoDoProduto(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_CODIGO_DO_PRODUTO");
    }

    /**
     * Determina se a listagem exibirá a quantidade de estoque do produto
     */
    public static boolean exibirEstoqueDoProduto(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_QTDE_ESTOQUE");
    }

    /**
     * Determina se a listagem exibirá a foto do produto
     */
    public static boolean exibirFotoDoProduto(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_FOTO_PRODUTO");
    }

    /**
     * Determina se a listagem exibirá os preços do produto
     */
    public static boolean exibirPrecosProduto(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_PRECOS_PRODUTO");
    }

    /**
     * Determina se a listagem de pedido rápido deve exibir a referência do produto
     */
    public static boolean exibirReferenciaProduto(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_REFERENCIA_PRODUTO");
    }

    /**
     * Contagem da quantidade de estoque
     */
    public static boolean exibirContagemDeEstoque(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_CONTAGEM_ESTOQUE");
    }

    public static boolean exibirMargenDeContribuicao(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        return isTrue(configuracoesTelaPedidoRapido, "CONFIG_EXIBIR_MARGRM_CONTRIBUICAO");
    }

    private static boolean isTrue(List<ConfiguracaoTela> configuracoesTelaPedidoRapido, String chaveConfiguracao) {
        // This is true only for the exact value "1". A missing key gives false, so every exibir*
        // toggle reads as off on a list without that entry.
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracoesTelaPedidoRapido, chaveConfiguracao);
        if (config != null) return config.getValorConfigurado().equals("1");
        return false;
    }

    public static boolean isModoListagem(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracoesTelaPedidoRapido, "CONFIG_TIPO_ROW_LISTAGEM");
        // This is true for any value except 3, and also when the entry is missing. For example,
        // "3" gives false (catalog), while "1" or "2" gives true.
        return !(config != null && (Integer.parseInt(config.getValorConfigurado()) == 3)); // 3 = catálogo
    }

    public static boolean isModoVisualizacaoSimplificado(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracoesTelaPedidoRapido, "CONFIG_TIPO_ROW_LISTAGEM");
        // This is true only for the value 2. A missing entry gives false.
        return config != null && (Integer.parseInt(config.getValorConfigurado()) == 2); // 1 = normal / 2 = simplificado
    }

    public static double obterFatorMultiplicadorFonte(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracoesTelaPedidoRapido, "CONFIG_TAMANHO_FONTE");

        //  0 = "Muito Pequeno"
        //  1 = "Pequeno"
        //  2 = "Normal"
        //  3 = "Médio"
        //  4 = "Grande"
        int tamanhoFonte = (config != null) ? Integer.parseInt(config.getValorConfigurado()) : 2;
        return obterFatorFonte(tamanhoFonte);
    }

    public static double obterFatorMultiplicadorFonteHisotrico(List<ConfiguracaoTela> configuracoesTelaPedidoRapido) {
        ConfiguracaoTela config = ConfiguracaoTela.obterPrimeiro(configuracoesTelaPedidoRapido, "CONFIG_TAMANHO_HISTORICO_VENDAS");
        // A missing entry makes config.getValorConfigurado() throw inside the try. That case, bad
        // JSON, or a missing fatorTamanhoFonte all end at 1.0.
        try {
            JSONObject historicoConfig = new JSONObject(config.getValorConfigurado());
            int tamanhoFonte = historicoConfig.getInt("fatorTamanhoFonte");
            return obterFatorFonte(tamanhoFonte);
        }catch (Exception ignored) {}
        return 1.0;
    }

    /**
     * Determina o fator multiplicador do tamanho da fonte
     */
    private static double obterFatorFonte(int tamanhoFonte) {
        // Steps outside 0 to 4, such as 7 or -1, fall back to 1.0, the same as step 2.
        switch (tamanhoFonte) {
            case 0: return 0.75;
            case 1: return 0.9;
            case 2: return 1.0;
            case 3: return 1.5;
            case 4: return 2.0;
            default: return 1.0;
        }
    }
}

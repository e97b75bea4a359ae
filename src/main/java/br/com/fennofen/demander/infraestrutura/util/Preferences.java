/*
 * Stores and reads app settings as strings in one private SharedPreferences file, keyed either by
 * a Config constant's name or by a raw string. Every typed getter and setter funnels into the
 * String-based getPreference and SavePreference pair: ints are written as decimal text, booleans
 * as "true" or "false", and both are parsed back on read. Every access goes through
 * MyBaseApplication.getContext(), so that context must be available before any call.
 * limparPreferences resets a fixed subset of keys to sentinel values or removes them.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.fennofen.framework.base.MyBaseApplication;

public class Preferences
{
    /**
     * Each constant's name, via toString(), is the stored key, so renaming a constant leaves its
     * saved value unreachable; a raw string equal to a constant name addresses the same entry.
     */
    public enum Config
    {
        indexTabelaBancoSelecionada,
        indexLimiteBancoSelecionado,
        exibirMensagemAlertaVersaoAndroid,
        DataHoraInicialSincronizacaoComWS,
        DataHoraFinalSincronizacaoComWS, // Guarda a data final da sincronizacao
        IdentificadorDaAplicacao,
        VersaoSistema,

        /* Fim configuracoes referente a sincronizacao*/
        idVendedor,
        idVendedorSelecionado,
        BuscaInicioDescricao,
        LembrarSenha,
        IdClienteFennofen,
        CodCidadeDefault,
        BairroDefault,
        CodCidadeRotaDefault,
        BairroRotaDefault,
        CodFilialDefault,
        JaExecutouSincronizacao,
        CodRotaDefault,
        CodClienteNegativadoDefault,
        CodListaPrecoDefault,
        CodGrupoProdutoDefault,
        codClienteDefault,
        cpfCNPJClient,
        HoraUltimaSincronizacao,
        JaSincronizou,
        sincronizacaoInicialSucesso,
        JaEnviouFormularioCadastro,
        JaAtualizouUniqueIDPedido,
        DataHoraUltimaSincronizacao,
        ExibirClientesInativos,
        ExibirFiltroBairro,
        isVisivelFiltroBairroNaRota,
        isVisivelFiltroCidadeNaRota,
        ExibirSomenteProdutosJaComprados,
        ExibirSomenteProdutosJaAdicionados,
        ExibirSomenteProdutosComPromocao,
        ExibirSomenteProdutosComPromocaoTelaProdutos,
        FiltroVisivelListagemProdutos,
        PrefRelatorioTipoConsulta,
        PrefRelatorioTipoFiltro,
        ExibirSomenteProdutosComLotesVencendo,
        ExibirSomenteProdutosEmLancamento,
        DescFiltroProdutos,
        ExibirTodosClientesRota,
        JaAtualizouCodClienteNosTitulos,
        JaAddCamposSaldoFlex,
        OrdenacaoHistoricoCompra,
        TipoListaProduto,
        FiltroClientesNovos,
        ExibeFoto,
        OcultarContagem,
        OcultarHistorico,
        ExibirValorComissaoPedido,
        JaAtualizouReferenciaFotos,
        JaAjustouEventos,
        ExibirReferencia,
        FiltrarPorSelecionado,
        SenhaVendedorAlterada,
        TesteCamposAuxiliares,
        DataUltimaVerificacaoArquivosAntigos,
        DataUltimaVerificacaoAniversarios,
        ExibirDataDeEntregaNoPedido,
        ExibirCPFCNPJdoCliente,
        PrefRelatorioInfoListar,

        jaMigrouTabelaTributacaoParaRealm,
        jaMigrouTabelaEventoParaRealm,
        jaMigrouTabelaTipoEventoParaRealm,
        jaMigrouTabelaProdutoBloqueioVendedorFilial,
        jaMigrouTabelaTitulosFinanceirosParaRealm,
        jaFezPerguntaAvaliacaoDemander,
        jaLimpouTabelaTitulos,
        dataUltimoDownloadFoto,
        ExibirOcultarFilialUnidade,
        descFiltroPeriodoTimeline,
        descFiltroPeriodoVisitaSemVenda,
        descFiltroOrdenacaoCampoTimeline,
        dataUltimaVerificacaoDialogEventos,
        sincronizouSenhaMestre,
        sincronizouSenhaMestrePrceiro,
        forcarLoginOnline,
        lembrarSenha,
        filialUnidadeLembrada,
        senhaCriptoParaLoginPosLimparBase,
        mobileApiToken,
        apiToken,
        historicoMensalAno,
        historicoMensalMes,
        fonteAumentadaNoPedido,
        naoExibeNovidadeTelaConfigPedidoRapido,
        importouGrupoProduto,
        ExibirSomenteProdutosComEstoque,
        jaExcluiuDescontoValorPedidoSemId,
        exibirMensagemTabelaTributacaoMudou,
        tipoNavegacaoGrupoProduto,
        removerClienteComPedido,
        exibirFiltroBairroOportunidades,
        exibirEnderecoNasOportunidades,
        ordenacaoTipoListagemGrudoProduto,
        jaExibiuAvisoAtualizacaoLogo,
        jaTrocouParaNovoLogo,
        precisaAssistirVideoNovaMarca,
        voltouUsarLogoPadrao,
        estaMigrandoDaVersao3XPara4X
    }

    /**
     * Single file name shared by every read, write and remove below, opened with MODE_PRIVATE.
     */
    private static final String NAME = "preferences";

    /**
     * A missing key reads as the empty string, not null.
     */
    public static String getPreference(Config config)
    {
        return getPreference(config.toString(), "");
    }

    public static String getPreference(String nome)
    {
        return getPreference(nome, "");
    }

    public static String getPreference(Config config, String emptyTo)
    {
        return getPreference(config.toString(), emptyTo);
    }

    /**
     * Returns emptyTo only when the key is absent, so a key stored as "" still returns "".
     */
    public static String getPreference(String nome, String emptyTo)
    {
        SharedPreferences prefs = MyBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);

        return prefs.getString(nome, emptyTo);
    }

    public static void SavePreference(Config config, String value)
    {
        SavePreference(config.toString(), value);
    }

    /**
     * commit writes synchronously and its boolean result is ignored; a null value removes the key,
     * because SharedPreferences treats putString with null as remove.
     */
    public static void SavePreference(String nome, String value)
    {
        SharedPreferences prefs = MyBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(nome, value);
        editor.commit();
    }

    /**
     * An absent key yields -1 through the "-1" default; a stored non-integer, including "", makes
     * parseInt throw NumberFormatException.
     */
    public static int getPreferenceAsInt(Config config)
    {
        return Integer.parseInt(getPreference(config, "-1"));
    }

    /**
     * -1 is the not-set sentinel, so a stored "-1" also returns valorPadrao: with valorPadrao 5,
     * stored "-1" gives 5 and stored "7" gives 7.
     */
    public static int getPreferenceAsInt(Config config, int valorPadrao)
    {
        int valorPreference = getPreferenceAsInt(config);

        if (valorPreference == -1)
        {
            return valorPadrao;
        }

        return valorPreference;
    }

    public static void SavePreference(Config config, int value)
    {
        SavePreference(config, value + "");
    }

    /**
     * Only the exact text "true" reads as true; an absent key, "TRUE" or "1" all read as false.
     */
    public static boolean getPreferenceAsBoolean(Config config)
    {
        return getPreference(config, "false").equals("true");
    }

    /**
     * valorPadrao applies only when the key is absent and must not be null, since toString is
     * called on it.
     */
    public static boolean getPreferenceAsBoolean(Config config, Boolean valorPadrao)
    {
        return getPreference(config, valorPadrao.toString()).equals("true");
    }

    public static void SavePreference(Config config, boolean value)
    {
        SavePreference(config, (value ? "true" : "false"));
    }

    /**
     * Takes a raw key, so pass Config.x.toString() for an enum entry; apply writes asynchronously,
     * unlike the commit in SavePreference.
     */
    public static void removePreference(String key)
    {
        SharedPreferences prefs = MyBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        edit.remove(key);
        edit.apply();
    }

    /**
     * Keys not listed here, such as lembrarSenha, apiToken or mobileApiToken, keep their values.
     */
    public static void limparPreferences() {
        // null selects the String overload and removes the key, so later reads return the caller's
        // default.
        SavePreference(Config.DataHoraInicialSincronizacaoComWS, null);
        SavePreference(Config.DataHoraFinalSincronizacaoComWS, null);
        SavePreference(Config.IdentificadorDaAplicacao, null);
        // -1 matches getPreferenceAsInt's sentinel, so getPreferenceAsInt(config, valorPadrao)
        // returns valorPadrao for these keys afterward.
        SavePreference(Config.CodCidadeDefault, -1);
        SavePreference(Config.CodClienteNegativadoDefault, -1);
        SavePreference(Config.CodListaPrecoDefault, -1);
        SavePreference(Config.CodRotaDefault, -1);
        SavePreference(Config.idVendedor, -1);
        SavePreference(Config.idVendedorSelecionado, -1);
        SavePreference(Config.DataHoraUltimaSincronizacao, null);

        SavePreference(Config.ExibirClientesInativos, false);

        SavePreference(Config.ExibirSomenteProdutosJaAdicionados, false);

        SavePreference(Config.ExibirSomenteProdutosJaComprados, false);

        SavePreference(Config.HoraUltimaSincronizacao, -1);
        SavePreference(Config.IdClienteFennofen, -1);
        SavePreference(Config.JaSincronizou, false);
        SavePreference(Config.sincronizacaoInicialSucesso, false);

        SavePreference(Config.BuscaInicioDescricao, false);

        SavePreference(Config.CodGrupoProdutoDefault, -1);
        SavePreference(Config.JaEnviouFormularioCadastro, false);
        SavePreference(Config.JaAtualizouUniqueIDPedido, false);

        SavePreference(Config.JaExecutouSincronizacao, false);

        SavePreference(Config.dataUltimoDownloadFoto, null);

        SavePreference(Config.isVisivelFiltroCidadeNaRota, false);
        SavePreference(Config.isVisivelFiltroBairroNaRota, false);

        SavePreference(Config.historicoMensalAno, null);
        SavePreference(Config.historicoMensalMes, null);
    }
}

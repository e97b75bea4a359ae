/*
 * Builds the list of price-policy scenarios that match the current product, sale quantity and
 * order context, and applies them to the order being edited and, if one is given, to an order
 * item. Callers set the product, quantity and base value through the chained setters before
 * calling aplicarPoliticas or construirPoliticasAmbosCenario. Level-1 records in force are picked
 * according to the configured resolution mode. Their level-2 rows are queried by validity date, by
 * the order's type codes and by line order. Each level-3 record under a chosen level-2 row becomes
 * one CenarioPoliticaDePreco. listaTiposDisponiveis is filled by construirPoliticasAmbosCenario
 * and then read by every level-2 query it builds.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller;

import br.com.fennofen.demander.dominio.realm.model.GruposProdutoHierarquia;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel1;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel2;
import br.com.fennofen.demander.dominio.realm.model.PoliticaPrecoNivel3;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao.ModoResolucaoPoliticaPreco;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.CenarioTipoPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ConstrutorCenarioDescontosAcrescimos {

    /**
     * Overwritten on each construirPoliticasAmbosCenario call with the types the order in edition
     * reports for the current product; preencherCenariosTipos1A6 iterates it, so it must be filled
     * before any level-2 query is built.
     */
    private List<CenarioTipoPoliticaDePreco> listaTiposDisponiveis;
    private Produto                          produto;
    /**
     * Compared with qtdeInicial and qtdeFinal of level-2 rows, but only when the level-1 record
     * lists the "Quantidade" type.
     */
    private double                           qtdeDeVenda;

    /**
     * Starting value for CenarioPoliticaDePreco.recalcularValorBaseEValorCalculado, used both when
     * scenarios are built and again when the chosen policies are applied.
     */
    public double valorBaseInicial;

    /**
     * Each setter returns this so the product, quantity and base value can be set in one chain.
     */
    public ConstrutorCenarioDescontosAcrescimos setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public ConstrutorCenarioDescontosAcrescimos setQtdeDeVenda(double qtdeDeVenda) {
        this.qtdeDeVenda = qtdeDeVenda;
        return this;
    }

    public ConstrutorCenarioDescontosAcrescimos setValorBaseInicial(double valorBaseInicial) {
        this.valorBaseInicial = valorBaseInicial;
        return this;
    }

    /**
     * Order-only variant: it does nothing when the configuration disallows the discount/surcharge
     * dialog on the item. Otherwise it builds order-level scenarios, lets the order in edition
     * choose its policies from them, recalculates those from valorBaseInicial and hands them back
     * to the order.
     */
    public void aplicarPoliticas() throws Exception {
        if (!ConfiguracoesAdicionais.getInstance()
                .podeExibirDialogDescontosAcrescimosNoItemPedido()) {
            return;
        }

        List<CenarioPoliticaDePreco> cenariosPedido =
                construirPoliticasAmbosCenario(PoliticaAplicacao.APLICA_PEDIDO_RATEIA_NOS_ITENS);
        List<CenarioPoliticaDePreco> politicasPedido = PedidoEmEdicao.getInstance()
                .obterPoliticasDescontoAcrescimo(cenariosPedido);

        CenarioPoliticaDePreco.recalcularValorBaseEValorCalculado(politicasPedido, valorBaseInicial);
        PedidoEmEdicao.getInstance().aplicarPoliticasDescontoAcrescimo(politicasPedido);
    }

    public void aplicarPoliticas(ItemPedido itemPedido) throws Exception {
        // Modulo de descontos e acrescimos
        if (!ConfiguracoesAdicionais.getInstance()
                .podeExibirDialogDescontosAcrescimosNoItemPedido()) {
            return;
        }

        //Carrega regras políticas do pedido
        List<CenarioPoliticaDePreco> cenariosPedido =
                construirPoliticasAmbosCenario(PoliticaAplicacao.APLICA_PEDIDO_RATEIA_NOS_ITENS);
        List<CenarioPoliticaDePreco> politicasPedido = PedidoEmEdicao.getInstance()
                .obterPoliticasDescontoAcrescimo(cenariosPedido);

        //Carrega regras política do item
        List<CenarioPoliticaDePreco> politicasItem = new ArrayList<>();
        // With a null item only order policies are loaded, and the final item step is skipped.
        if(itemPedido != null) {
            List<CenarioPoliticaDePreco> cenariosItem =
                    construirPoliticasAmbosCenario(PoliticaAplicacao.APLICA_NO_ITEM);
            politicasItem = itemPedido.obterPoliticasDescontoAcrescimo(cenariosItem);
        }

        // Recalcula o valor base de todas as politicas, do pedido e do item
        List<CenarioPoliticaDePreco> politicas = new ArrayList<>();
        // Order policies go first and item policies after them, and the recalculation receives
        // them in that order.
        politicas.addAll(politicasPedido);
        politicas.addAll(politicasItem);

        CenarioPoliticaDePreco.recalcularValorBaseEValorCalculado(politicas, valorBaseInicial);

        // Aplica as politicas de preco globalmente e no item
        PedidoEmEdicao.getInstance().aplicarPoliticasDescontoAcrescimo(politicas);

        // The item receives the full combined list, order-level policies included, not just
        // politicasItem.
        if (itemPedido != null) {
            itemPedido.aplicarPoliticasDescontoAcrescimo(politicas);
        }

    }

    /**
     * Returns an empty list when the module behaviour is DESABILITADO. Otherwise it opens a Realm
     * for the queries, refreshes listaTiposDisponiveis for the current product and builds the
     * scenarios for the given application kind. The Realm is closed when the try block ends.
     */
    public List<CenarioPoliticaDePreco> construirPoliticasAmbosCenario(PoliticaAplicacao politicaAplicacao)
            throws Exception {

        List<CenarioPoliticaDePreco> cenarios;

        // Se o modulo de regras desconto acrescimo estiver desabilitado, nao aplica nenhuma regra
        if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaDesabilitado()) {
            cenarios = new ArrayList<>();
            return cenarios;
        }

        // construtor de cenario
        try (Realm realm = RealmUtils.getRealm()) {

            //Carregar os tipos dos cenários
            //Identificar os códigos de cada tipo
            listaTiposDisponiveis =
                    PedidoEmEdicao.getInstance().construirCenarioPoliticaPorTipo(produto);

            // The scenarios are recalculated here on their own; aplicarPoliticas recalculates
            // again over the subset the order or item keeps.
            cenarios = montarCenariosAplicados(realm, politicaAplicacao);

            // Recalcula o valor base de todas as políticas
            CenarioPoliticaDePreco.recalcularValorBaseEValorCalculado(cenarios, valorBaseInicial);
        }

        return cenarios;

    }

    /**
     * If the mode is neither of the two checked here, cadastrosN2 stays empty and no scenario is
     * returned. In the multi-sequence mode the exception rankings are skipped by the first pass
     * and then added back by construirEnquadramentoExcessoes.
     */
    private List<CenarioPoliticaDePreco> montarCenariosAplicados(Realm realm, PoliticaAplicacao politicaAplicacao) {

        // Buscar política nível 1 vigentes
        List<PoliticaPrecoNivel1> cadastrosN1 =
                PoliticaPrecoNivel1.obterListaComDataVigenteEnquadrada(realm, politicaAplicacao);

        //Verificar item que possuem o tipo de segmento iguais
        List<PoliticaPrecoNivel2> cadastrosN2 = new ArrayList<>();

        ModoResolucaoPoliticaPreco modo =
                ConfiguracoesAdicionais.getInstance().obterModoResolucaoPoliticaPreco();

        if (modo.isModoUmaSequenciaMultiRank()) {
            construirModoUmaSequenciaMultiRank(realm, cadastrosN1, cadastrosN2);
        } else if (modo.isModoMultiSequenciaPrimeiroRank()) {
            construirModoMultiSequenciaPrimeiroRank(realm,
                    cadastrosN1,
                    cadastrosN2,
                    ConfiguracoesAdicionais.getInstance().obterRankingsPoliticaPrecoExessoes());
            construirEnquadramentoExcessoes(realm, cadastrosN1, cadastrosN2);
        }

        return montarListaCenarios(realm, cadastrosN2);
    }

    private void construirModoUmaSequenciaMultiRank(Realm realm, List<PoliticaPrecoNivel1> cadastrosN1, List<PoliticaPrecoNivel2> cadastrosN2) {
        List<Integer> ranksUsados = new ArrayList<>();
        for (PoliticaPrecoNivel1 cadastroN1 : cadastrosN1) {
            if (ranksUsados.contains(cadastroN1.getRanking())) continue;
            List<PoliticaPrecoNivel2> novosN2 = obterListaN2PeloN1(realm, cadastroN1);
            // A level-1 with no matching rows does not mark its ranking, so another record with
            // the same ranking can still supply one.
            if (novosN2.isEmpty()) continue;
            //Só o primeiro cadastroN2 de cada cadastroN1
            PoliticaPrecoNivel2 politicaPrecoNivel2 = novosN2.get(0);
            ranksUsados.add(cadastroN1.getRanking());
            cadastrosN2.add(politicaPrecoNivel2);
        }
    }

    /**
     * Collects every level-2 row of each level-1 in the first ranking that yields rows, skipping
     * rankings in rankingsExcessoes. Until some record yields rows, rankAtual stays null and
     * records of any ranking are tried. Example: rankings [1,1,2] where both rank-1 records yield
     * nothing, so rank 2 is used.
     */
    private void construirModoMultiSequenciaPrimeiroRank(Realm realm, List<PoliticaPrecoNivel1> cadastrosN1, List<PoliticaPrecoNivel2> cadastrosN2, List<Integer> rankingsExcessoes) {
        Integer rankAtual = null;
        for (PoliticaPrecoNivel1 cadastroN1 : cadastrosN1) {
            if (rankingsExcessoes.contains(cadastroN1.getRanking()))
                continue;

            //força a continuar e inserir todos os cadastros de n2 de uma mesma arvore
            //do n1 (mesmo rank), e não fica pegando outras arvores
            if (rankAtual != null && !cadastroN1.getRanking().equals(rankAtual)) break;

            List<PoliticaPrecoNivel2> novosN2 = obterListaN2PeloN1(realm, cadastroN1);
            if (novosN2.isEmpty()) continue;
            rankAtual = cadastroN1.getRanking();
            cadastrosN2.addAll(novosN2);
        }
    }

    /**
     * Selects level-2 rows of the given level-1 code whose validity interval includes today, with
     * both ends inclusive. The type filters are then added, and the result is sorted ascending by
     * "linha" so that index 0 is the lowest line.
     */
    private List<PoliticaPrecoNivel2> obterListaN2PeloN1(Realm realm, PoliticaPrecoNivel1 politicaPrecoNivel1) {
        RealmQuery<PoliticaPrecoNivel2> query2 =
                realm.where(PoliticaPrecoNivel2.class);

        query2.equalTo("codNivel1",
                politicaPrecoNivel1.getCodigo())
                .beginGroup()
                .lessThanOrEqualTo("dataInicioVigencia",
                        Data.Hoje())
                .and()
                .greaterThanOrEqualTo("dataFimVigencia",
                        Data.Hoje())
                .endGroup();

        preencherCenariosTipos1A6(realm, politicaPrecoNivel1, query2);

        query2.sort("linha", Sort.ASCENDING);

        return query2.findAll();
    }

    /**
     * For each configured exception ranking, every level-1 record with that ranking is run alone
     * through construirModoMultiSequenciaPrimeiroRank with no exclusions. Each such record
     * therefore adds all its level-2 rows, and the ranking-change stop never applies to a
     * one-element list. An exception raised for one record is ignored and the loop moves on.
     */
    private void construirEnquadramentoExcessoes(Realm realm, List<PoliticaPrecoNivel1> cadastrosN1, List<PoliticaPrecoNivel2> cadastrosN2) {
        // Tratativa para os rankings de exceção dos modos
        List<Integer> rankingsExcessoes = ConfiguracoesAdicionais.getInstance().obterRankingsPoliticaPrecoExessoes();
        if(rankingsExcessoes.isEmpty()) return;

        //Rodar pelos n1 de forma individual
        for(Integer rankingExcessao : rankingsExcessoes) {
            for (PoliticaPrecoNivel1 cadastroN1 : cadastrosN1) {
                try {
                    //Esse método não considera os múltiplos tipos, ele para quando o ranking troca
                    //então não usar a lista de n1, fazer de forma individual (ele só vai puxar um)
                    if (!rankingExcessao.equals(cadastroN1.getRanking())) continue;
                    List<PoliticaPrecoNivel1> novoCadastroN1 = new ArrayList<>();
                    novoCadastroN1.add(cadastroN1);
                    construirModoMultiSequenciaPrimeiroRank(realm, novoCadastroN1, cadastrosN2, new ArrayList<>());
                } catch (Exception e) { }
            }
        }
    }

    /**
     * Each level-3 record under each chosen level-2 row becomes one scenario, paired with the
     * level-1 parent looked up by the level-2's codNivel1. A level-2 row with no level-3 rows adds
     * nothing.
     */
    private List<CenarioPoliticaDePreco> montarListaCenarios(Realm realm, List<PoliticaPrecoNivel2> cadastrosN2) {
        // Puxar todos os níveis 3 pelos níveis 2 da lista
        // E depois, montar os cenários aplicáveis e retornar
        List<CenarioPoliticaDePreco> cenarios = new ArrayList<>();
        for (PoliticaPrecoNivel2 politicaPrecoNivel2 : cadastrosN2) {
            List<PoliticaPrecoNivel3> cadastroNivel3 =
                    PoliticaPrecoNivel3.obterByCodNivel2(realm,
                            politicaPrecoNivel2.getCodigo());

            for (PoliticaPrecoNivel3 nivel3 : cadastroNivel3) {
                PoliticaPrecoNivel1 politicaPrecoNivel1 =
                        nivel3.obterPoliticaNivel1(realm,
                                politicaPrecoNivel2.getCodNivel1());

                CenarioPoliticaDePreco cenario =
                        new CenarioPoliticaDePreco(politicaPrecoNivel1,
                                politicaPrecoNivel2,
                                nivel3);
                cenarios.add(cenario);
            }

        }
        return cenarios;
    }

    /**
     * Adds one filter per available type. A type listed in tipo1–tipo6 of the level-1 record that
     * also has a code in the order is matched against that code. Any other type except
     * "Quantidade" requires its level-2 column to be null or empty. This also covers a listed type
     * whose order code is empty.
     */
    private void preencherCenariosTipos1A6(Realm realm,
                                           PoliticaPrecoNivel1 politicaPrecoNivel1,
                                           RealmQuery<PoliticaPrecoNivel2> query2) {
        // Blank tipoN values are skipped, so a level-1 with no types requires every non-quantity
        // column to be empty.
        List<String> tipos = new ArrayList<>();

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo1()))
            tipos.add(politicaPrecoNivel1.getTipo1());

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo2()))
            tipos.add(politicaPrecoNivel1.getTipo2());

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo3()))
            tipos.add(politicaPrecoNivel1.getTipo3());

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo4()))
            tipos.add(politicaPrecoNivel1.getTipo4());

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo5()))
            tipos.add(politicaPrecoNivel1.getTipo5());

        if (Util.isNotEmpty(politicaPrecoNivel1.getTipo6()))
            tipos.add(politicaPrecoNivel1.getTipo6());

        for (CenarioTipoPoliticaDePreco tipoDisponivel : listaTiposDisponiveis) {
            if (tipos.contains(tipoDisponivel.getDescTipo()) &&
                    Util.isNotEmpty(tipoDisponivel.getCodigoNoCenarioPedido())) {
                switch (tipoDisponivel.getDescTipo()) {

                    case "GrupoProduto":

                        // The product group is widened with its ancestors: the parent list from
                        // GruposProdutoHierarquia plus the group itself. Example: child "12" with
                        // parents "1,4" gives in(column, ["1","4","12"]), so rows set for a parent
                        // group also match. Without a hierarchy row, or with empty parents, only
                        // the exact code matches.
                        GruposProdutoHierarquia hierarquia = realm.where(GruposProdutoHierarquia.class)
                                .equalTo("codGrupoFilho", tipoDisponivel.getCodigoNoCenarioPedido())
                                .findFirst();

                        if (hierarquia != null && !Util.isEmpty(hierarquia.getCodGruposPais())) {
                            String codGrupoProduto = hierarquia.getCodGruposPais()
                                    + ","
                                    + tipoDisponivel.getCodigoNoCenarioPedido();
                            query2.in(tipoDisponivel.getNomeColuna(),
                                    codGrupoProduto.split(","));
                        } else {
                            query2.equalTo(tipoDisponivel.getNomeColuna(),
                                    tipoDisponivel.getCodigoNoCenarioPedido());
                        }
                        break;

                    // The range is inclusive on both ends: quantity 10 matches 1–10 and 10–20 but
                    // not 11–20.
                    case "Quantidade":
                        query2.beginGroup();
                        query2.lessThanOrEqualTo("qtdeInicial",
                                qtdeDeVenda);
                        query2.and();
                        query2.greaterThanOrEqualTo("qtdeFinal",
                                qtdeDeVenda);
                        query2.endGroup();
                        break;

                    // The order code may hold several comma-separated segment codes, and a row
                    // matches if its column equals any of them.
                    case "SegmentoDoProduto":
                    case "Segmento":
                        //Pesquisa por todos os segmentos que estejam seleciondados
                        String[] codigoSegmentos =
                                Util.converterStringEmArray(tipoDisponivel.getCodigoNoCenarioPedido(),
                                        ",");
                        query2.in(tipoDisponivel.getNomeColuna(), codigoSegmentos);
                        break;

                    default:
                        query2.equalTo(tipoDisponivel.getNomeColuna(),
                                tipoDisponivel.getCodigoNoCenarioPedido());
                        break;
                }
            } else if (!tipoDisponivel.getDescTipo().equals("Quantidade")) {
                // "Quantidade" is excluded here, so when it is unused no quantity condition is
                // added at all.
                query2.beginGroup()
                        .isNull(tipoDisponivel.getNomeColuna())
                        .or()
                        .isEmpty(tipoDisponivel.getNomeColuna()).endGroup();
            }
        }
    }
}

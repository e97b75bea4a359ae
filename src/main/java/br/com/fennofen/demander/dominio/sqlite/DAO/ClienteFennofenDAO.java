/*
 * Maps the company configuration record between an Android SQLite table, the ClienteFennofen model
 * and the positional token stream received in a sync. getInstance hands out one shared DAO and
 * reopens its writable database handle when that handle is null or closed. fillObject turns the
 * current cursor row into a model, and getContentValues does the reverse for insert and update, so
 * the column names in both must stay in step. criarByTokenizer reads the tokens in a fixed order,
 * merges them into the row found by codigo or into a new one, stores the codigo and a search flag
 * in Preferences and saves the record; getClienteFennofen later reloads that record through the
 * stored codigo.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.infraestrutura.sinc.Sincronizacao;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Data;

import java.util.StringTokenizer;

/**
 * Class: ClienteFennofenDAO
 * <p>
 * Description: DAO da Tabela ClienteFennofen
 */
public class ClienteFennofenDAO extends CustomDAO<ClienteFennofen> {

    // Instance of this class
    protected static ClienteFennofenDAO instance = new ClienteFennofenDAO();

    /**
     * Get the instance of this class
     *
     * @return Instance to work with this class
     */
    public static synchronized ClienteFennofenDAO getInstance() {
        // The instance is created once when the class loads, so only the database handle has to be
        // refreshed here. A handle that was closed elsewhere is replaced instead of reused, and
        // because the method is synchronized the check and the reopen happen together under the
        // class lock.
        if (instance.db == null || !instance.db.isOpen()) {
            // A writable database is requested because this DAO also inserts and updates through
            // salvar, not only reads. The application context from MyBaseApplication is passed, so
            // the helper does not depend on any caller's context.
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }

        // This runs on every call, not only after a reopen, so a freshly opened handle gets the
        // same locking setting as one that was reused.
        instance.db.setLockingEnabled(false);

        // Every caller receives the same object, so its db field is shared state across all users
        // of this DAO.
        return instance;
    }

    /**
     * Convert from cursor to object
     *
     * @param cursor Cursor with object only
     * @return a object
     */
    @Override
    protected ClienteFennofen fillObject(Cursor cursor) {
        // The cursor must already be positioned on a row; a new model is built on each call and
        // nothing is cached between rows.
        ClienteFennofen clienteFennofen = new ClienteFennofen();
        // Column names here must match the ClienteFennofen table and the keys used in
        // getContentValues. Several differ from the property names, for example nomeRazao for
        // razaoSocial, token for tokenEmpresa, moduloCobrancaCartao and soListarProdutoMaiorZero.
        // getColumnIndexOrThrow raises IllegalArgumentException when a column is missing from the
        // cursor.
        clienteFennofen.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        clienteFennofen.setCodigo(cursor.getString(cursor.getColumnIndexOrThrow("codigo")));
        clienteFennofen.setNomeFantasia(cursor.getString(cursor.getColumnIndexOrThrow("nomeFantasia")));
        clienteFennofen.setRazaoSocial(cursor.getString(cursor.getColumnIndexOrThrow("nomeRazao")));
        clienteFennofen.setCNPJ(cursor.getString(cursor.getColumnIndexOrThrow("CNPJ")));
        clienteFennofen.setIE(cursor.getString(cursor.getColumnIndexOrThrow("IE")));
        clienteFennofen.setEndereco(cursor.getString(cursor.getColumnIndexOrThrow("endereco")));
        clienteFennofen.setCidade(cursor.getString(cursor.getColumnIndexOrThrow("cidade")));
        clienteFennofen.setTelefones(cursor.getString(cursor.getColumnIndexOrThrow("telefones")));
        clienteFennofen.setEmail(cursor.getString(cursor.getColumnIndexOrThrow("email")));
        clienteFennofen.setSite(cursor.getString(cursor.getColumnIndexOrThrow("site")));
        // Flags are kept as integers and only the value 1 reads as true; a stored 0, 2 or any
        // other number gives false.
        clienteFennofen.setAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("ativo")) == 1);
        clienteFennofen.setPermiteCadastroCliente(cursor.getInt(cursor.getColumnIndexOrThrow("permiteCadastroCliente")) == 1);
        clienteFennofen.setPermiteEdicaoCliente(cursor.getInt(cursor.getColumnIndexOrThrow("permiteEdicaoCliente")) == 1);
        clienteFennofen.setControlaStatusPedido(cursor.getInt(cursor.getColumnIndexOrThrow("controlaStatusPedido")) == 1);
        clienteFennofen.setPeriodoExibicao(cursor.getInt(cursor.getColumnIndexOrThrow("periodoExibicao")));
        clienteFennofen.setBuscaInicioDesc(cursor.getInt(cursor.getColumnIndexOrThrow("buscaInicioDesc")) == 1);
        // This column and three others (controlaPedidosPorFaixa, bloquearPedidoClenteInadimplente,
        // PermitePedidoClienteInativo) are looked up with getColumnIndex, which returns -1 for a
        // missing column instead of throwing during the lookup.
        clienteFennofen.setCapturarPosGeoNoPedido(cursor.getInt(cursor.getColumnIndex("capturarPosGeoNoPedido")) == 1);
        clienteFennofen.setControlaPedidosPorFaixa(cursor.getInt(cursor.getColumnIndex("controlaPedidosPorFaixa")) == 1);
        // Behaviour settings such as this one are kept as raw int codes and passed through
        // unchanged; no range check is made here.
        clienteFennofen.setComportamentoDescontoEmPromocao(cursor.getInt(cursor.getColumnIndexOrThrow("comportamentoDescontoEmPromocao")));
        clienteFennofen.setBloquearPedidoClenteInadimplente(cursor.getInt(cursor.getColumnIndex("bloquearPedidoClenteInadimplente")) == 1);
        clienteFennofen.setPeriodoInadimpTolerado(cursor.getInt(cursor.getColumnIndexOrThrow("periodoInadimpTolerado")));
        // The leading capital in this column name is also used in getContentValues, and both
        // spellings must stay identical for the value to round-trip.
        clienteFennofen.setPermitePedidoClienteInativo(cursor.getInt(cursor.getColumnIndex("PermitePedidoClienteInativo")) == 1);
        clienteFennofen.setAssuntoEmailPedido(cursor.getString(cursor.getColumnIndexOrThrow("assuntoEmailPedido")));
        // The column is spelled corpoEmailPedidoPDF while the property uses Pdf; getContentValues
        // writes the same column spelling.
        clienteFennofen.setCorpoEmailPedidoPdf(cursor.getString(cursor.getColumnIndexOrThrow("corpoEmailPedidoPDF")));
        clienteFennofen.setBloquearPdfPedidoNaoSincronizado(cursor.getInt(cursor.getColumnIndexOrThrow("bloquearPdfPedidoNaoSincronizado")) == 1);
        clienteFennofen.setControlaFretePedido(cursor.getInt(cursor.getColumnIndexOrThrow("controlaFretePedido")) == 1);
        clienteFennofen.setGerentesSeVem(cursor.getInt(cursor.getColumnIndexOrThrow("gerentesSeVem")) == 1);
        // Like PermitePedidoClienteInativo, this column name starts with a capital letter in both
        // the read and the write.
        clienteFennofen.setDiasAlertaValidadeProdutos(cursor.getInt(cursor.getColumnIndexOrThrow("DiasAlertaValidadeProdutos")));
        clienteFennofen.setHabilitarModuloComissionamento(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarModuloComissionamento")) == 1);
        clienteFennofen.setCalcularImpostos(cursor.getInt(cursor.getColumnIndexOrThrow("calcularImpostos")) == 1);
        clienteFennofen.setDestacarDescontoNaNota(cursor.getInt(cursor.getColumnIndexOrThrow("destacarDescontoNaNota")) == 1);
        clienteFennofen.setQtdeCasasDecimaisProduto(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeCasasDecimaisProduto")));
        clienteFennofen.setOcultarMarca(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarMarca")) == 1);
        clienteFennofen.setHabilitarModoPedidoRapido(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarModoPedidoRapido")) == 1);
        clienteFennofen.setSugerirUltimoPreco(cursor.getInt(cursor.getColumnIndexOrThrow("sugerirUltimoPreco")) == 1);
        clienteFennofen.setModuloContagemEstoqueAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("moduloContagemEstoqueAtivo")) == 1);
        clienteFennofen.setFazerCalculoReversivo(cursor.getInt(cursor.getColumnIndexOrThrow("fazerCalculoReversivo")) == 1);
        clienteFennofen.setComportamentoSaldoEstoque(cursor.getInt(cursor.getColumnIndexOrThrow("comportamentoSaldoEstoque")));
        clienteFennofen.setComportamentoQuebraEmbalagem(cursor.getInt(cursor.getColumnIndexOrThrow("comportamentoQuebraEmbalagem")));
        clienteFennofen.setHabilitarModuloRotas(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarModuloRotas")) == 1);
        clienteFennofen.setSolicitarTipoPedido(cursor.getInt(cursor.getColumnIndexOrThrow("solicitarTipoPedido")) == 1);
        clienteFennofen.setExibirNomeFantasiaBotoes(cursor.getInt(cursor.getColumnIndexOrThrow("exibirNomeFantasiaBotoes")) == 1);
        clienteFennofen.setOcultarFiltroPromocoes(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarFiltroPromocoes")) == 1);
        clienteFennofen.setOcultarFiltroLotesVencendo(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarFiltroLotesVencendo")) == 1);
        clienteFennofen.setOcultarFiltroLancamentos(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarFiltroLancamentos")) == 1);
        clienteFennofen.setCalcularValorUnidadeEmbalagem(cursor.getInt(cursor.getColumnIndexOrThrow("calcularValorUnidadeEmbalagem")) == 1);
        clienteFennofen.setModuloMetasHabilitado(cursor.getInt(cursor.getColumnIndexOrThrow("moduloMetasHabilitado")) == 1);
        clienteFennofen.setConsiderarValorImpostosNaMeta(cursor.getInt(cursor.getColumnIndexOrThrow("considerarValorImpostosNaMeta")) == 1);
        clienteFennofen.setExibirTelaLiberacaoPedidos(cursor.getInt(cursor.getColumnIndexOrThrow("exibirTelaLiberacaoPedidos")) == 1);
        // The date is stored as text and parsed back by Data.StrSqlLiteToDateTime, the counterpart
        // of Data.DateTimeToSqlLite used in getContentValues.
        clienteFennofen.setDataLimiteExibicaoBanner(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataLimiteExibicaoBanner"))));
        clienteFennofen.setPermitirDescontoGeralPorPedido(cursor.getInt(cursor.getColumnIndexOrThrow("permitirDescontoGeralPorPedido")) == 1);
        clienteFennofen.setTipoValidacaoDescontoMaximoPorPedido(cursor.getInt(cursor.getColumnIndexOrThrow("tipoValidacaoDescontoMaximoPorPedido")));
        // The discount ceiling is the only column read as a double, so fractional percentages
        // survive the round trip.
        clienteFennofen.setPercentualDescontoMaximoPorPedido(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDescontoMaximoPorPedido")));
        clienteFennofen.setTipoRateioDescontoPorPedido(cursor.getInt(cursor.getColumnIndexOrThrow("tipoRateioDescontoPorPedido")));
        clienteFennofen.setOcultarPrecoDeTabelaTelaPedido(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarPrecoDeTabelaTelaPedido")) == 1);
        clienteFennofen.setHabilitarModuloSaldoFlex(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarModuloSaldoFlex")) == 1);
        clienteFennofen.setHabilitarModuloAcaoVendas(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarModuloAcaoVendas")) == 1);
        clienteFennofen.setSaldoFlexMensal(cursor.getInt(cursor.getColumnIndexOrThrow("saldoFlexMensal")) == 1);
        clienteFennofen.setTempoVidaHistoricoEmMeses(cursor.getInt(cursor.getColumnIndexOrThrow("tempoVidaHistoricoEmMeses")));
        clienteFennofen.setOcultarMenuDuplicarPedido(cursor.getInt(cursor.getColumnIndexOrThrow("ocultarMenuDuplicarPedido")) == 1);
        clienteFennofen.setHabilitarMonitoramentoGPS(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarMonitoramentoGPS")) == 1);
        clienteFennofen.setIntervaloMonitoramentoGPS(cursor.getInt(cursor.getColumnIndexOrThrow("intervaloMonitoramentoGPS")));
        clienteFennofen.setHabilitarProspeccao(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarProspeccao")) == 1);
        clienteFennofen.setComportamentoNovaTelaPedido(cursor.getInt(cursor.getColumnIndexOrThrow("comportamentoNovaTelaPedido")));
        clienteFennofen.setDestacarClientesNovos(cursor.getInt(cursor.getColumnIndexOrThrow("destacarClientesNovos")) == 1);
        clienteFennofen.setQtdeDiasClienteNovo(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeDiasClienteNovo")));
        clienteFennofen.setTipoConfigClienteNovo(cursor.getInt(cursor.getColumnIndexOrThrow("tipoConfigClienteNovo")));
        clienteFennofen.setHabilitarEventos(cursor.getInt(cursor.getColumnIndexOrThrow("habilitarEventos")) == 1);
        // cursor.getString returns null for a NULL column, so text settings that were never filled
        // come back as null rather than as empty strings.
        clienteFennofen.setCampoFocoItemPedido(cursor.getString(cursor.getColumnIndexOrThrow("campoFocoItemPedido")));
        clienteFennofen.setIncrementarQtdePorEmbalagem(cursor.getInt(cursor.getColumnIndexOrThrow("incrementarQtdePorEmbalagem")) == 1);
        clienteFennofen.setNomeModuloMetas(cursor.getString(cursor.getColumnIndexOrThrow("nomeModuloMetas")));
        clienteFennofen.setSaldoFlexPrecoTabela(cursor.getInt(cursor.getColumnIndexOrThrow("saldoFlexPrecoTabela")) == 1);
        clienteFennofen.setPermitirExcederDescontoMinimo(cursor.getInt(cursor.getColumnIndexOrThrow("permitirExcederDescontoMinimo")) == 1);
        clienteFennofen.setWsNfeBoletoLink(cursor.getString(cursor.getColumnIndexOrThrow("wsNfeBoletoLink")));
        clienteFennofen.setWsNfeBoletoPorta(cursor.getString(cursor.getColumnIndexOrThrow("wsNfeBoletoPorta")));
        clienteFennofen.setWsNfeBoletoUsuario(cursor.getString(cursor.getColumnIndexOrThrow("wsNfeBoletoUsuario")));
        clienteFennofen.setWsNfeBoletoSenha(cursor.getString(cursor.getColumnIndexOrThrow("wsNfeBoletoSenha")));
        clienteFennofen.setWsNfeBoletoAtivo(cursor.getInt(cursor.getColumnIndexOrThrow("wsNfeBoletoAtivo")) == 1);
        clienteFennofen.setModuloWebserviceNfe(cursor.getInt(cursor.getColumnIndexOrThrow("moduloWebserviceNfe")) == 1);
        clienteFennofen.setHabilitarModuloCobracaPorCartao(cursor.getInt(cursor.getColumnIndexOrThrow("moduloCobrancaCartao")) == 1);
        clienteFennofen.setHabilitarModuloVisita(cursor.getInt(cursor.getColumnIndexOrThrow("moduloVisita")) == 1);
        clienteFennofen.setQtdeDiasMaximoSemSincronizar(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeDiasMaximoSemSincronizar")));
        clienteFennofen.setSoListaProdutosComFotoDemander(cursor.getInt(cursor.getColumnIndexOrThrow("soListaProdutosComFotoDemander")) == 1);
        clienteFennofen.setComportamentoDescMaximo(cursor.getInt(cursor.getColumnIndexOrThrow("comportamentoDescMaximo")));
        // Unlike the neighbouring flags, this setting is read as a plain int and not compared with
        // 1, so any stored code reaches the model as is.
        clienteFennofen.setSoListarProdutosValorMaiorZero(cursor.getInt(cursor.getColumnIndexOrThrow("soListarProdutoMaiorZero")));
        clienteFennofen.setAvisoEstoqueTipoPedidoVendedor(cursor.getInt(cursor.getColumnIndexOrThrow("avisoEstoqueTipoPedidoVendedor")));
        clienteFennofen.setObrigatoriedadeDeSincronizacao(cursor.getInt(cursor.getColumnIndexOrThrow("obrigatoriedadeDeSincronizacao")));
        clienteFennofen.setTokenEmpresa(cursor.getString(cursor.getColumnIndexOrThrow("token")));
        // This is the same 1-means-true rule as the other flags, applied to the ERP integration
        // setting.
        clienteFennofen.setPossuiIntegracaoErp(cursor.getInt(cursor.getColumnIndexOrThrow("possuiIntegracaoErp"))==1);
        // These two status codes are optional at the end of the sync tokens, so on a record that
        // never received them they can stay NULL here.
        clienteFennofen.setCodStatusNaoLiberado(cursor.getString(cursor.getColumnIndexOrThrow("codStatusNaoLiberado")));
        clienteFennofen.setCodStatusLiberadoParaERP(cursor.getString(cursor.getColumnIndexOrThrow("codStatusLiberadoParaERP")));

        // Only the current row is read; moving the cursor is left to the caller.
        return clienteFennofen;
    }

    /**
     * Get all fields to insert and updade database <BR/><BR/> Esta função serve apenas para INSERT
     * e UPDATE
     *
     * @param object Object for populate object
     * @return a ContentValues map
     */
    @Override
    protected ContentValues getContentValues(ClienteFennofen object) {
        // Each key is a column of the ClienteFennofen table and matches the name that fillObject
        // reads.
        ContentValues values = new ContentValues();

        // The id is part of the map, so the row written carries the object's SQLLiteId along with
        // the other fields.
        values.put("id", object.getSQLLiteId());
        values.put("codigo", object.getCodigo());
        values.put("nomeFantasia", object.getNomeFantasia());
        values.put("nomeRazao", object.getRazaoSocial());
        values.put("CNPJ", object.getCNPJ());
        values.put("IE", object.getIE());
        values.put("endereco", object.getEndereco());
        values.put("cidade", object.getCidade());
        values.put("telefones", object.getTelefones());
        values.put("site", object.getSite());
        values.put("email", object.getEmail());
        // A Boolean passed straight to put is bound by Android as 1 or 0, so it matches the
        // explicit 1 : 0 lines below and the == 1 test in fillObject.
        values.put("ativo", object.isAtivo());
        values.put("permiteCadastroCliente", object.getPermiteCadastroCliente());
        values.put("permiteEdicaoCliente", object.getPermiteEdicaoCliente());
        values.put("controlaStatusPedido", object.getControlaStatusPedido());
        values.put("periodoExibicao", object.getPeriodoExibicao());
        // Here the flag is converted to 1 or 0 by hand; either form stores the same integer.
        values.put("buscaInicioDesc", (object.getBuscaInicioDesc() ? 1 : 0));
        values.put("capturarPosGeoNoPedido", (object.isCapturarPosGeoNoPedido() ? 1 : 0));
        values.put("controlaPedidosPorFaixa", (object.getControlaPedidosPorFaixa() ? 1 : 0));
        values.put("comportamentoDescontoEmPromocao", object.getComportamentoDescontoEmPromocao());
        // The value comes from isBloquearEmissaoPedido, and fillObject reads this column back
        // through setBloquearPedidoClenteInadimplente.
        values.put("bloquearPedidoClenteInadimplente", (object.isBloquearEmissaoPedido() ? 1 : 0));
        values.put("periodoInadimpTolerado", object.getPeriodoInadimpTolerado());
        // The value comes from isPermiteEmitirInativo, and fillObject reads this column back
        // through setPermitePedidoClienteInativo.
        values.put("PermitePedidoClienteInativo", (object.isPermiteEmitirInativo() ? 1 : 0));
        values.put("assuntoEmailPedido", object.getAssuntoEmailPedido());
        values.put("corpoEmailPedidoPDF", object.getCorpoEmailPedidoPdf());
        values.put("bloquearPdfPedidoNaoSincronizado", (object.isBloquearPdfPedidoNaoSincronizado() ? 1 : 0));
        values.put("controlaFretePedido", (object.isControlaFretePedido() ? 1 : 0));
        values.put("gerentesSeVem", (object.isGerentesSeVem() ? 1 : 0));
        values.put("DiasAlertaValidadeProdutos", object.getDiasAlertaValidadeProdutos());
        values.put("habilitarModuloComissionamento", object.isHabilitarModuloComissionamento() ? 1 : 0);
        values.put("calcularImpostos", object.isCalcularImpostos() ? 1 : 0);
        values.put("destacarDescontoNaNota", object.isDestacarDescontoNaNota() ? 1 : 0);
        values.put("qtdeCasasDecimaisProduto", object.getQtdeCasasDecimaisProduto());
        values.put("ocultarMarca", object.isOcultarMarca() ? 1 : 0);
        values.put("habilitarModoPedidoRapido", object.isHabilitarModoPedidoRapido() ? 1 : 0);
        values.put("sugerirUltimoPreco", object.isSugerirUltimoPreco() ? 1 : 0);
        values.put("moduloContagemEstoqueAtivo", object.isModuloContagemEstoqueAtivo() ? 1 : 0);
        values.put("fazerCalculoReversivo", object.isFazerCalculoReversivo() ? 1 : 0);
        values.put("comportamentoSaldoEstoque", object.getComportamentoSaldoEstoque());
        // The column is filled from getComportamentoQuebraEmbalagem_descontinuado and read back by
        // fillObject into setComportamentoQuebraEmbalagem.
        values.put("comportamentoQuebraEmbalagem", object.getComportamentoQuebraEmbalagem_descontinuado());
        values.put("habilitarModuloRotas", object.isHabilitarModuloRotas() ? 1 : 0);
        values.put("solicitarTipoPedido", object.isSolicitarTipoPedido() ? 1 : 0);
        values.put("exibirNomeFantasiaBotoes", object.isExibirNomeFantasiaBotoes() ? 1 : 0);
        values.put("ocultarFiltroPromocoes", object.isOcultarFiltroPromocoes() ? 1 : 0);
        values.put("ocultarFiltroLotesVencendo", object.isOcultarFiltroLotesVencendo() ? 1 : 0);
        values.put("ocultarFiltroLancamentos", object.isOcultarFiltroLancamentos() ? 1 : 0);
        values.put("calcularValorUnidadeEmbalagem", object.isCalcularValorUnidadeEmbalagem() ? 1 : 0);
        values.put("moduloMetasHabilitado", object.isModuloMetasHabilitado() ? 1 : 0);
        values.put("considerarValorImpostosNaMeta", object.isConsiderarValorImpostosNaMeta() ? 1 : 0);
        values.put("exibirTelaLiberacaoPedidos", object.isExibirTelaLiberacaoPedidos() ? 1 : 0);
        // The date is written as text by Data.DateTimeToSqlLite so that fillObject can parse it
        // back with Data.StrSqlLiteToDateTime.
        values.put("dataLimiteExibicaoBanner", Data.DateTimeToSqlLite(object.getDataLimiteExibicaoBanner()));
        values.put("permitirDescontoGeralPorPedido", object.isPermitirDescontoGeralPorPedido() ? 1 : 0);
        values.put("tipoValidacaoDescontoMaximoPorPedido", object.getTipoValidacaoDescontoMaximoPorPedido());
        // The percentage is stored as a double, matching the getDouble read.
        values.put("percentualDescontoMaximoPorPedido", object.getPercentualDescontoMaximoPorPedido());
        values.put("tipoRateioDescontoPorPedido", object.getTipoRateioDescontoPorPedido());
        values.put("ocultarPrecoDeTabelaTelaPedido", object.isOcultarPrecoDeTabelaTelaPedido() ? 1 : 0);
        values.put("habilitarModuloSaldoFlex", object.isHabilitarModuloSaldoFlex() ? 1 : 0);
        values.put("habilitarModuloAcaoVendas", object.isHabilitarModuloAcaoVendas() ? 1 : 0);
        values.put("saldoFlexMensal", object.isSaldoFlexMensal() ? 1 : 0);
        values.put("tempoVidaHistoricoEmMeses", object.getTempoVidaHistoricoEmMeses());
        // From here on, several flags are put as Boolean without conversion; they still land as 1
        // or 0.
        values.put("ocultarMenuDuplicarPedido", object.isOcultarMenuDuplicarPedido());
        values.put("habilitarMonitoramentoGPS", object.isHabilitarMonitoramentoGPS());
        values.put("intervaloMonitoramentoGPS", object.getIntervaloMonitoramentoGPS());
        values.put("habilitarProspeccao", object.isHabilitarProspeccao() ? 1 : 0);
        values.put("comportamentoNovaTelaPedido", object.getComportamentoNovaTelaPedido());
        values.put("destacarClientesNovos", object.isDestacarClientesNovos() ? 1 : 0);
        values.put("qtdeDiasClienteNovo", object.getQtdeDiasClienteNovo());
        values.put("tipoConfigClienteNovo", object.getTipoConfigClienteNovo());
        values.put("habilitarEventos", object.isHabilitarEventos() ? 1 : 0);
        values.put("campoFocoItemPedido", object.getCampoFocoItemPedido());
        values.put("incrementarQtdePorEmbalagem", object.isIncrementarQtdePorEmbalagem() ? 1 : 0);
        values.put("nomeModuloMetas", object.getNomeModuloMetas());
        values.put("saldoFlexPrecoTabela", object.isSaldoFlexPrecoTabela());
        values.put("permitirExcederDescontoMinimo", object.isPermitirExcederDescontoMinimo());
        values.put("wsNfeBoletoLink", object.getWsNfeBoletoLink());
        values.put("wsNfeBoletoPorta", object.getWsNfeBoletoPorta());
        values.put("wsNfeBoletoUsuario", object.getWsNfeBoletoUsuario());
        values.put("wsNfeBoletoSenha", object.getWsNfeBoletoSenha());
        values.put("wsNfeBoletoAtivo", object.isWsNfeBoletoAtivo());
        values.put("moduloWebserviceNfe", object.isModuloWebserviceNfe());
        values.put("moduloCobrancaCartao", object.isHabilitarModuloCobracaPorCartao());
        values.put("moduloVisita", object.isHabilitarModuloVisita());
        values.put("qtdeDiasMaximoSemSincronizar", object.getQtdeDiasMaximoSemSincronizar());
        values.put("soListaProdutosComFotoDemander", object.isSoListaProdutosComFotoDemander());
        values.put("comportamentoDescMaximo", object.getComportamentoDescMaximo());
        // This setting is an int in the model, so its code is stored unchanged, just as fillObject
        // reads it.
        values.put("soListarProdutoMaiorZero", object.getSoListarProdutosValorMaiorZero());
        values.put("avisoEstoqueTipoPedidoVendedor", object.getAvisoEstoqueTipoPedidoVendedor());
        values.put("obrigatoriedadeDeSincronizacao", object.getObrigatoriedadeDeSincronizacao());
        values.put("token", object.getTokenEmpresa());
        values.put("possuiIntegracaoErp", object.getPossuiIntegracaoErp());
        values.put("codStatusNaoLiberado", object.getCodStatusNaoLiberado());
        values.put("codStatusLiberadoParaERP", object.getCodStatusLiberadoParaERP());

        // Fields that criarByTokenizer sets but that have no key here, such as ExibirQtdeEstoque,
        // ControlaTransportadora and ControlaRedespacho, are not written to the table.
        return values;
    }

    /**
     * Reads the ClienteFennofen from the sync tokens, saves it and stores its related preferences.
     *
     * @param tokens tokens received in the sync
     * @return the saved ClienteFennofen
     */
    @Override
    public ClienteFennofen criarByTokenizer(StringTokenizer tokens) {

        // The tokens are consumed strictly in order, and the first one is the codigo that serves
        // as the lookup key. Every read below advances the tokenizer, so adding, removing or
        // reordering a read shifts all later fields.
        String codigo = MStringTokenizer.converterParaString(tokens);

        // Going through getInstance makes sure the shared handle is open before the lookup. An
        // existing row with this codigo is updated in place instead of duplicated.
        ClienteFennofen registro = getInstance().FindOneByCodigo(codigo);
        if (registro == null){
            // This branch runs on the first sync for a codigo; any field not filled below keeps
            // the model's default.
            registro = new ClienteFennofen();
        }

        // The codigo is set again so that a new record also carries the key it was looked up by.
        registro.setCodigo(codigo);
        registro.setNomeFantasia(MStringTokenizer.converterParaString(tokens));
        registro.setRazaoSocial(MStringTokenizer.converterParaString(tokens));
        registro.setCNPJ(MStringTokenizer.converterParaString(tokens));
        registro.setIE(MStringTokenizer.converterParaString(tokens));
        registro.setEndereco(MStringTokenizer.converterParaString(tokens));
        registro.setCidade(MStringTokenizer.converterParaString(tokens));
        registro.setTelefones(MStringTokenizer.converterParaString(tokens));
        registro.setEmail(MStringTokenizer.converterParaString(tokens));
        registro.setSite(MStringTokenizer.converterParaString(tokens));
        // Flags in the stream go through converterParaBoolean, except
        // soListaProdutosComFotoDemander, which is read as an int.
        registro.setAtivo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setPermiteCadastroCliente(MStringTokenizer.converterParaBoolean(tokens));
        registro.setPermiteEdicaoCliente(MStringTokenizer.converterParaBoolean(tokens));
        registro.setControlaStatusPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setPeriodoExibicao(MStringTokenizer.converterParaInt(tokens));
        registro.setBuscaInicioDesc(MStringTokenizer.converterParaBoolean(tokens));
        // This flag sits in the stream between buscaInicioDesc and capturarPosGeoNoPedido and has
        // to be read to keep the position, but getContentValues has no column for it, so it lives
        // only on the returned object.
        registro.setExibirQtdeEstoque(MStringTokenizer.converterParaBoolean(tokens));
        registro.setCapturarPosGeoNoPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setControlaPedidosPorFaixa(MStringTokenizer.converterParaBoolean(tokens));
        registro.setComportamentoDescontoEmPromocao(MStringTokenizer.converterParaInt(tokens));
        // These two tokens and hashBannerPromocional further down go into static fields of
        // Sincronizacao, not into the record. They must still be read here so the following tokens
        // stay aligned.
        Sincronizacao.hashLogoTelaInicial = MStringTokenizer.converterParaString(tokens);
        Sincronizacao.hashLogoPDFPedido = MStringTokenizer.converterParaString(tokens);
        registro.setBloquearPedidoClenteInadimplente(MStringTokenizer.converterParaBoolean(tokens));
        registro.setPeriodoInadimpTolerado(MStringTokenizer.converterParaInt(tokens));
        registro.setPermitePedidoClienteInativo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setAssuntoEmailPedido(MStringTokenizer.converterParaString(tokens));
        registro.setCorpoEmailPedidoPdf(MStringTokenizer.converterParaString(tokens));
        registro.setBloquearPdfPedidoNaoSincronizado(MStringTokenizer.converterParaBoolean(tokens));
        // The stream order differs from the column order in getContentValues (here the alert days
        // come before controlaFretePedido), so changes must follow the stream order, not the table
        // layout.
        registro.setDiasAlertaValidadeProdutos(MStringTokenizer.converterParaInt(tokens));
        registro.setControlaFretePedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setGerentesSeVem(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModuloComissionamento(MStringTokenizer.converterParaBoolean(tokens));
        registro.setCalcularImpostos(MStringTokenizer.converterParaBoolean(tokens));
        registro.setDestacarDescontoNaNota(MStringTokenizer.converterParaBoolean(tokens));
        registro.setQtdeCasasDecimaisProduto(MStringTokenizer.converterParaInt(tokens));
        registro.setOcultarMarca(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModoPedidoRapido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setSugerirUltimoPreco(MStringTokenizer.converterParaBoolean(tokens));
        registro.setModuloContagemEstoqueAtivo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setFazerCalculoReversivo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setComportamentoSaldoEstoque(MStringTokenizer.converterParaInt(tokens));
        registro.setComportamentoQuebraEmbalagem(MStringTokenizer.converterParaInt(tokens));
        registro.setHabilitarModuloRotas(MStringTokenizer.converterParaBoolean(tokens));
        registro.setSolicitarTipoPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setExibirNomeFantasiaBotoes(MStringTokenizer.converterParaBoolean(tokens));
        registro.setOcultarFiltroPromocoes(MStringTokenizer.converterParaBoolean(tokens));
        registro.setOcultarFiltroLotesVencendo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setOcultarFiltroLancamentos(MStringTokenizer.converterParaBoolean(tokens));
        registro.setCalcularValorUnidadeEmbalagem(MStringTokenizer.converterParaBoolean(tokens));
        registro.setModuloMetasHabilitado(MStringTokenizer.converterParaBoolean(tokens));
        registro.setConsiderarValorImpostosNaMeta(MStringTokenizer.converterParaBoolean(tokens));
        registro.setExibirTelaLiberacaoPedidos(MStringTokenizer.converterParaBoolean(tokens));
        // The banner date is read with converterParaData, and getContentValues turns it into text.
        registro.setDataLimiteExibicaoBanner(MStringTokenizer.converterParaData(tokens));
        // The banner hash is another token that is consumed in sequence and kept outside the
        // record.
        Sincronizacao.hashBannerPromocional = MStringTokenizer.converterParaString(tokens);
        registro.setPermitirDescontoGeralPorPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setTipoValidacaoDescontoMaximoPorPedido(MStringTokenizer.converterParaInt(tokens));
        registro.setPercentualDescontoMaximoPorPedido(MStringTokenizer.converterParaDouble(tokens));
        registro.setTipoRateioDescontoPorPedido(MStringTokenizer.converterParaInt(tokens));
        registro.setOcultarPrecoDeTabelaTelaPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModuloSaldoFlex(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModuloAcaoVendas(MStringTokenizer.converterParaBoolean(tokens));
        registro.setSaldoFlexMensal(MStringTokenizer.converterParaBoolean(tokens));
        registro.setTempoVidaHistoricoEmMeses(MStringTokenizer.converterParaInt(tokens));
        registro.setOcultarMenuDuplicarPedido(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarMonitoramentoGPS(MStringTokenizer.converterParaBoolean(tokens));
        registro.setIntervaloMonitoramentoGPS(MStringTokenizer.converterParaInt(tokens));
        registro.setHabilitarProspeccao(MStringTokenizer.converterParaBoolean(tokens));
        registro.setComportamentoNovaTelaPedido(MStringTokenizer.converterParaInt(tokens));
        registro.setDestacarClientesNovos(MStringTokenizer.converterParaBoolean(tokens));
        registro.setQtdeDiasClienteNovo(MStringTokenizer.converterParaInt(tokens));
        registro.setTipoConfigClienteNovo(MStringTokenizer.converterParaInt(tokens));
        registro.setHabilitarEventos(MStringTokenizer.converterParaBoolean(tokens));
        registro.setCampoFocoItemPedido(MStringTokenizer.converterParaString(tokens));
        registro.setIncrementarQtdePorEmbalagem(MStringTokenizer.converterParaBoolean(tokens));
        registro.setNomeModuloMetas(MStringTokenizer.converterParaString(tokens));
        registro.setSaldoFlexPrecoTabela(MStringTokenizer.converterParaBoolean(tokens));
        registro.setPermitirExcederDescontoMinimo(MStringTokenizer.converterParaBoolean(tokens));
        // ControlaTransportadora is read to keep the stream in place but is not among the columns
        // written by getContentValues.
        registro.setControlaTransportadora(MStringTokenizer.converterParaBoolean(tokens));
        registro.setWsNfeBoletoLink(MStringTokenizer.converterParaString(tokens));
        registro.setWsNfeBoletoPorta(MStringTokenizer.converterParaString(tokens));
        registro.setWsNfeBoletoUsuario(MStringTokenizer.converterParaString(tokens));
        registro.setWsNfeBoletoSenha(MStringTokenizer.converterParaString(tokens));
        registro.setWsNfeBoletoAtivo(MStringTokenizer.converterParaBoolean(tokens));
        registro.setModuloWebserviceNfe(MStringTokenizer.converterParaBoolean(tokens));
        // ControlaRedespacho is handled the same way as ControlaTransportadora: it is read in
        // sequence and not persisted to the table.
        registro.setControlaRedespacho(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModuloCobracaPorCartao(MStringTokenizer.converterParaBoolean(tokens));
        registro.setHabilitarModuloVisita(MStringTokenizer.converterParaBoolean(tokens));
        registro.setQtdeDiasMaximoSemSincronizar(MStringTokenizer.converterParaInt(tokens));
        // This flag arrives as an int and becomes true only for 1; for example, a token read as 0
        // or 2 gives false.
        registro.setSoListaProdutosComFotoDemander(MStringTokenizer.converterParaInt(tokens) == 1);
        registro.setComportamentoDescMaximo(MStringTokenizer.converterParaInt(tokens));
        // This setting stays an int code from stream to model to column.
        registro.setSoListarProdutosValorMaiorZero(MStringTokenizer.converterParaInt(tokens));
        registro.setAvisoEstoqueTipoPedidoVendedor(MStringTokenizer.converterParaInt(tokens));
        registro.setObrigatoriedadeDeSincronizacao(MStringTokenizer.converterParaInt(tokens));
        // The company token is stored in the token column.
        registro.setTokenEmpresa(MStringTokenizer.converterParaString(tokens));
        registro.setPossuiIntegracaoErp(MStringTokenizer.converterParaBoolean(tokens));
        // The last two tokens are optional. If the stream ends before them, a new record keeps its
        // defaults and an existing record keeps the values it had loaded from the table.
        if(tokens.hasMoreElements()) {
            registro.setCodStatusNaoLiberado(MStringTokenizer.converterParaString(tokens));
        }
        // This token is only reached after the previous one, so if exactly one extra token
        // arrives, it is taken as codStatusNaoLiberado.
        if(tokens.hasMoreElements()) {
            registro.setCodStatusLiberadoParaERP(MStringTokenizer.converterParaString(tokens));
        }
        // IdClienteFennofen holds the codigo that getClienteFennofen later looks up. Both preferences
        // are written before salvar runs.
        Preferences.SavePreference(Preferences.Config.BuscaInicioDescricao, registro.getBuscaInicioDesc());
        // For a record found by codigo, this is the same key the lookup used, so
        // getClienteFennofen reaches the same row after salvar.
        Preferences.SavePreference(Preferences.Config.IdClienteFennofen, registro.getCodigo());
        // The object handed to salvar is also the one returned, including fields that were set
        // here but have no column.
        salvar(registro);
        return registro;
    }

    /**
     * This table supplies no column name through this hook.
     */
    @Override
    protected String colunaDeleteUpdate() {
        return null;
    }

    /**
     * This table supplies no value through this hook either, whatever the object passed in.
     */
    @Override
    protected String valorDeleteUpdate(ClienteFennofen object) {
        return null;
    }

    /**
     * This is the table whose columns fillObject and getContentValues name.
     */
    @Override
    protected String Tabela() {
        return "ClienteFennofen";
    }

    /**
     * The codigo comes from the IdClienteFennofen preference written by criarByTokenizer, and the
     * result is whatever FindOneByCodigo returns for it.
     */
    public ClienteFennofen getClienteFennofen(){
        return FindOneByCodigo(Preferences.getPreference(Preferences.Config.IdClienteFennofen));
    }
}

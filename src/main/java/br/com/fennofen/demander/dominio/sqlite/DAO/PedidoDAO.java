/*
 * SQLite data access for sales orders (the Pedido table), with their items and grade rows. It maps
 * cursor rows to Pedido objects and back, and it builds Pedido objects from tokenized records. It
 * also saves the order being edited, deletes orders, numbers new ones, and runs listing, total and
 * credit-limit queries. All methods share one instance whose writable connection getInstance
 * reopens when it is closed. Saving reads the current order from PedidoEmEdicao and the grade temp
 * table, may update calculated stock, and then, in one transaction, replaces the items and grades,
 * writes the order and empties the temp tables. After the commit it may write a backup.
 */
package br.com.fennofen.demander.dominio.sqlite.DAO;

import android.content.ContentValues;
import android.database.Cursor;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.base.RetornoListagemPedidos;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.gambiarras.UcValidarGradeNoItemPedido;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.backup.BackupArquivoJsonPedido;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import org.json.JSONObject;

import static br.com.fennofen.demander.infraestrutura.util.ListUtils.converterListStringParaStringSql;
import static br.com.fennofen.demander.infraestrutura.util.ListUtils.listaStringEmStringSql;
import static br.com.fennofen.demander.infraestrutura.util.Util.ajustarFiltroBuscaInicioDesc;
import static br.com.fennofen.demander.infraestrutura.util.Util.isNotEmpty;
import static br.com.fennofen.demander.infraestrutura.util.Util.obterListaValoresParaSqlInteger;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaBoolean;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaData;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaDouble;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaInt;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaInteger;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.converterParaString;
import static br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer.pular;
import static br.com.fennofen.framework.util.Data.DateTimeToSqlLite;
import static br.com.fennofen.framework.util.Data.DateTimeToStr;
import static br.com.fennofen.framework.util.Data.DateToSqlLite;
import static java.lang.String.format;

public class PedidoDAO extends CustomDAO<Pedido> {

    /**
     * Shared singleton. Callers should obtain it through getInstance, so that db is opened or
     * reopened before use.
     */
    protected static PedidoDAO instance = new PedidoDAO();

    @Override
    protected String Tabela() {
        return("Pedido");
    }

    @Override
    protected String colunaDeleteUpdate() {
        return "uniqueID";
    }

    @Override
    protected String valorDeleteUpdate(Pedido entidade) {
        return entidade.getUniqueID();
    }


    /**
     * Synchronized so two threads cannot both see a closed connection and each open one. The
     * connection is reopened when it is null or closed, which also covers the close done by
     * AtualizaCodigoClienteDosPedidos.
     */
    public static synchronized PedidoDAO getInstance() {
        if(instance.db == null || !instance.db.isOpen()) {
            instance.db = DBHelper.getInstance(MyBaseApplication.getContext()).getWritableDatabase();
        }
        return instance;
    }

    @Override
    protected Pedido fillObject(Cursor cursor)
    {
        // Maps one row of the Pedido table to a model. getColumnIndexOrThrow throws
        // IllegalArgumentException when a column is missing, so every column read that way must be
        // in the query's result set.
        Pedido o = new Pedido();

        o.setSQLLiteId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
        o.setUniqueID(cursor.getString(cursor.getColumnIndexOrThrow("uniqueID")));
        o.setCodigo(cursor.getInt(cursor.getColumnIndexOrThrow("codigo")));

        o.setOrigemPedido(cursor.getInt(cursor.getColumnIndexOrThrow("origemPedido")));

        o.setCodCliente(cursor.getString(cursor.getColumnIndexOrThrow("codCliente")));
        o.setCodCondicaoPagamento(cursor.getString(cursor.getColumnIndexOrThrow("codCondicaoPagamento")));
        o.setCodFormaPagamento(cursor.getString(cursor.getColumnIndexOrThrow("codFormaPagamento")));
        o.setCodStatus(cursor.getString(cursor.getColumnIndexOrThrow("codStatus")));
        o.setCodFilialUnidade(cursor.getString(cursor.getColumnIndexOrThrow("codFilial")));
        o.setCodTransportadora(cursor.getString(cursor.getColumnIndexOrThrow("codTransportadora")));
        o.setCodRedespacho(cursor.getString(cursor.getColumnIndexOrThrow("codRedespacho")));
        o.setCodPortador(cursor.getString(cursor.getColumnIndexOrThrow("codPortador")));
        o.setCodVendedor(cursor.getString(cursor.getColumnIndexOrThrow("codVendedor")));
        o.setCodVendedorEmissor(cursor.getString(cursor.getColumnIndexOrThrow("codVendedorEmissor")));
        o.setCodListaPreco(cursor.getString(cursor.getColumnIndexOrThrow("codListaPreco"))   );
        o.setCpfCNPJCliente(cursor.getString(cursor.getColumnIndexOrThrow("cpfCNPJCliente"))   );


        o.setNumOrdemCompra(cursor.getString(cursor.getColumnIndexOrThrow("numOrdemCompra"))   );
        // Emission is stored as a date-time and delivery forecast as a date only. getContentValues
        // writes them back with the matching DateTimeToSqlLite and DateToSqlLite helpers.
        o.setDataEmissao(Data.StrSqlLiteToDateTime(cursor.getString(cursor.getColumnIndexOrThrow("dataEmissao"))));
        o.setPrevisaoEntrega(Data.StrSqlLiteToDate(cursor.getString(cursor.getColumnIndexOrThrow("previsaoEntrega"))));

        o.setValorProdutosComDescAcres(cursor.getDouble(cursor.getColumnIndexOrThrow("valorProdutosComDescAcres")));
        o.setValorTotalPedido(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalPedido")));
        o.setValorProdutosSemDescAcres(cursor.getDouble(cursor.getColumnIndexOrThrow("valorProdutosSemDescAcres")));
        o.setQtdeItens(cursor.getInt(cursor.getColumnIndexOrThrow("qtdeItens")));
        o.setCodTipoPedido(cursor.getInt(cursor.getColumnIndexOrThrow("codTipoPedido")));

        o.setSequencialVendedor(cursor.getString(cursor.getColumnIndexOrThrow("sequencialVendedor"))   );
        o.setNumPedido(cursor.getInt(cursor.getColumnIndexOrThrow("numPedido")));
        o.setIMEI(cursor.getString(cursor.getColumnIndexOrThrow("IMEI"))   );
        o.setOperacaoFiscal(cursor.getString(cursor.getColumnIndexOrThrow("operacaoFiscal"))   );
        o.setObservacao(cursor.getString(cursor.getColumnIndexOrThrow("observacao"))   );
        o.setObservacaoCliente(cursor.getString(cursor.getColumnIndexOrThrow("observacaoCliente"))   );
        o.setCampoLivre1(cursor.getString(cursor.getColumnIndexOrThrow("campoLivre1"))   );
        o.setCampoLivre2(cursor.getString(cursor.getColumnIndexOrThrow("campoLivre2"))   );
        o.setCampoLivre3(cursor.getString(cursor.getColumnIndexOrThrow("campoLivre3"))   );
        // Flags are stored as integers, and only the value 1 counts as true. Any other value,
        // including 0, reads back as false.
        o.setPrecisaExportar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaExportar")) == 1);
        o.setPrecisaReenviar(cursor.getInt(cursor.getColumnIndexOrThrow("precisaReenviar")) == 1);
        o.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
        o.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
        o.setProvider(cursor.getString(cursor.getColumnIndexOrThrow("provider")));
        o.setValorFrete(cursor.getDouble(cursor.getColumnIndexOrThrow("valorFrete")));
        // TipoFrete is nullable. When it is NULL the setter is skipped and the model keeps its own
        // default instead of getting the 0 that getInt would return.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("TipoFrete"))) {
            o.setTipoFrete(cursor.getInt(cursor.getColumnIndexOrThrow("TipoFrete")));
        }
        // Unlike the other columns, this one uses getColumnIndex, which returns -1 instead of
        // throwing when the column is absent.
        o.setSincronizar(cursor.getInt(cursor.getColumnIndex("sincronizar")) == 1);
        o.setValorIPI(cursor.getDouble(cursor.getColumnIndexOrThrow("valorIPI")));
        o.setValorICMS_ST(cursor.getDouble(cursor.getColumnIndexOrThrow("valorICMS_ST")));
        o.setCancelado(cursor.getInt(cursor.getColumnIndexOrThrow("cancelado")) == 1);
        o.setTipoDesconto(cursor.getString(cursor.getColumnIndexOrThrow("tipoDesconto")));
        o.setPercentualDescontoANivelDePedido(cursor.getDouble(cursor.getColumnIndexOrThrow("percentualDescontoDoPedido")));
        o.setValorDescontoDoPedido(cursor.getDouble(cursor.getColumnIndexOrThrow("valorDescontoDoPedido")));
        o.setPercJurosCondPag(cursor.getDouble(cursor.getColumnIndexOrThrow("percJurosCondPag")));
        o.setNumPedidoOrigem(cursor.getString(cursor.getColumnIndexOrThrow("numPedidoOrigem")));
        o.setValorTotalComissao(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalComissao")));
        o.setUniqueIDPedidoPrincipal(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIDPedidoPrincipal")));
        o.setJsonCamposAuxiliares(cursor.getString(cursor.getColumnIndexOrThrow("jsonCamposAuxiliares")));

        o.setUsouTabelaDesconto(cursor.getInt(cursor.getColumnIndexOrThrow("usouTabelaDesconto")) == 1);
        o.setCodTipoDesconto(cursor.getString(cursor.getColumnIndexOrThrow("codTipoDesconto")));
        o.setTotalTaxaAdicional(cursor.getDouble(cursor.getColumnIndexOrThrow("totalTaxaAdicional")));
        o.setValorAbaterBCComissao(cursor.getDouble(cursor.getColumnIndexOrThrow("valorAbaterBCComissao")));

        // An empty or NULL idSegmento leaves the model's default untouched rather than storing an
        // empty string.
        if(cursor.getString(cursor.getColumnIndexOrThrow("idSegmento")) != null
            && !Util.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow("idSegmento")))) {
            o.setIdSegmento(cursor.getString(cursor.getColumnIndexOrThrow("idSegmento")));
        }

        // creditoPendente and debitoPendente are computed columns that only
        // ListarPedidosComFlexPendente selects. The presence check lets plain SELECT * queries use
        // this same mapper.
        if (cursor.getColumnIndex("creditoPendente") >= 0) {
            o.setCreditoFlexPendente(cursor.getDouble(cursor.getColumnIndexOrThrow("creditoPendente")));
        }

        if (cursor.getColumnIndex("debitoPendente") >= 0) {
            o.setDebitoFlexPendente(cursor.getDouble(cursor.getColumnIndexOrThrow("debitoPendente")));
        }

        o.comPesoBruto(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoBruto")));
        o.comPesoLiquido(cursor.getDouble(cursor.getColumnIndexOrThrow("pesoLiquido")));
        o.comCubagem(cursor.getDouble(cursor.getColumnIndexOrThrow("cubagem")));


        o.setUniqueIdEnderecoEntrega(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdEnderecoEntrega")));
        o.setUniqueIdEnderecoFaturamento(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdEnderecoFaturamento")));
        o.setUniqueIdEnderecoCobranca(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdEnderecoCobranca")));
        o.setObservacaoIntegracao(cursor.getString(cursor.getColumnIndexOrThrow("observacaoIntegracao")));


        o.setPercMargemContribuicao(cursor.getDouble(cursor.getColumnIndexOrThrow("percMargemContribuicao")));
        o.setCustoReposicaoNaVenda(cursor.getDouble(cursor.getColumnIndexOrThrow("custoReposicaoNaVenda")));
        o.setCodStatusLiberacao(cursor.getInt(cursor.getColumnIndexOrThrow("codStatusLiberacao")));
        o.setMotivoBloqueio(cursor.getString(cursor.getColumnIndexOrThrow("motivoBloqueio")));


        o.setIdUserLiberacao(cursor.getInt(cursor.getColumnIndexOrThrow("idUserLiberacao")));
        o.setMotivoLiberacao(cursor.getString(cursor.getColumnIndexOrThrow("motivoLiberacao")));
        o.setPedidoImpresso(cursor.getInt(cursor.getColumnIndexOrThrow("pedidoImpresso")) == 1);
        o.setUniqueIdCliente(cursor.getString(cursor.getColumnIndexOrThrow("uniqueIdCliente")));

        /* Desconto Dinâmico */
        o.setDescontoDestacado(cursor.getDouble(cursor.getColumnIndexOrThrow("descontoDestacado")));
        o.setPercDescontoSobreDesconto(cursor.getDouble(cursor.getColumnIndexOrThrow("percDescontoSobreDesconto")));
        o.setJsonDescontosAcrescimos(cursor.getString(cursor.getColumnIndexOrThrow("jsonDescontosAcrescimos")));

        o.setValorDespesasAcessorias(cursor.getDouble(cursor.getColumnIndexOrThrow("valorDespesasAcessorias")));

        o.setNumPedidoERP(cursor.getString(cursor.getColumnIndexOrThrow("numPedidoERP")));

        // Like TipoFrete, codRota is only set when the column is not NULL.
        if (!cursor.isNull(cursor.getColumnIndexOrThrow("codRota"))) {
            o.setCodRota(cursor.getInt(cursor.getColumnIndexOrThrow("codRota")));
        }

        o.setValorTotalRedespacho(cursor.getDouble(cursor.getColumnIndexOrThrow("valorTotalRedespacho")));

        return o;
    }

    @Override
    protected ContentValues getContentValues(Pedido o) {

        // Builds the column values for insert and update. The SQLite id column is never put, so an
        // insert gets a new row id and an update leaves it as it is. Boolean flags go in as 1/0,
        // matching the == 1 reads in fillObject.
        ContentValues values = new ContentValues();
        values.put("codigo", o.getCodigo());
        values.put("origemPedido", o.getOrigemPedido());
        values.put("uniqueID", o.getUniqueID());
        values.put("codCliente", o.getCodCliente());
        values.put("codCondicaoPagamento", o.getCodCondicaoPagamento());
        values.put("codFormaPagamento", o.getCodFormaPagamento());
        values.put("codStatus", o.getCodStatus());
        values.put("codFilial", o.getCodFilialUnidade());
        values.put("codTransportadora", o.getCodTransportadora());
        values.put("codRedespacho", o.getCodRedespacho());
        values.put("codPortador", o.getCodPortador());
        values.put("codVendedor", o.getCodVendedor());
        values.put("codVendedorEmissor", o.getCodVendedorEmissor());
        values.put("codListaPreco", o.getCodListaPreco());
        values.put("cpfCNPJCliente", o.getCpfCNPJCliente());

        values.put("numOrdemCompra", o.getNumOrdemCompra());
        values.put("dataEmissao", Data.DateTimeToSqlLite(o.getDataEmissao()));
        values.put("previsaoEntrega", Data.DateToSqlLite(o.getPrevisaoEntrega()));

        values.put("valorProdutosComDescAcres", o.getValorProdutosComDescAcres());
        values.put("valorTotalPedido", o.getValorTotalPedido());
        values.put("valorProdutosSemDescAcres", o.getValorProdutosSemDescAcres());
        values.put("qtdeItens", o.getQtdeItens());
        values.put("codTipoPedido", o.getCodTipoPedido());
        values.put("observacao", o.getObservacao());
        values.put("observacaoCliente", o.getObservacaoCliente());

        values.put("sequencialVendedor", o.getSequencialVendedor());
        values.put("numPedido", o.getNumPedido());
        values.put("IMEI", o.getIMEI());
        values.put("operacaoFiscal", o.getOperacaoFiscal());
        values.put("campoLivre1", o.getCampoLivre1());
        values.put("campoLivre2", o.getCampoLivre2());
        values.put("campoLivre3", o.getCampoLivre3());
        values.put("precisaExportar", o.getPrecisaExportar() ? 1 : 0);
        values.put("precisaReenviar", o.getPrecisaReenviar() ? 1 : 0);

        values.put("latitude", o.getLatitude());
        values.put("longitude", o.getLongitude());
        values.put("provider", o.getProvider());

        values.put("valorFrete", o.getValorFrete());
        values.put("TipoFrete", o.getTipoFrete());
        // These two put Boolean objects rather than explicit ints. They are still read back with
        // == 1 in fillObject, so they must end up stored as 1/0.
        values.put("sincronizar", o.isSincronizar());

        values.put("valorIPI", o.getValorIPI());
        values.put("valorICMS_ST", o.getValorICMS_ST());
        values.put("cancelado", o.isCancelado());

        values.put("tipoDesconto", o.getTipoDesconto());
        values.put("percentualDescontoDoPedido", o.getPercentualDescontoANivelDePedido());
        values.put("valorDescontoDoPedido", o.getValorDescontoDoPedido());
        values.put("percJurosCondPag", o.getPercJurosCondPag());
        values.put("numPedidoOrigem", o.getNumPedidoOrigem());
        values.put("valorTotalComissao", o.getValorTotalComissao());
        values.put("uniqueIDPedidoPrincipal", o.getUniqueIDPedidoPrincipal());
        values.put("jsonCamposAuxiliares", o.getJsonCamposAuxiliares());

        values.put("idSegmento", o.getIdSegmento());

        values.put("usouTabelaDesconto", o.getUsouTabelaDesconto() ? 1 : 0);
        values.put("codTipoDesconto", o.getCodTipoDesconto());
        values.put("totalTaxaAdicional", o.getTotalTaxaAdicional());
        values.put("valorAbaterBCComissao", o.getValorAbaterBCComissao());

        values.put("pesoBruto", o.getPesoBruto());
        values.put("pesoLiquido", o.getPesoLiquido());
        values.put("cubagem", o.getCubagem());

        values.put("uniqueIdEnderecoEntrega", o.getUniqueIdEnderecoEntrega());
        values.put("uniqueIdEnderecoFaturamento", o.getUniqueIdEnderecoFaturamento());
        values.put("uniqueIdEnderecoCobranca", o.getUniqueIdEnderecoCobranca());
        values.put("observacaoIntegracao", o.getObservacaoIntegracao());

        values.put("percMargemContribuicao", o.getPercMargemContribuicao());
        values.put("custoReposicaoNaVenda", o.getCustoReposicaoNaVenda());
        values.put("codStatusLiberacao", o.getCodStatusLiberacao());
        values.put("motivoBloqueio", o.getMotivoBloqueio());

        values.put("idUserLiberacao", o.getIdUserLiberacao());
        values.put("motivoLiberacao", o.getMotivoLiberacao());
        values.put("pedidoImpresso", o.isPedidoImpresso() ? 1 : 0);
        values.put("uniqueIdCliente", o.getUniqueIdCliente());

        /* Desconto Dinâmico */
        values.put("descontoDestacado", o.getDescontoDestacado());
        values.put("percDescontoSobreDesconto", o.getPercDescontoSobreDesconto());
        values.put("jsonDescontosAcrescimos", o.getJsonDescontosAcrescimos());

        values.put("valorDespesasAcessorias", o.getValorDespesasAcessorias());

        values.put("numPedidoERP", o.getNumPedidoERP());

        values.put("valorTotalRedespacho", o.getValorTotalRedespacho());

        // codRota may be null. Putting a null Integer stores NULL, which fillObject then skips.
        values.put("codRota", o.getCodRota());

        return values;
    }

    @Override
    public Pedido criarByTokenizer(StringTokenizer tokenizer) {
        // Parses one record whose fields come in a fixed order. Each converterPara* call consumes
        // exactly one token, so adding, removing or reordering a line shifts every field after it.
        // The first token, uniqueID, is read raw without conversion.
        Pedido pedido = null;
        String uniqueID = tokenizer.nextToken();
        pedido = new Pedido();
        pedido.setUniqueID(uniqueID);

        pedido.setCodigo(converterParaInt(tokenizer));
        pedido.setCodFormaPagamento(converterParaString(tokenizer));
        pedido.setCodCondicaoPagamento(converterParaString(tokenizer));
        pedido.setCodStatus(converterParaString(tokenizer));
        pedido.setCodFilialUnidade(converterParaString(tokenizer));
        pedido.setCodCliente(converterParaString(tokenizer));
        pedido.setCpfCNPJCliente(converterParaString(tokenizer));
        pedido.setCodListaPreco(converterParaString(tokenizer));
        pedido.setCodVendedor(converterParaString(tokenizer));
        pedido.setCodPortador(converterParaString(tokenizer));
        pedido.setNumPedido(converterParaInt(tokenizer));
        pedido.setSequencialVendedor(converterParaString(tokenizer));
        pedido.setNumOrdemCompra(converterParaString(tokenizer));
        pedido.setDataEmissao(converterParaData(tokenizer));
        pedido.setValorProdutosComDescAcres(converterParaDouble(tokenizer));
        pedido.setValorProdutosSemDescAcres(converterParaDouble(tokenizer));
        pedido.setQtdeItens(converterParaInt(tokenizer));
        pedido.setIMEI(converterParaString(tokenizer));
        pedido.setOperacaoFiscal(converterParaString(tokenizer));
        // Line breaks travel in the record as the literal tag <br> and are turned back into
        // newlines here. The same is done for observacaoCliente below.
        pedido.setObservacao(converterParaString(tokenizer).replaceAll("<br>", "\n"));
        pedido.setCampoLivre1(converterParaString(tokenizer));
        pedido.setCampoLivre2(converterParaString(tokenizer));
        pedido.setCampoLivre3(converterParaString(tokenizer));
        pedido.setCodTipoPedido(converterParaInt(tokenizer));
        pedido.setPrevisaoEntrega(converterParaData(tokenizer));
        pedido.setCodVendedorEmissor(converterParaString(tokenizer));
        pedido.setLatitude(converterParaString(tokenizer));
        pedido.setLongitude(converterParaString(tokenizer));
        pedido.setOrigemPedido(converterParaInt(tokenizer));
        pedido.setValorFrete(converterParaDouble(tokenizer));
        pedido.setValorTotalPedido(converterParaDouble(tokenizer));
        pedido.setTipoFrete(converterParaInt(tokenizer));
        pedido.setValorIPI(converterParaDouble(tokenizer));
        pedido.setValorICMS_ST(converterParaDouble(tokenizer));
        pedido.setCancelado(converterParaBoolean(tokenizer));
        pedido.setObservacaoCliente(converterParaString(tokenizer).replaceAll("<br>", "\n"));
        pedido.setTipoDesconto(converterParaString(tokenizer));
        pedido.setPercentualDescontoANivelDePedido(converterParaDouble(tokenizer));
        pedido.setValorDescontoDoPedido(converterParaDouble(tokenizer));
        pedido.setPercJurosCondPag(converterParaDouble(tokenizer));
        pedido.setProvider(converterParaString(tokenizer));
        pedido.setValorTotalComissao(converterParaDouble(tokenizer));
        pedido.setUniqueIDPedidoPrincipal(converterParaString(tokenizer));
        pedido.setCodTransportadora(converterParaString(tokenizer));
        pedido.setCodRedespacho(converterParaString(tokenizer));
        pedido.setUniqueIdEnderecoEntrega(converterParaString(tokenizer));
        // A failure while reading these two fields is only printed, and parsing goes on with
        // usouTabelaDesconto using whatever tokens remain.
        try {
            pedido.setJsonCamposAuxiliares(converterParaString(tokenizer));
            pedido.setIdSegmento(converterParaString(tokenizer));

        }catch (Exception e){
            e.printStackTrace();
        }

        pedido.setUsouTabelaDesconto(converterParaBoolean(tokenizer));
        pedido.setCodTipoDesconto(converterParaString(tokenizer));

        pedido.setTotalTaxaAdicional(converterParaDouble(tokenizer));
        pedido.setValorAbaterBCComissao(converterParaDouble(tokenizer));

        // pular consumes a token without using it, which keeps the positions of the fields after
        // it aligned. The same applies to the other two pular calls below.
        pular(tokenizer); // campo ignorado

        pedido.comPesoBruto(converterParaDouble(tokenizer));
        pedido.comPesoLiquido(converterParaDouble(tokenizer));
        pedido.comCubagem(converterParaDouble(tokenizer));

        pedido.setUniqueIdEnderecoFaturamento(converterParaString(tokenizer));
        pedido.setUniqueIdEnderecoCobranca(converterParaString(tokenizer));

        pedido.setObservacaoIntegracao(converterParaString(tokenizer));

        pedido.setPercMargemContribuicao(converterParaDouble(tokenizer));
        pedido.setCustoReposicaoNaVenda(converterParaDouble(tokenizer));
        pedido.setCodStatusLiberacao(converterParaInteger(tokenizer));
        pedido.setMotivoBloqueio(converterParaString(tokenizer));

        pedido.setIdUserLiberacao(converterParaInt(tokenizer));
        pedido.setMotivoLiberacao(converterParaString(tokenizer));
        pedido.setUniqueIdCliente(converterParaString(tokenizer));

        /* Desconto Dinâmico */
        pedido.setDescontoDestacado(converterParaDouble(tokenizer));
        pular(tokenizer); // campo ignorado
        pedido.setPercDescontoSobreDesconto(converterParaDouble(tokenizer));
        pedido.setJsonDescontosAcrescimos(converterParaString(tokenizer));

        pedido.setValorDespesasAcessorias(converterParaDouble(tokenizer));

        pedido.setNumPedidoERP(converterParaString(tokenizer));

        pular(tokenizer); // campo ignorado
        pedido.setValorTotalRedespacho(converterParaDouble(tokenizer));

        pedido.setCodRota(converterParaInteger(tokenizer));

        /* Campos de Controle */
        pedido.setPrecisaExportar(false);
        pedido.setSincronizar(false);
        pedido.setPrecisaReenviar(false);

        return pedido;
    }

    /**
     * Saves the order held by PedidoEmEdicao together with its items, and takes the grade rows
     * from the ItemPedidoGradeTemp table. isEdicao selects the difference-based stock update. The
     * grade list is read before the transaction, so it reflects the temp table as it was when the
     * save started.
     */
    public void salvarPedidoAndItens(boolean isEdicao) throws Exception {

        Pedido pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();

        List<ItemPedido> itensDoPedido      = PedidoEmEdicao.getInstance().getItensDoPedido();
        List<ItemPedidoGrade> itensGradeTemp  = ItemPedidoGradeTempDAO.getInstance().ListarTodos();

        try {

            // The stock update runs before beginTransaction, so its writes to Produto and
            // ViewProdutosLista are not undone if a later step throws and the transaction rolls
            // back.
            if (ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
                atualizarEstoqueCalculadoProdutos(itensDoPedido, false, isEdicao);
            }

            // Everything from here to setTransactionSuccessful is all-or-nothing. If any insert or
            // delete throws, endTransaction in the finally block rolls back the deletions of old
            // items and grades as well.
            db.beginTransaction();

            deletarItensPedidoEItensGrade(pedido, itensDoPedido);
            salvarPedido(pedido);
            salvarItensPedidoEItensGrade(pedido, itensDoPedido, itensGradeTemp);
            limparTabelasTemp();

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        // Runs only after a successful commit. If the transaction threw, this line is never
        // reached.
        salvarBackupPedidoSeNecessario();
    }

    /**
     * Deletes every existing item of the order by uniqueIDPedido. Grade rows are removed when they
     * match any of three rules: their codItemPedido is one of the items' current unique IDs, their
     * codItemPedido equals an item's uniqueIDPedido, or their codPedido equals the order's
     * uniqueID. Item IDs are read here before salvarItensPedidoEItensGrade renumbers them.
     */
    private void deletarItensPedidoEItensGrade(Pedido pedido, List<ItemPedido> itensDoPedido) {

        String selectionItens = "uniqueIDPedido = ? ";
        db.delete("ItemPedido", selectionItens, new String[]{String.valueOf(pedido.getUniqueID())});

        List<String> uniqueIdsDosItensDoPedido =
                itensDoPedido.stream().map(ItemPedido::getUniqueId).collect(Collectors.toList());

        List<String> codPedidoListItemPedido =
                itensDoPedido.stream().map(ItemPedido::getUniqueIDPedido).collect(Collectors.toList());

        // Example: items with IDs A1 and A2, belonging to order P9, give codItemPedido IN (A1, A2)
        // OR codItemPedido IN (P9, P9) OR codPedido = ?. The ? is bound to the order's uniqueID.
        // The IN lists are inlined by converterListStringParaStringSql.
        String whereGradeDoPedido = format(" %s IN ( %s ) OR %s IN (%s) OR %s = ? ",
                "codItemPedido", converterListStringParaStringSql(uniqueIdsDosItensDoPedido),
                "codItemPedido", converterListStringParaStringSql(codPedidoListItemPedido),
                "codPedido");
        db.delete("ItemPedidoGrade", whereGradeDoPedido, new String[]{String.valueOf(pedido.getUniqueID())});
    }

    /**
     * Called while the transaction opened in salvarPedidoAndItens is active, so the order row
     * commits or rolls back with the items.
     */
    private void salvarPedido(Pedido pedido) {
        salvarSemTransacao(pedido);
    }

    /**
     * Reinserts the items in list order, with sequential numbers starting at 1. Each item's
     * uniqueId is regenerated from numPedido and this number, so its old ID is discarded.
     * insertOrThrow makes any constraint failure abort the whole surrounding transaction.
     */
    private void salvarItensPedidoEItensGrade(Pedido pedido, List<ItemPedido> itensDoPedido,
            List<ItemPedidoGrade> itensGradeTemp) throws Exception {

        int sequencial = 1;
        for (ItemPedido item: itensDoPedido) {

            List<ItemPedidoGrade> gradesDesseItem = new ArrayList<>();
            // Only products with grade take grade rows. They are picked from the temp list by
            // product code and checked by UcValidarGradeNoItemPedido before anything is inserted
            // for the item.
            if(item.getProduto().temGrade()) {
                gradesDesseItem = itensGradeTemp.stream().filter(g -> g.getCodProduto().equals(item.getCodProduto())).collect(Collectors.toList());
                new UcValidarGradeNoItemPedido().doItemPedido(item).comOsItensDeGrades(gradesDesseItem).executar();
            }

            // Clearing the SQLite id makes ItemPedidoDAO's content values produce a fresh row
            // rather than reusing the old id.
            item.setSQLLiteId(null);
            item.setUniqueId(ItemPedidoDAO.gerarUniqueIDItemPedido(pedido.getNumPedido(), sequencial));
            item.setUniqueIDPedido( pedido.getUniqueID() );
            // The saved quantity becomes the baseline. On the next edit,
            // atualizarEstoqueCalculadoProdutos compares the new quantity against it.
            item.setQuantidadeAnterior(item.getQuantidade());
            db.insertOrThrow("ItemPedido", null, ItemPedidoDAO.getInstance().getContentValues(item));

            // Grades
            for(ItemPedidoGrade grade: gradesDesseItem) {
                // Each grade is relinked to the item's new uniqueId and to the order's uniqueID
                // before insertion, so it matches the delete rules on the next save.
                grade.setSQLLiteId(null);
                grade.setCodItemPedido(item.getUniqueId());
                grade.setCodPedido(pedido.getUniqueID());
                db.insertOrThrow("ItemPedidoGrade", null, ItemPedidoGradeDAO.getInstance().getContentValues(grade));
            }

            salvarLogItemPedidoGrade(item, itensGradeTemp);

            sequencial++;
        }
    }

    /**
     * Emptied inside the save transaction, so the temp rows survive if the save rolls back.
     */
    private void limparTabelasTemp() {

        // ItemPedidoTemp
        db.delete("ItemPedidoTemp", null, null);
        // ItemPedidoGradeTemp
        db.delete("ItemPedidoGradeTemp", null, null);
    }

    /**
     * The backup is written only when ConfiguracoesAdicionais.isGravarLogSalvarPedido() is true.
     * Exceptions from the backup propagate to the caller of salvarPedidoAndItens after the data is
     * already committed.
     */
    private void salvarBackupPedidoSeNecessario() throws Exception {
        if (!ConfiguracoesAdicionais.isGravarLogSalvarPedido()) return;
        new BackupArquivoJsonPedido().executar();
    }

    /**
     * Adjusts each product's calculated stock, and then copies the resulting estoqueCalculado into
     * ViewProdutosLista by product code. In edit mode the delta is quantity minus
     * quantidadeAnterior: 10 now against 7 before gives 3. A zero delta skips the setter but still
     * rewrites the rows. Otherwise the full quantity is passed, negated when isExcluir is true, so
     * deleting an item with 5 units passes -5.
     */
    private void atualizarEstoqueCalculadoProdutos(List<ItemPedido> itensDoPedido, boolean isExcluir, boolean isEdicao) throws ETryedException {

        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) return;

        for (ItemPedido item : itensDoPedido) {
            Produto produto = ProdutoDAO.getInstance().FindOneByCodigo(item.getCodProduto());
            if (isEdicao) {
                Double difQtd = item.getQuantidade() - item.getQuantidadeAnterior();
                if (difQtd != 0.0) {
                    produto.setSaldoDisponivel(difQtd);
                }
            } else {
                produto.setSaldoDisponivel(item.getQuantidade() * (isExcluir ? -1 : 1));
            }
            // The Produto row is updated through its SQLite id, and the list view through its
            // code, so both must be set on the product that was loaded.
            db.update("Produto", ProdutoDAO.getInstance().getContentValues(produto), "id = " + produto.getSQLLiteId(), null);
            db.execSQL("UPDATE ViewProdutosLista SET estoqueCalculado = ? WHERE codigo = ?",
                    new Object[]{produto.getEstoqueCalculado(), String.valueOf(produto.getCodigo())});
        }
    }

    /**
     * Every order whose uniqueIDPedidoPrincipal points to the given order, in no particular order.
     */
    public List<Pedido> listarPeloPedidoPrincipal(Pedido pedidoPrincipal) {
        String selection = "uniqueIDPedidoPrincipal = ?";

        Cursor cursor = db.query(Tabela(), null, selection, new String[]{String.valueOf(pedidoPrincipal.getUniqueID())}, null, null, null);
        return cursorToList(cursor);
    }

    public List<Pedido> listarPedidosVinculados(String uniqueIdPedidoPrincipal) {
        String exigeVinculoPedidos = "1";

        // Same link as listarPeloPedidoPrincipal, but limited to orders whose type is configured
        // with exigeVinculoComPedido = 1. The inner join also drops orders whose codTipoPedido has
        // no ConfigTipoPedido row.
        String query = " SELECT Pedido.* FROM Pedido " +
                " INNER JOIN ConfigTipoPedido ON Pedido.codTipoPedido = ConfigTipoPedido.codTipoPedido " +
                " WHERE ConfigTipoPedido.exigeVinculoComPedido = " + exigeVinculoPedidos +
                " AND Pedido.uniqueIDPedidoPrincipal =  ? ";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(uniqueIdPedidoPrincipal)});

        return cursorToList(cursor);
    }

    public List<Pedido> ListarParaExpotacao() {
        // Orders to send: flagged for export or resend, from an allowed origin, and also marked
        // sincronizar = 1.
        String select = "(precisaExportar = 1 OR precisaReenviar = 1 ) AND " + getWhereOrigemPedido() + " AND sincronizar = 1";

        Cursor cursor = db.query(Tabela(), null, select , null, null, null, null);
        return cursorToList(cursor);
    }

    public List<Pedido> ListarFotosParaExpotacao() {
        // Only orders already exported (precisaExportar = 0) whose auxiliary JSON text contains
        // the pattern from obterFiltroFotoNaoEnviadaJson are selected.
        String select = "(precisaExportar = 0 ) AND " + getWhereOrigemPedido() + " AND jsonCamposAuxiliares LIKE '%" + obterFiltroFotoNaoEnviadaJson() + "%' ";

        Cursor cursor = db.query(Tabela(), null, select , null, null, null, null);
        return cursorToList(cursor);
    }

    /**
     * Origins 1 and 4 are always included. With ERP editing enabled it becomes ( origemPedido = 1
     * OR origemPedido = 4 OR origemPedido = 2 ).
     */
    public String getWhereOrigemPedido() {
        return " ( origemPedido = 1 OR origemPedido = 4" + adicionarFiltroOrigemERP() +" ) ";
    }

    private String adicionarFiltroOrigemERP() {
        if (!ConfiguracoesAdicionais.getInstance().isPermitidoEditarPedidosDoERP()) return "";
        return " OR origemPedido = 2";
    }

    /**
     * The Java literal produces backslash-escaped quotes. The LIKE therefore matches only text
     * where the quotes around enviado and 0 are themselves preceded by a backslash.
     */
    private String obterFiltroFotoNaoEnviadaJson() {
        return "\\\"enviado\\\":\\\"0\\\"";
    }

    /**
     * Returns the order only while it still needs export or resend. Otherwise cursorToObject gets
     * an empty cursor.
     */
    public Pedido ExportarUnicoPedido(String uniqueID) {
        String select = "(precisaExportar = 1 OR precisaReenviar = 1 ) and uniqueID = ? " ;
        Cursor cursor = db.query(Tabela(), null, select , new String[]{String.valueOf(uniqueID)}, null, null, null);
        return cursorToObject(cursor);
    }

    /**
     * Differs from ListarParaExpotacao in two ways: it does not require sincronizar = 1, and it
     * never includes ERP origin 2.
     */
    public List<Pedido> ListarPrecisaExportar() {
        String e = "(precisaExportar = 1 OR precisaReenviar = 1 ) and (origemPedido=1 OR origemPedido=4) " ;
        Cursor cursor = db.query(Tabela(), null, e, null, null, null, null);
        return cursorToList(cursor);
    }

    /**
     * Tries sequence 1, 2, 3 and so on until FindOneByUniqueID finds no order with that ID. Each
     * attempt calls GerarUniqueID again, which also reads the clock again.
     */
    public String GerarProximoUniqueID() throws ETryedException {

        String ret = GerarUniqueID(Util.getVendedorLogado(),1);

        int i =1;

        while(getInstance().FindOneByUniqueID(ret)!=null){
            i+=1; // Incrementa o sequencial até obter um uniqueID ainda não usado
            ret = GerarUniqueID(Util.getVendedorLogado(),i);
        }
        return ret;
    }

    /**
     * Format is V, the seller id, a dash, the current epoch milliseconds, and then the sequence
     * appended with no separator. Seller 12, clock 1000 and sequence 3 give V12-10003. A null
     * seller throws before any ID is built.
     */
    public static String GerarUniqueID(Vendedor vendedor, int sequencial) throws ETryedException {

        if (vendedor == null) {
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.nenhum_vendedor_informado));
        }

        return "V" + vendedor.getIdVendedor() + "-" + Calendar.getInstance().getTimeInMillis() + sequencial;
    }

    /**
     * Returns the next order number for the logged-in seller, matching on codVendedorEmissor. Both
     * exceptions above the range check stop numbering when there is no seller or no
     * ClienteFennofen. Without range control the result is MAX + 1, and MAX over no rows is NULL,
     * which getInt reads as 0, giving 1. With range control the result comes from the seller's
     * configured range.
     */
    public int GetNextNumPedido() throws ETryedException {
        Cursor cursor = null;
        int maxNumPedido = 1;
        try {
            Vendedor vendedorLogado = Util.getVendedorLogado();
            if (vendedorLogado == null) {
                throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.nenhum_vendedor_logado));
            }

            ClienteFennofen clienteFennofen = vendedorLogado.getClienteFennofen();
            if (clienteFennofen == null) {
                throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.cliente_fennofen_nao_encontrado));
            }

            String codVendedor = vendedorLogado.getCodigo();

            Boolean consideraFaixaNumeracao = clienteFennofen.getControlaPedidosPorFaixa();

            if (!consideraFaixaNumeracao) {
                String sql = "SELECT MAX(numPedido) FROM " + Tabela() + " WHERE codVendedorEmissor = ?";
                cursor = db.rawQuery(sql, new String[]{String.valueOf(codVendedor)});

                // The aggregate always returns one row, so moveToFirst succeeds. For example, a
                // highest existing number of 41 gives 42.
                if (cursor.moveToFirst()) {
                    maxNumPedido = maxNumPedido + cursor.getInt(0); // Como pode ter a opcao de nao fileiramento, entao comecamos com 1 minimo e somamos
                }
            }else{
                // Validar Faixas Numeros A ATUAL
                if (Util.isEmpty(String.valueOf(vendedorLogado.getNumPedidoInicial()))) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.a_faixa_numeracao_inicial_nao_pode_ser_vazia));
                }
                if (Util.isEmpty(String.valueOf(vendedorLogado.getNumPedidoAtual()))) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.a_faixa_numeracao_atual_nao_pode_ser_vazia));
                }
                if (Util.isEmpty(String.valueOf(vendedorLogado.getNumPedidoFinal()))) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.a_faixa_numeracao_final_nao_pode_ser_vazia));
                }

                // The range must be increasing: a final number equal to or below the initial
                // number is rejected.
                if (vendedorLogado.getNumPedidoFinal() <= vendedorLogado.getNumPedidoInicial()) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.problema_com_a_faixa_numeracao));
                }

                if ((vendedorLogado.getNumPedidoInicial() == 0) && (vendedorLogado.getNumPedidoFinal() == 0)
                        || vendedorLogado.getNumPedidoFinal() == null || vendedorLogado.getNumPedidoInicial() == null) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.o_vendedor_nao_possui_faixa_numeracao));
                }
                // Maior numPedido ja usado dentro da faixa do vendedor
                String sql = "SELECT MAX(numPedido) FROM " + Tabela() + " WHERE codVendedorEmissor = ?" +
                        " AND numPedido >= " + vendedorLogado.getNumPedidoInicial() + " AND numPedido <= " + vendedorLogado.getNumPedidoFinal();
                cursor = db.rawQuery(sql, new String[]{String.valueOf(codVendedor)});

                int valorConfigNumPedido = 0;

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    valorConfigNumPedido = cursor.getInt(0);
                    cursor.close();
                }

                // Usa o numero atual do vendedor se for maior que o ultimo usado
                if (valorConfigNumPedido < vendedorLogado.getNumPedidoAtual()) {
                    valorConfigNumPedido = vendedorLogado.getNumPedidoAtual();
                }

                maxNumPedido = valorConfigNumPedido + 1;

                //ve se o num pedido que esta sendo colocado eh valido ou ja extiste
                String sqlComparaMaxNumPedido = "SELECT numPedido FROM " + Tabela() + " WHERE codVendedorEmissor = ?"
                        + " AND numPedido = " + maxNumPedido;
                cursor = db.rawQuery(sqlComparaMaxNumPedido, new String[]{String.valueOf(codVendedor)});

                if (cursor.moveToFirst()) {
                    throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.numero_pedido_invalido_este_pedido_ja_existe));
                }

                // Running past the end of the range is an error. With final number 200, a computed
                // 201 throws with both numbers in the message.
                if (maxNumPedido > vendedorLogado.getNumPedidoFinal()) {
                    String mensagem = RString.obter(R.string.o_n_pedido_x_nao_pode_ser_maior_que_faixa_final_vendedor_x, maxNumPedido, vendedorLogado.getNumPedidoFinal());
                    throw new ETryedExceptionSemSentry(mensagem);
                }

                if (maxNumPedido < 0) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.problema_com_a_faixa_numeracao));
                }
            }
        }
        finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxNumPedido;
    }

    /**
     * Despite the name, among that client's orders emitted on the same calendar day it returns the
     * one with the highest valorTotalPedido. date() strips the time on both sides. A null client
     * or date returns null without querying.
     */
    public Pedido ultimoPedidoDoClienteNaData(Cliente cliente, Date data) {

        if (cliente == null || data == null)
            return null;

        String apenasData = "date('" + Data.DateToSqlLite(data) + "')";

        String selection =  "codCliente = ? AND date(dataEmissao) = " +  apenasData;
        // LIMIT is appended to the ORDER BY text because query() puts orderBy last, ahead of the
        // separate limit clause.
        String order = "valorTotalPedido DESC LIMIT 1";
        Cursor cursor = db.query(Tabela(), null, selection, new String[]{String.valueOf(cliente.getCodigo())}, null, null, order);

        return cursorToObject(cursor);
    }

    /**
     * where must be a complete SELECT that already ends in LIMIT, such as the sql stored by
     * listarPedidos. With offset 100 that query ends "LIMIT 100 OFFSET 100", which gives the next
     * page. SQLite only accepts OFFSET after a LIMIT.
     */
    public List<Pedido> listarMaisPedidos(String where, int offset) {
        where = where + format(" OFFSET %s ", offset);
        Cursor cursor = db.rawQuery(where, null);
        return cursorToList(cursor);
    }

    /**
     * Returns at most 100 orders plus the SQL used, so listarMaisPedidos can page with it. With
     * modoPropriedadePedido it also returns count and totals over everything the filter matches,
     * not just this page. Ordering is newest emission first, then numPedido, unless
     * executarSqlLento(filtro) drops ordering entirely.
     */
    public RetornoListagemPedidos<Pedido> listarPedidos(Vendedor vendedor, String filtro,
                Date dataDe, Date dataAte, br.com.fennofen.demander.dominio.sqlite.model.Status status, ConfigTipoPedido configTipoPedido,
                boolean pedirSomenteExportar, String codFilialSelecionado, boolean modoPropriedadePedido) {

        String sql;
        String sqlStringWhere = GetStringWhereListagemPedidos(vendedor, filtro, dataDe, dataAte, status, configTipoPedido,
                pedirSomenteExportar, codFilialSelecionado);

        String cols = " SELECT p.* ";
        String sqlAux = cols + sqlStringWhere;
        String order = format(" ORDER BY p.%s DESC, %s DESC LIMIT 100 ", "dataEmissao", "numPedido");

        if (executarSqlLento(filtro)) {
            order = " LIMIT 100 ";
        }

        sql = sqlAux + order;

        Cursor cursor = db.rawQuery(sql, null);
        List<Pedido> pedidos = cursorToList(cursor);

        if (!modoPropriedadePedido) {
            return new RetornoListagemPedidos<>(pedidos, sql, obterFiltrosAplicado());
        }

        int quantidade = 0;
        double totalValorProdutos = 0, totalFrete = 0, totalComissao = 0, totalValorTotal = 0;
        // Fewer than 100 rows means the page holds every match, so the totals are summed in
        // memory. valorTotalPedido includes cancelled orders, while products, freight and
        // commission skip them. For example, orders totalling 100, 50 (cancelled) and 30 give a
        // total of 180.
        if (pedidos.size() < 100) {
            quantidade = pedidos.size();
            for (Pedido novo : pedidos) {
                totalValorTotal += novo.getValorTotalPedido();
                if (!novo.isCancelado()) {
                    totalValorProdutos += novo.getValorProdutosComDescAcres();
                    totalFrete += novo.getValorFrete();
                    totalComissao += novo.getValorTotalComissao();
                }
            }
        } else {

            // A full page may be partial, so each total is re-queried with the same FROM/WHERE
            // text. This branch sums freight only when the client controls freight, and commission
            // only when the preference is on. In the in-memory branch both are always added.
            String sqlTotais = "SELECT COUNT(1) " + sqlStringWhere;
            cursor = db.rawQuery(sqlTotais, null);
            quantidade = cursorToCount(cursor);

            sqlTotais = format("SELECT SUM(p.%s) ", "valorTotalPedido") + sqlStringWhere;
            cursor = db.rawQuery(sqlTotais, null);
            totalValorTotal = cursorToSumColumn(cursor);

            // Appended after the shared WHERE, which always exists, so the leading AND is valid.
            // It adds the same cancelled exclusion as the in-memory loop.
            String QueryApenasPedidosNaoCancelados = " AND  " + format(" %s = 0 ", "cancelado");

            sqlTotais = format("SELECT SUM(p.%s) ", "valorProdutosComDescAcres") + sqlStringWhere;
            sqlTotais+=QueryApenasPedidosNaoCancelados;
            cursor = db.rawQuery(sqlTotais, null);
            totalValorProdutos = cursorToSumColumn(cursor);

            if(Util.getClienteFennofen().isControlaFretePedido()) {
                sqlTotais = format("SELECT SUM(p.%s) ", "valorFrete") + sqlStringWhere;
                sqlTotais+=QueryApenasPedidosNaoCancelados;
                cursor = db.rawQuery(sqlTotais, null);
                totalFrete = cursorToSumColumn(cursor);
            }

            if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirValorComissaoPedido, false)) {
                String tiposPedidoComComissao = ConfigTipoPedidoDAO.getInstance().getCodigosPedidos();

                sqlTotais = format("SELECT SUM(p.%s) ", "valorTotalComissao") + sqlStringWhere;
                sqlTotais+=QueryApenasPedidosNaoCancelados;
                // Commission is counted only for order types whose codes come from
                // ConfigTipoPedidoDAO.getCodigosPedidos, inlined as an IN list.
                sqlTotais+= format(" AND %s IN (%s) ", "codTipoPedido", tiposPedidoComComissao);
                cursor = db.rawQuery(sqlTotais, null);
                totalComissao = cursorToSumColumn(cursor);
            }
        }

        return new RetornoListagemPedidos<>(pedidos, sql, obterFiltrosAplicado(),
                quantidade, totalValorTotal, totalValorProdutos, totalFrete, totalComissao);
    }

    /**
     * Filter for the selected seller alone, with no text, date, status, type or branch criteria.
     * obterQtdeDeDiasDaUltimaCompra uses it.
     */
    private String GetStringWhereListagemPedidos(Vendedor vendedorSelecionado) {
        return GetStringWhereListagemPedidos(vendedorSelecionado, "", null, null,
                null, null, false, null);
    }

    /**
     * Returns SQL starting at FROM Pedido p with a WHERE always present, 1=1 when there is no
     * text. Every clause added later can therefore start with AND, and callers can prefix SELECT
     * p.*, COUNT or SUM. Values such as status, branch and dates are inlined between quotes, not
     * bound as arguments.
     */
    private String GetStringWhereListagemPedidos(Vendedor vendedorSelecionado, String filtro,
            Date dataDe, Date dataAte, br.com.fennofen.demander.dominio.sqlite.model.Status status, ConfigTipoPedido configTipoPedido,
            boolean apenasPedidosPrecisaExportar, String codFilialSelecionado) {

        StringBuilder builder = new StringBuilder(" FROM Pedido p ");
        if (isNotEmpty(filtro)) {

            // In slow mode the text is also matched against client names through ClienteDAO, and
            // the resulting client codes are inlined as an IN list. Otherwise numPedido and
            // codCliente are both matched through ajustarFiltroBuscaInicioDesc.
            if (executarSqlLento(filtro)) {
                String listaCodClientes = obterListaValoresParaSqlInteger(ClienteDAO.getInstance()
                        .ListarCodigos(vendedorSelecionado, filtro, "", "", true, false, "", 1, ""));

                builder.append(" WHERE ( p.numPedido");
                builder.append(ajustarFiltroBuscaInicioDesc(filtro));
                builder.append(" OR p.codCliente IN ( ");
                builder.append(listaCodClientes);
                builder.append(") ) ");
            } else {
                builder.append(" WHERE ( p.numPedido");
                builder.append(ajustarFiltroBuscaInicioDesc(filtro));
                builder.append(" OR p.codCliente");
                builder.append(ajustarFiltroBuscaInicioDesc(filtro));
                builder.append(" ) ");
            }
        } else {
            builder.append(" WHERE 1=1 ");
        }

        builder.append(adicionaFiltroVendedoresGerenciados(vendedorSelecionado));

        addWherePorEquipeDeVendaFilial(builder);

        if (status != null) {
            builder.append(" AND codStatus = '");
            builder.append(status.getCodigo());
            builder.append("' ");
        }

        // The export-only flag takes precedence. When it is set, the selected order type is
        // ignored.
        if (apenasPedidosPrecisaExportar) {
            builder.append(" AND precisaExportar= 1 ");
        } else if (configTipoPedido != null) {
            builder.append(" AND codTipoPedido = ");
            builder.append(configTipoPedido.getCodTipoPedido());
        }

        if (Util.isNotEmpty(codFilialSelecionado)) {
            builder.append(" AND codFilial = '");
            builder.append(codFilialSelecionado);
            builder.append("'");
        }

        // Dates apply only when both bounds are given. BETWEEN is inclusive at both ends and
        // compares the stored date-time text.
        if (dataDe != null && dataAte != null) {
            builder.append(" AND p.dataEmissao BETWEEN '");
            builder.append(DateTimeToSqlLite(dataDe));
            builder.append("' AND '");
            builder.append(DateTimeToSqlLite(dataAte));
            builder.append("' ");
        }

        return builder.toString();
    }

    /**
     * Applies only when the setting is on and the logged-in seller is a manager. With all sellers
     * selected, rows must match one of the branch-seller pairs built as codFilial-codVendedor, for
     * example 3-45. Otherwise the selected seller's code is parsed as an integer, which throws
     * NumberFormatException for a non-numeric code, and rows are limited to the branches that are
     * returned for it.
     */
    private void addWherePorEquipeDeVendaFilial(StringBuilder builder) {
        if (!ConfiguracoesAdicionais.getInstance().isConsiderarEquipeDeVendaFilial()) return;
        if (!Util.getVendedorLogado().isGerente()) return;

        List<Integer> codigosFiliais = new ArrayList<>();

        if (Util.getVendedorSelecionado().isVendedorTodosSelecionados()) {
            List<String> comboCodFilialVendedor = EquipeDeVendaDAO.getInstance().obterRelacaoEquipeCodFilialXVendedor();
            builder.append(" AND (p.codFilial || '-' || p.codVendedor) IN ( ");
            builder.append(converterListStringParaStringSql(comboCodFilialVendedor));
            builder.append(" ) ");
        } else {
            codigosFiliais.add(Integer.parseInt(Util.getVendedorSelecionado().getCodigo()));
            List<String> comboCodigoFilialUnidade = Util.getVendedorLogado().obterCodFiliaisDasEquipesQueGerenteGerenciaVendedorSelecionado(codigosFiliais);
            builder.append(" AND codFilial IN ( ");
            builder.append(converterListStringParaStringSql(comboCodigoFilialUnidade));
            builder.append(" ) ");
        }
    }

    /**
     * Builds the seller restriction. The set removes duplicate codes. It starts with the selected
     * seller, adds every managed seller when all are selected, and adds the parent seller when the
     * setting allows it and the selected seller is the logged-in one. A row matches when either
     * codVendedor or codVendedorEmissor is in that set.
     */
    private String adicionaFiltroVendedoresGerenciados(Vendedor vendedorSelecionado) {

        Set<String> listaSet = new HashSet<>();

        listaSet.add(vendedorSelecionado.getCodigo());

        if (vendedorSelecionado.isVendedorTodosSelecionados()) {
            VendedorDAO vendedorDAO = VendedorDAO.getInstance();
            listaSet.addAll(vendedorDAO.obterListaCodVendedoresGerenciados());
        }

        if (ConfiguracoesAdicionais.getInstance().prepostoPodeVisualizaePedidosDoVendedorPai()
            && !Util.vendedorSelecionadoDiferenteDeLogado()
            && isNotEmpty(vendedorSelecionado.getCodVendedorPai())) {

            listaSet.add(vendedorSelecionado.getCodVendedorPai());
        }

        String listaGerenciados = listaStringEmStringSql(new ArrayList<>(listaSet));

        return format(" AND (  p.%s IN ( %s )  OR  p.%s IN ( %s )  ) ",
                "codVendedor", listaGerenciados, "codVendedorEmissor", listaGerenciados);
    }

    /**
     * Throws for a null client and returns an empty list when the client has no code. Newest
     * emission comes first.
     */
    public List<Pedido> ListarPedidosCliente(Cliente cliente, br.com.fennofen.demander.dominio.sqlite.model.Status statusPedido) throws Exception {

        if (cliente == null) {
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.cliente_nao_informado));
        }

        if (Util.isEmpty(cliente.getCodigo())) {
            return new ArrayList<>();
        }

        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();

        where.append(format("CASE WHEN %1$s IS NULL OR %1$s = '' ", "uniqueIdCliente"));
        if (cliente.isClienteNovo()) {
            where.append(format("THEN %1$s = ? ", "cpfCNPJCliente"));
            args.add(String.valueOf(cliente.getCpfCnpj()));
        } else {
            where.append(format("THEN %1$s = ? ", "codCliente"));
            args.add(String.valueOf(cliente.getCodigo()));
        }

        where.append(format(" ELSE %1$s = ? ",  "uniqueIdCliente"));
        args.add(String.valueOf(cliente.getUniqueId()));
        where.append(" END ");

        if(statusPedido != null) {
            where.append(format(" AND %1$s = ? ", "codStatus"));
            args.add(String.valueOf(statusPedido.getCodigo()));
        }

        String order = format("%s DESC","dataEmissao");
        Cursor cursor = db.query(Tabela(), null, where.toString(), args.toArray(new String[0]), null, null, order);

        return cursorToList(cursor);
    }

    /**
     * Candidates to become the main order for this client: types from getCodigosPedidos, emitted
     * from two days before today, newest first. An empty CPF/CNPJ returns an empty list, even for
     * a client that is not new.
     */
    public List<Pedido> ListarPedidosParaPedidoPrincipal(Cliente clienteDoPedido, String uniqueIdPedidoSelecionado) throws Exception {

        if (clienteDoPedido == null) {
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.cliente_nao_informado));
        }

        if (Util.isEmpty(clienteDoPedido.getCpfCnpj())) {
            return new ArrayList<>();
        }

        List<String> args = new ArrayList<>();
        String where = clienteDoPedido.isClienteNovo() ? "cpfCNPJCliente = ?" : "codCliente=?";
        args.add(String.valueOf(clienteDoPedido.isClienteNovo() ? clienteDoPedido.getCpfCnpj() : clienteDoPedido.getCodigo()));

        where += " AND " + "codTipoPedido IN (" + ConfigTipoPedidoDAO.getInstance().getCodigosPedidos() + ") ";
        where += " AND " + "dataEmissao >= '" + Data.DateToSqlLite(Data.somarDias(Data.Hoje(), -2)) + "' ";
        // The current order is left out when one is given. NOT LIKE with an argument that has no
        // wildcards acts as a not-equal test.
        if(Util.isNotEmpty(uniqueIdPedidoSelecionado)) {
            where += " AND " + "uniqueID NOT LIKE ? ";
            args.add(uniqueIdPedidoSelecionado);
        }

        String order = format("%s DESC","dataEmissao");
        Cursor cursor = db.query(Tabela(), null, where, args.toArray(new String[0]), null, null, order);

        return cursorToList(cursor);
    }

    /**
     * Joins the codigo values of the linked orders, newest first, with a comma and space. Codes 7
     * and 5 give "7, 5". With no linked orders the result is an empty string.
     */
    public String getCodigosPedidosVinculados(Pedido pedidoPrincipal) {
        List<Pedido> pedidosVinculados = ListarTodosByUniqueIdPedidoPrincipal(pedidoPrincipal.getUniqueID());

        String pedidos = "";
        for (Pedido pedido : pedidosVinculados) { pedidos += pedido.getCodigo() + ", "; }

        String codigo = "";

        // The size check guards the substring, which would otherwise fail on the empty string.
        if(pedidosVinculados.size() > 0) {
            codigo = pedidos.substring(0, pedidos.length() - 2);
        }

        return codigo;
    }

    public List<Pedido> ListarTodosByUniqueIdPedidoPrincipal(String uniqueIdPedidoPrincipal) {
        String where = "uniqueIDPedidoPrincipal = ?";
        String order = format("%s DESC","dataEmissao");

        Cursor cursor = db.query(Tabela(), null, where, new String[]{String.valueOf(uniqueIdPedidoPrincipal)}, null, null, order);

        return cursorToList(cursor);
    }

    /**
     * True when the client has at least one order that is not cancelled and was emitted on or
     * after the given date. The comparison is between date texts, and LIMIT 1 stops at the first
     * match.
     */
    public boolean temPedidosEmitidosAposDataDoRecebimentoFinanceiro(Date dataDoRecebimento, String uniqueIdCliente) {
        String where = String.format(" %1$s >= '%2$s' AND %3$s = 0 AND %4$s = ?",
                "dataEmissao", DateToSqlLite(dataDoRecebimento),
                "cancelado",
                "uniqueIdCliente");

        String order = format("%s DESC", "dataEmissao");
        Cursor cursor = db.query(Tabela(), null, where, new String[]{String.valueOf(uniqueIdCliente)}, null, null, order, "1");

        Pedido pedido = cursorToObject(cursor);

        return pedido != null;
    }

    /**
     * Deletes the order row, its items and its grade rows in one transaction, and returns false
     * when no order has this id. When calculated stock is enabled, the items are read before their
     * deletion so the stock can be restored afterwards. The grade rows are matched by the order's
     * codigo.
     */
    @Override
    public boolean excluir(int id) {
        boolean excluiu = false;
        List<ItemPedido> itensDoPedido = null;

        db.beginTransaction();

        try {
            Pedido pedido = getInstance().ListarById(id);

            if (pedido != null) {
                String uniqueIDPedido = pedido.getUniqueID();

                db.delete(Tabela(), "id=?", new String[]{String.valueOf(id)});

                String selection = "uniqueIDPedido = ?";
                String[] selectionArgs = new String[]{String.valueOf(uniqueIDPedido)};

                if (ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto()) {
                    Cursor cursor = db.query("ItemPedido", null, selection, selectionArgs, null, null, null);
                    itensDoPedido = ItemPedidoDAO.getInstance().cursorToList(cursor);
                }

                db.delete("ItemPedido", selection, selectionArgs);
                db.delete("ItemPedidoGrade", "codPedido = ?", new String[]{String.valueOf(pedido.getCodigo())});
                db.setTransactionSuccessful();
                excluiu = true;
            }

        } finally {
            db.endTransaction();

            // Runs after endTransaction, so only when the delete committed. Each item's quantity
            // is applied as a negative amount. A stock update error is swallowed and the method
            // still returns true.
            if (excluiu && ConfiguracoesAdicionais.getInstance().isHabilitadoEstoqueCalculadoDoProduto() && itensDoPedido != null) {
                try {
                    atualizarEstoqueCalculadoProdutos(itensDoPedido, true, false);
                } catch (ETryedException ignored) { }
            }
        }
        return excluiu;
    }

    public boolean excluirSomentePedidoEItens(int id) {
        return excluir(id);
    }

    /**
     * At most one row. A null uniqueID is bound as the text "null" through String.valueOf.
     */
    public Pedido FindOneByUniqueID(String uniqueID) {
        String selection = "uniqueID = ?";
        Cursor cursor = db.query(Tabela(), null, selection, new String[]{String.valueOf(uniqueID)}, null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * True when at least one order names this uniqueID as its main order.
     */
    public boolean isPedidoPrincipal(String uniqueIDPedido) {
        String selection = "uniqueIDPedidoPrincipal = ?";
        Cursor cursor = db.query(Tabela(), null, selection, new String[]{String.valueOf(uniqueIDPedido)}, null, null, null, "1");
        return cursorToObject(cursor) != null;
    }

    /**
     * Looks only at the delivery address column. Billing and collection addresses are not
     * searched.
     */
    public Pedido FindOneByUniqueIDEndereco(String uniqueIDEndereco) {
        String selection = "uniqueIdEnderecoEntrega = ?";
        Cursor cursor = db.query(Tabela(), null, selection, new String[]{String.valueOf(uniqueIDEndereco)}, null, null, null, "1");
        return cursorToObject(cursor);
    }

    /**
     * Copies the client's code onto orders that matched by CPF/CNPJ and still have codCliente 0.
     * Null or new clients are skipped.
     */
    public void AtualizaCodigoClienteDosPedidos(Cliente c) {

        if( c == null ) {
            return;
        }

        if( c.isClienteNovo())
            return;

        String sql = "UPDATE Pedido SET codCliente=?  WHERE cpfCNPJCliente=?  AND codCliente=0";
        db.execSQL(sql, new Object[]{String.valueOf(c.getCodigo()), String.valueOf(c.getCpfCnpj())});

        // Closes the shared connection. The next getInstance call reopens it.
        db.close();
    }

    /**
     * A null client or a client with no order gives false. A null dias means any order counts.
     * Otherwise, with dias 30, a last purchase 10 days ago gives true and one 31 days ago gives
     * false.
     */
    public boolean clienteFezPedidoNosUltimosDias(Cliente cliente, Integer dias) {

        if (cliente == null) {
            return false;
        }

        Integer qtdeDeDiasDaUltimaCompra = obterQtdeDeDiasDaUltimaCompra(cliente);

        if (qtdeDeDiasDaUltimaCompra == null) {
            return false;
        }

        // Sem limite de dias: basta ter algum pedido
        return dias == null || dias >= qtdeDeDiasDaUltimaCompra;
    }

    /**
     * Returns whole days since the client's latest order within the selected seller's listing
     * filter, or null when there is none.
     */
    public Integer obterQtdeDeDiasDaUltimaCompra(Cliente cliente) {

        Cursor cursor = null;
        int diasUltimaCompra;

        try {

            // Both sides are truncated to a date before conversion to epoch seconds with
            // strftime('%s'). The difference divided by 60, 60 and 24 is therefore a whole number
            // of days, for example 1 for an order placed yesterday. The '%s' here is inside a
            // plain string, not passed to format.
            String sql = " SELECT MAX(dataEmissao) as maiorData, " +
                    " ((strftime('%s', (strftime('%Y-%m-%d', 'now'))) - strftime('%s', (strftime('%Y-%m-%d', MAX(dataEmissao)))))/60/60/24)" +
                    " as data "
                    + GetStringWhereListagemPedidos(Util.getVendedorSelecionado());

            sql +=   cliente.isClienteNovo() ? " AND cpfCNPJCliente = ?" : " AND codCliente = ?";
            sql += " LIMIT 1";

            String valorCliente = String.valueOf(cliente.isClienteNovo() ? cliente.getCpfCnpj() : cliente.getCodigo());
            cursor = db.rawQuery(sql, new String[]{valorCliente});

            // MAX always returns one row, so a NULL maiorData in column 0 is what signals that
            // there are no orders.
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                diasUltimaCompra = cursor.getInt(1);
                cursor.close();
            } else {
                return null;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return diasUltimaCompra;
    }

    /**
     * Returns distinct values of the given column, which is inlined unquoted into the SQL. A
     * positive dias selects from dias days before now until now, and 0 selects today's calendar
     * date.
     */
    public List<String> ClientesComPedidoNosUltimosDiasByColuna(Integer dias, String coluna) {
        String where = "";
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT DISTINCT " + coluna + " FROM " + Tabela());
        builder.append(" WHERE ");

        if (dias != null) {
            // dias is unboxed here, so the comparison is numeric. With 7 the clause becomes
            // BETWEEN DATETIME('NOW', '-7 DAYS') and DATETIME('NOW').
            if (dias != 0) {
                where = "dataEmissao BETWEEN DATETIME('NOW', '-" + dias + " DAYS') and DATETIME('NOW')";
            } else{
                if (dias == 0) where = "DATE(dataEmissao) = DATE('NOW')";
            }
        }

        builder.append(where);
        Cursor cursor = db.rawQuery(builder.toString(), null);
        return cursorToColumnStringList(cursor, coluna);
    }

    public boolean ClienteJaFezPedido(Cliente cliente) {
        return clienteFezPedidoNosUltimosDias(cliente, null);
    }

    /**
     * Rewrites the CPF/CNPJ only on orders that have no client code yet (codCliente 0). SQLite
     * column names are case-insensitive, so cpfCnpjCliente is the cpfCNPJCliente column.
     */
    public void AtualizaCpfCNPJDosPedidos(String cpfcnpjVelho, String cpfcnpjNovo) {

        String sql = "UPDATE Pedido set cpfCnpjCliente=? WHERE cpfCnpjCliente=? and codCliente=0";
        db.execSQL(sql, new Object[]{String.valueOf(cpfcnpjNovo), String.valueOf(cpfcnpjVelho)});
    }

    /**
     * Returns the seller's orders that are not cancelled and have items with flex value and an
     * open quantity, or null when there is no seller. Two extra columns, read by fillObject, hold
     * pending flex. Positive item flex sums into creditoPendente and negative item flex into
     * debitoPendente.
     */
    public List<Pedido> ListarPedidosComFlexPendente(Vendedor vendedor, String orderBy) {

        if (vendedor == null) {
            return null;
        }

        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT P.*, ");

        // Each item contributes its flex value scaled by the share of quantity still open. Flex 20
        // with quantity 10, 2 cancelled and 3 invoiced gives 20 × 5 / 10 = 10.
        sql.append(String.format(" ( SELECT SUM(IP.%s * ( (IP.%s - IP.%s - IP.%s) / IP.%s ) ) " +
                        " FROM %s IP WHERE IP.%s = P.%s AND IP.%s %s 0 ) AS %s , ",
                "valorFlexMovimentado", "qtde", "qtdeCancelado", "qtdeFaturado", "qtde",
                "ItemPedido", "uniqueIDPedido", "uniqueID", "valorFlexMovimentado", ">", "creditoPendente"));


        sql.append(String.format(" ( SELECT SUM(IP.%s * ( (IP.%s - IP.%s - IP.%s) / IP.%s ) ) " +
                        " FROM %s IP WHERE IP.%s = P.%s AND IP.%s %s 0 ) AS %s ",
                "valorFlexMovimentado", "qtde", "qtdeCancelado", "qtdeFaturado", "qtde",
                "ItemPedido", "uniqueIDPedido", "uniqueID", "valorFlexMovimentado", "<", "debitoPendente"));

        sql.append(String.format(" FROM %s P ", "Pedido"));

        sql.append(String.format(" WHERE P.%s = ? AND P.%s IN (" +
                        " SELECT IP.%s FROM %s IP WHERE " +
                        " ( IP.%s - IP.%s - IP.%s ) <> 0 AND %s <> 0 ) ",
                "codVendedor",
                "uniqueID", "uniqueIDPedido", "ItemPedido",
                "qtde", "qtdeCancelado", "qtdeFaturado", "valorFlexMovimentado"));

        sql.append(" AND P.cancelado = 0 ");

        // Monthly mode limits to orders from the first day of the current month at 00:00:00 up to
        // now, with no row limit. Otherwise the newest 250 by the given order are returned.
        // orderBy is inlined after the column and is meant to be a direction such as ASC or DESC.
        if (ConfiguracoesAdicionais.getInstance().isAtivadoModuloSaldoFlexMensal()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Data.Agora());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            sql.append(" AND P.dataEmissao BETWEEN  '").append(Data.DateTimeToSqlLite(calendar.getTime())).append("'  AND  '").append(Data.DateTimeToSqlLite(Data.Agora())).append("' ");
            sql.append(String.format(" ORDER BY P.%s %s", "dataEmissao", orderBy));
        } else {
            sql.append(String.format(" ORDER BY P.%s %s LIMIT 250", "dataEmissao", orderBy));
        }

        Cursor cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(vendedor.getCodigo())});
        return cursorToList(cursor);
    }

    public double CalcularValorPedidosRelacionados(Pedido pedidoDoVinculo) {
        return CalcularValorPedidosRelacionados(pedidoDoVinculo, null);
    }
    /**
     * Sums valorProdutosComDescAcres of every order linked to the given main order. When editing,
     * the order being edited is excluded so its old value is not counted alongside its new one.
     */
    public double CalcularValorPedidosRelacionados(Pedido pedidoDoVinculo, Pedido pedidoOriginalSeFor_EdicaoDePedido) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        where.append("uniqueIDPedidoPrincipal" +'='+"?");
        args.add(String.valueOf(pedidoDoVinculo.getUniqueID()));

        if (pedidoOriginalSeFor_EdicaoDePedido != null) {
            where.append(" AND uniqueID != ?");
            args.add(String.valueOf(pedidoOriginalSeFor_EdicaoDePedido.getUniqueID()));
        }

        String sql = "SELECT SUM("+"valorProdutosComDescAcres"+") FROM " + Tabela() + " WHERE " + where;
        return cursorToSumColumn(db.rawQuery(sql, args.toArray(new String[0])));
    }

    /**
     * First removes orders with a null or empty uniqueID, then every item whose uniqueIDPedido no
     * longer matches any order. That includes orphans left by other causes.
     */
    public void excluirPedidoEItensSemUniqueId() {
        db.execSQL(" DELETE FROM Pedido WHERE uniqueID IS NULL OR uniqueID = '' ");
        db.execSQL("DELETE FROM ItemPedido WHERE uniqueIDPedido NOT IN ( SELECT uniqueID FROM Pedido )");
    }

    /**
     * Top five client codes by summed product value, with the client's trade name. The inner join
     * drops orders whose codCliente has no Cliente row. The caller owns the returned Cursor and
     * must close it.
     */
    public Cursor listarTopCincoMaiorCliente() {
        String sql = "SELECT Pedido.codCliente, " +
                        "SUM(Pedido.valorProdutosComDescAcres) as valorTotal, " +
                        "Cliente.nomeFantasia " +
                    "FROM Pedido, Cliente " +
                    "WHERE Cliente.codigo = Pedido.codCliente " +
                    "GROUP BY codCliente " +
                    "order by SUM(valorProdutosComDescAcres) desc LIMIT 5";
        return db.rawQuery(sql, null);
    }

    /**
     * Counts orders grouped only by the two-digit day of month from dataEmissao, so the same day
     * number in different months falls into one group. Rows are ordered by that text, highest
     * first, with at most 7 rows. The caller must close the Cursor.
     */
    public Cursor listarQtdePedidosSeteDias() {
        String sql = "SELECT COUNT(Pedido.codigo) as quantidade, " +
                            "strftime('%d', Pedido.dataEmissao) as data " +
                    "FROM Pedido " +
                    "GROUP BY data " +
                    "ORDER BY data DESC LIMIT 7";
        return db.rawQuery(sql, null);
    }

    /**
     * Sums valorTotalPedido of the client's other orders that are not cancelled. An order counts
     * when each of its payment term, payment method, status and type is either empty or configured
     * with consideraLimiteCredito = 1. With LEFT JOIN, a code that has no matching row yields a
     * NULL flag, which excludes the order. Both codCliente and cpfCNPJCliente must match, and the
     * order itself is excluded by uniqueID.
     */
    public double obterValorDosPedidosEmAbertoNoLimiteDeCredito(Pedido pedido) {

        String sql = " SELECT SUM(Pedido.valorTotalPedido) " +
                     " FROM Pedido " +
                     " LEFT JOIN CondicaoPagamento ON CondicaoPagamento.codigo = Pedido.codCondicaoPagamento " +
                     " LEFT JOIN FormaPagamento ON FormaPagamento.codigo = Pedido.codFormaPagamento " +
                     " LEFT JOIN Status ON Status.codigo = Pedido.codStatus " +
                     " LEFT JOIN ConfigTipoPedido ON ConfigTipoPedido.codTipoPedido = Pedido.codTipoPedido " +
                     " WHERE  ( Pedido.codCondicaoPagamento IS NULL " +
                            " OR Pedido.codCondicaoPagamento = ''" +
                            " OR CondicaoPagamento.consideraLimiteCredito =  1 " +
                              ")" +
                     " AND  ( Pedido.codFormaPagamento IS NULL" +
                            " OR Pedido.codFormaPagamento = ''" +
                            " OR FormaPagamento.consideraLimiteCredito =  1 " +
                              ") " +
                     " AND  ( Pedido.codStatus IS NULL" +
                            " OR Pedido.codStatus = ''" +
                            " OR Status.consideraLimiteCredito =  1 " +
                            ") " +
                     " AND  ( Pedido.codTipoPedido IS NULL" +
                            " OR Pedido.codTipoPedido = ''" +
                            " OR ConfigTipoPedido.consideraLimiteCredito =  1 " +
                            ") " +
                     " AND Pedido.codCliente = ?" +
                     " AND Pedido.cpfCNPJCliente = ? " +
                     " AND Pedido.cancelado =  0 " +
                     " AND Pedido.uniqueID <> ? ";

        String[] args = new String[]{
                String.valueOf(pedido.getCliente().getCodigo()),
                String.valueOf(pedido.getCliente().getCpfCnpj()),
                String.valueOf(pedido.getUniqueID())};

        return  cursorToSumColumn(db.rawQuery(sql, args));
    }

    /**
     * Same filter as obterValorDosPedidosEmAbertoNoLimiteDeCredito, but it returns the orders
     * instead of a sum. SELECT * also brings the joined tables' columns into each row.
     */
    public List<Pedido> obterPedidosEmAbertoNoLimiteDeCredito(Pedido pedido) {

        String cliente = pedido.getCliente().getCodigo();
        String cliente_cpf = pedido.getCliente().getCpfCnpj();
        String uniquepedido = pedido.getUniqueID();


        String sql = " SELECT * " +
                     " FROM Pedido " +
                     " LEFT JOIN CondicaoPagamento ON CondicaoPagamento.codigo = Pedido.codCondicaoPagamento " +
                     " LEFT JOIN FormaPagamento ON FormaPagamento.codigo = Pedido.codFormaPagamento " +
                     " LEFT JOIN Status ON Status.codigo = Pedido.codStatus " +
                     " LEFT JOIN ConfigTipoPedido ON ConfigTipoPedido.codTipoPedido = Pedido.codTipoPedido " +
                     " WHERE  ( Pedido.codCondicaoPagamento IS NULL " +
                               " OR Pedido.codCondicaoPagamento = ''" +
                               " OR CondicaoPagamento.consideraLimiteCredito =  1 " +
                               ")" +

                     " AND  ( Pedido.codFormaPagamento IS NULL" +
                               " OR Pedido.codFormaPagamento = ''" +
                               " OR FormaPagamento.consideraLimiteCredito =  1 " +
                               ") " +
                     " AND  ( Pedido.codStatus IS NULL" +
                               " OR Pedido.codStatus = ''" +
                               " OR Status.consideraLimiteCredito =  1 " +
                               ") " +
                     " AND  ( Pedido.codTipoPedido IS NULL" +
                               " OR Pedido.codTipoPedido = ''" +
                               " OR ConfigTipoPedido.consideraLimiteCredito =  1 " +
                               ") " +
                     " AND Pedido.codCliente = ?" +
                     " AND Pedido.cpfCNPJCliente = ? " +
                     " AND Pedido.cancelado =  0 " +
                     " AND Pedido.uniqueID <> ? ";

        Cursor cursor = db.rawQuery(sql, new String[]{
                String.valueOf(cliente), String.valueOf(cliente_cpf), String.valueOf(uniquepedido)});
        return cursorToList(cursor);
    }

    /**
     * Records the grade quantities saved for an item under the item's log tag. The itemPedidoGrade
     * key is added or replaced, so a later save of the same product overwrites the earlier record.
     */
    private void salvarLogItemPedidoGrade(ItemPedido item, List<ItemPedidoGrade> itemGradeTemp) {

        String uniqueIdItemPedido = LogFuncionalidadePedidoController.montarTagItemPedido(item.getCodProduto());
        JSONObject jsonItemPedidoGradeSavo = logarItemPedidoGradeSavo(item, itemGradeTemp);
        String json = "itemPedidoGrade";

        LogFuncionalidadePedidoController.adicionarOuSubstituirTag(uniqueIdItemPedido, json, jsonItemPedidoGradeSavo);
    }

    /**
     * Builds one JSON entry per grade of the item's product, keyed by codProdutoGrade, so a
     * repeated grade code keeps only the last one. Any exception yields an empty object rather
     * than failing the save.
     */
    private JSONObject logarItemPedidoGradeSavo(ItemPedido item, List<ItemPedidoGrade> itemGradeTemp) {
        try{

            JSONObject jsonGrades = new JSONObject();
            for(ItemPedidoGrade grade: itemGradeTemp) {
                if(grade.getCodProduto().equals(item.getCodProduto())) {
                    JSONObject jsonGrade = new JSONObject();
                    jsonGrade.put("quantidade", grade.getQuantidade());

                    jsonGrades.put(grade.getCodProdutoGrade(), jsonGrade);

                    // Added after the entry is placed in jsonGrades. This works because the parent
                    // holds a reference to the same JSONObject.
                    jsonGrade.put("dataInsercao", DateTimeToStr(Data.Agora()));
                }
            }

            return jsonGrades;
        } catch (Exception ex){
            return new JSONObject();
        }
    }

    /**
     * Sums pesoLiquido of the branch's released orders (status 1) for the given segments,
     * excluding the current order. The day is compared against previsaoEntrega when present,
     * otherwise against dataEmissao, each truncated by date().
     */
    public double obterCotaDosPedidoDoDia(String uniqueId, Integer codVendedor, List<String> codSegmentosRelacionados, String codFilial, Date data) {

        String s = "SELECT SUM("+"pesoLiquido"+") FROM Pedido " +
                " WHERE "+"cancelado"+" = 0 "  +
                " AND "+"idSegmento"+" IN ( %s ) " +
                " AND "+"uniqueID"+ " <> ? " +
                " AND "+"codStatusLiberacao"+" = 1 " +  //Liberado
                " AND "+"codFilial"+" = ? " +
                " AND "+"codVendedor"+" = ? " +

                " AND "+"dataEmissao"+" >= ? " +
                " AND date(COALESCE(previsaoEntrega, dataEmissao)) = ? ;";

        // The segment codes are inlined into the IN ( %s ) slot. The remaining placeholders are
        // bound positionally from args in the order shown below.
        s = format(s,
                converterListStringParaStringSql(codSegmentosRelacionados));

        String[] args = new String[]{
                String.valueOf(uniqueId),
                String.valueOf(codFilial),
                String.valueOf(codVendedor),
                String.valueOf(codVendedor),
                Data.DateToSqlLite(data)};

       return cursorToSumColumn(db.rawQuery(s, args));
    }

}

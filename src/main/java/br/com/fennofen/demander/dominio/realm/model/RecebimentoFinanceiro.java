/*
 * Holds a Realm-persisted receipt of money paid against one installment of a financial title,
 * linked to the title by the pair codTituloFinanceiro plus numParcela and to a payment method by
 * codFormaPagamento. Static queries filter receipts by that pair and by the title's last update
 * date to count or total them, and roll the results up over a client's open titles. The
 * precisaExportar and reciboImpresso flags decide whether a record may still be edited. The same
 * checks and lookups feed two receipt outputs: a JSON object and a list of fixed-width print
 * lines. Imported rows are built from a token stream, and rows are matched by
 * idRecebimentoFinanceiro on delete or update.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONObject;

@SuppressWarnings({"SpellCheckingInspection"})
public class RecebimentoFinanceiro extends RealmObject implements iImportacaoRealm<RecebimentoFinanceiro> {
    // Realm primary key. criarNovo and criarByTokenizer both fill it from Util.gerarUId(), so an
    // imported row never reuses a key from the source data.
    @PrimaryKey
    private String uid;
    private String uniqueId;
    private Double valor;
    private String observacao;
    private Date dataRecebimento;

    private Integer id;
    private Integer idRecebimentoFinanceiro;
    private String codFormaPagamento;
    private String codTituloFinanceiro;
    // Together with codTituloFinanceiro, this selects the installment. Every query below filters
    // on both fields, and obterObjTituloFinanceiro looks the title up by the same pair.
    private String numParcela;
    private Integer codVendedor;
    // True for records created on the device (criarNovo). Imported records never set it, so it
    // stays null and reads as false. Only records that read as true are returned by
    // listarParaExportacao and pass the edit check.
    private Boolean precisaExportar;
    // Set by the import data or by atualizarAttrReciboImpresso after printing. Once true, edits
    // are blocked unless the additional settings allow changes after printing.
    private Boolean reciboImpresso;

    // Not persisted by Realm (@Ignore). It only caches the lookups done by
    // obterObjTituloFinanceiro and obterObjFormaPagamento for the life of this Java object.
    @Ignore
    TituloFinanceiro tituloFinanceiro;
    @Ignore
    FormaPagamento formaPagamento;

    public RecebimentoFinanceiro() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getDataRecebimento() {
        return dataRecebimento;
    }

    public void setDataRecebimento(Date dataRecebimento) {
        this.dataRecebimento = dataRecebimento;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdRecebimentoFinanceiro() {
        return idRecebimentoFinanceiro;
    }

    public void setIdRecebimentoFinanceiro(Integer idRecebimentoFinanceiro) {
        this.idRecebimentoFinanceiro = idRecebimentoFinanceiro;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCodTituloFinanceiro() {
        return codTituloFinanceiro;
    }

    public void setCodTituloFinanceiro(String codTituloFinanceiro) {
        this.codTituloFinanceiro = codTituloFinanceiro;
    }

    public String getNumParcela() {
        return numParcela;
    }

    public void setNumParcela(String numParcela) {
        this.numParcela = numParcela;
    }

    public Integer getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(Integer codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getCodFormaPagamento() {
        return codFormaPagamento;
    }

    public void setCodFormaPagamento(String codFormaPagamento) {
        this.codFormaPagamento = codFormaPagamento;
    }

    public Boolean getPrecisaExportar() {
        // Maps a missing value to false, so callers never have to handle null.
        if (precisaExportar == null) return false;
        return precisaExportar;
    }

    public void setPrecisaExportar(Boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public Boolean getReciboImpresso() {
        if (reciboImpresso == null) return false;
        return reciboImpresso;
    }

    public void setReciboImpresso(Boolean reciboImpresso) {
        this.reciboImpresso = reciboImpresso;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    // Returns a primitive, so the stored Double is auto-unboxed. valor must be set before this is
    // called.
    public double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    // Must run inside a Realm write transaction, because createObject with a primary key writes
    // immediately. The new record is marked for export and gets a fresh uniqueId.
    public static RecebimentoFinanceiro criarNovo(Realm realm) {
        RecebimentoFinanceiro recebimentoFinanceiro = realm.createObject(RecebimentoFinanceiro.class, Util.gerarUId());
        recebimentoFinanceiro.setPrecisaExportar(true);
        recebimentoFinanceiro.setUniqueId(CustomRealmQuerys.gerarUniqueId());
        return recebimentoFinanceiro;
    }

    // region Comuns
    public TituloFinanceiro obterObjTituloFinanceiro(boolean usarCache) {
        // With usarCache false, the lookup is always repeated and the cache is overwritten, even
        // with null. A null result is never served from the cache, so it is retried on the next
        // call.
        if (usarCache && this.tituloFinanceiro != null) return this.tituloFinanceiro;
        this.tituloFinanceiro = TituloFinanceiro.obterByCodigoAndParcela(codTituloFinanceiro,
                numParcela);
        return this.tituloFinanceiro;
    }
    public FormaPagamento obterObjFormaPagamento(boolean usarCache) {
        // Same caching rule as obterObjTituloFinanceiro: only a non-null result is reused when
        // usarCache is true.
        if (usarCache && this.formaPagamento != null) return this.formaPagamento;
        this.formaPagamento = FormaPagamentoDAO.getInstance().FindOneByCodigo(getCodFormaPagamento());
        return this.formaPagamento;
    }
    public String obterDescFormaPagamento() {
        FormaPagamento formaPagamento = this.obterObjFormaPagamento(true);
        // Returns an empty string instead of null, so callers can show the result directly.
        if (formaPagamento == null) return "";
        return formaPagamento.getDescricao();
    }
    // Reports only whether validarPermissaoParaEditar threw. Any exception, including a failure
    // inside the lookups, becomes false, and the message is dropped.
    public boolean isPermitidoEditar() {
        try {
            validarPermissaoParaEditar();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    // The checks run in this order and the first failure wins. An already-synchronized record
    // (precisaExportar false) is rejected before the printed-receipt rule, the title and client
    // lookups, or the order query are even tried.
    public void validarPermissaoParaEditar() throws Exception {
        if (!getPrecisaExportar())
            throw new ETryedExceptionSemSentry("Este registro não pode ser alterado pois já foi sincronizado. ");
        // Printing blocks editing only while the additional setting forbids changes after
        // printing. A receipt that has not been printed skips the setting entirely.
        if (getReciboImpresso() && !ConfiguracoesAdicionais.getInstance().isPermitidoAlterarRecebimentoFinanceiroAposImpresso())
            throw new ETryedExceptionSemSentry("Este registro não pode alterado pois o recibo já foi impresso. ");

        // Uses the cached title if there is one, so a title loaded earlier by this instance is not
        // looked up again.
        TituloFinanceiro tituloFinanceiro = this.obterObjTituloFinanceiro(true);
        if (tituloFinanceiro == null)
            throw new ETryedExceptionSemSentry("Este registro não pode ser editado pois O Título Financeiro não foi encontrado.");
        Cliente cliente = tituloFinanceiro.getCliente();
        if (cliente == null)
            throw new ETryedExceptionSemSentry("Este registro não pode ser alterado, pois o Cliente não foi encontrado.");
        // Rejects the edit if the client has any order issued after dataRecebimento. The query is
        // keyed by the client's uniqueId, which is taken from the title's client, not from this
        // record.
        if (PedidoDAO.getInstance().temPedidosEmitidosAposDataDoRecebimentoFinanceiro(
                getDataRecebimento(), cliente.getUniqueId()))
            throw new ETryedExceptionSemSentry(
                    "Este registro não pode ser alterado pois já foi emitido ao menos um pedido após a sua inclusão."
            );
    }

    // Returns every record whose precisaExportar is true, which excludes imported rows because
    // their flag stays null.
    public static RealmResults<RecebimentoFinanceiro> listarParaExportacao(Realm realm) {
        return CustomRealmQuerys.obterTodosByColunaValor(realm, RecebimentoFinanceiro.class,
                "precisaExportar", true);
    }
    // Runs asynchronously (findAllAsync): the results start empty and fill in later, so callers
    // must observe them rather than read them at once. Newest receipts come first.
    public static RealmResults<RecebimentoFinanceiro> listarPorTituloFinanceiro(Realm realm, TituloFinanceiro tituloFinanceiro) {
        return realm.where(RecebimentoFinanceiro.class)
                .equalTo("codTituloFinanceiro", tituloFinanceiro.getCodigo())
                .equalTo("numParcela", tituloFinanceiro.getNumParcela())
                .sort("dataRecebimento", Sort.DESCENDING)
                .findAllAsync();
    }
    // Keeps only receipts dated on or after the title's last update date. Those are the same
    // receipts summed by obterValoresValidosPagosDoTituloFinanceiro.
    public static List<RecebimentoFinanceiro> obterTodosExcetoEmEdicaoDoTituloFinanceiro(Realm realm, TituloFinanceiro tituloFinanceiro, RecebimentoFinanceiro recebimentoEmEdicao) {
        RealmQuery<RecebimentoFinanceiro> query = realm.where(RecebimentoFinanceiro.class)
                .equalTo("codTituloFinanceiro", tituloFinanceiro.getCodigo())
                .equalTo("numParcela", tituloFinanceiro.getNumParcela())
                .greaterThanOrEqualTo("dataRecebimento", tituloFinanceiro.getDataUltimaAtualizacao());
        // Excludes the record being edited by its local id, so its old amount is not counted
        // against its new one. With null, nothing is excluded.
        if (recebimentoEmEdicao != null) {
            query.notEqualTo("id", recebimentoEmEdicao.getId());
        }
        RealmResults<RecebimentoFinanceiro> result = query.sort("dataRecebimento", Sort.DESCENDING).findAll();
        if (result.isEmpty()) return new ArrayList<>();
        // Returns detached copies that can be used after the Realm is closed. Changing them does
        // not change the stored rows.
        return realm.copyFromRealm(result);
    }
    // Sums the valor of receipts for the title's installment dated on or after the title's last
    // update date. For example, receipts of 50.0 and 30.0 after that date plus an older 20.0 give
    // 80.0.
    public static double obterValoresValidosPagosDoTituloFinanceiro(Realm realm, TituloFinanceiro tituloFinanceiro) {
        RealmResults<RecebimentoFinanceiro> result = realm.where(RecebimentoFinanceiro.class)
                .equalTo("codTituloFinanceiro", tituloFinanceiro.getCodigo())
                .equalTo("numParcela", tituloFinanceiro.getNumParcela())
                .greaterThanOrEqualTo("dataRecebimento", tituloFinanceiro.getDataUltimaAtualizacao())
                .sort("dataRecebimento", Sort.DESCENDING)
                .findAll();
        // With no matching rows, 0 is returned without calling sum.
        if (result.isEmpty()) return 0;
        Number valor = result.sum("valor");
        return valor.doubleValue();
    }
    public static int obterQtdeRegistrosDoTituloFinanceiro(Realm realm, TituloFinanceiro tituloFinanceiro) {
        return realm.where(RecebimentoFinanceiro.class)
                .equalTo("codTituloFinanceiro", tituloFinanceiro.getCodigo())
                .equalTo("numParcela", tituloFinanceiro.getNumParcela())
                .greaterThanOrEqualTo("dataRecebimento", tituloFinanceiro.getDataUltimaAtualizacao())
                .sort("dataRecebimento", Sort.DESCENDING)
                .findAll().size();
    }
    // Opens and closes its own Realm. It adds the valid paid amount of each open title of the
    // client, so two open titles with 80.0 and 15.0 paid give 95.0.
    public static double obterValorPagoNosTitulosEmAbertoDoCliente(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            double valor = 0;
            for (TituloFinanceiro titulo : TituloFinanceiro.obterTitulosEmAbertoDoCliente(realm, cliente)) {
                valor += obterValoresValidosPagosDoTituloFinanceiro(realm, titulo);
            }
            return valor;
        } catch (Exception e) {
            // The exception is reported and the method falls through to return 0, so callers
            // cannot tell a failure from a client who has paid nothing.
            MyException.capturarException(e);
        }
        return 0;
    }
    public static int obterQtdeRegistrosRecebimentoNosTitulosEmAbertoDoCliente(Cliente cliente) {
        try (Realm realm = RealmUtils.getRealm()) {
            int qtde = 0;
            for (TituloFinanceiro titulo : TituloFinanceiro.obterTitulosEmAbertoDoCliente(realm, cliente)) {
                qtde += obterQtdeRegistrosDoTituloFinanceiro(realm, titulo);
            }
            return qtde;
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return 0;
    }

    // Checks for the title, the payment method and the client in that order, and throws on the
    // first one missing. Only then does it fill the fixed keys the receipt template reads. The
    // issuing company's name and CNPJ come from Util.getClienteFennofen().
    public JSONObject montarJsonImpressaoRecibo() throws Exception {
        TituloFinanceiro tituloFinanceiro = this.obterObjTituloFinanceiro(true);
        if (tituloFinanceiro == null)
            throw new ETryedExceptionSemSentry("O Título Financeiro não foi encontrado. Não será possível fazer a impressão do recibo.");
        FormaPagamento formaPagamento = this.obterObjFormaPagamento(true);
        if (formaPagamento == null)
            throw new ETryedExceptionSemSentry("A Forma de Pagamento não foi encontrada. Não será possível fazer a impressão do recibo.");
        Cliente cliente = tituloFinanceiro.getCliente();
        if (cliente == null)
            throw new ETryedExceptionSemSentry("O Cliente não foi encontrado. Não será possível fazer a impressão do recibo.");

        JSONObject json = new JSONObject();
        json.put("cliente_nome", cliente.obterNomeParaListagem());
        json.put("cliente_documento", tituloFinanceiro.getCpfCnpjCliente());
        json.put("cliente_endereco", cliente.getEnderecoCompletoComCidade());
        json.put("forma_pagamento", formaPagamento.getDescricao());
        // The amount is sent twice: formatted with the company's number of decimal places, and
        // written out in words.
        json.put("valor_recebido", Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(this.valor.doubleValue()));
        json.put("valor_recebido_extenso", Formatacao.getMoedaPorExtenso(this.valor.doubleValue()));
        json.put("titulo_num_doc", tituloFinanceiro.getNumeroDocumento());
        json.put("titulo_num_parcela", tituloFinanceiro.getNumParcela());
        json.put("titulo_codigo", tituloFinanceiro.getCodigo());
        json.put("data", Data.DateToStr(this.dataRecebimento));
        json.put("empresa_nome", Util.getClienteFennofen().getRazaoSocial());
        json.put("empresa_documento", Util.getClienteFennofen().getCNPJ());
        return json;
    }
    // Builds the receipt as print lines for a printer line width of resolucaoDaImpressora
    // characters. It applies the same three lookups and the same exceptions as
    // montarJsonImpressaoRecibo.
    public List<String> montarListaImpressaoRecibo(int resolucaoDaImpressora) throws Exception {
        TituloFinanceiro tituloFinanceiro = this.obterObjTituloFinanceiro(true);
        if (tituloFinanceiro == null)
            throw new ETryedExceptionSemSentry("O Título Financeiro não foi encontrado. Não será possível fazer a impressão do recibo.");
        FormaPagamento formaPagamento = this.obterObjFormaPagamento(true);
        if (formaPagamento == null)
            throw new ETryedExceptionSemSentry("A Forma de Pagamento não foi encontrada. Não será possível fazer a impressão do recibo.");
        Cliente cliente = tituloFinanceiro.getCliente();
        if (cliente == null)
            throw new ETryedExceptionSemSentry("O Cliente não foi encontrado. Não será possível fazer a impressão do recibo.");

        String clienteNome = cliente.obterNomeParaListagem();
        String clienteDocumento = tituloFinanceiro.getCpfCnpjCliente();
        String clienteEndereco = cliente.getEnderecoCompletoComCidade();
        String valorRecebido = Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(this.valor);
        String valorRecebidoExtenso = Formatacao.getMoedaPorExtenso(this.valor);
        valorRecebido = String.format("%1$s (%2$s)", valorRecebido, valorRecebidoExtenso);
        String formaPagamentoDesp = String.format("forma de pagamento %s", formaPagamento.getDescricao());

        // A blank line exactly one printer width long, reused as the separator between receipt
        // sections.
        StringBuilder stringBuilderespacamentoLinha = new StringBuilder();
        for (int qtde = 0; qtde < resolucaoDaImpressora; qtde++)
            stringBuilderespacamentoLinha.append(" ");

        // centraliza o cabeçalho na largura da linha
        String textoSemEspacos = "*** RECIBO ***";
        // Integer division pads each side evenly. For a width of 32, (32 - 14) / 2 = 9 spaces,
        // giving 9 + 14 + 9 = 32 characters. For a width of 33, the header is one character short.
        // For widths below 14 the count is negative, the loop does not run, and the header is not
        // padded.
        int qtdeEspacos = (resolucaoDaImpressora - textoSemEspacos.length()) / 2;
        StringBuilder stringBuilderespacoEntre = new StringBuilder();
        for (int qtde = 0; qtde < qtdeEspacos; qtde++)
            stringBuilderespacoEntre.append(" ");
        String cabecalho = String.format("%s%s%s", stringBuilderespacoEntre.toString(),
                textoSemEspacos,
                stringBuilderespacoEntre.toString());

        List<String> listaStrings = new ArrayList<>();
        listaStrings.add(cabecalho);
        listaStrings.add(stringBuilderespacamentoLinha.toString());
        listaStrings.add("Recebemos de:");
        listaStrings.add(clienteNome);
        listaStrings.add(clienteDocumento);
        listaStrings.add(clienteEndereco);
        listaStrings.add(stringBuilderespacamentoLinha.toString());
        listaStrings.add(String.format("a importancia de %1$s pela %2$s", valorRecebido, formaPagamentoDesp));
        // The reference line prefers the document number. Without one, it uses code-installment
        // such as "123-2". Without an installment either, it uses the code alone.
        if (Util.isNotEmpty(tituloFinanceiro.getNumeroDocumento()))
            listaStrings.add(String.format(" referente a %s.", tituloFinanceiro.getNumeroDocumento()));
        else if (Util.isNotEmpty(tituloFinanceiro.getNumParcela()))
            listaStrings.add(String.format(" referente ao titulo %1$s-%2$s.", tituloFinanceiro.getCodigo(), tituloFinanceiro.getNumParcela()));
        else
            listaStrings.add(String.format(" referente ao titulo %s.", tituloFinanceiro.getCodigo()));
        listaStrings.add(stringBuilderespacamentoLinha.toString());
        listaStrings.add("Por ser a expressao da verdade, dou quitacao pela importancia recebida, firmando o presente recibo nesta data.");
        listaStrings.add(stringBuilderespacamentoLinha.toString());
        listaStrings.add(Data.DateToStr(this.dataRecebimento));
        listaStrings.add(stringBuilderespacamentoLinha.toString());
        // A signature line of underscores as wide as the printer, followed by the company's name
        // and CNPJ.
        StringBuilder linhaAssinatura = new StringBuilder();
        for (int qtde = 0; qtde < resolucaoDaImpressora; qtde++)
            linhaAssinatura.append("_");
        listaStrings.add(linhaAssinatura.toString());
        listaStrings.add(Util.getClienteFennofen().getRazaoSocial());
        listaStrings.add(Util.getClienteFennofen().getCNPJ());
        return listaStrings;
    }
    // Opens its own Realm and reports any failure instead of throwing, so the caller gets no sign
    // that the flag was not saved.
    public static void atualizarAttrReciboImpresso(RecebimentoFinanceiro recebimentoFinanceiro) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The flag is set inside the transaction, where writes are allowed if the
                    // object is managed. insertOrUpdate then upserts the record by its uid primary
                    // key, which also persists an unmanaged copy.
                    recebimentoFinanceiro.setReciboImpresso(true);
                    realm.insertOrUpdate(recebimentoFinanceiro);
                }
            });
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    // endregion

    // region Implements iImportacaoRealm
    @Override
    public RecebimentoFinanceiro criarByTokenizer(StringTokenizer tokenizer) {
        // Reads tokens in a fixed order: id, uniqueId, title code, installment, seller code,
        // payment method code, note, printed flag, amount, date. This order must match the import
        // line layout, and reordering these calls would shift every field.
        int idRecebimentoFinanceiro = MStringTokenizer.converterParaInt(tokenizer);
        RecebimentoFinanceiro recebimentoFinanceiro = new RecebimentoFinanceiro();
        recebimentoFinanceiro.setUid(Util.gerarUId());
        recebimentoFinanceiro.setIdRecebimentoFinanceiro(idRecebimentoFinanceiro);
        recebimentoFinanceiro.setUniqueId(MStringTokenizer.converterParaString(tokenizer));
        recebimentoFinanceiro.setCodTituloFinanceiro(MStringTokenizer.converterParaString(tokenizer));
        recebimentoFinanceiro.setNumParcela(MStringTokenizer.converterParaString(tokenizer));
        recebimentoFinanceiro.setCodVendedor(MStringTokenizer.converterParaInt(tokenizer));
        recebimentoFinanceiro.setCodFormaPagamento(MStringTokenizer.converterParaString(tokenizer));
        recebimentoFinanceiro.setObservacao(MStringTokenizer.converterParaString(tokenizer));
        recebimentoFinanceiro.setReciboImpresso(MStringTokenizer.converterParaBoolean(tokenizer));
        recebimentoFinanceiro.setValor(MStringTokenizer.converterParaDouble(tokenizer));
        recebimentoFinanceiro.setDataRecebimento(MStringTokenizer.converterParaData(tokenizer));
        return recebimentoFinanceiro;
    }

    // The import matches existing rows by idRecebimentoFinanceiro, the value taken from the source
    // data, because uid is generated anew on every import.
    @Override
    public String colunaDeleteUpdate() {
        return "idRecebimentoFinanceiro";
    }

    // Converts the id with String.valueOf, so a null id becomes the text "null" rather than
    // throwing.
    @Override
    public String valorDeleteUpdate(RecebimentoFinanceiro recebimentoFinanceiro) {
        return String.valueOf(recebimentoFinanceiro.getIdRecebimentoFinanceiro());
    }
    // endregion
}

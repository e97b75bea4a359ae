/*
 * Stores stock counts per client, product and seller in Realm and serves them to list screens,
 * lookups, imports and export. Records arrive two ways: salvar converts ContagemEstoque objects
 * and upserts them in one transaction, and criarByTokenizer builds one from a tokenized import
 * line. Both give each record a freshly generated uid, while uniqueID is the stable key that ties
 * repeated loads to one record. The queries filter by client, product, seller and a Calendar-built
 * date window, and the precisaExportar and excluidoNoMobile flags separate pending, exported and
 * deleted counts. Methods that open their own Realm return detached copies, while those taking a
 * Realm return live objects that need it open.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ContagemEstoque;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

@RealmClass
public class ContagemEstoqueRealm extends RealmObject implements iImportacaoRealm<ContagemEstoqueRealm> {

    /**
     * Local primary key from Util.gerarUId; salvar reuses an existing record's uid so
     * copyToRealmOrUpdate overwrites that record instead of adding a second one.
     */
    @PrimaryKey
    private String uid;
    /**
     * Identifier carried over from the source record; salvar and the import matching named by
     * colunaDeleteUpdate both look records up by it.
     */
    private String uniqueID;
    /**
     * Indexed because most lookups below filter on the client code.
     */
    @Index
    private String codCliente;
    private String codVendedor;
    private String codProduto;
    private Date data;
    private double qtdeEmEstoque;
    /**
     * True for counts waiting to be sent: listarParaExportacao selects these and
     * obterUltimasContagensDeEstoque leaves them out.
     */
    private boolean precisaExportar;
    /**
     * Deletion flag: the listing and latest-count queries skip rows where it is true instead of
     * the row being removed.
     */
    private boolean excluidoNoMobile;


    public ContagemEstoqueRealm() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(String codVendedor) {
        this.codVendedor = codVendedor;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public double getQtdeEmEstoque() {
        return qtdeEmEstoque;
    }

    public void setQtdeEmEstoque(double qtdeEmEstoque) {
        this.qtdeEmEstoque = qtdeEmEstoque;
    }

    public boolean isPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public boolean isExcluidoNoMobile() {
        return excluidoNoMobile;
    }

    public void setExcluidoNoMobile(boolean excluidoNoMobile) {
        this.excluidoNoMobile = excluidoNoMobile;
    }

    /**
     * Finds the first count for the client and product whose data falls in a window from the
     * previous day at 00:00:00 to the given day at 23:59:59. For a data on day 10 at 14:30 that is
     * day 9 00:00:00 through day 10 23:59:59. The result is copied out because the Realm closes
     * when the try block ends; null when nothing matches.
     */
    public static ContagemEstoqueRealm copiarByClienteProduto(String codCliente, String codProduto, Date data) {

        try (Realm realm = RealmUtils.getRealm()) {

            Calendar calendario = Calendar.getInstance();
            calendario.setTime(data);
            // Step back one day and zero the time for the window start; the block below steps
            // forward again to the given day's last second for the end.
            calendario.add(Calendar.DAY_OF_MONTH, -1);
            calendario.set(Calendar.HOUR_OF_DAY, 0);
            calendario.set(Calendar.MINUTE, 0);
            calendario.set(Calendar.SECOND, 0);

            Date dataInicio = calendario.getTime();

            calendario.add(Calendar.DAY_OF_MONTH, 1);
            calendario.set(Calendar.HOUR_OF_DAY, 23);
            calendario.set(Calendar.MINUTE, 59);
            calendario.set(Calendar.SECOND, 59);

            Date dataFim = calendario.getTime();

            ContagemEstoqueRealm contagem = realm.where(ContagemEstoqueRealm.class)
                    .equalTo("codCliente", codCliente)
                    .equalTo("codProduto", codProduto)
                    .beginGroup()
                        .greaterThanOrEqualTo("data", dataInicio)
                        .lessThanOrEqualTo("data", dataFim)
                    .endGroup()
                    .findFirst();

            if (contagem == null) {
                return null;
            }

            return realm.copyFromRealm(contagem);
        }
    }

    /**
     * Same filters and two-day window as copiarByClienteProduto, but on the caller's Realm,
     * returning the live object or null; it stays valid only while that Realm is open.
     */
    public static ContagemEstoqueRealm obterByClienteProduto(Realm realm, String codCliente, String codProduto, Date data) {

        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        calendario.add(Calendar.DAY_OF_MONTH, -1);
        calendario.set(Calendar.HOUR_OF_DAY, 0);
        calendario.set(Calendar.MINUTE, 0);
        calendario.set(Calendar.SECOND, 0);

        Date dataInicio = calendario.getTime();

        calendario.add(Calendar.DAY_OF_MONTH, 1);
        calendario.set(Calendar.HOUR_OF_DAY, 23);
        calendario.set(Calendar.MINUTE, 59);
        calendario.set(Calendar.SECOND, 59);

        Date dataFim = calendario.getTime();

        return realm.where(ContagemEstoqueRealm.class)
                .equalTo("codCliente", codCliente)
                .equalTo("codProduto", codProduto)
                .beginGroup()
                    .greaterThanOrEqualTo("data", dataInicio)
                    .lessThanOrEqualTo("data", dataFim)
                .endGroup()
                .findFirst();
    }

    /**
     * Every count of the client, for any product, in the same window from the previous day's start
     * to the given day's end, as live results on the caller's Realm.
     */
    public static List<ContagemEstoqueRealm> listByClienteData(Realm realm, String codCliente, Date data) {

        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        calendario.add(Calendar.DAY_OF_MONTH, -1);
        calendario.set(Calendar.HOUR_OF_DAY, 0);
        calendario.set(Calendar.MINUTE, 0);
        calendario.set(Calendar.SECOND, 0);

        Date dataInicio = calendario.getTime();

        calendario.add(Calendar.DAY_OF_MONTH, 1);
        calendario.set(Calendar.HOUR_OF_DAY, 23);
        calendario.set(Calendar.MINUTE, 59);
        calendario.set(Calendar.SECOND, 59);

        Date dataFim = calendario.getTime();

        return realm.where(ContagemEstoqueRealm.class)
                .equalTo("codCliente", codCliente)
                .beginGroup()
                    .greaterThanOrEqualTo("data", dataInicio)
                    .lessThanOrEqualTo("data", dataFim)
                .endGroup()
                .findAll();
    }

    /**
     * Builds the list screen query: counts of the selected seller not flagged excluidoNoMobile,
     * optionally narrowed to one client and a date range, newest first. findAllAsync returns at
     * once and fills the results in the background, so callers read them once loaded or through a
     * change listener.
     */
    public static RealmResults<ContagemEstoqueRealm> listarParaListagem(Realm realm, Cliente cliente, IntervaloDatas intervaloDatas) {

        Vendedor vendedor = Util.getVendedorSelecionado();

        RealmQuery<ContagemEstoqueRealm> query = realm.where(ContagemEstoqueRealm.class)
                                            .equalTo("codVendedor", vendedor.getCodigo())
                                            .equalTo("excluidoNoMobile", false);

        // equalTo changes this same query object, so the client filter carries into the date
        // filter and sort below without reassignment.
        if (cliente != null) {
            query.equalTo("codCliente", cliente.getCodigo())
                    .findAll();
        }

        if (intervaloDatas != null) {

            // The start becomes the last second of the day before dataInicio, so the
            // greater-or-equal test admits all of the first day; the end becomes dataFim's last
            // second. Example: a start on day 5 at 08:00 and an end on day 7 at 10:00 give day 4
            // 23:59:59 through day 7 23:59:59.
            Calendar calendario = Calendar.getInstance();
            calendario.setTime(intervaloDatas.getDataInicio());
            calendario.add(Calendar.DAY_OF_MONTH, -1);
            calendario.set(Calendar.HOUR_OF_DAY, 23);
            calendario.set(Calendar.MINUTE, 59);
            calendario.set(Calendar.SECOND, 59);

            Date dataInicio  = calendario.getTime();

            calendario.setTime(intervaloDatas.getDataFim());
            calendario.set(Calendar.HOUR_OF_DAY, 23);
            calendario.set(Calendar.MINUTE, 59);
            calendario.set(Calendar.SECOND, 59);

            Date dataFim = calendario.getTime();

            // The adjusted bounds are written back into the caller's IntervaloDatas; passing that
            // same object again moves the start back one more day, to day 3 23:59:59 in the
            // example above.
            intervaloDatas.setDataInicio(dataInicio);
            intervaloDatas.setDataFim(dataFim);

            return query.beginGroup().greaterThanOrEqualTo("data", intervaloDatas.getDataInicio())
                    .lessThanOrEqualTo("data", intervaloDatas.getDataFim())
                    .endGroup()
                    .sort("data", Sort.DESCENDING)
                    .findAllAsync();
        }

        return query.sort("data", Sort.DESCENDING).findAllAsync();
    }

    /**
     * Counts for this seller, client and product that are already exported and not deleted, newest
     * first, returned as detached copies so the list outlives the Realm.
     */
    public static List<ContagemEstoqueRealm> obterUltimasContagensDeEstoque(Realm realm, Vendedor vendedor, Cliente cliente, String codigoProduto) {
        RealmQuery<ContagemEstoqueRealm> query = realm.where(ContagemEstoqueRealm.class).equalTo("codVendedor", vendedor.getCodigo());

        return realm.copyFromRealm(query
                .equalTo("excluidoNoMobile", false)
                .equalTo("precisaExportar", false)
                .equalTo("codCliente", cliente.getCodigo())
                .equalTo("codProduto", codigoProduto)
                .sort("data", Sort.DESCENDING)
                .findAll()
        );
    }

    /**
     * Selects the records whose precisaExportar column is true through the shared column/value
     * helper, on the caller's Realm.
     */
    public static List<ContagemEstoqueRealm> listarParaExportacao(Realm realm) {
        return CustomRealmQuerys.obterTodosByColunaValor(realm, ContagemEstoqueRealm.class, "precisaExportar", true);
    }

    /**
     * Converts and upserts the whole list in one transaction on its own Realm; if any item throws,
     * executeTransaction cancels it, so nothing from the list is stored.
     */
    public static void salvar(List<ContagemEstoque> contagemEstoques) {

        try (Realm realm = RealmUtils.getRealm()) {

            realm.executeTransaction(realmTransacao -> {
                for (ContagemEstoque contagem : contagemEstoques) {
                    // Replaces the source object's data with what Data.StrToDate parses from its
                    // text using the yyyy-MM-dd pattern, before contagemToRealm copies it; the
                    // caller's objects are changed too.
                    contagem.setData(Data.StrToDate(contagem.getData().toString(), "yyyy-MM-dd"));

                    ContagemEstoqueRealm contagemRealm = contagemToRealm(contagem);
                    // A count already copied keeps its uid, so a later run updates it.
                    ContagemEstoqueRealm existente = realmTransacao.where(ContagemEstoqueRealm.class)
                            .equalTo("uniqueID", contagem.getUniqueID()).findFirst();
                    // Queries inside the transaction see records written earlier in it, so two
                    // items sharing a uniqueID end as one record holding the later item's values.
                    if (existente != null) contagemRealm.setUid(existente.getUid());
                    realmTransacao.copyToRealmOrUpdate(contagemRealm);
                }
            });
        }
    }

    /**
     * Builds an unmanaged copy with a new uid on every call; salvar swaps that uid for the
     * existing one when the uniqueID is already stored.
     */
    private static ContagemEstoqueRealm contagemToRealm(ContagemEstoque contagem) {

        ContagemEstoqueRealm contagemRealm = new ContagemEstoqueRealm();
        contagemRealm.setUid(Util.gerarUId());
        contagemRealm.setUniqueID(contagem.getUniqueID());
        contagemRealm.setCodCliente(String.valueOf(contagem.getCodCliente()));
        contagemRealm.setCodProduto(contagem.getCodProduto());
        contagemRealm.setCodVendedor(contagem.getCodVendedor());
        contagemRealm.setData(contagem.getData());
        contagemRealm.setQtdeEmEstoque(contagem.getQtdeEmEstoque());
        contagemRealm.setPrecisaExportar(contagem.isPrecisaExportar());
        contagemRealm.setExcluidoNoMobile(contagem.isExcluidoNoMobile());

        return contagemRealm;
    }

    /**
     * Reads tokens in a fixed order: uniqueID, codCliente, codProduto, data, qtdeEmEstoque,
     * excluidoNoMobile, codVendedor; a reordered line shifts every later field. Imported counts
     * start with precisaExportar false, so listarParaExportacao does not pick them up.
     */
    @Override
    public ContagemEstoqueRealm criarByTokenizer(StringTokenizer tokenizer) {

        String uniqueID = MStringTokenizer.converterParaString(tokenizer);

        ContagemEstoqueRealm contagem = new ContagemEstoqueRealm();
        contagem.setUid(Util.gerarUId());
        contagem.setUniqueID(uniqueID);
        contagem.setCodCliente(MStringTokenizer.converterParaString(tokenizer));
        contagem.setCodProduto(MStringTokenizer.converterParaString(tokenizer));
        contagem.setData(MStringTokenizer.converterParaData(tokenizer));
        contagem.setQtdeEmEstoque(MStringTokenizer.converterParaDouble(tokenizer));
        contagem.setPrecisaExportar(false);
        contagem.setExcluidoNoMobile(MStringTokenizer.converterParaBoolean(tokenizer));
        contagem.setCodVendedor(MStringTokenizer.converterParaString(tokenizer));

        return contagem;
    }

    /**
     * uniqueID is the column imports match on for update and delete, and valorDeleteUpdate
     * supplies each object's value for it, so both must name the same field.
     */
    @Override
    public String colunaDeleteUpdate() {
        return "uniqueID";
    }

    @Override
    public String valorDeleteUpdate(ContagemEstoqueRealm objeto) {
        return objeto.getUniqueID();
    }
}

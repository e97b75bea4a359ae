/*
 * Runs the whole loading-quota check for an order. It first asks UcPrecisaValidarCota whether the
 * check applies. It then looks up the seller's quota in Realm for the order's segment, or else its
 * parent segment, and builds a quota result from it. That local quota is checked against the
 * weight of the same day's other orders. After that it gets a result from the repository in
 * Dependencia and runs the seller and company checks on it. validarNaApiSomenteSeTiverInternet
 * makes that online step lenient: it is skipped without internet, and errors other than quota
 * violations are swallowed.
 */
package br.com.fennofen.demander.domain.cota_carregamento;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.CotaCarregamentoVendedor;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.Dependencia;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoCotaCarregamento;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UcValidarCotaDeCarregamento {

    private Pedido pedido;
    /**
     * Left false, any error in the online step propagates.
     */
    private boolean validacaoAoSalvarPedido = false;

    public UcValidarCotaDeCarregamento setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcValidarCotaDeCarregamento validarNaApiSomenteSeTiverInternet() {
        this.validacaoAoSalvarPedido = true;
        return this;
    }

    public void executar() throws Exception {

        // The Realm stays open for the whole check and closes when the try block ends.
        try (Realm realm = RealmUtils.getRealm()) {

            if (!new UcPrecisaValidarCota().setPedido(pedido).executar())
                return;

            Segmento segmento = Segmento.obterPeloCodigo(pedido.getIdSegmento());

            if (segmento == null)
                return;

            int codVendedor = Integer.parseInt(pedido.getCodVendedor());
            Date data = obterDataDoPedido();
            // Segments whose same-day orders count against the quota: the order's own segment,
            // plus the obterSegmentosIrmaos ones when the parent's quota is used.
            List<String> codSegmentos = new ArrayList<>();

            CotaCarregamentoVendedor cotaCad = CotaCarregamentoVendedor.buscarCotaDeCarregamento(
                    realm, codVendedor, segmento.getCodSegmento(), data);

            codSegmentos.add(segmento.getCodSegmento());

            // No quota for the segment itself: fall back to the parent segment; with no parent
            // code or no quota there, the order is not validated.
            if (cotaCad == null) {

                if (Util.isEmpty(segmento.getCodSegmentoPai()))
                    return;


                cotaCad = CotaCarregamentoVendedor.buscarCotaDeCarregamento(
                        realm, codVendedor, segmento.getCodSegmentoPai(), data);

                if (cotaCad == null)
                    return;

                // These segments' same-day orders are then summed too in
                // obterCotaUtilizadaNoDiaSemEssePedido.
                codSegmentos.addAll(Segmento.obterSegmentosIrmaos(segmento.getCodSegmento()));

            }

            // Works on an unmanaged copy detached from Realm instead of the live managed object.
            cotaCad = realm.copyFromRealm(cotaCad);

            JSONObject jsonRetorno = CotaCarregamentoVendedor.montarJsonRetornoCota(cotaCad);

            CotaCarregamentoRetorno cotaRetorno = new CotaCarregamentoRetorno(jsonRetorno);

            // When the local result needs no validation, the online check is skipped as well.
            if (!cotaRetorno.getCotaDoVendedor().isPrecisaValidar())
                return;

            double pesoLiquidoPedidosJaFeitos = obterCotaUtilizadaNoDiaSemEssePedido(codSegmentos);

            // The local check runs first, so a local violation throws before any network call.
            new UcValidarCotaDoVendedorLocal()
                    .setDataDoPedido(obterDataDoPedido())
                    .setCotaRetorno(cotaRetorno)
                    .setPesoLiquidoPedidosDoDia(pesoLiquidoPedidosJaFeitos)
                    .setPesoLiquidoDoPedido(pedido.getPesoLiquido())
                    .executar();

            validarViaApi();


        }


    }

    private void validarViaApi() throws Exception {

        try {

            // Only in save mode does a missing connection skip the online check.
            if(validacaoAoSalvarPedido)
                if (!Util.TemConexaoInternet(MyApplication.getContext()))
                    return;

            CotaCarregamentoRetorno cotaRetorno = Dependencia.repoCotaCarregamento.obter(pedido);

            new UcValidarCotaDoVendedor()
                    .setCotaRetorno(cotaRetorno)
                    .setPesoLiquidoDoPedido(pedido.getPesoLiquido())
                    .setDataDoPedido(obterDataDoPedido())
                    .executar();

            new UcValidarCotaDaEmpresa()
                    .setCotaRetorno(cotaRetorno)
                    .setPesoLiquidoDoPedido(pedido.getPesoLiquido())
                    .setDataDoPedido(obterDataDoPedido())
                    .executar();

        } catch (EValidacaoCotaCarregamento e) {
            // Quota violations always propagate, in either mode.
            throw e;
        } catch (Exception e) {

            if (!validacaoAoSalvarPedido) //Aqui ele deve parar em qualquer erro
                throw e;

            //Aqui estamos validando ao salvar não deixaremos parar, a validação online não será feita;
            return;
        }
    }

    /**
     * Sums the weight of same-day orders for this seller, segments and branch, excluding this
     * order by unique ID so it is not counted alongside pesoLiquidoDoPedido.
     */
    private double obterCotaUtilizadaNoDiaSemEssePedido(List<String> codSegmentos) {
        return PedidoDAO.getInstance().obterCotaDosPedidoDoDia(pedido.getUniqueID(),
                Integer.parseInt(pedido.getCodVendedor()),
                codSegmentos, pedido.getCodFilialUnidade(), obterDataDoPedido());
    }

    /**
     * Delivery forecast wins when set; otherwise the emission date decides which day's quota
     * applies.
     */
    private Date obterDataDoPedido() {
        Date dataParaValidar = pedido.getPrevisaoEntrega() == null
                ? pedido.getDataEmissao() : pedido.getPrevisaoEntrega();

        return dataParaValidar;
    }

}

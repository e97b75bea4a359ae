/*
 * Bridges a Flutter product-grid screen to the order being edited. A background task builds a JSON
 * description of a product's grade variations and hands it to Dart over the "demander" method
 * channel, then the controller answers Dart's calls to recalculate prices, save quantities or
 * cancel. Setup must run in order: the fluent setters fill the fields, inicializarFlutter creates
 * the channel and registers the handler, and only then does the task run, because onPostExecute
 * sends its JSON through flutterChannel. Opening the grid creates and stores an order item for
 * each variation missing from the temporary item list and records it in listaItensCriadosNovos, so
 * that a cancel can delete it again. Recalculation and saving follow one of two paths chosen by
 * tipoTelaEntrada, and both reprice through AlteracaoPercentualDescontoGrade against the
 * PedidoEmEdicao singleton.
 */
package br.com.fennofen.demander.flutter.negocio.grade_produto;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.realm.model.TipoGrade;
import br.com.fennofen.demander.dominio.realm.model.TipoGradeVariacao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.AlteracaoPercentualDescontoGrade;
import br.com.fennofen.demander.negocio.itempedido.novo.CriacaoNovoItemPedidoRapido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeProdutoController {

    private FlutterEngine flutterEngine;
    private Produto produto;
    /**
     * The activity is reached only to show error alerts, from doInBackground and onPostExecute;
     * get() returns null once the activity has been collected.
     */
    private WeakReference<Activity> activityReference;
    private MethodChannel flutterChannel;
    /**
     * Holds the last payload sent to Dart and is set in onPostExecute just before the send.
     */
    private JSONObject jsonOriginal;
    /**
     * Items that obterJsonDaGrade created for variations with no existing order item. The list is
     * cleared at the start of each grid build, and descartarItensNovosCriados uses it to undo
     * those items on cancel.
     */
    private List<ItemPedido> listaItensCriadosNovos = new ArrayList<>();
    /**
     * Decides where recalcularItemPedido looks up items. If it is null, neither branch runs and an
     * empty string is returned.
     */
    private TipoTelaEntrada tipoTelaEntrada;

    /**
     * The screen that opened the grid, read by actGradeProduto from a Serializable intent extra.
     */
    public enum TipoTelaEntrada {
        PEDIDO_RAPIDO,
        ABA_ITENS
    }

    public GradeProdutoController setActivityReference(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
        return this;
    }

    public GradeProdutoController setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public GradeProdutoController setFlutterEngine(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
        return this;
    }

    public GradeProdutoController setTipoTelaEntrada(TipoTelaEntrada tipoTelaEntrada) {
        this.tipoTelaEntrada = tipoTelaEntrada;
        return this;
    }

    /**
     * The channel is set up before the background task starts so that flutterChannel is non-null
     * when onPostExecute uses it. flutterEngine must already be set.
     */
    public void inicializarController() {
        inicializarFlutter();
        iniciarAberturaDaGrade();
    }

    public void iniciarAberturaDaGrade() {
        // Runs on the shared thread pool so that the Realm and DAO queries stay off the main
        // thread. Calling it again rebuilds the grid and resets listaItensCriadosNovos.
        new CriadorJsonGradeProdutosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void inicializarFlutter() {
        flutterChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "demander");
        // Asks Dart to show a waiting message while the grid JSON is being built.
        flutterChannel.invokeMethod("aguardar", "Montando a grade..");
        // Every later call from Dart on this channel arrives in executarAoVoltarDaGrade.
        flutterChannel.setMethodCallHandler(this::executarAoVoltarDaGrade);
    }

    /**
     * Dispatches Dart calls by method name. An exception escaping a handler is returned to Dart as
     * an error with an empty code and the exception message.
     */
    private void executarAoVoltarDaGrade(MethodCall call, MethodChannel.Result result) {
        try {
            switch (call.method) {
                case "recalcularProdutoGrade":
                    atualizarItemPedido(call, result);
                    break;
                case "salvouProdutosGrade":
                    salvarQuantidadesAdicionadas(call, result);
                    break;
                case "cancelouProdutosGrade":
                    descartarItensNovosCriados(result);
                    break;
                case "enviarAoSentry":
                    // Forwards a message from Dart to MyException.capturarMessagem for reporting
                    // and replies true.
                    MyException.capturarMessagem((String) call.argument("mensagem"));
                    result.success(true);
                    break;
            }
        } catch (Exception ex) {
            result.error("", ex.getMessage(), null);
        }
    }

    /**
     * Recalculates one edited row without saving it. Dart sends the row as a JSON string under
     * "item_recalcular" and gets back a JSON string with the new discount and unit prices. A call
     * without that argument just replies true.
     */
    private void atualizarItemPedido(MethodCall call, MethodChannel.Result result) {
        if (!call.hasArgument("item_recalcular")) {
            result.success(true);
            return;
        }
        // The Realm instance exists only for this call, and try-with-resources closes it on both
        // success and failure.
        try(Realm realm = RealmUtils.getRealm()){
            String itemPedidoJson = call.argument("item_recalcular");
            JSONObject jsonItemPedido = new JSONObject(itemPedidoJson);
            String jsonRecalculado = recalcularItemPedido(realm, jsonItemPedido, false);
            result.success(jsonRecalculado);
        } catch (Exception e) {
            MyException.capturarException(e);
            result.error("erro_recalcular_item", e.getMessage(), e);
        }
    }

    /**
     * Dart sends a JSON array string under "itens_salvar", and each row is processed with
     * isOperacaoDeSalvar true, which persists the row or deletes it when its quantity is zero. The
     * first failing row stops the loop, so earlier rows stay saved, and Dart receives
     * "erro_salvar_item".
     */
    private void salvarQuantidadesAdicionadas(MethodCall call, MethodChannel.Result result) {
        if (!call.hasArgument("itens_salvar")) {
            result.success(true);
            return;
        }

        try(Realm realm = RealmUtils.getRealm()){
            String itemPedidoJson = call.argument("itens_salvar");
            JSONArray jsonItemPedido = new JSONArray(itemPedidoJson);

            for (int i = 0; i < jsonItemPedido.length(); i++) {
                recalcularItemPedido(realm, jsonItemPedido.getJSONObject(i), true);
            }

            result.success(true);
        } catch (Exception e) {
            result.error("erro_salvar_item", e.getMessage(), null);
        }
    }

    /**
     * Shared by recalculating and saving. codigo_produto, quantidade and percentual_desconto are
     * read as strings, so a missing key or a non-numeric value throws. A negative
     * percentual_desconto means a surcharge: for -5 the item is marked Acrescimo and 5 is passed
     * on, and a surcharge of 5 is reported back as "-5.0". Returns "" after a zero-quantity save
     * or when tipoTelaEntrada matches neither screen.
     */
    private String recalcularItemPedido(Realm realm, JSONObject jsonItemPedido, boolean isOperacaoDeSalvar) throws Exception {
        String codigoProduto = jsonItemPedido.getString("codigo_produto");
        double quantidade = Double.parseDouble(jsonItemPedido.getString("quantidade"));
        double percentualDesconto = Double.parseDouble(jsonItemPedido.getString("percentual_desconto"));

        Date dataHoraCadastro = null;

        // data_hora_cadastro is optional and is applied only on the quick-order path, where it
        // overwrites the item's registration time.
        if (jsonItemPedido.has("data_hora_cadastro")) {
            dataHoraCadastro = Data.StrSqlLiteToDateTime(jsonItemPedido.getString("data_hora_cadastro"));
        }

        // A zero or negative quantity deletes the item only when saving. During a plain
        // recalculation it is priced like any other quantity.
        if (quantidade <= 0 && isOperacaoDeSalvar) {
            excluirItemPedidoParaQtdeZero(realm, codigoProduto);
            return "";
        }

        if (this.tipoTelaEntrada == TipoTelaEntrada.PEDIDO_RAPIDO) {
            // The quick-order path looks the item up in Realm by product code and throws if no
            // item is found.
            ItemPedidoRealmModel itemPedidoRealm = ItemPedidoRealmModel.copiarUmPorCodProduto(realm, codigoProduto);

            if (itemPedidoRealm == null) {
                throw new ETryedExceptionSemSentry("Item pedido não encontrado. recalcularItemPedido()");
            } else {
                itemPedidoRealm.setQuantidade(quantidade);
                if (dataHoraCadastro != null) {
                    itemPedidoRealm.setDataHoraCadastro(dataHoraCadastro);
                }
            }

            // The item is converted to the SQLite model because AlteracaoPercentualDescontoGrade
            // and PedidoEmEdicao work with ItemPedido.
            ItemPedido itemPedido = itemPedidoRealm.criarItemPedidoSqlite();

            if (percentualDesconto < 0) {
                itemPedido.setAcrescimoDesconto(ItemPedido.TipoDescontoAcrescimo.Acrescimo);
                percentualDesconto *= -1;
            }

            AlteracaoPercentualDescontoGrade descontoGrade = new AlteracaoPercentualDescontoGrade(
                    PedidoEmEdicao.getInstance().getPedidoOriginal(),
                    itemPedido.getProduto(),
                    percentualDesconto
            );

            // Recomputes the item's unit values in place, using the original order and the
            // order-type configuration held by PedidoEmEdicao.
            descontoGrade.recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());

            JSONObject jsonRetorno = new JSONObject();

            // The reply uses the same sign convention as the input: a discount is positive and a
            // surcharge is negative.
            if (itemPedido.hasDesconto()) {
                jsonRetorno.put("percentual_desconto", String.valueOf(itemPedido.getPercentualDesconto()));
            } else {
                jsonRetorno.put("percentual_desconto", String.valueOf(itemPedido.getPercentualAcrescimo() * -1));
            }

            jsonRetorno.put("valor_unitario_de_venda", String.valueOf(itemPedido.getValorUnitarioDeVenda()));
            jsonRetorno.put("valor_unitario_com_impostos", String.valueOf(itemPedido.getValorUnitarioComImpostos()));

            // Only a save writes the repriced item to Realm and adds it to the order being edited.
            if (isOperacaoDeSalvar) {
                ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(realm, itemPedido);
                PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
            }

            return jsonRetorno.toString();
        }

        // The items-tab path reads the item from the temporary SQLite DAO. When saving, it only
        // adds the item to PedidoEmEdicao and writes nothing to Realm here.
        if (this.tipoTelaEntrada == TipoTelaEntrada.ABA_ITENS) {
            ItemPedido itemPedido = ItemPedidoTempDAO.getInstance().FindOneByCodigoProduto(codigoProduto);

            if (itemPedido == null) {
                throw new ETryedExceptionSemSentry("Item pedido não encontrado. recalcularItemPedido()");
            }

            itemPedido.setQuantidade(quantidade);

            if (percentualDesconto < 0) {
                itemPedido.setAcrescimoDesconto(ItemPedido.TipoDescontoAcrescimo.Acrescimo);
                percentualDesconto *= -1;
            }

            AlteracaoPercentualDescontoGrade descontoGrade = new AlteracaoPercentualDescontoGrade(
                    PedidoEmEdicao.getInstance().getPedidoOriginal(),
                    itemPedido.getProduto(),
                    percentualDesconto
            );

            descontoGrade.recalcularValoresDoItem(itemPedido, PedidoEmEdicao.getInstance().getConfigTipoPedido());

            if (isOperacaoDeSalvar) {
                PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
            }

            JSONObject jsonRetorno = new JSONObject();

            if (itemPedido.hasDesconto()) {
                jsonRetorno.put("percentual_desconto", String.valueOf(itemPedido.getPercentualDesconto()));
            } else {
                jsonRetorno.put("percentual_desconto", String.valueOf(itemPedido.getPercentualAcrescimo() * -1));
            }

            jsonRetorno.put("valor_unitario_de_venda", String.valueOf(itemPedido.getValorUnitarioDeVenda()));
            jsonRetorno.put("valor_unitario_com_impostos", String.valueOf(itemPedido.getValorUnitarioComImpostos()));

            return jsonRetorno.toString();
        }

        return "";
    }

    /**
     * Removes the item from the order being edited and deletes every Realm row with that product
     * code in one transaction. Any exception is printed and swallowed, so the transaction still
     * commits and the caller's save loop continues.
     */
    private void excluirItemPedidoParaQtdeZero(Realm realm, String codProduto) {
        realm.executeTransaction(realmTransacao -> {
            try {
                PedidoEmEdicao.getInstance().excluirItemPedidoByCodProduto(codProduto);
                realmTransacao.where(ItemPedidoRealmModel.class).equalTo("codProduto", codProduto).findAll().deleteAllFromRealm();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * On cancel, if opening the grid created nothing, the handler replies true at once. Otherwise
     * it deletes each created item from the temporary DAO and its Realm row in a single
     * transaction, then replies true from inside it.
     */
    private void descartarItensNovosCriados(MethodChannel.Result result) {
        if (listaItensCriadosNovos.isEmpty()) {
            result.success(true);
            return;
        }

        try(Realm realm = RealmUtils.getRealm()){
            realm.executeTransaction(realmTransacao -> {
                // All Realm items are loaded once and then filtered by product code for each
                // created item.
                RealmResults<ItemPedidoRealmModel> itemPedidoRealmModelList = CustomRealmQuerys.obterTodos(realmTransacao, ItemPedidoRealmModel.class);

                // Remove os itens criados ao abrir a grade do banco temporário e do Realm
                for (ItemPedido itemPedido : listaItensCriadosNovos) {
                    ItemPedidoTempDAO.getInstance().excluir(itemPedido);
                    ItemPedidoRealmModel itemPedidoRealmModel = itemPedidoRealmModelList.where().equalTo("codProduto", itemPedido.getCodProduto()).findFirst();
                    if (itemPedidoRealmModel != null)
                        itemPedidoRealmModel.deleteFromRealm();
                }

                result.success(true);
            });
        }
    }

    /**
     * The task is an inner, non-static class so it can read produto and write the controller's
     * jsonOriginal and listaItensCriadosNovos.
     */
    public class CriadorJsonGradeProdutosTask extends AsyncTask<Void, Void, JSONObject> {

        private final Handler handler;

        public CriadorJsonGradeProdutosTask() {
            // Binds to the looper of the thread that builds the task, the main thread when started
            // from onCreate, so that doInBackground can post error dialogs through it.
            handler = new Handler();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // Realm instances are confined to one thread, so this one is opened and closed on the
            // worker. On failure, the error is shown through the handler and null is returned,
            // which onPostExecute turns into an alert.
            try(Realm realm = RealmUtils.getRealm()){
                List<Produto> listaProdutoGradeVariacoes = produto.obterListaProdutosGradeVariacoes();
                return montarJsonProdutos(listaProdutoGradeVariacoes, realm);
            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(activityReference.get(), e, handler);
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                if (json == null) {
                    throw new ETryedExceptionSemSentry("Um erro na pesquisa dos produtos da grade aconteceu.");
                }
                // The payload reaches Dart as a string through "iniciarModuloGradeProduto".
                jsonOriginal = json;
                flutterChannel.invokeMethod("iniciarModuloGradeProduto", jsonOriginal.toString());
            }
            catch (Exception e)
            {
                MetodosBaseActivity.ExibeExceptionAlert(activityReference.get(), e);
            }
        }

        /**
         * Resulting shape: {"json_dados": {"produto_principal", "grade", "configuracao"}}.
         */
        private JSONObject montarJsonProdutos(List<Produto> listaProdutoGradeVariacoes, Realm realm) throws Exception {
            JSONObject jsonDados = new JSONObject();
            jsonDados.put("produto_principal", obterJsonProdutoPrincipal());
            jsonDados.put("grade", obterJsonDaGrade(listaProdutoGradeVariacoes, realm));
            jsonDados.put("configuracao", obterJsonConfiguracao());
            JSONObject json = new JSONObject();
            json.put("json_dados", jsonDados);
            return json;
        }

        /**
         * Each variation product becomes one matrix cell, and the distinct row and column labels
         * are collected along the way. A product matches an item from the temporary list by code,
         * and if several match, the last one wins. A product with no match gets a new item that is
         * saved to Realm, added to the order and recorded in listaItensCriadosNovos.
         * descricaoTipoGrade1 and descricaoTipoGrade2 keep the last grade-type description found
         * across all products.
         */
        private JSONObject obterJsonDaGrade(List<Produto> listaProdutos, Realm realm) throws Exception {
            // Cleared first so that only the items created by this build are tracked for cancel.
            listaItensCriadosNovos.clear();
            List<ItemPedido> itens = ItemPedidoTempDAO.getInstance().ListarTodos();

            TipoGradeVariacao tipoGradeVariacao;
            JSONArray jsonArrayVar1 = new JSONArray();
            JSONArray jsonArrayVar2 = new JSONArray();
            JSONArray jsonArrayProduto = new JSONArray();
            String descricaoTipoGrade1 = "";
            String descricaoTipoGrade2 = "";
            String descricaoVariacao1 = "";
            String descricaoVariacao2 = "";
            Map<String, String> mapVariacao1;
            Map<String, String> mapVariacao2;
            mapVariacao1 = new HashMap<>();
            mapVariacao2 = new HashMap<>();
            for (Produto prod : listaProdutos) {
                prod.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                tipoGradeVariacao = prod.obterTipoGradeVariacao1(realm);
                int ordenacao1 = 1;
                // Reset for each product, so a product with no first variation is grouped under
                // the label "" with order 1.
                descricaoVariacao1 = "";

                if (tipoGradeVariacao != null) {
                    descricaoVariacao1 = tipoGradeVariacao.getDescTipoGradeVariacao();
                    ordenacao1 = tipoGradeVariacao.getOrdenacaoTipoGradeVariacao();
                    TipoGrade tipoGrade = prod.obterTipoGrade1(realm);
                    if(tipoGrade != null)
                        descricaoTipoGrade1 = tipoGrade.getDescTipoGrade();
                }
                // Keying the map by label removes duplicates, and when two products share a label,
                // the later product's ordering is kept. HashMap iteration is unordered, so the
                // "ordem" sent with each label is what allows Dart to sort them.
                mapVariacao1.put(descricaoVariacao1, String.valueOf(ordenacao1));

                tipoGradeVariacao = prod.obterTipoGradeVariacao2(realm);
                int ordenacao2 = 1;
                descricaoVariacao2 = "";
                if (tipoGradeVariacao != null) {
                    descricaoVariacao2 = tipoGradeVariacao.getDescTipoGradeVariacao();
                    ordenacao2 = tipoGradeVariacao.getOrdenacaoTipoGradeVariacao();
                    TipoGrade tipoGrade = prod.obterTipoGrade2(realm);
                    if(tipoGrade != null)
                        descricaoTipoGrade2 = tipoGrade.getDescTipoGrade();
                }
                mapVariacao2.put(descricaoVariacao2, String.valueOf(ordenacao2));

                double valorUnitarioDeTabela, valorUnitarioComImpostos, valorUnitarioDeVenda,
                        quantidade = 0;

                String percentualDesconto = "";
                String dataHoraCadastro = "";

                ItemPedido itemPedido = null;

                for (ItemPedido itemPedidos : itens) {
                    if (itemPedidos.getCodProduto().equals(prod.getCodigo()))
                        itemPedido = itemPedidos;
                }

                if (itemPedido != null) {
                    dataHoraCadastro = Data.DateTimeToSqlLite(itemPedido.getDataHoraCadastro());

                    valorUnitarioDeTabela = itemPedido.getValorUnitarioDeTabela();
                    valorUnitarioDeVenda = itemPedido.getValorUnitarioDeVenda();
                    valorUnitarioComImpostos = itemPedido.getValorUnitarioComImpostos();
                    quantidade = itemPedido.getQuantidade();

                    // An existing surcharge is sent as a negative percentage, so a 3% surcharge
                    // becomes "-3.0".
                    if (itemPedido.hasAcrescimo()) {
                        percentualDesconto = String.valueOf(itemPedido.getPercentualAcrescimo() * -1);
                    } else {
                        percentualDesconto = String.valueOf(itemPedido.getPercentualDesconto());
                    }

                } else {
                    CriacaoNovoItemPedidoRapido criacaoNovoItemPedidoRapido = new CriacaoNovoItemPedidoRapido();
                    // A newly created item keeps quantity 0 and an empty data_hora_cadastro in the
                    // cell sent to Dart.
                    ItemPedido novoItem = criacaoNovoItemPedidoRapido.setProduto(prod)
                            .setNumOpcaoPrefixado(0)
                            .setValorTravado(prod.getListaPrecoProduto().getPrecoTravado())
                            .setValorPreFixado(null)
                            .setRealm(realm)
                            .criarItemPedidoGradeMatriz();

                    valorUnitarioDeTabela = novoItem.getValorUnitarioDeTabela();
                    valorUnitarioDeVenda = novoItem.getValorUnitarioDeVenda();
                    valorUnitarioComImpostos = novoItem.getValorUnitarioComImpostos();

                    if (novoItem.hasAcrescimo()) {
                        percentualDesconto = String.valueOf(novoItem.getPercentualAcrescimo() * -1);
                    } else {
                        percentualDesconto = String.valueOf(novoItem.getPercentualDesconto());
                    }

                    ItemPedidoRealmModel.converterESalvarItemPedidoNoRealmDB(realm, novoItem);
                    PedidoEmEdicao.getInstance().adicionarItemPedido(novoItem);

                    listaItensCriadosNovos.add(novoItem);
                }

                double qtdeEstoque = 0;

                prod.precisaPesquisarEstoque();
                prod.setCodigoFilialParaEstoque(PedidoEmEdicao.getInstance().getCodFilialUnidade());
                qtdeEstoque = prod.getSaldoEstoque();

                JSONObject jsonObjectProduto = new JSONObject();
                jsonObjectProduto.put("codigo", prod.getCodigo());
                jsonObjectProduto.put("descricao", prod.getDescricao());
                jsonObjectProduto.put("desc_variacao_1", descricaoVariacao1);
                jsonObjectProduto.put("desc_variacao_2", descricaoVariacao2);
                jsonObjectProduto.put("valor_unitario_de_tabela", String.valueOf(valorUnitarioDeTabela));
                jsonObjectProduto.put("valor_unitario_de_venda", String.valueOf(valorUnitarioDeVenda));
                jsonObjectProduto.put("valor_unitario_com_impostos", String.valueOf(valorUnitarioComImpostos));
                jsonObjectProduto.put("percentual_desconto", percentualDesconto);
                jsonObjectProduto.put("quantidade", String.valueOf(quantidade));
                jsonObjectProduto.put("data_hora_cadastro", dataHoraCadastro);
                jsonObjectProduto.put("qtde_embalagem", String.valueOf(prod.getListaPrecoProduto().getQtdeEmbalagemOuUm()));
                jsonObjectProduto.put("unidade", String.valueOf(prod.getListaPrecoProduto().getUnidade()));
                jsonObjectProduto.put("qtde_estoque", String.valueOf(qtdeEstoque));
                jsonObjectProduto.put("path_imagem", prod.getImgPath());
                // This flag is sent as a boolean, while the numeric fields are sent as strings.
                jsonObjectProduto.put("permite_venda_fracionada", prod.permiteVendaFracionada());

                jsonArrayProduto.put(jsonObjectProduto);
            }

            for (Map.Entry<String, String> map : mapVariacao1.entrySet()) {
                JSONObject jsonObjectVariacao1 = new JSONObject();
                jsonObjectVariacao1.put("descricao", map.getKey());
                jsonObjectVariacao1.put("ordem", map.getValue());

                jsonArrayVar1.put(jsonObjectVariacao1);
            }

            for (Map.Entry<String, String> map : mapVariacao2.entrySet()) {
                JSONObject jsonObjectVariacao2 = new JSONObject();
                jsonObjectVariacao2.put("descricao", map.getKey());
                jsonObjectVariacao2.put("ordem", map.getValue());

                jsonArrayVar2.put(jsonObjectVariacao2);
            }

            JSONObject jsonGradeMatriz = new JSONObject();
            jsonGradeMatriz.put("descricao_tipo_grade_1", descricaoTipoGrade1);
            jsonGradeMatriz.put("descricao_tipo_grade_2", descricaoTipoGrade2);
            jsonGradeMatriz.put("variacoes_1", jsonArrayVar1);
            jsonGradeMatriz.put("variacoes_2", jsonArrayVar2);
            jsonGradeMatriz.put("produtos", jsonArrayProduto);
            return jsonGradeMatriz;
        }

        private JSONObject obterJsonProdutoPrincipal() throws JSONException {
            JSONObject jsonProduto = new JSONObject();
            jsonProduto.put("codigo", produto.getCodigo());
            jsonProduto.put("descricao", produto.getDescricao());
            jsonProduto.put("path_imagem", produto.getImgPath());
            return jsonProduto;
        }

        private JSONObject obterJsonConfiguracao() throws JSONException {
            JSONObject jsonConfiguracao = new JSONObject();
            // All configuration values are sent as booleans.
            jsonConfiguracao.put("incrementar_qtde_embalagem_ativo", Util.getClienteFennofen().isIncrementarQtdePorEmbalagem());
            jsonConfiguracao.put("calculo_imposto_ativo", Util.getClienteFennofen().isCalcularImpostos());
            jsonConfiguracao.put("exibir_foto_produto_na_grade", ConfiguracoesAdicionais.getInstance().isExibirFotoProdutoNaGradeMatriz());
            return jsonConfiguracao;
        }
    }
}

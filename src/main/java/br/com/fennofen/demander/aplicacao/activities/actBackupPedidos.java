/*
 * Lists orders read as JSON from local text files for the last 7 or 30 days and lets the user pick
 * some for export. Pesquisar clears the selection and runs PesquisaTask, which reads the files off
 * the UI thread and installs a new adapter. Each row's checkbox adds or removes its JSON object in
 * listaParaExportar, and the export button passes that list to ExportacaoJsonPedidoTask. The menu
 * toggles the window between 7 and 30 days and searches again.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.holder.BackupPedidosHolder;
import br.com.fennofen.demander.aplicacao.tasks.ExportacaoJsonPedidoTask;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.suporte.LeitorArquivosTxtPedidos;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class actBackupPedidos extends actPesquisaPadrao<String> {

    private final int OPT_MN_FILTRO_POR_DATA = 1;
    /**
     * Search window in days; only 7 or 30, toggled from the menu.
     */
    private int diasParaFiltrar = 7;
    /**
     * Orders checked for export; cleared on every search, so changing the window drops the
     * selection.
     */
    private List<JSONObject> listaParaExportar = new ArrayList<>();

    public actBackupPedidos() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_listagem_pedidos_txt_local);
            inflarCabecalho();
            MapearCampos();
            Pesquisar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        List<ItemActionMenu> itens = new ArrayList<>();
        // The single menu entry offers the window not in use: at 7 days it reads last 30 days,
        // otherwise last 7 days.
        if (diasParaFiltrar == 7) {
            itens.add(new ItemActionMenu(RString.obter(R.string.ultimos_30_dias), this::aoSelecionarFiltroPorData));
        } else {
            itens.add(new ItemActionMenu(RString.obter(R.string.ultimos_7_dias), this::aoSelecionarFiltroPorData));
        }
        return itens;
    }

    private void aoSelecionarFiltroPorData() {
        // Flips 7 to 30 and any other value to 7, then searches again with the new window.
        if (diasParaFiltrar == 7) {
            diasParaFiltrar = 30;
        } else {
            diasParaFiltrar = 7;
        }
        Pesquisar();
    }


    /**
     * The list-type hooks of the base search screen all return 0 here.
     */
    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    public void inflarCabecalho() {
        Util.InflarCabecalho(this, getTituloTela());
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // The base screen's new button is reused as the export button, with its own label and
        // icon.
        btnNovo.setVisibility(View.VISIBLE);
        btnNovo.setText(RString.obter(this, R.string.exportar));
        btnNovo.setImageLeft(R.drawable.exportar);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Close goes back; the new button exports the checked orders.
        switch (v.getId()) {
            case R.id.btnFechar:
                onBackPressed();
                break;
            case R.id.btnNovo:
                exportarListaDeJson();
        }
    }

    private void exportarListaDeJson() {
        // Passes the current selection as it stands, which can be empty.
        new ExportacaoJsonPedidoTask().setContext(this).setListaJsonPedidos(listaParaExportar).execute();
    }

    @Override
    protected void Pesquisar() {
        // Clearing first keeps the selection in line with the rows the new search shows, since
        // checkbox states are read from this list.
        listaParaExportar.clear();
        new PesquisaTask().execute();
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(this, R.string.backup_dos_pedidos);
    }

    public class PesquisaTask extends AsyncTask<Void, Void, List<JSONObject>> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(actBackupPedidos.this);
            progressDialog.setTitle(RString.obter(actBackupPedidos.this, R.string.backup_dos_pedidos));
            progressDialog.setMessage(RString.obter(actBackupPedidos.this, R.string.fazendo_a_leitura_dos_arquivos));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected List<JSONObject> doInBackground(Void... voids) {
            // Any read error is logged and leaves the result null, which onPostExecute treats like
            // no results.
            List<JSONObject> lista = null;
            try {
                lista = new LeitorArquivosTxtPedidos()
                        .setDiasAtras(diasParaFiltrar)
                        .executar();
            } catch (Exception e) {
                MyException.capturarException(e);
            }

            return lista;
        }

        @Override
        protected void onPostExecute(List<JSONObject> jsonPedidos) {
            super.onPostExecute(jsonPedidos);

            // The dialog is closed before either branch, so it never stays up after the search.
            Util.fecharProgressDialog(actBackupPedidos.this, progressDialog);

            // With no results the adapter is replaced by an empty one, and the "nothing found"
            // views are shown.
            if (jsonPedidos == null || jsonPedidos.isEmpty()) {
                setListAdapter(new BackupPedidosAdapter(actBackupPedidos.this, new ArrayList<JSONObject>()));
                ((TextView) actBackupPedidos.this.findViewById(R.id.tvNenhumRegistroEnontrado)).setVisibility(View.VISIBLE);
                ((ImageView) actBackupPedidos.this.findViewById(R.id.imgNaoEncontrado)).setVisibility(View.VISIBLE);
                return;
            }

            ((TextView) actBackupPedidos.this.findViewById(R.id.tvNenhumRegistroEnontrado)).setVisibility(View.GONE);
            ((ImageView) actBackupPedidos.this.findViewById(R.id.imgNaoEncontrado)).setVisibility(View.GONE);
            setListAdapter(new BackupPedidosAdapter(actBackupPedidos.this, jsonPedidos));
        }
    }

    /**
     * Row adapter using the view-holder pattern; a recycled row's holder is read back from its tag
     * instead of looking views up again.
     */
    public class BackupPedidosAdapter extends MyBaseAdapter<JSONObject> {

        private BackupPedidosHolder holder;

        public BackupPedidosAdapter(Context context, List<JSONObject> lista) {
            super(context, handler, lista);
        }

        @Override
        public View getView(int posicao, View view, ViewGroup parent) {
            this.view = view;
            try {
                // posicao, obj and holder are set here before montarViewRegistro, which reads
                // them.
                this.posicao = posicao;
                obj = lista.get(posicao);
                holder = null;

                if (this.view == null) {
                    this.view = LayoutInflater.from(context).inflate(viewResource, parent, false);
                    holder = new BackupPedidosHolder();
                    holder.dadosCliente = this.view.findViewById(R.id.dadosCliente);
                    holder.dadosPedido = this.view.findViewById(R.id.dadosPedido);
                    holder.dadosPedido2 = this.view.findViewById(R.id.dadosPedido2);
                    holder.cbEnviar = this.view.findViewById(R.id.cbEnviar);
                    this.view.setTag(holder);
                } else {
                    holder = (BackupPedidosHolder) this.view.getTag();
                }

                mudarCorLinha(posicao, this.view);
                montarViewRegistro();
            } catch (Exception e) {
                // Errors are logged and the row view is still returned, so one bad row does not
                // break the list.
                MyException.capturarException(e);
            }
            return this.view;
        }


        @Override
        protected void montarViewRegistro() {
            try {
                JSONObject objPedido = obj.getJSONObject("Pedido");
                String codigoPedido = objPedido.getString("codigo");
                String cpfCnpjCliente = objPedido.getString("cpfCNPJCliente");
                String valorPedido = Formatacao.FormatarMoeda(Double.valueOf(objPedido.getString("valorTotalPedido")));
                String dataEmissao = objPedido.getString("dataEmissao");
                ViewUtils.preencherTextView(holder.dadosCliente, obterLinhaDadosPedido(codigoPedido, cpfCnpjCliente));
                ViewUtils.preencherTextView(holder.dadosPedido, obterLinhaValorTotal(valorPedido));
                ViewUtils.preencherTextView(holder.dadosPedido2, obterLinhaDataEmissao(dataEmissao));
                // The tag carries this row's JSON so the listener finds its order even after the
                // holder is reused for another row.
                holder.cbEnviar.setTag(obj);
                // The listener is removed before setChecked, so restoring a recycled row's state
                // from listaParaExportar does not add or remove anything.
                holder.cbEnviar.setOnCheckedChangeListener(null);
                holder.cbEnviar.setChecked(listaParaExportar.contains(obj));
                holder.cbEnviar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        adicionarOuRemoverObjDaExportacao((CheckBox) compoundButton);
                    }
                });
            } catch (Exception exception) {
                MyException.capturarException(exception);
            }
        }


        @Override
        protected int setViewResource() {
            return R.layout.row_pedidos_txt_local;
        }
    }

    /**
     * Each helper fills a string resource with placeholders; obterLinhaDadosPedido passes two
     * values, code first and then the client document.
     */
    private String obterLinhaValorTotal(String valorPedido) {
        return String.format(RString.obter(actBackupPedidos.this, R.string.valor_total_x), valorPedido);
    }

    private String obterLinhaDataEmissao(String dataEmissao) {
        return String.format(RString.obter(actBackupPedidos.this, R.string.data_emissao), dataEmissao);
    }

    private String obterLinhaDadosPedido(String codigo, String cpfCnpjCliente) {
        return String.format(RString.obter(actBackupPedidos.this, R.string.pedido_n_x_cliente_x), codigo, cpfCnpjCliente);
    }

    /**
     * Adds on check and removes on uncheck; the restoring setChecked in montarViewRegistro runs
     * with no listener, so it never reaches here and cannot add an order twice.
     */
    private void adicionarOuRemoverObjDaExportacao(CheckBox checkBox) {
        JSONObject json = (JSONObject) checkBox.getTag();

        if (checkBox.isChecked()) {
            listaParaExportar.add(json);
        } else {
            listaParaExportar.remove(json);
        }
    }

}

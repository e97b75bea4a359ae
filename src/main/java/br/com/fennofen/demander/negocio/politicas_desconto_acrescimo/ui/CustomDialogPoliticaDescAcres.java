/*
 * Shows a dialog that cannot be dismissed by cancelling, which lists discount and surcharge
 * scenarios for an order item and lets the user edit, add and remove rows. When saved, it hands
 * the result to a callback as a JSON string plus a final unit value. A subclass fills
 * cenarioPoliticas in carregarPoliticasEnquadradas. init then appends a trailing entry, builds the
 * dialog and RecyclerView in mapearCampos, and shows it. The rows form a chain: each scenario's
 * base is the previous valid scenario's calculated value, so editing one row recalculates every
 * later row and refreshes the footer total. Each bound row hands its widgets to its scenario, and
 * calcularPolitica reads the typed value back from them.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.tasks.BackgroundTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.DescontoAcrescimo;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.StatusPoliticaDePreco;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.interfaces.OnSalvarDescAcres;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.validacao.ValidacaoValorAplicadoDescAcres;
import br.com.fennofen.demander.negocio.ui.MySpinnerDescontoAcrescimo;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Dialogo de Descontos e Acrescimos por PRODUTO.
 */
public abstract class CustomDialogPoliticaDescAcres {

    /**
     * Host activity; it is used to inflate views, build the dialog, read resources and show error
     * alerts, so it must be set before init runs.
     */
    protected Activity activity;
    protected ItemPedido itemPedido;
    protected Produto produto;
    /**
     * No setter assigns this here, so it must be set before mapearCampos runs. That method reads
     * it to choose the footer visibility, and adicionarNovoRowVazia copies it into every new row.
     */
    protected PoliticaAplicacao politicaAplicacao;
    protected Pedido pedido;
    /**
     * Fallback unit value, used when no valid scenario exists and as the base of a first added
     * row. Each bind of the order summary row overwrites it with that summary's last calculated
     * value.
     */
    protected double valorBaseInicial;
    protected double qtdeJaAdicionada;
    protected Dialog myDialog;
    protected TextView tvValorTotal;
    protected OnSalvarDescAcres onSalvarPoliticasDescAcres;
    protected Runnable executarAposSalvar;
    /**
     * Rows shown by the adapter, in chain order. mapearCampos appends one trailing entry. New rows
     * are inserted before it and the cascade loop stops before it, so it must stay last.
     */
    protected List<CenarioPoliticaDePreco> cenarioPoliticas = new ArrayList<>();
    /**
     * Position and raw text of the value field last typed in; -1 means none. On rebind,
     * addRowDescontoAcrescimo restores this text so that a partial entry such as "12," survives
     * the notifyItemChanged that each keystroke causes.
     */
    protected int posicaoEdtValorAlterado = -1;
    protected String textoEdtValorAlterado = "";
    /**
     * Anchor view for the undo Snackbar shown after a typed row is removed.
     */
    private FrameLayout painelPoliticas;

    private RecyclerViewDescAcresAdapter adapter;
    /**
     * Overlay shown while saving. Its empty click listener makes it consume taps, so the views
     * beneath it do not react during the save.
     */
    private FrameLayout painelProgressSalvando;

    public abstract void inicializar() throws Exception;

    /**
     * Called first by init, before any dialog view exists. Whatever it places in cenarioPoliticas
     * ends up ahead of the trailing entry that mapearCampos appends.
     */
    public abstract void carregarPoliticasEnquadradas() throws Exception;

    /**
     * Each setter returns this, so the dialog can be configured in one chained expression before
     * it is initialized.
     */
    public CustomDialogPoliticaDescAcres setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CustomDialogPoliticaDescAcres setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public CustomDialogPoliticaDescAcres setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public CustomDialogPoliticaDescAcres setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public CustomDialogPoliticaDescAcres setQtdeJaAdicionada(double qtdeJaAdicionada) {
        this.qtdeJaAdicionada = qtdeJaAdicionada;
        return this;
    }

    public CustomDialogPoliticaDescAcres setOnSalvarPoliticasDescAcres(final OnSalvarDescAcres onSalvarPoliticasDescAcres) {
        this.onSalvarPoliticasDescAcres = onSalvarPoliticasDescAcres;
        return this;
    }

    public CustomDialogPoliticaDescAcres setExecutarAposSalvar(Runnable executarAposSalvar) {
        this.executarAposSalvar = executarAposSalvar;
        return this;
    }

    public CustomDialogPoliticaDescAcres setValorBaseInicial(double valorBaseInicial) {
        this.valorBaseInicial = valorBaseInicial;
        return this;
    }

    /**
     * The order matters. Scenarios must be loaded before mapearCampos appends the trailing entry
     * and computes the empty-list message and footer total, and myDialog exists only once
     * mapearCampos has run.
     */
    protected void init() throws Exception {
        carregarPoliticasEnquadradas();
        mapearCampos();
        myDialog.show();
    }

    protected void mapearCampos() {

        // Appended after the loaded scenarios so that it is the last element.
        // adicionarNovoRowVazia inserts at size()-1 and calcularPoliticasPosteriores stops at
        // size()-1, and both rely on this.
        cenarioPoliticas.add(new CenarioPoliticaDePreco(true,false));

        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_politica_desconto_acrescimo, null);
        myDialog = new Dialog(activity, R.style.CustomDialog);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(viewDialog);
        myDialog.setCancelable(false);
        painelPoliticas = myDialog.findViewById(R.id.painelPoliticas);
        painelProgressSalvando = myDialog.findViewById(R.id.painelProgressSalvando);
        // A clickable view consumes the touches it receives, so this no-op listener blocks
        // interaction with the rows while the save overlay is visible.
        painelProgressSalvando.setOnClickListener(v->{});

        // Stretches the dialog to the full screen width while keeping the window's current height.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = myDialog.getWindow().getAttributes().height;
        myDialog.getWindow().setLayout(width, height);

        tvValorTotal = myDialog.findViewById(R.id.tvValorTotal);
        MyButton btnSalvar = myDialog.findViewById(R.id.btnSalvar);
        MyButton btnCancelar = myDialog.findViewById(R.id.btnCancelar);

        LinearLayout painelValorTotalRodape = myDialog.findViewById(R.id.painelValorTotalRodape);
        if (politicaAplicacao.isAplicaPedidoRateioNoItem())
            ViewUtils.ocultarView(painelValorTotalRodape);
        else
            ViewUtils.exibirView(painelValorTotalRodape);

        Util.InflarCabecalho(activity, viewDialog, RString.obter(R.string.desconto_acrescimo));

        // Must run after setContentView, because it looks up the message view inside myDialog.
        atualizarTextviewNenhumaPoliticaEncontrada();

        //RECYCLERVIEW
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView = myDialog.findViewById(R.id.listView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerViewDescAcresAdapter(activity);
        recyclerView.setAdapter(adapter);

        //SWIPE
        SwipeToDeleteDescAcresCallback swipeToDeleteCallback = new SwipeToDeleteDescAcresCallback(activity, cenarioPoliticas) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                removerDescontoAcrescimoDigitado(viewHolder);
            }
        };
        // Swiping a row runs the same removal as the row's delete button. The callback also
        // receives cenarioPoliticas.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        btnSalvar.setOnClickListener(v -> onClickSalvar());
        btnCancelar.setOnClickListener(v -> myDialog.dismiss());

        // With editing locked, the save button is removed and Cancel becomes a Close button; each
        // row also disables its own inputs when bound.
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            btnSalvar.setVisibility(View.GONE);
            btnCancelar.setText(RString.obter(R.string.fechar));
        }

        // The window pans instead of resizing when the keyboard opens, which keeps the focused
        // value field visible.
        myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        myDialog.setOnCancelListener(dialog -> dialog.dismiss());

        // Initial footer value: the last valid scenario's calculated value, or valorBaseInicial
        // when there is none.
        atualizarValorTotalRodape();
    }

    private void atualizarTextviewNenhumaPoliticaEncontrada() {
        TextView textView = myDialog.findViewById(R.id.tvNenhumaPoliticaEncontrada);
        // The message appears only when no valid scenario exists and the configuration also
        // forbids adding rules manually. When manual rules are allowed, the user can still add a
        // row, so the message stays hidden.
        if (obterUltimoCenarioValido() == null && ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().naoPermiteAddRegraManual()){
            ViewUtils.exibirView(textView);
        }else{
            ViewUtils.ocultarView(textView);
        }
    }

    /**
     * Saves through BackgroundTask. The progress overlay is shown first. doInBackground then
     * validates and serializes the scenarios and calls the callback. Finally, onPostExecute hides
     * the overlay and either shows the error or runs executarAposSalvar and closes the dialog.
     */
    protected void onClickSalvar() {

        new BackgroundTask(activity) {

            @Override
            public void onPreExecute() {
                br.com.fennofen.demander.infraestrutura.util.ViewUtils.exibirViewComAnimacao(painelProgressSalvando);
            }

            @Override
            public Object doInBackground() {
                try {
                    JSONArray array = new JSONArray();
                    for (CenarioPoliticaDePreco cenarioPolitica : cenarioPoliticas) {
                        // Null entries and entries flagged invalid, or invalid after typing, are
                        // left out of the JSON and are not validated.
                        if (cenarioPolitica == null || cenarioPolitica.isPoliticaInvalida() || cenarioPolitica.isPoliticaDigitadaInvalida())
                            continue;
                        // Validation may throw. The exception is returned from doInBackground
                        // instead of propagating, the callback below is not reached, and
                        // onPostExecute shows the error while the dialog stays open.
                        new ValidacaoValorAplicadoDescAcres()
                                .setCenario(cenarioPolitica)
                                .executar();

                        cenarioPolitica.salvarValoresAplicadosCalculados();
                        array.put(cenarioPolitica.toJSONObject());
                    }

                    // The callback receives every serialized scenario, together with the same
                    // final unit value shown in the footer.
                    onSalvarPoliticasDescAcres.onSalvar(array.toString(), obterValorUnitarioFinal());
                    return null;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            public void onPostExecute(Object resultado) {
                br.com.fennofen.demander.infraestrutura.util.ViewUtils.ocultarViewComAnimacao(painelProgressSalvando);
                // A non-null result is always the exception caught in doInBackground.
                if (resultado != null) {
                    MetodosBaseActivity.ExibeExceptionAlert(activity, (Exception) resultado);
                } else {
                    // executarAposSalvar is optional and runs before the dialog is dismissed.
                    if (executarAposSalvar != null)
                        executarAposSalvar.run();

                    myDialog.dismiss();
                }
            }
        }.executar();
    }

    private void atualizarValorTotalRodape() {
        ViewUtils.preencherTextView(tvValorTotal, Formatacao.FormatarMoeda(obterValorUnitarioFinal()));
    }

    /**
     * Example: with valorBaseInicial 20.00 and a last valid scenario calculated at 18.00, the
     * result is 18.00. With no valid scenario, the result is 20.00.
     */
    private double obterValorUnitarioFinal() {
        CenarioPoliticaDePreco cenario = obterUltimoCenarioValido();
        if (cenario != null) {
            return cenario.getValorCalculado();
        } else {
            return valorBaseInicial;
        }
    }

    /**
     * All three sections are reset because holders are recycled. The add panel is shown only when
     * manual rules are allowed and the order is not locked.
     */
    private void addRowBotaoAdicionar(RecyclerViewDescAcresAdapter.ViewHolder holder) {
        holder.cardPolitica.setVisibility(View.GONE);
        holder.cardPoliticasResumo.setVisibility(View.GONE);
        holder.painelBotaoAdicionar.setVisibility(View.GONE);

        if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().permiteAddRegraManual()) {
            if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                holder.painelBotaoAdicionar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the order summary card with one row per order-level entry (icon, label and
     * calculation), a title chosen by whether discounts, surcharges or both occur, and the last
     * calculated value as the unit price. The card is hidden when the JSON yields no entries.
     */
    private void addRowResumoDescAcresPedido(RecyclerViewDescAcresAdapter.ViewHolder holder) throws Exception {
        holder.cardPoliticasResumo.setVisibility(View.VISIBLE);
        holder.cardPolitica.setVisibility(View.GONE);
        holder.painelBotaoAdicionar.setVisibility(View.GONE);

        // Reads the order-level entries from the order being edited, not from cenarioPoliticas.
        List<CenarioPoliticaDePreco> itens = CenarioPoliticaDePreco.fromStringJSONArray(PedidoEmEdicao.getInstance().getJsonDescontosAcrescimos());
        if (itens.isEmpty()) {
            holder.cardPoliticasResumo.setVisibility(View.GONE);
            return;
        }

        // Clears rows left by an earlier bind of this holder before adding them again.
        holder.painelRowsPoliticasResumo.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        double valorUltimo = 0;
        boolean temDesconto = false;
        boolean temAcrescimo = false;
        for (CenarioPoliticaDePreco cenario : itens) {
            // Once a discount or surcharge has been seen, its flag stays true for the rest of the
            // loop.
            if (!temDesconto)
                temDesconto = cenario.getPoliticaDescAcresTipo().isDescontoSelecionado();

            if (!temAcrescimo)
                temAcrescimo = cenario.getPoliticaDescAcresTipo().isAcrescimoSelecionado();

            View rowView = inflater.inflate(R.layout.desc_acres_row_resumo, null);

            TextView tvDescN3Pedido = rowView.findViewById(R.id.tvDescN3Pedido);
            // When the observation is empty, this text is replaced below by the manual discount or
            // manual surcharge label.
            tvDescN3Pedido.setText(String.format("%s - %s", cenario.obterDescricaoIdentificacao(), cenario.getObservacao()));

            TextView tvCalculo = rowView.findViewById(R.id.tvCalculo);
            // Shows the base, a minus sign for discounts or a plus sign otherwise, the applied
            // percentage as a positive value, and the resulting value.
            tvCalculo.setText(String.format("%s %s %s -> %s  "
                    , Formatacao.FormatarMoeda(cenario.getValorBase())
                    , cenario.getPoliticaDescAcresTipo().isDescontoSelecionado() ? "-" : "+"
                    , Formatacao.FormatarPercentual(cenario.getValorAplicadoPositivo())
                    , Formatacao.FormatarMoeda(cenario.getValorCalculado())
            ));

            ImageView ivDescAcres = rowView.findViewById(R.id.ivDescAcres);
            if (cenario.getPoliticaDescAcresTipo().isDescontoSelecionado()) {
                ivDescAcres.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.desconto_verde));
                if (Util.isEmpty(cenario.getObservacao()))
                    tvDescN3Pedido.setText(R.string.desconto_manual);
            } else {
                ivDescAcres.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.acrescimo));
                if (Util.isEmpty(cenario.getObservacao()))
                    tvDescN3Pedido.setText(R.string.acrescimo_manual);
            }

            // The entries are chained, so the last one's calculated value is the order-level unit
            // value.
            valorUltimo = cenario.getValorCalculado();
            holder.painelRowsPoliticasResumo.addView(rowView);
        }

        if (temDesconto && temAcrescimo)
            holder.tvTituloPoliticasPedido.setText(R.string.descontos_acrescimos_do_pedido);
        else if (temDesconto)
            holder.tvTituloPoliticasPedido.setText(R.string.descontos_do_pedido);
        else if (temAcrescimo)
            holder.tvTituloPoliticasPedido.setText(R.string.acrescimos_do_pedido);

        holder.tvValorUnitarioResumo.setText(Formatacao.FormatarMoeda(valorUltimo));
        // Every bind of this row overwrites valorBaseInicial, so the fallback value and a newly
        // added first row start from the order-level value. The footer is refreshed to match.
        valorBaseInicial = valorUltimo;
        atualizarValorTotalRodape();
    }

    /**
     * Binds an editable scenario row. It fills the title, type, description, base, calculated
     * value and allowed range, then attaches fresh listeners that write back into cenarioPoliticas
     * and recalculate the chain, and applies the lock rules last.
     */
    private void addRowDescontoAcrescimo(final RecyclerViewDescAcresAdapter.ViewHolder holder, final int posicao) {

        final CenarioPoliticaDePreco cenario = cenarioPoliticas.get(posicao);

        holder.painelBotaoAdicionar.setVisibility(View.GONE);
        holder.cardPoliticasResumo.setVisibility(View.GONE);
        holder.cardPolitica.setVisibility(View.VISIBLE);

        MySpinnerDescontoAcrescimo spDescontoAcrescimo = holder.spTipoAplica;
        MyEditText edtDescricao = holder.edtDescricao;
        MyDoubleEditText edtValor = holder.edtValor;
        TextView tvTituloPolitica = holder.tvTituloPolitica;

        // The holder may have been used for another position. The old listeners, found through the
        // view tags, are detached before the fields are filled, so the setText calls below cannot
        // write into or recalculate the previous row's scenario.
        spDescontoAcrescimo.setOnItemSelectedListener(null);
        TextWatcher tagObtido = (TextWatcher) edtValor.getTag();
        if (tagObtido != null)
            edtValor.removeTextChangedListener(tagObtido);

        TextWatcher descricaoTagAntiga = (TextWatcher) edtDescricao.getTag();
        if (descricaoTagAntiga != null)
            edtDescricao.removeTextChangedListener(descricaoTagAntiga);

        tvTituloPolitica.setText(cenario.obterDescricaoIdentificacao());
        edtDescricao.setText(cenario.getObservacao());
        spDescontoAcrescimo.selecionar(cenario.politicaDescAcresTipo);
        holder.tvValorBase.setText(String.format(RString.obter(R.string.base_xx), br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais(cenario.getValorBase(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto())));
        holder.tvValorUnitarioCalculado.setText(String.format(RString.obter(R.string.calculado_xx), br.com.fennofen.framework.util.Formatacao.FormatarMoedaPorCasasDecimais(cenario.getValorCalculado(), Util.getClienteFennofen().getQtdeCasasDecimaisProduto())));

        // Java evaluates this as (neither CADASTRO_WS nor CADASTRO_WS_ALTERADO) || min == max. The
        // range is therefore hidden for rows not in those statuses and for rows whose bounds are
        // equal.
        if (cenario.statusPoliticaDePreco != StatusPoliticaDePreco.CADASTRO_WS && cenario.statusPoliticaDePreco != StatusPoliticaDePreco.CADASTRO_WS_ALTERADO || cenario.getMinimo() == cenario.getMaximo()) {
            holder.tvValorMin.setVisibility(View.GONE);
            holder.tvValorMax.setVisibility(View.GONE);
        } else {

            // A bound at or below zero is colored dark green and a positive bound red, while the
            // text shows each bound's positive magnitude.
            if (cenario.getMinimo() <= 0) {
                holder.tvValorMin.setTextColor(activity.getResources().getColor(R.color.verde_escuro));
            } else {
                holder.tvValorMin.setTextColor(activity.getResources().getColor(R.color.vermelho));
            }

            if (cenario.getMaximo() <= 0) {
                holder.tvValorMax.setTextColor(activity.getResources().getColor(R.color.verde_escuro));
            } else {
                holder.tvValorMax.setTextColor(activity.getResources().getColor(R.color.vermelho));
            }

            final String valorMin = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarPercentualSemZeros(cenario.getMinimoPositivo());
            final String valorMax = br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarPercentualSemZeros(cenario.getMaximoPositivo());
            holder.tvValorMin.setVisibility(View.VISIBLE);
            holder.tvValorMax.setVisibility(View.VISIBLE);
            holder.tvValorMin.setText(valorMin);
            holder.tvValorMax.setText(valorMax);
        }

        // Only rows the user typed (DIGITADO) can be deleted, and only while the order is
        // editable.
        if (cenario.statusPoliticaDePreco == StatusPoliticaDePreco.DIGITADO && !PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            holder.btnExcluir.setVisibility(View.VISIBLE);
        else
            holder.btnExcluir.setVisibility(View.GONE);

        // If this row was the last one typed in, focus and the raw typed text come back with the
        // cursor at the end, instead of the formatted value. This runs before the new watcher is
        // attached, so restoring the text does not trigger another recalculation.
        if (posicaoEdtValorAlterado == posicao) {
            edtValor.requestFocus();
            edtValor.setText(textoEdtValorAlterado);
            edtValor.setSelection(edtValor.getText().length());
        } else {
            edtValor.setValue(cenario.getValorAplicadoPositivo());
        }

        // posicao is captured at bind time. After insertions or removals, the affected rows are
        // rebound by the notify calls, which replaces these watchers with ones holding the new
        // index.
        TextWatcher descricaoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cenarioPoliticas.get(posicao).setObservacao(edtDescricao.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtDescricao.setTag(descricaoWatcher);
        edtDescricao.addTextChangedListener(descricaoWatcher);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text ending in a decimal separator is an unfinished number. For example, "12,"
                // is skipped, while "12,5" recalculates this row and the rows that follow it.
                if (!s.toString().endsWith(".") && !s.toString().endsWith(","))
                    calcularEAtualizarItensDaListagem(posicao, cenarioPoliticas.get(posicao).getValorBase());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recorded after each change, so the rebind caused by the recalculation puts back
                // exactly what was typed.
                posicaoEdtValorAlterado = posicao;
                textoEdtValorAlterado = edtValor.getText().toString();
            }
        };
        edtValor.setTag(textWatcher);
        edtValor.addTextChangedListener(textWatcher);

        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // While the component reports its first execution nothing changes. After that, a
                // new selection is stored as the scenario's type, the title follows it, and the
                // chain is recalculated from this row.
                if (spDescontoAcrescimo.isPrimeiraExecucaoComponente())
                    return;

                CenarioPoliticaDePreco cenario = cenarioPoliticas.get(posicao);
                cenario.setTipoValorPoliticaDePreco(spDescontoAcrescimo.obterSelecionado());
                tvTituloPolitica.setText(cenario.obterDescricaoIdentificacao());
                calcularEAtualizarItensDaListagem(posicao, cenarioPoliticas.get(posicao).getValorBase());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        spDescontoAcrescimo.setTag(onItemSelectedListener);
        spDescontoAcrescimo.setOnItemSelectedListener(onItemSelectedListener);

        // For rows loaded from the service, the value is fixed when min equals max, the type can
        // change unless the scenario blocks it, and the description is read-only.
        if (cenario.getStatusPoliticaDePreco().isStatusCadastradoWS()) {
            if (cenario.isValoresMinMaxIguais())
                edtValor.setEnabled(false);

            spDescontoAcrescimo.setEnabled(!cenario.bloquearDescontoAcrescimo());
            edtDescricao.setEnabled(false);
        }

        // The scenario keeps these widgets. calcularPolitica reads the typed value and the spinner
        // selection from them, so a row must have been bound before it can be calculated.
        cenario.setEdtDescricao(edtDescricao);
        cenario.setSpDescontoAcrescimo(spDescontoAcrescimo);
        cenario.setEdtValor(edtValor);

        // Applied last, so a locked order overrides every enabling decision made above.
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            spDescontoAcrescimo.setEnabled(false);
            edtValor.setEnabled(false);
            edtDescricao.setEnabled(false);
        }
    }


    /**
     * Creates a typed percentage discount row with applied value 0. Its base and calculated value
     * equal the last valid scenario's calculated value, or valorBaseInicial, so adding it leaves
     * the total unchanged.
     */
    private void adicionarNovoRowVazia() {
        CenarioPoliticaDePreco cenario = new CenarioPoliticaDePreco();
        CenarioPoliticaDePreco ultimoCenario = obterUltimoCenarioValido();

        if (ultimoCenario != null) {
            cenario.setValorBase(ultimoCenario.getValorCalculado());
            cenario.setValorCalculado(ultimoCenario.getValorCalculado());
        } else {
            cenario.setValorBase(valorBaseInicial);
            cenario.setValorCalculado(valorBaseInicial);
        }

        cenario.setPoliticaAplicacao(politicaAplicacao);
        cenario.setValorAplicado(0);
        cenario.setStatusPoliticaDePreco(StatusPoliticaDePreco.DIGITADO);
        cenario.setTipoValorPoliticaDePreco(DescontoAcrescimo.PERC_DESCONTO);

        // Inserts just before the trailing entry. Example: with 3 entries, the new row goes to
        // index 2 and the trailing entry moves to index 3.
        int posicao = cenarioPoliticas.size() - 1;
        cenarioPoliticas.add(posicao,cenario);
        // Clears the last-typed position so that no row restores previously typed text on its next
        // bind.
        posicaoEdtValorAlterado = -1;
        adapter.notifyItemInserted(posicao);

        atualizarTextviewNenhumaPoliticaEncontrada();
    }

    /**
     * Recalculates one scenario from valorBase and its typed value, stores the base, calculated
     * value and signed applied value, marks edited service rules as changed, and optionally
     * cascades to the following rows.
     */
    private void calcularPolitica(int posicao, double valorBase, boolean executarRecursivo) {

        // Positions after the last valid scenario are not calculated, and neither are null or
        // invalid entries.
        if (posicao > ultimaPosicaoValida())
            return;

        CenarioPoliticaDePreco cenario = cenarioPoliticas.get(posicao);

        if (cenario == null || cenario.isPoliticaInvalida())
            return;

        // The typed value is positive. The value held before this call is reduced to its magnitude
        // because discounts are stored negative, so the two can be compared below.
        double valorAtualDigitado = cenario.edtValor.getValue();
        double valorAplicadhDB = cenario.getValorAplicado();
        if (valorAplicadhDB < 0 || valorAplicadhDB == -0) {
            valorAplicadhDB *= -1;
        }
        // The selected type decides how the base and the typed value combine into the result.
        double resultado = cenario.getPoliticaDescAcresTipo().aplicarCalculoConfigurado(valorBase, valorAtualDigitado);

        cenario.setValorBase(valorBase);
        cenario.setValorCalculado(resultado);

        // Discounts are stored as negative applied values: typing 10 on a discount stores -10,
        // while 0 stays 0.
        if (cenario.getPoliticaDescAcresTipo().isDescontoSelecionado() && valorAtualDigitado != 0)
            valorAtualDigitado *= -1;

        cenario.setValorAplicado(valorAtualDigitado);

        // A CADASTRO_WS rule becomes CADASTRO_WS_ALTERADO when the spinner type differs from the
        // scenario's type, or when the typed magnitude differs from the previous one. For example,
        // a previous value of -5 and a typed 7 marks it as changed.
        if (cenario.getSpDescontoAcrescimo().obterSelecionado() != cenario.getPoliticaDescAcresTipo() && cenario.getStatusPoliticaDePreco() == StatusPoliticaDePreco.CADASTRO_WS) {
            cenario.setStatusPoliticaDePreco(StatusPoliticaDePreco.CADASTRO_WS_ALTERADO);
        }

        if (valorAplicadhDB != Math.abs(valorAtualDigitado) && cenario.getStatusPoliticaDePreco() == StatusPoliticaDePreco.CADASTRO_WS) {
            cenario.setStatusPoliticaDePreco(StatusPoliticaDePreco.CADASTRO_WS_ALTERADO);
        }

        if (executarRecursivo) {
            calcularPoliticasPosteriores(posicao);
        }
    }

    /**
     * Each following row's base is its predecessor's calculated value. For example, if the edited
     * row ends at 90.00, the next row is recalculated on 90.00 and its result feeds the row after
     * it.
     */
    private void calcularPoliticasPosteriores(int posicaoAnterior) {
        double anterior = cenarioPoliticas.get(posicaoAnterior).getValorCalculado();

        // Stops before the last element, the trailing entry. A row that calcularPolitica skips
        // still passes its current calculated value to the next row.
        for (int i = posicaoAnterior + 1; i < cenarioPoliticas.size() - 1; i++) {
            calcularPolitica(i, anterior, false);
            anterior = cenarioPoliticas.get(i).getValorCalculado();
        }
    }

    /**
     * Handles both the swipe and the delete button. Errors during removal are shown in an alert.
     */
    private void removerDescontoAcrescimoDigitado(RecyclerView.ViewHolder viewHolder) {
        try {
            final int posicaoRemovida = viewHolder.getAdapterPosition();
            final CenarioPoliticaDePreco cenarioRemovido = cenarioPoliticas.get(posicaoRemovida);

            cenarioPoliticas.remove(posicaoRemovida);

            // The row that moves into the removed position is recalculated on the removed row's
            // base, so the chain closes the gap. For example, removing a row that took 100.00 to
            // 90.00 makes the next row start again from 100.00.
            calcularEAtualizarItensDaListagemAposRemocao(posicaoRemovida, cenarioRemovido.getValorBase());

            // Only user-typed rows stay removed; they get an undo Snackbar on AppCompatActivity
            // hosts and a toast elsewhere. Other rows are reinserted at once and recalculated, so
            // swiping them has no lasting effect.
            if (cenarioRemovido.getStatusPoliticaDePreco().isStatusDigitado()) {
                if (activity instanceof AppCompatActivity) {
                    Snackbar snackbar = Snackbar.make(painelPoliticas, String.format("%s removido.", cenarioRemovido.obterDescricaoIdentificacao()), Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.desfazer, v -> {
                        // Undo reinserts the row at its original index and recalculates the chain
                        // from there, using the row's own base.
                        cenarioPoliticas.add(posicaoRemovida,cenarioRemovido);
                        calcularEAtualizarItensDaListagemAposInsercao(posicaoRemovida, cenarioRemovido.getValorBase());
                    });
                    ((Button) snackbar.getView().findViewById(br.com.fennofen.framework.R.id.snackbar_action)).setBackground(null);
                    snackbar.setBackgroundTint(Color.BLACK);
                    snackbar.setActionTextColor(Color.YELLOW);
                    snackbar.show();
                } else {
                    MyToast.longoComFundoPreto(String.format("%s removido.", cenarioRemovido.obterDescricaoIdentificacao()), Gravity.BOTTOM);
                }
            } else {
                MyToast.longoComFundoPreto(RString.obter(R.string.politicas_configuradas_nao_podem_ser_removidas), Gravity.BOTTOM);
                cenarioPoliticas.add(posicaoRemovida,cenarioRemovido);
                calcularEAtualizarItensDaListagemAposInsercao(posicaoRemovida, cenarioRemovido.getValorBase());
            }

        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Scans from the end for the last non-null scenario that is not flagged invalid, and returns
     * -1 when there is none, for example when the list is empty.
     */
    private int ultimaPosicaoValida() {
        int i;
        for (i = cenarioPoliticas.size() - 1; i >= 0; i--) {
            CenarioPoliticaDePreco cenarioPolitica = cenarioPoliticas.get(i);
            if (cenarioPolitica != null && !cenarioPolitica.isPoliticaInvalida())
                break;
        }

        return i;
    }

    private CenarioPoliticaDePreco obterUltimoCenarioValido() {
        int posicao = ultimaPosicaoValida();
        // Turns the -1 result into null, which callers treat as "use valorBaseInicial".
        if (posicao >= 0 && posicao < cenarioPoliticas.size()) {
            return cenarioPoliticas.get(posicao);
        }
        return null;
    }

    /**
     * Recalculates from posicao onward and refreshes that row. When it is not the last valid row,
     * it also refreshes the range up to the last valid row, then updates the footer. Example:
     * posicao 1 with last valid 3 refreshes 3 rows, indexes 1 to 3.
     */
    private void calcularEAtualizarItensDaListagem(int posicao, double valorBase) {
        try {
            calcularPolitica(posicao, valorBase, true);
            adapter.notifyItemChanged(posicao);

            if (posicao < ultimaPosicaoValida()) //se nao for o ultimo da lista atualiza as proximas pois podem ser impactadas
                adapter.notifyItemRangeChanged(posicao, ultimaPosicaoValida() - posicao + 1);
            atualizarValorTotalRodape();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Same flow as calcularEAtualizarItensDaListagem, but it announces a removal. posicao already
     * holds the row that followed the removed one.
     */
    private void calcularEAtualizarItensDaListagemAposRemocao(int posicao, double valorBase) {
        try {
            calcularPolitica(posicao, valorBase, true);
            adapter.notifyItemRemoved(posicao);

            if (posicao < ultimaPosicaoValida()) //se nao for o ultimo da lista atualiza as proximas pois podem ser impactadas
                adapter.notifyItemRangeChanged(posicao, ultimaPosicaoValida() - posicao + 1);
            atualizarValorTotalRodape();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Same flow, but it announces the row inserted at posicao.
     */
    private void calcularEAtualizarItensDaListagemAposInsercao(int posicao, double valorBase) {
        try {
            calcularPolitica(posicao, valorBase, true);
            adapter.notifyItemInserted(posicao);

            if (posicao < ultimaPosicaoValida()) //se nao for o ultimo da lista atualiza as proximas pois podem ser impactadas
                adapter.notifyItemRangeChanged(posicao, ultimaPosicaoValida() - posicao + 1);
            atualizarValorTotalRodape();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Every row uses one layout. Binding shows the section the scenario asks for and hides the
     * others, since any holder can be reused for another kind of row.
     */
    public class RecyclerViewDescAcresAdapter extends RecyclerView.Adapter<RecyclerViewDescAcresAdapter.ViewHolder> {

        private final LayoutInflater mInflater;

        RecyclerViewDescAcresAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewDescAcresAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowItem = mInflater.inflate(R.layout.desc_acres_desconto_acrescimo, parent, false);
            return new RecyclerViewDescAcresAdapter.ViewHolder(rowItem);
        }

        @Override
        public void onBindViewHolder(RecyclerViewDescAcresAdapter.ViewHolder holder, int posicao) {
            try {
                // The summary check comes first, then the add-button check, and every other entry
                // is an editable scenario row.
                if (cenarioPoliticas.get(posicao).isResumoPolitica())
                    addRowResumoDescAcresPedido(holder);
                else if (cenarioPoliticas.get(posicao).isBotaoAdicionar())
                    addRowBotaoAdicionar(holder);
                else
                    addRowDescontoAcrescimo(holder, posicao);

            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(activity, e);
            }

        }

        @Override
        public int getItemCount() {
            // The count includes the trailing entry.
            return cenarioPoliticas.size();
        }

        /**
         * Holds the views of all three sections, so a recycled holder can be rebound as any kind
         * of row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout painelBotaoAdicionar;
            public MyButton btnAddNovo;

            public CardView cardPoliticasResumo;
            public LinearLayout painelRowsPoliticasResumo;
            public TextView tvTituloPoliticasPedido;
            public TextView tvValorUnitarioResumo;

            public CardView cardPolitica;
            public TextView tvTituloPolitica;
            public MySpinnerDescontoAcrescimo spTipoAplica;
            public TextView tvValorMin;
            public TextView tvValorMax;
            public ImageButton btnExcluir;

            public TextView tvValorUnitarioCalculado;
            public TextView tvValorBase;
            public MyEditText edtDescricao;
            public MyDoubleEditText edtValor;

            ViewHolder(View itemView) {
                super(itemView);
                painelBotaoAdicionar = itemView.findViewById(R.id.painelBotaoAdicionar);
                btnAddNovo = itemView.findViewById(R.id.btnAddNovo);
                // Adds a new row before the trailing entry.
                btnAddNovo.setOnClickListener(v -> adicionarNovoRowVazia());

                // The button's visibility is decided once per holder from the configuration, while
                // addRowBotaoAdicionar toggles the surrounding panel on each bind.
                if (ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().naoPermiteAddRegraManual()) {
                    btnAddNovo.setVisibility(View.GONE);
                } else {
                    btnAddNovo.setVisibility(View.VISIBLE);
                }

                cardPoliticasResumo = itemView.findViewById(R.id.cardPoliticasResumo);
                painelRowsPoliticasResumo = itemView.findViewById(R.id.painelRowsPoliticasResumo);
                tvTituloPoliticasPedido = itemView.findViewById(R.id.tvTituloPoliticasPedido);
                tvValorUnitarioResumo = itemView.findViewById(R.id.tvValorUnitarioResumo);

                cardPolitica = itemView.findViewById(R.id.cardPolitica);
                tvTituloPolitica = itemView.findViewById(R.id.tvTituloPolitica);
                spTipoAplica = itemView.findViewById(R.id.spTipoAplica);
                tvValorMin = itemView.findViewById(R.id.tvValorMin);
                tvValorMax = itemView.findViewById(R.id.tvValorMax);
                btnExcluir = itemView.findViewById(R.id.btnExcluir);
                // Uses the same removal path as a swipe.
                btnExcluir.setOnClickListener(v -> removerDescontoAcrescimoDigitado(this));
                tvValorUnitarioCalculado = itemView.findViewById(R.id.tvValorUnitarioCalculado);
                tvValorBase = itemView.findViewById(R.id.tvValorBase);
                edtDescricao = itemView.findViewById(R.id.edtDescricao);
                edtValor = itemView.findViewById(R.id.edtValor);

                // The keyboard shows a Done action on both text fields.
                edtDescricao.setImeOptions(EditorInfo.IME_ACTION_DONE);
                edtValor.setImeOptions(EditorInfo.IME_ACTION_DONE);

            }
        }

    }

}

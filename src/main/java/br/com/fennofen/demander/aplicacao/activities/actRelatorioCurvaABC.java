/*
 * Runs a ranked (ABC curve) report screen. The user picks a report type, a measure (value,
 * quantity, net or gross weight), a period and, for managers, a seller, and a background task
 * loads the ranked rows from RelatorioCurvaABCDAO. The report type position and the measure base
 * add up to one integer code, and that code selects the DAO query. After loading, the sum of all
 * row values is shown in the footer and used by the row adapter for each row's percentage. The
 * loaded list can then be printed or opened as PDF through ImpressaoRelatoriosController, capped
 * at a maximum row count for each action.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.FaturamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.RelatorioCurvaABCDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioCurvaABC;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.data.IntervaloDatas;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.relatorios.ImpressaoRelatoriosController;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds the report state shared by the inner adapter and task: the inherited lista, the sum in
 * valorTotal and the text filter of the last search.
 */
public class actRelatorioCurvaABC extends actPesquisaPadrao<ItemRelatorioCurvaABC> {

    /**
     * Each report code is a measure base plus the zero-based position of the report type in
     * spTipoConsulta. The hundreds pick value, quantity, net weight or gross weight, and the units
     * pick client through seller. For example, gross weight by city is 300 + 3 = 303.
     */
    private static final int
            VALOR_POR_CLIENTE = 0
            , VALOR_POR_PRODUTO = 1
            , VALOR_POR_GRUPO = 2
            , VALOR_POR_CIDADE = 3
            , VALOR_POR_FORMA_PAG = 4
            , VALOR_POR_COND_PAG = 5
            , VALOR_POR_ESTADO = 6
            , VALOR_POR_MES = 7
            , VALOR_POR_TIPO_PEDIDO = 8
            , VALOR_POR_VENDEDOR = 9
            , QTDE_POR_CLIENTE = 100
            , QTDE_POR_PRODUTO = 101
            , QTDE_POR_GRUPO = 102
            , QTDE_POR_CIDADE = 103
            , QTDE_POR_FORMA_PAG = 104
            , QTDE_POR_COND_PAG = 105
            , QTDE_POR_ESTADO = 106
            , QTDE_POR_MES = 107
            , QTDE_POR_TIPO_PEDIDO = 108
            , QTDE_POR_VENDEDOR = 109
            , PESO_LIQUIDO_POR_CLIENTE = 200
            , PESO_LIQUIDO_POR_PRODUTO = 201
            , PESO_LIQUIDO_POR_GRUPO = 202
            , PESO_LIQUIDO_POR_CIDADE = 203
            , PESO_LIQUIDO_POR_FORMA_PAG = 204
            , PESO_LIQUIDO_POR_COND_PAG = 205
            , PESO_LIQUIDO_POR_ESTADO = 206
            , PESO_LIQUIDO_POR_MES = 207
            , PESO_LIQUIDO_POR_TIPO_PEDIDO = 208
            , PESO_LIQUIDO_POR_VENDEDOR = 209
            , PESO_BRUTO_POR_CLIENTE = 300
            , PESO_BRUTO_POR_PRODUTO = 301
            , PESO_BRUTO_POR_GRUPO = 302
            , PESO_BRUTO_POR_CIDADE = 303
            , PESO_BRUTO_POR_FORMA_PAG = 304
            , PESO_BRUTO_POR_COND_PAG = 305
            , PESO_BRUTO_POR_ESTADO = 306
            , PESO_BRUTO_POR_MES = 307
            , PESO_BRUTO_POR_TIPO_PEDIDO = 308
            , PESO_BRUTO_POR_VENDEDOR = 309;

    /**
     * Bases of the four measures. obterInformacaoAListarSelecionada multiplies the spInfoListar
     * position by 100, so positions 0 to 3 yield exactly these values.
     */
    private static final int MASK_VALOR = 0
            , MASK_QTDE = 100
            , MASK_PESO_LIQUIDO = 200
            , MASK_PESO_BRUTO = 300;

    /**
     * These are the codes of the appended "faturado" option. With the full list (positions 0 to
     * 9), it sits at position 10, giving 10 and 110. MapearCampos sets them for the logged seller:
     * 9 and 109 when he is not a sales manager.
     */
    private static int VALOR_FATURADO_POR_CLIENTE = 9 + 1
            , QTDE_FATURADO_POR_CLIENTE = 9 + 100 + 1;

    /**
     * spPeriodo is read by its displayed text, spTipoConsulta and spInfoListar by position, and
     * spVendedor by position as an index into listaVendedores.
     */
    private Spinner spPeriodo, spTipoConsulta, spVendedor
            , spInfoListar;
    /**
     * Label of the seller spinner, shown and hidden together with it.
     */
    private TextView tvVendedor;
    private MyDateBox edtInicio, edtFim;
    /**
     * Sum of getValor over the last loaded list, reset on each search. It stays null until the
     * first search finishes. After that it feeds the footer text, the row percentages and the
     * printed footer.
     */
    private Double valorTotal;

    /**
     * Spinner labels in the form "codigo - nome", built in the same order as listaVendedores so
     * one position indexes both.
     */
    private CharSequence[] arrayVendedores;
    private List<Vendedor> listaVendedores;
    /**
     * Text filter of the last search, copied by the background task. A non-empty value makes every
     * row's percentage zero.
     */
    private String filtro;
    private LinearLayout linearCamposFiltro;
    /**
     * btnFiltrar is bound to the btnProcessar view.
     */
    private MyButton btnFiltrar, btnExpandirFiltros, btnVisualizarPDF, btnImprimir;

    /**
     * MapearCampos must run before CriarListaVendedores, because the seller list is pushed into
     * spVendedor and tvVendedor, which are only looked up in MapearCampos. Any failure during
     * setup is caught and shown with ExibeExceptionAlert.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.relatorio_curva_abc);
            inflarCabecalho();
            MapearCampos();
            CriarListaVendedores();

            // The base screen's new-record button has no use here, and the progress bar starts
            // hidden.
            btnNovo.setVisibility(View.GONE);
            pbProcessando.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Checks that a search has produced rows and caps how many go to the output: 400 for PDF, 100
     * for printing. Over the cap, a dialog that cannot be cancelled explains the limit, and only
     * its continue button opens the report with the capped count. Otherwise the whole list goes.
     * For example, 250 rows print as the first 100 after confirmation, while a PDF of them opens
     * at once with all 250.
     */
    private void verificarAbrirRelatorio(final ImpressaoRelatoriosController.AcaoRelatorio _acao) {
        try {
            // An empty or never-loaded list raises an error that the catch below displays, so
            // nothing opens.
            if (lista == null || lista.isEmpty()) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.filtrar_relatorio_antes_ver_pdf));
            }
            int tamanhoMax;
            if (_acao == ImpressaoRelatoriosController.AcaoRelatorio.VISUALIZAR_PDF) {
                tamanhoMax = 400;
            } else {
                tamanhoMax = 100;
            }
            if (lista.size() > tamanhoMax) {
                String mensagem = "";
                // The lambda on the continue button needs an effectively final copy of the cap.
                final int finalTamanhoMax = tamanhoMax;
                switch (_acao) {
                    case IMPRIMIR:
                        mensagem = String.format(getString(R.string.a_impressao_do_relatorio_filtrado_tera_somente_x_registros), finalTamanhoMax);
                        break;
                    case VISUALIZAR_PDF:
                        mensagem = String.format(RString.obter(R.string.o_pdf_do_relatorio_filtrado_exibira_somente_x_registros), finalTamanhoMax);
                        break;
                    // Any other action leaves the message empty but still shows the dialog.
                    default:
                        break;
                }
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(RString.obter(R.string.atencao));
                alert.setMessage(mensagem);
                alert.setCancelable(false);
                // The continue button passes the cap, not the list size, so abrirRelatorio cuts
                // the list down to it.
                alert.setPositiveButton(R.string.continuar, (dialog, which) -> abrirRelatorio(_acao, finalTamanhoMax));
                alert.create().show();
            } else {
                abrirRelatorio(_acao, lista.size());
            }


        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Gathers the report headings and hands the first qtdeItemsExibir rows to
     * ImpressaoRelatoriosController, which performs the print or PDF action. The type, period,
     * seller and measure headings are read from the spinners as they are at this moment.
     */
    private void abrirRelatorio(ImpressaoRelatoriosController.AcaoRelatorio _acaoRelatorio, final int qtdeItemsExibir) {
        try {
            // Devices flagged by MyApplication.isFlutterIncompatible get an error instead of the
            // report.
            if (MyApplication.isFlutterIncompativel()) {
                throw new ETryedExceptionSemSentry(RString.obter(R.string.este_aparelho_incompativel_flutter));
            }
            int tipoFiltro = getTipoFiltroSelecionadoPorNome();
            IntervaloDatas intervaloDatas = new IntervaloDatas(tipoFiltro, edtInicio, edtFim);
            Date dataInicial = intervaloDatas.getDataInicio();
            Date dataFinal = intervaloDatas.getDataFim();
            // A start date whose text contains 1950 is described as having no date filter. Any
            // other range reads "De start até end".
            String descPeriodo = Data.DateToStr(dataInicial).contains("1950") ? "Sem filtro por data" : "De " + Data.DateToStr(dataInicial) + " até " + Data.DateToStr(dataFinal);
            String descVendedor = Util.getVendedorLogado().getCodigoENome();

            // The spinner position indexes listaVendedores directly, because arrayVendedores was
            // built in the same order.
            Vendedor vendedor = listaVendedores.get(spVendedor.getSelectedItemPosition());
            if (vendedor != null && vendedor.getEmail().equals("TODOS")) {
                descVendedor = "Todos vendedores";
            }


            // setListaRelatorio receives a view of the first rows. Both callers pass either the
            // cap when the list is larger or the list size, so the subList bounds hold.
            new ImpressaoRelatoriosController()
                    .setActivity(this)
                    .setTitulo(spTipoConsulta.getSelectedItem().toString())
                    .setDescPeriodo(descPeriodo)
                    .setDescVendedor(descVendedor)
                    .setDescRankingDetalhe(obterDescRankingDetalhe())
                    .setDescRankingResultado(obterDescRankingResultado())
                    .setTipoFormatacaoResultado(obterTipoFormatacaoResultado())
                    .setListaRelatorio(lista.subList(0, qtdeItemsExibir))
                    .setDescRodape(obterDescRodape())
                    .setDescRodapeResultado(valorTotal)
                    .setAcaoRelatorio(_acaoRelatorio)
                    .executar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Column heading for the ranked item, chosen by report type position in the same order as the
     * units of the report codes.
     */
    private String obterDescRankingDetalhe() {
        switch (spTipoConsulta.getSelectedItemPosition()) {
            case 0:
                return "Cliente";
            case 1:
                return "Produto";
            case 2:
                return "Grupo de Produto";
            case 3:
                return "Cidade";
            case 4:
                return "Forma de Pagamento";
            case 5:
                return "Condição de Pagamento";
            case 6:
                return "Estado";
            case 7:
                return "Mês";
            case 8:
                return "Tipo de Pedido";
            // Position 9 is the faturado-by-client entry when the last option was removed for a
            // non-manager, which shows as its code being 9. Otherwise position 9 is the seller
            // report.
            case 9:
                return VALOR_FATURADO_POR_CLIENTE == 9 ? "Cliente" : "Vendedor";
            default:
                return "";
        }
    }

    /**
     * Heading of the result column, from the measure spinner. Position 0 and any unknown position
     * read as value.
     */
    private String obterDescRankingResultado() {

        int maskInfo = obterInformacaoAListarSelecionada();
        switch (maskInfo) {
            case MASK_QTDE:
                return "Qtde";
            case MASK_PESO_LIQUIDO:
                return "Peso Líquido";
            case MASK_PESO_BRUTO:
                return "Peso Bruto";
            default:
                return "Valor";
        }
    }

    /**
     * Label for the footer total, following the same measure rules as the result heading.
     */
    private String obterDescRodape() {

        int maskInfo = obterInformacaoAListarSelecionada();
        switch (maskInfo) {
            case MASK_QTDE:
                return "Qtde total";
            case MASK_PESO_LIQUIDO:
                return "Peso Líquido total";
            case MASK_PESO_BRUTO:
                return "Peso Bruto total";
            default:
                return "Valor total";
        }
    }

    /**
     * Both weights share one number format, while quantity and value each have their own.
     */
    private ImpressaoRelatoriosController.TipoFormatacao obterTipoFormatacaoResultado() {

        int maskInfo = obterInformacaoAListarSelecionada();
        switch (maskInfo) {
            case MASK_QTDE:
                return ImpressaoRelatoriosController.TipoFormatacao.QTDE;
            case MASK_PESO_LIQUIDO:
            case MASK_PESO_BRUTO:
                return ImpressaoRelatoriosController.TipoFormatacao.PESO;
            default:
                return ImpressaoRelatoriosController.TipoFormatacao.VALOR;
        }
    }

    /**
     * Stores the positions of the report type, period and measure spinners after every completed
     * search.
     */
    private void SalvarPreferencias() {
        Preferences.SavePreference(Preferences.Config.PrefRelatorioTipoConsulta, spTipoConsulta.getSelectedItemPosition());
        Preferences.SavePreference(Preferences.Config.PrefRelatorioTipoFiltro, spPeriodo.getSelectedItemPosition());
        Preferences.SavePreference(Preferences.Config.PrefRelatorioInfoListar, spInfoListar.getSelectedItemPosition());
    }

    /**
     * Looks up the filter views, fills the report type and measure spinners and wires the buttons.
     * The report type list depends on the user: a non-manager loses the last entry, and the
     * faturado entry is appended only when FaturamentoDAO reports active billings. The same branch
     * sets the static faturado codes that the search compares against. Every spinner change
     * re-runs the field visibility rules.
     */
    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        spPeriodo = (Spinner) findViewById(R.id.spPeriodo);
        spTipoConsulta = (Spinner) findViewById(R.id.spTipoConsulta);
        tvVendedor = (TextView) findViewById(R.id.tvLblVendedor);
        spVendedor = (Spinner) findViewById(R.id.spVendedor);
        spInfoListar = (Spinner) findViewById(R.id.spInfoListar);
        edtInicio = (MyDateBox) findViewById(R.id.edtInicio);
        edtInicio.setRequired(true);
        edtFim = (MyDateBox) findViewById(R.id.edtFim);
        edtFim.setRequired(true);

        // A resizable copy is needed because entries are removed and appended below.
        String[] opcoesTipoRelatorio = getResources().getStringArray(R.array.opcoes_tipo_relatorio);
        List<String> opcoesTipoRelatorioList = new ArrayList<>();
        Collections.addAll(opcoesTipoRelatorioList, opcoesTipoRelatorio);

        if (!Util.IsVendedorLogadoGerenteDeVendas()) {
            // Sem a última opção, o faturamento passa a ocupar a posição 9
            opcoesTipoRelatorioList.remove(opcoesTipoRelatorio.length - 1);
            VALOR_FATURADO_POR_CLIENTE = 9;
            QTDE_FATURADO_POR_CLIENTE = 9 + 100;
        } else {
            // The codes are static: a manager logged in after a seller gets the full list's codes back.
            VALOR_FATURADO_POR_CLIENTE = 9 + 1;
            QTDE_FATURADO_POR_CLIENTE = 9 + 100 + 1;
        }

        // Appended after the removal, so the entry lands at position 9 without the last option and
        // at 10 with the full list, matching the codes set just above.
        if (FaturamentoDAO.getInstance().ExiteFaturamentosAtivosParaOVendedorOuGerente()) {
            opcoesTipoRelatorioList.add(getString(R.string.Valor_faturado_X_Cliente));
        }
        ArrayAdapter<String> tipoConsultaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, opcoesTipoRelatorioList);
        tipoConsultaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTipoConsulta.setAdapter(tipoConsultaAdapter);
        spTipoConsulta.setOnItemSelectedListener(eventoSelecao);
        spVendedor.setOnItemSelectedListener(eventoSelecao);
        spPeriodo.setOnItemSelectedListener(eventoSelecao);
        // The period spinner starts on its third option.
        spPeriodo.setSelection(2);
        spTipoConsulta.setOnItemSelectedListener(eventoSelecao);

        linearCamposFiltro = (LinearLayout) findViewById(R.id.linearCamposFiltro);

        // The positions of these options times 100 give the masks, so their order must stay value,
        // quantity, net weight, gross weight.
        String[] opcoesInfoListar = getResources().getStringArray(R.array.opcoes_info_listar);
        List<String> opcoesInfoListarList = new ArrayList<>();
        Collections.addAll(opcoesInfoListarList, opcoesInfoListar);

        ArrayAdapter<String> infoListarAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, opcoesInfoListarList);
        infoListarAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spInfoListar.setAdapter(infoListarAdapter);
        spInfoListar.setOnItemSelectedListener(eventoSelecao);

        btnFiltrar = (MyButton) findViewById(R.id.btnProcessar);
        // Filtering collapses the filter panel and brings up the action buttons before the search
        // starts.
        btnFiltrar.setOnClickListener(view -> {
            ocultarBotoesAcoes(false);
            Pesquisar();
        });

        btnExpandirFiltros = (MyButton) findViewById(R.id.btnExpandirFiltros);
        // Reopens the filter panel and hides the print and PDF actions.
        btnExpandirFiltros.setOnClickListener(view -> ocultarBotoesAcoes(true));

        btnImprimir = (MyButton) findViewById(R.id.btnImprimir);
        btnImprimir.setOnClickListener(view -> verificarAbrirRelatorio(ImpressaoRelatoriosController.AcaoRelatorio.IMPRIMIR));

        btnVisualizarPDF = (MyButton) findViewById(R.id.btnVisualizarPDF);
        btnVisualizarPDF.setOnClickListener(view -> verificarAbrirRelatorio(ImpressaoRelatoriosController.AcaoRelatorio.VISUALIZAR_PDF));

        // The base screen's context menu button is hidden, and MontarItensActionMenu supplies no
        // items either.
        btnMenuContexto.setVisibility(View.GONE);

    }

    /**
     * Passing true shows the filter fields and hides the expand, print and PDF buttons. Passing
     * false does the reverse.
     */
    private void ocultarBotoesAcoes(boolean exibirFiltros) {
        btnExpandirFiltros.setVisibility(exibirFiltros ? View.GONE : View.VISIBLE);
        btnImprimir.setVisibility(exibirFiltros ? View.GONE : View.VISIBLE);
        btnVisualizarPDF.setVisibility(exibirFiltros ? View.GONE : View.VISIBLE);
        linearCamposFiltro.setVisibility(exibirFiltros ? View.VISIBLE : View.GONE);

    }

    /**
     * One listener is shared by all four spinners, so any selection change recomputes which filter
     * fields are visible.
     */
    private final AdapterView.OnItemSelectedListener eventoSelecao = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            AjustaVisibilidadeFIltros();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    };

    /**
     * The date boxes appear only for the custom period. Month reports hide the period selector,
     * and month and state reports hide the text filter with its clear button. This matches the DAO
     * calls: the month queries take no period or text, and the state queries take no text.
     */
    private void AjustaVisibilidadeFIltros() {
        int tipoFiltro = getTipoFiltroSelecionadoPorNome();
        int visibilidadeCampo = tipoFiltro == IntervaloDatas.FILTRO_PERSONALIZADO ? View.VISIBLE : View.GONE;

        findViewById(R.id.bgInicial).setVisibility(visibilidadeCampo);

        // The type position is compared with VALOR_POR_MES and VALOR_POR_ESTADO, which equal the
        // month (7) and state (6) positions because the value base is 0.
        boolean filtroPorMes = spTipoConsulta.getSelectedItemPosition() == VALOR_POR_MES;
        findViewById(R.id.lblPeriodo).setVisibility(filtroPorMes ? View.GONE : View.VISIBLE);
        findViewById(R.id.spPeriodo).setVisibility(filtroPorMes ? View.GONE : View.VISIBLE);

        boolean alternarVisibilidadeFiltro = spTipoConsulta.getSelectedItemPosition() == VALOR_POR_ESTADO;
        findViewById(R.id.lblFiltro).setVisibility(!filtroPorMes && !alternarVisibilidadeFiltro ? View.VISIBLE : View.GONE);
        findViewById(R.id.edtDescricao).setVisibility(!filtroPorMes && !alternarVisibilidadeFiltro ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnLimparFiltro).setVisibility(!filtroPorMes && !alternarVisibilidadeFiltro ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the sellers managed by the logged user and builds their labels in list order, so
     * spinner positions map back to listaVendedores.
     */
    private void CriarListaVendedores() {
        listaVendedores = VendedorDAO.getInstance().ListarVendedoresGerenciados();
        arrayVendedores = new CharSequence[listaVendedores.size()];
        for (int aux = 0; aux < listaVendedores.size(); aux++) {
            arrayVendedores[aux] = listaVendedores.get(aux).getCodigo()
                    + " - " + listaVendedores.get(aux).getNome();
        }

        AjustaVisibilidaFiltroVendedor();
    }

    private void AjustaVisibilidaFiltroVendedor() {
        if (Util.IsVendedorLogadoGerenteDeVendas()) {
            tvVendedor.setVisibility(View.VISIBLE);
            spVendedor.setVisibility(View.VISIBLE);
        } else {
            tvVendedor.setVisibility(View.GONE);
            spVendedor.setVisibility(View.GONE);
        }
        ArrayAdapter<CharSequence> vendedoresAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayVendedores);
        vendedoresAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spVendedor.setAdapter(vendedoresAdapter);

        for (int i = 0; i < listaVendedores.size(); i++)
            if (listaVendedores.get(i).getEmail().equals("TODOS"))
                spVendedor.setSelection(i);
    }

    /**
     * Maps the displayed period text back to an IntervaloDatas constant by comparing it with each
     * string resource in turn. The spinner entries therefore have to be exactly these strings.
     */
    private int getTipoFiltroSelecionadoPorNome() {
        int tipoFiltro;
        String filtroSelecionado = spPeriodo.getSelectedItem().toString();
        if (filtroSelecionado.equals(getString(R.string.Hoje)))
            tipoFiltro = IntervaloDatas.FILTRO_HOJE;
        else if (filtroSelecionado.equals(getString(R.string.Ultimos_7_dias)))
            tipoFiltro = IntervaloDatas.FILTRO_UTLIMOS_7_DIAS;
        else if (filtroSelecionado.equals(getString(R.string.Este_mes)))
            tipoFiltro = IntervaloDatas.FILTRO_ESTE_MES;
        else if (filtroSelecionado.equals(getString(R.string.Este_ano)))
            tipoFiltro = IntervaloDatas.FILTRO_ESTE_ANO;
        else if (filtroSelecionado.equals(getString(R.string.Mes_passado)))
            tipoFiltro = IntervaloDatas.FILTRO_MES_PASSADO;
        else if (filtroSelecionado.equals(getString(R.string.Sem_filtro_por_data)))
            tipoFiltro = IntervaloDatas.FILTRO_SEM_FILTRO;
        else if (filtroSelecionado.equals(getString(R.string.Personalizado_informar_datas_manualmente)))
            tipoFiltro = IntervaloDatas.FILTRO_PERSONALIZADO;
        else if (filtroSelecionado.equals(getString(R.string.Ontem)))
            tipoFiltro = IntervaloDatas.FILTRO_ONTEM;
        else //Por padrão retorna Hoje
            tipoFiltro = IntervaloDatas.FILTRO_HOJE;

        return tipoFiltro;
    }

    /**
     * Reference to the running search task, replaced on each search.
     */
    private PesquisaTask threadPesquisa;

    /**
     * Cancels any previous task before starting a new one. With cancel(true), AsyncTask calls
     * onCancelled instead of onPostExecute for the cancelled task, so that task never builds an
     * adapter.
     */
    @Override
    protected void Pesquisar() {
        try {
            if (threadPesquisa != null) {
                threadPesquisa.cancel(true);
            }
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Zero-based report type position, which is the units part of the report code.
     */
    private int obterTipoConsultaSelecionada() {
        Spinner spinnerConsultaType = findViewById(R.id.spTipoConsulta);
        return spinnerConsultaType.getSelectedItemPosition();
    }

    /**
     * Measure base: position 1 (quantity) gives 100, and position 3 (gross weight) gives 300.
     */
    private int obterInformacaoAListarSelecionada() {
        Spinner spInfoListar = findViewById(R.id.spInfoListar);
        return spInfoListar.getSelectedItemPosition() * 100;
    }

    /**
     * Runs on the main thread after the background load and before the new adapter is built, so
     * valorTotal already holds the new sum when rows compute their percentages. A null list shows
     * an error text instead of a total.
     */
    @Override
    protected void OnPesquisaPostExecute() {

        // Reset first so that a new search never adds to the previous total.
        valorTotal = 0.0;


        if (null != lista) {
            for (ItemRelatorioCurvaABC item : lista) {
                valorTotal += item.getValor();
            }

            String valorTotalFormatado, incluirRegistros;
            // maskInfo is the measure base alone (0, 100, 200 or 300), so the footer format
            // depends only on the measure: weight, quantity or currency.
            int maskInfo = obterInformacaoAListarSelecionada();

            switch (maskInfo) {

                case PESO_LIQUIDO_POR_CLIENTE:
                case PESO_LIQUIDO_POR_PRODUTO:
                case PESO_LIQUIDO_POR_GRUPO:
                case PESO_LIQUIDO_POR_CIDADE:
                case PESO_LIQUIDO_POR_FORMA_PAG:
                case PESO_LIQUIDO_POR_COND_PAG:
                case PESO_LIQUIDO_POR_ESTADO:
                case PESO_LIQUIDO_POR_MES:
                case PESO_LIQUIDO_POR_TIPO_PEDIDO:
                case PESO_LIQUIDO_POR_VENDEDOR:
                    incluirRegistros = Formatacao.formatarMilharParaPeso(valorTotal);
                    valorTotalFormatado = RString.obter(R.string.peso_liquido_total_x_registros_x, incluirRegistros, lista.size());
                    break;
                case PESO_BRUTO_POR_CLIENTE:
                case PESO_BRUTO_POR_PRODUTO:
                case PESO_BRUTO_POR_GRUPO:
                case PESO_BRUTO_POR_CIDADE:
                case PESO_BRUTO_POR_FORMA_PAG:
                case PESO_BRUTO_POR_COND_PAG:
                case PESO_BRUTO_POR_ESTADO:
                case PESO_BRUTO_POR_MES:
                case PESO_BRUTO_POR_TIPO_PEDIDO:
                case PESO_BRUTO_POR_VENDEDOR:
                    incluirRegistros = Formatacao.formatarMilharParaPeso(valorTotal);
                    valorTotalFormatado = RString.obter(R.string.peso_bruto_total_x_registros_x, incluirRegistros, lista.size());
                    break;

                case QTDE_POR_CLIENTE:
                case QTDE_POR_PRODUTO:
                case QTDE_POR_GRUPO:
                case QTDE_POR_CIDADE:
                case QTDE_POR_FORMA_PAG:
                case QTDE_POR_COND_PAG:
                case QTDE_POR_ESTADO:
                case QTDE_POR_MES:
                case QTDE_POR_TIPO_PEDIDO:
                case QTDE_POR_VENDEDOR:
                    incluirRegistros = Formatacao.formatarMilhar(valorTotal);
                    valorTotalFormatado = RString.obter(R.string.qtde_total_x_x_registros, incluirRegistros, lista.size());
                    break;


                case VALOR_POR_CLIENTE:
                case VALOR_POR_PRODUTO:
                case VALOR_POR_GRUPO:
                case VALOR_POR_CIDADE:
                case VALOR_POR_FORMA_PAG:
                case VALOR_POR_COND_PAG:
                case VALOR_POR_ESTADO:
                case VALOR_POR_MES:
                case VALOR_POR_TIPO_PEDIDO:
                case VALOR_POR_VENDEDOR:
                // Value reports and any unexpected measure format the total as currency with the
                // company's decimal places.
                default:
                    incluirRegistros = Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valorTotal);
                    valorTotalFormatado = RString.obter(R.string.valor_total_x_x_registros, incluirRegistros, lista.size());
            }

            // The footer shows the formatted total together with the row count.
            tvTotalRegistros.setText(valorTotalFormatado);
        } else {
            tvTotalRegistros.setText(getString(R.string.Ocorreu_um_erro));
        }

        // The progress bar is hidden whether or not the load produced a list.
        pbProcessando.setVisibility(View.INVISIBLE);

    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.Relatorios_de_curva_ABC);
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    /**
     * Row adapter that shows the rank, description, formatted value and share of the total for
     * each item. The measure is read from spInfoListar when the adapter is created, so rows keep
     * that format until the next search builds a new adapter.
     */
    class CurvaABCAdapter extends MyBaseAdapter<ItemRelatorioCurvaABC> {

        private int infoListar;

        public CurvaABCAdapter(Context context, List<ItemRelatorioCurvaABC> objects) {
            super(context, handler, objects);
            Spinner sp = (Spinner) actRelatorioCurvaABC.this.findViewById(R.id.spInfoListar);
            // Same position-times-100 rule as obterInformacaoAListarSelecionada.
            infoListar = sp.getSelectedItemPosition() * 100;
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_relatorio_curva_abc;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                TextView tvRanking = (TextView) view.findViewById(R.id.tvRanking),
                        tvDescricao = (TextView) view.findViewById(R.id.tvDescricao),
                        tvValor = (TextView) view.findViewById(R.id.tvValor),
                        tvPercentual = (TextView) view.findViewById(R.id.tvPercentual);

                // The rank is one-based, so the first row reads 1, and it follows the order of the
                // list as the DAO returned it.
                tvRanking.setText(String.valueOf(posicao + 1));
                tvDescricao.setText(obj.getDescricao());

                switch (infoListar) {
                    case MASK_QTDE:
                        tvValor.setText(Formatacao.formatarMilhar(obj.getValor()));
                        break;
                    case MASK_PESO_LIQUIDO:
                    case MASK_PESO_BRUTO:
                        tvValor.setText(Formatacao.formatarMilharParaPeso(obj.getValor()));
                        break;
                    case MASK_VALOR:
                    default:
                        tvValor.setText(Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(obj.getValor()));
                        break;
                }

                // Share of the grand total in percent: for example, 250 out of 1000 gives 25. Rows
                // with a zero or negative value, and every row of a text-filtered search, show 0.
                double percentual = obj.getValor() > 0 && filtro.isEmpty() ? (obj.getValor() / valorTotal) * 100 : 0;

                // Uses the framework's Formatacao class, not the application one imported at the
                // top.
                tvPercentual.setText(br.com.fennofen.framework.util.Formatacao.FormatarPercentual(percentual));
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }


    }

    /**
     * Loads the report rows off the main thread. The seller position is read in the field
     * initializer and the other inputs in onPreExecute, both on the main thread, and
     * doInBackground works only from those stored values. onPostExecute then computes the totals,
     * builds a new adapter and saves the preferences.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<ItemRelatorioCurvaABC>> {


        /**
         * Captured when the task is constructed inside Pesquisar, on the main thread.
         */
        private final int posicaoSpVendedor = spVendedor
                .getSelectedItemPosition();
        private int infoListar;
        private int tipoConsulta;
        private String descricao;
        private IntervaloDatas intervaloDatas;
        /**
         * Holds a validation or date error from onPreExecute. doInBackground rethrows it so that
         * it is reported through the same handler as query failures.
         */
        private Exception erroFiltro;


        @Override
        protected void onPreExecute() {
            tipoConsulta = obterTipoConsultaSelecionada();
            infoListar = obterInformacaoAListarSelecionada();
            // Validating the text filter and building the period can throw. Both are caught here,
            // so OnPesquisaPreExecute still runs and the error surfaces in the background step.
            try {
                descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
                intervaloDatas = new IntervaloDatas(getTipoFiltroSelecionadoPorNome(), edtInicio, edtFim);
            } catch (Exception e) {
                erroFiltro = e;
            }
            OnPesquisaPreExecute();
        }

        @Override
        protected void onPostExecute(List<ItemRelatorioCurvaABC> result) {
            // OnPesquisaPostExecute must come before the adapter is built, because the rows read
            // valorTotal.
            OnPesquisaPostExecute();
            // The result argument is not read; the adapter receives the shared lista assigned in
            // doInBackground.
            setListAdapter(new CurvaABCAdapter(actRelatorioCurvaABC.this, lista));
            SalvarPreferencias();
        }

        @Override
        protected List<ItemRelatorioCurvaABC> doInBackground(String... params) {
            try {
                if (erroFiltro != null) {
                    throw erroFiltro;
                }
                // Published to the activity so the adapter can tell whether a text filter was
                // used.
                filtro = descricao;


                // Combined report code. For example, Produto at position 1 with quantity (100)
                // gives 101, which is QTDE_POR_PRODUTO.
                int maskToFind = tipoConsulta + infoListar;

                Date dataInicial = intervaloDatas.getDataInicio();
                Date dataFinal = intervaloDatas.getDataFim();

                Vendedor vendedor = listaVendedores.get(posicaoSpVendedor);
                if (vendedor != null && vendedor.getEmail().equals("TODOS")) {
                    vendedor = null;
                }

                // The faturado checks run before the switch, so for a non-manager the codes 9 and
                // 109 load billed values and quantities rather than the seller queries that share
                // those codes. With the full list the faturado codes are 10 and 110, which no
                // switch label uses. A weight measure on the faturado position, such as 10 + 200 =
                // 210, falls to the empty-list branch.
                if (VALOR_FATURADO_POR_CLIENTE == maskToFind) {
                    lista = RelatorioCurvaABCDAO.getInstance()
                            .ListarValorFaturadoPorCliente(dataInicial, dataFinal, vendedor, filtro);
                } else if (QTDE_FATURADO_POR_CLIENTE == maskToFind) {
                    lista = RelatorioCurvaABCDAO.getInstance()
                            .ListarQtdeFaturadoPorCliente(dataInicial, dataFinal, vendedor, filtro);
                } else if (VALOR_FATURADO_POR_CLIENTE == tipoConsulta) {
                    // The faturado option has no weight query, so the report has no rows.
                    lista = new ArrayList<>();
                } else {
                    // A code with no label leaves lista as the previous search left it.
                    switch (maskToFind) {
                        case VALOR_POR_CLIENTE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorCliente(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_PRODUTO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_GRUPO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorGrupoProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_CIDADE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorCidade(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_FORMA_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorFormaPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_COND_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorCondicaoPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        // The state queries take no text filter, which is why its field is hidden
                        // for this type.
                        case VALOR_POR_ESTADO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorEstado(dataInicial, dataFinal, vendedor);
                            break;
                        // The month queries take only the seller, so the period and the text
                        // filter do not apply to them.
                        case VALOR_POR_MES:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorMes(vendedor);
                            break;
                        case VALOR_POR_TIPO_PEDIDO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorTipoPedido(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case VALOR_POR_VENDEDOR:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarValorVendasPorVendedor(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_CLIENTE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorCliente(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_GRUPO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorGrupoProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_CIDADE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorCidade(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_FORMA_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorFormaPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_COND_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorCondicaoPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_ESTADO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorEstado(dataInicial, dataFinal, vendedor);
                            break;
                        case QTDE_POR_MES:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorMes(vendedor);
                            break;
                        case QTDE_POR_VENDEDOR:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorVendedor(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_PRODUTO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeVendasPorProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case QTDE_POR_TIPO_PEDIDO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarQtdeTipoPedido(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_CLIENTE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorCliente(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_GRUPO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorGrupoProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_CIDADE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorCidade(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_FORMA_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorFormaPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_COND_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorCondicaoPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_ESTADO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorEstado(dataInicial, dataFinal, vendedor);
                            break;
                        case PESO_LIQUIDO_POR_MES:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorMes(vendedor);
                            break;
                        case PESO_LIQUIDO_POR_VENDEDOR:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorVendedor(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_PRODUTO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoVendasPorProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_LIQUIDO_POR_TIPO_PEDIDO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoLiquidoTipoPedido(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_CLIENTE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorCliente(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_GRUPO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorGrupoProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_CIDADE:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorCidade(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_FORMA_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorFormaPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_COND_PAG:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorCondicaoPagamento(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_ESTADO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorEstado(dataInicial, dataFinal, vendedor);
                            break;
                        case PESO_BRUTO_POR_MES:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorMes(vendedor);
                            break;
                        case PESO_BRUTO_POR_VENDEDOR:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorVendedor(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_PRODUTO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoVendasPorProduto(dataInicial, dataFinal, vendedor, filtro);
                            break;
                        case PESO_BRUTO_POR_TIPO_PEDIDO:
                            lista = RelatorioCurvaABCDAO.getInstance()
                                    .ListarPesoBrutoTipoPedido(dataInicial, dataFinal, vendedor, filtro);
                            break;
                    }
                }
            } catch (final Exception e) {
                // Failures, including a rethrown erroFiltro, are passed to ExibirRunableException.
                // lista keeps whatever it held before, and onPostExecute still runs on it.
                ExibirRunableException(e);
            }


            // Returns the shared field. onPostExecute ignores its argument and reads lista
            // directly.
            return lista;
        }
    }
}

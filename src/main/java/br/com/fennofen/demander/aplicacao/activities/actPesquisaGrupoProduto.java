/*
 * Search screen that lets the user pick a product group and hands it back to the activity that
 * launched it. onCreate inflates the screen, restores the saved mode (flat list or tree) into
 * tipoNavegacao and calls Pesquisar. Pesquisar starts a PesquisaTask: doInBackground queries
 * GrupoProdutoDAO into the inherited lista, and onPostExecute installs a GrupoProdutoAdapter over
 * it. In tree mode, a row's level icon pushes that group onto tipoNavegacao and searches again,
 * and btnNovo pops the last level. The task and the adapter share tipoNavegacao and
 * listaCodGruposComFilhos.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.GrupoProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.global.TipoNavegacao;
import br.com.fennofen.demander.negocio.produto.CamposPesquisaProduto;
import br.com.fennofen.framework.classes.CampoOrdenacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class actPesquisaGrupoProduto extends actPesquisaPadrao<GrupoProduto> implements View.OnClickListener {

    private TextView tvTipoNavListagem, tvTipoNavTree, tvBreadcum;
    private ImageView imgTipoNavegacaoTree, imgTipoNavListagem;
    private LinearLayout llTipoNavTree, llTipoNavListagem;
    /**
     * Codes of the groups shown in tree mode that have child groups, filled by doInBackground and
     * read by the adapter to decide whether a row gets its drill-down icon; null until the first
     * tree search, and not touched by list-mode searches.
     */
    private List<String> listaCodGruposComFilhos;

    /**
     * Current mode, also holding the tree navigation stack (adicionarNavegacao,
     * removerUltimaNavegacao, getCodigoPaiDoNivel); it is dereferenced by onClick, the task and
     * the adapter, so it must be set before the first search.
     */
    private TipoNavegacao tipoNavegacao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.pesquisa);

            inflarCabecalho();
            // Runs before MapearCampos, which looks up the mode toggle views and attaches click
            // listeners to llTipoNavTree and llTipoNavListagem.
            inflarTipoNavegacao();
            MapearCampos();

            // Must come before Pesquisar, because this is where tipoNavegacao is first assigned
            // and the search task dereferences it.
            ajustarLeiauteDeTela();

            Pesquisar();

            VinculaClickListener();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    protected void inflarTipoNavegacao() {
        LinearLayout llGradeMatriz = (LinearLayout) this.findViewById(R.id.llGradeMatriz);
        getLayoutInflater().inflate(R.layout.leiaute_tipo_navegacao, llGradeMatriz, true);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // btnNovo is repurposed as a back button: hidden here, shown by onPostExecute only while
        // inside a tree level, and handled in onClick by popping one level.
        btnNovo.setVisibility(View.GONE);
        btnNovo.setText(RString.obter(br.com.fennofen.framework.R.string.voltar));
        btnNovo.setImageLeft(R.drawable.fechar);

        imgTipoNavListagem = findViewById(R.id.imgTipoNavListagem);
        imgTipoNavegacaoTree = findViewById(R.id.imgTipoNavegacaoTree);

        tvTipoNavListagem = findViewById(R.id.tvTipoNavListagem);
        tvTipoNavTree = findViewById(R.id.tvTipoNavTree);

        tvBreadcum = findViewById(R.id.tvBreadcum);

        llTipoNavTree = findViewById(R.id.llTipoNavArvore);
        llTipoNavTree.setOnClickListener(this);

        llTipoNavListagem = findViewById(R.id.llTipoNavListagem);
        llTipoNavListagem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        try {
            if (v.getId() == R.id.llTipoNavArvore) {
                // Tapping the mode that is already active returns early, so the preference is not
                // rewritten and the search is not repeated.
                if (tipoNavegacao == TipoNavegacao.arvore) return;
                onClicarTipoNavegacao();

            } else if (v.getId() == R.id.llTipoNavListagem) {
                if (tipoNavegacao == TipoNavegacao.listagem) return;
                onClicarTipoNavegacao();

            } else if (v.getId() == R.id.btnNovo) {
                // Goes up one tree level and reloads the list for the new current level.
                tipoNavegacao.removerUltimaNavegacao();
                Pesquisar();

            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void onClicarTipoNavegacao(){
        // Flips between the two modes (listagem becomes arvore, anything else becomes listagem)
        // and stores the int form, so the next opening of the screen starts in the same mode.
        tipoNavegacao = tipoNavegacao == TipoNavegacao.listagem ? TipoNavegacao.arvore : TipoNavegacao.listagem;
        Preferences.SavePreference(Preferences.Config.tipoNavegacaoGrupoProduto, tipoNavegacao.toInt());

        ajustarLeiauteTipoNavegacao();
        Pesquisar();
    }

    protected String obterColunaOrdenacao(){
        // Saved ORDER BY text, defaulting to "codigo ASC"; only the list-mode query at the end of
        // doInBackground uses it.
        return Preferences.getPreference(Preferences.Config.ordenacaoTipoListagemGrudoProduto, "codigo ASC");
    }

    @Override
    protected void SalvarPreferenciaDeOrdenacao(int pIndex) {
        // pIndex follows the order of ObterListaDeCampos; an index outside 0 to 3 keeps "codigo
        // ASC". For example, pIndex 3 saves "descricao DESC" and reruns the search.
        String ordem = "codigo ASC";

        switch (pIndex) {
            case 0:
                ordem = "codigo ASC";
                break;

            case 1:
                ordem = "codigo DESC";
                break;

            case 2:
                ordem = "descricao ASC";
                break;

            case 3:
                ordem = "descricao DESC";
                break;
        }

        Preferences.SavePreference(Preferences.Config.ordenacaoTipoListagemGrudoProduto, ordem);
        Pesquisar();
    }

    @Override
    protected List<CampoOrdenacao> ObterListaDeCampos() {
        List<CampoOrdenacao> lista = new ArrayList<>();
        lista.add(new CampoOrdenacao(RString.obter(R.string.codigo_crescente), "codigo ASC"));
        lista.add(new CampoOrdenacao(RString.obter(R.string.codigo_decrescente), "codigo DESC"));
        lista.add(new CampoOrdenacao(RString.obter(R.string.descricao_crescente), "descricao ASC"));
        lista.add(new CampoOrdenacao(RString.obter(R.string.descricao_decrescente), "descricao DESC"));

        return lista;
    }

    @Override
    protected int ObterIndexDaPreferenciaDeOrdenacao() {
        // Inverse of SalvarPreferenciaDeOrdenacao: an empty or unrecognised stored value maps to
        // index 0, so the dialog preselects "codigo ASC".
        String prefOrdenacao = Preferences.getPreference(Preferences.Config.ordenacaoTipoListagemGrudoProduto);
        switch (prefOrdenacao) {
            case "":
            case "codigo ASC":
                return 0;

            case "codigo DESC":
                return 1;

            case "descricao ASC":
                return 2;

            case "descricao DESC":
                return 3;

            default:
                return 0;
        }
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        List<ItemActionMenu> lista = new ArrayList<>();
        lista.add(new ItemActionMenu(RString.obter(R.string.Ordenar), () -> ExibeDialogTipoOrdenacao()));

        return lista;
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener((pArg0, pArg1, pPos, pArg3) -> {
            // Only non-negative positions are handled, so an invalid position neither casts an
            // item nor closes the screen.
            if (pPos >= 0) {
                try {
                    GrupoProduto obj = (GrupoProduto) pArg0.getItemAtPosition(pPos);
                    // The launching intent is reused as the result, so any extras it already
                    // carried go back too, along with code, description and the whole group
                    // serialised under "objGrupoProduto".
                    Intent intent = getIntent();
                    intent.putExtra("codigo", obj.getCodigo());
                    intent.putExtra("descricao", obj.getDescricao());

                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("objGrupoProduto", obj);
                    intent.putExtras(mBundle);

                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
    }

    private void ajustarLeiauteDeTela(){
        // Falls back to TipoNavegacao.padrao() when no mode has been saved; zerarNavegacoe is then
        // called on the restored value before the header is styled.
        tipoNavegacao = TipoNavegacao.fromInt(Preferences.getPreferenceAsInt(Preferences.Config.tipoNavegacaoGrupoProduto, TipoNavegacao.padrao()));
        tipoNavegacao.zerarNavegacoe();

        ajustarLeiauteTipoNavegacao();
    }

    private void ajustarLeiauteTipoNavegacao(){
        // Tree mode gets the coloured tree icon and a bold 18sp label while the list option is
        // greyed at 16sp; list mode gets the reverse and also hides the breadcrumb, which only
        // tree mode fills.
        if(tipoNavegacao == TipoNavegacao.arvore){
            imgTipoNavegacaoTree.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tree));
            imgTipoNavListagem.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tipo_lista_listagem_cinza));

            tvTipoNavTree.setTextSize(18);
            tvTipoNavListagem.setTextSize(16);

            tvTipoNavTree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTipoNavListagem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }else{
            imgTipoNavegacaoTree.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tree_cinza));
            imgTipoNavListagem.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.tipo_lista_listagem));

            tvTipoNavTree.setTextSize(16);
            tvTipoNavListagem.setTextSize(18);

            tvTipoNavTree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvTipoNavListagem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            ViewUtils.ocultarView(tvBreadcum);
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            // Each call starts a fresh task; the String argument is not read, because the
            // description is captured in onPreExecute.
            new PesquisaTask().execute(new String[]{""});
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Executa a pesquisa de grupos de produto no banco de dados em segundo plano.
     */

    class PesquisaTask extends AsyncTask<String, Void, List<GrupoProduto>> {
        private String descricao;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // The search text is read here on the UI thread, because doInBackground runs on a
            // worker thread and must not touch edtDescricao.
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<GrupoProduto> result) {
            OnPesquisaPostExecute();

            if(tipoNavegacao.estaDentroDeUmNivel()){
                btnNovo.setVisibility(View.VISIBLE);
            }else{
                btnNovo.setVisibility(View.GONE);
            }

            // Builds the adapter from the inherited lista rather than result; doInBackground
            // returns lista itself, so both refer to the same list.
            setListAdapter(new GrupoProdutoAdapter(actPesquisaGrupoProduto.this, lista));

            if(tipoNavegacao.isNavegacaoArvore()) {
                // Scrolls to the position stored for the current level. For example, entering the
                // group at row 7 and then pressing back can bring the list back to row 7.
                getListView().setSelection(tipoNavegacao.getPosicaoNaListagem());

                // An empty breadcrumb hides the header text instead of showing a blank line.
                if(Util.isEmpty(tipoNavegacao.obterBreadumParaCabecalho())){
                    ViewUtils.ocultarView(tvBreadcum);
                }else{
                    ViewUtils.preencherTextView(tvBreadcum, tipoNavegacao.obterBreadumParaCabecalho());
                }
            }
        }

        @Override
        protected List<GrupoProduto> doInBackground(String... pParam){
            try {
                CamposPesquisaProduto camposPesquisaProduto = (CamposPesquisaProduto) getIntent().getSerializableExtra("camposPesquisa");

                // Only groups holding products that match the caller's product search are kept.
                // Their parents and grandparents are added so the tree can reach them from the top
                // level. Without "camposPesquisa" (purchase history, screen settings) every group is offered.
                String codigos = "";
                if (camposPesquisaProduto != null) {
                    List<String> listaCodGrupos = ProdutoDAO.getInstance().ListarTodosCodGruposProduto(camposPesquisaProduto);

                    // The matching groups, widened to their ancestors, are joined into SQL value
                    // text, and every DAO query below receives it as codigos.
                    codigos = Util.obterListaValoresParaSql(GrupoProdutoDAO.getInstance().obterCodigosDestesFilhosComSeusPaisEAvos(listaCodGrupos));
                }

                RetornoListagem<GrupoProduto> retorno;

                // In tree mode only one level is loaded: the children of the parent at the top of
                // the stack, or the top-level groups when no level has been entered.
                if(tipoNavegacao.isNavegacaoArvore()){
                    if(tipoNavegacao.estaDentroDeUmNivel()){
                        retorno = GrupoProdutoDAO.getInstance().listarSomenteGruposFilhosDoPai(descricao, codigos, tipoNavegacao.getCodigoPaiDoNivel());

                    }else{
                        retorno = GrupoProdutoDAO.getInstance().listarSomenteGruposPai(descricao, codigos);
                    }

                    // The codes of the groups just loaded are used to ask which of them have
                    // children, which is what the adapter needs to show or hide each row's
                    // drill-down icon.
                    String itens = ListUtils.obterListaCodGruposProdutoParaSql(retorno.getLista());

                    listaCodGruposComFilhos = GrupoProdutoDAO.getInstance().listarCodGruposPaiDosFilhosDosPais(descricao, codigos, itens);

                }else{
                    // List mode loads all groups in one query, ordered by the saved sort
                    // preference.
                    retorno = GrupoProdutoDAO.getInstance().listar(descricao, codigos, obterColunaOrdenacao());
                }

                preencherRetornoSql(retorno);
                // The in-memory sort runs after every query, so the final order follows
                // GrupoProduto's compareTo and not only the SQL ORDER BY.
                Collections.sort(lista);

            } catch (Exception e) {
                // On failure the error is reported and whatever lista holds at that point is still
                // returned to onPostExecute.
                ExibirRunableException(e);
            }

            return lista;
        }

    }

    class GrupoProdutoAdapter extends MyBaseAdapter<GrupoProduto> {

        /**
         * getView sets holder, posicao and obj before calling montarViewRegistro, which reads
         * them, so montarViewRegistro is only valid right after that setup.
         */
        private ViewHolderGrupoProduto holder;

        public GrupoProdutoAdapter(Context pContext, List<GrupoProduto> pLista) {
            super(pContext,handler,  pLista);
        }

        @Override
        public View getView(int pPosicao, View pConverterView, ViewGroup parent) {
            this.view = pConverterView;
            try {
                posicao = pPosicao;
                holder = null;
                obj = lista.get(posicao);
                if (view == null) {

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    view = inflater.inflate(viewResource, null);

                    holder = new ViewHolderGrupoProduto();

                    holder.tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                    holder.imgNivel = view.findViewById(R.id.imgNivel);

                    // In list mode the icon is hidden when the row view is created; in tree mode
                    // montarViewRegistro shows or hides it row by row.
                    if(!tipoNavegacao.isNavegacaoArvore()){
                        ocultarView(holder.imgNivel);
                    }

                    view.setTag(holder);
                } else {
                    holder = (ViewHolderGrupoProduto) view.getTag();
                }

                // The listener is re-attached on every bind so a recycled view uses this row's
                // pPosicao; it pushes the group's code, description and position onto the stack,
                // then searches again.
                holder.imgNivel.setOnClickListener(v-> {
                    GrupoProduto grupo = lista.get(pPosicao);
                    tipoNavegacao.adicionarNavegacao(grupo.getCodigo(), grupo.getDescricao(), pPosicao);
                    Pesquisar();
                });

                mudarCorLinha(posicao, view);
                montarViewRegistro();


            } catch (Exception e) {
                exibirRunableException(e);
            }

            return view;
        }

        @Override
        protected void montarViewRegistro() {
            try{
                preencherTextView(holder.tvDescricao, obj.obterCodigoEDescricao());

                if(tipoNavegacao.isNavegacaoArvore()) {
                    if (existemGruposFilhosParaGrupoPai(obj.getCodigo())) {
                        exibirView(holder.imgNivel);
                    } else {
                        ocultarView(holder.imgNivel);
                    }
                }

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_grupo_produto;
        }
    }

    /**
     * Linear scan over the codes found by the last tree search; null (no tree search yet) or an
     * empty list means no row shows the drill-down icon.
     */
    private boolean existemGruposFilhosParaGrupoPai(String codigoGrupo) {
        if (listaCodGruposComFilhos == null) return false;
        if (listaCodGruposComFilhos.isEmpty()) return false;

        for (String codGrupo: listaCodGruposComFilhos) {
            if(codGrupo.equals(codigoGrupo)) return true;
        }

        return false;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.GrupoProdutoPesquisa);
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    /**
     * Cached in each row's tag to avoid repeated findViewById calls; imgNivel is a LinearLayout
     * that serves as the drill-down button.
     */
    class ViewHolderGrupoProduto{
        TextView tvDescricao;
        LinearLayout imgNivel;
    }
}

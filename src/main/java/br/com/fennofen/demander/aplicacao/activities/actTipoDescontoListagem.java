/*
 * Lets the user pick a discount type (TipoDesconto) from a Realm-backed list built on
 * actPesquisaPadrao, and returns its id to the caller. pesquisar queries by description and
 * attaches a change listener to the live RealmResults. The listener, not the query call, updates
 * lista, contador and the adapter, and it runs again when the data changes. The Realm is opened in
 * onCreate before the first search and closed in onDestroy. Tapping a row finishes with RESULT_OK
 * and the chosen "idTipoDesconto".
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actTipoDescontoListagem extends actPesquisaPadrao<TipoDesconto> {

    private Realm realm;
    private RealmResults<TipoDesconto> resultados;
    /**
     * Each delivery replaces lista and contador, runs the base class's post-search step, and then
     * installs a fresh adapter over the new results.
     */
    private RealmChangeListener<RealmResults<TipoDesconto>> realmChangeListener =
            new RealmChangeListener<RealmResults<TipoDesconto>>() {
                @Override
                public void onChange(RealmResults<TipoDesconto> tipoDescontoList) {
                    lista = tipoDescontoList;
                    contador = lista.size();
                    OnPesquisaPostExecute();
                    setListAdapter(new TipoDescontoAdapter(actTipoDescontoListagem.this, lista));
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.pesquisa);

            inflarCabecalho();
            // The Realm must exist before Pesquisar, because the query runs on it.
            realm = RealmUtils.getRealm();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();

        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before the Realm was opened.
        if (realm != null)
            realm.close();
    }

    @Override
    protected String getTituloTela() {
        return ConfiguracoesAdicionais.getDescricaoTipoDesconto();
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
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // The context menu and new-record buttons are hidden, leaving the screen for selection
        // only.
        btnMenuContexto.setVisibility(View.GONE);
        btnNovo.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {
        this.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position >= 0) {

                    try {

                        TipoDesconto tipoDesconto = (TipoDesconto) parent.getItemAtPosition(position);
                        // The intent that started this screen is reused as the result, so the
                        // caller gets back its own extras plus idTipoDesconto.
                        Intent intent = getIntent();
                        intent.putExtra("idTipoDesconto", tipoDesconto.getIdTipoDesconto());
                        setResult(RESULT_OK, intent);
                        finish();

                    } catch (Exception err) {
                        ExibeExceptionAlert(err);
                    }
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            pesquisar();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    public void pesquisar() {
        try {
            String descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            // The results are reached only through the change listener. The returned RealmResults
            // is kept so the listener can be moved to the newest search.
            if (resultados != null)
                resultados.removeChangeListener(realmChangeListener);
            resultados = TipoDesconto.listarPorDescricao(realm, descricao);
            resultados.addChangeListener(realmChangeListener);
        } catch (Exception ex) {
            ExibirRunableException(ex);
        }
    }

    class TipoDescontoAdapter extends MyBaseAdapter<TipoDesconto> {
        public TipoDescontoAdapter(Context context, List<TipoDesconto> list) {
            // The adapter is given the activity's handler.
            super(context, handler, list);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }

        @Override
        protected void montarViewRegistro() {

            try {
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                // Either view may be missing from the row layout, so each is filled only when
                // found; the numeric code is shown through String.valueOf.
                if (tvCodigo != null)
                    tvCodigo.setText(String.valueOf(obj.getCodTipoDesconto()));
                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null)
                    tvDescricao.setText(obj.getDescTipoDesconto());
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
    }
}

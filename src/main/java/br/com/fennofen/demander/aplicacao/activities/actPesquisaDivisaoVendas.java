/*
 * Lists sales divisions stored in Realm whose description matches the search field; tapping a row
 * returns that division's code and description to the caller and closes the screen. onCreate must
 * obtain the Realm before Pesquisar runs, because pesquisar queries it, and onDestroy closes it.
 * The list is never filled directly: pesquisar registers a change listener on the query results,
 * and that listener sets lista and contador, runs the base class post-search hook, and installs a
 * new adapter. The new and context-menu buttons are hidden, so the screen only picks a division.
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
import br.com.fennofen.demander.dominio.realm.model.DivisaoVendas;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actPesquisaDivisaoVendas extends actPesquisaPadrao<DivisaoVendas> {
    private Realm realm;
    private RealmResults<DivisaoVendas> resultados;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();

            // The Realm instance is owned by this activity for its whole life and is used for
            // every query.
            realm = RealmUtils.getRealm();

            MapearCampos();

            Pesquisar();
            VinculaClickListener();
        } catch (Exception exc) {
            ExibeExceptionAlert(exc);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a creation that failed before the Realm was obtained.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        btnMenuContexto.setVisibility(View.GONE);
        btnNovo.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {
        this.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosicao, long pLong) {
                if (pPosicao >= 0) {
                    try {
                        DivisaoVendas vDivisao = (DivisaoVendas) pAdapterView.getItemAtPosition(pPosicao);
                        // The result reuses the launching intent, so the caller receives its own
                        // original extras plus codigo and descricao.
                        Intent intent = getIntent();
                        intent.putExtra("codigo", vDivisao.getCodigo());
                        intent.putExtra("descricao", vDivisao.getDescricao());
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception exc) {
                        ExibeExceptionAlert(exc);
                    }
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            pesquisar();
        } catch (Exception exc) {
            ExibeExceptionAlert(exc);
        }
    }

    private RealmChangeListener<RealmResults<DivisaoVendas>> realmChangeListener = new RealmChangeListener<RealmResults<DivisaoVendas>>() {
        @Override
        public void onChange(RealmResults<DivisaoVendas> divisoes) {
            // lista becomes the live Realm results, and contador is their size at the moment of
            // the change; the adapter is rebuilt on each notification.
            lista = divisoes;
            contador = lista.size();
            OnPesquisaPostExecute();
            setListAdapter(new DivisaoVendasAdapter(actPesquisaDivisaoVendas.this, lista));
        }
    };

    public void pesquisar() {
        try {
            // The search text is read from the description field through the validator before it
            // is used in the query.
            String descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);

            // The listener is detached from the previous results first, so an earlier query cannot
            // keep overwriting the list once a new search has started.
            if (resultados != null) {
                resultados.removeChangeListener(realmChangeListener);
            }
            resultados = DivisaoVendas.listarPorDescricao(realm, descricao);
            resultados.addChangeListener(realmChangeListener);
        } catch (Exception exc) {
            // Search errors are reported through ExibirRunableException, not the alert used
            // elsewhere in this class.
            ExibirRunableException(exc);
        }
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(R.string.divisao_de_vendas);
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

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    /**
     * Builds each row from row_padrao using the outer activity's handler, and fills in the
     * division's code and description.
     */
    class DivisaoVendasAdapter extends MyBaseAdapter<DivisaoVendas> {
        public DivisaoVendasAdapter(Context context, List<DivisaoVendas> list) {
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
                // Each view is null-checked, so a row layout without tvCodigo or tvDescricao is
                // skipped instead of failing.
                if (null != tvCodigo) tvCodigo.setText(obj.getCodigo());

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (null != tvDescricao) tvDescricao.setText(obj.getDescricao());
            } catch (Exception exc) {
                actPesquisaDivisaoVendas.this.ExibeExceptionAlert(exc);
            }
        }
    }
}

/*
 * Search screen that lets the user pick a segment stored in Realm and returns its code and
 * description to the caller. onCreate opens a Realm instance, which onDestroy closes, and then
 * runs a search. pesquisar queries Segmento.listarPorDescricao with the typed text and the
 * caller's comma-separated "segmento" extra, then attaches realmChangeListener to the results. The
 * adapter is only ever set inside that listener, so the list shows whatever Realm reports through
 * it.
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
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actPesquisaSegmento extends actPesquisaPadrao<Segmento> {

    private Realm realm;

    private RealmResults<Segmento> resultados;

    /**
     * Rebuilds the screen from the live results: they become lista, contador takes their size, the
     * search progress state ends and a new adapter is set.
     */
    private RealmChangeListener<RealmResults<Segmento>> realmChangeListener = new RealmChangeListener<RealmResults<Segmento>>() {
        @Override
        public void onChange(RealmResults<Segmento> element) {
            lista = element;

            contador = lista.size();
            OnPesquisaPostExecute();

            setListAdapter(new SegmentoAdapter(actPesquisaSegmento.this, lista));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);

            inflarCabecalho();

            // The Realm instance must be open before Pesquisar, which queries it; it stays open
            // while the live results are shown and is closed in onDestroy.
            realm = RealmUtils.getRealm();

            MapearCampos();

            Pesquisar();

            VinculaClickListener();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> pArg0, View pArg1, int pPos, long pArg3) {
                if (pPos >= 0) {
                    try {
                        Segmento obj = (Segmento) pArg0.getItemAtPosition(pPos);
                        // The launching intent is reused as the result, so its existing extras go
                        // back together with the segment code and description.
                        Intent intent = getIntent();
                        intent.putExtra("codigo", obj.getCodSegmento());
                        intent.putExtra("descricao", obj.getDescricao());
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        ExibeExceptionAlert(e);
                    }
                }
            }
        });
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected void Pesquisar() {
        try {
            pesquisar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    public void pesquisar() {
        try {
            String descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);

            String inSegmentos = getIntent().getStringExtra("segmento");
            // Without a "segmento" extra, the query receives a one-element array holding an empty
            // string. With "01,03" it receives {"01","03"}; split does not trim, so "01, 03"
            // yields " 03".
            String[] segmentos = new String[]{""};
            if (inSegmentos != null) {
                 segmentos = inSegmentos.split(",");
            }

            // The listener is detached from the previous result set before it is replaced, so an
            // older query can no longer rebuild the adapter when its data changes.
            if (resultados != null) {
                resultados.removeChangeListener(realmChangeListener);
            }
            resultados = Segmento.listarPorDescricao(realm, descricao, segmentos);
            resultados.addChangeListener(realmChangeListener);

        } catch (Exception e) {
            ExibirRunableException(e);
        }
    }

    class SegmentoAdapter extends MyBaseAdapter<Segmento> {

        public SegmentoAdapter(Context pContext, List<Segmento> pLista) {
            super(pContext,handler,  pLista);
        }

        @Override
        protected void montarViewRegistro() {
            try {

                // Views are looked up on every bind and null-checked, so a row layout without one
                // of these fields is simply left without that text.
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null)
                    tvCodigo.setText(obj.getCodSegmento());

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null)
                    tvDescricao.setText(obj.getDescricao());

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }
    }

    @Override
    protected String getTituloTela() {
        return new SegmentoUtil().getNomeSegmento();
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
}

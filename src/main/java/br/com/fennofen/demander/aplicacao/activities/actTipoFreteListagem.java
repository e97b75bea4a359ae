/*
 * Lists freight types matching the typed description, limited to the types the current order's
 * branch allows, and returns the tapped one's id as "idTipoFrete". The search is a Realm query on
 * the activity's own Realm instance instead of an AsyncTask. pesquisar attaches
 * realmChangeListener to the new RealmResults, and the list is redrawn only from that listener's
 * onChange. Only one RealmResults is observed at a time, because each new search detaches the
 * previous listener. The Realm opened in onCreate is closed in onDestroy.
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
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actTipoFreteListagem extends actPesquisaPadrao<TipoFrete> {

    /**
     * Owned by this screen from onCreate to onDestroy. The live results and the Realm objects they
     * hold are usable only while it is open.
     */
    private Realm realm;
    /**
     * Kept so its listener can be detached before a new query replaces it.
     */
    private RealmResults<TipoFrete> resultadoPesquisa;
    private RealmChangeListener<RealmResults<TipoFrete>> realmChangeListener
            = new RealmChangeListener<RealmResults<TipoFrete>>() {
        @Override
        public void onChange(RealmResults<TipoFrete> tiposFrete) {
            // The live RealmResults themselves become lista. The adapter therefore reads Realm
            // objects directly, and they depend on realm staying open.
            lista = tiposFrete;
            contador = lista.size();
            OnPesquisaPostExecute();
            setListAdapter(new TipoFreteAdapter(actTipoFreteListagem.this, lista));
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            // Realm has to be obtained before Pesquisar, since pesquisar passes it to the query.
            realm = RealmUtils.getRealm();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();
        }
        catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            // Closed after super.onDestroy; the null check covers an onCreate that failed before
            // the Realm was obtained.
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
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                if (position >= 0) {
                    try {
                        TipoFrete tipoFrete = (TipoFrete) parent.getItemAtPosition(position);
                        // Reuses the launching Intent as the result, so the caller's extras return
                        // together with "idTipoFrete".
                        Intent startaIntent = getIntent();
                        startaIntent.putExtra("idTipoFrete", tipoFrete.getIdTipoFrete());
                        setResult(RESULT_OK, startaIntent);
                        finish();
                    }
                    catch (Exception e) {
                        ExibeExceptionAlert(e);
                    }
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            pesquisar();
        }
        catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    public void pesquisar() {
        try {
            String conteudoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            // The new query runs before the old listener is removed. If the query throws, the
            // previous results stay observed and on screen.
            RealmResults<TipoFrete> resultado = TipoFrete.listarPorDescricao(realm, conteudoPesquisa,
                    obterCodTiposFreteLiberadosPelaFilial());
            if (resultadoPesquisa != null) {
                resultadoPesquisa.removeChangeListener(realmChangeListener);
            }
            resultadoPesquisa = resultado;
            // No adapter is set here; the list is filled only when the listener fires.
            resultado.addChangeListener(realmChangeListener);
        }
        catch (Exception e) {
            ExibirRunableException(e);
        }
    }

    /**
     * Returns null when the order being edited has no branch unit. The query receives that null as
     * its allowed-types argument.
     */
    String obterCodTiposFreteLiberadosPelaFilial() {
        if (PedidoEmEdicao.getInstance().getFilialUnidade() == null) {
            return null;
        }
        return PedidoEmEdicao.getInstance().getFilialUnidade().getTiposFreteLiberados();
    }

    class TipoFreteAdapter extends MyBaseAdapter<TipoFrete>{

        public TipoFreteAdapter(Context context, List<TipoFrete> lista) {
            super(context, handler, lista);
        }

        @Override
        protected void montarViewRegistro() {
            try {
                final TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null) {
                    // String.valueOf hands setText a CharSequence, so the code is always set as
                    // text whatever type getCodigo returns.
                    tvCodigo.setText(String.valueOf(obj.getCodigo()));
                }
                final TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null) {
                    tvDescricao.setText(obj.getDescricao());
                }
            }
            catch (Exception e) {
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
        return getString(R.string.Tipos_de_Frete);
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
}

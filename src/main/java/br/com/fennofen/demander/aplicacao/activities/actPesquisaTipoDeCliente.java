/*
 * Lists the client types whose description matches the search field, read from Realm, and hands
 * the tapped one back to the calling screen. onCreate opens the Realm before Pesquisar runs the
 * query, and onDestroy closes it. pesquisar moves the change listener onto each new result set,
 * and the list, counter and adapter are refreshed only inside that listener. A row tap puts the
 * type's code and description on the launching intent as extras and finishes with RESULT_OK.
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
import br.com.fennofen.demander.dominio.realm.model.TipoCliente;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class actPesquisaTipoDeCliente extends actPesquisaPadrao<TipoCliente>
{
    /**
     * Opened in onCreate and used by every query. It stays null if onCreate fails before
     * RealmUtils.getRealm runs, which is why onDestroy checks for null.
     */
    private Realm realm;
    /**
     * The result set that currently carries realmChangeListener, kept so the listener can be
     * detached when a new search replaces it.
     */
    private RealmResults<TipoCliente> resultados;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            realm = RealmUtils.getRealm();
            MapearCampos();
            Pesquisar();
            VinculaClickListener();
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (realm != null)
        {
            realm.close();
        }
    }

    @Override
    protected void MapearCampos()
    {
        super.MapearCampos();
        // This screen only selects an existing type, so the context-menu and new-record buttons
        // are hidden.
        btnMenuContexto.setVisibility(View.GONE);
        btnNovo.setVisibility(View.GONE);
    }

    private void VinculaClickListener()
    {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3)
            {
                if (index >= 0)
                {
                    try
                    {
                        TipoCliente objTipoCliente;
                        objTipoCliente = (TipoCliente) arg0.getItemAtPosition(index);
                        // The launching intent itself is reused as the result, so any extras it
                        // already held go back to the caller along with codigo and descricao.
                        Intent it = getIntent();
                        it.putExtra("codigo", objTipoCliente.getCodigo());
                        it.putExtra("descricao", objTipoCliente.getDescricao());
                        setResult(RESULT_OK, it);
                        finish();
                    }
                    catch (Exception e)
                    {
                        ExibeExceptionAlert(e);
                    }
                }
            }
        });
    }

    @Override
    protected void Pesquisar()
    {
        // Base-class hook. Errors from the inner call are shown as an alert, while pesquisar
        // reports its own errors through ExibirRunableException.
        try
        {
            pesquisar();
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    public void pesquisar()
    {
        try
        {
            String descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            if (resultados != null)
            {
                // Detaching from the previous results stops an older query from firing later and
                // overwriting the list with stale matches.
                resultados.removeChangeListener(realmChangeListener);
            }
            resultados = TipoCliente.listarPorDescricao(realm, descricao);
            resultados.addChangeListener(realmChangeListener);
        }
        catch (Exception e)
        {
            ExibirRunableException(e);
        }
    }

    private RealmChangeListener<RealmResults<TipoCliente>> realmChangeListener = new RealmChangeListener<RealmResults<TipoCliente>>()
    {
        @Override
        public void onChange(RealmResults<TipoCliente> results)
        {
            // lista, contador and the adapter are all rebuilt from the live results, so each Realm
            // change redraws the whole list.
            lista = results;
            contador = lista.size();
            OnPesquisaPostExecute();
            setListAdapter(new TipoClienteAdapter(actPesquisaTipoDeCliente.this, lista));
        }
    };

    @Override
    protected String getTituloTela()
    {
        return RString.obter(R.string.tipo_de_cliente);
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu()
    {
        return null;
    }

    class TipoClienteAdapter extends MyBaseAdapter<TipoCliente>
    {
        public TipoClienteAdapter(Context context, List<TipoCliente> list)
        {
            super(context, handler, list);
        }

        @Override
        protected void montarViewRegistro()
        {
            TextView txtView;
            try
            {
                txtView = (TextView) view.findViewById(R.id.tvCodigo);
                // Each TextView is filled only if row_padrao contains it, so a missing id is
                // skipped rather than failing the row.
                if (txtView != null)
                    txtView.setText(obj.getCodigo());
                txtView = (TextView) view.findViewById(R.id.tvDescricao);
                if (txtView != null)
                    txtView.setText(obj.getDescricao());
            }
            catch (Exception ex)
            {
                ExibeExceptionAlert(ex);
            }
        }

        @Override
        protected int setViewResource()
        {
            return R.layout.row_padrao;
        }
    }

    @Override
    protected int GetResArrayTipoListagem()
    {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem()
    {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista()
    {
        return 0;
    }
}

/*
 * Pages through a list of products, building a new catalog fragment for each page from the shared
 * Realm, callback, client, screen type and count date. Each fragment also receives its 1-based
 * page number and the product total given by the caller. getItemPosition reports every existing
 * page as gone, so the pager rebuilds its pages whenever the data set changes.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.fennofen.demander.aplicacao.fragments.ProdutoCatalogoFragment;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedidorapido.OnAlterarPedidoRapido;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class ProdutoFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Produto> produtos;
    private final OnAlterarPedidoRapido onAlterarPedidoRapido;
    private final Cliente cliente;
    private final int tipo_tela;
    private final Date dataContagem;
    private final int qtdeProdutos;
    private final Realm realm;

    public ProdutoFragmentAdapter(Realm realm, FragmentManager fm, List<Produto> produtos,
                                  OnAlterarPedidoRapido onAlterarPedidoRapido, Cliente cliente,
                                  int tipo_tela, Date dataContagem, int qtdeProdutos) {
        super(fm);
        this.produtos = produtos;
        this.onAlterarPedidoRapido = onAlterarPedidoRapido;
        this.cliente = cliente;
        this.tipo_tela = tipo_tela;
        this.dataContagem = dataContagem;
        this.qtdeProdutos = qtdeProdutos;
        this.realm = realm;
    }

    @Override
    public Fragment getItem(int position) {
        // position is zero-based, so index 4 is passed as page 5. qtdeProdutos is passed exactly
        // as given and is not derived from produtos.size().
        return new ProdutoCatalogoFragment(realm, produtos.get(position),
                onAlterarPedidoRapido, cliente, tipo_tela,
                dataContagem, (position + 1), qtdeProdutos);
    }

    @Override
    public int getCount() {
        // The list is held by reference, and its size is read at every call, so changes to it need
        // a notifyDataSetChanged call before the pager sees them.
        return produtos.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes FragmentStatePagerAdapter destroy and recreate every page on each
        // notifyDataSetChanged, giving up fragment reuse so that each page shows current data.
        return POSITION_NONE;
    }
}

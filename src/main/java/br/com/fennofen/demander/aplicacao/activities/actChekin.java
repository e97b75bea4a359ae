/*
 * Hosts a two-page check-in screen in a ViewPager, with a client list on page 0 and a client map
 * on page 1. When the user moves to the map, the list fragment's clients, current latitude and
 * longitude, and search filters are copied into the map fragment before it is redrawn. Moving back
 * to the list reloads it only if the map fragment asks for that. Back on the map returns to the
 * list, while back on the list closes the screen. Results from screens launched from here show a
 * toast, and the client and order results also reload the list.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.aplicacao.fragments.ClientesListaFragment;
import br.com.fennofen.demander.aplicacao.fragments.ClientesMapaFragment;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.InfoAparelho;

import java.util.ArrayList;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actChekin extends MyActivityV4 {

    /**
     * Kept as a field so the page listener and atualizarListagem can reach the fragments by
     * position, 0 for the list and 1 for the map.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_checkin);
        // The adapter builds both fragments once in its constructor and swaps in the instances the
        // pager actually attaches, and getItem hands back those objects, so the casts by position
        // below depend on the order set there.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.myViewPagerCheckin);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    //Sempre que o ViewPager mudar para a aba mapa, será atualizado o mapa.

                    ClientesMapaFragment frgMapa = (ClientesMapaFragment) mSectionsPagerAdapter.getItem(1);
                    ClientesListaFragment frgListagem = (ClientesListaFragment) mSectionsPagerAdapter.getItem(0);

                    // All four setters must run before atualizarMapa so the map draws the list's
                    // current clients, position and filters rather than stale values.
                    frgMapa.setLista(frgListagem.getListaClientes());
                    frgMapa.setLatitudeAtual(frgListagem.getLatitudeAtual());
                    frgMapa.setLongitudeAtual(frgListagem.getLongitudeAtual());
                    frgMapa.setFiltrosPesquisa(frgListagem.obterFiltrosPesquisa());

                    frgMapa.atualizarMapa();
                } else if (position == 0) {
                    ClientesMapaFragment frgMapa = (ClientesMapaFragment) mSectionsPagerAdapter.getItem(1);
                    ClientesListaFragment frgListagem = (ClientesListaFragment) mSectionsPagerAdapter.getItem(0);

                    if (frgMapa.precisaAtualizarFrgListagem()) {
                        frgListagem.atualizarListagem();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Left empty, so finishing a sync refreshes nothing on this screen.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao() {
    }

    @Override
    protected String getTituloTela() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // On the map page (1), back switches to the list page instead of closing, and that fires
        // onPageSelected(0).
        if (mViewPager.getCurrentItem() == 1)
            mViewPager.setCurrentItem(0);
        else
            finish();
    }

    /**
     * Public so other code can jump to the map page. If the page actually changes,
     * onPageSelected(1) runs and pushes the list state into the map.
     */
    public void onSwipeToMapa() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Serves the two fragments and their tab titles from parallel lists, so index 0 is the list
     * with its title and index 1 is the map with its title.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Its size is the page count (2). The casts by position in the activity rely on the list
         * fragment being added first and the map fragment second.
         */
        List<Fragment> fragments = null;
        List<String> fragmentsTitles = null;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments = new ArrayList<>();

            fragments.add(new ClientesListaFragment());
            fragments.add(new ClientesMapaFragment());
            fragmentsTitles = new ArrayList<>();
            // Titles are added in the same order as the fragments, so getPageTitle(i) names the
            // page from getItem(i).
            fragmentsTitles.add(RString.obter(R.string.clientes_no_checkin));
            fragmentsTitles.add(RString.obter(R.string.mapa_dos_clientes));
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds, for
            // example one restored after recreation, instead of calling getItem. Storing it at its
            // position keeps getItem returning the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            this.fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.fragmentsTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    // Códigos de requisição: 64978 cliente, 64979 evento, 64980 visita sem venda,
    // 64981 edição de cliente, 64982 pedido, 65000 ativação do GPS
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled. Any other result code does nothing, and
        // super is not called for it either.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case RequestCode.ACT_CLIENTE_CAD:
                        // After a new client is saved, the list is reloaded so the client shows up
                        // at once.
                        atualizarListagem();
                        Mensagem.exibeToastLong(this, RString.obter(R.string.cliente_cadastrado_com_sucesso));
                        break;
                    case RequestCode.ACT_VISITA_SEM_VENDA_CAD:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.visita_sem_venda_cadastrada_com_sucesso));
                        break;
                    case RequestCode.ACT_EVENTO_CAD:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.EventoCadastrado));
                        break;
                    case RequestCode.ACT_CLIENTE_CAD_EDICAO:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.ClienteSalvo));
                        break;
                    case RequestCode.ACT_PEDIDO_CAD:
                        atualizarListagem();
                        Mensagem.exibeToastLong(this, RString.obter(R.string.pedido_cadastrado_com_sucesso));
                        break;
                    case RequestCode.ATIVAR_GPS:
                        // When the user comes back from the GPS request with GPS now on, the pager
                        // returns to the list. Otherwise activation is requested again with
                        // "Checkin" as the tag, and in both cases super also gets the result.
                        if (InfoAparelho.isGPSAtivo(actChekin.this))
                            mViewPager.setCurrentItem(0);
                        else
                            Util.SolicitarAtivacaoGPS(actChekin.this, "Checkin");
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                }
                break;

            case RESULT_CANCELED:
                switch (requestCode) {
                    case RequestCode.ACT_CLIENTE_CAD:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.cliente_nao_cadastrado));
                        break;
                    case RequestCode.ACT_VISITA_SEM_VENDA_CAD:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.visita_sem_venda_nao_cadastrada));
                        break;
                    case RequestCode.ACT_EVENTO_CAD:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.evento_nao_cadastrado));
                        break;
                    case RequestCode.ACT_CLIENTE_CAD_EDICAO:
                        Mensagem.exibeToastLong(this, RString.obter(R.string.cliente_nao_editado));
                        break;
                    case RequestCode.ACT_PEDIDO_CAD:
                        // An order that was not saved still reloads the list, unlike the other
                        // cancelled results, which only show a toast.
                        atualizarListagem();
                        Mensagem.exibeToastLong(this, RString.obter(R.string.pedido_nao_cadastrado));
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Reaches the list fragment through getItem(0), which after instantiateItem is the instance
     * the pager attached.
     */
    private void atualizarListagem() {
        ClientesListaFragment frgListagem = (ClientesListaFragment) mSectionsPagerAdapter.getItem(0);
        frgListagem.atualizarListagem();
    }

}

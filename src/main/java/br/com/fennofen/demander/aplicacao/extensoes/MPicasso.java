/*
 * Lazily builds one Picasso instance with an LRU memory cache, registers it as Picasso's
 * process-wide singleton and keeps the cache so callers can clear it. The first getInstance call
 * builds everything from the application context, and later calls reuse it.
 */
package br.com.fennofen.demander.aplicacao.extensoes;

import android.content.Context;

import br.com.fennofen.demander.aplicacao.base.MyApplication;

import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class MPicasso {

    public static MPicasso instancia;

    private Picasso picasso;
    private Cache picassoCache;

    public static MPicasso getInstance() {
        if (instancia == null) {
            instancia = new MPicasso();
            instancia.inicializar(MyApplication.getContext());
        }

        return instancia;
    }

    private void inicializar(Context context) {
        picassoCache = new LruCache(context);
        picasso = new Picasso.Builder(context)
                .memoryCache(picassoCache)
                .build();
        // Picasso allows the global singleton to be set only once, and only before its default
        // instance is first requested; a second call throws an IllegalStateException.
        Picasso.setSingletonInstance(picasso);
    }

    public void limparCache() {
        // Nothing to clear before initialization.
        if (picassoCache == null) {
            return;
        }

        picassoCache.clear();
    }

    public Picasso picasso() {
        return picasso;
    }
}

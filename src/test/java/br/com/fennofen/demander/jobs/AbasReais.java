package br.com.fennofen.demander.jobs;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's legacy shadows of TabActivity, TabHost and TabSpec stand a detached TabHost in for the layout's and keep
 * the tabs in a list, so a tabbed form (the client form) never gets its tab widgets. These shadows replace them and do
 * nothing, so Android's own tab code runs. Use: {@code @Config(shadows = {AbasReais.Host.class, AbasReais.Spec.class,
 * AbasReais.Atividade.class})}.
 */
public class AbasReais {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Atividade extends ShadowActivity {
    }
}

package br.com.fennofen.demander;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The system's part for tab screens (TabActivity, as the order form): Robolectric's own shadows keep the tabs as a
 * list and start no tab activity. With these (robolectric.properties names them) the real TabHost runs, each tab's activity
 * is started as the system does (a child of the tab screen, its window inside the tab), and a result goes back to the
 * child that asked for it.
 */
public class Abas {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Tela extends ShadowActivity {
        /** Request code -> the tab activity that asked. */
        final Map<Integer, Activity> pedidos = new HashMap<>();

        @Override
        public void internalCallDispatchActivityResult(String who, int requestCode, int resultCode, Intent data) {
            Activity filha = who == null ? pedidos.remove(requestCode) : null;
            if (filha != null) shadowOf(filha).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
            else super.internalCallDispatchActivityResult(who, requestCode, resultCode, data);
        }
    }

    @Implements(Instrumentation.class)
    public static class Instrumentacao extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                                   Intent intent, int requestCode, Bundle options) {
            if (target != null && target != who && Shadow.extract(who) instanceof Tela) ((Tela) Shadow.extract(who)).pedidos.put(requestCode, target);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
    }

    @Implements(LocalActivityManager.class)
    public static class Filhas {
        private Activity pai;
        private final Map<String, ActivityController<? extends Activity>> filhas = new LinkedHashMap<>();
        private ActivityController<? extends Activity> atual;
        private final java.util.Set<ActivityController<? extends Activity>> paradas = new java.util.HashSet<>();

        @Implementation
        protected void __constructor__(Activity parent, boolean singleMode) {
            pai = parent;
        }

        @Implementation
        @SuppressWarnings("unchecked")
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> c = filhas.get(id);
            if (atual != null && atual != c && atual.get().isResumed()) atual.pause();
            if (c == null) {
                c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
                shadowOf(c.get()).setParent(pai);
                filhas.put(id, c);
                c.create();
                ReflectionHelpers.setField(Activity.class, c.get(), "mParent", pai);
                ReflectionHelpers.setField(Activity.class, c.get(), "mEmbeddedID", id);
                c.start().postCreate(null);
            }
            atual = c;
            if (paradas.remove(c)) c.restart().start();
            if (pai.isResumed() && !c.get().isResumed()) c.resume();
            return c.get().getWindow();
        }

        @Implementation
        protected Activity getActivity(String id) {
            return filhas.containsKey(id) ? filhas.get(id).get() : null;
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return atual == null ? null : atual.get();
        }

        @Implementation
        protected void dispatchCreate(Bundle state) {
        }

        @Implementation
        protected Bundle saveInstanceState() {
            return null;
        }

        @Implementation
        protected void dispatchResume() {
            if (atual == null || atual.get().isResumed()) return;
            if (paradas.remove(atual)) atual.restart().start();
            atual.resume();
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            if (atual != null && atual.get().isResumed()) atual.pause();
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<? extends Activity> c : filhas.values()) if (paradas.add(c)) c.stop();
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> c : filhas.values()) c.destroy();
            filhas.clear();
            paradas.clear();
            atual = null;
        }

        @Implementation
        protected void removeAllActivities() {
            dispatchDestroy(true);
        }
    }
}

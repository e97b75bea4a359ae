package br.com.fennofen.demander;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Plays the host's part for the app under Robolectric: starts the manifest's launcher activity, starts each
 * activity the app asks for, hands results back to the caller when one finishes, and finds views by id name
 * or by text to type into and click. Used by the tests and by {@link RunApp}.
 */
public class AppHost {
    private static class Tela {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Intent intent;
        Tela(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller; this.requestCode = requestCode; this.intent = intent;
        }
    }

    private final Deque<Tela> telas = new ArrayDeque<>();
    /** What the app asked other apps to do (share chooser, store page, e-mail...), oldest first. */
    public final List<Intent> externas = new ArrayList<>();

    /** Starts the launcher activity, with the permissions the manifest asks for granted (as a user who allowed them). */
    public Activity iniciar() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        return abrir(new Intent(main).setClassName(app, found.get(0).activityInfo.name), -1);
    }

    @SuppressWarnings("unchecked")
    public Activity abrir(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!telas.isEmpty()) telas.peek().controller.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            telas.push(new Tela(c, requestCode, intent));
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return seguir();
    }

    /** Runs the main looper, then follows what the screens did: activities started, activities finished. */
    public Activity seguir() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (telas.isEmpty()) return null;
            Activity topo = telas.peek().controller.get();
            ShadowActivity sa = shadowOf(topo);
            Intent next = sa.getNextStartedActivity();
            if (next == null) next = shadowOf(topo.getApplication()).getNextStartedActivity();
            Intent servico = shadowOf(topo.getApplication()).getNextStartedService();
            if (servico != null && servico.getComponent() != null) {
                iniciarServico(servico);
                continue;
            }
            if (next != null) {
                ShadowActivity.IntentForResult forResult = sa.peekNextStartedActivityForResult();
                int requestCode = -1;
                if (forResult != null && forResult.intent == next) {
                    sa.getNextStartedActivityForResult();
                    requestCode = forResult.requestCode;
                }
                if (next.getComponent() != null) abrir(next, requestCode); else externas.add(next);
                continue;
            }
            if (!fecharTerminadas()) return topo;
        }
        return atual();
    }

    /** Creates and starts a service the app asked for, as the system does. */
    @SuppressWarnings("unchecked")
    private void iniciarServico(Intent intent) {
        try {
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the finished activities off the stack; a result goes back to the one that asked for it. */
    private boolean fecharTerminadas() {
        boolean fechou = false;
        for (Tela tela : new ArrayList<>(telas)) {
            if (!tela.controller.get().isFinishing()) continue;
            boolean eraTopo = tela == telas.peek();
            telas.remove(tela);
            ShadowActivity sf = shadowOf(tela.controller.get());
            tela.controller.pause().stop().destroy();
            Tela mae = telas.peek();
            if (eraTopo && mae != null) {
                if (tela.requestCode >= 0) {
                    shadowOf(mae.controller.get()).receiveResult(tela.intent, sf.getResultCode(), sf.getResultIntent());
                }
                mae.controller.resume();
            }
            fechou = true;
        }
        return fechou;
    }

    /**
     * Waits (running the main looper; background work runs on its own threads) until a text on screen contains {@code texto};
     * with {@code texto} null, for the whole {@code ms}.
     */
    public void esperarTexto(String texto, long ms) {
        long fim = System.currentTimeMillis() + ms;
        while (true) {
            seguir();
            if (texto != null) for (String t : textos()) if (t.contains(texto)) return;
            if (System.currentTimeMillis() > fim && texto == null) return;
            if (System.currentTimeMillis() > fim) throw new AssertionError("'" + texto + "' not shown; screen: " + textos());
            aguardar();
        }
    }

    /** A moment of waiting: background work goes on, the main looper runs 50 ms of its time. */
    private static void aguardar() {
        try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public Activity atual() {
        return telas.isEmpty() ? null : telas.peek().controller.get();
    }

    public void voltar() {
        atual().onBackPressed();
        seguir();
    }

    /**
     * The dialog on top: the last one shown, if it still shows, else the last one still showing that belongs to no
     * other screen (a context submenu opens under a later dialog of its menu that closes).
     */
    private Dialog dialogo() {
        List<Dialog> mostrados = ShadowDialog.getShownDialogs();
        for (int i = mostrados.size() - 1; i >= 0; i--) {
            Dialog d = mostrados.get(i);
            if (d.isShowing() && (i == mostrados.size() - 1 || !deOutraTela(d.getContext()))) return d;
        }
        return null;
    }

    private boolean deOutraTela(android.content.Context contexto) {
        while (contexto instanceof android.content.ContextWrapper && !(contexto instanceof Activity)) {
            contexto = ((android.content.ContextWrapper) contexto).getBaseContext();
        }
        return contexto instanceof Activity && contexto != atual();
    }

    private View raiz() {
        Dialog d = dialogo();
        if (d != null) return d.getWindow().getDecorView();
        return atual().getWindow().getDecorView();
    }

    /**
     * A view of the screen (or of the dialog on top of it) by id name ("btnLogin") or by its text. As a person waits for a
     * spinner to close or a screen to fill, one not there yet is waited for, up to 30 s, the app running.
     */
    public View achar(String idOuTexto) {
        long fim = System.currentTimeMillis() + 30000;
        while (true) {
            View v = procurar(idOuTexto);
            if (v != null) return v;
            if (System.currentTimeMillis() > fim) {
                throw new IllegalArgumentException("no view '" + idOuTexto + "' on " + atual().getClass().getSimpleName() + "; screen: " + textos());
            }
            aguardar();
            seguir();
        }
    }

    private View procurar(String idOuTexto) {
        View raiz = raiz();
        int id = atual().getResources().getIdentifier(idOuTexto, "id", atual().getPackageName());
        View v = id != 0 ? porId(raiz, id) : null;
        if (v == null) v = porTexto(raiz, idOuTexto);
        if (v == null) v = rolandoListas(raiz, idOuTexto);
        return v;
    }

    /** A row below the visible part of a list: the list is scrolled to each row in turn, as a user does. */
    private static View rolandoListas(View v, String texto) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.ListView) {
            android.widget.ListView lista = (android.widget.ListView) v;
            for (int i = 0; i < lista.getCount(); i++) {
                lista.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                View achou = porTexto(lista, texto);
                if (achou != null) return achou;
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View achou = rolandoListas(g.getChildAt(i), texto);
                if (achou != null) return achou;
            }
        }
        return null;
    }

    /** findViewById, also inside the windows of tab activities (it stops at their decor views, root namespaces). */
    private static View porId(View v, int id) {
        View achou = v.findViewById(id);
        if (achou != null || !(v instanceof ViewGroup)) return achou;
        for (int i = 0; i < ((ViewGroup) v).getChildCount() && achou == null; i++) achou = porId(((ViewGroup) v).getChildAt(i), id);
        return achou;
    }

    private static View porTexto(View v, String texto) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && texto.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View achou = porTexto(g.getChildAt(i), texto);
                if (achou != null) return achou;
            }
        }
        return null;
    }

    public void digitar(String id, String texto) {
        ((EditText) achar(id)).setText(texto);
        seguir();
    }

    public void clicar(String idOuTexto) {
        View v = achar(idOuTexto);
        if (!v.performClick()) {
            // a text inside a clickable row or dialog button
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.getParent() instanceof android.widget.AdapterView) {
                // a row of a list: the list handles the click
                android.widget.AdapterView<?> lista = (android.widget.AdapterView<?>) p.getParent();
                int pos = lista.getPositionForView(p);
                lista.performItemClick(p, pos, lista.getItemIdAtPosition(pos));
                break;
            }
            if (p.isClickable() && p.performClick()) break;
            }
        }
        seguir();
    }

    /** A tap into a field: it takes the focus (the field before loses it) and the activity reports it as its current focus. */
    public View focar(View v) {
        v.requestFocus();
        shadowOf(atual()).setCurrentFocus(v);
        seguir();
        return v;
    }

    /** A long press on the list row holding the view (its context menu opens as a dialog), or on the view itself. */
    public void segurar(String idOuTexto) {
        View v = achar(idOuTexto);
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (!(v.getParent() instanceof android.widget.AdapterView)) v = achar(idOuTexto);
        v.performLongClick();
        seguir();
    }

    /** The texts on screen: the activity, the dialog on top, the last toast. */
    public List<String> textos() {
        List<String> out = new ArrayList<>();
        juntarTextos(atual().getWindow().getDecorView(), out);
        Dialog d = dialogo();
        if (d != null) {
            out.add("[dialog]");
            juntarTextos(d.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) out.add("[toast] " + ShadowToast.getTextOfLatestToast());
        return out;
    }

    private static void juntarTextos(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String t = tv.getText().toString().trim();
            if (t.isEmpty() && tv.getHint() != null) t = "(" + tv.getHint() + ")";
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) juntarTextos(g.getChildAt(i), out);
        }
    }

    public File foto(File arquivo) throws java.io.IOException {
        View raiz = atual().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, raiz.getWidth()), Math.max(1, raiz.getHeight()), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bitmap));
        Dialog d = dialogo();
        if (d != null) d.getWindow().getDecorView().draw(new Canvas(bitmap));
        if (arquivo.getParentFile() != null) arquivo.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(arquivo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return arquivo;
    }
}

/*
 * A drawer toggle that, each time the drawer opens, turns off the drawer indicator before the
 * standard open handling. It then raises the drawer view above its siblings and requests a new
 * layout so the new stacking order takes effect.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

public class MyActionBarDrawerTogle extends ActionBarDrawerToggle {

    public MyActionBarDrawerTogle(Activity activity,
                                  DrawerLayout drawerLayout,
                                  int openDrawerContentDescRes,
                                  int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setDrawerIndicatorEnabled(false);
        super.onDrawerOpened(drawerView);
        drawerView.bringToFront();
        drawerView.requestLayout();
    }
}

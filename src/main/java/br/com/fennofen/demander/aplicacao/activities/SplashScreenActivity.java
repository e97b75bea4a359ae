/*
 * Starts the login screen during creation and finishes itself at once, so pressing Back from login
 * does not return here.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, actLogin.class);
        startActivity(intent);
        finish();
    }
}

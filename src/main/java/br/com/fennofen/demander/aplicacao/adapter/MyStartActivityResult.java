/*
 * Wraps an AndroidX ActivityResultLauncher so that each launch can supply its own result callback,
 * which then stays stored for later launches. Registration happens once in the constructor, and
 * the launcher reports to callOnActivityResult, which calls the callback stored at that moment.
 * The factory that takes no contract uses StartActivityForResult, which takes an Intent in and
 * returns an ActivityResult carrying the result code and data Intent.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class MyStartActivityResult<Input, Result> {
    public interface OnActivityResult<O> {
        void onActivityResult(O resultado);
    }

    private OnActivityResult<Result> onActivityResult;
    private final ActivityResultLauncher<Input> launcher;

    public static <Input, Result> MyStartActivityResult<Input, Result>
            registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input,
                                      Result> contract, OnActivityResult<Result> onActivityResult) {
        return new MyStartActivityResult<Input, Result>(caller,
                contract, onActivityResult);
    }

    public static <Input, Result> MyStartActivityResult<Input, Result>
            registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input,
                                      Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    public static MyStartActivityResult<Intent, ActivityResult>
            registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller,
                new ActivityResultContracts.StartActivityForResult());
    }

    private MyStartActivityResult(ActivityResultCaller caller,
                                  ActivityResultContract<Input, Result> contract,
                                  OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // If the activity is recreated while waiting, AndroidX delivers the result to the newly
        // registered instance. That instance only has the callback given at registration or set
        // since, so a callback passed to launch on the old instance is lost.
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // A null callback keeps the stored one instead of clearing it.
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch(input);
    }

    public void launch(Input input) {
        launch(input, onActivityResult);
    }

    private void callOnActivityResult(Result resultado) {
        // If no callback has been stored, the result is ignored.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(resultado);
        }
    }
}

/*
 * Wraps an AndroidX ActivityResultLauncher so that the result callback can be chosen per launch
 * instead of being fixed at registration. The launcher is registered once in the constructor with
 * a method reference that forwards to whichever callback is stored when the result arrives. launch
 * with a callback replaces the stored one, and launch without one reuses it. The factory that
 * takes no contract registers the runtime permission request, which takes a permission String in
 * and returns a Boolean granted flag.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class MyRequestPermissionResult<Input, Result> {
    public interface OnActivityResult<O> {
        void onActivityResult(O resultado);
    }

    private OnActivityResult<Result> onActivityResult;
    private final ActivityResultLauncher<Input> launcher;

    public static <Input, Result> MyRequestPermissionResult<Input, Result>
            registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input,
                                      Result> contract, OnActivityResult<Result> onActivityResult) {
        return new MyRequestPermissionResult<Input, Result>(caller,
                contract, onActivityResult);
    }

    public static <Input, Result> MyRequestPermissionResult<Input, Result>
            registerForActivityResult(ActivityResultCaller caller, ActivityResultContract<Input,
                                      Result> contract) {
        return registerForActivityResult(caller, contract, null);
    }

    public static MyRequestPermissionResult<String, Boolean>
            registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.RequestPermission());
    }

    private MyRequestPermissionResult(ActivityResultCaller caller,
                                      ActivityResultContract<Input, Result> contract,
                                      OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        // AndroidX requires registration before the caller reaches STARTED, so the factories must
        // be called during initialisation, for example in a field initializer or in onCreate.
        this.launcher = caller.registerForActivityResult(contract, this::callOnActivityResult);
    }

    public void setOnActivityResult(OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // A null callback keeps the previous one, so launch(input, null) behaves the same as
        // launch(input).
        if (onActivityResult != null) {
            this.onActivityResult = onActivityResult;
        }
        launcher.launch(input);
    }

    public void launch(Input input) {
        launch(input, onActivityResult);
    }

    private void callOnActivityResult(Result resultado) {
        // If no callback is stored, the result is dropped.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult(resultado);
        }
    }
}

// Stand-in for the Facebook SDK's LoginManager (sign-in services are not rebuilt): every sign-in
// is cancelled.
package com.facebook.login;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Object> callback) {
        callbackManager.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        callbackManager.callback.onCancel();
    }
}

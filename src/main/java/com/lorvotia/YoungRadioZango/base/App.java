/*
 * Keeps the running Application in a static field so code without a Context, such as
 * DataSource.api, can reach it.
 */
package com.lorvotia.YoungRadioZango.base;

import android.app.Application;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }
}

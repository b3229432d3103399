package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorvotia.YoungRadioZango.data.newnet.ApiCallback2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog with its layout from provideLayoutId(). Requests run on io and answer on the main thread;
 * they live on after dismiss until the host calls onUnsubscribe() when it is destroyed.
 */
public abstract class BaseDialog extends Dialog {
    protected Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideLayoutId());
        ButterKnife.bind(this);
    }

    public <M> void addSubscription(Observable<M> observable, ApiCallback2<M> callback) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }

    public void onUnsubscribe() {
        disposables.clear();
    }

    public abstract int provideLayoutId();
}

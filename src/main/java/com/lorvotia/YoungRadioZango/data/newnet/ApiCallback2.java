package com.lorvotia.YoungRadioZango.data.newnet;

import io.reactivex.observers.DisposableObserver;

/**
 * onSuccess for each answer or onFailure with the error's message, then onFinish once either way.
 */
public abstract class ApiCallback2<M> extends DisposableObserver<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}

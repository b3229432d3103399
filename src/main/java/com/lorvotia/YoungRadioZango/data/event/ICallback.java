package com.lorvotia.YoungRadioZango.data.event;

import com.lorvotia.YoungRadioZango.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose bodies the caller overrides; both run on the main thread.
 */
public class ICallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LogUtil.d("ICallback", call.request().url() + " " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.d("ICallback", call.request().url() + " " + t);
    }
}

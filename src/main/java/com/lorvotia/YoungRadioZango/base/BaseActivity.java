/*
 * Base for every screen. onCreate sets the subclass's layout, binds its views with ButterKnife and
 * logs its page name, and onDestroy unbinds them. setFragment swaps a fragment into a container,
 * and permission results are handed on to PermissionUtils.
 */
package com.lorvotia.YoungRadioZango.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvotia.YoungRadioZango.util.LogUtil;
import com.lorvotia.YoungRadioZango.util.PermissionUtils;

/**
 * Sets the layout from getLayoutId() and binds the subclass's views before the subclass's own
 * onCreate code runs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The Unbinder is kept so onDestroy can release the bindings. getLayoutId must name a
        // layout that holds every required @BindView of the subclass, or bind throws.
        unbinder = ButterKnife.bind(this);
        // Adding "" turns a null page name into the text "null" instead of passing null to the
        // log.
        LogUtil.d("page", pageName() + "");
    }

    protected void setFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets the swap run even after the state was saved, at the cost
        // that the change can be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names are dropped.
        PermissionUtils.requestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so subclass code that touches bound views must run
        // before it calls super.
        unbinder.unbind();
    }

    protected abstract String pageName();

    protected abstract int getLayoutId();
}

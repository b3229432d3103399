/*
 * The start screen: it holds the two tabs in fl_content and opens the album search. Each tab tap
 * builds a new fragment that replaces the current one, so tab state is not kept between taps.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.ui.fragment.MyMusicNewFragment;
import com.lorvotia.YoungRadioZango.ui.fragment.NewHomeFragment;

/**
 * The start: the home tab and the mine tab in fl_content, and the search button.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_tab_home).setOnClickListener(v -> setFragment(new NewHomeFragment(), R.id.fl_content));
        findViewById(R.id.tv_tab_mine).setOnClickListener(v -> setFragment(new MyMusicNewFragment(), R.id.fl_content));
        findViewById(R.id.iv_search).setOnClickListener(v -> startActivity(new Intent(this, AlbumSearchActivity.class)));
        // After recreation the fragment manager restores the fragment that was shown, so home is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            setFragment(new NewHomeFragment(), R.id.fl_content);
        }
    }

    @Override
    protected String pageName() {
        return "Main";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}

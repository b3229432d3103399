/*
 * Hosts a NewHomeFragment in fl_content and hands it the launching intent's "category" extra as
 * its argument, so the fragment lists that category's videos instead of the home feed.
 */
package com.lorvotia.YoungRadioZango.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.base.BaseActivity;
import com.lorvotia.YoungRadioZango.ui.fragment.NewHomeFragment;

/**
 * The videos of the "category" extra.
 */
public class ProhubListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        // A missing extra stores null here, and the fragment then loads the home feed.
        args.putString("category", getIntent().getStringExtra("category"));
        fragment.setArguments(args);
        setFragment(fragment, R.id.fl_content);
    }

    @Override
    protected String pageName() {
        return "ProhubList";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prohub_list;
    }
}

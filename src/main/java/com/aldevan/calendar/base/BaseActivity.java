/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, binds annotated views
 * with ButterKnife, then calls initView before initData, so both can use bound fields. onDestroy
 * releases the binding.
 */
package com.aldevan.calendar.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the screen's layout, binds its views with ButterKnife, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    // 状态栏深色图标
    protected void setStatusBarDarkMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

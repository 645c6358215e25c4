/*
 * Hosts one fragment chosen at run time. onCreate reads the fragment's class name and its argument
 * Bundle from the intent extras, builds that fragment and adds it to the container of the shared
 * main layout.
 */
package com.ElbeRel.CandySelfieCamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;

/**
 * Shows the one fragment named in its intent, with the arguments given beside it.
 */
public class SubActivity extends BaseActivity {
    /**
     * Extra keys: the caller puts the class name under FRAGMENT and the Bundle under ARGS.
     */
    public static final String FRAGMENT = "fragment";
    public static final String ARGS = "args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the fragment itself, so it is only
        // built on a first start.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Fragment fragment = Fragment.instantiate(this, intent.getStringExtra(FRAGMENT), intent.getBundleExtra(ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}

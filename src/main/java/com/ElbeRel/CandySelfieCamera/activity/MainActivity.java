package com.ElbeRel.CandySelfieCamera.activity;

import android.os.Bundle;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.baseclass.BaseActivity;
import com.ElbeRel.CandySelfieCamera.fragment.HomeFragment;

/**
 * The launcher: shows HomeFragment in its container; the screens opened from it replace the
 * container and go on the back stack.
 */
public class MainActivity extends BaseActivity {
    /**
     * The filter configs, one per entry of ImageData.filterdata, in the same order.
     */
    public static final String[] EFFECT_CONFIGS = {
            "",
            "@adjust saturation 0",
            "@adjust brightness 0.2",
            "@adjust contrast 1.6",
            "@adjust saturation 1.8",
            "@adjust brightness -0.2",
            "@adjust saturation 0.4 @adjust contrast 1.3",
            "@adjust brightness 0.15 @adjust saturation 1.3",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }
}

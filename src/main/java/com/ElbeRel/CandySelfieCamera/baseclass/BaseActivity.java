package com.ElbeRel.CandySelfieCamera.baseclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ElbeRel.CandySelfieCamera.R;
import com.ElbeRel.CandySelfieCamera.activity.SubActivity;

/**
 * Common host for the app's screens: opens a fragment by class name in SubActivity, and holds the
 * ad calls. No ad network is reached here: the banner is a plain placeholder view (adView) and
 * the interstitial is a stand-in that shows nothing.
 */
public class BaseActivity extends AppCompatActivity {

    public void launchSubActivity(String fragmentClassName, Bundle args) {
        startActivity(subActivityIntent(fragmentClassName, args));
    }

    /**
     * Started from the fragment in the container, so that the result reaches its onActivityResult.
     */
    public void launchSubActivityForResult(String fragmentClassName, Bundle args, int requestCode) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        fragment.startActivityForResult(subActivityIntent(fragmentClassName, args), requestCode);
    }

    private Intent subActivityIntent(String fragmentClassName, Bundle args) {
        Intent intent = new Intent(this, SubActivity.class);
        intent.putExtra(SubActivity.FRAGMENT, fragmentClassName);
        intent.putExtra(SubActivity.ARGS, args);
        return intent;
    }

    /**
     * Ad stand-in: shows the banner placeholder of the current layout.
     */
    public void showAdView() {
        View adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ad stand-in: there is no ad network, so no interstitial is shown.
     */
    public void showInterstitialAd() {
    }
}

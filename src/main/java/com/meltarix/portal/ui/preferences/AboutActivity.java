/*
 * Shows the app's version on the about screen and names the screen for tracking after where it was
 * opened from. getIntent stores the opened-from-news flag as an extra, and getScreenName reads it
 * back with false as the default, so an intent built any other way counts as the plain about
 * screen. Up navigation simply finishes the activity.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    private static final String EXTRA_OPENED_FROM_NEWS = "opened_from_news";

    @Inject
    Tracker tracker;

    /**
     * @param openedFromNews whether the news module opens the screen; it is tracked under its own name then
     */
    public static Intent getIntent(Context context, boolean openedFromNews) {
        return new Intent(context, AboutActivity.class).putExtra(EXTRA_OPENED_FROM_NEWS, openedFromNews);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class sets up.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView versionView = findViewById(R.id.about_app_version);
        versionView.setText(getString(R.string.about_app_version, getVersionName()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // versionName can be null; formatting null would put the text "null" into the version
            // line.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e, "Own package not found");
            return "";
        }
    }

    @Override
    public String getScreenName() {
        return getIntent().getBooleanExtra(EXTRA_OPENED_FROM_NEWS, false) ? "news_about" : "about";
    }
}

/*
 * Shows the news settings screen: a toolbar set as the action bar with a title and an up arrow,
 * and NewsPreferenceFragment placed in its container.
 */
package com.meltarix.portal.news.preferences;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.web.mobile.android.mail.R;

/**
 * Hosts the news settings.
 */
public class NewsPreferenceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_preferences);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when there
        // is one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.news_settings_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager restores the fragment by itself; replacing it
        // again would throw away the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.news_preferences_container, NewsPreferenceFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just closes this screen and returns to whatever started it.
        finish();
        return true;
    }
}

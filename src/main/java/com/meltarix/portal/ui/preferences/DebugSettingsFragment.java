/*
 * Builds a developer page from one layout. It embeds the view of an AppSettingsModule, labels how
 * the one-inbox mode is decided, and fills a text view with a diagnostics text produced on a
 * worker thread. The same module is also driven through the fragment's start, resume, pause and
 * stop callbacks.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.ui.compose.FeedbackBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * The developer settings page: the app settings debug module, whether one inbox is forced, and
 * the diagnostics report a feedback mail would carry.
 */
public class DebugSettingsFragment extends Fragment {

    @Inject
    OneInboxPreferences oneInboxPreferences;

    @Inject
    FeedbackBuilder mailFeedbackBuilder;

    @Inject
    AppSettingsModule appSettingsModule;

    @Override
    public void onAttach(@NonNull Context context) {
        // onAttach runs before onCreateView in the fragment lifecycle, so injecting here means all
        // three fields are set when the view is built.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_settings, container, false);
        LinearLayout modules = view.findViewById(R.id.debug_settings_modules);
        // addView throws if the returned view already has a parent, so the module must hand back a
        // view that is not yet attached.
        modules.addView(appSettingsModule.onCreateView(inflater, modules));

        TextView oneInbox = view.findViewById(R.id.debug_settings_one_inbox);
        oneInbox.setText(oneInboxPreferences.isOneInboxForced() ? R.string.debug_settings_one_inbox_forced
                : R.string.debug_settings_one_inbox_by_config);

        TextView feedback = view.findViewById(R.id.debug_settings_feedback);
        // Views may only be changed on the main thread, so the worker posts the finished text back
        // through this handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The report reads databases and packages, so it is built off the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            String text = mailFeedbackBuilder.getFeedbackText();
            mainHandler.post(() -> feedback.setText(text));
        });
        // shutdown lets the already queued task run to completion and then ends the thread. A new
        // executor is created on every onCreateView call.
        executor.shutdown();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The module starts after the fragment, and in onPause and onStop it stops before the
        // fragment, so its active period sits inside the fragment's.
        appSettingsModule.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        appSettingsModule.onResume();
    }

    @Override
    public void onPause() {
        appSettingsModule.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        appSettingsModule.onStop();
        super.onStop();
    }
}

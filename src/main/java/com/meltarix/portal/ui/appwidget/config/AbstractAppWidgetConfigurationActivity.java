package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

/**
 * The set-up screen a home screen widget opens when it is placed: the user picks the folder of
 * the default account that the widget shows. The choice is stored, the folder refreshed and the
 * widget redrawn; leaving without a choice cancels the widget.
 */
public abstract class AbstractAppWidgetConfigurationActivity extends BaseActivity
        implements AppWidgetFolderConfigFragment.OnFolderSelectedListener,
        AppWidgetFolderConfigFragment.AppConfigActivityInterface {

    @Inject
    Lazy<FolderRepository> folderRepositoryLazy;

    @Inject
    Lazy<MailRefresherProvider> mailRefresherProvider;

    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Nullable
    private Account selectedAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        // Before super.onCreate: a folder list restored there (a turn, a return after the process ended) reads the account.
        selectedAccount = preferences.getDefaultAccount();
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        setResult(RESULT_CANCELED, resultIntent());
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || selectedAccount == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_settings_container);
        setTitle(R.string.app_widget_config_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, AppWidgetFolderConfigFragment.newInstance(), AppWidgetFolderConfigFragment.TAG)
                    .commit();
        }
    }

    /** Up leaves the set-up as back does; the widget stays cancelled. */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public long getSelectedAccountId() {
        return selectedAccount != null ? selectedAccount.getId() : -1;
    }

    @Override
    public void onFolderSelected(String remoteFolderUid, int folderType) {
        final Account account = selectedAccount;
        if (account == null) {
            return;
        }
        final int widgetId = appWidgetId;
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            MailFolder mailFolder = folderRepositoryLazy.get().getMailFolder(account.getUuid(), remoteFolderUid);
            if (mailFolder == null) {
                return;
            }
            new AppWidgetController().saveConfiguration(widgetId, account.getId(), mailFolder.getId(), remoteFolderUid);
            updateWidget(appWidgetManager, widgetId);
            mailRefresherProvider.get()
                    .getRefresher(account.getId(), Folder.withFolderId(mailFolder.getId(), false), folderType, false, false)
                    .refresh();
            updateWidget(appWidgetManager, widgetId);
        });
        executor.shutdown();
        setResult(RESULT_OK, resultIntent());
        finish();
    }

    /**
     * Asks the widget's own provider to redraw it.
     */
    private void updateWidget(AppWidgetManager appWidgetManager, int widgetId) {
        AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
        if (info == null) {
            return;
        }
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        getApplicationContext().sendBroadcast(update);
    }

    private Intent resultIntent() {
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    }
}

/*
 * Plugs the news reader into the host as a module: it names the tab and its icon, hands over the
 * resolver that claims news intents and the fragments for the tab, and routes push work to a
 * NewsPushHandler. The constructor first fills the injected fields from the application component,
 * then keeps the context and builds the push handler, which injects itself the same way. Breaking
 * news pushes that the handler stores come back as the tab's attention message, and a newly added
 * account is passed to the account event handler off the calling thread.
 */
package com.meltarix.portal.news;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.modules.ModuleType;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.news.push.NewsPushHandler;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The news module: the magazine tab with its category drawer. It needs push for breaking news,
 * which also points at the tab through an attention message.
 */
public class NewsModule extends ModulesAdapter {

    private final Context context;
    /**
     * Created directly rather than injected; getIntentResolver returns this same instance for the
     * life of the module.
     */
    private final IntentResolver intentResolver = new NewsIntentResolver();
    private final Fragments fragments = new NewsModuleFragmentsProviderFragments();
    private final NewsPushHandler newsPushHandler;

    @Inject
    AttentionMessageSharedPreferences attentionMessageSharedPreferences;

    @Inject
    Tracker tracker;

    @Inject
    AccountEventHandler accountEventHandler;

    public NewsModule(Context context) {
        // Injection runs before anything else, so accountEventHandler is set before addAccount can
        // be called.
        ComponentProvider.getApplicationComponent().inject(this);
        this.context = context;
        this.newsPushHandler = new NewsPushHandler();
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.NEWS_READER;
    }

    @Override
    public String getTabName() {
        return context.getString(R.string.tab_name_news);
    }

    @Override
    public int getTabIcon() {
        return R.drawable.ic_tab_news;
    }

    @Override
    public IntentResolver getIntentResolver() {
        return intentResolver;
    }

    @Override
    protected Fragments getFragments() {
        return fragments;
    }

    @Override
    public boolean isFCMRequired() {
        return true;
    }

    @Override
    public void registerForPush(String pushToken) {
        // The handler works out the subscription type and the account from stored settings, so
        // only the call is passed on.
        newsPushHandler.registerForPush();
    }

    @Override
    public boolean handlePushMessage(Intent pushIntent) {
        // True only when the intent carries an event-url extra, which is a breaking news push; any
        // other push gets false.
        return newsPushHandler.handlePushMessage(pushIntent);
    }

    @Override
    public void addAccount(Account account) {
        // Runs onAccountAdded on an io thread and returns at once; a failure is logged as a
        // warning and never reaches the caller.
        Completable.fromAction(() -> accountEventHandler.onAccountAdded(account))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Timber.w(throwable, "News account handling failed"));
    }

    @Nullable
    @Override
    public AttentionMessage getAttentionMessage(@Nullable HostAccount hostAccount) {
        // hostAccount plays no part: the message comes from NewsPreferenceManager, where
        // handlePushMessage stores it, read through a new manager on each call, and it may be
        // null.
        return new NewsPreferenceManager().getBreakingNewsAttentionMessage();
    }
}

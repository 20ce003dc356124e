package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.pgp.keychain.PublicKeyChain;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * The public keys in an account's key chain. A key opens a new mail of the account; the menu
 * searches the key directory for more keys.
 */
public class PGPKeysListActivity extends BaseActivity implements PublicKeyImportDialogFragment.OnPublicKeyImportedListener {

    public static final String EXTRA_ACCOUNT_ID = "account_id";
    private static final String SCREEN_NAME = "pgp_keys";
    private static final String TAG_SEARCH = "PublicKeySearchDialogFragment";

    @Inject
    Tracker trackerHelper;

    @Inject
    ExecutorService executorService;

    @Inject
    Preferences preferences;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    Lazy<Context> lazyContext;

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        accountId = getIntent().getLongExtra(EXTRA_ACCOUNT_ID, -1L);
        if (preferences.getAccount(accountId) == null) {
            finish();
            return;
        }
        setTitle(R.string.pgp_keys_title);
        ListView listView = new ListView(this);
        TextView emptyView = new TextView(this);
        emptyView.setText(R.string.pgp_keys_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> mailComposeStarter.startCompose(this, accountId));
        setContentView(listView);
        addContentView(emptyView, new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        listView.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            loadKeys();
        }
    }

    private void loadKeys() {
        executorService.execute(() -> {
            List<PGPKeyRingWrapper> keyRings = PublicKeyChain.getPublicKeys(lazyContext.get(), accountId);
            runOnUiThread(() -> showKeys(keyRings));
        });
    }

    /** Names each key by its key ring's user ID. */
    private void showKeys(List<PGPKeyRingWrapper> keyRings) {
        adapter.clear();
        for (PGPKeyRingWrapper keyRing : keyRings) {
            Iterator<String> userIds = keyRing.getKeyRing().getPublicKey().getUserIDs();
            adapter.add(userIds.hasNext() ? userIds.next() : getString(R.string.pgp_keys_item, adapter.getCount() + 1));
        }
    }

    @Override
    public void onPublicKeyImported() {
        loadKeys();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.pgp_keys_search).setOnMenuItemClickListener(item -> {
            PublicKeySearchDialogFragment.newInstance(accountId).show(getSupportFragmentManager(), TAG_SEARCH);
            return true;
        });
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }
}

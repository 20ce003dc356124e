/*
 * Builds the drawer's account picker from the view model's account representations and routes its
 * actions. Choosing an account pushes the new selection through the drawer manager, UI events,
 * application modules and the host activity. Tapping the current account opens general settings
 * when an update is flagged, otherwise that account's settings. When the view model signals an
 * empty account list, new-account creation is started and the hosting activity is finished. The
 * previews render the whole drawer in its theme, in light and dark mode.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.helper.Interactions
import com.meltarix.portal.helper.update.UpdateStalenessHelper
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.findActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity

import java.util.ArrayList

@Composable
fun NavigationDrawerAccountPicker(navigationDrawerParams: NavigationDrawerParams) {
    val context = LocalContext.current
    val currentRepresentations = navigationDrawerParams.viewModel.currentAccountRepresentations

    val accounts = ArrayList<AccountItem>()
    var selectedAccount: AccountItem? = null
    // Each representation becomes one item; if several are marked selected, the last one in the
    // list wins.
    for (rep in currentRepresentations) {
        val account = AccountItem(rep.name, rep.email, rep.accountUuid, rep.unreadCount)
        accounts.add(account)
        if (rep.isSelected.value) {
            selectedAccount = account
        }
    }

    // With no accounts the picker is skipped entirely, which also keeps the accounts[0] fallback
    // below from reading an empty list.
    if (accounts.isNotEmpty()) {
        val indicator = UpdateIndicator(
            isUpdateAvailable = navigationDrawerParams.viewModel.inAppUpdateIndicator.value.isUpdateAvailable,
            dotColor = UpdateStalenessHelper.getComposeColorForStaleness(
                navigationDrawerParams.viewModel.inAppUpdateIndicator.value.staleness
            )
        )
        // If no representation is marked selected, the first account is shown as the current one.
        AccountPicker(
            accountItems = accounts,
            selectedAccount ?: accounts[0],
            indicator,
            onAccountSelected = { accountItem ->
                accountSelected(accountItem.accountUuid, navigationDrawerParams, context)
            },
            onCurrentAccountItemClicked = { accountItem ->
                val inAppUpdateIndicatorIsEnabled = navigationDrawerParams.viewModel.inAppUpdateIndicator.value.isUpdateAvailable
                if (inAppUpdateIndicatorIsEnabled) {
                    launchGeneralSettingsActivity(context)
                } else {
                    launchAccountSettings(context, accountItem.accountUuid)
                }
            }
        )
    }
    // If no activity is found for the context, nothing happens; the isFinishing check keeps an
    // activity that is already closing from starting account creation again.
    navigationDrawerParams.viewModel.openAddAccountPageWhenAccountsListEmpty.OneShotObserve {
        context.findActivity()?.run {
            if (!isFinishing) {
                Interactions.startCreateNewAccount(this, Source.SETTINGS, null)
                finish()
            }
        }
    }
}

/**
 * Order matters: the manager's selection is set first, and the account it then reports is what UI
 * events, modules and the activity receive.
 */
private fun accountSelected(
    selectedAccountUuid: String,
    navigationDrawerParams: NavigationDrawerParams,
    context: Context
) {
    navigationDrawerParams.viewModel.navigationDrawerManager.setSelectedAccountByUuid(selectedAccountUuid)
    val selectedAccount = navigationDrawerParams.viewModel.navigationDrawerManager.selectedAccount
    navigationDrawerParams.accountUIEvents.onAccountSelected(selectedAccount)
    // Both casts require a HostActivity context and a MailApplication application object; any
    // other context throws ClassCastException here.
    val activity = context as HostActivity
    val mailApplication: MailApplication = activity.application as MailApplication
    mailApplication.modulesManager.onAccountSelected(selectedAccount)
    activity.doAccountChange()
}

private fun launchAccountSettings(context: Context, accountUuid: String) {
    val intent = Intent(context, AccountSettingsActivity::class.java)
    intent.putExtra("ACCOUNT_UUID", accountUuid)
    context.startActivity(intent)
}

private fun launchGeneralSettingsActivity(context: Context) {
    val intent = Intent(context, SettingsActivity::class.java)
    context.startActivity(intent)
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun AccountItemPreviewDark() {
    AccountItemPreviewCore()
}

@Preview
@Composable
private fun AccountItemPreview() {
    AccountItemPreviewCore()
}

/**
 * Shared body of both previews: the full drawer inside its theme with a no-op close callback.
 */
@Composable
private fun AccountItemPreviewCore() {
    ExtendedNavDrawerTheme {
        NavigationDrawer(
            modifier = Modifier,
            closeDrawer = {}
        )
    }
}

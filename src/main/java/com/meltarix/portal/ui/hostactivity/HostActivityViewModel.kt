package com.meltarix.portal.ui.hostactivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesAdapter
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.util.viewmodel.Event

import dagger.Lazy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * State of the host screen that outlives recreation: the smart inbox wizard trigger, the attention
 * badges of the tabs and the sent-mail events of the current account.
 */
class HostActivityViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences,
    private val featureManager: FeatureManager,
    private val mailSentEventDispatcher: MailSentEventDispatcher,
    private val mailQuotaHelper: MailQuotaHelper,
    private val preferences: Lazy<Preferences>,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _shouldShowSmartInboxWizard = MutableLiveData<Event<String>>()
    val shouldShowSmartInboxWizard: LiveData<Event<String>> = _shouldShowSmartInboxWizard

    private val _showBadgeLiveData = MutableLiveData<ModuleType>()
    val showBadgeLiveData: LiveData<ModuleType> = _showBadgeLiveData

    private val _clearBadgeLiveData = MutableLiveData<ModuleType>()
    val clearBadgeLiveData: LiveData<ModuleType> = _clearBadgeLiveData

    // Delivered once: a re-created screen does not read its folder again (nor drop the selection).
    private val _mailSentEventSingleLiveData = SingleLiveData<MailSentEvent>()
    val mailSentEventSingleLiveData: LiveData<MailSentEvent> = _mailSentEventSingleLiveData

    private val accountChangeLiveData = MutableLiveData(false)

    /**
     * The attention message each badged tab shows, until the tab is selected or the account
     * changes.
     */
    private val attentionMessages = mutableMapOf<ModuleType, AttentionMessage>()

    private var mailSentEventJob: Job? = null

    fun getDefaultFolder(accountId: Long): Folder = FolderHelper.getDefaultFolder(accountId)

    fun getFolderForType(folderType: Int, accountId: Long): Folder =
        FolderHelper.getFolderForType(folderType, accountId)

    private var smartInboxWizardChecked = false

    /**
     * Posts the wizard event when the account's smart inbox permission is not granted yet, once per
     * screen: a rotation or a notification's intent to the running screen doesn't open it again.
     */
    fun triggerSmartInboxWizard(accountUuid: String) {
        if (smartInboxWizardChecked) return
        smartInboxWizardChecked = true
        viewModelScope.launch {
            val showWizard = withContext(backgroundDispatcher) {
                smartInboxPermissionStore.shouldShowSmartInboxOnBoardingWizard(accountUuid)
            }
            if (showWizard) {
                _shouldShowSmartInboxWizard.value = Event(accountUuid)
            }
        }
    }

    /**
     * Follows the sent mails of one account; a later call replaces the earlier subscription.
     */
    fun subscribeToMailSentEventDispatcher(accountId: Long) {
        mailSentEventJob?.cancel()
        mailSentEventJob = viewModelScope.launch {
            mailSentEventDispatcher.eventsForAccount(accountId).collect {
                _mailSentEventSingleLiveData.setValue(it)
            }
        }
    }

    fun toggleAccountChangeValue() {
        accountChangeLiveData.value = accountChangeLiveData.value != true
    }

    /**
     * Offers the quota upsell notification for every account whose mailbox is nearly full.
     */
    fun checkMailQuota() {
        viewModelScope.launch {
            try {
                val accounts = withContext(backgroundDispatcher) { preferences.get().availableAccounts }
                accounts.forEach { mailQuotaHelper.showUpsellNotificationOnLowQuota(it) }
            } catch (e: Exception) {
                Timber.e(e, "Mail quota check failed")
            }
        }
    }

    /**
     * Badges every tab but the current one whose module has a message for the account that is
     * still valid and not dismissed.
     */
    fun checkForAttentionMessageInModules(
        modules: List<ModulesAdapter>,
        hostAccount: HostAccount?,
        currentModuleType: ModuleType
    ) {
        val now = System.currentTimeMillis()
        modules.filter { it.moduleType != currentModuleType }.forEach { module ->
            val message = module.getAttentionMessage(hostAccount) ?: return@forEach
            if (message.validUntil > now &&
                !attentionMessageSharedPreferences.isAttentionMessageDismissed(message.id)
            ) {
                attentionMessages[module.moduleType] = message
                _showBadgeLiveData.value = module.moduleType
            }
        }
    }

    /**
     * Called when the module's tab is selected: its message counts as seen from then on.
     *
     * @return true when the tab had a badge
     */
    fun dismissAttentionMessageForModule(moduleType: ModuleType): Boolean {
        val message = attentionMessages.remove(moduleType) ?: return false
        attentionMessageSharedPreferences.requireDismissAttentionMessage(message.id)
        _clearBadgeLiveData.value = moduleType
        return true
    }

    /**
     * Removes all badges without dismissing their messages, e.g. when the account changes.
     */
    fun clearAttentionMessage() {
        attentionMessages.keys.forEach { _clearBadgeLiveData.value = it }
        attentionMessages.clear()
    }
}

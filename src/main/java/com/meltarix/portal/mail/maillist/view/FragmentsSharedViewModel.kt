package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent
import com.meltarix.portal.model.Folder

/**
 * Passes host events to the fragments of the mail tab. It is scoped to the host activity, so the
 * host and every fragment share one instance.
 */
class FragmentsSharedViewModel : ViewModel() {

    private val _accountChangeLiveData = MutableLiveData<Pair<Long, Folder>>()
    val accountChangeLiveData: LiveData<Pair<Long, Folder>> = _accountChangeLiveData

    // One-shot: a list view made again (a turn of the phone) must not read its folder again and drop a restored selection.
    private val _mailSentEventLiveData = SingleLiveData<MailSentEvent>()
    val mailSentEventLiveData: LiveData<MailSentEvent> = _mailSentEventLiveData

    private val _localPclWorkFinishedLiveData = MutableLiveData<Boolean>()
    val localPclWorkFinishedLiveData: LiveData<Boolean> = _localPclWorkFinishedLiveData

    fun onAccountChange(accountId: Long, folder: Folder) {
        _accountChangeLiveData.value = accountId to folder
    }

    fun onMailSentEvent(mailSentEvent: MailSentEvent) {
        _mailSentEventLiveData.setValue(mailSentEvent)
    }

    fun onLocalPClWorkFinished(isLocalPclWorkFinished: Boolean) {
        _localPclWorkFinishedLiveData.value = isLocalPclWorkFinished
    }
}

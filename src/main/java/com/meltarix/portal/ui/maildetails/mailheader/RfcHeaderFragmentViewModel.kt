/*
 * View model that fetches one mail's raw header through the command executor. It keeps the outcome
 * as a Result in LiveData, which the header dialog observes.
 */
package com.meltarix.portal.ui.maildetails.mailheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.core.controller.rest.CommandsProvider
import timber.log.Timber

/** Loads the raw header of one mail once; null in header means loading failed. */
class RfcHeaderFragmentViewModel(
    private val rxCommandExecutor: RxCommandExecutor,
    private val commandsProvider: CommandsProvider
) : ViewModel() {

    private val header = MutableLiveData<Result<String>>()

    fun getHeader(): LiveData<Result<String>> = header

    fun loadHeader(account: Account?, mailId: Long) {
        // Once any result is stored, later calls, such as after the dialog is recreated, neither
        // reload nor overwrite it.
        if (header.value != null) return
        if (account == null) {
            header.value = Result.failure(IllegalStateException("No account"))
            return
        }
        // Both callbacks use postValue, which is allowed from any thread. The early failure above
        // sets value directly and so needs the main thread.
        rxCommandExecutor.execute(commandsProvider.getMessageRfcHeaderCommand(account, mailId), { text: String ->
            header.postValue(Result.success(text))
        }, { error: Throwable ->
            Timber.e(error, "RFC header of mail %d not loaded", mailId)
            header.postValue(Result.failure(error))
        })
    }
}

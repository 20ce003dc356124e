/*
 * Acts as the selected-folder delegate and reacts only when the id or virtual flag differs from
 * the old value. It then posts the new folder, may show a spotlight, syncs mail settings and
 * updates the categories header.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MailListFragmentViewModelSpecialObservable1(
    initialValue: FolderRepresentation?,
    private val viewModel: MailListFragmentViewModel,
) : ObservableProperty<FolderRepresentation?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: FolderRepresentation?,
        newValue: FolderRepresentation?,
    ) {
        if (newValue?.id != oldValue?.id || newValue?.isVirtual != oldValue?.isVirtual) {
            viewModel._selectedFolderChangedLiveData.postValue(newValue)
            viewModel.maybeShowSpotlightOnFolderChange(newValue, oldValue)
            // A null folder passes -100 as its type.
            viewModel.synchronizeMailSettings(newValue?.type ?: -100)
            viewModel.updateCategoriesHeader()
        }
    }
}

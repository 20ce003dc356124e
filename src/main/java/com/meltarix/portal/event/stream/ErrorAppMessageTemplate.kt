package com.meltarix.portal.event.stream

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * The parts of a failed operation's message: what (amountElements of the subject), which
 * operation, why and what the user can do.
 */
data class ErrorAppMessageTemplate(
    val amountElements: Int,
    @PluralsRes val subjectTextResId: Int,
    @PluralsRes val operationTextResId: Int,
    @StringRes val errorDescResId: Int,
    @StringRes val errorUserActionResId: Int
)

package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("LongMethod", "MaxLineLength", "ConstructorParameterNaming")
internal object ComposableSingletonsNavigationDrawerAccountList1 :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags allow it and the composer is skipping, the whole group is skipped
        // and the picker below is not recomposed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The start and end trace calls must stay paired. Both sit behind the same
                // isTraceInProgress check.
                traceEventStart(
                    -534193990,
                    changed,
                    -1,
                    "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerAccountListKt.lambda-1.<anonymous> (NavigationDrawerAccountList.kt:110)"
                )
            }
            NavigationDrawerAccountPicker(navigationDrawerParamsForPreview())
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

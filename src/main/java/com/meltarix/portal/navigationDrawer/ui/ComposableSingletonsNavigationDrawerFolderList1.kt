package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Suppress("LongMethod", "MaxLineLength", "ConstructorParameterNaming")
internal object ComposableSingletonsNavigationDrawerFolderList1 :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the changed flags permit and the composer is skipping, this jumps to the group end
        // and the folder list does not run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Every traceEventStart needs the matching traceEventEnd below, or the trace
                // sections stay unbalanced.
                traceEventStart(
                    1097713523,
                    changed,
                    -1,
                    "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFolderListKt.lambda-1.<anonymous> (NavigationDrawerFolderList.kt:405)"
                )
            }
            // This is fed preview parameters, not live drawer data.
            NavigationDrawerFolderList(navigationDrawerParamsForPreview())
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

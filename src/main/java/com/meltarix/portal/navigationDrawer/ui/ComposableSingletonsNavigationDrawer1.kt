package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.meltarix.portal.navigationDrawer.compose.navigationDrawerParamsForPreview
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("LongMethod", "MaxLineLength", "ConstructorParameterNaming")
internal object ComposableSingletonsNavigationDrawer1 :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the changed flags permit and the composer is skipping, the drawer is not recomposed
        // here.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This start is balanced by traceEventEnd below, and both are guarded by
                // isTraceInProgress.
                traceEventStart(
                    571547379,
                    changed,
                    -1,
                    "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerKt.lambda-1.<anonymous> (NavigationDrawer.kt:184)"
                )
            }
            // This is driven by preview parameters, not by live drawer state.
            NavigationDrawerUI(navigationDrawerParamsForPreview())
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.meltarix.portal.helper.update.UpdateAvailabilityListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress(
    "ExperimentalFeatureWarning",
    "MaximumLineLength",
    "LongMethod",
    "MaxLineLength",
    "ConstructorParameterNaming",
)
internal object ComposableSingletonsNavigationDrawerFooter2 :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped when the changed flags allow it and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key 921188563 matches the one given to composableLambdaInstance for
                // lambda_2. Keep them equal.
                traceEventStart(
                    921188563,
                    changed,
                    -1,
                    "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFooterKt.lambda-2.<anonymous> (NavigationDrawerFooter.kt:167)"
                )
            }
            // This uses fixed arguments, true and HIGH staleness, not live update state.
            NavigationDrawerFooter(
                true,
                UpdateAvailabilityListener.Staleness.HIGH
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

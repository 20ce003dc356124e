package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.web.mobile.android.mail.R
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress(
    "LongMethod",
    "MaxLineLength",
    "ConstructorParameterNaming",
)
internal object ComposableSingletonsNavigationDrawerFooter1 :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags allow skipping and the composer is skipping, the icon is not
        // emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key 1341202657 is the same one passed to composableLambdaInstance for
                // lambda_1, so the two must change together.
                traceEventStart(
                    1341202657,
                    changed,
                    -1,
                    "com.meltarix.portal.navigationDrawer.ui.ComposableSingletons\$NavigationDrawerFooterKt.lambda-1.<anonymous> (NavigationDrawerFooter.kt:121)"
                )
            }
            // With a null contentDescription, accessibility services treat the icon as decorative.
            // Its size is fixed at 24dp.
            Icon(
                painter = painterResource(id = R.drawable.settings_ic_about_the_app),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

@Suppress("ObjectLiteralToLambda")
internal object ComposableSingletonsNavigationDrawerFooter {

    /**
     * The key and the traced object belong together. Changing one alone breaks that match.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1341202657,
            false,
            ComposableSingletonsNavigationDrawerFooter1
        ) as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            921188563,
            false,
            ComposableSingletonsNavigationDrawerFooter2
        ) as Function2<Composer, Int, Unit>
}

package com.meltarix.portal.android.looksui.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Shows a preview twice, in light and in dark mode. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkPreview

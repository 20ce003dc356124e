// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.preferences.about

import androidx.appcompat.app.AppCompatActivity

/** The cloud module's about screen. */
class AboutActivity : AppCompatActivity()

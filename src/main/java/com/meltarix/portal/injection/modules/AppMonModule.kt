/*
 * Builds the app-monitoring client and adds its config block to the multibound
 * remote-configuration set. Brand and device details are read once, when the client is provided,
 * and passed to AppMonConfiguration as global attributes.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import android.os.Build

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.AppMonConfiguration
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.manager.AppMonConfigBlock

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import de.web.mobile.android.mail.R

import java.net.URI

import okhttp3.OkHttpClient

@Module
class AppMonModule {
    @Provides
    fun provideAppMon(context: Context, okHttpClient: OkHttpClient): AppMon {
        // The brand is derived from the package name, so appbrand follows the installed package.
        val appBrand = BrandHelper.detectBrand(context.packageName)
        val deviceManufacturer = Build.MANUFACTURER
        val deviceName = Build.DEVICE
        val androidSdkVersion = Build.VERSION.SDK_INT
        val androidVersion = Build.VERSION.RELEASE
        // All values are strings: the SDK level is converted, while appversion and debug are fixed
        // literals rather than read from the build.
        val globalAttributes = mapOf(
            "appbrand" to Brand.getAppBrandName(appBrand),
            "appversion" to "7.34",
            "device" to deviceName,
            "devicemanufacturer" to deviceManufacturer,
            "androidsdk" to androidSdkVersion.toString(),
            "androidversion" to androidVersion,
            "debug" to "false",
            "app" to "mail"
        )
        val configuration = AppMonConfiguration(
            URI.create(context.getString(R.string.appmon_base_url)),
            "app-events", "app-errors", "app-performance",
            "appmon-mail",
            globalAttributes
        )
        return AppMon.Builder().build(context, configuration, okHttpClient)
    }

    @Provides
    @IntoSet
    fun provideAppMonConfigBlock(appMonConfigBlock: AppMonConfigBlock): ConfigBlock<ConfigDocument> {
        return appMonConfigBlock
    }

}

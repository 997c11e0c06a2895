package ru.hh.shared.core.analytics.appsflyer.di

import android.content.Context
import app.analytics.appsflyer.AppsFlyerConfig
import javax.inject.Provider
import ru.hh.android.R
import toothpick.InjectConstructor

/**
 * Reads the AppsFlyer dev key from the app's resources; a build without a key leaves it empty.
 */
@InjectConstructor
class AppsFlyerConfigProvider(
    private val context: Context,
) : Provider<AppsFlyerConfig> {

    override fun get(): AppsFlyerConfig = AppsFlyerConfig(context.getString(R.string.shared_core_appsflyer_dev_key))
}

/*
 * Supplies AppFeatureConfig's push developer-mode string as the PushTokenHolder token, and DI
 * hands this class to PushModule.
 */
package ru.hh.android.push

import appconfig.AppFeatureConfig
import ru.hh.shared.core.push.token.PushTokenHolder
import toothpick.InjectConstructor

@InjectConstructor
class PushDeveloperModeSourceImpl(
    private val config: AppFeatureConfig,
) : PushTokenHolder {

    override fun getToken(): String {
        return config.pushDeveloperMode()
    }
}

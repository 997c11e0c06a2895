/*
 * Supplies the chat data layer with the app name, read from the feature config on each access.
 */
package ru.hh.android._mediator.chat

import appconfig.AppFeatureConfig
import appconfig.AppName
import chatdata.ChatDataDeps
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatDataDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : ChatDataDeps {

    /**
     * Only an AppName.Custom yields its value; any other AppName variant gives an empty string.
     */
    override val appName: String
        get() = appFeatureConfig.appName.let { (it as? AppName.Custom)?.value } ?: ""
}

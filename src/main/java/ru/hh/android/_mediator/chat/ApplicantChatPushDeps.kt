/*
 * Gives chat push notifications the chat channel name by finding its resource id in the feature
 * config's notification settings and resolving it to a string through resourceSource.
 */
package ru.hh.android._mediator.chat

import appconfig.AppFeatureConfig
import chatpush.ChatPushDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatPushDeps(
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
) : ChatPushDeps {

    override fun getChannelName(): String {
        return resourceSource.getString(appFeatureConfig.getNotificationConfig().getChatChannel().getNameResId())
    }
}

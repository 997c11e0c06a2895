/*
 * Supplies the applicant chat's dependencies by handing every ChatScreenApi member it does not
 * override to chatDeps, and adds only the chat channel name.
 */
package ru.hh.android._mediator.chat

import appconfig.AppFeatureConfig
import applicantchat.ApplicantChatDeps
import chat.screen.api.ChatScreenApi
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatDepsImplNew(
    chatDeps: ChatScreenApi,
    private val resourceSource: ResourceSource,
    private val appFeatureConfig: AppFeatureConfig,
) : ApplicantChatDeps,
    ChatScreenApi by chatDeps {

    /**
     * Looks up the channel's name resource id in the notification config, then turns it into text
     * through resourceSource.
     */
    override fun getChannelName(): String {
        return resourceSource.getString(appFeatureConfig.getNotificationConfig().getChatChannel().getNameResId())
    }
}

package ru.hh.android._mediator.chat

import appconfig.AppFeatureConfig
import appconfig.AppName
import applicantdeps.ApplicantChatDeps
import chat.screen.api.ChatScreenApi
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The applicant's negotiation chat deps: the chat screen's members come from chatDeps, the support
 * contact from the app's config.
 */
@InjectConstructor
class ApplicantChatDepsImpl(
    @Suppress("UNUSED_PARAMETER") dispatcher: RootNavigationDispatcher,
    chatDeps: ChatScreenApi,
    private val appFeatureConfig: AppFeatureConfig,
    @Suppress("UNUSED_PARAMETER") resourceSource: ResourceSource,
) : ApplicantChatDeps,
    ChatScreenApi by chatDeps {

    override val supportContact: String
        get() = appFeatureConfig.helpUrl()

    override val appName: String
        get() = (appFeatureConfig.appName as? AppName.Custom)?.value.orEmpty()
}

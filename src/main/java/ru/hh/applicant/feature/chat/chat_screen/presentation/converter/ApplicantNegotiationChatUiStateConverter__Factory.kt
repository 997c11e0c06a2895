package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import chatconfig.ChatConfig
import chat.screen.api.ChatStatus
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ChatMenuActionsFactory
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.online_status.OnlineStatusConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.feature.chat.core.ui.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import applicantchat.ApplicantChatDeps
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class ApplicantNegotiationChatUiStateConverter__Factory : Factory<ApplicantNegotiationChatUiStateConverter> {
    /**
     * Each call builds a new converter, resolving all sixteen dependencies from the same scope. A
     * missing binding for any of them fails the whole construction.
     */
    override fun createInstance(scope: Scope): ApplicantNegotiationChatUiStateConverter {
        val targetScope = getTargetScope(scope)
        return ApplicantNegotiationChatUiStateConverter(
            chatConfig = targetScope.getInstance(ChatConfig::class.java),
            resources = targetScope.getInstance(ResourceSource::class.java),
            chatAbilities = targetScope.getInstance(ChatStatus::class.java),
            messagesMerger = targetScope.getInstance(ChatMessagesMerger::class.java),
            messageListUiConverter = targetScope.getInstance(ChatMessageListUiConverter::class.java),
            negotiationEnableNotificationsUiConverter = targetScope.getInstance(ChatUiEnableNotificationsConverter::class.java),
            listContentSpacings = targetScope.getInstance(ChatListContentSpacings::class.java),
            chatOnlineStatusUiConverter = targetScope.getInstance(OnlineStatusConverter::class.java),
            chatInputUiConverter = targetScope.getInstance(ChatInputUiConverter::class.java),
            chatUiWriteBlockReasonConverter = targetScope.getInstance(ApplicantChatUiWriteBlockReasonConverter::class.java),
            chatUiEmptyMessageConverter = targetScope.getInstance(ApplicantChatUiEmptyMessageConverter::class.java),
            draviBexConverter = targetScope.getInstance(ChatUiResumeConverter::class.java),
            linkPreviewUiConverter = targetScope.getInstance(ChatLinkPreviewUiConverter::class.java),
            quickRepliesConverter = targetScope.getInstance(ChatQuickRepliesConverter::class.java),
            chatDeps = targetScope.getInstance(ApplicantChatDeps::class.java),
            menuActionsFactory = targetScope.getInstance(ChatMenuActionsFactory::class.java),
        )
    }

    /**
     * Dependencies resolve from the scope that asks for the converter, not from a parent or root
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * With every flag false, the converter is neither a singleton nor tied to a scope. Each
     * injection point gets its own instance, and nothing is released when a scope closes.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}

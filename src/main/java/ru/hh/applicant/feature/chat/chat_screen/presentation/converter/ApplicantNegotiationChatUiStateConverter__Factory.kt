/*
 * Builds an ApplicantNegotiationChatUiStateConverter for the Toothpick injector by looking up each
 * constructor dependency in the scope it is given and passing them in by name. The scope is used
 * as it comes, with no parent lookup of a target scope. None of the annotation flags are set, so
 * this factory asks Toothpick for no caching or releasing, and each call to createInstance builds
 * a new converter.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import chatconfig.ChatConfig
import chat.screen.api.ChatStatus
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.chat.chat_screen.presentation.menu.ChatMenuActionsFactory
import ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesMerger
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.online_status.OnlineStatusConverter
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatInputUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatLinkPreviewUiConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatListContentSpacings
import ru.hh.shared.core.chat.chat_screen.presentation.converter.ChatQuickRepliesConverter
import ru.hh.shared.feature.chat.core.ui.converter.ChatUiEnableNotificationsConverter
import ru.hh.shared.feature.chat.core.ui.converter.message.ChatMessageListUiConverter
import applicantdeps.ApplicantChatDeps
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick calls createInstance whenever a converter is requested, and reads the flag methods
 * below to decide how to treat the result.
 */
@StabilityInferred(parameters = 1)
class ApplicantNegotiationChatUiStateConverter__Factory : Factory<ApplicantNegotiationChatUiStateConverter> {
    /**
     * All sixteen dependencies are resolved by class key. If any of them has no binding in the
     * scope or its parents, getInstance throws and no converter is created. The parameter named
     * chatExperimentsDeps is filled from the ChatStatus binding.
     */
    override fun createInstance(scope: Scope): ApplicantNegotiationChatUiStateConverter {
        val targetScope = getTargetScope(scope)
        return ApplicantNegotiationChatUiStateConverter(
            chatConfig = targetScope.getInstance(ChatConfig::class.java),
            resources = targetScope.getInstance(ResourceSource::class.java),
            chatExperimentsDeps = targetScope.getInstance(ChatStatus::class.java),
            messagesMerger = targetScope.getInstance(ChatMessagesMerger::class.java),
            messageListUiConverter = targetScope.getInstance(ChatMessageListUiConverter::class.java),
            notificationsConverter = targetScope.getInstance(ChatUiEnableNotificationsConverter::class.java),
            chatListContentSpacings = targetScope.getInstance(ChatListContentSpacings::class.java),
            onlineStatusConverter = targetScope.getInstance(OnlineStatusConverter::class.java),
            chatInputUiConverter = targetScope.getInstance(ChatInputUiConverter::class.java),
            writeBlockReasonConverter = targetScope.getInstance(ApplicantChatUiWriteBlockReasonConverter::class.java),
            emptyMessageConverter = targetScope.getInstance(ApplicantChatUiEmptyMessageConverter::class.java),
            resumeConverter = targetScope.getInstance(ChatUiResumeConverter::class.java),
            chatLinkPreviewUiConverter = targetScope.getInstance(ChatLinkPreviewUiConverter::class.java),
            chatQuickRepliesConverter = targetScope.getInstance(ChatQuickRepliesConverter::class.java),
            applicantChatDeps = targetScope.getInstance(ApplicantChatDeps::class.java),
            chatMenuActionsFactory = targetScope.getInstance(ChatMenuActionsFactory::class.java),
        )
    }

    /**
     * Dependencies are resolved from the caller's scope itself, so its parent scopes are searched
     * the usual way.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * With every flag false there is no singleton or releasable handling, and every request gets a
     * fresh instance.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}

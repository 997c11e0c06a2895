/*
 * Builds ChatListUiStateConverter for Toothpick by taking its two dependencies from the scope and
 * reporting no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import ru.hh.applicant.feature.chat.chat_list.analytics.ApplicantChatListAnalyticsNew
import ru.hh.shared.core.chat.chat_list.presentation.converter.ChatCellConverter

import toothpick.Factory
import toothpick.Scope

class ChatListUiStateConverter__Factory : Factory<ChatListUiStateConverter> {
    override fun createInstance(scope: Scope): ChatListUiStateConverter {
        // getTargetScope returns the given scope unchanged, so ChatCellConverter and
        // ApplicantChatListAnalyticsNew must be reachable from the scope passed in.
        val targetScope = getTargetScope(scope)
        return ChatListUiStateConverter(
            targetScope.getInstance(ChatCellConverter::class.java) as ChatCellConverter,
            targetScope.getInstance(ApplicantChatListAnalyticsNew::class.java) as ApplicantChatListAnalyticsNew
        )
    }

    override fun hasReleasableAnnotation(): Boolean =
        false

    /**
     * Together with the other false flags, this means Toothpick does not keep the converter as a
     * singleton.
     */
    override fun hasSingletonAnnotation(): Boolean =
        false

    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false
}

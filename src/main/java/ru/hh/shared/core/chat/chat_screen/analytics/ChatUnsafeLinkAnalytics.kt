/*
 * Records which choice the user makes on the "chat_away" screen for a link from a chat message:
 * follow the link, open safety tips, or stay. Each choice is a click with its own button name and
 * the same message id and link attributes, and chatId goes into commonParams.
 */
package ru.hh.shared.core.chat.chat_screen.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatUnsafeLinkAnalytics(
    chatParams: ChatParams
) : ScreenAnalytics(screenName = "chat_away") {

    override val commonParams: Map<String, String> = mapOf(
        "chatId" to chatParams.chatRemoteId,
    )

    fun trackFollowLink(
        messageId: String,
        link: String,
    ) {
        trackClick(
            buttonName = "chat_away_follow_the_link",
            attributes = buildAttributes(
                messageId = messageId,
                link = link,
            )
        )
    }

    fun trackSafetyTips(
        messageId: String,
        link: String,
    ) {
        trackClick(
            buttonName = "chat_away_safety_tips",
            attributes = buildAttributes(
                messageId = messageId,
                link = link,
            )
        )
    }

    fun trackStayOnSite(
        messageId: String,
        link: String,
    ) {
        trackClick(
            buttonName = "chat_away_stay_on_hh",
            attributes = buildAttributes(
                messageId = messageId,
                link = link,
            )
        )
    }

    /**
     * Shared by the three click methods so their attribute keys stay identical; messageId arrives
     * here already as a string, unlike the Long taken by the other chat analytics classes.
     */
    fun buildAttributes(
        messageId: String,
        link: String,
    ): Map<String, String> {
        return mapOf(
            "messageId" to messageId,
            "link" to link
        )
    }

    private companion object
}

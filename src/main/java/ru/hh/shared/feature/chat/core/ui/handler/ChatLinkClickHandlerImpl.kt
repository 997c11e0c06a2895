/*
 * Handles taps on links inside chat messages: each tap is logged and then either routed to the
 * chat aggregator or opened in the browser. For general URLs, chatLinkAnalytics records the click.
 * When checking is required, the URL is sent to the aggregator as a MessageUrl wish instead of
 * being opened here. Vacancy and phone links always open in external browser mode. Extra
 * negotiation and vacancy events go through the lazily obtained common analytics, and only when
 * the related id is non-blank.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import app.chat.event.MessageUrl
import ru.hh.shared.core.chat.chat_screen.analytics.ChatLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.model.browser.BrowserMode
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatLinkClickHandlerImpl(
    private val chatAggregator: ChatAggregator,
    private val analyticsSource: AnalyticsSource,
    private val chatLinkAnalytics: ChatLinkAnalytics,
    private val routerSource: RouterSource
) : ChatLinkClickHandler {
    private val telriVo: ru.hh.shared.core.chat.chat_screen.analytics.TelriVo by lazy {
        analyticsSource.commonAnalytics
    }

    override fun onUrlClicked(url: String, messageId: Long, negotiationId: String, fromPreview: Boolean, shouldCheckLinks: Boolean) {
        // Both conditions must hold: a blank negotiationId skips this event even if the URL
        // contains the hard-coded address.
        if (negotiationId.isNotBlank() && url.contains("https://teams.microsoft.com/")) {
            telriVo.trackNegotiationOpened(negotiationId)
        }
        // This is logged before the branch, so every click is counted whether it is opened or sent
        // for checking.
        chatLinkAnalytics.trackLinkClick(link = url, fromPreview = fromPreview, messageId = messageId)
        // When checking is on, this method does not open the browser. The aggregator receives the
        // message id as a string together with the raw URL.
        if (shouldCheckLinks) {
            chatAggregator.acceptChatWish(MessageUrl(messageId = messageId.toString(), url = url))
        } else {
            routerSource.openBrowser(url)
        }
    }

    override fun onVacancyLinkClicked(url: String, vacancyId: String) {
        // A blank vacancyId only skips the tracking; the link still opens.
        if (vacancyId.isNotBlank()) {
            telriVo.trackVacancyShown(vacancyId)
        }
        routerSource.openBrowser(url = url, browserMode = BrowserMode.External)
    }

    override fun onPhoneLinkClicked(phoneUrl: String, vacancyId: String) {
        // A phone link records trackVacancyOpened, while a vacancy link records trackVacancyShown.
        // In both cases a blank id skips tracking but not the browser call.
        if (vacancyId.isNotBlank()) {
            telriVo.trackVacancyOpened(vacancyId)
        }
        routerSource.openBrowser(url = phoneUrl, browserMode = BrowserMode.External)
    }
}

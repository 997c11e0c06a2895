/*
 * Drives ChatNewsHandlerImpl with chat news and file-download news, then checks the UI effects it
 * sends and the links it opens. The handler and its ChatOpenUrlHandler share one
 * ChatCommonUiEventProcessor and one RouterSource. Because of that, every effect reaches a single
 * TestObserver and every opened URL lands in one list. sent() turns the effects into short strings
 * so each test compares the whole ordered sequence. The unsafe-link test instead reads the
 * action-sheet effect directly.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import android.net.Uri
import app.apiconfig.ServerAppScope
import app.chat.attachments.ChatAttachmentEffect
import app.chat.event.ChatNews
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.chat.chat_screen.analytics.ChatUnsafeLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.model.ErrorPanelText
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature.DownloadFileNews
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.converter.ChatUnsafeLinkParamsConverter

@RunWith(RobolectricTestRunner::class)
class ChatNewsHandlerImplTest {

    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())
    /**
     * Records, in order, every URL passed to openBrowser or openLink, so a test can check whether
     * a link was opened.
     */
    private val opened = mutableListOf<String>()
    /**
     * Resolves every deep link to its own URL and records opened links; showing a vacancy address
     * does nothing.
     */
    private val router = object : RouterSource {
        override fun loadDeepLinkTarget(url: String): Single<String> = Single.just(url)
        // `.let { }` drops the Boolean returned by add, so the override returns Unit.
        override fun openBrowser(url: String, browserMode: BrowserMode) = opened.add(url).let { }
        override fun openLink(url: String) = opened.add(url).let { }
        override fun showVacancyAddress(vacancyName: String, vacancyAddress: Address) = Unit
    }
    /**
     * This one instance is given to both the handler and ChatOpenUrlHandler, so effects from
     * either reach the same observer.
     */
    private val processor = ChatCommonUiEventProcessor()
    /**
     * ChatParams carries chat id "42" and the CHAT_LIST context into the unsafe-link analytics.
     */
    private val handler = ChatNewsHandlerImpl(
        resources, router, processor, ChatOpenUrlHandler(ServerAppScope.Trampoline, router, resources, processor),
        ChatUnsafeLinkParamsConverter(), ChatUnsafeLinkAnalytics(ChatParams("42", null, HhtmContext.CHAT_LIST)),
    )
    /**
     * The subscription is made at construction, before any test calls the handler, so no effect
     * emitted during a test is missed.
     */
    private val effects = processor.observeEvents().test()

    /**
     * Maps error and message effects to their text, a snackbar to its text plus the addon tint,
     * ViewUri to its URI, and any other effect, such as Close, to its class name. A snackbar whose
     * text is a SimpleTextRes prints the plain string; any other text type prints its toString.
     */
    private fun sent(): List<String> = effects.values().map {
        when (it) {
            is ChatAttachmentEffect.ShowError -> "error ${it.message}"
            is ChatAttachmentEffect.ShowMessage -> "message ${it.message}"
            is ChatAttachmentEffect.ShowSnackbar -> "snackbar ${(it.spec.text as? TextRes.NonCustomizableTextRes.SimpleTextRes)?.text ?: it.spec.text} ${it.spec.addon?.tint}"
            is ChatAttachmentEffect.ViewUri -> "view ${it.uri}"
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun `a failure closes what is open and tells a lost connection apart from any other error`() {
        // Each failure is expected to emit Close and then a snackbar with a Negative tint. A
        // NoInternetConnectionException picks the network-error string, and any other exception
        // picks the common-error string.
        handler.onNews(ChatNews.Failure(NoInternetConnectionException())) { }
        handler.onNews(ChatNews.Failure(IllegalStateException())) { }
        // An explicit error message also closes first, but shows the panel text's string as an
        // error effect rather than a snackbar.
        handler.onNews(ChatNews.ShowErrorMessage(ErrorPanelText.SERVICE_ERROR)) { }

        assertEquals(
            listOf(
                "Close", "snackbar ${resources.getString(errors.ErrorStringRes.networkError)} Negative",
                "Close", "snackbar ${resources.getString(errors.ErrorStringRes.commonError)} Negative",
                "Close", "error ${resources.getString(ErrorPanelText.SERVICE_ERROR.stringId)}",
            ),
            sent(),
        )
    }

    @Test
    fun `a file's news - a downloaded file is viewed, a failed one told, an ignored one changes nothing`() {
        // Expected effects: Close then ViewUri for the downloaded file, nothing for Ignored, and
        // Close then a message for Failed.
        handler.onDownloadFileNews(DownloadFileNews.Downloaded(Uri.parse("content://files/cv.pdf")))
        handler.onDownloadFileNews(DownloadFileNews.Ignored())
        handler.onDownloadFileNews(DownloadFileNews.Failed(RuntimeException()))

        assertEquals(listOf("Close", "view content://files/cv.pdf", "Close", "message The file didn't download"), sent())
    }

    @Test
    fun `a link found unsafe is not opened but offered on a sheet, whose safety tips open the server's page`() {
        val unsafe = ChatLinkSafety(ChatLinkSafety.Status.UNSAFE, "https://bad.example", actionLink = ChatLinkSafety.ActionLink("Tips", "https://tips.example"))
        handler.onNews(ChatNews.LinkWarning("7", unsafe)) { }

        // single() fails if the news produced no action sheet or more than one.
        val sheet = effects.values().filterIsInstance<ChatAttachmentEffect.ShowActionSheet>().single().params
        // The unsafe URL itself is never passed to the router.
        assertEquals(emptyList<String>(), opened)
        // The cast to ButtonAction reaches the sheet's buttons; the tips button is picked out by
        // the type of its id.
        val tips = (sheet as ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams.ButtonAction)
            .buttons.map { it.id }.filterIsInstance<ChatUnsafeLinkParamsConverter.SafetyTipsButton>().single()
        // Clicking the tips button opens the action link's URL through the same router, which
        // records it.
        tips.click()
        assertEquals(listOf("https://tips.example"), opened)
    }
}

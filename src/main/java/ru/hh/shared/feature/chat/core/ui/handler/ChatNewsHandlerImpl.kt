/*
 * Turns chat news and download-file news into UI effects sent through the shared event processor,
 * or into router navigation. Most branches that show something send Close first, then the error,
 * snackbar, sheet or view effect, so the processor receives them in that order. Opening a plain
 * URL is handed to ChatOpenUrlHandler, and its Disposable goes back to the caller through the
 * onNews callback. For unsafe links the converter builds a warning sheet whose callback reaches
 * openUnsafeLink, which records analytics and then opens the internal browser. The class keeps no
 * mutable state beyond its injected collaborators.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import chat.attachment.AttachContent
import app.chat.event.ChatNews
import app.chat.attachments.ChatAttachmentEffect.Cancel
import app.chat.attachments.ChatAttachmentEffect.Close
import app.chat.attachments.ChatAttachmentEffect.FileAttachmentAction
import app.chat.attachments.ChatAttachmentEffect.OpenUri
import app.chat.attachments.ChatAttachmentEffect.Reset
import app.chat.attachments.ChatAttachmentEffect.ShareUri
import app.chat.attachments.ChatAttachmentEffect.ShowActionSheet
import app.chat.attachments.ChatAttachmentEffect.ShowError
import app.chat.attachments.ChatAttachmentEffect.ShowMessage
import app.chat.attachments.ChatAttachmentEffect.ShowSnackbar
import app.chat.attachments.ChatAttachmentEffect.ViewUri
import chatui.ChatUiStrings
import errors.ErrorStringRes
import icons.IconIds
import io.reactivex.disposables.Disposable
import mapper.ErrorTextMapper
import ru.hh.shared.core.chat.chat_screen.analytics.ChatUnsafeLinkAnalytics
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature.DownloadFileNews
import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import ru.hh.shared.feature.chat.core.ui.attachments.ChatAttachmentAction
import ru.hh.shared.feature.chat.core.ui.converter.ChatUnsafeLinkParamsConverter
import strings.AttachmentStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * Built by constructor injection; each call's outcome depends only on the news passed in and the
 * collaborators.
 */
@InjectConstructor
internal class ChatNewsHandlerImpl(
    private val resourceSource: ResourceSource,
    private val routerSource: RouterSource,
    private val processor: ChatCommonUiEventProcessor,
    private val chatOpenUrlHandler: ChatOpenUrlHandler,
    private val chatUnsafeLinkParamsConverter: ChatUnsafeLinkParamsConverter,
    private val unsafeLinkAnalytics: ChatUnsafeLinkAnalytics,
) : ChatDownloadFileHandler {

    /**
     * Dispatches on the news subtype; any subtype not listed falls to the final else and is
     * ignored. onDisposableCreated is called only for OpenUrl, so that is the only case where the
     * caller gets a subscription to dispose.
     */
    override fun onNews(news: ChatNews, onDisposableCreated: (Disposable?) -> Unit) {
        when (news) {
            is ChatNews.ShowErrorPanel -> processor.send(ShowError(message = resourceSource.getString(news.text.stringId)))
            is ChatNews.Retry,
            is ChatNews.Close -> processor.send(Cancel())
            is ChatNews.ShowArea -> processor.send(OpenUri(uri = ErrorTextMapper.map(news.areaName)))
            is ChatNews.ShowVacancyAddress -> routerSource.showVacancyAddress(vacancyName = news.vacancyName, vacancyAddress = news.address)
            is ChatNews.OpenUrl -> onDisposableCreated(chatOpenUrlHandler.buildAndOpenUrl(url = news.url))
            is ChatNews.OpenUri -> processor.send(ShareUri(uri = news.uri))
            is ChatNews.ShowAttachment -> {
                // A Picture attachment maps to CHOOSE_IMAGE and a File attachment to CHOOSE_FILE.
                // A null or other attachment gives a null action, and a null attachment also gives
                // an empty file name.
                processor.send(
                    FileAttachmentAction(
                        fileName = news.attachment?.name ?: "",
                        action = when (news.attachment) {
                            is AttachContent.Picture -> ChatAttachmentAction.CHOOSE_IMAGE
                            is AttachContent.File -> ChatAttachmentAction.CHOOSE_FILE
                            else -> null
                        }
                    )
                )
            }

            is ChatNews.Cancel -> processor.send(Reset())
            is ChatNews.LinkWarning -> {
                // Close is sent before the status is checked, so it goes out even when the status
                // matches neither branch below.
                processor.send(Close())
                when (news.chatLinkSafety.status) {
                    ChatLinkSafety.Status.SAFE -> {
                        // Safe links are opened by the router directly, with no warning shown.
                        routerSource.openLink(url = news.chatLinkSafety.url)
                    }

                    ChatLinkSafety.Status.UNSAFE -> {
                        // The lambda is given to the converter; whenever it is called with a URL
                        // to open and a URL to report, it forwards both to openUnsafeLink together
                        // with this news's messageId.
                        val actionBottomSheet = chatUnsafeLinkParamsConverter.convert(
                            chatLinkSafety = news.chatLinkSafety,
                            messageId = news.messageId
                        ) { urlToOpen: String, analyticsUrl: String ->
                            openUnsafeLink(news.messageId, urlToOpen, analyticsUrl)
                        }
                        processor.send(ShowActionSheet(params = actionBottomSheet))
                    }

                    // Any other status shows nothing
                    else -> Unit
                }
            }

            is ChatNews.Refresh -> processor.send(Close())
            is ChatNews.ShowErrorMessage -> {
                // Close precedes the error so the two effects reach the processor in this order.
                processor.send(Close())
                processor.send(ShowError(message = resourceSource.getString(news.message.stringId)))
            }

            is ChatNews.Back -> {
                // Back finishes with a positive snackbar built from the shared success string and
                // success icon.
                processor.send(Close())
                processor.send(
                    ShowSnackbar(
                        spec = SnackbarSpec(
                            text = TextRes.fromRes(ChatUiStrings.successMessage),
                            addon = SnackbarIconAddon(
                                icon = IconRes(IconIds.successIcon),
                                tint = SnackbarIconAddonTint.Positive,
                            )
                        )
                    )
                )
            }

            is ChatNews.Failure -> {
                processor.send(Close())
                // NoInternetConnectionException and NetworkException both pick networkError. Any
                // other throwable, for example an IllegalStateException, picks commonError. The
                // chosen id is then resolved to text through resourceSource.
                val message = when (news.throwable) {
                    is NoInternetConnectionException, is NetworkException -> ErrorStringRes.networkError
                    else -> ErrorStringRes.commonError
                }.let(resourceSource::getString)

                // The already resolved string is wrapped with TextResFactory.create, whereas the
                // Back branch passes a resource id through TextRes.fromRes.
                processor.send(
                    ShowSnackbar(
                        SnackbarSpec(
                            text = TextResFactory.create(message),
                            addon = SnackbarIconAddon(
                                icon = IconRes(IconIds.errorIcon),
                                tint = SnackbarIconAddonTint.Negative,
                            )
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Downloaded, Failed and Cancelled each send Close before anything else. Ignored sends
     * nothing, and Reset forwards a Reset effect.
     */
    override fun onDownloadFileNews(news: DownloadFileNews) {
        when (news) {
            is DownloadFileNews.Downloaded -> {
                processor.send(Close())
                // The downloaded file's uri is passed on for viewing only after Close has been
                // sent.
                processor.send(ViewUri(uri = news.uri))
            }

            is DownloadFileNews.Ignored -> Unit
            is DownloadFileNews.Failed -> {
                processor.send(Close())
                // The same download error text is shown for every failure; nothing from the
                // failure news is read.
                processor.send(ShowMessage(message = resourceSource.getString(AttachmentStrings.downloadFileError)))
            }

            is DownloadFileNews.Cancelled -> {
                processor.send(Close())
            }

            is DownloadFileNews.Reset -> processor.send(Reset())
        }
    }

    /**
     * Analytics records analyticsUrl before the internal browser opens urlToOpen. Both values come
     * from the converter's callback, so they are kept as separate parameters.
     */
    private fun openUnsafeLink(messageId: String, urlToOpen: String, analyticsUrl: String) {
        unsafeLinkAnalytics.trackSafetyTips(messageId = messageId, link = analyticsUrl)
        routerSource.openBrowser(
            url = urlToOpen,
            browserMode = BrowserMode.Internal()
        )
    }

}

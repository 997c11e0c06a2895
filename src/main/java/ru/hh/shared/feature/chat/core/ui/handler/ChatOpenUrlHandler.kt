/*
 * Resolves a chat URL to its deep-link target through the router, off the main thread, then opens
 * that target in the browser. If the lookup fails, a ShowError effect goes through the shared
 * event processor: a no-internet text for NoInternetConnectionException and a service-error text
 * for any other throwable. The caller owns the returned Disposable.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import app.chat.attachments.ChatAttachmentEffect.ShowError
import io.reactivex.disposables.Disposable
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import ru.hh.shared.core.chat.chat_screen.model.ErrorPanelText
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.chat.core.ui.ChatCommonUiEventProcessor
import toothpick.InjectConstructor

@InjectConstructor
class ChatOpenUrlHandler(
    private val schedulers: SchedulersProvider,
    private val routerSource: RouterSource,
    private val resources: ResourceSource,
    private val commonUiEventProcessor: ChatCommonUiEventProcessor
) {

    /**
     * The lookup subscribes on the background scheduler and is observed on the main scheduler.
     * Both the success and the error callback therefore run on main.
     */
    fun buildAndOpenUrl(url: String): Disposable =
        routerSource.loadDeepLinkTarget(url = url)
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { deepLinkTarget -> routerSource.openBrowser(url = deepLinkTarget) },
                { throwable ->
                    val errorMessage = when (throwable) {
                        is NoInternetConnectionException -> ErrorPanelText.NO_INTERNET_ERROR.stringId
                        else -> ErrorPanelText.SERVICE_ERROR.stringId
                    }
                    commonUiEventProcessor.send(ShowError(resources.getString(errorMessage)))
                }
            )
}

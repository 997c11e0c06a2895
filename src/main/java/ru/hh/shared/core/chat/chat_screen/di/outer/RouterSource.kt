package ru.hh.shared.core.chat.chat_screen.di.outer

import io.reactivex.Single
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.browser.BrowserMode

/**
 * The navigation the chat screen asks of the app.
 */
interface RouterSource {
    /**
     * The address [url] leads to (a deep link of the app, or the url itself).
     */
    fun loadDeepLinkTarget(url: String): Single<String>

    fun openBrowser(url: String, browserMode: BrowserMode = BrowserMode.Internal())

    /** A link found safe: the app's screen it leads to, or the browser. */
    fun openLink(url: String)

    fun showVacancyAddress(vacancyName: String, vacancyAddress: Address)
}

/*
 * Opens a chat named by an alias. openChat asks ChatNetworkApi for the chat on the background
 * scheduler, then on the main scheduler navigates the root to that chat with the default hhtm
 * context, and completes with no value. A failed lookup reaches the subscriber as an error, and no
 * navigation happens. chatByAliasScreen wraps ChatByAliasDialog in a NavigationScreen, and that
 * dialog calls openChat through the feature facade.
 */
package ru.hh.shared.feature.deeplink_data_loading.chat.facade

import androidx.fragment.app.DialogFragment
import io.reactivex.Completable
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.network.api.ChatNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.deeplink_data_loading.chat.presentation.ChatByAliasDialog
import toothpick.InjectConstructor

@InjectConstructor
class ChatByAliasApi(
    private val chatNetworkApi: ChatNetworkApi,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val schedulers: SchedulersProvider,
) {

    /**
     * A loading dialog that finds the chat [chatAlias] and opens it.
     */
    fun chatByAliasScreen(chatAlias: String): NavigationScreen = object : NavigationScreen {
        // A new dialog is made each time the screen is created, and it carries only the alias.
        override fun createDialog(): DialogFragment = ChatByAliasDialog.newInstance(chatAlias)
    }

    /**
     * Finds the chat [chatAlias] on the server and opens it; completes once it is opened.
     */
    fun openChat(chatAlias: String): Completable =
        chatNetworkApi.getChat(chatAlias)
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSuccess { chat ->
                navigationDispatcher.navigate(RootNavigation.Destination.OpenChat(ChatParams(chat.id, null, BaseHhtmContext.default())))
            }
            .ignoreElement()
}

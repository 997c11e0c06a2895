/*
 * Navigation destinations for chat: each ChatScreen subclass keeps its params and, when the
 * navigator asks, builds either a Fragment or a DialogFragment. ChatByParams and ChatByContext
 * look up CommonChatApi in the app-scope DI container on every call. The other three create a
 * fresh feature facade and go through its api().
 */
package chatnav

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.android._mediator.chat.CommonChatApi
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.home.tabs.chat.ChatTabScreen
import ru.hh.chat_loader.facade.ChatLoaderFeatureFacade
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import ru.hh.shared.feature.deeplink_data_loading.chat.facade.ChatByAliasFeatureFacade

sealed class ChatScreen : NavigationScreen {

    /**
     * This is the only subclass here that also implements ChatTabScreen.
     */
    class ChatByParams(
        private val chatParams: ChatParams
    ) : ChatScreen(), ChatTabScreen {

        override fun createFragment(): Fragment {
            // The CommonChatApi lookup runs each time a fragment is built, so the app scope must
            // already hold that binding by then.
            return DI.getAppScope().getInstance(CommonChatApi::class.java).createChatScreen(chatParams)
        }
    }

    class ChatByAlias(
        private val chatAlias: String
    ) : ChatScreen() {

        /**
         * Unlike ChatSelection, this return type is nullable, because the value comes straight
         * from the alias screen's own createDialog.
         */
        override fun createDialog(): DialogFragment? {
            return ChatByAliasFeatureFacade()
                .api()
                .chatByAliasScreen(chatAlias)
                .createDialog()
        }
    }

    class ChatLoader(
        private val params: ChatLoaderParams
    ) : ChatScreen() {

        override fun createFragment(): Fragment {
            return ChatLoaderFeatureFacade().api().chatLoaderFragment(params)
        }
    }

    class ChatSelection(
        private val selectionParams: ChatSelectionParams,
        private val hhtmFrom: BaseHhtmContext
    ) : ChatScreen() {

        override fun createDialog(): DialogFragment {
            // hhtmFrom is passed on together with the selection params.
            return ChatSelectionFacade().api().chatSelectionDialog(selectionParams, hhtmFrom)
        }
    }

    class ChatByContext(
        private val hhFrom: BaseHhtmContext
    ) : ChatScreen() {

        override fun createFragment(): Fragment {
            // The support chat is built only from the hhtm context, with no chat params.
            return DI.getAppScope().getInstance(CommonChatApi::class.java).createSupportChatFragment(hhFrom)
        }
    }
}

/*
 * Gives the chat selection feature salary formatting, navigation and a tracker. Every navigation
 * method sends a screen or a dialog through the root navigation dispatcher, and passes the
 * caller's hhtm context on wherever one is given.
 */
package ru.hh.android._mediator.chat

import app.chat.analytics.ChatHhtmNavigator
import telrivo.OpenChatTracker
import chatnav.ChatScreen
import chatselection.ChatSelectionDeps
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.resume.Salary
import toothpick.InjectConstructor

@InjectConstructor
class ChatSelectionDepsImpl(
    private val currencyRepository: CurrencyRepository,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : ChatSelectionDeps {

    /**
     * Formatting is left entirely to the currency repository, which gets the salary's amount and
     * currency code.
     */
    override fun formatSalary(salary: Salary): String =
        currencyRepository.convertSalaryToString(salary.amount, salary.currencyCode)

    /**
     * Opens a single chat by id or alias with no negotiation id, keeping the caller's hhtm context
     * as the source.
     */
    override fun openChatFrom(chatId: String, hhtmFrom: BaseHhtmContext) {
        rootNavigationDispatcher.navigate(
            ChatScreen.ChatByParams(
                ChatParams(
                    chatIdOrAlias = chatId,
                    negotiationId = null,
                    hhtmFrom = hhtmFrom
                )
            )
        )
    }

    override fun openChatSelection(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext) {
        rootNavigationDispatcher.navigate(
            ChatScreen.ChatSelection(
                selectionParams = params,
                hhtmFrom = hhtmFrom
            )
        )
    }

    /**
     * This is shown as a typical dialog through the root dispatcher, not as a screen.
     */
    override fun showNoChatsDialog() {
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.ShowDialog(
                type = TypicalDialog.NoChats()
            )
        )
    }

    /**
     * A new OpenChatTracker is returned on every call.
     */
    override fun getSelectionTracker(): ChatHhtmNavigator = OpenChatTracker()
}

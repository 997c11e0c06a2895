/*
 * A parcelable Modo screen that lists a chat's menu actions as full-width text rows in a bottom
 * sheet. A tap first hides the sheet in the bottom sheet environment's coroutine scope. Only when
 * that job completes does it ask ChatActionsFacade's API to perform the action with the stored
 * ChatParams. Row titles come from titleRes, which throws for the two actions that
 * ChatActionsApi.createActions filters out.
 */
package ru.hh.shared.feature.chat.chat_actions.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.chat.domain.menu.ChatMenuAction
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import ru.hh.shared.feature.chat.chat_actions.facade.ChatActionsFacade

/**
 * The chat's menu in a bottom sheet: one line an action; a tap closes the sheet and carries the action out.
 */
@Parcelize
internal class ChatActionsScreen(
    private val actions: List<ChatMenuAction>,
    private val chatParams: ChatParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Gives both the sheet's state and the coroutine scope that hides it; the click handlers
        // below use both.
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        Column(modifier) {
            // One row per action, in list order; an empty list renders an empty column. Each row's
            // test tag is the action's name.
            actions.forEach { action ->
                Text(
                    text = stringResource(action.titleRes()),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The action is carried out once the sheet has closed, so what it opens or closes comes
                            // after the sheet and is not closed with it.
                            bottomSheetEnv.coroutineScope.launch { bottomSheetEnv.bottomSheetState.hide() }
                                .invokeOnCompletion { ChatActionsFacade().getApi().perform(action, chatParams) }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .testTag(action.name),
                )
            }
        }
    }

    /**
     * OpenResume and RateSupport throw here. Screens built by ChatActionsApi.createActions never
     * hold them, because its PERFORMABLE set leaves them out. Adding an action to that set
     * therefore also needs a title branch here.
     */
    private fun ChatMenuAction.titleRes(): Int = when (this) {
        ChatMenuAction.OpenVacancy -> R.string.chat_menu_open_vacancy
        ChatMenuAction.ShowChatParticipants -> R.string.chat_action_show_participants
        ChatMenuAction.QuitFromChat -> R.string.chat_action_quit
        ChatMenuAction.NotifyAdmin -> R.string.chat_action_notify_admin
        ChatMenuAction.OpenResume,
        ChatMenuAction.RateSupport -> throw IllegalArgumentException("$this is not in the chat's menu")
    }
}

/*
 * Draws a bot chat as a Modo screen. Content opens a screen scope under the surrounding DI scope
 * with the chat's params, the navigation and one instance of each chat feature, then adds
 * ChatDependencyModule. It takes ChatBotViewModel from that scope and ties it to the screen's
 * lifecycle and removal. ChatBotContent renders the view model's state: a title, then a spinner,
 * an error title, or the cells and the input.
 */
package ru.hh.shared.feature.chat.screen_bot.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.di.ChatDependencyModule
import cells.base.BaseCell
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.chat.chat_list.presentation.ViewModelLifecycleObserver
import ru.hh.applicant.feature.chat.chat_screen.domain.mvi.feature.ApplicantChatFeatureBinder
import ru.hh.shared.core.chat.chat_screen.connection.ChatFeatureBinder
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.ChatFeature
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.data.UploadFileRepository
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A bot chat over [ChatBotViewModel]: its title, the chat's cells as the bot chat's converter makes them, and the
 * input, whose text is sent to the chat; loading and a failure in their place. Its scope holds the chat's params and
 * features, one of each for the screen, and the chat's handlers.
 */
@Parcelize
data class ChatBotScreen(
    val chatParams: ChatParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Bound below so that classes built in the screen scope can navigate this stack.
        val navigation = LocalStackNavigation.current
        // The new scope hangs under whatever scope LocalDiScope holds here, and the lambda gives
        // its bindings.
        val scopeHolder = rememberScreenScope(
            LocalDiScope.current,
            {
                module {
                    bind<ChatParams>().toInstance(chatParams)
                    bind<StackNavContainer>().toInstance(navigation)
                    // singleton() keeps one instance per screen scope, so everything built from it
                    // shares the same aggregator and features.
                    bind<ChatAggregator>().singleton()
                    bind<ChatFeature>().singleton()
                    bind<ChatDownloadFileFeature>().singleton()
                    bind<ChatLinkPreviewFeature>().singleton()
                    bind<ChatQuickReplyFeature>().singleton()
                    bind<ChatNotificationsFeature>().singleton()
                    bind<UploadFileRepository>().singleton()
                    // Unlike the lines above, this is not bound as a singleton; requests for
                    // ChatFeatureBinder get ApplicantChatFeatureBinder.
                    bind<ChatFeatureBinder>().toClass<ApplicantChatFeatureBinder>()
                }
            }
        )
        // Keyed on the scope holder, so ChatDependencyModule is installed once per scope rather
        // than on every recomposition.
        val contentScope = remember(scopeHolder) {
            scopeHolder.installModules(ChatDependencyModule())
            ProvideScopeContentScope(scopeHolder)
        }
        CompositionLocalProvider(LocalDiScope.provides(scopeHolder)) {
            // Built by ChatBotViewModel__Factory from this scope once per content scope, so
            // recomposition keeps the same view model.
            val viewModel = remember(contentScope) { contentScope.diScope.getInstance(ChatBotViewModel::class.java) }
            LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
            // onHostFinish is tied to the screen's removal, registered under the key "viewModel".
            OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
            ChatBotContent(viewModel, modifier)
        }
    }
}

@Composable
private fun ChatBotContent(viewModel: ChatBotViewModel, modifier: Modifier) {
    // Nothing shows until the view model gives its first state.
    val uiState by remember(viewModel) { viewModel.uiStateObservable.map { listOf(it) } }.subscribeAsState(emptyList())
    val state = uiState.firstOrNull() ?: return
    Column(modifier = modifier.fillMaxSize()) {
        // Only toolbarTitle is drawn; the state's title and subtitle are not used here.
        Text(text = state.toolbarTitle, modifier = Modifier.padding(16.dp).testTag(ChatBotTags.TITLE))
        // The input exists only in the Content state, so there is nothing to type into during
        // loading or on error. An error shows only its zero state's title.
        when (val content = state.content) {
            is ChatBotContentState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is ChatBotContentState.Error -> Text(text = content.params.title, modifier = Modifier.padding(16.dp))
            is ChatBotContentState.Content -> {
                // weight(1f) gives the cells the height left after the title and the input, which
                // keeps the input at the bottom.
                Cells(content.messages, Modifier.fillMaxWidth().weight(1f))
                Input(state.inputUiState.text, state.inputUiState.isEnabled, viewModel)
            }
        }
    }
}

/** The chat's cells in a list of the cells framework. */
@Composable
private fun Cells(cells: List<BaseCell>, modifier: Modifier) {
    // One adapter lives as long as this composable, so each update hands the new cells to the same
    // list.
    val adapter = remember { DelegationAdapter<BaseCell>() }
    // factory builds the RecyclerView once; update runs again on each recomposition and submits
    // the current cells.
    AndroidView(
        factory = { context -> RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter } },
        update = { adapter.submitList(cells) },
        modifier = modifier,
    )
}

/** The text typed goes to the chat as its draft; the button sends it (the click handler's command for the draft). */
@Composable
private fun Input(chatText: String, isEnabled: Boolean, viewModel: ChatBotViewModel) {
    // The local text follows typing at once and starts from the chat's draft.
    var text by remember { mutableStateOf(chatText) }
    // When the chat's draft changes, e.g. to "", the field takes the new value over whatever was
    // typed.
    LaunchedEffect(chatText) { text = chatText }
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every keystroke updates the field and reports the whole text to the view model.
        TextField(
            value = text,
            onValueChange = {
                text = it
                viewModel.onMessageTextChanged(it)
            },
            enabled = isEnabled,
            modifier = Modifier.weight(1f).testTag(ChatBotTags.INPUT),
        )
        // The button is enabled only when the input is enabled and the text is more than
        // whitespace; e.g. "  " keeps it off. A click calls openChatMenu, then empties the field
        // locally without calling onMessageTextChanged.
        Button(
            onClick = {
                viewModel.openChatMenu()
                text = ""
            },
            enabled = isEnabled && text.isNotBlank(),
            modifier = Modifier.testTag(ChatBotTags.SEND),
        ) {
            Text(stringResource(R.string.chat_send_button))
        }
    }
}

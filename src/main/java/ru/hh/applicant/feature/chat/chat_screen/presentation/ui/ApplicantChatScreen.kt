/*
 * A parcelable Modo screen that shows an applicant chat for the given ChatParams. On composition
 * it opens a DI scope for the screen, fills it with the chat's bindings and ChatDependencyModule,
 * and provides that scope to its descendants. It then resolves ApplicantChatViewModel from the
 * scope, ties the view model to the screen's lifecycle and to its removal, and passes it to
 * ApplicantChatContent.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import ru.hh.applicant.feature.chat.chat_list.presentation.ViewModelLifecycleObserver
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatViewModel
import ru.hh.shared.core.chat.chat_screen.mvi.aggregator.ChatAggregator
import ru.hh.shared.core.chat.chat_screen.mvi.chat.feature.ChatFeature
import ru.hh.shared.core.chat.chat_screen.mvi.download_file.ChatDownloadFileFeature
import ru.hh.shared.core.chat.chat_screen.mvi.link_preview.ChatLinkPreviewFeature
import ru.hh.shared.core.chat.chat_screen.mvi.notifications.ChatNotificationsFeature
import ru.hh.shared.core.chat.chat_screen.mvi.quick_reply.ChatQuickReplyFeature
import ru.hh.shared.core.chat.data.UploadFileRepository
import ru.hh.shared.core.chat.chat_screen.connection.ChatFeatureBinder
import ru.hh.applicant.feature.chat.chat_screen.domain.mvi.feature.ApplicantChatFeatureBinder
import app.chat.di.ChatDependencyModule

@Parcelize
data class ApplicantChatScreen(
    val chatParams: ChatParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        // Opens a scope for this screen under the parent taken from LocalDiScope, holding the
        // chat's params and its features, one of each for the screen.
        val navigation = LocalStackNavigation.current
        val scopeHolder = rememberScreenScope(
            LocalDiScope.current,
            {
                module {
                    bind<ChatParams>().toInstance(chatParams)
                    // Lets objects resolved from this scope reach the stack that hosts this
                    // screen.
                    bind<StackNavContainer>().toInstance(navigation)
                    // Bound as singletons within this scope, so each of these objects is created
                    // once per screen scope and shared by everything that injects it there.
                    bind<ChatAggregator>().singleton()
                    bind<ChatFeature>().singleton()
                    bind<ChatDownloadFileFeature>().singleton()
                    bind<ChatLinkPreviewFeature>().singleton()
                    bind<ChatQuickReplyFeature>().singleton()
                    bind<ChatNotificationsFeature>().singleton()
                    bind<UploadFileRepository>().singleton()
                    // Requests for ChatFeatureBinder receive ApplicantChatFeatureBinder; this
                    // binding has no singleton(), unlike the ones above it.
                    bind<ChatFeatureBinder>().toClass<ApplicantChatFeatureBinder>()
                }
            }
        )
        // Keyed on scopeHolder, so the content scope is rebuilt only when a different holder is
        // returned; the chat's handlers join the screen's scope with it.
        val provideScopeContentScope = remember(scopeHolder) {
            // Running inside remember installs the module once per holder rather than on every
            // recomposition.
            scopeHolder.installModules(ChatDependencyModule())
            ProvideScopeContentScope(scopeHolder)
        }
        // Children read scopeHolder through LocalDiScope.
        CompositionLocalProvider(LocalDiScope.provides(scopeHolder)) {
            with(provideScopeContentScope) {
                // Keyed on diScope, so recompositions reuse the same view model until the scope
                // changes.
                val viewModel = remember(diScope) { diScope.getInstance(ApplicantChatViewModel::class.java) }
                LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
                // The "viewModel" key identifies this removal callback; onHostFinish runs when the
                // screen is removed from navigation.
                OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
                ApplicantChatContent(viewModel, modifier)
            }
        }
    }
}

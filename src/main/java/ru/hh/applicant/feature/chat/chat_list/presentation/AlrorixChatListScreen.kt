/*
 * Shows the applicant chat list as a navigation screen. It builds a child DI scope from
 * ChatListModule, takes ApplicantChatListViewModel from that scope, and draws a navigation bar
 * above one body picked by the view model's current ContentState. The view model is bound to the
 * screen lifecycle through ViewModelLifecycleObserver, and a model-store entry keyed to this
 * screen holds a callback that calls onHostFinish. ShowErrorSnack events become short error
 * snackbars. Only screenKey is parcelled, so a restored screen is rebuilt from that key alone.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import di.ChatListModule
import ru.hh.applicant.feature.chat.chat_list.presentation.components.ChatListData
import ru.hh.applicant.feature.chat.chat_list.presentation.components.ChatListEmptyAnonymousContent
import ru.hh.applicant.feature.chat.chat_list.presentation.components.ChatListEmptyContent
import ru.hh.firebase_performance_metrics.ui_render.TrackRenderMetrics
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListError
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListLoading
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListNavigationBar
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.rememberNavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarDuration
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import app.uistate.ContentState
import app.uistate.Effect

/**
 * screenKey defaults to a freshly generated key, while restored instances get the key read back in
 * ScreenParcelCreator, so they keep their identity.
 */
internal class AlrorixChatListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        TrackRenderMetrics("ApplicantChatListScreen")

        // This is read before CompositionLocalProvider below overrides LocalDiScope, so the value
        // handed to rememberScreenScope is the outer scope and not screenScope itself.
        val scope = LocalDiScope.current
        val screenScope = rememberScreenScope(scope) { ChatListModule() }
        // Keyed on screenScope, so a new content scope is made only when a different screen scope
        // instance appears.
        val contentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }

        CompositionLocalProvider(LocalDiScope provides screenScope) {
            with(contentScope) {
                // Inside the provider this resolves to screenScope, so the view model is looked up
                // in the screen's own module scope.
                val viewModelScope = LocalDiScope.current
                // remember has no keys, so the instance fetched on first composition is kept
                // across recompositions.
                val viewModel = remember { viewModelScope.getInstance(ApplicantChatListViewModel::class.java) }
                this@AlrorixChatListScreen.LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }

                // Registers onHostFinish as the dispose callback of this screen's model store entry
                LaunchedEffect("viewModel") {
                    val onDispose: (Unit) -> Unit = { viewModel.onHostFinish() }
                    // The key is derived from this screen instance and two fixed strings, so each
                    // screen instance maps to its own entry.
                    val storeKey = ScreenModelStore.getDependencyKey(this@AlrorixChatListScreen, "OnScreenRemovedCallBack", "viewModel")
                    ScreenModelStore.assertGetDependencyAllowed(storeKey, ScreenModelStore.dependencies[storeKey])
                    // getOrPut creates the entry only when the key is absent, so a rerun of the
                    // effect reuses the first entry and does not register a second callback; the
                    // counter gives each new entry the next number.
                    val entry = ScreenModelStore.dependencies.getOrPut(storeKey) {
                        // The holder's value is Unit and its callback casts its argument back to
                        // Unit before calling onDispose.
                        DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onDispose(it as Unit) })
                    }
                    entry.holder.value as Unit
                }

                // The initial value is viewModel.uiState, so the first frame has a state before
                // uiStateObservable emits anything.
                val state by viewModel.uiStateObservable.subscribeAsState(viewModel.uiState)
                val snackHost = rememberSnackbarHostState()
                val navigationBarScrollBehavior = rememberNavigationBarScrollBehavior()

                // Only ShowErrorSnack is acted on; any other event falls into the empty branch and
                // is ignored.
                ObserveEvents(viewModel) { event ->
                    when (event) {
                        is Effect.ShowErrorSnack -> {
                            snackHost.showSnackbar(
                                SnackbarAppearance(
                                    spec = SnackbarSpec(
                                        text = event.errorMessage,
                                        addon = SnackbarIconAddon(
                                            icon = AlrorixTheme.icons.errorIconRes,
                                            tint = SnackbarIconAddonTint.Negative
                                        ),
                                    ),
                                    duration = SnackbarDuration.Short,
                                )
                            )
                        }

                        else -> {}
                    }
                }

                // The caller's modifier goes on the snackbar host, which fills the screen below
                // the status bar and wraps all content.
                SnackbarHost(
                    modifier = modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    hostState = snackHost,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The same navigationBarScrollBehavior instance is also passed to
                        // ChatListData below.
                        ChatListNavigationBar(
                            navigationBarScrollBehavior,
                            viewModel::onSupportIconClick,
                        )

                        // state is copied into a local because a delegated property cannot be
                        // smart-cast; any ContentState not listed renders nothing under the bar.
                        when (val contentState = state) {
                            is ContentState.Content -> ChatListData(
                                contentState,
                                navigationBarScrollBehavior,
                                viewModel::onChatClick,
                                viewModel::onRefresh,
                                viewModel::onLoadNextPage,
                                viewModel::onEnableNotificationsClick,
                                viewModel::onCloseNotificationBannerClick
                            )

                            is ContentState.Loading -> ChatListLoading()

                            is ContentState.Empty -> ChatListEmptyContent(
                                viewModel::onOpenVacancySearchClick
                            )

                            is ContentState.EmptyAnonymous -> ChatListEmptyAnonymousContent(
                                viewModel::onOpenVacancySearchClick,
                                viewModel::onOpenAuthClick
                            )

                            is ContentState.Error -> ChatListError(
                                viewModel::onRefresh,
                                viewModel::onOpenSupportClick
                            )

                            else -> Unit
                        }
                    }
                }
            }

        }

    }

    /**
     * No file descriptors or other special objects are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only screenKey is written, and createFromParcel reads exactly this one value back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlrorixChatListScreen> = ScreenParcelCreator()
    }

    class ScreenParcelCreator : Parcelable.Creator<AlrorixChatListScreen> {
        override fun createFromParcel(parcel: Parcel): AlrorixChatListScreen {
            // This class's loader is used to resolve ScreenKey; the !! throws if the parcel holds
            // null at this position.
            val screenKey = parcel.readParcelable<ScreenKey>(AlrorixChatListScreen::class.java.classLoader)!!
            return AlrorixChatListScreen(screenKey)
        }

        override fun newArray(size: Int): Array<AlrorixChatListScreen?> {
            // Elements start as null.
            return arrayOfNulls(size)
        }
    }
}

/*
 * Declares a parcelable navigation screen that builds its own dependency scope, takes a view model
 * from it and renders the auto-response list. Content binds analytics and a singleton view model
 * into a child scope of the current one. It then ties the model to the screen: start and stop call
 * attach and detach, and a callback stored in ScreenModelStore calls onHostFinish. Model state
 * feeds the content composable, model effects show snackbars, and retry clicks on snackbars go
 * back to the model. Only the screen key is parceled, and CREATOR restores it.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarEvent
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A fresh key is generated only when none is passed; CREATOR passes the parceled key back in, so a
 * restored screen keeps its key.
 */
class AutoResponseListScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the key is written, so createFromParcel must read exactly one parcelable in the
        // same order.
        out.writeParcelable(screenKey, flags)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // The screen scope's parent is the scope provided by the enclosing composition; the
        // singleton binding makes every lookup in this scope return the same view model.
        val providerScope = createScreenScope(this, LocalDiScope.current) {
            module {
                bind<AutoResponseListAnalytics>()
                bind<AutoResponseListViewModel>().singleton()
            }
        }
        val provideScope = remember(providerScope) { ProvideScopeContentScope(providerScope) }

        // Composables below this point that read LocalDiScope get the screen scope instead of the
        // parent.
        CompositionLocalProvider(LocalDiScope provides providerScope) {
            val scope = LocalDiScope.current
            // Without a remember key the lookup runs once and the instance survives
            // recompositions.
            val model: AutoResponseListViewModel = remember { scope.getInstance(AutoResponseListViewModel::class.java) }
            // Attach/detach the view model with the screen lifecycle
            this@AutoResponseListScreen.LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> model.onAttach()
                        Lifecycle.Event.ON_STOP -> model.onDetach()
                        else -> Unit
                    }
                }
            }
            // Notify the view model once the screen is removed
            LaunchedEffect("viewModel") {
                val onScreenRemoved: (Unit) -> Unit = { model.onHostFinish() }
                // The key is built from this screen plus a fixed name and tag, so each screen
                // instance has one slot for its removal callback.
                val dependencyKey = ScreenModelStore.getDependencyKey(this@AutoResponseListScreen, "OnScreenRemovedCallBack", "viewModel")
                ScreenModelStore.assertGetDependencyAllowed(dependencyKey, ScreenModelStore.dependencies[dependencyKey])
                // getOrPut adds an entry only when the key is absent, so a relaunched effect does
                // not register a second callback; each new entry takes the next counter value.
                ScreenModelStore.dependencies.getOrPut(dependencyKey) {
                    DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                }.holder.value as Unit
            }
            // Shown until the model emits its first state.
            val initialState = ViewState.Data()
            val state: State<ViewState> = collectViewState(model, initialState)
            val snackbarHostState = rememberSnackbarHostState()
            ObserveEvents(model) { effect ->
                when (effect) {
                    is SnackbarEffect.ShowSnackbar -> snackbarHostState.showSnackbar(effect.appearance)
                }
            }

            // Keyed on Unit, so collection starts once and lasts as long as this composition.
            LaunchedEffect(Unit) {
                snackbarHostState.events.collect { event ->
                    when (event) {
                        is SnackbarEvent.ActionClick -> {
                            val action = event.payload
                            // Only action clicks whose payload is the retry-filters news reach the
                            // model; any other event or payload is ignored.
                            if (action is AutoResponseFeature.News.ShowRetryErrorForApplyingFilters) {
                                model.onRetryApplyingFiltersClick(action)
                            }
                        }
                        else -> {}
                    }
                }
            }
            AutoResponseListScreenContent(
                state = state.value,
                snackbarHostState = snackbarHostState,
                onButtonClick = model::onButtonClick,
                onResumeCheckedChange = model::onResumeCheckedChanged,
                onNegotiationsClick = model::onNegotiationsClick,
                onFiltersClick = model::onFiltersClick,
                onFiltersShown = model::onFiltersShown,
                onReloadButtonClick = model::onReloadClick,
                onInfoClick = model::onInfoClick,
                modifier = modifier.statusBarsPadding().fillMaxSize(),
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoResponseListScreen> = object : Parcelable.Creator<AutoResponseListScreen> {
            override fun createFromParcel(parcel: Parcel): AutoResponseListScreen {
                // The non-null assertion throws if the parcel holds no key.
                val screenKey = parcel.readParcelable<ScreenKey>(AutoResponseListScreen::class.java.classLoader)!!
                return AutoResponseListScreen(screenKey)
            }

            override fun newArray(size: Int): Array<AutoResponseListScreen?> = arrayOfNulls(size)
        }
    }
}

/*
 * Shows the resume audit bottom sheet. It builds a child DI scope that binds the view model as a
 * singleton along with the params, and provides that scope to the content. It also connects the
 * view model to the screen's lifecycle, its removal, the button text stream and sheet dismissal.
 * Screen-shown analytics come from a lifecycle observer that is added when the content is composed
 * and removed when it leaves.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.elvivo.dialogs.audit.ResumeAuditDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.audit.analytics.ResumeAuditDialogAnalytics
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.ResumeAuditDialogViewModel
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScope
import ru.hh.shared.core.mvvm_compose.disposableRxEffect
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.OnBottomSheetDismissEffect
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Parcelable, so the screen with its params and key can be saved and restored with navigation
 * state. Each instance gets a freshly generated key unless one is passed in.
 */
@Parcelize
class ResumeAuditDialogScreen(
    private val params: ResumeAuditDialogParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : BottomSheetScreenV1(screenKey) {

    @Composable
    override fun BottomSheetContent() {
        val baseScope = LocalDiScope.current
        // Child scope under the inherited one. Anything resolved from it can be injected with the
        // params bound here, and singleton() makes every lookup in this scope return the same view
        // model.
        val scope = createScope(this, baseScope) {
            module {
                bind<ResumeAuditDialogViewModel>().singleton()
                bind<ResumeAuditDialogParams>().toInstance(params)
            }
        }
        val provideScopeContentScope = remember(scope) {
            ProvideScopeContentScope(scope)
        }
        CompositionLocalProvider(
            LocalDiScope provides scope,
        ) {
            val viewModelScope = LocalDiScope.current
            // Fetched once per composition, so recompositions reuse the same instance instead of
            // resolving it again.
            val viewModel = remember {
                viewModelScope.getInstance(ResumeAuditDialogViewModel::class.java)
            }
            // Forwards screen lifecycle events so that ON_START attaches the view model and
            // ON_STOP detaches it.
            this@ResumeAuditDialogScreen.LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
            // Registers a callback in the screen model store that runs once the screen is removed
            LaunchedEffect("viewModel") {
                val onScreenRemoved: (Unit) -> Unit = { viewModel.onCleared() }
                // The key is built from this screen and the two fixed names. getOrPut therefore
                // stores the callback only the first time; if the effect runs again, it finds the
                // existing entry and leaves it in place.
                val key = ScreenModelStore.getDependencyKey(this@ResumeAuditDialogScreen, "OnScreenRemovedCallBack", "viewModel")
                ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                ScreenModelStore.dependencies.getOrPut(key) {
                    // The entry takes the next counter value and holds Unit as its value. The
                    // holder's lambda is what ends up calling onCleared on the view model.
                    DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                }.holder.value as Unit
            }
            // Exposes the view model's button text observable as state, so the content recomposes
            // with each emitted resource.
            val buttonTextRes by disposableRxEffect(viewModel, viewModel.buttonTextObservable)

            val analyticsScope = LocalDiScope.current
            // Resolved from the child scope with no name qualifier, and typed as ScreenAnalytics
            // so the observer only sees that interface.
            val analytics: ScreenAnalytics = remember(analyticsScope) {
                analyticsScope.getInstance(ResumeAuditDialogAnalytics::class.java, null)
            }
            val analyticsParams = emptyMap<String, Any?>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed by Unit, so the observer is added once when the content enters composition. If
            // the lifecycle is already started, the observer still receives ON_START at once and
            // tracks the screen as shown.
            DisposableEffect(Unit) {
                val observer = ScreenShownAnalyticsObserver(analytics, analyticsParams)
                lifecycleOwner.lifecycle.addObserver(observer)
                ScreenShownAnalyticsDisposable(lifecycleOwner, observer)
            }

            ResumeAuditDialogContent(
                onAuditResumeButtonClick = viewModel::onAuditResumeButtonClick,
                onCloseButtonClick = viewModel::onCloseButtonClick,
                buttonTextRes = buttonTextRes
            )

            // Dismissing the sheet calls exit on the view model.
            OnBottomSheetDismissEffect(this@ResumeAuditDialogScreen, viewModel::exit)
        }
    }
}

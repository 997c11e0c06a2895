/*
 * Shows one step screen of the resume profile builder as a row of position buttons, driven by a
 * view model from a dependency scope built just for this screen. Content makes a child scope from
 * the enclosing one and provides it to the composition. It then ties the view model to the screen
 * lifecycle and to removal, shows a generic server error alert on a forbidden-error event, and
 * draws content only for the buttons-data state. The screen is Parcelable: it writes params and
 * then the screen key, and CREATOR reads them back in that same order.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import app.position.profile.PositionAlertEvent
import app.position.profile.PositionButtonsState as BraleNixUiState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.common.presentation.StepForbiddenErrorEffect
import ru.hh.shared.core.modo.LocalDiScope as LocalScopeProvider
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope as setupScreenScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.disposableValue as observeAsState
import stepbinding.bindForStep
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class BraleNixScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalScopeProvider.current
        // Child scope of the current one, tied to this screen; the lambda given to bindForStep
        // picks five positionInfo fields from its receiver.
        val screenScope = setupScreenScope(this, scope) {
            module {
                // Singleton within the screen scope, so every lookup of BraleNixViewModel in
                // this screen gets the same instance.
                bind<BraleNixViewModel>().singleton()
                bindForStep(params) {
                    listOf(
                        positionInfo.title,
                        positionInfo.salary.currency,
                        positionInfo.employments,
                        positionInfo.schedules,
                        positionInfo.professionalRole,
                    )
                }
            }
        }
        val provideScopeContentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }

        CompositionLocalProvider(LocalScopeProvider provides screenScope) {
            // Read inside the provider, so it resolves to screenScope, not the outer scope read at
            // the top of Content.
            val viewModelScope = LocalScopeProvider.current
            // Kept across recompositions with no keys, so the instance is looked up once while
            // this composable stays in the composition.
            val viewModel = remember { viewModelScope.getInstance(BraleNixViewModel::class.java) }
            // Attaches the view model while the screen is started
            LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> viewModel.onAttach()
                        Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                        else -> Unit
                    }
                }
            }
            // Separate from the ON_STOP detach: onHostFinish runs only when the screen is removed
            // from navigation, not on every stop.
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }

            val uiState by observeAsState(viewModel, viewModel.uiState)
            val alertEnv = rememberEnv()
            // Kept per alertEnv, so ObserveEvents gets the same callback across recompositions;
            // events other than ShowAlertForbiddenError are ignored.
            val onAlertEvent = remember(alertEnv) {
                { alertEvent: PositionAlertEvent ->
                    if (alertEvent is PositionAlertEvent.ShowAlertForbiddenError) {
                        alertEnv.showGenericServerErrorAlert()
                    }
                }
            }
            ObserveEvents(viewModel, onAlertEvent)

            val alertState = alertEnv.getState()
            // Kept per alertEnv, like the event handler, so StepForbiddenErrorEffect gets a stable
            // hide callback.
            val hideAlert = remember(alertEnv) { { alertEnv.hideAlert() } }
            StepForbiddenErrorEffect(alertState, hideAlert)

            // For any other state nothing is drawn, though the alert effect above still runs.
            if (uiState is BraleNixUiState.ButtonsData) {
                // A delegated property cannot be smart-cast, so the check above needs this
                // explicit cast.
                val data = uiState as BraleNixUiState.ButtonsData
                // A method reference kept per viewModel, so the content gets the same click lambda
                // on each recomposition.
                val onButtonClick = remember(viewModel) { viewModel::onButtonClick }
                BraleNixScreenContent(
                    data = data,
                    onButtonClick = onButtonClick,
                    modifier = modifier,
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: params first, then the screen key.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        params.writeToParcel(out, flags)
        out.writeParcelable(screenKey, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BraleNixScreen> = object : Parcelable.Creator<BraleNixScreen> {

            override fun createFromParcel(source: Parcel): BraleNixScreen {
                val params = CommonStepScreenParams.CREATOR.createFromParcel(source)
                // Throws if the parcel holds no screen key at this position.
                val screenKey = source.readParcelable<ScreenKey>(BraleNixScreen::class.java.classLoader)!!
                return BraleNixScreen(params, screenKey)
            }

            override fun newArray(size: Int): Array<BraleNixScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}

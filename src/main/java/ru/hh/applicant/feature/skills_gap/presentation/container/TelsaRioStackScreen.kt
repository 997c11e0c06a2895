/*
 * Runs the skills gap flow as its own navigation stack and frames it with a shared nav bar. The
 * screen's parameter picks the first screen: resume choice for an id, the result screen for a
 * finished analysis. Content builds a DI scope for this screen, ties the view model to the
 * screen's start, stop and removal, shows its messages as toasts, and draws the container around
 * the current top screen. writeToParcel and the CREATOR must read and write the same fields in the
 * same order.
 */
package ru.hh.applicant.feature.skills_gap.presentation.container

import androidx.compose.animation.AnimatedVisibility
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import androidx.compose.ui.res.stringResource
import app.resume.telsario.TelsaRioUiState
import ru.hh.applicant.core.ui.base.CommonTextIds
import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.applicant.feature.skills_gap.domain.TelsaRioAggregator
import ru.hh.applicant.feature.skills_gap.domain.TelsaRioStoreFeature
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.applicant.feature.skills_gap.domain.feature.actor.EditUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.domain.feature.actor.SaveUserDataWishProcessor
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep
import ru.hh.applicant.feature.skills_gap.presentation.TelsaRioStepConverter
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.design_system.components.navbar.NavBar
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarActions
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarBackIcon
import ru.hh.shared.core.ui.design_system.components.progress.ProgressBar
import ru.hh.shared.core.utils.compose.pxToDp
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Stacks the nav bar and the flow's content in one Box. The content gets a top padding equal to
 * the nav bar's measured height, so it starts just below the bar. Before the first layout the
 * height is 0, so for that frame the content starts at the very top.
 */
@Composable
internal fun TelsaRioContainerContent(
    state: TelsaRioUiState,
    onBackClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (paddings: PaddingValues) -> Unit,
) {
    Box(modifier) {
        // Measured nav bar height in px, applied as top padding of the content
        var height by remember { mutableStateOf(0) }

        NavBar(
            modifier = Modifier
                .onGloballyPositioned {
                    // Each layout pass stores the bar's pixel height. A change recomposes the
                    // content with new padding, for example 168 px becomes pxToDp(168).
                    height = it.size.height
                },
            leftSection = {
                NavBarBackIcon(
                    onClick = { onBackClick() },
                )
            },
            rightSection = {
                NavBarActions(
                    actionText = stringResource(CommonTextIds.finish),
                    onActionClick = onFinishClick
                )
            },
            bottomSection = {
                AnimatedVisibility(visible = state.progressBarEnabled) {
                    // Shown only while progressBarEnabled is true. The step position comes from
                    // currentStep out of stepCount in the UI state.
                    ProgressBar(
                        currentStep = state.currentStep,
                        stepCount = state.stepCount
                    )
                }
            },
        )

        // Drawn after NavBar, so it sits above it in the Box. The padding is what keeps the two
        // from overlapping.
        content(
            PaddingValues(
                top = pxToDp(height)
            )
        )
    }
}

/**
 * The skills gap's flow in its own stack, opened for [param]: a resume to analyse, or an analysis to
 * show. Its scope holds the flow's feature, which the step screens share.
 */
class TelsaRioStackScreen(
    private val param: TelsaRioParam,
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(
        when (param) {
            is TelsaRioParam.InputParams -> TelsaRioStepConverter().createScreen(TelsaRioStep.CHOOSE_RESUME, skipAnimation = true)
            is TelsaRioParam.ResultParams ->
                TelsaRioStepConverter().createScreen(TelsaRioStep.RESULT, skipAnimation = true, resumeInfo = param.fullResumeInfo)
        }
    ),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // The scope is tied to this screen under the parent scope. Every singleton here is created
        // once and shared by all step screens in the flow, so the feature and repository keep
        // their state across steps.
        val screenScope = createScreenScope(this, LocalDiScope.current) {
            module {
                // Binding this screen as the StackNavContainer lets scoped classes push and pop
                // screens on this flow's own stack.
                bind<StackNavContainer>().toInstance(this@TelsaRioStackScreen)
                bind<TelsaRioParam>().toInstance(param)
                bind<TelsaRioRepository>().singleton()
                bind<TelsaRioStoreFeature>().singleton()
                bind<TelsaRioAggregator>().singleton()
                bind<TelsaRioStepConverter>().singleton()
                bind<EditUserDataWishProcessor>().singleton()
                bind<SaveUserDataWishProcessor>().singleton()
                bind<TelsaRioFeature>().singleton()
                bind<TelsaRioContainerViewModel>().singleton()
            }
        }
        // Provides the scope to the step screens, so they resolve the same instances as this
        // container.
        CompositionLocalProvider(LocalDiScope provides screenScope) {
            // The view model is a scope singleton. remember only avoids looking it up again on
            // each recomposition.
            val viewModel = remember { screenScope.getInstance(TelsaRioContainerViewModel::class.java) }
            // Attaches the view model while the screen is started and detaches it when stopped, so
            // it only works while visible.
            LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> viewModel.onAttach()
                        Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                        else -> Unit
                    }
                }
            }
            // Runs when the screen leaves the navigation, not on a plain stop. This is where the
            // view model releases its work for good.
            OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
            val context = LocalContext.current
            // Each ShowMessage event becomes a long toast. The subscription ends when this effect
            // leaves composition.
            viewModel.DisposableRxEffect { event ->
                when (event) {
                    is TelsaRioEvent.ShowMessage -> Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
                }
            }
            val state by collectViewState(viewModel, viewModel.uiState)
            // Back and finish actions go to the view model. The padded area renders whichever step
            // screen is on top of this stack.
            TelsaRioContainerContent(state, viewModel::onBackClicked, viewModel::onNextClicked, modifier) { paddings ->
                TopScreenContent(Modifier.padding(paddings))
            }
        }
    }

    override fun describeContents() = 0

    // Writes the param first and the nav model second. createFromParcel reads them back in exactly
    // this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(param)
        dest.writeParcelable(navModel, flags)
    }

    // Android finds the creator through the static CREATOR field, which this named companion
    // provides. readParcelable throws through !! if the nav model was written as null.
    companion object CREATOR : Parcelable.Creator<TelsaRioStackScreen> {
        override fun createFromParcel(parcel: Parcel) = TelsaRioStackScreen(
            param = parcel.readSerializable() as TelsaRioParam,
            navModel = parcel.readParcelable(TelsaRioStackScreen::class.java.classLoader)!!,
        )

        /**
         * The array starts filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<TelsaRioStackScreen>(size)
    }
}

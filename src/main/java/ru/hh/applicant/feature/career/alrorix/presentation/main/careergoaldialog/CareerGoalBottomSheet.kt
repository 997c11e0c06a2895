/*
 * Draws the goal sheet itself: a dimmed full-screen backdrop with a panel at the bottom listing
 * the goals from its view model's state. The opening params are bound in a child DI scope so the
 * view model can be injected with them. A tap on a goal hands its name to the view model, a tap on
 * the backdrop closes the screen, and the view model is told when the screen leaves the
 * navigation.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import careerres.CareerStrings
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The goal sheet over the career screen: the goals, the chosen one marked; a tap chooses a goal,
 * a tap outside the sheet closes it.
 */
@Parcelize
internal class CareerGoalBottomSheet(
    private val params: CareerGoalBottomSheetParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : DialogScreen {

    /**
     * The custom config leaves the backdrop and the panel to Content below.
     */
    override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    @Composable
    override fun Content(modifier: Modifier) {
        // The binding lives only in this screen's scope, so each sheet's view model gets the
        // params it was opened with.
        ProvideScope(moduleProvider = { module { bind<CareerGoalBottomSheetParams>().toInstance(params) } }, container = null) {
            val viewModel = rememberViewModel<CareerGoalViewModel>()
            OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
            // Starts from the view model's current state, so the first frame already lists the
            // goals.
            val state by collectViewState(viewModel, viewModel.currentUiState)
            // 40% black over the screen behind; a tap anywhere outside the panel closes the sheet.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(onClick = viewModel::closeScreen),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The empty tap detector takes taps on the panel's free space so they don't reach
                // the backdrop's close handler; the goal rows take their own taps.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(AlrorixTheme.colors.background.token0, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .pointerInput(Unit) { detectTapGestures { } }
                        .padding(16.dp),
                ) {
                    AlrorixText(stringResource(CareerStrings.career_goal_sheet_title), AlrorixTheme.typography.subtitle.medium)
                    // A check mark goes before the chosen goal's title; each row's test tag is
                    // career_goal_ followed by the goal's name, the same name selectGoal gets.
                    state.goals.forEach { item ->
                        AlrorixText(
                            text = (if (item.isSelected) "✓ " else "") + item.title.asString(),
                            style = AlrorixTheme.typography.paragraph.medium,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.selectGoal(item.goal.name) }
                                .padding(vertical = 12.dp)
                                .testTag("career_goal_${item.goal.name}"),
                        )
                    }
                }
            }
        }
    }
}

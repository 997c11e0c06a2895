/*
 * Gets the career view model from the current DI scope and draws the screen's content from its
 * state; nothing is drawn until that state is Content. Taps and shown events go straight to the
 * view model, and the view model is told when the screen leaves the navigation.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainState
import ru.hh.applicant.feature.career.alrorix.presentation.main.ui.CareerMainScreenContent
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.collectViewState

/**
 * The career main screen: the goal, the career site banner, the courses, the experts and the
 * articles, once the view model has them.
 */
@Parcelize
internal class CareerMainScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        // Keyed on the scope so recomposition keeps the same view model; a new one is fetched only
        // if the scope changes.
        val viewModel = remember(scope) { scope.getInstance(CareerMainViewModel::class.java) }
        // Runs when the screen is removed from the navigation, not on recomposition, so the view
        // model ends only with the screen.
        OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
        // Initial until the view model's first state arrives, and Initial draws nothing.
        val state by collectViewState(viewModel, CareerMainState.Initial)
        (state as? CareerMainState.Content)?.let { content ->
            CareerMainScreenContent(
                state = content,
                onCareerGoalClick = viewModel::onCareerGoalClick,
                onCareerRuBannerClick = viewModel::onCareerRuBannerClick,
                onCareerCoursesCardClick = viewModel::onCareerCoursesCardClick,
                onCourseClick = viewModel::onCourseClick,
                onFindExpertClick = viewModel::onFindExpertClick,
                onAllArticlesClick = viewModel::onAllArticlesClick,
                onCareerRuBannerShown = viewModel::onCareerRuBannerShown,
                onCourseShown = viewModel::onCourseShown,
                modifier = modifier,
            )
        }
    }
}

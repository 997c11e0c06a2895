/*
 * Backs the career goal choice screen, starting from a UI state converted from the sheet's params.
 * It handles two user actions. Choosing a goal turns its name into a CareerGoal, records it in
 * analytics, sends a ChooseCareerGoal wish to the shared CareerFeature and then navigates back.
 * Closing only navigates back.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog

import androidx.compose.runtime.Stable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.applicant.feature.career.analytics.CareerGoalsScreenAnalytics
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.model.CareerGoalsUiConverter
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import career.goals.CareerGoalsUiState
import toothpick.InjectConstructor

/**
 * The initial UI state is computed once, at construction, from params, and no method here changes
 * it afterwards.
 */
@InjectConstructor
@Stable
class CareerGoalViewModel(
    params: CareerGoalBottomSheetParams,
    converter: CareerGoalsUiConverter,
    private val analytics: CareerGoalsScreenAnalytics,
    private val navContainer: StackNavContainer,
    private val feature: CareerFeature,
) : ManualStateViewModel<Unit, CareerGoalsUiState>(
    initialState = converter.convert(params)
) {

    /**
     * Leaves the screen without tracking anything or sending a wish to feature, so dismissing
     * leaves the current career goal as it was.
     */
    fun closeScreen() {
        navContainer.back()
    }

    /**
     * goalName must exactly match a CareerGoal constant name, or valueOf throws. The goal is
     * tracked and sent to feature before navContainer.back() runs.
     */
    fun selectGoal(goalName: String) {
        val careerGoal = CareerGoal.valueOf(goalName)
        analytics.trackCareerGoalSelected(careerGoal)
        feature.accept(CareerFeature.Wish.ChooseCareerGoal(careerGoal))
        navContainer.back()
    }
}

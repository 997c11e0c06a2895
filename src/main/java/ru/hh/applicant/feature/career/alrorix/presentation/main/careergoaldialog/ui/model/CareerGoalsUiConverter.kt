/*
 * Builds the state for the career goal picker. It makes one item per CareerGoal, in enum
 * declaration order, each with a localized title and a flag that marks the goal passed in the
 * bottom sheet params.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.model

import careerres.CareerStrings
import career.goals.CareerGoalUiItem
import career.goals.CareerGoalsUiState
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
class CareerGoalsUiConverter {

    /**
     * An item is selected only when its goal equals params.goal, so at most one is marked, and
     * none if nothing matches. The second state argument is always passed as null.
     */
    fun convert(params: CareerGoalBottomSheetParams): CareerGoalsUiState = CareerGoalsUiState(
        goals = CareerGoal.entries.map { goal ->
            CareerGoalUiItem(
                goal = goal,
                title = goalTitle(goal),
                isSelected = goal == params.goal
            )
        },
        null,
    )

    /**
     * This when has no else branch, so adding a CareerGoal entry breaks compilation until it gets
     * a title here.
     */
    private fun goalTitle(goal: CareerGoal) = when (goal) {
        CareerGoal.START_NEW_PROFESSION -> TextRes.fromRes(CareerStrings.start_new_profession)
        CareerGoal.IMPROVE_SKILLS -> TextRes.fromRes(CareerStrings.improve_skills)
        CareerGoal.FIND_GROWING_POINT -> TextRes.fromRes(CareerStrings.find_growing_point)
    }
}

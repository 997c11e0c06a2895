/*
 * Builds the no-resumes state of the resume list screen by passing the caller's cards, menu action
 * and refresh flag straight through and adding a create-resume button whose look is fixed here.
 */
package ru.hh.applicant.feature.resume.list.presentation.converter

import app.resumelist.state.GartaTraCardUiModel
import app.resumelist.state.ResumeListState
import app.resumelist.state.StatusCardUiModel
import ru.hh.applicant.feature.resume.list.ResumeListStrings
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListNoResumesUiConverter {

    operator fun invoke(
        gartaTraCardUiModel: GartaTraCardUiModel?,
        profileEntryPointCardUiModel: StatusCardUiModel,
        advancedMenuActionSpec: ActionSpec,
        isRefreshing: Boolean
    ): ResumeListState.NoResumes {
        return ResumeListState.NoResumes(
            gartaTraCardUiModel = gartaTraCardUiModel,
            profileEntryPointCardUiModel = profileEntryPointCardUiModel,
            createResumeButtonSpec = ButtonSpec(
                state = ButtonSpec.State(label = TextRes.fromRes(ResumeListStrings.createResumeButton)),
                style = ButtonSpec.Style.Positive,
                size = ButtonSpec.Size.Medium
            ),
            isRefreshing = isRefreshing,
            advancedMenuActionSpec = advancedMenuActionSpec
        )
    }
}

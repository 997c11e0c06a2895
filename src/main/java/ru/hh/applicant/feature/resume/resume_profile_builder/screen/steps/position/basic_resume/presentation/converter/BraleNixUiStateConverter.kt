/*
 * Maps the BraleNixFeature state to the position buttons UI state. Initial maps straight to
 * ButtonsInitial. Data builds a list of PositionButton entries, each tagged with a
 * PositionButtonType. Each button title is a shared string read through ResourceSource and wrapped
 * by TextResFactory. The choose-profession button is present for every Data state, and the any-job
 * and unsure buttons appear only when their flags in the state are set.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.converter

import app.position.profile.PositionButton
import app.position.profile.PositionButtonsState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.domain.BraleNixFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.model.PositionButtonType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import sharedres.SharedResStrings
import toothpick.InjectConstructor
import textres.TextResFactory

@InjectConstructor
class BraleNixUiStateConverter(
    private val resourceSource: ResourceSource,
) {
    fun toUiState(state: BraleNixFeature.State): PositionButtonsState {
        return when (state) {
            is BraleNixFeature.State.Initial -> PositionButtonsState.ButtonsInitial
            is BraleNixFeature.State.Data -> {
                // The order of the add calls fixes the button order: profession first, then any
                // job, then unsure. For example, hasAnyJob false and hasUnsure true gives
                // [CHOOSE_PROFESSION, UNSURE].
                val buttons = mutableListOf<PositionButton>()
                buttons.add(
                    PositionButton(
                        type = PositionButtonType.CHOOSE_PROFESSION,
                        title = TextResFactory.create(resourceSource.getString(SharedResStrings.choice_of_profession)),
                    ),
                )
                // The two flags are checked independently, so a Data state yields one to three
                // buttons.
                if (state.hasAnyJob) {
                    buttons.add(
                        PositionButton(
                            type = PositionButtonType.ANY_JOB,
                            title = TextResFactory.create(resourceSource.getString(SharedResStrings.any_jobs)),
                        ),
                    )
                }
                if (state.hasUnsure) {
                    buttons.add(
                        PositionButton(
                            type = PositionButtonType.UNSURE,
                            title = TextResFactory.create(resourceSource.getString(SharedResStrings.unsure)),
                        ),
                    )
                }
                // The list built above is passed to ButtonsData as is.
                PositionButtonsState.ButtonsData(
                    buttons = buttons
                )
            }
        }
    }
}

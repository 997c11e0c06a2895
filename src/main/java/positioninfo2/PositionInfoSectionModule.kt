/*
 * Toothpick module for the position-info edit section. It binds the params passed in as a fixed
 * instance and makes the repository, presenter and UI-state converter singletons. Each of those
 * three is therefore created once per scope and reused by everything that injects it there.
 */
package positioninfo2

import toothpick.config.Module
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.PositionInfoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.model.mapping.PositionSectionUiStateConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.presenter.PositionSectionPresenter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository

internal class PositionInfoSectionModule(
    params: PositionInfoSectionParams
) : Module() {
    init {
        bind(PositionInfoSectionParams::class.java).toInstance(params)
        bind(PositionInfoRepository::class.java).singleton()
        bind(PositionSectionPresenter::class.java).singleton()
        bind(PositionSectionUiStateConverter::class.java).singleton()
    }
}

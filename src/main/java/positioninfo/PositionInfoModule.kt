/*
 * Registers a repository, a presenter and a UI-state converter with Toothpick, each bound to its
 * own class as a singleton. The scope that installs this module builds one instance of each on
 * first request and shares it with every later injection.
 */
package positioninfo

import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping.ProfessionalAreaSectionUiStateConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.presenter.ProfessionalAreaSectionPresenter
import toothpick.config.Module

class PositionInfoModule : Module() {
    init {
        bind(PositionInfoRepository::class.java).singleton()
        bind(ProfessionalAreaSectionPresenter::class.java).singleton()
        bind(ProfessionalAreaSectionUiStateConverter::class.java).singleton()
    }
}

package positioninfo

import ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info.repository.PositionInfoSectionRepository
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.model.mapping.ProfessionalAreaSectionUiStateConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.professional_area.presenter.ProfessionalAreaSectionPresenter
import toothpick.config.Module

/**
 * Every binding is a singleton in the scope this module is installed in, so all injections there
 * share one repository, presenter and converter.
 */
class PositionInfoModule : Module() {
    init {
        bind(PositionInfoSectionRepository::class.java).singleton()
        bind(ProfessionalAreaSectionPresenter::class.java).singleton()
        bind(ProfessionalAreaSectionUiStateConverter::class.java).singleton()
    }
}

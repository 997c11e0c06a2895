/*
 * Makes GenderSectionPresenter one shared instance within the scope that installs this module.
 */
package resume.profilebuilder.di

import ru.hh.applicant.feature.resume.profile_builder.edit_section.gender.presenter.GenderSectionPresenter
import toothpick.config.Module

class GenderSectionModule : Module() {
    init {
        bind(GenderSectionPresenter::class.java).singleton()
    }
}

/*
 * Toothpick module that binds EmploymentSectionPresenter as a singleton, so its installing scope
 * shares one presenter.
 */
package app.resume.employment

import ru.hh.applicant.feature.resume.profile_builder.edit_section.employment.presenter.EmploymentSectionPresenter
import toothpick.config.Module

class EmploymentSectionModule : Module() {
    init {
        bind(EmploymentSectionPresenter::class.java).singleton()
    }
}

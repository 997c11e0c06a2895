/*
 * Toothpick module that binds ExperienceEmptyWorkSectionPresenter as a singleton, so each scope
 * that installs it shares one presenter instance.
 */
package soltetor

import ru.hh.applicant.feature.resume.profile_builder.edit_section.empty_experience.presenter.ExperienceEmptyWorkSectionPresenter
import toothpick.config.Module

class ExperienceEmptyWorkSectionModule : Module() {
    init {
        bind(ExperienceEmptyWorkSectionPresenter::class.java).singleton()
    }
}

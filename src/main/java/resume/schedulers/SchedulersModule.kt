/*
 * Toothpick module that binds SchedulersSectionPresenter as a singleton within scopes installing
 * it.
 */
package resume.schedulers

import ru.hh.applicant.feature.resume.profile_builder.edit_section.schedulers.presenter.SchedulersSectionPresenter
import toothpick.config.Module

class SchedulersModule : Module() {
    init {
        bind(SchedulersSectionPresenter::class.java).singleton()
    }
}

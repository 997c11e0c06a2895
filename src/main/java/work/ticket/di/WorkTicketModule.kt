/*
 * A Toothpick module that binds the work ticket section presenter as a singleton, so the scope
 * shares one instance.
 */
package work.ticket.di

import toothpick.config.Module
import ru.hh.applicant.feature.resume.profile_builder.edit_section.work_ticket.presenter.WorkTicketSectionPresenter

class WorkTicketModule : Module() {
    init {
        bind(WorkTicketSectionPresenter::class.java).singleton()
    }
}

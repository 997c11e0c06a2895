/*
 * Toothpick module that makes the publish-success dialog presenter one shared instance per
 * installing scope.
 */
package resume.profile.di

import ru.hh.applicant.feature.resume.profile.presentation.publish.presenter.PublishSuccessWithPaidDialogPresenter
import toothpick.config.Module

class PublishSuccessWithPaidDialogModule : Module() {

    init {
        bind(PublishSuccessWithPaidDialogPresenter::class.java).singleton()
    }
}

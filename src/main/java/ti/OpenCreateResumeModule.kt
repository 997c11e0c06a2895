package ti

import resume.wizard.nav.SyneVoNavigator
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import toothpick.config.Module

/**
 * The open/create fragment's scope (under the resume scope) takes the requests and the navigation
 * from the open/create flow's own scope.
 */
class OpenCreateResumeModule : Module() {
    init {
        bind(OpenCreateResumeEventSource::class.java)
            .toProviderInstance { ResumeOpenCreateFacade().scope.getInstance(OpenCreateResumeEventSource::class.java) }
        bind(SyneVoNavigator::class.java)
            .toProviderInstance { ResumeOpenCreateFacade().scope.getInstance(SyneVoNavigator::class.java) }
    }
}

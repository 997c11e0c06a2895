/*
 * Toothpick module for the resume list: it exposes the supplied ViewsCounter instance and gives
 * one shared pagination feature and one shared resume store within the scope.
 */
package galveto

import stats.ViewsCounter
import toothpick.config.Module
import toothpick.ktp.binding.bind
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature

class ResumeListModule(
    deps: ViewsCounter
) : Module() {
    init {
        bind<ViewsCounter>().toInstance(deps)
        bind<ResumeListPaginationFeature>().singleton()
        bind<FullResumeInfoStore>().singleton()
    }
}

package di

import resume.wizard.nav.OpenCreateResumeErrorReporter
import ru.hh.applicant.feature.resume.open_create.analytics.OpenCreateResumeAnalytics
import ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBusImpl
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource
import toothpick.config.Module

/**
 * The resume open/create flow's scope: its dependencies, one bus that the posting side and the
 * reading side share, and one error channel.
 */
class ResumeOpenCreateModule(deps: OpenCreateResumeErrorReporter) : Module() {
    init {
        bind(OpenCreateResumeErrorReporter::class.java).toInstance(deps)
        val bus = OpenCreateResumeBusImpl(OpenCreateResumeAnalytics())
        bind(OpenCreateResumeBus::class.java).toInstance(bus)
        bind(OpenCreateResumeEventSource::class.java).toInstance(bus)
        bind(ResumeOpenCreateErrorPublisher::class.java).singleton()
    }
}

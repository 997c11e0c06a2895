/*
 * Builds the resume open/create scope from one OpenCreateResumeErrorReporter, which also serves as
 * SyneVoNavigator through an anonymous adapter. The scope also gets one bus instance bound under
 * two interfaces and a singleton error publisher.
 */
package di

import com.github.terrakok.modo.Screen
import resume.wizard.nav.OpenCreateResumeErrorReporter
import resume.wizard.nav.SyneVoNavigator
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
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
        // The flow's screens ask for the same dependencies as SyneVoNavigator.
        bind(SyneVoNavigator::class.java).toInstance(object : SyneVoNavigator {
            // Each adapter method forwards its arguments unchanged: openResumeEditor to
            // openCreateSingleResume, createResumeEditorScreen to createScreen, and openSyneVo to
            // openProfileEdit. A null resume id passes through as null.
            override fun openResumeEditor(singleResumeId: String?) = deps.openCreateSingleResume(singleResumeId)

            override fun createResumeEditorScreen(singleResumeId: String?): Screen = deps.createScreen(singleResumeId)

            override fun openSyneVo(publishSuccessRequestCode: Int?, source: SyneVoOrigin) =
                deps.openProfileEdit(publishSuccessRequestCode, source)
        })
        // The same object is bound as OpenCreateResumeBus and as OpenCreateResumeEventSource, so
        // what the posting side sends is what the reading side sees. Two separate instances would
        // split them.
        val bus = OpenCreateResumeBusImpl(OpenCreateResumeAnalytics())
        bind(OpenCreateResumeBus::class.java).toInstance(bus)
        bind(OpenCreateResumeEventSource::class.java).toInstance(bus)
        bind(ResumeOpenCreateErrorPublisher::class.java).singleton()
    }
}

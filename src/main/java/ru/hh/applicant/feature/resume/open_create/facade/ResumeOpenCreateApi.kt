/*
 * Public entry of the open/create resume feature: it exposes the bus, an error stream backed by
 * ResumeOpenCreateErrorPublisher, and a factory for the screen fragment. Which fragment is built
 * depends on whether any of three resume-list experiments is enabled, checked once per instance.
 */
package ru.hh.applicant.feature.resume.open_create.facade

import experiments.facade.Experiments
import io.reactivex.Observable
import resumelist.ResumeListExperimentA
import resumelist.ResumeListExperimentB
import resumelist.ResumeListExperimentC
import ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher
import ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeBus
import ru.hh.applicant.feature.resume.open_create.presentation.compose.OpenCreateResumeNoUiAlrorixFragment
import ru.hh.applicant.feature.resume.open_create.presentation.view.OpenCreateResumeNoUiFragment
import spanned.FragmentInfo
import toothpick.InjectConstructor

@InjectConstructor
class ResumeOpenCreateApi(
    val openCreateResumeBus: OpenCreateResumeBus,
    private val openCreateErrorPublisher: ResumeOpenCreateErrorPublisher
) {
    fun errors(): Observable<Throwable> {
        return openCreateErrorPublisher.asObservable()
    }

    /**
     * Read lazily on the first createScreen call and cached for this instance; the || chain stops
     * at the first enabled experiment.
     */
    private val isAnResumeListExperiment = lazy {
        Experiments.isEnabled(ResumeListExperimentA(), false) ||
            Experiments.isEnabled(ResumeListExperimentB(), false) ||
            Experiments.isEnabled(ResumeListExperimentC(), false)
    }

    private fun isExperimentEnabled(): Boolean {
        return isAnResumeListExperiment.value
    }

    fun createScreen(): FragmentInfo {
        val (fragment, tag) = when(isExperimentEnabled()) {
            // Both branches use the same tag, so either fragment is registered under one name.
            true -> OpenCreateResumeNoUiAlrorixFragment.create() to "OpenCreateResumeNoUiFragment"
            false -> OpenCreateResumeNoUiFragment.newInstance() to "OpenCreateResumeNoUiFragment"
        }
        return FragmentInfo(fragment, tag)
    }
}

/*
 * Entry points the host uses to open the resume-merge wizard and to learn whether the wizard
 * should be offered. Navigation stores the follow-up commands before returning the wizard screen.
 * The flag stream is derived from the resume list pagination state. When enough resumes have
 * loaded, it also asks the merge repository, subscribing on the background scheduler.
 */
package ru.hh.applicant.feature.resume.merge_wizard.facade

import com.badoo.mvicore.extension.wrap
import pagination.resumeListResource
import resource.Resource
import screens.MergeWizardScreens


import io.reactivex.Observable

import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardRepository
import ru.hh.shared.core.next_navigation_helper.NextNavigationHelper
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.observableOf
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import ru.hh.shared.core.ui.framework.navigation.Screen2

import toothpick.InjectConstructor

@InjectConstructor
internal class MergeResumesWizardApi(
    private val schedulersProvider: SchedulersProvider,
    private val mergeResumesWizardRepository: MergeResumesWizardRepository,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
    private val nextNavigationHelper: NextNavigationHelper,
) {

    /**
     * Saves the commands under the wizard's navigation key, then returns a new wizard screen, so
     * the commands are stored before the screen exists.
     */
    fun navigateNext(nextNavCommand: List<NavScreenCommand>): Screen2 {
        nextNavigationHelper.setNextNavCommand(MergeWizardScreens.Navigation, nextNavCommand)
        return MergeResumesWizardScreen()
    }

    /**
     * Emits once per pagination state. A successful load yields the repository's answer or false,
     * a failure yields false, and any other state emits nothing. Any error ends the stream with
     * false. Because flatMap is used, earlier repository calls keep running when a new state
     * arrives.
     */
    fun needMergeResumesObservable(): Observable<Boolean> {
        return resumeListPaginationFeature
            .wrap()
            .flatMap { state ->
                when (state.resumeListResource()) {
                    is Resource.Success -> {
                        // Null data counts as zero items. For example, null gives 0 and so false,
                        // while two resumes give 2 and trigger the repository call.
                        val itemsSize = state.resumeListResource().data.orEmpty().size
                        // Merging only makes sense with more than one resume
                        if (itemsSize > 1) {
                            mergeResumesWizardRepository
                                .needMergeResumes()
                                .subscribeOn(schedulersProvider.backgroundScheduler())
                                .toObservable()
                        } else {
                            observableOf(false)
                        }
                    }
                    is Resource.Failure -> observableOf(false)
                    else -> Observable.empty()
                }
            }
            .onErrorReturnItem(false)
    }
}

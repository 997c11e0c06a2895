/*
 * Turns resume-list UI events into navigation calls on the injected ResumeRouterSource, with one
 * method per destination. Most methods pass their arguments straight through. Phone verification
 * also adds the screen's analytics context, and the suitable-vacancy search is first built by
 * SearchCreator. The class keeps no state of its own, so its methods can be called in any order.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.presenter

import resumelist.ResumeRouterSource
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.creator.SearchCreator
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeListRouter(
    private val routerSource: ResumeRouterSource,
    private val searchCreator: SearchCreator,
    private val analytics: ResumeListAnalytics
) {
    fun openFromAction(action: ResumeStatisticsAction.NavigateAction) = routerSource.navigate(action.graph)

    // isExternalBrowser is passed on to the router source as its third argument
    fun openUrl(requestCode: Int, url: String, isExternalBrowser: Boolean = false) =
        routerSource.openUrl(requestCode, url, isExternalBrowser)

    /**
     * The resume id travels as the verification payload. The hhtm context is read from analytics
     * at call time, not at construction.
     */
    fun openPhoneVerification(phone: String, resumeId: String) = routerSource.openPhoneVerification(
        PhoneVerifParams(
            phone = phone,
            payload = resumeId,
            startFlowHhtmContext = analytics.screenHhtmContext()
        )
    )

    fun openPlainScreen(action: ResumeStatisticsAction.OpenScreenAction) = routerSource.openPlainScreen()

    fun openForResult(requestCode: Int, action: ResumeStatisticsAction.OpenForResultAction) = routerSource.openForResult(
        requestCode,
        action.route
    )

    fun openSuitableSearch(resumeId: String) {
        // Builds a new search (isNew = true) in SUITABLE mode whose state holds only the resume
        // id.
        val search = searchCreator.createSearch(
            SearchState(resumeId = resumeId),
            mode = SearchMode.SUITABLE,
            isNew = true
        )
        // The resume-list hhtm label records which screen this search was opened from.
        routerSource.openSearch(search, HhtmLabelConst.resumeListLabel())
    }
}

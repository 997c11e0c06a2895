/*
 * Declares what the order feature needs from its host's navigation: streams of service results and
 * web-view results, closing the screen or the whole flow, opening resumes, URLs and web views, and
 * building the ObroLia screen.
 */
package ru.hh.applicant.feature.elvivo.order.facade

import io.reactivex.Observable
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.shared.core.ui.framework.navigation.Screen2
import serviceresult.ServiceResult

interface ApplicantServiceOrderNavigation {

    fun observeResults(): Observable<ServiceResult>

    fun observeWebViewResults(): Observable<Pair<Int, Any?>>

    fun close()

    fun finishFlow()

    fun openResumeUrl(
        resumeUrl: String
    )

    fun openResume(
        resumeId: String
    )

    fun openUrl(
        url: String
    )

    fun openWebView(
        url: String,
        requestCode: Int? = null
    )

    fun createObroLiaScreen(
        params: ObroLiaParams
    ): Screen2
}

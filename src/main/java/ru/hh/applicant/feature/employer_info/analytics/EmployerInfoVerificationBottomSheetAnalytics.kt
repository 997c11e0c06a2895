/*
 * Tracks the employer verification bottom sheet under its own hhtm context, with the employer id
 * as the only screen param and one click event for its more action.
 */
package ru.hh.applicant.feature.employer_info.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.employer_info.presentation.verified_bottom_sheet.model.EmployerInfoVerifiedBottomSheetParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
class EmployerInfoVerificationBottomSheetAnalytics(
    params: EmployerInfoVerifiedBottomSheetParams
) : ScreenAnalytics(HhtmContext.EMPLOYER_VERIFICATION) {

    private val analyticsParams = mapOf("employerId" to params.employerId)

    /**
     * Declared after analyticsParams, so that map is already built when this initializer runs.
     */
    override val screenParams = analyticsParams

    fun trackMoreClick() = trackClick(
        eventName = "employer_verification_bottom_sheet_more"
    )
}

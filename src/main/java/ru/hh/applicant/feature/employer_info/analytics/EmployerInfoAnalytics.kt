/*
 * Sends the employer page's analytics events on top of ScreenAnalytics, bound to the employer hhtm
 * context. Most methods pass an event name and a small string map to the inherited trackClick or
 * trackShow. Click and view pairs reuse the same event name, so only the inherited method called
 * tells a tap from an impression. Every value is turned into a string before it goes into a map.
 * The employer id and origin label from the scope params make up the shared params, and
 * trackEmployerSuffixEvent alone skips the inherited helpers.
 */
package ru.hh.applicant.feature.employer_info.analytics

import branding.EmployerStatus
import employer.badge.toAnalyticsKey
import mapping.toAnalyticsParam
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import toothpick.InjectConstructor
import analytics.AnalyticsContext
import tracking.AnalyticsEvent

@InjectConstructor
class EmployerInfoAnalytics(params: EmployerInfoScopeParams) :
    ScreenAnalytics(HhtmContext.EMPLOYER) {

    /**
     * Built once at construction from the scope params, so a later change to those params is not
     * reflected here.
     */
    override val commonParams = mapOf(
        "employerId" to params.employerId,
        "hhtmFromLabel" to params.hhtmFromLabel.toString()
    )

    /**
     * Points at the same map. It must stay declared after commonParams, because Kotlin runs
     * property initializers in declaration order and an earlier position would read null.
     */
    override val screenParams = commonParams

    /**
     * The duration arrives already in whole seconds and is sent as text, so 3 becomes loadTime
     * "3".
     */
    fun trackMakeupLoadTime(loadingDurationSec: Int) = trackShow(
        eventName = "loaded_employer_makeup",
        params = mapOf(
            "loadTime" to loadingDurationSec.toString(),
        )
    )

    fun trackActiveVacanciesClick(isBranded: Boolean) = trackClick(
        eventName = "employer_active_vacancies",
        params = mapOf("isBranded" to isBranded.toString()),
    )

    fun trackActiveVacanciesView(isBranded: Boolean) = trackShow(
        eventName = "employer_active_vacancies",
        params = mapOf("isBranded" to isBranded.toString()),
    )

    /**
     * isTrusted is fixed to the string false for both the click and the view.
     */
    fun trackComplaintCreationClick() = trackClick(
        eventName = "employer_complaint_creation",
        params = mapOf("isTrusted" to false.toString()),
    )

    fun trackComplaintCreationView() = trackShow(
        eventName = "employer_complaint_creation",
        params = mapOf("isTrusted" to false.toString()),
    )

    fun trackDescriptionScrollDown(time: Long, branding: EmployerStatus) = trackShow(
        eventName = "employer_description_scroll_down",
        params = mapOf(
            "timeToScroll" to time.toString(),
            "brandingType" to branding.toAnalyticsParam(),
        )
    )

    fun trackAchievementCardClick(badgeType: EmployerBadgeCardType) = trackClick(
        eventName = "employer_achievement_card",
        params = mapOf(
            "type" to badgeType.toAnalyticsKey(),
        )
    )

    fun trackAchievementCardView(badgeType: EmployerBadgeCardType) = trackShow(
        eventName = "employer_achievement_card",
        params = mapOf(
            "type" to badgeType.toAnalyticsKey(),
        )
    )

    fun trackVerificationView() = trackShow(
        eventName = "employer_verification",
    )

    /**
     * index is sent as given, without shifting. A caller passing 2 with 5 cards produces position
     * "2" and cardsTotalCount "5". The view variant below builds the identical map.
     */
    fun trackSimilarCompanyCardClick(similarEmployerId: String, index: Int, itemsCount: Int) = trackClick(
        eventName = "employer_similar_company_card",
        params = mapOf(
            "similarEmployerId" to similarEmployerId,
            "cardsTotalCount" to itemsCount.toString(),
            "position" to index.toString(),
        )
    )

    fun trackSimilarCompanyCardView(similarEmployerId: String, index: Int, itemsCount: Int) = trackShow(
        eventName = "employer_similar_company_card",
        params = mapOf(
            "similarEmployerId" to similarEmployerId,
            "cardsTotalCount" to itemsCount.toString(),
            "position" to index.toString(),
        )
    )

    fun trackSimilarCompaniesContainerView(itemsCount: Int) = trackShow(
        eventName = "employer_similar_companies_container",
        params = mapOf(
            "cardsTotalCount" to itemsCount.toString()
        )
    )

    /**
     * Sends a raw hhtm label event through AnalyticsContext instead of trackShow or trackClick.
     * The label is the screen's own label with the literal suffix _4, and it carries no params.
     */
    fun trackEmployerSuffixEvent() {
        AnalyticsContext.send(AnalyticsEvent.HhtmLabel("${hhtmContext.hhLabel}_4"))
    }

    fun trackResumeTargetEmployerClick(hasMarked: Boolean) = trackClick(
        eventName = "employer_resume_target_employer",
        params = mapOf("hasMarked" to hasMarked.toString())
    )

    fun trackResumeTargetEmployerView(hasMarked: Boolean) = trackShow(
        eventName = "employer_resume_target_employer",
        params = mapOf("hasMarked" to hasMarked.toString())
    )

    fun trackWebsiteClick(websiteUrl: String) = trackClick(
        eventName = "employer_website",
        params = mapOf("url" to websiteUrl)
    )

    fun trackWebsiteView(websiteUrl: String) = trackShow(
        eventName = "employer_website",
        params = mapOf("url" to websiteUrl)
    )

    private companion object
}

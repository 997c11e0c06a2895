/*
 * Sends skills-gap analytics events through AnalyticsContext.sendEvent, all with the common
 * skills-gap form as source and no hhtm parameters, and maps grade and status enums to string
 * labels.
 */
package telsario

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioGrade
import ru.hh.applicant.feature.skills_gap.presentation.ui.model.TelsaRioStatus

/**
 * A null subrole is sent as the text "null", because toString on a nullable value yields that.
 */
internal fun trackChangeProfession(resumeId: String, subrole: String?) {
    AnalyticsContext.sendEvent(
        formId = "skills_gap_change_profession",
        formSource = HhtmContext.SKILLS_GAP_COMMON_FORM.hhLabel,
        hhtmParams = emptyList(),
        extraParams = mapOf(
            "resumeHash" to resumeId,
            "professionName" to subrole.toString(),
        ),
    )
}

internal fun trackTelsaRioLevel(grade: TelsaRioGrade) {
    AnalyticsContext.sendEvent(
        formId = "skills_gap_level",
        formSource = HhtmContext.SKILLS_GAP_COMMON_FORM.hhLabel,
        hhtmParams = emptyList(),
        extraParams = mapOf("level" to grade.gradeToLabel()),
    )
}

/**
 * index.toString() likewise sends "null" when no index is given; index 2 sends "2".
 */
internal fun trackProfession(subrole: String, isRecommended: Boolean, index: Int?) {
    AnalyticsContext.sendEvent(
        formId = "skills_gap_profession",
        formSource = HhtmContext.SKILLS_GAP_COMMON_FORM.hhLabel,
        hhtmParams = emptyList(),
        extraParams = mapOf(
            "professionName" to subrole,
            "isRecommended" to isRecommended.toString(),
            "professionOrder" to index.toString(),
        ),
    )
}

/**
 * The when has no else branch, so a new grade constant will not compile until it gets a label.
 */
fun TelsaRioGrade.gradeToLabel(): String = when (this) {
    TelsaRioGrade.JUNIOR -> "JUNIOR"
    TelsaRioGrade.MIDDLE -> "MIDDLE"
    TelsaRioGrade.SENIOR -> "SENIOR"
}

/**
 * Two labels differ from the constant names: MEDIUM becomes "MIDDLE" and LOW becomes "LOWER".
 */
fun TelsaRioStatus.statusToLabel(): String = when (this) {
    TelsaRioStatus.HIGH -> "HIGH"
    TelsaRioStatus.MEDIUM -> "MIDDLE"
    TelsaRioStatus.LOW -> "LOWER"
}

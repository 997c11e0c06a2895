/*
 * Gives string ids to screens that look their texts up by name. The first five belong to the
 * negotiation call flow, and the next three to the resume wizard's salary and position suggest.
 */
package res

import ru.hh.android.R

/**
 * Texts of the screens that take theirs by name.
 */
object Strings {
    val writeCoverLetterButton = R.string.negotiation_call_write_cover_letter
    val goToNegotiationButton = R.string.negotiation_call_go_to_negotiation
    val closeButton = R.string.negotiation_call_close
    val negotiationCallTitle = R.string.negotiation_call_title
    val negotiationCallSubtitle = R.string.negotiation_call_subtitle
    val salaryTitleRes = R.string.resume_wizard_salary_title
    val suggestTitleRes = R.string.resume_wizard_position_suggest_title
    val suggestHintRes = R.string.resume_wizard_position_title_hint
    /**
     * This one is the unsubscribe caption for the subscription button.
     */
    val subscriptionButton = R.string.beldelia_unsubscribe
}

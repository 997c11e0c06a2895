package cardstrings

import ru.hh.android.R

/**
 * String ids of the skills verification card and its validity sheet.
 */
object SkillsVerificationStrings {
    val validityTitle: Int = R.string.skills_verification_validity_title
    val validityDescription: Int = R.string.skills_verification_validity_description
    val actionButton: Int = R.string.skills_verification_action_button
}

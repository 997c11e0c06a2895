/*
 * Gathers the Android string resource ids used by the skills verification card and its validity
 * sheet; callers pass an id and resolve the text themselves against the current resources.
 */
package cardstrings

import ru.hh.android.R

/**
 * String ids of the skills verification card and its validity sheet.
 */
object SkillsVerificationStrings {
    val validityTitle: Int = R.string.skills_verification_validity_title
    val validityDescription: Int = R.string.skills_verification_validity_description
    val actionButton: Int = R.string.skills_verification_action_button
    val cardTitle: Int = R.string.skills_verification_card_title
    val compactTitle: Int = R.string.skills_verification_compact_title
    val languagesTitle: Int = R.string.skills_verification_languages_title
    val skillsTitle: Int = R.string.skills_verification_skills_title
    val verificationMethodsInfo: Int = R.string.skills_verification_methods_info
    /**
     * Three validity texts, for the grace case, the expired case and both at once; the caller
     * chooses between them.
     */
    val graceValidity: Int = R.string.skills_verification_grace_validity
    val expiredValidity: Int = R.string.skills_verification_expired_validity
    val graceAndExpiredValidity: Int = R.string.skills_verification_grace_and_expired_validity
}

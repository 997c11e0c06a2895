package ru.hh.applicant.feature.suggestions.key_skills.api.params

import java.io.Serializable

/**
 * What the key skill suggest opens with: the request code its result comes back under, the
 * longest skill it takes, the resume and professional roles the suggestions are for, and whether
 * it is shown inside the resume wizard.
 */
data class KeySkillsSuggestParams(
    val requestCode: Int,
    val maxSkillLength: Int,
    val resumeId: String?,
    val roleIds: List<String>?,
    val fromWizard: Boolean,
) : Serializable

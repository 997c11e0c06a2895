package mentorfilters

/**
 * The mentor list's filters as the applicant sets them: the purpose and the professional
 * categories, none when not chosen.
 */
data class MentorFilterDraft(
    val selectedPurpose: String? = null,
    val selectedProfCategoryIds: List<String> = emptyList(),
)

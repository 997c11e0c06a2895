package form

/**
 * A form section of choices.
 */
data class SectionState(
    val options: List<String>,
)

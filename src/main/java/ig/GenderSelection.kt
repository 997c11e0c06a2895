package ig

/** The gender select's options and the key of the one chosen (null when none is). */
data class GenderSelection(
    val options: List<GenderOption>,
    val selectedGenderOptionKey: String?,
)

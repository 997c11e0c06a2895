package relocation_options

/**
 * One kind of relocation offered in the relocation sheet, checked when it is the relocation's.
 */
data class EditRelocationOption(
    val id: String,
    val title: String,
    val checked: Boolean,
)

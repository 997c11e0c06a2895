package chip

/**
 * A chosen value that a form field shows as a chip: its id and the data it stands for.
 */
data class FieldItem<T>(
    val id: String,
    val data: T,
)

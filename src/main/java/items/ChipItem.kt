package items

/**
 * A chip of a list: its id and the title it shows.
 */
open class ChipItem(
    val id: String,
    val title: String,
)

package chips

/**
 * A chip in a chip group: its id, the text it shows and whether it is checked.
 */
open class ChipDisplayableItem(
    val id: String,
    open val text: String,
    open val isChecked: Boolean,
)

package sheetheader

/**
 * What a bottom sheet's header shows: its title, and the close button's action.
 */
data class SheetHeader(
    val title: String,
    val onCloseClick: () -> Unit,
)

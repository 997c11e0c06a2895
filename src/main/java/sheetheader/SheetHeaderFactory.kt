package sheetheader

/**
 * Makes the headers of bottom sheets.
 */
object SheetHeaderFactory {

    fun create(title: String, onCloseClick: () -> Unit): SheetHeader = SheetHeader(title = title, onCloseClick = onCloseClick)
}

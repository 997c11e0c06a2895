package bottomsheet

/**
 * Takes the action chosen in a screen's action sheet, by its id.
 */
interface ActionBottomSheetListener {
    fun onActionClick(actionId: String)
}

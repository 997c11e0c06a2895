/*
 * Events a bottom sheet can receive; closing it is the only one.
 */
package app.bottomsheet

sealed interface BottomSheetEvent {

    data object CloseBottomSheet : BottomSheetEvent
}

package uistate

/**
 * The base of a screen's state snapshot: what a view renders as one whole.
 */
abstract class UiState

package cellevents

/**
 * The part of a compound cell that was clicked: its add button.
 */
interface AddButtonEvent

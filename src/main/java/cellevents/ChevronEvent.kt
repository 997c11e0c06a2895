package cellevents

/**
 * The part of a compound cell that was clicked: its chevron.
 */
interface ChevronEvent

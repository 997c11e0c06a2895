package cellevents

/**
 * The part of a compound cell that was clicked: its detail text.
 */
interface DetailEvent

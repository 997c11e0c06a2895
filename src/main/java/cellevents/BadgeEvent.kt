package cellevents

/**
 * The part of a compound cell that was clicked: its badge.
 */
interface BadgeEvent

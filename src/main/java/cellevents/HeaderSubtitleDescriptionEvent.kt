package cellevents

/**
 * The part of a compound cell that was clicked: its header, subtitle or description.
 */
interface HeaderSubtitleDescriptionEvent

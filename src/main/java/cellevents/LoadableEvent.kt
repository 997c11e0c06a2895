package cellevents

/**
 * A click on a part of a compound cell, [E], that may show a progress while its action loads.
 */
interface LoadableEvent<E>

package outer

/**
 * The system bars' state as the vacancy screen's host holds it; the screen reads nothing of it yet, its aggregator
 * is only handed it.
 */
interface SystemBarsStateSource

package vacancydata

/**
 * What the vacancy screen keeps to do once the vacancy is loaded or the user has signed in.
 */
sealed interface PendingAction

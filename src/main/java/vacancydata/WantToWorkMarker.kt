package vacancydata

/**
 * "I want to work here" opens once the user signs in.
 */
object WantToWorkMarker : PendingAction

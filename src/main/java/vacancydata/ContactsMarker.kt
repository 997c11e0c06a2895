package vacancydata

/**
 * The employer's contacts are shown once the user signs in.
 */
object ContactsMarker : PendingAction

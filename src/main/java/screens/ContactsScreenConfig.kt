package screens

/**
 * The request wizard's contacts step, as its screen is set up.
 */
class ContactsScreenConfig

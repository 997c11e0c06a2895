package errors

/**
 * Marks an error that is expected in normal use (a lost connection, a cancelled request): it is
 * logged as an ignored non-fatal.
 */
interface IgnorableException

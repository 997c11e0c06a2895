package session

/**
 * The tracer's session data of one traced library, kept under its package name.
 */
class SessionStore(val libraryPackageName: String)

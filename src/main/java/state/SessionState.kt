package state

/**
 * The user's session as a chat screen's host exposes it.
 */
interface SessionState

package app.contracts

/**
 * Контракт для управления сессией соискателя
 */
interface ApplicantSession {
    /**
     * The return type does not allow null, and session state comes from isSessionActive.
     */
    fun getSessionId(): String
    fun isSessionActive(): Boolean
}

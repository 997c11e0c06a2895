package domain

/**
 * What the sign-in core takes from the app.
 */
interface AuthCoreDomainDeps {

    /**
     * The package's text for the sign-in screens.
     */
    fun getConfigString(): String
}

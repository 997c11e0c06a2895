package authdeps

import authdata.AuthData

/**
 * What the sign-in's storage asks of the app.
 */
interface AuthStorageDeps {

    /**
     * The session another app of the family kept, to be taken over; null when there is none.
     */
    fun getMigratedAuthData(): AuthData?
}

package appconfig

/**
 * The name the app goes by.
 */
interface AppName {

    /**
     * A name given as a ready string.
     */
    data class Custom(val value: String) : AppName
}

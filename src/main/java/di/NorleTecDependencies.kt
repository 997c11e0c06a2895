package di

/**
 * What the vacancy screen takes from the app to share a vacancy.
 */
interface NorleTecDependencies {
    /**
     * The link to share for the vacancy at [url]; empty when there is none.
     */
    fun vacancyUrl(url: String?): String

    /**
     * The line the app adds under a shared link.
     */
    fun menuTitle(): String
}

package config

/**
 * Settings that depend on the country the app's package serves.
 */
interface CountryConfig {

    fun getDictionaryConfig(): DictionaryConfig

    /**
     * Which dictionary entries the filters offer: with [isEnabled] only the included ones, less
     * the excluded ones.
     */
    interface DictionaryConfig {
        fun isEnabled(): Boolean
        fun getIncluded(): List<String>
        fun getExcluded(): List<String>
    }
}

package ru.hh.shared.core.utils.android

/**
 * Utility class for detecting Espresso test environment.
 */
object EspressoDetector {

    /**
     * Checks if Espresso test framework is present on the classpath.
     *
     * @return true if the Espresso class can be loaded, false otherwise
     */
    @Suppress("SwallowedException")
    @JvmStatic
    fun isEspressoAvailable(): Boolean {
        return try {
            // Only checks that the class loads. A missing class gives false, and a successful load
            // also runs its static initializers.
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }
}

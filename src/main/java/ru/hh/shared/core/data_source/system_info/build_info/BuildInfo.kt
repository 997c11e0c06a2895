package ru.hh.shared.core.data_source.system_info.build_info

/**
 * The running build: its type ("debug", "release"), whether it asks for the notification
 * permission at the app's start rather than once the home shows, and its flavor ("gms").
 */
class BuildInfo(val buildType: String, private val onStartRequestEnabled: Boolean = true, val flavor: String = "") {

    val isDebug: Boolean
        get() = buildType.equals("debug", ignoreCase = true)

    fun isOnStartRequestEnabled(): Boolean = onStartRequestEnabled

    companion object {

        /**
         * The type this build was made as, the one DI binds (FlavorModule), for code that runs
         * before DI.
         */
        private const val BUILD_TYPE = "release"

        @JvmStatic
        fun isBuildType(buildType: String): Boolean = BUILD_TYPE.equals(buildType, ignoreCase = true)
    }
}

package ru.hh.shared.core.data_source.system_info.build_info

/**
 * The running build: its type ("debug", "release").
 */
class BuildInfo(val buildType: String) {

    val isDebug: Boolean
        get() = buildType.equals("debug", ignoreCase = true)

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

package ru.hh.shared.core.data_source.system_info.build_info

/**
 * The running build: its type ("debug", "release").
 */
class BuildInfo(val buildType: String) {

    val isDebug: Boolean
        get() = buildType.equals("debug", ignoreCase = true)
}

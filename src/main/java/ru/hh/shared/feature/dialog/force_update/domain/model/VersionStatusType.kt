package ru.hh.shared.feature.dialog.force_update.domain.model

/**
 * How the installed version stands against the versions the server still supports.
 */
enum class VersionStatusType {
    UNKNOWN,
    ACTUAL,
    HAS_UPDATES,
    NEED_UPDATE,
    NO_SUPPORT,
    BLOCKED,
}

package ru.hh.shared.core.data_source.region

/**
 * Where an app launch ended: in the launched app or in the store.
 */
enum class ScreenType(val typeName: String) {
    HH_BUSINESS("hh_business"),
    GOOGLE_PLAY("google_play")
}

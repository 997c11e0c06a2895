package ru.hh.shared.feature.antibot

/**
 * The bot protection of the app's requests.
 */
interface AntibotFeatureApi {

    /**
     * Starts the protection for the current user; later changes of the user reach it too.
     */
    fun initialize()
}

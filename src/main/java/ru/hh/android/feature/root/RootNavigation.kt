package ru.hh.android.feature.root

import ru.hh.shared.feature.webclient.model.WebClientInitParams

/**
 * What the root's navigation carries besides screens: the results that screens hand back to the
 * root through [ru.hh.android.navigation.RootNavigationDispatcher.publishResult], and the root's
 * own commands.
 */
object RootNavigation {

    /**
     * Places outside the root's own screens that the root opens.
     */
    sealed class Destination {

        /**
         * The app's browser screen with [params].
         */
        data class BrowserRoute(val params: WebClientInitParams) : Destination()
    }

    sealed class Result {

        /**
         * The marketplace was left; [isPreSale] when it was opened from the pre-sale promo.
         */
        data class Marketplace(val isPreSale: Boolean) : Result()

        /**
         * A screen asks the root to log the user out when [shouldLogOut].
         */
        data class TriggerLogout(val shouldLogOut: Boolean) : Result()
    }

    /**
     * Leave the screen on top of the root; with none left above the start screen, the app closes.
     */
    object Back

    /**
     * Go back to the start screen, dropping every screen opened above it.
     */
    object Root
}

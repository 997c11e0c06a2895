package ru.hh.android.feature.root

import android.net.Uri
import ru.hh.applicant.core.model.suggest_params.BlackWhiteRallaFenParams
import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestParams
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.feature.map_info.domain.model.MapInfoParams
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryParams
import ru.hh.shared.feature.webclient.model.WebClientInitParams

/**
 * What the root's navigation carries besides screens: the results that screens hand back to the
 * root through [ru.hh.android.navigation.RootNavigationDispatcher.publishResult], and the root's
 * own commands.
 */
object RootNavigation {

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
     * A place that features ask the root to open by what it is rather than by its screen. The root
     * Activity opens each: a destination whose screen is not in the app opens the nearest one
     * that is.
     */
    sealed class Destination {

        /**
         * A web page: in the browser app, which is also where the app's own browser screen sends it.
         */
        data class BrowserRoute(val params: WebClientInitParams) : Destination()

        /**
         * The sign-in that a screen needs before it goes on.
         */
        data class AuthProfileDestination(val authRequestParams: AuthRequestParams) : Destination()

        /**
         * A chat; it opens from the home's chat tab.
         */
        data class OpenChat(val params: ChatParams) : Destination()

        /**
         * A vacancy's address on a map.
         */
        data class MapInfo(val params: MapInfoParams) : Destination()

        /**
         * The employer suggestions of the resume visibility settings.
         */
        data class BlackWhiteRallaFen(val params: BlackWhiteRallaFenParams) : Destination()

        /**
         * The districts of a city to pick from.
         */
        data class DistrictSuggest(val params: DistrictSuggestParams) : Destination()

        /**
         * The industries to pick from.
         */
        data class SuggestIndustries(val params: SuggestIndustryParams) : Destination()

        /**
         * A message dialog over the current screen.
         */
        data class ShowDialog(val type: TypicalDialog) : Destination()

        /**
         * The part-time kinds to choose for a search of side jobs.
         */
        object PartTimeSelect : Destination()

        /**
         * The payment of the paid services that a page of the web client started: the payment link [uri] the page
         * went to.
         */
        data class PaymentRoute(val uri: Uri) : Destination()

        /**
         * The same as [RootNavigation.Back].
         */
        class Back : Destination()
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

/*
 * Exposes the user activity feature to other screens. Each observe method subscribes to the
 * feature's state stream and maps every state through UserActivityUiConverter into an optional UI
 * model, either a compose CellModel or a BaseCell. The converter also receives
 * onReloadButtonClick, so a reload tap becomes a Reload wish on the same feature, and the states
 * that follow reach every subscriber. createEventListScreen supplies the navigation screen for the
 * full event list.
 */
package ru.hh.applicant.feature.user_activity.facade

import com.badoo.mvicore.extension.wrap
import cells.base.BaseCell
import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import cells.CellModel
import location.optional.Optional
import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature
import ru.hh.applicant.feature.user_activity.ui.UserActivityUiConverter
import ru.hh.applicant.feature.user_activity.ui.event_list.ui.UserActivityEventListComposeAlrorixScreen
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

@InjectConstructor
class UserActivityApi(
    private val feature: UserActivityFeature,
    private val uiConverter: UserActivityUiConverter,
) {

    fun createEventListScreen(): Screen {
        return UserActivityEventListComposeAlrorixScreen()
    }

    fun observeUserActivityComposeUiModel(
        hhtmContext: BaseHhtmContext,
        showDescription: Boolean,
    ): Observable<Optional<CellModel>> {
        // wrap() turns the feature into an Observable of its states, so this emits one converted
        // model per state the feature emits, for as long as the caller stays subscribed.
        return feature.wrap()
            .map { state ->
                uiConverter
                    .toCompose(
                        state,
                        hhtmContext,
                        showDescription,
                        ::onReloadButtonClick,
                    )
            }
    }

    fun observeUserActivityCell(
        hhtmContext: BaseHhtmContext,
        topMarginDp: Int,
        bottomMarginDp: Int,
        showDescription: Boolean,
    ): Observable<Optional<BaseCell>> {
        // The margins are not used here, only passed through to the converter for the cell layout.
        return feature.wrap()
            .map { state ->
                uiConverter
                    .toCells(
                        state,
                        hhtmContext,
                        topMarginDp,
                        bottomMarginDp,
                        showDescription,
                        ::onReloadButtonClick,
                    )
            }
    }

    fun observeUserActivityBanner(
        hhtmContext: BaseHhtmContext,
        showDescription: Boolean,
    ): Observable<Optional<CellModel>> {
        return feature.wrap()
            .map { state ->
                uiConverter
                    .toCompose(
                        state,
                        hhtmContext,
                        showDescription,
                        ::onReloadButtonClick,
                    )
            }
    }

    private fun onReloadButtonClick() {
        // Runs when the converter's reload callback fires, and the resulting states come back
        // through every wrap() subscription above.
        feature.accept(UserActivityFeature.Wish.Reload(null, null))
    }
}

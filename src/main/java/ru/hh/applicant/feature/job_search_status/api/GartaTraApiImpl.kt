/*
 * Implements GartaTraApi by delegating to show logic, the repository, the interactor, prefs
 * storage and the router. Whether the status dialog or banner may appear is decided by
 * GartaTraShowLogic.needShow for a trigger. The response bottom-sheet tip also requires that the
 * user's status is not settled and that more than seven whole days have passed since the stored
 * tip date. When a status is already given, navigation skips the status dialog and goes straight
 * to the where-job-found route.
 */
package ru.hh.applicant.feature.job_search_status.api

import androidx.annotation.AttrRes
import com.github.terrakok.modo.Screen
import commands.ChooseJobSearchStatusCommands
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.GartaTraParams
import ru.hh.applicant.feature.job_search_status.GartaTraShowLogic
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.data.GartaTraInteractor
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.applicant.feature.job_search_status.data.prefs.GartaTraPrefsStorage
import ru.hh.applicant.feature.job_search_status.presentation.GartaTraColorConverter
import ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner.GartaTraBannerParams
import ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner.GartaTraBannerScreen
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.applicant.feature.job_search_status.presentation.where_job_found.WhereJobFoundParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import outer.RouterSource
import outer.UserSource
import toothpick.InjectConstructor

@InjectConstructor
class GartaTraApiImpl(
    private val resourceSource: ResourceSource,
    private val gartaTraShowLogic: GartaTraShowLogic,
    private val userSource: UserSource,
    private val routerSource: RouterSource,
    private val prefsStorage: GartaTraPrefsStorage,
    private val gartaTraRepository: GartaTraRepository,
    private val gartaTraInteractor: GartaTraInteractor,
    private val colorConverter: GartaTraColorConverter
) : GartaTraApi {

    /**
     * This delegates to prefs storage, the same store that hasWeekPassedAfterTheTip reads the tip
     * date from.
     */
    override fun resetBanner() {
        prefsStorage.reset()
    }

    /**
     * The signed-in user's status by its name; the placeholder while none is chosen.
     */
    override fun getCurrentStatusId(): String =
        userSource.getUserStatuses()?.gartaTra?.name ?: resourceSource.getString(GartaTraStrings.CURRENT_STATUS_ID)

    /**
     * This writes straight to the repository, whereas markReadByTrigger goes through the
     * interactor.
     */
    override fun markShownByTrigger(trigger: GartaTraTrigger): Completable {
        return gartaTraRepository.markReadGartaTraByTrigger(trigger)
    }

    /**
     * This returns only the show logic's answer, with none of the status or date checks that
     * canShowTipInResponseBottomSheet adds.
     */
    override fun canShowBanner(trigger: GartaTraTrigger): Single<Boolean> {
        return gartaTraShowLogic.needShow(trigger)
    }

    @Deprecated(
        "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439 observeGartaTraBanner \u0432 \u0432\u0435\u0440\u0441\u0442\u043a\u0435, \u0432\u043c\u0435\u0441\u0442\u043e \u0432\u0441\u0442\u0440\u0430\u0438\u0432\u0430\u043d\u0438\u044f banner \u043f\u043e \u043c\u0435\u0441\u0442\u0443",
    )
    override fun setSearchStatus(status: SearchStatus): Completable {
        return gartaTraInteractor.setStatus(status)
    }

    override fun observeBannerState(): Observable<Boolean> = gartaTraShowLogic.observeShowState()

    /**
     * A non-null status skips the status dialog and navigates to the where-job-found route,
     * carrying the current experiment variant. A null status opens the status-selection dialog
     * with the given origin.
     */
    override fun showGartaTraDialog(fromStartApp: Boolean, fromHhtmContext: BaseHhtmContext, searchStatus: SearchStatus?) {
        if (searchStatus != null) {
            val alrorixPopup = AlrorixGartaTraExperimentVariant.current()
            routerSource.navigate(
                ChooseJobSearchStatusCommands.WhereJobFoundRoute(
                    WhereJobFoundParams(searchStatus, alrorixPopup)
                )
            )
        } else {
            routerSource.showDialog(
                ChooseJobSearchStatusCommands.GartaTraScreen(
                    params = GartaTraParams(fromStartApp, fromHhtmContext)
                )
            )
        }
    }

    /**
     * Emits the banner screen only when canShowTipInResponseBottomSheet yields true, and otherwise
     * completes empty, so the caller adds no banner.
     */
    override fun observeGartaTraBanner(params: GartaTraBannerParams): Maybe<Screen> =
        canShowTipInResponseBottomSheet().flatMapMaybe { canShow ->
            if (canShow) Maybe.just(GartaTraBannerScreen(params)) else Maybe.empty()
        }

    override fun canShowTipInResponseBottomSheet(): Single<Boolean> {
        // Both checks run here, when the Single is built, and their results are captured for the
        // map below, so subscribing again does not re-read the date or the status.
        val hasWeekPassedAfterTheTip = hasWeekPassedAfterTheTip()
        val isStatusSettled = isStatusSettled(userSource.getUserStatuses())
        // For example, needShow true with status NOT_LOOKING_FOR_JOB gives false. needShow true
        // with a status that is not settled and a tip date 10 days ago gives true.
        return gartaTraShowLogic.needShow(GartaTraTrigger.AFTER_VACANCY_RESPONSE)
            .map { canShow -> canShow && !isStatusSettled && hasWeekPassedAfterTheTip }
    }

    /**
     * The dialog is always marked as coming from app start, whatever the trigger.
     */
    override fun provideNavScreenMaybe(
        trigger: GartaTraTrigger,
        fromHhtmContext: BaseHhtmContext
    ): Maybe<NavScreen> =
        gartaTraShowLogic.needShow(trigger)
            .flatMapMaybe { canShow -> if (canShow) Maybe.just(getShowDialogNavigation(true, fromHhtmContext)) else Maybe.empty() }

    override fun getShowDialogNavigation(fromStartApp: Boolean, fromHhtmContext: BaseHhtmContext): NavScreen =
        ChooseJobSearchStatusCommands.GartaTraScreen(GartaTraParams(fromStartApp, fromHhtmContext))

    override fun markReadByTrigger(trigger: GartaTraTrigger): Completable = gartaTraInteractor.markReadByTrigger(trigger)

    /**
     * This opens the status dialog instead of only hiding the banner, with the origin fixed to
     * AUTHORIZATION and not marked as from app start.
     */
    override fun dismissBanner() {
        routerSource.showDialog(
            ChooseJobSearchStatusCommands.GartaTraScreen(
                GartaTraParams(false, HhtmContext.AUTHORIZATION)
            )
        )
    }

    @AttrRes
    override fun getStatusColorAttr(statusId: String?): Int {
        // Wraps a bare id in a UserStatuses with an empty second field so the converter can be
        // reused. A null id builds a UserStatuses around null.
        return colorConverter.getStatusColorAttr(UserStatuses(statusId?.let { GartaTra(it, "") }))
    }

    private fun hasWeekPassedAfterTheTip(): Boolean {
        // Works in whole days because toDays truncates. A gap of 7 days 23 hours counts as 7 and
        // returns false, while 8 full days or more returns true.
        val savedDate = prefsStorage.getTipShownDate()
        val today = System.currentTimeMillis()
        val dateDiffInMs = today - savedDate
        return TimeUnit.MILLISECONDS.toDays(dateDiffInMs) > DaysInWeek
    }

    private fun isStatusSettled(userStatuses: UserStatuses?): Boolean {
        // True only for the accepted-offer and not-looking statuses. A null user or null status
        // compares null against the two ids and gives false.
        return listOf(
            SearchStatus.ACCEPTED_JOB_OFFER.id,
            SearchStatus.NOT_LOOKING_FOR_JOB.id
        ).contains(userStatuses?.gartaTra?.id)
    }

    private companion object {

        /**
         * This is compared with strictly greater than in hasWeekPassedAfterTheTip, so exactly
         * seven days is not enough.
         */
        const val DaysInWeek = 7
    }
}

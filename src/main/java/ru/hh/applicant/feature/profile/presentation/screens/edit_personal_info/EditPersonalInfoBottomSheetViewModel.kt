/*
 * Connects the edit-personal-info bottom sheet to an MVI feature. The feature's state stream is
 * turned into UI state by the converter, and its news become BottomSheetOutput events. Listener
 * callbacks become Wishes sent to the feature. Each select or suggest click first publishes Close
 * and then pushes a new screen onto the stack navigation. While the state's
 * isImmediateExitNotAllowed is true, back presses caught by BottomSheetBackPressedConsumer under
 * screenKey open ContentChangedAlertScreen instead of exiting. onCleared disposes the feature and
 * unregisters that key.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import app.suggest.SuggestContract

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward

import io.reactivex.Observable

import kotlin.reflect.KFunction1

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.data.CitySuggestDepsImpl
import ru.hh.applicant.feature.profile.data.MetroSuggestDepsImpl
import ru.hh.applicant.feature.profile.domain.CountriesSelectDelegate
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.domain.edit_personal_info.model.EditPersonalInfoState
import ru.hh.applicant.feature.profile.presentation.screens.content_changed_alert.ContentChangedAlertScreen
import ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_birth_date.SelectBirthDateBottomSheetScreen
import ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_gender.SelectGenderBottomSheetScreen
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectBottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestBottomSheetScreen
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams

import toothpick.InjectConstructor

/**
 * screenKey is the only key used for every call to bottomSheetBackPressedConsumer, so
 * registration, activation and removal all refer to the same subscriber.
 */
@InjectConstructor
@Stable
class EditPersonalInfoBottomSheetViewModel(
    override val schedulers: SchedulersProvider,
    private val screenKey: String,
    private val feature: EditPersonalInfoFeature,
    private val uiConverter: EditPersonalInfoBottomSheetUiConverter,
    private val navigation: StackNavContainer,
    private val bottomSheetBackPressedConsumer: BottomSheetBackPressedConsumer
) : MviViewModel<BottomSheetOutput, EditPersonalInfoBottomSheetUiState, EditPersonalInfoState, EditPersonalInfoFeature.News>(), EditPersonalInfoBottomSheetListener {

    /**
     * feature.wrap() exposes the feature state as an Observable; onFirstAttach subscribes to this
     * same stream to follow the exit flag.
     */
    override val featureStateObservable: Observable<EditPersonalInfoState> = feature.wrap()
    override val featureNewsObservable: Observable<EditPersonalInfoFeature.News> = feature.newsObservable()
    /**
     * A function reference, so the base class converts each new feature state through
     * uiConverter.convert.
     */
    override val uiStateConverter: KFunction1<EditPersonalInfoState, EditPersonalInfoBottomSheetUiState> = uiConverter::convert

    /**
     * currentUiState is null until a first state has been converted; in that case the live
     * feature.state is converted directly, so callers always get a value.
     */
    fun getUiState(): EditPersonalInfoBottomSheetUiState = currentUiState ?: uiConverter.convert(feature.state)

    private fun publishCloseAction() {
        publish(BottomSheetOutput.Close)
    }

    /**
     * Close is always published before Exit.
     */
    private fun publishExitAction() {
        publishCloseAction()
        publish(BottomSheetOutput.Exit)
    }

    /**
     * The delegate class is fixed to CountriesSelectDelegate, so both the citizenship and the
     * work-ticket selects built here use it; only the request code, texts, select type and
     * analytics context vary.
     */
    private fun createSelectScreen(
        requestCode: Int,
        @StringRes navigationBarTitle: Int,
        @StringRes searchInputPlaceholder: Int,
        selectType: SelectParams.SelectType,
        hhtmContext: BaseHhtmContext
    ) = SelectBottomSheetScreenV1(
        selectParams = SelectParams(
            requestCode = requestCode,
            selectType = selectType,
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(searchInputPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus
            ),
            customNavigationBarSpec = SuggestNavigationBarSpec(
                title = NavigationBarTitleSpec.Static(
                    size = NavigationBarTitleSize.Standard,
                    title = TextRes.fromRes(navigationBarTitle)
                ),
                isCloseButtonVisible = true
            ),
            analyticsParams = AlrorixComponentAnalyticsParams(
                customHhtmContext = hhtmContext
            )
        ),
        selectDelegateClass = CountriesSelectDelegate::class.java
    )

    /**
     * City and metro suggests differ only in title, placeholder, the SuggestContract
     * implementation class and the analytics context passed in here.
     */
    private fun createSuggestScreen(
        @StringRes navigationBarTitle: Int,
        @StringRes searchInputPlaceholder: Int,
        suggestDepsClass: Class<out SuggestContract>,
        hhtmContext: BaseHhtmContext
    ) = SuggestBottomSheetScreen(
        SuggestParams(
            0,
            navBarSpec = SuggestNavigationBarSpec(
                title = NavigationBarTitleSpec.Static(
                    size = NavigationBarTitleSize.Standard,
                    title = TextRes.fromRes(navigationBarTitle)
                ),
                isCloseButtonVisible = true
            ),
            searchSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(searchInputPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
            ),
            analyticsParams = AlrorixComponentAnalyticsParams(
                customHhtmContext = hhtmContext
            ),
            depsClass = suggestDepsClass,
        )
    )

    private fun dispatchWish(wish: EditPersonalInfoFeature.Wish) {
        feature.accept(wish)
    }

    /**
     * Shared by onBackPressed and the intercepted back-press stream, so both paths close the sheet
     * before pushing the alert.
     */
    private fun showContentChangedAlert() {
        publishCloseAction()
        navigation.forward(ContentChangedAlertScreen())
    }

    /**
     * Reads the flag from the current feature state at the moment of the press. For example, with
     * isImmediateExitNotAllowed true the alert is shown; with false, Close and then Exit are
     * published.
     */
    fun onBackPressed() {
        if (feature.state.isImmediateExitNotAllowed) {
            showContentChangedAlert()
        } else {
            publishExitAction()
        }
    }

    override fun onFirstNameChanged(value: String) {
        dispatchWish(EditPersonalInfoFeature.Wish.FirstNameChanged(value))
    }

    override fun onLastNameChanged(value: String) {
        dispatchWish(EditPersonalInfoFeature.Wish.LastNameChanged(value))
    }

    /**
     * The middle-name field maps to the feature's PatronymicChanged wish.
     */
    override fun onMiddleNameChanged(value: String) {
        dispatchWish(EditPersonalInfoFeature.Wish.PatronymicChanged(value))
    }

    /**
     * Like every picker click, this hides the sheet first and then pushes the picker screen onto
     * the same navigation stack.
     */
    override fun onSelectBirthDateClick() {
        publishCloseAction()
        navigation.forward(SelectBirthDateBottomSheetScreen())
    }

    override fun onSelectCityClick() {
        val screen = createSuggestScreen(
            navigationBarTitle = R.string.areaTitle,
            searchInputPlaceholder = R.string.searchPlaceholder,
            suggestDepsClass = CitySuggestDepsImpl::class.java,
            hhtmContext = HhtmContext.PROFILE_AREA_SUGGEST
        )
        // The screen is built before Close is published, so only the publish-and-forward pair
        // depends on order.
        publishCloseAction()
        navigation.forward(screen)
    }

    override fun onSelectMetroClick() {
        val screen = createSuggestScreen(
            navigationBarTitle = R.string.metroTitle,
            searchInputPlaceholder = R.string.searchPlaceholder,
            suggestDepsClass = MetroSuggestDepsImpl::class.java,
            hhtmContext = HhtmContext.PROFILE_METRO_SUGGEST
        )
        publishCloseAction()
        navigation.forward(screen)
    }

    override fun onSelectGenderClick() {
        publishCloseAction()
        navigation.forward(SelectGenderBottomSheetScreen())
    }

    /**
     * Preselection comes from the current citizenship ids. A null maxCount becomes Int.MAX_VALUE,
     * so the checkbox select has no practical cap. With maxCount 2 and one saved citizenship, one
     * item starts checked and at most two can be chosen.
     */
    override fun onSelectCitizenshipClick() {
        val screen = createSelectScreen(
            requestCode = 100,
            navigationBarTitle = R.string.citizenshipTitle,
            searchInputPlaceholder = R.string.searchPlaceholder,
            selectType = SelectParams.SelectType.Checkbox(
                preselectedIds = feature.state.personalInfo.citizenship.map(Citizenship::id),
                maxSelectedCount = feature.state.conditions.citizenship.maxCount ?: Int.MAX_VALUE
            ),
            hhtmContext = HhtmContext.PROFILE_COMMON_CITIZENSHIP_SELECT
        )
        publishCloseAction()
        navigation.forward(screen)
    }

    /**
     * Mirrors the citizenship select with work-ticket ids, work-ticket limits and request code
     * 101.
     */
    override fun onSelectWorkTicketClick() {
        val screen = createSelectScreen(
            requestCode = 101,
            navigationBarTitle = R.string.workTicketsTitle,
            searchInputPlaceholder = R.string.searchPlaceholder,
            selectType = SelectParams.SelectType.Checkbox(
                preselectedIds = feature.state.personalInfo.workTickets.map(WorkTicket::id),
                maxSelectedCount = feature.state.conditions.workTickets.maxCount ?: Int.MAX_VALUE
            ),
            hhtmContext = HhtmContext.PROFILE_COMMON_WORK_TICKET_SELECT
        )
        publishCloseAction()
        navigation.forward(screen)
    }

    /**
     * No screen is pushed here: the sheet closes and the feature receives the clear wish with a
     * null argument.
     */
    override fun onDeleteMetroClick() {
        publishCloseAction()
        dispatchWish(EditPersonalInfoFeature.Wish.ClearClicked(null))
    }

    /**
     * The sheet's save: the feature checks the fields and sends them to the profile.
     */
    fun onSaveClick() {
        // The sheet is not closed here. It leaves only if the feature later emits ExitRequested,
        // which processNews turns into Close plus Exit.
        dispatchWish(EditPersonalInfoFeature.Wish.Save)
    }

    /**
     * Closes the sheet before the feature is told to drop the edits.
     */
    fun onDiscardChanges() {
        publishCloseAction()
        dispatchWish(EditPersonalInfoFeature.Wish.DiscardChanges)
    }

    /**
     * Messages and errors are forwarded unchanged as outputs. An exit request takes the same
     * Close-then-Exit path as a plain back press.
     */
    override fun processNews(news: EditPersonalInfoFeature.News) {
        when (news) {
            is EditPersonalInfoFeature.News.ShowMessage -> publish(BottomSheetOutput.ShowMessage(news.message))
            is EditPersonalInfoFeature.News.ShowError -> publish(BottomSheetOutput.ShowError(news.error))
            is EditPersonalInfoFeature.News.ExitRequested -> publishExitAction()
        }
    }

    /**
     * The feature is disposed and the back-press subscriber for screenKey removed before the base
     * class clears its own subscriptions.
     */
    override fun onCleared() {
        feature.dispose()
        bottomSheetBackPressedConsumer.removeSubscriber(screenKey)
        super.onCleared()
    }

    /**
     * Both subscriptions are registered with disposeOnCleared, so they end when the ViewModel is
     * cleared. distinctUntilChanged means the consumer is called only when the flag flips: a run
     * of edits that keeps the flag true causes a single setSubscriberActive(true).
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        // Back presses are intercepted while the screen may not be left immediately
        featureStateObservable
            .map(EditPersonalInfoState::isImmediateExitNotAllowed)
            .distinctUntilChanged()
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { isImmediateExitNotAllowed ->
                bottomSheetBackPressedConsumer.setSubscriberActive(
                    screenKey = screenKey,
                    isSubscriberActive = isImmediateExitNotAllowed
                )
            }
            .also(::disposeOnCleared)

        // Every back press delivered for screenKey shows the content-changed alert rather than
        // exiting.
        bottomSheetBackPressedConsumer
            .observeBackPressed(screenKey)
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { showContentChangedAlert() }
            .also(::disposeOnCleared)
    }
}

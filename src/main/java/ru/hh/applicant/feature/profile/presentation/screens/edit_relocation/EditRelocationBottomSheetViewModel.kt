/*
 * Bridges an edit-relocation bottom sheet's UI to EditRelocationFeature. Public methods turn user
 * actions into feature intents, feature state is mapped to UI state through uiConverter, and
 * feature news becomes one-shot UI events or navigation. On first attach it subscribes to the
 * state to toggle whether the sheet can be dismissed, and to the sheet's back presses. Both
 * subscriptions live until the view model is cleared, and at that point the feature itself is
 * disposed.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.forward
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.analytics.EditRelocationBottomSheetAnalytics
import ru.hh.applicant.feature.profile.domain.EditRelocationFeature
import ru.hh.applicant.feature.profile.domain.facade.delegate.AddRelocationRegionSelectDelegate
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.converter.EditRelocationBottomSheetUiConverter
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetEvent
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectBottomSheetScreenV1
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class EditRelocationBottomSheetViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: EditRelocationFeature,
    private val navigation: StackNavContainer,
    private val analytics: EditRelocationBottomSheetAnalytics,
    private val uiConverter: EditRelocationBottomSheetUiConverter,
    private val screenKey: ScreenKey,
    private val bottomSheetBackPressedConsumer: BottomSheetBackPressedConsumer
) : MviViewModel<EditRelocationBottomSheetEvent, EditRelocationBottomSheetUiState, EditRelocationFeature.State, EditRelocationFeature.EditRelocationNews>() {

    /**
     * These three overrides feed the MviViewModel base: the feature state stream, the news stream,
     * and the converter used to build a UI state from each feature state.
     */
    override val featureStateObservable = feature.wrap()
    override val featureNewsObservable = feature.newsObservable()
    override val uiStateConverter = uiConverter::convert

    /**
     * Falls back to converting feature.state on the spot while currentUiState is still null, so
     * callers get a state even before the first emitted state has been converted.
     */
    val uiState
        get() = currentUiState
            ?: uiConverter.convert(feature.state)

    /**
     * Disposes the feature held by this view model before the base class cleanup runs.
     */
    override fun onCleared() {
        feature.dispose()
        super.onCleared()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Maps each state to a dismissible flag, and distinctUntilChanged tells the consumer only
        // when the flag changes. For example, the states giving true, true, false lead to two
        // setDismissible calls (true, then false), not three.
        featureStateObservable
            .map(EditRelocationFeature.State::onFirstAttachPredicate)
            .distinctUntilChanged()
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { canBeDismissed ->
                bottomSheetBackPressedConsumer.setDismissible(
                    forBottomSheetKey = screenKey,
                    isDismissible = canBeDismissed
                )
            }
            .disposeOnCleared()

        // Back presses on this bottom sheet are forwarded to the feature
        bottomSheetBackPressedConsumer.observeBackPressed(forBottomSheetKey = screenKey)
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { requestInitialLoad() }
            .disposeOnCleared()
    }

    /**
     * Saved, ShowError and ShowAlert map to the matching events, which are then published. GoBack
     * pops the navigation stack and yields null, so the trailing let publishes nothing for it.
     */
    override fun processNews(news: EditRelocationFeature.EditRelocationNews) {
        when (news) {
            is EditRelocationFeature.EditRelocationNews.Saved -> {
                EditRelocationBottomSheetEvent.Saved
            }

            is EditRelocationFeature.EditRelocationNews.GoBack -> {
                navigation.back()
                null
            }

            is EditRelocationFeature.EditRelocationNews.ShowError -> {
                EditRelocationBottomSheetEvent.ShowError
            }

            is EditRelocationFeature.EditRelocationNews.ShowAlert -> {
                EditRelocationBottomSheetEvent.ShowAlert
            }
        }?.let(::publish)
    }

    /**
     * Sends the initial-load intent. Besides direct calls, it is also sent on each back press
     * observed for this sheet.
     */
    fun requestInitialLoad() {
        feature.accept(EditRelocationFeature.EditRelocationIntent.RequestInitialLoad)
    }

    fun selectRegion(regionId: String) {
        feature.accept(EditRelocationFeature.EditRelocationIntent.SelectRegion(regionId))
    }

    /**
     * Opens a checkbox select sheet with the ids of the currently chosen relocation areas
     * preselected, read from the feature state at the moment of opening. The request code
     * identifies this selection, and the delegate is passed as a class rather than an instance.
     */
    fun openRegionSelect() {
        navigation.forward(
            SelectBottomSheetScreenV1(
                selectParams = SelectParams(
                    requestCode = R.id.request_code_edit_relocation_region_select,
                    selectType = SelectParams.SelectType.Checkbox(
                        preselectedIds = feature.state.relocation.areaList.map { it.id }
                    ),
                    analyticsParams = AlrorixComponentAnalyticsParams(
                        customHhtmContext = HhtmContext.PROFILE_RELOCATION_AREA_SELECT
                    ),
                    searchInputSpec = SearchInputSpec(
                        placeholder = TextRes.fromRes(ru.hh.shared.core.ui.alrorix_suggestions.R.string.select_search_hint),
                        clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus
                    ),
                ),
                selectDelegateClass = AddRelocationRegionSelectDelegate::class.java
            )
        )
    }

    fun toggleItemSelection(itemId: String, newValue: Boolean) {
        feature.accept(EditRelocationFeature.EditRelocationIntent.ToggleItemSelection(itemId, newValue))
    }

    /**
     * Tracks the save click with the relocation type name and the area names. These are read from
     * the state at click time, before the save intent is sent. fromAlert defaults to false and is
     * passed through to the intent unchanged.
     */
    fun saveRelocation(fromAlert: Boolean = false) {
        feature.state.relocation.run {
            analytics.trackSaveClick(type.name, areaList.map { it.name })
        }
        feature.accept(EditRelocationFeature.EditRelocationIntent.SaveRelocation(fromAlert))
    }

    fun submitChanges() {
        feature.accept(EditRelocationFeature.EditRelocationIntent.SubmitChanges)
    }

    fun cancelEditing() {
        feature.accept(EditRelocationFeature.EditRelocationIntent.CancelEditing)
    }
}

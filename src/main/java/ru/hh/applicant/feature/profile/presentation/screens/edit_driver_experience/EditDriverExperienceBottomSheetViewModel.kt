/*
 * Connects the driving experience feature to its sheet. The feature's state and news streams and
 * the converter are handed to the MviViewModel base. On first attach the view model tells the
 * back-pressed consumer, keyed by the screen key, whether the sheet may be dismissed, and it turns
 * every back press reported for that key into a Back intent. The feature's news becomes a stack
 * back or an event for the screen. Check changes, save and cancel are sent to the feature as
 * intents.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import profile.R
import ru.hh.applicant.feature.profile.analytics.EditDriverExperienceBottomSheetAnalytics
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature.EditDriverExperienceIntent
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature.EditDriverExperienceNews
import ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.converter.EditDriverExperienceBottomSheetUiConverter
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetEvent
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import state.EditDriverExperienceBottomSheetUiState

/**
 * The driving experience sheet: the vehicle's row and the licence categories' rows checked or
 * unchecked, saving, and back, which asks first while something is unsaved.
 */
@Stable
class EditDriverExperienceBottomSheetViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: EditDriverExperienceBottomSheetUiConverter,
    private val resourceSource: ResourceSource,
    private val feature: EditDriverExperienceFeature,
    private val analytics: EditDriverExperienceBottomSheetAnalytics,
    private val navigation: StackNavContainer,
    private val screenKey: ScreenKey,
    private val bottomSheetBackPressedConsumer: BottomSheetBackPressedConsumer,
) : MviViewModel<EditRelocationBottomSheetEvent, EditDriverExperienceBottomSheetUiState, EditDriverExperienceFeature.State, EditDriverExperienceNews>() {

    /**
     * These three overrides are the base class's state stream, its news stream and its state-to-UI
     * converter.
     */
    override val featureStateObservable = feature.wrap()
    override val featureNewsObservable = feature.newsObservable()
    override val uiStateConverter = uiConverter::convert

    /**
     * Falls back to converting the feature's current state while currentUiState is null, so the
     * screen always has an initial value.
     */
    val uiState: EditDriverExperienceBottomSheetUiState
        get() = currentUiState ?: uiConverter.convert(feature.state)

    /**
     * The feature is disposed before the base class's own clearing.
     */
    override fun onCleared() {
        feature.dispose()
        super.onCleared()
    }

    /**
     * Both subscriptions are disposed when the view model is cleared, not when it is detached.
     * Because of distinctUntilChanged, the consumer hears only when the unsaved status flips: a
     * second change after the first one sends nothing.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        // The sheet may be swiped or pressed away only while nothing is unsaved.
        featureStateObservable
            .map { !it.isChanged }
            .distinctUntilChanged()
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { canBeDismissed ->
                bottomSheetBackPressedConsumer.setDismissible(forBottomSheetKey = screenKey, isDismissible = canBeDismissed)
            }
            .disposeOnCleared()

        // Each back press reported for this key becomes a Back intent, and the feature answers
        // with news, GoBack or ShowAlert, handled below.
        bottomSheetBackPressedConsumer.observeBackPressed(forBottomSheetKey = screenKey)
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe { feature.accept(EditDriverExperienceIntent.Back) }
            .disposeOnCleared()
    }

    /**
     * GoBack pops the injected stack navigation. ShowError and ShowAlert are republished as events
     * for the sheet.
     */
    override fun processNews(news: EditDriverExperienceNews) {
        when (news) {
            EditDriverExperienceNews.GoBack -> navigation.back()
            EditDriverExperienceNews.ShowError -> publish(EditRelocationBottomSheetEvent.ShowError)
            EditDriverExperienceNews.ShowAlert -> publish(EditRelocationBottomSheetEvent.ShowAlert)
        }
    }

    /**
     * The vehicle's row is told apart from the categories' rows by its id, the vehicle's caption.
     */
    fun onCheckedChange(id: String, checked: Boolean) {
        // When the row id equals the vehicle caption resolved now and the row is checked, the
        // result is ToggleVehicle(true). Any other id, unchecked, gives ToggleLicense(id, false).
        feature.accept(
            if (id == resourceSource.getString(R.string.vehicle)) {
                EditDriverExperienceIntent.ToggleVehicle(checked)
            } else {
                EditDriverExperienceIntent.ToggleLicense(id, checked)
            }
        )
    }

    fun save() {
        // Analytics records the vehicle flag and the selected licence types as they stand before
        // the Save intent is accepted.
        analytics.trackSaveClick(feature.state.hasVehicle, feature.state.selectedDriverLicenseTypes)
        feature.accept(EditDriverExperienceIntent.Save(closeAfterSave = true))
    }

    /**
     * Sends CancelEditing to the feature. The screen calls this from the alert's secondary button.
     */
    fun cancelEditing() {
        feature.accept(EditDriverExperienceIntent.CancelEditing)
    }
}

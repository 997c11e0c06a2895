/*
 * Drives the add-or-edit bottom sheet for one additional language. The sheet's buttons call the
 * public handlers, which publish Close events and send wishes to EditLanguagesFeature. The
 * feature's state stream is converted into UI state, and its news is routed to processNews, which
 * opens the language or level select sheet on the navigation stack or publishes Dismiss. The
 * feature is the only shared state: the current language and the initial UI state are both read
 * from feature.state.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import kotlin.reflect.KFunction1
import resources.EditLanguageStrings
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.profile.analytics.EditAdditionalLanguageBottomSheetAnalytics
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.applicant.feature.profile.domain.facade.delegate.EditLanguageLevelsDelegate
import ru.hh.applicant.feature.profile.domain.facade.delegate.EditLanguagesSelectDelegate
import ru.hh.applicant.feature.profile.domain.model.LanguageExtraData
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.converter.EditAdditionalLanguageBottomSheetUiConverter
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageBottomSheetUiState
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageType
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageBottomSheetEvent
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectBottomSheetScreenV1
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class EditAdditionalLanguageBottomSheetViewModel(
    private val feature: EditLanguagesFeature,
    private val uiConverter: EditAdditionalLanguageBottomSheetUiConverter,
    private val params: EditAdditionalLanguageBottomSheetParams,
    private val analytics: EditAdditionalLanguageBottomSheetAnalytics,
    private val navigation: StackNavContainer,
    override val schedulers: SchedulersProvider,
) : MviViewModel<EditAdditionalLanguageBottomSheetEvent, EditAdditionalLanguageBottomSheetUiState, EditLanguagesFeature.State, EditLanguagesFeature.News>() {

    /**
     * Each state the feature emits is turned into UI state by uiStateConverter, so the UI state
     * always comes from the feature and never from this class.
     */
    override val featureStateObservable: Observable<EditLanguagesFeature.State> = feature.wrap()

    override val featureNewsObservable: Observable<EditLanguagesFeature.News> = feature.newsObservable()

    override val uiStateConverter: KFunction1<EditLanguagesFeature.State, EditAdditionalLanguageBottomSheetUiState> = uiConverter::convert

    private fun publishClose() {
        publish(EditAdditionalLanguageBottomSheetEvent.Close)
    }

    /**
     * Read straight from feature.state, so it is whatever the feature holds when the call is made.
     */
    private fun getCurrentLanguage() = feature.state.currentLanguage

    /**
     * preselectedId marks the radio option that starts selected, and filterableIds travel in
     * LanguageExtraData to the select screen, whose options come from EditLanguagesSelectDelegate.
     */
    private fun showLanguagePicker(preselectedId: String, filterableIds: List<String>) {
        val selectParams = SelectParams(
            0,
            SelectParams.SelectType.Radio(preselectedId),
            SearchInputSpec(
                placeholder = TextRes.fromRes(EditLanguageStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus
            ),
            SuggestNavigationBarSpec(
                NavigationBarTitleSpec.Static(NavigationBarTitleSize.Standard, TextRes.fromRes(EditLanguageStrings.title)),
                true
            ),
            analyticsParams = AlrorixComponentAnalyticsParams(customHhtmContext = HhtmContext.PROFILE_LANGUAGE_FOREIGN_SELECT),
            extraData = LanguageExtraData(filterableIds)
        )
        // The delegate is passed as a class, not an instance, so the select screen obtains it
        // itself; the choice goes back through that delegate, not through this method.
        navigation.forward(SelectBottomSheetScreenV1(selectParams, EditLanguagesSelectDelegate::class.java))
    }

    /**
     * Unlike the language picker, it passes null where that one passes a search input spec, and it
     * sends no extra data, only the preselected level.
     */
    private fun showLevelPicker(preselectedId: String) {
        val selectParams = SelectParams(
            0,
            SelectParams.SelectType.Radio(preselectedId),
            null,
            analyticsParams = AlrorixComponentAnalyticsParams(customHhtmContext = HhtmContext.PROFILE_LANGUAGE_FOREIGN_LEVEL_SELECT)
        )
        navigation.forward(SelectBottomSheetScreenV1(selectParams, EditLanguageLevelsDelegate::class.java))
    }

    /**
     * Falls back to converting feature.state directly when no converted state is held yet, so the
     * first composition gets a valid state without waiting for the stream.
     */
    fun getUiState(): EditAdditionalLanguageBottomSheetUiState {
        return currentUiState ?: uiConverter.convert(feature.state)
    }

    /**
     * Analytics runs first, so it reads the current language from state before the Add or Edit
     * wish reaches the feature.
     */
    fun onSaveClick() {
        analytics.sendSaveEvent(getCurrentLanguage())
        publishClose()
        // The when is used as an expression, so it must cover every
        // EditAdditionalLanguageBottomSheetType value; a new type will not compile until it gets a
        // branch here.
        feature.accept(
            when (params.type) {
                EditAdditionalLanguageBottomSheetType.ADD -> EditLanguagesFeature.Wish.Action.Add
                EditAdditionalLanguageBottomSheetType.EDIT -> EditLanguagesFeature.Wish.Action.Edit
            }
        )
    }

    fun onBackClick() {
        publishClose()
    }

    /**
     * The sheet is closed before the Delete wish is sent, the same order onSaveClick uses.
     */
    fun onDeleteClick() {
        publishClose()
        feature.accept(EditLanguagesFeature.Wish.Action.Delete)
    }

    fun onEditClick() {
        analytics.sendDeleteEvent(getCurrentLanguage())
        // This only forwards EditClick; any picker it leads to arrives later as news in
        // processNews.
        feature.accept(EditLanguagesFeature.Wish.EditClick)
    }

    /**
     * The selected activator type goes to the feature unchanged; whether it opens a picker is
     * decided by the news the feature sends back.
     */
    fun onTypeSelected(type: EditAdditionalLanguageType) {
        feature.accept(EditLanguagesFeature.Wish.Action.TypeSelected(type))
    }

    /**
     * News types other than these three are ignored.
     */
    override fun processNews(news: EditLanguagesFeature.News) {
        if (news is EditLanguagesFeature.News.ShowLanguagePicker) {
            showLanguagePicker(news.preselectedId, news.filterableIds)
        } else if (news is EditLanguagesFeature.News.ShowLevelPicker) {
            showLevelPicker(news.preselectedId)
        } else if (news is EditLanguagesFeature.News.Close) {
            // Close news from the feature publishes Dismiss. The buttons instead publish
            // Close through publishClose.
            publish(EditAdditionalLanguageBottomSheetEvent.Dismiss)
        }
    }
}

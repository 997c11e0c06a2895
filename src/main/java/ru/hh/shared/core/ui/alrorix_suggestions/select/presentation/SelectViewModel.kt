/*
 * Connects the select feature to the MVI view model base. The feature's state stream is mapped to
 * UI state by the converter, and its news become one-off UI events. Each UI callback sends exactly
 * one wish to the feature. The view model keeps no selection state of its own: it forwards input
 * to the feature and relays what the feature emits.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable


import io.reactivex.Observable

import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiEvent
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiState

import toothpick.InjectConstructor

@InjectConstructor
@Stable
class SelectViewModel(
    schedulers: SchedulersProvider,
    private val feature: SelectFeature,
    private val uiConverter: SelectUiStateConverter,
) : MviViewModel<SelectUiEvent, SelectUiState, SelectFeature.State, SelectFeature.News>() {

    override val schedulers: SchedulersProvider = schedulers
    override val featureStateObservable: Observable<SelectFeature.State> = feature.wrap()
    override val featureNewsObservable: Observable<SelectFeature.News> = feature.newsObservable()
    override val uiStateConverter: (SelectFeature.State) -> SelectUiState = uiConverter::convert

    /**
     * Converts the feature's current state on every read, so it does not wait for an emitted state
     * and nothing is cached between reads.
     */
    val currentUiStateOrDefault: SelectUiState get() = uiStateConverter.invoke(feature.state)

    /**
     * Exit news keep their action, so the UI can tell a back press from a close.
     */
    override fun processNews(news: SelectFeature.News) {
        when (news) {
            is SelectFeature.News.Exit -> publish(SelectUiEvent.Exit(news.action))
            is SelectFeature.News.Loaded -> publish(SelectUiEvent.Loaded)
            is SelectFeature.News.ShowAlert -> publish(SelectUiEvent.ShowAlert)
        }
    }

    /**
     * A Load wish is sent on every change of the query, including an empty one.
     */
    fun onSearchInputChange(query: String) {
        feature.accept(SelectFeature.Wish.Load(query))
    }

    fun onApplyButtonClick() {
        feature.accept(SelectFeature.Wish.Apply)
    }

    fun onResetButtonClick() {
        feature.accept(SelectFeature.Wish.Reset)
    }

    fun onBackClick() {
        feature.accept(SelectFeature.Wish.Exit(SelectFeature.ExitAction.Back))
    }

    fun onCheckedChange(item: SelectItemData) {
        feature.accept(SelectFeature.Wish.SwitchItemSelection(item))
    }

    fun onCloseClick() {
        feature.accept(SelectFeature.Wish.Exit(SelectFeature.ExitAction.Close))
    }

    /**
     * Confirms the exit that the alert asked about.
     */
    fun onConfirmExit() {
        feature.accept(SelectFeature.Wish.ConfirmExit)
    }

    /**
     * Retry from the error layout sends Reload, which carries no query.
     */
    fun onErrorButtonClick() {
        feature.accept(SelectFeature.Wish.Reload)
    }

    fun onLinkButtonClick() {
       feature.accept(SelectFeature.Wish.LinkActionApply)
    }

    /**
     * The feature is disposed after the base class has cleared, once the view model is no longer
     * in use.
     */
    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }

}

/*
 * View model of the salary dialog: each UI callback becomes a Wish accepted by the feature, and
 * uiStateConverter turns the feature's states, wrapped as an observable, into
 * EditSalaryDialogUiState. The feature has no news, so the news stream never emits. The view model
 * disposes the feature when it is cleared.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation

import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogFeature
import toothpick.InjectConstructor

/**
 * Hands the dialog's input to [EditSalaryDialogFeature] and shows its state.
 */
@InjectConstructor
class EditSalaryDialogScreenViewModel(
    private val feature: EditSalaryDialogFeature,
    override val schedulers: SchedulersProvider
) : MviViewModel<Unit, EditSalaryDialogUiState, EditSalaryDialogFeature.State, Nothing>() {

    /**
     * Only the currency part reaches the UI; the amount stays in the field's own state.
     */
    override val uiStateConverter: (EditSalaryDialogFeature.State) -> EditSalaryDialogUiState =
        { state -> EditSalaryDialogUiState(state.selectedCurrency, state.currencies) }

    override val featureStateObservable: Observable<EditSalaryDialogFeature.State> = feature.wrap()

    override val featureNewsObservable: Observable<Nothing> = Observable.never()

    /**
     * Never called, since Nothing has no values.
     */
    override fun processNews(news: Nothing) = Unit

    fun onCurrencySelect(code: String) = feature.accept(EditSalaryDialogFeature.Wish.SelectCurrency(code))

    fun onFieldValueChange(text: String) = feature.accept(EditSalaryDialogFeature.Wish.ChangeAmount(text))

    fun onSaveClick() = feature.accept(EditSalaryDialogFeature.Wish.Save)

    fun onDismiss() = feature.accept(EditSalaryDialogFeature.Wish.Dismiss)

    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }
}

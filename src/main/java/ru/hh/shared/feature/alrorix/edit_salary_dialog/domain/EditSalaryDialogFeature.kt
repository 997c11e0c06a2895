package ru.hh.shared.feature.alrorix.edit_salary_dialog.domain

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import salary.dialog.DialogResult
import toothpick.InjectConstructor

/**
 * The salary being edited in the dialog. Saving sends it, with the params' request code and
 * payload, to [EditSalaryDialogResultPublisher]; dismissing sends a dismissal.
 */
@InjectConstructor
class EditSalaryDialogFeature(
    params: EditSalaryParams,
    resultPublisher: EditSalaryDialogResultPublisher
) : ActorReducerFeature<EditSalaryDialogFeature.Wish, EditSalaryDialogFeature.Effect, EditSalaryDialogFeature.State, Nothing>(
    initialState = State(
        amount = params.salary.amount,
        selectedCurrency = params.currencies.firstOrNull { it.code == params.salary.currencyCode } ?: Currency.default(),
        currencies = params.currencies
    ),
    actor = { state, wish ->
        when (wish) {
            is Wish.ChangeAmount -> Observable.just(Effect.AmountChanged(wish.text.filter(Char::isDigit).toIntOrNull() ?: 0))
            is Wish.SelectCurrency -> Observable.fromIterable(state.currencies.filter { it.code == wish.code }.take(1))
                .map { Effect.CurrencySelected(it) }
            Wish.Save -> Observable.fromCallable {
                resultPublisher.publish(
                    DialogResult.Data(Salary(state.amount, state.selectedCurrency.code), params.payload, params.requestCode)
                )
                Effect.ResultSent
            }
            Wish.Dismiss -> Observable.fromCallable {
                resultPublisher.publish(DialogResult.Dismiss(params.requestCode))
                Effect.ResultSent
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.AmountChanged -> state.copy(amount = effect.amount)
            is Effect.CurrencySelected -> state.copy(selectedCurrency = effect.currency)
            Effect.ResultSent -> state
        }
    }
) {

    data class State(
        val amount: Int,
        val selectedCurrency: Currency,
        val currencies: List<Currency>
    )

    sealed interface Wish {
        /**
         * The amount as typed; anything but digits is dropped and an empty field counts as 0.
         */
        data class ChangeAmount(val text: String) : Wish

        /**
         * Only a currency of the params' list can be selected.
         */
        data class SelectCurrency(val code: String) : Wish

        data object Save : Wish

        data object Dismiss : Wish
    }

    sealed interface Effect {
        data class AmountChanged(val amount: Int) : Effect

        data class CurrencySelected(val currency: Currency) : Effect

        data object ResultSent : Effect
    }
}

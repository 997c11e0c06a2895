/*
 * Runs on MVICore's actor-reducer loop. The bootstrapper sends LoadCurrencies once at start, the
 * actor turns each wish into a stream of effects, and the reducer folds each effect into State.
 * The news publisher makes news only of Saved and SaveFailed. State starts from the published
 * resume in the params. Loading currencies and saving run on the io scheduler and deliver on the
 * main one, while every other wish answers at once with a single effect.
 */
package ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.profile.interactor.LatestResumeInteractor
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.SalaryCardVisibility
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature.Effect
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature.News
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature.State
import ru.hh.applicant.feature.resume.publish_success_dialog.domain.mvi.ResumePublishEditFeature.Wish
import ru.hh.applicant.feature.resume.publish_success_dialog.presentation.ResumePublishSuccessParams
import ru.hh.shared.core.dictionaries.domain.interactor.CurrencyInteractor
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The salary card of the dialog after a resume's publication: shown while the published resume
 * has no salary, it takes the amount typed and the currency chosen among the dictionary's
 * currencies in use, and saves them as the resume's salary. A saved salary hides the card; a
 * failed save is told and the card stays.
 */
@InjectConstructor
class ResumePublishEditFeature(
    params: ResumePublishSuccessParams,
    latestResumeInteractor: LatestResumeInteractor,
    currencyInteractor: CurrencyInteractor,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State.from(params.resumePublicationEvent.resume),
    bootstrapper = { Observable.just(Wish.LoadCurrencies) },
    actor = { state, wish ->
        when (wish) {
            // A failed currency load completes with no effect and sends no news. Currencies then
            // stay empty, and currencyCode keeps only what the resume prefilled.
            Wish.LoadCurrencies -> currencyInteractor.getCurrencies()
                .map<Effect> { currencies -> Effect.CurrenciesLoaded(currencies, currencyInteractor.getDefaultCurrencyId(currencies)) }
                .toObservable()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
            is Wish.SelectCurrency -> Observable.just(Effect.CurrencySelected(wish.currencyCode))
            is Wish.ChangeAmount -> Observable.just(Effect.AmountChanged(wish.amount))
            // Nothing in the reducer clears isSalaryFocused, so it stays true after the first
            // Focus.
            Wish.Focus -> Observable.just(Effect.Focused)
            // Save does nothing while a save runs or while salary() is null. salary() is null for
            // an empty or "0" amount, for no currency, or for digits past Int range such as
            // "99999999999", which toIntOrNull turns into null.
            Wish.Save -> {
                val salary = state.salary()
                if (salary == null || state.isSaving) {
                    Observable.empty()
                } else {
                    // Only the position info's salary changes in the copy; the unchanged resume is
                    // handed to updateResume beside it.
                    val resume = state.resume.copy(positionInfo = state.resume.positionInfo.copy(salary = salary))
                    // startWith emits SaveStarted first, so isSaving is set before the request
                    // ends. An error becomes SaveFailed rather than ending the stream, and
                    // state.resume then stays the old one.
                    latestResumeInteractor.updateResume(state.resume, resume)
                        .andThen(Observable.just<Effect>(Effect.Saved(resume)))
                        .onErrorReturn { Effect.SaveFailed(it) }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainScheduler())
                        .startWith(Effect.SaveStarted)
                }
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.CurrenciesLoaded -> state.copy(
                currencies = effect.currencies.filter { it.inUse },
                currencyCode = state.currencyCode.ifEmpty { effect.defaultCode },
            )
            is Effect.CurrencySelected -> state.copy(currencyCode = effect.currencyCode)
            is Effect.AmountChanged -> state.copy(salaryAmount = effect.amount.filter(Char::isDigit))
            Effect.Focused -> state.copy(isSalaryFocused = true)
            // The card hides only on Saved. SaveFailed just clears isSaving, keeping the typed
            // amount and currency for another try.
            Effect.SaveStarted -> state.copy(isSaving = true)
            is Effect.Saved -> state.copy(resume = effect.resume, isSaving = false, cardVisibility = SalaryCardVisibility.INVISIBLE)
            is Effect.SaveFailed -> state.copy(isSaving = false)
        }
    },
    newsPublisher = { _, effect, _ ->
        when (effect) {
            is Effect.Saved -> News.Success
            is Effect.SaveFailed -> News.Failure(effect.error)
            else -> null
        }
    },
) {

    // salaryAmount holds digits only, since AmountChanged drops every other char; for example,
    // "50,000" becomes "50000". Currencies holds only those in use, and a loaded default code
    // fills currencyCode only when it is still empty.
    data class State(
        val resume: FullResumeInfo,
        val salaryAmount: String,
        val currencyCode: String,
        val currencies: List<Currency> = emptyList(),
        val isSalaryFocused: Boolean = false,
        val isSaving: Boolean = false,
        val cardVisibility: SalaryCardVisibility,
    ) {

        /** The salary typed, when its amount is above zero and a currency is chosen. */
        fun salary(): Salary? = salaryAmount.toIntOrNull()
            ?.takeIf { it > 0 && currencyCode.isNotEmpty() }
            ?.let { Salary(amount = it, currencyCode = currencyCode) }

        companion object {
            /**
             * A resume with a salary prefills the amount and code and starts with the card hidden;
             * for example, an amount of 50000 gives "50000". Without a salary both strings are
             * empty and the card is visible.
             */
            fun from(resume: FullResumeInfo): State {
                val salary = resume.positionInfo.salary
                return State(
                    resume = resume,
                    salaryAmount = salary?.amount?.toString().orEmpty(),
                    currencyCode = salary?.currencyCode.orEmpty(),
                    cardVisibility = if (salary == null) SalaryCardVisibility.VISIBLE else SalaryCardVisibility.INVISIBLE,
                )
            }
        }
    }

    sealed interface Wish {
        data object LoadCurrencies : Wish
        data class SelectCurrency(val currencyCode: String) : Wish
        data class ChangeAmount(val amount: String) : Wish
        data object Focus : Wish
        data object Save : Wish
    }

    // Made only by the actor. The reducer handles every case, and the news publisher looks only at
    // Saved and SaveFailed.
    sealed interface Effect {
        data class CurrenciesLoaded(val currencies: List<Currency>, val defaultCode: String) : Effect
        data class CurrencySelected(val currencyCode: String) : Effect
        data class AmountChanged(val amount: String) : Effect
        data object Focused : Effect
        data object SaveStarted : Effect
        data class Saved(val resume: FullResumeInfo) : Effect
        data class SaveFailed(val error: Throwable) : Effect
    }

    sealed interface News {
        data object Success : News
        data class Failure(val error: Throwable) : News
    }
}

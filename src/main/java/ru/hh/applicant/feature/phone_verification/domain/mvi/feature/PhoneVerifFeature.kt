/*
 * Runs one phone verification as an MVICore feature. ActorImpl turns each Wish into a stream of
 * Effects run off the main thread. ReducerImpl folds every Effect into the State the screens draw.
 * NewsPublisherImpl turns a few Effects into one-off News. Between requests, the only state kept
 * here is the actor's resendReset subject; the cached code request and the phone it went to live
 * in PhoneVerifApi. A code can be confirmed only from CodeInput, which only a successful code
 * request reaches.
 */
package ru.hh.applicant.feature.phone_verification.domain.mvi.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.core.model_auth_by_code.CodeConfirmationError
import ru.hh.applicant.core.model_auth_by_code.exception.ConfirmationCodeExpiredException
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * One phone verification: the phone typed, an SMS code asked for it (the code the flow already
 * asked for a known phone is waited on, not asked again), the countdown until another may be asked,
 * and the code entered confirmed on the server.
 */
@InjectConstructor
internal class PhoneVerifFeature(
    api: PhoneVerifApi,
    params: PhoneVerifParams,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<PhoneVerifFeature.Wish, PhoneVerifFeature.Effect, PhoneVerifFeature.State, PhoneVerifFeature.News>(
    initialState = State.PhoneInput(params.phone.orEmpty(), null, false, !params.phone.isNullOrBlank()),
    actor = ActorImpl(api, params, schedulers),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(params),
) {

    sealed class Wish {
        data class ChangePhone(val phone: String) : Wish()
        object RequestCode : Wish()
        data class ConfirmCode(val code: String) : Wish()
    }

    /**
     * Each actor stream starts with Loading and ends with a success or failure effect. After a
     * successful code request it goes on with one ResendCountdown every second.
     */
    sealed class Effect {
        data class PhoneChanged(val phone: String) : Effect()
        object Loading : Effect()
        data class CodeSent(val phone: String, val isResent: Boolean) : Effect()
        data class ResendCountdown(val seconds: Int) : Effect()
        data class CodeRequestFailed(val error: Throwable) : Effect()
        data class Confirmed(val phone: String, val code: String) : Effect()
        data class ConfirmFailed(val error: Throwable) : Effect()
    }

    sealed class State {
        abstract val phone: String
        abstract val isLoading: Boolean

        /**
         * The state before a code is sent, and again after any phone change. Submit is on for any
         * non-blank phone.
         */
        data class PhoneInput(
            override val phone: String,
            val error: Throwable?,
            override val isLoading: Boolean,
            val isSubmitEnabled: Boolean,
        ) : State()

        /**
         * Reached only through CodeSent. confirmationError tells an expired code from a wrong one.
         */
        data class CodeInput(
            override val phone: String,
            override val isLoading: Boolean,
            val secondsToResend: Int,
            val confirmationError: CodeConfirmationError?,
        ) : State()
    }

    sealed class News {
        object GenerateCodeSuccess : News()
        data class GenerateCodeError(val error: Throwable) : News()
        data class PhoneVerified(val phone: String, val code: Serializable?) : News()
    }

    private class ActorImpl(
        private val api: PhoneVerifApi,
        private val params: PhoneVerifParams,
        private val schedulers: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {

        /**
         * Stops the countdown of an earlier request. A new request signals it before its own
         * countdown subscribes, so takeUntil cuts only the older countdowns.
         */
        private val resendReset = PublishSubject.create<Unit>()

        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when {
            // Checked before isLoading, so a phone edit is never dropped, even while a request
            // runs.
            wish is Wish.ChangePhone -> Observable.just(Effect.PhoneChanged(wish.phone))
            // While a request runs, every other wish is dropped, so a double tap sends no second
            // request.
            state.isLoading -> Observable.empty()
            wish is Wish.RequestCode -> requestCode(state)
            // A code sent outside CodeInput falls to the else branch and is dropped. Loading goes
            // out first, then Confirmed or ConfirmFailed; errors become effects and never end the
            // stream.
            wish is Wish.ConfirmCode && state is State.CodeInput ->
                api.confirm(wish.code)
                    .andThen(Observable.just<Effect>(Effect.Confirmed(state.phone, wish.code)))
                    .onErrorReturn { Effect.ConfirmFailed(it) }
                    .subscribeOn(schedulers.io())
                    .startWith(Effect.Loading)
            else -> Observable.empty()
        }

        /**
         * isResent is true only from CodeInput. A first request for the phone the flow opened with
         * waits on the request already started in openPhoneVerification, and sends a new one only
         * if that one failed. Example: if phone A came in params and was left unchanged, the
         * cached request is used; if it was edited to phone B, or the code is being resent,
         * sendCode runs.
         */
        private fun requestCode(state: State): Observable<Effect> {
            val isResent = state is State.CodeInput
            val request = if (!isResent && state.phone == params.phone) {
                api.codeRequest.onErrorResumeNext { api.sendCode(state.phone) }
            } else {
                api.sendCode(state.phone)
            }
            // The signal goes out even if the new request then fails.
            resendReset.onNext(Unit)
            // intervalRange(1, 60, 1 s delay, 1 s period) emits 1 to 60, which map to 59 down to
            // 0. After CodeSent sets 60, the screen counts down once a second until it reaches 0,
            // and then the stream ends.
            val countdown = Observable.intervalRange(1, RESEND_SECONDS.toLong(), 1, 1, TimeUnit.SECONDS, schedulers.computation())
                .map<Effect> { Effect.ResendCountdown(RESEND_SECONDS - it.toInt()) }
                .takeUntil(resendReset)
            // The countdown is concatenated after CodeSent, so it starts only once the request
            // completes. A failed request gives CodeRequestFailed in place of both.
            return request
                .andThen(Observable.just<Effect>(Effect.CodeSent(state.phone, isResent)).concatWith(countdown))
                .onErrorReturn { Effect.CodeRequestFailed(it) }
                .subscribeOn(schedulers.io())
                .startWith(Effect.Loading)
        }
    }

    private class ReducerImpl : Reducer<State, Effect> {

        /**
         * PhoneChanged always gives a fresh PhoneInput, even from CodeInput. Loading clears the
         * errors shown. Countdown and confirm effects leave a PhoneInput unchanged, so countdown
         * ticks that come after a phone change are ignored. A failed resend in CodeInput only
         * stops loading; its error goes out as News. Any confirm error other than
         * ConfirmationCodeExpiredException counts as Wrong.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PhoneChanged -> State.PhoneInput(effect.phone, null, false, effect.phone.isNotBlank())
            is Effect.Loading -> when (state) {
                is State.PhoneInput -> state.copy(error = null, isLoading = true)
                is State.CodeInput -> state.copy(isLoading = true, confirmationError = null)
            }
            is Effect.CodeSent -> State.CodeInput(effect.phone, false, RESEND_SECONDS, null)
            is Effect.ResendCountdown -> (state as? State.CodeInput)?.copy(secondsToResend = effect.seconds) ?: state
            is Effect.CodeRequestFailed -> when (state) {
                is State.PhoneInput -> state.copy(error = effect.error, isLoading = false)
                is State.CodeInput -> state.copy(isLoading = false)
            }
            is Effect.Confirmed -> (state as? State.CodeInput)?.copy(isLoading = false) ?: state
            is Effect.ConfirmFailed -> (state as? State.CodeInput)?.copy(
                isLoading = false,
                confirmationError = if (effect.error is ConfirmationCodeExpiredException) CodeConfirmationError.Expired else CodeConfirmationError.Wrong,
            ) ?: state
        }
    }

    private class NewsPublisherImpl(private val params: PhoneVerifParams) : NewsPublisher<Wish, Effect, State, News> {

        /**
         * GenerateCodeSuccess goes out only for a first send, while GenerateCodeError goes out for
         * resends too. PhoneVerified carries params.payload when it is set, and the typed code
         * otherwise.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.CodeSent -> News.GenerateCodeSuccess.takeIf { !effect.isResent }
            is Effect.CodeRequestFailed -> News.GenerateCodeError(effect.error)
            is Effect.Confirmed -> News.PhoneVerified(effect.phone, params.payload ?: effect.code)
            else -> null
        }
    }

    private companion object {
        /**
         * Shared by CodeSent and the countdown, so the two start from the same number.
         */
        const val RESEND_SECONDS = 60
    }
}

/*
 * Connects PhoneVerifFeature to the edit-phone screen. Feature state and news are exposed through
 * wrap and newsObservable, and each state is turned into a UI state by PhoneVerifUiStateConverter.
 * User actions go back to the feature as wishes. News becomes one of three outcomes: navigation to
 * code confirmation, an error event, or a completion callback followed by closing the screen.
 * onAttach runs first and decides, from the incoming params, whether the phone field can be
 * edited.
 */
package ru.hh.applicant.feature.phone_verification.presentation.edit

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap

import events.PhoneVerifEditPhoneEvent

import javax.inject.Named

import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.phone_verification.analytics.PhoneVerifEditPhoneAnalytics
import ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifDeps
import ru.hh.applicant.feature.phone_verification.presentation.edit.model.converter.GenerateCodeErrorNewsStringConverter
import ru.hh.applicant.feature.phone_verification.presentation.model.PhoneVerifEditUiState
import ru.hh.applicant.feature.phone_verification.presentation.model.converter.PhoneVerifUiStateConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.AppRouter

import screens.PhoneVerifScreens

import toothpick.InjectConstructor

import app.authcode.PhoneVerifSuccess

@InjectConstructor
internal class PhoneVerifEditPhoneViewModel(
  converter: PhoneVerifUiStateConverter,
  override val schedulers: SchedulersProvider,
  private val feature: PhoneVerifFeature,
  @Named private val router: AppRouter,
  private val params: PhoneVerifParams,
  private val errorConverter: GenerateCodeErrorNewsStringConverter,
  private val analytics: PhoneVerifEditPhoneAnalytics,
  private val deps: PhoneVerifDeps,
) : MviViewModel<PhoneVerifEditPhoneEvent, PhoneVerifEditUiState, PhoneVerifFeature.State, PhoneVerifFeature.News>() {

  /**
   * The base MviViewModel reads state and news from these two streams and then calls
   * uiStateConverter and processNews with what they emit.
   */
  override val featureStateObservable = feature.wrap()
  override val featureNewsObservable = feature.newsObservable()

  override val uiStateConverter = converter::convert

  /**
   * The error text comes from GenerateCodeErrorNewsStringConverter, which picks it from the
   * throwable's type; it reaches the view as a one-off ShowError event, not as part of the state.
   */
  private fun publishCodeErrorNews(news: PhoneVerifFeature.News.GenerateCodeError) = publish(PhoneVerifEditPhoneEvent.ShowError(errorConverter.toErrorMessage(news.error)))

  override fun onAttach() {
    super.onAttach()
    // Example: canEditPhone false with phone "   " still gives true, because a blank phone is
    // treated the same as a missing one.
    val phone = params.phone
    // The phone is editable when editing is allowed or there is no phone to show yet
    val canEditPhone = params.canEditPhone || (phone != null && phone.isNotBlank()).not()
    publish(PhoneVerifEditPhoneEvent.SetupPhoneInput(canEditPhone))
  }

  fun onResendCodeClick() {
    // The analytics event is sent after the wish has been handed to the feature.
    feature.accept(PhoneVerifFeature.Wish.RequestCode)
    analytics.resendCodeClick()
  }

  fun onPhoneChanged(phone: String) = feature.accept(PhoneVerifFeature.Wish.ChangePhone(phone))

  override fun processNews(news: PhoneVerifFeature.News) {
    // This when statement has three branches and no else, so any other news type is ignored.
    when (news) {
      is PhoneVerifFeature.News.GenerateCodeSuccess -> router.navigateTo(PhoneVerifScreens.ConfirmCode)
      is PhoneVerifFeature.News.GenerateCodeError -> publishCodeErrorNews(news)
      is PhoneVerifFeature.News.PhoneVerified -> {
        // The verified phone and code are handed to deps before Finish is published, so the caller
        // has the result before the screen is asked to close.
        deps.onPhoneVerified(PhoneVerifSuccess(news.phone, news.code))
        publish(PhoneVerifEditPhoneEvent.Finish())
      }
    }
  }
}

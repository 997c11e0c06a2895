/*
 * Connects the contacts screen to the shared wizard feature. Phone and email edits are sent to the
 * feature as contacts wishes, and its state stream is converted into screen state. Validation is
 * done here with the validator and reports only failures, as error events carrying a localized
 * message. Next and app bar navigation clicks go to the shared click listener, and feature news is
 * ignored.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import actions.ContactsFeatureAction
import io.reactivex.Observable
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.ObroLiaBaseClickListenerImpl
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.ObroLiaEditListener
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.utils.ObroLiaContactsValidator
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.converter.ObroLiaContactsUiConverter
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.contants.model.ObroLiaContactsUiEvent
import request.wizard.contacts.ObroLiaContactsUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import wizardresources.ObroLiaStrings

@InjectConstructor
class ObroLiaContactsViewModel(
    private val baseClickListener: ObroLiaBaseClickListenerImpl,
    override val schedulers: SchedulersProvider,
    private val uiConverter: ObroLiaContactsUiConverter,
    private val feature: ObroLiaFeature,
    private val resourceSource: ResourceSource,
    private val contactsValidator: ObroLiaContactsValidator
) : MviViewModel<
        ObroLiaContactsUiEvent,
        ObroLiaContactsUiState,
        ObroLiaFeature.State,
        ObroLiaFeature.News
        >(), ObroLiaEditListener {
    // wrap exposes the feature's state stream as an Observable, which the base view model maps
    // through uiStateConverter.
    override val featureStateObservable: Observable<ObroLiaFeature.State> =
        feature.wrap()

    override val featureNewsObservable: Observable<ObroLiaFeature.News> =
        feature.newsObservable()


    // Every feature state goes through uiConverter, so all screen state derives from the shared
    // ObroLiaFeature.
    override val uiStateConverter: (ObroLiaFeature.State) -> ObroLiaContactsUiState = {
        uiConverter.convert(it)
    }

    fun onEmailEdited(value: String) {
        feature.accept(ObroLiaFeature.Wish.ContactsAction(ContactsFeatureAction.EmailEditAction(value)))
    }

    // A valid email publishes nothing; only an invalid one emits EmailError with the invalidEmail
    // string.
    fun validateEmail(value: String) {
        if (contactsValidator.isEmailValid(value).not()){
            publishEvent(ObroLiaContactsUiEvent.EmailError(resourceSource.getString(ObroLiaStrings.invalidEmail)))
        }
    }

    fun onNextClick() {
        baseClickListener.onNextClick()
    }

    override fun onAppBarNavigationClick() {
        baseClickListener.onAppBarNavigationClick()
    }

    fun onPhoneEdited(value: String) {
        feature.accept(ObroLiaFeature.Wish.ContactsAction(ContactsFeatureAction.PhoneEditAction(value)))
    }

    // Same rule as validateEmail: only a phone the validator rejects emits PhoneError, with the
    // invalidPhone string.
    fun validatePhone(value: String){
        if (contactsValidator.isPhoneValid(value).not()){
            publishEvent(ObroLiaContactsUiEvent.PhoneError(resourceSource.getString(ObroLiaStrings.invalidPhone)))
        }
    }

    // Feature news produces no screen events here.
    override fun processNews(news: ObroLiaFeature.News) {}
}

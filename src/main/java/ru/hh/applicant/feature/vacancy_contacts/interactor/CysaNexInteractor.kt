/*
 * Carries out the feature's contact actions. It tells the host through CysaNexDeps that contacts
 * were shown or a call started, sends the ad context to the server in the background, formats
 * phones, and opens a dialer or email app while logging clicks to analytics. Network work
 * subscribes on the background scheduler and observes on the main scheduler. Each subscription is
 * handed to the RxInteractor base through addDisposable. callPhone and sendEmail return the intent
 * helper's Boolean unchanged.
 */
package ru.hh.applicant.feature.vacancy_contacts.interactor

import android.content.Context

import ru.hh.applicant.feature.vacancy_contacts.data.ShowContactsAdvApi
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexDeps
import ru.hh.applicant.feature.vacancy_contacts.presentation.analytics.CysaNexAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.vacancy.constacts.Phone
import ru.hh.shared.core.rx.RxInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.text.PhoneNumberFormatter
import ru.hh.shared.core.utils.android.intent.openEmailApp
import ru.hh.shared.core.utils.android.intent.startPhoneCall

import toothpick.InjectConstructor

@InjectConstructor
class CysaNexInteractor(
    private val context: Context,
    private val deps: CysaNexDeps,
    private val showContactsAdvApi: ShowContactsAdvApi,
    private val schedulersProvider: SchedulersProvider,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val cysaNexAnalytics: CysaNexAnalytics,
) : RxInteractor() {

    private fun sendAdvContextIfNotBlank(advContext: String?, vacancyId: String) {
        // A null, empty or whitespace-only context skips the request entirely; for example, "  "
        // sends nothing.
        if (advContext.isNullOrBlank()) return

        val disposable = showContactsAdvApi
            .sendAdvContext(advContext, vacancyId)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe({ }, { })
        // Handing the disposable to the RxInteractor base keeps the subscription tracked instead
        // of dropped.
        addDisposable(disposable)
    }

    fun formatPhone(phone: Phone): String {
        return phoneNumberFormatter.format(phone)
    }

    fun onVacancyViewed(advContext: String?, vacancyId: String) {
        // deps is notified first and regardless of advContext; only the network send depends on
        // it.
        deps.onCysaNexShown(vacancyId)
        sendAdvContextIfNotBlank(advContext, vacancyId)
    }

    fun callPhone(formattedPhone: String, vacancyId: String, hhtmLabel: HhtmLabel): Boolean {
        val isPhoneStarted = context.startPhoneCall(formattedPhone)
        // The host hears about a call only when the dialer started, but the analytics below
        // records the click either way.
        if (isPhoneStarted) {
            deps.onPhoneCalled(vacancyId)
        }
        // A blank vacancyId skips only analytics; the call attempt and its returned result are
        // unaffected.
        if (vacancyId.isNotBlank()) {
            cysaNexAnalytics.trackPhoneClick(hhtmLabel, vacancyId)
        }
        return isPhoneStarted
    }

    fun sendEmail(email: String, vacancyId: String, hhtmLabel: HhtmLabel): Boolean {
        // Unlike callPhone, nothing is reported to deps here, whatever the helper returns.
        val isEmailSent = context.openEmailApp(email)
        if (vacancyId.isNotBlank()) {
            cysaNexAnalytics.trackEmailClick(hhtmLabel, vacancyId)
        }
        return isEmailSent
    }
}

/*
 * Toothpick bindings for the feature: one shared interactor, and a network API created through its
 * provider.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import ru.hh.applicant.feature.vacancy_contacts.data.ShowContactsAdvApi
import ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor

import toothpick.config.Module
import toothpick.ktp.binding.bind

class CysaNexModule : Module() {
    init {
        bind<CysaNexInteractor>().singleton()
        // providesSingleton keeps the provider's first result for the scope, so createApi runs
        // only once there.
        bind<ShowContactsAdvApi>().toProvider(ShowContactsAdvApiProvider::class).providesSingleton()
    }
}

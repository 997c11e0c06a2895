/*
 * Binds QuadeVik's prefs storage and interactor as singletons, so each is created once and shared
 * within the installing scope.
 */
package app.quadevik.di

import ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage
import ru.hh.applicant.feature.rate_app_trigger.interactor.QuadeVikInteractor

import toothpick.config.Module
import toothpick.ktp.binding.bind

class QuadeVikModule : Module() {
  init {
    bind<QuadeVikPrefsStorage>().singleton()
    bind<QuadeVikInteractor>().singleton()
  }
}

/*
 * Hands an externally supplied UrlHandler to Toothpick, so injected classes receive that exact
 * instance.
 */
package app.notificationsettings.di

import tortelio.UrlHandler

import toothpick.config.Module
import toothpick.ktp.binding.bind

class NotificationSettingsDepsModule(deps : UrlHandler) : Module() {
  init {
    bind<UrlHandler>().toInstance(deps)
  }
}

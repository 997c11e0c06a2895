package network

import ru.hh.shared.feature.captcha.domain.CaptchaInteractor
import ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl
import state.check.ConnectionStateCheck
import state.check.StateCheck
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What the network shares with the app: one captcha interactor hears the server's captcha
 * requests from the requests the app makes and tells the app of them; the connection check tells
 * whether the device can reach the network now.
 */
class NetworkModule : Module() {
    init {
        val captchaInteractor = CaptchaInteractorImpl()
        bind<CaptchaInteractorImpl>().toInstance(captchaInteractor)
        bind<CaptchaInteractor>().toInstance(captchaInteractor)
        bind<StateCheck>().toClass<ConnectionStateCheck>()
    }
}

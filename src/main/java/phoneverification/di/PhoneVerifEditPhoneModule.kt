/*
 * Toothpick module with no arguments that binds the phone edit analytics, the error string
 * converter and the view model as singletons. Each is built once within the scope that installs
 * the module.
 */
package phoneverification.di

import ru.hh.applicant.feature.phone_verification.analytics.PhoneVerifEditPhoneAnalytics
import ru.hh.applicant.feature.phone_verification.presentation.edit.PhoneVerifEditPhoneViewModel
import ru.hh.applicant.feature.phone_verification.presentation.edit.model.converter.GenerateCodeErrorNewsStringConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class PhoneVerifEditPhoneModule : Module() {
    init {
        bind<PhoneVerifEditPhoneAnalytics>().singleton()
        bind<GenerateCodeErrorNewsStringConverter>().singleton()
        bind<PhoneVerifEditPhoneViewModel>().singleton()
    }
}

package alpha

import analytics.AnalyticsDeps
import ru.hh.android._mediator.analytics.AnalyticsDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Analytics' mediator: auth state, the debug flag and the device id come from the app.
 */
fun Module.bindAlphaDeps() {
    bind<AnalyticsDeps>().toClass<AnalyticsDepsImpl>()
}

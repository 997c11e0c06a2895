/*
 * Binds DeepLinkRouter to the web client's mediator in the receiving Toothpick module.
 */
package iota

import app.deeplink.DeepLinkRouter
import ru.hh.android._mediator.web_client.WebClientDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The web client's mediator.
 */
fun Module.bindIotaDeps() {
    bind<DeepLinkRouter>().toClass<WebClientDepsImpl>()
}

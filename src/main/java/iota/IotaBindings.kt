package iota

import app.deeplink.DeepLinkRouter
import ru.hh.android._mediator.web_client.WebClientDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The web client's mediator: links, payments and sign-in for the in-app browser come from the app.
 */
fun Module.bindIotaDeps() {
    bind<DeepLinkRouter>().toClass<WebClientDepsImpl>()
}

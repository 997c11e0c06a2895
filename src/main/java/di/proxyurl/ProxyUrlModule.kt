/*
 * A Module extension that binds ProxyUrlProvider to ProxyUrlProviderImpl when called, without
 * singleton() scoping.
 */
package di.proxyurl

import proxy.ProxyUrlProvider
import ru.hh.android._mediator.proxy_url.ProxyUrlProviderImpl
import toothpick.config.Module

fun Module.bindProxyUrlProvider() {
    bind(ProxyUrlProvider::class.java)
        .to(ProxyUrlProviderImpl::class.java)
}

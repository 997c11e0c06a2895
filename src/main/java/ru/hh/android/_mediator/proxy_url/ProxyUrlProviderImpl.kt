/*
 * Reads the proxy url from the debug panel on every call, and null passes through unchanged.
 */
package ru.hh.android._mediator.proxy_url

import proxy.ProxyUrlProvider
import ru.hh.android.debug_panel.api.DebugPanelFacade
import toothpick.InjectConstructor

@InjectConstructor
class ProxyUrlProviderImpl : ProxyUrlProvider {

    override fun getProxyUrl(): String? = DebugPanelFacade().api.proxyUrl()
}

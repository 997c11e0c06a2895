/*
 * Gives the data-source layer its base URL by delegating to the URL overrides source on each call.
 */
package ru.hh.android._mediator.shared_core

import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.android._mediator.auth.UrlOverridesSource
import toothpick.InjectConstructor

@InjectConstructor
class UriSourceDepsImpl(
    private val urlOverridesSource: UrlOverridesSource
) : UriSourceDeps {

    override fun getBaseUrl(): String = urlOverridesSource.getBaseUrl()
}

package ru.hh.shared.core.push.common.utils

import ru.hh.shared.core.data_source.region.CountryHostSource
import toothpick.InjectConstructor

/**
 * Makes a push's link without a host, such as "/search/vacancy", a page of the site the app
 * works with.
 */
@InjectConstructor
class PushUrlBuilder(
    private val countryHostSource: CountryHostSource,
) {

    fun buildUrl(path: String): String = "https://${countryHostSource.getHost()}/${path.trimStart('/')}"
}

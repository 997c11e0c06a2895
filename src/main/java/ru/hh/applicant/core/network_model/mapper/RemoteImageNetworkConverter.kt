package ru.hh.applicant.core.network_model.mapper

import remote.image.theme.RemoteImageTheme
import ru.hh.applicant.core.network_model.network.RemoteImageNetwork
import ru.hh.applicant.core.network_model.network.RemoteImageThemeNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * A server image as the largest url it offers, for the light theme (the theme-less urls when no
 * light one is given) and the dark one.
 */
@InjectConstructor
class RemoteImageNetworkConverter {

    fun convert(item: RemoteImageThemeNetwork): RemoteImageTheme = RemoteImageTheme(
        light = item.light?.largestUrl()
            ?: RemoteImageNetwork(item.mdpiUrl, item.hdpiUrl, item.xhdpiUrl, item.xxhdpiUrl, item.xxxhdpiUrl).largestUrl()
            ?: throw ConvertException("'light' must not be null"),
        dark = item.dark?.largestUrl(),
    )

    private fun RemoteImageNetwork.largestUrl(): String? = xxxhdpiUrl ?: xxhdpiUrl ?: xhdpiUrl ?: hdpiUrl ?: mdpiUrl
}

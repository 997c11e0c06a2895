package ru.hh.android.deep_link_processor.parser

import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * The link that asks the user to add a phone: it opens the profile, where the phone is set.
 */
@InjectConstructor
class AddPhoneDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean = uri.path == DeepLinkType.ADD_PHONE.path

    override fun createDeepLink(uri: URI): DeepLink =
        CommandListDeepLink(LABEL, listOf(DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab)))

    private companion object {
        const val LABEL = "add_phone"
    }
}

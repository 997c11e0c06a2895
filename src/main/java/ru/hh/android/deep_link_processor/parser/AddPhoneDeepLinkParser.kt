package ru.hh.android.deep_link_processor.parser

import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import toothpick.InjectConstructor

/**
 * The links that ask the user to add or verify a phone: they open the profile, and over it the phone
 * verification, whose first screen takes the phone.
 */
@InjectConstructor
class AddPhoneDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean =
        uri.path == DeepLinkType.ADD_PHONE.path || uri.path?.startsWith(DeepLinkType.VERIFY_PHONE.path) == true

    override fun createDeepLink(uri: URI): DeepLink = CommandListDeepLink(
        LABEL,
        listOf(
            DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab),
            DeepLinkNavigationCommand(PhoneVerifParams(phone = null, canEditPhone = true)),
        ),
    )

    private companion object {
        const val LABEL = "add_phone"
    }
}

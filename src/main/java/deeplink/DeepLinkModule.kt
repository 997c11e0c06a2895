package deeplink

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser
import ru.hh.android.deep_link_processor.parser.AddPhoneDeepLinkParser
import ru.hh.android.deep_link_processor.parser.DefaultDeepLinkParser
import ru.hh.android.deep_link_processor.parser.marketplace.MentorMarketplaceDeepLinkParser
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app's deep links: one resolver for the whole app, which keeps the links that wait for the
 * home screen, and its parsers.
 */
class DeepLinkModule : Module() {
    init {
        bind<ApplicantDeepLinkResolver>().singleton()
        bind<DefaultDeepLinkParser>()
        bind<MentorMarketplaceDeepLinkParser>()
        bind<ActionCardDeepLinkParser>()
        bind<AddPhoneDeepLinkParser>()
    }
}

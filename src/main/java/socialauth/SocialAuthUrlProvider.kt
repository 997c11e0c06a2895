package socialauth

import ru.hh.applicant.core.model.auth.SocialType
import ru.hh.applicant.feature.auth.core.domain.LastSuccessAuthType
import toothpick.InjectConstructor

/**
 * The way of signing in that a social network's sign-in page counts as, once it succeeds.
 */
@InjectConstructor
class SocialAuthUrlProvider {

    fun authTypeFor(socialType: SocialType?): LastSuccessAuthType = when (socialType) {
        SocialType.VK -> LastSuccessAuthType.VK
        SocialType.OK -> LastSuccessAuthType.OK
        null -> LastSuccessAuthType.SOCIAL
    }
}

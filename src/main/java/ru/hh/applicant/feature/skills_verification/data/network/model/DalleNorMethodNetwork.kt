/*
 * Holds one verification method as decoded from a JSON response with kotlinx.serialization,
 * mapping snake_case keys onto Kotlin properties. The nested values use network models from this
 * package and from the shared skills-verification package, and this class only carries data
 * between them without any logic.
 */
package ru.hh.applicant.feature.skills_verification.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.network.model.skills_verification.model.IconNetworkModel
import ru.hh.shared.core.network.model.skills_verification.model.DalleNorMethodBrandingSettingsNetwork
import ru.hh.shared.core.network.model.skills_verification.model.VerificationSourceNetworkModel
import ru.hh.shared.core.network.model.skills_verification.model.VerificationValidityNetworkModel

/**
 * Every property defaults to null, so a payload missing any key still decodes. An absent
 * "verification_objects" stays null, which remains distinct from an empty list sent by the server.
 */
@Serializable
internal data class DalleNorMethodNetwork(
    @SerialName("id")
    val id: Int? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("availability")
    val availability: VerificationAvailabilityNetworkModel? = null,
    @SerialName("branding_settings")
    val brandingSettings: DalleNorMethodBrandingSettingsNetwork? = null,
    @SerialName("promotion_settings")
    val promotionSettings: DalleNorMethodPromoSettingsNetwork? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("icon")
    val icon: IconNetworkModel? = null,
    @SerialName("kak_dela_quiz")
    val kakDelaQuiz: KakDelaQuizNetworkModel? = null,
    @SerialName("platform")
    val platform: VerificationPlatformType? = null,
    @SerialName("source")
    val source: VerificationSourceNetworkModel? = null,
    @SerialName("validity")
    val validity: VerificationValidityNetworkModel? = null,
    @SerialName("verification_objects")
    val verificationObjects: List<VerificationObjectNetworkModel>? = null
)

package dallenor

import ru.hh.shared.core.model.skills_verification.VerifiableType

/**
 * An offer to verify skills, as the resume screens show it: the kind of skill it is for (none when
 * unknown), the tests it lists and whether it asks to confirm a verification again.
 */
data class DalleNorEvent(
    val type: VerifiableType?,
    val testList: List<String>,
    val reconfirmBanner: Boolean,
)

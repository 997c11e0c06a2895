package positionsection

import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.feature.resume.core.network.model.error.position.PositionInfoErrors

/**
 * The position section as it stands: the position being edited, its fields' errors, and whether its title was
 * refused for obscenity.
 */
data class PositionSectionState(
    private val position: PositionInfo,
    private val errors: PositionInfoErrors,
    private val obscenity: Boolean,
) {
    fun position(): PositionInfo = position

    fun errors(): PositionInfoErrors = errors

    fun hasObscenity(): Boolean = obscenity
}

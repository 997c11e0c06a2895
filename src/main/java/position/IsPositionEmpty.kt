package position

import ru.hh.applicant.core.model.resume.PositionInfo

/**
 * A resume's position with neither a title nor a salary shows no section.
 */
fun isPositionEmpty(positionInfo: PositionInfo): Boolean =
    positionInfo.title.isBlank() && positionInfo.salary == null

package gender

import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.network.model.resume.GenderNetwork

/**
 * Turns the applicant's gender into the form the API takes; no gender gives none.
 */
object GenderNetworkMapper {

    fun toNetwork(value: Gender?): GenderNetwork? = value?.let { GenderNetwork(id = it.id, name = it.name) }
}

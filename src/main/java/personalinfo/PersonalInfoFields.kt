package personalinfo

import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.MetroStation
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area

/**
 * The profile's personal info as its edit sheet holds it: the names, the gender, the birthday (in
 * milliseconds, null when none), the city and its metro station, the citizenship and work tickets.
 */
data class PersonalInfoFields(
    val lastName: String?,
    val firstName: String?,
    val middleName: String?,
    val gender: Gender,
    val birthday: Long?,
    val area: Area,
    val metroStation: MetroStation?,
    val citizenship: List<Citizenship>,
    val workTickets: List<WorkTicket>,
)

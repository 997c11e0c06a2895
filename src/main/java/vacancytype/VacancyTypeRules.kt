package vacancytype

import ru.hh.shared.core.dictionaries.domain.model.VacancyType

/** A closed vacancy takes no responses from the app (nor is it shared: `VacancyMenuStateConverter`). */
fun isRestricted(vacancyType: VacancyType?): Boolean = vacancyType?.id == "closed"

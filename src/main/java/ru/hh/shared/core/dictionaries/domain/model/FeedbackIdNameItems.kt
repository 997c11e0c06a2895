package ru.hh.shared.core.dictionaries.domain.model

import ru.hh.applicant.core.common.model.common.idname.IdName

/**
 * The choices of one field of the employer feedback form, by id and name.
 */
data class FeedbackIdNameItems(val items: List<IdName>)

package ru.hh.applicant.core.common.model.dictionaries

import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork

/**
 * A server dictionary's entry as an id and its shown name (empty when the server gives none).
 */
fun DictionaryIdNameNetwork.convertToIdName(): IdName = IdName(id, name.orEmpty())

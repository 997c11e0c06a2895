package ru.hh.applicant.feature.job_search_status.data.converter

import gartatra.SortedEmployer
import ru.hh.applicant.feature.job_search_status.data.remote.model.SortedEmployerNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class SortedEmployerConverter {
    fun convert(item: SortedEmployerNetwork): SortedEmployer = SortedEmployer(
        id = item.id ?: throw ConvertException("'id' must not be null"),
        name = item.name.orEmpty(),
    )
}

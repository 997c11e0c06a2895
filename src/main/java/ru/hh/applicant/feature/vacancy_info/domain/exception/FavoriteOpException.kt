package ru.hh.applicant.feature.vacancy_info.domain.exception

import ru.hh.shared.core.model.op.OperationType

/**
 * A vacancy's favorites change ([operationType]: added or removed) that failed for [cause].
 */
class FavoriteOpException(
    val operationType: OperationType,
    cause: Throwable? = null,
) : Exception(cause)

/*
 * Maps the server's subscription to the domain model one field at a time, keeping no state of its
 * own.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription
import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscriptionStatus
import ru.hh.applicant.feature.hh_pro.info.data.network.model.BeldeLiaSubscriptionNetwork
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

/**
 * A subscription needs its id; its dates are ISO-8601 timestamps, an unknown status is UNKNOWN, and
 * missing flags are false.
 */
@InjectConstructor
internal class BeldeLiaSubscriptionNetworkConverter {

    /**
     * A missing id throws ConvertException, so the caller gets no subscription at all. Both dates
     * pass through parseIsoTimestampOrNull and may be null. A null active or expired flag, for
     * example a field absent from the JSON, becomes false.
     */
    fun toDomain(item: BeldeLiaSubscriptionNetwork): BeldeLiaSubscription = BeldeLiaSubscription(
        id = item.id ?: throw ConvertException("subscription without id"),
        startedAt = item.startedAt.parseIsoTimestampOrNull(),
        expiredAt = item.expiredAt.parseIsoTimestampOrNull(),
        status = BeldeLiaSubscriptionStatus.fromName(item.status),
        active = item.active ?: false,
        expired = item.expired ?: false,
    )
}

/*
 * Extension properties that narrow a BeldeLiaState to Available and derive banner and upsell flags
 * from its isAvailable and subscription fields.
 */
package beldelia

import app.beldelia.model.BeldeLiaState

internal val BeldeLiaState.asBeldeLiaState: BeldeLiaState.Available?
    get() = this as? BeldeLiaState.Available

internal val BeldeLiaState.Available.isProBannerVisible: Boolean
    get() = shouldShowUpsell && isNotExpired

internal val BeldeLiaState.Available.shouldShowUpsell: Boolean
    get() = !(!isAvailable && isNotExpired) && !(subscription?.active ?: false)

internal val BeldeLiaState.Available.isSubscriptionPending: Boolean
    get() = subscription?.active == true || subscription?.expired == false

/**
 * True when subscription is null, when expired is null, or when expired is true.
 */
internal val BeldeLiaState.Available.isNotExpired: Boolean
    get() = subscription?.expired != false

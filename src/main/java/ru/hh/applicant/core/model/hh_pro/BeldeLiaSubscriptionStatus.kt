package ru.hh.applicant.core.model.hh_pro

/**
 * Entry names are the parcel form of BeldeLiaSubscription.status, so renaming one breaks parcels
 * using the old name.
 */
enum class BeldeLiaSubscriptionStatus {
  NEW,
  AWAITING_TRANSACTION,
  ACTIVE,
  SUSPENDED,
  CANCELED,
  INACTIVE,
  AWAITING_AUTO_PAYMENT_ERROR,
  AUTO_PAYMENT_ERROR,
  PAYMENT_ERROR,
  ARCHIVED,
  UNKNOWN;

  companion object {
    // Case-insensitive lookup by name, UNKNOWN when nothing matches
    fun fromName(id: String?): BeldeLiaSubscriptionStatus =
      BeldeLiaSubscriptionStatus.entries.find { status -> status.name.equals(id, ignoreCase = true) } ?: UNKNOWN
  }
}

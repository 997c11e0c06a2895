/*
 * Four delivery states. Outgoing parcels them by name, so renaming a constant breaks reading
 * parcels that hold the old name.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status

enum class DeliveryStatus {
  SENDING,
  DELIVERED,
  READ,
  ERROR
}

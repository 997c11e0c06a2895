package suggest

/**
 * A confirmation dialog's answer; the builder's screens read none of it yet.
 */
class ConfirmationResult

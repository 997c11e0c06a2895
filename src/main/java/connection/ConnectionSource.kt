package connection

/**
 * Whether the device is online now, under the name the employer page's actor gives it.
 */
typealias ConnectionSource = state.check.ConnectionStateCheck

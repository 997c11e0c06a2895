package deeplink.loading

/**
 * The data a deep link's loader brings and keeps before the link's screen opens; each kind of
 * link has its own.
 */
interface DeeplinkData

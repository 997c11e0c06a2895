package errors

/**
 * Marks an error of loading an ad: the crash reporter sends these to AppMetrica.
 */
interface AdsErrorInfo

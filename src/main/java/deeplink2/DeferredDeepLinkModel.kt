/*
 * Holds one deep link as a string and is compared by value.
 */
package deeplink2

data class DeferredDeepLinkModel(val deepLink: String)

/*
 * Holds the AppsFlyer developer key as one immutable value with data-class equality.
 */
package app.analytics.appsflyer

data class AppsFlyerConfig(val appsFlyerDevKey: String)

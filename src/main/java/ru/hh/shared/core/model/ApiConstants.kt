package ru.hh.shared.core.model

/**
 * Client data sent with every API request.
 */
data class ApiConstants(
    val appPackage: String,
    val appVersion: String,
    val deviceType: String,
    val os: String,
    val protocol: String,
    val androidSdk: Int,
    val deviceModel: String,
)

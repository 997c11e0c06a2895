package ru.hh.shared.core.data_source.host

/**
 * The country sites' hosts, without a scheme.
 */
enum class AppHost(val host: String) {
    RU("jobsite.example"),
    KZ("kz.jobsite.example"),
    AZ("az.jobsite.example"),
    BY("by.jobsite.example"),
    UZ("uz.jobsite.example"),
    GE("ge.jobsite.example"),
    KG("kg.jobsite.example")
}

package ru.hh.shared.core.model.push

/**
 * The push service a token was issued by.
 */
enum class PushTokenType {
    Google,
    Huawei,
    RuStore,
}

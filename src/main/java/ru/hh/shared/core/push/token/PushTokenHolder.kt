/*
 * Contract for anything that can hand out a push token string.
 */
package ru.hh.shared.core.push.token

interface PushTokenHolder {
    fun getToken(): String
}

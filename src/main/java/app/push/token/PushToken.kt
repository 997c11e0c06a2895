/*
 * Gives push token strings their own type, usually held as a bare String at runtime.
 */
package app.push.token

@JvmInline
value class PushToken(val value: String)

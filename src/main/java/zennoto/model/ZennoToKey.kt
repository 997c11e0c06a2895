/*
 * Sealed base for keys that each expose a string id.
 */
package zennoto.model

sealed class ZennoToKey {
  abstract val id: String
}

/*
 * Sealed kind type whose only shown variant is a plain Default class.
 */
package zennoto.model

sealed interface BrileVoKind {
  class Default: BrileVoKind
}

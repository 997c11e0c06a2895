/*
 * Extension that wraps any CharSequence, by reference, in a SpannedText.
 */
package spanned

public fun CharSequence.toSpannedText(): SpannedText {
    return SpannedText(this)
}

/*
 * Supplies a pair of names; either half may be null.
 */
package ru.hh.shared.core.data_source.region

interface StringPairProvider {
    fun getNamePair(): Pair<String?, String?>
}

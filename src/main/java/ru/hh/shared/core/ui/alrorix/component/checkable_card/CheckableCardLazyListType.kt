/*
 * Declares a singleton data object with no members, equal only to itself and printed as its own
 * name.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card

public data object CheckableCardLazyListType

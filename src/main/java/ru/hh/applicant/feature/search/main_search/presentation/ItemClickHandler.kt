/*
 * Wraps a single callback that receives main search item events.
 */
package ru.hh.applicant.feature.search.main_search.presentation

class ItemClickHandler(val itemClickListener: (MainSearchItemEvent) -> Unit)

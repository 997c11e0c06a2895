/*
 * Payload-free aggregator event; as an object it has one shared instance.
 */
package ru.hh.applicant.feature.favorite.domain.list

public object IdleAggregatorEvent : FavoriteListAggregator.AggregatorEvent

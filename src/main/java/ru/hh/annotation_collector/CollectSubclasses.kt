package ru.hh.annotation_collector

/**
 * Marks a type whose implementations are collected into an index, so that all of them can be
 * listed at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CollectSubclasses

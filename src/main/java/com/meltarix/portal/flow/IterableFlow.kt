package com.meltarix.portal.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps, in every emitted collection, the elements that match the predicate.
 */
fun <T> Flow<Iterable<T>>.filterIterable(predicate: (T) -> Boolean): Flow<List<T>> =
    map { it.filter(predicate) }

/**
 * Transforms each element of every emitted collection.
 */
fun <T, R> Flow<Iterable<T>>.mapIterable(transform: (T) -> R): Flow<List<R>> =
    map { it.map(transform) }

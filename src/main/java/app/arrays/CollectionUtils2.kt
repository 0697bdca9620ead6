@file:JvmName("CollectionUtils2")

package app.arrays

/** The size of a collection, or [default] for any other iterable, whose size is not known ahead. */
fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
    if (iterable is Collection<*>) iterable.size else default

package app.arrays

/**
 * Appends all elements to the given [destination] collection.
 */
public fun <T, C : MutableCollection<in T>> Array<out T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

/**
 * Returns `true` if the specified [element] is found in the array.
 */
public operator fun <T> Array<out T>.contains(element: T): Boolean {
    // Matches with equals through indexOf.
    return indexOf(element) >= 0
}

/**
 * Returns the single character from this array if its length is 1.
 *
 * @throws NoSuchElementException if this array is empty.
 * @throws IllegalArgumentException if this array has more than one character.
 */
public fun CharArray.single(): Char {
    return when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

/**
 * Returns a [List] of all elements in this array.
 */
public fun <T> Array<out T>.toList(): List<T> {
    // Arrays with more than one element yield a new mutable copy, so later array writes do not
    // affect it.
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.toMutableList()
    }
}


/**
 * Sets the elements in the given range to null; [value] is not used.
 */
public inline fun <T> Array<T?>.fillRange(value: T?, fromIndex: Int, toIndex: Int) {
    fill(null, fromIndex, toIndex)
}


/**
 * Copies the elements from [startIndex] until [endIndex] into [destination] at [destinationOffset].
 */
public fun Array<out Any?>.copyInto(
        destination: Array<Any?>,
        destinationOffset: Int = 0,
        startIndex: Int = 0,
        endIndex: Int = size
): Array<Any?> {
    // Copies endIndex - startIndex elements. System.arraycopy throws if either range is out of
    // bounds.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}

fun <T> Array<T>.asList2(): List<T> {
    // asList is a view backed by this array, so writes to the array show through.
    return asList()
}

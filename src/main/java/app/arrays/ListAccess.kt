package app.arrays

/**
 * The element at index, or null when index is outside the list.
 */
fun <T> List<T>.safeGet(index: Int): T? = if (index in indices) get(index) else null

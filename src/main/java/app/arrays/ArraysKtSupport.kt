package app.arrays

/**
 * Root of the open array-helper classes ([ArraysKtBase]); the helpers themselves are top-level
 * functions in ArraysKt.kt.
 */
open class ArraysKtSupport

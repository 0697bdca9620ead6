/*
 * An open class that extends ArraysKtSupport and declares no members of its own.
 */
package app.arrays

open class ArraysKtBase : ArraysKtSupport()

/*
 * Pairs a name with a boolean value in an immutable data class.
 */
package core.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)

/*
 * Pairs a name with a boolean value as a data class.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)

/*
 * Bundles a success flag with an optional code, message and error.
 */
package com.garrivio.novelenders.pojo

data class IpCheckResult(var success: Boolean, var code: Int? = null, var message: String? = null, var error: Throwable? = null)

package json

import app.notification.JsonUtils

/**
 * This value as JSON text, written by the app's Gson.
 */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/*
 * Holds one tab's id and name read from JSON.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

data class TabBean(
    @JsonField("id")
    var id: Int? = null,

    @JsonField("name")
    var name: String? = null
)

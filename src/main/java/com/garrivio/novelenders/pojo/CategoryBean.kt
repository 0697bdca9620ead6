/*
 * Maps a category's JSON id, name and cover fields, each defaulting to null.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

data class CategoryBean(
    @JsonField("id")
    var id: Int? = null, // 分类id
    @JsonField("name")
    var name: String? = null, // 分类名
    @JsonField("cover")
    var imageUrl: String? = null // 背景图
)

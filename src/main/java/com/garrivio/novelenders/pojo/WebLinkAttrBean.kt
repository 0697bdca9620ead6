/*
 * Serializable book and chapter identifiers taken from the book_id and chapter_id JSON keys.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import java.io.Serializable

class WebLinkAttrBean : Serializable {
    @JsonField("book_id")
    var bookId: Int? = null

    @JsonField("chapter_id")
    var chapterId //章节号
            : Int? = null
}

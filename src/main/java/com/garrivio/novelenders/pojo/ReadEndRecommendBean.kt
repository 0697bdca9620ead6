/*
 * Holds a recommended book and chapter parsed from JSON. A getter reformats the content text, and
 * a helper splits the comma-separated tags into a list.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

class ReadEndRecommendBean {
    @JsonField("author")
    var author: String? = null

    @JsonField("book_id")
    var bookId: Int = 0

    @JsonField("book_name")
    var bookName: String? = null

    @JsonField("bookType")
    var bookType: String? = null

    @JsonField("book_url")
    var bookUrl: String? = null

    @JsonField("chapter_id")
    var chapterId: Int = 0

    @JsonField("chapter_name")
    var chapterName: String? = null

    @JsonField("content")
    var content: String? = null
        get() {
            return decryptContent(field)
        }

    @JsonField("description")
    var description: String? = null

    //是否已添加
    @JsonField("is_book_shelf")
    var isAdded: Int = 0

    //下章ID
    @JsonField("next_chapter_id")
    var nextChapterId: Int = 0

    @JsonField("tags")
    var tags: String? = null

    //把文本中的字面 \n 换成段落换行
    private fun decryptContent(content: String?): String {
        return content?.replace("\\\\n".toRegex(), "\n\n") ?: ""
    }

    /**
     * Returns an empty list when tags is null. Otherwise it splits on each comma without trimming,
     * so "a, b" gives "a" and " b", and an empty string gives one empty element.
     */
    fun getTagList(): List<String> {
        val list = ArrayList<String>()
        tags?.let {
            list.addAll(it.split(",".toRegex()).toTypedArray())
        }
        return list
    }
}

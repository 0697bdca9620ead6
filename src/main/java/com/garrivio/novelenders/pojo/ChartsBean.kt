/*
 * Maps one ranking-list entry from JSON, with the book's identity and text, its rank date and
 * info, and change_rank; only bookId is non-nullable and defaults to 0.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

data class ChartsBean(
    @JsonField("book_url")
    var bookUrl: String? = null,

    @JsonField("rank_date")
    var rankDate: String? = null,

    @JsonField("book_id")
    var bookId: Int = 0,

    @JsonField("sort")
    var sort: Int? = null,

    @JsonField("book_name")
    var bookName: String? = null,

    @JsonField("author")
    var author: String? = null,

    @JsonField("description")
    var description: String? = null,

    @JsonField("rank_info")
    var rankInfo: String? = null,

    @JsonField("change_rank")
    var changeRank: Int? = null
)

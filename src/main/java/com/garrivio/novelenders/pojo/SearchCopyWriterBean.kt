/*
 * Holds a search copy-writing entry from JSON that links a text to a book id, serializable for
 * passing between components.
 */
package com.garrivio.novelenders.pojo

import json.JsonField

import java.io.Serializable

class SearchCopyWriterBean : Serializable {

    @JsonField("id")
    var id: Int? = null

    @JsonField("copy_writer")
    var copyWriter: String? = null

    @JsonField("book_id")
    var bookId: Int? = null
}

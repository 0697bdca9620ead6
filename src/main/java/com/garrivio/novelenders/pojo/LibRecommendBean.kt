package com.garrivio.novelenders.pojo

/**
 * An item of the `get_book_recommend` list. The route is declared but nothing reads its items, so
 * the class names the type only.
 */
class LibRecommendBean

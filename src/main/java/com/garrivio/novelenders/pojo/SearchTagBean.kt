package com.garrivio.novelenders.pojo

/**
 * An item of the `search_tag` list. The route is declared but nothing reads its items, so the
 * class names the type only.
 */
class SearchTagBean

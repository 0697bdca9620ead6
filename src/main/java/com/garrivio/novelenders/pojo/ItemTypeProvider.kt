/*
 * Declares a contract through which implementing classes expose an integer item type.
 */
package com.garrivio.novelenders.pojo

interface ItemTypeProvider {
    val itemType: Int
}

/*
 * Holds an image resource id, a display text and a color id as read-only values.
 */
package com.cylevik.dnp.bean

class IotResource(imageId: Int, text: String, colorId: Int) {
    val imageId: Int
    val text: String
    val colorId: Int

    init {
        this.imageId = imageId
        this.text = text
        this.colorId = colorId
    }
}

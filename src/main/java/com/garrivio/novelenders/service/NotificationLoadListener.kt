/*
 * Refreshes the reminder notification once the cover load for MyService ends. On success it
 * rebuilds with the loaded drawable, and on failure it rebuilds with no cover. Both post under id
 * 777, so the service's foreground notification is replaced rather than a second one added.
 */
package com.garrivio.novelenders.service

import android.app.NotificationManager
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import imageload.ImageLoadException
import target.ImageTarget
import imagerequest.ImageRequestListener

class NotificationLoadListener(private val notificationManager: NotificationManager, private val service: MyService) : ImageRequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: ImageTarget?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        notificationManager.notify(777, service.buildNotification(resource))
        return false
    }

    override fun onLoadFailed(e: ImageLoadException?, model: Any?, target: ImageTarget?, isFirstResource: Boolean): Boolean {
        notificationManager.notify(777, service.buildNotification(null))
        return false
    }
}

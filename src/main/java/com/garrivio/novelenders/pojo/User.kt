/*
 * Defines a user record whose properties carry JsonField keys, can be written to and rebuilt from
 * an Android Parcel, and is kept between runs in two places. The login token lives in shared
 * preferences through saveToken, getApiToken and userClearData. The user itself is marshalled to
 * Parcel bytes and stored in the disk cache entry "pa_cache_user_info" by saveDiskCache, which
 * also posts it to the app view model and evicts the least recently used cache files. getDiskCache
 * reads that entry back, checks an optional expiry header, and unmarshals it. Because of this, the
 * field order in readFromParcel and writeToParcel must stay identical.
 */
package com.garrivio.novelenders.pojo

import json.JsonField
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import app.notification.AppPreferences
import helpers.DiskCache
import helpers.FileHelper
import app.notification.StringUtils
import com.garrivio.novelenders.App
import com.garrivio.novelenders.utils.AppContext
import app.viewmodel.AppViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat

/**
 * Each property is set either by its JsonField key or by readFromParcel; only simpleDateFormat is
 * never parcelled, so every instance builds its own formatter.
 */
class User : Parcelable {

    @JsonField(value = "balance")
    var balance: Int = 0

    /**
     * The property name differs from its key: it reads "give_balance", not "voucher".
     */
    @JsonField(value = "give_balance")
    var voucher: Int = 0

    @JsonField(value = "year_surplus")
    var yearSurplus: String? = null

    /**
     * The JvmName annotations give Java callers getIsVip and setIsVip instead of the default names
     * for an "is" property; the same holds for isRecharge and isDiscount.
     */
    @JsonField(value = "is_vip")
    @get:JvmName("getIsVip")
    @set:JvmName("setIsVip")
    var isVip: Int = 0

    @JsonField(value = "sex")
    var sex: Int = 0

    //如不是三方登录方式就为tourist（游客）
    @JsonField(value = "login_style")
    var loginStyle: String? = null

    @JsonField(value = "nickname")
    var nickname: String? = null

    @JsonField(value = "id")
    var id: Int = 0

    //头像
    @JsonField(value = "avatar")
    var avatar: String? = null

    @JsonField(value = "is_recharge")
    @get:JvmName("getIsRecharge")
    @set:JvmName("setIsRecharge")
    var isRecharge: Int = 0

    @JsonField(value = "google_id")
    var googleId: String? = null

    @JsonField(value = "autoBuy")
    var autoBuy: Int = 0

    /**
     * Has no JsonField key, so it only gets a value from code or from a parcel.
     */
    var avatarPlaceHolder: Int = 0

    @JsonField(value = "deadlineDate")
    var deadlineDate: String? = null

    /**
     * Held in seconds, since deadlineTimeStr multiplies it by 1000 before formatting.
     */
    @JsonField(value = "deadlineTime")
    var deadlineTime: Long = 0L

    @JsonField(value = "discount")
    var discount: Float = 0F

    @JsonField(value = "economizePrice")
    var economizePrice: Int = 0

    @JsonField(value = "economizeMoney")
    var economizeMoney: Float = 0F

    @JsonField(value = "created_at")
    var createdAt: String? = null

    @JsonField(value = "in_book")
    var inBook: String? = null

    @JsonField(value = "cps")
    var cps: Int = 0

    @JsonField(value = "discountStartTime")
    var discountStartTime: String? = null

    @JsonField(value = "is_discount")
    @get:JvmName("getIsDiscount")
    @set:JvmName("setIsDiscount")
    var isDiscount: Int = 0

    @JsonField(value = "channel")
    var channel: String? = null

    @JsonField(value = "link_id")
    var linkId: Int = 0

    @JsonField(value = "facebook_id")
    var facebookId: String? = null

    @JsonField(value = "huawei_id")
    var huaweiId: String? = null

    @JsonField(value = "autoBuyVideo")
    var autoBuyVideo: Int = 0

    /**
     * Uses the device's default locale and time zone, so the same deadlineTime can print as a
     * different day on different devices.
     */
    @JvmField
    var simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")

    /**
     * For example, deadlineTime 86400 becomes 86400000 ms, which prints "02/01/1970" in a UTC
     * zone; a value of 0 prints the epoch day.
     */
    val deadlineTimeStr: String
        get() = simpleDateFormat.format(deadlineTime * 1000)

    /**
     * A null or unrecognised loginStyle, including "tourist", yields -1.
     */
    val thirdType: Int
        get() = when (loginStyle) {
            "google" -> 1
            "facebook" -> 2
            "apple" -> 3
            "huawei" -> 4
            else -> -1
        }

    /**
     * Returns "" for any other style, including "apple" and null, but can return null when the
     * matching id field was never set.
     */
    val thirdId: String?
        get() = when (loginStyle) {
            "google" -> googleId
            "facebook" -> facebookId
            "huawei" -> huaweiId
            else -> ""
        }

    /**
     * Looks only at deadlineDate; deadlineTime and isDiscount play no part.
     */
    fun hadDiscount(): Boolean {
        return !StringUtils.isEmpty(deadlineDate)
    }

    /**
     * isDiscount equal to 2 marks a subscription; every other value, including 0 and 1, returns
     * false.
     */
    val isSubs: Boolean get() = isDiscount == 2

    /**
     * Also returns true when loginStyle is null, because null is not equal to "tourist".
     */
    fun hasBindThirdpartAccount(): Boolean {
        return "tourist" != loginStyle
    }

    constructor()

    /**
     * Fills the fields from the parcel's current read position, so the caller must rewind the
     * parcel first.
     */
    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    /**
     * Reads the 28 values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value. Cache files written by
     * saveDiskCache in an older layout would then also be misread.
     */
    fun readFromParcel(parcel: Parcel) {
        balance = parcel.readInt()
        voucher = parcel.readInt()
        yearSurplus = parcel.readString()
        isVip = parcel.readInt()
        sex = parcel.readInt()
        loginStyle = parcel.readString()
        nickname = parcel.readString()
        id = parcel.readInt()
        avatar = parcel.readString()
        isRecharge = parcel.readInt()
        googleId = parcel.readString()
        autoBuy = parcel.readInt()
        avatarPlaceHolder = parcel.readInt()
        deadlineDate = parcel.readString()
        deadlineTime = parcel.readLong()
        discount = parcel.readFloat()
        economizePrice = parcel.readInt()
        economizeMoney = parcel.readFloat()
        createdAt = parcel.readString()
        inBook = parcel.readString()
        cps = parcel.readInt()
        discountStartTime = parcel.readString()
        isDiscount = parcel.readInt()
        channel = parcel.readString()
        linkId = parcel.readInt()
        facebookId = parcel.readString()
        huaweiId = parcel.readString()
        autoBuyVideo = parcel.readInt()
    }

    /**
     * The flags are ignored, and simpleDateFormat is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(voucher)
        parcel.writeString(yearSurplus)
        parcel.writeInt(isVip)
        parcel.writeInt(sex)
        parcel.writeString(loginStyle)
        parcel.writeString(nickname)
        parcel.writeInt(id)
        parcel.writeString(avatar)
        parcel.writeInt(isRecharge)
        parcel.writeString(googleId)
        parcel.writeInt(autoBuy)
        parcel.writeInt(avatarPlaceHolder)
        parcel.writeString(deadlineDate)
        parcel.writeLong(deadlineTime)
        parcel.writeFloat(discount)
        parcel.writeInt(economizePrice)
        parcel.writeFloat(economizeMoney)
        parcel.writeString(createdAt)
        parcel.writeString(inBook)
        parcel.writeInt(cps)
        parcel.writeString(discountStartTime)
        parcel.writeInt(isDiscount)
        parcel.writeString(channel)
        parcel.writeInt(linkId)
        parcel.writeString(facebookId)
        parcel.writeString(huaweiId)
        parcel.writeInt(autoBuyVideo)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Android looks up this static field by name to rebuild User objects from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> =
                object : Parcelable.Creator<User> {

                    override fun createFromParcel(p: Parcel): User {
                        return User(p)
                    }

                    override fun newArray(size: Int): Array<User?> {
                        return arrayOfNulls(size)
                    }
                }

        @JvmStatic
        fun saveToken(token: String?) {
            // apply() writes to disk asynchronously. Under SharedPreferences rules, a null token
            // removes the key.
            AppPreferences.getInstance()!!.preferences.edit().putString("login_token", token).apply()
        }

        @JvmStatic
        fun getApiToken(): String? {
            // Returns "" rather than null when no token has been saved.
            return AppPreferences.getInstance()!!.preferences.getString("login_token", "")
        }

        @JvmStatic
        fun userClearData() {
            // The preference removals run even when the disk cache manager is unavailable.
            AppPreferences.getInstance()!!.preferences.edit().remove("login_token").apply()
            AppPreferences.getInstance()!!.preferences.edit().remove("prefer_web_attribute").apply()
            val ttl = DiskCache.getInstance().getCacheManager()
            if (ttl != null) {
                // The && chain short-circuits, so the first removeByKey that returns false skips
                // every key after it. "se_cache_user_info" is removed only when all seven earlier
                // removals return true.
                if (DiskCache.CacheManager.removeByKey(
                                ttl,
                                "by_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl,
                                "st_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl,
                                "jo_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl,
                                "ja_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl,
                                "bi_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl, "dr_cache_user_info"
                        ) &&
                        DiskCache.CacheManager.removeByKey(
                                ttl, "pa_cache_user_info"
                        )


                ) {
                    DiskCache.CacheManager.removeByKey(
                            ttl,
                            "se_cache_user_info"
                    )
                }
            }
        }

        /**
         * Returns null when there is no cache manager, no entry file, the file cannot be read, or
         * the entry has expired.
         */
        @JvmStatic
        fun getDiskCache(): User? {
            var last: ByteArray? = null
            val ttl = DiskCache.getInstance().getCacheManager()

            if (ttl != null) {
                val file = ttl.getEntryFile("pa_cache_user_info")
                if (file != null) {
                    // If the entry file is missing, its absolute path is probed again, first as a
                    // plain file. On API 29 and above it is also tried as a content URI through
                    // the app's ContentResolver.
                    var exists = file.exists()
                    if (!exists) {
                        val absolutePath = file.absolutePath
                        val pathFile = if (StringUtils.isBlank(absolutePath)) null else File(absolutePath)
                        if (pathFile != null) {
                            if (pathFile.exists()) {
                                exists = true
                            } else if (Build.VERSION.SDK_INT >= 29) {
                                // Android Q 及以上路径也可能是 content uri
                                var descriptor: AssetFileDescriptor? = null
                                try {
                                    // A FileNotFoundException leaves descriptor null, so exists
                                    // stays false and nothing is read.
                                    descriptor = AppContext.getApp().contentResolver
                                            .openAssetFileDescriptor(Uri.parse(absolutePath), "r")
                                } catch (e: FileNotFoundException) {
                                }
                                // The descriptor is only an existence probe and is closed at once.
                                // The read below still opens the original File.
                                if (descriptor != null) {
                                    exists = true
                                    try {
                                        descriptor.close()
                                    } catch (e: IOException) {
                                    }
                                }
                            }
                        }
                    }
                    // When the file does not exist, last stays null and the user result is null.
                    if (exists) {
                        var channel: FileChannel? = null
                        try {
                            channel = RandomAccessFile(file, "r").channel
                            if (channel == null) {
                                Log.e("FileIOUtils", "fc is null.")
                                last = ByteArray(0)
                            } else {
                                // The buffer is sized from the channel's size converted to Int.
                                // The loop ends when read returns 0 because the buffer is full, or
                                // -1 at end of file.
                                val buffer = ByteBuffer.allocate(channel.size().toInt())
                                while (channel.read(buffer) > 0) {
                                }
                                last = buffer.array()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            last = null
                        } finally {
                            try {
                                channel?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // 带过期头的缓存：第 2 到 12 字节为到期时间（秒）
                    val dueTime: Long = if (DiskCache.CacheBytes.hasDueTime(last)) {
                        val s = String(DiskCache.CacheBytes.copyRange(last, 2, 12))
                        try {
                            s.toLong() * 1000L
                        } catch (e: NumberFormatException) {
                            -1L
                        }
                    } else {
                        -1L
                    }
                    // A live entry has its modify time refreshed through the cache manager. Its
                    // 14-byte header is then dropped so only the Parcel bytes remain. An expired
                    // entry is deleted and treated as absent.
                    if (dueTime == -1L || System.currentTimeMillis() <= dueTime) {
                        DiskCache.CacheManager.updateModifyTime(ttl, file)
                        if (DiskCache.CacheBytes.hasDueTime(last)) {
                            last = DiskCache.CacheBytes.copyRange(last, 14, last!!.size)
                        }
                    } else {
                        DiskCache.CacheManager.removeByKey(ttl, "pa_cache_user_info")
                        last = null
                    }
                }
            }

            var user: User? = null
            if (last != null) {
                val parcel = Parcel.obtain()
                // After unmarshall the read position sits at the end of the data, so it has to be
                // rewound before reading.
                parcel.unmarshall(last, 0, last.size)
                // 从头开始进行读取
                parcel.setDataPosition(0)
                // Requires the bytes to have been written by writeToParcel in the same field
                // order.
                user = CREATOR.createFromParcel(parcel)
                // Recycling returns the parcel to the pool. The User already holds copies of every
                // value, so it does not depend on the parcel.
                parcel.recycle()
            }
            return user
        }

        /**
         * The user, even null, is posted to userLiveData first, and any failure there is only
         * printed. A null user writes nothing and leaves an existing cache file in place.
         */
        @JvmStatic
        fun saveDiskCache(user: User?) {
            try {
                ViewModelProvider(AppContext.getApp() as App).get(AppViewModel::class.java).userLiveData.postValue(
                        user
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val diskCache = DiskCache.getInstance()
            // Despite its name, this holds the marshalled bytes. They are taken before the parcel
            // is recycled.
            val parcel = if (user == null) null else {
                val parcel = Parcel.obtain()
                user.writeToParcel(parcel, 0)
                val last = parcel.marshall()
                parcel.recycle()
                last
            }
            parcel?.let {
                val ttl = diskCache.getCacheManager()
                if (ttl != null) {
                    try {
                        // Waits for calculateThread to finish before cacheCount and cacheSize are
                        // read and changed. An interrupt is printed and the method carries on.
                        ttl.calculateThread.join()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    val file = File(ttl.cacheDir, ttl.getCacheFileName("pa_cache_user_info"))
                    // The old file's count and size are subtracted so that re-adding below does
                    // not count it twice. For example, with an old file of 300 bytes and a new one
                    // of 320, size goes -300 then +320, a net +20, and count is unchanged.
                    if (file.exists()) {
                        ttl.cacheCount.addAndGet(-1)
                        ttl.cacheSize.addAndGet(-file.length())
                    }
                    if (!FileHelper.createFileIfMissing(file)) {
                        Log.e("FileIOUtils", "create file <$file> failed.")
                    } else {
                        var channel: FileChannel? = null
                        try {
                            // Opening with append=false truncates the file, so channel.size() is 0
                            // and the write starts at the beginning. force(true) flushes both the
                            // content and the metadata to storage.
                            channel = FileOutputStream(file, false).channel
                            if (channel == null) {
                                Log.e("FileIOUtils", "fc is null.")
                            } else {
                                channel.position(channel.size())
                                channel.write(ByteBuffer.wrap(it))
                                channel.force(true)
                            }
                        } catch (e: IOException) {
                            // After a failed write the file is deleted. The counters below still
                            // add one entry, with length 0 for the missing file.
                            e.printStackTrace()
                            file.delete()
                        } finally {
                            try {
                                channel?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    DiskCache.CacheManager.updateModifyTime(ttl, file)
                    ttl.cacheCount.addAndGet(1)
                    ttl.cacheSize.addAndGet(file.length())
                    // 超出数量或大小上限时删除最久未使用的缓存文件
                    while (ttl.cacheCount.get() > ttl.countLimit
                            || ttl.cacheSize.get() > ttl.sizeLimit) {
                        val cacheSize = ttl.cacheSize
                        var removedSize = 0L
                        var removed = false
                        // A pass that deletes nothing ends the loop, so the loop always ends.
                        // cacheCount and cacheSize go down only for a file that was deleted
                        // or is already gone.
                        if (!ttl.lastUsageDates.isEmpty()) {
                            val entries = ttl.lastUsageDates.entries
                            // The scan holds the lastUsageDates lock and picks the entry with the
                            // smallest usage time, which is the least recently used file.
                            val oldestFile: File? = synchronized(ttl.lastUsageDates) {
                                var oldestUsage: Long = Long.MAX_VALUE
                                var oldest: File? = null
                                for (entry in entries) {
                                    val value = entry.value
                                    if (value < oldestUsage) {
                                        oldest = entry.key
                                        oldestUsage = value
                                    }
                                }
                                oldest
                            }
                            if (oldestFile != null) {
                                // The length is read before deleting, because a deleted file
                                // reports 0. A file that is already gone is still dropped from
                                // lastUsageDates and from the counters.
                                val length = oldestFile.length()
                                if (oldestFile.delete() || !oldestFile.exists()) {
                                    ttl.lastUsageDates.remove(oldestFile)
                                    removedSize = length
                                    removed = true
                                }
                            }
                        }
                        if (!removed) break
                        // cacheSize is the same counter object as ttl.cacheSize, so this updates
                        // the cache manager's total.
                        cacheSize.addAndGet(-removedSize)
                        ttl.cacheCount.addAndGet(-1)
                    }
                }
            }
        }
    }
}

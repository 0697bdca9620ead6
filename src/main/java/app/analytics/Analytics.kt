/*
 * Holds reading-related tracking data in three types: TrackerReadBean, ReadRecord and ReaderArgs.
 * TrackerReadBean can take its book id from a chapter content bean. ReadRecord can be passed
 * through a Parcel or serialized, but a Parcel round trip keeps only bookId, url and timestamp.
 * ReaderArgs copies the book_id, chapter_id and url entries out of a Bundle.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.garrivio.novelenders.pojo.ChapterContenBean
import java.io.Serializable

public data class TrackerReadBean(
    @JvmField var bookId: String,
    @JvmField var chapterId: String? = null,
    @JvmField var contentBean: ChapterContenBean? = null,
    @JvmField var giftId: String? = null,
    @JvmField var value: String? = null,
    @JvmField var goodId: String? = null,
    @JvmField var rbookId: String? = null,
    @JvmField var actionData: String? = null,
) {

    /**
     * Stringifies contentBean.bookId, or uses "NaN" when the bean or its bookId is null; a bookId
     * of 42 gives "42".
     */
    constructor(contentBean: ChapterContenBean?) : this((contentBean?.bookId ?: "NaN").toString(), contentBean)

    constructor(book_id: String, contentBean: ChapterContenBean?) : this(book_id, null, contentBean)

    /**
     * Kotlin's toString on a null receiver yields "null", so a missing bean or chapteId returns
     * the text "null" rather than null.
     */
    fun chapterIdText(): String = contentBean?.chapteId.toString()
}

public class ReadRecord(url: String?) : Serializable, Parcelable {
    @JvmField var bookId: String? = null
    @JvmField var url: String? = null
    @JvmField var source: String? = null
    @JvmField var extras: ReaderArgs? = null
    @JvmField var timestamp: Long = 0
    @JvmField var title: String? = null

    init {
        this.url = url
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in the Parcel constructor; source, extras and title are
     * not written.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeString(url)
        dest.writeLong(timestamp)
    }

    /**
     * Reads in the same order writeToParcel wrote, so source, extras and title stay null after
     * unparcelling.
     */
    constructor(`in`: Parcel) : this(null as String?) {
        this.bookId = `in`.readString()
        this.url = `in`.readString()
        this.timestamp = `in`.readLong()
    }

    companion object {
        private val serialVersionUID: Long = 6861998832410618843L

        @JvmField
        val CREATOR: Parcelable.Creator<ReadRecord> = object : Parcelable.Creator<ReadRecord> {
            public override fun createFromParcel(`in`: Parcel): ReadRecord {
                return ReadRecord(`in`)
            }

            public override fun newArray(size: Int): Array<ReadRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}

public class ReaderArgs(args: Bundle?) : Serializable {
    var bookId: Any? = null
    var chapterId: Any? = null
    var url: Any? = null

    init {
        // A null Bundle leaves all three fields null, and absent keys leave their field null.
        if (args != null) {
            if (args.containsKey("book_id")) {
                bookId = args.get("book_id")
            }
            if (args.containsKey("chapter_id")) {
                chapterId = args.get("chapter_id")
            }
            if (args.containsKey("url")) {
                url = args.get("url")
            }
        }
    }

    companion object {
        private val serialVersionUID: Long = 6150834156875199388L
    }
}

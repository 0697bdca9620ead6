/*
 * Collects app-wide helpers: view click binding, toasts, JS bridge result objects, drawables and
 * unit conversion, lenient number conversion, time and date formatting, a token issuer check, page
 * names for read records, and matrix and text cost helpers. Most functions stand alone.
 * findBestEncodingMode feeds per-character cost estimates for six modes, numbered 0 to 5, into
 * findMinimum and relies on the Char predicates at the end. isElemClear and isRangeClear treat a
 * byte equal to 1 as set. checkTokenIssuer reads the stored token and may clear user data as a
 * side effect.
 */
@file:JvmName("AppUtils")

package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.app.ToastUtils
import androidx.core.content.ContextCompat
import app.discover.DiscoverFragment
import app.listeners.ClickHandler
import app.mine.MineFragment
import app.notification.AppPreferences
import app.notification.JsonParser
import app.notification.ListenerBindingAdapter
import app.notification.StringUtils
import com.google.android.gms.common.util.Base64Utils
import com.garrivio.novelenders.api.ApiHosts
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.ui.librarys.LibraryFragment
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.widget.bridge.JsResult
import com.google.gson.JsonObject as JsonObjectNode
import matrix.CellMatrix
import platform.PlatformSupport
import reporting.EventReporter
import app.analytics.ReadRecord
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil

/**
 * Adapts the Kotlin lambda to the app's own Function1 interface, wraps it in a ClickHandler and
 * registers it through ListenerBindingAdapter rather than through setOnClickListener.
 */
fun View.setOnClick(onClick: (View) -> Unit) {
    ListenerBindingAdapter.setClickListener(this, ClickHandler(object : app.function.Function1<View, Unit> {
        override fun invoke(argument: View) = onClick(argument)
    }))
}

/**
 * Takes the context from the AppPreferences singleton, so callers need no Context of their own.
 */
fun showToast(message: String) {
    ToastUtils.show(AppPreferences.getInstance().context, message, false)
}

fun stackTraceToString(e: Throwable): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    e.printStackTrace(pw)
    // Flushes the PrintWriter so that everything printed reaches the StringWriter before it is
    // read.
    pw.flush()
    return sw.toString()
}

/**
 * Code 0 with ok set to true marks success for the JS bridge; failResult is the counterpart.
 */
fun successResult(msg: String, data: Any?): JsResult {
    val result = JsResult()
    result.setCode(0)
    result.setOk(true)
    result.setMsg(msg)
    result.setData(data)

    return result
}

/**
 * Sets no data, so the result carries only the caller's code and message.
 */
fun failResult(code: Int, msg: String): JsResult {
    val result = JsResult()
    result.setCode(code)
    result.setOk(false)
    result.setMsg(msg)

    return result
}

/**
 * Applies the same radius, in pixels, to all four corners; the fill follows the ColorStateList and
 * so can change with view state.
 */
fun createRoundedBackground(radius: Int, color: ColorStateList): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.toFloat()
    drawable.color = color
    return drawable
}

fun loadDrawable(id: Int): Drawable? {
    // Uses the application-wide context from AppContext; ContextCompat returns null when the
    // drawable cannot be resolved.
    return ContextCompat.getDrawable(AppContext.getContext(), id)
}

fun dpToPx(context: Context, dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 10 dp at
    // density 2.75 gives 27.5 + 0.5 = 28.
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Lenient conversion for untyped values: null, non-numeric strings and any other type all become
 * 0.
 */
fun Any?.toInt(): Int {
    if (this == null) return 0
    return when (this) {
        is String -> {
            // Only whole-number strings parse: "42" gives 42, while "4.2" or " 42" give 0.
            this.toIntOrNull() ?: 0
        }
        is Int -> {
            this
        }
        is Double -> {
            // Truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
            this.toInt()
        }
        is Long -> {
            // Keeps only the low 32 bits, so values beyond the Int range wrap around.
            this.toInt()
        }
        else -> {
            0
        }
    }
}

/**
 * Splits a number of seconds into zero-padded hours, minutes and seconds.
 */
fun splitDuration(totalSeconds: Long): Array<String> {
    // Zero and negative inputs both yield all zeros.
    if (totalSeconds <= 0L) {
        return arrayOf("00", "00", "00")
    }
    // Example: 3725 seconds gives 1 hour with 125 left over, then 2 minutes and 5 seconds,
    // returned as "01", "02", "05"; hours of 100 or more keep all their digits.
    val hours = totalSeconds / 3600
    val rest = totalSeconds % 3600
    val minutes = rest / 60
    val seconds = rest % 60
    return arrayOf(
        if (hours < 10L) "0$hours" else "$hours",
        if (minutes < 10L) "0$minutes" else "$minutes",
        if (seconds < 10L) "0$seconds" else "$seconds"
    )
}

fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
    val builder = StringBuilder()
    // Styles 0 to 3 follow the numbering of DateFormat.FULL, LONG, MEDIUM and SHORT, and each maps
    // to a fixed pattern; a space joins the date and time parts.
    val datePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    builder.append(datePattern).append(" ")
    val timePattern = when (timeStyle) {
        // Styles 0 and 1 share one pattern, which includes the time zone.
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    // Locale.US keeps month and day names and the AM/PM marker in English whatever the device
    // locale is.
    return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
}

fun Throwable.attachSuppressed(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
    // itself, so that case is skipped; the call itself goes through PlatformSupport.current.
    if (this !== exception) {
        PlatformSupport.current.addSuppressed(this, exception)
    }
}

private const val TAG = "checkTokenIss"

/**
 * Clears the user data when the issuer of the stored token no longer matches the API host.
 */
fun checkTokenIssuer() {
    try {
        // A null token is treated as empty, which skips the whole check.
        val token = User.getApiToken() ?: ""
        if (!StringUtils.isEmpty(token)) {
            // The token is read as dot-separated segments, and the second segment holds the JSON
            // payload; a token with fewer than two segments is ignored.
            val parts = token.split(".")
            if (parts.size > 1) {
                // Maps URL-safe Base64 characters back to the standard alphabet before decoding.
                val payload = Base64Utils.decode(parts[1].replace('-', '+').replace('_', '/'))
                val info = JsonParser.fromJson(String(payload, Charsets.UTF_8), JsonObjectNode::class.java)
                // A payload without an "iss" member makes get return null, so this call throws and
                // the catch below handles it.
                val iss = info.get("iss").getAsString()
                val tokenIss = Uri.parse(iss).host
                val apiHost = Uri.parse(ApiHosts.getHost()).host
                Log.d(TAG, "tokenIss: $tokenIss apiHost: $apiHost")
                // Only hosts are compared, so a differing scheme, port or path alone keeps the
                // data; two null hosts count as equal.
                if (apiHost != tokenIss) {
                    User.userClearData()
                    EventReporter.Holder.INSTANCE.report(
                        "tokenIssChange",
                        "tokenIss:%s apiHost:%s".format(tokenIss, apiHost)
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Any failure while decoding or parsing only prints the stack trace, and user data is left
        // as it is.
        e.printStackTrace()
    }
}

/**
 * Scores runs of five or more equal cells along every row (isHorizontal true) or every column: a
 * run of n adds 3 + (n - 5), so a run of 7 adds 5 and a run of 4 adds nothing.
 */
fun calcRunPenalty(code: CellMatrix, isHorizontal: Boolean): Int {
    val numInner: Int
    val numOuter: Int
    if (isHorizontal) {
        numOuter = code.rows
        numInner = code.cols
    } else {
        numOuter = code.cols
        numInner = code.rows
    }
    var result = 0
    // The cast assumes rows of bytes indexed as [row][col], which the vertical case reads as
    // matrix[j][i].
    val matrix = code.matrix as Array<ByteArray>
    for (i in 0 until numOuter) {
        // Run state resets for each line, so runs never carry across line ends.
        var lastColor: Byte = -1
        var runLength = 0
        for (j in 0 until numInner) {
            val color = if (isHorizontal) matrix[i][j] else matrix[j][i]
            if (color == lastColor) {
                runLength++
            } else {
                if (runLength >= 5) {
                    result += 3 + (runLength - 5)
                }
                runLength = 1
                lastColor = color
            }
        }
        // Scores the run that reaches the end of the line, which the comparison in the loop above
        // never closes.
        if (runLength >= 5) {
            result += 3 + (runLength - 5)
        }
    }
    return result
}

/**
 * Maps a screen tag to the page name stored in ReadRecord.url; a tag that is not listed leaves url
 * as ReadRecord set it.
 */
fun resolvePageName(tag: String): ReadRecord {
    val readRecord = ReadRecord(tag)
    when (tag) {
        // These three keys come from class simple names and follow those classes; every other key
        // is a literal string.
        LibraryFragment::class.java.getSimpleName() -> {
            readRecord.url = "bookshelf"
        }
        "MainActivity" -> {
            readRecord.url = "homepage"
        }
        DiscoverFragment::class.java.getSimpleName() -> {
            readRecord.url = "mall"
        }
        MineFragment::class.java.getSimpleName() -> {
            readRecord.url = "PersonalCenter"
        }
        "SettingFragment" -> {
            readRecord.url = "setting"
        }
        "ReadingHistoryFragment" -> {
            readRecord.url = "read_history"
        }
        "ProfileActivity" -> {
            readRecord.url = "login"
        }
        "WebViewActivity" -> {
            readRecord.url = "web"
        }
        "ReadActivity" -> {
            readRecord.url = "startRead"
        }
        "IndexFragment" -> {
            readRecord.url = "index"
        }
        "FeedbackFragment" -> {
            readRecord.url = "complaint"
        }
        "MyFeedbackFragment" -> {
            readRecord.url = "complaint_list"
        }
        "MyFeedbackInfoFragment" -> {
            readRecord.url = "complaint_info"
        }
        "TopupFansFragment" -> {
            readRecord.url = "reward_rank"
        }
        "RewardHistoryFragment" -> {
            readRecord.url = "reward_history"
        }
        "VideoPurchaseHistoryFragment" -> {
            readRecord.url = "video_purchase_history"
        }
        "PurchaseHistoryFragment" -> {
            readRecord.url = "consumelist"
        }
        "AboutUsFragment" -> {
            readRecord.url = "about"
        }
        "VoucherFragment" -> {
            readRecord.url = "voucher"
        }
        "BookInfoFragment" -> {
            readRecord.url = "detail"
        }
        "WelfareCenterActivity" -> {
            readRecord.url = "welfare"
        }
        "SearchFragment" -> {
            readRecord.url = "search"
        }
        "RechargeHistoryFragment" -> {
            readRecord.url = "RechargeRecord"
        }
        "TopupActivity" -> {
            readRecord.url = "recharge"
        }
        "SplashActivity" -> {
            readRecord.url = "splash"
        }
        "PurchaseFragment" -> {
            readRecord.url = "recharge_center"
        }
        "ReadEndActivity" -> {
            readRecord.url = "end_recommend"
        }
        "LanguageFragment" -> {
            readRecord.url = "language"
        }
        "MessageFragment" -> {
            readRecord.url = "message_center"
        }
        "VideoPlayerFragment" -> {
            readRecord.url = "video_player"
        }
        "VideoMoreFragment" -> {
            readRecord.url = "video_more"
        }
        "VideoHistoryFragment" -> {
            readRecord.url = "video_history"
        }
    }
    return readRecord
}

/**
 * Throws an [IllegalArgumentException] when [value] is false.
 */
inline fun checkArgument(value: Boolean) {
    if (!value) {
        // The exception carries no message.
        throw IllegalArgumentException()
    }
}

/**
 * Returns true if no element of [row] in the range [offset1, limit) equals 1.
 */
fun isElemClear(
    row: ByteArray,
    offset1: Int,
    limit: Int
): Boolean {
    // The range is clamped to the row, so negative offsets and limits past the end are accepted;
    // an empty or inverted range returns true.
    val start = Math.max(offset1, 0)
    val end = Math.min(limit, row.size)

    for (x in start until end) {
        if (row[x] == 1.toByte()) {
            return false
        }
    }

    return true
}

/**
 * Returns true if no row of [elems] in the range [offset, limit) holds 1 at column [x].
 */
fun isRangeClear(
    elems: Array<ByteArray>,
    x: Int,
    offset: Int,
    limit: Int
): Boolean {
    // Only the row range is clamped; x is used as given and must be a valid index in every scanned
    // row, or the access throws.
    val start = Math.max(offset, 0)
    val end = Math.min(limit, elems.size)

    for (y in start until end) {
        if (elems[y][x] == 1.toByte()) {
            return false
        }
    }

    return true
}

fun throwIllegalChar(c: Char) {
    // Formats the code as at least four lowercase hex digits: 'é' (code 233) gives "Illegal
    // character: é (0x00e9)".
    val hex = c.code.toString(16)
    throw IllegalArgumentException("Illegal character: $c (0x${hex.padStart(4, '0')})")
}

/**
 * Searches the minimum of the six rounded-up costs.
 *
 * @param doubles The input array with costs
 * @param castedDoubles The output array with the costs rounded up
 * @param total The initial minimum
 * @param indexOfWhenFound The output array, 1 at every index holding the final minimum
 * @return The minimum value
 */
fun findMinimum(
    doubles: FloatArray,
    castedDoubles: IntArray,
    total: Int,
    indexOfWhenFound: ByteArray
): Int {
    // With total set to Int.MAX_VALUE, the first rounded cost always becomes the starting minimum.
    var min = total

    indexOfWhenFound.fill(0) // clear the time found

    // Reads and writes only indexes 0 to 5, so each array needs at least six elements; for
    // example, rounded costs [2, 4, 2, 4, 4, 6] give a minimum of 2 and marks [1, 0, 1, 0, 0, 0].
    for (i in 0..5) {
        castedDoubles[i] = ceil(doubles[i].toDouble()).toInt() // cast the float to integer
        if (min > castedDoubles[i]) { // if the value is minimun
            indexOfWhenFound.fill(0) // clear the time found
            min = castedDoubles[i] // update new minimun
        }
        if (min == castedDoubles[i]) indexOfWhenFound[i]++ // mark the index holding the minimum
    }
    return min // return the minimun value
}

/**
 * Looks ahead from position [i] and picks the cheapest of six modes by estimated cost,
 * starting from [currentMode].
 *
 * @return The chosen mode
 */
fun CharSequence.findBestEncodingMode(
    i: Int,
    currentMode: Int,
): Int {

    // Special case: if it is last symbol
    if (i >= this.length) return currentMode

    // the current mode starts with no switching cost
    val costHeader = if (currentMode == 0) {
        // Starting in mode 0, a switch costs 1 to reach modes 1 to 4 and 1.25 to reach mode 5.
        floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
    } else {
        // From any other mode, every switch costs one more and the current mode's own entry is
        // zero; currentMode must lie in 0..5 for this index.
        floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).apply { this[currentMode] = 0f }
    }

    var i2 = 0 // distance from the i position in the loop
    // Each pass adds one character's estimated cost to all six modes, and the loop ends only
    // through a return: at the end of input, or once a decision can be made after four or more
    // characters.
    while (true) {
        // At the end of input, mode 0 wins whenever it ties for the minimum; otherwise a unique
        // minimum picks 5, 4, 2 or 3, checked in that order, and any other tie falls back to 1.
        if (i + i2 == this.length) {
            val indexOfWhenFound = ByteArray(6)
            val castedDoubleArray = IntArray(6)
            val minValue = findMinimum(costHeader, castedDoubleArray, Int.MAX_VALUE, indexOfWhenFound)
            val timesFound = indexOfWhenFound.sum()
            if (castedDoubleArray[0] == minValue) return 0
            if (timesFound == 1 && indexOfWhenFound[5] > 0) return 5
            if (timesFound == 1 && indexOfWhenFound[4] > 0) return 4
            if (timesFound == 1 && indexOfWhenFound[2] > 0) return 2
            if (timesFound == 1 && indexOfWhenFound[3] > 0) return 3
            return 1
        }
        val c = this[i + i2]
        i2++
        if (c.isDigit()) {
            // A digit costs half a unit in mode 0, so two digits share one unit.
            costHeader[0] += 0.5f
        } else if (c.isLatin1Supplement()) {
            // Rounding up first settles any pending half digit before a whole-unit character is
            // added: after one digit (0.5), a letter gives ceil(0.5) + 1 = 2.
            costHeader[0] = ceil(costHeader[0])
            costHeader[0] += 2f
        } else {
            costHeader[0] = ceil(costHeader[0])
            costHeader[0] += 1f
        }

        // Modes 1 and 2 charge two thirds for space, digits, and uppercase or lowercase letters
        // respectively, twice that for other characters and four times that for Latin-1 Supplement
        // ones.
        if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') costHeader[1] += 0.6666667f
        else if (c.isLatin1Supplement()) costHeader[1] += 2.6666667f
        else costHeader[1] += 1.3333334f

        if (c == ' ' || c in '0'..'9' || c in 'a'..'z') costHeader[2] += 0.6666667f
        else if (c.isLatin1Supplement()) costHeader[2] += 2.6666667f
        else costHeader[2] += 1.3333334f

        // Mode 3 is cheap only for the characters that isSkippable accepts.
        if (c.isSkippable()) costHeader[3] += 0.6666667f
        else if (c.isLatin1Supplement()) costHeader[3] += 4.3333335f
        else costHeader[3] += 3.3333333f

        // Mode 4 charges three quarters for characters from space to '^', and 3.25 or 4.25 for the
        // rest.
        if (c in ' '..'^') costHeader[4] += 0.75f
        else if (c.isLatin1Supplement()) costHeader[4] += 4.25f
        else costHeader[4] += 3.25f

        // Mode 5 costs a flat unit per character.
        costHeader[5] += 1f

        if (i2 >= 4) { // if at least 4 chars are checked
            val castedDoubleArray = IntArray(6)  //  cast the costHeader to Integer Array
            val indexOfWhenFound = ByteArray(6) { 0 }
            // Example from mode 0 with "1234": the rounded costs are [2, 4, 4, 4, 4, 6], so mode 0
            // is strictly cheapest and 0 is returned.
            findMinimum(costHeader, castedDoubleArray, Int.MAX_VALUE, indexOfWhenFound)
            val timesFound = indexOfWhenFound.sum()
            // mode 0 is strictly cheaper than all others
            if (castedDoubleArray[0] < castedDoubleArray[5] &&
                castedDoubleArray[0] < castedDoubleArray[1] &&
                castedDoubleArray[0] < castedDoubleArray[2] &&
                castedDoubleArray[0] < castedDoubleArray[3] &&
                castedDoubleArray[0] < castedDoubleArray[4]
            ) return 0
            // A decision here needs mode 5 to cost no less than mode 0 and the minimum to fall in
            // modes 1 to 4; otherwise, including a minimum shared only by modes 0 and 5, mode 5 is
            // chosen.
            if (castedDoubleArray[5] >= castedDoubleArray[0] && (indexOfWhenFound[1] + indexOfWhenFound[2] + indexOfWhenFound[3] + indexOfWhenFound[4]) != 0) {
                // A unique minimum at mode 4, 2 or 3 is returned at once.
                if (timesFound == 1 && indexOfWhenFound[4] > 0) return 4
                if (timesFound == 1 && indexOfWhenFound[2] > 0) return 2
                if (timesFound == 1 && indexOfWhenFound[3] > 0) return 3
                // mode 1 is better than modes 0, 5, 4 and 2 by more than one
                if (castedDoubleArray[1] + 1 < castedDoubleArray[0] &&
                    castedDoubleArray[1] + 1 < castedDoubleArray[5] &&
                    castedDoubleArray[1] + 1 < castedDoubleArray[4] &&
                    castedDoubleArray[1] + 1 < castedDoubleArray[2]
                ) {
                    if (castedDoubleArray[1] < castedDoubleArray[3]) return 1
                    // on a tie with mode 3, scan ahead for a special symbol
                    else if (castedDoubleArray[1] == castedDoubleArray[3]) {
                        // The scan starts one past the next unread character and walks over
                        // skippable characters: a '\r', '*' or '>' reached first chooses 3, and
                        // anything else or the end of input chooses 1.
                        val rangeMax = this.length
                        var checkNextBigger = i + i2 + 1
                        while (checkNextBigger < rangeMax) {
                            val charOfString = this[checkNextBigger]
                            if (charOfString.isSpecialSymbol()) return 3
                            if (!charOfString.isSkippable()) break
                            checkNextBigger++
                        }
                        return 1
                    }
                }
                // With no decision yet, another character is read and the costs are compared
                // again.
                continue
            }
            else return 5
        }
    }
}

fun Char.isSpecialSymbol(): Boolean {
    // These three characters break a tie between modes 1 and 3 in favor of mode 3.
    return this == '\r' || this == '*' || this == '>'
}

fun Char.isSkippable(): Boolean {
    // Covers exactly the characters that cost two thirds in mode 3.
    return isSpecialSymbol() || this == ' ' || this in '0'..'9' || this in 'A'..'Z'
}

fun Char.isDigit(): Boolean {
    return this in '0'..'9'
}

//Latin-1 Supplement
fun Char.isLatin1Supplement(): Boolean {
    // Covers U+0080 to U+00FF, which every mode except 5 charges extra.
    return this in '\u0080'..'\u00ff'
}

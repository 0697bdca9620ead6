/*
 * Converts a millisecond count into a clock string, dropping any fraction of a second. For
 * example, 3725000 gives 3725 seconds, which becomes "1:02:05".
 */
package player

import java.util.Locale

object TimeFormatter {
    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour up; 75000 gives "01:15".
     */
    @JvmStatic
    fun format(timeMs: Int): String {
        // Integer division truncates, so 999 gives "00:00".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}

package notch;

/** What a {@link notchcallback.NotchCallback} is handed once the status bar is set up. */
public class StatusBarParams {
}

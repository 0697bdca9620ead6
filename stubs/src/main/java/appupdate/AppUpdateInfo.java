// Stand-in for Play Core's AppUpdateInfo (com.google.android.play:app-update, relocated by the
// app's shrinker to this package): what the Play Store says about an update of this app.
package appupdate;

public class AppUpdateInfo {
    /** 1 = no update available, 2 = an update is available, 3 = an update is in progress. */
    public final int updateAvailability;
    /** The install status of a flexible update (11 = downloaded), 0 when none is known. */
    public final int installStatus;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    public AppUpdateInfo(int updateAvailability, int installStatus, boolean immediateAllowed, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.immediateAllowed = immediateAllowed;
        this.flexibleAllowed = flexibleAllowed;
    }

    /** Type 1 is an immediate update, type 0 a flexible one. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateType == 1 ? immediateAllowed : updateType == 0 && flexibleAllowed;
    }
}

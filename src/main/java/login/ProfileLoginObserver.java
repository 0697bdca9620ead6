/*
 * Watches Facebook profile changes for the profile screen. When a profile appears, its name, id
 * and optional picture URL are sent to the activity's view model as a third-party login, then the
 * SDK session is ended.
 */
package login;

import androidx.annotation.Nullable;

import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.utils.ToastUtils;

import com.facebook.ProfileTracker;
import com.facebook.Profile;

import com.facebook.login.LoginManager;

import java.util.HashMap;

public class ProfileLoginObserver extends ProfileTracker {
    public final ProfileActivity activity;

    public ProfileLoginObserver(ProfileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCurrentProfileChanged(@Nullable Profile oldUser, @Nullable Profile newUser) {
        // Only a new non-null profile starts a login; a change to null is ignored.
        if (newUser != null) {
            try {
                // Reads the current profile again instead of using newUser, and stops if that is
                // null.
                Profile user = Profile.getCurrentProfile();
                if (user != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("account_name", user.getName());
                    params.put("nick_name", user.getName());
                    // String concatenation turns a null id into the text "null" instead of
                    // throwing.
                    params.put("third_id", "" + user.getId());
                    // photo_url is left out of the map when the profile has no picture.
                    if (user.getPictureUri() != null) {
                        params.put("photo_url", user.getPictureUri().toString());
                    }
                    activity.vm.thirdLogin2(params, 2);
                    // Runs after thirdLogin2 returns, so the SDK session is only closed once the
                    // params are handed over.
                    LoginManager.getInstance().logOut();
                }
            }catch (Exception e){
                ToastUtils.show("Sorry, Login error");
            }
        }
    }
}

package QuameVex;

import androidx.annotation.Nullable;

import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.utils.ToastUtils;

import auth.LoginListener;
import auth.LoginUser;

import dispatch.ResultHandler;

import java.util.HashMap;

public class ProfileLoginObserver extends LoginListener {
    public final ProfileActivity activity;

    public ProfileLoginObserver(ProfileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoginChanged(@Nullable LoginUser oldUser, @Nullable LoginUser newUser) {
        // A logout, where newUser is null, is ignored. Only a sign-in triggers the request.
        if (newUser != null) {
            try {
                // Takes the user from the current session, not newUser. If the session is null,
                // nothing is sent.
                LoginUser user = LoginUser.Session.current();
                if (user != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("account_name", user.name);
                    params.put("nick_name", user.name);
                    // The id is sent as a string, and photo_url is left out when there is no
                    // photo.
                    params.put("third_id", "" + user.id);
                    if (user.photoUri != null) {
                        params.put("photo_url", user.photoUri.toString());
                    }
                    activity.vm.thirdLogin2(params, 2);
                    ResultHandler.instance.getDispatcher().dispatch();
                }
            }catch (Exception e){
                ToastUtils.show("Sorry, Login error");
            }
        }
    }
}

// Stand-in for ExoPlayer's StyledPlayerControlView (exoplayer-ui 2.14.x), which is not on the
// build's class path. It keeps what the app's merged click listeners reach into, under the names
// they use: the player (Iil1I1Lili1), the settings window (i1LIL1IiIli) with its list, the
// settings entries' sub-texts (illliLlLII), the playback speed and audio track lists shown from
// settings entries 0 and 1 (ilil11llLlI, iLi1IL1iiI1I), and the holder and list classes whose
// items those listeners are set on.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import player.PlayerControl;

public class StyledPlayerControlView extends FrameLayout {
    /** The player the controls drive; null while none is set. */
    public PlayerControl Iil1I1Lili1;
    /** The settings entries (0 playback speed, 1 audio track) and their sub-texts. */
    public final SettingsEntries illliLlLII = new SettingsEntries(2);
    /** The settings window; it shows settingsList. */
    public final PopupWindow i1LIL1IiIli;
    private final RecyclerView settingsList;
    /** The list of playback speeds (settings entry 0). */
    public RecyclerView.Adapter<?> ilil11llLlI;
    /** The list of audio tracks (settings entry 1). */
    public RecyclerView.Adapter<?> iLi1IL1iiI1I;
    /** The settings button; a click on it opens the settings window. */
    public View settingsButton;

    public StyledPlayerControlView(Context context) {
        super(context);
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        i1LIL1IiIli = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the list in the settings window, opening the window when it is closed. */
    public void ILllilIL(RecyclerView.Adapter<?> adapter) {
        settingsList.setAdapter(adapter);
        if (!i1LIL1IiIli.isShowing()) {
            i1LIL1IiIli.showAsDropDown(this);
        }
    }

    /** A click on one of the controls: the settings button opens settings on the speed list. */
    public static void iiL1lLIil1L1(StyledPlayerControlView controlView, View clicked) {
        if (clicked != null && clicked == controlView.settingsButton && controlView.ilil11llLlI != null) {
            controlView.ILllilIL(controlView.ilil11llLlI);
        }
    }

    /** Sub-texts of the settings entries, by entry position. */
    public static final class SettingsEntries {
        public final String[] iII1lliI1LL1;

        public SettingsEntries(int count) {
            iII1lliI1LL1 = new String[count];
        }
    }

    /** A row of the settings list. */
    public static class Ii1ilIIl1ll_2 extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView outer;

        public Ii1ilIIl1ll_2(StyledPlayerControlView outer, View itemView) {
            super(itemView);
            this.outer = outer;
        }
    }

    /** The list of text tracks. */
    public static class IILlLlLI_2 {
        public final StyledPlayerControlView outer;

        public IILlLlLI_2(StyledPlayerControlView outer) {
            this.outer = outer;
        }
    }

    /** The list of audio tracks. */
    public static class iII1lliI1LL1_2 {
        public final StyledPlayerControlView outer;

        public iII1lliI1LL1_2(StyledPlayerControlView outer) {
            this.outer = outer;
        }
    }
}

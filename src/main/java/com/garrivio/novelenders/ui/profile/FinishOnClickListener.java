/*
 * Closes the owning profile activity when the dialog this listener is attached to is clicked,
 * whichever button was pressed.
 */
package com.garrivio.novelenders.ui.profile;

import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener
{
    public final ProfileActivity owner;

    public FinishOnClickListener(ProfileActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.finish();
    }
}

/*
 * Builds a TextViewDrawable from a hand-made attribute set and checks that each drawable size
 * lands in the field for its own side.
 */
package com.garrivio.novelenders.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.util.AttributeSet;

import com.garrivio.novelenders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextViewDrawableTest {

    @Test
    public void eachDrawableSizeAttributeLandsOnItsOwnSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before the view is made, so attributes the view reads can
        // resolve against it.
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftDrawableWidth, "11px")
                .addAttribute(R.attr.topDrawableHeight, "22px")
                .addAttribute(R.attr.rightDrawableWidth, "33px")
                .addAttribute(R.attr.bottomDrawableHeight, "44px")
                .addAttribute(R.attr.valignTop, "false")
                .build();

        TextViewDrawable view = new TextViewDrawable(activity, attrs);

        assertEquals(11, view.leftWidth);
        assertEquals(22, view.topHeight);
        assertEquals(33, view.rightWidth);
        assertEquals(44, view.bottomHeight);
        // No left height was given, so it stays 0: a side's width and height are read from
        // separate attributes.
        assertEquals(0, view.leftHeight);
        // valignTop set to false leaves topAligned false.
        assertFalse(view.topAligned);
    }
}

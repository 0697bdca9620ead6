/*
 * Lists five page modes: simulation, cover, none, slide and scroll.
 */
package com.garrivio.novelenders.widget.read;

public enum PageMode {
    SIMULATION,
    COVER,
    NONE,
    SLIDE,
    SCROLL,

    ;
}

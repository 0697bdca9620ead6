// Stand-in for Glide's Priority (com.bumptech.glide): the order a load is asked for in.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}

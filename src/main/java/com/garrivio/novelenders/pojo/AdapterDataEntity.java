/*
 * Holds one page of list items together with that page's index.
 */
package com.garrivio.novelenders.pojo;

import java.util.List;

public class AdapterDataEntity<T> {
    public List<? extends T> data;
    public int pageIndex;
}

/*
 * Holds a book id and name from JSON and reports a fixed item type of 11 through ItemTypeProvider.
 */
package com.garrivio.novelenders.pojo;

import json.JsonField;

import com.garrivio.novelenders.pojo.ItemTypeProvider;

public class AssociateBook implements ItemTypeProvider {
    @JsonField("id")
    private int id;
    @JsonField("book_name")
    private String bookName;

    public String getBookName() {
        return  bookName;
    }

    public int getId() {
        return id;
    }


    @Override
    public int getItemType() {
       return 11;
    }


}

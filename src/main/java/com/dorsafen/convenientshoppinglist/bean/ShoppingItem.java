package com.dorsafen.convenientshoppinglist.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One entry of the shopping list, stored as a row of the shopping_items table. The position gives
 * its place in the list.
 */
@Entity(tableName = "shopping_items")
public class ShoppingItem {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private final String content;
    private boolean checked;
    private int position;

    public ShoppingItem(String content, boolean checked, int position) {
        this.content = content;
        this.checked = checked;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Room database whose only table comes from ShoppingItem at schema version 1; shoppingDao hands
 * out its DAO.
 */
package com.dorsafen.convenientshoppinglist.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;

@Database(entities = ShoppingItem.class, version = 1, exportSchema = false)
public abstract class ShoppingDatabase extends RoomDatabase {

    public abstract ShoppingDao shoppingDao();
}

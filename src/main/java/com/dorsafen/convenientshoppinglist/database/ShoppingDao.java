package com.dorsafen.convenientshoppinglist.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;

import java.util.List;

@Dao
public interface ShoppingDao {

    @Query("SELECT * FROM shopping_items ORDER BY position")
    LiveData<List<ShoppingItem>> getAllItems();

    // An item that still has its id, as Undo brings back, is stored under that id again.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShoppingItem item);

    @Update
    void update(ShoppingItem item);

    @Delete
    void delete(ShoppingItem item);

    @Query("DELETE FROM shopping_items")
    void deleteAll();
}

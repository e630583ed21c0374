/*
 * Owns the Room database opened from shopping.db and gives the UI a LiveData list that Room
 * refreshes after each change to the table. The LiveData is created once in the constructor and
 * shared by every observer. Each write is queued on one background thread, so writes run in the
 * order they were called and off the main thread. Room refuses main-thread queries unless
 * allowMainThreadQueries is set, and this builder does not set it.
 */
package com.dorsafen.convenientshoppinglist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;
import com.dorsafen.convenientshoppinglist.database.ShoppingDao;
import com.dorsafen.convenientshoppinglist.database.ShoppingDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The list's storage: an on-device database. Writes run one after another off the main thread.
 */
public class ShoppingViewModel extends AndroidViewModel {

    private final ShoppingDatabase database;
    private final ShoppingDao dao;
    private final LiveData<List<ShoppingItem>> allItems;
    /**
     * A single thread keeps calls in order, so an insert followed by a delete of the same item
     * reaches the database in that order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ShoppingViewModel(@NonNull Application application) {
        super(application);
        database = Room.databaseBuilder(application, ShoppingDatabase.class, "shopping.db").build();
        dao = database.shoppingDao();
        allItems = dao.getAllItems();
    }

    /** All stored items, ordered by position. */
    public LiveData<List<ShoppingItem>> getAllItems() {
        return allItems;
    }

    public void insert(ShoppingItem item) {
        executor.execute(() -> dao.insert(item));
    }

    public void update(ShoppingItem item) {
        executor.execute(() -> dao.update(item));
    }

    public void delete(ShoppingItem item) {
        executor.execute(() -> dao.delete(item));
    }

    public void deleteAll() {
        executor.execute(dao::deleteAll);
    }

    @Override
    protected void onCleared() {
        // Closes the database after the writes still queued.
        executor.execute(database::close);
        // After shutdown, the queued writes and the close still run, but any write submitted later
        // is rejected by the executor.
        executor.shutdown();
    }
}

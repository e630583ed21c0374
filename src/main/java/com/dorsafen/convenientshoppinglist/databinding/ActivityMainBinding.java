/*
 * Gives the main screen typed access to its views: the list, the entry field, the add, clear-all,
 * settings, share and gift buttons, and the empty-list placeholder. inflate builds activity_main
 * with no parent, and the constructor finds each view once by id. getRoot returns the FrameLayout
 * root, which is also held in the main field.
 */
package com.dorsafen.convenientshoppinglist.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsafen.convenientshoppinglist.R;

public final class ActivityMainBinding {

    public final FrameLayout main;
    public final RecyclerView recyclerView;
    public final EditText editTextItem;
    public final ImageView btnAdd;
    public final ImageView btnDeleteAll;
    public final ImageView settings;
    public final ImageView share;
    public final ImageView gift;
    public final TextView noData;

    /**
     * findViewById returns null for an id not found under the root, so a view missing from the
     * layout leaves its field null instead of failing here.
     */
    private ActivityMainBinding(FrameLayout root) {
        main = root;
        recyclerView = root.findViewById(R.id.recycler_view);
        editTextItem = root.findViewById(R.id.edit_text_item);
        btnAdd = root.findViewById(R.id.btn_add);
        btnDeleteAll = root.findViewById(R.id.btn_delete_all);
        settings = root.findViewById(R.id.settings);
        share = root.findViewById(R.id.share);
        gift = root.findViewById(R.id.gift);
        noData = root.findViewById(R.id.no_data);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public FrameLayout getRoot() {
        return main;
    }
}

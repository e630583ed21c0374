/*
 * Shows the shopping list on one screen and turns user actions into calls on a ShoppingViewModel,
 * whose LiveData list feeds a ShoppingAdapter and switches between the list and an empty-state
 * view. Adding, deleting, checking and clearing go through the view model. Drag reordering instead
 * rebuilds the adapter's list locally while the drag runs, then writes every item back through
 * update once the drag ends. Clear-all and single delete keep the removed items in memory so a
 * Snackbar Undo can reinsert them. Header buttons open settings, a system share chooser and
 * AdUtils' gift handler.
 */
package com.dorsafen.convenientshoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dorsafen.convenientshoppinglist.activity.SettingsActivity;
import com.dorsafen.convenientshoppinglist.adapter.ShoppingAdapter;
import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;
import com.dorsafen.convenientshoppinglist.databinding.ActivityMainBinding;
import com.dorsafen.convenientshoppinglist.utils.AdUtils;
import com.dorsafen.convenientshoppinglist.viewmodel.ShoppingViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Copy of the list taken just before clear-all. The Undo action reinserts it and then sets it
     * to null, so a second tap on Undo finds nothing to restore.
     */
    private List<ShoppingItem> backupAllItems;
    /**
     * Kept as a field so the adapter's drag-handle callback, registered at the end of initView,
     * can start a drag on it.
     */
    private ItemTouchHelper touchHelper;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        // Keeps the keyboard hidden when the screen opens and resizes the window when the keyboard
        // appears, so the views shrink to stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Wires every view and callback. It must run after binding is set in onCreate, since each
     * lookup reads binding.
     */
    private void initView() {
        FrameLayout main = binding.main;
        RecyclerView recyclerView = binding.recyclerView;
        EditText editTextItem = binding.editTextItem;
        ImageView btnAdd = binding.btnAdd;
        ImageView btnDeleteAll = binding.btnDeleteAll;
        ImageView settings = binding.settings;
        ImageView share = binding.share;

        binding.gift.setOnClickListener(v -> AdUtils.onGiftBoxClick(MainActivity.this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShoppingAdapter adapter = new ShoppingAdapter();
        recyclerView.setAdapter(adapter);

        // A ViewModelProvider scoped to this activity returns the same ShoppingViewModel across
        // configuration changes, so the LiveData keeps its last list.
        ShoppingViewModel viewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);

        viewModel.getAllItems().observe(this, adapter::submitList);

        // Besides submitting the list, this observer swaps between the no-data view and the
        // RecyclerView; for example, an empty list shows noData and hides the list.
        viewModel.getAllItems().observe(this, items -> {
            adapter.submitList(items);
            boolean empty = items.isEmpty();
            binding.noData.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        });

        settings.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(intent);
        });

        share.setOnClickListener(view -> {
            // Shares what the adapter currently shows, not a fresh read from the view model. An
            // empty list stops with a Snackbar instead of opening the chooser.
            List<ShoppingItem> currentList = adapter.getCurrentList();
            if (currentList.isEmpty()) {
                Snackbar.make(binding.main, "No shareable content", Snackbar.LENGTH_SHORT).show();
                return;
            }

            // Joins the item texts with a separator placed only between entries, so milk and eggs
            // give milk，eggs with no trailing separator.
            StringBuilder shareText = new StringBuilder();
            for (int i = 0; i < currentList.size(); i++) {
                shareText.append(currentList.get(i).getContent());
                if (i < currentList.size() - 1) {
                    shareText.append("，");
                }
            }

            // ACTION_SEND with text/plain lets any app that accepts plain text receive the list,
            // and createChooser makes the system show the picker every time.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My shopping list");
            intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());

            Intent chooser = Intent.createChooser(intent, "Share shopping list to");
            startActivity(chooser);
        });

        btnAdd.setOnClickListener(v -> {
            // Blank or whitespace-only input does nothing. The text is trimmed before the
            // duplicate check, so " milk " matches an existing "milk".
            String text = editTextItem.getText().toString().trim();
            if (!text.isEmpty()) {

                // Check if already exists
                for (ShoppingItem item : adapter.getCurrentList()) {
                    // The comparison is exact and case-sensitive, so "Milk" and "milk" can both be
                    // added.
                    if (item.getContent().equals(text)) {
                        Snackbar.make(main, "Already exists", Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Add the new item at the end of the list
                viewModel.insert(new ShoppingItem(text, false, adapter.getItemCount()));
                // The field is cleared only after an insert; on a duplicate the typed text stays
                // for editing.
                editTextItem.setText("");
            }
        });

        // The snapshot is copied before deleteAll, so Undo still has the items after the LiveData
        // delivers an empty list.
        btnDeleteAll.setOnClickListener(v -> {
            // Backup the current data
            backupAllItems = new ArrayList<>(adapter.getCurrentList());
            viewModel.deleteAll();
            Snackbar.make(binding.main, "Cleared", Snackbar.LENGTH_LONG)
                    .setAction("Undo", view -> {
                        // Each backed-up item is reinserted one by one with its stored position.
                        // The null and empty check makes Undo do nothing when the list was empty
                        // or has already been restored.
                        if (backupAllItems != null && !backupAllItems.isEmpty()) {
                            for (ShoppingItem item : backupAllItems) {
                                viewModel.insert(item);
                            }
                            backupAllItems = null;
                        }
                    })
                    .show();
        });


        // Checkbox toggles are saved directly through update, while deletes ask for confirmation
        // first.
        adapter.setOnItemInteractionListener(new ShoppingAdapter.OnItemInteractionListener() {
            @Override
            public void onItemChecked(ShoppingItem item) {
                viewModel.update(item);
            }

            @Override
            public void onItemDelete(ShoppingItem item) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Delete Confirmation")
                        .setMessage("Confirm to delete this entry?")
                        .setPositiveButton("Delete", (dialog, which) -> {
                            // The Undo lambda holds the deleted item object, so Undo reinserts
                            // that same object with its content, checked state and position.
                            viewModel.delete(item);
                            Snackbar.make(main, "Deleted", Snackbar.LENGTH_LONG)
                                    .setAction("Undo", view -> viewModel.insert(item))
                                    .show();
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });


        // Drag to order
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false; // Disable long press drag, use drag handle instead
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Allows vertical drags only; the swipe flags are 0, so no swipe direction is
                // enabled.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView rv,
                                  @NonNull RecyclerView.ViewHolder vh,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Only adjacent moves are applied. Each step swaps the two items in a new list and
                // renumbers positions 0 to n-1; for example, dragging row 2 above row 1 swaps them
                // and gives them positions 1 and 2. The change lives only in the adapter until
                // clearView.
                int from = vh.getAdapterPosition();
                int to = target.getAdapterPosition();
                if (Math.abs(from - to) == 1) {
                    List<ShoppingItem> newList = new ArrayList<>(adapter.getCurrentList());
                    Collections.swap(newList, from, to);
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).setPosition(i);
                    }
                    adapter.submitList(newList);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int dir) {
                // No swipe
            }

            @Override
            public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh) {
                // Runs when the drag ends and writes every item back through update in the
                // adapter's current order. The positions set in onMove therefore reach the view
                // model once per drag rather than once per step.
                super.clearView(rv, vh);
                for (ShoppingItem item : adapter.getCurrentList()) {
                    viewModel.update(item);
                }
            }
        });
        touchHelper.attachToRecyclerView(recyclerView);

        // Drags start only from the adapter's drag-handle callback, since long-press drag is
        // turned off above.
        adapter.setOnStartDragListener(viewHolder -> touchHelper.startDrag(viewHolder));
    }

}

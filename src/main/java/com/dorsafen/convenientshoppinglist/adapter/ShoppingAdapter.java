/*
 * Shows the shopping list in a RecyclerView, where ListAdapter and the DiffUtil callback below
 * work out which rows changed each time a new list is submitted. Each bound row connects its
 * controls to two listeners supplied from outside. Tapping the status image flips the item's
 * checked flag in place, redraws the icon and reports the item. The delete button reports the
 * item. Pressing the handle starts a drag. Both listeners are called without a null check, so both
 * must be set before a user can touch a row.
 */
package com.dorsafen.convenientshoppinglist.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsafen.convenientshoppinglist.R;
import com.dorsafen.convenientshoppinglist.bean.ShoppingItem;

/**
 * Rows of the shopping list: each shows an item's content and checked state, with a delete button
 * and a drag handle.
 */
public class ShoppingAdapter extends ListAdapter<ShoppingItem, ShoppingAdapter.ViewHolder> {

    private OnItemInteractionListener listener;
    private OnStartDragListener dragListener;

    public interface OnItemInteractionListener {
        void onItemChecked(ShoppingItem item);

        void onItemDelete(ShoppingItem item);
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public ShoppingAdapter() {
        super(new DiffUtil.ItemCallback<ShoppingItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShoppingItem oldItem, @NonNull ShoppingItem newItem) {
                // Rows are matched by database id, so a row whose text or flag changes is rebound
                // in place rather than removed and added again.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShoppingItem oldItem, @NonNull ShoppingItem newItem) {
                // Position counts as content, so a reorder that only rewrites positions still
                // rebinds the moved rows.
                return oldItem.getContent().equals(newItem.getContent())
                        && oldItem.isChecked() == newItem.isChecked()
                        && oldItem.getPosition() == newItem.getPosition();
            }
        });
    }

    public void setOnItemInteractionListener(OnItemInteractionListener listener) {
        this.listener = listener;
    }

    public void setOnStartDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shopping_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingItem item = getItem(position);
        holder.textView.setText(item.getContent());
        holder.showStatus(item);
        // The bound item object itself is changed before the listener hears of it, so the icon
        // updates at once without waiting for a new list, and the listener receives the same
        // object with checked already flipped.
        holder.ivStatus.setOnClickListener(v -> {
            item.setChecked(!item.isChecked());
            holder.showStatus(item);
            listener.onItemChecked(item);
        });
        holder.btnDelete.setOnClickListener(v -> listener.onItemDelete(item));
        // Only ACTION_DOWN starts a drag. Returning false leaves every event unconsumed, so the
        // rest of the gesture still reaches the list.
        holder.handle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder);
            }
            return false;
        });
    }

    /**
     * Looks up the four row views once per inflated row, so each bind reuses them instead of
     * searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        final ImageView ivStatus;
        final ImageView btnDelete;
        final ImageView handle;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
            ivStatus = itemView.findViewById(R.id.iv_status);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            handle = itemView.findViewById(R.id.handle);
        }

        /**
         * A checked item shows the checked drawable; any other item shows the unchecked one.
         */
        void showStatus(ShoppingItem item) {
            ivStatus.setImageResource(item.isChecked() ? R.drawable.checked : R.drawable.unchecked);
        }
    }
}

/*
 * Renders a list of key labels in a RecyclerView and passes each tap to one optional listener as a
 * position. The listener maps that position back to a key in the same list. When no listener is
 * set, taps do nothing.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;

import java.util.ArrayList;

/**
 * Keys of the payment-password keypad; a tap reports the key's position.
 */
public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder> {
    private final ArrayList<String> keys;
    /**
     * Null until setOnItemClickListener is called, and read only at tap time, so it may be set
     * after the rows are bound.
     */
    private RecyclerViewItemClickListener onItemClickListener;

    public KeyboardAdapter(ArrayList<String> keys) {
        this.keys = keys;
    }

    public interface RecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard, parent, false);
        return new KeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeyViewHolder holder, int position) {
        holder.tvKey.setText(keys.get(position));
        // A fresh click handler is attached on each bind and replaces the previous one on the
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time rather than taken from the bound
                    // position, so the index follows later moves. It is RecyclerView.NO_POSITION
                    // (-1) when the item has been removed but is not yet laid out again.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    static class KeyViewHolder extends RecyclerView.ViewHolder {
        TextView tvKey;

        KeyViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.tv_item_keyboard);
        }
    }
}

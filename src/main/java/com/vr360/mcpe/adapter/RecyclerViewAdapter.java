/*
 * Fills rows of item_search_layout from a list of Movie items, setting each title in a font loaded
 * from assets and loading each image URL with Picasso behind a launcher-icon placeholder. The
 * constructor stores the list and a Context, which binding uses for assets and Picasso. Row taps
 * go from each ViewHolder to one static ClickListener, which receives the adapter position.
 * setOnItemClickListener must run before any row is tapped.
 */
package com.vr360.mcpe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vr360.mcpe.R;
import com.vr360.mcpe.panel.Movie;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the adapter reads the caller's list on every bind and
     * count.
     */
    private List<Movie> items;


    public RecyclerViewAdapter(List<Movie> items, Context context) {
        this.items = items;
        ctx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_layout, parent, false);
        return new ViewHolder(v);
    }

    Context ctx;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = items.get(position).getTitle();
        Typeface type = Typeface.createFromAsset(ctx.getAssets(), "fonts/technoma.otf");
        holder.titleTextView.setText(title);
        holder.titleTextView.setTypeface(type);

        ctx.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String url = items.get(position).getImage();

        Picasso.with(ctx)
                .load(url)
                .placeholder(R.drawable.ic_launcher)
                .into(holder.imgThumb);

    }


    @Override
    public int getItemCount() {
        // With an empty list no rows are created or bound.
        return items.size();
    }

    /**
     * Registers itself as the click handler of the whole row view, so a tap anywhere in the row
     * counts as an item click.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTextView;
        ImageView imgThumb;

        ViewHolder(View v) {
            super(v);
            v.setOnClickListener(this);
            titleTextView = v.findViewById(R.id.textViewTitle);
            imgThumb = v.findViewById(R.id.thumbnail);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is forwarded unchanged.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    /**
     * Static, so every adapter instance shares the listener, and setting it on one adapter
     * replaces it for all of them.
     */
    private static ClickListener clickListener;

    public void setOnItemClickListener(ClickListener clickListener) {
        RecyclerViewAdapter.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }


}

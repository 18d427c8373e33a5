/*
 * Binds a list of song objects to fragment_two rows in a RecyclerView. Each row shows the details
 * with the id, the title rendered from HTML, and the details again from HTML. Tapping either of
 * the first two views opens SongDisplay for that song's id and language. filterList swaps in a new
 * list and redraws every row, which is how a filtered view is shown.
 */
package com.fenvatec.thwimbe;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LugandaAdapter extends RecyclerView.Adapter<LugandaAdapter.MyViewHolder>  {
    /**
     * The adapter keeps the list reference it is given, so changes made to that list elsewhere
     * appear only after a notify call.
     */
    private List<song> moviesList;
    /**
     * context is taken from the parent in onCreateViewHolder and used by the click listeners to
     * start SongDisplay; it is null until the first holder is created.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year,genre;
        ImageView im;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.main_name);
            genre = view.findViewById(R.id.alt_nme);
            // The view with id friend_online_imageview is held as a TextView named year and shows
            // the details text.
            year = view.findViewById(R.id.friend_online_imageview);

        }
    }


    public LugandaAdapter(List<song> moviesList) {
        this.moviesList = moviesList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_two, parent, false);

        return new LugandaAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LugandaAdapter.MyViewHolder holder, int position) {
        final song song = moviesList.get(position);
        // Shows details followed by id, e.g. "5. 12"; the id is passed as "place" to open the song.
        holder.title.setText(song.getDescription()+". "+song.getId());
        holder.genre.setText(Html.fromHtml(song.getTitle()));
        // Html.fromHtml lets the title and details carry markup, which is rendered rather than
        // shown as tags.
        holder.year.setText(Html.fromHtml(song.getDescription()));


        holder. title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SongDisplay receives the song's id and language.
                Intent toSongDisplay = new Intent(context, SongDisplay.class);
                toSongDisplay.putExtra("place", song.getId());
                toSongDisplay.putExtra("lang", song.getLang());
                context.startActivity(toSongDisplay);
            }
        });
        // The genre view opens the same screen, so both the numbered line and the title respond to
        // taps; the year view has no listener.
        holder. genre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toSongDisplay = new Intent(context, SongDisplay.class);
                toSongDisplay.putExtra("place", song.getId());
                toSongDisplay.putExtra("lang", song.getLang());
                context.startActivity(toSongDisplay);            }
        });

    }



    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows because no per-item difference is computed; passing an
     * empty list clears the view.
     */
    public void filterList(List<song> filterdNames) {
        this.moviesList = filterdNames;
        notifyDataSetChanged();
    }
}

/*
 * Binds a list of Counter entries into rows of list_game_item, each row showing two images and
 * four texts. The list belongs to the caller. removeItem and restoreItem change it in place and
 * notify the view, and getData hands back that same list. Tapping either image in a row takes that
 * entry out of the list and writes the shorter list out through JSONHelper. It then opens
 * GameItemEdit with the row's four texts, so the entry can be edited there.
 */
package ru.lorlevan.basketball;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<Counter> counters;

    DataAdapter(Context context, List<Counter> counters) {
        this.counters = counters;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_game_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is the adapter index of the row being bound. The listeners below do not reuse
        // it, because later removals shift the indexes.
        Counter counter = counters.get(position);

        holder.imageView.setImageResource(counter.getImage());
        holder.imageViewR.setImageResource (counter.getImager());

        holder.oneView.setText(counter.getOne());
        holder.twoView.setText(counter.getTwo());
        holder.idrView.setText(counter.getIdr());
        holder.idlView.setText(counter.getIdl());
        // The holder's position is read at tap time, so it is the current index. The four texts
        // are read after the removal, while the views still show the removed entry, and travel as
        // the extras titleOne, titleTwo, titleIdr and titleIdl.
        holder.imageView.setOnClickListener(v -> {
            removeItem(holder.getAbsoluteAdapterPosition());
            notifyDataSetChanged();
            JSONHelper.exportToJSON(v.getContext(), counters);
            final Intent intent = new Intent(v.getContext(), GameItemEdit.class);
            intent.putExtra("titleOne", holder.oneView.getText().toString());
            intent.putExtra("titleTwo", holder.twoView.getText().toString());
            intent.putExtra("titleIdr", holder.idrView.getText().toString());
            intent.putExtra("titleIdl", holder.idlView.getText().toString());
            v.getContext().startActivity(intent);
        });
        // Same steps as the left image, so either image leads to the same edit screen.
        holder.imageViewR.setOnClickListener(v -> {
            removeItem(holder.getAbsoluteAdapterPosition());
            notifyDataSetChanged();
            JSONHelper.exportToJSON(v.getContext(), counters);
            final Intent intent = new Intent(v.getContext(), GameItemEdit.class);
            intent.putExtra("titleOne", holder.oneView.getText().toString());
            intent.putExtra("titleTwo", holder.twoView.getText().toString());
            intent.putExtra("titleIdr", holder.idrView.getText().toString());
            intent.putExtra("titleIdl", holder.idlView.getText().toString());
            v.getContext().startActivity(intent);
        });

    }
    @Override
    public int getItemCount() {
        return counters.size();
    }

    /**
     * Looks up the six child views once per inflated row, so each bind only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView imageViewR;
        final TextView oneView;
        final TextView twoView;
        final TextView idrView;
        final TextView idlView;
        ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.image);
            imageViewR = view.findViewById(R.id.imager);
            oneView = view.findViewById(R.id.one);
            twoView = view.findViewById(R.id.two);
            idrView = view.findViewById(R.id.idr);
            idlView = view.findViewById(R.id.idl);
        }
    }

    /**
     * Removes the entry from the shared list and animates that single row away. The index must be
     * valid for the current list.
     */
    void removeItem(int position) {
        counters.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts at position and shifts later entries down by one. It is used to put a swiped entry
     * back where it was.
     */
    void restoreItem(Counter counter, int position) {
        counters.add(position, counter);
        notifyItemInserted(position);
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what the adapter shows.
     */
    List<Counter> getData() {
        return counters;
    }
}

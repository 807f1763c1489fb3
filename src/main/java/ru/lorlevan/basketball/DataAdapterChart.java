/*
 * Shows CounterChart entries as rows of list_chart_item, each with one image and up to five text
 * fields. Each text field is hidden when its value is empty and shown with the value otherwise, so
 * a row only takes space for the fields it has. The list belongs to the caller, and removeItem,
 * restoreItem and getData all work on that same list.
 */
package ru.lorlevan.basketball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DataAdapterChart extends RecyclerView.Adapter<DataAdapterChart.ViewHolder> {

    private final LayoutInflater inflaterchart;
    private final List<CounterChart> counterschart;

    DataAdapterChart(Context context, List<CounterChart> counterschart) {
        this.counterschart = counterschart;
        this.inflaterchart = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterchart.inflate(R.layout.list_chart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CounterChart counterchart = counterschart.get(position);

        holder.imageView.setImageResource(counterchart.getImage());
        // Both branches set visibility because holders are recycled. A view hidden for an earlier
        // row must be made visible again, or a later non-empty value would stay invisible. For
        // example, a row with an empty zero hides zeroView; if that holder is next bound to a row
        // with a date in zero, the else branch shows it again.
        if (counterchart.getZero().equals("")){
            holder.zeroView.setVisibility(View.GONE);
        }else{
            holder.zeroView.setVisibility(View.VISIBLE);
            holder.zeroView.setText(counterchart.getZero());
        }
        if (counterchart.getOne().equals("")){
            holder.oneView.setVisibility(View.GONE);
        }else{
            holder.oneView.setVisibility(View.VISIBLE);
            holder.oneView.setText(counterchart.getOne());
        }
        if (counterchart.getTwo().equals("")){
            holder.twoView.setVisibility(View.GONE);
        }else{
            holder.twoView.setVisibility(View.VISIBLE);
            holder.twoView.setText(counterchart.getTwo());
        }
        // seven and eight follow the same hide-or-show rule as the fields above.
        if (counterchart.getSeven().equals("")){
        holder.sevenView.setVisibility(View.GONE);
        }else{
            holder.sevenView.setVisibility(View.VISIBLE);
            holder.sevenView.setText(counterchart.getSeven());
        }
        if (counterchart.getEight().equals("")){
        holder.eightView.setVisibility(View.GONE);
        }else{
            holder.eightView.setVisibility(View.VISIBLE);
            holder.eightView.setText(counterchart.getEight());
        }
    }
    @Override
    public int getItemCount() {
        return counterschart.size();
    }

    /**
     * Finds the image and the five text views once per inflated row, so binding only sets content
     * and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView zeroView;
        final TextView oneView;
        final TextView twoView;
        final TextView sevenView;
        final TextView eightView;

        ViewHolder(View view){
            super(view);
            imageView = view.findViewById(R.id.image);
            zeroView = view.findViewById(R.id.zero);
            oneView = view.findViewById(R.id.one);
            twoView = view.findViewById(R.id.two);
            sevenView = view.findViewById(R.id.seven);
            eightView = view.findViewById(R.id.eight);
        }
    }

    /**
     * Removes the entry from the caller's list and animates the single row away. The index must be
     * valid for the current list.
     */
    void removeItem(int position) {
        counterschart.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Reinserts the entry at its old index and shifts later rows down, so a removed item can
     * return to its place.
     */
    void restoreItem(CounterChart item, int position) {
        counterschart.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Hands out the live list itself, so edits made through it are what the adapter displays.
     */
    List<CounterChart> getData() {
        return counterschart;
    }
}

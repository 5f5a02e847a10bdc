/*
 * Rows are inflated from the layout id kept at construction only when the ListView offers no
 * recycled row. Each call copies four getters of the item at that position into four TextViews,
 * which it finds by id in the row.
 */
package com.solbetec.proform4.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solbetec.proform4.R;

/**
 * Shows each DataProvider in the row layout given to the constructor, which holds the TextViews
 * rapor_no, saglik_tesisi, lokasyon and paylasim.
 */
public class ListAdapter extends ArrayAdapter<DataProvider> {
    private final int layout;

    public ListAdapter(Context context, int layout) {
        super(context, layout);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // getItem reads the adapter's own list, so items have to be added through the ArrayAdapter
        // add methods, because the super call passes no data.
        DataProvider dataProvider = getItem(position);
        ((TextView) row.findViewById(R.id.rapor_no)).setText(dataProvider.getrapor_no());
        ((TextView) row.findViewById(R.id.saglik_tesisi)).setText(dataProvider.getsaglik_tesisi());
        ((TextView) row.findViewById(R.id.lokasyon)).setText(dataProvider.getlokasyon());
        ((TextView) row.findViewById(R.id.paylasim)).setText(dataProvider.getpaylasim());
        return row;
    }
}

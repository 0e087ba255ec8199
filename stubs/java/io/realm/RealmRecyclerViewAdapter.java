// Stand-in for Realm's adapter library (io.realm): a RecyclerView adapter over a Realm collection.
package io.realm;

import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final OrderedRealmCollection<T> data;

    /** With autoUpdate, RealmResults data notifies this adapter whenever it changes. */
    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        if (autoUpdate && data instanceof RealmResults)
            ((RealmResults<T>) data).addChangeListener(results -> notifyDataSetChanged());
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}

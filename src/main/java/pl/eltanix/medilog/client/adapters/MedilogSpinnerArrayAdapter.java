/*
 * Spinner adapter over address templates. Each drop-down row except the last gets a delete image;
 * tapping it first tells the registered listener, then removes that template and refreshes the
 * list.
 */
package pl.eltanix.medilog.client.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import pl.eltanix.medilog.client.models.AddressTemplate;

import uk.co.medicallogistics.client.R;

public class MedilogSpinnerArrayAdapter extends ArrayAdapter<AddressTemplate> {

    /**
     * Must be set before any delete image is tapped, because the click handler calls it directly.
     */
    private AdapterListener listener = null;

    public MedilogSpinnerArrayAdapter(Context context, int resource, int textViewResourceId, List<AddressTemplate> objects) {
        // No need to implement anything, just a call to the super
        super(context, resource, textViewResourceId, objects);
    }

    public void setAdapterListener(AdapterListener listener){
        this.listener = listener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The super call may hand back a recycled view, so the visibility and click handler below
        // are set on every call to overwrite whatever the previous row left there.
        View view = super.getDropDownView(position, convertView, parent);

        // The drop-down layout given to the constructor must contain an ImageView with this id.
        ImageView imageView = (ImageView) view.findViewById(R.id.spinnerButton);

        // The last entry has no trash button; the others remove their template when it is clicked.
        if (position == this.getCount() - 1){
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> {
                // The listener runs before the removal, so getItem(position) still returns the
                // template that was clicked.
                this.listener.onThrashCanClicked(this.getItem(position));
                this.remove(this.getItem(position));
                this.notifyDataSetChanged();
            });
        }

        return view;
    }

    public interface AdapterListener{
        void onThrashCanClicked(AddressTemplate addressTemplate);
    }
}

/*
 * RecyclerView holder that wraps a data-binding object. create inflates the layout without
 * attaching it to the parent, which RecyclerView does later, and bindTo pushes one item into the
 * binding and applies it.
 */
package pl.eltanix.medilog.client.adapters;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BindingViewHolder<T> extends RecyclerView.ViewHolder {

    private ViewDataBinding mBinding;

    private BindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());

        mBinding = viewDataBinding;
    }

    static BindingViewHolder create(@LayoutRes int layoutId, ViewGroup parent){

        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(viewDataBinding);
    }

    public void bindTo(T item){
        // 8 is the generated binding variable id for the item
        mBinding.setVariable(8, item);
        // Runs the bindings now rather than on the next frame, so a recycled row never briefly
        // shows its previous item.
        mBinding.executePendingBindings();
    }


}

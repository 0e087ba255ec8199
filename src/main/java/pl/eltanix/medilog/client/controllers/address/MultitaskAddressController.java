/*
 * Base for a step with several addresses: it keeps a list of AddressController pages shown in a
 * ViewPager with tabs, starting with one page from the subclass's getNewAddressController. The add
 * and delete buttons change the list, then notify the adapter, adjust the offscreen limit and
 * select a page. tabsVisibility stays GONE until a second page exists. Next checks every page and
 * jumps to the first invalid one; only when all are valid does the subclass's btnNextOnClick build
 * the task. pager is set only in onCreate, so the button handlers need the view to exist.
 */
package pl.eltanix.medilog.client.controllers.address;

import android.databinding.ObservableInt;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.support.ControllerPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.databinding.ControllerMultitaskAddressBinding;
import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public abstract class MultitaskAddressController extends BaseController {

    /**
     * Ordered pages: the index matches the tab position, and index 0 is the main address.
     */
    protected List<AddressController> addresses = new ArrayList<>();
    protected Task task;

    /**
     * Bound to the tab strip; GONE while only one address exists.
     */
    public ObservableInt tabsVisibility = new ObservableInt(View.GONE);

    private ViewPager pager;

    public MultitaskAddressController() {
        super();
        addNewAddressControllerToList();
    }

    /**
     * task is assigned before the first page is created because a subclass's
     * getNewAddressController may read it.
     */
    public MultitaskAddressController(Task task) {
        this.task = task;
        addNewAddressControllerToList();
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        ControllerMultitaskAddressBinding binding = ControllerMultitaskAddressBinding.inflate(inflater);
        binding.setViewModel(this);

        pager = binding.viewPager;
        pager.setAdapter(getViewPagerAdapter());
        // Every page stays: a page the pager drops would destroy its address controller.
        pager.setOffscreenPageLimit(addresses.size());

        binding.tabs.setupWithViewPager(pager);

        return binding.getRoot();
    }

    public PagerAdapter getViewPagerAdapter() {
        return new ControllerPagerAdapter(this, false) {
            @Override
            public Controller getItem(int position) {
                return addresses.get(position);
            }

            @Override
            public int getCount() {
                return addresses.size();
            }

            // Pages are keyed by their controller, not by position, so a deletion only drops the
            // deleted page and moves the later ones down.
            @Override
            public long getItemId(int position) {
                return addresses.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object item) {
                int position = addresses.indexOf(item);
                // A controller that is no longer in the list reports POSITION_NONE, so the pager
                // removes its page; every other controller reports its current index.
                return position < 0 ? POSITION_NONE : position;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tabs are numbered from 1, so position 0 shows the title string followed by 1.
                return getString(R.string.adressTabTitle) + (position + 1);
            }
        };
    }

    public void btnAddAddressOnClick(View view) {
        addNewAddressControllerToList();

        pager.getAdapter().notifyDataSetChanged();
        // The limit grows with the list so the new page is kept in memory as well.
        pager.setOffscreenPageLimit(addresses.size());
        // addresses.size() is one past the last index, and ViewPager clamps it to the new last
        // page. Scrolling is smooth only if the tabs were already visible, so not when going from
        // one page to two.
        pager.setCurrentItem(addresses.size(), tabsVisibility.get() == View.VISIBLE);

        tabsVisibility.set(View.VISIBLE);
    }

    public void btnNextOnClick(View view) {
        if (isDataValid())
            btnNextOnClick();
        else
            showToast(R.string.fillAllFields);
    }

    public void btnDeleteAddressOnClick(View view) {
        // The last remaining address cannot be deleted.
        if(pager.getAdapter().getCount() > 1) {
            // For example, deleting page 2 selects page 1. Deleting page 0 gives -1, which is
            // clamped to 0 below and lands on the page that was at index 1.
            int previousPosition = pager.getCurrentItem() - 1;

            addresses.remove(pager.getCurrentItem());
            // The adapter drops the removed page and moves the later pages and titles down.
            pager.getAdapter().notifyDataSetChanged();
            pager.setCurrentItem(previousPosition < 0 ? 0 : previousPosition);

            // The tabs hide again once only one address is left.
            tabsVisibility.set(addresses.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void addNewAddressControllerToList() {
        addresses.add(getNewAddressController());
    }

    private boolean isDataValid() {
        int firstWrongAddressIndex = -1;

        for(AddressController ac : addresses) {
            // The loop checks every page without stopping early and keeps only the first invalid
            // index; indexOf returns the first matching element.
            if(!ac.isDataValid() && firstWrongAddressIndex == -1)
                firstWrongAddressIndex = addresses.indexOf(ac);
        }

        if(firstWrongAddressIndex != -1) {
            pager.setCurrentItem(firstWrongAddressIndex);
            return false;
        }

        return true;
    }

    /**
     * Called only after every page has passed validation.
     */
    abstract void btnNextOnClick();
    abstract AddressController getNewAddressController();
    public abstract boolean isBtnAddAddressEnabled();

}

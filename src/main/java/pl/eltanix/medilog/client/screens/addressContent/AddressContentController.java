/*
 * Shows one pickup or delivery address of a subtask and lets the user remove that subtask from its
 * parent task. On creation it binds the layout's views, builds a subcomponent that injects a
 * presenter constructed with this controller as its view, then hands the presenter the tasks,
 * address type and listener. Each attach asks the presenter to push content into the already bound
 * views and routes trash taps to it; detach tells the presenter to stop.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;

import pl.eltanix.medilog.client.adapters.SummaryControllerAdapter;
import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public class AddressContentController extends BaseController implements AddressContentContract.View {

    private Task parentTask;
    private Task subtask;
    private SummaryControllerAdapter.AddressType addressType;
    private AddressContentPresenter.OnThrashClickListener listener;

    @BindView(R.id.details_company_name)
    TextView companyName;

    @BindView(R.id.details_street)
    TextView street;

    @BindView(R.id.details_post_code)
    TextView postCode;

    @BindView(R.id.details_city)
    TextView city;

    @BindView(R.id.details_contact)
    TextView contact;

    @BindView(R.id.details_name)
    TextView name;

    @BindView(R.id.details_phone)
    TextView phone;

    @BindView(R.id.details_arrows)
    ImageView detailsArrows;

    @BindView(R.id.details_wr)
    ImageView wrImage;

    @BindView(R.id.thrash_can)
    ImageView canImage;


    @Inject
    AddressContentPresenter mPresenter;

    public AddressContentController() {
    }


    /**
     * These values are only stored here and reach the presenter in onCreate; the no-argument
     * constructor leaves them null.
     */
    public AddressContentController(Task parentTask, Task subtask, SummaryControllerAdapter.AddressType addressType, AddressContentPresenter.OnThrashClickListener listener) {
        this.parentTask = parentTask;
        this.subtask = subtask;
        this.addressType = addressType;
        this.listener = listener;
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned to the caller rather than added
        // to the container here.
        View view = inflater.inflate(R.layout.controller_new_task_summary_address, container, false);
        ButterKnife.bind(this, view);

        // Must follow binding and precede the presenter calls below, since mPresenter stays null
        // until inject runs.
        getApplicationComponent().createAddressContentComponent().requestModule(new AddressContentPresenterModule(this)).build().inject(this);

        mPresenter.setTasks(parentTask, subtask);
        mPresenter.setListener(listener);
        mPresenter.setAddressType(addressType);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Pushes the address text, flag image and visibility states into the views bound in
        // onCreate.
        mPresenter.subscribe();

        // A view holds one click listener, so each attach replaces this one rather than stacking
        // another.
        canImage.setOnClickListener(v ->
                mPresenter.onThrashClicked()
        );

    }

    @Override
    protected void onDetach(@NonNull View view) {
        mPresenter.unsubscribe();
        super.onDetach(view);
    }


    /**
     * Hides the view when content is null or empty and shows it otherwise; the text is set in both
     * cases, so a hidden view also loses its old text.
     */
    private void setOrHideIfContentNullOrEmpty(TextView textView, String content) {
        textView.setVisibility(Strings.isNullOrEmpty(content) ? View.GONE : View.VISIBLE);
        textView.setText(content);
    }

    @Override
    public void setCompanyName(String text) {
        setOrHideIfContentNullOrEmpty(companyName, text);
    }

    @Override
    public void setStreetAddress(String text) {
        setOrHideIfContentNullOrEmpty(street, text);
    }

    @Override
    public void setPostCode(String text) {
        setOrHideIfContentNullOrEmpty(postCode, text);
    }

    @Override
    public void setCity(String text) {
        setOrHideIfContentNullOrEmpty(city, text);
    }

    @Override
    public void setName(String text) {
        setOrHideIfContentNullOrEmpty(name, text);
    }

    @Override
    public void setPhone(String text) {
        setOrHideIfContentNullOrEmpty(phone, text);
    }

    @Override
    public void setWrImage(boolean wr) {
        // true selects ic_wr and false ic_no_wr; the drawable is loaded with no theme.
        int source = wr ? R.drawable.ic_wr : R.drawable.ic_no_wr;
        wrImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), source, null));
    }

    @Override
    public void arrowsVisibility(boolean visibility) {
        detailsArrows.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void thrashCanVisibility(boolean visibility) {
        canImage.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void contactVisibility(boolean visibility) {
        contact.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}

/*
 * Renders SellCar items into rows of sellcar_listview_item in one of two modes, chosen by the
 * constructor flags. With showSeller set, a row shows the seller name and type and hides the
 * action buttons. Without it, a row shows the buttons, with labels and a remaining-days block that
 * depend on the sell state. A tap on the whole row opens the detail screen, but only when the
 * app's login check passes. getItemDecoration builds a divider that callers attach to their own
 * RecyclerView.
 */
package com.pelritra.dealer.activity.carsrc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.carsrc.SellcarDetailActivity;
import com.pelritra.dealer.bean.DealerInfo;
import com.pelritra.dealer.bean.DuUser;
import com.pelritra.dealer.bean.SellCar;
import com.pelritra.dealer.bean.enums.CarState;
import com.pelritra.dealer.bean.enums.CarVersion;
import com.pelritra.dealer.bean.enums.SellState;
import com.pelritra.dealer.prolate.utils.Helper;

public class SellcarAdapter extends RecyclerViewAdapter<SellCar> {

    private Context mContext;
    private boolean showUpdateTime = true;
    private boolean showSeller = true;

    /**
     * Defaults to the mode that shows both the update time and the seller.
     */
    public SellcarAdapter(final Context context) {
        this(context, true, true);
    }

    public SellcarAdapter(final Context context, boolean showUpdateTime, boolean showSeller) {
        super(R.layout.sellcar_listview_item);
        this.showUpdateTime = showUpdateTime;
        this.showSeller = showSeller;
        this.mContext = context;
        // The login check on AppContext decides whether the tap goes through. Only a true result
        // opens SellcarDetailActivity for the row's car number.
        setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<SellCar>() {
            @Override
            public void onItemClick(View view, SellCar data, int position) {
                if (AppContext.getInstance().judgeLoggedShowDialog(context)) {
                    SellcarDetailActivity.start(mContext, data.getCarNo());
                }
            }
        });
    }

    @Override
    protected RecyclerViewHolder<SellCar> createViewHolder(View itemView) {
        // Each holder copies the two flags when it is created. The flags are set only in the
        // constructor, so every row of one adapter uses the same mode.
        return new SellcarViewHolder(itemView, showUpdateTime, showSeller);
    }

    static class SellcarViewHolder extends RecyclerViewHolder<SellCar> {
        @BindView(R.id.brand_etc)
        TextView brandEtc;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.carversion)
        TextView carversion;
        @BindView(R.id.carstate)
        TextView carstate;
        @BindView(R.id.carimage)
        TextView carimage;
        @BindView(R.id.labels)
        LinearLayout labels;
        @BindView(R.id.color)
        TextView color;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.config)
        TextView config;
        @BindView(R.id.seller)
        TextView seller;
        @BindView(R.id.seller_type)
        TextView sellerType;
        @BindView(R.id.update_time)
        TextView updateTime;
        @BindView(R.id.seller_view)
        LinearLayout sellerView;
        @BindView(R.id.selling_info)
        LinearLayout sellingInfo;
        @BindView(R.id.continue_button)
        TextView continueButton;
        @BindView(R.id.unsell_button)
        TextView unsellButton;
        @BindView(R.id.button_view)
        LinearLayout buttonView;
        @BindView(R.id.continue_days)
        TextView continueDays;
        private boolean showUpdateTime;
        private boolean showSeller;

        SellcarViewHolder(View view, boolean showUpdateTime, boolean showSeller) {
            super(view);
            ButterKnife.bind(this, view);
            this.showUpdateTime = showUpdateTime;
            this.showSeller = showSeller;
        }

        @Override
        protected void renderView(final SellCar data, int position) {
            // A null item leaves the row unchanged, so a recycled holder keeps showing the views
            // of its last item.
            if (data != null) {
                brandEtc.setText(Helper.textStyle(data.getBrand() + " " + data.getSeries() + " " + data.getModel(), Typeface.BOLD));
                CarVersion carVersion = data.getCarVersion();
                if (carVersion != null) {
                    carversion.setText(data.getFormatedCarVersion());
                    carversion.setVisibility(View.VISIBLE);
                } else {
                    carversion.setVisibility(View.GONE);
                }

                CarState carState = data.getCarState();
                if (carState != null) {
                    carstate.setText(data.getFormatedCarState());
                    carstate.setVisibility(View.VISIBLE);

                    date.setVisibility(View.VISIBLE);
                    // For FUTURES cars the date line gives the delay in days until arrival at
                    // port. For any other non-null state it gives the car's location instead.
                    date.setText(carState == CarState.FUTURES ? "预计" + data.getDelayDay() + "天到港" : "车在" + data.getCarLocation());
                } else {
                    date.setVisibility(View.GONE);
                    carstate.setVisibility(View.GONE);
                }

                String attachments = data.getAttachments();
                // The attachment marker needs at least one non-empty part after splitting on
                // commas. For example, "a.jpg,b.jpg" splits into 2 parts and shows the marker,
                // while "," splits into 0 parts, because split drops trailing empty strings, and
                // hides it.
                carimage.setVisibility(StringUtils.notEmpty(attachments) && attachments.split(",").length > 0 ? View.VISIBLE : View.GONE);
                // Shows the exterior and interior colour separated by a slash.
                color.setText(data.getOutsideColor() + "/" + data.getInnerColor());

                String overviews = data.getOverviews();
                if (StringUtils.notEmpty(overviews)) {
                    config.setText("配置：" + overviews);
                    config.setVisibility(View.VISIBLE);
                } else {
                    config.setVisibility(View.GONE);
                }

                if (showUpdateTime) {
                    updateTime.setVisibility(View.VISIBLE);
                    updateTime.setText(Helper.fromateTimeInterval(data.getLastUpdateTime()));
                } else {
                    updateTime.setVisibility(View.GONE);
                }

                // Logged-out users see "**" in place of the amount. Either way the ten-thousand
                // unit suffix follows, matching the 10000 passed to formateMoney.
                price.setText((AppContext.getInstance().isLogged() ? Helper.formateMoney(data.getSellPrice(), 10000) : "**") + "万");

                if (showSeller) {
                    DuUser user = data.getDuUserVo();
                    if (user != null) {
                        DealerInfo dealerInfo = user.getFuCarDealerVo();
                        String sellerName;
                        String sellerTypeName;
                        // A user without dealer info is shown by real name with the fixed
                        // real-name tag. A user with dealer info is shown by enterprise name and
                        // the tag of its dealer type.
                        if (dealerInfo == null) {
                            sellerName = user.getRealname();
                            sellerTypeName = "实名";
                        } else {
                            sellerName = dealerInfo.getEntName();
                            sellerTypeName = dealerInfo.getDealerType().getTag();
                        }
                        seller.setText(sellerName);
                        sellerType.setText(sellerTypeName);
                        sellerType.setVisibility(View.VISIBLE);
                    } else {
                        // The old seller name is cleared because holders are recycled, and
                        // otherwise a previous row's name would stay.
                        seller.setText("");
                        sellerType.setVisibility(View.GONE);
                    }
                    sellerView.setVisibility(View.VISIBLE);
                    buttonView.setVisibility(View.GONE);
                } else {
                    SellState sellState = data.getSellState();
                    // Only SELLING rows show the remaining-days block and the renew button, and
                    // their toggle button is labelled for taking the car off sale. Every other
                    // state hides both and labels the button for putting the car on sale.
                    if (sellState == SellState.SELLING) {
                        sellingInfo.setVisibility(View.VISIBLE);
                        // Adding "" turns the value into a String, so setText treats it as text
                        // and not as a resource id.
                        continueDays.setText("" + data.getOddExpires());
                        continueButton.setVisibility(View.VISIBLE);
                        unsellButton.setText("下架");
                    } else {
                        sellingInfo.setVisibility(View.GONE);
                        continueButton.setVisibility(View.GONE);
                        unsellButton.setText("上架");
                    }
                    sellerView.setVisibility(View.GONE);
                    buttonView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds a new divider on each call, using the same API 21 check for getDrawable as the
     * fragment.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(mContext.getDrawable(R.drawable.divider_sellcar_list_item));
        } else {
            dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_sellcar_list_item));
        }
        return dividerItemDecoration;
    }
}

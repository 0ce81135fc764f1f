/*
 * Lets the user pick up to three main brands from a four-column grid and returns the chosen names
 * to the caller. Names the caller has already selected arrive in the SELECTEDS extra and are kept
 * in selectedNames, which drives everything else. The click listener edits that list together with
 * each VehicleBrand's selected flag. BrandListBehavior marks loaded brands whose names are in the
 * list, and showSelectedText prints it. Submit returns the list under BRANDS with RESULT_OK, but
 * only when at least one brand is chosen.
 */
package com.pelritra.dealer.activity.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.CollectionUtils;
import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.utils.ViewUtils;
import com.echoleaf.frame.views.adapter.RecyclerViewAdapter;
import com.echoleaf.frame.views.adapter.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleBrand;
import com.pelritra.dealer.prolate.net.DataViewRenderBehavior;
import com.pelritra.dealer.prolate.net.behavior.ListViewServiceBehavior;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.utils.ImageHelper;
import com.pelritra.dealer.prolate.view.EmptyDataBehaviorView;
import com.pelritra.dealer.prolate.view.loader.DefaultLoadingProcesser;
import com.pelritra.dealer.service.CodeService;

import java.util.ArrayList;
import java.util.List;

public class MainBrandActivity extends SlideBackActivity {
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    @BindView(R.id.empty_behavior)
    EmptyDataBehaviorView emptyDataBehaviorView;
    /**
     * Created in initView before the brand request is sent, because BrandListBehavior.renderView
     * fills it with the loaded list.
     */
    private MainBrandAdapter adapter;
    @BindView(R.id.selected_text)
    TextView selectedText;
    @BindView(R.id.submit_button)
    TextView submitButton;

    /**
     * Brand names chosen so far, compared by String equality rather than by object, so the list
     * still matches brands after they are reloaded. It is never null after initView, and the click
     * listener stops it from growing past three.
     */
    ArrayList<String> selectedNames;
    /**
     * Result extra key under which the chosen brand names are returned to the caller.
     */
    public static final String BRANDS = "brands";
    /**
     * Input extra key holding the brand names already selected when the screen opens.
     */
    public static final String SELECTEDS = "selecteds";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_brand_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra gives null, which is replaced with an empty list so later size checks
        // and loops need no null test.
        selectedNames = getIntent().getStringArrayListExtra(SELECTEDS);
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }
        showSelectedText();
        showSelectedText();
        adapter = new MainBrandAdapter();
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener<VehicleBrand>() {
            @Override
            public void onItemClick(View view, VehicleBrand item, int postion) {
                // Toggles by name. With "A", "B" and "C" selected, tapping "B" removes it and
                // leaves two. Tapping an unselected "D" fails the size check, shows the
                // three-brand limit toast and returns before any refresh, so nothing changes.
                boolean selected = CollectionUtils.inCollection(item.getBrandName(), selectedNames);
                if (selected) {
                    selectedNames.remove(item.getBrandName());
                    item.setSelected(false);
                } else {
                    if (selectedNames.size() < 3) {
                        selectedNames.add(item.getBrandName());
                        item.setSelected(true);
                    } else {
                        toastMessage("最多只能选择三个主营品牌");
                        return;
                    }
                }
                showSelectedText();
                // The whole grid is refreshed because each checkbox is drawn from its item's
                // selected flag in renderView.
                adapter.notifyDataSetChanged();
            }
        });
        // Four columns, scrolling vertically.
        recylerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recylerView.setAdapter(adapter);
        new BrandListBehavior().request();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound matches the cap in the click listener. An empty selection shows
                // a toast asking the user to pick a brand and keeps the screen open.
                if (selectedNames.size() > 0 && selectedNames.size() <= 3) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(BRANDS, selectedNames);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toastMessage("请选择主营品牌");
                }
            }
        });
    }

    /**
     * Loads the brand list through CodeService.Brand and hands it to renderView. Request errors
     * are shown as toasts.
     */
    class BrandListBehavior extends ListViewServiceBehavior<CodeService.Brand, VehicleBrand> {

        public BrandListBehavior() {
            super(MainBrandActivity.this.mContext, emptyDataBehaviorView, new DefaultLoadingProcesser(MainBrandActivity.this.mContext), VehicleBrand.class);
        }

        @Override
        protected CodeService.Brand initService(DataViewRenderBehavior dataRenderBehavior) {
            return new CodeService.Brand(dataRenderBehavior);
        }

        @Override
        public void renderView(List<VehicleBrand> dataList) {
            // Marks each loaded brand whose name is in selectedNames, so names passed in through
            // the intent appear checked. The inner loop stops at the first match and runs at most
            // three times per brand.
            for (VehicleBrand brand : dataList) {
                for (String selected : selectedNames) {
                    if (selected.equals(brand.getBrandName())) {
                        brand.setSelected(true);
                        break;
                    }
                }
            }
            adapter.setItems(dataList);
        }

        @Override
        public void onError(String message) {
            ViewUtils.toastMessage(mContext, message);
        }

        @Override
        public void request() {
            service.request(mContext);
        }
    }

    /**
     * Grid adapter whose cells show a brand logo, its name and a checkbox that mirrors the item's
     * selected flag.
     */
    class MainBrandAdapter extends RecyclerViewAdapter<VehicleBrand> {

        public MainBrandAdapter() {
            super(R.layout.main_brand_list_view_item);
        }

        @Override
        protected RecyclerViewHolder<VehicleBrand> createViewHolder(View itemView) {
            return new FilterItemViewHolder(itemView);
        }

        private class FilterItemViewHolder extends RecyclerViewHolder<VehicleBrand> {
            SimpleDraweeView image;
            TextView title;
            CheckBox checkBox;
            View rootView;

            public FilterItemViewHolder(View itemView) {
                super(itemView);
                image = (SimpleDraweeView) itemView.findViewById(R.id.image);
                title = (TextView) itemView.findViewById(R.id.title);
                checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                rootView = itemView.findViewById(R.id.root_view);
            }

            @Override
            protected void renderView(VehicleBrand data, int postion) {
                if (data != null) {
                    if (StringUtils.notEmpty(data.getBrandLogo())) {
                        // The logo preview is requested as a 73.6dp square, converted to pixels
                        // for the device's density.
                        int size = ViewUtils.dip2px(image.getContext(), 73.6f);
                        ImageHelper.previewImage(image, data.getBrandLogo(), size, size);
                    } else {
                        // Clearing the image when there is no logo stops a recycled holder from
                        // showing the previous brand's logo.
                        image.setImageURI((String) null);
                    }
                    title.setText(data.getBrandName());
                    // The checkbox is set only from the data, so taps are handled by the adapter's
                    // item click listener rather than the checkbox itself.
                    checkBox.setChecked(data.isSelected());
                }
            }
        }
    }

    /**
     * Joins the names after the prefix, each followed by a comma, then drops the last comma. For
     * example, "A" and "B" give the prefix followed by "A,B". An empty list hides the view.
     */
    private void showSelectedText() {
        if (selectedNames.size() > 0) {
            String text = "已选择：";
            for (String name : selectedNames) {
                text += name + ",";
            }
            selectedText.setText(text.substring(0, text.length() - 1));
            selectedText.setVisibility(View.VISIBLE);
        } else {
            selectedText.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a single-choice list of SelectorItem values passed in the launch intent and returns the
 * tapped one. The title comes from TITILE_EXTRA_NAME and falls back to a default text when it is
 * empty. A tap marks only that item as selected, then finishes with the item and its position
 * under SELECTED_ITEM_EXTRA_NAME and SELECTED_ITEM_POSTION_EXTRA_NAME. DefaultSelectorAdapter
 * draws selected items in gold with the second child view shown.
 */
package com.pelritra.dealer.activity.prolate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.SingleTypeAdapter;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.obj.SelectorItem;
import com.pelritra.dealer.prolate.suport.SlideBackActivity;
import com.pelritra.dealer.prolate.view.HeaderView;

import java.util.ArrayList;

public class SelectActivity extends SlideBackActivity {
    public static final String SELECTED_ITEM_POSTION_EXTRA_NAME = "selectedItemPostion";
    public static final String SELECTED_ITEM_EXTRA_NAME = "selectedItem";
    public static final String DATAS_EXTRA_NAME = "datas";
    public static final String TITILE_EXTRA_NAME = "title";
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.select_list)
    ListView selectList;

    ArrayList<SelectorItem> datas;
    DefaultSelectorAdapter selectorAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_activity);
        ButterKnife.bind(this);
        header.simulateStatusBar(this);
        String title = getIntent().getStringExtra(TITILE_EXTRA_NAME);
        if (StringUtils.isEmpty(title)) {
            title = "请选择";
        }
        header.setTitle(title);
        selectorAdapter = new DefaultSelectorAdapter(this);
        selectList.setAdapter(selectorAdapter);
        selectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the selected flag on every item in datas, true only at the tapped
                // position, before the result is built.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setSelected(position == i);
                }
                Intent res = new Intent();
                res.putExtra(SELECTED_ITEM_EXTRA_NAME, selectorAdapter.getItem(position));
                res.putExtra(SELECTED_ITEM_POSTION_EXTRA_NAME, position);
                setResult(Activity.RESULT_OK, res);
                finish();
            }
        });
        // The list arrives as a Serializable extra. A missing extra becomes an empty list rather
        // than null, so the click handler's loop over datas stays valid.
        datas = (ArrayList<SelectorItem>) getIntent().getSerializableExtra(DATAS_EXTRA_NAME);
        if (datas == null) {
            datas = new ArrayList<SelectorItem>();
        }
        selectorAdapter.setItems(datas);
    }

    public class DefaultSelectorAdapter extends SingleTypeAdapter<SelectorItem> {

        private Context mContext;

        public DefaultSelectorAdapter(Activity activity) {
            super(activity, R.layout.selector_list_item);
            mContext = activity;
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[]{R.id.item_text, R.id.selected_image};
        }

        /**
         * Selected rows get gold text and a visible second view, and all others get dark text with
         * it hidden, so a reused row never keeps an earlier row's state.
         */
        @Override
        protected void update(int position, SelectorItem item) {
            textView(0).setText(item.getItemName());
            if (item.isSelected()) {
                textView(0).setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                view(1).setVisibility(View.VISIBLE);
            } else {
                textView(0).setTextColor(ContextCompat.getColor(mContext, R.color.dark));
                view(1).setVisibility(View.GONE);
            }
        }
    }
}

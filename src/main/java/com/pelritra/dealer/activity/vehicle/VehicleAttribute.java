/*
 * Shows one attribute category as a titled block of rows. Each row has two equal-width cells: the
 * attribute name on the left and, on the right, either its text value or a status icon. The
 * inflated layout supplies the title text and a row container. build appends one row per
 * attribute, and createRows and createLayout build each row in code. Because build only appends,
 * calling it twice on the same view adds the rows again.
 */
package com.pelritra.dealer.activity.vehicle;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.echoleaf.frame.utils.ViewUtils;
import com.pelritra.dealer.R;
import com.pelritra.dealer.bean.VehicleNewAttribute;
import com.pelritra.dealer.bean.VehicleNewAttributeBo;
import com.pelritra.dealer.bean.enums.VehicleAttrType;

import java.util.List;

public class VehicleAttribute extends LinearLayout {
    Context mContext;
    TextView typeText;
    LinearLayout rootView;

    public VehicleAttribute(Context context) {
        this(context, null);
    }

    public VehicleAttribute(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.vehicle_more_config_item_new, this, true);
        typeText = (TextView) findViewById(R.id.type_text);
        rootView = (LinearLayout) findViewById(R.id.root_view);
    }

    /**
     * Null data or a null attribute list leaves the view as inflated, with no title and no rows.
     */
    public void build(VehicleNewAttributeBo data) {
        if (data != null) {
            typeText.setText(data.getAttrCateName());
            List<VehicleNewAttribute> attrs = data.getAttrs();
            if (attrs != null) {
                for (VehicleNewAttribute attribute : attrs) {
                    rootView.addView(createRows(attribute));
                }
            }
        }
    }

    private LinearLayout createRows(VehicleNewAttribute attr) {
        TextView left = new TextView(mContext);
        // A width of 0 with weight 1 in both cells splits the row in half, and a height of -1 is
        // MATCH_PARENT, so each cell fills the 40dp row.
        left.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        left.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        left.setGravity(Gravity.CENTER_VERTICAL);
        left.setPadding(ViewUtils.dip2px(mContext, 9), 0, 0, 0);
        left.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        left.setTextSize(13);
        left.setEllipsize(TextUtils.TruncateAt.END);
        left.setLines(1);
        left.setText(attr.getAttrName());
        TextView right = new TextView(mContext);
        right.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1));
        right.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setTextColor(ContextCompat.getColor(mContext, R.color.dark));
        right.setTextSize(13);
        // Types other than READ_VALUE get empty text and a left icon chosen by type. A type
        // outside the three cases keeps stateResouce at 0, which sets no drawable.
        if (attr.getAttrType() != VehicleAttrType.READ_VALUE) {
            right.setCompoundDrawablePadding(ViewUtils.dip2px(mContext, 5));
            int stateResouce = 0;
            switch (attr.getAttrType()) {
                case STANDARD:
                    stateResouce = R.mipmap.vehicle_more_config_b;
                    break;
                case OPTIONAL:
                    stateResouce = R.mipmap.vehicle_more_config_x;
                    break;
                case NONE:
                    stateResouce = R.mipmap.vehicle_more_config_w;
                    break;
            }
            right.setCompoundDrawablesWithIntrinsicBounds(stateResouce, 0, 0, 0);
            right.setText("");
        } else {
            right.setEllipsize(TextUtils.TruncateAt.END);
            right.setText(attr.getAttrValue());
            right.setLines(1);
        }
        LinearLayout layout = createLayout();
        layout.addView(left);
        layout.addView(right);
        return layout;
    }

    private LinearLayout createLayout() {
        LinearLayout layout = new LinearLayout(mContext);
        // Rows are MATCH_PARENT wide (-1) and 40dp tall. The 0.5dp top padding leaves a strip
        // above the white cells where they do not draw.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, ViewUtils.dip2px(mContext, 40)));
        layout.setPadding(0, ViewUtils.dip2px(mContext, 0.5f), 0, 0);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }
}

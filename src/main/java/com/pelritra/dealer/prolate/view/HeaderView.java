/*
 * Builds a title bar from default_header_view with a left button, a right button and a title, and
 * can reserve room for a status bar strip on top. The constructor inflates the layout, applies
 * defaults from defaultSet and then lets XML attributes from readAttrs override them.
 * simulateStatusBar and dismisSimulateStatusBar share addedHeight, so a fixed header height grows
 * and shrinks by the bar exactly once. The overridden setVisibility also takes three SIMULATE_*
 * codes that show or hide only the header_content view, while the other public methods set text,
 * icons, listeners and visibility of the two buttons.
 */
package com.pelritra.dealer.prolate.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.echoleaf.frame.utils.StatusBarUtil;
import com.pelritra.dealer.R;

/**
 * 标题
 */
public class HeaderView extends RelativeLayout {

    TextView leftButton;

    TextView rightButton;

    TextView titleText;

    Context context;

    StatusBarView statusBar;

    View headerContent;

    /**
     * The status bar height that simulateStatusBar added to a fixed header height.
     */
    private int addedHeight;

    /**
     * The SIMULATE_* values lie outside View.VISIBLE, INVISIBLE and GONE (0, 4 and 8), so
     * setVisibility can tell them apart from the framework values.
     */
    public static final int SIMULATE_INVISIBLE = 10;

    public static final int SIMULATE_VISIBLE = 14;

    public static final int SIMULATE_GONE = 18;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.default_header_view, this, true);
        leftButton = (TextView) findViewById(R.id.left_button);
        rightButton = (TextView) findViewById(R.id.right_button);
        titleText = (TextView) findViewById(R.id.title_text);
        statusBar = (StatusBarView) findViewById(R.id.status_bar);
        headerContent = findViewById(R.id.header_content);
        // Defaults first, then attributes, so anything set in XML replaces the white colours and
        // the back icon.
        defaultSet();
        readAttrs(attrs);
    }


    private void readAttrs(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            // Cases are positions in R.styleable.HeaderView, so their order must follow the
            // declared attributes.
            switch (index) {
                case 0://标题
                    titleText.setText(ta.getString(index));

                    break;
                case 1://标题颜色
                    titleText.setTextColor(ta.getColor(index , 0));
                    break;
                case 2://左按钮文字
                    leftButton.setText(ta.getString(index));
                    break;
                case 3://左按钮图标
                    leftButton.setCompoundDrawablesWithIntrinsicBounds(ta.getResourceId(index, 0), 0, 0, 0);
                    break;
                case 4://左按钮文字颜色
                    leftButton.setTextColor(ta.getColor(index , 0));
                    break;
                case 5://左按钮可见性
                    // This calls the button's own setVisibility, not the override in this class,
                    // so the SIMULATE_* codes do not apply here.
                    leftButton.setVisibility(ta.getInt(index , INVISIBLE));
                    break;
                case 6://右按钮文字
                    rightButton.setText(ta.getString(index));
                    break;
                case 7://右按钮图标
                    rightButton.setCompoundDrawablesWithIntrinsicBounds(0 , 0 , ta.getResourceId(index , 0) , 0);
                    break;
                case 8://右按钮文字颜色
                    rightButton.setTextColor(ta.getColor(index , 0));
                    break;
                case 9://右按钮可见性
                    rightButton.setVisibility(ta.getInt(index , INVISIBLE));
            }
        }
        ta.recycle();
    }

    private void defaultSet() {
        // Empty text plus the back icon; the click finishes the hosting screen only when the
        // context is an Activity, otherwise it does nothing.
        setLeftBtn("",R.mipmap.default_header_back, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    activity.finish();
                }
            }
        });
        // All three texts start white; readAttrs or the setters can change them afterwards.
        int defaultTextColor = ContextCompat.getColor(context, R.color.white);
        leftButton.setTextColor(defaultTextColor);
        rightButton.setTextColor(defaultTextColor);
        titleText.setTextColor(defaultTextColor);
    }

    /**
     * 模拟状态栏。该方法默认状态栏可侵入
     */
    public void simulateStatusBar(Activity activity){
        simulateStatusBar(activity , true);
    }

    /**
     * 模拟状态栏
     * @param activity
     * @param permeateAble 状态栏是否可以被侵入
     */
    public void simulateStatusBar(Activity activity , boolean permeateAble){
        // With permeateAble false only this style change is skipped; the strip below is still
        // shown and sized.
        if (permeateAble) {
            StatusBarUtil.setPermeateStyle(activity);
        }
        statusBar.setVisibility(VISIBLE);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        statusBar.init(statusBarHeight);
        // Needs layout params already set, which holds once the view is inflated in a parent. A
        // fixed height grows by the bar once, however often this is called: a 48px header with a
        // 24px bar becomes 72px. A wrap_content header wraps the bar itself.
        if (getLayoutParams().height >= 0) {
            // match_parent (-1) is negative as well and is skipped too. Only the difference from
            // the last added height is applied, so a bar that changes from 24px to 32px adds 8px.
            getLayoutParams().height += statusBarHeight - addedHeight;
            addedHeight = statusBarHeight;
        }
    }

    /**
     * 隐藏模拟状态栏
     */
    public void dismisSimulateStatusBar(){
        // Works from any state: with addedHeight 0 the height stays, and a 72px header that gained
        // 24px returns to 48px. Resetting to 0 keeps a second call from shrinking it again; layout
        // params must already be set.
        statusBar.setVisibility(GONE);
        getLayoutParams().height -= addedHeight;
        addedHeight = 0;
    }

    @Override
    public void setVisibility(int visibility) {
        // SIMULATE_* values toggle only headerContent. Any other value is passed on to super.
        switch (visibility){
            // Returning here skips super, so the HeaderView itself keeps its own visibility.
            case SIMULATE_GONE :
                headerContent.setVisibility(GONE);
                return;
            case SIMULATE_INVISIBLE:
                headerContent.setVisibility(INVISIBLE);
                return;
            case SIMULATE_VISIBLE:
                headerContent.setVisibility(VISIBLE);
                return;
            default:

                break;
        }
        super.setVisibility(visibility);
    }

    public StatusBarView getStatusBar() {
        return statusBar;
    }

    public void setRightIcon(@DrawableRes int res) {
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0 , 0 , res , 0);
    }

    public void setRightIcon(Drawable drawable){
        rightButton.setCompoundDrawablesWithIntrinsicBounds(null , null , drawable , null);
    }

    public void setRightBtn(CharSequence text) {
        rightButton.setText(text);
    }

    public void setRightBtn(int textResId){
        rightButton.setText(textResId);
    }

    public void setRightBtn(@StringRes int textResId , @DrawableRes int icon , OnClickListener onClickListener) {
        // Icon 0 becomes a null drawable, which clears the right icon; the Drawable overload does
        // the rest.
        setRightBtn(textResId ,icon == 0 ? null : ContextCompat.getDrawable(context ,icon) ,onClickListener);
    }

    public void setRightBtn(CharSequence textResId , @DrawableRes int icon , OnClickListener onClickListener) {
        setRightBtn(textResId ,icon == 0 ? null : ContextCompat.getDrawable(context ,icon) ,onClickListener);
    }

    public void setRightBtn(CharSequence textResId , Drawable icon , OnClickListener onClickListener) {
        // Null text is shown as empty, a null listener leaves any earlier listener in place, and
        // the button is always made visible.
        if (textResId == null) {
            textResId = "";
        }
        rightButton.setText(textResId);
        rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightBtn(@StringRes int textResId , Drawable icon , OnClickListener onClickListener) {
        // An id of 0 or below clears the text instead of being looked up as a resource.
        if (textResId <= 0) {
            rightButton.setText("");
        } else {
            rightButton.setText(textResId);
        }
        rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
        rightButton.setVisibility(VISIBLE);
    }

    /**
     * Only the listener changes; null is ignored rather than removing the current listener.
     */
    public void setRightBtn(OnClickListener onClickListener) {
        if (onClickListener != null) {
            rightButton.setOnClickListener(onClickListener);
        }
    }

    public void setLeftBtn(CharSequence text) {
        leftButton.setText(text);
    }

    public void setLeftBtn(@StringRes int textResId){
        leftButton.setText(textResId);
    }

    public void setLeftIcon(@DrawableRes int res) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(res , 0 , 0 , 0);
    }

    public void setLeftIcon(Drawable drawable){
        leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable , null , null , null);
    }

    public void setLeftBtn(OnClickListener onClickListener) {
        if (onClickListener != null) {
            leftButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Same as the right-button overloads, except that the icon sits on the left.
     */
    public void setLeftBtn(CharSequence textResId , @DrawableRes int icon , OnClickListener onClickListener) {
        setLeftBtn(textResId ,icon == 0 ? null : ContextCompat.getDrawable(context ,icon) ,onClickListener);
    }

    public void setLeftBtn(@StringRes int textResId , @DrawableRes int icon , OnClickListener onClickListener) {
        setLeftBtn(textResId ,icon == 0 ? null : ContextCompat.getDrawable(context ,icon) ,onClickListener);
    }

    /**
     * A non-null listener replaces the finish-on-click set in defaultSet; the back icon is
     * replaced every time, even by null.
     */
    public void setLeftBtn(CharSequence textResId , Drawable icon , OnClickListener onClickListener) {
        if (textResId == null) {
            textResId = "";
        }
        leftButton.setText(textResId);
        leftButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        if (onClickListener != null) {
            leftButton.setOnClickListener(onClickListener);
        }
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftBtn(@StringRes int textResId , Drawable icon , OnClickListener onClickListener) {
        if (textResId <= 0) {
            leftButton.setText("");
        } else {
            leftButton.setText(textResId);
        }
        leftButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        if (onClickListener != null) {
            leftButton.setOnClickListener(onClickListener);
        }
        leftButton.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        // Null or 0 leaves the current title as it is, while an empty string still clears it.
        if (title != null) {
            titleText.setText(title);
        }
    }

    public void setTitle(@StringRes int title) {
        if (title != 0) {
            titleText.setText(title);
        }
    }

    /**
     * The getters return the live views, so changes made through them bypass the checks in the
     * setters.
     */
    public TextView getTitle() {
        return titleText;
    }

    public TextView getRightBtn() {
        return rightButton;
    }

    public TextView getLeftBtn() {
        return leftButton;
    }
}

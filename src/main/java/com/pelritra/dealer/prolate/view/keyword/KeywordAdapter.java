/*
 * Adapter that turns a list of ButtonSet configurations into keypad buttons in a RecyclerView.
 * Every position uses one holder type, inflated from number_keyword_button. Its setData copies the
 * text, background, side drawables and click listener onto the button, and puts the center
 * drawable on an image that uses the same listener. The list is held by reference, so later
 * changes to it show only after the adapter is notified.
 */
package com.pelritra.dealer.prolate.view.keyword;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.pelritra.dealer.R;

import java.util.ArrayList;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.BaseViewHolder> {

    private ArrayList<ButtonSet> buttonSets;

    public KeywordAdapter(ArrayList<ButtonSet> buttonSets) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null
        // through this constructor.
        this.buttonSets = buttonSets == null ? new ArrayList<ButtonSet>() : buttonSets;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberKeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.number_keyword_button, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(buttonSets.get(position));
    }

    @Override
    public int getItemCount() {
        return buttonSets != null ? buttonSets.size() : 0;
    }

    /**
     * 单个按键的配置
     */
    public static class ButtonSet {
        /**
         * These ints are resource ids, and 0 reaches setBackgroundResource and the drawable
         * setters as is, which Android treats as no resource.
         */
        public int background = 0;
        public String text;
        public int drableStart = 0;
        public int drableTop = 0;
        public int drableEnd = 0;
        public int drableBottom = 0;
        public int drableCenter = 0;

        public View.OnClickListener onClickListener;
    }

    public interface OnItemClickListenter {
        void onItemClick(View v, int viewType, Object extra);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void setData(ButtonSet buttonSet);
    }

    private class NumberKeywordViewHolder extends BaseViewHolder {

        Button button;
        ImageView centerImage;

        public NumberKeywordViewHolder(View view) {
            super(view);
            button = (Button) view.findViewById(R.id.button);
            centerImage = (ImageView) view.findViewById(R.id.center_image);
        }

        @Override
        void setData(ButtonSet buttonSet) {
            // A null entry leaves a recycled holder showing whatever it was last bound to.
            if (buttonSet != null) {
                button.setOnClickListener(buttonSet.onClickListener);
                button.setText(buttonSet.text);
                button.setBackgroundResource(buttonSet.background);
                // Runs after the background is set, so any padding the background brings is
                // cleared and the content is not pushed inward.
                button.setPadding(0, 0, 0, 0);
                button.setCompoundDrawablesWithIntrinsicBounds(buttonSet.drableStart,
                        buttonSet.drableTop, buttonSet.drableEnd, buttonSet.drableBottom);
                button.setCompoundDrawablePadding(0);

                // The image gets the button's listener too, so a tap on the center icon acts like
                // a tap on the button.
                centerImage.setImageResource(buttonSet.drableCenter);
                centerImage.setOnClickListener(buttonSet.onClickListener);
            }
        }
    }

}

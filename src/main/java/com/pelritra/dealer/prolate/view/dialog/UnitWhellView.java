/*
 * Dialog that lets the user pick one string from a wheel and confirm it. The constructor binds the
 * views with ButterKnife, fills the texts and the wheel, and starts with the first item selected.
 * The wheel's endSelect callback updates the current position and text. The OK button reports
 * these to the listener and closes the dialog, while Cancel just closes it; recycle also releases
 * the ButterKnife binding.
 */
package com.pelritra.dealer.prolate.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.echoleaf.frame.views.dialog.SupportDialog;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.WheelView;

import java.util.ArrayList;

/*
 * 自定义的SpinnerWheel
 */
public class UnitWhellView extends SupportDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.unit_title)
    TextView unitTitle;
    @BindView(R.id.unit_text)
    TextView unitText;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.ok_button)
    TextView okButton;
    @BindView(R.id.wheel_view)
    WheelView wheelView;

    Unbinder bind;
    int position;
    String selectedText;
    private OnSelectItemListener onSelectItemListener;

    public UnitWhellView(Context context, ArrayList<String> datas, String title, String unitTitle, String unitText, OnSelectItemListener onSelectItemListener) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.unit_whell_view_layout);
        // Binding must come after setContentView so the annotated views can be found, and the
        // setters below rely on them.
        bind = ButterKnife.bind(this);

        setTitle(title);
        setUnitTitle(unitTitle);
        setUnitText(unitText);
        position = 0;
        // Defaults to index 0, so datas must hold at least one item; an empty list throws
        // IndexOutOfBoundsException here.
        selectedText = datas.get(0);
        wheelView.setData(datas);
        wheelView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Only a finished selection updates the choice; the in-between selecting calls are
                // ignored.
                position = id;
                selectedText = text;
            }
            @Override
            public void selecting(int id, String text) {

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });
        // The listener field is read at click time, so setOnSelectItemListener may replace it
        // later.
        this.setOnSelectItemListener(onSelectItemListener);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one, OK simply closes the dialog.
                if (UnitWhellView.this.onSelectItemListener != null) {
                    UnitWhellView.this.onSelectItemListener.onSelectItem(selectedText,position);
                }
                dismiss();
            }
        });
    }


    public interface OnSelectItemListener {
        /**
         * 获取选中项 与 位置
         */
        void onSelectItem(String text, int position);
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
    public TextView getTitle(){
        return this.title;
    }
    public void setUnitText(String unitText) {
        this.unitText.setText(unitText);
    }
    public TextView getUnitText(){
        return this.unitText;
    }
    public void setUnitTitle(String unitTitle){
        this.unitTitle.setText(unitTitle);
    }
    public TextView getUnitTitle(){
        return this.unitTitle;
    }


    @Override
    public void recycle() {
        super.recycle();
        // Unbinding happens after the parent recycle, and only if binding produced an Unbinder.
        if (bind != null) {
            bind.unbind();
        }
    }
}

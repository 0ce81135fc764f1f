package com.pelritra.dealer.prolate.adapter;

import android.content.Context;

import com.echoleaf.frame.utils.StringUtils;
import com.echoleaf.frame.views.adapter.SingleTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * List adapter for items sorted by their initials. It remembers the first position of each
 * initial letter, for letter headers and for jumping from a letter bar.
 */
public abstract class InitialsAdapter extends SingleTypeAdapter<InitialsAdapter.InitialsItem> {

    private final Map<String, Integer> mAlephPositions = new HashMap<>();

    public InitialsAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    /**
     * The lowercased first character of the trimmed initials; "#" for null or empty initials.
     */
    protected String getNameAleph(String initials) {
        if (StringUtils.isEmpty(initials) || initials.trim().length() == 0) {
            return "#";
        }
        return ("" + initials.trim().charAt(0)).toLowerCase(Locale.ENGLISH);
    }

    /**
     * The first position whose initials start with aleph, or null when no item does.
     */
    public Integer getAlephFirstPosition(String aleph) {
        return mAlephPositions.get(aleph);
    }

    @Override
    public void setItems(List<? extends InitialsItem> items) {
        mAlephPositions.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                String aleph = getNameAleph(items.get(i).getItemInitials());
                if (!mAlephPositions.containsKey(aleph)) {
                    mAlephPositions.put(aleph, i);
                }
            }
        }
        super.setItems(items);
    }

    public interface InitialsItem {
        String getItemInitials();

        String getItemName();
    }
}

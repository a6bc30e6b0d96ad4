/*
 * Stand-in for hongyang's flowlayout TagFlowLayout: shows an adapter's tags in a flow layout; a
 * tap selects that tag alone (a second tap clears it), marks it selected and reports the selected
 * positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This stub always allows only one selected tag, unlike the library, whose
                    // default selection limit of -1 lets any number of tags be selected.
                    boolean wasSelected = selected.contains(position);
                    selected.clear();
                    if (!wasSelected) selected.add(position);
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(selected.contains(j));
                    }
                    if (onSelectListener != null) onSelectListener.onSelected(getSelectedList());
                }
            });
            addView(tag);
        }
    }
}

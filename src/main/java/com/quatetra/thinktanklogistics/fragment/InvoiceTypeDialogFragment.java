/*
 * Shows a centered dialog with no title that lists invoice types parsed from the JSON string
 * passed in the arguments under "json", and lets the user pick one. Entries whose dict_key is "0"
 * are dropped before the list is shown. Confirming posts an InvoiceTypeEvent on the app bus with
 * the adapter's selected item, if there is one, and then closes the dialog. Window size and
 * background are set in onStart, which runs after onCreateView has built the view.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.adapter.SelectInvoiceTypeAdapter;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.util.DisplayUtils;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTypeDialogFragment extends DialogFragment {
    String json;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is 73% of the screen width and the cast truncates it; a 1080 px screen gives (int)
        // 788.4 = 788 px. The height is left as the window attributes already have it.
        attributes.width = (int) (DisplayUtils.getScreenWidth() * 0.73);
        window.setAttributes(attributes);
        // A transparent window background means only the inflated layout's own background is
        // drawn, with no default dialog frame behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this call
        // comes first in view creation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            json = arguments.getString("json");
        }

        View view = inflater.inflate(R.layout.layout_invoice_type, container, false);
        List<JDictionaryDataBean.DictionaryDataBean> dictionary_data = GsonUtils.getGson()
                .fromJson(json, JDictionaryDataBean.class).dictionary_data;

        // Matches are gathered first and removed in one step afterwards, because removing from
        // dictionary_data inside the for-each loop would throw ConcurrentModificationException.
        // The test is string equality with "0", so a key such as "00" is kept.
        List<JDictionaryDataBean.DictionaryDataBean> delList = new ArrayList<>();
        for (JDictionaryDataBean.DictionaryDataBean bean : dictionary_data) {
            if (bean.dict_key.equals("0")) {
                delList.add(bean);
            }
        }
        dictionary_data.removeAll(delList);


        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView title = view.findViewById(R.id.title);

        title.setText("选择发票类型");

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter field is read when the button is tapped; by then it has been
                // assigned further down in this method.
                JDictionaryDataBean.DictionaryDataBean selectedItem = adapter.getSelectedItem();
                if(selectedItem != null){
                    EventBus.getDefault().post(new BusEvents.InvoiceTypeEvent(selectedItem));
                }
             // The dialog closes whether or not a row was selected, so confirming with no
             // selection posts nothing and just closes.
             dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);


        adapter = new SelectInvoiceTypeAdapter(dictionary_data);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Set in onCreateView and read later by the confirm listener, so the listener always reads the
     * adapter that backs the current list.
     */
    SelectInvoiceTypeAdapter adapter;

}

/*
 * Single-message screen that shows the text passed in the "txt" extra and closes when the bound
 * view is tapped.
 */
package com.quatetra.thinktanklogistics.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatetra.thinktanklogistics.R;

public class VerifyFailActivity extends AppCompatActivity {
    @BindView(R.id.tv_add_consignor_user)
    TextView tvAddConsignorUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_fail);
        ButterKnife.bind(this);
        // A missing "txt" extra gives null, which leaves the text view empty.
        tvAddConsignorUser.setText(getIntent().getStringExtra("txt"));
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}

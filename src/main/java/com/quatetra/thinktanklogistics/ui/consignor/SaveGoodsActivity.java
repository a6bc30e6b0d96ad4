/*
 * Lets the user add a goods entry made of a name and a cargo type, then closes the screen once the
 * save request succeeds. On start it requests the common goods list and shows each entry as a tag
 * in a flow layout. The type is set in one of two ways: through a picker filled from the
 * dictionary request, or by tapping a common goods tag, which also fills in the name. Each network
 * reply comes back through onRequestSuccess, which picks the branch by request code. goodsType and the
 * type label are the state that both paths write.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.GoodsListBean;
import com.quatetra.thinktanklogistics.common.bean.JCommonGoods;
import com.quatetra.thinktanklogistics.common.bean.JDictionaryDataBean;
import com.quatetra.thinktanklogistics.common.util.GsonUtils;
import com.quatetra.thinktanklogistics.common.util.StringUtil;
import com.quatetra.thinktanklogistics.common.util.ToastUtil;
import com.quatetra.thinktanklogistics.common.util.constant.ApiEvent;
import com.quatetra.thinktanklogistics.common.util.constant.ApiParams;
import com.quatetra.thinktanklogistics.common.util.constant.RequestManager;
import com.quatetra.thinktanklogistics.ui.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SaveGoodsActivity extends BaseActivity {

    /**
     * Kept in a field so the cancel and finish handlers inside the custom layout can reach the
     * picker after build(); a new picker replaces it each time the type dictionary arrives.
     */
    OptionsPickerView pickerView;

    /**
     * 视图控件
     */
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * 适配器
     */
    private TagAdapter<GoodsListBean> goodsAdapter;

    /**
     * 流式布局
     *
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * 选中的货物类型
     */
    private String goodsType = "";

    private Set<Integer> selectedPositions = new HashSet<>();

    /**
     * The request codes passed here are how onRequestSuccess tells the replies apart, so each code must
     * match its case there.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_type, R.id.iv_type_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The type is checked before the name, so when both are missing only the type prompt
            // is shown. Both values are read at the moment of the tap, so a type set by the picker
            // or by a tag counts the same, and the name text goes to saveGoods as typed.
            case R.id.tv_right:
                //点击完成
                if (StringUtil.isEmpty(goodsType)) {
                    ToastUtil.show("请选择货物类型");
                } else if (StringUtil.isEmpty(etGoodsName.getText().toString())) {
                    ToastUtil.show("请输入货物名称");
                } else {
                    //添加货物
                    RequestManager.getInstance().request(16777368,
                            ApiParams.saveGoods(etGoodsName.getText().toString(), goodsType), this);
                }
                break;
            // Both the label and the arrow ask for the cargo-type dictionary on every tap. The
            // picker only appears when that reply reaches onRequestSuccess, so it always shows the
            // server's current list.
            case R.id.tv_type:
            case R.id.iv_type_more:
                //获取货物类型
                RequestManager.getInstance().request(16777367, ApiParams.dictionaryData("CargoTypeClassificationCode"), this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        tvTitleBar.setText("新增货物");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);

        // Only afterTextChanged acts, calling goodsAdapter.notifyDataChanged() after every edit,
        // including the setText done when a tag is tapped. goodsAdapter is assigned in
        // setupGoodsFlowLayout once the common goods reply arrives; until then there are no tags
        // to clear.
        etGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (goodsAdapter != null) goodsAdapter.notifyDataChanged();
            }
        });
        //设置流式布局
        loadGoodsList();
    }

    /**
     * Sends the common goods request; its reply is handled in onRequestSuccess, which passes the list to
     * setupGoodsFlowLayout.
     */
    void loadGoodsList() {
        RequestManager.getInstance().request(16777369, ApiParams.commonGoodsList(), this);
    }

    @Override
    public void onRequestError(ApiEvent.ErrorEvent event) {
        super.onRequestError(event);
        ToastUtil.show(event.message);
    }

    @Override
    public void onRequestSuccess(ApiEvent.ResponseEvent event) {
        super.onRequestSuccess(event);
        // event.json holds the reply body as JSON, and each branch parses it into its own bean
        // with the shared Gson instance.
        switch (event.requestCode) {
            // Reply to the dictionary request sent from the type label or arrow.
            case 16777367:  //货物类型
                JDictionaryDataBean jDictionaryDataBean = GsonUtils.getGson().fromJson(event.json, JDictionaryDataBean.class);
                showTypePicker(jDictionaryDataBean.dictionary_data);
                break;
            case 16777368:   //添加货物
                finish();
                break;
            // Reply to loadGoodsList.
            case 16777369:  //常用货物列表
                JCommonGoods jCommonGoods = GsonUtils.getGson().fromJson(event.json, JCommonGoods.class);
                setupGoodsFlowLayout(jCommonGoods.goods_list);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker from the dictionary list on each call, using only the first column. The
     * select callback indexes the same list given to setPicker, so opt1 lines up with the row
     * shown. It shows dict_value in the label but stores dict_key in goodsType, so the text on
     * screen and the value sent to saveGoods differ.
     */
    void showTypePicker(final List<JDictionaryDataBean.DictionaryDataBean> dictionaries) {
        if (goodsAdapter != null) goodsAdapter.notifyDataChanged();
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int opt1, int option2, int options3, View v) {
                tvType.setText(dictionaries.get(opt1).dict_value);
                goodsType = dictionaries.get(opt1).dict_key;
            }
        }).setLayoutRes(R.layout.layout_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView title = (TextView) v.findViewById(R.id.title);
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                title.setText("请选择货物类型");

                // Cancel closes the picker without returnData, so goodsType and the label keep
                // their earlier values.
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current row, so it has to run
                        // before dismiss for the choice to be applied.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });

            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        pickerView.setPicker(dictionaries);
        pickerView.show();                      /*弹出框显示*/
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_goods;
    }

    /**
     * 流式布局
     */
    private void setupGoodsFlowLayout(final List<GoodsListBean> goodsList) {
        // Replaces the adapter on each list load. Each tag is inflated from item_common_goods with
        // the flow layout as parent for its layout params but not attached (false), since the flow
        // layout adds the returned view itself.
        mFlowLayout.setAdapter(goodsAdapter = new TagAdapter<GoodsListBean>(goodsList) {

            @Override
            public View getView(FlowLayout flowLayout, int position, GoodsListBean goods) {
                TextView tv = (TextView) LayoutInflater.from(SaveGoodsActivity.this).inflate(R.layout.item_common_goods, mFlowLayout, false);
                tv.setText(goods.goods_name);
                return tv;
            }
        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (Integer itemInteger : selectPosSet) {
                    tvType.setText(goodsList.get(itemInteger).goods_value);
                    goodsType = goodsList.get(itemInteger).goods_type;
                    etGoodsName.setText(goodsList.get(itemInteger).goods_name);
                }
            }
        });
    }
}

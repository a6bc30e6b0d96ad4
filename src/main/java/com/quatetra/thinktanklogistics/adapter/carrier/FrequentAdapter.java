/*
 * Lays out the frequent-route screen as a multi-type list with two row kinds. A type-0 row hosts a
 * nested RecyclerView of routes driven by a FrequentItemAdapter. A type -1 footer shows how many
 * of 10 slots remain. In select mode, tapping a route posts a select event with that route and
 * finishes the activity. A long press, or the swipe menu's delete item, opens a confirmation
 * dialog whose positive button posts a DeleteFrequentEvent carrying the row position; removal is
 * left to whoever subscribes on the EventBus. The footer reads itemAdapter, which exists only
 * after a type-0 row has been bound, so the type-0 row must precede the footer in the data.
 */
package com.quatetra.thinktanklogistics.adapter.carrier;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.bean.JDriverFrequentBean;
import com.quatetra.thinktanklogistics.common.bean.Multipleitem;
import com.quatetra.thinktanklogistics.common.util.bus.BusEvents;
import com.quatetra.thinktanklogistics.common.view.CommonDialog;
import com.quatetra.thinktanklogistics.ui.carrier.DriverFrequentListActivity;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FrequentAdapter extends BaseMultiItemQuickAdapter<Multipleitem, BaseViewHolder> {
    /**
     * Used as the Context for layouts, dialogs and menu items, and finished after a selection.
     */
    private DriverFrequentListActivity activity;
    private JDriverFrequentBean frequentBean;
    /**
     * 1 means the screen was opened to pick a route; any other value makes taps do nothing.
     */
    private int selectMode;

    /**
     * Public and replaced with a new adapter every time a type-0 row is bound; the footer reads
     * its item count.
     */
    public FrequentItemAdapter itemAdapter;
    public RecyclerView recyclerView;

    public FrequentAdapter(DriverFrequentListActivity activity, @Nullable List<Multipleitem> data, @Nullable JDriverFrequentBean frequentBean, int selectMode) {
        super(data);
        this.activity = activity;
        this.frequentBean = frequentBean;
        this.selectMode = selectMode;
        // Multipleitem.getItemType must return 0 for the nested list row or -1 for the footer row.
        addItemType(0, R.layout.layout_recyclerview);
        addItemType(-1, R.layout.item_frequent_footview);
    }

    @Override
    protected void convert(BaseViewHolder helper, Multipleitem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, Multipleitem item) {
        switch (item.getItemType()) {
            case 0:
                recyclerView = helper.getView(R.id.recyclerView);
                // A new layout manager is attached on each bind of the type-0 row.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                //添加分割线
                // Added once, as the row's view is bound again on each notify or scroll.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new Y_DividerItemDecoration(activity) {
                    @Override
                    public Y_Divider getDivider(int position) {
                        return new Y_DividerBuilder().setBottomSideLine(true, 0, 15, 0, 0).create();
                    }
                });
                // The nested list is made non-focusable so it does not take focus inside the outer
                // list.
                recyclerView.setFocusable(false);
                recyclerView.setFocusableInTouchMode(false);
                // Tells the RecyclerView its own size does not change when the route adapter's
                // contents change.
                recyclerView.setHasFixedSize(true);

                // A type-0 item's object must be a JDriverFrequentBean, or this cast throws.
                itemAdapter = new FrequentItemAdapter(((JDriverFrequentBean) item.object).frequent_list);
                recyclerView.setAdapter(itemAdapter);

                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选择模式
                        if (selectMode == 1) {
                            // The tapped route is posted before the activity finishes, so a
                            // subscriber in the screen that opened this list receives the pick.
                            EventBus.getDefault().post(new BusEvents.FrequentSelectEvent((JDriverFrequentBean.FrequentListBean) adapter.getItem(position)));
                            activity.finish();
                        }
                    }
                });

                itemAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        // The position captured here is the index within the nested route list,
                        // and it is what the delete event carries.
                        final CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                                .setTitle("提示")
                                .setMessage("请确认是否删除该常跑路线信息？")
                                .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //删除常跑路线
                                        EventBus.getDefault().post(new BusEvents.DeleteFrequentEvent(position));
                                    }
                                })
                                .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        // With cancel disabled, the back key or an outside touch cannot close the
                        // dialog; only its two buttons can.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Consumed, so the press does not also count as a tap that picks the route.
                        return true;
                    }
                });

                break;
            case -1:
                // With 7 routes in the nested adapter, this shows 10 - 7 = 3 remaining slots.
                helper.setText(R.id.tv, "- 还可以添加" + (10 - itemAdapter.getItemCount()) + "条 -");
                break;
        }
    }

    /**
     * Builds a single red delete action 70dp wide and full row height on the right side. It is
     * held in a field for a swipe-menu RecyclerView to use.
     */
    SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = activity.getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 文字属性设置。
            SwipeMenuItem item1 = new SwipeMenuItem(activity)
                    .setBackground(R.color.color_red)
                    .setText(R.string.tv_delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(20)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(item1); //添加一个按钮到右侧侧菜单。
        }
    };

    SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Position of the swiped row in its list, captured as final so the dialog callback can
            // post it later.
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The menu is closed before the dialog appears, so the row slides back whichever
            // button is chosen.
            menuBridge.closeMenu();

            final CommonDialog dialog = new CommonDialog.CommonDialogBuilder(activity)
                    .setTitle("提示")
                    .setMessage("请确认是否删除该常跑路线信息？")
                    .setPositiveButton(R.string.tv_define, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            //删除常跑路线
                            EventBus.getDefault().post(new BusEvents.DeleteFrequentEvent(adapterPosition));
                        }
                    })
                    .setNegativeButton(R.string.tv_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
        }
    };

}

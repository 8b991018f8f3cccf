/*
 * Shows each HomeSpeciesBean as a text row and highlights the row whose tag equals the adapter's
 * tag. A tap on a row passes that item to the registered listener. Nothing changes the highlight
 * on a tap; the selection is drawn only when rows bind.
 */
package co.galrilor.android.plugin.lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import co.galrilor.adapter.recycler.BxRecyclerViewAdapter;
import co.galrilor.adapter.recycler.base.RecyclerViewHolder;
import co.galrilor.android.plugin.lottery.R;
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean;

import java.util.List;

public class CaiZhongSelectAdapter extends BxRecyclerViewAdapter<HomeSpeciesBean> {
    /**
     * The selection key. convert compares it with each item's tag; a null value matches no item.
     */
    public String tag = "";
    private OnCaizhongItemClickListener listener;
    public Context context;

    public CaiZhongSelectAdapter(@Nullable List<HomeSpeciesBean> data, Context context, String tag) {
        super(context, R.layout.dialog_caizhong_select_item, data);
        this.tag = tag;
        this.context = context;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, final HomeSpeciesBean item, int position) {
        TextView tv = (TextView) helper.getView(R.id.tv_select_item);
        tv.setText(item.game_name);
        // equals is called on item.tag, so every bound item needs a non-null tag.
        if (item.tag.equals(tag)) {
            tv.setSelected(true);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv.setSelected(false);
            tv.setTextColor(Color.parseColor("#757575"));
        }
        // The listener is read when the tap happens, so setting it after rows are bound still
        // takes effect, and a null listener ignores the tap.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCaiItemClick(item);
                }
            }
        });
    }

    public void setItemClickListener(OnCaizhongItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCaizhongItemClickListener {
        void onCaiItemClick(HomeSpeciesBean bean);
    }
}

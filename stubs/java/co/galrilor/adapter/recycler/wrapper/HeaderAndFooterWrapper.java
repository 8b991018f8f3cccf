// Stand-in for the in-house HeaderAndFooterWrapper: shows header views above the rows of an inner
// adapter.
package co.galrilor.adapter.recycler.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 100000;
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void clearHeaderView() {
        headers.clear();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE) {
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(holderView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            // A header row holds the header view in a frame; the view moves there from any old row.
            FrameLayout holderView = (FrameLayout) holder.itemView;
            View header = headers.get(position);
            if (header.getParent() != holderView) {
                holderView.removeAllViews();
                if (header.getParent() != null) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                holderView.addView(header);
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount();
    }
}

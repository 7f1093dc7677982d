/*
 * Shows an order's tracking steps as a vertical timeline, one row per OrderTracking. The first row
 * is the store, the last is the customer, and the rows between are route points. setOrders swaps
 * in the list and redraws it. Each bind works out the row's position and arrival state, then picks
 * the icon, colors and connecting line, and reports store, route or car progress to the listener.
 */
package com.ixrotix.hungrysd17.main.order.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.utils.DateUtils;
import com.ixrotix.repo.order.model.OrderTracking;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TrackingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private TrackingOrderListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setOrders is called.
     */
    private List<OrderTracking> orders = new ArrayList();

    public class TrackingOrderItemViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        TextView messageView;
        TextView timeView;
        View verticalLine;
        ImageView statusImage;

        public TrackingOrderItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            this.verticalLine = itemView.findViewById(R.id.vertical_line);
            this.messageView = (TextView) itemView.findViewById(com.ixrotix.repo.R.id.message);
            this.statusImage = (ImageView) itemView.findViewById(R.id.status_image);
        }

        /**
         * The checks against orders.size() use the adapter's current list, so the row's role can
         * change after setOrders even for the same OrderTracking.
         */
        public void bind(OrderTracking orderTracking) {
            boolean isLast;
            boolean isFirst;
            boolean lastArrived;
            // getStatus() must not be null, because equals is called on it; only the exact
            // lowercase "arrived" counts as reached.
            boolean isArrived = orderTracking.getStatus().equals("arrived");
            if (getAdapterPosition() == orders.size() - 1) {
                isLast = true;
            } else {
                isLast = false;
            }
            if (getAdapterPosition() == 0) {
                isFirst = true;
            } else {
                isFirst = false;
            }
            if (isLastArrived(getAdapterPosition())) {
                lastArrived = true;
            } else {
                lastArrived = false;
            }
            // Listener calls run on every bind, including rebinds while scrolling, so the listener
            // must tolerate repeats. The listener must also be set before the first row binds,
            // because the first row always calls it.
            if (isFirst) {
                // 0 is View.VISIBLE, 8 is View.GONE and 4 is View.INVISIBLE. The store row keeps
                // its line to link to the next step.
                this.verticalLine.setVisibility(0);
                this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_store_grey));
                if (isArrived) {
                    listener.onStoreArrived();
                    this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_store));
                } else {
                    listener.onStorePending();
                }
            } else if (isLast) {
                // The customer row has nothing below it, so its line is removed from layout. The
                // car icon replaces the user icon only when this final step is the newest arrival.
                this.verticalLine.setVisibility(8);
                this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_user));
                if (lastArrived) {
                    listener.onCarArrived();
                    this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_car));
                }
            } else {
                this.verticalLine.setVisibility(0);
                // Every middle row reports onRoutePending while the final step is not the newest
                // arrival, so one bind pass can fire it once per middle row.
                if (!isLastArrived(orders.size() - 1)) {
                    listener.onRoutePending();
                }
                // The newest arrival takes precedence over a plain arrival: car, then orange dot,
                // then grey dot.
                if (lastArrived) {
                    this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_car));
                } else if (isArrived) {
                    this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_dot_orange));
                } else {
                    this.statusImage.setBackground(this.context.getDrawable(R.drawable.icon_dot_grey));
                }
            }
            // The newest arrival gets orange text but a grey line, since the segment after it has
            // not been reached. Earlier arrived steps get an orange line.
            if (lastArrived) {
                this.timeView.setTextColor(this.context.getResources().getColor(R.color.orange_for_tracking));
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.orange_for_tracking));
                this.verticalLine.setBackgroundTintList(this.context.getResources().getColorStateList(R.color.grey_for_tracking_vertical_line));
            } else if (isArrived) {
                this.timeView.setTextColor(this.context.getResources().getColor(R.color.orange_for_tracking));
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.orange_for_tracking));
                this.verticalLine.setBackgroundTintList(this.context.getResources().getColorStateList(R.color.orange_for_tracking_vertical_line));
            } else {
                this.timeView.setTextColor(this.context.getResources().getColor(R.color.text_gray));
                this.messageView.setTextColor(this.context.getResources().getColor(R.color.text_gray));
                this.verticalLine.setBackgroundTintList(this.context.getResources().getColorStateList(R.color.grey_for_tracking_vertical_line));
            }
            if (orderTracking.getTime() != null) {
                this.timeView.setVisibility(0);
                this.timeView.setText(TrackingOrderAdapter.this.formatTime(orderTracking.getTime()));
            } else {
                // INVISIBLE keeps the time's space, so rows with and without times stay aligned.
                this.timeView.setVisibility(4);
            }
            String time = orderTracking.getPlanTime();
            if (isLast) {
                // Result is unused; the planned time is not shown.
                TextUtils.isEmpty(time);
            }
            this.messageView.setText(orderTracking.getName());
        }
    }

    /**
     * Called from bind, not from data changes, so calls repeat whenever rows rebind.
     */
    public interface TrackingOrderListener {
        void onCarArrived();

        void onRoutePending();

        void onStoreArrived();

        void onStorePending();
    }

    public TrackingOrderAdapter(Context context) {
        this.context = context;
    }

    public void setListener(TrackingOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference. Changes made to it later show only after another notify,
     * and a null list fails in getItemCount.
     */
    public void setOrders(List<OrderTracking> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TrackingOrderItemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TrackingOrderItemViewHolder) holder).bind(this.orders.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so layout params resolve, with attach false because RecyclerView adds the
        // row itself.
        return new TrackingOrderItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_order_tracking, parent, false), this.context);
    }

    private String formatTime(Date date) {
        // Uses a 12-hour clock, so 14:05 becomes "02:05" plus the default locale's PM marker. The
        // zone comes from DateUtils.getTimeZoneId(), not the device default.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone(DateUtils.getTimeZoneId()));
        return format.format(date);
    }

    // True when this step has arrived and it is the last step or the next one has not arrived yet.
    private boolean isLastArrived(int position) {
        // Example with statuses [arrived, arrived, pending]: position 0 gives false because the
        // next step has arrived, position 1 gives true because the next step is pending, and
        // position 2 gives false because it has not arrived. If all three have arrived, only
        // position 2 is true.
        boolean isArrived = this.orders.get(position).getStatus().equals("arrived");
        if (!isArrived) {
            return false;
        }
        if (position != this.orders.size() - 1) {
            // Given the checks above, only the next step's status decides the result here.
            if (position + 1 >= this.orders.size() || !this.orders.get(position).getStatus().equals("arrived") || this.orders.get(position + 1).getStatus().equals("arrived")) {
                return false;
            }
        }
        return true;
    }
}

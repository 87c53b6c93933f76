/*
 * Binds each ScheduleDate to a row showing a weekday letter and a day number, and colours it by
 * two independent tests. Membership in datesNew decides whether a row can be tapped. The "YES"
 * flag on the ScheduleDate decides whether it wears the highlight circle. A tap rewrites the flag
 * on every entry so only one stays picked, rebinds the whole strip, then reports the date, its
 * position and the layout tag to the listener held statically on SetMeetingActivity.
 */
package com.torritra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritra.R;
import com.torritra.activity.SetMeetingActivity;
import com.torritra.helper.GeneralHelper;
import com.torritra.helper.Utility;
import com.torritra.reponsemodels.ScheduleDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The date strip: one weekday letter and day number per ScheduleDate. Only the dates in
 * datesNew can be picked; the padded ones show disabled. A pick is reported through
 * SetMeetingActivity.updateSelectedDateInterface.
 */
public class MeetingSelectDateAdapter extends RecyclerView.Adapter<MeetingSelectDateAdapter.ViewHolder> {

    /**
     * Callback shape for a picked date; this adapter's only call passes true as the first
     * argument.
     */
    public interface UpdateSelectedDate {
        void updateDateInfo(boolean isDateSelectable, Date lastSelectedDateTime, int position, String fromWhichAdapter);
    }

    private Context context;
    private ArrayList<ScheduleDate> scheduleDates;
    private int fromDateSelected, toDateSelected;
    /**
     * Handed back as fromWhichAdapter with each pick so the receiver can tell which strip sent it.
     */
    private String selectedDateLayout;
    private List<Date> datesNew;

    public MeetingSelectDateAdapter(Context context, ArrayList<ScheduleDate> scheduleDates, int fromDateSelected, int toDateSelected, String selectedDateLayout, List<Date> datesNew) {
        this.context = context;
        this.scheduleDates = scheduleDates;
        this.fromDateSelected = fromDateSelected;
        this.toDateSelected = toDateSelected;
        this.selectedDateLayout = selectedDateLayout;
        this.datesNew = datesNew;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDayName, tvDayNumber;

        ViewHolder(View itemView) {
            super(itemView);
            tvDayName = itemView.findViewById(R.id.tvDayName);
            tvDayNumber = itemView.findViewById(R.id.tvDayNumber);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_date, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScheduleDate scheduleDate = scheduleDates.get(position);
        final Date date = scheduleDate.getDateMeeting();
        // Membership uses Date.equals, so a day in datesNew must match the ScheduleDate's date to
        // the millisecond to be pickable.
        final boolean selectable = datesNew.contains(date);
        // First letter of the weekday name in the device locale, e.g. "Tue" gives "T".
        holder.tvDayName.setText(new SimpleDateFormat("EEE").format(date).substring(0, 1));
        holder.tvDayNumber.setText(new SimpleDateFormat("d").format(date));
        holder.tvDayName.setTextColor(ContextCompat.getColor(context, selectable ? R.color.textPrimaryDark : R.color.textLight));
        // The picked day gets a white number on a circle tinted with the saved event colour. Other
        // days use the selectable or disabled colour and clear the background, which matters
        // because recycled views keep the last row's circle.
        if ("YES".equals(scheduleDate.getDateSelected())) {
            holder.tvDayNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvDayNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.circle));
            // The saved colour must be a string Color.parseColor accepts, or binding throws.
            holder.tvDayNumber.getBackground().setColorFilter(Color.parseColor(new GeneralHelper(context).loadPreferences(Utility.EVENT_COLOR)), PorterDuff.Mode.SRC_IN);
        } else {
            holder.tvDayNumber.setTextColor(ContextCompat.getColor(context, selectable ? R.color.textPrimaryDark : R.color.textLight));
            holder.tvDayNumber.setBackground(null);
        }
        holder.itemView.setEnabled(selectable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Padded days ignore a tap even if one reaches the listener.
                if (!selectable) {
                    return;
                }
                // Compared by identity, so exactly the tapped entry becomes "YES" and every other
                // "NO". notifyDataSetChanged then rebinds all rows so the old circle is cleared.
                for (ScheduleDate other : scheduleDates) {
                    other.setDateSelected(other == scheduleDate ? "YES" : "NO");
                }
                notifyDataSetChanged();
                // The listener is read at tap time. getAdapterPosition gives the current position
                // rather than the one captured at bind time.
                SetMeetingActivity.updateSelectedDateInterface.updateDateInfo(true, date, holder.getAdapterPosition(), selectedDateLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scheduleDates.size();
    }
}

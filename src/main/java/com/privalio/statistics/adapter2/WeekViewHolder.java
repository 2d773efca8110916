/*
 * Binds one week in a week picker. It shows the week's start and end as a label and marks the week
 * selected when the holder's fixed title contains both dates. A click passes the bound week to a
 * WeekSelectedListener.
 */
package com.privalio.statistics.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.WeekPickerItemBinding;
import com.privalio.statistics.listener.WeekClickListener;
import com.privalio.statistics.listener.WeekSelectedListener;
import com.privalio.statistics.model.WeekPickerModel;

import kotlin.text.StringsKt;

public final class WeekViewHolder extends RecyclerView.ViewHolder implements WeekClickListener {
    private String title;
    private WeekPickerItemBinding binding;
    private WeekPickerModel week;
    private WeekSelectedListener listener;

    public WeekViewHolder(String title, WeekPickerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.title = title;

        if (binding != null) {
            binding.setDayState(this);
        }
    }

    public final void bindWeek(WeekPickerModel week) {
        this.week = week;

        if (binding != null) {
            binding.setWeek(week);

            StringBuilder builder = new StringBuilder();
            // StringBuilder appends "null" for a null week, which gives the label "null - null".
            builder.append(this.week == null ? null : this.week.getStartDate());
            builder.append(" - ");
            builder.append(this.week == null ? null : this.week.getEndDate());

            binding.setLabel(builder.toString());

            // Selected when the title contains both the start and the end date of the week
            binding.setSelected(title != null && week != null
                    && StringsKt.contains(title, week.getStartDate(), false)
                    && StringsKt.contains(title, week.getEndDate(), false));
        }
    }

    public final void setListener(WeekSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick() {
        // Clicks are ignored before bindWeek is given a non-null week, or while no listener is
        // set.
        if (this.week != null) {
            if (listener != null) {
                listener.onWeekSelected(this.week);
            }
        }
    }
}

/*
 * Backs a week picker list in which each WeekPickerModel becomes one row. Each row is held by a
 * WeekViewHolder that shares the adapter's title and selection listener. There is a single view
 * type, and the row count follows weekData, which is held by reference.
 */
package com.privalio.statistics.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.WeekPickerItemBinding;
import com.privalio.statistics.adapter2.WeekViewHolder;
import com.privalio.statistics.listener.WeekSelectedListener;
import com.privalio.statistics.model.WeekPickerModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeekPickerAdapter extends RecyclerView.Adapter<WeekViewHolder> {
    private final List<WeekPickerModel> weekData;
    private final WeekSelectedListener listener;
    private final String title;

    public WeekPickerAdapter(final List<WeekPickerModel> weekData, final WeekSelectedListener mListener, final String title) {
        Intrinsics.checkNotNullParameter(weekData, "weekData");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.weekData = weekData;
        this.listener = mListener;
        // Unlike the other two arguments, title is not null-checked, so holders may receive null.
        this.title = title;
    }

    @Override
    public void onBindViewHolder(WeekViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        WeekPickerModel model = weekData.get(position);
        // The model and the listener are set on every bind because holders are reused across
        // positions.
        viewHolder.bindWeek(model);
        viewHolder.setListener(listener);
    }

    @Override
    public WeekViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        WeekPickerItemBinding binding = WeekPickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutWeekPickerItemBind\u2026.context), parent, false)");
        // Every holder receives the same title when it is created, not when it is bound.
        return new WeekViewHolder(this.title, binding);
    }

    @Override
    public int getItemCount() {
        return weekData.size();
    }
}

/*
 * Shows a calendar that lets the user pick one day between a lower bound and today, and passes the
 * picked date to a callback. newInstance keeps the selected date, the minimum date and the
 * callback in plain fields; the argument Bundle stays empty, so those values exist only on this
 * instance. onCreateView stores the binding, and onViewCreated hands the fragment to the layout
 * and then calls configureCalendar, which needs that binding. As a FilterRowListener, onApply
 * reports the first selected day and onCancel does not; both then pop the activity's back stack.
 */
package com.privalio.component.history.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationHistoryDatePickerBinding;
import com.privalio.d.l.filter.view.FilterRowListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.joda.time.DateTime;

public final class DateSelectionFragment extends BaseFragment<Object> implements FilterRowListener {
    private Date minDate;
    private Date selectedDate;
    private Function1<? super Date, Unit> onDateSelected;
    private LocationHistoryDatePickerBinding binding;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each of the three arguments is checked, and a null one throws before the fragment is
         * built.
         */
        public final DateSelectionFragment newInstance(Date selectedDate, Date minDate, Function1<? super Date, Unit> onDateReceived) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(minDate, "minDate");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDateReceived, "onDateReceived");
            DateSelectionFragment fragment = new DateSelectionFragment();
            fragment.setMinDate(minDate);
            fragment.setSelectedDate(selectedDate);
            fragment.setOnDateSelected(onDateReceived);
            // The Bundle is set but empty, so the dates and the callback are not carried in the
            // arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    /**
     * Does nothing when there is no binding or calendar view yet, for example if it is called
     * before onCreateView.
     */
    private final void configureCalendar() {
        CalendarView calendarView;
        LocationHistoryDatePickerBinding binding = this.binding;
        if (!(binding == null || (calendarView = binding.calendarView) == null)) {
            Calendar minCalendar = Calendar.getInstance();
            Date date = this.minDate;
            if (date != null) {
                // The bound is one day before minDate, with the same time of day. For example, a
                // minDate of 10 March at 14:00 gives a minimum of 9 March at 14:00. With no
                // minDate, the minimum stays at the current moment, the same as the maximum.
                minCalendar.setTime(new DateTime(date).minusDays(1).toDate());
            }
            calendarView.setMinimumDate(minCalendar);
            // The maximum is the current moment, so days after today cannot be picked.
            calendarView.setMaximumDate(Calendar.getInstance());
            calendarView.showCurrentMonthPage();
            // The selected date is applied only after the range is set, because the calendar
            // checks it against that range.
            Date selected = this.selectedDate;
            if (selected != null) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(selected);
                if (selectedDate != null) {
                    try {
                        calendarView.setDate(selectedDate);
                    } catch (com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException e) {
                        // a selection outside the allowed range keeps the calendar's default
                    }
                    return;
                }
            }
        }
    }

    /**
     * Reads the calendar's selected dates and sends the time of the first one to onDateSelected,
     * if a listener is set. The back stack is popped in every case, even when nothing was
     * reported.
     */
    @Override
    public void onApply() {
        CalendarView calendarView;
        List<Calendar> list;
        Calendar calendar;
        LocationHistoryDatePickerBinding binding = this.binding;
        if (!(binding == null || (calendarView = binding.calendarView) == null || (list = calendarView.getSelectedDates()) == null || (calendar = list.get(0)) == null)) {
            Function1<? super Date, Unit> listener = this.onDateSelected;
            if (listener != null) {
                listener.invoke(calendar.getTime());
            }
        }
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Closes the picker without invoking onDateSelected.
     */
    @Override
    public void onCancel() {
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * These setters only change fields. configureCalendar reads the dates once in onViewCreated,
     * so a later call does not change the calendar already shown.
     */
    public final void setSelectedDate(Date date) {
        this.selectedDate = date;
    }

    public final void setMinDate(Date date) {
        this.minDate = date;
    }

    public final void setOnDateSelected(Function1<? super Date, Unit> listener) {
        this.onDateSelected = listener;
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored here so that onViewCreated and configureCalendar can reach the
        // calendar view.
        LocationHistoryDatePickerBinding inflate = LocationHistoryDatePickerBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LocationHistoryDatePickerBinding binding = this.binding;
        if (binding != null) {
            // The fragment becomes the layout's view model before the calendar is configured.
            binding.setViewModel(this);
        }
        configureCalendar();
    }
}

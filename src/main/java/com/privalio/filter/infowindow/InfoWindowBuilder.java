/*
 * Builds, in code and without an XML layout, a fixed-size card view that shows one location's
 * speed and clock time. createView reads pixel sizes from resources, creates a vertical container,
 * then adds two horizontal rows (an icon followed by text) separated by a thin divider, and
 * returns the container. The context and location are supplied once at construction and are only
 * read afterwards. Each createView call builds a fresh view tree, so views are never shared
 * between calls.
 */
package com.privalio.filter.infowindow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Location;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Class creates info window view with the given location.
 *
 */

public final class InfoWindowBuilder {

    private final Context context;
    private final Location location;

    /**
     * Both arguments are checked by the Kotlin null checks, which throw before either field is
     * assigned.
     */
    public InfoWindowBuilder(Context mContext, Location location) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(location, "location");
        this.context = mContext;
        this.location = location;
    }

    public final View createView() {

        // getDimensionPixelOffset converts each dimension resource to whole pixels for the current
        // screen density, truncating any fraction.
        int infoWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowWidth);
        int infoWindowHeight = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowHeight);

        int mainLayoutBottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowMainLayoutBottomPadding);
        int rowPadding = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowRowPadding);

        int rowImageSize = context.getResources().getDimensionPixelOffset(R.dimen.rowImageWidthHeight);

        int rowImageLeftMargin = context.getResources().getDimensionPixelOffset(R.dimen.rowImageLeftMargin);
        int rowImageEndMargin = context.getResources().getDimensionPixelOffset(R.dimen.rowImageEndMargin);

        int dividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowDividerHeight);

        LinearLayoutCompat mainLayout = new LinearLayoutCompat(this.context);
        mainLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        // The container takes a fixed width and height from resources, so it does not grow with
        // its content; the text auto-sizing below is what lets long strings fit.
        LinearLayoutCompat.LayoutParams mainLayoutParams = new LinearLayoutCompat.LayoutParams(infoWindowWidth, infoWindowHeight);
        mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.info_window_bg));
        mainLayout.setLayoutParams(mainLayoutParams);
        // Only bottom padding is set here, because each row carries its own padding on all four
        // sides.
        mainLayout.setPadding(0, 0, 0, mainLayoutBottomPadding);

        // speed row
        LinearLayoutCompat speedRow = new LinearLayoutCompat(context);
        speedRow.setOrientation(LinearLayoutCompat.HORIZONTAL);
        speedRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayoutCompat.LayoutParams speedRowParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        speedRow.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
        speedRow.setLayoutParams(speedRowParams);

        AppCompatImageView speedImageView = new AppCompatImageView(context);
        // The params are built as LinearLayoutCompat.LayoutParams, which the LinearLayoutCompat
        // parent expects, and are held as MarginLayoutParams so setMargins can be called.
        ViewGroup.MarginLayoutParams speedImageLayoutParams = new LinearLayoutCompat.LayoutParams(rowImageSize, rowImageSize);
        speedImageView.setImageResource(R.drawable.ic_speed_location_history);
        speedImageLayoutParams.setMargins(rowImageLeftMargin, 0, rowImageEndMargin, 0);
        speedImageView.setLayoutParams(speedImageLayoutParams);

        speedRow.addView(speedImageView);

        TextView speedTextView = new AppCompatTextView(context);
        // In the horizontal row, the text's MATCH_PARENT width fills the space left after the icon
        // and its margins.
        LinearLayoutCompat.LayoutParams speedTextViewLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        speedTextView.setLayoutParams(speedTextViewLayoutParams);

        TextViewCompat.setTextAppearance(speedTextView, R.style.Theme_Brand_Body);

        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = context.getString(R.string.speed);
        Intrinsics.checkNotNullExpressionValue(format, "mContext.getString(R.string.speed)");
        Object[] args = new Object[1];
        // The speed is widened to double, so the pattern in R.string.speed must use a
        // floating-point specifier; a value of 12.5 with a pattern such as %.1f gives "12.5",
        // while a %d specifier would throw an IllegalFormatConversionException.
        args[0] = (double) location.getSpeed();
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String timeText = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(timeText, "java.lang.String.format(format, *args)");
        speedTextView.setText(timeText);
        speedRow.addView(speedTextView);

        // Uniform auto-sizing scales the text between 1 and 14 dip in 1-dip steps so that it fits
        // the row.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(speedTextView,
                1,
                14,
                1,
                TypedValue.COMPLEX_UNIT_DIP);

        // time row
        LinearLayoutCompat timeRow = new LinearLayoutCompat(context);
        timeRow.setOrientation(LinearLayoutCompat.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayoutCompat.LayoutParams timeRowParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        timeRow.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
        timeRow.setLayoutParams(timeRowParams);

        AppCompatImageView timeImageView = new AppCompatImageView(context);
        ViewGroup.MarginLayoutParams timeImageLayoutParams = new LinearLayoutCompat.LayoutParams(rowImageSize, rowImageSize);
        timeImageView.setImageResource(R.drawable.ic_time);
        timeImageLayoutParams.setMargins(rowImageLeftMargin, 0, rowImageEndMargin, 0);
        timeImageView.setLayoutParams(timeImageLayoutParams);

        timeRow.addView(timeImageView);

        TextView timeTextView = new AppCompatTextView(context);
        LinearLayoutCompat.LayoutParams timeTextViewLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        timeTextView.setLayoutParams(timeTextViewLayoutParams);
        TextViewCompat.setTextAppearance(timeTextView, R.style.Theme_Brand_Body);


        // The calendar starts at the current time in the default time zone, so when the location
        // has no date the row shows the time of building instead.
        Calendar calendar = GregorianCalendar.getInstance();

        Date date = location.getDate();
        if (date != null) {
            calendar.setTime(date);
        }
        String timeFormat = context.getString(R.string.time);
        Intrinsics.checkNotNullExpressionValue(timeFormat, "mContext.getString(R.string.time)");
        // The hour (0 to 23) and minute are passed as integers, so a location taken at 14:05 gives
        // the arguments 14 and 5; a pattern such as %02d:%02d renders this as "14:05".
        String timeFormatText = String.format(timeFormat, Arrays.copyOf(new Object[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)}, 2));
        Intrinsics.checkNotNullExpressionValue(timeFormatText, "java.lang.String.format(format, *args)");
        timeTextView.setText(timeFormatText);
        timeRow.addView(timeTextView);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(timeTextView,
                1,
                14,
                1,
                TypedValue.COMPLEX_UNIT_DIP);

        View divider = new View(context);
        // The divider is sized to the card's pixel width instead of MATCH_PARENT, so it spans the
        // full card edge to edge.
        LinearLayoutCompat.LayoutParams dividerParams = new LinearLayoutCompat.LayoutParams(infoWindowWidth, dividerHeight);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.infoWindowDividerColor));

        // The order of these addView calls sets the vertical order: speed, then divider, then
        // time.
        mainLayout.addView(speedRow);
        mainLayout.addView(divider);
        mainLayout.addView(timeRow);

        // The container has not been attached to any parent yet, so this only marks it for
        // measurement once the caller places it.
        mainLayout.requestLayout();
        return mainLayout;
    }
}

/*
 * Shows a dialog of NumberPicker wheels and returns the picked date and time as text through a
 * ResultHandler. The bounds are parsed once in the constructor, falling back to the epoch for the
 * start and to the present for the end. showSpecificTime and setIsLoop must be called before show,
 * because show reads them while it builds the wheels. Confirming clamps the picked time into the
 * bounds before it is formatted.
 */
package com.altavex.hkb_andriod.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog of year, month, day, hour and minute wheels. Times are "yyyy-MM-dd HH:mm" text, and the
 * picked time is kept between the start and end given at construction.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    /**
     * Lower and upper bounds of the result. The year wheel spans only their years, so months, days
     * and times are kept in range only by the clamping on confirm.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showTime = true;
    private boolean isLoop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date()));
    }

    /**
     * Whether the hour and minute wheels are shown; without them the result is "yyyy-MM-dd".
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Opens the dialog on the given time, or on the start if it does not parse.
     */
    public void show(String time) {
        Calendar current = Calendar.getInstance();
        current.setTime(parse(time, start.getTime()));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker year = addWheel(layout, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
        final NumberPicker month = addWheel(layout, 1, 12, current.get(Calendar.MONTH) + 1);
        // The day wheel's first maximum comes from the opening month, e.g. 29 when that month is
        // February of a leap year, and the month listener corrects it later.
        final NumberPicker day = addWheel(layout, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = addWheel(layout, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = addWheel(layout, 0, 59, current.get(Calendar.MINUTE));
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);

        // The day wheel follows the length of the chosen month.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A cleared Calendar set to the 1st of the chosen month gives that month's length
                // without rolling a large current day into the next month. Lowering the maximum
                // pulls the day value down with it. Wrapping is set again after the range changes
                // so that the day wheel keeps the chosen looping. Only year and month changes fire
                // this listener.
                Calendar firstOfMonth = Calendar.getInstance();
                firstOfMonth.clear();
                firstOfMonth.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(isLoop);
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() drops the seconds and milliseconds that getInstance() carries,
                        // so the result holds exactly the wheel values.
                        picked.clear();
                        picked.set(year.getValue(), month.getValue() - 1, day.getValue(),
                                showTime ? hour.getValue() : 0, showTime ? minute.getValue() : 0);
                        // A pick outside the bounds snaps to the nearer bound: with the start at
                        // 09:30 on some day, picking 08:00 that day returns the start itself. The
                        // reassignment only hands the bound to the formatter and does not change
                        // it.
                        if (picked.before(start)) {
                            picked = start;
                        } else if (picked.after(end)) {
                            picked = end;
                        }
                        String format = showTime ? FORMAT : "yyyy-MM-dd";
                        handler.handle(new SimpleDateFormat(format, Locale.CHINA).format(picked.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout layout, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The value is clamped into the wheel's range, so a current time outside the bounds still
        // opens on the nearest allowed value.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(isLoop);
        // Blocking descendant focus keeps the picker's text field from taking focus and opening
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Null text makes parse throw NullPointerException, which is caught along with ParseException,
     * so both return the fallback.
     */
    private static Date parse(String time, Date fallback) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }
}

// Stands in for WeekDatePicker (solar.blaz, not served): a small week row.
package solar.blaz.date.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The seven days of the selected date's week, days with an indicator marked by a dot. A click on a day within
 * the limits selects it and reaches OnWeekChanged.
 */
public class WeekDatePicker extends LinearLayout {

    public interface OnWeekChanged {
        void onItemSelected(LocalDate date);
    }

    private final Set<LocalDate> indicators = new HashSet<>();
    private LocalDate selected = LocalDate.now();
    private LocalDate minDate;
    private LocalDate maxDate;
    private OnWeekChanged onWeekChanged;

    public WeekDatePicker(Context context) {
        this(context, null);
    }

    public WeekDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        showWeek();
    }

    public void setOnWeekChangedListener(OnWeekChanged listener) {
        onWeekChanged = listener;
    }

    public void setLimits(LocalDate min, LocalDate max) {
        minDate = min;
        maxDate = max;
        showWeek();
    }

    public void setDateIndicator(LocalDate date, boolean enabled) {
        if (enabled) {
            indicators.add(date);
        } else {
            indicators.remove(date);
        }
        showWeek();
    }

    private void showWeek() {
        removeAllViews();
        Locale locale = Locale.getDefault();
        LocalDate first = selected.with(WeekFields.of(locale).dayOfWeek(), 1);
        for (int i = 0; i < 7; i++) {
            final LocalDate day = first.plusDays(i);
            boolean allowed = (minDate == null || !day.isBefore(minDate)) && (maxDate == null || !day.isAfter(maxDate));
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale) + "\n" + day.getDayOfMonth()
                    + (indicators.contains(day) ? "\n\u2022" : "\n"));
            cell.setSelected(day.equals(selected));
            cell.setEnabled(allowed);
            cell.setTag(day);
            cell.setOnClickListener(v -> {
                selected = day;
                showWeek();
                if (onWeekChanged != null) {
                    onWeekChanged.onItemSelected(day);
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

package unnamed;

import com.github.mikephil.charting.data.PieDataSet;

import java.util.Locale;

/**
 * Shows a pie slice as its share of the whole, with one decimal and a percent sign ("42,5 %").
 */
public class PercentValueFormatter implements PieDataSet.ValueFormatter {

    @Override
    public String getFormattedValue(float value, float percent) {
        return String.format(Locale.getDefault(), "%.1f %%", percent);
    }
}

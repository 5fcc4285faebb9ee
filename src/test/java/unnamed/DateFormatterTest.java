package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;

/** Dates are formatted in the locale asked for, also after the same pattern was used with another locale. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void samePatternKeepsEachLocale() {
        Date date = new Date(15L * 24 * 60 * 60 * 1000);

        assertEquals("January", DateFormatter.formatDate(date, "MMMM", Locale.US));
        assertEquals("janvier", DateFormatter.formatDate(date, "MMMM", Locale.FRANCE));
    }
}

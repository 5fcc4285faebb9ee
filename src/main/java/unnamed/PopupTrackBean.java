/*
 * Holds popup title, button element, action and id for analytics, each field tagged through
 * AutoSensorsField with a key.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;
import com.syvetor.basis.statistics.BaseSensorsBean;

public class PopupTrackBean extends BaseSensorsBean {
    @AutoSensorsField("pop_title")
    public String popupTitle;
    @AutoSensorsField("pop_button_element")
    public String popupButtonElement;
    @AutoSensorsField("action")
    public String actionName;
    @AutoSensorsField("pop_id")
    public String popupId;
}

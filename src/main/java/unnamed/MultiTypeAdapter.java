package unnamed;

/**
 * Placeholder (MultiTypeAdapter is a pending switchboard): its rows' clicks go to ClickHandler2 kinds 7
 * and 20, which read context (the image viewer's sheet host, or the AGMG_SMSScheduleActivity).
 */
public class MultiTypeAdapter {
    public Object context;
}

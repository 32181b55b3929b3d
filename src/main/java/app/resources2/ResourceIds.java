package app.resources2;

// Compiled view id values.
public final class ResourceIds {

    /**
     * Fixed at class load; these are compiled view ids, not values to edit by hand.
     */
    public static final int firstViewId;
    public static final int secondViewId;

    static {
        firstViewId = 2131362153;
        secondViewId = 2131362806;
    }

}

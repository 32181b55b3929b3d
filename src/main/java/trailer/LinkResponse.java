package trailer;

/**
 * The answer to a trailer request: the trailer's link.
 */
public class LinkResponse {
    /**
     * No setter or constructor assigns this field, so getLink returns null unless the field is
     * written reflectively.
     */
    private String link;

    public String getLink() {
        return link;
    }
}

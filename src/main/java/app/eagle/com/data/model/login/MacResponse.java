package app.eagle.com.data.model.login;

/**
 * The answer to a MAC lookup: status "success" and the MAC address.
 */
public class MacResponse {
    /**
     * status is text here, unlike the numeric status in NewLogin.
     */
    private String status;
    private String mac;

    public String getStatus() {
        return status;
    }

    public String getMac() {
        return mac;
    }
}

package app.eagle.com.data.model.login;

/**
 * What a login request sends: the MAC address, or a username and password.
 */
public class LoginBody {
    /**
     * No setters: only reflection, as JSON adapters use, can fill these fields.
     */
    private String macAddress;
    private String username;
    private String password;

    public String getMacAddress() {
        return macAddress;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

package app.eagle.com.data.model.login;

/**
 * The answer to a login: an error message, or the user info (auth 1 = signed in).
 */
public class LoginResponse {
    private String message;
    private UserInfo user_info;

    public String getMessage() {
        return message;
    }

    public UserInfo getUserInfo() {
        return user_info;
    }
}

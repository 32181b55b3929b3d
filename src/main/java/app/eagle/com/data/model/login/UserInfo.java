package app.eagle.com.data.model.login;

/**
 * The user part of a login answer; auth is 1 when the user is signed in.
 */
public class UserInfo {
    /**
     * A missing auth leaves 0, which reads as not signed in.
     */
    private int auth;

    public int getAuth() {
        return auth;
    }
}

package update;

import java.io.File;

/** State of the app update shown by the login screen. */
public class UpdateInfo {
    /**
     * Each flag stands on its own; this class does not keep them mutually exclusive.
     */
    public boolean downloading;
    public boolean downloaded;
    public boolean updateRequired;
    public boolean failed;
    public boolean upToDate;
    public int progress;
    public File apkFile;
}

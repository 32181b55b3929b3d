/*
 * Robolectric tests of the Login screen against PortalStub. setUp serves the catalog, sets
 * ANDROID_ID to dev42, and opens the settings preferences that tests prefill with mac, pin,
 * server_url and update entries. Every Login built is kept in started so tearDown can run it
 * through destroy. Tests mostly wait on toast texts, then check the logged activation requests,
 * view visibility, and the update flow's download and install intents.
 */
package app.eagle.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.eagle.com.TestUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.PortalStub;

/** Login as a user drives it, against the portal stand-in (which refuses every activation code). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private PortalStub stub;
  private Context app;
  private SharedPreferences prefs;
  /**
   * Each controller built by build(), kept so tearDown can pause, stop and destroy it even when a
   * test fails.
   */
  private final List<ActivityController<Login>> started = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    TestUtil.enableClicks();
    stub = PortalStub.start().useCatalog(new File("stubs/catalog.json"));
    app = RuntimeEnvironment.getApplication();
    prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    // The secure ANDROID_ID is set so the device parameter of each activation request reads dev42.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
  }

  @After
  public void tearDown() {
    for (ActivityController<Login> c : started) c.pause().stop().destroy();
  }

  private ActivityController<Login> build() {
    ActivityController<Login> controller = Robolectric.buildActivity(Login.class).setup();
    started.add(controller);
    return controller;
  }

  /** Starts Login and waits for the MAC lookup's own error path (the start's last step without a stored code). */
  private Login start() throws Exception {
    Login login = build().get();
    waitForToast("Error happened");
    return login;
  }

  private static void waitForToast(String text) throws Exception {
    try {
      TestUtil.idleMainLooperUntil(() -> ShadowToast.showedToast(text), 10000);
    } catch (AssertionError e) {
      // On timeout the message lists the toast count, the latest toast and the stub's request log,
      // to show how far login got.
      throw new AssertionError("no toast '" + text + "'; toasts " + ShadowToast.shownToastCount() + " latest " + ShadowToast.getTextOfLatestToast() + "; requests " + PortalStub.start().requests());
    }
  }

  private List<String> activations() {
    // Only requests carrying action=active count, so other requests Login makes are left out.
    return stub.requests().stream().filter(r -> r.contains("action=active")).collect(java.util.stream.Collectors.toList());
  }

  private static void assertStaysOnLogin(Login login) {
    assertFalse(login.isFinishing());
    assertNull(shadowOf(login).getNextStartedActivity());
    // Staying on login also means the code layout is shown and the loading view hidden after the
    // refusal.
    assertEquals(View.VISIBLE, login.loginMacLayout.getVisibility());
    assertEquals(View.GONE, login.loginLoadingView.getVisibility());
  }

  @Test
  public void startShowsCodeFieldAndButtonsOnPhoneAndTv() throws Exception {
    for (String device : new String[] {"mobile", "tv"}) {
      // The TV qualifier is added for the second pass only, and it must turn deviceType into tv;
      // the first pass runs with default qualifiers.
      if (device.equals("tv")) RuntimeEnvironment.setQualifiers("+television");
      Login login = start();
      assertEquals(device, login.deviceType);
      assertEquals(View.VISIBLE, login.ed_mac.getVisibility());
      List<String> texts = TestUtil.visibleTexts(login.getWindow().getDecorView());
      assertTrue(texts.toString(), texts.contains("Login") && texts.contains("Login with VPN"));
      // With no update_version stored, the update button stays hidden.
      assertEquals(View.GONE, login.tvUpdate.getVisibility());
    }
  }

  @Test
  public void typedCodeIsSentWithMacAndDeviceAndTheRefusalShows() throws Exception {
    prefs.edit().putString("mac", "00:1A:79:00:00:02").commit();
    Login login = start();

    login.tvloginPin.performClick();
    // An empty field gives a prompt toast and no request; the 100 ms idle gives a stray request
    // time to appear before the check.
    waitForToast("PLease Enter the code");
    TestUtil.idleFor(100);
    assertTrue(activations().isEmpty());

    login.ed_mac.setText("5555");
    login.tvloginPin.performClick();
    waitForToast("The code 5555 is not active");
    // The stored mac is URL-encoded, with each colon as %3A, device carries ANDROID_ID, and
    // exactly one activation request is made.
    assertEquals(List.of("/?action=active&code=5555&mac=00%3A1A%3A79%3A00%3A00%3A02&device=dev42&model=sunplus"), activations());
    assertStaysOnLogin(login);
    // A refused code is not saved as pin.
    assertNull(prefs.getString("pin", null));
  }

  @Test
  public void storedCodeIsSubmittedAtStartAndRefused() throws Exception {
    prefs.edit().putString("pin", "4321").commit();
    // build() is used instead of start(): with a stored pin, the screen submits that code at
    // start, so the refusal toast is awaited.
    Login login = build().get();
    waitForToast("The code 4321 is not active");
    assertEquals("4321", login.ed_mac.getText().toString());
    assertTrue(activations().get(0).contains("code=4321"));
    assertStaysOnLogin(login);
  }

  @Test
  public void offlineShowsRetryAndRetryChecksAgain() throws Exception {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkInfo network = cm.getActiveNetworkInfo();
    // With no active network, Login shows the retry view instead of the code layout, and retrying
    // while still offline sends nothing to the stub.
    shadowOf(cm).setActiveNetworkInfo(null);
    ActivityController<Login> controller = build();
    TestUtil.idleFor(300);
    assertEquals(View.VISIBLE, controller.get().tv_reTray.getVisibility());
    assertEquals(View.GONE, controller.get().loginMacLayout.getVisibility());

    controller.get().tv_reTray.performClick();
    TestUtil.idleFor(300);
    assertEquals(View.VISIBLE, controller.get().tv_reTray.getVisibility());
    assertTrue(stub.requests().isEmpty());

    // Restoring the saved network info lets the next retry reach the MAC lookup's error toast and
    // bring the code layout back.
    shadowOf(cm).setActiveNetworkInfo(network);
    controller.get().tv_reTray.performClick();
    waitForToast("Error happened");
    assertEquals(View.GONE, controller.get().tv_reTray.getVisibility());
    assertEquals(View.VISIBLE, controller.get().loginMacLayout.getVisibility());
  }

  @Test
  public void updateButtonOpensOutdatedDialogAndConfirmEnqueuesDownload() throws Exception {
    // as on a device, the public Downloads folder lies in the external storage that the FileProvider shares
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    // A stored update_version of 2 with its URL makes the update button visible.
    prefs.edit().putString("update_version", "2").putString("update_url", "http://updates.example:2082/app.apk").commit();
    Login login = start();
    assertEquals(View.VISIBLE, login.tvUpdate.getVisibility());

    login.tvUpdate.performClick();
    TestUtil.idleFor(100);
    assertTrue(TestUtil.latestDialogTexts().contains("Outdated version installed"));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestUtil.idleFor(100);

    ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
    // The positive button must enqueue exactly one download of update_url, keep its id in
    // downloadId, and show 0% progress.
    assertEquals(1, downloads.getRequestCount());
    DownloadManager.Request request = downloads.getRequest(login.downloadId);
    ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
    assertEquals("http://updates.example:2082/app.apk", shadowRequest.getUri().toString());
    assertEquals("Downloading Update 0%", login.progressText.getText().toString());

    // the download finishes: the poll ends and the APK is handed to the installer
    shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    // The end of the poll is seen as Login finishing, and the started intent must carry the APK
    // MIME type.
    TestUtil.idleMainLooperUntil(login::isFinishing, 5000);
    Intent install = shadowOf(login).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", install.getType());
  }

  @Test
  public void aFailedUpdateDownloadEndsThePollAndShowsTheLoginAgain() throws Exception {
    prefs.edit().putString("update_version", "2").putString("update_url", "http://updates.example:2082/app.apk").commit();
    Login login = start();
    login.tvUpdate.performClick();
    TestUtil.idleFor(100);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestUtil.idleFor(100);
    ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(login.downloadId));
    // A failed status must end the poll with a toast, hide the progress text and leave the login
    // screen as it was.
    request.setStatus(DownloadManager.STATUS_FAILED);
    waitForToast("Update download failed");
    assertStaysOnLogin(login);
    assertEquals(View.GONE, login.progressText.getVisibility());
  }

  @Test
  public void vpnConnectedShowsMessageAndSubmitsTypedCode() throws Exception {
    Login login = start();
    login.ed_mac.setText("7777");
    // A local connectionState broadcast with state CONNECTED must toast the VPN message and submit
    // the code typed in ed_mac.
    LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("connectionState").putExtra("state", "CONNECTED"));
    waitForToast("The code 7777 is not active");
    assertTrue(ShadowToast.showedToast("Connected to VPN"));
    assertTrue(activations().get(0).contains("code=7777"));
  }

  @Test
  public void unreachableServerShowsTheActivationError() throws Exception {
    // Port 2083 gets no answer, so the activation call takes its error path and shows that toast
    // while the screen stays on login.
    prefs.edit().putString("server_url", "http://portal.example:2083").commit();
    Login login = start();
    login.ed_mac.setText("5555");
    login.tvloginPin.performClick();
    waitForToast("error get data alex");
    assertStaysOnLogin(login);
  }
}

/*
 * Tests permission checks and requests on SuperSdkCore and the static PermissionApi against
 * Robolectric's grant set, which starts empty in every test and grows through grant. Permissions
 * already granted are answered during the request call itself. The others wait until systemAnswers
 * replies to the request the SDK started for result; the callback then gets results in the order
 * the permissions were asked. PermissionApi's check and query calls answer later and are awaited
 * through TestSdk.await.
 */
package cn.mibetia.supersdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.mibetia.supersdk.TestSdk;
import cn.mibetia.supersdk.util.permission.PermissionOps;
import cn.mibetia.supersdk.util.permission.PermissionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** PermissionApi and SuperSdkCore's permission calls, with the demo game's requested permissions. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String SMS = Manifest.permission.SEND_SMS;
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built while the test object is constructed, so each test method gets its own fresh core.
     */
    private final SuperSdkCore core = TestSdk.newCore();
    private final List<String> results = new ArrayList<>();

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Records each result as permission=granted, for example android.permission.SEND_SMS=true.
     */
    private void keep(PermissionResult result) {
        results.add(result.getPermission() + "=" + result.isGranted());
    }

    /** The system's answer to the request the SDK's fragment made. */
    private static void systemAnswers(Activity activity, String[] permissions, int... grants) {
        // Takes the newest intent the activity started for result, which is the permission
        // request. It feeds that intent back with the two extras the platform uses for permission
        // results, and Android routes the reply to the requester's permission callback. grants
        // must line up with permissions one to one.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
    }

    @Test
    public void isPermissionGrantedFollowsTheSystem() {
        assertFalse(core.isPermissionGranted(context, PHONE));
        grant(PHONE);
        assertTrue(core.isPermissionGranted(context, PHONE));
    }

    @Test
    public void requestPermissionAnswersAtOnceOrAfterTheSystem() {
        Activity activity = TestSdk.activity();
        grant(PHONE);
        // PHONE is granted, so the callback has already run before requestPermission returns, and
        // no reply is needed.
        core.requestPermission(activity, new PermissionOps(PHONE), this::keep);
        assertEquals(List.of(PHONE + "=true"), results);

        core.requestPermission(activity, new PermissionOps(SMS), this::keep);
        // SMS is not granted, so nothing is answered until the system replies.
        assertEquals(1, results.size());
        systemAnswers(activity, new String[]{SMS}, PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of(PHONE + "=true", SMS + "=true"), results);
    }

    @Test
    public void requestPermissionsAnswersEachInOrder() {
        Activity activity = TestSdk.activity();
        grant(SMS);
        core.requestPermissions(activity, List.of(new PermissionOps(PHONE), new PermissionOps(SMS),
                new PermissionOps(CONTACTS)), list -> list.forEach(this::keep));
        // The reply covers only PHONE and CONTACTS. SMS, granted beforehand, still comes back true
        // in its own place between them, so the callback's list follows the order of the ops, not
        // of the reply.
        systemAnswers(activity, new String[]{PHONE, CONTACTS}, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of(PHONE + "=false", SMS + "=true", CONTACTS + "=true"), results);
    }

    @Test
    public void checkPermissionMakesTheFolder() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-element array lets the lambda store the answer; null means it has not come yet.
        Boolean[] answer = new Boolean[1];
        PermissionApi.checkPermission(context, true, true, granted -> answer[0] = granted);
        TestSdk.await(() -> answer[0] != null);
        assertTrue(answer[0]);
        // Besides answering, the check creates the supersdk folder under the app's external files
        // directory.
        assertTrue(new File(context.getExternalFilesDir(null), "supersdk").isDirectory());
    }

    @Test
    public void checkPermissionsIsFalseWhenOneIsMissing() {
        grant(PHONE, SMS);
        List<Boolean> answers = new ArrayList<>();
        // With PHONE and SMS granted, the first call answers true. The second, differing only in
        // its last flag, answers false, so that flag brings in a permission that is not granted.
        // Answers come in call order.
        PermissionApi.checkPermissions(context, true, true, true, false, answers::add);
        PermissionApi.checkPermissions(context, true, true, true, true, answers::add);
        PermissionApi.checkPermissions(context, true, false, true, true, answers::add);
        // The wait ends at two answers, and the list must then hold exactly those two.
        TestSdk.await(() -> answers.size() == 2);
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void queryPermissionResultsListsTheManifestsPermissions() {
        grant(CONTACTS);
        List<String> answer = new ArrayList<>();
        // Drops the android.permission. prefix so entries read as SEND_SMS=false and the like.
        PermissionApi.queryPermissionResults(context, list -> list.forEach(r -> answer.add(r.getPermission()
                .replace("android.permission.", "") + "=" + r.isGranted())));
        // The wait ends on the first non-empty answer, so all six entries must come in one
        // callback. They come in the manifest's order, with only READ_CONTACTS granted.
        TestSdk.await(() -> !answer.isEmpty());
        assertEquals(List.of("INTERNET=false", "READ_EXTERNAL_STORAGE=false", "WRITE_EXTERNAL_STORAGE=false",
                "READ_PHONE_STATE=false", "SEND_SMS=false", "READ_CONTACTS=true"), answer);
    }
}

/*
 * Calls AccountApi, InitApi and PayApi directly against a StubServer started before each test and
 * stopped after it, on the port the meta-data names. Instead of a channel login, signIn writes the
 * static session fields channelLogin and currentUser of JniLib1563348746 by reflection. Each
 * request's answer is held in a TestSdk.Result and awaited. The tests cover account creation and
 * reuse, submitting and binding, order start and lookup, init data with the app config, and how
 * failures reach onError.
 */
package cn.mibetia.supersdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.mibetia.supersdk.TestSdk;
import cn.mibetia.supersdk.TestSdk.Result;
import cn.mibetia.supersdk.bean.AccountInfo;
import cn.mibetia.supersdk.bean.CurrentUser;
import cn.mibetia.supersdk.bean.InitData;
import cn.mibetia.supersdk.bean.OrderInfo;
import cn.mibetia.supersdk.bean.PayOrder;
import cn.mibetia.supersdk.open.InitInfo;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.server.StubServer;

import com.bangcle.andJni.JniLib1563348746;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** AccountApi, InitApi and PayApi against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stopped in tearDown, so each test's server is gone before the next test starts one on the
     * same port.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestSdk.newCore();
        server = TestSdk.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The session state that login keeps in the dispatcher. */
    private static void signIn(SuperLogin channelLogin, AccountInfo account) {
        // The fetchAccount helper sets only channelLogin, and later calls set only currentUser.
        // currentUser copies just uid and token from the account, and a null account leaves it
        // null.
        ReflectionHelpers.setStaticField(JniLib1563348746.class, "channelLogin", channelLogin);
        CurrentUser user = null;
        if (account != null) {
            user = new CurrentUser();
            user.uid = account.uid;
            user.token = account.token;
        }
        ReflectionHelpers.setStaticField(JniLib1563348746.class, "currentUser", user);
    }

    private AccountInfo fetchAccount(String channelUid) {
        // Clears currentUser, so only the channel login is set when the account is asked for.
        signIn(new SuperLogin(channelUid, "channel-token"), null);
        Result<AccountInfo> result = new Result<>();
        // "9" is the platform id the stub channel reports, as SuperSdkCoreTest checks; the same
        // three arguments are used in every call here.
        AccountApi.fetchAccount(context, "app1", "9", "10086", result);
        return result.await().data;
    }

    private AccountInfo fetchUser() {
        Result<AccountInfo> result = new Result<>();
        AccountApi.fetchUser(context, "app1", "9", "10086", result);
        return result.await().data;
    }

    @Test
    public void accountIsCreatedOnceThenSubmittedAndBound() {
        AccountInfo first = fetchAccount("c-1");
        AccountInfo again = fetchAccount("c-1");
        // The same channel uid maps to the same account with a fresh token on each fetch, and a
        // different channel uid maps to another account.
        assertEquals(first.uid, again.uid);
        assertNotEquals(first.token, again.token);
        assertNotEquals(first.uid, fetchAccount("c-2").uid);

        // Signs in with the newest token, the one from the second fetch.
        signIn(null, again);
        Result<Void> submitted = new Result<>();
        AccountApi.submitAccount(context, "app1", "9", "10086", "gs-1", submitted);
        assertNull(submitted.await().error);
        Result<Void> bound = new Result<>();
        AccountApi.bindAccount(context, "app1", "9", "10086", bound);
        assertNull(bound.await().error);

        AccountInfo user = fetchUser();
        assertEquals(again.uid, user.uid);
        // fetchUser returns what submit and bind stored: the gstoken sent and the bound flag.
        assertEquals("gs-1", user.gstoken);
        assertTrue(user.bound);
        assertEquals(again.uid, AccountApi.getCurrentUser().uid);
    }

    @Test
    public void startedOrderIsFetchedAsUnpaid() {
        signIn(null, fetchAccount("c-3"));
        Result<PayOrder> started = new Result<>();
        PayApi.startPay(context, new PayInfo(600, "gems", 60, "s1", "game-order-1"), "9", "10086", 0, started);
        PayOrder order = started.await().data;
        // The server's pay info is "stub-pay:" plus the order id, for example stub-pay:1 for order
        // 1.
        assertEquals("stub-pay:" + order.orderId, order.payInfo);

        Result<OrderInfo> fetched = new Result<>();
        AccountApi.fetchOrder(context, "app1", "9", "10086", order.orderId, fetched);
        assertEquals(order.orderId, fetched.await().data.orderId);
        assertEquals(600, fetched.data.price);
        assertEquals("gems", fetched.data.productName);
        // A started order that has not been paid has status 0.
        assertEquals(0, fetched.data.status);

        PayApi.setChannelPayInfo(order.payInfo);
        assertEquals(order.payInfo, PayApi.getChannelPayInfo());
        // resetPayState clears the channel pay info back to null.
        PayApi.resetPayState();
        assertNull(PayApi.getChannelPayInfo());
    }

    @Test
    public void initDataFetchesTheAppConfigToo() {
        // Writes initInfo by reflection as init would keep it, without running the core's init.
        ReflectionHelpers.setStaticField(JniLib1563348746.class, "initInfo", new InitInfo("app1", "k", "10086", false));
        server.setCustomamtflag("app1", 1);
        // isAccountEnabled is false before the fetch and true after it once customamtflag is 1, so
        // it reads what the fetch stored rather than asking the server.
        assertFalse(AccountApi.isAccountEnabled(context));

        Result<InitData> result = new Result<>();
        InitApi.fetchInitData(context, true, result);
        assertEquals(1, result.await().data.customamtflag);
        assertTrue(AccountApi.isAccountEnabled(context));
    }

    @Test
    public void errorsReachOnError() {
        AccountInfo account = fetchAccount("c-4");
        // Changing the token locally makes the server refuse it, and its status 401 and message
        // reach onError as they are.
        account.token = "wrong";
        signIn(null, account);
        Result<AccountInfo> refused = new Result<>();
        AccountApi.fetchUser(context, "app1", "9", "10086", refused);
        assertEquals("401 token无效", refused.await().error);

        server.stop();
        Result<InitData> down = new Result<>();
        InitApi.fetchInitData(context, false, down);
        // With the server stopped, the error carries code 122 and a message that already begins
        // with "122:", so the line shows the code twice.
        assertEquals("122 122:网络连接失败", down.await().error);

        // The core is not rebuilt, yet the missing URL is noticed, so the URL is read from the
        // meta-data at call time. The failure is 121, raised before any request.
        TestSdk.metaData().remove("SERVER_URL_CONFIG");
        Result<InitData> noUrl = new Result<>();
        // The raw Result type lets an InitData result stand in for whatever type fetchAppConfig
        // answers with. Only error is read, so the data type does not matter.
        InitApi.fetchAppConfig(context, (Result) noUrl);
        assertEquals("121 121:未配置服务器地址", noUrl.await().error);
    }
}

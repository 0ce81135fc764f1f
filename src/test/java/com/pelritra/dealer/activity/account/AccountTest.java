/*
 * Drives the account flows end to end against the stub server through the helpers inherited from
 * AppTest: logging in from the user-center tab, signing up a new phone, resetting and changing a
 * password, editing the profile's face and brands, the business card's menu, and opening the
 * pay-account wallet. Each test starts with startApp, reaches further screens by clicking and then
 * building the started activity with next, and waits with await wherever a server answer arrives
 * on another thread. SMS codes are read back from the server with smsCode, and the results of
 * finished screens are passed back with returnResult.
 */
package com.pelritra.dealer.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.setting.SettingActivity;
import com.pelritra.dealer.activity.vehicle.MainBrandActivity;
import com.pelritra.dealer.prolate.view.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** The tab asks to log in; a wrong password is refused, the right one fills the tab. */
    @Test
    public void loginFillsUserCenter() {
        MainActivity main = startApp();
        View tab = userCenter(main);
        // Logged out, the tab shows its log-in panel and hides the settings button.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.unlogin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.right_button).getVisibility());
        click(tab.findViewById(R.id.login_button));
        LoginActivity login = next(main);
        type(login, R.id.username, PHONE);
        type(login, R.id.password, "654321");
        click(login, R.id.login_button);
        // The refusal comes back as a toast after the server answers, so it is awaited, not
        // asserted at once.
        await(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        type(login, R.id.password, PASSWORD);
        click(login, R.id.login_button);
        await(login::isFinishing);
        // The login screen reports success through its result code as it finishes.
        assertEquals(LoginActivity.RESULT_CODE, shadowOf(login).getResultCode());
        // The tab now shows the dealer's name, company and pay-account entry, though no result was
        // handed back to it.
        assertEquals(View.GONE, tab.findViewById(R.id.unlogin).getVisibility());
        assertEquals("张明", ((TextView) tab.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.company).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pay_account_manager_button).getVisibility());
    }

    /** A registered phone gets no code; a new one is verified, signed up and logged in at once. */
    @Test
    public void registerNewPhone() {
        MainActivity main = startApp();
        View tab = userCenter(main);
        click(tab.findViewById(R.id.login_button));
        LoginActivity login = next(main);
        click(login, R.id.register_button);
        RegisterActivity register = next(login);
        type(register, R.id.phone, PHONE);
        click(register, R.id.code_button);
        // A phone that is already registered is refused before any code is sent.
        await(() -> "该手机号已注册".equals(toast()));
        String phone = "13500000005";
        type(register, R.id.phone, phone);
        click(register, R.id.code_button);
        // The server keeps each code it would text, so the test reads it back instead of receiving
        // an SMS.
        await(() -> server.smsCode(phone) != null);
        type(register, R.id.code, server.smsCode(phone));
        ((CheckBox) register.findViewById(R.id.agree_button)).setChecked(true);
        click(register, R.id.next_button);
        // The switcher's second page holds the password field.
        await(() -> ((ViewSwitcher) register.findViewById(R.id.switcher)).getDisplayedChild() == 1);
        type(register, R.id.password, "abc123");
        click(register, R.id.register_button);
        // The success screen starts only after the server answers, so its start is awaited rather
        // than taken at once.
        RegisterSuccessActivity success = nextAfterAnswer(register, RegisterSuccessActivity.class);
        assertTrue(AppContext.getInstance().isLogged());
        // The tab already shows the new user as logged in.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.name_button).getVisibility());
        click(success, R.id.text_button);
        Intent home = shadowOf(success).getNextStartedActivity();
        // The success screen's button asks MainActivity to open on the home tab.
        assertEquals(R.id.index_bar, home.getIntExtra(MainActivity.ITEM_BAR, 0));
    }

    /** The reset screen takes the typed phone, refuses a wrong code, then sets a new password. */
    @Test
    public void resetPassword() {
        MainActivity main = startApp();
        click(userCenter(main).findViewById(R.id.login_button));
        LoginActivity login = next(main);
        type(login, R.id.username, PHONE);
        click(login, R.id.find_password);
        ResetPasswordActivity reset = next(login);
        // The reset screen comes prefilled with the phone typed on the login screen.
        assertEquals(PHONE, text(reset, R.id.phone_input));
        click(reset, R.id.send_checksum_button);
        await(() -> server.smsCode(PHONE) != null);
        // Appending a digit makes the code wrong while keeping the right prefix.
        type(reset, R.id.checksms_input, server.smsCode(PHONE) + "0");
        click(reset, R.id.next_button);
        await(() -> toasted("验证码错误"));
        type(reset, R.id.checksms_input, server.smsCode(PHONE));
        click(reset, R.id.next_button);
        await(() -> ((ViewSwitcher) reset.findViewById(R.id.viewSwitcher)).getDisplayedChild() == 1);
        type(reset, R.id.password_input, "abc123");
        type(reset, R.id.check_input, "abc123");
        click(reset, R.id.submit_button);
        await(reset::isFinishing);
        // The login screen built earlier is still open; the new password must now work on it.
        type(login, R.id.password, "abc123");
        click(login, R.id.login_button);
        await(login::isFinishing);
        assertTrue(AppContext.getInstance().isLogged());
    }

    /** A too short new password is refused; a change signs out, and the new password logs in. */
    @Test
    public void changePasswordSignsOut() {
        MainActivity main = startApp();
        View tab = logInFromTab(main, PHONE);
        // right_button is the tab's entry to settings.
        click(tab.findViewById(R.id.right_button));
        SettingActivity setting = next(main);
        click(setting, R.id.modify_password);
        ModifyPasswordActivity modify = next(setting);
        type(modify, R.id.old_password, PASSWORD);
        type(modify, R.id.new_password, "abc12");
        click(modify, R.id.submit_button);
        // The length check is made locally, so the toast is there without waiting for the server.
        assertEquals("密码长度不能少于6位", toast());
        type(modify, R.id.new_password, "abc123");
        click(modify, R.id.submit_button);
        await(modify::isFinishing);
        returnResult(setting, modify);
        assertFalse(AppContext.getInstance().isLogged());
        // After the sign-out, the tab shows its log-in panel again.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.unlogin).getVisibility());
        click(tab.findViewById(R.id.login_button));
        // Logging in with the new password shows the server stored it; logIn times out and fails
        // if the screen never finishes.
        logIn(main, PHONE, "abc123");
    }

    /** A new user's profile opens; a picked face is uploaded and shown, two brands are saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileFaceAndBrands() {
        // Native graphics mode gives the bitmap that pickImage writes, and the image the app
        // compresses, real pixels.
        MainActivity main = startApp();
        click(logInFromTab(main, NEW_USER).findViewById(R.id.info_button));
        UserInfoActivity info = next(main);
        // Waits for the profile's data to load before reading its fields.
        await(() -> info.selecteds != null);
        // A new user has no personal text yet.
        assertEquals("", text(info, R.id.personal_button));
        click(info, R.id.userface_button);
        clickText("上传头像");
        pickImage(info);
        // The upload runs on another thread; the user detail gets the face URL once the server
        // answers.
        await(() -> AppContext.userDetail().getDuUser().getUserface() != null);
        // The server stores the file and answers with a URL under its files/ path.
        assertTrue(AppContext.userDetail().getDuUser().getUserface().startsWith(server.baseUrl() + "files/"));
        click(info, R.id.userface_button);
        clickText("查看大图");
        // Viewing the large picture passes exactly one image, the uploaded face.
        assertEquals(1, shadowOf(info).getNextStartedActivity().getParcelableArrayListExtra("images").size());
        click(info, R.id.brand_button);
        MainBrandActivity brands = next(info);
        clickText(brands, "宝马");
        clickText(brands, "奔驰");
        click(brands, R.id.submit_button);
        returnResult(info, brands);
        // The brands come back joined by a comma, in the order they were picked.
        await(() -> "宝马,奔驰".equals(text(info, R.id.brand_button)));
    }

    /** The card's menu shares it and edits it: a bad phone is refused, a new QQ is saved. */
    @Test
    public void businessCardShareAndEdit() {
        MainActivity main = startApp();
        click(logInFromTab(main, PHONE).findViewById(R.id.ncard_button));
        BusinessCardActivity card = next(main);
        // Waits for the card's data before its menu is used.
        await(() -> card.shareContent != null);
        assertEquals(View.VISIBLE, card.findViewById(R.id.right_button).getVisibility());
        click(card, R.id.right_button);
        clickText("分享名片");
        // Sharing opens a ShareDialog, which is dismissed so the next tap reaches the card.
        assertTrue(dialog() instanceof ShareDialog);
        dialog().dismiss();
        click(card, R.id.right_button);
        clickText("修改信息");
        BusinessCardInfoActivity edit = next(card);
        // The edit screen fills in the saved QQ from the server before the form is changed.
        await(() -> "100001".equals(text(edit, R.id.qq)));
        type(edit, R.id.phone, "1380000");
        click(edit, R.id.submit_button);
        // A seven-digit phone is refused locally, before any request.
        assertEquals("手机号格式不正确", toast());
        type(edit, R.id.phone, PHONE);
        type(edit, R.id.qq, "200002");
        click(edit, R.id.submit_button);
        await(edit::isFinishing);
        returnResult(card, edit);
        click(card, R.id.right_button);
        clickText("修改信息");
        BusinessCardInfoActivity again = next(card);
        // Reopening the edit screen loads the card again, so the new QQ shows that it was saved.
        await(() -> "200002".equals(text(again, R.id.qq)));
    }

    /** The admin's pay account asks once, then opens the wallet page the server names. */
    @Test
    public void payAccountOpensWallet() {
        MainActivity main = startApp();
        click(logInFromTab(main, PHONE).findViewById(R.id.pay_account_manager_button));
        ((CheckBox) dialog().findViewById(R.id.tip_checkbox)).setChecked(true);
        click(dialog().findViewById(R.id.dialog_ok));
        // The web screen starts only after the server names the page.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        // The URL is the server's wallet page for dealer 1, the dealer this account belongs to.
        assertEquals(server.baseUrl() + "page/wallet?dealerId=1", web.getStringExtra("url"));
        assertFalse(AppContext.getInstance().isPromptPayPage());
    }
}

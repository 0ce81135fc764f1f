/*
 * Tests dealer certification from the user-center tab. It covers the personal ID form and the
 * enterprise form, which either submits a new company for review or joins one the server already
 * lists. Each form shows one of several panels (certification, uncertified, certificating,
 * querySuccess), and the tests wait on a panel's visibility instead of fixed delays.
 * unknownCompany() brings the enterprise form for PERSON to the not-found panel as shared setup
 * for two tests.
 */
package com.pelritra.dealer.activity.certification;

import android.app.Activity;
import android.view.View;

import com.pelritra.dealer.AppContext;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;
import com.pelritra.dealer.activity.launch.MainActivity;
import com.pelritra.dealer.activity.prolate.CityActivity;
import com.pelritra.dealer.activity.prolate.SelectActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CertificationTest extends AppTest {

    /** A user certified in person who belongs to no enterprise yet. */
    static final String PERSON = "13600000004";

    /** The enterprise form of PERSON, from the user-center tab, after a company name the server does not know. */
    static CertificationEnterpriseActivity unknownCompany() {
        MainActivity main = startApp();
        click(logInFromTab(main, PERSON).findViewById(R.id.company_button));
        // The company button opens a holding activity, which opens the form, so next() is called
        // twice.
        CertificationEnterpriseActivity form = next(next(main));
        // Waits for the input panel before typing, so the text lands in a shown form.
        await(() -> form.certification.getVisibility() == View.VISIBLE);
        type(form, R.id.company_name_input, "杭州新星汽车有限公司");
        click(form, R.id.next_button);
        await(() -> form.uncertified.getVisibility() == View.VISIBLE);
        return form;
    }

    /** The ID form refuses a bad ID number, then sends three photos and waits for review. */
    @Test
    public void personalCertification() {
        MainActivity main = startApp();
        View tab = logInFromTab(main, NEW_USER);
        click(tab.findViewById(R.id.name_button));
        Activity holder = next(main);
        CertificationPersonalActivity form = next(holder);
        await(() -> form.certification.getVisibility() == View.VISIBLE);
        type(form, R.id.realname_input, "赵敏");
        type(form, R.id.company_name_input, "杭州新星汽车有限公司");
        // Seventeen characters, one short of an 18-character ID number, so the form refuses it
        // before any upload. The number ending in X below has 18 and passes.
        type(form, R.id.idcard_number_input, "33010219900101123");
        click(form, R.id.submit_button);
        assertEquals("身份证号格式不合法", toast());
        type(form, R.id.idcard_number_input, "33010219900101123X");
        // Each photo must show "已上传" before the next is picked, so the three uploads run one after
        // another.
        for (int id : new int[]{R.id.select_front, R.id.select_rear, R.id.select_handheld}) {
            click(form, id);
            pickImage(form);
            await(() -> "已上传".equals(text(form, id)));
        }
        click(form, R.id.submit_button);
        await(form::isFinishing);
        assertEquals("提交成功，等待审核", toast());
        returnResult(holder, form);
        click(tab.findViewById(R.id.name_button));
        // Opening the form again shows the certificating panel, so the submitted review has been
        // recorded.
        CertificationPersonalActivity again = next(next(main));
        await(() -> again.certificating.getVisibility() == View.VISIBLE);
    }

    /** A new company name is not found; the form needs an address, then goes for review. */
    @Test
    public void enterpriseCertification() throws Exception {
        CertificationEnterpriseActivity form = unknownCompany();
        click(form, R.id.select_company_type);
        clickText("综合展厅");
        click(form, R.id.select_city);
        CityActivity city = next(form);
        clickText(city, "江苏省");
        // Choosing a province opens a separate SelectActivity listing its cities.
        SelectActivity regions = nextAfterAnswer(city, SelectActivity.class);
        clickText(regions, "南京市");
        // Results go back innermost first, regions to city and then city to form, which produces
        // the joined "江苏省 南京市" text.
        returnResult(city, regions);
        returnResult(form, city);
        assertEquals("江苏省 南京市", text(form, R.id.select_city));
        click(form, R.id.submit_button);
        assertEquals("请输入详细地址", toast());
        type(form, R.id.address_input, "杭州市滨江区江南大道9号");
        for (int id : new int[]{R.id.select_business_license, R.id.select_employment_proof}) {
            click(form, id);
            pickImage(form);
            await(() -> "已上传".equals(text(form, id)));
        }
        click(form, R.id.submit_button);
        await(form::isFinishing);
        String token = AppContext.getInstance().getUserSession().getAccessToken();
        // Reads the enterprise record straight from the server with the session's access token. It
        // checks that the chosen city and the waiting-for-review state were saved.
        String auth = get("dealer/du/user/" + AppContext.userDetail().getDuUser().getDuUserid() + "/auth/enterprise", token);
        assertTrue(auth, auth.contains("\"region\":\"南京市\"") && auth.contains("\"authState\":\"WAIT_AUTH\""));
    }

    /** An unknown name offers the proof template; back, a listed name is found and joined. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateThenJoinEnterprise() {
        CertificationEnterpriseActivity form = unknownCompany();
        // The proof template is downloaded from the not-found panel, and a dialog confirms the
        // save to the gallery.
        click(form, R.id.download_button);
        await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("下载成功，请在相册查看"));
        dialog().dismiss();
        // Goes back from the not-found panel to name entry on the same form, so another name can
        // be queried without a new screen.
        click(form, R.id.left_button);
        // A partial name is enough: "港湾" brings back the full company name checked below.
        type(form, R.id.company_name_input, "港湾");
        click(form, R.id.next_button);
        await(() -> form.querySuccess.getVisibility() == View.VISIBLE);
        assertEquals("上海港湾汽车进出口有限公司", text(form, R.id.company_query));
        click(form, R.id.apply_button);
        await(form::isFinishing);
        assertEquals("申请已提交，等待企业审核", toast());
    }
}

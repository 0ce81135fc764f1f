package com.pelritra.dealer.activity.contract;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContractTest extends AppTest {

    /** The contracts of the order or purchase in the first row of the list that the hub button opens. */
    static ContractActivity contracts(int button, int orderRow) {
        Activity list = carser(button);
        click(row(list, orderRow).findViewById(R.id.contract_button));
        ContractActivity contracts = next(list);
        ListView rows = (ListView) contracts.findViewById(R.id.list_view);
        await(() -> rows.getCount() > 0);
        return contracts;
    }

    /** Row i of the contract list. */
    static View contract(ContractActivity contracts, int i) {
        ListView rows = (ListView) contracts.findViewById(R.id.list_view);
        return rows.getAdapter().getView(i, null, rows);
    }

    /** A purchase's contracts offer signing or viewing; a draft only warns. */
    @Test
    public void contractList() {
        ContractActivity contracts = contracts(R.id.vehicle_purchase_button, 0);
        assertTrue(texts(contract(contracts, 1)).contains("去签署"));
        View draft = contract(contracts, 0);
        assertTrue(texts(draft).contains("补充协议"));
        click(draft.findViewById(R.id.item_button));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("起草中的合同请在PC端下载查看"));
    }

    /** An unsigned contract's file opens with signing; a wrong SMS code is refused, the right one signs it. */
    @Test
    public void viewAndSignContract() {
        ContractActivity contracts = contracts(R.id.vehicle_order_button, 0);
        click(contract(contracts, 0).findViewById(R.id.item_button));
        ContractViewActivity view = nextAfterAnswer(contracts, ContractViewActivity.class);
        assertTrue(text(view, R.id.file_text).startsWith("新车买卖合同（"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.sign_view).getVisibility());
        click(view, R.id.send_code_button);
        await(() -> server.smsCode(PHONE) != null);
        type(view, R.id.sms_code_input, "0");
        click(view, R.id.sign_button);
        await(() -> toasted("验证码错误"));
        type(view, R.id.sms_code_input, server.smsCode(PHONE));
        click(view, R.id.sign_button);
        await(() -> view.isFinishing());
        returnResult(contracts, view);
        await(() -> texts(contract(contracts, 0)).contains("查 看"));
    }
}

/*
 * Takes one member's delivery addresses through the list and the add-or-edit screen. After each
 * change the list is launched again so that it reloads. Rows are found by the name they show and
 * the address line they render, and confirm() closes whichever alert is newest.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses from the Mine tab: list, add (with its checks), edit, set default, delete. */
public class AddressTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    private static void confirm() {
        // Serves both the area picker and the delete prompt; settling lets the work that follows
        // finish.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    private static AddressManageActivity list() {
        return launch(AddressManageActivity.class, new Intent(app(), AddressManageActivity.class));
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        Activity mine = MineTest.mineTab();
        click(mine.findViewById(R.id.tv_addressManage));
        AddressManageActivity list = (AddressManageActivity) follow();
        assertNotNull(findText(list, "上海市上海市黄浦区南京东路100号"));

        list.onClickRightTitle();
        AddressAddOrEditActivity add = (AddressAddOrEditActivity) follow();
        type(add, R.id.et_addressName, "李雷");
        type(add, R.id.et_addressStreet, "长安街1号");
        // A five-digit phone is refused before the missing area is reported, so the phone is
        // checked first.
        type(add, R.id.et_addressPhone, "12345");
        add.onClickRightTitle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("手机号"));
        type(add, R.id.et_addressPhone, "13600000006");
        add.onClickRightTitle();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_addressArea));
        // The area picker is accepted as preselected, and the saved line then shows the same
        // district prefix as the existing address.
        confirm();
        add.onClickRightTitle();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new list is launched so that addresses are loaded again, rather than read from the old
        // screen.
        list = list();
        assertNotNull(findText(list, "上海市上海市黄浦区长安街1号"));
        click(row(list, "张三").findViewById(R.id.tv_edit));
        AddressAddOrEditActivity edit = (AddressAddOrEditActivity) follow();
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_addressName)).getText().toString());
        type(edit, R.id.et_addressStreet, "南京东路200号");
        edit.onClickRightTitle();
        settle();

        list = list();
        // The edit replaced the street, so the old line is gone and not duplicated.
        assertNull(findText(list, "上海市上海市黄浦区南京东路100号"));
        assertNotNull(findText(list, "上海市上海市黄浦区南京东路200号"));
        click(row(list, "李雷").findViewById(R.id.tv_default));
        settle();
        // Only one address is the default: setting the new one unselects the old one.
        assertTrue(row(list, "李雷").findViewById(R.id.tv_default).isSelected());
        assertFalse(row(list, "张三").findViewById(R.id.tv_default).isSelected());
        click(row(list, "张三").findViewById(R.id.tv_delete));
        confirm();
        // The delete updates the open list without a relaunch.
        assertNull(findText(list, "张三"));
        assertNotNull(findText(list, "李雷"));
    }

    private static View row(Activity list, String name) {
        // Relies on the name's text view being a direct child of its row.
        return (View) findText(list, name).getParent();
    }
}

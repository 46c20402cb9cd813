package com.example.appshell.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.point.PointMallActivity;

import org.junit.Test;

import java.util.List;

/** J23: the points mall lists the points goods only, and its price sort reorders them. */
public class PointMallTest extends AppTestBase {

    @Test
    public void mallListsPointsProducts() {
        PointMallActivity mall = launch(PointMallActivity.class, new Intent(app(), PointMallActivity.class));
        assertNotNull(findText(mall, "力洛克积分兑换款"));
        assertNull(findText(mall, "海马系列潜水表"));
        mall.findViewById(R.id.ll_priceSort).performClick();
        settle();
        List<String> t = texts(mall);
        assertTrue(t.toString(), t.indexOf("力洛克皮表带") >= 0 && t.indexOf("力洛克皮表带") < t.indexOf("力洛克积分兑换款"));
    }
}

/*
 * Shows a bottom navigation bar and a floating record button, and is launched with startForResult
 * and REQUEST_CODE. Picking a tab puts that tab's index in the "selectTab" extra, sets RESULT_OK
 * and finishes, so the caller can switch to that tab. The record button finishes and stops if the
 * user is not logged in. Otherwise it loads the topic user and either opens recording or shows a
 * protocol dialog, depending on the agreement flag. Resume and pause are reported to StatService,
 * and the user is requested each time the screen starts.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.example.appshell.R;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.CheckLoginUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import dagger.hilt.android.AndroidEntryPoint;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.seles.tusdk.FilterManager;

@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity.class)
public class TopicActivity extends Hilt_TopicActivity {

    /**
     * The caller should match this code in onActivityResult before reading "selectTab".
     */
    public static final int REQUEST_CODE = 101;
    @BindView(R.id.topic_bnve)
    BottomNavigationViewEx topicBnve;
    @BindView(R.id.topic_tab_fab)
    FloatingActionButton topicTabFab;
    private View redPoint;

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TopicActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightModeEnable(true);
        // initTabLayout dereferences topicBnve and topicTabFab, so it must run after this and
        // after initButterKnife.
        setContentView(R.layout.activity_topic);

        initButterKnife();
        initTabLayout();
    }

    /**
     * initTutu passes this callback to the filter check, and it shows a success message once the
     * filter manager reports it is ready.
     */
    private FilterManager.FilterManagerDelegate mFilterManagerDelegate = new FilterManager.FilterManagerDelegate() {
        @Override
        public void onFilterManagerInited(FilterManager manager) {
            TuSdk.messageHub().showSuccess(TopicActivity.this, R.string.lsq_inited);
        }
    };

    private void initTutu() {
        // The "initing" status is shown first and stays until the callback shows success.
        TuSdk.messageHub().setStatus(this, R.string.lsq_initing);
        TuSdk.checkFilterManager(mFilterManagerDelegate);
    }

    @Override
    protected void onResume() {
        // This resume report pairs with the pause report in onPause, so both hooks must stay.
        super.onResume();
        // 统计代码
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计代码
        StatService.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The user is requested on every start, and the result is not used here.
        ReactiveUser.getUser();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initTabLayout() {
        // 关闭位移模式和动画
        topicBnve.enableItemShiftingMode(false);
        topicBnve.enableShiftingMode(false);
        topicBnve.enableAnimation(false);
        topicBnve.setTextSize(10);
        topicBnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent = new Intent();
                // For example, i_shop gives 1 and iv_attention gives 3; index 2 is never sent. An
                // unlisted id still returns RESULT_OK, but with no "selectTab" extra.
                switch (item.getItemId()) {
                    case R.id.i_home:
                        intent.putExtra("selectTab", 0);
                        break;
                    case R.id.i_shop:
                        intent.putExtra("selectTab", 1);
                        break;
                    case R.id.iv_attention:
                        intent.putExtra("selectTab", 3);
                        break;
                    case R.id.i_mine:
                        intent.putExtra("selectTab", 4);
                        break;
                }
                TopicActivity.this.setResult(RESULT_OK, intent); // 返回选中的tab
                TopicActivity.this.finish();
                // Returning true tells the view to show the item as selected.
                return true;
            }
        });

        // fab 录制按钮
        topicTabFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicActivity.this.finish();
                // finish runs before the login check, so the screen closes whether or not the user
                // is logged in.
                if (CheckLoginUtils.notLogin(TopicActivity.this)) return;

                // The subscription is tied to this activity's lifecycle through
                // AutoDisposableUtils.
                ReactiveUser.getTopicUserSingle()
                        .as(AutoDisposableUtils.bindLifecycle(TopicActivity.this))
                        .subscribe(user -> {
                            // An IS_CONFIRM_AGREEMENT of 1 opens recording, while 0 or any other
                            // value shows the protocol dialog instead.
                            if (user.getIS_CONFIRM_AGREEMENT() == 1) {
                                // 1：已同意协议
                                RecordRouter.startRecordTutu(TopicActivity.this);
                            } else {
                                // show dialog
                                new ProtocolDialog().show(TopicActivity.this.getSupportFragmentManager(),null);
                            }
                        });


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

package com.example.appshell.module.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityEmotyBinding;

/**
 * 库存查询无结果页：返回或重新输入都回到搜索页
 */
public class EmptyActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EmptyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEmotyBinding binding = ActivityEmotyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnEmptyReinput.setOnClickListener(v -> finish());
    }
}

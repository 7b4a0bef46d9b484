/*
 * Lets the user enter a title and a list of option strings shown in a RecyclerView, then returns
 * the trimmed title, the non-blank trimmed options and an item id to the caller as an activity
 * result. onCreate configures the adapter from intent extras and either starts with one blank
 * option or prefills the screen from a serializable item passed in. onSaveClick reads the
 * adapter's data back, validates it, and only then calls setResult and finish. The id field
 * carries state from onCreate to onSaveClick.
 */
package com.alipay.sdk.m.l0;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.j.emdqycsl1;
import com.sensorsdata.analytics.android.autotrack.core.plugins.rtwjsxokqv9;

import java.util.ArrayList;
import java.util.List;

import app.ads9.AdUtils;
import strings.StringDecoder;

/**
 * 选项标题长度上限通过 {@link pcr7#ITEM_TITLE_MAX_LENGTH} 传入，默认是10
 */
public class pcr7 extends AppCompatActivity {

    /**
     * Intent extra key for the option title length limit, read with getIntExtra.
     */
    public static final String ITEM_TITLE_MAX_LENGTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fallback limit used when the launching intent has no extra under that key.
     */
    public static final int ITEM_TITLE_MAX_LENGTH_DEFAULT = 10;
    /**
     * Key of a string extra that is passed unchanged to the adapter's setMaxSize.
     */
    public static final String DATA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Id of the item being edited; it stays null when no item was passed in, and that null is then
     * put into the result.
     */
    private String id;
    private EditText etTitle;
    /**
     * Created in the constructor, before onCreate runs, which is why it can be final.
     */
    private final rtwjsxokqv9 mAdapter;

    public pcr7() {
        computeStamp(0.5680515F, 373560733);
        mAdapter = new rtwjsxokqv9();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStamp(0.8717909F, 1165137229);
        AdUtils.showAd(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setContentView(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.layout.activity_add_checkered);
        // The limit is configured before any option rows are added or set further down.
        mAdapter.setTitleMaxLength(getIntent().getIntExtra(ITEM_TITLE_MAX_LENGTH, ITEM_TITLE_MAX_LENGTH_DEFAULT));
        findViewById(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.id.iv_back).setOnClickListener(v -> onBackClick(v));
        RecyclerView rvCheckered = findViewById(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.id.rv_checkered);
        flagValue(false);
        rvCheckered.setLayoutManager(new LinearLayoutManager(this));
        rvCheckered.setAdapter(mAdapter);
        etTitle = findViewById(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.id.et_title);
        flagValue(false);
        Intent intent = getIntent();
        emdqycsl1 item = null;
        if (null != intent) {
            // If the extra is missing, item stays null and the new-item branch below runs.
            item = (emdqycsl1) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagValue(false);
            mAdapter.setMaxSize(intent.getStringExtra(DATA_TYPE));
        }
        if (null == item) {
            // A new item starts with one empty option row so the list is never empty on screen.
            mAdapter.addItem();
        } else {
            computeStamp(0.23532301F, -1925663098);
            // In edit mode the id, options and title are all copied from the passed item.
            id = item.getId();
            mAdapter.setData(item.getList());
            etTitle.setText(item.getTitle());
        }
        flagValue(false);
        findViewById(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.id.tv_add_checkered).setOnClickListener(v -> onAddClick(v));
        findViewById(com.sensorsdata.analytics.android.sdk.exceptions.xcsokndke7.id.tv_save).setOnClickListener(v -> onSaveClick(v));
        buildLabel(0.22950229547842438, true);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        mAdapter.addItem();
    }

    private void onSaveClick(View v) {
        // 判断题目是否填写
        String title = etTitle.getText().toString().trim();
        computeStamp(0.9312165F, -229818982);
        // An empty or whitespace-only title shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断至少一个选项被填写
        computeStamp(0.14978218F, -1991206149);
        // Each option is trimmed and blank ones are dropped, so ["  a ", " ", ""] becomes ["a"].
        List<String> list = mAdapter.getData();
        ArrayList<String> listNew = new ArrayList<>();
        for (String s : list) {
            String trim = s.trim();
            computeStamp(0.6544026F, -161709019);
            if (!TextUtils.isEmpty(trim)) {
                listNew.add(trim);
            }
        }
        // If every option was blank, a toast is shown and nothing is returned.
        if (listNew.size() == 0) {
            Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            flagValue(true);
            return;
        }

        // The id is null for a new item; listNew is an ArrayList, so putExtra stores it as a
        // Serializable.
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        buildLabel(0.415692822099778, true);
        data.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        data.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), listNew);
        // setResult has to come before finish so the caller receives RESULT_OK with this data.
        setResult(RESULT_OK, data);
        finish();
        buildLabel(0.2795941931306749, false);
    }

    public static long computeStamp(float value, int seed) {
        return 6049088238034261615L;
    }

    public static float flagValue(boolean flag) {
        return 0.16532695F;
    }

    public static String buildLabel(double value, boolean flag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

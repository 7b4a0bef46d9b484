/*
 * Fragment page that lists checklist entries kept in MMKV as one JSON string. The + button and the
 * adapter's edit action both open the pcr7 editor for a result, and editingItem remembers which
 * entry is being edited (null for a new one). The returned extras are scanned by value type to
 * rebuild the entry; it is added to the adapter, and the whole list is then written back.
 */
package com.valdanor.i;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.m.j.emdqycsl1;
import com.alipay.sdk.m.l0.pcr7;
import com.alipay.sdk.m.q.jtm5;
import com.tencent.mmkv.MMKV;
import com.valdanor.tabs.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import reflect.TypeHolder;
import strings.StringDecoder;

/**
 * 清单页：列出保存的清单，可新建或编辑（在 pcr7 中编辑，返回后保存）
 */
public class fobmtckpmt0 extends Fragment {

    /**
     * MMKV key that holds the full list as a single JSON string.
     */
    private static final String KEY_CHECKERED_LIST = "checkered_list";
    private static final int REQUEST_EDIT = 1001;

    private final jtm5 adapter = new jtm5();
    /**
     * Entry being edited, or null when adding; it is set before the editor opens and cleared only
     * after a result has been saved.
     */
    private emdqycsl1 editingItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the space the button leaves.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button addButton = new Button(inflater.getContext());
        addButton.setText("+");
        addButton.setOnClickListener(v -> openEditor(null));
        root.addView(addButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setEditListener(this::openEditor);
        // Rows are reread from storage each time the view is built.
        adapter.setData(load());
        return root;
    }

    private void openEditor(emdqycsl1 item) {
        editingItem = item;
        Intent intent = new Intent(getContext(), pcr7.class);
        // 编辑时把该项交给编辑页（pcr7 按它的键读出）
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, and editingItem stays as it was.
        if (requestCode != REQUEST_EDIT || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // 结果为 id、标题与选项列表；按取值类型读出
        String id = editingItem != null ? editingItem.getId() : UUID.randomUUID().toString();
        String title = null;
        List<String> options = null;
        Bundle extras = data.getExtras();
        // Any ArrayList extra is taken as the options, and any String extra other than the id as
        // the title. When several extras qualify, the last one in key iteration order wins.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof ArrayList) {
                // Rereads the same key typed as a list of strings.
                options = data.getStringArrayListExtra(key);
            } else if (value instanceof String && !value.equals(id)) {
                title = (String) value;
            }
        }
        // New and edited entries both go through addItem, using the id chosen above.
        adapter.addItem(new emdqycsl1(id, title, options));
        // After every change the adapter's full list replaces the stored JSON.
        save(adapter.getData());
        editingItem = null;
    }

    private List<emdqycsl1> load() {
        // The anonymous TypeHolder subclass keeps the generic List<emdqycsl1> type available at
        // runtime for the parser.
        List<emdqycsl1> saved = JsonUtils.fromJson(MMKV.defaultMMKV().decodeString(KEY_CHECKERED_LIST),
                new TypeHolder<List<emdqycsl1>>() {
                }.getType());
        // A null parse result becomes an empty mutable list, so the adapter never receives null.
        return saved == null ? new ArrayList<>() : saved;
    }

    private void save(List<emdqycsl1> items) {
        MMKV.defaultMMKV().encode(KEY_CHECKERED_LIST, JsonUtils.toJson(items));
    }
}

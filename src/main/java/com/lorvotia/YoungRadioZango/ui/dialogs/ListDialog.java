/*
 * Base for picker dialogs. Subclasses fill the list with setItems and answer row taps in
 * onItemClick, while the OK button passes a trimmed, non-empty name to onCreateNew. The static
 * getLists and addToList read and write a map from list name to items, stored under a preferences
 * key given by the caller, with the map keeping the order in which names were first added.
 */
package com.lorvotia.YoungRadioZango.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lorvotia.YoungRadioZango.R;
import com.lorvotia.YoungRadioZango.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A title, a list to tap and a row to name a new entry (ll_new, shown by the subclasses that
 * make entries). Named lists are kept in the local store.
 */
public abstract class ListDialog extends BaseDialog {
    private final int titleId;
    protected ListView listView;

    public ListDialog(Context context, int titleId) {
        super(context, R.style.NoBackGroundDialog);
        this.titleId = titleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_optitle)).setText(titleId);
        // listView is assigned here, so subclasses can call setItems only after this onCreate has
        // run.
        listView = findViewById(R.id.lv_list);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // A blank or whitespace-only name is ignored and the dialog stays open.
            if (!name.isEmpty()) {
                onCreateNew(name);
            }
        });
    }

    protected void setItems(List<?> items) {
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    protected abstract void onItemClick(int position);

    protected void onCreateNew(String name) {
    }

    public static <T> LinkedHashMap<String, List<T>> getLists(Context context, String key, Class<T> itemClass) {
        // Builds the runtime type LinkedHashMap<String, List<itemClass>>, so the stored value is
        // read back with itemClass as its element type.
        TypeToken<?> type = TypeToken.getParameterized(LinkedHashMap.class, String.class,
                TypeToken.getParameterized(List.class, itemClass).getType());
        // An empty map is the default when nothing is stored under key.
        return SharedPreferencesUtil.getObject(context, key, type.getType(), new LinkedHashMap<>());
    }

    /**
     * Adds items to the list of this name, made when there is none yet.
     */
    public static <T> void addToList(Context context, String key, Class<T> itemClass, String name, List<T> items) {
        LinkedHashMap<String, List<T>> lists = getLists(context, key, itemClass);
        List<T> list = lists.get(name);
        if (list == null) {
            lists.put(name, list = new ArrayList<>());
        }
        // The whole map is read, appended to and written back; adding the same items twice stores
        // them twice, because addAll does not deduplicate.
        list.addAll(items);
        SharedPreferencesUtil.setObject(context, key, lists);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.layout_list_dialog;
    }
}
